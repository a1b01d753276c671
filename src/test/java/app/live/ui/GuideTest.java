package app.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;
import android.view.KeyEvent;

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
import java.util.Set;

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
        String tomorrow = String.format("{\"%s\":%s}", day(1), programmes("08:00", "09:00", "Early", "09:00", "10:00", "Late"));
        Files.write(data.toPath(), String.format("{\"Film\":%s,\"World\":%s,\"Local\":%s}", film,
                String.format("{\"%s\":%s,\"%s\":%s,\"%s\":%s}", day(-1), programmes("20:00", "21:00", "News"),
                        day(0), programmes("00:00", "23:59", "Headlines"),
                        day(1), programmes("08:00", "09:00", "Early", "09:00", "10:00", "Late")), tomorrow).getBytes("UTF-8"));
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
        listener.epgAdapter.load(channel, new Date(System.currentTimeMillis() + dayOffset * DateUtils.DAY_IN_MILLIS)).join();
        LiveFixture.idle();
    }

    /** A user's action, with the guide loads it started finished. */
    private void act(Runnable action) throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        action.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && !thread.isDaemon()) {
                thread.join(5000);
            }
        }
        LiveFixture.idle();
    }

    /** Keys pressed on the overlay, each one's guide loads finished before the next key. */
    private void keys(int... codes) throws Exception {
        for (int code : codes) {
            act(() -> LiveFixture.key(activity, code));
        }
    }

    /** The overlay hidden, then opened again by a key on the player. */
    private void reopen() throws Exception {
        act(() -> {
            listener.runTask(1);
            activity.liveRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        });
    }

    @Test
    public void dayStripHoldsNineDaysAroundTodayWithTodayHighlighted() throws Exception {
        listener.refreshPanels();
        assertEquals(9, listener.epgDateAdapter.dates.size());
        LiveOverlayState.EpgItem today = (LiveOverlayState.EpgItem) listener.epgDateAdapter.dates.get(6);
        assertEquals(6, today.index);
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(today.date);
        assertEquals(now.get(java.util.Calendar.DAY_OF_YEAR), day.get(java.util.Calendar.DAY_OF_YEAR));
        assertEquals(6, EpgItemListener.epgDateIndex);

        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(7, EpgItemListener.epgDateIndex);
        assertEquals("Early", listener.epgAdapter.getEpgTitle(0));
        reopen();
        assertEquals(6, EpgItemListener.epgDateIndex);
        assertEquals("the list is today's again", "Headlines", listener.epgAdapter.getEpgTitle(0));
    }

    @Test
    public void reopeningOnTheReplayedChannelShowsTheReplayedDayUntilALivePlay() throws Exception {
        listener.refreshPanels();
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN);
        LiveFixture.clickSource(activity, 1);
        reopen();
        assertEquals("Local's second source on group 1 is no replay", 6, EpgItemListener.epgDateIndex);

        keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        String replay = "http://127.0.0.1:9/film.m3u8?t=" + listener.epgAdapter.getEpgItem(0).startTime / 1000L;
        assertEquals(replay, activity.playingUrl);
        reopen();
        assertEquals(5, EpgItemListener.epgDateIndex);
        assertEquals("Yesterday", listener.epgAdapter.getEpgTitle(EpgItemListener.epgIndex));
        activity.stopLive();
        keys(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(replay, activity.playingUrl);

        keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_CENTER);
        reopen();
        assertEquals("a live play forgets the replayed day", 6, EpgItemListener.epgDateIndex);
    }

    @Test
    public void programmesComeFromTheGuideForTheChannelAndDay() throws Exception {
        load("Film", 1);
        assertEquals(2, listener.epgAdapter.programs.size());
        assertEquals("Later", listener.epgAdapter.getEpgTitle(1));
        load("Film", 0);
        assertEquals(1, listener.epgAdapter.programs.size());
        assertEquals(0, listener.epgAdapter.currentIndex);
        load("Nobody", 0);
        assertTrue(listener.epgAdapter.programs.isEmpty());
    }

    @Test
    public void aReservationKeepsTheHighlightedChannelWhoseReminderPlaysIt() throws Exception {
        listener.refreshPanels();
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Early", listener.epgAdapter.getEpgTitle(0));
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        Appoint appoint = Hawk.get(EpgItemListener.appointKey());
        assertEquals(1, appoint.getGroupIndex());
        assertEquals(1, appoint.getItemIndex());
        assertEquals(listener.epgAdapter.getEpgItem(EpgItemListener.epgIndex).startTime / 1000L, appoint.getTime());
        assertTrue(listener.epgAdapter.reservedRows.contains(EpgItemListener.epgIndex));

        activity.playChannel(2, 0, 0, false, false);
        activity.messageHandler.sendEmptyMessage(LivePlayActivity.REMINDER);
        LiveFixture.idle();
        assertEquals("Local", activity.playingChannel.name);

        listener.epgAdapter.setItems(null);
        keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP);
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("the same row of World is another programme", 0, Hawk.get(EpgItemListener.appointKey(), new Appoint()).getItemIndex());
        assertTrue(activity.messageHandler.hasMessages(LivePlayActivity.REMINDER));
        keys(KeyEvent.KEYCODE_DPAD_CENTER);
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
        long start = listener.epgAdapter.getEpgItem(0).startTime / 1000L;
        assertEquals("http://127.0.0.1:9/film.m3u8?t=" + start, activity.playingUrl);
        assertEquals(3600L, LivePlayActivity.controlBar.seekBar.max);
        EpgItemListener.focusArea = 5;
        EpgItemListener.groupIndex = 2;
        EpgItemListener.epgIndex = 3;
        LiveFixture.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("selecting the group restores the replayed programme", 0, EpgItemListener.epgIndex);

        load("World", -1);
        int toasts = ShadowToast.shownToastCount();
        listener.refreshEpg(5, 0, 1, 0, 0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
