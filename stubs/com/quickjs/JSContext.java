// Stand-in for the QuickJS engine binding (com.quickjs), running scripts on Rhino (org.mozilla:rhino).
// Only the members this app calls are here, under the names the app calls them by.
package com.quickjs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;
import org.mozilla.javascript.json.JsonParser;

/** A script context: one global scope, made against a runtime. */
public class JSContext implements AutoCloseable {
    /** Interpreted ES6 mode (no class generation, as on Android). */
    private static final ContextFactory FACTORY = new ContextFactory() {
        @Override
        protected void onContextCreated(Context cx) {
            cx.setLanguageVersion(Context.VERSION_ES6);
            cx.setOptimizationLevel(-1);
            super.onContextCreated(cx);
        }
    };

    private final QuickJS runtime;
    private ScriptableObject scope;

    public JSContext(QuickJS runtime) {
        this.runtime = runtime;
        this.scope = run(Context::initStandardObjects);
    }

    public QuickJS getRuntime() {
        return runtime;
    }

    /** Sets a global variable (same value kinds as JSObject's set). */
    public void set(String name, Object value) {
        run(cx -> {
            ScriptableObject.putProperty(scope(), name, toJS(cx, value));
            return null;
        });
    }

    /**
     * Runs a script and gives its completion value as a Java value (String, Number, Boolean, null
     * for null and undefined, JSArray, JSFunction or JSObject). Script errors are thrown as Rhino's
     * RhinoException (a RuntimeException) carrying the script's message, file name and line.
     */
    public Object executeScript(String js, String fileName) {
        return run(cx -> toJava(cx.evaluateString(scope(), js, fileName, 1, null)));
    }

    @Override
    public void close() {
        scope = null;
    }

    ScriptableObject scope() {
        if (scope == null) throw new IllegalStateException("context is closed");
        return scope;
    }

    <T> T run(ContextAction<T> action) {
        return FACTORY.call(action);
    }

    Object toJava(Object v) {
        if (v == null || v instanceof Undefined) return null;
        if (v instanceof Wrapper) v = ((Wrapper) v).unwrap();
        if (v instanceof CharSequence) return v.toString();
        if (v instanceof NativeArray) return new JSArray(this, (Scriptable) v);
        if (v instanceof Function) return new JSFunction(this, (Scriptable) v);
        if (v instanceof Scriptable) return new JSObject(this, (Scriptable) v);
        return v;
    }

    Object toJS(Context cx, Object v) {
        if (v instanceof JSObject) return ((JSObject) v).value;
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof JSONObject || v instanceof JSONArray) {
            try {
                return new JsonParser(cx, scope()).parseValue(v.toString());
            } catch (JsonParser.ParseException e) {
                throw Context.throwAsScriptRuntimeEx(e);
            }
        }
        if (v instanceof CharSequence) return v.toString();
        if (v == null || v instanceof Boolean) return v;
        return Context.javaToJS(v, scope(), cx);
    }
}
