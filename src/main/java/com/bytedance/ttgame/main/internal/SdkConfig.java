package com.bytedance.ttgame.main.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The SDK's settings, read at the SDK start from the class-path file {@value #FILE}, with the JSON
 * given to {@link #override(String)} merged over it (objects key by key, other values replaced).
 */
public class SdkConfig {
    public static final String FILE = "gsdk_config.json";
    private static volatile String sOverride;

    public final String mAppId;
    public final String mRegion;
    public final String mFlavor;
    public final boolean mIsSandBox;
    /** Hosts by key, e.g. "account_host", "pay_host". */
    public final JSONObject hosts;
    public final List<String> tokenHosts = new ArrayList<>();
    public final JSONObject channelConfig;
    /** Cached settings blocks by id, e.g. "gsdk_pay". */
    public final JSONObject settings;
    /** The game's account settings; its keys are TTAccountConfig's field names. */
    public final JSONObject account;

    public SdkConfig(JSONObject json) {
        mAppId = json.optString("app_id");
        mRegion = json.optString("region");
        mFlavor = json.optString("flavor");
        mIsSandBox = json.optBoolean("sandbox");
        hosts = obj(json, "hosts");
        channelConfig = obj(json, "channel_config");
        settings = obj(json, "settings");
        account = obj(json, "account");
        JSONArray list = json.optJSONArray("token_hosts");
        for (int i = 0; list != null && i < list.length(); i++) {
            tokenHosts.add(list.optString(i));
        }
    }

    /** JSON merged over the file by every later SDK start (tests point hosts at 127.0.0.1 so); null clears it. */
    public static void override(String json) {
        sOverride = json;
    }

    public static SdkConfig load() {
        try (InputStream in = SdkConfig.class.getClassLoader().getResourceAsStream(FILE)) {
            if (in == null) {
                throw new IllegalStateException(FILE + " is missing from the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            JSONObject json = new JSONObject(out.toString(StandardCharsets.UTF_8));
            String override = sOverride;
            if (override != null) {
                merge(json, new JSONObject(override));
            }
            return new SdkConfig(json);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + FILE, e);
        }
    }

    private static void merge(JSONObject into, JSONObject from) throws JSONException {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = from.get(key);
            JSONObject old = into.optJSONObject(key);
            if (old != null && value instanceof JSONObject) {
                merge(old, (JSONObject) value);
            } else {
                into.put(key, value);
            }
        }
    }

    private static JSONObject obj(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? new JSONObject() : value;
    }
}
