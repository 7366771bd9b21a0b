/*
 * Checks HTTPS host names against a single URL string given at construction. A null or empty URL
 * rejects every host. The containment test is a plain substring search of the URL text, and hosts
 * that pass it are then judged against the certificate by the platform's default verifier.
 * Construction and every check are logged.
 */
package io.dcloud.diangou.shuxiang.utils;

import com.blankj.utilcode.util.LogUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名校验：仅当主机名包含在给定的url中且与证书匹配时通过
 */
public class UnsafeHostnameVerifier implements HostnameVerifier {
    private String url;

    public UnsafeHostnameVerifier(String url) {
        this.url = url;
        LogUtils.i("###############　UnSafeHostnameVerifier " + url);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        LogUtils.i("###############" + " verify " + hostname + " " + url);
        if (this.url == null || "".equals(this.url)) return false; //不允许url为空
        if (hostname == null || !url.contains(hostname)) return false;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
