/*
 * Sends name-and-password account jobs to the account API and enqueues each one with an adapter
 * for the caller's callback. Password change and account info also send the token from
 * AccountServerCallback's companion token(). Login sends only the credentials it is given.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.rocketapi.account.AccountInfo
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import gsdk.impl.account.toutiao.AccountLoginHelper.api
import gsdk.impl.account.toutiao.AccountServerCallback.Companion.token

/** Jobs on an account of a user type that logs in with a name and password (email, 17). */
object UserTypeAccountManager {

    fun loginWithUserType(activity: Activity?, userType: Int, account: String?, password: String?, callback: ICallback<TTUserInfoResult>) {
        api().loginWithUserType(true, userType, account, password).enqueue(AccountServerCallback.userInfo(callback))
    }

    fun modifyPasswordWithUserType(userType: Int, oldPwd: String?, newPwd: String?, confirmPwd: String?, callback: ICallback<GSDKError>) {
        api().modifyPasswordWithUserType(true, token(), userType, oldPwd, newPwd, confirmPwd)
            .enqueue(AccountServerCallback.errorOnly(callback))
    }

    fun getAccountInfo(callback: ICallback<AccountInfo>) {
        // answer() builds an AccountInfo through its constructor reference, and the block sets the
        // error it receives as that result's gsdkError.
        api().accountInfo(true, token()).enqueue(answer(callback, ::AccountInfo) { gsdkError = it })
    }
}
