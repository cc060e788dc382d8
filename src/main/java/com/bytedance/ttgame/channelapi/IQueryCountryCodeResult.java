/*
 * Country code answer, with the GSDKError that goes with it.
 */
package com.bytedance.ttgame.channelapi;

import com.bytedance.ttgame.base.GSDKError;

public class IQueryCountryCodeResult {
    public String countryCode;
    public GSDKError gsdkError;
}
