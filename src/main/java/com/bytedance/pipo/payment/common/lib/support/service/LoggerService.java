/*
 * Logs a message under a sub-tag; LoggerServiceImpl adds its own fixed tag.
 */
package com.bytedance.pipo.payment.common.lib.support.service;

public interface LoggerService {
    void log(String tag, String message);
}
