// Stand-in for the QuickJS engine binding (com.quickjs), running scripts on Rhino (org.mozilla:rhino).
// Only the members this app calls are here, under the names the app calls them by.
package com.quickjs;

/**
 * A Java function that scripts can call. Arguments arrive as Java values: String, Number, Boolean,
 * null (for null and undefined), JSArray for arrays, JSFunction for functions, JSObject for other
 * objects. It may return those, or an org.json JSONObject / JSONArray, which the script sees as an
 * object / array. An exception thrown here is thrown into the script.
 */
@FunctionalInterface
public interface JSCallFunction {
    Object call(Object... args) throws Exception;
}
