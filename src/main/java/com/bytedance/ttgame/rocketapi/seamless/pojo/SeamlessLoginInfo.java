package com.bytedance.ttgame.rocketapi.seamless.pojo;

/** The game account the platform account is linked to; loginWithInfo logs it in. */
public class SeamlessLoginInfo {
    public String token;
    public int userType;
    public long userId;
}
