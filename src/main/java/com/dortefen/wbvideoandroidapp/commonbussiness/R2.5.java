package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Resource index constants. The nested styleable holder declares integer
 * constants for style attribute indices.
 */
public final class R2 {
    /**
     * Every field in this holder is a static final int set from a literal, so each one is a
     * compile-time constant. It can serve as a switch case label or an annotation value, and javac
     * copies its value into every class compiled against it. A changed number takes effect in
     * those classes only after they are recompiled; until then they keep the old value.
     */
    public static final class styleable {
                /**
                 * Values rise by one per field, in the order the names are sorted.
                 * SmartRefreshLayout_srlFooterInsetStart is 12299 and its neighbour
                 * srlFooterMaxDragRate is 12300. Any value added or moved must not reuse a number
                 * already here: two fields with the same value used as labels in one switch fail
                 * to compile, and in other uses they become indistinguishable.
                 */
                public static final int SmartRefreshLayout_srlFooterInsetStart = 12299;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 12300;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 12301;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 12302;
        public static final int SmartRefreshLayout_srlHeaderHeight = 12303;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 12304;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 12305;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 12306;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 12307;
        public static final int SmartRefreshLayout_srlPrimaryColor = 12308;
        /**
         * SmartRefreshLayout_srlReboundDuration is the last SmartRefreshLayout field in this
         * holder.
         */
        public static final int SmartRefreshLayout_srlReboundDuration = 12309;

        /**
         * The run jumps from 12309 to 12312, so 12310 and 12311 are not assigned in this holder.
         * No field here relies on the numbers being contiguous, so the gap does not need closing.
         */
        public static final int Snackbar_snackbarButtonStyle = 12312;
        public static final int Snackbar_snackbarStyle = 12313;
        public static final int Snackbar_snackbarTextViewStyle = 12314;
        public static final int SnackbarLayout_actionTextColorAlpha = 12315;
        /**
         * An attribute taken from the platform namespace keeps "android_" between the owner and
         * the attribute name. That makes it a separate field from a plain attribute of the same
         * name. SnackbarLayout_android_maxWidth (12316) cannot be confused with a non-platform
         * maxWidth.
         */
        public static final int SnackbarLayout_android_maxWidth = 12316;
        public static final int SnackbarLayout_animationMode = 12317;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12318;
        public static final int SnackbarLayout_backgroundTint = 12319;
        public static final int SnackbarLayout_backgroundTintMode = 12320;
        public static final int SnackbarLayout_elevation = 12321;
        public static final int SnackbarLayout_maxActionInlineWidth = 12322;
        public static final int SpeedEditor_noClearButton = 12323;
        public static final int Spinner_android_dropDownWidth = 12324;
        public static final int Spinner_android_entries = 12325;
        public static final int Spinner_android_popupBackground = 12326;
        public static final int Spinner_android_prompt = 12327;
        /**
         * The part after the owner prefix is not unique across owners. Spinner_popupTheme is 12328
         * and Toolbar_popupTheme is 12534. Always pick the constant by its full name, owner
         * included, never by the attribute suffix alone.
         */
        public static final int Spinner_popupTheme = 12328;
        public static final int StarRatingBar_clickable = 12329;
        public static final int StarRatingBar_starCount = 12330;
        public static final int StarRatingBar_starEmpty = 12331;
        public static final int StarRatingBar_starFill = 12332;
        public static final int StarRatingBar_starHalf = 12333;
        public static final int StarRatingBar_starImageSize = 12334;
        public static final int StarRatingBar_starPadding = 12335;
        public static final int StarRatingBar_starStep = 12336;
        public static final int StarRatingBar_stepSize = 12337;
        public static final int State_android_id = 12338;
        public static final int State_constraints = 12339;
        public static final int StateListDrawable_android_constantSize = 12340;
        public static final int StateListDrawable_android_dither = 12341;
        public static final int StateListDrawable_android_enterFadeDuration = 12342;
        public static final int StateListDrawable_android_exitFadeDuration = 12343;
        public static final int StateListDrawable_android_variablePadding = 12344;
        public static final int StateListDrawable_android_visible = 12345;
        public static final int StateListDrawableItem_android_drawable = 12346;
        public static final int StateSet_defaultState = 12347;
        public static final int StoreHouseHeader_shhDropHeight = 12348;
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 12349;
        public static final int StoreHouseHeader_shhLineWidth = 12350;
        public static final int StoreHouseHeader_shhText = 12351;
        public static final int SwipeMenuLayout_ios = 12352;
        public static final int SwipeMenuLayout_leftSwipe = 12353;
        public static final int SwipeMenuLayout_swipeEnable = 12354;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 12355;
        public static final int SwitchButton_sb_switchMinWidth = 12356;
        public static final int SwitchButton_sb_switchPadding = 12357;
        public static final int SwitchButton_sb_switchTextAppearance = 12358;
        public static final int SwitchButton_sb_textOff = 12359;
        public static final int SwitchButton_sb_textOn = 12360;
        public static final int SwitchButton_sb_thumb = 12361;
        public static final int SwitchButton_sb_thumbTextPadding = 12362;
        public static final int SwitchButton_sb_track = 12363;
        public static final int SwitchCompat_android_textOff = 12364;
        public static final int SwitchCompat_android_textOn = 12365;
        public static final int SwitchCompat_android_thumb = 12366;
        public static final int SwitchCompat_showText = 12367;
        public static final int SwitchCompat_splitTrack = 12368;
        public static final int SwitchCompat_switchMinWidth = 12369;
        public static final int SwitchCompat_switchPadding = 12370;
        public static final int SwitchCompat_switchTextAppearance = 12371;
        public static final int SwitchCompat_thumbTextPadding = 12372;
        public static final int SwitchCompat_thumbTint = 12373;
        public static final int SwitchCompat_thumbTintMode = 12374;
        public static final int SwitchCompat_track = 12375;
        public static final int SwitchCompat_trackTint = 12376;
        public static final int SwitchCompat_trackTintMode = 12377;
        public static final int SwitchMaterial_useMaterialThemeColors = 12378;
        public static final int TabItem_android_icon = 12379;
        public static final int TabItem_android_layout = 12380;
        public static final int TabItem_android_text = 12381;
        public static final int TabLayout_tabBackground = 12382;
        public static final int TabLayout_tabContentStart = 12383;
        public static final int TabLayout_tabGravity = 12384;
        public static final int TabLayout_tabIconTint = 12385;
        public static final int TabLayout_tabIconTintMode = 12386;
        public static final int TabLayout_tabIndicator = 12387;
        public static final int TabLayout_tabIndicatorAnimationDuration = 12388;
        public static final int TabLayout_tabIndicatorAnimationMode = 12389;
        public static final int TabLayout_tabIndicatorColor = 12390;
        public static final int TabLayout_tabIndicatorFullWidth = 12391;
        public static final int TabLayout_tabIndicatorGravity = 12392;
        public static final int TabLayout_tabIndicatorHeight = 12393;
        public static final int TabLayout_tabInlineLabel = 12394;
        public static final int TabLayout_tabMaxWidth = 12395;
        public static final int TabLayout_tabMinWidth = 12396;
        public static final int TabLayout_tabMode = 12397;
        public static final int TabLayout_tabPadding = 12398;
        public static final int TabLayout_tabPaddingBottom = 12399;
        public static final int TabLayout_tabPaddingEnd = 12400;
        public static final int TabLayout_tabPaddingStart = 12401;
        public static final int TabLayout_tabPaddingTop = 12402;
        public static final int TabLayout_tabRippleColor = 12403;
        public static final int TabLayout_tabSelectedTextColor = 12404;
        public static final int TabLayout_tabTextAppearance = 12405;
        public static final int TabLayout_tabTextColor = 12406;
        public static final int TabLayout_tabUnboundedRipple = 12407;
        /**
         * TabLayout carries two parallel families under one owner: tab* and wbtab*. The two are
         * numbered independently. tabGravity is 12384 while wbtabGravity is 12409, so code written
         * for one family cannot read the other's field by index.
         */
        public static final int TabLayout_wbtabContentStart = 12408;
        public static final int TabLayout_wbtabGravity = 12409;
        public static final int TabLayout_wbtabIndicatorColor = 12410;
        public static final int TabLayout_wbtabIndicatorHeight = 12411;
        public static final int TabLayout_wbtabIndicatorWidth = 12412;
        public static final int TabLayout_wbtabMaxWidth = 12413;
        public static final int TabLayout_wbtabMinWidth = 12414;
        public static final int TabLayout_wbtabMode = 12415;
        public static final int TabLayout_wbtabPadding = 12416;
        public static final int TabLayout_wbtabPaddingBottom = 12417;
        public static final int TabLayout_wbtabPaddingEnd = 12418;
        public static final int TabLayout_wbtabPaddingStart = 12419;
        public static final int TabLayout_wbtabPaddingTop = 12420;
        public static final int TabLayout_wbtabSelectedTextColor = 12421;
        public static final int TabLayout_wbtabTextAppearance = 12422;
        public static final int TabLayout_wbtabTextColor = 12423;
        /**
         * TaurusHeader_thPrimaryColor (12424) and SmartRefreshLayout_srlPrimaryColor (12308) name
         * similar attributes under different owners with different values.
         */
        public static final int TaurusHeader_thPrimaryColor = 12424;
        public static final int TextAppearance_android_fontFamily = 12425;
        public static final int TextAppearance_android_shadowColor = 12426;
        public static final int TextAppearance_android_shadowDx = 12427;
        public static final int TextAppearance_android_shadowDy = 12428;
        public static final int TextAppearance_android_shadowRadius = 12429;
        public static final int TextAppearance_android_textColor = 12430;
        public static final int TextAppearance_android_textColorHint = 12431;
        public static final int TextAppearance_android_textColorLink = 12432;
        public static final int TextAppearance_android_textFontWeight = 12433;
        public static final int TextAppearance_android_textSize = 12434;
        public static final int TextAppearance_android_textStyle = 12435;
        public static final int TextAppearance_android_typeface = 12436;
        /**
         * TextAppearance_fontFamily (12437) is a separate field from
         * TextAppearance_android_fontFamily (12425). The same holds for View_theme (12596) and
         * View_android_theme (12593). Swapping one for the other compiles but yields the other
         * field's number.
         */
        public static final int TextAppearance_fontFamily = 12437;
        public static final int TextAppearance_fontVariationSettings = 12438;
        public static final int TextAppearance_textAllCaps = 12439;
        public static final int TextAppearance_textLocale = 12440;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12441;
        public static final int TextInputLayout_android_enabled = 12442;
        public static final int TextInputLayout_android_hint = 12443;
        public static final int TextInputLayout_android_maxWidth = 12444;
        public static final int TextInputLayout_android_minWidth = 12445;
        public static final int TextInputLayout_android_textColorHint = 12446;
        public static final int TextInputLayout_boxBackgroundColor = 12447;
        public static final int TextInputLayout_boxBackgroundMode = 12448;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 12449;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12450;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 12451;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 12452;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 12453;
        public static final int TextInputLayout_boxStrokeColor = 12454;
        public static final int TextInputLayout_boxStrokeErrorColor = 12455;
        public static final int TextInputLayout_boxStrokeWidth = 12456;
        public static final int TextInputLayout_boxStrokeWidthFocused = 12457;
        public static final int TextInputLayout_counterEnabled = 12458;
        public static final int TextInputLayout_counterMaxLength = 12459;
        public static final int TextInputLayout_counterOverflowTextAppearance = 12460;
        public static final int TextInputLayout_counterOverflowTextColor = 12461;
        public static final int TextInputLayout_counterTextAppearance = 12462;
        public static final int TextInputLayout_counterTextColor = 12463;
        public static final int TextInputLayout_endIconCheckable = 12464;
        public static final int TextInputLayout_endIconContentDescription = 12465;
        public static final int TextInputLayout_endIconDrawable = 12466;
        public static final int TextInputLayout_endIconMode = 12467;
        public static final int TextInputLayout_endIconTint = 12468;
        public static final int TextInputLayout_endIconTintMode = 12469;
        public static final int TextInputLayout_errorContentDescription = 12470;
        public static final int TextInputLayout_errorEnabled = 12471;
        public static final int TextInputLayout_errorIconDrawable = 12472;
        public static final int TextInputLayout_errorIconTint = 12473;
        public static final int TextInputLayout_errorIconTintMode = 12474;
        public static final int TextInputLayout_errorTextAppearance = 12475;
        public static final int TextInputLayout_errorTextColor = 12476;
        /**
         * TextInputLayout has the most fields of any owner in this holder, running 12442 through
         * 12506. Inserting one in the middle shifts every later number in the sort order if the
         * sequence is regenerated.
         */
        public static final int TextInputLayout_expandedHintEnabled = 12477;
        public static final int TextInputLayout_helperText = 12478;
        public static final int TextInputLayout_helperTextEnabled = 12479;
        public static final int TextInputLayout_helperTextTextAppearance = 12480;
        public static final int TextInputLayout_helperTextTextColor = 12481;
        public static final int TextInputLayout_hintAnimationEnabled = 12482;
        public static final int TextInputLayout_hintEnabled = 12483;
        public static final int TextInputLayout_hintTextAppearance = 12484;
        public static final int TextInputLayout_hintTextColor = 12485;
        public static final int TextInputLayout_passwordToggleContentDescription = 12486;
        public static final int TextInputLayout_passwordToggleDrawable = 12487;
        public static final int TextInputLayout_passwordToggleEnabled = 12488;
        public static final int TextInputLayout_passwordToggleTint = 12489;
        public static final int TextInputLayout_passwordToggleTintMode = 12490;
        public static final int TextInputLayout_placeholderText = 12491;
        public static final int TextInputLayout_placeholderTextAppearance = 12492;
        public static final int TextInputLayout_placeholderTextColor = 12493;
        public static final int TextInputLayout_prefixText = 12494;
        public static final int TextInputLayout_prefixTextAppearance = 12495;
        public static final int TextInputLayout_prefixTextColor = 12496;
        public static final int TextInputLayout_shapeAppearance = 12497;
        public static final int TextInputLayout_shapeAppearanceOverlay = 12498;
        public static final int TextInputLayout_startIconCheckable = 12499;
        public static final int TextInputLayout_startIconContentDescription = 12500;
        public static final int TextInputLayout_startIconDrawable = 12501;
        public static final int TextInputLayout_startIconTint = 12502;
        public static final int TextInputLayout_startIconTintMode = 12503;
        public static final int TextInputLayout_suffixText = 12504;
        public static final int TextInputLayout_suffixTextAppearance = 12505;
        public static final int TextInputLayout_suffixTextColor = 12506;
        public static final int ThemeEnforcement_android_textAppearance = 12507;
        public static final int ThemeEnforcement_enforceMaterialTheme = 12508;
        public static final int ThemeEnforcement_enforceTextAppearance = 12509;
        public static final int ToggleButton_animate = 12510;
        public static final int ToggleButton_borderWidth = 12511;
        public static final int ToggleButton_isDefaultOn = 12512;
        public static final int ToggleButton_offBorderColor = 12513;
        public static final int ToggleButton_offColor = 12514;
        public static final int ToggleButton_onColor = 12515;
        public static final int ToggleButton_spotColor = 12516;
        public static final int Toolbar_android_gravity = 12517;
        public static final int Toolbar_android_minHeight = 12518;
        public static final int Toolbar_buttonGravity = 12519;
        public static final int Toolbar_collapseContentDescription = 12520;
        public static final int Toolbar_collapseIcon = 12521;
        public static final int Toolbar_contentInsetEnd = 12522;
        public static final int Toolbar_contentInsetEndWithActions = 12523;
        public static final int Toolbar_contentInsetLeft = 12524;
        public static final int Toolbar_contentInsetRight = 12525;
        public static final int Toolbar_contentInsetStart = 12526;
        public static final int Toolbar_contentInsetStartWithNavigation = 12527;
        public static final int Toolbar_logo = 12528;
        public static final int Toolbar_logoDescription = 12529;
        public static final int Toolbar_maxButtonHeight = 12530;
        public static final int Toolbar_menu = 12531;
        public static final int Toolbar_navigationContentDescription = 12532;
        public static final int Toolbar_navigationIcon = 12533;
        public static final int Toolbar_popupTheme = 12534;
        public static final int Toolbar_subtitle = 12535;
        public static final int Toolbar_subtitleTextAppearance = 12536;
        public static final int Toolbar_subtitleTextColor = 12537;
        public static final int Toolbar_title = 12538;
        public static final int Toolbar_titleMargin = 12539;
        public static final int Toolbar_titleMarginBottom = 12540;
        public static final int Toolbar_titleMarginEnd = 12541;
        public static final int Toolbar_titleMarginStart = 12542;
        public static final int Toolbar_titleMarginTop = 12543;
        /**
         * Toolbar_titleMargin (12539) and Toolbar_titleMargins (12544) differ only by a trailing
         * "s". They are distinct fields, and the sort puts the four side margins between them.
         */
        public static final int Toolbar_titleMargins = 12544;
        public static final int Toolbar_titleTextAppearance = 12545;
        public static final int Toolbar_titleTextColor = 12546;
        public static final int Tooltip_android_layout_margin = 12547;
        public static final int Tooltip_android_minHeight = 12548;
        public static final int Tooltip_android_minWidth = 12549;
        public static final int Tooltip_android_padding = 12550;
        public static final int Tooltip_android_text = 12551;
        public static final int Tooltip_android_textAppearance = 12552;
        /**
         * backgroundTint appears under three owners: SnackbarLayout (12319), Tooltip (12553) and
         * ViewBackgroundHelper (12598). Each is its own value.
         */
        public static final int Tooltip_backgroundTint = 12553;
        public static final int Transform_android_elevation = 12554;
        public static final int Transform_android_rotation = 12555;
        public static final int Transform_android_rotationX = 12556;
        public static final int Transform_android_rotationY = 12557;
        public static final int Transform_android_scaleX = 12558;
        public static final int Transform_android_scaleY = 12559;
        public static final int Transform_android_transformPivotX = 12560;
        public static final int Transform_android_transformPivotY = 12561;
        public static final int Transform_android_translationX = 12562;
        public static final int Transform_android_translationY = 12563;
        public static final int Transform_android_translationZ = 12564;
        public static final int Transition_android_id = 12565;
        public static final int Transition_autoTransition = 12566;
        public static final int Transition_constraintSetEnd = 12567;
        public static final int Transition_constraintSetStart = 12568;
        public static final int Transition_duration = 12569;
        public static final int Transition_layoutDuringTransition = 12570;
        public static final int Transition_motionInterpolator = 12571;
        public static final int Transition_pathMotionArc = 12572;
        public static final int Transition_staggered = 12573;
        public static final int Transition_transitionDisable = 12574;
        public static final int Transition_transitionFlags = 12575;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 12576;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 12577;
        public static final int TwoLevelHeader_srlFloorDuration = 12578;
        public static final int TwoLevelHeader_srlFloorRage = 12579;
        public static final int TwoLevelHeader_srlMaxRage = 12580;
        public static final int TwoLevelHeader_srlRefreshRage = 12581;
        public static final int Variant_constraints = 12582;
        public static final int Variant_region_heightLessThan = 12583;
        public static final int Variant_region_heightMoreThan = 12584;
        public static final int Variant_region_widthLessThan = 12585;
        public static final int Variant_region_widthMoreThan = 12586;
        public static final int VideoRecorderView_cameraOpt = 12587;
        public static final int VideoRecorderView_flashOn = 12588;
        public static final int VideoRecorderView_videoSize = 12589;
        public static final int VideoView_enableControlView = 12590;
        public static final int VideoView_viewType = 12591;
        public static final int View_android_focusable = 12592;
        public static final int View_android_theme = 12593;
        public static final int View_paddingEnd = 12594;
        public static final int View_paddingStart = 12595;
        /**
         * View_theme sorts after View_paddingStart because names compare by character, so
         * lowercase "t" follows lowercase "p" here.
         */
        public static final int View_theme = 12596;
        public static final int ViewBackgroundHelper_android_background = 12597;
        public static final int ViewBackgroundHelper_backgroundTint = 12598;
        public static final int ViewBackgroundHelper_backgroundTintMode = 12599;
        public static final int ViewPager2_android_orientation = 12600;
        public static final int ViewStubCompat_android_id = 12601;
        public static final int ViewStubCompat_android_inflatedId = 12602;
        public static final int ViewStubCompat_android_layout = 12603;
        /**
         * The sort is by character code, not dictionary order. "_" comes after every uppercase
         * letter, so View_BG_* lands after ViewStubCompat_* (12601–12603) instead of next to
         * View_*. A new name must be placed by the same rule to keep numbers rising with the
         * names.
         */
        public static final int View_BG_wbCorner = 12604;
        public static final int View_BG_wbDisableColor = 12605;
        public static final int View_BG_wbNormalColor = 12606;
        public static final int View_BG_wbPressColor = 12607;
        /**
         * Underscores occur inside attribute names as well as between owner and attribute.
         * ViewfinderView_label_text_color has owner ViewfinderView and attribute label_text_color.
         * Splitting a field name at its first underscore does not always recover the owner.
         */
        public static final int ViewfinderView_corner_color = 12608;
        public static final int ViewfinderView_frame_color = 12609;
        public static final int ViewfinderView_label_text = 12610;
        public static final int ViewfinderView_label_text_color = 12611;
        public static final int ViewfinderView_label_text_size = 12612;
        public static final int ViewfinderView_laser_color = 12613;
        public static final int ViewfinderView_mask_color = 12614;
        public static final int ViewfinderView_result_color = 12615;
        public static final int ViewfinderView_result_point_color = 12616;
        public static final int Voice_cover = 12617;
        public static final int Voice_src = 12618;
        /**
         * WSPLoadingView sorts before WaveSwipeHeader because uppercase "S" has a lower character
         * code than lowercase "a". Both fall in the run 12619–12627.
         */
        public static final int WSPLoadingView_dot_dark_color = 12619;
        public static final int WSPLoadingView_dot_light_color = 12620;
        public static final int WSPLoadingView_dot_move_rate = 12621;
        public static final int WSPLoadingView_dot_radius = 12622;
        public static final int WSPLoadingView_dot_spacing = 12623;
        public static final int WaveSwipeHeader_wshAccentColor = 12624;
        public static final int WaveSwipeHeader_wshPrimaryColor = 12625;
        public static final int WaveSwipeHeader_wshShadowColor = 12626;
        public static final int WaveSwipeHeader_wshShadowRadius = 12627;
        /**
         * WbcfTitleBarAttr lists right_image_visible (12632) and right_text (12633), but no plain
         * right_image field. Code that assumes left and right fields mirror each other will not
         * find one here.
         */
        public static final int WbcfTitleBarAttr_wbcf_bar_title = 12628;
        public static final int WbcfTitleBarAttr_wbcf_left_image = 12629;
        public static final int WbcfTitleBarAttr_wbcf_left_image_visible = 12630;
        public static final int WbcfTitleBarAttr_wbcf_left_text = 12631;
        public static final int WbcfTitleBarAttr_wbcf_right_image_visible = 12632;
        public static final int WbcfTitleBarAttr_wbcf_right_text = 12633;
        public static final int YRecyclerViewStyle_rvBangsFlag = 12634;
        /**
         * Names beginning with a lowercase letter sort after every uppercase one. That is why
         * corners_attrs_* follows YRecyclerViewStyle_rvBangsFlag (12634) and sits at the tail of
         * the holder.
         */
        public static final int corners_attrs_bottomLeftRadius = 12635;
        public static final int corners_attrs_bottomRightRadius = 12636;
        public static final int corners_attrs_topLeftRadius = 12637;
        public static final int corners_attrs_topRightRadius = 12638;
        /**
         * Here both the owner and the attribute contain underscores, and the attribute repeats
         * part of the owner. This field's owner is dtf_face_round_progressBar and its attribute is
         * dtf_face_background_color. The split point cannot be read off the name alone, so refer
         * to the field only by its full name.
         */
        public static final int dtf_face_round_progressBar_dtf_face_background_color = 12639;
        public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 12640;
        public static final int dtf_face_round_progressBar_dtf_face_end_angle = 12641;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 12642;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 12643;
        public static final int dtf_face_round_progressBar_dtf_face_max = 12644;
        public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 12645;
        public static final int dtf_face_round_progressBar_dtf_face_round_color = 12646;
        public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 12647;
        public static final int dtf_face_round_progressBar_dtf_face_round_width = 12648;
        public static final int dtf_face_round_progressBar_dtf_face_start_angle = 12649;
        public static final int dtf_face_round_progressBar_dtf_face_style = 12650;
        public static final int dtf_face_round_progressBar_dtf_face_text_color = 12651;
        public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable = 12652;
        public static final int dtf_face_round_progressBar_dtf_face_text_size = 12653;
        /**
         * lbg_map_core_sidebar_view_lbg_map_core_sidebar_choose_text_color (12656) is the highest
         * value in this holder. A field added after it in sort order would continue from 12657 to
         * keep the numbers unique.
         */
        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_background_color = 12654;
        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_ball_radius = 12655;
        public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_choose_text_color = 12656;
    }
}
