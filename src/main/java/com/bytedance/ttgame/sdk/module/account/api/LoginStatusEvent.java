package com.bytedance.ttgame.sdk.module.account.api;

/** A login-flow result posted on EventBus: 1 panel login, 2 switch, 6 without UI, 8 connect, ... */
public class LoginStatusEvent {
    private final int eventType;
    private final TTUserInfoResult userInfo;

    public LoginStatusEvent(int eventType, TTUserInfoResult userInfo) {
        this.eventType = eventType;
        this.userInfo = userInfo;
    }

    public int getEventType() {
        return eventType;
    }

    public TTUserInfoResult getUserInfo() {
        return userInfo;
    }
}
