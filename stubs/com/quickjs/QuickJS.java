// Stand-in for the QuickJS engine binding (com.quickjs), running scripts on Rhino (org.mozilla:rhino).
// Only the members this app calls are here, under the names the app calls them by.
package com.quickjs;

/** The runtime: contexts are made against it, and it is closed after them. */
public class QuickJS implements AutoCloseable {
    private boolean closed;

    private QuickJS() {
    }

    /** Creates a runtime. */
    public static QuickJS createRuntime() {
        return new QuickJS();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
