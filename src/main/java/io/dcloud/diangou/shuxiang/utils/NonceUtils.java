package io.dcloud.diangou.shuxiang.utils;

/**
 * The timestamp sent with every signed request (RequestFactory puts it in the "timestamp"
 * header and into the signed parameters).
 */
public class NonceUtils {

    private NonceUtils() {
    }

    /**
     * Current time in whole seconds since the epoch, as a decimal string, e.g. "1718000000".
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }
}
