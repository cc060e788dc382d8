package com.bytedance.ttgame.channelapi.pojo;

/** The account to switch to: its user type and token. */
public class SwitchInfo {
    public int userType;
    public String token;

    public SwitchInfo(int userType, String token) {
        this.userType = userType;
        this.token = token;
    }
}
