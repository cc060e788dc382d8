/*
 * Chains the seamless steps. AuthenticatedCallback turns a true authentication check into a
 * session-id request on IThirdSeamlessService. The session-id callbacks then act on the
 * SessionIdResult: login and unlink post the session id and a scene name to the account server's
 * seamless endpoint, and the query callback reports only the session result's error. A failed
 * session-id step is passed on to the caller's callback with its gsdkError.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginInfo
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginResult
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessUnlinkInfo
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService
import com.bytedance.ttgame.sdk.module.account.platform.pojo.SessionIdResult

/** An authenticated platform account goes on to a session id; otherwise the callback fails. */
class AuthenticatedCallback(
    private val api: IThirdSeamlessService,
    private val activity: Activity,
    private val callback: ICallback<SessionIdResult>?
) : ICallback<Boolean> {

    override fun onSuccess(data: Boolean) {
        if (data) {
            // A null callback skips the session-id request entirely, so nothing is reported either
            // way.
            callback?.let { api.requestSessionId(activity, it) }
        } else {
            // A false answer reuses the failure path; the Boolean given to onFailed is not read
            // there.
            onFailed(false)
        }
    }

    override fun onFailed(result: Boolean) {
        // Every failure, whatever its Boolean, reports NOT_AUTHENTICATED in a fresh
        // SessionIdResult; the null-safe call drops it when no callback was given.
        callback?.onFailed(SessionIdResult().apply { gsdkError = GSDKError(NOT_AUTHENTICATED, "platform account not authenticated") })
    }

    companion object {
        /** This SDK's code for a platform account that is not signed in. */
        const val NOT_AUTHENTICATED = -105023
    }
}

/**
 * Builds the params for the seamless endpoint: the session id under SESSION_ID_KEY, empty when the
 * session result has none, and the scene under SCENE_KEY. The map is mutable so UnlinkCallback can
 * add the token.
 */
private fun seamlessParams(session: SessionIdResult, scene: String) =
    mutableMapOf(SeamlessLoginManager.SESSION_ID_KEY to (session.sessionId ?: ""), SeamlessLoginManager.SCENE_KEY to scene)

/** Asks the account server for the game account linked to the platform account's session. */
class SeamlessLoginCallback(private val callback: IAccountCallback<SeamlessLoginResult>) : ICallback<SessionIdResult> {

    override fun onSuccess(data: SessionIdResult) {
        // The result carries whatever error AccountServerCallback passed, on success as well as on
        // failure.
        AccountLoginHelper.api().seamless(true, seamlessParams(data, "login")).enqueue(AccountServerCallback { ok, body, error ->
            val result = SeamlessLoginResult().apply { gsdkError = error }
            if (ok) {
                result.loginInfo = SeamlessLoginInfo().apply {
                    // Success requires a body: !! throws if it is null. Its data supplies the
                    // token, user type and user id for the login info.
                    token = body!!.data.token
                    userType = body.data.userType
                    userId = body.data.userId
                }
                callback.onSuccess(result)
            } else {
                callback.onFailed(result)
            }
        })
    }

    // A failed session-id request ends the login with the same gsdkError, wrapped as a
    // SeamlessLoginResult.
    override fun onFailed(result: SessionIdResult) {
        callback.onFailed(SeamlessLoginResult().apply { gsdkError = result.gsdkError })
    }
}

/**
 * Reports on the session-id step alone. An obtained session counts as success and is answered with
 * its own gsdkError, or with a code-0 success error when it has none.
 */
class QueryAuthenticationCallback(private val callback: IAccountCallback<GSDKError>) : ICallback<SessionIdResult> {

    override fun onSuccess(data: SessionIdResult) {
        callback.onSuccess(data.gsdkError ?: GSDKError(0, "success"))
    }

    override fun onFailed(result: SessionIdResult) {
        callback.onFailed(result.gsdkError)
    }
}

/** Asks the account server to unlink the platform account from the game account of the info's token. */
class UnlinkCallback(
    private val info: SeamlessUnlinkInfo,
    private val callback: IAccountCallback<GSDKError>
) : ICallback<SessionIdResult> {

    override fun onSuccess(data: SessionIdResult) {
        // Unlink sends the same session and scene params plus the token of the account to unlink,
        // empty when the info has none; only the error in the answer reaches the caller.
        val params = seamlessParams(data, "unlink").apply { put("token", info.token ?: "") }
        AccountLoginHelper.api().seamless(true, params).enqueue(AccountServerCallback.errorOnly(callback))
    }

    override fun onFailed(result: SessionIdResult) {
        callback.onFailed(result.gsdkError)
    }
}

/**
 * Passes both outcomes straight to the IAccountCallback, so SessionLoginManager can hand it to
 * switchAccount as an ICallback.
 */
class SessionLoginCallback(private val callback: IAccountCallback<TTUserInfoResult>) : ICallback<TTUserInfoResult> {

    override fun onSuccess(data: TTUserInfoResult) = callback.onSuccess(data)

    override fun onFailed(result: TTUserInfoResult) = callback.onFailed(result)
}
