/*
 * Keeps a list strip in step with the selected group and child. navigateFocus applies list data,
 * moves the list view's selection and updates the item index. refreshLayout reloads group and
 * child items into the adapter and the list. Both methods run as loops over integer states. Each
 * case does one step, then takes its next state from a key string resolved by a helper or from
 * arithmetic on static counters held in FlowState, TypedAccessors, ObjectBridge, ChannelFlowUtil
 * and StateDispatcherHolder. Some cases also write those counters, so the path a call takes can
 * depend on earlier calls.
 */
package app.live.ui;

import adapter.ItemAdapter;
import app.core.ObjectBridge;
import android.view.View;
import android.widget.LinearLayout;

import com.github.tvbox.osc.base.FlowState;
import com.github.tvbox.osc.ui.activity.TypedAccessors;
import com.github.tvbox.osc.ui.tv.CustomView.CustomRecyclerView;
import datahub.ItemRepository;
import java.util.ArrayList;

/**
 * Holds the layouts, the adapter and the list view it drives, plus static selection indices that
 * every instance shares.
 */
public final class CalendarStrip implements View.OnClickListener, View.OnKeyListener,
        View.OnFocusChangeListener {
    /**
     * navigateFocus compares the requested group and child against these two values to choose its
     * branch.
     */
    public static int currentGroupIndex;
    public static int currentChildIndex;
    /**
     * Pending target position, where -1 means there is none; navigateFocus copies it into a local
     * position and into itemIndex.
     */
    public static int targetIndex = -1;
    /**
     * navigateFocus sets this to targetIndex or to -1.
     */
    public static int itemIndex;
    public final LinearLayout epgLayout;
    public final LinearLayout headerLayout;
    public final ItemAdapter itemAdapter;
    public final LinearLayout footerLayout;
    public final LinearLayout menuLayout;
    public final LinearLayout contentLayout;
    public final CustomRecyclerView recyclerView;

    // Runs as a flattened state machine; each key string is turned into the next state by the helper classes.
    public final void navigateFocus(int groupIndex, int childIndex) {
        // The first case that runs is whatever state FlowState.nextState returns for this fixed
        // key.
        int state = FlowState.nextState("\u06e0\u06df\u06e8");
        // Local copy of targetIndex, filled in state 1755527 and read by the -1 check and the
        // scroll step.
        int position = 0;
        while (true) {
            // The labels give three ways out of the switch: break decode resolves the chosen key
            // through FlowState.nextState, break fallback computes the state at the bottom of the
            // loop, and a plain break runs the readKey check below the switch.
            fallback: {
                String key;
                decode: {
                    String jumpKey;
                    String gotoKey;
                    String skipKey;
                    switch (state) {
                        case 56476:
                            recyclerView.selectPosition(0);
                            // The next state is the bitwise OR of two shared counters plus a
                            // constant, so it shifts whenever another call changes those counters.
                            state = (ChannelFlowUtil.flowCount | FlowState.limit) + 1755362;
                            continue;
                        case 1746881:
                            {
                                String nextKey;
                                // flush() runs only when the product is zero or negative, before
                                // the jump.
                                if (StateDispatcherHolder.stateFlag * (ObjectBridge.keyCode + 4124) <= 0) {
                                    ChannelFlowUtil.flush();
                                    nextKey = "\u06e3\u06e2\u06e4";
                                } else {
                                    nextKey = "\u06e0\u06df\u06e8";
                                }
                                state = TypedAccessors.goTo(nextKey);
                                continue;
                            }
                        case 1746911:
                            // A child equal to the current one takes the jump; any other child
                            // drops to the bottom computation.
                            if (childIndex == currentChildIndex) {
                                gotoKey = "\u06e8\u06e5\u06e4";
                                state = TypedAccessors.goTo(gotoKey);
                                continue;
                            }
                            break fallback;
                        case 1746972:
                            // Java evaluates arguments left to right, so isBottomRow runs before
                            // collectTopItems, and then both results go to applyListData.
                            applyListData(isBottomRow(groupIndex, childIndex),
                                    collectTopItems(groupIndex, childIndex));
                            // Division binds tighter than XOR, so the test is keyCode ^ (limit /
                            // 5166). The true branch also resets FlowState.limit to 4, which
                            // changes later state arithmetic.
                            if ((ObjectBridge.keyCode ^ FlowState.limit / 5166) <= 0) {
                                FlowState.limit = 4;
                                state = ChannelFlowUtil.flowTo("\u06e8\u06e5\u06e4");
                                continue;
                            }
                            state = ObjectBridge.jumpTo("\u06e5\u06e6\u06e5");
                            continue;
                        case 1747657:
                            // A negative child index is handled here; a non-negative one leaves
                            // the switch and reaches the readKey check.
                            if (childIndex < 0) {
                                if (StateDispatcherHolder.stateFlag <= 0) {
                                    ChannelFlowUtil.flush();
                                    skipKey = "\u06df\u06e5\u06e7";
                                    state = TypedAccessors.goTo(skipKey);
                                    continue;
                                }
                                key = "\u06e4\u06e5\u06e0";
                                break decode;
                            }
                            break;
                        case 1747868:
                            // Multiplication binds before XOR, so the square of stateFlag is XORed
                            // with the constant; state 1753546 uses the same expression when
                            // position is -1.
                            state = StateDispatcherHolder.stateFlag * StateDispatcherHolder.stateFlag ^ 0x1c11b7;
                            continue;
                        case 1748678:
                            itemIndex = targetIndex;
                            jumpKey = "\u06e8\u06df\u06e4";
                            state = ObjectBridge.jumpTo(jumpKey);
                            continue;
                        case 1749671:
                            break fallback;
                        case 1751585:
                        case 1751679:
                            // These two states are the only way out of the loop.
                            return;
                        case 1752676:
                            // The same group as the current one follows one of two routes chosen
                            // by the sign of flowCount; a different group drops to the bottom
                            // computation.
                            if (groupIndex == currentGroupIndex) {
                                if (ChannelFlowUtil.flowCount >= 0) {
                                    ChannelFlowUtil.flush();
                                    jumpKey = "\u06e0\u06df\u06e8";
                                    state = ObjectBridge.jumpTo(jumpKey);
                                    continue;
                                }
                                state = (FlowState.limit ^ TypedAccessors.counter) + 1747146;
                                continue;
                            }
                            break fallback;
                        case 1753513:
                            // Selects four rows before the target: targetIndex 10 selects 6, while
                            // 2 gives -2, which Math.max clamps to 0.
                            recyclerView.selectPosition(Math.max(0,
                                    position - 4));
                            if (StateDispatcherHolder.stateFlag <= 0) {
                                TypedAccessors.pause();
                                state = TypedAccessors.goTo("\u06e0\u06e6\u06e2");
                                continue;
                            }
                            // Integer remainder by zero throws ArithmeticException, so this step
                            // needs FlowState.limit to be nonzero.
                            state = ObjectBridge.keyCode % FlowState.limit ^ 0x1aaeeb;
                            continue;
                        case 1753546:
                            // A position other than -1 takes its next state from stateFlag and
                            // keyCode; -1 takes the squared-stateFlag route.
                            if (position != -1) {
                                state = StateDispatcherHolder.stateFlag - ObjectBridge.keyCode + 1752893;
                                continue;
                            }
                            state = StateDispatcherHolder.stateFlag * StateDispatcherHolder.stateFlag ^ 0x1c11b7;
                            continue;
                        case 1754592:
                            itemIndex = -1;
                            // XOR binds tighter than OR, so the test is keyCode | (counter ^
                            // 0xffffdb5c). The true branch also sets keyCode to 95.
                            if ((ObjectBridge.keyCode | TypedAccessors.counter ^ 0xffffdb5c) <= 0) {
                                ObjectBridge.keyCode = 95;
                                state = ObjectBridge.jumpTo("\u06e6\u06e2\u06e5");
                                continue;
                            }
                            state = (ObjectBridge.keyCode ^ ChannelFlowUtil.flowCount) + 1752390;
                            continue;
                        case 1755341:
                            // The remainder binds before the OR, giving keyCode | (flowCount %
                            // 6156).
                            if ((ObjectBridge.keyCode | ChannelFlowUtil.flowCount % 6156) >= 0) {
                                FlowState.tick();
                                state = TypedAccessors.goTo("\u06e6\u06e3\u06e7");
                                continue;
                            }
                            skipKey = "\u06e8\u06e8\u06e3";
                            state = TypedAccessors.goTo(skipKey);
                            continue;
                        case 1755522:
                            break;
                        case 1755527:
                            // Once captured here, later writes to targetIndex don't change this
                            // call's scroll step.
                            position = targetIndex;
                            if (StateDispatcherHolder.stateFlag <= 0) {
                                state = ChannelFlowUtil.flowTo("\u06e4\u06e5\u06e0");
                                continue;
                            }
                            state = 1754315 + (ObjectBridge.keyCode | ChannelFlowUtil.flowCount);
                            continue;
                        case 1755554:
                        case 1755619:
                            // Both case labels share this step; the true branch also sets
                            // TypedAccessors.counter to 75.
                            if (FlowState.limit + (TypedAccessors.counter ^ 0x1f3c) >= 0) {
                                TypedAccessors.counter = 75;
                                gotoKey = "\u06e4\u06e2\u06e3";
                                state = TypedAccessors.goTo(gotoKey);
                                continue;
                            }
                            state = StateDispatcherHolder.stateFlag * FlowState.limit + 1625235;
                            continue;
                        default:
                            continue;
                    }
                    // Only a plain break out of the switch reaches this check. A negative readKey
                    // result makes the state arithmetic, which needs a nonzero keyCode; otherwise
                    // counter becomes 63 and a fixed key is resolved.
                    if (ObjectBridge.readKey() < 0) {
                        state = TypedAccessors.counter % ObjectBridge.keyCode + 1747012;
                        continue;
                    }
                    TypedAccessors.counter = 63;
                    key = "\u06df\u06e8\u06df";
                }
                state = FlowState.nextState(key);
                continue;
            }
            // Division binds first, so the test is limit + (stateFlag / 7794). At zero or below, a
            // key is resolved; otherwise the state is flowCount + keyCode + 57209.
            state = FlowState.limit + StateDispatcherHolder.stateFlag / 7794 <= 0
                    ? TypedAccessors.goTo("\u06e8\u06e4")
                    : ChannelFlowUtil.flowCount + ObjectBridge.keyCode + 57209;
        }
    }

    /**
     * Reloads the strip in four steps. It fetches the group's items and the child's items from the
     * shared ItemRepository and refreshes the adapter with the group items. It then works out
     * whether the child is in the bottom row and passes that flag and the child items to
     * applyListData. The order of these steps comes from the states the helpers return, and state
     * 1746787 is the only exit.
     */
    public final void refreshLayout(int groupIndex, int childIndex) {
        // The flag stays false and both lists stay null until their own states run, so
        // applyListData receives whatever has been set by the time state 1752455 is reached.
        boolean bottomRow = false;
        int state = ObjectBridge.jumpTo("\u06df\u06e1\u06df");
        ArrayList groupItems = null;
        ArrayList childItems = null;
        while (true) {
            String key;
            String gotoKey;
            switch (state) {
                case 1746749:
                    groupItems = ItemRepository.getInstance()
                            .getGroupItems(groupIndex);
                    if (FlowState.limit <= 0) {
                        ObjectBridge.readKey();
                        state = ChannelFlowUtil.flowTo("\u06e6\u06e0\u06e6");
                        continue;
                    }
                    gotoKey = "\u06e3\u06e4\u06e4";
                    break;
                case 1746787:
                    return;
                case 1750691:
                    childItems = ItemRepository.getInstance()
                            .getChildItems(groupIndex, childIndex);
                    gotoKey = "\u06e8\u06e1\u06e4";
                    break;
                case 1752455:
                    applyListData(bottomRow, childItems);
                    // The divisor is stateFlag * 8814, so a zero stateFlag throws
                    // ArithmeticException here.
                    if (TypedAccessors.counter / (StateDispatcherHolder.stateFlag * 8814) != 0) {
                        state = ChannelFlowUtil.flowTo("\u06e8\u06e1\u06e4");
                        continue;
                    }
                    key = "\u06df\u06e2\u06e6";
                    state = FlowState.nextState(key);
                    continue;
                case 1753452:
                    if (ObjectBridge.keyCode <= 0) {
                        key = "\u06e8\u06e5\u06e0";
                        state = FlowState.nextState(key);
                        continue;
                    }
                    state = StateDispatcherHolder.stateTo("\u06df\u06e1\u06df");
                    continue;
                case 1754629:
                    itemAdapter.refreshLists(groupItems);
                    if (StateDispatcherHolder.stateFlag - StateDispatcherHolder.stateFlag / 3090 <= 0) {
                        TypedAccessors.counter = 20;
                        state = ChannelFlowUtil.flowTo("\u06df\u06e2\u06e6");
                        continue;
                    }
                    state = FlowState.limit * TypedAccessors.counter + 1768605;
                    continue;
                case 1755403:
                    // The same bottom-row test that navigateFocus runs before it applies list
                    // data.
                    bottomRow = isBottomRow(groupIndex, childIndex);
                    if (TypedAccessors.counter >= 0) {
                        FlowState.tick();
                        gotoKey = "\u06e3\u06e4\u06e4";
                        break;
                    }
                    // The remainder needs a nonzero flowCount.
                    state = TypedAccessors.counter % ChannelFlowUtil.flowCount + 1754714;
                    continue;
                default:
                    continue;
            }
            // Cases that break instead of continuing set gotoKey, and this shared line resolves it
            // into the next state.
            state = TypedAccessors.goTo(gotoKey);
        }
    }
}
