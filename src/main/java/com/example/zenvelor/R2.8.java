package com.example.zenvelor;

// Constant resource ids, grouped by resource type.
public final class R2 {

    /**
     * Every field in these groups is a static final int set from a literal, which makes it a
     * compile-time constant. javac copies the number into each class that reads it, so a changed
     * value reaches already-compiled callers only after they are recompiled. Because these are
     * constant expressions, they can also serve as switch case labels and annotation arguments,
     * which a non-final or computed field could not. This group holds six ids, 1579 to 1584, with
     * no gaps.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1579;
        public static final int abc_allow_stacked_button_bar = 1580;
        public static final int abc_config_actionMenuItemAllCaps = 1581;
        public static final int abc_config_closeDialogWhenTouchOutside = 1582;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1583;
        public static final int mtrl_btn_textappearance_all_caps = 1584;
    }

    /**
     * Attr ids run from 171 to 299 with no gaps: 129 fields, one id each. Ids rise in the
     * character-code order of the field names. Inserting a name at its sorted place while keeping
     * the run gapless would push every later id in the group up by one.
     */
    public static final class attr {
        /**
         * 171 is the smallest id in the class. No entry is zero or negative, so a switch over
         * these constants never matches 0.
         */
        public static final int actionBarDivider = 171;
        public static final int actionBarItemBackground = 172;
        public static final int actionBarPopupTheme = 173;
        public static final int actionBarSize = 174;
        public static final int actionBarSplitStyle = 175;
        public static final int actionBarStyle = 176;
        public static final int actionBarTabBarStyle = 177;
        public static final int actionBarTabStyle = 178;
        public static final int actionBarTabTextStyle = 179;
        public static final int actionBarTheme = 180;
        public static final int actionBarWidgetTheme = 181;
        public static final int actionButtonStyle = 182;
        public static final int actionDropDownStyle = 183;
        public static final int actionLayout = 184;
        public static final int actionMenuTextAppearance = 185;
        public static final int actionMenuTextColor = 186;
        public static final int actionModeBackground = 187;
        public static final int actionModeCloseButtonStyle = 188;
        public static final int actionModeCloseContentDescription = 189;
        public static final int actionModeCloseDrawable = 190;
        public static final int actionModeCopyDrawable = 191;
        public static final int actionModeCutDrawable = 192;
        public static final int actionModeFindDrawable = 193;
        public static final int actionModePasteDrawable = 194;
        public static final int actionModePopupWindowStyle = 195;
        public static final int actionModeSelectAllDrawable = 196;
        public static final int actionModeShareDrawable = 197;
        public static final int actionModeSplitBackground = 198;
        public static final int actionModeStyle = 199;
        public static final int actionModeTheme = 200;
        public static final int actionModeWebSearchDrawable = 201;
        public static final int actionOverflowButtonStyle = 202;
        public static final int actionOverflowMenuStyle = 203;
        public static final int actionProviderClass = 204;
        public static final int actionTextColorAlpha = 205;
        public static final int actionViewClass = 206;
        public static final int activityChooserViewStyle = 207;
        public static final int actualImageResource = 208;
        public static final int actualImageScaleType = 209;
        public static final int actualImageUri = 210;
        public static final int alertDialogButtonGroupStyle = 211;
        public static final int alertDialogCenterButtons = 212;
        public static final int alertDialogStyle = 213;
        public static final int alertDialogTheme = 214;
        public static final int allowStacking = 215;
        public static final int alpha = 216;
        public static final int alphabeticModifiers = 217;
        public static final int altSrc = 218;
        public static final int animate = 219;
        public static final int animate_relativeTo = 220;
        public static final int animationMode = 221;
        public static final int appBarLayoutStyle = 222;
        public static final int applyMotionScene = 223;
        public static final int arcMode = 224;
        public static final int arrowHeadLength = 225;
        public static final int arrowShaftLength = 226;
        public static final int aspectRatio = 227;
        public static final int aspectRatioX = 228;
        public static final int aspectRatioY = 229;
        public static final int attributeName = 230;
        public static final int autoCompleteTextViewStyle = 231;
        public static final int autoFocus = 232;
        public static final int autoSizeMaxTextSize = 233;
        public static final int autoSizeMinTextSize = 234;
        public static final int autoSizePresetSizes = 235;
        public static final int autoSizeStepGranularity = 236;
        public static final int autoSizeTextType = 237;
        public static final int autoTransition = 238;
        public static final int backColor = 239;
        public static final int backWidth = 240;
        public static final int background = 241;
        public static final int backgroundColor = 242;
        public static final int backgroundImage = 243;
        public static final int backgroundInsetBottom = 244;
        public static final int backgroundInsetEnd = 245;
        public static final int backgroundInsetStart = 246;
        public static final int backgroundInsetTop = 247;
        public static final int backgroundOverlayColorAlpha = 248;
        public static final int backgroundSplit = 249;
        public static final int backgroundStacked = 250;
        public static final int backgroundTint = 251;
        public static final int backgroundTintMode = 252;
        public static final int badgeGravity = 253;
        public static final int badgeStyle = 254;
        public static final int badgeTextColor = 255;
        public static final int barLength = 256;
        public static final int barrierAllowsGoneWidgets = 257;
        public static final int barrierDirection = 258;
        public static final int barrierMargin = 259;
        public static final int behavior_autoHide = 260;
        public static final int behavior_autoShrink = 261;
        public static final int behavior_draggable = 262;
        public static final int behavior_expandedOffset = 263;
        public static final int behavior_fitToContents = 264;
        public static final int behavior_halfExpandedRatio = 265;
        public static final int behavior_hideable = 266;
        public static final int behavior_overlapTop = 267;
        public static final int behavior_peekHeight = 268;
        public static final int behavior_saveFlags = 269;
        public static final int behavior_skipCollapsed = 270;
        public static final int big_circle_color = 271;
        public static final int big_circle_radio = 272;
        public static final int big_circle_width = 273;
        /**
         * Names sort by character code, not case-insensitively. 'W' (87) precedes '_' (95), so
         * borderWidth takes 274, ahead of border_color at 275.
         */
        public static final int borderWidth = 274;
        public static final int border_color = 275;
        public static final int border_width = 276;
        public static final int borderlessButtonStyle = 277;
        public static final int bottomAppBarStyle = 278;
        public static final int bottomLeftRadius = 279;
        public static final int bottomNavigationStyle = 280;
        public static final int bottomRightRadius = 281;
        public static final int bottomSheetDialogTheme = 282;
        public static final int bottomSheetStyle = 283;
        /**
         * bottom_line_height follows bottomSheetStyle because 'S' (83) sorts before '_' (95). It
         * precedes boxBackgroundColor because 't' sorts before 'x'.
         */
        public static final int bottom_line_height = 284;
        public static final int bottom_line_normal_color = 285;
        public static final int bottom_line_selected_color = 286;
        public static final int boxBackgroundColor = 287;
        public static final int boxBackgroundMode = 288;
        public static final int boxCollapsedPaddingTop = 289;
        public static final int boxCornerRadiusBottomEnd = 290;
        public static final int boxCornerRadiusBottomStart = 291;
        public static final int boxCornerRadiusTopEnd = 292;
        public static final int boxCornerRadiusTopStart = 293;
        public static final int boxStrokeColor = 294;
        public static final int boxStrokeErrorColor = 295;
        public static final int boxStrokeWidth = 296;
        public static final int boxStrokeWidthFocused = 297;
        public static final int brightness = 298;
        /**
         * 299 closes the attr run. An entry sorting after buttonBarButtonStyle would continue the
         * run at 300.
         */
        public static final int buttonBarButtonStyle = 299;
    }

    /**
     * Color ids run from 2618 to 2900 with no gaps: 283 fields, one id each. The groups in this
     * class cover 171–299, 1579–1584 and 2618–2900, and these ranges do not overlap, so a value
     * alone tells which group it belongs to. Any new id has to stay out of the other two ranges to
     * keep that true.
     */
    public static final class color {
        public static final int wb_home_search_prompt_count_color = 2618;
        public static final int wb_im_bg = 2619;
        public static final int wb_im_btn_unenabled = 2620;
        public static final int wb_im_friend_list_item_normal_color = 2621;
        public static final int wb_im_friend_list_item_pressed_color = 2622;
        public static final int wb_im_line = 2623;
        public static final int wb_im_manager_group_text_normal_color = 2624;
        public static final int wb_im_manager_group_text_pressed_color = 2625;
        public static final int wb_im_pressed = 2626;
        public static final int wb_im_quick_line = 2627;
        public static final int wb_list_item_pressed = 2628;
        public static final int wb_login_text = 2629;
        public static final int wb_new_title = 2630;
        public static final int wb_progress_center_color = 2631;
        public static final int wb_progress_end_color = 2632;
        public static final int wb_progress_start_color = 2633;
        public static final int wb_quit_dialog_color = 2634;
        public static final int wb_record_sec_color = 2635;
        public static final int wb_record_time_color = 2636;
        public static final int wb_request_loading_color = 2637;
        public static final int wb_request_loading_color_5_0 = 2638;
        public static final int wb_separator_line = 2639;
        public static final int wb_sift_btn_text_normal = 2640;
        public static final int wb_sift_btn_text_pressed = 2641;
        public static final int wb_sift_list_div = 2642;
        public static final int wb_sift_list_first_text = 2643;
        public static final int wb_sift_list_more_div = 2644;
        public static final int wb_sift_list_second_text = 2645;
        public static final int wb_sift_logo_press = 2646;
        public static final int wb_sift_more_content_select = 2647;
        public static final int wb_sift_more_content_selnormal = 2648;
        public static final int wb_sift_more_text_back = 2649;
        public static final int wb_textedit_hit = 2650;
        public static final int wb_title = 2651;
        public static final int wb_title_text_color = 2652;
        public static final int wb_title_text_disabled = 2653;
        public static final int wb_title_text_normal = 2654;
        public static final int wb_title_text_pressed = 2655;
        public static final int wbcf_50_black = 2656;
        public static final int wbcf_80_black = 2657;
        public static final int wbcf_black = 2658;
        public static final int wbcf_black_text = 2659;
        public static final int wbcf_button_color_press = 2660;
        public static final int wbcf_custom_auth_back_tint = 2661;
        public static final int wbcf_custom_auth_bg = 2662;
        public static final int wbcf_custom_auth_btn_checked_bg = 2663;
        public static final int wbcf_custom_auth_btn_text_checked = 2664;
        public static final int wbcf_custom_auth_btn_text_unchecked = 2665;
        public static final int wbcf_custom_auth_btn_unchecked_bg = 2666;
        public static final int wbcf_custom_auth_detail_text = 2667;
        public static final int wbcf_custom_auth_name_text = 2668;
        public static final int wbcf_custom_auth_text = 2669;
        public static final int wbcf_custom_auth_title = 2670;
        public static final int wbcf_custom_auth_title_bar = 2671;
        public static final int wbcf_custom_border = 2672;
        public static final int wbcf_custom_border_error = 2673;
        public static final int wbcf_custom_customer_tip_text = 2674;
        public static final int wbcf_custom_dialog_bg = 2675;
        public static final int wbcf_custom_dialog_left_text = 2676;
        public static final int wbcf_custom_dialog_right_text = 2677;
        public static final int wbcf_custom_dialog_text = 2678;
        public static final int wbcf_custom_dialog_title_text = 2679;
        public static final int wbcf_custom_initial_border = 2680;
        public static final int wbcf_custom_long_tip_bg = 2681;
        public static final int wbcf_custom_long_tip_text = 2682;
        public static final int wbcf_custom_tips_text = 2683;
        public static final int wbcf_custom_tips_text_error = 2684;
        public static final int wbcf_custom_verify_back_tint = 2685;
        public static final int wbcf_custom_verify_bg = 2686;
        public static final int wbcf_customer_long_tip_bg_black = 2687;
        public static final int wbcf_customer_long_tip_bg_white = 2688;
        public static final int wbcf_customer_tip_text = 2689;
        public static final int wbcf_customer_tip_white = 2690;
        public static final int wbcf_gray_gap = 2691;
        public static final int wbcf_grey_bg = 2692;
        public static final int wbcf_grey_text = 2693;
        public static final int wbcf_guide_black_bg = 2694;
        public static final int wbcf_guide_text = 2695;
        public static final int wbcf_guide_text_black = 2696;
        public static final int wbcf_guide_text_title = 2697;
        public static final int wbcf_guide_title_white = 2698;
        public static final int wbcf_initial_border = 2699;
        public static final int wbcf_light_tint_color = 2700;
        public static final int wbcf_light_tips_white = 2701;
        public static final int wbcf_line_color = 2702;
        public static final int wbcf_loading_dot = 2703;
        public static final int wbcf_orange_border = 2704;
        public static final int wbcf_orange_theme_black_text = 2705;
        public static final int wbcf_orange_theme_blue_text = 2706;
        public static final int wbcf_orange_theme_dark_blue = 2707;
        public static final int wbcf_orange_theme_dark_grey = 2708;
        public static final int wbcf_orange_theme_grey_text = 2709;
        public static final int wbcf_orange_theme_light_grey = 2710;
        public static final int wbcf_orange_theme_red = 2711;
        public static final int wbcf_permission_tip_bg = 2712;
        public static final int wbcf_protocol_bg_blue = 2713;
        public static final int wbcf_protocol_bg_blue_white = 2714;
        public static final int wbcf_protocol_title_text_blue = 2715;
        public static final int wbcf_protocol_title_text_blue_white = 2716;
        public static final int wbcf_protocol_unchecked = 2717;
        public static final int wbcf_red = 2718;
        public static final int wbcf_red_white = 2719;
        public static final int wbcf_result_text = 2720;
        public static final int wbcf_sdk_base_blue = 2721;
        public static final int wbcf_sdk_base_blue_white = 2722;
        public static final int wbcf_sdk_guide_bg = 2723;
        public static final int wbcf_sdk_light_blue = 2724;
        public static final int wbcf_sdk_verify_bg = 2725;
        public static final int wbcf_tips_color_white = 2726;
        public static final int wbcf_title_bar_bg = 2727;
        public static final int wbcf_translucent_background = 2728;
        public static final int wbcf_upload_bg = 2729;
        public static final int wbcf_white = 2730;
        public static final int zenvelor_black = 2731;
        public static final int zenvelor_white = 2732;
        /**
         * wbvideoapp__more_baseview follows zenvelor_white because, at the eighth character, '_'
         * (95) sorts before 'a' (97).
         */
        public static final int wbvideoapp__more_baseview = 2733;
        public static final int wbvideoapp_background = 2734;
        public static final int wbvideoapp_bg1 = 2735;
        public static final int wbvideoapp_bg_black1 = 2736;
        public static final int wbvideoapp_black = 2737;
        public static final int wbvideoapp_colorWrite = 2738;
        public static final int wbvideoapp_cut_background = 2739;
        public static final int wbvideoapp_cut_line = 2740;
        public static final int wbvideoapp_cutter_basebackground = 2741;
        public static final int wbvideoapp_dialog_focus = 2742;
        public static final int wbvideoapp_dialog_normal = 2743;
        public static final int wbvideoapp_divider_color = 2744;
        public static final int wbvideoapp_editor_baseColor = 2745;
        public static final int wbvideoapp_editor_baseTextColor = 2746;
        public static final int wbvideoapp_editor_black = 2747;
        public static final int wbvideoapp_editor_bottomTab = 2748;
        public static final int wbvideoapp_editor_bottomTextColor = 2749;
        public static final int wbvideoapp_editor_colorAccent = 2750;
        public static final int wbvideoapp_editor_colorOnline = 2751;
        public static final int wbvideoapp_editor_colorPrimary = 2752;
        public static final int wbvideoapp_editor_colorPrimaryDark = 2753;
        public static final int wbvideoapp_editor_colorWrite = 2754;
        public static final int wbvideoapp_editor_commonViewBackground = 2755;
        public static final int wbvideoapp_editor_commonViewLine = 2756;
        public static final int wbvideoapp_editor_coverColorBackground = 2757;
        public static final int wbvideoapp_editor_coverColorBottom = 2758;
        public static final int wbvideoapp_editor_coverViewBackground = 2759;
        public static final int wbvideoapp_editor_cut_nameColor = 2760;
        public static final int wbvideoapp_editor_hint_gray = 2761;
        public static final int wbvideoapp_editor_music = 2762;
        public static final int wbvideoapp_editor_music__add_dip = 2763;
        public static final int wbvideoapp_editor_music_recall_text = 2764;
        public static final int wbvideoapp_editor_music_tab_color = 2765;
        public static final int wbvideoapp_editor_music_thumb_background = 2766;
        public static final int wbvideoapp_editor_varSpeedBgColor = 2767;
        public static final int wbvideoapp_editor_varSpeedGray = 2768;
        public static final int wbvideoapp_joint_background = 2769;
        public static final int wbvideoapp_joint_cover = 2770;
        public static final int wbvideoapp_joint_model_off = 2771;
        public static final int wbvideoapp_joint_model_on = 2772;
        public static final int wbvideoapp_live_morepopwindow = 2773;
        public static final int wbvideoapp_login_divider = 2774;
        public static final int wbvideoapp_login_outer = 2775;
        public static final int wbvideoapp_long_video_hardpray = 2776;
        public static final int wbvideoapp_mine_top = 2777;
        public static final int wbvideoapp_progress_background = 2778;
        public static final int wbvideoapp_recorder_more_baseview = 2779;
        public static final int wbvideoapp_selector_baseColor = 2780;
        public static final int wbvideoapp_selector_baseTextColor = 2781;
        public static final int wbvideoapp_selector_black = 2782;
        public static final int wbvideoapp_selector_bottomTab = 2783;
        public static final int wbvideoapp_selector_bottomTextColor = 2784;
        public static final int wbvideoapp_selector_colorAccent = 2785;
        public static final int wbvideoapp_selector_colorOnline = 2786;
        public static final int wbvideoapp_selector_colorPrimary = 2787;
        public static final int wbvideoapp_selector_colorPrimaryDark = 2788;
        public static final int wbvideoapp_selector_colorWrite = 2789;
        public static final int wbvideoapp_selector_commonViewBackground = 2790;
        public static final int wbvideoapp_selector_commonViewLine = 2791;
        public static final int wbvideoapp_selector_coverColorBackground = 2792;
        public static final int wbvideoapp_selector_coverColorBottom = 2793;
        public static final int wbvideoapp_snap_color = 2794;
        public static final int wbvideoapp_snap_color_disable = 2795;
        public static final int wbvideoapp_sticker_CommentEdit = 2796;
        public static final int wbvideoapp_switch_background = 2797;
        public static final int wbvideoapp_switch_black = 2798;
        public static final int wbvideoapp_switch_text = 2799;
        public static final int wbvideoapp_text_color1 = 2800;
        public static final int wbvideoapp_text_color2 = 2801;
        public static final int wbvideoapp_text_color3 = 2802;
        public static final int wbvideoapp_text_time = 2803;
        public static final int wbvideoapp_transcode_bg1 = 2804;
        public static final int wbvideoapp_transcode_bg_gray = 2805;
        public static final int wbvideoapp_transcode_line = 2806;
        public static final int wbvideoapp_transcode_text1 = 2807;
        public static final int wbvideoapp_transparent = 2808;
        public static final int wbvideoapp_upload_baseColor = 2809;
        public static final int wbvideoapp_upload_bottomTab = 2810;
        public static final int wbvideoapp_upload_colorLine = 2811;
        public static final int wbvideoapp_upload_colorOnline = 2812;
        public static final int wbvideoapp_upload_colorWrite = 2813;
        public static final int wbvideoapp_upload_countColor = 2814;
        public static final int wbvideoapp_upload_countTextColor = 2815;
        public static final int wbvideoapp_upload_hintColor = 2816;
        public static final int wbvideoapp_upload_hintTextColor = 2817;
        public static final int wbvideoapp_usercenter_bottomTab = 2818;
        public static final int wbvideoapp_usercenter_colorAccent = 2819;
        public static final int wbvideoapp_usercenter_colorOnline = 2820;
        public static final int wbvideoapp_usercenter_colorPrimary = 2821;
        public static final int wbvideoapp_usercenter_colorPrimaryDark = 2822;
        public static final int wbvideoapp_usercenter_colorWrite = 2823;
        public static final int wbvideoapp_usercenter_hardpray = 2824;
        public static final int wbvideoapp_usercenter_softpray = 2825;
        public static final int wbvideoapp_white = 2826;
        public static final int wbvideoapp_white_trans = 2827;
        /**
         * wbvideoapptransparent comes after every wbvideoapp_ name because '_' (95) sorts before
         * 't' (116).
         */
        public static final int wbvideoapptransparent = 2828;
        public static final int weather_bg_color_good = 2829;
        public static final int weather_bg_color_hp = 2830;
        public static final int weather_bg_color_lp = 2831;
        public static final int weather_bg_color_moderate = 2832;
        public static final int weather_bg_color_mp = 2833;
        public static final int weather_bg_color_ssp = 2834;
        public static final int weather_bg_end_color_sp = 2835;
        public static final int weather_bottom_bg_color_good = 2836;
        public static final int weather_bottom_bg_color_hp = 2837;
        public static final int weather_bottom_bg_color_lp = 2838;
        public static final int weather_bottom_bg_color_moderate = 2839;
        public static final int weather_bottom_bg_color_mp = 2840;
        public static final int weather_bottom_bg_color_sp = 2841;
        public static final int weather_bottom_bg_color_ssp = 2842;
        public static final int weather_bottom_date_text_color_good = 2843;
        public static final int weather_bottom_date_text_color_hp = 2844;
        public static final int weather_bottom_date_text_color_lp = 2845;
        public static final int weather_bottom_date_text_color_moderate = 2846;
        public static final int weather_bottom_date_text_color_mp = 2847;
        public static final int weather_bottom_date_text_color_sp = 2848;
        public static final int weather_bottom_date_text_color_ssp = 2849;
        public static final int weather_btn_bg_color_good = 2850;
        public static final int weather_btn_bg_color_hp = 2851;
        public static final int weather_btn_bg_color_lp = 2852;
        public static final int weather_btn_bg_color_moderate = 2853;
        public static final int weather_btn_bg_color_mp = 2854;
        public static final int weather_btn_bg_color_sp = 2855;
        public static final int weather_btn_bg_color_ssp = 2856;
        public static final int weather_cicle_bg_color_good = 2857;
        public static final int weather_cicle_bg_color_hp = 2858;
        public static final int weather_cicle_bg_color_lp = 2859;
        public static final int weather_cicle_bg_color_moderate = 2860;
        public static final int weather_cicle_bg_color_mp = 2861;
        public static final int weather_cicle_bg_color_sp = 2862;
        public static final int weather_cicle_bg_color_ssp = 2863;
        public static final int weather_circle_trans_white_color = 2864;
        public static final int weather_circle_white_color = 2865;
        public static final int weather_dark_purple = 2866;
        public static final int weather_green = 2867;
        public static final int weather_iaqi_divider_color_good = 2868;
        public static final int weather_iaqi_divider_color_hp = 2869;
        public static final int weather_iaqi_divider_color_lp = 2870;
        public static final int weather_iaqi_divider_color_moderate = 2871;
        public static final int weather_iaqi_divider_color_mp = 2872;
        public static final int weather_iaqi_divider_color_sp = 2873;
        public static final int weather_iaqi_divider_color_ssp = 2874;
        public static final int weather_iaqi_text_color_good = 2875;
        public static final int weather_iaqi_text_color_hp = 2876;
        public static final int weather_iaqi_text_color_lp = 2877;
        public static final int weather_iaqi_text_color_moderate = 2878;
        public static final int weather_iaqi_text_color_mp = 2879;
        public static final int weather_iaqi_text_color_sp = 2880;
        public static final int weather_iaqi_text_color_ssp = 2881;
        public static final int weather_light_green = 2882;
        public static final int weather_orange = 2883;
        public static final int weather_purple = 2884;
        public static final int weather_red = 2885;
        public static final int wheat = 2886;
        public static final int white = 2887;
        /**
         * Digits sort before capitals, and capitals before '_' and lower case. That gives white80
         * at 2888, whiteBackground at 2889, white_press at 2890 and whitesmoke at 2892.
         */
        public static final int white80 = 2888;
        public static final int whiteBackground = 2889;
        public static final int white_press = 2890;
        public static final int white_title = 2891;
        public static final int whitesmoke = 2892;
        public static final int xa_red = 2893;
        public static final int yellow = 2894;
        public static final int yellow_dark = 2895;
        public static final int yellow_light = 2896;
        public static final int zxing_hint_background_color = 2897;
        public static final int zxing_possible_result_points = 2898;
        public static final int zxing_result_view = 2899;
        /**
         * 2900 is the highest id in the class. An entry sorting after zxing_viewfinder_mask would
         * continue the run at 2901.
         */
        public static final int zxing_viewfinder_mask = 2900;
    }
}
