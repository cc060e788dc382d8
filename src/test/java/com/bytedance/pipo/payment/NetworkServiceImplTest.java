/*
 * Tests the payment network service's postRequest against a local HttpServer that records each
 * request's headers, query and body and answers ok with a status the test sets. post() blocks on a
 * latch until either callback fires and stores the answer in success or failure, so the assertions
 * run after the exchange. One test swaps the default k for one whose post throws, to check how the
 * exception is reported.
 */
package com.bytedance.pipo.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.bytedance.common.utility.k;
import com.bytedance.pipo.iap.model.AbsResult;
import com.bytedance.pipo.payment.common.lib.callback.ResponseCallback;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceImplTest extends PaymentTestBase {

    private HttpServer server;
    private String url;
    /**
     * Shared between the test thread and the server's handler thread: status is set by the test
     * and read by the handler, and the handler writes the request fields that the test reads.
     */
    private volatile int status = 200;
    private volatile String body;
    private volatile String query;
    private volatile Headers headers;
    private String success;
    private AbsResult failure;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back from getAddress() to build
        // url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            headers = exchange.getRequestHeaders();
            query = exchange.getRequestURI().getQuery();
            // The whole body is read as UTF-8 text so the form encoding can be compared as a
            // string.
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            // The response length is that of the fixed ok body, whatever status the test set.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void post(Map<String, String> params) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        support.getNetworkService().postRequest(url, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                success = response;
                done.countDown();
            }

            @Override
            public void onFailure(AbsResult result) {
                failure = result;
                done.countDown();
            }
        });
        // The test fails if neither callback fires within ten seconds, instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void postSendsParamsConfigHeadersAndEncryptionHeaders() throws Exception {
        // Sets enable_sec_sdk and enable_sec_sdk_dynamic_key. The headers are set on the returned
        // config after initialize has run, and they still reach the request.
        initialize("{\"enable_sec_sdk\":true,\"enable_sec_sdk_dynamic_key\":true}").headers =
                Collections.singletonMap("X-App", "7");
        Map<String, String> params = new HashMap<>();
        params.put("order", "a b");
        params.put("is_encrypt", "1");
        post(params);

        assertEquals("ok", success);
        // Only order reaches the form body, with its space encoded as +; is_encrypt=1 does not
        // appear in it.
        assertEquals("order=a+b", body);
        // The device fields go in the URL query, not the form body.
        assertEquals("device_platform=android&os_api=35", query);
        assertEquals("7", headers.getFirst("X-App"));
        assertEquals("2", headers.getFirst("X-PIPO-Encrypt-Version"));
        // The key header must equal the security service's current encrypt key.
        assertEquals(support.getSecuritySdkService().getEncryptKey(), headers.getFirst("X-PIPO-Encrypt-Key"));
    }

    @Test
    public void httpErrorGivesItsCodeAsDetailCode() throws Exception {
        // No initialize here, so the settings keep their defaults and only the status changes.
        status = 503;
        post(new HashMap<>());

        // An HTTP error gets the same error code 1 as the exception in the next test; the detail
        // code holds the status itself.
        assertEquals(1, failure.getErrorCode());
        assertEquals(503, failure.getDetailCode());
        // Without initialize and is_encrypt, the encryption version header is absent.
        assertFalse(headers.containsKey("X-PIPO-Encrypt-Version"));
    }

    @Test
    public void cronetMessageIsReducedToItsNetToken() throws Exception {
        // Replaces the process-wide default k for this test only; PaymentTestBase puts the saved
        // one back after each test.
        k.setDefault(new k() {
            @Override
            public String post(String u, List<Pair<String, String>> p, Map<String, String> h, a_2 o) throws IOException {
                throw new IOException("Exception in CronetUrlRequest: net::ERR_TIMED_OUT, ErrorCode=4");
            }
        });
        post(new HashMap<>());

        assertEquals(1, failure.getErrorCode());
        // An IOException carries no HTTP status, so the detail code is -100.
        assertEquals(-100, failure.getDetailCode());
        // The message keeps only the net:: token from the Cronet text, dropping the prefix and the
        // ErrorCode suffix.
        assertEquals("net::ERR_TIMED_OUT", failure.getMessage());
    }
}
