// Stand-in for the account platform SDK's ActivityResultHandler: one pending sign-in. The sign-in
// screen's result answers it: RESULT_OK with a code made from the request and the signed-in account,
// anything else a cancel.
package com.bytedance.sdk.account.platform.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class a_2 {

    public static final String AUTH_CODE = "auth_code";

    private final int requestCode;
    private final String code;
    private b callback;

    private a_2(int requestCode, String code, b callback) {
        this.requestCode = requestCode;
        this.code = code;
        this.callback = callback;
    }

    /** Opens the provider's sign-in screen; throws ActivityNotFoundException where none is installed. */
    public static a_2 start(Activity activity, String action, int requestCode, String code, b callback) {
        activity.startActivityForResult(new Intent(action).putExtra("request", code), requestCode);
        return new a_2(requestCode, code, callback);
    }

    /** Returns false for another request or one already answered. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || callback == null) {
            return false;
        }
        b cb = callback;
        callback = null;
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putString(AUTH_CODE, code + ":" + data.getStringExtra("account"));
            cb.onSuccess(bundle);
        } else {
            cb.onCancel();
        }
        return true;
    }
}
