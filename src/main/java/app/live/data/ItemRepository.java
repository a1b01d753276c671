package app.live.data;

import app.live.bean.LiveChannelGroup;
import app.live.bean.LiveChannelItem;
import app.live.model.ChannelSource;
import app.live.ui.EpgItemListener;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The live data store: groups, each with channels, each with sources. Group 0 is the favourites
 * list, filled from the flags stored in Hawk when a list is loaded. The list is the plain text live
 * format: "Group,#genre#" starts a group, "Channel,address" adds a channel (several addresses split
 * by '#', or the same name on several lines, are its sources), and "Channel,address,password"
 * gives the channel a password. Blank and malformed lines are skipped.
 */
public final class ItemRepository {
    private static final ItemRepository INSTANCE = new ItemRepository();
    public static final String FAVOURITES = "★";

    /** Filled in place on every load, so whoever holds it reads the current groups. */
    public final ArrayList<LiveChannelGroup> groups = new ArrayList<>();
    public ArrayList<LiveChannelItem> channels = new ArrayList<>();

    public static ItemRepository getInstance() {
        return INSTANCE;
    }

    public static ItemRepository instance() {
        return INSTANCE;
    }

    public static ItemRepository get() {
        return INSTANCE;
    }

    /** Replaces the store's groups with those of the list text; sourceKey names the list. */
    public void load(String text, String sourceKey) {
        ArrayList<LiveChannelGroup> loaded = new ArrayList<>();
        LiveChannelGroup favourites = new LiveChannelGroup(FAVOURITES);
        loaded.add(favourites);
        LiveChannelGroup group = null;
        HashMap<String, LiveChannelItem> byName = new HashMap<>();
        for (String raw : text.split("\r?\n")) {
            String[] parts = raw.trim().split(",", -1);
            if (parts.length < 2 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty()) {
                continue;
            }
            String name = parts[0].trim();
            if (parts[1].trim().equals("#genre#")) {
                group = new LiveChannelGroup(name);
                loaded.add(group);
                byName.clear();
                continue;
            }
            if (group == null) {
                continue;
            }
            LiveChannelItem channel = byName.get(name);
            if (channel == null) {
                String password = parts.length > 2 && !parts[2].trim().isEmpty() ? parts[2].trim() : null;
                channel = new LiveChannelItem(name, password, sourceKey, group);
                byName.put(name, channel);
                group.channels.add(channel);
            }
            for (String url : parts[1].split("#")) {
                if (!url.trim().isEmpty()) {
                    channel.sources.add(new ChannelSource(url.trim(), channel.sources.size()));
                }
            }
        }
        for (LiveChannelGroup each : loaded) {
            for (LiveChannelItem channel : each.channels) {
                channel.favorite = Hawk.get(EpgItemListener.favouriteKey(channel), Boolean.FALSE);
                if (channel.favorite) {
                    favourites.channels.add(channel);
                }
            }
        }
        groups.clear();
        groups.addAll(loaded);
        channels = favourites.channels;
    }

    public ArrayList getChannels(int group) {
        return group < 0 || group >= groups.size() ? new ArrayList() : groups.get(group).channels;
    }

    public ArrayList getSources(int group, int channel) {
        ArrayList list = getChannels(group);
        return channel < 0 || channel >= list.size() ? new ArrayList() : ((LiveChannelItem) list.get(channel)).sources;
    }
}
