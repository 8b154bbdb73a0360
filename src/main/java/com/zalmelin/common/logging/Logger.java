/*
 * Static facade that forwards every call to one shared LogTree, which is a DefaultLogTree until
 * setTree replaces it. The priority constants equal android.util.Log's VERBOSE through ASSERT,
 * values 2 to 7. Printers added through addPrinter belong to whichever tree is current at that
 * moment.
 */
package com.zalmelin.common.logging;

public final class Logger {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    private Logger() {
    }

    private static LogTree logTree = new DefaultLogTree();

    /**
     * Plain assignment, so printers added to the previous tree are not carried over to the new
     * one.
     */
    public static void setTree(LogTree delegate) {
        logTree = delegate;
    }

    public static void addPrinter(LogPrinter printer) {
        logTree.addPrinter(printer);
    }

    public static void clear() {
        logTree.clear();
    }

    public static LogTree tag(String tag) {
        return logTree.tag(tag);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        logTree.log(priority, tag, message, throwable);
    }

    /**
     * Given two Strings, Java prefers this fixed-arity overload over i(String, Object...), so
     * i("Net", "up") logs "up" under tag "Net" instead of treating "Net" as a format.
     */
    public static void i(String tag, String message) {
        logTree.log(INFO, tag, message, null);
    }

    public static void d(String format, Object... args) {
        logTree.d(format, args);
    }

    public static void d(Object object) {
        logTree.d(object);
    }

    /**
     * Goes through LogTree.error with a null throwable, not through LogTree.e.
     */
    public static void e(String format, Object... args) {
        logTree.error(null, format, args);
    }

    public static void error(Throwable throwable, String format, Object... args) {
        logTree.error(throwable, format, args);
    }

    public static void e(String tag, String message, Throwable throwable) {
        logTree.log(ERROR, tag, message, throwable);
    }

    /**
     * The message becomes the only argument of a "%s" format, so it is never itself used as the
     * format string.
     */
    public static void debug(String message) {
        logTree.d("%s", message);
    }

    public static void debug(String tag, String message) {
        logTree.log(DEBUG, tag, message, null);
    }

    /**
     * Same "%s" wrapping as debug(String), but routed through LogTree.e.
     */
    public static void error(String message) {
        logTree.e("%s", message);
    }

    public static void error(String tag, String message) {
        logTree.log(ERROR, tag, message, null);
    }

    public static void i(String format, Object... args) {
        logTree.i(format, args);
    }

    public static void v(String format, Object... args) {
        logTree.v(format, args);
    }

    public static void w(String format, Object... args) {
        logTree.w(format, args);
    }

    public static void assertion(String format, Object... args) {
        logTree.assertion(format, args);
    }

    public static void json(String json) {
        logTree.json(json);
    }

    public static void xml(String xml) {
        logTree.xml(xml);
    }

}
