package com.bytedance.ttgame.module.account.toutiao.account.api;

import android.content.Context;

public interface ITTAccountInternalApi {
    /** Runs init on each registered third-party authorize service. */
    void initAuthService(Context context);
}
