package adapter;

import app.live.data.ItemRepository;
import app.live.ui.ChannelAdapter;

import java.util.ArrayList;

/** Holds the store's groups and hands a group's channels to the channel list. */
public final class ItemAdapter {
    public final ArrayList groups = ItemRepository.getInstance().groups;
    public final ChannelAdapter channelAdapter;

    public ItemAdapter(ChannelAdapter channelAdapter) {
        this.channelAdapter = channelAdapter;
    }

    public void setChannels(ArrayList channels) {
        channelAdapter.setItems(channels);
    }
}
