package com.bytedance.pipo.payment.common.lib.settings;

/** Settings kept on the device only. */
public interface PaymentLocalSettings {
    long getLastUpdateTime();

    void setLastUpdateTime(long time);
}
