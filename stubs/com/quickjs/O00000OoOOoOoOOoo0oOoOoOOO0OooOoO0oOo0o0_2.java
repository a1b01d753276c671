// Stand-in for the QuickJS engine binding (com.quickjs), running scripts on Rhino (org.mozilla:rhino).
// Only the members this app calls are here, under the names the app calls them by.
package com.quickjs;

/** The kind of result a script evaluation is asked for; UNKNOWN takes whatever the script gives. */
public enum O00000OoOOoOoOOoo0oOoOoOOO0OooOoO0oOo0o0_2 {
    UNKNOWN
}
