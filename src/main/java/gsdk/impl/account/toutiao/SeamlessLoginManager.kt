/*
 * Offers seamless login, authorization queries and seamless unlinking. Each of the three routes
 * through checkAuthenticated with its own wrapper callback: SeamlessLoginCallback,
 * QueryAuthenticationCallback or UnlinkCallback. That wrapper is passed inside
 * AuthenticatedCallback to the third-party seamless service's isAuthenticated. loginWithInfo skips
 * that check, builds a UserInfoData from the given info and logs in through SessionLoginManager.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginInfo
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginResult
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessUnlinkInfo
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService
import com.bytedance.ttgame.sdk.module.account.platform.pojo.SessionIdResult

object SeamlessLoginManager {

    const val SCENE_KEY = "scene"

    const val SESSION_ID_KEY = "session_id"

    const val TAG = "SeamlessLoginManager"

    /**
     * 无感登录
     */
    fun loginSeamless(
        activity: Activity,
        callback: IAccountCallback<SeamlessLoginResult>
    ){
        checkAuthenticated(activity, SeamlessLoginCallback(callback))
    }


    /**
     * 查询是否授权
     */
    fun queryAuthentication(
        activity: Activity,
        callback: IAccountCallback<GSDKError>
    ) {
        checkAuthenticated(activity, QueryAuthenticationCallback(callback))
    }


    /**
     * 主动解绑
     */
    fun unlinkSeamless(
        activity: Activity,
        ttSeamlessUnlinkInfo: SeamlessUnlinkInfo,
        callback: IAccountCallback<GSDKError>
    ) {
        checkAuthenticated(activity, UnlinkCallback(ttSeamlessUnlinkInfo, callback))
    }


    /**
     * The callback is nullable. If it is null and the service is missing, the method returns
     * without reporting anything.
     */
    private fun checkAuthenticated(
        activity: Activity,
        callback: ICallback<SessionIdResult>?
    ) {
        val api = ModuleManager.getService(IThirdSeamlessService::class.java)
        // A missing seamless service fails with code -105022 and a localized message. The message
        // is null when no app context is available.
        if (api == null) {
            callback?.let {
                val sessionIdResult =
                    SessionIdResult().apply {
                        gsdkError = GSDKError(
                            -105022,
                            ModuleManager.getAppContext()?.resources?.getString(R.string.gsdk_account_platform_plugin_not_installed)
                        )
                    }
                it.onFailed(sessionIdResult)
            }
            return
        }
        // AuthenticatedCallback receives the service and activity along with the wrapper, so it
        // can make further calls after the authorization check.
        api.isAuthenticated(activity, AuthenticatedCallback(api, activity, callback))
    }


    fun loginWithInfo(
        seamlessLoginInfo: SeamlessLoginInfo?,
        callback: IAccountCallback<TTUserInfoResult>
    ){

        // A null seamlessLoginInfo still produces a default UserInfoData that is sent to the
        // session login.
        val userInfoData = UserInfoData().apply {
            if (seamlessLoginInfo != null){
                token = seamlessLoginInfo.token
                userType = seamlessLoginInfo.userType
                userId = seamlessLoginInfo.userId
                // Both login flags are set to 0 only when info is given; a null info leaves the
                // defaults.
                isScLogin = 0
                isCloudGameLogin = 0
            }
        }

        AccountTracker.trackLoginStart()
        // A login result of code 0, an empty message and false is recorded before the session
        // login runs.
        AccountTracker.trackLoginResult(
            0,
            "",
            false
        )
        // The outcome reaches the caller through SessionLoginCallback wrapping the
        // IAccountCallback.
        SessionLoginManager.loginWithUserInfo(userInfoData, SessionLoginCallback(callback))
    }

}
