package app.core;

/** List settings: groupList is added to the text size the panel widths are measured with. */
public final class ListConfig {
    public static int groupList = 2;

    private ListConfig() {
    }
}
