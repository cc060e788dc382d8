// Stand-in for the push SDK's settings storage: a SharedPreferences wrapper.
package com.bytedance.push.settings.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.push.settings.b;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class i {

    private final SharedPreferences prefs;
    // Strong references: SharedPreferences keeps its listeners weakly.
    private static final Map<b, List<SharedPreferences.OnSharedPreferenceChangeListener>> listeners = new ConcurrentHashMap<>();

    public i(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    /** The listener hears changes of the given key. */
    public void registerValChanged(Context context, String section, String key, b listener) {
        SharedPreferences.OnSharedPreferenceChangeListener l = (p, changed) -> {
            if (key.equals(changed)) {
                listener.a();
            }
        };
        listeners.computeIfAbsent(listener, k -> new CopyOnWriteArrayList<>()).add(l);
        prefs.registerOnSharedPreferenceChangeListener(l);
    }

    public void unregisterValChanged(b listener) {
        for (SharedPreferences.OnSharedPreferenceChangeListener l : listeners.getOrDefault(listener, List.of())) {
            prefs.unregisterOnSharedPreferenceChangeListener(l);
        }
        listeners.remove(listener);
    }
}
