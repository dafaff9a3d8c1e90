/*
 * Abstract base that holds a mutable string map of parameters. addParam overwrites an existing
 * key, and getParams returns that same live map.
 */
package com.aliyun.oss.urlsign.common.request;

import java.util.HashMap;
import java.util.Map;

public abstract class RequestParameters {
    private Map<String, String> params = new HashMap<String, String>();
    public void addParam(String key, String value) {
        params.put(key, value);
    }
    public Map<String, String> getParams() {
        return params;
    }
}
