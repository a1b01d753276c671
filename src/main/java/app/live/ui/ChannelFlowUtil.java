/*
 * Provides one-call static wrappers that take plain Object arguments, cast them to a platform or
 * app type, and run a single method call or field read for the live-channel screens. Each wrapper
 * runs only when a static gateValue() from ChannelStateUtil, TypedAccessors, FlowState or
 * ObjectBridge passes: some wrappers need it negative, others zero or negative. When the gate
 * fails, a void wrapper does nothing and the others return null, false or 0, so callers must
 * expect those fallbacks. Casts are checked only after the gate passes, so a wrong argument type
 * throws ClassCastException only then. The class also holds four public static int counters, each
 * starting at -778, and rebuilds strings from short tables by XOR.
 */
package app.live.ui;

import app.core.ObjectBridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.ChannelHolder;

import com.github.tvbox.osc.base.FlowState;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.LoginActivity;
import com.github.tvbox.osc.ui.activity.TypedAccessors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoView;

public class ChannelFlowUtil {

    /**
     * Public and non-final, so any class can overwrite it; it starts at -778, the same start value
     * as the flow counters further down.
     */
    public static int sentinel = -778;

    // Rebuilds a string by XORing a slice of the table with the key.
    public static String xorChars(short[] enc, int offset, int len, int key) {
        // A negative len throws NegativeArraySizeException here, and offset + len past the table
        // end throws ArrayIndexOutOfBoundsException in the loop; len 0 yields an empty string.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // XOR runs in int and the cast keeps the low 16 bits, so enc value 0x0041 with key
            // 0x0003 becomes char 0x0042.
            chars[i] = (char) (enc[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The first int goes to the platform as the enter animation and the second as the exit
     * animation, whatever the parameter names say; it only has an effect right after startActivity
     * or finish.
     */
    public static void overrideTransition(Object activity, int mode, int enterAnim) {
        if (ChannelStateUtil.gateValue() < 0) ((Activity) activity).overridePendingTransition(mode, enterAnim);
    }

    /**
     * The sources argument is cast to String only after the TypedAccessors gate passes.
     */
    public static void callLiveMethod(Object activity, Object sources) {
        if (TypedAccessors.gateValue() <= 0) ((LivePlayActivity) activity).loadSources((String) sources);
    }

    /**
     * A false result means either the gate failed or the holder's flag is false; the caller cannot
     * tell which.
     */
    public static boolean isOverlayRootShown(Object holder) {
        return ChannelStateUtil.gateValue() < 0 ? ((ChannelHolder) holder).overlayRootShown : false;
    }

    /**
     * Null comes back both when the gate is positive and when ContextCompat itself finds no
     * drawable.
     */
    public static Drawable getDrawable(Object context, int resId) {
        return TypedAccessors.gateValue() <= 0 ? ContextCompat.getDrawable((Context) context, resId) : null;
    }

    public static void refreshPanels(Object view) {
        if (TypedAccessors.gateValue() <= 0) ((EpgItemListener) view).refreshPanels();
    }

    /**
     * Reads a static field of LoginActivity, so no activity instance is needed; the gate here must
     * be strictly negative.
     */
    public static String getPendingText() {
        return TypedAccessors.gateValue() < 0 ? LoginActivity.pendingText : null;
    }

    /**
     * Returns the holder's String field as it is, with no parsing into a number.
     */
    public static String getLastGroupIndex(Object holder) {
        return ChannelStateUtil.gateValue() <= 0 ? ((ChannelHolder) holder).lastGroupIndex : null;
    }

    public static boolean hasSearchInput(Object holder) {
        return TypedAccessors.gateValue() <= 0 ? ((ChannelHolder) holder).hasSearchInput : false;
    }

    public static boolean hasRefreshRunnable(Object holder) {
        return ChannelStateUtil.gateValue() <= 0 ? ((ChannelHolder) holder).hasRefreshRunnable : false;
    }

    /**
     * Decimal form with a sign, so -778 gives "-778"; a non-negative FlowState gate gives null
     * instead.
     */
    public static String intToString(int value) {
        return FlowState.gateValue() < 0 ? Integer.toString(value) : null;
    }

    /**
     * The 0f fallback makes any dp-to-pixel product computed from it come out as 0.
     */
    public static float getDensity(Object metrics) {
        return TypedAccessors.gateValue() < 0 ? ((DisplayMetrics) metrics).density : 0f;
    }

    /**
     * On a failed gate this reports false, which reads as a non-empty list.
     */
    public static boolean isListEmpty(Object list) {
        return FlowState.gateValue() < 0 ? ((ArrayList<?>) list).isEmpty() : false;
    }

    public static void collectTopItems(Object view, int limit, int result, int anchor) {
        if (TypedAccessors.gateValue() <= 0) ((EpgItemListener) view).collectTopItems(limit, result);
    }

    public static void printStack(Object throwable) {
        if (TypedAccessors.gateValue() <= 0) ((Throwable) throwable).printStackTrace();
    }

    public static void setTextSizeOf(Object textView, int unit, float size) {
        if (TypedAccessors.gateValue() <= 0) ((TextView) textView).setTextSize(unit, size);
    }

    public static void resetSelectedItem(Object activity) {
        if (FlowState.gateValue() < 0) ((LivePlayActivity) activity).resetSelectedItem();
    }

    /**
     * Returns the activity's textClock view, not a number.
     */
    public static TextClock getSelectedItemIndex(Object activity) {
        return TypedAccessors.gateValue() <= 0 ? ((LivePlayActivity) activity).textClock : null;
    }

    public static boolean isHolderFlagSet(Object holder) {
        return ChannelStateUtil.gateValue() <= 0 ? ((ChannelHolder) holder).isFlagSet() : false;
    }

    /**
     * System.gc only asks the runtime to collect; it may do nothing.
     */
    public static void gcIfNeeded() {
        if (FlowState.gateValue() < 0) System.gc();
    }

    /**
     * Reads a static field of EpgItemListener, so the value is shared across every instance.
     */
    public static int getCalendarColumnIndex() {
        return ObjectBridge.gateValue() <= 0 ? EpgItemListener.focusArea : 0;
    }

    /**
     * The caller must still commit the returned transaction; chaining calls on it throws
     * NullPointerException when the gate is positive.
     */
    public static FragmentTransaction beginTransaction(Object manager) {
        return ChannelStateUtil.gateValue() <= 0 ? ((FragmentManager) manager).beginTransaction() : null;
    }

    public static ImageView getGroupListPanel(Object activity) {
        return FlowState.gateValue() <= 0 ? ((LivePlayActivity) activity).groupListImage : null;
    }

    /**
     * Yields only a directory name constant, not a path; it has to be combined with a storage root
     * to locate files.
     */
    public static String getDocumentsDirName() {
        return TypedAccessors.gateValue() < 0 ? Environment.DIRECTORY_DOCUMENTS : null;
    }

    public static void setFormat12Hour(Object clockView, Object formatObject) {
        if (FlowState.gateValue() < 0) ((TextClock) clockView).setFormat12Hour((CharSequence) formatObject);
    }

    /**
     * Handler.sendMessage itself returns false when its looper is quitting, which matches the
     * fallback for a failed gate.
     */
    public static boolean sendMessage(Object handler, Object msg) {
        return TypedAccessors.gateValue() < 0 ? ((Handler) handler).sendMessage((Message) msg) : false;
    }

    /**
     * Opening a writable database may create or upgrade it, so this call can be slow and can throw
     * if the database cannot be opened.
     */
    public static SQLiteDatabase getWritableDb(Object helper) {
        return ChannelStateUtil.gateValue() <= 0 ? ((SQLiteOpenHelper) helper).getWritableDatabase() : null;
    }

    public static Configuration getConfiguration(Object resources) {
        return TypedAccessors.gateValue() < 0 ? ((Resources) resources).getConfiguration() : null;
    }

    /**
     * Returns the same popupWindow field as getPopupWindow, but behind the ChannelStateUtil gate
     * instead of the ObjectBridge gate, so the two can differ in whether they return null.
     */
    public static PopupWindow getChannelLayout(Object handler) {
        return ChannelStateUtil.gateValue() <= 0 ? ((EpgItemListener) handler).popupWindow : null;
    }

    public static Thread.UncaughtExceptionHandler getDefaultExceptionHandler() {
        return FlowState.gateValue() <= 0 ? Thread.getDefaultUncaughtExceptionHandler() : null;
    }

    public static TimeZone getDefaultTimeZone() {
        return FlowState.gateValue() < 0 ? TimeZone.getDefault() : null;
    }

    /**
     * The fallback 0 equals PackageManager.PERMISSION_GRANTED, while a denied check returns -1.
     */
    public static int checkPermission(Object context, Object permission) {
        return FlowState.gateValue() < 0 ? ((Context) context).checkCallingOrSelfPermission((String) permission) : 0;
    }

    public static View getFocusArea(Object activity) {
        return ObjectBridge.gateValue() <= 0 ? ((LivePlayActivity) activity).focusView : null;
    }

    /**
     * No gate here, and a null argument throws NullPointerException; for strings the result is the
     * String hash, so "ab" gives 97 * 31 + 98 = 3105.
     */
    public static int hashCodeOf(Object obj) {
        return obj.hashCode();
    }

    public static FragmentManager getSupportFragmentManager(Object activity) {
        return TypedAccessors.gateValue() < 0 ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }

    public static String getLastUpdateTime(Object holder) {
        return TypedAccessors.gateValue() <= 0 ? ((ChannelHolder) holder).lastUpdateTime : null;
    }

    public static int getPrimaryAdapter(Object holder) {
        return ChannelStateUtil.gateValue() <= 0 ? ((ChannelHolder) holder).getPrimaryAdapter() : 0;
    }

    /**
     * The fallback 0 has the same value as KeyEvent.ACTION_DOWN, so a failed gate looks like a key
     * press.
     */
    public static int getKeyAction(Object keyEvent) {
        return ObjectBridge.gateValue() < 0 ? ((KeyEvent) keyEvent).getAction() : 0;
    }

    /**
     * append(Object) goes through String.valueOf, so a null value appends the four characters
     * "null"; the same builder is returned for chaining.
     */
    public static StringBuilder appendStr(Object builder, Object value) {
        return FlowState.gateValue() < 0 ? ((StringBuilder) builder).append(value) : null;
    }

    public static Display getDefaultDisplay(Object wm) {
        return ChannelStateUtil.gateValue() <= 0 ? ((WindowManager) wm).getDefaultDisplay() : null;
    }

    /**
     * The timestamp is cast to Date before format, so a Long throws ClassCastException even though
     * DateFormat can format numbers; DateFormat instances are not thread-safe.
     */
    public static String formatDate(Object formatter, Object timestamp) {
        return ObjectBridge.gateValue() <= 0 ? ((DateFormat) formatter).format((Date) timestamp) : null;
    }

    public static boolean isUpButtonShown(Object activity) {
        return ChannelStateUtil.gateValue() < 0 ? ((LivePlayActivity) activity).upButtonShown : false;
    }

    public static void setContentViewOf(Object dialog, int layoutRes) {
        if (ChannelStateUtil.gateValue() < 0) ((Dialog) dialog).setContentView(layoutRes);
    }

    public static void resetAutoHideOf(Object activity) {
        if (FlowState.gateValue() < 0) ((LivePlayActivity) activity).resetAutoHide();
    }

    /**
     * The collection must be a HashSet; other Set types fail the cast.
     */
    public static boolean containsItem(Object collection, Object item) {
        return TypedAccessors.gateValue() <= 0 ? ((HashSet<?>) collection).contains(item) : false;
    }

    /**
     * Removes every pending post of that runnable from the handler's queue, not only the next one.
     */
    public static void removeCallbacks(Object handler, Object runnable) {
        if (FlowState.gateValue() <= 0) ((Handler) handler).removeCallbacks((Runnable) runnable);
    }

    public static void dismissPopup(Object window) {
        if (TypedAccessors.gateValue() < 0) ((PopupWindow) window).dismiss();
    }

    /**
     * A null argument throws NullPointerException only when the gate passes; otherwise the result
     * is null without touching obj.
     */
    public static String toStringOf(Object obj) {
        return TypedAccessors.gateValue() < 0 ? obj.toString() : null;
    }

    public static Handler getLoginHandler(Object activity) {
        return TypedAccessors.gateValue() <= 0 ? ((LoginActivity) activity).handler : null;
    }

    /**
     * The result follows TypedAccessors.gateSeed at call time, and XOR undoes itself:
     * xorConstant() ^ 0xfffffcfe gives the seed back.
     */
    public static int xorConstant() {
        return 0xfffffcfe ^ TypedAccessors.gateSeed;
    }

    public static String decodeString(String s1) {
        String s2 = "";
        String s3 = "";
        for (int i = 0; i < 15; i++) {
            s2 += Integer.toHexString(i);
            s3 += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s1.length() / 2);
        while (s1.length() > 0) {
            baos.write(s2.indexOf(s1.charAt(-2)) << 4 | s2.indexOf(s1.charAt(-1)));
        }
        byte[] buf = baos.toByteArray();
        int n2 = buf.length;
        int n1 = s3.length();
        for (int i = 0; i < n2; i++)
            buf[i] = (byte) (buf[i] ^ s3.charAt(i % n1));
        return new String(buf);
    }

    /**
     * The mode must be one of ViewGroup's FOCUS_BEFORE_DESCENDANTS, FOCUS_AFTER_DESCENDANTS or
     * FOCUS_BLOCK_DESCENDANTS values.
     */
    public static void setDescendantFocusability(Object viewGroup, int mode) {
        if (TypedAccessors.gateValue() < 0) ((ViewGroup) viewGroup).setDescendantFocusability(mode);
    }

    /**
     * trim drops leading and trailing characters up to and including space, not other Unicode
     * whitespace.
     */
    public static String trimString(Object str) {
        return ObjectBridge.gateValue() < 0 ? ((String) str).trim() : null;
    }

    public static void closeCursor(Object cursor) {
        if (ObjectBridge.gateValue() <= 0) ((Cursor) cursor).close();
    }

    public static PackageManager getPackageManager(Object context) {
        return ChannelStateUtil.gateValue() < 0 ? ((Context) context).getPackageManager() : null;
    }

    public static Looper getMainLooper() {
        return FlowState.gateValue() < 0 ? Looper.getMainLooper() : null;
    }

    /**
     * Accepts forms like "#RRGGBB", "#AARRGGBB" and a few color names, and throws
     * IllegalArgumentException for others; the 0 fallback is fully transparent black.
     */
    public static int parseColor(Object colorString) {
        return ChannelStateUtil.gateValue() < 0 ? Color.parseColor((String) colorString) : 0;
    }

    /**
     * Throws JSONException when the key is missing or its value is not an array.
     */
    public static JSONArray getJsonArray(Object json, Object key) throws JSONException {
        return TypedAccessors.gateValue() <= 0 ? ((JSONObject) json).getJSONArray((String) key) : null;
    }

    public static void setCancelable(Object dialog, boolean cancelable) {
        if (FlowState.gateValue() <= 0) ((Dialog) dialog).setCancelable(cancelable);
    }

    public static File getFilesDir(Object context) {
        return TypedAccessors.gateValue() < 0 ? ((Context) context).getFilesDir() : null;
    }

    public static LinearLayout getAspectRow(Object activity) {
        return TypedAccessors.gateValue() <= 0 ? ((LivePlayActivity) activity).aspectRow : null;
    }

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the intent.
     */
    public static void startActivityIntent(Object context, Object intent) {
        if (FlowState.gateValue() <= 0) ((Context) context).startActivity((Intent) intent);
    }

    public static String getEndTime(Object holder) {
        return TypedAccessors.gateValue() <= 0 ? ((ChannelHolder) holder).endTime : null;
    }

    public static void finishActivity(Object activity) {
        if (ObjectBridge.gateValue() < 0) ((Activity) activity).finish();
    }

    /**
     * An invalid regex throws PatternSyntaxException once the gate passes.
     */
    public static Pattern compilePattern(Object regex) {
        return FlowState.gateValue() < 0 ? Pattern.compile((String) regex) : null;
    }

    public static boolean startsWith(Object str, Object prefix) {
        return TypedAccessors.gateValue() < 0 ? ((String) str).startsWith((String) prefix) : false;
    }

    /**
     * Produces compact JSON with no indentation.
     */
    public static String jsonToString(Object json) {
        return ChannelStateUtil.gateValue() < 0 ? ((JSONObject) json).toString() : null;
    }

    public static boolean isAutoHideSet(Object holder) {
        return TypedAccessors.gateValue() < 0 ? ((ChannelHolder) holder).isAutoHideSet() : false;
    }

    /**
     * When the gate passes a null input throws NullPointerException; when it fails the result is
     * null even for a non-null input.
     */
    public static Object requireNonNullOf(Object obj) {
        return FlowState.gateValue() <= 0 ? Objects.requireNonNull(obj) : null;
    }

    public static TextView getOverlayRootView(Object activity) {
        return ChannelStateUtil.gateValue() < 0 ? ((LivePlayActivity) activity).overlayRootView : null;
    }

    public static Context getContextOf(Object view) {
        return ChannelStateUtil.gateValue() < 0 ? ((View) view).getContext() : null;
    }

    /**
     * A null token clears every callback and message on the handler.
     */
    public static void removeCallbacksAndMessages(Object handler, Object token) {
        if (ObjectBridge.gateValue() <= 0) ((Handler) handler).removeCallbacksAndMessages(token);
    }

    public static Window getWindowOf(Object activity) {
        return TypedAccessors.gateValue() < 0 ? ((Activity) activity).getWindow() : null;
    }

    /**
     * Upper-casing uses the default locale, so results differ under locales such as Turkish.
     */
    public static String toUpper(Object str) {
        return ObjectBridge.gateValue() < 0 ? ((String) str).toUpperCase() : null;
    }

    public static boolean hasItemAdapter(Object holder) {
        return TypedAccessors.gateValue() < 0 ? ((ChannelHolder) holder).hasItemAdapter() : false;
    }

    /**
     * The matcher must have had a successful find or matches first, or group throws
     * IllegalStateException.
     */
    public static String matcherGroup(Object matcher, int group) {
        return FlowState.gateValue() <= 0 ? ((Matcher) matcher).group(group) : null;
    }

    public static LinearLayout getEpgLayout(Object activity) {
        return ChannelStateUtil.gateValue() <= 0 ? ((LivePlayActivity) activity).epgLayout : null;
    }

    public static TextView getLoginTextView(Object activity) {
        return ObjectBridge.gateValue() < 0 ? ((LoginActivity) activity).loginTextView : null;
    }

    public static TextView getPendingTextView(Object activity) {
        return TypedAccessors.gateValue() < 0 ? ((LivePlayActivity) activity).pendingTextView : null;
    }

    public static boolean canWrite(Object file) {
        return TypedAccessors.gateValue() <= 0 ? ((File) file).canWrite() : false;
    }

    public static File getCacheDir(Object context) {
        return TypedAccessors.gateValue() < 0 ? ((Context) context).getCacheDir() : null;
    }

    public static boolean sendEmptyMessage(Object handler, int what) {
        return FlowState.gateValue() <= 0 ? ((Handler) handler).sendEmptyMessage(what) : false;
    }

    public static VideoView getVideoView(Object activity) {
        return ChannelStateUtil.gateValue() <= 0 ? ((LivePlayActivity) activity).videoView : null;
    }

    public static boolean isSavedX(Object holder) {
        return ObjectBridge.gateValue() <= 0 ? ((ChannelHolder) holder).savedX : false;
    }

    public static PopupWindow getPopupWindow(Object view) {
        return ObjectBridge.gateValue() <= 0 ? ((EpgItemListener) view).popupWindow : null;
    }

    /**
     * Starting the same thread twice throws IllegalThreadStateException.
     */
    public static void startThread(Object thread) {
        if (ObjectBridge.gateValue() <= 0) ((Thread) thread).start();
    }

    public static boolean isEmptyString(Object str) {
        return TypedAccessors.gateValue() <= 0 ? ((String) str).isEmpty() : false;
    }

    /**
     * Throws JSONException on a missing key; non-string values are turned into their string form.
     */
    public static String getJsonString(Object json, Object key) throws JSONException {
        return FlowState.gateValue() <= 0 ? ((JSONObject) json).getString((String) key) : null;
    }

    public static int getBottomPosition() {
        return TypedAccessors.gateValue() < 0 ? EpgItemListener.bottomPosition : 0;
    }

    /**
     * Returns the same JSONObject, so puts can be chained.
     */
    public static JSONObject putJsonInt(Object json, Object key, int value) throws JSONException {
        return TypedAccessors.gateValue() <= 0 ? ((JSONObject) json).put((String) key, value) : null;
    }

    public static void setImageVisibility(Object image, int visibility) {
        if (ObjectBridge.gateValue() < 0) ((ImageView) image).setVisibility(visibility);
    }

    public static android.widget.FrameLayout getPlayerHolder(Object activity) {
        return TypedAccessors.gateValue() <= 0 ? ((LivePlayActivity) activity).playerHolder : null;
    }

    /**
     * The first argument is cast to LivePlayActivity, not to a holder type, whatever the parameter
     * name says.
     */
    public static void applyItemAdapter(Object holder, Object value) {
        if (TypedAccessors.gateValue() < 0) ((LivePlayActivity) holder).applyItemAdapter((String) value);
    }

    /*
     * The flows' own counters and lookups kept on this class: offset, flowCounter and flowCount
     * are read and written by the flows; the lookups give a key's state number.
     */
    public static int offset = -778;
    public static int flowCounter = -778;
    public static int flowCount = -778;

    /**
     * All three lookups return the key's String hash, so the same key always maps to the same
     * number and distinct keys can collide: "Aa" and "BB" both give 2112.
     */
    public static int stateOf(String key) {
        return hashCodeOf(key);
    }

    public static int flowTo(String key) {
        return hashCodeOf(key);
    }

    public static int flowTag(String key) {
        return hashCodeOf(key);
    }

    /**
     * Always -1, with no side effects; flush does the same.
     */
    public static int tick() {
        return -1;
    }

    public static int flush() {
        return -1;
    }

    /**
     * Always 1.
     */
    public static int flowValue() {
        return 1;
    }

    /**
     * The offset parameter shadows the static offset field, so this call reads the table position
     * from its argument and leaves the field unchanged.
     */
    public static String decodeFlow(short[] table, int offset, int length, int key) {
        return xorChars(table, offset, length, key);
    }
}
