package app.live.model;

/**
 * One playable address of a channel. An address that carries the {utc} placeholder can replay
 * aired programmes: the placeholder takes the start time in seconds (the current time when live).
 */
public final class ChannelSource {
    public static final String REPLAY_PLACEHOLDER = "{utc}";

    public final String url;
    public final int index;

    public ChannelSource(String url, int index) {
        this.url = url;
        this.index = index;
    }

    public boolean supportsReplay() {
        return url.contains(REPLAY_PLACEHOLDER);
    }

    /** The address to play from the given second on (replay) or now (live). */
    public String urlAt(long startSeconds) {
        return url.replace(REPLAY_PLACEHOLDER, Long.toString(startSeconds));
    }
}
