package app.core;

/** List settings: extraTextSize is added to the text size the panel widths are measured with. */
public final class ListConfig {
    public static int extraTextSize = 2;

    private ListConfig() {
    }
}
