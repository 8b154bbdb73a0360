package com.zalmelin.common.logging;

/**
 * A destination that log entries are printed to.
 */
public interface LogSink {
    /**
     * Same signature as LogWriter. AndroidLogPrinter and HandlerLogPrinter implement it.
     */
    void print(int priority, String tag, String message);
}
