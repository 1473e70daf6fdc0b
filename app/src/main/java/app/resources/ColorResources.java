package app.resources;

/**
 * Colour ids, pinned like the other id classes.
 */
public final class ColorResources {
    public static final int colorPrimary = 2131099648;
    public static final int colorYellow = 2131099649;
    public static final int color_money_add = 2131099650;
    public static final int color_money_minus = 2131099651;
    public static final int color_white = 2131099652;
    public static final int text_color_normal = 2131099653;
    public static final int yellow_start_color = 2131099654;
}
