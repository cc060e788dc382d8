/*
 * Google sign-in behind IThirdAuthorizeService, picked under the variant "google", the same string
 * as Platform.Google's variant. init writes Google's platform id and drawable and color resources
 * into the shared Platform.Google constant, then sets up and stores googleService only when that
 * id is non-empty. sendAuth depends on init having stored the service: without it, sendAuth logs
 * and returns null. A params map with operation_type "logout" signs out instead, and any other
 * call starts sign-in and returns its result, or null when signIn throws. Each public method first
 * reports its entry to moduleApiMonitor.
 */
package com.bytedance.ttgame.sdk.module.account.platform.google;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.platform.api.IGoogleService;
import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.e;
import com.bytedance.sdk.account.platform.google.d;
import com.bytedance.ttgame.library.api_common.annotations.ServiceVariant;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.Map;

@ServiceVariant(variant = "google")
public class GoogleAuthorizeService implements IThirdAuthorizeService {

    /**
     * Stays null until init finds the platform id configured; sendAuth checks it on every call.
     */
    private IGoogleService googleService;
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    @Override
    public void init(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        // isParamsConfigured reads this value, so it has to be set before the check below.
        Platform.Google.setPlatformId(AccountConstants.AuthConfig.googlePlatFormId);
        Platform.Google.setIconId(R.drawable.icon_google);
        Platform.Google.setIconIdWithDarkBackground(R.drawable.icon_google);
        Platform.Google.setBackgroundIconId(R.drawable.shape_login_background_google);
        Platform.Google.setTextColorId(R.color.white);
        // With an empty platform id nothing is set up, so every later sendAuth takes the null
        // branch.
        if (isParamsConfigured()) {
            e.init(context, new d[]{new d(AccountConstants.AuthConfig.sGoogleWebAppId)});
            googleService = e.getService(IGoogleService.class);
        }
    }

    @Override
    public a_2 sendAuth(Activity activity, Map<String, Object> authParams, com.bytedance.sdk.account.platform.base.b cb) {
        moduleApiMonitor.onApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        if (googleService == null) {
            LoginLogger.e("gsdk_account", "", new GLogPathData.Builder("login")
                    .setCurrentClass(this.getClass().getSimpleName())
                    .setCurrentMethod("sendAuth").setCurrentLogic("googleService = null").build());
            // The logout and exception branches also return null, so a null result alone does not
            // mean failure.
            return null;
        }
        // afterLogout asks with operation_type "logout": sign out, start nothing.
        if (authParams != null && "logout".equals(authParams.get("operation_type"))) {
            googleService.signOut();
            return null;
        }
        // A thrown exception is logged and falls through to the final return null.
        try {
            return googleService.signIn(activity, cb);
        } catch (Exception e) {
            LoginLogger.e("gsdk_account", e, new GLogPathData.Builder("login")
                    .setCurrentClass(this.getClass().getSimpleName())
                    .setCurrentMethod("sendAuth").setCurrentLogic("exception: " + e).build());
        }
        return null;
    }

    @Override
    public boolean isParamsConfigured() {
        moduleApiMonitor.onApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
        // TextUtils.isEmpty is true for both null and "", so an id that was never set counts as
        // not configured.
        return !TextUtils.isEmpty(Platform.Google.getPlatformId());
    }
}
