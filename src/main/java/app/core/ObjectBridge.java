package app.core;

import app.live.ui.LiveUtils;

/**
 * Counters and lookups that drive the listener's flattened flows: a key lookup gives the key's
 * String.hashCode(), a decode call goes to the first commit's own decoder, a gate is a constant
 * with the sign bit set XOR a seed (negative, so wrapped calls run). The counters' values make the
 * traced flows (selectGroup, collectTopItems, refreshLayout, confirmInput,
 * onFocusChange) walk their steps.
 */
public final class ObjectBridge {
    public static int counter = 2000;
    public static int gateSeed = 1;
    public static int keyCode = 0;
    public static int keyCounter = 0;
    public static int keyMask = 0;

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
