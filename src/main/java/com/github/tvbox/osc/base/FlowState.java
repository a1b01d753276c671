package com.github.tvbox.osc.base;

import app.live.ui.LiveUtils;
import app.core.ObjectBridge;

/**
 * Counters and lookups that drive the listener's flattened flows: a key lookup gives the key's
 * String.hashCode(), a decode call goes to the first commit's own decoder, a gate is a constant
 * with the sign bit set XOR a seed (negative, so wrapped calls run). Each of the nine flows reads
 * five counters, one from each of 665, 190, -778, -85 and 45: with those every flow walks its
 * steps and none of the counter writes on its way runs, so the values hold for the next call.
 * The small methods return -1: their tests then take the flows' steps.
 */
public final class FlowState {
    /** Read by navigateFocus, refreshLayout. */
    public static int limit = 190;
    /** Read by applyLayoutWidths. */
    public static int phase = 190;
    /** Read by confirmInput. */
    public static int state = 190;
    /** Read by collectTopItems, buildEpgItems. */
    public static int stateCode = 190;
    /** Read by selectGroup. */
    public static int value = 190;

    public static int advance() {
        return -1;
    }

    public static int gateValue() {
        return 0xffffe0a3 ^ ObjectBridge.gateSeed;
    }

    public static int jumpFlow(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int nextState(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int phaseTag(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int phaseValue() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static int stateKey(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int stateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int stepFlow() {
        return -1;
    }

    public static int tick() {
        return -1;
    }

}
