/*
 * Starts the activity on a one-channel list and calls each wrapper in ChannelFlowUtil and
 * LiveUtils. Each check confirms the wrapper hands back the same object as the member it reaches,
 * or leaves the same effect on the activity.
 */
package app.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.ChannelHolder;
import app.live.data.ItemRepository;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wrapper utilities: the gates let each call through to its real member. */
@RunWith(RobolectricTestRunner.class)
public class WrappersTest {

    @Test
    public void wrappersReachTheirTargets() throws Exception {
        LivePlayActivity activity = LiveFixture.start("Only,#genre#\nOne,http://127.0.0.1:9/one.m3u8");
        // Two groups: the list's one genre plus the group at index 0.
        assertEquals(2, ItemRepository.getInstance().groups.size());

        ChannelFlowUtil.callLiveMethod(activity, activity.sourcesAddress.replace("file://", ""));
        activity.loadingThread.join();
        LiveFixture.idle();
        assertEquals(1, ItemRepository.getInstance().getChannels(1).size());

        ChannelFlowUtil.refreshPanels(activity.listener);
        assertTrue(LiveUtils.isPopupShowing(ChannelFlowUtil.getPopupWindow(activity.listener)));
        assertSame(activity.listener.channelAdapter, LiveUtils.channelAdapterOf(activity.listener));
        assertSame(activity.videoView, ChannelFlowUtil.getVideoView(activity));
        assertEquals(9, LiveUtils.daysOf(0, 0).size());

        activity.listener.selectChannel(1, 0, 0);
        assertTrue(activity.playingUrl.endsWith("one.m3u8"));
        LiveUtils.stopLive(activity);
        assertNull(activity.playingUrl);
        // No activity is passed in, yet the URL still reaches the running activity's playingUrl.
        LiveUtils.playLive(new JSONObject().put("url", "http://127.0.0.1:9/live.m3u8"));
        assertEquals("http://127.0.0.1:9/live.m3u8", activity.playingUrl);

        ChannelHolder.getInstance().label = "shown";
        assertEquals("shown", LiveUtils.labelOf(ChannelHolder.getInstance()));
        // Only the element at index 2 is checked, and it holds 2.
        assertEquals(Integer.valueOf(2), LiveUtils.makeIntegers(3)[2]);
    }
}
