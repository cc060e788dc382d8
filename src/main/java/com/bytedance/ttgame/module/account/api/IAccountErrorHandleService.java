/*
 * Source of account error kinds, implemented by AccountErrorHandleService.
 */
package com.bytedance.ttgame.module.account.api;

public interface IAccountErrorHandleService {
    /** Code -103000, "network error". */
    AccountError getNetworkError();
}
