package gsdk.impl.account.toutiao

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult

/** Hands a server answer on: ok, the body (when any) and its GSDKError. */
fun interface ServerAnswer<T> {
    fun onAnswer(ok: Boolean, body: T?, error: GSDKError)
}

/**
 * The one mapping of an account server answer to a GSDKError, as ReleaseGuestCallback does: an answer
 * without a body (an HTTP failure) is the server code -1 "fail"; a server code goes through
 * ITTAccountErrorHandleService.
 */
class AccountServerCallback<T : BaseResponse>(private val answer: ServerAnswer<T>) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        val errorService = ModuleManager.getService(IAccountErrorHandleService::class.java)!!
        answer.onAnswer(false, null, errorService.networkError.createGSDKError(t))
    }

    override fun onResponse(call: Call<T>, response: SsResponse<T>?) {
        val body = response?.body()
        if (response != null && response.isSuccessful && body != null && body.code == 0) {
            answer.onAnswer(true, body, GSDKError(body.code, body.message))
        } else {
            val failed = body ?: BaseResponse().apply { code = -1; message = "fail" }
            answer.onAnswer(false, body, ModuleManager.getService(ITTAccountErrorHandleService::class.java)!!.convertServerError(failed))
        }
    }

    companion object {
        /** The current user's token, or "" when nobody is logged in. */
        @JvmStatic
        fun token(): String = TTUserInfoManager.getInstance().ttUserInfo?.token ?: ""

        /** Answers a GSDKError-only call. */
        @JvmStatic
        fun <T : BaseResponse> errorOnly(callback: ICallback<GSDKError>) = AccountServerCallback<T> { ok, _, error ->
            if (ok) callback.onSuccess(error) else callback.onFailed(error)
        }

        @JvmStatic
        fun successionCode(callback: ICallback<TTSuccessionCodeResult>) = answer(callback, ::TTSuccessionCodeResult) { gsdkError = it }

        /** Answers a user call with the user and keeps it as the current one; a failure carries the current user. */
        @JvmStatic
        fun userInfo(callback: ICallback<TTUserInfoResult>) = AccountServerCallback<UserInfoResponse> { ok, body, error ->
            val result = TTUserInfoResult()
            result.gsdkError = error
            if (ok) {
                AccountLoginHelper.keepUser(body!!.data)
                result.data = TTUserInfoManager.getInstance().ttUserInfo
                callback.onSuccess(result)
            } else {
                result.data = TTUserInfoManager.getInstance().ttUserInfo
                callback.onFailed(result)
            }
        }
    }
}

/** Answers a call whose body is the caller's result, with its GSDKError set by setError. */
inline fun <T : BaseResponse> answer(callback: ICallback<T>, crossinline make: () -> T, crossinline setError: T.(GSDKError) -> Unit) =
    AccountServerCallback<T> { ok, body, error ->
        val result = body ?: make()
        result.setError(error)
        if (ok) callback.onSuccess(result) else callback.onFailed(result)
    }
