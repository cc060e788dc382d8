// Stand-in for the pipo game SDK (Google Play billing): an order; field a is its error, if any.
package com.bytedance.pipo.game.impl.model;

import com.bytedance.pipo.game.m;

public class g {
    public m a;
    private final String orderId;
    private final String productId;
    private final String outsideOrderId;

    public g(String orderId, String productId, String outsideOrderId) {
        this.orderId = orderId;
        this.productId = productId;
        this.outsideOrderId = outsideOrderId;
    }

    public String a() {
        return orderId;
    }

    public String d() {
        return productId;
    }

    public String e() {
        return outsideOrderId;
    }

    @Override
    public String toString() {
        return "order " + orderId + " product " + productId + (a == null ? "" : " error " + a.b() + " " + a.c());
    }
}
