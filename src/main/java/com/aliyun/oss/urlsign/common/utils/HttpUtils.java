package com.aliyun.oss.urlsign.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * URL encoding helpers.
 */
public class HttpUtils {

    /**
     * Percent-encodes value in the given charset; spaces become %20, '*' becomes %2A and '~' stays.
     * Null gives "".
     */
    public static String urlEncode(String value, String encoding) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, encoding).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Joins the parameters in map order as encoded key=value pairs separated by '&amp;'; a null value
     * gives the key alone. An empty map gives null.
     */
    public static String paramToQueryString(Map<String, String> params, String charset) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder query = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                query.append("&");
            }
            first = false;
            query.append(urlEncode(entry.getKey(), charset));
            if (entry.getValue() != null) {
                query.append("=").append(urlEncode(entry.getValue(), charset));
            }
        }
        return query.toString();
    }
}
