/*
 * Computes a URL signature by running HMAC-SHA1 once over the canonical string with the given key
 * and Base64-encoding the digest.
 */
package com.aliyun.oss.urlsign.common.signer;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 signer: Base64 of HmacSHA1(key, content), both taken as UTF-8.
 */
public class DefaultSigner extends Signer {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public String sign(String signKey, String contentToSign) {
        try {
            // Each call gets a fresh Mac, so calls share no state and one signer can serve several
            // threads.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(signKey.getBytes(UTF8), "HmacSHA1"));
            byte[] digest = mac.doFinal(contentToSign.getBytes(UTF8));
            // NO_WRAP keeps the Base64 text on one line, with no trailing newline.
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Key or algorithm failures come out as an unchecked exception that keeps the cause.
            throw new IllegalStateException("HmacSHA1 signing failed", e);
        }
    }
}
