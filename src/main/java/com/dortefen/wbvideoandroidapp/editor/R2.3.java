package com.dortefen.wbvideoandroidapp.editor;

/**
 * Holds only int constants in one nested class. Each field is static final with a literal value,
 * so it is a compile-time constant: Java copies the number into every class that reads it, and
 * changing a value here has no effect on those classes until they are recompiled.
 */
public final class R2 {
/**
 * The values run from 12275 to 12622 in steps of one, in declaration order: 348 constants with no
 * value repeated. Because they are constants, they can be used as switch case labels and
 * annotation arguments. A repeated value would make two case labels equal, and the switch would
 * not compile.
 */
public static final class styleable {


		/**
		 * The MenuView_ entries take 12275 to 12279, five values in a row.
		 */
		public static final int MenuView_android_itemTextAppearance = 12275;

		public static final int MenuView_android_verticalDivider = 12276;

		public static final int MenuView_android_windowAnimationStyle = 12277;

		public static final int MenuView_preserveIconSpacing = 12278;

		public static final int MenuView_subMenuArrow = 12279;

		public static final int MockView_mock_diagonalsColor = 12280;

		public static final int MockView_mock_label = 12281;

		public static final int MockView_mock_labelBackgroundColor = 12282;

		public static final int MockView_mock_labelColor = 12283;

		public static final int MockView_mock_showDiagonals = 12284;

		public static final int MockView_mock_showLabel = 12285;

		/**
		 * The Motion_ entries take 12286 to 12291. These are separate from the MotionHelper_ and
		 * MotionLayout_ entries below, which have their own numbers even though the names share a
		 * prefix.
		 */
		public static final int Motion_animate_relativeTo = 12286;

		public static final int Motion_drawPath = 12287;

		public static final int Motion_motionPathRotate = 12288;

		public static final int Motion_motionStagger = 12289;

		public static final int Motion_pathMotionArc = 12290;

		public static final int Motion_transitionEasing = 12291;

		public static final int MotionHelper_onHide = 12292;

		public static final int MotionHelper_onShow = 12293;

		/**
		 * The MotionLayout_ entries take 12294 to 12299. MotionLayout_motionProgress (12298) and
		 * PropertySet_motionProgress (12382) share a suffix but have different values.
		 */
		public static final int MotionLayout_applyMotionScene = 12294;

		public static final int MotionLayout_currentState = 12295;

		public static final int MotionLayout_layoutDescription = 12296;

		public static final int MotionLayout_motionDebug = 12297;

		public static final int MotionLayout_motionProgress = 12298;

		public static final int MotionLayout_showPaths = 12299;

		public static final int MotionScene_defaultDuration = 12300;

		public static final int MotionScene_layoutDuringTransition = 12301;

		public static final int MotionTelltales_telltales_tailColor = 12302;

		public static final int MotionTelltales_telltales_tailScale = 12303;

		public static final int MotionTelltales_telltales_velocityMode = 12304;

		public static final int MountainSceneView_msvPrimaryColor = 12305;

		public static final int MountainSceneView_msvViewportHeight = 12306;

		public static final int MsgView_mv_backgroundColor = 12307;

		public static final int MsgView_mv_cornerRadius = 12308;

		public static final int MsgView_mv_isRadiusHalfHeight = 12309;

		public static final int MsgView_mv_isWidthHeightEqual = 12310;

		public static final int MsgView_mv_strokeColor = 12311;

		public static final int MsgView_mv_strokeWidth = 12312;

		/**
		 * The NavigationBarView_ entries take 12313 to 12323. NavigationBarView_elevation is
		 * 12314, NavigationView_elevation is 12329 and SnackbarLayout_elevation is 12607, so one
		 * of these cannot stand in for another of the same suffix.
		 */
		public static final int NavigationBarView_backgroundTint = 12313;

		public static final int NavigationBarView_elevation = 12314;

		public static final int NavigationBarView_itemBackground = 12315;

		public static final int NavigationBarView_itemIconSize = 12316;

		public static final int NavigationBarView_itemIconTint = 12317;

		public static final int NavigationBarView_itemRippleColor = 12318;

		public static final int NavigationBarView_itemTextAppearanceActive = 12319;

		public static final int NavigationBarView_itemTextAppearanceInactive = 12320;

		public static final int NavigationBarView_itemTextColor = 12321;

		public static final int NavigationBarView_labelVisibilityMode = 12322;

		public static final int NavigationBarView_menu = 12323;

		/**
		 * NavigationRailView_headerLayout is 12324 and NavigationView_headerLayout is 12330, so
		 * the prefix decides which number is read.
		 */
		public static final int NavigationRailView_headerLayout = 12324;

		public static final int NavigationRailView_menuGravity = 12325;

		/**
		 * The NavigationView_ entries take 23 values, 12326 to 12348. NavigationView_menu (12346)
		 * is not NavigationBarView_menu (12323), and NavigationView_itemIconSize (12334) is not
		 * NavigationBarView_itemIconSize (12316).
		 */
		public static final int NavigationView_android_background = 12326;

		public static final int NavigationView_android_fitsSystemWindows = 12327;

		public static final int NavigationView_android_maxWidth = 12328;

		public static final int NavigationView_elevation = 12329;

		public static final int NavigationView_headerLayout = 12330;

		public static final int NavigationView_itemBackground = 12331;

		public static final int NavigationView_itemHorizontalPadding = 12332;

		public static final int NavigationView_itemIconPadding = 12333;

		public static final int NavigationView_itemIconSize = 12334;

		public static final int NavigationView_itemIconTint = 12335;

		public static final int NavigationView_itemMaxLines = 12336;

		public static final int NavigationView_itemShapeAppearance = 12337;

		public static final int NavigationView_itemShapeAppearanceOverlay = 12338;

		public static final int NavigationView_itemShapeFillColor = 12339;

		public static final int NavigationView_itemShapeInsetBottom = 12340;

		public static final int NavigationView_itemShapeInsetEnd = 12341;

		public static final int NavigationView_itemShapeInsetStart = 12342;

		public static final int NavigationView_itemShapeInsetTop = 12343;

		public static final int NavigationView_itemTextAppearance = 12344;

		public static final int NavigationView_itemTextColor = 12345;

		public static final int NavigationView_menu = 12346;

		public static final int NavigationView_shapeAppearance = 12347;

		public static final int NavigationView_shapeAppearanceOverlay = 12348;

		public static final int OnClick_clickAction = 12349;

		public static final int OnClick_targetId = 12350;

		/**
		 * The OnSwipe_ entries take twelve values, 12351 to 12362.
		 */
		public static final int OnSwipe_dragDirection = 12351;

		public static final int OnSwipe_dragScale = 12352;

		public static final int OnSwipe_dragThreshold = 12353;

		public static final int OnSwipe_limitBoundsTo = 12354;

		public static final int OnSwipe_maxAcceleration = 12355;

		public static final int OnSwipe_maxVelocity = 12356;

		public static final int OnSwipe_moveWhenScrollAtTop = 12357;

		public static final int OnSwipe_nestedScrollFlags = 12358;

		public static final int OnSwipe_onTouchUp = 12359;

		public static final int OnSwipe_touchAnchorId = 12360;

		public static final int OnSwipe_touchAnchorSide = 12361;

		public static final int OnSwipe_touchRegionId = 12362;

		public static final int PanningView_panningDurationInMs = 12363;

		public static final int PhoenixHeader_phAccentColor = 12364;

		public static final int PhoenixHeader_phPrimaryColor = 12365;

		public static final int PopupWindow_android_popupAnimationStyle = 12366;

		public static final int PopupWindow_android_popupBackground = 12367;

		public static final int PopupWindow_overlapAnchor = 12368;

		public static final int PopupWindowBackgroundState_state_above_anchor = 12369;

		public static final int PreviewView_scaleType = 12370;

		/**
		 * There are two parallel sets under ProgressBar_, certify_ (12371 to 12374) and xa_ (12375
		 * to 12378). They use the same four suffixes in the same order, so matching entries differ
		 * by exactly 4, for example barColor 12371 and 12375.
		 */
		public static final int ProgressBar_certify_barColor = 12371;

		public static final int ProgressBar_certify_barWidth = 12372;

		public static final int ProgressBar_certify_indeterminate = 12373;

		public static final int ProgressBar_certify_ringColor = 12374;

		public static final int ProgressBar_xa_barColor = 12375;

		public static final int ProgressBar_xa_barWidth = 12376;

		public static final int ProgressBar_xa_indeterminate = 12377;

		public static final int ProgressBar_xa_ringColor = 12378;

		/**
		 * PropertySet_ runs from 12379 to 12383.
		 */
		public static final int PropertySet_android_alpha = 12379;

		public static final int PropertySet_android_visibility = 12380;

		public static final int PropertySet_layout_constraintTag = 12381;

		public static final int PropertySet_motionProgress = 12382;

		public static final int PropertySet_visibilityMode = 12383;

		/**
		 * The PtrFrameLayout_ entries take eight values, 12384 to 12391.
		 */
		public static final int PtrFrameLayout_ptr_content = 12384;

		public static final int PtrFrameLayout_ptr_duration_to_close = 12385;

		public static final int PtrFrameLayout_ptr_duration_to_close_header = 12386;

		public static final int PtrFrameLayout_ptr_header = 12387;

		public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 12388;

		public static final int PtrFrameLayout_ptr_pull_to_fresh = 12389;

		public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 12390;

		public static final int PtrFrameLayout_ptr_resistance = 12391;

		public static final int RadialViewGroup_materialCircleRadius = 12392;

		public static final int RangeSlider_minSeparation = 12393;

		public static final int RangeSlider_values = 12394;

		public static final int RecycleListView_paddingBottomNoButtons = 12395;

		public static final int RecycleListView_paddingTopNoTitle = 12396;

		/**
		 * The RecyclerView_ entries take 12397 to 12408. RecyclerView_android_orientation is 12399
		 * and must not be mixed up with any other orientation value.
		 */
		public static final int RecyclerView_android_clipToPadding = 12397;

		public static final int RecyclerView_android_descendantFocusability = 12398;

		public static final int RecyclerView_android_orientation = 12399;

		public static final int RecyclerView_fastScrollEnabled = 12400;

		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12401;

		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12402;

		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12403;

		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12404;

		public static final int RecyclerView_layoutManager = 12405;

		public static final int RecyclerView_reverseLayout = 12406;

		public static final int RecyclerView_spanCount = 12407;

		public static final int RecyclerView_stackFromEnd = 12408;

		/**
		 * The RollViewPager_ entries take sixteen values, 12409 to 12424.
		 */
		public static final int RollViewPager_rollviewpager_hint_alpha = 12409;

		public static final int RollViewPager_rollviewpager_hint_color = 12410;

		public static final int RollViewPager_rollviewpager_hint_gravity = 12411;

		public static final int RollViewPager_rollviewpager_hint_mode = 12412;

		public static final int RollViewPager_rollviewpager_hint_paddingBottom = 12413;

		public static final int RollViewPager_rollviewpager_hint_paddingLeft = 12414;

		public static final int RollViewPager_rollviewpager_hint_paddingRight = 12415;

		public static final int RollViewPager_rollviewpager_hint_paddingTop = 12416;

		public static final int RollViewPager_rollviewpager_indicator_outside = 12417;

		public static final int RollViewPager_rollviewpager_indicator_select_color = 12418;

		public static final int RollViewPager_rollviewpager_indicator_unselect_color = 12419;

		public static final int RollViewPager_rollviewpager_multi_page = 12420;

		public static final int RollViewPager_rollviewpager_page_height = 12421;

		public static final int RollViewPager_rollviewpager_page_margin_dp = 12422;

		public static final int RollViewPager_rollviewpager_play_delay = 12423;

		public static final int RollViewPager_rollviewpager_vp_padding_dp = 12424;

		public static final int ScoreView_innerStrokeSize = 12425;

		public static final int ScoreView_labelStrokeLength = 12426;

		public static final int ScoreView_labelStrokeSize = 12427;

		public static final int ScoreView_outStrokeSize = 12428;

		public static final int ScoreView_ringSpace = 12429;

		public static final int ScrimInsetsFrameLayout_insetForeground = 12430;

		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12431;

		/**
		 * The SearchView_ entries take 17 values, 12432 to 12448. SearchView_android_maxWidth
		 * (12435), NavigationView_android_maxWidth (12328) and SnackbarLayout_android_maxWidth
		 * (12602) are three separate numbers.
		 */
		public static final int SearchView_android_focusable = 12432;

		public static final int SearchView_android_imeOptions = 12433;

		public static final int SearchView_android_inputType = 12434;

		public static final int SearchView_android_maxWidth = 12435;

		public static final int SearchView_closeIcon = 12436;

		public static final int SearchView_commitIcon = 12437;

		public static final int SearchView_defaultQueryHint = 12438;

		public static final int SearchView_goIcon = 12439;

		public static final int SearchView_iconifiedByDefault = 12440;

		public static final int SearchView_layout = 12441;

		public static final int SearchView_queryBackground = 12442;

		public static final int SearchView_queryHint = 12443;

		public static final int SearchView_searchHintIcon = 12444;

		public static final int SearchView_searchIcon = 12445;

		public static final int SearchView_submitBackground = 12446;

		public static final int SearchView_suggestionRowLayout = 12447;

		public static final int SearchView_voiceIcon = 12448;

		public static final int ShadowLayout_shadowCenter = 12449;

		public static final int ShadowLayout_shadowEnd = 12450;

		public static final int ShadowLayout_shadowSize = 12451;

		public static final int ShadowLayout_shadowStart = 12452;

		/**
		 * The ShapeAppearance_ entries take ten values, 12453 to 12462.
		 * ShapeableImageView_shapeAppearance (12470) is a separate constant.
		 */
		public static final int ShapeAppearance_cornerFamily = 12453;

		public static final int ShapeAppearance_cornerFamilyBottomLeft = 12454;

		public static final int ShapeAppearance_cornerFamilyBottomRight = 12455;

		public static final int ShapeAppearance_cornerFamilyTopLeft = 12456;

		public static final int ShapeAppearance_cornerFamilyTopRight = 12457;

		public static final int ShapeAppearance_cornerSize = 12458;

		public static final int ShapeAppearance_cornerSizeBottomLeft = 12459;

		public static final int ShapeAppearance_cornerSizeBottomRight = 12460;

		public static final int ShapeAppearance_cornerSizeTopLeft = 12461;

		public static final int ShapeAppearance_cornerSizeTopRight = 12462;

		/**
		 * The ShapeableImageView_ entries take eleven values, 12463 to 12473.
		 * ShapeableImageView_strokeColor (12472) differs from MsgView_mv_strokeColor (12311).
		 */
		public static final int ShapeableImageView_contentPadding = 12463;

		public static final int ShapeableImageView_contentPaddingBottom = 12464;

		public static final int ShapeableImageView_contentPaddingEnd = 12465;

		public static final int ShapeableImageView_contentPaddingLeft = 12466;

		public static final int ShapeableImageView_contentPaddingRight = 12467;

		public static final int ShapeableImageView_contentPaddingStart = 12468;

		public static final int ShapeableImageView_contentPaddingTop = 12469;

		public static final int ShapeableImageView_shapeAppearance = 12470;

		public static final int ShapeableImageView_shapeAppearanceOverlay = 12471;

		public static final int ShapeableImageView_strokeColor = 12472;

		public static final int ShapeableImageView_strokeWidth = 12473;

		/**
		 * The SimpleDraweeView_ entries take 31 values, 12474 to 12504, the second largest run
		 * here.
		 */
		public static final int SimpleDraweeView_actualImageResource = 12474;

		public static final int SimpleDraweeView_actualImageScaleType = 12475;

		public static final int SimpleDraweeView_actualImageUri = 12476;

		public static final int SimpleDraweeView_backgroundImage = 12477;

		public static final int SimpleDraweeView_fadeDuration = 12478;

		public static final int SimpleDraweeView_failureImage = 12479;

		public static final int SimpleDraweeView_failureImageScaleType = 12480;

		public static final int SimpleDraweeView_overlayImage = 12481;

		public static final int SimpleDraweeView_placeholderImage = 12482;

		public static final int SimpleDraweeView_placeholderImageScaleType = 12483;

		public static final int SimpleDraweeView_pressedStateOverlayImage = 12484;

		public static final int SimpleDraweeView_progressBarAutoRotateInterval = 12485;

		public static final int SimpleDraweeView_progressBarImage = 12486;

		public static final int SimpleDraweeView_progressBarImageScaleType = 12487;

		public static final int SimpleDraweeView_retryImage = 12488;

		public static final int SimpleDraweeView_retryImageScaleType = 12489;

		public static final int SimpleDraweeView_roundAsCircle = 12490;

		public static final int SimpleDraweeView_roundBottomEnd = 12491;

		public static final int SimpleDraweeView_roundBottomLeft = 12492;

		public static final int SimpleDraweeView_roundBottomRight = 12493;

		public static final int SimpleDraweeView_roundBottomStart = 12494;

		public static final int SimpleDraweeView_roundTopEnd = 12495;

		public static final int SimpleDraweeView_roundTopLeft = 12496;

		public static final int SimpleDraweeView_roundTopRight = 12497;

		public static final int SimpleDraweeView_roundTopStart = 12498;

		public static final int SimpleDraweeView_roundWithOverlayColor = 12499;

		public static final int SimpleDraweeView_roundedCornerRadius = 12500;

		public static final int SimpleDraweeView_roundingBorderColor = 12501;

		public static final int SimpleDraweeView_roundingBorderPadding = 12502;

		public static final int SimpleDraweeView_roundingBorderWidth = 12503;

		public static final int SimpleDraweeView_viewAspectRatio = 12504;

		public static final int SlideButton_android_progressDrawable = 12505;

		public static final int SlideButton_android_textColor = 12506;

		public static final int SlideButton_android_textSize = 12507;

		public static final int SlideButton_android_thumb = 12508;

		/**
		 * The Slider_ entries take 22 values, 12509 to 12530. These are apart from RangeSlider_
		 * (12393 to 12394) and SlideButton_ (12505 to 12508).
		 */
		public static final int Slider_android_enabled = 12509;

		public static final int Slider_android_stepSize = 12510;

		public static final int Slider_android_value = 12511;

		public static final int Slider_android_valueFrom = 12512;

		public static final int Slider_android_valueTo = 12513;

		public static final int Slider_haloColor = 12514;

		public static final int Slider_haloRadius = 12515;

		public static final int Slider_labelBehavior = 12516;

		public static final int Slider_labelStyle = 12517;

		public static final int Slider_thumbColor = 12518;

		public static final int Slider_thumbElevation = 12519;

		public static final int Slider_thumbRadius = 12520;

		public static final int Slider_thumbStrokeColor = 12521;

		public static final int Slider_thumbStrokeWidth = 12522;

		public static final int Slider_tickColor = 12523;

		public static final int Slider_tickColorActive = 12524;

		public static final int Slider_tickColorInactive = 12525;

		public static final int Slider_tickVisible = 12526;

		public static final int Slider_trackColor = 12527;

		public static final int Slider_trackColorActive = 12528;

		public static final int Slider_trackColorInactive = 12529;

		public static final int Slider_trackHeight = 12530;

		/**
		 * The SlidingTabLayout_ entries take 30 values, 12531 to 12560.
		 */
		public static final int SlidingTabLayout_tl_divider_color = 12531;

		public static final int SlidingTabLayout_tl_divider_padding = 12532;

		public static final int SlidingTabLayout_tl_divider_width = 12533;

		public static final int SlidingTabLayout_tl_indicator_color = 12534;

		public static final int SlidingTabLayout_tl_indicator_corner_radius = 12535;

		public static final int SlidingTabLayout_tl_indicator_gravity = 12536;

		public static final int SlidingTabLayout_tl_indicator_height = 12537;

		public static final int SlidingTabLayout_tl_indicator_margin_bottom = 12538;

		public static final int SlidingTabLayout_tl_indicator_margin_left = 12539;

		public static final int SlidingTabLayout_tl_indicator_margin_right = 12540;

		public static final int SlidingTabLayout_tl_indicator_margin_top = 12541;

		public static final int SlidingTabLayout_tl_indicator_style = 12542;

		public static final int SlidingTabLayout_tl_indicator_width = 12543;

		public static final int SlidingTabLayout_tl_indicator_width_equal_title = 12544;

		public static final int SlidingTabLayout_tl_tab_padding = 12545;

		public static final int SlidingTabLayout_tl_tab_space_equal = 12546;

		public static final int SlidingTabLayout_tl_tab_width = 12547;

		public static final int SlidingTabLayout_tl_textAllCaps = 12548;

		public static final int SlidingTabLayout_tl_textBold = 12549;

		public static final int SlidingTabLayout_tl_textMaterialSelectBackGroundColor = 12550;

		public static final int SlidingTabLayout_tl_textMaterialSelectColor = 12551;

		public static final int SlidingTabLayout_tl_textMaterialUnSelectColor = 12552;

		public static final int SlidingTabLayout_tl_textSelectColor = 12553;

		public static final int SlidingTabLayout_tl_textUnselectColor = 12554;

		public static final int SlidingTabLayout_tl_text_default_size = 12555;

		public static final int SlidingTabLayout_tl_text_selected_size = 12556;

		public static final int SlidingTabLayout_tl_textsize = 12557;

		public static final int SlidingTabLayout_tl_underline_color = 12558;

		public static final int SlidingTabLayout_tl_underline_gravity = 12559;

		public static final int SlidingTabLayout_tl_underline_height = 12560;

		/**
		 * The SmartRefreshLayout_ entries take 35 values, 12561 to 12595, the largest run here.
		 * The two SmartRefreshLayout_Layout_ entries come after them at 12596 and 12597.
		 */
		public static final int SmartRefreshLayout_srlAccentColor = 12561;

		public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 12562;

		public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 12563;

		public static final int SmartRefreshLayout_srlDragRate = 12564;

		public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 12565;

		public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 12566;

		public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 12567;

		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 12568;

		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 12569;

		public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 12570;

		public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12571;

		public static final int SmartRefreshLayout_srlEnableLoadMore = 12572;

		public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 12573;

		public static final int SmartRefreshLayout_srlEnableNestedScrolling = 12574;

		public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 12575;

		public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 12576;

		public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 12577;

		public static final int SmartRefreshLayout_srlEnablePureScrollMode = 12578;

		public static final int SmartRefreshLayout_srlEnableRefresh = 12579;

		public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 12580;

		public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 12581;

		public static final int SmartRefreshLayout_srlFixedFooterViewId = 12582;

		public static final int SmartRefreshLayout_srlFixedHeaderViewId = 12583;

		public static final int SmartRefreshLayout_srlFooterHeight = 12584;

		public static final int SmartRefreshLayout_srlFooterInsetStart = 12585;

		public static final int SmartRefreshLayout_srlFooterMaxDragRate = 12586;

		public static final int SmartRefreshLayout_srlFooterTranslationViewId = 12587;

		public static final int SmartRefreshLayout_srlFooterTriggerRate = 12588;

		public static final int SmartRefreshLayout_srlHeaderHeight = 12589;

		public static final int SmartRefreshLayout_srlHeaderInsetStart = 12590;

		public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 12591;

		public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 12592;

		public static final int SmartRefreshLayout_srlHeaderTriggerRate = 12593;

		public static final int SmartRefreshLayout_srlPrimaryColor = 12594;

		public static final int SmartRefreshLayout_srlReboundDuration = 12595;

		/**
		 * These two belong to the SmartRefreshLayout_Layout_ prefix, not to SmartRefreshLayout_,
		 * even though the names begin the same way.
		 */
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 12596;

		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 12597;

		/**
		 * Snackbar_ (12598 to 12600) and SnackbarLayout_ (12601 to 12608) are separate runs.
		 * SnackbarLayout_backgroundTint is 12605 and NavigationBarView_backgroundTint is 12313.
		 */
		public static final int Snackbar_snackbarButtonStyle = 12598;

		public static final int Snackbar_snackbarStyle = 12599;

		public static final int Snackbar_snackbarTextViewStyle = 12600;

		public static final int SnackbarLayout_actionTextColorAlpha = 12601;

		public static final int SnackbarLayout_android_maxWidth = 12602;

		public static final int SnackbarLayout_animationMode = 12603;

		public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12604;

		public static final int SnackbarLayout_backgroundTint = 12605;

		public static final int SnackbarLayout_backgroundTintMode = 12606;

		public static final int SnackbarLayout_elevation = 12607;

		public static final int SnackbarLayout_maxActionInlineWidth = 12608;

		public static final int SpeedEditor_noClearButton = 12609;

		public static final int Spinner_android_dropDownWidth = 12610;

		public static final int Spinner_android_entries = 12611;

		public static final int Spinner_android_popupBackground = 12612;

		public static final int Spinner_android_prompt = 12613;

		public static final int Spinner_popupTheme = 12614;

		/**
		 * The StarRatingBar_ entries take the last eight values, 12615 to 12622, so 12622 is the
		 * highest value in this class.
		 */
		public static final int StarRatingBar_clickable = 12615;

		public static final int StarRatingBar_starCount = 12616;

		public static final int StarRatingBar_starEmpty = 12617;

		public static final int StarRatingBar_starFill = 12618;

		public static final int StarRatingBar_starHalf = 12619;

		public static final int StarRatingBar_starImageSize = 12620;

		public static final int StarRatingBar_starPadding = 12621;

		public static final int StarRatingBar_starStep = 12622;
	}
}
