package com.zalmelin.common.logging;

/**
 * A log writer of the logging API.
 */
public interface LogWriter {
    /**
     * Output target that the LoggerAdapter classes forward every printed entry to.
     */
    void print(int priority, String tag, String message);
}
