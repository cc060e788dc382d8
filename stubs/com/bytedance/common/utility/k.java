// Stand-in for the network library's HTTP client: a form POST over HttpURLConnection.
package com.bytedance.common.utility;

import android.os.Build;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class k {

    private static volatile k sDefault = new k();

    public static k getDefault() {
        return sDefault;
    }

    public static void setDefault(k client) {
        sDefault = client;
    }

    /** The network library's common params: the query of each request whose options ask for them. */
    private static final String COMMON_PARAMS = "device_platform=android&os_api=" + Build.VERSION.SDK_INT;

    /** Request options. */
    public static class a_2 {
        public boolean addCommonParams;
    }

    /** Posts the pairs as a form and returns the body; throws {@link d} for a non-2xx answer. */
    public String post(String url, List<Pair<String, String>> params, Map<String, String> headers, a_2 options)
            throws Exception {
        StringBuilder form = new StringBuilder();
        for (Pair<String, String> p : params) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(p.first, "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.second == null ? "" : p.second, "UTF-8"));
        }
        if (options != null && options.addCommonParams) {
            url += "?" + COMMON_PARAMS;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new d(code, "HTTP " + code + " " + conn.getResponseMessage());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            conn.disconnect();
        }
    }
}
