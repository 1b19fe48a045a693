package com.web.socket.utils;

import android.util.Log;

public class LoggerUtils {

    /**
     * Logs at error level; a null message is logged as "null" rather than thrown on.
     */
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
