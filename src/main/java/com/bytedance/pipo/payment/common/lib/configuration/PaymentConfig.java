/*
 * Plain holder of the payment library's settings. Its public mutable fields have no validation;
 * V4Pay.init fills them one by one and passes the object to ConfigServiceImpl.setConfig. Two
 * immutable value types sit alongside it, and any field the caller doesn't set stays null.
 */
package com.bytedance.pipo.payment.common.lib.configuration;

import org.json.JSONObject;

import java.util.Map;

/** Configuration of the payment library, set by the caller into ConfigServiceImpl. */
public class PaymentConfig {

    public JSONObject pipoSettings;
    public JSONObject settingsJson;
    public AppIdentifiers appIdentifiers;
    public String defaultAppName;
    public String defaultAppKey;
    public String appId;
    public AppType appType;
    public RegionConfig region;
    public Map<String, String> headers;

    /**
     * Immutable pair of channel and device id, fixed at construction.
     */
    public static class AppIdentifiers {
        private final String channel;
        private final String deviceId;

        public AppIdentifiers(String channel, String deviceId) {
            this.channel = channel;
            this.deviceId = deviceId;
        }

        public String getChannel() {
            return channel;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }

    /**
     * Immutable int app type; V4Pay builds it with 1.
     */
    public static class AppType {
        private final int value;

        public AppType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
