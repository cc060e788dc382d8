/*
 * Declares the account operations a game calls: login panels and logins without UI, switching and
 * history accounts, binding and unbinding, succession codes, account codes, email and SMS codes,
 * and cloud-game lookups. Most results come back later through ICallback or IAccountCallback,
 * often as TTUserInfoResult, while isLogin, getUserInfo, getUserInfoData, isAutoLogin,
 * isFirstLogin and isTiktokInstalledAndSupportAuthorization return at once. The default methods at
 * the end let an implementation leave them out: the ones with a callback report a failure through
 * notSupported, and initOnHomeActivity has an empty body.
 */
package com.bytedance.ttgame.sdk.module.account.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener;
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTAccountCodeResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.rocketapi.account.AccountInfo;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame;
import com.bytedance.ttgame.rocketapi.account.RegisterInfo;
import com.bytedance.ttgame.rocketapi.account.VisitorStatusResult;
import com.bytedance.ttgame.rocketapi.account.internal.BindInfo;

import java.util.List;

/** The game's account entry point (registered as Proxy__TTAccountService). */
public interface ITTAccountService {
    void init(TTAccountConfig config);

    void openLoginPanel(Activity activity, ICallback<TTUserInfoResult> callback);

    /**
     * Returns at once rather than through a callback; getUserInfo gives the TTUserInfo model and
     * getUserInfoData the database module's UserInfoData.
     */
    boolean isLogin();

    TTUserInfo getUserInfo();

    UserInfoData getUserInfoData();

    /**
     * Unlike the other panel openers, it returns an int besides answering the callback.
     */
    int openUserCenter(Context context, ICallback<TTUserInfoResult> callback);

    void openSwitchAccountPanel(Context context, ICallback<TTUserInfoResult> callback);

    /**
     * Takes a long-lived ILoginStatusListener rather than a one-shot ICallback.
     */
    void registerLoginCallback(ILoginStatusListener callback);

    void openVisitorBindPanel(Context context, ICallback<TTUserInfoResult> callback);

    void loginWithoutUI(Activity activity, int loginType, ICallback<TTUserInfoResult> callback);

    void createVisitor(Activity activity, ICallback<TTUserInfoResult> callback);

    /**
     * History accounts are UserInfoData records; passing one of them to deleteHistoryAccount or
     * switchAccountWithoutUI chooses the account, and deletion answers a Boolean.
     */
    void getHistoryAccounts(ICallback<List<UserInfoData>> callback);

    void deleteHistoryAccount(UserInfoData userInfoData, ICallback<Boolean> callback);

    void switchAccountWithoutUI(UserInfoData userInfoData, ICallback<TTUserInfoResult> callback);

    boolean isAutoLogin();

    void autoLoginWithoutUI(ICallback<TTUserInfoResult> callback);

    /**
     * A separate entry from autoLoginWithoutUI, with the same callback type.
     */
    void autoLoginWithPoorNetwork(ICallback<TTUserInfoResult> callback);

    void authBindWithoutUI(Activity activity, int bindType, String bindInfo, ICallback<TTUserInfoResult> callback);

    void unBindWithoutUI(Context context, int bindType, ICallback<TTUserInfoResult> callback);

    /**
     * Unbinding a phone takes the number and a verification code, as unbindEmail does with an
     * address and code.
     */
    void unBindPhoneWithoutUI(Activity activity, String phone, String code, ICallback<TTUserInfoResult> callback);

    void createSuccessionCode(String countryCode, ICallback<TTSuccessionCodeResult> callback);

    /**
     * Logs in with a TTSuccessionCodeInfo rather than a bare code string.
     */
    void loginNoUIWithSuccessionCode(Activity activity, TTSuccessionCodeInfo successionCodeInfo, ICallback<TTUserInfoResult> callback);

    /**
     * Packs type and data into one BindInfo instead of the separate bindType and bindInfo that
     * authBindWithoutUI takes.
     */
    void forceRebindWithoutUI(Context context, BindInfo bindInfo, ICallback<TTUserInfoResult> callback);

    void querySuccessionCode(ICallback<TTSuccessionCodeResult> callback);

    /**
     * Takes only the old code; the new one arrives in the TTSuccessionCodeResult.
     */
    void changeSuccessionCode(Activity activity, String oldCode, ICallback<TTSuccessionCodeResult> callback);

    void getLatestUserInfoForCloudGame(String gameId, ICallback<LatestUserInfoForCloudGame> callback);

    /**
     * userType is passed alongside the token.
     */
    void loginWithToken(Activity activity, int userType, String token, ICallback<TTUserInfoResult> callback);

    void lastAccountLogin(ICallback<TTUserInfoResult> callback);

    void connectAccount(Activity activity, int authorizationType, ICallback<TTUserInfoResult> callback);

    boolean isFirstLogin();

    void setupFacebookAutoEnabled(boolean isFbAuto);

    /**
     * Answers its own ReleaseGuestResult type, not a user result.
     */
    void releaseGuest(ICallback<ReleaseGuestResult> callback);

    void queryVisitorStatus(ICallback<VisitorStatusResult> callback);

    void createAccountCode(String accountCode, String accountPassword, ICallback<TTAccountCodeResult> callback);

    void modifyAccountPassword(Activity activity, String oldPassword, String newPassword, ICallback<TTAccountCodeResult> callback);

    /**
     * accountCodeLogin, phoneLogin, modifyAccountCode and passCancelLogoff take an
     * IAccountCallback where the rest take ICallback.
     */
    void accountCodeLogin(Activity activity, String accountCode, String accountPassword, IAccountCallback<TTUserInfoResult> callback);

    void afterLogout(Context context);

    void accountLoginWithUserType(Activity activity, int userType, String accountCode, String accountPassword, ICallback<TTUserInfoResult> callback);

    /**
     * getEmailCode, registerAccountWithUserType and getSMSCode answer with a bare GSDKError rather
     * than user data.
     */
    void getEmailCode(Activity activity, String address, int type, ICallback<GSDKError> callback);

    void registerAccountWithUserType(Activity activity, int userType, String accountCode, String accountPassword, String code, ICallback<GSDKError> callback);

    void getSMSCode(Activity activity, String mobile, int type, ICallback<GSDKError> callback);

    void phoneLogin(Activity activity, String mobile, String code, IAccountCallback<TTUserInfoResult> callback);

    /**
     * Unlike modifyAccountPassword, it takes no Activity and adds a confirmation password.
     */
    void modifyPasswordWithUserType(int userType, String oldPwd, String newPwd, String confirmPwd, ICallback<GSDKError> callback);

    void getAccountInfo(ICallback<AccountInfo> callback);

    void unbindEmail(Activity activity, String email, String code, ICallback<TTUserInfoResult> callback);

    void isAccountRegistered(int userType, String account, ICallback<RegisterInfo> callback);

    void modifyAccountCode(String oldCode, String newCode, IAccountCallback<GSDKError> callback);

    void clearLocalAccount();

    /**
     * Takes Activity.onActivityResult's arguments so the host Activity can forward them, as
     * LoginActivity does for ThirdAuthorizeManager.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void switchLogin(Activity activity, SwitchInfo params, ICallback<TTUserInfoResult> callback);

    /**
     * Returns at once; an Activity is required even for this check.
     */
    boolean isTiktokInstalledAndSupportAuthorization(Activity activity);

    void passCancelLogoff(IAccountCallback<GSDKError> callback);

    // Not done by TTAccountService: each answers its callback with a failure.

    default void checkRealNameResult(ICallback<TTUserInfoResult> callback) {
        // notSupported runs onFailed on the calling thread, so the callback has already fired when
        // a default method returns.
        notSupported(callback);
    }

    default void cloudGameLoginV4(Activity activity, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void initOnHomeActivity(Activity homeActivity) {
    }

    default void isVerify(ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void loginPhoneWithCode(Activity activity, String phoneNumber, String smsCode, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void loginPhoneWithPassword(Activity activity, String phoneNumber, String passWord, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void loginVistor(Activity activity, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void loginWithAuthCode(Activity activity, int mediaType, String authCode, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void loginWithCloudGameAwemeToken(Activity activity, boolean isWithoutUserAwemeInfo, String awemeToken, String openId, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void loginWithCloudGameMobileToken(Activity activity, String mobileToken, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void logoutAndSetTokenExpired(ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void openBindMobilePanel(Activity activity, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void openUserCenterWithOperateType(Context context, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void queryBindInfo(ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void scanQRCodeLogin(Context context, String scanString, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    default void visitorBindPhoneSuccess(Activity activity, ICallback<TTUserInfoResult> callback) {
        notSupported(callback);
    }

    /**
     * Builds a TTUserInfoResult with only gsdkError set (code -105999) and passes it to onFailed;
     * with a null callback it does nothing and throws nothing.
     */
    private static void notSupported(ICallback<TTUserInfoResult> callback) {
        if (callback != null) {
            TTUserInfoResult result = new TTUserInfoResult();
            result.gsdkError = new GSDKError(-105999, "not supported here");
            callback.onFailed(result);
        }
    }
}
