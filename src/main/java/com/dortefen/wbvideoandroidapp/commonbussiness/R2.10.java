package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Every constant here is a static final int with a literal initializer, so it is a compile-time
 * constant. The compiler copies the value into each class that reads it, so changing a number here
 * has no effect on an already compiled caller until that caller is recompiled too. Being constant
 * expressions, these fields are also valid as switch case labels and annotation arguments, which
 * plain static ints are not.
 */
public final class R2 {
    /**
     * The source order of the nested classes does not follow the numbering. array is declared
     * first but continues from the last anim value, 157, starting at 158. Reordering the
     * declarations changes nothing, since every value is written out explicitly.
     */
    public static final class array {
        /**
         * Within each group, names are in plain character-code order, where uppercase letters come
         * before lowercase ones. That is why MediaControlView_playback_speeds is first, at 158,
         * ahead of channel_value at 159. Each following entry is exactly one higher than the one
         * before it.
         */
        public static final int MediaControlView_playback_speeds = 158;
        public static final int channel_value = 159;
        public static final int idcard_value = 160;
        public static final int lbg_map_core_sidebar_letters = 161;
        public static final int media2_widget_speed_multiplied_by_100 = 162;
        public static final int port = 163;
        public static final int status_key = 164;
        /**
         * This is the last array entry. 158 through 165 gives eight entries, which matches the
         * eight fields in this group.
         */
        public static final int value = 165;
    }

    /**
     * attr runs from 1288 to 1568 with no skipped value inside the group: 1568 - 1288 + 1 = 281
     * entries, one per field. As in the other groups, the names are sorted by character code and
     * the values rise by one per line. A value for a name therefore depends on how many names sort
     * before it in this group.
     */
    public static final class attr {
        /**
         * First attr value. Nothing in this group uses a number below 1288, which keeps attr clear
         * of the anim and array ranges.
         */
        public static final int strokeColor = 1288;
        public static final int strokeWidth = 1289;
        public static final int subMenuArrow = 1290;
        public static final int submitBackground = 1291;
        public static final int subtitle = 1292;
        public static final int subtitleCentered = 1293;
        public static final int subtitleTextAppearance = 1294;
        public static final int subtitleTextColor = 1295;
        public static final int subtitleTextStyle = 1296;
        public static final int suffixText = 1297;
        public static final int suffixTextAppearance = 1298;
        public static final int suffixTextColor = 1299;
        public static final int suggestionRowLayout = 1300;
        public static final int swipeEnable = 1301;
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1302;
        public static final int switchMinWidth = 1303;
        public static final int switchPadding = 1304;
        public static final int switchStyle = 1305;
        public static final int switchTextAppearance = 1306;
        public static final int switchTime = 1307;
        public static final int tabBackground = 1308;
        public static final int tabContentStart = 1309;
        public static final int tabGravity = 1310;
        public static final int tabIconTint = 1311;
        public static final int tabIconTintMode = 1312;
        public static final int tabIndicator = 1313;
        public static final int tabIndicatorAnimationDuration = 1314;
        public static final int tabIndicatorAnimationMode = 1315;
        public static final int tabIndicatorColor = 1316;
        public static final int tabIndicatorFullWidth = 1317;
        public static final int tabIndicatorGravity = 1318;
        public static final int tabIndicatorHeight = 1319;
        public static final int tabInlineLabel = 1320;
        public static final int tabMaxWidth = 1321;
        public static final int tabMinWidth = 1322;
        public static final int tabMode = 1323;
        public static final int tabPadding = 1324;
        public static final int tabPaddingBottom = 1325;
        public static final int tabPaddingEnd = 1326;
        public static final int tabPaddingStart = 1327;
        public static final int tabPaddingTop = 1328;
        public static final int tabRippleColor = 1329;
        public static final int tabSelectedTextColor = 1330;
        public static final int tabStyle = 1331;
        public static final int tabTextAppearance = 1332;
        public static final int tabTextColor = 1333;
        public static final int tabUnboundedRipple = 1334;
        public static final int targetId = 1335;
        public static final int telltales_tailColor = 1336;
        public static final int telltales_tailScale = 1337;
        public static final int telltales_velocityMode = 1338;
        public static final int textAllCaps = 1339;
        public static final int textAppearanceBody1 = 1340;
        public static final int textAppearanceBody2 = 1341;
        public static final int textAppearanceButton = 1342;
        public static final int textAppearanceCaption = 1343;
        public static final int textAppearanceHeadline1 = 1344;
        public static final int textAppearanceHeadline2 = 1345;
        public static final int textAppearanceHeadline3 = 1346;
        public static final int textAppearanceHeadline4 = 1347;
        public static final int textAppearanceHeadline5 = 1348;
        public static final int textAppearanceHeadline6 = 1349;
        public static final int textAppearanceLargePopupMenu = 1350;
        public static final int textAppearanceLineHeightEnabled = 1351;
        public static final int textAppearanceListItem = 1352;
        public static final int textAppearanceListItemSecondary = 1353;
        public static final int textAppearanceListItemSmall = 1354;
        public static final int textAppearanceOverline = 1355;
        public static final int textAppearancePopupMenuHeader = 1356;
        public static final int textAppearanceSearchResultSubtitle = 1357;
        public static final int textAppearanceSearchResultTitle = 1358;
        public static final int textAppearanceSmallPopupMenu = 1359;
        public static final int textAppearanceSubtitle1 = 1360;
        public static final int textAppearanceSubtitle2 = 1361;
        public static final int textColorAlertDialogListItem = 1362;
        public static final int textColorError = 1363;
        public static final int textColorSearchUrl = 1364;
        public static final int textEndPadding = 1365;
        public static final int textInputLayoutFocusedRectEnabled = 1366;
        public static final int textInputStyle = 1367;
        public static final int textLocale = 1368;
        public static final int textStartPadding = 1369;
        public static final int thPrimaryColor = 1370;
        public static final int theme = 1371;
        public static final int themeLineHeight = 1372;
        public static final int thickness = 1373;
        public static final int thumbColor = 1374;
        public static final int thumbElevation = 1375;
        public static final int thumbRadius = 1376;
        public static final int thumbStrokeColor = 1377;
        public static final int thumbStrokeWidth = 1378;
        public static final int thumbTextPadding = 1379;
        public static final int thumbTint = 1380;
        public static final int thumbTintMode = 1381;
        public static final int tickColor = 1382;
        public static final int tickColorActive = 1383;
        public static final int tickColorInactive = 1384;
        public static final int tickMark = 1385;
        public static final int tickMarkTint = 1386;
        public static final int tickMarkTintMode = 1387;
        public static final int tickVisible = 1388;
        public static final int tint = 1389;
        public static final int tintMode = 1390;
        public static final int title = 1391;
        public static final int titleCentered = 1392;
        public static final int titleCollapseMode = 1393;
        public static final int titleEnabled = 1394;
        public static final int titleMargin = 1395;
        public static final int titleMarginBottom = 1396;
        public static final int titleMarginEnd = 1397;
        public static final int titleMarginStart = 1398;
        public static final int titleMarginTop = 1399;
        public static final int titleMargins = 1400;
        public static final int titleTextAppearance = 1401;
        public static final int titleTextColor = 1402;
        public static final int titleTextStyle = 1403;
        public static final int tl_divider_color = 1404;
        public static final int tl_divider_padding = 1405;
        public static final int tl_divider_width = 1406;
        public static final int tl_indicator_anim_duration = 1407;
        public static final int tl_indicator_anim_enable = 1408;
        public static final int tl_indicator_bounce_enable = 1409;
        public static final int tl_indicator_color = 1410;
        public static final int tl_indicator_corner_radius = 1411;
        public static final int tl_indicator_gravity = 1412;
        public static final int tl_indicator_height = 1413;
        public static final int tl_indicator_margin_bottom = 1414;
        public static final int tl_indicator_margin_left = 1415;
        public static final int tl_indicator_margin_right = 1416;
        public static final int tl_indicator_margin_top = 1417;
        public static final int tl_indicator_style = 1418;
        public static final int tl_indicator_width = 1419;
        public static final int tl_indicator_width_equal_title = 1420;
        public static final int tl_tab_padding = 1421;
        public static final int tl_tab_space_equal = 1422;
        public static final int tl_tab_width = 1423;
        public static final int tl_textAllCaps = 1424;
        public static final int tl_textBold = 1425;
        public static final int tl_textMaterialSelectBackGroundColor = 1426;
        public static final int tl_textMaterialSelectColor = 1427;
        public static final int tl_textMaterialUnSelectColor = 1428;
        public static final int tl_textSelectColor = 1429;
        public static final int tl_textUnselectColor = 1430;
        public static final int tl_text_default_size = 1431;
        public static final int tl_text_selected_size = 1432;
        public static final int tl_textsize = 1433;
        public static final int tl_underline_color = 1434;
        public static final int tl_underline_gravity = 1435;
        public static final int tl_underline_height = 1436;
        public static final int toolbarId = 1437;
        public static final int toolbarNavigationButtonStyle = 1438;
        public static final int toolbarStyle = 1439;
        public static final int tooltipForegroundColor = 1440;
        public static final int tooltipFrameBackground = 1441;
        public static final int tooltipStyle = 1442;
        public static final int tooltipText = 1443;
        public static final int topLeftRadius = 1444;
        public static final int topRightRadius = 1445;
        public static final int touchAnchorId = 1446;
        public static final int touchAnchorSide = 1447;
        public static final int touchRegionId = 1448;
        public static final int track = 1449;
        public static final int trackColor = 1450;
        public static final int trackColorActive = 1451;
        public static final int trackColorInactive = 1452;
        public static final int trackCornerRadius = 1453;
        public static final int trackHeight = 1454;
        public static final int trackThickness = 1455;
        public static final int trackTint = 1456;
        public static final int trackTintMode = 1457;
        public static final int transitionDisable = 1458;
        public static final int transitionEasing = 1459;
        public static final int transitionFlags = 1460;
        public static final int transitionPathRotate = 1461;
        public static final int transitionShapeAppearance = 1462;
        public static final int triangle_offset = 1463;
        public static final int triggerId = 1464;
        public static final int triggerReceiver = 1465;
        public static final int triggerSlack = 1466;
        public static final int ttcIndex = 1467;
        public static final int useCompatPadding = 1468;
        public static final int useMaterialThemeColors = 1469;
        public static final int values = 1470;
        public static final int verify_code_margin = 1471;
        public static final int verticalOffset = 1472;
        public static final int videoSize = 1473;
        public static final int viewAspectRatio = 1474;
        public static final int viewInflaterClass = 1475;
        public static final int viewType = 1476;
        public static final int visibilityMode = 1477;
        public static final int voiceIcon = 1478;
        public static final int warmth = 1479;
        public static final int waveDecay = 1480;
        public static final int waveOffset = 1481;
        public static final int wavePeriod = 1482;
        public static final int waveShape = 1483;
        public static final int waveVariesBy = 1484;
        /**
         * The wbControl and wbCorner names come before wbcf names because uppercase C (0x43) sorts
         * below lowercase c (0x63). The numbering follows that order, so wbControlColor is 1485
         * and wbcfCustomDialogNoBtnTextColor only comes at 1495.
         */
        public static final int wbControlColor = 1485;
        /**
         * wbControlColorDark (1486) comes before wbControlColorDis (1487) because their names
         * first differ at a versus i.
         */
        public static final int wbControlColorDark = 1486;
        public static final int wbControlColorDis = 1487;
        public static final int wbControlCorner = 1488;
        public static final int wbCorner = 1489;
        public static final int wbDisableColor = 1490;
        public static final int wbListHeight = 1491;
        public static final int wbNormalColor = 1492;
        public static final int wbPressColor = 1493;
        public static final int wbTitleColor = 1494;
        /**
         * All wbcf names that continue with a letter sort ahead of the wbcf_ names. Underscore
         * (0x5F) is above uppercase letters and below lowercase ones, so wbcfUploadTextColor at
         * 1525 is directly followed by wbcf_bar_title at 1526.
         */
        public static final int wbcfCustomDialogNoBtnTextColor = 1495;
        public static final int wbcfCustomDialogTextColor = 1496;
        public static final int wbcfCustomDialogTitleTextColor = 1497;
        public static final int wbcfCustomDialogYesBtnTextColor = 1498;
        public static final int wbcfCustomerLongTipBg = 1499;
        public static final int wbcfCustomerLongTipTextColor = 1500;
        public static final int wbcfFaceResultBgColor = 1501;
        public static final int wbcfFaceResultFailIcon = 1502;
        public static final int wbcfFaceResultSuccessIcon = 1503;
        public static final int wbcfFaceResultTitleColor = 1504;
        public static final int wbcfFaceVerifyBgColor = 1505;
        public static final int wbcfLightTipsColor = 1506;
        public static final int wbcfProtocolBTipDetailsColor = 1507;
        public static final int wbcfProtocolBTitleBg = 1508;
        public static final int wbcfProtocolBTitleTextColor = 1509;
        public static final int wbcfProtocolBtnChecked = 1510;
        public static final int wbcfProtocolBtnTextColor = 1511;
        public static final int wbcfProtocolBtnUncheck = 1512;
        public static final int wbcfProtocolImage = 1513;
        public static final int wbcfProtocolNameTextColor = 1514;
        public static final int wbcfProtocolTextColor = 1515;
        public static final int wbcfProtocolTitleColor = 1516;
        public static final int wbcfReasonTextColor = 1517;
        public static final int wbcfResultBtnBg = 1518;
        public static final int wbcfResultQuitBtnTextColor = 1519;
        public static final int wbcfResultYesBtnBg = 1520;
        public static final int wbcfSdkBaseBlue = 1521;
        public static final int wbcfShelterColor = 1522;
        public static final int wbcfSmallNumColor = 1523;
        public static final int wbcfTitleBarBg = 1524;
        public static final int wbcfUploadTextColor = 1525;
        public static final int wbcf_bar_title = 1526;
        public static final int wbcf_left_image = 1527;
        public static final int wbcf_left_image_visible = 1528;
        public static final int wbcf_left_text = 1529;
        public static final int wbcf_right_image_visible = 1530;
        public static final int wbcf_right_text = 1531;
        /**
         * The wbtab names come after every wbcf name because b sorts below c at the third
         * character. They in turn come before window names because b is below i at the second
         * character.
         */
        public static final int wbtabContentStart = 1532;
        public static final int wbtabGravity = 1533;
        public static final int wbtabIndicatorColor = 1534;
        public static final int wbtabIndicatorHeight = 1535;
        public static final int wbtabIndicatorWidth = 1536;
        public static final int wbtabMaxWidth = 1537;
        public static final int wbtabMinWidth = 1538;
        public static final int wbtabMode = 1539;
        public static final int wbtabPadding = 1540;
        public static final int wbtabPaddingBottom = 1541;
        public static final int wbtabPaddingEnd = 1542;
        public static final int wbtabPaddingStart = 1543;
        public static final int wbtabPaddingTop = 1544;
        public static final int wbtabSelectedTextColor = 1545;
        public static final int wbtabTextAppearance = 1546;
        public static final int wbtabTextColor = 1547;
        public static final int windowActionBar = 1548;
        public static final int windowActionBarOverlay = 1549;
        public static final int windowActionModeOverlay = 1550;
        public static final int windowFixedHeightMajor = 1551;
        public static final int windowFixedHeightMinor = 1552;
        public static final int windowFixedWidthMajor = 1553;
        public static final int windowFixedWidthMinor = 1554;
        public static final int windowMinWidthMajor = 1555;
        public static final int windowMinWidthMinor = 1556;
        public static final int windowNoTitle = 1557;
        public static final int wshAccentColor = 1558;
        public static final int wshPrimaryColor = 1559;
        public static final int wshShadowColor = 1560;
        public static final int wshShadowRadius = 1561;
        public static final int xa_barColor = 1562;
        public static final int xa_barWidth = 1563;
        public static final int xa_indeterminate = 1564;
        public static final int xa_ringColor = 1565;
        public static final int yearSelectedStyle = 1566;
        public static final int yearStyle = 1567;
        /**
         * Last attr value, 1568, is the highest number in this class.
         */
        public static final int yearTodayStyle = 1568;
    }

    /**
     * anim starts at 1, not 0, and ends at 157: 157 entries, one per field. Its ordering rule is
     * the same as for the other groups. For example, abc_ names come before actionsheet_ because b
     * is below c, and kolkie at 74 falls between the fragment_ names and the lbg_ names purely by
     * spelling.
     */
    public static final class anim {
        /**
         * Lowest value in the class. No field in any group is 0.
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
        /**
         * The btn_checkbox_to_checked and btn_checkbox_to_unchecked names interleave in spelling
         * order rather than being grouped by meaning. That is how the checked entries get 40 to 42
         * and the unchecked entries get 43 to 45.
         */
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
        public static final int kolkie = 74;
        public static final int lbg_meeting_popup_enter_anim = 75;
        public static final int lbg_meeting_popup_out_anim = 76;
        public static final int lbg_meeting_tranlate_dialog_in = 77;
        public static final int lbg_meeting_tranlate_dialog_out = 78;
        public static final int lbg_meeting_video_play_enter_anim = 79;
        public static final int lbg_meeting_video_play_out_anim = 80;
        public static final int loginsdk_activity_close_enter = 81;
        public static final int loginsdk_activity_close_exit = 82;
        public static final int loginsdk_activity_open_enter = 83;
        public static final int loginsdk_activity_open_exit = 84;
        public static final int loginsdk_area_refresh_rotate = 85;
        public static final int loginsdk_cycle_7 = 86;
        public static final int loginsdk_dialog_activity_close_exit = 87;
        public static final int loginsdk_dialog_enter = 88;
        public static final int loginsdk_dialog_out = 89;
        public static final int loginsdk_dialog_overshoot_interpolator = 90;
        public static final int loginsdk_fade_in = 91;
        public static final int loginsdk_fade_out = 92;
        public static final int loginsdk_push_left_in = 93;
        public static final int loginsdk_push_left_out = 94;
        public static final int loginsdk_push_right_in = 95;
        public static final int loginsdk_push_right_out = 96;
        public static final int loginsdk_shake = 97;
        public static final int loginsdk_slide_in_bottom = 98;
        public static final int loginsdk_slide_in_left = 99;
        public static final int loginsdk_slide_in_right = 100;
        public static final int loginsdk_slide_out_bottom = 101;
        public static final int loginsdk_slide_out_left = 102;
        public static final int loginsdk_slide_out_right = 103;
        public static final int loginsdk_slide_out_top = 104;
        /**
         * The mg_ names sort before the msp_ and mtrl_ names at the second character, since g is
         * below s and t. That holds mg_ to 105 through 111, ahead of msp_ at 112.
         */
        public static final int mg_liveness_leftout = 105;
        public static final int mg_liveness_progress_circle_shape = 106;
        public static final int mg_liveness_rightin = 107;
        public static final int mg_slide_in_left = 108;
        public static final int mg_slide_in_right = 109;
        public static final int mg_slide_out_left = 110;
        public static final int mg_slide_out_right = 111;
        public static final int msp_alpha_out = 112;
        public static final int msp_left_in = 113;
        public static final int msp_left_out = 114;
        public static final int msp_right_in = 115;
        public static final int msp_right_out = 116;
        public static final int mtrl_bottom_sheet_slide_in = 117;
        public static final int mtrl_bottom_sheet_slide_out = 118;
        public static final int mtrl_card_lowers_interpolator = 119;
        public static final int parax_out = 120;
        public static final int pickerview_dialog_scale_in = 121;
        public static final int pickerview_dialog_scale_out = 122;
        public static final int pickerview_slide_in_bottom = 123;
        public static final int pickerview_slide_out_bottom = 124;
        public static final int progress_circle_shape = 125;
        public static final int push_bottom_in = 126;
        public static final int push_bottom_out = 127;
        /**
         * The rp_anim_face block, 128 to 150, repeats many suffixes of the anim_face block at 17
         * to 31. Both coexist because the names differ by their prefix, and each has its own
         * number. Equal suffixes never share a value.
         */
        public static final int rp_anim_face_alpha_repeater = 128;
        public static final int rp_anim_face_alpha_shotcut = 129;
        public static final int rp_anim_face_bottom_in = 130;
        public static final int rp_anim_face_bottom_out = 131;
        public static final int rp_anim_face_circle_scale = 132;
        public static final int rp_anim_face_left_in = 133;
        public static final int rp_anim_face_left_out = 134;
        public static final int rp_anim_face_nav_movein = 135;
        public static final int rp_anim_face_result_icon_show = 136;
        public static final int rp_anim_face_right_in = 137;
        public static final int rp_anim_face_right_out = 138;
        public static final int rp_anim_face_rotate_anti_clock = 139;
        public static final int rp_anim_face_rotate_clock = 140;
        public static final int rp_anim_face_scan_line_trans = 141;
        public static final int rp_anim_face_scan_mask_scale = 142;
        public static final int rp_anim_face_step_alpha = 143;
        public static final int rp_anim_face_step_rotate = 144;
        public static final int rp_anim_face_step_scale = 145;
        public static final int rp_anim_face_step_trans = 146;
        public static final int rp_anim_face_steptext_trans_in = 147;
        public static final int rp_anim_face_steptext_trans_out = 148;
        public static final int rp_anim_face_top_in = 149;
        public static final int rp_anim_face_top_out = 150;
        public static final int rp_realidentity_anim_face_scan_line_trans = 151;
        public static final int slide_left_in = 152;
        public static final int slide_left_out = 153;
        public static final int slide_right_in = 154;
        public static final int slide_right_out = 155;
        public static final int tooltip_enter = 156;
        /**
         * Last anim value, 157. The array group picks up from here at 158.
         */
        public static final int tooltip_exit = 157;
    }
}
