/*
 * Sizes a set of panels, dividers and a password field on the live-play screen to the pixel width
 * of label strings, measured with a helper TextView whose text size comes from ChannelHolder plus
 * ListConfig.groupList. applyLayoutWidths runs as a loop over an integer state: each case does one
 * small step, such as reading a view's layout params, setting a width or applying the params, and
 * then picks the next state. The next state comes either from a key string passed to a lookup
 * method or from arithmetic on static counters shared with ChannelStateUtil, ChannelFlowUtil,
 * FlowState, ObjectBridge and TypedAccessors. Those counters are also changed here, so the path
 * taken depends on them. Which divider label is measured depends on whether ChannelHolder reports
 * the primary flag, the secondary flag, both or neither as enabled.
 */
package app.live.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ChannelHolder;
import app.core.ListConfig;
import app.core.ObjectBridge;
import com.github.tvbox.osc.base.FlowState;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.TypedAccessors;

/**
 * Holds the views whose widths are fitted and the activity used as the Context for the helper text
 * view; the width logic lives entirely in applyLayoutWidths.
 */
public final class EpgItemListener implements View.OnClickListener, View.OnKeyListener,
        View.OnFocusChangeListener {
    /**
     * Source of every label string measured here; each call passes an offset, a length and a third
     * int to one of the decode helpers, so the same array serves all the labels.
     */
    private static final short[] shortTable;
    /**
     * Helper view used only for its Paint when measuring; applyLayoutWidths creates it on first
     * use and reuses it afterwards, and this method never adds it to a view tree.
     */
    public TextView sampleTextView;
    /**
     * The views from here to descLayout are final and must already carry layout params, because
     * each step calls getLayoutParams on them and writes to the result without a null check.
     */
    public final EditText passwordInput;
    public final LinearLayout menuPanel;
    public final TextView descText;
    public final LinearLayout channelPanel;
    public final LinearLayout listLayout;
    public final LinearLayout dividerRight;
    public final LinearLayout footerLayout;
    public final LinearLayout bottomBar;
    /**
     * Passed as the Context when the helper text view is created.
     */
    public final LivePlayActivity activity;
    public final LinearLayout descLayout;

    // Sizes the panels and the input to the measured widths of their label texts,
    // using a text view set to the configured text size.
    public final void applyLayoutWidths() {
        // Each params holder starts as null and is filled by a fetch step before the step that
        // writes its width, so the fetch state for a view must always run before its width state.
        ViewGroup.LayoutParams descParams = null;
        ViewGroup.LayoutParams channelParams = null;
        ViewGroup.LayoutParams listParams = null;
        ViewGroup.LayoutParams footerParams = null;
        ViewGroup.LayoutParams bottomParams = null;
        ViewGroup.LayoutParams menuParams = null;
        // Initial state, taken from a key lookup rather than a literal; later states come from the
        // same lookups or from counter arithmetic.
        int nextState = ObjectBridge.keyStateOf("\u06e5\u06e1\u06e4");
        ViewGroup.LayoutParams dividerParams = null;
        ViewGroup.LayoutParams pwdParams = null;
        // Dispatch loop: every case either sets nextState and continues, or breaks out to one of
        // the labelled blocks below, which turns a key string into the next state. The only exit
        // is the return in state 1752518.
        while (true) {
            String stateKey;
            // Breaking out of a labelled block jumps to the code just after it. For example, break
            // viaStateKey reaches the FlowState.phaseTag lookup at the bottom, and break
            // footerDone first sets a fixed key and then falls into the ChannelStateUtil.stateOf
            // lookup.
            viaStateKey: {
                String fallbackKey;
                viaFallbackKey: {
                    checkCounters: {
                        String layoutKey;
                        viaLayoutKey: {
                            listDone: {
                                String checkKey;
                                viaCheckKey: {
                                    checkDone: {
                                        String footerKey;
                                        viaFooterKey: {
                                            footerDone: {
                                                String modeKey;
                                                String channelKey;
                                                String widthKey;
                                                String dividerKey;
                                                String listKey;
                                                // Each case number is reached only through the
                                                // lookups or arithmetic that assign nextState.
                                                switch (nextState) {
                                                    // One of four divider variants; the flag checks in
                                                    // states 56513, 1747748, 1751748 and 1754500 decide
                                                    // which of them writes dividerParams.width.
                                                    // measureText returns a float in pixels, and the int
                                                    // cast truncates it, so 123.7 becomes 123.
                                                    case 56358:
                                                        dividerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelStateUtil.decodeState(shortTable, 103,
                                                                18, 2217));
                                                        // The counter is set to 50 before the jump, which
                                                        // later steers the counter tests that read
                                                        // ChannelStateUtil.stateCounter.
                                                        if (ChannelFlowUtil.flowValue() <= 0) {
                                                            ChannelStateUtil.stateCounter = 50;
                                                            nextState = ChannelStateUtil.stateOf("\u06e0\u06e2\u06e6");
                                                            continue;
                                                        }
                                                        // Multiplication binds tighter than XOR, so this is
                                                        // (activityCounter * stateCounter) XOR the constant.
                                                        nextState = TypedAccessors.activityCounter * ChannelStateUtil.stateCounter
                                                                ^ 0xffe584c4;
                                                        continue;
                                                    // Applying the params with setLayoutParams is what
                                                    // requests a new layout; changing the width field on
                                                    // the fetched object alone does not.
                                                    case 56508:
                                                        menuPanel.setLayoutParams(menuParams);
                                                        if (ObjectBridge.resetKeys() >= 0) {
                                                            ChannelFlowUtil.flowValue();
                                                            widthKey = "\u06e5\u06e7\u06e0";
                                                            nextState = TypedAccessors.activityStateOf(widthKey);
                                                            continue;
                                                        }
                                                        stateKey = "\u06e5\u06e1\u06e2";
                                                        break viaStateKey;
                                                    // Both flags enabled leads to one key and any other
                                                    // combination to another, so this is the first split
                                                    // that chooses a divider label.
                                                    case 56513:
                                                        if (ChannelHolder.getInstance()
                                                                .isPrimaryEnabled()
                                                                && ChannelHolder.getInstance()
                                                                .isSecondaryEnabled()) {
                                                            nextState = FlowState.phaseTag("\u06e1\u06e6\u06e2");
                                                            continue;
                                                        }
                                                        nextState = FlowState.phaseTag("\u06e0\u06e2\u06e6");
                                                        continue;
                                                    // Measures, applies and moves on in one step,
                                                    // because bottomParams was already fetched in state
                                                    // 1747777.
                                                    case 1746726:
                                                        bottomParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelFlowUtil.decodeFlow(shortTable,
                                                                181, 17, 643));
                                                        bottomBar.setLayoutParams(bottomParams);
                                                        // The modulo is evaluated before the XOR, and it
                                                        // throws ArithmeticException if activityCounter is
                                                        // zero.
                                                        nextState = FlowState.phase % TypedAccessors.activityCounter
                                                                ^ 0x1ab673;
                                                        continue;
                                                    // All four states leave the switch through
                                                    // checkCounters, where the next state is chosen from
                                                    // keyCounter and activityCounter.
                                                    case 1746754:
                                                    case 1748646:
                                                    case 1754625:
                                                    case 1755589:
                                                        break checkCounters;
                                                    case 1746785:
                                                        // The list width is written here, and the same
                                                        // params are applied in state 1746819 after leaving
                                                        // through listDone.
                                                        listParams = listLayout.getLayoutParams();
                                                        listParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelFlowUtil.decodeFlow(shortTable,
                                                                96, 7, 1533));
                                                        break listDone;
                                                    // Applies the list params and fetches the divider
                                                    // params in one step, so all four divider width
                                                    // cases depend on this state having run first.
                                                    case 1746819:
                                                        listLayout.setLayoutParams(listParams);
                                                        dividerParams = dividerRight.getLayoutParams();
                                                        if (FlowState.phaseValue() >= 0) {
                                                            ChannelStateUtil.stateValue();
                                                            nextState = FlowState.phaseTag("\u06e6\u06e5\u06e1");
                                                            continue;
                                                        }
                                                        // For any nonzero stateCounter, x % x is 0, so this
                                                        // yields 1754500, the primary-only check. If the
                                                        // counter is zero, the modulo throws.
                                                        nextState = ChannelStateUtil.stateCounter
                                                                % ChannelStateUtil.stateCounter + 1754500;
                                                        continue;
                                                    case 1746935:
                                                        // 0xffffda2c has its sign bit set, and OR keeps that
                                                        // bit, so the XOR result is non-negative only when
                                                        // keyCounter is negative. With keyCounter 86, for
                                                        // example, the test fails and FlowState.phaseTag
                                                        // chooses the next state.
                                                        if ((ObjectBridge.keyCounter
                                                                ^ (ChannelStateUtil.stateCounter | 0xffffda2c)) >= 0) {
                                                            ChannelStateUtil.stateCounter = 31;
                                                            nextState = ObjectBridge.keyStateOf("\u06e5\u06e1\u06e4");
                                                            continue;
                                                        }
                                                        nextState = FlowState.phaseTag("\u06e1\u06e0\u06e5");
                                                        continue;
                                                    case 1747656:
                                                        // Fetches and sizes the footer; the params are
                                                        // applied later in state 1747777.
                                                        footerParams = footerLayout.getLayoutParams();
                                                        footerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(TypedAccessors.decodeActivity(shortTable, 177,
                                                                4, 2582));
                                                        listKey = "\u06e0\u06e3\u06e4";
                                                        nextState = ChannelStateUtil.stateOf(listKey);
                                                        continue;
                                                    case 1747748:
                                                        // Runs only when neither flag is enabled; otherwise
                                                        // the stateKey route is taken.
                                                        if (!ChannelHolder.getInstance()
                                                                .isPrimaryEnabled()
                                                                && !ChannelHolder.getInstance()
                                                                .isSecondaryEnabled()) {
                                                            // 0xd4b is 3403. With keyCounter 86 the OR gives
                                                            // 3423, so a stateCounter of 50 makes the difference
                                                            // negative and the checkKey route is taken.
                                                            if (ChannelStateUtil.stateCounter
                                                                    - (ObjectBridge.keyCounter | 0xd4b) >= 0) {
                                                                ChannelFlowUtil.flowCounter = 88;
                                                                break checkDone;
                                                            }
                                                            checkKey = "\u06e2\u06e7\u06e8";
                                                            break viaCheckKey;
                                                        }
                                                        stateKey = "\u06e4\u06e7\u06e7";
                                                        break viaStateKey;
                                                    case 1747777:
                                                        // Applies the footer params and fetches the bottom
                                                        // bar params that state 1746726 measures into.
                                                        footerLayout.setLayoutParams(footerParams);
                                                        bottomParams = bottomBar.getLayoutParams();
                                                        if (ChannelFlowUtil.flowCounter >= 0) {
                                                            break footerDone;
                                                        }
                                                        footerKey = "\u06df\u06e0\u06e7";
                                                        break viaFooterKey;
                                                    // Leaves the switch without a label, so the counter
                                                    // test after the switch chooses the next state.
                                                    case 1747807:
                                                        break;
                                                    case 1747902:
                                                        // Another divider variant, with its own slice of
                                                        // shortTable.
                                                        dividerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(TypedAccessors.decodeActivity(shortTable, 155,
                                                                14, 3107));
                                                        // 0xffffef24 is negative, so the divisor is never
                                                        // zero, and Java's remainder takes the sign of
                                                        // phase. With phase 79 and activityCounter 3, the
                                                        // divisor is -4313 and 79 % -4313 is 79, so the
                                                        // second branch is taken.
                                                        if (FlowState.phase
                                                                % (TypedAccessors.activityCounter | 0xffffef24) <= 0) {
                                                            dividerKey = "\u06e8\u06e7\u06df";
                                                            nextState = ChannelStateUtil.stateOf(dividerKey);
                                                            continue;
                                                        }
                                                        widthKey = "\u06e7\u06e0\u06e2";
                                                        nextState = TypedAccessors.activityStateOf(widthKey);
                                                        continue;
                                                    case 1748829:
                                                        dividerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelStateUtil.decodeState(shortTable, 121,
                                                                18, 2228));
                                                        dividerKey = "\u06e6\u06e5\u06e1";
                                                        nextState = ChannelStateUtil.stateOf(dividerKey);
                                                        continue;
                                                    // Fourth divider variant.
                                                    case 1749827:
                                                        dividerParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ObjectBridge.decodeKey(shortTable,
                                                                139, 16, 2025));
                                                        // Integer division truncates, so for any flowCounter
                                                        // from 0 to 9224 this is just flowCounter; 22 gives
                                                        // 22 + 0, so the test passes.
                                                        if (ChannelFlowUtil.flowCounter
                                                                + ChannelFlowUtil.flowCounter / 9225 >= 0) {
                                                            channelKey = "\u06e1\u06e7";
                                                            nextState = ObjectBridge.keyStateOf(channelKey);
                                                            continue;
                                                        }
                                                        fallbackKey = "\u06e4\u06df\u06e7";
                                                        break viaFallbackKey;
                                                    case 1750631:
                                                        menuParams = menuPanel.getLayoutParams();
                                                        menuParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelStateUtil.decodeState(shortTable, 198,
                                                                21, 3125));
                                                        break footerDone;
                                                    case 1750664:
                                                        // Uses channelParams, which is fetched in state
                                                        // 1755584, so that state must come earlier on the
                                                        // path.
                                                        channelParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelFlowUtil.decodeFlow(shortTable,
                                                                89, 7, 2831));
                                                        channelPanel.setLayoutParams(channelParams);
                                                        if (FlowState.phaseValue() >= 0) {
                                                            listKey = "\u06e0\u06e4\u06e3";
                                                            nextState = ChannelStateUtil.stateOf(listKey);
                                                            continue;
                                                        }
                                                        channelKey = "\u06df\u06e2\u06e4";
                                                        nextState = ObjectBridge.keyStateOf(channelKey);
                                                        continue;
                                                    case 1751500:
                                                        if (ChannelStateUtil.stateValue() >= 0) {
                                                            TypedAccessors.activityCounter = 3;
                                                            nextState = FlowState.phaseTag("\u06e7\u06e3\u06e0");
                                                            continue;
                                                        }
                                                        // OR is evaluated before the addition; counters 22
                                                        // and 3 give 23 + 1754626.
                                                        nextState = (ChannelFlowUtil.flowCounter
                                                                | TypedAccessors.activityCounter) + 1754626;
                                                        continue;
                                                    case 1751745:
                                                        // Subtraction and addition run left to right; phase
                                                        // 79 and flowCounter 22 give 1751609.
                                                        nextState = FlowState.phase - ChannelFlowUtil.flowCounter
                                                                + 1751552;
                                                        continue;
                                                    case 1751748:
                                                        // Handles the case where only the secondary flag is
                                                        // enabled; every other combination leaves through
                                                        // checkCounters.
                                                        if (!ChannelHolder.getInstance()
                                                                .isPrimaryEnabled()
                                                                && ChannelHolder.getInstance()
                                                                .isSecondaryEnabled()) {
                                                            // For keyCounter from 0 to 5088, keyCounter / -5089
                                                            // truncates to 0, so the expression is keyCounter
                                                            // itself. With 86 the test fails and the modeKey
                                                            // route is taken.
                                                            if ((ObjectBridge.keyCounter
                                                                    ^ ObjectBridge.keyCounter / -5089) <= 0) {
                                                                FlowState.phase = 79;
                                                                nextState = TypedAccessors.activityStateOf("\u06df\u06e0\u06e7");
                                                                continue;
                                                            }
                                                            modeKey = "\u06e0\u06e7\u06e5";
                                                            nextState = TypedAccessors.activityStateOf(modeKey);
                                                            continue;
                                                        }
                                                        break checkCounters;
                                                    case 1751778:
                                                        nextState = FlowState.phaseTag("\u06e0\u06e2\u06e6");
                                                        continue;
                                                    case 1752518:
                                                        // The only normal exit from the loop, reached after
                                                        // the last width has been applied.
                                                        return;
                                                    case 1752520:
                                                        // Creates the helper view only when it is missing.
                                                        // When it already exists, control falls through into
                                                        // state 1752702 with no break.
                                                        if (sampleTextView == null) {
                                                            nextState = ChannelFlowUtil.flowCounter
                                                                    + ObjectBridge.keyCounter + 1753411;
                                                            continue;
                                                        }
                                                    case 1752702:
                                                        // Throws ArithmeticException if flowCounter is zero;
                                                        // otherwise the result is a small remainder added to
                                                        // 1753570.
                                                        nextState = TypedAccessors.activityCounter
                                                                % ChannelFlowUtil.flowCounter + 1753570;
                                                        continue;
                                                    case 1752678:
                                                        // The activity serves as the Context; the new view
                                                        // is not attached anywhere.
                                                        sampleTextView = new TextView(activity);
                                                        nextState = ObjectBridge.keyStateOf("\u06e6\u06e1\u06e8");
                                                        continue;
                                                    case 1753478:
                                                        // The password field is sized with the same helper
                                                        // as the panels, then its params are applied right
                                                        // away.
                                                        pwdParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelFlowUtil.decodeFlow(shortTable,
                                                                169, 8, 3062));
                                                        passwordInput.setLayoutParams(pwdParams);
                                                        // 0x26f is 623, so for a non-negative keyCounter the
                                                        // divisor is at least 623 and the sign follows
                                                        // activityCounter; a value of 3 gives 3, which
                                                        // passes.
                                                        if (TypedAccessors.activityCounter
                                                                % (ObjectBridge.keyCounter | 0x26f) >= 0) {
                                                            ObjectBridge.keyCounter = 86;
                                                            nextState = ObjectBridge.keyStateOf("\u06e4\u06e7\u06e7");
                                                            continue;
                                                        }
                                                        nextState = FlowState.phase % ObjectBridge.keyCounter
                                                                + 1747646;
                                                        continue;
                                                    // Must run before any measurement, because
                                                    // measureText uses the helper's current text size.
                                                    case 1753485:
                                                        {
                                                            int textSize = ChannelHolder.getInstance()
                                                                    .getTextSize();
                                                            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the
                                                            // summed size is treated as raw pixels rather than
                                                            // scaled points.
                                                            sampleTextView.setTextSize(0,
                                                                    textSize
                                                                    + ListConfig.groupList);
                                                            stateKey = "\u06e8\u06e6\u06e3";
                                                            break viaStateKey;
                                                        }
                                                    case 1753602:
                                                        // If stateCounter is a multiple of 1827, the inner
                                                        // remainder is 0 and the outer modulo throws. For
                                                        // any nonzero value below 1827, such as 50, the
                                                        // result is x % x = 0, so the test fails and the
                                                        // arithmetic below runs.
                                                        if (ChannelStateUtil.stateCounter
                                                                % (ChannelStateUtil.stateCounter % 1827) != 0) {
                                                            break listDone;
                                                        }
                                                        nextState = ChannelStateUtil.stateCounter
                                                                - ChannelFlowUtil.flowCounter ^ 0x1aa2e1;
                                                        continue;
                                                    case 1754409:
                                                        // Applies the divider width chosen by the flag
                                                        // checks and fetches the password field's params for
                                                        // state 1753478.
                                                        dividerRight.setLayoutParams(dividerParams);
                                                        pwdParams = passwordInput.getLayoutParams();
                                                        if (ObjectBridge.keyCounter <= 0) {
                                                            FlowState.phaseValue();
                                                            nextState = ChannelStateUtil.stateOf("\u06e4\u06e8\u06e6");
                                                            continue;
                                                        }
                                                        nextState = ObjectBridge.keyCounter - FlowState.phase
                                                                ^ 0xffe53ee9;
                                                        continue;
                                                    // Handles the case where only the primary flag is
                                                    // enabled; for any other combination the plain break
                                                    // sends control to the counter test after the
                                                    // switch.
                                                    case 1754500:
                                                        if (ChannelHolder.getInstance()
                                                                .isPrimaryEnabled()
                                                                && !ChannelHolder.getInstance()
                                                                .isSecondaryEnabled()) {
                                                            // With stateCounter 39 and activityCounter 3, this
                                                            // is 39 | 4971, which is positive, so flowCounter
                                                            // becomes 98 and a mode key is looked up.
                                                            if ((ChannelStateUtil.stateCounter
                                                                    | TypedAccessors.activityCounter * 1657) >= 0) {
                                                                ChannelFlowUtil.flowCounter = 98;
                                                                modeKey = "\u06e1\u06e0\u06e5";
                                                                nextState = TypedAccessors.activityStateOf(modeKey);
                                                                continue;
                                                            }
                                                            footerKey = "\u06e1\u06e7";
                                                            break viaFooterKey;
                                                        }
                                                        break;
                                                    case 1755464:
                                                        stateKey = "\u06e4\u06e7\u06e7";
                                                        break viaStateKey;
                                                    case 1755557:
                                                        // The description width is written here and applied
                                                        // in state 1755584, which also fetches
                                                        // channelParams.
                                                        descParams = descLayout.getLayoutParams();
                                                        descParams.width = (int) sampleTextView.getPaint()
                                                                .measureText(ChannelStateUtil.decodeState(shortTable, 85,
                                                                4, 1213));
                                                        if (ChannelStateUtil.stateValue() >= 0) {
                                                            ChannelStateUtil.stateCounter = 39;
                                                            nextState = FlowState.phaseTag("\u06e1\u06e6\u06e2");
                                                            continue;
                                                        }
                                                        layoutKey = "\u06e8\u06e7\u06df";
                                                        break viaLayoutKey;
                                                    case 1755584:
                                                        // Applying the description params and fetching the
                                                        // channel params happen together, which keeps the
                                                        // fetch ahead of the channel width in state 1750664.
                                                        descLayout.setLayoutParams(descParams);
                                                        channelParams = channelPanel.getLayoutParams();
                                                        if (ChannelStateUtil.stateCounter <= 0) {
                                                            ObjectBridge.resetKeys();
                                                            nextState = TypedAccessors.activityStateOf("\u06e4\u06df\u06e7");
                                                            continue;
                                                        }
                                                        break checkDone;
                                                    // An unlisted state leaves nextState unchanged and
                                                    // is dispatched again, so every lookup and every
                                                    // formula must yield one of the listed cases.
                                                    default:
                                                        continue;
                                                }
                                                // Reached from a plain break. With flowCounter 98
                                                // and phase 79, the product is 98 * 363400 =
                                                // 35613200, which is non-negative, so flowCounter is
                                                // reset to 22 and a fixed key is used.
                                                if (ChannelFlowUtil.flowCounter * (FlowState.phase * 4600)
                                                        >= 0) {
                                                    ChannelFlowUtil.flowCounter = 22;
                                                    stateKey = "\u06e6\u06e5\u06df";
                                                    break viaStateKey;
                                                }
                                                // x % x is 0 for a nonzero counter, so this yields
                                                // 56513, the first flag split.
                                                nextState = ChannelStateUtil.stateCounter % ChannelStateUtil.stateCounter
                                                        + 56513;
                                                continue;
                                            }
                                            footerKey = "\u06e6\u06e2";
                                        }
                                        // Both viaFooterKey and footerDone end in this
                                        // ChannelStateUtil lookup; footerDone simply supplies a
                                        // fixed key first.
                                        nextState = ChannelStateUtil.stateOf(footerKey);
                                        continue;
                                    }
                                    checkKey = "\u06e3\u06e3\u06e8";
                                }
                                // checkDone and viaCheckKey share this ChannelFlowUtil lookup.
                                nextState = ChannelFlowUtil.flowTag(checkKey);
                                continue;
                            }
                            layoutKey = "\u06df\u06e3\u06e7";
                        }
                        // listDone and viaLayoutKey share this FlowState lookup.
                        nextState = FlowState.phaseTag(layoutKey);
                        continue;
                    }
                    // With keyCounter 86 and activityCounter 3, this is 86 - (-2644) = 2730 > 0,
                    // so the next state comes from the OR and XOR below instead of a key.
                    if (ObjectBridge.keyCounter - (TypedAccessors.activityCounter - 2647) > 0) {
                        nextState = (ObjectBridge.keyCounter | FlowState.phase) ^ 0x1ac596;
                        continue;
                    }
                    // Resetting keyCounter to 6 changes later tests that read it, such as the one
                    // in state 1746935.
                    ObjectBridge.keyCounter = 6;
                    fallbackKey = "\u06e1\u06e2\u06e7";
                }
                // The activity-side lookup converts the fallback key into the next state.
                nextState = TypedAccessors.activityStateOf(fallbackKey);
                continue;
            }
            // Every break viaStateKey ends here, turning its key into the next state through
            // FlowState.phaseTag.
            nextState = FlowState.phaseTag(stateKey);
        }
    }
}
