package app.live.ui;


/** Counters, key lookups and decode calls that the listener's flattened flows step through. */
public final class StateTable {
    /** Read by buildEpgItems. */
    public static int stateCounter = 665;

    public static int advanceState() {
        return -1;
    }

    public static String decodeState(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static int jumpState(String key) {
        return LiveUtils.hashCodeOf(key);
    }

}
