package com.dortefen.wbvideoandroidapp.baselive;

/*
 * Styleable attribute constants for custom views and layouts.
 */
public final class R2 {



  /**
   * Each constant in this nested class is a compile-time constant, so javac copies its value into
   * every class that reads it. Changing a value here has no effect on those classes until they are
   * recompiled too. Because the values are constant expressions, they can also be used as case
   * labels in a switch.
   */
  public static final class styleable {

    /**
     * The group starts at 11401. The shown values then rise by exactly one per constant up to
     * 11567, which is 167 constants.
     */
    public static final int CertifyCircularProgressView_backColor = 11401;

    public static final int CertifyCircularProgressView_backWidth = 11402;

    public static final int CertifyCircularProgressView_progColor = 11403;

    public static final int CertifyCircularProgressView_progFirstColor = 11404;

    public static final int CertifyCircularProgressView_progStartColor = 11405;

    public static final int CertifyCircularProgressView_progWidth = 11406;

    public static final int CertifyCircularProgressView_schedule = 11407;

    public static final int CertifyEQVideoCircleProgressButtonView_certifyMaxTime = 11408;

    public static final int CertifyEQVideoCircleProgressButtonView_certifyMinTime = 11409;

    public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressColor = 11410;

    public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressWidth = 11411;

    /**
     * The names with android_ in them, such as CheckedTextView_android_checkMark, are separate
     * constants from the unprefixed ones like CheckedTextView_checkMarkCompat. They never share a
     * value, so one cannot stand in for the other.
     */
    public static final int CheckedTextView_android_checkMark = 11412;

    public static final int CheckedTextView_checkMarkCompat = 11413;

    public static final int CheckedTextView_checkMarkTint = 11414;

    public static final int CheckedTextView_checkMarkTintMode = 11415;

    /**
     * The Chip group runs from 11416 to 11457. ChipCell and ChipGroup come after it, each with its
     * own run of values, even though their names also begin with Chip.
     */
    public static final int Chip_android_checkable = 11416;

    public static final int Chip_android_ellipsize = 11417;

    public static final int Chip_android_maxWidth = 11418;

    public static final int Chip_android_text = 11419;

    public static final int Chip_android_textAppearance = 11420;

    public static final int Chip_android_textColor = 11421;

    public static final int Chip_android_textSize = 11422;

    public static final int Chip_checkedIcon = 11423;

    public static final int Chip_checkedIconEnabled = 11424;

    public static final int Chip_checkedIconTint = 11425;

    public static final int Chip_checkedIconVisible = 11426;

    public static final int Chip_chipBackgroundColor = 11427;

    public static final int Chip_chipCornerRadius = 11428;

    public static final int Chip_chipEndPadding = 11429;

    public static final int Chip_chipIcon = 11430;

    public static final int Chip_chipIconEnabled = 11431;

    public static final int Chip_chipIconSize = 11432;

    public static final int Chip_chipIconTint = 11433;

    public static final int Chip_chipIconVisible = 11434;

    public static final int Chip_chipMinHeight = 11435;

    public static final int Chip_chipMinTouchTargetSize = 11436;

    public static final int Chip_chipStartPadding = 11437;

    public static final int Chip_chipStrokeColor = 11438;

    public static final int Chip_chipStrokeWidth = 11439;

    public static final int Chip_chipSurfaceColor = 11440;

    public static final int Chip_closeIcon = 11441;

    public static final int Chip_closeIconEnabled = 11442;

    public static final int Chip_closeIconEndPadding = 11443;

    public static final int Chip_closeIconSize = 11444;

    public static final int Chip_closeIconStartPadding = 11445;

    public static final int Chip_closeIconTint = 11446;

    public static final int Chip_closeIconVisible = 11447;

    public static final int Chip_ensureMinTouchTargetSize = 11448;

    public static final int Chip_hideMotionSpec = 11449;

    public static final int Chip_iconEndPadding = 11450;

    public static final int Chip_iconStartPadding = 11451;

    public static final int Chip_rippleColor = 11452;

    public static final int Chip_shapeAppearance = 11453;

    public static final int Chip_shapeAppearanceOverlay = 11454;

    public static final int Chip_showMotionSpec = 11455;

    public static final int Chip_textEndPadding = 11456;

    public static final int Chip_textStartPadding = 11457;

    public static final int ChipCell_chipCellBackgroundAngle = 11458;

    public static final int ChipCell_chipCellBackgroundColor = 11459;

    public static final int ChipCell_chipCellBackgroundEndColor = 11460;

    public static final int ChipCell_chipCellBackgroundStartColor = 11461;

    public static final int ChipCell_chipCellBottomLeftCornerRadius = 11462;

    public static final int ChipCell_chipCellBottomRightCornerRadius = 11463;

    public static final int ChipCell_chipCellRadius = 11464;

    public static final int ChipCell_chipCellStrokeColor = 11465;

    public static final int ChipCell_chipCellStrokeWidth = 11466;

    public static final int ChipCell_chipCellTopLeftCornerRadius = 11467;

    public static final int ChipCell_chipCellTopRightCornerRadius = 11468;

    public static final int ChipGroup_checkedChip = 11469;

    public static final int ChipGroup_chipSpacing = 11470;

    public static final int ChipGroup_chipSpacingHorizontal = 11471;

    public static final int ChipGroup_chipSpacingVertical = 11472;

    public static final int ChipGroup_selectionRequired = 11473;

    public static final int ChipGroup_singleLine = 11474;

    public static final int ChipGroup_singleSelection = 11475;

    public static final int CircleImageView_border_color = 11476;

    public static final int CircleImageView_border_width = 11477;

    public static final int CirclePageIndicator_android_background = 11478;

    public static final int CirclePageIndicator_android_orientation = 11479;

    public static final int CirclePageIndicator_centered = 11480;

    public static final int CirclePageIndicator_fillColor = 11481;

    public static final int CirclePageIndicator_pageColor = 11482;

    public static final int CirclePageIndicator_radius = 11483;

    public static final int CirclePageIndicator_snap = 11484;

    public static final int CirclePageIndicator_strokeColor = 11485;

    public static final int CirclePageIndicator_strokeWidth = 11486;

    public static final int CircularProgressIndicator_indicatorDirectionCircular = 11487;

    public static final int CircularProgressIndicator_indicatorInset = 11488;

    public static final int CircularProgressIndicator_indicatorSize = 11489;

    /**
     * The ClassicsFooter and ClassicsHeader groups share many attribute suffixes but have distinct
     * values. For example, srlAccentColor is 11490 for the footer and 11508 for the header. A
     * footer constant must never be used to read a header attribute, or the reverse.
     */
    public static final int ClassicsFooter_srlAccentColor = 11490;

    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 11491;

    public static final int ClassicsFooter_srlDrawableArrow = 11492;

    public static final int ClassicsFooter_srlDrawableArrowSize = 11493;

    public static final int ClassicsFooter_srlDrawableMarginRight = 11494;

    public static final int ClassicsFooter_srlDrawableProgress = 11495;

    public static final int ClassicsFooter_srlDrawableProgressSize = 11496;

    public static final int ClassicsFooter_srlDrawableSize = 11497;

    public static final int ClassicsFooter_srlFinishDuration = 11498;

    public static final int ClassicsFooter_srlPrimaryColor = 11499;

    public static final int ClassicsFooter_srlTextFailed = 11500;

    public static final int ClassicsFooter_srlTextFinish = 11501;

    public static final int ClassicsFooter_srlTextLoading = 11502;

    public static final int ClassicsFooter_srlTextNothing = 11503;

    public static final int ClassicsFooter_srlTextPulling = 11504;

    public static final int ClassicsFooter_srlTextRefreshing = 11505;

    public static final int ClassicsFooter_srlTextRelease = 11506;

    public static final int ClassicsFooter_srlTextSizeTitle = 11507;

    /**
     * Because the header has extra entries, the values cannot be derived from the footer's by a
     * fixed offset. srlAccentColor moves by 18, from 11490 to 11508. srlTextFailed moves by 19,
     * from 11500 to 11519, because srlEnableLastTime sits between them in the header.
     */
    public static final int ClassicsHeader_srlAccentColor = 11508;

    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 11509;

    public static final int ClassicsHeader_srlDrawableArrow = 11510;

    public static final int ClassicsHeader_srlDrawableArrowSize = 11511;

    public static final int ClassicsHeader_srlDrawableMarginRight = 11512;

    public static final int ClassicsHeader_srlDrawableProgress = 11513;

    public static final int ClassicsHeader_srlDrawableProgressSize = 11514;

    public static final int ClassicsHeader_srlDrawableSize = 11515;

    public static final int ClassicsHeader_srlEnableLastTime = 11516;

    public static final int ClassicsHeader_srlFinishDuration = 11517;

    public static final int ClassicsHeader_srlPrimaryColor = 11518;

    public static final int ClassicsHeader_srlTextFailed = 11519;

    public static final int ClassicsHeader_srlTextFinish = 11520;

    public static final int ClassicsHeader_srlTextLoading = 11521;

    public static final int ClassicsHeader_srlTextPulling = 11522;

    public static final int ClassicsHeader_srlTextRefreshing = 11523;

    public static final int ClassicsHeader_srlTextRelease = 11524;

    public static final int ClassicsHeader_srlTextSecondary = 11525;

    public static final int ClassicsHeader_srlTextSizeTime = 11526;

    public static final int ClassicsHeader_srlTextSizeTitle = 11527;

    public static final int ClassicsHeader_srlTextTimeMarginTop = 11528;

    public static final int ClassicsHeader_srlTextUpdate = 11529;

    public static final int Cling_identifier = 11530;

    public static final int ClockFaceView_clockFaceBackgroundColor = 11531;

    public static final int ClockFaceView_clockNumberTextColor = 11532;

    public static final int ClockHandView_clockHandColor = 11533;

    public static final int ClockHandView_materialCircleRadius = 11534;

    public static final int ClockHandView_selectorSize = 11535;

    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11536;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11537;

    public static final int CollapsingToolbarLayout_contentScrim = 11538;

    public static final int CollapsingToolbarLayout_expandedTitleGravity = 11539;

    public static final int CollapsingToolbarLayout_expandedTitleMargin = 11540;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11541;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11542;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11543;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11544;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11545;

    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11546;

    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11547;

    public static final int CollapsingToolbarLayout_maxLines = 11548;

    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11549;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11550;

    public static final int CollapsingToolbarLayout_statusBarScrim = 11551;

    public static final int CollapsingToolbarLayout_title = 11552;

    public static final int CollapsingToolbarLayout_titleCollapseMode = 11553;

    public static final int CollapsingToolbarLayout_titleEnabled = 11554;

    public static final int CollapsingToolbarLayout_toolbarId = 11555;

    /**
     * These two constants belong to their own CollapsingToolbarLayout_Layout group, placed after
     * every plain CollapsingToolbarLayout entry. Their values follow on from toolbarId at 11555.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11556;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11557;

    /**
     * ColorStateListItem keeps both alpha and android_alpha, and both lStar and android_lStar, as
     * separate constants. Each pair differs in value, for example 11558 and 11559, so reading one
     * does not read the other.
     */
    public static final int ColorStateListItem_alpha = 11558;

    public static final int ColorStateListItem_android_alpha = 11559;

    public static final int ColorStateListItem_android_color = 11560;

    public static final int ColorStateListItem_android_lStar = 11561;

    public static final int ColorStateListItem_lStar = 11562;

    public static final int CommonDefItemView_def_item_key = 11563;

    public static final int CompoundButton_android_button = 11564;

    public static final int CompoundButton_buttonCompat = 11565;

    public static final int CompoundButton_buttonTint = 11566;

    public static final int CompoundButton_buttonTintMode = 11567;

    /**
     * The numbering jumps here from 11567 to 11678. No constant in this class takes a value from
     * 11568 to 11677. Anything that indexes by value must not assume that this constant is one
     * past CompoundButton_buttonTintMode.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 11678;

    public static final int ConstraintLayout_Layout_android_maxHeight = 11679;

    public static final int ConstraintLayout_Layout_android_maxWidth = 11680;

    public static final int ConstraintLayout_Layout_android_minHeight = 11681;

    public static final int ConstraintLayout_Layout_android_minWidth = 11682;

    public static final int ConstraintLayout_Layout_android_orientation = 11683;

    public static final int ConstraintLayout_Layout_android_padding = 11684;

    public static final int ConstraintLayout_Layout_android_paddingBottom = 11685;

    public static final int ConstraintLayout_Layout_android_paddingEnd = 11686;

    public static final int ConstraintLayout_Layout_android_paddingLeft = 11687;

    public static final int ConstraintLayout_Layout_android_paddingRight = 11688;

    public static final int ConstraintLayout_Layout_android_paddingStart = 11689;

    public static final int ConstraintLayout_Layout_android_paddingTop = 11690;

    public static final int ConstraintLayout_Layout_android_visibility = 11691;

    /**
     * The barrier, chain and flow attributes appear both here and again under ConstraintSet, with
     * different values. Each group must be read with its own constants.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11692;

    public static final int ConstraintLayout_Layout_barrierDirection = 11693;

    public static final int ConstraintLayout_Layout_barrierMargin = 11694;

    public static final int ConstraintLayout_Layout_chainUseRtl = 11695;

    public static final int ConstraintLayout_Layout_constraintSet = 11696;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11697;

    public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11698;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11699;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11700;

    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11701;

    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11702;

    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11703;

    public static final int ConstraintLayout_Layout_flow_horizontalBias = 11704;

    public static final int ConstraintLayout_Layout_flow_horizontalGap = 11705;

    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11706;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11707;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11708;

    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11709;

    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11710;

    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11711;

    public static final int ConstraintLayout_Layout_flow_verticalAlign = 11712;

    public static final int ConstraintLayout_Layout_flow_verticalBias = 11713;

    public static final int ConstraintLayout_Layout_flow_verticalGap = 11714;

    public static final int ConstraintLayout_Layout_flow_verticalStyle = 11715;

    public static final int ConstraintLayout_Layout_flow_wrapMode = 11716;

    public static final int ConstraintLayout_Layout_layoutDescription = 11717;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11718;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11719;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11720;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11721;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11722;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11723;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11724;

    public static final int ConstraintLayout_Layout_layout_constraintCircle = 11725;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11726;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11727;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11728;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11729;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11730;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11731;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11732;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11733;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11734;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11735;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11736;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11737;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11738;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11739;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11740;

    /**
     * The creator entries for Left, Right, Top, Bottom and Baseline are distinct constants,
     * interleaved alphabetically with the matching toXxxOf entries. Their values therefore do not
     * form a separate block.
     */
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11741;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11742;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11743;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11744;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11745;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11746;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11747;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11748;

    public static final int ConstraintLayout_Layout_layout_constraintTag = 11749;

    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11750;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11751;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11752;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11753;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11754;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11755;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11756;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11757;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11758;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11759;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11760;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11761;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11762;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11763;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11764;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11765;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11766;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11767;

    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11768;

    /**
     * ConstraintLayout_placeholder is a separate group from ConstraintLayout_Layout, starting at
     * 11769 right after layout_optimizationLevel at 11768.
     */
    public static final int ConstraintLayout_placeholder_content = 11769;

    public static final int ConstraintLayout_placeholder_emptyVisibility = 11770;

    /**
     * This name and ConstraintLayout_placeholder_emptyVisibility above are two different
     * constants, 11771 and 11770. Both names must stay as they stand, because each one resolves to
     * its own value.
     */
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11771;

    /**
     * The ConstraintSet group starts at 11772 and stays consecutive up to 11825.
     */
    public static final int ConstraintSet_android_alpha = 11772;

    public static final int ConstraintSet_android_elevation = 11773;

    public static final int ConstraintSet_android_id = 11774;

    public static final int ConstraintSet_android_layout_height = 11775;

    public static final int ConstraintSet_android_layout_marginBottom = 11776;

    public static final int ConstraintSet_android_layout_marginEnd = 11777;

    public static final int ConstraintSet_android_layout_marginLeft = 11778;

    public static final int ConstraintSet_android_layout_marginRight = 11779;

    public static final int ConstraintSet_android_layout_marginStart = 11780;

    public static final int ConstraintSet_android_layout_marginTop = 11781;

    public static final int ConstraintSet_android_layout_width = 11782;

    public static final int ConstraintSet_android_maxHeight = 11783;

    public static final int ConstraintSet_android_maxWidth = 11784;

    public static final int ConstraintSet_android_minHeight = 11785;

    public static final int ConstraintSet_android_minWidth = 11786;

    public static final int ConstraintSet_android_orientation = 11787;

    public static final int ConstraintSet_android_pivotX = 11788;

    public static final int ConstraintSet_android_pivotY = 11789;

    public static final int ConstraintSet_android_rotation = 11790;

    public static final int ConstraintSet_android_rotationX = 11791;

    public static final int ConstraintSet_android_rotationY = 11792;

    public static final int ConstraintSet_android_scaleX = 11793;

    public static final int ConstraintSet_android_scaleY = 11794;

    public static final int ConstraintSet_android_transformPivotX = 11795;

    public static final int ConstraintSet_android_transformPivotY = 11796;

    public static final int ConstraintSet_android_translationX = 11797;

    public static final int ConstraintSet_android_translationY = 11798;

    public static final int ConstraintSet_android_translationZ = 11799;

    public static final int ConstraintSet_android_visibility = 11800;

    /**
     * No fixed offset maps a ConstraintLayout_Layout constant to the ConstraintSet constant with
     * the same suffix. barrierAllowsGoneWidgets goes from 11692 to 11802, which is plus 110.
     * flow_firstHorizontalBias goes from 11699 to 11810, which is plus 111, because
     * deriveConstraintsFrom and drawPath are inserted in ConstraintSet before the flow entries.
     */
    public static final int ConstraintSet_animate_relativeTo = 11801;

    public static final int ConstraintSet_barrierAllowsGoneWidgets = 11802;

    public static final int ConstraintSet_barrierDirection = 11803;

    public static final int ConstraintSet_barrierMargin = 11804;

    public static final int ConstraintSet_chainUseRtl = 11805;

    public static final int ConstraintSet_constraint_referenced_ids = 11806;

    public static final int ConstraintSet_constraint_referenced_tags = 11807;

    /**
     * deriveConstraintsFrom and drawPath exist only in the ConstraintSet group. Adding or removing
     * either one shifts every later ConstraintSet value by one. Any code that stored those numbers
     * rather than the names would then read the wrong attribute.
     */
    public static final int ConstraintSet_deriveConstraintsFrom = 11808;

    public static final int ConstraintSet_drawPath = 11809;

    public static final int ConstraintSet_flow_firstHorizontalBias = 11810;

    public static final int ConstraintSet_flow_firstHorizontalStyle = 11811;

    public static final int ConstraintSet_flow_firstVerticalBias = 11812;

    public static final int ConstraintSet_flow_firstVerticalStyle = 11813;

    public static final int ConstraintSet_flow_horizontalAlign = 11814;

    public static final int ConstraintSet_flow_horizontalBias = 11815;

    public static final int ConstraintSet_flow_horizontalGap = 11816;

    public static final int ConstraintSet_flow_horizontalStyle = 11817;

    public static final int ConstraintSet_flow_lastHorizontalBias = 11818;

    public static final int ConstraintSet_flow_lastHorizontalStyle = 11819;

    public static final int ConstraintSet_flow_lastVerticalBias = 11820;

    public static final int ConstraintSet_flow_lastVerticalStyle = 11821;

    public static final int ConstraintSet_flow_maxElementsWrap = 11822;

    public static final int ConstraintSet_flow_verticalAlign = 11823;

    public static final int ConstraintSet_flow_verticalBias = 11824;

    /**
     * This is the highest value in the class, 11825. A new constant placed after it would take the
     * next value only if the ascending, gap-free order of this group is kept.
     */
    public static final int ConstraintSet_flow_verticalGap = 11825;

  }
}
