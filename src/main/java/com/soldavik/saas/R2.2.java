package com.soldavik.saas;

/**
 * Nested styleable holder with integer resource identifiers for view attribute sets
 * such as constraint layouts, drawer toggles, fonts and image filters.
 */
public final class R2 {
    /**
     * All fields here are compile-time constant expressions, so the compiler copies each value
     * into every class that reads it. A changed number only reaches callers after they are
     * recompiled. Being constants, they also work as switch case labels and annotation arguments.
     * The values shown are all distinct, so a switch over several of them compiles without
     * duplicate-label errors.
     */
    public static final class styleable {
        /**
         * The listing is ordered by name, not by value. This ConstraintSet block (11640 to 11646)
         * comes before the Constraint block even though its numbers are higher. Do not infer a
         * value from an entry's position in the text.
         */
        public static final int ConstraintSet_layout_goneMarginTop = 11640;
        public static final int ConstraintSet_motionProgress = 11641;
        public static final int ConstraintSet_motionStagger = 11642;
        public static final int ConstraintSet_pathMotionArc = 11643;
        public static final int ConstraintSet_pivotAnchor = 11644;
        public static final int ConstraintSet_transitionEasing = 11645;
        public static final int ConstraintSet_transitionPathRotate = 11646;
        /**
         * The Constraint block runs contiguously from 11331 to 11440, which is 110 entries, each
         * one more than the line before. For example, 11331 + 26 = 11357 is android_visibility.
         * Adding or dropping an entry without renumbering the rest breaks that one-step sequence.
         */
        public static final int Constraint_android_alpha = 11331;
        public static final int Constraint_android_elevation = 11332;
        public static final int Constraint_android_id = 11333;
        public static final int Constraint_android_layout_height = 11334;
        public static final int Constraint_android_layout_marginBottom = 11335;
        public static final int Constraint_android_layout_marginEnd = 11336;
        public static final int Constraint_android_layout_marginLeft = 11337;
        public static final int Constraint_android_layout_marginRight = 11338;
        public static final int Constraint_android_layout_marginStart = 11339;
        public static final int Constraint_android_layout_marginTop = 11340;
        public static final int Constraint_android_layout_width = 11341;
        public static final int Constraint_android_maxHeight = 11342;
        public static final int Constraint_android_maxWidth = 11343;
        public static final int Constraint_android_minHeight = 11344;
        public static final int Constraint_android_minWidth = 11345;
        public static final int Constraint_android_orientation = 11346;
        public static final int Constraint_android_rotation = 11347;
        public static final int Constraint_android_rotationX = 11348;
        public static final int Constraint_android_rotationY = 11349;
        public static final int Constraint_android_scaleX = 11350;
        public static final int Constraint_android_scaleY = 11351;
        public static final int Constraint_android_transformPivotX = 11352;
        public static final int Constraint_android_transformPivotY = 11353;
        public static final int Constraint_android_translationX = 11354;
        public static final int Constraint_android_translationY = 11355;
        public static final int Constraint_android_translationZ = 11356;
        public static final int Constraint_android_visibility = 11357;
        public static final int Constraint_animate_relativeTo = 11358;
        public static final int Constraint_barrierAllowsGoneWidgets = 11359;
        public static final int Constraint_barrierDirection = 11360;
        public static final int Constraint_barrierMargin = 11361;
        public static final int Constraint_chainUseRtl = 11362;
        public static final int Constraint_constraint_referenced_ids = 11363;
        public static final int Constraint_constraint_referenced_tags = 11364;
        public static final int Constraint_drawPath = 11365;
        public static final int Constraint_flow_firstHorizontalBias = 11366;
        public static final int Constraint_flow_firstHorizontalStyle = 11367;
        public static final int Constraint_flow_firstVerticalBias = 11368;
        public static final int Constraint_flow_firstVerticalStyle = 11369;
        public static final int Constraint_flow_horizontalAlign = 11370;
        public static final int Constraint_flow_horizontalBias = 11371;
        public static final int Constraint_flow_horizontalGap = 11372;
        public static final int Constraint_flow_horizontalStyle = 11373;
        public static final int Constraint_flow_lastHorizontalBias = 11374;
        public static final int Constraint_flow_lastHorizontalStyle = 11375;
        public static final int Constraint_flow_lastVerticalBias = 11376;
        public static final int Constraint_flow_lastVerticalStyle = 11377;
        public static final int Constraint_flow_maxElementsWrap = 11378;
        public static final int Constraint_flow_verticalAlign = 11379;
        public static final int Constraint_flow_verticalBias = 11380;
        public static final int Constraint_flow_verticalGap = 11381;
        public static final int Constraint_flow_verticalStyle = 11382;
        public static final int Constraint_flow_wrapMode = 11383;
        public static final int Constraint_layout_constrainedHeight = 11384;
        public static final int Constraint_layout_constrainedWidth = 11385;
        public static final int Constraint_layout_constraintBaseline_creator = 11386;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 11387;
        public static final int Constraint_layout_constraintBottom_creator = 11388;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 11389;
        public static final int Constraint_layout_constraintBottom_toTopOf = 11390;
        public static final int Constraint_layout_constraintCircle = 11391;
        public static final int Constraint_layout_constraintCircleAngle = 11392;
        public static final int Constraint_layout_constraintCircleRadius = 11393;
        public static final int Constraint_layout_constraintDimensionRatio = 11394;
        public static final int Constraint_layout_constraintEnd_toEndOf = 11395;
        public static final int Constraint_layout_constraintEnd_toStartOf = 11396;
        public static final int Constraint_layout_constraintGuide_begin = 11397;
        public static final int Constraint_layout_constraintGuide_end = 11398;
        public static final int Constraint_layout_constraintGuide_percent = 11399;
        public static final int Constraint_layout_constraintHeight_default = 11400;
        public static final int Constraint_layout_constraintHeight_max = 11401;
        public static final int Constraint_layout_constraintHeight_min = 11402;
        public static final int Constraint_layout_constraintHeight_percent = 11403;
        public static final int Constraint_layout_constraintHorizontal_bias = 11404;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 11405;
        public static final int Constraint_layout_constraintHorizontal_weight = 11406;
        public static final int Constraint_layout_constraintLeft_creator = 11407;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 11408;
        public static final int Constraint_layout_constraintLeft_toRightOf = 11409;
        public static final int Constraint_layout_constraintRight_creator = 11410;
        public static final int Constraint_layout_constraintRight_toLeftOf = 11411;
        public static final int Constraint_layout_constraintRight_toRightOf = 11412;
        public static final int Constraint_layout_constraintStart_toEndOf = 11413;
        public static final int Constraint_layout_constraintStart_toStartOf = 11414;
        public static final int Constraint_layout_constraintTag = 11415;
        public static final int Constraint_layout_constraintTop_creator = 11416;
        public static final int Constraint_layout_constraintTop_toBottomOf = 11417;
        public static final int Constraint_layout_constraintTop_toTopOf = 11418;
        public static final int Constraint_layout_constraintVertical_bias = 11419;
        public static final int Constraint_layout_constraintVertical_chainStyle = 11420;
        public static final int Constraint_layout_constraintVertical_weight = 11421;
        public static final int Constraint_layout_constraintWidth_default = 11422;
        public static final int Constraint_layout_constraintWidth_max = 11423;
        public static final int Constraint_layout_constraintWidth_min = 11424;
        public static final int Constraint_layout_constraintWidth_percent = 11425;
        public static final int Constraint_layout_editor_absoluteX = 11426;
        public static final int Constraint_layout_editor_absoluteY = 11427;
        public static final int Constraint_layout_goneMarginBottom = 11428;
        public static final int Constraint_layout_goneMarginEnd = 11429;
        public static final int Constraint_layout_goneMarginLeft = 11430;
        public static final int Constraint_layout_goneMarginRight = 11431;
        public static final int Constraint_layout_goneMarginStart = 11432;
        public static final int Constraint_layout_goneMarginTop = 11433;
        /**
         * These Constraint entries duplicate names in the ConstraintSet block, with a fixed gap of
         * 207 between the pairs shown. For example, 11434 + 207 = 11641 for motionProgress and
         * 11439 + 207 = 11646 for transitionPathRotate.
         */
        public static final int Constraint_motionProgress = 11434;
        public static final int Constraint_motionStagger = 11435;
        public static final int Constraint_pathMotionArc = 11436;
        public static final int Constraint_pivotAnchor = 11437;
        public static final int Constraint_transitionEasing = 11438;
        public static final int Constraint_transitionPathRotate = 11439;
        public static final int Constraint_visibilityMode = 11440;
        /**
         * The nested Layout set is listed before the parent's own entries but numbered after them.
         * The parent's keylines and statusBarBackground take 11647 and 11648. This Layout set then
         * continues at 11649 through 11655.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 11649;
        public static final int CoordinatorLayout_Layout_layout_anchor = 11650;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11651;
        public static final int CoordinatorLayout_Layout_layout_behavior = 11652;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11653;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 11654;
        public static final int CoordinatorLayout_Layout_layout_keyline = 11655;
        /**
         * These two are the lowest CoordinatorLayout values despite appearing after the Layout
         * entries. Value 11647 follows directly on ConstraintSet's last value, 11646.
         */
        public static final int CoordinatorLayout_keylines = 11647;
        public static final int CoordinatorLayout_statusBarBackground = 11648;
        /**
         * CoverView has a single entry at 11656, between CoordinatorLayout's last value (11655)
         * and CropImageView's first (11657).
         */
        public static final int CoverView_progress_width = 11656;
        public static final int CropImageView_aspectRatioX = 11657;
        public static final int CropImageView_aspectRatioY = 11658;
        public static final int CropImageView_fixAspectRatio = 11659;
        public static final int CropImageView_guidelines = 11660;
        public static final int CropImageView_imageResource = 11661;
        /**
         * CustomAttribute spans 11662 to 11670, nine values.
         */
        public static final int CustomAttribute_attributeName = 11662;
        public static final int CustomAttribute_customBoolean = 11663;
        public static final int CustomAttribute_customColorDrawableValue = 11664;
        public static final int CustomAttribute_customColorValue = 11665;
        public static final int CustomAttribute_customDimension = 11666;
        public static final int CustomAttribute_customFloatValue = 11667;
        public static final int CustomAttribute_customIntegerValue = 11668;
        public static final int CustomAttribute_customPixelDimension = 11669;
        public static final int CustomAttribute_customStringValue = 11670;
        public static final int CustomTheme_gifViewStyle = 11671;
        public static final int DesignTheme_bottomSheetDialogTheme = 11672;
        public static final int DesignTheme_bottomSheetStyle = 11673;
        public static final int DesignTheme_textColorError = 11674;
        /**
         * DonutProgress occupies 16 contiguous values, 11675 to 11690. Every attribute here
         * carries the c_ segment as part of its name.
         */
        public static final int DonutProgress_c_background_color = 11675;
        public static final int DonutProgress_c_circle_starting_degree = 11676;
        public static final int DonutProgress_c_finished_color = 11677;
        public static final int DonutProgress_c_finished_stroke_width = 11678;
        public static final int DonutProgress_c_inner_bottom_text = 11679;
        public static final int DonutProgress_c_inner_bottom_text_color = 11680;
        public static final int DonutProgress_c_inner_bottom_text_size = 11681;
        public static final int DonutProgress_c_max = 11682;
        public static final int DonutProgress_c_prefix_text = 11683;
        public static final int DonutProgress_c_progress = 11684;
        public static final int DonutProgress_c_suffix_text = 11685;
        public static final int DonutProgress_c_text = 11686;
        public static final int DonutProgress_c_text_color = 11687;
        public static final int DonutProgress_c_text_size = 11688;
        public static final int DonutProgress_c_unfinished_color = 11689;
        public static final int DonutProgress_c_unfinished_stroke_width = 11690;
        /**
         * DrawerArrowToggle spans 11691 to 11698, eight values in name order.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 11691;
        public static final int DrawerArrowToggle_arrowShaftLength = 11692;
        public static final int DrawerArrowToggle_barLength = 11693;
        public static final int DrawerArrowToggle_color = 11694;
        public static final int DrawerArrowToggle_drawableSize = 11695;
        public static final int DrawerArrowToggle_gapBetweenBars = 11696;
        public static final int DrawerArrowToggle_spinBars = 11697;
        public static final int DrawerArrowToggle_thickness = 11698;
        /**
         * DtfCircleHoleView spans 11699 to 11704.
         */
        public static final int DtfCircleHoleView_holeHCenter = 11699;
        public static final int DtfCircleHoleView_holeHeight = 11700;
        public static final int DtfCircleHoleView_holeLeft = 11701;
        public static final int DtfCircleHoleView_holeTop = 11702;
        public static final int DtfCircleHoleView_holeVCenter = 11703;
        public static final int DtfCircleHoleView_holeWidth = 11704;
        /**
         * EasyPickerView spans 11705 to 11711. ExtendedFloatingActionButton's own entries start
         * right after, at 11712.
         */
        public static final int EasyPickerView_epvMaxShowNum = 11705;
        public static final int EasyPickerView_epvRecycleMode = 11706;
        public static final int EasyPickerView_epvTextColor = 11707;
        public static final int EasyPickerView_epvTextMaxScale = 11708;
        public static final int EasyPickerView_epvTextMinAlpha = 11709;
        public static final int EasyPickerView_epvTextPadding = 11710;
        public static final int EasyPickerView_epvTextSize = 11711;
        /**
         * The Behavior_Layout pair (11718, 11719) is numbered after the button's own six entries
         * at 11712 to 11717. They are listed first only because of name order.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11718;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11719;
        public static final int ExtendedFloatingActionButton_collapsedSize = 11712;
        /**
         * This elevation id (11713) is distinct from FloatingActionButton_elevation (11724). The
         * attribute name alone does not pick the constant; the set prefix does.
         */
        public static final int ExtendedFloatingActionButton_elevation = 11713;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 11714;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 11715;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 11716;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11717;
        /**
         * The Behavior_Layout entry is 11737, one past the last own entry, useCompatPadding at
         * 11736. The own entries span 11720 to 11736, which is 17 values.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11737;
        public static final int FloatingActionButton_android_enabled = 11720;
        public static final int FloatingActionButton_backgroundTint = 11721;
        public static final int FloatingActionButton_backgroundTintMode = 11722;
        public static final int FloatingActionButton_borderWidth = 11723;
        public static final int FloatingActionButton_elevation = 11724;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 11725;
        public static final int FloatingActionButton_fabCustomSize = 11726;
        public static final int FloatingActionButton_fabSize = 11727;
        public static final int FloatingActionButton_hideMotionSpec = 11728;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 11729;
        public static final int FloatingActionButton_maxImageSize = 11730;
        public static final int FloatingActionButton_pressedTranslationZ = 11731;
        public static final int FloatingActionButton_rippleColor = 11732;
        public static final int FloatingActionButton_shapeAppearance = 11733;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 11734;
        public static final int FloatingActionButton_showMotionSpec = 11735;
        public static final int FloatingActionButton_useCompatPadding = 11736;
        /**
         * Two entries, 11738 and 11739. FontFamily picks up at 11740 right after them.
         */
        public static final int FlowLayout_itemSpacing = 11738;
        public static final int FlowLayout_lineSpacing = 11739;
        /**
         * FontFamilyFont (11747 to 11756) is listed before FontFamily but numbered after it.
         * FontFamily occupies 11740 to 11746, seven values.
         */
        public static final int FontFamilyFont_android_font = 11747;
        public static final int FontFamilyFont_android_fontStyle = 11748;
        public static final int FontFamilyFont_android_fontVariationSettings = 11749;
        public static final int FontFamilyFont_android_fontWeight = 11750;
        public static final int FontFamilyFont_android_ttcIndex = 11751;
        public static final int FontFamilyFont_font = 11752;
        public static final int FontFamilyFont_fontStyle = 11753;
        public static final int FontFamilyFont_fontVariationSettings = 11754;
        public static final int FontFamilyFont_fontWeight = 11755;
        public static final int FontFamilyFont_ttcIndex = 11756;
        /**
         * These seven values precede FontFamilyFont numerically even though the text lists them
         * second.
         */
        public static final int FontFamily_fontProviderAuthority = 11740;
        public static final int FontFamily_fontProviderCerts = 11741;
        public static final int FontFamily_fontProviderFetchStrategy = 11742;
        public static final int FontFamily_fontProviderFetchTimeout = 11743;
        public static final int FontFamily_fontProviderPackage = 11744;
        public static final int FontFamily_fontProviderQuery = 11745;
        public static final int FontFamily_fontProviderSystemFontFamily = 11746;
        /**
         * ForegroundLinearLayout takes 11757 to 11759, immediately after FontFamilyFont's last
         * value, 11756.
         */
        public static final int ForegroundLinearLayout_android_foreground = 11757;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 11758;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 11759;
        /**
         * Fragment takes 11760 to 11762. FragmentContainerView follows at 11763 and 11764, and its
         * android_name and android_tag do not share values with Fragment's.
         */
        public static final int Fragment_android_id = 11760;
        public static final int Fragment_android_name = 11761;
        public static final int Fragment_android_tag = 11762;
        public static final int FragmentContainerView_android_name = 11763;
        public static final int FragmentContainerView_android_tag = 11764;
        /**
         * The two GPUImageView entries sit between FragmentContainerView (ending at 11764) and
         * GenericDraweeHierarchy (starting at 11767).
         */
        public static final int GPUImageView_gpuimage_show_loading = 11765;
        public static final int GPUImageView_gpuimage_surface_type = 11766;
        /**
         * GenericDraweeHierarchy spans 11767 to 11795, which is 29 contiguous values.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 11767;
        public static final int GenericDraweeHierarchy_backgroundImage = 11768;
        public static final int GenericDraweeHierarchy_fadeDuration = 11769;
        public static final int GenericDraweeHierarchy_failureImage = 11770;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 11771;
        public static final int GenericDraweeHierarchy_overlayImage = 11772;
        public static final int GenericDraweeHierarchy_placeholderImage = 11773;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 11774;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 11775;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 11776;
        public static final int GenericDraweeHierarchy_progressBarImage = 11777;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 11778;
        public static final int GenericDraweeHierarchy_retryImage = 11779;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 11780;
        /**
         * The eight round corner entries (11782 to 11789) follow roundAsCircle at 11781. Start/End
         * and Left/Right variants are separate constants with separate values.
         */
        public static final int GenericDraweeHierarchy_roundAsCircle = 11781;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 11782;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 11783;
        public static final int GenericDraweeHierarchy_roundBottomRight = 11784;
        public static final int GenericDraweeHierarchy_roundBottomStart = 11785;
        public static final int GenericDraweeHierarchy_roundTopEnd = 11786;
        public static final int GenericDraweeHierarchy_roundTopLeft = 11787;
        public static final int GenericDraweeHierarchy_roundTopRight = 11788;
        public static final int GenericDraweeHierarchy_roundTopStart = 11789;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 11790;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 11791;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 11792;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 11793;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 11794;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 11795;
        /**
         * The two GifView entries take 11796 and 11797, immediately before GradientColor.
         */
        public static final int GifView_gif = 11796;
        public static final int GifView_paused = 11797;
        /**
         * GradientColorItem (11810, 11811) is listed before GradientColor but numbered after its
         * twelve entries, 11798 to 11809.
         */
        public static final int GradientColorItem_android_color = 11810;
        public static final int GradientColorItem_android_offset = 11811;
        /**
         * Twelve contiguous values from 11798 to 11809, with the android_ attributes numbered in
         * name order.
         */
        public static final int GradientColor_android_centerColor = 11798;
        public static final int GradientColor_android_centerX = 11799;
        public static final int GradientColor_android_centerY = 11800;
        public static final int GradientColor_android_endColor = 11801;
        public static final int GradientColor_android_endX = 11802;
        public static final int GradientColor_android_endY = 11803;
        public static final int GradientColor_android_gradientRadius = 11804;
        public static final int GradientColor_android_startColor = 11805;
        public static final int GradientColor_android_startX = 11806;
        public static final int GradientColor_android_startY = 11807;
        public static final int GradientColor_android_tileMode = 11808;
        public static final int GradientColor_android_type = 11809;
        /**
         * The GridCustomView block spans 11812 to 11818, seven values.
         */
        public static final int GridCustomView_grid_item = 11812;
        public static final int GridCustomView_num_column = 11813;
        public static final int GridCustomView_row_height = 11814;
        public static final int GridCustomView_second_bg = 11815;
        public static final int GridCustomView_second_item_height = 11816;
        public static final int GridCustomView_second_item_row = 11817;
        public static final int GridCustomView_triangle_offset = 11818;
        /**
         * HorizontalListView mixes three framework attributes (11819 to 11821) with one app
         * attribute, dividerWidth at 11822. The android_ entries are numbered first.
         */
        public static final int HorizontalListView_android_divider = 11819;
        public static final int HorizontalListView_android_fadingEdgeLength = 11820;
        public static final int HorizontalListView_android_requiresFadingEdge = 11821;
        public static final int HorizontalListView_dividerWidth = 11822;
        /**
         * The nine ImageFilterView entries run from 11823 to 11831.
         */
        public static final int ImageFilterView_altSrc = 11823;
        public static final int ImageFilterView_brightness = 11824;
        public static final int ImageFilterView_contrast = 11825;
        public static final int ImageFilterView_crossfade = 11826;
        public static final int ImageFilterView_overlay = 11827;
        public static final int ImageFilterView_round = 11828;
        public static final int ImageFilterView_roundPercent = 11829;
        public static final int ImageFilterView_saturation = 11830;
        public static final int ImageFilterView_warmth = 11831;
        /**
         * The nine IndexBar entries run from 11832 to 11840.
         */
        public static final int IndexBar_index_highlightColor = 11832;
        public static final int IndexBar_index_highlightSize = 11833;
        public static final int IndexBar_index_popBg = 11834;
        public static final int IndexBar_index_popRadius = 11835;
        public static final int IndexBar_index_popSize = 11836;
        public static final int IndexBar_index_textColor = 11837;
        public static final int IndexBar_index_textPopColor = 11838;
        public static final int IndexBar_index_textPopSize = 11839;
        public static final int IndexBar_index_textSize = 11840;
        /**
         * Four Insets entries, 11841 to 11844, one per side.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 11841;
        public static final int Insets_paddingLeftSystemWindowInsets = 11842;
        public static final int Insets_paddingRightSystemWindowInsets = 11843;
        public static final int Insets_paddingTopSystemWindowInsets = 11844;
        /**
         * KeyAttribute spans 11845 to 11862, which is 18 values. KeyCycle follows at 11863.
         */
        public static final int KeyAttribute_android_alpha = 11845;
        public static final int KeyAttribute_android_elevation = 11846;
        public static final int KeyAttribute_android_rotation = 11847;
        public static final int KeyAttribute_android_rotationX = 11848;
        public static final int KeyAttribute_android_rotationY = 11849;
        public static final int KeyAttribute_android_scaleX = 11850;
        public static final int KeyAttribute_android_scaleY = 11851;
        public static final int KeyAttribute_android_transformPivotX = 11852;
        public static final int KeyAttribute_android_transformPivotY = 11853;
        public static final int KeyAttribute_android_translationX = 11854;
        public static final int KeyAttribute_android_translationY = 11855;
        public static final int KeyAttribute_android_translationZ = 11856;
        public static final int KeyAttribute_curveFit = 11857;
        public static final int KeyAttribute_framePosition = 11858;
        public static final int KeyAttribute_motionProgress = 11859;
        public static final int KeyAttribute_motionTarget = 11860;
        public static final int KeyAttribute_transitionEasing = 11861;
        public static final int KeyAttribute_transitionPathRotate = 11862;
        /**
         * KeyCycle spans 11863 to 11882, which is 20 values. The last four wave entries (11879 to
         * 11882) have no KeyAttribute counterpart.
         */
        public static final int KeyCycle_android_alpha = 11863;
        public static final int KeyCycle_android_elevation = 11864;
        public static final int KeyCycle_android_rotation = 11865;
        public static final int KeyCycle_android_rotationX = 11866;
        public static final int KeyCycle_android_rotationY = 11867;
        public static final int KeyCycle_android_scaleX = 11868;
        public static final int KeyCycle_android_scaleY = 11869;
        public static final int KeyCycle_android_translationX = 11870;
        public static final int KeyCycle_android_translationY = 11871;
        public static final int KeyCycle_android_translationZ = 11872;
        public static final int KeyCycle_curveFit = 11873;
        public static final int KeyCycle_framePosition = 11874;
        public static final int KeyCycle_motionProgress = 11875;
        public static final int KeyCycle_motionTarget = 11876;
        public static final int KeyCycle_transitionEasing = 11877;
        public static final int KeyCycle_transitionPathRotate = 11878;
        public static final int KeyCycle_waveOffset = 11879;
        public static final int KeyCycle_wavePeriod = 11880;
        public static final int KeyCycle_waveShape = 11881;
        public static final int KeyCycle_waveVariesBy = 11882;
    }
}
