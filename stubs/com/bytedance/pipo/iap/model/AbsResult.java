// Stand-in for the IAP SDK's result model: an error code, a detail code and a message.
package com.bytedance.pipo.iap.model;

public class AbsResult {

    private int errorCode;
    private int detailCode;
    private String message;

    public AbsResult withErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public AbsResult withDetailCode(int detailCode) {
        this.detailCode = detailCode;
        return this;
    }

    public AbsResult withMessage(String message) {
        this.message = message;
        return this;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getDetailCode() {
        return detailCode;
    }

    public String getMessage() {
        return message;
    }
}
