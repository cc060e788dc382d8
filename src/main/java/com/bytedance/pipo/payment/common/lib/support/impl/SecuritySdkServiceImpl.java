package com.bytedance.pipo.payment.common.lib.support.impl;

import com.bytedance.pipo.payment.common.lib.enums.RegionCode;
import com.bytedance.pipo.payment.common.lib.support.service.SecuritySdkService;

import org.json.JSONObject;

import java.security.SecureRandom;

/** Keeps the ids given to init and, when both flags are on, makes a random dynamic key. */
public class SecuritySdkServiceImpl implements SecuritySdkService {

    private final boolean isEnable;
    private final boolean isDynamicKey;
    private String appId;
    private String appType;
    private RegionCode region;
    private String channel;
    private String deviceId;
    private volatile String encryptKey;

    public SecuritySdkServiceImpl(boolean isEnable, boolean isDynamicKey) {
        this.isEnable = isEnable;
        this.isDynamicKey = isDynamicKey;
    }

    @Override
    public void init(String appId, String appType, RegionCode region, String channel, String deviceId, JSONObject extra) {
        this.appId = appId;
        this.appType = appType;
        this.region = region;
        this.channel = channel;
        this.deviceId = deviceId;
        if (isEnable && isDynamicKey) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder key = new StringBuilder();
            for (byte b : bytes) {
                key.append(String.format("%02x", b));
            }
            encryptKey = key.toString();
        }
    }

    @Override
    public boolean isDynamicKeyAvailable() {
        return isEnable && isDynamicKey && encryptKey != null;
    }

    @Override
    public String getEncryptKey() {
        return encryptKey;
    }
}
