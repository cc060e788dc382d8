package com.bytedance.ttgame.main.internal;

import java.util.concurrent.Executor;

public interface ICoreInternalService {
    /** One single-thread daemon executor per type, so tasks of one type run in order. */
    Executor getExecutor(int type);
}
