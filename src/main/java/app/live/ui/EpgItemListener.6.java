/*
 * Listens for click, key and focus events, and keeps one Handler-posted task that repeated calls
 * push back.
 */
package app.live.ui;

import android.os.Handler;
import android.view.View;

import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;

public final class EpgItemListener implements
        View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

    public final CustomRecyclerView channelList2;
    public final Handler handler;
    public final EpgRefreshTask hideRunnable;

    // Cancels any pending run of the hide task and schedules it again in ten seconds.
    public final void restartDelayedTask() {
        Handler handler = this.handler;
        EpgRefreshTask pending = this.hideRunnable;
        // Removing before posting keeps at most one pending run, so calls within ten seconds delay
        // it instead of stacking.
        handler.removeCallbacks(pending);
        handler.postDelayed(pending, 10000L);
    }

}
