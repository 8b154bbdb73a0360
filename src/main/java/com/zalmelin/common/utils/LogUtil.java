/*
 * Passes error messages to Logger, handing the tag to Logger.error before the message.
 */
package com.zalmelin.common.utils;

import com.zalmelin.common.logging.Logger;

public class LogUtil {

    /**
     * The message comes first and the tag second, as its caller passes them.
     */
    public static void e(String message, String tag) {
        Logger.error(tag, message);
    }
}
