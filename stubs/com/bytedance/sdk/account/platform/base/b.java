// Stand-in for the account platform SDK's AuthorizeCallback.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

public interface b {
    /** data holds the authorization code under a_2.AUTH_CODE. */
    void onSuccess(Bundle data);

    void onCancel();
}
