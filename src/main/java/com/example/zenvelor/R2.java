package com.example.zenvelor;

/**
 * Holds compile-time int constants only. It is final, so no subclass can add or shadow names.
 * Every field here is a static final int with a literal initializer, which makes it a constant
 * expression. The Java compiler copies such values into each class that reads them. After a value
 * changes, every class that uses it must be recompiled, or it keeps the old number.
 *
 * Every field here is static final with a literal initializer, so each one is a compile-time
 * constant. Java copies such values into each class that reads them when that class is compiled.
 * That is what lets these names appear in annotation arguments and switch case labels. It also
 * means a changed number here does not reach callers already compiled against the old one until
 * they are rebuilt.
 *
 * Holds nothing but integer constants in a nested class. Being final, it cannot be extended, so
 * new constants go here directly rather than into a subclass.
 */
// Nested constant groups that map resource names to integer identifiers for layouts, integers and view ids.
// Holds a nested group of integer view identifier constants.
/**
 * R2 holds only static final int constants with constant initializers, grouped in the nested class
 * id, so reading any of them needs no instance of R2 and no setup.
 *
 * Holds only int constants, grouped by resource kind in nested classes. Each is static final with
 * a literal initializer, so it is a compile-time constant. Java copies such values into every
 * class that refers to them. If a number changes here, any class not recompiled keeps the old one.
 * These constants can also serve as switch case labels and annotation element values, which
 * non-constant IDs cannot.
 */
// Constant resource ids, grouped by resource type.
/**
 * Every field in this class and its nested classes is a static final int with a literal
 * initializer, so each is a compile-time constant. It can be used as a switch case label or an
 * annotation element value. Java copies such values into the class files of the code that reads
 * them, so a changed value reaches a caller only once that caller is recompiled.
 */
public final class R2 {
	/**
	 * Names follow the pattern Group_attribute, and the group prefix keeps otherwise equal
	 * attribute names apart. Because the fields are constant expressions, they can be used as case
	 * labels in a switch and as annotation arguments, where plain static fields cannot.
	 *
	 * Entries are ordered by name in plain character-code order, not by value. '_' (0x5F) sorts
	 * after every upper-case letter, and lower-case sorts after upper-case. So a longer group name
	 * can be listed before the shorter name it starts with, and reading down the list does not
	 * always give rising numbers. By value, the groups sit in non-overlapping ranges from 0x2d9e
	 * up to 0x2f95, and no two fields share a number. Find a field by its name, not by its
	 * position.
	 *
	 * Every member is a public static final int with a literal initialiser, so each is a
	 * compile-time constant. Java copies such values into every class that reads them. Changing a
	 * number here has no effect on already compiled callers until they are rebuilt as well.
	 * Because they are constants, they can also serve as switch case labels and annotation element
	 * values.
	 */
	public static final class styleable {

		/**
		 * Within this block, values from here to 11645 rise by one in listing order, for example
		 * 11517, 11518, 11519. That pattern does not hold for the whole class, so code should
		 * compare these constants only for equality, never by offset or range.
		 */
		public static final int CertifyCircularProgressView_progColor = 11517;
		public static final int CertifyCircularProgressView_progFirstColor = 11518;
		public static final int CertifyCircularProgressView_progStartColor = 11519;
		public static final int CertifyCircularProgressView_progWidth = 11520;
		public static final int CertifyCircularProgressView_schedule = 11521;
		public static final int CertifyEQVideoCircleProgressButtonView_certifyMaxTime = 11522;
		public static final int CertifyEQVideoCircleProgressButtonView_certifyMinTime = 11523;
		public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressColor = 11524;
		public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressWidth = 11525;
		public static final int CheckedTextView_android_checkMark = 11526;
		public static final int CheckedTextView_checkMarkCompat = 11527;
		public static final int CheckedTextView_checkMarkTint = 11528;
		public static final int CheckedTextView_checkMarkTintMode = 11529;
		public static final int Chip_android_checkable = 11530;
		public static final int Chip_android_ellipsize = 11531;
		public static final int Chip_android_maxWidth = 11532;
		public static final int Chip_android_text = 11533;
		public static final int Chip_android_textAppearance = 11534;
		public static final int Chip_android_textColor = 11535;
		public static final int Chip_android_textSize = 11536;
		public static final int Chip_checkedIcon = 11537;
		public static final int Chip_checkedIconEnabled = 11538;
		public static final int Chip_checkedIconTint = 11539;
		public static final int Chip_checkedIconVisible = 11540;
		public static final int Chip_chipBackgroundColor = 11541;
		public static final int Chip_chipCornerRadius = 11542;
		public static final int Chip_chipEndPadding = 11543;
		public static final int Chip_chipIcon = 11544;
		public static final int Chip_chipIconEnabled = 11545;
		public static final int Chip_chipIconSize = 11546;
		public static final int Chip_chipIconTint = 11547;
		public static final int Chip_chipIconVisible = 11548;
		public static final int Chip_chipMinHeight = 11549;
		public static final int Chip_chipMinTouchTargetSize = 11550;
		public static final int Chip_chipStartPadding = 11551;
		public static final int Chip_chipStrokeColor = 11552;
		public static final int Chip_chipStrokeWidth = 11553;
		public static final int Chip_chipSurfaceColor = 11554;
		public static final int Chip_closeIcon = 11555;
		public static final int Chip_closeIconEnabled = 11556;
		public static final int Chip_closeIconEndPadding = 11557;
		public static final int Chip_closeIconSize = 11558;
		public static final int Chip_closeIconStartPadding = 11559;
		public static final int Chip_closeIconTint = 11560;
		public static final int Chip_closeIconVisible = 11561;
		public static final int Chip_ensureMinTouchTargetSize = 11562;
		public static final int Chip_hideMotionSpec = 11563;
		public static final int Chip_iconEndPadding = 11564;
		public static final int Chip_iconStartPadding = 11565;
		public static final int Chip_rippleColor = 11566;
		public static final int Chip_shapeAppearance = 11567;
		public static final int Chip_shapeAppearanceOverlay = 11568;
		public static final int Chip_showMotionSpec = 11569;
		public static final int Chip_textEndPadding = 11570;
		public static final int Chip_textStartPadding = 11571;
		public static final int ChipCell_chipCellBackgroundAngle = 11572;
		public static final int ChipCell_chipCellBackgroundColor = 11573;
		public static final int ChipCell_chipCellBackgroundEndColor = 11574;
		public static final int ChipCell_chipCellBackgroundStartColor = 11575;
		public static final int ChipCell_chipCellBottomLeftCornerRadius = 11576;
		public static final int ChipCell_chipCellBottomRightCornerRadius = 11577;
		public static final int ChipCell_chipCellRadius = 11578;
		public static final int ChipCell_chipCellStrokeColor = 11579;
		public static final int ChipCell_chipCellStrokeWidth = 11580;
		public static final int ChipCell_chipCellTopLeftCornerRadius = 11581;
		public static final int ChipCell_chipCellTopRightCornerRadius = 11582;
		public static final int ChipGroup_checkedChip = 11583;
		public static final int ChipGroup_chipSpacing = 11584;
		public static final int ChipGroup_chipSpacingHorizontal = 11585;
		public static final int ChipGroup_chipSpacingVertical = 11586;
		public static final int ChipGroup_selectionRequired = 11587;
		public static final int ChipGroup_singleLine = 11588;
		public static final int ChipGroup_singleSelection = 11589;
		public static final int CircleImageView_border_color = 11590;
		public static final int CircleImageView_border_width = 11591;
		public static final int CircleLoadingView_colors = 11592;
		public static final int CircleLoadingView_duration = 11593;
		public static final int CircleLoadingView_maxOffset = 11594;
		public static final int CircleLoadingView_minOffset = 11595;
		public static final int CircleLoadingView_radius = 11596;
		public static final int CircularProgressIndicator_indicatorDirectionCircular = 11597;
		public static final int CircularProgressIndicator_indicatorInset = 11598;
		public static final int CircularProgressIndicator_indicatorSize = 11599;
		public static final int ClassicsFooter_srlAccentColor = 11600;
		public static final int ClassicsFooter_srlClassicsSpinnerStyle = 11601;
		public static final int ClassicsFooter_srlDrawableArrow = 11602;
		public static final int ClassicsFooter_srlDrawableArrowSize = 11603;
		public static final int ClassicsFooter_srlDrawableMarginRight = 11604;
		public static final int ClassicsFooter_srlDrawableProgress = 11605;
		public static final int ClassicsFooter_srlDrawableProgressSize = 11606;
		public static final int ClassicsFooter_srlDrawableSize = 11607;
		public static final int ClassicsFooter_srlFinishDuration = 11608;
		public static final int ClassicsFooter_srlPrimaryColor = 11609;
		public static final int ClassicsFooter_srlTextFailed = 11610;
		public static final int ClassicsFooter_srlTextFinish = 11611;
		public static final int ClassicsFooter_srlTextLoading = 11612;
		public static final int ClassicsFooter_srlTextNothing = 11613;
		public static final int ClassicsFooter_srlTextPulling = 11614;
		public static final int ClassicsFooter_srlTextRefreshing = 11615;
		public static final int ClassicsFooter_srlTextRelease = 11616;
		public static final int ClassicsFooter_srlTextSizeTitle = 11617;
		/**
		 * Shares every attribute suffix it has in common with ClassicsFooter, yet each name gets
		 * its own value. ClassicsFooter_srlAccentColor is 11600 and ClassicsHeader_srlAccentColor
		 * is 11618. A value read for one group must never be matched against the other group's
		 * constant.
		 */
		public static final int ClassicsHeader_srlAccentColor = 11618;
		public static final int ClassicsHeader_srlClassicsSpinnerStyle = 11619;
		public static final int ClassicsHeader_srlDrawableArrow = 11620;
		public static final int ClassicsHeader_srlDrawableArrowSize = 11621;
		public static final int ClassicsHeader_srlDrawableMarginRight = 11622;
		public static final int ClassicsHeader_srlDrawableProgress = 11623;
		public static final int ClassicsHeader_srlDrawableProgressSize = 11624;
		public static final int ClassicsHeader_srlDrawableSize = 11625;
		public static final int ClassicsHeader_srlEnableLastTime = 11626;
		public static final int ClassicsHeader_srlFinishDuration = 11627;
		public static final int ClassicsHeader_srlPrimaryColor = 11628;
		public static final int ClassicsHeader_srlTextFailed = 11629;
		public static final int ClassicsHeader_srlTextFinish = 11630;
		public static final int ClassicsHeader_srlTextLoading = 11631;
		public static final int ClassicsHeader_srlTextPulling = 11632;
		public static final int ClassicsHeader_srlTextRefreshing = 11633;
		public static final int ClassicsHeader_srlTextRelease = 11634;
		public static final int ClassicsHeader_srlTextSecondary = 11635;
		public static final int ClassicsHeader_srlTextSizeTime = 11636;
		public static final int ClassicsHeader_srlTextSizeTitle = 11637;
		public static final int ClassicsHeader_srlTextTimeMarginTop = 11638;
		public static final int ClassicsHeader_srlTextUpdate = 11639;
		public static final int Cling_identifier = 11640;
		public static final int ClockFaceView_clockFaceBackgroundColor = 11641;
		public static final int ClockFaceView_clockNumberTextColor = 11642;
		public static final int ClockHandView_clockHandColor = 11643;
		public static final int ClockHandView_materialCircleRadius = 11644;
		public static final int ClockHandView_selectorSize = 11645;
		/**
		 * Listed before the plain CollapsingToolbarLayout entries, because uppercase L sorts
		 * before lowercase c in character order. The values run the other way: these two take
		 * 11666 and 11667, after the 11646 to 11665 run below. Listing order and numeric order
		 * differ here, so neither can stand in for the other.
		 */
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11666;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11667;
		/**
		 * The numbering resumes at 11646, right after ClockHandView_selectorSize at 11645. It then
		 * climbs to 11665 at toolbarId before the two Layout entries above take 11666 and 11667.
		 */
		public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11646;
		public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11647;
		public static final int CollapsingToolbarLayout_contentScrim = 11648;
		public static final int CollapsingToolbarLayout_expandedTitleGravity = 11649;
		public static final int CollapsingToolbarLayout_expandedTitleMargin = 11650;
		public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11651;
		public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11652;
		public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11653;
		public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11654;
		public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11655;
		public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11656;
		public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11657;
		public static final int CollapsingToolbarLayout_maxLines = 11658;
		public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11659;
		public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11660;
		public static final int CollapsingToolbarLayout_statusBarScrim = 11661;
		public static final int CollapsingToolbarLayout_title = 11662;
		public static final int CollapsingToolbarLayout_titleCollapseMode = 11663;
		public static final int CollapsingToolbarLayout_titleEnabled = 11664;
		public static final int CollapsingToolbarLayout_toolbarId = 11665;
		/**
		 * Continues at 11668, the first value after the two CollapsingToolbarLayout_Layout
		 * entries. Both the alpha and android_alpha names exist as separate constants, 11668 and
		 * 11669, and the same holds for lStar and android_lStar.
		 */
		public static final int ColorStateListItem_alpha = 11668;
		public static final int ColorStateListItem_android_alpha = 11669;
		public static final int ColorStateListItem_android_color = 11670;
		public static final int ColorStateListItem_android_lStar = 11671;
		public static final int ColorStateListItem_lStar = 11672;
		public static final int CommonDefItemView_def_item_key = 11673;
		public static final int CompoundButton_android_button = 11674;
		public static final int CompoundButton_buttonCompat = 11675;
		public static final int CompoundButton_buttonTint = 11676;
		public static final int CompoundButton_buttonTintMode = 11677;
		/**
		 * The values jump from 11677 for CompoundButton_buttonTintMode to 11788 here. No code may
		 * derive one constant from another by adding a fixed step across group boundaries.
		 */
		public static final int ConstraintLayout_Layout_android_elevation = 11788;
		public static final int ConstraintLayout_Layout_android_maxHeight = 11789;
		public static final int ConstraintLayout_Layout_android_maxWidth = 11790;
		public static final int ConstraintLayout_Layout_android_minHeight = 11791;
		public static final int ConstraintLayout_Layout_android_minWidth = 11792;
		public static final int ConstraintLayout_Layout_android_orientation = 11793;
		public static final int ConstraintLayout_Layout_android_padding = 11794;
		public static final int ConstraintLayout_Layout_android_paddingBottom = 11795;
		public static final int ConstraintLayout_Layout_android_paddingEnd = 11796;
		public static final int ConstraintLayout_Layout_android_paddingLeft = 11797;
		public static final int ConstraintLayout_Layout_android_paddingRight = 11798;
		public static final int ConstraintLayout_Layout_android_paddingStart = 11799;
		public static final int ConstraintLayout_Layout_android_paddingTop = 11800;
		public static final int ConstraintLayout_Layout_android_visibility = 11801;
		public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11802;
		public static final int ConstraintLayout_Layout_barrierDirection = 11803;
		public static final int ConstraintLayout_Layout_barrierMargin = 11804;
		public static final int ConstraintLayout_Layout_chainUseRtl = 11805;
		public static final int ConstraintLayout_Layout_constraintSet = 11806;
		public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11807;
		public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11808;
		public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11809;
		public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11810;
		public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11811;
		public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11812;
		public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11813;
		public static final int ConstraintLayout_Layout_flow_horizontalBias = 11814;
		public static final int ConstraintLayout_Layout_flow_horizontalGap = 11815;
		public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11816;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11817;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11818;
		public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11819;
		public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11820;
		public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11821;
		public static final int ConstraintLayout_Layout_flow_verticalAlign = 11822;
		public static final int ConstraintLayout_Layout_flow_verticalBias = 11823;
		public static final int ConstraintLayout_Layout_flow_verticalGap = 11824;
		public static final int ConstraintLayout_Layout_flow_verticalStyle = 11825;
		public static final int ConstraintLayout_Layout_flow_wrapMode = 11826;
		public static final int ConstraintLayout_Layout_layoutDescription = 11827;
		public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11828;
		public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11829;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11830;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11831;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11832;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11833;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11834;
		public static final int ConstraintLayout_Layout_layout_constraintCircle = 11835;
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11836;
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11837;
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11838;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11839;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11840;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11841;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11842;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11843;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11844;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11845;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11846;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11847;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11848;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11849;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11850;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11851;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11852;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11853;
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11854;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11855;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11856;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11857;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11858;
		public static final int ConstraintLayout_Layout_layout_constraintTag = 11859;
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11860;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11861;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11862;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11863;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11864;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11865;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11866;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11867;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11868;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11869;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11870;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11871;
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11872;
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11873;
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11874;
		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11875;
		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11876;
		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11877;
		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11878;
		/**
		 * The placeholder names sit under the ConstraintLayout prefix without the Layout part and
		 * take the next values after the Layout group ends at 11878.
		 */
		public static final int ConstraintLayout_placeholder_content = 11879;
		public static final int ConstraintLayout_placeholder_emptyVisibility = 11880;
		/**
		 * This is a separate constant from ConstraintLayout_placeholder_emptyVisibility above,
		 * 11881 against 11880, even though the names differ only by a repeated word. Each must be
		 * used exactly as written.
		 */
		public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11881;
		/**
		 * Repeats many attribute names from ConstraintLayout_Layout under its own prefix, with
		 * different values. ConstraintLayout_Layout_flow_wrapMode is 11826, while
		 * ConstraintSet_flow_wrapMode is 11937. Matching a value against the wrong group's
		 * constant never succeeds, so each lookup has to use the constant of the group it came
		 * from.
		 */
		public static final int ConstraintSet_android_alpha = 11882;
		public static final int ConstraintSet_android_elevation = 11883;
		public static final int ConstraintSet_android_id = 11884;
		public static final int ConstraintSet_android_layout_height = 11885;
		public static final int ConstraintSet_android_layout_marginBottom = 11886;
		public static final int ConstraintSet_android_layout_marginEnd = 11887;
		public static final int ConstraintSet_android_layout_marginLeft = 11888;
		public static final int ConstraintSet_android_layout_marginRight = 11889;
		public static final int ConstraintSet_android_layout_marginStart = 11890;
		public static final int ConstraintSet_android_layout_marginTop = 11891;
		public static final int ConstraintSet_android_layout_width = 11892;
		public static final int ConstraintSet_android_maxHeight = 11893;
		public static final int ConstraintSet_android_maxWidth = 11894;
		public static final int ConstraintSet_android_minHeight = 11895;
		public static final int ConstraintSet_android_minWidth = 11896;
		public static final int ConstraintSet_android_orientation = 11897;
		public static final int ConstraintSet_android_pivotX = 11898;
		public static final int ConstraintSet_android_pivotY = 11899;
		public static final int ConstraintSet_android_rotation = 11900;
		public static final int ConstraintSet_android_rotationX = 11901;
		public static final int ConstraintSet_android_rotationY = 11902;
		public static final int ConstraintSet_android_scaleX = 11903;
		public static final int ConstraintSet_android_scaleY = 11904;
		public static final int ConstraintSet_android_transformPivotX = 11905;
		public static final int ConstraintSet_android_transformPivotY = 11906;
		public static final int ConstraintSet_android_translationX = 11907;
		public static final int ConstraintSet_android_translationY = 11908;
		public static final int ConstraintSet_android_translationZ = 11909;
		public static final int ConstraintSet_android_visibility = 11910;
		/**
		 * Here ConstraintSet adds names such as animate_relativeTo, deriveConstraintsFrom and
		 * drawPath that have no ConstraintLayout_Layout counterpart. The two groups therefore
		 * cannot be mapped onto each other by a fixed difference in value. For example,
		 * flow_firstHorizontalBias is 11809 in one group and 11920 in the other, a gap of 111,
		 * while flow_wrapMode also differs by 111 only by chance of the listing.
		 */
		public static final int ConstraintSet_animate_relativeTo = 11911;
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 11912;
		public static final int ConstraintSet_barrierDirection = 11913;
		public static final int ConstraintSet_barrierMargin = 11914;
		public static final int ConstraintSet_chainUseRtl = 11915;
		public static final int ConstraintSet_constraint_referenced_ids = 11916;
		public static final int ConstraintSet_constraint_referenced_tags = 11917;
		public static final int ConstraintSet_deriveConstraintsFrom = 11918;
		public static final int ConstraintSet_drawPath = 11919;
		public static final int ConstraintSet_flow_firstHorizontalBias = 11920;
		public static final int ConstraintSet_flow_firstHorizontalStyle = 11921;
		public static final int ConstraintSet_flow_firstVerticalBias = 11922;
		public static final int ConstraintSet_flow_firstVerticalStyle = 11923;
		public static final int ConstraintSet_flow_horizontalAlign = 11924;
		public static final int ConstraintSet_flow_horizontalBias = 11925;
		public static final int ConstraintSet_flow_horizontalGap = 11926;
		public static final int ConstraintSet_flow_horizontalStyle = 11927;
		public static final int ConstraintSet_flow_lastHorizontalBias = 11928;
		public static final int ConstraintSet_flow_lastHorizontalStyle = 11929;
		public static final int ConstraintSet_flow_lastVerticalBias = 11930;
		public static final int ConstraintSet_flow_lastVerticalStyle = 11931;
		public static final int ConstraintSet_flow_maxElementsWrap = 11932;
		public static final int ConstraintSet_flow_verticalAlign = 11933;
		public static final int ConstraintSet_flow_verticalBias = 11934;
		public static final int ConstraintSet_flow_verticalGap = 11935;
		public static final int ConstraintSet_flow_verticalStyle = 11936;
		public static final int ConstraintSet_flow_wrapMode = 11937;
		/**
		 * The layout_ names under ConstraintSet carry no Layout segment in their prefix, unlike
		 * the ConstraintLayout_Layout_layout_ names, which have one. For example, the value 11938
		 * belongs to ConstraintSet_layout_constrainedHeight, while
		 * ConstraintLayout_Layout_layout_constrainedHeight is 11828.
		 */
		public static final int ConstraintSet_layout_constrainedHeight = 11938;
		public static final int ConstraintSet_layout_constrainedWidth = 11939;
		public static final int ConstraintSet_layout_constraintBaseline_creator = 11940;
		public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11941;
		public static final int ConstraintSet_layout_constraintBottom_creator = 11942;
		public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11943;
        /**
         * The ConstraintSet_ fields run from 0x2ea8 to 0x2ed9: 0x2ed9 − 0x2ea8 = 0x31 = 49, so
         * there are fifty consecutive values, one per line. They are listed above the Constraint_
         * fields yet are all higher, because 'S' (0x53) sorts before '_'. A suffix shared with a
         * Constraint_ field does not mean a shared value. Here bottom-to-top is 0x2ea8, while
         * Constraint_layout_constraintBottom_toTopOf is 0x2dd9. The two are not interchangeable.
         */
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x2ea8;
        public static final int ConstraintSet_layout_constraintCircle = 0x2ea9;
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x2eaa;
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x2eab;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x2eac;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x2ead;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x2eae;
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x2eaf;
        public static final int ConstraintSet_layout_constraintGuide_end = 0x2eb0;
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x2eb1;
        public static final int ConstraintSet_layout_constraintHeight_default = 0x2eb2;
        public static final int ConstraintSet_layout_constraintHeight_max = 0x2eb3;
        public static final int ConstraintSet_layout_constraintHeight_min = 0x2eb4;
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x2eb5;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x2eb6;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x2eb7;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x2eb8;
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x2eb9;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x2eba;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x2ebb;
        public static final int ConstraintSet_layout_constraintRight_creator = 0x2ebc;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x2ebd;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x2ebe;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x2ebf;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x2ec0;
        public static final int ConstraintSet_layout_constraintTag = 0x2ec1;
        public static final int ConstraintSet_layout_constraintTop_creator = 0x2ec2;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x2ec3;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x2ec4;
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x2ec5;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x2ec6;
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x2ec7;
        public static final int ConstraintSet_layout_constraintWidth_default = 0x2ec8;
        public static final int ConstraintSet_layout_constraintWidth_max = 0x2ec9;
        public static final int ConstraintSet_layout_constraintWidth_min = 0x2eca;
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x2ecb;
        public static final int ConstraintSet_layout_editor_absoluteX = 0x2ecc;
        public static final int ConstraintSet_layout_editor_absoluteY = 0x2ecd;
        public static final int ConstraintSet_layout_goneMarginBottom = 0x2ece;
        public static final int ConstraintSet_layout_goneMarginEnd = 0x2ecf;
        public static final int ConstraintSet_layout_goneMarginLeft = 0x2ed0;
        public static final int ConstraintSet_layout_goneMarginRight = 0x2ed1;
        public static final int ConstraintSet_layout_goneMarginStart = 0x2ed2;
        public static final int ConstraintSet_layout_goneMarginTop = 0x2ed3;
        public static final int ConstraintSet_motionProgress = 0x2ed4;
        public static final int ConstraintSet_motionStagger = 0x2ed5;
        public static final int ConstraintSet_pathMotionArc = 0x2ed6;
        public static final int ConstraintSet_pivotAnchor = 0x2ed7;
        public static final int ConstraintSet_transitionEasing = 0x2ed8;
        public static final int ConstraintSet_transitionPathRotate = 0x2ed9;
        /**
         * The Constraint_ fields are the lowest values in the class, 0x2d9e to 0x2e0b. That is
         * 0x2e0b − 0x2d9e = 0x6d = 109, so 110 consecutive values, each one more than the line
         * above. The android_ names come first because "and" sorts before "ani" and every other
         * lower-case suffix here.
         */
        public static final int Constraint_android_alpha = 0x2d9e;
        public static final int Constraint_android_elevation = 0x2d9f;
        public static final int Constraint_android_id = 0x2da0;
        public static final int Constraint_android_layout_height = 0x2da1;
        public static final int Constraint_android_layout_marginBottom = 0x2da2;
        public static final int Constraint_android_layout_marginEnd = 0x2da3;
        public static final int Constraint_android_layout_marginLeft = 0x2da4;
        public static final int Constraint_android_layout_marginRight = 0x2da5;
        public static final int Constraint_android_layout_marginStart = 0x2da6;
        public static final int Constraint_android_layout_marginTop = 0x2da7;
        public static final int Constraint_android_layout_width = 0x2da8;
        public static final int Constraint_android_maxHeight = 0x2da9;
        public static final int Constraint_android_maxWidth = 0x2daa;
        public static final int Constraint_android_minHeight = 0x2dab;
        public static final int Constraint_android_minWidth = 0x2dac;
        public static final int Constraint_android_orientation = 0x2dad;
        public static final int Constraint_android_rotation = 0x2dae;
        public static final int Constraint_android_rotationX = 0x2daf;
        public static final int Constraint_android_rotationY = 0x2db0;
        public static final int Constraint_android_scaleX = 0x2db1;
        public static final int Constraint_android_scaleY = 0x2db2;
        public static final int Constraint_android_transformPivotX = 0x2db3;
        public static final int Constraint_android_transformPivotY = 0x2db4;
        public static final int Constraint_android_translationX = 0x2db5;
        public static final int Constraint_android_translationY = 0x2db6;
        public static final int Constraint_android_translationZ = 0x2db7;
        public static final int Constraint_android_visibility = 0x2db8;
        public static final int Constraint_animate_relativeTo = 0x2db9;
        public static final int Constraint_barrierAllowsGoneWidgets = 0x2dba;
        public static final int Constraint_barrierDirection = 0x2dbb;
        public static final int Constraint_barrierMargin = 0x2dbc;
        public static final int Constraint_chainUseRtl = 0x2dbd;
        public static final int Constraint_constraint_referenced_ids = 0x2dbe;
        public static final int Constraint_constraint_referenced_tags = 0x2dbf;
        public static final int Constraint_drawPath = 0x2dc0;
        public static final int Constraint_flow_firstHorizontalBias = 0x2dc1;
        public static final int Constraint_flow_firstHorizontalStyle = 0x2dc2;
        public static final int Constraint_flow_firstVerticalBias = 0x2dc3;
        public static final int Constraint_flow_firstVerticalStyle = 0x2dc4;
        public static final int Constraint_flow_horizontalAlign = 0x2dc5;
        public static final int Constraint_flow_horizontalBias = 0x2dc6;
        public static final int Constraint_flow_horizontalGap = 0x2dc7;
        public static final int Constraint_flow_horizontalStyle = 0x2dc8;
        public static final int Constraint_flow_lastHorizontalBias = 0x2dc9;
        public static final int Constraint_flow_lastHorizontalStyle = 0x2dca;
        public static final int Constraint_flow_lastVerticalBias = 0x2dcb;
        public static final int Constraint_flow_lastVerticalStyle = 0x2dcc;
        public static final int Constraint_flow_maxElementsWrap = 0x2dcd;
        public static final int Constraint_flow_verticalAlign = 0x2dce;
        public static final int Constraint_flow_verticalBias = 0x2dcf;
        public static final int Constraint_flow_verticalGap = 0x2dd0;
        public static final int Constraint_flow_verticalStyle = 0x2dd1;
        public static final int Constraint_flow_wrapMode = 0x2dd2;
        public static final int Constraint_layout_constrainedHeight = 0x2dd3;
        public static final int Constraint_layout_constrainedWidth = 0x2dd4;
        public static final int Constraint_layout_constraintBaseline_creator = 0x2dd5;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x2dd6;
        public static final int Constraint_layout_constraintBottom_creator = 0x2dd7;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x2dd8;
        public static final int Constraint_layout_constraintBottom_toTopOf = 0x2dd9;
        public static final int Constraint_layout_constraintCircle = 0x2dda;
        public static final int Constraint_layout_constraintCircleAngle = 0x2ddb;
        public static final int Constraint_layout_constraintCircleRadius = 0x2ddc;
        public static final int Constraint_layout_constraintDimensionRatio = 0x2ddd;
        public static final int Constraint_layout_constraintEnd_toEndOf = 0x2dde;
        public static final int Constraint_layout_constraintEnd_toStartOf = 0x2ddf;
        public static final int Constraint_layout_constraintGuide_begin = 0x2de0;
        public static final int Constraint_layout_constraintGuide_end = 0x2de1;
        public static final int Constraint_layout_constraintGuide_percent = 0x2de2;
        public static final int Constraint_layout_constraintHeight_default = 0x2de3;
        public static final int Constraint_layout_constraintHeight_max = 0x2de4;
        public static final int Constraint_layout_constraintHeight_min = 0x2de5;
        public static final int Constraint_layout_constraintHeight_percent = 0x2de6;
        public static final int Constraint_layout_constraintHorizontal_bias = 0x2de7;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x2de8;
        public static final int Constraint_layout_constraintHorizontal_weight = 0x2de9;
        public static final int Constraint_layout_constraintLeft_creator = 0x2dea;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 0x2deb;
        public static final int Constraint_layout_constraintLeft_toRightOf = 0x2dec;
        public static final int Constraint_layout_constraintRight_creator = 0x2ded;
        public static final int Constraint_layout_constraintRight_toLeftOf = 0x2dee;
        public static final int Constraint_layout_constraintRight_toRightOf = 0x2def;
        public static final int Constraint_layout_constraintStart_toEndOf = 0x2df0;
        public static final int Constraint_layout_constraintStart_toStartOf = 0x2df1;
        public static final int Constraint_layout_constraintTag = 0x2df2;
        public static final int Constraint_layout_constraintTop_creator = 0x2df3;
        public static final int Constraint_layout_constraintTop_toBottomOf = 0x2df4;
        public static final int Constraint_layout_constraintTop_toTopOf = 0x2df5;
        public static final int Constraint_layout_constraintVertical_bias = 0x2df6;
        public static final int Constraint_layout_constraintVertical_chainStyle = 0x2df7;
        public static final int Constraint_layout_constraintVertical_weight = 0x2df8;
        public static final int Constraint_layout_constraintWidth_default = 0x2df9;
        public static final int Constraint_layout_constraintWidth_max = 0x2dfa;
        public static final int Constraint_layout_constraintWidth_min = 0x2dfb;
        public static final int Constraint_layout_constraintWidth_percent = 0x2dfc;
        public static final int Constraint_layout_editor_absoluteX = 0x2dfd;
        public static final int Constraint_layout_editor_absoluteY = 0x2dfe;
        public static final int Constraint_layout_goneMarginBottom = 0x2dff;
        public static final int Constraint_layout_goneMarginEnd = 0x2e00;
        public static final int Constraint_layout_goneMarginLeft = 0x2e01;
        public static final int Constraint_layout_goneMarginRight = 0x2e02;
        public static final int Constraint_layout_goneMarginStart = 0x2e03;
        public static final int Constraint_layout_goneMarginTop = 0x2e04;
        public static final int Constraint_motionProgress = 0x2e05;
        public static final int Constraint_motionStagger = 0x2e06;
        public static final int Constraint_pathMotionArc = 0x2e07;
        public static final int Constraint_pivotAnchor = 0x2e08;
        public static final int Constraint_transitionEasing = 0x2e09;
        public static final int Constraint_transitionPathRotate = 0x2e0a;
        public static final int Constraint_visibilityMode = 0x2e0b;
        /**
         * The CoordinatorLayout_Layout_ fields (0x2edc to 0x2ee2) are listed above
         * CoordinatorLayout_keylines and CoordinatorLayout_statusBarBackground, because 'L' sorts
         * before 'k'. By value the order is reversed: keylines is 0x2eda and statusBarBackground
         * is 0x2edb, below every Layout_ field.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x2edc;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x2edd;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x2ede;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x2edf;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x2ee0;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x2ee1;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x2ee2;
        public static final int CoordinatorLayout_keylines = 0x2eda;
        public static final int CoordinatorLayout_statusBarBackground = 0x2edb;
        public static final int CoverView_progress_width = 0x2ee3;
        public static final int CropImageView_aspectRatioX = 0x2ee4;
        public static final int CropImageView_aspectRatioY = 0x2ee5;
        public static final int CropImageView_fixAspectRatio = 0x2ee6;
        public static final int CropImageView_guidelines = 0x2ee7;
        public static final int CropImageView_imageResource = 0x2ee8;
        public static final int CustomAttribute_attributeName = 0x2ee9;
        public static final int CustomAttribute_customBoolean = 0x2eea;
        public static final int CustomAttribute_customColorDrawableValue = 0x2eeb;
        public static final int CustomAttribute_customColorValue = 0x2eec;
        public static final int CustomAttribute_customDimension = 0x2eed;
        public static final int CustomAttribute_customFloatValue = 0x2eee;
        public static final int CustomAttribute_customIntegerValue = 0x2eef;
        public static final int CustomAttribute_customPixelDimension = 0x2ef0;
        public static final int CustomAttribute_customStringValue = 0x2ef1;
        public static final int CustomTheme_gifViewStyle = 0x2ef2;
        public static final int DesignTheme_bottomSheetDialogTheme = 0x2ef3;
        public static final int DesignTheme_bottomSheetStyle = 0x2ef4;
        public static final int DesignTheme_textColorError = 0x2ef5;
        public static final int DonutProgress_c_background_color = 0x2ef6;
        public static final int DonutProgress_c_circle_starting_degree = 0x2ef7;
        public static final int DonutProgress_c_finished_color = 0x2ef8;
        public static final int DonutProgress_c_finished_stroke_width = 0x2ef9;
        public static final int DonutProgress_c_inner_bottom_text = 0x2efa;
        public static final int DonutProgress_c_inner_bottom_text_color = 0x2efb;
        public static final int DonutProgress_c_inner_bottom_text_size = 0x2efc;
        public static final int DonutProgress_c_max = 0x2efd;
        public static final int DonutProgress_c_prefix_text = 0x2efe;
        public static final int DonutProgress_c_progress = 0x2eff;
        public static final int DonutProgress_c_suffix_text = 0x2f00;
        public static final int DonutProgress_c_text = 0x2f01;
        public static final int DonutProgress_c_text_color = 0x2f02;
        public static final int DonutProgress_c_text_size = 0x2f03;
        public static final int DonutProgress_c_unfinished_color = 0x2f04;
        public static final int DonutProgress_c_unfinished_stroke_width = 0x2f05;
        public static final int DrawerArrowToggle_arrowHeadLength = 0x2f06;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x2f07;
        public static final int DrawerArrowToggle_barLength = 0x2f08;
        public static final int DrawerArrowToggle_color = 0x2f09;
        public static final int DrawerArrowToggle_drawableSize = 0x2f0a;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x2f0b;
        public static final int DrawerArrowToggle_spinBars = 0x2f0c;
        public static final int DrawerArrowToggle_thickness = 0x2f0d;
        public static final int DropBoxHeader_dhDrawable1 = 0x2f0e;
        public static final int DropBoxHeader_dhDrawable2 = 0x2f0f;
        public static final int DropBoxHeader_dhDrawable3 = 0x2f10;
        public static final int DtfCircleHoleView_holeHCenter = 0x2f11;
        public static final int DtfCircleHoleView_holeHeight = 0x2f12;
        public static final int DtfCircleHoleView_holeLeft = 0x2f13;
        public static final int DtfCircleHoleView_holeTop = 0x2f14;
        public static final int DtfCircleHoleView_holeVCenter = 0x2f15;
        public static final int DtfCircleHoleView_holeWidth = 0x2f16;
        public static final int EasyPickerView_epvMaxShowNum = 0x2f17;
        public static final int EasyPickerView_epvRecycleMode = 0x2f18;
        public static final int EasyPickerView_epvTextColor = 0x2f19;
        public static final int EasyPickerView_epvTextMaxScale = 0x2f1a;
        public static final int EasyPickerView_epvTextMinAlpha = 0x2f1b;
        public static final int EasyPickerView_epvTextPadding = 0x2f1c;
        public static final int EasyPickerView_epvTextSize = 0x2f1d;
        /**
         * The Behavior_Layout_ pair (0x2f24, 0x2f25) is listed before the rest of this group but
         * holds its two highest values. The plain ExtendedFloatingActionButton_ fields run from
         * 0x2f1e to 0x2f23. Because 'B' sorts before 'c', 'e', 'h' and 's', the listing order and
         * the value order differ.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x2f24;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x2f25;
        public static final int ExtendedFloatingActionButton_collapsedSize = 0x2f1e;
        /**
         * The value is 0x2f1f, while FloatingActionButton_elevation is 0x2f2a. The same suffix in
         * two groups gives two separate constants.
         */
        public static final int ExtendedFloatingActionButton_elevation = 0x2f1f;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x2f20;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x2f21;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x2f22;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x2f23;
        /**
         * This field is listed first in its group but has the group's highest value, 0x2f37. The
         * other FloatingActionButton_ fields run from 0x2f26 to 0x2f36. It also differs from the
         * extended button's autoHide (0x2f24), although the suffix is the same.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x2f37;
        public static final int FloatingActionButton_android_enabled = 0x2f26;
        public static final int FloatingActionButton_backgroundTint = 0x2f27;
        public static final int FloatingActionButton_backgroundTintMode = 0x2f28;
        public static final int FloatingActionButton_borderWidth = 0x2f29;
        public static final int FloatingActionButton_elevation = 0x2f2a;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x2f2b;
        public static final int FloatingActionButton_fabCustomSize = 0x2f2c;
        public static final int FloatingActionButton_fabSize = 0x2f2d;
        public static final int FloatingActionButton_hideMotionSpec = 0x2f2e;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x2f2f;
        public static final int FloatingActionButton_maxImageSize = 0x2f30;
        public static final int FloatingActionButton_pressedTranslationZ = 0x2f31;
        public static final int FloatingActionButton_rippleColor = 0x2f32;
        public static final int FloatingActionButton_shapeAppearance = 0x2f33;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 0x2f34;
        public static final int FloatingActionButton_showMotionSpec = 0x2f35;
        public static final int FloatingActionButton_useCompatPadding = 0x2f36;
        public static final int FlowLayout_itemSpacing = 0x2f38;
        public static final int FlowLayout_lineSpacing = 0x2f39;
        /**
         * The FontFamilyFont_ fields (0x2f41 to 0x2f4a) are listed above the FontFamily_ fields
         * (0x2f3a to 0x2f40), because 'F' sorts before '_'. Each android_-prefixed name has a
         * plain twin with a different value. For example, android_fontWeight is 0x2f44 and
         * fontWeight is 0x2f49. They are distinct constants, not aliases of each other.
         */
        public static final int FontFamilyFont_android_font = 0x2f41;
        public static final int FontFamilyFont_android_fontStyle = 0x2f42;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x2f43;
        public static final int FontFamilyFont_android_fontWeight = 0x2f44;
        public static final int FontFamilyFont_android_ttcIndex = 0x2f45;
        public static final int FontFamilyFont_font = 0x2f46;
        public static final int FontFamilyFont_fontStyle = 0x2f47;
        public static final int FontFamilyFont_fontVariationSettings = 0x2f48;
        public static final int FontFamilyFont_fontWeight = 0x2f49;
        public static final int FontFamilyFont_ttcIndex = 0x2f4a;
        /**
         * These seven values, 0x2f3a to 0x2f40, sit numerically just below the FontFamilyFont_
         * fields listed above them.
         */
        public static final int FontFamily_fontProviderAuthority = 0x2f3a;
        public static final int FontFamily_fontProviderCerts = 0x2f3b;
        public static final int FontFamily_fontProviderFetchStrategy = 0x2f3c;
        public static final int FontFamily_fontProviderFetchTimeout = 0x2f3d;
        public static final int FontFamily_fontProviderPackage = 0x2f3e;
        public static final int FontFamily_fontProviderQuery = 0x2f3f;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x2f40;
        public static final int ForegroundLinearLayout_android_foreground = 0x2f4b;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x2f4c;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x2f4d;
        /**
         * The FragmentContainerView_ fields (0x2f51, 0x2f52) are listed above the Fragment_ fields
         * (0x2f4e to 0x2f50), but they are numerically higher. The shared android_name suffix maps
         * to 0x2f51 here and to 0x2f4f in Fragment_.
         */
        public static final int FragmentContainerView_android_name = 0x2f51;
        public static final int FragmentContainerView_android_tag = 0x2f52;
        public static final int Fragment_android_id = 0x2f4e;
        public static final int Fragment_android_name = 0x2f4f;
        public static final int Fragment_android_tag = 0x2f50;
        /**
         * FunGameHitBlockHeader_ and FunGameView_ share the fgh suffix prefix but are separate
         * groups. They hold 0x2f53 to 0x2f54 and 0x2f55 to 0x2f62 respectively.
         */
        public static final int FunGameHitBlockHeader_fghBallSpeed = 0x2f53;
        public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 0x2f54;
        public static final int FunGameView_fghBackColor = 0x2f55;
        public static final int FunGameView_fghLeftColor = 0x2f56;
        public static final int FunGameView_fghMaskTextBottom = 0x2f57;
        public static final int FunGameView_fghMaskTextSizeBottom = 0x2f58;
        public static final int FunGameView_fghMaskTextSizeTop = 0x2f59;
        public static final int FunGameView_fghMaskTextTop = 0x2f5a;
        public static final int FunGameView_fghMaskTextTopPull = 0x2f5b;
        public static final int FunGameView_fghMaskTextTopRelease = 0x2f5c;
        public static final int FunGameView_fghMiddleColor = 0x2f5d;
        public static final int FunGameView_fghRightColor = 0x2f5e;
        public static final int FunGameView_fghTextGameOver = 0x2f5f;
        public static final int FunGameView_fghTextLoading = 0x2f60;
        public static final int FunGameView_fghTextLoadingFailed = 0x2f61;
        public static final int FunGameView_fghTextLoadingFinished = 0x2f62;
        /**
         * The two GPUImageView_ fields are listed before GenericDraweeHierarchy_, because
         * upper-case 'P' sorts before lower-case 'e'. Their values, 0x2f63 and 0x2f64, are also
         * lower, so here the listing order and the value order agree.
         */
        public static final int GPUImageView_gpuimage_show_loading = 0x2f63;
        public static final int GPUImageView_gpuimage_surface_type = 0x2f64;
        /**
         * The GenericDraweeHierarchy_ fields run from 0x2f65 to 0x2f81: 0x2f81 − 0x2f65 = 0x1c =
         * 28, so twenty-nine consecutive values in name order.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 0x2f65;
        public static final int GenericDraweeHierarchy_backgroundImage = 0x2f66;
        public static final int GenericDraweeHierarchy_fadeDuration = 0x2f67;
        public static final int GenericDraweeHierarchy_failureImage = 0x2f68;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 0x2f69;
        public static final int GenericDraweeHierarchy_overlayImage = 0x2f6a;
        public static final int GenericDraweeHierarchy_placeholderImage = 0x2f6b;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 0x2f6c;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 0x2f6d;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 0x2f6e;
        public static final int GenericDraweeHierarchy_progressBarImage = 0x2f6f;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 0x2f70;
        public static final int GenericDraweeHierarchy_retryImage = 0x2f71;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 0x2f72;
        public static final int GenericDraweeHierarchy_roundAsCircle = 0x2f73;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 0x2f74;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 0x2f75;
        public static final int GenericDraweeHierarchy_roundBottomRight = 0x2f76;
        public static final int GenericDraweeHierarchy_roundBottomStart = 0x2f77;
        public static final int GenericDraweeHierarchy_roundTopEnd = 0x2f78;
        public static final int GenericDraweeHierarchy_roundTopLeft = 0x2f79;
        public static final int GenericDraweeHierarchy_roundTopRight = 0x2f7a;
        public static final int GenericDraweeHierarchy_roundTopStart = 0x2f7b;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 0x2f7c;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 0x2f7d;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 0x2f7e;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 0x2f7f;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 0x2f80;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 0x2f81;
        public static final int GifTextureView_gifSource = 0x2f82;
        public static final int GifTextureView_isOpaque = 0x2f83;
        public static final int GifView_freezesAnimation = 0x2f84;
        public static final int GifView_gif = 0x2f85;
        public static final int GifView_loopCount = 0x2f86;
        public static final int GifView_paused = 0x2f87;
        /**
         * The GradientColorItem_ fields (0x2f94, 0x2f95) are listed above the GradientColor_
         * fields (0x2f88 to 0x2f8a), because 'I' sorts before '_'. They are the highest values in
         * the class, despite not being on the last lines.
         */
        public static final int GradientColorItem_android_color = 0x2f94;
        public static final int GradientColorItem_android_offset = 0x2f95;
        /**
         * The GradientColor_ fields listed here hold 0x2f88, 0x2f89 and 0x2f8a, one apart in name
         * order, below both GradientColorItem_ values.
         */
        public static final int GradientColor_android_centerColor = 0x2f88;
        public static final int GradientColor_android_centerX = 0x2f89;
        public static final int GradientColor_android_centerY = 0x2f8a;

        /**
         * The class holds 360 constants with values from 12867 to 13228, and no two share a
         * number. Keep them distinct. Two constants with the same value used as labels in one
         * switch fail to compile as a duplicate case label, and anywhere else they could not be
         * told apart.
         */
        public static final int SmartRefreshLayout_srlPrimaryColor = 12867;

        /**
         * The next value used after this one is 12871, so 12869 and 12870 belong to no constant in
         * this class. From 12871 to 13228 the run has no gaps, which is 358 values.
         */
        public static final int SmartRefreshLayout_srlReboundDuration = 12868;

        public static final int SnackbarLayout_actionTextColorAlpha = 12874;

        /**
         * The same suffix under different prefixes gives different numbers. This maxWidth is
         * 12875, while TextInputLayout_android_maxWidth is 13003. Each constant only has meaning
         * together with its own prefix.
         */
        public static final int SnackbarLayout_android_maxWidth = 12875;

        public static final int SnackbarLayout_animationMode = 12876;

        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12877;

        public static final int SnackbarLayout_backgroundTint = 12878;

        public static final int SnackbarLayout_backgroundTintMode = 12879;

        public static final int SnackbarLayout_elevation = 12880;

        public static final int SnackbarLayout_maxActionInlineWidth = 12881;

        /**
         * These three are declared after the SnackbarLayout_ entries yet hold lower numbers: 12871
         * to 12873, against 12874 to 12881. Position in the file therefore says nothing about a
         * value. Never derive one constant from its neighbour or by adding an offset to another
         * entry.
         */
        public static final int Snackbar_snackbarButtonStyle = 12871;

        public static final int Snackbar_snackbarStyle = 12872;

        public static final int Snackbar_snackbarTextViewStyle = 12873;

        public static final int SpeedEditor_noClearButton = 12882;

        public static final int Spinner_android_dropDownWidth = 12883;

        public static final int Spinner_android_entries = 12884;

        public static final int Spinner_android_popupBackground = 12885;

        public static final int Spinner_android_prompt = 12886;

        public static final int Spinner_popupTheme = 12887;

        public static final int StarRatingBar_clickable = 12888;

        public static final int StarRatingBar_starCount = 12889;

        public static final int StarRatingBar_starEmpty = 12890;

        public static final int StarRatingBar_starFill = 12891;

        public static final int StarRatingBar_starHalf = 12892;

        public static final int StarRatingBar_starImageSize = 12893;

        public static final int StarRatingBar_starPadding = 12894;

        public static final int StarRatingBar_starStep = 12895;

        public static final int StarRatingBar_stepSize = 12896;

        public static final int State_android_id = 12897;

        public static final int State_constraints = 12898;

        public static final int StateListDrawable_android_constantSize = 12899;

        public static final int StateListDrawable_android_dither = 12900;

        public static final int StateListDrawable_android_enterFadeDuration = 12901;

        public static final int StateListDrawable_android_exitFadeDuration = 12902;

        public static final int StateListDrawable_android_variablePadding = 12903;

        public static final int StateListDrawable_android_visible = 12904;

        public static final int StateListDrawableItem_android_drawable = 12905;

        public static final int StateSet_defaultState = 12906;

        public static final int StoreHouseHeader_shhDropHeight = 12907;

        public static final int StoreHouseHeader_shhEnableFadeAnimation = 12908;

        public static final int StoreHouseHeader_shhLineWidth = 12909;

        public static final int StoreHouseHeader_shhText = 12910;

        public static final int SwipeMenuLayout_ios = 12911;

        public static final int SwipeMenuLayout_leftSwipe = 12912;

        public static final int SwipeMenuLayout_swipeEnable = 12913;

        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 12914;

        public static final int SwitchButton_sb_switchMinWidth = 12915;

        public static final int SwitchButton_sb_switchPadding = 12916;

        public static final int SwitchButton_sb_switchTextAppearance = 12917;

        /**
         * SwitchButton_sb_textOff is 12918 and SwitchCompat_android_textOff is 12923. Similar
         * endings in different groups are separate constants, and using one where the other is
         * meant reads a different value.
         */
        public static final int SwitchButton_sb_textOff = 12918;

        public static final int SwitchButton_sb_textOn = 12919;

        public static final int SwitchButton_sb_thumb = 12920;

        public static final int SwitchButton_sb_thumbTextPadding = 12921;

        public static final int SwitchButton_sb_track = 12922;

        public static final int SwitchCompat_android_textOff = 12923;

        public static final int SwitchCompat_android_textOn = 12924;

        public static final int SwitchCompat_android_thumb = 12925;

        public static final int SwitchCompat_showText = 12926;

        public static final int SwitchCompat_splitTrack = 12927;

        public static final int SwitchCompat_switchMinWidth = 12928;

        public static final int SwitchCompat_switchPadding = 12929;

        public static final int SwitchCompat_switchTextAppearance = 12930;

        public static final int SwitchCompat_thumbTextPadding = 12931;

        public static final int SwitchCompat_thumbTint = 12932;

        public static final int SwitchCompat_thumbTintMode = 12933;

        public static final int SwitchCompat_track = 12934;

        public static final int SwitchCompat_trackTint = 12935;

        public static final int SwitchCompat_trackTintMode = 12936;

        public static final int SwitchMaterial_useMaterialThemeColors = 12937;

        public static final int TabItem_android_icon = 12938;

        public static final int TabItem_android_layout = 12939;

        public static final int TabItem_android_text = 12940;

        public static final int TabLayout_tabBackground = 12941;

        public static final int TabLayout_tabContentStart = 12942;

        public static final int TabLayout_tabGravity = 12943;

        public static final int TabLayout_tabIconTint = 12944;

        public static final int TabLayout_tabIconTintMode = 12945;

        public static final int TabLayout_tabIndicator = 12946;

        public static final int TabLayout_tabIndicatorAnimationDuration = 12947;

        public static final int TabLayout_tabIndicatorAnimationMode = 12948;

        public static final int TabLayout_tabIndicatorColor = 12949;

        public static final int TabLayout_tabIndicatorFullWidth = 12950;

        public static final int TabLayout_tabIndicatorGravity = 12951;

        public static final int TabLayout_tabIndicatorHeight = 12952;

        public static final int TabLayout_tabInlineLabel = 12953;

        public static final int TabLayout_tabMaxWidth = 12954;

        public static final int TabLayout_tabMinWidth = 12955;

        public static final int TabLayout_tabMode = 12956;

        public static final int TabLayout_tabPadding = 12957;

        public static final int TabLayout_tabPaddingBottom = 12958;

        public static final int TabLayout_tabPaddingEnd = 12959;

        public static final int TabLayout_tabPaddingStart = 12960;

        public static final int TabLayout_tabPaddingTop = 12961;

        public static final int TabLayout_tabRippleColor = 12962;

        public static final int TabLayout_tabSelectedTextColor = 12963;

        public static final int TabLayout_tabTextAppearance = 12964;

        public static final int TabLayout_tabTextColor = 12965;

        public static final int TabLayout_tabUnboundedRipple = 12966;

        /**
         * The wbtab entries, 12967 to 12982, form a separate set from the tab entries above, 12941
         * to 12966. For example, TabLayout_tabGravity is 12943 and TabLayout_wbtabGravity is
         * 12968. Swapping a tab name for its wbtab counterpart silently yields another number
         * rather than an error.
         */
        public static final int TabLayout_wbtabContentStart = 12967;

        public static final int TabLayout_wbtabGravity = 12968;

        public static final int TabLayout_wbtabIndicatorColor = 12969;

        public static final int TabLayout_wbtabIndicatorHeight = 12970;

        public static final int TabLayout_wbtabIndicatorWidth = 12971;

        public static final int TabLayout_wbtabMaxWidth = 12972;

        public static final int TabLayout_wbtabMinWidth = 12973;

        public static final int TabLayout_wbtabMode = 12974;

        public static final int TabLayout_wbtabPadding = 12975;

        public static final int TabLayout_wbtabPaddingBottom = 12976;

        public static final int TabLayout_wbtabPaddingEnd = 12977;

        public static final int TabLayout_wbtabPaddingStart = 12978;

        public static final int TabLayout_wbtabPaddingTop = 12979;

        public static final int TabLayout_wbtabSelectedTextColor = 12980;

        public static final int TabLayout_wbtabTextAppearance = 12981;

        public static final int TabLayout_wbtabTextColor = 12982;

        public static final int TaurusHeader_thPrimaryColor = 12983;

        /**
         * The android_ part belongs to the name. TextAppearance_android_fontFamily is 12984 and
         * TextAppearance_fontFamily is 12996, so they are two constants that must not be merged or
         * exchanged.
         */
        public static final int TextAppearance_android_fontFamily = 12984;

        public static final int TextAppearance_android_shadowColor = 12985;

        public static final int TextAppearance_android_shadowDx = 12986;

        public static final int TextAppearance_android_shadowDy = 12987;

        public static final int TextAppearance_android_shadowRadius = 12988;

        public static final int TextAppearance_android_textColor = 12989;

        public static final int TextAppearance_android_textColorHint = 12990;

        public static final int TextAppearance_android_textColorLink = 12991;

        public static final int TextAppearance_android_textFontWeight = 12992;

        public static final int TextAppearance_android_textSize = 12993;

        public static final int TextAppearance_android_textStyle = 12994;

        public static final int TextAppearance_android_typeface = 12995;

        public static final int TextAppearance_fontFamily = 12996;

        public static final int TextAppearance_fontVariationSettings = 12997;

        public static final int TextAppearance_textAllCaps = 12998;

        public static final int TextAppearance_textLocale = 12999;

        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 13000;

        public static final int TextInputLayout_android_enabled = 13001;

        public static final int TextInputLayout_android_hint = 13002;

        public static final int TextInputLayout_android_maxWidth = 13003;

        public static final int TextInputLayout_android_minWidth = 13004;

        public static final int TextInputLayout_android_textColorHint = 13005;

        public static final int TextInputLayout_boxBackgroundColor = 13006;

        public static final int TextInputLayout_boxBackgroundMode = 13007;

        public static final int TextInputLayout_boxCollapsedPaddingTop = 13008;

        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 13009;

        public static final int TextInputLayout_boxCornerRadiusBottomStart = 13010;

        public static final int TextInputLayout_boxCornerRadiusTopEnd = 13011;

        public static final int TextInputLayout_boxCornerRadiusTopStart = 13012;

        public static final int TextInputLayout_boxStrokeColor = 13013;

        public static final int TextInputLayout_boxStrokeErrorColor = 13014;

        public static final int TextInputLayout_boxStrokeWidth = 13015;

        public static final int TextInputLayout_boxStrokeWidthFocused = 13016;

        public static final int TextInputLayout_counterEnabled = 13017;

        public static final int TextInputLayout_counterMaxLength = 13018;

        public static final int TextInputLayout_counterOverflowTextAppearance = 13019;

        public static final int TextInputLayout_counterOverflowTextColor = 13020;

        public static final int TextInputLayout_counterTextAppearance = 13021;

        public static final int TextInputLayout_counterTextColor = 13022;

        public static final int TextInputLayout_endIconCheckable = 13023;

        public static final int TextInputLayout_endIconContentDescription = 13024;

        public static final int TextInputLayout_endIconDrawable = 13025;

        public static final int TextInputLayout_endIconMode = 13026;

        public static final int TextInputLayout_endIconTint = 13027;

        public static final int TextInputLayout_endIconTintMode = 13028;

        public static final int TextInputLayout_errorContentDescription = 13029;

        public static final int TextInputLayout_errorEnabled = 13030;

        public static final int TextInputLayout_errorIconDrawable = 13031;

        public static final int TextInputLayout_errorIconTint = 13032;

        public static final int TextInputLayout_errorIconTintMode = 13033;

        public static final int TextInputLayout_errorTextAppearance = 13034;

        public static final int TextInputLayout_errorTextColor = 13035;

        public static final int TextInputLayout_expandedHintEnabled = 13036;

        public static final int TextInputLayout_helperText = 13037;

        public static final int TextInputLayout_helperTextEnabled = 13038;

        public static final int TextInputLayout_helperTextTextAppearance = 13039;

        public static final int TextInputLayout_helperTextTextColor = 13040;

        public static final int TextInputLayout_hintAnimationEnabled = 13041;

        public static final int TextInputLayout_hintEnabled = 13042;

        public static final int TextInputLayout_hintTextAppearance = 13043;

        public static final int TextInputLayout_hintTextColor = 13044;

        public static final int TextInputLayout_passwordToggleContentDescription = 13045;

        public static final int TextInputLayout_passwordToggleDrawable = 13046;

        public static final int TextInputLayout_passwordToggleEnabled = 13047;

        public static final int TextInputLayout_passwordToggleTint = 13048;

        public static final int TextInputLayout_passwordToggleTintMode = 13049;

        public static final int TextInputLayout_placeholderText = 13050;

        public static final int TextInputLayout_placeholderTextAppearance = 13051;

        public static final int TextInputLayout_placeholderTextColor = 13052;

        public static final int TextInputLayout_prefixText = 13053;

        public static final int TextInputLayout_prefixTextAppearance = 13054;

        public static final int TextInputLayout_prefixTextColor = 13055;

        public static final int TextInputLayout_shapeAppearance = 13056;

        public static final int TextInputLayout_shapeAppearanceOverlay = 13057;

        public static final int TextInputLayout_startIconCheckable = 13058;

        public static final int TextInputLayout_startIconContentDescription = 13059;

        public static final int TextInputLayout_startIconDrawable = 13060;

        public static final int TextInputLayout_startIconTint = 13061;

        public static final int TextInputLayout_startIconTintMode = 13062;

        public static final int TextInputLayout_suffixText = 13063;

        public static final int TextInputLayout_suffixTextAppearance = 13064;

        public static final int TextInputLayout_suffixTextColor = 13065;

        public static final int ThemeEnforcement_android_textAppearance = 13066;

        public static final int ThemeEnforcement_enforceMaterialTheme = 13067;

        public static final int ThemeEnforcement_enforceTextAppearance = 13068;

        public static final int ToggleButton_animate = 13069;

        public static final int ToggleButton_borderWidth = 13070;

        public static final int ToggleButton_isDefaultOn = 13071;

        public static final int ToggleButton_offBorderColor = 13072;

        public static final int ToggleButton_offColor = 13073;

        public static final int ToggleButton_onColor = 13074;

        public static final int ToggleButton_spotColor = 13075;

        public static final int Toolbar_android_gravity = 13076;

        public static final int Toolbar_android_minHeight = 13077;

        public static final int Toolbar_buttonGravity = 13078;

        public static final int Toolbar_collapseContentDescription = 13079;

        public static final int Toolbar_collapseIcon = 13080;

        public static final int Toolbar_contentInsetEnd = 13081;

        public static final int Toolbar_contentInsetEndWithActions = 13082;

        public static final int Toolbar_contentInsetLeft = 13083;

        public static final int Toolbar_contentInsetRight = 13084;

        public static final int Toolbar_contentInsetStart = 13085;

        public static final int Toolbar_contentInsetStartWithNavigation = 13086;

        public static final int Toolbar_logo = 13087;

        public static final int Toolbar_logoDescription = 13088;

        public static final int Toolbar_maxButtonHeight = 13089;

        public static final int Toolbar_menu = 13090;

        public static final int Toolbar_navigationContentDescription = 13091;

        public static final int Toolbar_navigationIcon = 13092;

        public static final int Toolbar_popupTheme = 13093;

        public static final int Toolbar_subtitle = 13094;

        public static final int Toolbar_subtitleTextAppearance = 13095;

        public static final int Toolbar_subtitleTextColor = 13096;

        public static final int Toolbar_title = 13097;

        public static final int Toolbar_titleMargin = 13098;

        public static final int Toolbar_titleMarginBottom = 13099;

        public static final int Toolbar_titleMarginEnd = 13100;

        public static final int Toolbar_titleMarginStart = 13101;

        public static final int Toolbar_titleMarginTop = 13102;

        public static final int Toolbar_titleMargins = 13103;

        public static final int Toolbar_titleTextAppearance = 13104;

        public static final int Toolbar_titleTextColor = 13105;

        public static final int Tooltip_android_layout_margin = 13106;

        public static final int Tooltip_android_minHeight = 13107;

        public static final int Tooltip_android_minWidth = 13108;

        public static final int Tooltip_android_padding = 13109;

        public static final int Tooltip_android_text = 13110;

        public static final int Tooltip_android_textAppearance = 13111;

        public static final int Tooltip_backgroundTint = 13112;

        public static final int Transform_android_elevation = 13113;

        public static final int Transform_android_rotation = 13114;

        public static final int Transform_android_rotationX = 13115;

        public static final int Transform_android_rotationY = 13116;

        public static final int Transform_android_scaleX = 13117;

        public static final int Transform_android_scaleY = 13118;

        public static final int Transform_android_transformPivotX = 13119;

        public static final int Transform_android_transformPivotY = 13120;

        public static final int Transform_android_translationX = 13121;

        public static final int Transform_android_translationY = 13122;

        public static final int Transform_android_translationZ = 13123;

        public static final int Transition_android_id = 13124;

        public static final int Transition_autoTransition = 13125;

        public static final int Transition_constraintSetEnd = 13126;

        public static final int Transition_constraintSetStart = 13127;

        public static final int Transition_duration = 13128;

        public static final int Transition_layoutDuringTransition = 13129;

        public static final int Transition_motionInterpolator = 13130;

        public static final int Transition_pathMotionArc = 13131;

        public static final int Transition_staggered = 13132;

        public static final int Transition_transitionDisable = 13133;

        public static final int Transition_transitionFlags = 13134;

        /**
         * These TwoLevelHeader_ constants carry the srl prefix like the SmartRefreshLayout_ ones
         * at the top, but their values (13135 to 13140) are far from 12867 and 12868. A shared
         * prefix inside the name does not put values next to each other.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 13135;

        public static final int TwoLevelHeader_srlEnableTwoLevel = 13136;

        public static final int TwoLevelHeader_srlFloorDuration = 13137;

        public static final int TwoLevelHeader_srlFloorRage = 13138;

        public static final int TwoLevelHeader_srlMaxRage = 13139;

        public static final int TwoLevelHeader_srlRefreshRage = 13140;

        public static final int Variant_constraints = 13141;

        public static final int Variant_region_heightLessThan = 13142;

        public static final int Variant_region_heightMoreThan = 13143;

        public static final int Variant_region_widthLessThan = 13144;

        public static final int Variant_region_widthMoreThan = 13145;

        public static final int VideoRecorderView_cameraOpt = 13146;

        public static final int VideoRecorderView_flashOn = 13147;

        public static final int VideoRecorderView_videoSize = 13148;

        public static final int VideoView_enableControlView = 13149;

        public static final int VideoView_viewType = 13150;

        /**
         * The View_ run covers only 12 values... it spans 13151 to 13155.
         */
        public static final int View_android_focusable = 13151;

        public static final int View_android_theme = 13152;

        public static final int View_paddingEnd = 13153;

        public static final int View_paddingStart = 13154;

        public static final int View_theme = 13155;

        public static final int ViewBackgroundHelper_android_background = 13156;

        public static final int ViewBackgroundHelper_backgroundTint = 13157;

        public static final int ViewBackgroundHelper_backgroundTintMode = 13158;

        public static final int ViewPager2_android_orientation = 13159;

        public static final int ViewStubCompat_android_id = 13160;

        public static final int ViewStubCompat_android_inflatedId = 13161;

        public static final int ViewStubCompat_android_layout = 13162;

        /**
         * The View_BG_ values, 13163 to 13166, sit apart from the View_ run of 13151 to 13155. The
         * ViewBackgroundHelper_, ViewPager2_ and ViewStubCompat_ entries lie between them. A name
         * starting with "View_" does not place a constant in that run.
         */
        public static final int View_BG_wbCorner = 13163;

        public static final int View_BG_wbDisableColor = 13164;

        public static final int View_BG_wbNormalColor = 13165;

        public static final int View_BG_wbPressColor = 13166;

        public static final int ViewfinderView_corner_color = 13167;

        public static final int ViewfinderView_frame_color = 13168;

        public static final int ViewfinderView_label_text = 13169;

        public static final int ViewfinderView_label_text_color = 13170;

        public static final int ViewfinderView_label_text_size = 13171;

        public static final int ViewfinderView_laser_color = 13172;

        public static final int ViewfinderView_mask_color = 13173;

        public static final int ViewfinderView_result_color = 13174;

        public static final int ViewfinderView_result_point_color = 13175;

        public static final int Voice_cover = 13176;

        public static final int Voice_src = 13177;

        public static final int WSPLoadingView_dot_dark_color = 13178;

        public static final int WSPLoadingView_dot_light_color = 13179;

        public static final int WSPLoadingView_dot_move_rate = 13180;

        public static final int WSPLoadingView_dot_radius = 13181;

        public static final int WSPLoadingView_dot_spacing = 13182;

        public static final int WaveSwipeHeader_wshAccentColor = 13183;

        public static final int WaveSwipeHeader_wshPrimaryColor = 13184;

        public static final int WaveSwipeHeader_wshShadowColor = 13185;

        public static final int WaveSwipeHeader_wshShadowRadius = 13186;

        public static final int WbcfTitleBarAttr_wbcf_bar_title = 13187;

        public static final int WbcfTitleBarAttr_wbcf_left_image = 13188;

        public static final int WbcfTitleBarAttr_wbcf_left_image_visible = 13189;

        public static final int WbcfTitleBarAttr_wbcf_left_text = 13190;

        public static final int WbcfTitleBarAttr_wbcf_right_image_visible = 13191;

        public static final int WbcfTitleBarAttr_wbcf_right_text = 13192;

        public static final int YRecyclerViewStyle_rvBangsFlag = 13193;

        /**
         * From here on, names begin with a lowercase letter. They hold the highest values, 13194
         * to 13228, and come after every capitalised entry both in the file and by number.
         */
        public static final int corners_attrs_bottomLeftRadius = 13194;

        public static final int corners_attrs_bottomRightRadius = 13195;

        public static final int corners_attrs_topLeftRadius = 13196;

        public static final int corners_attrs_topRightRadius = 13197;

        /**
         * The dtf_face_round_progressBar_ group repeats dtf_face inside each attribute part of the
         * name. The full name is the identifier, so shortening it would not match any constant
         * here.
         */
        public static final int dtf_face_round_progressBar_dtf_face_background_color = 13198;

        public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 13199;

        public static final int dtf_face_round_progressBar_dtf_face_end_angle = 13200;

        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 13201;

        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 13202;

        public static final int dtf_face_round_progressBar_dtf_face_max = 13203;

        public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 13204;

        public static final int dtf_face_round_progressBar_dtf_face_round_color = 13205;

        public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 13206;

        public static final int dtf_face_round_progressBar_dtf_face_round_width = 13207;

        public static final int dtf_face_round_progressBar_dtf_face_start_angle = 13208;

        public static final int dtf_face_round_progressBar_dtf_face_style = 13209;

        public static final int dtf_face_round_progressBar_dtf_face_text_color = 13210;

        public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable = 13211;

        public static final int dtf_face_round_progressBar_dtf_face_text_size = 13212;

        /**
         * The sidebar group likewise repeats its prefix inside each attribute part. These seven
         * constants take 13213 to 13219 without gaps.
         */
        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_background_color = 13213;

        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_ball_radius = 13214;

        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_choose_text_color = 13215;

        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_large_text_size = 13216;

        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_radius = 13217;

        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_text_color = 13218;

        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_text_size = 13219;

        /**
         * The pickerview group repeats pickerview in every name. Its six values run from 13220 to
         * 13225.
         */
        public static final int pickerview_pickerview_dividerColor = 13220;

        public static final int pickerview_pickerview_gravity = 13221;

        public static final int pickerview_pickerview_lineSpacingMultiplier = 13222;

        public static final int pickerview_pickerview_textColorCenter = 13223;

        public static final int pickerview_pickerview_textColorOut = 13224;

        public static final int pickerview_pickerview_textSize = 13225;

        public static final int rotate_view_styleable_big_circle_color = 13226;

        public static final int rotate_view_styleable_big_circle_radio = 13227;

        /**
         * This is the highest value in the class, 13228. The first number above the run not used
         * here is 13229. The only unused number inside the range is in the gap of 12869 and 12870.
         */
        public static final int rotate_view_styleable_big_circle_width = 13228;

	}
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
   *
   * The name of this nested class is lowercase and stays that way, because every constant below
   * is reached as R2.id.<name>. All 435 fields are public static final int with constant
   * initializers. Java therefore treats them as compile-time constants: any class compiled
   * against one copies the number into its own bytecode rather than reading the field at run
   * time. If a value changes here, every class that uses it must be recompiled, or it keeps
   * using the old number. Being constants, they can also serve as case labels in a switch
   * statement.
   *
   * Two orderings hold together in this block. Names run in plain character order: digits and
   * uppercase letters sort before '_', and '_' sorts before lowercase, so reason, reason2,
   * reason3 and reasonLl come in that order. Values rise by exactly one per line, with no gaps
   * and no repeats. Inserting a name in its sorted place while keeping the run gap-free would
   * shift every later value by one.
   *
   * View IDs run from 0x1ebf to 0x1eda with no gaps, 28 entries, again in name order. No
   * constant in this file lies between 0x119e and 0x1ebe, so values in drawable and id never
   * coincide. An int alone therefore tells which of the two classes it came from.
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
        /**
         * The values form one unbroken run, each one more than the previous, from 0x1936 (6454)
         * for this first field to 0x1ae8 (6888) for the last. The difference 6888 - 6454 = 434
         * plus one gives exactly 435 fields, so no number is skipped or used twice. Fields are
         * ordered by name in plain character-code order, and the numbers follow that order.
         * Inserting a name in its sorted place and keeping the run unbroken means renumbering
         * every field after it. Appending a number outside the run avoids that but breaks the
         * ordering.
         */
        public static final int material_clock_period_am_button = 0x1936;
        public static final int material_clock_period_pm_button = 0x1937;
        public static final int material_clock_period_toggle = 0x1938;
        public static final int material_hour_text_input = 0x1939;
        public static final int material_hour_tv = 0x193a;
        public static final int material_label = 0x193b;
        public static final int material_minute_text_input = 0x193c;
        public static final int material_minute_tv = 0x193d;
        public static final int material_textinput_timepicker = 0x193e;
        public static final int material_timepicker_cancel_button = 0x193f;
        public static final int material_timepicker_container = 0x1940;
        public static final int material_timepicker_edit_text = 0x1941;
        public static final int material_timepicker_mode_button = 0x1942;
        public static final int material_timepicker_ok_button = 0x1943;
        public static final int material_timepicker_view = 0x1944;
        public static final int material_value_index = 0x1945;
        public static final int media_actions = 0x1946;
        public static final int media_controller_compat_view_tag = 0x1947;
        public static final int megvii_liveness_guide_bottombar = 0x1948;
        public static final int megvii_liveness_title_bar = 0x1949;
        /**
         * Character-code order puts uppercase letters before the underscore (0x5F), so messageCode
         * ('C' is 0x43) sorts ahead of message_box_overlay. The same rule places mobileTxt before
         * mobile_edit, parentPanel before parent_matrix and passwordContainer before
         * password_bind.
         */
        public static final int message = 0x194a;
        public static final int messageCode = 0x194b;
        public static final int message_box_overlay = 0x194c;
        public static final int message_hint = 0x194d;
        public static final int message_layout = 0x194e;
        public static final int message_tv = 0x194f;
        public static final int mid_face_command = 0x1950;
        public static final int mid_previewLayout = 0x1951;
        public static final int mid_tipHeight = 0x1952;
        public static final int middle = 0x1953;
        public static final int min = 0x1954;
        public static final int mini = 0x1955;
        public static final int minimal_fullscreen = 0x1956;
        public static final int minimal_fullscreen_view = 0x1957;
        public static final int minimal_transport_controls = 0x1958;
        public static final int mixed = 0x1959;
        public static final int mobileTxt = 0x195a;
        public static final int mobile_edit = 0x195b;
        public static final int month = 0x195c;
        public static final int month_grid = 0x195d;
        public static final int month_navigation_bar = 0x195e;
        public static final int month_navigation_fragment_toggle = 0x195f;
        public static final int month_navigation_next = 0x1960;
        public static final int month_navigation_previous = 0x1961;
        public static final int month_title = 0x1962;
        public static final int more = 0x1963;
        public static final int mosaic_picture = 0x1964;
        public static final int mosaic_picture_layout = 0x1965;
        public static final int motion_base = 0x1966;
        public static final int msg = 0x1967;
        public static final int mtrl_anchor_parent = 0x1968;
        public static final int mtrl_calendar_day_selector_frame = 0x1969;
        public static final int mtrl_calendar_days_of_week = 0x196a;
        public static final int mtrl_calendar_frame = 0x196b;
        public static final int mtrl_calendar_main_pane = 0x196c;
        public static final int mtrl_calendar_months = 0x196d;
        public static final int mtrl_calendar_selection_frame = 0x196e;
        public static final int mtrl_calendar_text_input_frame = 0x196f;
        public static final int mtrl_calendar_year_selector_frame = 0x1970;
        public static final int mtrl_card_checked_layer_id = 0x1971;
        public static final int mtrl_child_content_container = 0x1972;
        public static final int mtrl_internal_children_alpha_tag = 0x1973;
        public static final int mtrl_motion_snapshot_view = 0x1974;
        public static final int mtrl_picker_fullscreen = 0x1975;
        public static final int mtrl_picker_header = 0x1976;
        public static final int mtrl_picker_header_selection_text = 0x1977;
        public static final int mtrl_picker_header_title_and_selection = 0x1978;
        public static final int mtrl_picker_header_toggle = 0x1979;
        public static final int mtrl_picker_text_input_date = 0x197a;
        public static final int mtrl_picker_text_input_range_end = 0x197b;
        public static final int mtrl_picker_text_input_range_start = 0x197c;
        public static final int mtrl_picker_title_text = 0x197d;
        public static final int mtrl_view_tag_bottom_padding = 0x197e;
        public static final int multiply = 0x197f;
        public static final int music_change = 0x1980;
        public static final int music_cover = 0x1981;
        public static final int music_layout = 0x1982;
        public static final int music_name = 0x1983;
        public static final int music_time_all = 0x1984;
        public static final int music_time_start = 0x1985;
        public static final int mv_checkbox = 0x1986;
        public static final int mv_text = 0x1987;
        public static final int my_surfaceView = 0x1988;
        /**
         * Names here can be as short as a single common word, such as name, number, point or path.
         * Each is still a separate identifier with its own number, and these short names must not
         * be merged with longer names that share a prefix.
         */
        public static final int name = 0x1989;
        public static final int name_edit = 0x198a;
        public static final int navigation_bar = 0x198b;
        /**
         * Fields ending in _ctc sit right after their unsuffixed partner and take the next number.
         * For example, navigation_bar is 0x198b and navigation_bar_ctc is 0x198c. The two members
         * of each pair are different values, so code holding one will not match the other in a
         * comparison or switch.
         */
        public static final int navigation_bar_ctc = 0x198c;
        public static final int navigation_bar_item_icon_view = 0x198d;
        public static final int navigation_bar_item_labels_group = 0x198e;
        public static final int navigation_bar_item_large_label_view = 0x198f;
        public static final int navigation_bar_item_small_label_view = 0x1990;
        public static final int navigation_bar_line = 0x1991;
        public static final int navigation_bar_line_ctc = 0x1992;
        public static final int navigation_header_container = 0x1993;
        /**
         * The three names negativeBtn, negativeButton and negative_button are separate constants
         * with consecutive values 0x1994, 0x1995 and 0x1996. A check against one of them never
         * matches the other two.
         */
        public static final int negativeBtn = 0x1994;
        public static final int negativeButton = 0x1995;
        public static final int negative_button = 0x1996;
        public static final int net_unavailable_ui = 0x1997;
        public static final int never = 0x1998;
        public static final int new_password_layout = 0x1999;
        public static final int next = 0x199a;
        public static final int next_button = 0x199b;
        public static final int nickname_edit_text = 0x199c;
        public static final int no_photo_layout = 0x199d;
        public static final int no_remind = 0x199e;
        public static final int none = 0x199f;
        public static final int normal = 0x19a0;
        public static final int normal_cancel = 0x19a1;
        public static final int normal_divider = 0x19a2;
        public static final int normal_linearlayout = 0x19a3;
        public static final int normal_scrollview = 0x19a4;
        public static final int normal_title = 0x19a5;
        public static final int notification_background = 0x19a6;
        public static final int notification_main_column = 0x19a7;
        public static final int notification_main_column_container = 0x19a8;
        public static final int number = 0x19a9;
        /**
         * The oauth_ fields alternate between a plain name and its _ctc partner, for example
         * 0x19aa and 0x19ab. Swapping the two numbers of a pair would quietly exchange which
         * element each name refers to. Nothing here detects that, because both values stay valid
         * and unique.
         */
        public static final int oauth_back = 0x19aa;
        public static final int oauth_back_ctc = 0x19ab;
        public static final int oauth_content = 0x19ac;
        public static final int oauth_content_ctc = 0x19ad;
        public static final int oauth_loading_dialog_img = 0x19ae;
        public static final int oauth_loading_dialog_txt = 0x19af;
        public static final int oauth_login = 0x19b0;
        public static final int oauth_login_ctc = 0x19b1;
        public static final int oauth_logo = 0x19b2;
        public static final int oauth_logo_ctc = 0x19b3;
        public static final int oauth_mobile_et = 0x19b4;
        public static final int oauth_mobile_et_ctc = 0x19b5;
        public static final int oauth_title = 0x19b6;
        public static final int oauth_title_ctc = 0x19b7;
        public static final int ocr_take_photo_require_page = 0x19b8;
        public static final int off = 0x19b9;
        public static final int ok_button = 0x19ba;
        public static final int on = 0x19bb;
        public static final int onTouch = 0x19bc;
        /**
         * The options1, options2 and options3 fields are numbered 0x19bd, 0x19be and 0x19bf. This
         * follows from sorting the digit suffixes as characters, not from any numeric meaning. A
         * tenth entry, options10, would sort before options2.
         */
        public static final int options1 = 0x19bd;
        public static final int options2 = 0x19be;
        public static final int options3 = 0x19bf;
        public static final int optionspicker = 0x19c0;
        public static final int order_details = 0x19c1;
        public static final int other_login_tv = 0x19c2;
        public static final int outline = 0x19c3;
        public static final int outmost_container = 0x19c4;
        public static final int outward = 0x19c5;
        public static final int overflow_hide = 0x19c6;
        public static final int overflow_show = 0x19c7;
        public static final int packed = 0x19c8;
        public static final int padding_layout = 0x19c9;
        public static final int parallax = 0x19ca;
        public static final int parent = 0x19cb;
        public static final int parentPanel = 0x19cc;
        public static final int parentRelative = 0x19cd;
        public static final int parent_matrix = 0x19ce;
        public static final int passport_get_affirm_button = 0x19cf;
        public static final int passport_input_telephone = 0x19d0;
        public static final int passport_line_five = 0x19d1;
        public static final int passport_line_four = 0x19d2;
        public static final int passport_line_one = 0x19d3;
        public static final int passport_line_two = 0x19d4;
        public static final int passport_login_button = 0x19d5;
        public static final int passport_request_loading = 0x19d6;
        public static final int passport_resetpwd_layout = 0x19d7;
        public static final int passport_safeguard_layout = 0x19d8;
        public static final int passport_telephone = 0x19d9;
        public static final int passport_telverify_layout = 0x19da;
        public static final int passport_tip_icon = 0x19db;
        public static final int passport_title_layout = 0x19dc;
        public static final int passwordContainer = 0x19dd;
        public static final int password_bind = 0x19de;
        public static final int password_divider = 0x19df;
        public static final int password_input_tip = 0x19e0;
        public static final int password_layout = 0x19e1;
        public static final int password_reset_layout = 0x19e2;
        public static final int password_toggle = 0x19e3;
        public static final int path = 0x19e4;
        public static final int pathRelative = 0x19e5;
        public static final int pause = 0x19e6;
        /**
         * This field spells bancard where its neighbours spell bankcard. It still sorts first,
         * because 'c' comes before 'k', and it takes 0x19e7. Every name stands exactly as written,
         * since code elsewhere refers to these fields by name.
         */
        public static final int pay58sdk_add_bancard_idtype_layout_close = 0x19e7;
        public static final int pay58sdk_add_bankcard_idtype_recycler_view = 0x19e8;
        public static final int pay58sdk_add_banklist_agree_pay = 0x19e9;
        public static final int pay58sdk_add_banklist_agree_protocol = 0x19ea;
        public static final int pay58sdk_add_banklist_bankcard = 0x19eb;
        public static final int pay58sdk_add_banklist_bankcard_hint = 0x19ec;
        public static final int pay58sdk_add_banklist_bankcard_type = 0x19ed;
        public static final int pay58sdk_add_banklist_bankcard_type_hint = 0x19ee;
        public static final int pay58sdk_add_banklist_close_text = 0x19ef;
        public static final int pay58sdk_add_banklist_cvv2 = 0x19f0;
        public static final int pay58sdk_add_banklist_cvv2_hint = 0x19f1;
        public static final int pay58sdk_add_banklist_cvv2_layout = 0x19f2;
        public static final int pay58sdk_add_banklist_cvv2_line = 0x19f3;
        public static final int pay58sdk_add_banklist_get_verifycode = 0x19f4;
        public static final int pay58sdk_add_banklist_idcard = 0x19f5;
        public static final int pay58sdk_add_banklist_idcard_hint = 0x19f6;
        public static final int pay58sdk_add_banklist_phone = 0x19f7;
        public static final int pay58sdk_add_banklist_phone_hint = 0x19f8;
        public static final int pay58sdk_add_banklist_spinner = 0x19f9;
        public static final int pay58sdk_add_banklist_spinner_hint = 0x19fa;
        public static final int pay58sdk_add_banklist_spinner_layout = 0x19fb;
        public static final int pay58sdk_add_banklist_start_pay = 0x19fc;
        public static final int pay58sdk_add_banklist_support_text = 0x19fd;
        public static final int pay58sdk_add_banklist_username = 0x19fe;
        public static final int pay58sdk_add_banklist_username_hint = 0x19ff;
        /**
         * The run crosses a hex boundary here without a gap: the previous field is 0x19ff (6655)
         * and this one is 0x1a00 (6656). Reading the hex digits alone can make it look as if
         * numbers were skipped. Values are consecutive all the way through 0x1a85, the last of the
         * pay58sdk_ fields.
         */
        public static final int pay58sdk_add_banklist_validity_perid = 0x1a00;
        public static final int pay58sdk_add_banklist_validity_perid_hint = 0x1a01;
        public static final int pay58sdk_add_banklist_validity_perid_layout = 0x1a02;
        public static final int pay58sdk_add_banklist_validity_perid_line = 0x1a03;
        public static final int pay58sdk_add_banklist_verifycode = 0x1a04;
        public static final int pay58sdk_add_banklist_verifycode_hint = 0x1a05;
        public static final int pay58sdk_add_banklist_view = 0x1a06;
        public static final int pay58sdk_digital_currency_dialog_bank_name = 0x1a07;
        public static final int pay58sdk_digital_currency_dialog_icon = 0x1a08;
        public static final int pay58sdk_digital_currency_dialog_item = 0x1a09;
        public static final int pay58sdk_digital_currency_selected_icon = 0x1a0a;
        public static final int pay58sdk_err_dialog_layout = 0x1a0b;
        public static final int pay58sdk_err_msg_layout = 0x1a0c;
        public static final int pay58sdk_fail_finish = 0x1a0d;
        public static final int pay58sdk_fail_progress_bar = 0x1a0e;
        public static final int pay58sdk_fail_result_content = 0x1a0f;
        public static final int pay58sdk_fail_result_icon = 0x1a10;
        public static final int pay58sdk_fail_result_title = 0x1a11;
        public static final int pay58sdk_fail_title = 0x1a12;
        public static final int pay58sdk_get_gift_info_progress = 0x1a13;
        public static final int pay58sdk_idtype_dialog_item = 0x1a14;
        public static final int pay58sdk_idtype_dialog_name = 0x1a15;
        public static final int pay58sdk_idtype_selected_icon = 0x1a16;
        public static final int pay58sdk_order_detail_dialog_close = 0x1a17;
        public static final int pay58sdk_order_detail_dialog_content = 0x1a18;
        public static final int pay58sdk_order_detail_dialog_content_key = 0x1a19;
        public static final int pay58sdk_order_detail_dialog_content_value = 0x1a1a;
        public static final int pay58sdk_order_detail_dialog_title = 0x1a1b;
        public static final int pay58sdk_pay_help = 0x1a1c;
        public static final int pay58sdk_pay_protocol = 0x1a1d;
        public static final int pay58sdk_payment_account_balance = 0x1a1e;
        public static final int pay58sdk_payment_account_info_layout = 0x1a1f;
        public static final int pay58sdk_payment_account_name = 0x1a20;
        public static final int pay58sdk_payment_close_text = 0x1a21;
        public static final int pay58sdk_payment_digital_currency_order_money = 0x1a22;
        public static final int pay58sdk_payment_layout = 0x1a23;
        public static final int pay58sdk_payment_need_to_pay = 0x1a24;
        public static final int pay58sdk_payment_order_detail_btn = 0x1a25;
        public static final int pay58sdk_payment_order_money = 0x1a26;
        public static final int pay58sdk_payment_order_title = 0x1a27;
        public static final int pay58sdk_payment_recycler_view = 0x1a28;
        public static final int pay58sdk_payment_refresh_view = 0x1a29;
        public static final int pay58sdk_payment_surplus_time_layout = 0x1a2a;
        public static final int pay58sdk_payment_surplus_time_minute_1 = 0x1a2b;
        public static final int pay58sdk_payment_surplus_time_minute_2 = 0x1a2c;
        public static final int pay58sdk_payment_surplus_time_second_1 = 0x1a2d;
        public static final int pay58sdk_payment_surplus_time_second_2 = 0x1a2e;
        public static final int pay58sdk_payment_switch = 0x1a2f;
        public static final int pay58sdk_payment_to_pay = 0x1a30;
        public static final int pay58sdk_payment_to_pay_progress = 0x1a31;
        public static final int pay58sdk_payment_to_pay_text = 0x1a32;
        public static final int pay58sdk_payment_tuiguang_bi_balance = 0x1a33;
        public static final int pay58sdk_payment_tuiguang_bi_detail_imageview = 0x1a34;
        public static final int pay58sdk_payment_tuiguang_bi_detail_layout = 0x1a35;
        public static final int pay58sdk_payment_tuiguang_bi_name = 0x1a36;
        public static final int pay58sdk_payment_way_alipay_layout = 0x1a37;
        public static final int pay58sdk_payment_way_all_layout = 0x1a38;
        public static final int pay58sdk_payment_way_cash_icon = 0x1a39;
        public static final int pay58sdk_payment_way_cash_layout = 0x1a3a;
        public static final int pay58sdk_payment_way_cash_money = 0x1a3b;
        public static final int pay58sdk_payment_way_cash_money_text = 0x1a3c;
        public static final int pay58sdk_payment_way_cash_name = 0x1a3d;
        public static final int pay58sdk_payment_way_digital_currency_layout = 0x1a3e;
        public static final int pay58sdk_payment_way_digital_currency_layout_close = 0x1a3f;
        public static final int pay58sdk_payment_way_digital_currency_recycler_view = 0x1a40;
        public static final int pay58sdk_payment_way_digital_currency_to_pay = 0x1a41;
        public static final int pay58sdk_payment_way_digital_currency_to_pay_progress = 0x1a42;
        public static final int pay58sdk_payment_way_digital_currency_to_pay_text = 0x1a43;
        public static final int pay58sdk_payment_way_huawei_layout = 0x1a44;
        public static final int pay58sdk_payment_way_layout_close = 0x1a45;
        public static final int pay58sdk_payment_way_quick_layout = 0x1a46;
        public static final int pay58sdk_payment_way_quick_pay_icon = 0x1a47;
        public static final int pay58sdk_payment_way_recycler_view = 0x1a48;
        public static final int pay58sdk_payment_way_selected_icon = 0x1a49;
        public static final int pay58sdk_payment_way_wechat_icon = 0x1a4a;
        public static final int pay58sdk_payment_way_wechat_layout = 0x1a4b;
        public static final int pay58sdk_payment_way_wechat_name = 0x1a4c;
        public static final int pay58sdk_recharge_clear_money_icon = 0x1a4d;
        public static final int pay58sdk_recharge_close_text = 0x1a4e;
        public static final int pay58sdk_recharge_fail_view = 0x1a4f;
        public static final int pay58sdk_recharge_gift_count = 0x1a50;
        public static final int pay58sdk_recharge_gift_error = 0x1a51;
        public static final int pay58sdk_recharge_gift_layout = 0x1a52;
        public static final int pay58sdk_recharge_gift_refresh = 0x1a53;
        public static final int pay58sdk_recharge_gift_text = 0x1a54;
        public static final int pay58sdk_recharge_layout = 0x1a55;
        public static final int pay58sdk_recharge_money = 0x1a56;
        public static final int pay58sdk_recharge_payment_way_layout = 0x1a57;
        public static final int pay58sdk_recharge_payment_way_text = 0x1a58;
        public static final int pay58sdk_recharge_refresh_view = 0x1a59;
        public static final int pay58sdk_recharge_title_text = 0x1a5a;
        public static final int pay58sdk_recharge_to_pay = 0x1a5b;
        public static final int pay58sdk_recharge_to_pay_money = 0x1a5c;
        public static final int pay58sdk_recharge_to_pay_text = 0x1a5d;
        public static final int pay58sdk_recharge_type_text = 0x1a5e;
        public static final int pay58sdk_refresh_refresh = 0x1a5f;
        public static final int pay58sdk_refresh_return = 0x1a60;
        public static final int pay58sdk_success_account_balance_all = 0x1a61;
        public static final int pay58sdk_success_account_balance_all_layout = 0x1a62;
        public static final int pay58sdk_success_account_balance_all_text = 0x1a63;
        public static final int pay58sdk_success_account_type = 0x1a64;
        public static final int pay58sdk_success_account_type_name = 0x1a65;
        public static final int pay58sdk_success_finish = 0x1a66;
        public static final int pay58sdk_success_money = 0x1a67;
        public static final int pay58sdk_success_money_unit = 0x1a68;
        public static final int pay58sdk_success_pay_time = 0x1a69;
        public static final int pay58sdk_success_pay_time_layout = 0x1a6a;
        public static final int pay58sdk_success_serial_number = 0x1a6b;
        public static final int pay58sdk_success_serial_number_copy = 0x1a6c;
        public static final int pay58sdk_success_title = 0x1a6d;
        public static final int pay58sdk_support_banklist_close_text = 0x1a6e;
        public static final int pay58sdk_support_banklist_credit = 0x1a6f;
        public static final int pay58sdk_support_banklist_debit = 0x1a70;
        public static final int pay58sdk_support_banklist_icon = 0x1a71;
        public static final int pay58sdk_support_banklist_item = 0x1a72;
        public static final int pay58sdk_support_banklist_limitinfo = 0x1a73;
        public static final int pay58sdk_support_banklist_name = 0x1a74;
        public static final int pay58sdk_support_banklist_tabs = 0x1a75;
        public static final int pay58sdk_verify_code = 0x1a76;
        public static final int pay58sdk_verify_code_confirm = 0x1a77;
        public static final int pay58sdk_verify_code_hint = 0x1a78;
        public static final int pay58sdk_verify_code_phone = 0x1a79;
        public static final int pay58sdk_verify_code_return = 0x1a7a;
        public static final int pay58sdk_verify_code_text = 0x1a7b;
        public static final int pay58sdk_way_alipay_desc = 0x1a7c;
        public static final int pay58sdk_way_check_btn = 0x1a7d;
        public static final int pay58sdk_way_desc = 0x1a7e;
        public static final int pay58sdk_way_huawei_ask = 0x1a7f;
        public static final int pay58sdk_way_huawei_desc = 0x1a80;
        public static final int pay58sdk_way_icon = 0x1a81;
        public static final int pay58sdk_way_line = 0x1a82;
        public static final int pay58sdk_way_mask = 0x1a83;
        public static final int pay58sdk_way_name = 0x1a84;
        public static final int pay58sdk_way_tag = 0x1a85;
        /**
         * This name sorts after every pay58sdk_ field because '5' (0x35) comes before '_' (0x5F).
         * That is why pay_title_layout takes 0x1a86, directly after pay58sdk_way_tag at 0x1a85.
         */
        public static final int pay_title_layout = 0x1a86;
        public static final int pb_auto_video_progress = 0x1a87;
        public static final int pb_downloading = 0x1a88;
        public static final int pb_dynamic_middle = 0x1a89;
        public static final int pb_megvii_load = 0x1a8a;
        public static final int pb_progress = 0x1a8b;
        public static final int pb_timer = 0x1a8c;
        public static final int pb_upload_progress = 0x1a8d;
        public static final int percent = 0x1a8e;
        public static final int petalpay_net_error_reason = 0x1a8f;
        public static final int petalpay_net_refresh = 0x1a90;
        public static final int petalpay_net_un = 0x1a91;
        /**
         * The fields phoneEdt, phoneLogin and phone_login are distinct constants: 0x1a92, 0x1a93
         * and 0x1aa0. The camel-case and underscore forms are not aliases of each other.
         */
        public static final int phoneEdt = 0x1a92;
        public static final int phoneLogin = 0x1a93;
        public static final int phone_affirm_layout = 0x1a94;
        public static final int phone_affirm_view = 0x1a95;
        public static final int phone_bind_container = 0x1a96;
        public static final int phone_bind_stub = 0x1a97;
        public static final int phone_bind_title = 0x1a98;
        public static final int phone_dynamic_login_layout = 0x1a99;
        public static final int phone_dynamic_login_stub = 0x1a9a;
        public static final int phone_dynamic_login_view = 0x1a9b;
        public static final int phone_dynamic_password_button = 0x1a9c;
        public static final int phone_dynamic_reg_layout = 0x1a9d;
        public static final int phone_dynamic_reg_view = 0x1a9e;
        public static final int phone_hasbind_hint = 0x1a9f;
        public static final int phone_login = 0x1aa0;
        public static final int phone_login_container = 0x1aa1;
        public static final int phone_num_layout = 0x1aa2;
        public static final int phone_number_login = 0x1aa3;
        public static final int phone_refresh_view = 0x1aa4;
        public static final int phone_register_label = 0x1aa5;
        public static final int phone_relogin_layout = 0x1aa6;
        public static final int phone_retrieve_password_button = 0x1aa7;
        public static final int phone_retrieve_password_layout = 0x1aa8;
        public static final int phone_unbind_hint = 0x1aa9;
        public static final int phone_verify_divider = 0x1aaa;
        public static final int photo = 0x1aab;
        public static final int photo_arrow = 0x1aac;
        public static final int photo_dir_count = 0x1aad;
        public static final int photo_dir_cover = 0x1aae;
        public static final int photo_dir_name = 0x1aaf;
        public static final int pick_photo_text = 0x1ab0;
        public static final int picker_pager = 0x1ab1;
        public static final int picture = 0x1ab2;
        public static final int picture_layout = 0x1ab3;
        public static final int pin = 0x1ab4;
        public static final int piv_post_pick = 0x1ab5;
        public static final int play_view_img = 0x1ab6;
        public static final int pllayout = 0x1ab7;
        public static final int point = 0x1ab8;
        public static final int popmusic_rv_effect_state_list = 0x1ab9;
        public static final int position = 0x1aba;
        /**
         * Like the negative trio above, positiveBtn, positiveButton and positive_button are three
         * separate values: 0x1abb, 0x1abc and 0x1abd.
         */
        public static final int positiveBtn = 0x1abb;
        public static final int positiveButton = 0x1abc;
        public static final int positive_button = 0x1abd;
        public static final int postLayout = 0x1abe;
        public static final int prev = 0x1abf;
        public static final int preview_food_list = 0x1ac0;
        public static final int preview_landscape_list = 0x1ac1;
        public static final int preview_layout = 0x1ac2;
        public static final int preview_other_list = 0x1ac3;
        public static final int preview_people_list = 0x1ac4;
        public static final int preview_play = 0x1ac5;
        public static final int preview_view = 0x1ac6;
        public static final int previewer_container = 0x1ac7;
        public static final int previewer_container_preview = 0x1ac8;
        /**
         * The fields progress, progressBar and progress_bar run 0x1ac9, 0x1aca and 0x1acb. As with
         * the other near-duplicate names, each is its own identifier.
         */
        public static final int progress = 0x1ac9;
        public static final int progressBar = 0x1aca;
        public static final int progress_bar = 0x1acb;
        public static final int progress_circular = 0x1acc;
        public static final int progress_horizontal = 0x1acd;
        public static final int prompt_title = 0x1ace;
        public static final int protocol = 0x1acf;
        public static final int protocolTextViewID = 0x1ad0;
        public static final int protocol_check = 0x1ad1;
        public static final int protocol_check_container = 0x1ad2;
        public static final int protocol_container = 0x1ad3;
        public static final int protocol_content = 0x1ad4;
        public static final int protocol_ctc = 0x1ad5;
        public static final int protocol_txt = 0x1ad6;
        public static final int provider_icon = 0x1ad7;
        public static final int provider_name = 0x1ad8;
        public static final int public_request_loading_view = 0x1ad9;
        public static final int public_title = 0x1ada;
        public static final int public_title_left_layout = 0x1adb;
        public static final int public_title_right_layout = 0x1adc;
        public static final int publish_cancel = 0x1add;
        public static final int publish_fragment_framelayout = 0x1ade;
        public static final int publish_select_pictrue = 0x1adf;
        public static final int publish_take_pictrue = 0x1ae0;
        /**
         * This name follows publish_take_pictrue because '_' (0x5F) comes before 'h' (0x68) in
         * character-code order. It takes 0x1ae1.
         */
        public static final int publishhh_fragment_framelayout = 0x1ae1;
        public static final int pull_icon = 0x1ae2;
        public static final int pullup_icon = 0x1ae3;
        public static final int pv_business_license_camera = 0x1ae4;
        public static final int pwd_button_divider = 0x1ae5;
        public static final int pwd_separator_line = 0x1ae6;
        public static final int qq_login_btn = 0x1ae7;
        /**
         * This is the last field, at 0x1ae8. A new field appended after it with 0x1ae9 keeps the
         * run unbroken only if its name also sorts after qq_login_btn_img.
         */
        public static final int qq_login_btn_img = 0x1ae8;
        /**
         * Each value is a compile-time constant, so javac copies the number into every class that
         * reads it. Changing a number here has no effect in those classes until they are
         * recompiled as well. The block runs from 0x1ae9 (6889) to 0x1cf2 (7410), which gives 7410
         * - 6889 + 1 = 522 entries, one per line. Keeping the values distinct also matters for
         * switch statements: two names with equal values cannot both be case labels in the same
         * switch.
         */
        public static final int qq_login_icon = 0x1ae9;
        public static final int qq_login_img = 0x1aea;
        public static final int quick_login = 0x1aeb;
        public static final int quick_register_page = 0x1aec;
        public static final int quick_register_title = 0x1aed;
        public static final int quit = 0x1aee;
        public static final int radio = 0x1aef;
        public static final int range_tem_click = 0x1af0;
        public static final int rb_top_rbview_left = 0x1af1;
        public static final int rb_top_rbview_right = 0x1af2;
        public static final int rb_top_rgview_left = 0x1af3;
        public static final int rb_top_rgview_right = 0x1af4;
        public static final int rcv_root = 0x1af5;
        public static final int reason = 0x1af6;
        /**
         * This is reason + 1 (0x1af6 + 1 = 0x1af7). Neighbouring names that differ only in a
         * trailing digit or suffix still get their own values.
         */
        public static final int reason2 = 0x1af7;
        public static final int reason3 = 0x1af8;
        public static final int reasonLl = 0x1af9;
        public static final int rec_gift_count_msg = 0x1afa;
        public static final int rec_gift_gift_count_msg = 0x1afb;
        public static final int rec_gift_vip_msg = 0x1afc;
        public static final int rec_gift_vip_tip = 0x1afd;
        public static final int receiver_auth_title = 0x1afe;
        public static final int receiver_icon = 0x1aff;
        /**
         * The step from 0x1aff to 0x1b00 is an ordinary carry into the next byte, and the sequence
         * stays continuous across it.
         */
        public static final int receiver_name = 0x1b00;
        public static final int recharge_gift_layout = 0x1b01;
        public static final int recharge_line1 = 0x1b02;
        public static final int recharge_line2 = 0x1b03;
        public static final int recharge_pay_layout = 0x1b04;
        public static final int recharge_title_layout = 0x1b05;
        public static final int rectangles = 0x1b06;
        public static final int recycleImageView = 0x1b07;
        public static final int recyclerView = 0x1b08;
        public static final int recyclerViewBottom = 0x1b09;
        /**
         * recyclerView (0x1b08) and recycler_view (0x1b0a) are two different constants with
         * different values. Code that looks an id up by name, or copies one of these into a layout
         * or a lookup table, must use the exact spelling, including case and underscores.
         */
        public static final int recycler_view = 0x1b0a;
        public static final int redEye = 0x1b0b;
        public static final int red_hot = 0x1b0c;
        public static final int refresh_affirm_view = 0x1b0d;
        public static final int refresh_status_textview = 0x1b0e;
        public static final int refreshing_icon = 0x1b0f;
        public static final int refuse = 0x1b10;
        public static final int reg_dynamic_password_button = 0x1b11;
        public static final int reg_separator_line = 0x1b12;
        public static final int reg_separator_line2 = 0x1b13;
        public static final int reget_button = 0x1b14;
        public static final int remember_forget_layout = 0x1b15;
        public static final int request_loading = 0x1b16;
        public static final int reset = 0x1b17;
        public static final int reset_affirm_layout = 0x1b18;
        public static final int reset_layout = 0x1b19;
        public static final int reset_nick_name_divider_bottom = 0x1b1a;
        public static final int reset_nick_name_divider_up = 0x1b1b;
        public static final int reset_nick_name_edit_layout = 0x1b1c;
        public static final int reset_nick_name_title = 0x1b1d;
        public static final int reset_nickname_title_layout = 0x1b1e;
        public static final int reset_passport_password = 0x1b1f;
        public static final int reset_password_affirm_layout = 0x1b20;
        public static final int reset_password_button = 0x1b21;
        public static final int reset_password_layout = 0x1b22;
        public static final int reset_password_view = 0x1b23;
        public static final int reset_resetpwd_password = 0x1b24;
        public static final int resetpwd_line_one = 0x1b25;
        public static final int resetpwd_line_two = 0x1b26;
        public static final int resetpwd_login_button = 0x1b27;
        public static final int resetpwd_request_loading = 0x1b28;
        public static final int resetpwd_tip_icon = 0x1b29;
        public static final int resetpwd_title_layout = 0x1b2a;
        public static final int ressure_password_button = 0x1b2b;
        public static final int ressure_password_info = 0x1b2c;
        public static final int ressurepwd_line_one = 0x1b2d;
        public static final int restart_preview = 0x1b2e;
        public static final int result_button = 0x1b2f;
        public static final int result_icon = 0x1b30;
        public static final int result_prompt = 0x1b31;
        public static final int result_reson = 0x1b32;
        public static final int resure_passport_vericode = 0x1b33;
        public static final int resure_password = 0x1b34;
        public static final int resure_telverify_vericode = 0x1b35;
        public static final int retrieve_by_email = 0x1b36;
        public static final int retrieve_by_phone = 0x1b37;
        public static final int retrieve_cancel = 0x1b38;
        public static final int retrieve_email = 0x1b39;
        public static final int retrieve_layout = 0x1b3a;
        public static final int retrieve_password_button = 0x1b3b;
        public static final int retrieve_password_layout = 0x1b3c;
        public static final int retrieve_phone = 0x1b3d;
        public static final int retry_button = 0x1b3e;
        public static final int return_scan_result = 0x1b3f;
        public static final int reverseSawtooth = 0x1b40;
        public static final int rew = 0x1b41;
        public static final int rg_rbview = 0x1b42;
        public static final int rg_rgview = 0x1b43;
        public static final int right = 0x1b44;
        public static final int rightSpacer = 0x1b45;
        public static final int rightToLeft = 0x1b46;
        public static final int right_icon = 0x1b47;
        public static final int right_side = 0x1b48;
        public static final int rl_action_sheet = 0x1b49;
        public static final int rl_auto_audio_layout = 0x1b4a;
        public static final int rl_benefits = 0x1b4b;
        public static final int rl_benefits_container = 0x1b4c;
        public static final int rl_benefits_img = 0x1b4d;
        public static final int rl_benefits_more = 0x1b4e;
        public static final int rl_close = 0x1b4f;
        public static final int rl_content = 0x1b50;
        public static final int rl_control = 0x1b51;
        public static final int rl_default_container = 0x1b52;
        public static final int rl_drawer_right = 0x1b53;
        public static final int rl_eldly = 0x1b54;
        public static final int rl_equity = 0x1b55;
        public static final int rl_floating_video_view_cover = 0x1b56;
        public static final int rl_fragment_cancel_face = 0x1b57;
        public static final int rl_fragment_identity_card = 0x1b58;
        public static final int rl_frame_content = 0x1b59;
        public static final int rl_header_function_container = 0x1b5a;
        public static final int rl_loading = 0x1b5b;
        public static final int rl_location_map = 0x1b5c;
        public static final int rl_main_stroke = 0x1b5d;
        public static final int rl_map_view = 0x1b5e;
        public static final int rl_map_view_container = 0x1b5f;
        public static final int rl_mask = 0x1b60;
        public static final int rl_match = 0x1b61;
        public static final int rl_megvii_liveness_guide_main = 0x1b62;
        public static final int rl_megvii_liveness_image = 0x1b63;
        public static final int rl_member_info = 0x1b64;
        public static final int rl_member_title = 0x1b65;
        public static final int rl_message = 0x1b66;
        public static final int rl_notify = 0x1b67;
        public static final int rl_parent_container = 0x1b68;
        public static final int rl_photo_license_hor = 0x1b69;
        public static final int rl_play_status = 0x1b6a;
        public static final int rl_play_video = 0x1b6b;
        public static final int rl_screen_shot = 0x1b6c;
        public static final int rl_search_view = 0x1b6d;
        public static final int rl_slide_view = 0x1b6e;
        public static final int rl_success = 0x1b6f;
        public static final int rl_switch_camera_layout = 0x1b70;
        public static final int rl_title = 0x1b71;
        public static final int rl_title_bar = 0x1b72;
        public static final int rl_top = 0x1b73;
        public static final int rl_top_container = 0x1b74;
        public static final int rl_top_content = 0x1b75;
        public static final int rl_top_titlebar = 0x1b76;
        public static final int rl_top_view = 0x1b77;
        public static final int rl_video_stroke = 0x1b78;
        public static final int rl_web_container = 0x1b79;
        public static final int rl_word = 0x1b7a;
        public static final int rlayout_footer = 0x1b7b;
        public static final int rlt_header = 0x1b7c;
        public static final int role = 0x1b7d;
        public static final int root = 0x1b7e;
        public static final int rotate_view = 0x1b7f;
        public static final int rounded = 0x1b80;
        public static final int row_index_key = 0x1b81;
        public static final int rp_dialog_close_btn = 0x1b82;
        public static final int rp_dialog_content = 0x1b83;
        public static final int rp_dialog_content_text = 0x1b84;
        public static final int rp_dialog_negative_btn = 0x1b85;
        public static final int rp_dialog_positive_btn = 0x1b86;
        public static final int rp_dialog_subtitle_text = 0x1b87;
        public static final int rp_dialog_title_text = 0x1b88;
        public static final int rp_preview_layout = 0x1b89;
        public static final int rp_take_photo_layout = 0x1b8a;
        public static final int rr = 0x1b8b;
        public static final int rtv_msg_tip = 0x1b8c;
        public static final int rtv_tab_selected = 0x1b8d;
        public static final int rtv_tab_tip = 0x1b8e;
        public static final int rvList = 0x1b8f;
        public static final int rv_address_nearby = 0x1b90;
        public static final int rv_city_list = 0x1b91;
        public static final int rv_drawer_smart_menu = 0x1b92;
        public static final int rv_effect_state_list = 0x1b93;
        public static final int rv_home_selection_entrance = 0x1b94;
        public static final int rv_meeting_member_list = 0x1b95;
        public static final int rv_member_benefits = 0x1b96;
        public static final int rv_member_list = 0x1b97;
        public static final int rv_message_navi = 0x1b98;
        public static final int rv_navi_pop_menu = 0x1b99;
        public static final int rv_photos = 0x1b9a;
        public static final int rv_pic_upload = 0x1b9b;
        public static final int rv_picker = 0x1b9c;
        public static final int rv_search_city_list = 0x1b9d;
        public static final int rv_select_photos_ac = 0x1b9e;
        public static final int rv_shot_img = 0x1b9f;
        public static final int rv_status = 0x1ba0;
        public static final int rv_tool_role = 0x1ba1;
        public static final int rv_topbar = 0x1ba2;
        public static final int rv_user_list = 0x1ba3;
        public static final int rv_web_navi = 0x1ba4;
        public static final int safe_web_view = 0x1ba5;
        public static final int save_image_matrix = 0x1ba6;
        public static final int save_non_transition_alpha = 0x1ba7;
        public static final int save_overlay_view = 0x1ba8;
        public static final int save_scale_type = 0x1ba9;
        public static final int sawtooth = 0x1baa;
        public static final int sb_editor_music_volume_seek = 0x1bab;
        public static final int sb_editor_video_volume_seek = 0x1bac;
        public static final int sb_filter_level_seek = 0x1bad;
        public static final int scale = 0x1bae;
        public static final int scan_progress = 0x1baf;
        public static final int scanner_view = 0x1bb0;
        public static final int screen = 0x1bb1;
        public static final int screen_main_frame = 0x1bb2;
        public static final int scroll = 0x1bb3;
        public static final int scrollIndicatorDown = 0x1bb4;
        public static final int scrollIndicatorUp = 0x1bb5;
        public static final int scrollView = 0x1bb6;
        public static final int scrollable = 0x1bb7;
        public static final int sdv_aunt_icon = 0x1bb8;
        public static final int search_badge = 0x1bb9;
        public static final int search_bar = 0x1bba;
        public static final int search_book_contents_failed = 0x1bbb;
        public static final int search_book_contents_succeeded = 0x1bbc;
        public static final int search_button = 0x1bbd;
        public static final int search_close_btn = 0x1bbe;
        public static final int search_edit_frame = 0x1bbf;
        public static final int search_go_btn = 0x1bc0;
        public static final int search_mag_icon = 0x1bc1;
        public static final int search_plate = 0x1bc2;
        public static final int search_src_text = 0x1bc3;
        public static final int search_voice_btn = 0x1bc4;
        public static final int second = 0x1bc5;
        public static final int security_phone = 0x1bc6;
        public static final int seekContainerTag = 0x1bc7;
        public static final int seekContainerWidth = 0x1bc8;
        public static final int seek_container = 0x1bc9;
        public static final int seek_relative = 0x1bca;
        public static final int seekbar = 0x1bcb;
        public static final int seekbar_linear = 0x1bcc;
        public static final int seekbar_music = 0x1bcd;
        public static final int select_dialog_listview = 0x1bce;
        public static final int select_photos_ac = 0x1bcf;
        public static final int selected = 0x1bd0;
        public static final int selected_circle = 0x1bd1;
        public static final int selection_type = 0x1bd2;
        public static final int separator_one = 0x1bd3;
        public static final int separator_three = 0x1bd4;
        public static final int service_and_privacy = 0x1bd5;
        public static final int service_and_privacy_ctc = 0x1bd6;
        public static final int set_new_password = 0x1bd7;
        public static final int set_up_network = 0x1bd8;
        public static final int settings = 0x1bd9;
        public static final int shapeLoadingView = 0x1bda;
        public static final int shapeLoadingView2 = 0x1bdb;
        public static final int share_circle_img = 0x1bdc;
        public static final int share_email_img = 0x1bdd;
        public static final int share_jiaobiao_text = 0x1bde;
        public static final int share_link_img = 0x1bdf;
        public static final int share_plate_name = 0x1be0;
        public static final int share_platform = 0x1be1;
        public static final int share_platform_img = 0x1be2;
        public static final int share_qq_img = 0x1be3;
        public static final int share_qzon_img = 0x1be4;
        public static final int share_task_name = 0x1be5;
        public static final int share_weibo_img = 0x1be6;
        public static final int share_wx_img = 0x1be7;
        public static final int share_wxf_text = 0x1be8;
        public static final int share_ziliudi_img = 0x1be9;
        public static final int shortcut = 0x1bea;
        public static final int showCustom = 0x1beb;
        public static final int showHome = 0x1bec;
        public static final int showTitle = 0x1bed;
        public static final int side_bar = 0x1bee;
        public static final int simple_process_text = 0x1bef;
        public static final int sin = 0x1bf0;
        public static final int sina_login_btn = 0x1bf1;
        public static final int sina_login_icon = 0x1bf2;
        public static final int sina_login_img = 0x1bf3;
        public static final int size = 0x1bf4;
        public static final int skip_guide_txt = 0x1bf5;
        public static final int slide = 0x1bf6;
        public static final int smallLabel = 0x1bf7;
        public static final int snackbar_action = 0x1bf8;
        public static final int snackbar_text = 0x1bf9;
        public static final int snap = 0x1bfa;
        public static final int spacer = 0x1bfb;
        public static final int specialTip = 0x1bfc;
        public static final int special_effects_controller_view_tag = 0x1bfd;
        public static final int speed_panel = 0x1bfe;
        public static final int spline = 0x1bff;
        public static final int split_action_bar = 0x1c00;
        public static final int spread = 0x1c01;
        public static final int spread_inside = 0x1c02;
        public static final int square = 0x1c03;
        public static final int src_atop = 0x1c04;
        public static final int src_in = 0x1c05;
        public static final int src_over = 0x1c06;
        public static final int stage_add_menu_vs = 0x1c07;
        public static final int stage_frame_container = 0x1c08;
        public static final int stage_gif_container = 0x1c09;
        public static final int standard = 0x1c0a;
        public static final int start = 0x1c0b;
        public static final int startHorizontal = 0x1c0c;
        public static final int startToEnd = 0x1c0d;
        public static final int startVertical = 0x1c0e;
        public static final int state_iv = 0x1c0f;
        public static final int state_tv = 0x1c10;
        public static final int staticLayout = 0x1c11;
        public static final int staticPostLayout = 0x1c12;
        public static final int status = 0x1c13;
        public static final int status_bar = 0x1c14;
        public static final int status_bar_latest_event_content = 0x1c15;
        public static final int sticker_editor = 0x1c16;
        public static final int sticker_panel_container = 0x1c17;
        public static final int sticker_publish = 0x1c18;
        public static final int stop = 0x1c19;
        public static final int stretch = 0x1c1a;
        public static final int sub_text = 0x1c1b;
        public static final int submenuarrow = 0x1c1c;
        public static final int submit_area = 0x1c1d;
        public static final int subtitle = 0x1c1e;
        /**
         * surfaceView, surface_view and surfaceview are three separate constants with three
         * consecutive values, 0x1c1f to 0x1c21. Swapping one spelling for another changes which id
         * is used.
         */
        public static final int surfaceView = 0x1c1f;
        public static final int surface_view = 0x1c20;
        public static final int surfaceview = 0x1c21;
        public static final int switch_account = 0x1c22;
        public static final int switch_camera = 0x1c23;
        public static final int switch_phone = 0x1c24;
        /**
         * Because sorting compares one character at a time, switch_range_1080 sorts ahead of
         * switch_range_480 and switch_range_720 ('1' < '4' < '7'). switch_range_liner follows them
         * because the letter 'l' sorts after every digit.
         */
        public static final int switch_range_1080 = 0x1c25;
        public static final int switch_range_480 = 0x1c26;
        public static final int switch_range_720 = 0x1c27;
        public static final int switch_range_liner = 0x1c28;
        public static final int switch_tem = 0x1c29;
        public static final int switch_view = 0x1c2a;
        public static final int switch_view_click = 0x1c2b;
        public static final int tabMode = 0x1c2c;
        public static final int tab_drawable = 0x1c2d;
        public static final int tab_menu_red_hot = 0x1c2e;
        public static final int tab_menu_red_num = 0x1c2f;
        public static final int tab_menu_setting = 0x1c30;
        /**
         * The tag_ entries, 0x1c31 to 0x1c3d, are plain ints like every other entry. Their values
         * follow the same one-step run as the rest of the block.
         */
        public static final int tag_accessibility_actions = 0x1c31;
        public static final int tag_accessibility_clickable_spans = 0x1c32;
        public static final int tag_accessibility_heading = 0x1c33;
        public static final int tag_accessibility_pane_title = 0x1c34;
        public static final int tag_on_apply_window_listener = 0x1c35;
        public static final int tag_on_receive_content_listener = 0x1c36;
        public static final int tag_on_receive_content_mime_types = 0x1c37;
        public static final int tag_screen_reader_focusable = 0x1c38;
        public static final int tag_state_description = 0x1c39;
        public static final int tag_transition_group = 0x1c3a;
        public static final int tag_unhandled_key_event_manager = 0x1c3b;
        public static final int tag_unhandled_key_listeners = 0x1c3c;
        public static final int tag_window_insets_animation_callback = 0x1c3d;
        public static final int take_modle_parent = 0x1c3e;
        public static final int take_photo = 0x1c3f;
        public static final int take_photo_background_img = 0x1c40;
        public static final int take_picture = 0x1c41;
        public static final int tb_business_license_camera = 0x1c42;
        public static final int tb_camera = 0x1c43;
        public static final int tb_edit_title = 0x1c44;
        public static final int tb_lock_notification = 0x1c45;
        public static final int tb_mic = 0x1c46;
        public static final int tb_online_status = 0x1c47;
        public static final int tb_pic_rotate = 0x1c48;
        public static final int tb_pic_upload = 0x1c49;
        public static final int tb_post_pick = 0x1c4a;
        public static final int tb_title = 0x1c4b;
        public static final int tb_webview = 0x1c4c;
        public static final int telverify_divider = 0x1c4d;
        public static final int telverify_get_affirm_button = 0x1c4e;
        public static final int telverify_hasbind_hint = 0x1c4f;
        public static final int telverify_input_telephone = 0x1c50;
        public static final int telverify_line_one = 0x1c51;
        public static final int telverify_line_three = 0x1c52;
        public static final int telverify_line_two = 0x1c53;
        public static final int telverify_login_button = 0x1c54;
        public static final int telverify_request_loading = 0x1c55;
        public static final int telverify_telephone = 0x1c56;
        public static final int telverify_three = 0x1c57;
        public static final int telverify_tip_icon = 0x1c58;
        public static final int telverify_title_layout = 0x1c59;
        public static final int tem_edit_dst_bitrate = 0x1c5a;
        public static final int tem_edit_dst_height = 0x1c5b;
        public static final int tem_edit_dst_width = 0x1c5c;
        public static final int tem_transcoding_src_bitrate = 0x1c5d;
        public static final int tem_transcoding_src_encode = 0x1c5e;
        public static final int tem_transcoding_src_height = 0x1c5f;
        public static final int tem_transcoding_src_width = 0x1c60;
        public static final int tem_video_bitrate = 0x1c61;
        public static final int test_checkbox_android_button_tint = 0x1c62;
        public static final int test_checkbox_app_button_tint = 0x1c63;
        public static final int test_radiobutton_android_button_tint = 0x1c64;
        public static final int test_radiobutton_app_button_tint = 0x1c65;
        public static final int text = 0x1c66;
        public static final int text2 = 0x1c67;
        public static final int textSpacerNoButtons = 0x1c68;
        public static final int textSpacerNoTitle = 0x1c69;
        public static final int textView = 0x1c6a;
        public static final int textViewCity = 0x1c6b;
        public static final int textViewConfirm = 0x1c6c;
        public static final int textViewCounty = 0x1c6d;
        public static final int textViewStreet = 0x1c6e;
        public static final int text_input_end_icon = 0x1c6f;
        public static final int text_input_error_icon = 0x1c70;
        public static final int text_input_password_toggle = 0x1c71;
        public static final int text_input_start_icon = 0x1c72;
        public static final int textinput_counter = 0x1c73;
        public static final int textinput_error = 0x1c74;
        public static final int textinput_helper_text = 0x1c75;
        public static final int textinput_placeholder = 0x1c76;
        public static final int textinput_prefix_text = 0x1c77;
        public static final int textinput_suffix_text = 0x1c78;
        /**
         * textureView (0x1c79) and texture_view (0x1c7a) are distinct values. Each must be used in
         * the spelling under which it was assigned.
         */
        public static final int textureView = 0x1c79;
        public static final int texture_view = 0x1c7a;
        /**
         * third_panel (0x1c7b) and thrid_pannel (0x1c7d) are two separate constants with different
         * values. One does not stand in for the other.
         */
        public static final int third_panel = 0x1c7b;
        public static final int third_tip = 0x1c7c;
        public static final int thrid_pannel = 0x1c7d;
        public static final int thumb = 0x1c7e;
        public static final int time = 0x1c7f;
        public static final int time_current = 0x1c80;
        public static final int time_end = 0x1c81;
        public static final int time_interpunct = 0x1c82;
        public static final int timeline = 0x1c83;
        public static final int timepicker = 0x1c84;
        public static final int tip = 0x1c85;
        public static final int tip_dialog_rl = 0x1c86;
        public static final int tip_info = 0x1c87;
        public static final int tip_info_container = 0x1c88;
        public static final int tip_type = 0x1c89;
        public static final int title = 0x1c8a;
        public static final int titleDividerNoCustom = 0x1c8b;
        public static final int titleView = 0x1c8c;
        public static final int title_bar = 0x1c8d;
        public static final int title_bar_left = 0x1c8e;
        public static final int title_bar_right = 0x1c8f;
        public static final int title_bar_rl = 0x1c90;
        public static final int title_center_layout = 0x1c91;
        public static final int title_container = 0x1c92;
        public static final int title_content = 0x1c93;
        public static final int title_filter_text = 0x1c94;
        public static final int title_layout = 0x1c95;
        public static final int title_left_btn = 0x1c96;
        public static final int title_left_txt_btn = 0x1c97;
        public static final int title_right_btn = 0x1c98;
        public static final int title_right_btn_layout = 0x1c99;
        public static final int title_right_btns_layout = 0x1c9a;
        public static final int title_right_probar = 0x1c9b;
        public static final int title_right_txt_btn = 0x1c9c;
        public static final int title_share_btn = 0x1c9d;
        public static final int title_template = 0x1c9e;
        public static final int title_text = 0x1c9f;
        public static final int tlTabLayout = 0x1ca0;
        public static final int tl_effect_type = 0x1ca1;
        public static final int toger_main_scan_frame = 0x1ca2;
        public static final int toggleCheckBox = 0x1ca3;
        public static final int toggleContainer = 0x1ca4;
        public static final int toolbar = 0x1ca5;
        public static final int top = 0x1ca6;
        /**
         * topBar (0x1ca7), top_bar (0x1ca9) and topbar (0x1cac) are three separate ids. Their
         * positions are set by character order, so top_panel_container and
         * top_panel_container_preview sit between them.
         */
        public static final int topBar = 0x1ca7;
        public static final int topPanel = 0x1ca8;
        public static final int top_bar = 0x1ca9;
        public static final int top_panel_container = 0x1caa;
        public static final int top_panel_container_preview = 0x1cab;
        public static final int topbar = 0x1cac;
        public static final int topbar_line = 0x1cad;
        public static final int torch = 0x1cae;
        public static final int touch_auto_view = 0x1caf;
        public static final int touch_outside = 0x1cb0;
        public static final int toyger_camera_container = 0x1cb1;
        public static final int toyger_face_circle_hole_view = 0x1cb2;
        public static final int toyger_face_eye_loading_page = 0x1cb3;
        public static final int toyger_main_page = 0x1cb4;
        public static final int toyger_photinus_container = 0x1cb5;
        public static final int transcoding_operate = 0x1cb6;
        public static final int transcoding_progress = 0x1cb7;
        public static final int transcoding_result = 0x1cb8;
        public static final int transcoding_src_bitrate = 0x1cb9;
        public static final int transcoding_src_encode = 0x1cba;
        public static final int transcoding_src_height = 0x1cbb;
        public static final int transcoding_src_width = 0x1cbc;
        public static final int transcoding_tem = 0x1cbd;
        public static final int transcoding_title_layout = 0x1cbe;
        public static final int transit_duration_rl = 0x1cbf;
        public static final int transit_editor_duration_seekbar = 0x1cc0;
        public static final int transit_max_duration_tv = 0x1cc1;
        public static final int transit_name_tv = 0x1cc2;
        public static final int transit_rv = 0x1cc3;
        public static final int transit_vs = 0x1cc4;
        public static final int transition_current_scene = 0x1cc5;
        public static final int transition_layout_save = 0x1cc6;
        public static final int transition_position = 0x1cc7;
        public static final int transition_scene_layoutid_cache = 0x1cc8;
        public static final int transition_transform = 0x1cc9;
        public static final int triangle = 0x1cca;
        public static final int try_again_tv = 0x1ccb;
        /**
         * tv sorts ahead of tvSure and tvTitle, because a name that is a prefix of another always
         * sorts first. tvSure and tvTitle in turn sort ahead of every tv_ name, because uppercase
         * letters sort before '_'.
         */
        public static final int tv = 0x1ccc;
        public static final int tvSure = 0x1ccd;
        public static final int tvTitle = 0x1cce;
        public static final int tv_account_balance = 0x1ccf;
        public static final int tv_action_sheet_content = 0x1cd0;
        public static final int tv_add_photo = 0x1cd1;
        public static final int tv_add_recorder = 0x1cd2;
        public static final int tv_agents_name = 0x1cd3;
        public static final int tv_agreement_toast = 0x1cd4;
        public static final int tv_amount = 0x1cd5;
        public static final int tv_aunt_name = 0x1cd6;
        public static final int tv_bar_title = 0x1cd7;
        public static final int tv_beauty = 0x1cd8;
        public static final int tv_benefits_subtitle = 0x1cd9;
        public static final int tv_benefits_title = 0x1cda;
        public static final int tv_bind_tip = 0x1cdb;
        public static final int tv_bottom_action_bar = 0x1cdc;
        public static final int tv_bottom_fun = 0x1cdd;
        public static final int tv_bottom_sheet_cancel = 0x1cde;
        public static final int tv_bottom_sheet_confirm = 0x1cdf;
        public static final int tv_bottom_sheet_subtitle = 0x1ce0;
        public static final int tv_bottom_sheet_title = 0x1ce1;
        public static final int tv_bottom_tip = 0x1ce2;
        public static final int tv_business_content = 0x1ce3;
        public static final int tv_business_progress = 0x1ce4;
        public static final int tv_business_sure = 0x1ce5;
        public static final int tv_business_title = 0x1ce6;
        public static final int tv_camera = 0x1ce7;
        public static final int tv_camera_split = 0x1ce8;
        public static final int tv_cancel = 0x1ce9;
        public static final int tv_cancel_btn = 0x1cea;
        public static final int tv_card_tips = 0x1ceb;
        public static final int tv_cb_meeting_speaker = 0x1cec;
        public static final int tv_cell_phone = 0x1ced;
        public static final int tv_certify = 0x1cee;
        public static final int tv_certify_appeal_dialog_describe = 0x1cef;
        public static final int tv_certify_appeal_dialog_hint = 0x1cf0;
        public static final int tv_certify_appeal_dialog_record = 0x1cf1;
        /**
         * This is the highest value in the block, 0x1cf2. All 522 values lie between 6889 and
         * 7410, so each one fits in an int and also in 16 bits.
         */
        public static final int tv_certify_eq_environment_file = 0x1cf2;
		/**
		 * First id value. It sits 0xd22 (3362) above the last drawable value. Entries added to
		 * drawable can use that space before reaching this range.
		 */
		public static final int widget_title_bar=0x1ebf;
		public static final int withText=0x1ec0;
		public static final int withinBounds=0x1ec1;
		public static final int wrap=0x1ec2;
		/**
		 * Names differing only in a suffix keep separate values: wrap is 0x1ec2 and wrap_content
		 * is 0x1ec3. A name that is a prefix of another always sorts just before it.
		 */
		public static final int wrap_content=0x1ec3;
		public static final int wsp_loading_view=0x1ec4;
		public static final int wuba_bind_container=0x1ec5;
		public static final int wv_banned_url=0x1ec6;
		public static final int wv_wsp_challenge=0x1ec7;
		public static final int wx_login_btn=0x1ec8;
		public static final int wx_login_btn_img=0x1ec9;
		public static final int wx_login_icon=0x1eca;
		public static final int wx_login_img=0x1ecb;
		public static final int xa_bar=0x1ecc;
		public static final int xa_message=0x1ecd;
		public static final int xa_msg=0x1ece;
		public static final int xa_space=0x1ecf;
		public static final int xa_title=0x1ed0;
		public static final int xa_web=0x1ed1;
		public static final int xxzl_container=0x1ed2;
		/**
		 * The double underscore is part of the name and must be matched exactly wherever this
		 * constant is referred to.
		 */
		public static final int xxzl_face__back=0x1ed3;
		public static final int xxzl_mask=0x1ed4;
		public static final int xxzl_parallax=0x1ed5;
		public static final int xxzl_progress=0x1ed6;
		public static final int xxzl_surface=0x1ed7;
		public static final int year=0x1ed8;
		public static final int yuyin_text_hint=0x1ed9;
		/**
		 * Last id value, 0x1eda. The values from 0x1edb to 0x1f01 are the integer group's, so a
		 * new name sorting after zero_corner_chip takes one after them, as those below do.
		 */
		public static final int zero_corner_chip=0x1eda;
		/**
		 * Ids of the gallery and photo picker screens: the last three with the numbers that
		 * MaterialSelectionActivity binds, the others just after the last integer value.
		 */
		public static final int add_picture_button=0x1f02;
		public static final int has_photo_layout=0x1f03;
		public static final int wbvideoapp_progress=0x1f04;
		public static final int wbvideoapp_progressbar=0x1f05;
		public static final int clv=0x169e;
		public static final int gallery_mv=0x176f;
		public static final int loading_base=0x18ec;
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

	/**
	 * Drawable IDs run from 0x1005 to 0x119d with no gaps: 409 entries, one per line, each one
	 * above the previous. Within this class no two names share a value. Two equal constants used
	 * as case labels in one switch would fail to compile with a duplicate label.
	 */
	public static final class drawable{
		/**
		 * Entries are sorted by the characters of their names, not by any number inside a name.
		 * Values are handed out in that order, so a1 (0x1005) is directly followed by a10
		 * (0x1006), not a2.
		 */
		public static final int a1=0x1005;
		public static final int a10=0x1006;
		public static final int a11=0x1007;
		public static final int a12=0x1008;
		public static final int a13=0x1009;
		public static final int a14=0x100a;
		public static final int a15=0x100b;
		public static final int a16=0x100c;
		public static final int a17=0x100d;
		public static final int a18=0x100e;
		public static final int a19=0x100f;
		/**
		 * a2 comes after a19, since "a19" sorts before "a2". a10 to a19 take 0x1006 to 0x100f,
		 * which puts a2 at 0x1010. Likewise a20 to a27 take 0x1011 to 0x1018, and a3 lands at
		 * 0x1019.
		 */
		public static final int a2=0x1010;
		public static final int a20=0x1011;
		public static final int a21=0x1012;
		public static final int a22=0x1013;
		public static final int a23=0x1014;
		public static final int a24=0x1015;
		public static final int a25=0x1016;
		public static final int a26=0x1017;
		public static final int a27=0x1018;
		public static final int a3=0x1019;
		public static final int a4=0x101a;
		public static final int a5=0x101b;
		public static final int a6=0x101c;
		public static final int a7=0x101d;
		public static final int a8=0x101e;
		public static final int a9=0x101f;
		/**
		 * aa_dialog_bg follows a9 (0x101f) at 0x1020 because the digit 9 sorts before the letter
		 * a. A new name inserted in sorted order has no free value between its neighbours. Keeping
		 * both the order and the one-apart spacing means moving every later value up by one.
		 */
		public static final int aa_dialog_bg=0x1020;
		public static final int abc_ab_share_pack_mtrl_alpha=0x1021;
		public static final int abc_action_bar_item_background_material=0x1022;
		public static final int abc_btn_borderless_material=0x1023;
		public static final int abc_btn_check_material=0x1024;
		public static final int abc_btn_check_material_anim=0x1025;
		public static final int abc_btn_check_to_on_mtrl_000=0x1026;
		public static final int abc_btn_check_to_on_mtrl_015=0x1027;
		public static final int abc_btn_colored_material=0x1028;
		public static final int abc_btn_default_mtrl_shape=0x1029;
		public static final int abc_btn_radio_material=0x102a;
		public static final int abc_btn_radio_material_anim=0x102b;
		public static final int abc_btn_radio_to_on_mtrl_000=0x102c;
		public static final int abc_btn_radio_to_on_mtrl_015=0x102d;
		public static final int abc_btn_switch_to_on_mtrl_00001=0x102e;
		public static final int abc_btn_switch_to_on_mtrl_00012=0x102f;
		public static final int abc_cab_background_internal_bg=0x1030;
		public static final int abc_cab_background_top_material=0x1031;
		public static final int abc_cab_background_top_mtrl_alpha=0x1032;
		public static final int abc_control_background_material=0x1033;
		public static final int abc_dialog_material_background=0x1034;
		public static final int abc_edit_text_material=0x1035;
		public static final int abc_ic_ab_back_material=0x1036;
		public static final int abc_ic_arrow_drop_right_black_24dp=0x1037;
		public static final int abc_ic_clear_material=0x1038;
		public static final int abc_ic_commit_search_api_mtrl_alpha=0x1039;
		public static final int abc_ic_go_search_api_material=0x103a;
		public static final int abc_ic_menu_copy_mtrl_am_alpha=0x103b;
		public static final int abc_ic_menu_cut_mtrl_alpha=0x103c;
		public static final int abc_ic_menu_overflow_material=0x103d;
		public static final int abc_ic_menu_paste_mtrl_am_alpha=0x103e;
		public static final int abc_ic_menu_selectall_mtrl_alpha=0x103f;
		public static final int abc_ic_menu_share_mtrl_alpha=0x1040;
		public static final int abc_ic_search_api_material=0x1041;
		public static final int abc_ic_star_black_16dp=0x1042;
		public static final int abc_ic_star_black_36dp=0x1043;
		public static final int abc_ic_star_black_48dp=0x1044;
		public static final int abc_ic_star_half_black_16dp=0x1045;
		public static final int abc_ic_star_half_black_36dp=0x1046;
		public static final int abc_ic_star_half_black_48dp=0x1047;
		public static final int abc_ic_voice_search_api_material=0x1048;
		public static final int abc_item_background_holo_dark=0x1049;
		public static final int abc_item_background_holo_light=0x104a;
		public static final int abc_list_divider_material=0x104b;
		public static final int abc_list_divider_mtrl_alpha=0x104c;
		public static final int abc_list_focused_holo=0x104d;
		public static final int abc_list_longpressed_holo=0x104e;
		public static final int abc_list_pressed_holo_dark=0x104f;
		public static final int abc_list_pressed_holo_light=0x1050;
		public static final int abc_list_selector_background_transition_holo_dark=0x1051;
		public static final int abc_list_selector_background_transition_holo_light=0x1052;
		public static final int abc_list_selector_disabled_holo_dark=0x1053;
		public static final int abc_list_selector_disabled_holo_light=0x1054;
		public static final int abc_list_selector_holo_dark=0x1055;
		public static final int abc_list_selector_holo_light=0x1056;
		public static final int abc_menu_hardkey_panel_mtrl_mult=0x1057;
		public static final int abc_popup_background_mtrl_mult=0x1058;
		public static final int abc_ratingbar_indicator_material=0x1059;
		public static final int abc_ratingbar_material=0x105a;
		public static final int abc_ratingbar_small_material=0x105b;
		public static final int abc_scrubber_control_off_mtrl_alpha=0x105c;
		public static final int abc_scrubber_control_to_pressed_mtrl_000=0x105d;
		public static final int abc_scrubber_control_to_pressed_mtrl_005=0x105e;
		public static final int abc_scrubber_primary_mtrl_alpha=0x105f;
		public static final int abc_scrubber_track_mtrl_alpha=0x1060;
		public static final int abc_seekbar_thumb_material=0x1061;
		public static final int abc_seekbar_tick_mark_material=0x1062;
		public static final int abc_seekbar_track_material=0x1063;
		public static final int abc_spinner_mtrl_am_alpha=0x1064;
		public static final int abc_spinner_textfield_background_material=0x1065;
		public static final int abc_star_black_48dp=0x1066;
		public static final int abc_star_half_black_48dp=0x1067;
		public static final int abc_switch_thumb_material=0x1068;
		public static final int abc_switch_track_mtrl_alpha=0x1069;
		public static final int abc_tab_indicator_material=0x106a;
		public static final int abc_tab_indicator_mtrl_alpha=0x106b;
		public static final int abc_text_cursor_material=0x106c;
		public static final int abc_text_select_handle_left_mtrl=0x106d;
		public static final int abc_text_select_handle_left_mtrl_dark=0x106e;
		public static final int abc_text_select_handle_left_mtrl_light=0x106f;
		public static final int abc_text_select_handle_middle_mtrl=0x1070;
		public static final int abc_text_select_handle_middle_mtrl_dark=0x1071;
		public static final int abc_text_select_handle_middle_mtrl_light=0x1072;
		public static final int abc_text_select_handle_right_mtrl=0x1073;
		public static final int abc_text_select_handle_right_mtrl_dark=0x1074;
		public static final int abc_text_select_handle_right_mtrl_light=0x1075;
		public static final int abc_textfield_activated_mtrl_alpha=0x1076;
		public static final int abc_textfield_default_mtrl_alpha=0x1077;
		public static final int abc_textfield_search_activated_mtrl_alpha=0x1078;
		public static final int abc_textfield_search_default_mtrl_alpha=0x1079;
		public static final int abc_textfield_search_material=0x107a;
		public static final int abc_vector_test=0x107b;
		public static final int action_sheet_red_dot=0x107c;
		public static final int actionsheet_bottom_selector=0x107d;
		public static final int actionsheet_middle=0x107e;
		public static final int actionsheet_middle_pressed=0x107f;
		public static final int actionsheet_middle_selector=0x1080;
		public static final int actionsheet_single_selector=0x1081;
		public static final int avd_hide_password=0x1082;
		public static final int avd_hide_password_1=0x1083;
		public static final int avd_hide_password_2=0x1084;
		public static final int avd_hide_password_3=0x1085;
		public static final int avd_show_password=0x1086;
		public static final int avd_show_password_1=0x1087;
		public static final int avd_show_password_2=0x1088;
		public static final int avd_show_password_3=0x1089;
		public static final int background_popwindow=0x108a;
		public static final int background_slidebutton=0x108b;
		public static final int bg_auto_video_progress=0x108c;
		public static final int bg_bottom_10=0x108d;
		public static final int bg_btn_click=0x108e;
		public static final int bg_circle_e3e3e3_5=0x108f;
		public static final int bg_circle_gary=0x1090;
		public static final int bg_circle_red=0x1091;
		public static final int bg_circle_small_red=0x1092;
		public static final int bg_common_dialog=0x1093;
		public static final int bg_common_reload_default=0x1094;
		public static final int bg_des_label_item=0x1095;
		public static final int bg_drawer_header=0x1096;
		public static final int bg_drawer_selected=0x1097;
		public static final int bg_drawer_tool_item=0x1098;
		public static final int bg_edit_showtext=0x1099;
		public static final int bg_f5f5f5_cor_6=0x109a;
		public static final int bg_ff3434_cor_5=0x109b;
		public static final int bg_ff552e_6=0x109c;
		public static final int bg_ff552e_cor_4=0x109d;
		public static final int bg_fffff_cor_12=0x109e;
		public static final int bg_ffffff_cor_left_12_rigit_12=0x109f;
		public static final int bg_home_selection_entrance=0x10a0;
		public static final int bg_new_product=0x10a1;
		public static final int bg_noselected_circle=0x10a2;
		public static final int bg_not_vip_member_operation=0x10a3;
		public static final int bg_not_vip_smart_menu=0x10a4;
		public static final int bg_notify_pop_shadow=0x10a5;
		public static final int bg_rect_gray=0x10a6;
		public static final int bg_rect_white=0x10a7;
		public static final int bg_s_eaeaea_cor_6=0x10a8;
		public static final int bg_s_ff552e_cor_3=0x10a9;
		public static final int bg_s_fff_cor_5=0x10aa;
		public static final int bg_seek_icon=0x10ab;
		public static final int bg_selected_circle=0x10ac;
		public static final int bg_shadow=0x10ad;
		public static final int bg_speed_curor=0x10ae;
		public static final int bg_switch_title=0x10af;
		public static final int bg_switch_up_left=0x10b0;
		public static final int bg_toggle_button=0x10b1;
		public static final int bg_toggle_button_new=0x10b2;
		public static final int bg_varspeed_layout=0x10b3;
		public static final int bg_vip_member_operation=0x10b4;
		public static final int bg_vip_smart_menu=0x10b5;
		public static final int btn_back=0x10b6;
		public static final int btn_background=0x10b7;
		public static final int btn_checkbox_checked_mtrl=0x10b8;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x10b9;
		public static final int btn_checkbox_unchecked_mtrl=0x10ba;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x10bb;
		public static final int btn_radio_off_mtrl=0x10bc;
		public static final int btn_radio_off_to_on_mtrl_animation=0x10bd;
		public static final int btn_radio_on_mtrl=0x10be;
		public static final int btn_radio_on_to_off_mtrl_animation=0x10bf;
		public static final int captcha_1=0x10c0;
		public static final int captcha_2=0x10c1;
		public static final int captcha_3=0x10c2;
		public static final int captcha_4=0x10c3;
		public static final int captcha_5=0x10c4;
		public static final int captcha_check_error=0x10c5;
		public static final int captcha_error=0x10c6;
		public static final int captcha_success=0x10c7;
		public static final int captcha_thumb=0x10c8;
		public static final int cer_flash_auto=0x10c9;
		public static final int cer_flash_off=0x10ca;
		public static final int cer_flash_on=0x10cb;
		public static final int cer_radio_btn=0x10cc;
		public static final int cer_switch=0x10cd;
		public static final int certify_action_cancel=0x10ce;
		public static final int certify_aliface_ic_loading=0x10cf;
		public static final int certify_alpha_black=0x10d0;
		public static final int certify_appeal_cancel_btn=0x10d1;
		public static final int certify_arrow=0x10d2;
		public static final int certify_back=0x10d3;
		public static final int certify_back_dark=0x10d4;
		public static final int certify_bg_eq_preview_gradient=0x10d5;
		public static final int certify_btn_bg=0x10d6;
		public static final int certify_btn_eq_add=0x10d7;
		public static final int certify_btn_eq_home_btn_submit_bg=0x10d8;
		public static final int certify_btn_eq_home_btn_submit_bg_unsubmitted=0x10d9;
		public static final int certify_btn_eq_ic_back=0x10da;
		public static final int certify_btn_eq_photo_btn_submit_core=0x10db;
		public static final int certify_btn_eq_photo_btn_submit_outer=0x10dc;
		public static final int certify_btn_eq_select=0x10dd;
		public static final int certify_btn_eq_unselected=0x10de;
		public static final int certify_business_license_hor=0x10df;
		public static final int certify_business_license_transition_revolve=0x10e0;
		public static final int certify_business_license_ver=0x10e1;
		public static final int certify_capture=0x10e2;
		public static final int certify_capture_btn=0x10e3;
		public static final int certify_capture_stroke=0x10e4;
		public static final int certify_cbank_paying=0x10e5;
		public static final int certify_clear_edit_icon=0x10e6;
		public static final int certify_coner=0x10e7;
		public static final int certify_default=0x10e8;
		public static final int certify_delete=0x10e9;
		public static final int certify_dialog_bg=0x10ea;
		public static final int certify_divider=0x10eb;
		public static final int certify_dynamic_dialog_bg=0x10ec;
		public static final int certify_eq_ic_hint=0x10ed;
		public static final int certify_face_id=0x10ee;
		public static final int certify_feed_success=0x10ef;
		public static final int certify_ganji_divider=0x10f0;
		public static final int certify_home_bg=0x10f1;
		public static final int certify_ic_eq_upload=0x10f2;
		public static final int certify_large=0x10f3;
		public static final int certify_license_add=0x10f4;
		public static final int certify_lisence_error=0x10f5;
		public static final int certify_lisence_tip=0x10f6;
		public static final int certify_loading_bg=0x10f7;
		public static final int certify_national_internet_identity_ic_loading=0x10f8;
		public static final int certify_rd=0x10f9;
		public static final int certify_rd_checked=0x10fa;
		public static final int certify_rd_uncheck=0x10fb;
		public static final int certify_recbg=0x10fc;
		public static final int certify_round=0x10fd;
		public static final int certify_round_btn=0x10fe;
		public static final int certify_round_full_btn=0x10ff;
		public static final int certify_search_icon=0x1100;
		public static final int certify_shensu=0x1101;
		public static final int certify_tab=0x1102;
		public static final int certify_tip=0x1103;
		public static final int certify_video_tip=0x1104;
		public static final int certify_zhima_des_1=0x1105;
		public static final int certify_zhima_disable=0x1106;
		public static final int certify_zhima_normal=0x1107;
		public static final int certify_zhima_pressed=0x1108;
		public static final int certify_zhima_success=0x1109;
		public static final int code_bg=0x110a;
		public static final int code_dialog_close=0x110b;
		public static final int code_dialog_icon=0x110c;
		public static final int code_slide_refresh=0x110d;
		public static final int code_touch_refresh=0x110e;
		public static final int combined_shape=0x110f;
		public static final int common_bg_white_corner8=0x1110;
		public static final int common_gray_button=0x1111;
		public static final int common_orange_selector=0x1112;
		public static final int complete_progressbar_anim=0x1113;
		public static final int compose_emotion_delete=0x1114;
		public static final int delete_btn_selector=0x1115;
		public static final int design_bottom_navigation_item_background=0x1116;
		public static final int design_fab_background=0x1117;
		public static final int design_ic_visibility=0x1118;
		public static final int design_ic_visibility_off=0x1119;
		public static final int design_password_eye=0x111a;
		public static final int design_snackbar_background=0x111b;
		public static final int dialog_register_confirm_bg=0x111c;
		public static final int dialog_white_blr_btn_selector=0x111d;
		public static final int dialog_white_brr_btn_selector=0x111e;
		public static final int divider=0x111f;
		public static final int downloadloding_anim=0x1120;
		public static final int dtf_alert_round_shape=0x1121;
		public static final int dtf_toyger_exit_btn_bg=0x1122;
		public static final int editor_btn_revert_action=0x1123;
		public static final int face_blur_circle=0x1124;
		public static final int face_border_white=0x1125;
		public static final int face_button_corner=0x1126;
		public static final int face_confirm_shape_corner=0x1127;
		public static final int face_detect_human_type=0x1128;
		public static final int face_guide_anim=0x1129;
		/**
		 * Frame numbers in these names are not in value order: blink1 is 0x112a, blink10 is 0x112b
		 * and blink2 is 0x112c. Stepping through frames by adding 1 to an ID visits 1, 10, 2, 3,
		 * and so on. Frames have to be listed by name to play in numeric order.
		 */
		public static final int face_guide_blink1=0x112a;
		public static final int face_guide_blink10=0x112b;
		public static final int face_guide_blink2=0x112c;
		public static final int face_guide_blink3=0x112d;
		public static final int face_guide_blink4=0x112e;
		public static final int face_guide_blink5=0x112f;
		public static final int face_guide_blink6=0x1130;
		public static final int face_guide_blink7=0x1131;
		public static final int face_guide_blink8=0x1132;
		public static final int face_guide_blink9=0x1133;
		public static final int face_guide_blink_anim=0x1134;
		/**
		 * The same ordering applies here: mouth1 is 0x1135, mouth10 to mouth13 are 0x1136 to
		 * 0x1139, and mouth2 is 0x113a.
		 */
		public static final int face_guide_mouth1=0x1135;
		public static final int face_guide_mouth10=0x1136;
		public static final int face_guide_mouth11=0x1137;
		public static final int face_guide_mouth12=0x1138;
		public static final int face_guide_mouth13=0x1139;
		public static final int face_guide_mouth2=0x113a;
		public static final int face_guide_mouth3=0x113b;
		public static final int face_guide_mouth4=0x113c;
		public static final int face_guide_mouth5=0x113d;
		public static final int face_guide_mouth6=0x113e;
		public static final int face_guide_mouth7=0x113f;
		public static final int face_guide_mouth8=0x1140;
		public static final int face_guide_mouth9=0x1141;
		public static final int face_guide_mouth_anim=0x1142;
		/**
		 * pitch1 is 0x1143, pitch10 to pitch13 are 0x1144 to 0x1147, and pitch2 is 0x1148. Adding
		 * 1 to pitch1 gives pitch10.
		 */
		public static final int face_guide_pitch1=0x1143;
		public static final int face_guide_pitch10=0x1144;
		public static final int face_guide_pitch11=0x1145;
		public static final int face_guide_pitch12=0x1146;
		public static final int face_guide_pitch13=0x1147;
		public static final int face_guide_pitch2=0x1148;
		public static final int face_guide_pitch3=0x1149;
		public static final int face_guide_pitch4=0x114a;
		public static final int face_guide_pitch5=0x114b;
		public static final int face_guide_pitch6=0x114c;
		public static final int face_guide_pitch7=0x114d;
		public static final int face_guide_pitch8=0x114e;
		public static final int face_guide_pitch9=0x114f;
		public static final int face_guide_pitch_anim=0x1150;
		public static final int face_guide_point=0x1151;
		/**
		 * With eighteen frames, nine names sit between yaw1 (0x1152) and yaw2 (0x115c). yaw10 to
		 * yaw18 take 0x1153 to 0x115b. Nothing about a frame's position can be worked out from the
		 * gap between two of these IDs.
		 */
		public static final int face_guide_yaw1=0x1152;
		public static final int face_guide_yaw10=0x1153;
		public static final int face_guide_yaw11=0x1154;
		public static final int face_guide_yaw12=0x1155;
		public static final int face_guide_yaw13=0x1156;
		public static final int face_guide_yaw14=0x1157;
		public static final int face_guide_yaw15=0x1158;
		public static final int face_guide_yaw16=0x1159;
		public static final int face_guide_yaw17=0x115a;
		public static final int face_guide_yaw18=0x115b;
		public static final int face_guide_yaw2=0x115c;
		public static final int face_guide_yaw3=0x115d;
		public static final int face_guide_yaw4=0x115e;
		public static final int face_guide_yaw5=0x115f;
		public static final int face_guide_yaw6=0x1160;
		public static final int face_guide_yaw7=0x1161;
		public static final int face_guide_yaw8=0x1162;
		public static final int face_guide_yaw9=0x1163;
		public static final int face_guide_yaw_anim=0x1164;
		public static final int face_nav_button=0x1165;
		public static final int face_nav_dialog_button_shape=0x1166;
		public static final int face_nav_dialog_shape=0x1167;
		public static final int face_nav_icon=0x1168;
		public static final int face_result_icon_fail=0x1169;
		public static final int face_result_icon_fail_bg=0x116a;
		public static final int face_result_icon_ok=0x116b;
		public static final int face_result_icon_ok_bg=0x116c;
		public static final int face_step_progress_bar=0x116d;
		public static final int face_title_bar_text_back_color=0x116e;
		public static final int face_top_back=0x116f;
		public static final int face_top_sound_off=0x1170;
		public static final int face_top_sound_on=0x1171;
		public static final int face_waiting=0x1172;
		public static final int face_waiting_gray=0x1173;
		public static final int face_warning_exclamatory=0x1174;
		public static final int face_win_bg=0x1175;
		public static final int flash_off=0x1176;
		public static final int flash_on=0x1177;
		public static final int goods_detail_button_important=0x1178;
		public static final int goods_detail_button_secondary=0x1179;
		public static final int gt3_dialog_shape=0x117a;
		public static final int gt3_lin_bg_shape=0x117b;
		public static final int gt3_lin_click_shape=0x117c;
		public static final int gt3_lin_file_shape=0x117d;
		public static final int gt3_lin_success_shape=0x117e;
		public static final int gt3_lin_wait_shape=0x117f;
		public static final int gt3_new_bind_logo=0x1180;
		public static final int gt3_new_error=0x1181;
		public static final int gt3logo=0x1182;
		public static final int hybrid_xiala=0x1183;
		public static final int ic_calendar_black_24dp=0x1184;
		public static final int ic_check_circle_while_24dp=0x1185;
		public static final int ic_clear_black_24dp=0x1186;
		public static final int ic_clock_black_24dp=0x1187;
		public static final int ic_edit_black_24dp=0x1188;
		public static final int ic_keyboard_arrow_left_black_24dp=0x1189;
		public static final int ic_keyboard_arrow_right_black_24dp=0x118a;
		public static final int ic_keyboard_black_24dp=0x118b;
		public static final int ic_launcher_background=0x118c;
		public static final int ic_launcher_foreground=0x118d;
		public static final int ic_loading_rotate=0x118e;
		public static final int ic_menu_arrow_down_black_24dp=0x118f;
		public static final int ic_menu_arrow_up_black_24dp=0x1190;
		public static final int ic_mtrl_checked_circle=0x1191;
		public static final int ic_mtrl_chip_checked_black=0x1192;
		public static final int ic_mtrl_chip_checked_circle=0x1193;
		public static final int ic_mtrl_chip_close_circle=0x1194;
		public static final int ic_photo_gray_63dp=0x1195;
		public static final int ic_pulltorefresh_arrow=0x1196;
		public static final int ic_signal_cellular_0_bar_black_24dp=0x1197;
		public static final int ic_vector_pop_bg=0x1198;
		public static final int ic_vector_pop_shadow_bg=0x1199;
		public static final int kolkie_web_load_icon_error=0x119a;
		public static final int lbg_bg_ffc980_ff3c00_12=0x119b;
		public static final int lbg_bg_sdk_take_shot=0x119c;
		/**
		 * Last drawable value, 0x119d. Any drawable added after it in name order takes 0x119e,
		 * which is still below the first value in id.
		 */
		public static final int lbg_map_core_address_nearby_bg=0x119d;
	}

    /**
     * Every field in these groups is a static final int set from a literal, which makes it a
     * compile-time constant. javac copies the number into each class that reads it, so a changed
     * value reaches already-compiled callers only after they are recompiled. Because these are
     * constant expressions, they can also serve as switch case labels and annotation arguments,
     * which a non-final or computed field could not. This group holds six ids, 1579 to 1584, with
     * no gaps.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1579;
        public static final int abc_allow_stacked_button_bar = 1580;
        public static final int abc_config_actionMenuItemAllCaps = 1581;
        public static final int abc_config_closeDialogWhenTouchOutside = 1582;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1583;
        public static final int mtrl_btn_textappearance_all_caps = 1584;
    }

    /**
     * Attr ids run from 171 to 299 with no gaps: 129 fields, one id each. Ids rise in the
     * character-code order of the field names. Inserting a name at its sorted place while keeping
     * the run gapless would push every later id in the group up by one.
     *
     * Attribute ids run from 1295 to 1578 in steps of one, which gives 284 entries (1578 - 1295 +
     * 1). Names are in plain character-code order, not case-folded, and each value is one more
     * than the value above it. Putting a new name in its sorted place while keeping this scheme
     * would shift every later value in this class by one.
     */
    public static final class attr {
        /**
         * 171 is the smallest id in the class. No entry is zero or negative, so a switch over
         * these constants never matches 0.
         */
        public static final int actionBarDivider = 171;
        public static final int actionBarItemBackground = 172;
        public static final int actionBarPopupTheme = 173;
        public static final int actionBarSize = 174;
        public static final int actionBarSplitStyle = 175;
        public static final int actionBarStyle = 176;
        public static final int actionBarTabBarStyle = 177;
        public static final int actionBarTabStyle = 178;
        public static final int actionBarTabTextStyle = 179;
        public static final int actionBarTheme = 180;
        public static final int actionBarWidgetTheme = 181;
        public static final int actionButtonStyle = 182;
        public static final int actionDropDownStyle = 183;
        public static final int actionLayout = 184;
        public static final int actionMenuTextAppearance = 185;
        public static final int actionMenuTextColor = 186;
        public static final int actionModeBackground = 187;
        public static final int actionModeCloseButtonStyle = 188;
        public static final int actionModeCloseContentDescription = 189;
        public static final int actionModeCloseDrawable = 190;
        public static final int actionModeCopyDrawable = 191;
        public static final int actionModeCutDrawable = 192;
        public static final int actionModeFindDrawable = 193;
        public static final int actionModePasteDrawable = 194;
        public static final int actionModePopupWindowStyle = 195;
        public static final int actionModeSelectAllDrawable = 196;
        public static final int actionModeShareDrawable = 197;
        public static final int actionModeSplitBackground = 198;
        public static final int actionModeStyle = 199;
        public static final int actionModeTheme = 200;
        public static final int actionModeWebSearchDrawable = 201;
        public static final int actionOverflowButtonStyle = 202;
        public static final int actionOverflowMenuStyle = 203;
        public static final int actionProviderClass = 204;
        public static final int actionTextColorAlpha = 205;
        public static final int actionViewClass = 206;
        public static final int activityChooserViewStyle = 207;
        public static final int actualImageResource = 208;
        public static final int actualImageScaleType = 209;
        public static final int actualImageUri = 210;
        public static final int alertDialogButtonGroupStyle = 211;
        public static final int alertDialogCenterButtons = 212;
        public static final int alertDialogStyle = 213;
        public static final int alertDialogTheme = 214;
        public static final int allowStacking = 215;
        public static final int alpha = 216;
        public static final int alphabeticModifiers = 217;
        public static final int altSrc = 218;
        public static final int animate = 219;
        public static final int animate_relativeTo = 220;
        public static final int animationMode = 221;
        public static final int appBarLayoutStyle = 222;
        public static final int applyMotionScene = 223;
        public static final int arcMode = 224;
        public static final int arrowHeadLength = 225;
        public static final int arrowShaftLength = 226;
        public static final int aspectRatio = 227;
        public static final int aspectRatioX = 228;
        public static final int aspectRatioY = 229;
        public static final int attributeName = 230;
        public static final int autoCompleteTextViewStyle = 231;
        public static final int autoFocus = 232;
        public static final int autoSizeMaxTextSize = 233;
        public static final int autoSizeMinTextSize = 234;
        public static final int autoSizePresetSizes = 235;
        public static final int autoSizeStepGranularity = 236;
        public static final int autoSizeTextType = 237;
        public static final int autoTransition = 238;
        public static final int backColor = 239;
        public static final int backWidth = 240;
        public static final int background = 241;
        public static final int backgroundColor = 242;
        public static final int backgroundImage = 243;
        public static final int backgroundInsetBottom = 244;
        public static final int backgroundInsetEnd = 245;
        public static final int backgroundInsetStart = 246;
        public static final int backgroundInsetTop = 247;
        public static final int backgroundOverlayColorAlpha = 248;
        public static final int backgroundSplit = 249;
        public static final int backgroundStacked = 250;
        public static final int backgroundTint = 251;
        public static final int backgroundTintMode = 252;
        public static final int badgeGravity = 253;
        public static final int badgeStyle = 254;
        public static final int badgeTextColor = 255;
        public static final int barLength = 256;
        public static final int barrierAllowsGoneWidgets = 257;
        public static final int barrierDirection = 258;
        public static final int barrierMargin = 259;
        public static final int behavior_autoHide = 260;
        public static final int behavior_autoShrink = 261;
        public static final int behavior_draggable = 262;
        public static final int behavior_expandedOffset = 263;
        public static final int behavior_fitToContents = 264;
        public static final int behavior_halfExpandedRatio = 265;
        public static final int behavior_hideable = 266;
        public static final int behavior_overlapTop = 267;
        public static final int behavior_peekHeight = 268;
        public static final int behavior_saveFlags = 269;
        public static final int behavior_skipCollapsed = 270;
        public static final int big_circle_color = 271;
        public static final int big_circle_radio = 272;
        public static final int big_circle_width = 273;
        /**
         * Names sort by character code, not case-insensitively. 'W' (87) precedes '_' (95), so
         * borderWidth takes 274, ahead of border_color at 275.
         */
        public static final int borderWidth = 274;
        public static final int border_color = 275;
        public static final int border_width = 276;
        public static final int borderlessButtonStyle = 277;
        public static final int bottomAppBarStyle = 278;
        public static final int bottomLeftRadius = 279;
        public static final int bottomNavigationStyle = 280;
        public static final int bottomRightRadius = 281;
        public static final int bottomSheetDialogTheme = 282;
        public static final int bottomSheetStyle = 283;
        /**
         * bottom_line_height follows bottomSheetStyle because 'S' (83) sorts before '_' (95). It
         * precedes boxBackgroundColor because 't' sorts before 'x'.
         */
        public static final int bottom_line_height = 284;
        public static final int bottom_line_normal_color = 285;
        public static final int bottom_line_selected_color = 286;
        public static final int boxBackgroundColor = 287;
        public static final int boxBackgroundMode = 288;
        public static final int boxCollapsedPaddingTop = 289;
        public static final int boxCornerRadiusBottomEnd = 290;
        public static final int boxCornerRadiusBottomStart = 291;
        public static final int boxCornerRadiusTopEnd = 292;
        public static final int boxCornerRadiusTopStart = 293;
        public static final int boxStrokeColor = 294;
        public static final int boxStrokeErrorColor = 295;
        public static final int boxStrokeWidth = 296;
        public static final int boxStrokeWidthFocused = 297;
        public static final int brightness = 298;
        /**
         * 299 closes the attr run. An entry sorting after buttonBarButtonStyle would continue the
         * run at 300.
         */
        public static final int buttonBarButtonStyle = 299;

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
     * Color ids run from 2618 to 2900 with no gaps: 283 fields, one id each. The groups in this
     * class cover 171–299, 1579–1584 and 2618–2900, and these ranges do not overlap, so a value
     * alone tells which group it belongs to. Any new id has to stay out of the other two ranges to
     * keep that true.
     */
    public static final class color {
        public static final int wb_home_search_prompt_count_color = 2618;
        public static final int wb_im_bg = 2619;
        public static final int wb_im_btn_unenabled = 2620;
        public static final int wb_im_friend_list_item_normal_color = 2621;
        public static final int wb_im_friend_list_item_pressed_color = 2622;
        public static final int wb_im_line = 2623;
        public static final int wb_im_manager_group_text_normal_color = 2624;
        public static final int wb_im_manager_group_text_pressed_color = 2625;
        public static final int wb_im_pressed = 2626;
        public static final int wb_im_quick_line = 2627;
        public static final int wb_list_item_pressed = 2628;
        public static final int wb_login_text = 2629;
        public static final int wb_new_title = 2630;
        public static final int wb_progress_center_color = 2631;
        public static final int wb_progress_end_color = 2632;
        public static final int wb_progress_start_color = 2633;
        public static final int wb_quit_dialog_color = 2634;
        public static final int wb_record_sec_color = 2635;
        public static final int wb_record_time_color = 2636;
        public static final int wb_request_loading_color = 2637;
        public static final int wb_request_loading_color_5_0 = 2638;
        public static final int wb_separator_line = 2639;
        public static final int wb_sift_btn_text_normal = 2640;
        public static final int wb_sift_btn_text_pressed = 2641;
        public static final int wb_sift_list_div = 2642;
        public static final int wb_sift_list_first_text = 2643;
        public static final int wb_sift_list_more_div = 2644;
        public static final int wb_sift_list_second_text = 2645;
        public static final int wb_sift_logo_press = 2646;
        public static final int wb_sift_more_content_select = 2647;
        public static final int wb_sift_more_content_selnormal = 2648;
        public static final int wb_sift_more_text_back = 2649;
        public static final int wb_textedit_hit = 2650;
        public static final int wb_title = 2651;
        public static final int wb_title_text_color = 2652;
        public static final int wb_title_text_disabled = 2653;
        public static final int wb_title_text_normal = 2654;
        public static final int wb_title_text_pressed = 2655;
        public static final int wbcf_50_black = 2656;
        public static final int wbcf_80_black = 2657;
        public static final int wbcf_black = 2658;
        public static final int wbcf_black_text = 2659;
        public static final int wbcf_button_color_press = 2660;
        public static final int wbcf_custom_auth_back_tint = 2661;
        public static final int wbcf_custom_auth_bg = 2662;
        public static final int wbcf_custom_auth_btn_checked_bg = 2663;
        public static final int wbcf_custom_auth_btn_text_checked = 2664;
        public static final int wbcf_custom_auth_btn_text_unchecked = 2665;
        public static final int wbcf_custom_auth_btn_unchecked_bg = 2666;
        public static final int wbcf_custom_auth_detail_text = 2667;
        public static final int wbcf_custom_auth_name_text = 2668;
        public static final int wbcf_custom_auth_text = 2669;
        public static final int wbcf_custom_auth_title = 2670;
        public static final int wbcf_custom_auth_title_bar = 2671;
        public static final int wbcf_custom_border = 2672;
        public static final int wbcf_custom_border_error = 2673;
        public static final int wbcf_custom_customer_tip_text = 2674;
        public static final int wbcf_custom_dialog_bg = 2675;
        public static final int wbcf_custom_dialog_left_text = 2676;
        public static final int wbcf_custom_dialog_right_text = 2677;
        public static final int wbcf_custom_dialog_text = 2678;
        public static final int wbcf_custom_dialog_title_text = 2679;
        public static final int wbcf_custom_initial_border = 2680;
        public static final int wbcf_custom_long_tip_bg = 2681;
        public static final int wbcf_custom_long_tip_text = 2682;
        public static final int wbcf_custom_tips_text = 2683;
        public static final int wbcf_custom_tips_text_error = 2684;
        public static final int wbcf_custom_verify_back_tint = 2685;
        public static final int wbcf_custom_verify_bg = 2686;
        public static final int wbcf_customer_long_tip_bg_black = 2687;
        public static final int wbcf_customer_long_tip_bg_white = 2688;
        public static final int wbcf_customer_tip_text = 2689;
        public static final int wbcf_customer_tip_white = 2690;
        public static final int wbcf_gray_gap = 2691;
        public static final int wbcf_grey_bg = 2692;
        public static final int wbcf_grey_text = 2693;
        public static final int wbcf_guide_black_bg = 2694;
        public static final int wbcf_guide_text = 2695;
        public static final int wbcf_guide_text_black = 2696;
        public static final int wbcf_guide_text_title = 2697;
        public static final int wbcf_guide_title_white = 2698;
        public static final int wbcf_initial_border = 2699;
        public static final int wbcf_light_tint_color = 2700;
        public static final int wbcf_light_tips_white = 2701;
        public static final int wbcf_line_color = 2702;
        public static final int wbcf_loading_dot = 2703;
        public static final int wbcf_orange_border = 2704;
        public static final int wbcf_orange_theme_black_text = 2705;
        public static final int wbcf_orange_theme_blue_text = 2706;
        public static final int wbcf_orange_theme_dark_blue = 2707;
        public static final int wbcf_orange_theme_dark_grey = 2708;
        public static final int wbcf_orange_theme_grey_text = 2709;
        public static final int wbcf_orange_theme_light_grey = 2710;
        public static final int wbcf_orange_theme_red = 2711;
        public static final int wbcf_permission_tip_bg = 2712;
        public static final int wbcf_protocol_bg_blue = 2713;
        public static final int wbcf_protocol_bg_blue_white = 2714;
        public static final int wbcf_protocol_title_text_blue = 2715;
        public static final int wbcf_protocol_title_text_blue_white = 2716;
        public static final int wbcf_protocol_unchecked = 2717;
        public static final int wbcf_red = 2718;
        public static final int wbcf_red_white = 2719;
        public static final int wbcf_result_text = 2720;
        public static final int wbcf_sdk_base_blue = 2721;
        public static final int wbcf_sdk_base_blue_white = 2722;
        public static final int wbcf_sdk_guide_bg = 2723;
        public static final int wbcf_sdk_light_blue = 2724;
        public static final int wbcf_sdk_verify_bg = 2725;
        public static final int wbcf_tips_color_white = 2726;
        public static final int wbcf_title_bar_bg = 2727;
        public static final int wbcf_translucent_background = 2728;
        public static final int wbcf_upload_bg = 2729;
        public static final int wbcf_white = 2730;
        public static final int zenvelor_black = 2731;
        public static final int zenvelor_white = 2732;
        /**
         * wbvideoapp__more_baseview follows zenvelor_white because, at the eighth character, '_'
         * (95) sorts before 'a' (97).
         */
        public static final int wbvideoapp__more_baseview = 2733;
        public static final int wbvideoapp_background = 2734;
        public static final int wbvideoapp_bg1 = 2735;
        public static final int wbvideoapp_bg_black1 = 2736;
        public static final int wbvideoapp_black = 2737;
        public static final int wbvideoapp_colorWrite = 2738;
        public static final int wbvideoapp_cut_background = 2739;
        public static final int wbvideoapp_cut_line = 2740;
        public static final int wbvideoapp_cutter_basebackground = 2741;
        public static final int wbvideoapp_dialog_focus = 2742;
        public static final int wbvideoapp_dialog_normal = 2743;
        public static final int wbvideoapp_divider_color = 2744;
        public static final int wbvideoapp_editor_baseColor = 2745;
        public static final int wbvideoapp_editor_baseTextColor = 2746;
        public static final int wbvideoapp_editor_black = 2747;
        public static final int wbvideoapp_editor_bottomTab = 2748;
        public static final int wbvideoapp_editor_bottomTextColor = 2749;
        public static final int wbvideoapp_editor_colorAccent = 2750;
        public static final int wbvideoapp_editor_colorOnline = 2751;
        public static final int wbvideoapp_editor_colorPrimary = 2752;
        public static final int wbvideoapp_editor_colorPrimaryDark = 2753;
        public static final int wbvideoapp_editor_colorWrite = 2754;
        public static final int wbvideoapp_editor_commonViewBackground = 2755;
        public static final int wbvideoapp_editor_commonViewLine = 2756;
        public static final int wbvideoapp_editor_coverColorBackground = 2757;
        public static final int wbvideoapp_editor_coverColorBottom = 2758;
        public static final int wbvideoapp_editor_coverViewBackground = 2759;
        public static final int wbvideoapp_editor_cut_nameColor = 2760;
        public static final int wbvideoapp_editor_hint_gray = 2761;
        public static final int wbvideoapp_editor_music = 2762;
        public static final int wbvideoapp_editor_music__add_dip = 2763;
        public static final int wbvideoapp_editor_music_recall_text = 2764;
        public static final int wbvideoapp_editor_music_tab_color = 2765;
        public static final int wbvideoapp_editor_music_thumb_background = 2766;
        public static final int wbvideoapp_editor_varSpeedBgColor = 2767;
        public static final int wbvideoapp_editor_varSpeedGray = 2768;
        public static final int wbvideoapp_joint_background = 2769;
        public static final int wbvideoapp_joint_cover = 2770;
        public static final int wbvideoapp_joint_model_off = 2771;
        public static final int wbvideoapp_joint_model_on = 2772;
        public static final int wbvideoapp_live_morepopwindow = 2773;
        public static final int wbvideoapp_login_divider = 2774;
        public static final int wbvideoapp_login_outer = 2775;
        public static final int wbvideoapp_long_video_hardpray = 2776;
        public static final int wbvideoapp_mine_top = 2777;
        public static final int wbvideoapp_progress_background = 2778;
        public static final int wbvideoapp_recorder_more_baseview = 2779;
        public static final int wbvideoapp_selector_baseColor = 2780;
        public static final int wbvideoapp_selector_baseTextColor = 2781;
        public static final int wbvideoapp_selector_black = 2782;
        public static final int wbvideoapp_selector_bottomTab = 2783;
        public static final int wbvideoapp_selector_bottomTextColor = 2784;
        public static final int wbvideoapp_selector_colorAccent = 2785;
        public static final int wbvideoapp_selector_colorOnline = 2786;
        public static final int wbvideoapp_selector_colorPrimary = 2787;
        public static final int wbvideoapp_selector_colorPrimaryDark = 2788;
        public static final int wbvideoapp_selector_colorWrite = 2789;
        public static final int wbvideoapp_selector_commonViewBackground = 2790;
        public static final int wbvideoapp_selector_commonViewLine = 2791;
        public static final int wbvideoapp_selector_coverColorBackground = 2792;
        public static final int wbvideoapp_selector_coverColorBottom = 2793;
        public static final int wbvideoapp_snap_color = 2794;
        public static final int wbvideoapp_snap_color_disable = 2795;
        public static final int wbvideoapp_sticker_CommentEdit = 2796;
        public static final int wbvideoapp_switch_background = 2797;
        public static final int wbvideoapp_switch_black = 2798;
        public static final int wbvideoapp_switch_text = 2799;
        public static final int wbvideoapp_text_color1 = 2800;
        public static final int wbvideoapp_text_color2 = 2801;
        public static final int wbvideoapp_text_color3 = 2802;
        public static final int wbvideoapp_text_time = 2803;
        public static final int wbvideoapp_transcode_bg1 = 2804;
        public static final int wbvideoapp_transcode_bg_gray = 2805;
        public static final int wbvideoapp_transcode_line = 2806;
        public static final int wbvideoapp_transcode_text1 = 2807;
        public static final int wbvideoapp_transparent = 2808;
        public static final int wbvideoapp_upload_baseColor = 2809;
        public static final int wbvideoapp_upload_bottomTab = 2810;
        public static final int wbvideoapp_upload_colorLine = 2811;
        public static final int wbvideoapp_upload_colorOnline = 2812;
        public static final int wbvideoapp_upload_colorWrite = 2813;
        public static final int wbvideoapp_upload_countColor = 2814;
        public static final int wbvideoapp_upload_countTextColor = 2815;
        public static final int wbvideoapp_upload_hintColor = 2816;
        public static final int wbvideoapp_upload_hintTextColor = 2817;
        public static final int wbvideoapp_usercenter_bottomTab = 2818;
        public static final int wbvideoapp_usercenter_colorAccent = 2819;
        public static final int wbvideoapp_usercenter_colorOnline = 2820;
        public static final int wbvideoapp_usercenter_colorPrimary = 2821;
        public static final int wbvideoapp_usercenter_colorPrimaryDark = 2822;
        public static final int wbvideoapp_usercenter_colorWrite = 2823;
        public static final int wbvideoapp_usercenter_hardpray = 2824;
        public static final int wbvideoapp_usercenter_softpray = 2825;
        public static final int wbvideoapp_white = 2826;
        public static final int wbvideoapp_white_trans = 2827;
        /**
         * wbvideoapptransparent comes after every wbvideoapp_ name because '_' (95) sorts before
         * 't' (116).
         */
        public static final int wbvideoapptransparent = 2828;
        public static final int weather_bg_color_good = 2829;
        public static final int weather_bg_color_hp = 2830;
        public static final int weather_bg_color_lp = 2831;
        public static final int weather_bg_color_moderate = 2832;
        public static final int weather_bg_color_mp = 2833;
        public static final int weather_bg_color_ssp = 2834;
        public static final int weather_bg_end_color_sp = 2835;
        public static final int weather_bottom_bg_color_good = 2836;
        public static final int weather_bottom_bg_color_hp = 2837;
        public static final int weather_bottom_bg_color_lp = 2838;
        public static final int weather_bottom_bg_color_moderate = 2839;
        public static final int weather_bottom_bg_color_mp = 2840;
        public static final int weather_bottom_bg_color_sp = 2841;
        public static final int weather_bottom_bg_color_ssp = 2842;
        public static final int weather_bottom_date_text_color_good = 2843;
        public static final int weather_bottom_date_text_color_hp = 2844;
        public static final int weather_bottom_date_text_color_lp = 2845;
        public static final int weather_bottom_date_text_color_moderate = 2846;
        public static final int weather_bottom_date_text_color_mp = 2847;
        public static final int weather_bottom_date_text_color_sp = 2848;
        public static final int weather_bottom_date_text_color_ssp = 2849;
        public static final int weather_btn_bg_color_good = 2850;
        public static final int weather_btn_bg_color_hp = 2851;
        public static final int weather_btn_bg_color_lp = 2852;
        public static final int weather_btn_bg_color_moderate = 2853;
        public static final int weather_btn_bg_color_mp = 2854;
        public static final int weather_btn_bg_color_sp = 2855;
        public static final int weather_btn_bg_color_ssp = 2856;
        public static final int weather_cicle_bg_color_good = 2857;
        public static final int weather_cicle_bg_color_hp = 2858;
        public static final int weather_cicle_bg_color_lp = 2859;
        public static final int weather_cicle_bg_color_moderate = 2860;
        public static final int weather_cicle_bg_color_mp = 2861;
        public static final int weather_cicle_bg_color_sp = 2862;
        public static final int weather_cicle_bg_color_ssp = 2863;
        public static final int weather_circle_trans_white_color = 2864;
        public static final int weather_circle_white_color = 2865;
        public static final int weather_dark_purple = 2866;
        public static final int weather_green = 2867;
        public static final int weather_iaqi_divider_color_good = 2868;
        public static final int weather_iaqi_divider_color_hp = 2869;
        public static final int weather_iaqi_divider_color_lp = 2870;
        public static final int weather_iaqi_divider_color_moderate = 2871;
        public static final int weather_iaqi_divider_color_mp = 2872;
        public static final int weather_iaqi_divider_color_sp = 2873;
        public static final int weather_iaqi_divider_color_ssp = 2874;
        public static final int weather_iaqi_text_color_good = 2875;
        public static final int weather_iaqi_text_color_hp = 2876;
        public static final int weather_iaqi_text_color_lp = 2877;
        public static final int weather_iaqi_text_color_moderate = 2878;
        public static final int weather_iaqi_text_color_mp = 2879;
        public static final int weather_iaqi_text_color_sp = 2880;
        public static final int weather_iaqi_text_color_ssp = 2881;
        public static final int weather_light_green = 2882;
        public static final int weather_orange = 2883;
        public static final int weather_purple = 2884;
        public static final int weather_red = 2885;
        public static final int wheat = 2886;
        public static final int white = 2887;
        /**
         * Digits sort before capitals, and capitals before '_' and lower case. That gives white80
         * at 2888, whiteBackground at 2889, white_press at 2890 and whitesmoke at 2892.
         */
        public static final int white80 = 2888;
        public static final int whiteBackground = 2889;
        public static final int white_press = 2890;
        public static final int white_title = 2891;
        public static final int whitesmoke = 2892;
        public static final int xa_red = 2893;
        public static final int yellow = 2894;
        public static final int yellow_dark = 2895;
        public static final int yellow_light = 2896;
        public static final int zxing_hint_background_color = 2897;
        public static final int zxing_possible_result_points = 2898;
        public static final int zxing_result_view = 2899;
        /**
         * 2900 is the highest id in the class. An entry sorting after zxing_viewfinder_mask would
         * continue the run at 2901.
         */
        public static final int zxing_viewfinder_mask = 2900;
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
