/*
 * Toggles a channel's favorite flag from the live channel list and stores it in Hawk under a key
 * built from the channel's source key, group name, channel name and item title, joined by a
 * separator. The static groupMode and groupIndex choose which list a click position refers to, and
 * list (0,0) is the one edited as favorites. The adapter is updated to match the stored flag, and
 * the repository's current channels are then reset to group 0's channels.
 */
package app.live.ui;

import app.core.AppLog;
import app.core.ChannelHolder;
import app.live.ui.ChannelAdapter;
import app.live.bean.LiveChannelGroup;
import app.live.bean.LiveChannelItem;
import app.live.data.ItemRepository;
import android.view.View;
import android.widget.LinearLayout;

import com.github.tvbox.osc.ui.activity.TypedAccessors;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;

/**
 * Click, key and focus listener for the items of the live channel list.
 *
 * <p>{@link #toggleItem} switches the favorite state of a channel.
 */
public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

    // -------------------------------------------------------------------------
    // Constants
    // -------------------------------------------------------------------------

    /** Encoded text table read by the string decoders. */
    private static final short[] shortTable;

    // -------------------------------------------------------------------------
    // State
    // -------------------------------------------------------------------------

    public final LinearLayout epgLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout listLayout;

    /**
     * These fields are static, so every listener instance shares the same mode and group
     * selection.
     */
    public static boolean isAnimating;
    /**
     * toggleItem treats mode 0 as the mode in which the adapter's items mirror list (0,0), so
     * removals from that list are also applied to the adapter.
     */
    public static int groupMode;
    public static int groupIndex;

    public final ChannelAdapter adapter;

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
        String prefix = TextReader.decode(shortTable, 60, 6, 986);
        StringBuilder keyBuilder = new StringBuilder(prefix);
        keyBuilder.append(item.channel.sourceKey);
        String separator = TypedAccessors.decode(shortTable, 66, 1, 2709);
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
            if (groupMode == 0 && adapter.items.size() > position) {
                adapter.items.remove(item);
                adapter.notifyItemRemoved(position);
                // Items after the removed one shift down. For example, removing position 2 of 5
                // leaves 4 items, so the range (2, 4) rebinds them.
                adapter.notifyItemRangeChanged(position, adapter.items.size());
                if (adapter.items.isEmpty()) {
                    // Once the last favorite is removed, the layout is rebuilt for mode 0, group
                    // 0.
                    refreshLayout(0, 0);
                }
            }
            AppLog.write(0, TextDecoder.decode(shortTable, 67, 7, 995));
        } else if (groupMode != 0) {
            getChannelList(0, 0).add(item);
            AppLog.write(0, TextReader.decode(shortTable, 74, 5, 558));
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
        adapter.notifyItemChanged(position, Integer.valueOf(0));
        // The repository's current channels now point at group 0's list, which is the list edited
        // above.
        ItemRepository.instance().channels = ((LiveChannelGroup) ItemRepository.instance().groups.get(0)).channels;
    }

}
