package com.aliyun.oss.urlsign.common.utils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The user-facing messages of the URL signer, by key, with {0}-style arguments.
 */
public class Messages {
    private static final Messages instance = new Messages();

    private final Map<String, String> messages = new HashMap<String, String>();

    private Messages() {
        messages.put("BucketNameInvalid", "Bucket名称无效: {0}");
    }

    public static Messages getInstance() {
        return instance;
    }

    /** The message under key with the arguments filled in; an unknown key is returned as it is. */
    public String getFormattedString(String key, Object... args) {
        String pattern = messages.get(key);
        return pattern == null ? key : MessageFormat.format(pattern, args);
    }
}
