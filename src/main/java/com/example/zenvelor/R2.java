package com.example.zenvelor;

/**
 * Holds compile-time int constants only. It is final, so no subclass can add or shadow names.
 * Every field here is a static final int with a literal initializer, which makes it a constant
 * expression. The Java compiler copies such values into each class that reads them. After a value
 * changes, every class that uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {
	/**
	 * Names follow the pattern Group_attribute, and the group prefix keeps otherwise equal
	 * attribute names apart. Because the fields are constant expressions, they can be used as case
	 * labels in a switch and as annotation arguments, where plain static fields cannot.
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

	}
}
