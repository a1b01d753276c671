/*
 * Holds static integer fields and forwarding helpers. The four decode methods pass their arguments
 * unchanged to LiveUtils.decodeChars, the five key lookups return LiveUtils.hashCodeOf of the key,
 * and three methods return a fixed -1. The public static fields are the only state, and any caller
 * may change them.
 */
package com.github.tvbox.osc.ui.activity;

import app.live.ui.LiveUtils;

/** Counters, key lookups, gates and decode calls that the listener's flattened flows step through. */
public final class TypedAccessors {
    /** Read by buildEpgItems. */
    public static int accessorSeed = -85;
    /** Read by applyLayoutWidths. */
    public static int activityCounter = -85;
    /** Read by navigateFocus, refreshLayout. */
    public static int counter = -85;
    /**
     * gateSeed is the only input of both gates; while it stays 1, each returns 0xfffffcfe ^ 1 =
     * 0xfffffcff.
     */
    public static int gateSeed = 1;
    /** Read by selectGroup. */
    public static int limit = -85;
    /** Read by confirmInput. */
    public static int mark = -85;

    /**
     * Uses the same expression as gateValue, so the two always agree for any gateSeed.
     */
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

    /**
     * pause, pollAccessor and touch read no state, so every call gives -1 whatever the order or
     * number of calls.
     */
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
