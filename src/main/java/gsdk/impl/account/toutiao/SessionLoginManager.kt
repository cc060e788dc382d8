package gsdk.impl.account.toutiao

import com.bytedance.ttgame.module.database.api.UserInfoData

/** Logs a known game account in by its token, keeping it as the current user. */
object SessionLoginManager {

    fun loginWithUserInfo(userInfoData: UserInfoData, callback: SessionLoginCallback) {
        AccountLoginHelper().switchAccount(userInfoData, callback)
    }
}
