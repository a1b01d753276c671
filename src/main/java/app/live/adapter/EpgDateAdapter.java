package app.live.adapter;

import app.live.ui.EpgItemListener;
import app.live.ui.LiveOverlayState;

import java.util.ArrayList;

/** The guide's day strip: the nine day entries of buildEpgItems, row 6 today. */
public final class EpgDateAdapter extends LabelAdapter {
    /** The day entries that refreshPanels and refreshEpg read. */
    public final ArrayList dates = items;

    @Override
    protected String label(int position) {
        LiveOverlayState.EpgItem item = (LiveOverlayState.EpgItem) items.get(position);
        return item.label + " " + item.dateStr;
    }

    @Override
    protected int selected() {
        return EpgItemListener.epgDateIndex;
    }
}
