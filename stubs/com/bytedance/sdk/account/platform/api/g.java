// Stand-in for the account platform SDK's Facebook login service interface.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;

import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.b;

import java.util.List;

public interface g {
    a_2 loginWithReadPermissions(Activity activity, List<String> permissions, b callback);
}
