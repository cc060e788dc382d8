package gsdk.impl.account.toutiao;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.rocketapi.account.internal.BindInfo;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;

import org.json.JSONObject;

/** Binds ways (user types) to the current user and unbinds them, through the account server. */
public class BindHelper {

    /** Binds bindType, authorized by bindInfo, to the current user. */
    public static void authBind(Activity activity, int bindType, String bindInfo, ICallback<TTUserInfoResult> callback) {
        AccountServerCallback.api().authBind(true, AccountServerCallback.token(), bindType, bindInfo)
                .enqueue(AccountServerCallback.userInfo(callback));
    }

    /** Unbinds bindType; extra carries what the way asks to confirm it (mobile or email with its code). */
    public static void unbind(int bindType, JSONObject extra, ICallback<TTUserInfoResult> callback) {
        AccountServerCallback.api().unbind(true, AccountServerCallback.token(), bindType, extra == null ? null : extra.toString())
                .enqueue(AccountServerCallback.userInfo(callback));
    }

    /** Binds a way already bound to another user to the current one. */
    public static void forceRebind(BindInfo bindInfo, ICallback<TTUserInfoResult> callback) {
        AccountServerCallback.api().forceRebind(true, AccountServerCallback.token(), bindInfo.bindType, bindInfo.bindInfo)
                .enqueue(AccountServerCallback.userInfo(callback));
    }
}
