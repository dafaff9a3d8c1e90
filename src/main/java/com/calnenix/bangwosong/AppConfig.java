package com.calnenix.bangwosong;

/**
 * Settings shared by the payment configurations.
 */
public class AppConfig {

    /**
     * Passed to WXAPIFactory.createWXAPI: the WeChat client checks this app's signature.
     */
    public static final boolean CHECK_SIGNATURE = true;
}
