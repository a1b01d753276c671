package app.live.ui;

import app.core.ObjectBridge;

/** Counters, key lookups, gates and decode calls that the listener's flattened flows step through. */
public final class ChannelStateUtil {
    /** Read by onClick, onFocusChange. */
    public static int flags = 665;
    /** Read by applyLayoutWidths. */
    public static int stateCounter = 665;

    public static int counter() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static String decodeState(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static int gateValue() {
        return 0xfffff00d ^ ObjectBridge.gateSeed;
    }

    public static int stateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int stateValue() {
        return -1;
    }

}
