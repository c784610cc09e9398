package com.example.zenvelor;

/**
 * R2 holds only static final int constants with constant initializers, grouped in the nested class
 * id, so reading any of them needs no instance of R2 and no setup.
 */
public final class R2 {
    /**
     * Two orderings hold together in this block. Names run in plain character order: digits and
     * uppercase letters sort before '_', and '_' sorts before lowercase, so reason, reason2,
     * reason3 and reasonLl come in that order. Values rise by exactly one per line, with no gaps
     * and no repeats. Inserting a name in its sorted place while keeping the run gap-free would
     * shift every later value by one.
     */
    public static final class id {
        /**
         * Each value is a compile-time constant, so javac copies the number into every class that
         * reads it. Changing a number here has no effect in those classes until they are
         * recompiled as well. The block runs from 0x1ae9 (6889) to 0x1cf2 (7410), which gives 7410
         * - 6889 + 1 = 522 entries, one per line. Keeping the values distinct also matters for
         * switch statements: two names with equal values cannot both be case labels in the same
         * switch.
         */
        public static final int qq_login_icon = 0x1ae9;
        public static final int qq_login_img = 0x1aea;
        public static final int quick_login = 0x1aeb;
        public static final int quick_register_page = 0x1aec;
        public static final int quick_register_title = 0x1aed;
        public static final int quit = 0x1aee;
        public static final int radio = 0x1aef;
        public static final int range_tem_click = 0x1af0;
        public static final int rb_top_rbview_left = 0x1af1;
        public static final int rb_top_rbview_right = 0x1af2;
        public static final int rb_top_rgview_left = 0x1af3;
        public static final int rb_top_rgview_right = 0x1af4;
        public static final int rcv_root = 0x1af5;
        public static final int reason = 0x1af6;
        /**
         * This is reason + 1 (0x1af6 + 1 = 0x1af7). Neighbouring names that differ only in a
         * trailing digit or suffix still get their own values.
         */
        public static final int reason2 = 0x1af7;
        public static final int reason3 = 0x1af8;
        public static final int reasonLl = 0x1af9;
        public static final int rec_gift_count_msg = 0x1afa;
        public static final int rec_gift_gift_count_msg = 0x1afb;
        public static final int rec_gift_vip_msg = 0x1afc;
        public static final int rec_gift_vip_tip = 0x1afd;
        public static final int receiver_auth_title = 0x1afe;
        public static final int receiver_icon = 0x1aff;
        /**
         * The step from 0x1aff to 0x1b00 is an ordinary carry into the next byte, and the sequence
         * stays continuous across it.
         */
        public static final int receiver_name = 0x1b00;
        public static final int recharge_gift_layout = 0x1b01;
        public static final int recharge_line1 = 0x1b02;
        public static final int recharge_line2 = 0x1b03;
        public static final int recharge_pay_layout = 0x1b04;
        public static final int recharge_title_layout = 0x1b05;
        public static final int rectangles = 0x1b06;
        public static final int recycleImageView = 0x1b07;
        public static final int recyclerView = 0x1b08;
        public static final int recyclerViewBottom = 0x1b09;
        /**
         * recyclerView (0x1b08) and recycler_view (0x1b0a) are two different constants with
         * different values. Code that looks an id up by name, or copies one of these into a layout
         * or a lookup table, must use the exact spelling, including case and underscores.
         */
        public static final int recycler_view = 0x1b0a;
        public static final int redEye = 0x1b0b;
        public static final int red_hot = 0x1b0c;
        public static final int refresh_affirm_view = 0x1b0d;
        public static final int refresh_status_textview = 0x1b0e;
        public static final int refreshing_icon = 0x1b0f;
        public static final int refuse = 0x1b10;
        public static final int reg_dynamic_password_button = 0x1b11;
        public static final int reg_separator_line = 0x1b12;
        public static final int reg_separator_line2 = 0x1b13;
        public static final int reget_button = 0x1b14;
        public static final int remember_forget_layout = 0x1b15;
        public static final int request_loading = 0x1b16;
        public static final int reset = 0x1b17;
        public static final int reset_affirm_layout = 0x1b18;
        public static final int reset_layout = 0x1b19;
        public static final int reset_nick_name_divider_bottom = 0x1b1a;
        public static final int reset_nick_name_divider_up = 0x1b1b;
        public static final int reset_nick_name_edit_layout = 0x1b1c;
        public static final int reset_nick_name_title = 0x1b1d;
        public static final int reset_nickname_title_layout = 0x1b1e;
        public static final int reset_passport_password = 0x1b1f;
        public static final int reset_password_affirm_layout = 0x1b20;
        public static final int reset_password_button = 0x1b21;
        public static final int reset_password_layout = 0x1b22;
        public static final int reset_password_view = 0x1b23;
        public static final int reset_resetpwd_password = 0x1b24;
        public static final int resetpwd_line_one = 0x1b25;
        public static final int resetpwd_line_two = 0x1b26;
        public static final int resetpwd_login_button = 0x1b27;
        public static final int resetpwd_request_loading = 0x1b28;
        public static final int resetpwd_tip_icon = 0x1b29;
        public static final int resetpwd_title_layout = 0x1b2a;
        public static final int ressure_password_button = 0x1b2b;
        public static final int ressure_password_info = 0x1b2c;
        public static final int ressurepwd_line_one = 0x1b2d;
        public static final int restart_preview = 0x1b2e;
        public static final int result_button = 0x1b2f;
        public static final int result_icon = 0x1b30;
        public static final int result_prompt = 0x1b31;
        public static final int result_reson = 0x1b32;
        public static final int resure_passport_vericode = 0x1b33;
        public static final int resure_password = 0x1b34;
        public static final int resure_telverify_vericode = 0x1b35;
        public static final int retrieve_by_email = 0x1b36;
        public static final int retrieve_by_phone = 0x1b37;
        public static final int retrieve_cancel = 0x1b38;
        public static final int retrieve_email = 0x1b39;
        public static final int retrieve_layout = 0x1b3a;
        public static final int retrieve_password_button = 0x1b3b;
        public static final int retrieve_password_layout = 0x1b3c;
        public static final int retrieve_phone = 0x1b3d;
        public static final int retry_button = 0x1b3e;
        public static final int return_scan_result = 0x1b3f;
        public static final int reverseSawtooth = 0x1b40;
        public static final int rew = 0x1b41;
        public static final int rg_rbview = 0x1b42;
        public static final int rg_rgview = 0x1b43;
        public static final int right = 0x1b44;
        public static final int rightSpacer = 0x1b45;
        public static final int rightToLeft = 0x1b46;
        public static final int right_icon = 0x1b47;
        public static final int right_side = 0x1b48;
        public static final int rl_action_sheet = 0x1b49;
        public static final int rl_auto_audio_layout = 0x1b4a;
        public static final int rl_benefits = 0x1b4b;
        public static final int rl_benefits_container = 0x1b4c;
        public static final int rl_benefits_img = 0x1b4d;
        public static final int rl_benefits_more = 0x1b4e;
        public static final int rl_close = 0x1b4f;
        public static final int rl_content = 0x1b50;
        public static final int rl_control = 0x1b51;
        public static final int rl_default_container = 0x1b52;
        public static final int rl_drawer_right = 0x1b53;
        public static final int rl_eldly = 0x1b54;
        public static final int rl_equity = 0x1b55;
        public static final int rl_floating_video_view_cover = 0x1b56;
        public static final int rl_fragment_cancel_face = 0x1b57;
        public static final int rl_fragment_identity_card = 0x1b58;
        public static final int rl_frame_content = 0x1b59;
        public static final int rl_header_function_container = 0x1b5a;
        public static final int rl_loading = 0x1b5b;
        public static final int rl_location_map = 0x1b5c;
        public static final int rl_main_stroke = 0x1b5d;
        public static final int rl_map_view = 0x1b5e;
        public static final int rl_map_view_container = 0x1b5f;
        public static final int rl_mask = 0x1b60;
        public static final int rl_match = 0x1b61;
        public static final int rl_megvii_liveness_guide_main = 0x1b62;
        public static final int rl_megvii_liveness_image = 0x1b63;
        public static final int rl_member_info = 0x1b64;
        public static final int rl_member_title = 0x1b65;
        public static final int rl_message = 0x1b66;
        public static final int rl_notify = 0x1b67;
        public static final int rl_parent_container = 0x1b68;
        public static final int rl_photo_license_hor = 0x1b69;
        public static final int rl_play_status = 0x1b6a;
        public static final int rl_play_video = 0x1b6b;
        public static final int rl_screen_shot = 0x1b6c;
        public static final int rl_search_view = 0x1b6d;
        public static final int rl_slide_view = 0x1b6e;
        public static final int rl_success = 0x1b6f;
        public static final int rl_switch_camera_layout = 0x1b70;
        public static final int rl_title = 0x1b71;
        public static final int rl_title_bar = 0x1b72;
        public static final int rl_top = 0x1b73;
        public static final int rl_top_container = 0x1b74;
        public static final int rl_top_content = 0x1b75;
        public static final int rl_top_titlebar = 0x1b76;
        public static final int rl_top_view = 0x1b77;
        public static final int rl_video_stroke = 0x1b78;
        public static final int rl_web_container = 0x1b79;
        public static final int rl_word = 0x1b7a;
        public static final int rlayout_footer = 0x1b7b;
        public static final int rlt_header = 0x1b7c;
        public static final int role = 0x1b7d;
        public static final int root = 0x1b7e;
        public static final int rotate_view = 0x1b7f;
        public static final int rounded = 0x1b80;
        public static final int row_index_key = 0x1b81;
        public static final int rp_dialog_close_btn = 0x1b82;
        public static final int rp_dialog_content = 0x1b83;
        public static final int rp_dialog_content_text = 0x1b84;
        public static final int rp_dialog_negative_btn = 0x1b85;
        public static final int rp_dialog_positive_btn = 0x1b86;
        public static final int rp_dialog_subtitle_text = 0x1b87;
        public static final int rp_dialog_title_text = 0x1b88;
        public static final int rp_preview_layout = 0x1b89;
        public static final int rp_take_photo_layout = 0x1b8a;
        public static final int rr = 0x1b8b;
        public static final int rtv_msg_tip = 0x1b8c;
        public static final int rtv_tab_selected = 0x1b8d;
        public static final int rtv_tab_tip = 0x1b8e;
        public static final int rvList = 0x1b8f;
        public static final int rv_address_nearby = 0x1b90;
        public static final int rv_city_list = 0x1b91;
        public static final int rv_drawer_smart_menu = 0x1b92;
        public static final int rv_effect_state_list = 0x1b93;
        public static final int rv_home_selection_entrance = 0x1b94;
        public static final int rv_meeting_member_list = 0x1b95;
        public static final int rv_member_benefits = 0x1b96;
        public static final int rv_member_list = 0x1b97;
        public static final int rv_message_navi = 0x1b98;
        public static final int rv_navi_pop_menu = 0x1b99;
        public static final int rv_photos = 0x1b9a;
        public static final int rv_pic_upload = 0x1b9b;
        public static final int rv_picker = 0x1b9c;
        public static final int rv_search_city_list = 0x1b9d;
        public static final int rv_select_photos_ac = 0x1b9e;
        public static final int rv_shot_img = 0x1b9f;
        public static final int rv_status = 0x1ba0;
        public static final int rv_tool_role = 0x1ba1;
        public static final int rv_topbar = 0x1ba2;
        public static final int rv_user_list = 0x1ba3;
        public static final int rv_web_navi = 0x1ba4;
        public static final int safe_web_view = 0x1ba5;
        public static final int save_image_matrix = 0x1ba6;
        public static final int save_non_transition_alpha = 0x1ba7;
        public static final int save_overlay_view = 0x1ba8;
        public static final int save_scale_type = 0x1ba9;
        public static final int sawtooth = 0x1baa;
        public static final int sb_editor_music_volume_seek = 0x1bab;
        public static final int sb_editor_video_volume_seek = 0x1bac;
        public static final int sb_filter_level_seek = 0x1bad;
        public static final int scale = 0x1bae;
        public static final int scan_progress = 0x1baf;
        public static final int scanner_view = 0x1bb0;
        public static final int screen = 0x1bb1;
        public static final int screen_main_frame = 0x1bb2;
        public static final int scroll = 0x1bb3;
        public static final int scrollIndicatorDown = 0x1bb4;
        public static final int scrollIndicatorUp = 0x1bb5;
        public static final int scrollView = 0x1bb6;
        public static final int scrollable = 0x1bb7;
        public static final int sdv_aunt_icon = 0x1bb8;
        public static final int search_badge = 0x1bb9;
        public static final int search_bar = 0x1bba;
        public static final int search_book_contents_failed = 0x1bbb;
        public static final int search_book_contents_succeeded = 0x1bbc;
        public static final int search_button = 0x1bbd;
        public static final int search_close_btn = 0x1bbe;
        public static final int search_edit_frame = 0x1bbf;
        public static final int search_go_btn = 0x1bc0;
        public static final int search_mag_icon = 0x1bc1;
        public static final int search_plate = 0x1bc2;
        public static final int search_src_text = 0x1bc3;
        public static final int search_voice_btn = 0x1bc4;
        public static final int second = 0x1bc5;
        public static final int security_phone = 0x1bc6;
        public static final int seekContainerTag = 0x1bc7;
        public static final int seekContainerWidth = 0x1bc8;
        public static final int seek_container = 0x1bc9;
        public static final int seek_relative = 0x1bca;
        public static final int seekbar = 0x1bcb;
        public static final int seekbar_linear = 0x1bcc;
        public static final int seekbar_music = 0x1bcd;
        public static final int select_dialog_listview = 0x1bce;
        public static final int select_photos_ac = 0x1bcf;
        public static final int selected = 0x1bd0;
        public static final int selected_circle = 0x1bd1;
        public static final int selection_type = 0x1bd2;
        public static final int separator_one = 0x1bd3;
        public static final int separator_three = 0x1bd4;
        public static final int service_and_privacy = 0x1bd5;
        public static final int service_and_privacy_ctc = 0x1bd6;
        public static final int set_new_password = 0x1bd7;
        public static final int set_up_network = 0x1bd8;
        public static final int settings = 0x1bd9;
        public static final int shapeLoadingView = 0x1bda;
        public static final int shapeLoadingView2 = 0x1bdb;
        public static final int share_circle_img = 0x1bdc;
        public static final int share_email_img = 0x1bdd;
        public static final int share_jiaobiao_text = 0x1bde;
        public static final int share_link_img = 0x1bdf;
        public static final int share_plate_name = 0x1be0;
        public static final int share_platform = 0x1be1;
        public static final int share_platform_img = 0x1be2;
        public static final int share_qq_img = 0x1be3;
        public static final int share_qzon_img = 0x1be4;
        public static final int share_task_name = 0x1be5;
        public static final int share_weibo_img = 0x1be6;
        public static final int share_wx_img = 0x1be7;
        public static final int share_wxf_text = 0x1be8;
        public static final int share_ziliudi_img = 0x1be9;
        public static final int shortcut = 0x1bea;
        public static final int showCustom = 0x1beb;
        public static final int showHome = 0x1bec;
        public static final int showTitle = 0x1bed;
        public static final int side_bar = 0x1bee;
        public static final int simple_process_text = 0x1bef;
        public static final int sin = 0x1bf0;
        public static final int sina_login_btn = 0x1bf1;
        public static final int sina_login_icon = 0x1bf2;
        public static final int sina_login_img = 0x1bf3;
        public static final int size = 0x1bf4;
        public static final int skip_guide_txt = 0x1bf5;
        public static final int slide = 0x1bf6;
        public static final int smallLabel = 0x1bf7;
        public static final int snackbar_action = 0x1bf8;
        public static final int snackbar_text = 0x1bf9;
        public static final int snap = 0x1bfa;
        public static final int spacer = 0x1bfb;
        public static final int specialTip = 0x1bfc;
        public static final int special_effects_controller_view_tag = 0x1bfd;
        public static final int speed_panel = 0x1bfe;
        public static final int spline = 0x1bff;
        public static final int split_action_bar = 0x1c00;
        public static final int spread = 0x1c01;
        public static final int spread_inside = 0x1c02;
        public static final int square = 0x1c03;
        public static final int src_atop = 0x1c04;
        public static final int src_in = 0x1c05;
        public static final int src_over = 0x1c06;
        public static final int stage_add_menu_vs = 0x1c07;
        public static final int stage_frame_container = 0x1c08;
        public static final int stage_gif_container = 0x1c09;
        public static final int standard = 0x1c0a;
        public static final int start = 0x1c0b;
        public static final int startHorizontal = 0x1c0c;
        public static final int startToEnd = 0x1c0d;
        public static final int startVertical = 0x1c0e;
        public static final int state_iv = 0x1c0f;
        public static final int state_tv = 0x1c10;
        public static final int staticLayout = 0x1c11;
        public static final int staticPostLayout = 0x1c12;
        public static final int status = 0x1c13;
        public static final int status_bar = 0x1c14;
        public static final int status_bar_latest_event_content = 0x1c15;
        public static final int sticker_editor = 0x1c16;
        public static final int sticker_panel_container = 0x1c17;
        public static final int sticker_publish = 0x1c18;
        public static final int stop = 0x1c19;
        public static final int stretch = 0x1c1a;
        public static final int sub_text = 0x1c1b;
        public static final int submenuarrow = 0x1c1c;
        public static final int submit_area = 0x1c1d;
        public static final int subtitle = 0x1c1e;
        /**
         * surfaceView, surface_view and surfaceview are three separate constants with three
         * consecutive values, 0x1c1f to 0x1c21. Swapping one spelling for another changes which id
         * is used.
         */
        public static final int surfaceView = 0x1c1f;
        public static final int surface_view = 0x1c20;
        public static final int surfaceview = 0x1c21;
        public static final int switch_account = 0x1c22;
        public static final int switch_camera = 0x1c23;
        public static final int switch_phone = 0x1c24;
        /**
         * Because sorting compares one character at a time, switch_range_1080 sorts ahead of
         * switch_range_480 and switch_range_720 ('1' < '4' < '7'). switch_range_liner follows them
         * because the letter 'l' sorts after every digit.
         */
        public static final int switch_range_1080 = 0x1c25;
        public static final int switch_range_480 = 0x1c26;
        public static final int switch_range_720 = 0x1c27;
        public static final int switch_range_liner = 0x1c28;
        public static final int switch_tem = 0x1c29;
        public static final int switch_view = 0x1c2a;
        public static final int switch_view_click = 0x1c2b;
        public static final int tabMode = 0x1c2c;
        public static final int tab_drawable = 0x1c2d;
        public static final int tab_menu_red_hot = 0x1c2e;
        public static final int tab_menu_red_num = 0x1c2f;
        public static final int tab_menu_setting = 0x1c30;
        /**
         * The tag_ entries, 0x1c31 to 0x1c3d, are plain ints like every other entry. Their values
         * follow the same one-step run as the rest of the block.
         */
        public static final int tag_accessibility_actions = 0x1c31;
        public static final int tag_accessibility_clickable_spans = 0x1c32;
        public static final int tag_accessibility_heading = 0x1c33;
        public static final int tag_accessibility_pane_title = 0x1c34;
        public static final int tag_on_apply_window_listener = 0x1c35;
        public static final int tag_on_receive_content_listener = 0x1c36;
        public static final int tag_on_receive_content_mime_types = 0x1c37;
        public static final int tag_screen_reader_focusable = 0x1c38;
        public static final int tag_state_description = 0x1c39;
        public static final int tag_transition_group = 0x1c3a;
        public static final int tag_unhandled_key_event_manager = 0x1c3b;
        public static final int tag_unhandled_key_listeners = 0x1c3c;
        public static final int tag_window_insets_animation_callback = 0x1c3d;
        public static final int take_modle_parent = 0x1c3e;
        public static final int take_photo = 0x1c3f;
        public static final int take_photo_background_img = 0x1c40;
        public static final int take_picture = 0x1c41;
        public static final int tb_business_license_camera = 0x1c42;
        public static final int tb_camera = 0x1c43;
        public static final int tb_edit_title = 0x1c44;
        public static final int tb_lock_notification = 0x1c45;
        public static final int tb_mic = 0x1c46;
        public static final int tb_online_status = 0x1c47;
        public static final int tb_pic_rotate = 0x1c48;
        public static final int tb_pic_upload = 0x1c49;
        public static final int tb_post_pick = 0x1c4a;
        public static final int tb_title = 0x1c4b;
        public static final int tb_webview = 0x1c4c;
        public static final int telverify_divider = 0x1c4d;
        public static final int telverify_get_affirm_button = 0x1c4e;
        public static final int telverify_hasbind_hint = 0x1c4f;
        public static final int telverify_input_telephone = 0x1c50;
        public static final int telverify_line_one = 0x1c51;
        public static final int telverify_line_three = 0x1c52;
        public static final int telverify_line_two = 0x1c53;
        public static final int telverify_login_button = 0x1c54;
        public static final int telverify_request_loading = 0x1c55;
        public static final int telverify_telephone = 0x1c56;
        public static final int telverify_three = 0x1c57;
        public static final int telverify_tip_icon = 0x1c58;
        public static final int telverify_title_layout = 0x1c59;
        public static final int tem_edit_dst_bitrate = 0x1c5a;
        public static final int tem_edit_dst_height = 0x1c5b;
        public static final int tem_edit_dst_width = 0x1c5c;
        public static final int tem_transcoding_src_bitrate = 0x1c5d;
        public static final int tem_transcoding_src_encode = 0x1c5e;
        public static final int tem_transcoding_src_height = 0x1c5f;
        public static final int tem_transcoding_src_width = 0x1c60;
        public static final int tem_video_bitrate = 0x1c61;
        public static final int test_checkbox_android_button_tint = 0x1c62;
        public static final int test_checkbox_app_button_tint = 0x1c63;
        public static final int test_radiobutton_android_button_tint = 0x1c64;
        public static final int test_radiobutton_app_button_tint = 0x1c65;
        public static final int text = 0x1c66;
        public static final int text2 = 0x1c67;
        public static final int textSpacerNoButtons = 0x1c68;
        public static final int textSpacerNoTitle = 0x1c69;
        public static final int textView = 0x1c6a;
        public static final int textViewCity = 0x1c6b;
        public static final int textViewConfirm = 0x1c6c;
        public static final int textViewCounty = 0x1c6d;
        public static final int textViewStreet = 0x1c6e;
        public static final int text_input_end_icon = 0x1c6f;
        public static final int text_input_error_icon = 0x1c70;
        public static final int text_input_password_toggle = 0x1c71;
        public static final int text_input_start_icon = 0x1c72;
        public static final int textinput_counter = 0x1c73;
        public static final int textinput_error = 0x1c74;
        public static final int textinput_helper_text = 0x1c75;
        public static final int textinput_placeholder = 0x1c76;
        public static final int textinput_prefix_text = 0x1c77;
        public static final int textinput_suffix_text = 0x1c78;
        /**
         * textureView (0x1c79) and texture_view (0x1c7a) are distinct values. Each must be used in
         * the spelling under which it was assigned.
         */
        public static final int textureView = 0x1c79;
        public static final int texture_view = 0x1c7a;
        /**
         * third_panel (0x1c7b) and thrid_pannel (0x1c7d) are two separate constants with different
         * values. One does not stand in for the other.
         */
        public static final int third_panel = 0x1c7b;
        public static final int third_tip = 0x1c7c;
        public static final int thrid_pannel = 0x1c7d;
        public static final int thumb = 0x1c7e;
        public static final int time = 0x1c7f;
        public static final int time_current = 0x1c80;
        public static final int time_end = 0x1c81;
        public static final int time_interpunct = 0x1c82;
        public static final int timeline = 0x1c83;
        public static final int timepicker = 0x1c84;
        public static final int tip = 0x1c85;
        public static final int tip_dialog_rl = 0x1c86;
        public static final int tip_info = 0x1c87;
        public static final int tip_info_container = 0x1c88;
        public static final int tip_type = 0x1c89;
        public static final int title = 0x1c8a;
        public static final int titleDividerNoCustom = 0x1c8b;
        public static final int titleView = 0x1c8c;
        public static final int title_bar = 0x1c8d;
        public static final int title_bar_left = 0x1c8e;
        public static final int title_bar_right = 0x1c8f;
        public static final int title_bar_rl = 0x1c90;
        public static final int title_center_layout = 0x1c91;
        public static final int title_container = 0x1c92;
        public static final int title_content = 0x1c93;
        public static final int title_filter_text = 0x1c94;
        public static final int title_layout = 0x1c95;
        public static final int title_left_btn = 0x1c96;
        public static final int title_left_txt_btn = 0x1c97;
        public static final int title_right_btn = 0x1c98;
        public static final int title_right_btn_layout = 0x1c99;
        public static final int title_right_btns_layout = 0x1c9a;
        public static final int title_right_probar = 0x1c9b;
        public static final int title_right_txt_btn = 0x1c9c;
        public static final int title_share_btn = 0x1c9d;
        public static final int title_template = 0x1c9e;
        public static final int title_text = 0x1c9f;
        public static final int tlTabLayout = 0x1ca0;
        public static final int tl_effect_type = 0x1ca1;
        public static final int toger_main_scan_frame = 0x1ca2;
        public static final int toggleCheckBox = 0x1ca3;
        public static final int toggleContainer = 0x1ca4;
        public static final int toolbar = 0x1ca5;
        public static final int top = 0x1ca6;
        /**
         * topBar (0x1ca7), top_bar (0x1ca9) and topbar (0x1cac) are three separate ids. Their
         * positions are set by character order, so top_panel_container and
         * top_panel_container_preview sit between them.
         */
        public static final int topBar = 0x1ca7;
        public static final int topPanel = 0x1ca8;
        public static final int top_bar = 0x1ca9;
        public static final int top_panel_container = 0x1caa;
        public static final int top_panel_container_preview = 0x1cab;
        public static final int topbar = 0x1cac;
        public static final int topbar_line = 0x1cad;
        public static final int torch = 0x1cae;
        public static final int touch_auto_view = 0x1caf;
        public static final int touch_outside = 0x1cb0;
        public static final int toyger_camera_container = 0x1cb1;
        public static final int toyger_face_circle_hole_view = 0x1cb2;
        public static final int toyger_face_eye_loading_page = 0x1cb3;
        public static final int toyger_main_page = 0x1cb4;
        public static final int toyger_photinus_container = 0x1cb5;
        public static final int transcoding_operate = 0x1cb6;
        public static final int transcoding_progress = 0x1cb7;
        public static final int transcoding_result = 0x1cb8;
        public static final int transcoding_src_bitrate = 0x1cb9;
        public static final int transcoding_src_encode = 0x1cba;
        public static final int transcoding_src_height = 0x1cbb;
        public static final int transcoding_src_width = 0x1cbc;
        public static final int transcoding_tem = 0x1cbd;
        public static final int transcoding_title_layout = 0x1cbe;
        public static final int transit_duration_rl = 0x1cbf;
        public static final int transit_editor_duration_seekbar = 0x1cc0;
        public static final int transit_max_duration_tv = 0x1cc1;
        public static final int transit_name_tv = 0x1cc2;
        public static final int transit_rv = 0x1cc3;
        public static final int transit_vs = 0x1cc4;
        public static final int transition_current_scene = 0x1cc5;
        public static final int transition_layout_save = 0x1cc6;
        public static final int transition_position = 0x1cc7;
        public static final int transition_scene_layoutid_cache = 0x1cc8;
        public static final int transition_transform = 0x1cc9;
        public static final int triangle = 0x1cca;
        public static final int try_again_tv = 0x1ccb;
        /**
         * tv sorts ahead of tvSure and tvTitle, because a name that is a prefix of another always
         * sorts first. tvSure and tvTitle in turn sort ahead of every tv_ name, because uppercase
         * letters sort before '_'.
         */
        public static final int tv = 0x1ccc;
        public static final int tvSure = 0x1ccd;
        public static final int tvTitle = 0x1cce;
        public static final int tv_account_balance = 0x1ccf;
        public static final int tv_action_sheet_content = 0x1cd0;
        public static final int tv_add_photo = 0x1cd1;
        public static final int tv_add_recorder = 0x1cd2;
        public static final int tv_agents_name = 0x1cd3;
        public static final int tv_agreement_toast = 0x1cd4;
        public static final int tv_amount = 0x1cd5;
        public static final int tv_aunt_name = 0x1cd6;
        public static final int tv_bar_title = 0x1cd7;
        public static final int tv_beauty = 0x1cd8;
        public static final int tv_benefits_subtitle = 0x1cd9;
        public static final int tv_benefits_title = 0x1cda;
        public static final int tv_bind_tip = 0x1cdb;
        public static final int tv_bottom_action_bar = 0x1cdc;
        public static final int tv_bottom_fun = 0x1cdd;
        public static final int tv_bottom_sheet_cancel = 0x1cde;
        public static final int tv_bottom_sheet_confirm = 0x1cdf;
        public static final int tv_bottom_sheet_subtitle = 0x1ce0;
        public static final int tv_bottom_sheet_title = 0x1ce1;
        public static final int tv_bottom_tip = 0x1ce2;
        public static final int tv_business_content = 0x1ce3;
        public static final int tv_business_progress = 0x1ce4;
        public static final int tv_business_sure = 0x1ce5;
        public static final int tv_business_title = 0x1ce6;
        public static final int tv_camera = 0x1ce7;
        public static final int tv_camera_split = 0x1ce8;
        public static final int tv_cancel = 0x1ce9;
        public static final int tv_cancel_btn = 0x1cea;
        public static final int tv_card_tips = 0x1ceb;
        public static final int tv_cb_meeting_speaker = 0x1cec;
        public static final int tv_cell_phone = 0x1ced;
        public static final int tv_certify = 0x1cee;
        public static final int tv_certify_appeal_dialog_describe = 0x1cef;
        public static final int tv_certify_appeal_dialog_hint = 0x1cf0;
        public static final int tv_certify_appeal_dialog_record = 0x1cf1;
        /**
         * This is the highest value in the block, 0x1cf2. All 522 values lie between 6889 and
         * 7410, so each one fits in an int and also in 16 bits.
         */
        public static final int tv_certify_eq_environment_file = 0x1cf2;
    }
}
