/*
 * Callback that receives each login result together with an Activity.
 */
package com.bytedance.ttgame.module.account.toutiao.account.api;

import android.app.Activity;

import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;

/** Hears every login-flow result. */
public interface ILoginStatusListener {
    void onLogin(Activity activity, TTUserInfoResult result);
}
