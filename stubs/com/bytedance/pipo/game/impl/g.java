// Stand-in for the pipo game SDK over Google Play billing. It keeps the products and purchases a
// test's own calls give it; every purchase answers unpaid (billing code 3) unless a test approved one.
package com.bytedance.pipo.game.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.bytedance.pipo.game.api.ApiProvider;
import com.bytedance.pipo.game.api.n;
import com.bytedance.pipo.game.b;
import com.bytedance.pipo.game.h;
import com.bytedance.pipo.game.i;
import com.bytedance.pipo.game.impl.listener.ResultListener;
import com.bytedance.pipo.game.impl.listener.f;
import com.bytedance.pipo.game.impl.model.Product;
import com.bytedance.pipo.game.impl.model.e;
import com.bytedance.pipo.game.m;
import com.bytedance.pipo.game.s;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class g {
    public static final int BILLING_UNAVAILABLE = 3;
    private static final g INSTANCE = new g();

    private b settings;
    private h extraPayListener;
    private s outsideListener;
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Purchase> approved = new LinkedHashMap<>();
    private final Map<String, Purchase> owned = new HashMap<>();
    private final Map<String, String> gameOrderIds = new HashMap<>();
    private final List<Purchase> outside = new ArrayList<>();
    private final Map<String, String> minorLimits = new HashMap<>();

    public static g a() {
        return INSTANCE;
    }

    public synchronized void a(b settings) {
        this.settings = settings;
    }

    // Calls a test makes: the store's products, a purchase that the next pay of its product
    // returns paid, and a purchase made outside the game.
    public synchronized void addProduct(Product product) {
        products.put(product.productId, product);
    }

    public synchronized void approvePurchase(Purchase purchase) {
        approved.put(purchase.getProducts().get(0), purchase);
    }

    public void addOutsidePurchase(Purchase purchase) {
        synchronized (this) {
            outside.add(purchase);
        }
        deliverOutside();
    }

    public void a(Activity activity, n request, i listener) {
        Purchase purchase;
        synchronized (this) {
            purchase = approved.remove(request.productId);
        }
        com.bytedance.pipo.game.impl.model.g unpaid = new com.bytedance.pipo.game.impl.model.g(request.purchaseId, request.productId, null);
        if (purchase == null) {
            unpaid.a = m.c(BILLING_UNAVAILABLE, "Google Play billing is unavailable");
            listener.b(unpaid);
            return;
        }
        deliver(purchase, request.purchaseId, userId(request.openId), request.roleId, request.serverId, new h() {
            public void a(com.bytedance.pipo.game.impl.model.g order) {
                listener.a(order);
            }

            public void a(int code, String message) {
                unpaid.a = new m(code, message, code, message, "pay_host");
                listener.b(unpaid);
            }
        });
    }

    /** Delivers the approved purchases that no pay took, and failed deliveries, through the extra pay listener. */
    public void a(String openId, String roleId, String serverId) {
        List<Purchase> pending;
        Map<String, String> orderIds;
        synchronized (this) {
            pending = new ArrayList<>(approved.values());
            orderIds = new HashMap<>(gameOrderIds);
            approved.clear();
            gameOrderIds.clear();
        }
        for (Purchase purchase : pending) {
            deliver(purchase, orderIds.getOrDefault(purchase.getOrderId(), purchase.getOrderId()), userId(openId), roleId, serverId, extraPayListener);
        }
    }

    /** Reports a paid purchase to the pay host; an undelivered one stays, with its order id, for compensation. */
    private void deliver(Purchase purchase, String orderId, String userId, String roleId, String serverId, h listener) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("user_id", userId);
        params.put("role_id", roleId);
        params.put("server_id", serverId);
        params.put("purchase", purchase.getOriginalJson());
        String productId = purchase.getProducts().get(0);
        settings.apiProvider.post(settings.payHost + "/order/deliver", params, new ApiProvider.Callback() {
            public void onSuccess(String body) {
                synchronized (g.this) {
                    owned.put(productId, purchase);
                }
                if (listener != null) listener.a(new com.bytedance.pipo.game.impl.model.g(orderId, productId, purchase.getOrderId()));
            }

            public void onFailure(int code, String message) {
                synchronized (g.this) {
                    approved.put(productId, purchase);
                    gameOrderIds.put(purchase.getOrderId(), orderId);
                }
                if (listener != null) listener.a(code, message);
            }
        });
    }

    private String userId(String openId) {
        return openId != null && !openId.isEmpty() ? openId : settings.gameProvider.getUserId();
    }

    public synchronized void a(h listener) {
        extraPayListener = listener;
    }

    public void a(s listener) {
        synchronized (this) {
            outsideListener = listener;
        }
        deliverOutside();
    }

    private void deliverOutside() {
        List<Purchase> purchases;
        synchronized (this) {
            if (outsideListener == null || outside.isEmpty()) return;
            purchases = new ArrayList<>(outside);
            outside.clear();
        }
        outsideListener.a(purchases);
    }

    /** A paid purchase of the product, or null. */
    public synchronized Purchase queryPurchase(String productId) {
        return owned.get(productId);
    }

    /** The store's details of the listed products that it sells. */
    public void a(List<String> productIds, ResultListener<List<Product>> listener) {
        List<Product> found = new ArrayList<>();
        synchronized (this) {
            for (String id : productIds == null ? List.<String>of() : productIds) {
                if (products.containsKey(id)) found.add(products.get(id));
            }
        }
        listener.a(new e(0, "success"), found);
    }

    /** Every product the store sells. */
    public void a(Context context, String serverId, String roleId, boolean doCurrencyAdapt, ResultListener<List<Product>> listener) {
        List<Product> all;
        synchronized (this) {
            all = new ArrayList<>(products.values());
        }
        listener.a(new e(0, "success"), all);
    }

    /** The Play country: the default locale's country here. */
    public void a(Context context, f listener) {
        String country = Locale.getDefault().getCountry();
        if (country.isEmpty()) {
            listener.a(new e(BILLING_UNAVAILABLE, "no Play country"), null);
        } else {
            listener.a(new e(0, "success"), country);
        }
    }

    public void a(String country, String content, ResultListener<String> listener) {
        synchronized (this) {
            minorLimits.put(country, content);
        }
        listener.a(new e(0, "success"), content);
    }

    public void a(String country, ResultListener<String> listener) {
        String content;
        synchronized (this) {
            content = minorLimits.get(country);
        }
        listener.a(new e(0, "success"), content);
    }

    public void sendEvent(String event, JSONObject params) {
        b current;
        synchronized (this) {
            current = settings;
        }
        if (current != null && current.gameProvider != null) {
            current.gameProvider.sendEvent(event, params);
        } else {
            Log.i("pipo_game", event + " " + params);
        }
    }
}
