package com.bytedance.ttgame.module.pay.api;

/** The channel config's "pay" block. */
public class PayConfig {
    public String iapKey;
    public String httpsBaseUrl;
    public String httpsSandBoxUrl;
}
