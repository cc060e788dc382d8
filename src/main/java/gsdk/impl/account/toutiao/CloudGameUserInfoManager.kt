package gsdk.impl.account.toutiao

import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame
import gsdk.impl.account.toutiao.AccountLoginHelper.api

/** Asks the account server for the latest token of a passport user, for a cloud game. */
object CloudGameUserInfoManager {

    fun getLatestUserInfo(gameId: String?, userType: Int, passportUid: Long, callback: ICallback<LatestUserInfoForCloudGame>) {
        api().latestUserInfoForCloudGame(true, gameId, userType, passportUid)
            .enqueue(answer(callback, ::LatestUserInfoForCloudGame) { gsdkError = it })
    }
}
