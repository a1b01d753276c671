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
package app.live.ui;

import app.core.ObjectBridge;
import android.view.View;
import android.widget.LinearLayout;

import app.live.adapter.ChannelItemAdapter;
import app.live.data.LiveChannelStore;
import com.github.tvbox.osc.base.FlowState;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.TypedAccessors;
import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;
import java.util.ArrayList;

public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener,
        View.OnFocusChangeListener {
    /**
     * Indices of what is playing, shared by every listener instance and compared against by
     * selectGroup.
     */
    public static int playingGroupIndex;
    public static int playingChannelIndex;
    /**
     * -1 means no guide entry is playing. selectGroup tests its copy of this value against -1
     * before scrolling the guide list to it.
     */
    public static int playingDetailIndex = -1;
    /**
     * Selected indices, which selectGroup either copies from the playing ones or resets, with the
     * channel set to 0 and the guide entry set to -1.
     */
    public static int selectedDetailIndex;
    public static int selectedChannelIndex;
    /**
     * Adapter and views this listener drives: selectGroup feeds channelAdapter and scrolls
     * channelListView and detailListView.
     */
    public final ChannelItemAdapter channelAdapter;
    public final LinearLayout bottomBar;
    public final LinearLayout epgLayout;
    public final LinearLayout footerLayout;
    public final LivePlayActivity activity;
    public final CustomRecyclerView groupListView;
    public final CustomRecyclerView channelListView;
    public final CustomRecyclerView detailListView;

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
                    listener.detailListView.scrollToPosition(0);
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
                    channels = LiveChannelStore.get()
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
                    listener.detailListView.scrollToPosition(Math.max(0,
                            detailIndex - 4));
                    state = FlowCodes.seed * FlowCodes.seed + 1145278;
                    continue;
                case 1749818:
                    // Resets the channel list to its first row.
                    listener.channelListView.scrollToPosition(0);
                    if (ObjectBridge.counter <= 0) {
                        state = TypedAccessors.stateOf("\u06df\u06e5\u06e1");
                        continue;
                    }
                    altKey = "\u06e4\u06e7\u06e7";
                    state = FlowCodes.stateOf(altKey);
                    continue;
                case 1750562:
                    // Marks the playing guide entry as the selected one.
                    selectedDetailIndex = playingDetailIndex;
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
                    selectedDetailIndex = -1;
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
                    selectedChannelIndex = 0;
                    if (ObjectBridge.poll() >= 0) {
                        FlowCounter.counter = 10;
                        state = FlowState.stateOf("\u06e5\u06e7\u06e3");
                        continue;
                    }
                    state = FlowCounter.counter % FlowCounter.counter + 56384;
                    continue;
                case 1752457:
                    // Marks the playing channel as selected, so isBottomRow and collectTopItems
                    // work from it later.
                    selectedChannelIndex = playingChannelIndex;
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
                    // Gives applyListData a value from isBottomRow and the result of
                    // collectTopItems. Both are worked out from groupIndex and the
                    // selectedChannelIndex that the earlier steps set.
                    listener.applyListData(isBottomRow(groupIndex,
                            selectedChannelIndex),
                            collectTopItems(groupIndex, selectedChannelIndex));
                    tailKey = "\u06e6\u06e8\u06e8";
                    break;
                case 1753702:
                    // The only exit from the loop.
                    return;
                case 1754379:
                    // Uses the same four-row offset as the guide list: channelIndex 7 scrolls to
                    // position 3, and channelIndex 3 scrolls to 0.
                    listener.channelListView.scrollToPosition(Math.max(0,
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
                    // channel adapter.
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
}
