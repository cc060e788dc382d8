/*
 * Carries a payment's order ids and error; each factory returns a fresh result with only gsdkError
 * set and the three id fields left null.
 */
package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.base.GSDKError;

public class RocketPayResult {
    public String gameOrderId;
    public String gameProductId;
    public String outSideOrderId;
    public GSDKError gsdkError;

    public static RocketPayResult newSuccessPayResult() {
        RocketPayResult result = new RocketPayResult();
        // Code 0 with message success marks a successful payment here.
        result.gsdkError = new GSDKError(0, "success");
        return result;
    }

    public static RocketPayResult newRocketErrorPayResult(int code, String message) {
        RocketPayResult result = new RocketPayResult();
        result.gsdkError = new GSDKError(code, message);
        return result;
    }
}
