package com.bytedance.ttgame.sdk.module.account.platform.api;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.account.platform.pojo.SessionIdResult;

/** The platform account behind seamless login. */
public interface IThirdSeamlessService {

    /** Answers whether a platform account is signed in on this device. */
    void isAuthenticated(Activity activity, ICallback<Boolean> callback);

    /** Answers a session id of the signed-in platform account for the account server. */
    void requestSessionId(Activity activity, ICallback<SessionIdResult> callback);
}
