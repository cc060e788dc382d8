// Stand-in for the push SDK's settings manager: binds a settings interface to its generated
// $$SettingImpl over SharedPreferences named after the interface.
package com.bytedance.push.settings;

import android.content.Context;

import com.bytedance.push.settings.storage.i;

public final class SettingsManager {

    private SettingsManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T obtain(Context context, Class<T> cls) {
        try {
            i storage = new i(context.getSharedPreferences(cls.getName(), Context.MODE_PRIVATE));
            return (T) Class.forName(cls.getName() + "$$SettingImpl", true, cls.getClassLoader())
                    .getConstructor(i.class).newInstance(storage);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No settings implementation for " + cls.getName(), e);
        }
    }
}
