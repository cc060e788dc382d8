/*
 * Posts string parameters to a URL, answering through ResponseCallback, and supplies the
 * fingerprint base URL.
 */
package com.bytedance.pipo.payment.common.lib.support.service;

import com.bytedance.pipo.payment.common.lib.callback.ResponseCallback;

import java.util.Map;

public interface NetworkService {
    String getFingerprintBaseUrl();

    void postRequest(String url, Map<String, String> params, ResponseCallback callback);
}
