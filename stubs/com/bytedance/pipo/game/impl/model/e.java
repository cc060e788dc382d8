// Stand-in for the pipo game SDK (Google Play billing): a result, code a (0 = success) and message b.
package com.bytedance.pipo.game.impl.model;

public class e {
    public final int a;
    public final String b;

    public e(int code, String message) {
        a = code;
        b = message;
    }
}
