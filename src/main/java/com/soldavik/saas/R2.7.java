package com.soldavik.saas;

/**
 * Every field is a static final int with a constant initializer, so Java treats it as a constant
 * variable. Its value is copied into each class that reads it when that class is compiled. Editing
 * a number here changes nothing for callers that are already compiled until they are recompiled
 * too. Being constants, the fields can also serve as switch case labels and annotation values.
 */
public final class R2 {
    /**
     * The 410 entries run from 0x140a to 0x15a3 with no gaps and no repeats. That count is 0x15a3
     * - 0x140a = 0x199 = 409, plus one for the first entry. Values rise in the same order as the
     * names sorted by character code. To keep that order, a name added in the middle means
     * renumbering every later entry. A name added at the end with the next value keeps the numbers
     * contiguous but breaks the sort.
     */
    public static final class id {

        /**
         * Upper-case names come first because upper-case letters have lower character codes than
         * lower-case ones. BLOCK at 0x140a through ZFACE_STROKE at 0x1426 form that block, and
         * abfl_detect_layout follows at 0x1427.
         */
        public static final int BLOCK = 0x0000140a;

        public static final int BOTH = 0x0000140b;

        public static final int BOTTOM = 0x0000140c;

        public static final int BOTTOM_END = 0x0000140d;

        public static final int BOTTOM_START = 0x0000140e;

        /**
         * Full and Half sit among the all-capital names because only their first character decides
         * their place. 'F' and 'H' fall between "BOTTOM_START" (0x140e) and "LB_RT" (0x1411).
         */
        public static final int Full = 0x0000140f;

        public static final int Half = 0x00001410;

        public static final int LB_RT = 0x00001411;

        public static final int LEFT_RIGHT = 0x00001412;

        public static final int LT_RB = 0x00001413;

        public static final int NONE = 0x00001414;

        public static final int NORMAL = 0x00001415;

        public static final int NO_DEBUG = 0x00001416;

        /**
         * RequestError (0x1417) and the three RequestLoading names after it are mixed-case. They
         * still sort by character code among the capital-only names: 'E' before 'L', and
         * "ErrorText" before "Layout" before "RetryText".
         */
        public static final int RequestError = 0x00001417;

        public static final int RequestLoadingErrorText = 0x00001418;

        public static final int RequestLoadingLayout = 0x00001419;

        public static final int RequestLoadingRetryText = 0x0000141a;

        public static final int SELECT = 0x0000141b;

        public static final int SHOW_ALL = 0x0000141c;

        public static final int SHOW_PATH = 0x0000141d;

        public static final int SHOW_PROGRESS = 0x0000141e;

        public static final int TOP = 0x0000141f;

        public static final int TOP_BOTTOM = 0x00001420;

        public static final int TOP_END = 0x00001421;

        public static final int TOP_START = 0x00001422;

        public static final int TRIANGLE = 0x00001423;

        /**
         * TransitionDialogBackground (0x1424) falls between TRIANGLE (0x1423) and ZFACE_FILL
         * (0x1425). 'R' has a lower code than 'r', so TRIANGLE comes first, and both start with
         * 'T', which precedes 'Z'.
         */
        public static final int TransitionDialogBackground = 0x00001424;

        public static final int ZFACE_FILL = 0x00001425;

        public static final int ZFACE_STROKE = 0x00001426;

        public static final int abfl_detect_layout = 0x00001427;

        public static final int abfl_dialog_content = 0x00001428;

        public static final int abfl_dialog_content_text = 0x00001429;

        public static final int abfl_dialog_negative_btn = 0x0000142a;

        public static final int abfl_dialog_positive_btn = 0x0000142b;

        public static final int abfl_dialog_widget_detectaction = 0x0000142c;

        public static final int abfl_widget_camera = 0x0000142d;

        public static final int abfl_widget_camera_surface = 0x0000142e;

        public static final int abfl_widget_camera_texture = 0x0000142f;

        /**
         * abfl_widget_da_actionGuidance (0x1430) comes directly before its _desc (0x1431) and
         * _image (0x1432) entries. A name that is a prefix of another sorts first.
         */
        public static final int abfl_widget_da_actionGuidance = 0x00001430;

        public static final int abfl_widget_da_actionGuidance_desc = 0x00001431;

        public static final int abfl_widget_da_actionGuidance_image = 0x00001432;

        public static final int abfl_widget_da_imageImmediateGuidance = 0x00001433;

        public static final int abfl_widget_da_mainPrompt = 0x00001434;

        public static final int abfl_widget_da_maskview = 0x00001435;

        public static final int abfl_widget_da_maskview_blurview = 0x00001436;

        public static final int abfl_widget_da_textImmediateGuidance = 0x00001437;

        public static final int abfl_widget_da_textImmediateGuidance_text = 0x00001438;

        public static final int abfl_widget_da_waiting = 0x00001439;

        public static final int abfl_widget_da_waiting_image = 0x0000143a;

        public static final int abfl_widget_da_waiting_scan = 0x0000143b;

        public static final int abfl_widget_da_waiting_scan_line = 0x0000143c;

        public static final int abfl_widget_da_waiting_scan_mask = 0x0000143d;

        public static final int abfl_widget_da_waiting_text = 0x0000143e;

        public static final int abfl_widget_dar_back_btn = 0x0000143f;

        public static final int abfl_widget_dar_btn = 0x00001440;

        public static final int abfl_widget_dar_content = 0x00001441;

        public static final int abfl_widget_dar_icon = 0x00001442;

        public static final int abfl_widget_dar_other_btn = 0x00001443;

        public static final int abfl_widget_dar_title = 0x00001444;

        public static final int abfl_widget_detectaction = 0x00001445;

        public static final int abfl_widget_detectactionresult = 0x00001446;

        /**
         * The abfl_widget_dialog_da_ names mirror the abfl_widget_da_ names but carry their own
         * values. For example, mainPrompt is 0x1434 in the first set and 0x144b in the dialog set,
         * so the two sets cannot stand in for each other. The dialog set also has
         * abfl_widget_dialog_da_name at 0x144e, which has no counterpart without "dialog".
         */
        public static final int abfl_widget_dialog_da_actionGuidance = 0x00001447;

        public static final int abfl_widget_dialog_da_actionGuidance_desc = 0x00001448;

        public static final int abfl_widget_dialog_da_actionGuidance_image = 0x00001449;

        public static final int abfl_widget_dialog_da_imageImmediateGuidance = 0x0000144a;

        public static final int abfl_widget_dialog_da_mainPrompt = 0x0000144b;

        public static final int abfl_widget_dialog_da_maskview = 0x0000144c;

        public static final int abfl_widget_dialog_da_maskview_blurview = 0x0000144d;

        public static final int abfl_widget_dialog_da_name = 0x0000144e;

        public static final int abfl_widget_dialog_da_textImmediateGuidance = 0x0000144f;

        public static final int abfl_widget_dialog_da_textImmediateGuidance_text = 0x00001450;

        public static final int abfl_widget_dialog_da_waiting = 0x00001451;

        public static final int abfl_widget_dialog_da_waiting_image = 0x00001452;

        public static final int abfl_widget_dialog_da_waiting_scan = 0x00001453;

        public static final int abfl_widget_dialog_da_waiting_scan_line = 0x00001454;

        public static final int abfl_widget_dialog_da_waiting_scan_mask = 0x00001455;

        public static final int abfl_widget_dialog_da_waiting_text = 0x00001456;

        public static final int abfl_widget_guide = 0x00001457;

        public static final int abfl_widget_guide_back_btn = 0x00001458;

        public static final int abfl_widget_guide_btn = 0x00001459;

        public static final int abfl_widget_guide_copyright = 0x0000145a;

        public static final int abfl_widget_guide_icon = 0x0000145b;

        public static final int abfl_widget_guide_icon_text = 0x0000145c;

        public static final int abfl_widget_guide_subtext = 0x0000145d;

        public static final int abfl_widget_guide_text = 0x0000145e;

        public static final int abfl_widget_pda_bottom_image = 0x0000145f;

        public static final int abfl_widget_pda_image = 0x00001460;

        public static final int abfl_widget_pda_top_image = 0x00001461;

        public static final int abfl_widget_predetectaction = 0x00001462;

        public static final int abfl_widget_tb_close = 0x00001463;

        public static final int abfl_widget_tb_close_area = 0x00001464;

        public static final int abfl_widget_tb_sound_switch = 0x00001465;

        public static final int abfl_widget_tb_sound_switch_area = 0x00001466;

        public static final int abfl_widget_titlebar = 0x00001467;

        public static final int abloadingindicatorview = 0x00001468;

        public static final int abloadingindsimpleviewswitcher = 0x00001469;

        public static final int abloadingindtextview = 0x0000146a;

        public static final int abroad_view_holder = 0x0000146b;

        public static final int accelerate = 0x0000146c;

        public static final int accessibility_action_clickable_span = 0x0000146d;

        /**
         * These names sort as strings, not as numbers. So _0 is 0x146e, _1 is 0x146f, _10 is
         * 0x1470, and so on up to _19 at 0x1479; only then comes _2 at 0x147a. Computing the value
         * for index n as _0 plus n goes wrong from n = 2 onward: 0x146e + 2 lands on _10. Look
         * each entry up by name.
         */
        public static final int accessibility_custom_action_0 = 0x0000146e;

        public static final int accessibility_custom_action_1 = 0x0000146f;

        public static final int accessibility_custom_action_10 = 0x00001470;

        public static final int accessibility_custom_action_11 = 0x00001471;

        public static final int accessibility_custom_action_12 = 0x00001472;

        public static final int accessibility_custom_action_13 = 0x00001473;

        public static final int accessibility_custom_action_14 = 0x00001474;

        public static final int accessibility_custom_action_15 = 0x00001475;

        public static final int accessibility_custom_action_16 = 0x00001476;

        public static final int accessibility_custom_action_17 = 0x00001477;

        public static final int accessibility_custom_action_18 = 0x00001478;

        public static final int accessibility_custom_action_19 = 0x00001479;

        public static final int accessibility_custom_action_2 = 0x0000147a;

        public static final int accessibility_custom_action_20 = 0x0000147b;

        public static final int accessibility_custom_action_21 = 0x0000147c;

        public static final int accessibility_custom_action_22 = 0x0000147d;

        public static final int accessibility_custom_action_23 = 0x0000147e;

        public static final int accessibility_custom_action_24 = 0x0000147f;

        public static final int accessibility_custom_action_25 = 0x00001480;

        public static final int accessibility_custom_action_26 = 0x00001481;

        public static final int accessibility_custom_action_27 = 0x00001482;

        public static final int accessibility_custom_action_28 = 0x00001483;

        public static final int accessibility_custom_action_29 = 0x00001484;

        public static final int accessibility_custom_action_3 = 0x00001485;

        public static final int accessibility_custom_action_30 = 0x00001486;

        public static final int accessibility_custom_action_31 = 0x00001487;

        public static final int accessibility_custom_action_4 = 0x00001488;

        public static final int accessibility_custom_action_5 = 0x00001489;

        public static final int accessibility_custom_action_6 = 0x0000148a;

        public static final int accessibility_custom_action_7 = 0x0000148b;

        public static final int accessibility_custom_action_8 = 0x0000148c;

        public static final int accessibility_custom_action_9 = 0x0000148d;

        /**
         * accountLogin (0x148e) and account_login (0x1495) are separate entries with different
         * values. accountLogin sorts ahead of account_appeal because 'L' (76) has a lower code
         * than '_' (95).
         */
        public static final int accountLogin = 0x0000148e;

        public static final int account_appeal = 0x0000148f;

        public static final int account_appeal_container = 0x00001490;

        public static final int account_container = 0x00001491;

        public static final int account_info_container = 0x00001492;

        public static final int account_information_layout = 0x00001493;

        public static final int account_list = 0x00001494;

        public static final int account_login = 0x00001495;

        public static final int account_login_bind = 0x00001496;

        public static final int account_login_singlebind = 0x00001497;

        public static final int action0 = 0x00001498;

        public static final int action_bank = 0x00001499;

        public static final int action_bar = 0x0000149a;

        public static final int action_bar_activity_content = 0x0000149b;

        public static final int action_bar_container = 0x0000149c;

        public static final int action_bar_root = 0x0000149d;

        public static final int action_bar_spinner = 0x0000149e;

        public static final int action_bar_subtitle = 0x0000149f;

        public static final int action_bar_title = 0x000014a0;

        public static final int action_cancel = 0x000014a1;

        public static final int action_container = 0x000014a2;

        public static final int action_context_bar = 0x000014a3;

        public static final int action_divider = 0x000014a4;

        public static final int action_flash = 0x000014a5;

        public static final int action_image = 0x000014a6;

        public static final int action_menu_divider = 0x000014a7;

        public static final int action_menu_presenter = 0x000014a8;

        public static final int action_mode_bar = 0x000014a9;

        public static final int action_mode_bar_stub = 0x000014aa;

        public static final int action_mode_close_button = 0x000014ab;

        public static final int action_text = 0x000014ac;

        public static final int actions = 0x000014ad;

        public static final int activity_certify = 0x000014ae;

        public static final int activity_chooser_view_content = 0x000014af;

        public static final int ad_external_link = 0x000014b0;

        public static final int ad_launch = 0x000014b1;

        public static final int ad_layout = 0x000014b2;

        public static final int ad_remaining = 0x000014b3;

        public static final int ad_skip_time = 0x000014b4;

        public static final int ad_text = 0x000014b5;

        public static final int add = 0x000014b6;

        public static final int affirm_dynamic_divider = 0x000014b7;

        public static final int affirm_dynamic_layout = 0x000014b8;

        public static final int affirm_dynamic_phone = 0x000014b9;

        public static final int affirm_password_view = 0x000014ba;

        public static final int affirm_pwd_divider = 0x000014bb;

        public static final int affirm_pwd_layout = 0x000014bc;

        public static final int affirm_pwd_phone = 0x000014bd;

        public static final int affirm_retrieve_layout = 0x000014be;

        public static final int affirm_retrieve_phone = 0x000014bf;

        public static final int agree = 0x000014c0;

        public static final int agreement = 0x000014c1;

        public static final int album = 0x000014c2;

        public static final int alertTitle = 0x000014c3;

        public static final int aligned = 0x000014c4;

        /**
         * all (0x14c5) and always (0x14c6) are neighbours because "all" is a prefix of "always".
         * They are separate entries with separate values.
         */
        public static final int all = 0x000014c5;

        public static final int always = 0x000014c6;

        public static final int angle_picture = 0x000014c7;

        public static final int animateToEnd = 0x000014c8;

        public static final int animateToStart = 0x000014c9;

        public static final int app_name = 0x000014ca;

        public static final int app_name_ctc = 0x000014cb;

        public static final int apvAddress = 0x000014cc;

        public static final int arc = 0x000014cd;

        public static final int artist = 0x000014ce;

        public static final int asConfigured = 0x000014cf;

        public static final int async = 0x000014d0;

        public static final int auth_info_desc = 0x000014d1;

        public static final int auth_info_layout = 0x000014d2;

        public static final int auth_login_bind_accout_item_text = 0x000014d3;

        public static final int auth_login_bind_accout_listview = 0x000014d4;

        public static final int auth_login_button = 0x000014d5;

        public static final int auth_login_request_loading = 0x000014d6;

        public static final int auth_login_title_layout = 0x000014d7;

        public static final int auth_phone_edit = 0x000014d8;

        public static final int auth_pwd_edit = 0x000014d9;

        public static final int auth_user_password_layout = 0x000014da;

        public static final int authorize_app = 0x000014db;

        public static final int authorize_app_ctc = 0x000014dc;

        public static final int authorize_button = 0x000014dd;

        public static final int auto = 0x000014de;

        public static final int autoComplete = 0x000014df;

        public static final int autoCompleteToEnd = 0x000014e0;

        public static final int autoCompleteToStart = 0x000014e1;

        public static final int auto_focus = 0x000014e2;

        public static final int avd_background_main = 0x000014e3;

        public static final int avd_dotV0 = 0x000014e4;

        public static final int avd_dotV1 = 0x000014e5;

        public static final int avd_dotV2 = 0x000014e6;

        public static final int avd_dotV3 = 0x000014e7;

        public static final int avd_faceStar0 = 0x000014e8;

        public static final int avd_faceStar1 = 0x000014e9;

        public static final int avd_faceStar2 = 0x000014ea;

        public static final int avd_faceStar3 = 0x000014eb;

        public static final int avd_faceWord0 = 0x000014ec;

        public static final int avd_faceWord1 = 0x000014ed;

        public static final int avd_faceWord2 = 0x000014ee;

        public static final int avd_faceWord3 = 0x000014ef;

        public static final int avd_face_command = 0x000014f0;

        public static final int avd_loadingLogoIv = 0x000014f1;

        public static final int avd_previewLayout = 0x000014f2;

        public static final int avd_reading_gif = 0x000014f3;

        public static final int avd_ready_text = 0x000014f4;

        public static final int avd_ready_text_changed = 0x000014f5;

        public static final int avd_tipHeight = 0x000014f6;

        public static final int avd_unReadWord = 0x000014f7;

        public static final int back = 0x000014f8;

        public static final int barrier = 0x000014f9;

        public static final int baseline = 0x000014fa;

        public static final int basic_controls = 0x000014fb;

        public static final int beauty_recycler = 0x000014fc;

        public static final int beginning = 0x000014fd;

        public static final int bind_account_finsh = 0x000014fe;

        public static final int bind_account_text = 0x000014ff;

        public static final int bind_register_get_affirm_button = 0x00001500;

        public static final int bind_register_phone_view = 0x00001501;

        public static final int bind_register_pwd_remind = 0x00001502;

        public static final int bind_register_pwd_view = 0x00001503;

        public static final int bind_register_verify_view = 0x00001504;

        public static final int bind_tencent_bg = 0x00001505;

        public static final int bind_tencent_cancel_btn = 0x00001506;

        public static final int bind_tencent_ok_btn = 0x00001507;

        public static final int bind_username = 0x00001508;

        public static final int bindregister_title_layout = 0x00001509;

        public static final int bindstate_listview = 0x0000150a;

        public static final int biometric_btn = 0x0000150b;

        public static final int biometric_icon_iv = 0x0000150c;

        public static final int biometric_img = 0x0000150d;

        public static final int biometric_login = 0x0000150e;

        public static final int biometric_login_btn = 0x0000150f;

        public static final int biometric_login_button = 0x00001510;

        public static final int biometric_seperator_line = 0x00001511;

        public static final int biometric_type_msg = 0x00001512;

        public static final int biometric_user_list = 0x00001513;

        public static final int blocking = 0x00001514;

        /**
         * This bottom (0x1515) and BOTTOM (0x140c) differ only in case. Java treats them as two
         * identifiers, so picking the wrong one still compiles and silently yields the other
         * value.
         */
        public static final int bottom = 0x00001515;

        public static final int bottom_bar_background = 0x00001516;

        public static final int bottom_bar_left = 0x00001517;

        public static final int bottom_layout = 0x00001518;

        public static final int bottombar = 0x00001519;

        public static final int bounce = 0x0000151a;

        public static final int brand = 0x0000151b;

        public static final int brand_ctc = 0x0000151c;

        public static final int broker_bind_protocol_check = 0x0000151d;

        public static final int broker_bind_protocol_txt = 0x0000151e;

        public static final int browser_fragment_layout = 0x0000151f;

        public static final int bt_action_wy = 0x00001520;

        public static final int bt_action_yy = 0x00001521;

        public static final int bt_fmp_wy = 0x00001522;

        public static final int bt_fmp_yy = 0x00001523;

        public static final int bt_goods_publish_save = 0x00001524;

        public static final int bt_megvii_liveness_begin_detect = 0x00001525;

        public static final int bt_pic_upload = 0x00001526;

        public static final int bt_web_reload = 0x00001527;

        public static final int btnCancel = 0x00001528;

        public static final int btnContainer = 0x00001529;

        public static final int btnRec = 0x0000152a;

        public static final int btnStartStop = 0x0000152b;

        public static final int btnSubmit = 0x0000152c;

        public static final int btn_agree_contract = 0x0000152d;

        public static final int btn_album = 0x0000152e;

        public static final int btn_bind = 0x0000152f;

        public static final int btn_business_license_camera_cancel = 0x00001530;

        public static final int btn_cancel = 0x00001531;

        public static final int btn_certify_appeal_dialog_affirm = 0x00001532;

        public static final int btn_certify_appeal_dialog_cancel = 0x00001533;

        public static final int btn_close = 0x00001534;

        public static final int btn_commit = 0x00001535;

        public static final int btn_common_cancel = 0x00001536;

        public static final int btn_common_enter = 0x00001537;

        public static final int btn_common_line = 0x00001538;

        public static final int btn_continue_recharge = 0x00001539;

        public static final int btn_contract_detail = 0x0000153a;

        public static final int btn_croper_cancel = 0x0000153b;

        public static final int btn_croper_save = 0x0000153c;

        public static final int btn_delete = 0x0000153d;

        public static final int btn_dialog_cancel = 0x0000153e;

        public static final int btn_enter = 0x0000153f;

        public static final int btn_eq_home_environment_submit = 0x00001540;

        public static final int btn_eq_preview_photo_reshoot = 0x00001541;

        public static final int btn_eq_preview_photo_upload = 0x00001542;

        public static final int btn_eq_preview_video_reshoot = 0x00001543;

        public static final int btn_eq_preview_video_upload = 0x00001544;

        public static final int btn_eq_video_record = 0x00001545;

        public static final int btn_exit = 0x00001546;

        public static final int btn_feedback = 0x00001547;

        public static final int btn_finish = 0x00001548;

        public static final int btn_help = 0x00001549;

        public static final int btn_helper = 0x0000154a;

        public static final int btn_home_page = 0x0000154b;

        public static final int btn_join_meeting = 0x0000154c;

        public static final int btn_large = 0x0000154d;

        public static final int btn_left = 0x0000154e;

        public static final int btn_login = 0x0000154f;

        public static final int btn_ok = 0x00001550;

        public static final int btn_parting_line = 0x00001551;

        public static final int btn_pay_close = 0x00001552;

        public static final int btn_pay_close2 = 0x00001553;

        public static final int btn_rec_gift_cancel = 0x00001554;

        /**
         * btn_rec_gift_cancel (0x1554) and btn_rec_gift_continue (0x1555) differ by one. Code that
         * tells buttons apart by value has to compare exactly against each constant.
         */
        public static final int btn_rec_gift_continue = 0x00001555;

        public static final int btn_recharge_close = 0x00001556;

        public static final int btn_recharge_close2 = 0x00001557;

        public static final int btn_recode = 0x00001558;

        public static final int btn_refresh = 0x00001559;

        public static final int btn_refresh_network = 0x0000155a;

        public static final int btn_register = 0x0000155b;

        public static final int btn_reset_pwd = 0x0000155c;

        public static final int btn_retry = 0x0000155d;

        public static final int btn_right = 0x0000155e;

        public static final int btn_share_fb_cancel = 0x0000155f;

        public static final int btn_share_fb_confirm = 0x00001560;

        public static final int btn_simple_cancel = 0x00001561;

        public static final int btn_simple_enter = 0x00001562;

        public static final int btn_simple_line = 0x00001563;

        public static final int btn_sms_code = 0x00001564;

        public static final int btn_to_pay = 0x00001565;

        public static final int btn_to_recharge = 0x00001566;

        public static final int btn_toyger_audio = 0x00001567;

        public static final int btn_upload = 0x00001568;

        public static final int btn_wechat_register = 0x00001569;

        public static final int btn_wsp_challenge_refresh = 0x0000156a;

        public static final int buttonPanel = 0x0000156b;

        public static final int button_layout = 0x0000156c;

        public static final int camera = 0x0000156d;

        public static final int camera_setting_panel = 0x0000156e;

        public static final int cancel = 0x0000156f;

        public static final int cancel_action = 0x00001570;

        public static final int cancel_auth = 0x00001571;

        public static final int cancel_button = 0x00001572;

        public static final int cancel_text = 0x00001573;

        public static final int card_box = 0x00001574;

        public static final int category_btn = 0x00001575;

        public static final int cb_meeting_beauty = 0x00001576;

        public static final int cb_meeting_camera = 0x00001577;

        public static final int cb_meeting_hangup = 0x00001578;

        public static final int cb_meeting_microphone = 0x00001579;

        public static final int cb_meeting_speaker = 0x0000157a;

        public static final int cb_meeting_switch_camera = 0x0000157b;

        public static final int cb_megvii_liveness_user_agreement = 0x0000157c;

        public static final int cb_select = 0x0000157d;

        public static final int center = 0x0000157e;

        public static final int centerCrop = 0x0000157f;

        public static final int centerInside = 0x00001580;

        public static final int center_horizontal = 0x00001581;

        public static final int center_title = 0x00001582;

        public static final int center_vertical = 0x00001583;

        public static final int center_view = 0x00001584;

        public static final int center_view_background = 0x00001585;

        public static final int cer_bottom = 0x00001586;

        public static final int cer_edt1 = 0x00001587;

        public static final int cer_edt2 = 0x00001588;

        public static final int cer_edt3 = 0x00001589;

        public static final int cer_edt4 = 0x0000158a;

        public static final int cer_edt_account = 0x0000158b;

        public static final int cer_edt_bank_city = 0x0000158c;

        public static final int cer_edt_bank_name = 0x0000158d;

        public static final int cer_edt_bank_part = 0x0000158e;

        public static final int cer_edt_code = 0x0000158f;

        public static final int cer_edt_id = 0x00001590;

        public static final int cer_edt_name = 0x00001591;

        public static final int cer_edt_phone = 0x00001592;

        public static final int cer_icon = 0x00001593;

        public static final int cer_input = 0x00001594;

        public static final int cer_list1 = 0x00001595;

        public static final int cer_list2 = 0x00001596;

        public static final int cer_prg = 0x00001597;

        public static final int cer_rd_1 = 0x00001598;

        public static final int cer_rd_2 = 0x00001599;

        public static final int cer_rd_3 = 0x0000159a;

        public static final int cer_rd_4 = 0x0000159b;

        public static final int cer_recycle_ad = 0x0000159c;

        public static final int cer_rg = 0x0000159d;

        public static final int cer_txt_count = 0x0000159e;

        public static final int certify_close = 0x0000159f;

        public static final int certify_edt = 0x000015a0;

        public static final int certify_error = 0x000015a1;

        public static final int certify_line = 0x000015a2;

        /**
         * This is the highest id value. A next appended entry would take 0x15a4. The first integer
         * value is 0x1dfa, which leaves 0x1dfa - 0x15a4 = 0x856 = 2134 values before an appended
         * id would equal an integer value.
         */
        public static final int certify_list = 0x000015a3;
    }

    /**
     * The 39 entries run from 0x1dfa to 0x1e20 without gaps, in the same sorted-by-name order as
     * id. Their range does not overlap id or layout. Each value is one more in this numbering, not
     * the quantity a name might suggest. Used directly as a number, certify_duration (0x1e01)
     * would read as 7681.
     */
    public static final class integer {

        /**
         * abc_config_activityDefaultDur sorts ahead of abc_config_activityShortDur because 'D'
         * comes before 'S'. Both come ahead of animation_default_duration because "ab" sorts
         * before "an".
         */
        public static final int abc_config_activityDefaultDur = 0x00001dfa;

        public static final int abc_config_activityShortDur = 0x00001dfb;

        public static final int animation_default_duration = 0x00001dfc;

        public static final int app_bar_elevation_anim_duration = 0x00001dfd;

        public static final int bind_state_convertview_tag_type_holder = 0x00001dfe;

        public static final int bottom_sheet_slide_duration = 0x00001dff;

        public static final int cancel_button_image_alpha = 0x00001e00;

        public static final int certify_duration = 0x00001e01;

        public static final int config_tooltipAnimTime = 0x00001e02;

        public static final int design_snackbar_text_max_lines = 0x00001e03;

        public static final int design_tab_indicator_anim_duration_ms = 0x00001e04;

        public static final int hide_password_duration = 0x00001e05;

        public static final int material_motion_duration_long_1 = 0x00001e06;

        public static final int material_motion_duration_long_2 = 0x00001e07;

        public static final int material_motion_duration_medium_1 = 0x00001e08;

        public static final int material_motion_duration_medium_2 = 0x00001e09;

        public static final int material_motion_duration_short_1 = 0x00001e0a;

        public static final int material_motion_duration_short_2 = 0x00001e0b;

        public static final int material_motion_path = 0x00001e0c;

        public static final int mtrl_badge_max_character_count = 0x00001e0d;

        public static final int mtrl_btn_anim_delay_ms = 0x00001e0e;

        public static final int mtrl_btn_anim_duration_ms = 0x00001e0f;

        public static final int mtrl_calendar_header_orientation = 0x00001e10;

        public static final int mtrl_calendar_selection_text_lines = 0x00001e11;

        public static final int mtrl_calendar_year_selector_span = 0x00001e12;

        public static final int mtrl_card_anim_delay_ms = 0x00001e13;

        public static final int mtrl_card_anim_duration_ms = 0x00001e14;

        public static final int mtrl_chip_anim_duration = 0x00001e15;

        public static final int mtrl_tab_indicator_anim_duration_ms = 0x00001e16;

        /**
         * petalpay_button_single_line (0x1e17) precedes
         * petalpay_sdk_animations_hover_animation_duration (0x1e18) because 'b' sorts before 's'.
         * Adding a petalpay_ name between them would shift every later integer value.
         */
        public static final int petalpay_button_single_line = 0x00001e17;

        public static final int petalpay_sdk_animations_hover_animation_duration = 0x00001e18;

        public static final int progress_paint_width = 0x00001e19;

        public static final int publish_add_image_convertview_tag_position = 0x00001e1a;

        public static final int publish_add_image_convertview_tag_type = 0x00001e1b;

        public static final int show_password_duration = 0x00001e1c;

        public static final int status_bar_notification_info_maxnum = 0x00001e1d;

        /**
         * wbcf_fade_duration (0x1e1e) and wbcf_stay_duration (0x1e1f) are adjacent but separate.
         * Swapping them by accident still compiles, because both are plain ints.
         */
        public static final int wbcf_fade_duration = 0x00001e1e;

        public static final int wbcf_stay_duration = 0x00001e1f;

        public static final int xa_duration = 0x00001e20;
    }

    /**
     * The 14 entries run from 0x20ae to 0x20bb without gaps, in name order, and share no value
     * with id or integer. The same insert-or-append rule as for id applies here.
     */
    public static final class layout {

        /**
         * wbcf_fragment_face_live precedes wbcf_title_bar_layout because 'f' sorts before 't'.
         * Both come ahead of wbvideoapp_toast_background because 'c' sorts before 'v'.
         */
        public static final int wbcf_fragment_face_live = 0x000020ae;

        public static final int wbcf_title_bar_layout = 0x000020af;

        public static final int wbcf_verify_result_layout = 0x000020b0;

        public static final int wbvideoapp_toast_background = 0x000020b1;

        public static final int wmeeting_floating_layout = 0x000020b2;

        public static final int wwapi_activity_h5_layout = 0x000020b3;

        public static final int xa_common_alert = 0x000020b4;

        public static final int xa_common_loading = 0x000020b5;

        public static final int xa_recvideo = 0x000020b6;

        public static final int xa_web = 0x000020b7;

        public static final int xa_web_error = 0x000020b8;

        /**
         * xz_face_live (0x20b9) follows every xa_ name and precedes both yd_ names, in plain
         * character order.
         */
        public static final int xz_face_live = 0x000020b9;

        /**
         * yd_dailog_captcha (0x20ba) comes ahead of yd_dialog_captcha_tip (0x20bb) because "dai"
         * sorts before "dia". Renaming either one would swap their order and their values.
         */
        public static final int yd_dailog_captcha = 0x000020ba;

        public static final int yd_dialog_captcha_tip = 0x000020bb;
    }
}
