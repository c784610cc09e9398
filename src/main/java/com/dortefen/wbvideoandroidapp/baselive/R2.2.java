package com.dortefen.wbvideoandroidapp.baselive;

/**
 * Every field below is a static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class that reads them, so a changed number only
 * takes effect once those classes are rebuilt too. The same property lets these fields be used as
 * switch case labels and annotation arguments.
 */
public final class R2 {

    /**
     * Each name is the group name, an underscore, then the attribute name, and the number it holds
     * is unique among the fields shown. Two fields with the same value would break any switch that
     * uses both as case labels, because duplicate case labels do not compile. Any added or edited
     * field must keep its value distinct.
     */
    public static final class styleable {
        /**
         * This group runs in steps of one, from 11826 at the first field to 11883 at the last,
         * which covers 58 fields. A field inserted in the middle of this range would collide with
         * an existing value unless every later value moves up.
         */
        public static final int ConstraintSet_flow_verticalStyle = 11826;
        public static final int ConstraintSet_flow_wrapMode = 11827;
        public static final int ConstraintSet_layout_constrainedHeight = 11828;
        public static final int ConstraintSet_layout_constrainedWidth = 11829;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 11830;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11831;
        public static final int ConstraintSet_layout_constraintBottom_creator = 11832;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11833;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 11834;
        public static final int ConstraintSet_layout_constraintCircle = 11835;
        public static final int ConstraintSet_layout_constraintCircleAngle = 11836;
        public static final int ConstraintSet_layout_constraintCircleRadius = 11837;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 11838;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 11839;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 11840;
        public static final int ConstraintSet_layout_constraintGuide_begin = 11841;
        public static final int ConstraintSet_layout_constraintGuide_end = 11842;
        public static final int ConstraintSet_layout_constraintGuide_percent = 11843;
        public static final int ConstraintSet_layout_constraintHeight_default = 11844;
        public static final int ConstraintSet_layout_constraintHeight_max = 11845;
        public static final int ConstraintSet_layout_constraintHeight_min = 11846;
        public static final int ConstraintSet_layout_constraintHeight_percent = 11847;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 11848;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 11849;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 11850;
        public static final int ConstraintSet_layout_constraintLeft_creator = 11851;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 11852;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 11853;
        public static final int ConstraintSet_layout_constraintRight_creator = 11854;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 11855;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 11856;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 11857;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 11858;
        public static final int ConstraintSet_layout_constraintTag = 11859;
        public static final int ConstraintSet_layout_constraintTop_creator = 11860;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 11861;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 11862;
        public static final int ConstraintSet_layout_constraintVertical_bias = 11863;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 11864;
        public static final int ConstraintSet_layout_constraintVertical_weight = 11865;
        public static final int ConstraintSet_layout_constraintWidth_default = 11866;
        public static final int ConstraintSet_layout_constraintWidth_max = 11867;
        public static final int ConstraintSet_layout_constraintWidth_min = 11868;
        public static final int ConstraintSet_layout_constraintWidth_percent = 11869;
        public static final int ConstraintSet_layout_editor_absoluteX = 11870;
        public static final int ConstraintSet_layout_editor_absoluteY = 11871;
        public static final int ConstraintSet_layout_goneMarginBottom = 11872;
        public static final int ConstraintSet_layout_goneMarginEnd = 11873;
        public static final int ConstraintSet_layout_goneMarginLeft = 11874;
        public static final int ConstraintSet_layout_goneMarginRight = 11875;
        public static final int ConstraintSet_layout_goneMarginStart = 11876;
        public static final int ConstraintSet_layout_goneMarginTop = 11877;
        public static final int ConstraintSet_motionProgress = 11878;
        public static final int ConstraintSet_motionStagger = 11879;
        public static final int ConstraintSet_pathMotionArc = 11880;
        public static final int ConstraintSet_pivotAnchor = 11881;
        public static final int ConstraintSet_transitionEasing = 11882;
        public static final int ConstraintSet_transitionPathRotate = 11883;

        /**
         * This group is listed after the ConstraintSet group but holds lower numbers, 11568 to
         * 11677 for 110 fields. Source order does not have to follow value order, so nothing
         * should assume that a field further down has a larger number.
         */
        public static final int Constraint_android_alpha = 11568;
        public static final int Constraint_android_elevation = 11569;
        /**
         * Fragment_android_id holds 12000, a different value for the same attribute name. A lookup
         * must use the field whose group prefix matches the group being read, because the two are
         * not interchangeable.
         */
        public static final int Constraint_android_id = 11570;
        public static final int Constraint_android_layout_height = 11571;
        public static final int Constraint_android_layout_marginBottom = 11572;
        public static final int Constraint_android_layout_marginEnd = 11573;
        public static final int Constraint_android_layout_marginLeft = 11574;
        public static final int Constraint_android_layout_marginRight = 11575;
        public static final int Constraint_android_layout_marginStart = 11576;
        public static final int Constraint_android_layout_marginTop = 11577;
        public static final int Constraint_android_layout_width = 11578;
        public static final int Constraint_android_maxHeight = 11579;
        public static final int Constraint_android_maxWidth = 11580;
        public static final int Constraint_android_minHeight = 11581;
        public static final int Constraint_android_minWidth = 11582;
        public static final int Constraint_android_orientation = 11583;
        public static final int Constraint_android_rotation = 11584;
        public static final int Constraint_android_rotationX = 11585;
        public static final int Constraint_android_rotationY = 11586;
        public static final int Constraint_android_scaleX = 11587;
        public static final int Constraint_android_scaleY = 11588;
        public static final int Constraint_android_transformPivotX = 11589;
        public static final int Constraint_android_transformPivotY = 11590;
        public static final int Constraint_android_translationX = 11591;
        public static final int Constraint_android_translationY = 11592;
        public static final int Constraint_android_translationZ = 11593;
        public static final int Constraint_android_visibility = 11594;
        public static final int Constraint_animate_relativeTo = 11595;
        public static final int Constraint_barrierAllowsGoneWidgets = 11596;
        public static final int Constraint_barrierDirection = 11597;
        public static final int Constraint_barrierMargin = 11598;
        public static final int Constraint_chainUseRtl = 11599;
        public static final int Constraint_constraint_referenced_ids = 11600;
        public static final int Constraint_constraint_referenced_tags = 11601;
        public static final int Constraint_drawPath = 11602;
        public static final int Constraint_flow_firstHorizontalBias = 11603;
        public static final int Constraint_flow_firstHorizontalStyle = 11604;
        public static final int Constraint_flow_firstVerticalBias = 11605;
        public static final int Constraint_flow_firstVerticalStyle = 11606;
        public static final int Constraint_flow_horizontalAlign = 11607;
        public static final int Constraint_flow_horizontalBias = 11608;
        public static final int Constraint_flow_horizontalGap = 11609;
        public static final int Constraint_flow_horizontalStyle = 11610;
        public static final int Constraint_flow_lastHorizontalBias = 11611;
        public static final int Constraint_flow_lastHorizontalStyle = 11612;
        public static final int Constraint_flow_lastVerticalBias = 11613;
        public static final int Constraint_flow_lastVerticalStyle = 11614;
        public static final int Constraint_flow_maxElementsWrap = 11615;
        public static final int Constraint_flow_verticalAlign = 11616;
        public static final int Constraint_flow_verticalBias = 11617;
        public static final int Constraint_flow_verticalGap = 11618;
        public static final int Constraint_flow_verticalStyle = 11619;
        public static final int Constraint_flow_wrapMode = 11620;
        public static final int Constraint_layout_constrainedHeight = 11621;
        public static final int Constraint_layout_constrainedWidth = 11622;
        public static final int Constraint_layout_constraintBaseline_creator = 11623;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 11624;
        public static final int Constraint_layout_constraintBottom_creator = 11625;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 11626;
        public static final int Constraint_layout_constraintBottom_toTopOf = 11627;
        public static final int Constraint_layout_constraintCircle = 11628;
        public static final int Constraint_layout_constraintCircleAngle = 11629;
        public static final int Constraint_layout_constraintCircleRadius = 11630;
        public static final int Constraint_layout_constraintDimensionRatio = 11631;
        public static final int Constraint_layout_constraintEnd_toEndOf = 11632;
        public static final int Constraint_layout_constraintEnd_toStartOf = 11633;
        public static final int Constraint_layout_constraintGuide_begin = 11634;
        public static final int Constraint_layout_constraintGuide_end = 11635;
        public static final int Constraint_layout_constraintGuide_percent = 11636;
        public static final int Constraint_layout_constraintHeight_default = 11637;
        public static final int Constraint_layout_constraintHeight_max = 11638;
        public static final int Constraint_layout_constraintHeight_min = 11639;
        public static final int Constraint_layout_constraintHeight_percent = 11640;
        public static final int Constraint_layout_constraintHorizontal_bias = 11641;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 11642;
        public static final int Constraint_layout_constraintHorizontal_weight = 11643;
        public static final int Constraint_layout_constraintLeft_creator = 11644;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 11645;
        public static final int Constraint_layout_constraintLeft_toRightOf = 11646;
        public static final int Constraint_layout_constraintRight_creator = 11647;
        public static final int Constraint_layout_constraintRight_toLeftOf = 11648;
        public static final int Constraint_layout_constraintRight_toRightOf = 11649;
        public static final int Constraint_layout_constraintStart_toEndOf = 11650;
        public static final int Constraint_layout_constraintStart_toStartOf = 11651;
        public static final int Constraint_layout_constraintTag = 11652;
        public static final int Constraint_layout_constraintTop_creator = 11653;
        public static final int Constraint_layout_constraintTop_toBottomOf = 11654;
        public static final int Constraint_layout_constraintTop_toTopOf = 11655;
        public static final int Constraint_layout_constraintVertical_bias = 11656;
        public static final int Constraint_layout_constraintVertical_chainStyle = 11657;
        public static final int Constraint_layout_constraintVertical_weight = 11658;
        public static final int Constraint_layout_constraintWidth_default = 11659;
        public static final int Constraint_layout_constraintWidth_max = 11660;
        public static final int Constraint_layout_constraintWidth_min = 11661;
        public static final int Constraint_layout_constraintWidth_percent = 11662;
        public static final int Constraint_layout_editor_absoluteX = 11663;
        public static final int Constraint_layout_editor_absoluteY = 11664;
        public static final int Constraint_layout_goneMarginBottom = 11665;
        public static final int Constraint_layout_goneMarginEnd = 11666;
        public static final int Constraint_layout_goneMarginLeft = 11667;
        public static final int Constraint_layout_goneMarginRight = 11668;
        public static final int Constraint_layout_goneMarginStart = 11669;
        public static final int Constraint_layout_goneMarginTop = 11670;
        public static final int Constraint_motionProgress = 11671;
        public static final int Constraint_motionStagger = 11672;
        public static final int Constraint_pathMotionArc = 11673;
        public static final int Constraint_pivotAnchor = 11674;
        public static final int Constraint_transitionEasing = 11675;
        public static final int Constraint_transitionPathRotate = 11676;
        public static final int Constraint_visibilityMode = 11677;
        /**
         * The five CoordinatorLayout_Layout fields hold 11886 to 11892. The two plain
         * CoordinatorLayout fields listed after them hold 11884 and 11885, so within this group,
         * too, listing order and value order differ.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 11886;
        public static final int CoordinatorLayout_Layout_layout_anchor = 11887;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11888;
        public static final int CoordinatorLayout_Layout_layout_behavior = 11889;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11890;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 11891;
        public static final int CoordinatorLayout_Layout_layout_keyline = 11892;
        /**
         * This value follows the last ConstraintSet value, 11883, by one. From here to
         * GenericDraweeHierarchy_roundingBorderPadding at 12049 the values rise by one per field
         * without gaps, counting the ConstraintSet group in the order of its values.
         */
        public static final int CoordinatorLayout_keylines = 11884;
        public static final int CoordinatorLayout_statusBarBackground = 11885;
        public static final int CoverView_progress_width = 11893;
        public static final int CropImageView_aspectRatioX = 11894;
        public static final int CropImageView_aspectRatioY = 11895;
        public static final int CropImageView_fixAspectRatio = 11896;
        public static final int CropImageView_guidelines = 11897;
        public static final int CropImageView_imageResource = 11898;
        public static final int CustomAttribute_attributeName = 11899;
        public static final int CustomAttribute_customBoolean = 11900;
        public static final int CustomAttribute_customColorDrawableValue = 11901;
        public static final int CustomAttribute_customColorValue = 11902;
        public static final int CustomAttribute_customDimension = 11903;
        public static final int CustomAttribute_customFloatValue = 11904;
        public static final int CustomAttribute_customIntegerValue = 11905;
        public static final int CustomAttribute_customPixelDimension = 11906;
        public static final int CustomAttribute_customStringValue = 11907;
        public static final int CustomTheme_gifViewStyle = 11908;
        public static final int DesignTheme_bottomSheetDialogTheme = 11909;
        public static final int DesignTheme_bottomSheetStyle = 11910;
        public static final int DesignTheme_textColorError = 11911;
        public static final int DonutProgress_c_background_color = 11912;
        public static final int DonutProgress_c_circle_starting_degree = 11913;
        public static final int DonutProgress_c_finished_color = 11914;
        public static final int DonutProgress_c_finished_stroke_width = 11915;
        public static final int DonutProgress_c_inner_bottom_text = 11916;
        public static final int DonutProgress_c_inner_bottom_text_color = 11917;
        public static final int DonutProgress_c_inner_bottom_text_size = 11918;
        public static final int DonutProgress_c_max = 11919;
        public static final int DonutProgress_c_prefix_text = 11920;
        public static final int DonutProgress_c_progress = 11921;
        public static final int DonutProgress_c_suffix_text = 11922;
        public static final int DonutProgress_c_text = 11923;
        public static final int DonutProgress_c_text_color = 11924;
        public static final int DonutProgress_c_text_size = 11925;
        public static final int DonutProgress_c_unfinished_color = 11926;
        public static final int DonutProgress_c_unfinished_stroke_width = 11927;
        public static final int DrawerArrowToggle_arrowHeadLength = 11928;
        public static final int DrawerArrowToggle_arrowShaftLength = 11929;
        public static final int DrawerArrowToggle_barLength = 11930;
        public static final int DrawerArrowToggle_color = 11931;
        public static final int DrawerArrowToggle_drawableSize = 11932;
        public static final int DrawerArrowToggle_gapBetweenBars = 11933;
        public static final int DrawerArrowToggle_spinBars = 11934;
        public static final int DrawerArrowToggle_thickness = 11935;
        public static final int DropBoxHeader_dhDrawable1 = 11936;
        public static final int DropBoxHeader_dhDrawable2 = 11937;
        public static final int DropBoxHeader_dhDrawable3 = 11938;
        public static final int DtfCircleHoleView_holeHCenter = 11939;
        public static final int DtfCircleHoleView_holeHeight = 11940;
        public static final int DtfCircleHoleView_holeLeft = 11941;
        public static final int DtfCircleHoleView_holeTop = 11942;
        public static final int DtfCircleHoleView_holeVCenter = 11943;
        public static final int DtfCircleHoleView_holeWidth = 11944;
        public static final int EasyPickerView_epvMaxShowNum = 11945;
        public static final int EasyPickerView_epvRecycleMode = 11946;
        public static final int EasyPickerView_epvTextColor = 11947;
        public static final int EasyPickerView_epvTextMaxScale = 11948;
        public static final int EasyPickerView_epvTextMinAlpha = 11949;
        public static final int EasyPickerView_epvTextPadding = 11950;
        public static final int EasyPickerView_epvTextSize = 11951;
        public static final int ExtendedFloatingActionButton_collapsedSize = 11952;
        public static final int ExtendedFloatingActionButton_elevation = 11953;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 11954;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 11955;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 11956;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11957;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide at 11977 carries the same
         * attribute suffix under a different group. These are two separate constants, 11958 here
         * and 11977 there, and code reading one group must not use the other's field.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11958;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11959;
        /**
         * This field and FloatingActionButton_elevation at 11964 are distinct values within one
         * group. The prefixed "android_" fields are separate from the unprefixed ones.
         */
        public static final int FloatingActionButton_android_enabled = 11960;
        public static final int FloatingActionButton_backgroundTint = 11961;
        public static final int FloatingActionButton_backgroundTintMode = 11962;
        public static final int FloatingActionButton_borderWidth = 11963;
        public static final int FloatingActionButton_elevation = 11964;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 11965;
        public static final int FloatingActionButton_fabCustomSize = 11966;
        public static final int FloatingActionButton_fabSize = 11967;
        public static final int FloatingActionButton_hideMotionSpec = 11968;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 11969;
        public static final int FloatingActionButton_maxImageSize = 11970;
        public static final int FloatingActionButton_pressedTranslationZ = 11971;
        public static final int FloatingActionButton_rippleColor = 11972;
        public static final int FloatingActionButton_shapeAppearance = 11973;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 11974;
        public static final int FloatingActionButton_showMotionSpec = 11975;
        public static final int FloatingActionButton_useCompatPadding = 11976;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11977;
        public static final int FlowLayout_itemSpacing = 11978;
        public static final int FlowLayout_lineSpacing = 11979;
        public static final int FontFamily_fontProviderAuthority = 11980;
        public static final int FontFamily_fontProviderCerts = 11981;
        public static final int FontFamily_fontProviderFetchStrategy = 11982;
        public static final int FontFamily_fontProviderFetchTimeout = 11983;
        public static final int FontFamily_fontProviderPackage = 11984;
        public static final int FontFamily_fontProviderQuery = 11985;
        public static final int FontFamily_fontProviderSystemFontFamily = 11986;
        /**
         * FontFamilyFont has both an android_-prefixed field and an unprefixed field for each of
         * font, fontStyle, fontVariationSettings, fontWeight and ttcIndex. The prefixed five hold
         * 11987 to 11991 and the unprefixed five hold 11992 to 11996. Code that handles both
         * spellings has to check both constants, since neither value stands in for the other.
         */
        public static final int FontFamilyFont_android_font = 11987;
        public static final int FontFamilyFont_android_fontStyle = 11988;
        public static final int FontFamilyFont_android_fontVariationSettings = 11989;
        public static final int FontFamilyFont_android_fontWeight = 11990;
        public static final int FontFamilyFont_android_ttcIndex = 11991;
        public static final int FontFamilyFont_font = 11992;
        public static final int FontFamilyFont_fontStyle = 11993;
        public static final int FontFamilyFont_fontVariationSettings = 11994;
        public static final int FontFamilyFont_fontWeight = 11995;
        public static final int FontFamilyFont_ttcIndex = 11996;
        public static final int ForegroundLinearLayout_android_foreground = 11997;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 11998;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 11999;
        /**
         * The id, name and tag fields here, 12000 to 12002, are separate from
         * FragmentContainerView's name and tag at 12003 and 12004, even though the attribute
         * suffixes match.
         */
        public static final int Fragment_android_id = 12000;
        public static final int Fragment_android_name = 12001;
        public static final int Fragment_android_tag = 12002;
        public static final int FragmentContainerView_android_name = 12003;
        public static final int FragmentContainerView_android_tag = 12004;
        /**
         * The two FunGameHitBlockHeader fields, 12005 and 12006, sit directly before the
         * FunGameView block, which starts at 12007. Groups are placed back to back, so growing one
         * group shifts every value that follows it.
         */
        public static final int FunGameHitBlockHeader_fghBallSpeed = 12005;
        public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 12006;
        public static final int FunGameView_fghBackColor = 12007;
        public static final int FunGameView_fghLeftColor = 12008;
        public static final int FunGameView_fghMaskTextBottom = 12009;
        public static final int FunGameView_fghMaskTextSizeBottom = 12010;
        public static final int FunGameView_fghMaskTextSizeTop = 12011;
        public static final int FunGameView_fghMaskTextTop = 12012;
        public static final int FunGameView_fghMaskTextTopPull = 12013;
        public static final int FunGameView_fghMaskTextTopRelease = 12014;
        public static final int FunGameView_fghMiddleColor = 12015;
        public static final int FunGameView_fghRightColor = 12016;
        public static final int FunGameView_fghTextGameOver = 12017;
        public static final int FunGameView_fghTextLoading = 12018;
        public static final int FunGameView_fghTextLoadingFailed = 12019;
        public static final int FunGameView_fghTextLoadingFinished = 12020;
        public static final int GPUImageView_gpuimage_show_loading = 12021;
        public static final int GPUImageView_gpuimage_surface_type = 12022;
        /**
         * The GenericDraweeHierarchy block fills 12023 to 12049, which is 27 fields. Its last
         * value is the highest number in this class, so a new field added after it can take 12050
         * without touching any existing value.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 12023;
        public static final int GenericDraweeHierarchy_backgroundImage = 12024;
        public static final int GenericDraweeHierarchy_fadeDuration = 12025;
        public static final int GenericDraweeHierarchy_failureImage = 12026;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 12027;
        public static final int GenericDraweeHierarchy_overlayImage = 12028;
        public static final int GenericDraweeHierarchy_placeholderImage = 12029;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 12030;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 12031;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 12032;
        public static final int GenericDraweeHierarchy_progressBarImage = 12033;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 12034;
        public static final int GenericDraweeHierarchy_retryImage = 12035;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 12036;
        public static final int GenericDraweeHierarchy_roundAsCircle = 12037;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 12038;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 12039;
        public static final int GenericDraweeHierarchy_roundBottomRight = 12040;
        public static final int GenericDraweeHierarchy_roundBottomStart = 12041;
        public static final int GenericDraweeHierarchy_roundTopEnd = 12042;
        public static final int GenericDraweeHierarchy_roundTopLeft = 12043;
        public static final int GenericDraweeHierarchy_roundTopRight = 12044;
        public static final int GenericDraweeHierarchy_roundTopStart = 12045;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 12046;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 12047;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 12048;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 12049;

    }
}
