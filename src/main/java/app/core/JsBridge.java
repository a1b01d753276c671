/*
 * Runs a JavaScript string in a fresh QuickJS runtime on each call and returns its result as text.
 * registerFunctions installs the host functions under the global ku9 object before the script is
 * evaluated. Log lines gathered through the collector can be prefixed to the result when detail is
 * requested. The runtime and context are created and closed within each evaluate call, so no
 * script state carries over between calls.
 */
package app.core;

import android.content.Context;

import com.quickjs.JSFunction;
import com.quickjs.JSObject;
import com.quickjs.JSValue;
import com.quickjs.QuickJS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class JsBridge {
    public static final HashMap groupRecycler = new HashMap<>();

    public Context activity;
    public static JSONObject group_list_cache;
    public static JsBridge js = null;

    public JsBridge() {
    }

    /**
     * 把所有的Java方法都推送到js的全局变量 ku9 中
     *
     * @param context The script context where functions will be registered.
     */
    public static void registerFunctions(ScriptContext context) {

        // A new ku9 object is built for every context, and each JS-visible name maps to the
        // ScriptFunctions callback of the same name.
        context.put("ku9", new JSObject(context)
                .set("request", new JSFunction(context, ScriptFunctions.request))
                .set("get", new JSFunction(context, ScriptFunctions.get))
                .set("post", new JSFunction(context, ScriptFunctions.post))
                .set("md5", new JSFunction(context, ScriptFunctions.md5))
                .set("setCache", new JSFunction(context, ScriptFunctions.setCache))
                .set("getCache", new JSFunction(context, ScriptFunctions.getCache))
                .set("getQuery", new JSFunction(context, ScriptFunctions.getQuery))
                .set("encodeBase64", new JSFunction(context, ScriptFunctions.encodeBase64))
                .set("decodeBase64", new JSFunction(context, ScriptFunctions.decodeBase64))
                .set("isBase64", new JSFunction(context, ScriptFunctions.isBase64))
                .set("sha1", new JSFunction(context, ScriptFunctions.sha1))
                .set("opensslEncrypt", new JSFunction(context, ScriptFunctions.opensslEncrypt))
                .set("opensslDecrypt", new JSFunction(context, ScriptFunctions.opensslDecrypt))
                .set("isJsonObject", new JSFunction(context, ScriptFunctions.isJsonObject))
                .set("isJsonArray", new JSFunction(context, ScriptFunctions.isJsonArray))
                .set("getHeaders", new JSFunction(context, ScriptFunctions.getHeaders))
                .set("uri", new JSFunction(context, ScriptFunctions.uri))
                .set("toTimestamp", new JSFunction(context, ScriptFunctions.toTimestamp))
                .set("toDate", new JSFunction(context, ScriptFunctions.toDate))
                .set("formatDateTime", new JSFunction(context, ScriptFunctions.formatDateTime))
                .set("sniff", new JSFunction(context, ScriptFunctions.sniff))
                .set("sha256", new JSFunction(context, ScriptFunctions.sha256))
                .set("sha512", new JSFunction(context, ScriptFunctions.sha512))
                .set("rc4Decrypt", new JSFunction(context, ScriptFunctions.rc4Decrypt))
                .set("rc4Encrypt", new JSFunction(context, ScriptFunctions.rc4Encrypt))
                .set("websocket", new JSFunction(context, ScriptFunctions.websocket))
        );
    }

    public final String evaluate(String js, String name, boolean detail) {
        final ArrayList<String> logs = new ArrayList<>();

        String result;
        ScriptContext context = null;
        QuickJS quickJs = null;
        try {
            quickJs = QuickJS.createRuntime();
            // The context is given this bridge, and registerFunctions and the log collector are
            // attached before eval so the script can use both from its first statement.
            context = new ScriptContext(this, quickJs);
            JsBridge.registerFunctions(context);
            context.setLogCollector(new ResultCollector(logs));
            // The name with ".js" appended is passed to eval as the script's file name.
            Object resultObject = context.eval(JSValue.TYPE.UNKNOWN, js, name + ".js");
            // Only a result whose class is exactly JSObject is serialized to JSON text; any other
            // result is cast straight to String.
            result = resultObject.getClass() == JSObject.class ?
                    ((JSObject) resultObject).toJSONObject().toString() :
                    (String) resultObject;

        } finally {
            // This runs in finally so native resources are released even when eval throws. The
            // context is closed before the runtime that owns it, and the exception still
            // propagates.
            if (context != null) context.close();
            if (quickJs != null) quickJs.close();
        }

        // With detail set, the logs are joined by newlines and followed by a newline and the
        // result. For example, logs ["a","b"] and result "r" give "a\nb\nr", while no logs give
        // "\nr".
        if (detail) {

            StringBuilder sb = new StringBuilder();

            StringBuilder nsb = new StringBuilder();
            Iterator iter = logs.iterator();
            if (iter.hasNext()) {
                while (true) {
                    nsb.append(iter.next());
                    if (!iter.hasNext())
                        break;
                    nsb.append("\n");
                }
            }
            sb.append(nsb.toString()).append("\n").append(result);
            return sb.toString();
        }

        return result;
    }
}
