/*
 * Checks the payment settings on freshly built services: initialize copying config JSON into the
 * online settings, defaults before any update, value-change listeners, getters derived from nested
 * JSON, and the fetch rate limit. The fetch test detects a skipped fetch by counting IAP log lines
 * that mention limitation of frequency, as captured by Robolectric's ShadowLog. It also swaps in a
 * k whose post records each URL and returns a fixed settings answer.
 */
package com.bytedance.pipo.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.bytedance.common.utility.k;
import com.bytedance.pipo.payment.common.lib.settings.PaymentOnlineSettings;
import com.bytedance.pipo.payment.common.lib.support.service.SettingService;
import com.bytedance.push.settings.b;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PaymentSettingsTest extends PaymentTestBase {

    @Test
    public void initializeAppliesConfigSettingsAndStartsSecurity() throws Exception {
        // The dynamic key given as 1 rather than true still reads as enabled, and the SKU
        // expiration comes back as the long 5, unconverted.
        initialize("{\"enable_sec_sdk\":true,\"enable_sec_sdk_dynamic_key\":1,\"pipo_sku_cache_expiration_time\":5}");

        PaymentOnlineSettings online = support.getSettingService().getOnlineSettings();
        assertTrue(online.isSecSdkDynamicKeyEnabled());
        assertEquals(5L, online.getSkuCacheExpirationTime());
        // Initialize also makes the security service's dynamic key available, not only the
        // setting.
        assertTrue(support.getSecuritySdkService().isDynamicKeyAvailable());
    }

    @Test
    public void onlineSettingsGiveDefaultsThenStoredValues() throws Exception {
        // Read before anything is stored, so these values are the built-in defaults, with no
        // restore settings object at all.
        PaymentOnlineSettings online = support.getSettingService().getOnlineSettings();
        assertTrue(online.isServerValidateRenewEnabled());
        assertFalse(online.isSecSdkEnabled());
        assertNull(online.getRestoreSettings());
        assertEquals(600000L, online.getSkuCacheExpirationTime());
        AtomicInteger heard = new AtomicInteger();
        // One counting listener is registered for both keys, so each changed watched key adds one
        // call.
        b listener = heard::incrementAndGet;
        online.registerValChanged(app, "pay", "enable_sec_sdk", listener);
        online.registerValChanged(app, "pay", "pipo_sku_cache_expiration_time", listener);

        // This update changes four values, but only the two watched keys notify, which gives the
        // count of 2 below.
        online.updateSettings(app, new JSONObject("{\"enable_server_validate_renew\":false,\"enable_sec_sdk\":true,"
                + "\"pipo_restore_settings\":{\"restore_loop_is_open\":false},\"pipo_sku_cache_expiration_time\":7}"));
        assertFalse(online.isServerValidateRenewEnabled());
        assertTrue(online.isSecSdkEnabled());
        // pipo_restore_settings is stored as a JSON object and returned as one.
        assertFalse(online.getRestoreSettings().getBoolean("restore_loop_is_open"));
        assertEquals(7L, online.getSkuCacheExpirationTime());
        assertEquals(2, heard.get());
        // After unregistering, changing both watched keys again adds no calls.
        online.unregisterValChanged(listener);
        online.updateSettings(app, new JSONObject("{\"enable_sec_sdk\":false,\"pipo_sku_cache_expiration_time\":8}"));
        assertEquals(2, heard.get());
    }

    @Test
    public void derivedGettersFollowStoredJson() throws Exception {
        SettingService settings = support.getSettingService();
        // Defaults with no stored JSON: request max time 30000, request TTL 86400000 ms, and the
        // restore loop open.
        assertEquals(30000L, settings.getRequestMaxTime());
        assertEquals(86400000L, settings.getRequestTtlMillis());
        assertTrue(settings.isRestoreLoopOpen());

        settings.getOnlineSettings().updateSettings(app, new JSONObject("{\"pipo_validate_receipt_settings\":{\"max_time\":10},"
                + "\"pipo_dynamic_error_codes\":{\"requestTTL\":3600},\"pipo_restore_settings\":{\"restore_loop_is_open\":false}}"));
        // max_time 10 is returned as it is, while requestTTL 3600 comes back multiplied by 1000 as
        // 3600000 ms.
        assertEquals(10L, settings.getRequestMaxTime());
        assertEquals(3600000L, settings.getRequestTtlMillis());
        assertFalse(settings.isRestoreLoopOpen());
        // This update leaves the restore order interval unchanged, so 180000 is its default.
        assertEquals(180000L, settings.getRestoreOrderInterval());
    }

    @Test
    public void fetchSettingsSkipsWithinTheHourAndAppliesAnswerAfter() throws Exception {
        List<String> posted = new CopyOnWriteArrayList<>();
        // Every post is recorded and answered with settings that enable the security SDK, so a
        // real fetch shows up both in posted and in isSecSdkEnabled.
        k.setDefault(new k() {
            @Override
            public String post(String url, List<Pair<String, String>> params, Map<String, String> headers, a_2 options) {
                posted.add(url);
                return "{\"sdk_key_pipo_pay\":{\"enable_sec_sdk\":true}}";
            }
        });
        SettingService settings = support.getSettingService();
        // PaymentTestBase set the last update time to now, so this fetch falls inside the hour and
        // is skipped.
        settings.fetchSettings();
        // The constructor's fetch and this one both hit the limit.
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds, because the skip can only be seen through the log.
        while (limitHits() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(2, limitHits());
        // Neither skipped fetch reached the network.
        assertTrue(posted.isEmpty());

        CountDownLatch updated = new CountDownLatch(1);
        settings.addSettingsListener(updated::countDown);
        // Moving the last update two hours back takes the next fetch past the limit.
        settings.getLocalSettings().setLastUpdateTime(System.currentTimeMillis() - 2 * 3600 * 1000L);
        settings.fetchSettings();
        // The listener added above releases the latch once the fetched settings have been applied.
        assertTrue(updated.await(5, TimeUnit.SECONDS));
        assertEquals(1, posted.size());
        assertTrue(settings.getOnlineSettings().isSecSdkEnabled());
        // A successful fetch stores a new last update time, checked here as falling within the
        // last minute.
        assertTrue(System.currentTimeMillis() - settings.getLocalSettings().getLastUpdateTime() < 60000);
    }

    private static long limitHits() {
        // Counts matching messages under the IAP tag across the whole test, so both skipped
        // fetches are included.
        return ShadowLog.getLogsForTag("IAP").stream().filter(l -> l.msg.contains("limitation of frequency")).count();
    }
}
