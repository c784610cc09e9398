package com.dortefen.wbvideoandroidapp.editor;

/**
 * Every field in this class is a static final int initialised with a literal, so each is a
 * compile-time constant. Java copies the value into every class that reads it. Changing a number
 * here has no effect on already compiled callers until they are rebuilt too. Because they are
 * constants, these fields can also be used as switch case labels and annotation element values.
 */
public final class R2 {

	/**
	 * Each name is a styleable group, an underscore, then an attribute name. Each value is unique
	 * within this listing. Treat the values as opaque identifiers: compare them for equality only,
	 * and never do arithmetic across them.
	 */
	public static final class styleable {

		/**
		 * Entries are ordered by group name, then by attribute name, and numbers rise by one along
		 * that order within a run. Inserting or removing a name in the middle of a run shifts
		 * every later number in that run by one.
		 */
		public static final int CertifyCircularProgressView_schedule = 11254;
		public static final int CertifyEQVideoCircleProgressButtonView_certifyMaxTime = 11255;
		public static final int CertifyEQVideoCircleProgressButtonView_certifyMinTime = 11256;
		public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressColor = 11257;
		public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressWidth = 11258;
		public static final int CheckedTextView_android_checkMark = 11259;
		public static final int CheckedTextView_checkMarkCompat = 11260;
		public static final int CheckedTextView_checkMarkTint = 11261;
		public static final int CheckedTextView_checkMarkTintMode = 11262;
		/**
		 * The Chip group runs from 11263 to 11304, which is 42 entries. Here Chip_android_text
		 * equals Chip_android_checkable + 3, but that offset holds only while no Chip attribute is
		 * added or removed before it. Refer to the named constant instead.
		 */
		public static final int Chip_android_checkable = 11263;
		public static final int Chip_android_ellipsize = 11264;
		public static final int Chip_android_maxWidth = 11265;
		public static final int Chip_android_text = 11266;
		public static final int Chip_android_textAppearance = 11267;
		public static final int Chip_android_textColor = 11268;
		public static final int Chip_android_textSize = 11269;
		public static final int Chip_checkedIcon = 11270;
		public static final int Chip_checkedIconEnabled = 11271;
		public static final int Chip_checkedIconTint = 11272;
		public static final int Chip_checkedIconVisible = 11273;
		public static final int Chip_chipBackgroundColor = 11274;
		public static final int Chip_chipCornerRadius = 11275;
		public static final int Chip_chipEndPadding = 11276;
		public static final int Chip_chipIcon = 11277;
		public static final int Chip_chipIconEnabled = 11278;
		public static final int Chip_chipIconSize = 11279;
		public static final int Chip_chipIconTint = 11280;
		public static final int Chip_chipIconVisible = 11281;
		public static final int Chip_chipMinHeight = 11282;
		public static final int Chip_chipMinTouchTargetSize = 11283;
		public static final int Chip_chipStartPadding = 11284;
		public static final int Chip_chipStrokeColor = 11285;
		public static final int Chip_chipStrokeWidth = 11286;
		public static final int Chip_chipSurfaceColor = 11287;
		public static final int Chip_closeIcon = 11288;
		public static final int Chip_closeIconEnabled = 11289;
		public static final int Chip_closeIconEndPadding = 11290;
		public static final int Chip_closeIconSize = 11291;
		public static final int Chip_closeIconStartPadding = 11292;
		public static final int Chip_closeIconTint = 11293;
		public static final int Chip_closeIconVisible = 11294;
		public static final int Chip_ensureMinTouchTargetSize = 11295;
		public static final int Chip_hideMotionSpec = 11296;
		public static final int Chip_iconEndPadding = 11297;
		public static final int Chip_iconStartPadding = 11298;
		public static final int Chip_rippleColor = 11299;
		public static final int Chip_shapeAppearance = 11300;
		public static final int Chip_shapeAppearanceOverlay = 11301;
		public static final int Chip_showMotionSpec = 11302;
		public static final int Chip_textEndPadding = 11303;
		public static final int Chip_textStartPadding = 11304;
		/**
		 * ChipCell comes after every Chip_ entry because ordering is by whole group name first:
		 * Chip, then ChipCell, then ChipGroup. A ChipCell constant is never inside the Chip range
		 * 11263..11304.
		 */
		public static final int ChipCell_chipCellBackgroundAngle = 11305;
		public static final int ChipCell_chipCellBackgroundColor = 11306;
		public static final int ChipCell_chipCellBackgroundEndColor = 11307;
		public static final int ChipCell_chipCellBackgroundStartColor = 11308;
		public static final int ChipCell_chipCellBottomLeftCornerRadius = 11309;
		public static final int ChipCell_chipCellBottomRightCornerRadius = 11310;
		public static final int ChipCell_chipCellRadius = 11311;
		public static final int ChipCell_chipCellStrokeColor = 11312;
		public static final int ChipCell_chipCellStrokeWidth = 11313;
		public static final int ChipCell_chipCellTopLeftCornerRadius = 11314;
		public static final int ChipCell_chipCellTopRightCornerRadius = 11315;
		public static final int ChipGroup_checkedChip = 11316;
		public static final int ChipGroup_chipSpacing = 11317;
		public static final int ChipGroup_chipSpacingHorizontal = 11318;
		public static final int ChipGroup_chipSpacingVertical = 11319;
		public static final int ChipGroup_selectionRequired = 11320;
		public static final int ChipGroup_singleLine = 11321;
		public static final int ChipGroup_singleSelection = 11322;
		/**
		 * CircleImageView has only border_color and border_width, 11323 and 11324. The underscore
		 * is part of each attribute name as written.
		 */
		public static final int CircleImageView_border_color = 11323;
		public static final int CircleImageView_border_width = 11324;
		public static final int CircularProgressIndicator_indicatorDirectionCircular = 11325;
		public static final int CircularProgressIndicator_indicatorInset = 11326;
		public static final int CircularProgressIndicator_indicatorSize = 11327;
		/**
		 * ClassicsFooter and ClassicsHeader share many attribute names but not numbers.
		 * srlAccentColor is 11328 here and 11346 in the header, a gap of 18. srlTextFailed is
		 * 11338 against 11357, a gap of 19, because the header lists srlEnableLastTime in between.
		 * No fixed offset maps one group onto the other, so always name the group you mean.
		 */
		public static final int ClassicsFooter_srlAccentColor = 11328;
		public static final int ClassicsFooter_srlClassicsSpinnerStyle = 11329;
		public static final int ClassicsFooter_srlDrawableArrow = 11330;
		public static final int ClassicsFooter_srlDrawableArrowSize = 11331;
		public static final int ClassicsFooter_srlDrawableMarginRight = 11332;
		public static final int ClassicsFooter_srlDrawableProgress = 11333;
		public static final int ClassicsFooter_srlDrawableProgressSize = 11334;
		public static final int ClassicsFooter_srlDrawableSize = 11335;
		public static final int ClassicsFooter_srlFinishDuration = 11336;
		public static final int ClassicsFooter_srlPrimaryColor = 11337;
		public static final int ClassicsFooter_srlTextFailed = 11338;
		public static final int ClassicsFooter_srlTextFinish = 11339;
		public static final int ClassicsFooter_srlTextLoading = 11340;
		public static final int ClassicsFooter_srlTextNothing = 11341;
		public static final int ClassicsFooter_srlTextPulling = 11342;
		public static final int ClassicsFooter_srlTextRefreshing = 11343;
		public static final int ClassicsFooter_srlTextRelease = 11344;
		public static final int ClassicsFooter_srlTextSizeTitle = 11345;
		/**
		 * Same attribute names as the ClassicsFooter group, but different values. The header also
		 * has entries the footer lacks, such as srlEnableLastTime, srlTextSecondary and
		 * srlTextUpdate. The footer has srlTextNothing, which the header lacks.
		 */
		public static final int ClassicsHeader_srlAccentColor = 11346;
		public static final int ClassicsHeader_srlClassicsSpinnerStyle = 11347;
		public static final int ClassicsHeader_srlDrawableArrow = 11348;
		public static final int ClassicsHeader_srlDrawableArrowSize = 11349;
		public static final int ClassicsHeader_srlDrawableMarginRight = 11350;
		public static final int ClassicsHeader_srlDrawableProgress = 11351;
		public static final int ClassicsHeader_srlDrawableProgressSize = 11352;
		public static final int ClassicsHeader_srlDrawableSize = 11353;
		public static final int ClassicsHeader_srlEnableLastTime = 11354;
		public static final int ClassicsHeader_srlFinishDuration = 11355;
		public static final int ClassicsHeader_srlPrimaryColor = 11356;
		public static final int ClassicsHeader_srlTextFailed = 11357;
		public static final int ClassicsHeader_srlTextFinish = 11358;
		public static final int ClassicsHeader_srlTextLoading = 11359;
		public static final int ClassicsHeader_srlTextPulling = 11360;
		public static final int ClassicsHeader_srlTextRefreshing = 11361;
		public static final int ClassicsHeader_srlTextRelease = 11362;
		public static final int ClassicsHeader_srlTextSecondary = 11363;
		public static final int ClassicsHeader_srlTextSizeTime = 11364;
		public static final int ClassicsHeader_srlTextSizeTitle = 11365;
		public static final int ClassicsHeader_srlTextTimeMarginTop = 11366;
		public static final int ClassicsHeader_srlTextUpdate = 11367;
		/**
		 * Cling has a single entry, so its group range is just this one value, 11368.
		 */
		public static final int Cling_identifier = 11368;
		/**
		 * ClockFaceView and ClockHandView are separate groups of two and three entries,
		 * 11369..11370 and 11371..11373.
		 */
		public static final int ClockFaceView_clockFaceBackgroundColor = 11369;
		public static final int ClockFaceView_clockNumberTextColor = 11370;
		public static final int ClockHandView_clockHandColor = 11371;
		public static final int ClockHandView_materialCircleRadius = 11372;
		public static final int ClockHandView_selectorSize = 11373;
		public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11374;
		public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11375;
		public static final int CollapsingToolbarLayout_contentScrim = 11376;
		public static final int CollapsingToolbarLayout_expandedTitleGravity = 11377;
		public static final int CollapsingToolbarLayout_expandedTitleMargin = 11378;
		public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11379;
		public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11380;
		public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11381;
		public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11382;
		public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11383;
		public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11384;
		public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11385;
		public static final int CollapsingToolbarLayout_maxLines = 11386;
		public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11387;
		public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11388;
		public static final int CollapsingToolbarLayout_statusBarScrim = 11389;
		public static final int CollapsingToolbarLayout_title = 11390;
		public static final int CollapsingToolbarLayout_titleCollapseMode = 11391;
		public static final int CollapsingToolbarLayout_titleEnabled = 11392;
		public static final int CollapsingToolbarLayout_toolbarId = 11393;
		/**
		 * CollapsingToolbarLayout_Layout is its own group, separate from CollapsingToolbarLayout,
		 * even though the names share a prefix. Its first value, 11394, directly follows
		 * CollapsingToolbarLayout_toolbarId at 11393. Do not treat the two as one range.
		 */
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11394;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11395;
		/**
		 * ColorStateListItem has both an alpha and an android_alpha entry, 11396 and 11397. These
		 * are distinct constants and are not interchangeable. The same holds for lStar and
		 * android_lStar below, 11400 and 11399.
		 */
		public static final int ColorStateListItem_alpha = 11396;
		public static final int ColorStateListItem_android_alpha = 11397;
		public static final int ColorStateListItem_android_color = 11398;
		/**
		 * android_lStar at 11399 sorts before lStar at 11400, because "android_" precedes "lStar"
		 * in this ordering. Use the one whose name matches the attribute being read.
		 */
		public static final int ColorStateListItem_android_lStar = 11399;
		public static final int ColorStateListItem_lStar = 11400;
		/**
		 * CommonDefItemView has a single entry, 11401, placed between ColorStateListItem and
		 * CompoundButton by name order.
		 */
		public static final int CommonDefItemView_def_item_key = 11401;
		public static final int CompoundButton_android_button = 11402;
		public static final int CompoundButton_buttonCompat = 11403;
		public static final int CompoundButton_buttonTint = 11404;
		public static final int CompoundButton_buttonTintMode = 11405;
		/**
		 * The numbering is not dense. The previous entry is 11405, so the next free number would
		 * be 11406, but this one is 11516, leaving 110 values unused. Stepping from a constant in
		 * one group to reach a constant in another lands on numbers that belong to nothing shown
		 * here.
		 */
		public static final int ConstraintLayout_Layout_android_elevation = 11516;
		public static final int ConstraintLayout_Layout_android_maxHeight = 11517;
		public static final int ConstraintLayout_Layout_android_maxWidth = 11518;
		public static final int ConstraintLayout_Layout_android_minHeight = 11519;
		public static final int ConstraintLayout_Layout_android_minWidth = 11520;
		public static final int ConstraintLayout_Layout_android_orientation = 11521;
		public static final int ConstraintLayout_Layout_android_padding = 11522;
		public static final int ConstraintLayout_Layout_android_paddingBottom = 11523;
		public static final int ConstraintLayout_Layout_android_paddingEnd = 11524;
		public static final int ConstraintLayout_Layout_android_paddingLeft = 11525;
		public static final int ConstraintLayout_Layout_android_paddingRight = 11526;
		public static final int ConstraintLayout_Layout_android_paddingStart = 11527;
		public static final int ConstraintLayout_Layout_android_paddingTop = 11528;
		public static final int ConstraintLayout_Layout_android_visibility = 11529;
		public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11530;
		public static final int ConstraintLayout_Layout_barrierDirection = 11531;
		public static final int ConstraintLayout_Layout_barrierMargin = 11532;
		public static final int ConstraintLayout_Layout_chainUseRtl = 11533;
		public static final int ConstraintLayout_Layout_constraintSet = 11534;
		public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11535;
		public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11536;
		public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11537;
		public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11538;
		public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11539;
		public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11540;
		public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11541;
		public static final int ConstraintLayout_Layout_flow_horizontalBias = 11542;
		public static final int ConstraintLayout_Layout_flow_horizontalGap = 11543;
		public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11544;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11545;
		public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11546;
		public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11547;
		public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11548;
		public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11549;
		public static final int ConstraintLayout_Layout_flow_verticalAlign = 11550;
		public static final int ConstraintLayout_Layout_flow_verticalBias = 11551;
		public static final int ConstraintLayout_Layout_flow_verticalGap = 11552;
		public static final int ConstraintLayout_Layout_flow_verticalStyle = 11553;
		public static final int ConstraintLayout_Layout_flow_wrapMode = 11554;
		public static final int ConstraintLayout_Layout_layoutDescription = 11555;
		/**
		 * In this group, layoutDescription at 11555 sorts before every layout_ entry, because
		 * "layoutD" orders ahead of "layout_". The first layout_ entry, layout_constrainedHeight,
		 * is therefore 11556.
		 */
		public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11556;
		public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11557;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11558;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11559;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11560;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11561;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11562;
		public static final int ConstraintLayout_Layout_layout_constraintCircle = 11563;
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11564;
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11565;
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11566;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11567;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11568;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11569;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11570;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11571;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11572;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11573;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11574;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11575;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11576;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11577;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11578;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11579;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11580;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11581;
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11582;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11583;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11584;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11585;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11586;
		public static final int ConstraintLayout_Layout_layout_constraintTag = 11587;
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11588;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11589;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11590;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11591;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11592;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11593;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11594;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11595;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11596;
		/**
		 * The contiguous ConstraintLayout_Layout run covers 11516 through 11606, which is 91
		 * entries. It ends at layout_optimizationLevel. The next value, 11607, already belongs to
		 * the placeholder group.
		 */
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11597;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11598;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11599;
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11600;
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11601;
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11602;
		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11603;
		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11604;
		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11605;
		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11606;
		public static final int ConstraintLayout_placeholder_content = 11607;
		/**
		 * Two similar names exist in the placeholder group, emptyVisibility at 11608 and
		 * placeholder_emptyVisibility at 11609. They are separate constants with separate values.
		 * Pick by exact name.
		 */
		public static final int ConstraintLayout_placeholder_emptyVisibility = 11608;
		public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11609;
		/**
		 * ConstraintSet repeats many attribute names from ConstraintLayout_Layout with different
		 * numbers. For example, android_elevation is 11516 there and 11611 here. Always qualify
		 * the attribute by group.
		 */
		public static final int ConstraintSet_android_alpha = 11610;
		public static final int ConstraintSet_android_elevation = 11611;
		public static final int ConstraintSet_android_id = 11612;
		public static final int ConstraintSet_android_layout_height = 11613;
		public static final int ConstraintSet_android_layout_marginBottom = 11614;
		public static final int ConstraintSet_android_layout_marginEnd = 11615;
		public static final int ConstraintSet_android_layout_marginLeft = 11616;
		public static final int ConstraintSet_android_layout_marginRight = 11617;
		public static final int ConstraintSet_android_layout_marginStart = 11618;
		public static final int ConstraintSet_android_layout_marginTop = 11619;
		public static final int ConstraintSet_android_layout_width = 11620;
		public static final int ConstraintSet_android_maxHeight = 11621;
		public static final int ConstraintSet_android_maxWidth = 11622;
		public static final int ConstraintSet_android_minHeight = 11623;
		public static final int ConstraintSet_android_minWidth = 11624;
		public static final int ConstraintSet_android_orientation = 11625;
		public static final int ConstraintSet_android_pivotX = 11626;
		public static final int ConstraintSet_android_pivotY = 11627;
		public static final int ConstraintSet_android_rotation = 11628;
		public static final int ConstraintSet_android_rotationX = 11629;
		public static final int ConstraintSet_android_rotationY = 11630;
		public static final int ConstraintSet_android_scaleX = 11631;
		public static final int ConstraintSet_android_scaleY = 11632;
		public static final int ConstraintSet_android_transformPivotX = 11633;
		public static final int ConstraintSet_android_transformPivotY = 11634;
		public static final int ConstraintSet_android_translationX = 11635;
		public static final int ConstraintSet_android_translationY = 11636;
		public static final int ConstraintSet_android_translationZ = 11637;
		public static final int ConstraintSet_android_visibility = 11638;
		/**
		 * animate_relativeTo sorts after every android_ entry in ConstraintSet, because "android_"
		 * orders before "animate". That places it at 11639, right after android_visibility at
		 * 11638.
		 */
		public static final int ConstraintSet_animate_relativeTo = 11639;
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 11640;
		public static final int ConstraintSet_barrierDirection = 11641;
		public static final int ConstraintSet_barrierMargin = 11642;
		public static final int ConstraintSet_chainUseRtl = 11643;
		public static final int ConstraintSet_constraint_referenced_ids = 11644;
		public static final int ConstraintSet_constraint_referenced_tags = 11645;
		public static final int ConstraintSet_deriveConstraintsFrom = 11646;
		/**
		 * deriveConstraintsFrom and drawPath appear only in ConstraintSet, not in
		 * ConstraintLayout_Layout. The two groups are therefore not the same length, and an index
		 * in one cannot be reused in the other.
		 */
		public static final int ConstraintSet_drawPath = 11647;
		public static final int ConstraintSet_flow_firstHorizontalBias = 11648;
		public static final int ConstraintSet_flow_firstHorizontalStyle = 11649;
		public static final int ConstraintSet_flow_firstVerticalBias = 11650;
		public static final int ConstraintSet_flow_firstVerticalStyle = 11651;
		public static final int ConstraintSet_flow_horizontalAlign = 11652;
		public static final int ConstraintSet_flow_horizontalBias = 11653;
		public static final int ConstraintSet_flow_horizontalGap = 11654;
		public static final int ConstraintSet_flow_horizontalStyle = 11655;
		public static final int ConstraintSet_flow_lastHorizontalBias = 11656;
		public static final int ConstraintSet_flow_lastHorizontalStyle = 11657;
		public static final int ConstraintSet_flow_lastVerticalBias = 11658;
		public static final int ConstraintSet_flow_lastVerticalStyle = 11659;
		public static final int ConstraintSet_flow_maxElementsWrap = 11660;
		public static final int ConstraintSet_flow_verticalAlign = 11661;
		public static final int ConstraintSet_flow_verticalBias = 11662;
		public static final int ConstraintSet_flow_verticalGap = 11663;
		public static final int ConstraintSet_flow_verticalStyle = 11664;
		public static final int ConstraintSet_flow_wrapMode = 11665;
		public static final int ConstraintSet_layout_constrainedHeight = 11666;
		public static final int ConstraintSet_layout_constrainedWidth = 11667;
		public static final int ConstraintSet_layout_constraintBaseline_creator = 11668;
		public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11669;
		public static final int ConstraintSet_layout_constraintBottom_creator = 11670;
		public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11671;
		public static final int ConstraintSet_layout_constraintBottom_toTopOf = 11672;
		public static final int ConstraintSet_layout_constraintCircle = 11673;
		public static final int ConstraintSet_layout_constraintCircleAngle = 11674;
		public static final int ConstraintSet_layout_constraintCircleRadius = 11675;
		public static final int ConstraintSet_layout_constraintDimensionRatio = 11676;
		public static final int ConstraintSet_layout_constraintEnd_toEndOf = 11677;
		public static final int ConstraintSet_layout_constraintEnd_toStartOf = 11678;
		public static final int ConstraintSet_layout_constraintGuide_begin = 11679;
		public static final int ConstraintSet_layout_constraintGuide_end = 11680;
		public static final int ConstraintSet_layout_constraintGuide_percent = 11681;
	};
}
