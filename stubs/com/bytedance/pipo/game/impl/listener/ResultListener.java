// Stand-in for the pipo game SDK (Google Play billing): listener of a query's result and data.
package com.bytedance.pipo.game.impl.listener;

import com.bytedance.pipo.game.impl.model.e;

public interface ResultListener<T> {
    void a(e result, T data);
}
