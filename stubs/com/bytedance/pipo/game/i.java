// Stand-in for the pipo game SDK (Google Play billing): the pay listener, a() paid, b() failed.
package com.bytedance.pipo.game;

public interface i {
    void a(com.bytedance.pipo.game.impl.model.g order);

    void b(com.bytedance.pipo.game.impl.model.g order);
}
