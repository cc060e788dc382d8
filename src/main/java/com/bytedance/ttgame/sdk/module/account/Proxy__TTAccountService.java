/*
 * Wraps a TTAccountService so that each account call is first reported to that service's own
 * moduleApiMonitor and then forwarded unchanged. The constructor builds the one service instance
 * the wrapper holds, and getProxy hands that instance out typed as the interface. Every other
 * method passes onProxyApiEnter a fixed descriptor before delegating with the same arguments in
 * the same order. The descriptor is a module key, the interface and implementation class names,
 * the method name, an array of parameter type names and the return type name. Return values come
 * straight back from the service, and nothing here checks or changes arguments, so nulls and edge
 * values reach the service as given.
 */
package com.bytedance.ttgame.sdk.module.account;

/**
 * Holds no state besides the wrapped service, so two wrappers built separately drive two separate
 * TTAccountService instances.
 */
public class Proxy__TTAccountService
        implements com.bytedance.ttgame.sdk.module.account.api.ITTAccountService {
    /**
     * Set once in the constructor and never reassigned in this class. Its moduleApiMonitor field
     * is read at the start of every forwarding method, so a service whose monitor is null would
     * make each of those methods throw a NullPointerException before the service is reached.
     */
    private com.bytedance.ttgame.sdk.module.account.TTAccountService proxy;

    /**
     * Creates the service eagerly, so any work done in TTAccountService's constructor happens when
     * the wrapper is built, not on the first forwarded call.
     */
    public Proxy__TTAccountService() {
        proxy = new com.bytedance.ttgame.sdk.module.account.TTAccountService();
    }

    /**
     * Returns the wrapped instance itself. Calls made on it go straight to the service and skip
     * the onProxyApiEnter step, and this is the only method here that reports nothing to the
     * monitor.
     */
    public com.bytedance.ttgame.sdk.module.account.api.ITTAccountService getProxy() {
        return proxy;
    }

    public void accountCodeLogin(android.app.Activity activity,
            java.lang.String accountCode,
            java.lang.String accountPassword,
            com.bytedance.ttgame.rocketapi.account.IAccountCallback callback) {
        // The monitor call comes before delegation, so if it throws, the service never sees the
        // login. The array holds four type names in declaration order, and the last argument is
        // "void" because nothing is returned.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "accountCodeLogin", new String[] {"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        // accountCode and accountPassword are both Strings, so swapping them would still compile.
        // Their order has to match the interface.
        proxy.accountCodeLogin(activity, accountCode, accountPassword, callback);
    }

    /**
     * userType is a primitive, so the descriptor lists "int" rather than a boxed class name. The
     * array has five entries for the five parameters, with account and password as the two
     * adjacent Strings.
     */
    public void accountLoginWithUserType(android.app.Activity activity,
            int userType,
            java.lang.String account,
            java.lang.String password,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "accountLoginWithUserType", new String[] {"android.app.Activity","int","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.accountLoginWithUserType(activity, userType, account, password, callback);
    }

    /**
     * Takes a Context rather than an Activity, and the single descriptor entry is
     * "android.content.Context" to match.
     */
    public void afterLogout(android.content.Context context) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "afterLogout", new String[] {"android.content.Context"}, "void");
        proxy.afterLogout(context);
    }

    /**
     * mediaType is not range-checked here, so any int value, negative or zero included, reaches
     * the service together with authCode.
     */
    public void authBindWithoutUI(android.app.Activity activity,
            int mediaType,
            java.lang.String authCode,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "authBindWithoutUI", new String[] {"android.app.Activity","int","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.authBindWithoutUI(activity, mediaType, authCode, callback);
    }

    /**
     * Only the callback is forwarded, so the descriptor array has one entry. The method returns
     * void, so any outcome can only arrive through that callback.
     */
    public void autoLoginWithPoorNetwork(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "autoLoginWithPoorNetwork", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.autoLoginWithPoorNetwork(callback);
    }

    /**
     * Has the same one-entry descriptor as autoLoginWithPoorNetwork; the method-name string is the
     * only descriptor field that tells the two apart.
     */
    public void autoLoginWithoutUI(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "autoLoginWithoutUI", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.autoLoginWithoutUI(callback);
    }

    /**
     * successionCode sits between the Activity and the callback, giving three type names in the
     * order Activity, String, ICallback.
     */
    public void changeSuccessionCode(android.app.Activity activity,
            java.lang.String successionCode,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "changeSuccessionCode", new String[] {"android.app.Activity","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.changeSuccessionCode(activity, successionCode, callback);
    }

    /**
     * The callback is the only argument, and any answer can only come back through it since the
     * method returns void.
     */
    public void checkRealNameResult(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "checkRealNameResult", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.checkRealNameResult(callback);
    }

    /**
     * Takes no arguments, so the descriptor passes an empty String array, not null, and the
     * monitor call still happens before the service call.
     */
    public void clearLocalAccount() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "clearLocalAccount", new String[] {}, "void");
        proxy.clearLocalAccount();
    }

    /**
     * Takes only an Activity and a callback, so the descriptor has two entries; the name string
     * includes the "V4" suffix exactly as the Java method name does.
     */
    public void cloudGameLoginV4(android.app.Activity activity,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "cloudGameLoginV4", new String[] {"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.cloudGameLoginV4(activity, callback);
    }

    /**
     * userType sits between Activity and callback, and the descriptor order Activity, int,
     * ICallback mirrors that parameter order.
     */
    public void connectAccount(android.app.Activity activity,
            int userType,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "connectAccount", new String[] {"android.app.Activity","int","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.connectAccount(activity, userType, callback);
    }

    /**
     * accountCode and accountPassword are both Strings, and the call is forwarded with no Activity.
     */
    public void createAccountCode(java.lang.String accountCode,
            java.lang.String accountPassword,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        // Unlike accountCodeLogin, this method's callback is the framework ICallback, and the last
        // descriptor entry names that type.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "createAccountCode", new String[] {"java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.createAccountCode(accountCode, accountPassword, callback);
    }

    /**
     * countryCode is forwarded as given. Only its type, never its value, goes into the descriptor.
     */
    public void createSuccessionCode(java.lang.String countryCode,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "createSuccessionCode", new String[] {"java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.createSuccessionCode(countryCode, callback);
    }

    /**
     * Two parameters give two descriptor entries, Activity then ICallback, the same shape as
     * cloudGameLoginV4 and loginVistor.
     */
    public void createVisitor(android.app.Activity activity,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "createVisitor", new String[] {"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.createVisitor(activity, callback);
    }

    /**
     * userData is passed by reference to the service; this wrapper does not inspect or copy it
     * before forwarding, so any change the service makes to it is visible to the caller.
     */
    public void deleteHistoryAccount(
            com.bytedance.ttgame.module.database.api.UserInfoData userData,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "deleteHistoryAccount", new String[] {"com.bytedance.ttgame.module.database.api.UserInfoData","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.deleteHistoryAccount(userData, callback);
    }

    /**
     * Takes a Context plus a BindInfo, and the descriptor names BindInfo by its full rocketapi
     * internal package path, which must match the declared parameter type.
     */
    public void forceRebindWithoutUI(android.content.Context context,
            com.bytedance.ttgame.rocketapi.account.internal.BindInfo bindInfo,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "forceRebindWithoutUI", new String[] {"android.content.Context","com.bytedance.ttgame.rocketapi.account.internal.BindInfo","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.forceRebindWithoutUI(context, bindInfo, callback);
    }

    /**
     * A single callback argument; the descriptor's one entry is the framework ICallback name.
     */
    public void getAccountInfo(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getAccountInfo", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getAccountInfo(callback);
    }

    /**
     * The order is Activity, String, int, callback, and the descriptor lists "java.lang.String"
     * before "int" to match. getSMSCode below has the same shape.
     */
    public void getEmailCode(android.app.Activity activity,
            java.lang.String email,
            int codeType,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getEmailCode", new String[] {"android.app.Activity","java.lang.String","int","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getEmailCode(activity, email, codeType, callback);
    }

    /**
     * Forwards only the callback; the wrapper keeps no list of its own, so the history data comes
     * from the service alone.
     */
    public void getHistoryAccounts(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getHistoryAccounts", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getHistoryAccounts(callback);
    }

    /**
     * gameId is forwarded as given, and this method takes no Activity.
     */
    public void getLatestUserInfoForCloudGame(java.lang.String gameId,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        // The descriptor has two entries, String and ICallback, matching the two declared
        // parameters.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getLatestUserInfoForCloudGame", new String[] {"java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getLatestUserInfoForCloudGame(gameId, callback);
    }

    /**
     * codeType is not validated here, so any int reaches the service; phone is forwarded even if
     * null or empty.
     */
    public void getSMSCode(android.app.Activity activity,
            java.lang.String phone,
            int codeType,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getSMSCode", new String[] {"android.app.Activity","java.lang.String","int","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.getSMSCode(activity, phone, codeType, callback);
    }

    /**
     * Returns whatever the service returns, null included. The descriptor's last argument is the
     * fully qualified TTUserInfo name instead of "void", and the parameter array is empty.
     */
    public com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo getUserInfo() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getUserInfo", new String[] {}, "com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo");
        return proxy.getUserInfo();
    }

    /**
     * Same empty-array shape as getUserInfo, but the return name is the UserInfoData class, the
     * same type that deleteHistoryAccount and switchAccountWithoutUI accept.
     */
    public com.bytedance.ttgame.module.database.api.UserInfoData getUserInfoData() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getUserInfoData", new String[] {}, "com.bytedance.ttgame.module.database.api.UserInfoData");
        return proxy.getUserInfoData();
    }

    /**
     * The monitor call reads proxy.moduleApiMonitor even on the first call, before config reaches
     * the service, so that field must already be usable on a freshly constructed service.
     */
    public void init(com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig config) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "init", new String[] {"com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig"}, "void");
        proxy.init(config);
    }

    /**
     * homeActivity is the only argument, and its descriptor entry is "android.app.Activity".
     */
    public void initOnHomeActivity(android.app.Activity homeActivity) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "initOnHomeActivity", new String[] {"android.app.Activity"}, "void");
        proxy.initOnHomeActivity(homeActivity);
    }

    /**
     * No Activity is taken; the descriptor starts with "int" for userType, then String for
     * account, then ICallback.
     */
    public void isAccountRegistered(int userType,
            java.lang.String account,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isAccountRegistered", new String[] {"int","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.isAccountRegistered(userType, account, callback);
    }

    /**
     * This is a synchronous query: the descriptor's return name is "boolean", the empty array
     * reflects the empty parameter list, and the result is returned without change.
     */
    public boolean isAutoLogin() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isAutoLogin", new String[] {}, "boolean");
        return proxy.isAutoLogin();
    }

    /**
     * Same shape as isAutoLogin, and the returned boolean is passed through untouched.
     */
    public boolean isFirstLogin() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isFirstLogin", new String[] {}, "boolean");
        return proxy.isFirstLogin();
    }

    /**
     * Same empty-descriptor shape as isAutoLogin and isFirstLogin; only the method-name string
     * separates the three in the monitor call.
     */
    public boolean isLogin() {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isLogin", new String[] {}, "boolean");
        return proxy.isLogin();
    }

    /**
     * The parameter name does not appear in the descriptor; only its type android.app.Activity
     * does.
     */
    public boolean isTiktokInstalledAndSupportAuthorization(android.app.Activity activity) {
        // Unlike the other boolean methods, this one takes an argument, so its descriptor array
        // has one entry instead of being empty.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isTiktokInstalledAndSupportAuthorization", new String[] {"android.app.Activity"}, "boolean");
        return proxy.isTiktokInstalledAndSupportAuthorization(activity);
    }

    /**
     * Despite the is-prefix this returns void; any answer comes through the callback, and the
     * descriptor's return name is "void".
     */
    public void isVerify(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isVerify", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.isVerify(callback);
    }

    /**
     * Forwards only the callback, giving a one-entry descriptor.
     */
    public void lastAccountLogin(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "lastAccountLogin", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.lastAccountLogin(callback);
    }

    /**
     * Takes a TTSuccessionCodeInfo object, not the plain String that changeSuccessionCode uses,
     * and the descriptor names that class by its full path.
     */
    public void loginNoUIWithSuccessionCode(android.app.Activity activity,
            com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo successionCodeInfo,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginNoUIWithSuccessionCode", new String[] {"android.app.Activity","com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginNoUIWithSuccessionCode(activity, successionCodeInfo, callback);
    }

    /**
     * phoneNumber and smsCode are adjacent Strings; swapping them would compile yet send the code
     * in the number's place.
     */
    public void loginPhoneWithCode(android.app.Activity activity,
            java.lang.String phoneNumber,
            java.lang.String smsCode,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginPhoneWithCode", new String[] {"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginPhoneWithCode(activity, phoneNumber, smsCode, callback);
    }

    /**
     * phoneNumber and password are both Strings, so their order must match the interface.
     */
    public void loginPhoneWithPassword(android.app.Activity activity,
            java.lang.String phoneNumber,
            java.lang.String password,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        // The descriptor is identical to loginPhoneWithCode's apart from the method-name string,
        // so only that string distinguishes the two calls.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginPhoneWithPassword", new String[] {"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginPhoneWithPassword(activity, phoneNumber, password, callback);
    }

    /**
     * The descriptor's name string and the delegated call both use loginVistor exactly as declared
     * here; all three must stay identical for the descriptor to match the method.
     */
    public void loginVistor(android.app.Activity activity,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginVistor", new String[] {"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginVistor(activity, callback);
    }

    /**
     * Has the same Activity, int, String, ICallback shape as authBindWithoutUI and loginWithToken,
     * so only the name string differs in the descriptor.
     */
    public void loginWithAuthCode(android.app.Activity activity,
            int mediaType,
            java.lang.String authCode,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithAuthCode", new String[] {"android.app.Activity","int","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithAuthCode(activity, mediaType, authCode, callback);
    }

    /**
     * The boolean flag is the second parameter and "boolean" is the second descriptor entry.
     * awemeToken and openId are two adjacent Strings that must be forwarded in this order.
     */
    public void loginWithCloudGameAwemeToken(android.app.Activity activity,
            boolean isWithoutUserAwemeInfo,
            java.lang.String awemeToken,
            java.lang.String openId,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithCloudGameAwemeToken", new String[] {"android.app.Activity","boolean","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithCloudGameAwemeToken(activity, isWithoutUserAwemeInfo, awemeToken, openId, callback);
    }

    /**
     * mobileToken is forwarded as received, so an empty or null token reaches the service without
     * any check here.
     */
    public void loginWithCloudGameMobileToken(android.app.Activity activity,
            java.lang.String mobileToken,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithCloudGameMobileToken", new String[] {"android.app.Activity","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithCloudGameMobileToken(activity, mobileToken, callback);
    }

    /**
     * token is forwarded alongside mediaType with no check on either.
     */
    public void loginWithToken(android.app.Activity activity,
            int mediaType,
            java.lang.String token,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithToken", new String[] {"android.app.Activity","int","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithToken(activity, mediaType, token, callback);
    }

    /**
     * Besides the Activity and callback, only an int is given, so the descriptor has three
     * entries.
     */
    public void loginWithoutUI(android.app.Activity activity,
            int mediaType,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithoutUI", new String[] {"android.app.Activity","int","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.loginWithoutUI(activity, mediaType, callback);
    }

    public void logoutAndSetTokenExpired(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "logoutAndSetTokenExpired", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // The callback is handed to the service as received; no logout state is kept or changed in
        // this wrapper.
        proxy.logoutAndSetTokenExpired(callback);
    }

    /**
     * This method takes no Activity. oldCode and newCode are adjacent Strings, and the callback is
     * IAccountCallback.
     */
    public void modifyAccountCode(java.lang.String oldCode,
            java.lang.String newCode,
            com.bytedance.ttgame.rocketapi.account.IAccountCallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "modifyAccountCode", new String[] {"java.lang.String","java.lang.String","com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        // Because the callback is the rocketapi IAccountCallback, the third descriptor entry is
        // that class name and not the framework ICallback.
        proxy.modifyAccountCode(oldCode, newCode, callback);
    }

    /**
     * oldPwd precedes newPwd both in the parameters and in the forwarded call; both are Strings,
     * so an accidental swap would compile.
     */
    public void modifyAccountPassword(android.app.Activity activity,
            java.lang.String oldPwd,
            java.lang.String newPwd,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "modifyAccountPassword", new String[] {"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.modifyAccountPassword(activity, oldPwd, newPwd, callback);
    }

    /**
     * oldPwd, newPwd and confirmPwd are three consecutive Strings after the int userType. The
     * descriptor lists "int" first and then three "java.lang.String" entries in that same order.
     */
    public void modifyPasswordWithUserType(int userType,
            java.lang.String oldPwd,
            java.lang.String newPwd,
            java.lang.String confirmPwd,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "modifyPasswordWithUserType", new String[] {"int","java.lang.String","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // The forwarded order userType, oldPwd, newPwd, confirmPwd has to match the declared
        // order, since three adjacent Strings cannot be told apart by the compiler.
        proxy.modifyPasswordWithUserType(userType, oldPwd, newPwd, confirmPwd, callback);
    }

    /**
     * requestCode and resultCode are both ints, so the descriptor lists "int" twice and a swap
     * would compile. data may be null as the platform delivers it, and it is forwarded as is.
     */
    public void onActivityResult(int requestCode,
            int resultCode,
            android.content.Intent data) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "onActivityResult", new String[] {"int","int","android.content.Intent"}, "void");
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Activity and callback are the only arguments, giving the two-entry Activity, ICallback
     * descriptor.
     */
    public void openBindMobilePanel(android.app.Activity activity,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openBindMobilePanel", new String[] {"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openBindMobilePanel(activity, callback);
    }

    /**
     * Same two-entry shape as openBindMobilePanel; the panel work happens in the service, not
     * here.
     */
    public void openLoginPanel(android.app.Activity activity,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openLoginPanel", new String[] {"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openLoginPanel(activity, callback);
    }

    public void openSwitchAccountPanel(android.content.Context context,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        // The descriptor records the declared type android.content.Context, because descriptors
        // follow types, not parameter names.
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openSwitchAccountPanel", new String[] {"android.content.Context","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openSwitchAccountPanel(context, callback);
    }

    /**
     * The only method here that returns int; the descriptor's return name is "int" and the
     * service's value is returned as is.
     */
    public int openUserCenter(android.content.Context context,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openUserCenter", new String[] {"android.content.Context","com.bytedance.ttgame.framework.module.callback.ICallback"}, "int");
        return proxy.openUserCenter(context, callback);
    }

    /**
     * Takes the same parameters as openUserCenter but returns void, so its descriptor ends with
     * "void" instead of "int".
     */
    public void openUserCenterWithOperateType(android.content.Context context,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openUserCenterWithOperateType", new String[] {"android.content.Context","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openUserCenterWithOperateType(context, callback);
    }

    /**
     * Takes a Context, so the first descriptor entry is "android.content.Context" rather than the
     * Activity type.
     */
    public void openVisitorBindPanel(android.content.Context context,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openVisitorBindPanel", new String[] {"android.content.Context","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.openVisitorBindPanel(context, callback);
    }

    /**
     * Takes the rocketapi IAccountCallback rather than ICallback, and the descriptor records that
     * type by its full name.
     */
    public void passCancelLogoff(
            com.bytedance.ttgame.rocketapi.account.IAccountCallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "passCancelLogoff", new String[] {"com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        proxy.passCancelLogoff(callback);
    }

    /**
     * mobile and code are both Strings. The callback is the rocketapi IAccountCallback.
     */
    public void phoneLogin(android.app.Activity activity,
            java.lang.String mobile,
            java.lang.String code,
            com.bytedance.ttgame.rocketapi.account.IAccountCallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "phoneLogin", new String[] {"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        // The delegated call keeps mobile before code, matching the descriptor's two String
        // entries.
        proxy.phoneLogin(activity, mobile, code, callback);
    }

    /**
     * A single callback argument, so the descriptor has one entry.
     */
    public void queryBindInfo(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "queryBindInfo", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.queryBindInfo(callback);
    }

    /**
     * Same one-entry descriptor as queryBindInfo; only the name string differs.
     */
    public void querySuccessionCode(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "querySuccessionCode", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.querySuccessionCode(callback);
    }

    /**
     * Another callback-only query with a one-entry descriptor; the method itself returns nothing.
     */
    public void queryVisitorStatus(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "queryVisitorStatus", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.queryVisitorStatus(callback);
    }

    /**
     * Six parameters give six descriptor entries: Activity, int, then three Strings for account,
     * password and code, then ICallback. The three Strings must be forwarded in this order because
     * the compiler cannot tell them apart.
     */
    public void registerAccountWithUserType(android.app.Activity activity,
            int userType,
            java.lang.String account,
            java.lang.String password,
            java.lang.String code,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "registerAccountWithUserType", new String[] {"android.app.Activity","int","java.lang.String","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.registerAccountWithUserType(activity, userType, account, password, code, callback);
    }

    /**
     * Takes a listener rather than a one-shot callback; the wrapper keeps no reference to it and
     * only passes it on to the service.
     */
    public void registerLoginCallback(
            com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener loginStatusListener) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "registerLoginCallback", new String[] {"com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener"}, "void");
        proxy.registerLoginCallback(loginStatusListener);
    }

    /**
     * A callback-only method; the descriptor's single entry is the framework ICallback name.
     */
    public void releaseGuest(
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "releaseGuest", new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.releaseGuest(callback);
    }

    /**
     * Takes a Context and the scanned String; scanString is forwarded without parsing or checks.
     */
    public void scanQRCodeLogin(android.content.Context context,
            java.lang.String scanString,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "scanQRCodeLogin", new String[] {"android.content.Context","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.scanQRCodeLogin(context, scanString, callback);
    }

    /**
     * A single boolean is forwarded, and the descriptor lists the primitive name "boolean".
     */
    public void setupFacebookAutoEnabled(boolean isFbAuto) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "setupFacebookAutoEnabled", new String[] {"boolean"}, "void");
        proxy.setupFacebookAutoEnabled(isFbAuto);
    }

    /**
     * accountInfo uses the same UserInfoData type that getUserInfoData returns, and it is
     * forwarded by reference without being copied here.
     */
    public void switchAccountWithoutUI(
            com.bytedance.ttgame.module.database.api.UserInfoData accountInfo,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "switchAccountWithoutUI", new String[] {"com.bytedance.ttgame.module.database.api.UserInfoData","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.switchAccountWithoutUI(accountInfo, callback);
    }

    /**
     * SwitchInfo comes from the channelapi pojo package, and the descriptor names it by that full
     * path.
     */
    public void switchLogin(android.app.Activity activity,
            com.bytedance.ttgame.channelapi.pojo.SwitchInfo switchInfo,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "switchLogin", new String[] {"android.app.Activity","com.bytedance.ttgame.channelapi.pojo.SwitchInfo","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.switchLogin(activity, switchInfo, callback);
    }

    /**
     * mobile and authCode are adjacent Strings forwarded in declared order; the descriptor has
     * four entries.
     */
    public void unBindPhoneWithoutUI(android.app.Activity activity,
            java.lang.String mobile,
            java.lang.String authCode,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "unBindPhoneWithoutUI", new String[] {"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.unBindPhoneWithoutUI(activity, mobile, authCode, callback);
    }

    /**
     * Takes a Context and an int mediaType, with no Activity; any int value is forwarded.
     */
    public void unBindWithoutUI(android.content.Context context,
            int mediaType,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "unBindWithoutUI", new String[] {"android.content.Context","int","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.unBindWithoutUI(context, mediaType, callback);
    }

    /**
     * email and emailCode are adjacent Strings; their order here must match the declared order,
     * since a swap would compile.
     */
    public void unbindEmail(android.app.Activity activity,
            java.lang.String email,
            java.lang.String emailCode,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "unbindEmail", new String[] {"android.app.Activity","java.lang.String","java.lang.String","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.unbindEmail(activity, email, emailCode, callback);
    }

    /**
     * Activity and callback only, so the descriptor has two entries, the same shape as
     * createVisitor.
     */
    public void visitorBindPhoneSuccess(android.app.Activity activity,
            com.bytedance.ttgame.framework.module.callback.ICallback callback) {
        proxy.moduleApiMonitor.onProxyApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "visitorBindPhoneSuccess", new String[] {"android.app.Activity","com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        proxy.visitorBindPhoneSuccess(activity, callback);
    }
}
