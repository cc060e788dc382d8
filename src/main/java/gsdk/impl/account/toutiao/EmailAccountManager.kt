/*
 * Each function sends one request through api() with no token and answers with the mapped
 * GSDKError alone, through AccountServerCallback.errorOnly: onSuccess when the server answers code
 * 0, onFailed otherwise.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import gsdk.impl.account.toutiao.AccountLoginHelper.api

/** Email jobs: an email code, and registering an email account with it. */
object EmailAccountManager {

    fun getEmailCode(activity: Activity?, address: String?, type: Int, callback: ICallback<GSDKError>) {
        // type is passed to the server as given; no value is checked here.
        api().sendEmailCode(true, address, type).enqueue(AccountServerCallback.errorOnly(callback))
    }

    fun registerWithEmail(activity: Activity?, email: String?, password: String?, code: String?, callback: ICallback<GSDKError>) {
        api().registerWithEmail(true, email, password, code).enqueue(AccountServerCallback.errorOnly(callback))
    }
}
