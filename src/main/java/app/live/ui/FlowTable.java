package app.live.ui;


/** Counters, key lookups and decode calls that the listener's flattened flows step through. */
public final class FlowTable {
    /** Read by collectTopItems, buildEpgItems. */
    public static int flowSeedA = -778;

    public static String decodeFlow(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static int jumpTo(String key) {
        return LiveUtils.hashCodeOf(key);
    }

}
