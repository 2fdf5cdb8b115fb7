/*
 * Logging helpers over android.util.Log. Debug messages are dropped, while info and error messages
 * go out at those levels with a fixed prefix added before the caller's tag.
 */
package app.util;

import android.util.Log;

/**
 * 日志输出工具类
 */
public abstract class Logger {

    public static void logDebug(String TAG, String msg) {
        // Debug logging is a no-op.
    }

    public static void logInfo(String TAG, String msg) {
        Log.i(formatTag(TAG), msg);
    }

    public static void logError(String TAG, String msg) {
        Log.e(formatTag(TAG), msg);
    }

    private static String formatTag(String TAG) {
        return "SecurityComp10105306: " + TAG;
    }
}
