/*
 * Sends the release-guest request and handles the local cleanup that can follow it. releaseGuest
 * builds the token and user_type parameters from the stored account, picks the CN, private-host or
 * i18n endpoint, and hands the reply to ReleaseGuestCallback. handleReleaseResult is called
 * separately with a result: when the server marks the account as a visitor, it deletes the stored
 * account and clears the in-memory user before reporting success. Both methods share
 * TTUserInfoManager's current user and the config service's userCreateTime.
 */
package gsdk.impl.account.toutiao

import android.os.AsyncTask
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.sdk.module.account.api.AccountApi
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil

object ReleaseGuestManager {


    const val TAG = "gsdk_account_release_guest_manager"


    fun releaseGuest(callback: ICallback<ReleaseGuestResult>) {
        AccountTracker.trackReleaseGuestStart()
        val service = ModuleManager.getService(IRetrofitService::class.java)!!
        val retrofit = service.createAccountBsdkRetrofit()
        val api = retrofit.create(AccountApi::class.java)
        val params: MutableMap<String, String> = LinkedHashMap()

        val configService = ModuleManager.getService(IGameSdkConfigService::class.java)
        // Without a uniqueId the token is sent empty and user_type is left out.
        if (configService?.uniqueId.isNullOrEmpty()) {
            params["token"] = ""
        } else {
            val userInfo = TTUserInfoManager.getInstance().ttUserInfo
            params["token"] = userInfo?.token ?: ""
            // user_type is added only when there are connect infos. A guest uses the type of the
            // last binding, so bindings [A, B] send B's type; other users send their own userType.
            if (userInfo?.connect_infos?.isNotEmpty() == true) {
                if (userInfo.userType == LoginPlatformUtil.GUEST) {
                    val ttBindInfo = userInfo.connect_infos.last()
                    params["user_type"] = ttBindInfo?.user_type?.toString() ?: ""
                } else {
                    params["user_type"] = userInfo.userType.toString()
                }
            }
        }

        // The CN flavor always uses the CN endpoint; otherwise the private host is used only when
        // the service asks for it.
        val call = if (isCnFlavor()) {
            api.releaseGuestCn(true, params)
        } else {
            if (service.useAccountPrivatizationHost()) {
                api.releaseGuestI18nPrivatization(true, params)
            } else {
                api.releaseGuestI18n(true, params)
            }
        }

        // The request runs asynchronously, and the caller hears back through ReleaseGuestCallback,
        // never from this method.
        call.enqueue(ReleaseGuestCallback(callback))
    }


    fun handleReleaseResult(
        releaseGuestResult: ReleaseGuestResult,
        callback: ICallback<ReleaseGuestResult>
    ) {
        // For a visitor, cleanup runs on the shared thread pool and the callback fires from that
        // thread. Otherwise success is reported at once on the calling thread.
        if (releaseGuestResult.data?.is_visitor == true) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute {
                clearAccountAsync(callback, releaseGuestResult)
            }
        } else {
            callback.onSuccess(releaseGuestResult)
            LoginLogger.d(TAG, "releaseGuest in ttaccountservice onSuccess no logout")
        }
    }

    private fun clearAccountAsync(
        callback: ICallback<ReleaseGuestResult>,
        releaseGuestResult: ReleaseGuestResult
    ) {
        // The `!!` throws if the database service is missing. A null userInfoDao only skips the
        // delete, and the in-memory user is still cleared.
        val database =
            ModuleManager.getService(IDatabaseService::class.java)!!.userInfoDao
        val userInfoData: UserInfoData =
            TTUserInfoManager.getInstance().convertToUserInfoData(TTUserInfoManager.getInstance().ttUserInfo)
        if (database != null) {
            val result = database.deleteAccount(userInfoData)
            LoginLogger.d(TAG, "releaseGuest delete account result:$result")
        }
        // Runs in this order: delete the row, clear the in-memory user, notify the caller, then
        // reset userCreateTime. The caller is notified before the create time is emptied.
        TTUserInfoManager.getInstance().ttUserInfo = null
        callback.onSuccess(releaseGuestResult)
        val configService = ModuleManager.getService(IGameSdkConfigService::class.java)!!
        configService.userCreateTime = ""
    }

}
