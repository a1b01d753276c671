package app.core;

import android.content.Context;

import com.quickjs.JSFunction;
import com.quickjs.JSObject;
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

        // Builds one ku9 object per context, because each JSFunction is created against this
        // context. The chained calls add the entries to the same object, so it is stored only
        // after all of them are added.
        context.put("ku9", new JSObject(context)
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("request", new JSFunction(context, ScriptFunctions.request))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("get", new JSFunction(context, ScriptFunctions.get))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("post", new JSFunction(context, ScriptFunctions.post))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("md5", new JSFunction(context, ScriptFunctions.md5))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("setCache", new JSFunction(context, ScriptFunctions.setCache))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("getCache", new JSFunction(context, ScriptFunctions.getCache))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("getQuery", new JSFunction(context, ScriptFunctions.getQuery))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("encodeBase64", new JSFunction(context, ScriptFunctions.encodeBase64))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("decodeBase64", new JSFunction(context, ScriptFunctions.decodeBase64))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("isBase64", new JSFunction(context, ScriptFunctions.isBase64))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("sha1", new JSFunction(context, ScriptFunctions.sha1))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("opensslEncrypt", new JSFunction(context, ScriptFunctions.opensslEncrypt))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("opensslDecrypt", new JSFunction(context, ScriptFunctions.opensslDecrypt))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("isJsonObject", new JSFunction(context, ScriptFunctions.isJsonObject))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("isJsonArray", new JSFunction(context, ScriptFunctions.isJsonArray))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("getHeaders", new JSFunction(context, ScriptFunctions.getHeaders))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("uri", new JSFunction(context, ScriptFunctions.uri))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("toTimestamp", new JSFunction(context, ScriptFunctions.toTimestamp))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("toDate", new JSFunction(context, ScriptFunctions.toDate))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("formatDateTime", new JSFunction(context, ScriptFunctions.formatDateTime))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("sniff", new JSFunction(context, ScriptFunctions.sniff))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("sha256", new JSFunction(context, ScriptFunctions.sha256))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("sha512", new JSFunction(context, ScriptFunctions.sha512))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("rc4Decrypt", new JSFunction(context, ScriptFunctions.rc4Decrypt))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("rc4Encrypt", new JSFunction(context, ScriptFunctions.rc4Encrypt))
                .O000000o0ooOOOOoO0OO0000OOOoo0oo0OOOOoo0("websocket", new JSFunction(context, ScriptFunctions.websocket))
        );
    }

    /**
     * Each call gets its own runtime and context, so no script state survives between calls. If
     * evaluation throws, the exception propagates and the collected logs are never returned.
     */
    public final String evaluate(String js, String name, boolean detail) {
        final ArrayList<String> logs = new ArrayList<>();

        String result;
        ScriptContext context = null;
        QuickJS quickJs = null;
        try {
            quickJs = QuickJS.O0000000Oo0o0O00ooOooooooO0000Oo0oO0O0oO();
            context = new ScriptContext(this, quickJs);
            // The helpers and the log collector are installed before eval, so the script can use
            // ku9 and its log output from its first statement.
            JsBridge.registerFunctions(context);
            context.setLogCollector(new ResultCollector(logs));
            String defaultText = ScriptConstants.defaultText;
            Object resultObject = context.eval(com.quickjs.O00000OoOOoOoOOoo0oOoOoOOO0OooOoO0oOo0o0_2.UNKNOWN, js, name + ".js");
            // Only a result whose class is exactly JSObject is converted and stringified. Any
            // other result must already be a String to pass the cast.
            result = resultObject.getClass() == JSObject.class ?
                    ((JSObject) resultObject).O000000oOo0oOOOOoO0ooooo0oOOoO00Oo0Oo000().toString() :
                    (String) resultObject;

        } finally {
            // The context is closed before the runtime it was created from, and both are closed
            // even when eval throws.
            if (context != null) context.close();
            if (quickJs != null) quickJs.close();
        }

        // Joins the logs with newlines, then adds a newline and the result. For example, logs
        // ["a","b"] with result "r" give "a\nb\nr". With no logs the output is "\nr".
        if (detail) {

            StringBuilder sb = new StringBuilder();

            StringBuilder nsb = new StringBuilder();
            Iterator iter = logs.iterator();
            if (iter.hasNext()) {
                while (true) {
                    nsb.append((CharSequence) iter.next());
                    if (!iter.hasNext())
                        break;
                    nsb.append((CharSequence) "\n");
                }
            }
            sb.append(nsb.toString()).append("\n").append(result);
            return sb.toString();
        }

        return result;
    }
}
