package app.core;

/** Constants of the script bridge. */
public final class ScriptConstants {
    /** What a script gives when its last value is null or undefined. */
    public static String defaultText = "";

    private ScriptConstants() {
    }
}
