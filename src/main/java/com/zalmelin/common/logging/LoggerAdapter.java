/*
 * LogPrinter that passes entries on to a LogWriter but reports nothing as loggable.
 */
package com.zalmelin.common.logging;

/**
 * Logger adapter that forwards logs to a {@link LogWriter} (appender).
 */
public class LoggerAdapter implements LogPrinter {

    private final LogWriter appender;

    /**
     * The writer is read from the LogDefaults singleton once, at construction.
     */
    public LoggerAdapter() {
        appender = LogDefaults.getInstance().getLogWriter();
    }

    public LoggerAdapter(LogWriter appender) {
        this.appender = appender;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Always false, so a caller that checks isLoggable first never reaches print.
        return false;
    }

    @Override
    public void print(int priority, String tag, String message) {
        appender.print(priority, tag, message);
    }
}
