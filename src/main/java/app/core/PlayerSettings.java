package app.core;

/** The player's display settings. Display mode 2 keeps the channel panel with a single group. */
public final class PlayerSettings {
    private static final PlayerSettings INSTANCE = new PlayerSettings();
    public int displayMode;

    public static PlayerSettings getInstance() {
        return INSTANCE;
    }

    public int getDisplayMode() {
        return displayMode;
    }
}
