package com.github.tvbox.osc.base;

import app.live.ui.LiveUtils;
import app.core.ObjectBridge;

/** Counters, key lookups and gates that the listener's flattened flows step through. */
public final class AppConstants {
    /** Read by onClick. */
    public static int scale = 190;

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
