/*
 * Native graphics mode lets Robolectric draw real pixels, so the saved picture shows the overlay
 * as laid out at 720 pixels high and up to 1280 wide.
 */
package app.live.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.live.bean.LiveChannelGroup;
import app.live.bean.LiveChannelItem;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the app on the channel list given as -Dlist (a file or an
 * address), opens the overlay, writes it to the PNG file -Dshot and prints its groups
 * and channels. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveTry {

    @Test
    public void start() throws Exception {
        // Each data source reports a 1000 ms length and no preparation delay, so the shadow player
        // can prepare whatever the list points at.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String list = System.getProperty("list");
        // A value containing "://" is taken as an address, and anything else as a file path.
        Uri address = list.contains("://") ? Uri.parse(list) : Uri.fromFile(new File(list));
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class,
                new Intent(Intent.ACTION_VIEW, address)).setup().get();
        // Waits for the loader thread, then drains the main looper so its results reach the views
        // before refreshPanels shows them.
        activity.loadingThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        activity.listener.refreshPanels();
        shadowOf(Looper.getMainLooper()).idle();

        View overlay = activity.popupWindow.getContentView();
        // AT_MOST lets the overlay be narrower than 1280 pixels; the bitmap then takes the
        // measured size that layout applies.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, overlay.getMeasuredWidth(), overlay.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("shot"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("overlay shown: " + activity.popupWindow.isShowing() + ", picture: " + System.getProperty("shot"));
        // Prints the adapters' items, which are what the overlay shows after refreshPanels.
        for (Object group : activity.listener.groupAdapter.items) {
            System.out.println("group " + ((LiveChannelGroup) group).name);
        }
        for (Object channel : activity.listener.channelAdapter.items) {
            System.out.println("  channel " + ((LiveChannelItem) channel).name);
        }
    }
}
