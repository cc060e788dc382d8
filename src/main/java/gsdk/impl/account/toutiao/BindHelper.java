package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.rocketapi.account.internal.BindInfo;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;

import org.json.JSONObject;

/** Binds ways (user types) to the current user and unbinds them, through the account server. */
public class BindHelper {

    /** Binds bindType, authorized by bindInfo (without one, by the auth code of the platform's sign-in), to the current user. */
    public static void authBind(Activity activity, int bindType, String bindInfo, ICallback<TTUserInfoResult> callback) {
        if (TextUtils.isEmpty(bindInfo)) {
            ThirdAuthorizeManager.getInstance().authorize(activity, bindType, code -> authBind(activity, bindType, code, callback),
                    failure -> callback.onFailed(AccountLoginHelper.toResult(failure)));
            return;
        }
        AccountLoginHelper.api().authBind(true, AccountServerCallback.token(), bindType, bindInfo)
                .enqueue(AccountServerCallback.userInfo(callback));
    }

    /** Unbinds bindType; extra carries what the way asks to confirm it (mobile or email with its code). */
    public static void unbind(int bindType, JSONObject extra, ICallback<TTUserInfoResult> callback) {
        AccountLoginHelper.api().unbind(true, AccountServerCallback.token(), bindType, extra == null ? null : extra.toString())
                .enqueue(AccountServerCallback.userInfo(callback));
    }

    /** Binds a way already bound to another user to the current one. */
    public static void forceRebind(BindInfo bindInfo, ICallback<TTUserInfoResult> callback) {
        AccountLoginHelper.api().forceRebind(true, AccountServerCallback.token(), bindInfo.bindType, bindInfo.bindInfo)
                .enqueue(AccountServerCallback.userInfo(callback));
    }
}
