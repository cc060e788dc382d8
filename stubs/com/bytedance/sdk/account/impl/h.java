// Stand-in for the passport SDK's account state (own code): the login flag, saved in shared preferences.
package com.bytedance.sdk.account.impl;

import android.content.Context;
import android.content.SharedPreferences;

public final class h implements com.bytedance.sdk.account.api.h {
    private final SharedPreferences sp;
    private boolean login;

    private h(Context context) {
        sp = context.getSharedPreferences("passport_account", Context.MODE_PRIVATE);
        login = sp.getBoolean("is_login", false);
    }

    public static h instance(Context context) {
        return new h(context.getApplicationContext());
    }

    @Override
    public void setLogin(boolean login) {
        this.login = login;
    }

    @Override
    public void saveData() {
        sp.edit().putBoolean("is_login", login).apply();
    }
}
