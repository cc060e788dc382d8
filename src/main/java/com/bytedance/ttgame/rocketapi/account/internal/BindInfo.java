package com.bytedance.ttgame.rocketapi.account.internal;

/** A way (user type) and its authorization, to be bound to the current user. */
public class BindInfo {
    public int bindType;
    public String bindInfo;

    public BindInfo(int bindType, String bindInfo) {
        this.bindType = bindType;
        this.bindInfo = bindInfo;
    }
}
