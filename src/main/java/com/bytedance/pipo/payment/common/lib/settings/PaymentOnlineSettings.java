/*
 * Server-delivered payment flags, JSON blocks and the SKU cache expiration, with setters for the
 * security SDK flag and for the whole settings object. A listener is registered for one section
 * and key, and removed by passing the same instance back to unregisterValChanged.
 */
package com.bytedance.pipo.payment.common.lib.settings;

import android.content.Context;

import com.bytedance.push.settings.b;

import org.json.JSONObject;

/** Settings delivered by the server; stored through SettingsManager. */
public interface PaymentOnlineSettings {
    boolean isServerValidateRenewEnabled();

    boolean isSecSdkEnabled();

    boolean isSecSdkDynamicKeyEnabled();

    JSONObject getRestoreSettings();

    JSONObject getValidateReceiptSettings();

    JSONObject getDynamicErrorCodes();

    long getSkuCacheExpirationTime();

    void setSecSdkEnabled(boolean enabled);

    void updateSettings(Context context, JSONObject settings);

    void registerValChanged(Context context, String section, String key, b listener);

    void unregisterValChanged(b listener);
}
