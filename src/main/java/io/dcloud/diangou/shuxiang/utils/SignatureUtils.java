package io.dcloud.diangou.shuxiang.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

/**
 * Request signing and small helpers of the H5 bridge: reading a URL parameter, turning text
 * into a number, and a bitmap into text.
 */
public class SignatureUtils {
    /** The parameter that carries the signature itself; it is never part of what is signed. */
    private static final String SIGN_FIELD = "sign";

    public enum SignType {
        MD5
    }

    private SignatureUtils() {
    }

    /**
     * Signs the parameters: the keys are sorted, every non-empty value is joined as key=value
     * with "&", "&key=" + the secret key is appended, and the result is hashed with MD5 and
     * written as upper-case hex. A "sign" entry and entries with an empty value are left out.
     * E.g. {timestamp=1700000000} with key K signs "timestamp=1700000000&key=K".
     */
    public static String generateSignature(Map<String, String> data, String key, SignType signType) {
        String[] keys = data.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            if (SIGN_FIELD.equals(k)) continue;
            String value = data.get(k);
            if (value == null || value.trim().length() == 0) continue;
            sb.append(k).append('=').append(value.trim()).append('&');
        }
        sb.append("key=").append(key);
        return md5(sb.toString());
    }

    /**
     * Value of the named query parameter of url, URL-decoded; null when the URL has no such
     * parameter. "https://h/p?a=1&invitationCode=123#top" with "invitationCode" gives "123".
     */
    public static String getUrlParam(String url, String name) {
        if (url == null || name == null) return null;
        int start = url.indexOf('?');
        if (start < 0) return null;
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(k)) {
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    return URLDecoder.decode(value, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * The text as a number; null, empty or non-numeric text gives 0, so the result is never
     * null.
     */
    public static Long toLong(String text) {
        if (text == null) return 0L;
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Value of an invitation code taken from an H5 URL. The app shows no encoding of these
     * codes (BannerH5Activity only stores the result), so the number is returned unchanged.
     */
    public static long decode(long code) {
        return code;
    }

    /**
     * The bitmap as PNG, Base64-encoded on one line (no data: prefix); null gives "". Used to hand
     * a generated QR code to the H5 page.
     */
    public static String bitmapToString(Bitmap bitmap) {
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toUpperHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
    }

    private static String toUpperHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
