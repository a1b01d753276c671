package app.live.ui;


/** Counters and key lookups that the listener's flattened flows step through. */
public final class StateDispatcherHolder {
    /** Read by navigateFocus, refreshLayout. */
    public static int stateFlag = 665;

    public static int stateTo(String key) {
        return LiveUtils.hashCodeOf(key);
    }

}
