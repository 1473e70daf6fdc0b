package app.core.base.resources;

/**
 * Bool resource ids, pinned like the other id classes.
 */
public final class BoolResources {
    public static final int crash_analytics_enabled = 2131034112;
}
