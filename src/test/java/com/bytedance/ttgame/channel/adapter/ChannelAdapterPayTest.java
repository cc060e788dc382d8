/*
 * Drives the channel pay adapter end to end under Robolectric: each test overrides SdkConfig,
 * starts ModuleManager, fetches IChannelPay and runs init through start(), then pays, compensates
 * or queries and checks the callbacks. The pay host is either a closed loopback port, where
 * payment comes back unpaid, or a local HttpServer from payHost() that records every
 * /order/deliver body in delivered and answers with the status codes queued in answers. Purchases
 * and products are set through g.a() before the calls that should see them. The v4 path is chosen
 * by a settings flag in the same override, and clearConfig resets the config and stops the server
 * after each test.
 */
package com.bytedance.ttgame.channel.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterPayTest extends PaymentTestBase {

    /** SDK start with the pay host on a closed 127.0.0.1 port (and cached "v4_pay" on v4), then pay init. */
    private IChannelPay start(boolean v4) throws Exception {
        // Binding port 0 on loopback lets the system pick a free port; try-with-resources closes
        // the socket before the URL is built, so the pay host names a port with no listener.
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        return start(v4, "http://127.0.0.1:" + port);
    }

    /** The pay host is named only in the channel config's pay block, where both paths take it from. */
    private IChannelPay start(boolean v4, String host) throws Exception {
        SdkConfig.override("{\"channel_config\":{\"pay\":{\"httpsBaseUrl\":\"" + host + "\"}}"
                + (v4 ? ",\"settings\":{\"gsdk_pay\":{\"v4_pay\":true}}}" : "}"));
        // ModuleManager is initialised after the override so the services it builds read the new
        // config.
        ModuleManager.INSTANCE.init(app);
        IChannelPay pay = ModuleManager.INSTANCE.getService(IChannelPay.class);
        List<Integer> codes = new ArrayList<>();
        // The codes list is checked right after init returns, so the init callback must run before
        // init returns and report exactly one code, 0.
        pay.init(app, "{\"pay\":{\"iapKey\":\"key\"}}", (code, r) -> codes.add(code));
        assertEquals(List.of(0), codes);
        assertEquals(v4, ChannelAdapterPay.Companion.getV4Pay());
        return pay;
    }

    /**
     * Stays null unless payHost() ran, which is why clearConfig checks it before stopping.
     */
    private HttpServer server;
    /**
     * The deliver handler runs on the server's threads while the test thread reads these, hence
     * the concurrent collections.
     */
    private final List<String> delivered = new CopyOnWriteArrayList<>();
    private final Queue<Integer> answers = new ConcurrentLinkedQueue<>();

    /** A pay host on 127.0.0.1 that keeps each delivery and answers the queued codes, then 200. */
    private String payHost() throws Exception {
        // Port 0 takes a free ephemeral port, and a backlog of 0 leaves the queue length to the
        // system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/order/deliver", ex -> {
            delivered.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Each request takes the next queued status; with the queue empty poll returns null
            // and the answer is 200, so queuing one 500 fails only the first delivery.
            Integer code = answers.poll();
            // A length of -1 sends the headers with no response body.
            ex.sendResponseHeaders(code == null ? 200 : code, -1);
            ex.close();
        });
        server.start();
        // The URL uses the port actually bound, which is only known after create.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Pays the product; the future completes with the result, paid or not. */
    private static CompletableFuture<RocketPayResult> pay(IChannelPay pay, String productId, String purchaseId) {
        RocketPayInfo info = new RocketPayInfo();
        info.productId = productId;
        CompletableFuture<RocketPayResult> result = new CompletableFuture<>();
        // No activity is passed; both onSuccess and onFailed complete the future, so callers get()
        // either outcome and check its fields.
        pay.pay(null, info, purchaseId, new IPayCallback<RocketPayResult>() {
            public void onSuccess(RocketPayResult r) {
                result.complete(r);
            }

            public void onFailed(RocketPayResult r) {
                result.complete(r);
            }
        });
        return result;
    }

    @After
    public void clearConfig() {
        // Clearing the override keeps one test's hosts and v4 flag from reaching the next start().
        SdkConfig.override(null);
        if (server != null) server.stop(0);
    }

    @Test
    public void initRunsTheV3PathOrTheV4PathThatStartsThePaymentLibrary() throws Exception {
        // The v3 path leaves the config service without a config, while the v4 path fills it, with
        // appId "1000".
        start(false);
        assertNull(support.getConfigService().getConfig());
        start(true);
        assertEquals("1000", support.getConfigService().getConfig().appId);
    }

    @Test(expected = JSONException.class)
    public void initWithoutPayBlockThrows() throws Exception {
        // start(false) has already run one successful init; this second init with "{}" has no pay
        // block and must throw JSONException.
        start(false).init(app, "{}", null);
    }

    @Test
    public void payOnEachPathComesBackUnpaid() throws Exception {
        for (boolean v4 : new boolean[]{false, true}) {
            // With the host on a closed port both paths fail with BILLING_UNAVAILABLE and still
            // carry the game's product id; the purchase ids "pfalse" and "ptrue" keep the two runs
            // apart.
            RocketPayResult failed = pay(start(v4), "gem_1", "p" + v4).get(10, TimeUnit.SECONDS);
            assertEquals(g.BILLING_UNAVAILABLE, failed.gsdkError.getCode());
            assertEquals("gem_1", failed.gameProductId);
        }
    }

    @Test
    public void v4PayOfAnApprovedPurchaseIsDeliveredToThePayHostAndThenOwned() throws Exception {
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.7\",\"productId\":\"gem_7\"}");
        // The purchase is approved before start so the v4 flow finds it when pay is called.
        g.a().approvePurchase(purchase);
        IChannelPay pay = start(true, payHost());
        // The unique id is set after start and before pay; it appears in the delivered body as
        // user_id=u7.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUniqueId("u7");
        // The result's outSideOrderId is the store order id GPA.7, while the purchase id p7 is
        // sent to the host as order_id.
        assertEquals("GPA.7", pay(pay, "gem_7", "p7").get(10, TimeUnit.SECONDS).outSideOrderId);
        assertTrue(delivered.get(0).contains("order_id=p7") && delivered.get(0).contains("user_id=u7"));
        List<Object> owned = new ArrayList<>();
        // After delivery the query returns the very same Purchase object as owned, checked by the
        // list equality.
        pay.queryPurchaseByProductId("gem_7", 0, (result, order) -> owned.add(result.isSuccess ? order : null));
        assertEquals(List.of(purchase), owned);
    }

    @Test
    public void compensateDeliversAFailedDeliveryUnderTheGamesOrderId() throws Exception {
        // The first delivery gets 500, and the pay result carries that status as its error code.
        answers.add(500);
        g.a().approvePurchase(new Purchase("{\"orderId\":\"GPA.8\",\"productId\":\"gem_8\"}"));
        IChannelPay pay = start(true, payHost());
        assertEquals(500, pay(pay, "gem_8", "p8").get(10, TimeUnit.SECONDS).gsdkError.getCode());
        CompletableFuture<Map<String, Object>> extra = new CompletableFuture<>();
        pay.registerExtraPayCallback((code, result) -> extra.complete(result));
        // Compensation delivers again; the queue is now empty, so the second body,
        // delivered.get(1), is answered 200 and still carries order_id=p8, the game's order id.
        pay.compensate("u8", "role8", "s8");
        assertEquals("p8", ((RocketPayResult) extra.get(10, TimeUnit.SECONDS).get("data")).gameOrderId);
        assertTrue(delivered.get(1).contains("order_id=p8"));
    }

    @Test
    public void extraPayCallbackReportsACompensatedPurchase() throws Exception {
        g.a().approvePurchase(new Purchase("{\"orderId\":\"GPA.3\",\"productId\":\"gem_3\"}"));
        // The v3 path also reports an approved purchase through the extra pay callback when
        // compensate runs, with code 0 and the product id.
        IChannelPay pay = start(false, payHost());
        CompletableFuture<Map<String, Object>> extra = new CompletableFuture<>();
        pay.registerExtraPayCallback((code, result) -> extra.complete(result));
        pay.compensate("u3", "role3", "s3");
        RocketPayResult paid = (RocketPayResult) extra.get(10, TimeUnit.SECONDS).get("data");
        assertEquals(0, paid.gsdkError.getCode());
        assertEquals("gem_3", paid.gameProductId);
    }

    @Test
    public void minorLimitSetForACountryIsReadBack() throws Exception {
        IChannelPay pay = start(false);
        List<String> limits = new ArrayList<>();
        // Both calls report through their callbacks before returning, giving "0:50" twice: the
        // limit set for KR is the one read back.
        pay.setMinorLimit("KR", "50", (error, content) -> limits.add(error.getCode() + ":" + content));
        pay.getV2MinorLimit("KR", (error, content) -> limits.add(error.getCode() + ":" + content));
        assertEquals(List.of("0:50", "0:50"), limits);
    }

    @Test
    public void queryProductsAndDetailsOnEachPathReturnTheStoreProducts() throws Exception {
        // The product is added once before the loop, and both the v3 and v4 paths list it with its
        // price.
        g.a().addProduct(new Product("gem_9", "Gems", "0.99", "USD"));
        for (boolean v4 : new boolean[]{false, true}) {
            IChannelPay pay = start(v4);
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
            // "none" is not a known product, so only gem_9 comes back and the goods list has size
            // 1.
            pay.queryProductDetails(Arrays.asList("gem_9", "none"), (code, result) -> details.add(result));
            RocketGoods found = (RocketGoods) details.get(0).get("data");
            assertEquals(1, found.goods.size());
            assertEquals("Gems", found.goods.get(0).title);
        }
    }

    @Test
    public void countryCodeAndV3PurchaseQuery() throws Exception {
        IChannelPay pay = start(false);
        List<IQueryCountryCodeResult> countries = new ArrayList<>();
        // The country result is read right after the call, so it is delivered synchronously, as
        // "US" with code 0.
        pay.queryGooglePlayCountryCodeAsync(app, (code, result) -> countries.add(result));
        assertEquals("US", countries.get(0).countryCode);
        assertEquals(0, countries.get(0).gsdkError.getCode());
        // On the v3 path the purchase query reports failure with mCode -9999 and a null order.
        pay.queryPurchaseByProductId("gem_1", 0, (result, order) -> {
            assertFalse(result.isSuccess);
            assertEquals(-9999, result.mCode);
            assertNull(order);
        });
    }

    @Test
    public void rewardsOutsidePassTheirProducts() throws Exception {
        IChannelPay pay = start(false);
        // This purchase is added before the rewards callback is registered, yet it is still
        // reported, and only its first product id, gem_5, is passed.
        g.a().addOutsidePurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"gem_5\",\"gem_6\"]}"));
        List<List<String>> ids = new ArrayList<>();
        pay.registerRewardsOutside((code, result) -> ids.add(result));
        // A purchase with no products is passed on with an empty id.
        g.a().addOutsidePurchase(new Purchase("{\"orderId\":\"GPA.2\",\"productIds\":[]}"));
        assertEquals(List.of(List.of("gem_5"), List.of("")), ids);
    }
}
