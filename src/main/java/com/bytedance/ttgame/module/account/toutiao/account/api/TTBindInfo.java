package com.bytedance.ttgame.module.account.toutiao.account.api;

/** A third-party account connected to the user. */
public class TTBindInfo {
    public int user_type;
}
