/*
 * Gives each payment test new services. Before each test it nulls every static field of
 * PaymentSupportImpl by reflection, so getInstance builds a new instance on the Robolectric
 * application. After each test it restores the default k and stops the support's thread pool.
 * initialize() installs a PaymentConfig and runs support.initialize on a separate thread that is
 * joined before it returns.
 */
package com.bytedance.pipo.payment;

import android.app.Application;

import com.bytedance.common.utility.k;
import com.bytedance.pipo.payment.common.lib.configuration.PaymentConfig;
import com.bytedance.pipo.payment.common.lib.configuration.RegionConfig;
import com.bytedance.pipo.payment.common.lib.enums.RegionCode;
import com.bytedance.pipo.payment.common.lib.settings.PaymentLocalSettings;
import com.bytedance.pipo.payment.common.lib.support.PaymentSupport;
import com.bytedance.pipo.payment.common.lib.support.PaymentSupportImpl;
import com.bytedance.pipo.payment.common.lib.support.impl.ConfigServiceImpl;
import com.bytedance.push.settings.SettingsManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Fresh payment services on the test's application, with the last settings fetch just now. */
public abstract class PaymentTestBase {

    protected Application app;
    protected PaymentSupport support;
    /**
     * Captured when the test instance is built, before any test replaces the default, so
     * restoreClient can put it back.
     */
    private final k defaultClient = k.getDefault();

    @Before
    public void resetSupport() throws Exception {
        // Clears every static field, not only the instance one, so cached state from an earlier
        // test does not carry into getInstance.
        for (Field f : PaymentSupportImpl.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        app = RuntimeEnvironment.getApplication();
        // The stored last update time is set to now before the services exist, so their first
        // settings fetch hits the frequency limit, as PaymentSettingsTest counts.
        SettingsManager.obtain(app, PaymentLocalSettings.class).setLastUpdateTime(System.currentTimeMillis());
        support = PaymentSupportImpl.getInstance();
        ((ConfigServiceImpl) support.getConfigService()).setContext(app);
    }

    @After
    public void restoreClient() throws InterruptedException {
        k.setDefault(defaultClient);
        // shutdownNow interrupts running work, and the wait gives it up to five seconds to end
        // before the next test clears the statics.
        ExecutorService pool = (ExecutorService) support.getThreadPoolService().getExecutor();
        pool.shutdownNow();
        pool.awaitTermination(5, TimeUnit.SECONDS);
    }

    /** Sets a config carrying the given settings JSON and runs initialize() off the main thread. */
    PaymentConfig initialize(String settingsJson) throws Exception {
        PaymentConfig config = new PaymentConfig();
        // pipoSettings is an empty object; the settings under test come in through settingsJson.
        config.pipoSettings = new JSONObject();
        config.settingsJson = new JSONObject(settingsJson);
        config.appId = "1001";
        config.appType = new PaymentConfig.AppType(1);
        config.region = new RegionConfig(RegionCode.SG, null);
        ((ConfigServiceImpl) support.getConfigService()).setConfig(config);
        // Joining the thread makes the call synchronous, so the effects of initialize are in place
        // when the config is returned.
        Thread t = new Thread(support::initialize);
        t.start();
        t.join();
        return config;
    }
}
