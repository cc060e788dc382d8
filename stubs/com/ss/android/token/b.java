// Stand-in for the token SDK's config builder (own code).
package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

public class b {
    long updateInterval;
    boolean tokenSign;
    final List<String> hosts = new ArrayList<>();

    public b setUpdateInterval(long millis) {
        updateInterval = millis;
        return this;
    }

    public b setTokenSign(boolean sign) {
        tokenSign = sign;
        return this;
    }

    public b addHostList(List<String> list) {
        hosts.addAll(list);
        return this;
    }
}
