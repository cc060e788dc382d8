// Stand-in for the passport SDK's entry (own code): keeps the config init gets.
package com.ss.android.account;

import android.content.Context;

public final class f {
    private static volatile Config config;

    private f() {
    }

    /** What the passport needs from the app. */
    public interface Config {
        Context getApplicationContext();
    }

    public static void init(Config c) {
        config = c;
    }
}
