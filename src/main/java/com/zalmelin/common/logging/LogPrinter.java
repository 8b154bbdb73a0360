package com.zalmelin.common.logging;

/**
 * A log printer of the logging API.
 * <p/>
 * The LogPrinter decides whether a log entry is loggable and prints it.
 */
public interface LogPrinter {
    /**
     * Gate checked per entry: LoggerAdapter always answers false, VerboseLoggerAdapter always
     * true.
     */
    boolean isLoggable(int priority, String tag);

    /**
     * Log a message.
     *
     * @param priority {@link android.util.Log} priority to indicate how the logs should be printed.
     * @param tag      log tag to identify log source.
     * @param message  log message.
     */
    void print(int priority, String tag, String message);
}
