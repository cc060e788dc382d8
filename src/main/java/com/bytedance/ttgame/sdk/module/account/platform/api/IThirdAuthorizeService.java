/*
 * Describes one third-party sign-in: only init, sendAuth and isParamsConfigured must be
 * implemented, and each other method has a default. The defaults return null for the maps and
 * bundle and false for the checks, do nothing for setAuthExtraParams and onDestroy, and fail
 * getLoggedInUserFriends and sendCode.
 */
package com.bytedance.ttgame.sdk.module.account.platform.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.b;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;

import java.util.HashMap;
import java.util.Map;

/** A third-party sign-in, registered under its platform's variant. */
public interface IThirdAuthorizeService {

    void init(Context context);

    /** Returns the handler of the started authorization, or null when none started. */
    a_2 sendAuth(Activity activity, Map<String, Object> authParams, b callback);

    boolean isParamsConfigured();

    default Map getAuthExtraParams() {
        return null;
    }

    default Bundle getData() {
        return null;
    }

    default void getLoggedInUserFriends(boolean required, ICallback cb) {
        notSupported(cb);
    }

    default Map getThirdExtraInfo() {
        return null;
    }

    default HashMap getUserInfo() {
        return null;
    }

    default boolean isAppInstalledAndSupportAuthorization(Activity activity) {
        return false;
    }

    default boolean isPassportPlatform() {
        return false;
    }

    default boolean isSupportQuickLogin(Activity activity) {
        return false;
    }

    default void onDestroy() {
    }

    default void sendCode(String code, ICallback cb) {
        notSupported(cb);
    }

    default void setAuthExtraParams(HashMap params) {
    }

    @SuppressWarnings("unchecked")
    private static void notSupported(ICallback cb) {
        if (cb != null) {
            cb.onFailed(new GSDKError(-105999, "not supported here"));
        }
    }
}
