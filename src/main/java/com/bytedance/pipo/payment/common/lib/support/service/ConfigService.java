/*
 * Read side of the payment config and application context that ConfigServiceImpl stores.
 */
package com.bytedance.pipo.payment.common.lib.support.service;

import android.content.Context;

import com.bytedance.pipo.payment.common.lib.configuration.PaymentConfig;

public interface ConfigService {
    PaymentConfig getConfig();

    Context getContext();
}
