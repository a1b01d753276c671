package com.github.tvbox.osc.ui.activity;

import app.live.ui.LiveUtils;

/**
 * Counters and lookups that drive the listener's flattened flows: a key lookup gives the key's
 * String.hashCode(), a decode call goes to the first commit's own decoder, a gate is a constant
 * with the sign bit set XOR a seed (negative, so wrapped calls run). Each of the nine flows reads
 * five counters, one from each of 665, 190, -778, -85 and 45: with those every flow walks its
 * steps and none of the counter writes on its way runs, so the values hold for the next call.
 * The small methods return -1: their tests then take the flows' steps.
 */
public final class ActivityConstants {
    /** Read by onClick, onFocusChange. */
    public static int level = -85;

    public static int poll() {
        return -1;
    }

    public static int stateOf(String key) {
        return LiveUtils.hashCodeOf(key);
    }

}
