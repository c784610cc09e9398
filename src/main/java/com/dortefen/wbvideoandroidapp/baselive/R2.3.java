package com.dortefen.wbvideoandroidapp.baselive;

/**
 * Styleable attribute index constants for UI components such as SmartRefreshLayout,
 * Snackbar, Spinner, TabLayout and TextInputLayout.
 */
public final class R2 {
  /**
   * Every field here is a compile-time constant, so javac copies its value into each class that
   * reads it. A changed value reaches callers only after they are recompiled. As constant
   * expressions, the fields can also serve as switch case labels and annotation arguments.
   */
  public static final class styleable {
    /**
     * Each name is a group name, an underscore, then an attribute name; an android_ segment after
     * the group marks a framework attribute. Group and attribute names may hold underscores of
     * their own, so a name cannot be split at its first underscore.
     */
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 12744;

    public static final int SmartRefreshLayout_srlFixedFooterViewId = 12745;

    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 12746;

    public static final int SmartRefreshLayout_srlFooterHeight = 12747;

    public static final int SmartRefreshLayout_srlFooterInsetStart = 12748;

    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 12749;

    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 12750;

    public static final int SmartRefreshLayout_srlFooterTriggerRate = 12751;

    public static final int SmartRefreshLayout_srlHeaderHeight = 12752;

    public static final int SmartRefreshLayout_srlHeaderInsetStart = 12753;

    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 12754;

    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 12755;

    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 12756;

    public static final int SmartRefreshLayout_srlPrimaryColor = 12757;

    public static final int SmartRefreshLayout_srlReboundDuration = 12758;

    /**
     * Declaration order is not numeric order. SnackbarLayout entries (12764 to 12771) come before
     * the Snackbar entries (12761 to 12763), so a value cannot be inferred from the line above or
     * below.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 12764;

    /**
     * This differs from TextInputLayout_android_maxWidth (12893) even though both name the
     * framework maxWidth attribute.
     */
    public static final int SnackbarLayout_android_maxWidth = 12765;

    public static final int SnackbarLayout_animationMode = 12766;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12767;

    /**
     * backgroundTint also appears as Tooltip_backgroundTint (13002) and
     * ViewBackgroundHelper_backgroundTint (13047). Passing the wrong group's constant yields a
     * different attribute entirely.
     */
    public static final int SnackbarLayout_backgroundTint = 12768;

    public static final int SnackbarLayout_backgroundTintMode = 12769;

    public static final int SnackbarLayout_elevation = 12770;

    public static final int SnackbarLayout_maxActionInlineWidth = 12771;

    public static final int Snackbar_snackbarButtonStyle = 12761;

    public static final int Snackbar_snackbarStyle = 12762;

    public static final int Snackbar_snackbarTextViewStyle = 12763;

    /**
     * SpeedEditor has a single entry, which still takes its own unique value.
     */
    public static final int SpeedEditor_noClearButton = 12772;

    public static final int Spinner_android_dropDownWidth = 12773;

    public static final int Spinner_android_entries = 12774;

    public static final int Spinner_android_popupBackground = 12775;

    public static final int Spinner_android_prompt = 12776;

    /**
     * This differs from Toolbar_popupTheme (12983); each group numbers its own entries.
     */
    public static final int Spinner_popupTheme = 12777;

    public static final int StarRatingBar_clickable = 12778;

    public static final int StarRatingBar_starCount = 12779;

    public static final int StarRatingBar_starEmpty = 12780;

    public static final int StarRatingBar_starFill = 12781;

    public static final int StarRatingBar_starHalf = 12782;

    public static final int StarRatingBar_starImageSize = 12783;

    public static final int StarRatingBar_starPadding = 12784;

    public static final int StarRatingBar_starStep = 12785;

    public static final int StarRatingBar_stepSize = 12786;

    /**
     * StateListDrawableItem_android_drawable (12795) is declared ahead of the StateListDrawable
     * group, which runs 12789 to 12794.
     */
    public static final int StateListDrawableItem_android_drawable = 12795;

    public static final int StateListDrawable_android_constantSize = 12789;

    public static final int StateListDrawable_android_dither = 12790;

    public static final int StateListDrawable_android_enterFadeDuration = 12791;

    public static final int StateListDrawable_android_exitFadeDuration = 12792;

    public static final int StateListDrawable_android_variablePadding = 12793;

    public static final int StateListDrawable_android_visible = 12794;

    /**
     * StateSet_defaultState (12796) precedes State_android_id (12787) and State_constraints
     * (12788), which again breaks numeric order.
     */
    public static final int StateSet_defaultState = 12796;

    /**
     * A value names one attribute within one group, not the attribute alone. The same android_id
     * attribute is 12787 here, 13014 under Transition and 13056 under ViewStubCompat.
     */
    public static final int State_android_id = 12787;

    public static final int State_constraints = 12788;

    public static final int StoreHouseHeader_shhDropHeight = 12797;

    public static final int StoreHouseHeader_shhEnableFadeAnimation = 12798;

    public static final int StoreHouseHeader_shhLineWidth = 12799;

    public static final int StoreHouseHeader_shhText = 12800;

    public static final int SwipeMenuLayout_ios = 12801;

    public static final int SwipeMenuLayout_leftSwipe = 12802;

    public static final int SwipeMenuLayout_swipeEnable = 12803;

    /**
     * This is the only SwipeRefreshLayout entry, and its value 12804 follows
     * SwipeMenuLayout_swipeEnable (12803).
     */
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 12804;

    /**
     * The sb_ attributes belong to SwitchButton, and the constants below belong to SwitchCompat.
     * For example, SwitchButton_sb_switchPadding is 12806 while SwitchCompat_switchPadding is
     * 12819.
     */
    public static final int SwitchButton_sb_switchMinWidth = 12805;

    public static final int SwitchButton_sb_switchPadding = 12806;

    public static final int SwitchButton_sb_switchTextAppearance = 12807;

    public static final int SwitchButton_sb_textOff = 12808;

    public static final int SwitchButton_sb_textOn = 12809;

    public static final int SwitchButton_sb_thumb = 12810;

    public static final int SwitchButton_sb_thumbTextPadding = 12811;

    public static final int SwitchButton_sb_track = 12812;

    public static final int SwitchCompat_android_textOff = 12813;

    public static final int SwitchCompat_android_textOn = 12814;

    public static final int SwitchCompat_android_thumb = 12815;

    public static final int SwitchCompat_showText = 12816;

    public static final int SwitchCompat_splitTrack = 12817;

    public static final int SwitchCompat_switchMinWidth = 12818;

    public static final int SwitchCompat_switchPadding = 12819;

    public static final int SwitchCompat_switchTextAppearance = 12820;

    public static final int SwitchCompat_thumbTextPadding = 12821;

    public static final int SwitchCompat_thumbTint = 12822;

    public static final int SwitchCompat_thumbTintMode = 12823;

    public static final int SwitchCompat_track = 12824;

    public static final int SwitchCompat_trackTint = 12825;

    public static final int SwitchCompat_trackTintMode = 12826;

    /**
     * SwitchMaterial holds a single entry (12827), directly after the SwitchCompat group ends at
     * 12826.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 12827;

    public static final int TabItem_android_icon = 12828;

    public static final int TabItem_android_layout = 12829;

    public static final int TabItem_android_text = 12830;

    public static final int TabLayout_tabBackground = 12831;

    public static final int TabLayout_tabContentStart = 12832;

    public static final int TabLayout_tabGravity = 12833;

    public static final int TabLayout_tabIconTint = 12834;

    public static final int TabLayout_tabIconTintMode = 12835;

    public static final int TabLayout_tabIndicator = 12836;

    public static final int TabLayout_tabIndicatorAnimationDuration = 12837;

    public static final int TabLayout_tabIndicatorAnimationMode = 12838;

    public static final int TabLayout_tabIndicatorColor = 12839;

    public static final int TabLayout_tabIndicatorFullWidth = 12840;

    public static final int TabLayout_tabIndicatorGravity = 12841;

    public static final int TabLayout_tabIndicatorHeight = 12842;

    public static final int TabLayout_tabInlineLabel = 12843;

    public static final int TabLayout_tabMaxWidth = 12844;

    public static final int TabLayout_tabMinWidth = 12845;

    public static final int TabLayout_tabMode = 12846;

    public static final int TabLayout_tabPadding = 12847;

    public static final int TabLayout_tabPaddingBottom = 12848;

    public static final int TabLayout_tabPaddingEnd = 12849;

    public static final int TabLayout_tabPaddingStart = 12850;

    public static final int TabLayout_tabPaddingTop = 12851;

    public static final int TabLayout_tabRippleColor = 12852;

    public static final int TabLayout_tabSelectedTextColor = 12853;

    public static final int TabLayout_tabTextAppearance = 12854;

    public static final int TabLayout_tabTextColor = 12855;

    public static final int TabLayout_tabUnboundedRipple = 12856;

    /**
     * TabLayout carries two parallel families, tab* (12831 to 12856) and wbtab* (12857 to 12872),
     * with matching attribute names. TabLayout_tabGravity is 12833 and TabLayout_wbtabGravity is
     * 12858, so the two must not be swapped.
     */
    public static final int TabLayout_wbtabContentStart = 12857;

    public static final int TabLayout_wbtabGravity = 12858;

    public static final int TabLayout_wbtabIndicatorColor = 12859;

    public static final int TabLayout_wbtabIndicatorHeight = 12860;

    public static final int TabLayout_wbtabIndicatorWidth = 12861;

    public static final int TabLayout_wbtabMaxWidth = 12862;

    public static final int TabLayout_wbtabMinWidth = 12863;

    public static final int TabLayout_wbtabMode = 12864;

    public static final int TabLayout_wbtabPadding = 12865;

    public static final int TabLayout_wbtabPaddingBottom = 12866;

    public static final int TabLayout_wbtabPaddingEnd = 12867;

    public static final int TabLayout_wbtabPaddingStart = 12868;

    public static final int TabLayout_wbtabPaddingTop = 12869;

    public static final int TabLayout_wbtabSelectedTextColor = 12870;

    public static final int TabLayout_wbtabTextAppearance = 12871;

    public static final int TabLayout_wbtabTextColor = 12872;

    /**
     * TaurusHeader_thPrimaryColor (12873) is distinct from SmartRefreshLayout_srlPrimaryColor
     * (12757) and WaveSwipeHeader_wshPrimaryColor (13080).
     */
    public static final int TaurusHeader_thPrimaryColor = 12873;

    /**
     * TextAppearance mixes framework (android_) and non-framework attributes.
     * TextAppearance_android_fontFamily is 12874 and TextAppearance_fontFamily is 12886; they are
     * separate entries.
     */
    public static final int TextAppearance_android_fontFamily = 12874;

    public static final int TextAppearance_android_shadowColor = 12875;

    public static final int TextAppearance_android_shadowDx = 12876;

    public static final int TextAppearance_android_shadowDy = 12877;

    public static final int TextAppearance_android_shadowRadius = 12878;

    public static final int TextAppearance_android_textColor = 12879;

    public static final int TextAppearance_android_textColorHint = 12880;

    public static final int TextAppearance_android_textColorLink = 12881;

    public static final int TextAppearance_android_textFontWeight = 12882;

    public static final int TextAppearance_android_textSize = 12883;

    public static final int TextAppearance_android_textStyle = 12884;

    public static final int TextAppearance_android_typeface = 12885;

    public static final int TextAppearance_fontFamily = 12886;

    public static final int TextAppearance_fontVariationSettings = 12887;

    public static final int TextAppearance_textAllCaps = 12888;

    public static final int TextAppearance_textLocale = 12889;

    /**
     * TextInputEditText holds one entry (12890), separate from the TextInputLayout group that
     * starts at 12891.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12890;

    /**
     * TextInputLayout spans 12891 to 12955, giving 65 consecutive values in the order declared.
     */
    public static final int TextInputLayout_android_enabled = 12891;

    public static final int TextInputLayout_android_hint = 12892;

    public static final int TextInputLayout_android_maxWidth = 12893;

    public static final int TextInputLayout_android_minWidth = 12894;

    public static final int TextInputLayout_android_textColorHint = 12895;

    public static final int TextInputLayout_boxBackgroundColor = 12896;

    public static final int TextInputLayout_boxBackgroundMode = 12897;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 12898;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12899;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 12900;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 12901;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 12902;

    public static final int TextInputLayout_boxStrokeColor = 12903;

    public static final int TextInputLayout_boxStrokeErrorColor = 12904;

    public static final int TextInputLayout_boxStrokeWidth = 12905;

    public static final int TextInputLayout_boxStrokeWidthFocused = 12906;

    public static final int TextInputLayout_counterEnabled = 12907;

    public static final int TextInputLayout_counterMaxLength = 12908;

    public static final int TextInputLayout_counterOverflowTextAppearance = 12909;

    public static final int TextInputLayout_counterOverflowTextColor = 12910;

    public static final int TextInputLayout_counterTextAppearance = 12911;

    public static final int TextInputLayout_counterTextColor = 12912;

    public static final int TextInputLayout_endIconCheckable = 12913;

    public static final int TextInputLayout_endIconContentDescription = 12914;

    public static final int TextInputLayout_endIconDrawable = 12915;

    public static final int TextInputLayout_endIconMode = 12916;

    public static final int TextInputLayout_endIconTint = 12917;

    public static final int TextInputLayout_endIconTintMode = 12918;

    public static final int TextInputLayout_errorContentDescription = 12919;

    public static final int TextInputLayout_errorEnabled = 12920;

    public static final int TextInputLayout_errorIconDrawable = 12921;

    public static final int TextInputLayout_errorIconTint = 12922;

    public static final int TextInputLayout_errorIconTintMode = 12923;

    public static final int TextInputLayout_errorTextAppearance = 12924;

    public static final int TextInputLayout_errorTextColor = 12925;

    public static final int TextInputLayout_expandedHintEnabled = 12926;

    public static final int TextInputLayout_helperText = 12927;

    public static final int TextInputLayout_helperTextEnabled = 12928;

    public static final int TextInputLayout_helperTextTextAppearance = 12929;

    public static final int TextInputLayout_helperTextTextColor = 12930;

    public static final int TextInputLayout_hintAnimationEnabled = 12931;

    public static final int TextInputLayout_hintEnabled = 12932;

    public static final int TextInputLayout_hintTextAppearance = 12933;

    public static final int TextInputLayout_hintTextColor = 12934;

    public static final int TextInputLayout_passwordToggleContentDescription = 12935;

    public static final int TextInputLayout_passwordToggleDrawable = 12936;

    public static final int TextInputLayout_passwordToggleEnabled = 12937;

    public static final int TextInputLayout_passwordToggleTint = 12938;

    public static final int TextInputLayout_passwordToggleTintMode = 12939;

    public static final int TextInputLayout_placeholderText = 12940;

    public static final int TextInputLayout_placeholderTextAppearance = 12941;

    public static final int TextInputLayout_placeholderTextColor = 12942;

    public static final int TextInputLayout_prefixText = 12943;

    public static final int TextInputLayout_prefixTextAppearance = 12944;

    public static final int TextInputLayout_prefixTextColor = 12945;

    public static final int TextInputLayout_shapeAppearance = 12946;

    public static final int TextInputLayout_shapeAppearanceOverlay = 12947;

    public static final int TextInputLayout_startIconCheckable = 12948;

    public static final int TextInputLayout_startIconContentDescription = 12949;

    public static final int TextInputLayout_startIconDrawable = 12950;

    public static final int TextInputLayout_startIconTint = 12951;

    public static final int TextInputLayout_startIconTintMode = 12952;

    public static final int TextInputLayout_suffixText = 12953;

    public static final int TextInputLayout_suffixTextAppearance = 12954;

    public static final int TextInputLayout_suffixTextColor = 12955;

    public static final int ThemeEnforcement_android_textAppearance = 12956;

    public static final int ThemeEnforcement_enforceMaterialTheme = 12957;

    public static final int ThemeEnforcement_enforceTextAppearance = 12958;

    /**
     * ToggleButton's entries (12959 to 12965) share no values with SwitchButton or SwitchCompat,
     * even where the attributes play similar roles.
     */
    public static final int ToggleButton_animate = 12959;

    public static final int ToggleButton_borderWidth = 12960;

    public static final int ToggleButton_isDefaultOn = 12961;

    public static final int ToggleButton_offBorderColor = 12962;

    public static final int ToggleButton_offColor = 12963;

    public static final int ToggleButton_onColor = 12964;

    public static final int ToggleButton_spotColor = 12965;

    /**
     * Toolbar spans 12966 to 12995, giving 30 consecutive values in the order declared.
     */
    public static final int Toolbar_android_gravity = 12966;

    public static final int Toolbar_android_minHeight = 12967;

    public static final int Toolbar_buttonGravity = 12968;

    public static final int Toolbar_collapseContentDescription = 12969;

    public static final int Toolbar_collapseIcon = 12970;

    public static final int Toolbar_contentInsetEnd = 12971;

    public static final int Toolbar_contentInsetEndWithActions = 12972;

    public static final int Toolbar_contentInsetLeft = 12973;

    public static final int Toolbar_contentInsetRight = 12974;

    public static final int Toolbar_contentInsetStart = 12975;

    public static final int Toolbar_contentInsetStartWithNavigation = 12976;

    public static final int Toolbar_logo = 12977;

    public static final int Toolbar_logoDescription = 12978;

    public static final int Toolbar_maxButtonHeight = 12979;

    public static final int Toolbar_menu = 12980;

    public static final int Toolbar_navigationContentDescription = 12981;

    public static final int Toolbar_navigationIcon = 12982;

    public static final int Toolbar_popupTheme = 12983;

    public static final int Toolbar_subtitle = 12984;

    public static final int Toolbar_subtitleTextAppearance = 12985;

    public static final int Toolbar_subtitleTextColor = 12986;

    public static final int Toolbar_title = 12987;

    public static final int Toolbar_titleMargin = 12988;

    public static final int Toolbar_titleMarginBottom = 12989;

    public static final int Toolbar_titleMarginEnd = 12990;

    public static final int Toolbar_titleMarginStart = 12991;

    public static final int Toolbar_titleMarginTop = 12992;

    public static final int Toolbar_titleMargins = 12993;

    public static final int Toolbar_titleTextAppearance = 12994;

    public static final int Toolbar_titleTextColor = 12995;

    public static final int Tooltip_android_layout_margin = 12996;

    public static final int Tooltip_android_minHeight = 12997;

    public static final int Tooltip_android_minWidth = 12998;

    public static final int Tooltip_android_padding = 12999;

    public static final int Tooltip_android_text = 13000;

    public static final int Tooltip_android_textAppearance = 13001;

    public static final int Tooltip_backgroundTint = 13002;

    /**
     * Transform_android_elevation (13003) is distinct from SnackbarLayout_elevation (12770), which
     * has no android_ segment.
     */
    public static final int Transform_android_elevation = 13003;

    public static final int Transform_android_rotation = 13004;

    public static final int Transform_android_rotationX = 13005;

    public static final int Transform_android_rotationY = 13006;

    public static final int Transform_android_scaleX = 13007;

    public static final int Transform_android_scaleY = 13008;

    public static final int Transform_android_transformPivotX = 13009;

    public static final int Transform_android_transformPivotY = 13010;

    public static final int Transform_android_translationX = 13011;

    public static final int Transform_android_translationY = 13012;

    public static final int Transform_android_translationZ = 13013;

    public static final int Transition_android_id = 13014;

    public static final int Transition_autoTransition = 13015;

    public static final int Transition_constraintSetEnd = 13016;

    public static final int Transition_constraintSetStart = 13017;

    public static final int Transition_duration = 13018;

    public static final int Transition_layoutDuringTransition = 13019;

    public static final int Transition_motionInterpolator = 13020;

    public static final int Transition_pathMotionArc = 13021;

    public static final int Transition_staggered = 13022;

    public static final int Transition_transitionDisable = 13023;

    public static final int Transition_transitionFlags = 13024;

    /**
     * The srl prefix here does not place these entries in the SmartRefreshLayout group. They
     * belong to TwoLevelHeader and run 13025 to 13030.
     */
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 13025;

    public static final int TwoLevelHeader_srlEnableTwoLevel = 13026;

    public static final int TwoLevelHeader_srlFloorDuration = 13027;

    public static final int TwoLevelHeader_srlFloorRage = 13028;

    public static final int TwoLevelHeader_srlMaxRage = 13029;

    public static final int TwoLevelHeader_srlRefreshRage = 13030;

    /**
     * Variant_constraints (13031) and State_constraints (12788) name the same attribute in
     * different groups and are not interchangeable.
     */
    public static final int Variant_constraints = 13031;

    public static final int Variant_region_heightLessThan = 13032;

    public static final int Variant_region_heightMoreThan = 13033;

    public static final int Variant_region_widthLessThan = 13034;

    public static final int Variant_region_widthMoreThan = 13035;

    /**
     * VideoRecorderView (13036 to 13038) and VideoView (13039 to 13040) are distinct groups
     * despite the shared prefix.
     */
    public static final int VideoRecorderView_cameraOpt = 13036;

    public static final int VideoRecorderView_flashOn = 13037;

    public static final int VideoRecorderView_videoSize = 13038;

    public static final int VideoView_enableControlView = 13039;

    public static final int VideoView_viewType = 13040;

    /**
     * View_ (13041 to 13045) and View_BG_ (13059 to 13062) are separate groups despite the shared
     * prefix. The entries from ViewBackgroundHelper through ViewStubCompat are numbered between
     * them.
     */
    public static final int View_android_focusable = 13041;

    public static final int View_android_theme = 13042;

    public static final int View_paddingEnd = 13043;

    public static final int View_paddingStart = 13044;

    public static final int View_theme = 13045;

    /**
     * ViewBackgroundHelper (13046 to 13048) is its own group, not part of View, although its name
     * starts the same way.
     */
    public static final int ViewBackgroundHelper_android_background = 13046;

    public static final int ViewBackgroundHelper_backgroundTint = 13047;

    public static final int ViewBackgroundHelper_backgroundTintMode = 13048;

    /**
     * ViewPager2 has one entry (13049), separate from the ViewPagerIndicator group that follows at
     * 13050.
     */
    public static final int ViewPager2_android_orientation = 13049;

    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 13050;

    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 13051;

    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 13052;

    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 13053;

    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 13054;

    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 13055;

    public static final int ViewStubCompat_android_id = 13056;

    public static final int ViewStubCompat_android_inflatedId = 13057;

    public static final int ViewStubCompat_android_layout = 13058;

    /**
     * These four are View_BG entries, not View entries. View_BG_wbCorner is 13059, which follows
     * ViewStubCompat_android_layout (13058) rather than View_theme (13045).
     */
    public static final int View_BG_wbCorner = 13059;

    public static final int View_BG_wbDisableColor = 13060;

    public static final int View_BG_wbNormalColor = 13061;

    public static final int View_BG_wbPressColor = 13062;

    public static final int ViewfinderView_corner_color = 13063;

    public static final int ViewfinderView_frame_color = 13064;

    public static final int ViewfinderView_label_text = 13065;

    public static final int ViewfinderView_label_text_color = 13066;

    public static final int ViewfinderView_label_text_size = 13067;

    public static final int ViewfinderView_laser_color = 13068;

    public static final int ViewfinderView_mask_color = 13069;

    public static final int ViewfinderView_result_color = 13070;

    public static final int ViewfinderView_result_point_color = 13071;

    public static final int Voice_cover = 13072;

    public static final int Voice_src = 13073;

    public static final int WSPLoadingView_dot_dark_color = 13074;

    public static final int WSPLoadingView_dot_light_color = 13075;

    public static final int WSPLoadingView_dot_move_rate = 13076;

    public static final int WSPLoadingView_dot_radius = 13077;

    public static final int WSPLoadingView_dot_spacing = 13078;

    public static final int WaveSwipeHeader_wshAccentColor = 13079;

    public static final int WaveSwipeHeader_wshPrimaryColor = 13080;

    public static final int WaveSwipeHeader_wshShadowColor = 13081;

    public static final int WaveSwipeHeader_wshShadowRadius = 13082;

    /**
     * Every WbcfTitleBarAttr attribute repeats the wbcf_ prefix after the group name, so the group
     * name must not be taken from the attribute.
     */
    public static final int WbcfTitleBarAttr_wbcf_bar_title = 13083;

    public static final int WbcfTitleBarAttr_wbcf_left_image = 13084;

    public static final int WbcfTitleBarAttr_wbcf_left_image_visible = 13085;

    public static final int WbcfTitleBarAttr_wbcf_left_text = 13086;

    public static final int WbcfTitleBarAttr_wbcf_right_image_visible = 13087;

    public static final int WbcfTitleBarAttr_wbcf_right_text = 13088;

    /**
     * YRecyclerViewStyle has one entry (13089); after it come only the lowercase-named groups.
     */
    public static final int YRecyclerViewStyle_rvBangsFlag = 13089;

    /**
     * The groups with lowercase names follow all groups beginning with an uppercase letter. This
     * block and the dtf_face group that follows are the last entries declared.
     */
    public static final int corners_attrs_bottomLeftRadius = 13090;

    public static final int corners_attrs_bottomRightRadius = 13091;

    public static final int corners_attrs_topLeftRadius = 13092;

    public static final int corners_attrs_topRightRadius = 13093;

    /**
     * Here the group is dtf_face_round_progressBar and the attribute is dtf_face_background_color;
     * splitting at the first underscore would give the group dtf. The nine entries in this group
     * run 13094 to 13102.
     */
    public static final int dtf_face_round_progressBar_dtf_face_background_color = 13094;

    public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 13095;

    public static final int dtf_face_round_progressBar_dtf_face_end_angle = 13096;

    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 13097;

    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 13098;

    public static final int dtf_face_round_progressBar_dtf_face_max = 13099;

    public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 13100;

    public static final int dtf_face_round_progressBar_dtf_face_round_color = 13101;

    /**
     * This is the highest value in the class. No two fields share a value, and keeping that
     * matters: two equal constants used as case labels in one switch will not compile.
     */
    public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 13102;
  }
}
