package com.bytedance.ttgame.module.account.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Account toasts. */
public final class GAccountToast {
    private GAccountToast() {
    }

    /** Shows text as a short toast, on the main thread. */
    public static void newBuilder(Context context, String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
