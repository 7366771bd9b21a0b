// Stand-in for the Aliyun AMS common utils library, which no registry serves here: only the members this app calls.
package com.alibaba.sdk.android.ams.common.util;

/**
 * String helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True when {@code str} is null or has no characters.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
