package com.calnenix.bangwosong.model;

/**
 * Home page category; icon is an image hash and type picks what a tap opens (0 to 3).
 */
public class BookFoodType extends BaseModel {

    public String name;
    public String icon;
    public int type;
}
