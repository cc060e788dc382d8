package com.bytedance.ttgame.sdk.module.core.internal;

/** Maps an account server code to an SDK code. */
public final class ServerErrorCodeMapping {
    public static final int UNKNOWN_SERVER_ERROR = -105999;

    private ServerErrorCodeMapping() {
    }

    /** 0 and codes already in the SDK range (<= -100000) stay; any other code is an unknown server error. */
    public static int convertServerErrorCode(int serverCode) {
        if (serverCode == 0 || serverCode <= -100000) {
            return serverCode;
        }
        return UNKNOWN_SERVER_ERROR;
    }
}
