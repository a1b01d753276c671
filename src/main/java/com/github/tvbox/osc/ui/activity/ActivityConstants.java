package com.github.tvbox.osc.ui.activity;

import app.live.ui.LiveUtils;

/** Counters and key lookups that the listener's flattened flows step through. */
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
