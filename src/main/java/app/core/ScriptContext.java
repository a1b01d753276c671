package app.core;

import com.quickjs.JSContext;
import com.quickjs.JSFunction;
import com.quickjs.JSObject;
import com.quickjs.JSValue;
import com.quickjs.QuickJS;

/**
 * The script context of one JsBridge evaluation. It has console.log (also info, warn, error) and
 * print, whose lines go to the log collector once one is set.
 */
public final class ScriptContext extends JSContext {
    public final JsBridge bridge;
    private volatile ResultCollector logCollector;

    public ScriptContext(JsBridge bridge, QuickJS runtime) {
        super(runtime);
        this.bridge = bridge;
        JSFunction log = new JSFunction(this, args -> {
            ResultCollector collector = logCollector;
            if (collector != null) collector.add(args);
            return null;
        });
        put("console", new JSObject(this)
                .set("log", log)
                .set("info", log)
                .set("warn", log)
                .set("error", log));
        put("print", log);
    }

    /** Sets a global variable of the script. */
    public void put(String name, JSObject value) {
        set(name, value);
    }

    public void setLogCollector(ResultCollector collector) {
        this.logCollector = collector;
    }

    /**
     * Runs the script and gives its last value: a plain object as JSObject, anything else as text
     * (arrays as JSON, numbers as the script prints them, null and undefined as defaultText).
     */
    public Object eval(JSValue.TYPE type, String js, String fileName) {
        Object value = executeScript(js, fileName);
        if (value == null) return ScriptConstants.defaultText;
        if (value.getClass() == JSObject.class) return value;
        return ScriptFunctions.text(value);
    }

    @Override
    public void close() {
        logCollector = null;
        super.close();
    }
}
