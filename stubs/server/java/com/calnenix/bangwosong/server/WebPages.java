/*
 * Replacement for the app's backend, which can't be had: the HTML pages the app opens through
 * ApiClient.resolveUrl, the signed image URLs (OSS-style, answered with a placeholder PNG), the
 * UMeng update check, file downloads for the update service, and the Alipay notify call that marks a
 * payment paid.
 */
package com.calnenix.bangwosong.server;

import com.calnenix.bangwosong.server.ReplacementServer.Reply;
import com.calnenix.bangwosong.server.ReplacementServer.Request;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class WebPages {

    private static final String HTML = "text/html; charset=utf-8";

    private final ServerState s;
    private final String endpoint;
    private final byte[] placeholder;
    private final Set<String> imageHashes = new HashSet<>();

    WebPages(ServerState state, String endpoint) {
        this.s = state;
        this.endpoint = endpoint;
        this.placeholder = resource("/replacement-server/placeholder.png");
        for (ServerState.Store st : s.stores.values()) {
            imageHashes.add(st.image);
            imageHashes.addAll(st.images);
            for (ServerState.Food f : st.foods) {
                imageHashes.add(f.image);
            }
        }
        for (ServerState.Advert a : s.catalogue.adverts) {
            imageHashes.add(a.appImage);
        }
        for (ServerState.Category c : s.catalogue.categories) {
            imageHashes.add(c.icon);
        }
    }

    private static byte[] resource(String name) {
        try (InputStream in = WebPages.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    Reply handle(Request r) {
        String p = r.path;
        if (p.startsWith("/oss/")) {
            return image(r);
        }
        if (p.startsWith("/download/")) {
            return download(p.substring("/download/".length()));
        }
        switch (p) {
            case "/Alipay/notify": return alipayNotify(r);
            case "/WechatPay/notify": return wechatNotify(r);
            case "/update/check": return updateCheck(r);
            case "/Other/agreement": return page("用户协议", s.catalogue.agreement, "");
            case "/PushApi/detail": return pushDetail(r);
            case "/OrderApi/share": return spellShare(r);
            case "/UserApi/showAdvertise": return advertise(r);
            case "/UserApi/getCategoryContent": return categoryContent(r);
            default: return null;
        }
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    private static Reply page(String title, String body, String script) {
        return Reply.text(200, HTML, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + escape(title)
                + "</title>" + (script.isEmpty() ? "" : "<script>" + script + "</script>") + "</head><body>"
                + body + "</body></html>");
    }

    private static Reply notFound(String what) {
        return page(what, "<p>" + escape(what) + "</p>", "").withStatus(404);
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
    }

    private Reply pushDetail(Request r) {
        for (ServerState.Push push : s.pushes) {
            if (String.valueOf(push.id).equals(r.str("id"))) {
                return page(push.title, "<h3>" + escape(push.title) + "</h3><p><small>" + time(push.createTime)
                        + "</small></p>" + push.content, "");
            }
        }
        return notFound("消息不存在");
    }

    private Reply spellShare(Request r) {
        ServerState.Spell spell = s.spells.get(r.integer("id", -1));
        if (spell == null) {
            return notFound("拼单不存在");
        }
        boolean open = spell.endTime > ServerState.now();
        return page("拼单", "<h3>" + escape(spell.nickname) + "在" + escape(spell.store.name) + "发起了拼单</h3>"
                + "<p>已有" + s.members(spell).size() + "人参加，截止时间" + time(spell.endTime) + "</p>"
                + "<p>" + (open ? "打开帮我送，在拼单页参加，每多一人每单配送费减"
                + money(s.catalogue.delivery.spellReducePerUser) + "元。" : "拼单已结束。") + "</p>"
                + "<p>" + escape(spell.store.address) + "</p>", "");
    }

    private Reply advertise(Request r) {
        for (ServerState.Advert a : s.catalogue.adverts) {
            if (String.valueOf(a.id).equals(r.str("id"))) {
                ServerState.Store st = s.stores.get(a.storeId);
                return page(a.title, (a.content == null ? "<h3>" + escape(a.title) + "</h3>" : a.content)
                        + (st == null ? "" : "<p>" + escape(st.name) + " · " + escape(st.address) + " · 营业时间 "
                        + escape(st.openTime) + "</p>"), "");
            }
        }
        return notFound("广告不存在");
    }

    /** The category's page; its getAPhone() hands the category's phone to the app (android.phone). */
    private Reply categoryContent(Request r) {
        for (ServerState.Category c : s.catalogue.categories) {
            if (String.valueOf(c.id).equals(r.str("id"))) {
                String phone = c.phone == null ? "" : c.phone;
                String script = "function getAPhone(){ if (window.android) { android.phone(\""
                        + phone.replace("\\", "\\\\").replace("\"", "\\\"") + "\"); } }";
                String body = (c.content == null ? "<h3>" + escape(c.name) + "</h3>" : c.content)
                        + (phone.isEmpty() ? "" : "<p>电话：<a href=\"tel:" + escape(phone) + "\">" + escape(phone) + "</a></p>");
                return page(c.name, body, script);
            }
        }
        return notFound("分类不存在");
    }

    /** Alipay's asynchronous notice: out_trade_no = the payNumber; TRADE_SUCCESS / TRADE_FINISHED pay it. */
    private Reply alipayNotify(Request r) {
        ServerState.Payment payment = s.payments.get(r.str("out_trade_no"));
        String status = r.str("trade_status");
        String amountKey = r.params.containsKey("total_amount") ? "total_amount" : "total_fee";
        boolean ok = payment != null && (status.equals("TRADE_SUCCESS") || status.equals("TRADE_FINISHED"))
                && Math.abs(r.dbl(amountKey, payment.total) - payment.total) < 0.005;
        if (ok) {
            s.markPaid(payment);
        }
        return Reply.text(200, "text/plain; charset=utf-8", ok ? "success" : "fail");
    }

    /**
     * WeChat Pay's result notice, as form fields or WeChat's XML: result_code SUCCESS pays the
     * payment named by out_trade_no (the payNumber) or by prepay_id (from weChatOrder/vipWeChatOrder);
     * total_fee, when sent, is in fen. Answers WeChat's XML return_code.
     */
    private Reply wechatNotify(Request r) {
        java.util.Map<String, String> fields = new java.util.HashMap<>(r.params);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)\\]\\]>|([^<]*))</\\1>")
                .matcher(r.body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        ServerState.Payment payment = s.payments.get(fields.getOrDefault("out_trade_no", ""));
        if (payment == null) {
            payment = s.prepayIds.get(fields.getOrDefault("prepay_id", ""));
        }
        boolean ok = payment != null && "SUCCESS".equals(fields.get("result_code"));
        if (ok && fields.containsKey("total_fee")) {
            try {
                ok = Long.parseLong(fields.get("total_fee").trim()) == Math.round(payment.total * 100);
            } catch (NumberFormatException e) {
                ok = false;
            }
        }
        if (ok) {
            s.markPaid(payment);
        }
        return Reply.text(200, "text/xml; charset=utf-8", "<xml><return_code><![CDATA[" + (ok ? "SUCCESS" : "FAIL")
                + "]]></return_code><return_msg><![CDATA[" + (ok ? "OK" : "unknown payment") + "]]></return_msg></xml>");
    }

    /**
     * The UMeng update SDK's check: GET /update/check?appkey=&versionCode= (the app's UMENG_APPKEY and
     * installed versionCode). Answers {"update":false}, or {"update":true,"versionCode","versionName",
     * "notes","url"} when the latest version held is newer; 404 for an unknown appkey.
     */
    private Reply updateCheck(Request r) {
        if (!s.catalogue.umengAppKey.equals(r.str("appkey"))) {
            return Reply.text(404, "text/plain; charset=utf-8", "unknown appkey: " + r.str("appkey"));
        }
        ServerState.AppVersion latest = s.latestVersion();
        com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
        boolean newer = latest.versionCode > r.integer("versionCode", Integer.MAX_VALUE);
        answer.addProperty("update", newer);
        if (newer) {
            answer.addProperty("versionCode", latest.versionCode);
            answer.addProperty("versionName", latest.versionName);
            answer.addProperty("notes", latest.notes);
            answer.addProperty("url", endpoint + latest.url);
        }
        return Reply.text(200, "application/json; charset=utf-8", answer.toString());
    }

    // ---- files ----

    /** A file from the directory named by -Dbws.download.dir, else the shipped /replacement-server/download/. */
    private Reply download(String name) {
        if (name.isEmpty() || name.contains("..") || name.startsWith("/")) {
            return Reply.text(404, "text/plain; charset=utf-8", "not found");
        }
        byte[] bytes = null;
        String dir = System.getProperty("bws.download.dir");
        if (dir != null) {
            Path file = Paths.get(dir).resolve(name).normalize();
            try {
                if (file.startsWith(Paths.get(dir).normalize()) && Files.isRegularFile(file)) {
                    bytes = Files.readAllBytes(file);
                }
            } catch (IOException e) {
                bytes = null;
            }
        }
        if (bytes == null) {
            bytes = resource("/replacement-server/download/" + name);
        }
        if (bytes == null) {
            return Reply.text(404, "text/plain; charset=utf-8", "not found: " + name);
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        return new Reply(200, type, bytes);
    }

    /**
     * GET /oss/<bucket>/<hash>?Expires=&OSSAccessKeyId=&Signature=[&x-oss-process=...] as
     * ApiClient.getSignedImageUrl builds it. Signature = Base64(HMAC-SHA1(secret, "GET\n\n\n" +
     * Expires + "\n/" + bucket + "/" + hash [+ "?" + the other parameters sorted, name=value joined
     * by '&']); Expires (seconds) must not have passed. Answers the placeholder PNG for a known hash.
     */
    private Reply image(Request r) {
        String[] parts = r.path.substring("/oss/".length()).split("/", 2);
        String bucket = parts[0], key = parts.length > 1 ? parts[1] : "";
        long expires;
        try {
            expires = Long.parseLong(r.str("Expires"));
        } catch (NumberFormatException e) {
            return Reply.text(403, "text/plain; charset=utf-8", "AccessDenied: no Expires");
        }
        if (!bucket.equals(System.getProperty("bws.oss.bucket", "bangwosong"))) {
            return Reply.text(404, "text/plain; charset=utf-8", "NoSuchBucket");
        }
        if (expires < ServerState.now()) {
            return Reply.text(403, "text/plain; charset=utf-8", "AccessDenied: Request has expired");
        }
        StringBuilder canonical = new StringBuilder("GET\n\n\n").append(expires).append("\n/").append(bucket)
                .append("/").append(key);
        char separator = '?';
        // Every query parameter except Expires, OSSAccessKeyId and Signature goes into the signed
        // string here, sorted by name. OSS itself signs only the sub-resource and override
        // parameters it recognises, such as x-oss-process, so an extra parameter changes the
        // expected signature here but not at OSS.
        for (java.util.Map.Entry<String, String> p : new java.util.TreeMap<>(r.params).entrySet()) {
            if (!p.getKey().equals("Expires") && !p.getKey().equals("OSSAccessKeyId") && !p.getKey().equals("Signature")) {
                canonical.append(separator).append(p.getKey()).append("=").append(p.getValue());
                separator = '&';
            }
        }
        String secret = System.getProperty("bws.oss.secret", "replacement-secret");
        if (!System.getProperty("bws.oss.keyId", "replacement-key").equals(r.str("OSSAccessKeyId"))
                || !sign(secret, canonical.toString()).equals(r.params.get("Signature"))) {
            return Reply.text(403, "text/plain; charset=utf-8", "SignatureDoesNotMatch");
        }
        if (!imageHashes.contains(key) || placeholder == null) {
            return Reply.text(404, "text/plain; charset=utf-8", "NoSuchKey");
        }
        // Every known hash gets the same placeholder bytes, and any x-oss-process parameter is
        // ignored. OSS would return the stored object, resized or converted as that parameter
        // asks.
        return new Reply(200, "image/png", placeholder);
    }

    static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
