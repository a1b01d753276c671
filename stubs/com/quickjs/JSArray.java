// Stand-in for the QuickJS engine binding (com.quickjs), running scripts on Rhino (org.mozilla:rhino).
// Only the members this app calls are here, under the names the app calls them by.
package com.quickjs;

import org.mozilla.javascript.Scriptable;

/** A script array handed to Java; toString() is its JSON text. */
public class JSArray extends JSObject {
    JSArray(JSContext context, Scriptable value) {
        super(context, value);
    }
}
