/*
 * Accepts a device settings JSON through init.
 */
package com.bytedance.pipo.payment.common.lib.support.service;

import org.json.JSONObject;

public interface DeviceInfoService {
    void init(JSONObject deviceSettings);
}
