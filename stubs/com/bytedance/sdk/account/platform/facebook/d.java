// Stand-in for the account platform SDK's Facebook service initer and login service: the code it
// answers is made from the requested permissions and the account typed on the sign-in screen.
package com.bytedance.sdk.account.platform.facebook;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.platform.api.g;
import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.e;

import java.util.List;
import java.util.Map;

public class d implements e.Initer, g {

    public static final int REQUEST_CODE = 0xFACE;

    @Override
    public void init(Context context, Map<Class<?>, Object> services) {
        services.put(g.class, this);
    }

    @Override
    public a_2 loginWithReadPermissions(Activity activity, List<String> permissions, com.bytedance.sdk.account.platform.base.b callback) {
        if (!b.ready) {
            throw new IllegalStateException("Facebook SDK not set up");
        }
        return a_2.start(activity, "com.bytedance.sdk.account.platform.facebook.LOGIN", REQUEST_CODE,
                "facebook:" + TextUtils.join(",", permissions), callback);
    }
}
