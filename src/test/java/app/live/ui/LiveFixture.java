package app.live.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** Starts the app on a channel list written to a file, as a user launches it with one. */
final class LiveFixture {
    static final String LIST = String.join("\n",
            "News,#genre#",
            "World,http://127.0.0.1:9/world.m3u8",
            "World,http://127.0.0.1:9/world-backup.m3u8",
            "Local,http://127.0.0.1:9/local.m3u8#http://127.0.0.1:9/local2.m3u8",
            "malformed line without comma",
            "Movies,#genre#",
            "Film,http://127.0.0.1:9/film.m3u8?t={utc}",
            "Private,http://127.0.0.1:9/private.m3u8,1234");

    private LiveFixture() {
    }

    static LivePlayActivity start(String list) throws Exception {
        // A new process: nothing has been played, chosen or highlighted in an earlier test's overlay.
        EpgItemListener.chosenGroupIndex = 0;
        EpgItemListener.chosenChannelIndex = 0;
        EpgItemListener.chosenSourceIndex = -1;
        EpgItemListener.itemIndex = 0;
        EpgItemListener.channelIndex = 0;
        EpgItemListener.playingGroupIndex = 0;
        EpgItemListener.playingChannelIndex = 0;
        EpgItemListener.playingDetailIndex = -1;
        EpgItemListener.replayDateIndex = -1;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(write(list)));
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
        activity.loadingThread.join();
        idle();
        return activity;
    }

    private static File write(String list) throws Exception {
        File file = File.createTempFile("channels", ".txt");
        Files.write(file.toPath(), list.getBytes("UTF-8"));
        return file;
    }

    /** Another list loaded into the running app from a file. */
    static void load(LivePlayActivity activity, String list) throws Exception {
        activity.loadSources(write(list).getPath());
        activity.loadingThread.join();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on a row of the sources list, laid out as the overlay shows it. */
    static void clickSource(LivePlayActivity activity, int row) {
        ViewGroup list = activity.listener.sourceRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        list.getChildAt(row).performClick();
        idle();
    }

    /** A key pressed and released on the overlay, which hands it to its key listener. */
    static void key(LivePlayActivity activity, int keyCode) {
        View overlay = activity.listener.rootLayout;
        activity.listener.onKey(overlay, keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.listener.onKey(overlay, keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }
}
