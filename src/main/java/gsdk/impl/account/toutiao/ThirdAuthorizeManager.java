/*
 * Starts a third-party authorization through the IThirdAuthorizeService that ModuleManager
 * registers for a login type's Platform, and keeps the handler that sendAuth returns. login passes
 * the auth code from the success bundle to AccountLoginHelper for the server login. A cancel, or a
 * start that fails, becomes a UserInfoResponse built by failure. It also builds login buttons for
 * the configured platforms.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.b;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/** Third-party authorization for a login type: one pending at a time, answered through onActivityResult. */
public class ThirdAuthorizeManager {

    /** This SDK's codes: the user cancelled; no authorization could be started. */
    public static final int AUTH_CANCELLED = -105002;
    public static final int AUTH_NOT_STARTED = -105003;

    private static final ThirdAuthorizeManager INSTANCE = new ThirdAuthorizeManager();
    /**
     * Starting a new authorization overwrites this field, so an earlier unanswered handler no
     * longer receives results.
     */
    private a_2 pending;

    public static ThirdAuthorizeManager getInstance() {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The field is read once so the check and the call use the same handler. It is cleared
        // only when the handler reports that it consumed the result, so an unrelated request code
        // leaves it pending.
        a_2 handler = pending;
        if (handler != null && handler.onActivityResult(requestCode, resultCode, data)) {
            pending = null;
        }
    }

    public boolean isInstalledAndSupportAuthorization(Activity activity, Platform platform) {
        IThirdAuthorizeService service = service(platform);
        // False both when no service is registered for the platform and when the service reports
        // the app absent or unsupported.
        return service != null && service.isAppInstalledAndSupportAuthorization(activity);
    }

    /** Authorizes with the platform of userType; its auth code then logs in through the account server. */
    public void login(Activity activity, int userType, ICallback<UserInfoResponse> callback) {
        // The callback receives the server login's result on success, or the UserInfoResponse
        // failure from authorize otherwise.
        authorize(activity, userType, code -> new AccountLoginHelper().login(userType, code, callback), callback::onFailed);
    }

    /** Authorizes with the platform of userType and hands on its auth code, or the failure. */
    public void authorize(Activity activity, int userType, Consumer<String> onCode, Consumer<UserInfoResponse> onFailed) {
        // A user type with no Platform, or a platform with no registered service, yields a null
        // service and therefore a null handler below.
        IThirdAuthorizeService service = service(LoginPlatformUtil.getPlatformByUserType(userType));
        // sendAuth gets an empty map of extra params. A null return from sendAuth is handled the
        // same way as a missing service.
        a_2 handler = service == null ? null : service.sendAuth(activity, new HashMap<>(), new b() {
            @Override
            public void onSuccess(Bundle data) {
                // If the bundle has no value under a_2.AUTH_CODE, getString returns null and
                // onCode receives null.
                onCode.accept(data.getString(a_2.AUTH_CODE));
            }

            @Override
            public void onCancel() {
                onFailed.accept(failure(AUTH_CANCELLED, "authorization cancelled"));
            }
        });
        if (handler == null) {
            // The message is read from the app's string resources through
            // AccountLoginHelper.context().
            onFailed.accept(failure(AUTH_NOT_STARTED, AccountLoginHelper.context().getString(R.string.gsdk_account_platform_plugin_not_installed)));
        } else {
            // Only a started authorization is kept. A failed start leaves any earlier pending
            // handler untouched.
            pending = handler;
        }
    }

    /**
     * Wraps an SDK code and message in a UserInfoResponse, so authorization failures travel in the
     * same type as server login answers.
     */
    public static UserInfoResponse failure(int code, String message) {
        UserInfoResponse result = new UserInfoResponse();
        result.code = code;
        result.message = message;
        return result;
    }

    /** Adds a button for each configured third-party way; a click logs in with its user type. */
    public void addLoginButtons(ViewGroup panel, IntConsumer login) {
        // Each row pairs a user type with its label string resource. Row order sets the button
        // order in the panel: Facebook comes before Google.
        int[][] ways = {{LoginPlatformUtil.FACEBOOK, R.string.gsdk_login_facebook}, {LoginPlatformUtil.GOOGLE, R.string.gsdk_login_google}};
        for (int[] way : ways) {
            // The platform is looked up before the configured check. isConfigured returns false
            // for a null platform, so the button code below only runs when a platform was found.
            Platform platform = LoginPlatformUtil.getPlatformByUserType(way[0]);
            if (isConfigured(way[0])) {
                Button button = new Button(panel.getContext());
                button.setText(way[1]);
                // Context.getColor(int) needs API 23 or later.
                button.setTextColor(panel.getContext().getColor(platform.getTextColorId()));
                button.setBackgroundResource(platform.getBackgroundIconId());
                button.setCompoundDrawablesWithIntrinsicBounds(platform.getIconIdWithDarkBackground(), 0, 0, 0);
                // A click passes the row's user type to the caller's consumer instead of starting
                // the login here.
                button.setOnClickListener(v -> login.accept(way[0]));
                panel.addView(button);
            }
        }
    }

    /** Whether the platform of userType is set up here. */
    public boolean isConfigured(int userType) {
        IThirdAuthorizeService service = service(LoginPlatformUtil.getPlatformByUserType(userType));
        return service != null && service.isParamsConfigured();
    }

    private static IThirdAuthorizeService service(Platform platform) {
        // A null platform returns null without a ModuleManager lookup.
        return platform == null ? null : ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, platform.getVariant());
    }
}
