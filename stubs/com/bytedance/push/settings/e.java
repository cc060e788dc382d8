// Stand-in for the push SDK's settings model cache: one instance per class, made by the factory.
package com.bytedance.push.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e {

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private e() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<T> cls, f factory) {
        return (T) INSTANCES.computeIfAbsent(cls, factory::create);
    }
}
