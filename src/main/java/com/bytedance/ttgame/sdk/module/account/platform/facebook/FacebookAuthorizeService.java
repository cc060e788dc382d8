/*
 * Sets up the Facebook login entry and starts a read-permission login through the service object
 * held in facebookService. init first fills the shared Platform.Facebook record with its platform
 * id and its drawable and color resources. Only when that id is non-empty does init run the setup
 * calls and fetch the service. sendAuth depends on that order: if init was never called or the id
 * was empty, facebookService is null, so sendAuth logs and returns null. Each public method
 * records its entry on moduleApiMonitor before doing anything else.
 */
package com.bytedance.ttgame.sdk.module.account.platform.facebook;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.platform.api.g;
import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.e;
import com.bytedance.sdk.account.platform.facebook.b;
import com.bytedance.sdk.account.platform.facebook.d;
import com.bytedance.ttgame.library.api_common.annotations.ServiceVariant;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered under the "facebook" variant of IThirdAuthorizeService;
 * Proxy__FacebookAuthorizeService wraps an instance of this class.
 */
@ServiceVariant(variant = "facebook")
public class FacebookAuthorizeService implements IThirdAuthorizeService {

    /**
     * Requested in addition to public_profile only when AuthConfig.facebook_friend_permission is
     * true.
     */
    private static final String USER_FRIENDS = "user_friends";
    /**
     * Null until init runs with a configured platform id; sendAuth tests it before use.
     */
    private g facebookService;
    /**
     * Public so the proxy wrapper can log its own entries on this same monitor.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    @Override
    public void init(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        // Runs on every init, configured or not; isParamsConfigured reads this id back, so it must
        // be set before the check below.
        Platform.Facebook.setPlatformId(AccountConstants.AuthConfig.facebookPlatFormId);
        Platform.Facebook.setIconId(R.drawable.icon_facebook);
        Platform.Facebook.setIconIdWithDarkBackground(R.drawable.icon_facebook_with_dark_background);
        Platform.Facebook.setBackgroundIconId(R.drawable.shape_login_background_facebook);
        Platform.Facebook.setTextColorId(R.color.white);

        // A null or empty id skips the setup and leaves facebookService null.
        if (isParamsConfigured()) {
            b.b();
            e.init(context, new d[]{new d()});
            facebookService = e.getService(g.class);
        }
    }

    @Override
    public a_2 sendAuth(Activity activity, Map<String, Object> authParams, com.bytedance.sdk.account.platform.base.b cb) {
        moduleApiMonitor.onApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        // Callers must handle a null return, which here means no login was started.
        if (facebookService == null) {
            LoginLogger.e("gsdk_account", "", new GLogPathData.Builder("login")
                    .setCurrentClass(this.getClass().getSimpleName())
                    .setCurrentMethod("sendAuth").setCurrentLogic("facebookService = null").build());
            return null;
        }
        // public_profile is always requested; with the friend flag on, the list becomes
        // [public_profile, user_friends].
        List<String> permissions = new ArrayList<>();
        permissions.add("public_profile");
        if (AccountConstants.AuthConfig.facebook_friend_permission) {
            permissions.add(USER_FRIENDS);
        }
        // Any exception from the login call is logged and turned into a null return rather than
        // rethrown.
        try {
            return facebookService.loginWithReadPermissions(activity, permissions, cb);
        } catch (Exception e) {
            LoginLogger.e("gsdk_account", e, new GLogPathData.Builder("login")
                    .setCurrentClass(this.getClass().getSimpleName())
                    .setCurrentMethod("sendAuth").setCurrentLogic("exception: " + e).build());
        }
        return null;
    }

    @Override
    public boolean isParamsConfigured() {
        moduleApiMonitor.onApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
        // TextUtils.isEmpty treats both null and "" as empty, so either value counts as not
        // configured.
        return !TextUtils.isEmpty(Platform.Facebook.getPlatformId());
    }
}
