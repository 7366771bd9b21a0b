package io.dcloud.diangou.shuxiang.bean;

import java.util.Map;

/**
 * The result map of an Alipay authorization (authV2), read into its parts. resultStatus "9000"
 * means the call went through; the auth code itself sits inside result, an "&"-separated list of
 * key=value pairs (result_code "200" means the user granted access, auth_code is what the server
 * exchanges for the account).
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult      the map returned by the SDK; null leaves every part null
     * @param removeBrackets whether the values in result are wrapped in double quotes that should
     *                       be dropped (key="value")
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null || result.isEmpty()) {
            return;
        }
        for (String pair : result.split("&")) {
            int separator = pair.indexOf('=');
            if (separator <= 0) {
                continue;
            }
            String key = pair.substring(0, separator);
            String value = pair.substring(separator + 1);
            if (removeBrackets) {
                value = removeQuotes(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /**
     * Drops one pair of surrounding double quotes; a value without them is returned as is.
     */
    private static String removeQuotes(String value) {
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
