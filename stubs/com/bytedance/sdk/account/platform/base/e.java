// Stand-in for the account platform SDK's service registry: each platform's initer adds its login service.
package com.bytedance.sdk.account.platform.base;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e {

    public interface Initer {
        void init(Context context, Map<Class<?>, Object> services);
    }

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private e() {
    }

    public static void init(Context context, Initer[] initers) {
        for (Initer initer : initers) {
            initer.init(context, services);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }
}
