/*
 * Logging interface that GLogService implements over android.util.Log.
 */
package com.bytedance.ttgame.main.internal.log;

public interface IGLogService {
    void header(int priority, String tag, String msg);

    void d(String tag, String msg);
}
