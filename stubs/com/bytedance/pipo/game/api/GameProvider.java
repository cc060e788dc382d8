// Stand-in for the pipo game SDK (Google Play billing): what the SDK asks the game for.
package com.bytedance.pipo.game.api;

import org.json.JSONObject;

public interface GameProvider {
    /** The logged-in user's open id. */
    String getUserId();

    /** Hands an SDK event to the game's log. */
    void sendEvent(String event, JSONObject params);
}
