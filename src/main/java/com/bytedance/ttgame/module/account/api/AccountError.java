package com.bytedance.ttgame.module.account.api;

import com.bytedance.ttgame.base.GSDKError;

/** A kind of account error that makes GSDKErrors. */
public class AccountError {
    private final int code;
    private final String message;

    public AccountError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public GSDKError createGSDKError() {
        return new GSDKError(code, message);
    }

    /** The throwable's text is kept as the extra message. */
    public GSDKError createGSDKError(Throwable t) {
        return new GSDKError(code, message, 0, t == null ? null : t.toString());
    }
}
