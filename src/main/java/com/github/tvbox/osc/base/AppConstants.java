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
public final class AppConstants {
    public static int scale = 0;

    public static int constantsGate() {
        return 0xfffff7c1 ^ ObjectBridge.gateSeed;
    }

    public static int stateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

    public static int step() {
        return -1;
    }

}
