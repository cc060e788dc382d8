// Stand-in for the game's account server (own code): a JDK HTTP server on 127.0.0.1 that answers the
// AccountApi paths as JSON, keeping users, tokens and visitors in memory. Each part adds its paths in
// its own block at the end: { on("/path", p -> ...); }
package com.bytedance.ttgame.stub.account;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class AccountServer {
    /** The server's own error codes. */
    public static final int INVALID_TOKEN = 1001;
    public static final int WRONG_USER_TYPE = 1002;
    public static final int NO_DEVICE = 1003;

    public interface Handler {
        /** The answer to a request's query and form parameters, sent as JSON. */
        Object handle(Map<String, String> params);
    }

    public static class User {
        public long userId;
        public String token;
        public int userType;
        public final List<Map<String, Object>> connectInfos = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    private final AtomicLong nextId = new AtomicLong(10001);
    public final Map<String, User> tokens = new HashMap<>();
    /** The visitor of each device id. */
    public final Map<String, User> visitors = new HashMap<>();
    /** Users of other types, by "type:auth code (or device id)". */
    public final Map<String, User> accounts = new HashMap<>();

    public AccountServer() throws IOException {
    }

    public void on(String path, Handler handler) {
        server.createContext(path, exchange -> answer(exchange, handler));
    }

    public AccountServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized User newUser(int userType) {
        User user = new User();
        user.userId = nextId.getAndIncrement();
        user.token = UUID.randomUUID().toString();
        user.userType = userType;
        tokens.put(user.token, user);
        return user;
    }

    /** A user in the form of UserInfoData. */
    public static Map<String, Object> userJson(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("userId", user.userId);
        json.put("passportUid", user.userId + 1_000_000);
        json.put("token", user.token);
        json.put("userType", user.userType);
        json.put("connectInfos", GSON.toJson(user.connectInfos));
        return json;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> json = fail(0, "success");
        json.put("data", data);
        return json;
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("code", code);
        json.put("message", message);
        return json;
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Object answer;
        synchronized (this) {
            answer = handler.handle(params);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static int type(Map<String, String> p) {
        String type = p.get("user_type");
        return type == null || type.isEmpty() ? 0 : Integer.parseInt(type);
    }

    // issue 5: login, token login, release guest, visitor status
    {
        on("/gsdk/account/login", p -> {
            int type = type(p);
            String device = p.get("device_id");
            String key = p.containsKey("auth_code") ? p.get("auth_code") : device;
            if (key == null) {
                return fail(NO_DEVICE, "no device id");
            }
            Map<String, User> by = type == 1 ? visitors : accounts;
            String id = type == 1 ? key : type + ":" + key;
            User user = by.get(id);
            if (user == null) {
                user = newUser(type);
                by.put(id, user);
            }
            return ok(userJson(user));
        });
        on("/gsdk/account/token_login", p -> {
            User user = tokens.get(p.get("token"));
            if (user == null) {
                return fail(INVALID_TOKEN, "invalid token");
            }
            if (type(p) != 0 && type(p) != user.userType) {
                return fail(WRONG_USER_TYPE, "wrong user type");
            }
            return ok(userJson(user));
        });
        Handler release = p -> {
            User user = tokens.get(p.get("token"));
            if (user == null) {
                return fail(INVALID_TOKEN, "invalid token");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            if (user.userType == 1 && type(p) == 0) {
                tokens.remove(user.token);
                visitors.values().remove(user);
                data.put("is_visitor", true);
            } else {
                // A guest with a connected account becomes that account.
                if (user.userType == 1) {
                    user.userType = type(p);
                    visitors.values().remove(user);
                }
                data.put("is_visitor", false);
                data.put("userInfo", userJson(user));
            }
            return ok(data);
        };
        on("/gsdk/account/cn/release_guest", release);
        on("/gsdk/account/i18n/release_guest", release);
        on("/gsdk/account/privatization/release_guest", release);
        on("/gsdk/account/visitor_status", p -> {
            User visitor = visitors.get(p.get("device_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_visitor", visitor != null);
            data.put("user_id", visitor == null ? 0 : visitor.userId);
            return ok(data);
        });
    }

    // issue 7: seamless login: the game account linked to a platform account's session (a new guest at
    // first); scene "unlink" removes the link of the token's user.
    {
        Map<String, User> links = new HashMap<>();
        on("/gsdk/account/seamless", p -> {
            String session = p.get("session_id");
            if (session == null || session.isEmpty()) {
                return fail(1101, "no session");
            }
            if ("unlink".equals(p.get("scene"))) {
                User user = tokens.get(p.get("token"));
                return user != null && links.remove(session, user) ? ok(null) : fail(1102, "not linked");
            }
            return ok(userJson(links.computeIfAbsent(session, s -> newUser(1))));
        });
    }
}
