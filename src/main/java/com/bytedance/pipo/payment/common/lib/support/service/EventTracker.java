/*
 * Receives named events with JSON data; EventTrackerImpl logs them.
 */
package com.bytedance.pipo.payment.common.lib.support.service;

import org.json.JSONObject;

public interface EventTracker {
    void onEvent(String event, JSONObject data);
}
