package com.aliyun.oss.urlsign.common.exception;

/**
 * Thrown when a signed URL cannot be built.
 */
public class UrlSignException extends RuntimeException {

    public UrlSignException(String message, Throwable cause) {
        super(message, cause);
    }
}
