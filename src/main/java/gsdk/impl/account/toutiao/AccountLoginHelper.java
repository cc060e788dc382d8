package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.content.Context;

import com.bytedance.retrofit2.Call;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.api.AccountApi;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;

import java.util.List;

/** Logins through the account server; a logged-in user is kept in TTUserInfoManager and the database. */
public class AccountLoginHelper {
    private static final String TAG = "gsdk_account_login_helper";
    /** No stored account to log in again. */
    public static final int NO_ACCOUNT = -105999;

    static AccountApi api() {
        return ModuleManager.INSTANCE.getService(IRetrofitService.class).createAccountBsdkRetrofit().create(AccountApi.class);
    }

    static UserInfoDao dao() {
        return ModuleManager.INSTANCE.getService(IDatabaseService.class).getUserInfoDao();
    }

    static Context context() {
        return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext();
    }

    /** Logs in with a login way: a guest of this device, or another user type. */
    public void loginWithType(Activity activity, int type, ICallback<UserInfoResponse> callback) {
        LoginLogger.d(TAG, "loginWithType %s", type);
        // Other than the guest and the direct types 21 and 22, a type authorizes with its platform
        // first (none: not installed); its auth code then logs in.
        if (type != LoginPlatformUtil.GUEST && type != 21 && type != 22) {
            ThirdAuthorizeManager.getInstance().login(activity, type, callback);
            return;
        }
        login(type, null, callback);
    }

    /** Logs in the user of type, or the owner of authCode when given. */
    public void login(int type, String authCode, ICallback<UserInfoResponse> callback) {
        request(api().login(true, type, authCode), callback);
    }

    /** Logs in a new visitor of this device. */
    public void createVisitor(ICallback<UserInfoResponse> callback) {
        request(api().createVisitor(true), callback);
    }

    /** Logs the stored user in again, when auto login is on; with poorNetwork a failed request keeps the stored user. */
    public void autoLogin(ICallback<TTUserInfoResult> callback, boolean poorNetwork) {
        List<UserInfoData> history = SpUtil.getSharedPreferences("is_auto_login", context(), false)
                ? dao().getHistoryAccountByThread() : null;
        if (history == null || history.isEmpty()) {
            callback.onFailed(failure(new GSDKError(NO_ACCOUNT, "no account to log in")));
            return;
        }
        UserInfoData last = history.get(0);
        tokenLogin(last.token, last.userType, poorNetwork ? last : null, callback);
    }

    public void getHistoryAccounts(ICallback<List<UserInfoData>> callback) {
        callback.onSuccess(dao().getHistoryAccountByThread());
    }

    public void deleteHistoryAccount(UserInfoData userInfoData, ICallback<Boolean> callback) {
        callback.onSuccess(dao().deleteAccount(userInfoData) > 0);
    }

    /** Logs in a stored account by its token. */
    public void switchAccount(UserInfoData userInfoData, ICallback<TTUserInfoResult> callback) {
        tokenLogin(userInfoData.token, userInfoData.userType, null, callback);
    }

    /** Logs the user of token in; a network failure answers with offline's user when given. */
    void tokenLogin(String token, int userType, UserInfoData offline, ICallback<TTUserInfoResult> callback) {
        request(api().tokenLogin(true, token, userType), new ICallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse data) {
                callback.onSuccess(toResult(data));
            }

            @Override
            public void onFailed(UserInfoResponse result) {
                // A network failure carries no server code.
                if (offline != null && result.data == null && result.errorCode == 0) {
                    keepUser(offline);
                    UserInfoResponse local = new UserInfoResponse();
                    local.data = offline;
                    callback.onSuccess(toResult(local));
                } else {
                    callback.onFailed(toResult(result));
                }
            }
        });
    }

    /** Sends a login request; a user in a successful answer is kept, a failure carries AccountServerCallback's codes. */
    static void request(Call<UserInfoResponse> call, ICallback<UserInfoResponse> callback) {
        call.enqueue(new AccountServerCallback<UserInfoResponse>((ok, body, error) -> {
            if (ok && body.data != null) {
                keepUser(body.data);
                callback.onSuccess(body);
                return;
            }
            UserInfoResponse result = body == null ? new UserInfoResponse() : body;
            result.code = error.getCode();
            result.message = error.getMessage();
            result.errorCode = error.getExtraErrorCode();
            result.errorMsg = error.getExtraErrorMessage();
            callback.onFailed(result);
        }));
    }

    /** Makes user the logged-in one: in memory, in the database, in the config, with auto login on. */
    static void keepUser(UserInfoData user) {
        TTUserInfoManager.getInstance().setTtUserInfo(TTUserInfoManager.getInstance().toTTUserInfo(user));
        user.loginTime = System.currentTimeMillis();
        dao().insertUserInfo(user.clone());
        IGameSdkConfigService config = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        config.setUniqueId(String.valueOf(user.userId));
        config.setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(user.userType));
        SpUtil.setSharedPreferences("is_auto_login", true, context());
    }

    static TTUserInfoResult failure(GSDKError error) {
        TTUserInfoResult result = new TTUserInfoResult();
        result.gsdkError = error;
        return result;
    }

    /** The caller's result of a login answer. */
    public static TTUserInfoResult toResult(UserInfoResponse response) {
        TTUserInfoResult result = new TTUserInfoResult();
        result.data = TTUserInfoManager.getInstance().toTTUserInfo(response.data);
        result.gsdkError = response.code == 0 ? new GSDKError(0, "success")
                : new GSDKError(response.code, response.message, response.errorCode, response.errorMsg);
        return result;
    }

    // Succession code (a code the user's account is taken to another device with).
    public void createSuccessionCode(String countryCode, ICallback<TTSuccessionCodeResult> callback) {
        api().createSuccessionCode(true, AccountServerCallback.token(), countryCode).enqueue(AccountServerCallback.successionCode(callback));
    }

    public void querySuccessionCode(ICallback<TTSuccessionCodeResult> callback) {
        api().querySuccessionCode(true, AccountServerCallback.token()).enqueue(AccountServerCallback.successionCode(callback));
    }

    public void changeSuccessionCode(Activity activity, String oldCode, ICallback<TTSuccessionCodeResult> callback) {
        api().changeSuccessionCode(true, AccountServerCallback.token(), oldCode).enqueue(AccountServerCallback.successionCode(callback));
    }

    /** Logs in the account the code belongs to; noUI is how the caller asked. */
    public void loginWithSuccessionCode(Activity activity, TTSuccessionCodeInfo info, boolean noUI, ICallback<TTUserInfoResult> callback) {
        api().successionCodeLogin(true, info.successionCode).enqueue(AccountServerCallback.userInfo(callback));
    }
}
