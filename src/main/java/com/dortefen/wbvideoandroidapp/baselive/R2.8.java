package com.dortefen.wbvideoandroidapp.baselive;

/**
 * Resource identifier constants. The nested color, bool and attr classes hold
 * the identifiers for colors, boolean flags and attributes.
 */
public final class R2 {
    /**
     * Every field in these nested classes is a static final int set from a literal, so Java treats
     * it as a compile-time constant. The number is copied into each class that reads it when that
     * class is compiled. A changed value here does not reach code built against the old one until
     * that code is compiled again. The same property lets these names appear as switch case labels
     * and as annotation arguments, where a value read only at run time would not be accepted.
     */
    public static final class attr {
        /**
         * Values here run one apart from 170 to 320 (c_progress), which is 151 entries. They
         * follow the names in character-code order, not dictionary order. After a shared prefix, a
         * name that simply ends sorts first, then digits, then uppercase letters, then the
         * underscore, then lowercase letters. So borderWidth (273) comes before border_color
         * (274). For the same reason boxStrokeWidth (295) comes before boxStrokeWidthFocused
         * (296). A name inserted anywhere but the end breaks the one-apart run unless every later
         * value moves up by one. Moving them changes numbers that other classes already hold as
         * copies.
         */
        public static final int actionBarDivider=170;
        public static final int actionBarItemBackground=171;
        public static final int actionBarPopupTheme=172;
        public static final int actionBarSize=173;
        public static final int actionBarSplitStyle=174;
        public static final int actionBarStyle=175;
        public static final int actionBarTabBarStyle=176;
        public static final int actionBarTabStyle=177;
        public static final int actionBarTabTextStyle=178;
        public static final int actionBarTheme=179;
        public static final int actionBarWidgetTheme=180;
        public static final int actionButtonStyle=181;
        public static final int actionDropDownStyle=182;
        public static final int actionLayout=183;
        public static final int actionMenuTextAppearance=184;
        public static final int actionMenuTextColor=185;
        public static final int actionModeBackground=186;
        public static final int actionModeCloseButtonStyle=187;
        public static final int actionModeCloseContentDescription=188;
        public static final int actionModeCloseDrawable=189;
        public static final int actionModeCopyDrawable=190;
        public static final int actionModeCutDrawable=191;
        public static final int actionModeFindDrawable=192;
        public static final int actionModePasteDrawable=193;
        public static final int actionModePopupWindowStyle=194;
        public static final int actionModeSelectAllDrawable=195;
        public static final int actionModeShareDrawable=196;
        public static final int actionModeSplitBackground=197;
        public static final int actionModeStyle=198;
        public static final int actionModeTheme=199;
        public static final int actionModeWebSearchDrawable=200;
        public static final int actionOverflowButtonStyle=201;
        public static final int actionOverflowMenuStyle=202;
        public static final int actionProviderClass=203;
        public static final int actionTextColorAlpha=204;
        public static final int actionViewClass=205;
        public static final int activityChooserViewStyle=206;
        public static final int actualImageResource=207;
        public static final int actualImageScaleType=208;
        public static final int actualImageUri=209;
        public static final int alertDialogButtonGroupStyle=210;
        public static final int alertDialogCenterButtons=211;
        public static final int alertDialogStyle=212;
        public static final int alertDialogTheme=213;
        public static final int allowStacking=214;
        public static final int alpha=215;
        public static final int alphabeticModifiers=216;
        public static final int altSrc=217;
        public static final int animate=218;
        public static final int animate_relativeTo=219;
        public static final int animationMode=220;
        public static final int appBarLayoutStyle=221;
        public static final int applyMotionScene=222;
        public static final int arcMode=223;
        public static final int arrowHeadLength=224;
        public static final int arrowShaftLength=225;
        public static final int aspectRatio=226;
        public static final int aspectRatioX=227;
        public static final int aspectRatioY=228;
        public static final int attributeName=229;
        public static final int autoCompleteTextViewStyle=230;
        public static final int autoFocus=231;
        public static final int autoSizeMaxTextSize=232;
        public static final int autoSizeMinTextSize=233;
        public static final int autoSizePresetSizes=234;
        public static final int autoSizeStepGranularity=235;
        public static final int autoSizeTextType=236;
        public static final int autoTransition=237;
        public static final int backColor=238;
        public static final int backWidth=239;
        public static final int background=240;
        public static final int backgroundColor=241;
        public static final int backgroundImage=242;
        public static final int backgroundInsetBottom=243;
        public static final int backgroundInsetEnd=244;
        public static final int backgroundInsetStart=245;
        public static final int backgroundInsetTop=246;
        public static final int backgroundOverlayColorAlpha=247;
        public static final int backgroundSplit=248;
        public static final int backgroundStacked=249;
        public static final int backgroundTint=250;
        public static final int backgroundTintMode=251;
        public static final int badgeGravity=252;
        public static final int badgeStyle=253;
        public static final int badgeTextColor=254;
        /**
         * barLength (255) precedes barrierAllowsGoneWidgets (256) because uppercase 'L' sorts
         * before lowercase 'r'. This is the case rule from attr at work.
         */
        public static final int barLength=255;
        public static final int barrierAllowsGoneWidgets=256;
        public static final int barrierDirection=257;
        public static final int barrierMargin=258;
        public static final int behavior_autoHide=259;
        public static final int behavior_autoShrink=260;
        public static final int behavior_draggable=261;
        public static final int behavior_expandedOffset=262;
        public static final int behavior_fitToContents=263;
        public static final int behavior_halfExpandedRatio=264;
        public static final int behavior_hideable=265;
        public static final int behavior_overlapTop=266;
        public static final int behavior_peekHeight=267;
        public static final int behavior_saveFlags=268;
        public static final int behavior_skipCollapsed=269;
        public static final int big_circle_color=270;
        public static final int big_circle_radio=271;
        public static final int big_circle_width=272;
        /**
         * borderWidth (273) and border_width (275) are two separate attributes that differ only in
         * case and underscore. They hold different numbers, so code written against one does not
         * read the other. border_color (274) sits between them because the underscore sorts after
         * 'W' but before 'w'.
         */
        public static final int borderWidth=273;
        public static final int border_color=274;
        public static final int border_width=275;
        public static final int borderlessButtonStyle=276;
        public static final int bottomAppBarStyle=277;
        public static final int bottomLeftRadius=278;
        public static final int bottomNavigationStyle=279;
        public static final int bottomRightRadius=280;
        public static final int bottomSheetDialogTheme=281;
        public static final int bottomSheetStyle=282;
        public static final int bottom_line_height=283;
        public static final int bottom_line_normal_color=284;
        public static final int bottom_line_selected_color=285;
        public static final int boxBackgroundColor=286;
        public static final int boxBackgroundMode=287;
        public static final int boxCollapsedPaddingTop=288;
        public static final int boxCornerRadiusBottomEnd=289;
        public static final int boxCornerRadiusBottomStart=290;
        public static final int boxCornerRadiusTopEnd=291;
        public static final int boxCornerRadiusTopStart=292;
        public static final int boxStrokeColor=293;
        public static final int boxStrokeErrorColor=294;
        public static final int boxStrokeWidth=295;
        public static final int boxStrokeWidthFocused=296;
        public static final int brightness=297;
        public static final int buttonBarButtonStyle=298;
        public static final int buttonBarNegativeButtonStyle=299;
        public static final int buttonBarNeutralButtonStyle=300;
        public static final int buttonBarPositiveButtonStyle=301;
        public static final int buttonBarStyle=302;
        public static final int buttonCompat=303;
        public static final int buttonGravity=304;
        public static final int buttonIconDimen=305;
        public static final int buttonPanelSideLayout=306;
        public static final int buttonStyle=307;
        public static final int buttonStyleSmall=308;
        public static final int buttonTint=309;
        public static final int buttonTintMode=310;
        public static final int c_background_color=311;
        public static final int c_circle_starting_degree=312;
        public static final int c_finished_color=313;
        public static final int c_finished_stroke_width=314;
        public static final int c_inner_bottom_text=315;
        public static final int c_inner_bottom_text_color=316;
        public static final int c_inner_bottom_text_size=317;
        public static final int c_max=318;
        public static final int c_prefix_text=319;
        public static final int c_progress=320;
    }
    /**
     * The three nested classes use ranges that never meet: attr 170 to 320, bool 1586 to 1593,
     * color 2578 to 2856. No number names two entries in this file, so within this file a value
     * alone tells which kind of entry it is. Nothing here uses 321 to 1585 or 1594 to 2577.
     */
    public static final class bool {
        /**
         * Eight flags, 1586 to 1593, one apart in the same character-code order as attr. The abc_
         * names come first because 'a' precedes 'd' and 'm'.
         */
        public static final int abc_action_bar_embed_tabs=1586;
        public static final int abc_allow_stacked_button_bar=1587;
        public static final int abc_config_actionMenuItemAllCaps=1588;
        public static final int abc_config_closeDialogWhenTouchOutside=1589;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1590;
        public static final int default_circle_indicator_centered=1591;
        public static final int default_circle_indicator_snap=1592;
        public static final int mtrl_btn_textappearance_all_caps=1593;
    }
    /**
     * Colors run one apart from 2578 to 2856, which is 279 entries, in the same character-code
     * order as attr. Entries are looked up by name; the spacing between two names says nothing
     * about how the colors relate.
     */
    public static final class color {
        public static final int text_color_main=2578;
        public static final int text_gray=2579;
        public static final int text_red=2580;
        public static final int text_title_loading_page=2581;
        public static final int text_white=2582;
        public static final int third_transparent_black=2583;
        public static final int thistle=2584;
        public static final int title_background_night=2585;
        public static final int title_background_sun=2586;
        public static final int title_bottom_line=2587;
        public static final int title_header_background_night=2588;
        public static final int toast_bg_color=2589;
        public static final int toast_black=2590;
        public static final int tomato=2591;
        public static final int tooltip_background_dark=2592;
        public static final int tooltip_background_light=2593;
        public static final int top_radiobutton_textcolor=2594;
        public static final int toyger_circle_progress_foreground=2595;
        public static final int tran_gray=2596;
        public static final int tran_white=2597;
        public static final int transit_color_select=2598;
        public static final int translucent=2599;
        public static final int transparency_65=2600;
        public static final int transparent=2601;
        public static final int transparent_black=2602;
        public static final int transparent_dark=2603;
        public static final int turquoise=2604;
        public static final int unchecked_login_button=2605;
        public static final int unlogin_bg_grey=2606;
        public static final int unlogin_text_grey=2607;
        public static final int update_dialog_text_color=2608;
        public static final int view_bg=2609;
        public static final int viewfinder_frame=2610;
        public static final int viewfinder_laser=2611;
        public static final int viewfinder_mask=2612;
        public static final int violet=2613;
        public static final int voice_text=2614;
        public static final int wb_background=2615;
        public static final int wb_btn_disable=2616;
        public static final int wb_dialog=2617;
        public static final int wb_dialog_listview_item_normal=2618;
        public static final int wb_dialog_listview_item_press=2619;
        public static final int wb_empty_search_history_textcolor=2620;
        public static final int wb_groupbuy_div=2621;
        public static final int wb_groupbuy_sec_bg=2622;
        public static final int wb_home_search_btn_textcolor=2623;
        public static final int wb_home_search_header_textcolor=2624;
        public static final int wb_home_search_item_color=2625;
        public static final int wb_home_search_item_press_color=2626;
        public static final int wb_home_search_listview_divider=2627;
        public static final int wb_home_search_progress_color=2628;
        public static final int wb_home_search_prompt_count_color=2629;
        public static final int wb_im_bg=2630;
        public static final int wb_im_btn_unenabled=2631;
        public static final int wb_im_friend_list_item_normal_color=2632;
        public static final int wb_im_friend_list_item_pressed_color=2633;
        public static final int wb_im_line=2634;
        public static final int wb_im_manager_group_text_normal_color=2635;
        public static final int wb_im_manager_group_text_pressed_color=2636;
        public static final int wb_im_pressed=2637;
        public static final int wb_im_quick_line=2638;
        public static final int wb_list_item_pressed=2639;
        public static final int wb_login_text=2640;
        public static final int wb_new_title=2641;
        public static final int wb_progress_center_color=2642;
        public static final int wb_progress_end_color=2643;
        public static final int wb_progress_start_color=2644;
        public static final int wb_quit_dialog_color=2645;
        public static final int wb_record_sec_color=2646;
        public static final int wb_record_time_color=2647;
        public static final int wb_request_loading_color=2648;
        /**
         * The _5_0 suffix makes this an entry separate from wb_request_loading_color (2648). The
         * two are adjacent only because the shorter name sorts first.
         */
        public static final int wb_request_loading_color_5_0=2649;
        public static final int wb_separator_line=2650;
        public static final int wb_sift_btn_text_normal=2651;
        public static final int wb_sift_btn_text_pressed=2652;
        public static final int wb_sift_list_div=2653;
        public static final int wb_sift_list_first_text=2654;
        public static final int wb_sift_list_more_div=2655;
        public static final int wb_sift_list_second_text=2656;
        public static final int wb_sift_logo_press=2657;
        public static final int wb_sift_more_content_select=2658;
        public static final int wb_sift_more_content_selnormal=2659;
        public static final int wb_sift_more_text_back=2660;
        public static final int wb_textedit_hit=2661;
        public static final int wb_title=2662;
        public static final int wb_title_text_color=2663;
        public static final int wb_title_text_disabled=2664;
        public static final int wb_title_text_normal=2665;
        public static final int wb_title_text_pressed=2666;
        public static final int wbcf_50_black=2667;
        public static final int wbcf_80_black=2668;
        public static final int wbcf_black=2669;
        public static final int wbcf_black_text=2670;
        public static final int wbcf_button_color_press=2671;
        public static final int wbcf_custom_auth_back_tint=2672;
        public static final int wbcf_custom_auth_bg=2673;
        public static final int wbcf_custom_auth_btn_checked_bg=2674;
        public static final int wbcf_custom_auth_btn_text_checked=2675;
        public static final int wbcf_custom_auth_btn_text_unchecked=2676;
        public static final int wbcf_custom_auth_btn_unchecked_bg=2677;
        public static final int wbcf_custom_auth_detail_text=2678;
        public static final int wbcf_custom_auth_name_text=2679;
        public static final int wbcf_custom_auth_text=2680;
        public static final int wbcf_custom_auth_title=2681;
        public static final int wbcf_custom_auth_title_bar=2682;
        public static final int wbcf_custom_border=2683;
        public static final int wbcf_custom_border_error=2684;
        public static final int wbcf_custom_customer_tip_text=2685;
        public static final int wbcf_custom_dialog_bg=2686;
        public static final int wbcf_custom_dialog_left_text=2687;
        public static final int wbcf_custom_dialog_right_text=2688;
        public static final int wbcf_custom_dialog_text=2689;
        public static final int wbcf_custom_dialog_title_text=2690;
        public static final int wbcf_custom_initial_border=2691;
        public static final int wbcf_custom_long_tip_bg=2692;
        public static final int wbcf_custom_long_tip_text=2693;
        public static final int wbcf_custom_tips_text=2694;
        public static final int wbcf_custom_tips_text_error=2695;
        public static final int wbcf_custom_verify_back_tint=2696;
        public static final int wbcf_custom_verify_bg=2697;
        public static final int wbcf_customer_long_tip_bg_black=2698;
        public static final int wbcf_customer_long_tip_bg_white=2699;
        public static final int wbcf_customer_tip_text=2700;
        public static final int wbcf_customer_tip_white=2701;
        public static final int wbcf_gray_gap=2702;
        public static final int wbcf_grey_bg=2703;
        public static final int wbcf_grey_text=2704;
        public static final int wbcf_guide_black_bg=2705;
        public static final int wbcf_guide_text=2706;
        public static final int wbcf_guide_text_black=2707;
        public static final int wbcf_guide_text_title=2708;
        public static final int wbcf_guide_title_white=2709;
        public static final int wbcf_initial_border=2710;
        public static final int wbcf_light_tint_color=2711;
        public static final int wbcf_light_tips_white=2712;
        public static final int wbcf_line_color=2713;
        public static final int wbcf_loading_dot=2714;
        public static final int wbcf_orange_border=2715;
        public static final int wbcf_orange_theme_black_text=2716;
        public static final int wbcf_orange_theme_blue_text=2717;
        public static final int wbcf_orange_theme_dark_blue=2718;
        public static final int wbcf_orange_theme_dark_grey=2719;
        public static final int wbcf_orange_theme_grey_text=2720;
        public static final int wbcf_orange_theme_light_grey=2721;
        public static final int wbcf_orange_theme_red=2722;
        public static final int wbcf_permission_tip_bg=2723;
        public static final int wbcf_protocol_bg_blue=2724;
        public static final int wbcf_protocol_bg_blue_white=2725;
        public static final int wbcf_protocol_title_text_blue=2726;
        public static final int wbcf_protocol_title_text_blue_white=2727;
        public static final int wbcf_protocol_unchecked=2728;
        public static final int wbcf_red=2729;
        public static final int wbcf_red_white=2730;
        public static final int wbcf_result_text=2731;
        public static final int wbcf_sdk_base_blue=2732;
        public static final int wbcf_sdk_base_blue_white=2733;
        public static final int wbcf_sdk_guide_bg=2734;
        public static final int wbcf_sdk_light_blue=2735;
        public static final int wbcf_sdk_verify_bg=2736;
        public static final int wbcf_tips_color_white=2737;
        public static final int wbcf_title_bar_bg=2738;
        public static final int wbcf_translucent_background=2739;
        public static final int wbcf_upload_bg=2740;
        public static final int wbcf_white=2741;
        public static final int zenvelor_black=2742;
        public static final int zenvelor_white=2743;
        /**
         * The double underscore is part of the name. This entry is distinct from
         * wbvideoapp_recorder_more_baseview (2772). It sorts ahead of wbvideoapp_base_text_color
         * because '_' precedes 'b'.
         */
        public static final int wbvideoapp__more_baseview=2744;
        public static final int wbvideoapp_base_text_color=2745;
        public static final int wbvideoapp_bg1=2746;
        public static final int wbvideoapp_bg_black1=2747;
        public static final int wbvideoapp_black=2748;
        public static final int wbvideoapp_colorWrite=2749;
        public static final int wbvideoapp_dialog_focus=2750;
        public static final int wbvideoapp_dialog_normal=2751;
        public static final int wbvideoapp_live_colorRed=2752;
        public static final int wbvideoapp_live_colorWrite=2753;
        public static final int wbvideoapp_live_comment_content_color=2754;
        public static final int wbvideoapp_live_edittext_hintColor=2755;
        public static final int wbvideoapp_live_filterview=2756;
        public static final int wbvideoapp_live_hiTextColor=2757;
        public static final int wbvideoapp_live_liveBaseColor=2758;
        public static final int wbvideoapp_live_liveCommentEdit=2759;
        public static final int wbvideoapp_live_morepopwindow=2760;
        public static final int wbvideoapp_live_share_background=2761;
        public static final int wbvideoapp_live_watcherCountColor=2762;
        public static final int wbvideoapp_login_divider=2763;
        public static final int wbvideoapp_login_outer=2764;
        public static final int wbvideoapp_long_video_hardpray=2765;
        public static final int wbvideoapp_more_selectFilterView=2766;
        public static final int wbvideoapp_player_CommentEdit=2767;
        public static final int wbvideoapp_player_baseColor=2768;
        public static final int wbvideoapp_player_colorWrite=2769;
        public static final int wbvideoapp_player_facekey=2770;
        public static final int wbvideoapp_progress_background=2771;
        public static final int wbvideoapp_recorder_more_baseview=2772;
        public static final int wbvideoapp_text_shadow_color=2773;
        public static final int wbvideoapp_usercenter_bottomTab=2774;
        public static final int wbvideoapp_usercenter_colorAccent=2775;
        public static final int wbvideoapp_usercenter_colorOnline=2776;
        public static final int wbvideoapp_usercenter_colorPrimary=2777;
        public static final int wbvideoapp_usercenter_colorPrimaryDark=2778;
        public static final int wbvideoapp_usercenter_colorWrite=2779;
        public static final int wbvideoapp_usercenter_hardpray=2780;
        public static final int wbvideoapp_usercenter_softpray=2781;
        public static final int wbvideoapp_white=2782;
        public static final int wbvideoapp_white_trans=2783;
        /**
         * With no underscore after the prefix, this name sorts after every wbvideoapp_ entry,
         * since 't' follows '_'. That is why it sits at 2784, past wbvideoapp_white_trans (2783),
         * rather than among the other transparent colors.
         */
        public static final int wbvideoapptransparent=2784;
        public static final int weather_bg_color_good=2785;
        public static final int weather_bg_color_hp=2786;
        public static final int weather_bg_color_lp=2787;
        public static final int weather_bg_color_moderate=2788;
        public static final int weather_bg_color_mp=2789;
        public static final int weather_bg_color_ssp=2790;
        public static final int weather_bg_end_color_sp=2791;
        /**
         * From here, the weather groups each list their suffixes as good, hp, lp, moderate, mp,
         * sp, ssp, seven entries per group. So weather_bottom_bg_color_good is 2792,
         * weather_bottom_date_text_color_good is 2799, and weather_btn_bg_color_good is 2806. The
         * step of seven holds only while groups sit next to each other.
         * weather_iaqi_divider_color_good is 2824, not 2820, because four other names fall
         * between. Read values by name rather than by adding offsets to a group's first entry.
         */
        public static final int weather_bottom_bg_color_good=2792;
        public static final int weather_bottom_bg_color_hp=2793;
        public static final int weather_bottom_bg_color_lp=2794;
        public static final int weather_bottom_bg_color_moderate=2795;
        public static final int weather_bottom_bg_color_mp=2796;
        public static final int weather_bottom_bg_color_sp=2797;
        public static final int weather_bottom_bg_color_ssp=2798;
        public static final int weather_bottom_date_text_color_good=2799;
        public static final int weather_bottom_date_text_color_hp=2800;
        public static final int weather_bottom_date_text_color_lp=2801;
        public static final int weather_bottom_date_text_color_moderate=2802;
        public static final int weather_bottom_date_text_color_mp=2803;
        public static final int weather_bottom_date_text_color_sp=2804;
        public static final int weather_bottom_date_text_color_ssp=2805;
        public static final int weather_btn_bg_color_good=2806;
        public static final int weather_btn_bg_color_hp=2807;
        public static final int weather_btn_bg_color_lp=2808;
        public static final int weather_btn_bg_color_moderate=2809;
        public static final int weather_btn_bg_color_mp=2810;
        public static final int weather_btn_bg_color_sp=2811;
        public static final int weather_btn_bg_color_ssp=2812;
        /**
         * Names in this group are spelled cicle, and they are distinct from the circle names at
         * 2820 and 2821. They sort first because 'c' precedes 'r'. Use each name exactly as
         * written; a name with the other spelling refers to a different entry or to none.
         */
        public static final int weather_cicle_bg_color_good=2813;
        public static final int weather_cicle_bg_color_hp=2814;
        public static final int weather_cicle_bg_color_lp=2815;
        public static final int weather_cicle_bg_color_moderate=2816;
        public static final int weather_cicle_bg_color_mp=2817;
        public static final int weather_cicle_bg_color_sp=2818;
        public static final int weather_cicle_bg_color_ssp=2819;
        public static final int weather_circle_trans_white_color=2820;
        public static final int weather_circle_white_color=2821;
        public static final int weather_dark_purple=2822;
        public static final int weather_green=2823;
        public static final int weather_iaqi_divider_color_good=2824;
        public static final int weather_iaqi_divider_color_hp=2825;
        public static final int weather_iaqi_divider_color_lp=2826;
        public static final int weather_iaqi_divider_color_moderate=2827;
        public static final int weather_iaqi_divider_color_mp=2828;
        public static final int weather_iaqi_divider_color_sp=2829;
        public static final int weather_iaqi_divider_color_ssp=2830;
        public static final int weather_iaqi_text_color_good=2831;
        public static final int weather_iaqi_text_color_hp=2832;
        public static final int weather_iaqi_text_color_lp=2833;
        public static final int weather_iaqi_text_color_moderate=2834;
        public static final int weather_iaqi_text_color_mp=2835;
        public static final int weather_iaqi_text_color_sp=2836;
        public static final int weather_iaqi_text_color_ssp=2837;
        public static final int weather_light_green=2838;
        public static final int weather_orange=2839;
        public static final int weather_purple=2840;
        public static final int weather_red=2841;
        public static final int wheat=2842;
        /**
         * This shows the tie-break order in one run: white (2843), white80 (2844), whiteBackground
         * (2845), white_press (2846), white_title (2847), whitesmoke (2848). After the shared
         * prefix the order is the bare name, then digit, then uppercase, then underscore, then
         * lowercase.
         */
        public static final int white=2843;
        public static final int white80=2844;
        public static final int whiteBackground=2845;
        public static final int white_press=2846;
        public static final int white_title=2847;
        public static final int whitesmoke=2848;
        public static final int xa_red=2849;
        public static final int yellow=2850;
        public static final int yellow_dark=2851;
        public static final int yellow_light=2852;
        public static final int zxing_hint_background_color=2853;
        public static final int zxing_possible_result_points=2854;
        public static final int zxing_result_view=2855;
        /**
         * 2856 is the highest value in the file. A color added after this name in character-code
         * order takes the next number without shifting any existing entry.
         */
        public static final int zxing_viewfinder_mask=2856;
    }
}
