package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult

/** Logs in the user of a token that the game holds. */
object TokenLoginManager {
    fun loginWithToken(activity: Activity?, userType: Int, token: String?, callback: ICallback<TTUserInfoResult>) {
        AccountLoginHelper().tokenLogin(token, userType, null, callback)
    }
}
