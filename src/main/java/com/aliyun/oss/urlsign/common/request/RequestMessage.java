/*
 * Holds the request that SignUtils.buildCanonicalString reads: it scans getHeaders for
 * Content-MD5, Content-Type and x-oss-* entries, and it sorts a copy of getParameters by name.
 */
package com.aliyun.oss.urlsign.common.request;

import com.aliyun.oss.urlsign.HttpMethod;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request a URL is signed for: endpoint, method, resource path, headers and query parameters.
 */
public class RequestMessage {
    private URI endpoint;
    private HttpMethod method;
    private String resourcePath;
    /**
     * These maps keep insertion order. Adding a key that is already present replaces its value.
     * Keys compare case-sensitively, even though signing lower-cases header names.
     */
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final Map<String, String> parameters = new LinkedHashMap<String, String>();

    public URI getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(URI endpoint) {
        this.endpoint = endpoint;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    /**
     * Returns the live map rather than a copy, so a caller's later changes appear in the next
     * signature built from it.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void addHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }
}
