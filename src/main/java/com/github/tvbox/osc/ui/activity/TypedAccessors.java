package com.github.tvbox.osc.ui.activity;

import app.live.ui.LiveUtils;

/**
 * Counters and lookups that drive the listener's flattened flows: a key lookup gives the key's
 * String.hashCode(), a decode call goes to the first commit's own decoder, a gate is a constant
 * with the sign bit set XOR a seed (negative, so wrapped calls run). The counters' values make the
 * traced flows (selectGroup, collectTopItems, refreshLayout, confirmInput,
 * onFocusChange) walk their steps.
 */
public final class TypedAccessors {
    public static int accessorSeed = 0;
    public static int activityCounter = 0;
    public static int counter = -190;
    public static int gateSeed = 1;
    public static int limit = -1;
    public static int mark = -85;

    public static int accessorsGate() {
        return 0xfffffcfe ^ TypedAccessors.gateSeed;
    }

    public static int activityStateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static String decodeAccessor(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static String decodeActivity(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

    public static int gateValue() {
        return 0xfffffcfe ^ TypedAccessors.gateSeed;
    }

    public static int goTo(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int jumpAccessor(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int lookupState(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int pause() {
        return -1;
    }

    public static int pollAccessor() {
        return -1;
    }

    public static int stateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int touch() {
        return -1;
    }

}
