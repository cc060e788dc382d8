// Stand-in for the account platform SDK's Google login service interface.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;

import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.b;

public interface IGoogleService {
    a_2 signIn(Activity activity, b callback);

    void signOut();
}
