package app.live.bean;

import java.util.ArrayList;

/** A group of the channel list with its channels in list order. */
public final class LiveChannelGroup {
    public final String name;
    public final ArrayList<LiveChannelItem> channels = new ArrayList<>();

    public LiveChannelGroup(String name) {
        this.name = name;
    }
}
