package core;

import app.live.ui.LiveUtils;

/** Counters, key lookups and decode calls that the listener's flattened flows step through. */
public class ChannelKeyUtil {
    /** Read by confirmInput. */
    public static int flag = 45;
    /** Read by onClick, onFocusChange. */
    public static int keyCode = 45;

    public static int advance() {
        return -1;
    }

    public static String decodeKey(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static int probe() {
        return -1;
    }

    public static int stateFor(String key) {
        return LiveUtils.hashCodeOf(key);
    }

}
