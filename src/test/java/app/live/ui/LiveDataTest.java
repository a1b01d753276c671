/*
 * Checks what loading the fixture list puts into the ItemRepository singleton, and how favourites
 * and password locks change it. Tests either set EpgItemListener's static groupMode, groupIndex
 * and channelIndex directly or move them with LiveFixture.key. They then call the listener and
 * read channels back from the store, where group 0 collects favourites apart from the list's own
 * groups.
 */
package app.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import app.live.bean.LiveChannelItem;
import app.live.data.ItemRepository;
import app.live.model.ChannelSource;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Live data: the channel list, the store, favourites and locked channels. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataTest {

    /**
     * Reads a channel straight from the singleton store by group and position, so each check sees
     * the channel's flags as they are after the latest reload.
     */
    private static LiveChannelItem channel(int group, int index) {
        return (LiveChannelItem) ItemRepository.getInstance().getChannels(group).get(index);
    }

    @Test
    public void loadingReadsGroupsChannelsAndTheirSources() throws Exception {
        LiveFixture.start(LiveFixture.LIST);
        ItemRepository store = ItemRepository.getInstance();
        // Three groups: the favourites group at 0, then News and Movies.
        assertEquals(3, store.groups.size());
        assertEquals(2, store.getChannels(1).size());
        assertEquals(2, store.getChannels(2).size());
        // The two World lines become one channel whose sources keep list order, so the backup is
        // source 1.
        ArrayList world = store.getSources(1, 0);
        assertEquals(2, world.size());
        assertEquals("http://127.0.0.1:9/world-backup.m3u8", ((ChannelSource) world.get(1)).url);
        assertEquals(2, store.getSources(1, 1).size());
        // A third comma field on a channel line is kept as that channel's password.
        assertEquals("1234", channel(2, 1).password);
    }

    @Test
    public void favouriteTogglesAndIsReadBackAfterAReload() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        EpgItemListener.groupMode = 1;
        EpgItemListener.groupIndex = 1;
        // With groupMode 1 and News selected, toggling item 1 marks Local, and a copy of it
        // becomes the first channel of group 0.
        activity.listener.toggleItem(1);
        assertTrue(channel(1, 1).favorite);
        assertEquals("Local", channel(0, 0).name);

        // Reloading the same list keeps the mark and puts Local into group 0 only once.
        activity.loadSources(activity.sourcesAddress);
        activity.loadingThread.join();
        LiveFixture.idle();
        assertTrue(channel(1, 1).favorite);
        assertEquals(1, ItemRepository.getInstance().getChannels(0).size());

        EpgItemListener.groupMode = 1;
        EpgItemListener.groupIndex = 1;
        activity.listener.toggleItem(1);
        assertFalse(channel(1, 1).favorite);
        assertTrue(ItemRepository.getInstance().getChannels(0).isEmpty());
    }

    @Test
    public void unmarkingAFavouriteWhileTheFavouritesAreShownRemovesItsRow() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        EpgItemListener listener = activity.listener;
        listener.refreshPanels();
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Right then Menu marks the highlighted World. Left and Up then go to group 0, which lists
        // World alone.
        LiveFixture.key(activity, KeyEvent.KEYCODE_MENU);
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(1, listener.channelAdapter.getItemCount());

        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Menu on that row unmarks World, and because the favourites are on screen its row goes at
        // once.
        LiveFixture.key(activity, KeyEvent.KEYCODE_MENU);
        assertFalse(channel(1, 0).favorite);
        assertEquals(0, listener.channelAdapter.getItemCount());
    }

    @Test
    public void aReloadedListWithoutGroupsHidesTheChannelPanel() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        // This list has no genre line, so after it the left divider leaves the channel panel
        // hidden.
        LiveFixture.load(activity, "Lone,http://127.0.0.1:9/lone.m3u8");
        activity.listener.dividerLeft.performClick();
        assertEquals(View.GONE, activity.listener.channelPanel.getVisibility());
    }

    @Test
    public void lockedChannelOpensOnlyWithTheRightPassword() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        EpgItemListener listener = activity.listener;
        EpgItemListener.groupIndex = 2;
        EpgItemListener.channelIndex = 1;
        // Private is locked and lists no sources until it is unlocked.
        assertTrue(EpgItemListener.isChannelLocked(2, 1));
        assertTrue(EpgItemListener.collectTopItems(2, 1).isEmpty());

        listener.passwordInput.setText("999");
        // A wrong password leaves it locked.
        listener.confirmInput();
        assertTrue(EpgItemListener.isChannelLocked(2, 1));

        listener.refreshLayout(2, 1);
        assertEquals(View.VISIBLE, listener.headerLayout.getVisibility());
        // The right password, confirmed with the prompt's button, unlocks it: one source is
        // listed, the header hides and the source list shows.
        listener.passwordInput.setText("1234");
        listener.passwordOkButton.performClick();
        assertFalse(EpgItemListener.isChannelLocked(2, 1));
        assertEquals(1, EpgItemListener.collectTopItems(2, 1).size());
        assertEquals(View.GONE, listener.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, listener.sourceRecycler.getVisibility());
    }

    @Test
    public void passwordTypedInThePromptIsConfirmedByOkOnItsButton() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        EpgItemListener listener = activity.listener;
        EpgItemListener.groupIndex = 2;
        EpgItemListener.channelIndex = 1;
        listener.passwordInput.setText("1234");
        // The OK key goes to the button view itself, whose key handling confirms the input once
        // the main looper drains.
        listener.passwordOkButton.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        LiveFixture.idle();
        assertTrue(channel(2, 1).unlocked);
    }
}
