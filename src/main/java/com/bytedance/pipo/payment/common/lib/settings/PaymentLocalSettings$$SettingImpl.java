/*
 * Implements PaymentLocalSettings over a storage object given at construction, keeping one long
 * under "last_update_time"; SettingsFetchTask writes it after applying fetched settings.
 */
package com.bytedance.pipo.payment.common.lib.settings;

import android.content.SharedPreferences;

import com.bytedance.push.settings.storage.i;

public class PaymentLocalSettings$$SettingImpl implements PaymentLocalSettings {

    private i settingsStorage;

    public PaymentLocalSettings$$SettingImpl(i settingsStorage) {
        this.settingsStorage = settingsStorage;
    }

    @Override
    public long getLastUpdateTime() {
        // Returns 0 when no storage was given or the key was never written.
        if (this.settingsStorage != null && this.settingsStorage.contains("last_update_time")) {
            return this.settingsStorage.getLong("last_update_time");
        }
        return 0L;
    }

    @Override
    public void setLastUpdateTime(long time) {
        // Without storage the write is dropped; apply() saves to disk asynchronously.
        if (this.settingsStorage != null) {
            SharedPreferences.Editor editor = this.settingsStorage.edit();
            editor.putLong("last_update_time", time);
            editor.apply();
        }
    }
}
