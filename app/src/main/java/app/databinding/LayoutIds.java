/*
 * Holds one fixed int per layout name. The 42 constants are sorted alphabetically, and each value
 * is exactly one greater than the value before it.
 */
package app.databinding;

/**
 * Layout ids, one per layout the code names, pinned like the other id classes; the values run from
 * 2131558400 in the names' order.
 */
public final class LayoutIds {
    /**
     * The first name takes the base value itself. The nth name, counting from one, holds
     * 2131558400 plus n minus one.
     */
    public static final int activity_contest_result = 2131558400;
    public static final int activity_contest_running = 2131558401;
    public static final int activity_initial_setup = 2131558402;
    public static final int activity_main = 2131558403;
    public static final int activity_payment = 2131558404;
    public static final int activity_quiz = 2131558405;
    public static final int activity_quiz_result = 2131558406;
    public static final int activity_select_opponent = 2131558407;
    public static final int activity_splash = 2131558408;
    public static final int activity_use_invite_code = 2131558409;
    public static final int activity_user_details = 2131558410;
    /**
     * activity_web is the twelfth name, so its value is 2131558400 + 11 = 2131558411.
     */
    public static final int activity_web = 2131558411;
    public static final int fragment_bottom_sheet_dialog = 2131558412;
    public static final int fragment_change_lang = 2131558413;
    public static final int fragment_coins = 2131558414;
    public static final int fragment_coins_history = 2131558415;
    public static final int fragment_community = 2131558416;
    public static final int fragment_community_leader_board = 2131558417;
    public static final int fragment_earn_more_coins = 2131558418;
    public static final int fragment_joined_freinds = 2131558419;
    public static final int fragment_leaderboard_list = 2131558420;
    public static final int fragment_navigation_drawer = 2131558421;
    /**
     * An underscore sorts before any letter, so fragment_prize_dist_home and
     * fragment_prize_distribution come before fragment_prizedistribution_list.
     */
    public static final int fragment_prize_dist_home = 2131558422;
    public static final int fragment_prize_distribution = 2131558423;
    public static final int fragment_prizedistribution_list = 2131558424;
    public static final int fragment_profile = 2131558425;
    public static final int fragment_profile_edit = 2131558426;
    public static final int fragment_question_display = 2131558427;
    public static final int fragment_question_result = 2131558428;
    public static final int fragment_topics = 2131558429;
    public static final int fragment_topics_list = 2131558430;
    public static final int fragment_wallet = 2131558431;
    public static final int fragment_withdraw_confirm = 2131558432;
    /**
     * The prefix fragment sorts before friend, so this name and every later one follow all the
     * fragment layouts.
     */
    public static final int friend_joined_list_item = 2131558433;
    public static final int item_challanges = 2131558434;
    public static final int item_contests = 2131558435;
    public static final int item_ledger = 2131558436;
    public static final int notification_list_item = 2131558437;
    public static final int notifications_fragment = 2131558438;
    public static final int progress_overlay_layout = 2131558439;
    public static final int question_options_item = 2131558440;
    /**
     * This is the last of the 42 names, at 2131558400 + 41. A layout added between two names keeps
     * the ordering rule only if every later value moves up by one.
     */
    public static final int question_options_result_item = 2131558441;
}
