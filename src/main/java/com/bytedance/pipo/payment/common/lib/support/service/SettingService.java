/*
 * Payment settings service. fetchSettings starts a fetch, applyPipoSettings and applySettings take
 * settings JSON, and getters expose restore, request and enablement values plus the online and
 * local settings stores. SettingsFetchTask calls applyPipoSettings, then
 * getLocalSettings().setLastUpdateTime, then onSettingsUpdated; listeners are added through
 * addSettingsListener.
 */
package com.bytedance.pipo.payment.common.lib.support.service;

import com.bytedance.pipo.payment.common.lib.callback.SettingsUpdateListener;
import com.bytedance.pipo.payment.common.lib.settings.PaymentLocalSettings;
import com.bytedance.pipo.payment.common.lib.settings.PaymentOnlineSettings;

import org.json.JSONObject;

public interface SettingService {
    void fetchSettings();

    PaymentOnlineSettings getOnlineSettings();

    PaymentLocalSettings getLocalSettings();

    long getRequestMaxTime();

    long getRestoreTaskDelay();

    long getRestoreOrderInterval();

    boolean isRestoreLoopOpen();

    boolean isRestoreUseCacheInfo();

    boolean isServiceEnabled();

    long getRequestTtlMillis();

    long getMaxRestoreOrderTime();

    void applyPipoSettings(JSONObject settings);

    void applySettings(JSONObject settings);

    void onSettingsUpdated();

    void addSettingsListener(SettingsUpdateListener listener);
}
