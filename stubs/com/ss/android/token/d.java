// Stand-in for the token SDK's entry (own code): keeps the app context and the config.
package com.ss.android.token;

import android.content.Context;

public final class d {
    private static Context context;
    private static b config;

    private d() {
    }

    public static void initialize(Context c, b tokenConfig) {
        context = c.getApplicationContext();
        config = tokenConfig;
    }
}
