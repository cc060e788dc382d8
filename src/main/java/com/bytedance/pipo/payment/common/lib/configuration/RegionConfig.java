/*
 * Immutable region code with an optional custom base URL; V4Pay builds it from the America check
 * and ChannelAdapterPay's URL.
 */
package com.bytedance.pipo.payment.common.lib.configuration;

import android.text.TextUtils;

import com.bytedance.pipo.payment.common.lib.enums.RegionCode;

public class RegionConfig {

    private final RegionCode regionCode;
    private final String customBaseUrl;

    public RegionConfig(RegionCode regionCode, String customBaseUrl) {
        this.regionCode = regionCode;
        this.customBaseUrl = customBaseUrl;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one counts as having no custom URL.
     */
    public boolean hasCustomBaseUrl() {
        return !TextUtils.isEmpty(customBaseUrl);
    }

    public String getCustomBaseUrl() {
        return customBaseUrl;
    }

    public RegionCode getRegionCode() {
        return regionCode;
    }
}
