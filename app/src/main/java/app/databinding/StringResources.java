/*
 * Named int constants for strings, grouped by blank lines into a countdown entry, general labels,
 * backgrounds and language names. Every field has a distinct value, and the values rise with the
 * alphabetical order of the field names, not with declaration order.
 */
package app.databinding;

public final class StringResources {
    /**
     * Declared first but holds the highest value in the class.
     */
    public static final int video_countdown = 2131755042;

    public static final int a_new_lang_template = 2131755008;
    public static final int answer_select = 2131755010;
    public static final int keep = 2131755030;

    public static final int background_normal = 2131755012;
    public static final int gameplay_background = 2131755021;

    /**
     * The language names follow neither alphabetical nor value order, so code needing them sorted
     * must sort them itself rather than rely on this listing.
     */
    public static final int english = 2131755018;
    public static final int french = 2131755020;
    public static final int german = 2131755022;
    public static final int russian = 2131755035;
    public static final int spanish = 2131755037;
    public static final int portuguese = 2131755033;
    public static final int arabic = 2131755011;
    public static final int chinese_simplified = 2131755014;
    public static final int hindi = 2131755026;
    public static final int bengali = 2131755013;
    public static final int punjabi = 2131755034;
    public static final int afrikaans = 2131755009;
    public static final int japanese = 2131755029;
    public static final int chinese_traditional = 2131755015;
    public static final int farsi = 2131755019;
    public static final int uzbek = 2131755041;
    public static final int swedish = 2131755038;
    public static final int polish = 2131755032;
    public static final int hebrew = 2131755025;
    public static final int italian = 2131755028;
    public static final int turkish = 2131755039;
    public static final int korean = 2131755031;
    public static final int slovak = 2131755036;
    public static final int dutch = 2131755017;
    public static final int gujarati = 2131755024;
    public static final int czech = 2131755016;
    public static final int indonesia = 2131755027;
    public static final int ukrainian = 2131755040;
    public static final int greek = 2131755023;
}
