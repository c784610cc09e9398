package com.example.zenvelor;

// Nested constant groups that map resource names to integer identifiers for layouts, integers and view ids.
public final class R2 {
  /**
   * Fields are referenced as R2.integer.name, so renaming this nested class or any field breaks
   * every caller. Values run without gaps from 7899 to 7937, one per field in name order. That
   * gives 7937 - 7899 + 1 = 39 entries. The range lies between the id range (5295 to 5417) and the
   * layout range (8344 to 8584) and overlaps neither.
   */
  public static final class integer {
    /**
     * Every field is a static final int with a literal value, which makes it a compile-time
     * constant. Callers get the number copied into their own code, so a changed value takes effect
     * only in classes recompiled against this one. The same property lets these fields serve as
     * switch case labels and annotation arguments.
     */
    public static final int abc_config_activityDefaultDur = 7899;

    /**
     * Neighbouring entries differ by exactly 1. Inserting a new name in the middle while keeping
     * that pattern shifts every later value by one, and code compiled earlier would then still
     * hold the old numbers.
     */
    public static final int abc_config_activityShortDur = 7900;

    public static final int animation_default_duration = 7901;

    public static final int app_bar_elevation_anim_duration = 7902;

    public static final int bind_state_convertview_tag_type_holder = 7903;

    public static final int bottom_sheet_slide_duration = 7904;

    public static final int cancel_button_image_alpha = 7905;

    public static final int certify_duration = 7906;

    public static final int config_tooltipAnimTime = 7907;

    public static final int design_snackbar_text_max_lines = 7908;

    public static final int design_tab_indicator_anim_duration_ms = 7909;

    public static final int hide_password_duration = 7910;

    public static final int material_motion_duration_long_1 = 7911;

    public static final int material_motion_duration_long_2 = 7912;

    public static final int material_motion_duration_medium_1 = 7913;

    public static final int material_motion_duration_medium_2 = 7914;

    public static final int material_motion_duration_short_1 = 7915;

    public static final int material_motion_duration_short_2 = 7916;

    public static final int material_motion_path = 7917;

    public static final int mtrl_badge_max_character_count = 7918;

    public static final int mtrl_btn_anim_delay_ms = 7919;

    public static final int mtrl_btn_anim_duration_ms = 7920;

    public static final int mtrl_calendar_header_orientation = 7921;

    public static final int mtrl_calendar_selection_text_lines = 7922;

    public static final int mtrl_calendar_year_selector_span = 7923;

    public static final int mtrl_card_anim_delay_ms = 7924;

    public static final int mtrl_card_anim_duration_ms = 7925;

    public static final int mtrl_chip_anim_duration = 7926;

    public static final int mtrl_tab_indicator_anim_duration_ms = 7927;

    public static final int petalpay_button_single_line = 7928;

    public static final int petalpay_sdk_animations_hover_animation_duration = 7929;

    public static final int progress_paint_width = 7930;

    public static final int publish_add_image_convertview_tag_position = 7931;

    public static final int publish_add_image_convertview_tag_type = 7932;

    public static final int show_password_duration = 7933;

    public static final int status_bar_notification_info_maxnum = 7934;

    public static final int wbcf_fade_duration = 7935;

    public static final int wbcf_stay_duration = 7936;

    /**
     * Last entry of the group. Nothing here checks that values are unique. Two fields given the
     * same number would compile and silently refer to the same resource, so a new entry must not
     * repeat a value from any of the three groups.
     */
    public static final int xa_duration = 7937;
  }

  /**
   * View ids span 5295 to 5417, so 5417 - 5295 + 1 = 123 entries, again one per field with no
   * gaps.
   */
  public static final class id {
    /**
     * Ordering follows character codes, and 'A' to 'Z' come before 'a' to 'z'. Names starting with
     * a capital letter therefore take the lowest values: BLOCK holds 5295, and ZFACE_STROKE (5328)
     * still comes before abfl_detect_layout (5329).
     */
    public static final int BLOCK = 5295;

    public static final int BOTH = 5296;

    public static final int BOTTOM = 5297;

    public static final int BOTTOM_END = 5298;

    public static final int BOTTOM_START = 5299;

    public static final int FixedBehind = 5300;

    public static final int FixedFront = 5301;

    public static final int Full = 5302;

    public static final int Half = 5303;

    public static final int LB_RT = 5304;

    public static final int LEFT_RIGHT = 5305;

    public static final int LT_RB = 5306;

    public static final int MatchLayout = 5307;

    public static final int NONE = 5308;

    public static final int NORMAL = 5309;

    public static final int NO_DEBUG = 5310;

    public static final int RequestError = 5311;

    public static final int RequestLoadingErrorText = 5312;

    public static final int RequestLoadingLayout = 5313;

    public static final int RequestLoadingRetryText = 5314;

    public static final int SELECT = 5315;

    public static final int SHOW_ALL = 5316;

    public static final int SHOW_PATH = 5317;

    public static final int SHOW_PROGRESS = 5318;

    public static final int Scale = 5319;

    public static final int TOP = 5320;

    public static final int TOP_BOTTOM = 5321;

    public static final int TOP_END = 5322;

    public static final int TOP_START = 5323;

    public static final int TRIANGLE = 5324;

    public static final int TransitionDialogBackground = 5325;

    public static final int Translate = 5326;

    public static final int ZFACE_FILL = 5327;

    public static final int ZFACE_STROKE = 5328;

    /**
     * Names sharing a prefix sit in one block only because they sort together. The block
     * boundaries carry no meaning, and a new name under another prefix can land in the middle of
     * the numbering.
     */
    public static final int abfl_detect_layout = 5329;

    public static final int abfl_dialog_content = 5330;

    public static final int abfl_dialog_content_text = 5331;

    public static final int abfl_dialog_negative_btn = 5332;

    public static final int abfl_dialog_positive_btn = 5333;

    public static final int abfl_dialog_widget_detectaction = 5334;

    public static final int abfl_widget_camera = 5335;

    public static final int abfl_widget_camera_surface = 5336;

    public static final int abfl_widget_camera_texture = 5337;

    public static final int abfl_widget_da_actionGuidance = 5338;

    public static final int abfl_widget_da_actionGuidance_desc = 5339;

    public static final int abfl_widget_da_actionGuidance_image = 5340;

    public static final int abfl_widget_da_imageImmediateGuidance = 5341;

    public static final int abfl_widget_da_mainPrompt = 5342;

    public static final int abfl_widget_da_maskview = 5343;

    public static final int abfl_widget_da_maskview_blurview = 5344;

    public static final int abfl_widget_da_textImmediateGuidance = 5345;

    public static final int abfl_widget_da_textImmediateGuidance_text = 5346;

    public static final int abfl_widget_da_waiting = 5347;

    public static final int abfl_widget_da_waiting_image = 5348;

    public static final int abfl_widget_da_waiting_scan = 5349;

    public static final int abfl_widget_da_waiting_scan_line = 5350;

    public static final int abfl_widget_da_waiting_scan_mask = 5351;

    public static final int abfl_widget_da_waiting_text = 5352;

    public static final int abfl_widget_dar_back_btn = 5353;

    public static final int abfl_widget_dar_btn = 5354;

    public static final int abfl_widget_dar_content = 5355;

    public static final int abfl_widget_dar_icon = 5356;

    public static final int abfl_widget_dar_other_btn = 5357;

    public static final int abfl_widget_dar_title = 5358;

    public static final int abfl_widget_detectaction = 5359;

    public static final int abfl_widget_detectactionresult = 5360;

    public static final int abfl_widget_dialog_da_actionGuidance = 5361;

    public static final int abfl_widget_dialog_da_actionGuidance_desc = 5362;

    public static final int abfl_widget_dialog_da_actionGuidance_image = 5363;

    public static final int abfl_widget_dialog_da_imageImmediateGuidance = 5364;

    public static final int abfl_widget_dialog_da_mainPrompt = 5365;

    public static final int abfl_widget_dialog_da_maskview = 5366;

    public static final int abfl_widget_dialog_da_maskview_blurview = 5367;

    public static final int abfl_widget_dialog_da_name = 5368;

    public static final int abfl_widget_dialog_da_textImmediateGuidance = 5369;

    public static final int abfl_widget_dialog_da_textImmediateGuidance_text = 5370;

    public static final int abfl_widget_dialog_da_waiting = 5371;

    public static final int abfl_widget_dialog_da_waiting_image = 5372;

    public static final int abfl_widget_dialog_da_waiting_scan = 5373;

    public static final int abfl_widget_dialog_da_waiting_scan_line = 5374;

    public static final int abfl_widget_dialog_da_waiting_scan_mask = 5375;

    public static final int abfl_widget_dialog_da_waiting_text = 5376;

    public static final int abfl_widget_guide = 5377;

    public static final int abfl_widget_guide_back_btn = 5378;

    public static final int abfl_widget_guide_btn = 5379;

    public static final int abfl_widget_guide_copyright = 5380;

    public static final int abfl_widget_guide_icon = 5381;

    public static final int abfl_widget_guide_icon_text = 5382;

    public static final int abfl_widget_guide_subtext = 5383;

    public static final int abfl_widget_guide_text = 5384;

    public static final int abfl_widget_pda_bottom_image = 5385;

    public static final int abfl_widget_pda_image = 5386;

    public static final int abfl_widget_pda_top_image = 5387;

    public static final int abfl_widget_predetectaction = 5388;

    public static final int abfl_widget_tb_close = 5389;

    public static final int abfl_widget_tb_close_area = 5390;

    public static final int abfl_widget_tb_sound_switch = 5391;

    public static final int abfl_widget_tb_sound_switch_area = 5392;

    public static final int abfl_widget_titlebar = 5393;

    public static final int abloadingindicatorview = 5394;

    public static final int abloadingindsimpleviewswitcher = 5395;

    public static final int abloadingindtextview = 5396;

    public static final int abroad_view_holder = 5397;

    public static final int accelerate = 5398;

    public static final int accessibility_action_clickable_span = 5399;

    /**
     * The numeric suffixes are ordered as text, not as numbers. _0 is 5400 and _1 is 5401, then
     * _10 to _19 take 5402 to 5411 before _2 gets 5412. Adding an index to the _0 value therefore
     * does not give that index's field once the index exceeds 1. For example, 5400 + 2 = 5402,
     * which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 5400;

    public static final int accessibility_custom_action_1 = 5401;

    public static final int accessibility_custom_action_10 = 5402;

    public static final int accessibility_custom_action_11 = 5403;

    public static final int accessibility_custom_action_12 = 5404;

    public static final int accessibility_custom_action_13 = 5405;

    public static final int accessibility_custom_action_14 = 5406;

    public static final int accessibility_custom_action_15 = 5407;

    public static final int accessibility_custom_action_16 = 5408;

    public static final int accessibility_custom_action_17 = 5409;

    public static final int accessibility_custom_action_18 = 5410;

    public static final int accessibility_custom_action_19 = 5411;

    public static final int accessibility_custom_action_2 = 5412;

    public static final int accessibility_custom_action_20 = 5413;

    public static final int accessibility_custom_action_21 = 5414;

    public static final int accessibility_custom_action_22 = 5415;

    public static final int accessibility_custom_action_23 = 5416;

    /**
     * Highest id in the group. The suffixed entries shown go from _0 to _24, which is 25 fields
     * covering 5400 to 5417 only because some suffixes are out of numeric order. They are not a
     * run of 25 consecutive values in suffix order.
     */
    public static final int accessibility_custom_action_24 = 5417;
  }

  /**
   * Layout identifiers span 8344 to 8584, so 8584 - 8344 + 1 = 241 entries, contiguous and in name
   * order like the other groups.
   */
  public static final class layout {
    /**
     * The first layout name is not an 'a' name, so the lowest value here is not tied to any
     * particular letter. Callers may rely only on each field's own value and on uniqueness, never
     * on its distance from the start of the group.
     */
    public static final int media2_widget_music_with_title_portrait = 8344;

    public static final int media2_widget_music_without_title = 8345;

    public static final int media2_widget_settings_list = 8346;

    public static final int media2_widget_settings_list_item = 8347;

    public static final int media2_widget_sub_settings_list_item = 8348;

    public static final int megvii_liveness_agreement_toast = 8349;

    public static final int megvii_liveness_bar_bottom = 8350;

    public static final int megvii_liveness_bar_title = 8351;

    public static final int megvii_liveness_dialog = 8352;

    public static final int megvii_liveness_dialog_exit = 8353;

    public static final int megvii_liveness_fmp_activity = 8354;

    public static final int megvii_liveness_guide_activity = 8355;

    public static final int megvii_liveness_retry_dialog = 8356;

    public static final int megvii_liveness_toast_agreement = 8357;

    public static final int megvii_liveness_user_agreement = 8358;

    public static final int mis_activity_default = 8359;

    public static final int mis_fragment_multi_image = 8360;

    public static final int mis_list_item_camera = 8361;

    public static final int mis_list_item_folder = 8362;

    public static final int mis_list_item_image = 8363;

    public static final int mosaic_layout = 8364;

    public static final int mtrl_alert_dialog = 8365;

    public static final int mtrl_alert_dialog_actions = 8366;

    public static final int mtrl_alert_dialog_title = 8367;

    public static final int mtrl_alert_select_dialog_item = 8368;

    public static final int mtrl_alert_select_dialog_multichoice = 8369;

    public static final int mtrl_alert_select_dialog_singlechoice = 8370;

    public static final int mtrl_calendar_day = 8371;

    public static final int mtrl_calendar_day_of_week = 8372;

    public static final int mtrl_calendar_days_of_week = 8373;

    public static final int mtrl_calendar_horizontal = 8374;

    public static final int mtrl_calendar_month = 8375;

    public static final int mtrl_calendar_month_labeled = 8376;

    public static final int mtrl_calendar_month_navigation = 8377;

    public static final int mtrl_calendar_months = 8378;

    public static final int mtrl_calendar_vertical = 8379;

    public static final int mtrl_calendar_year = 8380;

    public static final int mtrl_layout_snackbar = 8381;

    public static final int mtrl_layout_snackbar_include = 8382;

    public static final int mtrl_navigation_rail_item = 8383;

    public static final int mtrl_picker_actions = 8384;

    public static final int mtrl_picker_dialog = 8385;

    public static final int mtrl_picker_fullscreen = 8386;

    public static final int mtrl_picker_header_dialog = 8387;

    public static final int mtrl_picker_header_fullscreen = 8388;

    public static final int mtrl_picker_header_selection_text = 8389;

    public static final int mtrl_picker_header_title_text = 8390;

    public static final int mtrl_picker_header_toggle = 8391;

    public static final int mtrl_picker_text_input_date = 8392;

    public static final int mtrl_picker_text_input_date_range = 8393;

    /**
     * Names differing only in a leading word still sort by their full text. That is why
     * new_common_dialog (8394) and new_simple_dialog (8395) sit between the mtrl_ and no_ entries.
     */
    public static final int new_common_dialog = 8394;

    public static final int new_simple_dialog = 8395;

    public static final int no_internet_view = 8396;

    public static final int no_photo = 8397;

    public static final int normal_actionsheet = 8398;

    public static final int notification_action = 8399;

    public static final int notification_action_tombstone = 8400;

    public static final int notification_media_action = 8401;

    public static final int notification_media_cancel_action = 8402;

    public static final int notification_template_big_media = 8403;

    public static final int notification_template_big_media_custom = 8404;

    public static final int notification_template_big_media_narrow = 8405;

    public static final int notification_template_big_media_narrow_custom = 8406;

    public static final int notification_template_custom_big = 8407;

    public static final int notification_template_icon_group = 8408;

    public static final int notification_template_lines_media = 8409;

    public static final int notification_template_media = 8410;

    public static final int notification_template_media_custom = 8411;

    public static final int notification_template_part_chronometer = 8412;

    public static final int notification_template_part_time = 8413;

    public static final int oauth_loading_dialog = 8414;

    public static final int overlayer_item_cover = 8415;

    public static final int overlayer_item_effect = 8416;

    public static final int overlayer_item_filter = 8417;

    public static final int overlayer_item_music = 8418;

    public static final int overlayer_item_sticker = 8419;

    public static final int overlayer_item_thumb = 8420;

    public static final int overlayer_menu_clip_editor = 8421;

    public static final int overlayer_menu_cover_editor = 8422;

    public static final int overlayer_menu_cutmusic_editor = 8423;

    public static final int overlayer_menu_filter_editor = 8424;

    public static final int overlayer_menu_filter_editor_new = 8425;

    public static final int overlayer_menu_gif_add_editor = 8426;

    public static final int overlayer_menu_gif_choice_editor = 8427;

    public static final int overlayer_menu_music_editor = 8428;

    public static final int overlayer_menu_record_music = 8429;

    public static final int overlayer_menu_sp_effects_editor = 8430;

    public static final int overlayer_menu_sp_transit_editor = 8431;

    public static final int overlayer_menu_stage_add = 8432;

    public static final int overlayer_menu_sticker_editor = 8433;

    public static final int pay58sdk_add_bankcard_idtype_layout = 8434;

    public static final int pay58sdk_add_banklist_view = 8435;

    public static final int pay58sdk_agents_pay_dialog = 8436;

    public static final int pay58sdk_common_dialog = 8437;

    public static final int pay58sdk_contract_layout = 8438;

    public static final int pay58sdk_contract_new_layout = 8439;

    public static final int pay58sdk_contract_order_new_layout = 8440;

    public static final int pay58sdk_digital_currency_dialog_item = 8441;

    public static final int pay58sdk_error_message_layout = 8442;

    public static final int pay58sdk_fail_layout = 8443;

    public static final int pay58sdk_fail_view = 8444;

    public static final int pay58sdk_idtype_dialog_item = 8445;

    public static final int pay58sdk_key_layout = 8446;

    public static final int pay58sdk_loading_dialog = 8447;

    public static final int pay58sdk_net_error_dialog = 8448;

    public static final int pay58sdk_order_detail_dialog = 8449;

    public static final int pay58sdk_order_detail_dialog_item = 8450;

    public static final int pay58sdk_payment_layout = 8451;

    /**
     * A suffix such as _new makes a name sort right after its base name. pay58sdk_payment_layout
     * is 8451 and pay58sdk_payment_layout_new is 8452, so adding such a variant pushes every later
     * value up by one.
     */
    public static final int pay58sdk_payment_layout_new = 8452;

    public static final int pay58sdk_payment_tuiguang_bi_item = 8453;

    public static final int pay58sdk_payment_way_alipay_item = 8454;

    public static final int pay58sdk_payment_way_cash_item = 8455;

    public static final int pay58sdk_payment_way_digital_currency_item = 8456;

    public static final int pay58sdk_payment_way_digital_currency_layout = 8457;

    public static final int pay58sdk_payment_way_huawei_item = 8458;

    public static final int pay58sdk_payment_way_layout = 8459;

    public static final int pay58sdk_payment_way_quick_item = 8460;

    public static final int pay58sdk_payment_way_wechat_item = 8461;

    public static final int pay58sdk_protocol_view = 8462;

    public static final int pay58sdk_rec_gift_dialog = 8463;

    public static final int pay58sdk_rec_limit_dialog = 8464;

    public static final int pay58sdk_recharge_layout = 8465;

    public static final int pay58sdk_recharge_layout_new = 8466;

    public static final int pay58sdk_recharge_preferential_dialog = 8467;

    public static final int pay58sdk_refresh_view = 8468;

    public static final int pay58sdk_request_fail_dialog = 8469;

    public static final int pay58sdk_success_layout = 8470;

    public static final int pay58sdk_support_banklist_item = 8471;

    public static final int pay58sdk_support_banklist_view = 8472;

    public static final int pay58sdk_support_credit_banklist = 8473;

    public static final int pay58sdk_support_debit_banklist = 8474;

    public static final int pay58sdk_verify_code_layout = 8475;

    public static final int pay58sdk_way_to_pay_item = 8476;

    public static final int pay58sdk_way_to_pay_more = 8477;

    public static final int pickerview_options = 8478;

    public static final int pickerview_time = 8479;

    public static final int pop_drawer_guide_layout = 8480;

    public static final int post_image_item_layout = 8481;

    public static final int pull_to_refresh_head = 8482;

    public static final int rotate_picture_layout = 8483;

    public static final int rp_activity_face_biometrics_dialog_contract = 8484;

    public static final int rp_activity_face_dialog_widget_contract = 8485;

    public static final int rp_alrealidentity_activity_rp_preview_photo = 8486;

    public static final int rp_alrealidentity_activity_rp_take_photo = 8487;

    public static final int rp_alrealidentity_activity_rph5 = 8488;

    public static final int rp_alrealidentity_alert_dialog = 8489;

    public static final int rp_alrealidentity_top_bar = 8490;

    public static final int rp_face_biometrics_dialog = 8491;

    public static final int rp_face_dialog = 8492;

    public static final int rp_face_dialog_widget_detectaction = 8493;

    public static final int rp_face_liveness_activity = 8494;

    public static final int rp_face_liveness_dialog = 8495;

    public static final int rp_face_widget_detectaction_biometrics = 8496;

    public static final int rp_face_widget_detectactionresult = 8497;

    public static final int rp_face_widget_guide = 8498;

    public static final int rp_face_widget_predetectaction = 8499;

    public static final int rp_face_widget_titlebar = 8500;

    public static final int select_dialog_item_material = 8501;

    public static final int select_dialog_multichoice_material = 8502;

    public static final int select_dialog_singlechoice_material = 8503;

    public static final int shop_toast_noicon_layout = 8504;

    public static final int slide_captcha = 8505;

    public static final int slide_code = 8506;

    public static final int support_simple_spinner_dropdown_item = 8507;

    public static final int surface_view = 8508;

    public static final int task_center_coin_flow = 8509;

    /**
     * Entries with the test_ prefix are numbered in the same sequence as the rest. Removing them
     * would close the gap only if every later value were renumbered, and code compiled against the
     * old numbers would then be out of step.
     */
    public static final int test_action_chip = 8510;

    public static final int test_chip_zero_corner_radius = 8511;

    public static final int test_design_checkbox = 8512;

    public static final int test_design_radiobutton = 8513;

    public static final int test_navigation_bar_item_layout = 8514;

    public static final int test_reflow_chipgroup = 8515;

    public static final int test_toolbar = 8516;

    public static final int test_toolbar_custom_background = 8517;

    public static final int test_toolbar_elevation = 8518;

    public static final int test_toolbar_surface = 8519;

    public static final int text_view_with_line_height_from_appearance = 8520;

    public static final int text_view_with_line_height_from_layout = 8521;

    public static final int text_view_with_line_height_from_style = 8522;

    public static final int text_view_with_theme_line_height = 8523;

    public static final int text_view_without_line_height = 8524;

    public static final int texture_view = 8525;

    public static final int toast_view = 8526;

    public static final int toolbar_main = 8527;

    public static final int tooltip = 8528;

    public static final int top_bar = 8529;

    public static final int top_default_dialog = 8530;

    public static final int top_radiobutton_view = 8531;

    public static final int top_radiogroup_view = 8532;

    public static final int touch_3d_captcha = 8533;

    public static final int touch_captcha = 8534;

    public static final int touch_path = 8535;

    public static final int upload_progress_layout = 8536;

    public static final int view_common_titlebar = 8537;

    public static final int view_player = 8538;

    public static final int view_preview_food_filter = 8539;

    public static final int view_preview_landscape_filter = 8540;

    public static final int view_preview_other_filter = 8541;

    public static final int view_preview_people_filter = 8542;

    public static final int wbcf_base_fragment_layout = 8543;

    public static final int wbcf_dialog_layout = 8544;

    public static final int wbcf_dlg_logo_progress = 8545;

    public static final int wbcf_face_guide_layout = 8546;

    public static final int wbcf_face_protocol_layout = 8547;

    public static final int wbcf_face_read_layout = 8548;

    public static final int wbcf_face_record_layout = 8549;

    public static final int wbcf_face_verify_layout = 8550;

    public static final int wbcf_fragment_face_live = 8551;

    public static final int wbcf_title_bar_layout = 8552;

    public static final int wbcf_verify_result_layout = 8553;

    public static final int zenvelor_activity_editor = 8554;

    public static final int wbvideoapp_activity_cuttervideo = 8555;

    public static final int wbvideoapp_activity_gallerypicker = 8556;

    public static final int wbvideoapp_activity_joint_resouces = 8557;

    public static final int wbvideoapp_activity_material_selection = 8558;

    public static final int wbvideoapp_activity_template_transcoding_new = 8559;

    public static final int wbvideoapp_activity_transcoding = 8560;

    public static final int wbvideoapp_activity_transitionanimation = 8561;

    public static final int wbvideoapp_cutter_thumb_item_layout = 8562;

    public static final int wbvideoapp_dialog_auto_progress = 8563;

    public static final int wbvideoapp_dialog_view_new = 8564;

    public static final int wbvideoapp_fragment_bottom_menu = 8565;

    public static final int wbvideoapp_joint_resoucre_item = 8566;

    public static final int wbvideoapp_photo_dir_item = 8567;

    public static final int wbvideoapp_photo_pick_fragment = 8568;

    public static final int wbvideoapp_picker_photo_item = 8569;

    public static final int wbvideoapp_picker_photo_tab = 8570;

    public static final int wbvideoapp_selected_photo_item = 8571;

    public static final int wbvideoapp_selector_item = 8572;

    public static final int wbvideoapp_toast_background = 8573;

    public static final int wbvideoapp_video_pick_fragment = 8574;

    public static final int wmeeting_floating_layout = 8575;

    public static final int wwapi_activity_h5_layout = 8576;

    public static final int xa_common_alert = 8577;

    public static final int xa_common_loading = 8578;

    public static final int xa_recvideo = 8579;

    public static final int xa_web = 8580;

    public static final int xa_web_error = 8581;

    public static final int xz_face_live = 8582;

    public static final int yd_dailog_captcha = 8583;

    /**
     * Last layout entry. As in the other groups, a value added after it has to stay outside 5295
     * to 5417 and 7899 to 7937, or an id, integer and layout reference could share the same number
     * without any compile error.
     */
    public static final int yd_dialog_captcha_tip = 8584;
  }
}
