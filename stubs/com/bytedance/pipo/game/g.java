// Stand-in for the pipo game SDK (Google Play billing): its event log, handed to the game.
package com.bytedance.pipo.game;

import org.json.JSONObject;

public final class g {
    private g() {
    }

    public static void a(String event, JSONObject params) {
        com.bytedance.pipo.game.impl.g.a().sendEvent(event, params);
    }
}
