package app.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.live.bean.LiveChannelItem;
import app.live.data.ItemRepository;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The flattened flows walk their steps, again after each other. */
@RunWith(RobolectricTestRunner.class)
public class FlowsTest {

    @Test
    public void dayEntriesRunFromSixDaysBackToTwoAhead() {
        java.util.ArrayList days = EpgItemListener.buildEpgItems();
        assertEquals(9, days.size());
        LiveOverlayState.EpgItem first = (LiveOverlayState.EpgItem) days.get(0);
        LiveOverlayState.EpgItem today = (LiveOverlayState.EpgItem) days.get(6);
        assertEquals(6 * 86400000L, today.date.getTime() - first.date.getTime(), 3600000L);
        assertFalse(first.label.equals(today.label));
        assertTrue(today.dateStr != null && !today.dateStr.isEmpty());
    }

    @Test
    public void navigateFocusShowsSourcesAndMovesTheSelection() throws Exception {
        EpgItemListener listener = LiveFixture.start(LiveFixture.LIST).listener;
        EpgItemListener.currentGroupIndex = 1;
        EpgItemListener.currentChildIndex = 1;
        EpgItemListener.targetIndex = 1;
        listener.navigateFocus(1, 1);
        assertEquals(2, listener.sourceAdapter.getItemCount());
        assertEquals(1, EpgItemListener.itemIndex);
        listener.navigateFocus(2, 0);
        assertEquals(-1, EpgItemListener.itemIndex);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void layoutWidthsFollowTheMeasuredLabelsAtTheTextSize() throws Exception {
        int normal = LiveFixture.start(LiveFixture.LIST).listener.channelPanel.getLayoutParams().width;
        app.core.ChannelHolder.getInstance().textSize = 48;
        EpgItemListener listener = LiveFixture.start(LiveFixture.LIST).listener;
        app.core.ChannelHolder.getInstance().textSize = 24;
        assertTrue(listener.channelPanel.getLayoutParams().width > normal);
        assertTrue(listener.passwordInput.getLayoutParams().width > 0);
        int divider = listener.dividerRight.getLayoutParams().width;
        app.core.ChannelHolder.getInstance().primaryEnabled = true;
        listener.applyLayoutWidths();
        assertTrue(listener.dividerRight.getLayoutParams().width != divider);
        app.core.ChannelHolder.getInstance().primaryEnabled = false;
    }

    @Test
    public void clicksTakeTheirViewsBranch() throws Exception {
        LivePlayActivity activity = LiveFixture.start(LiveFixture.LIST);
        EpgItemListener listener = activity.listener;
        listener.refreshPanels();
        listener.dividerRight.performClick();
        assertEquals(View.VISIBLE, listener.epgLayout.getVisibility());
        assertEquals(View.GONE, listener.channelPanel.getVisibility());
        listener.rootLayout.performClick();
        assertFalse(activity.popupWindow.isShowing());
    }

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
            EpgItemListener.channelIndex = -1;
            listener.passwordInput.setText("1234");
            listener.confirmInput();
            assertTrue(EpgItemListener.listVisible);
            EpgItemListener.channelIndex = 1;
            listener.confirmInput();
            assertFalse(EpgItemListener.listVisible);
            assertEquals(1, listener.sourceAdapter.getItemCount());
            assertEquals(9, EpgItemListener.buildEpgItems().size());
            listener.applyLayoutWidths();
            listener.navigateFocus(2, 1);
            listener.rootLayout.performClick();
            listener.onFocusChange(listener.passwordInput, true);
            ((LiveChannelItem) ItemRepository.getInstance().getChannels(2).get(1)).unlocked = false;
        }
    }
}
