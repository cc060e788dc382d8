package com.bytedance.ttgame.sdk.module.account.accountmanage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;

import org.greenrobot.eventbus.EventBus;

import gsdk.impl.account.toutiao.AccountLoginHelper;
import gsdk.impl.account.toutiao.BindHelper;
import gsdk.impl.account.toutiao.ThirdAuthorizeManager;

/** The bind panel: binds the current guest to the way the user picks and posts the result as event 3. */
public class AccountManagementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gsdk_account_management);
        way(R.id.gsdk_bind_facebook, LoginPlatformUtil.FACEBOOK);
        way(R.id.gsdk_bind_google, LoginPlatformUtil.GOOGLE);
    }

    /** Shows the button of a configured way; a click binds it. */
    private void way(int id, int bindType) {
        View button = findViewById(id);
        button.setVisibility(ThirdAuthorizeManager.getInstance().isConfigured(bindType) ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> bind(bindType));
    }

    // The platform's sign-in answers here.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdAuthorizeManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    // Closing the panel answers a cancel.
    @Override
    public void onBackPressed() {
        done(AccountLoginHelper.toResult(ThirdAuthorizeManager.failure(ThirdAuthorizeManager.AUTH_CANCELLED, "bind cancelled")));
    }

    /** Binds the way with the auth code of the platform's sign-in. */
    private void bind(int bindType) {
        BindHelper.authBind(this, bindType, null, new ICallback<TTUserInfoResult>() {
            @Override
            public void onSuccess(TTUserInfoResult data) {
                done(data);
            }

            @Override
            public void onFailed(TTUserInfoResult result) {
                done(result);
            }
        });
    }

    private void done(TTUserInfoResult result) {
        EventBus.getDefault().post(new LoginStatusEvent(3, result));
        finish();
    }
}
