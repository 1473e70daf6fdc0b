package app.databinding;

/**
 * Only 0 and 3 are defined here; 1 and 2 have no constant.
 */
public class LayoutConstants {
    public static final int typeNone = 0;
    public static final int typeLoading = 3;
}
