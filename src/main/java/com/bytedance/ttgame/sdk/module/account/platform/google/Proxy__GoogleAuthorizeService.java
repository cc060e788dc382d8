/*
 * Wraps one GoogleAuthorizeService created in the constructor and forwards each
 * IThirdAuthorizeService call to it, returning its result unchanged. Each method first calls
 * onProxyApiEnter on the wrapped object's moduleApiMonitor. That call passes the module key
 * "account:impl:platform_google", the interface and implementation class names, the method name,
 * and the parameter and return type names as literal strings. The wrapper holds no state beyond
 * the wrapped instance, so init order, null results and error handling all come from the wrapped
 * class.
 */
package com.bytedance.ttgame.sdk.module.account.platform.google;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.b;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;

import java.util.HashMap;
import java.util.Map;

public class Proxy__GoogleAuthorizeService implements IThirdAuthorizeService {

    /**
     * Built once by the constructor; every forwarded call reaches this same instance.
     */
    private GoogleAuthorizeService proxy;

    /**
     * Returns the inner object as the interface; calling through it bypasses the onProxyApiEnter
     * records made in this wrapper.
     */
    public IThirdAuthorizeService getProxy() {
        return this.proxy;
    }

    public Proxy__GoogleAuthorizeService() {
        this.proxy = new GoogleAuthorizeService();
    }


    /**
     * Each string here is a literal, so a rename or signature change in the wrapped class must be
     * mirrored by hand or the monitor records stale names.
     */
    @Override
    public Map getAuthExtraParams() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "getAuthExtraParams", new String[]{}, "java.util.Map");
        return this.proxy.getAuthExtraParams();
    }

    @Override
    public Bundle getData() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "getData", new String[]{}, "android.os.Bundle");
        return this.proxy.getData();
    }

    /**
     * Both arguments pass through untouched.
     */
    @Override
    public void getLoggedInUserFriends(boolean required, ICallback cb) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "getLoggedInUserFriends", new String[]{"boolean", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        this.proxy.getLoggedInUserFriends(required, cb);
    }

    @Override
    public Map getThirdExtraInfo() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "getThirdExtraInfo", new String[]{}, "java.util.Map");
        return this.proxy.getThirdExtraInfo();
    }

    @Override
    public HashMap getUserInfo() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "getUserInfo", new String[]{}, "java.util.HashMap");
        return this.proxy.getUserInfo();
    }

    /**
     * The context goes straight to the wrapped init; nothing in this wrapper checks whether init
     * has run before other calls.
     */
    @Override
    public void init(Context context) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        this.proxy.init(context);
    }

    @Override
    public boolean isAppInstalledAndSupportAuthorization(Activity activity) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "isAppInstalledAndSupportAuthorization", new String[]{"android.app.Activity"}, "boolean");
        return this.proxy.isAppInstalledAndSupportAuthorization(activity);
    }

    /**
     * The result comes entirely from the wrapped object; the wrapper adds only the monitor record.
     */
    @Override
    public boolean isParamsConfigured() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
        return this.proxy.isParamsConfigured();
    }

    @Override
    public boolean isPassportPlatform() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "isPassportPlatform", new String[]{}, "boolean");
        return this.proxy.isPassportPlatform();
    }

    @Override
    public boolean isSupportQuickLogin(Activity activity) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "isSupportQuickLogin", new String[]{"android.app.Activity"}, "boolean");
        return this.proxy.isSupportQuickLogin(activity);
    }

    /**
     * Forwarded like the other calls; the wrapper has nothing of its own to release.
     */
    @Override
    public void onDestroy() {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "onDestroy", new String[]{}, "void");
        this.proxy.onDestroy();
    }

    /**
     * The Map and the callback are raw types here and are forwarded without inspection; whatever
     * the wrapped method returns, null included, goes back to the caller.
     */
    @Override
    public a_2 sendAuth(Activity activity, Map map, b cb) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        return this.proxy.sendAuth(activity, map, cb);
    }

    /**
     * The code string is forwarded without a null or empty check.
     */
    @Override
    public void sendCode(String code, ICallback cb) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "sendCode", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        this.proxy.sendCode(code, cb);
    }

    /**
     * The map is forwarded by reference; this wrapper keeps no copy of it.
     */
    @Override
    public void setAuthExtraParams(HashMap params) {
        this.proxy.moduleApiMonitor.onProxyApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "setAuthExtraParams", new String[]{"java.util.HashMap"}, "void");
        this.proxy.setAuthExtraParams(params);
    }
}
