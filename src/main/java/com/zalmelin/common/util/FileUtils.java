/*
 * File helpers for an update download: a cache directory to hold it, a recursive delete, and a
 * stream copy into a file. No checked exception leaves these methods; the copy reports failure as
 * false.
 */
package com.zalmelin.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Where downloaded update APKs go: "update" in the app's cache directory.
     */
    public static File getUpdateDir() {
        File dir = new File(Utils.getApp().getCacheDir(), "update");
        // The result is ignored, so the directory comes back whether it was just made or already
        // existed.
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes the file, or the directory with everything in it.
     */
    public static void deleteRecursively(File file) {
        // listFiles gives null for a plain file, so only the final delete runs. Children go first
        // because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Copies the stream into the file and closes the stream; false when writing fails.
     */
    public static boolean writeStreamToFile(File file, InputStream in) {
        // Both resources close in reverse order even on failure, so the caller's stream is closed.
        // A file that cannot be opened also ends in false.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
