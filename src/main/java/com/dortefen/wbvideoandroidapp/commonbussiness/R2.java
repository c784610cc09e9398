package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Holds only compile-time int constants, so every reference in another class is copied into that
 * class when it compiles. Changing a value here has no effect on callers until they are recompiled
 * too.
 *
 * All members are static final int fields with constant initializers, so they are compile-time
 * constants. The Java compiler copies each value into every class that reads it, which lets them
 * appear in switch case labels and annotation values. After a number changes here, any class
 * compiled against the old number keeps using it until it is recompiled.
 *
 * Every field here is a public static final int set to a literal, so Java copies the value into
 * any class that reads it at compile time. If a number changes, every caller must be recompiled,
 * or it keeps the old number without any error. The class is final and only holds constants, so it
 * has no state to manage.
 *
 * Every field below is a public static final int set from a literal, so it is a compile-time
 * constant. The compiler copies the number into each class that reads it, so a changed value
 * reaches those classes only after they are recompiled.
 *
 * Resource index constants. The nested styleable holder declares integer
 * constants for style attribute indices.
 *
 * Holds resource identifiers as int constants, grouped by resource kind into nested classes. Every
 * field is static final with a literal initializer, so javac copies the value into each class that
 * reads it. Changing a number here therefore has no effect on already compiled callers until they
 * are rebuilt as well.
 *
 * Holds only compile-time int constants, grouped by nested class. Each field is static final and
 * set from a literal, so javac copies the number into every class that reads it. A changed value
 * takes effect in those classes only after they are recompiled.
 *
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. Java copies such values into the class files of any code that reads them. If a value
 * here changes, every referencing class must be recompiled, or it keeps the old number. Because
 * they are constants, they can also be used as switch case labels and annotation arguments, which
 * a non-final field could not.
 *
 * Every field here is a public static final int set from a literal, so each is a compile-time
 * constant. Java copies such values into the bytecode of any class that reads them at compile
 * time. Changing a number here has no effect on already-compiled users until they are rebuilt.
 *
 * Every constant here is a static final int with a literal initializer, so it is a compile-time
 * constant. The compiler copies the value into each class that reads it, so changing a number here
 * has no effect on an already compiled caller until that caller is recompiled too. Being constant
 * expressions, these fields are also valid as switch case labels and annotation arguments, which
 * plain static ints are not.
 */
public final class R2 {

    /**
     * Each name is a group prefix, an underscore and an attribute name, such as ActionBar_height.
     * Lookups must use the full name, because the same attribute under another prefix has a
     * different value.
     *
     * Each name is the styleable name, an underscore, then the attribute name, for example Chip
     * then checkedIcon. Entries are grouped by styleable, with attributes listed within each
     * group. Callers refer to these names only, so a rename breaks them at compile time, while a
     * renumbering breaks nothing at compile time.
     *
     * The nested class name is lowercase and is left as it is, because callers refer to it as
     * R2.styleable. Its values run without gaps from 11608 to 11955, which is 11955 - 11608 + 1 =
     * 348 distinct ints. Because they are compile-time constants and all different, they can be
     * used as switch case labels or annotation values. A duplicate value would make two case
     * labels clash and stop the switch from compiling.
     *
     * Holds only int constants, one per name, with no two names sharing a value. Code that looks
     * an entry up should go by the field name, because declaration order and value order do not
     * always match.
     *
     * Every field in this holder is a static final int set from a literal, so each one is a
     * compile-time constant. It can serve as a switch case label or an annotation value, and javac
     * copies its value into every class compiled against it. A changed number takes effect in
     * those classes only after they are recompiled; until then they keep the old value.
     *
     * Styleable identifiers run without gaps from 12657 to 12682, giving 26 entries. This range does
     * not overlap the style range, 9697 to 9961. Within this file, a value therefore belongs to at
     * most one of the two nested classes.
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
        /**
         * Numbering starts at 10961 for this block and rises by one per entry through 11119.
         * Cling_identifier is 121 entries further down, so it is 10961 + 121 = 11082. Each value
         * appears once in this class, and no two names share a number.
         */
        public static final int CardView_contentPaddingTop = 10961;
        public static final int CertifyCircularProgressView_backColor = 10962;
        public static final int CertifyCircularProgressView_backWidth = 10963;
        public static final int CertifyCircularProgressView_progColor = 10964;
        public static final int CertifyCircularProgressView_progFirstColor = 10965;
        public static final int CertifyCircularProgressView_progStartColor = 10966;
        public static final int CertifyCircularProgressView_progWidth = 10967;
        public static final int CertifyCircularProgressView_schedule = 10968;
        public static final int CertifyEQVideoCircleProgressButtonView_certifyMaxTime = 10969;
        public static final int CertifyEQVideoCircleProgressButtonView_certifyMinTime = 10970;
        public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressColor = 10971;
        public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressWidth = 10972;
        /**
         * A segment of android_ after the styleable name marks an attribute from the android:
         * namespace. CheckedTextView_android_checkMark and CheckedTextView_checkMarkCompat are
         * separate entries with separate numbers, 10973 and 10974, so the prefix has to be kept
         * when picking a constant.
         */
        public static final int CheckedTextView_android_checkMark = 10973;
        public static final int CheckedTextView_checkMarkCompat = 10974;
        public static final int CheckedTextView_checkMarkTint = 10975;
        public static final int CheckedTextView_checkMarkTintMode = 10976;
        public static final int Chip_android_checkable = 10977;
        public static final int Chip_android_ellipsize = 10978;
        public static final int Chip_android_maxWidth = 10979;
        public static final int Chip_android_text = 10980;
        public static final int Chip_android_textAppearance = 10981;
        public static final int Chip_android_textColor = 10982;
        public static final int Chip_android_textSize = 10983;
        public static final int Chip_checkedIcon = 10984;
        public static final int Chip_checkedIconEnabled = 10985;
        public static final int Chip_checkedIconTint = 10986;
        public static final int Chip_checkedIconVisible = 10987;
        public static final int Chip_chipBackgroundColor = 10988;
        public static final int Chip_chipCornerRadius = 10989;
        public static final int Chip_chipEndPadding = 10990;
        public static final int Chip_chipIcon = 10991;
        public static final int Chip_chipIconEnabled = 10992;
        public static final int Chip_chipIconSize = 10993;
        public static final int Chip_chipIconTint = 10994;
        public static final int Chip_chipIconVisible = 10995;
        public static final int Chip_chipMinHeight = 10996;
        public static final int Chip_chipMinTouchTargetSize = 10997;
        public static final int Chip_chipStartPadding = 10998;
        public static final int Chip_chipStrokeColor = 10999;
        public static final int Chip_chipStrokeWidth = 11000;
        public static final int Chip_chipSurfaceColor = 11001;
        public static final int Chip_closeIcon = 11002;
        public static final int Chip_closeIconEnabled = 11003;
        public static final int Chip_closeIconEndPadding = 11004;
        public static final int Chip_closeIconSize = 11005;
        public static final int Chip_closeIconStartPadding = 11006;
        public static final int Chip_closeIconTint = 11007;
        public static final int Chip_closeIconVisible = 11008;
        public static final int Chip_ensureMinTouchTargetSize = 11009;
        public static final int Chip_hideMotionSpec = 11010;
        public static final int Chip_iconEndPadding = 11011;
        public static final int Chip_iconStartPadding = 11012;
        public static final int Chip_rippleColor = 11013;
        public static final int Chip_shapeAppearance = 11014;
        public static final int Chip_shapeAppearanceOverlay = 11015;
        public static final int Chip_showMotionSpec = 11016;
        public static final int Chip_textEndPadding = 11017;
        public static final int Chip_textStartPadding = 11018;
        /**
         * Chip_ entries come before ChipCell_ entries because the groups follow the styleable
         * name, and Chip is a prefix of ChipCell. Both groups use the same numbering run,
         * continuing from 11018 to 11019 with no break.
         */
        public static final int ChipCell_chipCellBackgroundAngle = 11019;
        public static final int ChipCell_chipCellBackgroundColor = 11020;
        public static final int ChipCell_chipCellBackgroundEndColor = 11021;
        public static final int ChipCell_chipCellBackgroundStartColor = 11022;
        public static final int ChipCell_chipCellBottomLeftCornerRadius = 11023;
        public static final int ChipCell_chipCellBottomRightCornerRadius = 11024;
        public static final int ChipCell_chipCellRadius = 11025;
        public static final int ChipCell_chipCellStrokeColor = 11026;
        public static final int ChipCell_chipCellStrokeWidth = 11027;
        public static final int ChipCell_chipCellTopLeftCornerRadius = 11028;
        public static final int ChipCell_chipCellTopRightCornerRadius = 11029;
        public static final int ChipGroup_checkedChip = 11030;
        public static final int ChipGroup_chipSpacing = 11031;
        public static final int ChipGroup_chipSpacingHorizontal = 11032;
        public static final int ChipGroup_chipSpacingVertical = 11033;
        public static final int ChipGroup_selectionRequired = 11034;
        public static final int ChipGroup_singleLine = 11035;
        public static final int ChipGroup_singleSelection = 11036;
        public static final int CircleImageView_border_color = 11037;
        public static final int CircleImageView_border_width = 11038;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 11039;
        public static final int CircularProgressIndicator_indicatorInset = 11040;
        public static final int CircularProgressIndicator_indicatorSize = 11041;
        public static final int ClassicsFooter_srlAccentColor = 11042;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 11043;
        public static final int ClassicsFooter_srlDrawableArrow = 11044;
        public static final int ClassicsFooter_srlDrawableArrowSize = 11045;
        public static final int ClassicsFooter_srlDrawableMarginRight = 11046;
        public static final int ClassicsFooter_srlDrawableProgress = 11047;
        public static final int ClassicsFooter_srlDrawableProgressSize = 11048;
        public static final int ClassicsFooter_srlDrawableSize = 11049;
        public static final int ClassicsFooter_srlFinishDuration = 11050;
        public static final int ClassicsFooter_srlPrimaryColor = 11051;
        public static final int ClassicsFooter_srlTextFailed = 11052;
        public static final int ClassicsFooter_srlTextFinish = 11053;
        public static final int ClassicsFooter_srlTextLoading = 11054;
        public static final int ClassicsFooter_srlTextNothing = 11055;
        public static final int ClassicsFooter_srlTextPulling = 11056;
        public static final int ClassicsFooter_srlTextRefreshing = 11057;
        public static final int ClassicsFooter_srlTextRelease = 11058;
        public static final int ClassicsFooter_srlTextSizeTitle = 11059;
        public static final int ClassicsHeader_srlAccentColor = 11060;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 11061;
        public static final int ClassicsHeader_srlDrawableArrow = 11062;
        public static final int ClassicsHeader_srlDrawableArrowSize = 11063;
        public static final int ClassicsHeader_srlDrawableMarginRight = 11064;
        public static final int ClassicsHeader_srlDrawableProgress = 11065;
        public static final int ClassicsHeader_srlDrawableProgressSize = 11066;
        public static final int ClassicsHeader_srlDrawableSize = 11067;
        public static final int ClassicsHeader_srlEnableLastTime = 11068;
        public static final int ClassicsHeader_srlFinishDuration = 11069;
        public static final int ClassicsHeader_srlPrimaryColor = 11070;
        public static final int ClassicsHeader_srlTextFailed = 11071;
        public static final int ClassicsHeader_srlTextFinish = 11072;
        public static final int ClassicsHeader_srlTextLoading = 11073;
        public static final int ClassicsHeader_srlTextPulling = 11074;
        public static final int ClassicsHeader_srlTextRefreshing = 11075;
        public static final int ClassicsHeader_srlTextRelease = 11076;
        public static final int ClassicsHeader_srlTextSecondary = 11077;
        public static final int ClassicsHeader_srlTextSizeTime = 11078;
        public static final int ClassicsHeader_srlTextSizeTitle = 11079;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 11080;
        public static final int ClassicsHeader_srlTextUpdate = 11081;
        /**
         * A styleable can have a single attribute. Cling_identifier is the only entry under Cling
         * and takes one number, 11082, between the ClassicsHeader and ClockFaceView runs.
         */
        public static final int Cling_identifier = 11082;
        public static final int ClockFaceView_clockFaceBackgroundColor = 11083;
        public static final int ClockFaceView_clockNumberTextColor = 11084;
        public static final int ClockHandView_clockHandColor = 11085;
        public static final int ClockHandView_materialCircleRadius = 11086;
        public static final int ClockHandView_selectorSize = 11087;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11088;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11089;
        public static final int CollapsingToolbarLayout_contentScrim = 11090;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 11091;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 11092;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11093;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11094;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11095;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11096;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11097;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11098;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11099;
        public static final int CollapsingToolbarLayout_maxLines = 11100;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11101;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11102;
        public static final int CollapsingToolbarLayout_statusBarScrim = 11103;
        public static final int CollapsingToolbarLayout_title = 11104;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 11105;
        public static final int CollapsingToolbarLayout_titleEnabled = 11106;
        public static final int CollapsingToolbarLayout_toolbarId = 11107;
        /**
         * CollapsingToolbarLayout_Layout is its own styleable, separate from
         * CollapsingToolbarLayout, even though the names share a prefix. It comes after toolbarId
         * and carries on the same count, 11107 then 11108, so each entry still gets its own
         * number.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11108;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11109;
        /**
         * ColorStateListItem has both alpha and android_alpha, and both lStar and android_lStar.
         * Each pair is two separate constants (11110 and 11111, 11113 and 11114), not one value
         * under two names, so one cannot be used in place of the other.
         */
        public static final int ColorStateListItem_alpha = 11110;
        public static final int ColorStateListItem_android_alpha = 11111;
        public static final int ColorStateListItem_android_color = 11112;
        public static final int ColorStateListItem_android_lStar = 11113;
        public static final int ColorStateListItem_lStar = 11114;
        public static final int CommonDefItemView_def_item_key = 11115;
        public static final int CompoundButton_android_button = 11116;
        public static final int CompoundButton_buttonCompat = 11117;
        public static final int CompoundButton_buttonTint = 11118;
        public static final int CompoundButton_buttonTintMode = 11119;
        /**
         * Numbering jumps here from 11119, the value of CompoundButton_buttonTintMode, to 11230,
         * so values 11120 through 11229 are not used by any name in this class. A value therefore
         * can't be worked out from an entry's position across this point. Within the
         * ConstraintLayout_Layout run the step is one again, from 11230 up to 11320.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 11230;
        public static final int ConstraintLayout_Layout_android_maxHeight = 11231;
        public static final int ConstraintLayout_Layout_android_maxWidth = 11232;
        public static final int ConstraintLayout_Layout_android_minHeight = 11233;
        public static final int ConstraintLayout_Layout_android_minWidth = 11234;
        public static final int ConstraintLayout_Layout_android_orientation = 11235;
        public static final int ConstraintLayout_Layout_android_padding = 11236;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 11237;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 11238;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 11239;
        public static final int ConstraintLayout_Layout_android_paddingRight = 11240;
        public static final int ConstraintLayout_Layout_android_paddingStart = 11241;
        public static final int ConstraintLayout_Layout_android_paddingTop = 11242;
        public static final int ConstraintLayout_Layout_android_visibility = 11243;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11244;
        public static final int ConstraintLayout_Layout_barrierDirection = 11245;
        public static final int ConstraintLayout_Layout_barrierMargin = 11246;
        public static final int ConstraintLayout_Layout_chainUseRtl = 11247;
        public static final int ConstraintLayout_Layout_constraintSet = 11248;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11249;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11250;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11251;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11252;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11253;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11254;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11255;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 11256;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 11257;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11258;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11259;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11260;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11261;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11262;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11263;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 11264;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 11265;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 11266;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 11267;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 11268;
        public static final int ConstraintLayout_Layout_layoutDescription = 11269;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11270;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11271;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11272;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11273;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11274;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11275;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11276;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 11277;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11278;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11279;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11280;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11281;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11282;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11283;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11284;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11285;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11286;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11287;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11288;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11289;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11290;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11291;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11292;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11293;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11294;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11295;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11296;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11297;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11298;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11299;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11300;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 11301;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11302;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11303;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11304;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11305;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11306;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11307;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11308;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11309;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11310;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11311;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11312;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11313;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11314;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11315;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11316;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11317;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11318;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11319;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11320;
        /**
         * The placeholder entries belong to ConstraintLayout_placeholder, not
         * ConstraintLayout_Layout, yet they carry on the same count, 11320 then 11321.
         */
        public static final int ConstraintLayout_placeholder_content = 11321;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 11322;
        /**
         * This name repeats placeholder and is a separate constant from
         * ConstraintLayout_placeholder_emptyVisibility just above it. Its value is 11323, while
         * the other is 11322. The two are not aliases, so the one whose name matches the reading
         * code must be used.
         */
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11323;
        /**
         * ConstraintSet repeats many attribute names used by ConstraintLayout_Layout, such as
         * barrierDirection and flow_wrapMode. Each repeat under the ConstraintSet_ prefix has its
         * own number, so ConstraintSet_barrierDirection is 11355 and
         * ConstraintLayout_Layout_barrierDirection is 11245. A constant from one styleable can't
         * stand in for the matching one from the other.
         */
        public static final int ConstraintSet_android_alpha = 11324;
        public static final int ConstraintSet_android_elevation = 11325;
        public static final int ConstraintSet_android_id = 11326;
        public static final int ConstraintSet_android_layout_height = 11327;
        public static final int ConstraintSet_android_layout_marginBottom = 11328;
        public static final int ConstraintSet_android_layout_marginEnd = 11329;
        public static final int ConstraintSet_android_layout_marginLeft = 11330;
        public static final int ConstraintSet_android_layout_marginRight = 11331;
        public static final int ConstraintSet_android_layout_marginStart = 11332;
        public static final int ConstraintSet_android_layout_marginTop = 11333;
        public static final int ConstraintSet_android_layout_width = 11334;
        public static final int ConstraintSet_android_maxHeight = 11335;
        public static final int ConstraintSet_android_maxWidth = 11336;
        public static final int ConstraintSet_android_minHeight = 11337;
        public static final int ConstraintSet_android_minWidth = 11338;
        public static final int ConstraintSet_android_orientation = 11339;
        public static final int ConstraintSet_android_pivotX = 11340;
        public static final int ConstraintSet_android_pivotY = 11341;
        public static final int ConstraintSet_android_rotation = 11342;
        public static final int ConstraintSet_android_rotationX = 11343;
        public static final int ConstraintSet_android_rotationY = 11344;
        public static final int ConstraintSet_android_scaleX = 11345;
        public static final int ConstraintSet_android_scaleY = 11346;
        public static final int ConstraintSet_android_transformPivotX = 11347;
        public static final int ConstraintSet_android_transformPivotY = 11348;
        public static final int ConstraintSet_android_translationX = 11349;
        public static final int ConstraintSet_android_translationY = 11350;
        public static final int ConstraintSet_android_translationZ = 11351;
        public static final int ConstraintSet_android_visibility = 11352;
        /**
         * A name without android_ can still sit among the android_ names in ConstraintSet. The run
         * goes through android_visibility at 11352, then animate_relativeTo at 11353, and the
         * count carries on by one.
         */
        public static final int ConstraintSet_animate_relativeTo = 11353;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 11354;
        public static final int ConstraintSet_barrierDirection = 11355;
        public static final int ConstraintSet_barrierMargin = 11356;
        public static final int ConstraintSet_chainUseRtl = 11357;
        public static final int ConstraintSet_constraint_referenced_ids = 11358;
        public static final int ConstraintSet_constraint_referenced_tags = 11359;
        public static final int ConstraintSet_deriveConstraintsFrom = 11360;
        public static final int ConstraintSet_drawPath = 11361;
        public static final int ConstraintSet_flow_firstHorizontalBias = 11362;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 11363;
        public static final int ConstraintSet_flow_firstVerticalBias = 11364;
        public static final int ConstraintSet_flow_firstVerticalStyle = 11365;
        public static final int ConstraintSet_flow_horizontalAlign = 11366;
        public static final int ConstraintSet_flow_horizontalBias = 11367;
        public static final int ConstraintSet_flow_horizontalGap = 11368;
        public static final int ConstraintSet_flow_horizontalStyle = 11369;
        public static final int ConstraintSet_flow_lastHorizontalBias = 11370;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 11371;
        public static final int ConstraintSet_flow_lastVerticalBias = 11372;
        public static final int ConstraintSet_flow_lastVerticalStyle = 11373;
        public static final int ConstraintSet_flow_maxElementsWrap = 11374;
        public static final int ConstraintSet_flow_verticalAlign = 11375;
        public static final int ConstraintSet_flow_verticalBias = 11376;
        public static final int ConstraintSet_flow_verticalGap = 11377;
        public static final int ConstraintSet_flow_verticalStyle = 11378;
        public static final int ConstraintSet_flow_wrapMode = 11379;
        public static final int ConstraintSet_layout_constrainedHeight = 11380;
        public static final int ConstraintSet_layout_constrainedWidth = 11381;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 11382;
        /**
         * This is the last entry in the block, with value 11383. From the jump at 11230 up to here
         * the step is always one, so 11230 + 153 = 11383 for the 154 entries from
         * ConstraintLayout_Layout_android_elevation through this one.
         */
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11383;
    
        /**
         * The range starts at 11608, not at zero, so a value is not a position within this class.
         * Subtract 11608 to get one: for example, GifView_paused is 11609 - 11608 = 1.
         */
        public static final int GifView_loopCount = 11608;
    
        public static final int GifView_paused = 11609;
        /**
         * Entries are grouped by the prefix before the first underscore, and the whole
         * GradientColor group comes before GradientColorItem. So the order is by group, then by
         * attribute, not by plain character order of the full name. Character order would place
         * GradientColorItem first, because 'I' sorts before '_'. This group covers 11610 to 11621,
         * which is 12 attributes.
         */
        public static final int GradientColor_android_centerColor = 11610;
        public static final int GradientColor_android_centerX = 11611;
        public static final int GradientColor_android_centerY = 11612;
        public static final int GradientColor_android_endColor = 11613;
        public static final int GradientColor_android_endX = 11614;
        public static final int GradientColor_android_endY = 11615;
        public static final int GradientColor_android_gradientRadius = 11616;
        public static final int GradientColor_android_startColor = 11617;
        public static final int GradientColor_android_startX = 11618;
        public static final int GradientColor_android_startY = 11619;
        public static final int GradientColor_android_tileMode = 11620;
        public static final int GradientColor_android_type = 11621;
        public static final int GradientColorItem_android_color = 11622;
        public static final int GradientColorItem_android_offset = 11623;

        public static final int GridCustomView_grid_item = 11624;
        public static final int GridCustomView_num_column = 11625;
        public static final int GridCustomView_row_height = 11626;
        public static final int GridCustomView_second_bg = 11627;
        public static final int GridCustomView_second_item_height = 11628;
        public static final int GridCustomView_second_item_row = 11629;
        public static final int GridCustomView_triangle_offset = 11630;
        public static final int HorizontalListView_android_divider = 11631;
        public static final int HorizontalListView_android_fadingEdgeLength = 11632;

        public static final int HorizontalListView_android_requiresFadingEdge = 11633;
        public static final int HorizontalListView_dividerWidth = 11634;
   
        /**
         * ImageFilterView covers 11635 to 11643. The blank lines between its entries leave no gaps
         * in the numbering.
         */
        public static final int ImageFilterView_altSrc = 11635;
        public static final int ImageFilterView_brightness = 11636;
        public static final int ImageFilterView_contrast = 11637;
        public static final int ImageFilterView_crossfade = 11638;
        public static final int ImageFilterView_overlay = 11639;


        public static final int ImageFilterView_round = 11640;

        public static final int ImageFilterView_roundPercent = 11641;

        public static final int ImageFilterView_saturation = 11642;

        public static final int ImageFilterView_warmth = 11643;
        public static final int IndexBar_index_highlightColor = 11644;
        public static final int IndexBar_index_highlightSize = 11645;
        public static final int IndexBar_index_popBg = 11646;
        public static final int IndexBar_index_popRadius = 11647;
        public static final int IndexBar_index_popSize = 11648;
        public static final int IndexBar_index_textColor = 11649;
        public static final int IndexBar_index_textPopColor = 11650;
        public static final int IndexBar_index_textPopSize = 11651;
        public static final int IndexBar_index_textSize = 11652;
        public static final int Insets_paddingBottomSystemWindowInsets = 11653;
        public static final int Insets_paddingLeftSystemWindowInsets = 11654;
        public static final int Insets_paddingRightSystemWindowInsets = 11655;
        public static final int Insets_paddingTopSystemWindowInsets = 11656;
        /**
         * KeyAttribute (11657 to 11674), KeyCycle (11675 to 11694), KeyPosition (11695 to 11706),
         * KeyTimeCycle (11707 to 11726) and KeyTrigger (11727 to 11736) each take one unbroken
         * block. Attributes they share, such as framePosition or motionTarget, still get a
         * separate value in each block.
         */
        public static final int KeyAttribute_android_alpha = 11657;
        public static final int KeyAttribute_android_elevation = 11658;
        public static final int KeyAttribute_android_rotation = 11659;
        public static final int KeyAttribute_android_rotationX = 11660;
        public static final int KeyAttribute_android_rotationY = 11661;
        public static final int KeyAttribute_android_scaleX = 11662;
        public static final int KeyAttribute_android_scaleY = 11663;
        public static final int KeyAttribute_android_transformPivotX = 11664;
        public static final int KeyAttribute_android_transformPivotY = 11665;
        public static final int KeyAttribute_android_translationX = 11666;
        public static final int KeyAttribute_android_translationY = 11667;
        public static final int KeyAttribute_android_translationZ = 11668;
        public static final int KeyAttribute_curveFit = 11669;
        public static final int KeyAttribute_framePosition = 11670;
        public static final int KeyAttribute_motionProgress = 11671;
        public static final int KeyAttribute_motionTarget = 11672;
        public static final int KeyAttribute_transitionEasing = 11673;
        public static final int KeyAttribute_transitionPathRotate = 11674;
        public static final int KeyCycle_android_alpha = 11675;
        public static final int KeyCycle_android_elevation = 11676;
        public static final int KeyCycle_android_rotation = 11677;
        public static final int KeyCycle_android_rotationX = 11678;
        public static final int KeyCycle_android_rotationY = 11679;
        public static final int KeyCycle_android_scaleX = 11680;
        public static final int KeyCycle_android_scaleY = 11681;
        public static final int KeyCycle_android_translationX = 11682;
        public static final int KeyCycle_android_translationY = 11683;
        public static final int KeyCycle_android_translationZ = 11684;
        /**
         * This group's curveFit is 11685, while KeyAttribute_curveFit is 11669 and
         * KeyTimeCycle_curveFit is 11717.
         */
        public static final int KeyCycle_curveFit = 11685;
        public static final int KeyCycle_framePosition = 11686;
        public static final int KeyCycle_motionProgress = 11687;
        public static final int KeyCycle_motionTarget = 11688;
        public static final int KeyCycle_transitionEasing = 11689;
        public static final int KeyCycle_transitionPathRotate = 11690;
        public static final int KeyCycle_waveOffset = 11691;
        public static final int KeyCycle_wavePeriod = 11692;
        public static final int KeyCycle_waveShape = 11693;
        public static final int KeyCycle_waveVariesBy = 11694;
        public static final int KeyPosition_curveFit = 11695;
        public static final int KeyPosition_drawPath = 11696;
        public static final int KeyPosition_framePosition = 11697;
        public static final int KeyPosition_keyPositionType = 11698;
        public static final int KeyPosition_motionTarget = 11699;
        public static final int KeyPosition_pathMotionArc = 11700;
        public static final int KeyPosition_percentHeight = 11701;
        public static final int KeyPosition_percentWidth = 11702;
        public static final int KeyPosition_percentX = 11703;
        public static final int KeyPosition_percentY = 11704;
        public static final int KeyPosition_sizePercent = 11705;
        public static final int KeyPosition_transitionEasing = 11706;
        public static final int KeyTimeCycle_android_alpha = 11707;
        public static final int KeyTimeCycle_android_elevation = 11708;
        public static final int KeyTimeCycle_android_rotation = 11709;
        public static final int KeyTimeCycle_android_rotationX = 11710;
        public static final int KeyTimeCycle_android_rotationY = 11711;
        public static final int KeyTimeCycle_android_scaleX = 11712;
        public static final int KeyTimeCycle_android_scaleY = 11713;
        public static final int KeyTimeCycle_android_translationX = 11714;
        public static final int KeyTimeCycle_android_translationY = 11715;
        public static final int KeyTimeCycle_android_translationZ = 11716;
        public static final int KeyTimeCycle_curveFit = 11717;
        public static final int KeyTimeCycle_framePosition = 11718;
        public static final int KeyTimeCycle_motionProgress = 11719;
        public static final int KeyTimeCycle_motionTarget = 11720;
        public static final int KeyTimeCycle_transitionEasing = 11721;
        public static final int KeyTimeCycle_transitionPathRotate = 11722;
        public static final int KeyTimeCycle_waveDecay = 11723;
        public static final int KeyTimeCycle_waveOffset = 11724;
        public static final int KeyTimeCycle_wavePeriod = 11725;
        public static final int KeyTimeCycle_waveShape = 11726;
        public static final int KeyTrigger_framePosition = 11727;
        public static final int KeyTrigger_motionTarget = 11728;
        public static final int KeyTrigger_motion_postLayoutCollision = 11729;
        public static final int KeyTrigger_motion_triggerOnCollision = 11730;
        public static final int KeyTrigger_onCross = 11731;
        public static final int KeyTrigger_onNegativeCross = 11732;
        public static final int KeyTrigger_onPositiveCross = 11733;
        public static final int KeyTrigger_triggerId = 11734;
        public static final int KeyTrigger_triggerReceiver = 11735;
        public static final int KeyTrigger_triggerSlack = 11736;
        /**
         * Layout is the largest group here, covering 11737 to 11804, which is 68 entries. Inside
         * it, names are sorted alphabetically, so android_layout_* comes before barrier*, then
         * layout_*, then max/min.
         */
        public static final int Layout_android_layout_height = 11737;
        public static final int Layout_android_layout_marginBottom = 11738;
        public static final int Layout_android_layout_marginEnd = 11739;

        public static final int Layout_android_layout_marginLeft = 11740;

        public static final int Layout_android_layout_marginRight = 11741;

        public static final int Layout_android_layout_marginStart = 11742;
        public static final int Layout_android_layout_marginTop = 11743;
        public static final int Layout_android_layout_width = 11744;
        public static final int Layout_android_orientation = 11745;
        public static final int Layout_barrierAllowsGoneWidgets = 11746;
        public static final int Layout_barrierDirection = 11747;
        public static final int Layout_barrierMargin = 11748;
        public static final int Layout_chainUseRtl = 11749;
        public static final int Layout_constraint_referenced_ids = 11750;
        public static final int Layout_constraint_referenced_tags = 11751;
        /**
         * The layout_ that appears after Layout_ is part of the attribute name, not a second
         * group, so it stays in the Layout numbering.
         */
        public static final int Layout_layout_constrainedHeight = 11752;

        public static final int Layout_layout_constrainedWidth = 11753;
        public static final int Layout_layout_constraintBaseline_creator = 11754;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 11755;
        public static final int Layout_layout_constraintBottom_creator = 11756;
        public static final int Layout_layout_constraintBottom_toBottomOf = 11757;
        public static final int Layout_layout_constraintBottom_toTopOf = 11758;
        public static final int Layout_layout_constraintCircle = 11759;
        public static final int Layout_layout_constraintCircleAngle = 11760;
        public static final int Layout_layout_constraintCircleRadius = 11761;
        public static final int Layout_layout_constraintDimensionRatio = 11762;
        public static final int Layout_layout_constraintEnd_toEndOf = 11763;
        public static final int Layout_layout_constraintEnd_toStartOf = 11764;

        public static final int Layout_layout_constraintGuide_begin = 11765;

        public static final int Layout_layout_constraintGuide_end = 11766;
        public static final int Layout_layout_constraintGuide_percent = 11767;
        public static final int Layout_layout_constraintHeight_default = 11768;
        public static final int Layout_layout_constraintHeight_max = 11769;
        public static final int Layout_layout_constraintHeight_min = 11770;
        public static final int Layout_layout_constraintHeight_percent = 11771;
        public static final int Layout_layout_constraintHorizontal_bias = 11772;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 11773;
        public static final int Layout_layout_constraintHorizontal_weight = 11774;
        public static final int Layout_layout_constraintLeft_creator = 11775;
        public static final int Layout_layout_constraintLeft_toLeftOf = 11776;
        public static final int Layout_layout_constraintLeft_toRightOf = 11777;
        public static final int Layout_layout_constraintRight_creator = 11778;
        public static final int Layout_layout_constraintRight_toLeftOf = 11779;
        public static final int Layout_layout_constraintRight_toRightOf = 11780;
        public static final int Layout_layout_constraintStart_toEndOf = 11781;
        public static final int Layout_layout_constraintStart_toStartOf = 11782;
        public static final int Layout_layout_constraintTop_creator = 11783;
        public static final int Layout_layout_constraintTop_toBottomOf = 11784;
        public static final int Layout_layout_constraintTop_toTopOf = 11785;
        public static final int Layout_layout_constraintVertical_bias = 11786;
        public static final int Layout_layout_constraintVertical_chainStyle = 11787;
        public static final int Layout_layout_constraintVertical_weight = 11788;
        public static final int Layout_layout_constraintWidth_default = 11789;
        public static final int Layout_layout_constraintWidth_max = 11790;
        public static final int Layout_layout_constraintWidth_min = 11791;
        public static final int Layout_layout_constraintWidth_percent = 11792;
        public static final int Layout_layout_editor_absoluteX = 11793;
        public static final int Layout_layout_editor_absoluteY = 11794;
        public static final int Layout_layout_goneMarginBottom = 11795;

        public static final int Layout_layout_goneMarginEnd = 11796;

        public static final int Layout_layout_goneMarginLeft = 11797;

        public static final int Layout_layout_goneMarginRight = 11798;
        public static final int Layout_layout_goneMarginStart = 11799;

        public static final int Layout_layout_goneMarginTop = 11800;
        public static final int Layout_maxHeight = 11801;
        public static final int Layout_maxWidth = 11802;
        public static final int Layout_minHeight = 11803;
        public static final int Layout_minWidth = 11804;
        /**
         * The same orientation attribute also appears at 11745 under Layout, 11809 under
         * LinearLayoutCompat, and 11827 under MarqueeLayout, where it has no android_ prefix. Each
         * group keeps its own number for it.
         */
        public static final int LinearConstraintLayout_android_orientation = 11805;
        public static final int LinearLayoutCompat_android_baselineAligned = 11806;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11807;
        public static final int LinearLayoutCompat_android_gravity = 11808;
        public static final int LinearLayoutCompat_android_orientation = 11809;
        public static final int LinearLayoutCompat_android_weightSum = 11810;
        public static final int LinearLayoutCompat_divider = 11811;
        public static final int LinearLayoutCompat_dividerPadding = 11812;

        public static final int LinearLayoutCompat_measureWithLargestChild = 11813;

        public static final int LinearLayoutCompat_showDividers = 11814;
        /**
         * LinearLayoutCompat_Layout is its own group, 11815 to 11818, and follows directly after
         * the LinearLayoutCompat entries (11806 to 11814). Its numbers continue that sequence and
         * do not restart.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11815;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 11816;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 11817;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 11818;

        /**
         * The two LinearProgressIndicator entries, 11819 and 11820, sit between
         * LinearLayoutCompat_Layout and ListPopupWindow in the sequence. Adding an attribute in
         * the middle while keeping the numbers contiguous would shift every later value, including
         * all the Material entries that follow.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 11819;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 11820;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11821;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 11822;
        public static final int LoadingView_loadingText = 11823;
        public static final int LoadingView_loadingTextAppearance = 11824;
        public static final int MarqueeLayout_enableAlphaAnim = 11825;
        public static final int MarqueeLayout_enableScaleAnim = 11826;
        public static final int MarqueeLayout_orientation = 11827;
        public static final int MarqueeLayout_scrollTime = 11828;
        public static final int MarqueeLayout_switchTime = 11829;
        public static final int MarqueeViewStyle_mvAnimDuration = 11830;
        public static final int MarqueeViewStyle_mvGravity = 11831;
        public static final int MarqueeViewStyle_mvInterval = 11832;
        public static final int MarqueeViewStyle_mvTextColor = 11833;
        public static final int MarqueeViewStyle_mvTextSize = 11834;

        /**
         * MaterialAlertDialog (11835 to 11838) and MaterialAlertDialogTheme (11839 to 11843) are
         * separate groups, even though one name begins with the other.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 11835;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 11836;
        public static final int MaterialAlertDialog_backgroundInsetStart = 11837;
        public static final int MaterialAlertDialog_backgroundInsetTop = 11838;

        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11839;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11840;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11841;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11842;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11843;
        public static final int MaterialAutoCompleteTextView_android_inputType = 11844;
        public static final int MaterialButton_android_background = 11845;
        public static final int MaterialButton_android_checkable = 11846;
        public static final int MaterialButton_android_insetBottom = 11847;
        public static final int MaterialButton_android_insetLeft = 11848;
        public static final int MaterialButton_android_insetRight = 11849;
        public static final int MaterialButton_android_insetTop = 11850;
        public static final int MaterialButton_backgroundTint = 11851;
        public static final int MaterialButton_backgroundTintMode = 11852;
        public static final int MaterialButton_cornerRadius = 11853;
        public static final int MaterialButton_elevation = 11854;

        public static final int MaterialButton_icon = 11855;
        public static final int MaterialButton_iconGravity = 11856;
        public static final int MaterialButton_iconPadding = 11857;
        public static final int MaterialButton_iconSize = 11858;
        public static final int MaterialButton_iconTint = 11859;
        public static final int MaterialButton_iconTintMode = 11860;
        /**
         * rippleColor also appears under MaterialCardView with the value 11895. The same attribute
         * suffix in different groups gets different numbers, so code has to compare the constants
         * themselves, not the text after the underscore.
         */
        public static final int MaterialButton_rippleColor = 11861;
        public static final int MaterialButton_shapeAppearance = 11862;
        public static final int MaterialButton_shapeAppearanceOverlay = 11863;
        public static final int MaterialButton_strokeColor = 11864;
        public static final int MaterialButton_strokeWidth = 11865;
        public static final int MaterialButtonToggleGroup_checkedButton = 11866;
        public static final int MaterialButtonToggleGroup_selectionRequired = 11867;
        public static final int MaterialButtonToggleGroup_singleSelection = 11868;
        public static final int MaterialCalendar_android_windowFullscreen = 11869;
        public static final int MaterialCalendar_dayInvalidStyle = 11870;
        public static final int MaterialCalendar_daySelectedStyle = 11871;
        public static final int MaterialCalendar_dayStyle = 11872;
        public static final int MaterialCalendar_dayTodayStyle = 11873;

        public static final int MaterialCalendar_nestedScrollable = 11874;
        public static final int MaterialCalendar_rangeFillColor = 11875;

        public static final int MaterialCalendar_yearSelectedStyle = 11876;
        public static final int MaterialCalendar_yearStyle = 11877;

        public static final int MaterialCalendar_yearTodayStyle = 11878;
        public static final int MaterialCalendarItem_android_insetBottom = 11879;
        public static final int MaterialCalendarItem_android_insetLeft = 11880;
        public static final int MaterialCalendarItem_android_insetRight = 11881;
        public static final int MaterialCalendarItem_android_insetTop = 11882;
        public static final int MaterialCalendarItem_itemFillColor = 11883;
        public static final int MaterialCalendarItem_itemShapeAppearance = 11884;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 11885;
        public static final int MaterialCalendarItem_itemStrokeColor = 11886;
        public static final int MaterialCalendarItem_itemStrokeWidth = 11887;
        public static final int MaterialCalendarItem_itemTextColor = 11888;
        public static final int MaterialCardView_android_checkable = 11889;
        public static final int MaterialCardView_cardForegroundColor = 11890;
        public static final int MaterialCardView_checkedIcon = 11891;
        public static final int MaterialCardView_checkedIconMargin = 11892;
        public static final int MaterialCardView_checkedIconSize = 11893;
        public static final int MaterialCardView_checkedIconTint = 11894;
        public static final int MaterialCardView_rippleColor = 11895;
        public static final int MaterialCardView_shapeAppearance = 11896;
        public static final int MaterialCardView_shapeAppearanceOverlay = 11897;
        public static final int MaterialCardView_state_dragged = 11898;
        public static final int MaterialCardView_strokeColor = 11899;
        public static final int MaterialCardView_strokeWidth = 11900;
        /**
         * buttonTint also appears under MaterialRadioButton with the value 11939, and
         * useMaterialThemeColors appears there with 11940. These are separate entries even though
         * the attribute names are identical.
         */
        public static final int MaterialCheckBox_buttonTint = 11901;
        public static final int MaterialCheckBox_useMaterialThemeColors = 11902;
        /**
         * MaterialComponentsTheme covers 11903 to 11934, which is 32 entries. That includes the
         * numbered textAppearance variants, such as Headline1 to Headline6 at 11925 to 11930.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 11903;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 11904;
        public static final int MaterialComponentsTheme_chipGroupStyle = 11905;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 11906;
        public static final int MaterialComponentsTheme_chipStyle = 11907;
        public static final int MaterialComponentsTheme_colorAccent = 11908;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 11909;

        public static final int MaterialComponentsTheme_colorPrimary = 11910;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 11911;
        public static final int MaterialComponentsTheme_colorSecondary = 11912;
        public static final int MaterialComponentsTheme_editTextStyle = 11913;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 11914;
        public static final int MaterialComponentsTheme_materialButtonStyle = 11915;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 11916;
        public static final int MaterialComponentsTheme_navigationViewStyle = 11917;
        public static final int MaterialComponentsTheme_scrimBackground = 11918;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 11919;
        public static final int MaterialComponentsTheme_tabStyle = 11920;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 11921;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 11922;
        public static final int MaterialComponentsTheme_textAppearanceButton = 11923;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 11924;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 11925;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 11926;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 11927;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 11928;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 11929;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 11930;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 11931;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 11932;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 11933;
        public static final int MaterialComponentsTheme_textInputStyle = 11934;
        public static final int MaterialHeader_mhPrimaryColor = 11935;
        public static final int MaterialHeader_mhShadowColor = 11936;
        public static final int MaterialHeader_mhShadowRadius = 11937;
        public static final int MaterialHeader_mhShowBezierWave = 11938;
        public static final int MaterialRadioButton_buttonTint = 11939;
        public static final int MaterialRadioButton_useMaterialThemeColors = 11940;
        public static final int MaterialShape_shapeAppearance = 11941;
        public static final int MaterialShape_shapeAppearanceOverlay = 11942;
    
        /**
         * The android_lineHeight (11944) and plain lineHeight (11945) entries are distinct
         * constants within the same group. A second pair follows under MaterialTextView at 11946
         * and 11948. Mixing up the android_ and non-android_ entries picks a different number.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 11943;
        public static final int MaterialTextAppearance_android_lineHeight = 11944;
        public static final int MaterialTextAppearance_lineHeight = 11945;
        public static final int MaterialTextView_android_lineHeight = 11946;
        public static final int MaterialTextView_android_textAppearance = 11947;
        public static final int MaterialTextView_lineHeight = 11948;
        public static final int MaterialTimePicker_clockIcon = 11949;
        public static final int MaterialTimePicker_keyboardIcon = 11950;
        public static final int MaterialToolbar_navigationIconTint = 11951;
        public static final int MaterialToolbar_subtitleCentered = 11952;
        public static final int MaterialToolbar_titleCentered = 11953;
        /**
         * MaxHeightView_mhv_HeightRatio, at 11955, is the last and highest value in the class.
         * Anything that checks membership with a range test has to use 11608 to 11955 inclusive.
         */
        public static final int MaxHeightView_mhv_HeightDimen = 11954;

        public static final int MaxHeightView_mhv_HeightRatio = 11955;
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
    /**
     * Entries sharing a prefix end up adjacent because of the character ordering. The four
     * lbg_map_core_sidebar_view_ entries take 12657 to 12660, and within them large_text_size
     * comes before radius, text_color and text_size.
     */
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_large_text_size = 12657;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_radius = 12658;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_text_color = 12659;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_text_size = 12660;
    /**
     * The six pickerview_ entries take 12661 to 12666. Here lineSpacingMultiplier (12663) comes
     * before textColorCenter (12664) because 'l' precedes 't'.
     */
    public static final int pickerview_pickerview_dividerColor = 12661;
    public static final int pickerview_pickerview_gravity = 12662;
    public static final int pickerview_pickerview_lineSpacingMultiplier = 12663;
    public static final int pickerview_pickerview_textColorCenter = 12664;
    public static final int pickerview_pickerview_textColorOut = 12665;
    public static final int pickerview_pickerview_textSize = 12666;
    /**
     * The seven rotate_view_styleable_ entries take 12667 to 12673. All big_circle_ names come
     * before circle_time, and those come before the small_circle_ names, because ordering looks at
     * the first differing character: 'b', then 'c', then 's'.
     */
    public static final int rotate_view_styleable_big_circle_color = 12667;
    public static final int rotate_view_styleable_big_circle_radio = 12668;
    public static final int rotate_view_styleable_big_circle_width = 12669;
    public static final int rotate_view_styleable_circle_time = 12670;
    public static final int rotate_view_styleable_small_circle_color = 12671;
    public static final int rotate_view_styleable_small_circle_radio = 12672;
    public static final int rotate_view_styleable_small_circle_width = 12673;
    /**
     * The nine verify_code_attrs_ entries take the last values, 12674 to 12682. Within them,
     * cursor_color, cursor_duration and cursor_width stay together in that order at 12677 to
     * 12679.
     */
    public static final int verify_code_attrs_bottom_line_height = 12674;
    public static final int verify_code_attrs_bottom_line_normal_color = 12675;
    public static final int verify_code_attrs_bottom_line_selected_color = 12676;
    public static final int verify_code_attrs_cursor_color = 12677;
    public static final int verify_code_attrs_cursor_duration = 12678;
    public static final int verify_code_attrs_cursor_width = 12679;
    public static final int verify_code_attrs_figures = 12680;
    public static final int verify_code_attrs_selected_background_color = 12681;
    public static final int verify_code_attrs_verify_code_margin = 12682;
    }
  /**
   * Style identifiers run without gaps from 9697 to 9961, one per field, giving 265 entries in
   * all.
   *
   * Every field in style is a constant expression, so it can be used in annotation element values
   * and in switch case labels, where a non-final or runtime-initialised field would not compile.
   * Fields are listed in ascending name order, and each value is exactly one more than the one
   * before it. There are no gaps and no repeats, so looking up a number finds at most one name.
   */
  public static final class style {
    /**
     * Each value has to stay unique within this class. If two fields shared a number, a switch
     * using both as case labels would fail to compile with a duplicate label. Any map or
     * comparison keyed on the value also could not tell the two apart.
     */
    public static final int ActionSheetDialogAnimation = 9697;
    public static final int ActionSheetDialogStyle = 9698;
    public static final int AlertDialog_AppCompat = 9699;
    public static final int AlertDialog_AppCompat_Light = 9700;
    public static final int AndroidThemeColorAccentYellow = 9701;
    public static final int Animation_Activity_TransWuba = 9702;
    public static final int Animation_Activity_Wuba = 9703;
    public static final int Animation_AppCompat_Dialog = 9704;
    public static final int Animation_AppCompat_DropDownUp = 9705;
    public static final int Animation_AppCompat_Tooltip = 9706;
    public static final int Animation_Bottom_Dialog = 9707;
    public static final int Animation_Design_BottomSheetDialog = 9708;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 9709;
    public static final int AppBaseTheme = 9710;
    public static final int AppTheme = 9711;
    public static final int AppTheme_TranslucentTheme = 9712;
    public static final int BaseDialog = 9713;
    public static final int BaseTitle = 9714;
    public static final int Base_AlertDialog_AppCompat = 9715;
    public static final int Base_AlertDialog_AppCompat_Light = 9716;
    public static final int Base_Animation_AppCompat_Dialog = 9717;
    public static final int Base_Animation_AppCompat_DropDownUp = 9718;
    public static final int Base_Animation_AppCompat_Tooltip = 9719;
    public static final int Base_CardView = 9720;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 9721;
    public static final int Base_DialogWindowTitle_AppCompat = 9722;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 9723;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 9724;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 9725;
    public static final int Base_TextAppearance_AppCompat = 9726;
    public static final int Base_TextAppearance_AppCompat_Body1 = 9727;
    public static final int Base_TextAppearance_AppCompat_Body2 = 9728;
    public static final int Base_TextAppearance_AppCompat_Button = 9729;
    public static final int Base_TextAppearance_AppCompat_Caption = 9730;
    public static final int Base_TextAppearance_AppCompat_Display1 = 9731;
    public static final int Base_TextAppearance_AppCompat_Display2 = 9732;
    public static final int Base_TextAppearance_AppCompat_Display3 = 9733;
    public static final int Base_TextAppearance_AppCompat_Display4 = 9734;
    public static final int Base_TextAppearance_AppCompat_Headline = 9735;
    public static final int Base_TextAppearance_AppCompat_Inverse = 9736;
    public static final int Base_TextAppearance_AppCompat_Large = 9737;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 9738;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9739;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9740;
    public static final int Base_TextAppearance_AppCompat_Medium = 9741;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 9742;
    public static final int Base_TextAppearance_AppCompat_Menu = 9743;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 9744;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 9745;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 9746;
    public static final int Base_TextAppearance_AppCompat_Small = 9747;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 9748;
    public static final int Base_TextAppearance_AppCompat_Subhead = 9749;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 9750;
    public static final int Base_TextAppearance_AppCompat_Title = 9751;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 9752;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 9753;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 9754;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 9755;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 9756;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 9757;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 9758;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 9759;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 9760;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 9761;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 9762;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 9763;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 9764;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 9765;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 9766;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 9767;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 9768;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 9769;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9770;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 9771;
    public static final int Base_TextAppearance_MaterialComponents_Button = 9772;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 9773;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 9774;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9775;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9776;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 9777;
    public static final int Base_ThemeOverlay_AppCompat = 9778;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 9779;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 9780;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 9781;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 9782;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 9783;
    public static final int Base_ThemeOverlay_AppCompat_Light = 9784;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 9785;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 9786;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 9787;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 9788;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9789;
    /**
     * Base_Theme_ entries follow Base_ThemeOverlay_ because '_' sorts after 'O'. That is why
     * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog ends at 9789 and this one takes
     * 9790.
     */
    public static final int Base_Theme_AppCompat = 9790;
    public static final int Base_Theme_AppCompat_CompactMenu = 9791;
    public static final int Base_Theme_AppCompat_Dialog = 9792;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 9793;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 9794;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 9795;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 9796;
    public static final int Base_Theme_AppCompat_Light = 9797;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 9798;
    public static final int Base_Theme_AppCompat_Light_Dialog = 9799;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 9800;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 9801;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 9802;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 9803;
    public static final int Base_Theme_MaterialComponents = 9804;
    public static final int Base_Theme_MaterialComponents_Bridge = 9805;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 9806;
    public static final int Base_Theme_MaterialComponents_Dialog = 9807;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 9808;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 9809;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 9810;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 9811;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 9812;
    public static final int Base_Theme_MaterialComponents_Light = 9813;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 9814;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 9815;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9816;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 9817;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 9818;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 9819;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 9820;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 9821;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 9822;
    /**
     * The Base_V<n> group sorts after Base_Theme because 'V' follows 'T'. Within it, order goes by
     * character, not by number, so V11 through V28 come before V7: Base_V28_Theme_AppCompat_Light
     * is 9859 and Base_V7_ThemeOverlay_AppCompat_Dialog is 9860. Code that assumes a higher
     * version suffix means a higher value would get this wrong.
     */
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 9823;
    public static final int Base_V11_Theme_AppCompat_Dialog = 9824;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 9825;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 9826;
    public static final int Base_V12_Widget_AppCompat_EditText = 9827;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 9828;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 9829;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 9830;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9831;
    public static final int Base_V14_Theme_MaterialComponents = 9832;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 9833;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 9834;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 9835;
    public static final int Base_V14_Theme_MaterialComponents_Light = 9836;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 9837;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9838;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 9839;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 9840;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 9841;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 9842;
    public static final int Base_V21_Theme_AppCompat = 9843;
    public static final int Base_V21_Theme_AppCompat_Dialog = 9844;
    public static final int Base_V21_Theme_AppCompat_Light = 9845;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 9846;
    public static final int Base_V21_Theme_MaterialComponents = 9847;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 9848;
    public static final int Base_V21_Theme_MaterialComponents_Light = 9849;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 9850;
    public static final int Base_V22_Theme_AppCompat = 9851;
    public static final int Base_V22_Theme_AppCompat_Light = 9852;
    public static final int Base_V23_Theme_AppCompat = 9853;
    public static final int Base_V23_Theme_AppCompat_Light = 9854;
    public static final int Base_V26_Theme_AppCompat = 9855;
    public static final int Base_V26_Theme_AppCompat_Light = 9856;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 9857;
    public static final int Base_V28_Theme_AppCompat = 9858;
    public static final int Base_V28_Theme_AppCompat_Light = 9859;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 9860;
    public static final int Base_V7_Theme_AppCompat = 9861;
    public static final int Base_V7_Theme_AppCompat_Dialog = 9862;
    public static final int Base_V7_Theme_AppCompat_Light = 9863;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 9864;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 9865;
    public static final int Base_V7_Widget_AppCompat_EditText = 9866;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 9867;
    public static final int Base_Widget_AppCompat_ActionBar = 9868;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 9869;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 9870;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 9871;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 9872;
    public static final int Base_Widget_AppCompat_ActionButton = 9873;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 9874;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 9875;
    public static final int Base_Widget_AppCompat_ActionMode = 9876;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 9877;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 9878;
    public static final int Base_Widget_AppCompat_Button = 9879;
    public static final int Base_Widget_AppCompat_ButtonBar = 9880;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 9881;
    public static final int Base_Widget_AppCompat_Button_Borderless = 9882;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 9883;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 9884;
    public static final int Base_Widget_AppCompat_Button_Colored = 9885;
    public static final int Base_Widget_AppCompat_Button_Small = 9886;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 9887;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 9888;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 9889;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 9890;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 9891;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 9892;
    public static final int Base_Widget_AppCompat_EditText = 9893;
    public static final int Base_Widget_AppCompat_ImageButton = 9894;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 9895;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 9896;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 9897;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 9898;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 9899;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 9900;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 9901;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 9902;
    public static final int Base_Widget_AppCompat_ListMenuView = 9903;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 9904;
    public static final int Base_Widget_AppCompat_ListView = 9905;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 9906;
    public static final int Base_Widget_AppCompat_ListView_Menu = 9907;
    public static final int Base_Widget_AppCompat_PopupMenu = 9908;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 9909;
    public static final int Base_Widget_AppCompat_PopupWindow = 9910;
    public static final int Base_Widget_AppCompat_ProgressBar = 9911;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 9912;
    public static final int Base_Widget_AppCompat_RatingBar = 9913;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 9914;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 9915;
    public static final int Base_Widget_AppCompat_SearchView = 9916;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 9917;
    public static final int Base_Widget_AppCompat_SeekBar = 9918;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 9919;
    public static final int Base_Widget_AppCompat_Spinner = 9920;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 9921;
    public static final int Base_Widget_AppCompat_TextView = 9922;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 9923;
    public static final int Base_Widget_AppCompat_Toolbar = 9924;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 9925;
    public static final int Base_Widget_Design_AppBarLayout = 9926;
    public static final int Base_Widget_Design_TabLayout = 9927;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 9928;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 9929;
    public static final int Base_Widget_MaterialComponents_Chip = 9930;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 9931;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 9932;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 9933;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 9934;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 9935;
    public static final int Base_Widget_MaterialComponents_Slider = 9936;
    public static final int Base_Widget_MaterialComponents_Snackbar = 9937;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 9938;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 9939;
    public static final int Base_Widget_MaterialComponents_TextView = 9940;
    /**
     * Numbering does not restart per name prefix. The Base_ block ends at 9940, and the next name
     * in order simply takes 9941.
     */
    public static final int BottomDialogAnimation = 9941;
    public static final int BottomDialogAnimation2 = 9942;
    public static final int BottomSingleButtonStyle = 9943;
    public static final int BottomSingleButtonStyleRed = 9944;
    public static final int BottomToTopAnim = 9945;
    public static final int BottomViewTheme_Defalut = 9946;
    public static final int CaptchaDialogStyle = 9947;
    /**
     * CardView follows CaptchaDialogStyle because "Car" sorts after "Cap". Its variants
     * CardView_Dark (9949) and CardView_Light (9950) then sit directly after it.
     */
    public static final int CardView = 9948;
    public static final int CardView_Dark = 9949;
    public static final int CardView_Light = 9950;
    public static final int Certify_ActionStyle = 9951;
    public static final int Certify_AlertDialog_AppCompat = 9952;
    public static final int Certify_Alert_Button = 9953;
    public static final int Certify_Alert_Translucent = 9954;
    public static final int Certify_AppCompat = 9955;
    public static final int Certify_AppCompat_Dark = 9956;
    public static final int Certify_AppCompat_Ganji = 9957;
    public static final int Certify_AppCompat_Notitle = 9958;
    public static final int Certify_AppCompat_Translate = 9959;
    public static final int Certify_Bottom_menu = 9960;
    public static final int Certify_Button = 9961;
    /**
     * First value of the run. Inserting a name anywhere ahead of an existing entry moves that
     * entry and every later one up by one. Any copy of these numbers kept outside the compiled
     * code would then point at a different name.
     */
    public static final int Certify_DialogActivityStyle=0x26ea;

    public static final int Certify_SheetAnimation=0x26eb;

    public static final int Certify_TabLayout=0x26ec;

    public static final int Certify_ThemeOverlay_AppCompat=0x26ed;

    public static final int Certify_Window_Title=0x26ee;

    public static final int DarkActionBar_Slide=0x26ef;

    public static final int DarkActionBar_Slide_Animation=0x26f0;

    public static final int DialogButtonTextStyle=0x26f1;

    public static final int DialogWithAnim=0x26f2;

    /**
     * Names are ordered by character code, not case-insensitively. Uppercase 'W' (0x57) sorts
     * before lowercase 'f' (0x66), so DialogWithAnim gets 0x26f2 and DialogfragmentFullscreen
     * follows with 0x26f3. A new name must be placed by the same rule, or the one-step sequence no
     * longer matches the name order.
     */
    public static final int DialogfragmentFullscreen=0x26f3;

    public static final int DtfToygerAppTheme=0x26f4;

    public static final int DtfToygerLoadingAppTheme=0x26f5;

    public static final int EmptyTheme=0x26f6;

    public static final int FaceVerify_Theme_Translucent=0x26f7;

    public static final int LbgBottomSheetStyleWrapper=0x26f8;

    public static final int LbgTransparentBottomSheetDialogTheme=0x26f9;

    /**
     * Field names only have to be unique inside style. A name that matches a type elsewhere, as
     * this one and Switch do, is still a field here and is reached as R2.style.List.
     */
    public static final int List=0x26fa;

    public static final int LoginSDK=0x26fb;

    public static final int LoginSDK_Animation_Activity_TransWuba=0x26fc;

    public static final int LoginSDK_Animation_Activity_Wuba=0x26fd;

    public static final int LoginSDK_BaseTitle=0x26fe;

    public static final int LoginSDK_BottomDialogAnimation=0x26ff;

    /**
     * Crossing from 0x26ff to 0x2700 is only a carry in hex. The step between neighbours is still
     * exactly one.
     */
    public static final int LoginSDK_DialogButtonCancel=0x2700;

    public static final int LoginSDK_DialogButtonConfirm=0x2701;

    public static final int LoginSDK_DialogButtonTextStyle=0x2702;

    public static final int LoginSDK_DialogLoginActivityTheme=0x2703;

    public static final int LoginSDK_InputRowEditStyle=0x2704;

    public static final int LoginSDK_InputRowStyle=0x2705;

    public static final int LoginSDK_InputRowStyle_DividerLine=0x2706;

    public static final int LoginSDK_List=0x2707;

    public static final int LoginSDK_LoginDialogStyle=0x2708;

    public static final int LoginSDK_Loginsdk_SeparatorLine=0x2709;

    public static final int LoginSDK_PhoneRegisterDividerLine=0x270a;

    public static final int LoginSDK_PhoneRegisterInputRowEditStyle=0x270b;

    public static final int LoginSDK_PhoneRegisterInputStyle=0x270c;

    public static final int LoginSDK_PwdToggleStyle=0x270d;

    public static final int LoginSDK_RegButtonStyle=0x270e;

    public static final int LoginSDK_RegisterConfirmDialogStyle=0x270f;

    public static final int LoginSDK_RegisterEdit=0x2710;

    public static final int LoginSDK_RegisterText=0x2711;

    public static final int LoginSDK_RequestDialog=0x2712;

    public static final int LoginSDK_SeparatorLine=0x2713;

    public static final int LoginSDK_Theme_Dialog_Generic=0x2714;

    public static final int LoginSDK_Theme_Translucent=0x2715;

    public static final int LoginSDK_Theme_Wuba=0x2716;

    public static final int LoginSDK_Theme_Wuba_Splash=0x2717;

    public static final int LoginSDK_ui_parent_Full=0x2718;

    /**
     * An all-caps name follows the same rule. 'I' (0x49) sorts below 'a' (0x61), so
     * MIS_NO_ACTIONBAR at 0x2719 precedes ManagerButtonSquare at 0x271a.
     */
    public static final int MIS_NO_ACTIONBAR=0x2719;

    public static final int ManagerButtonSquare=0x271a;

    public static final int MaterialAlertDialog_MaterialComponents=0x271b;

    public static final int MaterialAlertDialog_MaterialComponents_Body_Text=0x271c;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=0x271d;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=0x271e;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=0x271f;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=0x2720;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=0x2721;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=0x2722;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=0x2723;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=0x2724;

    public static final int Media2_Widget_BottomBarButton=0x2725;

    public static final int Media2_Widget_BottomBarButton_CC=0x2726;

    public static final int Media2_Widget_BottomBarButton_FullScreen=0x2727;

    public static final int Media2_Widget_BottomBarButton_OverflowHide=0x2728;

    public static final int Media2_Widget_BottomBarButton_OverflowShow=0x2729;

    public static final int Media2_Widget_BottomBarButton_Settings=0x272a;

    public static final int Media2_Widget_EmbeddedTransportControlsButton=0x272b;

    public static final int Media2_Widget_EmbeddedTransportControlsButton_Ffwd=0x272c;

    public static final int Media2_Widget_EmbeddedTransportControlsButton_Next=0x272d;

    public static final int Media2_Widget_EmbeddedTransportControlsButton_Pause=0x272e;

    public static final int Media2_Widget_EmbeddedTransportControlsButton_Previous=0x272f;

    public static final int Media2_Widget_EmbeddedTransportControlsButton_Rew=0x2730;

    public static final int Media2_Widget_FullTransportControlsButton=0x2731;

    public static final int Media2_Widget_FullTransportControlsButton_Ffwd=0x2732;

    public static final int Media2_Widget_FullTransportControlsButton_Next=0x2733;

    public static final int Media2_Widget_FullTransportControlsButton_Pause=0x2734;

    public static final int Media2_Widget_FullTransportControlsButton_Previous=0x2735;

    public static final int Media2_Widget_FullTransportControlsButton_Rew=0x2736;

    public static final int Media2_Widget_MinimalTransportControlsButton=0x2737;

    public static final int Media2_Widget_TimeText=0x2738;

    public static final int Media2_Widget_TimeText_Current=0x2739;

    public static final int Media2_Widget_TimeText_End=0x273a;

    public static final int Media2_Widget_TimeText_Interpunct=0x273b;

    public static final int Media2_Widget_TitleBar=0x273c;

    public static final int Media2_Widget_TitleBarButton=0x273d;

    public static final int Media2_Widget_TitleBarButton_Launch=0x273e;

    public static final int MyCustomTabTextAppearance=0x273f;

    public static final int PetalPay_CustomDialogTheme=0x2740;

    public static final int Platform_AppCompat=0x2741;

    public static final int Platform_AppCompat_Light=0x2742;

    public static final int Platform_MaterialComponents=0x2743;

    public static final int Platform_MaterialComponents_Dialog=0x2744;

    public static final int Platform_MaterialComponents_Light=0x2745;

    public static final int Platform_MaterialComponents_Light_Dialog=0x2746;

    public static final int Platform_ThemeOverlay_AppCompat=0x2747;

    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x2748;

    public static final int Platform_ThemeOverlay_AppCompat_Light=0x2749;

    public static final int Platform_V11_AppCompat=0x274a;

    public static final int Platform_V11_AppCompat_Light=0x274b;

    public static final int Platform_V14_AppCompat=0x274c;

    public static final int Platform_V14_AppCompat_Light=0x274d;

    public static final int Platform_V21_AppCompat=0x274e;

    public static final int Platform_V21_AppCompat_Light=0x274f;

    public static final int Platform_V25_AppCompat=0x2750;

    public static final int Platform_V25_AppCompat_Light=0x2751;

    public static final int Platform_Widget_AppCompat_Spinner=0x2752;

    public static final int RP_FullScreenTheme=0x2753;

    public static final int RealIdentityTransparent=0x2754;

    public static final int RegisterEdit=0x2755;

    public static final int RegisterText=0x2756;

    public static final int RequestDialog=0x2757;

    public static final int RequestLoadingDialog=0x2758;

    public static final int RpSDK_Transparent=0x2759;

    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x275a;

    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x275b;

    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x275c;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x275d;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x275e;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x275f;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x2760;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x2761;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x2762;

    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x2763;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x2764;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x2765;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x2766;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x2767;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x2768;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x2769;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x276a;

    public static final int SeparatorLine=0x276b;

    public static final int SettingDialog=0x276c;

    public static final int ShapeAppearanceOverlay=0x276d;

    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=0x276e;

    public static final int ShapeAppearanceOverlay_BottomRightCut=0x276f;

    public static final int ShapeAppearanceOverlay_Cut=0x2770;

    public static final int ShapeAppearanceOverlay_DifferentCornerSize=0x2771;

    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x2772;

    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x2773;

    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x2774;

    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x2775;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x2776;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x2777;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x2778;

    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x2779;

    public static final int ShapeAppearanceOverlay_TopLeftCut=0x277a;

    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=0x277b;

    /**
     * 'O' (0x4F) sorts below '_' (0x5F). So every ShapeAppearanceOverlay entry, from 0x276d up to
     * 0x277b, comes before ShapeAppearance_MaterialComponents, which starts at 0x277c. Merging the
     * two prefixes by eye puts entries in the wrong place.
     */
    public static final int ShapeAppearance_MaterialComponents=0x277c;

    public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x277d;

    public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x277e;

    public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x277f;

    public static final int ShapeAppearance_MaterialComponents_Test=0x2780;

    public static final int ShapeAppearance_MaterialComponents_Tooltip=0x2781;

    public static final int SlideButtonStyle=0x2782;

    public static final int Switch=0x2783;

    public static final int TabLayoutTextStyle=0x2784;

    public static final int TabShangXueYuanTextStyle=0x2785;

    public static final int TestStyleWithLineHeight=0x2786;

    public static final int TestStyleWithLineHeightAppearance=0x2787;

    public static final int TestStyleWithThemeLineHeightAttribute=0x2788;

    public static final int TestStyleWithoutLineHeight=0x2789;

    public static final int TestThemeWithLineHeight=0x278a;

    public static final int TestThemeWithLineHeightDisabled=0x278b;

    /**
     * 'T' (0x54) sorts below '_', so the TestStyle and TestTheme entries end at 0x278b, before the
     * first Test_ entry at 0x278c.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x278c;

    public static final int Test_Theme_MaterialComponents_MaterialCalendar=0x278d;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar=0x278e;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=0x278f;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x2790;

    /**
     * "Tes" sorts before "Tex" because 's' (0x73) is below 'x' (0x78). The Test_ entries therefore
     * end at 0x2790, and the TextAppearance run starts here at 0x2791.
     */
    public static final int TextAppearance_AppCompat=0x2791;

    public static final int TextAppearance_AppCompat_Body1=0x2792;

    public static final int TextAppearance_AppCompat_Body2=0x2793;

    public static final int TextAppearance_AppCompat_Button=0x2794;

    public static final int TextAppearance_AppCompat_Caption=0x2795;

    public static final int TextAppearance_AppCompat_Display1=0x2796;

    public static final int TextAppearance_AppCompat_Display2=0x2797;

    public static final int TextAppearance_AppCompat_Display3=0x2798;

    public static final int TextAppearance_AppCompat_Display4=0x2799;

    public static final int TextAppearance_AppCompat_Headline=0x279a;

    public static final int TextAppearance_AppCompat_Inverse=0x279b;

    public static final int TextAppearance_AppCompat_Large=0x279c;

    public static final int TextAppearance_AppCompat_Large_Inverse=0x279d;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x279e;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x279f;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x27a0;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x27a1;

    public static final int TextAppearance_AppCompat_Medium=0x27a2;

    public static final int TextAppearance_AppCompat_Medium_Inverse=0x27a3;

    public static final int TextAppearance_AppCompat_Menu=0x27a4;

    public static final int TextAppearance_AppCompat_Notification=0x27a5;

    public static final int TextAppearance_AppCompat_Notification_Info=0x27a6;

    public static final int TextAppearance_AppCompat_Notification_Info_Media=0x27a7;

    public static final int TextAppearance_AppCompat_Notification_Line2=0x27a8;

    public static final int TextAppearance_AppCompat_Notification_Line2_Media=0x27a9;

    public static final int TextAppearance_AppCompat_Notification_Media=0x27aa;

    public static final int TextAppearance_AppCompat_Notification_Time=0x27ab;

    public static final int TextAppearance_AppCompat_Notification_Time_Media=0x27ac;

    public static final int TextAppearance_AppCompat_Notification_Title=0x27ad;

    public static final int TextAppearance_AppCompat_Notification_Title_Media=0x27ae;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x27af;

    public static final int TextAppearance_AppCompat_SearchResult_Title=0x27b0;

    public static final int TextAppearance_AppCompat_Small=0x27b1;

    public static final int TextAppearance_AppCompat_Small_Inverse=0x27b2;

    public static final int TextAppearance_AppCompat_Subhead=0x27b3;

    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x27b4;

    public static final int TextAppearance_AppCompat_Title=0x27b5;

    public static final int TextAppearance_AppCompat_Title_Inverse=0x27b6;

    public static final int TextAppearance_AppCompat_Tooltip=0x27b7;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x27b8;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x27b9;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x27ba;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x27bb;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x27bc;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x27bd;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x27be;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x27bf;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x27c0;

    public static final int TextAppearance_AppCompat_Widget_Button=0x27c1;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x27c2;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x27c3;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x27c4;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x27c5;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x27c6;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x27c7;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x27c8;

    public static final int TextAppearance_AppCompat_Widget_Switch=0x27c9;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x27ca;

    public static final int TextAppearance_Certify_Tab=0x27cb;

    public static final int TextAppearance_Compat_Notification=0x27cc;

    public static final int TextAppearance_Compat_Notification_Info=0x27cd;

    public static final int TextAppearance_Compat_Notification_Info_Media=0x27ce;

    public static final int TextAppearance_Compat_Notification_Line2=0x27cf;

    public static final int TextAppearance_Compat_Notification_Line2_Media=0x27d0;

    public static final int TextAppearance_Compat_Notification_Media=0x27d1;

    public static final int TextAppearance_Compat_Notification_Time=0x27d2;

    public static final int TextAppearance_Compat_Notification_Time_Media=0x27d3;

    public static final int TextAppearance_Compat_Notification_Title=0x27d4;

    public static final int TextAppearance_Compat_Notification_Title_Media=0x27d5;

    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x27d6;

    public static final int TextAppearance_Design_Counter=0x27d7;

    public static final int TextAppearance_Design_Counter_Overflow=0x27d8;

    public static final int TextAppearance_Design_Error=0x27d9;

    public static final int TextAppearance_Design_HelperText=0x27da;

    public static final int TextAppearance_Design_Hint=0x27db;

    public static final int TextAppearance_Design_Placeholder=0x27dc;

    public static final int TextAppearance_Design_Prefix=0x27dd;

    public static final int TextAppearance_Design_Snackbar_Message=0x27de;

    public static final int TextAppearance_Design_Suffix=0x27df;

    public static final int TextAppearance_Design_Tab=0x27e0;

    public static final int TextAppearance_MaterialComponents_Badge=0x27e1;

    public static final int TextAppearance_MaterialComponents_Body1=0x27e2;

    public static final int TextAppearance_MaterialComponents_Body2=0x27e3;

    public static final int TextAppearance_MaterialComponents_Button=0x27e4;

    public static final int TextAppearance_MaterialComponents_Caption=0x27e5;

    public static final int TextAppearance_MaterialComponents_Chip=0x27e6;

    public static final int TextAppearance_MaterialComponents_Headline1=0x27e7;

    public static final int TextAppearance_MaterialComponents_Headline2=0x27e8;

    public static final int TextAppearance_MaterialComponents_Headline3=0x27e9;

    public static final int TextAppearance_MaterialComponents_Headline4=0x27ea;

    public static final int TextAppearance_MaterialComponents_Headline5=0x27eb;

    public static final int TextAppearance_MaterialComponents_Headline6=0x27ec;

    public static final int TextAppearance_MaterialComponents_Overline=0x27ed;

    public static final int TextAppearance_MaterialComponents_Subtitle1=0x27ee;

    public static final int TextAppearance_MaterialComponents_Subtitle2=0x27ef;

    public static final int TextAppearance_MaterialComponents_Tab=0x27f0;

    public static final int TextAppearance_MaterialComponents_TimePicker_Title=0x27f1;

    public static final int TextAppearance_MaterialComponents_Tooltip=0x27f2;

    public static final int TextAppearance_StatusBar_EventContent=0x27f3;

    public static final int TextAppearance_StatusBar_EventContent_Info=0x27f4;

    public static final int TextAppearance_StatusBar_EventContent_Line2=0x27f5;

    public static final int TextAppearance_StatusBar_EventContent_Time=0x27f6;

    public static final int TextAppearance_StatusBar_EventContent_Title=0x27f7;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x27f8;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x27f9;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x27fa;

    /**
     * 'C' (0x43) sorts below '_', so ThemeOverlayColorAccentRed takes 0x27fb. It sits ahead of
     * every ThemeOverlay_ entry, which start at 0x27fc.
     */
    public static final int ThemeOverlayColorAccentRed=0x27fb;

    public static final int ThemeOverlay_AppCompat=0x27fc;

    public static final int ThemeOverlay_AppCompat_ActionBar=0x27fd;

    public static final int ThemeOverlay_AppCompat_Dark=0x27fe;

    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x27ff;

    /**
     * Like the carry at 0x2700, moving from 0x27ff to 0x2800 keeps the one-step rule. Code that
     * compares these values should rely only on that order, not on any digit pattern.
     */
    public static final int ThemeOverlay_AppCompat_DayNight=0x2800;

    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x2801;

    public static final int ThemeOverlay_AppCompat_Dialog=0x2802;

    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x2803;

    public static final int ThemeOverlay_AppCompat_Light=0x2804;

    public static final int ThemeOverlay_Design_TextInputEditText=0x2805;

    public static final int ThemeOverlay_MaterialComponents=0x2806;

    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x2807;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x2808;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x2809;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x280a;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x280b;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x280c;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x280d;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x280e;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x280f;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x2810;

    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x2811;

    public static final int ThemeOverlay_MaterialComponents_Dark=0x2812;

    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x2813;

    /**
     * Last value of the run. 0x2814 − 0x26ea = 0x12a = 298, so the class holds 299 constants. A
     * constant whose name sorts after this one can take 0x2815 without changing any earlier value.
     */
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x2814;
  }


    /**
     * The layout ids run without gaps from 7514 to 7527, which is 14 entries. No number in this
     * range is used by any other nested class in this file.
     */
    public static final class layout {
        /**
         * Within each nested class, the values rise in step with the ASCII order of the field
         * names. Here "title" comes before "up", which comes before "view". If a new name is
         * inserted to keep that ordering, every value after it moves up by one.
         */
        public static final int abc_action_bar_title_item = 7514;
        public static final int abc_action_bar_up_container = 7515;
        public static final int abc_action_bar_view_list_nav_layout = 7516;
        public static final int abc_action_menu_item_layout = 7517;
        public static final int abc_action_menu_layout = 7518;
        public static final int abc_action_mode_bar = 7519;
        public static final int abc_action_mode_close_item_material = 7520;
        public static final int abc_activity_chooser_view = 7521;
        /**
         * "activity" sorts after "action" because 'v' is greater than 'o' at the fifth character,
         * so this follows the action_* group.
         */
        public static final int abc_activity_chooser_view_list_item = 7522;
        public static final int abc_alert_dialog_button_bar_material = 7523;
        public static final int abc_alert_dialog_material = 7524;
        public static final int abc_alert_dialog_title_material = 7525;
        public static final int abc_cascading_menu_item_layout = 7526;
        public static final int abc_dialog_title_material = 7527;

    }

    /**
     * The menu ids are 8101 to 8106 with no gaps. The blank lines between the fields do not affect
     * the numbering.
     */
    public static final class menu {
        public static final int example_menu = 8101;

        /**
         * A name sorts after its own prefix, so example_menu2 takes the next number after
         * example_menu.
         */
        public static final int example_menu2 = 8102;

        public static final int menu_bank = 8103;

        public static final int menu_camera = 8104;

        public static final int menu_cer_car = 8105;
        /**
         * '_' (95) is less than 't' (116) in ASCII, so menu_cer_car comes before
         * menu_certify_cancel, and this field gets 8106.
         */
        public static final int menu_certify_cancel = 8106;

    }


    /**
     * The string ids are contiguous from 9245 to 9696, which is 9696 - 9245 + 1 = 452 entries, one
     * per field. The range does not overlap the layout, menu or plurals values. So an int taken
     * from any of these classes identifies exactly one field, and a switch mixing them cannot hit
     * a duplicate case label.
     */
    public static final class string {
        public static final int permission_dialog_ok = 9245;
        public static final int permission_hint = 9246;
        public static final int permission_location_message = 9247;
        public static final int permission_microphone_message = 9248;
        public static final int permission_phone_message = 9249;
        public static final int permission_sms_message = 9250;
        public static final int permission_storage_message = 9251;
        /**
         * "persional" sorts before "personal" because 'i' is less than 'o'. That is why this field
         * sits between the permission_* and personal_* entries.
         */
        public static final int persional_my_subscript = 9252;
        public static final int personal_exchange_text = 9253;
        public static final int personal_goldshop_text = 9254;
        public static final int personal_login = 9255;
        public static final int personal_my_attach = 9256;
        public static final int personal_my_browse = 9257;
        public static final int personal_my_cash = 9258;
        public static final int personal_my_collect = 9259;
        public static final int personal_my_favorite = 9260;
        public static final int personal_my_financial = 9261;
        public static final int personal_my_im = 9262;
        public static final int personal_my_login = 9263;
        public static final int personal_my_message_limit = 9264;
        public static final int personal_my_order = 9265;
        public static final int personal_my_publish = 9266;
        public static final int personal_my_recruitment = 9267;
        public static final int personal_my_reservation = 9268;
        public static final int personal_my_shop = 9269;
        public static final int personal_my_title = 9270;
        public static final int personal_my_title_cancel = 9271;
        public static final int personal_my_transaction = 9272;
        public static final int personal_my_vshop = 9273;
        public static final int personal_to_my_publish = 9274;
        public static final int petalpaysdk_install_dialog_desc = 9275;
        public static final int petalpaysdk_install_dialog_positive = 9276;
        public static final int petalpaysdk_no_network_error = 9277;
        public static final int petalpaysdk_no_network_settings = 9278;
        public static final int petalpaysdk_text_font_family_medium = 9279;
        public static final int petalpaysdk_upgrade_dialog_desc = 9280;
        public static final int petalpaysdk_upgrade_dialog_passive = 9281;
        public static final int petalpaysdk_upgrade_dialog_positive = 9282;
        public static final int pick_from_album = 9283;
        public static final int pick_photo = 9284;
        public static final int pickerview_cancel = 9285;
        public static final int pickerview_day = 9286;
        public static final int pickerview_hours = 9287;
        public static final int pickerview_minutes = 9288;
        public static final int pickerview_month = 9289;
        public static final int pickerview_seconds = 9290;
        public static final int pickerview_submit = 9291;
        public static final int pickerview_year = 9292;
        public static final int play_button_content_description = 9293;
        public static final int popu_phone = 9294;
        public static final int popu_title = 9295;
        public static final int ppu_expired = 9296;
        public static final int pref_speakerphone_default = 9297;
        public static final int pref_speakerphone_dlg = 9298;
        public static final int pref_speakerphone_key = 9299;
        public static final int pref_speakerphone_title = 9300;
        public static final int prelaunch_close_notification = 9301;
        public static final int prelaunch_main_notification = 9302;
        public static final int prelaunch_news_remind = 9303;
        public static final int prelaunch_other_notification = 9304;
        public static final int promotion_surplus = 9305;
        /**
         * Uppercase letters sort before '_' in ASCII ('I' is 73, '_' is 95), so publishImage
         * precedes publish_add_pic. Its value is 9306, one below publish_add_pic's 9307.
         */
        public static final int publishImage = 9306;
        public static final int publish_add_pic = 9307;
        public static final int publish_camera_album_cancel = 9308;
        public static final int publish_camera_album_finish = 9309;
        public static final int publish_camera_album_myalbum = 9310;
        public static final int publish_camera_album_no_pic = 9311;
        public static final int publish_camera_album_no_sd = 9312;
        public static final int publish_cancel = 9313;
        public static final int publish_info_error_addPic_multiplicity = 9314;
        public static final int publish_info_error_addPic_notPic = 9315;
        public static final int publish_quit_text = 9316;
        public static final int publish_select_pictrue = 9317;
        public static final int publish_take_pictrue = 9318;
        public static final int publish_text = 9319;
        public static final int pull_to_refresh_pull_end_label = 9320;
        public static final int pull_to_refresh_pull_start_label = 9321;
        public static final int query_signing_results = 9322;
        public static final int quick_login = 9323;
        public static final int quick_reg = 9324;
        public static final int quit_dialog_cancel = 9325;
        public static final int quit_dialog_content = 9326;
        public static final int quit_dialog_ok = 9327;
        public static final int quit_dialog_shortcut_request = 9328;
        public static final int quit_dialog_title = 9329;
        public static final int recharge = 9330;
        public static final int recharge_amount = 9331;
        public static final int recharge_amount_hint = 9332;
        public static final int recharge_dialog_title = 9333;
        public static final int recharge_money_beyond = 9334;
        public static final int recharge_money_error = 9335;
        public static final int recharge_money_null = 9336;
        public static final int recharge_preferential_amount = 9337;
        public static final int recharge_preferential_gift_amount = 9338;
        public static final int recharge_preferential_info1 = 9339;
        public static final int recharge_preferential_info2 = 9340;
        public static final int recharge_preferential_title = 9341;
        public static final int recommend = 9342;
        public static final int recruit_all = 9343;
        public static final int recruit_apply = 9344;
        public static final int recruit_distance = 9345;
        public static final int recruit_distance_desp = 9346;
        public static final int recruit_download = 9347;
        public static final int recruit_fav = 9348;
        public static final int recruit_gongzuo = 9349;
        public static final int recruit_job = 9350;
        public static final int recruit_job_desp = 9351;
        public static final int recruit_manager = 9352;
        public static final int recruit_salary = 9353;
        public static final int recruit_salary_desp = 9354;
        public static final int recruit_tel = 9355;
        public static final int refresh_alarm_click_label = 9356;
        public static final int refresh_alarm_day_label = 9357;
        public static final int refresh_alarm_declare_title = 9358;
        public static final int refresh_alarm_notification_tickerText = 9359;
        public static final int refresh_alarm_notification_title = 9360;
        public static final int refresh_alarm_set_time_error = 9361;
        public static final int refresh_alarm_today = 9362;
        public static final int refresh_done = 9363;
        public static final int refreshing = 9364;
        public static final int reg_authcode = 9365;
        public static final int reg_authcode_error = 9366;
        public static final int reg_authcode_hint = 9367;
        public static final int reg_authmessage = 9368;
        /**
         * Digits are ordered as characters, not as numbers. That places reg_check_format_10
         * through _13 (and _121) before reg_check_format_2, and _121 falls between _12 and _13.
         */
        public static final int reg_check_3 = 9369;
        public static final int reg_check_format_1 = 9370;
        public static final int reg_check_format_10 = 9371;
        public static final int reg_check_format_11 = 9372;
        public static final int reg_check_format_12 = 9373;
        public static final int reg_check_format_121 = 9374;
        public static final int reg_check_format_13 = 9375;
        public static final int reg_check_format_2 = 9376;
        public static final int reg_check_format_3 = 9377;
        public static final int reg_check_format_4 = 9378;
        public static final int reg_check_format_5 = 9379;
        public static final int reg_check_format_6 = 9380;
        public static final int reg_check_format_7 = 9381;
        public static final int reg_check_format_8 = 9382;
        public static final int reg_check_format_9 = 9383;
        public static final int reg_check_pass = 9384;
        public static final int reg_continue_get = 9385;
        public static final int reg_email = 9386;
        public static final int reg_email_hint = 9387;
        public static final int reg_fail = 9388;
        public static final int reg_pass_hint = 9389;
        public static final int reg_pass_two_hint = 9390;
        public static final int reg_phone = 9391;
        public static final int reg_phone_hint = 9392;
        public static final int reg_phone_num = 9393;
        public static final int reg_reminder = 9394;
        public static final int reg_success = 9395;
        public static final int reg_unknown_error = 9396;
        public static final int reg_user_email = 9397;
        public static final int reg_user_title = 9398;
        public static final int reg_username_hint = 9399;
        public static final int reg_username_length = 9400;
        public static final int reg_wait_alert = 9401;
        public static final int register_jump_dynlogin = 9402;
        public static final int register_text = 9403;
        public static final int register_user_pass = 9404;
        public static final int request_error = 9405;
        public static final int request_error1 = 9406;
        public static final int request_error2 = 9407;
        public static final int request_error3 = 9408;
        public static final int request_fail = 9409;
        public static final int request_fail_title = 9410;
        public static final int request_loading_img_error = 9411;
        public static final int request_loading_info = 9412;
        public static final int requestloading_cancel = 9413;
        public static final int requestloading_fail = 9414;
        public static final int requestloading_retry = 9415;
        public static final int retry = 9416;
        public static final int return_pay_info = 9417;
        public static final int robhouse_enter_code = 9418;
        public static final int robhouse_next = 9419;
        public static final int robhouse_personal = 9420;
        public static final int robhouse_phone_number = 9421;
        public static final int robhouse_pt = 9422;
        public static final int robhouse_text = 9423;
        public static final int robhouse_text1 = 9424;
        public static final int robhouse_text2 = 9425;
        public static final int robhouse_title = 9426;
        public static final int robhouse_ver_code = 9427;
        public static final int robhouse_ver_loading = 9428;
        public static final int robhouse_ver_ver = 9429;
        public static final int route_search = 9430;
        public static final int safe_verify_en = 9431;
        public static final int safe_verify_tw = 9432;
        public static final int scan_again = 9433;
        public static final int scan_cancel = 9434;
        public static final int scan_leading_text = 9435;
        public static final int scan_verify_failed_info = 9436;
        public static final int script_video = 9437;
        public static final int sd_card = 9438;
        public static final int sdk_way = 9439;
        public static final int sdk_way_recharge = 9440;
        public static final int search_delete_history = 9441;
        public static final int search_dismatch_rule = 9442;
        public static final int search_fail = 9443;
        public static final int search_hot = 9444;
        public static final int search_loading = 9445;
        public static final int search_main_text = 9446;
        public static final int search_menu_title = 9447;
        public static final int search_nonet = 9448;
        public static final int search_recent = 9449;
        public static final int search_title = 9450;
        public static final int security_tip = 9451;
        public static final int security_uninstall_remind = 9452;
        public static final int select_city = 9453;
        public static final int select_city_allcity = 9454;
        public static final int select_city_search_text = 9455;
        public static final int select_dialog_contnt = 9456;
        public static final int select_dialog_phonenumber = 9457;
        public static final int select_dialog_username = 9458;
        public static final int select_login_way = 9459;
        public static final int select_phone = 9460;
        public static final int select_pic_max = 9461;
        public static final int select_publish_cate = 9462;
        public static final int sendbox_notification = 9463;
        public static final int sensor_rate = 9464;
        public static final int sensor_rate_highe = 9465;
        public static final int sensor_rate_low = 9466;
        public static final int service_and_privacy = 9467;
        public static final int service_and_privacy_ctc = 9468;
        public static final int service_name = 9469;
        public static final int service_name_ctc = 9470;
        public static final int setring_model_pic_text_model_content = 9471;
        /**
         * setting comes before every setting_* name because a prefix sorts first.
         * setting_Interview_news follows it because 'I' is less than 'a' in ASCII.
         */
        public static final int setting = 9472;
        public static final int setting_Interview_news = 9473;
        public static final int setting_adv_news = 9474;
        public static final int setting_adv_title = 9475;
        public static final int setting_bangbang_news = 9476;
        public static final int setting_bangbang_news_remind = 9477;
        public static final int setting_bangbang_title = 9478;
        public static final int setting_clear_img_cache = 9479;
        public static final int setting_detailview_slide = 9480;
        public static final int setting_guess_favorite = 9481;
        public static final int setting_guessfav_news_remind = 9482;
        public static final int setting_hot_recommend = 9483;
        public static final int setting_hotapp_title = 9484;
        public static final int setting_interview_title = 9485;
        public static final int setting_list_model = 9486;
        public static final int setting_listview_location_setting = 9487;
        public static final int setting_listview_mode_default = 9488;
        public static final int setting_listview_mode_tip = 9489;
        public static final int setting_listview_mode_title = 9490;
        public static final int setting_long_press_notify = 9491;
        public static final int setting_model_ai_model = 9492;
        public static final int setting_model_ai_model_content = 9493;
        public static final int setting_model_default = 9494;
        public static final int setting_model_pic_text_model = 9495;
        public static final int setting_model_seting = 9496;
        public static final int setting_model_text_model = 9497;
        public static final int setting_model_text_model_content = 9498;
        public static final int setting_publiser_alarm_switch_title = 9499;
        public static final int setting_publiser_alarm_time_title = 9500;
        public static final int setting_publiser_refresh_declaration_1 = 9501;
        public static final int setting_publiser_refresh_declaration_2 = 9502;
        public static final int setting_publiser_refresh_notify = 9503;
        public static final int setting_publiser_tip = 9504;
        public static final int setting_publiser_title = 9505;
        public static final int setting_rate_notyfy_text = 9506;
        public static final int setting_recommand = 9507;
        public static final int setting_save_brow = 9508;
        public static final int setting_telfeedback_content = 9509;
        public static final int setting_telfeedback_title = 9510;
        public static final int setting_update_notify = 9511;
        public static final int setting_update_notify_every = 9512;
        public static final int setting_update_notify_every_detail = 9513;
        public static final int setting_update_notify_once = 9514;
        public static final int setting_update_notify_once_detail = 9515;
        public static final int share_cancel = 9516;
        public static final int sign = 9517;
        public static final int sign_tomorrow = 9518;
        public static final int signing_contract = 9519;
        public static final int skin = 9520;
        public static final int skip_to_next_item_button_content_description = 9521;
        public static final int skip_to_previous_item_button_content_description = 9522;
        public static final int sms_request_counting = 9523;
        public static final int sms_request_retry = 9524;
        public static final int spring_mobilization = 9525;
        public static final int srl_component_falsify = 9526;
        public static final int srl_content_empty = 9527;
        public static final int srl_footer_failed = 9528;
        public static final int srl_footer_finish = 9529;
        public static final int srl_footer_loading = 9530;
        public static final int srl_footer_nothing = 9531;
        public static final int srl_footer_pulling = 9532;
        public static final int srl_footer_refreshing = 9533;
        public static final int srl_footer_release = 9534;
        public static final int srl_header_failed = 9535;
        public static final int srl_header_finish = 9536;
        public static final int srl_header_loading = 9537;
        public static final int srl_header_pulling = 9538;
        public static final int srl_header_refreshing = 9539;
        public static final int srl_header_release = 9540;
        public static final int srl_header_secondary = 9541;
        public static final int srl_header_update = 9542;
        public static final int start_detect = 9543;
        public static final int status_bar_notification_info_overflow = 9544;
        public static final int suggestion_bottom = 9545;
        public static final int sure = 9546;
        public static final int switch_camera = 9547;
        public static final int switch_gesture = 9548;
        public static final int switch_gesture_hint = 9549;
        public static final int switch_off = 9550;
        public static final int switch_on = 9551;
        public static final int taiwan_id_tips_hint = 9552;
        public static final int taiwan_id_tips_title = 9553;
        public static final int tel_feedback_title_down = 9554;
        public static final int test_option = 9555;
        public static final int third_title_close = 9556;
        public static final int tip_close = 9557;
        public static final int tip_init_timeout = 9558;
        public static final int tip_load_failed = 9559;
        public static final int tip_loading = 9560;
        public static final int tip_no_network = 9561;
        public static final int tip_validate_timeout = 9562;
        public static final int title_activity_camera_album = 9563;
        public static final int title_rp_h5 = 9564;
        public static final int title_rp_preview_photo = 9565;
        public static final int title_source = 9566;
        public static final int to_pay = 9567;
        public static final int to_recharge = 9568;
        public static final int today_temperature = 9569;
        public static final int total = 9570;
        public static final int trans = 9571;
        public static final int unbind_unresive_first_text = 9572;
        public static final int unbind_unresive_last_text = 9573;
        public static final int unbind_unresive_second_text = 9574;
        public static final int unbind_use_phone = 9575;
        public static final int unbind_wait_alert = 9576;
        public static final int unlogin = 9577;
        public static final int update_dialog_aftertip = 9578;
        public static final int update_dialog_cancel = 9579;
        public static final int update_dialog_cancel_js = 9580;
        public static final int update_dialog_content = 9581;
        public static final int update_dialog_content_js = 9582;
        public static final int update_dialog_declare = 9583;
        public static final int update_dialog_publish = 9584;
        public static final int update_dialog_setup = 9585;
        public static final int update_dialog_title = 9586;
        public static final int update_dialog_update = 9587;
        public static final int update_dialog_update_js = 9588;
        public static final int update_dialog_version_propmt = 9589;
        public static final int update_dialog_wifi_propmt = 9590;
        public static final int update_notification_text_in = 9591;
        public static final int update_notification_text_up = 9592;
        public static final int update_toast_loadding_wait = 9593;
        public static final int update_toast_update_fail = 9594;
        public static final int upper_body_tips_hint = 9595;
        public static final int upper_body_tips_title = 9596;
        public static final int useable_balance = 9597;
        public static final int verification_failed = 9598;
        public static final int verification_timeout = 9599;
        public static final int verification_tip = 9600;
        public static final int verified_img_unable = 9601;
        public static final int verify_en = 9602;
        public static final int verify_fail_en = 9603;
        public static final int verify_fail_tw = 9604;
        public static final int verify_succ_en = 9605;
        public static final int verify_succ_tw = 9606;
        public static final int verify_tw = 9607;
        public static final int verrify_tip = 9608;
        public static final int wait_to_pay = 9609;
        public static final int warning_dialog_confirm = 9610;
        public static final int warning_dialog_prompt = 9611;
        public static final int warning_info = 9612;
        public static final int ways_to_pay = 9613;
        public static final int wb_email_fail = 9614;
        public static final int wbcf_blink = 9615;
        public static final int wbcf_cancle = 9616;
        public static final int wbcf_cancle_text = 9617;
        public static final int wbcf_cancle_title = 9618;
        public static final int wbcf_complete_verify = 9619;
        public static final int wbcf_error_msg = 9620;
        public static final int wbcf_face_check_ok = 9621;
        public static final int wbcf_go_set = 9622;
        public static final int wbcf_high_light = 9623;
        public static final int wbcf_in_verify = 9624;
        public static final int wbcf_keep_face_in = 9625;
        public static final int wbcf_light_faraway = 9626;
        public static final int wbcf_light_get_pic_failed = 9627;
        public static final int wbcf_light_keep_face_in = 9628;
        public static final int wbcf_light_near = 9629;
        public static final int wbcf_light_no_face = 9630;
        public static final int wbcf_lips_fail = 9631;
        public static final int wbcf_low_light = 9632;
        public static final int wbcf_low_light_tips = 9633;
        public static final int wbcf_network_error = 9634;
        public static final int wbcf_network_fail = 9635;
        public static final int wbcf_no_close_eyes = 9636;
        public static final int wbcf_no_eyes = 9637;
        public static final int wbcf_no_face = 9638;
        public static final int wbcf_no_head_askew = 9639;
        public static final int wbcf_no_head_down = 9640;
        public static final int wbcf_no_head_side = 9641;
        public static final int wbcf_no_head_up = 9642;
        public static final int wbcf_no_mouth = 9643;
        public static final int wbcf_no_nose = 9644;
        public static final int wbcf_no_try = 9645;
        public static final int wbcf_open_camera_permission = 9646;
        public static final int wbcf_open_mouth = 9647;
        public static final int wbcf_out_box = 9648;
        public static final int wbcf_protocol_pass_go_on = 9649;
        public static final int wbcf_quit_verify = 9650;
        public static final int wbcf_read_num = 9651;
        public static final int wbcf_request_fail = 9652;
        public static final int wbcf_shake_head = 9653;
        public static final int wbcf_sure = 9654;
        public static final int wbcf_tips = 9655;
        public static final int wbcf_tips_open_permission = 9656;
        public static final int wbcf_try_again = 9657;
        public static final int wbcf_user_auth_protocol_name = 9658;
        public static final int wbcf_user_check_agree = 9659;
        public static final int wbcf_user_click_agree = 9660;
        public static final int wbcf_user_confirm = 9661;
        public static final int wbcf_verify = 9662;
        public static final int wbcf_verify_error = 9663;
        public static final int wbcf_verify_failed = 9664;
        public static final int wbcf_verify_success = 9665;
        public static final int wbcf_verify_tips_noface = 9666;
        public static final int wbcf_video_record_failed = 9667;
        public static final int wbcf_volumn_low = 9668;
        public static final int wbvideoapp_auto_video_make = 9669;
        public static final int wbvideoapp_common_dialog_cancle = 9670;
        public static final int wbvideoapp_common_dialog_sure = 9671;
        /**
         * weChat_not_install sorts after the wb* names because 'e' is greater than 'b' at the
         * second character. wwChat_not_install further down sorts after the wmrtc_* entries
         * because 'w' is greater than 'm'.
         */
        public static final int weChat_not_install = 9672;
        public static final int weather_shortcut_title = 9673;
        public static final int weather_source = 9674;
        public static final int weixin_pay = 9675;
        public static final int weixin_pay_explain = 9676;
        public static final int wmrtc_camera2_texture_only_error = 9677;
        public static final int wmrtc_perm_cancel = 9678;
        public static final int wmrtc_perm_setting = 9679;
        public static final int wmrtc_pref_speakerphone_default = 9680;
        public static final int wmrtc_pref_speakerphone_dlg = 9681;
        public static final int wmrtc_pref_speakerphone_key = 9682;
        public static final int wmrtc_pref_speakerphone_title = 9683;
        public static final int wwChat_not_install = 9684;
        public static final int wx_uninstall_remind = 9685;
        public static final int yd_tip_close = 9686;
        public static final int yd_tip_init_timeout = 9687;
        public static final int yd_tip_load_failed = 9688;
        public static final int yd_tip_loading = 9689;
        public static final int yd_tip_no_network = 9690;
        public static final int yd_tip_validate_timeout = 9691;
        public static final int zhifubao_app = 9692;
        public static final int zhifubao_app_explain = 9693;
        public static final int zhifubao_web = 9694;
        public static final int zhifubao_web_explain = 9695;
        /**
         * This is the highest string id. A string appended after it in name order would take 9697.
         */
        public static final int zxing_view_finder_text = 9696;
    }

    /**
     * The only plurals value, 8107, directly follows the last menu value, 8106. It sits between
     * the menu range and the string range, even though this class appears last in the file. Any
     * new menu entry numbered past 8106 would collide with this value.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 8107;

    }

    /**
     * Field names follow the sorted order of the names, and each value is exactly one more than
     * the one before. The range runs from 0x00000dcb at the first field to 0x00000f90 at the last.
     * That is 0xf90 - 0xdcb + 1 = 454 entries.
     */
    public static final class dimen {

        /**
         * This is the lowest value in dimen. Any name sorting before it would have to take a value
         * below 0x00000dcb to keep the one-step ascending order.
         */
        public static final int mtrl_slider_label_square_side=0x00000dcb;

        public static final int mtrl_slider_thumb_elevation=0x00000dcc;

        public static final int mtrl_slider_thumb_radius=0x00000dcd;

        public static final int mtrl_slider_track_height=0x00000dce;

        public static final int mtrl_slider_track_side_padding=0x00000dcf;

        public static final int mtrl_slider_track_top=0x00000dd0;

        public static final int mtrl_slider_widget_height=0x00000dd1;

        public static final int mtrl_snackbar_action_text_color_alpha=0x00000dd2;

        public static final int mtrl_snackbar_background_corner_radius=0x00000dd3;

        public static final int mtrl_snackbar_background_overlay_color_alpha=0x00000dd4;

        public static final int mtrl_snackbar_margin=0x00000dd5;

        public static final int mtrl_snackbar_message_margin_horizontal=0x00000dd6;

        public static final int mtrl_snackbar_padding_horizontal=0x00000dd7;

        public static final int mtrl_switch_thumb_elevation=0x00000dd8;

        public static final int mtrl_textinput_box_bottom_offset=0x00000dd9;

        public static final int mtrl_textinput_box_corner_radius_medium=0x00000dda;

        public static final int mtrl_textinput_box_corner_radius_small=0x00000ddb;

        public static final int mtrl_textinput_box_label_cutout_padding=0x00000ddc;

        public static final int mtrl_textinput_box_padding_end=0x00000ddd;

        public static final int mtrl_textinput_box_stroke_width_default=0x00000dde;

        public static final int mtrl_textinput_box_stroke_width_focused=0x00000ddf;

        public static final int mtrl_textinput_counter_margin_start=0x00000de0;

        public static final int mtrl_textinput_end_icon_margin_start=0x00000de1;

        public static final int mtrl_textinput_outline_box_expanded_padding=0x00000de2;

        public static final int mtrl_textinput_start_icon_margin_end=0x00000de3;

        public static final int mtrl_toolbar_default_height=0x00000de4;

        public static final int mtrl_tooltip_arrowSize=0x00000de5;

        public static final int mtrl_tooltip_cornerSize=0x00000de6;

        public static final int mtrl_tooltip_minHeight=0x00000de7;

        public static final int mtrl_tooltip_minWidth=0x00000de8;

        public static final int mtrl_tooltip_padding=0x00000de9;

        public static final int mtrl_transition_shared_axis_slide_distance=0x00000dea;

        /**
         * The naming prefix changes here, but the numbering does not restart. It simply continues
         * at 0x00000deb after 0x00000dea.
         */
        public static final int native_loading_height=0x00000deb;

        public static final int native_loading_progressbar_marginTop=0x00000dec;

        public static final int native_loading_width=0x00000ded;

        public static final int net_unavaliable_height=0x00000dee;

        public static final int net_unavaliable_width=0x00000def;

        public static final int notification_action_icon_size=0x00000df0;

        public static final int notification_action_text_size=0x00000df1;

        public static final int notification_big_circle_margin=0x00000df2;

        public static final int notification_content_margin_start=0x00000df3;

        public static final int notification_large_icon_height=0x00000df4;

        public static final int notification_large_icon_width=0x00000df5;

        public static final int notification_main_column_padding_top=0x00000df6;

        public static final int notification_media_narrow_margin=0x00000df7;

        public static final int notification_right_icon_size=0x00000df8;

        public static final int notification_right_side_padding_top=0x00000df9;

        public static final int notification_small_icon_background_padding=0x00000dfa;

        public static final int notification_small_icon_size_as_large=0x00000dfb;

        public static final int notification_subtext_size=0x00000dfc;

        public static final int notification_top_pad=0x00000dfd;

        public static final int notification_top_pad_large_text=0x00000dfe;

        public static final int padding_high_tab=0x00000dff;

        public static final int padding_l=0x00000e00;

        public static final int personal_center_entry_height=0x00000e01;

        public static final int personal_center_entry_icon=0x00000e02;

        public static final int personal_center_entry_padding_left_right=0x00000e03;

        public static final int personal_center_entry_title_padding=0x00000e04;

        public static final int personal_center_im_num=0x00000e05;

        public static final int petalpay_sdk_common_56dp=0x00000e06;

        public static final int petalpay_sdk_common_margin_12dp=0x00000e07;

        public static final int petalpay_sdk_common_margin_16dp=0x00000e08;

        public static final int petalpay_sdk_common_margin_20dp=0x00000e09;

        public static final int petalpay_sdk_common_margin_24dp=0x00000e0a;

        public static final int petalpay_sdk_common_margin_40dp=0x00000e0b;

        public static final int petalpay_sdk_common_margin_4dp=0x00000e0c;

        public static final int petalpay_sdk_common_margin_8dp=0x00000e0d;

        public static final int petalpay_sdk_custom_dialog_button_height_35dp=0x00000e0e;

        public static final int petalpay_sdk_disabled_alpha=0x00000e0f;

        public static final int petalpay_sdk_head_line_text_size=0x00000e10;

        public static final int petalpay_sdk_text_size_button_16sp=0x00000e11;

        public static final int phoneCount_textsize=0x00000e12;

        public static final int phoneNum_textsize=0x00000e13;

        public static final int pickerview_textsize=0x00000e14;

        public static final int pickerview_topbar_btn_textsize=0x00000e15;

        public static final int pickerview_topbar_height=0x00000e16;

        public static final int pickerview_topbar_padding=0x00000e17;

        public static final int pickerview_topbar_title_textsize=0x00000e18;

        public static final int progress_width=0x00000e19;

        public static final int pub_edit_horizontal_margin=0x00000e1a;

        public static final int pub_edit_vertical_margin=0x00000e1b;

        public static final int public_dialog_loading_icon_height=0x00000e1c;

        public static final int public_dialog_loading_icon_width=0x00000e1d;

        public static final int public_loading_icon_height=0x00000e1e;

        public static final int public_loading_icon_width=0x00000e1f;

        public static final int publish_pic_show_controller=0x00000e20;

        /**
         * The px entries are ordered by the text of their names, not by the number in the name. So
         * px1 is followed by px10 and px100, not px2, and each entry still takes the next value.
         */
        public static final int px1=0x00000e21;

        public static final int px10=0x00000e22;

        public static final int px100=0x00000e23;

        public static final int px102=0x00000e24;

        public static final int px104=0x00000e25;

        public static final int px106=0x00000e26;

        public static final int px108=0x00000e27;

        public static final int px11=0x00000e28;

        public static final int px110=0x00000e29;

        public static final int px112=0x00000e2a;

        public static final int px114=0x00000e2b;

        public static final int px116=0x00000e2c;

        public static final int px118=0x00000e2d;

        public static final int px12=0x00000e2e;

        public static final int px120=0x00000e2f;

        /**
         * A worked case of the text ordering: "px120" < "px1200" < "px122", because '0' sorts
         * before '2' in the fifth character. So px1200 sits at 0x00000e30, between px120 at
         * 0x00000e2f and px122 at 0x00000e31.
         */
        public static final int px1200=0x00000e30;

        public static final int px122=0x00000e31;

        public static final int px124=0x00000e32;

        public static final int px126=0x00000e33;

        public static final int px128=0x00000e34;

        public static final int px129=0x00000e35;

        public static final int px13=0x00000e36;

        public static final int px132=0x00000e37;

        public static final int px135=0x00000e38;

        public static final int px136=0x00000e39;

        public static final int px14=0x00000e3a;

        public static final int px140=0x00000e3b;

        public static final int px144=0x00000e3c;

        /**
         * The same rule puts px1440 right after px144 and before px146. A name's numeric suffix
         * says nothing about where its value falls in the sequence.
         */
        public static final int px1440=0x00000e3d;

        public static final int px146=0x00000e3e;

        public static final int px150=0x00000e3f;

        public static final int px152=0x00000e40;

        public static final int px156=0x00000e41;

        public static final int px16=0x00000e42;

        public static final int px160=0x00000e43;

        public static final int px162=0x00000e44;

        public static final int px166=0x00000e45;

        public static final int px168=0x00000e46;

        public static final int px17=0x00000e47;

        public static final int px170=0x00000e48;

        public static final int px172=0x00000e49;

        public static final int px176=0x00000e4a;

        public static final int px18=0x00000e4b;

        public static final int px180=0x00000e4c;

        public static final int px19=0x00000e4d;

        public static final int px190=0x00000e4e;

        public static final int px194=0x00000e4f;

        public static final int px196=0x00000e50;

        /**
         * px2 only appears after every px1… name, including px1440 and px19x. Its value,
         * 0x00000e51, is therefore far from px1 at 0x00000e21.
         */
        public static final int px2=0x00000e51;

        public static final int px20=0x00000e52;

        public static final int px200=0x00000e53;

        public static final int px204=0x00000e54;

        public static final int px21=0x00000e55;

        public static final int px210=0x00000e56;

        public static final int px22=0x00000e57;

        public static final int px220=0x00000e58;

        public static final int px226=0x00000e59;

        public static final int px230=0x00000e5a;

        public static final int px236=0x00000e5b;

        public static final int px24=0x00000e5c;

        public static final int px240=0x00000e5d;

        public static final int px247=0x00000e5e;

        public static final int px250=0x00000e5f;

        public static final int px26=0x00000e60;

        public static final int px260=0x00000e61;

        public static final int px262=0x00000e62;

        public static final int px266=0x00000e63;

        public static final int px27=0x00000e64;

        public static final int px272=0x00000e65;

        public static final int px275=0x00000e66;

        public static final int px276=0x00000e67;

        public static final int px28=0x00000e68;

        public static final int px280=0x00000e69;

        public static final int px290=0x00000e6a;

        public static final int px292=0x00000e6b;

        public static final int px294=0x00000e6c;

        public static final int px295=0x00000e6d;

        public static final int px3=0x00000e6e;

        public static final int px30=0x00000e6f;

        public static final int px300=0x00000e70;

        public static final int px310=0x00000e71;

        public static final int px312=0x00000e72;

        public static final int px32=0x00000e73;

        public static final int px320=0x00000e74;

        public static final int px325=0x00000e75;

        public static final int px330=0x00000e76;

        public static final int px334=0x00000e77;

        public static final int px34=0x00000e78;

        public static final int px340=0x00000e79;

        public static final int px35=0x00000e7a;

        public static final int px356=0x00000e7b;

        public static final int px36=0x00000e7c;

        public static final int px360=0x00000e7d;

        public static final int px370=0x00000e7e;

        public static final int px376=0x00000e7f;

        public static final int px38=0x00000e80;

        public static final int px39=0x00000e81;

        public static final int px4=0x00000e82;

        public static final int px40=0x00000e83;

        public static final int px400=0x00000e84;

        public static final int px42=0x00000e85;

        public static final int px420=0x00000e86;

        public static final int px424=0x00000e87;

        public static final int px434=0x00000e88;

        public static final int px438=0x00000e89;

        public static final int px44=0x00000e8a;

        public static final int px46=0x00000e8b;

        public static final int px470=0x00000e8c;

        public static final int px478=0x00000e8d;

        public static final int px48=0x00000e8e;

        public static final int px480=0x00000e8f;

        public static final int px5=0x00000e90;

        public static final int px50=0x00000e91;

        public static final int px500=0x00000e92;

        public static final int px508=0x00000e93;

        public static final int px516=0x00000e94;

        public static final int px52=0x00000e95;

        public static final int px520=0x00000e96;

        public static final int px530=0x00000e97;

        public static final int px54=0x00000e98;

        public static final int px540=0x00000e99;

        public static final int px545=0x00000e9a;

        public static final int px546=0x00000e9b;

        public static final int px56=0x00000e9c;

        public static final int px560=0x00000e9d;

        public static final int px58=0x00000e9e;

        public static final int px580=0x00000e9f;

        public static final int px59=0x00000ea0;

        public static final int px590=0x00000ea1;

        public static final int px6=0x00000ea2;

        public static final int px60=0x00000ea3;

        public static final int px600=0x00000ea4;

        public static final int px614=0x00000ea5;

        public static final int px62=0x00000ea6;

        public static final int px64=0x00000ea7;

        public static final int px66=0x00000ea8;

        public static final int px68=0x00000ea9;

        public static final int px7=0x00000eaa;

        public static final int px70=0x00000eab;

        public static final int px700=0x00000eac;

        public static final int px72=0x00000ead;

        public static final int px74=0x00000eae;

        public static final int px76=0x00000eaf;

        public static final int px760=0x00000eb0;

        public static final int px78=0x00000eb1;

        public static final int px8=0x00000eb2;

        public static final int px80=0x00000eb3;

        public static final int px82=0x00000eb4;

        public static final int px84=0x00000eb5;

        public static final int px86=0x00000eb6;

        public static final int px88=0x00000eb7;

        public static final int px9=0x00000eb8;

        public static final int px90=0x00000eb9;

        public static final int px92=0x00000eba;

        public static final int px94=0x00000ebb;

        public static final int px96=0x00000ebc;

        public static final int px98=0x00000ebd;

        /**
         * After the px run ends at px98 (0x00000ebd), the sequence continues unbroken with the
         * next name in sorted order.
         */
        public static final int quit_dialog_shortcut_textsize=0x00000ebe;

        public static final int radius_s=0x00000ebf;

        public static final int recent_btn_hight=0x00000ec0;

        public static final int recent_btn_wight=0x00000ec1;

        public static final int recent_none_hight=0x00000ec2;

        public static final int recent_one_hight=0x00000ec3;

        public static final int recent_two_hight=0x00000ec4;

        public static final int recoment_height=0x00000ec5;

        public static final int recoment_item_width=0x00000ec6;

        public static final int recoment_tel_height=0x00000ec7;

        public static final int recoment_text_margin_bottom=0x00000ec8;

        public static final int recoment_view_all_margin=0x00000ec9;

        public static final int recoment_viewall_height=0x00000eca;

        public static final int recoment_viewall_width=0x00000ecb;

        public static final int recruit_margin=0x00000ecc;

        public static final int request_dialog_progress_height=0x00000ecd;

        public static final int sdk_custom_height=0x00000ece;

        public static final int search_prompt_count_textsize=0x00000ecf;

        public static final int search_prompt_item_textsize=0x00000ed0;

        public static final int seting_checkbox_layoutWH=0x00000ed1;

        public static final int seting_layout_height=0x00000ed2;

        public static final int seting_layout_marginBottom=0x00000ed3;

        public static final int seting_layout_marginLeft=0x00000ed4;

        public static final int seting_layout_marginTB=0x00000ed5;

        public static final int seting_layout_paddingLeft=0x00000ed6;

        public static final int seting_textview_marginRight=0x00000ed7;

        public static final int seting_textview_marginTop=0x00000ed8;

        public static final int seting_textview_paddingBottom=0x00000ed9;

        public static final int seting_view_height=0x00000eda;

        public static final int seting_view_item_height=0x00000edb;

        public static final int seting_view_line_height=0x00000edc;

        public static final int seting_view_text_width=0x00000edd;

        public static final int share_cancel_btn_height=0x00000ede;

        public static final int share_cancel_btn_margin=0x00000edf;

        public static final int share_cancel_btn_textsize=0x00000ee0;

        public static final int share_content_height=0x00000ee1;

        public static final int share_gridview_height=0x00000ee2;

        public static final int share_gridview_horizontalSpacing=0x00000ee3;

        public static final int share_gridview_margin=0x00000ee4;

        public static final int share_gridview_margin_tb=0x00000ee5;

        public static final int share_gridview_verticalSpacing=0x00000ee6;

        public static final int share_gridview_width=0x00000ee7;

        public static final int sift_text_maxlength=0x00000ee8;

        public static final int start_bt_height=0x00000ee9;

        public static final int start_bt_margin_bottom=0x00000eea;

        public static final int start_bt_width=0x00000eeb;

        public static final int subtitle_corner_radius=0x00000eec;

        public static final int subtitle_outline_width=0x00000eed;

        public static final int subtitle_shadow_offset=0x00000eee;

        public static final int subtitle_shadow_radius=0x00000eef;

        public static final int sun_margin=0x00000ef0;

        public static final int tablayout_indicator_size=0x00000ef1;

        public static final int tablayout_maxwidth=0x00000ef2;

        public static final int template_frame_im_marginR=0x00000ef3;

        public static final int template_frame_im_marginT=0x00000ef4;

        public static final int template_frame_item_height=0x00000ef5;

        public static final int template_frame_item_maintextsize=0x00000ef6;

        public static final int template_frame_item_secondtextsize=0x00000ef7;

        public static final int template_frame_item_spit_height=0x00000ef8;

        public static final int template_frame_title_marginLR=0x00000ef9;

        public static final int template_frame_title_width=0x00000efa;

        public static final int template_title_marginLeft=0x00000efb;

        public static final int test_mtrl_calendar_day_cornerSize=0x00000efc;

        public static final int test_navigation_bar_active_item_max_width=0x00000efd;

        public static final int test_navigation_bar_active_item_min_width=0x00000efe;

        public static final int test_navigation_bar_active_text_size=0x00000eff;

        public static final int test_navigation_bar_elevation=0x00000f00;

        public static final int test_navigation_bar_height=0x00000f01;

        public static final int test_navigation_bar_icon_size=0x00000f02;

        public static final int test_navigation_bar_item_max_width=0x00000f03;

        public static final int test_navigation_bar_item_min_width=0x00000f04;

        public static final int test_navigation_bar_label_padding=0x00000f05;

        public static final int test_navigation_bar_shadow_height=0x00000f06;

        public static final int test_navigation_bar_text_size=0x00000f07;

        public static final int text_loading_page_title_size=0x00000f08;

        public static final int text_margin_image=0x00000f09;

        public static final int text_margin_text=0x00000f0a;

        public static final int text_size_explanation=0x00000f0b;

        public static final int textandiconmargin=0x00000f0c;

        public static final int textsize=0x00000f0d;

        public static final int tips_text_size=0x00000f0e;

        public static final int title_bar_height=0x00000f0f;

        public static final int title_bar_textsize=0x00000f10;

        public static final int title_icon_padding=0x00000f11;

        public static final int title_margin=0x00000f12;

        public static final int title_marginLeft=0x00000f13;

        public static final int title_margin_top=0x00000f14;

        public static final int title_rither_button=0x00000f15;

        public static final int tooltip_corner_radius=0x00000f16;

        public static final int tooltip_horizontal_padding=0x00000f17;

        public static final int tooltip_margin=0x00000f18;

        public static final int tooltip_precise_anchor_extra_offset=0x00000f19;

        public static final int tooltip_precise_anchor_threshold=0x00000f1a;

        public static final int tooltip_vertical_padding=0x00000f1b;

        public static final int tooltip_y_offset_non_touch=0x00000f1c;

        public static final int tooltip_y_offset_touch=0x00000f1d;

        public static final int triangle_offset=0x00000f1e;

        public static final int unbind_text_hint_size=0x00000f1f;

        public static final int user_agree_margin_bottom=0x00000f20;

        public static final int user_agree_text_margin_left=0x00000f21;

        public static final int user_agree_text_size=0x00000f22;

        public static final int wb_cate_btn_height=0x00000f23;

        public static final int wb_cate_btn_width=0x00000f24;

        public static final int wb_cate_empty_icon_margin=0x00000f25;

        public static final int wb_cate_empty_textsize=0x00000f26;

        public static final int wb_city_search_ablum_height=0x00000f27;

        public static final int wb_copyright_logo=0x00000f28;

        public static final int wb_dialog_button_height=0x00000f29;

        public static final int wb_dialog_button_margin=0x00000f2a;

        public static final int wb_dialog_button_size=0x00000f2b;

        public static final int wb_dialog_content_margin=0x00000f2c;

        public static final int wb_dialog_content_size=0x00000f2d;

        public static final int wb_dialog_height=0x00000f2e;

        public static final int wb_dialog_listview_divider_height=0x00000f2f;

        public static final int wb_dialog_listview_max_height=0x00000f30;

        public static final int wb_dialog_margin=0x00000f31;

        public static final int wb_dialog_title_height=0x00000f32;

        public static final int wb_dialog_title_size=0x00000f33;

        public static final int wb_home_bottom_bar_height=0x00000f34;

        public static final int wb_home_bottom_center_margin=0x00000f35;

        public static final int wb_home_bottom_item_height=0x00000f36;

        public static final int wb_home_bottom_item_margin=0x00000f37;

        public static final int wb_home_bottom_item_width=0x00000f38;

        public static final int wb_home_bottom_lastitem_margin=0x00000f39;

        public static final int wb_home_city_bottom_gap=0x00000f3a;

        public static final int wb_home_search_box_height=0x00000f3b;

        public static final int wb_home_title_btn_height=0x00000f3c;

        public static final int wb_home_title_btn_left_width=0x00000f3d;

        public static final int wb_home_title_btn_right_width=0x00000f3e;

        public static final int wb_home_title_btn_width=0x00000f3f;

        public static final int wb_home_title_height=0x00000f40;

        public static final int wb_home_title_textsize=0x00000f41;

        public static final int wb_home_title_textsize_26=0x00000f42;

        public static final int wb_hot_city_hight=0x00000f43;

        public static final int wb_im_chatroom_bg1_height=0x00000f44;

        public static final int wb_im_content_textsize=0x00000f45;

        public static final int wb_im_friend_name_textsize=0x00000f46;

        public static final int wb_im_friends_home_first_height=0x00000f47;

        public static final int wb_im_friends_home_first_width=0x00000f48;

        public static final int wb_im_item_textsize=0x00000f49;

        public static final int wb_im_login_again_text=0x00000f4a;

        public static final int wb_im_manager_group_title_height=0x00000f4b;

        public static final int wb_im_manager_group_title_scroll_height=0x00000f4c;

        public static final int wb_im_requestloading_error_text=0x00000f4d;

        public static final int wb_im_source_cate=0x00000f4e;

        public static final int wb_im_source_height=0x00000f4f;

        public static final int wb_im_source_title=0x00000f50;

        public static final int wb_im_text_content=0x00000f51;

        public static final int wb_im_time_textsize=0x00000f52;

        public static final int wb_login_marginleft=0x00000f53;

        public static final int wb_login_margintop=0x00000f54;

        public static final int wb_login_tip_marginleft=0x00000f55;

        public static final int wb_login_tip_margintop=0x00000f56;

        public static final int wb_mappop_padding=0x00000f57;

        public static final int wb_mappop_padding_bgbottom=0x00000f58;

        public static final int wb_mappop_padding_bottom=0x00000f59;

        public static final int wb_mappop_padding_right=0x00000f5a;

        public static final int wb_mappop_title_width=0x00000f5b;

        public static final int wb_publish_mypublish_size=0x00000f5c;

        public static final int wb_publish_title_size=0x00000f5d;

        public static final int wb_record_btn_bottom=0x00000f5e;

        public static final int wb_record_launch_bottom_height=0x00000f5f;

        public static final int wb_record_launcher_top_height=0x00000f60;

        public static final int wb_record_margin_20=0x00000f61;

        public static final int wb_record_margin_left=0x00000f62;

        public static final int wb_record_margin_top=0x00000f63;

        public static final int wb_record_time_height=0x00000f64;

        public static final int wb_record_tip_height=0x00000f65;

        public static final int wb_record_top_height=0x00000f66;

        public static final int wb_sift_layout_height=0x00000f67;

        public static final int wb_sift_list_item_height=0x00000f68;

        public static final int wb_title_btn_city_padding=0x00000f69;

        public static final int wb_title_btn_padding=0x00000f6a;

        public static final int wb_title_full_height=0x00000f6b;

        public static final int wb_title_height=0x00000f6c;

        public static final int wbcf_dot_margin=0x00000f6d;

        public static final int wbcf_dot_size=0x00000f6e;

        public static final int wbcf_lips_word_size=0x00000f6f;

        public static final int wbcf_protocol_bottom_text_margin=0x00000f70;

        public static final int wbcf_protocol_text_b_size=0x00000f71;

        public static final int wbcf_protocol_title_size=0x00000f72;

        public static final int wbcf_protocol_txt_size=0x00000f73;

        public static final int wbcf_size1=0x00000f74;

        public static final int wbcf_size2=0x00000f75;

        public static final int weather_car_desc_margin_left=0x00000f76;

        public static final int weather_car_desc_margin_top=0x00000f77;

        public static final int weather_circle_button_text_size=0x00000f78;

        public static final int weather_circle_num_text_padding_vertical=0x00000f79;

        public static final int weather_circle_num_text_size=0x00000f7a;

        public static final int weather_circle_title_text_size=0x00000f7b;

        public static final int weather_days_date_text_size=0x00000f7c;

        public static final int weather_days_info_text_size=0x00000f7d;

        public static final int weather_days_temp_text_size=0x00000f7e;

        public static final int weather_detail_day_margin_top=0x00000f7f;

        public static final int weather_detail_height=0x00000f80;

        public static final int weather_detail_off_y=0x00000f81;

        public static final int weather_detail_width=0x00000f82;

        public static final int weather_details_icon_size=0x00000f83;

        public static final int weather_hint_img_height=0x00000f84;

        public static final int weather_hint_img_width=0x00000f85;

        public static final int weather_hint_img_xoff=0x00000f86;

        public static final int weather_hint_img_yoff=0x00000f87;

        public static final int weather_iaqi_layout_height=0x00000f88;

        public static final int weather_iaqi_layout_margin_top=0x00000f89;

        public static final int weather_iaqi_title_text_size=0x00000f8a;

        public static final int weather_iaqi_value_text_size=0x00000f8b;

        public static final int weather_refresh_btn_height=0x00000f8c;

        public static final int weather_refresh_btn_width=0x00000f8d;

        public static final int weather_suggest_layout_height=0x00000f8e;

        public static final int weather_suggest_margin_left=0x00000f8f;

        /**
         * This is the highest value in dimen. A new name sorting after it would continue at
         * 0x00000f91.
         */
        public static final int weather_suggest_text_size=0x00000f90;
    }

    /**
     * This is a separate sequence with its own base. Its values run from 0x00000627 to 0x00000639,
     * which is 0x639 - 0x627 + 1 = 19 entries, all well below the dimen range.
     */
    public static final class color {

        /**
         * An uppercase first letter sorts before any lowercase one. That is why this name comes
         * first and holds the lowest color value, ahead of every name starting with a lowercase
         * letter.
         */
        public static final int C_white=0x00000627;

        public static final int ab_face_color_alpha40white=0x00000628;

        public static final int ab_face_color_c_white=0x00000629;

        public static final int ab_face_color_red=0x0000062a;

        public static final int ab_face_color_white=0x0000062b;

        public static final int ab_face_dialog_content=0x0000062c;

        public static final int ab_face_dialog_negative=0x0000062d;

        public static final int ab_face_dialog_positive=0x0000062e;

        public static final int abc_background_cache_hint_selector_material_dark=0x0000062f;

        public static final int abc_background_cache_hint_selector_material_light=0x00000630;

        public static final int abc_btn_colored_borderless_text_material=0x00000631;

        public static final int abc_btn_colored_text_material=0x00000632;

        public static final int abc_color_highlight_material=0x00000633;

        public static final int abc_decor_view_status_guard=0x00000634;

        public static final int abc_decor_view_status_guard_light=0x00000635;

        public static final int abc_hint_foreground_material_dark=0x00000636;

        public static final int abc_hint_foreground_material_light=0x00000637;

        public static final int abc_input_method_navigation_guard=0x00000638;

        /**
         * This is the highest value in color.
         */
        public static final int abc_primary_text_disable_only_material_dark=0x00000639;
    }
    /**
     * The source order of the nested classes does not follow the numbering. array is declared
     * first but continues from the last anim value, 157, starting at 158. Reordering the
     * declarations changes nothing, since every value is written out explicitly.
     */
    public static final class array {
        /**
         * Within each group, names are in plain character-code order, where uppercase letters come
         * before lowercase ones. That is why MediaControlView_playback_speeds is first, at 158,
         * ahead of channel_value at 159. Each following entry is exactly one higher than the one
         * before it.
         */
        public static final int MediaControlView_playback_speeds = 158;
        public static final int channel_value = 159;
        public static final int idcard_value = 160;
        public static final int lbg_map_core_sidebar_letters = 161;
        public static final int media2_widget_speed_multiplied_by_100 = 162;
        public static final int port = 163;
        public static final int status_key = 164;
        /**
         * This is the last array entry. 158 through 165 gives eight entries, which matches the
         * eight fields in this group.
         */
        public static final int value = 165;
    }

    /**
     * attr runs from 1288 to 1568 with no skipped value inside the group: 1568 - 1288 + 1 = 281
     * entries, one per field. As in the other groups, the names are sorted by character code and
     * the values rise by one per line. A value for a name therefore depends on how many names sort
     * before it in this group.
     */
    public static final class attr {
        /**
         * First attr value. Nothing in this group uses a number below 1288, which keeps attr clear
         * of the anim and array ranges.
         */
        public static final int strokeColor = 1288;
        public static final int strokeWidth = 1289;
        public static final int subMenuArrow = 1290;
        public static final int submitBackground = 1291;
        public static final int subtitle = 1292;
        public static final int subtitleCentered = 1293;
        public static final int subtitleTextAppearance = 1294;
        public static final int subtitleTextColor = 1295;
        public static final int subtitleTextStyle = 1296;
        public static final int suffixText = 1297;
        public static final int suffixTextAppearance = 1298;
        public static final int suffixTextColor = 1299;
        public static final int suggestionRowLayout = 1300;
        public static final int swipeEnable = 1301;
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1302;
        public static final int switchMinWidth = 1303;
        public static final int switchPadding = 1304;
        public static final int switchStyle = 1305;
        public static final int switchTextAppearance = 1306;
        public static final int switchTime = 1307;
        public static final int tabBackground = 1308;
        public static final int tabContentStart = 1309;
        public static final int tabGravity = 1310;
        public static final int tabIconTint = 1311;
        public static final int tabIconTintMode = 1312;
        public static final int tabIndicator = 1313;
        public static final int tabIndicatorAnimationDuration = 1314;
        public static final int tabIndicatorAnimationMode = 1315;
        public static final int tabIndicatorColor = 1316;
        public static final int tabIndicatorFullWidth = 1317;
        public static final int tabIndicatorGravity = 1318;
        public static final int tabIndicatorHeight = 1319;
        public static final int tabInlineLabel = 1320;
        public static final int tabMaxWidth = 1321;
        public static final int tabMinWidth = 1322;
        public static final int tabMode = 1323;
        public static final int tabPadding = 1324;
        public static final int tabPaddingBottom = 1325;
        public static final int tabPaddingEnd = 1326;
        public static final int tabPaddingStart = 1327;
        public static final int tabPaddingTop = 1328;
        public static final int tabRippleColor = 1329;
        public static final int tabSelectedTextColor = 1330;
        public static final int tabStyle = 1331;
        public static final int tabTextAppearance = 1332;
        public static final int tabTextColor = 1333;
        public static final int tabUnboundedRipple = 1334;
        public static final int targetId = 1335;
        public static final int telltales_tailColor = 1336;
        public static final int telltales_tailScale = 1337;
        public static final int telltales_velocityMode = 1338;
        public static final int textAllCaps = 1339;
        public static final int textAppearanceBody1 = 1340;
        public static final int textAppearanceBody2 = 1341;
        public static final int textAppearanceButton = 1342;
        public static final int textAppearanceCaption = 1343;
        public static final int textAppearanceHeadline1 = 1344;
        public static final int textAppearanceHeadline2 = 1345;
        public static final int textAppearanceHeadline3 = 1346;
        public static final int textAppearanceHeadline4 = 1347;
        public static final int textAppearanceHeadline5 = 1348;
        public static final int textAppearanceHeadline6 = 1349;
        public static final int textAppearanceLargePopupMenu = 1350;
        public static final int textAppearanceLineHeightEnabled = 1351;
        public static final int textAppearanceListItem = 1352;
        public static final int textAppearanceListItemSecondary = 1353;
        public static final int textAppearanceListItemSmall = 1354;
        public static final int textAppearanceOverline = 1355;
        public static final int textAppearancePopupMenuHeader = 1356;
        public static final int textAppearanceSearchResultSubtitle = 1357;
        public static final int textAppearanceSearchResultTitle = 1358;
        public static final int textAppearanceSmallPopupMenu = 1359;
        public static final int textAppearanceSubtitle1 = 1360;
        public static final int textAppearanceSubtitle2 = 1361;
        public static final int textColorAlertDialogListItem = 1362;
        public static final int textColorError = 1363;
        public static final int textColorSearchUrl = 1364;
        public static final int textEndPadding = 1365;
        public static final int textInputLayoutFocusedRectEnabled = 1366;
        public static final int textInputStyle = 1367;
        public static final int textLocale = 1368;
        public static final int textStartPadding = 1369;
        public static final int thPrimaryColor = 1370;
        public static final int theme = 1371;
        public static final int themeLineHeight = 1372;
        public static final int thickness = 1373;
        public static final int thumbColor = 1374;
        public static final int thumbElevation = 1375;
        public static final int thumbRadius = 1376;
        public static final int thumbStrokeColor = 1377;
        public static final int thumbStrokeWidth = 1378;
        public static final int thumbTextPadding = 1379;
        public static final int thumbTint = 1380;
        public static final int thumbTintMode = 1381;
        public static final int tickColor = 1382;
        public static final int tickColorActive = 1383;
        public static final int tickColorInactive = 1384;
        public static final int tickMark = 1385;
        public static final int tickMarkTint = 1386;
        public static final int tickMarkTintMode = 1387;
        public static final int tickVisible = 1388;
        public static final int tint = 1389;
        public static final int tintMode = 1390;
        public static final int title = 1391;
        public static final int titleCentered = 1392;
        public static final int titleCollapseMode = 1393;
        public static final int titleEnabled = 1394;
        public static final int titleMargin = 1395;
        public static final int titleMarginBottom = 1396;
        public static final int titleMarginEnd = 1397;
        public static final int titleMarginStart = 1398;
        public static final int titleMarginTop = 1399;
        public static final int titleMargins = 1400;
        public static final int titleTextAppearance = 1401;
        public static final int titleTextColor = 1402;
        public static final int titleTextStyle = 1403;
        public static final int tl_divider_color = 1404;
        public static final int tl_divider_padding = 1405;
        public static final int tl_divider_width = 1406;
        public static final int tl_indicator_anim_duration = 1407;
        public static final int tl_indicator_anim_enable = 1408;
        public static final int tl_indicator_bounce_enable = 1409;
        public static final int tl_indicator_color = 1410;
        public static final int tl_indicator_corner_radius = 1411;
        public static final int tl_indicator_gravity = 1412;
        public static final int tl_indicator_height = 1413;
        public static final int tl_indicator_margin_bottom = 1414;
        public static final int tl_indicator_margin_left = 1415;
        public static final int tl_indicator_margin_right = 1416;
        public static final int tl_indicator_margin_top = 1417;
        public static final int tl_indicator_style = 1418;
        public static final int tl_indicator_width = 1419;
        public static final int tl_indicator_width_equal_title = 1420;
        public static final int tl_tab_padding = 1421;
        public static final int tl_tab_space_equal = 1422;
        public static final int tl_tab_width = 1423;
        public static final int tl_textAllCaps = 1424;
        public static final int tl_textBold = 1425;
        public static final int tl_textMaterialSelectBackGroundColor = 1426;
        public static final int tl_textMaterialSelectColor = 1427;
        public static final int tl_textMaterialUnSelectColor = 1428;
        public static final int tl_textSelectColor = 1429;
        public static final int tl_textUnselectColor = 1430;
        public static final int tl_text_default_size = 1431;
        public static final int tl_text_selected_size = 1432;
        public static final int tl_textsize = 1433;
        public static final int tl_underline_color = 1434;
        public static final int tl_underline_gravity = 1435;
        public static final int tl_underline_height = 1436;
        public static final int toolbarId = 1437;
        public static final int toolbarNavigationButtonStyle = 1438;
        public static final int toolbarStyle = 1439;
        public static final int tooltipForegroundColor = 1440;
        public static final int tooltipFrameBackground = 1441;
        public static final int tooltipStyle = 1442;
        public static final int tooltipText = 1443;
        public static final int topLeftRadius = 1444;
        public static final int topRightRadius = 1445;
        public static final int touchAnchorId = 1446;
        public static final int touchAnchorSide = 1447;
        public static final int touchRegionId = 1448;
        public static final int track = 1449;
        public static final int trackColor = 1450;
        public static final int trackColorActive = 1451;
        public static final int trackColorInactive = 1452;
        public static final int trackCornerRadius = 1453;
        public static final int trackHeight = 1454;
        public static final int trackThickness = 1455;
        public static final int trackTint = 1456;
        public static final int trackTintMode = 1457;
        public static final int transitionDisable = 1458;
        public static final int transitionEasing = 1459;
        public static final int transitionFlags = 1460;
        public static final int transitionPathRotate = 1461;
        public static final int transitionShapeAppearance = 1462;
        public static final int triangle_offset = 1463;
        public static final int triggerId = 1464;
        public static final int triggerReceiver = 1465;
        public static final int triggerSlack = 1466;
        public static final int ttcIndex = 1467;
        public static final int useCompatPadding = 1468;
        public static final int useMaterialThemeColors = 1469;
        public static final int values = 1470;
        public static final int verify_code_margin = 1471;
        public static final int verticalOffset = 1472;
        public static final int videoSize = 1473;
        public static final int viewAspectRatio = 1474;
        public static final int viewInflaterClass = 1475;
        public static final int viewType = 1476;
        public static final int visibilityMode = 1477;
        public static final int voiceIcon = 1478;
        public static final int warmth = 1479;
        public static final int waveDecay = 1480;
        public static final int waveOffset = 1481;
        public static final int wavePeriod = 1482;
        public static final int waveShape = 1483;
        public static final int waveVariesBy = 1484;
        /**
         * The wbControl and wbCorner names come before wbcf names because uppercase C (0x43) sorts
         * below lowercase c (0x63). The numbering follows that order, so wbControlColor is 1485
         * and wbcfCustomDialogNoBtnTextColor only comes at 1495.
         */
        public static final int wbControlColor = 1485;
        /**
         * wbControlColorDark (1486) comes before wbControlColorDis (1487) because their names
         * first differ at a versus i.
         */
        public static final int wbControlColorDark = 1486;
        public static final int wbControlColorDis = 1487;
        public static final int wbControlCorner = 1488;
        public static final int wbCorner = 1489;
        public static final int wbDisableColor = 1490;
        public static final int wbListHeight = 1491;
        public static final int wbNormalColor = 1492;
        public static final int wbPressColor = 1493;
        public static final int wbTitleColor = 1494;
        /**
         * All wbcf names that continue with a letter sort ahead of the wbcf_ names. Underscore
         * (0x5F) is above uppercase letters and below lowercase ones, so wbcfUploadTextColor at
         * 1525 is directly followed by wbcf_bar_title at 1526.
         */
        public static final int wbcfCustomDialogNoBtnTextColor = 1495;
        public static final int wbcfCustomDialogTextColor = 1496;
        public static final int wbcfCustomDialogTitleTextColor = 1497;
        public static final int wbcfCustomDialogYesBtnTextColor = 1498;
        public static final int wbcfCustomerLongTipBg = 1499;
        public static final int wbcfCustomerLongTipTextColor = 1500;
        public static final int wbcfFaceResultBgColor = 1501;
        public static final int wbcfFaceResultFailIcon = 1502;
        public static final int wbcfFaceResultSuccessIcon = 1503;
        public static final int wbcfFaceResultTitleColor = 1504;
        public static final int wbcfFaceVerifyBgColor = 1505;
        public static final int wbcfLightTipsColor = 1506;
        public static final int wbcfProtocolBTipDetailsColor = 1507;
        public static final int wbcfProtocolBTitleBg = 1508;
        public static final int wbcfProtocolBTitleTextColor = 1509;
        public static final int wbcfProtocolBtnChecked = 1510;
        public static final int wbcfProtocolBtnTextColor = 1511;
        public static final int wbcfProtocolBtnUncheck = 1512;
        public static final int wbcfProtocolImage = 1513;
        public static final int wbcfProtocolNameTextColor = 1514;
        public static final int wbcfProtocolTextColor = 1515;
        public static final int wbcfProtocolTitleColor = 1516;
        public static final int wbcfReasonTextColor = 1517;
        public static final int wbcfResultBtnBg = 1518;
        public static final int wbcfResultQuitBtnTextColor = 1519;
        public static final int wbcfResultYesBtnBg = 1520;
        public static final int wbcfSdkBaseBlue = 1521;
        public static final int wbcfShelterColor = 1522;
        public static final int wbcfSmallNumColor = 1523;
        public static final int wbcfTitleBarBg = 1524;
        public static final int wbcfUploadTextColor = 1525;
        public static final int wbcf_bar_title = 1526;
        public static final int wbcf_left_image = 1527;
        public static final int wbcf_left_image_visible = 1528;
        public static final int wbcf_left_text = 1529;
        public static final int wbcf_right_image_visible = 1530;
        public static final int wbcf_right_text = 1531;
        /**
         * The wbtab names come after every wbcf name because b sorts below c at the third
         * character. They in turn come before window names because b is below i at the second
         * character.
         */
        public static final int wbtabContentStart = 1532;
        public static final int wbtabGravity = 1533;
        public static final int wbtabIndicatorColor = 1534;
        public static final int wbtabIndicatorHeight = 1535;
        public static final int wbtabIndicatorWidth = 1536;
        public static final int wbtabMaxWidth = 1537;
        public static final int wbtabMinWidth = 1538;
        public static final int wbtabMode = 1539;
        public static final int wbtabPadding = 1540;
        public static final int wbtabPaddingBottom = 1541;
        public static final int wbtabPaddingEnd = 1542;
        public static final int wbtabPaddingStart = 1543;
        public static final int wbtabPaddingTop = 1544;
        public static final int wbtabSelectedTextColor = 1545;
        public static final int wbtabTextAppearance = 1546;
        public static final int wbtabTextColor = 1547;
        public static final int windowActionBar = 1548;
        public static final int windowActionBarOverlay = 1549;
        public static final int windowActionModeOverlay = 1550;
        public static final int windowFixedHeightMajor = 1551;
        public static final int windowFixedHeightMinor = 1552;
        public static final int windowFixedWidthMajor = 1553;
        public static final int windowFixedWidthMinor = 1554;
        public static final int windowMinWidthMajor = 1555;
        public static final int windowMinWidthMinor = 1556;
        public static final int windowNoTitle = 1557;
        public static final int wshAccentColor = 1558;
        public static final int wshPrimaryColor = 1559;
        public static final int wshShadowColor = 1560;
        public static final int wshShadowRadius = 1561;
        public static final int xa_barColor = 1562;
        public static final int xa_barWidth = 1563;
        public static final int xa_indeterminate = 1564;
        public static final int xa_ringColor = 1565;
        public static final int yearSelectedStyle = 1566;
        public static final int yearStyle = 1567;
        /**
         * Last attr value, 1568, is the highest number in this class.
         */
        public static final int yearTodayStyle = 1568;
    }

    /**
     * anim starts at 1, not 0, and ends at 157: 157 entries, one per field. Its ordering rule is
     * the same as for the other groups. For example, abc_ names come before actionsheet_ because b
     * is below c, and kolkie at 74 falls between the fragment_ names and the lbg_ names purely by
     * spelling.
     */
    public static final class anim {
        /**
         * Lowest value in the class. No field in any group is 0.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int actionsheet_dialog_in = 13;
        public static final int actionsheet_dialog_out = 14;
        public static final int anim_dialog_bottom_in = 15;
        public static final int anim_dialog_bottom_out = 16;
        public static final int anim_face_alpha_repeater = 17;
        public static final int anim_face_alpha_shotcut = 18;
        public static final int anim_face_circle_scale = 19;
        public static final int anim_face_nav_movein = 20;
        public static final int anim_face_result_icon_show = 21;
        public static final int anim_face_rotate_anti_clock = 22;
        public static final int anim_face_rotate_clock = 23;
        public static final int anim_face_scan_line_trans = 24;
        public static final int anim_face_scan_mask_scale = 25;
        public static final int anim_face_step_alpha = 26;
        public static final int anim_face_step_rotate = 27;
        public static final int anim_face_step_scale = 28;
        public static final int anim_face_step_trans = 29;
        public static final int anim_face_steptext_trans_in = 30;
        public static final int anim_face_steptext_trans_out = 31;
        public static final int anim_marquee_in = 32;
        public static final int anim_marquee_out = 33;
        public static final int anim_top_notify_in = 34;
        public static final int anim_top_notify_out = 35;
        public static final int bottom_dialog_enter = 36;
        public static final int bottom_dialog_exit = 37;
        public static final int bottomview_anim_enter = 38;
        public static final int bottomview_anim_exit = 39;
        /**
         * The btn_checkbox_to_checked and btn_checkbox_to_unchecked names interleave in spelling
         * order rather than being grouped by meaning. That is how the checked entries get 40 to 42
         * and the unchecked entries get 43 to 45.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 40;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 41;
        public static final int btn_checkbox_to_checked_icon_null_animation = 42;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 43;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 44;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 45;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 46;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 47;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 48;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 49;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 50;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 51;
        public static final int certify_bottom_in = 52;
        public static final int certify_bottom_out = 53;
        public static final int common_popup_enter_anim = 54;
        public static final int common_popup_out_anim = 55;
        public static final int common_pull_to_refresh_reverse_down_anim = 56;
        public static final int common_pull_to_refresh_reverse_up_anim = 57;
        public static final int common_pull_to_refresh_rotating_anim = 58;
        public static final int design_bottom_sheet_slide_in = 59;
        public static final int design_bottom_sheet_slide_out = 60;
        public static final int design_fab_in = 61;
        public static final int design_fab_out = 62;
        public static final int design_snackbar_in = 63;
        public static final int design_snackbar_out = 64;
        public static final int dialog_enter_anim = 65;
        public static final int dialog_exit_anim = 66;
        public static final int fragment_close_enter = 67;
        public static final int fragment_close_exit = 68;
        public static final int fragment_fade_enter = 69;
        public static final int fragment_fade_exit = 70;
        public static final int fragment_fast_out_extra_slow_in = 71;
        public static final int fragment_open_enter = 72;
        public static final int fragment_open_exit = 73;
        public static final int kolkie = 74;
        public static final int lbg_meeting_popup_enter_anim = 75;
        public static final int lbg_meeting_popup_out_anim = 76;
        public static final int lbg_meeting_tranlate_dialog_in = 77;
        public static final int lbg_meeting_tranlate_dialog_out = 78;
        public static final int lbg_meeting_video_play_enter_anim = 79;
        public static final int lbg_meeting_video_play_out_anim = 80;
        public static final int loginsdk_activity_close_enter = 81;
        public static final int loginsdk_activity_close_exit = 82;
        public static final int loginsdk_activity_open_enter = 83;
        public static final int loginsdk_activity_open_exit = 84;
        public static final int loginsdk_area_refresh_rotate = 85;
        public static final int loginsdk_cycle_7 = 86;
        public static final int loginsdk_dialog_activity_close_exit = 87;
        public static final int loginsdk_dialog_enter = 88;
        public static final int loginsdk_dialog_out = 89;
        public static final int loginsdk_dialog_overshoot_interpolator = 90;
        public static final int loginsdk_fade_in = 91;
        public static final int loginsdk_fade_out = 92;
        public static final int loginsdk_push_left_in = 93;
        public static final int loginsdk_push_left_out = 94;
        public static final int loginsdk_push_right_in = 95;
        public static final int loginsdk_push_right_out = 96;
        public static final int loginsdk_shake = 97;
        public static final int loginsdk_slide_in_bottom = 98;
        public static final int loginsdk_slide_in_left = 99;
        public static final int loginsdk_slide_in_right = 100;
        public static final int loginsdk_slide_out_bottom = 101;
        public static final int loginsdk_slide_out_left = 102;
        public static final int loginsdk_slide_out_right = 103;
        public static final int loginsdk_slide_out_top = 104;
        /**
         * The mg_ names sort before the msp_ and mtrl_ names at the second character, since g is
         * below s and t. That holds mg_ to 105 through 111, ahead of msp_ at 112.
         */
        public static final int mg_liveness_leftout = 105;
        public static final int mg_liveness_progress_circle_shape = 106;
        public static final int mg_liveness_rightin = 107;
        public static final int mg_slide_in_left = 108;
        public static final int mg_slide_in_right = 109;
        public static final int mg_slide_out_left = 110;
        public static final int mg_slide_out_right = 111;
        public static final int msp_alpha_out = 112;
        public static final int msp_left_in = 113;
        public static final int msp_left_out = 114;
        public static final int msp_right_in = 115;
        public static final int msp_right_out = 116;
        public static final int mtrl_bottom_sheet_slide_in = 117;
        public static final int mtrl_bottom_sheet_slide_out = 118;
        public static final int mtrl_card_lowers_interpolator = 119;
        public static final int parax_out = 120;
        public static final int pickerview_dialog_scale_in = 121;
        public static final int pickerview_dialog_scale_out = 122;
        public static final int pickerview_slide_in_bottom = 123;
        public static final int pickerview_slide_out_bottom = 124;
        public static final int progress_circle_shape = 125;
        public static final int push_bottom_in = 126;
        public static final int push_bottom_out = 127;
        /**
         * The rp_anim_face block, 128 to 150, repeats many suffixes of the anim_face block at 17
         * to 31. Both coexist because the names differ by their prefix, and each has its own
         * number. Equal suffixes never share a value.
         */
        public static final int rp_anim_face_alpha_repeater = 128;
        public static final int rp_anim_face_alpha_shotcut = 129;
        public static final int rp_anim_face_bottom_in = 130;
        public static final int rp_anim_face_bottom_out = 131;
        public static final int rp_anim_face_circle_scale = 132;
        public static final int rp_anim_face_left_in = 133;
        public static final int rp_anim_face_left_out = 134;
        public static final int rp_anim_face_nav_movein = 135;
        public static final int rp_anim_face_result_icon_show = 136;
        public static final int rp_anim_face_right_in = 137;
        public static final int rp_anim_face_right_out = 138;
        public static final int rp_anim_face_rotate_anti_clock = 139;
        public static final int rp_anim_face_rotate_clock = 140;
        public static final int rp_anim_face_scan_line_trans = 141;
        public static final int rp_anim_face_scan_mask_scale = 142;
        public static final int rp_anim_face_step_alpha = 143;
        public static final int rp_anim_face_step_rotate = 144;
        public static final int rp_anim_face_step_scale = 145;
        public static final int rp_anim_face_step_trans = 146;
        public static final int rp_anim_face_steptext_trans_in = 147;
        public static final int rp_anim_face_steptext_trans_out = 148;
        public static final int rp_anim_face_top_in = 149;
        public static final int rp_anim_face_top_out = 150;
        public static final int rp_realidentity_anim_face_scan_line_trans = 151;
        public static final int slide_left_in = 152;
        public static final int slide_left_out = 153;
        public static final int slide_right_in = 154;
        public static final int slide_right_out = 155;
        public static final int tooltip_enter = 156;
        /**
         * Last anim value, 157. The array group picks up from here at 158.
         */
        public static final int tooltip_exit = 157;
    }

    /**
     * View ids of the common dialog's layout; the view binding finds the views by R.id.
     */
    public static final class id {
        public static final int dialog_cancel = 12683;
        public static final int dialog_ensure = 12684;
        public static final int dialog_three = 12685;
        public static final int dialog_title = 12686;
        public static final int ll_button = 12687;
        public static final int view_id = 12688;
    }
}
