package com.calnenix.bangwosong.model;

/**
 * One entry of the notification centre; createTime is in seconds.
 */
public class Push extends BaseModel {

    public String title;
    public String summary;
    public int createTime;
}
