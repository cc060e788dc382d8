/*
 * Receives a query outcome with the billing Purchase, which is null when V4Pay finds none.
 */
package com.bytedance.ttgame.channelapi;

import com.android.billingclient.api.Purchase;

public interface IQueryPurchaseOrderCallback {
    void onResponse(IIapResult result, Purchase order);
}
