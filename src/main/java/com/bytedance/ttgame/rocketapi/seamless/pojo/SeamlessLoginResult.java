/*
 * Pairs a seamless login's error with the linked game account's login info.
 */
package com.bytedance.ttgame.rocketapi.seamless.pojo;

import com.bytedance.ttgame.base.GSDKError;

public class SeamlessLoginResult {
    public GSDKError gsdkError;
    public SeamlessLoginInfo loginInfo;
}
