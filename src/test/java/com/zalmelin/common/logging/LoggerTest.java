/*
 * Checks that Logger hands entries to its registered printers and that these reach
 * android.util.Log, which Robolectric's ShadowLog records per tag. Logger holds its printers
 * statically, so each test starts and ends with Logger.clear to keep printers from leaking between
 * tests.
 */
package com.zalmelin.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Before
    public void setUp() {
        Logger.clear();
    }

    @After
    public void tearDown() {
        Logger.clear();
    }

    @Test
    public void entryReachesAndroidLogThroughTheDefaultWriter() {
        Logger.addPrinter(new VerboseLoggerAdapter());
        Logger.error("ReadActivity", "register mBrightObserver error!");
        // Format arguments are applied before the entry is written.
        Logger.tag("Net").d("size %d", 3);

        List<ShadowLog.LogItem> error = ShadowLog.getLogsForTag("ReadActivity");
        assertEquals(1, error.size());
        assertEquals(Log.ERROR, error.get(0).type);
        assertEquals("register mBrightObserver error!", error.get(0).msg);
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("Net").get(0).type);
        assertEquals("size 3", ShadowLog.getLogsForTag("Net").get(0).msg);
    }

    @Test
    public void printerThatRefusesGetsNothingAndJsonIsIndented() {
        // A plain LoggerAdapter declines debug entries, so nothing is written under this tag.
        Logger.addPrinter(new LoggerAdapter());
        Logger.debug("Refused", "not printed");
        assertTrue(ShadowLog.getLogsForTag("Refused").isEmpty());

        Logger.addPrinter(new VerboseLoggerAdapter());
        // The json call parses the string and writes it with two-space indentation and one key per
        // line.
        Logger.tag("Json").json("{\"id\":1}");
        assertEquals("{\n  \"id\": 1\n}", ShadowLog.getLogsForTag("Json").get(0).msg);
    }
}
