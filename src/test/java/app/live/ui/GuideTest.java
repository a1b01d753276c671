package app.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;

import app.core.ChannelHolder;
import app.live.epg.EpgDataController;

import com.github.tvbox.osc.bean.Appoint;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import epg.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The programme guide: day strip, programmes from the guide stand-in, reservations, live and replay. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    private HttpServer server;
    private LivePlayActivity activity;
    private EpgItemListener listener;

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * DateUtils.DAY_IN_MILLIS));
    }

    private static String programmes(String... startEndTitle) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < startEndTitle.length; i += 3) {
            json.append(i > 0 ? "," : "").append(String.format("{\"start\":\"%s\",\"end\":\"%s\",\"title\":\"%s\"}",
                    startEndTitle[i], startEndTitle[i + 1], startEndTitle[i + 2]));
        }
        return json.append("]").toString();
    }

    @Before
    public void startGuideAndApp() throws Exception {
        File data = File.createTempFile("guide", ".json");
        String film = String.format("{\"%s\":%s,\"%s\":%s,\"%s\":%s}",
                day(-1), programmes("20:00", "21:00", "Yesterday"),
                day(0), programmes("00:00", "23:59", "Today"),
                day(1), programmes("08:00", "09:00", "Morning", "09:00", "10:00", "Later"));
        Files.write(data.toPath(), String.format("{\"Film\":%s,\"World\":%s}", film,
                String.format("{\"%s\":%s}", day(-1), programmes("20:00", "21:00", "News"))).getBytes("UTF-8"));
        server = GuideServer.start(0, data);
        ChannelHolder.getInstance().epgUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/?name={name}&date={date}";
        activity = LiveFixture.start(LiveFixture.LIST);
        listener = activity.listener;
    }

    @After
    public void stopGuide() {
        server.stop(0);
    }

    private void load(String channel, int dayOffset) throws Exception {
        listener.dataSource.load(channel, new Date(System.currentTimeMillis() + dayOffset * DateUtils.DAY_IN_MILLIS)).join();
        LiveFixture.idle();
    }

    @Test
    public void dayStripHoldsNineDaysAroundTodayWithTodayHighlighted() {
        listener.refreshPanels();
        assertEquals(9, listener.adapter2.activity.size());
        LiveOverlayState.EpgItem today = (LiveOverlayState.EpgItem) listener.adapter2.activity.get(6);
        assertEquals(6, today.activity);
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(today.liveChannelRecycler);
        assertEquals(now.get(java.util.Calendar.DAY_OF_YEAR), day.get(java.util.Calendar.DAY_OF_YEAR));
        assertEquals(6, EpgItemListener.index2);
    }

    @Test
    public void programmesComeFromTheGuideForTheChannelAndDay() throws Exception {
        load("Film", 1);
        assertEquals(2, listener.dataSource.programs.size());
        assertEquals("Later", listener.dataSource.getEpgTitle(1));
        load("Film", 0);
        assertEquals(1, listener.dataSource.programs.size());
        assertEquals(0, listener.dataSource.currentIndex);
        load("Nobody", 0);
        assertTrue(listener.dataSource.programs.isEmpty());
    }

    @Test
    public void laterProgrammeIsReservedThenCancelledAndTheReminderSwitchesChannel() throws Exception {
        load("Film", 1);
        EpgItemListener.groupIndex = 2;
        EpgItemListener.itemIndex = 0;
        EpgItemListener.epgDateIndex = 7;
        listener.refreshEpg(7, 1, 2, 0, 0);
        Appoint appoint = Hawk.get(EpgItemListener.appointKey());
        assertEquals(listener.dataSource.getEpgItem(1).startTime / 1000L, appoint.getTime());
        assertTrue(activity.messageHandler.hasMessages(LivePlayActivity.REMINDER));
        assertTrue(listener.dataSource.marked.contains(1));

        activity.messageHandler.sendEmptyMessage(LivePlayActivity.REMINDER);
        LiveFixture.idle();
        assertTrue(activity.playingUrl.startsWith("http://127.0.0.1:9/film.m3u8"));

        listener.refreshEpg(7, 1, 2, 0, 0);
        assertEquals(-1L, Hawk.get(EpgItemListener.appointKey(), new Appoint()).getTime());
        assertFalse(activity.messageHandler.hasMessages(LivePlayActivity.REMINDER));
    }

    @Test
    public void onAirGoesLivePastReplaysOrTellsThereIsNoReplay() throws Exception {
        load("Film", 0);
        listener.refreshEpg(6, 0, 2, 0, 0);
        assertTrue(activity.playingUrl.startsWith("http://127.0.0.1:9/film.m3u8?t="));

        load("Film", -1);
        listener.refreshEpg(5, 0, 2, 0, 0);
        long start = listener.dataSource.getEpgItem(0).startTime / 1000L;
        assertEquals("http://127.0.0.1:9/film.m3u8?t=" + start, activity.playingUrl);
        assertEquals(3600L, LivePlayActivity.controlBar.seekBar.max);

        load("World", -1);
        int toasts = ShadowToast.shownToastCount();
        listener.refreshEpg(5, 0, 1, 0, 0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
