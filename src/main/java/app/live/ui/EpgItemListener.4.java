/*
 * Decides whether an item of a repository list passes a chain of checks: valid indices, non-empty
 * text, a stored boolean setting that is off, and an unset item flag. A separate helper changes a
 * view's visibility only when it differs.
 */
package app.live.ui;

import DataHub.ItemRepository;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.orhanobut.hawk.Hawk;
import app.core.ChannelHolder;
import core.ChannelKeyUtil;
import java.util.ArrayList;
import model.PlayerSettings;

public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

    public static boolean isAnimating;
    private static final short[] encodedData;
    public final LinearLayout bottomBar;
    public SelectionPopup holder;

    // True only for an existing item with text whose stored setting is off and whose flag is not set.
    public static boolean isBottomRow(int itemCount, int position) {
        ArrayList itemList = ItemRepository.groupList().liveChannelRecycler(itemCount);
        // Either index being -1 means nothing is selected, and the size check guards the get below
        // against an out-of-range position.
        if (itemCount == -1 || position == -1 || itemList.size() <= position) {
            return false;
        }
        PlayerSettings currentItem = (PlayerSettings) itemList.get(position);
        if (currentItem == null || TextUtils.isEmpty(currentItem.liveEpisodeRecycler)) {
            return false;
        }
        boolean defaultValue = ChannelHolder.listLayout().channelAdapter;
        // The Hawk key is decoded from encodedData, and when nothing is stored the channelAdapter
        // value is used as the default.
        if (Hawk.get(ChannelKeyUtil.decodeKey(encodedData, 31, 4, 1946), Boolean.valueOf(defaultValue)).booleanValue()) {
            return false;
        }
        return !currentItem.descLayout;
    }

    public static void setViewVisibility(View sourceView, int i) {
        // Skips the setVisibility call when the view already has the requested state.
        if (sourceView.getVisibility() != i) {
            sourceView.setVisibility(i);
        }
    }
}
