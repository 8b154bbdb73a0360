package com.zalmelin.common.logging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Hands entries to a Handler, so the actual write runs on that handler's Looper thread.
 */
public class HandlerLogPrinter implements LogSink {

    private final Handler handler;

    public HandlerLogPrinter(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void print(int priority, String tag, String message) {
        // Priority travels as msg.what and the message as msg.obj. The tag is never sent.
        handler.sendMessage(handler.obtainMessage(priority, message));
    }

    /**
     * A Handler that appends log messages to a file.
     * The output file is chosen by checking sequential naming of files in the output directory.
     * The last existing log file is reused until its size reaches the given maximum, then a new file is started.
     */
    static class CsvFileHandler extends Handler {

        private final String logDir;
        /**
         * Compared against File.length(), so the limit is in bytes.
         */
        private final int maxFileSize;

        CsvFileHandler(Looper looper, String logDir, int maxFileSize) {
            super(looper);
            this.logDir = logDir;
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            String messageStr = (String) msg.obj;
            // The file is re-resolved for every message, so rollover is checked per entry.
            File file = resolveLogFile(logDir, "logs");
            FileWriter writer = null;
            try {
                writer = new FileWriter(file, true);
                // No newline is added, so callers must end each message themselves.
                writeLine(writer, messageStr);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                if (writer != null) {
                    try {
                        writer.flush();
                        writer.close();
                    } catch (IOException ioe) {
                    }
                }
            }
        }

        private void writeLine(FileWriter writer, String messageStr) throws IOException {
            writer.append(messageStr);
        }

        /**
         * Given a directory returns the last existing file of format 'prefix_n.csv' if it is
         * still below the size limit, otherwise the first such file that does not exist yet.
         */
        private File resolveLogFile(String dirPath, String prefix) {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            int i = 0;
            File newFile = new File(dir, String.format("%s_%s.csv", prefix, i));
            File lastExistingFile = null;
            // Probes logs_0.csv, logs_1.csv and so on up to the first missing index. With _0 and
            // _1 present, newFile ends as logs_2.csv and lastExistingFile as logs_1.csv. Files
            // after a gap are never seen.
            while (newFile.exists()) {
                lastExistingFile = newFile;
                newFile = new File(dir, String.format("%s_%s.csv", prefix, ++i));
            }
            // We might find that the last existing file has spare space. If not, create a new file.
            if (lastExistingFile != null) {
                // A file just under the limit is reused even if this entry pushes it past
                // maxFileSize.
                if (lastExistingFile.length() < maxFileSize) {
                    newFile = lastExistingFile;
                }
            }
            return newFile;
        }
    }
}
