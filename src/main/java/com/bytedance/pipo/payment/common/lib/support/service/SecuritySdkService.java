/*
 * Initializes the security SDK from app, region and device details, then exposes its dynamic
 * encryption key.
 */
package com.bytedance.pipo.payment.common.lib.support.service;

import com.bytedance.pipo.payment.common.lib.enums.RegionCode;

import org.json.JSONObject;

public interface SecuritySdkService {
    void init(String appId, String appType, RegionCode region, String channel, String deviceId, JSONObject extra);

    boolean isDynamicKeyAvailable();

    String getEncryptKey();
}
