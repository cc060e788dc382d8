/*
 * Wraps one FacebookAuthorizeService created in the constructor and forwards each
 * IThirdAuthorizeService call to it, returning its result unchanged. Before each forward it calls
 * onProxyApiEnter on the wrapped object's moduleApiMonitor. That call passes the module key, the
 * interface name, the implementation class name, the method name, the parameter type names and the
 * return type name, all as literal strings. init, sendAuth and isParamsConfigured in the wrapped
 * class also call onApiEnter, so a call to one of those through this wrapper records a proxy entry
 * followed by a direct entry. The wrapper keeps no state of its own beyond the wrapped instance.
 */
package com.bytedance.ttgame.sdk.module.account.platform.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.b;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;

import java.util.HashMap;
import java.util.Map;

public class Proxy__FacebookAuthorizeService implements IThirdAuthorizeService {

    /**
     * Created once in the constructor and never reassigned here, so all calls share one instance
     * and its facebookService state.
     */
    private FacebookAuthorizeService proxy;

    /**
     * Exposes the wrapped instance typed as the interface; calls made on it directly skip
     * onProxyApiEnter but still reach the inner onApiEnter where the wrapped method has one.
     */
    public IThirdAuthorizeService getProxy() {
        return this.proxy;
    }

    public Proxy__FacebookAuthorizeService() {
        this.proxy = new FacebookAuthorizeService();
    }


    /**
     * The metadata strings are fixed literals, not read by reflection, so renaming a method or
     * changing a signature in the wrapped class needs the matching string edited here too.
     */
    @Override
    public Map getAuthExtraParams() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getAuthExtraParams", new String[]{}, "java.util.Map");
        return this.proxy.getAuthExtraParams();
    }

    @Override
    public Bundle getData() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getData", new String[]{}, "android.os.Bundle");
        return this.proxy.getData();
    }

    /**
     * required and cb pass through untouched; any callback behavior belongs to the wrapped object.
     */
    @Override
    public void getLoggedInUserFriends(boolean required, ICallback cb) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getLoggedInUserFriends", new String[]{"boolean", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        this.proxy.getLoggedInUserFriends(required, cb);
    }

    @Override
    public Map getThirdExtraInfo() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getThirdExtraInfo", new String[]{}, "java.util.Map");
        return this.proxy.getThirdExtraInfo();
    }

    @Override
    public HashMap getUserInfo() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "getUserInfo", new String[]{}, "java.util.HashMap");
        return this.proxy.getUserInfo();
    }

    /**
     * Must run before sendAuth on this wrapper; otherwise the inner service field stays null and
     * sendAuth returns null.
     */
    @Override
    public void init(Context context) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        this.proxy.init(context);
    }

    @Override
    public boolean isAppInstalledAndSupportAuthorization(Activity activity) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isAppInstalledAndSupportAuthorization", new String[]{"android.app.Activity"}, "boolean");
        return this.proxy.isAppInstalledAndSupportAuthorization(activity);
    }

    /**
     * Reflects whatever platform id Platform.Facebook holds, which the wrapped init sets; a null
     * or empty id gives false.
     */
    @Override
    public boolean isParamsConfigured() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
        return this.proxy.isParamsConfigured();
    }

    @Override
    public boolean isPassportPlatform() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isPassportPlatform", new String[]{}, "boolean");
        return this.proxy.isPassportPlatform();
    }

    @Override
    public boolean isSupportQuickLogin(Activity activity) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isSupportQuickLogin", new String[]{"android.app.Activity"}, "boolean");
        return this.proxy.isSupportQuickLogin(activity);
    }

    /**
     * Forwarded like the other calls; the wrapper itself holds nothing to release.
     */
    @Override
    public void onDestroy() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "onDestroy", new String[]{}, "void");
        this.proxy.onDestroy();
    }

    /**
     * The raw Map and the callback go straight through; a null result means the inner service was
     * missing or the login call threw.
     */
    @Override
    public a_2 sendAuth(Activity activity, Map map, b cb) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        return this.proxy.sendAuth(activity, map, cb);
    }

    /**
     * The code string is passed as is, with no null or empty check here.
     */
    @Override
    public void sendCode(String code, ICallback cb) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "sendCode", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        this.proxy.sendCode(code, cb);
    }

    /**
     * The map is forwarded by reference; this wrapper keeps no copy of it.
     */
    @Override
    public void setAuthExtraParams(HashMap params) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "setAuthExtraParams", new String[]{"java.util.HashMap"}, "void");
        this.proxy.setAuthExtraParams(params);
    }
}
