/*
 * Hands out the executor that background work runs on; ThreadPoolServiceImpl shares one cached
 * pool.
 */
package com.bytedance.pipo.payment.common.lib.support.service;

import java.util.concurrent.Executor;

public interface ThreadPoolService {
    Executor getExecutor();
}
