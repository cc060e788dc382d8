/*
 * Forwards each phone job to the account API from AccountLoginHelper.api() and enqueues the call
 * with an adapter that reports to the caller's callback. SMS and login answers go through
 * AccountServerCallback.errorOnly and userInfo.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.rocketapi.account.RegisterInfo
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import gsdk.impl.account.toutiao.AccountLoginHelper.api

/** Phone jobs: an SMS code, login with it, and whether an account is registered. */
object PhoneAccountManager {

    fun getSMSCode(activity: Activity?, mobile: String?, type: Int, callback: ICallback<GSDKError>) {
        api().sendSmsCode(true, mobile, type).enqueue(AccountServerCallback.errorOnly(callback))
    }

    fun phoneLogin(activity: Activity?, mobile: String?, code: String?, callback: ICallback<TTUserInfoResult>) {
        api().phoneLogin(true, mobile, code).enqueue(AccountServerCallback.userInfo(callback))
    }

    @JvmStatic
    fun isAccountRegistered(userType: Int, account: String?, callback: ICallback<RegisterInfo>) {
        // answer() is given the RegisterInfo constructor reference to build the result, and a
        // block that sets gsdkError on that result from the error it receives.
        api().isAccountRegistered(true, userType, account).enqueue(answer(callback, ::RegisterInfo) { gsdkError = it })
    }
}
