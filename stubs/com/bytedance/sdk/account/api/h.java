// Stand-in for the passport SDK's account state API (own code).
package com.bytedance.sdk.account.api;

public interface h {
    void setLogin(boolean login);

    /** Saves the state. */
    void saveData();
}
