/*
 * Runnable that posts an empty parameter map to the settings URL and does its work in the
 * callback. A JSON object reply is applied, the current time is stored as the last update, and the
 * update is signalled, in that order. Failures and unparsable replies are only logged.
 */
package com.bytedance.pipo.payment.common.lib.task;

import com.bytedance.pipo.iap.model.AbsResult;
import com.bytedance.pipo.payment.common.lib.callback.ResponseCallback;
import com.bytedance.pipo.payment.common.lib.support.PaymentSupportImpl;
import com.bytedance.pipo.payment.common.lib.support.service.SettingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/** Fetches the online settings from the URL and applies the answer. */
public class SettingsFetchTask implements Runnable {

    private static final String TAG = "SettingsFetchTask";
    private final String url;
    private final SettingService settingService;

    public SettingsFetchTask(String url, SettingService settingService) {
        this.url = url;
        this.settingService = settingService;
    }

    @Override
    public void run() {
        // An empty map rather than null is posted, so the request carries no parameters.
        PaymentSupportImpl.getInstance().getNetworkService().postRequest(url, new HashMap<>(), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                JSONObject settings;
                try {
                    // A reply that isn't a JSON object, e.g. "[]", is logged and dropped, leaving
                    // the settings and the update time unchanged.
                    settings = new JSONObject(response);
                } catch (JSONException e) {
                    log("bad settings response: " + e.getMessage());
                    return;
                }
                settingService.applyPipoSettings(settings);
                // Written after applying, so a throw in applyPipoSettings leaves the previous time
                // in place.
                settingService.getLocalSettings().setLastUpdateTime(System.currentTimeMillis());
                // Signalled last, once the settings and the time are both stored.
                settingService.onSettingsUpdated();
            }

            @Override
            public void onFailure(AbsResult result) {
                log("fetch failed: " + result.getDetailCode() + " " + result.getMessage());
            }
        });
    }

    private static void log(String message) {
        PaymentSupportImpl.getInstance().getLoggerService().log(TAG, message);
    }
}
