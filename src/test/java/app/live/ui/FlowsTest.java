package app.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.live.bean.LiveChannelItem;
import app.live.data.ItemRepository;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flattened flows that walk their steps, each run twice after the others. */
@RunWith(RobolectricTestRunner.class)
public class FlowsTest {

    @Test
    public void focusOnThePasswordFieldRemovesThePendingRefresh() throws Exception {
        EpgItemListener listener = LiveFixture.start(LiveFixture.LIST).listener;
        listener.handler.postDelayed(listener.refreshTask, 5000L);
        listener.onFocusChange(listener.messageView, false);
        assertTrue(listener.handler.hasCallbacks(listener.refreshTask));
        listener.onFocusChange(listener.passwordInput, true);
        assertFalse(listener.handler.hasCallbacks(listener.refreshTask));
    }

    @Test
    public void flowsWalkAgainAfterEachOther() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        EpgItemListener listener = activity.listener;
        for (int round = 0; round < 2; round++) {
            EpgItemListener.playingGroupIndex = 1;
            EpgItemListener.playingChannelIndex = 1;
            EpgItemListener.selectGroup(listener, 1);
            assertEquals(1, EpgItemListener.channelIndex);
            EpgItemListener.selectGroup(listener, 2);
            assertEquals(0, EpgItemListener.channelIndex);
            assertEquals("Film", ((LiveChannelItem) listener.channelAdapter.items.get(0)).name);

            EpgItemListener.groupIndex = 2;
            EpgItemListener.channelIndex = 1;
            listener.refreshLayout(2, 1);
            assertTrue(EpgItemListener.listVisible);
            listener.passwordInput.setText("1234");
            listener.confirmInput();
            assertFalse(EpgItemListener.listVisible);
            assertEquals(1, listener.sourceAdapter.getItemCount());
            assertEquals(1, EpgItemListener.collectTopItems(2, 1).size());
            ((LiveChannelItem) ItemRepository.getInstance().getChannels(2).get(1)).unlocked = false;
            listener.onFocusChange(listener.passwordInput, true);
        }
    }
}
