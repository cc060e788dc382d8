package gsdk.impl.account.toutiao

import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import gsdk.impl.account.toutiao.AccountLoginHelper.api
import gsdk.impl.account.toutiao.AccountServerCallback.Companion.token

/** Withdraws the current user's pending logoff (account deletion) on the account server. */
object CancelLogoffManager {

    fun passCancelLogoff(callback: IAccountCallback<GSDKError>) {
        api().cancelLogoff(true, token()).enqueue(AccountServerCallback.errorOnly(callback))
    }
}
