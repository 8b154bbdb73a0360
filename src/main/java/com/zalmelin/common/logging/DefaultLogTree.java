/*
 * Formats entries with String.format, appends a stack trace when a Throwable is given, and passes
 * each entry to every printer whose isLoggable accepts it. A tag from tag() is kept per thread and
 * used by the next formatted entry only; otherwise the tag is "Logger". json() and xml() re-indent
 * their input and log a parse failure at ERROR. log(), addPrinter and clear share the instance
 * lock, so the printer list never changes in the middle of an entry.
 */
package com.zalmelin.common.logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * The LogTree that Logger uses by default: formats each entry and hands it to every printer that
 * accepts it.
 */
public class DefaultLogTree implements LogTree {

    private static final String DEFAULT_TAG = "Logger";
    /**
     * Spaces per nesting level in pretty-printed JSON.
     */
    private static final int JSON_INDENT = 2;

    private final List<LogPrinter> printers = new ArrayList<>();
    /**
     * The tag set by {@link #tag(String)} for the next entry only.
     */
    private final ThreadLocal<String> nextTag = new ThreadLocal<>();

    @Override
    public LogTree tag(String tag) {
        // A second call before the next entry replaces the first; tag() on one thread never labels
        // another thread's entry.
        nextTag.set(tag);
        return this;
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            // A null message becomes the trace alone; otherwise the trace follows on a new line.
            message = message == null ? trace.toString() : message + "\n" + trace;
        }
        for (LogPrinter printer : printers) {
            if (printer.isLoggable(priority, tag)) {
                printer.print(priority, tag, message);
            }
        }
    }

    private void logFormatted(int priority, Throwable throwable, String message, Object... args) {
        String tag = nextTag.get();
        // Cleared before formatting, so the tag is used only once even if String.format throws.
        nextTag.remove();
        log(priority, tag == null ? DEFAULT_TAG : tag, format(message, args), throwable);
    }

    private static String format(String message, Object... args) {
        // With no args the message is used as is, so a stray % does no harm; with args,
        // format("id=%d", 7) gives "id=7" and a bad pattern throws.
        return message == null || args == null || args.length == 0 ? message : String.format(message, args);
    }

    @Override
    public void i(String message, Object... args) {
        logFormatted(Logger.INFO, null, message, args);
    }

    @Override
    public void d(String message, Object... args) {
        logFormatted(Logger.DEBUG, null, message, args);
    }

    @Override
    public void d(Object object) {
        // No args are passed here, so a % inside the object's text is printed literally; null
        // prints as "null".
        logFormatted(Logger.DEBUG, null, String.valueOf(object));
    }

    @Override
    public void e(String message, Object... args) {
        logFormatted(Logger.ERROR, null, message, args);
    }

    @Override
    public void error(Throwable error, String message, Object... args) {
        logFormatted(Logger.ERROR, error, message, args);
    }

    @Override
    public void v(String message, Object... args) {
        logFormatted(Logger.VERBOSE, null, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        logFormatted(Logger.WARN, null, message, args);
    }

    @Override
    public void assertion(String message, Object... args) {
        logFormatted(Logger.ASSERT, null, message, args);
    }

    @Override
    public void json(String json) {
        // Text that starts with neither { nor [ is logged unchanged at DEBUG, without validation.
        String text = json == null ? "" : json.trim();
        try {
            if (text.startsWith("{")) {
                // Re-indents with two spaces per level: {"a":1} becomes three lines.
                text = new JSONObject(text).toString(JSON_INDENT);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(JSON_INDENT);
            }
            logFormatted(Logger.DEBUG, null, text);
        } catch (JSONException e) {
            // Logs the input as given, not the trimmed text, together with the parse exception's
            // trace.
            logFormatted(Logger.ERROR, e, "Invalid Json: " + json);
        }
    }

    @Override
    public void xml(String xml) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            logFormatted(Logger.DEBUG, null, out.toString());
        } catch (Exception e) {
            logFormatted(Logger.ERROR, e, "Invalid Xml: " + xml);
        }
    }

    @Override
    public synchronized void addPrinter(LogPrinter printer) {
        printers.add(printer);
    }

    @Override
    public synchronized void clear() {
        printers.clear();
    }
}
