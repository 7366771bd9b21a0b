/*
 * Returns the application-wide Context from App.getInstance(), for code that has no Context of its
 * own.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;

import io.dcloud.diangou.shuxiang.app.App;

/**
 * 获取应用上下文
 */
public class AppContextHolder {
    
    public static Context getAppContext() {
        return App.getInstance();
    }
}
