package com.aliyun.oss.urlsign;

/**
 * The HTTP method a URL is signed for.
 */
public enum HttpMethod {
    GET
}
