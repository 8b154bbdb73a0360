/*
 * One eager instance holds a single AndroidLogPrinter, so every caller of getLogWriter receives
 * the same writer object.
 */
package com.zalmelin.common.logging;

/**
 * The logging defaults: the writer that the logger adapters use when none is given.
 */
public final class LogDefaults {

    private static final LogDefaults INSTANCE = new LogDefaults();

    private final LogWriter logWriter = new AndroidLogPrinter();

    private LogDefaults() {
    }

    public static LogDefaults getInstance() {
        return INSTANCE;
    }

    public LogWriter getLogWriter() {
        return logWriter;
    }
}
