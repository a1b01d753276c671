package com.github.tvbox.osc.ui.activity;

import app.live.ui.LiveUtils;

/**
 * Counters and lookups that drive the listener's flattened flows: a key lookup gives the key's
 * String.hashCode(), a decode call goes to the first commit's own decoder, a gate is a constant
 * with the sign bit set XOR a seed (negative, so wrapped calls run). The counters' values make the
 * traced flows (selectGroup, collectTopItems, refreshLayout, confirmInput,
 * onFocusChange) walk their steps.
 */
public final class ActivityConstants {
    public static int level = 0;

    public static int poll() {
        return -1;
    }

    public static int stateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

}
