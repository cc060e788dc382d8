// Stand-in for the network library's retrofit2 Retrofit (own code): API interfaces become real
// HTTP requests (HttpURLConnection) whose JSON answers Gson turns into the declared types.
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Retrofit {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "retrofit-call");
        t.setDaemon(true);
        return t;
    });
    private static final Gson GSON = new Gson();

    private final String baseUrl;
    private final Map<String, String> commonParams;

    /** commonParams are added to the query of calls whose @AddCommonParam argument is true. */
    public Retrofit(String baseUrl, Map<String, String> commonParams) {
        this.baseUrl = baseUrl;
        this.commonParams = commonParams;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return new HttpCall<>(method, args == null ? new Object[0] : args);
        });
    }

    private class HttpCall<T> implements Call<T> {
        private final String httpMethod;
        private final String url;
        private final String form;
        private final Type type;

        HttpCall(Method method, Object[] args) {
            GET get = method.getAnnotation(GET.class);
            POST post = method.getAnnotation(POST.class);
            if (get == null && post == null) {
                throw new IllegalArgumentException(method.getName() + " has no @GET or @POST");
            }
            httpMethod = get != null ? "GET" : "POST";
            String path = get != null ? get.value() : post.value();
            Map<String, Object> query = new LinkedHashMap<>();
            Map<String, Object> fields = new LinkedHashMap<>();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < args.length; i++) {
                for (Annotation a : annotations[i]) {
                    if (a instanceof Field) {
                        fields.put(((Field) a).value(), args[i]);
                    } else if (a instanceof FieldMap && args[i] != null) {
                        fields.putAll((Map<String, ?>) args[i]);
                    } else if (a instanceof AddCommonParam && Boolean.TRUE.equals(args[i])) {
                        query.putAll(commonParams);
                    }
                }
            }
            String full = baseUrl.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
            String q = encode(query);
            url = q.isEmpty() ? full : full + "?" + q;
            // In this stub, @Field and @FieldMap arguments of a method without @FormUrlEncoded are
            // dropped; the Retrofit library rejects such a method with IllegalArgumentException.
            form = method.isAnnotationPresent(FormUrlEncoded.class) ? encode(fields) : null;
            Type ret = method.getGenericReturnType();
            type = ret instanceof ParameterizedType ? ((ParameterizedType) ret).getActualTypeArguments()[0] : Object.class;
        }

        @SuppressWarnings("unchecked")
        private SsResponse<T> execute() throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(10_000);
                conn.setReadTimeout(15_000);
                conn.setRequestMethod(httpMethod);
                if (form != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    return new SsResponse<>(code, null);
                }
                String text;
                try (InputStream in = conn.getInputStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                return new SsResponse<>(code, (T) GSON.fromJson(text, type));
            } finally {
                conn.disconnect();
            }
        }

        /**
         * In this stub, each enqueue sends the request again; the Retrofit library runs a Call
         * only once and throws IllegalStateException on a second enqueue.
         */
        @Override
        public void enqueue(Callback<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            NETWORK.execute(() -> {
                try {
                    SsResponse<T> response = execute();
                    main.post(() -> callback.onResponse(this, response));
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(this, e));
                }
            });
        }
    }

    private static String encode(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }
}
