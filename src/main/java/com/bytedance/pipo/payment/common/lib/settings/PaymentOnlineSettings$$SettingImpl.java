/*
 * Reads and writes payment flags and JSON settings by key through the storage object given to the
 * constructor. Each getter first checks that storage is non-null and holds the key. If so it reads
 * the stored value; otherwise it returns a fixed default: true for server renew validation, false
 * for both security flags, 600000 for the SKU cache expiration, and null for the three JSON
 * settings. updateSettings copies only the keys present in the incoming JSON into one editor and
 * applies it once, while setSecSdkEnabled writes a single flag. Listener registration and removal
 * are forwarded to the storage when it exists.
 */
package com.bytedance.pipo.payment.common.lib.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.push.settings.b;
import com.bytedance.push.settings.e;
import com.bytedance.push.settings.f;
import com.bytedance.push.settings.g;
import com.bytedance.push.settings.storage.i;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PaymentOnlineSettings$$SettingImpl implements PaymentOnlineSettings {

    private i settingsStorage;
    private final ConcurrentHashMap<String, Object> valueCache = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> objectCache = new ConcurrentHashMap<>();
    /**
     * Factory handed to e.obtain by the JSON getters; it builds a SettingsModel only when that
     * exact class is requested and returns null for any other class.
     */
    private final f modelFactory = new f() {
        @Override
        public <T> T create(Class<T> cls) {
            if (cls == SettingsModel.class) {
                return (T) new SettingsModel();
            }
            return null;
        }
    };

    /**
     * The storage may be null; every method then returns its default or does nothing, without
     * throwing.
     */
    public PaymentOnlineSettings$$SettingImpl(i settingsStorage) {
        this.settingsStorage = settingsStorage;
    }

    @Override
    public boolean isServerValidateRenewEnabled() {
        boolean hasKey = false;
        // Defaults to true, so renew validation stays on until a stored value turns it off.
        boolean res = true;
        if (this.settingsStorage != null && this.settingsStorage.contains("enable_server_validate_renew")) {
            hasKey = true;
        }
        if (this.settingsStorage != null && hasKey) {
            res = this.settingsStorage.getBoolean("enable_server_validate_renew");
        }
        return res;
    }

    @Override
    public boolean isSecSdkEnabled() {
        boolean hasKey = false;
        // Defaults to false when storage is missing or the key was never written.
        boolean enabled = false;
        if (this.settingsStorage != null && this.settingsStorage.contains("enable_sec_sdk")) {
            hasKey = true;
        }
        if (this.settingsStorage != null && hasKey) {
            enabled = this.settingsStorage.getBoolean("enable_sec_sdk");
        }
        return enabled;
    }

    @Override
    public boolean isSecSdkDynamicKeyEnabled() {
        boolean hasKey = false;
        // Also defaults to false, so the dynamic key stays off until a stored value turns it on.
        boolean enabled = false;
        if (this.settingsStorage != null && this.settingsStorage.contains("enable_sec_sdk_dynamic_key")) {
            hasKey = true;
        }
        if (this.settingsStorage != null && hasKey) {
            enabled = this.settingsStorage.getBoolean("enable_sec_sdk_dynamic_key");
        }
        return enabled;
    }

    @Override
    public JSONObject getRestoreSettings() {
        String json = null;
        boolean hasKey = false;
        if (this.settingsStorage != null && this.settingsStorage.contains("pipo_restore_settings")) {
            hasKey = true;
        }
        if (this.settingsStorage != null && hasKey) {
            json = this.settingsStorage.getString("pipo_restore_settings");
        }
        // An absent key yields null without calling e.obtain. hasKey can only be true when storage
        // is non-null, so a present key always passes the stored string through the model.
        return hasKey ? e.obtain(SettingsModel.class, this.modelFactory).a(json) : null;
    }

    @Override
    public JSONObject getValidateReceiptSettings() {
        String json = null;
        boolean hasKey = false;
        if (this.settingsStorage != null && this.settingsStorage.contains("pipo_validate_receipt_settings")) {
            hasKey = true;
        }
        if (this.settingsStorage != null && hasKey) {
            json = this.settingsStorage.getString("pipo_validate_receipt_settings");
        }
        return hasKey ? e.obtain(SettingsModel.class, this.modelFactory).a(json) : null;
    }

    @Override
    public JSONObject getDynamicErrorCodes() {
        String json = null;
        boolean hasKey = false;
        if (this.settingsStorage != null && this.settingsStorage.contains("pipo_dynamic_error_codes")) {
            hasKey = true;
        }
        if (this.settingsStorage != null && hasKey) {
            json = this.settingsStorage.getString("pipo_dynamic_error_codes");
        }
        return hasKey ? e.obtain(SettingsModel.class, this.modelFactory).a(json) : null;
    }

    @Override
    public long getSkuCacheExpirationTime() {
        boolean hasKey = false;
        // The default is 600000 milliseconds, which is 10 minutes, used until a value is stored
        // under this key.
        long skuCacheExpirationTime = 600000L;
        if (this.settingsStorage != null && this.settingsStorage.contains("pipo_sku_cache_expiration_time")) {
            hasKey = true;
        }
        if (this.settingsStorage != null && hasKey) {
            skuCacheExpirationTime = this.settingsStorage.getLong("pipo_sku_cache_expiration_time");
        }
        return skuCacheExpirationTime;
    }

    @Override
    public void setSecSdkEnabled(boolean enabled) {
        if (this.settingsStorage != null) {
            // Written only when storage exists; apply() updates the in-memory preferences at once
            // and persists them asynchronously.
            SharedPreferences.Editor editor = this.settingsStorage.edit();
            editor.putBoolean("enable_sec_sdk", enabled);
            editor.apply();
        }
    }

    @Override
    public void updateSettings(Context context, JSONObject settings) {
        // A null JSON object or missing storage writes nothing.
        if (settings != null && this.settingsStorage != null) {
            SharedPreferences.Editor editor = this.settingsStorage.edit();
            // Only keys present in the incoming JSON are overwritten; absent keys keep their
            // stored values, so a partial payload is a partial update.
            if (settings.has("enable_server_validate_renew")) {
                editor.putBoolean("enable_server_validate_renew", g.optBoolean(settings, "enable_server_validate_renew"));
            }
            if (settings.has("enable_sec_sdk")) {
                editor.putBoolean("enable_sec_sdk", g.optBoolean(settings, "enable_sec_sdk"));
            }
            if (settings.has("enable_sec_sdk_dynamic_key")) {
                editor.putBoolean("enable_sec_sdk_dynamic_key", g.optBoolean(settings, "enable_sec_sdk_dynamic_key"));
            }
            if (settings.has("pipo_restore_settings")) {
                // optString stores a nested JSON value as its text form, which the JSON getters
                // later read back through the model.
                editor.putString("pipo_restore_settings", settings.optString("pipo_restore_settings"));
            }
            if (settings.has("pipo_validate_receipt_settings")) {
                editor.putString("pipo_validate_receipt_settings", settings.optString("pipo_validate_receipt_settings"));
            }
            if (settings.has("pipo_dynamic_error_codes")) {
                editor.putString("pipo_dynamic_error_codes", settings.optString("pipo_dynamic_error_codes"));
            }
            if (settings.has("pipo_sku_cache_expiration_time")) {
                // org.json optLong returns 0 for a value it cannot read as a number, so a
                // malformed value stores 0 rather than keeping the old one.
                editor.putLong("pipo_sku_cache_expiration_time", settings.optLong("pipo_sku_cache_expiration_time"));
            }
            // A single apply() commits every key copied above together.
            editor.apply();
        }
    }

    @Override
    public void registerValChanged(Context context, String section, String key, b listener) {
        if (this.settingsStorage != null) {
            this.settingsStorage.registerValChanged(context, section, key, listener);
        }
    }

    @Override
    public void unregisterValChanged(b listener) {
        if (this.settingsStorage != null) {
            this.settingsStorage.unregisterValChanged(listener);
        }
    }
}
