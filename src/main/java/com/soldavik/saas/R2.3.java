package com.soldavik.saas;

/**
 * Every field here is a static final int with a literal initializer, so each is a compile-time
 * constant. Java copies the number into every class that reads it. A changed value reaches those
 * readers only after they are compiled again. Because they are constants, these fields may also
 * serve as switch case labels and as annotation element values, which a non-final field may not.
 */
public final class R2 {

  /**
   * Each name joins a group prefix and an attribute name with an underscore, and each name has its
   * own number. Values rise by exactly one per field in the order written, from 11883 to 12231.
   * That is 349 fields with no gap and no repeat. Inserting a field in the middle shifts every
   * later value up by one, so any number copied out of this class and stored elsewhere would then
   * point at a different name.
   */
  public static final class styleable {

    /**
     * The KeyPosition group takes 11883 through 11894, twelve entries, and the next group starts
     * right after at 11895. Within each group the names run in alphabetical order of the attribute
     * part.
     */
    public static final int KeyPosition_curveFit = 11883;

    /**
     * KeyPosition_drawPath (11884) and Motion_drawPath (12185) share an attribute name but not a
     * value. Use the constant whose group prefix matches; one from another group is a different
     * number.
     */
    public static final int KeyPosition_drawPath = 11884;

    public static final int KeyPosition_framePosition = 11885;

    public static final int KeyPosition_keyPositionType = 11886;

    public static final int KeyPosition_motionTarget = 11887;

    public static final int KeyPosition_pathMotionArc = 11888;

    public static final int KeyPosition_percentHeight = 11889;

    public static final int KeyPosition_percentWidth = 11890;

    public static final int KeyPosition_percentX = 11891;

    public static final int KeyPosition_percentY = 11892;

    public static final int KeyPosition_sizePercent = 11893;

    public static final int KeyPosition_transitionEasing = 11894;

    /**
     * The android_ attributes come first here only because they sort ahead alphabetically. In
     * KeyTimeCycle they hold 11895 through 11904, and curveFit follows at 11905.
     */
    public static final int KeyTimeCycle_android_alpha = 11895;

    public static final int KeyTimeCycle_android_elevation = 11896;

    public static final int KeyTimeCycle_android_rotation = 11897;

    public static final int KeyTimeCycle_android_rotationX = 11898;

    public static final int KeyTimeCycle_android_rotationY = 11899;

    public static final int KeyTimeCycle_android_scaleX = 11900;

    public static final int KeyTimeCycle_android_scaleY = 11901;

    public static final int KeyTimeCycle_android_translationX = 11902;

    public static final int KeyTimeCycle_android_translationY = 11903;

    public static final int KeyTimeCycle_android_translationZ = 11904;

    public static final int KeyTimeCycle_curveFit = 11905;

    public static final int KeyTimeCycle_framePosition = 11906;

    public static final int KeyTimeCycle_motionProgress = 11907;

    public static final int KeyTimeCycle_motionTarget = 11908;

    public static final int KeyTimeCycle_transitionEasing = 11909;

    public static final int KeyTimeCycle_transitionPathRotate = 11910;

    public static final int KeyTimeCycle_waveDecay = 11911;

    public static final int KeyTimeCycle_waveOffset = 11912;

    public static final int KeyTimeCycle_wavePeriod = 11913;

    public static final int KeyTimeCycle_waveShape = 11914;

    public static final int KeyTrigger_framePosition = 11915;

    public static final int KeyTrigger_motionTarget = 11916;

    public static final int KeyTrigger_motion_postLayoutCollision = 11917;

    public static final int KeyTrigger_motion_triggerOnCollision = 11918;

    public static final int KeyTrigger_onCross = 11919;

    public static final int KeyTrigger_onNegativeCross = 11920;

    public static final int KeyTrigger_onPositiveCross = 11921;

    public static final int KeyTrigger_triggerId = 11922;

    public static final int KeyTrigger_triggerReceiver = 11923;

    public static final int KeyTrigger_triggerSlack = 11924;

    /**
     * The Layout group is the largest shown, with 68 entries from 11925 to 11992.
     */
    public static final int Layout_android_layout_height = 11925;

    public static final int Layout_android_layout_marginBottom = 11926;

    public static final int Layout_android_layout_marginEnd = 11927;

    public static final int Layout_android_layout_marginLeft = 11928;

    public static final int Layout_android_layout_marginRight = 11929;

    public static final int Layout_android_layout_marginStart = 11930;

    public static final int Layout_android_layout_marginTop = 11931;

    public static final int Layout_android_layout_width = 11932;

    public static final int Layout_android_orientation = 11933;

    public static final int Layout_barrierAllowsGoneWidgets = 11934;

    public static final int Layout_barrierDirection = 11935;

    public static final int Layout_barrierMargin = 11936;

    public static final int Layout_chainUseRtl = 11937;

    public static final int Layout_constraint_referenced_ids = 11938;

    public static final int Layout_constraint_referenced_tags = 11939;

    public static final int Layout_layout_constrainedHeight = 11940;

    public static final int Layout_layout_constrainedWidth = 11941;

    public static final int Layout_layout_constraintBaseline_creator = 11942;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 11943;

    public static final int Layout_layout_constraintBottom_creator = 11944;

    public static final int Layout_layout_constraintBottom_toBottomOf = 11945;

    public static final int Layout_layout_constraintBottom_toTopOf = 11946;

    public static final int Layout_layout_constraintCircle = 11947;

    public static final int Layout_layout_constraintCircleAngle = 11948;

    public static final int Layout_layout_constraintCircleRadius = 11949;

    public static final int Layout_layout_constraintDimensionRatio = 11950;

    public static final int Layout_layout_constraintEnd_toEndOf = 11951;

    public static final int Layout_layout_constraintEnd_toStartOf = 11952;

    public static final int Layout_layout_constraintGuide_begin = 11953;

    public static final int Layout_layout_constraintGuide_end = 11954;

    public static final int Layout_layout_constraintGuide_percent = 11955;

    public static final int Layout_layout_constraintHeight_default = 11956;

    public static final int Layout_layout_constraintHeight_max = 11957;

    public static final int Layout_layout_constraintHeight_min = 11958;

    public static final int Layout_layout_constraintHeight_percent = 11959;

    public static final int Layout_layout_constraintHorizontal_bias = 11960;

    public static final int Layout_layout_constraintHorizontal_chainStyle = 11961;

    public static final int Layout_layout_constraintHorizontal_weight = 11962;

    public static final int Layout_layout_constraintLeft_creator = 11963;

    public static final int Layout_layout_constraintLeft_toLeftOf = 11964;

    public static final int Layout_layout_constraintLeft_toRightOf = 11965;

    public static final int Layout_layout_constraintRight_creator = 11966;

    public static final int Layout_layout_constraintRight_toLeftOf = 11967;

    public static final int Layout_layout_constraintRight_toRightOf = 11968;

    public static final int Layout_layout_constraintStart_toEndOf = 11969;

    public static final int Layout_layout_constraintStart_toStartOf = 11970;

    public static final int Layout_layout_constraintTop_creator = 11971;

    public static final int Layout_layout_constraintTop_toBottomOf = 11972;

    public static final int Layout_layout_constraintTop_toTopOf = 11973;

    public static final int Layout_layout_constraintVertical_bias = 11974;

    public static final int Layout_layout_constraintVertical_chainStyle = 11975;

    public static final int Layout_layout_constraintVertical_weight = 11976;

    public static final int Layout_layout_constraintWidth_default = 11977;

    public static final int Layout_layout_constraintWidth_max = 11978;

    public static final int Layout_layout_constraintWidth_min = 11979;

    public static final int Layout_layout_constraintWidth_percent = 11980;

    public static final int Layout_layout_editor_absoluteX = 11981;

    public static final int Layout_layout_editor_absoluteY = 11982;

    public static final int Layout_layout_goneMarginBottom = 11983;

    public static final int Layout_layout_goneMarginEnd = 11984;

    public static final int Layout_layout_goneMarginLeft = 11985;

    public static final int Layout_layout_goneMarginRight = 11986;

    public static final int Layout_layout_goneMarginStart = 11987;

    public static final int Layout_layout_goneMarginTop = 11988;

    public static final int Layout_maxHeight = 11989;

    public static final int Layout_maxWidth = 11990;

    public static final int Layout_minHeight = 11991;

    public static final int Layout_minWidth = 11992;

    /**
     * This group has a single entry, 11993, so it both starts and ends here.
     * Layout_android_orientation (11933) and LinearLayoutCompat_android_orientation (11997) carry
     * the same attribute name under other numbers.
     */
    public static final int LinearConstraintLayout_android_orientation = 11993;

    public static final int LinearLayoutCompat_android_baselineAligned = 11994;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11995;

    public static final int LinearLayoutCompat_android_gravity = 11996;

    public static final int LinearLayoutCompat_android_orientation = 11997;

    public static final int LinearLayoutCompat_android_weightSum = 11998;

    public static final int LinearLayoutCompat_divider = 11999;

    public static final int LinearLayoutCompat_dividerPadding = 12000;

    public static final int LinearLayoutCompat_measureWithLargestChild = 12001;

    public static final int LinearLayoutCompat_showDividers = 12002;

    /**
     * LinearLayoutCompat_Layout is a separate group from LinearLayoutCompat even though its names
     * begin the same way. Its four entries, 12003 through 12006, follow straight after
     * LinearLayoutCompat_showDividers at 12002.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 12003;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 12004;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 12005;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 12006;

    public static final int LinearProgressIndicator_indeterminateAnimationType = 12007;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 12008;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 12009;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 12010;

    public static final int LoadingView_loadingText = 12011;

    public static final int LoadingView_loadingTextAppearance = 12012;

    public static final int MarqueeLayout_enableAlphaAnim = 12013;

    public static final int MarqueeLayout_enableScaleAnim = 12014;

    public static final int MarqueeLayout_orientation = 12015;

    public static final int MarqueeLayout_scrollTime = 12016;

    public static final int MarqueeLayout_switchTime = 12017;

    public static final int MarqueeViewStyle_mvAnimDuration = 12018;

    public static final int MarqueeViewStyle_mvGravity = 12019;

    public static final int MarqueeViewStyle_mvInterval = 12020;

    public static final int MarqueeViewStyle_mvTextColor = 12021;

    public static final int MarqueeViewStyle_mvTextSize = 12022;

    public static final int MaterialAlertDialog_backgroundInsetBottom = 12023;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 12024;

    public static final int MaterialAlertDialog_backgroundInsetStart = 12025;

    public static final int MaterialAlertDialog_backgroundInsetTop = 12026;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12027;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12028;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12029;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12030;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12031;

    public static final int MaterialAutoCompleteTextView_android_inputType = 12032;

    public static final int MaterialButton_android_background = 12033;

    public static final int MaterialButton_android_checkable = 12034;

    public static final int MaterialButton_android_insetBottom = 12035;

    public static final int MaterialButton_android_insetLeft = 12036;

    public static final int MaterialButton_android_insetRight = 12037;

    public static final int MaterialButton_android_insetTop = 12038;

    public static final int MaterialButton_backgroundTint = 12039;

    public static final int MaterialButton_backgroundTintMode = 12040;

    public static final int MaterialButton_cornerRadius = 12041;

    public static final int MaterialButton_elevation = 12042;

    public static final int MaterialButton_icon = 12043;

    public static final int MaterialButton_iconGravity = 12044;

    public static final int MaterialButton_iconPadding = 12045;

    public static final int MaterialButton_iconSize = 12046;

    public static final int MaterialButton_iconTint = 12047;

    public static final int MaterialButton_iconTintMode = 12048;

    public static final int MaterialButton_rippleColor = 12049;

    public static final int MaterialButton_shapeAppearance = 12050;

    public static final int MaterialButton_shapeAppearanceOverlay = 12051;

    public static final int MaterialButton_strokeColor = 12052;

    public static final int MaterialButton_strokeWidth = 12053;

    public static final int MaterialButtonToggleGroup_checkedButton = 12054;

    public static final int MaterialButtonToggleGroup_selectionRequired = 12055;

    public static final int MaterialButtonToggleGroup_singleSelection = 12056;

    public static final int MaterialCalendar_android_windowFullscreen = 12057;

    public static final int MaterialCalendar_dayInvalidStyle = 12058;

    public static final int MaterialCalendar_daySelectedStyle = 12059;

    public static final int MaterialCalendar_dayStyle = 12060;

    public static final int MaterialCalendar_dayTodayStyle = 12061;

    public static final int MaterialCalendar_nestedScrollable = 12062;

    public static final int MaterialCalendar_rangeFillColor = 12063;

    public static final int MaterialCalendar_yearSelectedStyle = 12064;

    public static final int MaterialCalendar_yearStyle = 12065;

    public static final int MaterialCalendar_yearTodayStyle = 12066;

    public static final int MaterialCalendarItem_android_insetBottom = 12067;

    public static final int MaterialCalendarItem_android_insetLeft = 12068;

    public static final int MaterialCalendarItem_android_insetRight = 12069;

    public static final int MaterialCalendarItem_android_insetTop = 12070;

    public static final int MaterialCalendarItem_itemFillColor = 12071;

    public static final int MaterialCalendarItem_itemShapeAppearance = 12072;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12073;

    public static final int MaterialCalendarItem_itemStrokeColor = 12074;

    public static final int MaterialCalendarItem_itemStrokeWidth = 12075;

    public static final int MaterialCalendarItem_itemTextColor = 12076;

    public static final int MaterialCardView_android_checkable = 12077;

    public static final int MaterialCardView_cardForegroundColor = 12078;

    public static final int MaterialCardView_checkedIcon = 12079;

    public static final int MaterialCardView_checkedIconMargin = 12080;

    public static final int MaterialCardView_checkedIconSize = 12081;

    public static final int MaterialCardView_checkedIconTint = 12082;

    /**
     * MaterialCardView_rippleColor is 12083, while MaterialButton_rippleColor is 12049. The same
     * holds for shapeAppearance, strokeColor and strokeWidth in these two groups.
     */
    public static final int MaterialCardView_rippleColor = 12083;

    public static final int MaterialCardView_shapeAppearance = 12084;

    public static final int MaterialCardView_shapeAppearanceOverlay = 12085;

    public static final int MaterialCardView_state_dragged = 12086;

    public static final int MaterialCardView_strokeColor = 12087;

    public static final int MaterialCardView_strokeWidth = 12088;

    public static final int MaterialCheckBox_buttonTint = 12089;

    public static final int MaterialCheckBox_useMaterialThemeColors = 12090;

    /**
     * MaterialComponentsTheme covers 32 entries, from 12091 to 12122.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 12091;

    public static final int MaterialComponentsTheme_bottomSheetStyle = 12092;

    public static final int MaterialComponentsTheme_chipGroupStyle = 12093;

    public static final int MaterialComponentsTheme_chipStandaloneStyle = 12094;

    public static final int MaterialComponentsTheme_chipStyle = 12095;

    public static final int MaterialComponentsTheme_colorAccent = 12096;

    public static final int MaterialComponentsTheme_colorBackgroundFloating = 12097;

    public static final int MaterialComponentsTheme_colorPrimary = 12098;

    public static final int MaterialComponentsTheme_colorPrimaryDark = 12099;

    public static final int MaterialComponentsTheme_colorSecondary = 12100;

    public static final int MaterialComponentsTheme_editTextStyle = 12101;

    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 12102;

    public static final int MaterialComponentsTheme_materialButtonStyle = 12103;

    public static final int MaterialComponentsTheme_materialCardViewStyle = 12104;

    public static final int MaterialComponentsTheme_navigationViewStyle = 12105;

    public static final int MaterialComponentsTheme_scrimBackground = 12106;

    public static final int MaterialComponentsTheme_snackbarButtonStyle = 12107;

    public static final int MaterialComponentsTheme_tabStyle = 12108;

    public static final int MaterialComponentsTheme_textAppearanceBody1 = 12109;

    public static final int MaterialComponentsTheme_textAppearanceBody2 = 12110;

    public static final int MaterialComponentsTheme_textAppearanceButton = 12111;

    public static final int MaterialComponentsTheme_textAppearanceCaption = 12112;

    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 12113;

    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 12114;

    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 12115;

    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 12116;

    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 12117;

    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 12118;

    public static final int MaterialComponentsTheme_textAppearanceOverline = 12119;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 12120;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 12121;

    public static final int MaterialComponentsTheme_textInputStyle = 12122;

    public static final int MaterialRadioButton_buttonTint = 12123;

    public static final int MaterialRadioButton_useMaterialThemeColors = 12124;

    public static final int MaterialShape_shapeAppearance = 12125;

    public static final int MaterialShape_shapeAppearanceOverlay = 12126;

    public static final int MaterialTextAppearance_android_letterSpacing = 12127;

    public static final int MaterialTextAppearance_android_lineHeight = 12128;

    /**
     * MaterialTextAppearance_android_lineHeight (12128) and MaterialTextAppearance_lineHeight
     * (12129) differ only in the android_ part and hold separate numbers, so one cannot stand in
     * for the other.
     */
    public static final int MaterialTextAppearance_lineHeight = 12129;

    public static final int MaterialTextView_android_lineHeight = 12130;

    public static final int MaterialTextView_android_textAppearance = 12131;

    public static final int MaterialTextView_lineHeight = 12132;

    public static final int MaterialTimePicker_clockIcon = 12133;

    public static final int MaterialTimePicker_keyboardIcon = 12134;

    public static final int MaterialToolbar_navigationIconTint = 12135;

    public static final int MaterialToolbar_subtitleCentered = 12136;

    public static final int MaterialToolbar_titleCentered = 12137;

    public static final int MaxHeightView_mhv_HeightDimen = 12138;

    public static final int MaxHeightView_mhv_HeightRatio = 12139;

    public static final int MenuGroup_android_checkableBehavior = 12140;

    public static final int MenuGroup_android_enabled = 12141;

    public static final int MenuGroup_android_id = 12142;

    public static final int MenuGroup_android_menuCategory = 12143;

    public static final int MenuGroup_android_orderInCategory = 12144;

    public static final int MenuGroup_android_visible = 12145;

    /**
     * MenuItem runs from 12146 to 12168, 23 entries, with its android_ attributes placed between
     * alphabeticModifiers and contentDescription by alphabetical order.
     */
    public static final int MenuItem_actionLayout = 12146;

    public static final int MenuItem_actionProviderClass = 12147;

    public static final int MenuItem_actionViewClass = 12148;

    public static final int MenuItem_alphabeticModifiers = 12149;

    public static final int MenuItem_android_alphabeticShortcut = 12150;

    public static final int MenuItem_android_checkable = 12151;

    public static final int MenuItem_android_checked = 12152;

    public static final int MenuItem_android_enabled = 12153;

    public static final int MenuItem_android_icon = 12154;

    public static final int MenuItem_android_id = 12155;

    public static final int MenuItem_android_menuCategory = 12156;

    public static final int MenuItem_android_numericShortcut = 12157;

    public static final int MenuItem_android_onClick = 12158;

    public static final int MenuItem_android_orderInCategory = 12159;

    public static final int MenuItem_android_title = 12160;

    public static final int MenuItem_android_titleCondensed = 12161;

    public static final int MenuItem_android_visible = 12162;

    public static final int MenuItem_contentDescription = 12163;

    public static final int MenuItem_iconTint = 12164;

    public static final int MenuItem_iconTintMode = 12165;

    public static final int MenuItem_numericModifiers = 12166;

    public static final int MenuItem_showAsAction = 12167;

    public static final int MenuItem_tooltipText = 12168;

    public static final int MenuView_android_headerBackground = 12169;

    public static final int MenuView_android_horizontalDivider = 12170;

    public static final int MenuView_android_itemBackground = 12171;

    public static final int MenuView_android_itemIconDisabledAlpha = 12172;

    public static final int MenuView_android_itemTextAppearance = 12173;

    public static final int MenuView_android_verticalDivider = 12174;

    public static final int MenuView_android_windowAnimationStyle = 12175;

    public static final int MenuView_preserveIconSpacing = 12176;

    public static final int MenuView_subMenuArrow = 12177;

    public static final int MockView_mock_diagonalsColor = 12178;

    public static final int MockView_mock_label = 12179;

    public static final int MockView_mock_labelBackgroundColor = 12180;

    public static final int MockView_mock_labelColor = 12181;

    public static final int MockView_mock_showDiagonals = 12182;

    public static final int MockView_mock_showLabel = 12183;

    public static final int Motion_animate_relativeTo = 12184;

    public static final int Motion_drawPath = 12185;

    public static final int Motion_motionPathRotate = 12186;

    public static final int Motion_motionStagger = 12187;

    public static final int Motion_pathMotionArc = 12188;

    public static final int Motion_transitionEasing = 12189;

    public static final int MotionHelper_onHide = 12190;

    public static final int MotionHelper_onShow = 12191;

    public static final int MotionLayout_applyMotionScene = 12192;

    public static final int MotionLayout_currentState = 12193;

    public static final int MotionLayout_layoutDescription = 12194;

    public static final int MotionLayout_motionDebug = 12195;

    public static final int MotionLayout_motionProgress = 12196;

    public static final int MotionLayout_showPaths = 12197;

    public static final int MotionScene_defaultDuration = 12198;

    public static final int MotionScene_layoutDuringTransition = 12199;

    public static final int MotionTelltales_telltales_tailColor = 12200;

    public static final int MotionTelltales_telltales_tailScale = 12201;

    public static final int MotionTelltales_telltales_velocityMode = 12202;

    public static final int MsgView_mv_backgroundColor = 12203;

    public static final int MsgView_mv_cornerRadius = 12204;

    public static final int MsgView_mv_isRadiusHalfHeight = 12205;

    public static final int MsgView_mv_isWidthHeightEqual = 12206;

    public static final int MsgView_mv_strokeColor = 12207;

    public static final int MsgView_mv_strokeWidth = 12208;

    public static final int NavigationBarView_backgroundTint = 12209;

    public static final int NavigationBarView_elevation = 12210;

    public static final int NavigationBarView_itemBackground = 12211;

    public static final int NavigationBarView_itemIconSize = 12212;

    public static final int NavigationBarView_itemIconTint = 12213;

    public static final int NavigationBarView_itemRippleColor = 12214;

    public static final int NavigationBarView_itemTextAppearanceActive = 12215;

    public static final int NavigationBarView_itemTextAppearanceInactive = 12216;

    public static final int NavigationBarView_itemTextColor = 12217;

    public static final int NavigationBarView_labelVisibilityMode = 12218;

    public static final int NavigationBarView_menu = 12219;

    public static final int NavigationRailView_headerLayout = 12220;

    public static final int NavigationRailView_menuGravity = 12221;

    public static final int NavigationView_android_background = 12222;

    public static final int NavigationView_android_fitsSystemWindows = 12223;

    public static final int NavigationView_android_maxWidth = 12224;

    public static final int NavigationView_elevation = 12225;

    public static final int NavigationView_headerLayout = 12226;

    public static final int NavigationView_itemBackground = 12227;

    public static final int NavigationView_itemHorizontalPadding = 12228;

    public static final int NavigationView_itemIconPadding = 12229;

    public static final int NavigationView_itemIconSize = 12230;

    /**
     * 12231 is the highest value here. A field appended after it would take 12232.
     */
    public static final int NavigationView_itemIconTint = 12231;

  }
}
