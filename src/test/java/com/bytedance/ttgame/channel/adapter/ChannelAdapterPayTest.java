package com.bytedance.ttgame.channel.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.bytedance.pipo.game.impl.g;
import com.bytedance.pipo.game.impl.model.Product;
import com.bytedance.pipo.payment.PaymentTestBase;
import com.bytedance.ttgame.channelapi.IChannelPay;
import com.bytedance.ttgame.channelapi.IQueryCountryCodeResult;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.SdkConfig;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterPayTest extends PaymentTestBase {

    /** SDK start with the pay host on a closed 127.0.0.1 port (and cached "v4_pay" on v4), then pay init. */
    private IChannelPay start(boolean v4) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        return start(v4, "http://127.0.0.1:" + port);
    }

    /** The channel config names no pay URL, so both paths take the config's "pay_host". */
    private IChannelPay start(boolean v4, String host) throws Exception {
        SdkConfig.override("{\"hosts\":{\"pay_host\":\"" + host + "\"}"
                + (v4 ? ",\"settings\":{\"gsdk_pay\":{\"v4_pay\":true}}}" : "}"));
        ModuleManager.INSTANCE.init(app);
        IChannelPay pay = ModuleManager.INSTANCE.getService(IChannelPay.class);
        List<Integer> codes = new ArrayList<>();
        pay.init(app, "{\"pay\":{\"iapKey\":\"key\"}}", (code, r) -> codes.add(code));
        assertEquals(List.of(0), codes);
        assertEquals(v4, ChannelAdapterPay.Companion.getV4Pay());
        return pay;
    }

    @After
    public void clearConfig() {
        SdkConfig.override(null);
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void initRunsTheV3PathOrTheV4PathThatStartsThePaymentLibrary() throws Exception {
        start(false);
        assertTrue(logged("gsdk_event", "confirm_payment_channel"));
        assertFalse(logged("IAP", "pipo_sec_sdk"));
        start(true);
        assertTrue(logged("IAP", "pipo_sec_sdk"));
        assertEquals("1000", support.getConfigService().getConfig().appId);
    }

    @Test(expected = JSONException.class)
    public void initWithoutPayBlockThrows() throws Exception {
        start(false).init(app, "{}", null);
    }

    @Test
    public void payOnEachPathComesBackUnpaidAfterThePurchaseCallLog() throws Exception {
        for (boolean v4 : new boolean[]{false, true}) {
            ShadowLog.clear();
            RocketPayInfo info = new RocketPayInfo();
            info.productId = "gem_1";
            info.roleId = "role";
            List<RocketPayResult> failed = new ArrayList<>();
            start(v4).pay(null, info, "p" + v4, new IPayCallback<RocketPayResult>() {
                public void onSuccess(RocketPayResult result) {
                    throw new AssertionError("paid");
                }

                public void onFailed(RocketPayResult result) {
                    assertTrue(logged("gsdk_event", "purchase_call"));
                    failed.add(result);
                }
            });
            assertEquals(1, failed.size());
            assertEquals(g.BILLING_UNAVAILABLE, failed.get(0).gsdkError.getCode());
            assertEquals("gem_1", failed.get(0).gameProductId);
            assertEquals(!v4, logged("gsdk_pay_service", "onPayFailed"));
        }
    }

    @Test
    public void v4PayOfAnApprovedPurchaseIsDeliveredToThePayHostAndThenOwned() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> delivered = new CopyOnWriteArrayList<>();
        server.createContext("/order/deliver", ex -> {
            delivered.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        try {
            Purchase purchase = new Purchase("{\"orderId\":\"GPA.7\",\"productId\":\"gem_7\"}");
            g.a().approvePurchase(purchase);
            IChannelPay pay = start(true, "http://127.0.0.1:" + server.getAddress().getPort());
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUniqueId("u7");
            RocketPayInfo info = new RocketPayInfo();
            info.productId = "gem_7";
            CompletableFuture<RocketPayResult> paid = new CompletableFuture<>();
            pay.pay(null, info, "p7", new IPayCallback<RocketPayResult>() {
                public void onSuccess(RocketPayResult result) {
                    paid.complete(result);
                }

                public void onFailed(RocketPayResult result) {
                    paid.completeExceptionally(new AssertionError(result.gsdkError));
                }
            });
            for (long end = System.currentTimeMillis() + 10000; !paid.isDone() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("GPA.7", paid.get(0, TimeUnit.SECONDS).outSideOrderId);
            assertTrue(delivered.get(0).contains("order_id=p7") && delivered.get(0).contains("user_id=u7"));
            List<Object> owned = new ArrayList<>();
            pay.queryPurchaseByProductId("gem_7", 0, (result, order) -> owned.add(result.isSuccess ? order : null));
            assertEquals(List.of(purchase), owned);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void queryProductsAndDetailsReturnTheStoreProducts() throws Exception {
        g.a().addProduct(new Product("gem_9", "Gems", "0.99", "USD"));
        IChannelPay pay = start(false);
        List<RocketGoods> goods = new ArrayList<>();
        pay.queryProducts(app, new QueryGoodsParams(), new IPayCallback<RocketGoods>() {
            public void onSuccess(RocketGoods result) {
                goods.add(result);
            }

            public void onFailed(RocketGoods result) {
            }
        });
        assertTrue(goods.get(0).goods.stream().anyMatch(it -> it.productId.equals("gem_9") && it.price.equals("0.99")));
        List<Map<String, Object>> details = new ArrayList<>();
        pay.queryProductDetails(Arrays.asList("gem_9", "none"), (code, result) -> details.add(result));
        RocketGoods found = (RocketGoods) details.get(0).get("data");
        assertEquals(1, found.goods.size());
        assertEquals("Gems", found.goods.get(0).title);
    }

    @Test
    public void countryCodeAndV3PurchaseQuery() throws Exception {
        IChannelPay pay = start(false);
        List<IQueryCountryCodeResult> countries = new ArrayList<>();
        pay.queryGooglePlayCountryCodeAsync(app, (code, result) -> countries.add(result));
        assertEquals("US", countries.get(0).countryCode);
        assertEquals(0, countries.get(0).gsdkError.getCode());
        assertTrue(logged("gsdk_event", "store_region_result_delivered"));
        pay.queryPurchaseByProductId("gem_1", 0, (result, order) -> {
            assertFalse(result.isSuccess);
            assertEquals(-9999, result.mCode);
            assertNull(order);
        });
    }

    @Test
    public void rewardsOutsidePassTheirProducts() throws Exception {
        IChannelPay pay = start(false);
        g.a().addOutsidePurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"gem_5\",\"gem_6\"]}"));
        List<List<String>> ids = new ArrayList<>();
        pay.registerRewardsOutside((code, result) -> ids.add(result));
        assertEquals(List.of(List.of("gem_5")), ids);
        assertTrue(logged("gsdk_event", "ooap_result_delivered"));
    }
}
