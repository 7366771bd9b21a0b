// Stand-in for the Aliyun Motu tbrest utils library, which no registry serves here: only the members this app calls.
package com.alibaba.motu.tbrest.utils;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when {@code str} is null or has no characters.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
