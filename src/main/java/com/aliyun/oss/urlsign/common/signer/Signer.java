package com.aliyun.oss.urlsign.common.signer;

/**
 * 签名接口.
 */
public abstract class Signer {
    /**
     * Each call returns a new DefaultSigner.
     */
    public static Signer createDefault() {
        return new DefaultSigner();
    }

    /**
     * 用用户密钥对签名字符串进行签名。
     *
     * @param signKey      用户密钥
     * @param contentToSign 签名字符串。
     */
    public abstract String sign(String signKey, String contentToSign);
}
