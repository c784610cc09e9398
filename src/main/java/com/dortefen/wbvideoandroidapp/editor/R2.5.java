package com.dortefen.wbvideoandroidapp.editor;

/**
 * Holds only static nested constant holders and has no state, so every value is reached as
 * R2.id.name with no instance.
 */
public final class R2 {

    /**
     * Each field is a static final int set from a literal, so each is a compile-time constant. The
     * Java compiler copies the number into every class that reads it, which is why these fields
     * can be annotation arguments and switch case labels. A changed value reaches those classes
     * only when they are recompiled, and two fields sharing a value would collide as case labels
     * in the same switch.
     */
    public static final class id {
        /**
         * Values rise by exactly one per field, in the order listed, with no gaps or repeats. They
         * run from 0x17b2 (6066) here to 0x199b (6555) on the last field, which is 6555 - 6066 + 1
         * = 490 fields.
         */
        public static final int iv_frame_image = 0x17b2;
        public static final int iv_geetest_logo = 0x17b3;
        public static final int iv_item_list_def_view = 0x17b4;
        public static final int iv_left = 0x17b5;
        public static final int iv_left_parent = 0x17b6;
        public static final int iv_left_thumb = 0x17b7;
        public static final int iv_liveness_homepage_close = 0x17b8;
        public static final int iv_loading = 0x17b9;
        public static final int iv_loading_line = 0x17ba;
        public static final int iv_location = 0x17bb;
        public static final int iv_logo = 0x17bc;
        public static final int iv_marker = 0x17bd;
        public static final int iv_megvii_liveness_image = 0x17be;
        public static final int iv_megvii_powerby = 0x17bf;
        public static final int iv_member_operation_arrow = 0x17c0;
        public static final int iv_menu_icon = 0x17c1;
        public static final int iv_music_cover = 0x17c2;
        public static final int iv_national_internet_identity_loading = 0x17c3;
        public static final int iv_navi = 0x17c4;
        public static final int iv_new_pwd = 0x17c5;
        public static final int iv_player = 0x17c6;
        public static final int iv_pop_menu_icon = 0x17c7;
        public static final int iv_publish_flag = 0x17c8;
        public static final int iv_right_parent = 0x17c9;
        public static final int iv_right_rss = 0x17ca;
        public static final int iv_right_rss_parent = 0x17cb;
        public static final int iv_right_thumb = 0x17cc;
        public static final int iv_screen_shot = 0x17cd;
        public static final int iv_screen_shot_close = 0x17ce;
        public static final int iv_search_back = 0x17cf;
        public static final int iv_search_clear = 0x17d0;
        public static final int iv_search_expand = 0x17d1;
        public static final int iv_selected_state = 0x17d2;
        public static final int iv_simple_icon = 0x17d3;
        public static final int iv_status_icon = 0x17d4;
        public static final int iv_sticker_image = 0x17d5;
        public static final int iv_sure_pwd = 0x17d6;
        public static final int iv_switch_camera = 0x17d7;
        public static final int iv_take_shot = 0x17d8;
        public static final int iv_time = 0x17d9;
        public static final int iv_toast_res = 0x17da;
        public static final int iv_tool_icon = 0x17db;
        public static final int iv_top_back = 0x17dc;
        public static final int iv_top_rbview_topleft = 0x17dd;
        public static final int iv_top_rbview_topright = 0x17de;
        public static final int iv_top_right = 0x17df;
        public static final int iv_toyger_audio_icon = 0x17e0;
        public static final int iv_user_head = 0x17e1;
        public static final int iv_user_icon = 0x17e2;
        public static final int iv_user_mic = 0x17e3;
        public static final int iv_vip_status = 0x17e4;
        public static final int iv_web_chall_back = 0x17e5;
        public static final int iv_wsp_challenge_back = 0x17e6;
        public static final int jumpToEnd = 0x17e7;
        public static final int jumpToStart = 0x17e8;
        /**
         * key_0 through key_9 hold consecutive values 0x17e9 to 0x17f2, so key_0 + n equals key_n
         * for n from 0 to 9. This holds only because of the listed values; nothing enforces it.
         * key_del, key_dot and key_enter follow at 0x17f3 to 0x17f5. Arithmetic past 9 therefore
         * lands silently on those ids and does not fail.
         */
        public static final int key_0 = 0x17e9;
        public static final int key_1 = 0x17ea;
        public static final int key_2 = 0x17eb;
        public static final int key_3 = 0x17ec;
        public static final int key_4 = 0x17ed;
        public static final int key_5 = 0x17ee;
        public static final int key_6 = 0x17ef;
        public static final int key_7 = 0x17f0;
        public static final int key_8 = 0x17f1;
        public static final int key_9 = 0x17f2;
        public static final int key_del = 0x17f3;
        public static final int key_dot = 0x17f4;
        public static final int key_enter = 0x17f5;
        public static final int known_btn = 0x17f6;
        /**
         * label, labelGroup, labeled and largeLabel are four separate ids with neighbouring
         * values. Each lookup must use the exact name.
         */
        public static final int label = 0x17f7;
        public static final int labelGroup = 0x17f8;
        public static final int labeled = 0x17f9;
        public static final int largeLabel = 0x17fa;
        public static final int last_refresh_time = 0x17fb;
        public static final int launch_product_query = 0x17fc;
        public static final int lay_re = 0x17fd;
        public static final int layout = 0x17fe;
        public static final int layout_account_info = 0x17ff;
        /**
         * The step from 0x17ff to 0x1800 is an ordinary carry, so the sequence stays unbroken
         * across it.
         */
        public static final int layout_content = 0x1800;
        public static final int layout_dialog_allwidth = 0x1801;
        public static final int layout_dialog_link = 0x1802;
        public static final int layout_dialog_qq = 0x1803;
        public static final int layout_dialog_qzon = 0x1804;
        public static final int layout_dialog_sms = 0x1805;
        public static final int layout_dialog_weibo = 0x1806;
        public static final int layout_dialog_wxcircle = 0x1807;
        public static final int layout_dialog_wxfriend = 0x1808;
        public static final int layout_dialog_ziliudi = 0x1809;
        public static final int layout_extra_user_name = 0x180a;
        public static final int layout_filter_seek = 0x180b;
        public static final int layout_input_phone = 0x180c;
        public static final int layout_loading = 0x180d;
        public static final int layout_not_started_bottom = 0x180e;
        public static final int layout_not_started_header = 0x180f;
        public static final int layout_tab = 0x1810;
        public static final int lbg_loading_container = 0x1811;
        public static final int lbg_meeting_fl_close = 0x1812;
        public static final int lbg_meeting_play_video_cover = 0x1813;
        public static final int lbg_meeting_video = 0x1814;
        public static final int left = 0x1815;
        public static final int leftSpacer = 0x1816;
        public static final int leftToRight = 0x1817;
        public static final int left_panel_container = 0x1818;
        /**
         * line, line1, line2_layout and line3 are unrelated constants despite the numbering in
         * their names. line1 is 0x181a and line3 is 0x181c, so their digits do not map to an
         * offset from line.
         */
        public static final int line = 0x1819;
        public static final int line1 = 0x181a;
        public static final int line2_layout = 0x181b;
        public static final int line3 = 0x181c;
        public static final int linear = 0x181d;
        public static final int linear_beauty = 0x181e;
        public static final int linearlayout_checkbox_hot_area = 0x181f;
        public static final int listMode = 0x1820;
        /**
         * listView (0x1821) and listview (0x1825) differ only in letter case. Java names are
         * case-sensitive, so they are distinct ids and not aliases.
         */
        public static final int listView = 0x1821;
        public static final int list_item = 0x1822;
        public static final int list_layout = 0x1823;
        public static final int list_ways_to_pay = 0x1824;
        public static final int listview = 0x1825;
        public static final int listview_foot_more = 0x1826;
        public static final int listview_foot_progress = 0x1827;
        public static final int listview_header_arrow = 0x1828;
        public static final int listview_header_content = 0x1829;
        public static final int listview_header_progressbar = 0x182a;
        public static final int listview_header_text = 0x182b;
        public static final int liveness_layout_cameraView = 0x182c;
        public static final int liveness_layout_textureview = 0x182d;
        public static final int livess_layout_coverview = 0x182e;
        public static final int ll_action_close = 0x182f;
        public static final int ll_aunt_item = 0x1830;
        public static final int ll_bar_left = 0x1831;
        public static final int ll_beauty_root = 0x1832;
        public static final int ll_benefits_sub = 0x1833;
        public static final int ll_bottom_action_bar = 0x1834;
        public static final int ll_bottom_all_view = 0x1835;
        public static final int ll_bottom_editor_panel = 0x1836;
        public static final int ll_btn = 0x1837;
        public static final int ll_btn_layout = 0x1838;
        public static final int ll_button = 0x1839;
        public static final int ll_camera_root = 0x183a;
        public static final int ll_certify = 0x183b;
        public static final int ll_common_navi = 0x183c;
        public static final int ll_content = 0x183d;
        public static final int ll_customer_title_container = 0x183e;
        public static final int ll_detect_close = 0x183f;
        public static final int ll_effects_list = 0x1840;
        public static final int ll_eq_home_video_layout = 0x1841;
        public static final int ll_eq_photo1_display = 0x1842;
        public static final int ll_eq_photo2_display = 0x1843;
        public static final int ll_eq_shoot = 0x1844;
        public static final int ll_evaluate = 0x1845;
        public static final int ll_filter_list = 0x1846;
        public static final int ll_fragment_cancel_all_identity_card = 0x1847;
        public static final int ll_fragment_cancel_identity_card = 0x1848;
        public static final int ll_fragment_cancel_name = 0x1849;
        public static final int ll_fragment_cancel_selective_authenticate = 0x184a;
        public static final int ll_header = 0x184b;
        public static final int ll_home_selection_entrance = 0x184c;
        public static final int ll_host_layout = 0x184d;
        public static final int ll_left_editor_panel = 0x184e;
        public static final int ll_manage_action_top = 0x184f;
        public static final int ll_meeting_hangup = 0x1850;
        public static final int ll_meeting_hangup_top = 0x1851;
        public static final int ll_meeting_microphone = 0x1852;
        public static final int ll_megvii_liveness_agreement = 0x1853;
        public static final int ll_member_list_layout = 0x1854;
        public static final int ll_member_operation = 0x1855;
        public static final int ll_message_container = 0x1856;
        public static final int ll_name_mic_container = 0x1857;
        public static final int ll_navi = 0x1858;
        public static final int ll_new_user_stage = 0x1859;
        public static final int ll_notify = 0x185a;
        public static final int ll_online_status = 0x185b;
        public static final int ll_open_camera = 0x185c;
        public static final int ll_open_microphone = 0x185d;
        public static final int ll_parant_contract_title = 0x185e;
        public static final int ll_parent_container = 0x185f;
        public static final int ll_personnel_management = 0x1860;
        public static final int ll_pop_menu = 0x1861;
        public static final int ll_progress_bar = 0x1862;
        public static final int ll_reason_item = 0x1863;
        public static final int ll_remove_meeting = 0x1864;
        public static final int ll_report = 0x1865;
        public static final int ll_selector_audio_mode = 0x1866;
        public static final int ll_set_up_network = 0x1867;
        public static final int ll_sign_tool = 0x1868;
        public static final int ll_smart_menu = 0x1869;
        public static final int ll_smart_menu_container = 0x186a;
        public static final int ll_stage_empty_container = 0x186b;
        public static final int ll_timer = 0x186c;
        public static final int ll_tool = 0x186d;
        public static final int ll_top_view = 0x186e;
        public static final int ll_update_info = 0x186f;
        public static final int ll_upload_button_container = 0x1870;
        public static final int ll_upload_progress_container = 0x1871;
        public static final int ll_user_item = 0x1872;
        public static final int ll_view_top = 0x1873;
        public static final int ll_wsp_challenge_refresh_layout = 0x1874;
        public static final int llayout_header = 0x1875;
        public static final int loadView = 0x1876;
        public static final int loader_all_media_store_data = 0x1877;
        public static final int loader_category_media_store_data = 0x1878;
        public static final int loading = 0x1879;
        public static final int loadingError_image = 0x187a;
        public static final int loading_dialog_content = 0x187b;
        public static final int loading_dialog_content_layout = 0x187c;
        public static final int loading_icon = 0x187d;
        public static final int loading_message = 0x187e;
        public static final int loading_parent = 0x187f;
        public static final int loading_view = 0x1880;
        public static final int loadmore_view = 0x1881;
        public static final int loadstate_iv = 0x1882;
        public static final int loadstate_tv = 0x1883;
        public static final int login_avatar_preview = 0x1884;
        public static final int login_bind_password = 0x1885;
        public static final int login_bind_text = 0x1886;
        public static final int login_bind_username = 0x1887;
        public static final int login_dialog_container = 0x1888;
        public static final int login_dialog_protocol_check = 0x1889;
        public static final int login_dialog_protocol_container = 0x188a;
        public static final int login_dialog_protocol_txt = 0x188b;
        public static final int login_dialog_title = 0x188c;
        public static final int login_fill_avatar_camera = 0x188d;
        public static final int login_fill_input_tips = 0x188e;
        public static final int login_fingerlayout = 0x188f;
        public static final int login_input_descript = 0x1890;
        public static final int login_input_nickname = 0x1891;
        public static final int login_input_pwd = 0x1892;
        public static final int login_input_vcode = 0x1893;
        public static final int login_left_close = 0x1894;
        public static final int login_login = 0x1895;
        public static final int login_login_bind = 0x1896;
        public static final int login_login_button = 0x1897;
        public static final int login_login_finsh = 0x1898;
        public static final int login_login_layout = 0x1899;
        public static final int login_no_fingerlayout = 0x189a;
        public static final int login_pass_toggle = 0x189b;
        public static final int login_password = 0x189c;
        public static final int login_save = 0x189d;
        public static final int login_sdk_logo = 0x189e;
        public static final int login_skip_menu = 0x189f;
        public static final int login_title_layout = 0x18a0;
        public static final int login_total_layout = 0x18a1;
        public static final int login_type = 0x18a2;
        public static final int login_user_toggle = 0x18a3;
        public static final int login_username = 0x18a4;
        public static final int login_username_txt = 0x18a5;
        public static final int login_webview = 0x18a6;
        public static final int loginsdk_account_view = 0x18a7;
        public static final int loginsdk_change_account = 0x18a8;
        public static final int loginsdk_delete = 0x18a9;
        public static final int loginsdk_otherlogin = 0x18aa;
        public static final int loginsdk_protocol = 0x18ab;
        public static final int loginsdk_protocol_text = 0x18ac;
        public static final int loginsdk_request_loading = 0x18ad;
        public static final int loginsdk_thirdlogin = 0x18ae;
        public static final int loginsdk_thirdlogin_text = 0x18af;
        public static final int loginsdk_user_head = 0x18b0;
        public static final int loginsdk_user_head_layout = 0x18b1;
        public static final int loginsdk_user_head_test = 0x18b2;
        public static final int loginsdk_user_mobile = 0x18b3;
        public static final int loginsdk_user_name = 0x18b4;
        public static final int loginsdk_wb_retry = 0x18b5;
        public static final int loginsdk_weberror = 0x18b6;
        public static final int loginsdk_weberror_container = 0x18b7;
        public static final int loginsdk_webview = 0x18b8;
        public static final int loginsdk_wuba_bind = 0x18b9;
        public static final int logo = 0x18ba;
        public static final int lv_content = 0x18bb;
        public static final int lv_public_title = 0x18bc;
        public static final int ly_account_balance = 0x18bd;
        public static final int main = 0x18be;
        public static final int main_text = 0x18bf;
        public static final int masked = 0x18c0;
        public static final int material_clock_display = 0x18c1;
        public static final int material_clock_face = 0x18c2;
        public static final int material_clock_hand = 0x18c3;
        public static final int material_clock_period_am_button = 0x18c4;
        public static final int material_clock_period_pm_button = 0x18c5;
        public static final int material_clock_period_toggle = 0x18c6;
        public static final int material_hour_text_input = 0x18c7;
        public static final int material_hour_tv = 0x18c8;
        public static final int material_label = 0x18c9;
        public static final int material_minute_text_input = 0x18ca;
        public static final int material_minute_tv = 0x18cb;
        public static final int material_textinput_timepicker = 0x18cc;
        public static final int material_timepicker_cancel_button = 0x18cd;
        public static final int material_timepicker_container = 0x18ce;
        public static final int material_timepicker_edit_text = 0x18cf;
        public static final int material_timepicker_mode_button = 0x18d0;
        public static final int material_timepicker_ok_button = 0x18d1;
        public static final int material_timepicker_view = 0x18d2;
        public static final int material_value_index = 0x18d3;
        public static final int media_actions = 0x18d4;
        public static final int media_controller_compat_view_tag = 0x18d5;
        public static final int megvii_liveness_guide_bottombar = 0x18d6;
        public static final int megvii_liveness_title_bar = 0x18d7;
        /**
         * message, messageCode, msg and message_tv each have their own value (0x18d8, 0x18d9,
         * 0x18f5, 0x18dd). Using one in place of another compiles without complaint but refers to
         * a different id.
         */
        public static final int message = 0x18d8;
        public static final int messageCode = 0x18d9;
        public static final int message_box_overlay = 0x18da;
        public static final int message_hint = 0x18db;
        public static final int message_layout = 0x18dc;
        public static final int message_tv = 0x18dd;
        public static final int mid_face_command = 0x18de;
        public static final int mid_previewLayout = 0x18df;
        public static final int mid_tipHeight = 0x18e0;
        public static final int middle = 0x18e1;
        /**
         * min (0x18e2) and mini (0x18e3) are adjacent, distinct values. A one-letter slip between
         * them is not caught at compile time.
         */
        public static final int min = 0x18e2;
        public static final int mini = 0x18e3;
        public static final int minimal_fullscreen = 0x18e4;
        public static final int minimal_fullscreen_view = 0x18e5;
        public static final int minimal_transport_controls = 0x18e6;
        public static final int mixed = 0x18e7;
        public static final int mobileTxt = 0x18e8;
        public static final int mobile_edit = 0x18e9;
        public static final int month = 0x18ea;
        public static final int month_grid = 0x18eb;
        public static final int month_navigation_bar = 0x18ec;
        public static final int month_navigation_fragment_toggle = 0x18ed;
        public static final int month_navigation_next = 0x18ee;
        public static final int month_navigation_previous = 0x18ef;
        public static final int month_title = 0x18f0;
        public static final int more = 0x18f1;
        public static final int mosaic_picture = 0x18f2;
        public static final int mosaic_picture_layout = 0x18f3;
        public static final int motion_base = 0x18f4;
        public static final int msg = 0x18f5;
        public static final int mtrl_anchor_parent = 0x18f6;
        public static final int mtrl_calendar_day_selector_frame = 0x18f7;
        public static final int mtrl_calendar_days_of_week = 0x18f8;
        public static final int mtrl_calendar_frame = 0x18f9;
        public static final int mtrl_calendar_main_pane = 0x18fa;
        public static final int mtrl_calendar_months = 0x18fb;
        public static final int mtrl_calendar_selection_frame = 0x18fc;
        public static final int mtrl_calendar_text_input_frame = 0x18fd;
        public static final int mtrl_calendar_year_selector_frame = 0x18fe;
        public static final int mtrl_card_checked_layer_id = 0x18ff;
        public static final int mtrl_child_content_container = 0x1900;
        public static final int mtrl_internal_children_alpha_tag = 0x1901;
        public static final int mtrl_motion_snapshot_view = 0x1902;
        public static final int mtrl_picker_fullscreen = 0x1903;
        public static final int mtrl_picker_header = 0x1904;
        public static final int mtrl_picker_header_selection_text = 0x1905;
        public static final int mtrl_picker_header_title_and_selection = 0x1906;
        public static final int mtrl_picker_header_toggle = 0x1907;
        public static final int mtrl_picker_text_input_date = 0x1908;
        public static final int mtrl_picker_text_input_range_end = 0x1909;
        public static final int mtrl_picker_text_input_range_start = 0x190a;
        public static final int mtrl_picker_title_text = 0x190b;
        public static final int mtrl_view_tag_bottom_padding = 0x190c;
        public static final int multiply = 0x190d;
        public static final int music_change = 0x190e;
        public static final int music_cover = 0x190f;
        public static final int music_layout = 0x1910;
        public static final int music_name = 0x1911;
        public static final int music_time_all = 0x1912;
        public static final int music_time_start = 0x1913;
        public static final int my_surfaceView = 0x1914;
        public static final int name = 0x1915;
        public static final int name_edit = 0x1916;
        public static final int navigation_bar = 0x1917;
        public static final int navigation_bar_ctc = 0x1918;
        public static final int navigation_bar_item_icon_view = 0x1919;
        public static final int navigation_bar_item_labels_group = 0x191a;
        public static final int navigation_bar_item_large_label_view = 0x191b;
        public static final int navigation_bar_item_small_label_view = 0x191c;
        public static final int navigation_bar_line = 0x191d;
        public static final int navigation_bar_line_ctc = 0x191e;
        public static final int navigation_header_container = 0x191f;
        /**
         * negativeBtn, negativeButton and negative_button are three distinct ids, 0x1920 to
         * 0x1922. Code written against one name does not match a view tagged with another.
         */
        public static final int negativeBtn = 0x1920;
        public static final int negativeButton = 0x1921;
        public static final int negative_button = 0x1922;
        public static final int net_unavailable_ui = 0x1923;
        public static final int never = 0x1924;
        public static final int new_password_layout = 0x1925;
        public static final int next = 0x1926;
        public static final int next_button = 0x1927;
        public static final int nickname_edit_text = 0x1928;
        public static final int no_remind = 0x1929;
        public static final int none = 0x192a;
        public static final int normal = 0x192b;
        public static final int normal_cancel = 0x192c;
        public static final int normal_divider = 0x192d;
        public static final int normal_linearlayout = 0x192e;
        public static final int normal_scrollview = 0x192f;
        public static final int normal_title = 0x1930;
        public static final int notification_background = 0x1931;
        public static final int notification_main_column = 0x1932;
        public static final int notification_main_column_container = 0x1933;
        public static final int number = 0x1934;
        /**
         * Each oauth_ name has a _ctc partner exactly one higher, from oauth_back 0x1935 with
         * oauth_back_ctc 0x1936 through oauth_title 0x1941 with oauth_title_ctc 0x1942. The two
         * oauth_loading_dialog fields at 0x1939 and 0x193a have no partner and sit inside that
         * run. So "add one" pairs each name with its partner only outside those two.
         */
        public static final int oauth_back = 0x1935;
        public static final int oauth_back_ctc = 0x1936;
        public static final int oauth_content = 0x1937;
        public static final int oauth_content_ctc = 0x1938;
        public static final int oauth_loading_dialog_img = 0x1939;
        public static final int oauth_loading_dialog_txt = 0x193a;
        public static final int oauth_login = 0x193b;
        public static final int oauth_login_ctc = 0x193c;
        public static final int oauth_logo = 0x193d;
        public static final int oauth_logo_ctc = 0x193e;
        public static final int oauth_mobile_et = 0x193f;
        public static final int oauth_mobile_et_ctc = 0x1940;
        public static final int oauth_title = 0x1941;
        public static final int oauth_title_ctc = 0x1942;
        public static final int ocr_take_photo_require_page = 0x1943;
        /**
         * off (0x1944) and on (0x1946) are not adjacent, because ok_button sorts between them at
         * 0x1945. Do not derive one from the other by adding one.
         */
        public static final int off = 0x1944;
        public static final int ok_button = 0x1945;
        public static final int on = 0x1946;
        public static final int onTouch = 0x1947;
        /**
         * options1 to options3 are consecutive, 0x1948 to 0x194a, so options1 + n gives
         * options(n+1) for n from 0 to 2. The next value, 0x194b, is optionspicker.
         */
        public static final int options1 = 0x1948;
        public static final int options2 = 0x1949;
        public static final int options3 = 0x194a;
        public static final int optionspicker = 0x194b;
        public static final int order_details = 0x194c;
        public static final int other_login_tv = 0x194d;
        public static final int outline = 0x194e;
        public static final int outmost_container = 0x194f;
        public static final int outward = 0x1950;
        public static final int overflow_hide = 0x1951;
        public static final int overflow_show = 0x1952;
        public static final int packed = 0x1953;
        public static final int padding_layout = 0x1954;
        public static final int parallax = 0x1955;
        public static final int parent = 0x1956;
        public static final int parentPanel = 0x1957;
        public static final int parentRelative = 0x1958;
        public static final int parent_matrix = 0x1959;
        public static final int passport_get_affirm_button = 0x195a;
        public static final int passport_input_telephone = 0x195b;
        /**
         * The passport_line fields sort by name, not by the number word in the name. In value
         * order they read five (0x195c), four, one, two (0x195f). An index computed from
         * passport_line_one therefore does not reach two, four or five in counting order.
         */
        public static final int passport_line_five = 0x195c;
        public static final int passport_line_four = 0x195d;
        public static final int passport_line_one = 0x195e;
        public static final int passport_line_two = 0x195f;
        public static final int passport_login_button = 0x1960;
        public static final int passport_request_loading = 0x1961;
        public static final int passport_resetpwd_layout = 0x1962;
        public static final int passport_safeguard_layout = 0x1963;
        public static final int passport_telephone = 0x1964;
        public static final int passport_telverify_layout = 0x1965;
        public static final int passport_tip_icon = 0x1966;
        public static final int passport_title_layout = 0x1967;
        public static final int passwordContainer = 0x1968;
        public static final int password_bind = 0x1969;
        public static final int password_divider = 0x196a;
        public static final int password_input_tip = 0x196b;
        public static final int password_layout = 0x196c;
        public static final int password_reset_layout = 0x196d;
        public static final int password_toggle = 0x196e;
        public static final int path = 0x196f;
        public static final int pathRelative = 0x1970;
        public static final int pause = 0x1971;
        /**
         * The pay58sdk_ group runs from 0x1972 to the last field. Most _hint fields sit one above
         * their base field, e.g. pay58sdk_add_banklist_cvv2 0x197b and its hint 0x197c.
         * pay58sdk_add_banklist_cvv2_layout and _line follow directly after that hint, so the
         * one-above pattern holds only where a hint field exists.
         */
        public static final int pay58sdk_add_bancard_idtype_layout_close = 0x1972;
        public static final int pay58sdk_add_bankcard_idtype_recycler_view = 0x1973;
        public static final int pay58sdk_add_banklist_agree_pay = 0x1974;
        public static final int pay58sdk_add_banklist_agree_protocol = 0x1975;
        public static final int pay58sdk_add_banklist_bankcard = 0x1976;
        public static final int pay58sdk_add_banklist_bankcard_hint = 0x1977;
        public static final int pay58sdk_add_banklist_bankcard_type = 0x1978;
        public static final int pay58sdk_add_banklist_bankcard_type_hint = 0x1979;
        public static final int pay58sdk_add_banklist_close_text = 0x197a;
        public static final int pay58sdk_add_banklist_cvv2 = 0x197b;
        public static final int pay58sdk_add_banklist_cvv2_hint = 0x197c;
        public static final int pay58sdk_add_banklist_cvv2_layout = 0x197d;
        public static final int pay58sdk_add_banklist_cvv2_line = 0x197e;
        public static final int pay58sdk_add_banklist_get_verifycode = 0x197f;
        public static final int pay58sdk_add_banklist_idcard = 0x1980;
        public static final int pay58sdk_add_banklist_idcard_hint = 0x1981;
        public static final int pay58sdk_add_banklist_phone = 0x1982;
        public static final int pay58sdk_add_banklist_phone_hint = 0x1983;
        public static final int pay58sdk_add_banklist_spinner = 0x1984;
        public static final int pay58sdk_add_banklist_spinner_hint = 0x1985;
        public static final int pay58sdk_add_banklist_spinner_layout = 0x1986;
        public static final int pay58sdk_add_banklist_start_pay = 0x1987;
        public static final int pay58sdk_add_banklist_support_text = 0x1988;
        public static final int pay58sdk_add_banklist_username = 0x1989;
        public static final int pay58sdk_add_banklist_username_hint = 0x198a;
        /**
         * validity_perid is spelled that way in all four of its fields. Code that refers to them
         * has to use the same spelling.
         */
        public static final int pay58sdk_add_banklist_validity_perid = 0x198b;
        public static final int pay58sdk_add_banklist_validity_perid_hint = 0x198c;
        public static final int pay58sdk_add_banklist_validity_perid_layout = 0x198d;
        public static final int pay58sdk_add_banklist_validity_perid_line = 0x198e;
        public static final int pay58sdk_add_banklist_verifycode = 0x198f;
        public static final int pay58sdk_add_banklist_verifycode_hint = 0x1990;
        public static final int pay58sdk_add_banklist_view = 0x1991;
        public static final int pay58sdk_digital_currency_dialog_bank_name = 0x1992;
        public static final int pay58sdk_digital_currency_dialog_icon = 0x1993;
        public static final int pay58sdk_digital_currency_dialog_item = 0x1994;
        public static final int pay58sdk_digital_currency_selected_icon = 0x1995;
        public static final int pay58sdk_err_dialog_layout = 0x1996;
        public static final int pay58sdk_err_msg_layout = 0x1997;
        public static final int pay58sdk_fail_finish = 0x1998;
        public static final int pay58sdk_fail_progress_bar = 0x1999;
        public static final int pay58sdk_fail_result_content = 0x199a;
        /**
         * This is the highest value shown, 0x199b. Every other field here is lower, so a new field
         * given 0x199c would not clash with any of them.
         */
        public static final int pay58sdk_fail_result_icon = 0x199b;
    }

}
