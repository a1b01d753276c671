package app.live.ui;

import app.live.model.EpgSlot;

/** The programme being replayed: its title and entry, set by refreshEpg. */
public final class EpgPlayState {
    public static String currentTitle;
    public static EpgSlot currentItem;

    private EpgPlayState() {
    }
}
