package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Every field below is a public static final int set from a literal, so it is a compile-time
 * constant. The compiler copies the number into each class that reads it, so a changed value
 * reaches those classes only after they are recompiled.
 */
public final class R2 {

	/**
	 * Holds only int constants, one per name, with no two names sharing a value. Code that looks
	 * an entry up should go by the field name, because declaration order and value order do not
	 * always match.
	 */
	public static final class styleable {
		/**
		 * Names follow a Group_attribute pattern, and each group's run of values is consecutive.
		 * For example, MenuGroup_ covers 11956 to 11961 (six entries), and MenuItem_ picks up at
		 * 11962.
		 */
		public static final int MenuGroup_android_checkableBehavior = 11956;
		public static final int MenuGroup_android_enabled = 11957;
		public static final int MenuGroup_android_id = 11958;
		public static final int MenuGroup_android_menuCategory = 11959;
		public static final int MenuGroup_android_orderInCategory = 11960;
		public static final int MenuGroup_android_visible = 11961;
		/**
		 * Some MenuItem_ entries carry an android_ infix and some do not, as in
		 * MenuItem_actionLayout (11962) and MenuItem_android_checkable (11967). They are separate
		 * constants with separate values, so the infix cannot be dropped or added when looking one
		 * up.
		 */
		public static final int MenuItem_actionLayout = 11962;
		public static final int MenuItem_actionProviderClass = 11963;
		public static final int MenuItem_actionViewClass = 11964;
		public static final int MenuItem_alphabeticModifiers = 11965;
		public static final int MenuItem_android_alphabeticShortcut = 11966;
		public static final int MenuItem_android_checkable = 11967;
		public static final int MenuItem_android_checked = 11968;
		public static final int MenuItem_android_enabled = 11969;
		public static final int MenuItem_android_icon = 11970;
		public static final int MenuItem_android_id = 11971;
		public static final int MenuItem_android_menuCategory = 11972;
		public static final int MenuItem_android_numericShortcut = 11973;
		public static final int MenuItem_android_onClick = 11974;
		public static final int MenuItem_android_orderInCategory = 11975;
		public static final int MenuItem_android_title = 11976;
		public static final int MenuItem_android_titleCondensed = 11977;
		public static final int MenuItem_android_visible = 11978;
		public static final int MenuItem_contentDescription = 11979;
		public static final int MenuItem_iconTint = 11980;
		public static final int MenuItem_iconTintMode = 11981;
		public static final int MenuItem_numericModifiers = 11982;
		public static final int MenuItem_showAsAction = 11983;
		public static final int MenuItem_tooltipText = 11984;
		public static final int MenuView_android_headerBackground = 11985;
		public static final int MenuView_android_horizontalDivider = 11986;
		public static final int MenuView_android_itemBackground = 11987;
		public static final int MenuView_android_itemIconDisabledAlpha = 11988;
		public static final int MenuView_android_itemTextAppearance = 11989;
		public static final int MenuView_android_verticalDivider = 11990;
		public static final int MenuView_android_windowAnimationStyle = 11991;
		public static final int MenuView_preserveIconSpacing = 11992;
		public static final int MenuView_subMenuArrow = 11993;
		public static final int MockView_mock_diagonalsColor = 11994;
		public static final int MockView_mock_label = 11995;
		public static final int MockView_mock_labelBackgroundColor = 11996;
		public static final int MockView_mock_labelColor = 11997;
		public static final int MockView_mock_showDiagonals = 11998;
		public static final int MockView_mock_showLabel = 11999;
		/**
		 * The Motion_ run (12000 to 12005) comes before MotionHelper_ (12006 to 12007) and
		 * MotionLayout_ (12008 to 12013). A shared leading word does not merge groups; each keeps
		 * its own numbers.
		 */
		public static final int Motion_animate_relativeTo = 12000;
		public static final int Motion_drawPath = 12001;
		public static final int Motion_motionPathRotate = 12002;
		public static final int Motion_motionStagger = 12003;
		public static final int Motion_pathMotionArc = 12004;
		public static final int Motion_transitionEasing = 12005;
		public static final int MotionHelper_onHide = 12006;
		public static final int MotionHelper_onShow = 12007;
		public static final int MotionLayout_applyMotionScene = 12008;
		public static final int MotionLayout_currentState = 12009;
		public static final int MotionLayout_layoutDescription = 12010;
		public static final int MotionLayout_motionDebug = 12011;
		public static final int MotionLayout_motionProgress = 12012;
		public static final int MotionLayout_showPaths = 12013;
		public static final int MotionScene_defaultDuration = 12014;
		public static final int MotionScene_layoutDuringTransition = 12015;
		public static final int MotionTelltales_telltales_tailColor = 12016;
		public static final int MotionTelltales_telltales_tailScale = 12017;
		public static final int MotionTelltales_telltales_velocityMode = 12018;
		public static final int MountainSceneView_msvPrimaryColor = 12019;
		public static final int MountainSceneView_msvViewportHeight = 12020;
		public static final int MsgView_mv_backgroundColor = 12021;
		public static final int MsgView_mv_cornerRadius = 12022;
		public static final int MsgView_mv_isRadiusHalfHeight = 12023;
		public static final int MsgView_mv_isWidthHeightEqual = 12024;
		public static final int MsgView_mv_strokeColor = 12025;
		public static final int MsgView_mv_strokeWidth = 12026;
		/**
		 * The same attribute word gets a different value under each group. For example,
		 * NavigationBarView_itemBackground is 12029 while NavigationView_itemBackground is 12045,
		 * and elevation is 12028 versus 12043. Constants from one group must not stand in for
		 * another's.
		 */
		public static final int NavigationBarView_backgroundTint = 12027;
		public static final int NavigationBarView_elevation = 12028;
		public static final int NavigationBarView_itemBackground = 12029;
		public static final int NavigationBarView_itemIconSize = 12030;
		public static final int NavigationBarView_itemIconTint = 12031;
		public static final int NavigationBarView_itemRippleColor = 12032;
		public static final int NavigationBarView_itemTextAppearanceActive = 12033;
		public static final int NavigationBarView_itemTextAppearanceInactive = 12034;
		public static final int NavigationBarView_itemTextColor = 12035;
		public static final int NavigationBarView_labelVisibilityMode = 12036;
		public static final int NavigationBarView_menu = 12037;
		/**
		 * NavigationRailView_headerLayout (12038) and NavigationView_headerLayout (12044) share a
		 * suffix but are distinct values, the same as the itemBackground pair above.
		 */
		public static final int NavigationRailView_headerLayout = 12038;
		public static final int NavigationRailView_menuGravity = 12039;
		public static final int NavigationView_android_background = 12040;
		public static final int NavigationView_android_fitsSystemWindows = 12041;
		public static final int NavigationView_android_maxWidth = 12042;
		public static final int NavigationView_elevation = 12043;
		public static final int NavigationView_headerLayout = 12044;
		public static final int NavigationView_itemBackground = 12045;
		public static final int NavigationView_itemHorizontalPadding = 12046;
		public static final int NavigationView_itemIconPadding = 12047;
		public static final int NavigationView_itemIconSize = 12048;
		public static final int NavigationView_itemIconTint = 12049;
		public static final int NavigationView_itemMaxLines = 12050;
		public static final int NavigationView_itemShapeAppearance = 12051;
		public static final int NavigationView_itemShapeAppearanceOverlay = 12052;
		public static final int NavigationView_itemShapeFillColor = 12053;
		public static final int NavigationView_itemShapeInsetBottom = 12054;
		public static final int NavigationView_itemShapeInsetEnd = 12055;
		public static final int NavigationView_itemShapeInsetStart = 12056;
		public static final int NavigationView_itemShapeInsetTop = 12057;
		public static final int NavigationView_itemTextAppearance = 12058;
		public static final int NavigationView_itemTextColor = 12059;
		public static final int NavigationView_menu = 12060;
		public static final int NavigationView_shapeAppearance = 12061;
		public static final int NavigationView_shapeAppearanceOverlay = 12062;
		public static final int OnClick_clickAction = 12063;
		public static final int OnClick_targetId = 12064;
		public static final int OnSwipe_dragDirection = 12065;
		public static final int OnSwipe_dragScale = 12066;
		public static final int OnSwipe_dragThreshold = 12067;
		public static final int OnSwipe_limitBoundsTo = 12068;
		public static final int OnSwipe_maxAcceleration = 12069;
		public static final int OnSwipe_maxVelocity = 12070;
		public static final int OnSwipe_moveWhenScrollAtTop = 12071;
		public static final int OnSwipe_nestedScrollFlags = 12072;
		public static final int OnSwipe_onTouchUp = 12073;
		public static final int OnSwipe_touchAnchorId = 12074;
		public static final int OnSwipe_touchAnchorSide = 12075;
		public static final int OnSwipe_touchRegionId = 12076;
		public static final int PanningView_panningDurationInMs = 12077;
		public static final int PhoenixHeader_phAccentColor = 12078;
		public static final int PhoenixHeader_phPrimaryColor = 12079;
		/**
		 * This is where declaration order and value order part.
		 * PopupWindowBackgroundState_state_above_anchor is declared first but holds 12083, after
		 * the PopupWindow_ run of 12080 to 12082 declared below it. Iterating these fields in
		 * source order would therefore not give ascending numbers.
		 */
		public static final int PopupWindowBackgroundState_state_above_anchor = 12083;
		public static final int PopupWindow_android_popupAnimationStyle = 12080;
		public static final int PopupWindow_android_popupBackground = 12081;
		public static final int PopupWindow_overlapAnchor = 12082;

		/**
		 * The blank line above does not break the numbering. 12084 follows directly on from 12083,
		 * the highest value in the PopupWindow entries.
		 */
		public static final int PreviewView_scaleType = 12084;

		/**
		 * Two prefixes share the ProgressBar group. certify_ takes 12085 to 12088 and xa_ takes
		 * 12089 to 12092, with the same four suffixes in the same order. Each of the eight names
		 * still has its own value, so one set cannot be read in place of the other.
		 */
		public static final int ProgressBar_certify_barColor = 12085;
		public static final int ProgressBar_certify_barWidth = 12086;
		public static final int ProgressBar_certify_indeterminate = 12087;
		public static final int ProgressBar_certify_ringColor = 12088;
		public static final int ProgressBar_xa_barColor = 12089;
		public static final int ProgressBar_xa_barWidth = 12090;
		public static final int ProgressBar_xa_indeterminate = 12091;
		public static final int ProgressBar_xa_ringColor = 12092;
		public static final int PropertySet_android_alpha = 12093;
		public static final int PropertySet_android_visibility = 12094;
		public static final int PropertySet_layout_constraintTag = 12095;
		public static final int PropertySet_motionProgress = 12096;
		public static final int PropertySet_visibilityMode = 12097;
		public static final int PtrFrameLayout_ptr_content = 12098;
		public static final int PtrFrameLayout_ptr_duration_to_close = 12099;
		public static final int PtrFrameLayout_ptr_duration_to_close_header = 12100;
		public static final int PtrFrameLayout_ptr_header = 12101;
		public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 12102;
		public static final int PtrFrameLayout_ptr_pull_to_fresh = 12103;
		public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 12104;
		public static final int PtrFrameLayout_ptr_resistance = 12105;
		public static final int RadialViewGroup_materialCircleRadius = 12106;
		public static final int RangeSlider_minSeparation = 12107;
		public static final int RangeSlider_values = 12108;

		/**
		 * Numbering runs straight across the blank line: RangeSlider_values ends at 12108 and this
		 * entry starts at 12109.
		 */
		public static final int RecycleListView_paddingBottomNoButtons = 12109;
		public static final int RecycleListView_paddingTopNoTitle = 12110;
		public static final int RecyclerView_android_clipToPadding = 12111;
		public static final int RecyclerView_android_descendantFocusability = 12112;
		public static final int RecyclerView_android_orientation = 12113;
		public static final int RecyclerView_fastScrollEnabled = 12114;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12115;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12116;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12117;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12118;
		public static final int RecyclerView_layoutManager = 12119;
		public static final int RecyclerView_reverseLayout = 12120;
		public static final int RecyclerView_spanCount = 12121;
		public static final int RecyclerView_stackFromEnd = 12122;
		public static final int RollViewPager_rollviewpager_hint_alpha = 12123;
		public static final int RollViewPager_rollviewpager_hint_color = 12124;
		public static final int RollViewPager_rollviewpager_hint_gravity = 12125;
		public static final int RollViewPager_rollviewpager_hint_mode = 12126;
		public static final int RollViewPager_rollviewpager_hint_paddingBottom = 12127;
		public static final int RollViewPager_rollviewpager_hint_paddingLeft = 12128;
		public static final int RollViewPager_rollviewpager_hint_paddingRight = 12129;
		public static final int RollViewPager_rollviewpager_hint_paddingTop = 12130;
		public static final int RollViewPager_rollviewpager_indicator_outside = 12131;
		public static final int RollViewPager_rollviewpager_indicator_select_color = 12132;
		public static final int RollViewPager_rollviewpager_indicator_unselect_color = 12133;
		public static final int RollViewPager_rollviewpager_multi_page = 12134;
		public static final int RollViewPager_rollviewpager_page_height = 12135;
		public static final int RollViewPager_rollviewpager_page_margin_dp = 12136;
		public static final int RollViewPager_rollviewpager_play_delay = 12137;
		public static final int RollViewPager_rollviewpager_vp_padding_dp = 12138;
		public static final int ScoreView_innerStrokeSize = 12139;
		public static final int ScoreView_labelStrokeLength = 12140;
		public static final int ScoreView_labelStrokeSize = 12141;
		public static final int ScoreView_outStrokeSize = 12142;
		public static final int ScoreView_ringSpace = 12143;
		/**
		 * A single-entry group still takes exactly one value in the sequence, here 12144 between
		 * ScoreView_ (ending 12143) and ScrollingViewBehavior_Layout_ (12145).
		 */
		public static final int ScrimInsetsFrameLayout_insetForeground = 12144;
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12145;
		public static final int SearchView_android_focusable = 12146;
		public static final int SearchView_android_imeOptions = 12147;
		public static final int SearchView_android_inputType = 12148;
		public static final int SearchView_android_maxWidth = 12149;
		public static final int SearchView_closeIcon = 12150;
		public static final int SearchView_commitIcon = 12151;
		public static final int SearchView_defaultQueryHint = 12152;
		public static final int SearchView_goIcon = 12153;
		public static final int SearchView_iconifiedByDefault = 12154;
		public static final int SearchView_layout = 12155;
		public static final int SearchView_queryBackground = 12156;
		public static final int SearchView_queryHint = 12157;
		public static final int SearchView_searchHintIcon = 12158;
		public static final int SearchView_searchIcon = 12159;
		public static final int SearchView_submitBackground = 12160;
		public static final int SearchView_suggestionRowLayout = 12161;
		public static final int SearchView_voiceIcon = 12162;
		public static final int ShadowLayout_shadowCenter = 12163;
		public static final int ShadowLayout_shadowEnd = 12164;
		public static final int ShadowLayout_shadowSize = 12165;
		public static final int ShadowLayout_shadowStart = 12166;
		public static final int ShapeAppearance_cornerFamily = 12167;
		public static final int ShapeAppearance_cornerFamilyBottomLeft = 12168;
		public static final int ShapeAppearance_cornerFamilyBottomRight = 12169;
		public static final int ShapeAppearance_cornerFamilyTopLeft = 12170;
		public static final int ShapeAppearance_cornerFamilyTopRight = 12171;
		public static final int ShapeAppearance_cornerSize = 12172;
		public static final int ShapeAppearance_cornerSizeBottomLeft = 12173;
		public static final int ShapeAppearance_cornerSizeBottomRight = 12174;
		public static final int ShapeAppearance_cornerSizeTopLeft = 12175;
		public static final int ShapeAppearance_cornerSizeTopRight = 12176;
		public static final int ShapeableImageView_contentPadding = 12177;
		public static final int ShapeableImageView_contentPaddingBottom = 12178;
		public static final int ShapeableImageView_contentPaddingEnd = 12179;
		public static final int ShapeableImageView_contentPaddingLeft = 12180;
		public static final int ShapeableImageView_contentPaddingRight = 12181;
		public static final int ShapeableImageView_contentPaddingStart = 12182;
		public static final int ShapeableImageView_contentPaddingTop = 12183;
		public static final int ShapeableImageView_shapeAppearance = 12184;
		public static final int ShapeableImageView_shapeAppearanceOverlay = 12185;
		public static final int ShapeableImageView_strokeColor = 12186;
		public static final int ShapeableImageView_strokeWidth = 12187;
		/**
		 * This group is the longest here: 31 entries from 12188 to 12218. Adding or removing an
		 * entry in the middle would shift every later value, and classes already compiled against
		 * the old numbers would keep them.
		 */
		public static final int SimpleDraweeView_actualImageResource = 12188;
		public static final int SimpleDraweeView_actualImageScaleType = 12189;
		public static final int SimpleDraweeView_actualImageUri = 12190;
		public static final int SimpleDraweeView_backgroundImage = 12191;
		public static final int SimpleDraweeView_fadeDuration = 12192;
		public static final int SimpleDraweeView_failureImage = 12193;
		public static final int SimpleDraweeView_failureImageScaleType = 12194;
		public static final int SimpleDraweeView_overlayImage = 12195;
		public static final int SimpleDraweeView_placeholderImage = 12196;
		public static final int SimpleDraweeView_placeholderImageScaleType = 12197;
		public static final int SimpleDraweeView_pressedStateOverlayImage = 12198;
		public static final int SimpleDraweeView_progressBarAutoRotateInterval = 12199;
		public static final int SimpleDraweeView_progressBarImage = 12200;
		public static final int SimpleDraweeView_progressBarImageScaleType = 12201;
		public static final int SimpleDraweeView_retryImage = 12202;
		public static final int SimpleDraweeView_retryImageScaleType = 12203;
		public static final int SimpleDraweeView_roundAsCircle = 12204;
		public static final int SimpleDraweeView_roundBottomEnd = 12205;
		public static final int SimpleDraweeView_roundBottomLeft = 12206;
		public static final int SimpleDraweeView_roundBottomRight = 12207;
		public static final int SimpleDraweeView_roundBottomStart = 12208;
		public static final int SimpleDraweeView_roundTopEnd = 12209;
		public static final int SimpleDraweeView_roundTopLeft = 12210;
		public static final int SimpleDraweeView_roundTopRight = 12211;
		public static final int SimpleDraweeView_roundTopStart = 12212;
		public static final int SimpleDraweeView_roundWithOverlayColor = 12213;
		public static final int SimpleDraweeView_roundedCornerRadius = 12214;
		public static final int SimpleDraweeView_roundingBorderColor = 12215;
		public static final int SimpleDraweeView_roundingBorderPadding = 12216;
		public static final int SimpleDraweeView_roundingBorderWidth = 12217;
		public static final int SimpleDraweeView_viewAspectRatio = 12218;
		public static final int SlideButton_android_progressDrawable = 12219;
		public static final int SlideButton_android_textColor = 12220;
		public static final int SlideButton_android_textSize = 12221;
		public static final int SlideButton_android_thumb = 12222;
		public static final int Slider_android_enabled = 12223;
		public static final int Slider_android_stepSize = 12224;
		public static final int Slider_android_value = 12225;
		public static final int Slider_android_valueFrom = 12226;
		public static final int Slider_android_valueTo = 12227;
		public static final int Slider_haloColor = 12228;
		public static final int Slider_haloRadius = 12229;
		public static final int Slider_labelBehavior = 12230;
		public static final int Slider_labelStyle = 12231;
		public static final int Slider_thumbColor = 12232;
		public static final int Slider_thumbElevation = 12233;
		public static final int Slider_thumbRadius = 12234;
		public static final int Slider_thumbStrokeColor = 12235;
		public static final int Slider_thumbStrokeWidth = 12236;
		public static final int Slider_tickColor = 12237;
		public static final int Slider_tickColorActive = 12238;
		public static final int Slider_tickColorInactive = 12239;
		public static final int Slider_tickVisible = 12240;
		public static final int Slider_trackColor = 12241;
		public static final int Slider_trackColorActive = 12242;
		public static final int Slider_trackColorInactive = 12243;
		public static final int Slider_trackHeight = 12244;

		/**
		 * Again contiguous across the blank line. Slider_trackHeight is 12244, and this run covers
		 * 12245 to 12274, which is thirty entries.
		 */
		public static final int SlidingTabLayout_tl_divider_color = 12245;
		public static final int SlidingTabLayout_tl_divider_padding = 12246;
		public static final int SlidingTabLayout_tl_divider_width = 12247;
		public static final int SlidingTabLayout_tl_indicator_color = 12248;
		public static final int SlidingTabLayout_tl_indicator_corner_radius = 12249;
		public static final int SlidingTabLayout_tl_indicator_gravity = 12250;
		public static final int SlidingTabLayout_tl_indicator_height = 12251;
		public static final int SlidingTabLayout_tl_indicator_margin_bottom = 12252;
		public static final int SlidingTabLayout_tl_indicator_margin_left = 12253;
		public static final int SlidingTabLayout_tl_indicator_margin_right = 12254;
		public static final int SlidingTabLayout_tl_indicator_margin_top = 12255;
		public static final int SlidingTabLayout_tl_indicator_style = 12256;
		public static final int SlidingTabLayout_tl_indicator_width = 12257;
		public static final int SlidingTabLayout_tl_indicator_width_equal_title = 12258;
		public static final int SlidingTabLayout_tl_tab_padding = 12259;
		public static final int SlidingTabLayout_tl_tab_space_equal = 12260;
		public static final int SlidingTabLayout_tl_tab_width = 12261;
		public static final int SlidingTabLayout_tl_textAllCaps = 12262;
		public static final int SlidingTabLayout_tl_textBold = 12263;
		public static final int SlidingTabLayout_tl_textMaterialSelectBackGroundColor = 12264;
		public static final int SlidingTabLayout_tl_textMaterialSelectColor = 12265;
		public static final int SlidingTabLayout_tl_textMaterialUnSelectColor = 12266;
		public static final int SlidingTabLayout_tl_textSelectColor = 12267;
		public static final int SlidingTabLayout_tl_textUnselectColor = 12268;
		public static final int SlidingTabLayout_tl_text_default_size = 12269;
		public static final int SlidingTabLayout_tl_text_selected_size = 12270;
		public static final int SlidingTabLayout_tl_textsize = 12271;
		public static final int SlidingTabLayout_tl_underline_color = 12272;
		public static final int SlidingTabLayout_tl_underline_gravity = 12273;
		public static final int SlidingTabLayout_tl_underline_height = 12274;
		/**
		 * A second case of out-of-order values. The two SmartRefreshLayout_Layout_ entries are
		 * declared first but hold 12310 and 12311, above every SmartRefreshLayout_srl value that
		 * follows (12275 to 12298). Nothing may assume the last-declared entry of a group holds
		 * its largest value.
		 */
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 12310;
		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 12311;
		/**
		 * The srl run starts at 12275, right after SlidingTabLayout_tl_underline_height at 12274.
		 * So the value sequence continues from the previous group even though the two Layout_
		 * entries above sit between them in the source.
		 */
		public static final int SmartRefreshLayout_srlAccentColor = 12275;
		public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 12276;
		public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 12277;
		public static final int SmartRefreshLayout_srlDragRate = 12278;
		public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 12279;
		public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 12280;
		public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 12281;
		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 12282;
		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 12283;
		public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 12284;
		public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12285;
		public static final int SmartRefreshLayout_srlEnableLoadMore = 12286;
		public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 12287;
		public static final int SmartRefreshLayout_srlEnableNestedScrolling = 12288;
		public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 12289;
		public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 12290;
		public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 12291;
		public static final int SmartRefreshLayout_srlEnablePureScrollMode = 12292;
		public static final int SmartRefreshLayout_srlEnableRefresh = 12293;
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 12294;
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 12295;
		public static final int SmartRefreshLayout_srlFixedFooterViewId = 12296;
		public static final int SmartRefreshLayout_srlFixedHeaderViewId = 12297;
		/**
		 * The last entry of the class holds 12298. It is not the largest value here, since
		 * SmartRefreshLayout_Layout_layout_srlSpinnerStyle holds 12311.
		 */
		public static final int SmartRefreshLayout_srlFooterHeight = 12298;
	}
}
