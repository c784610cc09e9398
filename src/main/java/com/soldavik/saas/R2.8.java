package com.soldavik.saas;

/**
 * Holder for integer constants only. It is final, and every member is static, so callers reach
 * values as R2.id.name and never need an instance. Every field is a compile-time constant, so
 * javac copies the literal into each class that reads it. Changing a number here has no effect on
 * already-compiled callers until they are rebuilt too.
 */
public final class R2 {

/**
 * Static nested class, so it carries no reference to an enclosing R2 instance. The values run in
 * one unbroken sequence from 7007 to 7503, one per field: 7503 - 7007 + 1 = 497 constants. Fields
 * are listed in ASCII name order: uppercase before '_' before lowercase, as with
 * textSpacerNoButtons, then textView, then text_input_end_icon, then textinput_counter. Numbers
 * rise with that order.
 */
static public final class id {

    /**
     * First value of the sequence. A field's position is its value minus 7007; for example, title
     * = 7075 sits at index 7075 - 7007 = 68.
     */
    public static final int take_modle_parent = 7007;

    public static final int take_photo = 7008;

    public static final int take_photo_background_img = 7009;

    public static final int take_picture = 7010;

    public static final int tb_business_license_camera = 7011;

    public static final int tb_camera = 7012;

    public static final int tb_edit_title = 7013;

    public static final int tb_lock_notification = 7014;

    public static final int tb_mic = 7015;

    public static final int tb_name = 7016;

    public static final int tb_online_status = 7017;

    public static final int tb_owner_switch = 7018;

    public static final int tb_pic_rotate = 7019;

    public static final int tb_pic_upload = 7020;

    public static final int tb_post_pick = 7021;

    public static final int tb_title = 7022;

    public static final int tb_webview = 7023;

    public static final int telverify_divider = 7024;

    public static final int telverify_get_affirm_button = 7025;

    public static final int telverify_hasbind_hint = 7026;

    public static final int telverify_input_telephone = 7027;

    public static final int telverify_line_one = 7028;

    public static final int telverify_line_three = 7029;

    public static final int telverify_line_two = 7030;

    public static final int telverify_login_button = 7031;

    public static final int telverify_request_loading = 7032;

    public static final int telverify_telephone = 7033;

    public static final int telverify_three = 7034;

    public static final int telverify_tip_icon = 7035;

    public static final int telverify_title_layout = 7036;

    public static final int test_checkbox_android_button_tint = 7037;

    public static final int test_checkbox_app_button_tint = 7038;

    public static final int test_radiobutton_android_button_tint = 7039;

    public static final int test_radiobutton_app_button_tint = 7040;

    /**
     * text and text2 are separate constants with adjacent values. Code comparing against one will
     * not match the other.
     */
    public static final int text = 7041;

    public static final int text2 = 7042;

    public static final int textSpacerNoButtons = 7043;

    public static final int textSpacerNoTitle = 7044;

    public static final int textView = 7045;

    public static final int textViewCity = 7046;

    public static final int textViewConfirm = 7047;

    public static final int textViewCounty = 7048;

    public static final int textViewStreet = 7049;

    public static final int text_input_end_icon = 7050;

    public static final int text_input_error_icon = 7051;

    public static final int text_input_password_toggle = 7052;

    public static final int text_input_start_icon = 7053;

    public static final int textinput_counter = 7054;

    public static final int textinput_error = 7055;

    public static final int textinput_helper_text = 7056;

    public static final int textinput_placeholder = 7057;

    public static final int textinput_prefix_text = 7058;

    public static final int textinput_suffix_text = 7059;

    /**
     * textureView and texture_view differ only by case and underscore, yet hold different numbers
     * (7060 and 7061). Code must use the exact spelling it means, since the two are not
     * interchangeable.
     */
    public static final int textureView = 7060;

    public static final int texture_view = 7061;

    /**
     * third_panel (7062) and thrid_pannel (7064) are two distinct constants. Renaming either one
     * into the other would create a clash, not a merge.
     */
    public static final int third_panel = 7062;

    public static final int third_tip = 7063;

    public static final int thrid_pannel = 7064;

    public static final int time = 7065;

    public static final int time_current = 7066;

    public static final int time_end = 7067;

    public static final int time_interpunct = 7068;

    public static final int timepicker = 7069;

    public static final int tip = 7070;

    public static final int tip_dialog_rl = 7071;

    public static final int tip_info = 7072;

    public static final int tip_info_container = 7073;

    public static final int tip_type = 7074;

    /**
     * Because every value is a constant expression, these ids can serve as case labels in a
     * switch. Two fields sharing a value would then fail to compile in any switch that lists both.
     * That is one reason each number must stay unique.
     */
    public static final int title = 7075;

    public static final int titleDividerNoCustom = 7076;

    public static final int titleView = 7077;

    public static final int title_bar = 7078;

    public static final int title_bar_left = 7079;

    public static final int title_bar_right = 7080;

    public static final int title_bar_rl = 7081;

    public static final int title_center_layout = 7082;

    public static final int title_container = 7083;

    public static final int title_content = 7084;

    public static final int title_filter_text = 7085;

    public static final int title_layout = 7086;

    public static final int title_left_btn = 7087;

    public static final int title_left_txt_btn = 7088;

    public static final int title_right_btn = 7089;

    /**
     * title_right_btn_layout (7090) and title_right_btns_layout (7091) are separate ids that
     * differ by one letter. A lookup with the wrong one targets a different element.
     */
    public static final int title_right_btn_layout = 7090;

    public static final int title_right_btns_layout = 7091;

    public static final int title_right_probar = 7092;

    public static final int title_right_txt_btn = 7093;

    public static final int title_share_btn = 7094;

    public static final int title_template = 7095;

    public static final int title_text = 7096;

    public static final int tlTabLayout = 7097;

    public static final int toger_main_scan_frame = 7098;

    public static final int toggleCheckBox = 7099;

    public static final int toggleContainer = 7100;

    public static final int toolbar = 7101;

    public static final int top = 7102;

    /**
     * topBar (7103) and topbar (7105) are distinct, since Java identifiers are case-sensitive.
     * topPanel falls between them because 'P' sorts before 'b' in ASCII.
     */
    public static final int topBar = 7103;

    public static final int topPanel = 7104;

    public static final int topbar = 7105;

    public static final int topbar_line = 7106;

    public static final int torch = 7107;

    public static final int touch_auto_view = 7108;

    public static final int touch_outside = 7109;

    public static final int toyger_camera_container = 7110;

    public static final int toyger_face_circle_hole_view = 7111;

    public static final int toyger_face_eye_loading_page = 7112;

    public static final int toyger_main_page = 7113;

    public static final int toyger_photinus_container = 7114;

    public static final int transition_current_scene = 7115;

    public static final int transition_layout_save = 7116;

    public static final int transition_position = 7117;

    public static final int transition_scene_layoutid_cache = 7118;

    public static final int transition_transform = 7119;

    public static final int triangle = 7120;

    public static final int try_again_tv = 7121;

    public static final int tv = 7122;

    public static final int tvSure = 7123;

    public static final int tvTitle = 7124;

    public static final int tv_account_balance = 7125;

    public static final int tv_action_sheet_content = 7126;

    public static final int tv_agents_name = 7127;

    public static final int tv_agreement_toast = 7128;

    public static final int tv_allocate_time_value = 7129;

    public static final int tv_amount = 7130;

    public static final int tv_announcement_time = 7131;

    public static final int tv_announcement_title = 7132;

    public static final int tv_audio_all = 7133;

    public static final int tv_audio_detail_title = 7134;

    public static final int tv_audio_title = 7135;

    public static final int tv_aunt_name = 7136;

    public static final int tv_bar_title = 7137;

    public static final int tv_beauty = 7138;

    public static final int tv_benefits_subtitle = 7139;

    public static final int tv_benefits_title = 7140;

    public static final int tv_bind_tip = 7141;

    public static final int tv_bottom_action_bar = 7142;

    public static final int tv_bottom_fun = 7143;

    public static final int tv_bottom_sheet_cancel = 7144;

    public static final int tv_bottom_sheet_confirm = 7145;

    public static final int tv_bottom_sheet_subContent = 7146;

    public static final int tv_bottom_sheet_subtitle = 7147;

    public static final int tv_bottom_sheet_supplement = 7148;

    public static final int tv_bottom_sheet_title = 7149;

    public static final int tv_bottom_tip = 7150;

    public static final int tv_business_content = 7151;

    public static final int tv_business_data_detail_count = 7152;

    public static final int tv_business_data_detail_title = 7153;

    public static final int tv_business_progress = 7154;

    public static final int tv_business_sure = 7155;

    public static final int tv_business_title = 7156;

    public static final int tv_camera = 7157;

    public static final int tv_camera_split = 7158;

    public static final int tv_cancel = 7159;

    public static final int tv_card_tips = 7160;

    public static final int tv_cb_meeting_speaker = 7161;

    public static final int tv_cell_phone = 7162;

    public static final int tv_center = 7163;

    public static final int tv_certify = 7164;

    public static final int tv_certify_appeal_dialog_describe = 7165;

    public static final int tv_certify_appeal_dialog_hint = 7166;

    public static final int tv_certify_appeal_dialog_record = 7167;

    public static final int tv_certify_content = 7168;

    public static final int tv_certify_eq_environment_file = 7169;

    public static final int tv_certify_eq_environment_video = 7170;

    public static final int tv_certify_eq_explain1 = 7171;

    public static final int tv_certify_eq_explain2 = 7172;

    public static final int tv_certify_title = 7173;

    public static final int tv_chat_single = 7174;

    public static final int tv_child = 7175;

    public static final int tv_city = 7176;

    public static final int tv_city_mobile = 7177;

    public static final int tv_client_username = 7178;

    public static final int tv_close_examples = 7179;

    public static final int tv_common_enable_default = 7180;

    public static final int tv_common_message = 7181;

    public static final int tv_common_navi = 7182;

    public static final int tv_common_netfail = 7183;

    public static final int tv_common_stage_confirm = 7184;

    public static final int tv_common_stage_desc = 7185;

    public static final int tv_common_stage_title = 7186;

    public static final int tv_company_name = 7187;

    public static final int tv_condition = 7188;

    public static final int tv_confirm = 7189;

    public static final int tv_confirm_cancel = 7190;

    public static final int tv_confirm_desc = 7191;

    public static final int tv_confirm_ok = 7192;

    public static final int tv_confirm_title = 7193;

    public static final int tv_contacts = 7194;

    public static final int tv_content = 7195;

    public static final int tv_content_tip = 7196;

    public static final int tv_content_title = 7197;

    /**
     * tv_content_value and tv_content_valueT are separate constants. The trailing capital sorts
     * the second one right after the first.
     */
    public static final int tv_content_value = 7198;

    public static final int tv_content_valueT = 7199;

    public static final int tv_contract_detail = 7200;

    public static final int tv_copy = 7201;

    public static final int tv_count = 7202;

    public static final int tv_coverage = 7203;

    public static final int tv_customer = 7204;

    public static final int tv_customer_name = 7205;

    public static final int tv_customer_number = 7206;

    public static final int tv_customer_status = 7207;

    public static final int tv_customer_title = 7208;

    public static final int tv_customer_username = 7209;

    public static final int tv_customers_to_be_followed_up = 7210;

    public static final int tv_customers_type = 7211;

    public static final int tv_date = 7212;

    public static final int tv_demand = 7213;

    public static final int tv_des = 7214;

    public static final int tv_desc = 7215;

    public static final int tv_detail_not_covered = 7216;

    public static final int tv_detail_title = 7217;

    public static final int tv_distance_start_time = 7218;

    public static final int tv_distribution_time = 7219;

    public static final int tv_distribution_time_title = 7220;

    public static final int tv_drawer_user_name = 7221;

    public static final int tv_edit = 7222;

    public static final int tv_end_time = 7223;

    public static final int tv_eq_home_certification_agreement = 7224;

    public static final int tv_eq_home_environment_address_name = 7225;

    public static final int tv_eq_home_environment_company_name = 7226;

    public static final int tv_eq_home_environment_name = 7227;

    public static final int tv_eq_home_environment_name1 = 7228;

    public static final int tv_eq_preview_upload = 7229;

    public static final int tv_error_hint = 7230;

    public static final int tv_error_msg = 7231;

    public static final int tv_exit_confirm = 7232;

    public static final int tv_finish_meeting = 7233;

    public static final int tv_finish_meeting_title = 7234;

    public static final int tv_finish_shot = 7235;

    public static final int tv_follow_up_btn = 7236;

    public static final int tv_footer_client_name = 7237;

    public static final int tv_footer_user_name = 7238;

    public static final int tv_fragment_cancel_describe_hint = 7239;

    public static final int tv_fragment_cancel_describe_hint1 = 7240;

    public static final int tv_fragment_eq_photo = 7241;

    public static final int tv_generalize_money = 7242;

    public static final int tv_get_in_touch = 7243;

    public static final int tv_go_certify = 7244;

    public static final int tv_grid_content = 7245;

    public static final int tv_header = 7246;

    public static final int tv_header_time = 7247;

    public static final int tv_home_business_data_all = 7248;

    public static final int tv_home_business_data_arrow = 7249;

    public static final int tv_home_business_data_title = 7250;

    public static final int tv_home_business_school_all = 7251;

    public static final int tv_home_business_school_arrow = 7252;

    public static final int tv_home_business_school_click_time = 7253;

    public static final int tv_home_business_school_study = 7254;

    public static final int tv_home_business_school_time = 7255;

    public static final int tv_home_business_school_title = 7256;

    public static final int tv_home_notification_content = 7257;

    public static final int tv_home_todo_center_all = 7258;

    public static final int tv_home_todo_center_arrow = 7259;

    public static final int tv_home_todo_center_count = 7260;

    public static final int tv_home_todo_center_title = 7261;

    public static final int tv_home_todo_title = 7262;

    public static final int tv_housekeeper = 7263;

    public static final int tv_id = 7264;

    public static final int tv_index = 7265;

    public static final int tv_invisible_company_name = 7266;

    public static final int tv_item_business_data_content = 7267;

    public static final int tv_item_business_data_subTitle = 7268;

    public static final int tv_item_business_data_title = 7269;

    public static final int tv_item_list_def_view = 7270;

    public static final int tv_item_status = 7271;

    public static final int tv_item_todo_center_content = 7272;

    public static final int tv_item_todo_center_handle = 7273;

    public static final int tv_item_todo_center_status = 7274;

    public static final int tv_item_todo_center_status_time = 7275;

    public static final int tv_item_todo_center_time = 7276;

    public static final int tv_item_todo_center_title = 7277;

    public static final int tv_item_todo_count = 7278;

    public static final int tv_item_todo_desc = 7279;

    public static final int tv_item_todo_title = 7280;

    public static final int tv_join_camera_func = 7281;

    public static final int tv_join_meeting = 7282;

    public static final int tv_join_mic_func = 7283;

    public static final int tv_join_option = 7284;

    public static final int tv_join_title = 7285;

    public static final int tv_label = 7286;

    public static final int tv_landlines = 7287;

    public static final int tv_launch_application = 7288;

    public static final int tv_leave_meeting = 7289;

    public static final int tv_left = 7290;

    public static final int tv_left_back = 7291;

    public static final int tv_left_count = 7292;

    public static final int tv_light_too_bright = 7293;

    public static final int tv_little_video = 7294;

    public static final int tv_location_address = 7295;

    public static final int tv_location_name = 7296;

    public static final int tv_meeting_aunt_location = 7297;

    public static final int tv_meeting_aunt_name = 7298;

    public static final int tv_meeting_aunt_time = 7299;

    public static final int tv_meeting_beauty = 7300;

    public static final int tv_meeting_camera = 7301;

    public static final int tv_meeting_hangup = 7302;

    public static final int tv_meeting_microphone = 7303;

    public static final int tv_meeting_ope_cancel = 7304;

    public static final int tv_meeting_status = 7305;

    public static final int tv_meeting_title = 7306;

    public static final int tv_meeting_user_identity = 7307;

    public static final int tv_meeting_user_name = 7308;

    public static final int tv_megvii_dialog_left = 7309;

    public static final int tv_megvii_dialog_right = 7310;

    public static final int tv_megvii_dialog_title = 7311;

    public static final int tv_megvii_liveness_guide_tips = 7312;

    public static final int tv_megvii_liveness_guide_title = 7313;

    public static final int tv_megvii_retry_dialog_left = 7314;

    public static final int tv_megvii_retry_dialog_right = 7315;

    public static final int tv_megvii_retry_dialog_title = 7316;

    public static final int tv_member_count = 7317;

    public static final int tv_member_desc = 7318;

    public static final int tv_member_name = 7319;

    public static final int tv_member_operation = 7320;

    public static final int tv_member_title = 7321;

    public static final int tv_membership_status = 7322;

    public static final int tv_menu_name = 7323;

    public static final int tv_message = 7324;

    public static final int tv_message_count = 7325;

    public static final int tv_mine_change = 7326;

    public static final int tv_mine_function_name = 7327;

    public static final int tv_mine_name = 7328;

    public static final int tv_month = 7329;

    public static final int tv_name = 7330;

    public static final int tv_national_internet_identity_loading = 7331;

    public static final int tv_navi = 7332;

    public static final int tv_need_to_pay = 7333;

    public static final int tv_new_product = 7334;

    /**
     * tv_new_system, tv_new_system1 and tv_new_system2 hold consecutive values, 7335 to 7337.
     * Their order comes from name sorting, so it carries no meaning about how they relate.
     */
    public static final int tv_new_system = 7335;

    public static final int tv_new_system1 = 7336;

    public static final int tv_new_system2 = 7337;

    public static final int tv_next = 7338;

    public static final int tv_next_follow_up_value = 7339;

    public static final int tv_no_match = 7340;

    public static final int tv_not_pass = 7341;

    public static final int tv_notify_close = 7342;

    public static final int tv_online_status = 7343;

    public static final int tv_open_camera = 7344;

    public static final int tv_open_microphone = 7345;

    public static final int tv_order_category = 7346;

    public static final int tv_order_details = 7347;

    public static final int tv_order_title = 7348;

    public static final int tv_overtime = 7349;

    public static final int tv_overtime_title = 7350;

    public static final int tv_overtime_value = 7351;

    public static final int tv_pass = 7352;

    public static final int tv_payment = 7353;

    public static final int tv_pick_album = 7354;

    public static final int tv_play_count_time = 7355;

    public static final int tv_pop_menu_text = 7356;

    public static final int tv_presenter = 7357;

    public static final int tv_rat_name = 7358;

    public static final int tv_reason = 7359;

    public static final int tv_rec_gift = 7360;

    public static final int tv_rec_money = 7361;

    public static final int tv_recharge_amount = 7362;

    public static final int tv_recharge_gift_amount = 7363;

    public static final int tv_recharge_preferential_message = 7364;

    public static final int tv_refresh_warning = 7365;

    public static final int tv_remove_meeting = 7366;

    public static final int tv_result = 7367;

    public static final int tv_right = 7368;

    public static final int tv_right_parent = 7369;

    public static final int tv_right_search_parent = 7370;

    public static final int tv_role_desc_1 = 7371;

    public static final int tv_role_desc_2 = 7372;

    public static final int tv_s_home_dialog_button = 7373;

    public static final int tv_s_home_dialog_close = 7374;

    public static final int tv_s_home_dialog_content = 7375;

    public static final int tv_s_home_dialog_title = 7376;

    public static final int tv_script_video = 7377;

    public static final int tv_search = 7378;

    public static final int tv_search_location = 7379;

    public static final int tv_secret_phone_tip = 7380;

    public static final int tv_seekbar = 7381;

    public static final int tv_service_address = 7382;

    public static final int tv_service_address_title = 7383;

    public static final int tv_service_address_value = 7384;

    public static final int tv_share_fb = 7385;

    public static final int tv_sheet_title = 7386;

    public static final int tv_sign_in = 7387;

    public static final int tv_signed_amount_of_this_month = 7388;

    public static final int tv_signed_amount_of_this_month_title = 7389;

    public static final int tv_simple_message = 7390;

    public static final int tv_smart_menu_title = 7391;

    public static final int tv_split_line = 7392;

    public static final int tv_start_guide = 7393;

    public static final int tv_start_time = 7394;

    public static final int tv_status = 7395;

    public static final int tv_sub_title = 7396;

    public static final int tv_submit = 7397;

    public static final int tv_subtitle = 7398;

    public static final int tv_sure = 7399;

    public static final int tv_switch_gesture = 7400;

    public static final int tv_tab_title = 7401;

    public static final int tv_tag = 7402;

    public static final int tv_take_photo_hint = 7403;

    public static final int tv_test_geetest = 7404;

    public static final int tv_test_geetest_cof = 7405;

    public static final int tv_test_geetest_cord = 7406;

    public static final int tv_text = 7407;

    public static final int tv_time_of_registration = 7408;

    public static final int tv_timer = 7409;

    public static final int tv_tip = 7410;

    public static final int tv_tips_text = 7411;

    public static final int tv_title = 7412;

    public static final int tv_title_enable = 7413;

    public static final int tv_title_unable = 7414;

    public static final int tv_to_be_entered = 7415;

    public static final int tv_toast_content = 7416;

    public static final int tv_toast_noicon_msg = 7417;

    public static final int tv_toast_username = 7418;

    public static final int tv_todo_detail_count = 7419;

    public static final int tv_todo_detail_title = 7420;

    public static final int tv_tool_name = 7421;

    public static final int tv_top_other = 7422;

    public static final int tv_top_right = 7423;

    public static final int tv_top_title = 7424;

    public static final int tv_tv_generalize_money_text = 7425;

    public static final int tv_upload_progress = 7426;

    public static final int tv_user_agreement = 7427;

    public static final int tv_user_name = 7428;

    public static final int tv_user_name_update = 7429;

    public static final int tv_user_title = 7430;

    public static final int tv_verify_title = 7431;

    public static final int tv_video_record_fragment = 7432;

    public static final int tv_web_title = 7433;

    public static final int tv_wsp_challenge_title = 7434;

    public static final int tx_as_tel = 7435;

    public static final int tx_dynamic_middle = 7436;

    public static final int txtDjTime = 7437;

    public static final int txtShowing = 7438;

    public static final int txt_1 = 7439;

    public static final int txt_code = 7440;

    public static final int txt_error = 7441;

    public static final int txt_error_info = 7442;

    public static final int txt_exit = 7443;

    public static final int txt_idcard = 7444;

    public static final int txt_loading = 7445;

    public static final int txt_message = 7446;

    public static final int txt_msg = 7447;

    public static final int txt_name = 7448;

    public static final int txt_noauth_des = 7449;

    public static final int txt_noauth_name = 7450;

    public static final int txt_pay_info = 7451;

    public static final int txt_success = 7452;

    public static final int txt_title = 7453;

    public static final int txt_tt = 7454;

    /**
     * Ids continue without gaps past the 't' names. Inserting a new name alphabetically in the
     * middle would require renumbering every later field to keep the sequence, then recompiling
     * all code that reads any of them. Adding a field with an unused number avoids that, but
     * breaks the value-follows-name ordering.
     */
    public static final int unchecked = 7455;

    public static final int uniform = 7456;

    public static final int unlabeled = 7457;

    public static final int up = 7458;

    public static final int useLogo = 7459;

    public static final int user_account = 7460;

    public static final int user_close = 7461;

    public static final int user_head = 7462;

    public static final int user_info_birth_day = 7463;

    public static final int user_info_birth_month = 7464;

    public static final int user_info_birth_selected = 7465;

    public static final int user_info_birth_year = 7466;

    public static final int user_list = 7467;

    public static final int user_name = 7468;

    public static final int user_password_bind = 7469;

    public static final int user_password_layout = 7470;

    public static final int user_password_oauth = 7471;

    public static final int user_phone = 7472;

    public static final int user_red_point = 7473;

    public static final int user_right_arrow = 7474;

    public static final int useraccount_content = 7475;

    public static final int useraccount_listview = 7476;

    public static final int username_bind = 7477;

    public static final int username_divider = 7478;

    public static final int username_layout = 7479;

    public static final int username_oauth = 7480;

    public static final int v_cover = 7481;

    public static final int v_divider = 7482;

    public static final int v_eq_home_environment_blank = 7483;

    public static final int v_eq_home_environment_blank1 = 7484;

    public static final int v_eq_photo_click = 7485;

    public static final int v_line = 7486;

    public static final int v_loadingmore_left = 7487;

    public static final int v_loadingmore_right = 7488;

    public static final int v_sheet_red_dot = 7489;

    public static final int verified_divider = 7490;

    public static final int verified_img_unable = 7491;

    public static final int verifyCodeTip = 7492;

    public static final int verifyInput = 7493;

    public static final int verify_pwd_divider = 7494;

    public static final int verify_result_fail = 7495;

    public static final int verify_result_sucess = 7496;

    public static final int verify_tip = 7497;

    public static final int verifytip_affirm_layout = 7498;

    public static final int vertical_divider_line = 7499;

    public static final int vertical_seperator_line = 7500;

    public static final int vg_wsp_challenge_title_layout = 7501;

    public static final int video = 7502;

    /**
     * Last value of the sequence, 7503. A new field appended after it keeps values unique if it
     * takes 7504 or higher.
     */
    public static final int video_icon = 7503;

}

}
