package com.soldavik.saas;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * The compiler copies the number into each class that reads it. After a value changes, any class
 * compiled against the old number keeps using that old number until it is recompiled too.
 */
public final class R2 {


    /**
     * The values here run without gaps from 1 up to 154, one per name, in name order. Counting
     * positions gives the number: abc_fade_in is first and is 1, and transition_anchor_point_up is
     * last and is 154.
     */
    public static final class anim {

        /**
         * This is the lowest value of all the shown classes. Nothing here reaches down to 0 or
         * into negative numbers.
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

        public static final int design_bottom_sheet_slide_in = 54;

        public static final int design_bottom_sheet_slide_out = 55;

        public static final int design_fab_in = 56;

        public static final int design_fab_out = 57;

        public static final int design_snackbar_in = 58;

        public static final int design_snackbar_out = 59;

        public static final int dialog_enter_anim = 60;

        public static final int dialog_exit_anim = 61;

        public static final int fragment_close_enter = 62;

        public static final int fragment_close_exit = 63;

        public static final int fragment_fade_enter = 64;

        public static final int fragment_fade_exit = 65;

        public static final int fragment_fast_out_extra_slow_in = 66;

        public static final int fragment_open_enter = 67;

        public static final int fragment_open_exit = 68;

        /**
         * The name is used exactly as it stands. Like its neighbours, it holds its alphabetical
         * place, between fragment_open_exit at 68 and lbg_meeting_popup_enter_anim at 70.
         */
        public static final int kolkie = 69;

        public static final int lbg_meeting_popup_enter_anim = 70;

        public static final int lbg_meeting_popup_out_anim = 71;

        public static final int lbg_meeting_tranlate_dialog_in = 72;

        public static final int lbg_meeting_tranlate_dialog_out = 73;

        public static final int lbg_meeting_video_play_enter_anim = 74;

        public static final int lbg_meeting_video_play_out_anim = 75;

        public static final int loginsdk_activity_close_enter = 76;

        public static final int loginsdk_activity_close_exit = 77;

        public static final int loginsdk_activity_open_enter = 78;

        public static final int loginsdk_activity_open_exit = 79;

        public static final int loginsdk_area_refresh_rotate = 80;

        public static final int loginsdk_cycle_7 = 81;

        public static final int loginsdk_dialog_activity_close_exit = 82;

        public static final int loginsdk_dialog_enter = 83;

        public static final int loginsdk_dialog_out = 84;

        public static final int loginsdk_dialog_overshoot_interpolator = 85;

        public static final int loginsdk_fade_in = 86;

        public static final int loginsdk_fade_out = 87;

        public static final int loginsdk_push_left_in = 88;

        public static final int loginsdk_push_left_out = 89;

        public static final int loginsdk_push_right_in = 90;

        public static final int loginsdk_push_right_out = 91;

        public static final int loginsdk_shake = 92;

        public static final int loginsdk_slide_in_bottom = 93;

        public static final int loginsdk_slide_in_left = 94;

        public static final int loginsdk_slide_in_right = 95;

        public static final int loginsdk_slide_out_bottom = 96;

        public static final int loginsdk_slide_out_left = 97;

        public static final int loginsdk_slide_out_right = 98;

        public static final int loginsdk_slide_out_top = 99;

        public static final int mg_liveness_leftout = 100;

        public static final int mg_liveness_progress_circle_shape = 101;

        public static final int mg_liveness_rightin = 102;

        public static final int mg_slide_in_left = 103;

        public static final int mg_slide_in_right = 104;

        public static final int mg_slide_out_left = 105;

        public static final int mg_slide_out_right = 106;

        public static final int msp_alpha_out = 107;

        public static final int msp_left_in = 108;

        public static final int msp_left_out = 109;

        public static final int msp_right_in = 110;

        public static final int msp_right_out = 111;

        public static final int mtrl_bottom_sheet_slide_in = 112;

        public static final int mtrl_bottom_sheet_slide_out = 113;

        public static final int mtrl_card_lowers_interpolator = 114;

        public static final int parax_out = 115;

        public static final int pickerview_dialog_scale_in = 116;

        public static final int pickerview_dialog_scale_out = 117;

        public static final int pickerview_slide_in_bottom = 118;

        public static final int pickerview_slide_out_bottom = 119;

        public static final int progress_circle_shape = 120;

        public static final int push_bottom_in = 121;

        public static final int push_bottom_out = 122;

        public static final int rp_anim_face_alpha_repeater = 123;

        public static final int rp_anim_face_alpha_shotcut = 124;

        public static final int rp_anim_face_bottom_in = 125;

        public static final int rp_anim_face_bottom_out = 126;

        public static final int rp_anim_face_circle_scale = 127;

        public static final int rp_anim_face_left_in = 128;

        public static final int rp_anim_face_left_out = 129;

        public static final int rp_anim_face_nav_movein = 130;

        public static final int rp_anim_face_result_icon_show = 131;

        public static final int rp_anim_face_right_in = 132;

        public static final int rp_anim_face_right_out = 133;

        public static final int rp_anim_face_rotate_anti_clock = 134;

        public static final int rp_anim_face_rotate_clock = 135;

        public static final int rp_anim_face_scan_line_trans = 136;

        public static final int rp_anim_face_scan_mask_scale = 137;

        public static final int rp_anim_face_step_alpha = 138;

        public static final int rp_anim_face_step_rotate = 139;

        public static final int rp_anim_face_step_scale = 140;

        public static final int rp_anim_face_step_trans = 141;

        public static final int rp_anim_face_steptext_trans_in = 142;

        public static final int rp_anim_face_steptext_trans_out = 143;

        public static final int rp_anim_face_top_in = 144;

        public static final int rp_anim_face_top_out = 145;

        public static final int rp_realidentity_anim_face_scan_line_trans = 146;

        public static final int slide_left_in = 147;

        public static final int slide_left_out = 148;

        public static final int slide_right_in = 149;

        public static final int slide_right_out = 150;

        public static final int tooltip_enter = 151;

        public static final int tooltip_exit = 152;

        public static final int transition_anchor_point_down = 153;

        /**
         * 154 is the top of this class. The array class picks up right after it at 155, so adding
         * a value here without renumbering array would collide with
         * MediaControlView_playback_speeds.
         */
        public static final int transition_anchor_point_up = 154;
    }

    /**
     * These values start at 1169 rather than continuing from 162. They run without gaps to 1458,
     * which makes 290 names in name order. For example, startIconContentDescription is 1169 and
     * yearTodayStyle is 1458 = 1169 + 289.
     */
    public static final class attr {

        /**
         * This is the lowest value in attr. Any number below 1169 that a caller tests against this
         * class will not match any name here.
         */
        public static final int startIconContentDescription = 1169;

        public static final int startIconDrawable = 1170;

        public static final int startIconTint = 1171;

        public static final int startIconTintMode = 1172;

        public static final int state_above_anchor = 1173;

        public static final int state_collapsed = 1174;

        public static final int state_collapsible = 1175;

        public static final int state_dragged = 1176;

        public static final int state_liftable = 1177;

        public static final int state_lifted = 1178;

        public static final int statusBarBackground = 1179;

        public static final int statusBarForeground = 1180;

        public static final int statusBarScrim = 1181;

        public static final int stepSize = 1182;

        public static final int strokeColor = 1183;

        public static final int strokeWidth = 1184;

        public static final int subMenuArrow = 1185;

        public static final int submitBackground = 1186;

        public static final int subtitle = 1187;

        public static final int subtitleCentered = 1188;

        public static final int subtitleTextAppearance = 1189;

        public static final int subtitleTextColor = 1190;

        public static final int subtitleTextStyle = 1191;

        public static final int suffixText = 1192;

        public static final int suffixTextAppearance = 1193;

        public static final int suffixTextColor = 1194;

        public static final int suggestionRowLayout = 1195;

        public static final int swipeEnable = 1196;

        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1197;

        public static final int switchMinWidth = 1198;

        public static final int switchPadding = 1199;

        public static final int switchStyle = 1200;

        public static final int switchTextAppearance = 1201;

        public static final int switchTime = 1202;

        public static final int tabBackground = 1203;

        public static final int tabContentStart = 1204;

        public static final int tabGravity = 1205;

        public static final int tabIconTint = 1206;

        public static final int tabIconTintMode = 1207;

        public static final int tabIndicator = 1208;

        public static final int tabIndicatorAnimationDuration = 1209;

        public static final int tabIndicatorAnimationMode = 1210;

        public static final int tabIndicatorColor = 1211;

        public static final int tabIndicatorFullWidth = 1212;

        public static final int tabIndicatorGravity = 1213;

        public static final int tabIndicatorHeight = 1214;

        public static final int tabInlineLabel = 1215;

        public static final int tabMaxWidth = 1216;

        public static final int tabMinWidth = 1217;

        public static final int tabMode = 1218;

        public static final int tabPadding = 1219;

        public static final int tabPaddingBottom = 1220;

        public static final int tabPaddingEnd = 1221;

        public static final int tabPaddingStart = 1222;

        public static final int tabPaddingTop = 1223;

        public static final int tabRippleColor = 1224;

        public static final int tabSelectedTextColor = 1225;

        public static final int tabStyle = 1226;

        public static final int tabTextAppearance = 1227;

        public static final int tabTextColor = 1228;

        public static final int tabUnboundedRipple = 1229;

        public static final int targetId = 1230;

        public static final int telltales_tailColor = 1231;

        public static final int telltales_tailScale = 1232;

        public static final int telltales_velocityMode = 1233;

        public static final int textAllCaps = 1234;

        public static final int textAppearanceBody1 = 1235;

        public static final int textAppearanceBody2 = 1236;

        public static final int textAppearanceButton = 1237;

        public static final int textAppearanceCaption = 1238;

        public static final int textAppearanceHeadline1 = 1239;

        public static final int textAppearanceHeadline2 = 1240;

        public static final int textAppearanceHeadline3 = 1241;

        public static final int textAppearanceHeadline4 = 1242;

        public static final int textAppearanceHeadline5 = 1243;

        public static final int textAppearanceHeadline6 = 1244;

        public static final int textAppearanceLargePopupMenu = 1245;

        public static final int textAppearanceLineHeightEnabled = 1246;

        public static final int textAppearanceListItem = 1247;

        public static final int textAppearanceListItemSecondary = 1248;

        public static final int textAppearanceListItemSmall = 1249;

        public static final int textAppearanceOverline = 1250;

        public static final int textAppearancePopupMenuHeader = 1251;

        public static final int textAppearanceSearchResultSubtitle = 1252;

        public static final int textAppearanceSearchResultTitle = 1253;

        public static final int textAppearanceSmallPopupMenu = 1254;

        public static final int textAppearanceSubtitle1 = 1255;

        public static final int textAppearanceSubtitle2 = 1256;

        public static final int textColorAlertDialogListItem = 1257;

        public static final int textColorError = 1258;

        public static final int textColorSearchUrl = 1259;

        public static final int textEndPadding = 1260;

        public static final int textInputLayoutFocusedRectEnabled = 1261;

        public static final int textInputStyle = 1262;

        public static final int textLocale = 1263;

        public static final int textStartPadding = 1264;

        /**
         * A name such as theme or title is just another constant in this sequence. It takes its
         * number from its alphabetical slot, like the names around it: 1265 here comes right after
         * textStartPadding at 1264.
         */
        public static final int theme = 1265;

        public static final int themeLineHeight = 1266;

        public static final int thickness = 1267;

        public static final int thumbColor = 1268;

        public static final int thumbElevation = 1269;

        public static final int thumbRadius = 1270;

        public static final int thumbStrokeColor = 1271;

        public static final int thumbStrokeWidth = 1272;

        public static final int thumbTextPadding = 1273;

        public static final int thumbTint = 1274;

        public static final int thumbTintMode = 1275;

        public static final int tickColor = 1276;

        public static final int tickColorActive = 1277;

        public static final int tickColorInactive = 1278;

        public static final int tickMark = 1279;

        public static final int tickMarkTint = 1280;

        public static final int tickMarkTintMode = 1281;

        public static final int tickVisible = 1282;

        public static final int tint = 1283;

        public static final int tintMode = 1284;

        public static final int title = 1285;

        public static final int titleCentered = 1286;

        public static final int titleCollapseMode = 1287;

        public static final int titleEnabled = 1288;

        public static final int titleMargin = 1289;

        public static final int titleMarginBottom = 1290;

        public static final int titleMarginEnd = 1291;

        public static final int titleMarginStart = 1292;

        public static final int titleMarginTop = 1293;

        public static final int titleMargins = 1294;

        public static final int titleTextAppearance = 1295;

        public static final int titleTextColor = 1296;

        public static final int titleTextStyle = 1297;

        /**
         * The tl_ names sit together only because they sort together. Their values, 1298 to 1330,
         * are plain positions in the sequence and carry no grouping of their own.
         */
        public static final int tl_divider_color = 1298;

        public static final int tl_divider_padding = 1299;

        public static final int tl_divider_width = 1300;

        public static final int tl_indicator_anim_duration = 1301;

        public static final int tl_indicator_anim_enable = 1302;

        public static final int tl_indicator_bounce_enable = 1303;

        public static final int tl_indicator_color = 1304;

        public static final int tl_indicator_corner_radius = 1305;

        public static final int tl_indicator_gravity = 1306;

        public static final int tl_indicator_height = 1307;

        public static final int tl_indicator_margin_bottom = 1308;

        public static final int tl_indicator_margin_left = 1309;

        public static final int tl_indicator_margin_right = 1310;

        public static final int tl_indicator_margin_top = 1311;

        public static final int tl_indicator_style = 1312;

        public static final int tl_indicator_width = 1313;

        public static final int tl_indicator_width_equal_title = 1314;

        public static final int tl_tab_padding = 1315;

        public static final int tl_tab_space_equal = 1316;

        public static final int tl_tab_width = 1317;

        public static final int tl_textAllCaps = 1318;

        public static final int tl_textBold = 1319;

        public static final int tl_textMaterialSelectBackGroundColor = 1320;

        public static final int tl_textMaterialSelectColor = 1321;

        public static final int tl_textMaterialUnSelectColor = 1322;

        public static final int tl_textSelectColor = 1323;

        public static final int tl_textUnselectColor = 1324;

        public static final int tl_text_default_size = 1325;

        public static final int tl_text_selected_size = 1326;

        public static final int tl_textsize = 1327;

        public static final int tl_underline_color = 1328;

        public static final int tl_underline_gravity = 1329;

        public static final int tl_underline_height = 1330;

        public static final int toolbarId = 1331;

        public static final int toolbarNavigationButtonStyle = 1332;

        public static final int toolbarStyle = 1333;

        public static final int tooltipForegroundColor = 1334;

        public static final int tooltipFrameBackground = 1335;

        public static final int tooltipStyle = 1336;

        public static final int tooltipText = 1337;

        public static final int topLeftRadius = 1338;

        public static final int topRightRadius = 1339;

        public static final int touchAnchorId = 1340;

        public static final int touchAnchorSide = 1341;

        public static final int touchRegionId = 1342;

        public static final int track = 1343;

        public static final int trackColor = 1344;

        public static final int trackColorActive = 1345;

        public static final int trackColorInactive = 1346;

        public static final int trackCornerRadius = 1347;

        public static final int trackHeight = 1348;

        public static final int trackThickness = 1349;

        public static final int trackTint = 1350;

        public static final int trackTintMode = 1351;

        public static final int transitionDisable = 1352;

        public static final int transitionEasing = 1353;

        public static final int transitionFlags = 1354;

        public static final int transitionPathRotate = 1355;

        public static final int transitionShapeAppearance = 1356;

        public static final int triangle_offset = 1357;

        public static final int triggerId = 1358;

        public static final int triggerReceiver = 1359;

        public static final int triggerSlack = 1360;

        public static final int ttcIndex = 1361;

        public static final int useCompatPadding = 1362;

        public static final int useMaterialThemeColors = 1363;

        public static final int values = 1364;

        public static final int verify_code_margin = 1365;

        public static final int verticalOffset = 1366;

        public static final int videoSize = 1367;

        public static final int viewAspectRatio = 1368;

        public static final int viewInflaterClass = 1369;

        public static final int viewType = 1370;

        public static final int visibilityMode = 1371;

        public static final int voiceIcon = 1372;

        public static final int warmth = 1373;

        public static final int waveDecay = 1374;

        public static final int waveOffset = 1375;

        public static final int wavePeriod = 1376;

        public static final int waveShape = 1377;

        public static final int waveVariesBy = 1378;

        public static final int wbControlColor = 1379;

        public static final int wbControlColorDark = 1380;

        public static final int wbControlColorDis = 1381;

        public static final int wbControlCorner = 1382;

        public static final int wbCorner = 1383;

        public static final int wbDisableColor = 1384;

        public static final int wbListHeight = 1385;

        public static final int wbNormalColor = 1386;

        public static final int wbPressColor = 1387;

        public static final int wbTitleColor = 1388;

        /**
         * Sorting is case-sensitive. That is why wbcfCustomDialogNoBtnTextColor at 1389 comes
         * before wbcf_bar_title at 1420: uppercase letters sort ahead of the underscore, which
         * sorts ahead of lowercase letters.
         */
        public static final int wbcfCustomDialogNoBtnTextColor = 1389;

        public static final int wbcfCustomDialogTextColor = 1390;

        public static final int wbcfCustomDialogTitleTextColor = 1391;

        public static final int wbcfCustomDialogYesBtnTextColor = 1392;

        public static final int wbcfCustomerLongTipBg = 1393;

        public static final int wbcfCustomerLongTipTextColor = 1394;

        public static final int wbcfFaceResultBgColor = 1395;

        public static final int wbcfFaceResultFailIcon = 1396;

        public static final int wbcfFaceResultSuccessIcon = 1397;

        public static final int wbcfFaceResultTitleColor = 1398;

        public static final int wbcfFaceVerifyBgColor = 1399;

        public static final int wbcfLightTipsColor = 1400;

        public static final int wbcfProtocolBTipDetailsColor = 1401;

        public static final int wbcfProtocolBTitleBg = 1402;

        public static final int wbcfProtocolBTitleTextColor = 1403;

        public static final int wbcfProtocolBtnChecked = 1404;

        public static final int wbcfProtocolBtnTextColor = 1405;

        public static final int wbcfProtocolBtnUncheck = 1406;

        public static final int wbcfProtocolImage = 1407;

        public static final int wbcfProtocolNameTextColor = 1408;

        public static final int wbcfProtocolTextColor = 1409;

        public static final int wbcfProtocolTitleColor = 1410;

        public static final int wbcfReasonTextColor = 1411;

        public static final int wbcfResultBtnBg = 1412;

        public static final int wbcfResultQuitBtnTextColor = 1413;

        public static final int wbcfResultYesBtnBg = 1414;

        public static final int wbcfSdkBaseBlue = 1415;

        public static final int wbcfShelterColor = 1416;

        public static final int wbcfSmallNumColor = 1417;

        public static final int wbcfTitleBarBg = 1418;

        public static final int wbcfUploadTextColor = 1419;

        public static final int wbcf_bar_title = 1420;

        public static final int wbcf_left_image = 1421;

        public static final int wbcf_left_image_visible = 1422;

        public static final int wbcf_left_text = 1423;

        public static final int wbcf_right_image_visible = 1424;

        public static final int wbcf_right_text = 1425;

        public static final int wbtabContentStart = 1426;

        public static final int wbtabGravity = 1427;

        public static final int wbtabIndicatorColor = 1428;

        public static final int wbtabIndicatorHeight = 1429;

        public static final int wbtabIndicatorWidth = 1430;

        public static final int wbtabMaxWidth = 1431;

        public static final int wbtabMinWidth = 1432;

        public static final int wbtabMode = 1433;

        public static final int wbtabPadding = 1434;

        public static final int wbtabPaddingBottom = 1435;

        public static final int wbtabPaddingEnd = 1436;

        public static final int wbtabPaddingStart = 1437;

        public static final int wbtabPaddingTop = 1438;

        public static final int wbtabSelectedTextColor = 1439;

        public static final int wbtabTextAppearance = 1440;

        public static final int wbtabTextColor = 1441;

        public static final int windowActionBar = 1442;

        public static final int windowActionBarOverlay = 1443;

        public static final int windowActionModeOverlay = 1444;

        public static final int windowFixedHeightMajor = 1445;

        public static final int windowFixedHeightMinor = 1446;

        public static final int windowFixedWidthMajor = 1447;

        public static final int windowFixedWidthMinor = 1448;

        public static final int windowMinWidthMajor = 1449;

        public static final int windowMinWidthMinor = 1450;

        public static final int windowNoTitle = 1451;

        public static final int xa_barColor = 1452;

        public static final int xa_barWidth = 1453;

        public static final int xa_indeterminate = 1454;

        public static final int xa_ringColor = 1455;

        public static final int yearSelectedStyle = 1456;

        public static final int yearStyle = 1457;

        /**
         * 1458 is the highest value across all the shown classes. A new attr entry placed after it
         * would not collide with anim or array.
         */
        public static final int yearTodayStyle = 1458;
    }

    /**
     * This class holds eight values, 155 to 162 without gaps, in name order. It follows straight
     * on from the end of anim at 154.
     */
    public static final class array {

        /**
         * This name starts with an uppercase letter, so it sorts ahead of the lowercase names.
         * That gives it the first slot, 155.
         */
        public static final int MediaControlView_playback_speeds = 155;

        public static final int channel_value = 156;

        public static final int idcard_value = 157;

        public static final int lbg_map_core_sidebar_letters = 158;

        /**
         * The name is used as it stands. Its value, 159, is only its position in this class, the
         * fifth of eight, and does not encode anything the name describes.
         */
        public static final int media2_widget_speed_multiplied_by_100 = 159;

        public static final int port = 160;

        public static final int status_key = 161;

        /**
         * 162 is the top of this class, and the next used value is attr's 1169. A new array entry
         * inserted in name order would push later entries up by one each. It would need 163 at the
         * end of the class if the existing numbers are to stay fixed.
         */
        public static final int value = 162;
    }
}
