// Stand-in for the pipo game SDK (Google Play billing): listener of purchases made outside the game.
package com.bytedance.pipo.game;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface s {
    void a(List<Purchase> purchases);
}
