/*
 * Handles clicks and focus changes for views in the live channel screen, acting on the clicked
 * view's id or the focused view's identity. Both handlers loop over an int state. Each case does
 * one step, then computes the next state from a key passed to a stateOf method or from arithmetic
 * on static fields of AppConstants, ActivityConstants, ChannelKeyUtil, ChannelStateUtil and
 * ChannelFlowUtil, so which step comes next depends on those shared values at call time. onClick
 * tests the id against the popup layout, the password OK button and the two dividers, and its
 * cases run the search, background, channel selection, group visibility and popup dismissal steps.
 * onFocusChange removes the pending refresh task from the handler and tests the focused view
 * against the password input and message view.
 */
package app.live.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.ChannelKeyUtil;
import com.github.tvbox.osc.base.AppConstants;
import com.github.tvbox.osc.ui.activity.ActivityConstants;
import com.player.ku9py.txt.R;

/**
 * The final fields are the views and helpers the two handlers act on. The three static page fields
 * are shared by every instance of this listener.
 */
public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * Passed as the third argument to selectChannel in onClick. It starts at -1, and because it is
     * static, a write from anywhere changes it for every instance.
     */
    public static int noPosition = -1;
    /**
     * Static paging values handed to selectChannel together with noPosition. Both start at 0 and
     * hold whatever value was last assigned to them.
     */
    public static int pageOffset = 0;
    public static int pageSize = 0;
    /**
     * Passed to handler.removeCallbacks in onFocusChange, so this type is a Runnable that may be
     * posted on handler.
     */
    public final ChannelRefreshTask refreshTask;
    public final LinearLayout channelPanel;
    public final LinearLayout dividerLeft;
    public final LinearLayout dividerRight;
    /**
     * Dismissed in onClick. The same reference is also copied into a local there, and the null and
     * isShowing checks use that local.
     */
    public final PopupWindow popupWindow;
    public final Handler handler;
    /**
     * Compared by reference, not by id, with the view passed to onFocusChange.
     */
    public final TextView messageView;
    /**
     * Compared by reference in onFocusChange; when it is the focused view, that branch skips the
     * keyCode test.
     */
    public final EditText passwordInput;

    @Override
    public final void onClick(View view) {
        // Control flow runs as a state machine over opaque state values.
        int state = ChannelStateUtil.stateOf("\u06e1\u06e3\u06e3");
        // Filled from view.getId() in case 1748737. The later cases compare it with
        // R.id.mPoPuLayout, passwordOkButton, mDivLeft and mDivRight.
        int viewId = 0;
        // Stays null until case 1749793 copies popupWindow into it. Case 1746850 tests it for null
        // before its next step.
        PopupWindow popup = null;
        // The loop ends only through the return in case 1746908. Every other path assigns a new
        // state and continues.
        while (true) {
            // Breaking out of toDefault jumps to the fixed stateOf lookup at the bottom of the
            // loop. Breaking out of toKey jumps to the lookup of whichever key was chosen.
            // Breaking out of notMatched runs the keyCode test after the switch. A plain break
            // leaves only the switch and runs the scale test.
            toDefault: {
                String key;
                toKey: {
                    notMatched: {
                        switch (state) {
                            case 1746694:
                                handleSearch();
                                // When advance() returns a non-negative value, level is set to 90
                                // before leaving through toDefault. Otherwise the next state comes
                                // from a fixed key.
                                if (ChannelKeyUtil.advance() >= 0) {
                                    ActivityConstants.level = 90;
                                    break toDefault;
                                }
                                state = AppConstants.stateOf("\u06df\u06e6\u06e3");
                                continue;
                            case 1746850:
                                if (popup != null) {
                                    if (ChannelStateUtil.flags / (ActivityConstants.level ^ 0xfffff5ed) != 0) {
                                        ChannelKeyUtil.advance();
                                        state = AppConstants.stateOf("\u06e1\u06e0\u06e1");
                                        continue;
                                    }
                                    state = ChannelFlowUtil.offset % ChannelStateUtil.flags + 1749010;
                                    continue;
                                }
                                break notMatched;
                            case 1746904:
                                updatePanelBackgrounds();
                                if (ActivityConstants.level >= 0) {
                                    ChannelStateUtil.counter();
                                    state = ChannelStateUtil.stateOf("\u06df\u06e4\u06e7");
                                    continue;
                                }
                                key = "\u06e3\u06e6\u06e7";
                                break toKey;
                            case 1746908:
                                return;
                            case 1747810:
                            case 1747874:
                            case 1747905:
                            case 1753418:
                                break notMatched;
                            case 1748642:
                                if (AppConstants.scale * (ActivityConstants.level % -1138) >= 0) {
                                    AppConstants.step();
                                    state = AppConstants.stateOf("\u06df\u06e1\u06e8");
                                    continue;
                                }
                                state = (AppConstants.scale | ChannelKeyUtil.keyCode) ^ 0x1aafbe;
                                continue;
                            case 1748737:
                                // The id is read only once and kept in viewId for the comparison
                                // cases that follow.
                                viewId = view.getId();
                                if ((AppConstants.scale ^ ActivityConstants.level / 5920) <= 0) {
                                    state = ActivityConstants.stateOf("\u06e1\u06e3\u06e3");
                                    continue;
                                }
                                break toDefault;
                            case 1748897:
                                // A hidden popup breaks to notMatched. A visible popup picks its
                                // next state from the level and flags arithmetic.
                                if (popup.isShowing()) {
                                    if (ActivityConstants.level + (ChannelStateUtil.flags ^ 0xcd6) <= 0) {
                                        ChannelFlowUtil.tick();
                                        state = ChannelFlowUtil.stateOf("\u06df\u06e6\u06e3");
                                        continue;
                                    }
                                    state = (AppConstants.scale | ChannelStateUtil.flags) + 1751038;
                                    continue;
                                }
                                break notMatched;
                            case 1749573:
                                // Uses the current static values pageOffset, pageSize and
                                // noPosition, so any changes made to them elsewhere apply here.
                                selectChannel(pageOffset, pageSize, noPosition);
                                if (ChannelFlowUtil.tick() <= 0) {
                                    ChannelFlowUtil.tick();
                                    state = ChannelFlowUtil.stateOf("\u06e0\u06e6\u06e8");
                                    continue;
                                }
                                state = ChannelStateUtil.flags / ChannelKeyUtil.keyCode ^ 0x1abacb;
                                continue;
                            case 1749765:
                                // A right-divider id moves to a state derived from keyCode and
                                // offset. Any other id takes the same conditional as case 1751493.
                                if (viewId == R.id.mDivRight) {
                                    state = ChannelKeyUtil.keyCode - ChannelFlowUtil.offset + 1746081;
                                    continue;
                                }
                                state = (ChannelFlowUtil.offset ^ ChannelKeyUtil.keyCode / 3100) >= 0
                                        ? ChannelFlowUtil.stateOf("\u06e0\u06e7\u06df")
                                        : ActivityConstants.level * ActivityConstants.level + 1746440;
                                continue;
                            case 1749793:
                                // Copying the field first means the null test in case 1746850 and
                                // the isShowing call in case 1748897 use the same reference.
                                popup = popupWindow;
                                state = 1746850 + AppConstants.scale / ChannelStateUtil.flags;
                                continue;
                            case 1750690:
                                if (viewId == R.id.mPoPuLayout) {
                                    if ((ChannelStateUtil.flags | (ChannelStateUtil.flags | 0xfffffacd)) >= 0) {
                                        ChannelKeyUtil.keyCode = 33;
                                        state = ChannelStateUtil.stateOf("\u06e4\u06e7\u06e8");
                                        continue;
                                    }
                                    // The test above is false, because ORing with 0xfffffacd keeps
                                    // the sign bit set. For any non-zero keyCode, keyCode %
                                    // keyCode is 0, so the state becomes 0x1ab321 = 1749793, the
                                    // case that loads popupWindow into the local.
                                    state = ChannelKeyUtil.keyCode % ChannelKeyUtil.keyCode ^ 0x1ab321;
                                    continue;
                                }
                                // Ids other than the popup layout leave the switch and reach the
                                // scale test below.
                                break;
                            case 1750756:
                                if (AppConstants.step() >= 0) {
                                    ChannelKeyUtil.advance();
                                    state = ActivityConstants.stateOf("\u06e6\u06e6\u06e7");
                                    continue;
                                }
                                state = ActivityConstants.level / ChannelStateUtil.flags + 1747810;
                                continue;
                            case 1750757:
                                state = ChannelStateUtil.flags * ActivityConstants.level + 1807215;
                                continue;
                            case 1751493:
                                state = (ChannelFlowUtil.offset ^ ChannelKeyUtil.keyCode / 3100) >= 0
                                        ? ChannelFlowUtil.stateOf("\u06e0\u06e7\u06df")
                                        : ActivityConstants.level * ActivityConstants.level + 1746440;
                                continue;
                            case 1751741:
                                // Calls dismiss on the field directly rather than on the local
                                // copy.
                                popupWindow.dismiss();
                                state = ChannelFlowUtil.offset ^ AppConstants.scale ^ 0xffe53e77;
                                continue;
                            case 1751749:
                                if (ActivityConstants.level >= 0) {
                                    ChannelFlowUtil.tick();
                                    state = ChannelFlowUtil.stateOf("\u06e3\u06e4\u06e3");
                                    continue;
                                }
                                state = ChannelFlowUtil.stateOf("\u06e6\u06df\u06e3");
                                continue;
                            case 1752462:
                                // A match on the password OK button continues through a fixed key.
                                // Any other id falls to notMatched.
                                if (viewId == R.id.passwordOkButton) {
                                    state = AppConstants.stateOf("\u06df\u06df\u06e6");
                                    continue;
                                }
                                break notMatched;
                            case 1753639:
                                break;
                            case 1753663:
                                state = ActivityConstants.stateOf("\u06e0\u06e7\u06e8");
                                continue;
                            case 1753665:
                                // A left-divider id continues through a fixed key. Any other id
                                // moves to flags * level + 1807215, as case 1750757 does.
                                if (viewId == R.id.mDivLeft) {
                                    state = ChannelStateUtil.stateOf("\u06e7\u06e5\u06e2");
                                    continue;
                                }
                                state = ChannelStateUtil.flags * ActivityConstants.level + 1807215;
                                continue;
                            case 1754564:
                                // After refreshGroupVisibility runs, the next state depends on the
                                // scale and level test.
                                refreshGroupVisibility();
                                if ((AppConstants.scale | ActivityConstants.level + 9315) <= 0) {
                                    AppConstants.step();
                                    state = ChannelStateUtil.stateOf("\u06e7\u06e5\u06e2");
                                    continue;
                                }
                                state = ActivityConstants.stateOf("\u06e2\u06df\u06e2");
                                continue;
                            default:
                                continue;
                        }
                        // Reached only by a plain break out of the switch, from cases 1750690 and
                        // 1753639.
                        if (AppConstants.scale + (ChannelStateUtil.flags ^ 0x23d8) <= 0) {
                            ChannelKeyUtil.advance();
                            state = ChannelFlowUtil.stateOf("\u06e6\u06e7\u06e1");
                            continue;
                        }
                        state = (ActivityConstants.level | ChannelFlowUtil.offset) + 1752463;
                        continue;
                    }
                    // Reached from notMatched. When the test holds, the state becomes level /
                    // scale ^ 0x1aa7dc. If |level| is smaller than |scale|, the quotient is 0 and
                    // the state is 0x1aa7dc = 1746908, which is the return case.
                    if (ChannelKeyUtil.keyCode - ActivityConstants.level * -3589 < 0) {
                        state = ActivityConstants.level / AppConstants.scale ^ 0x1aa7dc;
                        continue;
                    }
                    // Otherwise ActivityConstants.poll() runs before the fixed key is looked up
                    // through ActivityConstants.stateOf.
                    ActivityConstants.poll();
                    key = "\u06e8\u06e3\u06e0";
                }
                // The key comes either from case 1746904 or from the poll path just above. Both
                // are resolved through ActivityConstants.stateOf.
                state = ActivityConstants.stateOf(key);
                continue;
            }
            // Every break out of toDefault lands here and dispatch resumes from the state this
            // fixed key gives.
            state = ChannelFlowUtil.stateOf("\u06e2\u06e5\u06e8");
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int state = AppConstants.stateOf("\u06df\u06e6\u06e1");
        while (true) {
            switch (state) {
                case 56321:
                    // Removes refreshTask from handler's queue, so a refresh that was already
                    // posted does not run after this focus event.
                    handler.removeCallbacks(refreshTask);
                    state = ChannelKeyUtil.keyCode - ChannelFlowUtil.offset + 1745872;
                    continue;
                case 1746695:
                    return;
                case 1746906:
                    // Any view other than the password input goes on to the keyCode test. The
                    // password input breaks to the shared tail, which leads back to the hasFocus
                    // case.
                    if (view != passwordInput) {
                        if (ChannelKeyUtil.keyCode <= 0) {
                            ChannelKeyUtil.advance();
                            state = ChannelStateUtil.stateOf("\u06e0\u06e1");
                            continue;
                        }
                        state = ActivityConstants.stateOf("\u06e8\u06e7\u06e8");
                        continue;
                    }
                    break;
                case 1750788:
                    // When focus is gained, the key is chosen by the result of counter(). When
                    // focus is lost, flags / flags is 1 for non-zero flags, and 1 ^ 0x1aa706
                    // (1746694) is 1746695, the return case.
                    if (hasFocus) {
                        state = ActivityConstants.stateOf(ChannelStateUtil.counter() >= 0 ? "\u06e3\u06e7\u06e8"
                                : "\u06e0\u06e1");
                        continue;
                    }
                    state = ChannelStateUtil.flags / ChannelStateUtil.flags ^ 0x1aa706;
                    continue;
                case 1752517:
                    if (ChannelStateUtil.flags + ChannelFlowUtil.offset / -1842 <= 0) {
                        state = ActivityConstants.stateOf("\u06e1\u06e8\u06e7");
                        continue;
                    }
                    state = ActivityConstants.level * ActivityConstants.level ^ 0x1abbe3;
                    continue;
                case 1753509:
                    // This gives the same value as the lost-focus branch: 1 ^ 0x1aa706 = 1746695,
                    // so the handler returns.
                    state = ChannelStateUtil.flags / ChannelStateUtil.flags ^ 0x1aa706;
                    continue;
                case 1755437:
                    break;
                case 1755593:
                    // Only the message view branch writes ChannelFlowUtil.offset. It sets offset
                    // to 30 when keyCode + offset - 9348 is non-negative, and both keys then go
                    // through ActivityConstants.stateOf.
                    if (view == messageView) {
                        String key;
                        if (ChannelKeyUtil.keyCode + (ChannelFlowUtil.offset - 9348) >= 0) {
                            ChannelFlowUtil.offset = 30;
                            key = "\u06e8\u06e7\u06e8";
                        } else {
                            key = "\u06e3\u06e7\u06e8";
                        }
                        state = ActivityConstants.stateOf(key);
                        continue;
                    }
                    // Views other than messageView take the same 1746695 exit as the lost-focus
                    // branch.
                    state = ChannelStateUtil.flags / ChannelStateUtil.flags ^ 0x1aa706;
                    continue;
                default:
                    continue;
            }
            // Reached after a plain break. For non-zero offset, offset / offset is 1, giving
            // 1750788, the case that tests hasFocus again.
            state = ChannelFlowUtil.offset / ChannelFlowUtil.offset + 1750787;
        }
    }
}
