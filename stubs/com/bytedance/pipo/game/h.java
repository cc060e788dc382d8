// Stand-in for the pipo game SDK (Google Play billing): listener of pay results outside pay().
package com.bytedance.pipo.game;

public interface h {
    void a(com.bytedance.pipo.game.impl.model.g order);

    void a(int errorCode, String errorMessage);
}
