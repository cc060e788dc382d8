// Stand-in for the account platform SDK's Google service initer and login service: the code it
// answers is made from the server client id and the account typed on the sign-in screen.
package com.bytedance.sdk.account.platform.google;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.account.platform.api.IGoogleService;
import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.b;
import com.bytedance.sdk.account.platform.base.e;

import java.util.Map;

public class d implements e.Initer, IGoogleService {

    public static final int REQUEST_CODE = 0x600D;

    private final String serverClientId;

    public d(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    @Override
    public void init(Context context, Map<Class<?>, Object> services) {
        services.put(IGoogleService.class, this);
    }

    @Override
    public a_2 signIn(Activity activity, b callback) {
        return a_2.start(activity, "com.bytedance.sdk.account.platform.google.SIGN_IN", REQUEST_CODE,
                "google:" + serverClientId, callback);
    }

    @Override
    public void signOut() {
    }
}
