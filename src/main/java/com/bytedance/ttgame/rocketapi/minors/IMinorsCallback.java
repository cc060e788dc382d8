package com.bytedance.ttgame.rocketapi.minors;

import com.bytedance.ttgame.base.GSDKError;

/** The answer of a minor spending limit call: its error (code 0 = success) and the limit's content. */
public interface IMinorsCallback {
    void onResult(GSDKError error, String content);
}
