package com.calnenix.bangwosong.api;

/**
 * The envelope of every single-object answer: code 0 is success, message is shown to the user,
 * data is the payload.
 */
public class RequestResult<T> {
    public int code;
    public String message;
    public T data;
}
