/*
 * Holds the state and view references for the live-play overlay's channel, group and
 * programme-guide lists, and can serve as one listener for clicks, keys and focus changes. The
 * static fields belong to the class, not to an instance, so every instance and every caller shares
 * one copy of the focus indexes, timestamps and visibility flags. The instance fields keep fixed
 * references to the host activity, the popup and its layouts, the recycler lists and adapters, a
 * Handler and several ChannelRefreshTask runnables. The static initializer runs once, when the
 * class is first used, and sets the timestamps, the auto-switch wait value and the short table.
 */
package app.live.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.ChannelHolder;
import app.core.ListDataHolder;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;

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
     * groupMode starts at 1 and bottomPosition at 6; the other ints default to 0 unless shown
     * otherwise.
     */
    public static int groupMode = 1;
    public static int index2;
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
    /**
     * Private and final, so the reference is set once, in the static initializer, and only this
     * class can read the array.
     */
    private static final short[] short_;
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
    public final LivePlayState.ChannelAdapter adapter;
    public final PopupWindow popupWindow;
    public final LivePlayState.ColumnAdapter channelAdapter;
    public final TextView titleText;
    public final TextView infoView;
    public final LivePlayState.SelectionController dataSource;
    public final LinearLayout epgLayout;
    public final LinearLayout channelPanel;
    public final EditText passwordInput;
    public final TextView messageView;
    public final LinearLayout menuPanel;
    public final TextView descText;
    public final long createdAt;
    public final LivePlayState.LiveEpgHolder itemAdapter;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout dividerLeft;
    public final LinearLayout dividerRight;
    public final LinearLayout listLayout;
    public final LivePlayState.KeyRowAdapter2 adapter2;
    /**
     * holder, currentItemHolder and sampleTextView are not final, so they can be replaced after
     * construction.
     */
    public ChannelItems.SelectionPopup holder;
    public final Handler handler;
    public long lastTapMillis;
    /**
     * Six separate ChannelRefreshTask fields, each final, for the Handler to post.
     */
    public final ChannelRefreshTask refreshTask;
    public final ChannelRefreshTask hideRunnable;
    public final ChannelRefreshTask focusRunnable2;
    public final ChannelRefreshTask focusRunnable0;
    public final ChannelRefreshTask focusRunnable5;
    public final ChannelRefreshTask cancelButton;
    public final LivePlayActivity activity;
    public final ListDataHolder dataHolder;
    public ChannelListAdapter currentItemHolder;
    public final View overlayRootView;
    public final LinearLayout listContainer;
    public final CustomRecyclerView channelList2;
    public final CustomRecyclerView channelList;
    public final CustomRecyclerView groupList;
    public final LivePlayState.KeyRowAdapter4 epgHolder;
    public final CustomRecyclerView liveEpisodeRecycler;
    public final LinearLayout descLayout;
    public final LinearLayout bottomBar;
    public final CustomRecyclerView liveChannelRecycler;
    public final CustomRecyclerView recyclerView;
    public final LinearLayout detailPanel;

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
        short_ = new short[]{418, 409, 414, 387, 389, 402, 388, 389, 386, 430, 436, 447, 420, 430, 413, 408,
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
}
