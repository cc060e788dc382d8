/*
 * Holds two flags fixed at construction; init fills the encryption key only when both flags are
 * on, and the two getters report that key.
 */
package com.bytedance.pipo.payment.common.lib.support.impl;

import com.bytedance.pipo.payment.common.lib.enums.RegionCode;
import com.bytedance.pipo.payment.common.lib.support.service.SecuritySdkService;

import org.json.JSONObject;

import java.security.SecureRandom;

/** When both flags are on, init makes a random dynamic key. */
public class SecuritySdkServiceImpl implements SecuritySdkService {

    private final boolean isEnable;
    private final boolean isDynamicKey;
    private volatile String encryptKey;

    public SecuritySdkServiceImpl(boolean isEnable, boolean isDynamicKey) {
        this.isEnable = isEnable;
        this.isDynamicKey = isDynamicKey;
    }

    @Override
    public void init(String appId, String appType, RegionCode region, String channel, String deviceId, JSONObject extra) {
        if (isEnable && isDynamicKey) {
            // 16 random bytes, each written as two hex digits, give a 32-character lowercase key.
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder key = new StringBuilder();
            for (byte b : bytes) {
                // %02x prints a byte as unsigned, so -1 becomes "ff" and 10 becomes "0a".
                key.append(String.format("%02x", b));
            }
            encryptKey = key.toString();
        }
    }

    @Override
    public boolean isDynamicKeyAvailable() {
        // False until init has run with both flags on.
        return isEnable && isDynamicKey && encryptKey != null;
    }

    @Override
    public String getEncryptKey() {
        // Null before init, or when either flag is off; a repeated init replaces the key.
        return encryptKey;
    }
}
