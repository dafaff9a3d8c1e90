package com.calnenix.bangwosong.model;

/**
 * A delivery time a group order can be published for; time is the text shown.
 */
public class SpellTime extends BaseModel {

    public String time;
}
