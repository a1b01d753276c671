package app.live.ui;

import app.core.ObjectBridge;

/**
 * Counters and lookups that drive the listener's flattened flows: a key lookup gives the key's
 * String.hashCode(), a decode call goes to the first commit's own decoder, a gate is a constant
 * with the sign bit set XOR a seed (negative, so wrapped calls run). The counters' values make the
 * traced flows (selectGroup, collectTopItems, refreshLayout, confirmInput,
 * onFocusChange) walk their steps.
 */
public final class ChannelStateUtil {
    public static int flags = 1;
    public static int stateCounter = 0;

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
