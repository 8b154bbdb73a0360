package com.zalmelin.common.logging;

/**
 * A destination that log entries are printed to.
 */
public interface LogSink extends LogWriter {
    /**
     * The LogWriter's print, so that AndroidLogPrinter and HandlerLogPrinter plug into the adapters.
     */
    @Override
    void print(int priority, String tag, String message);
}
