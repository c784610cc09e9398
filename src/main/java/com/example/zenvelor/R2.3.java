package com.example.zenvelor;

/**
 * Holds nothing but integer constants in a nested class. Being final, it cannot be extended, so
 * new constants go here directly rather than into a subclass.
 */
public final class R2 {

    /**
     * Every member is a public static final int with a literal initialiser, so each is a
     * compile-time constant. Java copies such values into every class that reads them. Changing a
     * number here has no effect on already compiled callers until they are rebuilt as well.
     * Because they are constants, they can also serve as switch case labels and annotation element
     * values.
     */
    public static final class styleable{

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
}
