/*
 * Most helpers here cast their Object arguments to an Android, Java, JSON, SQLite or app type and
 * then make one call or read one field on it. Before doing so, each checks one gate value:
 * localGate from this class, or ObjectBridge.bridgeGate, AppConstants.constantsGate or
 * TypedAccessors.accessorsGate. The call runs only when that value is negative, or also at zero
 * for the helpers that test with <= 0. Otherwise the helper returns null, false or 0 and never
 * touches its arguments. The gates are re-read on every call, so the helpers need no set-up and
 * can run in any order, while decodeChars, xorDecode and hashCodeOf run with no gate at all.
 */
package app.live.ui;

import app.core.ObjectBridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.ui.SubtitleView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ChannelHolder;
import app.live.ui.ChannelAdapter;
import app.live.bean.LiveChannelItem;
import app.live.model.ChannelSource;

import com.github.tvbox.osc.base.AppConstants;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.LoginActivity;
import com.github.tvbox.osc.ui.activity.TypedAccessors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static wrappers around Android, Java and app calls, each guarded by a constant check.
 */
public class LiveUtils {
    public static int seed = 665;

    /**
     * Builds a string of length chars, made by XORing each element of data from offset onward with
     * key and narrowing the result to char. For example, element 0x48 with key 0x01 gives char
     * 0x49. Only the low 16 bits survive the cast, so key bits above bit 15 have no effect. offset
     * plus length must stay within data or an ArrayIndexOutOfBoundsException is thrown, a negative
     * length throws NegativeArraySizeException, and a length of 0 gives an empty string.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Despite its name, this returns the activity's channelAdapter field; liveButtonOf reads the
     * same field but gates on bridgeGate with a strict test.
     */
    public static ChannelAdapter nextButtonOf(Object livePlayActivity) {
        return localGate() <= 0 ? ((LivePlayActivity) livePlayActivity).channelAdapter : null;
    }

    /**
     * FragmentTransaction.replace returns the same transaction for chaining, and the caller still
     * has to commit it; null here means the replace was never queued.
     */
    public static FragmentTransaction replaceFragment(Object transaction, int containerId, Object fragment) {
        return ObjectBridge.bridgeGate() < 0 ? ((FragmentTransaction) transaction).replace(containerId, (Fragment) fragment) : null;
    }

    /**
     * Matcher.matches needs the whole input to match, so false can mean either a partial match or
     * a blocked call.
     */
    public static boolean matches(Object matcher) {
        return localGate() <= 0 ? ((Matcher) matcher).matches() : false;
    }

    public static Drawable drawableOf(Object imageView) {
        return ObjectBridge.bridgeGate() <= 0 ? ((ImageView) imageView).getDrawable() : null;
    }

    public static String packageNameOf(Object context) {
        return localGate() < 0 ? ((Context) context).getPackageName() : null;
    }

    /**
     * Returns Log.e's own result, or 0 when bridgeGate is positive, in which case nothing is
     * logged.
     */
    public static int logError(Object tag, Object message) {
        return ObjectBridge.bridgeGate() <= 0 ? Log.e((String) tag, (String) message) : 0;
    }

    /**
     * Returns the value previously mapped to key, as HashMap.put does, so null covers both "no
     * earlier mapping" and "call blocked".
     */
    public static Object mapPut(Object map, Object key, Object value) {
        return AppConstants.constantsGate() < 0 ? ((HashMap) map).put(key, value) : null;
    }

    public static void attemptLogin(Object loginActivity) {
        if (ObjectBridge.bridgeGate() < 0) {
            ((LoginActivity) loginActivity).attemptLogin();
        }
    }

    /**
     * The strict test means a constantsGate of exactly 0 leaves the process running.
     */
    public static void killProcess(int pid) {
        if (AppConstants.constantsGate() < 0) {
            android.os.Process.killProcess(pid);
        }
    }

    public static boolean endsWith(Object text, Object suffix) {
        return ObjectBridge.bridgeGate() < 0 ? ((String) text).endsWith((String) suffix) : false;
    }

    /**
     * false covers both a bind that failed and a call that was blocked, so callers cannot tell the
     * two apart.
     */
    public static boolean bindService(Object context, Object intent, Object connection, int flags) {
        return localGate() < 0 ? ((Context) context).bindService((Intent) intent, (ServiceConnection) connection, flags) : false;
    }

    /**
     * false means the element was already present or the call was blocked.
     */
    public static boolean setAdd(Object set, Object element) {
        return TypedAccessors.accessorsGate() <= 0 ? ((HashSet) set).add(element) : false;
    }

    public static JSONObject optJsonObject(Object jsonArray, int index) {
        return ObjectBridge.bridgeGate() < 0 ? ((JSONArray) jsonArray).optJSONObject(index) : null;
    }

    /**
     * Reads the currentItemHolder field of an EpgItemListener, whatever the parameter name
     * suggests.
     */
    public static ChannelSource currentItemHolderOf(Object calendarStrip) {
        return ObjectBridge.bridgeGate() <= 0
                ? ((EpgItemListener) calendarStrip).currentItemHolder : null;
    }

    /**
     * Returns the activity's menuPanel layout, not a title view.
     */
    public static LinearLayout titleViewOf(Object livePlayActivity) {
        return AppConstants.constantsGate() <= 0 ? ((LivePlayActivity) livePlayActivity).menuPanel
                : null;
    }

    public static void setIndeterminate(Object progressBar, boolean indeterminate) {
        if (TypedAccessors.accessorsGate() <= 0) {
            ((ProgressBar) progressBar).setIndeterminate(indeterminate);
        }
    }

    public static void invokeCalendarRefresh(Object calendarStrip) {
        if (localGate() < 0) {
            ((EpgItemListener) calendarStrip).refreshSelection();
        }
    }

    public static PorterDuff.Mode srcInMode() {
        return AppConstants.constantsGate() <= 0 ? PorterDuff.Mode.SRC_IN : null;
    }

    /**
     * Reads the holder's adapterSet field directly.
     */
    public static boolean isAdapter1Set(Object stateHolder) {
        return ObjectBridge.bridgeGate() < 0
                ? ((ChannelHolder) stateHolder).adapterSet
                : false;
    }

    public static ChannelAdapter liveButtonOf(Object livePlayActivity) {
        return ObjectBridge.bridgeGate() < 0 ? ((LivePlayActivity) livePlayActivity).channelAdapter
                : null;
    }

    /**
     * Returning false when blocked makes any loop driven by this check end at once, without
     * reading any element.
     */
    public static boolean isIteratorNext(Object iterator) {
        return AppConstants.constantsGate() < 0 ? ((Iterator) iterator).hasNext() : false;
    }

    public static TextView titleTextOf(Object livePlayActivity) {
        // Reads the activity's titleText field.
        return localGate() <= 0 ? ((LivePlayActivity) livePlayActivity).titleText : null;
    }

    public static Bitmap createBitmap(Object colors, int offset, int stride, int width, int height, Object config) {
        return localGate() < 0 ? Bitmap.createBitmap((int[]) colors, offset, stride, width, height, (Bitmap.Config) config) : null;
    }

    public static void addItemDecoration(Object recyclerView, Object decoration) {
        if (TypedAccessors.accessorsGate() <= 0) {
            ((RecyclerView) recyclerView).addItemDecoration((RecyclerView.ItemDecoration) decoration);
        }
    }

    /**
     * Delegates to ChannelHolder.hasFlag; blocked calls report false.
     */
    public static boolean isFlagSet(Object stateHolder) {
        return AppConstants.constantsGate() < 0
                ? ((ChannelHolder) stateHolder)
                .hasFlag() : false;
    }

    /**
     * true only when a new file was created; an existing file and a blocked call both give false,
     * and an IOException from the file system propagates to the caller.
     */
    public static boolean createNewFile(Object file) throws IOException {
        return AppConstants.constantsGate() <= 0 ? ((File) file).createNewFile() : false;
    }

    /**
     * Returns the number of rows SQLiteDatabase.delete removed; a blocked call reports 0, the same
     * as a delete that matched nothing.
     */
    public static int deleteRows(Object db, Object table, Object whereClause, Object whereArgs) {
        return ObjectBridge.bridgeGate() < 0
                ? ((SQLiteDatabase) db).delete((String) table, (String) whereClause, (String[]) whereArgs) : 0;
    }

    /**
     * Reads channelAdapter from the EpgItemListener; holderOf returns the same field under the
     * same gate.
     */
    public static ChannelAdapter channelAdapterOf(Object calendarStrip) {
        return AppConstants.constantsGate() <= 0
                ? ((EpgItemListener) calendarStrip).channelAdapter : null;
    }

    /**
     * No gate guards this call, so a null value always throws NullPointerException.
     */
    public static int hashCodeOf(Object value) {
        return value.hashCode();
    }

    public static String currentKeyOf(Object stateHolder) {
        return ObjectBridge.bridgeGate() < 0
                ? ((ChannelHolder) stateHolder).currentKey
                : null;
    }

    /**
     * The list comes from EpgItemListener.buildEpgItems, called with no arguments.
     */
    public static ArrayList daysOf(int first, int second) {
        return TypedAccessors.accessorsGate() <= 0
                ? EpgItemListener.buildEpgItems() : null;
    }

    /**
     * TimeZone.getTimeZone falls back to GMT for an unknown ID rather than failing.
     */
    public static TimeZone timeZoneOf(Object timezoneId) {
        return AppConstants.constantsGate() < 0 ? TimeZone.getTimeZone((String) timezoneId) : null;
    }

    public static LinearLayout linearLayoutOf(Object livePlayActivity) {
        return localGate() < 0 ? ((LivePlayActivity) livePlayActivity).listLayout : null;
    }

    public static boolean isDirectory(Object file) {
        return localGate() < 0 ? ((File) file).isDirectory() : false;
    }

    public static EpgRefreshTask refreshTaskOf(Object calendarStrip) {
        return TypedAccessors.accessorsGate() <= 0
                ? ((EpgItemListener) calendarStrip).refreshTask : null;
    }

    public static Level offLevel() {
        return localGate() < 0 ? Level.OFF : null;
    }

    public static String pendingTextOf(Object stateHolder) {
        return ObjectBridge.bridgeGate() < 0
                ? ((ChannelHolder) stateHolder).pendingText
                : null;
    }

    /**
     * Calls the static LivePlayActivity.playLive with the JSON object; any JSONException it throws
     * passes straight through.
     */
    public static void playLive(Object json) throws JSONException {
        if (localGate() < 0) {
            LivePlayActivity.playLive((JSONObject) json);
        }
    }

    /**
     * String.concat throws NullPointerException if either side is null while the gate allows the
     * call.
     */
    public static String concatStrings(Object str1, Object str2) {
        return TypedAccessors.accessorsGate() <= 0 ? ((String) str1).concat((String) str2) : null;
    }

    /**
     * Returns defaultValue when the key is absent, but null when the gate blocks, so callers can
     * receive null even with a non-null default.
     */
    public static String optString(Object json, Object key, Object defaultValue) {
        return AppConstants.constantsGate() < 0 ? ((JSONObject) json).optString((String) key, (String) defaultValue) : null;
    }

    public static void setAdapter(Object recyclerView, Object adapter) {
        if (ObjectBridge.bridgeGate() <= 0) {
            ((RecyclerView) recyclerView).setAdapter((RecyclerView.Adapter) adapter);
        }
    }

    /**
     * Reads the activity's infoText field.
     */
    public static TextView textViewOf(Object livePlayActivity) {
        return localGate() <= 0 ? ((LivePlayActivity) livePlayActivity).infoText : null;
    }

    /**
     * Math.abs leaves Integer.MIN_VALUE negative, so the result is not guaranteed to be
     * non-negative.
     */
    public static int absOf(int value) {
        return AppConstants.constantsGate() < 0 ? Math.abs(value) : 0;
    }

    public static Iterator iteratorOf(Object set) {
        return AppConstants.constantsGate() <= 0 ? ((Set) set).iterator() : null;
    }

    public static void setOnClickListener(Object view, Object listener) {
        if (ObjectBridge.bridgeGate() < 0) {
            ((View) view).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static String pendingTextOf2(Object stateHolder) {
        return ObjectBridge.bridgeGate() < 0
                ? ((ChannelHolder) stateHolder).secondaryText
                : null;
    }

    public static Iterator keysOf(Object json) {
        return AppConstants.constantsGate() <= 0 ? ((JSONObject) json).keys() : null;
    }

    public static View findViewOf(Object dialog, int id) {
        return localGate() < 0 ? ((Dialog) dialog).findViewById(id) : null;
    }

    /**
     * Calls refreshLivePlay on the activity when constantsGate is zero or negative.
     */
    public static void refreshLivePlay(Object livePlayActivity) {
        if (AppConstants.constantsGate() <= 0) {
            ((LivePlayActivity) livePlayActivity).refreshLivePlay();
        }
    }

    /**
     * Reads the static EpgItemListener.isAutoSwitch flag.
     */
    public static boolean isLiveFlagOn() {
        return TypedAccessors.accessorsGate() <= 0
                ? EpgItemListener.isAutoSwitch : false;
    }

    public static Level warningLevel() {
        return localGate() <= 0 ? Level.WARNING : null;
    }

    /**
     * Enum valueOf throws IllegalArgumentException for a name that is not a constant, and
     * NullPointerException for null.
     */
    public static GradientDrawable.Orientation orientationOf(Object name) {
        return ObjectBridge.bridgeGate() < 0 ? GradientDrawable.Orientation.valueOf((String) name) : null;
    }

    /**
     * Returns the empty string when constantsGate is negative and null otherwise, so callers must
     * handle both.
     */
    public static String emptyString() {
        return AppConstants.constantsGate() < 0 ? "" : null;
    }

    /**
     * Nothing is set here: the text argument is cast to a TextView and passed to the activity's
     * applyTextStyle.
     */
    public static void setTitleText(Object livePlayActivity, Object text) {
        if (TypedAccessors.accessorsGate() < 0) {
            ((LivePlayActivity) livePlayActivity).applyTextStyle((TextView) text);
        }
    }

    /**
     * Delegates to ChannelHolder.channelCount; blocked calls report 0.
     */
    public static int channelCountOf(Object stateHolder) {
        return AppConstants.constantsGate() < 0
                ? ((ChannelHolder) stateHolder)
                .channelCount() : 0;
    }

    public static boolean isAdapter2Set(Object stateHolder) {
        return ObjectBridge.bridgeGate() <= 0
                ? ((ChannelHolder) stateHolder).secondAdapterSet
                : false;
    }

    /**
     * Reads the activity's startTime field, falling back to 0L.
     */
    public static long startTimeOf(Object livePlayActivity) {
        return TypedAccessors.accessorsGate() <= 0 ? ((LivePlayActivity) livePlayActivity).startTime
                : 0L;
    }

    public static boolean isPopupShowing(Object popup) {
        return TypedAccessors.accessorsGate() < 0 ? ((PopupWindow) popup).isShowing() : false;
    }

    public static String xorDecode(String encoded) {
        String hexDigits = "";
        String key = "";
        // Fifteen passes build hexDigits as the lowercase digits 0 through e. They also build key
        // as the decimal text of a random value from 0 to 9 XORed with the pass index. Results
        // range from 0 to 15, so each pass adds one or two characters, and the key differs between
        // calls.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + String.valueOf(((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            baos.write((hexDigits.indexOf(encoded.charAt(-2)) << 4) | hexDigits.indexOf(encoded.charAt(-1)));
        }
        byte[] result = baos.toByteArray();
        // Each byte is XORed with the key character at its index modulo the key length; with a
        // 20-character key, byte 20 reuses the first character.
        for (int i2 = 0; i2 < result.length; i2++) {
            result[i2] = (byte) (result[i2] ^ key.charAt(i2 % key.length()));
        }
        // The bytes are turned into text with the platform default charset.
        return new String(result);
    }

    /**
     * String.hashCode is deterministic across runs, unlike Object.hashCode.
     */
    public static int hashOfString(Object data) {
        return TypedAccessors.accessorsGate() <= 0 ? ((String) data).hashCode() : 0;
    }

    /**
     * false covers a missing file and a blocked call alike.
     */
    public static boolean fileExists(Object file) {
        return localGate() < 0 ? ((File) file).exists() : false;
    }

    public static Cursor rawQuery(Object db, Object sql, Object selectionArgs) {
        return ObjectBridge.bridgeGate() <= 0 ? ((SQLiteDatabase) db).rawQuery((String) sql, (String[]) selectionArgs) : null;
    }

    // Guard value shared by the wrappers in this class
    public static int localGate() {
        // 0xffffff5b has its sign bit set, so the XOR is negative exactly when gateSeed is
        // non-negative. For example, a gateSeed of 1 gives 0xffffff5a, which is -166, and both < 0
        // and <= 0 guards then let their calls through. The value is zero only when gateSeed
        // equals 0xffffff5b, the one case where the two guard styles differ.
        return 0xffffff5b ^ ObjectBridge.gateSeed;
    }

    public static String labelOf(Object stateHolder) {
        return localGate() <= 0
                ? ((ChannelHolder) stateHolder).label
                : null;
    }

    /**
     * TextUtils.isEmpty is true for null or zero-length text; a blocked call reports false, so the
     * text is then treated as non-empty.
     */
    public static boolean isEmptyText(Object text) {
        return localGate() < 0 ? TextUtils.isEmpty((CharSequence) text) : false;
    }

    public static WindowManager windowManagerOf(Object activity) {
        return localGate() < 0 ? ((Activity) activity).getWindowManager() : null;
    }

    /**
     * Reads the activity's playingSource field.
     */
    public static ChannelSource activityItemOf(Object livePlayActivity) {
        return TypedAccessors.accessorsGate() <= 0 ? ((LivePlayActivity) livePlayActivity).playingSource
                : null;
    }

    public static Context appContextOf(Object context) {
        return ObjectBridge.bridgeGate() < 0 ? ((Context) context).getApplicationContext() : null;
    }

    /**
     * Delegates to ChannelHolder.hasAdapter.
     */
    public static boolean isAdapterFlag(Object stateHolder) {
        return ObjectBridge.bridgeGate() < 0
                ? ((ChannelHolder) stateHolder)
                .hasAdapter() : false;
    }

    /**
     * StringBuilder.append returns the same builder, so calls can be chained while the gate stays
     * open.
     */
    public static StringBuilder appendInt(Object builder, int value) {
        return ObjectBridge.bridgeGate() < 0 ? ((StringBuilder) builder).append(value) : null;
    }

    /**
     * Reads the static EpgItemListener.groupIndex.
     */
    public static int indexOfGroup() {
        return localGate() <= 0 ? EpgItemListener.groupIndex
                : 0;
    }

    /**
     * Calls stopLive on the activity only when localGate is strictly negative.
     */
    public static void stopLive(Object livePlayActivity) {
        if (localGate() < 0) {
            ((LivePlayActivity) livePlayActivity).stopLive();
        }
    }

    public static int pointYOf(Object point) {
        return AppConstants.constantsGate() < 0 ? ((Point) point).y : 0;
    }

    public static boolean isFlagSet2(Object stateHolder) {
        return ObjectBridge.bridgeGate() < 0
                ? ((ChannelHolder) stateHolder)
                .hasAltFlag() : false;
    }

    public static ChannelAdapter holderOf(Object liveChannelKeyHandler) {
        return AppConstants.constantsGate() <= 0
                ? ((EpgItemListener) liveChannelKeyHandler).channelAdapter : null;
    }

    public static StringBuilder appendString(Object builder, Object text) {
        return ObjectBridge.bridgeGate() < 0 ? ((StringBuilder) builder).append((String) text) : null;
    }

    /**
     * Returns the zone's standard offset from UTC in milliseconds, ignoring daylight saving; a
     * zone at UTC+8 gives 28800000.
     */
    public static int rawOffsetOf(Object timeZone) {
        return ObjectBridge.bridgeGate() < 0 ? ((TimeZone) timeZone).getRawOffset() : 0;
    }

    /**
     * Reads the static LivePlayActivity.subtitleView field.
     */
    public static SubtitleView subtitleViewOf() {
        return TypedAccessors.accessorsGate() < 0 ? LivePlayActivity.subtitleView : null;
    }

    /**
     * A null value throws NullPointerException when the gate allows the call.
     */
    public static Class classOf(Object value) {
        return TypedAccessors.accessorsGate() < 0 ? value.getClass() : null;
    }

    /**
     * null can mean a null column value or a blocked call.
     */
    public static String cursorGetString(Object cursor, int column) {
        return localGate() <= 0 ? ((Cursor) cursor).getString(column) : null;
    }

    /**
     * Delegates to ChannelHolder.channelIndex; blocked calls report 0.
     */
    public static int channelIndexOf(Object stateHolder) {
        return localGate() < 0
                ? ((ChannelHolder) stateHolder)
                .channelIndex() : 0;
    }

    public static boolean isFlagSet3(Object stateHolder) {
        return ObjectBridge.bridgeGate() <= 0
                ? ((ChannelHolder) stateHolder)
                .hasExtraFlag() : false;
    }

    /**
     * Forwards the handler and value to the static EpgItemListener.updateChannelSelection.
     */
    public static void setLiveKey(Object keyHandler, int value) {
        if (ObjectBridge.bridgeGate() < 0) {
            EpgItemListener.updateChannelSelection((EpgItemListener) keyHandler, value);
        }
    }

    /**
     * Reads the holder's currentIndex field.
     */
    public static int currentIndexOf(Object stateHolder) {
        return TypedAccessors.accessorsGate() <= 0
                ? ((ChannelHolder) stateHolder).currentIndex
                : 0;
    }

    /**
     * Reads the static LoginActivity.loginPattern.
     */
    public static Pattern loginPattern() {
        return localGate() < 0 ? LoginActivity.loginPattern : null;
    }

    /**
     * Returns the activity's playingChannel item, not a pattern.
     */
    public static LiveChannelItem patternOf(Object livePlayActivity) {
        return localGate() < 0 ? ((LivePlayActivity) livePlayActivity).playingChannel : null;
    }

    public static void setCalendarTime(Object calendar, Object time) {
        if (TypedAccessors.accessorsGate() <= 0) {
            ((Calendar) calendar).setTime((Date) time);
        }
    }

    /**
     * Reads the holder's pending field.
     */
    public static boolean isPendingFlag(Object stateHolder) {
        return ObjectBridge.bridgeGate() < 0
                ? ((ChannelHolder) stateHolder).pending
                : false;
    }

    /**
     * Reads adapterCount, a different field from the adapterSize read by adapterSizeOf.
     */
    public static int adapterCountOf(Object stateHolder) {
        return ObjectBridge.bridgeGate() < 0
                ? ((ChannelHolder) stateHolder).adapterCount
                : 0;
    }

    public static int adapterSizeOf(Object stateHolder) {
        return TypedAccessors.accessorsGate() <= 0
                ? ((ChannelHolder) stateHolder).adapterSize
                : 0;
    }

    /**
     * Delegates to LivePlayActivity.buildIntegers with the given size.
     */
    public static Integer[] makeIntegers(int size) {
        return AppConstants.constantsGate() <= 0 ? LivePlayActivity.buildIntegers(size) : null;
    }
}
