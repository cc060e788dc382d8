/*
 * Stores the device settings JSON passed to init in a volatile field; a later init replaces it.
 */
package com.bytedance.pipo.payment.common.lib.support.impl;

import com.bytedance.pipo.payment.common.lib.support.service.DeviceInfoService;

import org.json.JSONObject;

public class DeviceInfoServiceImpl implements DeviceInfoService {

    private volatile JSONObject deviceSettings;

    @Override
    public void init(JSONObject deviceSettings) {
        this.deviceSettings = deviceSettings;
    }
}
