/*
 * Write side of ConfigService, set by V4Pay before initialize(); the volatile fields let getters
 * on other threads see the latest values, or null until set.
 */
package com.bytedance.pipo.payment.common.lib.support.impl;

import android.content.Context;

import com.bytedance.pipo.payment.common.lib.configuration.PaymentConfig;
import com.bytedance.pipo.payment.common.lib.support.service.ConfigService;

/** Holds the PaymentConfig and the application Context that the caller sets. */
public class ConfigServiceImpl implements ConfigService {

    private volatile PaymentConfig config;
    private volatile Context context;

    public void setConfig(PaymentConfig config) {
        this.config = config;
    }

    public void setContext(Context context) {
        // Keeps the application context, not the one passed in; a null argument throws
        // NullPointerException.
        this.context = context.getApplicationContext();
    }

    @Override
    public PaymentConfig getConfig() {
        return config;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
