package io.dcloud.diangou.shuxiang.bean;

import java.util.Map;

/**
 * The result map of an Alipay payment (payV2). resultStatus "9000" means the payment succeeded;
 * result is the SDK's result text, passed on unchanged.
 */
public class PayResultBean {

    private String resultStatus;
    private String result;

    /**
     * @param rawResult the map returned by the SDK; null leaves both parts null
     */
    public PayResultBean(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
