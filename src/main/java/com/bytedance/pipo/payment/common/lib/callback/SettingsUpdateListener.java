/*
 * Notified after settings change; SettingService.addSettingsListener takes these listeners.
 */
package com.bytedance.pipo.payment.common.lib.callback;

public interface SettingsUpdateListener {
    void onSettingsUpdated();
}
