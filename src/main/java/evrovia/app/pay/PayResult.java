/*
 * Copies three entries of a payment result map into read-only fields; if the map lacks a key, that
 * field stays null.
 */
package evrovia.app.pay;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 returns: resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // The keys are case-sensitive and must match these spellings exactly.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
