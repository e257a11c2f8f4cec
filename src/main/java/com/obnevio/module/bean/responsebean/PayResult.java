package com.obnevio.module.bean.responsebean;

import java.util.Map;

/**
 * The result map returned by the Alipay SDK, read by its "resultStatus" and "result" keys.
 */
public class PayResult {

    private String result;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
