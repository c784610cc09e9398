package com.soldavik.saas;

/**
 * Holds only public static final int constants with literal values, so each is a compile-time
 * constant. Java copies such values into every class that reads them, so a class compiled against
 * an older value keeps that value until it is recompiled itself. The class is final and declares
 * no members beyond the nested holder, so nothing here runs at load time.
 */
public final class R2 {
    /**
     * Every value in this holder is distinct and together they fill the range 12232 to 12585 with
     * no gaps. That is 354 values for 354 fields. Keep them distinct when editing: code that uses
     * two of these as case labels in one switch will not compile if they are equal. Names follow
     * the pattern Group_attribute, and the same attribute name can appear under several groups
     * with different values, as with shapeAppearance under NavigationView and ShapeableImageView.
     */
    public static final class styleable {
        /**
         * First and lowest value in the holder. The block counts upward from here one field at a
         * time, except in the few places noted below.
         */
        public static final int NavigationView_itemMaxLines = 12232;
        public static final int NavigationView_itemShapeAppearance = 12233;
        public static final int NavigationView_itemShapeAppearanceOverlay = 12234;
        public static final int NavigationView_itemShapeFillColor = 12235;
        public static final int NavigationView_itemShapeInsetBottom = 12236;
        public static final int NavigationView_itemShapeInsetEnd = 12237;
        public static final int NavigationView_itemShapeInsetStart = 12238;
        public static final int NavigationView_itemShapeInsetTop = 12239;
        public static final int NavigationView_itemTextAppearance = 12240;
        public static final int NavigationView_itemTextColor = 12241;
        public static final int NavigationView_menu = 12242;
        public static final int NavigationView_shapeAppearance = 12243;
        public static final int NavigationView_shapeAppearanceOverlay = 12244;
        public static final int OnClick_clickAction = 12245;
        public static final int OnClick_targetId = 12246;
        public static final int OnSwipe_dragDirection = 12247;
        public static final int OnSwipe_dragScale = 12248;
        public static final int OnSwipe_dragThreshold = 12249;
        public static final int OnSwipe_limitBoundsTo = 12250;
        public static final int OnSwipe_maxAcceleration = 12251;
        public static final int OnSwipe_maxVelocity = 12252;
        public static final int OnSwipe_moveWhenScrollAtTop = 12253;
        public static final int OnSwipe_nestedScrollFlags = 12254;
        public static final int OnSwipe_onTouchUp = 12255;
        public static final int OnSwipe_touchAnchorId = 12256;
        public static final int OnSwipe_touchAnchorSide = 12257;
        public static final int OnSwipe_touchRegionId = 12258;
        public static final int PanningView_panningDurationInMs = 12259;
        /**
         * Fields whose attribute part begins with android_ follow the same numbering as the rest.
         * The prefix does not place them in a separate range; they sit inside their group's run,
         * as here at 12260 and 12261.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 12260;
        public static final int PopupWindow_android_popupBackground = 12261;
        public static final int PopupWindow_overlapAnchor = 12262;
        public static final int PopupWindowBackgroundState_state_above_anchor = 12263;
        public static final int PreviewView_scaleType = 12264;
        public static final int ProgressBar_certify_barColor = 12265;
        public static final int ProgressBar_certify_barWidth = 12266;
        public static final int ProgressBar_certify_indeterminate = 12267;
        public static final int ProgressBar_certify_ringColor = 12268;
        /**
         * Same attribute names as the four ProgressBar_certify fields just above, under a second
         * prefix. Each set has its own values, 12265 to 12268 and 12269 to 12272, so swapping one
         * prefix for the other changes which constant is referenced.
         */
        public static final int ProgressBar_xa_barColor = 12269;
        public static final int ProgressBar_xa_barWidth = 12270;
        public static final int ProgressBar_xa_indeterminate = 12271;
        public static final int ProgressBar_xa_ringColor = 12272;
        public static final int PropertySet_android_alpha = 12273;
        public static final int PropertySet_android_visibility = 12274;
        public static final int PropertySet_layout_constraintTag = 12275;
        public static final int PropertySet_motionProgress = 12276;
        public static final int PropertySet_visibilityMode = 12277;
        public static final int PtrFrameLayout_ptr_content = 12278;
        public static final int PtrFrameLayout_ptr_duration_to_close = 12279;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 12280;
        public static final int PtrFrameLayout_ptr_header = 12281;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 12282;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 12283;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 12284;
        public static final int PtrFrameLayout_ptr_resistance = 12285;
        public static final int RadialViewGroup_materialCircleRadius = 12286;
        public static final int RangeSlider_minSeparation = 12287;
        public static final int RangeSlider_values = 12288;
        public static final int RecycleListView_paddingBottomNoButtons = 12289;
        public static final int RecycleListView_paddingTopNoTitle = 12290;
        public static final int RecyclerView_android_clipToPadding = 12291;
        public static final int RecyclerView_android_descendantFocusability = 12292;
        public static final int RecyclerView_android_orientation = 12293;
        public static final int RecyclerView_fastScrollEnabled = 12294;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12295;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12296;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12297;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12298;
        public static final int RecyclerView_layoutManager = 12299;
        public static final int RecyclerView_reverseLayout = 12300;
        public static final int RecyclerView_spanCount = 12301;
        public static final int RecyclerView_stackFromEnd = 12302;
        public static final int RollViewPager_rollviewpager_hint_alpha = 12303;
        public static final int RollViewPager_rollviewpager_hint_color = 12304;
        public static final int RollViewPager_rollviewpager_hint_gravity = 12305;
        public static final int RollViewPager_rollviewpager_hint_mode = 12306;
        public static final int RollViewPager_rollviewpager_hint_paddingBottom = 12307;
        public static final int RollViewPager_rollviewpager_hint_paddingLeft = 12308;
        public static final int RollViewPager_rollviewpager_hint_paddingRight = 12309;
        public static final int RollViewPager_rollviewpager_hint_paddingTop = 12310;
        public static final int RollViewPager_rollviewpager_indicator_outside = 12311;
        public static final int RollViewPager_rollviewpager_indicator_select_color = 12312;
        public static final int RollViewPager_rollviewpager_indicator_unselect_color = 12313;
        public static final int RollViewPager_rollviewpager_multi_page = 12314;
        public static final int RollViewPager_rollviewpager_page_height = 12315;
        public static final int RollViewPager_rollviewpager_page_margin_dp = 12316;
        public static final int RollViewPager_rollviewpager_play_delay = 12317;
        public static final int RollViewPager_rollviewpager_vp_padding_dp = 12318;
        public static final int ScoreView_innerStrokeSize = 12319;
        public static final int ScoreView_labelStrokeLength = 12320;
        public static final int ScoreView_labelStrokeSize = 12321;
        public static final int ScoreView_outStrokeSize = 12322;
        public static final int ScoreView_ringSpace = 12323;
        public static final int ScrimInsetsFrameLayout_insetForeground = 12324;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12325;
        public static final int SearchView_android_focusable = 12326;
        public static final int SearchView_android_imeOptions = 12327;
        public static final int SearchView_android_inputType = 12328;
        public static final int SearchView_android_maxWidth = 12329;
        public static final int SearchView_closeIcon = 12330;
        public static final int SearchView_commitIcon = 12331;
        public static final int SearchView_defaultQueryHint = 12332;
        public static final int SearchView_goIcon = 12333;
        public static final int SearchView_iconifiedByDefault = 12334;
        public static final int SearchView_layout = 12335;
        public static final int SearchView_queryBackground = 12336;
        public static final int SearchView_queryHint = 12337;
        public static final int SearchView_searchHintIcon = 12338;
        public static final int SearchView_searchIcon = 12339;
        public static final int SearchView_submitBackground = 12340;
        public static final int SearchView_suggestionRowLayout = 12341;
        public static final int SearchView_voiceIcon = 12342;
        public static final int ShadowLayout_shadowCenter = 12343;
        public static final int ShadowLayout_shadowEnd = 12344;
        public static final int ShadowLayout_shadowSize = 12345;
        public static final int ShadowLayout_shadowStart = 12346;
        public static final int ShapeAppearance_cornerFamily = 12347;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 12348;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 12349;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 12350;
        public static final int ShapeAppearance_cornerFamilyTopRight = 12351;
        public static final int ShapeAppearance_cornerSize = 12352;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 12353;
        public static final int ShapeAppearance_cornerSizeBottomRight = 12354;
        public static final int ShapeAppearance_cornerSizeTopLeft = 12355;
        public static final int ShapeAppearance_cornerSizeTopRight = 12356;
        public static final int ShapeableImageView_contentPadding = 12357;
        public static final int ShapeableImageView_contentPaddingBottom = 12358;
        public static final int ShapeableImageView_contentPaddingEnd = 12359;
        public static final int ShapeableImageView_contentPaddingLeft = 12360;
        public static final int ShapeableImageView_contentPaddingRight = 12361;
        public static final int ShapeableImageView_contentPaddingStart = 12362;
        public static final int ShapeableImageView_contentPaddingTop = 12363;
        public static final int ShapeableImageView_shapeAppearance = 12364;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 12365;
        public static final int ShapeableImageView_strokeColor = 12366;
        public static final int ShapeableImageView_strokeWidth = 12367;
        public static final int SimpleDraweeView_actualImageResource = 12368;
        public static final int SimpleDraweeView_actualImageScaleType = 12369;
        public static final int SimpleDraweeView_actualImageUri = 12370;
        public static final int SimpleDraweeView_backgroundImage = 12371;
        public static final int SimpleDraweeView_fadeDuration = 12372;
        public static final int SimpleDraweeView_failureImage = 12373;
        public static final int SimpleDraweeView_failureImageScaleType = 12374;
        public static final int SimpleDraweeView_overlayImage = 12375;
        public static final int SimpleDraweeView_placeholderImage = 12376;
        public static final int SimpleDraweeView_placeholderImageScaleType = 12377;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 12378;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 12379;
        public static final int SimpleDraweeView_progressBarImage = 12380;
        public static final int SimpleDraweeView_progressBarImageScaleType = 12381;
        public static final int SimpleDraweeView_retryImage = 12382;
        public static final int SimpleDraweeView_retryImageScaleType = 12383;
        public static final int SimpleDraweeView_roundAsCircle = 12384;
        public static final int SimpleDraweeView_roundBottomEnd = 12385;
        public static final int SimpleDraweeView_roundBottomLeft = 12386;
        public static final int SimpleDraweeView_roundBottomRight = 12387;
        public static final int SimpleDraweeView_roundBottomStart = 12388;
        public static final int SimpleDraweeView_roundTopEnd = 12389;
        public static final int SimpleDraweeView_roundTopLeft = 12390;
        public static final int SimpleDraweeView_roundTopRight = 12391;
        public static final int SimpleDraweeView_roundTopStart = 12392;
        public static final int SimpleDraweeView_roundWithOverlayColor = 12393;
        public static final int SimpleDraweeView_roundedCornerRadius = 12394;
        public static final int SimpleDraweeView_roundingBorderColor = 12395;
        public static final int SimpleDraweeView_roundingBorderPadding = 12396;
        public static final int SimpleDraweeView_roundingBorderWidth = 12397;
        public static final int SimpleDraweeView_viewAspectRatio = 12398;
        public static final int SlideButton_android_progressDrawable = 12399;
        public static final int SlideButton_android_textColor = 12400;
        public static final int SlideButton_android_textSize = 12401;
        public static final int SlideButton_android_thumb = 12402;
        public static final int Slider_android_enabled = 12403;
        public static final int Slider_android_stepSize = 12404;
        public static final int Slider_android_value = 12405;
        public static final int Slider_android_valueFrom = 12406;
        public static final int Slider_android_valueTo = 12407;
        public static final int Slider_haloColor = 12408;
        public static final int Slider_haloRadius = 12409;
        public static final int Slider_labelBehavior = 12410;
        public static final int Slider_labelStyle = 12411;
        public static final int Slider_thumbColor = 12412;
        public static final int Slider_thumbElevation = 12413;
        public static final int Slider_thumbRadius = 12414;
        public static final int Slider_thumbStrokeColor = 12415;
        public static final int Slider_thumbStrokeWidth = 12416;
        public static final int Slider_tickColor = 12417;
        public static final int Slider_tickColorActive = 12418;
        public static final int Slider_tickColorInactive = 12419;
        public static final int Slider_tickVisible = 12420;
        public static final int Slider_trackColor = 12421;
        public static final int Slider_trackColorActive = 12422;
        public static final int Slider_trackColorInactive = 12423;
        public static final int Slider_trackHeight = 12424;
        public static final int SlidingTabLayout_tl_divider_color = 12425;
        public static final int SlidingTabLayout_tl_divider_padding = 12426;
        public static final int SlidingTabLayout_tl_divider_width = 12427;
        public static final int SlidingTabLayout_tl_indicator_color = 12428;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 12429;
        public static final int SlidingTabLayout_tl_indicator_gravity = 12430;
        public static final int SlidingTabLayout_tl_indicator_height = 12431;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 12432;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 12433;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 12434;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 12435;
        public static final int SlidingTabLayout_tl_indicator_style = 12436;
        public static final int SlidingTabLayout_tl_indicator_width = 12437;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 12438;
        public static final int SlidingTabLayout_tl_tab_padding = 12439;
        public static final int SlidingTabLayout_tl_tab_space_equal = 12440;
        public static final int SlidingTabLayout_tl_tab_width = 12441;
        public static final int SlidingTabLayout_tl_textAllCaps = 12442;
        public static final int SlidingTabLayout_tl_textBold = 12443;
        public static final int SlidingTabLayout_tl_textMaterialSelectBackGroundColor = 12444;
        public static final int SlidingTabLayout_tl_textMaterialSelectColor = 12445;
        public static final int SlidingTabLayout_tl_textMaterialUnSelectColor = 12446;
        public static final int SlidingTabLayout_tl_textSelectColor = 12447;
        public static final int SlidingTabLayout_tl_textUnselectColor = 12448;
        public static final int SlidingTabLayout_tl_text_default_size = 12449;
        public static final int SlidingTabLayout_tl_text_selected_size = 12450;
        public static final int SlidingTabLayout_tl_textsize = 12451;
        public static final int SlidingTabLayout_tl_underline_color = 12452;
        public static final int SlidingTabLayout_tl_underline_gravity = 12453;
        public static final int SlidingTabLayout_tl_underline_height = 12454;
        /**
         * The SnackbarLayout fields are declared before the Snackbar ones but carry the higher
         * values, 12458 to 12465. The three Snackbar fields further down take 12455 to 12457, the
         * values right after SlidingTabLayout_tl_underline_height. So reading order here does not
         * match numeric order. Anything that depends on ordering should compare the values, not
         * their position in this file.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 12458;
        public static final int SnackbarLayout_android_maxWidth = 12459;
        public static final int SnackbarLayout_animationMode = 12460;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12461;
        public static final int SnackbarLayout_backgroundTint = 12462;
        public static final int SnackbarLayout_backgroundTintMode = 12463;
        public static final int SnackbarLayout_elevation = 12464;
        public static final int SnackbarLayout_maxActionInlineWidth = 12465;
        /**
         * These three close the gap left between 12454 and 12458 above. After them the sequence
         * picks up again at 12466 with SpeedEditor_noClearButton.
         */
        public static final int Snackbar_snackbarButtonStyle = 12455;
        public static final int Snackbar_snackbarStyle = 12456;
        public static final int Snackbar_snackbarTextViewStyle = 12457;
        public static final int SpeedEditor_noClearButton = 12466;
        public static final int Spinner_android_dropDownWidth = 12467;
        public static final int Spinner_android_entries = 12468;
        public static final int Spinner_android_popupBackground = 12469;
        public static final int Spinner_android_prompt = 12470;
        public static final int Spinner_popupTheme = 12471;
        public static final int StarRatingBar_clickable = 12472;
        public static final int StarRatingBar_starCount = 12473;
        public static final int StarRatingBar_starEmpty = 12474;
        public static final int StarRatingBar_starFill = 12475;
        public static final int StarRatingBar_starHalf = 12476;
        public static final int StarRatingBar_starImageSize = 12477;
        public static final int StarRatingBar_starPadding = 12478;
        public static final int StarRatingBar_starStep = 12479;
        public static final int StarRatingBar_stepSize = 12480;
        public static final int State_android_id = 12481;
        public static final int State_constraints = 12482;
        public static final int StateListDrawable_android_constantSize = 12483;
        public static final int StateListDrawable_android_dither = 12484;
        public static final int StateListDrawable_android_enterFadeDuration = 12485;
        public static final int StateListDrawable_android_exitFadeDuration = 12486;
        /**
         * Declared out of numeric order. StateSet_defaultState holds 12490 but sits before
         * StateListDrawableItem_android_drawable at 12489 and the last two StateListDrawable
         * fields at 12487 and 12488. The whole group still covers 12483 to 12490 exactly once
         * before SwipeMenuLayout_ios resumes at 12491.
         */
        public static final int StateSet_defaultState = 12490;
        public static final int StateListDrawableItem_android_drawable = 12489;
        /**
         * The StateListDrawable group is split in the declaration order. These two belong with the
         * four fields above StateSet_defaultState and carry the values between them, 12487 and
         * 12488, continuing from StateListDrawable_android_exitFadeDuration at 12486.
         */
        public static final int StateListDrawable_android_variablePadding = 12487;
        public static final int StateListDrawable_android_visible = 12488;
        public static final int SwipeMenuLayout_ios = 12491;
        public static final int SwipeMenuLayout_leftSwipe = 12492;
        public static final int SwipeMenuLayout_swipeEnable = 12493;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 12494;
        public static final int SwitchButton_sb_switchMinWidth = 12495;
        public static final int SwitchButton_sb_switchPadding = 12496;
        public static final int SwitchButton_sb_switchTextAppearance = 12497;
        public static final int SwitchButton_sb_textOff = 12498;
        public static final int SwitchButton_sb_textOn = 12499;
        public static final int SwitchButton_sb_thumb = 12500;
        public static final int SwitchButton_sb_thumbTextPadding = 12501;
        public static final int SwitchButton_sb_track = 12502;
        public static final int SwitchCompat_android_textOff = 12503;
        public static final int SwitchCompat_android_textOn = 12504;
        public static final int SwitchCompat_android_thumb = 12505;
        public static final int SwitchCompat_showText = 12506;
        public static final int SwitchCompat_splitTrack = 12507;
        public static final int SwitchCompat_switchMinWidth = 12508;
        public static final int SwitchCompat_switchPadding = 12509;
        public static final int SwitchCompat_switchTextAppearance = 12510;
        public static final int SwitchCompat_thumbTextPadding = 12511;
        public static final int SwitchCompat_thumbTint = 12512;
        public static final int SwitchCompat_thumbTintMode = 12513;
        public static final int SwitchCompat_track = 12514;
        public static final int SwitchCompat_trackTint = 12515;
        public static final int SwitchCompat_trackTintMode = 12516;
        public static final int SwitchMaterial_useMaterialThemeColors = 12517;
        public static final int TabItem_android_icon = 12518;
        public static final int TabItem_android_layout = 12519;
        public static final int TabItem_android_text = 12520;
        public static final int TabLayout_tabBackground = 12521;
        public static final int TabLayout_tabContentStart = 12522;
        public static final int TabLayout_tabGravity = 12523;
        public static final int TabLayout_tabIconTint = 12524;
        public static final int TabLayout_tabIconTintMode = 12525;
        public static final int TabLayout_tabIndicator = 12526;
        public static final int TabLayout_tabIndicatorAnimationDuration = 12527;
        public static final int TabLayout_tabIndicatorAnimationMode = 12528;
        public static final int TabLayout_tabIndicatorColor = 12529;
        public static final int TabLayout_tabIndicatorFullWidth = 12530;
        public static final int TabLayout_tabIndicatorGravity = 12531;
        public static final int TabLayout_tabIndicatorHeight = 12532;
        public static final int TabLayout_tabInlineLabel = 12533;
        public static final int TabLayout_tabMaxWidth = 12534;
        public static final int TabLayout_tabMinWidth = 12535;
        public static final int TabLayout_tabMode = 12536;
        public static final int TabLayout_tabPadding = 12537;
        public static final int TabLayout_tabPaddingBottom = 12538;
        public static final int TabLayout_tabPaddingEnd = 12539;
        public static final int TabLayout_tabPaddingStart = 12540;
        public static final int TabLayout_tabPaddingTop = 12541;
        public static final int TabLayout_tabRippleColor = 12542;
        public static final int TabLayout_tabSelectedTextColor = 12543;
        public static final int TabLayout_tabTextAppearance = 12544;
        public static final int TabLayout_tabTextColor = 12545;
        public static final int TabLayout_tabUnboundedRipple = 12546;
        /**
         * The wbtab fields repeat several TabLayout attribute names, such as ContentStart,
         * Gravity, IndicatorColor and Padding, under a separate prefix. They take their own
         * values, 12547 to 12562, distinct from the tab fields at 12521 to 12546, so the two
         * families never collide.
         */
        public static final int TabLayout_wbtabContentStart = 12547;
        public static final int TabLayout_wbtabGravity = 12548;
        public static final int TabLayout_wbtabIndicatorColor = 12549;
        public static final int TabLayout_wbtabIndicatorHeight = 12550;
        public static final int TabLayout_wbtabIndicatorWidth = 12551;
        public static final int TabLayout_wbtabMaxWidth = 12552;
        public static final int TabLayout_wbtabMinWidth = 12553;
        public static final int TabLayout_wbtabMode = 12554;
        public static final int TabLayout_wbtabPadding = 12555;
        public static final int TabLayout_wbtabPaddingBottom = 12556;
        public static final int TabLayout_wbtabPaddingEnd = 12557;
        public static final int TabLayout_wbtabPaddingStart = 12558;
        public static final int TabLayout_wbtabPaddingTop = 12559;
        public static final int TabLayout_wbtabSelectedTextColor = 12560;
        public static final int TabLayout_wbtabTextAppearance = 12561;
        public static final int TabLayout_wbtabTextColor = 12562;
        public static final int TextAppearance_android_fontFamily = 12563;
        public static final int TextAppearance_android_shadowColor = 12564;
        public static final int TextAppearance_android_shadowDx = 12565;
        public static final int TextAppearance_android_shadowDy = 12566;
        public static final int TextAppearance_android_shadowRadius = 12567;
        public static final int TextAppearance_android_textColor = 12568;
        public static final int TextAppearance_android_textColorHint = 12569;
        public static final int TextAppearance_android_textColorLink = 12570;
        public static final int TextAppearance_android_textFontWeight = 12571;
        public static final int TextAppearance_android_textSize = 12572;
        public static final int TextAppearance_android_textStyle = 12573;
        public static final int TextAppearance_android_typeface = 12574;
        public static final int TextAppearance_fontFamily = 12575;
        public static final int TextAppearance_fontVariationSettings = 12576;
        public static final int TextAppearance_textAllCaps = 12577;
        public static final int TextAppearance_textLocale = 12578;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12579;
        public static final int TextInputLayout_android_enabled = 12580;
        public static final int TextInputLayout_android_hint = 12581;
        public static final int TextInputLayout_android_maxWidth = 12582;
        public static final int TextInputLayout_android_minWidth = 12583;
        public static final int TextInputLayout_android_textColorHint = 12584;
        /**
         * Last and highest value in the holder, 12585. A new field added after it without
         * renumbering would take 12586 to keep the range free of gaps and duplicates.
         */
        public static final int TextInputLayout_boxBackgroundColor = 12585;
    }
}
