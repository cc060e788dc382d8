/*
 * Supplies the account network error as a single shared AccountError.
 */
package com.bytedance.ttgame.module.account.api;

public class AccountErrorHandleService implements IAccountErrorHandleService {
    public static final int NETWORK_ERROR = -103000;
    private static final AccountError NETWORK = new AccountError(NETWORK_ERROR, "network error");

    @Override
    public AccountError getNetworkError() {
        // The same instance every time; each createGSDKError call still makes a new GSDKError.
        return NETWORK;
    }
}
