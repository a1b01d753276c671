package com.github.tvbox.osc.base;

import app.live.ui.LiveUtils;
import app.core.ObjectBridge;

/**
 * Counters and lookups that drive the listener's flattened flows: a key lookup gives the key's
 * String.hashCode(), a decode call goes to the first commit's own decoder, a gate is a constant
 * with the sign bit set XOR a seed (negative, so wrapped calls run). The counters' values make the
 * traced flows (selectGroup, collectTopItems, refreshLayout, confirmInput,
 * onFocusChange) walk their steps.
 */
public final class FlowState {
    public static int limit = 85;
    public static int phase = 0;
    public static int state = 190;
    public static int stateCode = 0;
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
