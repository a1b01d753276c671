package app.live.ui;


/** Counters and key lookups that the listener's flattened flows step through. */
public final class FlowCounter {
    /** Read by selectGroup and confirmInput. */
    public static int counter = 665;

    public static int nextState(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int step() {
        return -1;
    }

    public static int tick() {
        return -1;
    }

}
