/*
 * Process-wide singleton that lazily creates each support service on first request and caches it
 * in a static volatile field using double-checked locking. initialize() creates the setting
 * service first, then reads the configuration to initialize device info, apply the bundled
 * settings JSON, and initialize the security service with a channel and device id that fall back
 * to default values. Building the security service reads the online security flags and sends them
 * as an event, so calling its getter can also create the setting and event services. Services
 * depend on each other only through getInstance(), which makes their creation order follow
 * whichever getter is called first.
 */
package com.bytedance.pipo.payment.common.lib.support;

import android.text.TextUtils;

import com.bytedance.pipo.payment.common.lib.configuration.PaymentConfig;
import com.bytedance.pipo.payment.common.lib.support.impl.ConfigServiceImpl;
import com.bytedance.pipo.payment.common.lib.support.impl.DeviceInfoServiceImpl;
import com.bytedance.pipo.payment.common.lib.support.impl.EventTrackerImpl;
import com.bytedance.pipo.payment.common.lib.support.impl.LoggerServiceImpl;
import com.bytedance.pipo.payment.common.lib.support.impl.NetworkServiceImpl;
import com.bytedance.pipo.payment.common.lib.support.impl.SecuritySdkServiceImpl;
import com.bytedance.pipo.payment.common.lib.support.impl.SettingServiceImpl;
import com.bytedance.pipo.payment.common.lib.support.impl.ThreadPoolServiceImpl;
import com.bytedance.pipo.payment.common.lib.support.service.ConfigService;
import com.bytedance.pipo.payment.common.lib.support.service.DeviceInfoService;
import com.bytedance.pipo.payment.common.lib.support.service.EventTracker;
import com.bytedance.pipo.payment.common.lib.support.service.LoggerService;
import com.bytedance.pipo.payment.common.lib.support.service.NetworkService;
import com.bytedance.pipo.payment.common.lib.support.service.SecuritySdkService;
import com.bytedance.pipo.payment.common.lib.support.service.SettingService;
import com.bytedance.pipo.payment.common.lib.support.service.ThreadPoolService;

import org.json.JSONObject;

/**
 * Implementation of the {@link PaymentSupport} interface.
 */
public class PaymentSupportImpl implements PaymentSupport {

    /**
     * The singleton instance; {@code volatile} so that double-checked locking publishes it safely across threads.
     */
    private static volatile PaymentSupport instance;

    /**
     * Each field holds one lazily created service; volatile ensures the unlocked null check sees
     * an object fully published by another thread.
     */
    private static volatile ThreadPoolService threadPoolService;
    private static volatile EventTracker eventService;
    private static volatile NetworkService networkService;
    private static volatile LoggerService loggerService;
    private static volatile SettingService settingService;
    private static volatile ConfigService configService;
    private static volatile DeviceInfoService deviceInfoService;
    private static volatile SecuritySdkService securitySdkService;


    /**
     * Returns the singleton instance of the `PaymentSupportImpl` class.
     *
     * The method first checks if an instance of the `PaymentSupportImpl` class already exists.
     * If the instance does not exist, it acquires a lock on the class object to ensure that only one thread can create an instance
     * at a time. If another thread has already created an instance, the method returns that instance.
     *
     * If no instance exists, a new instance of the `PaymentSupportImpl` class is created and returned.
     * The method ensures that the instance is only created once and is thread-safe.
     *
     * @return the singleton instance of the `PaymentSupportImpl` class
     */
    public static PaymentSupport getInstance() {
        // The unlocked first check avoids taking the class lock once the instance exists.
        if (instance == null) {
            synchronized (PaymentSupportImpl.class) {
                if (instance == null) {
                    instance = new PaymentSupportImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the setting, device info and security services based on the obtained configuration.
     */
    @Override
    public void initialize() {
        // Created before the configuration is read, and even when it is null; the setting service
        // constructor starts a fetch and registers activity callbacks.
        getSettingService();

        PaymentConfig configuration = getConfigService().getConfig();
        // Device info setup and settings application need pipoSettings to be non-null; note that
        // settingsJson, not pipoSettings, is what gets applied.
        if (configuration != null && configuration.pipoSettings != null) {
            getDeviceInfoService().init(configuration.pipoSettings);
            getSettingService().applySettings(configuration.settingsJson);
        }

        if (configuration != null) {
            // Uses the channel from appIdentifiers when it is non-empty, else defaultAppName, else
            // an empty string. For example, with appIdentifiers null and defaultAppName "demo",
            // the channel is "demo".
            String channel = (configuration.appIdentifiers != null && !TextUtils.isEmpty(configuration.appIdentifiers.getChannel())) ?
                    configuration.appIdentifiers.getChannel() : TextUtils.isEmpty(configuration.defaultAppName) ? "" : configuration.defaultAppName;
            // Follows the same fallback order for the device id, ending at defaultAppKey and then
            // an empty string.
            String deviceId = (configuration.appIdentifiers != null && !TextUtils.isEmpty(configuration.appIdentifiers.getDeviceId())) ?
                    configuration.appIdentifiers.getDeviceId() : TextUtils.isEmpty(configuration.defaultAppKey) ? "" : configuration.defaultAppKey;

            // Requires appType and region to be set whenever a configuration exists, because both
            // are dereferenced here without a check; the last argument is always null.
            getSecuritySdkService().init(configuration.appId,
                    Integer.toString(configuration.appType.getValue()),
                    configuration.region.getRegionCode(),
                    channel,
                    deviceId,
                    null);
        }
    }

    @Override
    public ThreadPoolService getThreadPoolService() {
        if (threadPoolService == null) {
            // Every lazy getter locks on this instance; because getInstance() returns one object,
            // they all share one monitor.
            synchronized (this) {
                if (threadPoolService == null) {
                    threadPoolService = new ThreadPoolServiceImpl();
                }
            }
        }
        return threadPoolService;
    }

    @Override
    public EventTracker getEventService() {
        if (eventService == null) {
            synchronized (this) {
                if (eventService == null) {
                    eventService = new EventTrackerImpl();
                }
            }
        }
        return eventService;
    }

    @Override
    public LoggerService getLoggerService() {
        if (loggerService == null) {
            synchronized (this) {
                if (loggerService == null) {
                    // The logger is created with the fixed tag "IAP".
                    loggerService = new LoggerServiceImpl("IAP");
                }
            }
        }
        return loggerService;
    }

    @Override
    public NetworkService getNetworkService() {
        if (networkService == null) {
            synchronized (this) {
                if (networkService == null) {
                    networkService = new NetworkServiceImpl();
                }
            }
        }
        return networkService;
    }

    @Override
    public SettingService getSettingService() {
        if (settingService == null) {
            synchronized (this) {
                if (settingService == null) {
                    settingService = new SettingServiceImpl();
                }
            }
        }
        return settingService;
    }

    @Override
    public ConfigService getConfigService() {
        if (configService == null) {
            synchronized (this) {
                if (configService == null) {
                    configService = new ConfigServiceImpl();
                }
            }
        }
        return configService;
    }

    @Override
    public DeviceInfoService getDeviceInfoService() {
        if (deviceInfoService == null) {
            synchronized (this) {
                if (deviceInfoService == null) {
                    deviceInfoService = new DeviceInfoServiceImpl();
                }
            }
        }
        return deviceInfoService;
    }

    @Override
    public SecuritySdkService getSecuritySdkService() {
        if (securitySdkService == null) {
            synchronized (this) {
                if (securitySdkService == null) {
                    // Both flags are read once, at construction time, and passed to the
                    // constructor below.
                    boolean isEnable = PaymentSupportImpl.getInstance().getSettingService().getOnlineSettings().isSecSdkEnabled();
                    boolean isDynamicKey = PaymentSupportImpl.getInstance().getSettingService().getOnlineSettings().isSecSdkDynamicKeyEnabled();

                    // If put fails, the event is still sent, with empty data.
                    JSONObject data = new JSONObject();
                    try {
                        data.put("is_enable", isEnable);
                    } catch (Exception ignored) {
                    }

                    // Java monitors are reentrant, so getEventService can take the same lock on
                    // this while it is already held here without deadlocking. The event is sent
                    // before the field is assigned.
                    getInstance().getEventService().onEvent("pipo_sec_sdk", data);
                    securitySdkService = new SecuritySdkServiceImpl(isEnable, isDynamicKey);
                }
            }
        }
        return securitySdkService;
    }
}
