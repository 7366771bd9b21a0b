package io.dcloud.diangou.shuxiang.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's string settings (user, token, search history ...), kept in the default shared preferences.
 */
public class SpUtils {

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }
}
