/*
 * Declares the account server's HTTP endpoints as a Retrofit-style interface: the network layer
 * builds each request from the annotations, and the caller executes the returned Call to get the
 * parsed response type. Form-encoded POSTs send each @Field argument as a form field under the
 * annotation's name, and @FieldMap sends every map entry as its own field. The first argument of
 * every method is the boolean that decides whether common parameters are added. Logins, binds,
 * unbinds and rebinds answer UserInfoResponse, while code, succession, registration and info calls
 * have their own result types.
 */
package com.bytedance.ttgame.sdk.module.account.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTAccountCodeResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.rocketapi.account.AccountInfo;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame;
import com.bytedance.ttgame.rocketapi.account.RegisterInfo;
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse;

import java.util.Map;

/** The account server's requests (each with the common parameters, device_id among them, when asked). */
public interface AccountApi {
    /**
     * The three release_guest requests differ only in path (cn, i18n, privatization), so the
     * caller picks the region by picking the method.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/cn/release_guest")
    Call<ReleaseGuestResult> releaseGuestCn(@AddCommonParam boolean addCommonParams, @FieldMap Map<String, String> params);

    /**
     * Same request as releaseGuestCn at the i18n path; the params map is sent entry by entry as
     * form fields.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/i18n/release_guest")
    Call<ReleaseGuestResult> releaseGuestI18n(@AddCommonParam boolean addCommonParams, @FieldMap Map<String, String> params);

    /**
     * Privatization path of release_guest, with the same signature and result type as the two
     * above.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/privatization/release_guest")
    Call<ReleaseGuestResult> releaseGuestI18nPrivatization(@AddCommonParam boolean addCommonParams, @FieldMap Map<String, String> params);

    /** Whether the device's account is a visitor. */
    @GET("/gsdk/account/visitor_status")
    Call<VisitorStatusResponse> visitorStatusWithCall(@AddCommonParam boolean addCommonParams);

    /** Logs in a user of userType: a guest of the device, or the owner of authCode (or of the device when null). */
    @FormUrlEncoded
    @POST("/gsdk/account/login")
    Call<UserInfoResponse> login(@AddCommonParam boolean addCommonParams, @Field("user_type") int userType, @Field("auth_code") String authCode);

    /** Makes a new visitor of the device and logs it in. */
    @POST("/gsdk/account/create_visitor")
    Call<UserInfoResponse> createVisitor(@AddCommonParam boolean addCommonParams);

    /** Logs the user of token in again; userType, when not 0, must be the user's. */
    @FormUrlEncoded
    @POST("/gsdk/account/token_login")
    Call<UserInfoResponse> tokenLogin(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("user_type") int userType);

    // Account code, phone, email, user type, binding, succession code, cloud game and logoff calls.
    @FormUrlEncoded
    @POST("/gsdk/account/account_code/create")
    Call<TTAccountCodeResult> createAccountCode(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("account_code") String accountCode, @Field("password") String password);

    /**
     * Logs in by account code and password, answering the same UserInfoResponse as the other
     * logins.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/account_code/login")
    Call<UserInfoResponse> accountCodeLogin(@AddCommonParam boolean addCommonParams, @Field("account_code") String accountCode, @Field("password") String password);

    /**
     * Renames an account code, sending both old_code and new_code with the user's token.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/account_code/modify")
    Call<TTAccountCodeResult> modifyAccountCode(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("old_code") String oldCode, @Field("new_code") String newCode);

    /**
     * Changes the account code's password; the old and new passwords go as separate fields next to
     * the token.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/account_code/modify_password")
    Call<TTAccountCodeResult> modifyAccountPassword(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /**
     * Asks for an SMS code to mobile; type goes along as its own form field.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/sms/send_code")
    Call<BaseResponse> sendSmsCode(@AddCommonParam boolean addCommonParams, @Field("mobile") String mobile, @Field("type") int type);

    /**
     * Logs in with the mobile number and a code sent through sendSmsCode.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/sms/login")
    Call<UserInfoResponse> phoneLogin(@AddCommonParam boolean addCommonParams, @Field("mobile") String mobile, @Field("code") String code);

    /**
     * Asks whether account is registered under userType; RegisterInfo carries the answer.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/registered")
    Call<RegisterInfo> isAccountRegistered(@AddCommonParam boolean addCommonParams, @Field("user_type") int userType, @Field("account") String account);

    /**
     * The email counterpart of sendSmsCode, with the same type field.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/email/send_code")
    Call<BaseResponse> sendEmailCode(@AddCommonParam boolean addCommonParams, @Field("email") String email, @Field("type") int type);

    /**
     * Registers an email account with its password and a code from sendEmailCode.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/email/register")
    Call<BaseResponse> registerWithEmail(@AddCommonParam boolean addCommonParams, @Field("email") String email, @Field("password") String password, @Field("code") String code);

    /**
     * Password login scoped by user_type, unlike accountCodeLogin, which sends no user type.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/user_type/login")
    Call<UserInfoResponse> loginWithUserType(@AddCommonParam boolean addCommonParams, @Field("user_type") int userType, @Field("account") String account, @Field("password") String password);

    /**
     * confirm_password goes as its own field; nothing in this interface compares it with
     * new_password.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/user_type/modify_password")
    Call<BaseResponse> modifyPasswordWithUserType(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("user_type") int userType, @Field("old_password") String oldPassword, @Field("new_password") String newPassword, @Field("confirm_password") String confirmPassword);

    /**
     * Fetches AccountInfo for the user named by token.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/account_info")
    Call<AccountInfo> accountInfo(@AddCommonParam boolean addCommonParams, @Field("token") String token);

    /**
     * Binds a third-party account of bind_type to the token's user, with bind_info as that type's
     * data.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/bind/auth_bind")
    Call<UserInfoResponse> authBind(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("bind_type") int bindType, @Field("bind_info") String bindInfo);

    /**
     * Removes the bind_type binding from the token's user; extra is sent as a separate field.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/bind/unbind")
    Call<UserInfoResponse> unbind(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("bind_type") int bindType, @Field("extra") String extra);

    /**
     * Same fields as authBind, sent to a separate force_rebind path.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/bind/force_rebind")
    Call<UserInfoResponse> forceRebind(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("bind_type") int bindType, @Field("bind_info") String bindInfo);

    /**
     * Creates a succession code for the token's user; country_code is sent with it.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/succession_code/create")
    Call<TTSuccessionCodeResult> createSuccessionCode(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("country_code") String countryCode);

    /**
     * Reads the token's current succession code.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/succession_code/query")
    Call<TTSuccessionCodeResult> querySuccessionCode(@AddCommonParam boolean addCommonParams, @Field("token") String token);

    /**
     * Replaces a succession code; only the old code is sent, not a new one.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/succession_code/change")
    Call<TTSuccessionCodeResult> changeSuccessionCode(@AddCommonParam boolean addCommonParams, @Field("token") String token, @Field("old_code") String oldCode);

    /**
     * Logs in by succession code alone, with no token.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/succession_code/login")
    Call<UserInfoResponse> successionCodeLogin(@AddCommonParam boolean addCommonParams, @Field("succession_code") String successionCode);

    /**
     * passport_uid is a long form field sent together with game_id and user_type.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/cloud_game/latest_user_info")
    Call<LatestUserInfoForCloudGame> latestUserInfoForCloudGame(@AddCommonParam boolean addCommonParams, @Field("game_id") String gameId, @Field("user_type") int userType, @Field("passport_uid") long passportUid);

    /**
     * Cancels a pending logoff of the token's user.
     */
    @FormUrlEncoded
    @POST("/gsdk/account/logoff/cancel")
    Call<BaseResponse> cancelLogoff(@AddCommonParam boolean addCommonParams, @Field("token") String token);

    // Seamless login and unlink (scene), by the platform account's session_id.
    @FormUrlEncoded
    @POST("/gsdk/account/seamless")
    Call<UserInfoResponse> seamless(@AddCommonParam boolean addCommonParams, @FieldMap Map<String, String> params);
}
