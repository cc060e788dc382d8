// Stand-in for the platform-account (seamless) plugin: the signed-in platform account is the one a
// setAccount call gave (none at first); its session id names that account.
package com.bytedance.ttgame.sdk.module.account.platform.seamless;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService;
import com.bytedance.ttgame.sdk.module.account.platform.pojo.SessionIdResult;

public class SeamlessService implements IThirdSeamlessService {

    private volatile String account;

    /** The platform account signed in on this device, or null for none. */
    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public void isAuthenticated(Activity activity, ICallback<Boolean> callback) {
        callback.onSuccess(account != null);
    }

    @Override
    public void requestSessionId(Activity activity, ICallback<SessionIdResult> callback) {
        String current = account;
        SessionIdResult result = new SessionIdResult();
        if (current == null) {
            result.gsdkError = new GSDKError(-1, "no platform account signed in");
            callback.onFailed(result);
        } else {
            result.sessionId = "session:" + current;
            result.gsdkError = new GSDKError(0, "success");
            callback.onSuccess(result);
        }
    }
}
