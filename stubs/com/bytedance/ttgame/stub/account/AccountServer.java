// Stand-in for the game's account server (own code): a JDK HTTP server on 127.0.0.1 that answers the
// AccountApi paths as JSON, keeping users, tokens and visitors in memory. Each part adds its paths in
// blocks below, one a group of calls: { on("/path", p -> ...); }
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
import java.util.Collections;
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
    public final Map<String, User> tokens = Collections.synchronizedMap(new HashMap<>());
    /** The visitor of each device id. */
    public final Map<String, User> visitors = Collections.synchronizedMap(new HashMap<>());
    /** Users of other types, by "type:auth code (or device id)". */
    public final Map<String, User> accounts = Collections.synchronizedMap(new HashMap<>());
    /** The HTTP status of every answer; a test sets another to try a failing server. */
    public volatile int status = 200;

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
        exchange.sendResponseHeaders(status, body.length);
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

    // Login, create visitor, token login, release guest, visitor status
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
        on("/gsdk/account/create_visitor", p -> {
            User user = newUser(1);
            visitors.put(p.get("device_id"), user);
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

    // Seamless login: the game account linked to a platform account's session (a new guest at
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

    // Account code, phone, email, user type, binding, succession code, cloud game, logoff. Names that
    // log in ("code:<account code>", "2:<mobile>", "17:<email>", "<bind type>:<auth code>") are kept in accounts.
    /** Codes sent by SMS or email, by "sms:<mobile>" / "email:<address>", as the phone or mailbox gets them. */
    public final Map<String, String> sentCodes = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, User> successionCodes = new HashMap<>();

    /** The name of user under prefix ("code:", "2:", ...), or null. */
    private String nameOf(User user, String prefix) {
        for (Map.Entry<String, User> e : accounts.entrySet()) {
            if (e.getValue() == user && e.getKey().startsWith(prefix)) {
                return e.getKey();
            }
        }
        return null;
    }

    private static Map<String, Object> okWith(String key, Object value) {
        Map<String, Object> json = fail(0, "success");
        json.put(key, value);
        return json;
    }

    private boolean codeSent(String to, String code) {
        return code != null && code.equals(sentCodes.get(to));
    }

    private Object sendCode(String to) {
        sentCodes.put(to, String.valueOf(100000 + new java.util.Random().nextInt(900000)));
        return ok(null);
    }

    private Object loginByPassword(String key, String password) {
        User user = accounts.get(key);
        return user != null && password != null && password.equals(passwords.get(key))
                ? ok(userJson(user)) : fail(1603, "wrong account or password");
    }

    private Object bind(User user, int type, String uid, boolean force) {
        if (uid == null || uid.isEmpty()) {
            return fail(1614, "no bind info");
        }
        String key = type + ":" + uid;
        User owner = accounts.get(key);
        if (owner != null && owner != user) {
            if (!force) {
                return fail(1609, "bound to another account");
            }
            owner.connectInfos.removeIf(c -> ((Number) c.get("user_type")).intValue() == type);
        }
        accounts.put(key, user);
        user.connectInfos.removeIf(c -> ((Number) c.get("user_type")).intValue() == type);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_type", type);
        user.connectInfos.add(info);
        return ok(userJson(user));
    }

    private String newSuccessionCode(User user) {
        successionCodes.values().remove(user);
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        successionCodes.put(code, user);
        return code;
    }

    {
        Handler invalid = p -> fail(INVALID_TOKEN, "invalid token");
        on("/gsdk/account/account_code/create", p -> {
            User user = tokens.get(p.get("token"));
            String code = p.get("account_code");
            if (user == null) {
                return invalid.handle(p);
            }
            if (code == null || code.isEmpty() || p.get("password") == null || p.get("password").isEmpty()) {
                return fail(1601, "empty account code or password");
            }
            if (accounts.containsKey("code:" + code)) {
                return fail(1602, "account code taken");
            }
            String old = nameOf(user, "code:");
            if (old != null) {
                accounts.remove(old);
            }
            accounts.put("code:" + code, user);
            passwords.put("code:" + code, p.get("password"));
            return okWith("accountCode", code);
        });
        on("/gsdk/account/account_code/login", p -> loginByPassword("code:" + p.get("account_code"), p.get("password")));
        on("/gsdk/account/account_code/modify", p -> {
            User user = tokens.get(p.get("token"));
            String old = "code:" + p.get("old_code");
            String now = "code:" + p.get("new_code");
            if (user == null || accounts.get(old) != user) {
                return fail(1604, "not the user's account code");
            }
            if (p.get("new_code") == null || p.get("new_code").isEmpty()) {
                return fail(1601, "empty account code or password");
            }
            if (accounts.containsKey(now)) {
                return fail(1602, "account code taken");
            }
            accounts.put(now, accounts.remove(old));
            passwords.put(now, passwords.remove(old));
            return okWith("accountCode", p.get("new_code"));
        });
        on("/gsdk/account/account_code/modify_password", p -> {
            User user = tokens.get(p.get("token"));
            String key = user == null ? null : nameOf(user, "code:");
            if (key == null || !passwords.get(key).equals(p.get("old_password"))) {
                return fail(1603, "wrong account or password");
            }
            passwords.put(key, p.get("new_password"));
            return okWith("accountCode", key.substring(5));
        });
        on("/gsdk/account/sms/send_code", p -> sendCode("sms:" + p.get("mobile")));
        on("/gsdk/account/email/send_code", p -> sendCode("email:" + p.get("email")));
        on("/gsdk/account/sms/login", p -> {
            if (!codeSent("sms:" + p.get("mobile"), p.get("code"))) {
                return fail(1606, "wrong code");
            }
            sentCodes.remove("sms:" + p.get("mobile"));
            return ok(userJson(accounts.computeIfAbsent("2:" + p.get("mobile"), k -> newUser(2))));
        });
        on("/gsdk/account/registered", p -> okWith("isRegistered", accounts.containsKey(type(p) + ":" + p.get("account"))));
        on("/gsdk/account/email/register", p -> {
            String key = "17:" + p.get("email");
            if (!codeSent("email:" + p.get("email"), p.get("code"))) {
                return fail(1606, "wrong code");
            }
            if (accounts.containsKey(key)) {
                return fail(1607, "already registered");
            }
            sentCodes.remove("email:" + p.get("email"));
            accounts.put(key, newUser(17));
            passwords.put(key, p.get("password"));
            return ok(null);
        });
        on("/gsdk/account/user_type/login", p -> loginByPassword(type(p) + ":" + p.get("account"), p.get("password")));
        on("/gsdk/account/user_type/modify_password", p -> {
            User user = tokens.get(p.get("token"));
            String key = user == null ? null : nameOf(user, type(p) + ":");
            if (key == null || !p.get("old_password").equals(passwords.get(key))) {
                return fail(1603, "wrong account or password");
            }
            if (!p.get("new_password").equals(p.get("confirm_password"))) {
                return fail(1608, "passwords differ");
            }
            passwords.put(key, p.get("new_password"));
            return ok(null);
        });
        on("/gsdk/account/account_info", p -> {
            User user = tokens.get(p.get("token"));
            if (user == null) {
                return invalid.handle(p);
            }
            Map<String, Object> json = okWith("userType", user.userType);
            String code = nameOf(user, "code:"), mobile = nameOf(user, "2:"), email = nameOf(user, "17:");
            json.put("accountCode", code == null ? null : code.substring(5));
            json.put("mobile", mobile == null ? null : mobile.substring(2));
            json.put("email", email == null ? null : email.substring(3));
            return json;
        });
        on("/gsdk/account/bind/auth_bind", p -> {
            User user = tokens.get(p.get("token"));
            return user == null ? invalid.handle(p) : bind(user, Integer.parseInt(p.get("bind_type")), p.get("bind_info"), false);
        });
        on("/gsdk/account/bind/force_rebind", p -> {
            User user = tokens.get(p.get("token"));
            return user == null ? invalid.handle(p) : bind(user, Integer.parseInt(p.get("bind_type")), p.get("bind_info"), true);
        });
        on("/gsdk/account/bind/unbind", p -> {
            User user = tokens.get(p.get("token"));
            int type = Integer.parseInt(p.get("bind_type"));
            if (user == null) {
                return invalid.handle(p);
            }
            Map<?, ?> extra = p.get("extra") == null ? Map.of() : GSON.fromJson(p.get("extra"), Map.class);
            Object to = extra.containsKey("mobile") ? "sms:" + extra.get("mobile") : "email:" + extra.get("email");
            if ((type == 2 || type == 17) && !codeSent((String) to, (String) extra.get("code"))) {
                return fail(1606, "wrong code");
            }
            if (!user.connectInfos.removeIf(c -> ((Number) c.get("user_type")).intValue() == type)) {
                return fail(1610, "not bound");
            }
            accounts.remove(nameOf(user, type + ":"));
            return ok(userJson(user));
        });
        on("/gsdk/account/succession_code/create", p -> {
            User user = tokens.get(p.get("token"));
            return user == null ? invalid.handle(p) : okWith("successionCode", newSuccessionCode(user));
        });
        on("/gsdk/account/succession_code/query", p -> {
            User user = tokens.get(p.get("token"));
            for (Map.Entry<String, User> e : successionCodes.entrySet()) {
                if (user != null && e.getValue() == user) {
                    return okWith("successionCode", e.getKey());
                }
            }
            return fail(1611, "no succession code");
        });
        on("/gsdk/account/succession_code/change", p -> {
            User user = tokens.get(p.get("token"));
            if (user == null || successionCodes.get(p.get("old_code")) != user) {
                return fail(1612, "invalid succession code");
            }
            return okWith("successionCode", newSuccessionCode(user));
        });
        on("/gsdk/account/succession_code/login", p -> {
            User user = successionCodes.get(p.get("succession_code"));
            return user == null ? fail(1612, "invalid succession code") : ok(userJson(user));
        });
        on("/gsdk/account/cloud_game/latest_user_info", p -> {
            for (User user : tokens.values()) {
                if (String.valueOf(user.userId + 1_000_000).equals(p.get("passport_uid")) && user.userType == type(p)) {
                    Map<String, Object> json = okWith("token", user.token);
                    json.put("userType", user.userType);
                    json.put("isFromPassport", true);
                    return json;
                }
            }
            return fail(1613, "no such passport user");
        });
        on("/gsdk/account/logoff/cancel", p -> tokens.containsKey(p.get("token")) ? ok(null) : invalid.handle(p));
    }
}
