// Stand-in for the account platform SDK's Facebook SDK set-up.
package com.bytedance.sdk.account.platform.facebook;

public final class b {

    static volatile boolean ready;

    private b() {
    }

    public static void b() {
        ready = true;
    }
}
