/*
 * Switches the live player between its channel and EPG panels and starts playback of a chosen
 * item. selectChannel collects items for a group and row and hands one to the activity, while the
 * other methods set which panels show and give them shared ChannelBackgrounds drawables.
 */
package app.live.ui;

import app.core.ChannelBackgrounds;
import app.core.PlayerSettings;
import app.state.ChannelListAdapter;
import app.views.LiveEpgHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import java.util.ArrayList;

public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Static, so all instances share it; updatePanelBackgrounds sets it true and nothing here
     * resets it.
     */
    public static boolean isAnimating;

    public final LivePlayActivity activity;
    public final LinearLayout bottomBar;
    public final LinearLayout channelPanel;
    public final LinearLayout detailPanel;
    public final LinearLayout epgLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout listLayout;
    public final LiveEpgHolder itemAdapter;
    public final TextView titleText;
    public final LinearLayout dividerLeft;
    public final LinearLayout dividerRight;

    /**
     * subRow indexes the collected list, so -1, or subRow 3 with only 3 items, plays nothing.
     */
    public final void selectChannel(int group, int row, int subRow) {
        ArrayList list = collectTopItems(group, row);
        // only play when the requested row exists in the collected list
        if (!list.isEmpty() && subRow != -1 && list.size() > subRow) {
            ChannelListAdapter item = (ChannelListAdapter) list.get(subRow);
            activity.playChannel(item, 1);
        }
    }

    public final void refreshGroupVisibility() {
        refreshPanels();
        // with a single group the channel panel is hidden, except in display mode 2
        if (itemAdapter.groups.size() == 1 && PlayerSettings.getInstance().getDisplayMode() != 2) {
            // 8 is View.GONE, so the panel takes no layout space; 0 is View.VISIBLE.
            channelPanel.setVisibility(8);
        } else {
            channelPanel.setVisibility(0);
        }
    }

    /**
     * Hides the channel panel, bottom bar and right divider, and shows the EPG, footer and detail
     * panels.
     */
    public final void updatePanelBackgrounds() {
        channelPanel.setVisibility(8);
        bottomBar.setVisibility(8);
        footerLayout.setVisibility(0);
        epgLayout.setVisibility(0);
        detailPanel.setVisibility(0);
        dividerLeft.setBackground(ChannelBackgrounds.dividerBackground);
        dividerRight.setVisibility(8);
        epgLayout.setBackground(ChannelBackgrounds.epgBackground);
        footerLayout.setBackground(ChannelBackgrounds.footerBackground);
        isAnimating = true;
    }

}
