/*
 * Helpers for URL signing. They check bucket names against a pattern, encode an object key one
 * path segment at a time while keeping its slashes, and copy the set response-header overrides
 * into a map under response-* names. PresignedUrlBuilder calls all three before signing.
 */
package com.aliyun.oss.urlsign.builder;

import com.aliyun.oss.urlsign.common.utils.HttpUtils;
import com.aliyun.oss.urlsign.common.utils.Messages;
import com.aliyun.oss.urlsign.model.ResponseHeaderOverrides;

import java.util.Map;

public class UrlUtils {
    //bucket名称匹配规则
    private static String bucketNamePattern = "^[a-z0-9][a-z0-9_\\-]{1,61}[a-z0-9]$";
    //提示信息
    public static final Messages messages = Messages.getInstance();

    /**
     * 对路径进行编码。将URL中特殊字符进行编码。
     */
    public static String encodePath(String path) {
        // A null key stays null, and the caller then appends nothing after the endpoint.
        if (path != null) {
            return encodePathSegments(path);
        }
        return null;
    }

    /**
     * 将{@link ResponseHeaderOverrides}动态添加到{@link Map}里。
     *
     * @param headers   现有的头信息。
     * @param overrides 要添加到{@link Map}的 {@link ResponseHeaderOverrides}
     */
    public static void addResponseOverrides(Map<String, String> headers, ResponseHeaderOverrides overrides) {
        // A null overrides object leaves the map untouched; a key already in the map is
        // overwritten.
        if (overrides != null) {
            if (overrides.getCacheControl() != null) {
                headers.put("response-cache-control", overrides.getCacheControl());
            }
            if (overrides.getContentDisposition() != null) {
                headers.put("response-content-disposition", overrides.getContentDisposition());
            }
            if (overrides.getContentEncoding() != null) {
                headers.put("response-content-encoding", overrides.getContentEncoding());
            }
            if (overrides.getContentLanguage() != null) {
                headers.put("response-content-language", overrides.getContentLanguage());
            }
            if (overrides.getContentType() != null) {
                headers.put("response-content-type", overrides.getContentType());
            }
            if (overrides.getExpires() != null) {
                headers.put("response-expires", overrides.getExpires());
            }
        }
    }

    /**
     * 检查OSS的bucket name是否有效。
     */
    public static boolean isValidBucketName(String bname) {
        // Null is reported as invalid, so checkBucketName throws for it too.
        if (bname == null) {
            return false;
        }
        return bname.matches(bucketNamePattern);
    }

    /**
     * 检查{@link UrlUtils#isValidBucketName(String)} 是否有效，无效则抛出异常。
     */
    public static void checkBucketName(String bname) {
        if (!isValidBucketName(bname)) {
            // The message is looked up by the "BucketNameInvalid" key and formatted with the
            // rejected name.
            throw new IllegalArgumentException(messages.getFormattedString("BucketNameInvalid", bname));
        }
    }

    /**
     * 分段编码。
     */
    private static String encodePathSegments(String path) {
        StringBuffer result = new StringBuffer();
        // split keeps empty inner segments ("a//b" gives "a", "", "b") but drops trailing ones,
        // which the loop below restores.
        String segments[] = path.split("/");
        result.append(HttpUtils.urlEncode(segments[0], "utf-8"));
        for (int i = 1; i < segments.length; ++i) {
            result.append("/").append(HttpUtils.urlEncode(segments[i], "utf-8"));
        }
        // Appends one slash for each trailing slash: "x/y//" splits into "x" and "y" and ends up
        // as the encoded "x/y" plus "//".
        if (path.endsWith("/")) {
            for (int i = path.length() - 1; i >= 0; --i) {
                if (path.charAt(i) != '/') {
                    break;
                }
                result.append("/");
            }
        }
        return result.toString();
    }
}
