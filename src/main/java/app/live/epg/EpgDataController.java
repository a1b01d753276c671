package app.live.epg;

import android.os.Handler;
import android.os.Looper;

import app.core.ChannelHolder;
import app.live.adapter.LabelAdapter;
import app.live.model.EpgSlot;
import app.live.ui.EpgItemListener;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * The guide list and its data: the programmes of the highlighted channel and date, loaded from
 * the guide address in the settings ({name} and {date} take the channel's name and yyyy-MM-dd).
 * The answer is JSON: an array of {start, end, title} (HH:mm), or an object holding it under
 * "epg_data". currentIndex is the programme on air now.
 */
public final class EpgDataController extends LabelAdapter {
    public final ArrayList programs = items;
    public int currentIndex = -1;
    public final HashSet<Integer> reservedRows = new HashSet<>();

    @Override
    protected String label(int position) {
        EpgSlot slot = (EpgSlot) programs.get(position);
        return (reservedRows.contains(position) ? "⏰ " : "") + slot.startLabel + " " + slot.title;
    }

    @Override
    protected int selected() {
        return EpgItemListener.epgIndex;
    }

    public void markEpg(int index, boolean reserved) {
        if (reserved) {
            reservedRows.add(index);
        } else {
            reservedRows.remove(index);
        }
        notifyItemChanged(index);
    }

    /** The replayed programme is the listener's playingDetailIndex, -1 for none. */
    public void clearSelection() {
        EpgItemListener.playingDetailIndex = -1;
    }

    public void setSelectedIndex(int index) {
        EpgItemListener.playingDetailIndex = index;
    }

    public String getEpgTitle(int index) {
        return ((EpgSlot) programs.get(index)).title;
    }

    public EpgSlot getEpgItem(int index) {
        return (EpgSlot) programs.get(index);
    }

    /** Loads the day's programmes off the main thread and shows them on it. */
    public Thread load(String channelName, Date day) {
        String day1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day);
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            ArrayList<EpgSlot> slots = new ArrayList<>();
            try {
                String address = ChannelHolder.getInstance().epgUrl
                        .replace("{name}", URLEncoder.encode(channelName, "UTF-8")).replace("{date}", day1);
                slots = parse(LivePlayActivity.read(address), day1);
            } catch (Exception e) {
                // No guide for this channel and day: the list stays empty.
            }
            ArrayList<EpgSlot> result = slots;
            main.post(() -> show(result));
        });
        thread.start();
        return thread;
    }

    private void show(ArrayList<EpgSlot> slots) {
        setItems(slots);
        reservedRows.clear();
        long now = System.currentTimeMillis();
        currentIndex = -1;
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).startTime <= now && now < slots.get(i).endTime) {
                currentIndex = i;
            }
        }
    }

    static ArrayList<EpgSlot> parse(String json, String day) throws Exception {
        String text = json.trim();
        JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).getJSONArray("epg_data");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        ArrayList<EpgSlot> slots = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            EpgSlot slot = new EpgSlot();
            slot.startLabel = item.getString("start");
            slot.endLabel = item.getString("end");
            slot.title = item.getString("title");
            slot.startTime = format.parse(day + " " + slot.startLabel).getTime();
            slot.endTime = format.parse(day + " " + slot.endLabel).getTime();
            slots.add(slot);
        }
        return slots;
    }
}
