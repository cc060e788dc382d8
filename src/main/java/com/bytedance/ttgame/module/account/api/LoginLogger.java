/*
 * Static helpers writing account lines to logcat at debug, warning and error levels, optionally
 * with a GLogPathData location.
 */
package com.bytedance.ttgame.module.account.api;

import android.util.Log;

import com.bytedance.ttgame.main.internal.log.GLogPathData;

/** Account log lines, through android.util.Log. */
public final class LoginLogger {
    private LoginLogger() {
    }

    public static void d(String tag, String format, Object... args) {
        // Formats only when args are given, so a text with a literal % and no args is logged
        // unchanged.
        Log.d(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void e(String tag, String msg, GLogPathData path) {
        Log.e(tag, msg + " " + path);
    }

    public static void e(String tag, Throwable t, GLogPathData path) {
        // The path's text becomes the message, and a null path logs "null".
        Log.e(tag, String.valueOf(path), t);
    }
}
