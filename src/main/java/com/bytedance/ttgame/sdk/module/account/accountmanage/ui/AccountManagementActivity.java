package com.bytedance.ttgame.sdk.module.account.accountmanage.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;

import org.greenrobot.eventbus.EventBus;

import gsdk.impl.account.toutiao.BindHelper;

/** The bind panel: binds the current guest to the way the user picks and posts the result as event 3. */
public class AccountManagementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gsdk_account_management);
        findViewById(R.id.gsdk_bind_facebook).setOnClickListener(v -> bind(LoginPlatformUtil.FACEBOOK));
        findViewById(R.id.gsdk_bind_google).setOnClickListener(v -> bind(LoginPlatformUtil.GOOGLE));
    }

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
