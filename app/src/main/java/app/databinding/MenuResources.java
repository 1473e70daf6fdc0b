/*
 * Named int constants for four menus; the class declares them and computes nothing.
 */
package app.databinding;

public final class MenuResources {
    public static final int navigation = 2131623939;
    public static final int menu_profile = 2131623936;
    public static final int menu_search = 2131623937;
    public static final int menu_topics = 2131623938;
}
