/*
 * Builds the data behind a strip of day entries: buildEpgItems returns nine
 * LiveOverlayState.EpgItem records, one per calendar day from six days before the current date to
 * two days after, and collectTopItems returns either a new empty list or what ItemRepository gives
 * for the same two arguments. Both methods run as a loop over a switch whose next case is computed
 * from static counters on StateTable, FlowTable, FlowState, ObjectBridge and TypedAccessors.
 * Several branches also write those counters, so they are state shared between calls and with
 * other classes. Text patterns and fixed labels are read from slices of encodedData.
 */
package app.live.ui;

import app.core.ObjectBridge;
import app.data.ItemRepository;
import android.view.View;
import android.widget.LinearLayout;

import com.github.tvbox.osc.base.FlowState;
import com.github.tvbox.osc.ui.activity.TypedAccessors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarStrip implements View.OnClickListener,
        View.OnKeyListener, View.OnFocusChangeListener {

    public final LinearLayout epgLayout;
    public final LinearLayout bottomBar;
    public final LinearLayout menuPanel;
    public static boolean isAnimating;
    /**
     * Source for the date patterns and fixed labels; each decode call reads a slice of it given by
     * an offset, a length and a numeric key, such as offset 18 and length 2 for the first pattern.
     */
    private static final short[] encodedData;

    /**
     * Yields one of two results depending on the path the state loop takes: the empty list built
     * at the break, or ItemRepository's recyclerView(anchor, level); isBottomRow decides part of
     * the route and the static counters decide the rest.
     */
    public static ArrayList collectTopItems(int anchor, int level) {
        ArrayList results;
        // The token is turned into the first case value to run; every later case is chosen the
        // same way or by arithmetic on the shared counters.
        int flowState = StateTable.jumpState("\u06e2\u06e0\u06e3");
        while (true) {
            switch (flowState) {
                case 1747837:
                    // This branch also overwrites ObjectBridge.keyMask, which later state
                    // computations here and in buildEpgItems read.
                    if (StateTable.advanceState() >= 0) {
                        ObjectBridge.keyMask = 53;
                        flowState = FlowState.jumpFlow("\u06e3\u06e4\u06df");
                        continue;
                    }
                    flowState = ObjectBridge.keyMask % StateTable.stateCounter ^ 0x1ab248;
                    continue;
                case 1748802:
                    // Breaking out of the switch leaves the loop body straight to the return
                    // below, so this path always hands back a new, empty list.
                    results = new ArrayList<>();
                    break;
                case 1749605:
                    // When isBottomRow is false there is no continue, so control falls through
                    // into the next case and its counter test picks the next state.
                    if (isBottomRow(anchor, level)) {
                        flowState = FlowTable.jumpTo("\u06e1\u06e5\u06e6");
                        continue;
                    }
                case 1751779:
                    if (FlowTable.flowSeedA - FlowState.stateCode / 3347 >= 0) {
                        FlowState.stepFlow();
                        flowState = FlowTable.jumpTo("\u06e6\u06e2");
                    } else {
                        flowState = FlowTable.jumpTo("\u06e7\u06df\u06e4");
                    }
                    continue;
                case 1754380:
                    // Returns the repository's list as is; no entries are added or removed here.
                    return ItemRepository.getInstance().recyclerView(anchor, level);
                default:
                    continue;
            }
            return results;
        }
    }

    /** Builds the list of day entries around today. */
    public static ArrayList buildEpgItems() {
        // All locals start as null or zero and are filled by different cases, so the cases that
        // create the list, the calendar, the locale and both formats must run before the per-day
        // cases read them.
        ArrayList<LiveOverlayState.EpgItem> epgList = null;
        LiveOverlayState.EpgItem epgItem = null;
        Calendar calendar = null;
        Locale locale = null;
        SimpleDateFormat display = null;
        SimpleDateFormat pattern = null;
        int i = 0;
        Date date = null;
        // Entry state; the loop only ends at the return of epgList.
        int flowState = FlowTable.jumpTo("\u06e2\u06e0\u06e8");
        while (true) {
            switch (flowState) {
                case 56414:
                case 1755399:
                    flowState = FlowTable.jumpTo(FlowState.stateCode / (FlowTable.flowSeedA - 676) != 0 ? "\u06e6\u06e0\u06e4" : "\u06e1\u06e1\u06e5");
                    continue;
                case 56445:
                    if (ObjectBridge.peekKey() >= 0) {
                        TypedAccessors.pollAccessor();
                        flowState = FlowState.jumpFlow("\u06e7\u06e8\u06e5");
                        continue;
                    }
                    flowState = FlowState.jumpFlow("\u06e8\u06e1\u06e0");
                    continue;
                case 56569:
                    // Index advances once per built entry, after the entry has been added and the
                    // calendar moved one day forward.
                    i++;
                    flowState = (ObjectBridge.keyMask / FlowTable.flowSeedA) ^ 56445;
                    continue;
                case 1746722:
                case 1750536:
                case 1754499:
                case 1754660:
                    flowState = (TypedAccessors.accessorSeed | -6758 * FlowTable.flowSeedA) >= 0 ? StateTable.jumpState("\u06df\u06e6\u06df") : 1751432 + (StateTable.stateCounter % FlowState.stateCode);
                    continue;
                case 1746813:
                    // The list holds entries in index order 0 to 8, which is also date order,
                    // oldest first.
                    return epgList;
                case 1746876:
                    // Default label for the entry is the date printed with the first pattern; the
                    // cases for indices 6, 7 and 8 later replace it.
                    epgItem.groupList = pattern.format(date);
                    if ((FlowTable.flowSeedA | (FlowState.stateCode - 6060)) >= 0) {
                        TypedAccessors.pollAccessor();
                        flowState = StateTable.jumpState("\u06e6\u06e5\u06e8");
                    } else {
                        flowState = StateTable.jumpState("\u06e4\u06e0\u06e3");
                    }
                    continue;
                case 1747775:
                    // A fresh item per iteration; activity keeps the index, so entry 0 is the
                    // earliest day and entry 8 the latest.
                    epgItem = new LiveOverlayState.EpgItem();
                    epgItem.activity = i;
                    if (FlowState.stateCode - StateTable.stateCounter / -3827 <= 0) {
                        StateTable.advanceState();
                        flowState = FlowTable.jumpTo("\u06df\u06e5\u06e2");
                        continue;
                    }
                    flowState = 1752872 + (StateTable.stateCounter | FlowState.stateCode);
                    continue;
                case 1748677:
                    // Nine passes, indices 0 through 8; the date is taken from the calendar before
                    // it is moved, so each entry gets its own day.
                    if (i < 9) {
                        date = calendar.getTime();
                        if (FlowTable.flowSeedA - FlowTable.flowSeedA * -7959 >= 0) {
                            FlowState.stepFlow();
                            flowState = TypedAccessors.jumpAccessor("\u06e1\u06e2\u06e0");
                            continue;
                        }
                        flowState = 1747774 + (TypedAccessors.accessorSeed / TypedAccessors.accessorSeed);
                        continue;
                    } else {
                        flowState = (StateTable.stateCounter / FlowState.stateCode) ^ 0x1aa77e;
                        continue;
                    }
                case 1748703:
                    if (TypedAccessors.accessorSeed >= 0) {
                        FlowState.stateCode = 66;
                        flowState = FlowTable.jumpTo("\u06e3\u06e1");
                        continue;
                    }
                    flowState = FlowState.jumpFlow("\u06df\u06e0\u06e3");
                    continue;
                case 1748830:
                    // Field 5 is Calendar.DATE, so this moves the calendar back six days; since
                    // each pass adds one day, index i falls on the current date minus 6 plus i,
                    // e.g. index 0 is six days back, index 6 the current date and index 8 two days
                    // ahead.
                    calendar.add(5, -6);
                    flowState = TypedAccessors.accessorSeed - FlowTable.flowSeedA + 1750835;
                    continue;
                case 1749610:
                    epgList = new ArrayList<>();
                    // The calendar starts at the current time and is then explicitly set to a new
                    // Date before the six-day shift.
                    calendar = Calendar.getInstance();
                    if (FlowState.stateCode / (FlowTable.flowSeedA ^ 0x1322) != 0) {
                        FlowState.stepFlow();
                        flowState = FlowTable.jumpTo("\u06e6\u06e5\u06e0");
                        continue;
                    }
                    flowState = ObjectBridge.jumpBridge("\u06e6\u06e5\u06e0");
                    continue;
                case 1749855:
                    flowState = ObjectBridge.peekKey() >= 0 ? FlowTable.jumpTo("\u06e7\u06e1\u06e6") : (ObjectBridge.keyMask / TypedAccessors.accessorSeed ^ 0x1ab608);
                    continue;
                case 1750540:
                    // Both formatters use the locale chosen earlier; pattern gives the default
                    // label and display gives the second text stored on each entry.
                    pattern = new SimpleDateFormat(StateTable.decodeState(encodedData, 18, 2, 3255), locale);
                    display = new SimpleDateFormat(FlowTable.decodeFlow(encodedData, 20, 5, 2260), locale);
                    flowState = StateTable.jumpState("\u06e1\u06e6\u06e3");
                    continue;
                case 1750564:
                    // Index 7, the day after the current date, gets a fixed label from encodedData
                    // instead of its formatted date.
                    if (i == 7) {
                        epgItem.groupList = StateTable.decodeState(encodedData, 27, 2, 1634);
                        if (ObjectBridge.keyMask * (TypedAccessors.accessorSeed ^ 0x202) >= 0) {
                            StateTable.stateCounter = 0;
                            flowState = FlowTable.jumpTo("\u06e0\u06e3\u06e2");
                            continue;
                        }
                        flowState = TypedAccessors.jumpAccessor("\u06e2\u06e8\u06e5");
                        continue;
                    }
                // For any index other than 7 control falls through here and moves on without
                // changing the label.
                case 1754444:
                    if (ObjectBridge.peekKey() < 0) {
                        flowState = (FlowTable.flowSeedA ^ ObjectBridge.keyMask) + 1752305;
                        continue;
                    }
                    flowState = TypedAccessors.jumpAccessor("\u06e1\u06e5");
                    continue;
                case 1750594:
                    // The entry is added before the calendar moves, so its stored Date and texts
                    // describe the day it was built for.
                    epgList.add(epgItem);
                    calendar.add(5, 1);
                    if (StateTable.advanceState() >= 0) {
                        StateTable.stateCounter = 13;
                        flowState = FlowTable.jumpTo("\u06e7\u06e3\u06df");
                        continue;
                    }
                    flowState = StateTable.stateCounter - FlowTable.flowSeedA + 55126;
                    continue;
                case 1751500:
                    // Index 8, two days after the current date, also gets its own fixed label from
                    // encodedData.
                    if (i == 8) {
                        epgItem.groupList = FlowTable.decodeFlow(encodedData, 29, 2, 1049);
                        if (TypedAccessors.accessorSeed * (StateTable.stateCounter * -8323) <= 0) {
                            StateTable.advanceState();
                            flowState = ObjectBridge.jumpBridge("\u06e7\u06e5\u06e2");
                            continue;
                        }
                        flowState = StateTable.jumpState("\u06e1\u06e2\u06e0");
                        continue;
                    }
                // Indices other than 8 fall through into this case and keep the label set earlier.
                case 1754564:
                    if (TypedAccessors.pollAccessor() >= 0) {
                        ObjectBridge.peekKey();
                        flowState = ObjectBridge.jumpBridge("\u06df\u06e5\u06e7");
                        continue;
                    }
                    flowState = FlowTable.jumpTo("\u06df\u06e5\u06e2");
                    continue;
                case 1751527:
                    // Each entry keeps both a formatted text and the Date itself, so callers can
                    // show the text and still work with the actual day.
                    epgItem.liveEpisodeRecycler = display.format(date);
                    epgItem.liveChannelRecycler = date;
                    flowState = StateTable.advanceState() >= 0 ? FlowState.jumpFlow("\u06e3\u06df\u06e8") : FlowTable.jumpTo("\u06e3\u06e1\u06e0");
                    continue;
                case 1751528:
                    if (StateTable.stateCounter <= 0) {
                        FlowState.stepFlow();
                        // Both branches reset the index to 0 before the loop over the nine days
                        // begins.
                        i = 0;
                        flowState = FlowState.jumpFlow("\u06e2\u06e0\u06e8");
                        continue;
                    }
                    flowState = StateTable.stateCounter ^ FlowState.stateCode ^ 0x1aace2;
                    i = 0;
                    continue;
                case 1751779:
                    flowState = FlowTable.jumpTo("\u06e7\u06e3\u06df");
                    continue;
                case 1753419:
                    if (FlowTable.flowSeedA >= 0) {
                        ObjectBridge.peekKey();
                        flowState = FlowTable.jumpTo("\u06e5\u06e1\u06e5");
                        continue;
                    }
                    flowState = FlowTable.jumpTo("\u06e2\u06e0\u06e8");
                    continue;
                case 1753575:
                    // Index 6 is the current date's entry; its label is replaced by a fixed string
                    // from encodedData rather than a formatted date.
                    if (i == 6) {
                        epgItem.groupList = TypedAccessors.decodeAccessor(encodedData, 25, 2, 1817);
                        flowState = 1751844 + (FlowState.stateCode | TypedAccessors.accessorSeed);
                        continue;
                    }
                // Any other index falls through to this counter test without touching the label.
                case 1753479:
                    if ((FlowState.stateCode ^ (TypedAccessors.accessorSeed / 7008)) <= 0) {
                        StateTable.advanceState();
                        flowState = StateTable.jumpState("\u06e3\u06e2\u06e0");
                        continue;
                    }
                    flowState = FlowState.jumpFlow("\u06e3\u06e0\u06e1");
                    continue;
                case 1753601:
                    // Sets the starting point to the moment of the call and picks the locale both
                    // formatters will use.
                    calendar.setTime(new Date());
                    locale = Locale.SIMPLIFIED_CHINESE;
                    flowState = FlowState.jumpFlow("\u06e3\u06df\u06e8");
                    continue;
                case 1753609:
                    flowState = (StateTable.stateCounter / FlowState.stateCode) ^ 0x1aa77e;
                    continue;
                default:
                    continue;
            }
        }
    }
}
