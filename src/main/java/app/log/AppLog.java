package app.log;

import android.util.Log;

/**
 * The app's debug log: messages go to logcat under their tag.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
