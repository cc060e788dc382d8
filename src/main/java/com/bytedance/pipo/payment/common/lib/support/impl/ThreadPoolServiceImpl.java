/*
 * Shares one cached thread pool: threads are created on demand and reused once idle, with no fixed
 * upper limit on how many run.
 */
package com.bytedance.pipo.payment.common.lib.support.impl;

import com.bytedance.pipo.payment.common.lib.support.service.ThreadPoolService;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolServiceImpl implements ThreadPoolService {

    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public Executor getExecutor() {
        return executor;
    }
}
