// Stand-in for the pipo game SDK (Google Play billing): an error, code b(), message c(), detail d()/e(), f() where it came from.
package com.bytedance.pipo.game;

public class m {
    private final int code;
    private final String message;
    private final int detailCode;
    private final String detailMessage;
    private final String source;

    public m(int code, String message, int detailCode, String detailMessage, String source) {
        this.code = code;
        this.message = message;
        this.detailCode = detailCode;
        this.detailMessage = detailMessage;
        this.source = source;
    }

    /** An error from a Google Play billing answer: its code and message, also as the detail. */
    public static m c(int code, String message) {
        return new m(code, message, code, message, "googleplay");
    }

    public int b() {
        return code;
    }

    public String c() {
        return message;
    }

    public int d() {
        return detailCode;
    }

    public String e() {
        return detailMessage;
    }

    public String f() {
        return source;
    }
}
