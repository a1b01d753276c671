// Stand-in for the QuickJS engine binding (com.quickjs), running scripts on Rhino (org.mozilla:rhino).
// Only the members this app calls are here, under the names the app calls them by.
package com.quickjs;

import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/** A script object living in one context. toString() is its JSON text. */
public class JSObject {
    final JSContext context;
    final Scriptable value;

    /** A new empty object in the context. */
    public JSObject(JSContext context) {
        this(context, context.run(cx -> cx.newObject(context.scope())));
    }

    JSObject(JSContext context, Scriptable value) {
        this.context = context;
        this.value = value;
    }

    /** Sets a property (String, Number, Boolean, null, JSObject, JSFunction, JSONObject, JSONArray) and returns this object. */
    public JSObject set(String key, Object v) {
        context.run(cx -> {
            ScriptableObject.putProperty(value, key, context.toJS(cx, v));
            return null;
        });
        return this;
    }

    /** The object as an org.json JSONObject. */
    public JSONObject toJSONObject() {
        try {
            return new JSONObject(toString());
        } catch (JSONException e) {
            throw new IllegalStateException("not a JSON object: " + this, e);
        }
    }

    /** JSON text of the value (the script's own String(value) if it has no JSON form). */
    @Override
    public String toString() {
        return context.run(cx -> {
            Object json = NativeJSON.stringify(cx, context.scope(), value, null, null);
            return json instanceof CharSequence ? json.toString() : Context.toString(value);
        });
    }
}
