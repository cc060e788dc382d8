/*
 * Logs each event under the sub-tag "event" as the name, a space and the data's JSON text; null
 * data prints as "null".
 */
package com.bytedance.pipo.payment.common.lib.support.impl;

import com.bytedance.pipo.payment.common.lib.support.PaymentSupportImpl;
import com.bytedance.pipo.payment.common.lib.support.service.EventTracker;

import org.json.JSONObject;

/** Hands each event on to the logger service. */
public class EventTrackerImpl implements EventTracker {

    @Override
    public void onEvent(String event, JSONObject data) {
        PaymentSupportImpl.getInstance().getLoggerService().log("event", event + " " + data);
    }
}
