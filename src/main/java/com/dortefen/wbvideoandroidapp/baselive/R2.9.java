package com.dortefen.wbvideoandroidapp.baselive;

/**
 * Resource identifier constants. The nested attr group holds the attribute identifiers.
 */
public final class R2 {
    /**
     * Every field in this group is static, final and set from an int literal, so each is a
     * compile-time constant. Java copies such a value into each class that reads it instead of
     * looking it up at run time. A caller compiled against one value keeps it until that caller is
     * itself recompiled, so a changed value here only reaches callers rebuilt along with it. Being
     * constants, these fields may also appear where Java requires a constant expression, such as
     * annotation arguments and the case labels of a switch.
     */
    public static final class attr {
        /**
         * This is the first value of the run, 0x340, or 832 in decimal. From here on each entry is
         * exactly one more than the entry above it, so the value of any entry is 0x340 plus its
         * position counted from zero. The last entry, suffixTextColor, is 0x51d (1309), which
         * makes 478 entries in all. Because the run has no gaps and no repeats, no two names in
         * this group share a value. A switch can therefore use several of them as case labels,
         * since Java rejects a switch that has two equal labels.
         */
        public static final int layout_constraintTop_creator=0x340;

        public static final int layout_constraintTop_toBottomOf=0x341;

        public static final int layout_constraintTop_toTopOf=0x342;

        public static final int layout_constraintVertical_bias=0x343;

        public static final int layout_constraintVertical_chainStyle=0x344;

        public static final int layout_constraintVertical_weight=0x345;

        public static final int layout_constraintWidth_default=0x346;

        public static final int layout_constraintWidth_max=0x347;

        public static final int layout_constraintWidth_min=0x348;

        public static final int layout_constraintWidth_percent=0x349;

        public static final int layout_dodgeInsetEdges=0x34a;

        public static final int layout_editor_absoluteX=0x34b;

        public static final int layout_editor_absoluteY=0x34c;

        public static final int layout_goneMarginBottom=0x34d;

        public static final int layout_goneMarginEnd=0x34e;

        public static final int layout_goneMarginLeft=0x34f;

        public static final int layout_goneMarginRight=0x350;

        public static final int layout_goneMarginStart=0x351;

        public static final int layout_goneMarginTop=0x352;

        public static final int layout_insetEdge=0x353;

        public static final int layout_keyline=0x354;

        public static final int layout_optimizationLevel=0x355;

        public static final int layout_scrollFlags=0x356;

        public static final int layout_scrollInterpolator=0x357;

        /**
         * The values follow list position only, not the name prefix. This entry and
         * layout_srlSpinnerStyle below it take 0x358 (856) and 0x359 (857), while the other
         * srl-prefixed names sit much further down the list. A range of values therefore cannot be
         * used to tell which names share a prefix.
         */
        public static final int layout_srlBackgroundColor=0x358;

        public static final int layout_srlSpinnerStyle=0x359;

        public static final int lbg_map_core_sidebar_background_color=0x35a;

        public static final int lbg_map_core_sidebar_ball_radius=0x35b;

        public static final int lbg_map_core_sidebar_choose_text_color=0x35c;

        public static final int lbg_map_core_sidebar_large_text_size=0x35d;

        public static final int lbg_map_core_sidebar_radius=0x35e;

        public static final int lbg_map_core_sidebar_text_color=0x35f;

        public static final int lbg_map_core_sidebar_text_size=0x360;

        public static final int leftSwipe=0x361;

        public static final int lensFacing=0x362;

        public static final int liftOnScroll=0x363;

        public static final int liftOnScrollTargetViewId=0x364;

        public static final int limitBoundsTo=0x365;

        public static final int lineHeight=0x366;

        public static final int lineSpacing=0x367;

        public static final int linearProgressIndicatorStyle=0x368;

        public static final int listChoiceBackgroundIndicator=0x369;

        public static final int listChoiceIndicatorMultipleAnimated=0x36a;

        public static final int listChoiceIndicatorSingleAnimated=0x36b;

        public static final int listDividerAlertDialog=0x36c;

        public static final int listItemLayout=0x36d;

        public static final int listLayout=0x36e;

        public static final int listMenuViewStyle=0x36f;

        public static final int listPopupWindowStyle=0x370;

        public static final int listPreferredItemHeight=0x371;

        public static final int listPreferredItemHeightLarge=0x372;

        public static final int listPreferredItemHeightSmall=0x373;

        public static final int listPreferredItemPaddingEnd=0x374;

        public static final int listPreferredItemPaddingLeft=0x375;

        public static final int listPreferredItemPaddingRight=0x376;

        public static final int listPreferredItemPaddingStart=0x377;

        /**
         * This entry shows the one-step spacing: loadingText is 0x378 (888) and
         * loadingTextAppearance just below is 0x379 (889). A new name put between them without
         * renumbering everything after it would have to repeat one of these two values and break
         * the no-duplicate rule above.
         */
        public static final int loadingText=0x378;

        public static final int loadingTextAppearance=0x379;

        public static final int logo=0x37a;

        public static final int logoDescription=0x37b;

        public static final int loopCount=0x37c;

        public static final int mask_color=0x37d;

        public static final int materialAlertDialogBodyTextStyle=0x37e;

        public static final int materialAlertDialogTheme=0x37f;

        public static final int materialAlertDialogTitleIconStyle=0x380;

        public static final int materialAlertDialogTitlePanelStyle=0x381;

        public static final int materialAlertDialogTitleTextStyle=0x382;

        public static final int materialButtonOutlinedStyle=0x383;

        public static final int materialButtonStyle=0x384;

        public static final int materialButtonToggleGroupStyle=0x385;

        public static final int materialCalendarDay=0x386;

        public static final int materialCalendarFullscreenTheme=0x387;

        public static final int materialCalendarHeaderCancelButton=0x388;

        public static final int materialCalendarHeaderConfirmButton=0x389;

        public static final int materialCalendarHeaderDivider=0x38a;

        public static final int materialCalendarHeaderLayout=0x38b;

        public static final int materialCalendarHeaderSelection=0x38c;

        public static final int materialCalendarHeaderTitle=0x38d;

        public static final int materialCalendarHeaderToggleButton=0x38e;

        public static final int materialCalendarMonth=0x38f;

        public static final int materialCalendarMonthNavigationButton=0x390;

        public static final int materialCalendarStyle=0x391;

        public static final int materialCalendarTheme=0x392;

        public static final int materialCalendarYearNavigationButton=0x393;

        public static final int materialCardViewStyle=0x394;

        public static final int materialCircleRadius=0x395;

        public static final int materialClockStyle=0x396;

        public static final int materialThemeOverlay=0x397;

        public static final int materialTimePickerStyle=0x398;

        public static final int materialTimePickerTheme=0x399;

        /**
         * This entry is a worked example of the position rule. It is entry number 90 counted from
         * zero, and 0x340 + 90 gives 832 + 90 = 922, which is 0x39a. An entry whose value does not
         * match its position this way means the run has been edited out of step.
         */
        public static final int maxAcceleration=0x39a;

        public static final int maxActionInlineWidth=0x39b;

        public static final int maxButtonHeight=0x39c;

        public static final int maxCharacterCount=0x39d;

        public static final int maxHeight=0x39e;

        public static final int maxImageSize=0x39f;

        public static final int maxLines=0x3a0;

        public static final int maxVelocity=0x3a1;

        public static final int maxWidth=0x3a2;

        public static final int measureWithLargestChild=0x3a3;

        public static final int menu=0x3a4;

        public static final int menuGravity=0x3a5;

        public static final int mhPrimaryColor=0x3a6;

        public static final int mhShadowColor=0x3a7;

        public static final int mhShadowRadius=0x3a8;

        public static final int mhShowBezierWave=0x3a9;

        public static final int mhv_HeightDimen=0x3aa;

        public static final int mhv_HeightRatio=0x3ab;

        public static final int minHeight=0x3ac;

        public static final int minHideDelay=0x3ad;

        public static final int minSeparation=0x3ae;

        public static final int minTouchTargetSize=0x3af;

        public static final int minWidth=0x3b0;

        public static final int mock_diagonalsColor=0x3b1;

        public static final int mock_label=0x3b2;

        public static final int mock_labelBackgroundColor=0x3b3;

        public static final int mock_labelColor=0x3b4;

        public static final int mock_showDiagonals=0x3b5;

        public static final int mock_showLabel=0x3b6;

        public static final int motionDebug=0x3b7;

        public static final int motionDurationLong1=0x3b8;

        public static final int motionDurationLong2=0x3b9;

        public static final int motionDurationMedium1=0x3ba;

        public static final int motionDurationMedium2=0x3bb;

        public static final int motionDurationShort1=0x3bc;

        public static final int motionDurationShort2=0x3bd;

        public static final int motionEasingAccelerated=0x3be;

        public static final int motionEasingDecelerated=0x3bf;

        public static final int motionEasingEmphasized=0x3c0;

        public static final int motionEasingLinear=0x3c1;

        public static final int motionEasingStandard=0x3c2;

        public static final int motionInterpolator=0x3c3;

        public static final int motionPath=0x3c4;

        public static final int motionPathRotate=0x3c5;

        public static final int motionProgress=0x3c6;

        public static final int motionStagger=0x3c7;

        public static final int motionTarget=0x3c8;

        public static final int motion_postLayoutCollision=0x3c9;

        public static final int motion_triggerOnCollision=0x3ca;

        public static final int moveWhenScrollAtTop=0x3cb;

        public static final int msvPrimaryColor=0x3cc;

        public static final int msvViewportHeight=0x3cd;

        public static final int multiChoiceItemLayout=0x3ce;

        public static final int mvAnimDuration=0x3cf;

        public static final int mvGravity=0x3d0;

        public static final int mvInterval=0x3d1;

        public static final int mvTextColor=0x3d2;

        public static final int mvTextSize=0x3d3;

        public static final int mv_backgroundColor=0x3d4;

        public static final int mv_cornerRadius=0x3d5;

        public static final int mv_isRadiusHalfHeight=0x3d6;

        public static final int mv_isWidthHeightEqual=0x3d7;

        public static final int mv_strokeColor=0x3d8;

        public static final int mv_strokeWidth=0x3d9;

        public static final int navigationContentDescription=0x3da;

        public static final int navigationIcon=0x3db;

        public static final int navigationIconTint=0x3dc;

        public static final int navigationMode=0x3dd;

        public static final int navigationRailStyle=0x3de;

        public static final int navigationViewStyle=0x3df;

        public static final int nestedScrollFlags=0x3e0;

        public static final int nestedScrollViewStyle=0x3e1;

        public static final int nestedScrollable=0x3e2;

        public static final int noClearButton=0x3e3;

        public static final int num_column=0x3e4;

        public static final int number=0x3e5;

        public static final int numericModifiers=0x3e6;

        public static final int offBorderColor=0x3e7;

        public static final int offColor=0x3e8;

        public static final int onColor=0x3e9;

        public static final int onCross=0x3ea;

        public static final int onHide=0x3eb;

        public static final int onNegativeCross=0x3ec;

        public static final int onPositiveCross=0x3ed;

        public static final int onShow=0x3ee;

        public static final int onTouchUp=0x3ef;

        public static final int orientation=0x3f0;

        public static final int outStrokeSize=0x3f1;

        public static final int overlapAnchor=0x3f2;

        public static final int overlay=0x3f3;

        public static final int overlayImage=0x3f4;

        public static final int paddingBottomNoButtons=0x3f5;

        public static final int paddingBottomSystemWindowInsets=0x3f6;

        public static final int paddingEnd=0x3f7;

        public static final int paddingLeftSystemWindowInsets=0x3f8;

        public static final int paddingRightSystemWindowInsets=0x3f9;

        public static final int paddingStart=0x3fa;

        public static final int paddingTopNoTitle=0x3fb;

        public static final int paddingTopSystemWindowInsets=0x3fc;

        public static final int pageColor=0x3fd;

        public static final int panelBackground=0x3fe;

        /**
         * This entry is 0x3ff (1023), the last value with three hex digits. The next entry is
         * 0x400 (1024). The step between them is still one, the same as everywhere else in the
         * run.
         */
        public static final int panelMenuListTheme=0x3ff;

        /**
         * Values from here on have four hex digits, but the whole group stays small. The largest
         * value, 0x51d (1309), is well below 2048, so every value in the group fits in 11 bits and
         * therefore also in a Java short.
         */
        public static final int panelMenuListWidth=0x400;

        public static final int panningDurationInMs=0x401;

        public static final int passwordToggleContentDescription=0x402;

        public static final int passwordToggleDrawable=0x403;

        public static final int passwordToggleEnabled=0x404;

        public static final int passwordToggleTint=0x405;

        public static final int passwordToggleTintMode=0x406;

        public static final int pathMotionArc=0x407;

        public static final int path_percent=0x408;

        public static final int paused=0x409;

        public static final int percentHeight=0x40a;

        public static final int percentWidth=0x40b;

        public static final int percentX=0x40c;

        public static final int percentY=0x40d;

        public static final int perpendicularPath_percent=0x40e;

        public static final int phAccentColor=0x40f;

        public static final int phPrimaryColor=0x410;

        public static final int pickerview_dividerColor=0x411;

        public static final int pickerview_gravity=0x412;

        public static final int pickerview_lineSpacingMultiplier=0x413;

        public static final int pickerview_textColorCenter=0x414;

        public static final int pickerview_textColorOut=0x415;

        public static final int pickerview_textSize=0x416;

        public static final int pinchToZoomEnabled=0x417;

        public static final int pivotAnchor=0x418;

        public static final int placeholderImage=0x419;

        public static final int placeholderImageScaleType=0x41a;

        public static final int placeholderText=0x41b;

        public static final int placeholderTextAppearance=0x41c;

        public static final int placeholderTextColor=0x41d;

        public static final int placeholder_emptyVisibility=0x41e;

        public static final int popupMenuBackground=0x41f;

        public static final int popupMenuStyle=0x420;

        public static final int popupTheme=0x421;

        public static final int popupWindowStyle=0x422;

        public static final int prefixText=0x423;

        public static final int prefixTextAppearance=0x424;

        public static final int prefixTextColor=0x425;

        public static final int preserveIconSpacing=0x426;

        public static final int pressedStateOverlayImage=0x427;

        public static final int pressedTranslationZ=0x428;

        public static final int progColor=0x429;

        public static final int progFirstColor=0x42a;

        public static final int progStartColor=0x42b;

        public static final int progWidth=0x42c;

        public static final int progressBarAutoRotateInterval=0x42d;

        public static final int progressBarImage=0x42e;

        public static final int progressBarImageScaleType=0x42f;

        public static final int progressBarPadding=0x430;

        public static final int progressBarStyle=0x431;

        public static final int progress_width=0x432;

        public static final int ptr_content=0x433;

        public static final int ptr_duration_to_close=0x434;

        public static final int ptr_duration_to_close_header=0x435;

        public static final int ptr_header=0x436;

        public static final int ptr_keep_header_when_refresh=0x437;

        public static final int ptr_pull_to_fresh=0x438;

        public static final int ptr_ratio_of_header_height_to_refresh=0x439;

        public static final int ptr_resistance=0x43a;

        public static final int queryBackground=0x43b;

        public static final int queryHint=0x43c;

        public static final int queryPatterns=0x43d;

        public static final int radioButtonStyle=0x43e;

        public static final int radius=0x43f;

        public static final int rangeFillColor=0x440;

        public static final int ratingBarStyle=0x441;

        public static final int ratingBarStyleIndicator=0x442;

        public static final int ratingBarStyleSmall=0x443;

        public static final int recyclerViewStyle=0x444;

        public static final int region_heightLessThan=0x445;

        public static final int region_heightMoreThan=0x446;

        public static final int region_widthLessThan=0x447;

        public static final int region_widthMoreThan=0x448;

        public static final int result_color=0x449;

        public static final int result_point_color=0x44a;

        public static final int retryImage=0x44b;

        public static final int retryImageScaleType=0x44c;

        public static final int reverseLayout=0x44d;

        public static final int ringSpace=0x44e;

        public static final int rippleColor=0x44f;

        public static final int rollviewpager_hint_alpha=0x450;

        public static final int rollviewpager_hint_color=0x451;

        public static final int rollviewpager_hint_gravity=0x452;

        public static final int rollviewpager_hint_mode=0x453;

        public static final int rollviewpager_hint_paddingBottom=0x454;

        public static final int rollviewpager_hint_paddingLeft=0x455;

        public static final int rollviewpager_hint_paddingRight=0x456;

        public static final int rollviewpager_hint_paddingTop=0x457;

        public static final int rollviewpager_indicator_outside=0x458;

        public static final int rollviewpager_indicator_select_color=0x459;

        public static final int rollviewpager_indicator_unselect_color=0x45a;

        public static final int rollviewpager_multi_page=0x45b;

        public static final int rollviewpager_page_height=0x45c;

        public static final int rollviewpager_page_margin_dp=0x45d;

        public static final int rollviewpager_play_delay=0x45e;

        public static final int rollviewpager_vp_padding_dp=0x45f;

        public static final int round=0x460;

        public static final int roundAsCircle=0x461;

        public static final int roundBottomEnd=0x462;

        public static final int roundBottomLeft=0x463;

        public static final int roundBottomRight=0x464;

        public static final int roundBottomStart=0x465;

        public static final int roundPercent=0x466;

        public static final int roundTopEnd=0x467;

        public static final int roundTopLeft=0x468;

        public static final int roundTopRight=0x469;

        public static final int roundTopStart=0x46a;

        public static final int roundWithOverlayColor=0x46b;

        public static final int roundedCornerRadius=0x46c;

        public static final int roundingBorderColor=0x46d;

        public static final int roundingBorderPadding=0x46e;

        public static final int roundingBorderWidth=0x46f;

        public static final int row_height=0x470;

        public static final int rvBangsFlag=0x471;

        public static final int saturation=0x472;

        public static final int sb_switchMinWidth=0x473;

        public static final int sb_switchPadding=0x474;

        public static final int sb_switchTextAppearance=0x475;

        public static final int sb_textOff=0x476;

        public static final int sb_textOn=0x477;

        public static final int sb_thumb=0x478;

        public static final int sb_thumbTextPadding=0x479;

        public static final int sb_track=0x47a;

        public static final int scaleType=0x47b;

        public static final int schedule=0x47c;

        public static final int scrimAnimationDuration=0x47d;

        public static final int scrimBackground=0x47e;

        public static final int scrimVisibleHeightTrigger=0x47f;

        public static final int scrollTime=0x480;

        public static final int searchHintIcon=0x481;

        public static final int searchIcon=0x482;

        public static final int searchViewStyle=0x483;

        public static final int second_bg=0x484;

        public static final int second_item_height=0x485;

        public static final int second_item_row=0x486;

        public static final int seekBarStyle=0x487;

        public static final int selectableItemBackground=0x488;

        public static final int selectableItemBackgroundBorderless=0x489;

        public static final int selected_background_color=0x48a;

        public static final int selectionRequired=0x48b;

        public static final int selectorSize=0x48c;

        public static final int shadowCenter=0x48d;

        public static final int shadowEnd=0x48e;

        public static final int shadowSize=0x48f;

        public static final int shadowStart=0x490;

        public static final int shapeAppearance=0x491;

        public static final int shapeAppearanceLargeComponent=0x492;

        public static final int shapeAppearanceMediumComponent=0x493;

        public static final int shapeAppearanceOverlay=0x494;

        public static final int shapeAppearanceSmallComponent=0x495;

        public static final int shhDropHeight=0x496;

        public static final int shhEnableFadeAnimation=0x497;

        public static final int shhLineWidth=0x498;

        public static final int shhText=0x499;

        public static final int shortcutMatchRequired=0x49a;

        public static final int showAnimationBehavior=0x49b;

        public static final int showAsAction=0x49c;

        public static final int showDelay=0x49d;

        public static final int showDividers=0x49e;

        public static final int showHX=0x49f;

        public static final int showMotionSpec=0x4a0;

        public static final int showPaths=0x4a1;

        public static final int showText=0x4a2;

        public static final int showTitle=0x4a3;

        public static final int shrinkMotionSpec=0x4a4;

        public static final int singleChoiceItemLayout=0x4a5;

        public static final int singleLine=0x4a6;

        public static final int singleSelection=0x4a7;

        public static final int sizePercent=0x4a8;

        public static final int sliderStyle=0x4a9;

        public static final int small_circle_color=0x4aa;

        public static final int small_circle_radio=0x4ab;

        public static final int small_circle_width=0x4ac;

        public static final int snackbarButtonStyle=0x4ad;

        public static final int snackbarStyle=0x4ae;

        public static final int snackbarTextViewStyle=0x4af;

        public static final int snap=0x4b0;

        public static final int spanCount=0x4b1;

        public static final int spinBars=0x4b2;

        public static final int spinnerDropDownItemStyle=0x4b3;

        public static final int spinnerStyle=0x4b4;

        public static final int splitTrack=0x4b5;

        public static final int spotColor=0x4b6;

        public static final int src=0x4b7;

        public static final int srcCompat=0x4b8;

        /**
         * The srl-prefixed names from this entry through srlTextUpdate hold 65 consecutive values,
         * from 0x4b9 (1209) to 0x4f9 (1273). Adding or removing one of them moves the value of
         * every entry after it by one.
         */
        public static final int srlAccentColor=0x4b9;

        public static final int srlAnimatingColor=0x4ba;

        public static final int srlClassicsSpinnerStyle=0x4bb;

        public static final int srlDisableContentWhenLoading=0x4bc;

        public static final int srlDisableContentWhenRefresh=0x4bd;

        public static final int srlDragRate=0x4be;

        public static final int srlDrawableArrow=0x4bf;

        public static final int srlDrawableArrowSize=0x4c0;

        public static final int srlDrawableMarginRight=0x4c1;

        public static final int srlDrawableProgress=0x4c2;

        public static final int srlDrawableProgressSize=0x4c3;

        public static final int srlDrawableSize=0x4c4;

        public static final int srlEnableAutoLoadMore=0x4c5;

        public static final int srlEnableClipFooterWhenFixedBehind=0x4c6;

        public static final int srlEnableClipHeaderWhenFixedBehind=0x4c7;

        public static final int srlEnableFooterFollowWhenLoadFinished=0x4c8;

        public static final int srlEnableFooterFollowWhenNoMoreData=0x4c9;

        public static final int srlEnableFooterTranslationContent=0x4ca;

        public static final int srlEnableHeaderTranslationContent=0x4cb;

        public static final int srlEnableHorizontalDrag=0x4cc;

        public static final int srlEnableLastTime=0x4cd;

        public static final int srlEnableLoadMore=0x4ce;

        public static final int srlEnableLoadMoreWhenContentNotFull=0x4cf;

        public static final int srlEnableNestedScrolling=0x4d0;

        public static final int srlEnableOverScrollBounce=0x4d1;

        public static final int srlEnableOverScrollDrag=0x4d2;

        public static final int srlEnablePreviewInEditMode=0x4d3;

        public static final int srlEnablePullToCloseTwoLevel=0x4d4;

        public static final int srlEnablePureScrollMode=0x4d5;

        public static final int srlEnableRefresh=0x4d6;

        public static final int srlEnableScrollContentWhenLoaded=0x4d7;

        public static final int srlEnableScrollContentWhenRefreshed=0x4d8;

        public static final int srlEnableTwoLevel=0x4d9;

        public static final int srlFinishDuration=0x4da;

        public static final int srlFixedFooterViewId=0x4db;

        public static final int srlFixedHeaderViewId=0x4dc;

        public static final int srlFloorDuration=0x4dd;

        public static final int srlFloorRage=0x4de;

        public static final int srlFooterHeight=0x4df;

        public static final int srlFooterInsetStart=0x4e0;

        public static final int srlFooterMaxDragRate=0x4e1;

        public static final int srlFooterTranslationViewId=0x4e2;

        public static final int srlFooterTriggerRate=0x4e3;

        public static final int srlHeaderHeight=0x4e4;

        public static final int srlHeaderInsetStart=0x4e5;

        public static final int srlHeaderMaxDragRate=0x4e6;

        public static final int srlHeaderTranslationViewId=0x4e7;

        public static final int srlHeaderTriggerRate=0x4e8;

        public static final int srlMaxRage=0x4e9;

        public static final int srlNormalColor=0x4ea;

        public static final int srlPrimaryColor=0x4eb;

        public static final int srlReboundDuration=0x4ec;

        public static final int srlRefreshRage=0x4ed;

        public static final int srlTextFailed=0x4ee;

        public static final int srlTextFinish=0x4ef;

        public static final int srlTextLoading=0x4f0;

        public static final int srlTextNothing=0x4f1;

        public static final int srlTextPulling=0x4f2;

        public static final int srlTextRefreshing=0x4f3;

        public static final int srlTextRelease=0x4f4;

        public static final int srlTextSecondary=0x4f5;

        public static final int srlTextSizeTime=0x4f6;

        public static final int srlTextSizeTitle=0x4f7;

        public static final int srlTextTimeMarginTop=0x4f8;

        /**
         * This entry is srlTextUpdate at 0x4f9 (1273), the end of the unbroken srl block. The
         * entries that follow, from stackFromEnd at 0x4fa (1274) onward, continue the same
         * one-step count without any gap after the block.
         */
        public static final int srlTextUpdate=0x4f9;

        public static final int stackFromEnd=0x4fa;

        public static final int staggered=0x4fb;

        public static final int starCount=0x4fc;

        public static final int starEmpty=0x4fd;

        public static final int starFill=0x4fe;

        public static final int starHalf=0x4ff;

        public static final int starImageSize=0x500;

        public static final int starPadding=0x501;

        public static final int starStep=0x502;

        public static final int startIconCheckable=0x503;

        public static final int startIconContentDescription=0x504;

        public static final int startIconDrawable=0x505;

        public static final int startIconTint=0x506;

        public static final int startIconTintMode=0x507;

        public static final int state_above_anchor=0x508;

        public static final int state_collapsed=0x509;

        public static final int state_collapsible=0x50a;

        public static final int state_dragged=0x50b;

        public static final int state_liftable=0x50c;

        public static final int state_lifted=0x50d;

        public static final int statusBarBackground=0x50e;

        public static final int statusBarForeground=0x50f;

        public static final int statusBarScrim=0x510;

        public static final int stepSize=0x511;

        public static final int strokeColor=0x512;

        public static final int strokeWidth=0x513;

        public static final int subMenuArrow=0x514;

        public static final int submitBackground=0x515;

        public static final int subtitle=0x516;

        public static final int subtitleCentered=0x517;

        public static final int subtitleTextAppearance=0x518;

        public static final int subtitleTextColor=0x519;

        public static final int subtitleTextStyle=0x51a;

        public static final int suffixText=0x51b;

        public static final int suffixTextAppearance=0x51c;

        /**
         * This is the last and largest value of the group, 0x51d (1309). A name added after this
         * one would continue the run at 0x51e (1310), which is the only place a new entry can go
         * without shifting any existing value.
         */
        public static final int suffixTextColor=0x51d;

    }
}
