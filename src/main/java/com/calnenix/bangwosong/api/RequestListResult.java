package com.calnenix.bangwosong.api;

import java.util.ArrayList;

/**
 * The envelope of a list answer: one page of data with the paging numbers and an optional tip.
 */
public class RequestListResult<T> {
    public int code;
    public String message;
    public ArrayList<T> data;
    public int page;
    public int pageSize;
    public int totalCount;
    public String tip;
}
