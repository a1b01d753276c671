package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.media3.ui.SubtitleView;

import app.core.ChannelHolder;
import app.live.bean.LiveChannelItem;
import app.live.data.ItemRepository;
import app.live.model.ChannelSource;
import app.live.ui.ChannelAdapter;
import app.live.ui.EpgItemListener;

import com.github.tvbox.osc.bean.Appoint;
import com.orhanobut.hawk.Hawk;
import com.player.ku9py.txt.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The live player: plays a channel's source in DKPlayer's VideoView and opens the overlay (the
 * group, channel, source and guide lists) on a key. It is launched with a channel-list address
 * (a file path or an http address) as its intent data; without one it loads the address saved
 * last time.
 */
public class LivePlayActivity extends Activity {
    /** The message that reminds of a reserved programme: it switches to the reserved channel. */
    public static final int REMINDER = 26248;
    public static final String SOURCES_KEY = "live_sources";

    public static final ArrayList cachedChannels = new ArrayList();
    public static final ControlBar controlBar = new ControlBar();
    public static String playbackMode;
    public static SubtitleView subtitleView;
    /** The started player, which playLive plays in. */
    private static LivePlayActivity running;

    public View liveRoot;
    public View infoPanel;
    public boolean hasPendingRestore;
    public Runnable focusRunnable;
    public Handler messageHandler;
    public VideoView videoView;
    public FrameLayout playerHolder;
    public TextClock textClock;
    public TextView infoText;
    public TextView titleText;
    public TextView overlayRootView;
    public TextView pendingTextView;
    public ImageView groupListImage;
    public View focusView;
    public boolean upButtonShown;
    public LinearLayout aspectRow;
    public LinearLayout epgLayout;
    public LinearLayout menuPanel;
    public LinearLayout listLayout;
    public ChannelAdapter channelAdapter;
    public long startTime;
    public ChannelSource playingSource;
    public LiveChannelItem playingChannel;
    public boolean panelShown;
    public String sourcesAddress;
    public PopupWindow popupWindow;
    public EpgItemListener listener;
    public Thread loadingThread;
    public String playingUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Hawk.init(this).build();
        ChannelHolder.context = getApplicationContext();
        running = this;
        setContentView(R.layout.activity_live_play);
        liveRoot = findViewById(R.id.liveRoot);
        playerHolder = (FrameLayout) liveRoot;
        videoView = findViewById(R.id.videoView);
        infoPanel = findViewById(R.id.infoPanel);
        infoText = findViewById(R.id.infoText);
        textClock = findViewById(R.id.textClock);
        subtitleView = findViewById(R.id.subtitleView);
        overlayRootView = findViewById(R.id.overlayRootView);
        pendingTextView = findViewById(R.id.pendingTextView);
        groupListImage = findViewById(R.id.groupListImage);
        aspectRow = findViewById(R.id.aspectRow);
        focusView = liveRoot;
        messageHandler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == REMINDER) {
                playReserved();
            }
            return true;
        });
        focusRunnable = () -> liveRoot.requestFocus();

        View overlay = LayoutInflater.from(this).inflate(R.layout.live_overlay, null);
        popupWindow = new PopupWindow(overlay, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        listener = new EpgItemListener(this, popupWindow, overlay);
        titleText = listener.titleText;
        epgLayout = listener.epgLayout;
        channelAdapter = listener.channelAdapter;
        menuPanel = listener.menuPanel;
        listLayout = listener.listLayout;
        liveRoot.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && !popupWindow.isShowing()) {
                listener.refreshPanels();
                return true;
            }
            return false;
        });
        liveRoot.requestFocus();

        Uri data = getIntent().getData();
        String address = data != null ? data.toString() : Hawk.get(SOURCES_KEY, (String) null);
        if (address != null) {
            loadSources(address);
        }
    }

    /** Reads the channel list at the address off the main thread and fills the store with it. */
    public void loadSources(String address) {
        sourcesAddress = address;
        Hawk.put(SOURCES_KEY, address);
        Handler main = new Handler(Looper.getMainLooper());
        loadingThread = new Thread(() -> {
            String text;
            try {
                text = read(address);
            } catch (Exception e) {
                main.post(() -> ChannelHolder.showNotice(2, e.toString()));
                return;
            }
            main.post(() -> {
                ItemRepository.getInstance().load(text, address);
                listener.showSources(address);
            });
        });
        loadingThread.start();
    }

    /** Reads a file or an http address whole, as UTF-8 text. */
    public static String read(String address) throws Exception {
        try (InputStream in = address.contains("://") ? new URL(address).openStream()
                : new java.io.FileInputStream(address)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * Plays a channel's source; the number says how it was chosen (1 from the sources list, of the
     * group and channel that the listener's selectChannel last played).
     */
    public void playChannel(ChannelSource source, int how) {
        playChannel(EpgItemListener.chosenGroupIndex, EpgItemListener.chosenChannelIndex, source.index, false, false);
    }

    /** Plays a source of a channel of a group, live or (replay) leaving the address to playUrl. */
    public void playChannel(int group, int channel, int source, boolean restart, boolean replay) {
        ArrayList channels = ItemRepository.getInstance().getChannels(group);
        if (channel < 0 || channel >= channels.size()) {
            return;
        }
        playingChannel = (LiveChannelItem) channels.get(channel);
        EpgItemListener.playingGroupIndex = group;
        EpgItemListener.playingChannelIndex = channel;
        if (source >= 0 && source < playingChannel.sources.size()) {
            playingSource = playingChannel.sources.get(source);
            infoText.setText(playingChannel.name);
            if (!replay) {
                EpgItemListener.replayDateIndex = -1;
                playUrl(ChannelHolder.buildPlayUrl(playingSource, 0L, false));
            }
        }
    }

    /** Hands the address to the player and starts it. */
    public void playUrl(String url) {
        startTime = System.currentTimeMillis();
        playingUrl = url;
        videoView.release();
        videoView.setUrl(url);
        videoView.start();
    }

    public void stopLive() {
        videoView.release();
        playingUrl = null;
        playingSource = null;
    }

    public void refreshLivePlay() {
        if (playingSource != null) {
            playChannel(EpgItemListener.playingGroupIndex, EpgItemListener.playingChannelIndex, playingSource.index, false, false);
        }
    }

    /** Opens the channel menu at a group and channel. */
    public void showMenu(int group, int mode, int channel, boolean restart, boolean replay) {
        infoText.setText(channel >= 0 && channel < ItemRepository.getInstance().getChannels(group).size()
                ? ((LiveChannelItem) ItemRepository.getInstance().getChannels(group).get(channel)).name : "");
        listener.restartDelayedTask();
    }

    public void setPanelShown(boolean shown, View panel) {
        panelShown = shown;
        infoPanel.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    public void resetSelectedItem() {
        listener.refreshSelection();
    }

    public void resetAutoHide() {
        listener.restartDelayedTask();
    }

    public void applyItemAdapter(String address) {
        loadSources(address);
    }

    public void applyTextStyle(TextView text) {
        text.setTextSize(0, ChannelHolder.getInstance().getTextSize());
    }

    /** Plays a live address handed over as JSON, {"url": address}; without a url it throws. */
    public static void playLive(JSONObject program) throws JSONException {
        running.playUrl(program.getString("url"));
    }

    public static Integer[] buildIntegers(int size) {
        Integer[] values = new Integer[size];
        for (int i = 0; i < size; i++) {
            values[i] = i;
        }
        return values;
    }

    /** The reminder's step: plays the channel of the reservation stored with Hawk. */
    private void playReserved() {
        Appoint appoint = Hawk.get(EpgItemListener.appointKey(), new Appoint());
        if (appoint.getTime() != -1L) {
            playChannel(appoint.getGroupIndex(), appoint.getItemIndex(), 0, false, false);
        }
    }

    /** The replay position: the seek bar spans the programme in seconds. */
    public static final class ControlBar {
        public final SeekRange seekBar = new SeekRange();
    }

    public static final class SeekRange {
        public float min;
        public long max;
        public long progress;

        public void setMin(float value) { min = value; }
        public void setMax(long value) { max = value; }
        public void setProgress(long value) { progress = value; }
    }
}
