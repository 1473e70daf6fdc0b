package app.databinding;

/**
 * Data binding property ids: _all for a change of the whole value, viewModel for the view model
 * variable. Only 0 and 3 are defined here; 1 and 2 have no constant.
 */
public class LayoutConstants {
    public static final int _all = 0;
    public static final int viewModel = 3;
}
