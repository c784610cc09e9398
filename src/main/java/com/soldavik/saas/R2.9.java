package com.soldavik.saas;

/**
 * Holds only compile-time int constants. Each field is declared static final with a literal value,
 * so any class that reads one gets the number compiled into it rather than looked up here.
 * Changing a value therefore has no effect on callers until they are recompiled as well. Because
 * the values are constant expressions, they can also serve as switch case labels and annotation
 * arguments.
 */
public final class R2 {
        /**
         * Declares 413 constants whose values cover 4168 to 4580 with no gaps and no repeats (4580
         * - 4168 + 1 = 413). Values ascend in alphabetical order of the names, not in declaration
         * order: the block starting at certify_aliface_ic_loading holds the lowest value. Any new
         * name added here must get a value that is not already in use. Two fields that shared a
         * value could not both appear as case labels in one switch, because Java rejects duplicate
         * labels, and code comparing ids could not tell them apart.
         */
        public static final class drawable {
                /**
                 * This first block, 4481 to 4580, holds the highest values in the class even
                 * though it is declared first. Reordering the fields changes nothing, since each
                 * value is written out explicitly and does not depend on position.
                 */
                public static final int liveness_mouth_open = 4481;
                public static final int liveness_nod_down = 4482;
                public static final int liveness_nod_up = 4483;
                public static final int liveness_shakehead_left = 4484;
                public static final int liveness_shakehead_right = 4485;
                /**
                 * The two-digit suffixes make alphabetical order and frame order agree here.
                 * loading_01 is 4486 and loading_12 is 4497, so frame n is loading_01 + (n - 1);
                 * for example, frame 5 is 4486 + 4 = 4490, which is loading_05. This offset rule
                 * holds only while the suffixes stay zero-padded and no name sorting between them
                 * is added.
                 */
                public static final int loading_01 = 4486;
                public static final int loading_02 = 4487;
                public static final int loading_03 = 4488;
                public static final int loading_04 = 4489;
                public static final int loading_05 = 4490;
                public static final int loading_06 = 4491;
                public static final int loading_07 = 4492;
                public static final int loading_08 = 4493;
                public static final int loading_09 = 4494;
                public static final int loading_10 = 4495;
                public static final int loading_11 = 4496;
                public static final int loading_12 = 4497;
                public static final int login_bg = 4498;
                public static final int login_bg_ctc = 4499;
                public static final int login_bg_gray = 4500;
                public static final int login_fill_default_avatar = 4501;
                public static final int login_fill_preview_camera = 4502;
                public static final int loginsd_check_box_checked = 4503;
                public static final int loginsd_check_box_unchecked = 4504;
                public static final int loginsdk_account_downarrow = 4505;
                public static final int loginsdk_account_list_change_account_bg = 4506;
                public static final int loginsdk_account_list_delete_icon = 4507;
                public static final int loginsdk_account_newlogin_ipwd = 4508;
                public static final int loginsdk_account_newlogin_logo = 4509;
                public static final int loginsdk_account_newlogin_qq = 4510;
                public static final int loginsdk_account_newlogin_vpwd = 4511;
                public static final int loginsdk_account_newlogin_wb = 4512;
                public static final int loginsdk_account_newlogin_wx = 4513;
                public static final int loginsdk_account_redpoint = 4514;
                public static final int loginsdk_account_rightarrow = 4515;
                public static final int loginsdk_account_uparrow = 4516;
                public static final int loginsdk_account_userlist_close = 4517;
                public static final int loginsdk_account_weberror = 4518;
                public static final int loginsdk_auth_logo_link = 4519;
                public static final int loginsdk_auto_clear_edit_icon = 4520;
                public static final int loginsdk_bind_account = 4521;
                public static final int loginsdk_bind_tencent_bg = 4522;
                public static final int loginsdk_bind_tencent_btn_ok = 4523;
                public static final int loginsdk_bind_tencent_btn_ok_press = 4524;
                public static final int loginsdk_bind_tencent_ok_selector = 4525;
                public static final int loginsdk_bind_tip = 4526;
                public static final int loginsdk_bind_wx = 4527;
                public static final int loginsdk_bindregister_button = 4528;
                public static final int loginsdk_broker_bind_account_info_bg = 4529;
                public static final int loginsdk_broker_commit_btn_disable_color = 4530;
                public static final int loginsdk_broker_commit_btn_enable_color = 4531;
                public static final int loginsdk_broker_reset_pwd_btn_disable_color = 4532;
                public static final int loginsdk_broker_reset_pwd_btn_enable_color = 4533;
                public static final int loginsdk_broker_reset_pwd_button_selector = 4534;
                public static final int loginsdk_broker_sure_account_button_selector = 4535;
                public static final int loginsdk_business_58icon = 4536;
                public static final int loginsdk_check_checked = 4537;
                public static final int loginsdk_check_checked_rectangle = 4538;
                public static final int loginsdk_check_normal_rectangle = 4539;
                public static final int loginsdk_check_nroaml = 4540;
                public static final int loginsdk_checkbox_rectangle_style = 4541;
                public static final int loginsdk_checkboxstyle = 4542;
                public static final int loginsdk_city_switch_pressed = 4543;
                public static final int loginsdk_close = 4544;
                public static final int loginsdk_coin_flow_icon = 4545;
                public static final int loginsdk_common_dialog_negative_shape = 4546;
                public static final int loginsdk_common_dialog_positive_shape = 4547;
                public static final int loginsdk_common_dialog_shape = 4548;
                public static final int loginsdk_common_more = 4549;
                public static final int loginsdk_common_white_back = 4550;
                public static final int loginsdk_del_button_white = 4551;
                public static final int loginsdk_enterprise_account_error = 4552;
                public static final int loginsdk_enterprise_agree_shape = 4553;
                public static final int loginsdk_enterprise_default_logo = 4554;
                public static final int loginsdk_enterprise_refuse_shape = 4555;
                public static final int loginsdk_face_verify = 4556;
                public static final int loginsdk_face_verify_error = 4557;
                public static final int loginsdk_finance_login_pic = 4558;
                public static final int loginsdk_finance_registe_pic = 4559;
                public static final int loginsdk_findpass_hide = 4560;
                public static final int loginsdk_findpass_on = 4561;
                public static final int loginsdk_findpassword_icon = 4562;
                public static final int loginsdk_findpassword_openeyes_icon = 4563;
                public static final int loginsdk_fingerprint_verify = 4564;
                public static final int loginsdk_fingerprint_verify_error = 4565;
                public static final int loginsdk_guide_biometric_face_id = 4566;
                public static final int loginsdk_guide_biometric_finger = 4567;
                public static final int loginsdk_guide_btn_bg = 4568;
                public static final int loginsdk_guide_btn_bg_pressed = 4569;
                public static final int loginsdk_guide_btn_bg_selector = 4570;
                public static final int loginsdk_guide_content_bg = 4571;
                public static final int loginsdk_home_guess_like_list_bg = 4572;
                public static final int loginsdk_home_selfpalt_left_arrow = 4573;
                public static final int loginsdk_home_selfplat_more_arrow = 4574;
                public static final int loginsdk_login_background = 4575;
                public static final int loginsdk_loginpassword_visiable = 4576;
                public static final int loginsdk_loginuserlist_visiable = 4577;
                public static final int loginsdk_more_main_img = 4578;
                public static final int loginsdk_passport_tip = 4579;
                /**
                 * 4580 is the highest value in the class. A value added above it does not collide
                 * with anything declared here.
                 */
                public static final int loginsdk_password_visiable = 4580;
                /**
                 * 4168 is the lowest value in the class. Every value from here through
                 * lbg_meeting_bg_close_room_btn at 4427 runs in declaration order, one per line.
                 */
                public static final int certify_aliface_ic_loading = 4168;
                public static final int certify_alpha_black = 4169;
                public static final int certify_appeal_cancel_btn = 4170;
                public static final int certify_arrow = 4171;
                public static final int certify_back = 4172;
                public static final int certify_back_dark = 4173;
                public static final int certify_bg_eq_preview_gradient = 4174;
                public static final int certify_btn_bg = 4175;
                public static final int certify_btn_eq_add = 4176;
                public static final int certify_btn_eq_home_btn_submit_bg = 4177;
                public static final int certify_btn_eq_home_btn_submit_bg_unsubmitted = 4178;
                public static final int certify_btn_eq_ic_back = 4179;
                public static final int certify_btn_eq_photo_btn_submit_core = 4180;
                public static final int certify_btn_eq_photo_btn_submit_outer = 4181;
                public static final int certify_btn_eq_select = 4182;
                public static final int certify_btn_eq_unselected = 4183;
                public static final int certify_business_license_hor = 4184;
                public static final int certify_business_license_transition_revolve = 4185;
                public static final int certify_business_license_ver = 4186;
                public static final int certify_capture = 4187;
                public static final int certify_capture_btn = 4188;
                public static final int certify_capture_stroke = 4189;
                public static final int certify_cbank_paying = 4190;
                public static final int certify_clear_edit_icon = 4191;
                public static final int certify_coner = 4192;
                public static final int certify_default = 4193;
                public static final int certify_delete = 4194;
                public static final int certify_dialog_bg = 4195;
                public static final int certify_divider = 4196;
                public static final int certify_dynamic_dialog_bg = 4197;
                public static final int certify_eq_ic_hint = 4198;
                public static final int certify_face_id = 4199;
                public static final int certify_feed_success = 4200;
                public static final int certify_ganji_divider = 4201;
                public static final int certify_home_bg = 4202;
                public static final int certify_ic_eq_upload = 4203;
                public static final int certify_large = 4204;
                public static final int certify_license_add = 4205;
                public static final int certify_lisence_error = 4206;
                public static final int certify_lisence_tip = 4207;
                public static final int certify_loading_bg = 4208;
                public static final int certify_national_internet_identity_ic_loading = 4209;
                public static final int certify_rd = 4210;
                public static final int certify_rd_checked = 4211;
                public static final int certify_rd_uncheck = 4212;
                public static final int certify_recbg = 4213;
                public static final int certify_round = 4214;
                public static final int certify_round_btn = 4215;
                public static final int certify_round_full_btn = 4216;
                public static final int certify_search_icon = 4217;
                public static final int certify_shensu = 4218;
                public static final int certify_tab = 4219;
                public static final int certify_tip = 4220;
                public static final int certify_video_tip = 4221;
                public static final int certify_zhima_des_1 = 4222;
                public static final int certify_zhima_disable = 4223;
                public static final int certify_zhima_normal = 4224;
                public static final int certify_zhima_pressed = 4225;
                public static final int certify_zhima_success = 4226;
                public static final int code_bg = 4227;
                public static final int code_dialog_close = 4228;
                public static final int code_dialog_icon = 4229;
                public static final int code_slide_refresh = 4230;
                public static final int code_touch_refresh = 4231;
                public static final int common_bg_white_corner8 = 4232;
                public static final int common_gray_button = 4233;
                public static final int common_orange_selector = 4234;
                public static final int compose_emotion_delete = 4235;
                public static final int coverage_progress = 4236;
                public static final int design_bottom_navigation_item_background = 4237;
                public static final int design_fab_background = 4238;
                public static final int design_ic_visibility = 4239;
                public static final int design_ic_visibility_off = 4240;
                public static final int design_password_eye = 4241;
                public static final int design_snackbar_background = 4242;
                public static final int dialog_register_confirm_bg = 4243;
                public static final int dialog_white_blr_btn_selector = 4244;
                public static final int dialog_white_brr_btn_selector = 4245;
                public static final int divider = 4246;
                public static final int dtf_alert_round_shape = 4247;
                public static final int dtf_toyger_exit_btn_bg = 4248;
                public static final int face_blur_circle = 4249;
                public static final int face_border_white = 4250;
                public static final int face_button_corner = 4251;
                public static final int face_confirm_shape_corner = 4252;
                public static final int face_detect_human_type = 4253;
                public static final int face_guide_anim = 4254;
                /**
                 * The unpadded suffixes sort alphabetically, so blink10 (4256) falls between
                 * blink1 (4255) and blink2 (4257). Adding an offset to face_guide_blink1 therefore
                 * does not walk the frames in numeric order: blink1 + 1 gives blink10, not blink2.
                 * The frames have to be named individually.
                 */
                public static final int face_guide_blink1 = 4255;
                public static final int face_guide_blink10 = 4256;
                public static final int face_guide_blink2 = 4257;
                public static final int face_guide_blink3 = 4258;
                public static final int face_guide_blink4 = 4259;
                public static final int face_guide_blink5 = 4260;
                public static final int face_guide_blink6 = 4261;
                public static final int face_guide_blink7 = 4262;
                public static final int face_guide_blink8 = 4263;
                public static final int face_guide_blink9 = 4264;
                /**
                 * face_guide_blink_anim (4265) sorts after every numbered blink frame, which is
                 * why its value follows blink9 (4264).
                 */
                public static final int face_guide_blink_anim = 4265;
                /**
                 * The same alphabetical ordering applies to the thirteen mouth frames. mouth1 is
                 * 4266, mouth10 through mouth13 are 4267 to 4270, and mouth2 through mouth9 are
                 * 4271 to 4278. Frame 2 is therefore 4271, not 4267.
                 */
                public static final int face_guide_mouth1 = 4266;
                public static final int face_guide_mouth10 = 4267;
                public static final int face_guide_mouth11 = 4268;
                public static final int face_guide_mouth12 = 4269;
                public static final int face_guide_mouth13 = 4270;
                public static final int face_guide_mouth2 = 4271;
                public static final int face_guide_mouth3 = 4272;
                public static final int face_guide_mouth4 = 4273;
                public static final int face_guide_mouth5 = 4274;
                public static final int face_guide_mouth6 = 4275;
                public static final int face_guide_mouth7 = 4276;
                public static final int face_guide_mouth8 = 4277;
                public static final int face_guide_mouth9 = 4278;
                public static final int face_guide_mouth_anim = 4279;
                /**
                 * The pitch frames follow the same pattern: pitch1 is 4280, pitch10 through
                 * pitch13 are 4281 to 4284, and pitch2 through pitch9 are 4285 to 4292.
                 * face_guide_pitch_anim comes right after them at 4293.
                 */
                public static final int face_guide_pitch1 = 4280;
                public static final int face_guide_pitch10 = 4281;
                public static final int face_guide_pitch11 = 4282;
                public static final int face_guide_pitch12 = 4283;
                public static final int face_guide_pitch13 = 4284;
                public static final int face_guide_pitch2 = 4285;
                public static final int face_guide_pitch3 = 4286;
                public static final int face_guide_pitch4 = 4287;
                public static final int face_guide_pitch5 = 4288;
                public static final int face_guide_pitch6 = 4289;
                public static final int face_guide_pitch7 = 4290;
                public static final int face_guide_pitch8 = 4291;
                public static final int face_guide_pitch9 = 4292;
                public static final int face_guide_pitch_anim = 4293;
                public static final int face_guide_point = 4294;
                /**
                 * The yaw set has eighteen frames, so nine two-digit names sort ahead of yaw2.
                 * yaw1 is 4295, yaw10 through yaw18 are 4296 to 4304, and yaw2 through yaw9 are
                 * 4305 to 4312. For example, yaw1 + 1 is yaw10 and yaw1 + 10 is yaw2.
                 */
                public static final int face_guide_yaw1 = 4295;
                public static final int face_guide_yaw10 = 4296;
                public static final int face_guide_yaw11 = 4297;
                public static final int face_guide_yaw12 = 4298;
                public static final int face_guide_yaw13 = 4299;
                public static final int face_guide_yaw14 = 4300;
                public static final int face_guide_yaw15 = 4301;
                public static final int face_guide_yaw16 = 4302;
                public static final int face_guide_yaw17 = 4303;
                public static final int face_guide_yaw18 = 4304;
                public static final int face_guide_yaw2 = 4305;
                public static final int face_guide_yaw3 = 4306;
                public static final int face_guide_yaw4 = 4307;
                public static final int face_guide_yaw5 = 4308;
                public static final int face_guide_yaw6 = 4309;
                public static final int face_guide_yaw7 = 4310;
                public static final int face_guide_yaw8 = 4311;
                public static final int face_guide_yaw9 = 4312;
                public static final int face_guide_yaw_anim = 4313;
                public static final int face_nav_button = 4314;
                public static final int face_nav_dialog_button_shape = 4315;
                public static final int face_nav_dialog_shape = 4316;
                public static final int face_nav_icon = 4317;
                public static final int face_result_icon_fail = 4318;
                public static final int face_result_icon_fail_bg = 4319;
                public static final int face_result_icon_ok = 4320;
                public static final int face_result_icon_ok_bg = 4321;
                public static final int face_step_progress_bar = 4322;
                public static final int face_title_bar_text_back_color = 4323;
                public static final int face_top_back = 4324;
                public static final int face_top_sound_off = 4325;
                public static final int face_top_sound_on = 4326;
                public static final int face_waiting = 4327;
                public static final int face_waiting_gray = 4328;
                public static final int face_warning_exclamatory = 4329;
                public static final int face_win_bg = 4330;
                public static final int flash_off = 4331;
                public static final int flash_on = 4332;
                public static final int goods_detail_button_important = 4333;
                public static final int goods_detail_button_secondary = 4334;
                public static final int gt3_dialog_shape = 4335;
                public static final int gt3_lin_bg_shape = 4336;
                public static final int gt3_lin_click_shape = 4337;
                public static final int gt3_lin_file_shape = 4338;
                public static final int gt3_lin_success_shape = 4339;
                public static final int gt3_lin_wait_shape = 4340;
                public static final int gt3_new_bind_logo = 4341;
                public static final int gt3_new_error = 4342;
                public static final int gt3logo = 4343;
                public static final int guide = 4344;
                public static final int hybrid_xiala = 4345;
                public static final int ic_backlog_list_close = 4346;
                public static final int ic_backlog_list_next = 4347;
                public static final int ic_backlog_list_open = 4348;
                public static final int ic_calendar_black_24dp = 4349;
                public static final int ic_check_circle_while_24dp = 4350;
                public static final int ic_clear_black_24dp = 4351;
                public static final int ic_clock_black_24dp = 4352;
                public static final int ic_edit_black_24dp = 4353;
                public static final int ic_keyboard_arrow_left_black_24dp = 4354;
                public static final int ic_keyboard_arrow_right_black_24dp = 4355;
                public static final int ic_keyboard_black_24dp = 4356;
                public static final int ic_launcher_background = 4357;
                public static final int ic_launcher_foreground = 4358;
                public static final int ic_loading_rotate = 4359;
                public static final int ic_menu_arrow_down_black_24dp = 4360;
                public static final int ic_menu_arrow_up_black_24dp = 4361;
                public static final int ic_mtrl_checked_circle = 4362;
                public static final int ic_mtrl_chip_checked_black = 4363;
                public static final int ic_mtrl_chip_checked_circle = 4364;
                public static final int ic_mtrl_chip_close_circle = 4365;
                public static final int ic_photo_gray_63dp = 4366;
                public static final int ic_pulltorefresh_arrow = 4367;
                public static final int ic_s_mine_change = 4368;
                public static final int ic_saas_home_logo = 4369;
                public static final int ic_saas_mine_avatar_default = 4370;
                public static final int ic_saas_mine_certify = 4371;
                public static final int ic_saas_mine_certify_default = 4372;
                public static final int ic_saas_mine_edit = 4373;
                public static final int ic_saas_mine_manager = 4374;
                public static final int ic_saas_mine_phone = 4375;
                public static final int ic_saas_mine_scan = 4376;
                public static final int ic_saas_mine_setting = 4377;
                public static final int ic_saas_shop_icon_default = 4378;
                public static final int ic_saas_store_evaluation = 4379;
                public static final int ic_signal_cellular_0_bar_black_24dp = 4380;
                public static final int ic_vector_pop_bg = 4381;
                public static final int ic_vector_pop_shadow_bg = 4382;
                public static final int icon_announcement = 4383;
                public static final int icon_announcement_arrow = 4384;
                public static final int icon_check_detail = 4385;
                public static final int icon_explain = 4386;
                public static final int icon_func_default = 4387;
                public static final int icon_no_authentication = 4388;
                public static final int icon_no_sign_in = 4389;
                public static final int icon_online_promotion = 4390;
                public static final int icon_pic_close = 4391;
                public static final int icon_s_management_assistant_circle = 4392;
                public static final int icon_saas = 4393;
                public static final int icon_saas_guide_page = 4394;
                public static final int icon_saas_home_bg = 4395;
                public static final int icon_saas_home_head_bg = 4396;
                public static final int icon_saas_logo = 4397;
                public static final int icon_saas_menu = 4398;
                public static final int icon_saas_message_setting_more = 4399;
                public static final int icon_saas_right_arrow = 4400;
                public static final int icon_saas_set_all_read = 4401;
                public static final int icon_saas_set_auto_reply = 4402;
                public static final int icon_sign_success = 4403;
                public static final int icon_signed_in = 4404;
                public static final int image_saas_bg_home = 4405;
                public static final int img_play = 4406;
                public static final int img_saas_mine_certify_card = 4407;
                public static final int img_saas_mine_top = 4408;
                public static final int kolkie_web_load_icon_error = 4409;
                public static final int lbg_bg_ffc980_ff3c00_12 = 4410;
                public static final int lbg_bg_sdk_take_shot = 4411;
                public static final int lbg_map_core_address_nearby_bg = 4412;
                public static final int lbg_map_core_back = 4413;
                public static final int lbg_map_core_icon_arrow_expend = 4414;
                public static final int lbg_map_core_icon_sach_close = 4415;
                public static final int lbg_map_core_iv_map_marker = 4416;
                public static final int lbg_map_core_manual_location = 4417;
                public static final int lbg_map_core_search_header_bg = 4418;
                public static final int lbg_media_item_selector_circle = 4419;
                public static final int lbg_media_item_selector_circle_selected = 4420;
                public static final int lbg_media_item_selector_circle_unselected = 4421;
                public static final int lbg_meeting_beauty_seekbar = 4422;
                public static final int lbg_meeting_bg_061019_6dp = 4423;
                public static final int lbg_meeting_bg_beauty_item_checked = 4424;
                public static final int lbg_meeting_bg_beauty_item_normal = 4425;
                public static final int lbg_meeting_bg_beauty_reset_bg = 4426;
                public static final int lbg_meeting_bg_close_room_btn = 4427;
                /**
                 * These seven fields, 4474 to 4480, are declared in the middle of the lbg_meeting
                 * names, but their values belong after lbg_sdk_camera_switch (4473). The value
                 * list resumes at 4428 two blocks below. liveness_mouth_close at 4480 is directly
                 * followed in value by liveness_mouth_open at 4481, which is declared at the top
                 * of the class.
                 */
                public static final int lib_bg_ff3434_cor_7dot5 = 4474;
                public static final int liveness_blink_eye_close = 4475;
                public static final int liveness_blink_eye_open = 4476;
                public static final int liveness_home_closeicon = 4477;
                public static final int liveness_home_loadingicon = 4478;
                public static final int liveness_image_center = 4479;
                public static final int liveness_mouth_close = 4480;
                /**
                 * This block picks up at 4428, right after lbg_meeting_bg_close_room_btn (4427),
                 * and runs to 4473. It closes the gap left by the out-of-place liveness block
                 * above.
                 */
                public static final int lbg_meeting_bg_finish_hint = 4428;
                public static final int lbg_meeting_bg_float_window = 4429;
                public static final int lbg_meeting_bg_identity = 4430;
                public static final int lbg_meeting_bg_manage_action_item = 4431;
                public static final int lbg_meeting_bg_meeting_client_tag_small = 4432;
                public static final int lbg_meeting_bg_meeting_finish_hint = 4433;
                public static final int lbg_meeting_bg_meeting_name_card = 4434;
                public static final int lbg_meeting_bg_meeting_name_card_small = 4435;
                public static final int lbg_meeting_bg_meeting_tools = 4436;
                public static final int lbg_meeting_bg_member_bottom = 4437;
                public static final int lbg_meeting_bg_member_top = 4438;
                public static final int lbg_meeting_bg_radius_2b2f36_3dp = 4439;
                public static final int lbg_meeting_bg_radius_3478f6_2dp = 4440;
                public static final int lbg_meeting_bg_radius_grey_28dp = 4441;
                public static final int lbg_meeting_bg_small_video = 4442;
                public static final int lbg_meeting_bg_small_video_stroke = 4443;
                public static final int lbg_meeting_bg_video_dialog_close = 4444;
                public static final int lbg_meeting_btn_gray_6_stroke_solid = 4445;
                public static final int lbg_meeting_btn_green = 4446;
                public static final int lbg_meeting_btn_green_6 = 4447;
                public static final int lbg_meeting_btn_green_6_stroke = 4448;
                public static final int lbg_meeting_btn_green_6_stroke_solid = 4449;
                public static final int lbg_meeting_btn_lightgreen_6 = 4450;
                public static final int lbg_meeting_ic_launcher_background = 4451;
                public static final int lbg_meeting_manage_action = 4452;
                public static final int lbg_meeting_member_aunt_list_select = 4453;
                public static final int lbg_meeting_member_list = 4454;
                public static final int lbg_meeting_member_list_camera = 4455;
                public static final int lbg_meeting_member_list_micphone = 4456;
                public static final int lbg_meeting_member_list_top = 4457;
                public static final int lbg_meeting_radius_2b2f36_3dp = 4458;
                public static final int lbg_meeting_radius_blue_2dp = 4459;
                public static final int lbg_meeting_radius_grey_28dp = 4460;
                public static final int lbg_meeting_radius_white_2dp = 4461;
                public static final int lbg_meeting_report = 4462;
                public static final int lbg_meeting_selector_audio_mode = 4463;
                public static final int lbg_meeting_selector_camera = 4464;
                public static final int lbg_meeting_selector_micphone = 4465;
                public static final int lbg_meeting_sign_tool = 4466;
                public static final int lbg_meeting_toast_gray_4 = 4467;
                public static final int lbg_meeting_top_cover = 4468;
                public static final int lbg_sdk_back_post_image = 4469;
                public static final int lbg_sdk_camera_flash_auto = 4470;
                public static final int lbg_sdk_camera_flash_close = 4471;
                public static final int lbg_sdk_camera_flash_open = 4472;
                /**
                 * 4473 is the last value before the lib_bg and liveness block, which starts at
                 * 4474. A name sorting between lbg_sdk_camera_switch and lib_bg_ff3434_cor_7dot5
                 * would have no free value in this range.
                 */
                public static final int lbg_sdk_camera_switch = 4473;
        }
}
