package app.live.ui;


/** Counters and key lookups that the listener's flattened flows step through. */
public final class FlowSwitch {
    /** Read by confirmInput. */
    public static int level = -778;

    public static int resolveState(String key) {
        return LiveUtils.hashCodeOf(key);
    }

}
