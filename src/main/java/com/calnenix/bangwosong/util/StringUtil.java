package com.calnenix.bangwosong.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Text helpers for the screens.
 */
public final class StringUtil {

    /**
     * Key mixed into the SMS request signature; the server computes the same digest.
     */
    static final String SMS_SIGN_KEY = "bangwosong-sms";

    /**
     * Text for a TextView: null shows as "" instead of "null".
     */
    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }

    /**
     * time is in seconds, shown as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000L));
    }

    /**
     * Replaces every occurrence of target in source, e.g. replace("[", "", "[3, 7]") gives "3, 7]".
     */
    public static String replace(String target, String replacement, String source) {
        return source.replace(target, replacement);
    }

    /**
     * Signature of an SMS code request for the given phone: PasswordEncoder.encode(phone +
     * SMS_SIGN_KEY), so the server can refuse requests that did not come from the app.
     */
    public static String encode(String phone) {
        return PasswordEncoder.encode(phone + SMS_SIGN_KEY);
    }
}
