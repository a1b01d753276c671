package app.live.bean;

import app.live.model.ChannelSource;

import java.util.ArrayList;

/**
 * A channel as the lists hold it. channel points at the channel itself, so the favourite key reads
 * the same fields whether it starts from a list item or from its channel. A channel with a
 * password stays locked until confirmInput unlocks it.
 */
public final class LiveChannelItem {
    public final LiveChannelItem channel = this;
    public final String name;
    public final String title;
    public final String sourceKey;
    public final LiveChannelGroup group;
    public final ArrayList<ChannelSource> sources = new ArrayList<>();
    public String password;
    public boolean unlocked;
    public boolean favorite;

    public LiveChannelItem(String name, String password, String sourceKey, LiveChannelGroup group) {
        this.name = name;
        this.title = name;
        this.password = password;
        this.sourceKey = sourceKey;
        this.group = group;
    }
}
