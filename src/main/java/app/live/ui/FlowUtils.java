package app.live.ui;


/** Decodes a slice of the listener's text table. */
public final class FlowUtils {

    public static String decode(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

}
