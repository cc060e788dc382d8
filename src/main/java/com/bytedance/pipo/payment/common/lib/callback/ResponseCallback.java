/*
 * Receives a request's outcome: the response string on success, or an AbsResult on failure.
 */
package com.bytedance.pipo.payment.common.lib.callback;

import com.bytedance.pipo.iap.model.AbsResult;

public interface ResponseCallback {
    void onSuccess(String response);

    void onFailure(AbsResult result);
}
