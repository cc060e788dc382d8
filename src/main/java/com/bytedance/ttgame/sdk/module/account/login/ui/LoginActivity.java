/*
 * Runs one login and reports it: onCreate reads the intent extras to pick the event type and then
 * either starts a login at once or lays out the panel whose buttons lead to login. login wraps
 * both outcomes of AccountLoginHelper in one callback that goes to done, so success and failure
 * are handled alike, and a back press sends a cancel failure the same way. done clears the SDK
 * config service's logining flag, converts the response to a TTUserInfoResult, posts the event and
 * finishes.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;

import org.greenrobot.eventbus.EventBus;

import gsdk.impl.account.toutiao.AccountLoginHelper;
import gsdk.impl.account.toutiao.ThirdAuthorizeManager;

/**
 * The login panel (login, or switch with is_switch), or with is_without_ui / is_connect_account a login
 * of the given type at once (with is_create_visitor, a new visitor). Posts the LoginStatusEvent of its
 * mode with the result and finishes.
 */
public class LoginActivity extends Activity {
    /**
     * Set once in onCreate before any login starts and read by done: 8 connect, 6 without UI, 2
     * switch, 1 panel login.
     */
    private int eventType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connect is checked first, so an intent with both is_connect_account and is_without_ui is
        // handled as a connect with event 8.
        if (getIntent().getBooleanExtra("is_connect_account", false)) {
            eventType = 8;
            // A missing connect_auth_type gives type 0.
            login(getIntent().getIntExtra("connect_auth_type", 0));
        } else if (getIntent().getBooleanExtra("is_without_ui", false)) {
            eventType = 6;
            login(getIntent().getIntExtra("without_ui_type", LoginPlatformUtil.GUEST));
        } else {
            // Example: is_switch true gives event 2; absent or false gives 1.
            eventType = getIntent().getBooleanExtra("is_switch", false) ? 2 : 1;
            setContentView(R.layout.gsdk_activity_login);
            findViewById(R.id.gsdk_login_guest).setOnClickListener(v -> login(LoginPlatformUtil.GUEST));
            // The configured third-party ways.
            ThirdAuthorizeManager.getInstance().addLoginButtons((ViewGroup) findViewById(R.id.gsdk_login_guest).getParent(), this::login);
        }
    }

    // A third-party sign-in answers here.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdAuthorizeManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    // Closing the panel answers a cancel.
    @Override
    public void onBackPressed() {
        // Goes through done without calling super.onBackPressed, so the flag is cleared and done's
        // finish closes the panel.
        done(ThirdAuthorizeManager.failure(ThirdAuthorizeManager.AUTH_CANCELLED, "login cancelled"));
    }

    private void login(int type) {
        ICallback<UserInfoResponse> answer = new ICallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse data) {
                done(data);
            }

            @Override
            public void onFailed(UserInfoResponse result) {
                done(result);
            }
        };
        // createVisitor asks for a new visitor of this device.
        if (getIntent().getBooleanExtra("is_create_visitor", false)) {
            // is_create_visitor overrides the type: a new visitor is made whichever way was
            // chosen.
            new AccountLoginHelper().createVisitor(answer);
        } else {
            new AccountLoginHelper().loginWithType(this, type, answer);
        }
    }

    private void done(UserInfoResponse response) {
        // Every outcome in this class ends in done, so the flag is cleared on success, failure and
        // cancel alike.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setIsLogining(false);
        // toResult turns the server response into the TTUserInfoResult the event carries.
        EventBus.getDefault().post(new LoginStatusEvent(eventType, AccountLoginHelper.toResult(response)));
        finish();
    }
}
