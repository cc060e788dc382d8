// Stand-in for the push SDK's JSON helper.
package com.bytedance.push.settings;

import org.json.JSONObject;

public final class g {

    private g() {
    }

    /** Reads a boolean; a number counts as true when it is not 0. */
    public static boolean optBoolean(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return json.optBoolean(key);
    }
}
