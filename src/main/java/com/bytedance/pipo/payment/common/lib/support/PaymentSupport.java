/*
 * Single access point to the payment library's services: initialize() plus getters for threads,
 * events, logging, network, settings, config, device info and the security SDK. The code reaches
 * it through PaymentSupportImpl.getInstance(). V4Pay sets the config service's context and config
 * before initialize(), and SettingsFetchTask and EventTrackerImpl look up the network and logger
 * services here.
 */
package com.bytedance.pipo.payment.common.lib.support;

import com.bytedance.pipo.payment.common.lib.support.service.ConfigService;
import com.bytedance.pipo.payment.common.lib.support.service.DeviceInfoService;
import com.bytedance.pipo.payment.common.lib.support.service.EventTracker;
import com.bytedance.pipo.payment.common.lib.support.service.LoggerService;
import com.bytedance.pipo.payment.common.lib.support.service.NetworkService;
import com.bytedance.pipo.payment.common.lib.support.service.SecuritySdkService;
import com.bytedance.pipo.payment.common.lib.support.service.SettingService;
import com.bytedance.pipo.payment.common.lib.support.service.ThreadPoolService;

/** Entry point of the payment common library's services. */
public interface PaymentSupport {
    void initialize();

    ThreadPoolService getThreadPoolService();

    EventTracker getEventService();

    LoggerService getLoggerService();

    NetworkService getNetworkService();

    SettingService getSettingService();

    ConfigService getConfigService();

    DeviceInfoService getDeviceInfoService();

    SecuritySdkService getSecuritySdkService();
}
