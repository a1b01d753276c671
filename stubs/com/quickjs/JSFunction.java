// Stand-in for the QuickJS engine binding (com.quickjs), running scripts on Rhino (org.mozilla:rhino).
// Only the members this app calls are here, under the names the app calls them by.
package com.quickjs;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/** A script function; made from Java it calls back into a JSCallFunction. */
public class JSFunction extends JSObject {

    /** A script function in the context that runs callback. */
    public JSFunction(JSContext context, JSCallFunction callback) {
        super(context, bridge(context, callback));
    }

    JSFunction(JSContext context, Scriptable function) {
        super(context, function);
    }

    @Override
    public String toString() {
        return context.run(cx -> Context.toString(value));
    }

    private static Scriptable bridge(JSContext context, JSCallFunction callback) {
        BaseFunction function = new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                Object[] javaArgs = new Object[args.length];
                for (int i = 0; i < args.length; i++) javaArgs[i] = context.toJava(args[i]);
                try {
                    return context.toJS(cx, callback.call(javaArgs));
                } catch (RhinoException e) {
                    throw e;
                } catch (Exception e) {
                    throw Context.throwAsScriptRuntimeEx(e);
                }
            }
        };
        function.setParentScope(context.scope());
        function.setPrototype(ScriptableObject.getFunctionPrototype(context.scope()));
        return function;
    }
}
