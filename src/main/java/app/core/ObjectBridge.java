/*
 * Static forwards to LiveUtils: decode and decodeKey both pass table, offset, length and key to
 * decodeChars; jumpBridge, jumpTo, keyStateOf and stateOf all return hashCodeOf the key;
 * bridgeGate and gateValue both XOR the fixed mask 0xffffff5b with gateSeed.
 */
package app.core;

import app.live.ui.LiveUtils;

/** Counters, key lookups, gates and decode calls that the listener's flattened flows step through. */
public final class ObjectBridge {
    /** Read by selectGroup. */
    public static int counter = 45;
    /**
     * Mutable shared seed that both gate methods read on every call, so reassigning it changes
     * their next result; for example, seed 1 gives 0xffffff5a.
     */
    public static int gateSeed = 1;
    /** Read by navigateFocus. */
    public static int keyCode = 45;
    /** Read by applyLayoutWidths. */
    public static int keyCounter = 45;
    /** Read by buildEpgItems. */
    public static int keyMask = 45;

    public static int bridgeGate() {
        return 0xffffff5b ^ ObjectBridge.gateSeed;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static String decodeKey(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static int gateValue() {
        return 0xffffff5b ^ ObjectBridge.gateSeed;
    }

    public static int jumpBridge(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int jumpTo(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int keyStateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    /**
     * The four key readers take no input and always return -1.
     */
    public static int peekKey() {
        return -1;
    }

    public static int poll() {
        return -1;
    }

    public static int readKey() {
        return -1;
    }

    public static int resetKeys() {
        return -1;
    }

    public static int stateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

}
