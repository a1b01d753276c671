/*
 * Shows the live player's channel popup and lays out its panels from the shared ChannelHolder
 * state, then refreshes the row adapter and moves its highlighted row. Static fields hold
 * selection state that all instances share and that refreshPanels reads and updates. Work that
 * must follow the show is posted to the handler rather than run inline.
 */
package app.live.ui;

import app.core.ChannelBackgrounds;
import app.core.ChannelHolder;
import app.live.epg.EpgDataController;
import app.live.epg.KeyRowAdapter2;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;
import java.util.ArrayList;

public final class EpgItemListener implements View.OnClickListener,
        View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Cleared only when refreshPanels picks the list-only layout for position 0.
     */
    public static boolean isAnimating;

    public static int pageSize;

    public static int noPosition = -1;

    public static int itemIndex;

    /**
     * Highlighted adapter row; -1 means none, and no redraw is sent for it. It starts at 6, the
     * same row refreshPanels selects by default.
     */
    public static int index2 = 6;

    public static int lastGroupIndex = -1;

    public static int groupIndex;

    public final PopupWindow popupWindow;
    public final TextView titleText;
    public final long createdAt;
    public final LinearLayout menuPanel;
    public final LinearLayout channelPanel;
    public final LinearLayout listLayout;
    public final LinearLayout detailPanel;
    public final LinearLayout dividerLeft;
    public final KeyRowAdapter2 adapter2;
    public final Handler handler;
    public final PanelHideTask hideRunnable;
    public final LivePlayActivity activity;
    public final LinearLayout dividerRight;
    public final LinearLayout bottomBar;
    public final CustomRecyclerView channelList2;
    public final LinearLayout footerLayout;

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
        handler.postDelayed(new LiveTasks.ChannelRefreshTask(this, 5), 150L);
        restartDelayedTask();
        int position = ChannelHolder.instance().position();
        boolean expanded = ChannelHolder.instance().expanded();
        // The footer shows only while loading (0 shows it, 8 hides it).
        footerLayout.setVisibility(ChannelHolder.instance().isLoading() ? 0 : 8);

        // Three layouts: expanded hides both dividers and the detail panel; position 0 keeps only
        // the right divider; any other position shows the left divider and the detail panel.
        if (expanded) {
            dividerLeft.setVisibility(8);
            detailPanel.setVisibility(8);
            dividerRight.setVisibility(8);
            listLayout.setBackground(ChannelBackgrounds.collapsedBackground);
        } else if (position == 0) {
            dividerLeft.setVisibility(8);
            detailPanel.setVisibility(8);
            dividerRight.setVisibility(0);
            listLayout.setBackground(ChannelBackgrounds.listOnlyBackground);
            detailPanel.setBackground(ChannelBackgrounds.sideBackground);
            dividerLeft.setBackground(ChannelBackgrounds.panelBackground);
            isAnimating = false;
        } else {
            dividerLeft.setVisibility(0);
            detailPanel.setVisibility(0);
            dividerRight.setVisibility(8);
            listLayout.setBackground(ChannelBackgrounds.fullBackground);
            detailPanel.setBackground(ChannelBackgrounds.sideBackground);
            dividerLeft.setBackground(ChannelBackgrounds.panelBackground);
        }

        menuPanel.setVisibility(0);
        menuPanel.setBackground(ChannelBackgrounds.headerBackground);
        channelPanel.setBackground(ChannelBackgrounds.tabBackground);
        bottomBar.setVisibility(8);

        // Restart the hide task unless the pinned side panel is still shown.
        if (!ChannelHolder.instance().isSidePanelPinned() || detailPanel.getVisibility() == 8) {
            // Removing first means only one hide task is ever queued at a time.
            handler.removeCallbacks(hideRunnable);
            handler.post(hideRunnable);
        }

        // The clock is in seconds, so this holds once the current second passes createdAt. The
        // shown list is then replaced in place and the channel cache cleared.
        if (System.currentTimeMillis() / 1000L > createdAt) {
            KeyRowAdapter2 groupAdapter = adapter2;
            ArrayList items = collectItems();
            ArrayList shown = groupAdapter.activity;
            shown.clear();
            shown.addAll(items);
            groupAdapter.notifyDataSetChanged();
            LivePlayActivity.cachedChannels.clear();
        }

        int selection;
        // With the defaults (pageSize 0, groupIndex 0, noPosition -1, itemIndex 0), noPosition
        // differs from itemIndex, so selection is 6.
        if (EpgDataController.isLoaded && pageSize == groupIndex && noPosition == itemIndex) {
            selection = lastGroupIndex;
        } else {
            selection = 6;
        }

        // Move the highlighted row: redraw the old and the new position.
        int previous = index2;
        // For example, going from 6 to 3 redraws rows 6 and 3. If lastGroupIndex is -1, only the
        // old row is redrawn.
        index2 = selection;
        Integer payload = 0;
        if (previous != -1) {
            adapter2.notifyItemChanged(previous, payload);
        }
        int current = index2;
        if (current != -1) {
            adapter2.notifyItemChanged(current, payload);
        }
    }
}
