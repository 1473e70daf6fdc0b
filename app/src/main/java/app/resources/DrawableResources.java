/*
 * Gives 320 names a fixed int each, as public static final fields of one class that callers reach
 * through the class name, with no methods, state or lookup logic. Values rise strictly from each
 * field to the next, so no two fields share a number, and every value lies between 2131230937 and
 * 2131231542. That span sits wholly below the two values in MipmapResources and the three in
 * MiscResources, so a number from any of the three classes names exactly one field in one class.
 * Because each initializer is a constant expression, the values are fixed at compile time.
 */
package app.resources;

/**
 * Declared final with only static constants and no instance fields, so nothing can extend it and
 * an instance would carry no data. Each field is a constant variable in the Java sense, so the
 * compiler copies its number into every class that reads it: after a value changes here, each such
 * reader must be recompiled or it keeps the old number. Being compile-time constants with distinct
 * values, any of them can serve together as case labels in one switch without a duplicate-label
 * error. Their pairwise differences stay under 606, so subtracting one from another to compare
 * them cannot overflow int.
 */
public final class DrawableResources {

	/**
	 * Lowest value in the class. From here the fields run without a gap through abc_vector_test:
	 * 2131231022 minus 2131230937 is 85, so the 86 values cover exactly the 86 fields, and a field
	 * inserted inside this run could keep the rising order only by renumbering every field after
	 * it.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 2131230937;
	public final static int abc_action_bar_item_background_material = 2131230938;
	public final static int abc_btn_borderless_material = 2131230939;
	public final static int abc_btn_check_material = 2131230940;
	public final static int abc_btn_check_material_anim = 2131230941;
	public final static int abc_btn_check_to_on_mtrl_000 = 2131230942;
	public final static int abc_btn_check_to_on_mtrl_015 = 2131230943;
	public final static int abc_btn_colored_material = 2131230944;
	public final static int abc_btn_default_mtrl_shape = 2131230945;
	public final static int abc_btn_radio_material = 2131230946;
	public final static int abc_btn_radio_material_anim = 2131230947;
	public final static int abc_btn_radio_to_on_mtrl_000 = 2131230948;
	public final static int abc_btn_radio_to_on_mtrl_015 = 2131230949;
	public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230950;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230951;
	public final static int abc_cab_background_internal_bg = 2131230952;
	public final static int abc_cab_background_top_material = 2131230953;
	public final static int abc_cab_background_top_mtrl_alpha = 2131230954;
	public final static int abc_control_background_material = 2131230955;
	public final static int abc_dialog_material_background = 2131230956;
	public final static int abc_edit_text_material = 2131230957;
	public final static int abc_ic_ab_back_material = 2131230958;
	public final static int abc_ic_arrow_drop_right_black_24dp = 2131230959;
	public final static int abc_ic_clear_material = 2131230960;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230961;
	public final static int abc_ic_go_search_api_material = 2131230962;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230963;
	public final static int abc_ic_menu_cut_mtrl_alpha = 2131230964;
	public final static int abc_ic_menu_overflow_material = 2131230965;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230966;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230967;
	public final static int abc_ic_menu_share_mtrl_alpha = 2131230968;
	public final static int abc_ic_search_api_material = 2131230969;
	public final static int abc_ic_star_black_16dp = 2131230970;
	public final static int abc_ic_star_black_36dp = 2131230971;
	public final static int abc_ic_star_black_48dp = 2131230972;
	public final static int abc_ic_star_half_black_16dp = 2131230973;
	public final static int abc_ic_star_half_black_36dp = 2131230974;
	public final static int abc_ic_star_half_black_48dp = 2131230975;
	public final static int abc_ic_voice_search_api_material = 2131230976;
	public final static int abc_item_background_holo_dark = 2131230977;
	public final static int abc_item_background_holo_light = 2131230978;
	public final static int abc_list_divider_material = 2131230979;
	public final static int abc_list_divider_mtrl_alpha = 2131230980;
	public final static int abc_list_focused_holo = 2131230981;
	public final static int abc_list_longpressed_holo = 2131230982;
	public final static int abc_list_pressed_holo_dark = 2131230983;
	public final static int abc_list_pressed_holo_light = 2131230984;
	public final static int abc_list_selector_background_transition_holo_dark = 2131230985;
	public final static int abc_list_selector_background_transition_holo_light = 2131230986;
	public final static int abc_list_selector_disabled_holo_dark = 2131230987;
	public final static int abc_list_selector_disabled_holo_light = 2131230988;
	public final static int abc_list_selector_holo_dark = 2131230989;
	public final static int abc_list_selector_holo_light = 2131230990;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230991;
	public final static int abc_popup_background_mtrl_mult = 2131230992;
	public final static int abc_ratingbar_indicator_material = 2131230993;
	public final static int abc_ratingbar_material = 2131230994;
	public final static int abc_ratingbar_small_material = 2131230995;
	public final static int abc_scrubber_control_off_mtrl_alpha = 2131230996;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230997;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230998;
	public final static int abc_scrubber_primary_mtrl_alpha = 2131230999;
	public final static int abc_scrubber_track_mtrl_alpha = 2131231000;
	public final static int abc_seekbar_thumb_material = 2131231001;
	public final static int abc_seekbar_tick_mark_material = 2131231002;
	public final static int abc_seekbar_track_material = 2131231003;
	public final static int abc_spinner_mtrl_am_alpha = 2131231004;
	public final static int abc_spinner_textfield_background_material = 2131231005;
	public final static int abc_switch_thumb_material = 2131231006;
	public final static int abc_switch_track_mtrl_alpha = 2131231007;
	public final static int abc_tab_indicator_material = 2131231008;
	public final static int abc_tab_indicator_mtrl_alpha = 2131231009;
	public final static int abc_text_cursor_material = 2131231010;
	public final static int abc_text_select_handle_left_mtrl_dark = 2131231011;
	public final static int abc_text_select_handle_left_mtrl_light = 2131231012;
	public final static int abc_text_select_handle_middle_mtrl_dark = 2131231013;
	public final static int abc_text_select_handle_middle_mtrl_light = 2131231014;
	public final static int abc_text_select_handle_right_mtrl_dark = 2131231015;
	public final static int abc_text_select_handle_right_mtrl_light = 2131231016;
	public final static int abc_textfield_activated_mtrl_alpha = 2131231017;
	public final static int abc_textfield_default_mtrl_alpha = 2131231018;
	public final static int abc_textfield_search_activated_mtrl_alpha = 2131231019;
	public final static int abc_textfield_search_default_mtrl_alpha = 2131231020;
	public final static int abc_textfield_search_material = 2131231021;
	public final static int abc_vector_test = 2131231022;
	/**
	 * Numbering resumes at 2131231025, so 2131231023 and 2131231024 belong to no field here; a new
	 * field placed between abc_vector_test and app_logo can take one of them and keep the values
	 * rising and distinct.
	 */
	public final static int app_logo = 2131231025;
	public final static int app_logo_blue_h = 2131231026;
	public final static int avd_hide_password = 2131231027;
	public final static int avd_show_password = 2131231028;
	/**
	 * 2131231029 and 2131231031 are held by no field on either side of this one; from
	 * blue_round_bg at 2131231032 the next 17 fields step by one through border_yellow_shape at
	 * 2131231048.
	 */
	public final static int black_dot = 2131231030;
	public final static int blue_round_bg = 2131231032;
	public final static int border_blue_btn = 2131231033;
	public final static int border_blue_oval = 2131231034;
	public final static int border_blue_shape = 2131231035;
	public final static int border_gray_btn = 2131231036;
	public final static int border_gray_shape = 2131231037;
	public final static int border_pink_btn = 2131231038;
	public final static int border_pink_shape = 2131231039;
	public final static int border_purple_btn = 2131231040;
	public final static int border_purple_shape = 2131231041;
	public final static int border_red_btn = 2131231042;
	public final static int border_red_shape = 2131231043;
	public final static int border_white_bottom = 2131231044;
	public final static int border_white_btn = 2131231045;
	public final static int border_white_shape = 2131231046;
	public final static int border_yellow_btn = 2131231047;
	public final static int border_yellow_shape = 2131231048;
	public final static int bottom_bar_shedow = 2131231049;
	/**
	 * The four btn_checkbox fields take 2131231050 to 2131231053; 2131231054 is held by no field,
	 * and the four btn_radio fields continue at 2131231055 to 2131231058.
	 */
	public final static int btn_checkbox_checked_mtrl = 2131231050;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231051;
	public final static int btn_checkbox_unchecked_mtrl = 2131231052;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231053;
	public final static int btn_radio_off_mtrl = 2131231055;
	public final static int btn_radio_off_to_on_mtrl_animation = 2131231056;
	public final static int btn_radio_on_mtrl = 2131231057;
	public final static int btn_radio_on_to_off_mtrl_animation = 2131231058;
	/**
	 * The eight cat_ fields fill 2131231059 to 2131231066; the three values 2131231067 to
	 * 2131231069 go unassigned before circled_border_pink_shape at 2131231070.
	 */
	public final static int cat_bg = 2131231059;
	public final static int cat_gen_kn = 2131231060;
	public final static int cat_history = 2131231061;
	public final static int cat_math = 2131231062;
	public final static int cat_movies = 2131231063;
	public final static int cat_science = 2131231064;
	public final static int cat_sports = 2131231065;
	public final static int cat_tank = 2131231066;
	public final static int circled_border_pink_shape = 2131231070;
	public final static int circled_border_purple_shape = 2131231071;
	public final static int circled_border_sky_blue_shape = 2131231072;
	public final static int circled_pink_shape = 2131231073;
	public final static int circled_purple_shape = 2131231074;
	public final static int circled_sky_blue_shape = 2131231075;
	public final static int circled_white_shape = 2131231076;
	public final static int circled_yellow_shape = 2131231077;
	public final static int coin_stack_small = 2131231079;
	/**
	 * 2131231078 and 2131231080 are skipped around coin_stack_small; the 19 common_ fields then
	 * take 2131231081 through 2131231099 without a gap, since 1099 minus 1081 plus one is 19.
	 */
	public final static int common_full_open_on_phone = 2131231081;
	public final static int common_google_signin_btn_icon_dark = 2131231082;
	public final static int common_google_signin_btn_icon_dark_focused = 2131231083;
	public final static int common_google_signin_btn_icon_dark_normal = 2131231084;
	public final static int common_google_signin_btn_icon_dark_normal_background = 2131231085;
	public final static int common_google_signin_btn_icon_disabled = 2131231086;
	public final static int common_google_signin_btn_icon_light = 2131231087;
	public final static int common_google_signin_btn_icon_light_focused = 2131231088;
	public final static int common_google_signin_btn_icon_light_normal = 2131231089;
	public final static int common_google_signin_btn_icon_light_normal_background = 2131231090;
	public final static int common_google_signin_btn_text_dark = 2131231091;
	public final static int common_google_signin_btn_text_dark_focused = 2131231092;
	public final static int common_google_signin_btn_text_dark_normal = 2131231093;
	public final static int common_google_signin_btn_text_dark_normal_background = 2131231094;
	public final static int common_google_signin_btn_text_disabled = 2131231095;
	public final static int common_google_signin_btn_text_light = 2131231096;
	public final static int common_google_signin_btn_text_light_focused = 2131231097;
	public final static int common_google_signin_btn_text_light_normal = 2131231098;
	public final static int common_google_signin_btn_text_light_normal_background = 2131231099;
	/**
	 * 2131231100 is held by no field; custom_progressbar_horizontal, dashed_border and the six
	 * design_ fields then run from 2131231101 to 2131231108.
	 */
	public final static int custom_progressbar_horizontal = 2131231101;
	public final static int dashed_border = 2131231102;
	public final static int design_bottom_navigation_item_background = 2131231103;
	public final static int design_fab_background = 2131231104;
	public final static int design_ic_visibility = 2131231105;
	public final static int design_ic_visibility_off = 2131231106;
	public final static int design_password_eye = 2131231107;
	public final static int design_snackbar_background = 2131231108;
	/**
	 * Widest jump in the class: the previous field ends at 2131231108 and this one starts at
	 * 2131231358, leaving the 249 values 2131231109 to 2131231357 with no field in this class.
	 * Code that maps these values onto a table, for example by an index computed as value minus
	 * 2131230937, must therefore size it for 606 slots, not 320.
	 */
	public final static int flat_blue_gr_btn = 2131231358;
	public final static int flat_gray_btn = 2131231359;
	public final static int flat_green_btn = 2131231360;
	public final static int flat_pink_btn = 2131231361;
	public final static int flat_purpal_btn = 2131231362;
	public final static int flat_red_btn = 2131231363;
	public final static int flat_sky_blue_btn = 2131231364;
	public final static int flat_white_btn = 2131231365;
	public final static int flat_yellow_btn = 2131231366;
	/**
	 * google_play, the two googleg_ fields and half_circle_white_shape step by one from 2131231367
	 * to 2131231370; 2131231371 then goes unassigned before the ic_ fields.
	 */
	public final static int google_play = 2131231367;
	public final static int googleg_disabled_color_18 = 2131231368;
	public final static int googleg_standard_color_18 = 2131231369;
	public final static int half_circle_white_shape = 2131231370;
	/**
	 * The 94 fields from ic_add_black to ic_write_us span 2131231372 to 2131231477, which is 106
	 * values, so 12 values in between have no field: 2131231380, 2131231385, 2131231393,
	 * 2131231404, 2131231407, 2131231410, 2131231422 to 2131231424, 2131231445, 2131231456 and
	 * 2131231459.
	 */
	public final static int ic_add_black = 2131231372;
	public final static int ic_add_white = 2131231373;
	public final static int ic_answer_arrow_left_correct = 2131231374;
	public final static int ic_answer_arrow_left_wrong = 2131231375;
	public final static int ic_answer_arrow_right_correct = 2131231376;
	public final static int ic_answer_arrow_right_wrong = 2131231377;
	public final static int ic_avatar = 2131231378;
	public final static int ic_back = 2131231379;
	public final static int ic_bg_contest_shape = 2131231381;
	public final static int ic_bricks = 2131231382;
	public final static int ic_building_abst = 2131231383;
	public final static int ic_calculator = 2131231384;
	public final static int ic_cash_bundle = 2131231386;
	public final static int ic_check_white = 2131231387;
	public final static int ic_checked = 2131231388;
	public final static int ic_chevron_left_white = 2131231389;
	public final static int ic_chevron_right_black = 2131231390;
	public final static int ic_circle_frame_opponent = 2131231391;
	public final static int ic_circle_frame_self = 2131231392;
	public final static int ic_close_white = 2131231394;
	public final static int ic_clouds = 2131231395;
	public final static int ic_coin_bg = 2131231396;
	public final static int ic_coin_stack = 2131231397;
	public final static int ic_coin_stack_only = 2131231398;
	public final static int ic_coins_drawer = 2131231399;
	public final static int ic_community = 2131231400;
	public final static int ic_contest = 2131231401;
	public final static int ic_contest_placeholder = 2131231402;
	public final static int ic_crying = 2131231403;
	public final static int ic_def_user = 2131231405;
	public final static int ic_def_user_red = 2131231406;
	public final static int ic_done_all = 2131231408;
	public final static int ic_earth_globe = 2131231409;
	public final static int ic_email = 2131231411;
	public final static int ic_enter_code = 2131231412;
	public final static int ic_error = 2131231413;
	public final static int ic_fight = 2131231414;
	public final static int ic_friendship = 2131231415;
	public final static int ic_fw_slash = 2131231416;
	public final static int ic_google_play = 2131231417;
	public final static int ic_group_com = 2131231418;
	public final static int ic_happy = 2131231419;
	public final static int ic_help_outline_white = 2131231420;
	public final static int ic_high_five = 2131231421;
	/**
	 * After ic_high_five at 2131231421 the three values 2131231422 to 2131231424 are skipped, the
	 * widest gap among the ic_ fields; every other gap there is a single value.
	 */
	public final static int ic_instagram_logo = 2131231425;
	public final static int ic_join_money = 2131231426;
	public final static int ic_launcher_background = 2131231427;
	public final static int ic_launcher_foreground = 2131231428;
	public final static int ic_lighting = 2131231429;
	public final static int ic_medal = 2131231430;
	public final static int ic_menu_coin = 2131231431;
	public final static int ic_money = 2131231432;
	public final static int ic_money_bag = 2131231433;
	public final static int ic_money_winings = 2131231434;
	public final static int ic_mony_bag_white = 2131231435;
	public final static int ic_movies = 2131231436;
	/**
	 * The ic_mtrl_ fields take 2131231437 to 2131231440 and sit among the other ic_ fields in name
	 * order, so their values join ic_movies before them and ic_nav_ham after them with no gap.
	 */
	public final static int ic_mtrl_checked_circle = 2131231437;
	public final static int ic_mtrl_chip_checked_black = 2131231438;
	public final static int ic_mtrl_chip_checked_circle = 2131231439;
	public final static int ic_mtrl_chip_close_circle = 2131231440;
	public final static int ic_nav_ham = 2131231441;
	public final static int ic_nav_ham_red = 2131231442;
	public final static int ic_notification = 2131231443;
	public final static int ic_notification_bell = 2131231444;
	public final static int ic_opponent_frame = 2131231446;
	public final static int ic_phone = 2131231447;
	public final static int ic_phone_add = 2131231448;
	public final static int ic_play_com = 2131231449;
	public final static int ic_podium = 2131231450;
	public final static int ic_profile = 2131231451;
	public final static int ic_punjabi = 2131231452;
	public final static int ic_remove_black = 2131231453;
	public final static int ic_report_problem_red = 2131231454;
	public final static int ic_science = 2131231455;
	public final static int ic_select_language = 2131231457;
	public final static int ic_smartphone = 2131231458;
	public final static int ic_sports = 2131231460;
	public final static int ic_star = 2131231461;
	public final static int ic_star_blue = 2131231462;
	public final static int ic_star_purple = 2131231463;
	public final static int ic_star_sky_blue = 2131231464;
	public final static int ic_star_yellow = 2131231465;
	public final static int ic_thumbs_down = 2131231466;
	public final static int ic_thumbs_up = 2131231467;
	public final static int ic_topic = 2131231468;
	public final static int ic_trophy = 2131231469;
	public final static int ic_trophy_star = 2131231470;
	public final static int ic_user_circle = 2131231471;
	public final static int ic_wallet = 2131231472;
	public final static int ic_watch = 2131231473;
	public final static int ic_whatsapp_logo = 2131231474;
	public final static int ic_winings = 2131231475;
	public final static int ic_winner_frame = 2131231476;
	public final static int ic_write_us = 2131231477;
	/**
	 * 2131231478 and 2131231479 go unused after ic_write_us, and 2131231482 after invite_phone,
	 * before the four mtrl_ fields at 2131231483 to 2131231486.
	 */
	public final static int img_rebin = 2131231480;
	public final static int invite_phone = 2131231481;
	public final static int mtrl_clear_text_button = 2131231483;
	public final static int mtrl_popupmenu_background = 2131231484;
	public final static int mtrl_popupmenu_background_dark = 2131231485;
	public final static int mtrl_tabs_default_indicator = 2131231486;
	public final static int nav_icon = 2131231487;
	public final static int navigation_empty_icon = 2131231488;
	/**
	 * The eight nic_ fields run 2131231489 to 2131231496 with no gap, directly after nav_icon and
	 * navigation_empty_icon at 2131231487 and 2131231488.
	 */
	public final static int nic_contact = 2131231489;
	public final static int nic_notification = 2131231490;
	public final static int nic_privacy = 2131231491;
	public final static int nic_profile = 2131231492;
	public final static int nic_settings = 2131231493;
	public final static int nic_smart_phone = 2131231494;
	public final static int nic_sound = 2131231495;
	public final static int nic_translation = 2131231496;
	public final static int notification_action_background = 2131231497;
	/**
	 * 2131231498 is held by no field; from notification_badge_bg at 2131231499 the values step by
	 * one through oval_white_btn at 2131231512, covering 14 fields.
	 */
	public final static int notification_badge_bg = 2131231499;
	public final static int notification_bg = 2131231500;
	public final static int notification_bg_low = 2131231501;
	public final static int notification_bg_low_normal = 2131231502;
	public final static int notification_bg_low_pressed = 2131231503;
	public final static int notification_bg_normal = 2131231504;
	public final static int notification_bg_normal_pressed = 2131231505;
	public final static int notification_icon = 2131231506;
	public final static int notification_icon_background = 2131231507;
	public final static int notification_template_icon_bg = 2131231508;
	public final static int notification_template_icon_low_bg = 2131231509;
	public final static int notification_tile_bg = 2131231510;
	public final static int notify_panel_notification_icon_bg = 2131231511;
	public final static int oval_white_btn = 2131231512;
	/**
	 * Four values, 2131231513 to 2131231516, are skipped before the rounded_ fields; 2131231520 is
	 * also skipped between rounded_green_shape and rounded_pink_shape, so the nine rounded_ fields
	 * span ten values.
	 */
	public final static int rounded_blue_gr_shape = 2131231517;
	public final static int rounded_gray_shape = 2131231518;
	public final static int rounded_green_shape = 2131231519;
	public final static int rounded_pink_shape = 2131231521;
	public final static int rounded_purple_shape = 2131231522;
	public final static int rounded_red_shape = 2131231523;
	public final static int rounded_sky_blue_shape = 2131231524;
	public final static int rounded_white_shape = 2131231525;
	public final static int rounded_yellow_shape = 2131231526;
	public final static int segment_sky_blue_btn = 2131231527;
	public final static int segment_sky_blue_shape = 2131231528;
	/**
	 * 2131231529 and 2131231530 are skipped; from smart_phone the values rise by one through
	 * winner_blast_bg at 2131231539.
	 */
	public final static int smart_phone = 2131231531;
	public final static int splash_bg = 2131231532;
	public final static int starting_quiz_bg_1 = 2131231533;
	public final static int tab_indicator = 2131231534;
	public final static int tooltip_frame_dark = 2131231535;
	public final static int tooltip_frame_light = 2131231536;
	public final static int top_bar_shadow = 2131231537;
	public final static int white_round_bg = 2131231538;
	public final static int winner_blast_bg = 2131231539;
	/**
	 * Highest value in the class, after 2131231540 and 2131231541 go unassigned. Across the class
	 * the span from 2131230937 to this value holds 606 numbers for 320 fields, so 286 of them have
	 * no field; the top is still 457930 below MipmapResources.ic_launcher and inside the int
	 * range, whose maximum is 2147483647.
	 */
	public final static int yellow_border = 2131231542;
}
