// Stand-in for the QuickJS engine binding (com.quickjs), running scripts on Rhino (org.mozilla:rhino).
// Only the members this app calls are here, under the names the app calls them by.
package com.quickjs;

public final class JSValue {
    /** The kind of result a script evaluation is asked for; UNKNOWN takes whatever the script gives. */
    public enum TYPE {
        UNKNOWN
    }

    private JSValue() {
    }
}
