package com.soldavik.saas;

/**
 * Every field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into each class that reads it. If a value here changes, every
 * class that uses it must be recompiled, or it keeps the old number. Because they are constants,
 * the fields can also serve as switch case labels.
 */
public final class R2 {
    /**
     * Four values, 163 to 166, sorted by name: actionBarDivider, actionBarItemBackground,
     * actionBarPopupTheme, actionBarSize. A switch over values from more than one group stays
     * legal only while all the numbers differ, because equal case labels do not compile.
     */
    public static final class attr {
        public static final int actionBarDivider =  163;
        public static final int actionBarItemBackground =  164;
        public static final int actionBarPopupTheme =  165;
        public static final int actionBarSize =  166;
}
    /**
     * Six values, 1459 to 1464, in the same name order as the other groups. They sit far from both
     * the attr range (163 to 166) and the color range (2292 to 2720), so no number in this file is
     * used twice.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs =  1459;
        public static final int abc_allow_stacked_button_bar =  1460;
        public static final int abc_config_actionMenuItemAllCaps =  1461;
        public static final int abc_config_closeDialogWhenTouchOutside =  1462;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent =  1463;
        /**
         * Last bool entry. It sorts after every abc_ name, so it closes the run at 1464.
         */
        public static final int mtrl_btn_textappearance_all_caps =  1464;
}
    /**
     * Runs without gaps from 2292 at pay58sdk_color_ebebeb to 2720 at zxing_viewfinder_mask, which
     * is 429 names for 429 numbers. Names are in ascending character order, and each value is one
     * more than the one before. Inserting a name mid-list while keeping that pattern means
     * renumbering every entry after it.
     */
    public static final class color {
        public static final int pay58sdk_color_ebebeb =  2292;
        public static final int pay58sdk_color_ff4a02 =  2293;
        public static final int pay58sdk_color_ff552e =  2294;
        public static final int pay58sdk_common_bg =  2295;
        public static final int pay58sdk_dark_gray =  2296;
        public static final int pay58sdk_return_bg_press =  2297;
        public static final int pay58sdk_transparent =  2298;
        public static final int pay58sdk_white =  2299;
        public static final int peachpuff =  2300;
        public static final int personal_banner_name_pressed =  2301;
        public static final int personal_banner_text_gray =  2302;
        public static final int personal_list_bg =  2303;
        public static final int personal_list_bg_border =  2304;
        public static final int personal_list_item_bg_pressed =  2305;
        public static final int personal_list_text =  2306;
        public static final int peru =  2307;
        /**
         * Names with an underscore after "petal" come before "petalpay" ones, because '_' sorts
         * before 'p' in character order. That ordering yields 2308 to 2312 for this block and 2313
         * onward for the next.
         */
        public static final int petal_pay_checkout_button_able_color =  2308;
        public static final int petal_pay_checkout_button_color =  2309;
        public static final int petal_pay_checkout_button_disable_color =  2310;
        public static final int petal_pay_checkout_button_selector =  2311;
        public static final int petal_pay_sdk_dialog_bg_color =  2312;
        public static final int petalpay_sdk_background_primary =  2313;
        public static final int petalpay_sdk_button_default =  2314;
        public static final int petalpay_sdk_button_default_disabled =  2315;
        public static final int petalpay_sdk_checkout_accent_button_color =  2316;
        public static final int petalpay_sdk_clickeffic_default_color =  2317;
        public static final int petalpay_sdk_colorPrimary =  2318;
        public static final int petalpay_sdk_color_bg =  2319;
        public static final int petalpay_sdk_color_fg_inverse =  2320;
        public static final int petalpay_sdk_color_fg_inverse_text_disable =  2321;
        public static final int petalpay_sdk_color_gray_7 =  2322;
        public static final int petalpay_sdk_color_text_primary =  2323;
        public static final int petalpay_sdk_selector_text_emphasize =  2324;
        public static final int petalpay_sdk_wrap_progress_background_color =  2325;
        public static final int phone_get_verify =  2326;
        public static final int phone_get_verify_normal =  2327;
        public static final int pickerview_bgColor_default =  2328;
        public static final int pickerview_bgColor_overlay =  2329;
        public static final int pickerview_bg_topbar =  2330;
        public static final int pickerview_timebtn_nor =  2331;
        public static final int pickerview_timebtn_pre =  2332;
        public static final int pickerview_topbar_title =  2333;
        public static final int pickerview_wheelview_textcolor_center =  2334;
        public static final int pickerview_wheelview_textcolor_divider =  2335;
        public static final int pickerview_wheelview_textcolor_out =  2336;
        public static final int pingyintitle_color =  2337;
        public static final int pink =  2338;
        public static final int pink_dark =  2339;
        public static final int pink_fill =  2340;
        public static final int pink_light =  2341;
        public static final int plum =  2342;
        public static final int pop_cancel =  2343;
        public static final int pop_discount_price_text =  2344;
        public static final int pop_price_text =  2345;
        public static final int pop_red =  2346;
        public static final int pop_text =  2347;
        public static final int powderblue =  2348;
        public static final int primary_dark_material_dark =  2349;
        public static final int primary_dark_material_light =  2350;
        public static final int primary_material_dark =  2351;
        public static final int primary_material_light =  2352;
        public static final int primary_text_default_material_dark =  2353;
        public static final int primary_text_default_material_light =  2354;
        public static final int primary_text_disabled_material_dark =  2355;
        public static final int primary_text_disabled_material_light =  2356;
        public static final int progress =  2357;
        public static final int prompt_text =  2358;
        public static final int public_item =  2359;
        public static final int publish_add_pic_txt_bg =  2360;
        public static final int publish_camera_bottom_bg =  2361;
        public static final int publish_gallery_bg =  2362;
        public static final int publish_navigation =  2363;
        public static final int publish_navigation_text =  2364;
        public static final int publish_title_mypublish_text_color =  2365;
        public static final int publish_txt_bg =  2366;
        public static final int purple =  2367;
        public static final int purple_200 =  2368;
        public static final int purple_500 =  2369;
        public static final int purple_700 =  2370;
        public static final int purple_dark =  2371;
        public static final int purple_light =  2372;
        public static final int quit_dialog_text_color =  2373;
        public static final int radiobutton_themeable_attribute_color =  2374;
        public static final int recruit_background =  2375;
        public static final int recruit_item_press_color =  2376;
        public static final int recruit_item_text_color =  2377;
        public static final int recruit_personal_item_press_color =  2378;
        public static final int recruit_title_color =  2379;
        public static final int recruit_view_all_text_color =  2380;
        public static final int red =  2381;
        public static final int reflection_default_from =  2382;
        public static final int reflection_default_to =  2383;
        public static final int reflection_shortcut_pressed =  2384;
        public static final int register_btn_normal_color =  2385;
        public static final int register_btn_pressed_color =  2386;
        public static final int request_loading =  2387;
        public static final int result_gray =  2388;
        public static final int result_point_color =  2389;
        public static final int result_red =  2390;
        public static final int result_view =  2391;
        public static final int ripple_material_dark =  2392;
        public static final int ripple_material_light =  2393;
        public static final int robhouse_text_normal =  2394;
        public static final int robhouse_text_title =  2395;
        public static final int rosybrown =  2396;
        public static final int royalblue =  2397;
        public static final int rpsdk_ab_face_color_alpha40white =  2398;
        public static final int rpsdk_ab_face_dialog_negative =  2399;
        public static final int rpsdk_ab_face_dialog_positive =  2400;
        public static final int rpsdk_color_333333 =  2401;
        public static final int rpsdk_common_text =  2402;
        public static final int rpsdk_common_text_light_dark_color =  2403;
        public static final int rpsdk_detile_parent_normalbg =  2404;
        public static final int rpsdk_gap_line =  2405;
        public static final int rpsdk_gray_a30 =  2406;
        public static final int rpsdk_gray_light =  2407;
        public static final int rpsdk_identity_primary =  2408;
        public static final int rpsdk_identity_white =  2409;
        public static final int rpsdk_orange =  2410;
        public static final int rpsdk_transparency_65 =  2411;
        public static final int rpsdk_white =  2412;
        public static final int rss_text_red =  2413;
        /**
         * The underscore after the first letter sorts before 'a', so s_home_bottom_color (2414)
         * comes ahead of saddlebrown (2416).
         */
        public static final int s_home_bottom_color =  2414;
        public static final int s_home_bottom_not_color =  2415;
        public static final int saddlebrown =  2416;
        public static final int salmon =  2417;
        public static final int sandybrown =  2418;
        public static final int seagreen =  2419;
        public static final int search_pannel_bg =  2420;
        public static final int search_prompt_count_textcolor =  2421;
        public static final int search_recomment_item_textcolor =  2422;
        public static final int search_recomment_textcolor =  2423;
        public static final int search_result_background =  2424;
        public static final int search_result_divider_color =  2425;
        public static final int search_result_item_header_color =  2426;
        public static final int search_result_item_left_color =  2427;
        public static final int search_result_item_right_color =  2428;
        public static final int search_result_item_selected =  2429;
        public static final int search_selectcate_btn_text =  2430;
        public static final int search_target_cate_color =  2431;
        public static final int search_target_count =  2432;
        public static final int seashell =  2433;
        public static final int secondary_text_default_material_dark =  2434;
        public static final int secondary_text_default_material_light =  2435;
        public static final int secondary_text_disabled_material_dark =  2436;
        public static final int secondary_text_disabled_material_light =  2437;
        public static final int select_city_alpha_text_background =  2438;
        public static final int select_city_alpha_textcolor =  2439;
        public static final int select_city_listitem_devider =  2440;
        public static final int selector_text_color =  2441;
        public static final int selector_text_color_tab =  2442;
        public static final int setting_text_rate =  2443;
        public static final int setting_text_tip =  2444;
        public static final int shadow =  2445;
        public static final int share_bg =  2446;
        public static final int share_btn_pressed_color =  2447;
        public static final int share_progress_bg =  2448;
        public static final int shop_credit_grid_67c15e =  2449;
        public static final int sienna =  2450;
        public static final int sift_text_normal =  2451;
        public static final int sift_text_selector =  2452;
        public static final int silver =  2453;
        /**
         * A separate entry from silver (2453 against 2454). The trailing digit is part of the name
         * and does not mark a variant that shares a value.
         */
        public static final int silver1 =  2454;
        public static final int skyblue =  2455;
        public static final int slateblue =  2456;
        public static final int slategray =  2457;
        /**
         * Differs from slategray above only in spelling, but it is a separate constant with its
         * own value (2458 against 2457). Code that compares ids sees the two as different entries.
         */
        public static final int slategrey =  2458;
        public static final int snow =  2459;
        public static final int springgreen =  2460;
        public static final int steelblue =  2461;
        public static final int sub_title_text =  2462;
        public static final int switch_thumb_disabled_material_dark =  2463;
        public static final int switch_thumb_disabled_material_light =  2464;
        public static final int switch_thumb_material_dark =  2465;
        public static final int switch_thumb_material_light =  2466;
        public static final int switch_thumb_normal_material_dark =  2467;
        public static final int switch_thumb_normal_material_light =  2468;
        public static final int tab_default_color =  2469;
        public static final int tab_red =  2470;
        public static final int tab_text =  2471;
        public static final int tag_bg =  2472;
        public static final int tan =  2473;
        public static final int task_coin_add_color =  2474;
        public static final int task_coin_reduce_color =  2475;
        public static final int teal =  2476;
        public static final int teal_200 =  2477;
        public static final int teal_700 =  2478;
        public static final int tel_feedback_bottom_text_color =  2479;
        public static final int tel_feedback_second_title_color =  2480;
        public static final int tel_feedback_title_color =  2481;
        public static final int template_tip_text =  2482;
        public static final int test_mtrl_calendar_day =  2483;
        public static final int test_mtrl_calendar_day_selected =  2484;
        public static final int text_color_main =  2485;
        public static final int text_gray =  2486;
        public static final int text_red =  2487;
        public static final int text_title_loading_page =  2488;
        public static final int text_white =  2489;
        public static final int third_transparent_black =  2490;
        public static final int thistle =  2491;
        public static final int title_background_night =  2492;
        public static final int title_background_sun =  2493;
        public static final int title_bottom_line =  2494;
        public static final int title_header_background_night =  2495;
        public static final int toast_bg_color =  2496;
        public static final int toast_black =  2497;
        public static final int tomato =  2498;
        public static final int tooltip_background_dark =  2499;
        public static final int tooltip_background_light =  2500;
        public static final int top_radiobutton_textcolor =  2501;
        public static final int toyger_circle_progress_foreground =  2502;
        public static final int tran_gray =  2503;
        public static final int tran_white =  2504;
        public static final int translucent =  2505;
        public static final int transparency_65 =  2506;
        public static final int transparent =  2507;
        public static final int transparent_black =  2508;
        public static final int transparent_dark =  2509;
        public static final int turquoise =  2510;
        public static final int unchecked_login_button =  2511;
        public static final int unlogin_bg_grey =  2512;
        public static final int unlogin_text_grey =  2513;
        public static final int update_dialog_text_color =  2514;
        public static final int view_bg =  2515;
        public static final int viewfinder_frame =  2516;
        public static final int viewfinder_mask =  2517;
        public static final int violet =  2518;
        public static final int voice_text =  2519;
        public static final int wb_background =  2520;
        public static final int wb_btn_disable =  2521;
        public static final int wb_dialog =  2522;
        public static final int wb_dialog_listview_item_normal =  2523;
        public static final int wb_dialog_listview_item_press =  2524;
        public static final int wb_empty_search_history_textcolor =  2525;
        public static final int wb_groupbuy_div =  2526;
        public static final int wb_groupbuy_sec_bg =  2527;
        public static final int wb_home_search_btn_textcolor =  2528;
        public static final int wb_home_search_header_textcolor =  2529;
        public static final int wb_home_search_item_color =  2530;
        public static final int wb_home_search_item_press_color =  2531;
        public static final int wb_home_search_listview_divider =  2532;
        public static final int wb_home_search_progress_color =  2533;
        public static final int wb_home_search_prompt_count_color =  2534;
        public static final int wb_im_bg =  2535;
        public static final int wb_im_btn_unenabled =  2536;
        public static final int wb_im_friend_list_item_normal_color =  2537;
        public static final int wb_im_friend_list_item_pressed_color =  2538;
        public static final int wb_im_line =  2539;
        public static final int wb_im_manager_group_text_normal_color =  2540;
        public static final int wb_im_manager_group_text_pressed_color =  2541;
        public static final int wb_im_pressed =  2542;
        public static final int wb_im_quick_line =  2543;
        public static final int wb_list_item_pressed =  2544;
        public static final int wb_login_text =  2545;
        public static final int wb_new_title =  2546;
        public static final int wb_progress_center_color =  2547;
        public static final int wb_progress_end_color =  2548;
        public static final int wb_progress_start_color =  2549;
        public static final int wb_quit_dialog_color =  2550;
        public static final int wb_record_sec_color =  2551;
        public static final int wb_record_time_color =  2552;
        public static final int wb_request_loading_color =  2553;
        /**
         * The suffix sorts after the bare wb_request_loading_color, so this entry takes the next
         * number (2554 after 2553).
         */
        public static final int wb_request_loading_color_5_0 =  2554;
        public static final int wb_separator_line =  2555;
        public static final int wb_sift_btn_text_normal =  2556;
        public static final int wb_sift_btn_text_pressed =  2557;
        public static final int wb_sift_list_div =  2558;
        public static final int wb_sift_list_first_text =  2559;
        public static final int wb_sift_list_more_div =  2560;
        public static final int wb_sift_list_second_text =  2561;
        public static final int wb_sift_logo_press =  2562;
        public static final int wb_sift_more_content_select =  2563;
        public static final int wb_sift_more_content_selnormal =  2564;
        public static final int wb_sift_more_text_back =  2565;
        public static final int wb_textedit_hit =  2566;
        public static final int wb_title =  2567;
        public static final int wb_title_text_color =  2568;
        public static final int wb_title_text_disabled =  2569;
        public static final int wb_title_text_normal =  2570;
        public static final int wb_title_text_pressed =  2571;
        /**
         * All wbcf_ names follow every wb_ name, since '_' sorts before 'c' in character order.
         * The wbcf_ block therefore begins at 2572, right after wb_title_text_pressed at 2571.
         */
        public static final int wbcf_50_black =  2572;
        public static final int wbcf_80_black =  2573;
        public static final int wbcf_black =  2574;
        public static final int wbcf_black_text =  2575;
        public static final int wbcf_button_color_press =  2576;
        public static final int wbcf_custom_auth_back_tint =  2577;
        public static final int wbcf_custom_auth_bg =  2578;
        public static final int wbcf_custom_auth_btn_checked_bg =  2579;
        public static final int wbcf_custom_auth_btn_text_checked =  2580;
        public static final int wbcf_custom_auth_btn_text_unchecked =  2581;
        public static final int wbcf_custom_auth_btn_unchecked_bg =  2582;
        public static final int wbcf_custom_auth_detail_text =  2583;
        public static final int wbcf_custom_auth_name_text =  2584;
        public static final int wbcf_custom_auth_text =  2585;
        public static final int wbcf_custom_auth_title =  2586;
        public static final int wbcf_custom_auth_title_bar =  2587;
        public static final int wbcf_custom_border =  2588;
        public static final int wbcf_custom_border_error =  2589;
        public static final int wbcf_custom_customer_tip_text =  2590;
        public static final int wbcf_custom_dialog_bg =  2591;
        public static final int wbcf_custom_dialog_left_text =  2592;
        public static final int wbcf_custom_dialog_right_text =  2593;
        public static final int wbcf_custom_dialog_text =  2594;
        public static final int wbcf_custom_dialog_title_text =  2595;
        public static final int wbcf_custom_initial_border =  2596;
        public static final int wbcf_custom_long_tip_bg =  2597;
        public static final int wbcf_custom_long_tip_text =  2598;
        public static final int wbcf_custom_tips_text =  2599;
        public static final int wbcf_custom_tips_text_error =  2600;
        public static final int wbcf_custom_verify_back_tint =  2601;
        public static final int wbcf_custom_verify_bg =  2602;
        public static final int wbcf_customer_long_tip_bg_black =  2603;
        public static final int wbcf_customer_long_tip_bg_white =  2604;
        public static final int wbcf_customer_tip_text =  2605;
        public static final int wbcf_customer_tip_white =  2606;
        public static final int wbcf_gray_gap =  2607;
        public static final int wbcf_grey_bg =  2608;
        public static final int wbcf_grey_text =  2609;
        public static final int wbcf_guide_black_bg =  2610;
        public static final int wbcf_guide_text =  2611;
        public static final int wbcf_guide_text_black =  2612;
        public static final int wbcf_guide_text_title =  2613;
        public static final int wbcf_guide_title_white =  2614;
        public static final int wbcf_initial_border =  2615;
        public static final int wbcf_light_tint_color =  2616;
        public static final int wbcf_light_tips_white =  2617;
        public static final int wbcf_line_color =  2618;
        public static final int wbcf_loading_dot =  2619;
        public static final int wbcf_orange_border =  2620;
        public static final int wbcf_orange_theme_black_text =  2621;
        public static final int wbcf_orange_theme_blue_text =  2622;
        public static final int wbcf_orange_theme_dark_blue =  2623;
        public static final int wbcf_orange_theme_dark_grey =  2624;
        public static final int wbcf_orange_theme_grey_text =  2625;
        public static final int wbcf_orange_theme_light_grey =  2626;
        public static final int wbcf_orange_theme_red =  2627;
        public static final int wbcf_permission_tip_bg =  2628;
        public static final int wbcf_protocol_bg_blue =  2629;
        public static final int wbcf_protocol_bg_blue_white =  2630;
        public static final int wbcf_protocol_title_text_blue =  2631;
        public static final int wbcf_protocol_title_text_blue_white =  2632;
        public static final int wbcf_protocol_unchecked =  2633;
        public static final int wbcf_red =  2634;
        public static final int wbcf_red_white =  2635;
        public static final int wbcf_result_text =  2636;
        public static final int wbcf_sdk_base_blue =  2637;
        public static final int wbcf_sdk_base_blue_white =  2638;
        public static final int wbcf_sdk_guide_bg =  2639;
        public static final int wbcf_sdk_light_blue =  2640;
        public static final int wbcf_sdk_verify_bg =  2641;
        public static final int wbcf_tips_color_white =  2642;
        public static final int wbcf_title_bar_bg =  2643;
        public static final int wbcf_translucent_background =  2644;
        public static final int wbcf_upload_bg =  2645;
        public static final int wbcf_white =  2646;
        public static final int zenvelor_black =  2647;
        public static final int zenvelor_white =  2648;
        public static final int weather_bg_color_good =  2649;
        public static final int weather_bg_color_hp =  2650;
        public static final int weather_bg_color_lp =  2651;
        public static final int weather_bg_color_moderate =  2652;
        public static final int weather_bg_color_mp =  2653;
        public static final int weather_bg_color_ssp =  2654;
        public static final int weather_bg_end_color_sp =  2655;
        public static final int weather_bottom_bg_color_good =  2656;
        public static final int weather_bottom_bg_color_hp =  2657;
        public static final int weather_bottom_bg_color_lp =  2658;
        public static final int weather_bottom_bg_color_moderate =  2659;
        public static final int weather_bottom_bg_color_mp =  2660;
        public static final int weather_bottom_bg_color_sp =  2661;
        public static final int weather_bottom_bg_color_ssp =  2662;
        public static final int weather_bottom_date_text_color_good =  2663;
        public static final int weather_bottom_date_text_color_hp =  2664;
        public static final int weather_bottom_date_text_color_lp =  2665;
        public static final int weather_bottom_date_text_color_moderate =  2666;
        public static final int weather_bottom_date_text_color_mp =  2667;
        public static final int weather_bottom_date_text_color_sp =  2668;
        public static final int weather_bottom_date_text_color_ssp =  2669;
        public static final int weather_btn_bg_color_good =  2670;
        public static final int weather_btn_bg_color_hp =  2671;
        public static final int weather_btn_bg_color_lp =  2672;
        public static final int weather_btn_bg_color_moderate =  2673;
        public static final int weather_btn_bg_color_mp =  2674;
        public static final int weather_btn_bg_color_sp =  2675;
        public static final int weather_btn_bg_color_ssp =  2676;
        public static final int weather_cicle_bg_color_good =  2677;
        public static final int weather_cicle_bg_color_hp =  2678;
        public static final int weather_cicle_bg_color_lp =  2679;
        public static final int weather_cicle_bg_color_moderate =  2680;
        public static final int weather_cicle_bg_color_mp =  2681;
        public static final int weather_cicle_bg_color_sp =  2682;
        public static final int weather_cicle_bg_color_ssp =  2683;
        public static final int weather_circle_trans_white_color =  2684;
        public static final int weather_circle_white_color =  2685;
        public static final int weather_dark_purple =  2686;
        public static final int weather_green =  2687;
        public static final int weather_iaqi_divider_color_good =  2688;
        public static final int weather_iaqi_divider_color_hp =  2689;
        public static final int weather_iaqi_divider_color_lp =  2690;
        public static final int weather_iaqi_divider_color_moderate =  2691;
        public static final int weather_iaqi_divider_color_mp =  2692;
        public static final int weather_iaqi_divider_color_sp =  2693;
        public static final int weather_iaqi_divider_color_ssp =  2694;
        public static final int weather_iaqi_text_color_good =  2695;
        public static final int weather_iaqi_text_color_hp =  2696;
        public static final int weather_iaqi_text_color_lp =  2697;
        public static final int weather_iaqi_text_color_moderate =  2698;
        public static final int weather_iaqi_text_color_mp =  2699;
        public static final int weather_iaqi_text_color_sp =  2700;
        public static final int weather_iaqi_text_color_ssp =  2701;
        public static final int weather_light_green =  2702;
        public static final int weather_orange =  2703;
        public static final int weather_purple =  2704;
        public static final int weather_red =  2705;
        public static final int wheat =  2706;
        public static final int white =  2707;
        public static final int white80 =  2708;
        /**
         * The capital B sorts after the digit in white80 and before the underscore in white_press.
         * That gives 2708, 2709 and 2710 in that order.
         */
        public static final int whiteBackground =  2709;
        public static final int white_press =  2710;
        public static final int white_title =  2711;
        public static final int whitesmoke =  2712;
        public static final int xa_red =  2713;
        public static final int yellow =  2714;
        public static final int yellow_dark =  2715;
        public static final int yellow_light =  2716;
        public static final int zxing_hint_background_color =  2717;
        public static final int zxing_possible_result_points =  2718;
        public static final int zxing_result_view =  2719;
        /**
         * Highest value in the file, 2720. A name appended after it in sort order would take 2721
         * to keep the run unbroken.
         */
        public static final int zxing_viewfinder_mask =  2720;
}
}
