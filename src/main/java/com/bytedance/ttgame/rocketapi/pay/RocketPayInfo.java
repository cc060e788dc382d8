package com.bytedance.ttgame.rocketapi.pay;

/** What the game asks to pay for. */
public class RocketPayInfo {
    public String productId;
    public String extraInfo;
    public String roleId;
    public String serverId;
    public String currency;
    public int amount;
    public int goodType;
    public String sdkOpenId;
    /** Null for the device's region. */
    public String appRegion;
}
