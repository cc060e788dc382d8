package gsdk.impl.account.toutiao;

import android.app.Activity;

import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;

/** Switches the login to the account the channel names, by its token. */
public class SwitchLoginHelper {
    public static void switchLogin(Activity activity, SwitchInfo params, ICallback<TTUserInfoResult> callback) {
        TokenLoginManager.INSTANCE.loginWithToken(activity, params.userType, params.token, callback);
    }
}
