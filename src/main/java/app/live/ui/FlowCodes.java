package app.live.ui;


/** Counters and key lookups that the listener's flattened flows step through. */
public final class FlowCodes {
    /** Read by selectGroup. */
    public static int seed = -778;

    public static int stateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int tick() {
        return -1;
    }

}
