/*
 * Implements the account service facade: it copies login settings into the static auth config,
 * opens the login, switch, bind, user-center and connect screens, and hands the other account
 * operations to helper and manager classes. Screen-based flows do not answer at once; the method
 * saves the caller's callback in a field, and the result later arrives as a LoginStatusEvent on
 * EventBus, where onEvent picks the field by event type, calls it and usually clears it. Every
 * event first goes to the weakly held login listeners. init has to run first, because it registers
 * this object with EventBus, and in the main process it also starts the token and auth services.
 * The current user lives in the TTUserInfoManager singleton and in shared preference flags such as
 * is_auto_login, which several methods here read and write.
 */
package com.bytedance.ttgame.sdk.module.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.CountDownTimer;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.api.GAccountToast;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountInternalApi;
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.SdkUserInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTAccountCodeResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.module.dynamic.api.IDynamicListener;
import com.bytedance.ttgame.module.rn.api.model.UnityMessage;
import com.bytedance.ttgame.rocketapi.account.AccountInfo;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame;
import com.bytedance.ttgame.rocketapi.account.RegisterInfo;
import com.bytedance.ttgame.rocketapi.account.VisitorStatusResult;
import com.bytedance.ttgame.rocketapi.account.internal.BindInfo;
import com.bytedance.ttgame.sdk.module.account.accountmanage.ui.AccountManagementActivity;
import com.bytedance.ttgame.sdk.module.account.api.AccountApi;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent;
import com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;
import com.ss.android.account.f;
import com.ss.android.token.b;
import com.ss.android.token.d;

import gsdk.impl.account.toutiao.PassportInitConfig;
import gsdk.impl.account.toutiao.CloudGameUserInfoManager;
import gsdk.impl.account.toutiao.TokenLoginManager;
import gsdk.impl.account.toutiao.AccountCodeManager;
import gsdk.impl.account.toutiao.CancelLogoffManager;
import gsdk.impl.account.toutiao.UserTypeAccountManager;
import gsdk.impl.account.toutiao.EmailAccountManager;
import gsdk.impl.account.toutiao.LastAccountLoginHelper;
import gsdk.impl.account.toutiao.UserInfoCleaner;
import gsdk.impl.account.toutiao.PhoneAccountManager;
import gsdk.impl.account.toutiao.ReleaseGuestManager;
import gsdk.impl.account.toutiao.SwitchLoginHelper;
import gsdk.impl.account.toutiao.AccountTracker;
import gsdk.impl.account.toutiao.LoginMonitor;
import gsdk.impl.account.toutiao.UserCenterLauncher;
import gsdk.impl.account.toutiao.ThirdAuthorizeManager;
import gsdk.impl.account.toutiao.TTUserInfoManager;
import gsdk.impl.account.toutiao.AccountLoginHelper;
import gsdk.impl.account.toutiao.AccountDbHelper;
import gsdk.impl.account.toutiao.BindHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class TTAccountService implements ITTAccountService {

    private static final String TAG = "gsdk_account_tt_account_service";
    /**
     * There is one monitor per service object. Each public API method starts with onApiEnter,
     * passing as strings a module key, the interface and class names, its own method name, its
     * parameter type names and its return type. When a signature changes, those strings must be
     * edited by hand to match.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();
    /**
     * Pending result for openLoginPanel. onEvent reads it for event type 1 and sets it to null
     * after one delivery, so it fires at most once per login.
     */
    ICallback<TTUserInfoResult> openPanelCallback;
    /**
     * Pending result for the no-UI login paths. loginWithoutUI, createVisitor and loginWithToken
     * all write it, and event type 6 delivers to it once and then clears it. If those calls
     * overlap, the last one wins.
     */
    ICallback<TTUserInfoResult> openPanelWithOutUICallback;
    /**
     * Pending result for authBindWithoutUI, delivered on event type 12. It is kept after delivery
     * while AccountConstants.AuthConfig.multiBindStatus is true, so one call can receive several
     * bind results; otherwise it is cleared after the first.
     */
    ICallback<TTUserInfoResult> authBindWithOutUICallback;
    /**
     * Pending result for openVisitorBindPanel, delivered on event type 3. Like the type 12
     * callback, it is cleared only when multiBindStatus is false.
     */
    ICallback<TTUserInfoResult> openBindCallback;
    /**
     * Pending result for openSwitchAccountPanel, delivered once on event type 2 and then cleared.
     */
    ICallback<TTUserInfoResult> openSwitchCallback;
    /**
     * Timer that limits how long the isLogining flag set by openLoginPanel can stay on in
     * auto-login mode. It is null when no guard is running. onTick and onFinish both reset it to
     * null, and openLoginPanel cancels any running timer before starting a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Pending result for connectAccount, delivered once on event type 8 and then cleared.
     */
    private ICallback<TTUserInfoResult> connectCallback;
    private ICallback<TTUserInfoResult> authBindWithUICallback;
    private ICallback<TTUserInfoResult> unBindWithUICallback;
    private ICallback<TTUserInfoResult> forceRebindWithUICallback;
    private ICallback<SdkUserInfo> openActivateCodePanelCallback;
    /**
     * Pending result for openUserCenter. Event type 5 delivers to it but never clears it, so it
     * receives every later type 5 event until another openUserCenter call replaces it.
     */
    private ICallback<TTUserInfoResult> openUserCenterCallback;
    /**
     * Listeners added by registerLoginCallback. Weak references let a listener be collected
     * without unregistering. Cleared references stay in the list and notifyLogined skips them, so
     * the list only grows over the life of this object.
     */
    private List<WeakReference<ILoginStatusListener>> mLoginListenersRef = new ArrayList<>();

    /**
     * Can be called more than once without a second EventBus registration. Each call with a
     * non-null config overwrites the static auth settings again, and in the main process each call
     * repeats the token and auth initialization.
     */
    @Override
    public void init(TTAccountConfig config) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "init", new String[]{"com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig"}, "void");
        // EventBus throws if the same subscriber registers twice, and this check is what lets init
        // run again. Registration is what makes both onEvent handlers receive events; until init
        // has run, no stored callback is ever answered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With a null config, the static AuthConfig values keep whatever they held before,
        // including values set by an earlier init. Each field is copied directly, so a getter that
        // returns null or zero overwrites the previous value with that.
        if (null != config) {
            AccountConstants.AuthConfig.sGoogleAppId = config.getGoogleAppId();
            AccountConstants.AuthConfig.sGoogleWebAppId = config.getGoogleWebAppId();
            AccountConstants.AuthConfig.sLineChannelId = config.getLineChannelId();
            AccountConstants.AuthConfig.facebookPlatFormId = config.getFacebookPlatFormId();
            AccountConstants.AuthConfig.linePlatFormId = config.getLinePlatFormId();
            AccountConstants.AuthConfig.googlePlatFormId = config.getGooglePlatFormId();
            AccountConstants.AuthConfig.twitterPlatFormId = config.getTwitterPlatFormId();
            AccountConstants.AuthConfig.sTwitterKey = config.getTwitterKey();
            AccountConstants.AuthConfig.sTwitterSecret = config.getTwitterSecret();
            // The same sort value is written to both sortConfig and sort.
            AccountConstants.AuthConfig.sortConfig = config.getSort();
            AccountConstants.AuthConfig.sort = config.getSort();
            AccountConstants.AuthConfig.vkPlatFormId = config.getVkPlatFormId();
            AccountConstants.AuthConfig.facebook_friend_permission = config.isFacebook_friend_permission();
            AccountConstants.AuthConfig.tiktokPlatFormId = config.getTiktokPlatFormId();
            AccountConstants.AuthConfig.tiktokKey = config.getTiktokKey();
            AccountConstants.AuthConfig.googlePlayPlatFormId = config.getGooglePlayPlatFormId();
            AccountConstants.AuthConfig.googlePlayId = config.getGooglePlayId();
            AccountConstants.AuthConfig.loginPanelCanBeClosed = config.isLoginPanelCanBeClosed();
            AccountConstants.AuthConfig.gsdkUserInfoNoDBDefault = config.getGsdkUserInfoNoDBDefault();
            AccountConstants.AuthConfig.gsdkFusionUserNoDBDefault = config.getGsdkFusionUserNoDBDefault();
            AccountConstants.AuthConfig.smsChannelId = config.getSmsChannelId();
            AccountConstants.AuthConfig.isNeedShowTipsInfo = config.isNeedShowTipsInfo();
            AccountConstants.AuthConfig.META_APP_ID = config.getMetaAppId();
            AccountConstants.AuthConfig.picoAppId = config.getPicoAppId();
            AccountConstants.AuthConfig.isSeamlessLoginEnabled = config.isSeamlessLoginEnabled();
        }

        // Only the main process starts the account library, the token service and the auth
        // service. In any other process, init ends after copying the static config and the
        // EventBus registration.
        if (ProcessUtils.isInMainProcess(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext())) {
            f.init(new PassportInitConfig(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext()));
            // Runs after the initialization call above. Its own preference flag limits the sync to
            // one run per install.
            syncAccountInfoToPassport();
            // The token hosts are copied into a new list before they go into the token
            // configuration.
            List<String> list = new ArrayList<>(ChannelConstants.getTokenHosts());
            // The update interval is 10 * 60 * 1000 = 600,000 milliseconds, that is, ten minutes.
            b tokenConfig = new b().setUpdateInterval((10 * 60 * 1000)).setTokenSign(true).addHostList(list);
            d.initialize(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext(), tokenConfig);
            // Auth service initialization comes last, after the token configuration is set up. It
            // receives the application context, not an activity.
            ModuleManager.INSTANCE.getService(ITTAccountInternalApi.class).initAuthService(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
        }
    }

    /**
     * Starts LoginActivity and leaves the result to event type 1, which answers openPanelCallback.
     * In auto-login mode the shared isLogining flag, bounded by a 60-second timer, keeps a second
     * login screen from opening while one is in progress.
     */
    @Override
    public void openLoginPanel(Activity activity, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openLoginPanel", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        LoginLogger.d(TAG, "openLoginPanel");
        //登录
        if (isAutoLogin()) {
            // This guard exists only in auto-login mode; without it, every call starts another
            // LoginActivity and the newest callback replaces the older one. Here, a login already
            // in progress makes the call return before the activity starts and before the callback
            // is saved, so that caller's callback is never called.
            if (ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).isLogining()) {
                LoginLogger.d(TAG, "openLoginPanel -> duplicate openLoginPanel operation");
                return;
            }
            // The flag is set before the timer starts, so any later call sees it from this line
            // on.
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setIsLogining(true);
            // A timer left over from an earlier call would still clear the flag on its own
            // schedule, possibly while this new login is running, so it is cancelled first.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                LoginLogger.d(TAG, "openLoginPanel -> cancel last countDownTimer, object:%s", countDownTimer);
            }

            // Runs for 60,000 ms with 1,000 ms ticks, so about 60 ticks. Example: if isLogining is
            // cleared 7 seconds in, the next tick cancels the timer. If nothing ever clears it,
            // onFinish clears it after 60 seconds, so openLoginPanel stops being blocked.
            countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(60), TimeUnit.SECONDS.toMillis(1)) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Once isLogining reads false, whatever cleared it, the guard has no more
                    // work, so the timer stops itself and drops the field.
                    if (!ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).isLogining()) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        LoginLogger.d(TAG, "CountDownTimer -> onTick -> countDownTimer cancel, leftTime:%s, object:%s", millisUntilFinished, this);
                    }
                }

                @Override
                public void onFinish() {
                    // Timeout path. The flag is forced off, so a login that never reports back
                    // cannot block later calls for more than 60 seconds.
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setIsLogining(false);
                    countDownTimer = null;
                    LoginLogger.d(TAG, "CountDownTimer -> onFinish -> countDownTimer finish, object:%s", this);
                }
            };

            countDownTimer.start();
            LoginLogger.d(TAG, "openLoginPanel -> start countDownTimer, object:%s", countDownTimer);
        }

        // The screen is started from the caller's activity. The callback is saved only afterwards,
        // and it replaces any earlier pending login callback.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        this.openPanelCallback = callback;
    }

    /**
     * A user counts as logged in only when the manager holds user info with a non-zero user id.
     * Null info and id 0 both give false.
     */
    @Override
    public boolean isLogin() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isLogin", new String[]{}, "boolean");
        TTUserInfo userInfo = TTUserInfoManager.getInstance().getTtUserInfo();
        boolean result = false;
        if (null != userInfo && 0 != userInfo.getUserId()) {
            result = true;
        }
        return result;
    }

    @Override
    public TTUserInfo getUserInfo() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getUserInfo", new String[]{}, "com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo");
        // Returns the manager's current object as it is. It is null after clearLocalAccount, and
        // callers such as getLatestUserInfoForCloudGame must have a logged-in user.
        return TTUserInfoManager.getInstance().getTtUserInfo();
    }

    @Override
    public UserInfoData getUserInfoData() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getUserInfoData", new String[]{}, "com.bytedance.ttgame.module.database.api.UserInfoData");
        // Converts whatever getUserInfo returns at the moment of the call into the database record
        // type.
        return TTUserInfoManager.getInstance().convertToUserInfoData(getUserInfo());
    }

    /**
     * Always returns 0. The real outcome arrives through the callback, and each result is tagged
     * with operationType 32. The context must be an Activity, because it is cast without a check.
     */
    @Override
    public int openUserCenter(final Context context, final ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openUserCenter", new String[]{"android.content.Context", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "int");
        // Saved before the screen opens, so later type 5 events also reach it. The same callback
        // can therefore be called once by the listener below and again by onEvent.
        openUserCenterCallback = callback;
        UserCenterLauncher.openUserCenter((Activity) context, null, new IDynamicListener() {
            @Override
            public void onDegrade(HashMap<String, Object> params) {
                // A degraded page is reported as a failure with code -105999 and an empty message.
                TTUserInfoResult result = new TTUserInfoResult();
                result.gsdkError = new GSDKError(-105999, "");
                result.operationType = 32;
                callback.onFailed(result);
            }

            @Override
            public void onWindowCreated(String slardarUuid) {
                // Success, with code 0 and message "success", is reported as soon as the window is
                // created, not when the user leaves the user center.
                TTUserInfoResult result = new TTUserInfoResult();
                result.gsdkError = new GSDKError(0, "success");
                result.operationType = 32;
                callback.onSuccess(result);
            }

            @Override
            public void onError(GSDKError gsdkError) {

            }

            @Override
            public void onFailed(String slardarUuid) {
                // The failure message is the uuid string the listener received, under the same
                // -105999 code.
                TTUserInfoResult result = new TTUserInfoResult();
                result.gsdkError = new GSDKError(-105999, slardarUuid);
                result.operationType = 32;
                callback.onFailed(result);
            }

            @Override
            public void onPageCreated() {

            }

            @Override
            public void onMessage(UnityMessage message) {

            }
        });
        return 0;
    }

    /**
     * Opens LoginActivity with is_switch set to true. The result comes back as event type 2 and
     * goes to openSwitchCallback.
     */
    @Override
    public void openSwitchAccountPanel(Context context, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openSwitchAccountPanel", new String[]{"android.content.Context", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        LoginLogger.d(TAG, "openSwitchAccountPanel()");
        this.openSwitchCallback = callback;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("is_switch", true);
        context.startActivity(intent);
    }

    /**
     * Null listeners are ignored. There is no duplicate check, so a listener registered twice is
     * called twice per event.
     */
    @Override
    public void registerLoginCallback(ILoginStatusListener callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "registerLoginCallback", new String[]{"com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener"}, "void");
        if (callback == null) {
            return;
        }
        // Recreated if null, although the field is already initialized when the object is built.
        if (mLoginListenersRef == null) {
            mLoginListenersRef = new ArrayList<>();
        }
        mLoginListenersRef.add(new WeakReference<>(callback));
    }

    /**
     * Opens AccountManagementActivity and waits for event type 3. The four navigation extras are
     * copied from the calling activity's intent, so the new screen gets the same back, page level,
     * user-center and bind-type values.
     */
    @Override
    public void openVisitorBindPanel(Context context, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "openVisitorBindPanel", new String[]{"android.content.Context", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        //ui version
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUiFlag(1);
        this.openBindCallback = callback;

        // Defaults apply when the context is not an Activity or has no intent: no back, page level
        // 0, not from the user center, bind type 0. The UI flag was set to 1 above, while
        // authBindWithoutUI and forceRebindWithoutUI set 0; the flag keeps the last value set.
        boolean isNeedBack = false, isFromCenter = false;
        int pageLevel = 0;
        int bindType = 0;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.getIntent() != null) {
                isNeedBack = activity.getIntent().getBooleanExtra("is_need_back", false);
                pageLevel = activity.getIntent().getIntExtra("pageLevel", 0);
                isFromCenter = activity.getIntent().getBooleanExtra("is_from_user_center", false);
                bindType = activity.getIntent().getIntExtra("bind_type", 0);
            }
        }
        Intent intent = new Intent(context, AccountManagementActivity.class);
        intent.putExtra("is_need_back", isNeedBack);
        intent.putExtra("pageLevel", pageLevel);
        intent.putExtra("is_from_user_center", isFromCenter);
        intent.putExtra("bind_type", bindType);
        context.startActivity(intent);
    }

    /**
     * Types 21 and 22 run directly through AccountLoginHelper and answer the caller from its
     * callback. Every other type opens LoginActivity in no-UI mode and waits for event type 6.
     */
    @Override
    public void loginWithoutUI(Activity activity, int loginType, final ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithoutUI", new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // Stored before the branch, so it is the pending type 6 callback even when the direct path
        // below also holds the same object.
        this.openPanelWithOutUICallback = callback;
        // login types 21 and 22 are handled directly, all others go through LoginActivity
        if (loginType == 21 || loginType == 22) {
            // A new helper is made for each call, so no helper state carries over between logins.
            new AccountLoginHelper().loginWithType(activity, loginType, new ICallback<UserInfoResponse>() {
                @Override
                public void onSuccess(UserInfoResponse data) {
                    handleSuccess(data);
                }

                @Override
                public void onFailed(UserInfoResponse result) {
                    handleFailure(result);
                }

                public void handleSuccess(UserInfoResponse data) {
                    TTUserInfoResult result = new TTUserInfoResult();
                    // The response's data field is converted to TTUserInfo for the result and
                    // paired with code 0 and message "success".
                    result.data = TTUserInfoManager.getInstance().toTTUserInfo(data.data);
                    result.gsdkError = new GSDKError(0, "success");
                    // Custom log headers are refreshed before the caller is told, in both the
                    // success and the failure path.
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
                    callback.onSuccess(result);
                }

                public void handleFailure(UserInfoResponse result) {
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
                    // On failure the config service's user info is reset. The result carries the
                    // manager's current user info, which may be an earlier user or null.
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).resetUserInfo();
                    TTUserInfoResult sdkResult = new TTUserInfoResult();
                    // The error carries both the outer code and message and the inner errorCode
                    // and errorMsg of the response.
                    sdkResult.gsdkError = new GSDKError(result.code, result.message, result.errorCode, result.errorMsg);
                    sdkResult.data = TTUserInfoManager.getInstance().getTtUserInfo();
                    callback.onFailed(sdkResult);
                }
            });
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            // The login type is passed as without_ui_type so LoginActivity can pick the matching
            // flow.
            intent.putExtra("is_without_ui", true);
            intent.putExtra("without_ui_type", loginType);
            activity.startActivity(intent);
        }
    }

    /**
     * No-UI visitor creation. LoginActivity is started with without_ui_type 1 and
     * is_create_visitor set to true, and the result comes back as event type 6 to
     * openPanelWithOutUICallback.
     */
    @Override
    public void createVisitor(Activity activity, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "createVisitor", new String[]{"android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("is_without_ui", true);
        intent.putExtra("without_ui_type", 1);
        intent.putExtra("is_create_visitor", true);
        activity.startActivity(intent);
        //透传回调
        this.openPanelWithOutUICallback = callback;
    }


    @Override
    public void getHistoryAccounts(ICallback<List<UserInfoData>> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getHistoryAccounts", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // History reads, deletion and account switching each use a fresh AccountLoginHelper and
        // pass the caller's callback straight through, so their results never go through onEvent.
        new AccountLoginHelper().getHistoryAccounts(callback);
    }

    @Override
    public void deleteHistoryAccount(UserInfoData userInfoData, ICallback<Boolean> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "deleteHistoryAccount", new String[]{"com.bytedance.ttgame.module.database.api.UserInfoData", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        new AccountLoginHelper().deleteHistoryAccount(userInfoData, callback);
    }

    @Override
    public void switchAccountWithoutUI(UserInfoData userInfoData, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "switchAccountWithoutUI", new String[]{"com.bytedance.ttgame.module.database.api.UserInfoData", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        new AccountLoginHelper().switchAccount(userInfoData, callback);
    }

    /**
     * Reads the is_auto_login preference, which is false when it was never written. With no
     * application context it returns false without reading. clearLocalAccount writes false to the
     * same key.
     */
    @Override
    public boolean isAutoLogin() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isAutoLogin", new String[]{}, "boolean");

        if (ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext() != null) {
            return SpUtil.getSharedPreferences("is_auto_login", ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext(), false);
        }
        return false;

    }

    @Override
    public void autoLoginWithoutUI(ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "autoLoginWithoutUI", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // Passing false here and true in autoLoginWithPoorNetwork is the only difference between
        // the two entry points.
        new AccountLoginHelper().autoLogin(callback, false);
    }

    @Override
    public void autoLoginWithPoorNetwork(ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "autoLoginWithPoorNetwork", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        new AccountLoginHelper().autoLogin(callback, true);
    }

    /**
     * The callback is stored for event type 12 and also passed directly to BindHelper.
     */
    @Override
    public void authBindWithoutUI(Activity activity, int bindType, String bindInfo, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "authBindWithoutUI", new String[]{"android.app.Activity", "int", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        authBindWithOutUICallback = callback;
        // UI flag 0 marks the no-UI bind path; openVisitorBindPanel sets 1.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUiFlag(0);
        BindHelper.authBind(activity, bindType, bindInfo, callback);
    }

    @Override
    public void unBindWithoutUI(Context context, int bindType, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "unBindWithoutUI", new String[]{"android.content.Context", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // The context is not used, and no extra JSON is passed for this unbind.
        BindHelper.unbind(bindType, null, callback);
    }

    @Override
    public void unBindPhoneWithoutUI(Activity activity, String phone, String code, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "unBindPhoneWithoutUI", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // With literal keys and String values, put cannot throw here. A null phone or code removes
        // that key, so the request then has no such field.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", phone);
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Phone unbind uses the phone user type, the same that getSMSCode uses for its login way.
        BindHelper.unbind(LoginPlatformUtil.PHONE, object, callback);
    }

    @Override
    public void createSuccessionCode(String countryCode, ICallback<TTSuccessionCodeResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "createSuccessionCode", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // Succession code creation, query and change go straight to a fresh AccountLoginHelper
        // with the caller's callback.
        new AccountLoginHelper().createSuccessionCode(countryCode, callback);
    }

    @Override
    public void loginNoUIWithSuccessionCode(Activity activity, TTSuccessionCodeInfo successionCodeInfo, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginNoUIWithSuccessionCode", new String[]{"android.app.Activity", "com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // A literal true is passed as the third argument. The result goes to the callback
        // directly, not through onEvent.
        new AccountLoginHelper().loginWithSuccessionCode(activity, successionCodeInfo, true, callback);
    }


    @Override
    public void forceRebindWithoutUI(Context context, BindInfo bindInfo, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "forceRebindWithoutUI", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.account.internal.BindInfo", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // UI flag 0 is set before the rebind starts, as in authBindWithoutUI.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUiFlag(0);
        BindHelper.forceRebind(bindInfo, callback);
    }

    @Override
    public void querySuccessionCode(ICallback<TTSuccessionCodeResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "querySuccessionCode", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        new AccountLoginHelper().querySuccessionCode(callback);
    }

    @Override
    public void changeSuccessionCode(Activity activity, String oldCode, ICallback<TTSuccessionCodeResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "changeSuccessionCode", new String[]{"android.app.Activity", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        new AccountLoginHelper().changeSuccessionCode(activity, oldCode, callback);
    }

    /**
     * Requires a logged-in user. getUserInfo is dereferenced without a null check, so with no
     * current user this throws a NullPointerException.
     */
    @Override
    public void getLatestUserInfoForCloudGame(String gameId, ICallback<LatestUserInfoForCloudGame> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getLatestUserInfoForCloudGame", new String[]{"java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        int type = getUserInfo().getUserType();
        // Guest, email and the types 99 and 100 are answered locally from the current token, with
        // isFromPassport false and no request. With a null callback, nothing happens. Example: a
        // guest user gets code 0, userType equal to the guest type, and the stored token.
        if (type == LoginPlatformUtil.GUEST
                || type == LoginPlatformUtil.EMAIL
                || type == 99
                || type == 100) {
            if (callback != null) {
                LatestUserInfoForCloudGame result = new LatestUserInfoForCloudGame();
                result.gsdkError = new GSDKError(0, "success");
                result.userType = type;
                result.token = getUserInfo().getToken();
                result.isFromPassport = false;
                callback.onSuccess(result);
            }
            return;
        }

        // Every other type is looked up by passport uid and user type, and the manager answers the
        // callback.
        long id = getUserInfo().getPassportUid();
        CloudGameUserInfoManager.INSTANCE.getLatestUserInfo(gameId, type, id, callback);
    }

    @Override
    public void loginWithToken(Activity activity, int userType, String token, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "loginWithToken", new String[]{"android.app.Activity", "int", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // Stored for event type 6 and also passed to the token manager, after the tracker records
        // the login start.
        this.openPanelWithOutUICallback = callback;
        AccountTracker.onLoginStart();
        TokenLoginManager.INSTANCE.loginWithToken(activity, userType, token, callback);
    }

    @Override
    public void lastAccountLogin(final ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "lastAccountLogin", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // Delegated entirely. No field is written, so no onEvent case answers this call.
        LastAccountLoginHelper.getInstance().lastAccountLogin(callback);
    }

    /**
     * Opens LoginActivity in connect mode with the authorization type as connect_auth_type. The
     * result comes back as event type 8.
     */
    @Override
    public void connectAccount(Activity activity, int authorizationType, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "connectAccount", new String[]{"android.app.Activity", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        connectCallback = callback;
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("is_connect_account", true);
        intent.putExtra("connect_auth_type", authorizationType);
        activity.startActivity(intent);
    }


    /**
     * Central result dispatcher for the screen flows. Most cases report success only when the
     * event carries user info, its data, an error object and code 0; anything else goes to
     * onFailed with the same object. Example: a type 1 event with code 0 but null data goes to
     * onFailed. Most cases clear their callback after one delivery.
     */
    @Subscribe
    public void onEvent(LoginStatusEvent event) {
        if (null == event) return;
        // Every event goes to the registered listeners first, whatever its type and even when no
        // callback is pending. This includes type 80, which carries no login result.
        notifyLogined(event.getUserInfo());
        switch (event.getEventType()) {
            case 1://登录
                // With no pending callback the handler just returns. The event goes to no
                // callback, but the listeners have already been told.
                if (null == openPanelCallback) return;
                if (null != event.getUserInfo() && null != event.getUserInfo().data && null != event.getUserInfo().gsdkError && event.getUserInfo().gsdkError.getCode() == 0) {
                    openPanelCallback.onSuccess(event.getUserInfo());
                } else {
                    openPanelCallback.onFailed(event.getUserInfo());
                }
                // Cleared so one login cannot answer twice and the caller's callback is not kept
                // after the result.
                openPanelCallback = null;
                break;
            case 6://无UI登录
                if (null == openPanelWithOutUICallback) return;
                if (null != event.getUserInfo() && null != event.getUserInfo().data && null != event.getUserInfo().gsdkError && event.getUserInfo().gsdkError.getCode() == 0) {
                    openPanelWithOutUICallback.onSuccess(event.getUserInfo());
                } else {
                    openPanelWithOutUICallback.onFailed(event.getUserInfo());
                }
                openPanelWithOutUICallback = null;
                break;
            case 12://基于授权的绑定
                if (null == authBindWithOutUICallback) return;
                if (null != event.getUserInfo() && null != event.getUserInfo().data && null != event.getUserInfo().gsdkError && event.getUserInfo().gsdkError.getCode() == 0) {
                    authBindWithOutUICallback.onSuccess(event.getUserInfo());
                } else {
                    authBindWithOutUICallback.onFailed(event.getUserInfo());
                }
                // With multiBindStatus true, the callback is kept for further bind events.
                if (!AccountConstants.AuthConfig.multiBindStatus) {
                    authBindWithOutUICallback = null;
                }
                break;
            case 3://绑定账号
                if (null == openBindCallback) return;
                if (null != event.getUserInfo() && null != event.getUserInfo().data && null != event.getUserInfo().gsdkError && event.getUserInfo().gsdkError.getCode() == 0) {
                    openBindCallback.onSuccess(event.getUserInfo());
                } else {
                    if (event.getUserInfo() != null && event.getUserInfo().gsdkError != null) {
                        // Error -102801 reaches the caller as code 2 with the original message.
                        // Example: a bind failure (-102801, "text") reaches onFailed as (2,
                        // "text"). The error object on the event itself is replaced, so any later
                        // reader of the same event sees code 2.
                        if (event.getUserInfo().gsdkError.getCode() == -102801) {
                            event.getUserInfo().gsdkError = new GSDKError(2, event.getUserInfo().gsdkError.getMessage());
                        }
                    }
                    openBindCallback.onFailed(event.getUserInfo());
                }
                if (!AccountConstants.AuthConfig.multiBindStatus) {
                    openBindCallback = null;
                }
                break;
            case 2://切换账号
                if (null == openSwitchCallback) return;
                if (null != event.getUserInfo() && null != event.getUserInfo().data && null != event.getUserInfo().gsdkError && event.getUserInfo().gsdkError.getCode() == 0) {
                    openSwitchCallback.onSuccess(event.getUserInfo());
                } else {
                    if (event.getUserInfo() != null && event.getUserInfo().gsdkError != null) {
                        if (event.getUserInfo().gsdkError.getCode() == -102801) {
                            // The switch path also maps -102801 to code 2 but drops the message,
                            // giving (2, "").
                            event.getUserInfo().gsdkError = new GSDKError(2, "");
                        }
                    }
                    openSwitchCallback.onFailed(event.getUserInfo());
                }
                openSwitchCallback = null;
                break;
            case 5:
                // The user center case checks only the error code, not data, and does not clear
                // the callback. Every type 5 event goes to the last callback given to
                // openUserCenter.
                LoginLogger.d(TAG, "openUserCenterCallback is null:" + (openUserCenterCallback == null));
                if (null == openUserCenterCallback) return;
                if (null != event.getUserInfo() && null != event.getUserInfo().gsdkError && event.getUserInfo().gsdkError.getCode() == 0) {
                    openUserCenterCallback.onSuccess(event.getUserInfo());
                } else {
                    openUserCenterCallback.onFailed(event.getUserInfo());
                }
                break;
            case 80: {
                LoginLogger.d(TAG, "EventType:80");
                // Type 80 has no callback. UserInfoCleaner.clean runs as a task on executor 3
                // instead of on the posting thread.
                ModuleManager.INSTANCE.getService(ICoreInternalService.class).getExecutor(3).execute(new Runnable() {
                    @Override
                    public void run() {
                        UserInfoCleaner.clean();
                    }
                });

            }
            break;
            case 8: {
                // Connect results (type 8) follow the common success rule and are delivered once.
                if (null == connectCallback) return;

                if (null != event.getUserInfo() && null != event.getUserInfo().data && null != event.getUserInfo().gsdkError && event.getUserInfo().gsdkError.getCode() == 0) {
                    connectCallback.onSuccess(event.getUserInfo());
                } else {
                    connectCallback.onFailed(event.getUserInfo());
                }
                connectCallback = null;
                break;
            }

            case 7: {
                if (null == authBindWithUICallback) return;

                if (null != event.getUserInfo() && null != event.getUserInfo().data && null != event.getUserInfo().gsdkError && event.getUserInfo().gsdkError.getCode() == 0) {
                    authBindWithUICallback.onSuccess(event.getUserInfo());
                } else {
                    authBindWithUICallback.onFailed(event.getUserInfo());
                }
                authBindWithUICallback = null;
                break;
            }

            case 10:
                if (null == unBindWithUICallback) return;
                if (event.getUserInfo() != null && event.getUserInfo().data != null && event.getUserInfo().gsdkError != null && event.getUserInfo().gsdkError.getCode() == 0) {
                    unBindWithUICallback.onSuccess(event.getUserInfo());
                } else {
                    unBindWithUICallback.onFailed(event.getUserInfo());
                }
                unBindWithUICallback = null;
                break;

            case 11:
                if (forceRebindWithUICallback == null)
                    return;
                if (event.getUserInfo() != null && event.getUserInfo().data != null && event.getUserInfo().gsdkError != null && event.getUserInfo().gsdkError.getCode() == 0) {
                    forceRebindWithUICallback.onSuccess(event.getUserInfo());
                } else {
                    forceRebindWithUICallback.onFailed(event.getUserInfo());
                }
                forceRebindWithUICallback = null;
                break;

            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(SdkUserInfo sdkUserInfo) {
        if (openActivateCodePanelCallback != null) {
            if (sdkUserInfo.getCode() == 0) {
                openActivateCodePanelCallback.onSuccess(sdkUserInfo);
            } else {
                openActivateCodePanelCallback.onFailed(sdkUserInfo);
            }
        }
    }

    /**
     * Calls each live listener's onLogin with null as the first argument and the event's result as
     * the second. The index loop re-reads the size on every pass. Cleared references are skipped
     * but not removed.
     */
    private void notifyLogined(TTUserInfoResult userInfo) {
        if (mLoginListenersRef != null && mLoginListenersRef.size() > 0) {
            for (int i = 0; i < mLoginListenersRef.size(); i++) {
                WeakReference<ILoginStatusListener> weakReference = mLoginListenersRef.get(i);
                if (weakReference != null) {
                    ILoginStatusListener listener = weakReference.get();
                    if (listener != null) {
                        // Each listener is called inside its own try, so one that throws has its
                        // stack trace printed and the rest are still called.
                        try {
                            listener.onLogin(null, userInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads, then writes. The first call returns true, the default when the key is missing, and
     * stores false, so every later call returns false until the preference is removed. Example:
     * the first call gives true, the second gives false. With no application context it returns
     * false and writes nothing.
     */
    @Override
    public boolean isFirstLogin() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isFirstLogin", new String[]{}, "boolean");
        if (ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext() != null) {
            boolean result = SpUtil.getSharedPreferences("is_first_login", ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext(), true);
            SpUtil.setSharedPreferences("is_first_login", false, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
            return result;
        }
        return false;
    }

    /**
     * Runs the sync only once. The has_sync_accountinfo_to_passport flag is set to true whether or
     * not auto-login was on, so a user who turns on auto-login later is never synced by this
     * method.
     */
    private void syncAccountInfoToPassport() {
        boolean hasSyncData = SpUtil.getSharedPreferences("has_sync_accountinfo_to_passport", ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext(), false);
        if (!hasSyncData) {
            boolean isAutoLogin = isAutoLogin();
            if (isAutoLogin) {
                com.bytedance.sdk.account.api.h apiPassport = com.bytedance.sdk.account.impl.h.instance(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
                apiPassport.setLogin(true);
                apiPassport.saveData();
            }
            SpUtil.setSharedPreferences("has_sync_accountinfo_to_passport", true, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
        }
    }

    /**
     * Kept only to fulfil the interface. It logs a warning and ignores the argument.
     */
    @Override
    public void setupFacebookAutoEnabled(boolean isFbAuto) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "setupFacebookAutoEnabled", new String[]{"boolean"}, "void");
        LoginLogger.w(TAG, "invoke deprecated method: setupFacebookAutoEnabled");
    }

    /**
     * Wraps the caller's callback. On success, the result goes to
     * ReleaseGuestManager.handleReleaseResult, which receives the caller's callback to finish; on
     * failure, the result goes straight to the caller.
     */
    @Override
    public void releaseGuest(final ICallback<ReleaseGuestResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "releaseGuest", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        LoginLogger.d(TAG, "releaseGuest in ttaccountservice");
        ICallback<ReleaseGuestResult> sdkCallback = new ICallback<ReleaseGuestResult>() {
            @Override
            public void onSuccess(ReleaseGuestResult data) {
                handleSuccess(data);
            }

            @Override
            public void onFailed(ReleaseGuestResult result) {
                handleFailure(result);
            }

            public void handleSuccess(ReleaseGuestResult data) {
                LoginLogger.d(TAG, "releaseGuest in ttaccountservice onSuccess");
                ReleaseGuestManager.INSTANCE.handleReleaseResult(data, callback);
            }

            public void handleFailure(ReleaseGuestResult result) {
                LoginLogger.d(TAG, "releaseGuest in ttaccountservice onFailed");
                callback.onFailed(result);
            }
        };

        ReleaseGuestManager.INSTANCE.releaseGuest(sdkCallback);
    }

    /**
     * Asks the server for visitor status and maps the reply to VisitorStatusResult. A null
     * callback ends the call before any request is made.
     */
    @Override
    public void queryVisitorStatus(final ICallback<VisitorStatusResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "queryVisitorStatus", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        if (callback == null) {
            return;
        }
        IRetrofitService retrofitService = ModuleManager.INSTANCE.getService(IRetrofitService.class);
        // If the retrofit service is unavailable, the caller gets -105999 with a fixed message at
        // once, before any network call.
        if (retrofitService == null) {
            VisitorStatusResult result = new VisitorStatusResult();
            result.gsdkError = new GSDKError(-105999, "visitor status request init failed");
            callback.onFailed(result);
            return;
        }
        AccountApi api = retrofitService.createAccountBsdkRetrofit().create(AccountApi.class);
        // The request is queued asynchronously, and the callback is called later from the handlers
        // below, never from this method.
        Call<VisitorStatusResponse> call = api.visitorStatusWithCall(true);
        call.enqueue(new com.bytedance.retrofit2.Callback<VisitorStatusResponse>() {
            @Override
            public void onResponse(Call<VisitorStatusResponse> call, SsResponse<VisitorStatusResponse> response) {
                VisitorStatusResult result = new VisitorStatusResult();
                // There are three outcomes. A successful HTTP response with body code 0 is
                // success. A successful response with another body code is a server error
                // converted from the body, with data still filled in. No response, an unsuccessful
                // status or an empty body is a network error. Example: HTTP 200 with a non-zero
                // code gives onFailed with the converted error and the body's data.
                VisitorStatusResponse body = response == null ? null : response.body();
                if (response != null && response.isSuccessful() && body != null) {
                    result.data = body.data;
                    if (body.code == 0) {
                        result.gsdkError = new GSDKError(body.code, body.message);
                        callback.onSuccess(result);
                    } else {
                        ITTAccountErrorHandleService errorHandleService = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class);
                        result.gsdkError = errorHandleService.convertServerError(body);
                        callback.onFailed(result);
                    }
                } else {
                    IAccountErrorHandleService errorHandleService = ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class);
                    // Without an error handling service, the fallback is -105999 with a fixed
                    // message.
                    result.gsdkError = errorHandleService == null ? new GSDKError(-105999, "visitor status request failed") : errorHandleService.getNetworkError().createGSDKError();
                    callback.onFailed(result);
                }
            }

            @Override
            public void onFailure(Call<VisitorStatusResponse> call, Throwable t) {
                VisitorStatusResult result = new VisitorStatusResult();
                IAccountErrorHandleService errorHandleService = ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class);
                // Transport failures become a network error built from the throwable. Without an
                // error service they become -105999 with the throwable's message, or a fixed text
                // when the throwable is null.
                result.gsdkError = errorHandleService == null ? new GSDKError(-105999, t == null ? "visitor status request failed" : t.getMessage()) : errorHandleService.getNetworkError().createGSDKError(t);
                callback.onFailed(result);
            }
        });
    }

    @Override
    public void createAccountCode(String accountCode, String accountPassword, ICallback<TTAccountCodeResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "createAccountCode", new String[]{"java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // The tracking event is recorded before the request, so it counts attempts, not successes.
        AccountTracker.trackEvent("account_create_password");
        AccountCodeManager.createAccountCode(accountCode, accountPassword, callback);
    }

    @Override
    public void modifyAccountPassword(Activity activity, String oldPassword, String newPassword, ICallback<TTAccountCodeResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "modifyAccountPassword", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        AccountCodeManager.modifyAccountPassword(activity, oldPassword, newPassword, callback);
    }

    @Override
    public void accountCodeLogin(Activity activity, String accountCode, String accountPassword, IAccountCallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "accountCodeLogin", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        // The login start and the account-code login are tracked before the request, and the
        // callback goes straight to AccountCodeManager.
        AccountTracker.onLoginStart();
        AccountTracker.onAccountCodeLogin();
        AccountCodeManager.accountCodeLogin(activity, accountCode, accountPassword, callback);
    }

    /**
     * Only the third-party authorize service registered under that name is told about the logout,
     * with operation_type "logout" and a null activity and callback. If no such service is
     * registered, nothing happens. The context argument is not used.
     */
    @Override
    public void afterLogout(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "afterLogout", new String[]{"android.content.Context"}, "void");
        IThirdAuthorizeService authorize = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, "google");
        if (null != authorize) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("operation_type", "logout");
            authorize.sendAuth(null, hashMap, null);
        }

    }

    /**
     * Logs in by user type and account code. On both outcomes the wrapper stores the returned user
     * info in the manager before answering, and on failure it also resets the config service's
     * user info.
     */
    @Override
    public void accountLoginWithUserType(Activity activity, int userType, String accountCode, String accountPassword, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "accountLoginWithUserType", new String[]{"android.app.Activity", "int", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        AccountTracker.onLoginEntry();
        AccountTracker.onLoginStart();

        ICallback<TTUserInfoResult> sdkCallback = new ICallback<TTUserInfoResult>() {
            @Override
            public void onSuccess(TTUserInfoResult data) {
                handleSuccess(data);
            }

            @Override
            public void onFailed(TTUserInfoResult result) {
                handleFailure(result);
            }

            public void handleSuccess(TTUserInfoResult data) {
                // The manager's current user becomes the returned data, so isLogin and getUserInfo
                // reflect it by the time the caller's onSuccess runs.
                TTUserInfoManager.getInstance().setTtUserInfo(data.data);
                callback.onSuccess(data);
            }

            public void handleFailure(TTUserInfoResult result) {
                // On failure the manager's user is set to result.data. If that is null, isLogin
                // returns false afterwards.
                TTUserInfoManager.getInstance().setTtUserInfo(result.data);
                ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).resetUserInfo();
                callback.onFailed(result);
            }
        };

        UserTypeAccountManager.INSTANCE.loginWithUserType(activity, userType, accountCode, accountPassword, sdkCallback);

    }

    /**
     * The login way is set in the config service before the code request is sent.
     */
    @Override
    public void getEmailCode(Activity activity, String address, int type, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getEmailCode", new String[]{"android.app.Activity", "java.lang.String", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // The login way is always that of the email user type, whatever the address.
        String loginWay = LoginPlatformUtil.getPlatformNameByUserType(LoginPlatformUtil.EMAIL);
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(loginWay);
        EmailAccountManager.INSTANCE.getEmailCode(activity, address, type, callback);
    }

    /**
     * The login way is recorded from userType before the type is checked, so an unsupported type
     * still changes the recorded login way before it fails.
     */
    @Override
    public void registerAccountWithUserType(Activity activity, int userType, String accountCode, String accountPassword, String code, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "registerAccountWithUserType", new String[]{"android.app.Activity", "int", "java.lang.String", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        String loginWay = LoginPlatformUtil.getPlatformNameByUserType(userType);
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(loginWay);
        // Only the email user type is supported. Any other type fails with -105999 and a localized
        // message.
        if (userType == LoginPlatformUtil.EMAIL) {
            EmailAccountManager.INSTANCE.registerWithEmail(activity, accountCode, accountPassword, code, callback);
        } else {
            // The message is read from the app's resources, and the caller is answered at once,
            // with no request.
            String msg = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_incorrect_parameter);
            callback.onFailed(new GSDKError(-105999, msg));
        }
    }

    @Override
    public void getSMSCode(Activity activity, String mobile, int type, final ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getSMSCode", new String[]{"android.app.Activity", "java.lang.String", "int", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");

        // The login way is always that of the phone user type, whatever the number.
        String loginWay = LoginPlatformUtil.getPlatformNameByUserType(LoginPlatformUtil.PHONE);
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(loginWay);
        PhoneAccountManager.INSTANCE.getSMSCode(activity, mobile, type, callback);
    }

    /**
     * Works like accountLoginWithUserType, except that a failure does not reset the config
     * service's user info. The manager's user is still set to result.data on both outcomes.
     */
    @Override
    public void phoneLogin(Activity activity, String mobile, String code, IAccountCallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "phoneLogin", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        AccountTracker.onLoginEntry();
        AccountTracker.onLoginStart();
        ICallback<TTUserInfoResult> sdkCallback = new ICallback<TTUserInfoResult>() {
            @Override
            public void onSuccess(TTUserInfoResult data) {
                handleSuccess(data);
            }

            @Override
            public void onFailed(TTUserInfoResult result) {
                handleFailure(result);
            }

            public void handleSuccess(TTUserInfoResult data) {
                TTUserInfoManager.getInstance().setTtUserInfo(data.data);
                callback.onSuccess(data);
            }

            public void handleFailure(TTUserInfoResult result) {
                TTUserInfoManager.getInstance().setTtUserInfo(result.data);
                callback.onFailed(result);
            }
        };
        PhoneAccountManager.INSTANCE.phoneLogin(activity, mobile, code, sdkCallback);
    }

    @Override
    public void modifyPasswordWithUserType(int userType, String oldPwd, String newPwd, String confirmPwd, ICallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "modifyPasswordWithUserType", new String[]{"int", "java.lang.String", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        UserTypeAccountManager.INSTANCE.modifyPasswordWithUserType(userType, oldPwd, newPwd, confirmPwd, callback);
    }

    @Override
    public void getAccountInfo(ICallback<AccountInfo> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "getAccountInfo", new String[]{"com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        UserTypeAccountManager.INSTANCE.getAccountInfo(callback);
    }

    @Override
    public void unbindEmail(Activity activity, String email, String code, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "unbindEmail", new String[]{"android.app.Activity", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        // Same JSON rules as in unBindPhoneWithoutUI: a null email or code removes that key.
        JSONObject object = new JSONObject();
        try {
            object.put("email", email);
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Email unbind uses the email user type, matching the email register and email code paths.
        BindHelper.unbind(LoginPlatformUtil.EMAIL, object, callback);
    }

    @Override
    public void isAccountRegistered(int userType, String account, ICallback<RegisterInfo> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isAccountRegistered", new String[]{"int", "java.lang.String", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");
        PhoneAccountManager.isAccountRegistered(userType, account, callback);
    }

    @Override
    public void modifyAccountCode(String oldCode, String newCode, IAccountCallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "modifyAccountCode", new String[]{"java.lang.String", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");

        AccountCodeManager.INSTANCE.modifyAccountCode(oldCode, newCode, callback);

    }

    /**
     * Logs the user out locally. The user info is captured first, the in-memory state and the
     * auto-login flag are cleared at once, and the database row is deleted later by a task on
     * executor 1.
     */
    @Override
    public void clearLocalAccount() {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "clearLocalAccount", new String[]{}, "void");
        long t = System.currentTimeMillis();
        // Captured before setTtUserInfo(null) below, because the background task needs the old
        // user to find its database row.
        final TTUserInfo userInfo = TTUserInfoManager.getInstance().getTtUserInfo();
        Context context = ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();
        GAccountToast.newBuilder(context, context.getResources().getString(R.string.gsdk_account_log_off_success));
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).resetUserInfo();
        TTUserInfoManager.getInstance().setTtUserInfo(null);
        // With is_auto_login false, isAutoLogin returns false, so openLoginPanel no longer applies
        // its duplicate-login guard.
        SpUtil.setSharedPreferences("is_auto_login", false, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
        // The database work runs on executor 1, so the row may still exist when this method
        // returns.
        ModuleManager.INSTANCE.getService(ICoreInternalService.class).getExecutor(1).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Nothing is deleted when no user was logged in.
                    if (null != userInfo) {
                        UserInfoDao userInfoDao = ModuleManager.INSTANCE.getService(IDatabaseService.class).getUserInfoDao();
                        UserInfoData userInfoData = TTUserInfoManager.getInstance().convertToUserInfoData(userInfo);
                        // The check runs before the delete. The stored account state is set to
                        // false only if the delete removed at least one row and the check returned
                        // true.
                        boolean passportDeleted = AccountDbHelper.checkAccount(userInfoDao, userInfoData);
                        int result = userInfoDao.deleteAccount(userInfoData);
                        if (result > 0 && passportDeleted) AccountDbHelper.updateAccountState(false);
                    }
                } catch (Exception e) {
                    // Any failure in the task is logged and not reported to anyone; the in-memory
                    // logout has already happened.
                    LoginLogger.e(TAG, e);
                }
            }
        });

        // The measured time covers only the part on the calling thread, because the delete is
        // still queued. Example: if the steps above take 3 ms, 3 is reported with the old user id,
        // however long the delete takes.
        if (userInfo != null) {
            LoginMonitor.onClearLocalAccount(System.currentTimeMillis() - t, userInfo.getUserId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "onActivityResult", new String[]{"int", "int", "android.content.Intent"}, "void");
        // Activity results are forwarded unchanged to the third-party authorize manager.
        ThirdAuthorizeManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void switchLogin(Activity activity, SwitchInfo params, ICallback<TTUserInfoResult> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "switchLogin", new String[]{"android.app.Activity", "com.bytedance.ttgame.channelapi.pojo.SwitchInfo", "com.bytedance.ttgame.framework.module.callback.ICallback"}, "void");

        SwitchLoginHelper.switchLogin(activity, params, callback);
    }

    @Override
    public boolean isTiktokInstalledAndSupportAuthorization(Activity activity) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "isTiktokInstalledAndSupportAuthorization", new String[]{"android.app.Activity"}, "boolean");
        // The TikTok user type is mapped to its platform before the install check.
        return ThirdAuthorizeManager.getInstance().isInstalledAndSupportAuthorization(activity, LoginPlatformUtil.getPlatformByUserType(LoginPlatformUtil.TIKTOK));
    }

    @Override
    public void passCancelLogoff(IAccountCallback<GSDKError> callback) {
        moduleApiMonitor.onApiEnter("account:impl:toutiao", "com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", "com.bytedance.ttgame.sdk.module.account.TTAccountService", "passCancelLogoff", new String[]{"com.bytedance.ttgame.rocketapi.account.IAccountCallback"}, "void");
        // Delegated with the caller's callback. No field is written, so onEvent plays no part.
        CancelLogoffManager.INSTANCE.passCancelLogoff(callback);
    }


}
