package app.live.ui;


/**
 * Counters and lookups that drive the listener's flattened flows: a key lookup gives the key's
 * String.hashCode(), a decode call goes to the first commit's own decoder, a gate is a constant
 * with the sign bit set XOR a seed (negative, so wrapped calls run). The counters' values make the
 * traced flows (selectGroup, collectTopItems, refreshLayout, confirmInput,
 * onFocusChange) walk their steps.
 */
public final class StateDispatcherHolder {
    public static int stateFlag = 1;

    public static int stateTo(String key) {
        return LiveUtils.hashCodeOf(key);
    }

}
