package app.live.ui;

import java.util.Date;

/** State the overlay's lists hold. */
public final class LiveOverlayState {
    private LiveOverlayState() {
    }

    /** A day of the guide's strip: its index, label, second formatted text and the day itself. */
    public static final class EpgItem {
        public int index;
        public String label;
        public String dateStr;
        public Date date;
    }
}
