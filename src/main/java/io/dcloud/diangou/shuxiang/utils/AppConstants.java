package io.dcloud.diangou.shuxiang.utils;

/**
 * App-wide values. Every server address comes from one setting, the shop server's base URL: the
 * string resource server_url (this machine), or the system property "shop.server" when it is set.
 */
public class AppConstants {

    public static final String SERVER_PROPERTY = "shop.server";

    /** Logs extra diagnostics (scan results) when true. */
    public static final boolean DEBUG = false;
    /** Logs whether a token is present on each signed request when true. */
    public static boolean sLogTokenPresence = false;
    /** Set once the home ad popup has opened a page, so closing it shows no further campaign. */
    public static boolean sAdPageOpened = false;

    /** Keys that sign the requests (RequestFactory); the real ones are not part of the sources. */
    public static final String sSignKey = "YOUR_SIGN_KEY";
    public static final String sSecondarySignKey = "YOUR_SECONDARY_SIGN_KEY";

    /** The server in use, ending with "/": the API base for every relative path. */
    public static String sServerUrl;
    public static String APP_BASE_URL;
    /** The servers that WalletFragment tells apart for its web pages: this build knows one server. */
    public static String DEV_SERVER_URL;
    public static String UAT_USER_URL;
    /** Web pages (h5) roots, without a trailing "/". */
    public static String LOCAL_SERVER_URL;
    public static String SHARE_BASE_URL;
    /** Upload addresses: several files (answered with a list of URLs), and one file (answered with one URL). */
    public static String BATCH_UPLOAD_URL;
    public static String UPLOAD_URL;

    /** Points every address above at the server baseUrl. */
    public static void setServer(String baseUrl) {
        sServerUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        APP_BASE_URL = sServerUrl;
        DEV_SERVER_URL = sServerUrl;
        UAT_USER_URL = sServerUrl + "user/";
        LOCAL_SERVER_URL = sServerUrl.substring(0, sServerUrl.length() - 1);
        SHARE_BASE_URL = LOCAL_SERVER_URL;
        BATCH_UPLOAD_URL = sServerUrl + "api/oss/batch-upload";
        UPLOAD_URL = sServerUrl + "api/oss/upload";
    }
}
