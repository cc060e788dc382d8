// Stand-in for the pipo game SDK (Google Play billing): the pay host's network calls, made by the game.
package com.bytedance.pipo.game.api;

import java.util.Map;

public interface ApiProvider {
    void post(String url, Map<String, String> params, Callback callback);

    interface Callback {
        void onSuccess(String body);

        void onFailure(int code, String message);
    }
}
