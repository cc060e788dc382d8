/*
 * Turns the outcome of a release-guest network call into a ReleaseGuestResult for the caller's
 * ICallback, then records tracking, log and monitor events. A transport failure goes to onFailure,
 * which builds the result from the error service's GSDKError. A reply counts as success only when
 * the response is successful and its body has code 0. Any other reply is reported as a failure,
 * using the body if there is one or a code -1 fallback. On success outside the CN flavor, a
 * non-visitor account's user info is written to the local database on a background executor by
 * cacheUserInfo.
 */
package gsdk.impl.account.toutiao

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.sdk.module.core.internal.ServerErrorCodeMapping

class ReleaseGuestCallback(private val callback: ICallback<ReleaseGuestResult>) : Callback<ReleaseGuestResult>{

    override fun onFailure(call: Call<ReleaseGuestResult>, t: Throwable) {
        // The `!!` throws if no account error service is registered, so no callback fires in that
        // case.
        val errorService = ModuleManager.getService(IAccountErrorHandleService::class.java)!!
        val gsdkError = errorService.networkError.createGSDKError(t)
        val releaseGuestResult = ReleaseGuestResult().apply {
            code = gsdkError.code
            message = gsdkError.message
            this.gsdkError = gsdkError
        }
        callback.onFailed(releaseGuestResult)
        AccountTracker.trackReleaseGuestResult(
            releaseGuestResult.code,
            releaseGuestResult.message,
            isSuccess = false,
            isGuest = false
        )
        LoginLogger.w(
            ReleaseGuestManager.TAG,
            "reset_guest fail, code:${releaseGuestResult.code},msg:${releaseGuestResult.message}"
        )
        LoginMonitor.monitorReleaseGuestFailure(releaseGuestResult.code, releaseGuestResult.message)
    }

    override fun onResponse(
        call: Call<ReleaseGuestResult>,
        response: SsResponse<ReleaseGuestResult>?
    ) {
        // All four conditions must hold. For example, HTTP 200 with body code 5 falls to the else
        // branch and is reported as a failure.
        if (response != null && response.isSuccessful && response.body() != null && response.body().code == 0) {
            val releaseGuestResult = response.body()
            // Caching happens only in the non-CN flavor, and only when the returned account is not
            // a visitor and carries user info.
            if (!isCnFlavor()) {
                val userInfo = releaseGuestResult.data
                if (userInfo != null &&
                    !userInfo.is_visitor && userInfo.userInfo != null
                ) {
                    val ttUserInfo = userInfo.userInfo
                    val mainInternalService = ModuleManager.getService(IMainInternalService::class.java)
                    // If the main service or its executor is missing, the safe calls skip caching
                    // without any error.
                    val executor = mainInternalService?.getExecutor(0)
                    executor?.execute { cacheUserInfo(ttUserInfo) }
                }
            }

            // Because code 0 was required above, the success GSDKError carries code 0 and the
            // server's message.
            releaseGuestResult.gsdkError =
                GSDKError(releaseGuestResult.code, releaseGuestResult.message)
            callback.onSuccess(releaseGuestResult)
            LoginMonitor.monitorReleaseGuestSuccess()
            // A null data block counts as not a guest for tracking.
            val isGuest = releaseGuestResult.data?.is_visitor ?: false
            AccountTracker.trackReleaseGuestResult(
                0,
                "success",
                isSuccess = true,
                isGuest = isGuest
            )
            LoginLogger.w(ReleaseGuestManager.TAG, "reset_guest success, :${response.body().data?.is_visitor}")
        } else {
            // Whenever a body is present its server code and message are kept. Only a null
            // response or a null body falls back to code -1 with "fail".
            val releaseGuestResult = if (response != null && response.body() != null) {
                response.body()
            } else {
                ReleaseGuestResult().apply {
                    code = -1
                    message = "fail"
                }
            }
            LoginLogger.w(
                ReleaseGuestManager.TAG,
                "reset_guest fail, code:${releaseGuestResult.code},msg:${releaseGuestResult.message}"
            )
            // The public code is mapped through ServerErrorCodeMapping, while the raw server code
            // and message are kept as the extra constructor arguments.
            releaseGuestResult.gsdkError =
                GSDKError(
                    ServerErrorCodeMapping.convertServerErrorCode(releaseGuestResult.code),
                    releaseGuestResult.message,
                    releaseGuestResult.code,
                    releaseGuestResult.message
                )
            // The caller is notified before tracking and monitoring run, so both happen even if
            // the caller reacts at once.
            callback.onFailed(releaseGuestResult)
            AccountTracker.trackReleaseGuestResult(
                releaseGuestResult.code,
                releaseGuestResult.message,
                isSuccess = false,
                isGuest = false
            )
            LoginMonitor.monitorReleaseGuestFailure(
                releaseGuestResult.code,
                releaseGuestResult.message
            )
        }
    }

    /**
     * Runs on the executor thread. Only the history lookup is guarded by the try, so an exception
     * from insertUserInfo propagates on that thread.
     */
    private fun cacheUserInfo(userInfoData: UserInfoData) {
        var list: List<UserInfoData>? = null
        try {
            val databaseService = ModuleManager.getService(IDatabaseService::class.java)
            list = databaseService?.userInfoDao?.historyAccountByThread
        } catch (e: Exception) {
            LoginLogger.e(ReleaseGuestManager.TAG, e)
        }
        if (!list.isNullOrEmpty()) {
            // Copies ttUserId from the first history record onto the incoming data, so the stored
            // row carries that id rather than the one in the response. With an empty or failed
            // lookup the response's id is kept.
            userInfoData.ttUserId = list[0].ttUserId
        }
        val databaseService = ModuleManager.getService(IDatabaseService::class.java)
        // Inserts a clone rather than the object passed in.
        databaseService?.userInfoDao?.insertUserInfo(userInfoData.clone())
    }
}
