/*
 * Builds named tracking events with optional JSON parameters, writes each to the login log and
 * passes it to the main internal service's sendLog. Events without parameters go through
 * trackEvent with an empty object. Result events add code, message and is_success, and the
 * release-guest result also adds is_guest. Only some functions are @JvmStatic, so Java calls the
 * rest through INSTANCE.
 */
package gsdk.impl.account.toutiao

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.account.api.LoginLogger
import com.bytedance.ttgame.main.internal.IMainInternalService
import org.json.JSONObject

/** Account tracking events, written to the SDK log and sent through sendLog. */
object AccountTracker {
    private const val TAG = "gsdk_account_tracker"

    @JvmStatic
    @JvmName("onLoginStart")
    fun trackLoginStart() = trackEvent("account_login_start")

    @JvmStatic
    fun onLoginEntry() = trackEvent("account_login_entry")

    @JvmStatic
    fun onAccountCodeLogin() = trackEvent("account_code_login")

    /**
     * org.json's put with a null value removes the key, so a null message leaves "message" out of
     * the parameters.
     */
    fun trackLoginResult(code: Int, message: String?, isSuccess: Boolean) =
        send("account_login_result", JSONObject().put("code", code).put("message", message).put("is_success", isSuccess))

    fun trackReleaseGuestStart() = trackEvent("account_release_guest_start")

    fun trackReleaseGuestResult(code: Int, message: String?, isSuccess: Boolean, isGuest: Boolean) =
        send(
            "account_release_guest_result",
            JSONObject().put("code", code).put("message", message).put("is_success", isSuccess).put("is_guest", isGuest)
        )

    @JvmStatic
    fun trackEvent(event: String) = send(event, JSONObject())

    private fun send(event: String, params: JSONObject) {
        LoginLogger.d(TAG, "%s %s", event, params)
        // If the main service is missing, the event is dropped without error; the log line above
        // is still written.
        ModuleManager.getService(IMainInternalService::class.java)?.sendLog(event, params)
    }
}
