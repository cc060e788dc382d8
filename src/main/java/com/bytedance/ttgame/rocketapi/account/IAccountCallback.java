package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.framework.module.callback.ICallback;

/** The callback of the account calls of the game API. */
public interface IAccountCallback<T> extends ICallback<T> {
}
