package com.bytedance.pipo.payment.common.lib.settings;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a stored settings string back into its JSONObject. */
public class SettingsModel {

    /** Returns null when the string is not a JSON object. */
    public JSONObject a(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
