/*
 * Builds monitor events with optional JSON parameters, writes each to the login log and passes it
 * to the main internal service's sendLog. The class has only static methods, and the private
 * constructor blocks instances.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.LoginLogger;

import org.json.JSONException;
import org.json.JSONObject;

/** Account monitor points, written to the SDK log and sent through sendLog. */
public final class LoginMonitor {
    private static final String TAG = "gsdk_account_monitor";

    private LoginMonitor() {
    }

    public static void monitorReleaseGuestSuccess() {
        send("account_release_guest_success", new JSONObject());
    }

    public static void monitorReleaseGuestFailure(int code, String message) {
        // JSONObject.put declares JSONException, so it is caught here; if put throws, the event is
        // neither logged nor sent.
        try {
            send("account_release_guest_failure", new JSONObject().put("code", code).put("message", message));
        } catch (JSONException ignored) {
        }
    }

    public static void onClearLocalAccount(long duration, long userId) {
        try {
            // duration and user_id are sent as the long values given, with no unit conversion
            // here.
            send("account_clear_local", new JSONObject().put("duration", duration).put("user_id", userId));
        } catch (JSONException ignored) {
        }
    }

    private static void send(String event, JSONObject params) {
        LoginLogger.d(TAG, "%s %s", event, params);
        IMainInternalService main = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        // If the main service is missing, the event is only logged, not sent.
        if (main != null) {
            main.sendLog(event, params);
        }
    }
}
