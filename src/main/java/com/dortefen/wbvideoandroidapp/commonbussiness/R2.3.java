package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Every field here is a public static final int set to a literal, so Java copies the value into
 * any class that reads it at compile time. If a number changes, every caller must be recompiled,
 * or it keeps the old number without any error. The class is final and only holds constants, so it
 * has no state to manage.
 */
public final class R2 {
    /**
     * The nested class name is lowercase and is left as it is, because callers refer to it as
     * R2.styleable. Its values run without gaps from 11608 to 11955, which is 11955 - 11608 + 1 =
     * 348 distinct ints. Because they are compile-time constants and all different, they can be
     * used as switch case labels or annotation values. A duplicate value would make two case
     * labels clash and stop the switch from compiling.
     */
    public static final class styleable {
    
        /**
         * The range starts at 11608, not at zero, so a value is not a position within this class.
         * Subtract 11608 to get one: for example, GifView_paused is 11609 - 11608 = 1.
         */
        public static final int GifView_loopCount = 11608;
    
        public static final int GifView_paused = 11609;
        /**
         * Entries are grouped by the prefix before the first underscore, and the whole
         * GradientColor group comes before GradientColorItem. So the order is by group, then by
         * attribute, not by plain character order of the full name. Character order would place
         * GradientColorItem first, because 'I' sorts before '_'. This group covers 11610 to 11621,
         * which is 12 attributes.
         */
        public static final int GradientColor_android_centerColor = 11610;
        public static final int GradientColor_android_centerX = 11611;
        public static final int GradientColor_android_centerY = 11612;
        public static final int GradientColor_android_endColor = 11613;
        public static final int GradientColor_android_endX = 11614;
        public static final int GradientColor_android_endY = 11615;
        public static final int GradientColor_android_gradientRadius = 11616;
        public static final int GradientColor_android_startColor = 11617;
        public static final int GradientColor_android_startX = 11618;
        public static final int GradientColor_android_startY = 11619;
        public static final int GradientColor_android_tileMode = 11620;
        public static final int GradientColor_android_type = 11621;
        public static final int GradientColorItem_android_color = 11622;
        public static final int GradientColorItem_android_offset = 11623;

        public static final int GridCustomView_grid_item = 11624;
        public static final int GridCustomView_num_column = 11625;
        public static final int GridCustomView_row_height = 11626;
        public static final int GridCustomView_second_bg = 11627;
        public static final int GridCustomView_second_item_height = 11628;
        public static final int GridCustomView_second_item_row = 11629;
        public static final int GridCustomView_triangle_offset = 11630;
        public static final int HorizontalListView_android_divider = 11631;
        public static final int HorizontalListView_android_fadingEdgeLength = 11632;

        public static final int HorizontalListView_android_requiresFadingEdge = 11633;
        public static final int HorizontalListView_dividerWidth = 11634;
   
        /**
         * ImageFilterView covers 11635 to 11643. The blank lines between its entries leave no gaps
         * in the numbering.
         */
        public static final int ImageFilterView_altSrc = 11635;
        public static final int ImageFilterView_brightness = 11636;
        public static final int ImageFilterView_contrast = 11637;
        public static final int ImageFilterView_crossfade = 11638;
        public static final int ImageFilterView_overlay = 11639;


        public static final int ImageFilterView_round = 11640;

        public static final int ImageFilterView_roundPercent = 11641;

        public static final int ImageFilterView_saturation = 11642;

        public static final int ImageFilterView_warmth = 11643;
        public static final int IndexBar_index_highlightColor = 11644;
        public static final int IndexBar_index_highlightSize = 11645;
        public static final int IndexBar_index_popBg = 11646;
        public static final int IndexBar_index_popRadius = 11647;
        public static final int IndexBar_index_popSize = 11648;
        public static final int IndexBar_index_textColor = 11649;
        public static final int IndexBar_index_textPopColor = 11650;
        public static final int IndexBar_index_textPopSize = 11651;
        public static final int IndexBar_index_textSize = 11652;
        public static final int Insets_paddingBottomSystemWindowInsets = 11653;
        public static final int Insets_paddingLeftSystemWindowInsets = 11654;
        public static final int Insets_paddingRightSystemWindowInsets = 11655;
        public static final int Insets_paddingTopSystemWindowInsets = 11656;
        /**
         * KeyAttribute (11657 to 11674), KeyCycle (11675 to 11694), KeyPosition (11695 to 11706),
         * KeyTimeCycle (11707 to 11726) and KeyTrigger (11727 to 11736) each take one unbroken
         * block. Attributes they share, such as framePosition or motionTarget, still get a
         * separate value in each block.
         */
        public static final int KeyAttribute_android_alpha = 11657;
        public static final int KeyAttribute_android_elevation = 11658;
        public static final int KeyAttribute_android_rotation = 11659;
        public static final int KeyAttribute_android_rotationX = 11660;
        public static final int KeyAttribute_android_rotationY = 11661;
        public static final int KeyAttribute_android_scaleX = 11662;
        public static final int KeyAttribute_android_scaleY = 11663;
        public static final int KeyAttribute_android_transformPivotX = 11664;
        public static final int KeyAttribute_android_transformPivotY = 11665;
        public static final int KeyAttribute_android_translationX = 11666;
        public static final int KeyAttribute_android_translationY = 11667;
        public static final int KeyAttribute_android_translationZ = 11668;
        public static final int KeyAttribute_curveFit = 11669;
        public static final int KeyAttribute_framePosition = 11670;
        public static final int KeyAttribute_motionProgress = 11671;
        public static final int KeyAttribute_motionTarget = 11672;
        public static final int KeyAttribute_transitionEasing = 11673;
        public static final int KeyAttribute_transitionPathRotate = 11674;
        public static final int KeyCycle_android_alpha = 11675;
        public static final int KeyCycle_android_elevation = 11676;
        public static final int KeyCycle_android_rotation = 11677;
        public static final int KeyCycle_android_rotationX = 11678;
        public static final int KeyCycle_android_rotationY = 11679;
        public static final int KeyCycle_android_scaleX = 11680;
        public static final int KeyCycle_android_scaleY = 11681;
        public static final int KeyCycle_android_translationX = 11682;
        public static final int KeyCycle_android_translationY = 11683;
        public static final int KeyCycle_android_translationZ = 11684;
        /**
         * This group's curveFit is 11685, while KeyAttribute_curveFit is 11669 and
         * KeyTimeCycle_curveFit is 11717.
         */
        public static final int KeyCycle_curveFit = 11685;
        public static final int KeyCycle_framePosition = 11686;
        public static final int KeyCycle_motionProgress = 11687;
        public static final int KeyCycle_motionTarget = 11688;
        public static final int KeyCycle_transitionEasing = 11689;
        public static final int KeyCycle_transitionPathRotate = 11690;
        public static final int KeyCycle_waveOffset = 11691;
        public static final int KeyCycle_wavePeriod = 11692;
        public static final int KeyCycle_waveShape = 11693;
        public static final int KeyCycle_waveVariesBy = 11694;
        public static final int KeyPosition_curveFit = 11695;
        public static final int KeyPosition_drawPath = 11696;
        public static final int KeyPosition_framePosition = 11697;
        public static final int KeyPosition_keyPositionType = 11698;
        public static final int KeyPosition_motionTarget = 11699;
        public static final int KeyPosition_pathMotionArc = 11700;
        public static final int KeyPosition_percentHeight = 11701;
        public static final int KeyPosition_percentWidth = 11702;
        public static final int KeyPosition_percentX = 11703;
        public static final int KeyPosition_percentY = 11704;
        public static final int KeyPosition_sizePercent = 11705;
        public static final int KeyPosition_transitionEasing = 11706;
        public static final int KeyTimeCycle_android_alpha = 11707;
        public static final int KeyTimeCycle_android_elevation = 11708;
        public static final int KeyTimeCycle_android_rotation = 11709;
        public static final int KeyTimeCycle_android_rotationX = 11710;
        public static final int KeyTimeCycle_android_rotationY = 11711;
        public static final int KeyTimeCycle_android_scaleX = 11712;
        public static final int KeyTimeCycle_android_scaleY = 11713;
        public static final int KeyTimeCycle_android_translationX = 11714;
        public static final int KeyTimeCycle_android_translationY = 11715;
        public static final int KeyTimeCycle_android_translationZ = 11716;
        public static final int KeyTimeCycle_curveFit = 11717;
        public static final int KeyTimeCycle_framePosition = 11718;
        public static final int KeyTimeCycle_motionProgress = 11719;
        public static final int KeyTimeCycle_motionTarget = 11720;
        public static final int KeyTimeCycle_transitionEasing = 11721;
        public static final int KeyTimeCycle_transitionPathRotate = 11722;
        public static final int KeyTimeCycle_waveDecay = 11723;
        public static final int KeyTimeCycle_waveOffset = 11724;
        public static final int KeyTimeCycle_wavePeriod = 11725;
        public static final int KeyTimeCycle_waveShape = 11726;
        public static final int KeyTrigger_framePosition = 11727;
        public static final int KeyTrigger_motionTarget = 11728;
        public static final int KeyTrigger_motion_postLayoutCollision = 11729;
        public static final int KeyTrigger_motion_triggerOnCollision = 11730;
        public static final int KeyTrigger_onCross = 11731;
        public static final int KeyTrigger_onNegativeCross = 11732;
        public static final int KeyTrigger_onPositiveCross = 11733;
        public static final int KeyTrigger_triggerId = 11734;
        public static final int KeyTrigger_triggerReceiver = 11735;
        public static final int KeyTrigger_triggerSlack = 11736;
        /**
         * Layout is the largest group here, covering 11737 to 11804, which is 68 entries. Inside
         * it, names are sorted alphabetically, so android_layout_* comes before barrier*, then
         * layout_*, then max/min.
         */
        public static final int Layout_android_layout_height = 11737;
        public static final int Layout_android_layout_marginBottom = 11738;
        public static final int Layout_android_layout_marginEnd = 11739;

        public static final int Layout_android_layout_marginLeft = 11740;

        public static final int Layout_android_layout_marginRight = 11741;

        public static final int Layout_android_layout_marginStart = 11742;
        public static final int Layout_android_layout_marginTop = 11743;
        public static final int Layout_android_layout_width = 11744;
        public static final int Layout_android_orientation = 11745;
        public static final int Layout_barrierAllowsGoneWidgets = 11746;
        public static final int Layout_barrierDirection = 11747;
        public static final int Layout_barrierMargin = 11748;
        public static final int Layout_chainUseRtl = 11749;
        public static final int Layout_constraint_referenced_ids = 11750;
        public static final int Layout_constraint_referenced_tags = 11751;
        /**
         * The layout_ that appears after Layout_ is part of the attribute name, not a second
         * group, so it stays in the Layout numbering.
         */
        public static final int Layout_layout_constrainedHeight = 11752;

        public static final int Layout_layout_constrainedWidth = 11753;
        public static final int Layout_layout_constraintBaseline_creator = 11754;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 11755;
        public static final int Layout_layout_constraintBottom_creator = 11756;
        public static final int Layout_layout_constraintBottom_toBottomOf = 11757;
        public static final int Layout_layout_constraintBottom_toTopOf = 11758;
        public static final int Layout_layout_constraintCircle = 11759;
        public static final int Layout_layout_constraintCircleAngle = 11760;
        public static final int Layout_layout_constraintCircleRadius = 11761;
        public static final int Layout_layout_constraintDimensionRatio = 11762;
        public static final int Layout_layout_constraintEnd_toEndOf = 11763;
        public static final int Layout_layout_constraintEnd_toStartOf = 11764;

        public static final int Layout_layout_constraintGuide_begin = 11765;

        public static final int Layout_layout_constraintGuide_end = 11766;
        public static final int Layout_layout_constraintGuide_percent = 11767;
        public static final int Layout_layout_constraintHeight_default = 11768;
        public static final int Layout_layout_constraintHeight_max = 11769;
        public static final int Layout_layout_constraintHeight_min = 11770;
        public static final int Layout_layout_constraintHeight_percent = 11771;
        public static final int Layout_layout_constraintHorizontal_bias = 11772;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 11773;
        public static final int Layout_layout_constraintHorizontal_weight = 11774;
        public static final int Layout_layout_constraintLeft_creator = 11775;
        public static final int Layout_layout_constraintLeft_toLeftOf = 11776;
        public static final int Layout_layout_constraintLeft_toRightOf = 11777;
        public static final int Layout_layout_constraintRight_creator = 11778;
        public static final int Layout_layout_constraintRight_toLeftOf = 11779;
        public static final int Layout_layout_constraintRight_toRightOf = 11780;
        public static final int Layout_layout_constraintStart_toEndOf = 11781;
        public static final int Layout_layout_constraintStart_toStartOf = 11782;
        public static final int Layout_layout_constraintTop_creator = 11783;
        public static final int Layout_layout_constraintTop_toBottomOf = 11784;
        public static final int Layout_layout_constraintTop_toTopOf = 11785;
        public static final int Layout_layout_constraintVertical_bias = 11786;
        public static final int Layout_layout_constraintVertical_chainStyle = 11787;
        public static final int Layout_layout_constraintVertical_weight = 11788;
        public static final int Layout_layout_constraintWidth_default = 11789;
        public static final int Layout_layout_constraintWidth_max = 11790;
        public static final int Layout_layout_constraintWidth_min = 11791;
        public static final int Layout_layout_constraintWidth_percent = 11792;
        public static final int Layout_layout_editor_absoluteX = 11793;
        public static final int Layout_layout_editor_absoluteY = 11794;
        public static final int Layout_layout_goneMarginBottom = 11795;

        public static final int Layout_layout_goneMarginEnd = 11796;

        public static final int Layout_layout_goneMarginLeft = 11797;

        public static final int Layout_layout_goneMarginRight = 11798;
        public static final int Layout_layout_goneMarginStart = 11799;

        public static final int Layout_layout_goneMarginTop = 11800;
        public static final int Layout_maxHeight = 11801;
        public static final int Layout_maxWidth = 11802;
        public static final int Layout_minHeight = 11803;
        public static final int Layout_minWidth = 11804;
        /**
         * The same orientation attribute also appears at 11745 under Layout, 11809 under
         * LinearLayoutCompat, and 11827 under MarqueeLayout, where it has no android_ prefix. Each
         * group keeps its own number for it.
         */
        public static final int LinearConstraintLayout_android_orientation = 11805;
        public static final int LinearLayoutCompat_android_baselineAligned = 11806;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11807;
        public static final int LinearLayoutCompat_android_gravity = 11808;
        public static final int LinearLayoutCompat_android_orientation = 11809;
        public static final int LinearLayoutCompat_android_weightSum = 11810;
        public static final int LinearLayoutCompat_divider = 11811;
        public static final int LinearLayoutCompat_dividerPadding = 11812;

        public static final int LinearLayoutCompat_measureWithLargestChild = 11813;

        public static final int LinearLayoutCompat_showDividers = 11814;
        /**
         * LinearLayoutCompat_Layout is its own group, 11815 to 11818, and follows directly after
         * the LinearLayoutCompat entries (11806 to 11814). Its numbers continue that sequence and
         * do not restart.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11815;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 11816;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 11817;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 11818;

        /**
         * The two LinearProgressIndicator entries, 11819 and 11820, sit between
         * LinearLayoutCompat_Layout and ListPopupWindow in the sequence. Adding an attribute in
         * the middle while keeping the numbers contiguous would shift every later value, including
         * all the Material entries that follow.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 11819;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 11820;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11821;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 11822;
        public static final int LoadingView_loadingText = 11823;
        public static final int LoadingView_loadingTextAppearance = 11824;
        public static final int MarqueeLayout_enableAlphaAnim = 11825;
        public static final int MarqueeLayout_enableScaleAnim = 11826;
        public static final int MarqueeLayout_orientation = 11827;
        public static final int MarqueeLayout_scrollTime = 11828;
        public static final int MarqueeLayout_switchTime = 11829;
        public static final int MarqueeViewStyle_mvAnimDuration = 11830;
        public static final int MarqueeViewStyle_mvGravity = 11831;
        public static final int MarqueeViewStyle_mvInterval = 11832;
        public static final int MarqueeViewStyle_mvTextColor = 11833;
        public static final int MarqueeViewStyle_mvTextSize = 11834;

        /**
         * MaterialAlertDialog (11835 to 11838) and MaterialAlertDialogTheme (11839 to 11843) are
         * separate groups, even though one name begins with the other.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 11835;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 11836;
        public static final int MaterialAlertDialog_backgroundInsetStart = 11837;
        public static final int MaterialAlertDialog_backgroundInsetTop = 11838;

        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11839;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11840;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11841;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11842;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11843;
        public static final int MaterialAutoCompleteTextView_android_inputType = 11844;
        public static final int MaterialButton_android_background = 11845;
        public static final int MaterialButton_android_checkable = 11846;
        public static final int MaterialButton_android_insetBottom = 11847;
        public static final int MaterialButton_android_insetLeft = 11848;
        public static final int MaterialButton_android_insetRight = 11849;
        public static final int MaterialButton_android_insetTop = 11850;
        public static final int MaterialButton_backgroundTint = 11851;
        public static final int MaterialButton_backgroundTintMode = 11852;
        public static final int MaterialButton_cornerRadius = 11853;
        public static final int MaterialButton_elevation = 11854;

        public static final int MaterialButton_icon = 11855;
        public static final int MaterialButton_iconGravity = 11856;
        public static final int MaterialButton_iconPadding = 11857;
        public static final int MaterialButton_iconSize = 11858;
        public static final int MaterialButton_iconTint = 11859;
        public static final int MaterialButton_iconTintMode = 11860;
        /**
         * rippleColor also appears under MaterialCardView with the value 11895. The same attribute
         * suffix in different groups gets different numbers, so code has to compare the constants
         * themselves, not the text after the underscore.
         */
        public static final int MaterialButton_rippleColor = 11861;
        public static final int MaterialButton_shapeAppearance = 11862;
        public static final int MaterialButton_shapeAppearanceOverlay = 11863;
        public static final int MaterialButton_strokeColor = 11864;
        public static final int MaterialButton_strokeWidth = 11865;
        public static final int MaterialButtonToggleGroup_checkedButton = 11866;
        public static final int MaterialButtonToggleGroup_selectionRequired = 11867;
        public static final int MaterialButtonToggleGroup_singleSelection = 11868;
        public static final int MaterialCalendar_android_windowFullscreen = 11869;
        public static final int MaterialCalendar_dayInvalidStyle = 11870;
        public static final int MaterialCalendar_daySelectedStyle = 11871;
        public static final int MaterialCalendar_dayStyle = 11872;
        public static final int MaterialCalendar_dayTodayStyle = 11873;

        public static final int MaterialCalendar_nestedScrollable = 11874;
        public static final int MaterialCalendar_rangeFillColor = 11875;

        public static final int MaterialCalendar_yearSelectedStyle = 11876;
        public static final int MaterialCalendar_yearStyle = 11877;

        public static final int MaterialCalendar_yearTodayStyle = 11878;
        public static final int MaterialCalendarItem_android_insetBottom = 11879;
        public static final int MaterialCalendarItem_android_insetLeft = 11880;
        public static final int MaterialCalendarItem_android_insetRight = 11881;
        public static final int MaterialCalendarItem_android_insetTop = 11882;
        public static final int MaterialCalendarItem_itemFillColor = 11883;
        public static final int MaterialCalendarItem_itemShapeAppearance = 11884;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 11885;
        public static final int MaterialCalendarItem_itemStrokeColor = 11886;
        public static final int MaterialCalendarItem_itemStrokeWidth = 11887;
        public static final int MaterialCalendarItem_itemTextColor = 11888;
        public static final int MaterialCardView_android_checkable = 11889;
        public static final int MaterialCardView_cardForegroundColor = 11890;
        public static final int MaterialCardView_checkedIcon = 11891;
        public static final int MaterialCardView_checkedIconMargin = 11892;
        public static final int MaterialCardView_checkedIconSize = 11893;
        public static final int MaterialCardView_checkedIconTint = 11894;
        public static final int MaterialCardView_rippleColor = 11895;
        public static final int MaterialCardView_shapeAppearance = 11896;
        public static final int MaterialCardView_shapeAppearanceOverlay = 11897;
        public static final int MaterialCardView_state_dragged = 11898;
        public static final int MaterialCardView_strokeColor = 11899;
        public static final int MaterialCardView_strokeWidth = 11900;
        /**
         * buttonTint also appears under MaterialRadioButton with the value 11939, and
         * useMaterialThemeColors appears there with 11940. These are separate entries even though
         * the attribute names are identical.
         */
        public static final int MaterialCheckBox_buttonTint = 11901;
        public static final int MaterialCheckBox_useMaterialThemeColors = 11902;
        /**
         * MaterialComponentsTheme covers 11903 to 11934, which is 32 entries. That includes the
         * numbered textAppearance variants, such as Headline1 to Headline6 at 11925 to 11930.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 11903;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 11904;
        public static final int MaterialComponentsTheme_chipGroupStyle = 11905;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 11906;
        public static final int MaterialComponentsTheme_chipStyle = 11907;
        public static final int MaterialComponentsTheme_colorAccent = 11908;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 11909;

        public static final int MaterialComponentsTheme_colorPrimary = 11910;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 11911;
        public static final int MaterialComponentsTheme_colorSecondary = 11912;
        public static final int MaterialComponentsTheme_editTextStyle = 11913;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 11914;
        public static final int MaterialComponentsTheme_materialButtonStyle = 11915;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 11916;
        public static final int MaterialComponentsTheme_navigationViewStyle = 11917;
        public static final int MaterialComponentsTheme_scrimBackground = 11918;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 11919;
        public static final int MaterialComponentsTheme_tabStyle = 11920;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 11921;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 11922;
        public static final int MaterialComponentsTheme_textAppearanceButton = 11923;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 11924;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 11925;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 11926;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 11927;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 11928;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 11929;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 11930;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 11931;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 11932;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 11933;
        public static final int MaterialComponentsTheme_textInputStyle = 11934;
        public static final int MaterialHeader_mhPrimaryColor = 11935;
        public static final int MaterialHeader_mhShadowColor = 11936;
        public static final int MaterialHeader_mhShadowRadius = 11937;
        public static final int MaterialHeader_mhShowBezierWave = 11938;
        public static final int MaterialRadioButton_buttonTint = 11939;
        public static final int MaterialRadioButton_useMaterialThemeColors = 11940;
        public static final int MaterialShape_shapeAppearance = 11941;
        public static final int MaterialShape_shapeAppearanceOverlay = 11942;
    
        /**
         * The android_lineHeight (11944) and plain lineHeight (11945) entries are distinct
         * constants within the same group. A second pair follows under MaterialTextView at 11946
         * and 11948. Mixing up the android_ and non-android_ entries picks a different number.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 11943;
        public static final int MaterialTextAppearance_android_lineHeight = 11944;
        public static final int MaterialTextAppearance_lineHeight = 11945;
        public static final int MaterialTextView_android_lineHeight = 11946;
        public static final int MaterialTextView_android_textAppearance = 11947;
        public static final int MaterialTextView_lineHeight = 11948;
        public static final int MaterialTimePicker_clockIcon = 11949;
        public static final int MaterialTimePicker_keyboardIcon = 11950;
        public static final int MaterialToolbar_navigationIconTint = 11951;
        public static final int MaterialToolbar_subtitleCentered = 11952;
        public static final int MaterialToolbar_titleCentered = 11953;
        /**
         * MaxHeightView_mhv_HeightRatio, at 11955, is the last and highest value in the class.
         * Anything that checks membership with a range test has to use 11608 to 11955 inclusive.
         */
        public static final int MaxHeightView_mhv_HeightDimen = 11954;

        public static final int MaxHeightView_mhv_HeightRatio = 11955;
    }
}
