/*
 * Immutable error value: the SDK's code and message, the underlying extra code and message, and
 * additional info. The shorter constructors chain to the full one, filling extraErrorCode with 0
 * and the text fields with null. additionalInfo has no getter and shows only in toString.
 * PipoResults and its callers treat code 0 as success.
 */
package com.bytedance.ttgame.base;

/** SDK error: the SDK code and message, with the raw (extra) code and message beside them. */
public class GSDKError {
    private final int code;
    private final String message;
    private final int extraErrorCode;
    private final String extraErrorMessage;
    private final String additionalInfo;

    /**
     * E.g. GSDKError(0, "success") holds extraErrorCode 0, and null for the extra message and the
     * additional info.
     */
    public GSDKError(int code, String message) {
        this(code, message, 0, null, null);
    }

    public GSDKError(int code, String message, int extraErrorCode, String extraErrorMessage) {
        this(code, message, extraErrorCode, extraErrorMessage, null);
    }

    public GSDKError(int code, String message, int extraErrorCode, String extraErrorMessage, String additionalInfo) {
        this.code = code;
        this.message = message;
        this.extraErrorCode = extraErrorCode;
        this.extraErrorMessage = extraErrorMessage;
        this.additionalInfo = additionalInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getExtraErrorCode() {
        return extraErrorCode;
    }

    public String getExtraErrorMessage() {
        return extraErrorMessage;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "GSDKError{code=" + code + ", message=" + message + ", extraErrorCode=" + extraErrorCode
                + ", extraErrorMessage=" + extraErrorMessage + ", additionalInfo=" + additionalInfo + "}";
    }
}
