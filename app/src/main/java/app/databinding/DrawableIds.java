/*
 * Holds a flat table of 606 public static final int constants, each tying one name to one fixed
 * number, with no methods, no instance state and no required call order. Callers read a value
 * through the class name, as in DrawableIds.flag_india. Each field is a compile-time constant, so
 * the Java compiler copies the number into the calling class rather than reading the field at run
 * time. The numbers form one unbroken run from 2131230937 to 2131231542, given out in ASCII order
 * of the names. A value minus 2131230937 therefore gives that name's zero-based place in the
 * sorted list.
 */
package app.databinding;

/**
 * Declared final, so no subclass can exist. With no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static. Code
 * reaches the constants through the class name, or through a static import that lets a caller
 * write flag_india alone. The class loads nothing and checks nothing; it only supplies numbers,
 * and the code that reads them decides what they mean.
 */
public final class DrawableIds {

    /**
     * Listed first, although its value, 2131231031, belongs between black_dot at 2131231030 and
     * blue_round_bg at 2131231032. The number follows the name's sorted place, not where it is
     * declared. Worked: 2131231031 minus the run's start, 2131230937, is 94, and blank is the
     * ninety-fifth name in ASCII order, after the 86 abc_ names and the eight from animated_logo
     * to black_dot. Moving this declaration elsewhere changes nothing, because field order in Java
     * does not affect constant values.
     */
    public static final int blank                                   = 2131231031;
    /**
     * Starts the run at 2131230937, the smallest value in the class. The 86 names with the abc_
     * prefix fill 2131230937 through 2131231022 without gaps: 2131231022 minus 2131230937 is 85,
     * plus one for the first entry gives 86, which matches the declarations from here to
     * abc_vector_test. Suffixes such as _000 and _015 are ordinary identifier characters and sort
     * character by character, so _000 comes before _015 and gets the lower number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha            = 2131230937;
    public static final int abc_action_bar_item_background_material = 2131230938;
    public static final int abc_btn_borderless_material             = 2131230939;
    public static final int abc_btn_check_material                  = 2131230940;
    public static final int abc_btn_check_material_anim             = 2131230941;
    public static final int abc_btn_check_to_on_mtrl_000            = 2131230942;
    public static final int abc_btn_check_to_on_mtrl_015            = 2131230943;
    public static final int abc_btn_colored_material                = 2131230944;
    public static final int abc_btn_default_mtrl_shape              = 2131230945;
    public static final int abc_btn_radio_material                  = 2131230946;
    public static final int abc_btn_radio_material_anim             = 2131230947;
    public static final int abc_btn_radio_to_on_mtrl_000            = 2131230948;
    public static final int abc_btn_radio_to_on_mtrl_015            = 2131230949;
    /**
     * Digits inside a name are compared as characters, not as numbers. _00001 therefore sorts
     * before _00012 and takes 2131230950 against 2131230951. The same rule would place a suffix
     * _10 before _9.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001         = 2131230950;
    public static final int abc_btn_switch_to_on_mtrl_00012         = 2131230951;
    public static final int abc_cab_background_internal_bg          = 2131230952;
    public static final int abc_cab_background_top_material         = 2131230953;
    public static final int abc_cab_background_top_mtrl_alpha       = 2131230954;
    public static final int abc_control_background_material         = 2131230955;
    public static final int abc_dialog_material_background          = 2131230956;
    public static final int abc_edit_text_material                  = 2131230957;
    public static final int abc_ic_ab_back_material                 = 2131230958;
    public static final int abc_ic_arrow_drop_right_black_24dp      = 2131230959;
    public static final int abc_ic_clear_material                   = 2131230960;
    public static final int abc_ic_commit_search_api_mtrl_alpha     = 2131230961;
    public static final int abc_ic_go_search_api_material           = 2131230962;
    public static final int abc_ic_menu_copy_mtrl_am_alpha          = 2131230963;
    public static final int abc_ic_menu_cut_mtrl_alpha              = 2131230964;
    public static final int abc_ic_menu_overflow_material           = 2131230965;
    public static final int abc_ic_menu_paste_mtrl_am_alpha         = 2131230966;
    public static final int abc_ic_menu_selectall_mtrl_alpha        = 2131230967;
    public static final int abc_ic_menu_share_mtrl_alpha            = 2131230968;
    public static final int abc_ic_search_api_material              = 2131230969;
    public static final int abc_ic_star_black_16dp                  = 2131230970;
    public static final int abc_ic_star_black_36dp                  = 2131230971;
    public static final int abc_ic_star_black_48dp                  = 2131230972;
    public static final int abc_ic_star_half_black_16dp             = 2131230973;
    public static final int abc_ic_star_half_black_36dp             = 2131230974;
    public static final int abc_ic_star_half_black_48dp             = 2131230975;
    public static final int abc_ic_voice_search_api_material        = 2131230976;
    public static final int abc_item_background_holo_dark           = 2131230977;
    public static final int abc_item_background_holo_light          = 2131230978;
    public static final int abc_list_divider_material               = 2131230979;
    public static final int abc_list_divider_mtrl_alpha             = 2131230980;
    public static final int abc_list_focused_holo                   = 2131230981;
    public static final int abc_list_longpressed_holo               = 2131230982;
    public static final int abc_list_pressed_holo_dark              = 2131230983;
    public static final int abc_list_pressed_holo_light             = 2131230984;
    /**
     * Name length has no bearing on the value. This long name takes 2131230985 only because it
     * follows abc_list_pressed_holo_light, at 2131230984, in sorted order. The _dark and _light
     * pairs here and nearby land on adjacent numbers, because the names differ only at the suffix
     * and 'd' sorts before 'l'.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230985;
    public static final int abc_list_selector_background_transition_holo_light = 2131230986;
    public static final int abc_list_selector_disabled_holo_dark    = 2131230987;
    public static final int abc_list_selector_disabled_holo_light   = 2131230988;
    public static final int abc_list_selector_holo_dark             = 2131230989;
    public static final int abc_list_selector_holo_light            = 2131230990;
    public static final int abc_menu_hardkey_panel_mtrl_mult        = 2131230991;
    public static final int abc_popup_background_mtrl_mult          = 2131230992;
    public static final int abc_ratingbar_indicator_material        = 2131230993;
    public static final int abc_ratingbar_material                 = 2131230994;
    public static final int abc_ratingbar_small_material            = 2131230995;
    public static final int abc_scrubber_control_off_mtrl_alpha     = 2131230996;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230997;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230998;
    public static final int abc_scrubber_primary_mtrl_alpha         = 2131230999;
    public static final int abc_scrubber_track_mtrl_alpha           = 2131231000;
    public static final int abc_seekbar_thumb_material              = 2131231001;
    public static final int abc_seekbar_tick_mark_material          = 2131231002;
    public static final int abc_seekbar_track_material              = 2131231003;
    public static final int abc_spinner_mtrl_am_alpha               = 2131231004;
    public static final int abc_spinner_textfield_background_material = 2131231005;
    public static final int abc_switch_thumb_material               = 2131231006;
    public static final int abc_switch_track_mtrl_alpha             = 2131231007;
    public static final int abc_tab_indicator_material              = 2131231008;
    public static final int abc_tab_indicator_mtrl_alpha            = 2131231009;
    public static final int abc_text_cursor_material                = 2131231010;
    public static final int abc_text_select_handle_left_mtrl_dark   = 2131231011;
    public static final int abc_text_select_handle_left_mtrl_light  = 2131231012;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131231013;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131231014;
    public static final int abc_text_select_handle_right_mtrl_dark  = 2131231015;
    public static final int abc_text_select_handle_right_mtrl_light = 2131231016;
    /**
     * abc_textfield names follow all abc_text_ names. After the shared letters "text", the next
     * character is 'f' here and '_' there, and '_' (95) sorts below 'f' (102). This entry
     * therefore takes 2131231017, one above abc_text_select_handle_right_mtrl_light.
     */
    public static final int abc_textfield_activated_mtrl_alpha      = 2131231017;
    public static final int abc_textfield_default_mtrl_alpha        = 2131231018;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231019;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231020;
    public static final int abc_textfield_search_material           = 2131231021;
    /**
     * Ends the abc_ block at 2131231022, and animated_logo continues at 2131231023. The prefix
     * groups do not reserve ranges of their own, so, with this sorted one-apart layout, a group's
     * bounds move whenever a name is added or removed anywhere before it.
     */
    public static final int abc_vector_test                         = 2131231022;
    /**
     * Every field is a constant variable, so any of them can serve as a case label in a switch or
     * as an annotation element value. No two fields here share a number, so a switch over several
     * of them compiles without duplicate-label errors.
     */
    public static final int animated_logo                           = 2131231023;
    public static final int animating_lightning                     = 2131231024;
    /**
     * app_logo (2131231025) is a prefix of app_logo_blue_h (2131231026). A name always sorts
     * directly before a longer name that begins with it, unless a third name falls between them,
     * so these two get adjacent numbers.
     */
    public static final int app_logo                                = 2131231025;
    public static final int app_logo_blue_h                         = 2131231026;
    public static final int avd_hide_password                       = 2131231027;
    public static final int avd_show_password                       = 2131231028;
    public static final int bg_bottom_sheet_dialog_fragment         = 2131231029;
    /**
     * black_dot is 2131231030 and blue_round_bg two declarations below is 2131231032, a difference
     * of two. The step between them is taken by blank, declared at the top of the class.
     */
    public static final int black_dot                               = 2131231030;
    /**
     * From here to the end, each value is one above the previous declaration's value.
     * blue_round_bg is 2131231032, and yellow_border, 510 declarations later, is 2131231032 plus
     * 510, or 2131231542. After an edit, a value can be checked by confirming that it equals
     * 2131231032 plus the number of declarations between it and this one.
     */
    public static final int blue_round_bg                           = 2131231032;
    /**
     * The border_ names fill 2131231033 through 2131231048, sixteen values. Colour variants come
     * as adjacent _btn and _shape pairs because 'b' sorts before 's', for example border_pink_btn
     * at 2131231038 and border_pink_shape at 2131231039. border_blue has an _oval between its
     * pair, and border_white has a _bottom before its pair.
     */
    public static final int border_blue_btn                         = 2131231033;
    public static final int border_blue_oval                        = 2131231034;
    public static final int border_blue_shape                       = 2131231035;
    public static final int border_gray_btn                         = 2131231036;
    public static final int border_gray_shape                       = 2131231037;
    public static final int border_pink_btn                         = 2131231038;
    public static final int border_pink_shape                       = 2131231039;
    public static final int border_purple_btn                       = 2131231040;
    public static final int border_purple_shape                     = 2131231041;
    public static final int border_red_btn                          = 2131231042;
    public static final int border_red_shape                        = 2131231043;
    public static final int border_white_bottom                     = 2131231044;
    public static final int border_white_btn                        = 2131231045;
    public static final int border_white_shape                      = 2131231046;
    public static final int border_yellow_btn                       = 2131231047;
    public static final int border_yellow_shape                     = 2131231048;
    public static final int bottom_bar_shedow                       = 2131231049;
    /**
     * The btn_ names run from 2131231050 to 2131231058, nine values. btn_clear, at 2131231054,
     * falls between the checkbox names and the radio names, because "cl" sorts after "ch" and
     * before 'r'. Each state name sits next to its _to_ transition name, in sorted order.
     */
    public static final int btn_checkbox_checked_mtrl               = 2131231050;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231051;
    public static final int btn_checkbox_unchecked_mtrl             = 2131231052;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231053;
    public static final int btn_clear                               = 2131231054;
    public static final int btn_radio_off_mtrl                      = 2131231055;
    public static final int btn_radio_off_to_on_mtrl_animation      = 2131231056;
    public static final int btn_radio_on_mtrl                       = 2131231057;
    public static final int btn_radio_on_to_off_mtrl_animation      = 2131231058;
    /**
     * Eight cat_ names fill 2131231059 to 2131231066. cat_bg comes first because 'b' precedes
     * every other letter that follows the prefix in this group.
     */
    public static final int cat_bg                                  = 2131231059;
    public static final int cat_gen_kn                              = 2131231060;
    public static final int cat_history                             = 2131231061;
    public static final int cat_math                                = 2131231062;
    public static final int cat_movies                              = 2131231063;
    public static final int cat_science                             = 2131231064;
    public static final int cat_sports                              = 2131231065;
    public static final int cat_tank                                = 2131231066;
    /**
     * The three ccp_ names take 2131231067 to 2131231069. ccp_arrow_drop_down and
     * ccp_ic_arrow_drop_down are separate fields with different values, even though one name
     * contains the other, so code comparing these ints tells them apart.
     */
    public static final int ccp_arrow_drop_down                     = 2131231067;
    public static final int ccp_ic_arrow_drop_down                  = 2131231068;
    public static final int ccp_selectable_bg                       = 2131231069;
    /**
     * Eight circled_ values, 2131231070 to 2131231077. The three circled_border_ names come first,
     * followed by five plain colour names, because 'b' sorts ahead of 'p', 's', 'w' and 'y'.
     */
    public static final int circled_border_pink_shape               = 2131231070;
    public static final int circled_border_purple_shape             = 2131231071;
    public static final int circled_border_sky_blue_shape           = 2131231072;
    public static final int circled_pink_shape                      = 2131231073;
    public static final int circled_purple_shape                    = 2131231074;
    public static final int circled_sky_blue_shape                  = 2131231075;
    public static final int circled_white_shape                     = 2131231076;
    public static final int circled_yellow_shape                    = 2131231077;
    /**
     * code_edit_bg, coin_stack_small, collapse and the common_ names share "co" and are ordered by
     * their third letter, d, i, l and m. That gives 2131231078, 2131231079, 2131231080, and
     * 2131231081 onward.
     */
    public static final int code_edit_bg                            = 2131231078;
    public static final int coin_stack_small                        = 2131231079;
    public static final int collapse                                = 2131231080;
    public static final int common_full_open_on_phone               = 2131231081;
    /**
     * The eighteen common_ names with the _signin_btn_ infix run from 2131231082 to 2131231099:
     * nine _icon_ entries, then nine _text_ entries. Within each half, _dark comes before
     * _disabled, which comes before _light. Each dark or light base name is followed by its
     * _focused, _normal and _normal_background forms.
     */
    public static final int common_google_signin_btn_icon_dark      = 2131231082;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231083;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231084;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231085;
    public static final int common_google_signin_btn_icon_disabled  = 2131231086;
    public static final int common_google_signin_btn_icon_light     = 2131231087;
    public static final int common_google_signin_btn_icon_light_focused = 2131231088;
    public static final int common_google_signin_btn_icon_light_normal = 2131231089;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231090;
    public static final int common_google_signin_btn_text_dark      = 2131231091;
    public static final int common_google_signin_btn_text_dark_focused = 2131231092;
    public static final int common_google_signin_btn_text_dark_normal = 2131231093;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231094;
    public static final int common_google_signin_btn_text_disabled  = 2131231095;
    public static final int common_google_signin_btn_text_light     = 2131231096;
    public static final int common_google_signin_btn_text_light_focused = 2131231097;
    public static final int common_google_signin_btn_text_light_normal = 2131231098;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231099;
    /**
     * community_banner (2131231100) sorts after every common_ name because, after "comm", the next
     * letter is 'u' here and 'o' there.
     */
    public static final int community_banner                        = 2131231100;
    public static final int custom_progressbar_horizontal           = 2131231101;
    public static final int dashed_border                           = 2131231102;
    /**
     * Six design_ names fill 2131231103 to 2131231108. design_ic_visibility and
     * design_ic_visibility_off get the neighbouring numbers 2131231105 and 2131231106, because the
     * shorter name is a prefix of the longer one.
     */
    public static final int design_bottom_navigation_item_background = 2131231103;
    public static final int design_fab_background                   = 2131231104;
    public static final int design_ic_visibility                    = 2131231105;
    public static final int design_ic_visibility_off                = 2131231106;
    public static final int design_password_eye                     = 2131231107;
    public static final int design_snackbar_background              = 2131231108;
    public static final int enter_invite_code_bg                    = 2131231109;
    /**
     * The double underscore is simply part of the identifier and has no meaning in Java. These two
     * names take 2131231110 and 2131231111, and they come before every flag_ name because the
     * second character is 'a' here and 'l' there.
     */
    public static final int fastscroll__default_bubble              = 2131231110;
    public static final int fastscroll__default_handle              = 2131231111;
    /**
     * The flag_ block is the largest group: 246 names, from flag_afghanistan at 2131231112 to
     * flag_zimbabwe at 2131231357, since 2131231357 minus 2131231112 is 245, plus one. A name's
     * value inside the block is 2131231112 plus its sorted position. flag_afghanistan is position
     * 0, and flag_albania, third in order, is 2131231114.
     */
    public static final int flag_afghanistan                      = 2131231112;
    public static final int flag_aland                            = 2131231113;
    public static final int flag_albania                          = 2131231114;
    public static final int flag_algeria                          = 2131231115;
    public static final int flag_american_samoa                   = 2131231116;
    public static final int flag_andorra                          = 2131231117;
    public static final int flag_angola                           = 2131231118;
    public static final int flag_anguilla                         = 2131231119;
    public static final int flag_antarctica                       = 2131231120;
    public static final int flag_antigua_and_barbuda              = 2131231121;
    public static final int flag_argentina                        = 2131231122;
    public static final int flag_armenia                          = 2131231123;
    public static final int flag_aruba                            = 2131231124;
    public static final int flag_australia                        = 2131231125;
    public static final int flag_austria                          = 2131231126;
    public static final int flag_azerbaijan                       = 2131231127;
    public static final int flag_bahamas                          = 2131231128;
    public static final int flag_bahrain                          = 2131231129;
    public static final int flag_bangladesh                       = 2131231130;
    public static final int flag_barbados                         = 2131231131;
    public static final int flag_belarus                          = 2131231132;
    public static final int flag_belgium                          = 2131231133;
    public static final int flag_belize                           = 2131231134;
    public static final int flag_benin                            = 2131231135;
    public static final int flag_bermuda                          = 2131231136;
    public static final int flag_bhutan                           = 2131231137;
    public static final int flag_bolivia                          = 2131231138;
    public static final int flag_bosnia                           = 2131231139;
    public static final int flag_botswana                         = 2131231140;
    public static final int flag_brazil                           = 2131231141;
    public static final int flag_british_indian_ocean_territory   = 2131231142;
    public static final int flag_british_virgin_islands           = 2131231143;
    public static final int flag_brunei                           = 2131231144;
    public static final int flag_bulgaria                         = 2131231145;
    public static final int flag_burkina_faso                     = 2131231146;
    public static final int flag_burundi                          = 2131231147;
    public static final int flag_cambodia                         = 2131231148;
    public static final int flag_cameroon                         = 2131231149;
    public static final int flag_canada                           = 2131231150;
    public static final int flag_cape_verde                       = 2131231151;
    public static final int flag_cayman_islands                   = 2131231152;
    public static final int flag_central_african_republic         = 2131231153;
    public static final int flag_chad                             = 2131231154;
    public static final int flag_chile                            = 2131231155;
    public static final int flag_china                            = 2131231156;
    public static final int flag_christmas_island                 = 2131231157;
    public static final int flag_cocos                            = 2131231158;
    public static final int flag_colombia                         = 2131231159;
    public static final int flag_comoros                          = 2131231160;
    public static final int flag_cook_islands                     = 2131231161;
    public static final int flag_costa_rica                       = 2131231162;
    public static final int flag_cote_divoire                     = 2131231163;
    public static final int flag_croatia                          = 2131231164;
    public static final int flag_cuba                             = 2131231165;
    public static final int flag_cyprus                           = 2131231166;
    public static final int flag_czech_republic                   = 2131231167;
    /**
     * Order follows the whole identifier, so this long name sorts under 'd' and takes 2131231168,
     * directly after flag_czech_republic at 2131231167. flag_republic_of_the_congo sorts under 'r'
     * much further down, at 2131231287.
     */
    public static final int flag_democratic_republic_of_the_congo = 2131231168;
    public static final int flag_denmark                          = 2131231169;
    public static final int flag_djibouti                         = 2131231170;
    public static final int flag_dominica                         = 2131231171;
    public static final int flag_dominican_republic               = 2131231172;
    public static final int flag_ecuador                          = 2131231173;
    public static final int flag_egypt                            = 2131231174;
    public static final int flag_el_salvador                      = 2131231175;
    public static final int flag_equatorial_guinea                = 2131231176;
    public static final int flag_eritrea                          = 2131231177;
    public static final int flag_estonia                          = 2131231178;
    public static final int flag_ethiopia                         = 2131231179;
    public static final int flag_falkland_islands                 = 2131231180;
    public static final int flag_faroe_islands                    = 2131231181;
    public static final int flag_fiji                             = 2131231182;
    public static final int flag_finland                          = 2131231183;
    public static final int flag_france                           = 2131231184;
    public static final int flag_french_polynesia                 = 2131231185;
    public static final int flag_gabon                            = 2131231186;
    public static final int flag_gambia                           = 2131231187;
    public static final int flag_georgia                          = 2131231188;
    public static final int flag_germany                          = 2131231189;
    public static final int flag_ghana                            = 2131231190;
    public static final int flag_gibraltar                        = 2131231191;
    public static final int flag_greece                           = 2131231192;
    public static final int flag_greenland                        = 2131231193;
    public static final int flag_grenada                          = 2131231194;
    public static final int flag_guadeloupe                       = 2131231195;
    public static final int flag_guam                             = 2131231196;
    public static final int flag_guatemala                        = 2131231197;
    public static final int flag_guernsey                         = 2131231198;
    public static final int flag_guinea                           = 2131231199;
    public static final int flag_guinea_bissau                    = 2131231200;
    public static final int flag_guyana                           = 2131231201;
    public static final int flag_guyane                           = 2131231202;
    public static final int flag_haiti                            = 2131231203;
    public static final int flag_honduras                         = 2131231204;
    public static final int flag_hong_kong                        = 2131231205;
    public static final int flag_hungary                          = 2131231206;
    public static final int flag_iceland                          = 2131231207;
    /**
     * Worked shift: suppose a new name were inserted between flag_india (2131231208) and
     * flag_indonesia (2131231209) and the sorted one-apart layout kept. flag_indonesia would
     * become 2131231210, and every later value through yellow_border would rise by one. Classes
     * compiled against the old numbers keep those inlined numbers until they are recompiled, so a
     * partial rebuild would leave callers and this class disagreeing.
     */
    public static final int flag_india                            = 2131231208;
    public static final int flag_indonesia                        = 2131231209;
    public static final int flag_iran                             = 2131231210;
    public static final int flag_iraq                             = 2131231211;
    /**
     * flag_iraq (2131231211) and flag_iraq_new (2131231212) are two distinct constants. flag_iraq
     * is a prefix of the other name, so it sorts immediately before it. Code that switches on
     * these values needs a separate case for each.
     */
    public static final int flag_iraq_new                         = 2131231212;
    public static final int flag_ireland                          = 2131231213;
    public static final int flag_isleof_man                       = 2131231214;
    public static final int flag_israel                           = 2131231215;
    public static final int flag_italy                            = 2131231216;
    public static final int flag_jamaica                          = 2131231217;
    public static final int flag_japan                            = 2131231218;
    public static final int flag_jersey                           = 2131231219;
    public static final int flag_jordan                           = 2131231220;
    public static final int flag_kazakhstan                       = 2131231221;
    public static final int flag_kenya                            = 2131231222;
    public static final int flag_kiribati                         = 2131231223;
    public static final int flag_kosovo                           = 2131231224;
    public static final int flag_kuwait                           = 2131231225;
    public static final int flag_kyrgyzstan                       = 2131231226;
    public static final int flag_laos                             = 2131231227;
    public static final int flag_latvia                           = 2131231228;
    public static final int flag_lebanon                          = 2131231229;
    public static final int flag_lesotho                          = 2131231230;
    public static final int flag_liberia                          = 2131231231;
    public static final int flag_libya                            = 2131231232;
    public static final int flag_liechtenstein                    = 2131231233;
    public static final int flag_lithuania                        = 2131231234;
    public static final int flag_luxembourg                       = 2131231235;
    public static final int flag_macao                            = 2131231236;
    public static final int flag_macedonia                        = 2131231237;
    public static final int flag_madagascar                       = 2131231238;
    public static final int flag_malawi                           = 2131231239;
    public static final int flag_malaysia                         = 2131231240;
    public static final int flag_maldives                         = 2131231241;
    public static final int flag_mali                             = 2131231242;
    public static final int flag_malta                            = 2131231243;
    public static final int flag_marshall_islands                 = 2131231244;
    public static final int flag_martinique                       = 2131231245;
    public static final int flag_mauritania                       = 2131231246;
    public static final int flag_mauritius                        = 2131231247;
    public static final int flag_mexico                           = 2131231248;
    public static final int flag_micronesia                       = 2131231249;
    public static final int flag_moldova                          = 2131231250;
    public static final int flag_monaco                           = 2131231251;
    public static final int flag_mongolia                         = 2131231252;
    public static final int flag_montserrat                       = 2131231253;
    public static final int flag_morocco                          = 2131231254;
    public static final int flag_mozambique                       = 2131231255;
    public static final int flag_myanmar                          = 2131231256;
    public static final int flag_namibia                          = 2131231257;
    public static final int flag_nauru                            = 2131231258;
    public static final int flag_nepal                            = 2131231259;
    public static final int flag_netherlands                      = 2131231260;
    public static final int flag_netherlands_antilles             = 2131231261;
    public static final int flag_new_caledonia                    = 2131231262;
    public static final int flag_new_zealand                      = 2131231263;
    public static final int flag_nicaragua                        = 2131231264;
    public static final int flag_niger                            = 2131231265;
    public static final int flag_nigeria                          = 2131231266;
    public static final int flag_niue                             = 2131231267;
    public static final int flag_norfolk_island                   = 2131231268;
    public static final int flag_north_korea                      = 2131231269;
    public static final int flag_northern_mariana_islands         = 2131231270;
    public static final int flag_norway                           = 2131231271;
    /**
     * Sorted by its full identifier, this name falls under 'o'. It takes 2131231272, between
     * flag_norway (2131231271) and flag_oman (2131231273), not next to flag_montserrat at
     * 2131231253.
     */
    public static final int flag_of_montenegro                    = 2131231272;
    public static final int flag_oman                             = 2131231273;
    public static final int flag_pakistan                         = 2131231274;
    public static final int flag_palau                            = 2131231275;
    public static final int flag_palestine                        = 2131231276;
    public static final int flag_panama                           = 2131231277;
    public static final int flag_papua_new_guinea                 = 2131231278;
    public static final int flag_paraguay                         = 2131231279;
    public static final int flag_peru                             = 2131231280;
    public static final int flag_philippines                      = 2131231281;
    public static final int flag_pitcairn_islands                 = 2131231282;
    public static final int flag_poland                           = 2131231283;
    public static final int flag_portugal                         = 2131231284;
    public static final int flag_puerto_rico                      = 2131231285;
    public static final int flag_qatar                            = 2131231286;
    public static final int flag_republic_of_the_congo            = 2131231287;
    public static final int flag_romania                          = 2131231288;
    public static final int flag_russian_federation               = 2131231289;
    public static final int flag_rwanda                           = 2131231290;
    public static final int flag_saint_barthelemy                 = 2131231291;
    public static final int flag_saint_helena                     = 2131231292;
    public static final int flag_saint_kitts_and_nevis            = 2131231293;
    public static final int flag_saint_lucia                      = 2131231294;
    public static final int flag_saint_martin                     = 2131231295;
    public static final int flag_saint_pierre                     = 2131231296;
    public static final int flag_saint_vicent_and_the_grenadines  = 2131231297;
    public static final int flag_samoa                            = 2131231298;
    public static final int flag_san_marino                       = 2131231299;
    public static final int flag_sao_tome_and_principe            = 2131231300;
    public static final int flag_saudi_arabia                     = 2131231301;
    public static final int flag_senegal                          = 2131231302;
    public static final int flag_serbia                           = 2131231303;
    /**
     * flag_serbia (2131231303) and flag_serbia_and_montenegro (2131231304) sit next to each other
     * by the prefix rule. A lookup keyed on these ints treats them as two unrelated numbers.
     */
    public static final int flag_serbia_and_montenegro            = 2131231304;
    public static final int flag_seychelles                       = 2131231305;
    public static final int flag_sierra_leone                     = 2131231306;
    public static final int flag_singapore                        = 2131231307;
    public static final int flag_sint_maarten                     = 2131231308;
    public static final int flag_slovakia                         = 2131231309;
    public static final int flag_slovenia                         = 2131231310;
    public static final int flag_soloman_islands                  = 2131231311;
    public static final int flag_somalia                          = 2131231312;
    public static final int flag_south_africa                     = 2131231313;
    public static final int flag_south_georgia                    = 2131231314;
    public static final int flag_south_korea                      = 2131231315;
    public static final int flag_south_sudan                      = 2131231316;
    /**
     * Follows flag_south_sudan (2131231316) because "sou" sorts before "sov". It takes 2131231317
     * and comes before flag_spain.
     */
    public static final int flag_soviet_union                     = 2131231317;
    public static final int flag_spain                            = 2131231318;
    public static final int flag_sri_lanka                        = 2131231319;
    public static final int flag_sudan                            = 2131231320;
    public static final int flag_suriname                         = 2131231321;
    public static final int flag_swaziland                        = 2131231322;
    public static final int flag_sweden                           = 2131231323;
    public static final int flag_switzerland                      = 2131231324;
    public static final int flag_syria                            = 2131231325;
    public static final int flag_taiwan                           = 2131231326;
    public static final int flag_tajikistan                       = 2131231327;
    public static final int flag_tanzania                         = 2131231328;
    public static final int flag_thailand                         = 2131231329;
    public static final int flag_tibet                            = 2131231330;
    public static final int flag_timor_leste                      = 2131231331;
    public static final int flag_togo                             = 2131231332;
    public static final int flag_tokelau                          = 2131231333;
    public static final int flag_tonga                            = 2131231334;
    /**
     * Takes its sorted place under 't', 2131231335, between flag_tonga and
     * flag_trinidad_and_tobago, because 'o' sorts before 'r' and 'a' sorts before 'i'. Nothing in
     * this class sets it apart from the other flag_ names.
     */
    public static final int flag_transparent                      = 2131231335;
    public static final int flag_trinidad_and_tobago              = 2131231336;
    public static final int flag_tunisia                          = 2131231337;
    public static final int flag_turkey                           = 2131231338;
    public static final int flag_turkmenistan                     = 2131231339;
    public static final int flag_turks_and_caicos_islands         = 2131231340;
    public static final int flag_tuvalu                           = 2131231341;
    public static final int flag_uae                              = 2131231342;
    public static final int flag_uganda                           = 2131231343;
    public static final int flag_ukraine                          = 2131231344;
    public static final int flag_united_kingdom                   = 2131231345;
    public static final int flag_united_states_of_america         = 2131231346;
    public static final int flag_uruguay                          = 2131231347;
    public static final int flag_us_virgin_islands                = 2131231348;
    public static final int flag_uzbekistan                       = 2131231349;
    public static final int flag_vanuatu                          = 2131231350;
    public static final int flag_vatican_city                     = 2131231351;
    public static final int flag_venezuela                        = 2131231352;
    public static final int flag_vietnam                          = 2131231353;
    public static final int flag_wallis_and_futuna                = 2131231354;
    public static final int flag_yemen                            = 2131231355;
    public static final int flag_zambia                           = 2131231356;
    /**
     * Closes the flag_ block at 2131231357. flat_blue_gr_btn follows at 2131231358 because "flag"
     * and "flat" differ only in the fourth letter, and 'g' sorts before 't'.
     */
    public static final int flag_zimbabwe                         = 2131231357;
    /**
     * Nine flat_ names fill 2131231358 to 2131231366, ordered by the colour word. Names sort by
     * their letters as written, so flat_purpal_btn lands at 2131231362, between flat_pink_btn and
     * flat_red_btn.
     */
    public static final int flat_blue_gr_btn                        = 2131231358;
    public static final int flat_gray_btn                           = 2131231359;
    public static final int flat_green_btn                          = 2131231360;
    public static final int flat_pink_btn                           = 2131231361;
    public static final int flat_purpal_btn                         = 2131231362;
    public static final int flat_red_btn                            = 2131231363;
    public static final int flat_sky_blue_btn                       = 2131231364;
    public static final int flat_white_btn                          = 2131231365;
    public static final int flat_yellow_btn                         = 2131231366;
    /**
     * The next two names match this one's first six letters and then continue with 'g' where this
     * one continues with '_'. '_' (95) sorts below 'g' (103), so this entry comes first, at
     * 2131231367.
     */
    public static final int google_play                             = 2131231367;
    public static final int googleg_disabled_color_18               = 2131231368;
    public static final int googleg_standard_color_18               = 2131231369;
    public static final int half_circle_white_shape                 = 2131231370;
    public static final int home_bg                                 = 2131231371;
    /**
     * The ic_ names form the second-largest group: 107 values, from 2131231372 to 2131231478,
     * since 2131231478 minus 2131231372 is 106, plus one. Black and white forms of one name sit
     * side by side, as with ic_add_black at 2131231372 and ic_add_white at 2131231373.
     */
    public static final int ic_add_black                            = 2131231372;
    public static final int ic_add_white                            = 2131231373;
    public static final int ic_answer_arrow_left_correct            = 2131231374;
    public static final int ic_answer_arrow_left_wrong              = 2131231375;
    public static final int ic_answer_arrow_right_correct           = 2131231376;
    public static final int ic_answer_arrow_right_wrong             = 2131231377;
    public static final int ic_avatar                               = 2131231378;
    public static final int ic_back                                 = 2131231379;
    public static final int ic_backspace_black_24dp                 = 2131231380;
    public static final int ic_bg_contest_shape                     = 2131231381;
    public static final int ic_bricks                               = 2131231382;
    public static final int ic_building_abst                        = 2131231383;
    public static final int ic_calculator                           = 2131231384;
    public static final int ic_camera                               = 2131231385;
    public static final int ic_cash_bundle                          = 2131231386;
    /**
     * ic_check_white (2131231387) comes before ic_checked (2131231388). After "check", the next
     * character is '_' in one name and 'e' in the other, and '_' sorts lower.
     */
    public static final int ic_check_white                          = 2131231387;
    public static final int ic_checked                              = 2131231388;
    public static final int ic_chevron_left_white                   = 2131231389;
    public static final int ic_chevron_right_black                  = 2131231390;
    public static final int ic_circle_frame_opponent                = 2131231391;
    public static final int ic_circle_frame_self                    = 2131231392;
    public static final int ic_clear_black_24dp                     = 2131231393;
    public static final int ic_close_white                          = 2131231394;
    public static final int ic_clouds                               = 2131231395;
    public static final int ic_coin_bg                              = 2131231396;
    public static final int ic_coin_stack                           = 2131231397;
    public static final int ic_coin_stack_only                      = 2131231398;
    public static final int ic_coins_drawer                         = 2131231399;
    public static final int ic_community                            = 2131231400;
    public static final int ic_contest                              = 2131231401;
    public static final int ic_contest_placeholder                  = 2131231402;
    public static final int ic_crying                               = 2131231403;
    public static final int ic_dashboard_black_24dp                 = 2131231404;
    public static final int ic_def_user                             = 2131231405;
    public static final int ic_def_user_red                         = 2131231406;
    public static final int ic_delete_dustbin                       = 2131231407;
    public static final int ic_done_all                             = 2131231408;
    public static final int ic_earth_globe                          = 2131231409;
    public static final int ic_edit                                 = 2131231410;
    public static final int ic_email                                = 2131231411;
    public static final int ic_enter_code                           = 2131231412;
    public static final int ic_error                                = 2131231413;
    public static final int ic_fight                                = 2131231414;
    public static final int ic_friendship                           = 2131231415;
    public static final int ic_fw_slash                             = 2131231416;
    public static final int ic_google_play                          = 2131231417;
    public static final int ic_group_com                            = 2131231418;
    public static final int ic_happy                                = 2131231419;
    public static final int ic_help_outline_white                   = 2131231420;
    public static final int ic_high_five                            = 2131231421;
    public static final int ic_home_black_24dp                      = 2131231422;
    public static final int ic_image_gallery                        = 2131231423;
    public static final int ic_indian_rupee                         = 2131231424;
    public static final int ic_instagram_logo                       = 2131231425;
    public static final int ic_join_money                           = 2131231426;
    public static final int ic_launcher_background                  = 2131231427;
    public static final int ic_launcher_foreground                  = 2131231428;
    public static final int ic_lighting                             = 2131231429;
    public static final int ic_medal                                = 2131231430;
    public static final int ic_menu_coin                            = 2131231431;
    /**
     * ic_money (2131231432) comes before ic_money_bag (2131231433) because it is a prefix of it.
     * ic_mony_bag_white (2131231435) comes after every ic_money name, because at the fourth letter
     * of the word 'y' follows 'e'.
     */
    public static final int ic_money                                = 2131231432;
    public static final int ic_money_bag                            = 2131231433;
    public static final int ic_money_winings                        = 2131231434;
    public static final int ic_mony_bag_white                       = 2131231435;
    public static final int ic_movies                               = 2131231436;
    /**
     * The four ic_mtrl_ names, 2131231437 to 2131231440, follow ic_movies because the word's
     * second letter is 't' here and 'o' there.
     */
    public static final int ic_mtrl_checked_circle                  = 2131231437;
    public static final int ic_mtrl_chip_checked_black              = 2131231438;
    public static final int ic_mtrl_chip_checked_circle             = 2131231439;
    public static final int ic_mtrl_chip_close_circle               = 2131231440;
    public static final int ic_nav_ham                              = 2131231441;
    public static final int ic_nav_ham_red                          = 2131231442;
    public static final int ic_notification                         = 2131231443;
    public static final int ic_notification_bell                    = 2131231444;
    public static final int ic_notifications_black_24dp             = 2131231445;
    public static final int ic_opponent_frame                       = 2131231446;
    public static final int ic_phone                                = 2131231447;
    public static final int ic_phone_add                            = 2131231448;
    public static final int ic_play_com                             = 2131231449;
    public static final int ic_podium                               = 2131231450;
    public static final int ic_profile                              = 2131231451;
    public static final int ic_punjabi                              = 2131231452;
    public static final int ic_remove_black                         = 2131231453;
    public static final int ic_report_problem_red                   = 2131231454;
    public static final int ic_science                              = 2131231455;
    public static final int ic_search                               = 2131231456;
    public static final int ic_select_language                      = 2131231457;
    public static final int ic_smartphone                           = 2131231458;
    public static final int ic_smily                                = 2131231459;
    public static final int ic_sports                               = 2131231460;
    public static final int ic_star                                 = 2131231461;
    public static final int ic_star_blue                            = 2131231462;
    public static final int ic_star_purple                          = 2131231463;
    public static final int ic_star_sky_blue                        = 2131231464;
    public static final int ic_star_yellow                          = 2131231465;
    public static final int ic_thumbs_down                          = 2131231466;
    public static final int ic_thumbs_up                            = 2131231467;
    public static final int ic_topic                                = 2131231468;
    public static final int ic_trophy                               = 2131231469;
    public static final int ic_trophy_star                          = 2131231470;
    public static final int ic_user_circle                          = 2131231471;
    public static final int ic_wallet                               = 2131231472;
    public static final int ic_watch                                = 2131231473;
    public static final int ic_whatsapp_logo                        = 2131231474;
    public static final int ic_winings                              = 2131231475;
    public static final int ic_winner_frame                         = 2131231476;
    public static final int ic_write_us                             = 2131231477;
    /**
     * Closes the ic_ block at 2131231478. image_placeholder follows at 2131231479 because "ic"
     * sorts before "im".
     */
    public static final int ic_wrong_arrow                          = 2131231478;
    public static final int image_placeholder                       = 2131231479;
    /**
     * Renaming any field, this one included, breaks compilation of source that uses the old name.
     * Classes that are already compiled keep working, because they hold the inlined number rather
     * than a reference to the name.
     */
    public static final int img_rebin                               = 2131231480;
    public static final int invite_phone                            = 2131231481;
    public static final int item_background                         = 2131231482;
    /**
     * The four mtrl_ names fill 2131231483 to 2131231486. mtrl_popupmenu_background (2131231484)
     * and its _dark form (2131231485) are adjacent because the shorter name is a prefix of the
     * longer one.
     */
    public static final int mtrl_clear_text_button                  = 2131231483;
    public static final int mtrl_popupmenu_background               = 2131231484;
    public static final int mtrl_popupmenu_background_dark          = 2131231485;
    public static final int mtrl_tabs_default_indicator             = 2131231486;
    /**
     * nav_icon (2131231487) comes before navigation_empty_icon (2131231488) because, after "nav",
     * '_' sorts below 'i'.
     */
    public static final int nav_icon                                = 2131231487;
    public static final int navigation_empty_icon                   = 2131231488;
    /**
     * Eight nic_ names fill 2131231489 to 2131231496. They come after navigation_empty_icon
     * because the second letter 'i' follows 'a'. They come before the notification names because
     * 'i' precedes 'o'.
     */
    public static final int nic_contact                             = 2131231489;
    public static final int nic_notification                        = 2131231490;
    public static final int nic_privacy                             = 2131231491;
    public static final int nic_profile                             = 2131231492;
    public static final int nic_settings                            = 2131231493;
    public static final int nic_smart_phone                         = 2131231494;
    public static final int nic_sound                               = 2131231495;
    public static final int nic_translation                         = 2131231496;
    /**
     * Fourteen notification_ names take 2131231497 to 2131231510, ending with
     * notification_tile_bg. notification_background (2131231498) sits between
     * notification_action_background and notification_badge_bg because "bac" sorts before "bad".
     */
    public static final int notification_action_background          = 2131231497;
    public static final int notification_background                  = 2131231498;
    public static final int notification_badge_bg                   = 2131231499;
    public static final int notification_bg                         = 2131231500;
    public static final int notification_bg_low                     = 2131231501;
    public static final int notification_bg_low_normal              = 2131231502;
    public static final int notification_bg_low_pressed             = 2131231503;
    public static final int notification_bg_normal                  = 2131231504;
    public static final int notification_bg_normal_pressed          = 2131231505;
    public static final int notification_icon                       = 2131231506;
    public static final int notification_icon_background            = 2131231507;
    public static final int notification_template_icon_bg           = 2131231508;
    public static final int notification_template_icon_low_bg       = 2131231509;
    public static final int notification_tile_bg                    = 2131231510;
    /**
     * Follows every notification_ name, at 2131231511, because after "notif" the next letter is
     * 'y' here and 'i' there.
     */
    public static final int notify_panel_notification_icon_bg       = 2131231511;
    /**
     * oval_white_btn (2131231512) comes before overlay_circle (2131231513) and overlay_rectrangle
     * (2131231514) because "ova" sorts before "ove".
     */
    public static final int oval_white_btn                          = 2131231512;
    public static final int overlay_circle                          = 2131231513;
    public static final int overlay_rectrangle                      = 2131231514;
    public static final int phone_edit_bg                           = 2131231515;
    public static final int results_bg                              = 2131231516;
    /**
     * Ten rounded_ names fill 2131231517 to 2131231526. rounded_layout interrupts the run of
     * colour words but keeps its sorted place, 2131231520, between rounded_green_shape and
     * rounded_pink_shape.
     */
    public static final int rounded_blue_gr_shape                   = 2131231517;
    public static final int rounded_gray_shape                      = 2131231518;
    public static final int rounded_green_shape                     = 2131231519;
    public static final int rounded_layout                          = 2131231520;
    public static final int rounded_pink_shape                      = 2131231521;
    public static final int rounded_purple_shape                    = 2131231522;
    public static final int rounded_red_shape                       = 2131231523;
    public static final int rounded_sky_blue_shape                  = 2131231524;
    public static final int rounded_white_shape                     = 2131231525;
    public static final int rounded_yellow_shape                    = 2131231526;
    /**
     * segment_sky_blue_btn (2131231527) and segment_sky_blue_shape (2131231528) follow the same
     * _btn-before-_shape order as the border_ pairs.
     */
    public static final int segment_sky_blue_btn                    = 2131231527;
    public static final int segment_sky_blue_shape                  = 2131231528;
    public static final int shining_star                            = 2131231529;
    public static final int sign_in_banner                          = 2131231530;
    public static final int smart_phone                             = 2131231531;
    public static final int splash_bg                               = 2131231532;
    public static final int starting_quiz_bg_1                      = 2131231533;
    public static final int tab_indicator                           = 2131231534;
    /**
     * tooltip_frame_dark (2131231535) and tooltip_frame_light (2131231536) come before
     * top_bar_shadow (2131231537) because "too" sorts before "top".
     */
    public static final int tooltip_frame_dark                      = 2131231535;
    public static final int tooltip_frame_light                     = 2131231536;
    public static final int top_bar_shadow                          = 2131231537;
    public static final int white_round_bg                          = 2131231538;
    public static final int winner_blast_bg                         = 2131231539;
    /**
     * worm_dot_background and worm_dot_stroke_background take 2131231540 and 2131231541. After
     * "worm_dot_", 'b' sorts before 's'.
     */
    public static final int worm_dot_background                     = 2131231540;
    public static final int worm_dot_stroke_background              = 2131231541;
    /**
     * Ends the run at 2131231542, the largest value here. 2131231542 minus 2131230937 is 605, so
     * this is the 606th name. It lies 16252105 below Integer.MAX_VALUE (2147483647), so every
     * value is positive and fits in an int.
     */
    public static final int yellow_border                           = 2131231542;

}
