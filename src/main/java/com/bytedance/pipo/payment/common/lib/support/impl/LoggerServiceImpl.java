/*
 * Writes each message to Android's info log under the tag fixed at construction, as "subTag:
 * message", e.g. "event: pay {}".
 */
package com.bytedance.pipo.payment.common.lib.support.impl;

import android.util.Log;

import com.bytedance.pipo.payment.common.lib.support.service.LoggerService;

public class LoggerServiceImpl implements LoggerService {

    private final String tag;

    public LoggerServiceImpl(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String subTag, String message) {
        Log.i(tag, subTag + ": " + message);
    }
}
