/*
 * Holds the drawables the overlay's panels are painted with: each is a solid ColorDrawable created
 * once when the class loads and kept in a public static, non-final field that other code reads or
 * may replace.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** The overlay panels' backgrounds, one plain colour each so the layouts tell apart. */
public final class ChannelBackgrounds {
    /**
     * Fully opaque (alpha 0xFF), and the same colour LabelAdapter draws behind the highlighted
     * row.
     */
    public static Drawable dividerBackground = new ColorDrawable(0xFF3A6EA5);
    /**
     * Colours are ARGB, so alpha 0xE0 is 224 of 255 and these panels are about 88% opaque.
     */
    public static Drawable epgBackground = new ColorDrawable(0xE0203040);
    public static Drawable footerBackground = new ColorDrawable(0xE0304020);
    public static Drawable collapsedBackground = new ColorDrawable(0xE0101820);
    public static Drawable listOnlyBackground = new ColorDrawable(0xE0182030);
    public static Drawable sideBackground = new ColorDrawable(0xE0202838);
    public static Drawable panelBackground = new ColorDrawable(0xFF5A8EC5);
    public static Drawable fullBackground = new ColorDrawable(0xE0102030);
    public static Drawable headerBackground = new ColorDrawable(0xE0283848);
    public static Drawable tabBackground = new ColorDrawable(0xE0142434);

    private ChannelBackgrounds() {
    }
}
