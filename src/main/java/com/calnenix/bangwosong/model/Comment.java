package com.calnenix.bangwosong.model;

/**
 * A store comment; createTime is in seconds.
 */
public class Comment extends BaseModel {

    public String content;
    public String storeFeedback;
    public User user;
    public float average;
    public int createTime;
}
