/*
 * Static helpers for booleans in the private "gsdk_sp" preferences file; writes use apply, so they
 * reach disk asynchronously.
 */
package com.bytedance.ttgame.framework.module.util;

import android.content.Context;

/** Boolean flags in the SDK's shared preferences ("gsdk_sp"). */
public final class SpUtil {
    public static final String NAME = "gsdk_sp";

    private SpUtil() {
    }

    /**
     * Returns defValue when the key is missing.
     */
    public static boolean getSharedPreferences(String key, Context context, boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void setSharedPreferences(String key, boolean value, Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
