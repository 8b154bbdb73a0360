/*
 * Creates and writes plain files on app storage. It opens an append stream under the external
 * cache's NightMode folder, writes CRLF-terminated lines to it and closes it, and it also copies
 * an asset into a file. Callers own the returned streams: open one, write any number of lines,
 * then call closeStream. Failures are printed and reported as null or false instead of being
 * thrown.
 */
package com.zalmelin.common.skinloader.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Builds the path by string concatenation of the external cache directory and "NightMode";
     * openAppendStream creates the folder later.
     */
    public static String getNightModeDir(Context context){
        return context.getExternalCacheDir() + File.separator + "NightMode";
    }

    public static OutputStream openNightModeStream(Context context){
        return openAppendStream(getNightModeDir(context), getFileName());
    }

    /**
     * Creates missing parent folders and the file, then opens the file in append mode, so earlier
     * lines are kept. Returns null for an empty path or name, or when creating or opening fails.
     */
    public static OutputStream openAppendStream(String filePath, String fileName) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName)) {
            return null;
        }

        // 如果指定文件夹名不存在，则创建文件夹
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(filePath + File.separator + fileName);
        try {
            if (!file.exists())
                file.createNewFile();
            return new FileOutputStream(file, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each call appends CRLF, encodes with the platform default charset and flushes at once, so
     * nothing waits in the wrapper buffer; the stream is left open. A null stream or an empty line
     * writes nothing.
     */
    public static void writeLine(OutputStream stream, String line){
        if(stream == null || TextUtils.isEmpty(line)){
            return;
        }

        String text = line + "\r\n";

        try {
            BufferedOutputStream wb = new BufferedOutputStream(stream);
            wb.write(text.getBytes());
            wb.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeStream(OutputStream stream){
        if(stream != null){
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies an asset into fileDir/fileName, replacing any earlier content because the output
     * stream is not opened for append. Returns true only once the whole copy has been flushed.
     */
    public static boolean copyAssetToFile(Context context, String assetName, String fileDir, String fileName) {
        InputStream is = null;

        BufferedOutputStream bw = null;
        FileOutputStream os = null;
        File file = null;
        try {
            is = context.getAssets().open(assetName);

            File dir = new File(fileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            file = new File(fileDir + File.separator + fileName);


            if (!file.exists())
                file.createNewFile();

            os = new FileOutputStream(file);

            bw = new BufferedOutputStream(os);

            byte[] bytes = new byte[256];
            int len = 0;
            // Reads 256 bytes at a time; the loop stops when read returns -1 at the end of the
            // asset.
            while ((len = is.read(bytes)) > 0) {
                bw.write(bytes, 0, len);
            }
            bw.flush();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The finally block runs even after true is returned, and closing the buffered stream
            // also closes os beneath it.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    public static String getFileName() {
        return "resultFile.txt";
    }
}
