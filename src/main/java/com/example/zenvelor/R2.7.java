package com.example.zenvelor;

/**
 * Holds only int constants, grouped by resource kind in nested classes. Each is static final with
 * a literal initializer, so it is a compile-time constant. Java copies such values into every
 * class that refers to them. If a number changes here, any class not recompiled keeps the old one.
 * These constants can also serve as switch case labels and annotation element values, which
 * non-constant IDs cannot.
 */
public final class R2{

	/**
	 * Drawable IDs run from 0x1005 to 0x119d with no gaps: 409 entries, one per line, each one
	 * above the previous. Within this class no two names share a value. Two equal constants used
	 * as case labels in one switch would fail to compile with a duplicate label.
	 */
	public static final class drawable{
		/**
		 * Entries are sorted by the characters of their names, not by any number inside a name.
		 * Values are handed out in that order, so a1 (0x1005) is directly followed by a10
		 * (0x1006), not a2.
		 */
		public static final int a1=0x1005;
		public static final int a10=0x1006;
		public static final int a11=0x1007;
		public static final int a12=0x1008;
		public static final int a13=0x1009;
		public static final int a14=0x100a;
		public static final int a15=0x100b;
		public static final int a16=0x100c;
		public static final int a17=0x100d;
		public static final int a18=0x100e;
		public static final int a19=0x100f;
		/**
		 * a2 comes after a19, since "a19" sorts before "a2". a10 to a19 take 0x1006 to 0x100f,
		 * which puts a2 at 0x1010. Likewise a20 to a27 take 0x1011 to 0x1018, and a3 lands at
		 * 0x1019.
		 */
		public static final int a2=0x1010;
		public static final int a20=0x1011;
		public static final int a21=0x1012;
		public static final int a22=0x1013;
		public static final int a23=0x1014;
		public static final int a24=0x1015;
		public static final int a25=0x1016;
		public static final int a26=0x1017;
		public static final int a27=0x1018;
		public static final int a3=0x1019;
		public static final int a4=0x101a;
		public static final int a5=0x101b;
		public static final int a6=0x101c;
		public static final int a7=0x101d;
		public static final int a8=0x101e;
		public static final int a9=0x101f;
		/**
		 * aa_dialog_bg follows a9 (0x101f) at 0x1020 because the digit 9 sorts before the letter
		 * a. A new name inserted in sorted order has no free value between its neighbours. Keeping
		 * both the order and the one-apart spacing means moving every later value up by one.
		 */
		public static final int aa_dialog_bg=0x1020;
		public static final int abc_ab_share_pack_mtrl_alpha=0x1021;
		public static final int abc_action_bar_item_background_material=0x1022;
		public static final int abc_btn_borderless_material=0x1023;
		public static final int abc_btn_check_material=0x1024;
		public static final int abc_btn_check_material_anim=0x1025;
		public static final int abc_btn_check_to_on_mtrl_000=0x1026;
		public static final int abc_btn_check_to_on_mtrl_015=0x1027;
		public static final int abc_btn_colored_material=0x1028;
		public static final int abc_btn_default_mtrl_shape=0x1029;
		public static final int abc_btn_radio_material=0x102a;
		public static final int abc_btn_radio_material_anim=0x102b;
		public static final int abc_btn_radio_to_on_mtrl_000=0x102c;
		public static final int abc_btn_radio_to_on_mtrl_015=0x102d;
		public static final int abc_btn_switch_to_on_mtrl_00001=0x102e;
		public static final int abc_btn_switch_to_on_mtrl_00012=0x102f;
		public static final int abc_cab_background_internal_bg=0x1030;
		public static final int abc_cab_background_top_material=0x1031;
		public static final int abc_cab_background_top_mtrl_alpha=0x1032;
		public static final int abc_control_background_material=0x1033;
		public static final int abc_dialog_material_background=0x1034;
		public static final int abc_edit_text_material=0x1035;
		public static final int abc_ic_ab_back_material=0x1036;
		public static final int abc_ic_arrow_drop_right_black_24dp=0x1037;
		public static final int abc_ic_clear_material=0x1038;
		public static final int abc_ic_commit_search_api_mtrl_alpha=0x1039;
		public static final int abc_ic_go_search_api_material=0x103a;
		public static final int abc_ic_menu_copy_mtrl_am_alpha=0x103b;
		public static final int abc_ic_menu_cut_mtrl_alpha=0x103c;
		public static final int abc_ic_menu_overflow_material=0x103d;
		public static final int abc_ic_menu_paste_mtrl_am_alpha=0x103e;
		public static final int abc_ic_menu_selectall_mtrl_alpha=0x103f;
		public static final int abc_ic_menu_share_mtrl_alpha=0x1040;
		public static final int abc_ic_search_api_material=0x1041;
		public static final int abc_ic_star_black_16dp=0x1042;
		public static final int abc_ic_star_black_36dp=0x1043;
		public static final int abc_ic_star_black_48dp=0x1044;
		public static final int abc_ic_star_half_black_16dp=0x1045;
		public static final int abc_ic_star_half_black_36dp=0x1046;
		public static final int abc_ic_star_half_black_48dp=0x1047;
		public static final int abc_ic_voice_search_api_material=0x1048;
		public static final int abc_item_background_holo_dark=0x1049;
		public static final int abc_item_background_holo_light=0x104a;
		public static final int abc_list_divider_material=0x104b;
		public static final int abc_list_divider_mtrl_alpha=0x104c;
		public static final int abc_list_focused_holo=0x104d;
		public static final int abc_list_longpressed_holo=0x104e;
		public static final int abc_list_pressed_holo_dark=0x104f;
		public static final int abc_list_pressed_holo_light=0x1050;
		public static final int abc_list_selector_background_transition_holo_dark=0x1051;
		public static final int abc_list_selector_background_transition_holo_light=0x1052;
		public static final int abc_list_selector_disabled_holo_dark=0x1053;
		public static final int abc_list_selector_disabled_holo_light=0x1054;
		public static final int abc_list_selector_holo_dark=0x1055;
		public static final int abc_list_selector_holo_light=0x1056;
		public static final int abc_menu_hardkey_panel_mtrl_mult=0x1057;
		public static final int abc_popup_background_mtrl_mult=0x1058;
		public static final int abc_ratingbar_indicator_material=0x1059;
		public static final int abc_ratingbar_material=0x105a;
		public static final int abc_ratingbar_small_material=0x105b;
		public static final int abc_scrubber_control_off_mtrl_alpha=0x105c;
		public static final int abc_scrubber_control_to_pressed_mtrl_000=0x105d;
		public static final int abc_scrubber_control_to_pressed_mtrl_005=0x105e;
		public static final int abc_scrubber_primary_mtrl_alpha=0x105f;
		public static final int abc_scrubber_track_mtrl_alpha=0x1060;
		public static final int abc_seekbar_thumb_material=0x1061;
		public static final int abc_seekbar_tick_mark_material=0x1062;
		public static final int abc_seekbar_track_material=0x1063;
		public static final int abc_spinner_mtrl_am_alpha=0x1064;
		public static final int abc_spinner_textfield_background_material=0x1065;
		public static final int abc_star_black_48dp=0x1066;
		public static final int abc_star_half_black_48dp=0x1067;
		public static final int abc_switch_thumb_material=0x1068;
		public static final int abc_switch_track_mtrl_alpha=0x1069;
		public static final int abc_tab_indicator_material=0x106a;
		public static final int abc_tab_indicator_mtrl_alpha=0x106b;
		public static final int abc_text_cursor_material=0x106c;
		public static final int abc_text_select_handle_left_mtrl=0x106d;
		public static final int abc_text_select_handle_left_mtrl_dark=0x106e;
		public static final int abc_text_select_handle_left_mtrl_light=0x106f;
		public static final int abc_text_select_handle_middle_mtrl=0x1070;
		public static final int abc_text_select_handle_middle_mtrl_dark=0x1071;
		public static final int abc_text_select_handle_middle_mtrl_light=0x1072;
		public static final int abc_text_select_handle_right_mtrl=0x1073;
		public static final int abc_text_select_handle_right_mtrl_dark=0x1074;
		public static final int abc_text_select_handle_right_mtrl_light=0x1075;
		public static final int abc_textfield_activated_mtrl_alpha=0x1076;
		public static final int abc_textfield_default_mtrl_alpha=0x1077;
		public static final int abc_textfield_search_activated_mtrl_alpha=0x1078;
		public static final int abc_textfield_search_default_mtrl_alpha=0x1079;
		public static final int abc_textfield_search_material=0x107a;
		public static final int abc_vector_test=0x107b;
		public static final int action_sheet_red_dot=0x107c;
		public static final int actionsheet_bottom_selector=0x107d;
		public static final int actionsheet_middle=0x107e;
		public static final int actionsheet_middle_pressed=0x107f;
		public static final int actionsheet_middle_selector=0x1080;
		public static final int actionsheet_single_selector=0x1081;
		public static final int avd_hide_password=0x1082;
		public static final int avd_hide_password_1=0x1083;
		public static final int avd_hide_password_2=0x1084;
		public static final int avd_hide_password_3=0x1085;
		public static final int avd_show_password=0x1086;
		public static final int avd_show_password_1=0x1087;
		public static final int avd_show_password_2=0x1088;
		public static final int avd_show_password_3=0x1089;
		public static final int background_popwindow=0x108a;
		public static final int background_slidebutton=0x108b;
		public static final int bg_auto_video_progress=0x108c;
		public static final int bg_bottom_10=0x108d;
		public static final int bg_btn_click=0x108e;
		public static final int bg_circle_e3e3e3_5=0x108f;
		public static final int bg_circle_gary=0x1090;
		public static final int bg_circle_red=0x1091;
		public static final int bg_circle_small_red=0x1092;
		public static final int bg_common_dialog=0x1093;
		public static final int bg_common_reload_default=0x1094;
		public static final int bg_des_label_item=0x1095;
		public static final int bg_drawer_header=0x1096;
		public static final int bg_drawer_selected=0x1097;
		public static final int bg_drawer_tool_item=0x1098;
		public static final int bg_edit_showtext=0x1099;
		public static final int bg_f5f5f5_cor_6=0x109a;
		public static final int bg_ff3434_cor_5=0x109b;
		public static final int bg_ff552e_6=0x109c;
		public static final int bg_ff552e_cor_4=0x109d;
		public static final int bg_fffff_cor_12=0x109e;
		public static final int bg_ffffff_cor_left_12_rigit_12=0x109f;
		public static final int bg_home_selection_entrance=0x10a0;
		public static final int bg_new_product=0x10a1;
		public static final int bg_noselected_circle=0x10a2;
		public static final int bg_not_vip_member_operation=0x10a3;
		public static final int bg_not_vip_smart_menu=0x10a4;
		public static final int bg_notify_pop_shadow=0x10a5;
		public static final int bg_rect_gray=0x10a6;
		public static final int bg_rect_white=0x10a7;
		public static final int bg_s_eaeaea_cor_6=0x10a8;
		public static final int bg_s_ff552e_cor_3=0x10a9;
		public static final int bg_s_fff_cor_5=0x10aa;
		public static final int bg_seek_icon=0x10ab;
		public static final int bg_selected_circle=0x10ac;
		public static final int bg_shadow=0x10ad;
		public static final int bg_speed_curor=0x10ae;
		public static final int bg_switch_title=0x10af;
		public static final int bg_switch_up_left=0x10b0;
		public static final int bg_toggle_button=0x10b1;
		public static final int bg_toggle_button_new=0x10b2;
		public static final int bg_varspeed_layout=0x10b3;
		public static final int bg_vip_member_operation=0x10b4;
		public static final int bg_vip_smart_menu=0x10b5;
		public static final int btn_back=0x10b6;
		public static final int btn_background=0x10b7;
		public static final int btn_checkbox_checked_mtrl=0x10b8;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x10b9;
		public static final int btn_checkbox_unchecked_mtrl=0x10ba;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x10bb;
		public static final int btn_radio_off_mtrl=0x10bc;
		public static final int btn_radio_off_to_on_mtrl_animation=0x10bd;
		public static final int btn_radio_on_mtrl=0x10be;
		public static final int btn_radio_on_to_off_mtrl_animation=0x10bf;
		public static final int captcha_1=0x10c0;
		public static final int captcha_2=0x10c1;
		public static final int captcha_3=0x10c2;
		public static final int captcha_4=0x10c3;
		public static final int captcha_5=0x10c4;
		public static final int captcha_check_error=0x10c5;
		public static final int captcha_error=0x10c6;
		public static final int captcha_success=0x10c7;
		public static final int captcha_thumb=0x10c8;
		public static final int cer_flash_auto=0x10c9;
		public static final int cer_flash_off=0x10ca;
		public static final int cer_flash_on=0x10cb;
		public static final int cer_radio_btn=0x10cc;
		public static final int cer_switch=0x10cd;
		public static final int certify_action_cancel=0x10ce;
		public static final int certify_aliface_ic_loading=0x10cf;
		public static final int certify_alpha_black=0x10d0;
		public static final int certify_appeal_cancel_btn=0x10d1;
		public static final int certify_arrow=0x10d2;
		public static final int certify_back=0x10d3;
		public static final int certify_back_dark=0x10d4;
		public static final int certify_bg_eq_preview_gradient=0x10d5;
		public static final int certify_btn_bg=0x10d6;
		public static final int certify_btn_eq_add=0x10d7;
		public static final int certify_btn_eq_home_btn_submit_bg=0x10d8;
		public static final int certify_btn_eq_home_btn_submit_bg_unsubmitted=0x10d9;
		public static final int certify_btn_eq_ic_back=0x10da;
		public static final int certify_btn_eq_photo_btn_submit_core=0x10db;
		public static final int certify_btn_eq_photo_btn_submit_outer=0x10dc;
		public static final int certify_btn_eq_select=0x10dd;
		public static final int certify_btn_eq_unselected=0x10de;
		public static final int certify_business_license_hor=0x10df;
		public static final int certify_business_license_transition_revolve=0x10e0;
		public static final int certify_business_license_ver=0x10e1;
		public static final int certify_capture=0x10e2;
		public static final int certify_capture_btn=0x10e3;
		public static final int certify_capture_stroke=0x10e4;
		public static final int certify_cbank_paying=0x10e5;
		public static final int certify_clear_edit_icon=0x10e6;
		public static final int certify_coner=0x10e7;
		public static final int certify_default=0x10e8;
		public static final int certify_delete=0x10e9;
		public static final int certify_dialog_bg=0x10ea;
		public static final int certify_divider=0x10eb;
		public static final int certify_dynamic_dialog_bg=0x10ec;
		public static final int certify_eq_ic_hint=0x10ed;
		public static final int certify_face_id=0x10ee;
		public static final int certify_feed_success=0x10ef;
		public static final int certify_ganji_divider=0x10f0;
		public static final int certify_home_bg=0x10f1;
		public static final int certify_ic_eq_upload=0x10f2;
		public static final int certify_large=0x10f3;
		public static final int certify_license_add=0x10f4;
		public static final int certify_lisence_error=0x10f5;
		public static final int certify_lisence_tip=0x10f6;
		public static final int certify_loading_bg=0x10f7;
		public static final int certify_national_internet_identity_ic_loading=0x10f8;
		public static final int certify_rd=0x10f9;
		public static final int certify_rd_checked=0x10fa;
		public static final int certify_rd_uncheck=0x10fb;
		public static final int certify_recbg=0x10fc;
		public static final int certify_round=0x10fd;
		public static final int certify_round_btn=0x10fe;
		public static final int certify_round_full_btn=0x10ff;
		public static final int certify_search_icon=0x1100;
		public static final int certify_shensu=0x1101;
		public static final int certify_tab=0x1102;
		public static final int certify_tip=0x1103;
		public static final int certify_video_tip=0x1104;
		public static final int certify_zhima_des_1=0x1105;
		public static final int certify_zhima_disable=0x1106;
		public static final int certify_zhima_normal=0x1107;
		public static final int certify_zhima_pressed=0x1108;
		public static final int certify_zhima_success=0x1109;
		public static final int code_bg=0x110a;
		public static final int code_dialog_close=0x110b;
		public static final int code_dialog_icon=0x110c;
		public static final int code_slide_refresh=0x110d;
		public static final int code_touch_refresh=0x110e;
		public static final int combined_shape=0x110f;
		public static final int common_bg_white_corner8=0x1110;
		public static final int common_gray_button=0x1111;
		public static final int common_orange_selector=0x1112;
		public static final int complete_progressbar_anim=0x1113;
		public static final int compose_emotion_delete=0x1114;
		public static final int delete_btn_selector=0x1115;
		public static final int design_bottom_navigation_item_background=0x1116;
		public static final int design_fab_background=0x1117;
		public static final int design_ic_visibility=0x1118;
		public static final int design_ic_visibility_off=0x1119;
		public static final int design_password_eye=0x111a;
		public static final int design_snackbar_background=0x111b;
		public static final int dialog_register_confirm_bg=0x111c;
		public static final int dialog_white_blr_btn_selector=0x111d;
		public static final int dialog_white_brr_btn_selector=0x111e;
		public static final int divider=0x111f;
		public static final int downloadloding_anim=0x1120;
		public static final int dtf_alert_round_shape=0x1121;
		public static final int dtf_toyger_exit_btn_bg=0x1122;
		public static final int editor_btn_revert_action=0x1123;
		public static final int face_blur_circle=0x1124;
		public static final int face_border_white=0x1125;
		public static final int face_button_corner=0x1126;
		public static final int face_confirm_shape_corner=0x1127;
		public static final int face_detect_human_type=0x1128;
		public static final int face_guide_anim=0x1129;
		/**
		 * Frame numbers in these names are not in value order: blink1 is 0x112a, blink10 is 0x112b
		 * and blink2 is 0x112c. Stepping through frames by adding 1 to an ID visits 1, 10, 2, 3,
		 * and so on. Frames have to be listed by name to play in numeric order.
		 */
		public static final int face_guide_blink1=0x112a;
		public static final int face_guide_blink10=0x112b;
		public static final int face_guide_blink2=0x112c;
		public static final int face_guide_blink3=0x112d;
		public static final int face_guide_blink4=0x112e;
		public static final int face_guide_blink5=0x112f;
		public static final int face_guide_blink6=0x1130;
		public static final int face_guide_blink7=0x1131;
		public static final int face_guide_blink8=0x1132;
		public static final int face_guide_blink9=0x1133;
		public static final int face_guide_blink_anim=0x1134;
		/**
		 * The same ordering applies here: mouth1 is 0x1135, mouth10 to mouth13 are 0x1136 to
		 * 0x1139, and mouth2 is 0x113a.
		 */
		public static final int face_guide_mouth1=0x1135;
		public static final int face_guide_mouth10=0x1136;
		public static final int face_guide_mouth11=0x1137;
		public static final int face_guide_mouth12=0x1138;
		public static final int face_guide_mouth13=0x1139;
		public static final int face_guide_mouth2=0x113a;
		public static final int face_guide_mouth3=0x113b;
		public static final int face_guide_mouth4=0x113c;
		public static final int face_guide_mouth5=0x113d;
		public static final int face_guide_mouth6=0x113e;
		public static final int face_guide_mouth7=0x113f;
		public static final int face_guide_mouth8=0x1140;
		public static final int face_guide_mouth9=0x1141;
		public static final int face_guide_mouth_anim=0x1142;
		/**
		 * pitch1 is 0x1143, pitch10 to pitch13 are 0x1144 to 0x1147, and pitch2 is 0x1148. Adding
		 * 1 to pitch1 gives pitch10.
		 */
		public static final int face_guide_pitch1=0x1143;
		public static final int face_guide_pitch10=0x1144;
		public static final int face_guide_pitch11=0x1145;
		public static final int face_guide_pitch12=0x1146;
		public static final int face_guide_pitch13=0x1147;
		public static final int face_guide_pitch2=0x1148;
		public static final int face_guide_pitch3=0x1149;
		public static final int face_guide_pitch4=0x114a;
		public static final int face_guide_pitch5=0x114b;
		public static final int face_guide_pitch6=0x114c;
		public static final int face_guide_pitch7=0x114d;
		public static final int face_guide_pitch8=0x114e;
		public static final int face_guide_pitch9=0x114f;
		public static final int face_guide_pitch_anim=0x1150;
		public static final int face_guide_point=0x1151;
		/**
		 * With eighteen frames, nine names sit between yaw1 (0x1152) and yaw2 (0x115c). yaw10 to
		 * yaw18 take 0x1153 to 0x115b. Nothing about a frame's position can be worked out from the
		 * gap between two of these IDs.
		 */
		public static final int face_guide_yaw1=0x1152;
		public static final int face_guide_yaw10=0x1153;
		public static final int face_guide_yaw11=0x1154;
		public static final int face_guide_yaw12=0x1155;
		public static final int face_guide_yaw13=0x1156;
		public static final int face_guide_yaw14=0x1157;
		public static final int face_guide_yaw15=0x1158;
		public static final int face_guide_yaw16=0x1159;
		public static final int face_guide_yaw17=0x115a;
		public static final int face_guide_yaw18=0x115b;
		public static final int face_guide_yaw2=0x115c;
		public static final int face_guide_yaw3=0x115d;
		public static final int face_guide_yaw4=0x115e;
		public static final int face_guide_yaw5=0x115f;
		public static final int face_guide_yaw6=0x1160;
		public static final int face_guide_yaw7=0x1161;
		public static final int face_guide_yaw8=0x1162;
		public static final int face_guide_yaw9=0x1163;
		public static final int face_guide_yaw_anim=0x1164;
		public static final int face_nav_button=0x1165;
		public static final int face_nav_dialog_button_shape=0x1166;
		public static final int face_nav_dialog_shape=0x1167;
		public static final int face_nav_icon=0x1168;
		public static final int face_result_icon_fail=0x1169;
		public static final int face_result_icon_fail_bg=0x116a;
		public static final int face_result_icon_ok=0x116b;
		public static final int face_result_icon_ok_bg=0x116c;
		public static final int face_step_progress_bar=0x116d;
		public static final int face_title_bar_text_back_color=0x116e;
		public static final int face_top_back=0x116f;
		public static final int face_top_sound_off=0x1170;
		public static final int face_top_sound_on=0x1171;
		public static final int face_waiting=0x1172;
		public static final int face_waiting_gray=0x1173;
		public static final int face_warning_exclamatory=0x1174;
		public static final int face_win_bg=0x1175;
		public static final int flash_off=0x1176;
		public static final int flash_on=0x1177;
		public static final int goods_detail_button_important=0x1178;
		public static final int goods_detail_button_secondary=0x1179;
		public static final int gt3_dialog_shape=0x117a;
		public static final int gt3_lin_bg_shape=0x117b;
		public static final int gt3_lin_click_shape=0x117c;
		public static final int gt3_lin_file_shape=0x117d;
		public static final int gt3_lin_success_shape=0x117e;
		public static final int gt3_lin_wait_shape=0x117f;
		public static final int gt3_new_bind_logo=0x1180;
		public static final int gt3_new_error=0x1181;
		public static final int gt3logo=0x1182;
		public static final int hybrid_xiala=0x1183;
		public static final int ic_calendar_black_24dp=0x1184;
		public static final int ic_check_circle_while_24dp=0x1185;
		public static final int ic_clear_black_24dp=0x1186;
		public static final int ic_clock_black_24dp=0x1187;
		public static final int ic_edit_black_24dp=0x1188;
		public static final int ic_keyboard_arrow_left_black_24dp=0x1189;
		public static final int ic_keyboard_arrow_right_black_24dp=0x118a;
		public static final int ic_keyboard_black_24dp=0x118b;
		public static final int ic_launcher_background=0x118c;
		public static final int ic_launcher_foreground=0x118d;
		public static final int ic_loading_rotate=0x118e;
		public static final int ic_menu_arrow_down_black_24dp=0x118f;
		public static final int ic_menu_arrow_up_black_24dp=0x1190;
		public static final int ic_mtrl_checked_circle=0x1191;
		public static final int ic_mtrl_chip_checked_black=0x1192;
		public static final int ic_mtrl_chip_checked_circle=0x1193;
		public static final int ic_mtrl_chip_close_circle=0x1194;
		public static final int ic_photo_gray_63dp=0x1195;
		public static final int ic_pulltorefresh_arrow=0x1196;
		public static final int ic_signal_cellular_0_bar_black_24dp=0x1197;
		public static final int ic_vector_pop_bg=0x1198;
		public static final int ic_vector_pop_shadow_bg=0x1199;
		public static final int kolkie_web_load_icon_error=0x119a;
		public static final int lbg_bg_ffc980_ff3c00_12=0x119b;
		public static final int lbg_bg_sdk_take_shot=0x119c;
		/**
		 * Last drawable value, 0x119d. Any drawable added after it in name order takes 0x119e,
		 * which is still below the first value in id.
		 */
		public static final int lbg_map_core_address_nearby_bg=0x119d;
	}

	/**
	 * View IDs run from 0x1ebf to 0x1eda with no gaps, 28 entries, again in name order. No
	 * constant in this file lies between 0x119e and 0x1ebe, so values in drawable and id never
	 * coincide. An int alone therefore tells which of the two classes it came from.
	 */
	public static final class id{
		/**
		 * First id value. It sits 0xd22 (3362) above the last drawable value. Entries added to
		 * drawable can use that space before reaching this range.
		 */
		public static final int widget_title_bar=0x1ebf;
		public static final int withText=0x1ec0;
		public static final int withinBounds=0x1ec1;
		public static final int wrap=0x1ec2;
		/**
		 * Names differing only in a suffix keep separate values: wrap is 0x1ec2 and wrap_content
		 * is 0x1ec3. A name that is a prefix of another always sorts just before it.
		 */
		public static final int wrap_content=0x1ec3;
		public static final int wsp_loading_view=0x1ec4;
		public static final int wuba_bind_container=0x1ec5;
		public static final int wv_banned_url=0x1ec6;
		public static final int wv_wsp_challenge=0x1ec7;
		public static final int wx_login_btn=0x1ec8;
		public static final int wx_login_btn_img=0x1ec9;
		public static final int wx_login_icon=0x1eca;
		public static final int wx_login_img=0x1ecb;
		public static final int xa_bar=0x1ecc;
		public static final int xa_message=0x1ecd;
		public static final int xa_msg=0x1ece;
		public static final int xa_space=0x1ecf;
		public static final int xa_title=0x1ed0;
		public static final int xa_web=0x1ed1;
		public static final int xxzl_container=0x1ed2;
		/**
		 * The double underscore is part of the name and must be matched exactly wherever this
		 * constant is referred to.
		 */
		public static final int xxzl_face__back=0x1ed3;
		public static final int xxzl_mask=0x1ed4;
		public static final int xxzl_parallax=0x1ed5;
		public static final int xxzl_progress=0x1ed6;
		public static final int xxzl_surface=0x1ed7;
		public static final int year=0x1ed8;
		public static final int yuyin_text_hint=0x1ed9;
		/**
		 * Last id value, 0x1eda. A new name sorting after zero_corner_chip would take 0x1edb
		 * without disturbing any existing value.
		 */
		public static final int zero_corner_chip=0x1eda;
	}

}
