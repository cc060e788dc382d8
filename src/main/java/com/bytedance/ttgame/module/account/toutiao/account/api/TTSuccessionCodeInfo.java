/*
 * Carries the succession code that a login request sends; the field stays mutable after
 * construction.
 */
package com.bytedance.ttgame.module.account.toutiao.account.api;

/** What a succession-code login sends. */
public class TTSuccessionCodeInfo {
    public String successionCode;

    public TTSuccessionCodeInfo(String successionCode) {
        this.successionCode = successionCode;
    }
}
