package app.core;

import android.content.Context;
import android.widget.Toast;

import app.live.model.ChannelSource;

/**
 * The live player's settings and state, one instance that the activity and the overlay share.
 * Every value is a field that other code sets; the methods read them.
 */
public final class ChannelHolder {
    private static final ChannelHolder INSTANCE = new ChannelHolder();

    /** The application context notices are shown in; the activity sets it. */
    public static Context context;

    /** The guide address; {name} and {date} take the channel's name and the day. */
    public String epgUrl = "";
    /** The default of the stored "locked channels stay open" setting that isChannelLocked reads. */
    public boolean lockedOpenDefault;
    public boolean enabled = true;
    public boolean locked;
    public int panelCount;
    /** The overlay's layout: 0 the list alone, any other the list with the detail panel. */
    public int layoutMode;
    public boolean expanded;
    public boolean loading;
    public boolean sidePanelPinned;
    public int textSize = 24;
    public boolean primaryEnabled;
    public boolean secondaryEnabled;
    public boolean dataLoaded;
    public int keyMode;
    public boolean highlight;
    public boolean flagSet;
    public boolean autoHideSet;
    public boolean itemAdapterSet;
    public boolean extraFlag;
    public boolean altFlag;
    public int primaryAdapter;
    public int channels;
    public int channel;
    public boolean overlayRootShown;
    public String lastGroupIndex;
    public boolean hasSearchInput;
    public boolean hasRefreshRunnable;
    public String lastUpdateTime;
    public String endTime;
    public boolean savedX;
    public boolean adapterSet;
    public boolean secondAdapterSet;
    public String currentKey;
    public String pendingText;
    public String secondaryText;
    public String label;
    public int currentIndex;
    public boolean pending;
    public int adapterCount;
    public int adapterSize;

    public static ChannelHolder getInstance() {
        return INSTANCE;
    }

    public static ChannelHolder instance() {
        return INSTANCE;
    }

    /** The address a source plays: from the programme's start (replay) or from now (live). */
    public static String buildPlayUrl(ChannelSource source, long startSeconds, boolean replay) {
        return source.urlAt(replay ? startSeconds : System.currentTimeMillis() / 1000L);
    }

    /** Shows a short message on screen; the level says how long it stays. */
    public static void showNotice(int level, String message) {
        if (context != null) {
            Toast.makeText(context, message, level > 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isEnabled() { return enabled; }
    public boolean isLocked() { return locked; }
    public int count() { return panelCount; }
    public int layoutMode() { return layoutMode; }
    public boolean expanded() { return expanded; }
    public boolean isLoading() { return loading; }
    public boolean isSidePanelPinned() { return sidePanelPinned; }
    public int getTextSize() { return textSize; }
    public boolean isPrimaryEnabled() { return primaryEnabled; }
    public boolean isSecondaryEnabled() { return secondaryEnabled; }
    public boolean hasData() { return dataLoaded; }
    public int mode() { return keyMode; }
    public boolean hasHighlight() { return highlight; }
    public boolean isFlagSet() { return flagSet; }
    public boolean isAutoHideSet() { return autoHideSet; }
    public boolean hasItemAdapter() { return itemAdapterSet; }
    public boolean hasFlag() { return flagSet; }
    public boolean hasAdapter() { return adapterSet; }
    public boolean hasAltFlag() { return altFlag; }
    public boolean hasExtraFlag() { return extraFlag; }
    public int getPrimaryAdapter() { return primaryAdapter; }
    public int channelCount() { return channels; }
    public int channelIndex() { return channel; }
}
