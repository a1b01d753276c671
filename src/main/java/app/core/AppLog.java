package app.core;

import android.util.Log;

/** The app's log: level 0 is information, any other an error. */
public final class AppLog {
    private AppLog() {
    }

    public static void write(int level, String message) {
        Log.println(level == 0 ? Log.INFO : Log.ERROR, "live", message);
    }
}
