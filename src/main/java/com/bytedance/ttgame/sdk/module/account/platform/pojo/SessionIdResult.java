/*
 * Pairs a session id string with a GSDKError.
 */
package com.bytedance.ttgame.sdk.module.account.platform.pojo;

import com.bytedance.ttgame.base.GSDKError;

public class SessionIdResult {
    public String sessionId;
    public GSDKError gsdkError;
}
