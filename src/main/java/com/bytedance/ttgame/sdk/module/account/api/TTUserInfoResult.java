/*
 * Holds a user-flow outcome: the TTUserInfo in data, its GSDKError, and operationType.
 */
package com.bytedance.ttgame.sdk.module.account.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;

public class TTUserInfoResult {
    public TTUserInfo data;
    public GSDKError gsdkError;
    public int operationType;
}
