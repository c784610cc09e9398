package com.example.zenvelor;

/**
 * Every field here is static final with a literal initializer, so each one is a compile-time
 * constant. Java copies such values into each class that reads them when that class is compiled.
 * That is what lets these names appear in annotation arguments and switch case labels. It also
 * means a changed number here does not reach callers already compiled against the old one until
 * they are rebuilt.
 */
public final class R2 {
    /**
     * Entries are ordered by name in plain character-code order, not by value. '_' (0x5F) sorts
     * after every upper-case letter, and lower-case sorts after upper-case. So a longer group name
     * can be listed before the shorter name it starts with, and reading down the list does not
     * always give rising numbers. By value, the groups sit in non-overlapping ranges from 0x2d9e
     * up to 0x2f95, and no two fields share a number. Find a field by its name, not by its
     * position.
     */
    public static final class styleable {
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
    }
}
