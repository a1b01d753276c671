package com.github.tvbox.osc.base;

import app.live.ui.LiveUtils;
import app.core.ObjectBridge;

/** Counters, key lookups and gates that the listener's flattened flows step through. */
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
