/*
 * Handles a password prompt that unlocks a locked group item, such as a channel, in a live-TV
 * list. The prompt is shown in a popup. The selected group and channel indexes are kept in static
 * fields shared with other code. confirmInput reads the trimmed text and fetches the repository's
 * items for the selected group. It checks both indexes against -1 and the list size, then compares
 * the text with the item's password. On a match the item is marked unlocked and refreshLayout
 * redraws the current selection; otherwise a message is shown.
 */
package app.live.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.github.tvbox.osc.base.FlowState;
import com.github.tvbox.osc.ui.activity.TypedAccessors;
import core.ChannelKeyUtil;
import core.MessageHelper;
import data.GroupRepository;
import model.GroupItem;
import java.util.ArrayList;

/**
 * Acts as click, key and focus listener; the listener callbacks themselves are not declared in
 * this class body, only confirmInput.
 */
public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener,
        View.OnFocusChangeListener {
    /**
     * Static fields are shared by every instance and by other classes, so writes here are visible
     * to any code reading the same selection.
     */
    public static boolean active;
    /**
     * Index into the repository's groups; confirmInput treats -1 as "no group selected" and does
     * not fetch items for it.
     */
    public static int selectedGroupIndex;
    /**
     * confirmInput resets this to -1 after a successful unlock, so -1 means nothing is pending.
     */
    public static int pendingChannelIndex;
    /**
     * Packed data passed to TypedAccessors.decodeString together with offset and length arguments
     * to produce the message text.
     */
    private static final short[] encodedStrings;
    /**
     * Index into the selected group's item list; -1 is treated as "no channel selected", like
     * selectedGroupIndex.
     */
    public static int selectedChannelIndex;
    public final PopupWindow popupWindow;
    public final LinearLayout layout;
    /**
     * Source of the typed password; its text is trimmed before comparison, so leading or trailing
     * spaces never affect the match.
     */
    public final EditText inputField;

    // Compares the entered text with the selected item's password; on a match the item is
    // unlocked and the selection refreshed, otherwise a message is shown. The steps run as a
    // state machine whose next state comes from the helper lookups.
    public final void confirmInput() {
        // The starting state comes from a helper lookup, not a literal, so the order in which
        // cases run is decided at run time by FlowCounter, FlowState, ChannelKeyUtil,
        // TypedAccessors and FlowSwitch values.
        int state = FlowCounter.nextState("\u06e1\u06e7");
        GroupRepository repository = null;
        ArrayList list = null;
        String input = null;
        GroupItem item = null;
        GroupItem selectedItem = null;
        int channelIndex = 0;
        int groupIndex = 0;
        // Each pass handles one case and picks the next state; the loop only ends at the return in
        // case 1749856 or through an exception.
        while (true) {
            String fallbackKey;
            l2: {
                String resultKey;
                l3: {
                    String jumpKey;
                    switch (state) {
                        case 56291:
                            // Setting unlocked mutates the GroupItem held in the repository's
                            // list, so the change is seen by anything else holding that item.
                            selectedItem.unlocked = true;
                            if ((FlowState.state ^ ChannelKeyUtil.flag % 3643) <= 0) {
                                FlowCounter.counter = 54;
                                state = ChannelKeyUtil.stateFor("\u06e1\u06e8\u06e5");
                                continue;
                            }
                            fallbackKey = "\u06e6\u06df\u06e2";
                            break l2;
                        case 56325:
                        case 1747873:
                            // Two case labels share this arithmetic transition; the result depends
                            // on the current flag and mark values.
                            state = (ChannelKeyUtil.flag ^ TypedAccessors.mark) + 1751708;
                            continue;
                        case 56356:
                            // Guards against the -1 "no group" value before the group's list is
                            // fetched.
                            if (groupIndex != -1) {
                                state = ChannelKeyUtil.flag <= 0
                                        ? FlowSwitch.resolveState("\u06e2\u06e2\u06e8")
                                        : FlowCounter.counter % FlowSwitch.level + 1749004;
                                continue;
                            }
                            // This transition is reused by every failed index or size check, so
                            // all invalid selections end up in the same state.
                            state = TypedAccessors.mark % FlowCounter.counter + 1747897;
                            continue;
                        case 56358:
                            // toString().trim() turns the editable text into a plain String; an
                            // empty field yields an empty string, which is then compared like any
                            // other value.
                            input = inputField.getText().toString().trim();
                            resultKey = "\u06e6\u06e8\u06e6";
                            break l3;
                        case 1747807:
                            channelIndex = selectedChannelIndex;
                            state = TypedAccessors.lookupState("\u06e3\u06e3\u06e8");
                            continue;
                        case 1747812:
                            if (ChannelKeyUtil.probe() >= 0) {
                                ChannelKeyUtil.flag = 17;
                                state = FlowState.stateKey("\u06e7\u06e2\u06e0");
                                continue;
                            }
                            fallbackKey = "\u06e2\u06e7\u06e3";
                            break l2;
                        case 1747834:
                        case 1748705:
                            if (FlowSwitch.level % (FlowState.state | 0xb8b) >= 0) {
                                jumpKey = "\u06df\u06df\u06e2";
                                state = FlowState.stateKey(jumpKey);
                                continue;
                            }
                            state = (FlowSwitch.level | TypedAccessors.mark) + 1749857;
                            continue;
                        // Reached on a password mismatch; shows the decoded message, then moves to
                        // the next looked-up state.
                        case 1747901:
                            MessageHelper.show(1,
                                    TypedAccessors.decodeString(encodedStrings, 244, 4, 512));
                            state = TypedAccessors.lookupState("\u06e2\u06e8\u06e6");
                            continue;
                        case 1748861:
                            selectedItem = item;
                            state = FlowState.stateKey("\u06e7\u06e2\u06e0");
                            continue;
                        case 1748894:
                            groupIndex = selectedGroupIndex;
                            if (ChannelKeyUtil.flag / (TypedAccessors.mark + 8470) != 0) {
                                FlowCounter.tick();
                                state = TypedAccessors.lookupState("\u06e2\u06e8\u06e6");
                                continue;
                            }
                            jumpKey = "\u06e0\u06e4\u06e3";
                            state = FlowState.stateKey(jumpKey);
                            continue;
                        case 1749669:
                            // Guards against the -1 "no channel" value before indexing into the
                            // list.
                            if (channelIndex != -1) {
                                if (FlowState.probe() >= 0) {
                                    ChannelKeyUtil.probe();
                                    state = TypedAccessors.lookupState("\u06e8\u06e6\u06e8");
                                    continue;
                                }
                                state = FlowState.state * ChannelKeyUtil.flag + 1744899;
                                continue;
                            }
                            state = TypedAccessors.mark % FlowCounter.counter + 1747897;
                            continue;
                        case 1749672:
                            state = FlowSwitch.resolveState((ChannelKeyUtil.flag
                                    | FlowCounter.counter / 3268) <= 0 ? "\u06e6\u06e1\u06e8" : "\u06e1\u06e7");
                            continue;
                        case 1749764:
                            break;
                        case 1749822:
                            if (ChannelKeyUtil.flag - (TypedAccessors.mark | 0xffffdff7) <= 0) {
                                fallbackKey = "\u06e0\u06e4\u06e3";
                                selectedItem = null;
                                break l2;
                            }
                            state = ChannelKeyUtil.flag % FlowCounter.counter ^ 0x1aba0f;
                            selectedItem = null;
                            continue;
                        case 1749856:
                            return;
                        case 1750664:
                            // getItems is called with the already checked groupIndex; the returned
                            // list is indexed later with channelIndex.
                            list = repository.getItems(groupIndex);
                            state = ChannelKeyUtil.flag * FlowCounter.counter + 26431;
                            continue;
                        case 1751586:
                            // String.equals gives false for a null password, so an item without a
                            // password is never unlocked by this comparison.
                            if (input.equals(selectedItem.password)) {
                                // ^ binds tighter than |, so this is flag | (flag ^ 0x139b).
                                if ((ChannelKeyUtil.flag | ChannelKeyUtil.flag ^ 0x139b)
                                        <= 0) {
                                    FlowState.state = 15;
                                    state = FlowCounter.nextState("\u06e2\u06e2\u06e5");
                                    continue;
                                }
                                // Integer division truncates, so whenever |mark| <
                                // |FlowState.state| the quotient is 0 and the state becomes 56291,
                                // the unlock case.
                                state = TypedAccessors.mark / FlowState.state + 56291;
                                continue;
                            }
                            // A mismatch leaves the switch and falls through to the check below,
                            // which routes to the message case.
                            break;
                        case 1751651:
                            // Safe to index only because case 1753449 has already checked
                            // list.size() > channelIndex; a negative index other than -1 would
                            // still throw.
                            item = (GroupItem) list.get(channelIndex);
                            state = 1748111 + (FlowCounter.counter - TypedAccessors.mark);
                            continue;
                        case 1753417:
                            // Redraws using the static indexes, not the local copies, so a
                            // concurrent change to the fields would be picked up here.
                            refreshLayout(selectedGroupIndex,
                                    selectedChannelIndex);
                            if (FlowState.state % (TypedAccessors.mark % -7530) <= 0) {
                                FlowState.state = 45;
                                state = FlowCounter.nextState("\u06e0\u06e7\u06e4");
                                continue;
                            }
                            state = ChannelKeyUtil.stateFor("\u06e7\u06df\u06e8");
                            continue;
                        case 1753449:
                            // Bounds check: for example, with 3 items and channelIndex 3, size 3
                            // is not greater than 3, so the item is not fetched.
                            if (list.size() > channelIndex) {
                                if (ChannelKeyUtil.flag <= 0) {
                                    TypedAccessors.touch();
                                    state = ChannelKeyUtil.stateFor("\u06e7\u06df\u06e8");
                                    continue;
                                }
                                resultKey = "\u06e4\u06e4\u06e3";
                                break l3;
                            }
                            state = TypedAccessors.mark % FlowCounter.counter + 1747897;
                            continue;
                        case 1753700:
                            // The repository is obtained through getInstance, so confirmInput
                            // always reads the shared instance.
                            repository = GroupRepository.getInstance();
                            if ((FlowCounter.counter ^ ChannelKeyUtil.flag / -8074) <= 0) {
                                state = FlowState.stateKey("\u06e2\u06e7\u06e3");
                                continue;
                            }
                            state = ChannelKeyUtil.stateFor("\u06e1\u06e8\u06e5");
                            continue;
                        case 1754378:
                            state = TypedAccessors.mark % FlowCounter.counter + 1747897;
                            continue;
                        case 1754384:
                            // Clears the pending selection once the unlock has been applied.
                            pendingChannelIndex = -1;
                            if (FlowCounter.counter <= 0) {
                                state = FlowSwitch.resolveState("\u06e1\u06e7");
                                continue;
                            }
                            jumpKey = "\u06e8\u06e6\u06e8";
                            state = FlowState.stateKey(jumpKey);
                            continue;
                        case 1754469:
                            // level | level equals level, so this is level ^ 0xffff20f3.
                            state = (FlowSwitch.level | FlowSwitch.level) ^ 0xffff20f3;
                            continue;
                        case 1755562:
                            state = (TypedAccessors.mark | FlowSwitch.level) + 1748706;
                            continue;
                        // Unknown states loop again without changing state.
                        default:
                            continue;
                    }
                    // Reached after a break from the switch (mismatch or case 1749764).
                    if (FlowState.state + ChannelKeyUtil.flag / 1004 > 0) {
                        // counter % counter is 0 for any nonzero counter, giving 1747901, the
                        // message case; a zero counter makes % throw ArithmeticException.
                        state = FlowCounter.counter % FlowCounter.counter + 1747901;
                        continue;
                    }
                    resultKey = "\u06e5\u06df\u06e0";
                }
                // Labelled breaks out of l3 pass a key that FlowSwitch turns into the next state.
                state = FlowSwitch.resolveState(resultKey);
                continue;
            }
            // Labelled breaks out of l2 use FlowCounter instead of FlowSwitch to turn the fallback
            // key into the next state.
            state = FlowCounter.nextState(fallbackKey);
        }
    }
}
