package app.core;

/** The app's registry of live state, one instance; refreshEpg takes it before it reads a reservation. */
public final class ChannelRegistry {
    private static final ChannelRegistry INSTANCE = new ChannelRegistry();

    public static ChannelRegistry getInstance() {
        return INSTANCE;
    }
}
