package com.dortefen.wbvideoandroidapp.editor;

/**
 * Every field in this file is a static final int with a literal initializer, so each one is a
 * compile-time constant. That is what lets them be used as switch case labels and as annotation
 * element values; javac rejects non-constant expressions in both places. Javac copies each value
 * into every class that reads it. Editing a number here therefore leaves already-compiled callers
 * with the old value until they are recompiled too. Reading one of these constants also does not
 * initialize R2 itself.
 */
public final class R2 {
  /**
   * Values run from 1 to 159 with no gaps, one per line. They rise in the same order as the names
   * sorted by character code. Inserting a name in its sorted place and keeping that pattern shifts
   * every later value up by one. Adding a single entry here would push tooltip_exit to 160, which
   * collides with MediaControlView_playback_speeds in array unless array is renumbered as well.
   */
  public static final class anim {
    /**
     * This is the lowest value in the file. No constant here uses 0.
     */
    public static final int abc_fade_in = 1;
    public static final int abc_fade_out = 2;
    public static final int abc_grow_fade_in_from_bottom = 3;
    public static final int abc_popup_enter = 4;
    public static final int abc_popup_exit = 5;
    public static final int abc_shrink_fade_out_from_bottom = 6;
    public static final int abc_slide_in_bottom = 7;
    public static final int abc_slide_in_top = 8;
    public static final int abc_slide_out_bottom = 9;
    public static final int abc_slide_out_top = 10;
    public static final int abc_tooltip_enter = 11;
    public static final int abc_tooltip_exit = 12;
    public static final int actionsheet_dialog_in = 13;
    public static final int actionsheet_dialog_out = 14;
    public static final int anim_dialog_bottom_in = 15;
    public static final int anim_dialog_bottom_out = 16;
    /**
     * This has a near twin, rp_anim_face_alpha_repeater = 130. The names differ only by the rp_
     * prefix and the numbers are unrelated, so a lookup has to match the full name. The same holds
     * for every anim_face_ entry and its rp_anim_face_ counterpart.
     */
    public static final int anim_face_alpha_repeater = 17;
    public static final int anim_face_alpha_shotcut = 18;
    public static final int anim_face_circle_scale = 19;
    public static final int anim_face_nav_movein = 20;
    public static final int anim_face_result_icon_show = 21;
    public static final int anim_face_rotate_anti_clock = 22;
    public static final int anim_face_rotate_clock = 23;
    public static final int anim_face_scan_line_trans = 24;
    public static final int anim_face_scan_mask_scale = 25;
    public static final int anim_face_step_alpha = 26;
    public static final int anim_face_step_rotate = 27;
    public static final int anim_face_step_scale = 28;
    public static final int anim_face_step_trans = 29;
    public static final int anim_face_steptext_trans_in = 30;
    public static final int anim_face_steptext_trans_out = 31;
    public static final int anim_marquee_in = 32;
    public static final int anim_marquee_out = 33;
    public static final int anim_top_notify_in = 34;
    public static final int anim_top_notify_out = 35;
    public static final int bottom_dialog_enter = 36;
    public static final int bottom_dialog_exit = 37;
    public static final int bottomview_anim_enter = 38;
    public static final int bottomview_anim_exit = 39;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 40;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 41;
    public static final int btn_checkbox_to_checked_icon_null_animation = 42;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 43;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 44;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 45;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 46;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 47;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 48;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 49;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 50;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 51;
    public static final int certify_bottom_in = 52;
    public static final int certify_bottom_out = 53;
    public static final int common_popup_enter_anim = 54;
    public static final int common_popup_out_anim = 55;
    public static final int common_pull_to_refresh_reverse_down_anim = 56;
    public static final int common_pull_to_refresh_reverse_up_anim = 57;
    public static final int common_pull_to_refresh_rotating_anim = 58;
    public static final int design_bottom_sheet_slide_in = 59;
    public static final int design_bottom_sheet_slide_out = 60;
    public static final int design_fab_in = 61;
    public static final int design_fab_out = 62;
    public static final int design_snackbar_in = 63;
    public static final int design_snackbar_out = 64;
    public static final int dialog_enter_anim = 65;
    public static final int dialog_exit_anim = 66;
    public static final int fragment_close_enter = 67;
    public static final int fragment_close_exit = 68;
    public static final int fragment_fade_enter = 69;
    public static final int fragment_fade_exit = 70;
    public static final int fragment_fast_out_extra_slow_in = 71;
    public static final int fragment_open_enter = 72;
    public static final int fragment_open_exit = 73;
    public static final int fragment_translate_into = 74;
    public static final int fragment_translate_out = 75;
    public static final int kolkie = 76;
    public static final int lbg_meeting_popup_enter_anim = 77;
    public static final int lbg_meeting_popup_out_anim = 78;
    public static final int lbg_meeting_tranlate_dialog_in = 79;
    public static final int lbg_meeting_tranlate_dialog_out = 80;
    public static final int lbg_meeting_video_play_enter_anim = 81;
    public static final int lbg_meeting_video_play_out_anim = 82;
    public static final int loginsdk_activity_close_enter = 83;
    public static final int loginsdk_activity_close_exit = 84;
    public static final int loginsdk_activity_open_enter = 85;
    public static final int loginsdk_activity_open_exit = 86;
    public static final int loginsdk_area_refresh_rotate = 87;
    public static final int loginsdk_cycle_7 = 88;
    public static final int loginsdk_dialog_activity_close_exit = 89;
    public static final int loginsdk_dialog_enter = 90;
    public static final int loginsdk_dialog_out = 91;
    public static final int loginsdk_dialog_overshoot_interpolator = 92;
    public static final int loginsdk_fade_in = 93;
    public static final int loginsdk_fade_out = 94;
    public static final int loginsdk_push_left_in = 95;
    public static final int loginsdk_push_left_out = 96;
    public static final int loginsdk_push_right_in = 97;
    public static final int loginsdk_push_right_out = 98;
    public static final int loginsdk_shake = 99;
    public static final int loginsdk_slide_in_bottom = 100;
    public static final int loginsdk_slide_in_left = 101;
    public static final int loginsdk_slide_in_right = 102;
    public static final int loginsdk_slide_out_bottom = 103;
    public static final int loginsdk_slide_out_left = 104;
    public static final int loginsdk_slide_out_right = 105;
    public static final int loginsdk_slide_out_top = 106;
    /**
     * The mg_ and msp_ groups sort after loginsdk_ and before mtrl_ purely by character code. 'g'
     * and 's' come before 't', which is why mtrl_bottom_sheet_slide_in lands at 119.
     */
    public static final int mg_liveness_leftout = 107;
    public static final int mg_liveness_progress_circle_shape = 108;
    public static final int mg_liveness_rightin = 109;
    public static final int mg_slide_in_left = 110;
    public static final int mg_slide_in_right = 111;
    public static final int mg_slide_out_left = 112;
    public static final int mg_slide_out_right = 113;
    public static final int msp_alpha_out = 114;
    public static final int msp_left_in = 115;
    public static final int msp_left_out = 116;
    public static final int msp_right_in = 117;
    public static final int msp_right_out = 118;
    public static final int mtrl_bottom_sheet_slide_in = 119;
    public static final int mtrl_bottom_sheet_slide_out = 120;
    public static final int mtrl_card_lowers_interpolator = 121;
    public static final int parax_out = 122;
    public static final int pickerview_dialog_scale_in = 123;
    public static final int pickerview_dialog_scale_out = 124;
    public static final int pickerview_slide_in_bottom = 125;
    public static final int pickerview_slide_out_bottom = 126;
    public static final int progress_circle_shape = 127;
    public static final int push_bottom_in = 128;
    public static final int push_bottom_out = 129;
    public static final int rp_anim_face_alpha_repeater = 130;
    public static final int rp_anim_face_alpha_shotcut = 131;
    public static final int rp_anim_face_bottom_in = 132;
    public static final int rp_anim_face_bottom_out = 133;
    public static final int rp_anim_face_circle_scale = 134;
    public static final int rp_anim_face_left_in = 135;
    public static final int rp_anim_face_left_out = 136;
    public static final int rp_anim_face_nav_movein = 137;
    public static final int rp_anim_face_result_icon_show = 138;
    public static final int rp_anim_face_right_in = 139;
    public static final int rp_anim_face_right_out = 140;
    public static final int rp_anim_face_rotate_anti_clock = 141;
    public static final int rp_anim_face_rotate_clock = 142;
    public static final int rp_anim_face_scan_line_trans = 143;
    public static final int rp_anim_face_scan_mask_scale = 144;
    public static final int rp_anim_face_step_alpha = 145;
    public static final int rp_anim_face_step_rotate = 146;
    public static final int rp_anim_face_step_scale = 147;
    public static final int rp_anim_face_step_trans = 148;
    public static final int rp_anim_face_steptext_trans_in = 149;
    public static final int rp_anim_face_steptext_trans_out = 150;
    public static final int rp_anim_face_top_in = 151;
    public static final int rp_anim_face_top_out = 152;
    public static final int rp_realidentity_anim_face_scan_line_trans = 153;
    public static final int slide_left_in = 154;
    public static final int slide_left_out = 155;
    public static final int slide_right_in = 156;
    public static final int slide_right_out = 157;
    public static final int tooltip_enter = 158;
    /**
     * This is the last anim entry. Array picks up at 160, so anim and array share one running
     * counter with no overlap between them.
     */
    public static final int tooltip_exit = 159;
  }

  /**
   * Nine entries, 160 through 168, continuing directly after the 159 in anim. Numbering follows
   * the same name order. Uppercase sorts before lowercase, which is why
   * MediaControlView_playback_speeds takes the first slot ahead of channel_value.
   */
  public static final class array {
    public static final int MediaControlView_playback_speeds = 160;
    public static final int channel_value = 161;
    public static final int idcard_value = 162;
    public static final int lbg_map_core_sidebar_letters = 163;
    public static final int media2_widget_speed_multiplied_by_100 = 164;
    public static final int port = 165;
    public static final int status_key = 166;
    public static final int transit_names = 167;
    public static final int value = 168;
  }

  /**
   * 291 entries, 1281 through 1571 (1571 − 1281 + 1 = 291), consecutive in name order. No constant
   * in this file uses 169 through 1280, so array could grow by that many entries without reaching
   * this range. No two constants anywhere in this file share a value. A single switch can
   * therefore mix case labels from anim, array and attr. Giving two of them the same number would
   * turn such a switch into a duplicate-label compile error.
   */
  public static final class attr {
    /**
     * The state_ entries come before the statusBar entries because 'e' sorts before 'u'. The
     * shared prefix "stat" does not group them any other way.
     */
    public static final int state_above_anchor = 1281;
    public static final int state_collapsed = 1282;
    public static final int state_collapsible = 1283;
    public static final int state_dragged = 1284;
    public static final int state_liftable = 1285;
    public static final int state_lifted = 1286;
    public static final int statusBarBackground = 1287;
    public static final int statusBarForeground = 1288;
    public static final int statusBarScrim = 1289;
    public static final int stepSize = 1290;
    public static final int strokeColor = 1291;
    public static final int strokeWidth = 1292;
    public static final int subMenuArrow = 1293;
    public static final int submitBackground = 1294;
    public static final int subtitle = 1295;
    public static final int subtitleCentered = 1296;
    public static final int subtitleTextAppearance = 1297;
    public static final int subtitleTextColor = 1298;
    public static final int subtitleTextStyle = 1299;
    public static final int suffixText = 1300;
    public static final int suffixTextAppearance = 1301;
    public static final int suffixTextColor = 1302;
    public static final int suggestionRowLayout = 1303;
    public static final int swipeEnable = 1304;
    public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1305;
    public static final int switchMinWidth = 1306;
    public static final int switchPadding = 1307;
    public static final int switchStyle = 1308;
    public static final int switchTextAppearance = 1309;
    public static final int switchTime = 1310;
    public static final int tabBackground = 1311;
    public static final int tabContentStart = 1312;
    public static final int tabGravity = 1313;
    /**
     * This is one of three separate indicator colour attributes in this class, alongside
     * tl_indicator_color = 1413 and wbtabIndicatorColor = 1537. They are distinct numbers, so a
     * case label written for one never matches the others.
     */
    public static final int tabIconTint = 1314;
    public static final int tabIconTintMode = 1315;
    public static final int tabIndicator = 1316;
    public static final int tabIndicatorAnimationDuration = 1317;
    public static final int tabIndicatorAnimationMode = 1318;
    public static final int tabIndicatorColor = 1319;
    public static final int tabIndicatorFullWidth = 1320;
    public static final int tabIndicatorGravity = 1321;
    public static final int tabIndicatorHeight = 1322;
    public static final int tabInlineLabel = 1323;
    public static final int tabMaxWidth = 1324;
    public static final int tabMinWidth = 1325;
    public static final int tabMode = 1326;
    public static final int tabPadding = 1327;
    public static final int tabPaddingBottom = 1328;
    public static final int tabPaddingEnd = 1329;
    public static final int tabPaddingStart = 1330;
    public static final int tabPaddingTop = 1331;
    public static final int tabRippleColor = 1332;
    public static final int tabSelectedTextColor = 1333;
    public static final int tabStyle = 1334;
    public static final int tabTextAppearance = 1335;
    public static final int tabTextColor = 1336;
    public static final int tabUnboundedRipple = 1337;
    public static final int targetId = 1338;
    public static final int telltales_tailColor = 1339;
    public static final int telltales_tailScale = 1340;
    public static final int telltales_velocityMode = 1341;
    /**
     * textAllCaps = 1342 and tl_textAllCaps = 1427 are different constants. Code that handles one
     * does not see the other.
     */
    public static final int textAllCaps = 1342;
    public static final int textAppearanceBody1 = 1343;
    public static final int textAppearanceBody2 = 1344;
    public static final int textAppearanceButton = 1345;
    public static final int textAppearanceCaption = 1346;
    public static final int textAppearanceHeadline1 = 1347;
    public static final int textAppearanceHeadline2 = 1348;
    public static final int textAppearanceHeadline3 = 1349;
    public static final int textAppearanceHeadline4 = 1350;
    public static final int textAppearanceHeadline5 = 1351;
    public static final int textAppearanceHeadline6 = 1352;
    public static final int textAppearanceLargePopupMenu = 1353;
    public static final int textAppearanceLineHeightEnabled = 1354;
    public static final int textAppearanceListItem = 1355;
    public static final int textAppearanceListItemSecondary = 1356;
    public static final int textAppearanceListItemSmall = 1357;
    public static final int textAppearanceOverline = 1358;
    public static final int textAppearancePopupMenuHeader = 1359;
    public static final int textAppearanceSearchResultSubtitle = 1360;
    public static final int textAppearanceSearchResultTitle = 1361;
    public static final int textAppearanceSmallPopupMenu = 1362;
    public static final int textAppearanceSubtitle1 = 1363;
    public static final int textAppearanceSubtitle2 = 1364;
    public static final int textColorAlertDialogListItem = 1365;
    public static final int textColorError = 1366;
    public static final int textColorSearchUrl = 1367;
    public static final int textEndPadding = 1368;
    public static final int textInputLayoutFocusedRectEnabled = 1369;
    public static final int textInputStyle = 1370;
    public static final int textLocale = 1371;
    public static final int textStartPadding = 1372;
    /**
     * thPrimaryColor sorts before theme because uppercase 'P' has a lower character code than 'e'.
     * The same rule puts wshPrimaryColor at 1562 right after wshAccentColor.
     */
    public static final int thPrimaryColor = 1373;
    public static final int theme = 1374;
    public static final int themeLineHeight = 1375;
    public static final int thickness = 1376;
    public static final int thumbColor = 1377;
    public static final int thumbElevation = 1378;
    public static final int thumbRadius = 1379;
    public static final int thumbStrokeColor = 1380;
    public static final int thumbStrokeWidth = 1381;
    public static final int thumbTextPadding = 1382;
    public static final int thumbTint = 1383;
    public static final int thumbTintMode = 1384;
    public static final int tickColor = 1385;
    public static final int tickColorActive = 1386;
    public static final int tickColorInactive = 1387;
    public static final int tickMark = 1388;
    public static final int tickMarkTint = 1389;
    public static final int tickMarkTintMode = 1390;
    public static final int tickVisible = 1391;
    /**
     * tint = 1392 precedes tintMode = 1393 because a name that is a prefix of another sorts first.
     * title = 1394 and titleCentered = 1395 follow the same rule.
     */
    public static final int tint = 1392;
    public static final int tintMode = 1393;
    public static final int title = 1394;
    public static final int titleCentered = 1395;
    public static final int titleCollapseMode = 1396;
    public static final int titleEnabled = 1397;
    public static final int titleMargin = 1398;
    public static final int titleMarginBottom = 1399;
    public static final int titleMarginEnd = 1400;
    public static final int titleMarginStart = 1401;
    public static final int titleMarginTop = 1402;
    public static final int titleMargins = 1403;
    public static final int titleTextAppearance = 1404;
    public static final int titleTextColor = 1405;
    public static final int titleTextStyle = 1406;
    /**
     * The tl_ block sits between titleTextStyle = 1406 and toolbarId = 1440. 'l' sorts after 'i'
     * and before 'o', so any new tl_ name added in order shifts toolbarId and everything after it.
     */
    public static final int tl_divider_color = 1407;
    public static final int tl_divider_padding = 1408;
    public static final int tl_divider_width = 1409;
    public static final int tl_indicator_anim_duration = 1410;
    public static final int tl_indicator_anim_enable = 1411;
    public static final int tl_indicator_bounce_enable = 1412;
    public static final int tl_indicator_color = 1413;
    public static final int tl_indicator_corner_radius = 1414;
    public static final int tl_indicator_gravity = 1415;
    public static final int tl_indicator_height = 1416;
    public static final int tl_indicator_margin_bottom = 1417;
    public static final int tl_indicator_margin_left = 1418;
    public static final int tl_indicator_margin_right = 1419;
    public static final int tl_indicator_margin_top = 1420;
    public static final int tl_indicator_style = 1421;
    public static final int tl_indicator_width = 1422;
    public static final int tl_indicator_width_equal_title = 1423;
    public static final int tl_tab_padding = 1424;
    public static final int tl_tab_space_equal = 1425;
    public static final int tl_tab_width = 1426;
    public static final int tl_textAllCaps = 1427;
    public static final int tl_textBold = 1428;
    public static final int tl_textMaterialSelectBackGroundColor = 1429;
    public static final int tl_textMaterialSelectColor = 1430;
    public static final int tl_textMaterialUnSelectColor = 1431;
    public static final int tl_textSelectColor = 1432;
    public static final int tl_textUnselectColor = 1433;
    /**
     * Underscore has a higher character code than any uppercase letter. That is why
     * tl_textUnselectColor = 1433 comes before tl_text_default_size = 1434, and why tl_textsize =
     * 1436 follows both underscore names.
     */
    public static final int tl_text_default_size = 1434;
    public static final int tl_text_selected_size = 1435;
    public static final int tl_textsize = 1436;
    public static final int tl_underline_color = 1437;
    public static final int tl_underline_gravity = 1438;
    public static final int tl_underline_height = 1439;
    public static final int toolbarId = 1440;
    public static final int toolbarNavigationButtonStyle = 1441;
    public static final int toolbarStyle = 1442;
    public static final int tooltipForegroundColor = 1443;
    public static final int tooltipFrameBackground = 1444;
    public static final int tooltipStyle = 1445;
    public static final int tooltipText = 1446;
    public static final int topLeftRadius = 1447;
    public static final int topRightRadius = 1448;
    public static final int touchAnchorId = 1449;
    public static final int touchAnchorSide = 1450;
    public static final int touchRegionId = 1451;
    public static final int track = 1452;
    public static final int trackColor = 1453;
    public static final int trackColorActive = 1454;
    public static final int trackColorInactive = 1455;
    public static final int trackCornerRadius = 1456;
    public static final int trackHeight = 1457;
    public static final int trackThickness = 1458;
    public static final int trackTint = 1459;
    public static final int trackTintMode = 1460;
    public static final int transitionDisable = 1461;
    public static final int transitionEasing = 1462;
    public static final int transitionFlags = 1463;
    public static final int transitionPathRotate = 1464;
    public static final int transitionShapeAppearance = 1465;
    public static final int triangle_offset = 1466;
    public static final int triggerId = 1467;
    public static final int triggerReceiver = 1468;
    public static final int triggerSlack = 1469;
    public static final int ttcIndex = 1470;
    public static final int useCompatPadding = 1471;
    public static final int useMaterialThemeColors = 1472;
    public static final int values = 1473;
    public static final int verify_code_margin = 1474;
    public static final int verticalOffset = 1475;
    public static final int videoSize = 1476;
    public static final int viewAspectRatio = 1477;
    public static final int viewInflaterClass = 1478;
    public static final int viewType = 1479;
    public static final int visibilityMode = 1480;
    public static final int voiceIcon = 1481;
    public static final int warmth = 1482;
    public static final int waveDecay = 1483;
    public static final int waveOffset = 1484;
    public static final int wavePeriod = 1485;
    public static final int waveShape = 1486;
    public static final int waveVariesBy = 1487;
    /**
     * The wb, wbcf and wbtab prefixes interleave by character code, not by group. wbcf entries
     * follow wbTitleColor = 1497 because 'T' sorts before 'c', and the wbtab entries come only
     * after every wbcf entry.
     */
    public static final int wbControlColor = 1488;
    public static final int wbControlColorDark = 1489;
    public static final int wbControlColorDis = 1490;
    public static final int wbControlCorner = 1491;
    public static final int wbCorner = 1492;
    public static final int wbDisableColor = 1493;
    public static final int wbListHeight = 1494;
    public static final int wbNormalColor = 1495;
    public static final int wbPressColor = 1496;
    public static final int wbTitleColor = 1497;
    public static final int wbcfCustomDialogNoBtnTextColor = 1498;
    public static final int wbcfCustomDialogTextColor = 1499;
    public static final int wbcfCustomDialogTitleTextColor = 1500;
    public static final int wbcfCustomDialogYesBtnTextColor = 1501;
    public static final int wbcfCustomerLongTipBg = 1502;
    public static final int wbcfCustomerLongTipTextColor = 1503;
    public static final int wbcfFaceResultBgColor = 1504;
    public static final int wbcfFaceResultFailIcon = 1505;
    public static final int wbcfFaceResultSuccessIcon = 1506;
    public static final int wbcfFaceResultTitleColor = 1507;
    public static final int wbcfFaceVerifyBgColor = 1508;
    public static final int wbcfLightTipsColor = 1509;
    public static final int wbcfProtocolBTipDetailsColor = 1510;
    public static final int wbcfProtocolBTitleBg = 1511;
    public static final int wbcfProtocolBTitleTextColor = 1512;
    public static final int wbcfProtocolBtnChecked = 1513;
    public static final int wbcfProtocolBtnTextColor = 1514;
    public static final int wbcfProtocolBtnUncheck = 1515;
    public static final int wbcfProtocolImage = 1516;
    public static final int wbcfProtocolNameTextColor = 1517;
    public static final int wbcfProtocolTextColor = 1518;
    public static final int wbcfProtocolTitleColor = 1519;
    public static final int wbcfReasonTextColor = 1520;
    public static final int wbcfResultBtnBg = 1521;
    public static final int wbcfResultQuitBtnTextColor = 1522;
    public static final int wbcfResultYesBtnBg = 1523;
    public static final int wbcfSdkBaseBlue = 1524;
    public static final int wbcfShelterColor = 1525;
    public static final int wbcfSmallNumColor = 1526;
    public static final int wbcfTitleBarBg = 1527;
    public static final int wbcfUploadTextColor = 1528;
    /**
     * wbcf_bar_title comes after wbcfUploadTextColor = 1528 because uppercase 'U' sorts before
     * underscore. The lowercase wbcf_ names therefore form their own run from 1529 to 1534.
     */
    public static final int wbcf_bar_title = 1529;
    public static final int wbcf_left_image = 1530;
    public static final int wbcf_left_image_visible = 1531;
    public static final int wbcf_left_text = 1532;
    public static final int wbcf_right_image_visible = 1533;
    public static final int wbcf_right_text = 1534;
    public static final int wbtabContentStart = 1535;
    public static final int wbtabGravity = 1536;
    public static final int wbtabIndicatorColor = 1537;
    public static final int wbtabIndicatorHeight = 1538;
    public static final int wbtabIndicatorWidth = 1539;
    public static final int wbtabMaxWidth = 1540;
    public static final int wbtabMinWidth = 1541;
    public static final int wbtabMode = 1542;
    public static final int wbtabPadding = 1543;
    public static final int wbtabPaddingBottom = 1544;
    public static final int wbtabPaddingEnd = 1545;
    public static final int wbtabPaddingStart = 1546;
    public static final int wbtabPaddingTop = 1547;
    public static final int wbtabSelectedTextColor = 1548;
    public static final int wbtabTextAppearance = 1549;
    public static final int wbtabTextColor = 1550;
    /**
     * The window entries come after wbtabTextColor = 1550 because 'i' sorts after 'b'. They run
     * without a gap up to windowNoTitle = 1560.
     */
    public static final int windowActionBar = 1551;
    public static final int windowActionBarOverlay = 1552;
    public static final int windowActionModeOverlay = 1553;
    public static final int windowFixedHeightMajor = 1554;
    public static final int windowFixedHeightMinor = 1555;
    public static final int windowFixedWidthMajor = 1556;
    public static final int windowFixedWidthMinor = 1557;
    public static final int windowMinWidthMajor = 1558;
    public static final int windowMinWidthMinor = 1559;
    public static final int windowNoTitle = 1560;
    public static final int wshAccentColor = 1561;
    public static final int wshPrimaryColor = 1562;
    public static final int wshShadowColor = 1563;
    public static final int wshShadowRadius = 1564;
    public static final int xa_barColor = 1565;
    public static final int xa_barWidth = 1566;
    public static final int xa_indeterminate = 1567;
    public static final int xa_ringColor = 1568;
    public static final int yearSelectedStyle = 1569;
    public static final int yearStyle = 1570;
    /**
     * This is the highest value in the file. The next number past the end of attr is 1572.
     */
    public static final int yearTodayStyle = 1571;
  }
}
