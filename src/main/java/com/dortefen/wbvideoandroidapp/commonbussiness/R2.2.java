package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * All members are static final int fields with constant initializers, so they are compile-time
 * constants. The Java compiler copies each value into every class that reads it, which lets them
 * appear in switch case labels and annotation values. After a number changes here, any class
 * compiled against the old number keeps using it until it is recompiled.
 */
public final class R2 {
    /**
     * Each name is the styleable name, an underscore, then the attribute name, for example Chip
     * then checkedIcon. Entries are grouped by styleable, with attributes listed within each
     * group. Callers refer to these names only, so a rename breaks them at compile time, while a
     * renumbering breaks nothing at compile time.
     */
    public static final class styleable {
        /**
         * Numbering starts at 10961 for this block and rises by one per entry through 11119.
         * Cling_identifier is 121 entries further down, so it is 10961 + 121 = 11082. Each value
         * appears once in this class, and no two names share a number.
         */
        public static final int CardView_contentPaddingTop = 10961;
        public static final int CertifyCircularProgressView_backColor = 10962;
        public static final int CertifyCircularProgressView_backWidth = 10963;
        public static final int CertifyCircularProgressView_progColor = 10964;
        public static final int CertifyCircularProgressView_progFirstColor = 10965;
        public static final int CertifyCircularProgressView_progStartColor = 10966;
        public static final int CertifyCircularProgressView_progWidth = 10967;
        public static final int CertifyCircularProgressView_schedule = 10968;
        public static final int CertifyEQVideoCircleProgressButtonView_certifyMaxTime = 10969;
        public static final int CertifyEQVideoCircleProgressButtonView_certifyMinTime = 10970;
        public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressColor = 10971;
        public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressWidth = 10972;
        /**
         * A segment of android_ after the styleable name marks an attribute from the android:
         * namespace. CheckedTextView_android_checkMark and CheckedTextView_checkMarkCompat are
         * separate entries with separate numbers, 10973 and 10974, so the prefix has to be kept
         * when picking a constant.
         */
        public static final int CheckedTextView_android_checkMark = 10973;
        public static final int CheckedTextView_checkMarkCompat = 10974;
        public static final int CheckedTextView_checkMarkTint = 10975;
        public static final int CheckedTextView_checkMarkTintMode = 10976;
        public static final int Chip_android_checkable = 10977;
        public static final int Chip_android_ellipsize = 10978;
        public static final int Chip_android_maxWidth = 10979;
        public static final int Chip_android_text = 10980;
        public static final int Chip_android_textAppearance = 10981;
        public static final int Chip_android_textColor = 10982;
        public static final int Chip_android_textSize = 10983;
        public static final int Chip_checkedIcon = 10984;
        public static final int Chip_checkedIconEnabled = 10985;
        public static final int Chip_checkedIconTint = 10986;
        public static final int Chip_checkedIconVisible = 10987;
        public static final int Chip_chipBackgroundColor = 10988;
        public static final int Chip_chipCornerRadius = 10989;
        public static final int Chip_chipEndPadding = 10990;
        public static final int Chip_chipIcon = 10991;
        public static final int Chip_chipIconEnabled = 10992;
        public static final int Chip_chipIconSize = 10993;
        public static final int Chip_chipIconTint = 10994;
        public static final int Chip_chipIconVisible = 10995;
        public static final int Chip_chipMinHeight = 10996;
        public static final int Chip_chipMinTouchTargetSize = 10997;
        public static final int Chip_chipStartPadding = 10998;
        public static final int Chip_chipStrokeColor = 10999;
        public static final int Chip_chipStrokeWidth = 11000;
        public static final int Chip_chipSurfaceColor = 11001;
        public static final int Chip_closeIcon = 11002;
        public static final int Chip_closeIconEnabled = 11003;
        public static final int Chip_closeIconEndPadding = 11004;
        public static final int Chip_closeIconSize = 11005;
        public static final int Chip_closeIconStartPadding = 11006;
        public static final int Chip_closeIconTint = 11007;
        public static final int Chip_closeIconVisible = 11008;
        public static final int Chip_ensureMinTouchTargetSize = 11009;
        public static final int Chip_hideMotionSpec = 11010;
        public static final int Chip_iconEndPadding = 11011;
        public static final int Chip_iconStartPadding = 11012;
        public static final int Chip_rippleColor = 11013;
        public static final int Chip_shapeAppearance = 11014;
        public static final int Chip_shapeAppearanceOverlay = 11015;
        public static final int Chip_showMotionSpec = 11016;
        public static final int Chip_textEndPadding = 11017;
        public static final int Chip_textStartPadding = 11018;
        /**
         * Chip_ entries come before ChipCell_ entries because the groups follow the styleable
         * name, and Chip is a prefix of ChipCell. Both groups use the same numbering run,
         * continuing from 11018 to 11019 with no break.
         */
        public static final int ChipCell_chipCellBackgroundAngle = 11019;
        public static final int ChipCell_chipCellBackgroundColor = 11020;
        public static final int ChipCell_chipCellBackgroundEndColor = 11021;
        public static final int ChipCell_chipCellBackgroundStartColor = 11022;
        public static final int ChipCell_chipCellBottomLeftCornerRadius = 11023;
        public static final int ChipCell_chipCellBottomRightCornerRadius = 11024;
        public static final int ChipCell_chipCellRadius = 11025;
        public static final int ChipCell_chipCellStrokeColor = 11026;
        public static final int ChipCell_chipCellStrokeWidth = 11027;
        public static final int ChipCell_chipCellTopLeftCornerRadius = 11028;
        public static final int ChipCell_chipCellTopRightCornerRadius = 11029;
        public static final int ChipGroup_checkedChip = 11030;
        public static final int ChipGroup_chipSpacing = 11031;
        public static final int ChipGroup_chipSpacingHorizontal = 11032;
        public static final int ChipGroup_chipSpacingVertical = 11033;
        public static final int ChipGroup_selectionRequired = 11034;
        public static final int ChipGroup_singleLine = 11035;
        public static final int ChipGroup_singleSelection = 11036;
        public static final int CircleImageView_border_color = 11037;
        public static final int CircleImageView_border_width = 11038;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 11039;
        public static final int CircularProgressIndicator_indicatorInset = 11040;
        public static final int CircularProgressIndicator_indicatorSize = 11041;
        public static final int ClassicsFooter_srlAccentColor = 11042;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 11043;
        public static final int ClassicsFooter_srlDrawableArrow = 11044;
        public static final int ClassicsFooter_srlDrawableArrowSize = 11045;
        public static final int ClassicsFooter_srlDrawableMarginRight = 11046;
        public static final int ClassicsFooter_srlDrawableProgress = 11047;
        public static final int ClassicsFooter_srlDrawableProgressSize = 11048;
        public static final int ClassicsFooter_srlDrawableSize = 11049;
        public static final int ClassicsFooter_srlFinishDuration = 11050;
        public static final int ClassicsFooter_srlPrimaryColor = 11051;
        public static final int ClassicsFooter_srlTextFailed = 11052;
        public static final int ClassicsFooter_srlTextFinish = 11053;
        public static final int ClassicsFooter_srlTextLoading = 11054;
        public static final int ClassicsFooter_srlTextNothing = 11055;
        public static final int ClassicsFooter_srlTextPulling = 11056;
        public static final int ClassicsFooter_srlTextRefreshing = 11057;
        public static final int ClassicsFooter_srlTextRelease = 11058;
        public static final int ClassicsFooter_srlTextSizeTitle = 11059;
        public static final int ClassicsHeader_srlAccentColor = 11060;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 11061;
        public static final int ClassicsHeader_srlDrawableArrow = 11062;
        public static final int ClassicsHeader_srlDrawableArrowSize = 11063;
        public static final int ClassicsHeader_srlDrawableMarginRight = 11064;
        public static final int ClassicsHeader_srlDrawableProgress = 11065;
        public static final int ClassicsHeader_srlDrawableProgressSize = 11066;
        public static final int ClassicsHeader_srlDrawableSize = 11067;
        public static final int ClassicsHeader_srlEnableLastTime = 11068;
        public static final int ClassicsHeader_srlFinishDuration = 11069;
        public static final int ClassicsHeader_srlPrimaryColor = 11070;
        public static final int ClassicsHeader_srlTextFailed = 11071;
        public static final int ClassicsHeader_srlTextFinish = 11072;
        public static final int ClassicsHeader_srlTextLoading = 11073;
        public static final int ClassicsHeader_srlTextPulling = 11074;
        public static final int ClassicsHeader_srlTextRefreshing = 11075;
        public static final int ClassicsHeader_srlTextRelease = 11076;
        public static final int ClassicsHeader_srlTextSecondary = 11077;
        public static final int ClassicsHeader_srlTextSizeTime = 11078;
        public static final int ClassicsHeader_srlTextSizeTitle = 11079;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 11080;
        public static final int ClassicsHeader_srlTextUpdate = 11081;
        /**
         * A styleable can have a single attribute. Cling_identifier is the only entry under Cling
         * and takes one number, 11082, between the ClassicsHeader and ClockFaceView runs.
         */
        public static final int Cling_identifier = 11082;
        public static final int ClockFaceView_clockFaceBackgroundColor = 11083;
        public static final int ClockFaceView_clockNumberTextColor = 11084;
        public static final int ClockHandView_clockHandColor = 11085;
        public static final int ClockHandView_materialCircleRadius = 11086;
        public static final int ClockHandView_selectorSize = 11087;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11088;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11089;
        public static final int CollapsingToolbarLayout_contentScrim = 11090;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 11091;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 11092;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11093;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11094;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11095;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11096;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11097;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11098;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11099;
        public static final int CollapsingToolbarLayout_maxLines = 11100;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11101;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11102;
        public static final int CollapsingToolbarLayout_statusBarScrim = 11103;
        public static final int CollapsingToolbarLayout_title = 11104;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 11105;
        public static final int CollapsingToolbarLayout_titleEnabled = 11106;
        public static final int CollapsingToolbarLayout_toolbarId = 11107;
        /**
         * CollapsingToolbarLayout_Layout is its own styleable, separate from
         * CollapsingToolbarLayout, even though the names share a prefix. It comes after toolbarId
         * and carries on the same count, 11107 then 11108, so each entry still gets its own
         * number.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11108;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11109;
        /**
         * ColorStateListItem has both alpha and android_alpha, and both lStar and android_lStar.
         * Each pair is two separate constants (11110 and 11111, 11113 and 11114), not one value
         * under two names, so one cannot be used in place of the other.
         */
        public static final int ColorStateListItem_alpha = 11110;
        public static final int ColorStateListItem_android_alpha = 11111;
        public static final int ColorStateListItem_android_color = 11112;
        public static final int ColorStateListItem_android_lStar = 11113;
        public static final int ColorStateListItem_lStar = 11114;
        public static final int CommonDefItemView_def_item_key = 11115;
        public static final int CompoundButton_android_button = 11116;
        public static final int CompoundButton_buttonCompat = 11117;
        public static final int CompoundButton_buttonTint = 11118;
        public static final int CompoundButton_buttonTintMode = 11119;
        /**
         * Numbering jumps here from 11119, the value of CompoundButton_buttonTintMode, to 11230,
         * so values 11120 through 11229 are not used by any name in this class. A value therefore
         * can't be worked out from an entry's position across this point. Within the
         * ConstraintLayout_Layout run the step is one again, from 11230 up to 11320.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 11230;
        public static final int ConstraintLayout_Layout_android_maxHeight = 11231;
        public static final int ConstraintLayout_Layout_android_maxWidth = 11232;
        public static final int ConstraintLayout_Layout_android_minHeight = 11233;
        public static final int ConstraintLayout_Layout_android_minWidth = 11234;
        public static final int ConstraintLayout_Layout_android_orientation = 11235;
        public static final int ConstraintLayout_Layout_android_padding = 11236;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 11237;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 11238;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 11239;
        public static final int ConstraintLayout_Layout_android_paddingRight = 11240;
        public static final int ConstraintLayout_Layout_android_paddingStart = 11241;
        public static final int ConstraintLayout_Layout_android_paddingTop = 11242;
        public static final int ConstraintLayout_Layout_android_visibility = 11243;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11244;
        public static final int ConstraintLayout_Layout_barrierDirection = 11245;
        public static final int ConstraintLayout_Layout_barrierMargin = 11246;
        public static final int ConstraintLayout_Layout_chainUseRtl = 11247;
        public static final int ConstraintLayout_Layout_constraintSet = 11248;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11249;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11250;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11251;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11252;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11253;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11254;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11255;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 11256;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 11257;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11258;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11259;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11260;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11261;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11262;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11263;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 11264;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 11265;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 11266;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 11267;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 11268;
        public static final int ConstraintLayout_Layout_layoutDescription = 11269;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11270;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11271;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11272;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11273;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11274;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11275;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11276;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 11277;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11278;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11279;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11280;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11281;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11282;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11283;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11284;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11285;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11286;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11287;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11288;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11289;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11290;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11291;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11292;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11293;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11294;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11295;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11296;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11297;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11298;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11299;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11300;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 11301;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11302;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11303;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11304;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11305;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11306;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11307;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11308;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11309;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11310;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11311;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11312;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11313;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11314;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11315;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11316;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11317;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11318;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11319;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11320;
        /**
         * The placeholder entries belong to ConstraintLayout_placeholder, not
         * ConstraintLayout_Layout, yet they carry on the same count, 11320 then 11321.
         */
        public static final int ConstraintLayout_placeholder_content = 11321;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 11322;
        /**
         * This name repeats placeholder and is a separate constant from
         * ConstraintLayout_placeholder_emptyVisibility just above it. Its value is 11323, while
         * the other is 11322. The two are not aliases, so the one whose name matches the reading
         * code must be used.
         */
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11323;
        /**
         * ConstraintSet repeats many attribute names used by ConstraintLayout_Layout, such as
         * barrierDirection and flow_wrapMode. Each repeat under the ConstraintSet_ prefix has its
         * own number, so ConstraintSet_barrierDirection is 11355 and
         * ConstraintLayout_Layout_barrierDirection is 11245. A constant from one styleable can't
         * stand in for the matching one from the other.
         */
        public static final int ConstraintSet_android_alpha = 11324;
        public static final int ConstraintSet_android_elevation = 11325;
        public static final int ConstraintSet_android_id = 11326;
        public static final int ConstraintSet_android_layout_height = 11327;
        public static final int ConstraintSet_android_layout_marginBottom = 11328;
        public static final int ConstraintSet_android_layout_marginEnd = 11329;
        public static final int ConstraintSet_android_layout_marginLeft = 11330;
        public static final int ConstraintSet_android_layout_marginRight = 11331;
        public static final int ConstraintSet_android_layout_marginStart = 11332;
        public static final int ConstraintSet_android_layout_marginTop = 11333;
        public static final int ConstraintSet_android_layout_width = 11334;
        public static final int ConstraintSet_android_maxHeight = 11335;
        public static final int ConstraintSet_android_maxWidth = 11336;
        public static final int ConstraintSet_android_minHeight = 11337;
        public static final int ConstraintSet_android_minWidth = 11338;
        public static final int ConstraintSet_android_orientation = 11339;
        public static final int ConstraintSet_android_pivotX = 11340;
        public static final int ConstraintSet_android_pivotY = 11341;
        public static final int ConstraintSet_android_rotation = 11342;
        public static final int ConstraintSet_android_rotationX = 11343;
        public static final int ConstraintSet_android_rotationY = 11344;
        public static final int ConstraintSet_android_scaleX = 11345;
        public static final int ConstraintSet_android_scaleY = 11346;
        public static final int ConstraintSet_android_transformPivotX = 11347;
        public static final int ConstraintSet_android_transformPivotY = 11348;
        public static final int ConstraintSet_android_translationX = 11349;
        public static final int ConstraintSet_android_translationY = 11350;
        public static final int ConstraintSet_android_translationZ = 11351;
        public static final int ConstraintSet_android_visibility = 11352;
        /**
         * A name without android_ can still sit among the android_ names in ConstraintSet. The run
         * goes through android_visibility at 11352, then animate_relativeTo at 11353, and the
         * count carries on by one.
         */
        public static final int ConstraintSet_animate_relativeTo = 11353;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 11354;
        public static final int ConstraintSet_barrierDirection = 11355;
        public static final int ConstraintSet_barrierMargin = 11356;
        public static final int ConstraintSet_chainUseRtl = 11357;
        public static final int ConstraintSet_constraint_referenced_ids = 11358;
        public static final int ConstraintSet_constraint_referenced_tags = 11359;
        public static final int ConstraintSet_deriveConstraintsFrom = 11360;
        public static final int ConstraintSet_drawPath = 11361;
        public static final int ConstraintSet_flow_firstHorizontalBias = 11362;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 11363;
        public static final int ConstraintSet_flow_firstVerticalBias = 11364;
        public static final int ConstraintSet_flow_firstVerticalStyle = 11365;
        public static final int ConstraintSet_flow_horizontalAlign = 11366;
        public static final int ConstraintSet_flow_horizontalBias = 11367;
        public static final int ConstraintSet_flow_horizontalGap = 11368;
        public static final int ConstraintSet_flow_horizontalStyle = 11369;
        public static final int ConstraintSet_flow_lastHorizontalBias = 11370;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 11371;
        public static final int ConstraintSet_flow_lastVerticalBias = 11372;
        public static final int ConstraintSet_flow_lastVerticalStyle = 11373;
        public static final int ConstraintSet_flow_maxElementsWrap = 11374;
        public static final int ConstraintSet_flow_verticalAlign = 11375;
        public static final int ConstraintSet_flow_verticalBias = 11376;
        public static final int ConstraintSet_flow_verticalGap = 11377;
        public static final int ConstraintSet_flow_verticalStyle = 11378;
        public static final int ConstraintSet_flow_wrapMode = 11379;
        public static final int ConstraintSet_layout_constrainedHeight = 11380;
        public static final int ConstraintSet_layout_constrainedWidth = 11381;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 11382;
        /**
         * This is the last entry in the block, with value 11383. From the jump at 11230 up to here
         * the step is always one, so 11230 + 153 = 11383 for the 154 entries from
         * ConstraintLayout_Layout_android_elevation through this one.
         */
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11383;
    }
}
