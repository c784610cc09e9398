package com.dortefen.wbvideoandroidapp.baselive;

/**
 * Holds only `static final int` fields with constant initializers. Java treats each one as a
 * compile-time constant, so its value is copied into every class that reads it when that class is
 * compiled. If a value here changes, every class that reads it must be recompiled, or it keeps the
 * old number. Because they are constants, these fields can also be used as annotation arguments
 * and `switch` case labels.
 */
public final class R2 {

  /**
   * Each name maps to exactly one value, and no value repeats. The names are in ASCII order and
   * the values rise by exactly one per line. Adding or removing a name in the middle would shift
   * the value of every name after it. That is one more reason code compiled against this class has
   * to be rebuilt along with it.
   */
  public static final class id {
    /**
     * First value of the block. From 0x1896 here to 0x1a3f at the last entry, the range holds
     * 0x1a3f - 0x1896 + 1 = 0x1aa = 426 values. That matches the 426 fields, so the sequence has
     * no gaps.
     */
    public static final int loading_dialog_content_layout = 0x1896;
    public static final int loading_icon = 0x1897;
    public static final int loading_message = 0x1898;
    public static final int loading_parent = 0x1899;
    public static final int loading_view = 0x189a;
    public static final int loadmore_view = 0x189b;
    public static final int loadstate_iv = 0x189c;
    public static final int loadstate_tv = 0x189d;
    public static final int login_avatar_preview = 0x189e;
    public static final int login_bind_password = 0x189f;
    public static final int login_bind_text = 0x18a0;
    public static final int login_bind_username = 0x18a1;
    public static final int login_dialog_container = 0x18a2;
    public static final int login_dialog_protocol_check = 0x18a3;
    public static final int login_dialog_protocol_container = 0x18a4;
    public static final int login_dialog_protocol_txt = 0x18a5;
    public static final int login_dialog_title = 0x18a6;
    public static final int login_fill_avatar_camera = 0x18a7;
    public static final int login_fill_input_tips = 0x18a8;
    public static final int login_fingerlayout = 0x18a9;
    public static final int login_input_descript = 0x18aa;
    public static final int login_input_nickname = 0x18ab;
    public static final int login_input_pwd = 0x18ac;
    public static final int login_input_vcode = 0x18ad;
    public static final int login_left_close = 0x18ae;
    public static final int login_login = 0x18af;
    public static final int login_login_bind = 0x18b0;
    public static final int login_login_button = 0x18b1;
    public static final int login_login_finsh = 0x18b2;
    public static final int login_login_layout = 0x18b3;
    public static final int login_no_fingerlayout = 0x18b4;
    public static final int login_pass_toggle = 0x18b5;
    public static final int login_password = 0x18b6;
    public static final int login_save = 0x18b7;
    public static final int login_sdk_logo = 0x18b8;
    public static final int login_skip_menu = 0x18b9;
    public static final int login_title_layout = 0x18ba;
    public static final int login_total_layout = 0x18bb;
    public static final int login_type = 0x18bc;
    public static final int login_user_toggle = 0x18bd;
    public static final int login_username = 0x18be;
    public static final int login_username_txt = 0x18bf;
    public static final int login_webview = 0x18c0;
    public static final int loginsdk_account_view = 0x18c1;
    public static final int loginsdk_change_account = 0x18c2;
    public static final int loginsdk_delete = 0x18c3;
    public static final int loginsdk_otherlogin = 0x18c4;
    public static final int loginsdk_protocol = 0x18c5;
    public static final int loginsdk_protocol_text = 0x18c6;
    public static final int loginsdk_request_loading = 0x18c7;
    public static final int loginsdk_thirdlogin = 0x18c8;
    public static final int loginsdk_thirdlogin_text = 0x18c9;
    public static final int loginsdk_user_head = 0x18ca;
    public static final int loginsdk_user_head_layout = 0x18cb;
    public static final int loginsdk_user_head_test = 0x18cc;
    public static final int loginsdk_user_mobile = 0x18cd;
    public static final int loginsdk_user_name = 0x18ce;
    public static final int loginsdk_wb_retry = 0x18cf;
    public static final int loginsdk_weberror = 0x18d0;
    public static final int loginsdk_weberror_container = 0x18d1;
    public static final int loginsdk_webview = 0x18d2;
    public static final int loginsdk_wuba_bind = 0x18d3;
    public static final int logo = 0x18d4;
    public static final int lv_content = 0x18d5;
    public static final int lv_public_title = 0x18d6;
    public static final int ly_account_balance = 0x18d7;
    public static final int main = 0x18d8;
    public static final int main_text = 0x18d9;
    public static final int masked = 0x18da;
    public static final int material_clock_display = 0x18db;
    public static final int material_clock_face = 0x18dc;
    public static final int material_clock_hand = 0x18dd;
    public static final int material_clock_period_am_button = 0x18de;
    public static final int material_clock_period_pm_button = 0x18df;
    public static final int material_clock_period_toggle = 0x18e0;
    public static final int material_hour_text_input = 0x18e1;
    public static final int material_hour_tv = 0x18e2;
    public static final int material_label = 0x18e3;
    public static final int material_minute_text_input = 0x18e4;
    public static final int material_minute_tv = 0x18e5;
    public static final int material_textinput_timepicker = 0x18e6;
    public static final int material_timepicker_cancel_button = 0x18e7;
    public static final int material_timepicker_container = 0x18e8;
    public static final int material_timepicker_edit_text = 0x18e9;
    public static final int material_timepicker_mode_button = 0x18ea;
    public static final int material_timepicker_ok_button = 0x18eb;
    public static final int material_timepicker_view = 0x18ec;
    public static final int material_value_index = 0x18ed;
    public static final int media_actions = 0x18ee;
    public static final int media_controller_compat_view_tag = 0x18ef;
    public static final int megvii_liveness_guide_bottombar = 0x18f0;
    public static final int megvii_liveness_title_bar = 0x18f1;
    public static final int message = 0x18f2;
    /**
     * Sits between `message` and `message_box_overlay` because ordering compares character codes.
     * Uppercase 'C' (0x43) sorts before '_' (0x5F), so camel-case names like this one come before
     * the underscore names that share their prefix. The same rule places `mobileTxt` before
     * `mobile_edit` and `passwordContainer` before `password_bind`.
     */
    public static final int messageCode = 0x18f3;
    public static final int message_box_overlay = 0x18f4;
    public static final int message_hint = 0x18f5;
    public static final int message_layout = 0x18f6;
    public static final int message_tv = 0x18f7;
    public static final int mid_face_command = 0x18f8;
    public static final int mid_previewLayout = 0x18f9;
    public static final int mid_tipHeight = 0x18fa;
    public static final int middle = 0x18fb;
    public static final int min = 0x18fc;
    public static final int mini = 0x18fd;
    public static final int minimal_fullscreen = 0x18fe;
    public static final int minimal_fullscreen_view = 0x18ff;
    /**
     * The step from 0x18ff to 0x1900 is an ordinary hex carry, and the sequence continues by one.
     * Nothing about the ids changes at this boundary.
     */
    public static final int minimal_transport_controls = 0x1900;
    public static final int mixed = 0x1901;
    public static final int mobileTxt = 0x1902;
    public static final int mobile_edit = 0x1903;
    public static final int month = 0x1904;
    public static final int month_grid = 0x1905;
    public static final int month_navigation_bar = 0x1906;
    public static final int month_navigation_fragment_toggle = 0x1907;
    public static final int month_navigation_next = 0x1908;
    public static final int month_navigation_previous = 0x1909;
    public static final int month_title = 0x190a;
    public static final int more = 0x190b;
    public static final int mosaic_picture = 0x190c;
    public static final int mosaic_picture_layout = 0x190d;
    public static final int motion_base = 0x190e;
    public static final int msg = 0x190f;
    public static final int mtrl_anchor_parent = 0x1910;
    public static final int mtrl_calendar_day_selector_frame = 0x1911;
    public static final int mtrl_calendar_days_of_week = 0x1912;
    public static final int mtrl_calendar_frame = 0x1913;
    public static final int mtrl_calendar_main_pane = 0x1914;
    public static final int mtrl_calendar_months = 0x1915;
    public static final int mtrl_calendar_selection_frame = 0x1916;
    public static final int mtrl_calendar_text_input_frame = 0x1917;
    public static final int mtrl_calendar_year_selector_frame = 0x1918;
    public static final int mtrl_card_checked_layer_id = 0x1919;
    public static final int mtrl_child_content_container = 0x191a;
    public static final int mtrl_internal_children_alpha_tag = 0x191b;
    public static final int mtrl_motion_snapshot_view = 0x191c;
    public static final int mtrl_picker_fullscreen = 0x191d;
    public static final int mtrl_picker_header = 0x191e;
    public static final int mtrl_picker_header_selection_text = 0x191f;
    public static final int mtrl_picker_header_title_and_selection = 0x1920;
    public static final int mtrl_picker_header_toggle = 0x1921;
    public static final int mtrl_picker_text_input_date = 0x1922;
    public static final int mtrl_picker_text_input_range_end = 0x1923;
    public static final int mtrl_picker_text_input_range_start = 0x1924;
    public static final int mtrl_picker_title_text = 0x1925;
    public static final int mtrl_view_tag_bottom_padding = 0x1926;
    public static final int multi_pop_prompt_view = 0x1927;
    public static final int multiply = 0x1928;
    public static final int my_surfaceView = 0x1929;
    public static final int name = 0x192a;
    public static final int name_edit = 0x192b;
    public static final int navigation_bar = 0x192c;
    /**
     * The `_ctc` names each have their own value, one above their base name, for example 0x192c
     * and 0x192d. Code that looks up one of the pair will not match a view that carries the other.
     */
    public static final int navigation_bar_ctc = 0x192d;
    public static final int navigation_bar_item_icon_view = 0x192e;
    public static final int navigation_bar_item_labels_group = 0x192f;
    public static final int navigation_bar_item_large_label_view = 0x1930;
    public static final int navigation_bar_item_small_label_view = 0x1931;
    public static final int navigation_bar_line = 0x1932;
    public static final int navigation_bar_line_ctc = 0x1933;
    public static final int navigation_header_container = 0x1934;
    /**
     * `negativeBtn`, `negativeButton` and `negative_button` are three separate constants with the
     * values 0x1935, 0x1936 and 0x1937. A comparison against one of them does not match the other
     * two.
     */
    public static final int negativeBtn = 0x1935;
    public static final int negativeButton = 0x1936;
    public static final int negative_button = 0x1937;
    public static final int net_unavailable_ui = 0x1938;
    public static final int never = 0x1939;
    public static final int new_password_layout = 0x193a;
    public static final int next = 0x193b;
    public static final int next_button = 0x193c;
    public static final int nickname_edit_text = 0x193d;
    public static final int no_remind = 0x193e;
    public static final int none = 0x193f;
    public static final int normal = 0x1940;
    public static final int normal_cancel = 0x1941;
    public static final int normal_divider = 0x1942;
    public static final int normal_linearlayout = 0x1943;
    public static final int normal_scrollview = 0x1944;
    public static final int normal_title = 0x1945;
    public static final int notice_message = 0x1946;
    public static final int notification_background = 0x1947;
    public static final int notification_main_column = 0x1948;
    public static final int notification_main_column_container = 0x1949;
    public static final int number = 0x194a;
    public static final int oauth_back = 0x194b;
    public static final int oauth_back_ctc = 0x194c;
    public static final int oauth_content = 0x194d;
    public static final int oauth_content_ctc = 0x194e;
    public static final int oauth_loading_dialog_img = 0x194f;
    public static final int oauth_loading_dialog_txt = 0x1950;
    public static final int oauth_login = 0x1951;
    public static final int oauth_login_ctc = 0x1952;
    public static final int oauth_logo = 0x1953;
    public static final int oauth_logo_ctc = 0x1954;
    public static final int oauth_mobile_et = 0x1955;
    public static final int oauth_mobile_et_ctc = 0x1956;
    public static final int oauth_title = 0x1957;
    public static final int oauth_title_ctc = 0x1958;
    public static final int ocr_take_photo_require_page = 0x1959;
    public static final int off = 0x195a;
    public static final int ok_button = 0x195b;
    public static final int on = 0x195c;
    public static final int onTouch = 0x195d;
    public static final int options1 = 0x195e;
    public static final int options2 = 0x195f;
    public static final int options3 = 0x1960;
    public static final int optionspicker = 0x1961;
    public static final int order_details = 0x1962;
    public static final int other_login_tv = 0x1963;
    public static final int outline = 0x1964;
    public static final int outmost_container = 0x1965;
    public static final int outward = 0x1966;
    public static final int overflow_hide = 0x1967;
    public static final int overflow_show = 0x1968;
    public static final int packed = 0x1969;
    public static final int parallax = 0x196a;
    public static final int parent = 0x196b;
    public static final int parentPanel = 0x196c;
    public static final int parentRelative = 0x196d;
    public static final int parent_matrix = 0x196e;
    public static final int passport_get_affirm_button = 0x196f;
    public static final int passport_input_telephone = 0x1970;
    public static final int passport_line_five = 0x1971;
    public static final int passport_line_four = 0x1972;
    public static final int passport_line_one = 0x1973;
    public static final int passport_line_two = 0x1974;
    public static final int passport_login_button = 0x1975;
    public static final int passport_request_loading = 0x1976;
    public static final int passport_resetpwd_layout = 0x1977;
    public static final int passport_safeguard_layout = 0x1978;
    public static final int passport_telephone = 0x1979;
    public static final int passport_telverify_layout = 0x197a;
    public static final int passport_tip_icon = 0x197b;
    public static final int passport_title_layout = 0x197c;
    public static final int passwordContainer = 0x197d;
    public static final int password_bind = 0x197e;
    public static final int password_divider = 0x197f;
    public static final int password_input_tip = 0x1980;
    public static final int password_layout = 0x1981;
    public static final int password_reset_layout = 0x1982;
    public static final int password_toggle = 0x1983;
    public static final int path = 0x1984;
    public static final int pathRelative = 0x1985;
    public static final int pause = 0x1986;
    public static final int pay58sdk_add_bancard_idtype_layout_close = 0x1987;
    public static final int pay58sdk_add_bankcard_idtype_recycler_view = 0x1988;
    public static final int pay58sdk_add_banklist_agree_pay = 0x1989;
    public static final int pay58sdk_add_banklist_agree_protocol = 0x198a;
    public static final int pay58sdk_add_banklist_bankcard = 0x198b;
    public static final int pay58sdk_add_banklist_bankcard_hint = 0x198c;
    public static final int pay58sdk_add_banklist_bankcard_type = 0x198d;
    public static final int pay58sdk_add_banklist_bankcard_type_hint = 0x198e;
    public static final int pay58sdk_add_banklist_close_text = 0x198f;
    public static final int pay58sdk_add_banklist_cvv2 = 0x1990;
    public static final int pay58sdk_add_banklist_cvv2_hint = 0x1991;
    public static final int pay58sdk_add_banklist_cvv2_layout = 0x1992;
    public static final int pay58sdk_add_banklist_cvv2_line = 0x1993;
    public static final int pay58sdk_add_banklist_get_verifycode = 0x1994;
    public static final int pay58sdk_add_banklist_idcard = 0x1995;
    public static final int pay58sdk_add_banklist_idcard_hint = 0x1996;
    public static final int pay58sdk_add_banklist_phone = 0x1997;
    public static final int pay58sdk_add_banklist_phone_hint = 0x1998;
    public static final int pay58sdk_add_banklist_spinner = 0x1999;
    public static final int pay58sdk_add_banklist_spinner_hint = 0x199a;
    public static final int pay58sdk_add_banklist_spinner_layout = 0x199b;
    public static final int pay58sdk_add_banklist_start_pay = 0x199c;
    public static final int pay58sdk_add_banklist_support_text = 0x199d;
    public static final int pay58sdk_add_banklist_username = 0x199e;
    public static final int pay58sdk_add_banklist_username_hint = 0x199f;
    public static final int pay58sdk_add_banklist_validity_perid = 0x19a0;
    public static final int pay58sdk_add_banklist_validity_perid_hint = 0x19a1;
    public static final int pay58sdk_add_banklist_validity_perid_layout = 0x19a2;
    public static final int pay58sdk_add_banklist_validity_perid_line = 0x19a3;
    public static final int pay58sdk_add_banklist_verifycode = 0x19a4;
    public static final int pay58sdk_add_banklist_verifycode_hint = 0x19a5;
    public static final int pay58sdk_add_banklist_view = 0x19a6;
    public static final int pay58sdk_digital_currency_dialog_bank_name = 0x19a7;
    public static final int pay58sdk_digital_currency_dialog_icon = 0x19a8;
    public static final int pay58sdk_digital_currency_dialog_item = 0x19a9;
    public static final int pay58sdk_digital_currency_selected_icon = 0x19aa;
    public static final int pay58sdk_err_dialog_layout = 0x19ab;
    public static final int pay58sdk_err_msg_layout = 0x19ac;
    public static final int pay58sdk_fail_finish = 0x19ad;
    public static final int pay58sdk_fail_progress_bar = 0x19ae;
    public static final int pay58sdk_fail_result_content = 0x19af;
    public static final int pay58sdk_fail_result_icon = 0x19b0;
    public static final int pay58sdk_fail_result_title = 0x19b1;
    public static final int pay58sdk_fail_title = 0x19b2;
    public static final int pay58sdk_get_gift_info_progress = 0x19b3;
    public static final int pay58sdk_idtype_dialog_item = 0x19b4;
    public static final int pay58sdk_idtype_dialog_name = 0x19b5;
    public static final int pay58sdk_idtype_selected_icon = 0x19b6;
    public static final int pay58sdk_order_detail_dialog_close = 0x19b7;
    public static final int pay58sdk_order_detail_dialog_content = 0x19b8;
    public static final int pay58sdk_order_detail_dialog_content_key = 0x19b9;
    public static final int pay58sdk_order_detail_dialog_content_value = 0x19ba;
    public static final int pay58sdk_order_detail_dialog_title = 0x19bb;
    public static final int pay58sdk_pay_help = 0x19bc;
    public static final int pay58sdk_pay_protocol = 0x19bd;
    public static final int pay58sdk_payment_account_balance = 0x19be;
    public static final int pay58sdk_payment_account_info_layout = 0x19bf;
    public static final int pay58sdk_payment_account_name = 0x19c0;
    public static final int pay58sdk_payment_close_text = 0x19c1;
    public static final int pay58sdk_payment_digital_currency_order_money = 0x19c2;
    public static final int pay58sdk_payment_layout = 0x19c3;
    public static final int pay58sdk_payment_need_to_pay = 0x19c4;
    public static final int pay58sdk_payment_order_detail_btn = 0x19c5;
    public static final int pay58sdk_payment_order_money = 0x19c6;
    public static final int pay58sdk_payment_order_title = 0x19c7;
    public static final int pay58sdk_payment_recycler_view = 0x19c8;
    public static final int pay58sdk_payment_refresh_view = 0x19c9;
    public static final int pay58sdk_payment_surplus_time_layout = 0x19ca;
    public static final int pay58sdk_payment_surplus_time_minute_1 = 0x19cb;
    public static final int pay58sdk_payment_surplus_time_minute_2 = 0x19cc;
    public static final int pay58sdk_payment_surplus_time_second_1 = 0x19cd;
    public static final int pay58sdk_payment_surplus_time_second_2 = 0x19ce;
    public static final int pay58sdk_payment_switch = 0x19cf;
    public static final int pay58sdk_payment_to_pay = 0x19d0;
    public static final int pay58sdk_payment_to_pay_progress = 0x19d1;
    public static final int pay58sdk_payment_to_pay_text = 0x19d2;
    public static final int pay58sdk_payment_tuiguang_bi_balance = 0x19d3;
    public static final int pay58sdk_payment_tuiguang_bi_detail_imageview = 0x19d4;
    public static final int pay58sdk_payment_tuiguang_bi_detail_layout = 0x19d5;
    public static final int pay58sdk_payment_tuiguang_bi_name = 0x19d6;
    public static final int pay58sdk_payment_way_alipay_layout = 0x19d7;
    public static final int pay58sdk_payment_way_all_layout = 0x19d8;
    public static final int pay58sdk_payment_way_cash_icon = 0x19d9;
    public static final int pay58sdk_payment_way_cash_layout = 0x19da;
    public static final int pay58sdk_payment_way_cash_money = 0x19db;
    public static final int pay58sdk_payment_way_cash_money_text = 0x19dc;
    public static final int pay58sdk_payment_way_cash_name = 0x19dd;
    public static final int pay58sdk_payment_way_digital_currency_layout = 0x19de;
    public static final int pay58sdk_payment_way_digital_currency_layout_close = 0x19df;
    public static final int pay58sdk_payment_way_digital_currency_recycler_view = 0x19e0;
    public static final int pay58sdk_payment_way_digital_currency_to_pay = 0x19e1;
    public static final int pay58sdk_payment_way_digital_currency_to_pay_progress = 0x19e2;
    public static final int pay58sdk_payment_way_digital_currency_to_pay_text = 0x19e3;
    public static final int pay58sdk_payment_way_huawei_layout = 0x19e4;
    public static final int pay58sdk_payment_way_layout_close = 0x19e5;
    public static final int pay58sdk_payment_way_quick_layout = 0x19e6;
    public static final int pay58sdk_payment_way_quick_pay_icon = 0x19e7;
    public static final int pay58sdk_payment_way_recycler_view = 0x19e8;
    public static final int pay58sdk_payment_way_selected_icon = 0x19e9;
    public static final int pay58sdk_payment_way_wechat_icon = 0x19ea;
    public static final int pay58sdk_payment_way_wechat_layout = 0x19eb;
    public static final int pay58sdk_payment_way_wechat_name = 0x19ec;
    public static final int pay58sdk_recharge_clear_money_icon = 0x19ed;
    public static final int pay58sdk_recharge_close_text = 0x19ee;
    public static final int pay58sdk_recharge_fail_view = 0x19ef;
    public static final int pay58sdk_recharge_gift_count = 0x19f0;
    public static final int pay58sdk_recharge_gift_error = 0x19f1;
    public static final int pay58sdk_recharge_gift_layout = 0x19f2;
    public static final int pay58sdk_recharge_gift_refresh = 0x19f3;
    public static final int pay58sdk_recharge_gift_text = 0x19f4;
    public static final int pay58sdk_recharge_layout = 0x19f5;
    public static final int pay58sdk_recharge_money = 0x19f6;
    public static final int pay58sdk_recharge_payment_way_layout = 0x19f7;
    public static final int pay58sdk_recharge_payment_way_text = 0x19f8;
    public static final int pay58sdk_recharge_refresh_view = 0x19f9;
    public static final int pay58sdk_recharge_title_text = 0x19fa;
    public static final int pay58sdk_recharge_to_pay = 0x19fb;
    public static final int pay58sdk_recharge_to_pay_money = 0x19fc;
    public static final int pay58sdk_recharge_to_pay_text = 0x19fd;
    public static final int pay58sdk_recharge_type_text = 0x19fe;
    public static final int pay58sdk_refresh_refresh = 0x19ff;
    /**
     * Another hex carry, from 0x19ff to 0x1a00. The values still rise by one across it.
     */
    public static final int pay58sdk_refresh_return = 0x1a00;
    public static final int pay58sdk_success_account_balance_all = 0x1a01;
    public static final int pay58sdk_success_account_balance_all_layout = 0x1a02;
    public static final int pay58sdk_success_account_balance_all_text = 0x1a03;
    public static final int pay58sdk_success_account_type = 0x1a04;
    public static final int pay58sdk_success_account_type_name = 0x1a05;
    public static final int pay58sdk_success_finish = 0x1a06;
    public static final int pay58sdk_success_money = 0x1a07;
    public static final int pay58sdk_success_money_unit = 0x1a08;
    public static final int pay58sdk_success_pay_time = 0x1a09;
    public static final int pay58sdk_success_pay_time_layout = 0x1a0a;
    public static final int pay58sdk_success_serial_number = 0x1a0b;
    public static final int pay58sdk_success_serial_number_copy = 0x1a0c;
    public static final int pay58sdk_success_title = 0x1a0d;
    public static final int pay58sdk_support_banklist_close_text = 0x1a0e;
    public static final int pay58sdk_support_banklist_credit = 0x1a0f;
    public static final int pay58sdk_support_banklist_debit = 0x1a10;
    public static final int pay58sdk_support_banklist_icon = 0x1a11;
    public static final int pay58sdk_support_banklist_item = 0x1a12;
    public static final int pay58sdk_support_banklist_limitinfo = 0x1a13;
    public static final int pay58sdk_support_banklist_name = 0x1a14;
    public static final int pay58sdk_support_banklist_tabs = 0x1a15;
    public static final int pay58sdk_verify_code = 0x1a16;
    public static final int pay58sdk_verify_code_confirm = 0x1a17;
    public static final int pay58sdk_verify_code_hint = 0x1a18;
    public static final int pay58sdk_verify_code_phone = 0x1a19;
    public static final int pay58sdk_verify_code_return = 0x1a1a;
    public static final int pay58sdk_verify_code_text = 0x1a1b;
    public static final int pay58sdk_way_alipay_desc = 0x1a1c;
    public static final int pay58sdk_way_check_btn = 0x1a1d;
    public static final int pay58sdk_way_desc = 0x1a1e;
    public static final int pay58sdk_way_huawei_ask = 0x1a1f;
    public static final int pay58sdk_way_huawei_desc = 0x1a20;
    public static final int pay58sdk_way_icon = 0x1a21;
    public static final int pay58sdk_way_line = 0x1a22;
    public static final int pay58sdk_way_mask = 0x1a23;
    public static final int pay58sdk_way_name = 0x1a24;
    public static final int pay58sdk_way_tag = 0x1a25;
    public static final int pay_title_layout = 0x1a26;
    public static final int pb_auto_video_progress = 0x1a27;
    public static final int pb_dynamic_middle = 0x1a28;
    public static final int pb_megvii_load = 0x1a29;
    public static final int pb_progress = 0x1a2a;
    public static final int pb_timer = 0x1a2b;
    public static final int pb_upload_progress = 0x1a2c;
    public static final int percent = 0x1a2d;
    public static final int petalpay_net_error_reason = 0x1a2e;
    public static final int petalpay_net_refresh = 0x1a2f;
    public static final int petalpay_net_un = 0x1a30;
    public static final int phoneEdt = 0x1a31;
    public static final int phoneLogin = 0x1a32;
    public static final int phone_affirm_layout = 0x1a33;
    public static final int phone_affirm_view = 0x1a34;
    public static final int phone_bind_container = 0x1a35;
    public static final int phone_bind_stub = 0x1a36;
    public static final int phone_bind_title = 0x1a37;
    public static final int phone_dynamic_login_layout = 0x1a38;
    public static final int phone_dynamic_login_stub = 0x1a39;
    public static final int phone_dynamic_login_view = 0x1a3a;
    public static final int phone_dynamic_password_button = 0x1a3b;
    public static final int phone_dynamic_reg_layout = 0x1a3c;
    public static final int phone_dynamic_reg_view = 0x1a3d;
    public static final int phone_hasbind_hint = 0x1a3e;
    /**
     * Last value of the block, 0x1a3f. A name that sorts after `phone_login` would take the next
     * number, 0x1a40, if the one-per-line pattern is kept.
     */
    public static final int phone_login = 0x1a3f;
  }
}
