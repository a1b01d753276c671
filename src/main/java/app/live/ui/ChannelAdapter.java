package app.live.ui;

import app.live.adapter.LabelAdapter;
import app.live.bean.LiveChannelItem;

/** The channel list: the highlighted group's channels, a favourite marked with a star. */
public final class ChannelAdapter extends LabelAdapter {
    @Override
    protected String label(int position) {
        LiveChannelItem item = (LiveChannelItem) items.get(position);
        return (item.favorite ? "★ " : "") + item.name;
    }

    @Override
    protected int selected() {
        return EpgItemListener.channelIndex;
    }
}
