/*
 * Builds a presigned URL for an OSS object. It checks the bucket name and expiration, then gathers
 * headers and query parameters into a RequestMessage: a Date header carrying the expiry in
 * seconds, optional content type and MD5, user metadata and response overrides. It signs a
 * canonical string built from the method, the unencoded resource path, that message and the expiry
 * with the secret. It then appends Expires, OSSAccessKeyId, Signature and the collected parameters
 * to the endpoint plus the encoded key. buildSignedGetUrl is a GET-only shortcut with no token,
 * metadata, parameters or overrides.
 */
package com.aliyun.oss.urlsign.builder;

import com.aliyun.oss.urlsign.HttpMethod;
import com.aliyun.oss.urlsign.common.exception.UrlSignException;
import com.aliyun.oss.urlsign.common.request.RequestMessage;
import com.aliyun.oss.urlsign.common.signer.Signer;
import com.aliyun.oss.urlsign.common.utils.HttpUtils;
import com.aliyun.oss.urlsign.model.ResponseHeaderOverrides;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 预签名URL创建
 */
public class PresignedUrlBuilder {
    /**
     * 创建签名URL。
     */
    public static URL buildSignedUrl(String accessKeyId, String accessKeySecret, String securityToken,
                                     boolean useSecurityToken, HttpMethod method, Date expiration, String bucketName,
                                     String key, URI hostURI, String contentType, String contentMd5, Map<String, String> userMetadata,
                                     Map<String, String> requestParameters, ResponseHeaderOverrides extensionHeaders) {
        // Runs before anything else, so a null or malformed bucket name throws
        // IllegalArgumentException before any work is done.
        UrlUtils.checkBucketName(bucketName);
        if (expiration == null) {
            throw new IllegalArgumentException("过期时间不可为空。");
        }
        //计算过期时间
        final String expiresStr = String.valueOf(expiration.getTime() / 1000);
        //对对象路径进行编码
        String encodedKey = UrlUtils.encodePath(key);
        //创建参数
        RequestMessage requestParam = new RequestMessage();
        requestParam.setEndpoint(hostURI);
        requestParam.setMethod(method);
        requestParam.setResourcePath(encodedKey);
        // The Date header holds the expiry seconds rather than a request time, and it takes part
        // in the canonical string.
        requestParam.addHeader("Date", expiresStr);
        // Null, empty or whitespace-only values are left out rather than sent empty.
        if (contentType != null && !contentType.trim().isEmpty()) {
            requestParam.addHeader("Content-Type", contentType);
        }
        if (contentMd5 != null && !contentMd5.trim().isEmpty()) {
            requestParam.addHeader("Content-MD5", contentMd5);
        }
        //添加自定义key-value
        if (userMetadata != null) {
            for (Map.Entry<String, String> entry : userMetadata.entrySet()) {
                // Each metadata key gets the prefix, so "author" becomes "x-oss-meta-author".
                requestParam.addHeader("x-oss-meta-" + entry.getKey(), entry.getValue());
            }
        }
        //添加可选项
        Map<String, String> headers = new HashMap<String, String>();
        // Only the overrides that are set land in the temporary map, and the headers are added
        // only if at least one was set.
        UrlUtils.addResponseOverrides(headers, extensionHeaders);
        if (headers.size() > 0) {
            requestParam.addHeaders(headers);
        }
        //添加参数
        if (requestParameters != null && requestParameters.size() > 0) {
            // A null or empty map is skipped; the entries become parameters that later appear in
            // the query string.
            for (Map.Entry<String, String> entry : requestParameters.entrySet()) {
                requestParam.addParameter(entry.getKey(), entry.getValue());
            }
        }
        //添加安全token
        if (useSecurityToken) {
            // Added only when the flag is set, with whatever token value was passed in.
            requestParam.addParameter("security-token", securityToken);
        }
        //添加路径（使用未编码的key）
        final String resourcePath = "/" + (bucketName == null ? "" : bucketName)
                + (key == null ? "" : "/" + key);
        //对要签名的内容进行计算
        final String canonicalString = SignUtils
                .buildCanonicalString(method.toString(), resourcePath, requestParam, expiresStr);
        //获取签名
        final String signature = Signer.createDefault().sign(accessKeySecret, canonicalString);
        //添加参数进链接
        final Map<String, String> params = new LinkedHashMap<String, String>();
        //过期时间
        params.put("Expires", expiresStr);
        //accessKeyId
        params.put("OSSAccessKeyId", accessKeyId);
        //签名
        params.put("Signature", signature);
        //其他属性
        params.putAll(requestParam.getParameters());
        // Every name and value is encoded as UTF-8 when joined into the query string.
        String queryString = HttpUtils.paramToQueryString(params, "utf-8");
        final String bucketEndpoint = requestParam.getEndpoint().toString();
        //目标URL
        String urlString = (bucketEndpoint.endsWith("/") ? bucketEndpoint : (bucketEndpoint + "/"))
                + (encodedKey == null ? "" : encodedKey) + "?" + queryString;
        try {
            //返回URL
            return new URL(urlString);
        } catch (MalformedURLException mue) {
            // A malformed result is rethrown as UrlSignException, keeping the cause.
            throw new UrlSignException("加签出错", mue);
        }
    }

    /**
     * 创建用于GET操作的签名URL，内部调用{@link PresignedUrlBuilder#buildSignedUrl}。
     */
    public static URL buildSignedGetUrl(String accessKeyId, String accessKeySecret, Date expiration,
                                        String bucketName, String key, URI hostURI) {
        HttpMethod method = HttpMethod.GET;
        boolean useSecurityToken = Boolean.FALSE;
        // Passes empty maps and nulls for the token, content type, MD5 and overrides, so only
        // Expires, OSSAccessKeyId and Signature appear in the query.
        return buildSignedUrl(accessKeyId, accessKeySecret, null, useSecurityToken, method,
                expiration, bucketName, key, hostURI, null, null, new HashMap<String, String>(),
                new HashMap<String, String>(), null);
    }

}
