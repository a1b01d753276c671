/*
 * Acts on a picked EPG program for one channel source. Date index 6 is today and higher indexes
 * are later days. By date and by the program's place against the data controller's current index,
 * it sets or clears a stored reservation, goes back to live play, or replays an aired program.
 * Static fields (group, item and date indexes, and start, end and progress in seconds) hold
 * selection and playback state that other code shares. Reservations are saved with Hawk, and a
 * reminder is timed as a delayed message on the activity's handler.
 */
package app.live.ui;

import app.core.ChannelHolder;
import app.core.ChannelRegistry;
import app.core.ObjectBridge;
import app.live.adapter.EpgDataController;
import app.live.adapter.KeyRowAdapter2;
import app.live.model.ChannelSource;
import app.live.model.EpgDate;
import app.live.model.EpgSlot;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.github.tvbox.osc.bean.Appoint;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.TypedAccessors;
import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;

/**
 * EPG 列表项监听器（OnClickListener + OnKeyListener + OnFocusChangeListener）。
 */
public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

    public static boolean isAnimating;
    public static int largeGroupIndex;
    public static int itemIndex;
    /**
     * Starts at 6, the same index the reservation branch treats as today.
     */
    public static int epgDateIndex = 6;
    private static final short[] encodedStrings;
    public static long endTime;
    public static int groupIndex;
    public static long playProgress;
    public static long startTime;

    public final LivePlayActivity activity;
    public final EpgRefreshTask refreshTask;
    public final LinearLayout epgLayout;
    public final EpgDataController dataSource;
    public final KeyRowAdapter2 adapter2;
    public final CustomRecyclerView channelList;
    public final Handler handler;

    /**
     * 处理选中的 EPG 节目：今天已播或更早日期的节目走回看，正在播放的节目切回直播，
     * 今天未播或以后日期的节目设置或取消预约。
     */
    public final void refreshEpg(int dateIndex, int epgIndex, int channelGroup, int channelIndex, int sourceIndex) {
        // A -1 index means nothing is selected, so the method returns with no change.
        if (dateIndex == -1 || epgIndex == -1 || channelIndex == -1) {
            return;
        }
        if (sourceIndex == -1) {
            return;
        }
        ArrayList sources = collectTopItems(channelGroup, channelIndex);
        // The source index must fall inside the sources list built for this channel, or the method
        // does nothing.
        if (sources.isEmpty() || sourceIndex >= sources.size()) {
            return;
        }
        ChannelSource source = (ChannelSource) sources.get(sourceIndex);
        EpgSlot slot = (EpgSlot) dataSource.programs.get(epgIndex);
        int currentIndex = dataSource.currentIndex;

        // Later days always take the reservation branch. On today's date, only programs after
        // currentIndex do. For example, currentIndex 10 and epgIndex 12 reserve, while epgIndex 8
        // falls through to replay.
        if (dateIndex > 6 || (dateIndex == 6 && currentIndex < epgIndex)) {
            // 未开始的节目：切换预约
            long start = slot.startTime / 1000L;
            // 取得单例后再读取预约的存储键
            ChannelRegistry.getInstance();
            Appoint fallback = new Appoint();
            String key = TypedAccessors.decode(encodedStrings, 35, 11, 1934);
            Appoint appoint = Hawk.get(key, fallback);
            long now = System.currentTimeMillis() / 1000L;
            int savedLargeGroup = appoint.getLargeGroupIndex();
            int savedGroup = appoint.getGroupIndex();
            int savedItem = appoint.getItemIndex();
            int savedDate = appoint.getEpgDateIndex();
            int savedEpg = appoint.getEpgIndex();
            // A reservation is cancelled only if it is still in the future and its saved indexes
            // match. Except for epgIndex, the indexes compared are the static fields, not the
            // method's parameters.
            if (appoint.getTime() != -1L && appoint.getTime() > now && savedLargeGroup == largeGroupIndex
                    && savedGroup == groupIndex && savedItem == itemIndex && savedDate == epgDateIndex
                    && epgIndex == savedEpg) {
                // 同一节目已预约：取消
                appoint.setTime(-1L);
                dataSource.markEpg(epgIndex, false);
                // Drops the pending reminder message so a cancelled reservation never fires.
                activity.messageHandler.removeMessages(26248);
            } else {
                appoint.setLargeGroupIndex(largeGroupIndex);
                appoint.setGroupIndex(groupIndex);
                appoint.setItemIndex(itemIndex);
                appoint.setEpgDateIndex(epgDateIndex);
                appoint.setEpgIndex(epgIndex);
                appoint.setTime(start);
                int dateIdx = epgDateIndex;
                ArrayList dates = adapter2.dates;
                String dateStr = null;
                if (!dates.isEmpty()) {
                    // The date label comes from the static epgDateIndex, not from dateIndex.
                    dateStr = ((EpgDate) dates.get(dateIdx)).dateStr;
                }
                appoint.setDateStr(dateStr);
                ArrayList programs = dataSource.programs;
                String timeStr = null;
                if (!programs.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(((EpgSlot) programs.get(epgIndex)).startLabel);
                    builder.append(ObjectBridge.decode(encodedStrings, 46, 1, 2892));
                    builder.append(((EpgSlot) programs.get(epgIndex)).endLabel);
                    timeStr = builder.toString();
                }
                appoint.setTimeStr(timeStr);
                dataSource.markEpg(epgIndex, true);
                // Any earlier reminder is removed first, so only one stays pending.
                activity.messageHandler.removeMessages(26248);
                // The delay is in milliseconds. A start 300 seconds from now gives 300000.
                activity.messageHandler.sendEmptyMessageDelayed(26248, (start - now) * 1000L);
            }
            ChannelRegistry.getInstance();
            // Both branches store the changed object under the same key, so a cancel is saved as
            // time -1.
            Hawk.put(key, appoint);
            return;
        }

        // The seek bar spans the program's length in seconds. A 06:00 to 07:00 program gives a max
        // of 3600, with progress reset to 0.
        startTime = slot.startTime / 1000L;
        endTime = slot.endTime / 1000L;
        playProgress = 0L;
        LivePlayActivity.controlBar.seekBar.setMin(0.0F);
        LivePlayActivity.controlBar.seekBar.setMax(endTime - startTime);
        LivePlayActivity.controlBar.seekBar.setProgress(playProgress);
        String message = FlowUtils.decode(encodedStrings, 47, 9, 2794);
        String mode = ChannelStateUtil.decode(encodedStrings, 56, 2, 2242);

        // Later programs today have already returned, so here this is true only when epgIndex
        // equals currentIndex.
        if (dateIndex == 6 && currentIndex <= epgIndex) {
            // 正在播放的节目：切回直播
            activity.playChannel(channelGroup, channelIndex, sourceIndex, false, false);
            dataSource.clearSelection();
            handler.post(refreshTask);
            LivePlayActivity.playbackMode = FlowUtils.decode(encodedStrings, 58, 2, 3260);
            return;
        }

        // 已播出的节目：回看
        if (source != null && source.supportsReplay()) {
            LivePlayActivity.playbackMode = mode;
            dataSource.setSelectedIndex(epgIndex);
            EpgPlayState.currentTitle = dataSource.getEpgTitle(epgIndex);
            EpgPlayState.currentItem = dataSource.getEpgItem(epgIndex);
            handler.post(refreshTask);
            // The replay URL is built from the program start in seconds. The channel is switched
            // before that URL is played.
            String url = ChannelHolder.buildPlayUrl(source, startTime, true);
            activity.playChannel(channelGroup, channelIndex, sourceIndex, false, true);
            activity.playUrl(url);
        } else {
            ChannelHolder.showNotice(2, message);
        }
    }
}
