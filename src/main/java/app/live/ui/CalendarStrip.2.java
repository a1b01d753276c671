/*
 * Shows exactly one of three views (header, list or empty view) based on a flag and the item
 * count, records the choice in static fields, and hands the items to a shared holder only when the
 * list is shown.
 */
package app.live.ui;

import app.core.ListDataHolder;
import android.view.View;
import android.widget.LinearLayout;

import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;
import java.util.ArrayList;

public final class CalendarStrip implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener
{

    /**
     * Static, so every instance shares these two flags and the most recent applyListData call sets
     * them.
     */
    public static boolean showListMode;
    public static boolean emptyShown;
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final ListDataHolder dataHolder;
    public final CustomRecyclerView recyclerView;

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
        recyclerView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(showEmpty ? View.VISIBLE : View.GONE);

        showListMode = showList;
        emptyShown = showEmpty;

        // When the header or the empty view is shown, listData keeps its previous value.
        if (hasItems) {
            dataHolder.listData.setValue(items);
        }
    }

}
