package app.live.adapter;

import app.live.model.ChannelSource;
import app.live.ui.EpgItemListener;

/** The sources list: the highlighted channel's addresses, numbered from 1. */
public final class SourceAdapter extends LabelAdapter {
    @Override
    protected String label(int position) {
        return (position + 1) + ". " + ((ChannelSource) items.get(position)).url;
    }

    @Override
    protected int selected() {
        return EpgItemListener.itemIndex;
    }
}
