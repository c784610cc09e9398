package com.dortefen.wbvideoandroidapp.baselive;

/**
 * Resource identifier constants for string, plurals, menu and layout resources.
 */
public final class R2 {
	/**
	 * Each nested class is named after a resource type, so a reference reads R2.string.name. Every
	 * field is a static final int set from a literal, which makes it a compile-time constant. The
	 * compiler copies the number into each class that uses it, and the field can serve as a switch
	 * case label or an annotation element value. Because the number is copied, changing it here
	 * does not reach callers that are already compiled until they are rebuilt.
	 */
	public static final class string {
		/**
		 * Entries in this class are in name order, and each value is one more than the one before.
		 * They run from 0x270b here to 0x278f on the last entry, so 0x278f - 0x270b + 1 = 133
		 * strings. Under that scheme, adding a name in the middle of the order would move every
		 * later value up by one.
		 */
		public static final int update_dialog_content = 0x270b;
		public static final int update_dialog_content_js = 0x270c;
		public static final int update_dialog_declare = 0x270d;
		public static final int update_dialog_publish = 0x270e;
		public static final int update_dialog_setup = 0x270f;
		public static final int update_dialog_title = 0x2710;
		public static final int update_dialog_update = 0x2711;
		public static final int update_dialog_update_js = 0x2712;
		public static final int update_dialog_version_propmt = 0x2713;
		public static final int update_dialog_wifi_propmt = 0x2714;
		public static final int update_notification_text_in = 0x2715;
		public static final int update_notification_text_up = 0x2716;
		public static final int update_toast_loadding_wait = 0x2717;
		public static final int update_toast_update_fail = 0x2718;
		public static final int upper_body_tips_hint = 0x2719;
		public static final int upper_body_tips_title = 0x271a;
		public static final int useable_balance = 0x271b;
		public static final int verification_failed = 0x271c;
		public static final int verification_timeout = 0x271d;
		public static final int verification_tip = 0x271e;
		public static final int verified_img_unable = 0x271f;
		public static final int verify_en = 0x2720;
		public static final int verify_fail_en = 0x2721;
		public static final int verify_fail_tw = 0x2722;
		public static final int verify_succ_en = 0x2723;
		public static final int verify_succ_tw = 0x2724;
		public static final int verify_tw = 0x2725;
		public static final int verrify_tip = 0x2726;
		public static final int viewfinderview_status_text1 = 0x2727;
		public static final int viewfinderview_status_text2 = 0x2728;
		public static final int wait_to_pay = 0x2729;
		public static final int warning_dialog_confirm = 0x272a;
		public static final int warning_dialog_prompt = 0x272b;
		public static final int warning_info = 0x272c;
		public static final int ways_to_pay = 0x272d;
		public static final int wb_email_fail = 0x272e;
		public static final int wbcf_blink = 0x272f;
		public static final int wbcf_cancle = 0x2730;
		public static final int wbcf_cancle_text = 0x2731;
		public static final int wbcf_cancle_title = 0x2732;
		public static final int wbcf_complete_verify = 0x2733;
		public static final int wbcf_error_msg = 0x2734;
		public static final int wbcf_face_check_ok = 0x2735;
		public static final int wbcf_go_set = 0x2736;
		public static final int wbcf_high_light = 0x2737;
		public static final int wbcf_in_verify = 0x2738;
		public static final int wbcf_keep_face_in = 0x2739;
		public static final int wbcf_light_faraway = 0x273a;
		public static final int wbcf_light_get_pic_failed = 0x273b;
		public static final int wbcf_light_keep_face_in = 0x273c;
		public static final int wbcf_light_near = 0x273d;
		public static final int wbcf_light_no_face = 0x273e;
		public static final int wbcf_lips_fail = 0x273f;
		public static final int wbcf_low_light = 0x2740;
		public static final int wbcf_low_light_tips = 0x2741;
		public static final int wbcf_network_error = 0x2742;
		public static final int wbcf_network_fail = 0x2743;
		public static final int wbcf_no_close_eyes = 0x2744;
		public static final int wbcf_no_eyes = 0x2745;
		public static final int wbcf_no_face = 0x2746;
		public static final int wbcf_no_head_askew = 0x2747;
		public static final int wbcf_no_head_down = 0x2748;
		public static final int wbcf_no_head_side = 0x2749;
		public static final int wbcf_no_head_up = 0x274a;
		public static final int wbcf_no_mouth = 0x274b;
		public static final int wbcf_no_nose = 0x274c;
		public static final int wbcf_no_try = 0x274d;
		public static final int wbcf_open_camera_permission = 0x274e;
		public static final int wbcf_open_mouth = 0x274f;
		public static final int wbcf_out_box = 0x2750;
		public static final int wbcf_protocol_pass_go_on = 0x2751;
		public static final int wbcf_quit_verify = 0x2752;
		public static final int wbcf_read_num = 0x2753;
		public static final int wbcf_request_fail = 0x2754;
		public static final int wbcf_shake_head = 0x2755;
		public static final int wbcf_sure = 0x2756;
		public static final int wbcf_tips = 0x2757;
		public static final int wbcf_tips_open_permission = 0x2758;
		public static final int wbcf_try_again = 0x2759;
		public static final int wbcf_user_auth_protocol_name = 0x275a;
		public static final int wbcf_user_check_agree = 0x275b;
		public static final int wbcf_user_click_agree = 0x275c;
		public static final int wbcf_user_confirm = 0x275d;
		public static final int wbcf_verify = 0x275e;
		public static final int wbcf_verify_error = 0x275f;
		public static final int wbcf_verify_failed = 0x2760;
		public static final int wbcf_verify_success = 0x2761;
		public static final int wbcf_verify_tips_noface = 0x2762;
		public static final int wbcf_video_record_failed = 0x2763;
		public static final int wbcf_volumn_low = 0x2764;
		public static final int wbvideoapp_apply_interact = 0x2765;
		public static final int wbvideoapp_apply_interact_anchor = 0x2766;
		public static final int wbvideoapp_apply_interact_refuse = 0x2767;
		public static final int wbvideoapp_apply_interact_wait_timeout = 0x2768;
		public static final int wbvideoapp_auto_video_make = 0x2769;
		public static final int wbvideoapp_cancel_interact = 0x276a;
		public static final int wbvideoapp_comment_text_hint = 0x276b;
		public static final int wbvideoapp_common_dialog_cancle = 0x276c;
		public static final int wbvideoapp_common_dialog_sure = 0x276d;
		public static final int wbvideoapp_interact = 0x276e;
		public static final int wbvideoapp_interact_answer_invite_timer = 0x276f;
		public static final int wbvideoapp_interact_answer_timer = 0x2770;
		public static final int wbvideoapp_interact_end = 0x2771;
		public static final int wbvideoapp_interact_user_confirm = 0x2772;
		public static final int wbvideoapp_interact_wait_count = 0x2773;
		public static final int wbvideoapp_live = 0x2774;
		public static final int wbvideoapp_living = 0x2775;
		/**
		 * Java names are case-sensitive. weChat_not_install here and wwChat_not_install further
		 * down are separate constants with separate values, 0x2776 and 0x2783.
		 */
		public static final int weChat_not_install = 0x2776;
		public static final int weather_shortcut_title = 0x2777;
		public static final int weather_source = 0x2778;
		public static final int weixin_pay = 0x2779;
		public static final int weixin_pay_explain = 0x277a;
		public static final int wifi_changing_network = 0x277b;
		public static final int wmrtc_camera2_texture_only_error = 0x277c;
		public static final int wmrtc_perm_cancel = 0x277d;
		public static final int wmrtc_perm_setting = 0x277e;
		public static final int wmrtc_pref_speakerphone_default = 0x277f;
		public static final int wmrtc_pref_speakerphone_dlg = 0x2780;
		public static final int wmrtc_pref_speakerphone_key = 0x2781;
		public static final int wmrtc_pref_speakerphone_title = 0x2782;
		public static final int wwChat_not_install = 0x2783;
		public static final int wx_uninstall_remind = 0x2784;
		public static final int yd_tip_close = 0x2785;
		public static final int yd_tip_init_timeout = 0x2786;
		public static final int yd_tip_load_failed = 0x2787;
		public static final int yd_tip_loading = 0x2788;
		public static final int yd_tip_no_network = 0x2789;
		public static final int yd_tip_validate_timeout = 0x278a;
		public static final int zhifubao_app = 0x278b;
		public static final int zhifubao_app_explain = 0x278c;
		public static final int zhifubao_web = 0x278d;
		public static final int zhifubao_web_explain = 0x278e;
		/**
		 * This is the highest value in the file. The string block starts above the menu and
		 * plurals values and the layout block ends below them, so the four ranges do not overlap
		 * and no number is used twice.
		 */
		public static final int zxing_view_finder_text = 0x278f;
	}

	/**
	 * This class holds a single entry. Its value, 0x20ca, comes directly after the last menu
	 * value, 0x20c9.
	 */
	public static final class plurals {
		/**
		 * Entries under plurals refer to quantity strings. Android reads these with
		 * getQuantityString, not getString.
		 */
		public static final int mtrl_badge_content_description = 0x20ca;
	}

	/**
	 * The six menus, 0x20c4 through 0x20c9, are in name order and step by one, like the other
	 * blocks.
	 */
	public static final class menu {
		public static final int example_menu = 0x20c4;
		public static final int example_menu2 = 0x20c5;
		public static final int menu_bank = 0x20c6;
		public static final int menu_camera = 0x20c7;
		public static final int menu_cer_car = 0x20c8;
		public static final int menu_certify_cancel = 0x20c9;
	}

	/**
	 * This is the lowest block in the file. It runs from 0x1e58 to 0x1f80, so 0x1f80 - 0x1e58 + 1
	 * = 297 layouts, again one step per entry in name order.
	 */
	public static final class layout {
		public static final int abc_action_bar_title_item = 0x1e58;
		public static final int abc_action_bar_up_container = 0x1e59;
		public static final int abc_action_bar_view_list_nav_layout = 0x1e5a;
		public static final int abc_action_menu_item_layout = 0x1e5b;
		public static final int abc_action_menu_layout = 0x1e5c;
		public static final int abc_action_mode_bar = 0x1e5d;
		public static final int abc_action_mode_close_item_material = 0x1e5e;
		public static final int abc_activity_chooser_view = 0x1e5f;
		public static final int abc_activity_chooser_view_list_item = 0x1e60;
		public static final int abc_alert_dialog_button_bar_material = 0x1e61;
		public static final int abc_alert_dialog_material = 0x1e62;
		public static final int abc_alert_dialog_title_material = 0x1e63;
		public static final int abc_cascading_menu_item_layout = 0x1e64;
		public static final int abc_dialog_title_material = 0x1e65;
		public static final int abc_expanded_menu_layout = 0x1e66;
		public static final int abc_list_menu_item_checkbox = 0x1e67;
		public static final int abc_list_menu_item_icon = 0x1e68;
		public static final int abc_list_menu_item_layout = 0x1e69;
		public static final int abc_list_menu_item_radio = 0x1e6a;
		public static final int abc_popup_menu_header_item_layout = 0x1e6b;
		public static final int abc_popup_menu_item_layout = 0x1e6c;
		public static final int abc_screen_content_include = 0x1e6d;
		public static final int abc_screen_simple = 0x1e6e;
		public static final int abc_screen_simple_overlay_action_mode = 0x1e6f;
		public static final int abc_screen_toolbar = 0x1e70;
		public static final int abc_search_dropdown_item_icons_2line = 0x1e71;
		public static final int abc_search_view = 0x1e72;
		public static final int abc_select_dialog_material = 0x1e73;
		public static final int abc_tooltip = 0x1e74;
		public static final int action_liveness_activity = 0x1e75;
		public static final int activity_base_hybrid = 0x1e76;
		public static final int activity_business_license_camera = 0x1e77;
		public static final int activity_canera_and_photo = 0x1e78;
		public static final int activity_common = 0x1e79;
		public static final int activity_dynamic_middle = 0x1e7a;
		public static final int activity_environmental_qualification = 0x1e7b;
		public static final int activity_image = 0x1e7c;
		public static final int activity_image_select = 0x1e7d;
		public static final int activity_lbg_img_preview = 0x1e7e;
		public static final int activity_lbg_img_select = 0x1e7f;
		public static final int activity_lbg_post_publish_camera = 0x1e80;
		public static final int activity_main = 0x1e81;
		public static final int activity_media_recorder = 0x1e82;
		public static final int activity_oauth = 0x1e83;
		public static final int activity_oauth_ctc = 0x1e84;
		public static final int activity_pay_webview = 0x1e85;
		public static final int activity_pdf_reader = 0x1e86;
		public static final int activity_pic_upload = 0x1e87;
		public static final int activity_post_pick = 0x1e88;
		public static final int activity_qrcode = 0x1e89;
		public static final int activity_rotate_pic = 0x1e8a;
		public static final int activity_rp_preview_photo = 0x1e8b;
		public static final int activity_rp_take_photo = 0x1e8c;
		public static final int activity_rph5 = 0x1e8d;
		public static final int activity_scanner = 0x1e8e;
		public static final int activity_top_titlebar = 0x1e8f;
		/**
		 * activity_web_view and activity_webview differ only by an underscore, but they are
		 * distinct ids (0x1e90 and 0x1e91). One cannot stand in for the other.
		 */
		public static final int activity_web_view = 0x1e90;
		public static final int activity_webview = 0x1e91;
		public static final int activity_wsp_challenge = 0x1e92;
		public static final int address_picker_view = 0x1e93;
		public static final int address_selector = 0x1e94;
		public static final int alert_dialog_menu_layout = 0x1e95;
		public static final int base_brid_popup_window = 0x1e96;
		public static final int capture = 0x1e97;
		public static final int certify_activity_call_certify = 0x1e98;
		public static final int certify_activity_camera = 0x1e99;
		public static final int certify_activity_fragment = 0x1e9a;
		public static final int certify_activity_id = 0x1e9b;
		public static final int certify_activity_national_internet_identity = 0x1e9c;
		public static final int certify_ad_item = 0x1e9d;
		public static final int certify_alert_button = 0x1e9e;
		public static final int certify_alert_dialog = 0x1e9f;
		public static final int certify_alert_item = 0x1ea0;
		public static final int certify_alert_title = 0x1ea1;
		public static final int certify_bank = 0x1ea2;
		public static final int certify_bank_key = 0x1ea3;
		public static final int certify_bank_list = 0x1ea4;
		public static final int certify_bank_tab = 0x1ea5;
		public static final int certify_cbank_input = 0x1ea6;
		public static final int certify_cbank_paying = 0x1ea7;
		public static final int certify_error_result = 0x1ea8;
		public static final int certify_face_id = 0x1ea9;
		public static final int certify_fragment_appeal_dialog = 0x1eaa;
		public static final int certify_fragment_bank = 0x1eab;
		public static final int certify_fragment_body = 0x1eac;
		public static final int certify_fragment_cancel = 0x1ead;
		public static final int certify_fragment_capture = 0x1eae;
		public static final int certify_fragment_category = 0x1eaf;
		public static final int certify_fragment_cbank = 0x1eb0;
		public static final int certify_fragment_download = 0x1eb1;
		public static final int certify_fragment_eq_photo = 0x1eb2;
		public static final int certify_fragment_eq_preview = 0x1eb3;
		public static final int certify_fragment_eq_video = 0x1eb4;
		public static final int certify_fragment_image = 0x1eb5;
		public static final int certify_fragment_legal = 0x1eb6;
		public static final int certify_fragment_lisence = 0x1eb7;
		public static final int certify_fragment_mobile = 0x1eb8;
		public static final int certify_fragment_pay = 0x1eb9;
		public static final int certify_fragment_realname = 0x1eba;
		public static final int certify_fragment_web = 0x1ebb;
		public static final int certify_license_result = 0x1ebc;
		public static final int certify_lisence_confirm = 0x1ebd;
		public static final int certify_lisence_error = 0x1ebe;
		public static final int certify_loading = 0x1ebf;
		public static final int certify_pk = 0x1ec0;
		public static final int certify_pk_options = 0x1ec1;
		public static final int certify_pk_time = 0x1ec2;
		public static final int certify_pub_bank = 0x1ec3;
		public static final int certify_search_bank = 0x1ec4;
		public static final int certify_search_view = 0x1ec5;
		public static final int certify_shensu_confirm = 0x1ec6;
		public static final int certify_shensu_result = 0x1ec7;
		public static final int certify_tab_icon = 0x1ec8;
		public static final int certify_tab_text = 0x1ec9;
		public static final int certify_title_view = 0x1eca;
		public static final int certify_topbar = 0x1ecb;
		public static final int certify_video_confirm = 0x1ecc;
		public static final int certify_video_play = 0x1ecd;
		public static final int certify_video_recorder = 0x1ece;
		public static final int certify_video_result = 0x1ecf;
		public static final int certify_zhima_result = 0x1ed0;
		public static final int commentview = 0x1ed1;
		public static final int common_bottom_sheet = 0x1ed2;
		public static final int common_horizontal_separate_line = 0x1ed3;
		public static final int common_load_dataempty = 0x1ed4;
		public static final int common_load_default_ic = 0x1ed5;
		public static final int common_load_default_tips = 0x1ed6;
		public static final int common_load_enable_default_btn = 0x1ed7;
		public static final int common_load_netfail = 0x1ed8;
		public static final int common_vertical_separate_line = 0x1ed9;
		public static final int complete_progress_layout = 0x1eda;
		public static final int custom_dialog = 0x1edb;
		public static final int custom_upgrade_dialog = 0x1edc;
		public static final int custorm_refresh_head = 0x1edd;
		public static final int cut_picture_layout = 0x1ede;
		public static final int dailog_captcha = 0x1edf;
		public static final int date_month_timelayout = 0x1ee0;
		public static final int defalut_dialog = 0x1ee1;
		public static final int demo = 0x1ee2;
		public static final int design_bottom_navigation_item = 0x1ee3;
		public static final int design_bottom_sheet_dialog = 0x1ee4;
		public static final int design_layout_snackbar = 0x1ee5;
		public static final int design_layout_snackbar_include = 0x1ee6;
		public static final int design_layout_tab_icon = 0x1ee7;
		public static final int design_layout_tab_text = 0x1ee8;
		public static final int design_menu_item_action_area = 0x1ee9;
		public static final int design_navigation_item = 0x1eea;
		public static final int design_navigation_item_header = 0x1eeb;
		public static final int design_navigation_item_separator = 0x1eec;
		public static final int design_navigation_item_subheader = 0x1eed;
		public static final int design_navigation_menu = 0x1eee;
		public static final int design_navigation_menu_item = 0x1eef;
		public static final int design_text_input_end_icon = 0x1ef0;
		public static final int design_text_input_password_icon = 0x1ef1;
		public static final int design_text_input_start_icon = 0x1ef2;
		public static final int dialog_address = 0x1ef3;
		public static final int dialog_business = 0x1ef4;
		public static final int dialog_captcha_tip = 0x1ef5;
		public static final int dialog_loading_wsp = 0x1ef6;
		/**
		 * dialog_new_share_layout (0x1ef7) and dialog_share_layout (0x1efe) are distinct ids,
		 * seven apart because of the dialog_* names that sort between them.
		 */
		public static final int dialog_new_share_layout = 0x1ef7;
		public static final int dialog_permission_content = 0x1ef8;
		public static final int dialog_permission_tips = 0x1ef9;
		public static final int dialog_phone_call_count_down = 0x1efa;
		public static final int dialog_screen_shot = 0x1efb;
		public static final int dialog_share = 0x1efc;
		public static final int dialog_share_fb = 0x1efd;
		public static final int dialog_share_layout = 0x1efe;
		public static final int dialog_share_new_item = 0x1eff;
		public static final int dialog_share_new_item_circle = 0x1f00;
		public static final int dialog_text_layout = 0x1f01;
		public static final int dialog_video_source = 0x1f02;
		public static final int dtf_activity_face_loading = 0x1f03;
		public static final int dtf_activity_toyger = 0x1f04;
		public static final int dtf_activity_toyger_suitable = 0x1f05;
		public static final int dtf_comm_alert_layout = 0x1f06;
		public static final int dtf_layout_loading = 0x1f07;
		public static final int edit_picture_layout = 0x1f08;
		public static final int face_dialog = 0x1f09;
		public static final int face_liveness_activity = 0x1f0a;
		public static final int face_widget_detectaction = 0x1f0b;
		public static final int face_widget_detectactionresult = 0x1f0c;
		public static final int face_widget_guide = 0x1f0d;
		public static final int face_widget_predetectaction = 0x1f0e;
		public static final int face_widget_titlebar = 0x1f0f;
		public static final int fmp_colorful_activity = 0x1f10;
		public static final int fragment_base_hybrid = 0x1f11;
		public static final int fragment_can_back_web = 0x1f12;
		public static final int fragment_page = 0x1f13;
		public static final int fragment_titlebar_web = 0x1f14;
		public static final int gt3_ll_geetest_view = 0x1f15;
		public static final int gt3_overtime_progressdialog = 0x1f16;
		public static final int gt3_success_progressdialog = 0x1f17;
		public static final int gt3_wait_progressdialog = 0x1f18;
		public static final int holder_layer_player_finish = 0x1f19;
		public static final int holder_layer_player_player = 0x1f1a;
		public static final int holder_layer_player_prepare = 0x1f1b;
		public static final int holder_layer_player_social = 0x1f1c;
		public static final int include_pickerview_topbar = 0x1f1d;
		public static final int inter_connect_popup = 0x1f1e;
		public static final int item_action_sheet = 0x1f1f;
		public static final int item_address_text = 0x1f20;
		public static final int item_area = 0x1f21;
		public static final int item_camera_shot_container = 0x1f22;
		public static final int item_drawer_smart_menu = 0x1f23;
		public static final int item_drawer_tool = 0x1f24;
		public static final int item_equity = 0x1f25;
		public static final int item_filter = 0x1f26;
		public static final int item_hy_brid_popup_window = 0x1f27;
		public static final int item_image_selected = 0x1f28;
		public static final int item_list_def_view = 0x1f29;
		public static final int item_member_benefits = 0x1f2a;
		/**
		 * item_navi_pop_menu (0x1f2b) and item_navigation_pop_menu (0x1f2d) are separate layouts.
		 * The same holds for layout_navi_pop_menu and layout_navigation_pop_menu further down.
		 */
		public static final int item_navi_pop_menu = 0x1f2b;
		public static final int item_navigation = 0x1f2c;
		public static final int item_navigation_pop_menu = 0x1f2d;
		public static final int item_pic_upload = 0x1f2e;
		public static final int item_priview_filter_view = 0x1f2f;
		public static final int item_transit_view = 0x1f30;
		public static final int item_user_status = 0x1f31;
		public static final int item_web_navi = 0x1f32;
		public static final int layout_base_interactive_main = 0x1f33;
		public static final int layout_base_livepush_create = 0x1f34;
		public static final int layout_base_livepush_finish = 0x1f35;
		public static final int layout_base_livepush_mainoperate = 0x1f36;
		public static final int layout_base_livepush_social = 0x1f37;
		public static final int layout_basepickerview = 0x1f38;
		public static final int layout_dialog = 0x1f39;
		public static final int layout_drawer = 0x1f3a;
		public static final int layout_loadingmorefooter = 0x1f3b;
		public static final int layout_navi_pop_menu = 0x1f3c;
		public static final int layout_navigation_pop_menu = 0x1f3d;
		public static final int layout_net_unavaliable = 0x1f3e;
		public static final int layout_new_user_stage = 0x1f3f;
		public static final int layout_notify_pop = 0x1f40;
		public static final int layout_sjb_drawer = 0x1f41;
		public static final int layout_tab = 0x1f42;
		public static final int layout_title_wsp_challenge = 0x1f43;
		public static final int lbg_dialog_publish_img_exit = 0x1f44;
		public static final int lbg_item_image_select = 0x1f45;
		public static final int lbg_item_take_photo = 0x1f46;
		public static final int lbg_map_core_activity_location_search = 0x1f47;
		public static final int lbg_map_core_activity_select_city = 0x1f48;
		public static final int lbg_map_core_activity_shop_location = 0x1f49;
		public static final int lbg_map_core_item_city_letter = 0x1f4a;
		public static final int lbg_map_core_item_city_name = 0x1f4b;
		public static final int lbg_map_core_item_location_search = 0x1f4c;
		public static final int lbg_map_core_item_shop_location = 0x1f4d;
		public static final int lbg_meeting_activity_many_video_join = 0x1f4e;
		public static final int lbg_meeting_activity_play_video = 0x1f4f;
		public static final int lbg_meeting_dialog_aunt_evalutate_list = 0x1f50;
		public static final int lbg_meeting_dialog_aunt_invitation_list = 0x1f51;
		public static final int lbg_meeting_dialog_aunt_reason_list = 0x1f52;
		public static final int lbg_meeting_dialog_confirm_dialog = 0x1f53;
		public static final int lbg_meeting_dialog_host_open_confirm = 0x1f54;
		public static final int lbg_meeting_dialog_lbg_finish = 0x1f55;
		public static final int lbg_meeting_dialog_list_more = 0x1f56;
		public static final int lbg_meeting_dialog_member = 0x1f57;
		public static final int lbg_meeting_finish_toast = 0x1f58;
		public static final int lbg_meeting_fragment_end_meeting = 0x1f59;
		public static final int lbg_meeting_fragment_error_meeting = 0x1f5a;
		public static final int lbg_meeting_fragment_join_meeting_footer = 0x1f5b;
		public static final int lbg_meeting_fragment_join_meeting_header = 0x1f5c;
		public static final int lbg_meeting_fragment_join_meeting_not_started = 0x1f5d;
		public static final int lbg_meeting_item_recycler_beauty = 0x1f5e;
		public static final int lbg_meeting_item_recycler_circle = 0x1f5f;
		public static final int lbg_meeting_item_recycler_meeting_aunt_list = 0x1f60;
		public static final int lbg_meeting_item_recycler_meeting_aunt_reason_list = 0x1f61;
		public static final int lbg_meeting_item_recycler_meeting_evaluate_aunt_list = 0x1f62;
		public static final int lbg_meeting_item_recycler_meeting_list = 0x1f63;
		public static final int lbg_meeting_item_recycler_member = 0x1f64;
		public static final int lbg_meeting_item_recycler_user = 0x1f65;
		public static final int lbg_meeting_many_video_meeting = 0x1f66;
		public static final int lbg_meeting_many_video_meeting_footer = 0x1f67;
		public static final int lbg_meeting_many_video_meeting_header = 0x1f68;
		public static final int lbg_meeting_popup_window_layout_beauty = 0x1f69;
		public static final int lbg_meeting_toast = 0x1f6a;
		public static final int lbg_sdk_post_confirm_dialog = 0x1f6b;
		public static final int lib_homepage_bottom_button = 0x1f6c;
		public static final int listview_footer = 0x1f6d;
		/**
		 * listview_gif_header (0x1f6e) and listview_gifheader (0x1f70) are different constants.
		 * They are two apart because listview_gif_heander_bangs sorts between them: '_' comes
		 * before 'h', and "header" comes before "heander".
		 */
		public static final int listview_gif_header = 0x1f6e;
		public static final int listview_gif_heander_bangs = 0x1f6f;
		public static final int listview_gifheader = 0x1f70;
		public static final int listview_header = 0x1f71;
		public static final int load_more = 0x1f72;
		public static final int load_view = 0x1f73;
		public static final int loginsdk_account_auth_login_view = 0x1f74;
		public static final int loginsdk_account_bind_tencent_dialog = 0x1f75;
		public static final int loginsdk_account_bindregister_view = 0x1f76;
		public static final int loginsdk_account_dangerlogin_webview = 0x1f77;
		public static final int loginsdk_account_finlogin_view = 0x1f78;
		public static final int loginsdk_account_fragment_group = 0x1f79;
		public static final int loginsdk_account_gateway_login = 0x1f7a;
		public static final int loginsdk_account_gateway_login_view = 0x1f7b;
		public static final int loginsdk_account_login_bind = 0x1f7c;
		public static final int loginsdk_account_login_bind_state = 0x1f7d;
		public static final int loginsdk_account_login_bind_type = 0x1f7e;
		public static final int loginsdk_account_login_oauth_nickname = 0x1f7f;
		/**
		 * This is the last layout entry, at 0x1f80. Under the step-by-one pattern, a layout added
		 * after it in name order would take 0x1f81.
		 */
		public static final int loginsdk_account_login_passport_safeguard = 0x1f80;
	}
}
