/*
 * Holds the state and view references for the live-play overlay's channel, group and
 * programme-guide lists, and can serve as one listener for clicks, keys and focus changes. The
 * static fields belong to the class, not to an instance, so every instance and every caller shares
 * one copy of the focus indexes, timestamps and visibility flags. The instance fields keep fixed
 * references to the host activity, the popup and its layouts, the recycler lists and adapters, a
 * Handler and several EpgRefreshTask runnables. The static initializer runs once, when the
 * class is first used, and sets the timestamps, the auto-switch wait value and the encoded table.
 */
package app.live.ui;

import adapter.ItemAdapter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.core.AppLog;
import app.core.ChannelBackgrounds;
import app.core.ChannelHolder;
import app.core.ChannelRegistry;
import app.core.ListConfig;
import app.core.ListDataHolder;
import app.core.ObjectBridge;
import app.core.PlayerSettings;
import app.live.adapter.EpgDateAdapter;
import app.live.adapter.SourceAdapter;
import app.live.adapter.GroupAdapter;
import app.live.adapter.ProviderAdapter;
import app.live.adapter.SubGroupAdapter;
import app.live.bean.LiveChannelGroup;
import app.live.bean.LiveChannelItem;
import app.live.data.ItemRepository;
import app.live.epg.EpgDataController;
import app.live.model.ChannelSource;
import app.live.model.EpgSlot;
import com.github.tvbox.osc.base.AppConstants;
import com.github.tvbox.osc.base.FlowState;
import com.github.tvbox.osc.bean.Appoint;
import com.github.tvbox.osc.ui.activity.ActivityConstants;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.TypedAccessors;
import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.player.ku9py.txt.R;
import core.ChannelKeyUtil;
import core.MessageHelper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * One object can be registered as the click, key and focus listener of the same views, so all
 * three events reach the shared state below.
 */
public final class EpgItemListener implements
        View.OnClickListener,
        View.OnKeyListener,
        View.OnFocusChangeListener {

    /**
     * These flags and indexes are static, so a value written through one instance, or from outside
     * the class, is seen by all.
     */
    public static boolean isAutoSwitch;
    public static boolean isAnimating;
    public static boolean pendingVisible;
    /**
     * groupMode starts at 1, and index2 and bottomPosition at 6; the other ints default to 0 unless
     * shown otherwise.
     */
    public static int groupMode = 1;
    public static int index2 = 6;
    public static int index3;
    /**
     * lastSourceIndex, pendingGroup and groupIndex start at -1, not 0, so they differ at startup
     * from index2, index3 and channelIndex.
     */
    public static int lastSourceIndex = -1;
    public static int focusRegion;
    public static int savedX;
    public static int focusPosition3;
    public static int bottomPosition = 6;
    public static int channelIndex;
    public static int pendingGroup = -1;
    public static int groupIndex = -1;
    public static boolean listVisible;
    public static long lastFocusTime;
    public static long endTime;
    public static int autoSwitchWaitTime;
    public static long startTime;
    public static long lastClickTime;

    public TextView sampleTextView;
    public boolean focusPostPending;
    /**
     * Every final instance field must be assigned exactly once in each constructor; these
     * references cannot be swapped later.
     */
    public final PopupWindow popupWindow;
    public final ChannelAdapter channelAdapter;
    public final TextView titleText;
    public final TextView infoView;
    public final LinearLayout epgLayout;
    public final LinearLayout channelPanel;
    /**
     * Source of the typed password; its text is trimmed before comparison, so leading or trailing
     * spaces never affect the match.
     */
    public final EditText passwordInput;
    public final TextView messageView;
    public final LinearLayout menuPanel;
    public final TextView descText;
    public final long createdAt;
    public final ItemAdapter itemAdapter;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout dividerLeft;
    public final LinearLayout dividerRight;
    public final LinearLayout listLayout;
    /**
     * All follow-up tasks are posted here rather than run inline, so they run after onKey has
     * returned.
     */
    public final Handler handler;
    public long lastTapMillis;
    /** Posted to redraw the selection. */
    public final EpgRefreshTask refreshTask;
    public final LivePlayActivity activity;
    public final ListDataHolder dataHolder;
    public ChannelSource currentItemHolder;
    public final LinearLayout descLayout;
    public final LinearLayout bottomBar;
    public final CustomRecyclerView sourceRecycler;
    public final LinearLayout detailPanel;

    /**
     * Passed as the payload of notifyItemChanged, so the adapter receives a payload-carrying
     * partial rebind.
     */
    private static final int ITEM_EVENT = 0;

    /**
     * A value of -1 means no row, and redraw is skipped for it.
     */
    public static int itemIndex;
    /**
     * Indices of what is playing, shared by every listener instance and compared against by
     * selectGroup.
     */
    public static int playingGroupIndex;
    public static int playingChannelIndex;
    /**
     * -1 means no guide entry is playing. selectGroup tests its copy of this value against -1
     * before scrolling the guide list to it. The guide's setSelectedIndex and clearSelection set it.
     */
    public static int playingDetailIndex = -1;
    public static int largeGroupIndex;
    /**
     * Starts at 6, the same index the reservation branch treats as today.
     */
    public static int epgDateIndex = 6;
    public static long playProgress;

    public static int liveChannelIndex;

    public static int liveEpgIndex;

    /**
     * Starts at -1, which means no group is selected.
     */
    public static int liveChannelGroupIndex = -1;

    public static int liveEpgDateIndex;

    /**
     * The pre* fields hold the index drawn as selected on the last refresh. They start at 0, so
     * the first refresh also redraws row 0 as the old row.
     */
    public static int preChannelIndex;

    public static int preGroupIndex;

    public static int preEpgIndex;










    /** Encoded text table read by the string decoders. */
    private static final short[] encodedStrings;

    public static int chosenChannelIndex;

    public static int chosenSourceIndex = -1;

    /** The day strip's row of the programme being replayed; -1 once a live play follows. */
    public static int replayDateIndex = -1;
    /**
     * Static fields are shared by every instance and by other classes, so writes here are visible
     * to any code reading the same selection.
     */
    public static boolean active;
    /**
     * confirmInput resets this to -1 after a successful unlock, so -1 means nothing is pending.
     */
    public static int pendingChannelIndex;
    /**
     * The group, channel (chosenChannelIndex) and source (chosenSourceIndex, -1 for none) that
     * selectChannel last played; mDivLeft's click plays them again.
     */
    public static int chosenGroupIndex = 0;
    /**
     * When set, Right from groups or sub-groups cannot land on the channel list; focus stays where
     * it was, but the channel row is still redrawn.
     */
    public static boolean channelListLocked;
    /**
     * Being static, this value is shared by every listener instance. It starts on the channel list
     * (1); a newly loaded list puts it on the groups, and otherwise only Left and Right change it,
     * including Left from the password views.
     */
    public static int focusArea = 1;
    /**
     * Selected row of each list. Up and Down read and write these; Left and Right reset them to 0
     * only when they fall outside the target adapter's range.
     */
    public static int providerIndex;
    public static int epgIndex;
    public static int subGroupIndex;
    /**
     * Set by the first Enter or OK down event and cleared by that key's up event, so auto-repeated
     * down events post confirmTask only once per press.
     */
    public boolean enterHeld;
    public final GroupAdapter groupAdapter;
    public final EpgDataController epgAdapter;
    /**
     * Key events whose view is passwordInput or passwordOkButton take the password branch of onKey; all
     * list navigation needs the view to be rootLayout.
     */
    public final TextView passwordOkButton;
    public final SubGroupAdapter subGroupAdapter;
    /**
     * Its visibility controls routing: when it is GONE (8), Left from channels and from the password
     * views goes to groups, and Right from groups skips the sub-group list.
     */
    public final LinearLayout subGroupPanel;
    public final EpgDateAdapter epgDateAdapter;
    /**
     * onKey only removes pending runs of this task, when OK or Enter is pressed on the password
     * field or button; it never posts it.
     */
    public final EpgRefreshTask autoHideTask;
    /**
     * Reposted after every Up or Down in the group list; subGroupSelectTask plays the same part
     * for the sub-group list.
     */
    public final EpgRefreshTask groupSelectTask;
    public final EpgRefreshTask subGroupSelectTask;
    /**
     * Posted when Left moves focus from the EPG list back to the date list.
     */
    public final EpgRefreshTask epgLeaveTask;
    /**
     * Posted after Up or Down on the channel or date list, and on release of Right while focusArea
     * is 1 or 2.
     */
    public final EpgRefreshTask selectionTask;
    /**
     * Posted on an Enter or OK press, guarded by enterHeld so it runs once per press.
     */
    public final EpgRefreshTask confirmTask;
    public final LinearLayout rootLayout;
    public final CustomRecyclerView providerRecycler;
    public final CustomRecyclerView groupRecycler;

    /**
     * Static, so every instance shares it and the most recent applyListData call sets it, as it
     * sets listVisible, the header (the password prompt) being shown.
     */
    public static boolean emptyShown;
    /**
     * navigateFocus compares the requested group and child against these two values to choose its
     * branch.
     */
    public static int currentGroupIndex;
    public static int currentChildIndex;
    /**
     * Pending target position, where -1 means there is none; navigateFocus copies it into a local
     * position and into itemIndex.
     */
    public static int targetIndex = -1;

    static {
        // Java already sets static longs to 0, so these writes give the same starting values.
        endTime = 0L;
        lastClickTime = 0L;
        lastFocusTime = 0L;
        startTime = 0L;
        // Read only once, at class initialization: autoSwitchWaitTime is 0 if ChannelHolder
        // reports enabled at that moment, else 1. A later change in ChannelHolder does not update
        // it unless code assigns the field again.
        if (ChannelHolder.getInstance().isEnabled()) {
            autoSwitchWaitTime = 0;
        } else {
            autoSwitchWaitTime = 1;
        }
        // Built once when the class loads and kept for the life of the class loader.
        encodedStrings = new short[]{418, 409, 414, 387, 389, 402, 388, 389, 386, 430, 436, 447, 420, 430, 413, 408,
                386, 389, 3314, 3314, 2201, 2201, 2297, 2224, 2224, 18899, 24112, 24684, 24395, 20503,
                23856, 22249, -28041, 23644, 32667, 2031, 2046, 2046, 2017, 2023, 2016, 2042, 2019, 2027,
                2016, 2042, 2913, 17639, 28613, 27115, 24974, -28037, -25927, 25722, 23604, 32225, 24092,
                32713, 31304, 26641, 924, 923, 908, 917, 904, 1013, 2744, -25742, -27728, 24081, 20533,
                28267, 26325, -31188, -25921, -28035, 24540, 26392, -30751, 257, 316, 312, 304, -433, 1184,
                23382, 26570, -30879, 22504, 17679, 30120, 22793, 30155, 32139, 20658, 21929, -25236,
                -27218, 22523, 31545, 29561, 24128, 23387, 2201, 2201, 2201, 2200, 2180, -28616, -26374,
                -30165, 32327, 23230, -32575, 32301, 21268, 22031, 26082, -26266, 24151, 24750, 2180, 2180,
                2180, 2181, 2201, -28635, -26393, -30154, 32346, 23203, -32548, 32304, 21257, 22034, 26111,
                -26245, 2256, 2257, 2009, 2009, 2009, 2008, 1988, -24712, -26694, -31381, 28935, 22014,
                -28799, 29037, 23636, 22863, 27298, -27098, 3091, 3091, 3091, 3090, 3086, -27470, -25488,
                -29023, 31437, 24116, -31669, 31399, 22430, 21125, 3014, 3014, 3014, 3015, 20528, 29687,
                25520, 20555, 27657, 27913, 31890, 20907, 691, 691, 691, 690, 686, 710, 723, 708, 19810,
                25324, 20628, -29973, 29703, 22846, 23589, 28616, -27828, 3153, 3152, 3142, 3158, 3093,
                3169, 3164, 3160, 3152, -3281, 3077, 3077, 3077, 3077, 3093, 3096, 3093, 3077, 3077, 3077,
                3077, 2145, 2138, 2141, 2112, 2118, 2129, 2119, 2118, 2113, 2157, 2167, 2172, 2151, 2157,
                2142, 2139, 2113, 2118, 27533, 28377, 24215, 3207, 2196, 23083, -30647, 22982, 31233,
                -26855, -30225, 905, 910, 912, 917, 916, 959, 909, 901, 916, 904, 911, 900};
    }

    /*
     * Keeps the highlighted channel row in static indices shared by every instance. On a selection
     * change it clears the selection source, redraws the old and new rows, posts a refresh task and
     * reopens the activity menu with the stored group values.
     */

    // Moves the highlighted channel to the given position, redraws the old and new rows,
    // schedules a refresh and reopens the menu at the current group.
    public static void updateChannelSelection(EpgItemListener listener, int position) {
        listener.epgAdapter.clearSelection();
        // The old index is kept before it is overwritten so both rows get redrawn; moving from 3
        // to 5 notifies row 3, then row 5.
        int previous = itemIndex;
        itemIndex = position;
        if (previous != -1) {
            listener.channelAdapter.notifyItemChanged(previous, ITEM_EVENT);
        }
        int current = itemIndex;
        if (current != -1) {
            listener.channelAdapter.notifyItemChanged(current, ITEM_EVENT);
        }
        // Posted rather than run here, so the refresh happens later on the handler's looper, after
        // this method returns.
        listener.handler.post(listener.refreshTask);
        listener.activity.showMenu(groupIndex, groupMode, position, false, false);
    }

    /*
     * Holds the live-TV list state and fills the channel and programme-guide lists when a group is
     * chosen, and the class is registered as a click, key and focus listener. The indices of the
     * playing and selected group, channel and guide entry are static fields, so every instance reads
     * and writes the same values. selectGroup fetches the group's channels from LiveChannelStore and
     * hands them to the channel adapter. When the chosen group is the playing group, it copies the
     * playing indices into the selected ones and scrolls both lists toward them. Its other steps reset
     * the selection and scroll the lists back to the top. The work runs as a loop over an int state:
     * each case does one step and picks the next, until the returning case ends it.
     */

    // Loads the channels of a group and restores the playing selection when the group is the playing one.
    // The order of the steps is driven by encoded state codes.
    public static void selectGroup(EpgItemListener listener, int groupIndex) {
        // channels stays null until the fetch step fills it, and setItems passes on whatever it
        // holds, so the fetch has to run before the adapter step.
        ArrayList channels = null;
        int state = FlowCodes.stateOf("\u06df\u06e5\u06e1");
        // Hold the playing guide and channel indices copied for the scroll steps. Both start at 0
        // until a copy step overwrites them.
        int detailIndex = 0;
        int channelIndex = 0;
        while (true) {
            String key;
            String nextKey;
            String altKey;
            String skipKey;
            String tailKey;
            // Each case does one step and assigns the next state. Cases that break out of the
            // switch instead get their next state from tailKey below the switch.
            switch (state) {
                case 56384:
                    listener.epgRecycler.scrollToPosition(0);
                    state = TypedAccessors.stateOf("\u06e4\u06e2\u06e6");
                    continue;
                case 1746875:
                    {
                        if (FlowCounter.counter <= 0) {
                            state = FlowCodes.stateOf("\u06e8\u06e1\u06e2");
                            continue;
                        }
                        tailKey = "\u06e2\u06e2\u06e3";
                        break;
                    }
                case 1747778:
                case 1750750:
                    state = ObjectBridge.counter % FlowCounter.counter + 1752660;
                    continue;
                case 1747928:
                    state = FlowCodes.seed - FlowCounter.counter + 1752005;
                    continue;
                case 1747930:
                    // A copied guide index of -1 means nothing in the guide is playing, so this
                    // branch goes past the step that scrolls to it.
                    if (detailIndex != -1) {
                        if (FlowCodes.seed / (FlowCodes.seed * 7058) != 0) {
                            FlowState.advance();
                            state = FlowCodes.stateOf("\u06e7\u06e5\u06e4");
                            continue;
                        }
                        skipKey = "\u06e2\u06e6\u06e5";
                        state = TypedAccessors.stateOf(skipKey);
                        continue;
                    }
                    state = FlowCodes.seed - FlowCounter.counter + 1752005;
                    continue;
                case 1747935:
                    // A copied channel index of -1 takes the path that goes past the channel
                    // scroll.
                    if (channelIndex != -1) {
                        if (ObjectBridge.counter <= 0) {
                            ObjectBridge.poll();
                            state = TypedAccessors.stateOf("\u06e3\u06e6\u06e1");
                            continue;
                        }
                        state = (FlowCodes.seed | TypedAccessors.limit) + 1754380;
                        continue;
                    }
                    state = FlowState.value * FlowCodes.seed + 1900277;
                    continue;
                case 1748615:
                    // Choosing the playing group decides whether the playing selection is restored
                    // or the other path runs.
                    if (groupIndex != playingGroupIndex) {
                        state = (FlowState.value ^ FlowCodes.seed) + 1750770;
                        continue;
                    }
                    key = "\u06e3\u06e7\u06df";
                    state = FlowCodes.stateOf(key);
                    continue;
                case 1749667:
                    // Reads the channel list for groupIndex from the shared LiveChannelStore
                    // instance.
                    channels = ItemRepository.get()
                            .getChannels(groupIndex);
                    if (FlowState.value / (ObjectBridge.counter + 3572) != 0) {
                        key = "\u06e3\u06e7\u06df";
                        state = FlowCodes.stateOf(key);
                        continue;
                    }
                    nextKey = "\u06e8\u06e6\u06e4";
                    state = ObjectBridge.stateOf(nextKey);
                    continue;
                case 1749793:
                    // Keeps the playing guide entry about four rows below the top. detailIndex 10
                    // scrolls to position 6, while detailIndex 2 gives max(0, -2) = 0, so the
                    // position is never negative.
                    listener.epgRecycler.scrollToPosition(Math.max(0,
                            detailIndex - 4));
                    state = FlowCodes.seed * FlowCodes.seed + 1145278;
                    continue;
                case 1749818:
                    // Resets the channel list to its first row.
                    listener.channelRecycler.scrollToPosition(0);
                    if (ObjectBridge.counter <= 0) {
                        state = TypedAccessors.stateOf("\u06df\u06e5\u06e1");
                        continue;
                    }
                    altKey = "\u06e4\u06e7\u06e7";
                    state = FlowCodes.stateOf(altKey);
                    continue;
                case 1750562:
                    // Marks the playing guide entry as the selected one.
                    epgIndex = playingDetailIndex;
                    if (ObjectBridge.counter <= 0) {
                        state = FlowCodes.stateOf("\u06e2\u06e2");
                        continue;
                    }
                    state = TypedAccessors.stateOf("\u06e5\u06e6\u06e5");
                    continue;
                case 1750695:
                    state = FlowState.value * FlowCodes.seed + 1900277;
                    continue;
                case 1750779:
                    // Copies the playing guide index so the scroll and the -1 check can use it.
                    detailIndex = playingDetailIndex;
                    altKey = "\u06e0\u06e8\u06e2";
                    state = FlowCodes.stateOf(altKey);
                    continue;
                case 1751592:
                    // -1 leaves no guide entry selected.
                    epgIndex = -1;
                    if (FlowCodes.seed >= 0) {
                        FlowCounter.step();
                        skipKey = "\u06e6\u06e8\u06e8";
                        state = TypedAccessors.stateOf(skipKey);
                        continue;
                    }
                    state = FlowCodes.seed + FlowState.value ^ 0xffe54335;
                    continue;
                case 1751748:
                    // The selection falls back to the first channel of the group.
                    EpgItemListener.channelIndex = 0;
                    if (ObjectBridge.poll() >= 0) {
                        FlowCounter.counter = 10;
                        state = FlowState.stateOf("\u06e5\u06e7\u06e3");
                        continue;
                    }
                    state = FlowCounter.counter % FlowCounter.counter + 56384;
                    continue;
                case 1752457:
                    // Marks the playing channel as selected, so isChannelLocked and collectTopItems
                    // work from it later.
                    EpgItemListener.channelIndex = playingChannelIndex;
                    if (ObjectBridge.counter % (TypedAccessors.limit - 1314) <= 0) {
                        FlowState.value = 49;
                        nextKey = "\u06e2\u06e7\u06df";
                        state = ObjectBridge.stateOf(nextKey);
                        continue;
                    }
                    state = FlowCodes.seed ^ FlowCounter.counter ^ 0xffe53766;
                    continue;
                case 1752616:
                    altKey = FlowCounter.counter * (FlowCodes.seed | 0xffffddd9) >= 0
                            ? "\u06e7\u06e2\u06e5" : "\u06df\u06e5\u06e1";
                    state = FlowCodes.stateOf(altKey);
                    continue;
                case 1752676:
                    // Copies the playing channel index for the -1 check and the channel-list
                    // scroll.
                    channelIndex = playingChannelIndex;
                    if (ObjectBridge.counter * (ObjectBridge.counter / -3794) != 0) {
                        state = FlowState.stateOf("\u06e1\u06df\u06e5");
                        continue;
                    }
                    key = "\u06e0\u06e8\u06e7";
                    state = FlowCodes.stateOf(key);
                    continue;
                case 1752705:
                    // Gives applyListData a value from isChannelLocked and the result of
                    // collectTopItems. Both are worked out from groupIndex and the
                    // EpgItemListener.channelIndex that the earlier steps set.
                    listener.applyListData(isChannelLocked(groupIndex,
                            EpgItemListener.channelIndex),
                            collectTopItems(groupIndex, EpgItemListener.channelIndex));
                    tailKey = "\u06e6\u06e8\u06e8";
                    break;
                case 1753702:
                    // The only exit from the loop.
                    return;
                case 1754379:
                    // Uses the same four-row offset as the guide list: channelIndex 7 scrolls to
                    // position 3, and channelIndex 3 scrolls to 0.
                    listener.channelRecycler.scrollToPosition(Math.max(0,
                            channelIndex - 4));
                    if (FlowCodes.tick() <= 0) {
                        ObjectBridge.poll();
                    }
                    state = ObjectBridge.stateOf("\u06e5\u06df\u06e3");
                    continue;
                case 1754566:
                    state = (FlowState.value ^ FlowCodes.seed) + 1750770;
                    continue;
                case 1755401:
                    if (TypedAccessors.limit >= 0) {
                        TypedAccessors.limit = 18;
                        tailKey = "\u06e2\u06e2\u06e3";
                        break;
                    }
                    state = FlowCodes.seed + ObjectBridge.counter + 1751483;
                    continue;
                case 1755558:
                    // Hands the fetched channels, or null if the fetch step has not run, to the
                    // channel adapter; mode 0 says they are the favourites (group 0).
                    groupMode = groupIndex == 0 ? 0 : 1;
                    listener.channelAdapter.setItems(channels);
                    if (ObjectBridge.counter / (FlowState.value - 4306) != 0) {
                        FlowCodes.tick();
                        state = TypedAccessors.stateOf("\u06e5\u06e6\u06e5");
                        continue;
                    }
                    skipKey = "\u06e1\u06df\u06e5";
                    state = TypedAccessors.stateOf(skipKey);
                    continue;
                default:
                    // A state with no matching case keeps its value, and the switch runs again.
                    continue;
            }
            // Common tail for the cases that break: the next state is looked up from the key each
            // of them set.
            state = TypedAccessors.stateOf(tailKey);
        }
    }

    /*
     * Decides whether an item of a repository list passes a chain of checks: valid indices, non-empty
     * text, a stored boolean setting that is off, and an unset item flag. A separate helper changes a
     * view's visibility only when it differs.
     */

    // True only for an existing item with text whose stored setting is off and whose flag is not set.
    public static boolean isChannelLocked(int group, int channel) {
        ArrayList itemList = ItemRepository.getInstance().getChannels(group);
        // Either index being -1 means nothing is selected, and the size check guards the get below
        // against an out-of-range channel.
        if (group == -1 || channel == -1 || itemList.size() <= channel) {
            return false;
        }
        LiveChannelItem currentItem = (LiveChannelItem) itemList.get(channel);
        if (currentItem == null || TextUtils.isEmpty(currentItem.password)) {
            return false;
        }
        boolean defaultValue = ChannelHolder.getInstance().lockedOpenDefault;
        // The Hawk key is decoded from encodedStrings, and when nothing is stored lockedOpenDefault
        // is used as the default.
        if (Hawk.get(ChannelKeyUtil.decodeKey(encodedStrings, 31, 4, 1946), Boolean.valueOf(defaultValue)).booleanValue()) {
            return false;
        }
        return !currentItem.unlocked;
    }

    public static void setViewVisibility(View sourceView, int i) {
        // Skips the setVisibility call when the view already has the requested state.
        if (sourceView.getVisibility() != i) {
            sourceView.setVisibility(i);
        }
    }

    /*
     * Acts on a picked EPG program for one channel source. Date index 6 is today and higher indexes
     * are later days. By date and by the program's place against the data controller's current index,
     * it sets or clears a stored reservation, goes back to live play, or replays an aired program.
     * Static fields (group, item and date indexes, and start, end and progress in seconds) hold
     * selection and playback state that other code shares. Reservations are saved with Hawk, and a
     * reminder is timed as a delayed message on the activity's handler.
     */
    /**
     * EPG 列表项监听器（OnClickListener + OnKeyListener + OnFocusChangeListener）。
     */

    /**
     * 处理选中的 EPG 节目：今天已播或更早日期的节目走回看，正在播放的节目切回直播，
     * 今天未播或以后日期的节目设置或取消预约。
     */
    public final void refreshEpg(int dateIndex, int epgIndex, int channelGroup, int channelIndex, int sourceIndex) {
        // A -1 index means nothing is selected, so the method returns with no change.
        if (dateIndex == -1 || epgIndex == -1 || channelIndex == -1) {
            return;
        }
        if (sourceIndex == -1) {
            return;
        }
        ArrayList sources = collectTopItems(channelGroup, channelIndex);
        // The source index must fall inside the sources list built for this channel, or the method
        // does nothing.
        if (sources.isEmpty() || sourceIndex >= sources.size()) {
            return;
        }
        ChannelSource source = (ChannelSource) sources.get(sourceIndex);
        EpgSlot slot = (EpgSlot) epgAdapter.programs.get(epgIndex);
        int currentIndex = epgAdapter.currentIndex;

        // Later days always take the reservation branch. On today's date, only programs after
        // currentIndex do. For example, currentIndex 10 and epgIndex 12 reserve, while epgIndex 8
        // falls through to replay.
        if (dateIndex > 6 || (dateIndex == 6 && currentIndex < epgIndex)) {
            // 未开始的节目：切换预约
            long start = slot.startTime / 1000L;
            // 取得单例后再读取预约的存储键
            ChannelRegistry.getInstance();
            Appoint fallback = new Appoint();
            String key = TypedAccessors.decode(encodedStrings, 35, 11, 1934);
            Appoint appoint = Hawk.get(key, fallback);
            long now = System.currentTimeMillis() / 1000L;
            int savedLargeGroup = appoint.getLargeGroupIndex();
            int savedGroup = appoint.getGroupIndex();
            int savedItem = appoint.getItemIndex();
            int savedDate = appoint.getEpgDateIndex();
            int savedEpg = appoint.getEpgIndex();
            // A reservation is cancelled only if it is still in the future and its saved indexes
            // match. Except for epgIndex, the indexes compared are the static fields, not the
            // method's parameters.
            if (appoint.getTime() != -1L && appoint.getTime() > now && savedLargeGroup == largeGroupIndex
                    && savedGroup == groupIndex && savedItem == itemIndex && savedDate == epgDateIndex
                    && epgIndex == savedEpg) {
                // 同一节目已预约：取消
                appoint.setTime(-1L);
                epgAdapter.markEpg(epgIndex, false);
                // Drops the pending reminder message so a cancelled reservation never fires.
                activity.messageHandler.removeMessages(26248);
            } else {
                appoint.setLargeGroupIndex(largeGroupIndex);
                appoint.setGroupIndex(groupIndex);
                appoint.setItemIndex(itemIndex);
                appoint.setEpgDateIndex(epgDateIndex);
                appoint.setEpgIndex(epgIndex);
                appoint.setTime(start);
                int dateIdx = epgDateIndex;
                ArrayList dates = epgDateAdapter.dates;
                String dateStr = null;
                if (!dates.isEmpty()) {
                    // The date label comes from the static epgDateIndex, not from dateIndex.
                    dateStr = ((LiveOverlayState.EpgItem) dates.get(dateIdx)).dateStr;
                }
                appoint.setDateStr(dateStr);
                ArrayList programs = epgAdapter.programs;
                String timeStr = null;
                if (!programs.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(((EpgSlot) programs.get(epgIndex)).startLabel);
                    builder.append(ObjectBridge.decode(encodedStrings, 46, 1, 2892));
                    builder.append(((EpgSlot) programs.get(epgIndex)).endLabel);
                    timeStr = builder.toString();
                }
                appoint.setTimeStr(timeStr);
                epgAdapter.markEpg(epgIndex, true);
                // Any earlier reminder is removed first, so only one stays pending.
                activity.messageHandler.removeMessages(26248);
                // The delay is in milliseconds. A start 300 seconds from now gives 300000.
                activity.messageHandler.sendEmptyMessageDelayed(26248, (start - now) * 1000L);
            }
            ChannelRegistry.getInstance();
            // Both branches store the changed object under the same key, so a cancel is saved as
            // time -1.
            Hawk.put(key, appoint);
            return;
        }

        // The seek bar spans the program's length in seconds. A 06:00 to 07:00 program gives a max
        // of 3600, with progress reset to 0.
        startTime = slot.startTime / 1000L;
        endTime = slot.endTime / 1000L;
        playProgress = 0L;
        LivePlayActivity.controlBar.seekBar.setMin(0.0F);
        LivePlayActivity.controlBar.seekBar.setMax(endTime - startTime);
        LivePlayActivity.controlBar.seekBar.setProgress(playProgress);
        String message = FlowUtils.decode(encodedStrings, 47, 9, 2794);
        String mode = ChannelStateUtil.decode(encodedStrings, 56, 2, 2242);

        // Later programs today have already returned, so here this is true only when epgIndex
        // equals currentIndex.
        if (dateIndex == 6 && currentIndex <= epgIndex) {
            // 正在播放的节目：切回直播
            activity.playChannel(channelGroup, channelIndex, sourceIndex, false, false);
            epgAdapter.clearSelection();
            handler.post(refreshTask);
            LivePlayActivity.playbackMode = FlowUtils.decode(encodedStrings, 58, 2, 3260);
            return;
        }

        // 已播出的节目：回看
        if (source != null && source.supportsReplay()) {
            LivePlayActivity.playbackMode = mode;
            epgAdapter.setSelectedIndex(epgIndex);
            replayDateIndex = dateIndex;
            EpgPlayState.currentTitle = epgAdapter.getEpgTitle(epgIndex);
            EpgPlayState.currentItem = epgAdapter.getEpgItem(epgIndex);
            handler.post(refreshTask);
            // The replay URL is built from the program start in seconds. The channel is switched
            // before that URL is played.
            String url = ChannelHolder.buildPlayUrl(source, startTime, true);
            activity.playChannel(channelGroup, channelIndex, sourceIndex, false, true);
            activity.playUrl(url);
        } else {
            ChannelHolder.showNotice(2, message);
        }
    }

    /*
     * Listens for click, key and focus events, and keeps one Handler-posted task that repeated calls
     * push back.
     */

    // Cancels any pending run of the hide task and schedules it again in ten seconds.
    public final void restartDelayedTask() {
        Handler handler = this.handler;
        EpgRefreshTask pending = this.autoHideTask;
        // Removing before posting keeps at most one pending run, so calls within ten seconds delay
        // it instead of stacking.
        handler.removeCallbacks(pending);
        handler.postDelayed(pending, 10000L);
    }

    /*
     * Keeps the selection highlight and scroll position of the group, channel, EPG and EPG-date lists
     * in step with the selected indices, which are static and so shared by every instance.
     * refreshSelection first calls refreshLayout with the group and channel indices. It then redraws the
     * old and new selected row of each adapter and scrolls each list toward its selection. The pre*
     * fields remember what was last drawn as selected.
     */

    public final void refreshSelection() {
        refreshLayout(groupIndex, channelIndex);

        // Redraw the previously and the currently selected item of each list.
        int channelIndex = EpgItemListener.channelIndex;
        int oldChannelIndex = preChannelIndex;
        // The old value is read before being overwritten, so both the previous and the current row
        // are redrawn. If the two are equal, the same row is notified twice.
        preChannelIndex = channelIndex;
        Integer channelPayload = 0;
        if (oldChannelIndex != -1) {
            channelAdapter.notifyItemChanged(oldChannelIndex, channelPayload);
        }
        int newChannelIndex = preChannelIndex;
        if (newChannelIndex != -1) {
            channelAdapter.notifyItemChanged(newChannelIndex, channelPayload);
        }

        int epgIndex = EpgItemListener.epgIndex;
        int oldEpgIndex = preEpgIndex;
        preEpgIndex = epgIndex;
        Integer epgPayload = 0;
        if (oldEpgIndex != -1) {
            epgAdapter.notifyItemChanged(oldEpgIndex, epgPayload);
        }
        int newEpgIndex = preEpgIndex;
        if (newEpgIndex != -1) {
            epgAdapter.notifyItemChanged(newEpgIndex, epgPayload);
        }

        int groupIndex = EpgItemListener.groupIndex;
        int oldGroupIndex = preGroupIndex;
        preGroupIndex = groupIndex;
        Integer groupPayload = 0;
        if (oldGroupIndex != -1) {
            groupAdapter.notifyItemChanged(oldGroupIndex, groupPayload);
        }
        int newGroupIndex = preGroupIndex;
        if (newGroupIndex != -1) {
            groupAdapter.notifyItemChanged(newGroupIndex, groupPayload);
        }

        // Scroll each list so that a few rows above the selected item stay visible.
        int selectedGroup = groupIndex;
        if (selectedGroup > -1) {
            // Keeps up to four rows above the selection in view: index 10 scrolls to 6, and index
            // 2 clamps to 0.
            groupRecycler.scrollToItem(Math.max(0, selectedGroup - 4));
        }
        int selectedEpg = epgIndex;
        if (selectedEpg > -1) {
            epgRecycler.scrollToItem(Math.max(0, selectedEpg - 4));
        }
        int selectedChannel = channelIndex;
        if (selectedChannel > -1) {
            channelRecycler.scrollToItem(Math.max(0, selectedChannel - 4));
        }
        // The date list follows its index only while ChannelHolder reports it enabled.
        if (epgDateIndex > -1 && ChannelHolder.getInstance().isEnabled()) {
            epgDateRecycler.scrollToItem(Math.max(0, epgDateIndex - 4));
        }
    }

    /*
     * Switches the live player between its channel and EPG panels and starts playback of a chosen
     * item. selectChannel collects items for a group and row and hands one to the activity, while the
     * other methods set which panels show and give them shared ChannelBackgrounds drawables.
     */

    /**
     * subRow indexes the collected list, so -1, or subRow 3 with only 3 items, plays nothing.
     */
    public final void selectChannel(int group, int row, int subRow) {
        ArrayList list = collectTopItems(group, row);
        // only play when the requested row exists in the collected list
        if (!list.isEmpty() && subRow != -1 && list.size() > subRow) {
            ChannelSource item = (ChannelSource) list.get(subRow);
            chosenGroupIndex = group;
            chosenChannelIndex = row;
            chosenSourceIndex = subRow;
            activity.playChannel(item, 1);
        }
    }

    public final void refreshGroupVisibility() {
        refreshPanels();
        // with a single group the channel panel is hidden, except in display mode 2
        if (itemAdapter.groups.size() == 1 && PlayerSettings.getInstance().getDisplayMode() != 2) {
            // 8 is View.GONE, so the panel takes no layout space; 0 is View.VISIBLE.
            channelPanel.setVisibility(View.GONE);
        } else {
            channelPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the channel panel, bottom bar and right divider, and shows the EPG, footer and detail
     * panels.
     */
    public final void updatePanelBackgrounds() {
        channelPanel.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);
        epgLayout.setVisibility(View.VISIBLE);
        detailPanel.setVisibility(View.VISIBLE);
        dividerLeft.setBackground(ChannelBackgrounds.dividerBackground);
        dividerRight.setVisibility(View.GONE);
        epgLayout.setBackground(ChannelBackgrounds.epgBackground);
        footerLayout.setBackground(ChannelBackgrounds.footerBackground);
        pendingVisible = true;
    }

    /*
     * Toggles a channel's favorite flag from the live channel list and stores it in Hawk under a key
     * built from the channel's source key, group name, channel name and item title, joined by a
     * separator. The static groupMode and groupIndex choose which list a click position refers to, and
     * list (0,0) is the one edited as favorites. The adapter is updated to match the stored flag, and
     * the repository's current channels are then reset to group 0's channels.
     */
    /**
     * Click, key and focus listener for the items of the live channel list.
     *
     * <p>{@link #toggleItem} switches the favorite state of a channel.
     */

    // =========================================================================
    // toggleItem – favorite toggle of a channel
    // =========================================================================

    /**
     * Toggles the favorite state of the channel at {@code position} in the current list.
     *
     * <p>The state is stored in Hawk under a key built from the channel's fields.
     * <ul>
     *   <li>Favorite before: the channel leaves the favorites list; with
     *       {@link #groupMode} == 0 it is also removed from the adapter, and an
     *       emptied adapter refreshes the layout.</li>
     *   <li>Not favorite before: with {@link #groupMode} != 0 the channel is added
     *       to the favorites list.</li>
     * </ul>
     * Nothing happens while the channel holder is locked, for position -1, or when
     * the position is past the end of the list.
     *
     * @param position the position of the item to toggle
     */
    public final void toggleItem(int position) {
        // While the holder is locked, no flag, list or adapter change happens.
        if (ChannelHolder.instance().isLocked()) {
            return;
        }
        // Position -1 is rejected here, before it can reach list.get.
        if (position == -1) {
            return;
        }
        // The position indexes the list chosen by the static mode and group, not the adapter's own
        // items.
        ArrayList list = getChannelList(groupMode, groupIndex);
        if (position >= list.size()) {
            return;
        }
        LiveChannelItem item = (LiveChannelItem) list.get(position);

        // Favorite key: prefix + source + sep + group + sep + name + sep + title
        String prefix = TextReader.decode(encodedStrings, 60, 6, 986);
        StringBuilder keyBuilder = new StringBuilder(prefix);
        keyBuilder.append(item.channel.sourceKey);
        String separator = TypedAccessors.decode(encodedStrings, 66, 1, 2709);
        keyBuilder.append(separator);
        keyBuilder.append(item.channel.group.name);
        keyBuilder.append(separator);
        keyBuilder.append(item.channel.name);
        keyBuilder.append(separator);
        keyBuilder.append(item.title);
        String key = keyBuilder.toString();

        ChannelHolder.instance();
        // A key that was never stored reads as FALSE, so such a channel counts as not a favorite.
        boolean wasFavorite = Hawk.get(key, Boolean.FALSE).booleanValue();
        if (wasFavorite) {
            getChannelList(0, 0).remove(item);
            // The size check keeps remove and notify within the adapter's range even if it holds
            // fewer items than the source list.
            if (groupMode == 0 && channelAdapter.items.size() > position) {
                channelAdapter.items.remove(item);
                channelAdapter.notifyItemRemoved(position);
                // Items after the removed one shift down. For example, removing position 2 of 5
                // leaves 4 items, so the range (2, 2) rebinds positions 2 and 3.
                channelAdapter.notifyItemRangeChanged(position, channelAdapter.items.size() - position);
                if (channelAdapter.items.isEmpty()) {
                    // Once the last favorite is removed, the layout is rebuilt for mode 0, group
                    // 0.
                    refreshLayout(0, 0);
                }
            }
            AppLog.write(0, TextDecoder.decode(encodedStrings, 67, 7, 995));
        } else if (groupMode != 0) {
            getChannelList(0, 0).add(item);
            AppLog.write(0, TextReader.decode(encodedStrings, 74, 5, 558));
        }

        // The stored value is always the inverse of the value read, whether or not any list was
        // changed above.
        boolean favorite = !wasFavorite;
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(item.channel.sourceKey);
        builder.append(separator);
        builder.append(item.channel.group.name);
        builder.append(separator);
        builder.append(item.channel.name);
        builder.append(separator);
        builder.append(item.title);
        String newKey = builder.toString();
        ChannelHolder.instance();
        Hawk.put(newKey, favorite);

        item.favorite = favorite;
        // Passing a non-null payload asks the adapter for a partial rebind of this row.
        channelAdapter.notifyItemChanged(position, Integer.valueOf(0));
        // The repository's current channels now point at group 0's list, which is the list edited
        // above.
        ItemRepository.instance().channels = ((LiveChannelGroup) ItemRepository.instance().groups.get(0)).channels;
    }

    /*
     * Sizes a set of panels, dividers and a password field on the live-play screen to the pixel width
     * of label strings, measured with a helper TextView whose text size comes from ChannelHolder plus
     * ListConfig.extraTextSize. applyLayoutWidths runs as a loop over an integer state: each case does one
     * small step, such as reading a view's layout params, setting a width or applying the params, and
     * then picks the next state. The next state comes either from a key string passed to a lookup
     * method or from arithmetic on static counters shared with ChannelStateUtil, ChannelFlowUtil,
     * FlowState, ObjectBridge and TypedAccessors. Those counters are also changed here, so the path
     * taken depends on them. Which divider label is measured depends on whether ChannelHolder reports
     * the primary flag, the secondary flag, both or neither as enabled.
     */
    /**
     * Holds the views whose widths are fitted and the activity used as the Context for the helper text
     * view; the width logic lives entirely in applyLayoutWidths.
     */

    // Sizes the panels and the input to the measured widths of their label texts,
    // using a text view set to the configured text size.
    public final void applyLayoutWidths() {
        // Each params holder starts as null and is filled by a fetch step before the step that
        // writes its width, so the fetch state for a view must always run before its width state.
        ViewGroup.LayoutParams descParams = null;
        ViewGroup.LayoutParams channelParams = null;
        ViewGroup.LayoutParams listParams = null;
        ViewGroup.LayoutParams footerParams = null;
        ViewGroup.LayoutParams bottomParams = null;
        ViewGroup.LayoutParams menuParams = null;
        // Initial state, taken from a key lookup rather than a literal; later states come from the
        // same lookups or from counter arithmetic.
        int nextState = ObjectBridge.keyStateOf("\u06e5\u06e1\u06e4");
        ViewGroup.LayoutParams dividerParams = null;
        ViewGroup.LayoutParams pwdParams = null;
        // Dispatch loop: every case either sets nextState and continues, or breaks out to one of
        // the labelled blocks below, which turns a key string into the next state. The only exit
        // is the return in state 1752518.
        while (true) {
            String stateKey;
            // Breaking out of a labelled block jumps to the code just after it. For example, break
            // viaStateKey reaches the FlowState.phaseTag lookup at the bottom, and break
            // footerDone first sets a fixed key and then falls into the ChannelStateUtil.stateOf
            // lookup.
            viaStateKey: {
                String fallbackKey;
                viaFallbackKey: {
                    checkCounters: {
                        String layoutKey;
                        viaLayoutKey: {
                            listDone: {
                                String checkKey;
                                viaCheckKey: {
                                    checkDone: {
                                        String footerKey;
                                        viaFooterKey: {
                                            footerDone: {
                                                String modeKey;
                                                String channelKey;
                                                String widthKey;
                                                String dividerKey;
                                                String listKey;
                                                // Each case number is reached only through the
                                                // lookups or arithmetic that assign nextState.
                                                switch (nextState) {
                                                    // One of four divider variants; the flag checks in
                                                    // states 56513, 1747748, 1751748 and 1754500 decide
                                                    // which of them writes dividerParams.width.
                                                    // measureText returns a float in pixels, and the int
                                                    // cast truncates it, so 123.7 becomes 123.
                                                    case 56358:
                                                        dividerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelStateUtil.decodeState(encodedStrings, 103,
                                                                18, 2217));
                                                        // The counter is set to 50 before the jump, which
                                                        // later steers the counter tests that read
                                                        // ChannelStateUtil.stateCounter.
                                                        if (ChannelFlowUtil.flowValue() <= 0) {
                                                            ChannelStateUtil.stateCounter = 50;
                                                            nextState = ChannelStateUtil.stateOf("\u06e0\u06e2\u06e6");
                                                            continue;
                                                        }
                                                        // Multiplication binds tighter than XOR, so this is
                                                        // (activityCounter * stateCounter) XOR the constant.
                                                        nextState = TypedAccessors.activityCounter * ChannelStateUtil.stateCounter
                                                                ^ 0xffe584c4;
                                                        continue;
                                                    // Applying the params with setLayoutParams is what
                                                    // requests a new layout; changing the width field on
                                                    // the fetched object alone does not.
                                                    case 56508:
                                                        menuPanel.setLayoutParams(menuParams);
                                                        if (ObjectBridge.resetKeys() >= 0) {
                                                            ChannelFlowUtil.flowValue();
                                                            widthKey = "\u06e5\u06e7\u06e0";
                                                            nextState = TypedAccessors.activityStateOf(widthKey);
                                                            continue;
                                                        }
                                                        stateKey = "\u06e5\u06e1\u06e2";
                                                        break viaStateKey;
                                                    // Both flags enabled leads to one key and any other
                                                    // combination to another, so this is the first split
                                                    // that chooses a divider label.
                                                    case 56513:
                                                        if (ChannelHolder.getInstance()
                                                                .isPrimaryEnabled()
                                                                && ChannelHolder.getInstance()
                                                                .isSecondaryEnabled()) {
                                                            nextState = FlowState.phaseTag("\u06e1\u06e6\u06e2");
                                                            continue;
                                                        }
                                                        nextState = FlowState.phaseTag("\u06e0\u06e2\u06e6");
                                                        continue;
                                                    // Measures, applies and moves on in one step,
                                                    // because bottomParams was already fetched in state
                                                    // 1747777.
                                                    case 1746726:
                                                        bottomParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelFlowUtil.decodeFlow(encodedStrings,
                                                                181, 17, 643));
                                                        bottomBar.setLayoutParams(bottomParams);
                                                        // The modulo is evaluated before the XOR, and it
                                                        // throws ArithmeticException if activityCounter is
                                                        // zero.
                                                        nextState = FlowState.phase % TypedAccessors.activityCounter
                                                                ^ 0x1ab673;
                                                        continue;
                                                    // All four states leave the switch through
                                                    // checkCounters, where the next state is chosen from
                                                    // keyCounter and activityCounter.
                                                    case 1746754:
                                                    case 1748646:
                                                    case 1754625:
                                                    case 1755589:
                                                        break checkCounters;
                                                    case 1746785:
                                                        // The list width is written here, and the same
                                                        // params are applied in state 1746819 after leaving
                                                        // through listDone.
                                                        listParams = listLayout.getLayoutParams();
                                                        listParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelFlowUtil.decodeFlow(encodedStrings,
                                                                96, 7, 1533));
                                                        break listDone;
                                                    // Applies the list params and fetches the divider
                                                    // params in one step, so all four divider width
                                                    // cases depend on this state having run first.
                                                    case 1746819:
                                                        listLayout.setLayoutParams(listParams);
                                                        dividerParams = dividerRight.getLayoutParams();
                                                        if (FlowState.phaseValue() >= 0) {
                                                            ChannelStateUtil.stateValue();
                                                            nextState = FlowState.phaseTag("\u06e6\u06e5\u06e1");
                                                            continue;
                                                        }
                                                        // For any nonzero stateCounter, x % x is 0, so this
                                                        // yields 1754500, the primary-only check. If the
                                                        // counter is zero, the modulo throws.
                                                        nextState = ChannelStateUtil.stateCounter
                                                                % ChannelStateUtil.stateCounter + 1754500;
                                                        continue;
                                                    case 1746935:
                                                        // 0xffffda2c has its sign bit set, and OR keeps that
                                                        // bit, so the XOR result is non-negative only when
                                                        // keyCounter is negative. With keyCounter 86, for
                                                        // example, the test fails and FlowState.phaseTag
                                                        // chooses the next state.
                                                        if ((ObjectBridge.keyCounter
                                                                ^ (ChannelStateUtil.stateCounter | 0xffffda2c)) >= 0) {
                                                            ChannelStateUtil.stateCounter = 31;
                                                            nextState = ObjectBridge.keyStateOf("\u06e5\u06e1\u06e4");
                                                            continue;
                                                        }
                                                        nextState = FlowState.phaseTag("\u06e1\u06e0\u06e5");
                                                        continue;
                                                    case 1747656:
                                                        // Fetches and sizes the footer; the params are
                                                        // applied later in state 1747777.
                                                        footerParams = footerLayout.getLayoutParams();
                                                        footerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(TypedAccessors.decodeActivity(encodedStrings, 177,
                                                                4, 2582));
                                                        listKey = "\u06e0\u06e3\u06e4";
                                                        nextState = ChannelStateUtil.stateOf(listKey);
                                                        continue;
                                                    case 1747748:
                                                        // Runs only when neither flag is enabled; otherwise
                                                        // the stateKey route is taken.
                                                        if (!ChannelHolder.getInstance()
                                                                .isPrimaryEnabled()
                                                                && !ChannelHolder.getInstance()
                                                                .isSecondaryEnabled()) {
                                                            // 0xd4b is 3403. With keyCounter 86 the OR gives
                                                            // 3423, so a stateCounter of 50 makes the difference
                                                            // negative and the checkKey route is taken.
                                                            if (ChannelStateUtil.stateCounter
                                                                    - (ObjectBridge.keyCounter | 0xd4b) >= 0) {
                                                                ChannelFlowUtil.flowCounter = 88;
                                                                break checkDone;
                                                            }
                                                            checkKey = "\u06e2\u06e7\u06e8";
                                                            break viaCheckKey;
                                                        }
                                                        stateKey = "\u06e4\u06e7\u06e7";
                                                        break viaStateKey;
                                                    case 1747777:
                                                        // Applies the footer params and fetches the bottom
                                                        // bar params that state 1746726 measures into.
                                                        footerLayout.setLayoutParams(footerParams);
                                                        bottomParams = bottomBar.getLayoutParams();
                                                        if (ChannelFlowUtil.flowCounter >= 0) {
                                                            break footerDone;
                                                        }
                                                        footerKey = "\u06df\u06e0\u06e7";
                                                        break viaFooterKey;
                                                    // Leaves the switch without a label, so the counter
                                                    // test after the switch chooses the next state.
                                                    case 1747807:
                                                        break;
                                                    case 1747902:
                                                        // Another divider variant, with its own slice of
                                                        // encodedStrings.
                                                        dividerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(TypedAccessors.decodeActivity(encodedStrings, 155,
                                                                14, 3107));
                                                        // 0xffffef24 is negative, so the divisor is never
                                                        // zero, and Java's remainder takes the sign of
                                                        // phase. With phase 79 and activityCounter 3, the
                                                        // divisor is -4313 and 79 % -4313 is 79, so the
                                                        // second branch is taken.
                                                        if (FlowState.phase
                                                                % (TypedAccessors.activityCounter | 0xffffef24) <= 0) {
                                                            dividerKey = "\u06e8\u06e7\u06df";
                                                            nextState = ChannelStateUtil.stateOf(dividerKey);
                                                            continue;
                                                        }
                                                        widthKey = "\u06e7\u06e0\u06e2";
                                                        nextState = TypedAccessors.activityStateOf(widthKey);
                                                        continue;
                                                    case 1748829:
                                                        dividerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelStateUtil.decodeState(encodedStrings, 121,
                                                                18, 2228));
                                                        dividerKey = "\u06e6\u06e5\u06e1";
                                                        nextState = ChannelStateUtil.stateOf(dividerKey);
                                                        continue;
                                                    // Fourth divider variant.
                                                    case 1749827:
                                                        dividerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ObjectBridge.decodeKey(encodedStrings,
                                                                139, 16, 2025));
                                                        // Integer division truncates, so for any flowCounter
                                                        // from 0 to 9224 this is just flowCounter; 22 gives
                                                        // 22 + 0, so the test passes.
                                                        if (ChannelFlowUtil.flowCounter
                                                                + ChannelFlowUtil.flowCounter / 9225 >= 0) {
                                                            channelKey = "\u06e1\u06e7";
                                                            nextState = ObjectBridge.keyStateOf(channelKey);
                                                            continue;
                                                        }
                                                        fallbackKey = "\u06e4\u06df\u06e7";
                                                        break viaFallbackKey;
                                                    case 1750631:
                                                        menuParams = menuPanel.getLayoutParams();
                                                        menuParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelStateUtil.decodeState(encodedStrings, 198,
                                                                21, 3125));
                                                        break footerDone;
                                                    case 1750664:
                                                        // Uses channelParams, which is fetched in state
                                                        // 1755584, so that state must come earlier on the
                                                        // path.
                                                        channelParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelFlowUtil.decodeFlow(encodedStrings,
                                                                89, 7, 2831));
                                                        channelPanel.setLayoutParams(channelParams);
                                                        if (FlowState.phaseValue() >= 0) {
                                                            listKey = "\u06e0\u06e4\u06e3";
                                                            nextState = ChannelStateUtil.stateOf(listKey);
                                                            continue;
                                                        }
                                                        channelKey = "\u06df\u06e2\u06e4";
                                                        nextState = ObjectBridge.keyStateOf(channelKey);
                                                        continue;
                                                    case 1751500:
                                                        if (ChannelStateUtil.stateValue() >= 0) {
                                                            TypedAccessors.activityCounter = 3;
                                                            nextState = FlowState.phaseTag("\u06e7\u06e3\u06e0");
                                                            continue;
                                                        }
                                                        // OR is evaluated before the addition; counters 22
                                                        // and 3 give 23 + 1754626.
                                                        nextState = (ChannelFlowUtil.flowCounter
                                                                | TypedAccessors.activityCounter) + 1754626;
                                                        continue;
                                                    case 1751745:
                                                        // Subtraction and addition run left to right; phase
                                                        // 79 and flowCounter 22 give 1751609.
                                                        nextState = FlowState.phase - ChannelFlowUtil.flowCounter
                                                                + 1751552;
                                                        continue;
                                                    case 1751748:
                                                        // Handles the case where only the secondary flag is
                                                        // enabled; every other combination leaves through
                                                        // checkCounters.
                                                        if (!ChannelHolder.getInstance()
                                                                .isPrimaryEnabled()
                                                                && ChannelHolder.getInstance()
                                                                .isSecondaryEnabled()) {
                                                            // For keyCounter from 0 to 5088, keyCounter / -5089
                                                            // truncates to 0, so the expression is keyCounter
                                                            // itself. With 86 the test fails and the modeKey
                                                            // route is taken.
                                                            if ((ObjectBridge.keyCounter
                                                                    ^ ObjectBridge.keyCounter / -5089) <= 0) {
                                                                FlowState.phase = 79;
                                                                nextState = TypedAccessors.activityStateOf("\u06df\u06e0\u06e7");
                                                                continue;
                                                            }
                                                            modeKey = "\u06e0\u06e7\u06e5";
                                                            nextState = TypedAccessors.activityStateOf(modeKey);
                                                            continue;
                                                        }
                                                        break checkCounters;
                                                    case 1751778:
                                                        nextState = FlowState.phaseTag("\u06e0\u06e2\u06e6");
                                                        continue;
                                                    case 1752518:
                                                        // The only normal exit from the loop, reached after
                                                        // the last width has been applied.
                                                        return;
                                                    case 1752520:
                                                        // Creates the helper view only when it is missing.
                                                        // When it already exists, control falls through into
                                                        // state 1752702 with no break.
                                                        if (sampleTextView == null) {
                                                            nextState = ChannelFlowUtil.flowCounter
                                                                    + ObjectBridge.keyCounter + 1753411;
                                                            continue;
                                                        }
                                                    case 1752702:
                                                        // Throws ArithmeticException if flowCounter is zero;
                                                        // otherwise the result is a small remainder added to
                                                        // 1753570.
                                                        nextState = TypedAccessors.activityCounter
                                                                % ChannelFlowUtil.flowCounter + 1753570;
                                                        continue;
                                                    case 1752678:
                                                        // The activity serves as the Context; the new view
                                                        // is not attached anywhere.
                                                        sampleTextView = new TextView(activity);
                                                        nextState = ObjectBridge.keyStateOf("\u06e6\u06e1\u06e8");
                                                        continue;
                                                    case 1753478:
                                                        // The password field is sized with the same helper
                                                        // as the panels, then its params are applied right
                                                        // away.
                                                        pwdParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelFlowUtil.decodeFlow(encodedStrings,
                                                                169, 8, 3062));
                                                        passwordInput.setLayoutParams(pwdParams);
                                                        // 0x26f is 623, so for a non-negative keyCounter the
                                                        // divisor is at least 623 and the sign follows
                                                        // activityCounter; a value of 3 gives 3, which
                                                        // passes.
                                                        if (TypedAccessors.activityCounter
                                                                % (ObjectBridge.keyCounter | 0x26f) >= 0) {
                                                            ObjectBridge.keyCounter = 86;
                                                            nextState = ObjectBridge.keyStateOf("\u06e4\u06e7\u06e7");
                                                            continue;
                                                        }
                                                        nextState = FlowState.phase % ObjectBridge.keyCounter
                                                                + 1747646;
                                                        continue;
                                                    // Must run before any measurement, because
                                                    // measureText uses the helper's current text size.
                                                    case 1753485:
                                                        {
                                                            int textSize = ChannelHolder.getInstance()
                                                                    .getTextSize();
                                                            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the
                                                            // summed size is treated as raw pixels rather than
                                                            // scaled points.
                                                            sampleTextView.setTextSize(0,
                                                                    textSize
                                                                    + ListConfig.extraTextSize);
                                                            stateKey = "\u06e8\u06e6\u06e3";
                                                            break viaStateKey;
                                                        }
                                                    case 1753602:
                                                        // If stateCounter is a multiple of 1827, the inner
                                                        // remainder is 0 and the outer modulo throws. For
                                                        // any nonzero value below 1827, such as 50, the
                                                        // result is x % x = 0, so the test fails and the
                                                        // arithmetic below runs.
                                                        if (ChannelStateUtil.stateCounter
                                                                % (ChannelStateUtil.stateCounter % 1827) != 0) {
                                                            break listDone;
                                                        }
                                                        nextState = ChannelStateUtil.stateCounter
                                                                - ChannelFlowUtil.flowCounter ^ 0x1aa2e1;
                                                        continue;
                                                    case 1754409:
                                                        // Applies the divider width chosen by the flag
                                                        // checks and fetches the password field's params for
                                                        // state 1753478.
                                                        dividerRight.setLayoutParams(dividerParams);
                                                        pwdParams = passwordInput.getLayoutParams();
                                                        if (ObjectBridge.keyCounter <= 0) {
                                                            FlowState.phaseValue();
                                                            nextState = ChannelStateUtil.stateOf("\u06e4\u06e8\u06e6");
                                                            continue;
                                                        }
                                                        nextState = ObjectBridge.keyCounter - FlowState.phase
                                                                ^ 0xffe53ee9;
                                                        continue;
                                                    // Handles the case where only the primary flag is
                                                    // enabled; for any other combination the plain break
                                                    // sends control to the counter test after the
                                                    // switch.
                                                    case 1754500:
                                                        if (ChannelHolder.getInstance()
                                                                .isPrimaryEnabled()
                                                                && !ChannelHolder.getInstance()
                                                                .isSecondaryEnabled()) {
                                                            // With stateCounter 39 and activityCounter 3, this
                                                            // is 39 | 4971, which is positive, so flowCounter
                                                            // becomes 98 and a mode key is looked up.
                                                            if ((ChannelStateUtil.stateCounter
                                                                    | TypedAccessors.activityCounter * 1657) >= 0) {
                                                                ChannelFlowUtil.flowCounter = 98;
                                                                modeKey = "\u06e1\u06e0\u06e5";
                                                                nextState = TypedAccessors.activityStateOf(modeKey);
                                                                continue;
                                                            }
                                                            footerKey = "\u06e1\u06e7";
                                                            break viaFooterKey;
                                                        }
                                                        break;
                                                    case 1755464:
                                                        stateKey = "\u06e4\u06e7\u06e7";
                                                        break viaStateKey;
                                                    case 1755557:
                                                        // The description width is written here and applied
                                                        // in state 1755584, which also fetches
                                                        // channelParams.
                                                        descParams = descLayout.getLayoutParams();
                                                        descParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelStateUtil.decodeState(encodedStrings, 85,
                                                                4, 1213));
                                                        if (ChannelStateUtil.stateValue() >= 0) {
                                                            ChannelStateUtil.stateCounter = 39;
                                                            nextState = FlowState.phaseTag("\u06e1\u06e6\u06e2");
                                                            continue;
                                                        }
                                                        layoutKey = "\u06e8\u06e7\u06df";
                                                        break viaLayoutKey;
                                                    case 1755584:
                                                        // Applying the description params and fetching the
                                                        // channel params happen together, which keeps the
                                                        // fetch ahead of the channel width in state 1750664.
                                                        descLayout.setLayoutParams(descParams);
                                                        channelParams = channelPanel.getLayoutParams();
                                                        if (ChannelStateUtil.stateCounter <= 0) {
                                                            ObjectBridge.resetKeys();
                                                            nextState = TypedAccessors.activityStateOf("\u06e4\u06df\u06e7");
                                                            continue;
                                                        }
                                                        break checkDone;
                                                    // An unlisted state leaves nextState unchanged and
                                                    // is dispatched again, so every lookup and every
                                                    // formula must yield one of the listed cases.
                                                    default:
                                                        continue;
                                                }
                                                // Reached from a plain break. With flowCounter 98
                                                // and phase 79, the product is 98 * 363400 =
                                                // 35613200, which is non-negative, so flowCounter is
                                                // reset to 22 and a fixed key is used.
                                                if (ChannelFlowUtil.flowCounter * (FlowState.phase * 4600)
                                                        >= 0) {
                                                    ChannelFlowUtil.flowCounter = 22;
                                                    stateKey = "\u06e6\u06e5\u06df";
                                                    break viaStateKey;
                                                }
                                                // x % x is 0 for a nonzero counter, so this yields
                                                // 56513, the first flag split.
                                                nextState = ChannelStateUtil.stateCounter % ChannelStateUtil.stateCounter
                                                        + 56513;
                                                continue;
                                            }
                                            footerKey = "\u06e6\u06e2";
                                        }
                                        // Both viaFooterKey and footerDone end in this
                                        // ChannelStateUtil lookup; footerDone simply supplies a
                                        // fixed key first.
                                        nextState = ChannelStateUtil.stateOf(footerKey);
                                        continue;
                                    }
                                    checkKey = "\u06e3\u06e3\u06e8";
                                }
                                // checkDone and viaCheckKey share this ChannelFlowUtil lookup.
                                nextState = ChannelFlowUtil.flowTag(checkKey);
                                continue;
                            }
                            layoutKey = "\u06df\u06e3\u06e7";
                        }
                        // listDone and viaLayoutKey share this FlowState lookup.
                        nextState = FlowState.phaseTag(layoutKey);
                        continue;
                    }
                    // With keyCounter 86 and activityCounter 3, this is 86 - (-2644) = 2730 > 0,
                    // so the next state comes from the OR and XOR below instead of a key.
                    if (ObjectBridge.keyCounter - (TypedAccessors.activityCounter - 2647) > 0) {
                        nextState = (ObjectBridge.keyCounter | FlowState.phase) ^ 0x1ac596;
                        continue;
                    }
                    // Resetting keyCounter to 6 changes later tests that read it, such as the one
                    // in state 1746935.
                    ObjectBridge.keyCounter = 6;
                    fallbackKey = "\u06e1\u06e2\u06e7";
                }
                // The activity-side lookup converts the fallback key into the next state.
                nextState = TypedAccessors.activityStateOf(fallbackKey);
                continue;
            }
            // Every break viaStateKey ends here, turning its key into the next state through
            // FlowState.phaseTag.
            nextState = FlowState.phaseTag(stateKey);
        }
    }

    /*
     * Shows the live player's channel popup and lays out its panels from the shared ChannelHolder
     * state, then refreshes the row adapter and moves its highlighted row. Static fields hold
     * selection state that all instances share and that refreshPanels reads and updates. Work that
     * must follow the show is posted to the handler rather than run inline.
     */

    public final void refreshPanels() {
        // When the count is not 2, the activity is told the panel is shown before the popup
        // appears.
        if (ChannelHolder.instance().count() != 2) {
            activity.setPanelShown(true, popupWindow.getContentView());
        }
        popupWindow.update();
        popupWindow.showAtLocation(activity.liveRoot, 8388627, 0, 0);
        int infoVisibility = activity.infoPanel.getVisibility();
        // Visibility 0 is VISIBLE, so focus is restored only while the info panel is on screen and
        // a restore is pending.
        if (infoVisibility == 0 && activity.hasPendingRestore) {
            handler.post(activity.focusRunnable);
        }

        // Queued 150 ms later so the channel refresh runs after the popup has been updated and
        // shown.
        handler.postDelayed(new EpgRefreshTask(this, 5), 150L);
        restartDelayedTask();
        int position = ChannelHolder.instance().layoutMode();
        boolean expanded = ChannelHolder.instance().expanded();
        // The footer shows only while loading.
        footerLayout.setVisibility(ChannelHolder.instance().isLoading() ? View.VISIBLE : View.GONE);

        // Three layouts: expanded hides both dividers and the detail panel; position 0 keeps only
        // the right divider; any other position shows the left divider and the detail panel.
        if (expanded) {
            dividerLeft.setVisibility(View.GONE);
            detailPanel.setVisibility(View.GONE);
            dividerRight.setVisibility(View.GONE);
            listLayout.setBackground(ChannelBackgrounds.collapsedBackground);
        } else if (position == 0) {
            dividerLeft.setVisibility(View.GONE);
            detailPanel.setVisibility(View.GONE);
            dividerRight.setVisibility(View.VISIBLE);
            listLayout.setBackground(ChannelBackgrounds.listOnlyBackground);
            detailPanel.setBackground(ChannelBackgrounds.sideBackground);
            dividerLeft.setBackground(ChannelBackgrounds.panelBackground);
            pendingVisible = false;
        } else {
            dividerLeft.setVisibility(View.VISIBLE);
            detailPanel.setVisibility(View.VISIBLE);
            dividerRight.setVisibility(View.GONE);
            listLayout.setBackground(ChannelBackgrounds.fullBackground);
            detailPanel.setBackground(ChannelBackgrounds.sideBackground);
            dividerLeft.setBackground(ChannelBackgrounds.panelBackground);
        }

        menuPanel.setVisibility(View.VISIBLE);
        menuPanel.setBackground(ChannelBackgrounds.headerBackground);
        channelPanel.setBackground(ChannelBackgrounds.tabBackground);
        bottomBar.setVisibility(View.GONE);

        // Restart the hide task unless the pinned side panel is still shown.
        if (!ChannelHolder.instance().isSidePanelPinned() || detailPanel.getVisibility() == View.GONE) {
            // Removing first means only one hide task is ever queued at a time.
            handler.removeCallbacks(autoHideTask);
            handler.postDelayed(autoHideTask, 10000L);
        }

        // The clock is in seconds, so this holds once the current second passes createdAt. The
        // shown list is then replaced in place and the channel cache cleared.
        if (System.currentTimeMillis() / 1000L > createdAt) {
            ArrayList items = collectItems();
            ArrayList shown = epgDateAdapter.dates;
            shown.clear();
            shown.addAll(items);
            epgDateAdapter.notifyDataSetChanged();
            LivePlayActivity.cachedChannels.clear();
        }

        int selection;
        // The day of the programme being replayed while its channel is the highlighted one, else
        // today (6).
        if (replayDateIndex != -1 && playingGroupIndex == groupIndex && playingChannelIndex == itemIndex) {
            selection = replayDateIndex;
        } else {
            selection = 6;
        }

        // Move the highlighted row: redraw the old and the new position.
        int previous = epgDateIndex;
        // For example, going from 6 to 3 redraws rows 6 and 3.
        epgDateIndex = selection;
        Integer payload = 0;
        if (previous != -1) {
            epgDateAdapter.notifyItemChanged(previous, payload);
        }
        int current = epgDateIndex;
        if (current != -1) {
            epgDateAdapter.notifyItemChanged(current, payload);
        }
        loadGuide();
    }

    /*
     * Handles a password prompt that unlocks a locked group item, such as a channel, in a live-TV
     * list. The prompt is shown in a popup. The selected group and channel indexes are kept in static
     * fields shared with other code. confirmInput reads the trimmed text and fetches the repository's
     * items for the selected group. It checks both indexes against -1 and the list size, then compares
     * the text with the item's password. On a match the item is marked unlocked and refreshLayout
     * redraws the current selection; otherwise a message is shown.
     */
    /**
     * Acts as click, key and focus listener; the listener callbacks themselves are not declared in
     * this class body, only confirmInput.
     */

    // Compares the entered text with the selected item's password; on a match the item is
    // unlocked and the selection refreshed, otherwise a message is shown. The steps run as a
    // state machine whose next state comes from the helper lookups.
    public final void confirmInput() {
        // The starting state comes from a helper lookup, not a literal, so the order in which
        // cases run is decided at run time by FlowCounter, FlowState, ChannelKeyUtil,
        // TypedAccessors and FlowSwitch values.
        int state = FlowCounter.nextState("\u06e1\u06e7");
        ItemRepository repository = null;
        ArrayList list = null;
        String input = null;
        LiveChannelItem item = null;
        LiveChannelItem selectedItem = null;
        int channelIndex = 0;
        int groupIndex = 0;
        // Each pass handles one case and picks the next state; the loop only ends at the return in
        // case 1749856 or through an exception.
        while (true) {
            String fallbackKey;
            l2: {
                String resultKey;
                l3: {
                    String jumpKey;
                    switch (state) {
                        case 56291:
                            // Setting unlocked mutates the GroupItem held in the repository's
                            // list, so the change is seen by anything else holding that item.
                            selectedItem.unlocked = true;
                            if ((FlowState.state ^ ChannelKeyUtil.flag % 3643) <= 0) {
                                FlowCounter.counter = 54;
                                state = ChannelKeyUtil.stateFor("\u06e1\u06e8\u06e5");
                                continue;
                            }
                            fallbackKey = "\u06e6\u06df\u06e2";
                            break l2;
                        case 56325:
                        case 1747873:
                            // Two case labels share this arithmetic transition; the result depends
                            // on the current flag and mark values.
                            state = (ChannelKeyUtil.flag ^ TypedAccessors.mark) + 1751708;
                            continue;
                        case 56356:
                            // Guards against the -1 "no group" value before the group's list is
                            // fetched.
                            if (groupIndex != -1) {
                                state = ChannelKeyUtil.flag <= 0
                                        ? FlowSwitch.resolveState("\u06e2\u06e2\u06e8")
                                        : FlowCounter.counter % FlowSwitch.level + 1749004;
                                continue;
                            }
                            // This transition is reused by every failed index or size check, so
                            // all invalid selections end up in the same state.
                            state = TypedAccessors.mark % FlowCounter.counter + 1747897;
                            continue;
                        case 56358:
                            // toString().trim() turns the editable text into a plain String; an
                            // empty field yields an empty string, which is then compared like any
                            // other value.
                            input = passwordInput.getText().toString().trim();
                            resultKey = "\u06e6\u06e8\u06e6";
                            break l3;
                        case 1747807:
                            channelIndex = EpgItemListener.channelIndex;
                            state = TypedAccessors.lookupState("\u06e3\u06e3\u06e8");
                            continue;
                        case 1747812:
                            if (ChannelKeyUtil.probe() >= 0) {
                                ChannelKeyUtil.flag = 17;
                                state = FlowState.stateKey("\u06e7\u06e2\u06e0");
                                continue;
                            }
                            fallbackKey = "\u06e2\u06e7\u06e3";
                            break l2;
                        case 1747834:
                        case 1748705:
                            if (FlowSwitch.level % (FlowState.state | 0xb8b) >= 0) {
                                jumpKey = "\u06df\u06df\u06e2";
                                state = FlowState.stateKey(jumpKey);
                                continue;
                            }
                            state = (FlowSwitch.level | TypedAccessors.mark) + 1749857;
                            continue;
                        // Reached on a password mismatch; shows the decoded message, then moves to
                        // the next looked-up state.
                        case 1747901:
                            MessageHelper.show(1,
                                    TypedAccessors.decodeString(encodedStrings, 244, 4, 512));
                            state = TypedAccessors.lookupState("\u06e2\u06e8\u06e6");
                            continue;
                        case 1748861:
                            selectedItem = item;
                            state = FlowState.stateKey("\u06e7\u06e2\u06e0");
                            continue;
                        case 1748894:
                            groupIndex = EpgItemListener.groupIndex;
                            if (ChannelKeyUtil.flag / (TypedAccessors.mark + 8470) != 0) {
                                FlowCounter.tick();
                                state = TypedAccessors.lookupState("\u06e2\u06e8\u06e6");
                                continue;
                            }
                            jumpKey = "\u06e0\u06e4\u06e3";
                            state = FlowState.stateKey(jumpKey);
                            continue;
                        case 1749669:
                            // Guards against the -1 "no channel" value before indexing into the
                            // list.
                            if (channelIndex != -1) {
                                if (FlowState.probe() >= 0) {
                                    ChannelKeyUtil.probe();
                                    state = TypedAccessors.lookupState("\u06e8\u06e6\u06e8");
                                    continue;
                                }
                                state = FlowState.state * ChannelKeyUtil.flag + 1744899;
                                continue;
                            }
                            state = TypedAccessors.mark % FlowCounter.counter + 1747897;
                            continue;
                        case 1749672:
                            state = FlowSwitch.resolveState((ChannelKeyUtil.flag
                                    | FlowCounter.counter / 3268) <= 0 ? "\u06e6\u06e1\u06e8" : "\u06e1\u06e7");
                            continue;
                        case 1749764:
                            break;
                        case 1749822:
                            if (ChannelKeyUtil.flag - (TypedAccessors.mark | 0xffffdff7) <= 0) {
                                fallbackKey = "\u06e0\u06e4\u06e3";
                                selectedItem = null;
                                break l2;
                            }
                            state = TypedAccessors.lookupState("\u06e2\u06e8\u06e6");
                            selectedItem = null;
                            continue;
                        case 1749856:
                            return;
                        case 1750664:
                            // getItems is called with the already checked groupIndex; the returned
                            // list is indexed later with channelIndex.
                            list = repository.getChannels(groupIndex);
                            state = ChannelKeyUtil.flag * FlowCounter.counter + 26431;
                            continue;
                        case 1751586:
                            // String.equals gives false for a null password, so an item without a
                            // password is never unlocked by this comparison.
                            if (input.equals(selectedItem.password)) {
                                // ^ binds tighter than |, so this is flag | (flag ^ 0x139b).
                                if ((ChannelKeyUtil.flag | ChannelKeyUtil.flag ^ 0x139b)
                                        <= 0) {
                                    FlowState.state = 15;
                                    state = FlowCounter.nextState("\u06e2\u06e2\u06e5");
                                    continue;
                                }
                                // Integer division truncates, so whenever |mark| <
                                // |FlowState.state| the quotient is 0 and the state becomes 56291,
                                // the unlock case.
                                state = TypedAccessors.mark / FlowState.state + 56291;
                                continue;
                            }
                            // A mismatch leaves the switch and falls through to the check below,
                            // which routes to the message case.
                            break;
                        case 1751651:
                            // Safe to index only because case 1753449 has already checked
                            // list.size() > channelIndex; a negative index other than -1 would
                            // still throw.
                            item = (LiveChannelItem) list.get(channelIndex);
                            state = 1748111 + (FlowCounter.counter - TypedAccessors.mark);
                            continue;
                        case 1753417:
                            // Redraws using the static indexes, not the local copies, so a
                            // concurrent change to the fields would be picked up here.
                            refreshLayout(EpgItemListener.groupIndex,
                                    EpgItemListener.channelIndex);
                            if (FlowState.state % (TypedAccessors.mark % -7530) <= 0) {
                                FlowState.state = 45;
                                state = FlowCounter.nextState("\u06e0\u06e7\u06e4");
                                continue;
                            }
                            state = ChannelKeyUtil.stateFor("\u06e7\u06df\u06e8");
                            continue;
                        case 1753449:
                            // Bounds check: for example, with 3 items and channelIndex 3, size 3
                            // is not greater than 3, so the item is not fetched.
                            if (list.size() > channelIndex) {
                                if (ChannelKeyUtil.flag <= 0) {
                                    TypedAccessors.touch();
                                    state = ChannelKeyUtil.stateFor("\u06e7\u06df\u06e8");
                                    continue;
                                }
                                resultKey = "\u06e4\u06e4\u06e3";
                                break l3;
                            }
                            state = TypedAccessors.mark % FlowCounter.counter + 1747897;
                            continue;
                        case 1753700:
                            // The repository is obtained through getInstance, so confirmInput
                            // always reads the shared instance.
                            repository = ItemRepository.getInstance();
                            if ((FlowCounter.counter ^ ChannelKeyUtil.flag / -8074) <= 0) {
                                state = FlowState.stateKey("\u06e2\u06e7\u06e3");
                                continue;
                            }
                            state = ChannelKeyUtil.stateFor("\u06e1\u06e8\u06e5");
                            continue;
                        case 1754378:
                            state = TypedAccessors.mark % FlowCounter.counter + 1747897;
                            continue;
                        case 1754384:
                            // Clears the pending selection once the unlock has been applied.
                            pendingChannelIndex = -1;
                            if (FlowCounter.counter <= 0) {
                                state = FlowSwitch.resolveState("\u06e1\u06e7");
                                continue;
                            }
                            jumpKey = "\u06e8\u06e6\u06e8";
                            state = FlowState.stateKey(jumpKey);
                            continue;
                        case 1754469:
                            // level | level equals level, so this is level ^ 0xffff20f3.
                            state = (FlowSwitch.level | FlowSwitch.level) ^ 0xffff20f3;
                            continue;
                        case 1755562:
                            state = (TypedAccessors.mark | FlowSwitch.level) + 1748706;
                            continue;
                        // Unknown states loop again without changing state.
                        default:
                            continue;
                    }
                    // Reached after a break from the switch (mismatch or case 1749764).
                    if (FlowState.state + ChannelKeyUtil.flag / 1004 > 0) {
                        // counter % counter is 0 for any nonzero counter, giving 1747901, the
                        // message case; a zero counter makes % throw ArithmeticException.
                        state = FlowCounter.counter % FlowCounter.counter + 1747901;
                        continue;
                    }
                    resultKey = "\u06e5\u06df\u06e0";
                }
                // Labelled breaks out of l3 pass a key that FlowSwitch turns into the next state.
                state = FlowSwitch.resolveState(resultKey);
                continue;
            }
            // Labelled breaks out of l2 use FlowCounter instead of FlowSwitch to turn the fallback
            // key into the next state.
            state = FlowCounter.nextState(fallbackKey);
        }
    }

    /*
     * Handles clicks and focus changes for views in the live channel screen, acting on the clicked
     * view's id or the focused view's identity. Both handlers loop over an int state. Each case does
     * one step, then computes the next state from a key passed to a stateOf method or from arithmetic
     * on static fields of AppConstants, ActivityConstants, ChannelKeyUtil, ChannelStateUtil and
     * ChannelFlowUtil, so which step comes next depends on those shared values at call time. onClick
     * tests the id against the popup layout, the password OK button and the two dividers, and its
     * cases run the password check, background, channel selection, group visibility and popup dismissal steps.
     * onFocusChange removes the pending refresh task from the handler and tests the focused view
     * against the password input and message view.
     */
    /**
     * The final fields are the views and helpers the two handlers act on. The three static page fields
     * are shared by every instance of this listener.
     */

    @Override
    public final void onClick(View view) {
        // Control flow runs as a state machine over opaque state values.
        int state = ChannelStateUtil.stateOf("\u06e1\u06e3\u06e3");
        // Filled from view.getId() in case 1748737. The later cases compare it with
        // R.id.mPoPuLayout, passwordOkButton, mDivLeft and mDivRight.
        int viewId = 0;
        // Stays null until case 1749793 copies popupWindow into it. Case 1746850 tests it for null
        // before its next step.
        PopupWindow popup = null;
        // The loop ends only through the return in case 1746908. Every other path assigns a new
        // state and continues.
        while (true) {
            // Breaking out of toDefault jumps to the fixed stateOf lookup at the bottom of the
            // loop. Breaking out of toKey jumps to the lookup of whichever key was chosen.
            // Breaking out of notMatched runs the keyCode test after the switch. A plain break
            // leaves only the switch and runs the scale test.
            toDefault: {
                String key;
                toKey: {
                    notMatched: {
                        switch (state) {
                            case 1746694:
                                confirmInput();
                                // When advance() returns a non-negative value, level is set to 90
                                // before leaving through toDefault. Otherwise the next state comes
                                // from a fixed key.
                                if (ChannelKeyUtil.advance() >= 0) {
                                    ActivityConstants.level = 90;
                                    break toDefault;
                                }
                                state = AppConstants.stateOf("\u06df\u06e6\u06e3");
                                continue;
                            case 1746850:
                                if (popup != null) {
                                    if (ChannelStateUtil.flags / (ActivityConstants.level ^ 0xfffff5ed) != 0) {
                                        ChannelKeyUtil.advance();
                                        state = AppConstants.stateOf("\u06e1\u06e0\u06e1");
                                        continue;
                                    }
                                    state = ChannelFlowUtil.offset % ChannelStateUtil.flags + 1749010;
                                    continue;
                                }
                                break notMatched;
                            case 1746904:
                                updatePanelBackgrounds();
                                if (ActivityConstants.level >= 0) {
                                    ChannelStateUtil.counter();
                                    state = ChannelStateUtil.stateOf("\u06df\u06e4\u06e7");
                                    continue;
                                }
                                key = "\u06e3\u06e6\u06e7";
                                break toKey;
                            case 1746908:
                                return;
                            case 1747810:
                            case 1747874:
                            case 1747905:
                            case 1753418:
                                break notMatched;
                            case 1748642:
                                if (AppConstants.scale * (ActivityConstants.level % -1138) >= 0) {
                                    AppConstants.step();
                                    state = AppConstants.stateOf("\u06df\u06e1\u06e8");
                                    continue;
                                }
                                state = (AppConstants.scale | ChannelKeyUtil.keyCode) ^ 0x1aafbe;
                                continue;
                            case 1748737:
                                // The id is read only once and kept in viewId for the comparison
                                // cases that follow.
                                viewId = view.getId();
                                if ((AppConstants.scale ^ ActivityConstants.level / 5920) <= 0) {
                                    state = ActivityConstants.stateOf("\u06e1\u06e3\u06e3");
                                    continue;
                                }
                                break toDefault;
                            case 1748897:
                                // A hidden popup breaks to notMatched. A visible popup picks its
                                // next state from the level and flags arithmetic.
                                if (popup.isShowing()) {
                                    if (ActivityConstants.level + (ChannelStateUtil.flags ^ 0xcd6) <= 0) {
                                        ChannelFlowUtil.tick();
                                        state = ChannelFlowUtil.stateOf("\u06df\u06e6\u06e3");
                                        continue;
                                    }
                                    state = (AppConstants.scale | ChannelStateUtil.flags) + 1751038;
                                    continue;
                                }
                                break notMatched;
                            case 1749573:
                                // Plays again the group, channel and source that selectChannel
                                // last played.
                                selectChannel(chosenGroupIndex, chosenChannelIndex, chosenSourceIndex);
                                if (ChannelFlowUtil.tick() <= 0) {
                                    ChannelFlowUtil.tick();
                                    state = ChannelFlowUtil.stateOf("\u06e0\u06e6\u06e8");
                                    continue;
                                }
                                state = ChannelStateUtil.flags / ChannelKeyUtil.keyCode ^ 0x1abacb;
                                continue;
                            case 1749765:
                                // A right-divider id moves to a state derived from keyCode and
                                // offset. Any other id takes the same conditional as case 1751493.
                                if (viewId == R.id.mDivRight) {
                                    state = ChannelKeyUtil.keyCode - ChannelFlowUtil.offset + 1746081;
                                    continue;
                                }
                                state = (ChannelFlowUtil.offset ^ ChannelKeyUtil.keyCode / 3100) >= 0
                                        ? ChannelFlowUtil.stateOf("\u06e0\u06e7\u06df")
                                        : ActivityConstants.level * ActivityConstants.level + 1746440;
                                continue;
                            case 1749793:
                                // Copying the field first means the null test in case 1746850 and
                                // the isShowing call in case 1748897 use the same reference.
                                popup = popupWindow;
                                state = 1746850 + AppConstants.scale / ChannelStateUtil.flags;
                                continue;
                            case 1750690:
                                if (viewId == R.id.mPoPuLayout) {
                                    if ((ChannelStateUtil.flags | (ChannelStateUtil.flags | 0xfffffacd)) >= 0) {
                                        ChannelKeyUtil.keyCode = 33;
                                        state = ChannelStateUtil.stateOf("\u06e4\u06e7\u06e8");
                                        continue;
                                    }
                                    // The test above is false, because ORing with 0xfffffacd keeps
                                    // the sign bit set. For any non-zero keyCode, keyCode %
                                    // keyCode is 0, so the state becomes 0x1ab321 = 1749793, the
                                    // case that loads popupWindow into the local.
                                    state = ChannelKeyUtil.keyCode % ChannelKeyUtil.keyCode ^ 0x1ab321;
                                    continue;
                                }
                                // Ids other than the popup layout leave the switch and reach the
                                // scale test below.
                                break;
                            case 1750756:
                                if (AppConstants.step() >= 0) {
                                    ChannelKeyUtil.advance();
                                    state = ActivityConstants.stateOf("\u06e6\u06e6\u06e7");
                                    continue;
                                }
                                state = ActivityConstants.level / ChannelStateUtil.flags + 1747810;
                                continue;
                            case 1750757:
                                state = ChannelStateUtil.flags * ActivityConstants.level + 1807215;
                                continue;
                            case 1751493:
                                state = (ChannelFlowUtil.offset ^ ChannelKeyUtil.keyCode / 3100) >= 0
                                        ? ChannelFlowUtil.stateOf("\u06e0\u06e7\u06df")
                                        : ActivityConstants.level * ActivityConstants.level + 1746440;
                                continue;
                            case 1751741:
                                // Calls dismiss on the field directly rather than on the local
                                // copy.
                                popupWindow.dismiss();
                                state = ChannelFlowUtil.offset ^ AppConstants.scale ^ 0xffe53e77;
                                continue;
                            case 1751749:
                                if (ActivityConstants.level >= 0) {
                                    ChannelFlowUtil.tick();
                                    state = ChannelFlowUtil.stateOf("\u06e3\u06e4\u06e3");
                                    continue;
                                }
                                state = ChannelFlowUtil.stateOf("\u06e6\u06df\u06e3");
                                continue;
                            case 1752462:
                                // A match on the password OK button continues through a fixed key.
                                // Any other id falls to notMatched.
                                if (viewId == R.id.passwordOkButton) {
                                    state = AppConstants.stateOf("\u06df\u06df\u06e6");
                                    continue;
                                }
                                break notMatched;
                            case 1753639:
                                break;
                            case 1753663:
                                state = ActivityConstants.stateOf("\u06e0\u06e7\u06e8");
                                continue;
                            case 1753665:
                                // A left-divider id continues through a fixed key. Any other id
                                // moves to flags * level + 1807215, as case 1750757 does.
                                if (viewId == R.id.mDivLeft) {
                                    state = ChannelStateUtil.stateOf("\u06e7\u06e5\u06e2");
                                    continue;
                                }
                                state = ChannelStateUtil.flags * ActivityConstants.level + 1807215;
                                continue;
                            case 1754564:
                                // After refreshGroupVisibility runs, the next state depends on the
                                // scale and level test.
                                refreshGroupVisibility();
                                if ((AppConstants.scale | ActivityConstants.level + 9315) <= 0) {
                                    AppConstants.step();
                                    state = ChannelStateUtil.stateOf("\u06e7\u06e5\u06e2");
                                    continue;
                                }
                                state = ActivityConstants.stateOf("\u06e2\u06df\u06e2");
                                continue;
                            default:
                                continue;
                        }
                        // Reached only by a plain break out of the switch, from cases 1750690 and
                        // 1753639.
                        if (AppConstants.scale + (ChannelStateUtil.flags ^ 0x23d8) <= 0) {
                            ChannelKeyUtil.advance();
                            state = ChannelFlowUtil.stateOf("\u06e6\u06e7\u06e1");
                            continue;
                        }
                        state = (ActivityConstants.level | ChannelFlowUtil.offset) + 1752463;
                        continue;
                    }
                    // Reached from notMatched. When the test holds, the state becomes level /
                    // scale ^ 0x1aa7dc. If |level| is smaller than |scale|, the quotient is 0 and
                    // the state is 0x1aa7dc = 1746908, which is the return case.
                    if (ChannelKeyUtil.keyCode - ActivityConstants.level * -3589 < 0) {
                        state = ActivityConstants.level / AppConstants.scale ^ 0x1aa7dc;
                        continue;
                    }
                    // Otherwise ActivityConstants.poll() runs before the fixed key is looked up
                    // through ActivityConstants.stateOf.
                    ActivityConstants.poll();
                    key = "\u06e8\u06e3\u06e0";
                }
                // The key comes either from case 1746904 or from the poll path just above. Both
                // are resolved through ActivityConstants.stateOf.
                state = ActivityConstants.stateOf(key);
                continue;
            }
            // Every break out of toDefault lands here and dispatch resumes from the state this
            // fixed key gives.
            state = ChannelFlowUtil.stateOf("\u06e2\u06e5\u06e8");
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int state = AppConstants.stateOf("\u06df\u06e6\u06e1");
        while (true) {
            switch (state) {
                case 56321:
                    // Removes refreshTask from handler's queue, so a refresh that was already
                    // posted does not run after this focus event.
                    handler.removeCallbacks(refreshTask);
                    state = ChannelKeyUtil.keyCode - ChannelFlowUtil.offset + 1745872;
                    continue;
                case 1746695:
                    return;
                case 1746906:
                    // Any view other than the password input goes on to the keyCode test. The
                    // password input breaks to the shared tail, which leads back to the hasFocus
                    // case.
                    if (view != passwordInput) {
                        if (ChannelKeyUtil.keyCode <= 0) {
                            ChannelKeyUtil.advance();
                            state = ChannelStateUtil.stateOf("\u06e0\u06e1");
                            continue;
                        }
                        state = ActivityConstants.stateOf("\u06e8\u06e7\u06e8");
                        continue;
                    }
                    break;
                case 1750788:
                    // When focus is gained, the key is chosen by the result of counter(). When
                    // focus is lost, flags / flags is 1 for non-zero flags, and 1 ^ 0x1aa706
                    // (1746694) is 1746695, the return case.
                    if (hasFocus) {
                        state = ActivityConstants.stateOf(ChannelStateUtil.counter() >= 0 ? "\u06e3\u06e7\u06e8"
                                : "\u06e0\u06e1");
                        continue;
                    }
                    state = ChannelStateUtil.flags / ChannelStateUtil.flags ^ 0x1aa706;
                    continue;
                case 1752517:
                    if (ChannelStateUtil.flags + ChannelFlowUtil.offset / -1842 <= 0) {
                        state = ActivityConstants.stateOf("\u06e1\u06e8\u06e7");
                        continue;
                    }
                    state = ActivityConstants.level * ActivityConstants.level ^ 0x1abbe3;
                    continue;
                case 1753509:
                    // This gives the same value as the lost-focus branch: 1 ^ 0x1aa706 = 1746695,
                    // so the handler returns.
                    state = ChannelStateUtil.flags / ChannelStateUtil.flags ^ 0x1aa706;
                    continue;
                case 1755437:
                    break;
                case 1755593:
                    // Only the message view branch writes ChannelFlowUtil.offset. It sets offset
                    // to 30 when keyCode + offset - 9348 is non-negative, and both keys then go
                    // through ActivityConstants.stateOf.
                    if (view == messageView) {
                        String key;
                        if (ChannelKeyUtil.keyCode + (ChannelFlowUtil.offset - 9348) >= 0) {
                            ChannelFlowUtil.offset = 30;
                            key = "\u06e8\u06e7\u06e8";
                        } else {
                            key = "\u06e3\u06e7\u06e8";
                        }
                        state = ActivityConstants.stateOf(key);
                        continue;
                    }
                    // Views other than messageView take the same 1746695 exit as the lost-focus
                    // branch.
                    state = ChannelStateUtil.flags / ChannelStateUtil.flags ^ 0x1aa706;
                    continue;
                default:
                    continue;
            }
            // Reached after a plain break. For non-zero offset, offset / offset is 1, giving
            // 1750788, the case that tests hasFocus again.
            state = ChannelFlowUtil.offset / ChannelFlowUtil.offset + 1750787;
        }
    }

    /*
     * Turns remote-control key presses on the live overlay into changes of a selection state that is
     * kept in static fields and shared by every instance. Up and Down move the index of the list that
     * focusArea names, and Left and Right change focusArea itself. Follow-up work runs as
     * EpgRefreshTask runnables posted to handler; each is removed before it is posted, so a burst of
     * presses leaves only one run pending. Key events on the password field and password button take a
     * separate branch that moves focus between those two views and back to the lists. Nearly every key
     * that the container handles ends by calling restartDelayedTask.
     */

    /**
     * Returns true when the key is consumed. For rootLayout, down events (action 0) do the
     * navigation and up events (action 1) finish Right and Enter/OK. For the password views only
     * down events are handled. Key codes are Android KeyEvent values: 19 up, 20 down, 21 left, 22
     * right, 23 D-pad center, 66 Enter, 82 menu.
     */
    @Override
    public final boolean onKey(View v, int i, KeyEvent keyEvent) {
        // This is the return value. It stays false for unhandled keys, for views other than the
        // three checked, and for ignored up events, so the system goes on to process those.
        boolean z = false;
        TextView button = passwordOkButton;
        // Every notifyItemChanged in the container branch passes this payload of 0, so adapters
        // get a partial update instead of a full rebind. Left from the password field uses the plain
        // overload instead.
        Integer payload = 0;
        // The password field and password button share one branch; any other view must be
        // rootLayout, or the event is not consumed.
        if (v != button && v != passwordInput) {
            if (v == rootLayout) {
                int action = keyEvent.getAction();
                EpgRefreshTask selectTask = selectionTask;
                if (action == 0) {
                    // Enter (66) skips the switch and goes straight to the confirm block below.
                    // D-pad center (23) gets there through the switch's break.
                    if (i != 66) {
                        // Menu opens the channel menu only while the channel list has focus, but
                        // it is consumed and restarts the delay in every area.
                        if (i == 82) {
                            if (focusArea == 1) {
                                showChannelMenu(channelIndex);
                            }
                            restartDelayedTask();
                            return true;
                        }
                        EpgRefreshTask subGroupTask = subGroupSelectTask;
                        EpgRefreshTask groupTask = groupSelectTask;
                        switch (i) {
                            case 19:
                                {
                                    // Up: previous item of the focused list, wrapping to the last one
                                    int area = focusArea;
                                    // Example: groupIndex 0 with 5 groups wraps to 4. Rows 0 and 4
                                    // are notified and the list jumps there with scrollToItem,
                                    // while an ordinary one-row step uses smoothScrollToItem.
                                    if (area == 5) {
                                        int pos = groupIndex;
                                        if (pos > 0) {
                                            groupIndex = pos - 1;
                                            // The old row is notified here and the new row after
                                            // the if, so both rows redraw with the moved
                                            // selection.
                                            groupAdapter.notifyItemChanged(pos, payload);
                                            groupRecycler.smoothScrollToItem(groupIndex);
                                        } else {
                                            groupIndex = groupAdapter.getItemCount()
                                                    - 1;
                                            groupAdapter.notifyItemChanged(0, payload);
                                            groupRecycler.scrollToItem(groupIndex);
                                        }
                                        groupAdapter.notifyItemChanged(groupIndex,
                                                payload);
                                        // Removing before posting cancels a run still queued from
                                        // an earlier press, so fast scrolling runs groupSelectTask
                                        // once per pending batch.
                                        handler.removeCallbacks(groupTask);
                                        handler.post(groupTask);
                                    } else if (area == 0) {
                                        int pos = subGroupIndex;
                                        if (pos > 0) {
                                            subGroupIndex = pos - 1;
                                            subGroupAdapter.notifyItemChanged(pos, payload);
                                            subGroupRecycler.smoothScrollToItem(subGroupIndex);
                                        } else {
                                            subGroupIndex = subGroupAdapter.getItemCount()
                                                    - 1;
                                            subGroupAdapter.notifyItemChanged(0, payload);
                                            subGroupRecycler.scrollToItem(subGroupIndex);
                                        }
                                        subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                payload);
                                        handler.removeCallbacks(subGroupTask);
                                        handler.post(subGroupTask);
                                    } else if (area == 1) {
                                        // The channel list and the date list both repost the same
                                        // selectionTask after a move.
                                        int pos = channelIndex;
                                        if (pos > 0) {
                                            channelIndex = pos - 1;
                                            channelAdapter.notifyItemChanged(pos, payload);
                                            channelRecycler.smoothScrollToItem(channelIndex);
                                        } else {
                                            channelIndex = channelAdapter.getItemCount()
                                                    - 1;
                                            channelAdapter.notifyItemChanged(0, payload);
                                            channelRecycler.scrollToItem(channelIndex);
                                        }
                                        channelAdapter.notifyItemChanged(channelIndex,
                                                payload);
                                        handler.removeCallbacks(selectTask);
                                        handler.post(selectTask);
                                    } else if (area == 2) {
                                        int pos = epgDateIndex;
                                        if (pos > 0) {
                                            epgDateIndex = pos - 1;
                                            epgDateAdapter.notifyItemChanged(pos, payload);
                                            epgDateRecycler.smoothScrollToItem(epgDateIndex);
                                        } else {
                                            epgDateIndex = epgDateAdapter.getItemCount()
                                                    - 1;
                                            epgDateAdapter.notifyItemChanged(0, payload);
                                            epgDateRecycler.scrollToItem(epgDateIndex);
                                        }
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        handler.removeCallbacks(selectTask);
                                        handler.post(selectTask);
                                    } else if (area == 3) {
                                        // The EPG list posts no task; it calls descLayout directly
                                        // with the new index.
                                        int pos = epgIndex;
                                        if (pos > 0) {
                                            epgIndex = pos - 1;
                                            epgAdapter.notifyItemChanged(pos, payload);
                                            epgRecycler.smoothScrollToItem(epgIndex);
                                        } else {
                                            epgIndex = epgAdapter.getItemCount()
                                                    - 1;
                                            epgAdapter.notifyItemChanged(0, payload);
                                            epgRecycler.scrollToItem(epgIndex);
                                        }
                                        epgAdapter.notifyItemChanged(epgIndex,
                                                payload);
                                        descLayout(epgIndex);
                                    } else if (area == 4) {
                                        // The provider list only moves and redraws: it posts no
                                        // task and calls no describe method.
                                        int pos = providerIndex;
                                        if (pos > 0) {
                                            providerIndex = pos - 1;
                                            providerAdapter.notifyItemChanged(pos, payload);
                                            providerRecycler.smoothScrollToItem(providerIndex);
                                        } else {
                                            providerIndex = providerAdapter.getItemCount()
                                                    - 1;
                                            providerAdapter.notifyItemChanged(0, payload);
                                            providerRecycler.scrollToItem(providerIndex);
                                        }
                                        providerAdapter.notifyItemChanged(providerIndex,
                                                payload);
                                    }
                                    // This runs after every Up, even when focusArea matched no
                                    // branch.
                                    restartDelayedTask();
                                    return true;
                                }
                            case 20:
                                {
                                    // Down: next item of the focused list, wrapping to the first one
                                    int area = focusArea;
                                    if (area == 5) {
                                        int pos = groupIndex;
                                        // Example: with 5 channels and channelIndex 4, Down wraps
                                        // to 0. Row getItemCount() - 1, which is 4 here, is
                                        // notified as the old row.
                                        if (pos < groupAdapter.getItemCount() - 1) {
                                            groupIndex++;
                                            groupAdapter.notifyItemChanged(pos, payload);
                                            groupRecycler.smoothScrollToItem(groupIndex);
                                        } else {
                                            groupIndex = 0;
                                            GroupAdapter adapter = groupAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            groupRecycler.scrollToItem(groupIndex);
                                        }
                                        groupAdapter.notifyItemChanged(groupIndex,
                                                payload);
                                        // As with Up, the group task is removed and then reposted,
                                        // so repeated Down presses leave one pending run.
                                        handler.removeCallbacks(groupTask);
                                        handler.post(groupTask);
                                    } else if (area == 0) {
                                        int pos = subGroupIndex;
                                        if (pos < subGroupAdapter.getItemCount() - 1) {
                                            subGroupIndex++;
                                            subGroupAdapter.notifyItemChanged(pos, payload);
                                            subGroupRecycler.smoothScrollToItem(subGroupIndex);
                                        } else {
                                            subGroupIndex = 0;
                                            SubGroupAdapter adapter = subGroupAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            subGroupRecycler.scrollToItem(subGroupIndex);
                                        }
                                        subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                payload);
                                        handler.removeCallbacks(subGroupTask);
                                        handler.post(subGroupTask);
                                    } else if (area == 1) {
                                        int pos = channelIndex;
                                        if (pos < channelAdapter.getItemCount() - 1) {
                                            channelIndex++;
                                            channelAdapter.notifyItemChanged(pos, payload);
                                            channelRecycler.smoothScrollToItem(channelIndex);
                                        } else {
                                            channelIndex = 0;
                                            ChannelAdapter adapter = channelAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            channelRecycler.scrollToItem(channelIndex);
                                        }
                                        channelAdapter.notifyItemChanged(channelIndex,
                                                payload);
                                        handler.removeCallbacks(selectTask);
                                        handler.post(selectTask);
                                    } else if (area == 2) {
                                        int pos = epgDateIndex;
                                        if (pos < epgDateAdapter.getItemCount() - 1) {
                                            epgDateIndex++;
                                            epgDateAdapter.notifyItemChanged(pos, payload);
                                            epgDateRecycler.smoothScrollToItem(epgDateIndex);
                                        } else {
                                            epgDateIndex = 0;
                                            EpgDateAdapter adapter = epgDateAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            epgDateRecycler.scrollToItem(epgDateIndex);
                                        }
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        handler.removeCallbacks(selectTask);
                                        handler.post(selectTask);
                                    } else if (area == 3) {
                                        int pos = epgIndex;
                                        if (pos < epgAdapter.getItemCount() - 1) {
                                            epgIndex++;
                                            epgAdapter.notifyItemChanged(pos, payload);
                                            epgRecycler.smoothScrollToItem(epgIndex);
                                        } else {
                                            epgIndex = 0;
                                            EpgDataController adapter = epgAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            epgRecycler.scrollToItem(epgIndex);
                                        }
                                        epgAdapter.notifyItemChanged(epgIndex,
                                                payload);
                                        // Moving within the EPG list refreshes the description for
                                        // the newly selected entry through descLayout.
                                        descLayout(epgIndex);
                                    } else if (area == 4) {
                                        int pos = providerIndex;
                                        if (pos < providerAdapter.getItemCount() - 1) {
                                            providerIndex++;
                                            providerAdapter.notifyItemChanged(pos, payload);
                                            providerRecycler.smoothScrollToItem(providerIndex);
                                        } else {
                                            providerIndex = 0;
                                            ProviderAdapter adapter = providerAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            providerRecycler.scrollToItem(providerIndex);
                                        }
                                        providerAdapter.notifyItemChanged(providerIndex,
                                                payload);
                                    }
                                    restartDelayedTask();
                                    return true;
                                }
                            case 21:
                                {
                                    // Left: move focus to the list on the left
                                    int area = focusArea;
                                    // Groups hand focus to providers only when ChannelHolder has
                                    // data and the provider list is not empty. Otherwise focus
                                    // stays, but both rows are still redrawn and the provider list
                                    // is still scrolled.
                                    if (area == 5) {
                                        if (ChannelHolder.getInstance()
                                                .hasData()) {
                                            if (providerAdapter.getItemCount() != 0) {
                                                focusArea--;
                                                int pos = providerIndex;
                                                // A stored index outside the list, such as -1 or one
                                                // past the end of a shorter list, is reset to 0
                                                // before it is highlighted.
                                                if (pos < 0
                                                        || pos >= providerAdapter.getItemCount()) {
                                                    providerIndex = 0;
                                                }
                                            }
                                            groupAdapter.notifyItemChanged(groupIndex,
                                                    payload);
                                            providerAdapter.notifyItemChanged(providerIndex,
                                                    payload);
                                            providerRecycler.smoothScrollToItem(providerIndex);
                                        }
                                    } else if (area == 0) {
                                        // Sub-groups always go back to groups.
                                        focusArea = 5;
                                        subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                payload);
                                        groupAdapter.notifyItemChanged(groupIndex,
                                                payload);
                                    } else if (area == 1) {
                                        // With pendingVisible set and mode() 0, only
                                        // refreshGroupVisibility is called; focusArea is not
                                        // changed here.
                                        if (pendingVisible
                                                && ChannelHolder.getInstance()
                                                .mode() == 0) {
                                            refreshGroupVisibility();
                                        } else {
                                            // 8 is View.GONE. With no sub-group panel, Left jumps
                                            // to groups (5); otherwise focusArea-- turns 1 into 0,
                                            // the sub-group list.
                                            if (subGroupPanel.getVisibility() == View.GONE) {
                                                focusArea = 5;
                                                groupAdapter.notifyItemChanged(groupIndex,
                                                        payload);
                                            } else {
                                                focusArea--;
                                                subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                        payload);
                                            }
                                            channelAdapter.notifyItemChanged(channelIndex,
                                                    payload);
                                        }
                                    } else if (area == 2) {
                                        // Dates go back to channels (2 to 1).
                                        focusArea = area - 1;
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        channelAdapter.notifyItemChanged(channelIndex,
                                                payload);
                                    } else if (area == 3) {
                                        // The EPG list goes back to dates (3 to 2), and
                                        // epgLeaveTask is run once, after any queued run of it is
                                        // removed.
                                        focusArea = area - 1;
                                        epgAdapter.notifyItemChanged(epgIndex,
                                                payload);
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        EpgRefreshTask task = epgLeaveTask;
                                        handler.removeCallbacks(task);
                                        handler.post(task);
                                    }
                                    restartDelayedTask();
                                    return true;
                                }
                            case 22:
                                {
                                    // Right: move focus to the list on the right
                                    int area = focusArea;
                                    // Providers go to groups only when there are groups; otherwise
                                    // both rows just redraw and focus stays on providers.
                                    if (area == 4) {
                                        if (groupAdapter.getItemCount() > 0) {
                                            focusArea++;
                                            int pos = groupIndex;
                                            if (pos < 0 || pos >= groupAdapter.getItemCount()) {
                                                groupIndex = 0;
                                            }
                                        }
                                        providerAdapter.notifyItemChanged(providerIndex,
                                                payload);
                                        groupAdapter.notifyItemChanged(groupIndex,
                                                payload);
                                    } else if (area == 5) {
                                        // With the sub-group panel gone, groups lead straight to
                                        // either the password field or the channel list.
                                        if (subGroupPanel.getVisibility() == View.GONE) {
                                            if (listVisible) {
                                                // FOCUS_BEFORE_DESCENDANTS lets
                                                // rootLayout's children take focus again so
                                                // passwordInput can. focusArea is set to 1 while
                                                // the password field owns focus; Left from those views
                                                // later works out where to return from this value.
                                                rootLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                                                passwordInput.requestFocus();
                                                focusArea = 1;
                                            } else if (!channelListLocked
                                                    && channelAdapter.getItemCount() > 0) {
                                                focusArea = 1;
                                                int pos = channelIndex;
                                                if (pos < 0
                                                        || pos >= channelAdapter.getItemCount()) {
                                                    channelIndex = 0;
                                                }
                                            }
                                            groupAdapter.notifyItemChanged(groupIndex,
                                                    payload);
                                            channelAdapter.notifyItemChanged(channelIndex,
                                                    payload);
                                            channelRecycler.smoothScrollToItem(channelIndex);
                                        } else {
                                            // With the sub-group panel shown, Right always enters
                                            // sub-groups, resetting an out-of-range index to 0.
                                            focusArea = 0;
                                            int pos = subGroupIndex;
                                            if (pos < 0 || pos >= subGroupAdapter.getItemCount()) {
                                                subGroupIndex = 0;
                                            }
                                            groupAdapter.notifyItemChanged(groupIndex,
                                                    payload);
                                            subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                    payload);
                                        }
                                    } else if (area == 0) {
                                        // The same choice as from groups: the password field if
                                        // listVisible is set, else the channel list if it is open
                                        // and not empty; focusArea++ turns 0 into 1 either way.
                                        if (listVisible) {
                                            rootLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                                            passwordInput.requestFocus();
                                            focusArea++;
                                        } else if (!channelListLocked
                                                && channelAdapter.getItemCount() > 0) {
                                            focusArea++;
                                            int pos = channelIndex;
                                            if (pos < 0 || pos >= channelAdapter.getItemCount()) {
                                                channelIndex = 0;
                                            }
                                        }
                                        subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                payload);
                                        channelAdapter.notifyItemChanged(channelIndex,
                                                payload);
                                        channelRecycler.smoothScrollToItem(channelIndex);
                                    } else if (area == 1) {
                                        // Right from channels is ignored while listVisible is set
                                        // or ChannelHolder reports hasHighlight().
                                        if (!listVisible
                                                && !ChannelHolder.getInstance()
                                                .hasHighlight()) {
                                            // The showEpgPanel path leaves focusArea unchanged
                                            // here. Only pendingVisible, or mode() 1, moves focus
                                            // straight to the date list.
                                            if (!pendingVisible
                                                    && ChannelHolder.getInstance()
                                                    .mode() != 1) {
                                                showEpgPanel();
                                            } else {
                                                focusArea++;
                                                channelAdapter.notifyItemChanged(channelIndex,
                                                        payload);
                                                epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                        payload);
                                            }
                                        }
                                    } else if (area == 2 && epgAdapter.getItemCount() > 0) {
                                        // Dates hand focus to the EPG list only when it has
                                        // entries; descLayout then describes the row that was
                                        // landed on.
                                        focusArea++;
                                        int pos = epgIndex;
                                        if (pos < 0 || pos >= epgAdapter.getItemCount()) {
                                            epgIndex = 0;
                                        }
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        epgAdapter.notifyItemChanged(epgIndex,
                                                payload);
                                        descLayout(epgIndex);
                                    }
                                    restartDelayedTask();
                                    return true;
                                }
                            // D-pad center leaves the switch and reaches the confirm block, the
                            // same as Enter.
                            case 23:
                                break;
                            // Other keys are not consumed, but they still restart the delay.
                            default:
                                restartDelayedTask();
                                return z;
                        }
                    }
                    // OK / Enter pressed: run the confirm task once until the key is released
                    if (!enterHeld) {
                        // Auto-repeat sends more down events while the key is held; enterHeld
                        // stays true until the up event, so confirmTask is posted once.
                        enterHeld = true;
                        handler.post(confirmTask);
                    }
                    z = true;
                } else if (keyEvent.getAction() == 1) {
                    // Release of Right posts selectionTask when focusArea is 1 or 2. For example,
                    // after Right moved focus from channels to dates, focusArea is already 2 here,
                    // so selection runs for the dates. Release of Enter or OK clears enterHeld;
                    // other releases are not consumed.
                    if (i != 22) {
                        if (i == 23 || i == 66) {
                            enterHeld = false;
                            z = true;
                        }
                    } else {
                        int area = focusArea;
                        if (area == 1 || area == 2) {
                            handler.post(selectTask);
                        }
                        restartDelayedTask();
                        z = true;
                    }
                }
            }
        } else if (keyEvent.getAction() == 0) {
            // Search-view branch: only down events are handled, and Enter skips the switch just as
            // in the container branch.
            if (i != 66) {
                switch (i) {
                    case 19:
                    case 20:
                        {
                            // Up and Down both toggle focus between the password field and the
                            // password button.
                            View input = passwordInput;
                            if (v == input) {
                                passwordOkButton.requestFocus();
                            } else {
                                input.requestFocus();
                            }
                            return true;
                        }
                    case 21:
                        {
                            // With FOCUS_BLOCK_DESCENDANTS rootLayout's children can no
                            // longer take focus and focus returns to rootLayout itself. focusArea then
                            // goes to groups if the sub-group panel is gone; otherwise focusArea--
                            // turns the 1 set on entry into 0.
                            rootLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                            rootLayout.requestFocus();
                            if (subGroupPanel.getVisibility() == View.GONE) {
                                focusArea = 5;
                                groupAdapter.notifyItemChanged(groupIndex);
                            } else {
                                focusArea--;
                                subGroupAdapter.notifyItemChanged(subGroupIndex);
                            }
                            return true;
                        }
                    // Right is consumed and does nothing, so focus cannot move sideways out of the
                    // password views.
                    case 22:
                        return true;
                    case 23:
                        break;
                    default:
                        return z;
                }
            }
            // OK or Enter on the field shows the soft keyboard; on the button it calls
            // confirmInput.
            if (v == passwordInput) {
                // The service name is StringDecoder.decode(encodedStrings, 248, 12, 992). The
                // result is cast to InputMethodManager and checked for null before use.
                InputMethodManager inputManager = (InputMethodManager) v.getContext()
                        .getSystemService(StringDecoder.decode(encodedStrings, 248, 12, 992));
                if (inputManager != null) {
                    inputManager.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
                }
            } else {
                confirmInput();
            }
            // Either way, any pending run of autoHideTask is cancelled.
            handler.removeCallbacks(autoHideTask);
            z = true;
        }
        return z;
    }

    /*
     * Builds the data behind a strip of day entries: buildEpgItems returns nine
     * LiveOverlayState.EpgItem records, one per calendar day from six days before the current date to
     * two days after, and collectTopItems returns either a new empty list or what ItemRepository gives
     * for the same two arguments. Both methods run as a loop over a switch whose next case is computed
     * from static counters on StateTable, FlowTable, FlowState, ObjectBridge and TypedAccessors.
     * Several branches also write those counters, so they are state shared between calls and with
     * other classes. Text patterns and fixed labels are read from slices of encodedStrings.
     */

    /**
     * Yields one of two results depending on the path the state loop takes: the empty list built
     * at the break, or ItemRepository's getSources(anchor, level); isChannelLocked decides part of
     * the route and the static counters decide the rest.
     */
    public static ArrayList collectTopItems(int anchor, int level) {
        ArrayList results;
        // The token is turned into the first case value to run; every later case is chosen the
        // same way or by arithmetic on the shared counters.
        int flowState = StateTable.jumpState("\u06e2\u06e0\u06e3");
        while (true) {
            switch (flowState) {
                case 1747837:
                    // This branch also overwrites ObjectBridge.keyMask, which later state
                    // computations here and in buildEpgItems read.
                    if (StateTable.advanceState() >= 0) {
                        ObjectBridge.keyMask = 53;
                        flowState = FlowState.jumpFlow("\u06e3\u06e4\u06df");
                        continue;
                    }
                    flowState = ObjectBridge.keyMask % StateTable.stateCounter ^ 0x1ab248;
                    continue;
                case 1748802:
                    // Breaking out of the switch leaves the loop body straight to the return
                    // below, so this path always hands back a new, empty list.
                    results = new ArrayList<>();
                    break;
                case 1749605:
                    // When isChannelLocked is false there is no continue, so control falls through
                    // into the next case and its counter test picks the next state.
                    if (isChannelLocked(anchor, level)) {
                        flowState = FlowTable.jumpTo("\u06e1\u06e5\u06e6");
                        continue;
                    }
                case 1751779:
                    if (FlowTable.flowSeedA - FlowState.stateCode / 3347 >= 0) {
                        FlowState.stepFlow();
                        flowState = FlowTable.jumpTo("\u06e6\u06e2");
                    } else {
                        flowState = FlowTable.jumpTo("\u06e7\u06df\u06e4");
                    }
                    continue;
                case 1754380:
                    // Returns the repository's list as is; no entries are added or removed here.
                    return ItemRepository.getInstance().getSources(anchor, level);
                default:
                    continue;
            }
            return results;
        }
    }

    /** Builds the list of day entries around today. */
    public static ArrayList buildEpgItems() {
        // All locals start as null or zero and are filled by different cases, so the cases that
        // create the list, the calendar, the locale and both formats must run before the per-day
        // cases read them.
        ArrayList<LiveOverlayState.EpgItem> epgList = null;
        LiveOverlayState.EpgItem epgItem = null;
        Calendar calendar = null;
        Locale locale = null;
        SimpleDateFormat display = null;
        SimpleDateFormat pattern = null;
        int i = 0;
        Date date = null;
        // Entry state; the loop only ends at the return of epgList.
        int flowState = FlowTable.jumpTo("\u06e2\u06e0\u06e8");
        while (true) {
            switch (flowState) {
                case 56414:
                case 1755399:
                    flowState = FlowTable.jumpTo(FlowState.stateCode / (FlowTable.flowSeedA - 676) != 0 ? "\u06e6\u06e0\u06e4" : "\u06e1\u06e1\u06e5");
                    continue;
                case 56445:
                    if (ObjectBridge.peekKey() >= 0) {
                        TypedAccessors.pollAccessor();
                        flowState = FlowState.jumpFlow("\u06e7\u06e8\u06e5");
                        continue;
                    }
                    flowState = FlowState.jumpFlow("\u06e8\u06e1\u06e0");
                    continue;
                case 56569:
                    // Index advances once per built entry, after the entry has been added and the
                    // calendar moved one day forward.
                    i++;
                    flowState = (ObjectBridge.keyMask / FlowTable.flowSeedA) ^ 56445;
                    continue;
                case 1746722:
                case 1750536:
                case 1754499:
                case 1754660:
                    flowState = (TypedAccessors.accessorSeed | -6758 * FlowTable.flowSeedA) >= 0 ? StateTable.jumpState("\u06df\u06e6\u06df") : 1751432 + (StateTable.stateCounter % FlowState.stateCode);
                    continue;
                case 1746813:
                    // The list holds entries in index order 0 to 8, which is also date order,
                    // oldest first.
                    return epgList;
                case 1746876:
                    // Default label for the entry is the date printed with the first pattern; the
                    // cases for indices 6, 7 and 8 later replace it.
                    epgItem.label = pattern.format(date);
                    if ((FlowTable.flowSeedA | (FlowState.stateCode - 6060)) >= 0) {
                        TypedAccessors.pollAccessor();
                        flowState = StateTable.jumpState("\u06e6\u06e5\u06e8");
                    } else {
                        flowState = StateTable.jumpState("\u06e4\u06e0\u06e3");
                    }
                    continue;
                case 1747775:
                    // A fresh item per iteration; activity keeps the index, so entry 0 is the
                    // earliest day and entry 8 the latest.
                    epgItem = new LiveOverlayState.EpgItem();
                    epgItem.index = i;
                    if (FlowState.stateCode - StateTable.stateCounter / -3827 <= 0) {
                        StateTable.advanceState();
                        flowState = FlowTable.jumpTo("\u06df\u06e5\u06e2");
                        continue;
                    }
                    flowState = 1752872 + (StateTable.stateCounter | FlowState.stateCode);
                    continue;
                case 1748677:
                    // Nine passes, indices 0 through 8; the date is taken from the calendar before
                    // it is moved, so each entry gets its own day.
                    if (i < 9) {
                        date = calendar.getTime();
                        if (FlowTable.flowSeedA - FlowTable.flowSeedA * -7959 >= 0) {
                            FlowState.stepFlow();
                            flowState = TypedAccessors.jumpAccessor("\u06e1\u06e2\u06e0");
                            continue;
                        }
                        flowState = 1747774 + (TypedAccessors.accessorSeed / TypedAccessors.accessorSeed);
                        continue;
                    } else {
                        flowState = (StateTable.stateCounter / FlowState.stateCode) ^ 0x1aa77e;
                        continue;
                    }
                case 1748703:
                    if (TypedAccessors.accessorSeed >= 0) {
                        FlowState.stateCode = 66;
                        flowState = FlowTable.jumpTo("\u06e3\u06e1");
                        continue;
                    }
                    flowState = FlowState.jumpFlow("\u06df\u06e0\u06e3");
                    continue;
                case 1748830:
                    // Field 5 is Calendar.DATE, so this moves the calendar back six days; since
                    // each pass adds one day, index i falls on the current date minus 6 plus i,
                    // e.g. index 0 is six days back, index 6 the current date and index 8 two days
                    // ahead.
                    calendar.add(5, -6);
                    flowState = TypedAccessors.accessorSeed - FlowTable.flowSeedA + 1750835;
                    continue;
                case 1749610:
                    epgList = new ArrayList<>();
                    // The calendar starts at the current time and is then explicitly set to a new
                    // Date before the six-day shift.
                    calendar = Calendar.getInstance();
                    if (FlowState.stateCode / (FlowTable.flowSeedA ^ 0x1322) != 0) {
                        FlowState.stepFlow();
                        flowState = FlowTable.jumpTo("\u06e6\u06e5\u06e0");
                        continue;
                    }
                    flowState = ObjectBridge.jumpBridge("\u06e6\u06e5\u06e0");
                    continue;
                case 1749855:
                    flowState = ObjectBridge.peekKey() >= 0 ? FlowTable.jumpTo("\u06e7\u06e1\u06e6") : (ObjectBridge.keyMask / TypedAccessors.accessorSeed ^ 0x1ab608);
                    continue;
                case 1750540:
                    // Both formatters use the locale chosen earlier; pattern gives the default
                    // label and display gives the second text stored on each entry.
                    pattern = new SimpleDateFormat(StateTable.decodeState(encodedStrings, 18, 2, 3255), locale);
                    display = new SimpleDateFormat(FlowTable.decodeFlow(encodedStrings, 20, 5, 2260), locale);
                    flowState = StateTable.jumpState("\u06e1\u06e6\u06e3");
                    continue;
                case 1750564:
                    // Index 7, the day after the current date, gets a fixed label from encodedStrings
                    // instead of its formatted date.
                    if (i == 7) {
                        epgItem.label = StateTable.decodeState(encodedStrings, 27, 2, 1634);
                        if (ObjectBridge.keyMask * (TypedAccessors.accessorSeed ^ 0x202) >= 0) {
                            StateTable.stateCounter = 0;
                            flowState = FlowTable.jumpTo("\u06e0\u06e3\u06e2");
                            continue;
                        }
                        flowState = TypedAccessors.jumpAccessor("\u06e2\u06e8\u06e5");
                        continue;
                    }
                // For any index other than 7 control falls through here and moves on without
                // changing the label.
                case 1754444:
                    if (ObjectBridge.peekKey() < 0) {
                        flowState = (FlowTable.flowSeedA ^ ObjectBridge.keyMask) + 1752305;
                        continue;
                    }
                    flowState = TypedAccessors.jumpAccessor("\u06e1\u06e5");
                    continue;
                case 1750594:
                    // The entry is added before the calendar moves, so its stored Date and texts
                    // describe the day it was built for.
                    epgList.add(epgItem);
                    calendar.add(5, 1);
                    if (StateTable.advanceState() >= 0) {
                        StateTable.stateCounter = 13;
                        flowState = FlowTable.jumpTo("\u06e7\u06e3\u06df");
                        continue;
                    }
                    flowState = StateTable.stateCounter - FlowTable.flowSeedA + 55126;
                    continue;
                case 1751500:
                    // Index 8, two days after the current date, also gets its own fixed label from
                    // encodedStrings.
                    if (i == 8) {
                        epgItem.label = FlowTable.decodeFlow(encodedStrings, 29, 2, 1049);
                        if (TypedAccessors.accessorSeed * (StateTable.stateCounter * -8323) <= 0) {
                            StateTable.advanceState();
                            flowState = ObjectBridge.jumpBridge("\u06e7\u06e5\u06e2");
                            continue;
                        }
                        flowState = StateTable.jumpState("\u06e1\u06e2\u06e0");
                        continue;
                    }
                // Indices other than 8 fall through into this case and keep the label set earlier.
                case 1754564:
                    if (TypedAccessors.pollAccessor() >= 0) {
                        ObjectBridge.peekKey();
                        flowState = ObjectBridge.jumpBridge("\u06df\u06e5\u06e7");
                        continue;
                    }
                    flowState = FlowTable.jumpTo("\u06df\u06e5\u06e2");
                    continue;
                case 1751527:
                    // Each entry keeps both a formatted text and the Date itself, so callers can
                    // show the text and still work with the actual day.
                    epgItem.dateStr = display.format(date);
                    epgItem.date = date;
                    flowState = StateTable.advanceState() >= 0 ? FlowState.jumpFlow("\u06e3\u06df\u06e8") : FlowTable.jumpTo("\u06e3\u06e1\u06e0");
                    continue;
                case 1751528:
                    if (StateTable.stateCounter <= 0) {
                        FlowState.stepFlow();
                        // Both branches reset the index to 0 before the loop over the nine days
                        // begins.
                        i = 0;
                        flowState = FlowState.jumpFlow("\u06e2\u06e0\u06e8");
                        continue;
                    }
                    flowState = StateTable.stateCounter ^ FlowState.stateCode ^ 0x1aace2;
                    i = 0;
                    continue;
                case 1751779:
                    flowState = FlowTable.jumpTo("\u06e7\u06e3\u06df");
                    continue;
                case 1753419:
                    if (FlowTable.flowSeedA >= 0) {
                        ObjectBridge.peekKey();
                        flowState = FlowTable.jumpTo("\u06e5\u06e1\u06e5");
                        continue;
                    }
                    flowState = FlowTable.jumpTo("\u06e2\u06e0\u06e8");
                    continue;
                case 1753575:
                    // Index 6 is the current date's entry; its label is replaced by a fixed string
                    // from encodedStrings rather than a formatted date.
                    if (i == 6) {
                        epgItem.label = TypedAccessors.decodeAccessor(encodedStrings, 25, 2, 1817);
                        flowState = 1751844 + (FlowState.stateCode | TypedAccessors.accessorSeed);
                        continue;
                    }
                // Any other index falls through to this counter test without touching the label.
                case 1753479:
                    if ((FlowState.stateCode ^ (TypedAccessors.accessorSeed / 7008)) <= 0) {
                        StateTable.advanceState();
                        flowState = StateTable.jumpState("\u06e3\u06e2\u06e0");
                        continue;
                    }
                    flowState = FlowState.jumpFlow("\u06e3\u06e0\u06e1");
                    continue;
                case 1753601:
                    // Sets the starting point to the moment of the call and picks the locale both
                    // formatters will use.
                    calendar.setTime(new Date());
                    locale = Locale.SIMPLIFIED_CHINESE;
                    flowState = FlowState.jumpFlow("\u06e3\u06df\u06e8");
                    continue;
                case 1753609:
                    flowState = (StateTable.stateCounter / FlowState.stateCode) ^ 0x1aa77e;
                    continue;
                default:
                    continue;
            }
        }
    }

    /*
     * Shows exactly one of three views (header, list or empty view) based on a flag and the item
     * count, records the choice in static fields, and hands the items to a shared holder only when the
     * list is shown.
     */

    /**
     * For example, showList false with three items shows only the list, and showList true shows
     * only the header whatever the items are.
     */
    public final void applyListData(boolean showList, ArrayList items) {
        boolean isEmpty = items.isEmpty();
        // the list only appears when it has items and the header is not requested
        boolean hasItems = !isEmpty && !showList;
        // the empty view only appears when there is nothing to list and the header is not requested
        boolean showEmpty = isEmpty && !showList;

        headerLayout.setVisibility(showList ? View.VISIBLE : View.GONE);
        sourceRecycler.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(showEmpty ? View.VISIBLE : View.GONE);

        listVisible = showList;
        emptyShown = showEmpty;

        // When the header or the empty view is shown, listData keeps its previous value.
        if (hasItems) {
            dataHolder.listData.setValue(items);
        }
    }

    /*
     * Keeps a list strip in step with the selected group and child. navigateFocus applies list data,
     * moves the list view's selection and updates the item index. refreshLayout reloads group and
     * child items into the adapter and the list. Both methods run as loops over integer states. Each
     * case does one step, then takes its next state from a key string resolved by a helper or from
     * arithmetic on static counters held in FlowState, TypedAccessors, ObjectBridge, ChannelFlowUtil
     * and StateDispatcherHolder. Some cases also write those counters, so the path a call takes can
     * depend on earlier calls.
     */
    /**
     * Holds the layouts, the adapter and the list view it drives, plus static selection indices that
     * every instance shares.
     */

    // Runs as a flattened state machine; each key string is turned into the next state by the helper classes.
    public final void navigateFocus(int groupIndex, int childIndex) {
        // The first case that runs is whatever state FlowState.nextState returns for this fixed
        // key.
        int state = FlowState.nextState("\u06e0\u06df\u06e8");
        // Local copy of targetIndex, filled in state 1755527 and read by the -1 check and the
        // scroll step.
        int position = 0;
        while (true) {
            // The labels give three ways out of the switch: break decode resolves the chosen key
            // through FlowState.nextState, break fallback computes the state at the bottom of the
            // loop, and a plain break runs the readKey check below the switch.
            fallback: {
                String key;
                decode: {
                    String jumpKey;
                    String gotoKey;
                    String skipKey;
                    switch (state) {
                        case 56476:
                            sourceRecycler.selectPosition(0);
                            // The next state is the bitwise OR of two shared counters plus a
                            // constant, so it shifts whenever another call changes those counters.
                            state = (ChannelFlowUtil.flowCount | FlowState.limit) + 1755362;
                            continue;
                        case 1746881:
                            {
                                String nextKey;
                                // flush() runs only when the product is zero or negative, before
                                // the jump.
                                if (StateDispatcherHolder.stateFlag * (ObjectBridge.keyCode + 4124) <= 0) {
                                    ChannelFlowUtil.flush();
                                    nextKey = "\u06e3\u06e2\u06e4";
                                } else {
                                    nextKey = "\u06e0\u06df\u06e8";
                                }
                                state = TypedAccessors.goTo(nextKey);
                                continue;
                            }
                        case 1746911:
                            // A child equal to the current one takes the jump; any other child
                            // drops to the bottom computation.
                            if (childIndex == currentChildIndex) {
                                gotoKey = "\u06e8\u06e5\u06e4";
                                state = TypedAccessors.goTo(gotoKey);
                                continue;
                            }
                            break fallback;
                        case 1746972:
                            // Java evaluates arguments left to right, so isChannelLocked runs before
                            // collectTopItems, and then both results go to applyListData.
                            applyListData(isChannelLocked(groupIndex, childIndex),
                                    collectTopItems(groupIndex, childIndex));
                            // Division binds tighter than XOR, so the test is keyCode ^ (limit /
                            // 5166). The true branch also resets FlowState.limit to 4, which
                            // changes later state arithmetic.
                            if ((ObjectBridge.keyCode ^ FlowState.limit / 5166) <= 0) {
                                FlowState.limit = 4;
                                state = ChannelFlowUtil.flowTo("\u06e8\u06e5\u06e4");
                                continue;
                            }
                            state = ObjectBridge.jumpTo("\u06e5\u06e6\u06e5");
                            continue;
                        case 1747657:
                            // A negative child index is handled here; a non-negative one leaves
                            // the switch and reaches the readKey check.
                            if (childIndex < 0) {
                                if (StateDispatcherHolder.stateFlag <= 0) {
                                    ChannelFlowUtil.flush();
                                    skipKey = "\u06df\u06e5\u06e7";
                                    state = TypedAccessors.goTo(skipKey);
                                    continue;
                                }
                                key = "\u06e4\u06e5\u06e0";
                                break decode;
                            }
                            break;
                        case 1747868:
                            // Multiplication binds before XOR, so the square of stateFlag is XORed
                            // with the constant; state 1753546 uses the same expression when
                            // position is -1.
                            state = StateDispatcherHolder.stateFlag * StateDispatcherHolder.stateFlag ^ 0x1c11b7;
                            continue;
                        case 1748678:
                            itemIndex = targetIndex;
                            jumpKey = "\u06e8\u06df\u06e4";
                            state = ObjectBridge.jumpTo(jumpKey);
                            continue;
                        case 1749671:
                            break fallback;
                        case 1751585:
                        case 1751679:
                            // These two states are the only way out of the loop.
                            return;
                        case 1752676:
                            // The same group as the current one follows one of two routes chosen
                            // by the sign of flowCount; a different group drops to the bottom
                            // computation.
                            if (groupIndex == currentGroupIndex) {
                                if (ChannelFlowUtil.flowCount >= 0) {
                                    ChannelFlowUtil.flush();
                                    jumpKey = "\u06e0\u06df\u06e8";
                                    state = ObjectBridge.jumpTo(jumpKey);
                                    continue;
                                }
                                state = (FlowState.limit ^ TypedAccessors.counter) + 1747146;
                                continue;
                            }
                            break fallback;
                        case 1753513:
                            // Selects four rows before the target: targetIndex 10 selects 6, while
                            // 2 gives -2, which Math.max clamps to 0.
                            sourceRecycler.selectPosition(Math.max(0,
                                    position - 4));
                            if (StateDispatcherHolder.stateFlag <= 0) {
                                TypedAccessors.pause();
                                state = TypedAccessors.goTo("\u06e0\u06e6\u06e2");
                                continue;
                            }
                            // Integer remainder by zero throws ArithmeticException, so this step
                            // needs FlowState.limit to be nonzero.
                            state = ObjectBridge.keyCode % FlowState.limit ^ 0x1aaeeb;
                            continue;
                        case 1753546:
                            // A position other than -1 takes its next state from stateFlag and
                            // keyCode; -1 takes the squared-stateFlag route.
                            if (position != -1) {
                                state = StateDispatcherHolder.stateFlag - ObjectBridge.keyCode + 1752893;
                                continue;
                            }
                            state = StateDispatcherHolder.stateFlag * StateDispatcherHolder.stateFlag ^ 0x1c11b7;
                            continue;
                        case 1754592:
                            itemIndex = -1;
                            // XOR binds tighter than OR, so the test is keyCode | (counter ^
                            // 0xffffdb5c). The true branch also sets keyCode to 95.
                            if ((ObjectBridge.keyCode | TypedAccessors.counter ^ 0xffffdb5c) <= 0) {
                                ObjectBridge.keyCode = 95;
                                state = ObjectBridge.jumpTo("\u06e6\u06e2\u06e5");
                                continue;
                            }
                            state = (ObjectBridge.keyCode ^ ChannelFlowUtil.flowCount) + 1752390;
                            continue;
                        case 1755341:
                            // The remainder binds before the OR, giving keyCode | (flowCount %
                            // 6156).
                            if ((ObjectBridge.keyCode | ChannelFlowUtil.flowCount % 6156) >= 0) {
                                FlowState.tick();
                                state = TypedAccessors.goTo("\u06e6\u06e3\u06e7");
                                continue;
                            }
                            skipKey = "\u06e8\u06e8\u06e3";
                            state = TypedAccessors.goTo(skipKey);
                            continue;
                        case 1755522:
                            break;
                        case 1755527:
                            // Once captured here, later writes to targetIndex don't change this
                            // call's scroll step.
                            position = targetIndex;
                            if (StateDispatcherHolder.stateFlag <= 0) {
                                state = ChannelFlowUtil.flowTo("\u06e4\u06e5\u06e0");
                                continue;
                            }
                            state = 1754315 + (ObjectBridge.keyCode | ChannelFlowUtil.flowCount);
                            continue;
                        case 1755554:
                        case 1755619:
                            // Both case labels share this step; the true branch also sets
                            // TypedAccessors.counter to 75.
                            if (FlowState.limit + (TypedAccessors.counter ^ 0x1f3c) >= 0) {
                                TypedAccessors.counter = 75;
                                gotoKey = "\u06e4\u06e2\u06e3";
                                state = TypedAccessors.goTo(gotoKey);
                                continue;
                            }
                            state = StateDispatcherHolder.stateFlag * FlowState.limit + 1625235;
                            continue;
                        default:
                            continue;
                    }
                    // Only a plain break out of the switch reaches this check. A negative readKey
                    // result makes the state arithmetic, which needs a nonzero keyCode; otherwise
                    // counter becomes 63 and a fixed key is resolved.
                    if (ObjectBridge.readKey() < 0) {
                        state = TypedAccessors.counter % ObjectBridge.keyCode + 1747012;
                        continue;
                    }
                    TypedAccessors.counter = 63;
                    key = "\u06df\u06e8\u06df";
                }
                state = FlowState.nextState(key);
                continue;
            }
            // Division binds first, so the test is limit + (stateFlag / 7794). At zero or below, a
            // key is resolved; otherwise the state is flowCount + keyCode + 57209.
            state = FlowState.limit + StateDispatcherHolder.stateFlag / 7794 <= 0
                    ? TypedAccessors.goTo("\u06e8\u06e4")
                    : ChannelFlowUtil.flowCount + ObjectBridge.keyCode + 57209;
        }
    }

    /**
     * Reloads the strip in four steps. It fetches the group's items and the child's items from the
     * shared ItemRepository and refreshes the adapter with the group items. It then works out
     * whether the child is in the bottom row and passes that flag and the child items to
     * applyListData. The order of these steps comes from the states the helpers return, and state
     * 1746787 is the only exit.
     */
    public final void refreshLayout(int groupIndex, int childIndex) {
        // The flag stays false and both lists stay null until their own states run, so
        // applyListData receives whatever has been set by the time state 1752455 is reached.
        boolean bottomRow = false;
        int state = ObjectBridge.jumpTo("\u06df\u06e1\u06df");
        ArrayList groupItems = null;
        ArrayList childItems = null;
        while (true) {
            String key;
            String gotoKey;
            switch (state) {
                case 1746749:
                    groupItems = ItemRepository.getInstance()
                            .getChannels(groupIndex);
                    if (FlowState.limit <= 0) {
                        ObjectBridge.readKey();
                        state = ChannelFlowUtil.flowTo("\u06e6\u06e0\u06e6");
                        continue;
                    }
                    gotoKey = "\u06e3\u06e4\u06e4";
                    break;
                case 1746787:
                    return;
                case 1750691:
                    childItems = ItemRepository.getInstance()
                            .getSources(groupIndex, childIndex);
                    gotoKey = "\u06e8\u06e1\u06e4";
                    break;
                case 1752455:
                    applyListData(bottomRow, childItems);
                    // The divisor is stateFlag * 8814, so a zero stateFlag throws
                    // ArithmeticException here.
                    if (TypedAccessors.counter / (StateDispatcherHolder.stateFlag * 8814) != 0) {
                        state = ChannelFlowUtil.flowTo("\u06e8\u06e1\u06e4");
                        continue;
                    }
                    key = "\u06df\u06e2\u06e6";
                    state = FlowState.nextState(key);
                    continue;
                case 1753452:
                    if (ObjectBridge.keyCode <= 0) {
                        key = "\u06e8\u06e5\u06e0";
                        state = FlowState.nextState(key);
                        continue;
                    }
                    state = StateDispatcherHolder.stateTo("\u06df\u06e1\u06df");
                    continue;
                case 1754629:
                    itemAdapter.setChannels(groupItems);
                    if (StateDispatcherHolder.stateFlag - StateDispatcherHolder.stateFlag / 3090 <= 0) {
                        TypedAccessors.counter = 20;
                        state = ChannelFlowUtil.flowTo("\u06df\u06e2\u06e6");
                        continue;
                    }
                    state = FlowState.limit * TypedAccessors.counter + 1768605;
                    continue;
                case 1755403:
                    // The same bottom-row test that navigateFocus runs before it applies list
                    // data.
                    bottomRow = isChannelLocked(groupIndex, childIndex);
                    if (TypedAccessors.counter >= 0) {
                        FlowState.tick();
                        gotoKey = "\u06e3\u06e4\u06e4";
                        break;
                    }
                    // The remainder needs a nonzero flowCount.
                    state = TypedAccessors.counter % ChannelFlowUtil.flowCount + 1754714;
                    continue;
                default:
                    continue;
            }
            // Cases that break instead of continuing set gotoKey, and this shared line resolves it
            // into the next state.
            state = TypedAccessors.goTo(gotoKey);
        }
    }

    /*
     * The constructor, the posted tasks' steps, the key handler's menu, guide and description
     * steps, and the lists' data.
     */

    /** The lists and panels onKey moves across, and the providers' adapter. */
    public final CustomRecyclerView subGroupRecycler;
    public final CustomRecyclerView channelRecycler;
    public final CustomRecyclerView epgDateRecycler;
    public final CustomRecyclerView epgRecycler;
    public final ProviderAdapter providerAdapter;
    public final SourceAdapter sourceAdapter;

    /** Takes every view from the overlay the activity inflated and builds the lists' adapters. */
    public EpgItemListener(LivePlayActivity activity, PopupWindow popupWindow, View overlay) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        handler = new Handler(Looper.getMainLooper());
        // The day strip is right until midnight: refreshPanels rebuilds it once the clock passes it.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 24);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        createdAt = midnight.getTimeInMillis() / 1000L;
        rootLayout = (LinearLayout) overlay;
        menuPanel = overlay.findViewById(R.id.menuPanel);
        titleText = overlay.findViewById(R.id.titleText);
        providerRecycler = overlay.findViewById(R.id.providerList);
        groupRecycler = overlay.findViewById(R.id.groupList);
        subGroupPanel = overlay.findViewById(R.id.subGroupPanel);
        subGroupRecycler = overlay.findViewById(R.id.subGroupList);
        channelPanel = overlay.findViewById(R.id.channelPanel);
        channelRecycler = overlay.findViewById(R.id.channelList);
        dividerLeft = overlay.findViewById(R.id.mDivLeft);
        dividerRight = overlay.findViewById(R.id.mDivRight);
        listLayout = overlay.findViewById(R.id.listLayout);
        headerLayout = overlay.findViewById(R.id.headerLayout);
        passwordInput = overlay.findViewById(R.id.passwordInput);
        passwordOkButton = overlay.findViewById(R.id.passwordOkButton);
        messageView = overlay.findViewById(R.id.passwordMessage);
        sourceRecycler = overlay.findViewById(R.id.sourceList);
        contentLayout = overlay.findViewById(R.id.contentLayout);
        epgLayout = overlay.findViewById(R.id.epgLayout);
        epgDateRecycler = overlay.findViewById(R.id.epgDateList);
        epgRecycler = overlay.findViewById(R.id.epgList);
        detailPanel = overlay.findViewById(R.id.detailPanel);
        descLayout = overlay.findViewById(R.id.descLayout);
        descText = overlay.findViewById(R.id.descText);
        infoView = overlay.findViewById(R.id.infoView);
        footerLayout = overlay.findViewById(R.id.footerLayout);
        bottomBar = overlay.findViewById(R.id.bottomBar);

        providerAdapter = new ProviderAdapter();
        groupAdapter = new GroupAdapter();
        subGroupAdapter = new SubGroupAdapter();
        channelAdapter = new ChannelAdapter();
        itemAdapter = new ItemAdapter(channelAdapter);
        epgDateAdapter = new EpgDateAdapter();
        epgAdapter = new EpgDataController();
        sourceAdapter = new SourceAdapter(this);
        dataHolder = new ListDataHolder();
        dataHolder.listData.observeForever(sourceAdapter::setItems);
        providerRecycler.setAdapter(providerAdapter);
        groupRecycler.setAdapter(groupAdapter);
        subGroupRecycler.setAdapter(subGroupAdapter);
        channelRecycler.setAdapter(channelAdapter);
        epgDateRecycler.setAdapter(epgDateAdapter);
        epgRecycler.setAdapter(epgAdapter);
        sourceRecycler.setAdapter(sourceAdapter);
        epgDateAdapter.setItems(buildEpgItems());

        autoHideTask = new EpgRefreshTask(this, 1);
        groupSelectTask = new EpgRefreshTask(this, 2);
        subGroupSelectTask = new EpgRefreshTask(this, 3);
        selectionTask = new EpgRefreshTask(this, 4);
        refreshTask = new EpgRefreshTask(this, 5);
        confirmTask = new EpgRefreshTask(this, 6);
        epgLeaveTask = new EpgRefreshTask(this, 7);

        overlay.setOnKeyListener(this);
        overlay.setOnClickListener(this);
        passwordInput.setOnKeyListener(this);
        passwordInput.setOnFocusChangeListener(this);
        passwordOkButton.setOnKeyListener(this);
        passwordOkButton.setOnClickListener(this);
        messageView.setOnFocusChangeListener(this);
        dividerLeft.setOnClickListener(this);
        dividerRight.setOnClickListener(this);
        applyLayoutWidths();
    }

    /**
     * The steps of the posted tasks: 1 hides the overlay, 2 and 3 select the highlighted group, 4
     * and 7 move the highlighted channel and show its sources and the highlighted day's guide, 5
     * redraws the selection, 6 acts on the highlighted row of the list in focus with the channel's
     * chosen source (its first when none is chosen).
     */
    public final void runTask(int step) {
        switch (step) {
            case 1:
                popupWindow.dismiss();
                activity.setPanelShown(false, popupWindow.getContentView());
                break;
            case 2:
            case 3:
                selectGroup(this, groupIndex);
                break;
            case 4:
            case 7:
                if (itemIndex != channelIndex) {
                    updateChannelSelection(this, channelIndex);
                }
                refreshLayout(groupIndex, channelIndex);
                loadGuide();
                break;
            case 5:
                refreshSelection();
                break;
            case 6:
                if (focusArea == 1) {
                    selectChannel(groupIndex, channelIndex, Math.max(chosenSource(), 0));
                } else if (focusArea == 3) {
                    refreshEpg(epgDateIndex, epgIndex, groupIndex, channelIndex, Math.max(chosenSource(), 0));
                } else {
                    selectGroup(this, groupIndex);
                }
                break;
            default:
                break;
        }
    }

    /** The source of the highlighted channel that selectChannel last played, or -1. */
    public static int chosenSource() {
        return chosenGroupIndex == groupIndex && chosenChannelIndex == channelIndex ? chosenSourceIndex : -1;
    }

    /** Loads the guide of the highlighted channel for the highlighted day. */
    public final void loadGuide() {
        ArrayList channels = ItemRepository.getInstance().getChannels(groupIndex);
        if (channelIndex >= 0 && channelIndex < channels.size() && epgDateIndex >= 0
                && epgDateIndex < epgDateAdapter.dates.size()) {
            LiveChannelItem channel = (LiveChannelItem) channels.get(channelIndex);
            epgAdapter.load(channel.name, ((LiveOverlayState.EpgItem) epgDateAdapter.dates.get(epgDateIndex)).date);
        }
    }

    /**
     * Shows a newly loaded list: its address among the providers, its groups, and the first group
     * with channels, with focus on the group list.
     */
    public final void showSources(String address) {
        providerAdapter.setItems(new ArrayList<>(Collections.singletonList(address)));
        ChannelHolder.getInstance().dataLoaded = true;
        groupAdapter.setItems(ItemRepository.getInstance().groups);
        chosenSourceIndex = -1;
        groupIndex = 0;
        while (groupIndex < ItemRepository.getInstance().groups.size() - 1
                && ItemRepository.getInstance().getChannels(groupIndex).isEmpty()) {
            groupIndex++;
        }
        focusArea = 5;
        selectGroup(this, groupIndex);
    }

    /** Menu on the channel list: the highlighted channel becomes a favourite, or stops being one. */
    public final void showChannelMenu(int channel) {
        toggleItem(channel);
    }

    /** Right from the channel list: the guide's panels show, with focus on the day strip. */
    public final void showEpgPanel() {
        updatePanelBackgrounds();
        focusArea = 2;
        epgDateAdapter.notifyDataSetChanged();
        loadGuide();
    }

    /** Describes the highlighted programme: its times and title. */
    public final void descLayout(int epgIndex) {
        if (epgIndex >= 0 && epgIndex < epgAdapter.programs.size()) {
            EpgSlot slot = epgAdapter.getEpgItem(epgIndex);
            descText.setText(slot.startLabel + "-" + slot.endLabel + " " + slot.title);
        }
    }

    /** The list a position of toggleItem indexes: list (0,0), the favourites, in mode 0, else the group's channels. */
    public static ArrayList getChannelList(int mode, int group) {
        return ItemRepository.getInstance().getChannels(mode == 0 ? 0 : group);
    }

    /** The day strip's entries, as buildEpgItems builds them. */
    public static ArrayList collectItems() {
        return buildEpgItems();
    }

    /** The Hawk key of a channel's favourite flag, built as toggleItem builds it. */
    public static String favouriteKey(LiveChannelItem item) {
        String separator = ChannelFlowUtil.xorChars(encodedStrings, 66, 1, 2709);
        return ChannelFlowUtil.xorChars(encodedStrings, 60, 6, 986) + item.channel.sourceKey + separator
                + item.channel.group.name + separator + item.channel.name + separator + item.title;
    }

    /** The Hawk key refreshEpg stores the reservation under. */
    public static String appointKey() {
        return ChannelFlowUtil.xorChars(encodedStrings, 35, 11, 1934);
    }
}
