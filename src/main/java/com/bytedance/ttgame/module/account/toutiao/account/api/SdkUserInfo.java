package com.bytedance.ttgame.module.account.toutiao.account.api;

/** The activate-code panel's result, posted on EventBus. */
public class SdkUserInfo {
    private final int code;

    public SdkUserInfo(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
