package com.dortefen.wbvideoandroidapp.baselive;

/**
 * Holds each name as a public static final int with a constant initializer, so every field is a
 * compile-time constant. Such fields can appear in annotation arguments and switch case labels.
 * Java copies their values into the classes that use them, so a class built against an older value
 * keeps that value until it is recompiled.
 */
public final class R2 {

	/**
	 * Entries run in plain character order of their names, and the values rise by exactly one per
	 * entry, from 4059 at a1 to 4467 at lbg_map_core_address_nearby_bg, which is 409 entries.
	 * Adding or removing a name in the middle shifts every later value by one, so every class that
	 * uses these values must be rebuilt together with this file.
	 */
	public static final class drawable {
		/**
		 * The values follow character order, not number order, so a1 is followed by a10 through
		 * a19 before a2 appears.
		 */
		public static final int a1 = 4059;
		/**
		 * a10 is 4060, directly after a1 at 4059, because the string "a10" sorts before "a2".
		 */
		public static final int a10 = 4060;
		public static final int a11 = 4061;
		public static final int a12 = 4062;
		public static final int a13 = 4063;
		public static final int a14 = 4064;
		public static final int a15 = 4065;
		public static final int a16 = 4066;
		public static final int a17 = 4067;
		public static final int a18 = 4068;
		public static final int a19 = 4069;
		/**
		 * a2 is 4070: a1 at 4059, plus ten places for a10 through a19, plus one.
		 */
		public static final int a2 = 4070;
		public static final int a20 = 4071;
		public static final int a21 = 4072;
		public static final int a22 = 4073;
		public static final int a23 = 4074;
		public static final int a24 = 4075;
		public static final int a25 = 4076;
		public static final int a26 = 4077;
		public static final int a27 = 4078;
		/**
		 * a3 comes only after a2 and a20 through a27, which puts it at 4079 and not 4061.
		 */
		public static final int a3 = 4079;
		public static final int a4 = 4080;
		public static final int a5 = 4081;
		public static final int a6 = 4082;
		public static final int a7 = 4083;
		public static final int a8 = 4084;
		public static final int a9 = 4085;
		/**
		 * aa_dialog_bg follows a9 because the digit 9 sorts before the letter a. The a-prefixed
		 * run therefore ends at 4085, and 4086 starts the next group.
		 */
		public static final int aa_dialog_bg = 4086;
		public static final int abc_ab_share_pack_mtrl_alpha = 4087;
		public static final int abc_action_bar_item_background_material = 4088;
		public static final int abc_btn_borderless_material = 4089;
		public static final int abc_btn_check_material = 4090;
		public static final int abc_btn_check_material_anim = 4091;
		/**
		 * The zero-padded suffixes 000 and 015 make character order match number order here,
		 * unlike the unpadded a1 to a27 run above.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 4092;
		public static final int abc_btn_check_to_on_mtrl_015 = 4093;
		public static final int abc_btn_colored_material = 4094;
		public static final int abc_btn_default_mtrl_shape = 4095;
		public static final int abc_btn_radio_material = 4096;
		public static final int abc_btn_radio_material_anim = 4097;
		public static final int abc_btn_radio_to_on_mtrl_000 = 4098;
		public static final int abc_btn_radio_to_on_mtrl_015 = 4099;
		/**
		 * The five-digit padded suffixes 00001 and 00012 keep these two entries in number order as
		 * well.
		 */
		public static final int abc_btn_switch_to_on_mtrl_00001 = 4100;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 4101;
		public static final int abc_cab_background_internal_bg = 4102;
		public static final int abc_cab_background_top_material = 4103;
		public static final int abc_cab_background_top_mtrl_alpha = 4104;
		public static final int abc_control_background_material = 4105;
		public static final int abc_dialog_material_background = 4106;
		public static final int abc_edit_text_material = 4107;
		public static final int abc_ic_ab_back_material = 4108;
		public static final int abc_ic_arrow_drop_right_black_24dp = 4109;
		public static final int abc_ic_clear_material = 4110;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 4111;
		public static final int abc_ic_go_search_api_material = 4112;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 4113;
		public static final int abc_ic_menu_cut_mtrl_alpha = 4114;
		public static final int abc_ic_menu_overflow_material = 4115;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 4116;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 4117;
		public static final int abc_ic_menu_share_mtrl_alpha = 4118;
		public static final int abc_ic_search_api_material = 4119;
		public static final int abc_ic_star_black_16dp = 4120;
		public static final int abc_ic_star_black_36dp = 4121;
		public static final int abc_ic_star_black_48dp = 4122;
		public static final int abc_ic_star_half_black_16dp = 4123;
		public static final int abc_ic_star_half_black_36dp = 4124;
		public static final int abc_ic_star_half_black_48dp = 4125;
		public static final int abc_ic_voice_search_api_material = 4126;
		public static final int abc_item_background_holo_dark = 4127;
		public static final int abc_item_background_holo_light = 4128;
		public static final int abc_list_divider_material = 4129;
		public static final int abc_list_divider_mtrl_alpha = 4130;
		public static final int abc_list_focused_holo = 4131;
		public static final int abc_list_longpressed_holo = 4132;
		public static final int abc_list_pressed_holo_dark = 4133;
		public static final int abc_list_pressed_holo_light = 4134;
		public static final int abc_list_selector_background_transition_holo_dark = 4135;
		public static final int abc_list_selector_background_transition_holo_light = 4136;
		public static final int abc_list_selector_disabled_holo_dark = 4137;
		public static final int abc_list_selector_disabled_holo_light = 4138;
		public static final int abc_list_selector_holo_dark = 4139;
		public static final int abc_list_selector_holo_light = 4140;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 4141;
		public static final int abc_popup_background_mtrl_mult = 4142;
		public static final int abc_ratingbar_indicator_material = 4143;
		public static final int abc_ratingbar_material = 4144;
		public static final int abc_ratingbar_small_material = 4145;
		public static final int abc_scrubber_control_off_mtrl_alpha = 4146;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 4147;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 4148;
		public static final int abc_scrubber_primary_mtrl_alpha = 4149;
		public static final int abc_scrubber_track_mtrl_alpha = 4150;
		public static final int abc_seekbar_thumb_material = 4151;
		public static final int abc_seekbar_tick_mark_material = 4152;
		public static final int abc_seekbar_track_material = 4153;
		public static final int abc_spinner_mtrl_am_alpha = 4154;
		public static final int abc_spinner_textfield_background_material = 4155;
		public static final int abc_star_black_48dp = 4156;
		public static final int abc_star_half_black_48dp = 4157;
		public static final int abc_switch_thumb_material = 4158;
		public static final int abc_switch_track_mtrl_alpha = 4159;
		public static final int abc_tab_indicator_material = 4160;
		public static final int abc_tab_indicator_mtrl_alpha = 4161;
		public static final int abc_text_cursor_material = 4162;
		public static final int abc_text_select_handle_left_mtrl = 4163;
		public static final int abc_text_select_handle_left_mtrl_dark = 4164;
		public static final int abc_text_select_handle_left_mtrl_light = 4165;
		public static final int abc_text_select_handle_middle_mtrl = 4166;
		public static final int abc_text_select_handle_middle_mtrl_dark = 4167;
		public static final int abc_text_select_handle_middle_mtrl_light = 4168;
		public static final int abc_text_select_handle_right_mtrl = 4169;
		public static final int abc_text_select_handle_right_mtrl_dark = 4170;
		public static final int abc_text_select_handle_right_mtrl_light = 4171;
		public static final int abc_textfield_activated_mtrl_alpha = 4172;
		public static final int abc_textfield_default_mtrl_alpha = 4173;
		public static final int abc_textfield_search_activated_mtrl_alpha = 4174;
		public static final int abc_textfield_search_default_mtrl_alpha = 4175;
		public static final int abc_textfield_search_material = 4176;
		public static final int abc_vector_test = 4177;
		public static final int action_sheet_red_dot = 4178;
		public static final int actionsheet_bottom_selector = 4179;
		public static final int actionsheet_middle = 4180;
		public static final int actionsheet_middle_pressed = 4181;
		public static final int actionsheet_middle_selector = 4182;
		public static final int actionsheet_single_selector = 4183;
		public static final int avd_hide_password = 4184;
		public static final int avd_hide_password_1 = 4185;
		public static final int avd_hide_password_2 = 4186;
		public static final int avd_hide_password_3 = 4187;
		public static final int avd_show_password = 4188;
		public static final int avd_show_password_1 = 4189;
		public static final int avd_show_password_2 = 4190;
		public static final int avd_show_password_3 = 4191;
		public static final int background_popwindow = 4192;
		public static final int background_slidebutton = 4193;
		public static final int bg_auto_video_progress = 4194;
		public static final int bg_bottom_10 = 4195;
		public static final int bg_btn_click = 4196;
		public static final int bg_circle_e3e3e3_5 = 4197;
		public static final int bg_circle_gary = 4198;
		public static final int bg_circle_red = 4199;
		public static final int bg_circle_small_red = 4200;
		public static final int bg_common_dialog = 4201;
		public static final int bg_common_reload_default = 4202;
		public static final int bg_des_label_item = 4203;
		public static final int bg_drawer_header = 4204;
		public static final int bg_drawer_selected = 4205;
		public static final int bg_drawer_tool_item = 4206;
		public static final int bg_f5f5f5_cor_6 = 4207;
		public static final int bg_ff3434_cor_5 = 4208;
		public static final int bg_ff552e_6 = 4209;
		public static final int bg_ff552e_cor_4 = 4210;
		/**
		 * bg_fffff_cor_12 comes before bg_ffffff_cor_left_12_rigit_12 because underscore sorts
		 * before the letter f at the ninth character. Names are used exactly as spelled, and
		 * changing a spelling can move an entry and renumber everything after it.
		 */
		public static final int bg_fffff_cor_12 = 4211;
		public static final int bg_ffffff_cor_left_12_rigit_12 = 4212;
		public static final int bg_home_selection_entrance = 4213;
		public static final int bg_livepush_finish_button = 4214;
		public static final int bg_new_product = 4215;
		public static final int bg_not_vip_member_operation = 4216;
		public static final int bg_not_vip_smart_menu = 4217;
		public static final int bg_notify_pop_shadow = 4218;
		public static final int bg_rect_gray = 4219;
		public static final int bg_rect_white = 4220;
		public static final int bg_s_eaeaea_cor_6 = 4221;
		public static final int bg_s_ff552e_cor_3 = 4222;
		public static final int bg_s_fff_cor_5 = 4223;
		public static final int bg_security_edit_text = 4224;
		public static final int bg_shadow = 4225;
		public static final int bg_switch_title = 4226;
		public static final int bg_toggle_button = 4227;
		public static final int bg_toggle_button_new = 4228;
		public static final int bg_vip_member_operation = 4229;
		public static final int bg_vip_smart_menu = 4230;
		public static final int bg_wbvideoapp_multi_pop_prompt = 4231;
		public static final int btn_back = 4232;
		public static final int btn_back_normal = 4233;
		public static final int btn_back_press = 4234;
		public static final int btn_background = 4235;
		public static final int btn_checkbox_checked_mtrl = 4236;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 4237;
		public static final int btn_checkbox_unchecked_mtrl = 4238;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 4239;
		public static final int btn_radio_off_mtrl = 4240;
		public static final int btn_radio_off_to_on_mtrl_animation = 4241;
		public static final int btn_radio_on_mtrl = 4242;
		public static final int btn_radio_on_to_off_mtrl_animation = 4243;
		public static final int captcha_1 = 4244;
		public static final int captcha_2 = 4245;
		public static final int captcha_3 = 4246;
		public static final int captcha_4 = 4247;
		public static final int captcha_5 = 4248;
		public static final int captcha_check_error = 4249;
		public static final int captcha_error = 4250;
		public static final int captcha_success = 4251;
		public static final int captcha_thumb = 4252;
		public static final int cer_flash_auto = 4253;
		public static final int cer_flash_off = 4254;
		public static final int cer_flash_on = 4255;
		public static final int cer_radio_btn = 4256;
		public static final int cer_switch = 4257;
		public static final int certify_action_cancel = 4258;
		public static final int certify_aliface_ic_loading = 4259;
		public static final int certify_alpha_black = 4260;
		public static final int certify_appeal_cancel_btn = 4261;
		public static final int certify_arrow = 4262;
		public static final int certify_back = 4263;
		public static final int certify_back_dark = 4264;
		public static final int certify_bg_eq_preview_gradient = 4265;
		public static final int certify_btn_bg = 4266;
		public static final int certify_btn_eq_add = 4267;
		public static final int certify_btn_eq_home_btn_submit_bg = 4268;
		public static final int certify_btn_eq_home_btn_submit_bg_unsubmitted = 4269;
		public static final int certify_btn_eq_ic_back = 4270;
		public static final int certify_btn_eq_photo_btn_submit_core = 4271;
		public static final int certify_btn_eq_photo_btn_submit_outer = 4272;
		public static final int certify_btn_eq_select = 4273;
		public static final int certify_btn_eq_unselected = 4274;
		public static final int certify_business_license_hor = 4275;
		public static final int certify_business_license_transition_revolve = 4276;
		public static final int certify_business_license_ver = 4277;
		public static final int certify_capture = 4278;
		public static final int certify_capture_btn = 4279;
		public static final int certify_capture_stroke = 4280;
		public static final int certify_cbank_paying = 4281;
		public static final int certify_clear_edit_icon = 4282;
		public static final int certify_coner = 4283;
		public static final int certify_default = 4284;
		public static final int certify_delete = 4285;
		public static final int certify_dialog_bg = 4286;
		public static final int certify_divider = 4287;
		public static final int certify_dynamic_dialog_bg = 4288;
		public static final int certify_eq_ic_hint = 4289;
		public static final int certify_face_id = 4290;
		public static final int certify_feed_success = 4291;
		public static final int certify_ganji_divider = 4292;
		public static final int certify_home_bg = 4293;
		public static final int certify_ic_eq_upload = 4294;
		public static final int certify_large = 4295;
		public static final int certify_license_add = 4296;
		public static final int certify_lisence_error = 4297;
		public static final int certify_lisence_tip = 4298;
		public static final int certify_loading_bg = 4299;
		public static final int certify_national_internet_identity_ic_loading = 4300;
		public static final int certify_rd = 4301;
		public static final int certify_rd_checked = 4302;
		public static final int certify_rd_uncheck = 4303;
		public static final int certify_recbg = 4304;
		public static final int certify_round = 4305;
		public static final int certify_round_btn = 4306;
		public static final int certify_round_full_btn = 4307;
		public static final int certify_search_icon = 4308;
		public static final int certify_shensu = 4309;
		public static final int certify_tab = 4310;
		public static final int certify_tip = 4311;
		public static final int certify_video_tip = 4312;
		public static final int certify_zhima_des_1 = 4313;
		public static final int certify_zhima_disable = 4314;
		public static final int certify_zhima_normal = 4315;
		public static final int certify_zhima_pressed = 4316;
		public static final int certify_zhima_success = 4317;
		public static final int code_bg = 4318;
		public static final int code_dialog_close = 4319;
		public static final int code_dialog_icon = 4320;
		public static final int code_slide_refresh = 4321;
		public static final int code_touch_refresh = 4322;
		public static final int color_live_selectpicture_text_selector = 4323;
		public static final int commentview_background = 4324;
		public static final int common_bg_white_corner8 = 4325;
		public static final int common_gray_button = 4326;
		public static final int common_orange_selector = 4327;
		public static final int complete_progressbar_anim = 4328;
		public static final int compose_emotion_delete = 4329;
		public static final int design_bottom_navigation_item_background = 4330;
		public static final int design_fab_background = 4331;
		public static final int design_ic_visibility = 4332;
		public static final int design_ic_visibility_off = 4333;
		public static final int design_password_eye = 4334;
		public static final int design_snackbar_background = 4335;
		public static final int dialog_register_confirm_bg = 4336;
		public static final int dialog_white_blr_btn_selector = 4337;
		public static final int dialog_white_brr_btn_selector = 4338;
		public static final int divider = 4339;
		public static final int dtf_alert_round_shape = 4340;
		public static final int dtf_toyger_exit_btn_bg = 4341;
		public static final int face_blur_circle = 4342;
		public static final int face_border_white = 4343;
		public static final int face_button_corner = 4344;
		public static final int face_confirm_shape_corner = 4345;
		public static final int face_detect_human_type = 4346;
		public static final int face_guide_anim = 4347;
		/**
		 * face_guide_blink10 at 4349 sits between blink1 and blink2. A loop that steps through
		 * frames by adding one to blink1's value would therefore reach blink10 second, not blink2.
		 */
		public static final int face_guide_blink1 = 4348;
		public static final int face_guide_blink10 = 4349;
		public static final int face_guide_blink2 = 4350;
		public static final int face_guide_blink3 = 4351;
		public static final int face_guide_blink4 = 4352;
		public static final int face_guide_blink5 = 4353;
		public static final int face_guide_blink6 = 4354;
		public static final int face_guide_blink7 = 4355;
		public static final int face_guide_blink8 = 4356;
		public static final int face_guide_blink9 = 4357;
		/**
		 * face_guide_blink_anim follows blink9 because the digit 9 sorts before underscore. The
		 * animation entry closes each frame group, here at 4358.
		 */
		public static final int face_guide_blink_anim = 4358;
		public static final int face_guide_mouth1 = 4359;
		public static final int face_guide_mouth10 = 4360;
		public static final int face_guide_mouth11 = 4361;
		public static final int face_guide_mouth12 = 4362;
		public static final int face_guide_mouth13 = 4363;
		public static final int face_guide_mouth2 = 4364;
		public static final int face_guide_mouth3 = 4365;
		public static final int face_guide_mouth4 = 4366;
		public static final int face_guide_mouth5 = 4367;
		public static final int face_guide_mouth6 = 4368;
		public static final int face_guide_mouth7 = 4369;
		public static final int face_guide_mouth8 = 4370;
		public static final int face_guide_mouth9 = 4371;
		/**
		 * The mouth frames go up to 13 and end with face_guide_mouth_anim at 4372. Ten through
		 * thirteen sort right after mouth1, so frame numbers cannot be worked out from the values.
		 */
		public static final int face_guide_mouth_anim = 4372;
		public static final int face_guide_pitch1 = 4373;
		public static final int face_guide_pitch10 = 4374;
		public static final int face_guide_pitch11 = 4375;
		public static final int face_guide_pitch12 = 4376;
		public static final int face_guide_pitch13 = 4377;
		public static final int face_guide_pitch2 = 4378;
		public static final int face_guide_pitch3 = 4379;
		public static final int face_guide_pitch4 = 4380;
		public static final int face_guide_pitch5 = 4381;
		public static final int face_guide_pitch6 = 4382;
		public static final int face_guide_pitch7 = 4383;
		public static final int face_guide_pitch8 = 4384;
		public static final int face_guide_pitch9 = 4385;
		public static final int face_guide_pitch_anim = 4386;
		public static final int face_guide_point = 4387;
		/**
		 * The yaw group has 18 frames, 4388 to 4405, with face_guide_yaw_anim at 4406. As in the
		 * other frame groups, yaw10 through yaw18 come directly after yaw1.
		 */
		public static final int face_guide_yaw1 = 4388;
		public static final int face_guide_yaw10 = 4389;
		public static final int face_guide_yaw11 = 4390;
		public static final int face_guide_yaw12 = 4391;
		public static final int face_guide_yaw13 = 4392;
		public static final int face_guide_yaw14 = 4393;
		public static final int face_guide_yaw15 = 4394;
		public static final int face_guide_yaw16 = 4395;
		public static final int face_guide_yaw17 = 4396;
		public static final int face_guide_yaw18 = 4397;
		public static final int face_guide_yaw2 = 4398;
		public static final int face_guide_yaw3 = 4399;
		public static final int face_guide_yaw4 = 4400;
		public static final int face_guide_yaw5 = 4401;
		public static final int face_guide_yaw6 = 4402;
		public static final int face_guide_yaw7 = 4403;
		public static final int face_guide_yaw8 = 4404;
		public static final int face_guide_yaw9 = 4405;
		public static final int face_guide_yaw_anim = 4406;
		public static final int face_nav_button = 4407;
		public static final int face_nav_dialog_button_shape = 4408;
		public static final int face_nav_dialog_shape = 4409;
		public static final int face_nav_icon = 4410;
		public static final int face_result_icon_fail = 4411;
		public static final int face_result_icon_fail_bg = 4412;
		public static final int face_result_icon_ok = 4413;
		public static final int face_result_icon_ok_bg = 4414;
		public static final int face_step_progress_bar = 4415;
		public static final int face_title_bar_text_back_color = 4416;
		public static final int face_top_back = 4417;
		public static final int face_top_sound_off = 4418;
		public static final int face_top_sound_on = 4419;
		public static final int face_waiting = 4420;
		public static final int face_waiting_gray = 4421;
		public static final int face_warning_exclamatory = 4422;
		public static final int face_win_bg = 4423;
		public static final int flash_off = 4424;
		public static final int flash_on = 4425;
		public static final int goods_detail_button_important = 4426;
		public static final int goods_detail_button_secondary = 4427;
		public static final int gt3_dialog_shape = 4428;
		public static final int gt3_lin_bg_shape = 4429;
		public static final int gt3_lin_click_shape = 4430;
		public static final int gt3_lin_file_shape = 4431;
		public static final int gt3_lin_success_shape = 4432;
		public static final int gt3_lin_wait_shape = 4433;
		public static final int gt3_new_bind_logo = 4434;
		public static final int gt3_new_error = 4435;
		public static final int gt3logo = 4436;
		public static final int hybrid_xiala = 4437;
		public static final int ic_calendar_black_24dp = 4438;
		public static final int ic_check_circle_while_24dp = 4439;
		public static final int ic_clear_black_24dp = 4440;
		public static final int ic_clock_black_24dp = 4441;
		public static final int ic_edit_black_24dp = 4442;
		public static final int ic_keyboard_arrow_left_black_24dp = 4443;
		public static final int ic_keyboard_arrow_right_black_24dp = 4444;
		public static final int ic_keyboard_black_24dp = 4445;
		public static final int ic_launcher = 4446;
		public static final int ic_launcher_background = 4447;
		public static final int ic_launcher_foreground = 4448;
		public static final int ic_loading_rotate = 4449;
		public static final int ic_menu_arrow_down_black_24dp = 4450;
		public static final int ic_menu_arrow_up_black_24dp = 4451;
		public static final int ic_mtrl_checked_circle = 4452;
		public static final int ic_mtrl_chip_checked_black = 4453;
		public static final int ic_mtrl_chip_checked_circle = 4454;
		public static final int ic_mtrl_chip_close_circle = 4455;
		public static final int ic_photo_gray_63dp = 4456;
		public static final int ic_pulltorefresh_arrow = 4457;
		public static final int ic_signal_cellular_0_bar_black_24dp = 4458;
		public static final int ic_vector_pop_bg = 4459;
		public static final int ic_vector_pop_shadow_bg = 4460;
		public static final int inter_connect = 4461;
		public static final int inter_connect_rec = 4462;
		public static final int interactive_apply_num = 4463;
		public static final int kolkie_web_load_icon_error = 4464;
		public static final int lbg_bg_ffc980_ff3c00_12 = 4465;
		public static final int lbg_bg_sdk_take_shot = 4466;
		public static final int lbg_map_core_address_nearby_bg = 4467;
	}

	/**
	 * The id values form their own run, 7705 to 7727, with 23 entries that also go up by one in
	 * character order. Within the shown entries, no id value equals any drawable value above.
	 */
	public static final class id {
		/**
		 * The two classes above never share a value, and that keeps a switch that mixes drawable
		 * and id constants valid. Two equal constant case labels in one switch do not compile, so
		 * each value must stay unique.
		 */
		public static final int wsp_loading_view = 7705;
		public static final int wuba_bind_container = 7706;
		public static final int wv_banned_url = 7707;
		public static final int wv_wsp_challenge = 7708;
		public static final int wx_login_btn = 7709;
		public static final int wx_login_btn_img = 7710;
		public static final int wx_login_icon = 7711;
		public static final int wx_login_img = 7712;
		public static final int xa_bar = 7713;
		public static final int xa_message = 7714;
		public static final int xa_msg = 7715;
		public static final int xa_space = 7716;
		public static final int xa_title = 7717;
		public static final int xa_web = 7718;
		public static final int xxzl_container = 7719;
		public static final int xxzl_face__back = 7720;
		public static final int xxzl_mask = 7721;
		public static final int xxzl_parallax = 7722;
		public static final int xxzl_progress = 7723;
		public static final int xxzl_surface = 7724;
		/**
		 * year sorts between xxzl_surface and yuyin_text_hint by plain character order, even
		 * though it has no prefix. Its position alone gives it the value 7725.
		 */
		public static final int year = 7725;
		public static final int yuyin_text_hint = 7726;
		/**
		 * zero_corner_chip is the last entry at 7727. A name added after it in character order
		 * would take 7728, and no existing value would change.
		 */
		public static final int zero_corner_chip = 7727;
	}
}
