package com.bytedance.ttgame.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttgame.framework.module.util.FlavorKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.SdkConfig;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.api.GAccountToast;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.utils.I18nUtils;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    private HttpServer server;

    interface EchoApi {
        @FormUrlEncoded
        @POST("/echo")
        Call<Echo> echo(@AddCommonParam boolean common, @Query("q") String q, @Field("name") String name, @FieldMap Map<String, String> more);

        @GET("/missing")
        Call<Echo> missing();
    }

    static class Echo {
        String method;
        String query;
        String body;
    }

    @After
    public void tearDown() {
        SdkConfig.override(null);
        if (server != null) server.stop(0);
    }

    private Application start(String override) {
        SdkConfig.override(override);
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.init(app);
        return app;
    }

    @Test
    public void startRegistersServicesFromTheConfig() {
        Application app = start("{\"hosts\":{\"pay_host\":\"http://127.0.0.1:1\"},\"flavor\":\"cn\",\"settings\":{\"gsdk_pay\":{\"v4_pay\":true}}}");
        ModuleManager mm = ModuleManager.INSTANCE;
        for (Class<?> c : new Class<?>[]{ICoreInternalService.class, IGameSdkConfigService.class, IRetrofitService.class,
                ICacheService.class, IGLogService.class, IDatabaseService.class, IAccountErrorHandleService.class}) {
            assertNotNull(c.getName(), mm.getService(c));
        }
        assertNull(mm.getService(IGLogService.class, "other"));
        assertEquals(app, mm.getAppContext());
        IMainInternalService main = mm.getService(IMainInternalService.class);
        assertEquals(app, main.getAppContext());
        // the override replaced one host and kept the file's others
        assertEquals("http://127.0.0.1:1", main.getUrl("pay_host"));
        assertEquals("https://pay-va.gsdk.invalid", main.getUrl("pay_host_va"));
        assertNull(main.getUrl("no_such_host"));
        assertTrue(new Gson().toJson(main.getChannelConfig()).contains("\"iapKey\""));
        assertTrue(mm.getService(ICacheService.class).optJsonObject("gsdk_pay").optBoolean("v4_pay"));
        assertEquals(Collections.singletonList("token.gsdk.invalid"), ChannelConstants.getTokenHosts());
        assertTrue(FlavorKt.isCnFlavor());
        assertFalse(I18nUtils.isAmerica());
        assertTrue(ProcessUtils.isInMainProcess(app));
        GAccountToast.newBuilder(app, "bye");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bye", ShadowToast.getTextOfLatestToast());

        start(null);
        assertFalse(FlavorKt.isCnFlavor());
        assertNull(mm.getService(ICacheService.class).optJsonObject("gsdk_pay"));
    }

    @Test
    public void databaseKeepsHistoryAndDeletes() {
        start(null);
        UserInfoDao dao = ModuleManager.INSTANCE.getService(IDatabaseService.class).getUserInfoDao();
        UserInfoData a = user(1, 100, "t1");
        UserInfoData b = user(2, 200, "it's");
        dao.insertUserInfo(a);
        dao.insertUserInfo(b);
        a.token = "t1-new";
        a.loginTime = 200; // ties with b: the later insert comes first
        dao.insertUserInfo(a.clone());
        List<UserInfoData> list = dao.getHistoryAccountByThread();
        assertEquals(2, list.size());
        assertEquals("t1-new", list.get(0).token);
        assertEquals("it's", list.get(1).token);
        assertEquals(7, list.get(1).userType);
        assertEquals(1, dao.deleteAccount(b));
        assertEquals(0, dao.deleteAccount(b));
        assertEquals(1, dao.getHistoryAccountByThread().size());
    }

    private static UserInfoData user(long id, long time, String token) {
        UserInfoData d = new UserInfoData();
        d.userId = id;
        d.loginTime = time;
        d.token = token;
        d.userType = 7;
        return d;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void retrofitReachesTheConfiguredHost() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", ex -> {
            JsonObject o = new JsonObject();
            o.addProperty("method", ex.getRequestMethod());
            o.addProperty("query", ex.getRequestURI().getRawQuery());
            o.addProperty("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = o.toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        start("{\"hosts\":{\"account_host\":\"http://127.0.0.1:" + server.getAddress().getPort() + "\"}}");
        EchoApi api = ModuleManager.INSTANCE.getService(IRetrofitService.class).createAccountBsdkRetrofit().create(EchoApi.class);

        SsResponse<Echo> ok = (SsResponse<Echo>) await(api.echo(true, "a b", "n", Collections.singletonMap("k", "v")));
        assertTrue(ok.isSuccessful());
        assertEquals("POST", ok.body().method);
        assertTrue(ok.body().query, ok.body().query.matches("aid=1000&region=sg&device_id=[-0-9a-f]{36}&q=a\\+b"));
        assertEquals("name=n&k=v", ok.body().body);

        SsResponse<Echo> missing = (SsResponse<Echo>) await(api.missing());
        assertEquals(404, missing.code());
        assertFalse(missing.isSuccessful());
        assertNull(missing.body());

        server.stop(0);
        server = null;
        assertTrue(await(api.missing()) instanceof ConnectException);
    }

    /** Enqueues the call and runs the main looper until the callback gives the response or the throwable. */
    private static <T> Object await(Call<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, SsResponse<T> response) {
                result.set(response);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                result.set(t);
            }
        });
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback", result.get());
        return result.get();
    }
}
