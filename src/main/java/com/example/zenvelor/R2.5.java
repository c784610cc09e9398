package com.example.zenvelor;

// Holds a nested group of integer view identifier constants.
public final class R2 {

    /**
     * The name of this nested class is lowercase and stays that way, because every constant below
     * is reached as R2.id.<name>. All 435 fields are public static final int with constant
     * initializers. Java therefore treats them as compile-time constants: any class compiled
     * against one copies the number into its own bytecode rather than reading the field at run
     * time. If a value changes here, every class that uses it must be recompiled, or it keeps
     * using the old number. Being constants, they can also serve as case labels in a switch
     * statement.
     */
    public static final class id {
        /**
         * The values form one unbroken run, each one more than the previous, from 0x1936 (6454)
         * for this first field to 0x1ae8 (6888) for the last. The difference 6888 - 6454 = 434
         * plus one gives exactly 435 fields, so no number is skipped or used twice. Fields are
         * ordered by name in plain character-code order, and the numbers follow that order.
         * Inserting a name in its sorted place and keeping the run unbroken means renumbering
         * every field after it. Appending a number outside the run avoids that but breaks the
         * ordering.
         */
        public static final int material_clock_period_am_button = 0x1936;
        public static final int material_clock_period_pm_button = 0x1937;
        public static final int material_clock_period_toggle = 0x1938;
        public static final int material_hour_text_input = 0x1939;
        public static final int material_hour_tv = 0x193a;
        public static final int material_label = 0x193b;
        public static final int material_minute_text_input = 0x193c;
        public static final int material_minute_tv = 0x193d;
        public static final int material_textinput_timepicker = 0x193e;
        public static final int material_timepicker_cancel_button = 0x193f;
        public static final int material_timepicker_container = 0x1940;
        public static final int material_timepicker_edit_text = 0x1941;
        public static final int material_timepicker_mode_button = 0x1942;
        public static final int material_timepicker_ok_button = 0x1943;
        public static final int material_timepicker_view = 0x1944;
        public static final int material_value_index = 0x1945;
        public static final int media_actions = 0x1946;
        public static final int media_controller_compat_view_tag = 0x1947;
        public static final int megvii_liveness_guide_bottombar = 0x1948;
        public static final int megvii_liveness_title_bar = 0x1949;
        /**
         * Character-code order puts uppercase letters before the underscore (0x5F), so messageCode
         * ('C' is 0x43) sorts ahead of message_box_overlay. The same rule places mobileTxt before
         * mobile_edit, parentPanel before parent_matrix and passwordContainer before
         * password_bind.
         */
        public static final int message = 0x194a;
        public static final int messageCode = 0x194b;
        public static final int message_box_overlay = 0x194c;
        public static final int message_hint = 0x194d;
        public static final int message_layout = 0x194e;
        public static final int message_tv = 0x194f;
        public static final int mid_face_command = 0x1950;
        public static final int mid_previewLayout = 0x1951;
        public static final int mid_tipHeight = 0x1952;
        public static final int middle = 0x1953;
        public static final int min = 0x1954;
        public static final int mini = 0x1955;
        public static final int minimal_fullscreen = 0x1956;
        public static final int minimal_fullscreen_view = 0x1957;
        public static final int minimal_transport_controls = 0x1958;
        public static final int mixed = 0x1959;
        public static final int mobileTxt = 0x195a;
        public static final int mobile_edit = 0x195b;
        public static final int month = 0x195c;
        public static final int month_grid = 0x195d;
        public static final int month_navigation_bar = 0x195e;
        public static final int month_navigation_fragment_toggle = 0x195f;
        public static final int month_navigation_next = 0x1960;
        public static final int month_navigation_previous = 0x1961;
        public static final int month_title = 0x1962;
        public static final int more = 0x1963;
        public static final int mosaic_picture = 0x1964;
        public static final int mosaic_picture_layout = 0x1965;
        public static final int motion_base = 0x1966;
        public static final int msg = 0x1967;
        public static final int mtrl_anchor_parent = 0x1968;
        public static final int mtrl_calendar_day_selector_frame = 0x1969;
        public static final int mtrl_calendar_days_of_week = 0x196a;
        public static final int mtrl_calendar_frame = 0x196b;
        public static final int mtrl_calendar_main_pane = 0x196c;
        public static final int mtrl_calendar_months = 0x196d;
        public static final int mtrl_calendar_selection_frame = 0x196e;
        public static final int mtrl_calendar_text_input_frame = 0x196f;
        public static final int mtrl_calendar_year_selector_frame = 0x1970;
        public static final int mtrl_card_checked_layer_id = 0x1971;
        public static final int mtrl_child_content_container = 0x1972;
        public static final int mtrl_internal_children_alpha_tag = 0x1973;
        public static final int mtrl_motion_snapshot_view = 0x1974;
        public static final int mtrl_picker_fullscreen = 0x1975;
        public static final int mtrl_picker_header = 0x1976;
        public static final int mtrl_picker_header_selection_text = 0x1977;
        public static final int mtrl_picker_header_title_and_selection = 0x1978;
        public static final int mtrl_picker_header_toggle = 0x1979;
        public static final int mtrl_picker_text_input_date = 0x197a;
        public static final int mtrl_picker_text_input_range_end = 0x197b;
        public static final int mtrl_picker_text_input_range_start = 0x197c;
        public static final int mtrl_picker_title_text = 0x197d;
        public static final int mtrl_view_tag_bottom_padding = 0x197e;
        public static final int multiply = 0x197f;
        public static final int music_change = 0x1980;
        public static final int music_cover = 0x1981;
        public static final int music_layout = 0x1982;
        public static final int music_name = 0x1983;
        public static final int music_time_all = 0x1984;
        public static final int music_time_start = 0x1985;
        public static final int mv_checkbox = 0x1986;
        public static final int mv_text = 0x1987;
        public static final int my_surfaceView = 0x1988;
        /**
         * Names here can be as short as a single common word, such as name, number, point or path.
         * Each is still a separate identifier with its own number, and these short names must not
         * be merged with longer names that share a prefix.
         */
        public static final int name = 0x1989;
        public static final int name_edit = 0x198a;
        public static final int navigation_bar = 0x198b;
        /**
         * Fields ending in _ctc sit right after their unsuffixed partner and take the next number.
         * For example, navigation_bar is 0x198b and navigation_bar_ctc is 0x198c. The two members
         * of each pair are different values, so code holding one will not match the other in a
         * comparison or switch.
         */
        public static final int navigation_bar_ctc = 0x198c;
        public static final int navigation_bar_item_icon_view = 0x198d;
        public static final int navigation_bar_item_labels_group = 0x198e;
        public static final int navigation_bar_item_large_label_view = 0x198f;
        public static final int navigation_bar_item_small_label_view = 0x1990;
        public static final int navigation_bar_line = 0x1991;
        public static final int navigation_bar_line_ctc = 0x1992;
        public static final int navigation_header_container = 0x1993;
        /**
         * The three names negativeBtn, negativeButton and negative_button are separate constants
         * with consecutive values 0x1994, 0x1995 and 0x1996. A check against one of them never
         * matches the other two.
         */
        public static final int negativeBtn = 0x1994;
        public static final int negativeButton = 0x1995;
        public static final int negative_button = 0x1996;
        public static final int net_unavailable_ui = 0x1997;
        public static final int never = 0x1998;
        public static final int new_password_layout = 0x1999;
        public static final int next = 0x199a;
        public static final int next_button = 0x199b;
        public static final int nickname_edit_text = 0x199c;
        public static final int no_photo_layout = 0x199d;
        public static final int no_remind = 0x199e;
        public static final int none = 0x199f;
        public static final int normal = 0x19a0;
        public static final int normal_cancel = 0x19a1;
        public static final int normal_divider = 0x19a2;
        public static final int normal_linearlayout = 0x19a3;
        public static final int normal_scrollview = 0x19a4;
        public static final int normal_title = 0x19a5;
        public static final int notification_background = 0x19a6;
        public static final int notification_main_column = 0x19a7;
        public static final int notification_main_column_container = 0x19a8;
        public static final int number = 0x19a9;
        /**
         * The oauth_ fields alternate between a plain name and its _ctc partner, for example
         * 0x19aa and 0x19ab. Swapping the two numbers of a pair would quietly exchange which
         * element each name refers to. Nothing here detects that, because both values stay valid
         * and unique.
         */
        public static final int oauth_back = 0x19aa;
        public static final int oauth_back_ctc = 0x19ab;
        public static final int oauth_content = 0x19ac;
        public static final int oauth_content_ctc = 0x19ad;
        public static final int oauth_loading_dialog_img = 0x19ae;
        public static final int oauth_loading_dialog_txt = 0x19af;
        public static final int oauth_login = 0x19b0;
        public static final int oauth_login_ctc = 0x19b1;
        public static final int oauth_logo = 0x19b2;
        public static final int oauth_logo_ctc = 0x19b3;
        public static final int oauth_mobile_et = 0x19b4;
        public static final int oauth_mobile_et_ctc = 0x19b5;
        public static final int oauth_title = 0x19b6;
        public static final int oauth_title_ctc = 0x19b7;
        public static final int ocr_take_photo_require_page = 0x19b8;
        public static final int off = 0x19b9;
        public static final int ok_button = 0x19ba;
        public static final int on = 0x19bb;
        public static final int onTouch = 0x19bc;
        /**
         * The options1, options2 and options3 fields are numbered 0x19bd, 0x19be and 0x19bf. This
         * follows from sorting the digit suffixes as characters, not from any numeric meaning. A
         * tenth entry, options10, would sort before options2.
         */
        public static final int options1 = 0x19bd;
        public static final int options2 = 0x19be;
        public static final int options3 = 0x19bf;
        public static final int optionspicker = 0x19c0;
        public static final int order_details = 0x19c1;
        public static final int other_login_tv = 0x19c2;
        public static final int outline = 0x19c3;
        public static final int outmost_container = 0x19c4;
        public static final int outward = 0x19c5;
        public static final int overflow_hide = 0x19c6;
        public static final int overflow_show = 0x19c7;
        public static final int packed = 0x19c8;
        public static final int padding_layout = 0x19c9;
        public static final int parallax = 0x19ca;
        public static final int parent = 0x19cb;
        public static final int parentPanel = 0x19cc;
        public static final int parentRelative = 0x19cd;
        public static final int parent_matrix = 0x19ce;
        public static final int passport_get_affirm_button = 0x19cf;
        public static final int passport_input_telephone = 0x19d0;
        public static final int passport_line_five = 0x19d1;
        public static final int passport_line_four = 0x19d2;
        public static final int passport_line_one = 0x19d3;
        public static final int passport_line_two = 0x19d4;
        public static final int passport_login_button = 0x19d5;
        public static final int passport_request_loading = 0x19d6;
        public static final int passport_resetpwd_layout = 0x19d7;
        public static final int passport_safeguard_layout = 0x19d8;
        public static final int passport_telephone = 0x19d9;
        public static final int passport_telverify_layout = 0x19da;
        public static final int passport_tip_icon = 0x19db;
        public static final int passport_title_layout = 0x19dc;
        public static final int passwordContainer = 0x19dd;
        public static final int password_bind = 0x19de;
        public static final int password_divider = 0x19df;
        public static final int password_input_tip = 0x19e0;
        public static final int password_layout = 0x19e1;
        public static final int password_reset_layout = 0x19e2;
        public static final int password_toggle = 0x19e3;
        public static final int path = 0x19e4;
        public static final int pathRelative = 0x19e5;
        public static final int pause = 0x19e6;
        /**
         * This field spells bancard where its neighbours spell bankcard. It still sorts first,
         * because 'c' comes before 'k', and it takes 0x19e7. Every name stands exactly as written,
         * since code elsewhere refers to these fields by name.
         */
        public static final int pay58sdk_add_bancard_idtype_layout_close = 0x19e7;
        public static final int pay58sdk_add_bankcard_idtype_recycler_view = 0x19e8;
        public static final int pay58sdk_add_banklist_agree_pay = 0x19e9;
        public static final int pay58sdk_add_banklist_agree_protocol = 0x19ea;
        public static final int pay58sdk_add_banklist_bankcard = 0x19eb;
        public static final int pay58sdk_add_banklist_bankcard_hint = 0x19ec;
        public static final int pay58sdk_add_banklist_bankcard_type = 0x19ed;
        public static final int pay58sdk_add_banklist_bankcard_type_hint = 0x19ee;
        public static final int pay58sdk_add_banklist_close_text = 0x19ef;
        public static final int pay58sdk_add_banklist_cvv2 = 0x19f0;
        public static final int pay58sdk_add_banklist_cvv2_hint = 0x19f1;
        public static final int pay58sdk_add_banklist_cvv2_layout = 0x19f2;
        public static final int pay58sdk_add_banklist_cvv2_line = 0x19f3;
        public static final int pay58sdk_add_banklist_get_verifycode = 0x19f4;
        public static final int pay58sdk_add_banklist_idcard = 0x19f5;
        public static final int pay58sdk_add_banklist_idcard_hint = 0x19f6;
        public static final int pay58sdk_add_banklist_phone = 0x19f7;
        public static final int pay58sdk_add_banklist_phone_hint = 0x19f8;
        public static final int pay58sdk_add_banklist_spinner = 0x19f9;
        public static final int pay58sdk_add_banklist_spinner_hint = 0x19fa;
        public static final int pay58sdk_add_banklist_spinner_layout = 0x19fb;
        public static final int pay58sdk_add_banklist_start_pay = 0x19fc;
        public static final int pay58sdk_add_banklist_support_text = 0x19fd;
        public static final int pay58sdk_add_banklist_username = 0x19fe;
        public static final int pay58sdk_add_banklist_username_hint = 0x19ff;
        /**
         * The run crosses a hex boundary here without a gap: the previous field is 0x19ff (6655)
         * and this one is 0x1a00 (6656). Reading the hex digits alone can make it look as if
         * numbers were skipped. Values are consecutive all the way through 0x1a85, the last of the
         * pay58sdk_ fields.
         */
        public static final int pay58sdk_add_banklist_validity_perid = 0x1a00;
        public static final int pay58sdk_add_banklist_validity_perid_hint = 0x1a01;
        public static final int pay58sdk_add_banklist_validity_perid_layout = 0x1a02;
        public static final int pay58sdk_add_banklist_validity_perid_line = 0x1a03;
        public static final int pay58sdk_add_banklist_verifycode = 0x1a04;
        public static final int pay58sdk_add_banklist_verifycode_hint = 0x1a05;
        public static final int pay58sdk_add_banklist_view = 0x1a06;
        public static final int pay58sdk_digital_currency_dialog_bank_name = 0x1a07;
        public static final int pay58sdk_digital_currency_dialog_icon = 0x1a08;
        public static final int pay58sdk_digital_currency_dialog_item = 0x1a09;
        public static final int pay58sdk_digital_currency_selected_icon = 0x1a0a;
        public static final int pay58sdk_err_dialog_layout = 0x1a0b;
        public static final int pay58sdk_err_msg_layout = 0x1a0c;
        public static final int pay58sdk_fail_finish = 0x1a0d;
        public static final int pay58sdk_fail_progress_bar = 0x1a0e;
        public static final int pay58sdk_fail_result_content = 0x1a0f;
        public static final int pay58sdk_fail_result_icon = 0x1a10;
        public static final int pay58sdk_fail_result_title = 0x1a11;
        public static final int pay58sdk_fail_title = 0x1a12;
        public static final int pay58sdk_get_gift_info_progress = 0x1a13;
        public static final int pay58sdk_idtype_dialog_item = 0x1a14;
        public static final int pay58sdk_idtype_dialog_name = 0x1a15;
        public static final int pay58sdk_idtype_selected_icon = 0x1a16;
        public static final int pay58sdk_order_detail_dialog_close = 0x1a17;
        public static final int pay58sdk_order_detail_dialog_content = 0x1a18;
        public static final int pay58sdk_order_detail_dialog_content_key = 0x1a19;
        public static final int pay58sdk_order_detail_dialog_content_value = 0x1a1a;
        public static final int pay58sdk_order_detail_dialog_title = 0x1a1b;
        public static final int pay58sdk_pay_help = 0x1a1c;
        public static final int pay58sdk_pay_protocol = 0x1a1d;
        public static final int pay58sdk_payment_account_balance = 0x1a1e;
        public static final int pay58sdk_payment_account_info_layout = 0x1a1f;
        public static final int pay58sdk_payment_account_name = 0x1a20;
        public static final int pay58sdk_payment_close_text = 0x1a21;
        public static final int pay58sdk_payment_digital_currency_order_money = 0x1a22;
        public static final int pay58sdk_payment_layout = 0x1a23;
        public static final int pay58sdk_payment_need_to_pay = 0x1a24;
        public static final int pay58sdk_payment_order_detail_btn = 0x1a25;
        public static final int pay58sdk_payment_order_money = 0x1a26;
        public static final int pay58sdk_payment_order_title = 0x1a27;
        public static final int pay58sdk_payment_recycler_view = 0x1a28;
        public static final int pay58sdk_payment_refresh_view = 0x1a29;
        public static final int pay58sdk_payment_surplus_time_layout = 0x1a2a;
        public static final int pay58sdk_payment_surplus_time_minute_1 = 0x1a2b;
        public static final int pay58sdk_payment_surplus_time_minute_2 = 0x1a2c;
        public static final int pay58sdk_payment_surplus_time_second_1 = 0x1a2d;
        public static final int pay58sdk_payment_surplus_time_second_2 = 0x1a2e;
        public static final int pay58sdk_payment_switch = 0x1a2f;
        public static final int pay58sdk_payment_to_pay = 0x1a30;
        public static final int pay58sdk_payment_to_pay_progress = 0x1a31;
        public static final int pay58sdk_payment_to_pay_text = 0x1a32;
        public static final int pay58sdk_payment_tuiguang_bi_balance = 0x1a33;
        public static final int pay58sdk_payment_tuiguang_bi_detail_imageview = 0x1a34;
        public static final int pay58sdk_payment_tuiguang_bi_detail_layout = 0x1a35;
        public static final int pay58sdk_payment_tuiguang_bi_name = 0x1a36;
        public static final int pay58sdk_payment_way_alipay_layout = 0x1a37;
        public static final int pay58sdk_payment_way_all_layout = 0x1a38;
        public static final int pay58sdk_payment_way_cash_icon = 0x1a39;
        public static final int pay58sdk_payment_way_cash_layout = 0x1a3a;
        public static final int pay58sdk_payment_way_cash_money = 0x1a3b;
        public static final int pay58sdk_payment_way_cash_money_text = 0x1a3c;
        public static final int pay58sdk_payment_way_cash_name = 0x1a3d;
        public static final int pay58sdk_payment_way_digital_currency_layout = 0x1a3e;
        public static final int pay58sdk_payment_way_digital_currency_layout_close = 0x1a3f;
        public static final int pay58sdk_payment_way_digital_currency_recycler_view = 0x1a40;
        public static final int pay58sdk_payment_way_digital_currency_to_pay = 0x1a41;
        public static final int pay58sdk_payment_way_digital_currency_to_pay_progress = 0x1a42;
        public static final int pay58sdk_payment_way_digital_currency_to_pay_text = 0x1a43;
        public static final int pay58sdk_payment_way_huawei_layout = 0x1a44;
        public static final int pay58sdk_payment_way_layout_close = 0x1a45;
        public static final int pay58sdk_payment_way_quick_layout = 0x1a46;
        public static final int pay58sdk_payment_way_quick_pay_icon = 0x1a47;
        public static final int pay58sdk_payment_way_recycler_view = 0x1a48;
        public static final int pay58sdk_payment_way_selected_icon = 0x1a49;
        public static final int pay58sdk_payment_way_wechat_icon = 0x1a4a;
        public static final int pay58sdk_payment_way_wechat_layout = 0x1a4b;
        public static final int pay58sdk_payment_way_wechat_name = 0x1a4c;
        public static final int pay58sdk_recharge_clear_money_icon = 0x1a4d;
        public static final int pay58sdk_recharge_close_text = 0x1a4e;
        public static final int pay58sdk_recharge_fail_view = 0x1a4f;
        public static final int pay58sdk_recharge_gift_count = 0x1a50;
        public static final int pay58sdk_recharge_gift_error = 0x1a51;
        public static final int pay58sdk_recharge_gift_layout = 0x1a52;
        public static final int pay58sdk_recharge_gift_refresh = 0x1a53;
        public static final int pay58sdk_recharge_gift_text = 0x1a54;
        public static final int pay58sdk_recharge_layout = 0x1a55;
        public static final int pay58sdk_recharge_money = 0x1a56;
        public static final int pay58sdk_recharge_payment_way_layout = 0x1a57;
        public static final int pay58sdk_recharge_payment_way_text = 0x1a58;
        public static final int pay58sdk_recharge_refresh_view = 0x1a59;
        public static final int pay58sdk_recharge_title_text = 0x1a5a;
        public static final int pay58sdk_recharge_to_pay = 0x1a5b;
        public static final int pay58sdk_recharge_to_pay_money = 0x1a5c;
        public static final int pay58sdk_recharge_to_pay_text = 0x1a5d;
        public static final int pay58sdk_recharge_type_text = 0x1a5e;
        public static final int pay58sdk_refresh_refresh = 0x1a5f;
        public static final int pay58sdk_refresh_return = 0x1a60;
        public static final int pay58sdk_success_account_balance_all = 0x1a61;
        public static final int pay58sdk_success_account_balance_all_layout = 0x1a62;
        public static final int pay58sdk_success_account_balance_all_text = 0x1a63;
        public static final int pay58sdk_success_account_type = 0x1a64;
        public static final int pay58sdk_success_account_type_name = 0x1a65;
        public static final int pay58sdk_success_finish = 0x1a66;
        public static final int pay58sdk_success_money = 0x1a67;
        public static final int pay58sdk_success_money_unit = 0x1a68;
        public static final int pay58sdk_success_pay_time = 0x1a69;
        public static final int pay58sdk_success_pay_time_layout = 0x1a6a;
        public static final int pay58sdk_success_serial_number = 0x1a6b;
        public static final int pay58sdk_success_serial_number_copy = 0x1a6c;
        public static final int pay58sdk_success_title = 0x1a6d;
        public static final int pay58sdk_support_banklist_close_text = 0x1a6e;
        public static final int pay58sdk_support_banklist_credit = 0x1a6f;
        public static final int pay58sdk_support_banklist_debit = 0x1a70;
        public static final int pay58sdk_support_banklist_icon = 0x1a71;
        public static final int pay58sdk_support_banklist_item = 0x1a72;
        public static final int pay58sdk_support_banklist_limitinfo = 0x1a73;
        public static final int pay58sdk_support_banklist_name = 0x1a74;
        public static final int pay58sdk_support_banklist_tabs = 0x1a75;
        public static final int pay58sdk_verify_code = 0x1a76;
        public static final int pay58sdk_verify_code_confirm = 0x1a77;
        public static final int pay58sdk_verify_code_hint = 0x1a78;
        public static final int pay58sdk_verify_code_phone = 0x1a79;
        public static final int pay58sdk_verify_code_return = 0x1a7a;
        public static final int pay58sdk_verify_code_text = 0x1a7b;
        public static final int pay58sdk_way_alipay_desc = 0x1a7c;
        public static final int pay58sdk_way_check_btn = 0x1a7d;
        public static final int pay58sdk_way_desc = 0x1a7e;
        public static final int pay58sdk_way_huawei_ask = 0x1a7f;
        public static final int pay58sdk_way_huawei_desc = 0x1a80;
        public static final int pay58sdk_way_icon = 0x1a81;
        public static final int pay58sdk_way_line = 0x1a82;
        public static final int pay58sdk_way_mask = 0x1a83;
        public static final int pay58sdk_way_name = 0x1a84;
        public static final int pay58sdk_way_tag = 0x1a85;
        /**
         * This name sorts after every pay58sdk_ field because '5' (0x35) comes before '_' (0x5F).
         * That is why pay_title_layout takes 0x1a86, directly after pay58sdk_way_tag at 0x1a85.
         */
        public static final int pay_title_layout = 0x1a86;
        public static final int pb_auto_video_progress = 0x1a87;
        public static final int pb_downloading = 0x1a88;
        public static final int pb_dynamic_middle = 0x1a89;
        public static final int pb_megvii_load = 0x1a8a;
        public static final int pb_progress = 0x1a8b;
        public static final int pb_timer = 0x1a8c;
        public static final int pb_upload_progress = 0x1a8d;
        public static final int percent = 0x1a8e;
        public static final int petalpay_net_error_reason = 0x1a8f;
        public static final int petalpay_net_refresh = 0x1a90;
        public static final int petalpay_net_un = 0x1a91;
        /**
         * The fields phoneEdt, phoneLogin and phone_login are distinct constants: 0x1a92, 0x1a93
         * and 0x1aa0. The camel-case and underscore forms are not aliases of each other.
         */
        public static final int phoneEdt = 0x1a92;
        public static final int phoneLogin = 0x1a93;
        public static final int phone_affirm_layout = 0x1a94;
        public static final int phone_affirm_view = 0x1a95;
        public static final int phone_bind_container = 0x1a96;
        public static final int phone_bind_stub = 0x1a97;
        public static final int phone_bind_title = 0x1a98;
        public static final int phone_dynamic_login_layout = 0x1a99;
        public static final int phone_dynamic_login_stub = 0x1a9a;
        public static final int phone_dynamic_login_view = 0x1a9b;
        public static final int phone_dynamic_password_button = 0x1a9c;
        public static final int phone_dynamic_reg_layout = 0x1a9d;
        public static final int phone_dynamic_reg_view = 0x1a9e;
        public static final int phone_hasbind_hint = 0x1a9f;
        public static final int phone_login = 0x1aa0;
        public static final int phone_login_container = 0x1aa1;
        public static final int phone_num_layout = 0x1aa2;
        public static final int phone_number_login = 0x1aa3;
        public static final int phone_refresh_view = 0x1aa4;
        public static final int phone_register_label = 0x1aa5;
        public static final int phone_relogin_layout = 0x1aa6;
        public static final int phone_retrieve_password_button = 0x1aa7;
        public static final int phone_retrieve_password_layout = 0x1aa8;
        public static final int phone_unbind_hint = 0x1aa9;
        public static final int phone_verify_divider = 0x1aaa;
        public static final int photo = 0x1aab;
        public static final int photo_arrow = 0x1aac;
        public static final int photo_dir_count = 0x1aad;
        public static final int photo_dir_cover = 0x1aae;
        public static final int photo_dir_name = 0x1aaf;
        public static final int pick_photo_text = 0x1ab0;
        public static final int picker_pager = 0x1ab1;
        public static final int picture = 0x1ab2;
        public static final int picture_layout = 0x1ab3;
        public static final int pin = 0x1ab4;
        public static final int piv_post_pick = 0x1ab5;
        public static final int play_view_img = 0x1ab6;
        public static final int pllayout = 0x1ab7;
        public static final int point = 0x1ab8;
        public static final int popmusic_rv_effect_state_list = 0x1ab9;
        public static final int position = 0x1aba;
        /**
         * Like the negative trio above, positiveBtn, positiveButton and positive_button are three
         * separate values: 0x1abb, 0x1abc and 0x1abd.
         */
        public static final int positiveBtn = 0x1abb;
        public static final int positiveButton = 0x1abc;
        public static final int positive_button = 0x1abd;
        public static final int postLayout = 0x1abe;
        public static final int prev = 0x1abf;
        public static final int preview_food_list = 0x1ac0;
        public static final int preview_landscape_list = 0x1ac1;
        public static final int preview_layout = 0x1ac2;
        public static final int preview_other_list = 0x1ac3;
        public static final int preview_people_list = 0x1ac4;
        public static final int preview_play = 0x1ac5;
        public static final int preview_view = 0x1ac6;
        public static final int previewer_container = 0x1ac7;
        public static final int previewer_container_preview = 0x1ac8;
        /**
         * The fields progress, progressBar and progress_bar run 0x1ac9, 0x1aca and 0x1acb. As with
         * the other near-duplicate names, each is its own identifier.
         */
        public static final int progress = 0x1ac9;
        public static final int progressBar = 0x1aca;
        public static final int progress_bar = 0x1acb;
        public static final int progress_circular = 0x1acc;
        public static final int progress_horizontal = 0x1acd;
        public static final int prompt_title = 0x1ace;
        public static final int protocol = 0x1acf;
        public static final int protocolTextViewID = 0x1ad0;
        public static final int protocol_check = 0x1ad1;
        public static final int protocol_check_container = 0x1ad2;
        public static final int protocol_container = 0x1ad3;
        public static final int protocol_content = 0x1ad4;
        public static final int protocol_ctc = 0x1ad5;
        public static final int protocol_txt = 0x1ad6;
        public static final int provider_icon = 0x1ad7;
        public static final int provider_name = 0x1ad8;
        public static final int public_request_loading_view = 0x1ad9;
        public static final int public_title = 0x1ada;
        public static final int public_title_left_layout = 0x1adb;
        public static final int public_title_right_layout = 0x1adc;
        public static final int publish_cancel = 0x1add;
        public static final int publish_fragment_framelayout = 0x1ade;
        public static final int publish_select_pictrue = 0x1adf;
        public static final int publish_take_pictrue = 0x1ae0;
        /**
         * This name follows publish_take_pictrue because '_' (0x5F) comes before 'h' (0x68) in
         * character-code order. It takes 0x1ae1.
         */
        public static final int publishhh_fragment_framelayout = 0x1ae1;
        public static final int pull_icon = 0x1ae2;
        public static final int pullup_icon = 0x1ae3;
        public static final int pv_business_license_camera = 0x1ae4;
        public static final int pwd_button_divider = 0x1ae5;
        public static final int pwd_separator_line = 0x1ae6;
        public static final int qq_login_btn = 0x1ae7;
        /**
         * This is the last field, at 0x1ae8. A new field appended after it with 0x1ae9 keeps the
         * run unbroken only if its name also sorts after qq_login_btn_img.
         */
        public static final int qq_login_btn_img = 0x1ae8;
    }
}
