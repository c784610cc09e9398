package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Holds only compile-time int constants, so every reference in another class is copied into that
 * class when it compiles. Changing a value here has no effect on callers until they are recompiled
 * too.
 */
public final class R2 {

    /**
     * Each name is a group prefix, an underscore and an attribute name, such as ActionBar_height.
     * Lookups must use the full name, because the same attribute under another prefix has a
     * different value.
     */
    public static final class styleable {
        /**
         * Across this class the values run from 10635 to 10960 with no gaps: 326 constants for 326
         * numbers, so no two names share a value. Adding or removing an entry without renumbering
         * would break that one-to-one mapping.
         */
        public static final int AVLoadingIndicatorView_indicator = 10635;
        public static final int AVLoadingIndicatorView_indicator_color = 10636;
        /**
         * This name is declared out of numeric order. Its 10666 comes right after the ActionBar_
         * block (10637 to 10665), not before it. Nothing should assume that declaration order
         * matches value order.
         */
        public static final int ActionBarLayout_android_layout_gravity = 10666;
        /**
         * ActionBar_ fills 10637 to 10665, one number per line. ActionBar_elevation (10649) is not
         * interchangeable with AppBarLayout_elevation (10699), BottomAppBar_elevation (10897) or
         * BottomNavigationView_elevation (10908).
         */
        public static final int ActionBar_background = 10637;
        public static final int ActionBar_backgroundSplit = 10638;
        public static final int ActionBar_backgroundStacked = 10639;
        public static final int ActionBar_contentInsetEnd = 10640;
        public static final int ActionBar_contentInsetEndWithActions = 10641;
        public static final int ActionBar_contentInsetLeft = 10642;
        public static final int ActionBar_contentInsetRight = 10643;
        public static final int ActionBar_contentInsetStart = 10644;
        public static final int ActionBar_contentInsetStartWithNavigation = 10645;
        public static final int ActionBar_customNavigationLayout = 10646;
        public static final int ActionBar_displayOptions = 10647;
        public static final int ActionBar_divider = 10648;
        public static final int ActionBar_elevation = 10649;
        public static final int ActionBar_height = 10650;
        public static final int ActionBar_hideOnContentScroll = 10651;
        /**
         * ActionBar_homeAsUpIndicator is 10652 and AppCompatTheme_homeAsUpIndicator is 10818.
         * Choose the constant by its prefix, not by its attribute name alone.
         */
        public static final int ActionBar_homeAsUpIndicator = 10652;
        public static final int ActionBar_homeLayout = 10653;
        public static final int ActionBar_icon = 10654;
        public static final int ActionBar_indeterminateProgressStyle = 10655;
        public static final int ActionBar_itemPadding = 10656;
        public static final int ActionBar_logo = 10657;
        public static final int ActionBar_navigationMode = 10658;
        public static final int ActionBar_popupTheme = 10659;
        public static final int ActionBar_progressBarPadding = 10660;
        public static final int ActionBar_progressBarStyle = 10661;
        public static final int ActionBar_subtitle = 10662;
        public static final int ActionBar_subtitleTextStyle = 10663;
        public static final int ActionBar_title = 10664;
        public static final int ActionBar_titleTextStyle = 10665;
        /**
         * The numbering picks up again here at 10667, after the out-of-order ActionBarLayout
         * entry.
         */
        public static final int ActionMenuItemView_android_minWidth = 10667;
        public static final int ActionMode_background = 10668;
        public static final int ActionMode_backgroundSplit = 10669;
        public static final int ActionMode_closeItemLayout = 10670;
        public static final int ActionMode_height = 10671;
        public static final int ActionMode_subtitleTextStyle = 10672;
        public static final int ActionMode_titleTextStyle = 10673;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 10674;
        public static final int ActivityChooserView_initialActivityCount = 10675;
        public static final int AlertDialog_android_layout = 10676;
        public static final int AlertDialog_buttonIconDimen = 10677;
        public static final int AlertDialog_buttonPanelSideLayout = 10678;
        public static final int AlertDialog_listItemLayout = 10679;
        public static final int AlertDialog_listLayout = 10680;
        public static final int AlertDialog_multiChoiceItemLayout = 10681;
        public static final int AlertDialog_showTitle = 10682;
        public static final int AlertDialog_singleChoiceItemLayout = 10683;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 10684;
        public static final int AnimatedStateListDrawableCompat_android_dither = 10685;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 10686;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 10687;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 10688;
        public static final int AnimatedStateListDrawableCompat_android_visible = 10689;
        public static final int AnimatedStateListDrawableItem_android_drawable = 10690;
        public static final int AnimatedStateListDrawableItem_android_id = 10691;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 10692;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 10693;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 10694;
        public static final int AnimatedStateListDrawableTransition_android_toId = 10695;
        /**
         * The AppBarLayout_ prefix covers 10696 to 10703. AppBarLayoutStates_ and
         * AppBarLayout_Layout_ follow as separate groups, at 10704 to 10707 and 10708 to 10709.
         */
        public static final int AppBarLayout_android_background = 10696;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 10697;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 10698;
        public static final int AppBarLayout_elevation = 10699;
        public static final int AppBarLayout_expanded = 10700;
        public static final int AppBarLayout_liftOnScroll = 10701;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 10702;
        public static final int AppBarLayout_statusBarForeground = 10703;
        public static final int AppBarLayoutStates_state_collapsed = 10704;
        public static final int AppBarLayoutStates_state_collapsible = 10705;
        public static final int AppBarLayoutStates_state_liftable = 10706;
        public static final int AppBarLayoutStates_state_lifted = 10707;
        /**
         * AppBarLayout_Layout_ is its own prefix, not part of AppBarLayout_. Its values 10708 and
         * 10709 start after the AppBarLayoutStates_ block.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 10708;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 10709;
        public static final int AppCompatImageView_android_src = 10710;
        public static final int AppCompatImageView_srcCompat = 10711;
        public static final int AppCompatImageView_tint = 10712;
        public static final int AppCompatImageView_tintMode = 10713;
        public static final int AppCompatSeekBar_android_thumb = 10714;
        public static final int AppCompatSeekBar_tickMark = 10715;
        public static final int AppCompatSeekBar_tickMarkTint = 10716;
        public static final int AppCompatSeekBar_tickMarkTintMode = 10717;
        /**
         * This block is declared out of numeric order. Sorted by value it runs drawableBottom
         * 10718, drawableEnd 10719, drawableLeft 10720, drawableRight 10721, drawableStart 10722,
         * drawableTop 10723, then textAppearance 10724. Reordering these lines changes nothing,
         * but editing one value without the others can create a duplicate.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 10724;
        public static final int AppCompatTextHelper_android_drawableLeft = 10720;
        public static final int AppCompatTextHelper_android_drawableTop = 10723;
        public static final int AppCompatTextHelper_android_drawableRight = 10721;
        public static final int AppCompatTextHelper_android_drawableBottom = 10718;
        public static final int AppCompatTextHelper_android_drawableStart = 10722;
        public static final int AppCompatTextHelper_android_drawableEnd = 10719;
        /**
         * AppCompatTextView_android_textAppearance is 10725, one above
         * AppCompatTextHelper_android_textAppearance at 10724. The two names are easy to confuse,
         * but their values differ.
         */
        public static final int AppCompatTextView_android_textAppearance = 10725;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 10726;
        public static final int AppCompatTextView_autoSizeMinTextSize = 10727;
        public static final int AppCompatTextView_autoSizePresetSizes = 10728;
        public static final int AppCompatTextView_autoSizeStepGranularity = 10729;
        public static final int AppCompatTextView_autoSizeTextType = 10730;
        public static final int AppCompatTextView_drawableBottomCompat = 10731;
        public static final int AppCompatTextView_drawableEndCompat = 10732;
        public static final int AppCompatTextView_drawableLeftCompat = 10733;
        public static final int AppCompatTextView_drawableRightCompat = 10734;
        public static final int AppCompatTextView_drawableStartCompat = 10735;
        public static final int AppCompatTextView_drawableTint = 10736;
        public static final int AppCompatTextView_drawableTintMode = 10737;
        public static final int AppCompatTextView_drawableTopCompat = 10738;
        public static final int AppCompatTextView_emojiCompatEnabled = 10739;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 10740;
        public static final int AppCompatTextView_fontFamily = 10741;
        public static final int AppCompatTextView_fontVariationSettings = 10742;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 10743;
        public static final int AppCompatTextView_lineHeight = 10744;
        public static final int AppCompatTextView_textAllCaps = 10745;
        public static final int AppCompatTextView_textLocale = 10746;
        /**
         * AppCompatTheme_ is the largest group here, spanning 10747 to 10873 (127 constants).
         */
        public static final int AppCompatTheme_actionBarDivider = 10747;
        public static final int AppCompatTheme_actionBarItemBackground = 10748;
        public static final int AppCompatTheme_actionBarPopupTheme = 10749;
        public static final int AppCompatTheme_actionBarSize = 10750;
        public static final int AppCompatTheme_actionBarSplitStyle = 10751;
        public static final int AppCompatTheme_actionBarStyle = 10752;
        public static final int AppCompatTheme_actionBarTabBarStyle = 10753;
        public static final int AppCompatTheme_actionBarTabStyle = 10754;
        public static final int AppCompatTheme_actionBarTabTextStyle = 10755;
        public static final int AppCompatTheme_actionBarTheme = 10756;
        public static final int AppCompatTheme_actionBarWidgetTheme = 10757;
        public static final int AppCompatTheme_actionButtonStyle = 10758;
        public static final int AppCompatTheme_actionDropDownStyle = 10759;
        public static final int AppCompatTheme_actionMenuTextAppearance = 10760;
        public static final int AppCompatTheme_actionMenuTextColor = 10761;
        public static final int AppCompatTheme_actionModeBackground = 10762;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 10763;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 10764;
        public static final int AppCompatTheme_actionModeCloseDrawable = 10765;
        public static final int AppCompatTheme_actionModeCopyDrawable = 10766;
        public static final int AppCompatTheme_actionModeCutDrawable = 10767;
        public static final int AppCompatTheme_actionModeFindDrawable = 10768;
        public static final int AppCompatTheme_actionModePasteDrawable = 10769;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 10770;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 10771;
        public static final int AppCompatTheme_actionModeShareDrawable = 10772;
        public static final int AppCompatTheme_actionModeSplitBackground = 10773;
        public static final int AppCompatTheme_actionModeStyle = 10774;
        public static final int AppCompatTheme_actionModeTheme = 10775;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 10776;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 10777;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 10778;
        public static final int AppCompatTheme_activityChooserViewStyle = 10779;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 10780;
        public static final int AppCompatTheme_alertDialogCenterButtons = 10781;
        public static final int AppCompatTheme_alertDialogStyle = 10782;
        public static final int AppCompatTheme_alertDialogTheme = 10783;
        public static final int AppCompatTheme_android_windowAnimationStyle = 10784;
        public static final int AppCompatTheme_android_windowIsFloating = 10785;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 10786;
        public static final int AppCompatTheme_borderlessButtonStyle = 10787;
        public static final int AppCompatTheme_buttonBarButtonStyle = 10788;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 10789;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 10790;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 10791;
        public static final int AppCompatTheme_buttonBarStyle = 10792;
        public static final int AppCompatTheme_buttonStyle = 10793;
        public static final int AppCompatTheme_buttonStyleSmall = 10794;
        public static final int AppCompatTheme_checkboxStyle = 10795;
        public static final int AppCompatTheme_checkedTextViewStyle = 10796;
        public static final int AppCompatTheme_colorAccent = 10797;
        public static final int AppCompatTheme_colorBackgroundFloating = 10798;
        public static final int AppCompatTheme_colorButtonNormal = 10799;
        public static final int AppCompatTheme_colorControlActivated = 10800;
        public static final int AppCompatTheme_colorControlHighlight = 10801;
        public static final int AppCompatTheme_colorControlNormal = 10802;
        public static final int AppCompatTheme_colorError = 10803;
        public static final int AppCompatTheme_colorPrimary = 10804;
        public static final int AppCompatTheme_colorPrimaryDark = 10805;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 10806;
        public static final int AppCompatTheme_controlBackground = 10807;
        public static final int AppCompatTheme_dialogCornerRadius = 10808;
        public static final int AppCompatTheme_dialogPreferredPadding = 10809;
        public static final int AppCompatTheme_dialogTheme = 10810;
        public static final int AppCompatTheme_dividerHorizontal = 10811;
        public static final int AppCompatTheme_dividerVertical = 10812;
        public static final int AppCompatTheme_dropDownListViewStyle = 10813;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 10814;
        public static final int AppCompatTheme_editTextBackground = 10815;
        public static final int AppCompatTheme_editTextColor = 10816;
        public static final int AppCompatTheme_editTextStyle = 10817;
        public static final int AppCompatTheme_homeAsUpIndicator = 10818;
        public static final int AppCompatTheme_imageButtonStyle = 10819;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 10820;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 10821;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 10822;
        public static final int AppCompatTheme_listDividerAlertDialog = 10823;
        public static final int AppCompatTheme_listMenuViewStyle = 10824;
        public static final int AppCompatTheme_listPopupWindowStyle = 10825;
        public static final int AppCompatTheme_listPreferredItemHeight = 10826;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 10827;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 10828;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 10829;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 10830;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 10831;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 10832;
        public static final int AppCompatTheme_panelBackground = 10833;
        public static final int AppCompatTheme_panelMenuListTheme = 10834;
        public static final int AppCompatTheme_panelMenuListWidth = 10835;
        public static final int AppCompatTheme_popupMenuStyle = 10836;
        public static final int AppCompatTheme_popupWindowStyle = 10837;
        public static final int AppCompatTheme_radioButtonStyle = 10838;
        public static final int AppCompatTheme_ratingBarStyle = 10839;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 10840;
        public static final int AppCompatTheme_ratingBarStyleSmall = 10841;
        public static final int AppCompatTheme_searchViewStyle = 10842;
        public static final int AppCompatTheme_seekBarStyle = 10843;
        public static final int AppCompatTheme_selectableItemBackground = 10844;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 10845;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 10846;
        public static final int AppCompatTheme_spinnerStyle = 10847;
        public static final int AppCompatTheme_switchStyle = 10848;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 10849;
        public static final int AppCompatTheme_textAppearanceListItem = 10850;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 10851;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 10852;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 10853;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 10854;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 10855;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 10856;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 10857;
        public static final int AppCompatTheme_textColorSearchUrl = 10858;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 10859;
        public static final int AppCompatTheme_toolbarStyle = 10860;
        public static final int AppCompatTheme_tooltipForegroundColor = 10861;
        public static final int AppCompatTheme_tooltipFrameBackground = 10862;
        public static final int AppCompatTheme_viewInflaterClass = 10863;
        public static final int AppCompatTheme_windowActionBar = 10864;
        public static final int AppCompatTheme_windowActionBarOverlay = 10865;
        public static final int AppCompatTheme_windowActionModeOverlay = 10866;
        public static final int AppCompatTheme_windowFixedHeightMajor = 10867;
        public static final int AppCompatTheme_windowFixedHeightMinor = 10868;
        public static final int AppCompatTheme_windowFixedWidthMajor = 10869;
        public static final int AppCompatTheme_windowFixedWidthMinor = 10870;
        public static final int AppCompatTheme_windowMinWidthMajor = 10871;
        public static final int AppCompatTheme_windowMinWidthMinor = 10872;
        public static final int AppCompatTheme_windowNoTitle = 10873;
        /**
         * From here to the end, declaration order and value order agree again, increasing by one
         * per line.
         */
        public static final int Badge_backgroundColor = 10874;
        public static final int Badge_badgeGravity = 10875;
        public static final int Badge_badgeTextColor = 10876;
        public static final int Badge_horizontalOffset = 10877;
        public static final int Badge_maxCharacterCount = 10878;
        public static final int Badge_number = 10879;
        public static final int Badge_verticalOffset = 10880;
        public static final int BallPulseFooter_srlAnimatingColor = 10881;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 10882;
        public static final int BallPulseFooter_srlNormalColor = 10883;
        public static final int BaseProgressIndicator_android_indeterminate = 10884;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 10885;
        public static final int BaseProgressIndicator_indicatorColor = 10886;
        public static final int BaseProgressIndicator_minHideDelay = 10887;
        public static final int BaseProgressIndicator_showAnimationBehavior = 10888;
        public static final int BaseProgressIndicator_showDelay = 10889;
        public static final int BaseProgressIndicator_trackColor = 10890;
        public static final int BaseProgressIndicator_trackCornerRadius = 10891;
        public static final int BaseProgressIndicator_trackThickness = 10892;
        public static final int BezierRadarHeader_srlAccentColor = 10893;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 10894;
        public static final int BezierRadarHeader_srlPrimaryColor = 10895;
        public static final int BottomAppBar_backgroundTint = 10896;
        public static final int BottomAppBar_elevation = 10897;
        public static final int BottomAppBar_fabAlignmentMode = 10898;
        public static final int BottomAppBar_fabAnimationMode = 10899;
        public static final int BottomAppBar_fabCradleMargin = 10900;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 10901;
        public static final int BottomAppBar_fabCradleVerticalOffset = 10902;
        public static final int BottomAppBar_hideOnScroll = 10903;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 10904;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 10905;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 10906;
        public static final int BottomNavigationView_backgroundTint = 10907;
        public static final int BottomNavigationView_elevation = 10908;
        public static final int BottomNavigationView_itemBackground = 10909;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 10910;
        public static final int BottomNavigationView_itemIconSize = 10911;
        public static final int BottomNavigationView_itemIconTint = 10912;
        public static final int BottomNavigationView_itemRippleColor = 10913;
        public static final int BottomNavigationView_itemTextAppearanceActive = 10914;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 10915;
        public static final int BottomNavigationView_itemTextColor = 10916;
        public static final int BottomNavigationView_labelVisibilityMode = 10917;
        public static final int BottomNavigationView_menu = 10918;
        /**
         * BottomSheetBehavior_Layout_ is one prefix that runs from 10919 to 10936. The attribute
         * part begins after "Layout_".
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 10919;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 10920;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 10921;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 10922;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 10923;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10924;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10925;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 10926;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10927;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 10928;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 10929;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 10930;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 10931;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 10932;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 10933;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 10934;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 10935;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 10936;
        public static final int ButtonBarLayout_allowStacking = 10937;
        /**
         * CameraView_ spans 10938 to 10946. CameraView_facing (10942) and CameraView_lensFacing
         * (10944) are separate constants.
         */
        public static final int CameraView_android_adjustViewBounds = 10938;
        public static final int CameraView_aspectRatio = 10939;
        public static final int CameraView_autoFocus = 10940;
        public static final int CameraView_captureMode = 10941;
        public static final int CameraView_facing = 10942;
        public static final int CameraView_flash = 10943;
        public static final int CameraView_lensFacing = 10944;
        public static final int CameraView_pinchToZoomEnabled = 10945;
        public static final int CameraView_scaleType = 10946;
        public static final int Capability_queryPatterns = 10947;
        public static final int Capability_shortcutMatchRequired = 10948;
        /**
         * CardView_android_minWidth (10950) differs from ActionMenuItemView_android_minWidth
         * (10667).
         */
        public static final int CardView_android_minHeight = 10949;
        public static final int CardView_android_minWidth = 10950;
        public static final int CardView_cardBackgroundColor = 10951;
        public static final int CardView_cardCornerRadius = 10952;
        public static final int CardView_cardElevation = 10953;
        public static final int CardView_cardMaxElevation = 10954;
        public static final int CardView_cardPreventCornerOverlap = 10955;
        public static final int CardView_cardUseCompatPadding = 10956;
        public static final int CardView_contentPadding = 10957;
        public static final int CardView_contentPaddingBottom = 10958;
        public static final int CardView_contentPaddingLeft = 10959;
        /**
         * 10960 is the highest value in the class. Any new constant that should keep the range
         * gap-free would take 10961.
         */
        public static final int CardView_contentPaddingRight = 10960;
    }
}
