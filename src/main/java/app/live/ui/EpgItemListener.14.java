/*
 * Turns remote-control key presses on the live overlay into changes of a selection state that is
 * kept in static fields and shared by every instance. Up and Down move the index of the list that
 * focusArea names, and Left and Right change focusArea itself. Follow-up work runs as
 * EpgRefreshTask runnables posted to uiHandler; each is removed before it is posted, so a burst of
 * presses leaves only one run pending. Key events on the search field and search button take a
 * separate branch that moves focus between those two views and back to the lists. Nearly every key
 * that the container handles ends by calling restartDelayedTask.
 */
package app.live.ui;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.core.ChannelHolder;
import app.live.ui.ChannelAdapter;
import app.live.adapter.EpgAdapter;
import app.live.adapter.EpgDateAdapter;
import app.live.adapter.GroupAdapter;
import app.live.adapter.ProviderAdapter;
import app.live.adapter.SubGroupAdapter;
import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;

// Key handling of the live overlay: moves the selection across the provider, group,
// sub-group, channel, EPG date and EPG lists and the search field.
// focusArea: 4 = providers, 5 = groups, 0 = sub-groups, 1 = channels, 2 = EPG dates, 3 = EPG.
public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener,
        View.OnFocusChangeListener {
    /**
     * When set, Right from the channel list moves focus to the EPG dates instead of calling
     * showEpgPanel. Left from the channel list then calls refreshGroupVisibility when
     * ChannelHolder's mode() is 0.
     */
    public static boolean pendingVisible;
    /**
     * When set, Right from groups (while the sub-group panel is gone) or from sub-groups gives
     * focus to searchInput instead of the channel list. Right from the channel list then does
     * nothing.
     */
    public static boolean listVisible;
    /**
     * When set, Right from groups or sub-groups cannot land on the channel list; focus stays where
     * it was, but the channel row is still redrawn.
     */
    public static boolean channelListLocked;
    /**
     * Being static, this value is shared by every listener instance. It starts on the channel list
     * (1) and is changed only by Left and Right, including Left from the search views.
     */
    public static int focusArea = 1;
    /**
     * Selected row of each list. Up and Down read and write these; Left and Right reset them to 0
     * only when they fall outside the target adapter's range.
     */
    public static int providerIndex;
    public static int groupIndex;
    public static int channelIndex;
    /**
     * Starts at row 6, not 0. Up from the start selects row 5; Down selects row 7, or wraps to 0
     * if row 6 is the last row.
     */
    public static int epgDateIndex = 6;
    public static int epgIndex;
    /**
     * Table passed to StringDecoder.decode to build the system-service name whose result onKey
     * casts to InputMethodManager.
     */
    private static final short[] encodedStrings;
    public static int subGroupIndex;
    /**
     * Set by the first Enter or OK down event and cleared by that key's up event, so auto-repeated
     * down events post confirmTask only once per press.
     */
    public boolean enterHeld;
    public final ChannelAdapter channelAdapter;
    public final PopupWindow popupWindow;
    public final GroupAdapter groupAdapter;
    public final EpgAdapter epgAdapter;
    /**
     * Key events whose view is searchInput or searchButton take the search branch of onKey; all
     * list navigation needs the view to be containerView.
     */
    public final EditText searchInput;
    public final TextView searchButton;
    public final LinearLayout descPanel;
    public final SubGroupAdapter subGroupAdapter;
    /**
     * Its visibility controls routing: when it is GONE (8), Left from channels and from the search
     * views goes to groups, and Right from groups skips the sub-group list.
     */
    public final LinearLayout subGroupPanel;
    public final LinearLayout channelPanel;
    public final LinearLayout epgPanel;
    public final EpgDateAdapter epgDateAdapter;
    /**
     * All follow-up tasks are posted here rather than run inline, so they run after onKey has
     * returned.
     */
    public final Handler uiHandler;
    /**
     * onKey only removes pending runs of this task, when OK or Enter is pressed on the search
     * field or button; it never posts it.
     */
    public final EpgRefreshTask autoHideTask;
    /**
     * Reposted after every Up or Down in the group list; subGroupSelectTask plays the same part
     * for the sub-group list.
     */
    public final EpgRefreshTask groupSelectTask;
    public final EpgRefreshTask subGroupSelectTask;
    /**
     * Posted when Left moves focus from the EPG list back to the date list.
     */
    public final EpgRefreshTask epgLeaveTask;
    /**
     * Posted after Up or Down on the channel or date list, and on release of Right while focusArea
     * is 1 or 2.
     */
    public final EpgRefreshTask selectionTask;
    /**
     * Posted on an Enter or OK press, guarded by enterHeld so it runs once per press.
     */
    public final EpgRefreshTask confirmTask;
    public final View containerView;
    public final LinearLayout rootLayout;
    public final CustomRecyclerView providerRecycler;
    public final CustomRecyclerView groupRecycler;

    /**
     * Returns true when the key is consumed. For containerView, down events (action 0) do the
     * navigation and up events (action 1) finish Right and Enter/OK. For the search views only
     * down events are handled. Key codes are Android KeyEvent values: 19 up, 20 down, 21 left, 22
     * right, 23 D-pad center, 66 Enter, 82 menu.
     */
    @Override
    public final boolean onKey(View v, int i, KeyEvent keyEvent) {
        // This is the return value. It stays false for unhandled keys, for views other than the
        // three checked, and for ignored up events, so the system goes on to process those.
        boolean z = false;
        TextView button = searchButton;
        Handler handler = uiHandler;
        // Every notifyItemChanged in the container branch passes this payload of 0, so adapters
        // get a partial update instead of a full rebind. Left from the search field uses the plain
        // overload instead.
        Integer payload = 0;
        // The search field and search button share one branch; any other view must be
        // containerView, or the event is not consumed.
        if (v != button && v != searchInput) {
            if (v == containerView) {
                int action = keyEvent.getAction();
                EpgRefreshTask selectTask = selectionTask;
                if (action == 0) {
                    // Enter (66) skips the switch and goes straight to the confirm block below.
                    // D-pad center (23) gets there through the switch's break.
                    if (i != 66) {
                        // Menu opens the channel menu only while the channel list has focus, but
                        // it is consumed and restarts the delay in every area.
                        if (i == 82) {
                            if (focusArea == 1) {
                                showChannelMenu(channelIndex);
                            }
                            restartDelayedTask();
                            return true;
                        }
                        EpgRefreshTask subGroupTask = subGroupSelectTask;
                        EpgRefreshTask groupTask = groupSelectTask;
                        switch (i) {
                            case 19:
                                {
                                    // Up: previous item of the focused list, wrapping to the last one
                                    int area = focusArea;
                                    // Example: groupIndex 0 with 5 groups wraps to 4. Rows 0 and 4
                                    // are notified and the list jumps there with scrollToItem,
                                    // while an ordinary one-row step uses smoothScrollToItem.
                                    if (area == 5) {
                                        int pos = groupIndex;
                                        if (pos > 0) {
                                            groupIndex = pos - 1;
                                            // The old row is notified here and the new row after
                                            // the if, so both rows redraw with the moved
                                            // selection.
                                            groupAdapter.notifyItemChanged(pos, payload);
                                            groupRecycler.smoothScrollToItem(groupIndex);
                                        } else {
                                            groupIndex = groupAdapter.getItemCount()
                                                    - 1;
                                            groupAdapter.notifyItemChanged(0, payload);
                                            groupRecycler.scrollToItem(groupIndex);
                                        }
                                        groupAdapter.notifyItemChanged(groupIndex,
                                                payload);
                                        // Removing before posting cancels a run still queued from
                                        // an earlier press, so fast scrolling runs groupSelectTask
                                        // once per pending batch.
                                        handler.removeCallbacks(groupTask);
                                        handler.post(groupTask);
                                    } else if (area == 0) {
                                        int pos = subGroupIndex;
                                        if (pos > 0) {
                                            subGroupIndex = pos - 1;
                                            subGroupAdapter.notifyItemChanged(pos, payload);
                                            subGroupRecycler.smoothScrollToItem(subGroupIndex);
                                        } else {
                                            subGroupIndex = subGroupAdapter.getItemCount()
                                                    - 1;
                                            subGroupAdapter.notifyItemChanged(0, payload);
                                            subGroupRecycler.scrollToItem(subGroupIndex);
                                        }
                                        subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                payload);
                                        handler.removeCallbacks(subGroupTask);
                                        handler.post(subGroupTask);
                                    } else if (area == 1) {
                                        // The channel list and the date list both repost the same
                                        // selectionTask after a move.
                                        int pos = channelIndex;
                                        if (pos > 0) {
                                            channelIndex = pos - 1;
                                            channelAdapter.notifyItemChanged(pos, payload);
                                            channelRecycler.smoothScrollToItem(channelIndex);
                                        } else {
                                            channelIndex = channelAdapter.getItemCount()
                                                    - 1;
                                            channelAdapter.notifyItemChanged(0, payload);
                                            channelRecycler.scrollToItem(channelIndex);
                                        }
                                        channelAdapter.notifyItemChanged(channelIndex,
                                                payload);
                                        handler.removeCallbacks(selectTask);
                                        handler.post(selectTask);
                                    } else if (area == 2) {
                                        int pos = epgDateIndex;
                                        if (pos > 0) {
                                            epgDateIndex = pos - 1;
                                            epgDateAdapter.notifyItemChanged(pos, payload);
                                            epgDateRecycler.smoothScrollToItem(epgDateIndex);
                                        } else {
                                            epgDateIndex = epgDateAdapter.getItemCount()
                                                    - 1;
                                            epgDateAdapter.notifyItemChanged(0, payload);
                                            epgDateRecycler.scrollToItem(epgDateIndex);
                                        }
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        handler.removeCallbacks(selectTask);
                                        handler.post(selectTask);
                                    } else if (area == 3) {
                                        // The EPG list posts no task; it calls descLayout directly
                                        // with the new index.
                                        int pos = epgIndex;
                                        if (pos > 0) {
                                            epgIndex = pos - 1;
                                            epgAdapter.notifyItemChanged(pos, payload);
                                            epgRecycler.smoothScrollToItem(epgIndex);
                                        } else {
                                            epgIndex = epgAdapter.getItemCount()
                                                    - 1;
                                            epgAdapter.notifyItemChanged(0, payload);
                                            epgRecycler.scrollToItem(epgIndex);
                                        }
                                        epgAdapter.notifyItemChanged(epgIndex,
                                                payload);
                                        descLayout(epgIndex);
                                    } else if (area == 4) {
                                        // The provider list only moves and redraws: it posts no
                                        // task and calls no describe method.
                                        int pos = providerIndex;
                                        if (pos > 0) {
                                            providerIndex = pos - 1;
                                            providerAdapter.notifyItemChanged(pos, payload);
                                            providerRecycler.smoothScrollToItem(providerIndex);
                                        } else {
                                            providerIndex = providerAdapter.getItemCount()
                                                    - 1;
                                            providerAdapter.notifyItemChanged(0, payload);
                                            providerRecycler.scrollToItem(providerIndex);
                                        }
                                        providerAdapter.notifyItemChanged(providerIndex,
                                                payload);
                                    }
                                    // This runs after every Up, even when focusArea matched no
                                    // branch.
                                    restartDelayedTask();
                                    return true;
                                }
                            case 20:
                                {
                                    // Down: next item of the focused list, wrapping to the first one
                                    int area = focusArea;
                                    if (area == 5) {
                                        int pos = groupIndex;
                                        // Example: with 5 channels and channelIndex 4, Down wraps
                                        // to 0. Row getItemCount() - 1, which is 4 here, is
                                        // notified as the old row.
                                        if (pos < groupAdapter.getItemCount() - 1) {
                                            groupIndex++;
                                            groupAdapter.notifyItemChanged(pos, payload);
                                            groupRecycler.smoothScrollToItem(groupIndex);
                                        } else {
                                            groupIndex = 0;
                                            GroupAdapter adapter = groupAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            groupRecycler.scrollToItem(groupIndex);
                                        }
                                        groupAdapter.notifyItemChanged(groupIndex,
                                                payload);
                                        // As with Up, the group task is removed and then reposted,
                                        // so repeated Down presses leave one pending run.
                                        handler.removeCallbacks(groupTask);
                                        handler.post(groupTask);
                                    } else if (area == 0) {
                                        int pos = subGroupIndex;
                                        if (pos < subGroupAdapter.getItemCount() - 1) {
                                            subGroupIndex++;
                                            subGroupAdapter.notifyItemChanged(pos, payload);
                                            subGroupRecycler.smoothScrollToItem(subGroupIndex);
                                        } else {
                                            subGroupIndex = 0;
                                            SubGroupAdapter adapter = subGroupAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            subGroupRecycler.scrollToItem(subGroupIndex);
                                        }
                                        subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                payload);
                                        handler.removeCallbacks(subGroupTask);
                                        handler.post(subGroupTask);
                                    } else if (area == 1) {
                                        int pos = channelIndex;
                                        if (pos < channelAdapter.getItemCount() - 1) {
                                            channelIndex++;
                                            channelAdapter.notifyItemChanged(pos, payload);
                                            channelRecycler.smoothScrollToItem(channelIndex);
                                        } else {
                                            channelIndex = 0;
                                            ChannelAdapter adapter = channelAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            channelRecycler.scrollToItem(channelIndex);
                                        }
                                        channelAdapter.notifyItemChanged(channelIndex,
                                                payload);
                                        handler.removeCallbacks(selectTask);
                                        handler.post(selectTask);
                                    } else if (area == 2) {
                                        int pos = epgDateIndex;
                                        if (pos < epgDateAdapter.getItemCount() - 1) {
                                            epgDateIndex++;
                                            epgDateAdapter.notifyItemChanged(pos, payload);
                                            epgDateRecycler.smoothScrollToItem(epgDateIndex);
                                        } else {
                                            epgDateIndex = 0;
                                            EpgDateAdapter adapter = epgDateAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            epgDateRecycler.scrollToItem(epgDateIndex);
                                        }
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        handler.removeCallbacks(selectTask);
                                        handler.post(selectTask);
                                    } else if (area == 3) {
                                        int pos = epgIndex;
                                        if (pos < epgAdapter.getItemCount() - 1) {
                                            epgIndex++;
                                            epgAdapter.notifyItemChanged(pos, payload);
                                            epgRecycler.smoothScrollToItem(epgIndex);
                                        } else {
                                            epgIndex = 0;
                                            EpgAdapter adapter = epgAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            epgRecycler.scrollToItem(epgIndex);
                                        }
                                        epgAdapter.notifyItemChanged(epgIndex,
                                                payload);
                                        // Moving within the EPG list refreshes the description for
                                        // the newly selected entry through descLayout.
                                        descLayout(epgIndex);
                                    } else if (area == 4) {
                                        int pos = providerIndex;
                                        if (pos < providerAdapter.getItemCount() - 1) {
                                            providerIndex++;
                                            providerAdapter.notifyItemChanged(pos, payload);
                                            providerRecycler.smoothScrollToItem(providerIndex);
                                        } else {
                                            providerIndex = 0;
                                            ProviderAdapter adapter = providerAdapter;
                                            adapter.notifyItemChanged(adapter.getItemCount() - 1, payload);
                                            providerRecycler.scrollToItem(providerIndex);
                                        }
                                        providerAdapter.notifyItemChanged(providerIndex,
                                                payload);
                                    }
                                    restartDelayedTask();
                                    return true;
                                }
                            case 21:
                                {
                                    // Left: move focus to the list on the left
                                    int area = focusArea;
                                    // Groups hand focus to providers only when ChannelHolder has
                                    // data and the provider list is not empty. Otherwise focus
                                    // stays, but both rows are still redrawn and the provider list
                                    // is still scrolled.
                                    if (area == 5) {
                                        if (ChannelHolder.getInstance()
                                                .hasData()) {
                                            if (providerAdapter.getItemCount() != 0) {
                                                focusArea--;
                                                int pos = providerIndex;
                                                // A stored index outside the list, such as -1 or one
                                                // past the end of a shorter list, is reset to 0
                                                // before it is highlighted.
                                                if (pos < 0
                                                        || pos >= providerAdapter.getItemCount()) {
                                                    providerIndex = 0;
                                                }
                                            }
                                            groupAdapter.notifyItemChanged(groupIndex,
                                                    payload);
                                            providerAdapter.notifyItemChanged(providerIndex,
                                                    payload);
                                            providerRecycler.smoothScrollToItem(providerIndex);
                                        }
                                    } else if (area == 0) {
                                        // Sub-groups always go back to groups.
                                        focusArea = 5;
                                        subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                payload);
                                        groupAdapter.notifyItemChanged(groupIndex,
                                                payload);
                                    } else if (area == 1) {
                                        // With pendingVisible set and mode() 0, only
                                        // refreshGroupVisibility is called; focusArea is not
                                        // changed here.
                                        if (pendingVisible
                                                && ChannelHolder.getInstance()
                                                .mode() == 0) {
                                            refreshGroupVisibility();
                                        } else {
                                            // 8 is View.GONE. With no sub-group panel, Left jumps
                                            // to groups (5); otherwise focusArea-- turns 1 into 0,
                                            // the sub-group list.
                                            if (subGroupPanel.getVisibility() == 8) {
                                                focusArea = 5;
                                                groupAdapter.notifyItemChanged(groupIndex,
                                                        payload);
                                            } else {
                                                focusArea--;
                                                subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                        payload);
                                            }
                                            channelAdapter.notifyItemChanged(channelIndex,
                                                    payload);
                                        }
                                    } else if (area == 2) {
                                        // Dates go back to channels (2 to 1).
                                        focusArea = area - 1;
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        channelAdapter.notifyItemChanged(channelIndex,
                                                payload);
                                    } else if (area == 3) {
                                        // The EPG list goes back to dates (3 to 2), and
                                        // epgLeaveTask is run once, after any queued run of it is
                                        // removed.
                                        focusArea = area - 1;
                                        epgAdapter.notifyItemChanged(epgIndex,
                                                payload);
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        EpgRefreshTask task = epgLeaveTask;
                                        handler.removeCallbacks(task);
                                        handler.post(task);
                                    }
                                    restartDelayedTask();
                                    return true;
                                }
                            case 22:
                                {
                                    // Right: move focus to the list on the right
                                    int area = focusArea;
                                    // Providers go to groups only when there are groups; otherwise
                                    // both rows just redraw and focus stays on providers.
                                    if (area == 4) {
                                        if (groupAdapter.getItemCount() > 0) {
                                            focusArea++;
                                            int pos = groupIndex;
                                            if (pos < 0 || pos >= groupAdapter.getItemCount()) {
                                                groupIndex = 0;
                                            }
                                        }
                                        providerAdapter.notifyItemChanged(providerIndex,
                                                payload);
                                        groupAdapter.notifyItemChanged(groupIndex,
                                                payload);
                                    } else if (area == 5) {
                                        // With the sub-group panel gone, groups lead straight to
                                        // either the search field or the channel list.
                                        if (subGroupPanel.getVisibility() == 8) {
                                            if (listVisible) {
                                                // 131072 is FOCUS_BEFORE_DESCENDANTS, which lets
                                                // rootLayout's children take focus again so
                                                // searchInput can. focusArea is set to 1 while
                                                // search owns focus; Left from the search views
                                                // later works out where to return from this value.
                                                rootLayout.setDescendantFocusability(131072);
                                                searchInput.requestFocus();
                                                focusArea = 1;
                                            } else if (!channelListLocked
                                                    && channelAdapter.getItemCount() > 0) {
                                                focusArea = 1;
                                                int pos = channelIndex;
                                                if (pos < 0
                                                        || pos >= channelAdapter.getItemCount()) {
                                                    channelIndex = 0;
                                                }
                                            }
                                            groupAdapter.notifyItemChanged(groupIndex,
                                                    payload);
                                            channelAdapter.notifyItemChanged(channelIndex,
                                                    payload);
                                            channelRecycler.smoothScrollToItem(channelIndex);
                                        } else {
                                            // With the sub-group panel shown, Right always enters
                                            // sub-groups, resetting an out-of-range index to 0.
                                            focusArea = 0;
                                            int pos = subGroupIndex;
                                            if (pos < 0 || pos >= subGroupAdapter.getItemCount()) {
                                                subGroupIndex = 0;
                                            }
                                            groupAdapter.notifyItemChanged(groupIndex,
                                                    payload);
                                            subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                    payload);
                                        }
                                    } else if (area == 0) {
                                        // The same choice as from groups: the search field if
                                        // listVisible is set, else the channel list if it is open
                                        // and not empty; focusArea++ turns 0 into 1 either way.
                                        if (listVisible) {
                                            rootLayout.setDescendantFocusability(131072);
                                            searchInput.requestFocus();
                                            focusArea++;
                                        } else if (!channelListLocked
                                                && channelAdapter.getItemCount() > 0) {
                                            focusArea++;
                                            int pos = channelIndex;
                                            if (pos < 0 || pos >= channelAdapter.getItemCount()) {
                                                channelIndex = 0;
                                            }
                                        }
                                        subGroupAdapter.notifyItemChanged(subGroupIndex,
                                                payload);
                                        channelAdapter.notifyItemChanged(channelIndex,
                                                payload);
                                        channelRecycler.smoothScrollToItem(channelIndex);
                                    } else if (area == 1) {
                                        // Right from channels is ignored while listVisible is set
                                        // or ChannelHolder reports hasHighlight().
                                        if (!listVisible
                                                && !ChannelHolder.getInstance()
                                                .hasHighlight()) {
                                            // The showEpgPanel path leaves focusArea unchanged
                                            // here. Only pendingVisible, or mode() 1, moves focus
                                            // straight to the date list.
                                            if (!pendingVisible
                                                    && ChannelHolder.getInstance()
                                                    .mode() != 1) {
                                                showEpgPanel();
                                            } else {
                                                focusArea++;
                                                channelAdapter.notifyItemChanged(channelIndex,
                                                        payload);
                                                epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                        payload);
                                            }
                                        }
                                    } else if (area == 2 && epgAdapter.getItemCount() > 0) {
                                        // Dates hand focus to the EPG list only when it has
                                        // entries; descLayout then describes the row that was
                                        // landed on.
                                        focusArea++;
                                        int pos = epgIndex;
                                        if (pos < 0 || pos >= epgAdapter.getItemCount()) {
                                            epgIndex = 0;
                                        }
                                        epgDateAdapter.notifyItemChanged(epgDateIndex,
                                                payload);
                                        epgAdapter.notifyItemChanged(epgIndex,
                                                payload);
                                        descLayout(epgIndex);
                                    }
                                    restartDelayedTask();
                                    return true;
                                }
                            // D-pad center leaves the switch and reaches the confirm block, the
                            // same as Enter.
                            case 23:
                                break;
                            // Other keys are not consumed, but they still restart the delay.
                            default:
                                restartDelayedTask();
                                return z;
                        }
                    }
                    // OK / Enter pressed: run the confirm task once until the key is released
                    if (!enterHeld) {
                        // Auto-repeat sends more down events while the key is held; enterHeld
                        // stays true until the up event, so confirmTask is posted once.
                        enterHeld = true;
                        handler.post(confirmTask);
                    }
                    z = true;
                } else if (keyEvent.getAction() == 1) {
                    // Release of Right posts selectionTask when focusArea is 1 or 2. For example,
                    // after Right moved focus from channels to dates, focusArea is already 2 here,
                    // so selection runs for the dates. Release of Enter or OK clears enterHeld;
                    // other releases are not consumed.
                    if (i != 22) {
                        if (i == 23 || i == 66) {
                            enterHeld = false;
                            z = true;
                        }
                    } else {
                        int area = focusArea;
                        if (area == 1 || area == 2) {
                            handler.post(selectTask);
                        }
                        restartDelayedTask();
                        z = true;
                    }
                }
            }
        } else if (keyEvent.getAction() == 0) {
            // Search-view branch: only down events are handled, and Enter skips the switch just as
            // in the container branch.
            if (i != 66) {
                switch (i) {
                    case 19:
                    case 20:
                        {
                            // Up and Down both toggle focus between the search field and the
                            // search button.
                            View input = searchInput;
                            if (v == input) {
                                searchButton.requestFocus();
                            } else {
                                input.requestFocus();
                            }
                            return true;
                        }
                    case 21:
                        {
                            // 393216 is FOCUS_BLOCK_DESCENDANTS, so rootLayout's children can no
                            // longer take focus and it returns to containerView. focusArea then
                            // goes to groups if the sub-group panel is gone; otherwise focusArea--
                            // turns the 1 set on entry into 0.
                            rootLayout.setDescendantFocusability(393216);
                            containerView.requestFocus();
                            if (subGroupPanel.getVisibility() == 8) {
                                focusArea = 5;
                                groupAdapter.notifyItemChanged(groupIndex);
                            } else {
                                focusArea--;
                                subGroupAdapter.notifyItemChanged(subGroupIndex);
                            }
                            return true;
                        }
                    // Right is consumed and does nothing, so focus cannot move sideways out of the
                    // search views.
                    case 22:
                        return true;
                    case 23:
                        break;
                    default:
                        return z;
                }
            }
            // OK or Enter on the field shows the soft keyboard; on the button it calls
            // handleSearch.
            if (v == searchInput) {
                // The service name is StringDecoder.decode(encodedStrings, 248, 12, 992). The
                // result is cast to InputMethodManager and checked for null before use.
                InputMethodManager inputManager = (InputMethodManager) v.getContext()
                        .getSystemService(StringDecoder.decode(encodedStrings, 248, 12, 992));
                if (inputManager != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputManager.showSoftInput(searchInput, 1);
                }
            } else {
                handleSearch();
            }
            // Either way, any pending run of autoHideTask is cancelled.
            handler.removeCallbacks(autoHideTask);
            z = true;
        }
        return z;
    }
}
