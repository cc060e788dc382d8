/*
 * Checks that starting the SDK wires each service interface to its concrete class and that a real
 * account request reaches a local AccountServer. The account host in the SdkConfig override points
 * at the server's URL; ModuleManager is then initialised and queried for every pair in the table.
 * Last, a visitor-status call built through the account Retrofit is enqueued, and the main looper
 * is pumped until the response arrives.
 */
package com.bytedance.ttgame.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttgame.channel.adapter.ChannelAdapterPay;
import com.bytedance.ttgame.channelapi.IChannelPay;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.CacheService;
import com.bytedance.ttgame.main.internal.GLogService;
import com.bytedance.ttgame.main.internal.GameSdkConfigService;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.MainInternalService;
import com.bytedance.ttgame.main.internal.RetrofitService;
import com.bytedance.ttgame.main.internal.SdkConfig;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.api.AccountErrorHandleService;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.database.api.DatabaseService;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.sdk.module.account.Proxy__TTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.AccountApi;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse;
import com.bytedance.ttgame.stub.account.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void startHandsOutTheRealServicesAndACallReachesTheServer() throws Exception {
        AccountServer server = new AccountServer().start();
        try {
            // The override must come before ModuleManager.init so the Retrofit for the account
            // host is built with the server's URL.
            SdkConfig.override("{\"hosts\":{\"account_host\":\"" + server.url() + "\"}}");
            ModuleManager.INSTANCE.init(RuntimeEnvironment.getApplication());
            // Each row pairs an interface with the exact class getService must return;
            // MainInternalService serves two interfaces.
            Object[][] expected = {
                    {IMainInternalService.class, MainInternalService.class}, {ICoreInternalService.class, MainInternalService.class},
                    {IGameSdkConfigService.class, GameSdkConfigService.class}, {IRetrofitService.class, RetrofitService.class},
                    {ICacheService.class, CacheService.class}, {IGLogService.class, GLogService.class},
                    {IDatabaseService.class, DatabaseService.class}, {IAccountErrorHandleService.class, AccountErrorHandleService.class},
                    {IChannelPay.class, ChannelAdapterPay.class}, {ITTAccountService.class, Proxy__TTAccountService.class}};
            for (Object[] pair : expected) {
                // Comparing getClass() demands the exact class, so a subclass or wrapper would
                // fail the check.
                assertEquals(pair[1], ModuleManager.INSTANCE.getService((Class<?>) pair[0]).getClass());
            }

            Call<VisitorStatusResponse> call = ModuleManager.INSTANCE.getService(IRetrofitService.class)
                    .createAccountBsdkRetrofit().create(AccountApi.class).visitorStatusWithCall(true);
            AtomicReference<SsResponse<VisitorStatusResponse>> answer = new AtomicReference<>();
            // The answer is kept in an AtomicReference because the callback may run on another
            // thread than the polling loop below.
            call.enqueue(new Callback<VisitorStatusResponse>() {
                @Override
                public void onResponse(Call<VisitorStatusResponse> c, SsResponse<VisitorStatusResponse> response) {
                    answer.set(response);
                }

                @Override
                public void onFailure(Call<VisitorStatusResponse> c, Throwable t) {
                    // On failure answer stays null, so after the wait answer.get() at the next
                    // assertion throws a NullPointerException and the test fails.
                    throw new AssertionError(t);
                }
            });
            // Up to 1000 rounds of 10 ms, about 10 seconds; idling the main looper runs callbacks
            // that were posted there.
            for (int i = 0; i < 1000 && answer.get() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(answer.get().isSuccessful());
            // The server answers with code 0 and a user that is not a visitor.
            assertEquals(0, answer.get().body().code);
            assertFalse(answer.get().body().data.is_visitor);
        } finally {
            // The finally block stops the server and resets the config even when an assertion
            // fails.
            server.stop();
            SdkConfig.override(null);
        }
    }
}
