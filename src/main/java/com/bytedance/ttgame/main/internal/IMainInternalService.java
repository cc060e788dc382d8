package com.bytedance.ttgame.main.internal;

import android.content.Context;

import com.google.gson.JsonObject;

import org.json.JSONObject;

public interface IMainInternalService extends ICoreInternalService {
    Context getAppContext();

    /** The config file's "channel_config" block (e.g. its "pay" block). */
    JsonObject getChannelConfig();

    /** The config file's host under key ("pay_host", "pay_host_sandbox", "pay_host_va", "account_host", ...). */
    String getUrl(String key);

    SdkConfig getSdkConfig();

    /** Logs an event (tag "gsdk_event") with the current custom headers. */
    void sendLog(String event, JSONObject params);

    /** Refreshes the custom headers sent with every event from the current user state. */
    void appLogUpdateCustomHeaders();
}
