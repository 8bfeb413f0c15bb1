/*
 * Forwards messages to android.util.Log: log writes at debug level under a fixed tag or the
 * caller's tag, and info writes at info level.
 */
package quadaNia.concFaDisk.util;

import android.util.Log;

/**
 * Writes the app's log lines to android.util.Log.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
