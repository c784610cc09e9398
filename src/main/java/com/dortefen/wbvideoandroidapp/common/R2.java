/*
 * Holds int keys named after Android user-interface resources, grouped into nested classes by
 * kind: styleable, style, string, layout, integer, id, drawable, dimen, color, bool, attr and
 * anim. There are no methods and no mutable state; every member is a public static final int with
 * a literal value. Java inlines such compile-time constants into any class that reads them, so
 * those classes keep the old number until they are recompiled. The values form one run from 1
 * (anim.abc_fade_in) to 1675 (styleable.ViewStubCompat_android_layout), rising by one per field
 * inside each nested class, with the classes declared from the highest block down to the lowest.
 * Because no number repeats anywhere in R2, keys from different nested classes can share a switch
 * or a map without colliding.
 */
package com.dortefen.wbvideoandroidapp.common;

/**
 * R2 declares no members of its own beyond the twelve nested classes, so every key is read as
 * R2.kind.name. For example, R2.string.app_name is 875. Every initializer is a literal, so no
 * value depends on class loading or on the order in which the nested classes are first used.
 */
public final class R2 {
  /**
   * This is the highest block: 442 keys, 1234 through 1675. Each name joins a group prefix and an
   * attribute name with an underscore. A group's fields sit together and rise by one, so
   * ActionBar_ spans 1234 to 1262 and the next group starts at 1263. Within a group the fields
   * follow the text order of the attribute names, and the values follow that order.
   */
  public static final class styleable {
    /**
     * This is the first and lowest styleable key. Its name ends in background, but it is a
     * separate key from attr.background, which is 77. The two never compare equal, so code must
     * name the nested class it means rather than match on the ending.
     */
    public static final int ActionBar_background = 1234;
    
    public static final int ActionBar_backgroundSplit = 1235;
    
    public static final int ActionBar_backgroundStacked = 1236;
    
    /**
     * The same ending appears as Toolbar_contentInsetEnd at 1640 and as attr.contentInsetEnd at
     * 116. Matching on the text after the group prefix would merge three distinct keys.
     */
    public static final int ActionBar_contentInsetEnd = 1237;
    
    public static final int ActionBar_contentInsetEndWithActions = 1238;
    
    public static final int ActionBar_contentInsetLeft = 1239;
    
    public static final int ActionBar_contentInsetRight = 1240;
    
    public static final int ActionBar_contentInsetStart = 1241;
    
    public static final int ActionBar_contentInsetStartWithNavigation = 1242;
    
    public static final int ActionBar_customNavigationLayout = 1243;
    
    public static final int ActionBar_displayOptions = 1244;
    
    public static final int ActionBar_divider = 1245;
    
    public static final int ActionBar_elevation = 1246;
    
    public static final int ActionBar_height = 1247;
    
    public static final int ActionBar_hideOnContentScroll = 1248;
    
    /**
     * The same ending appears as AppCompatTheme_homeAsUpIndicator at 1400 and as
     * attr.homeAsUpIndicator at 168. A key here depends on its group as well as its attribute, and
     * none of the three values can be computed from another.
     */
    public static final int ActionBar_homeAsUpIndicator = 1249;
    
    public static final int ActionBar_homeLayout = 1250;
    
    public static final int ActionBar_icon = 1251;
    
    public static final int ActionBar_indeterminateProgressStyle = 1252;
    
    public static final int ActionBar_itemPadding = 1253;
    
    public static final int ActionBar_logo = 1254;
    
    public static final int ActionBar_navigationMode = 1255;
    
    /**
     * popupTheme recurs in three groups: ActionBar at 1256, Spinner at 1597 and Toolbar at 1652.
     * attr.popupTheme is 223, so a lookup keyed by attribute name alone cannot tell the four
     * apart.
     */
    public static final int ActionBar_popupTheme = 1256;
    
    public static final int ActionBar_progressBarPadding = 1257;
    
    public static final int ActionBar_progressBarStyle = 1258;
    
    public static final int ActionBar_subtitle = 1259;
    
    public static final int ActionBar_subtitleTextStyle = 1260;
    
    public static final int ActionBar_title = 1261;
    
    /**
     * This is the last ActionBar_ field. 1262 − 1234 + 1 gives 29 fields in the group.
     */
    public static final int ActionBar_titleTextStyle = 1262;
    
    /**
     * This name starts with ActionBar but belongs to a separate one-field group, ActionBarLayout_.
     * A prefix test must include the trailing underscore: ActionBar_ matches 1234 to 1262, while a
     * bare ActionBar would also catch this 1263.
     */
    public static final int ActionBarLayout_android_layout_gravity = 1263;
    
    public static final int ActionMenuItemView_android_minWidth = 1264;
    
    /**
     * This group has six fields, 1265 to 1270. background and backgroundSplit repeat endings from
     * the ActionBar_ group (1234 and 1235) under new numbers, which again shows that an ending
     * alone never identifies a key.
     */
    public static final int ActionMode_background = 1265;
    
    public static final int ActionMode_backgroundSplit = 1266;
    
    public static final int ActionMode_closeItemLayout = 1267;
    
    public static final int ActionMode_height = 1268;
    
    public static final int ActionMode_subtitleTextStyle = 1269;
    
    public static final int ActionMode_titleTextStyle = 1270;
    
    /**
     * This is a two-field group, 1271 and 1272. The next group, AlertDialog_, takes over at 1273.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 1271;
    
    public static final int ActivityChooserView_initialActivityCount = 1272;
    
    /**
     * AlertDialog_ has eight fields, 1273 to 1280. Although this one ends in layout, it has no
     * link to the nested class layout, whose keys run from 800 to 847. 1273 lies outside that
     * range.
     */
    public static final int AlertDialog_android_layout = 1273;
    
    public static final int AlertDialog_buttonIconDimen = 1274;
    
    public static final int AlertDialog_buttonPanelSideLayout = 1275;
    
    public static final int AlertDialog_listItemLayout = 1276;
    
    public static final int AlertDialog_listLayout = 1277;
    
    public static final int AlertDialog_multiChoiceItemLayout = 1278;
    
    public static final int AlertDialog_showTitle = 1279;
    
    public static final int AlertDialog_singleChoiceItemLayout = 1280;
    
    /**
     * This group has six fields, 1281 to 1286. The same six endings appear in the same order under
     * StateListDrawable_ at 1598 to 1603, so each pair currently differs by 317. That gap is only
     * a result of the literals as written, so refer to each key by name rather than adding 317.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 1281;
    
    public static final int AnimatedStateListDrawableCompat_android_dither = 1282;
    
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 1283;
    
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 1284;
    
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 1285;
    
    public static final int AnimatedStateListDrawableCompat_android_visible = 1286;
    
    /**
     * This two-field group holds 1287 and 1288. It is a different key set from
     * StateListDrawableItem_android_drawable, which is 1604.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 1287;
    
    public static final int AnimatedStateListDrawableItem_android_id = 1288;
    
    /**
     * The four transition fields run 1289 to 1292. android_fromId (1290) and android_toId (1292)
     * are keys in this class, not values of the id class, whose range is 631 to 794.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 1289;
    
    public static final int AnimatedStateListDrawableTransition_android_fromId = 1290;
    
    public static final int AnimatedStateListDrawableTransition_android_reversible = 1291;
    
    public static final int AnimatedStateListDrawableTransition_android_toId = 1292;
    
    /**
     * android_src (1293) and srcCompat (1294) are separate adjacent keys. Reading one never yields
     * the other.
     */
    public static final int AppCompatImageView_android_src = 1293;
    
    public static final int AppCompatImageView_srcCompat = 1294;
    
    public static final int AppCompatImageView_tint = 1295;
    
    public static final int AppCompatImageView_tintMode = 1296;
    
    /**
     * This group has four fields, 1297 to 1300. The three tickMark fields follow android_thumb in
     * text order.
     */
    public static final int AppCompatSeekBar_android_thumb = 1297;
    
    public static final int AppCompatSeekBar_tickMark = 1298;
    
    public static final int AppCompatSeekBar_tickMarkTint = 1299;
    
    public static final int AppCompatSeekBar_tickMarkTintMode = 1300;
    
    /**
     * There are seven fields, 1301 to 1307: six android_drawable sides, then
     * android_textAppearance. The next key, 1308, has the same ending but starts the
     * AppCompatTextView_ group. Adjacent numbers therefore do not mean the same group.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 1301;
    
    public static final int AppCompatTextHelper_android_drawableEnd = 1302;
    
    public static final int AppCompatTextHelper_android_drawableLeft = 1303;
    
    public static final int AppCompatTextHelper_android_drawableRight = 1304;
    
    public static final int AppCompatTextHelper_android_drawableStart = 1305;
    
    public static final int AppCompatTextHelper_android_drawableTop = 1306;
    
    public static final int AppCompatTextHelper_android_textAppearance = 1307;
    
    /**
     * AppCompatTextView_ has 21 fields, 1308 to 1328.
     */
    public static final int AppCompatTextView_android_textAppearance = 1308;
    
    /**
     * The five autoSize fields run 1309 to 1313 in text order, so MaxTextSize (1309) comes before
     * MinTextSize (1310). No size order is encoded in the numbers.
     */
    public static final int AppCompatTextView_autoSizeMaxTextSize = 1309;
    
    public static final int AppCompatTextView_autoSizeMinTextSize = 1310;
    
    public static final int AppCompatTextView_autoSizePresetSizes = 1311;
    
    public static final int AppCompatTextView_autoSizeStepGranularity = 1312;
    
    public static final int AppCompatTextView_autoSizeTextType = 1313;
    
    /**
     * drawableBottomCompat is 1314 here. AppCompatTextHelper_android_drawableBottom is 1301 and
     * attr.drawableBottomCompat is 134, so these are three keys with one shared theme in their
     * names.
     */
    public static final int AppCompatTextView_drawableBottomCompat = 1314;
    
    public static final int AppCompatTextView_drawableEndCompat = 1315;
    
    public static final int AppCompatTextView_drawableLeftCompat = 1316;
    
    public static final int AppCompatTextView_drawableRightCompat = 1317;
    
    public static final int AppCompatTextView_drawableStartCompat = 1318;
    
    public static final int AppCompatTextView_drawableTint = 1319;
    
    public static final int AppCompatTextView_drawableTintMode = 1320;
    
    public static final int AppCompatTextView_drawableTopCompat = 1321;
    
    public static final int AppCompatTextView_firstBaselineToTopHeight = 1322;
    
    /**
     * fontFamily has four keys in R2: this one at 1323, TextAppearance_fontFamily at 1631,
     * TextAppearance_android_fontFamily at 1619 and attr.fontFamily at 153.
     */
    public static final int AppCompatTextView_fontFamily = 1323;
    
    public static final int AppCompatTextView_fontVariationSettings = 1324;
    
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 1325;
    
    public static final int AppCompatTextView_lineHeight = 1326;
    
    /**
     * The same ending sits at 1633 under TextAppearance_ and at 263 in attr.
     */
    public static final int AppCompatTextView_textAllCaps = 1327;
    
    public static final int AppCompatTextView_textLocale = 1328;
    
    /**
     * AppCompatTheme_ is the largest styleable group: 127 fields, 1329 to 1455. Its endings mostly
     * match attr names, but the offset is not fixed. actionBarDivider is 1329 against attr 26, a
     * gap of 1303. actionMenuTextAppearance is 1342 against attr 40, a gap of 1302, because attr
     * also holds actionLayout (39), which this group lacks.
     */
    public static final int AppCompatTheme_actionBarDivider = 1329;
    
    public static final int AppCompatTheme_actionBarItemBackground = 1330;
    
    public static final int AppCompatTheme_actionBarPopupTheme = 1331;
    
    public static final int AppCompatTheme_actionBarSize = 1332;
    
    public static final int AppCompatTheme_actionBarSplitStyle = 1333;
    
    public static final int AppCompatTheme_actionBarStyle = 1334;
    
    public static final int AppCompatTheme_actionBarTabBarStyle = 1335;
    
    public static final int AppCompatTheme_actionBarTabStyle = 1336;
    
    public static final int AppCompatTheme_actionBarTabTextStyle = 1337;
    
    public static final int AppCompatTheme_actionBarTheme = 1338;
    
    public static final int AppCompatTheme_actionBarWidgetTheme = 1339;
    
    public static final int AppCompatTheme_actionButtonStyle = 1340;
    
    public static final int AppCompatTheme_actionDropDownStyle = 1341;
    
    public static final int AppCompatTheme_actionMenuTextAppearance = 1342;
    
    public static final int AppCompatTheme_actionMenuTextColor = 1343;
    
    public static final int AppCompatTheme_actionModeBackground = 1344;
    
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 1345;
    
    public static final int AppCompatTheme_actionModeCloseContentDescription = 1346;
    
    public static final int AppCompatTheme_actionModeCloseDrawable = 1347;
    
    public static final int AppCompatTheme_actionModeCopyDrawable = 1348;
    
    public static final int AppCompatTheme_actionModeCutDrawable = 1349;
    
    public static final int AppCompatTheme_actionModeFindDrawable = 1350;
    
    public static final int AppCompatTheme_actionModePasteDrawable = 1351;
    
    public static final int AppCompatTheme_actionModePopupWindowStyle = 1352;
    
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 1353;
    
    public static final int AppCompatTheme_actionModeShareDrawable = 1354;
    
    public static final int AppCompatTheme_actionModeSplitBackground = 1355;
    
    public static final int AppCompatTheme_actionModeStyle = 1356;
    
    public static final int AppCompatTheme_actionModeTheme = 1357;
    
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 1358;
    
    public static final int AppCompatTheme_actionOverflowButtonStyle = 1359;
    
    public static final int AppCompatTheme_actionOverflowMenuStyle = 1360;
    
    public static final int AppCompatTheme_activityChooserViewStyle = 1361;
    
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 1362;
    
    public static final int AppCompatTheme_alertDialogCenterButtons = 1363;
    
    public static final int AppCompatTheme_alertDialogStyle = 1364;
    
    public static final int AppCompatTheme_alertDialogTheme = 1365;
    
    /**
     * The two android_ fields of this group, 1366 and 1367, sit in text order among the plain ones
     * rather than in a separate run. "an" sorts between alertDialogTheme (1365) and
     * autoCompleteTextViewStyle (1368).
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 1366;
    
    public static final int AppCompatTheme_android_windowIsFloating = 1367;
    
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 1368;
    
    public static final int AppCompatTheme_borderlessButtonStyle = 1369;
    
    public static final int AppCompatTheme_buttonBarButtonStyle = 1370;
    
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 1371;
    
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 1372;
    
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 1373;
    
    public static final int AppCompatTheme_buttonBarStyle = 1374;
    
    public static final int AppCompatTheme_buttonStyle = 1375;
    
    public static final int AppCompatTheme_buttonStyleSmall = 1376;
    
    public static final int AppCompatTheme_checkboxStyle = 1377;
    
    public static final int AppCompatTheme_checkedTextViewStyle = 1378;
    
    /**
     * Ten color fields run 1379 to 1388. The styleable key and the attr key differ: colorAccent is
     * 1379 here but 104 in attr.
     */
    public static final int AppCompatTheme_colorAccent = 1379;
    
    public static final int AppCompatTheme_colorBackgroundFloating = 1380;
    
    public static final int AppCompatTheme_colorButtonNormal = 1381;
    
    public static final int AppCompatTheme_colorControlActivated = 1382;
    
    public static final int AppCompatTheme_colorControlHighlight = 1383;
    
    public static final int AppCompatTheme_colorControlNormal = 1384;
    
    public static final int AppCompatTheme_colorError = 1385;
    
    public static final int AppCompatTheme_colorPrimary = 1386;
    
    public static final int AppCompatTheme_colorPrimaryDark = 1387;
    
    public static final int AppCompatTheme_colorSwitchThumbNormal = 1388;
    
    public static final int AppCompatTheme_controlBackground = 1389;
    
    public static final int AppCompatTheme_dialogCornerRadius = 1390;
    
    public static final int AppCompatTheme_dialogPreferredPadding = 1391;
    
    public static final int AppCompatTheme_dialogTheme = 1392;
    
    public static final int AppCompatTheme_dividerHorizontal = 1393;
    
    public static final int AppCompatTheme_dividerVertical = 1394;
    
    public static final int AppCompatTheme_dropDownListViewStyle = 1395;
    
    /**
     * This field is 1396 and follows dropDownListViewStyle at 1395. The order is case-sensitive
     * text order, in which the capital D (0x44) sorts before the lowercase d (0x64).
     */
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 1396;
    
    public static final int AppCompatTheme_editTextBackground = 1397;
    
    public static final int AppCompatTheme_editTextColor = 1398;
    
    public static final int AppCompatTheme_editTextStyle = 1399;
    
    public static final int AppCompatTheme_homeAsUpIndicator = 1400;
    
    public static final int AppCompatTheme_imageButtonStyle = 1401;
    
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 1402;
    
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 1403;
    
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 1404;
    
    public static final int AppCompatTheme_listDividerAlertDialog = 1405;
    
    public static final int AppCompatTheme_listMenuViewStyle = 1406;
    
    public static final int AppCompatTheme_listPopupWindowStyle = 1407;
    
    /**
     * The height trio runs 1408 to 1410 in the order plain, Large, Small. That is text order, not
     * size order.
     */
    public static final int AppCompatTheme_listPreferredItemHeight = 1408;
    
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 1409;
    
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 1410;
    
    /**
     * The four padding fields run 1411 to 1414 as End, Left, Right, Start.
     */
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 1411;
    
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 1412;
    
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 1413;
    
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 1414;
    
    public static final int AppCompatTheme_panelBackground = 1415;
    
    public static final int AppCompatTheme_panelMenuListTheme = 1416;
    
    public static final int AppCompatTheme_panelMenuListWidth = 1417;
    
    public static final int AppCompatTheme_popupMenuStyle = 1418;
    
    public static final int AppCompatTheme_popupWindowStyle = 1419;
    
    public static final int AppCompatTheme_radioButtonStyle = 1420;
    
    public static final int AppCompatTheme_ratingBarStyle = 1421;
    
    public static final int AppCompatTheme_ratingBarStyleIndicator = 1422;
    
    public static final int AppCompatTheme_ratingBarStyleSmall = 1423;
    
    public static final int AppCompatTheme_searchViewStyle = 1424;
    
    public static final int AppCompatTheme_seekBarStyle = 1425;
    
    public static final int AppCompatTheme_selectableItemBackground = 1426;
    
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 1427;
    
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 1428;
    
    public static final int AppCompatTheme_spinnerStyle = 1429;
    
    public static final int AppCompatTheme_switchStyle = 1430;
    
    /**
     * The eight textAppearance fields of this group occupy 1431 to 1438.
     */
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 1431;
    
    public static final int AppCompatTheme_textAppearanceListItem = 1432;
    
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 1433;
    
    public static final int AppCompatTheme_textAppearanceListItemSmall = 1434;
    
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 1435;
    
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 1436;
    
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 1437;
    
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 1438;
    
    public static final int AppCompatTheme_textColorAlertDialogListItem = 1439;
    
    public static final int AppCompatTheme_textColorSearchUrl = 1440;
    
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 1441;
    
    public static final int AppCompatTheme_toolbarStyle = 1442;
    
    public static final int AppCompatTheme_tooltipForegroundColor = 1443;
    
    public static final int AppCompatTheme_tooltipFrameBackground = 1444;
    
    public static final int AppCompatTheme_viewInflaterClass = 1445;
    
    public static final int AppCompatTheme_windowActionBar = 1446;
    
    public static final int AppCompatTheme_windowActionBarOverlay = 1447;
    
    public static final int AppCompatTheme_windowActionModeOverlay = 1448;
    
    /**
     * The four windowFixed fields (1449 to 1452) come before the two windowMinWidth fields (1453,
     * 1454), following text order.
     */
    public static final int AppCompatTheme_windowFixedHeightMajor = 1449;
    
    public static final int AppCompatTheme_windowFixedHeightMinor = 1450;
    
    public static final int AppCompatTheme_windowFixedWidthMajor = 1451;
    
    public static final int AppCompatTheme_windowFixedWidthMinor = 1452;
    
    public static final int AppCompatTheme_windowMinWidthMajor = 1453;
    
    public static final int AppCompatTheme_windowMinWidthMinor = 1454;
    
    /**
     * This is the last AppCompatTheme_ field. 1455 − 1329 + 1 gives the group's 127 fields.
     */
    public static final int AppCompatTheme_windowNoTitle = 1455;
    
    /**
     * This is a one-field group at 1456. attr.allowStacking is a different key, 66.
     */
    public static final int ButtonBarLayout_allowStacking = 1456;
    
    /**
     * alpha (1457) and android_alpha (1458) are separate keys in the same group, and attr.alpha is
     * 67. A plain ending and its android_ form never share a number.
     */
    public static final int ColorStateListItem_alpha = 1457;
    
    public static final int ColorStateListItem_android_alpha = 1458;
    
    public static final int ColorStateListItem_android_color = 1459;
    
    /**
     * There are four fields, 1460 to 1463. android_button sorts before buttonCompat, so it takes
     * the lowest value.
     */
    public static final int CompoundButton_android_button = 1460;
    
    public static final int CompoundButton_buttonCompat = 1461;
    
    public static final int CompoundButton_buttonTint = 1462;
    
    public static final int CompoundButton_buttonTintMode = 1463;
    
    /**
     * Only keylines and statusBarBackground belong to this group. The seven fields after it begin
     * with CoordinatorLayout_Layout_, so a test for the prefix CoordinatorLayout_ alone would also
     * match 1466 to 1472.
     */
    public static final int CoordinatorLayout_keylines = 1464;
    
    public static final int CoordinatorLayout_statusBarBackground = 1465;
    
    /**
     * This nested group has seven fields, 1466 to 1472. Its first key has the same ending as
     * ActionBarLayout_android_layout_gravity (1263) and
     * LinearLayoutCompat_Layout_android_layout_gravity (1526).
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 1466;
    
    public static final int CoordinatorLayout_Layout_layout_anchor = 1467;
    
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 1468;
    
    public static final int CoordinatorLayout_Layout_layout_behavior = 1469;
    
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 1470;
    
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 1471;
    
    public static final int CoordinatorLayout_Layout_layout_keyline = 1472;
    
    /**
     * This group has eight fields, 1473 to 1480.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 1473;
    
    public static final int DrawerArrowToggle_arrowShaftLength = 1474;
    
    public static final int DrawerArrowToggle_barLength = 1475;
    
    public static final int DrawerArrowToggle_color = 1476;
    
    public static final int DrawerArrowToggle_drawableSize = 1477;
    
    public static final int DrawerArrowToggle_gapBetweenBars = 1478;
    
    public static final int DrawerArrowToggle_spinBars = 1479;
    
    public static final int DrawerArrowToggle_thickness = 1480;
    
    /**
     * FontFamily_ holds seven fields, 1481 to 1487. The underscore keeps this prefix from matching
     * FontFamilyFont_, which starts at 1488.
     */
    public static final int FontFamily_fontProviderAuthority = 1481;
    
    public static final int FontFamily_fontProviderCerts = 1482;
    
    public static final int FontFamily_fontProviderFetchStrategy = 1483;
    
    public static final int FontFamily_fontProviderFetchTimeout = 1484;
    
    public static final int FontFamily_fontProviderPackage = 1485;
    
    public static final int FontFamily_fontProviderQuery = 1486;
    
    public static final int FontFamily_fontProviderSystemFontFamily = 1487;
    
    /**
     * FontFamilyFont_ has ten fields, 1488 to 1497: five android_ fields, then five plain ones
     * with the same endings. Each plain twin sits five places later, for example
     * android_fontWeight at 1491 and fontWeight at 1496.
     */
    public static final int FontFamilyFont_android_font = 1488;
    
    public static final int FontFamilyFont_android_fontStyle = 1489;
    
    public static final int FontFamilyFont_android_fontVariationSettings = 1490;
    
    public static final int FontFamilyFont_android_fontWeight = 1491;
    
    public static final int FontFamilyFont_android_ttcIndex = 1492;
    
    public static final int FontFamilyFont_font = 1493;
    
    public static final int FontFamilyFont_fontStyle = 1494;
    
    public static final int FontFamilyFont_fontVariationSettings = 1495;
    
    public static final int FontFamilyFont_fontWeight = 1496;
    
    public static final int FontFamilyFont_ttcIndex = 1497;
    
    /**
     * Fragment_ takes 1498 to 1500. FragmentContainerView_ repeats the name and tag endings at
     * 1501 and 1502.
     */
    public static final int Fragment_android_id = 1498;
    
    public static final int Fragment_android_name = 1499;
    
    public static final int Fragment_android_tag = 1500;
    
    public static final int FragmentContainerView_android_name = 1501;
    
    public static final int FragmentContainerView_android_tag = 1502;
    
    /**
     * This group has twelve fields, 1503 to 1514, all with android_ names, ordered by text from
     * centerColor to type.
     */
    public static final int GradientColor_android_centerColor = 1503;
    
    public static final int GradientColor_android_centerX = 1504;
    
    public static final int GradientColor_android_centerY = 1505;
    
    public static final int GradientColor_android_endColor = 1506;
    
    public static final int GradientColor_android_endX = 1507;
    
    public static final int GradientColor_android_endY = 1508;
    
    public static final int GradientColor_android_gradientRadius = 1509;
    
    public static final int GradientColor_android_startColor = 1510;
    
    public static final int GradientColor_android_startX = 1511;
    
    public static final int GradientColor_android_startY = 1512;
    
    public static final int GradientColor_android_tileMode = 1513;
    
    public static final int GradientColor_android_type = 1514;
    
    /**
     * This is a two-field group, 1515 and 1516.
     */
    public static final int GradientColorItem_android_color = 1515;
    
    public static final int GradientColorItem_android_offset = 1516;
    
    /**
     * LinearLayoutCompat_ has nine fields, 1517 to 1525. As with CoordinatorLayout, the four
     * LinearLayoutCompat_Layout_ fields that follow (1526 to 1529) share this prefix.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 1517;
    
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 1518;
    
    public static final int LinearLayoutCompat_android_gravity = 1519;
    
    public static final int LinearLayoutCompat_android_orientation = 1520;
    
    public static final int LinearLayoutCompat_android_weightSum = 1521;
    
    public static final int LinearLayoutCompat_divider = 1522;
    
    public static final int LinearLayoutCompat_dividerPadding = 1523;
    
    public static final int LinearLayoutCompat_measureWithLargestChild = 1524;
    
    public static final int LinearLayoutCompat_showDividers = 1525;
    
    /**
     * The four layout fields run 1526 to 1529 in the order gravity, height, weight, width, which
     * is text order.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 1526;
    
    public static final int LinearLayoutCompat_Layout_android_layout_height = 1527;
    
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 1528;
    
    public static final int LinearLayoutCompat_Layout_android_layout_width = 1529;
    
    /**
     * This is a two-field group, 1530 and 1531.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 1530;
    
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 1531;
    
    /**
     * MenuGroup_ has six fields, 1532 to 1537. Its android_id (1534) is a separate key from
     * MenuItem_android_id (1547).
     */
    public static final int MenuGroup_android_checkableBehavior = 1532;
    
    public static final int MenuGroup_android_enabled = 1533;
    
    public static final int MenuGroup_android_id = 1534;
    
    public static final int MenuGroup_android_menuCategory = 1535;
    
    public static final int MenuGroup_android_orderInCategory = 1536;
    
    public static final int MenuGroup_android_visible = 1537;
    
    /**
     * MenuItem_ has 23 fields, 1538 to 1560. Four plain names come first (1538 to 1541), then
     * thirteen android_ fields (1542 to 1554), then six more plain names (1555 to 1560). This
     * reflects text order around the android_ prefix.
     */
    public static final int MenuItem_actionLayout = 1538;
    
    public static final int MenuItem_actionProviderClass = 1539;
    
    public static final int MenuItem_actionViewClass = 1540;
    
    public static final int MenuItem_alphabeticModifiers = 1541;
    
    public static final int MenuItem_android_alphabeticShortcut = 1542;
    
    public static final int MenuItem_android_checkable = 1543;
    
    public static final int MenuItem_android_checked = 1544;
    
    public static final int MenuItem_android_enabled = 1545;
    
    public static final int MenuItem_android_icon = 1546;
    
    /**
     * This is a styleable key. It does not overlap the id class range 631 to 794, even though both
     * contain a field named with id.
     */
    public static final int MenuItem_android_id = 1547;
    
    public static final int MenuItem_android_menuCategory = 1548;
    
    public static final int MenuItem_android_numericShortcut = 1549;
    
    public static final int MenuItem_android_onClick = 1550;
    
    public static final int MenuItem_android_orderInCategory = 1551;
    
    public static final int MenuItem_android_title = 1552;
    
    public static final int MenuItem_android_titleCondensed = 1553;
    
    public static final int MenuItem_android_visible = 1554;
    
    public static final int MenuItem_contentDescription = 1555;
    
    public static final int MenuItem_iconTint = 1556;
    
    public static final int MenuItem_iconTintMode = 1557;
    
    public static final int MenuItem_numericModifiers = 1558;
    
    public static final int MenuItem_showAsAction = 1559;
    
    public static final int MenuItem_tooltipText = 1560;
    
    /**
     * MenuView_ has nine fields, 1561 to 1569.
     */
    public static final int MenuView_android_headerBackground = 1561;
    
    public static final int MenuView_android_horizontalDivider = 1562;
    
    public static final int MenuView_android_itemBackground = 1563;
    
    public static final int MenuView_android_itemIconDisabledAlpha = 1564;
    
    public static final int MenuView_android_itemTextAppearance = 1565;
    
    public static final int MenuView_android_verticalDivider = 1566;
    
    public static final int MenuView_android_windowAnimationStyle = 1567;
    
    public static final int MenuView_preserveIconSpacing = 1568;
    
    public static final int MenuView_subMenuArrow = 1569;
    
    /**
     * PopupWindow_ takes 1570 to 1572. The one-field PopupWindowBackgroundState_ group follows at
     * 1573.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 1570;
    
    public static final int PopupWindow_android_popupBackground = 1571;
    
    public static final int PopupWindow_overlapAnchor = 1572;
    
    /**
     * This is 1573 here, while attr.state_above_anchor is 250.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 1573;
    
    /**
     * This is a two-field group, 1574 and 1575.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 1574;
    
    public static final int RecycleListView_paddingTopNoTitle = 1575;
    
    /**
     * SearchView_ has 17 fields, 1576 to 1592. Its android_focusable (1576) is distinct from
     * View_android_focusable (1665).
     */
    public static final int SearchView_android_focusable = 1576;
    
    public static final int SearchView_android_imeOptions = 1577;
    
    public static final int SearchView_android_inputType = 1578;
    
    public static final int SearchView_android_maxWidth = 1579;
    
    public static final int SearchView_closeIcon = 1580;
    
    public static final int SearchView_commitIcon = 1581;
    
    public static final int SearchView_defaultQueryHint = 1582;
    
    public static final int SearchView_goIcon = 1583;
    
    public static final int SearchView_iconifiedByDefault = 1584;
    
    /**
     * This key is 1585 and ends in layout, but it is unrelated to attr.layout (181) and to the
     * nested class layout (800 to 847).
     */
    public static final int SearchView_layout = 1585;
    
    public static final int SearchView_queryBackground = 1586;
    
    public static final int SearchView_queryHint = 1587;
    
    public static final int SearchView_searchHintIcon = 1588;
    
    public static final int SearchView_searchIcon = 1589;
    
    public static final int SearchView_submitBackground = 1590;
    
    public static final int SearchView_suggestionRowLayout = 1591;
    
    public static final int SearchView_voiceIcon = 1592;
    
    /**
     * Spinner_ holds five fields, 1593 to 1597.
     */
    public static final int Spinner_android_dropDownWidth = 1593;
    
    public static final int Spinner_android_entries = 1594;
    
    public static final int Spinner_android_popupBackground = 1595;
    
    public static final int Spinner_android_prompt = 1596;
    
    public static final int Spinner_popupTheme = 1597;
    
    /**
     * This group has six fields, 1598 to 1603, with the same endings and order as
     * AnimatedStateListDrawableCompat_ at 1281 to 1286.
     */
    public static final int StateListDrawable_android_constantSize = 1598;
    
    public static final int StateListDrawable_android_dither = 1599;
    
    public static final int StateListDrawable_android_enterFadeDuration = 1600;
    
    public static final int StateListDrawable_android_exitFadeDuration = 1601;
    
    public static final int StateListDrawable_android_variablePadding = 1602;
    
    public static final int StateListDrawable_android_visible = 1603;
    
    /**
     * This is a one-field group at 1604. The similar
     * AnimatedStateListDrawableItem_android_drawable is 1287.
     */
    public static final int StateListDrawableItem_android_drawable = 1604;
    
    /**
     * SwitchCompat_ has 14 fields, 1605 to 1618.
     */
    public static final int SwitchCompat_android_textOff = 1605;
    
    public static final int SwitchCompat_android_textOn = 1606;
    
    public static final int SwitchCompat_android_thumb = 1607;
    
    public static final int SwitchCompat_showText = 1608;
    
    public static final int SwitchCompat_splitTrack = 1609;
    
    public static final int SwitchCompat_switchMinWidth = 1610;
    
    public static final int SwitchCompat_switchPadding = 1611;
    
    public static final int SwitchCompat_switchTextAppearance = 1612;
    
    public static final int SwitchCompat_thumbTextPadding = 1613;
    
    public static final int SwitchCompat_thumbTint = 1614;
    
    public static final int SwitchCompat_thumbTintMode = 1615;
    
    public static final int SwitchCompat_track = 1616;
    
    public static final int SwitchCompat_trackTint = 1617;
    
    public static final int SwitchCompat_trackTintMode = 1618;
    
    /**
     * This styleable group has 16 fields, 1619 to 1634. It shares its prefix with the style
     * class's TextAppearance_ entries (1066 to 1126), but these are separate keys in another
     * nested class.
     */
    public static final int TextAppearance_android_fontFamily = 1619;
    
    public static final int TextAppearance_android_shadowColor = 1620;
    
    public static final int TextAppearance_android_shadowDx = 1621;
    
    public static final int TextAppearance_android_shadowDy = 1622;
    
    public static final int TextAppearance_android_shadowRadius = 1623;
    
    public static final int TextAppearance_android_textColor = 1624;
    
    public static final int TextAppearance_android_textColorHint = 1625;
    
    public static final int TextAppearance_android_textColorLink = 1626;
    
    public static final int TextAppearance_android_textFontWeight = 1627;
    
    public static final int TextAppearance_android_textSize = 1628;
    
    public static final int TextAppearance_android_textStyle = 1629;
    
    public static final int TextAppearance_android_typeface = 1630;
    
    public static final int TextAppearance_fontFamily = 1631;
    
    public static final int TextAppearance_fontVariationSettings = 1632;
    
    public static final int TextAppearance_textAllCaps = 1633;
    
    public static final int TextAppearance_textLocale = 1634;
    
    /**
     * Toolbar_ has 30 fields, 1635 to 1664, making it the second-largest styleable group after
     * AppCompatTheme_.
     */
    public static final int Toolbar_android_gravity = 1635;
    
    public static final int Toolbar_android_minHeight = 1636;
    
    public static final int Toolbar_buttonGravity = 1637;
    
    public static final int Toolbar_collapseContentDescription = 1638;
    
    public static final int Toolbar_collapseIcon = 1639;
    
    public static final int Toolbar_contentInsetEnd = 1640;
    
    public static final int Toolbar_contentInsetEndWithActions = 1641;
    
    public static final int Toolbar_contentInsetLeft = 1642;
    
    public static final int Toolbar_contentInsetRight = 1643;
    
    public static final int Toolbar_contentInsetStart = 1644;
    
    public static final int Toolbar_contentInsetStartWithNavigation = 1645;
    
    public static final int Toolbar_logo = 1646;
    
    public static final int Toolbar_logoDescription = 1647;
    
    public static final int Toolbar_maxButtonHeight = 1648;
    
    public static final int Toolbar_menu = 1649;
    
    public static final int Toolbar_navigationContentDescription = 1650;
    
    public static final int Toolbar_navigationIcon = 1651;
    
    public static final int Toolbar_popupTheme = 1652;
    
    public static final int Toolbar_subtitle = 1653;
    
    public static final int Toolbar_subtitleTextAppearance = 1654;
    
    public static final int Toolbar_subtitleTextColor = 1655;
    
    public static final int Toolbar_title = 1656;
    
    public static final int Toolbar_titleMargin = 1657;
    
    public static final int Toolbar_titleMarginBottom = 1658;
    
    public static final int Toolbar_titleMarginEnd = 1659;
    
    public static final int Toolbar_titleMarginStart = 1660;
    
    public static final int Toolbar_titleMarginTop = 1661;
    
    /**
     * titleMargins is 1662 and follows the single-side margins at 1658 to 1661. In text order the
     * lowercase s sorts after the capitals B, E, S and T.
     */
    public static final int Toolbar_titleMargins = 1662;
    
    public static final int Toolbar_titleTextAppearance = 1663;
    
    public static final int Toolbar_titleTextColor = 1664;
    
    /**
     * View_ holds five fields, 1665 to 1669.
     */
    public static final int View_android_focusable = 1665;
    
    public static final int View_android_theme = 1666;
    
    public static final int View_paddingEnd = 1667;
    
    public static final int View_paddingStart = 1668;
    
    /**
     * View_theme is 1669, View_android_theme is 1666 and attr.theme is 275, so there are three
     * keys for one word.
     */
    public static final int View_theme = 1669;
    
    /**
     * This is a three-field group, 1670 to 1672.
     */
    public static final int ViewBackgroundHelper_android_background = 1670;
    
    public static final int ViewBackgroundHelper_backgroundTint = 1671;
    
    public static final int ViewBackgroundHelper_backgroundTintMode = 1672;
    
    public static final int ViewStubCompat_android_id = 1673;
    
    public static final int ViewStubCompat_android_inflatedId = 1674;
    
    /**
     * At 1675, this is the highest value anywhere in R2. A new key needs a number not already used
     * in 1 to 1675, because all of those are taken.
     */
    public static final int ViewStubCompat_android_layout = 1675;
    
  }

  /**
   * This class has 356 keys, 878 through 1233. The blocks by leading word are AlertDialog_ and
   * Animation_ (878 to 882), Base_ (883 to 1038), Platform_ (1039 to 1048), RtlOverlay_ and
   * RtlUnderlay_ (1049 to 1065), TextAppearance_ (1066 to 1126), ThemeOverlay_ (1127 to 1135),
   * Theme_ (1136 to 1157) and Widget_ (1158 to 1233).
   */
  public static final class style {
    /**
     * This is the lowest style key. The styleable class has an AlertDialog_ group too, starting at
     * 1273, so the leading word does not tell the two classes apart.
     */
    public static final int AlertDialog_AppCompat = 878;
    
    public static final int AlertDialog_AppCompat_Light = 879;
    
    public static final int Animation_AppCompat_Dialog = 880;
    
    public static final int Animation_AppCompat_DropDownUp = 881;
    
    public static final int Animation_AppCompat_Tooltip = 882;
    
    /**
     * Base_ is the largest style block: 156 keys, 883 to 1038.
     */
    public static final int Base_AlertDialog_AppCompat = 883;
    
    public static final int Base_AlertDialog_AppCompat_Light = 884;
    
    public static final int Base_Animation_AppCompat_Dialog = 885;
    
    public static final int Base_Animation_AppCompat_DropDownUp = 886;
    
    public static final int Base_Animation_AppCompat_Tooltip = 887;
    
    public static final int Base_DialogWindowTitleBackground_AppCompat = 888;
    
    public static final int Base_DialogWindowTitle_AppCompat = 889;
    
    /**
     * This Base_ key is 890 and its plain twin TextAppearance_AppCompat is 1066, a gap of 176. The
     * gap is not constant across pairs, so look each key up by name.
     */
    public static final int Base_TextAppearance_AppCompat = 890;
    
    public static final int Base_TextAppearance_AppCompat_Body1 = 891;
    
    public static final int Base_TextAppearance_AppCompat_Body2 = 892;
    
    public static final int Base_TextAppearance_AppCompat_Button = 893;
    
    public static final int Base_TextAppearance_AppCompat_Caption = 894;
    
    public static final int Base_TextAppearance_AppCompat_Display1 = 895;
    
    public static final int Base_TextAppearance_AppCompat_Display2 = 896;
    
    public static final int Base_TextAppearance_AppCompat_Display3 = 897;
    
    public static final int Base_TextAppearance_AppCompat_Display4 = 898;
    
    public static final int Base_TextAppearance_AppCompat_Headline = 899;
    
    public static final int Base_TextAppearance_AppCompat_Inverse = 900;
    
    public static final int Base_TextAppearance_AppCompat_Large = 901;
    
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 902;
    
    /**
     * This is 903, while TextAppearance_AppCompat_Light_Widget_PopupMenu_Large is 1081, a gap of
     * 178 instead of 176. The plain run holds two Light_SearchResult keys (1079, 1080) that this
     * Base_ run lacks.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 903;
    
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 904;
    
    public static final int Base_TextAppearance_AppCompat_Medium = 905;
    
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 906;
    
    public static final int Base_TextAppearance_AppCompat_Menu = 907;
    
    public static final int Base_TextAppearance_AppCompat_SearchResult = 908;
    
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 909;
    
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 910;
    
    public static final int Base_TextAppearance_AppCompat_Small = 911;
    
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 912;
    
    public static final int Base_TextAppearance_AppCompat_Subhead = 913;
    
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 914;
    
    public static final int Base_TextAppearance_AppCompat_Title = 915;
    
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 916;
    
    public static final int Base_TextAppearance_AppCompat_Tooltip = 917;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 918;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 919;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 920;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 921;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 922;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 923;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 924;
    
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 925;
    
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 926;
    
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 927;
    
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 928;
    
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 929;
    
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 930;
    
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 931;
    
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 932;
    
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 933;
    
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 934;
    
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 935;
    
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 936;
    
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 937;
    
    /**
     * The Base_ThemeOverlay_ keys (938 to 944) come before Base_Theme_ (945 onward) because a
     * capital O sorts before the underscore.
     */
    public static final int Base_ThemeOverlay_AppCompat = 938;
    
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 939;
    
    public static final int Base_ThemeOverlay_AppCompat_Dark = 940;
    
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 941;
    
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 942;
    
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 943;
    
    public static final int Base_ThemeOverlay_AppCompat_Light = 944;
    
    public static final int Base_Theme_AppCompat = 945;
    
    public static final int Base_Theme_AppCompat_CompactMenu = 946;
    
    public static final int Base_Theme_AppCompat_Dialog = 947;
    
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 948;
    
    public static final int Base_Theme_AppCompat_Dialog_Alert = 949;
    
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 950;
    
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 951;
    
    public static final int Base_Theme_AppCompat_Light = 952;
    
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 953;
    
    public static final int Base_Theme_AppCompat_Light_Dialog = 954;
    
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 955;
    
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 956;
    
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 957;
    
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 958;
    
    /**
     * The version tags sort as text, not as numbers. That is why the V7 entries follow the V28
     * ones: Base_V28_Theme_AppCompat_Light is 972 and Base_V7_ThemeOverlay_AppCompat_Dialog is
     * 973.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 959;
    
    public static final int Base_V21_Theme_AppCompat = 960;
    
    public static final int Base_V21_Theme_AppCompat_Dialog = 961;
    
    public static final int Base_V21_Theme_AppCompat_Light = 962;
    
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 963;
    
    public static final int Base_V22_Theme_AppCompat = 964;
    
    public static final int Base_V22_Theme_AppCompat_Light = 965;
    
    public static final int Base_V23_Theme_AppCompat = 966;
    
    public static final int Base_V23_Theme_AppCompat_Light = 967;
    
    public static final int Base_V26_Theme_AppCompat = 968;
    
    public static final int Base_V26_Theme_AppCompat_Light = 969;
    
    public static final int Base_V26_Widget_AppCompat_Toolbar = 970;
    
    public static final int Base_V28_Theme_AppCompat = 971;
    
    public static final int Base_V28_Theme_AppCompat_Light = 972;
    
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 973;
    
    public static final int Base_V7_Theme_AppCompat = 974;
    
    public static final int Base_V7_Theme_AppCompat_Dialog = 975;
    
    public static final int Base_V7_Theme_AppCompat_Light = 976;
    
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 977;
    
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 978;
    
    public static final int Base_V7_Widget_AppCompat_EditText = 979;
    
    public static final int Base_V7_Widget_AppCompat_Toolbar = 980;
    
    /**
     * This is 981 against Widget_AppCompat_ActionBar at 1158, a gap of 177. Further down, Base_
     * has both DrawerArrowToggle (1003) and DrawerArrowToggle_Common (1004), while Widget_ has
     * only DrawerArrowToggle (1180). From there on the gap falls to 176, for example
     * Light_ActionBar at 1008 against 1184.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 981;
    
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 982;
    
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 983;
    
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 984;
    
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 985;
    
    public static final int Base_Widget_AppCompat_ActionButton = 986;
    
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 987;
    
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 988;
    
    public static final int Base_Widget_AppCompat_ActionMode = 989;
    
    public static final int Base_Widget_AppCompat_ActivityChooserView = 990;
    
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 991;
    
    public static final int Base_Widget_AppCompat_Button = 992;
    
    public static final int Base_Widget_AppCompat_ButtonBar = 993;
    
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 994;
    
    public static final int Base_Widget_AppCompat_Button_Borderless = 995;
    
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 996;
    
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 997;
    
    public static final int Base_Widget_AppCompat_Button_Colored = 998;
    
    /**
     * Button_Small at 999 is the last Button_ key before CompoundButton_CheckBox at 1000. The
     * CompoundButton_ keys sort after the plain Button_ keys because the names compare letter by
     * letter.
     */
    public static final int Base_Widget_AppCompat_Button_Small = 999;
    
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1000;
    
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1001;
    
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1002;
    
    /**
     * 1003 and 1004 form the pair that shifts the Base_ to Widget_ gap from 177 to 176. Only the
     * first of the two has a Widget_ twin (1180).
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1003;
    
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1004;
    
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1005;
    
    public static final int Base_Widget_AppCompat_EditText = 1006;
    
    public static final int Base_Widget_AppCompat_ImageButton = 1007;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar = 1008;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1009;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1010;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1011;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1012;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1013;
    
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 1014;
    
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1015;
    
    public static final int Base_Widget_AppCompat_ListMenuView = 1016;
    
    public static final int Base_Widget_AppCompat_ListPopupWindow = 1017;
    
    public static final int Base_Widget_AppCompat_ListView = 1018;
    
    public static final int Base_Widget_AppCompat_ListView_DropDown = 1019;
    
    public static final int Base_Widget_AppCompat_ListView_Menu = 1020;
    
    public static final int Base_Widget_AppCompat_PopupMenu = 1021;
    
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1022;
    
    public static final int Base_Widget_AppCompat_PopupWindow = 1023;
    
    public static final int Base_Widget_AppCompat_ProgressBar = 1024;
    
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1025;
    
    public static final int Base_Widget_AppCompat_RatingBar = 1026;
    
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1027;
    
    public static final int Base_Widget_AppCompat_RatingBar_Small = 1028;
    
    public static final int Base_Widget_AppCompat_SearchView = 1029;
    
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1030;
    
    public static final int Base_Widget_AppCompat_SeekBar = 1031;
    
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1032;
    
    public static final int Base_Widget_AppCompat_Spinner = 1033;
    
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 1034;
    
    public static final int Base_Widget_AppCompat_TextView = 1035;
    
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1036;
    
    public static final int Base_Widget_AppCompat_Toolbar = 1037;
    
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1038;
    
    /**
     * Platform_ holds ten keys, 1039 to 1048.
     */
    public static final int Platform_AppCompat = 1039;
    
    public static final int Platform_AppCompat_Light = 1040;
    
    public static final int Platform_ThemeOverlay_AppCompat = 1041;
    
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 1042;
    
    public static final int Platform_ThemeOverlay_AppCompat_Light = 1043;
    
    public static final int Platform_V21_AppCompat = 1044;
    
    public static final int Platform_V21_AppCompat_Light = 1045;
    
    public static final int Platform_V25_AppCompat = 1046;
    
    public static final int Platform_V25_AppCompat_Light = 1047;
    
    public static final int Platform_Widget_AppCompat_Spinner = 1048;
    
    /**
     * RtlOverlay_ has fifteen keys, 1049 to 1063. RtlUnderlay_ follows with two, 1064 and 1065.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1049;
    
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1050;
    
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1051;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1052;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1053;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1054;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1055;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1056;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1057;
    
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1058;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1059;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1060;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1061;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1062;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1063;
    
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1064;
    
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1065;
    
    /**
     * The non-Base TextAppearance_ run holds 61 keys, 1066 to 1126.
     */
    public static final int TextAppearance_AppCompat = 1066;
    
    public static final int TextAppearance_AppCompat_Body1 = 1067;
    
    public static final int TextAppearance_AppCompat_Body2 = 1068;
    
    public static final int TextAppearance_AppCompat_Button = 1069;
    
    public static final int TextAppearance_AppCompat_Caption = 1070;
    
    public static final int TextAppearance_AppCompat_Display1 = 1071;
    
    public static final int TextAppearance_AppCompat_Display2 = 1072;
    
    public static final int TextAppearance_AppCompat_Display3 = 1073;
    
    public static final int TextAppearance_AppCompat_Display4 = 1074;
    
    public static final int TextAppearance_AppCompat_Headline = 1075;
    
    public static final int TextAppearance_AppCompat_Inverse = 1076;
    
    public static final int TextAppearance_AppCompat_Large = 1077;
    
    public static final int TextAppearance_AppCompat_Large_Inverse = 1078;
    
    /**
     * These two keys, 1079 and 1080, exist only in the non-Base run. They are what pushes later
     * pairs from a gap of 176 to 178.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1079;
    
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1080;
    
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1081;
    
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1082;
    
    public static final int TextAppearance_AppCompat_Medium = 1083;
    
    public static final int TextAppearance_AppCompat_Medium_Inverse = 1084;
    
    public static final int TextAppearance_AppCompat_Menu = 1085;
    
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1086;
    
    public static final int TextAppearance_AppCompat_SearchResult_Title = 1087;
    
    public static final int TextAppearance_AppCompat_Small = 1088;
    
    public static final int TextAppearance_AppCompat_Small_Inverse = 1089;
    
    public static final int TextAppearance_AppCompat_Subhead = 1090;
    
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 1091;
    
    public static final int TextAppearance_AppCompat_Title = 1092;
    
    public static final int TextAppearance_AppCompat_Title_Inverse = 1093;
    
    public static final int TextAppearance_AppCompat_Tooltip = 1094;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1095;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1096;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1097;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1098;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1099;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1100;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1101;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1102;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1103;
    
    public static final int TextAppearance_AppCompat_Widget_Button = 1104;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1105;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1106;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1107;
    
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1108;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1109;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1110;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1111;
    
    public static final int TextAppearance_AppCompat_Widget_Switch = 1112;
    
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1113;
    
    /**
     * The ten Compat_Notification keys occupy 1114 to 1123, alternating plain and Media variants
     * after the first.
     */
    public static final int TextAppearance_Compat_Notification = 1114;
    
    public static final int TextAppearance_Compat_Notification_Info = 1115;
    
    public static final int TextAppearance_Compat_Notification_Info_Media = 1116;
    
    public static final int TextAppearance_Compat_Notification_Line2 = 1117;
    
    public static final int TextAppearance_Compat_Notification_Line2_Media = 1118;
    
    public static final int TextAppearance_Compat_Notification_Media = 1119;
    
    public static final int TextAppearance_Compat_Notification_Time = 1120;
    
    public static final int TextAppearance_Compat_Notification_Time_Media = 1121;
    
    public static final int TextAppearance_Compat_Notification_Title = 1122;
    
    public static final int TextAppearance_Compat_Notification_Title_Media = 1123;
    
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1124;
    
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1125;
    
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1126;
    
    /**
     * ThemeOverlay_ (1127 to 1135) precedes Theme_ (1136 to 1157) for the same
     * capital-before-underscore reason as in the Base_ block.
     */
    public static final int ThemeOverlay_AppCompat = 1127;
    
    public static final int ThemeOverlay_AppCompat_ActionBar = 1128;
    
    public static final int ThemeOverlay_AppCompat_Dark = 1129;
    
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1130;
    
    public static final int ThemeOverlay_AppCompat_DayNight = 1131;
    
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1132;
    
    public static final int ThemeOverlay_AppCompat_Dialog = 1133;
    
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1134;
    
    public static final int ThemeOverlay_AppCompat_Light = 1135;
    
    /**
     * Theme_ has 22 keys, 1136 to 1157.
     */
    public static final int Theme_AppCompat = 1136;
    
    public static final int Theme_AppCompat_CompactMenu = 1137;
    
    public static final int Theme_AppCompat_DayNight = 1138;
    
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 1139;
    
    public static final int Theme_AppCompat_DayNight_Dialog = 1140;
    
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1141;
    
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1142;
    
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1143;
    
    public static final int Theme_AppCompat_DayNight_NoActionBar = 1144;
    
    public static final int Theme_AppCompat_Dialog = 1145;
    
    public static final int Theme_AppCompat_DialogWhenLarge = 1146;
    
    public static final int Theme_AppCompat_Dialog_Alert = 1147;
    
    public static final int Theme_AppCompat_Dialog_MinWidth = 1148;
    
    /**
     * This key is 1149. It sorts between Dialog_MinWidth (1148) and Light (1150).
     */
    public static final int Theme_AppCompat_Empty = 1149;
    
    public static final int Theme_AppCompat_Light = 1150;
    
    public static final int Theme_AppCompat_Light_DarkActionBar = 1151;
    
    public static final int Theme_AppCompat_Light_Dialog = 1152;
    
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 1153;
    
    public static final int Theme_AppCompat_Light_Dialog_Alert = 1154;
    
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1155;
    
    public static final int Theme_AppCompat_Light_NoActionBar = 1156;
    
    public static final int Theme_AppCompat_NoActionBar = 1157;
    
    /**
     * Widget_ holds 76 keys, 1158 to 1233.
     */
    public static final int Widget_AppCompat_ActionBar = 1158;
    
    public static final int Widget_AppCompat_ActionBar_Solid = 1159;
    
    public static final int Widget_AppCompat_ActionBar_TabBar = 1160;
    
    public static final int Widget_AppCompat_ActionBar_TabText = 1161;
    
    public static final int Widget_AppCompat_ActionBar_TabView = 1162;
    
    public static final int Widget_AppCompat_ActionButton = 1163;
    
    public static final int Widget_AppCompat_ActionButton_CloseMode = 1164;
    
    public static final int Widget_AppCompat_ActionButton_Overflow = 1165;
    
    public static final int Widget_AppCompat_ActionMode = 1166;
    
    public static final int Widget_AppCompat_ActivityChooserView = 1167;
    
    public static final int Widget_AppCompat_AutoCompleteTextView = 1168;
    
    public static final int Widget_AppCompat_Button = 1169;
    
    public static final int Widget_AppCompat_ButtonBar = 1170;
    
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1171;
    
    public static final int Widget_AppCompat_Button_Borderless = 1172;
    
    public static final int Widget_AppCompat_Button_Borderless_Colored = 1173;
    
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1174;
    
    public static final int Widget_AppCompat_Button_Colored = 1175;
    
    public static final int Widget_AppCompat_Button_Small = 1176;
    
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 1177;
    
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 1178;
    
    public static final int Widget_AppCompat_CompoundButton_Switch = 1179;
    
    public static final int Widget_AppCompat_DrawerArrowToggle = 1180;
    
    public static final int Widget_AppCompat_DropDownItem_Spinner = 1181;
    
    public static final int Widget_AppCompat_EditText = 1182;
    
    public static final int Widget_AppCompat_ImageButton = 1183;
    
    public static final int Widget_AppCompat_Light_ActionBar = 1184;
    
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 1185;
    
    /**
     * In the Light_ActionBar run, each Inverse variant directly follows its plain key. Solid is
     * 1185 and Solid_Inverse is 1186.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1186;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1187;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1188;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 1189;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1190;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 1191;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1192;
    
    public static final int Widget_AppCompat_Light_ActionButton = 1193;
    
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1194;
    
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1195;
    
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1196;
    
    public static final int Widget_AppCompat_Light_ActivityChooserView = 1197;
    
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1198;
    
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1199;
    
    public static final int Widget_AppCompat_Light_ListPopupWindow = 1200;
    
    public static final int Widget_AppCompat_Light_ListView_DropDown = 1201;
    
    public static final int Widget_AppCompat_Light_PopupMenu = 1202;
    
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1203;
    
    public static final int Widget_AppCompat_Light_SearchView = 1204;
    
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1205;
    
    public static final int Widget_AppCompat_ListMenuView = 1206;
    
    public static final int Widget_AppCompat_ListPopupWindow = 1207;
    
    public static final int Widget_AppCompat_ListView = 1208;
    
    public static final int Widget_AppCompat_ListView_DropDown = 1209;
    
    public static final int Widget_AppCompat_ListView_Menu = 1210;
    
    public static final int Widget_AppCompat_PopupMenu = 1211;
    
    public static final int Widget_AppCompat_PopupMenu_Overflow = 1212;
    
    public static final int Widget_AppCompat_PopupWindow = 1213;
    
    public static final int Widget_AppCompat_ProgressBar = 1214;
    
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 1215;
    
    public static final int Widget_AppCompat_RatingBar = 1216;
    
    public static final int Widget_AppCompat_RatingBar_Indicator = 1217;
    
    public static final int Widget_AppCompat_RatingBar_Small = 1218;
    
    public static final int Widget_AppCompat_SearchView = 1219;
    
    public static final int Widget_AppCompat_SearchView_ActionBar = 1220;
    
    public static final int Widget_AppCompat_SeekBar = 1221;
    
    public static final int Widget_AppCompat_SeekBar_Discrete = 1222;
    
    public static final int Widget_AppCompat_Spinner = 1223;
    
    public static final int Widget_AppCompat_Spinner_DropDown = 1224;
    
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1225;
    
    public static final int Widget_AppCompat_Spinner_Underlined = 1226;
    
    public static final int Widget_AppCompat_TextView = 1227;
    
    public static final int Widget_AppCompat_TextView_SpinnerItem = 1228;
    
    public static final int Widget_AppCompat_Toolbar = 1229;
    
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1230;
    
    public static final int Widget_Compat_NotificationActionContainer = 1231;
    
    public static final int Widget_Compat_NotificationActionText = 1232;
    
    /**
     * This is the last style key, 1233. The styleable block begins at 1234, so the two classes
     * meet without a gap.
     */
    public static final int Widget_Support_CoordinatorLayout = 1233;
    
  }

  /**
   * This class has 30 keys, 848 through 877. Twenty-seven start with abc_ (848 to 874), followed
   * by app_name, search_menu_title and status_bar_notification_info_overflow.
   */
  public static final class string {
    public static final int abc_action_bar_home_description = 848;
    
    public static final int abc_action_bar_up_description = 849;
    
    public static final int abc_action_menu_overflow_description = 850;
    
    public static final int abc_action_mode_done = 851;
    
    public static final int abc_activity_chooser_view_see_all = 852;
    
    public static final int abc_activitychooserview_choose_application = 853;
    
    /**
     * abc_capital_off (854) comes before abc_capital_on (855) only because the values follow name
     * order.
     */
    public static final int abc_capital_off = 854;
    
    public static final int abc_capital_on = 855;
    
    /**
     * The nine abc_menu_*_shortcut_label keys run 856 to 864. abc_prepend_shortcut_label follows
     * at 865.
     */
    public static final int abc_menu_alt_shortcut_label = 856;
    
    public static final int abc_menu_ctrl_shortcut_label = 857;
    
    public static final int abc_menu_delete_shortcut_label = 858;
    
    public static final int abc_menu_enter_shortcut_label = 859;
    
    public static final int abc_menu_function_shortcut_label = 860;
    
    public static final int abc_menu_meta_shortcut_label = 861;
    
    public static final int abc_menu_shift_shortcut_label = 862;
    
    public static final int abc_menu_space_shortcut_label = 863;
    
    public static final int abc_menu_sym_shortcut_label = 864;
    
    public static final int abc_prepend_shortcut_label = 865;
    
    public static final int abc_search_hint = 866;
    
    public static final int abc_searchview_description_clear = 867;
    
    public static final int abc_searchview_description_query = 868;
    
    public static final int abc_searchview_description_search = 869;
    
    public static final int abc_searchview_description_submit = 870;
    
    public static final int abc_searchview_description_voice = 871;
    
    public static final int abc_shareactionprovider_share_with = 872;
    
    public static final int abc_shareactionprovider_share_with_application = 873;
    
    public static final int abc_toolbar_collapse_description = 874;
    
    /**
     * Callers compiled against this field hold the literal 875 directly. If the number here
     * changes, those callers keep 875 until they are recompiled.
     */
    public static final int app_name = 875;
    
    public static final int search_menu_title = 876;
    
    /**
     * This is 877. The similarly named integer.status_bar_notification_info_maxnum is a different
     * key, 799, in another nested class.
     */
    public static final int status_bar_notification_info_overflow = 877;
    
  }

  /**
   * This class has 48 keys, 800 through 847: the abc_ layouts at 800 to 827, custom_dialog at 828,
   * notification_ at 829 to 843, select_dialog_ at 844 to 846 and
   * support_simple_spinner_dropdown_item at 847.
   */
  public static final class layout {
    public static final int abc_action_bar_title_item = 800;
    
    public static final int abc_action_bar_up_container = 801;
    
    public static final int abc_action_menu_item_layout = 802;
    
    public static final int abc_action_menu_layout = 803;
    
    public static final int abc_action_mode_bar = 804;
    
    public static final int abc_action_mode_close_item_material = 805;
    
    public static final int abc_activity_chooser_view = 806;
    
    public static final int abc_activity_chooser_view_list_item = 807;
    
    public static final int abc_alert_dialog_button_bar_material = 808;
    
    public static final int abc_alert_dialog_material = 809;
    
    public static final int abc_alert_dialog_title_material = 810;
    
    public static final int abc_cascading_menu_item_layout = 811;
    
    public static final int abc_dialog_title_material = 812;
    
    public static final int abc_expanded_menu_layout = 813;
    
    public static final int abc_list_menu_item_checkbox = 814;
    
    public static final int abc_list_menu_item_icon = 815;
    
    public static final int abc_list_menu_item_layout = 816;
    
    public static final int abc_list_menu_item_radio = 817;
    
    public static final int abc_popup_menu_header_item_layout = 818;
    
    public static final int abc_popup_menu_item_layout = 819;
    
    public static final int abc_screen_content_include = 820;
    
    public static final int abc_screen_simple = 821;
    
    public static final int abc_screen_simple_overlay_action_mode = 822;
    
    public static final int abc_screen_toolbar = 823;
    
    public static final int abc_search_dropdown_item_icons_2line = 824;
    
    public static final int abc_search_view = 825;
    
    public static final int abc_select_dialog_material = 826;
    
    public static final int abc_tooltip = 827;
    
    /**
     * At 828, this is the only layout key whose name matches none of the abc_, notification_,
     * select_dialog_ or support_ prefixes.
     */
    public static final int custom_dialog = 828;
    
    /**
     * The fifteen notification_ layouts run 829 to 843.
     */
    public static final int notification_action = 829;
    
    public static final int notification_action_tombstone = 830;
    
    public static final int notification_media_action = 831;
    
    public static final int notification_media_cancel_action = 832;
    
    public static final int notification_template_big_media = 833;
    
    public static final int notification_template_big_media_custom = 834;
    
    public static final int notification_template_big_media_narrow = 835;
    
    public static final int notification_template_big_media_narrow_custom = 836;
    
    public static final int notification_template_custom_big = 837;
    
    public static final int notification_template_icon_group = 838;
    
    public static final int notification_template_lines_media = 839;
    
    public static final int notification_template_media = 840;
    
    public static final int notification_template_media_custom = 841;
    
    public static final int notification_template_part_chronometer = 842;
    
    public static final int notification_template_part_time = 843;
    
    /**
     * The three select_dialog_ layouts run 844 to 846. abc_select_dialog_material is a separate
     * key, 826.
     */
    public static final int select_dialog_item_material = 844;
    
    public static final int select_dialog_multichoice_material = 845;
    
    public static final int select_dialog_singlechoice_material = 846;
    
    public static final int support_simple_spinner_dropdown_item = 847;
    
  }

  /**
   * This class has five keys, 795 through 799.
   */
  public static final class integer {
    public static final int abc_config_activityDefaultDur = 795;
    
    public static final int abc_config_activityShortDur = 796;
    
    public static final int cancel_button_image_alpha = 797;
    
    public static final int config_tooltipAnimTime = 798;
    
    public static final int status_bar_notification_info_maxnum = 799;
    
  }

  /**
   * This class has 164 keys, 631 through 794.
   */
  public static final class id {
    public static final int accessibility_action_clickable_span = 631;
    
    /**
     * The 32 accessibility_custom_action keys (632 to 663) follow text order, so the number in the
     * name is not an offset. 632 + 2 gives 634, which is _10, while _2 is 644.
     */
    public static final int accessibility_custom_action_0 = 632;
    
    public static final int accessibility_custom_action_1 = 633;
    
    public static final int accessibility_custom_action_10 = 634;
    
    public static final int accessibility_custom_action_11 = 635;
    
    public static final int accessibility_custom_action_12 = 636;
    
    public static final int accessibility_custom_action_13 = 637;
    
    public static final int accessibility_custom_action_14 = 638;
    
    public static final int accessibility_custom_action_15 = 639;
    
    public static final int accessibility_custom_action_16 = 640;
    
    public static final int accessibility_custom_action_17 = 641;
    
    public static final int accessibility_custom_action_18 = 642;
    
    public static final int accessibility_custom_action_19 = 643;
    
    public static final int accessibility_custom_action_2 = 644;
    
    public static final int accessibility_custom_action_20 = 645;
    
    public static final int accessibility_custom_action_21 = 646;
    
    public static final int accessibility_custom_action_22 = 647;
    
    public static final int accessibility_custom_action_23 = 648;
    
    public static final int accessibility_custom_action_24 = 649;
    
    public static final int accessibility_custom_action_25 = 650;
    
    public static final int accessibility_custom_action_26 = 651;
    
    public static final int accessibility_custom_action_27 = 652;
    
    public static final int accessibility_custom_action_28 = 653;
    
    public static final int accessibility_custom_action_29 = 654;
    
    public static final int accessibility_custom_action_3 = 655;
    
    public static final int accessibility_custom_action_30 = 656;
    
    public static final int accessibility_custom_action_31 = 657;
    
    public static final int accessibility_custom_action_4 = 658;
    
    public static final int accessibility_custom_action_5 = 659;
    
    public static final int accessibility_custom_action_6 = 660;
    
    public static final int accessibility_custom_action_7 = 661;
    
    public static final int accessibility_custom_action_8 = 662;
    
    public static final int accessibility_custom_action_9 = 663;
    
    /**
     * At 664, this comes right after accessibility_custom_action_9 at 663, which closes the
     * text-ordered run.
     */
    public static final int action0 = 664;
    
    public static final int action_bar = 665;
    
    public static final int action_bar_activity_content = 666;
    
    public static final int action_bar_container = 667;
    
    public static final int action_bar_root = 668;
    
    public static final int action_bar_spinner = 669;
    
    public static final int action_bar_subtitle = 670;
    
    public static final int action_bar_title = 671;
    
    public static final int action_container = 672;
    
    public static final int action_context_bar = 673;
    
    public static final int action_divider = 674;
    
    public static final int action_image = 675;
    
    public static final int action_menu_divider = 676;
    
    public static final int action_menu_presenter = 677;
    
    public static final int action_mode_bar = 678;
    
    public static final int action_mode_bar_stub = 679;
    
    public static final int action_mode_close_button = 680;
    
    public static final int action_text = 681;
    
    public static final int actions = 682;
    
    public static final int activity_chooser_view_content = 683;
    
    public static final int add = 684;
    
    public static final int alertTitle = 685;
    
    public static final int async = 686;
    
    public static final int blocking = 687;
    
    public static final int bottom = 688;
    
    public static final int buttonPanel = 689;
    
    public static final int cancel_action = 690;
    
    /**
     * checkbox is 691, checked is 692 and unchecked is 787. Related names are spread by text
     * order, not kept together.
     */
    public static final int checkbox = 691;
    
    public static final int checked = 692;
    
    public static final int chronometer = 693;
    
    public static final int content = 694;
    
    public static final int contentPanel = 695;
    
    public static final int custom = 696;
    
    public static final int customPanel = 697;
    
    public static final int decor_content_parent = 698;
    
    public static final int default_activity_button = 699;
    
    public static final int dialog_button = 700;
    
    public static final int edit_query = 701;
    
    public static final int end = 702;
    
    public static final int end_padder = 703;
    
    public static final int expand_activities_button = 704;
    
    public static final int expanded_menu = 705;
    
    public static final int forever = 706;
    
    public static final int fragment_container_view_tag = 707;
    
    public static final int group_divider = 708;
    
    public static final int home = 709;
    
    /**
     * This id key is 710, while attr.icon is 170. The same simple name in two nested classes gives
     * two values.
     */
    public static final int icon = 710;
    
    public static final int icon_group = 711;
    
    public static final int image = 712;
    
    public static final int info = 713;
    
    public static final int italic = 714;
    
    public static final int left = 715;
    
    public static final int line1 = 716;
    
    public static final int line3 = 717;
    
    public static final int listMode = 718;
    
    public static final int list_item = 719;
    
    public static final int media_actions = 720;
    
    public static final int message = 721;
    
    public static final int multiply = 722;
    
    public static final int none = 723;
    
    public static final int normal = 724;
    
    public static final int notification_background = 725;
    
    public static final int notification_main_column = 726;
    
    public static final int notification_main_column_container = 727;
    
    /**
     * off (728) and on (729) are id keys. They are unrelated to string.abc_capital_off and
     * string.abc_capital_on (854, 855).
     */
    public static final int off = 728;
    
    public static final int on = 729;
    
    public static final int parentPanel = 730;
    
    public static final int progress_circular = 731;
    
    public static final int progress_horizontal = 732;
    
    public static final int radio = 733;
    
    public static final int right = 734;
    
    public static final int right_icon = 735;
    
    public static final int right_side = 736;
    
    public static final int screen = 737;
    
    public static final int scrollIndicatorDown = 738;
    
    public static final int scrollIndicatorUp = 739;
    
    public static final int scrollView = 740;
    
    public static final int search_badge = 741;
    
    public static final int search_bar = 742;
    
    public static final int search_button = 743;
    
    public static final int search_close_btn = 744;
    
    public static final int search_edit_frame = 745;
    
    public static final int search_go_btn = 746;
    
    public static final int search_mag_icon = 747;
    
    public static final int search_plate = 748;
    
    public static final int search_src_text = 749;
    
    public static final int search_voice_btn = 750;
    
    public static final int select_dialog_listview = 751;
    
    public static final int shortcut = 752;
    
    public static final int spacer = 753;
    
    public static final int special_effects_controller_view_tag = 754;
    
    public static final int split_action_bar = 755;
    
    public static final int src_atop = 756;
    
    public static final int src_in = 757;
    
    public static final int src_over = 758;
    
    public static final int start = 759;
    
    public static final int status_bar_latest_event_content = 760;
    
    public static final int submenuarrow = 761;
    
    public static final int submit_area = 762;
    
    public static final int tabMode = 763;
    
    /**
     * The thirteen tag_ ids run 764 to 776.
     */
    public static final int tag_accessibility_actions = 764;
    
    public static final int tag_accessibility_clickable_spans = 765;
    
    public static final int tag_accessibility_heading = 766;
    
    public static final int tag_accessibility_pane_title = 767;
    
    public static final int tag_on_apply_window_listener = 768;
    
    public static final int tag_on_receive_content_listener = 769;
    
    public static final int tag_on_receive_content_mime_types = 770;
    
    public static final int tag_screen_reader_focusable = 771;
    
    public static final int tag_state_description = 772;
    
    public static final int tag_transition_group = 773;
    
    public static final int tag_unhandled_key_event_manager = 774;
    
    public static final int tag_unhandled_key_listeners = 775;
    
    public static final int tag_window_insets_animation_callback = 776;
    
    public static final int text = 777;
    
    public static final int text2 = 778;
    
    public static final int textSpacerNoButtons = 779;
    
    public static final int textSpacerNoTitle = 780;
    
    public static final int time = 781;
    
    /**
     * title is 782 here, 285 in attr, and 1261 and 1656 for ActionBar_title and Toolbar_title in
     * styleable.
     */
    public static final int title = 782;
    
    public static final int titleDividerNoCustom = 783;
    
    public static final int title_template = 784;
    
    public static final int top = 785;
    
    public static final int topPanel = 786;
    
    public static final int unchecked = 787;
    
    public static final int uniform = 788;
    
    public static final int up = 789;
    
    /**
     * The three view_tree_ ids run 790 to 792.
     */
    public static final int view_tree_lifecycle_owner = 790;
    
    public static final int view_tree_saved_state_registry_owner = 791;
    
    public static final int view_tree_view_model_store_owner = 792;
    
    public static final int visible_removing_fragment_view_tag = 793;
    
    /**
     * This is the last id key, 794. The integer block starts at 795.
     */
    public static final int wrap_content = 794;
    
  }

  /**
   * This class has 101 keys, 530 through 630.
   */
  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 530;
    
    public static final int abc_action_bar_item_background_material = 531;
    
    public static final int abc_btn_borderless_material = 532;
    
    public static final int abc_btn_check_material = 533;
    
    public static final int abc_btn_check_material_anim = 534;
    
    /**
     * The digits at the end of these names are part of the name only. The keys are simply 535 and
     * 536, one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 535;
    
    public static final int abc_btn_check_to_on_mtrl_015 = 536;
    
    public static final int abc_btn_colored_material = 537;
    
    public static final int abc_btn_default_mtrl_shape = 538;
    
    public static final int abc_btn_radio_material = 539;
    
    public static final int abc_btn_radio_material_anim = 540;
    
    public static final int abc_btn_radio_to_on_mtrl_000 = 541;
    
    public static final int abc_btn_radio_to_on_mtrl_015 = 542;
    
    public static final int abc_btn_switch_to_on_mtrl_00001 = 543;
    
    public static final int abc_btn_switch_to_on_mtrl_00012 = 544;
    
    public static final int abc_cab_background_internal_bg = 545;
    
    public static final int abc_cab_background_top_material = 546;
    
    public static final int abc_cab_background_top_mtrl_alpha = 547;
    
    public static final int abc_control_background_material = 548;
    
    public static final int abc_dialog_material_background = 549;
    
    public static final int abc_edit_text_material = 550;
    
    public static final int abc_ic_ab_back_material = 551;
    
    public static final int abc_ic_arrow_drop_right_black_24dp = 552;
    
    public static final int abc_ic_clear_material = 553;
    
    public static final int abc_ic_commit_search_api_mtrl_alpha = 554;
    
    public static final int abc_ic_go_search_api_material = 555;
    
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 556;
    
    public static final int abc_ic_menu_cut_mtrl_alpha = 557;
    
    public static final int abc_ic_menu_overflow_material = 558;
    
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 559;
    
    public static final int abc_ic_menu_selectall_mtrl_alpha = 560;
    
    public static final int abc_ic_menu_share_mtrl_alpha = 561;
    
    public static final int abc_ic_search_api_material = 562;
    
    public static final int abc_ic_voice_search_api_material = 563;
    
    public static final int abc_item_background_holo_dark = 564;
    
    public static final int abc_item_background_holo_light = 565;
    
    public static final int abc_list_divider_material = 566;
    
    public static final int abc_list_divider_mtrl_alpha = 567;
    
    public static final int abc_list_focused_holo = 568;
    
    public static final int abc_list_longpressed_holo = 569;
    
    public static final int abc_list_pressed_holo_dark = 570;
    
    public static final int abc_list_pressed_holo_light = 571;
    
    /**
     * In each dark and light pair the dark key comes first, as here with 572 before 573, following
     * text order.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 572;
    
    public static final int abc_list_selector_background_transition_holo_light = 573;
    
    public static final int abc_list_selector_disabled_holo_dark = 574;
    
    public static final int abc_list_selector_disabled_holo_light = 575;
    
    public static final int abc_list_selector_holo_dark = 576;
    
    public static final int abc_list_selector_holo_light = 577;
    
    public static final int abc_menu_hardkey_panel_mtrl_mult = 578;
    
    public static final int abc_popup_background_mtrl_mult = 579;
    
    public static final int abc_ratingbar_indicator_material = 580;
    
    public static final int abc_ratingbar_material = 581;
    
    public static final int abc_ratingbar_small_material = 582;
    
    public static final int abc_scrubber_control_off_mtrl_alpha = 583;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 584;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 585;
    
    public static final int abc_scrubber_primary_mtrl_alpha = 586;
    
    public static final int abc_scrubber_track_mtrl_alpha = 587;
    
    public static final int abc_seekbar_thumb_material = 588;
    
    public static final int abc_seekbar_tick_mark_material = 589;
    
    public static final int abc_seekbar_track_material = 590;
    
    public static final int abc_spinner_mtrl_am_alpha = 591;
    
    public static final int abc_spinner_textfield_background_material = 592;
    
    public static final int abc_star_black_48dp = 593;
    
    public static final int abc_star_half_black_48dp = 594;
    
    public static final int abc_switch_thumb_material = 595;
    
    public static final int abc_switch_track_mtrl_alpha = 596;
    
    public static final int abc_tab_indicator_material = 597;
    
    public static final int abc_tab_indicator_mtrl_alpha = 598;
    
    public static final int abc_text_cursor_material = 599;
    
    public static final int abc_text_select_handle_left_mtrl = 600;
    
    public static final int abc_text_select_handle_middle_mtrl = 601;
    
    public static final int abc_text_select_handle_right_mtrl = 602;
    
    public static final int abc_textfield_activated_mtrl_alpha = 603;
    
    public static final int abc_textfield_default_mtrl_alpha = 604;
    
    public static final int abc_textfield_search_activated_mtrl_alpha = 605;
    
    public static final int abc_textfield_search_default_mtrl_alpha = 606;
    
    public static final int abc_textfield_search_material = 607;
    
    public static final int abc_vector_test = 608;
    
    /**
     * The eight btn_ drawables run 609 to 616. The anim class has its own btn_ keys (13 to 24)
     * with different names and values.
     */
    public static final int btn_checkbox_checked_mtrl = 609;
    
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 610;
    
    public static final int btn_checkbox_unchecked_mtrl = 611;
    
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 612;
    
    public static final int btn_radio_off_mtrl = 613;
    
    public static final int btn_radio_off_to_on_mtrl_animation = 614;
    
    public static final int btn_radio_on_mtrl = 615;
    
    public static final int btn_radio_on_to_off_mtrl_animation = 616;
    
    /**
     * The eleven notification_ drawables run 617 to 627. notify_panel_notification_icon_bg follows
     * at 628.
     */
    public static final int notification_action_background = 617;
    
    public static final int notification_bg = 618;
    
    public static final int notification_bg_low = 619;
    
    public static final int notification_bg_low_normal = 620;
    
    public static final int notification_bg_low_pressed = 621;
    
    public static final int notification_bg_normal = 622;
    
    public static final int notification_bg_normal_pressed = 623;
    
    public static final int notification_icon_background = 624;
    
    public static final int notification_template_icon_bg = 625;
    
    public static final int notification_template_icon_low_bg = 626;
    
    public static final int notification_tile_bg = 627;
    
    public static final int notify_panel_notification_icon_bg = 628;
    
    /**
     * tooltip_frame_dark (629) and tooltip_frame_light (630) close the drawable block. dimen ends
     * just below at 529.
     */
    public static final int tooltip_frame_dark = 629;
    
    public static final int tooltip_frame_light = 630;
    
  }

  /**
   * This class has 124 keys, 406 through 529.
   */
  public static final class dimen {
    public static final int abc_action_bar_content_inset_material = 406;
    
    public static final int abc_action_bar_content_inset_with_nav = 407;
    
    public static final int abc_action_bar_default_height_material = 408;
    
    public static final int abc_action_bar_default_padding_end_material = 409;
    
    public static final int abc_action_bar_default_padding_start_material = 410;
    
    public static final int abc_action_bar_elevation_material = 411;
    
    public static final int abc_action_bar_icon_vertical_padding_material = 412;
    
    public static final int abc_action_bar_overflow_padding_end_material = 413;
    
    public static final int abc_action_bar_overflow_padding_start_material = 414;
    
    public static final int abc_action_bar_stacked_max_height = 415;
    
    public static final int abc_action_bar_stacked_tab_max_width = 416;
    
    public static final int abc_action_bar_subtitle_bottom_margin_material = 417;
    
    public static final int abc_action_bar_subtitle_top_margin_material = 418;
    
    public static final int abc_action_button_min_height_material = 419;
    
    public static final int abc_action_button_min_width_material = 420;
    
    public static final int abc_action_button_min_width_overflow_material = 421;
    
    public static final int abc_alert_dialog_button_bar_height = 422;
    
    public static final int abc_alert_dialog_button_dimen = 423;
    
    public static final int abc_button_inset_horizontal_material = 424;
    
    public static final int abc_button_inset_vertical_material = 425;
    
    public static final int abc_button_padding_horizontal_material = 426;
    
    public static final int abc_button_padding_vertical_material = 427;
    
    public static final int abc_cascading_menus_min_smallest_width = 428;
    
    public static final int abc_config_prefDialogWidth = 429;
    
    public static final int abc_control_corner_material = 430;
    
    public static final int abc_control_inset_material = 431;
    
    public static final int abc_control_padding_material = 432;
    
    public static final int abc_dialog_corner_radius_material = 433;
    
    public static final int abc_dialog_fixed_height_major = 434;
    
    public static final int abc_dialog_fixed_height_minor = 435;
    
    public static final int abc_dialog_fixed_width_major = 436;
    
    public static final int abc_dialog_fixed_width_minor = 437;
    
    public static final int abc_dialog_list_padding_bottom_no_buttons = 438;
    
    public static final int abc_dialog_list_padding_top_no_title = 439;
    
    public static final int abc_dialog_min_width_major = 440;
    
    public static final int abc_dialog_min_width_minor = 441;
    
    public static final int abc_dialog_padding_material = 442;
    
    public static final int abc_dialog_padding_top_material = 443;
    
    public static final int abc_dialog_title_divider_material = 444;
    
    /**
     * This is 445. The unprefixed disabled_alpha_material_dark is a separate key, 494.
     */
    public static final int abc_disabled_alpha_material_dark = 445;
    
    public static final int abc_disabled_alpha_material_light = 446;
    
    public static final int abc_dropdownitem_icon_width = 447;
    
    public static final int abc_dropdownitem_text_padding_left = 448;
    
    public static final int abc_dropdownitem_text_padding_right = 449;
    
    public static final int abc_edit_text_inset_bottom_material = 450;
    
    public static final int abc_edit_text_inset_horizontal_material = 451;
    
    public static final int abc_edit_text_inset_top_material = 452;
    
    public static final int abc_floating_window_z = 453;
    
    public static final int abc_list_item_height_large_material = 454;
    
    public static final int abc_list_item_height_material = 455;
    
    public static final int abc_list_item_height_small_material = 456;
    
    public static final int abc_list_item_padding_horizontal_material = 457;
    
    public static final int abc_panel_menu_list_width = 458;
    
    public static final int abc_progress_bar_height_material = 459;
    
    public static final int abc_search_view_preferred_height = 460;
    
    public static final int abc_search_view_preferred_width = 461;
    
    public static final int abc_seekbar_track_background_height_material = 462;
    
    public static final int abc_seekbar_track_progress_height_material = 463;
    
    public static final int abc_select_dialog_padding_start_material = 464;
    
    public static final int abc_star_big = 465;
    
    public static final int abc_star_medium = 466;
    
    public static final int abc_star_small = 467;
    
    public static final int abc_switch_padding = 468;
    
    /**
     * The eighteen abc_text_size_ keys run 469 to 486.
     */
    public static final int abc_text_size_body_1_material = 469;
    
    public static final int abc_text_size_body_2_material = 470;
    
    public static final int abc_text_size_button_material = 471;
    
    public static final int abc_text_size_caption_material = 472;
    
    public static final int abc_text_size_display_1_material = 473;
    
    public static final int abc_text_size_display_2_material = 474;
    
    public static final int abc_text_size_display_3_material = 475;
    
    public static final int abc_text_size_display_4_material = 476;
    
    public static final int abc_text_size_headline_material = 477;
    
    public static final int abc_text_size_large_material = 478;
    
    public static final int abc_text_size_medium_material = 479;
    
    public static final int abc_text_size_menu_header_material = 480;
    
    public static final int abc_text_size_menu_material = 481;
    
    public static final int abc_text_size_small_material = 482;
    
    public static final int abc_text_size_subhead_material = 483;
    
    public static final int abc_text_size_subtitle_material_toolbar = 484;
    
    public static final int abc_text_size_title_material = 485;
    
    public static final int abc_text_size_title_material_toolbar = 486;
    
    /**
     * The seven compat_ keys run 487 to 493.
     */
    public static final int compat_button_inset_horizontal_material = 487;
    
    public static final int compat_button_inset_vertical_material = 488;
    
    public static final int compat_button_padding_horizontal_material = 489;
    
    public static final int compat_button_padding_vertical_material = 490;
    
    public static final int compat_control_corner_material = 491;
    
    public static final int compat_notification_large_icon_max_height = 492;
    
    public static final int compat_notification_large_icon_max_width = 493;
    
    public static final int disabled_alpha_material_dark = 494;
    
    public static final int disabled_alpha_material_light = 495;
    
    public static final int highlight_alpha_material_colored = 496;
    
    public static final int highlight_alpha_material_dark = 497;
    
    public static final int highlight_alpha_material_light = 498;
    
    public static final int hint_alpha_material_dark = 499;
    
    public static final int hint_alpha_material_light = 500;
    
    public static final int hint_pressed_alpha_material_dark = 501;
    
    public static final int hint_pressed_alpha_material_light = 502;
    
    /**
     * The fifteen notification_ dimens run 503 to 517. They are separate from the notification_
     * drawables (617 to 627) and layouts (829 to 843).
     */
    public static final int notification_action_icon_size = 503;
    
    public static final int notification_action_text_size = 504;
    
    public static final int notification_big_circle_margin = 505;
    
    public static final int notification_content_margin_start = 506;
    
    public static final int notification_large_icon_height = 507;
    
    public static final int notification_large_icon_width = 508;
    
    public static final int notification_main_column_padding_top = 509;
    
    public static final int notification_media_narrow_margin = 510;
    
    public static final int notification_right_icon_size = 511;
    
    public static final int notification_right_side_padding_top = 512;
    
    public static final int notification_small_icon_background_padding = 513;
    
    public static final int notification_small_icon_size_as_large = 514;
    
    public static final int notification_subtext_size = 515;
    
    public static final int notification_top_pad = 516;
    
    public static final int notification_top_pad_large_text = 517;
    
    /**
     * The four subtitle_ keys run 518 to 521.
     */
    public static final int subtitle_corner_radius = 518;
    
    public static final int subtitle_outline_width = 519;
    
    public static final int subtitle_shadow_offset = 520;
    
    public static final int subtitle_shadow_radius = 521;
    
    /**
     * The eight tooltip_ keys run 522 to 529, ending the dimen block. The drawable block starts at
     * 530.
     */
    public static final int tooltip_corner_radius = 522;
    
    public static final int tooltip_horizontal_padding = 523;
    
    public static final int tooltip_margin = 524;
    
    public static final int tooltip_precise_anchor_extra_offset = 525;
    
    public static final int tooltip_precise_anchor_threshold = 526;
    
    public static final int tooltip_vertical_padding = 527;
    
    public static final int tooltip_y_offset_non_touch = 528;
    
    public static final int tooltip_y_offset_touch = 529;
    
  }

  /**
   * This class has 88 keys, 318 through 405.
   */
  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark = 318;
    
    public static final int abc_background_cache_hint_selector_material_light = 319;
    
    public static final int abc_btn_colored_borderless_text_material = 320;
    
    public static final int abc_btn_colored_text_material = 321;
    
    public static final int abc_color_highlight_material = 322;
    
    public static final int abc_decor_view_status_guard = 323;
    
    public static final int abc_decor_view_status_guard_light = 324;
    
    public static final int abc_hint_foreground_material_dark = 325;
    
    public static final int abc_hint_foreground_material_light = 326;
    
    public static final int abc_primary_text_disable_only_material_dark = 327;
    
    public static final int abc_primary_text_disable_only_material_light = 328;
    
    public static final int abc_primary_text_material_dark = 329;
    
    public static final int abc_primary_text_material_light = 330;
    
    public static final int abc_search_url_text = 331;
    
    public static final int abc_search_url_text_normal = 332;
    
    public static final int abc_search_url_text_pressed = 333;
    
    public static final int abc_search_url_text_selected = 334;
    
    public static final int abc_secondary_text_material_dark = 335;
    
    public static final int abc_secondary_text_material_light = 336;
    
    /**
     * The six abc_tint_ keys run 337 to 342.
     */
    public static final int abc_tint_btn_checkable = 337;
    
    public static final int abc_tint_default = 338;
    
    public static final int abc_tint_edittext = 339;
    
    public static final int abc_tint_seek_thumb = 340;
    
    public static final int abc_tint_spinner = 341;
    
    public static final int abc_tint_switch_track = 342;
    
    public static final int accent_material_dark = 343;
    
    public static final int accent_material_light = 344;
    
    public static final int androidx_core_ripple_material_light = 345;
    
    public static final int androidx_core_secondary_text_default_material_light = 346;
    
    public static final int background_floating_material_dark = 347;
    
    public static final int background_floating_material_light = 348;
    
    public static final int background_material_dark = 349;
    
    public static final int background_material_light = 350;
    
    public static final int bright_foreground_disabled_material_dark = 351;
    
    public static final int bright_foreground_disabled_material_light = 352;
    
    public static final int bright_foreground_inverse_material_dark = 353;
    
    public static final int bright_foreground_inverse_material_light = 354;
    
    public static final int bright_foreground_material_dark = 355;
    
    public static final int bright_foreground_material_light = 356;
    
    public static final int button_material_dark = 357;
    
    public static final int button_material_light = 358;
    
    public static final int dim_foreground_disabled_material_dark = 359;
    
    public static final int dim_foreground_disabled_material_light = 360;
    
    public static final int dim_foreground_material_dark = 361;
    
    public static final int dim_foreground_material_light = 362;
    
    public static final int error_color_material_dark = 363;
    
    public static final int error_color_material_light = 364;
    
    public static final int foreground_material_dark = 365;
    
    public static final int foreground_material_light = 366;
    
    public static final int highlighted_text_material_dark = 367;
    
    public static final int highlighted_text_material_light = 368;
    
    /**
     * The twelve material_ keys run 369 to 380 in text order. That puts material_grey_50 (376)
     * after material_grey_300 (375) and before material_grey_600 (377).
     */
    public static final int material_blue_grey_800 = 369;
    
    public static final int material_blue_grey_900 = 370;
    
    public static final int material_blue_grey_950 = 371;
    
    public static final int material_deep_teal_200 = 372;
    
    public static final int material_deep_teal_500 = 373;
    
    public static final int material_grey_100 = 374;
    
    public static final int material_grey_300 = 375;
    
    public static final int material_grey_50 = 376;
    
    public static final int material_grey_600 = 377;
    
    public static final int material_grey_800 = 378;
    
    public static final int material_grey_850 = 379;
    
    public static final int material_grey_900 = 380;
    
    public static final int notification_action_color_filter = 381;
    
    public static final int notification_icon_bg_color = 382;
    
    public static final int notification_material_background_media_default_color = 383;
    
    public static final int primary_dark_material_dark = 384;
    
    public static final int primary_dark_material_light = 385;
    
    public static final int primary_material_dark = 386;
    
    public static final int primary_material_light = 387;
    
    public static final int primary_text_default_material_dark = 388;
    
    public static final int primary_text_default_material_light = 389;
    
    public static final int primary_text_disabled_material_dark = 390;
    
    public static final int primary_text_disabled_material_light = 391;
    
    /**
     * ripple_material_dark is 392. The androidx_core_ripple_material_light key sits much earlier,
     * at 345, because of its prefix.
     */
    public static final int ripple_material_dark = 392;
    
    public static final int ripple_material_light = 393;
    
    public static final int secondary_text_default_material_dark = 394;
    
    public static final int secondary_text_default_material_light = 395;
    
    public static final int secondary_text_disabled_material_dark = 396;
    
    public static final int secondary_text_disabled_material_light = 397;
    
    public static final int switch_thumb_disabled_material_dark = 398;
    
    public static final int switch_thumb_disabled_material_light = 399;
    
    public static final int switch_thumb_material_dark = 400;
    
    public static final int switch_thumb_material_light = 401;
    
    public static final int switch_thumb_normal_material_dark = 402;
    
    public static final int switch_thumb_normal_material_light = 403;
    
    /**
     * tooltip_background_dark (404) and tooltip_background_light (405) end the color block. dimen
     * begins at 406.
     */
    public static final int tooltip_background_dark = 404;
    
    public static final int tooltip_background_light = 405;
    
  }

  /**
   * With only 316 and 317, this is the smallest class by count.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 316;
    
    public static final int abc_config_actionMenuItemAllCaps = 317;
    
  }

  /**
   * This class has 290 keys, 26 through 315. The names carry no group prefix, so the same word
   * often reappears as a styleable ending under a much higher number.
   */
  public static final class attr {
    /**
     * This is 26 here and 1329 as AppCompatTheme_actionBarDivider. The gap shrinks to 1302 by
     * actionMenuTextAppearance because attr alone has actionLayout at 39.
     */
    public static final int actionBarDivider = 26;
    
    public static final int actionBarItemBackground = 27;
    
    public static final int actionBarPopupTheme = 28;
    
    public static final int actionBarSize = 29;
    
    public static final int actionBarSplitStyle = 30;
    
    public static final int actionBarStyle = 31;
    
    public static final int actionBarTabBarStyle = 32;
    
    public static final int actionBarTabStyle = 33;
    
    public static final int actionBarTabTextStyle = 34;
    
    public static final int actionBarTheme = 35;
    
    public static final int actionBarWidgetTheme = 36;
    
    public static final int actionButtonStyle = 37;
    
    public static final int actionDropDownStyle = 38;
    
    public static final int actionLayout = 39;
    
    public static final int actionMenuTextAppearance = 40;
    
    public static final int actionMenuTextColor = 41;
    
    public static final int actionModeBackground = 42;
    
    public static final int actionModeCloseButtonStyle = 43;
    
    public static final int actionModeCloseContentDescription = 44;
    
    public static final int actionModeCloseDrawable = 45;
    
    public static final int actionModeCopyDrawable = 46;
    
    public static final int actionModeCutDrawable = 47;
    
    public static final int actionModeFindDrawable = 48;
    
    public static final int actionModePasteDrawable = 49;
    
    public static final int actionModePopupWindowStyle = 50;
    
    public static final int actionModeSelectAllDrawable = 51;
    
    public static final int actionModeShareDrawable = 52;
    
    public static final int actionModeSplitBackground = 53;
    
    public static final int actionModeStyle = 54;
    
    public static final int actionModeTheme = 55;
    
    public static final int actionModeWebSearchDrawable = 56;
    
    public static final int actionOverflowButtonStyle = 57;
    
    public static final int actionOverflowMenuStyle = 58;
    
    public static final int actionProviderClass = 59;
    
    public static final int actionViewClass = 60;
    
    public static final int activityChooserViewStyle = 61;
    
    public static final int alertDialogButtonGroupStyle = 62;
    
    public static final int alertDialogCenterButtons = 63;
    
    public static final int alertDialogStyle = 64;
    
    public static final int alertDialogTheme = 65;
    
    public static final int allowStacking = 66;
    
    /**
     * alpha is 67 here. It is separate from ColorStateListItem_alpha (1457) and
     * ColorStateListItem_android_alpha (1458).
     */
    public static final int alpha = 67;
    
    public static final int alphabeticModifiers = 68;
    
    public static final int arrowHeadLength = 69;
    
    public static final int arrowShaftLength = 70;
    
    public static final int autoCompleteTextViewStyle = 71;
    
    public static final int autoSizeMaxTextSize = 72;
    
    public static final int autoSizeMinTextSize = 73;
    
    public static final int autoSizePresetSizes = 74;
    
    public static final int autoSizeStepGranularity = 75;
    
    public static final int autoSizeTextType = 76;
    
    /**
     * This is 77. It shares its name with the ActionBar_background and ActionMode_background
     * endings (1234, 1265), but the values differ.
     */
    public static final int background = 77;
    
    public static final int backgroundSplit = 78;
    
    public static final int backgroundStacked = 79;
    
    public static final int backgroundTint = 80;
    
    public static final int backgroundTintMode = 81;
    
    public static final int barLength = 82;
    
    public static final int borderlessButtonStyle = 83;
    
    public static final int buttonBarButtonStyle = 84;
    
    public static final int buttonBarNegativeButtonStyle = 85;
    
    public static final int buttonBarNeutralButtonStyle = 86;
    
    public static final int buttonBarPositiveButtonStyle = 87;
    
    public static final int buttonBarStyle = 88;
    
    public static final int buttonCompat = 89;
    
    public static final int buttonGravity = 90;
    
    public static final int buttonIconDimen = 91;
    
    public static final int buttonPanelSideLayout = 92;
    
    public static final int buttonStyle = 93;
    
    public static final int buttonStyleSmall = 94;
    
    public static final int buttonTint = 95;
    
    public static final int buttonTintMode = 96;
    
    public static final int checkboxStyle = 97;
    
    public static final int checkedTextViewStyle = 98;
    
    public static final int closeIcon = 99;
    
    public static final int closeItemLayout = 100;
    
    public static final int collapseContentDescription = 101;
    
    public static final int collapseIcon = 102;
    
    /**
     * This field has the same name as the nested class R2.color. Inside R2.attr, Java reads the
     * simple name color as this int field, because a variable obscures a type of the same name, so
     * code there must write R2.color for the class.
     */
    public static final int color = 103;
    
    public static final int colorAccent = 104;
    
    public static final int colorBackgroundFloating = 105;
    
    public static final int colorButtonNormal = 106;
    
    public static final int colorControlActivated = 107;
    
    public static final int colorControlHighlight = 108;
    
    public static final int colorControlNormal = 109;
    
    public static final int colorError = 110;
    
    public static final int colorPrimary = 111;
    
    public static final int colorPrimaryDark = 112;
    
    public static final int colorSwitchThumbNormal = 113;
    
    public static final int commitIcon = 114;
    
    public static final int contentDescription = 115;
    
    public static final int contentInsetEnd = 116;
    
    public static final int contentInsetEndWithActions = 117;
    
    public static final int contentInsetLeft = 118;
    
    public static final int contentInsetRight = 119;
    
    public static final int contentInsetStart = 120;
    
    public static final int contentInsetStartWithNavigation = 121;
    
    public static final int controlBackground = 122;
    
    public static final int coordinatorLayoutStyle = 123;
    
    public static final int customNavigationLayout = 124;
    
    public static final int defaultQueryHint = 125;
    
    public static final int dialogCornerRadius = 126;
    
    public static final int dialogPreferredPadding = 127;
    
    public static final int dialogTheme = 128;
    
    public static final int displayOptions = 129;
    
    public static final int divider = 130;
    
    public static final int dividerHorizontal = 131;
    
    public static final int dividerPadding = 132;
    
    public static final int dividerVertical = 133;
    
    public static final int drawableBottomCompat = 134;
    
    public static final int drawableEndCompat = 135;
    
    public static final int drawableLeftCompat = 136;
    
    public static final int drawableRightCompat = 137;
    
    public static final int drawableSize = 138;
    
    public static final int drawableStartCompat = 139;
    
    public static final int drawableTint = 140;
    
    public static final int drawableTintMode = 141;
    
    public static final int drawableTopCompat = 142;
    
    public static final int drawerArrowStyle = 143;
    
    public static final int dropDownListViewStyle = 144;
    
    public static final int dropdownListPreferredItemHeight = 145;
    
    public static final int editTextBackground = 146;
    
    public static final int editTextColor = 147;
    
    public static final int editTextStyle = 148;
    
    public static final int elevation = 149;
    
    public static final int expandActivityOverflowButtonDrawable = 150;
    
    public static final int firstBaselineToTopHeight = 151;
    
    public static final int font = 152;
    
    public static final int fontFamily = 153;
    
    public static final int fontProviderAuthority = 154;
    
    public static final int fontProviderCerts = 155;
    
    public static final int fontProviderFetchStrategy = 156;
    
    public static final int fontProviderFetchTimeout = 157;
    
    public static final int fontProviderPackage = 158;
    
    public static final int fontProviderQuery = 159;
    
    public static final int fontProviderSystemFontFamily = 160;
    
    public static final int fontStyle = 161;
    
    public static final int fontVariationSettings = 162;
    
    public static final int fontWeight = 163;
    
    public static final int gapBetweenBars = 164;
    
    public static final int goIcon = 165;
    
    public static final int height = 166;
    
    public static final int hideOnContentScroll = 167;
    
    public static final int homeAsUpIndicator = 168;
    
    public static final int homeLayout = 169;
    
    public static final int icon = 170;
    
    public static final int iconTint = 171;
    
    public static final int iconTintMode = 172;
    
    public static final int iconifiedByDefault = 173;
    
    public static final int imageButtonStyle = 174;
    
    public static final int indeterminateProgressStyle = 175;
    
    public static final int initialActivityCount = 176;
    
    public static final int isLightTheme = 177;
    
    public static final int itemPadding = 178;
    
    public static final int keylines = 179;
    
    public static final int lastBaselineToBottomHeight = 180;
    
    /**
     * Like attr.color, this field shares its name with a nested class, R2.layout. Inside R2.attr
     * the simple name refers to the int 181, and the class must be qualified.
     */
    public static final int layout = 181;
    
    public static final int layout_anchor = 182;
    
    public static final int layout_anchorGravity = 183;
    
    public static final int layout_behavior = 184;
    
    public static final int layout_dodgeInsetEdges = 185;
    
    public static final int layout_insetEdge = 186;
    
    public static final int layout_keyline = 187;
    
    public static final int lineHeight = 188;
    
    public static final int listChoiceBackgroundIndicator = 189;
    
    public static final int listChoiceIndicatorMultipleAnimated = 190;
    
    public static final int listChoiceIndicatorSingleAnimated = 191;
    
    public static final int listDividerAlertDialog = 192;
    
    public static final int listItemLayout = 193;
    
    public static final int listLayout = 194;
    
    public static final int listMenuViewStyle = 195;
    
    public static final int listPopupWindowStyle = 196;
    
    public static final int listPreferredItemHeight = 197;
    
    public static final int listPreferredItemHeightLarge = 198;
    
    public static final int listPreferredItemHeightSmall = 199;
    
    public static final int listPreferredItemPaddingEnd = 200;
    
    public static final int listPreferredItemPaddingLeft = 201;
    
    public static final int listPreferredItemPaddingRight = 202;
    
    public static final int listPreferredItemPaddingStart = 203;
    
    public static final int logo = 204;
    
    public static final int logoDescription = 205;
    
    public static final int maxButtonHeight = 206;
    
    public static final int measureWithLargestChild = 207;
    
    public static final int menu = 208;
    
    public static final int multiChoiceItemLayout = 209;
    
    public static final int navigationContentDescription = 210;
    
    public static final int navigationIcon = 211;
    
    public static final int navigationMode = 212;
    
    public static final int numericModifiers = 213;
    
    public static final int overlapAnchor = 214;
    
    public static final int paddingBottomNoButtons = 215;
    
    public static final int paddingEnd = 216;
    
    public static final int paddingStart = 217;
    
    public static final int paddingTopNoTitle = 218;
    
    public static final int panelBackground = 219;
    
    public static final int panelMenuListTheme = 220;
    
    public static final int panelMenuListWidth = 221;
    
    public static final int popupMenuStyle = 222;
    
    public static final int popupTheme = 223;
    
    public static final int popupWindowStyle = 224;
    
    public static final int preserveIconSpacing = 225;
    
    public static final int progressBarPadding = 226;
    
    public static final int progressBarStyle = 227;
    
    public static final int queryBackground = 228;
    
    public static final int queryHint = 229;
    
    public static final int radioButtonStyle = 230;
    
    public static final int ratingBarStyle = 231;
    
    public static final int ratingBarStyleIndicator = 232;
    
    public static final int ratingBarStyleSmall = 233;
    
    public static final int searchHintIcon = 234;
    
    public static final int searchIcon = 235;
    
    public static final int searchViewStyle = 236;
    
    public static final int seekBarStyle = 237;
    
    public static final int selectableItemBackground = 238;
    
    public static final int selectableItemBackgroundBorderless = 239;
    
    public static final int showAsAction = 240;
    
    public static final int showDividers = 241;
    
    public static final int showText = 242;
    
    public static final int showTitle = 243;
    
    public static final int singleChoiceItemLayout = 244;
    
    public static final int spinBars = 245;
    
    public static final int spinnerDropDownItemStyle = 246;
    
    public static final int spinnerStyle = 247;
    
    public static final int splitTrack = 248;
    
    public static final int srcCompat = 249;
    
    /**
     * This is 250. The styleable key PopupWindowBackgroundState_state_above_anchor is 1573.
     */
    public static final int state_above_anchor = 250;
    
    public static final int statusBarBackground = 251;
    
    public static final int subMenuArrow = 252;
    
    public static final int submitBackground = 253;
    
    public static final int subtitle = 254;
    
    public static final int subtitleTextAppearance = 255;
    
    public static final int subtitleTextColor = 256;
    
    public static final int subtitleTextStyle = 257;
    
    public static final int suggestionRowLayout = 258;
    
    public static final int switchMinWidth = 259;
    
    public static final int switchPadding = 260;
    
    public static final int switchStyle = 261;
    
    public static final int switchTextAppearance = 262;
    
    public static final int textAllCaps = 263;
    
    public static final int textAppearanceLargePopupMenu = 264;
    
    public static final int textAppearanceListItem = 265;
    
    public static final int textAppearanceListItemSecondary = 266;
    
    public static final int textAppearanceListItemSmall = 267;
    
    public static final int textAppearancePopupMenuHeader = 268;
    
    public static final int textAppearanceSearchResultSubtitle = 269;
    
    public static final int textAppearanceSearchResultTitle = 270;
    
    public static final int textAppearanceSmallPopupMenu = 271;
    
    public static final int textColorAlertDialogListItem = 272;
    
    public static final int textColorSearchUrl = 273;
    
    public static final int textLocale = 274;
    
    /**
     * This is 275. View_theme and View_android_theme are 1669 and 1666.
     */
    public static final int theme = 275;
    
    public static final int thickness = 276;
    
    public static final int thumbTextPadding = 277;
    
    public static final int thumbTint = 278;
    
    public static final int thumbTintMode = 279;
    
    public static final int tickMark = 280;
    
    public static final int tickMarkTint = 281;
    
    public static final int tickMarkTintMode = 282;
    
    public static final int tint = 283;
    
    public static final int tintMode = 284;
    
    public static final int title = 285;
    
    public static final int titleMargin = 286;
    
    public static final int titleMarginBottom = 287;
    
    public static final int titleMarginEnd = 288;
    
    public static final int titleMarginStart = 289;
    
    public static final int titleMarginTop = 290;
    
    public static final int titleMargins = 291;
    
    public static final int titleTextAppearance = 292;
    
    public static final int titleTextColor = 293;
    
    public static final int titleTextStyle = 294;
    
    public static final int toolbarNavigationButtonStyle = 295;
    
    public static final int toolbarStyle = 296;
    
    public static final int tooltipForegroundColor = 297;
    
    public static final int tooltipFrameBackground = 298;
    
    public static final int tooltipText = 299;
    
    public static final int track = 300;
    
    public static final int trackTint = 301;
    
    public static final int trackTintMode = 302;
    
    public static final int ttcIndex = 303;
    
    public static final int viewInflaterClass = 304;
    
    public static final int voiceIcon = 305;
    
    /**
     * The ten window keys run 306 to 315 and end the attr block. bool starts at 316.
     */
    public static final int windowActionBar = 306;
    
    public static final int windowActionBarOverlay = 307;
    
    public static final int windowActionModeOverlay = 308;
    
    public static final int windowFixedHeightMajor = 309;
    
    public static final int windowFixedHeightMinor = 310;
    
    public static final int windowFixedWidthMajor = 311;
    
    public static final int windowFixedWidthMinor = 312;
    
    public static final int windowMinWidthMajor = 313;
    
    public static final int windowMinWidthMinor = 314;
    
    public static final int windowNoTitle = 315;
    
  }

  /**
   * This is the lowest block: 25 keys, 1 through 25.
   */
  public static final class anim {
    /**
     * At 1, this is the smallest value in R2. No key here is zero or negative.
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
    
    /**
     * The six btn_checkbox_ animations run 13 to 18, and the six btn_radio_ animations follow at
     * 19 to 24.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
    
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
    
    public static final int btn_checkbox_to_checked_icon_null_animation = 15;
    
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
    
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
    
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
    
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
    
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
    
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
    
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
    
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
    
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
    
    /**
     * This is the last anim key, 25. attr starts at 26, completing the unbroken run from 1 to
     * 1675.
     */
    public static final int fragment_fast_out_extra_slow_in = 25;
    
  }
}
