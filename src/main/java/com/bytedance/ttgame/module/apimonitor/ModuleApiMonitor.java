/*
 * Writes one debug line per API entry. Direct and proxy entries differ only in the leading word,
 * "api" or "proxy".
 */
package com.bytedance.ttgame.module.apimonitor;

import android.util.Log;

import java.util.Arrays;

/** Records every API entry through the log (tag "gsdk_api_monitor"). */
public class ModuleApiMonitor {
    public static final String TAG = "gsdk_api_monitor";

    public void onApiEnter(String module, String api, String impl, String method, String[] params, String returnType) {
        record("api", module, impl, method, params, returnType);
    }

    public void onProxyApiEnter(String module, String api, String impl, String method, String[] params, String returnType) {
        record("proxy", module, impl, method, params, returnType);
    }

    private static void record(String kind, String module, String impl, String method, String[] params, String returnType) {
        // record("api", "pay", "PayImpl", "buy", {"a"}, "void") logs "api pay
        // PayImpl#buy[a]:void"; null params print as null.
        Log.d(TAG, kind + " " + module + " " + impl + "#" + method + Arrays.toString(params) + ":" + returnType);
    }
}
