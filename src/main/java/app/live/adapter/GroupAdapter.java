package app.live.adapter;

import app.live.bean.LiveChannelGroup;
import app.live.ui.EpgItemListener;

/** The group list: the store's groups by name. */
public final class GroupAdapter extends LabelAdapter {
    @Override
    protected String label(int position) {
        return ((LiveChannelGroup) items.get(position)).name;
    }

    @Override
    protected int selected() {
        return EpgItemListener.groupIndex;
    }
}
