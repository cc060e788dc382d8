package com.bytedance.ttgame.rocketapi.seamless.pojo;

/** The game account whose link to the platform account is removed. */
public class SeamlessUnlinkInfo {
    public String token;
}
