/*
 * Fetches remote settings on a background executor, throttled by the last update time kept in
 * local settings, and exposes typed values read from the stored online JSON settings with fixed
 * defaults. Construction starts a fetch at once and registers activity callbacks that count
 * started minus stopped activities. When an activity starts from a count of zero or less, the
 * callbacks fetch again. Incoming settings JSON is written to the online settings, moved off the
 * main thread when called on it. Listeners added through addSettingsListener are notified when
 * onSettingsUpdated is invoked.
 */
package com.bytedance.pipo.payment.common.lib.support.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.pipo.payment.common.lib.callback.SettingsUpdateListener;
import com.bytedance.pipo.payment.common.lib.settings.PaymentLocalSettings;
import com.bytedance.pipo.payment.common.lib.settings.PaymentOnlineSettings;
import com.bytedance.pipo.payment.common.lib.support.PaymentSupportImpl;
import com.bytedance.pipo.payment.common.lib.support.service.ActivityLifecycleListener;
import com.bytedance.pipo.payment.common.lib.support.service.SettingService;
import com.bytedance.pipo.payment.common.lib.task.SettingsFetchTask;
import com.bytedance.push.settings.SettingsManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * The {@link SettingService} implementation. The service fetches setting on the app activating,
 * and there's a min fetch interval {@link #MIN_FETCH_INTERVAL_MS} which is 1 hour
 * by default to limit the call frequency.
 */
public class SettingServiceImpl implements SettingService {

    private final String tag = "i";

    /**
     * The min interval that allows us to fetch settings.
     */
    private static final int MIN_FETCH_INTERVAL_MS = 1000 * 60 * 60;

    /**
     * Created on the first add. The copy-on-write set lets onSettingsUpdated iterate while
     * listeners are being added, and it drops duplicate listeners.
     */
    private Set<SettingsUpdateListener> listeners;

    /**
     * Constructs a new instance of the SettingServiceImpl class.
     *
     * This constructor initializes the SettingServiceImpl object and fetches the settings immediately upon construction.
     *
     * It then registers an ActivityLifecycleCallbacks object on the application obtained from the ConfigService.
     * The callbacks count started and stopped activities and fetch the settings again when an activity
     * starts with the count at 0 or below (the service may be created while an activity is started)
     * and the fetch interval has passed.
     */
    public SettingServiceImpl() {
        // Fetch settings immediately.
        fetchSettings();

        // Register an activity lifecycle observer to update settings lazily.
        ((Application) PaymentSupportImpl.getInstance().getConfigService().getContext())
                .registerActivityLifecycleCallbacks(new ActivityLifecycleListener() {

                    // Started minus stopped activities; zero or less means nothing was started
                    // when the next start arrives.
                    private int startedCount = 0;

                    @Override
                    public void onActivityStarted(Activity activity) {
                        // Post-increment compares the old count. The first start at 0 may fetch
                        // and moves the count to 1; a second start at 1 does not fetch. After
                        // every activity stops, the count returns to 0 and the next start may
                        // fetch again.
                        if (startedCount++ <= 0 && !isRequestTooFrequent()) {
                            fetchSettings();
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        // Also decrements for stops of activities started before registration, so
                        // the count can drop below 0, which the <= 0 check accepts.
                        startedCount--;
                    }
                });
    }

    /**
     * Fetches settings from a remote server.
     */
    @Override
    public void fetchSettings() {
        // The throttle check and URL lookup run on the executor; the fetch task is then queued as
        // a second job on the same executor.
        PaymentSupportImpl.getInstance().getThreadPoolService()
                .getExecutor().execute(() -> {
                    // Checked again here because the constructor calls fetchSettings with no check
                    // of its own; within an hour of the last update, nothing happens.
                    if (isRequestTooFrequent()) {
                        return;
                    }
                    String url = getSettingsUrl();
                    // An empty URL skips the fetch.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // The task receives this service along with the URL.
                    Runnable task = new SettingsFetchTask(url, this);
                    PaymentSupportImpl.getInstance().getThreadPoolService().getExecutor().execute(task);
                });
    }

    @Override
    public PaymentOnlineSettings getOnlineSettings() {
        // Each call goes back through SettingsManager with the configured context; nothing is
        // cached in this class.
        return SettingsManager.obtain(PaymentSupportImpl.getInstance().getConfigService().getContext(), PaymentOnlineSettings.class);
    }

    @Override
    public PaymentLocalSettings getLocalSettings() {
        return SettingsManager.obtain(PaymentSupportImpl.getInstance().getConfigService().getContext(), PaymentLocalSettings.class);
    }

    @Override
    public long getRequestMaxTime() {
        // Falls back to 30,000 ms when the receipt settings or their max_time key are absent.
        JSONObject settingsJson = getOnlineSettings().getValidateReceiptSettings();
        if (settingsJson != null) {
            return settingsJson.optLong("max_time", 30 * 1000);
        } else {
            return 30 * 1000;
        }
    }

    @Override
    public long getRestoreTaskDelay() {
        // Falls back to 5,000 ms.
        JSONObject settingsJson = getOnlineSettings().getRestoreSettings();
        if (settingsJson != null) {
            return settingsJson.optLong("try_to_start_restore_task_delay", 5 * 1000);
        } else {
            return 5 * 1000;
        }
    }

    @Override
    public long getRestoreOrderInterval() {
        // Falls back to 3 * 60 * 1000 = 180,000 ms.
        JSONObject settingsJson = getOnlineSettings().getRestoreSettings();
        if (settingsJson != null) {
            return settingsJson.optLong("restore_order_interval", 3 * 60 * 1000);
        } else {
            return 3 * 60 * 1000;
        }
    }

    @Override
    public boolean isRestoreLoopOpen() {
        JSONObject settingsJson = getOnlineSettings().getRestoreSettings();
        if (settingsJson != null) {
            // Looping stays on unless the settings explicitly set it to false.
            return settingsJson.optBoolean("restore_loop_is_open", true);
        } else {
            return true;
        }
    }

    @Override
    public boolean isRestoreUseCacheInfo() {
        JSONObject settingsJson = getOnlineSettings().getRestoreSettings();
        if (settingsJson != null) {
            return settingsJson.optBoolean("restore_use_cache_info", true);
        } else {
            return true;
        }
    }

    @Override
    public boolean isServiceEnabled() {
        // Read from the dynamic error codes JSON; missing settings or a missing key both mean
        // enabled.
        JSONObject settingsJson = getOnlineSettings().getDynamicErrorCodes();
        if (settingsJson != null) {
            return settingsJson.optBoolean("enabled", true);
        } else {
            return true;
        }
    }

    @Override
    public long getRequestTtlMillis() {
        JSONObject settingsJson = getOnlineSettings().getDynamicErrorCodes();
        if (settingsJson != null) {
            // requestTTL is in seconds. A value of 0 or an absent key gives 86,400,000 ms (one
            // day); for example, 120 becomes 120,000 ms.
            long ttlSec = settingsJson.optLong("requestTTL", 0);
            if (ttlSec == 0) {
                return 1000 * 60 * 60 * 24;
            } else {
                return ttlSec * 1000;
            }
        } else {
            return 1000 * 60 * 60 * 24;
        }
    }

    @Override
    public long getMaxRestoreOrderTime() {
        JSONObject settingsJson = getOnlineSettings().getRestoreSettings();
        if (settingsJson != null) {
            // 1000 * 60 * 60 * 24 * 3 = 259,200,000 ms (three days), which still fits in int
            // arithmetic below 2,147,483,647.
            return settingsJson.optLong("max_restore_order_time", 1000 * 60 * 60 * 24 * 3);
        } else {
            return 1000 * 60 * 60 * 24 * 3;
        }
    }

    @Override
    public void applyPipoSettings(JSONObject settings) {
        if (settings == null) {
            return;
        }

        final Context context = PaymentSupportImpl.getInstance().getConfigService().getContext();
        // Only the nested "sdk_key_pipo_pay" object is applied; if it is absent or not an object,
        // nothing is written.
        final JSONObject pipoSettings = settings.optJSONObject("sdk_key_pipo_pay");
        if (pipoSettings == null) {
            return;
        }

        Runnable applySettings = new Runnable() {
            @Override
            public void run() {
                getOnlineSettings().updateSettings(context, pipoSettings);
            }
        };

        // On the main thread, the write is handed to submitRunnable; on any other thread it runs
        // synchronously before returning.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            com.bytedance.common.utility.concurrent.e.submitRunnable(applySettings);
        } else {
            applySettings.run();
        }
    }

    @Override
    public void applySettings(JSONObject settings) {
        // Unlike applyPipoSettings, the whole object is passed to updateSettings, so only its
        // top-level keys matching stored settings are written.
        if (settings == null) {
            return;
        }

        final Context context = PaymentSupportImpl.getInstance().getConfigService().getContext();
        Runnable applySettings = new Runnable() {
            @Override
            public void run() {
                getOnlineSettings().updateSettings(context, settings);
            }
        };

        if (Looper.myLooper() == Looper.getMainLooper()) {
            com.bytedance.common.utility.concurrent.e.submitRunnable(applySettings);
        } else {
            applySettings.run();
        }
    }

    @Override
    public void onSettingsUpdated() {
        // Does nothing until at least one listener has been added.
        if (listeners != null) {
            for (SettingsUpdateListener l: listeners) {
                l.onSettingsUpdated();
            }
        }
    }

    @Override
    public void addSettingsListener(SettingsUpdateListener listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArraySet<>();
        }
        listeners.add(listener);
    }

    private boolean isRequestTooFrequent() {
        long lastUpdateAt = getLocalSettings().getLastUpdateTime();
        // The absolute difference also throttles a last update time up to an hour in the future.
        // For example, an update 30 minutes ago gives 1,800,000 < 3,600,000, so the fetch is
        // skipped; a last update time of 0 never throttles.
        boolean result = Math.abs(System.currentTimeMillis() - lastUpdateAt) < MIN_FETCH_INTERVAL_MS;
        if (result) {
            PaymentSupportImpl.getInstance().getLoggerService().log(tag, "SettingService: checkFrequency is invoked and the device hits the limitation of frequency.");
        }
        return result;
    }

    /**
     * Returns the URL of the settings endpoint.
     *
     * @return the settings URL.
     */
    private String getSettingsUrl() {
        return "https://fp-va.payments.example";
    }
}
