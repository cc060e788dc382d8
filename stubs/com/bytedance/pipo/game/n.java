// Stand-in for the pipo game SDK (Google Play billing): the device's region.
package com.bytedance.pipo.game;

import android.app.Activity;

import java.util.Locale;

public final class n {
    private n() {
    }

    /** The country of the activity's locale, else of the default locale. */
    public static String a(Activity activity) {
        Locale locale = activity == null ? Locale.getDefault()
                : activity.getResources().getConfiguration().getLocales().get(0);
        return locale.getCountry();
    }
}
