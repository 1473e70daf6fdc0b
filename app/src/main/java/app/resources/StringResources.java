/*
 * Holds a flat table of int constants that give each string name a fixed integer identifier, so
 * other code can pass, store or compare that identifier by name instead of writing the number out.
 * The class has no methods and no mutable state. Every member is a public static final int
 * initialised with a literal, so each is a compile-time constant that callers reach directly by
 * field name. The 356 values run from 2131820549 (reservedStringId0) to 2131820933
 * (your_score_is), and no two fields share a value. That span holds 385 integers, so 29 go to no
 * field, and a few fields are declared out of numeric order. Because the Java compiler inlines
 * constants like these into the classes that read them, a changed value only reaches a caller
 * after that caller is recompiled.
 */
package app.resources;

/**
 * Declared final and given only static members, so it has nothing to override and nothing per
 * instance; read its fields through the class name, e.g. StringResources.app_name, which yields
 * 2131820597.
 */
public final class StringResources {
    /**
     * The four reservedStringId fields take the lowest values, 2131820549 to 2131820552, one
     * apart, ahead of the alphabetical run that starts at abc_action_bar_home_description. Since
     * every field is a compile-time constant, any of them can serve as a switch case label; two
     * equal values would then fail to compile, which the current table avoids.
     */
    public static final int reservedStringId0 = 2131820549;
    public static final int reservedStringId1 = 2131820550;
    public static final int reservedStringId2 = 2131820551;
    public static final int reservedStringId3 = 2131820552;
    /**
     * The 27 abc_ fields run unbroken from 2131820553 to 2131820579. Still name each one rather
     * than add an offset to the first, because other stretches of the table skip values and
     * declaration order need not match numeric order.
     */
    public static final int abc_action_bar_home_description = 2131820553;
    public static final int abc_action_bar_up_description = 2131820554;
    public static final int abc_action_menu_overflow_description = 2131820555;
    public static final int abc_action_mode_done = 2131820556;
    public static final int abc_activity_chooser_view_see_all = 2131820557;
    public static final int abc_activitychooserview_choose_application = 2131820558;
    public static final int abc_capital_off = 2131820559;
    public static final int abc_capital_on = 2131820560;
    public static final int abc_menu_alt_shortcut_label = 2131820561;
    public static final int abc_menu_ctrl_shortcut_label = 2131820562;
    public static final int abc_menu_delete_shortcut_label = 2131820563;
    public static final int abc_menu_enter_shortcut_label = 2131820564;
    public static final int abc_menu_function_shortcut_label = 2131820565;
    public static final int abc_menu_meta_shortcut_label = 2131820566;
    public static final int abc_menu_shift_shortcut_label = 2131820567;
    public static final int abc_menu_space_shortcut_label = 2131820568;
    public static final int abc_menu_sym_shortcut_label = 2131820569;
    public static final int abc_prepend_shortcut_label = 2131820570;
    public static final int abc_search_hint = 2131820571;
    public static final int abc_searchview_description_clear = 2131820572;
    public static final int abc_searchview_description_query = 2131820573;
    public static final int abc_searchview_description_search = 2131820574;
    public static final int abc_searchview_description_submit = 2131820575;
    public static final int abc_searchview_description_voice = 2131820576;
    public static final int abc_shareactionprovider_share_with = 2131820577;
    public static final int abc_shareactionprovider_share_with_application = 2131820578;
    public static final int abc_toolbar_collapse_description = 2131820579;
    /**
     * action_accept through action_update step by exactly one, 2131820580 to 2131820590, in the
     * same order as their names sort.
     */
    public static final int action_accept = 2131820580;
    public static final int action_add_money = 2131820581;
    public static final int action_apply = 2131820582;
    public static final int action_cancel = 2131820583;
    public static final int action_challenge = 2131820584;
    public static final int action_confirm = 2131820585;
    public static final int action_no_thanks = 2131820586;
    public static final int action_ok = 2131820587;
    public static final int action_save = 2131820588;
    public static final int action_share = 2131820589;
    public static final int action_update = 2131820590;
    /**
     * Like every field here, these three hold only an identifier: ad_banner_id is the int
     * 2131820591, not any text or key the name suggests. Whatever those names refer to lives
     * wherever these ids are resolved, not in this class.
     */
    public static final int ad_banner_id = 2131820591;
    public static final int ad_interstitial_id = 2131820592;
    public static final int admob_app_id = 2131820593;
    public static final int already_used_invite_code = 2131820594;
    public static final int announcements = 2131820595;
    public static final int answers = 2131820596;
    public static final int app_name = 2131820597;
    public static final int app_not_open_6_days = 2131820598;
    public static final int app_title = 2131820599;
    public static final int appbar_scrolling_view_behavior = 2131820600;
    public static final int become_a_community_champ = 2131820601;
    /**
     * The sequence jumps here from 2131820601 (become_a_community_champ) to 2131820603. No field
     * holds 2131820602, so adding one to a neighbour's id yields a value that matches nothing in
     * this table.
     */
    public static final int bottom_sheet_behavior = 2131820603;
    public static final int ch_draw = 2131820604;
    public static final int challenge_5_friends = 2131820605;
    public static final int challenge_expired = 2131820606;
    public static final int challenge_friend = 2131820607;
    public static final int challenge_friend_msg = 2131820608;
    public static final int challenge_friend_quiz = 2131820609;
    public static final int challenge_starting_in = 2131820610;
    public static final int challenge_unknown = 2131820611;
    public static final int change_community = 2131820612;
    public static final int character_counter_content_description = 2131820613;
    public static final int character_counter_overflowed_content_description = 2131820614;
    public static final int character_counter_pattern = 2131820615;
    public static final int chatur_communities_description = 2131820616;
    public static final int chip_text = 2131820617;
    public static final int clear_text_end_icon_content_description = 2131820618;
    public static final int closing_balance_coin = 2131820619;
    public static final int closing_balance_rupee = 2131820620;
    public static final int coins = 2131820621;
    /**
     * 2131820622, between coins and this field, belongs to no field. The 15
     * common_google_play_services_ fields then run unbroken to 2131820637.
     */
    public static final int common_google_play_services_enable_button = 2131820623;
    public static final int common_google_play_services_enable_text = 2131820624;
    public static final int common_google_play_services_enable_title = 2131820625;
    public static final int common_google_play_services_install_button = 2131820626;
    public static final int common_google_play_services_install_text = 2131820627;
    public static final int common_google_play_services_install_title = 2131820628;
    public static final int common_google_play_services_notification_channel_name = 2131820629;
    public static final int common_google_play_services_notification_ticker = 2131820630;
    public static final int common_google_play_services_unknown_issue = 2131820631;
    public static final int common_google_play_services_unsupported_text = 2131820632;
    public static final int common_google_play_services_update_button = 2131820633;
    public static final int common_google_play_services_update_text = 2131820634;
    public static final int common_google_play_services_update_title = 2131820635;
    public static final int common_google_play_services_updating_text = 2131820636;
    public static final int common_google_play_services_wear_update_text = 2131820637;
    public static final int common_open_on_phone = 2131820638;
    public static final int common_signin_button_text = 2131820639;
    public static final int common_signin_button_text_long = 2131820640;
    public static final int community_benefits = 2131820641;
    /**
     * The digit suffixes on community_benefits1 to 3 (2131820642 to 2131820644), and on
     * community_respons1 to 3 further down (2131820650 to 2131820652), are name text only. A
     * counter cannot produce the id, so each field has to be named directly.
     */
    public static final int community_benefits1 = 2131820642;
    public static final int community_benefits2 = 2131820643;
    public static final int community_benefits3 = 2131820644;
    public static final int community_champ_benefits = 2131820645;
    public static final int community_champ_responsibilities = 2131820646;
    public static final int community_join_code = 2131820647;
    public static final int community_join_code_desc = 2131820648;
    public static final int community_leaderboard = 2131820649;
    public static final int community_respons1 = 2131820650;
    public static final int community_respons2 = 2131820651;
    public static final int community_respons3 = 2131820652;
    public static final int contact_error_message = 2131820653;
    public static final int contact_us_on_whatsapp = 2131820654;
    public static final int contest_already_started = 2131820655;
    public static final int contest_finished = 2131820656;
    public static final int contest_not_started_yet = 2131820657;
    public static final int contest_time = 2131820658;
    /**
     * The digits in day_0_notification through day_5_ch_not_given are likewise part of the names
     * only. The six ids are just the next values, 2131820659 to 2131820664, so day_3_ch_not_given
     * is 2131820663, which nothing derives from 3.
     */
    public static final int day_0_notification = 2131820659;
    public static final int day_1_notification = 2131820660;
    public static final int day_2_q_not_taken = 2131820661;
    public static final int day_2_q_taken = 2131820662;
    public static final int day_3_ch_not_given = 2131820663;
    public static final int day_5_ch_not_given = 2131820664;
    public static final int dedicated_prize_pool = 2131820665;
    public static final int default_notification_channel_id = 2131820666;
    /**
     * 2131820667, one past default_notification_channel_id (2131820666), is skipped.
     */
    public static final int double_winnings = 2131820668;
    public static final int draw_quote = 2131820669;
    public static final int earn_more = 2131820670;
    public static final int ends_in = 2131820671;
    public static final int enter_community_join_code = 2131820672;
    public static final int enter_invite_code = 2131820673;
    public static final int enter_username = 2131820674;
    public static final int enter_your_details = 2131820675;
    public static final int enter_your_invite_code = 2131820676;
    public static final int entity_not_found = 2131820677;
    public static final int entry_coins = 2131820678;
    public static final int entry_money = 2131820679;
    public static final int err_enter_community_code = 2131820680;
    public static final int error_unknown = 2131820681;
    public static final int fab_transformation_scrim_behavior = 2131820682;
    public static final int fab_transformation_sheet_behavior = 2131820683;
    /**
     * Gaps cluster around here: 2131820684, 2131820685, 2131820688 and 2131820690 belong to no
     * field. Neighbours therefore differ by one, two or three, from
     * fab_transformation_sheet_behavior (2131820683) to gcm_fallback_notification_channel_label
     * (2131820691).
     */
    public static final int fetching_details = 2131820686;
    public static final int file_provider_authority = 2131820687;
    public static final int full_name = 2131820689;
    public static final int gcm_fallback_notification_channel_label = 2131820691;
    public static final int get_10_extra_coins = 2131820692;
    public static final int given = 2131820693;
    public static final int gk = 2131820694;
    /**
     * Four values, 2131820695 to 2131820698, lie unused between gk (2131820694) and
     * heading_language (2131820699).
     */
    public static final int heading_language = 2131820699;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820700;
    public static final int history = 2131820701;
    public static final int icon_content_description = 2131820702;
    public static final int input_data_invalid = 2131820703;
    public static final int insufficient_coins_balance = 2131820704;
    public static final int insufficient_money_balance = 2131820705;
    public static final int internal_error_no_retry = 2131820706;
    public static final int invalid_challenge_id = 2131820707;
    public static final int invalid_challenge_type = 2131820708;
    public static final int invalid_invite_code = 2131820709;
    public static final int invalid_join_code = 2131820710;
    public static final int invalid_question_id = 2131820711;
    public static final int invalid_topic_blank = 2131820712;
    public static final int invite = 2131820713;
    public static final int invite_code_desc = 2131820714;
    public static final int invite_earn_explain = 2131820715;
    public static final int invite_friend_msg = 2131820716;
    public static final int invite_friends = 2131820717;
    public static final int join_chatur = 2131820718;
    public static final int join_community = 2131820719;
    public static final int lang_not_supported = 2131820720;
    public static final int lang_selected = 2131820721;
    public static final int looser_quote = 2131820722;
    public static final int low_coin_message = 2131820723;
    public static final int low_coin_title = 2131820724;
    public static final int make_a_friend_join_chatur = 2131820725;
    public static final int math = 2131820726;
    /**
     * The seven mtrl_ fields hold 2131820730 to 2131820736, yet they are declared before movies,
     * whose value 2131820729 is lower. Code that walks these fields expecting ascending values
     * must sort them first.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131820730;
    public static final int mtrl_picker_cancel = 2131820731;
    public static final int mtrl_picker_confirm = 2131820732;
    public static final int mtrl_picker_header_prompt = 2131820733;
    public static final int mtrl_picker_header_selected = 2131820734;
    public static final int mtrl_picker_range_header_prompt = 2131820735;
    public static final int mtrl_picker_range_header_selected = 2131820736;
    /**
     * This is the only field whose value falls below the mtrl_ run. 2131820727, 2131820728,
     * 2131820737 and 2131820738 belong to no field, so nd_about_us begins at 2131820739.
     */
    public static final int movies = 2131820729;
    /**
     * The 14 nd_ fields are consecutive, 2131820739 to 2131820752, and keep the alphabetical order
     * of their names.
     */
    public static final int nd_about_us = 2131820739;
    public static final int nd_coins = 2131820740;
    public static final int nd_contact_us = 2131820741;
    public static final int nd_enter_code = 2131820742;
    public static final int nd_invite_earn = 2131820743;
    public static final int nd_lang = 2131820744;
    public static final int nd_notification = 2131820745;
    public static final int nd_privacy = 2131820746;
    public static final int nd_profile = 2131820747;
    public static final int nd_rate_us = 2131820748;
    public static final int nd_sms = 2131820749;
    public static final int nd_sound = 2131820750;
    public static final int nd_terms = 2131820751;
    public static final int nd_winning = 2131820752;
    public static final int nick_name_inst = 2131820753;
    public static final int nickname_invalid = 2131820754;
    public static final int nickname_not_unique = 2131820755;
    public static final int no_data_available = 2131820756;
    public static final int no_fcm_reg_token_for_user = 2131820757;
    public static final int no_quiz_found_for_inputs = 2131820758;
    public static final int no_records_for_search = 2131820759;
    /**
     * 2131820760, between no_records_for_search and this field, is skipped.
     */
    public static final int no_transactions_found = 2131820761;
    public static final int not_the_challenged_user = 2131820762;
    public static final int nothing_here = 2131820763;
    /**
     * The six notification_ fields (2131820764 to 2131820769) and the six ntf_title_ fields
     * (2131820770 to 2131820775) line up by position. For example, notification_challenge_drawn
     * and ntf_title_challenge_drawn differ by exactly six. That holds only while both groups keep
     * their order and length, and the last pair does not share a suffix (prize_recvd with
     * prize_money), so name both fields instead of adding six.
     */
    public static final int notification_challenge_drawn = 2131820764;
    public static final int notification_challenge_lost = 2131820765;
    public static final int notification_challenge_recvd = 2131820766;
    public static final int notification_challenge_won = 2131820767;
    public static final int notification_contact_joined = 2131820768;
    public static final int notification_prize_recvd = 2131820769;
    public static final int ntf_title_challenge_drawn = 2131820770;
    public static final int ntf_title_challenge_lost = 2131820771;
    public static final int ntf_title_challenge_recvd = 2131820772;
    public static final int ntf_title_challenge_won = 2131820773;
    public static final int ntf_title_contact_joined = 2131820774;
    public static final int ntf_title_prize_money = 2131820775;
    /**
     * opponent1 and opponent_2 are spelled differently but hold the consecutive values 2131820776
     * and 2131820777; each must be referenced by its exact spelling.
     */
    public static final int opponent1 = 2131820776;
    public static final int opponent_2 = 2131820777;
    public static final int particpant_limit_description = 2131820778;
    public static final int password_toggle_content_description = 2131820779;
    public static final int path_password_eye = 2131820780;
    public static final int path_password_eye_mask_strike_through = 2131820781;
    public static final int path_password_eye_mask_visible = 2131820782;
    public static final int path_password_strike_through = 2131820783;
    public static final int paytm_num_already_used = 2131820784;
    public static final int paytm_number = 2131820785;
    public static final int paytm_number_confirm_note = 2131820786;
    public static final int paytm_number_inst = 2131820787;
    public static final int pending_challenges = 2131820788;
    public static final int play_chatur_3_days = 2131820789;
    public static final int play_chatur_7_days = 2131820790;
    public static final int play_now = 2131820791;
    public static final int please_wait = 2131820792;
    public static final int points = 2131820793;
    /**
     * prifile_img_failed and prifile_img_success, 2131820794 and 2131820795, are reachable only
     * under these exact spellings.
     */
    public static final int prifile_img_failed = 2131820794;
    public static final int prifile_img_success = 2131820795;
    public static final int prize = 2131820796;
    public static final int prize_amount = 2131820797;
    public static final int profile_update_success = 2131820798;
    /**
     * ques (2131820801) and question_already_answered (2131820802) are declared before punjabi
     * (2131820800) although punjabi is lower. 2131820799 and 2131820803 belong to no field.
     */
    public static final int ques = 2131820801;
    public static final int question_already_answered = 2131820802;
    public static final int punjabi = 2131820800;
    public static final int quiz_already_completed = 2131820804;
    public static final int quiz_already_started = 2131820805;
    public static final int random = 2131820806;
    public static final int rank = 2131820807;
    public static final int reach_out_to_contact = 2131820808;
    public static final int received = 2131820809;
    public static final int redirected_to_whatsapp = 2131820810;
    public static final int resend_otp = 2131820811;
    public static final int result_will_be_out_at = 2131820812;
    public static final int rupees = 2131820813;
    /**
     * Seven values, 2131820814 to 2131820820, go unused between rupees (2131820813) and science
     * (2131820821). More single gaps follow at 2131820823, 2131820824, 2131820826 and 2131820830.
     */
    public static final int science = 2131820821;
    public static final int score = 2131820822;
    public static final int search_menu_title = 2131820825;
    public static final int select_your_answer = 2131820827;
    public static final int share_results = 2131820828;
    public static final int share_score = 2131820829;
    public static final int sports = 2131820831;
    public static final int start_after = 2131820832;
    public static final int status_bar_notification_info_overflow = 2131820833;
    public static final int success = 2131820834;
    /**
     * The eight tag_ fields, 2131820835 to 2131820842, each hold an id separate from the plain
     * field of the same suffix; for example, tag_gk is 2131820835 while gk is 2131820694. Passing
     * one where the other is expected selects a different entry without any error.
     */
    public static final int tag_gk = 2131820835;
    public static final int tag_history = 2131820836;
    public static final int tag_math = 2131820837;
    public static final int tag_movies = 2131820838;
    public static final int tag_punjabi = 2131820839;
    public static final int tag_random = 2131820840;
    public static final int tag_science = 2131820841;
    public static final int tag_sports = 2131820842;
    public static final int take_new_quiz = 2131820843;
    public static final int task_for_name_not_found = 2131820844;
    public static final int text_ended = 2131820845;
    public static final int text_english = 2131820846;
    public static final int text_enter = 2131820847;
    public static final int text_enter_invite_code = 2131820848;
    public static final int text_enter_your_otp = 2131820849;
    public static final int text_hindi = 2131820850;
    public static final int text_input_valid = 2131820851;
    public static final int text_nickname = 2131820852;
    public static final int text_phone = 2131820853;
    public static final int text_profile = 2131820854;
    public static final int text_punjabi = 2131820855;
    public static final int text_select_age_group = 2131820856;
    public static final int text_sign_in = 2131820857;
    public static final int text_start = 2131820858;
    public static final int text_tagline = 2131820859;
    public static final int text_welcome = 2131820860;
    public static final int time_already_expired = 2131820861;
    public static final int time_left = 2131820862;
    /**
     * The 28 title_ fields form one unbroken run, 2131820863 to 2131820890, in alphabetical order.
     */
    public static final int title_announcements = 2131820863;
    public static final int title_cat = 2131820864;
    public static final int title_challenge_friend = 2131820865;
    public static final int title_challenges = 2131820866;
    public static final int title_community = 2131820867;
    public static final int title_community_leader = 2131820868;
    public static final int title_community_leaderboard = 2131820869;
    public static final int title_contacts = 2131820870;
    public static final int title_contest = 2131820871;
    public static final int title_earn_more = 2131820872;
    public static final int title_edit_profile = 2131820873;
    public static final int title_friends = 2131820874;
    public static final int title_given = 2131820875;
    public static final int title_global = 2131820876;
    public static final int title_global_leader = 2131820877;
    public static final int title_history = 2131820878;
    public static final int title_information = 2131820879;
    public static final int title_invite_earn = 2131820880;
    public static final int title_invite_friend = 2131820881;
    public static final int title_live = 2131820882;
    public static final int title_notifications = 2131820883;
    public static final int title_past = 2131820884;
    public static final int title_prize_dist = 2131820885;
    public static final int title_profile = 2131820886;
    public static final int title_received = 2131820887;
    public static final int title_topic = 2131820888;
    public static final int title_topics = 2131820889;
    public static final int title_upcoming = 2131820890;
    public static final int total_participants = 2131820891;
    public static final int total_pot = 2131820892;
    public static final int total_quizzes = 2131820893;
    public static final int transfer_to_paytm = 2131820894;
    /**
     * The txt_ fields are distinct from their plain counterparts: txt_points is 2131820896 while
     * points is 2131820793, and txt_prize (2131820897) differs from prize (2131820796).
     */
    public static final int txt_max_entries = 2131820895;
    public static final int txt_points = 2131820896;
    public static final int txt_prize = 2131820897;
    public static final int txt_total_participants = 2131820898;
    public static final int unauth_access_forbidden = 2131820899;
    public static final int unauth_no_user_from_token = 2131820900;
    public static final int update_chatur_latest_version = 2131820901;
    public static final int update_message = 2131820902;
    public static final int update_title = 2131820903;
    public static final int use_community_join_code = 2131820904;
    public static final int use_invite_code = 2131820905;
    public static final int verify_your_mobile = 2131820906;
    /**
     * version_code holds an id, 2131820907, not a version number, so comparing it with a build or
     * release number would be meaningless.
     */
    public static final int version_code = 2131820907;
    /**
     * waiting_for_opponent, waiting_for_the_opponent and waiting_for_your_friend hold three
     * different values, 2131820908 to 2131820910, despite their similar names.
     */
    public static final int waiting_for_opponent = 2131820908;
    public static final int waiting_for_the_opponent = 2131820909;
    public static final int waiting_for_your_friend = 2131820910;
    /**
     * waiting_friend_description (2131820912) is declared before waiting_friend_descrip
     * (2131820911), so here too declaration order runs opposite to numeric order; the two names
     * differ only by a suffix, and picking the wrong one gives the neighbouring id.
     */
    public static final int waiting_friend_description = 2131820912;
    public static final int waiting_friend_descrip = 2131820911;
    public static final int wallet = 2131820913;
    public static final int wallet_amt_tr_min_bal = 2131820914;
    public static final int wallet_amt_tr_time = 2131820915;
    public static final int whatsapp_not_installed = 2131820916;
    /**
     * The 20, 50 and 70 in win_20_coins, win_50_coins and win_70_coins are name text only. Their
     * values are simply 2131820917, 2131820918 and 2131820919.
     */
    public static final int win_20_coins = 2131820917;
    public static final int win_50_coins = 2131820918;
    public static final int win_70_coins = 2131820919;
    public static final int winning_quote = 2131820920;
    public static final int wins_losses = 2131820921;
    public static final int withdraw = 2131820922;
    public static final int withdraw_cash_from_1st_feb = 2131820923;
    public static final int withdraw_pemding_explain = 2131820924;
    public static final int write_to_us_join = 2131820925;
    public static final int you_get_5_coins = 2131820926;
    public static final int you_loose = 2131820927;
    public static final int you_scored_points = 2131820928;
    public static final int you_win = 2131820929;
    public static final int you_win_20_coins = 2131820930;
    public static final int your_referral_code = 2131820931;
    public static final int your_result = 2131820932;
    /**
     * your_score_is holds the highest value, 2131820933, which is 384 above reservedStringId0.
     * Every value stays far below Integer.MAX_VALUE (2147483647), so each fits an int with room to
     * spare.
     */
    public static final int your_score_is = 2131820933;
}
