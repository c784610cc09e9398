package com.example.zenvelor;

/**
 * Every field in this class and its nested classes is a static final int with a literal
 * initializer, so each is a compile-time constant. It can be used as a switch case label or an
 * annotation element value. Java copies such values into the class files of the code that reads
 * them, so a changed value reaches a caller only once that caller is recompiled.
 */
public final class R2 {

    /**
     * Attribute ids run from 1295 to 1578 in steps of one, which gives 284 entries (1578 - 1295 +
     * 1). Names are in plain character-code order, not case-folded, and each value is one more
     * than the value above it. Putting a new name in its sorted place while keeping this scheme
     * would shift every later value in this class by one.
     */
    public static final class attr {

        /**
         * First attribute id. The next nested class ends at 161 and the one after it at 170, so
         * 1295 keeps this range clear of both.
         */
        public static final int statusBarScrim = 1295;

        public static final int stepSize = 1296;

        public static final int strokeColor = 1297;

        public static final int strokeWidth = 1298;

        public static final int subMenuArrow = 1299;

        public static final int submitBackground = 1300;

        public static final int subtitle = 1301;

        public static final int subtitleCentered = 1302;

        public static final int subtitleTextAppearance = 1303;

        public static final int subtitleTextColor = 1304;

        public static final int subtitleTextStyle = 1305;

        public static final int suffixText = 1306;

        public static final int suffixTextAppearance = 1307;

        public static final int suffixTextColor = 1308;

        public static final int suggestionRowLayout = 1309;

        public static final int surfaceViewRender = 1310;

        public static final int swipeEnable = 1311;

        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1312;

        public static final int switchMinWidth = 1313;

        public static final int switchPadding = 1314;

        public static final int switchStyle = 1315;

        public static final int switchTextAppearance = 1316;

        public static final int switchTime = 1317;

        public static final int tabBackground = 1318;

        public static final int tabContentStart = 1319;

        public static final int tabGravity = 1320;

        public static final int tabIconTint = 1321;

        public static final int tabIconTintMode = 1322;

        public static final int tabIndicator = 1323;

        public static final int tabIndicatorAnimationDuration = 1324;

        public static final int tabIndicatorAnimationMode = 1325;

        public static final int tabIndicatorColor = 1326;

        public static final int tabIndicatorFullWidth = 1327;

        public static final int tabIndicatorGravity = 1328;

        public static final int tabIndicatorHeight = 1329;

        public static final int tabInlineLabel = 1330;

        public static final int tabMaxWidth = 1331;

        public static final int tabMinWidth = 1332;

        public static final int tabMode = 1333;

        public static final int tabPadding = 1334;

        public static final int tabPaddingBottom = 1335;

        public static final int tabPaddingEnd = 1336;

        public static final int tabPaddingStart = 1337;

        public static final int tabPaddingTop = 1338;

        public static final int tabRippleColor = 1339;

        public static final int tabSelectedTextColor = 1340;

        public static final int tabStyle = 1341;

        public static final int tabTextAppearance = 1342;

        public static final int tabTextColor = 1343;

        public static final int tabUnboundedRipple = 1344;

        public static final int targetId = 1345;

        public static final int telltales_tailColor = 1346;

        public static final int telltales_tailScale = 1347;

        public static final int telltales_velocityMode = 1348;

        public static final int textAllCaps = 1349;

        public static final int textAppearanceBody1 = 1350;

        public static final int textAppearanceBody2 = 1351;

        public static final int textAppearanceButton = 1352;

        public static final int textAppearanceCaption = 1353;

        public static final int textAppearanceHeadline1 = 1354;

        public static final int textAppearanceHeadline2 = 1355;

        public static final int textAppearanceHeadline3 = 1356;

        public static final int textAppearanceHeadline4 = 1357;

        public static final int textAppearanceHeadline5 = 1358;

        public static final int textAppearanceHeadline6 = 1359;

        public static final int textAppearanceLargePopupMenu = 1360;

        public static final int textAppearanceLineHeightEnabled = 1361;

        public static final int textAppearanceListItem = 1362;

        public static final int textAppearanceListItemSecondary = 1363;

        public static final int textAppearanceListItemSmall = 1364;

        public static final int textAppearanceOverline = 1365;

        public static final int textAppearancePopupMenuHeader = 1366;

        public static final int textAppearanceSearchResultSubtitle = 1367;

        public static final int textAppearanceSearchResultTitle = 1368;

        public static final int textAppearanceSmallPopupMenu = 1369;

        public static final int textAppearanceSubtitle1 = 1370;

        public static final int textAppearanceSubtitle2 = 1371;

        public static final int textColorAlertDialogListItem = 1372;

        public static final int textColorError = 1373;

        public static final int textColorSearchUrl = 1374;

        public static final int textEndPadding = 1375;

        public static final int textInputLayoutFocusedRectEnabled = 1376;

        public static final int textInputStyle = 1377;

        public static final int textLocale = 1378;

        public static final int textStartPadding = 1379;

        /**
         * Character-code order puts thPrimaryColor before theme because uppercase 'P' sorts below
         * lowercase 'e'. Sorting without regard to case would swap them and renumber both.
         */
        public static final int thPrimaryColor = 1380;

        public static final int theme = 1381;

        public static final int themeLineHeight = 1382;

        public static final int thickness = 1383;

        public static final int thumbColor = 1384;

        public static final int thumbElevation = 1385;

        public static final int thumbRadius = 1386;

        public static final int thumbStrokeColor = 1387;

        public static final int thumbStrokeWidth = 1388;

        public static final int thumbTextPadding = 1389;

        public static final int thumbTint = 1390;

        public static final int thumbTintMode = 1391;

        public static final int tickColor = 1392;

        public static final int tickColorActive = 1393;

        public static final int tickColorInactive = 1394;

        public static final int tickMark = 1395;

        public static final int tickMarkTint = 1396;

        public static final int tickMarkTintMode = 1397;

        public static final int tickVisible = 1398;

        public static final int tint = 1399;

        public static final int tintMode = 1400;

        public static final int title = 1401;

        public static final int titleCentered = 1402;

        public static final int titleCollapseMode = 1403;

        public static final int titleEnabled = 1404;

        public static final int titleMargin = 1405;

        public static final int titleMarginBottom = 1406;

        public static final int titleMarginEnd = 1407;

        public static final int titleMarginStart = 1408;

        public static final int titleMarginTop = 1409;

        public static final int titleMargins = 1410;

        public static final int titleTextAppearance = 1411;

        public static final int titleTextColor = 1412;

        public static final int titleTextStyle = 1413;

        /**
         * The tl_ names come after the theme and thumb names and before toolbarId, because 'l'
         * sorts after 'h' and before 'o'.
         */
        public static final int tl_divider_color = 1414;

        public static final int tl_divider_padding = 1415;

        public static final int tl_divider_width = 1416;

        public static final int tl_indicator_anim_duration = 1417;

        public static final int tl_indicator_anim_enable = 1418;

        public static final int tl_indicator_bounce_enable = 1419;

        public static final int tl_indicator_color = 1420;

        public static final int tl_indicator_corner_radius = 1421;

        public static final int tl_indicator_gravity = 1422;

        public static final int tl_indicator_height = 1423;

        public static final int tl_indicator_margin_bottom = 1424;

        public static final int tl_indicator_margin_left = 1425;

        public static final int tl_indicator_margin_right = 1426;

        public static final int tl_indicator_margin_top = 1427;

        public static final int tl_indicator_style = 1428;

        public static final int tl_indicator_width = 1429;

        public static final int tl_indicator_width_equal_title = 1430;

        public static final int tl_tab_padding = 1431;

        public static final int tl_tab_space_equal = 1432;

        public static final int tl_tab_width = 1433;

        public static final int tl_textAllCaps = 1434;

        public static final int tl_textBold = 1435;

        public static final int tl_textMaterialSelectBackGroundColor = 1436;

        public static final int tl_textMaterialSelectColor = 1437;

        public static final int tl_textMaterialUnSelectColor = 1438;

        public static final int tl_textSelectColor = 1439;

        public static final int tl_textUnselectColor = 1440;

        public static final int tl_text_default_size = 1441;

        public static final int tl_text_selected_size = 1442;

        public static final int tl_textsize = 1443;

        public static final int tl_underline_color = 1444;

        public static final int tl_underline_gravity = 1445;

        public static final int tl_underline_height = 1446;

        public static final int toolbarId = 1447;

        public static final int toolbarNavigationButtonStyle = 1448;

        public static final int toolbarStyle = 1449;

        public static final int tooltipForegroundColor = 1450;

        public static final int tooltipFrameBackground = 1451;

        public static final int tooltipStyle = 1452;

        public static final int tooltipText = 1453;

        public static final int topLeftRadius = 1454;

        public static final int topRightRadius = 1455;

        public static final int touchAnchorId = 1456;

        public static final int touchAnchorSide = 1457;

        public static final int touchRegionId = 1458;

        public static final int track = 1459;

        public static final int trackColor = 1460;

        public static final int trackColorActive = 1461;

        public static final int trackColorInactive = 1462;

        public static final int trackCornerRadius = 1463;

        public static final int trackHeight = 1464;

        public static final int trackThickness = 1465;

        public static final int trackTint = 1466;

        public static final int trackTintMode = 1467;

        public static final int transitionDisable = 1468;

        public static final int transitionEasing = 1469;

        public static final int transitionFlags = 1470;

        public static final int transitionPathRotate = 1471;

        public static final int transitionShapeAppearance = 1472;

        public static final int triangle_offset = 1473;

        public static final int triggerId = 1474;

        public static final int triggerReceiver = 1475;

        public static final int triggerSlack = 1476;

        public static final int ttcIndex = 1477;

        public static final int useCompatPadding = 1478;

        public static final int useMaterialThemeColors = 1479;

        public static final int values = 1480;

        public static final int verify_code_margin = 1481;

        public static final int verticalOffset = 1482;

        public static final int videoSize = 1483;

        public static final int viewAspectRatio = 1484;

        public static final int viewInflaterClass = 1485;

        public static final int viewType = 1486;

        public static final int visibilityMode = 1487;

        public static final int voiceIcon = 1488;

        public static final int warmth = 1489;

        public static final int waveDecay = 1490;

        public static final int waveOffset = 1491;

        public static final int wavePeriod = 1492;

        public static final int waveShape = 1493;

        public static final int waveVariesBy = 1494;

        public static final int wbControlColor = 1495;

        public static final int wbControlColorDark = 1496;

        public static final int wbControlColorDis = 1497;

        public static final int wbControlCorner = 1498;

        public static final int wbCorner = 1499;

        public static final int wbDisableColor = 1500;

        public static final int wbListHeight = 1501;

        public static final int wbNormalColor = 1502;

        public static final int wbPressColor = 1503;

        public static final int wbTitleColor = 1504;

        /**
         * The wbcf names that continue in capitals, ending with wbcfUploadTextColor at 1535, come
         * before the wbcf_ names starting at 1536. '_' has a higher character code than any
         * uppercase letter.
         */
        public static final int wbcfCustomDialogNoBtnTextColor = 1505;

        public static final int wbcfCustomDialogTextColor = 1506;

        public static final int wbcfCustomDialogTitleTextColor = 1507;

        public static final int wbcfCustomDialogYesBtnTextColor = 1508;

        public static final int wbcfCustomerLongTipBg = 1509;

        public static final int wbcfCustomerLongTipTextColor = 1510;

        public static final int wbcfFaceResultBgColor = 1511;

        public static final int wbcfFaceResultFailIcon = 1512;

        public static final int wbcfFaceResultSuccessIcon = 1513;

        public static final int wbcfFaceResultTitleColor = 1514;

        public static final int wbcfFaceVerifyBgColor = 1515;

        public static final int wbcfLightTipsColor = 1516;

        public static final int wbcfProtocolBTipDetailsColor = 1517;

        public static final int wbcfProtocolBTitleBg = 1518;

        public static final int wbcfProtocolBTitleTextColor = 1519;

        public static final int wbcfProtocolBtnChecked = 1520;

        public static final int wbcfProtocolBtnTextColor = 1521;

        public static final int wbcfProtocolBtnUncheck = 1522;

        public static final int wbcfProtocolImage = 1523;

        public static final int wbcfProtocolNameTextColor = 1524;

        public static final int wbcfProtocolTextColor = 1525;

        public static final int wbcfProtocolTitleColor = 1526;

        public static final int wbcfReasonTextColor = 1527;

        public static final int wbcfResultBtnBg = 1528;

        public static final int wbcfResultQuitBtnTextColor = 1529;

        public static final int wbcfResultYesBtnBg = 1530;

        public static final int wbcfSdkBaseBlue = 1531;

        public static final int wbcfShelterColor = 1532;

        public static final int wbcfSmallNumColor = 1533;

        public static final int wbcfTitleBarBg = 1534;

        public static final int wbcfUploadTextColor = 1535;

        public static final int wbcf_bar_title = 1536;

        public static final int wbcf_left_image = 1537;

        public static final int wbcf_left_image_visible = 1538;

        public static final int wbcf_left_text = 1539;

        public static final int wbcf_right_image_visible = 1540;

        public static final int wbcf_right_text = 1541;

        /**
         * The wbtab names follow every wbcf name because 't' sorts after 'c'. The split between
         * wbcf capitals and wbcf_ does not reach this far.
         */
        public static final int wbtabContentStart = 1542;

        public static final int wbtabGravity = 1543;

        public static final int wbtabIndicatorColor = 1544;

        public static final int wbtabIndicatorHeight = 1545;

        public static final int wbtabIndicatorWidth = 1546;

        public static final int wbtabMaxWidth = 1547;

        public static final int wbtabMinWidth = 1548;

        public static final int wbtabMode = 1549;

        public static final int wbtabPadding = 1550;

        public static final int wbtabPaddingBottom = 1551;

        public static final int wbtabPaddingEnd = 1552;

        public static final int wbtabPaddingStart = 1553;

        public static final int wbtabPaddingTop = 1554;

        public static final int wbtabSelectedTextColor = 1555;

        public static final int wbtabTextAppearance = 1556;

        public static final int wbtabTextColor = 1557;

        public static final int windowActionBar = 1558;

        public static final int windowActionBarOverlay = 1559;

        public static final int windowActionModeOverlay = 1560;

        public static final int windowFixedHeightMajor = 1561;

        public static final int windowFixedHeightMinor = 1562;

        public static final int windowFixedWidthMajor = 1563;

        public static final int windowFixedWidthMinor = 1564;

        public static final int windowMinWidthMajor = 1565;

        public static final int windowMinWidthMinor = 1566;

        public static final int windowNoTitle = 1567;

        public static final int wshAccentColor = 1568;

        public static final int wshPrimaryColor = 1569;

        public static final int wshShadowColor = 1570;

        public static final int wshShadowRadius = 1571;

        public static final int xa_barColor = 1572;

        public static final int xa_barWidth = 1573;

        public static final int xa_indeterminate = 1574;

        public static final int xa_ringColor = 1575;

        public static final int yearSelectedStyle = 1576;

        public static final int yearStyle = 1577;

        /**
         * Last attribute id. Anything added after yearTodayStyle in sort order would take 1579.
         */
        public static final int yearTodayStyle = 1578;
    }

    /**
     * Animation ids run from 1 to 161 in steps of one and in the same character-code order as the
     * attribute names. No value in this class is 0.
     */
    public static final class anim {

        /**
         * Lowest id across the three nested classes. None of them uses 0 or a negative value, so a
         * caller comparing against 0 cannot collide with an entry here.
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

        /**
         * bottomview_anim_enter follows bottom_dialog_exit because '_' sorts below 'v'. Both share
         * the prefix "bottom".
         */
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

        public static final int menu_appear = 107;

        public static final int menu_disappear = 108;

        public static final int mg_liveness_leftout = 109;

        public static final int mg_liveness_progress_circle_shape = 110;

        public static final int mg_liveness_rightin = 111;

        public static final int mg_slide_in_left = 112;

        public static final int mg_slide_in_right = 113;

        public static final int mg_slide_out_left = 114;

        public static final int mg_slide_out_right = 115;

        public static final int msp_alpha_out = 116;

        public static final int msp_left_in = 117;

        public static final int msp_left_out = 118;

        public static final int msp_right_in = 119;

        public static final int msp_right_out = 120;

        public static final int mtrl_bottom_sheet_slide_in = 121;

        public static final int mtrl_bottom_sheet_slide_out = 122;

        public static final int mtrl_card_lowers_interpolator = 123;

        public static final int parax_out = 124;

        public static final int pickerview_dialog_scale_in = 125;

        public static final int pickerview_dialog_scale_out = 126;

        public static final int pickerview_slide_in_bottom = 127;

        public static final int pickerview_slide_out_bottom = 128;

        public static final int progress_circle_shape = 129;

        public static final int push_bottom_in = 130;

        public static final int push_bottom_out = 131;

        public static final int rp_anim_face_alpha_repeater = 132;

        public static final int rp_anim_face_alpha_shotcut = 133;

        public static final int rp_anim_face_bottom_in = 134;

        public static final int rp_anim_face_bottom_out = 135;

        public static final int rp_anim_face_circle_scale = 136;

        public static final int rp_anim_face_left_in = 137;

        public static final int rp_anim_face_left_out = 138;

        public static final int rp_anim_face_nav_movein = 139;

        public static final int rp_anim_face_result_icon_show = 140;

        public static final int rp_anim_face_right_in = 141;

        public static final int rp_anim_face_right_out = 142;

        public static final int rp_anim_face_rotate_anti_clock = 143;

        public static final int rp_anim_face_rotate_clock = 144;

        public static final int rp_anim_face_scan_line_trans = 145;

        public static final int rp_anim_face_scan_mask_scale = 146;

        public static final int rp_anim_face_step_alpha = 147;

        public static final int rp_anim_face_step_rotate = 148;

        public static final int rp_anim_face_step_scale = 149;

        public static final int rp_anim_face_step_trans = 150;

        public static final int rp_anim_face_steptext_trans_in = 151;

        public static final int rp_anim_face_steptext_trans_out = 152;

        public static final int rp_anim_face_top_in = 153;

        public static final int rp_anim_face_top_out = 154;

        /**
         * rp_realidentity_anim_face_scan_line_trans follows every rp_anim_face name, since 'r'
         * sorts after 'a' at the fourth character.
         */
        public static final int rp_realidentity_anim_face_scan_line_trans = 155;

        public static final int slide_left_in = 156;

        public static final int slide_left_out = 157;

        public static final int slide_right_in = 158;

        public static final int slide_right_out = 159;

        public static final int tooltip_enter = 160;

        /**
         * Last animation id. The array ids start at the next number, 162, so adding an animation
         * entry under this scheme would also move every array id up by one.
         */
        public static final int tooltip_exit = 161;

    }

    /**
     * Array ids continue directly from the animation ids, from 162 to 170, which is nine entries.
     * They use the same ordering rule, and the range stops well below the first attribute id,
     * 1295.
     */
    public static final class array {

        /**
         * This name comes first because it starts with uppercase 'M', which sorts before every
         * lowercase initial used below. Case-insensitive sorting would place it between
         * lbg_map_core_sidebar_letters and media2_widget_speed_multiplied_by_100.
         */
        public static final int MediaControlView_playback_speeds = 162;

        public static final int channel_value = 163;

        public static final int idcard_value = 164;

        public static final int lbg_map_core_sidebar_letters = 165;

        /**
         * The digit in "media2" sorts below '_' and every letter. That keeps this entry right
         * after the only other name starting with "media", the uppercase one at 162.
         */
        public static final int media2_widget_speed_multiplied_by_100 = 166;

        public static final int port = 167;

        public static final int status_key = 168;

        public static final int transit_names = 169;

        /**
         * Last array id. None of the three nested classes uses a value from 171 to 1294.
         */
        public static final int value = 170;

    }
}
