/*
 * Forwards entries to a LogWriter, like LoggerAdapter, except that isLoggable accepts every
 * priority and tag.
 */
package com.zalmelin.common.logging;

public class VerboseLoggerAdapter implements LogPrinter {

    private final LogWriter appender;

    public VerboseLoggerAdapter() {
        // The writer comes from the LogDefaults singleton once, at construction time.
        appender = LogDefaults.getInstance().getLogWriter();
    }

    /**
     * No null check here; a null writer fails only when print first calls it.
     */
    public VerboseLoggerAdapter(LogWriter appender) {
        this.appender = appender;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void print(int priority, String tag, String message) {
        appender.print(priority, tag, message);
    }
}
