/*
 * Keeps the selection highlight and scroll position of the group, channel, EPG and EPG-date lists
 * in step with the selected indices, which are static and so shared by every instance.
 * refreshSelection first calls refreshLayout with the channel and EPG indices. It then redraws the
 * old and new selected row of each adapter and scrolls each list toward its selection. The pre*
 * fields remember what was last drawn as selected.
 */
package app.live.ui;

import app.adapter.ColumnAdapter;
import app.adapter.KeyRowAdapter1;
import app.adapter.LiveEpgHolder;
import app.core.ChannelHolder;
import android.view.View;
import android.widget.LinearLayout;

import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;

public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

    public static int liveChannelIndex;

    public static int liveEpgIndex;

    /**
     * Starts at -1, which means no group is selected; while it stays -1, refreshSelection neither
     * notifies nor scrolls the group list.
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

    public final ColumnAdapter liveChannelItemAdapter;

    public final KeyRowAdapter1 livePlayerManager1;

    public final LinearLayout mLinearLayout;

    public final LiveEpgHolder liveChannelItemPresenter;

    public final CustomRecyclerView liveEpgDateList;

    public final CustomRecyclerView mLiveChannelsRv;

    public final CustomRecyclerView mLiveChannelsRv2;

    public final CustomRecyclerView mGroupList;

    public final LinearLayout mLinearLayout1;

    public final void refreshSelection() {
        refreshLayout(liveChannelIndex, liveEpgIndex);

        // Redraw the previously and the currently selected item of each list.
        int channelIndex = liveChannelIndex;
        int oldChannelIndex = preChannelIndex;
        // The old value is read before being overwritten, so both the previous and the current row
        // are redrawn. If the two are equal, the same row is notified twice.
        preChannelIndex = channelIndex;
        Integer channelPayload = 0;
        if (oldChannelIndex != -1) {
            livePlayerManager1.notifyItemChanged(oldChannelIndex, channelPayload);
        }
        int newChannelIndex = preChannelIndex;
        if (newChannelIndex != -1) {
            livePlayerManager1.notifyItemChanged(newChannelIndex, channelPayload);
        }

        int epgIndex = liveEpgIndex;
        int oldEpgIndex = preEpgIndex;
        preEpgIndex = epgIndex;
        Integer epgPayload = 0;
        if (oldEpgIndex != -1) {
            liveChannelItemPresenter.notifyItemChanged(oldEpgIndex, epgPayload);
        }
        int newEpgIndex = preEpgIndex;
        if (newEpgIndex != -1) {
            liveChannelItemPresenter.notifyItemChanged(newEpgIndex, epgPayload);
        }

        int groupIndex = liveChannelGroupIndex;
        int oldGroupIndex = preGroupIndex;
        preGroupIndex = groupIndex;
        Integer groupPayload = 0;
        if (oldGroupIndex != -1) {
            liveChannelItemAdapter.notifyItemChanged(oldGroupIndex, groupPayload);
        }
        int newGroupIndex = preGroupIndex;
        if (newGroupIndex != -1) {
            liveChannelItemAdapter.notifyItemChanged(newGroupIndex, groupPayload);
        }

        // Scroll each list so that a few rows above the selected item stay visible.
        int selectedGroup = liveChannelGroupIndex;
        if (selectedGroup > -1) {
            // Keeps up to four rows above the selection in view: index 10 scrolls to 6, and index
            // 2 clamps to 0.
            mGroupList.scrollToItem(Math.max(0, selectedGroup - 4));
        }
        int selectedEpg = liveEpgIndex;
        if (selectedEpg > -1) {
            mLiveChannelsRv2.scrollToItem(Math.max(0, selectedEpg - 4));
        }
        int selectedChannel = liveChannelIndex;
        if (selectedChannel > -1) {
            mLiveChannelsRv.scrollToItem(Math.max(0, selectedChannel - 4));
        }
        // The date list follows its index only while ChannelHolder reports it enabled.
        if (liveEpgDateIndex > -1 && ChannelHolder.getInstance().isEnabled()) {
            liveEpgDateList.scrollToItem(Math.max(0, liveEpgDateIndex - 4));
        }
    }
}
