// Stand-in for the pipo game SDK (Google Play billing): its settings builder.
package com.bytedance.pipo.game;

import android.app.Application;

import com.bytedance.pipo.game.api.ApiProvider;
import com.bytedance.pipo.game.api.GameProvider;

public final class b {
    public final Application app;
    public String payHost;
    public String iapKey;
    public GameProvider gameProvider;
    public ApiProvider apiProvider;

    private b(Application app) {
        this.app = app;
    }

    public static b a(Application app) {
        return new b(app);
    }

    public b b(String payHost) {
        this.payHost = payHost;
        return this;
    }

    public b a(String iapKey) {
        this.iapKey = iapKey;
        return this;
    }

    public b a(GameProvider provider) {
        this.gameProvider = provider;
        return this;
    }

    public b a(ApiProvider provider) {
        this.apiProvider = provider;
        return this;
    }

    /** The settings, ready for g.a().a(settings). */
    public b a() {
        return this;
    }
}
