/*
 * Each function sends one account server request through AccountLoginHelper's api() and hands the
 * answer to a callback built from AccountServerCallback. Creating a code and changing the password
 * answer with a TTAccountCodeResult, taken from the body or newly made when no body came, carrying
 * the mapped GSDKError. modifyAccountCode answers with the GSDKError alone, and accountCodeLogin
 * goes through userInfo, which keeps the logged-in user as the current one. Every request except
 * the login sends the current user's token, which is "" when nobody is logged in.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.module.account.toutiao.account.api.TTAccountCodeResult
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import gsdk.impl.account.toutiao.AccountLoginHelper.api
import gsdk.impl.account.toutiao.AccountServerCallback.Companion.token

/** Account code (a name and password of the user's own) jobs, each one account server call. */
object AccountCodeManager {

    @JvmStatic
    fun createAccountCode(accountCode: String?, accountPassword: String?, callback: ICallback<TTAccountCodeResult>) {
        api().createAccountCode(true, token(), accountCode, accountPassword)
            .enqueue(answer(callback, ::TTAccountCodeResult) { gsdkError = it })
    }

    @JvmStatic
    fun accountCodeLogin(activity: Activity?, accountCode: String?, accountPassword: String?, callback: IAccountCallback<TTUserInfoResult>) {
        // No token is sent, since this call creates the logged-in user instead of acting for one.
        api().accountCodeLogin(true, accountCode, accountPassword).enqueue(AccountServerCallback.userInfo(callback))
    }

    fun modifyAccountCode(oldCode: String?, newCode: String?, callback: IAccountCallback<GSDKError>) {
        api().modifyAccountCode(true, token(), oldCode, newCode).enqueue(AccountServerCallback.errorOnly(callback))
    }

    @JvmStatic
    fun modifyAccountPassword(activity: Activity?, oldPassword: String?, newPassword: String?, callback: ICallback<TTAccountCodeResult>) {
        api().modifyAccountPassword(true, token(), oldPassword, newPassword)
            .enqueue(answer(callback, ::TTAccountCodeResult) { gsdkError = it })
    }
}
