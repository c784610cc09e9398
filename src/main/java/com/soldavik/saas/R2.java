package com.soldavik.saas;

/**
 * Holds nested holders of integer resource identifiers, such as those for styleable attributes.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so each is a compile-time
     * constant that javac copies into any class reading it. Changing a value in this file has no
     * effect on classes already compiled against the old value until they are rebuilt as well. The
     * same property lets these fields serve as case labels in a switch. There, two fields with one
     * value would fail to compile, so the values have to stay distinct.
     */
    public static final class styleable {
        /**
         * Values in this holder rise in the order of the group name compared case-sensitively,
         * then the attribute part. That is why AVLoadingIndicatorView comes before ActionBar:
         * uppercase 'V' sorts before lowercase 'c'. It is also why ActionBarLayout_ takes its
         * value after the whole ActionBar_ group. The run starts at 0x00002a8c, which is 10892.
         */
        public static final int AVLoadingIndicatorView_indicator = 0x00002a8c;
        public static final int AVLoadingIndicatorView_indicator_color = 0x00002a8d;
        /**
         * This field is declared before the ActionBar_ group, but its value does not follow source
         * order. Its value, 0x00002aab, comes directly after ActionBar_titleTextStyle at
         * 0x00002aaa, and ActionMenuItemView_android_minWidth then continues at 0x00002aac. Code
         * that works out a value from the line above it, or assumes the fields are sorted by value
         * as written, gets this entry wrong.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x00002aab;
        /**
         * The ActionBar_ entries take the 29 values 0x00002a8e to 0x00002aaa: 0x00002aaa −
         * 0x00002a8e = 28, plus one. None of those values is shared with any other group.
         */
        public static final int ActionBar_background = 0x00002a8e;
        public static final int ActionBar_backgroundSplit = 0x00002a8f;
        public static final int ActionBar_backgroundStacked = 0x00002a90;
        public static final int ActionBar_contentInsetEnd = 0x00002a91;
        public static final int ActionBar_contentInsetEndWithActions = 0x00002a92;
        public static final int ActionBar_contentInsetLeft = 0x00002a93;
        public static final int ActionBar_contentInsetRight = 0x00002a94;
        public static final int ActionBar_contentInsetStart = 0x00002a95;
        public static final int ActionBar_contentInsetStartWithNavigation = 0x00002a96;
        public static final int ActionBar_customNavigationLayout = 0x00002a97;
        public static final int ActionBar_displayOptions = 0x00002a98;
        public static final int ActionBar_divider = 0x00002a99;
        public static final int ActionBar_elevation = 0x00002a9a;
        public static final int ActionBar_height = 0x00002a9b;
        public static final int ActionBar_hideOnContentScroll = 0x00002a9c;
        public static final int ActionBar_homeAsUpIndicator = 0x00002a9d;
        public static final int ActionBar_homeLayout = 0x00002a9e;
        public static final int ActionBar_icon = 0x00002a9f;
        public static final int ActionBar_indeterminateProgressStyle = 0x00002aa0;
        public static final int ActionBar_itemPadding = 0x00002aa1;
        public static final int ActionBar_logo = 0x00002aa2;
        public static final int ActionBar_navigationMode = 0x00002aa3;
        public static final int ActionBar_popupTheme = 0x00002aa4;
        public static final int ActionBar_progressBarPadding = 0x00002aa5;
        public static final int ActionBar_progressBarStyle = 0x00002aa6;
        public static final int ActionBar_subtitle = 0x00002aa7;
        public static final int ActionBar_subtitleTextStyle = 0x00002aa8;
        public static final int ActionBar_title = 0x00002aa9;
        public static final int ActionBar_titleTextStyle = 0x00002aaa;
        public static final int ActionMenuItemView_android_minWidth = 0x00002aac;
        public static final int ActionMode_background = 0x00002aad;
        public static final int ActionMode_backgroundSplit = 0x00002aae;
        public static final int ActionMode_closeItemLayout = 0x00002aaf;
        public static final int ActionMode_height = 0x00002ab0;
        public static final int ActionMode_subtitleTextStyle = 0x00002ab1;
        public static final int ActionMode_titleTextStyle = 0x00002ab2;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00002ab3;
        public static final int ActivityChooserView_initialActivityCount = 0x00002ab4;
        public static final int AlertDialog_android_layout = 0x00002ab5;
        public static final int AlertDialog_buttonIconDimen = 0x00002ab6;
        public static final int AlertDialog_buttonPanelSideLayout = 0x00002ab7;
        public static final int AlertDialog_listItemLayout = 0x00002ab8;
        public static final int AlertDialog_listLayout = 0x00002ab9;
        public static final int AlertDialog_multiChoiceItemLayout = 0x00002aba;
        public static final int AlertDialog_showTitle = 0x00002abb;
        public static final int AlertDialog_singleChoiceItemLayout = 0x00002abc;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00002abd;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x00002abe;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00002abf;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00002ac0;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00002ac1;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x00002ac2;
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x00002ac3;
        public static final int AnimatedStateListDrawableItem_android_id = 0x00002ac4;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00002ac5;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00002ac6;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00002ac7;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x00002ac8;
        public static final int AppBarLayout_android_background = 0x00002ac9;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00002aca;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x00002acb;
        /**
         * One attribute name appears under several prefixes, each with its own value. For
         * elevation, this field is 0x00002acc, ActionBar_elevation is 0x00002a9a,
         * BottomAppBar_elevation is 0x00002b8c and BottomNavigationView_elevation is 0x00002b97. A
         * field has to be picked by its full name, prefix included, never by the attribute part
         * alone.
         */
        public static final int AppBarLayout_elevation = 0x00002acc;
        public static final int AppBarLayout_expanded = 0x00002acd;
        public static final int AppBarLayout_liftOnScroll = 0x00002ace;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x00002acf;
        public static final int AppBarLayout_statusBarForeground = 0x00002ad0;
        /**
         * AppBarLayoutStates_ takes 0x00002ad1 to 0x00002ad4. It sits between AppBarLayout_ and
         * AppBarLayout_Layout_ both in the file and by value, so here source order and value order
         * agree.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x00002ad1;
        public static final int AppBarLayoutStates_state_collapsible = 0x00002ad2;
        public static final int AppBarLayoutStates_state_liftable = 0x00002ad3;
        public static final int AppBarLayoutStates_state_lifted = 0x00002ad4;
        /**
         * The group prefix is not always the text before the first underscore.
         * AppBarLayout_Layout_ and BottomSheetBehavior_Layout_ carry a two-part prefix. Splitting
         * names on the first underscore would fold AppBarLayout_Layout_ into the AppBarLayout_
         * group, even though its values, 0x00002ad5 and 0x00002ad6, come after the separate
         * AppBarLayoutStates_ group.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00002ad5;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00002ad6;
        /**
         * The android_ segment is part of the field name. This field and
         * AppCompatImageView_srcCompat are separate entries with separate values, 0x00002ad7 and
         * 0x00002ad8. Likewise, AppCompatImageView_tint and AppCompatImageView_tintMode are two
         * fields, not one.
         */
        public static final int AppCompatImageView_android_src = 0x00002ad7;
        public static final int AppCompatImageView_srcCompat = 0x00002ad8;
        public static final int AppCompatImageView_tint = 0x00002ad9;
        public static final int AppCompatImageView_tintMode = 0x00002ada;
        public static final int AppCompatSeekBar_android_thumb = 0x00002adb;
        public static final int AppCompatSeekBar_tickMark = 0x00002adc;
        public static final int AppCompatSeekBar_tickMarkTint = 0x00002add;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x00002ade;
        public static final int AppCompatTextHelper_android_drawableBottom = 0x00002adf;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x00002ae0;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x00002ae1;
        public static final int AppCompatTextHelper_android_drawableRight = 0x00002ae2;
        public static final int AppCompatTextHelper_android_drawableStart = 0x00002ae3;
        public static final int AppCompatTextHelper_android_drawableTop = 0x00002ae4;
        public static final int AppCompatTextHelper_android_textAppearance = 0x00002ae5;
        /**
         * AppCompatTextHelper_android_textAppearance (0x00002ae5) and this field (0x00002ae6) name
         * the same attribute under different prefixes and differ by one. They are not
         * interchangeable.
         */
        public static final int AppCompatTextView_android_textAppearance = 0x00002ae6;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0x00002ae7;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0x00002ae8;
        public static final int AppCompatTextView_autoSizePresetSizes = 0x00002ae9;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0x00002aea;
        public static final int AppCompatTextView_autoSizeTextType = 0x00002aeb;
        public static final int AppCompatTextView_drawableBottomCompat = 0x00002aec;
        public static final int AppCompatTextView_drawableEndCompat = 0x00002aed;
        public static final int AppCompatTextView_drawableLeftCompat = 0x00002aee;
        public static final int AppCompatTextView_drawableRightCompat = 0x00002aef;
        public static final int AppCompatTextView_drawableStartCompat = 0x00002af0;
        public static final int AppCompatTextView_drawableTint = 0x00002af1;
        public static final int AppCompatTextView_drawableTintMode = 0x00002af2;
        public static final int AppCompatTextView_drawableTopCompat = 0x00002af3;
        public static final int AppCompatTextView_emojiCompatEnabled = 0x00002af4;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0x00002af5;
        public static final int AppCompatTextView_fontFamily = 0x00002af6;
        public static final int AppCompatTextView_fontVariationSettings = 0x00002af7;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x00002af8;
        public static final int AppCompatTextView_lineHeight = 0x00002af9;
        public static final int AppCompatTextView_textAllCaps = 0x00002afa;
        public static final int AppCompatTextView_textLocale = 0x00002afb;
        public static final int AppCompatTheme_actionBarDivider = 0x00002afc;
        public static final int AppCompatTheme_actionBarItemBackground = 0x00002afd;
        public static final int AppCompatTheme_actionBarPopupTheme = 0x00002afe;
        public static final int AppCompatTheme_actionBarSize = 0x00002aff;
        public static final int AppCompatTheme_actionBarSplitStyle = 0x00002b00;
        public static final int AppCompatTheme_actionBarStyle = 0x00002b01;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0x00002b02;
        public static final int AppCompatTheme_actionBarTabStyle = 0x00002b03;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0x00002b04;
        public static final int AppCompatTheme_actionBarTheme = 0x00002b05;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0x00002b06;
        public static final int AppCompatTheme_actionButtonStyle = 0x00002b07;
        public static final int AppCompatTheme_actionDropDownStyle = 0x00002b08;
        public static final int AppCompatTheme_actionMenuTextAppearance = 0x00002b09;
        public static final int AppCompatTheme_actionMenuTextColor = 0x00002b0a;
        public static final int AppCompatTheme_actionModeBackground = 0x00002b0b;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x00002b0c;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 0x00002b0d;
        public static final int AppCompatTheme_actionModeCloseDrawable = 0x00002b0e;
        public static final int AppCompatTheme_actionModeCopyDrawable = 0x00002b0f;
        public static final int AppCompatTheme_actionModeCutDrawable = 0x00002b10;
        public static final int AppCompatTheme_actionModeFindDrawable = 0x00002b11;
        public static final int AppCompatTheme_actionModePasteDrawable = 0x00002b12;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 0x00002b13;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x00002b14;
        public static final int AppCompatTheme_actionModeShareDrawable = 0x00002b15;
        public static final int AppCompatTheme_actionModeSplitBackground = 0x00002b16;
        public static final int AppCompatTheme_actionModeStyle = 0x00002b17;
        public static final int AppCompatTheme_actionModeTheme = 0x00002b18;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x00002b19;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 0x00002b1a;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 0x00002b1b;
        public static final int AppCompatTheme_activityChooserViewStyle = 0x00002b1c;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x00002b1d;
        public static final int AppCompatTheme_alertDialogCenterButtons = 0x00002b1e;
        public static final int AppCompatTheme_alertDialogStyle = 0x00002b1f;
        public static final int AppCompatTheme_alertDialogTheme = 0x00002b20;
        public static final int AppCompatTheme_android_windowAnimationStyle = 0x00002b21;
        public static final int AppCompatTheme_android_windowIsFloating = 0x00002b22;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x00002b23;
        public static final int AppCompatTheme_borderlessButtonStyle = 0x00002b24;
        public static final int AppCompatTheme_buttonBarButtonStyle = 0x00002b25;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x00002b26;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x00002b27;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x00002b28;
        public static final int AppCompatTheme_buttonBarStyle = 0x00002b29;
        public static final int AppCompatTheme_buttonStyle = 0x00002b2a;
        public static final int AppCompatTheme_buttonStyleSmall = 0x00002b2b;
        public static final int AppCompatTheme_checkboxStyle = 0x00002b2c;
        public static final int AppCompatTheme_checkedTextViewStyle = 0x00002b2d;
        public static final int AppCompatTheme_colorAccent = 0x00002b2e;
        public static final int AppCompatTheme_colorBackgroundFloating = 0x00002b2f;
        public static final int AppCompatTheme_colorButtonNormal = 0x00002b30;
        public static final int AppCompatTheme_colorControlActivated = 0x00002b31;
        public static final int AppCompatTheme_colorControlHighlight = 0x00002b32;
        public static final int AppCompatTheme_colorControlNormal = 0x00002b33;
        public static final int AppCompatTheme_colorError = 0x00002b34;
        public static final int AppCompatTheme_colorPrimary = 0x00002b35;
        public static final int AppCompatTheme_colorPrimaryDark = 0x00002b36;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 0x00002b37;
        public static final int AppCompatTheme_controlBackground = 0x00002b38;
        public static final int AppCompatTheme_dialogCornerRadius = 0x00002b39;
        public static final int AppCompatTheme_dialogPreferredPadding = 0x00002b3a;
        public static final int AppCompatTheme_dialogTheme = 0x00002b3b;
        public static final int AppCompatTheme_dividerHorizontal = 0x00002b3c;
        public static final int AppCompatTheme_dividerVertical = 0x00002b3d;
        public static final int AppCompatTheme_dropDownListViewStyle = 0x00002b3e;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x00002b3f;
        public static final int AppCompatTheme_editTextBackground = 0x00002b40;
        public static final int AppCompatTheme_editTextColor = 0x00002b41;
        public static final int AppCompatTheme_editTextStyle = 0x00002b42;
        public static final int AppCompatTheme_homeAsUpIndicator = 0x00002b43;
        public static final int AppCompatTheme_imageButtonStyle = 0x00002b44;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x00002b45;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x00002b46;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x00002b47;
        public static final int AppCompatTheme_listDividerAlertDialog = 0x00002b48;
        public static final int AppCompatTheme_listMenuViewStyle = 0x00002b49;
        public static final int AppCompatTheme_listPopupWindowStyle = 0x00002b4a;
        public static final int AppCompatTheme_listPreferredItemHeight = 0x00002b4b;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x00002b4c;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x00002b4d;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x00002b4e;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x00002b4f;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x00002b50;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x00002b51;
        public static final int AppCompatTheme_panelBackground = 0x00002b52;
        public static final int AppCompatTheme_panelMenuListTheme = 0x00002b53;
        public static final int AppCompatTheme_panelMenuListWidth = 0x00002b54;
        public static final int AppCompatTheme_popupMenuStyle = 0x00002b55;
        public static final int AppCompatTheme_popupWindowStyle = 0x00002b56;
        public static final int AppCompatTheme_radioButtonStyle = 0x00002b57;
        public static final int AppCompatTheme_ratingBarStyle = 0x00002b58;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 0x00002b59;
        public static final int AppCompatTheme_ratingBarStyleSmall = 0x00002b5a;
        public static final int AppCompatTheme_searchViewStyle = 0x00002b5b;
        public static final int AppCompatTheme_seekBarStyle = 0x00002b5c;
        public static final int AppCompatTheme_selectableItemBackground = 0x00002b5d;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x00002b5e;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x00002b5f;
        public static final int AppCompatTheme_spinnerStyle = 0x00002b60;
        public static final int AppCompatTheme_switchStyle = 0x00002b61;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x00002b62;
        public static final int AppCompatTheme_textAppearanceListItem = 0x00002b63;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x00002b64;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 0x00002b65;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x00002b66;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x00002b67;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x00002b68;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x00002b69;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 0x00002b6a;
        public static final int AppCompatTheme_textColorSearchUrl = 0x00002b6b;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x00002b6c;
        public static final int AppCompatTheme_toolbarStyle = 0x00002b6d;
        public static final int AppCompatTheme_tooltipForegroundColor = 0x00002b6e;
        public static final int AppCompatTheme_tooltipFrameBackground = 0x00002b6f;
        public static final int AppCompatTheme_viewInflaterClass = 0x00002b70;
        public static final int AppCompatTheme_windowActionBar = 0x00002b71;
        public static final int AppCompatTheme_windowActionBarOverlay = 0x00002b72;
        public static final int AppCompatTheme_windowActionModeOverlay = 0x00002b73;
        public static final int AppCompatTheme_windowFixedHeightMajor = 0x00002b74;
        public static final int AppCompatTheme_windowFixedHeightMinor = 0x00002b75;
        public static final int AppCompatTheme_windowFixedWidthMajor = 0x00002b76;
        public static final int AppCompatTheme_windowFixedWidthMinor = 0x00002b77;
        public static final int AppCompatTheme_windowMinWidthMajor = 0x00002b78;
        public static final int AppCompatTheme_windowMinWidthMinor = 0x00002b79;
        public static final int AppCompatTheme_windowNoTitle = 0x00002b7a;
        public static final int Badge_backgroundColor = 0x00002b7b;
        public static final int Badge_badgeGravity = 0x00002b7c;
        public static final int Badge_badgeTextColor = 0x00002b7d;
        public static final int Badge_horizontalOffset = 0x00002b7e;
        public static final int Badge_maxCharacterCount = 0x00002b7f;
        public static final int Badge_number = 0x00002b80;
        public static final int Badge_verticalOffset = 0x00002b81;
        public static final int BaseProgressIndicator_android_indeterminate = 0x00002b82;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0x00002b83;
        public static final int BaseProgressIndicator_indicatorColor = 0x00002b84;
        public static final int BaseProgressIndicator_minHideDelay = 0x00002b85;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0x00002b86;
        public static final int BaseProgressIndicator_showDelay = 0x00002b87;
        public static final int BaseProgressIndicator_trackColor = 0x00002b88;
        public static final int BaseProgressIndicator_trackCornerRadius = 0x00002b89;
        public static final int BaseProgressIndicator_trackThickness = 0x00002b8a;
        public static final int BottomAppBar_backgroundTint = 0x00002b8b;
        public static final int BottomAppBar_elevation = 0x00002b8c;
        public static final int BottomAppBar_fabAlignmentMode = 0x00002b8d;
        public static final int BottomAppBar_fabAnimationMode = 0x00002b8e;
        public static final int BottomAppBar_fabCradleMargin = 0x00002b8f;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x00002b90;
        public static final int BottomAppBar_fabCradleVerticalOffset = 0x00002b91;
        public static final int BottomAppBar_hideOnScroll = 0x00002b92;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x00002b93;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0x00002b94;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x00002b95;
        public static final int BottomNavigationView_backgroundTint = 0x00002b96;
        public static final int BottomNavigationView_elevation = 0x00002b97;
        public static final int BottomNavigationView_itemBackground = 0x00002b98;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00002b99;
        public static final int BottomNavigationView_itemIconSize = 0x00002b9a;
        public static final int BottomNavigationView_itemIconTint = 0x00002b9b;
        public static final int BottomNavigationView_itemRippleColor = 0x00002b9c;
        public static final int BottomNavigationView_itemTextAppearanceActive = 0x00002b9d;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 0x00002b9e;
        public static final int BottomNavigationView_itemTextColor = 0x00002b9f;
        public static final int BottomNavigationView_labelVisibilityMode = 0x00002ba0;
        public static final int BottomNavigationView_menu = 0x00002ba1;
        public static final int BottomSheetBehavior_Layout_android_elevation = 0x00002ba2;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 0x00002ba3;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0x00002ba4;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x00002ba5;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x00002ba6;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00002ba7;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x00002ba8;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00002ba9;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00002baa;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x00002bab;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00002bac;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x00002bad;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 0x00002bae;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 0x00002baf;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 0x00002bb0;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 0x00002bb1;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x00002bb2;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00002bb3;
        public static final int ButtonBarLayout_allowStacking = 0x00002bb4;
        public static final int CameraView_android_adjustViewBounds = 0x00002bb5;
        public static final int CameraView_aspectRatio = 0x00002bb6;
        public static final int CameraView_autoFocus = 0x00002bb7;
        public static final int CameraView_captureMode = 0x00002bb8;
        public static final int CameraView_facing = 0x00002bb9;
        public static final int CameraView_flash = 0x00002bba;
        public static final int CameraView_lensFacing = 0x00002bbb;
        public static final int CameraView_pinchToZoomEnabled = 0x00002bbc;
        public static final int CameraView_scaleType = 0x00002bbd;
        public static final int Capability_queryPatterns = 0x00002bbe;
        public static final int Capability_shortcutMatchRequired = 0x00002bbf;
        public static final int CardView_android_minHeight = 0x00002bc0;
        public static final int CardView_android_minWidth = 0x00002bc1;
        public static final int CardView_cardBackgroundColor = 0x00002bc2;
        public static final int CardView_cardCornerRadius = 0x00002bc3;
        public static final int CardView_cardElevation = 0x00002bc4;
        public static final int CardView_cardMaxElevation = 0x00002bc5;
        public static final int CardView_cardPreventCornerOverlap = 0x00002bc6;
        public static final int CardView_cardUseCompatPadding = 0x00002bc7;
        public static final int CardView_contentPadding = 0x00002bc8;
        public static final int CardView_contentPaddingBottom = 0x00002bc9;
        public static final int CardView_contentPaddingLeft = 0x00002bca;
        public static final int CardView_contentPaddingRight = 0x00002bcb;
        public static final int CardView_contentPaddingTop = 0x00002bcc;
        public static final int CertifyCircularProgressView_backColor = 0x00002bcd;
        public static final int CertifyCircularProgressView_backWidth = 0x00002bce;
        public static final int CertifyCircularProgressView_progColor = 0x00002bcf;
        public static final int CertifyCircularProgressView_progFirstColor = 0x00002bd0;
        public static final int CertifyCircularProgressView_progStartColor = 0x00002bd1;
        public static final int CertifyCircularProgressView_progWidth = 0x00002bd2;
        /**
         * This is the highest value in the holder, 0x00002bd3, which is 11219. From 10892 to 11219
         * the run has no gaps: 11219 − 10892 + 1 = 328 values, one for each field declared here.
         * The next value past the run is 0x00002bd4.
         */
        public static final int CertifyCircularProgressView_schedule = 0x00002bd3;
    }
}
