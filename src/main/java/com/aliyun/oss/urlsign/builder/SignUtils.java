package com.aliyun.oss.urlsign.builder;

import com.aliyun.oss.urlsign.common.request.RequestMessage;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the string that a URL signature is computed over.
 */
public class SignUtils {

    /**
     * method \n Content-MD5 \n Content-Type \n expires \n, then every x-oss-* header as
     * "name:value\n" (lower-case names, sorted), then resourcePath and, when the request has
     * parameters, "?" and the parameters sorted by name as name=value joined by '&amp;' (unencoded; a
     * null value gives the name alone).
     */
    public static String buildCanonicalString(String method, String resourcePath, RequestMessage request,
                                              String expires) {
        StringBuilder canonical = new StringBuilder();
        canonical.append(method).append("\n");

        String contentMd5 = "";
        String contentType = "";
        TreeMap<String, String> ossHeaders = new TreeMap<String, String>();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            String name = header.getKey().toLowerCase();
            if (name.equals("content-md5")) {
                contentMd5 = header.getValue();
            } else if (name.equals("content-type")) {
                contentType = header.getValue();
            } else if (name.startsWith("x-oss-")) {
                ossHeaders.put(name, header.getValue().trim());
            }
        }
        canonical.append(contentMd5).append("\n");
        canonical.append(contentType).append("\n");
        canonical.append(expires).append("\n");
        for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
            canonical.append(header.getKey()).append(":").append(header.getValue()).append("\n");
        }

        canonical.append(resourcePath);
        TreeMap<String, String> parameters = new TreeMap<String, String>(request.getParameters());
        char separator = '?';
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            canonical.append(separator).append(parameter.getKey());
            if (parameter.getValue() != null) {
                canonical.append("=").append(parameter.getValue());
            }
            separator = '&';
        }
        return canonical.toString();
    }
}
