/*
 * Drives the live player activity as a remote would. LiveFixture.start launches it on a temporary
 * channel-list file, and LiveFixture.key hands a key's down and up events to the overlay
 * listener's onKey, then drains the main looper. Assertions read the listener's static selection
 * state next to the activity's playingUrl, so each test begins with LiveFixture.start, which
 * resets the chosen and playing indexes.
 */
package app.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import app.live.bean.LiveChannelGroup;
import app.live.bean.LiveChannelItem;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start: the activity, the overlay and its listener as the app wires them. */
@RunWith(RobolectricTestRunner.class)
public class LiveAppTest {

    @Test
    public void startShowsGroupsAndChannelsInTheOverlay() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        // The centre key goes to the activity's root view, not through LiveFixture.key, so this
        // checks that the root view opens the overlay.
        activity.liveRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // the refresh task that opening posts redraws the selection 150 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(activity.popupWindow.isShowing());
        EpgItemListener listener = activity.listener;
        // The list has two genre lines but there are three groups. Index 0 comes before the list's
        // own groups, so News sits at 1 and is selected. Its two channels come from the two World
        // lines merging into one, and the line without a comma adds none.
        assertEquals(3, listener.groupAdapter.getItemCount());
        assertEquals("News", ((LiveChannelGroup) listener.groupAdapter.items.get(1)).name);
        assertEquals(1, EpgItemListener.groupIndex);
        assertEquals(2, listener.channelAdapter.getItemCount());
        assertEquals("Local", ((LiveChannelItem) listener.channelAdapter.items.get(1)).name);
    }

    @Test
    public void okPlaysTheHighlightedChannelAndSelectingItsGroupAgainHighlightsIt() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        activity.listener.refreshPanels();
        // Right moves focus from the groups to the channels, and Down goes from World to Local.
        // The centre key then plays Local's first source, the part before '#'.
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("http://127.0.0.1:9/local.m3u8", activity.playingUrl);
        assertEquals("Local", activity.playingChannel.name);
        assertEquals("Local", activity.infoText.getText().toString());

        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // Down on the groups moves to Movies, whose highlight starts at channel 0. Up back to News
        // highlights Local again, at index 1.
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(0, EpgItemListener.channelIndex);
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(1, EpgItemListener.groupIndex);
        assertEquals(1, EpgItemListener.channelIndex);
    }

    @Test
    public void aClickedSourcePlaysAndIsWhatOkAndTheLeftDividerPlay() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        EpgItemListener listener = activity.listener;
        listener.refreshPanels();
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // Row 1 of Local's sources is local2.m3u8, the part after '#'. The click both plays it and
        // keeps it as the chosen source.
        LiveFixture.clickSource(activity, 1);
        assertEquals(2, listener.sourceRecycler.getChildCount());
        assertEquals("http://127.0.0.1:9/local2.m3u8", activity.playingUrl);

        activity.stopLive();
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("http://127.0.0.1:9/local2.m3u8", activity.playingUrl);
        activity.stopLive();
        listener.dividerLeft.performClick();
        assertEquals("http://127.0.0.1:9/local2.m3u8", activity.playingUrl);

        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_UP);
        activity.stopLive();
        // Up moves the highlight to World, which plays its own first source because the chosen
        // source index applies to Local only.
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("the chosen source belongs to Local only", "http://127.0.0.1:9/world.m3u8", activity.playingUrl);
        // Local has only sources 0 and 1, so index 2 leaves World playing.
        listener.selectChannel(1, 1, 2);
        assertEquals("http://127.0.0.1:9/world.m3u8", activity.playingUrl);
    }

    @Test
    public void aNewlyLoadedListStartsWithNoSourcePicked() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        activity.listener.refreshPanels();
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        LiveFixture.clickSource(activity, 1);
        // The new list still has Local at channel 1, but with a single source, so the earlier pick
        // must be cleared for the centre key to play l.m3u8.
        LiveFixture.load(activity, "News,#genre#\nWorld,http://127.0.0.1:9/w.m3u8\nLocal,http://127.0.0.1:9/l.m3u8");
        activity.stopLive();
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("http://127.0.0.1:9/l.m3u8", activity.playingUrl);
    }

    @Test
    public void rightOpensTheGuideAndLeftClosesItBeforeReachingTheGroups() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        EpgItemListener listener = activity.listener;
        listener.refreshPanels();
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // A second Right, past the channels, opens the guide (focusArea 2) and hides the channel
        // panel.
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(2, EpgItemListener.focusArea);
        assertEquals(View.VISIBLE, listener.epgLayout.getVisibility());
        assertEquals(View.GONE, listener.channelPanel.getVisibility());

        // It takes two Left presses to leave the guide and get back to focusArea 1 with the
        // channel panel shown.
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(1, EpgItemListener.focusArea);
        assertEquals(View.VISIBLE, listener.channelPanel.getVisibility());
        // Only a third Left leaves the channels, moving to focusArea 5.
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(5, EpgItemListener.focusArea);
    }

    @Test
    public void hideTaskHidesTheOverlayTenSecondsAfterTheLastKey() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        activity.listener.refreshPanels();
        LiveFixture.idle();
        // After 9 s the key restarts the countdown, so 9 s more (18 s after opening) still leaves
        // the overlay showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(activity.popupWindow.isShowing());

        // At 11 s after the key, the hide task has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.popupWindow.isShowing());
    }
}
