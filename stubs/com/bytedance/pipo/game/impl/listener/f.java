// Stand-in for the pipo game SDK (Google Play billing): listener of the Play country code.
package com.bytedance.pipo.game.impl.listener;

import com.bytedance.pipo.game.impl.model.e;

public interface f {
    void a(e result, String countryCode);
}
