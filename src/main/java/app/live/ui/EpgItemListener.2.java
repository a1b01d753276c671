/*
 * Keeps the highlighted channel row in static indices shared by every instance. On a selection
 * change it clears the selection source, redraws the old and new rows, posts a refresh task and
 * reopens the activity menu with the stored group values.
 */
package app.live.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.live.ui.ChannelAdapter;
import app.live.ui.SelectionController;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;

public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Passed as the payload of notifyItemChanged, so the adapter receives a payload-carrying
     * partial rebind.
     */
    private static final int ITEM_EVENT = 0;

    public final LivePlayActivity activity;
    public final TextView infoView;
    public final Handler handler;

    public final CustomRecyclerView channelList;
    public final ChannelRefreshTask refreshTask;
    public final ChannelAdapter adapter;
    public final SelectionController dataSource;

    /**
     * A value of -1 means no row, and redraw is skipped for it.
     */
    public static int itemIndex;
    public static int groupIndex;
    public static int groupMode;

    // Moves the highlighted channel to the given position, redraws the old and new rows,
    // schedules a refresh and reopens the menu at the current group.
    public static void updateChannelSelection(EpgItemListener listener, int position) {
        listener.dataSource.clearSelection();
        // The old index is kept before it is overwritten so both rows get redrawn; moving from 3
        // to 5 notifies row 3, then row 5.
        int previous = itemIndex;
        itemIndex = position;
        if (previous != -1) {
            listener.adapter.notifyItemChanged(previous, ITEM_EVENT);
        }
        int current = itemIndex;
        if (current != -1) {
            listener.adapter.notifyItemChanged(current, ITEM_EVENT);
        }
        // Posted rather than run here, so the refresh happens later on the handler's looper, after
        // this method returns.
        listener.handler.post(listener.refreshTask);
        listener.activity.showMenu(groupIndex, groupMode, position, false, false);
    }

}
