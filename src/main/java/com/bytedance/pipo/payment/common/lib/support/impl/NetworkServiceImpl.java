package com.bytedance.pipo.payment.common.lib.support.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.k;
import com.bytedance.pipo.iap.model.AbsResult;
import com.bytedance.pipo.payment.common.lib.callback.ResponseCallback;
import com.bytedance.pipo.payment.common.lib.configuration.PaymentConfig;
import com.bytedance.pipo.payment.common.lib.configuration.RegionConfig;
import com.bytedance.pipo.payment.common.lib.enums.RegionCode;
import com.bytedance.pipo.payment.common.lib.support.PaymentSupportImpl;
import com.bytedance.pipo.payment.common.lib.support.service.NetworkService;
import com.bytedance.pipo.payment.common.lib.support.service.SecuritySdkService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An implementation of {@link NetworkService} that performs POST requests using the {@link k} class.
 */
public class NetworkServiceImpl implements NetworkService {

    /**
     * Returns the base URL for requests depending on the region configuration.
     *
     * @return the custom base URL if one is configured, otherwise the region's base URL, or an empty string.
     */
    @Override
    public String getFingerprintBaseUrl() {
        // Stays empty when there is no custom base URL and the region code is none of SG, VA or
        // NON_TTP. The config and its region must be non-null.
        String url = "";
        RegionConfig region = PaymentSupportImpl.getInstance().getConfigService().getConfig().region;

        if (region.hasCustomBaseUrl()) {
            url = region.getCustomBaseUrl();
        } else if (region.getRegionCode() == RegionCode.SG) {
            url = "https://fp-sg.payments.example";
        } else if (region.getRegionCode() == RegionCode.VA) {
            url = "https://fp-va.payments.example";
        } else if (region.getRegionCode() == RegionCode.NON_TTP) {
            url = "https://pay-usp.payments.example";
        }

        return url;
    }

    /**
     * Performs an asynchronous POST request to the specified URL with the given parameters.
     *
     * @param url      the URL to send the request to.
     * @param params   the parameters to include in the request body.
     * @param callback the callback to invoke when the response is received or an error occurs.
     */
    @Override
    public void postRequest(final String url, final Map<String, String> params, final ResponseCallback callback) {
        // The request and both callbacks run on a thread-pool worker, not on the caller's thread.
        PaymentSupportImpl.getInstance().getThreadPoolService().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                k.a_2 requestOptions = new k.a_2();
                requestOptions.addCommonParams = true;

                //params to list
                List<Pair<String, String>> requestParams = new ArrayList<>();
                String encryption = "";
                if (params != null) {
                    // "is_encrypt" is removed from the caller's map, so it is never sent as a
                    // request parameter.
                    encryption = params.remove("is_encrypt");
                    for (Map.Entry<String, String> entry: params.entrySet()) {
                        requestParams.add(new Pair<>(entry.getKey(), entry.getValue()));
                    }
                }

                try {
                    PaymentConfig config = PaymentSupportImpl.getInstance().getConfigService().getConfig();
                    SecuritySdkService security = PaymentSupportImpl.getInstance().getSecuritySdkService();

                    Map<String, String> header = new HashMap<>();
                    if (config != null && config.headers != null) {
                        // Config headers go in first, so the encryption headers below replace any
                        // config entry with the same name.
                        header.putAll(config.headers);
                    }

                    // Only the exact value "1" turns on encryption. With a dynamic key available
                    // the version is "2" and the key header is added; otherwise the version is
                    // "1".
                    if (TextUtils.equals(encryption, "1")) {
                        if (security.isDynamicKeyAvailable()) {
                            header.put("X-PIPO-Encrypt-Version", "2");
                            header.put("X-PIPO-Encrypt-Key", security.getEncryptKey());
                        } else {
                            header.put("X-PIPO-Encrypt-Version", "1");
                        }
                    }

                    String res = k.getDefault().post(url, requestParams, header, requestOptions);
                    // onSuccess runs inside the try, so an exception thrown by the callback is
                    // reported through onFailure.
                    callback.onSuccess(res);
                } catch (Throwable t) {
                    // -100 is the detail code when the failure carries no response code.
                    int code = -100;
                    if (t instanceof com.bytedance.common.utility.d) {
                        code = ((com.bytedance.common.utility.d) t).getResponseCode();
                    }
                    String message = t.getMessage();
                    // Long Cronet messages are reduced to their first "net::" token, e.g.
                    // "net::ERR_TIMED_OUT"; the full message is kept if no token matches.
                    if (message != null && message.contains("CronetUrlRequest")) {
                        Pattern pattern = Pattern.compile("net::[\\w_]+");
                        Matcher matcher = pattern.matcher(message);
                        if (matcher.find()) {
                            message = matcher.group();
                        }
                    }

                    // Every failure uses error code 1; only the detail code and message tell
                    // failures apart.
                    callback.onFailure(new AbsResult()
                            .withErrorCode(1)
                            .withDetailCode(code)
                            .withMessage(message));
                }
            }
        });
    }
}
