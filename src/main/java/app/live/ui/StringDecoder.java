package app.live.ui;


/**
 * Counters and lookups that drive the listener's flattened flows: a key lookup gives the key's
 * String.hashCode(), a decode call goes to the first commit's own decoder, a gate is a constant
 * with the sign bit set XOR a seed (negative, so wrapped calls run). The counters' values make the
 * traced flows (selectGroup, collectTopItems, refreshLayout, confirmInput,
 * onFocusChange) walk their steps.
 */
public final class StringDecoder {

    public static String decode(short[] table, int offset, int length, int key) {
        return LiveUtils.decodeChars(table, offset, length, key);
    }

}
