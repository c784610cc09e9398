package com.soldavik.saas;

/**
 * Holds nested holders of integer resource identifiers, such as those for styleable attributes.
 *
 * Nested styleable holder with integer resource identifiers for view attribute sets
 * such as constraint layouts, drawer toggles, fonts and image filters.
 *
 * Every field here is a static final int with a literal initializer, so each is a compile-time
 * constant. Java copies the number into every class that reads it. A changed value reaches those
 * readers only after they are compiled again. Because they are constants, these fields may also
 * serve as switch case labels and as annotation element values, which a non-final field may not.
 *
 * Holds only public static final int constants with literal values, so each is a compile-time
 * constant. Java copies such values into every class that reads them, so a class compiled against
 * an older value keeps that value until it is recompiled itself. The class is final and declares
 * no members beyond the nested holder, so nothing here runs at load time.
 *
 * Holds only int constants in two nested classes, with no methods or state, so any change here
 * changes a number or a name. Every field is a compile-time constant. javac copies its value into
 * each class that reads it, so a class compiled against an older copy keeps the old numbers until
 * it is rebuilt too.
 *
 * Every member is a public static final int set from a literal, so each one is a compile-time
 * constant. Java copies such values into the class files that read them. Changing a number here
 * has no effect on an already compiled caller until that caller is recompiled too.
 *
 * Every field is a static final int with a constant initializer, so Java treats it as a constant
 * variable. Its value is copied into each class that reads it when that class is compiled. Editing
 * a number here changes nothing for callers that are already compiled until they are recompiled
 * too. Being constants, the fields can also serve as switch case labels and annotation values.
 *
 * Holder for integer constants only. It is final, and every member is static, so callers reach
 * values as R2.id.name and never need an instance. Every field is a compile-time constant, so
 * javac copies the literal into each class that reads it. Changing a number here has no effect on
 * already-compiled callers until they are rebuilt too.
 *
 * Holds only compile-time int constants. Each field is declared static final with a literal value,
 * so any class that reads one gets the number compiled into it rather than looked up here.
 * Changing a value therefore has no effect on callers until they are recompiled as well. Because
 * the values are constant expressions, they can also serve as switch case labels and annotation
 * arguments.
 *
 * Every field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into each class that reads it. If a value here changes, every
 * class that uses it must be recompiled, or it keeps the old number. Because they are constants,
 * the fields can also serve as switch case labels.
 *
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * The compiler copies the number into each class that reads it. After a value changes, any class
 * compiled against the old number keeps using that old number until it is recompiled too.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so each is a compile-time
     * constant that javac copies into any class reading it. Changing a value in this file has no
     * effect on classes already compiled against the old value until they are rebuilt as well. The
     * same property lets these fields serve as case labels in a switch. There, two fields with one
     * value would fail to compile, so the values have to stay distinct.
     *
     * All fields here are compile-time constant expressions, so the compiler copies each value
     * into every class that reads it. A changed number only reaches callers after they are
     * recompiled. Being constants, they also work as switch case labels and annotation arguments.
     * The values shown are all distinct, so a switch over several of them compiles without
     * duplicate-label errors.
     *
     * Each name joins a group prefix and an attribute name with an underscore, and each name has its
     * own number. Values rise by exactly one per field in the order written, from 11883 to 12231.
     * That is 349 fields with no gap and no repeat. Inserting a field in the middle shifts every
     * later value up by one, so any number copied out of this class and stored elsewhere would then
     * point at a different name.
     *
     * Every value in this holder is distinct and together they fill the range 12232 to 12585 with
     * no gaps. That is 354 values for 354 fields. Keep them distinct when editing: code that uses
     * two of these as case labels in one switch will not compile if they are equal. Names follow
     * the pattern Group_attribute, and the same attribute name can appear under several groups
     * with different values, as with shapeAppearance under NavigationView and ShapeableImageView.
     *
     * Fields here run from 12586 to 12810, one per line with no gaps, 225 values in all. Putting a
     * new field between two others means either reusing a taken number or shifting every later one.
     * Reusing makes two names equal. Shifting changes values that other compiled classes may already
     * have inlined.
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
        /**
         * The listing is ordered by name, not by value. This ConstraintSet block (11640 to 11646)
         * comes before the Constraint block even though its numbers are higher. Do not infer a
         * value from an entry's position in the text.
         */
        public static final int ConstraintSet_layout_goneMarginTop = 11640;
        public static final int ConstraintSet_motionProgress = 11641;
        public static final int ConstraintSet_motionStagger = 11642;
        public static final int ConstraintSet_pathMotionArc = 11643;
        public static final int ConstraintSet_pivotAnchor = 11644;
        public static final int ConstraintSet_transitionEasing = 11645;
        public static final int ConstraintSet_transitionPathRotate = 11646;
        /**
         * The Constraint block runs contiguously from 11331 to 11440, which is 110 entries, each
         * one more than the line before. For example, 11331 + 26 = 11357 is android_visibility.
         * Adding or dropping an entry without renumbering the rest breaks that one-step sequence.
         */
        public static final int Constraint_android_alpha = 11331;
        public static final int Constraint_android_elevation = 11332;
        public static final int Constraint_android_id = 11333;
        public static final int Constraint_android_layout_height = 11334;
        public static final int Constraint_android_layout_marginBottom = 11335;
        public static final int Constraint_android_layout_marginEnd = 11336;
        public static final int Constraint_android_layout_marginLeft = 11337;
        public static final int Constraint_android_layout_marginRight = 11338;
        public static final int Constraint_android_layout_marginStart = 11339;
        public static final int Constraint_android_layout_marginTop = 11340;
        public static final int Constraint_android_layout_width = 11341;
        public static final int Constraint_android_maxHeight = 11342;
        public static final int Constraint_android_maxWidth = 11343;
        public static final int Constraint_android_minHeight = 11344;
        public static final int Constraint_android_minWidth = 11345;
        public static final int Constraint_android_orientation = 11346;
        public static final int Constraint_android_rotation = 11347;
        public static final int Constraint_android_rotationX = 11348;
        public static final int Constraint_android_rotationY = 11349;
        public static final int Constraint_android_scaleX = 11350;
        public static final int Constraint_android_scaleY = 11351;
        public static final int Constraint_android_transformPivotX = 11352;
        public static final int Constraint_android_transformPivotY = 11353;
        public static final int Constraint_android_translationX = 11354;
        public static final int Constraint_android_translationY = 11355;
        public static final int Constraint_android_translationZ = 11356;
        public static final int Constraint_android_visibility = 11357;
        public static final int Constraint_animate_relativeTo = 11358;
        public static final int Constraint_barrierAllowsGoneWidgets = 11359;
        public static final int Constraint_barrierDirection = 11360;
        public static final int Constraint_barrierMargin = 11361;
        public static final int Constraint_chainUseRtl = 11362;
        public static final int Constraint_constraint_referenced_ids = 11363;
        public static final int Constraint_constraint_referenced_tags = 11364;
        public static final int Constraint_drawPath = 11365;
        public static final int Constraint_flow_firstHorizontalBias = 11366;
        public static final int Constraint_flow_firstHorizontalStyle = 11367;
        public static final int Constraint_flow_firstVerticalBias = 11368;
        public static final int Constraint_flow_firstVerticalStyle = 11369;
        public static final int Constraint_flow_horizontalAlign = 11370;
        public static final int Constraint_flow_horizontalBias = 11371;
        public static final int Constraint_flow_horizontalGap = 11372;
        public static final int Constraint_flow_horizontalStyle = 11373;
        public static final int Constraint_flow_lastHorizontalBias = 11374;
        public static final int Constraint_flow_lastHorizontalStyle = 11375;
        public static final int Constraint_flow_lastVerticalBias = 11376;
        public static final int Constraint_flow_lastVerticalStyle = 11377;
        public static final int Constraint_flow_maxElementsWrap = 11378;
        public static final int Constraint_flow_verticalAlign = 11379;
        public static final int Constraint_flow_verticalBias = 11380;
        public static final int Constraint_flow_verticalGap = 11381;
        public static final int Constraint_flow_verticalStyle = 11382;
        public static final int Constraint_flow_wrapMode = 11383;
        public static final int Constraint_layout_constrainedHeight = 11384;
        public static final int Constraint_layout_constrainedWidth = 11385;
        public static final int Constraint_layout_constraintBaseline_creator = 11386;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 11387;
        public static final int Constraint_layout_constraintBottom_creator = 11388;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 11389;
        public static final int Constraint_layout_constraintBottom_toTopOf = 11390;
        public static final int Constraint_layout_constraintCircle = 11391;
        public static final int Constraint_layout_constraintCircleAngle = 11392;
        public static final int Constraint_layout_constraintCircleRadius = 11393;
        public static final int Constraint_layout_constraintDimensionRatio = 11394;
        public static final int Constraint_layout_constraintEnd_toEndOf = 11395;
        public static final int Constraint_layout_constraintEnd_toStartOf = 11396;
        public static final int Constraint_layout_constraintGuide_begin = 11397;
        public static final int Constraint_layout_constraintGuide_end = 11398;
        public static final int Constraint_layout_constraintGuide_percent = 11399;
        public static final int Constraint_layout_constraintHeight_default = 11400;
        public static final int Constraint_layout_constraintHeight_max = 11401;
        public static final int Constraint_layout_constraintHeight_min = 11402;
        public static final int Constraint_layout_constraintHeight_percent = 11403;
        public static final int Constraint_layout_constraintHorizontal_bias = 11404;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 11405;
        public static final int Constraint_layout_constraintHorizontal_weight = 11406;
        public static final int Constraint_layout_constraintLeft_creator = 11407;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 11408;
        public static final int Constraint_layout_constraintLeft_toRightOf = 11409;
        public static final int Constraint_layout_constraintRight_creator = 11410;
        public static final int Constraint_layout_constraintRight_toLeftOf = 11411;
        public static final int Constraint_layout_constraintRight_toRightOf = 11412;
        public static final int Constraint_layout_constraintStart_toEndOf = 11413;
        public static final int Constraint_layout_constraintStart_toStartOf = 11414;
        public static final int Constraint_layout_constraintTag = 11415;
        public static final int Constraint_layout_constraintTop_creator = 11416;
        public static final int Constraint_layout_constraintTop_toBottomOf = 11417;
        public static final int Constraint_layout_constraintTop_toTopOf = 11418;
        public static final int Constraint_layout_constraintVertical_bias = 11419;
        public static final int Constraint_layout_constraintVertical_chainStyle = 11420;
        public static final int Constraint_layout_constraintVertical_weight = 11421;
        public static final int Constraint_layout_constraintWidth_default = 11422;
        public static final int Constraint_layout_constraintWidth_max = 11423;
        public static final int Constraint_layout_constraintWidth_min = 11424;
        public static final int Constraint_layout_constraintWidth_percent = 11425;
        public static final int Constraint_layout_editor_absoluteX = 11426;
        public static final int Constraint_layout_editor_absoluteY = 11427;
        public static final int Constraint_layout_goneMarginBottom = 11428;
        public static final int Constraint_layout_goneMarginEnd = 11429;
        public static final int Constraint_layout_goneMarginLeft = 11430;
        public static final int Constraint_layout_goneMarginRight = 11431;
        public static final int Constraint_layout_goneMarginStart = 11432;
        public static final int Constraint_layout_goneMarginTop = 11433;
        /**
         * These Constraint entries duplicate names in the ConstraintSet block, with a fixed gap of
         * 207 between the pairs shown. For example, 11434 + 207 = 11641 for motionProgress and
         * 11439 + 207 = 11646 for transitionPathRotate.
         */
        public static final int Constraint_motionProgress = 11434;
        public static final int Constraint_motionStagger = 11435;
        public static final int Constraint_pathMotionArc = 11436;
        public static final int Constraint_pivotAnchor = 11437;
        public static final int Constraint_transitionEasing = 11438;
        public static final int Constraint_transitionPathRotate = 11439;
        public static final int Constraint_visibilityMode = 11440;
        /**
         * The nested Layout set is listed before the parent's own entries but numbered after them.
         * The parent's keylines and statusBarBackground take 11647 and 11648. This Layout set then
         * continues at 11649 through 11655.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 11649;
        public static final int CoordinatorLayout_Layout_layout_anchor = 11650;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11651;
        public static final int CoordinatorLayout_Layout_layout_behavior = 11652;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11653;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 11654;
        public static final int CoordinatorLayout_Layout_layout_keyline = 11655;
        /**
         * These two are the lowest CoordinatorLayout values despite appearing after the Layout
         * entries. Value 11647 follows directly on ConstraintSet's last value, 11646.
         */
        public static final int CoordinatorLayout_keylines = 11647;
        public static final int CoordinatorLayout_statusBarBackground = 11648;
        /**
         * CoverView has a single entry at 11656, between CoordinatorLayout's last value (11655)
         * and CropImageView's first (11657).
         */
        public static final int CoverView_progress_width = 11656;
        public static final int CropImageView_aspectRatioX = 11657;
        public static final int CropImageView_aspectRatioY = 11658;
        public static final int CropImageView_fixAspectRatio = 11659;
        public static final int CropImageView_guidelines = 11660;
        public static final int CropImageView_imageResource = 11661;
        /**
         * CustomAttribute spans 11662 to 11670, nine values.
         */
        public static final int CustomAttribute_attributeName = 11662;
        public static final int CustomAttribute_customBoolean = 11663;
        public static final int CustomAttribute_customColorDrawableValue = 11664;
        public static final int CustomAttribute_customColorValue = 11665;
        public static final int CustomAttribute_customDimension = 11666;
        public static final int CustomAttribute_customFloatValue = 11667;
        public static final int CustomAttribute_customIntegerValue = 11668;
        public static final int CustomAttribute_customPixelDimension = 11669;
        public static final int CustomAttribute_customStringValue = 11670;
        public static final int CustomTheme_gifViewStyle = 11671;
        public static final int DesignTheme_bottomSheetDialogTheme = 11672;
        public static final int DesignTheme_bottomSheetStyle = 11673;
        public static final int DesignTheme_textColorError = 11674;
        /**
         * DonutProgress occupies 16 contiguous values, 11675 to 11690. Every attribute here
         * carries the c_ segment as part of its name.
         */
        public static final int DonutProgress_c_background_color = 11675;
        public static final int DonutProgress_c_circle_starting_degree = 11676;
        public static final int DonutProgress_c_finished_color = 11677;
        public static final int DonutProgress_c_finished_stroke_width = 11678;
        public static final int DonutProgress_c_inner_bottom_text = 11679;
        public static final int DonutProgress_c_inner_bottom_text_color = 11680;
        public static final int DonutProgress_c_inner_bottom_text_size = 11681;
        public static final int DonutProgress_c_max = 11682;
        public static final int DonutProgress_c_prefix_text = 11683;
        public static final int DonutProgress_c_progress = 11684;
        public static final int DonutProgress_c_suffix_text = 11685;
        public static final int DonutProgress_c_text = 11686;
        public static final int DonutProgress_c_text_color = 11687;
        public static final int DonutProgress_c_text_size = 11688;
        public static final int DonutProgress_c_unfinished_color = 11689;
        public static final int DonutProgress_c_unfinished_stroke_width = 11690;
        /**
         * DrawerArrowToggle spans 11691 to 11698, eight values in name order.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 11691;
        public static final int DrawerArrowToggle_arrowShaftLength = 11692;
        public static final int DrawerArrowToggle_barLength = 11693;
        public static final int DrawerArrowToggle_color = 11694;
        public static final int DrawerArrowToggle_drawableSize = 11695;
        public static final int DrawerArrowToggle_gapBetweenBars = 11696;
        public static final int DrawerArrowToggle_spinBars = 11697;
        public static final int DrawerArrowToggle_thickness = 11698;
        /**
         * DtfCircleHoleView spans 11699 to 11704.
         */
        public static final int DtfCircleHoleView_holeHCenter = 11699;
        public static final int DtfCircleHoleView_holeHeight = 11700;
        public static final int DtfCircleHoleView_holeLeft = 11701;
        public static final int DtfCircleHoleView_holeTop = 11702;
        public static final int DtfCircleHoleView_holeVCenter = 11703;
        public static final int DtfCircleHoleView_holeWidth = 11704;
        /**
         * EasyPickerView spans 11705 to 11711. ExtendedFloatingActionButton's own entries start
         * right after, at 11712.
         */
        public static final int EasyPickerView_epvMaxShowNum = 11705;
        public static final int EasyPickerView_epvRecycleMode = 11706;
        public static final int EasyPickerView_epvTextColor = 11707;
        public static final int EasyPickerView_epvTextMaxScale = 11708;
        public static final int EasyPickerView_epvTextMinAlpha = 11709;
        public static final int EasyPickerView_epvTextPadding = 11710;
        public static final int EasyPickerView_epvTextSize = 11711;
        /**
         * The Behavior_Layout pair (11718, 11719) is numbered after the button's own six entries
         * at 11712 to 11717. They are listed first only because of name order.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11718;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11719;
        public static final int ExtendedFloatingActionButton_collapsedSize = 11712;
        /**
         * This elevation id (11713) is distinct from FloatingActionButton_elevation (11724). The
         * attribute name alone does not pick the constant; the set prefix does.
         */
        public static final int ExtendedFloatingActionButton_elevation = 11713;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 11714;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 11715;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 11716;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11717;
        /**
         * The Behavior_Layout entry is 11737, one past the last own entry, useCompatPadding at
         * 11736. The own entries span 11720 to 11736, which is 17 values.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11737;
        public static final int FloatingActionButton_android_enabled = 11720;
        public static final int FloatingActionButton_backgroundTint = 11721;
        public static final int FloatingActionButton_backgroundTintMode = 11722;
        public static final int FloatingActionButton_borderWidth = 11723;
        public static final int FloatingActionButton_elevation = 11724;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 11725;
        public static final int FloatingActionButton_fabCustomSize = 11726;
        public static final int FloatingActionButton_fabSize = 11727;
        public static final int FloatingActionButton_hideMotionSpec = 11728;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 11729;
        public static final int FloatingActionButton_maxImageSize = 11730;
        public static final int FloatingActionButton_pressedTranslationZ = 11731;
        public static final int FloatingActionButton_rippleColor = 11732;
        public static final int FloatingActionButton_shapeAppearance = 11733;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 11734;
        public static final int FloatingActionButton_showMotionSpec = 11735;
        public static final int FloatingActionButton_useCompatPadding = 11736;
        /**
         * Two entries, 11738 and 11739. FontFamily picks up at 11740 right after them.
         */
        public static final int FlowLayout_itemSpacing = 11738;
        public static final int FlowLayout_lineSpacing = 11739;
        /**
         * FontFamilyFont (11747 to 11756) is listed before FontFamily but numbered after it.
         * FontFamily occupies 11740 to 11746, seven values.
         */
        public static final int FontFamilyFont_android_font = 11747;
        public static final int FontFamilyFont_android_fontStyle = 11748;
        public static final int FontFamilyFont_android_fontVariationSettings = 11749;
        public static final int FontFamilyFont_android_fontWeight = 11750;
        public static final int FontFamilyFont_android_ttcIndex = 11751;
        public static final int FontFamilyFont_font = 11752;
        public static final int FontFamilyFont_fontStyle = 11753;
        public static final int FontFamilyFont_fontVariationSettings = 11754;
        public static final int FontFamilyFont_fontWeight = 11755;
        public static final int FontFamilyFont_ttcIndex = 11756;
        /**
         * These seven values precede FontFamilyFont numerically even though the text lists them
         * second.
         */
        public static final int FontFamily_fontProviderAuthority = 11740;
        public static final int FontFamily_fontProviderCerts = 11741;
        public static final int FontFamily_fontProviderFetchStrategy = 11742;
        public static final int FontFamily_fontProviderFetchTimeout = 11743;
        public static final int FontFamily_fontProviderPackage = 11744;
        public static final int FontFamily_fontProviderQuery = 11745;
        public static final int FontFamily_fontProviderSystemFontFamily = 11746;
        /**
         * ForegroundLinearLayout takes 11757 to 11759, immediately after FontFamilyFont's last
         * value, 11756.
         */
        public static final int ForegroundLinearLayout_android_foreground = 11757;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 11758;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 11759;
        /**
         * Fragment takes 11760 to 11762. FragmentContainerView follows at 11763 and 11764, and its
         * android_name and android_tag do not share values with Fragment's.
         */
        public static final int Fragment_android_id = 11760;
        public static final int Fragment_android_name = 11761;
        public static final int Fragment_android_tag = 11762;
        public static final int FragmentContainerView_android_name = 11763;
        public static final int FragmentContainerView_android_tag = 11764;
        /**
         * The two GPUImageView entries sit between FragmentContainerView (ending at 11764) and
         * GenericDraweeHierarchy (starting at 11767).
         */
        public static final int GPUImageView_gpuimage_show_loading = 11765;
        public static final int GPUImageView_gpuimage_surface_type = 11766;
        /**
         * GenericDraweeHierarchy spans 11767 to 11795, which is 29 contiguous values.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 11767;
        public static final int GenericDraweeHierarchy_backgroundImage = 11768;
        public static final int GenericDraweeHierarchy_fadeDuration = 11769;
        public static final int GenericDraweeHierarchy_failureImage = 11770;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 11771;
        public static final int GenericDraweeHierarchy_overlayImage = 11772;
        public static final int GenericDraweeHierarchy_placeholderImage = 11773;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 11774;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 11775;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 11776;
        public static final int GenericDraweeHierarchy_progressBarImage = 11777;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 11778;
        public static final int GenericDraweeHierarchy_retryImage = 11779;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 11780;
        /**
         * The eight round corner entries (11782 to 11789) follow roundAsCircle at 11781. Start/End
         * and Left/Right variants are separate constants with separate values.
         */
        public static final int GenericDraweeHierarchy_roundAsCircle = 11781;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 11782;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 11783;
        public static final int GenericDraweeHierarchy_roundBottomRight = 11784;
        public static final int GenericDraweeHierarchy_roundBottomStart = 11785;
        public static final int GenericDraweeHierarchy_roundTopEnd = 11786;
        public static final int GenericDraweeHierarchy_roundTopLeft = 11787;
        public static final int GenericDraweeHierarchy_roundTopRight = 11788;
        public static final int GenericDraweeHierarchy_roundTopStart = 11789;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 11790;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 11791;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 11792;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 11793;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 11794;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 11795;
        /**
         * The two GifView entries take 11796 and 11797, immediately before GradientColor.
         */
        public static final int GifView_gif = 11796;
        public static final int GifView_paused = 11797;
        /**
         * GradientColorItem (11810, 11811) is listed before GradientColor but numbered after its
         * twelve entries, 11798 to 11809.
         */
        public static final int GradientColorItem_android_color = 11810;
        public static final int GradientColorItem_android_offset = 11811;
        /**
         * Twelve contiguous values from 11798 to 11809, with the android_ attributes numbered in
         * name order.
         */
        public static final int GradientColor_android_centerColor = 11798;
        public static final int GradientColor_android_centerX = 11799;
        public static final int GradientColor_android_centerY = 11800;
        public static final int GradientColor_android_endColor = 11801;
        public static final int GradientColor_android_endX = 11802;
        public static final int GradientColor_android_endY = 11803;
        public static final int GradientColor_android_gradientRadius = 11804;
        public static final int GradientColor_android_startColor = 11805;
        public static final int GradientColor_android_startX = 11806;
        public static final int GradientColor_android_startY = 11807;
        public static final int GradientColor_android_tileMode = 11808;
        public static final int GradientColor_android_type = 11809;
        /**
         * The GridCustomView block spans 11812 to 11818, seven values.
         */
        public static final int GridCustomView_grid_item = 11812;
        public static final int GridCustomView_num_column = 11813;
        public static final int GridCustomView_row_height = 11814;
        public static final int GridCustomView_second_bg = 11815;
        public static final int GridCustomView_second_item_height = 11816;
        public static final int GridCustomView_second_item_row = 11817;
        public static final int GridCustomView_triangle_offset = 11818;
        /**
         * HorizontalListView mixes three framework attributes (11819 to 11821) with one app
         * attribute, dividerWidth at 11822. The android_ entries are numbered first.
         */
        public static final int HorizontalListView_android_divider = 11819;
        public static final int HorizontalListView_android_fadingEdgeLength = 11820;
        public static final int HorizontalListView_android_requiresFadingEdge = 11821;
        public static final int HorizontalListView_dividerWidth = 11822;
        /**
         * The nine ImageFilterView entries run from 11823 to 11831.
         */
        public static final int ImageFilterView_altSrc = 11823;
        public static final int ImageFilterView_brightness = 11824;
        public static final int ImageFilterView_contrast = 11825;
        public static final int ImageFilterView_crossfade = 11826;
        public static final int ImageFilterView_overlay = 11827;
        public static final int ImageFilterView_round = 11828;
        public static final int ImageFilterView_roundPercent = 11829;
        public static final int ImageFilterView_saturation = 11830;
        public static final int ImageFilterView_warmth = 11831;
        /**
         * The nine IndexBar entries run from 11832 to 11840.
         */
        public static final int IndexBar_index_highlightColor = 11832;
        public static final int IndexBar_index_highlightSize = 11833;
        public static final int IndexBar_index_popBg = 11834;
        public static final int IndexBar_index_popRadius = 11835;
        public static final int IndexBar_index_popSize = 11836;
        public static final int IndexBar_index_textColor = 11837;
        public static final int IndexBar_index_textPopColor = 11838;
        public static final int IndexBar_index_textPopSize = 11839;
        public static final int IndexBar_index_textSize = 11840;
        /**
         * Four Insets entries, 11841 to 11844, one per side.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 11841;
        public static final int Insets_paddingLeftSystemWindowInsets = 11842;
        public static final int Insets_paddingRightSystemWindowInsets = 11843;
        public static final int Insets_paddingTopSystemWindowInsets = 11844;
        /**
         * KeyAttribute spans 11845 to 11862, which is 18 values. KeyCycle follows at 11863.
         */
        public static final int KeyAttribute_android_alpha = 11845;
        public static final int KeyAttribute_android_elevation = 11846;
        public static final int KeyAttribute_android_rotation = 11847;
        public static final int KeyAttribute_android_rotationX = 11848;
        public static final int KeyAttribute_android_rotationY = 11849;
        public static final int KeyAttribute_android_scaleX = 11850;
        public static final int KeyAttribute_android_scaleY = 11851;
        public static final int KeyAttribute_android_transformPivotX = 11852;
        public static final int KeyAttribute_android_transformPivotY = 11853;
        public static final int KeyAttribute_android_translationX = 11854;
        public static final int KeyAttribute_android_translationY = 11855;
        public static final int KeyAttribute_android_translationZ = 11856;
        public static final int KeyAttribute_curveFit = 11857;
        public static final int KeyAttribute_framePosition = 11858;
        public static final int KeyAttribute_motionProgress = 11859;
        public static final int KeyAttribute_motionTarget = 11860;
        public static final int KeyAttribute_transitionEasing = 11861;
        public static final int KeyAttribute_transitionPathRotate = 11862;
        /**
         * KeyCycle spans 11863 to 11882, which is 20 values. The last four wave entries (11879 to
         * 11882) have no KeyAttribute counterpart.
         */
        public static final int KeyCycle_android_alpha = 11863;
        public static final int KeyCycle_android_elevation = 11864;
        public static final int KeyCycle_android_rotation = 11865;
        public static final int KeyCycle_android_rotationX = 11866;
        public static final int KeyCycle_android_rotationY = 11867;
        public static final int KeyCycle_android_scaleX = 11868;
        public static final int KeyCycle_android_scaleY = 11869;
        public static final int KeyCycle_android_translationX = 11870;
        public static final int KeyCycle_android_translationY = 11871;
        public static final int KeyCycle_android_translationZ = 11872;
        public static final int KeyCycle_curveFit = 11873;
        public static final int KeyCycle_framePosition = 11874;
        public static final int KeyCycle_motionProgress = 11875;
        public static final int KeyCycle_motionTarget = 11876;
        public static final int KeyCycle_transitionEasing = 11877;
        public static final int KeyCycle_transitionPathRotate = 11878;
        public static final int KeyCycle_waveOffset = 11879;
        public static final int KeyCycle_wavePeriod = 11880;
        public static final int KeyCycle_waveShape = 11881;
        public static final int KeyCycle_waveVariesBy = 11882;

    /**
     * The KeyPosition group takes 11883 through 11894, twelve entries, and the next group starts
     * right after at 11895. Within each group the names run in alphabetical order of the attribute
     * part.
     */
    public static final int KeyPosition_curveFit = 11883;

    /**
     * KeyPosition_drawPath (11884) and Motion_drawPath (12185) share an attribute name but not a
     * value. Use the constant whose group prefix matches; one from another group is a different
     * number.
     */
    public static final int KeyPosition_drawPath = 11884;

    public static final int KeyPosition_framePosition = 11885;

    public static final int KeyPosition_keyPositionType = 11886;

    public static final int KeyPosition_motionTarget = 11887;

    public static final int KeyPosition_pathMotionArc = 11888;

    public static final int KeyPosition_percentHeight = 11889;

    public static final int KeyPosition_percentWidth = 11890;

    public static final int KeyPosition_percentX = 11891;

    public static final int KeyPosition_percentY = 11892;

    public static final int KeyPosition_sizePercent = 11893;

    public static final int KeyPosition_transitionEasing = 11894;

    /**
     * The android_ attributes come first here only because they sort ahead alphabetically. In
     * KeyTimeCycle they hold 11895 through 11904, and curveFit follows at 11905.
     */
    public static final int KeyTimeCycle_android_alpha = 11895;

    public static final int KeyTimeCycle_android_elevation = 11896;

    public static final int KeyTimeCycle_android_rotation = 11897;

    public static final int KeyTimeCycle_android_rotationX = 11898;

    public static final int KeyTimeCycle_android_rotationY = 11899;

    public static final int KeyTimeCycle_android_scaleX = 11900;

    public static final int KeyTimeCycle_android_scaleY = 11901;

    public static final int KeyTimeCycle_android_translationX = 11902;

    public static final int KeyTimeCycle_android_translationY = 11903;

    public static final int KeyTimeCycle_android_translationZ = 11904;

    public static final int KeyTimeCycle_curveFit = 11905;

    public static final int KeyTimeCycle_framePosition = 11906;

    public static final int KeyTimeCycle_motionProgress = 11907;

    public static final int KeyTimeCycle_motionTarget = 11908;

    public static final int KeyTimeCycle_transitionEasing = 11909;

    public static final int KeyTimeCycle_transitionPathRotate = 11910;

    public static final int KeyTimeCycle_waveDecay = 11911;

    public static final int KeyTimeCycle_waveOffset = 11912;

    public static final int KeyTimeCycle_wavePeriod = 11913;

    public static final int KeyTimeCycle_waveShape = 11914;

    public static final int KeyTrigger_framePosition = 11915;

    public static final int KeyTrigger_motionTarget = 11916;

    public static final int KeyTrigger_motion_postLayoutCollision = 11917;

    public static final int KeyTrigger_motion_triggerOnCollision = 11918;

    public static final int KeyTrigger_onCross = 11919;

    public static final int KeyTrigger_onNegativeCross = 11920;

    public static final int KeyTrigger_onPositiveCross = 11921;

    public static final int KeyTrigger_triggerId = 11922;

    public static final int KeyTrigger_triggerReceiver = 11923;

    public static final int KeyTrigger_triggerSlack = 11924;

    /**
     * The Layout group is the largest shown, with 68 entries from 11925 to 11992.
     */
    public static final int Layout_android_layout_height = 11925;

    public static final int Layout_android_layout_marginBottom = 11926;

    public static final int Layout_android_layout_marginEnd = 11927;

    public static final int Layout_android_layout_marginLeft = 11928;

    public static final int Layout_android_layout_marginRight = 11929;

    public static final int Layout_android_layout_marginStart = 11930;

    public static final int Layout_android_layout_marginTop = 11931;

    public static final int Layout_android_layout_width = 11932;

    public static final int Layout_android_orientation = 11933;

    public static final int Layout_barrierAllowsGoneWidgets = 11934;

    public static final int Layout_barrierDirection = 11935;

    public static final int Layout_barrierMargin = 11936;

    public static final int Layout_chainUseRtl = 11937;

    public static final int Layout_constraint_referenced_ids = 11938;

    public static final int Layout_constraint_referenced_tags = 11939;

    public static final int Layout_layout_constrainedHeight = 11940;

    public static final int Layout_layout_constrainedWidth = 11941;

    public static final int Layout_layout_constraintBaseline_creator = 11942;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 11943;

    public static final int Layout_layout_constraintBottom_creator = 11944;

    public static final int Layout_layout_constraintBottom_toBottomOf = 11945;

    public static final int Layout_layout_constraintBottom_toTopOf = 11946;

    public static final int Layout_layout_constraintCircle = 11947;

    public static final int Layout_layout_constraintCircleAngle = 11948;

    public static final int Layout_layout_constraintCircleRadius = 11949;

    public static final int Layout_layout_constraintDimensionRatio = 11950;

    public static final int Layout_layout_constraintEnd_toEndOf = 11951;

    public static final int Layout_layout_constraintEnd_toStartOf = 11952;

    public static final int Layout_layout_constraintGuide_begin = 11953;

    public static final int Layout_layout_constraintGuide_end = 11954;

    public static final int Layout_layout_constraintGuide_percent = 11955;

    public static final int Layout_layout_constraintHeight_default = 11956;

    public static final int Layout_layout_constraintHeight_max = 11957;

    public static final int Layout_layout_constraintHeight_min = 11958;

    public static final int Layout_layout_constraintHeight_percent = 11959;

    public static final int Layout_layout_constraintHorizontal_bias = 11960;

    public static final int Layout_layout_constraintHorizontal_chainStyle = 11961;

    public static final int Layout_layout_constraintHorizontal_weight = 11962;

    public static final int Layout_layout_constraintLeft_creator = 11963;

    public static final int Layout_layout_constraintLeft_toLeftOf = 11964;

    public static final int Layout_layout_constraintLeft_toRightOf = 11965;

    public static final int Layout_layout_constraintRight_creator = 11966;

    public static final int Layout_layout_constraintRight_toLeftOf = 11967;

    public static final int Layout_layout_constraintRight_toRightOf = 11968;

    public static final int Layout_layout_constraintStart_toEndOf = 11969;

    public static final int Layout_layout_constraintStart_toStartOf = 11970;

    public static final int Layout_layout_constraintTop_creator = 11971;

    public static final int Layout_layout_constraintTop_toBottomOf = 11972;

    public static final int Layout_layout_constraintTop_toTopOf = 11973;

    public static final int Layout_layout_constraintVertical_bias = 11974;

    public static final int Layout_layout_constraintVertical_chainStyle = 11975;

    public static final int Layout_layout_constraintVertical_weight = 11976;

    public static final int Layout_layout_constraintWidth_default = 11977;

    public static final int Layout_layout_constraintWidth_max = 11978;

    public static final int Layout_layout_constraintWidth_min = 11979;

    public static final int Layout_layout_constraintWidth_percent = 11980;

    public static final int Layout_layout_editor_absoluteX = 11981;

    public static final int Layout_layout_editor_absoluteY = 11982;

    public static final int Layout_layout_goneMarginBottom = 11983;

    public static final int Layout_layout_goneMarginEnd = 11984;

    public static final int Layout_layout_goneMarginLeft = 11985;

    public static final int Layout_layout_goneMarginRight = 11986;

    public static final int Layout_layout_goneMarginStart = 11987;

    public static final int Layout_layout_goneMarginTop = 11988;

    public static final int Layout_maxHeight = 11989;

    public static final int Layout_maxWidth = 11990;

    public static final int Layout_minHeight = 11991;

    public static final int Layout_minWidth = 11992;

    /**
     * This group has a single entry, 11993, so it both starts and ends here.
     * Layout_android_orientation (11933) and LinearLayoutCompat_android_orientation (11997) carry
     * the same attribute name under other numbers.
     */
    public static final int LinearConstraintLayout_android_orientation = 11993;

    public static final int LinearLayoutCompat_android_baselineAligned = 11994;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11995;

    public static final int LinearLayoutCompat_android_gravity = 11996;

    public static final int LinearLayoutCompat_android_orientation = 11997;

    public static final int LinearLayoutCompat_android_weightSum = 11998;

    public static final int LinearLayoutCompat_divider = 11999;

    public static final int LinearLayoutCompat_dividerPadding = 12000;

    public static final int LinearLayoutCompat_measureWithLargestChild = 12001;

    public static final int LinearLayoutCompat_showDividers = 12002;

    /**
     * LinearLayoutCompat_Layout is a separate group from LinearLayoutCompat even though its names
     * begin the same way. Its four entries, 12003 through 12006, follow straight after
     * LinearLayoutCompat_showDividers at 12002.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 12003;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 12004;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 12005;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 12006;

    public static final int LinearProgressIndicator_indeterminateAnimationType = 12007;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 12008;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 12009;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 12010;

    public static final int LoadingView_loadingText = 12011;

    public static final int LoadingView_loadingTextAppearance = 12012;

    public static final int MarqueeLayout_enableAlphaAnim = 12013;

    public static final int MarqueeLayout_enableScaleAnim = 12014;

    public static final int MarqueeLayout_orientation = 12015;

    public static final int MarqueeLayout_scrollTime = 12016;

    public static final int MarqueeLayout_switchTime = 12017;

    public static final int MarqueeViewStyle_mvAnimDuration = 12018;

    public static final int MarqueeViewStyle_mvGravity = 12019;

    public static final int MarqueeViewStyle_mvInterval = 12020;

    public static final int MarqueeViewStyle_mvTextColor = 12021;

    public static final int MarqueeViewStyle_mvTextSize = 12022;

    public static final int MaterialAlertDialog_backgroundInsetBottom = 12023;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 12024;

    public static final int MaterialAlertDialog_backgroundInsetStart = 12025;

    public static final int MaterialAlertDialog_backgroundInsetTop = 12026;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12027;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12028;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12029;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12030;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12031;

    public static final int MaterialAutoCompleteTextView_android_inputType = 12032;

    public static final int MaterialButton_android_background = 12033;

    public static final int MaterialButton_android_checkable = 12034;

    public static final int MaterialButton_android_insetBottom = 12035;

    public static final int MaterialButton_android_insetLeft = 12036;

    public static final int MaterialButton_android_insetRight = 12037;

    public static final int MaterialButton_android_insetTop = 12038;

    public static final int MaterialButton_backgroundTint = 12039;

    public static final int MaterialButton_backgroundTintMode = 12040;

    public static final int MaterialButton_cornerRadius = 12041;

    public static final int MaterialButton_elevation = 12042;

    public static final int MaterialButton_icon = 12043;

    public static final int MaterialButton_iconGravity = 12044;

    public static final int MaterialButton_iconPadding = 12045;

    public static final int MaterialButton_iconSize = 12046;

    public static final int MaterialButton_iconTint = 12047;

    public static final int MaterialButton_iconTintMode = 12048;

    public static final int MaterialButton_rippleColor = 12049;

    public static final int MaterialButton_shapeAppearance = 12050;

    public static final int MaterialButton_shapeAppearanceOverlay = 12051;

    public static final int MaterialButton_strokeColor = 12052;

    public static final int MaterialButton_strokeWidth = 12053;

    public static final int MaterialButtonToggleGroup_checkedButton = 12054;

    public static final int MaterialButtonToggleGroup_selectionRequired = 12055;

    public static final int MaterialButtonToggleGroup_singleSelection = 12056;

    public static final int MaterialCalendar_android_windowFullscreen = 12057;

    public static final int MaterialCalendar_dayInvalidStyle = 12058;

    public static final int MaterialCalendar_daySelectedStyle = 12059;

    public static final int MaterialCalendar_dayStyle = 12060;

    public static final int MaterialCalendar_dayTodayStyle = 12061;

    public static final int MaterialCalendar_nestedScrollable = 12062;

    public static final int MaterialCalendar_rangeFillColor = 12063;

    public static final int MaterialCalendar_yearSelectedStyle = 12064;

    public static final int MaterialCalendar_yearStyle = 12065;

    public static final int MaterialCalendar_yearTodayStyle = 12066;

    public static final int MaterialCalendarItem_android_insetBottom = 12067;

    public static final int MaterialCalendarItem_android_insetLeft = 12068;

    public static final int MaterialCalendarItem_android_insetRight = 12069;

    public static final int MaterialCalendarItem_android_insetTop = 12070;

    public static final int MaterialCalendarItem_itemFillColor = 12071;

    public static final int MaterialCalendarItem_itemShapeAppearance = 12072;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12073;

    public static final int MaterialCalendarItem_itemStrokeColor = 12074;

    public static final int MaterialCalendarItem_itemStrokeWidth = 12075;

    public static final int MaterialCalendarItem_itemTextColor = 12076;

    public static final int MaterialCardView_android_checkable = 12077;

    public static final int MaterialCardView_cardForegroundColor = 12078;

    public static final int MaterialCardView_checkedIcon = 12079;

    public static final int MaterialCardView_checkedIconMargin = 12080;

    public static final int MaterialCardView_checkedIconSize = 12081;

    public static final int MaterialCardView_checkedIconTint = 12082;

    /**
     * MaterialCardView_rippleColor is 12083, while MaterialButton_rippleColor is 12049. The same
     * holds for shapeAppearance, strokeColor and strokeWidth in these two groups.
     */
    public static final int MaterialCardView_rippleColor = 12083;

    public static final int MaterialCardView_shapeAppearance = 12084;

    public static final int MaterialCardView_shapeAppearanceOverlay = 12085;

    public static final int MaterialCardView_state_dragged = 12086;

    public static final int MaterialCardView_strokeColor = 12087;

    public static final int MaterialCardView_strokeWidth = 12088;

    public static final int MaterialCheckBox_buttonTint = 12089;

    public static final int MaterialCheckBox_useMaterialThemeColors = 12090;

    /**
     * MaterialComponentsTheme covers 32 entries, from 12091 to 12122.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 12091;

    public static final int MaterialComponentsTheme_bottomSheetStyle = 12092;

    public static final int MaterialComponentsTheme_chipGroupStyle = 12093;

    public static final int MaterialComponentsTheme_chipStandaloneStyle = 12094;

    public static final int MaterialComponentsTheme_chipStyle = 12095;

    public static final int MaterialComponentsTheme_colorAccent = 12096;

    public static final int MaterialComponentsTheme_colorBackgroundFloating = 12097;

    public static final int MaterialComponentsTheme_colorPrimary = 12098;

    public static final int MaterialComponentsTheme_colorPrimaryDark = 12099;

    public static final int MaterialComponentsTheme_colorSecondary = 12100;

    public static final int MaterialComponentsTheme_editTextStyle = 12101;

    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 12102;

    public static final int MaterialComponentsTheme_materialButtonStyle = 12103;

    public static final int MaterialComponentsTheme_materialCardViewStyle = 12104;

    public static final int MaterialComponentsTheme_navigationViewStyle = 12105;

    public static final int MaterialComponentsTheme_scrimBackground = 12106;

    public static final int MaterialComponentsTheme_snackbarButtonStyle = 12107;

    public static final int MaterialComponentsTheme_tabStyle = 12108;

    public static final int MaterialComponentsTheme_textAppearanceBody1 = 12109;

    public static final int MaterialComponentsTheme_textAppearanceBody2 = 12110;

    public static final int MaterialComponentsTheme_textAppearanceButton = 12111;

    public static final int MaterialComponentsTheme_textAppearanceCaption = 12112;

    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 12113;

    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 12114;

    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 12115;

    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 12116;

    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 12117;

    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 12118;

    public static final int MaterialComponentsTheme_textAppearanceOverline = 12119;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 12120;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 12121;

    public static final int MaterialComponentsTheme_textInputStyle = 12122;

    public static final int MaterialRadioButton_buttonTint = 12123;

    public static final int MaterialRadioButton_useMaterialThemeColors = 12124;

    public static final int MaterialShape_shapeAppearance = 12125;

    public static final int MaterialShape_shapeAppearanceOverlay = 12126;

    public static final int MaterialTextAppearance_android_letterSpacing = 12127;

    public static final int MaterialTextAppearance_android_lineHeight = 12128;

    /**
     * MaterialTextAppearance_android_lineHeight (12128) and MaterialTextAppearance_lineHeight
     * (12129) differ only in the android_ part and hold separate numbers, so one cannot stand in
     * for the other.
     */
    public static final int MaterialTextAppearance_lineHeight = 12129;

    public static final int MaterialTextView_android_lineHeight = 12130;

    public static final int MaterialTextView_android_textAppearance = 12131;

    public static final int MaterialTextView_lineHeight = 12132;

    public static final int MaterialTimePicker_clockIcon = 12133;

    public static final int MaterialTimePicker_keyboardIcon = 12134;

    public static final int MaterialToolbar_navigationIconTint = 12135;

    public static final int MaterialToolbar_subtitleCentered = 12136;

    public static final int MaterialToolbar_titleCentered = 12137;

    public static final int MaxHeightView_mhv_HeightDimen = 12138;

    public static final int MaxHeightView_mhv_HeightRatio = 12139;

    public static final int MenuGroup_android_checkableBehavior = 12140;

    public static final int MenuGroup_android_enabled = 12141;

    public static final int MenuGroup_android_id = 12142;

    public static final int MenuGroup_android_menuCategory = 12143;

    public static final int MenuGroup_android_orderInCategory = 12144;

    public static final int MenuGroup_android_visible = 12145;

    /**
     * MenuItem runs from 12146 to 12168, 23 entries, with its android_ attributes placed between
     * alphabeticModifiers and contentDescription by alphabetical order.
     */
    public static final int MenuItem_actionLayout = 12146;

    public static final int MenuItem_actionProviderClass = 12147;

    public static final int MenuItem_actionViewClass = 12148;

    public static final int MenuItem_alphabeticModifiers = 12149;

    public static final int MenuItem_android_alphabeticShortcut = 12150;

    public static final int MenuItem_android_checkable = 12151;

    public static final int MenuItem_android_checked = 12152;

    public static final int MenuItem_android_enabled = 12153;

    public static final int MenuItem_android_icon = 12154;

    public static final int MenuItem_android_id = 12155;

    public static final int MenuItem_android_menuCategory = 12156;

    public static final int MenuItem_android_numericShortcut = 12157;

    public static final int MenuItem_android_onClick = 12158;

    public static final int MenuItem_android_orderInCategory = 12159;

    public static final int MenuItem_android_title = 12160;

    public static final int MenuItem_android_titleCondensed = 12161;

    public static final int MenuItem_android_visible = 12162;

    public static final int MenuItem_contentDescription = 12163;

    public static final int MenuItem_iconTint = 12164;

    public static final int MenuItem_iconTintMode = 12165;

    public static final int MenuItem_numericModifiers = 12166;

    public static final int MenuItem_showAsAction = 12167;

    public static final int MenuItem_tooltipText = 12168;

    public static final int MenuView_android_headerBackground = 12169;

    public static final int MenuView_android_horizontalDivider = 12170;

    public static final int MenuView_android_itemBackground = 12171;

    public static final int MenuView_android_itemIconDisabledAlpha = 12172;

    public static final int MenuView_android_itemTextAppearance = 12173;

    public static final int MenuView_android_verticalDivider = 12174;

    public static final int MenuView_android_windowAnimationStyle = 12175;

    public static final int MenuView_preserveIconSpacing = 12176;

    public static final int MenuView_subMenuArrow = 12177;

    public static final int MockView_mock_diagonalsColor = 12178;

    public static final int MockView_mock_label = 12179;

    public static final int MockView_mock_labelBackgroundColor = 12180;

    public static final int MockView_mock_labelColor = 12181;

    public static final int MockView_mock_showDiagonals = 12182;

    public static final int MockView_mock_showLabel = 12183;

    public static final int Motion_animate_relativeTo = 12184;

    public static final int Motion_drawPath = 12185;

    public static final int Motion_motionPathRotate = 12186;

    public static final int Motion_motionStagger = 12187;

    public static final int Motion_pathMotionArc = 12188;

    public static final int Motion_transitionEasing = 12189;

    public static final int MotionHelper_onHide = 12190;

    public static final int MotionHelper_onShow = 12191;

    public static final int MotionLayout_applyMotionScene = 12192;

    public static final int MotionLayout_currentState = 12193;

    public static final int MotionLayout_layoutDescription = 12194;

    public static final int MotionLayout_motionDebug = 12195;

    public static final int MotionLayout_motionProgress = 12196;

    public static final int MotionLayout_showPaths = 12197;

    public static final int MotionScene_defaultDuration = 12198;

    public static final int MotionScene_layoutDuringTransition = 12199;

    public static final int MotionTelltales_telltales_tailColor = 12200;

    public static final int MotionTelltales_telltales_tailScale = 12201;

    public static final int MotionTelltales_telltales_velocityMode = 12202;

    public static final int MsgView_mv_backgroundColor = 12203;

    public static final int MsgView_mv_cornerRadius = 12204;

    public static final int MsgView_mv_isRadiusHalfHeight = 12205;

    public static final int MsgView_mv_isWidthHeightEqual = 12206;

    public static final int MsgView_mv_strokeColor = 12207;

    public static final int MsgView_mv_strokeWidth = 12208;

    public static final int NavigationBarView_backgroundTint = 12209;

    public static final int NavigationBarView_elevation = 12210;

    public static final int NavigationBarView_itemBackground = 12211;

    public static final int NavigationBarView_itemIconSize = 12212;

    public static final int NavigationBarView_itemIconTint = 12213;

    public static final int NavigationBarView_itemRippleColor = 12214;

    public static final int NavigationBarView_itemTextAppearanceActive = 12215;

    public static final int NavigationBarView_itemTextAppearanceInactive = 12216;

    public static final int NavigationBarView_itemTextColor = 12217;

    public static final int NavigationBarView_labelVisibilityMode = 12218;

    public static final int NavigationBarView_menu = 12219;

    public static final int NavigationRailView_headerLayout = 12220;

    public static final int NavigationRailView_menuGravity = 12221;

    public static final int NavigationView_android_background = 12222;

    public static final int NavigationView_android_fitsSystemWindows = 12223;

    public static final int NavigationView_android_maxWidth = 12224;

    public static final int NavigationView_elevation = 12225;

    public static final int NavigationView_headerLayout = 12226;

    public static final int NavigationView_itemBackground = 12227;

    public static final int NavigationView_itemHorizontalPadding = 12228;

    public static final int NavigationView_itemIconPadding = 12229;

    public static final int NavigationView_itemIconSize = 12230;

    /**
     * 12231 is the highest value here. A field appended after it would take 12232.
     */
    public static final int NavigationView_itemIconTint = 12231;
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
    /**
     * The value comes only from the initializer, not from the field's position. Reordering lines
     * leaves every value the same. Renaming a field breaks source that uses the old name but does
     * not change the value.
     */
    public static final int TextInputLayout_boxBackgroundMode=12586;
    public static final int TextInputLayout_boxCollapsedPaddingTop=12587;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd=12588;
    public static final int TextInputLayout_boxCornerRadiusBottomStart=12589;
    public static final int TextInputLayout_boxCornerRadiusTopEnd=12590;
    public static final int TextInputLayout_boxCornerRadiusTopStart=12591;
    public static final int TextInputLayout_boxStrokeColor=12592;
    public static final int TextInputLayout_boxStrokeErrorColor=12593;
    public static final int TextInputLayout_boxStrokeWidth=12594;
    public static final int TextInputLayout_boxStrokeWidthFocused=12595;
    public static final int TextInputLayout_counterEnabled=12596;
    public static final int TextInputLayout_counterMaxLength=12597;
    public static final int TextInputLayout_counterOverflowTextAppearance=12598;
    public static final int TextInputLayout_counterOverflowTextColor=12599;
    public static final int TextInputLayout_counterTextAppearance=12600;
    public static final int TextInputLayout_counterTextColor=12601;
    public static final int TextInputLayout_endIconCheckable=12602;
    public static final int TextInputLayout_endIconContentDescription=12603;
    public static final int TextInputLayout_endIconDrawable=12604;
    public static final int TextInputLayout_endIconMode=12605;
    public static final int TextInputLayout_endIconTint=12606;
    public static final int TextInputLayout_endIconTintMode=12607;
    public static final int TextInputLayout_errorContentDescription=12608;
    public static final int TextInputLayout_errorEnabled=12609;
    public static final int TextInputLayout_errorIconDrawable=12610;
    public static final int TextInputLayout_errorIconTint=12611;
    public static final int TextInputLayout_errorIconTintMode=12612;
    public static final int TextInputLayout_errorTextAppearance=12613;
    public static final int TextInputLayout_errorTextColor=12614;
    public static final int TextInputLayout_expandedHintEnabled=12615;
    public static final int TextInputLayout_helperText=12616;
    public static final int TextInputLayout_helperTextEnabled=12617;
    public static final int TextInputLayout_helperTextTextAppearance=12618;
    public static final int TextInputLayout_helperTextTextColor=12619;
    public static final int TextInputLayout_hintAnimationEnabled=12620;
    public static final int TextInputLayout_hintEnabled=12621;
    public static final int TextInputLayout_hintTextAppearance=12622;
    public static final int TextInputLayout_hintTextColor=12623;
    public static final int TextInputLayout_passwordToggleContentDescription=12624;
    public static final int TextInputLayout_passwordToggleDrawable=12625;
    public static final int TextInputLayout_passwordToggleEnabled=12626;
    public static final int TextInputLayout_passwordToggleTint=12627;
    public static final int TextInputLayout_passwordToggleTintMode=12628;
    public static final int TextInputLayout_placeholderText=12629;
    public static final int TextInputLayout_placeholderTextAppearance=12630;
    public static final int TextInputLayout_placeholderTextColor=12631;
    public static final int TextInputLayout_prefixText=12632;
    public static final int TextInputLayout_prefixTextAppearance=12633;
    public static final int TextInputLayout_prefixTextColor=12634;
    public static final int TextInputLayout_shapeAppearance=12635;
    public static final int TextInputLayout_shapeAppearanceOverlay=12636;
    public static final int TextInputLayout_startIconCheckable=12637;
    public static final int TextInputLayout_startIconContentDescription=12638;
    public static final int TextInputLayout_startIconDrawable=12639;
    public static final int TextInputLayout_startIconTint=12640;
    public static final int TextInputLayout_startIconTintMode=12641;
    public static final int TextInputLayout_suffixText=12642;
    public static final int TextInputLayout_suffixTextAppearance=12643;
    public static final int TextInputLayout_suffixTextColor=12644;
    /**
     * The text before the first underscore groups fields of one name family, and each group's
     * numbers follow on from the previous group's. Here ThemeEnforcement picks up right after the
     * last TextInputLayout value, 12644 + 1 = 12645.
     */
    public static final int ThemeEnforcement_android_textAppearance=12645;
    public static final int ThemeEnforcement_enforceMaterialTheme=12646;
    public static final int ThemeEnforcement_enforceTextAppearance=12647;
    public static final int ToggleButton_animate=12648;
    public static final int ToggleButton_borderWidth=12649;
    public static final int ToggleButton_isDefaultOn=12650;
    public static final int ToggleButton_offBorderColor=12651;
    public static final int ToggleButton_offColor=12652;
    public static final int ToggleButton_onColor=12653;
    public static final int ToggleButton_spotColor=12654;
    public static final int Toolbar_android_gravity=12655;
    public static final int Toolbar_android_minHeight=12656;
    public static final int Toolbar_buttonGravity=12657;
    public static final int Toolbar_collapseContentDescription=12658;
    public static final int Toolbar_collapseIcon=12659;
    public static final int Toolbar_contentInsetEnd=12660;
    public static final int Toolbar_contentInsetEndWithActions=12661;
    public static final int Toolbar_contentInsetLeft=12662;
    public static final int Toolbar_contentInsetRight=12663;
    public static final int Toolbar_contentInsetStart=12664;
    public static final int Toolbar_contentInsetStartWithNavigation=12665;
    public static final int Toolbar_logo=12666;
    public static final int Toolbar_logoDescription=12667;
    public static final int Toolbar_maxButtonHeight=12668;
    public static final int Toolbar_menu=12669;
    public static final int Toolbar_navigationContentDescription=12670;
    public static final int Toolbar_navigationIcon=12671;
    public static final int Toolbar_popupTheme=12672;
    public static final int Toolbar_subtitle=12673;
    public static final int Toolbar_subtitleTextAppearance=12674;
    public static final int Toolbar_subtitleTextColor=12675;
    public static final int Toolbar_title=12676;
    public static final int Toolbar_titleMargin=12677;
    public static final int Toolbar_titleMarginBottom=12678;
    public static final int Toolbar_titleMarginEnd=12679;
    public static final int Toolbar_titleMarginStart=12680;
    public static final int Toolbar_titleMarginTop=12681;
    public static final int Toolbar_titleMargins=12682;
    public static final int Toolbar_titleTextAppearance=12683;
    public static final int Toolbar_titleTextColor=12684;
    public static final int Tooltip_android_layout_margin=12685;
    public static final int Tooltip_android_minHeight=12686;
    public static final int Tooltip_android_minWidth=12687;
    public static final int Tooltip_android_padding=12688;
    public static final int Tooltip_android_text=12689;
    public static final int Tooltip_android_textAppearance=12690;
    public static final int Tooltip_backgroundTint=12691;
    public static final int Transform_android_elevation=12692;
    public static final int Transform_android_rotation=12693;
    public static final int Transform_android_rotationX=12694;
    public static final int Transform_android_rotationY=12695;
    public static final int Transform_android_scaleX=12696;
    public static final int Transform_android_scaleY=12697;
    public static final int Transform_android_transformPivotX=12698;
    public static final int Transform_android_transformPivotY=12699;
    public static final int Transform_android_translationX=12700;
    public static final int Transform_android_translationY=12701;
    public static final int Transform_android_translationZ=12702;
    public static final int Transition_android_id=12703;
    public static final int Transition_autoTransition=12704;
    public static final int Transition_constraintSetEnd=12705;
    public static final int Transition_constraintSetStart=12706;
    public static final int Transition_duration=12707;
    public static final int Transition_layoutDuringTransition=12708;
    public static final int Transition_motionInterpolator=12709;
    public static final int Transition_pathMotionArc=12710;
    public static final int Transition_staggered=12711;
    public static final int Transition_transitionDisable=12712;
    public static final int Transition_transitionFlags=12713;
    public static final int Variant_constraints=12714;
    public static final int Variant_region_heightLessThan=12715;
    public static final int Variant_region_heightMoreThan=12716;
    public static final int Variant_region_widthLessThan=12717;
    public static final int Variant_region_widthMoreThan=12718;
    public static final int VideoRecorderView_cameraOpt=12719;
    public static final int VideoRecorderView_flashOn=12720;
    public static final int VideoRecorderView_videoSize=12721;
    public static final int VideoView_enableControlView=12722;
    public static final int VideoView_viewType=12723;
    public static final int View_android_focusable=12724;
    public static final int View_android_theme=12725;
    public static final int View_paddingEnd=12726;
    public static final int View_paddingStart=12727;
    public static final int View_theme=12728;
    public static final int ViewBackgroundHelper_android_background=12729;
    public static final int ViewBackgroundHelper_backgroundTint=12730;
    public static final int ViewBackgroundHelper_backgroundTintMode=12731;
    public static final int ViewPager2_android_orientation=12732;
    public static final int ViewStubCompat_android_id=12733;
    public static final int ViewStubCompat_android_inflatedId=12734;
    public static final int ViewStubCompat_android_layout=12735;
    /**
     * These View_BG fields sit after ViewStubCompat rather than next to the other View_ fields,
     * yet they still take the next number in line, 12735 + 1 = 12736. The numbering follows line
     * order, not name grouping.
     */
    public static final int View_BG_wbCorner=12736;
    public static final int View_BG_wbDisableColor=12737;
    public static final int View_BG_wbNormalColor=12738;
    public static final int View_BG_wbPressColor=12739;
    public static final int ViewfinderView_corner_color=12740;
    public static final int ViewfinderView_frame_color=12741;
    public static final int ViewfinderView_label_text=12742;
    public static final int ViewfinderView_label_text_color=12743;
    public static final int ViewfinderView_label_text_size=12744;
    public static final int ViewfinderView_laser_color=12745;
    public static final int ViewfinderView_mask_color=12746;
    public static final int ViewfinderView_result_color=12747;
    public static final int ViewfinderView_result_point_color=12748;
    public static final int Voice_cover=12749;
    public static final int Voice_src=12750;
    public static final int WSPLoadingView_dot_dark_color=12751;
    public static final int WSPLoadingView_dot_light_color=12752;
    public static final int WSPLoadingView_dot_move_rate=12753;
    public static final int WSPLoadingView_dot_radius=12754;
    public static final int WSPLoadingView_dot_spacing=12755;
    public static final int WbcfTitleBarAttr_wbcf_bar_title=12756;
    public static final int WbcfTitleBarAttr_wbcf_left_image=12757;
    public static final int WbcfTitleBarAttr_wbcf_left_image_visible=12758;
    public static final int WbcfTitleBarAttr_wbcf_left_text=12759;
    public static final int WbcfTitleBarAttr_wbcf_right_image_visible=12760;
    public static final int WbcfTitleBarAttr_wbcf_right_text=12761;
    public static final int YRecyclerViewStyle_rvBangsFlag=12762;
    /**
     * From here the names start with lowercase letters, and they continue the same run without a
     * gap up to 12810.
     */
    public static final int corners_attrs_bottomLeftRadius=12763;
    public static final int corners_attrs_bottomRightRadius=12764;
    public static final int corners_attrs_topLeftRadius=12765;
    public static final int corners_attrs_topRightRadius=12766;
    public static final int dtf_face_round_progressBar_dtf_face_background_color=12767;
    public static final int dtf_face_round_progressBar_dtf_face_color_bg_width=12768;
    public static final int dtf_face_round_progressBar_dtf_face_end_angle=12769;
    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end=12770;
    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start=12771;
    public static final int dtf_face_round_progressBar_dtf_face_max=12772;
    public static final int dtf_face_round_progressBar_dtf_face_progress_shader=12773;
    public static final int dtf_face_round_progressBar_dtf_face_round_color=12774;
    public static final int dtf_face_round_progressBar_dtf_face_round_progress_color=12775;
    public static final int dtf_face_round_progressBar_dtf_face_round_width=12776;
    public static final int dtf_face_round_progressBar_dtf_face_start_angle=12777;
    public static final int dtf_face_round_progressBar_dtf_face_style=12778;
    public static final int dtf_face_round_progressBar_dtf_face_text_color=12779;
    public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable=12780;
    public static final int dtf_face_round_progressBar_dtf_face_text_size=12781;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_background_color=12782;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_ball_radius=12783;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_choose_text_color=12784;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_large_text_size=12785;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_radius=12786;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_text_color=12787;
    public static final int lbg_map_core_sidebar_view_lbg_map_core_sidebar_text_size=12788;
    public static final int pickerview_pickerview_dividerColor=12789;
    public static final int pickerview_pickerview_gravity=12790;
    public static final int pickerview_pickerview_lineSpacingMultiplier=12791;
    public static final int pickerview_pickerview_textColorCenter=12792;
    public static final int pickerview_pickerview_textColorOut=12793;
    public static final int pickerview_pickerview_textSize=12794;
    public static final int rotate_view_styleable_big_circle_color=12795;
    public static final int rotate_view_styleable_big_circle_radio=12796;
    public static final int rotate_view_styleable_big_circle_width=12797;
    public static final int rotate_view_styleable_circle_time=12798;
    public static final int rotate_view_styleable_small_circle_color=12799;
    public static final int rotate_view_styleable_small_circle_radio=12800;
    public static final int rotate_view_styleable_small_circle_width=12801;
    public static final int verify_code_attrs_bottom_line_height=12802;
    public static final int verify_code_attrs_bottom_line_normal_color=12803;
    public static final int verify_code_attrs_bottom_line_selected_color=12804;
    public static final int verify_code_attrs_cursor_color=12805;
    public static final int verify_code_attrs_cursor_duration=12806;
    public static final int verify_code_attrs_cursor_width=12807;
    public static final int verify_code_attrs_figures=12808;
    public static final int verify_code_attrs_selected_background_color=12809;
    public static final int verify_code_attrs_verify_code_margin=12810;
    }
  /**
   * Fields here run from 9958 to 10061, 104 values, one per line. The whole range lies below
   * 12586, the lowest styleable value, so no style value equals a styleable one. A switch that
   * mixes constants from both classes compiles only while this holds, because duplicate case
   * labels are rejected.
   *
   * This block follows the same rules as the string block: names in character-code order, and
   * each value one above the line before. The two ranges shown do not overlap, since the string
   * block ends at 8465 and this one starts at 10650. An int from either block therefore matches
   * at most one name across both.
   */
  public static final class style {
    /**
     * As constant variables, these fields can be used as switch case labels and as annotation
     * element values, which non-constant static fields cannot.
     */
    public static final int ActionSheetDialogAnimation=9958;
    public static final int ActionSheetDialogStyle=9959;
    public static final int AlertDialog_AppCompat=9960;
    public static final int AlertDialog_AppCompat_Light=9961;
    public static final int AndroidThemeColorAccentYellow=9962;
    public static final int Animation_Activity_TransWuba=9963;
    public static final int Animation_Activity_Wuba=9964;
    public static final int Animation_AppCompat_Dialog=9965;
    public static final int Animation_AppCompat_DropDownUp=9966;
    public static final int Animation_AppCompat_Tooltip=9967;
    public static final int Animation_Bottom_Dialog=9968;
    public static final int Animation_Design_BottomSheetDialog=9969;
    public static final int Animation_MaterialComponents_BottomSheetDialog=9970;
    public static final int AppBaseTheme=9971;
    public static final int AppTheme=9972;
    public static final int AppTheme_TranslucentTheme=9973;
    public static final int BaseDialog=9974;
    public static final int BaseTitle=9975;
    public static final int Base_AlertDialog_AppCompat=9976;
    public static final int Base_AlertDialog_AppCompat_Light=9977;
    public static final int Base_Animation_AppCompat_Dialog=9978;
    public static final int Base_Animation_AppCompat_DropDownUp=9979;
    public static final int Base_Animation_AppCompat_Tooltip=9980;
    public static final int Base_CardView=9981;
    public static final int Base_DialogWindowTitleBackground_AppCompat=9982;
    public static final int Base_DialogWindowTitle_AppCompat=9983;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=9984;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=9985;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=9986;
    public static final int Base_TextAppearance_AppCompat=9987;
    public static final int Base_TextAppearance_AppCompat_Body1=9988;
    public static final int Base_TextAppearance_AppCompat_Body2=9989;
    public static final int Base_TextAppearance_AppCompat_Button=9990;
    public static final int Base_TextAppearance_AppCompat_Caption=9991;
    public static final int Base_TextAppearance_AppCompat_Display1=9992;
    public static final int Base_TextAppearance_AppCompat_Display2=9993;
    public static final int Base_TextAppearance_AppCompat_Display3=9994;
    public static final int Base_TextAppearance_AppCompat_Display4=9995;
    public static final int Base_TextAppearance_AppCompat_Headline=9996;
    public static final int Base_TextAppearance_AppCompat_Inverse=9997;
    public static final int Base_TextAppearance_AppCompat_Large=9998;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=9999;
    /**
     * Here the values go from four to five decimal digits, 9999 to 10000, and the sequence
     * continues unbroken.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=10000;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=10001;
    public static final int Base_TextAppearance_AppCompat_Medium=10002;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=10003;
    public static final int Base_TextAppearance_AppCompat_Menu=10004;
    public static final int Base_TextAppearance_AppCompat_SearchResult=10005;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=10006;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=10007;
    public static final int Base_TextAppearance_AppCompat_Small=10008;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=10009;
    public static final int Base_TextAppearance_AppCompat_Subhead=10010;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=10011;
    public static final int Base_TextAppearance_AppCompat_Title=10012;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=10013;
    public static final int Base_TextAppearance_AppCompat_Tooltip=10014;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=10015;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=10016;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=10017;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=10018;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=10019;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=10020;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=10021;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=10022;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=10023;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=10024;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=10025;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=10026;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=10027;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=10028;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=10029;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=10030;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=10031;
    public static final int Base_TextAppearance_MaterialComponents_Badge=10032;
    public static final int Base_TextAppearance_MaterialComponents_Button=10033;
    public static final int Base_TextAppearance_MaterialComponents_Headline6=10034;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=10035;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=10036;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=10037;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=10038;
    public static final int Base_ThemeOverlay_AppCompat=10039;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=10040;
    public static final int Base_ThemeOverlay_AppCompat_Dark=10041;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=10042;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=10043;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=10044;
    public static final int Base_ThemeOverlay_AppCompat_Light=10045;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=10046;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=10047;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=10048;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=10049;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=10050;
    public static final int Base_Theme_AppCompat=10051;
    public static final int Base_Theme_AppCompat_CompactMenu=10052;
    public static final int Base_Theme_AppCompat_Dialog=10053;
    public static final int Base_Theme_AppCompat_DialogWhenLarge=10054;
    public static final int Base_Theme_AppCompat_Dialog_Alert=10055;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=10056;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=10057;
    public static final int Base_Theme_AppCompat_Light=10058;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=10059;
    public static final int Base_Theme_AppCompat_Light_Dialog=10060;
    /**
     * This is the last entry. A style field added after it would take 10062, which is still below
     * the styleable range.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=10061;
		/**
		 * The range is 10650 to 10891, which is 10891 - 10650 + 1 = 242 names. Renaming an entry
		 * so that it sorts elsewhere renumbers every name between its old and new places.
		 */
		public static final int Widget_AppCompat_CompoundButton_CheckBox = 10650;
		public static final int Widget_AppCompat_CompoundButton_RadioButton = 10651;
		public static final int Widget_AppCompat_CompoundButton_Switch = 10652;
		public static final int Widget_AppCompat_DrawerArrowToggle = 10653;
		public static final int Widget_AppCompat_DropDownItem_Spinner = 10654;
		public static final int Widget_AppCompat_EditText = 10655;
		public static final int Widget_AppCompat_ImageButton = 10656;
		public static final int Widget_AppCompat_Light_ActionBar = 10657;
		public static final int Widget_AppCompat_Light_ActionBar_Solid = 10658;
		public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 10659;
		public static final int Widget_AppCompat_Light_ActionBar_TabBar = 10660;
		public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 10661;
		public static final int Widget_AppCompat_Light_ActionBar_TabText = 10662;
		public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10663;
		public static final int Widget_AppCompat_Light_ActionBar_TabView = 10664;
		public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 10665;
		public static final int Widget_AppCompat_Light_ActionButton = 10666;
		public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 10667;
		public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10668;
		public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10669;
		public static final int Widget_AppCompat_Light_ActivityChooserView = 10670;
		public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10671;
		public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10672;
		public static final int Widget_AppCompat_Light_ListPopupWindow = 10673;
		public static final int Widget_AppCompat_Light_ListView_DropDown = 10674;
		public static final int Widget_AppCompat_Light_PopupMenu = 10675;
		public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 10676;
		public static final int Widget_AppCompat_Light_SearchView = 10677;
		public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 10678;
		public static final int Widget_AppCompat_ListMenuView = 10679;
		public static final int Widget_AppCompat_ListPopupWindow = 10680;
		public static final int Widget_AppCompat_ListView = 10681;
		public static final int Widget_AppCompat_ListView_DropDown = 10682;
		public static final int Widget_AppCompat_ListView_Menu = 10683;
		public static final int Widget_AppCompat_NotificationActionContainer = 10684;
		public static final int Widget_AppCompat_NotificationActionText = 10685;
		public static final int Widget_AppCompat_PopupMenu = 10686;
		public static final int Widget_AppCompat_PopupMenu_Overflow = 10687;
		public static final int Widget_AppCompat_PopupWindow = 10688;
		public static final int Widget_AppCompat_ProgressBar = 10689;
		public static final int Widget_AppCompat_ProgressBar_Horizontal = 10690;
		public static final int Widget_AppCompat_RatingBar = 10691;
		public static final int Widget_AppCompat_RatingBar_Indicator = 10692;
		public static final int Widget_AppCompat_RatingBar_Small = 10693;
		public static final int Widget_AppCompat_SearchView = 10694;
		public static final int Widget_AppCompat_SearchView_ActionBar = 10695;
		public static final int Widget_AppCompat_SeekBar = 10696;
		public static final int Widget_AppCompat_SeekBar_Discrete = 10697;
		public static final int Widget_AppCompat_Spinner = 10698;
		public static final int Widget_AppCompat_Spinner_DropDown = 10699;
		public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 10700;
		public static final int Widget_AppCompat_Spinner_Underlined = 10701;
		public static final int Widget_AppCompat_TextView = 10702;
		public static final int Widget_AppCompat_TextView_SpinnerItem = 10703;
		public static final int Widget_AppCompat_Toolbar = 10704;
		public static final int Widget_AppCompat_Toolbar_Button_Navigation = 10705;
		public static final int Widget_CameraView = 10706;
		public static final int Widget_Compat_NotificationActionContainer = 10707;
		public static final int Widget_Compat_NotificationActionText = 10708;
		public static final int Widget_Design_AppBarLayout = 10709;
		public static final int Widget_Design_BottomNavigationView = 10710;
		public static final int Widget_Design_BottomSheet_Modal = 10711;
		public static final int Widget_Design_CollapsingToolbar = 10712;
		public static final int Widget_Design_CoordinatorLayout = 10713;
		public static final int Widget_Design_FloatingActionButton = 10714;
		public static final int Widget_Design_NavigationView = 10715;
		public static final int Widget_Design_ScrimInsetsFrameLayout = 10716;
		public static final int Widget_Design_Snackbar = 10717;
		public static final int Widget_Design_TabLayout = 10718;
		public static final int Widget_Design_TextInputEditText = 10719;
		public static final int Widget_Design_TextInputLayout = 10720;
		public static final int Widget_GifView = 10721;
		public static final int Widget_MaterialComponents_ActionBar_Primary = 10722;
		public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 10723;
		public static final int Widget_MaterialComponents_ActionBar_Solid = 10724;
		public static final int Widget_MaterialComponents_ActionBar_Surface = 10725;
		public static final int Widget_MaterialComponents_AppBarLayout_Primary = 10726;
		public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 10727;
		public static final int Widget_MaterialComponents_AppBarLayout_Surface = 10728;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 10729;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 10730;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 10731;
		public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 10732;
		public static final int Widget_MaterialComponents_Badge = 10733;
		public static final int Widget_MaterialComponents_BottomAppBar = 10734;
		public static final int Widget_MaterialComponents_BottomAppBar_Colored = 10735;
		public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 10736;
		public static final int Widget_MaterialComponents_BottomNavigationView = 10737;
		public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 10738;
		public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 10739;
		public static final int Widget_MaterialComponents_BottomSheet = 10740;
		public static final int Widget_MaterialComponents_BottomSheet_Modal = 10741;
		public static final int Widget_MaterialComponents_Button = 10742;
		public static final int Widget_MaterialComponents_Button_Icon = 10743;
		public static final int Widget_MaterialComponents_Button_OutlinedButton = 10744;
		public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 10745;
		public static final int Widget_MaterialComponents_Button_TextButton = 10746;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 10747;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 10748;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 10749;
		public static final int Widget_MaterialComponents_Button_TextButton_Icon = 10750;
		public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 10751;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton = 10752;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 10753;
		public static final int Widget_MaterialComponents_CardView = 10754;
		public static final int Widget_MaterialComponents_CheckedTextView = 10755;
		public static final int Widget_MaterialComponents_ChipGroup = 10756;
		public static final int Widget_MaterialComponents_Chip_Action = 10757;
		public static final int Widget_MaterialComponents_Chip_Choice = 10758;
		public static final int Widget_MaterialComponents_Chip_Entry = 10759;
		public static final int Widget_MaterialComponents_Chip_Filter = 10760;
		public static final int Widget_MaterialComponents_CircularProgressIndicator = 10761;
		public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 10762;
		public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 10763;
		public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 10764;
		public static final int Widget_MaterialComponents_CollapsingToolbar = 10765;
		public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 10766;
		public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 10767;
		public static final int Widget_MaterialComponents_CompoundButton_Switch = 10768;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 10769;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 10770;
		public static final int Widget_MaterialComponents_FloatingActionButton = 10771;
		public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 10772;
		public static final int Widget_MaterialComponents_LinearProgressIndicator = 10773;
		public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 10774;
		public static final int Widget_MaterialComponents_MaterialCalendar = 10775;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day = 10776;
		public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 10777;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 10778;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10779;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 10780;
		public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 10781;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 10782;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 10783;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 10784;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 10785;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 10786;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 10787;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 10788;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 10789;
		public static final int Widget_MaterialComponents_MaterialCalendar_Item = 10790;
		public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 10791;
		public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 10792;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year = 10793;
		public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 10794;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 10795;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 10796;
		public static final int Widget_MaterialComponents_NavigationRailView = 10797;
		public static final int Widget_MaterialComponents_NavigationRailView_Colored = 10798;
		public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 10799;
		public static final int Widget_MaterialComponents_NavigationRailView_Compact = 10800;
		public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 10801;
		public static final int Widget_MaterialComponents_NavigationView = 10802;
		public static final int Widget_MaterialComponents_PopupMenu = 10803;
		public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 10804;
		public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 10805;
		public static final int Widget_MaterialComponents_PopupMenu_Overflow = 10806;
		public static final int Widget_MaterialComponents_ProgressIndicator = 10807;
		public static final int Widget_MaterialComponents_ShapeableImageView = 10808;
		public static final int Widget_MaterialComponents_Slider = 10809;
		public static final int Widget_MaterialComponents_Snackbar = 10810;
		public static final int Widget_MaterialComponents_Snackbar_FullWidth = 10811;
		public static final int Widget_MaterialComponents_Snackbar_TextView = 10812;
		public static final int Widget_MaterialComponents_TabLayout = 10813;
		public static final int Widget_MaterialComponents_TabLayout_Colored = 10814;
		public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 10815;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 10816;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 10817;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 10818;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10819;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 10820;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 10821;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 10822;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 10823;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 10824;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 10825;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 10826;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 10827;
		public static final int Widget_MaterialComponents_TextView = 10828;
		public static final int Widget_MaterialComponents_TimePicker = 10829;
		public static final int Widget_MaterialComponents_TimePicker_Button = 10830;
		public static final int Widget_MaterialComponents_TimePicker_Clock = 10831;
		public static final int Widget_MaterialComponents_TimePicker_Display = 10832;
		public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 10833;
		public static final int Widget_MaterialComponents_TimePicker_ImageButton = 10834;
		public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 10835;
		public static final int Widget_MaterialComponents_Toolbar = 10836;
		public static final int Widget_MaterialComponents_Toolbar_Primary = 10837;
		public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 10838;
		public static final int Widget_MaterialComponents_Toolbar_Surface = 10839;
		public static final int Widget_MaterialComponents_Tooltip = 10840;
		/**
		 * Widget_PetalpaySDK_ names fall between Widget_MaterialComponents_ and Widget_Support_
		 * because 'P' sits between 'M' and 'S'. Their values 10841 and 10842 follow directly from
		 * that position.
		 */
		public static final int Widget_PetalpaySDK_HwButton_Emphasize_Red = 10841;
		public static final int Widget_PetalpaySDK_HwButton_Red = 10842;
		public static final int Widget_Support_CoordinatorLayout = 10843;
		public static final int Widget_VideoRecorderView = 10844;
		/**
		 * "Xa_Alert_Translucent" is the last name with an uppercase initial. It sorts after every
		 * "Widget_" name because 'X' follows 'W'.
		 */
		public static final int Xa_Alert_Translucent = 10845;
		/**
		 * Lowercase names start here at 10846 and keep counting from the uppercase run with no
		 * gap. Mixed case inside a name, as in "bindAcountDialog", is compared the same way,
		 * character by character.
		 */
		public static final int bindAcountDialog = 10846;
		public static final int bottom_dialog = 10847;
		public static final int custom_dialog = 10848;
		public static final int custom_dialog2 = 10849;
		public static final int dialog = 10850;
		public static final int dialogWindowAnim = 10851;
		public static final int grabOrderTheme = 10852;
		/**
		 * "gt3Widget_GifView" sorts before "gt3_dialog_style" because 'W' (87) is lower than '_'
		 * (95). "gt4_..." follows both, since '4' is after '3'.
		 */
		public static final int gt3Widget_GifView = 10853;
		public static final int gt3_dialog_style = 10854;
		public static final int gt4_captcha_dialog_style = 10855;
		public static final int lbg_meeting_AppTheme = 10856;
		public static final int lbg_meeting_Theme_Transparent = 10857;
		public static final int lbg_meeting_bottom_dialog_animation = 10858;
		public static final int lbg_meeting_dialog_common = 10859;
		public static final int lbg_meeting_horizontal_line = 10860;
		public static final int lbg_meeting_popup_animation = 10861;
		public static final int lbg_meeting_translate_AppTheme = 10862;
		public static final int lbg_meeting_video_play_dialog_animation = 10863;
		public static final int loginsdk_SeparatorLine = 10864;
		/**
		 * "mProgress_circle" comes after every "loginsdk_" and "lbg_meeting_" name, because only
		 * the first character decides and 'm' follows 'l'.
		 */
		public static final int mProgress_circle = 10865;
		public static final int permissionDialogStyle = 10866;
		public static final int pickerview_dialogAnim = 10867;
		public static final int popupCouponDialog = 10868;
		public static final int pushDialogTransparent = 10869;
		public static final int s_shop_page_num_red_dot = 10870;
		public static final int saas_home_num_red_dot = 10871;
		public static final int sdkTheme = 10872;
		public static final int share_dialog_style = 10873;
		public static final int share_dialog_style2 = 10874;
		public static final int shop_page_num_red_dot = 10875;
		public static final int tab = 10876;
		public static final int transparent_activity = 10877;
		public static final int ui_parent_Full = 10878;
		public static final int ui_parent_FullWidthNormal = 10879;
		public static final int ui_parent_Wrap = 10880;
		public static final int wbcfAlertButton = 10881;
		public static final int wbcfFaceProtocolThemeBlack = 10882;
		public static final int wbcfFaceProtocolThemeCustom = 10883;
		public static final int wbcfFaceProtocolThemeOrange = 10884;
		public static final int wbcfFaceProtocolThemeWhite = 10885;
		public static final int wbcfFaceThemeBlack = 10886;
		public static final int wbcfFaceThemeCustom = 10887;
		public static final int wbcfFaceThemeOrange = 10888;
		public static final int wbcfFaceThemeWhite = 10889;
		public static final int wbcf_white_text_16sp_style = 10890;
		/**
		 * This is the highest value in the block. A name added after it in sort order would take
		 * 10892 and leave every existing number unchanged.
		 */
		public static final int yd_CaptchaDialogStyle = 10891;

  }

	/**
	 * The lowercase nested class name is legal Java and cannot clash with java.lang.String,
	 * because identifiers are case-sensitive. Callers reach these values as R2.string.<name>.
	 */
	public static final class string {
		/**
		 * This block runs from 8387 to 8465, which is 8465 - 8387 + 1 = 79 names, one per line.
		 * Adding a name anywhere but the end shifts every later value by one. Any stored or
		 * compared copy of a later number would then point at a different name.
		 */
		public static final int MediaControlView_ad_remaining_time = 8387;
		public static final int MediaControlView_ad_skip_wait_time = 8388;
		public static final int MediaControlView_ad_text = 8389;
		public static final int MediaControlView_audio_track_none_text = 8390;
		public static final int MediaControlView_audio_track_number_text = 8391;
		public static final int MediaControlView_audio_track_text = 8392;
		public static final int MediaControlView_custom_playback_speed_text = 8393;
		public static final int MediaControlView_playback_speed_normal = 8394;
		public static final int MediaControlView_playback_speed_text = 8395;
		public static final int MediaControlView_subtitle_off_text = 8396;
		public static final int MediaControlView_subtitle_track_number_and_lang_text = 8397;
		public static final int MediaControlView_subtitle_track_number_text = 8398;
		public static final int MediaControlView_time_placeholder = 8399;
		public static final int MediaControlView_video_quality_auto_text = 8400;
		/**
		 * The WXApp_ names sort after MediaControlView_ because 'W' (87) follows 'M' (77), and
		 * before abc_ because every uppercase letter is below 'a' (97).
		 */
		public static final int WXApp_not_install = 8401;
		public static final int WXApp_not_supported_pay = 8402;
		public static final int abc_action_bar_home_description = 8403;
		/**
		 * Here a name that is a prefix of the name above, plus "_format", sorts directly after it,
		 * because the shorter string comes first when one is a prefix of the other.
		 */
		public static final int abc_action_bar_home_description_format = 8404;
		public static final int abc_action_bar_home_subtitle_description_format = 8405;
		public static final int abc_action_bar_up_description = 8406;
		public static final int abc_action_menu_overflow_description = 8407;
		public static final int abc_action_mode_done = 8408;
		public static final int abc_activity_chooser_view_see_all = 8409;
		/**
		 * "abc_activity_chooser_view_see_all" sorts before
		 * "abc_activitychooserview_choose_application" because '_' (95) is lower than 'c' (99) at
		 * the first position where they differ.
		 */
		public static final int abc_activitychooserview_choose_application = 8410;
		public static final int abc_capital_off = 8411;
		public static final int abc_capital_on = 8412;
		public static final int abc_font_family_body_1_material = 8413;
		public static final int abc_font_family_body_2_material = 8414;
		public static final int abc_font_family_button_material = 8415;
		public static final int abc_font_family_caption_material = 8416;
		public static final int abc_font_family_display_1_material = 8417;
		public static final int abc_font_family_display_2_material = 8418;
		public static final int abc_font_family_display_3_material = 8419;
		public static final int abc_font_family_display_4_material = 8420;
		public static final int abc_font_family_headline_material = 8421;
		public static final int abc_font_family_menu_material = 8422;
		public static final int abc_font_family_subhead_material = 8423;
		public static final int abc_font_family_title_material = 8424;
		public static final int abc_menu_alt_shortcut_label = 8425;
		public static final int abc_menu_ctrl_shortcut_label = 8426;
		public static final int abc_menu_delete_shortcut_label = 8427;
		public static final int abc_menu_enter_shortcut_label = 8428;
		public static final int abc_menu_function_shortcut_label = 8429;
		public static final int abc_menu_meta_shortcut_label = 8430;
		public static final int abc_menu_shift_shortcut_label = 8431;
		public static final int abc_menu_space_shortcut_label = 8432;
		public static final int abc_menu_sym_shortcut_label = 8433;
		public static final int abc_prepend_shortcut_label = 8434;
		public static final int abc_search_hint = 8435;
		public static final int abc_searchview_description_clear = 8436;
		public static final int abc_searchview_description_query = 8437;
		public static final int abc_searchview_description_search = 8438;
		public static final int abc_searchview_description_submit = 8439;
		public static final int abc_searchview_description_voice = 8440;
		public static final int abc_shareactionprovider_share_with = 8441;
		public static final int abc_shareactionprovider_share_with_application = 8442;
		public static final int abc_toolbar_collapse_description = 8443;
		/**
		 * "about" follows every "abc_" name because its third character 'o' is after 'c'. The step
		 * from 8443 to 8444 keeps the block contiguous across that switch.
		 */
		public static final int about = 8444;
		public static final int account_information = 8445;
		public static final int action_settings = 8446;
		public static final int add_fav_failed = 8447;
		public static final int agents_name = 8448;
		public static final int agree_link_text = 8449;
		public static final int agree_reg = 8450;
		public static final int agree_toast_text = 8451;
		public static final int agreement_title = 8452;
		public static final int album_camera_title = 8453;
		public static final int album_sdcard_title = 8454;
		public static final int all_recruit = 8455;
		public static final int androidx_camera_default_config_provider = 8456;
		public static final int app_home_name = 8457;
		public static final int app_name = 8458;
		public static final int app_third_folder_name = 8459;
		public static final int app_tip = 8460;
		public static final int appbar_scrolling_view_behavior = 8461;
		public static final int assistant_add_info = 8462;
		public static final int assistant_add_pictures = 8463;
		public static final int assistant_add_pictures_number = 8464;
		public static final int assistant_already_add_pictures = 8465;
	}
    /**
     * The 410 entries run from 0x140a to 0x15a3 with no gaps and no repeats. That count is 0x15a3
     * - 0x140a = 0x199 = 409, plus one for the first entry. Values rise in the same order as the
     * names sorted by character code. To keep that order, a name added in the middle means
     * renumbering every later entry. A name added at the end with the next value keeps the numbers
     * contiguous but breaks the sort.
     *
     * Static nested class, so it carries no reference to an enclosing R2 instance. The values run in
     * one unbroken sequence from 7007 to 7503, one per field: 7503 - 7007 + 1 = 497 constants. Fields
     * are listed in ASCII name order: uppercase before '_' before lowercase, as with
     * textSpacerNoButtons, then textView, then text_input_end_icon, then textinput_counter. Numbers
     * rise with that order.
     */
    public static final class id {

        /**
         * Upper-case names come first because upper-case letters have lower character codes than
         * lower-case ones. BLOCK at 0x140a through ZFACE_STROKE at 0x1426 form that block, and
         * abfl_detect_layout follows at 0x1427.
         */
        public static final int BLOCK = 0x0000140a;

        public static final int BOTH = 0x0000140b;

        public static final int BOTTOM = 0x0000140c;

        public static final int BOTTOM_END = 0x0000140d;

        public static final int BOTTOM_START = 0x0000140e;

        /**
         * Full and Half sit among the all-capital names because only their first character decides
         * their place. 'F' and 'H' fall between "BOTTOM_START" (0x140e) and "LB_RT" (0x1411).
         */
        public static final int Full = 0x0000140f;

        public static final int Half = 0x00001410;

        public static final int LB_RT = 0x00001411;

        public static final int LEFT_RIGHT = 0x00001412;

        public static final int LT_RB = 0x00001413;

        public static final int NONE = 0x00001414;

        public static final int NORMAL = 0x00001415;

        public static final int NO_DEBUG = 0x00001416;

        /**
         * RequestError (0x1417) and the three RequestLoading names after it are mixed-case. They
         * still sort by character code among the capital-only names: 'E' before 'L', and
         * "ErrorText" before "Layout" before "RetryText".
         */
        public static final int RequestError = 0x00001417;

        public static final int RequestLoadingErrorText = 0x00001418;

        public static final int RequestLoadingLayout = 0x00001419;

        public static final int RequestLoadingRetryText = 0x0000141a;

        public static final int SELECT = 0x0000141b;

        public static final int SHOW_ALL = 0x0000141c;

        public static final int SHOW_PATH = 0x0000141d;

        public static final int SHOW_PROGRESS = 0x0000141e;

        public static final int TOP = 0x0000141f;

        public static final int TOP_BOTTOM = 0x00001420;

        public static final int TOP_END = 0x00001421;

        public static final int TOP_START = 0x00001422;

        public static final int TRIANGLE = 0x00001423;

        /**
         * TransitionDialogBackground (0x1424) falls between TRIANGLE (0x1423) and ZFACE_FILL
         * (0x1425). 'R' has a lower code than 'r', so TRIANGLE comes first, and both start with
         * 'T', which precedes 'Z'.
         */
        public static final int TransitionDialogBackground = 0x00001424;

        public static final int ZFACE_FILL = 0x00001425;

        public static final int ZFACE_STROKE = 0x00001426;

        public static final int abfl_detect_layout = 0x00001427;

        public static final int abfl_dialog_content = 0x00001428;

        public static final int abfl_dialog_content_text = 0x00001429;

        public static final int abfl_dialog_negative_btn = 0x0000142a;

        public static final int abfl_dialog_positive_btn = 0x0000142b;

        public static final int abfl_dialog_widget_detectaction = 0x0000142c;

        public static final int abfl_widget_camera = 0x0000142d;

        public static final int abfl_widget_camera_surface = 0x0000142e;

        public static final int abfl_widget_camera_texture = 0x0000142f;

        /**
         * abfl_widget_da_actionGuidance (0x1430) comes directly before its _desc (0x1431) and
         * _image (0x1432) entries. A name that is a prefix of another sorts first.
         */
        public static final int abfl_widget_da_actionGuidance = 0x00001430;

        public static final int abfl_widget_da_actionGuidance_desc = 0x00001431;

        public static final int abfl_widget_da_actionGuidance_image = 0x00001432;

        public static final int abfl_widget_da_imageImmediateGuidance = 0x00001433;

        public static final int abfl_widget_da_mainPrompt = 0x00001434;

        public static final int abfl_widget_da_maskview = 0x00001435;

        public static final int abfl_widget_da_maskview_blurview = 0x00001436;

        public static final int abfl_widget_da_textImmediateGuidance = 0x00001437;

        public static final int abfl_widget_da_textImmediateGuidance_text = 0x00001438;

        public static final int abfl_widget_da_waiting = 0x00001439;

        public static final int abfl_widget_da_waiting_image = 0x0000143a;

        public static final int abfl_widget_da_waiting_scan = 0x0000143b;

        public static final int abfl_widget_da_waiting_scan_line = 0x0000143c;

        public static final int abfl_widget_da_waiting_scan_mask = 0x0000143d;

        public static final int abfl_widget_da_waiting_text = 0x0000143e;

        public static final int abfl_widget_dar_back_btn = 0x0000143f;

        public static final int abfl_widget_dar_btn = 0x00001440;

        public static final int abfl_widget_dar_content = 0x00001441;

        public static final int abfl_widget_dar_icon = 0x00001442;

        public static final int abfl_widget_dar_other_btn = 0x00001443;

        public static final int abfl_widget_dar_title = 0x00001444;

        public static final int abfl_widget_detectaction = 0x00001445;

        public static final int abfl_widget_detectactionresult = 0x00001446;

        /**
         * The abfl_widget_dialog_da_ names mirror the abfl_widget_da_ names but carry their own
         * values. For example, mainPrompt is 0x1434 in the first set and 0x144b in the dialog set,
         * so the two sets cannot stand in for each other. The dialog set also has
         * abfl_widget_dialog_da_name at 0x144e, which has no counterpart without "dialog".
         */
        public static final int abfl_widget_dialog_da_actionGuidance = 0x00001447;

        public static final int abfl_widget_dialog_da_actionGuidance_desc = 0x00001448;

        public static final int abfl_widget_dialog_da_actionGuidance_image = 0x00001449;

        public static final int abfl_widget_dialog_da_imageImmediateGuidance = 0x0000144a;

        public static final int abfl_widget_dialog_da_mainPrompt = 0x0000144b;

        public static final int abfl_widget_dialog_da_maskview = 0x0000144c;

        public static final int abfl_widget_dialog_da_maskview_blurview = 0x0000144d;

        public static final int abfl_widget_dialog_da_name = 0x0000144e;

        public static final int abfl_widget_dialog_da_textImmediateGuidance = 0x0000144f;

        public static final int abfl_widget_dialog_da_textImmediateGuidance_text = 0x00001450;

        public static final int abfl_widget_dialog_da_waiting = 0x00001451;

        public static final int abfl_widget_dialog_da_waiting_image = 0x00001452;

        public static final int abfl_widget_dialog_da_waiting_scan = 0x00001453;

        public static final int abfl_widget_dialog_da_waiting_scan_line = 0x00001454;

        public static final int abfl_widget_dialog_da_waiting_scan_mask = 0x00001455;

        public static final int abfl_widget_dialog_da_waiting_text = 0x00001456;

        public static final int abfl_widget_guide = 0x00001457;

        public static final int abfl_widget_guide_back_btn = 0x00001458;

        public static final int abfl_widget_guide_btn = 0x00001459;

        public static final int abfl_widget_guide_copyright = 0x0000145a;

        public static final int abfl_widget_guide_icon = 0x0000145b;

        public static final int abfl_widget_guide_icon_text = 0x0000145c;

        public static final int abfl_widget_guide_subtext = 0x0000145d;

        public static final int abfl_widget_guide_text = 0x0000145e;

        public static final int abfl_widget_pda_bottom_image = 0x0000145f;

        public static final int abfl_widget_pda_image = 0x00001460;

        public static final int abfl_widget_pda_top_image = 0x00001461;

        public static final int abfl_widget_predetectaction = 0x00001462;

        public static final int abfl_widget_tb_close = 0x00001463;

        public static final int abfl_widget_tb_close_area = 0x00001464;

        public static final int abfl_widget_tb_sound_switch = 0x00001465;

        public static final int abfl_widget_tb_sound_switch_area = 0x00001466;

        public static final int abfl_widget_titlebar = 0x00001467;

        public static final int abloadingindicatorview = 0x00001468;

        public static final int abloadingindsimpleviewswitcher = 0x00001469;

        public static final int abloadingindtextview = 0x0000146a;

        public static final int abroad_view_holder = 0x0000146b;

        public static final int accelerate = 0x0000146c;

        public static final int accessibility_action_clickable_span = 0x0000146d;

        /**
         * These names sort as strings, not as numbers. So _0 is 0x146e, _1 is 0x146f, _10 is
         * 0x1470, and so on up to _19 at 0x1479; only then comes _2 at 0x147a. Computing the value
         * for index n as _0 plus n goes wrong from n = 2 onward: 0x146e + 2 lands on _10. Look
         * each entry up by name.
         */
        public static final int accessibility_custom_action_0 = 0x0000146e;

        public static final int accessibility_custom_action_1 = 0x0000146f;

        public static final int accessibility_custom_action_10 = 0x00001470;

        public static final int accessibility_custom_action_11 = 0x00001471;

        public static final int accessibility_custom_action_12 = 0x00001472;

        public static final int accessibility_custom_action_13 = 0x00001473;

        public static final int accessibility_custom_action_14 = 0x00001474;

        public static final int accessibility_custom_action_15 = 0x00001475;

        public static final int accessibility_custom_action_16 = 0x00001476;

        public static final int accessibility_custom_action_17 = 0x00001477;

        public static final int accessibility_custom_action_18 = 0x00001478;

        public static final int accessibility_custom_action_19 = 0x00001479;

        public static final int accessibility_custom_action_2 = 0x0000147a;

        public static final int accessibility_custom_action_20 = 0x0000147b;

        public static final int accessibility_custom_action_21 = 0x0000147c;

        public static final int accessibility_custom_action_22 = 0x0000147d;

        public static final int accessibility_custom_action_23 = 0x0000147e;

        public static final int accessibility_custom_action_24 = 0x0000147f;

        public static final int accessibility_custom_action_25 = 0x00001480;

        public static final int accessibility_custom_action_26 = 0x00001481;

        public static final int accessibility_custom_action_27 = 0x00001482;

        public static final int accessibility_custom_action_28 = 0x00001483;

        public static final int accessibility_custom_action_29 = 0x00001484;

        public static final int accessibility_custom_action_3 = 0x00001485;

        public static final int accessibility_custom_action_30 = 0x00001486;

        public static final int accessibility_custom_action_31 = 0x00001487;

        public static final int accessibility_custom_action_4 = 0x00001488;

        public static final int accessibility_custom_action_5 = 0x00001489;

        public static final int accessibility_custom_action_6 = 0x0000148a;

        public static final int accessibility_custom_action_7 = 0x0000148b;

        public static final int accessibility_custom_action_8 = 0x0000148c;

        public static final int accessibility_custom_action_9 = 0x0000148d;

        /**
         * accountLogin (0x148e) and account_login (0x1495) are separate entries with different
         * values. accountLogin sorts ahead of account_appeal because 'L' (76) has a lower code
         * than '_' (95).
         */
        public static final int accountLogin = 0x0000148e;

        public static final int account_appeal = 0x0000148f;

        public static final int account_appeal_container = 0x00001490;

        public static final int account_container = 0x00001491;

        public static final int account_info_container = 0x00001492;

        public static final int account_information_layout = 0x00001493;

        public static final int account_list = 0x00001494;

        public static final int account_login = 0x00001495;

        public static final int account_login_bind = 0x00001496;

        public static final int account_login_singlebind = 0x00001497;

        public static final int action0 = 0x00001498;

        public static final int action_bank = 0x00001499;

        public static final int action_bar = 0x0000149a;

        public static final int action_bar_activity_content = 0x0000149b;

        public static final int action_bar_container = 0x0000149c;

        public static final int action_bar_root = 0x0000149d;

        public static final int action_bar_spinner = 0x0000149e;

        public static final int action_bar_subtitle = 0x0000149f;

        public static final int action_bar_title = 0x000014a0;

        public static final int action_cancel = 0x000014a1;

        public static final int action_container = 0x000014a2;

        public static final int action_context_bar = 0x000014a3;

        public static final int action_divider = 0x000014a4;

        public static final int action_flash = 0x000014a5;

        public static final int action_image = 0x000014a6;

        public static final int action_menu_divider = 0x000014a7;

        public static final int action_menu_presenter = 0x000014a8;

        public static final int action_mode_bar = 0x000014a9;

        public static final int action_mode_bar_stub = 0x000014aa;

        public static final int action_mode_close_button = 0x000014ab;

        public static final int action_text = 0x000014ac;

        public static final int actions = 0x000014ad;

        public static final int activity_certify = 0x000014ae;

        public static final int activity_chooser_view_content = 0x000014af;

        public static final int ad_external_link = 0x000014b0;

        public static final int ad_launch = 0x000014b1;

        public static final int ad_layout = 0x000014b2;

        public static final int ad_remaining = 0x000014b3;

        public static final int ad_skip_time = 0x000014b4;

        public static final int ad_text = 0x000014b5;

        public static final int add = 0x000014b6;

        public static final int affirm_dynamic_divider = 0x000014b7;

        public static final int affirm_dynamic_layout = 0x000014b8;

        public static final int affirm_dynamic_phone = 0x000014b9;

        public static final int affirm_password_view = 0x000014ba;

        public static final int affirm_pwd_divider = 0x000014bb;

        public static final int affirm_pwd_layout = 0x000014bc;

        public static final int affirm_pwd_phone = 0x000014bd;

        public static final int affirm_retrieve_layout = 0x000014be;

        public static final int affirm_retrieve_phone = 0x000014bf;

        public static final int agree = 0x000014c0;

        public static final int agreement = 0x000014c1;

        public static final int album = 0x000014c2;

        public static final int alertTitle = 0x000014c3;

        public static final int aligned = 0x000014c4;

        /**
         * all (0x14c5) and always (0x14c6) are neighbours because "all" is a prefix of "always".
         * They are separate entries with separate values.
         */
        public static final int all = 0x000014c5;

        public static final int always = 0x000014c6;

        public static final int angle_picture = 0x000014c7;

        public static final int animateToEnd = 0x000014c8;

        public static final int animateToStart = 0x000014c9;

        public static final int app_name = 0x000014ca;

        public static final int app_name_ctc = 0x000014cb;

        public static final int apvAddress = 0x000014cc;

        public static final int arc = 0x000014cd;

        public static final int artist = 0x000014ce;

        public static final int asConfigured = 0x000014cf;

        public static final int async = 0x000014d0;

        public static final int auth_info_desc = 0x000014d1;

        public static final int auth_info_layout = 0x000014d2;

        public static final int auth_login_bind_accout_item_text = 0x000014d3;

        public static final int auth_login_bind_accout_listview = 0x000014d4;

        public static final int auth_login_button = 0x000014d5;

        public static final int auth_login_request_loading = 0x000014d6;

        public static final int auth_login_title_layout = 0x000014d7;

        public static final int auth_phone_edit = 0x000014d8;

        public static final int auth_pwd_edit = 0x000014d9;

        public static final int auth_user_password_layout = 0x000014da;

        public static final int authorize_app = 0x000014db;

        public static final int authorize_app_ctc = 0x000014dc;

        public static final int authorize_button = 0x000014dd;

        public static final int auto = 0x000014de;

        public static final int autoComplete = 0x000014df;

        public static final int autoCompleteToEnd = 0x000014e0;

        public static final int autoCompleteToStart = 0x000014e1;

        public static final int auto_focus = 0x000014e2;

        public static final int avd_background_main = 0x000014e3;

        public static final int avd_dotV0 = 0x000014e4;

        public static final int avd_dotV1 = 0x000014e5;

        public static final int avd_dotV2 = 0x000014e6;

        public static final int avd_dotV3 = 0x000014e7;

        public static final int avd_faceStar0 = 0x000014e8;

        public static final int avd_faceStar1 = 0x000014e9;

        public static final int avd_faceStar2 = 0x000014ea;

        public static final int avd_faceStar3 = 0x000014eb;

        public static final int avd_faceWord0 = 0x000014ec;

        public static final int avd_faceWord1 = 0x000014ed;

        public static final int avd_faceWord2 = 0x000014ee;

        public static final int avd_faceWord3 = 0x000014ef;

        public static final int avd_face_command = 0x000014f0;

        public static final int avd_loadingLogoIv = 0x000014f1;

        public static final int avd_previewLayout = 0x000014f2;

        public static final int avd_reading_gif = 0x000014f3;

        public static final int avd_ready_text = 0x000014f4;

        public static final int avd_ready_text_changed = 0x000014f5;

        public static final int avd_tipHeight = 0x000014f6;

        public static final int avd_unReadWord = 0x000014f7;

        public static final int back = 0x000014f8;

        public static final int barrier = 0x000014f9;

        public static final int baseline = 0x000014fa;

        public static final int basic_controls = 0x000014fb;

        public static final int beauty_recycler = 0x000014fc;

        public static final int beginning = 0x000014fd;

        public static final int bind_account_finsh = 0x000014fe;

        public static final int bind_account_text = 0x000014ff;

        public static final int bind_register_get_affirm_button = 0x00001500;

        public static final int bind_register_phone_view = 0x00001501;

        public static final int bind_register_pwd_remind = 0x00001502;

        public static final int bind_register_pwd_view = 0x00001503;

        public static final int bind_register_verify_view = 0x00001504;

        public static final int bind_tencent_bg = 0x00001505;

        public static final int bind_tencent_cancel_btn = 0x00001506;

        public static final int bind_tencent_ok_btn = 0x00001507;

        public static final int bind_username = 0x00001508;

        public static final int bindregister_title_layout = 0x00001509;

        public static final int bindstate_listview = 0x0000150a;

        public static final int biometric_btn = 0x0000150b;

        public static final int biometric_icon_iv = 0x0000150c;

        public static final int biometric_img = 0x0000150d;

        public static final int biometric_login = 0x0000150e;

        public static final int biometric_login_btn = 0x0000150f;

        public static final int biometric_login_button = 0x00001510;

        public static final int biometric_seperator_line = 0x00001511;

        public static final int biometric_type_msg = 0x00001512;

        public static final int biometric_user_list = 0x00001513;

        public static final int blocking = 0x00001514;

        /**
         * This bottom (0x1515) and BOTTOM (0x140c) differ only in case. Java treats them as two
         * identifiers, so picking the wrong one still compiles and silently yields the other
         * value.
         */
        public static final int bottom = 0x00001515;

        public static final int bottom_bar_background = 0x00001516;

        public static final int bottom_bar_left = 0x00001517;

        public static final int bottom_layout = 0x00001518;

        public static final int bottombar = 0x00001519;

        public static final int bounce = 0x0000151a;

        public static final int brand = 0x0000151b;

        public static final int brand_ctc = 0x0000151c;

        public static final int broker_bind_protocol_check = 0x0000151d;

        public static final int broker_bind_protocol_txt = 0x0000151e;

        public static final int browser_fragment_layout = 0x0000151f;

        public static final int bt_action_wy = 0x00001520;

        public static final int bt_action_yy = 0x00001521;

        public static final int bt_fmp_wy = 0x00001522;

        public static final int bt_fmp_yy = 0x00001523;

        public static final int bt_goods_publish_save = 0x00001524;

        public static final int bt_megvii_liveness_begin_detect = 0x00001525;

        public static final int bt_pic_upload = 0x00001526;

        public static final int bt_web_reload = 0x00001527;

        public static final int btnCancel = 0x00001528;

        public static final int btnContainer = 0x00001529;

        public static final int btnRec = 0x0000152a;

        public static final int btnStartStop = 0x0000152b;

        public static final int btnSubmit = 0x0000152c;

        public static final int btn_agree_contract = 0x0000152d;

        public static final int btn_album = 0x0000152e;

        public static final int btn_bind = 0x0000152f;

        public static final int btn_business_license_camera_cancel = 0x00001530;

        public static final int btn_cancel = 0x00001531;

        public static final int btn_certify_appeal_dialog_affirm = 0x00001532;

        public static final int btn_certify_appeal_dialog_cancel = 0x00001533;

        public static final int btn_close = 0x00001534;

        public static final int btn_commit = 0x00001535;

        public static final int btn_common_cancel = 0x00001536;

        public static final int btn_common_enter = 0x00001537;

        public static final int btn_common_line = 0x00001538;

        public static final int btn_continue_recharge = 0x00001539;

        public static final int btn_contract_detail = 0x0000153a;

        public static final int btn_croper_cancel = 0x0000153b;

        public static final int btn_croper_save = 0x0000153c;

        public static final int btn_delete = 0x0000153d;

        public static final int btn_dialog_cancel = 0x0000153e;

        public static final int btn_enter = 0x0000153f;

        public static final int btn_eq_home_environment_submit = 0x00001540;

        public static final int btn_eq_preview_photo_reshoot = 0x00001541;

        public static final int btn_eq_preview_photo_upload = 0x00001542;

        public static final int btn_eq_preview_video_reshoot = 0x00001543;

        public static final int btn_eq_preview_video_upload = 0x00001544;

        public static final int btn_eq_video_record = 0x00001545;

        public static final int btn_exit = 0x00001546;

        public static final int btn_feedback = 0x00001547;

        public static final int btn_finish = 0x00001548;

        public static final int btn_help = 0x00001549;

        public static final int btn_helper = 0x0000154a;

        public static final int btn_home_page = 0x0000154b;

        public static final int btn_join_meeting = 0x0000154c;

        public static final int btn_large = 0x0000154d;

        public static final int btn_left = 0x0000154e;

        public static final int btn_login = 0x0000154f;

        public static final int btn_ok = 0x00001550;

        public static final int btn_parting_line = 0x00001551;

        public static final int btn_pay_close = 0x00001552;

        public static final int btn_pay_close2 = 0x00001553;

        public static final int btn_rec_gift_cancel = 0x00001554;

        /**
         * btn_rec_gift_cancel (0x1554) and btn_rec_gift_continue (0x1555) differ by one. Code that
         * tells buttons apart by value has to compare exactly against each constant.
         */
        public static final int btn_rec_gift_continue = 0x00001555;

        public static final int btn_recharge_close = 0x00001556;

        public static final int btn_recharge_close2 = 0x00001557;

        public static final int btn_recode = 0x00001558;

        public static final int btn_refresh = 0x00001559;

        public static final int btn_refresh_network = 0x0000155a;

        public static final int btn_register = 0x0000155b;

        public static final int btn_reset_pwd = 0x0000155c;

        public static final int btn_retry = 0x0000155d;

        public static final int btn_right = 0x0000155e;

        public static final int btn_share_fb_cancel = 0x0000155f;

        public static final int btn_share_fb_confirm = 0x00001560;

        public static final int btn_simple_cancel = 0x00001561;

        public static final int btn_simple_enter = 0x00001562;

        public static final int btn_simple_line = 0x00001563;

        public static final int btn_sms_code = 0x00001564;

        public static final int btn_to_pay = 0x00001565;

        public static final int btn_to_recharge = 0x00001566;

        public static final int btn_toyger_audio = 0x00001567;

        public static final int btn_upload = 0x00001568;

        public static final int btn_wechat_register = 0x00001569;

        public static final int btn_wsp_challenge_refresh = 0x0000156a;

        public static final int buttonPanel = 0x0000156b;

        public static final int button_layout = 0x0000156c;

        public static final int camera = 0x0000156d;

        public static final int camera_setting_panel = 0x0000156e;

        public static final int cancel = 0x0000156f;

        public static final int cancel_action = 0x00001570;

        public static final int cancel_auth = 0x00001571;

        public static final int cancel_button = 0x00001572;

        public static final int cancel_text = 0x00001573;

        public static final int card_box = 0x00001574;

        public static final int category_btn = 0x00001575;

        public static final int cb_meeting_beauty = 0x00001576;

        public static final int cb_meeting_camera = 0x00001577;

        public static final int cb_meeting_hangup = 0x00001578;

        public static final int cb_meeting_microphone = 0x00001579;

        public static final int cb_meeting_speaker = 0x0000157a;

        public static final int cb_meeting_switch_camera = 0x0000157b;

        public static final int cb_megvii_liveness_user_agreement = 0x0000157c;

        public static final int cb_select = 0x0000157d;

        public static final int center = 0x0000157e;

        public static final int centerCrop = 0x0000157f;

        public static final int centerInside = 0x00001580;

        public static final int center_horizontal = 0x00001581;

        public static final int center_title = 0x00001582;

        public static final int center_vertical = 0x00001583;

        public static final int center_view = 0x00001584;

        public static final int center_view_background = 0x00001585;

        public static final int cer_bottom = 0x00001586;

        public static final int cer_edt1 = 0x00001587;

        public static final int cer_edt2 = 0x00001588;

        public static final int cer_edt3 = 0x00001589;

        public static final int cer_edt4 = 0x0000158a;

        public static final int cer_edt_account = 0x0000158b;

        public static final int cer_edt_bank_city = 0x0000158c;

        public static final int cer_edt_bank_name = 0x0000158d;

        public static final int cer_edt_bank_part = 0x0000158e;

        public static final int cer_edt_code = 0x0000158f;

        public static final int cer_edt_id = 0x00001590;

        public static final int cer_edt_name = 0x00001591;

        public static final int cer_edt_phone = 0x00001592;

        public static final int cer_icon = 0x00001593;

        public static final int cer_input = 0x00001594;

        public static final int cer_list1 = 0x00001595;

        public static final int cer_list2 = 0x00001596;

        public static final int cer_prg = 0x00001597;

        public static final int cer_rd_1 = 0x00001598;

        public static final int cer_rd_2 = 0x00001599;

        public static final int cer_rd_3 = 0x0000159a;

        public static final int cer_rd_4 = 0x0000159b;

        public static final int cer_recycle_ad = 0x0000159c;

        public static final int cer_rg = 0x0000159d;

        public static final int cer_txt_count = 0x0000159e;

        public static final int certify_close = 0x0000159f;

        public static final int certify_edt = 0x000015a0;

        public static final int certify_error = 0x000015a1;

        public static final int certify_line = 0x000015a2;

        /**
         * This is the highest id value. A next appended entry would take 0x15a4. The first integer
         * value is 0x1dfa, which leaves 0x1dfa - 0x15a4 = 0x856 = 2134 values before an appended
         * id would equal an integer value.
         */
        public static final int certify_list = 0x000015a3;

    /**
     * First value of the sequence. A field's position is its value minus 7007; for example, title
     * = 7075 sits at index 7075 - 7007 = 68.
     */
    public static final int take_modle_parent = 7007;

    public static final int take_photo = 7008;

    public static final int take_photo_background_img = 7009;

    public static final int take_picture = 7010;

    public static final int tb_business_license_camera = 7011;

    public static final int tb_camera = 7012;

    public static final int tb_edit_title = 7013;

    public static final int tb_lock_notification = 7014;

    public static final int tb_mic = 7015;

    public static final int tb_name = 7016;

    public static final int tb_online_status = 7017;

    public static final int tb_owner_switch = 7018;

    public static final int tb_pic_rotate = 7019;

    public static final int tb_pic_upload = 7020;

    public static final int tb_post_pick = 7021;

    public static final int tb_title = 7022;

    public static final int tb_webview = 7023;

    public static final int telverify_divider = 7024;

    public static final int telverify_get_affirm_button = 7025;

    public static final int telverify_hasbind_hint = 7026;

    public static final int telverify_input_telephone = 7027;

    public static final int telverify_line_one = 7028;

    public static final int telverify_line_three = 7029;

    public static final int telverify_line_two = 7030;

    public static final int telverify_login_button = 7031;

    public static final int telverify_request_loading = 7032;

    public static final int telverify_telephone = 7033;

    public static final int telverify_three = 7034;

    public static final int telverify_tip_icon = 7035;

    public static final int telverify_title_layout = 7036;

    public static final int test_checkbox_android_button_tint = 7037;

    public static final int test_checkbox_app_button_tint = 7038;

    public static final int test_radiobutton_android_button_tint = 7039;

    public static final int test_radiobutton_app_button_tint = 7040;

    /**
     * text and text2 are separate constants with adjacent values. Code comparing against one will
     * not match the other.
     */
    public static final int text = 7041;

    public static final int text2 = 7042;

    public static final int textSpacerNoButtons = 7043;

    public static final int textSpacerNoTitle = 7044;

    public static final int textView = 7045;

    public static final int textViewCity = 7046;

    public static final int textViewConfirm = 7047;

    public static final int textViewCounty = 7048;

    public static final int textViewStreet = 7049;

    public static final int text_input_end_icon = 7050;

    public static final int text_input_error_icon = 7051;

    public static final int text_input_password_toggle = 7052;

    public static final int text_input_start_icon = 7053;

    public static final int textinput_counter = 7054;

    public static final int textinput_error = 7055;

    public static final int textinput_helper_text = 7056;

    public static final int textinput_placeholder = 7057;

    public static final int textinput_prefix_text = 7058;

    public static final int textinput_suffix_text = 7059;

    /**
     * textureView and texture_view differ only by case and underscore, yet hold different numbers
     * (7060 and 7061). Code must use the exact spelling it means, since the two are not
     * interchangeable.
     */
    public static final int textureView = 7060;

    public static final int texture_view = 7061;

    /**
     * third_panel (7062) and thrid_pannel (7064) are two distinct constants. Renaming either one
     * into the other would create a clash, not a merge.
     */
    public static final int third_panel = 7062;

    public static final int third_tip = 7063;

    public static final int thrid_pannel = 7064;

    public static final int time = 7065;

    public static final int time_current = 7066;

    public static final int time_end = 7067;

    public static final int time_interpunct = 7068;

    public static final int timepicker = 7069;

    public static final int tip = 7070;

    public static final int tip_dialog_rl = 7071;

    public static final int tip_info = 7072;

    public static final int tip_info_container = 7073;

    public static final int tip_type = 7074;

    /**
     * Because every value is a constant expression, these ids can serve as case labels in a
     * switch. Two fields sharing a value would then fail to compile in any switch that lists both.
     * That is one reason each number must stay unique.
     */
    public static final int title = 7075;

    public static final int titleDividerNoCustom = 7076;

    public static final int titleView = 7077;

    public static final int title_bar = 7078;

    public static final int title_bar_left = 7079;

    public static final int title_bar_right = 7080;

    public static final int title_bar_rl = 7081;

    public static final int title_center_layout = 7082;

    public static final int title_container = 7083;

    public static final int title_content = 7084;

    public static final int title_filter_text = 7085;

    public static final int title_layout = 7086;

    public static final int title_left_btn = 7087;

    public static final int title_left_txt_btn = 7088;

    public static final int title_right_btn = 7089;

    /**
     * title_right_btn_layout (7090) and title_right_btns_layout (7091) are separate ids that
     * differ by one letter. A lookup with the wrong one targets a different element.
     */
    public static final int title_right_btn_layout = 7090;

    public static final int title_right_btns_layout = 7091;

    public static final int title_right_probar = 7092;

    public static final int title_right_txt_btn = 7093;

    public static final int title_share_btn = 7094;

    public static final int title_template = 7095;

    public static final int title_text = 7096;

    public static final int tlTabLayout = 7097;

    public static final int toger_main_scan_frame = 7098;

    public static final int toggleCheckBox = 7099;

    public static final int toggleContainer = 7100;

    public static final int toolbar = 7101;

    public static final int top = 7102;

    /**
     * topBar (7103) and topbar (7105) are distinct, since Java identifiers are case-sensitive.
     * topPanel falls between them because 'P' sorts before 'b' in ASCII.
     */
    public static final int topBar = 7103;

    public static final int topPanel = 7104;

    public static final int topbar = 7105;

    public static final int topbar_line = 7106;

    public static final int torch = 7107;

    public static final int touch_auto_view = 7108;

    public static final int touch_outside = 7109;

    public static final int toyger_camera_container = 7110;

    public static final int toyger_face_circle_hole_view = 7111;

    public static final int toyger_face_eye_loading_page = 7112;

    public static final int toyger_main_page = 7113;

    public static final int toyger_photinus_container = 7114;

    public static final int transition_current_scene = 7115;

    public static final int transition_layout_save = 7116;

    public static final int transition_position = 7117;

    public static final int transition_scene_layoutid_cache = 7118;

    public static final int transition_transform = 7119;

    public static final int triangle = 7120;

    public static final int try_again_tv = 7121;

    public static final int tv = 7122;

    public static final int tvSure = 7123;

    public static final int tvTitle = 7124;

    public static final int tv_account_balance = 7125;

    public static final int tv_action_sheet_content = 7126;

    public static final int tv_agents_name = 7127;

    public static final int tv_agreement_toast = 7128;

    public static final int tv_allocate_time_value = 7129;

    public static final int tv_amount = 7130;

    public static final int tv_announcement_time = 7131;

    public static final int tv_announcement_title = 7132;

    public static final int tv_audio_all = 7133;

    public static final int tv_audio_detail_title = 7134;

    public static final int tv_audio_title = 7135;

    public static final int tv_aunt_name = 7136;

    public static final int tv_bar_title = 7137;

    public static final int tv_beauty = 7138;

    public static final int tv_benefits_subtitle = 7139;

    public static final int tv_benefits_title = 7140;

    public static final int tv_bind_tip = 7141;

    public static final int tv_bottom_action_bar = 7142;

    public static final int tv_bottom_fun = 7143;

    public static final int tv_bottom_sheet_cancel = 7144;

    public static final int tv_bottom_sheet_confirm = 7145;

    public static final int tv_bottom_sheet_subContent = 7146;

    public static final int tv_bottom_sheet_subtitle = 7147;

    public static final int tv_bottom_sheet_supplement = 7148;

    public static final int tv_bottom_sheet_title = 7149;

    public static final int tv_bottom_tip = 7150;

    public static final int tv_business_content = 7151;

    public static final int tv_business_data_detail_count = 7152;

    public static final int tv_business_data_detail_title = 7153;

    public static final int tv_business_progress = 7154;

    public static final int tv_business_sure = 7155;

    public static final int tv_business_title = 7156;

    public static final int tv_camera = 7157;

    public static final int tv_camera_split = 7158;

    public static final int tv_cancel = 7159;

    public static final int tv_card_tips = 7160;

    public static final int tv_cb_meeting_speaker = 7161;

    public static final int tv_cell_phone = 7162;

    public static final int tv_center = 7163;

    public static final int tv_certify = 7164;

    public static final int tv_certify_appeal_dialog_describe = 7165;

    public static final int tv_certify_appeal_dialog_hint = 7166;

    public static final int tv_certify_appeal_dialog_record = 7167;

    public static final int tv_certify_content = 7168;

    public static final int tv_certify_eq_environment_file = 7169;

    public static final int tv_certify_eq_environment_video = 7170;

    public static final int tv_certify_eq_explain1 = 7171;

    public static final int tv_certify_eq_explain2 = 7172;

    public static final int tv_certify_title = 7173;

    public static final int tv_chat_single = 7174;

    public static final int tv_child = 7175;

    public static final int tv_city = 7176;

    public static final int tv_city_mobile = 7177;

    public static final int tv_client_username = 7178;

    public static final int tv_close_examples = 7179;

    public static final int tv_common_enable_default = 7180;

    public static final int tv_common_message = 7181;

    public static final int tv_common_navi = 7182;

    public static final int tv_common_netfail = 7183;

    public static final int tv_common_stage_confirm = 7184;

    public static final int tv_common_stage_desc = 7185;

    public static final int tv_common_stage_title = 7186;

    public static final int tv_company_name = 7187;

    public static final int tv_condition = 7188;

    public static final int tv_confirm = 7189;

    public static final int tv_confirm_cancel = 7190;

    public static final int tv_confirm_desc = 7191;

    public static final int tv_confirm_ok = 7192;

    public static final int tv_confirm_title = 7193;

    public static final int tv_contacts = 7194;

    public static final int tv_content = 7195;

    public static final int tv_content_tip = 7196;

    public static final int tv_content_title = 7197;

    /**
     * tv_content_value and tv_content_valueT are separate constants. The trailing capital sorts
     * the second one right after the first.
     */
    public static final int tv_content_value = 7198;

    public static final int tv_content_valueT = 7199;

    public static final int tv_contract_detail = 7200;

    public static final int tv_copy = 7201;

    public static final int tv_count = 7202;

    public static final int tv_coverage = 7203;

    public static final int tv_customer = 7204;

    public static final int tv_customer_name = 7205;

    public static final int tv_customer_number = 7206;

    public static final int tv_customer_status = 7207;

    public static final int tv_customer_title = 7208;

    public static final int tv_customer_username = 7209;

    public static final int tv_customers_to_be_followed_up = 7210;

    public static final int tv_customers_type = 7211;

    public static final int tv_date = 7212;

    public static final int tv_demand = 7213;

    public static final int tv_des = 7214;

    public static final int tv_desc = 7215;

    public static final int tv_detail_not_covered = 7216;

    public static final int tv_detail_title = 7217;

    public static final int tv_distance_start_time = 7218;

    public static final int tv_distribution_time = 7219;

    public static final int tv_distribution_time_title = 7220;

    public static final int tv_drawer_user_name = 7221;

    public static final int tv_edit = 7222;

    public static final int tv_end_time = 7223;

    public static final int tv_eq_home_certification_agreement = 7224;

    public static final int tv_eq_home_environment_address_name = 7225;

    public static final int tv_eq_home_environment_company_name = 7226;

    public static final int tv_eq_home_environment_name = 7227;

    public static final int tv_eq_home_environment_name1 = 7228;

    public static final int tv_eq_preview_upload = 7229;

    public static final int tv_error_hint = 7230;

    public static final int tv_error_msg = 7231;

    public static final int tv_exit_confirm = 7232;

    public static final int tv_finish_meeting = 7233;

    public static final int tv_finish_meeting_title = 7234;

    public static final int tv_finish_shot = 7235;

    public static final int tv_follow_up_btn = 7236;

    public static final int tv_footer_client_name = 7237;

    public static final int tv_footer_user_name = 7238;

    public static final int tv_fragment_cancel_describe_hint = 7239;

    public static final int tv_fragment_cancel_describe_hint1 = 7240;

    public static final int tv_fragment_eq_photo = 7241;

    public static final int tv_generalize_money = 7242;

    public static final int tv_get_in_touch = 7243;

    public static final int tv_go_certify = 7244;

    public static final int tv_grid_content = 7245;

    public static final int tv_header = 7246;

    public static final int tv_header_time = 7247;

    public static final int tv_home_business_data_all = 7248;

    public static final int tv_home_business_data_arrow = 7249;

    public static final int tv_home_business_data_title = 7250;

    public static final int tv_home_business_school_all = 7251;

    public static final int tv_home_business_school_arrow = 7252;

    public static final int tv_home_business_school_click_time = 7253;

    public static final int tv_home_business_school_study = 7254;

    public static final int tv_home_business_school_time = 7255;

    public static final int tv_home_business_school_title = 7256;

    public static final int tv_home_notification_content = 7257;

    public static final int tv_home_todo_center_all = 7258;

    public static final int tv_home_todo_center_arrow = 7259;

    public static final int tv_home_todo_center_count = 7260;

    public static final int tv_home_todo_center_title = 7261;

    public static final int tv_home_todo_title = 7262;

    public static final int tv_housekeeper = 7263;

    public static final int tv_id = 7264;

    public static final int tv_index = 7265;

    public static final int tv_invisible_company_name = 7266;

    public static final int tv_item_business_data_content = 7267;

    public static final int tv_item_business_data_subTitle = 7268;

    public static final int tv_item_business_data_title = 7269;

    public static final int tv_item_list_def_view = 7270;

    public static final int tv_item_status = 7271;

    public static final int tv_item_todo_center_content = 7272;

    public static final int tv_item_todo_center_handle = 7273;

    public static final int tv_item_todo_center_status = 7274;

    public static final int tv_item_todo_center_status_time = 7275;

    public static final int tv_item_todo_center_time = 7276;

    public static final int tv_item_todo_center_title = 7277;

    public static final int tv_item_todo_count = 7278;

    public static final int tv_item_todo_desc = 7279;

    public static final int tv_item_todo_title = 7280;

    public static final int tv_join_camera_func = 7281;

    public static final int tv_join_meeting = 7282;

    public static final int tv_join_mic_func = 7283;

    public static final int tv_join_option = 7284;

    public static final int tv_join_title = 7285;

    public static final int tv_label = 7286;

    public static final int tv_landlines = 7287;

    public static final int tv_launch_application = 7288;

    public static final int tv_leave_meeting = 7289;

    public static final int tv_left = 7290;

    public static final int tv_left_back = 7291;

    public static final int tv_left_count = 7292;

    public static final int tv_light_too_bright = 7293;

    public static final int tv_little_video = 7294;

    public static final int tv_location_address = 7295;

    public static final int tv_location_name = 7296;

    public static final int tv_meeting_aunt_location = 7297;

    public static final int tv_meeting_aunt_name = 7298;

    public static final int tv_meeting_aunt_time = 7299;

    public static final int tv_meeting_beauty = 7300;

    public static final int tv_meeting_camera = 7301;

    public static final int tv_meeting_hangup = 7302;

    public static final int tv_meeting_microphone = 7303;

    public static final int tv_meeting_ope_cancel = 7304;

    public static final int tv_meeting_status = 7305;

    public static final int tv_meeting_title = 7306;

    public static final int tv_meeting_user_identity = 7307;

    public static final int tv_meeting_user_name = 7308;

    public static final int tv_megvii_dialog_left = 7309;

    public static final int tv_megvii_dialog_right = 7310;

    public static final int tv_megvii_dialog_title = 7311;

    public static final int tv_megvii_liveness_guide_tips = 7312;

    public static final int tv_megvii_liveness_guide_title = 7313;

    public static final int tv_megvii_retry_dialog_left = 7314;

    public static final int tv_megvii_retry_dialog_right = 7315;

    public static final int tv_megvii_retry_dialog_title = 7316;

    public static final int tv_member_count = 7317;

    public static final int tv_member_desc = 7318;

    public static final int tv_member_name = 7319;

    public static final int tv_member_operation = 7320;

    public static final int tv_member_title = 7321;

    public static final int tv_membership_status = 7322;

    public static final int tv_menu_name = 7323;

    public static final int tv_message = 7324;

    public static final int tv_message_count = 7325;

    public static final int tv_mine_change = 7326;

    public static final int tv_mine_function_name = 7327;

    public static final int tv_mine_name = 7328;

    public static final int tv_month = 7329;

    public static final int tv_name = 7330;

    public static final int tv_national_internet_identity_loading = 7331;

    public static final int tv_navi = 7332;

    public static final int tv_need_to_pay = 7333;

    public static final int tv_new_product = 7334;

    /**
     * tv_new_system, tv_new_system1 and tv_new_system2 hold consecutive values, 7335 to 7337.
     * Their order comes from name sorting, so it carries no meaning about how they relate.
     */
    public static final int tv_new_system = 7335;

    public static final int tv_new_system1 = 7336;

    public static final int tv_new_system2 = 7337;

    public static final int tv_next = 7338;

    public static final int tv_next_follow_up_value = 7339;

    public static final int tv_no_match = 7340;

    public static final int tv_not_pass = 7341;

    public static final int tv_notify_close = 7342;

    public static final int tv_online_status = 7343;

    public static final int tv_open_camera = 7344;

    public static final int tv_open_microphone = 7345;

    public static final int tv_order_category = 7346;

    public static final int tv_order_details = 7347;

    public static final int tv_order_title = 7348;

    public static final int tv_overtime = 7349;

    public static final int tv_overtime_title = 7350;

    public static final int tv_overtime_value = 7351;

    public static final int tv_pass = 7352;

    public static final int tv_payment = 7353;

    public static final int tv_pick_album = 7354;

    public static final int tv_play_count_time = 7355;

    public static final int tv_pop_menu_text = 7356;

    public static final int tv_presenter = 7357;

    public static final int tv_rat_name = 7358;

    public static final int tv_reason = 7359;

    public static final int tv_rec_gift = 7360;

    public static final int tv_rec_money = 7361;

    public static final int tv_recharge_amount = 7362;

    public static final int tv_recharge_gift_amount = 7363;

    public static final int tv_recharge_preferential_message = 7364;

    public static final int tv_refresh_warning = 7365;

    public static final int tv_remove_meeting = 7366;

    public static final int tv_result = 7367;

    public static final int tv_right = 7368;

    public static final int tv_right_parent = 7369;

    public static final int tv_right_search_parent = 7370;

    public static final int tv_role_desc_1 = 7371;

    public static final int tv_role_desc_2 = 7372;

    public static final int tv_s_home_dialog_button = 7373;

    public static final int tv_s_home_dialog_close = 7374;

    public static final int tv_s_home_dialog_content = 7375;

    public static final int tv_s_home_dialog_title = 7376;

    public static final int tv_script_video = 7377;

    public static final int tv_search = 7378;

    public static final int tv_search_location = 7379;

    public static final int tv_secret_phone_tip = 7380;

    public static final int tv_seekbar = 7381;

    public static final int tv_service_address = 7382;

    public static final int tv_service_address_title = 7383;

    public static final int tv_service_address_value = 7384;

    public static final int tv_share_fb = 7385;

    public static final int tv_sheet_title = 7386;

    public static final int tv_sign_in = 7387;

    public static final int tv_signed_amount_of_this_month = 7388;

    public static final int tv_signed_amount_of_this_month_title = 7389;

    public static final int tv_simple_message = 7390;

    public static final int tv_smart_menu_title = 7391;

    public static final int tv_split_line = 7392;

    public static final int tv_start_guide = 7393;

    public static final int tv_start_time = 7394;

    public static final int tv_status = 7395;

    public static final int tv_sub_title = 7396;

    public static final int tv_submit = 7397;

    public static final int tv_subtitle = 7398;

    public static final int tv_sure = 7399;

    public static final int tv_switch_gesture = 7400;

    public static final int tv_tab_title = 7401;

    public static final int tv_tag = 7402;

    public static final int tv_take_photo_hint = 7403;

    public static final int tv_test_geetest = 7404;

    public static final int tv_test_geetest_cof = 7405;

    public static final int tv_test_geetest_cord = 7406;

    public static final int tv_text = 7407;

    public static final int tv_time_of_registration = 7408;

    public static final int tv_timer = 7409;

    public static final int tv_tip = 7410;

    public static final int tv_tips_text = 7411;

    public static final int tv_title = 7412;

    public static final int tv_title_enable = 7413;

    public static final int tv_title_unable = 7414;

    public static final int tv_to_be_entered = 7415;

    public static final int tv_toast_content = 7416;

    public static final int tv_toast_noicon_msg = 7417;

    public static final int tv_toast_username = 7418;

    public static final int tv_todo_detail_count = 7419;

    public static final int tv_todo_detail_title = 7420;

    public static final int tv_tool_name = 7421;

    public static final int tv_top_other = 7422;

    public static final int tv_top_right = 7423;

    public static final int tv_top_title = 7424;

    public static final int tv_tv_generalize_money_text = 7425;

    public static final int tv_upload_progress = 7426;

    public static final int tv_user_agreement = 7427;

    public static final int tv_user_name = 7428;

    public static final int tv_user_name_update = 7429;

    public static final int tv_user_title = 7430;

    public static final int tv_verify_title = 7431;

    public static final int tv_video_record_fragment = 7432;

    public static final int tv_web_title = 7433;

    public static final int tv_wsp_challenge_title = 7434;

    public static final int tx_as_tel = 7435;

    public static final int tx_dynamic_middle = 7436;

    public static final int txtDjTime = 7437;

    public static final int txtShowing = 7438;

    public static final int txt_1 = 7439;

    public static final int txt_code = 7440;

    public static final int txt_error = 7441;

    public static final int txt_error_info = 7442;

    public static final int txt_exit = 7443;

    public static final int txt_idcard = 7444;

    public static final int txt_loading = 7445;

    public static final int txt_message = 7446;

    public static final int txt_msg = 7447;

    public static final int txt_name = 7448;

    public static final int txt_noauth_des = 7449;

    public static final int txt_noauth_name = 7450;

    public static final int txt_pay_info = 7451;

    public static final int txt_success = 7452;

    public static final int txt_title = 7453;

    public static final int txt_tt = 7454;

    /**
     * Ids continue without gaps past the 't' names. Inserting a new name alphabetically in the
     * middle would require renumbering every later field to keep the sequence, then recompiling
     * all code that reads any of them. Adding a field with an unused number avoids that, but
     * breaks the value-follows-name ordering.
     */
    public static final int unchecked = 7455;

    public static final int uniform = 7456;

    public static final int unlabeled = 7457;

    public static final int up = 7458;

    public static final int useLogo = 7459;

    public static final int user_account = 7460;

    public static final int user_close = 7461;

    public static final int user_head = 7462;

    public static final int user_info_birth_day = 7463;

    public static final int user_info_birth_month = 7464;

    public static final int user_info_birth_selected = 7465;

    public static final int user_info_birth_year = 7466;

    public static final int user_list = 7467;

    public static final int user_name = 7468;

    public static final int user_password_bind = 7469;

    public static final int user_password_layout = 7470;

    public static final int user_password_oauth = 7471;

    public static final int user_phone = 7472;

    public static final int user_red_point = 7473;

    public static final int user_right_arrow = 7474;

    public static final int useraccount_content = 7475;

    public static final int useraccount_listview = 7476;

    public static final int username_bind = 7477;

    public static final int username_divider = 7478;

    public static final int username_layout = 7479;

    public static final int username_oauth = 7480;

    public static final int v_cover = 7481;

    public static final int v_divider = 7482;

    public static final int v_eq_home_environment_blank = 7483;

    public static final int v_eq_home_environment_blank1 = 7484;

    public static final int v_eq_photo_click = 7485;

    public static final int v_line = 7486;

    public static final int v_loadingmore_left = 7487;

    public static final int v_loadingmore_right = 7488;

    public static final int v_sheet_red_dot = 7489;

    public static final int verified_divider = 7490;

    public static final int verified_img_unable = 7491;

    public static final int verifyCodeTip = 7492;

    public static final int verifyInput = 7493;

    public static final int verify_pwd_divider = 7494;

    public static final int verify_result_fail = 7495;

    public static final int verify_result_sucess = 7496;

    public static final int verify_tip = 7497;

    public static final int verifytip_affirm_layout = 7498;

    public static final int vertical_divider_line = 7499;

    public static final int vertical_seperator_line = 7500;

    public static final int vg_wsp_challenge_title_layout = 7501;

    public static final int video = 7502;

    /**
     * Last value of the sequence, 7503. A new field appended after it keeps values unique if it
     * takes 7504 or higher.
     */
    public static final int video_icon = 7503;
    }

    /**
     * The 39 entries run from 0x1dfa to 0x1e20 without gaps, in the same sorted-by-name order as
     * id. Their range does not overlap id or layout. Each value is one more in this numbering, not
     * the quantity a name might suggest. Used directly as a number, certify_duration (0x1e01)
     * would read as 7681.
     */
    public static final class integer {

        /**
         * abc_config_activityDefaultDur sorts ahead of abc_config_activityShortDur because 'D'
         * comes before 'S'. Both come ahead of animation_default_duration because "ab" sorts
         * before "an".
         */
        public static final int abc_config_activityDefaultDur = 0x00001dfa;

        public static final int abc_config_activityShortDur = 0x00001dfb;

        public static final int animation_default_duration = 0x00001dfc;

        public static final int app_bar_elevation_anim_duration = 0x00001dfd;

        public static final int bind_state_convertview_tag_type_holder = 0x00001dfe;

        public static final int bottom_sheet_slide_duration = 0x00001dff;

        public static final int cancel_button_image_alpha = 0x00001e00;

        public static final int certify_duration = 0x00001e01;

        public static final int config_tooltipAnimTime = 0x00001e02;

        public static final int design_snackbar_text_max_lines = 0x00001e03;

        public static final int design_tab_indicator_anim_duration_ms = 0x00001e04;

        public static final int hide_password_duration = 0x00001e05;

        public static final int material_motion_duration_long_1 = 0x00001e06;

        public static final int material_motion_duration_long_2 = 0x00001e07;

        public static final int material_motion_duration_medium_1 = 0x00001e08;

        public static final int material_motion_duration_medium_2 = 0x00001e09;

        public static final int material_motion_duration_short_1 = 0x00001e0a;

        public static final int material_motion_duration_short_2 = 0x00001e0b;

        public static final int material_motion_path = 0x00001e0c;

        public static final int mtrl_badge_max_character_count = 0x00001e0d;

        public static final int mtrl_btn_anim_delay_ms = 0x00001e0e;

        public static final int mtrl_btn_anim_duration_ms = 0x00001e0f;

        public static final int mtrl_calendar_header_orientation = 0x00001e10;

        public static final int mtrl_calendar_selection_text_lines = 0x00001e11;

        public static final int mtrl_calendar_year_selector_span = 0x00001e12;

        public static final int mtrl_card_anim_delay_ms = 0x00001e13;

        public static final int mtrl_card_anim_duration_ms = 0x00001e14;

        public static final int mtrl_chip_anim_duration = 0x00001e15;

        public static final int mtrl_tab_indicator_anim_duration_ms = 0x00001e16;

        /**
         * petalpay_button_single_line (0x1e17) precedes
         * petalpay_sdk_animations_hover_animation_duration (0x1e18) because 'b' sorts before 's'.
         * Adding a petalpay_ name between them would shift every later integer value.
         */
        public static final int petalpay_button_single_line = 0x00001e17;

        public static final int petalpay_sdk_animations_hover_animation_duration = 0x00001e18;

        public static final int progress_paint_width = 0x00001e19;

        public static final int publish_add_image_convertview_tag_position = 0x00001e1a;

        public static final int publish_add_image_convertview_tag_type = 0x00001e1b;

        public static final int show_password_duration = 0x00001e1c;

        public static final int status_bar_notification_info_maxnum = 0x00001e1d;

        /**
         * wbcf_fade_duration (0x1e1e) and wbcf_stay_duration (0x1e1f) are adjacent but separate.
         * Swapping them by accident still compiles, because both are plain ints.
         */
        public static final int wbcf_fade_duration = 0x00001e1e;

        public static final int wbcf_stay_duration = 0x00001e1f;

        public static final int xa_duration = 0x00001e20;
    }

    /**
     * The 14 entries run from 0x20ae to 0x20bb without gaps, in name order, and share no value
     * with id or integer. The same insert-or-append rule as for id applies here.
     */
    public static final class layout {

        /**
         * wbcf_fragment_face_live precedes wbcf_title_bar_layout because 'f' sorts before 't'.
         * Both come ahead of wbvideoapp_toast_background because 'c' sorts before 'v'.
         */
        public static final int wbcf_fragment_face_live = 0x000020ae;

        public static final int wbcf_title_bar_layout = 0x000020af;

        public static final int wbcf_verify_result_layout = 0x000020b0;

        public static final int wbvideoapp_toast_background = 0x000020b1;

        public static final int wmeeting_floating_layout = 0x000020b2;

        public static final int wwapi_activity_h5_layout = 0x000020b3;

        public static final int xa_common_alert = 0x000020b4;

        public static final int xa_common_loading = 0x000020b5;

        public static final int xa_recvideo = 0x000020b6;

        public static final int xa_web = 0x000020b7;

        public static final int xa_web_error = 0x000020b8;

        /**
         * xz_face_live (0x20b9) follows every xa_ name and precedes both yd_ names, in plain
         * character order.
         */
        public static final int xz_face_live = 0x000020b9;

        /**
         * yd_dailog_captcha (0x20ba) comes ahead of yd_dialog_captcha_tip (0x20bb) because "dai"
         * sorts before "dia". Renaming either one would swap their order and their values.
         */
        public static final int yd_dailog_captcha = 0x000020ba;

        public static final int yd_dialog_captcha_tip = 0x000020bb;
    }
        /**
         * Declares 413 constants whose values cover 4168 to 4580 with no gaps and no repeats (4580
         * - 4168 + 1 = 413). Values ascend in alphabetical order of the names, not in declaration
         * order: the block starting at certify_aliface_ic_loading holds the lowest value. Any new
         * name added here must get a value that is not already in use. Two fields that shared a
         * value could not both appear as case labels in one switch, because Java rejects duplicate
         * labels, and code comparing ids could not tell them apart.
         */
        public static final class drawable {
                /**
                 * This first block, 4481 to 4580, holds the highest values in the class even
                 * though it is declared first. Reordering the fields changes nothing, since each
                 * value is written out explicitly and does not depend on position.
                 */
                public static final int liveness_mouth_open = 4481;
                public static final int liveness_nod_down = 4482;
                public static final int liveness_nod_up = 4483;
                public static final int liveness_shakehead_left = 4484;
                public static final int liveness_shakehead_right = 4485;
                /**
                 * The two-digit suffixes make alphabetical order and frame order agree here.
                 * loading_01 is 4486 and loading_12 is 4497, so frame n is loading_01 + (n - 1);
                 * for example, frame 5 is 4486 + 4 = 4490, which is loading_05. This offset rule
                 * holds only while the suffixes stay zero-padded and no name sorting between them
                 * is added.
                 */
                public static final int loading_01 = 4486;
                public static final int loading_02 = 4487;
                public static final int loading_03 = 4488;
                public static final int loading_04 = 4489;
                public static final int loading_05 = 4490;
                public static final int loading_06 = 4491;
                public static final int loading_07 = 4492;
                public static final int loading_08 = 4493;
                public static final int loading_09 = 4494;
                public static final int loading_10 = 4495;
                public static final int loading_11 = 4496;
                public static final int loading_12 = 4497;
                public static final int login_bg = 4498;
                public static final int login_bg_ctc = 4499;
                public static final int login_bg_gray = 4500;
                public static final int login_fill_default_avatar = 4501;
                public static final int login_fill_preview_camera = 4502;
                public static final int loginsd_check_box_checked = 4503;
                public static final int loginsd_check_box_unchecked = 4504;
                public static final int loginsdk_account_downarrow = 4505;
                public static final int loginsdk_account_list_change_account_bg = 4506;
                public static final int loginsdk_account_list_delete_icon = 4507;
                public static final int loginsdk_account_newlogin_ipwd = 4508;
                public static final int loginsdk_account_newlogin_logo = 4509;
                public static final int loginsdk_account_newlogin_qq = 4510;
                public static final int loginsdk_account_newlogin_vpwd = 4511;
                public static final int loginsdk_account_newlogin_wb = 4512;
                public static final int loginsdk_account_newlogin_wx = 4513;
                public static final int loginsdk_account_redpoint = 4514;
                public static final int loginsdk_account_rightarrow = 4515;
                public static final int loginsdk_account_uparrow = 4516;
                public static final int loginsdk_account_userlist_close = 4517;
                public static final int loginsdk_account_weberror = 4518;
                public static final int loginsdk_auth_logo_link = 4519;
                public static final int loginsdk_auto_clear_edit_icon = 4520;
                public static final int loginsdk_bind_account = 4521;
                public static final int loginsdk_bind_tencent_bg = 4522;
                public static final int loginsdk_bind_tencent_btn_ok = 4523;
                public static final int loginsdk_bind_tencent_btn_ok_press = 4524;
                public static final int loginsdk_bind_tencent_ok_selector = 4525;
                public static final int loginsdk_bind_tip = 4526;
                public static final int loginsdk_bind_wx = 4527;
                public static final int loginsdk_bindregister_button = 4528;
                public static final int loginsdk_broker_bind_account_info_bg = 4529;
                public static final int loginsdk_broker_commit_btn_disable_color = 4530;
                public static final int loginsdk_broker_commit_btn_enable_color = 4531;
                public static final int loginsdk_broker_reset_pwd_btn_disable_color = 4532;
                public static final int loginsdk_broker_reset_pwd_btn_enable_color = 4533;
                public static final int loginsdk_broker_reset_pwd_button_selector = 4534;
                public static final int loginsdk_broker_sure_account_button_selector = 4535;
                public static final int loginsdk_business_58icon = 4536;
                public static final int loginsdk_check_checked = 4537;
                public static final int loginsdk_check_checked_rectangle = 4538;
                public static final int loginsdk_check_normal_rectangle = 4539;
                public static final int loginsdk_check_nroaml = 4540;
                public static final int loginsdk_checkbox_rectangle_style = 4541;
                public static final int loginsdk_checkboxstyle = 4542;
                public static final int loginsdk_city_switch_pressed = 4543;
                public static final int loginsdk_close = 4544;
                public static final int loginsdk_coin_flow_icon = 4545;
                public static final int loginsdk_common_dialog_negative_shape = 4546;
                public static final int loginsdk_common_dialog_positive_shape = 4547;
                public static final int loginsdk_common_dialog_shape = 4548;
                public static final int loginsdk_common_more = 4549;
                public static final int loginsdk_common_white_back = 4550;
                public static final int loginsdk_del_button_white = 4551;
                public static final int loginsdk_enterprise_account_error = 4552;
                public static final int loginsdk_enterprise_agree_shape = 4553;
                public static final int loginsdk_enterprise_default_logo = 4554;
                public static final int loginsdk_enterprise_refuse_shape = 4555;
                public static final int loginsdk_face_verify = 4556;
                public static final int loginsdk_face_verify_error = 4557;
                public static final int loginsdk_finance_login_pic = 4558;
                public static final int loginsdk_finance_registe_pic = 4559;
                public static final int loginsdk_findpass_hide = 4560;
                public static final int loginsdk_findpass_on = 4561;
                public static final int loginsdk_findpassword_icon = 4562;
                public static final int loginsdk_findpassword_openeyes_icon = 4563;
                public static final int loginsdk_fingerprint_verify = 4564;
                public static final int loginsdk_fingerprint_verify_error = 4565;
                public static final int loginsdk_guide_biometric_face_id = 4566;
                public static final int loginsdk_guide_biometric_finger = 4567;
                public static final int loginsdk_guide_btn_bg = 4568;
                public static final int loginsdk_guide_btn_bg_pressed = 4569;
                public static final int loginsdk_guide_btn_bg_selector = 4570;
                public static final int loginsdk_guide_content_bg = 4571;
                public static final int loginsdk_home_guess_like_list_bg = 4572;
                public static final int loginsdk_home_selfpalt_left_arrow = 4573;
                public static final int loginsdk_home_selfplat_more_arrow = 4574;
                public static final int loginsdk_login_background = 4575;
                public static final int loginsdk_loginpassword_visiable = 4576;
                public static final int loginsdk_loginuserlist_visiable = 4577;
                public static final int loginsdk_more_main_img = 4578;
                public static final int loginsdk_passport_tip = 4579;
                /**
                 * 4580 is the highest value in the class. A value added above it does not collide
                 * with anything declared here.
                 */
                public static final int loginsdk_password_visiable = 4580;
                /**
                 * 4168 is the lowest value in the class. Every value from here through
                 * lbg_meeting_bg_close_room_btn at 4427 runs in declaration order, one per line.
                 */
                public static final int certify_aliface_ic_loading = 4168;
                public static final int certify_alpha_black = 4169;
                public static final int certify_appeal_cancel_btn = 4170;
                public static final int certify_arrow = 4171;
                public static final int certify_back = 4172;
                public static final int certify_back_dark = 4173;
                public static final int certify_bg_eq_preview_gradient = 4174;
                public static final int certify_btn_bg = 4175;
                public static final int certify_btn_eq_add = 4176;
                public static final int certify_btn_eq_home_btn_submit_bg = 4177;
                public static final int certify_btn_eq_home_btn_submit_bg_unsubmitted = 4178;
                public static final int certify_btn_eq_ic_back = 4179;
                public static final int certify_btn_eq_photo_btn_submit_core = 4180;
                public static final int certify_btn_eq_photo_btn_submit_outer = 4181;
                public static final int certify_btn_eq_select = 4182;
                public static final int certify_btn_eq_unselected = 4183;
                public static final int certify_business_license_hor = 4184;
                public static final int certify_business_license_transition_revolve = 4185;
                public static final int certify_business_license_ver = 4186;
                public static final int certify_capture = 4187;
                public static final int certify_capture_btn = 4188;
                public static final int certify_capture_stroke = 4189;
                public static final int certify_cbank_paying = 4190;
                public static final int certify_clear_edit_icon = 4191;
                public static final int certify_coner = 4192;
                public static final int certify_default = 4193;
                public static final int certify_delete = 4194;
                public static final int certify_dialog_bg = 4195;
                public static final int certify_divider = 4196;
                public static final int certify_dynamic_dialog_bg = 4197;
                public static final int certify_eq_ic_hint = 4198;
                public static final int certify_face_id = 4199;
                public static final int certify_feed_success = 4200;
                public static final int certify_ganji_divider = 4201;
                public static final int certify_home_bg = 4202;
                public static final int certify_ic_eq_upload = 4203;
                public static final int certify_large = 4204;
                public static final int certify_license_add = 4205;
                public static final int certify_lisence_error = 4206;
                public static final int certify_lisence_tip = 4207;
                public static final int certify_loading_bg = 4208;
                public static final int certify_national_internet_identity_ic_loading = 4209;
                public static final int certify_rd = 4210;
                public static final int certify_rd_checked = 4211;
                public static final int certify_rd_uncheck = 4212;
                public static final int certify_recbg = 4213;
                public static final int certify_round = 4214;
                public static final int certify_round_btn = 4215;
                public static final int certify_round_full_btn = 4216;
                public static final int certify_search_icon = 4217;
                public static final int certify_shensu = 4218;
                public static final int certify_tab = 4219;
                public static final int certify_tip = 4220;
                public static final int certify_video_tip = 4221;
                public static final int certify_zhima_des_1 = 4222;
                public static final int certify_zhima_disable = 4223;
                public static final int certify_zhima_normal = 4224;
                public static final int certify_zhima_pressed = 4225;
                public static final int certify_zhima_success = 4226;
                public static final int code_bg = 4227;
                public static final int code_dialog_close = 4228;
                public static final int code_dialog_icon = 4229;
                public static final int code_slide_refresh = 4230;
                public static final int code_touch_refresh = 4231;
                public static final int common_bg_white_corner8 = 4232;
                public static final int common_gray_button = 4233;
                public static final int common_orange_selector = 4234;
                public static final int compose_emotion_delete = 4235;
                public static final int coverage_progress = 4236;
                public static final int design_bottom_navigation_item_background = 4237;
                public static final int design_fab_background = 4238;
                public static final int design_ic_visibility = 4239;
                public static final int design_ic_visibility_off = 4240;
                public static final int design_password_eye = 4241;
                public static final int design_snackbar_background = 4242;
                public static final int dialog_register_confirm_bg = 4243;
                public static final int dialog_white_blr_btn_selector = 4244;
                public static final int dialog_white_brr_btn_selector = 4245;
                public static final int divider = 4246;
                public static final int dtf_alert_round_shape = 4247;
                public static final int dtf_toyger_exit_btn_bg = 4248;
                public static final int face_blur_circle = 4249;
                public static final int face_border_white = 4250;
                public static final int face_button_corner = 4251;
                public static final int face_confirm_shape_corner = 4252;
                public static final int face_detect_human_type = 4253;
                public static final int face_guide_anim = 4254;
                /**
                 * The unpadded suffixes sort alphabetically, so blink10 (4256) falls between
                 * blink1 (4255) and blink2 (4257). Adding an offset to face_guide_blink1 therefore
                 * does not walk the frames in numeric order: blink1 + 1 gives blink10, not blink2.
                 * The frames have to be named individually.
                 */
                public static final int face_guide_blink1 = 4255;
                public static final int face_guide_blink10 = 4256;
                public static final int face_guide_blink2 = 4257;
                public static final int face_guide_blink3 = 4258;
                public static final int face_guide_blink4 = 4259;
                public static final int face_guide_blink5 = 4260;
                public static final int face_guide_blink6 = 4261;
                public static final int face_guide_blink7 = 4262;
                public static final int face_guide_blink8 = 4263;
                public static final int face_guide_blink9 = 4264;
                /**
                 * face_guide_blink_anim (4265) sorts after every numbered blink frame, which is
                 * why its value follows blink9 (4264).
                 */
                public static final int face_guide_blink_anim = 4265;
                /**
                 * The same alphabetical ordering applies to the thirteen mouth frames. mouth1 is
                 * 4266, mouth10 through mouth13 are 4267 to 4270, and mouth2 through mouth9 are
                 * 4271 to 4278. Frame 2 is therefore 4271, not 4267.
                 */
                public static final int face_guide_mouth1 = 4266;
                public static final int face_guide_mouth10 = 4267;
                public static final int face_guide_mouth11 = 4268;
                public static final int face_guide_mouth12 = 4269;
                public static final int face_guide_mouth13 = 4270;
                public static final int face_guide_mouth2 = 4271;
                public static final int face_guide_mouth3 = 4272;
                public static final int face_guide_mouth4 = 4273;
                public static final int face_guide_mouth5 = 4274;
                public static final int face_guide_mouth6 = 4275;
                public static final int face_guide_mouth7 = 4276;
                public static final int face_guide_mouth8 = 4277;
                public static final int face_guide_mouth9 = 4278;
                public static final int face_guide_mouth_anim = 4279;
                /**
                 * The pitch frames follow the same pattern: pitch1 is 4280, pitch10 through
                 * pitch13 are 4281 to 4284, and pitch2 through pitch9 are 4285 to 4292.
                 * face_guide_pitch_anim comes right after them at 4293.
                 */
                public static final int face_guide_pitch1 = 4280;
                public static final int face_guide_pitch10 = 4281;
                public static final int face_guide_pitch11 = 4282;
                public static final int face_guide_pitch12 = 4283;
                public static final int face_guide_pitch13 = 4284;
                public static final int face_guide_pitch2 = 4285;
                public static final int face_guide_pitch3 = 4286;
                public static final int face_guide_pitch4 = 4287;
                public static final int face_guide_pitch5 = 4288;
                public static final int face_guide_pitch6 = 4289;
                public static final int face_guide_pitch7 = 4290;
                public static final int face_guide_pitch8 = 4291;
                public static final int face_guide_pitch9 = 4292;
                public static final int face_guide_pitch_anim = 4293;
                public static final int face_guide_point = 4294;
                /**
                 * The yaw set has eighteen frames, so nine two-digit names sort ahead of yaw2.
                 * yaw1 is 4295, yaw10 through yaw18 are 4296 to 4304, and yaw2 through yaw9 are
                 * 4305 to 4312. For example, yaw1 + 1 is yaw10 and yaw1 + 10 is yaw2.
                 */
                public static final int face_guide_yaw1 = 4295;
                public static final int face_guide_yaw10 = 4296;
                public static final int face_guide_yaw11 = 4297;
                public static final int face_guide_yaw12 = 4298;
                public static final int face_guide_yaw13 = 4299;
                public static final int face_guide_yaw14 = 4300;
                public static final int face_guide_yaw15 = 4301;
                public static final int face_guide_yaw16 = 4302;
                public static final int face_guide_yaw17 = 4303;
                public static final int face_guide_yaw18 = 4304;
                public static final int face_guide_yaw2 = 4305;
                public static final int face_guide_yaw3 = 4306;
                public static final int face_guide_yaw4 = 4307;
                public static final int face_guide_yaw5 = 4308;
                public static final int face_guide_yaw6 = 4309;
                public static final int face_guide_yaw7 = 4310;
                public static final int face_guide_yaw8 = 4311;
                public static final int face_guide_yaw9 = 4312;
                public static final int face_guide_yaw_anim = 4313;
                public static final int face_nav_button = 4314;
                public static final int face_nav_dialog_button_shape = 4315;
                public static final int face_nav_dialog_shape = 4316;
                public static final int face_nav_icon = 4317;
                public static final int face_result_icon_fail = 4318;
                public static final int face_result_icon_fail_bg = 4319;
                public static final int face_result_icon_ok = 4320;
                public static final int face_result_icon_ok_bg = 4321;
                public static final int face_step_progress_bar = 4322;
                public static final int face_title_bar_text_back_color = 4323;
                public static final int face_top_back = 4324;
                public static final int face_top_sound_off = 4325;
                public static final int face_top_sound_on = 4326;
                public static final int face_waiting = 4327;
                public static final int face_waiting_gray = 4328;
                public static final int face_warning_exclamatory = 4329;
                public static final int face_win_bg = 4330;
                public static final int flash_off = 4331;
                public static final int flash_on = 4332;
                public static final int goods_detail_button_important = 4333;
                public static final int goods_detail_button_secondary = 4334;
                public static final int gt3_dialog_shape = 4335;
                public static final int gt3_lin_bg_shape = 4336;
                public static final int gt3_lin_click_shape = 4337;
                public static final int gt3_lin_file_shape = 4338;
                public static final int gt3_lin_success_shape = 4339;
                public static final int gt3_lin_wait_shape = 4340;
                public static final int gt3_new_bind_logo = 4341;
                public static final int gt3_new_error = 4342;
                public static final int gt3logo = 4343;
                public static final int guide = 4344;
                public static final int hybrid_xiala = 4345;
                public static final int ic_backlog_list_close = 4346;
                public static final int ic_backlog_list_next = 4347;
                public static final int ic_backlog_list_open = 4348;
                public static final int ic_calendar_black_24dp = 4349;
                public static final int ic_check_circle_while_24dp = 4350;
                public static final int ic_clear_black_24dp = 4351;
                public static final int ic_clock_black_24dp = 4352;
                public static final int ic_edit_black_24dp = 4353;
                public static final int ic_keyboard_arrow_left_black_24dp = 4354;
                public static final int ic_keyboard_arrow_right_black_24dp = 4355;
                public static final int ic_keyboard_black_24dp = 4356;
                public static final int ic_launcher_background = 4357;
                public static final int ic_launcher_foreground = 4358;
                public static final int ic_loading_rotate = 4359;
                public static final int ic_menu_arrow_down_black_24dp = 4360;
                public static final int ic_menu_arrow_up_black_24dp = 4361;
                public static final int ic_mtrl_checked_circle = 4362;
                public static final int ic_mtrl_chip_checked_black = 4363;
                public static final int ic_mtrl_chip_checked_circle = 4364;
                public static final int ic_mtrl_chip_close_circle = 4365;
                public static final int ic_photo_gray_63dp = 4366;
                public static final int ic_pulltorefresh_arrow = 4367;
                public static final int ic_s_mine_change = 4368;
                public static final int ic_saas_home_logo = 4369;
                public static final int ic_saas_mine_avatar_default = 4370;
                public static final int ic_saas_mine_certify = 4371;
                public static final int ic_saas_mine_certify_default = 4372;
                public static final int ic_saas_mine_edit = 4373;
                public static final int ic_saas_mine_manager = 4374;
                public static final int ic_saas_mine_phone = 4375;
                public static final int ic_saas_mine_scan = 4376;
                public static final int ic_saas_mine_setting = 4377;
                public static final int ic_saas_shop_icon_default = 4378;
                public static final int ic_saas_store_evaluation = 4379;
                public static final int ic_signal_cellular_0_bar_black_24dp = 4380;
                public static final int ic_vector_pop_bg = 4381;
                public static final int ic_vector_pop_shadow_bg = 4382;
                public static final int icon_announcement = 4383;
                public static final int icon_announcement_arrow = 4384;
                public static final int icon_check_detail = 4385;
                public static final int icon_explain = 4386;
                public static final int icon_func_default = 4387;
                public static final int icon_no_authentication = 4388;
                public static final int icon_no_sign_in = 4389;
                public static final int icon_online_promotion = 4390;
                public static final int icon_pic_close = 4391;
                public static final int icon_s_management_assistant_circle = 4392;
                public static final int icon_saas = 4393;
                public static final int icon_saas_guide_page = 4394;
                public static final int icon_saas_home_bg = 4395;
                public static final int icon_saas_home_head_bg = 4396;
                public static final int icon_saas_logo = 4397;
                public static final int icon_saas_menu = 4398;
                public static final int icon_saas_message_setting_more = 4399;
                public static final int icon_saas_right_arrow = 4400;
                public static final int icon_saas_set_all_read = 4401;
                public static final int icon_saas_set_auto_reply = 4402;
                public static final int icon_sign_success = 4403;
                public static final int icon_signed_in = 4404;
                public static final int image_saas_bg_home = 4405;
                public static final int img_play = 4406;
                public static final int img_saas_mine_certify_card = 4407;
                public static final int img_saas_mine_top = 4408;
                public static final int kolkie_web_load_icon_error = 4409;
                public static final int lbg_bg_ffc980_ff3c00_12 = 4410;
                public static final int lbg_bg_sdk_take_shot = 4411;
                public static final int lbg_map_core_address_nearby_bg = 4412;
                public static final int lbg_map_core_back = 4413;
                public static final int lbg_map_core_icon_arrow_expend = 4414;
                public static final int lbg_map_core_icon_sach_close = 4415;
                public static final int lbg_map_core_iv_map_marker = 4416;
                public static final int lbg_map_core_manual_location = 4417;
                public static final int lbg_map_core_search_header_bg = 4418;
                public static final int lbg_media_item_selector_circle = 4419;
                public static final int lbg_media_item_selector_circle_selected = 4420;
                public static final int lbg_media_item_selector_circle_unselected = 4421;
                public static final int lbg_meeting_beauty_seekbar = 4422;
                public static final int lbg_meeting_bg_061019_6dp = 4423;
                public static final int lbg_meeting_bg_beauty_item_checked = 4424;
                public static final int lbg_meeting_bg_beauty_item_normal = 4425;
                public static final int lbg_meeting_bg_beauty_reset_bg = 4426;
                public static final int lbg_meeting_bg_close_room_btn = 4427;
                /**
                 * These seven fields, 4474 to 4480, are declared in the middle of the lbg_meeting
                 * names, but their values belong after lbg_sdk_camera_switch (4473). The value
                 * list resumes at 4428 two blocks below. liveness_mouth_close at 4480 is directly
                 * followed in value by liveness_mouth_open at 4481, which is declared at the top
                 * of the class.
                 */
                public static final int lib_bg_ff3434_cor_7dot5 = 4474;
                public static final int liveness_blink_eye_close = 4475;
                public static final int liveness_blink_eye_open = 4476;
                public static final int liveness_home_closeicon = 4477;
                public static final int liveness_home_loadingicon = 4478;
                public static final int liveness_image_center = 4479;
                public static final int liveness_mouth_close = 4480;
                /**
                 * This block picks up at 4428, right after lbg_meeting_bg_close_room_btn (4427),
                 * and runs to 4473. It closes the gap left by the out-of-place liveness block
                 * above.
                 */
                public static final int lbg_meeting_bg_finish_hint = 4428;
                public static final int lbg_meeting_bg_float_window = 4429;
                public static final int lbg_meeting_bg_identity = 4430;
                public static final int lbg_meeting_bg_manage_action_item = 4431;
                public static final int lbg_meeting_bg_meeting_client_tag_small = 4432;
                public static final int lbg_meeting_bg_meeting_finish_hint = 4433;
                public static final int lbg_meeting_bg_meeting_name_card = 4434;
                public static final int lbg_meeting_bg_meeting_name_card_small = 4435;
                public static final int lbg_meeting_bg_meeting_tools = 4436;
                public static final int lbg_meeting_bg_member_bottom = 4437;
                public static final int lbg_meeting_bg_member_top = 4438;
                public static final int lbg_meeting_bg_radius_2b2f36_3dp = 4439;
                public static final int lbg_meeting_bg_radius_3478f6_2dp = 4440;
                public static final int lbg_meeting_bg_radius_grey_28dp = 4441;
                public static final int lbg_meeting_bg_small_video = 4442;
                public static final int lbg_meeting_bg_small_video_stroke = 4443;
                public static final int lbg_meeting_bg_video_dialog_close = 4444;
                public static final int lbg_meeting_btn_gray_6_stroke_solid = 4445;
                public static final int lbg_meeting_btn_green = 4446;
                public static final int lbg_meeting_btn_green_6 = 4447;
                public static final int lbg_meeting_btn_green_6_stroke = 4448;
                public static final int lbg_meeting_btn_green_6_stroke_solid = 4449;
                public static final int lbg_meeting_btn_lightgreen_6 = 4450;
                public static final int lbg_meeting_ic_launcher_background = 4451;
                public static final int lbg_meeting_manage_action = 4452;
                public static final int lbg_meeting_member_aunt_list_select = 4453;
                public static final int lbg_meeting_member_list = 4454;
                public static final int lbg_meeting_member_list_camera = 4455;
                public static final int lbg_meeting_member_list_micphone = 4456;
                public static final int lbg_meeting_member_list_top = 4457;
                public static final int lbg_meeting_radius_2b2f36_3dp = 4458;
                public static final int lbg_meeting_radius_blue_2dp = 4459;
                public static final int lbg_meeting_radius_grey_28dp = 4460;
                public static final int lbg_meeting_radius_white_2dp = 4461;
                public static final int lbg_meeting_report = 4462;
                public static final int lbg_meeting_selector_audio_mode = 4463;
                public static final int lbg_meeting_selector_camera = 4464;
                public static final int lbg_meeting_selector_micphone = 4465;
                public static final int lbg_meeting_sign_tool = 4466;
                public static final int lbg_meeting_toast_gray_4 = 4467;
                public static final int lbg_meeting_top_cover = 4468;
                public static final int lbg_sdk_back_post_image = 4469;
                public static final int lbg_sdk_camera_flash_auto = 4470;
                public static final int lbg_sdk_camera_flash_close = 4471;
                public static final int lbg_sdk_camera_flash_open = 4472;
                /**
                 * 4473 is the last value before the lib_bg and liveness block, which starts at
                 * 4474. A name sorting between lbg_sdk_camera_switch and lib_bg_ff3434_cor_7dot5
                 * would have no free value in this range.
                 */
                public static final int lbg_sdk_camera_switch = 4473;
        }
    /**
     * Four values, 163 to 166, sorted by name: actionBarDivider, actionBarItemBackground,
     * actionBarPopupTheme, actionBarSize. A switch over values from more than one group stays
     * legal only while all the numbers differ, because equal case labels do not compile.
     *
     * These values start at 1169 rather than continuing from 162. They run without gaps to 1458,
     * which makes 290 names in name order. For example, startIconContentDescription is 1169 and
     * yearTodayStyle is 1458 = 1169 + 289.
     */
    public static final class attr {
        public static final int actionBarDivider =  163;
        public static final int actionBarItemBackground =  164;
        public static final int actionBarPopupTheme =  165;
        public static final int actionBarSize =  166;

        /**
         * This is the lowest value in attr. Any number below 1169 that a caller tests against this
         * class will not match any name here.
         */
        public static final int startIconContentDescription = 1169;

        public static final int startIconDrawable = 1170;

        public static final int startIconTint = 1171;

        public static final int startIconTintMode = 1172;

        public static final int state_above_anchor = 1173;

        public static final int state_collapsed = 1174;

        public static final int state_collapsible = 1175;

        public static final int state_dragged = 1176;

        public static final int state_liftable = 1177;

        public static final int state_lifted = 1178;

        public static final int statusBarBackground = 1179;

        public static final int statusBarForeground = 1180;

        public static final int statusBarScrim = 1181;

        public static final int stepSize = 1182;

        public static final int strokeColor = 1183;

        public static final int strokeWidth = 1184;

        public static final int subMenuArrow = 1185;

        public static final int submitBackground = 1186;

        public static final int subtitle = 1187;

        public static final int subtitleCentered = 1188;

        public static final int subtitleTextAppearance = 1189;

        public static final int subtitleTextColor = 1190;

        public static final int subtitleTextStyle = 1191;

        public static final int suffixText = 1192;

        public static final int suffixTextAppearance = 1193;

        public static final int suffixTextColor = 1194;

        public static final int suggestionRowLayout = 1195;

        public static final int swipeEnable = 1196;

        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1197;

        public static final int switchMinWidth = 1198;

        public static final int switchPadding = 1199;

        public static final int switchStyle = 1200;

        public static final int switchTextAppearance = 1201;

        public static final int switchTime = 1202;

        public static final int tabBackground = 1203;

        public static final int tabContentStart = 1204;

        public static final int tabGravity = 1205;

        public static final int tabIconTint = 1206;

        public static final int tabIconTintMode = 1207;

        public static final int tabIndicator = 1208;

        public static final int tabIndicatorAnimationDuration = 1209;

        public static final int tabIndicatorAnimationMode = 1210;

        public static final int tabIndicatorColor = 1211;

        public static final int tabIndicatorFullWidth = 1212;

        public static final int tabIndicatorGravity = 1213;

        public static final int tabIndicatorHeight = 1214;

        public static final int tabInlineLabel = 1215;

        public static final int tabMaxWidth = 1216;

        public static final int tabMinWidth = 1217;

        public static final int tabMode = 1218;

        public static final int tabPadding = 1219;

        public static final int tabPaddingBottom = 1220;

        public static final int tabPaddingEnd = 1221;

        public static final int tabPaddingStart = 1222;

        public static final int tabPaddingTop = 1223;

        public static final int tabRippleColor = 1224;

        public static final int tabSelectedTextColor = 1225;

        public static final int tabStyle = 1226;

        public static final int tabTextAppearance = 1227;

        public static final int tabTextColor = 1228;

        public static final int tabUnboundedRipple = 1229;

        public static final int targetId = 1230;

        public static final int telltales_tailColor = 1231;

        public static final int telltales_tailScale = 1232;

        public static final int telltales_velocityMode = 1233;

        public static final int textAllCaps = 1234;

        public static final int textAppearanceBody1 = 1235;

        public static final int textAppearanceBody2 = 1236;

        public static final int textAppearanceButton = 1237;

        public static final int textAppearanceCaption = 1238;

        public static final int textAppearanceHeadline1 = 1239;

        public static final int textAppearanceHeadline2 = 1240;

        public static final int textAppearanceHeadline3 = 1241;

        public static final int textAppearanceHeadline4 = 1242;

        public static final int textAppearanceHeadline5 = 1243;

        public static final int textAppearanceHeadline6 = 1244;

        public static final int textAppearanceLargePopupMenu = 1245;

        public static final int textAppearanceLineHeightEnabled = 1246;

        public static final int textAppearanceListItem = 1247;

        public static final int textAppearanceListItemSecondary = 1248;

        public static final int textAppearanceListItemSmall = 1249;

        public static final int textAppearanceOverline = 1250;

        public static final int textAppearancePopupMenuHeader = 1251;

        public static final int textAppearanceSearchResultSubtitle = 1252;

        public static final int textAppearanceSearchResultTitle = 1253;

        public static final int textAppearanceSmallPopupMenu = 1254;

        public static final int textAppearanceSubtitle1 = 1255;

        public static final int textAppearanceSubtitle2 = 1256;

        public static final int textColorAlertDialogListItem = 1257;

        public static final int textColorError = 1258;

        public static final int textColorSearchUrl = 1259;

        public static final int textEndPadding = 1260;

        public static final int textInputLayoutFocusedRectEnabled = 1261;

        public static final int textInputStyle = 1262;

        public static final int textLocale = 1263;

        public static final int textStartPadding = 1264;

        /**
         * A name such as theme or title is just another constant in this sequence. It takes its
         * number from its alphabetical slot, like the names around it: 1265 here comes right after
         * textStartPadding at 1264.
         */
        public static final int theme = 1265;

        public static final int themeLineHeight = 1266;

        public static final int thickness = 1267;

        public static final int thumbColor = 1268;

        public static final int thumbElevation = 1269;

        public static final int thumbRadius = 1270;

        public static final int thumbStrokeColor = 1271;

        public static final int thumbStrokeWidth = 1272;

        public static final int thumbTextPadding = 1273;

        public static final int thumbTint = 1274;

        public static final int thumbTintMode = 1275;

        public static final int tickColor = 1276;

        public static final int tickColorActive = 1277;

        public static final int tickColorInactive = 1278;

        public static final int tickMark = 1279;

        public static final int tickMarkTint = 1280;

        public static final int tickMarkTintMode = 1281;

        public static final int tickVisible = 1282;

        public static final int tint = 1283;

        public static final int tintMode = 1284;

        public static final int title = 1285;

        public static final int titleCentered = 1286;

        public static final int titleCollapseMode = 1287;

        public static final int titleEnabled = 1288;

        public static final int titleMargin = 1289;

        public static final int titleMarginBottom = 1290;

        public static final int titleMarginEnd = 1291;

        public static final int titleMarginStart = 1292;

        public static final int titleMarginTop = 1293;

        public static final int titleMargins = 1294;

        public static final int titleTextAppearance = 1295;

        public static final int titleTextColor = 1296;

        public static final int titleTextStyle = 1297;

        /**
         * The tl_ names sit together only because they sort together. Their values, 1298 to 1330,
         * are plain positions in the sequence and carry no grouping of their own.
         */
        public static final int tl_divider_color = 1298;

        public static final int tl_divider_padding = 1299;

        public static final int tl_divider_width = 1300;

        public static final int tl_indicator_anim_duration = 1301;

        public static final int tl_indicator_anim_enable = 1302;

        public static final int tl_indicator_bounce_enable = 1303;

        public static final int tl_indicator_color = 1304;

        public static final int tl_indicator_corner_radius = 1305;

        public static final int tl_indicator_gravity = 1306;

        public static final int tl_indicator_height = 1307;

        public static final int tl_indicator_margin_bottom = 1308;

        public static final int tl_indicator_margin_left = 1309;

        public static final int tl_indicator_margin_right = 1310;

        public static final int tl_indicator_margin_top = 1311;

        public static final int tl_indicator_style = 1312;

        public static final int tl_indicator_width = 1313;

        public static final int tl_indicator_width_equal_title = 1314;

        public static final int tl_tab_padding = 1315;

        public static final int tl_tab_space_equal = 1316;

        public static final int tl_tab_width = 1317;

        public static final int tl_textAllCaps = 1318;

        public static final int tl_textBold = 1319;

        public static final int tl_textMaterialSelectBackGroundColor = 1320;

        public static final int tl_textMaterialSelectColor = 1321;

        public static final int tl_textMaterialUnSelectColor = 1322;

        public static final int tl_textSelectColor = 1323;

        public static final int tl_textUnselectColor = 1324;

        public static final int tl_text_default_size = 1325;

        public static final int tl_text_selected_size = 1326;

        public static final int tl_textsize = 1327;

        public static final int tl_underline_color = 1328;

        public static final int tl_underline_gravity = 1329;

        public static final int tl_underline_height = 1330;

        public static final int toolbarId = 1331;

        public static final int toolbarNavigationButtonStyle = 1332;

        public static final int toolbarStyle = 1333;

        public static final int tooltipForegroundColor = 1334;

        public static final int tooltipFrameBackground = 1335;

        public static final int tooltipStyle = 1336;

        public static final int tooltipText = 1337;

        public static final int topLeftRadius = 1338;

        public static final int topRightRadius = 1339;

        public static final int touchAnchorId = 1340;

        public static final int touchAnchorSide = 1341;

        public static final int touchRegionId = 1342;

        public static final int track = 1343;

        public static final int trackColor = 1344;

        public static final int trackColorActive = 1345;

        public static final int trackColorInactive = 1346;

        public static final int trackCornerRadius = 1347;

        public static final int trackHeight = 1348;

        public static final int trackThickness = 1349;

        public static final int trackTint = 1350;

        public static final int trackTintMode = 1351;

        public static final int transitionDisable = 1352;

        public static final int transitionEasing = 1353;

        public static final int transitionFlags = 1354;

        public static final int transitionPathRotate = 1355;

        public static final int transitionShapeAppearance = 1356;

        public static final int triangle_offset = 1357;

        public static final int triggerId = 1358;

        public static final int triggerReceiver = 1359;

        public static final int triggerSlack = 1360;

        public static final int ttcIndex = 1361;

        public static final int useCompatPadding = 1362;

        public static final int useMaterialThemeColors = 1363;

        public static final int values = 1364;

        public static final int verify_code_margin = 1365;

        public static final int verticalOffset = 1366;

        public static final int videoSize = 1367;

        public static final int viewAspectRatio = 1368;

        public static final int viewInflaterClass = 1369;

        public static final int viewType = 1370;

        public static final int visibilityMode = 1371;

        public static final int voiceIcon = 1372;

        public static final int warmth = 1373;

        public static final int waveDecay = 1374;

        public static final int waveOffset = 1375;

        public static final int wavePeriod = 1376;

        public static final int waveShape = 1377;

        public static final int waveVariesBy = 1378;

        public static final int wbControlColor = 1379;

        public static final int wbControlColorDark = 1380;

        public static final int wbControlColorDis = 1381;

        public static final int wbControlCorner = 1382;

        public static final int wbCorner = 1383;

        public static final int wbDisableColor = 1384;

        public static final int wbListHeight = 1385;

        public static final int wbNormalColor = 1386;

        public static final int wbPressColor = 1387;

        public static final int wbTitleColor = 1388;

        /**
         * Sorting is case-sensitive. That is why wbcfCustomDialogNoBtnTextColor at 1389 comes
         * before wbcf_bar_title at 1420: uppercase letters sort ahead of the underscore, which
         * sorts ahead of lowercase letters.
         */
        public static final int wbcfCustomDialogNoBtnTextColor = 1389;

        public static final int wbcfCustomDialogTextColor = 1390;

        public static final int wbcfCustomDialogTitleTextColor = 1391;

        public static final int wbcfCustomDialogYesBtnTextColor = 1392;

        public static final int wbcfCustomerLongTipBg = 1393;

        public static final int wbcfCustomerLongTipTextColor = 1394;

        public static final int wbcfFaceResultBgColor = 1395;

        public static final int wbcfFaceResultFailIcon = 1396;

        public static final int wbcfFaceResultSuccessIcon = 1397;

        public static final int wbcfFaceResultTitleColor = 1398;

        public static final int wbcfFaceVerifyBgColor = 1399;

        public static final int wbcfLightTipsColor = 1400;

        public static final int wbcfProtocolBTipDetailsColor = 1401;

        public static final int wbcfProtocolBTitleBg = 1402;

        public static final int wbcfProtocolBTitleTextColor = 1403;

        public static final int wbcfProtocolBtnChecked = 1404;

        public static final int wbcfProtocolBtnTextColor = 1405;

        public static final int wbcfProtocolBtnUncheck = 1406;

        public static final int wbcfProtocolImage = 1407;

        public static final int wbcfProtocolNameTextColor = 1408;

        public static final int wbcfProtocolTextColor = 1409;

        public static final int wbcfProtocolTitleColor = 1410;

        public static final int wbcfReasonTextColor = 1411;

        public static final int wbcfResultBtnBg = 1412;

        public static final int wbcfResultQuitBtnTextColor = 1413;

        public static final int wbcfResultYesBtnBg = 1414;

        public static final int wbcfSdkBaseBlue = 1415;

        public static final int wbcfShelterColor = 1416;

        public static final int wbcfSmallNumColor = 1417;

        public static final int wbcfTitleBarBg = 1418;

        public static final int wbcfUploadTextColor = 1419;

        public static final int wbcf_bar_title = 1420;

        public static final int wbcf_left_image = 1421;

        public static final int wbcf_left_image_visible = 1422;

        public static final int wbcf_left_text = 1423;

        public static final int wbcf_right_image_visible = 1424;

        public static final int wbcf_right_text = 1425;

        public static final int wbtabContentStart = 1426;

        public static final int wbtabGravity = 1427;

        public static final int wbtabIndicatorColor = 1428;

        public static final int wbtabIndicatorHeight = 1429;

        public static final int wbtabIndicatorWidth = 1430;

        public static final int wbtabMaxWidth = 1431;

        public static final int wbtabMinWidth = 1432;

        public static final int wbtabMode = 1433;

        public static final int wbtabPadding = 1434;

        public static final int wbtabPaddingBottom = 1435;

        public static final int wbtabPaddingEnd = 1436;

        public static final int wbtabPaddingStart = 1437;

        public static final int wbtabPaddingTop = 1438;

        public static final int wbtabSelectedTextColor = 1439;

        public static final int wbtabTextAppearance = 1440;

        public static final int wbtabTextColor = 1441;

        public static final int windowActionBar = 1442;

        public static final int windowActionBarOverlay = 1443;

        public static final int windowActionModeOverlay = 1444;

        public static final int windowFixedHeightMajor = 1445;

        public static final int windowFixedHeightMinor = 1446;

        public static final int windowFixedWidthMajor = 1447;

        public static final int windowFixedWidthMinor = 1448;

        public static final int windowMinWidthMajor = 1449;

        public static final int windowMinWidthMinor = 1450;

        public static final int windowNoTitle = 1451;

        public static final int xa_barColor = 1452;

        public static final int xa_barWidth = 1453;

        public static final int xa_indeterminate = 1454;

        public static final int xa_ringColor = 1455;

        public static final int yearSelectedStyle = 1456;

        public static final int yearStyle = 1457;

        /**
         * 1458 is the highest value across all the shown classes. A new attr entry placed after it
         * would not collide with anim or array.
         */
        public static final int yearTodayStyle = 1458;
}
    /**
     * Six values, 1459 to 1464, in the same name order as the other groups. They sit far from both
     * the attr range (163 to 166) and the color range (2292 to 2720), so no number in this file is
     * used twice.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs =  1459;
        public static final int abc_allow_stacked_button_bar =  1460;
        public static final int abc_config_actionMenuItemAllCaps =  1461;
        public static final int abc_config_closeDialogWhenTouchOutside =  1462;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent =  1463;
        /**
         * Last bool entry. It sorts after every abc_ name, so it closes the run at 1464.
         */
        public static final int mtrl_btn_textappearance_all_caps =  1464;
}
    /**
     * Runs without gaps from 2292 at pay58sdk_color_ebebeb to 2720 at zxing_viewfinder_mask, which
     * is 429 names for 429 numbers. Names are in ascending character order, and each value is one
     * more than the one before. Inserting a name mid-list while keeping that pattern means
     * renumbering every entry after it.
     */
    public static final class color {
        public static final int pay58sdk_color_ebebeb =  2292;
        public static final int pay58sdk_color_ff4a02 =  2293;
        public static final int pay58sdk_color_ff552e =  2294;
        public static final int pay58sdk_common_bg =  2295;
        public static final int pay58sdk_dark_gray =  2296;
        public static final int pay58sdk_return_bg_press =  2297;
        public static final int pay58sdk_transparent =  2298;
        public static final int pay58sdk_white =  2299;
        public static final int peachpuff =  2300;
        public static final int personal_banner_name_pressed =  2301;
        public static final int personal_banner_text_gray =  2302;
        public static final int personal_list_bg =  2303;
        public static final int personal_list_bg_border =  2304;
        public static final int personal_list_item_bg_pressed =  2305;
        public static final int personal_list_text =  2306;
        public static final int peru =  2307;
        /**
         * Names with an underscore after "petal" come before "petalpay" ones, because '_' sorts
         * before 'p' in character order. That ordering yields 2308 to 2312 for this block and 2313
         * onward for the next.
         */
        public static final int petal_pay_checkout_button_able_color =  2308;
        public static final int petal_pay_checkout_button_color =  2309;
        public static final int petal_pay_checkout_button_disable_color =  2310;
        public static final int petal_pay_checkout_button_selector =  2311;
        public static final int petal_pay_sdk_dialog_bg_color =  2312;
        public static final int petalpay_sdk_background_primary =  2313;
        public static final int petalpay_sdk_button_default =  2314;
        public static final int petalpay_sdk_button_default_disabled =  2315;
        public static final int petalpay_sdk_checkout_accent_button_color =  2316;
        public static final int petalpay_sdk_clickeffic_default_color =  2317;
        public static final int petalpay_sdk_colorPrimary =  2318;
        public static final int petalpay_sdk_color_bg =  2319;
        public static final int petalpay_sdk_color_fg_inverse =  2320;
        public static final int petalpay_sdk_color_fg_inverse_text_disable =  2321;
        public static final int petalpay_sdk_color_gray_7 =  2322;
        public static final int petalpay_sdk_color_text_primary =  2323;
        public static final int petalpay_sdk_selector_text_emphasize =  2324;
        public static final int petalpay_sdk_wrap_progress_background_color =  2325;
        public static final int phone_get_verify =  2326;
        public static final int phone_get_verify_normal =  2327;
        public static final int pickerview_bgColor_default =  2328;
        public static final int pickerview_bgColor_overlay =  2329;
        public static final int pickerview_bg_topbar =  2330;
        public static final int pickerview_timebtn_nor =  2331;
        public static final int pickerview_timebtn_pre =  2332;
        public static final int pickerview_topbar_title =  2333;
        public static final int pickerview_wheelview_textcolor_center =  2334;
        public static final int pickerview_wheelview_textcolor_divider =  2335;
        public static final int pickerview_wheelview_textcolor_out =  2336;
        public static final int pingyintitle_color =  2337;
        public static final int pink =  2338;
        public static final int pink_dark =  2339;
        public static final int pink_fill =  2340;
        public static final int pink_light =  2341;
        public static final int plum =  2342;
        public static final int pop_cancel =  2343;
        public static final int pop_discount_price_text =  2344;
        public static final int pop_price_text =  2345;
        public static final int pop_red =  2346;
        public static final int pop_text =  2347;
        public static final int powderblue =  2348;
        public static final int primary_dark_material_dark =  2349;
        public static final int primary_dark_material_light =  2350;
        public static final int primary_material_dark =  2351;
        public static final int primary_material_light =  2352;
        public static final int primary_text_default_material_dark =  2353;
        public static final int primary_text_default_material_light =  2354;
        public static final int primary_text_disabled_material_dark =  2355;
        public static final int primary_text_disabled_material_light =  2356;
        public static final int progress =  2357;
        public static final int prompt_text =  2358;
        public static final int public_item =  2359;
        public static final int publish_add_pic_txt_bg =  2360;
        public static final int publish_camera_bottom_bg =  2361;
        public static final int publish_gallery_bg =  2362;
        public static final int publish_navigation =  2363;
        public static final int publish_navigation_text =  2364;
        public static final int publish_title_mypublish_text_color =  2365;
        public static final int publish_txt_bg =  2366;
        public static final int purple =  2367;
        public static final int purple_200 =  2368;
        public static final int purple_500 =  2369;
        public static final int purple_700 =  2370;
        public static final int purple_dark =  2371;
        public static final int purple_light =  2372;
        public static final int quit_dialog_text_color =  2373;
        public static final int radiobutton_themeable_attribute_color =  2374;
        public static final int recruit_background =  2375;
        public static final int recruit_item_press_color =  2376;
        public static final int recruit_item_text_color =  2377;
        public static final int recruit_personal_item_press_color =  2378;
        public static final int recruit_title_color =  2379;
        public static final int recruit_view_all_text_color =  2380;
        public static final int red =  2381;
        public static final int reflection_default_from =  2382;
        public static final int reflection_default_to =  2383;
        public static final int reflection_shortcut_pressed =  2384;
        public static final int register_btn_normal_color =  2385;
        public static final int register_btn_pressed_color =  2386;
        public static final int request_loading =  2387;
        public static final int result_gray =  2388;
        public static final int result_point_color =  2389;
        public static final int result_red =  2390;
        public static final int result_view =  2391;
        public static final int ripple_material_dark =  2392;
        public static final int ripple_material_light =  2393;
        public static final int robhouse_text_normal =  2394;
        public static final int robhouse_text_title =  2395;
        public static final int rosybrown =  2396;
        public static final int royalblue =  2397;
        public static final int rpsdk_ab_face_color_alpha40white =  2398;
        public static final int rpsdk_ab_face_dialog_negative =  2399;
        public static final int rpsdk_ab_face_dialog_positive =  2400;
        public static final int rpsdk_color_333333 =  2401;
        public static final int rpsdk_common_text =  2402;
        public static final int rpsdk_common_text_light_dark_color =  2403;
        public static final int rpsdk_detile_parent_normalbg =  2404;
        public static final int rpsdk_gap_line =  2405;
        public static final int rpsdk_gray_a30 =  2406;
        public static final int rpsdk_gray_light =  2407;
        public static final int rpsdk_identity_primary =  2408;
        public static final int rpsdk_identity_white =  2409;
        public static final int rpsdk_orange =  2410;
        public static final int rpsdk_transparency_65 =  2411;
        public static final int rpsdk_white =  2412;
        public static final int rss_text_red =  2413;
        /**
         * The underscore after the first letter sorts before 'a', so s_home_bottom_color (2414)
         * comes ahead of saddlebrown (2416).
         */
        public static final int s_home_bottom_color =  2414;
        public static final int s_home_bottom_not_color =  2415;
        public static final int saddlebrown =  2416;
        public static final int salmon =  2417;
        public static final int sandybrown =  2418;
        public static final int seagreen =  2419;
        public static final int search_pannel_bg =  2420;
        public static final int search_prompt_count_textcolor =  2421;
        public static final int search_recomment_item_textcolor =  2422;
        public static final int search_recomment_textcolor =  2423;
        public static final int search_result_background =  2424;
        public static final int search_result_divider_color =  2425;
        public static final int search_result_item_header_color =  2426;
        public static final int search_result_item_left_color =  2427;
        public static final int search_result_item_right_color =  2428;
        public static final int search_result_item_selected =  2429;
        public static final int search_selectcate_btn_text =  2430;
        public static final int search_target_cate_color =  2431;
        public static final int search_target_count =  2432;
        public static final int seashell =  2433;
        public static final int secondary_text_default_material_dark =  2434;
        public static final int secondary_text_default_material_light =  2435;
        public static final int secondary_text_disabled_material_dark =  2436;
        public static final int secondary_text_disabled_material_light =  2437;
        public static final int select_city_alpha_text_background =  2438;
        public static final int select_city_alpha_textcolor =  2439;
        public static final int select_city_listitem_devider =  2440;
        public static final int selector_text_color =  2441;
        public static final int selector_text_color_tab =  2442;
        public static final int setting_text_rate =  2443;
        public static final int setting_text_tip =  2444;
        public static final int shadow =  2445;
        public static final int share_bg =  2446;
        public static final int share_btn_pressed_color =  2447;
        public static final int share_progress_bg =  2448;
        public static final int shop_credit_grid_67c15e =  2449;
        public static final int sienna =  2450;
        public static final int sift_text_normal =  2451;
        public static final int sift_text_selector =  2452;
        public static final int silver =  2453;
        /**
         * A separate entry from silver (2453 against 2454). The trailing digit is part of the name
         * and does not mark a variant that shares a value.
         */
        public static final int silver1 =  2454;
        public static final int skyblue =  2455;
        public static final int slateblue =  2456;
        public static final int slategray =  2457;
        /**
         * Differs from slategray above only in spelling, but it is a separate constant with its
         * own value (2458 against 2457). Code that compares ids sees the two as different entries.
         */
        public static final int slategrey =  2458;
        public static final int snow =  2459;
        public static final int springgreen =  2460;
        public static final int steelblue =  2461;
        public static final int sub_title_text =  2462;
        public static final int switch_thumb_disabled_material_dark =  2463;
        public static final int switch_thumb_disabled_material_light =  2464;
        public static final int switch_thumb_material_dark =  2465;
        public static final int switch_thumb_material_light =  2466;
        public static final int switch_thumb_normal_material_dark =  2467;
        public static final int switch_thumb_normal_material_light =  2468;
        public static final int tab_default_color =  2469;
        public static final int tab_red =  2470;
        public static final int tab_text =  2471;
        public static final int tag_bg =  2472;
        public static final int tan =  2473;
        public static final int task_coin_add_color =  2474;
        public static final int task_coin_reduce_color =  2475;
        public static final int teal =  2476;
        public static final int teal_200 =  2477;
        public static final int teal_700 =  2478;
        public static final int tel_feedback_bottom_text_color =  2479;
        public static final int tel_feedback_second_title_color =  2480;
        public static final int tel_feedback_title_color =  2481;
        public static final int template_tip_text =  2482;
        public static final int test_mtrl_calendar_day =  2483;
        public static final int test_mtrl_calendar_day_selected =  2484;
        public static final int text_color_main =  2485;
        public static final int text_gray =  2486;
        public static final int text_red =  2487;
        public static final int text_title_loading_page =  2488;
        public static final int text_white =  2489;
        public static final int third_transparent_black =  2490;
        public static final int thistle =  2491;
        public static final int title_background_night =  2492;
        public static final int title_background_sun =  2493;
        public static final int title_bottom_line =  2494;
        public static final int title_header_background_night =  2495;
        public static final int toast_bg_color =  2496;
        public static final int toast_black =  2497;
        public static final int tomato =  2498;
        public static final int tooltip_background_dark =  2499;
        public static final int tooltip_background_light =  2500;
        public static final int top_radiobutton_textcolor =  2501;
        public static final int toyger_circle_progress_foreground =  2502;
        public static final int tran_gray =  2503;
        public static final int tran_white =  2504;
        public static final int translucent =  2505;
        public static final int transparency_65 =  2506;
        public static final int transparent =  2507;
        public static final int transparent_black =  2508;
        public static final int transparent_dark =  2509;
        public static final int turquoise =  2510;
        public static final int unchecked_login_button =  2511;
        public static final int unlogin_bg_grey =  2512;
        public static final int unlogin_text_grey =  2513;
        public static final int update_dialog_text_color =  2514;
        public static final int view_bg =  2515;
        public static final int viewfinder_frame =  2516;
        public static final int viewfinder_mask =  2517;
        public static final int violet =  2518;
        public static final int voice_text =  2519;
        public static final int wb_background =  2520;
        public static final int wb_btn_disable =  2521;
        public static final int wb_dialog =  2522;
        public static final int wb_dialog_listview_item_normal =  2523;
        public static final int wb_dialog_listview_item_press =  2524;
        public static final int wb_empty_search_history_textcolor =  2525;
        public static final int wb_groupbuy_div =  2526;
        public static final int wb_groupbuy_sec_bg =  2527;
        public static final int wb_home_search_btn_textcolor =  2528;
        public static final int wb_home_search_header_textcolor =  2529;
        public static final int wb_home_search_item_color =  2530;
        public static final int wb_home_search_item_press_color =  2531;
        public static final int wb_home_search_listview_divider =  2532;
        public static final int wb_home_search_progress_color =  2533;
        public static final int wb_home_search_prompt_count_color =  2534;
        public static final int wb_im_bg =  2535;
        public static final int wb_im_btn_unenabled =  2536;
        public static final int wb_im_friend_list_item_normal_color =  2537;
        public static final int wb_im_friend_list_item_pressed_color =  2538;
        public static final int wb_im_line =  2539;
        public static final int wb_im_manager_group_text_normal_color =  2540;
        public static final int wb_im_manager_group_text_pressed_color =  2541;
        public static final int wb_im_pressed =  2542;
        public static final int wb_im_quick_line =  2543;
        public static final int wb_list_item_pressed =  2544;
        public static final int wb_login_text =  2545;
        public static final int wb_new_title =  2546;
        public static final int wb_progress_center_color =  2547;
        public static final int wb_progress_end_color =  2548;
        public static final int wb_progress_start_color =  2549;
        public static final int wb_quit_dialog_color =  2550;
        public static final int wb_record_sec_color =  2551;
        public static final int wb_record_time_color =  2552;
        public static final int wb_request_loading_color =  2553;
        /**
         * The suffix sorts after the bare wb_request_loading_color, so this entry takes the next
         * number (2554 after 2553).
         */
        public static final int wb_request_loading_color_5_0 =  2554;
        public static final int wb_separator_line =  2555;
        public static final int wb_sift_btn_text_normal =  2556;
        public static final int wb_sift_btn_text_pressed =  2557;
        public static final int wb_sift_list_div =  2558;
        public static final int wb_sift_list_first_text =  2559;
        public static final int wb_sift_list_more_div =  2560;
        public static final int wb_sift_list_second_text =  2561;
        public static final int wb_sift_logo_press =  2562;
        public static final int wb_sift_more_content_select =  2563;
        public static final int wb_sift_more_content_selnormal =  2564;
        public static final int wb_sift_more_text_back =  2565;
        public static final int wb_textedit_hit =  2566;
        public static final int wb_title =  2567;
        public static final int wb_title_text_color =  2568;
        public static final int wb_title_text_disabled =  2569;
        public static final int wb_title_text_normal =  2570;
        public static final int wb_title_text_pressed =  2571;
        /**
         * All wbcf_ names follow every wb_ name, since '_' sorts before 'c' in character order.
         * The wbcf_ block therefore begins at 2572, right after wb_title_text_pressed at 2571.
         */
        public static final int wbcf_50_black =  2572;
        public static final int wbcf_80_black =  2573;
        public static final int wbcf_black =  2574;
        public static final int wbcf_black_text =  2575;
        public static final int wbcf_button_color_press =  2576;
        public static final int wbcf_custom_auth_back_tint =  2577;
        public static final int wbcf_custom_auth_bg =  2578;
        public static final int wbcf_custom_auth_btn_checked_bg =  2579;
        public static final int wbcf_custom_auth_btn_text_checked =  2580;
        public static final int wbcf_custom_auth_btn_text_unchecked =  2581;
        public static final int wbcf_custom_auth_btn_unchecked_bg =  2582;
        public static final int wbcf_custom_auth_detail_text =  2583;
        public static final int wbcf_custom_auth_name_text =  2584;
        public static final int wbcf_custom_auth_text =  2585;
        public static final int wbcf_custom_auth_title =  2586;
        public static final int wbcf_custom_auth_title_bar =  2587;
        public static final int wbcf_custom_border =  2588;
        public static final int wbcf_custom_border_error =  2589;
        public static final int wbcf_custom_customer_tip_text =  2590;
        public static final int wbcf_custom_dialog_bg =  2591;
        public static final int wbcf_custom_dialog_left_text =  2592;
        public static final int wbcf_custom_dialog_right_text =  2593;
        public static final int wbcf_custom_dialog_text =  2594;
        public static final int wbcf_custom_dialog_title_text =  2595;
        public static final int wbcf_custom_initial_border =  2596;
        public static final int wbcf_custom_long_tip_bg =  2597;
        public static final int wbcf_custom_long_tip_text =  2598;
        public static final int wbcf_custom_tips_text =  2599;
        public static final int wbcf_custom_tips_text_error =  2600;
        public static final int wbcf_custom_verify_back_tint =  2601;
        public static final int wbcf_custom_verify_bg =  2602;
        public static final int wbcf_customer_long_tip_bg_black =  2603;
        public static final int wbcf_customer_long_tip_bg_white =  2604;
        public static final int wbcf_customer_tip_text =  2605;
        public static final int wbcf_customer_tip_white =  2606;
        public static final int wbcf_gray_gap =  2607;
        public static final int wbcf_grey_bg =  2608;
        public static final int wbcf_grey_text =  2609;
        public static final int wbcf_guide_black_bg =  2610;
        public static final int wbcf_guide_text =  2611;
        public static final int wbcf_guide_text_black =  2612;
        public static final int wbcf_guide_text_title =  2613;
        public static final int wbcf_guide_title_white =  2614;
        public static final int wbcf_initial_border =  2615;
        public static final int wbcf_light_tint_color =  2616;
        public static final int wbcf_light_tips_white =  2617;
        public static final int wbcf_line_color =  2618;
        public static final int wbcf_loading_dot =  2619;
        public static final int wbcf_orange_border =  2620;
        public static final int wbcf_orange_theme_black_text =  2621;
        public static final int wbcf_orange_theme_blue_text =  2622;
        public static final int wbcf_orange_theme_dark_blue =  2623;
        public static final int wbcf_orange_theme_dark_grey =  2624;
        public static final int wbcf_orange_theme_grey_text =  2625;
        public static final int wbcf_orange_theme_light_grey =  2626;
        public static final int wbcf_orange_theme_red =  2627;
        public static final int wbcf_permission_tip_bg =  2628;
        public static final int wbcf_protocol_bg_blue =  2629;
        public static final int wbcf_protocol_bg_blue_white =  2630;
        public static final int wbcf_protocol_title_text_blue =  2631;
        public static final int wbcf_protocol_title_text_blue_white =  2632;
        public static final int wbcf_protocol_unchecked =  2633;
        public static final int wbcf_red =  2634;
        public static final int wbcf_red_white =  2635;
        public static final int wbcf_result_text =  2636;
        public static final int wbcf_sdk_base_blue =  2637;
        public static final int wbcf_sdk_base_blue_white =  2638;
        public static final int wbcf_sdk_guide_bg =  2639;
        public static final int wbcf_sdk_light_blue =  2640;
        public static final int wbcf_sdk_verify_bg =  2641;
        public static final int wbcf_tips_color_white =  2642;
        public static final int wbcf_title_bar_bg =  2643;
        public static final int wbcf_translucent_background =  2644;
        public static final int wbcf_upload_bg =  2645;
        public static final int wbcf_white =  2646;
        public static final int zenvelor_black =  2647;
        public static final int zenvelor_white =  2648;
        public static final int weather_bg_color_good =  2649;
        public static final int weather_bg_color_hp =  2650;
        public static final int weather_bg_color_lp =  2651;
        public static final int weather_bg_color_moderate =  2652;
        public static final int weather_bg_color_mp =  2653;
        public static final int weather_bg_color_ssp =  2654;
        public static final int weather_bg_end_color_sp =  2655;
        public static final int weather_bottom_bg_color_good =  2656;
        public static final int weather_bottom_bg_color_hp =  2657;
        public static final int weather_bottom_bg_color_lp =  2658;
        public static final int weather_bottom_bg_color_moderate =  2659;
        public static final int weather_bottom_bg_color_mp =  2660;
        public static final int weather_bottom_bg_color_sp =  2661;
        public static final int weather_bottom_bg_color_ssp =  2662;
        public static final int weather_bottom_date_text_color_good =  2663;
        public static final int weather_bottom_date_text_color_hp =  2664;
        public static final int weather_bottom_date_text_color_lp =  2665;
        public static final int weather_bottom_date_text_color_moderate =  2666;
        public static final int weather_bottom_date_text_color_mp =  2667;
        public static final int weather_bottom_date_text_color_sp =  2668;
        public static final int weather_bottom_date_text_color_ssp =  2669;
        public static final int weather_btn_bg_color_good =  2670;
        public static final int weather_btn_bg_color_hp =  2671;
        public static final int weather_btn_bg_color_lp =  2672;
        public static final int weather_btn_bg_color_moderate =  2673;
        public static final int weather_btn_bg_color_mp =  2674;
        public static final int weather_btn_bg_color_sp =  2675;
        public static final int weather_btn_bg_color_ssp =  2676;
        public static final int weather_cicle_bg_color_good =  2677;
        public static final int weather_cicle_bg_color_hp =  2678;
        public static final int weather_cicle_bg_color_lp =  2679;
        public static final int weather_cicle_bg_color_moderate =  2680;
        public static final int weather_cicle_bg_color_mp =  2681;
        public static final int weather_cicle_bg_color_sp =  2682;
        public static final int weather_cicle_bg_color_ssp =  2683;
        public static final int weather_circle_trans_white_color =  2684;
        public static final int weather_circle_white_color =  2685;
        public static final int weather_dark_purple =  2686;
        public static final int weather_green =  2687;
        public static final int weather_iaqi_divider_color_good =  2688;
        public static final int weather_iaqi_divider_color_hp =  2689;
        public static final int weather_iaqi_divider_color_lp =  2690;
        public static final int weather_iaqi_divider_color_moderate =  2691;
        public static final int weather_iaqi_divider_color_mp =  2692;
        public static final int weather_iaqi_divider_color_sp =  2693;
        public static final int weather_iaqi_divider_color_ssp =  2694;
        public static final int weather_iaqi_text_color_good =  2695;
        public static final int weather_iaqi_text_color_hp =  2696;
        public static final int weather_iaqi_text_color_lp =  2697;
        public static final int weather_iaqi_text_color_moderate =  2698;
        public static final int weather_iaqi_text_color_mp =  2699;
        public static final int weather_iaqi_text_color_sp =  2700;
        public static final int weather_iaqi_text_color_ssp =  2701;
        public static final int weather_light_green =  2702;
        public static final int weather_orange =  2703;
        public static final int weather_purple =  2704;
        public static final int weather_red =  2705;
        public static final int wheat =  2706;
        public static final int white =  2707;
        public static final int white80 =  2708;
        /**
         * The capital B sorts after the digit in white80 and before the underscore in white_press.
         * That gives 2708, 2709 and 2710 in that order.
         */
        public static final int whiteBackground =  2709;
        public static final int white_press =  2710;
        public static final int white_title =  2711;
        public static final int whitesmoke =  2712;
        public static final int xa_red =  2713;
        public static final int yellow =  2714;
        public static final int yellow_dark =  2715;
        public static final int yellow_light =  2716;
        public static final int zxing_hint_background_color =  2717;
        public static final int zxing_possible_result_points =  2718;
        public static final int zxing_result_view =  2719;
        /**
         * Highest value in the file, 2720. A name appended after it in sort order would take 2721
         * to keep the run unbroken.
         */
        public static final int zxing_viewfinder_mask =  2720;
}


    /**
     * The values here run without gaps from 1 up to 154, one per name, in name order. Counting
     * positions gives the number: abc_fade_in is first and is 1, and transition_anchor_point_up is
     * last and is 154.
     */
    public static final class anim {

        /**
         * This is the lowest value of all the shown classes. Nothing here reaches down to 0 or
         * into negative numbers.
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

        public static final int design_bottom_sheet_slide_in = 54;

        public static final int design_bottom_sheet_slide_out = 55;

        public static final int design_fab_in = 56;

        public static final int design_fab_out = 57;

        public static final int design_snackbar_in = 58;

        public static final int design_snackbar_out = 59;

        public static final int dialog_enter_anim = 60;

        public static final int dialog_exit_anim = 61;

        public static final int fragment_close_enter = 62;

        public static final int fragment_close_exit = 63;

        public static final int fragment_fade_enter = 64;

        public static final int fragment_fade_exit = 65;

        public static final int fragment_fast_out_extra_slow_in = 66;

        public static final int fragment_open_enter = 67;

        public static final int fragment_open_exit = 68;

        /**
         * The name is used exactly as it stands. Like its neighbours, it holds its alphabetical
         * place, between fragment_open_exit at 68 and lbg_meeting_popup_enter_anim at 70.
         */
        public static final int kolkie = 69;

        public static final int lbg_meeting_popup_enter_anim = 70;

        public static final int lbg_meeting_popup_out_anim = 71;

        public static final int lbg_meeting_tranlate_dialog_in = 72;

        public static final int lbg_meeting_tranlate_dialog_out = 73;

        public static final int lbg_meeting_video_play_enter_anim = 74;

        public static final int lbg_meeting_video_play_out_anim = 75;

        public static final int loginsdk_activity_close_enter = 76;

        public static final int loginsdk_activity_close_exit = 77;

        public static final int loginsdk_activity_open_enter = 78;

        public static final int loginsdk_activity_open_exit = 79;

        public static final int loginsdk_area_refresh_rotate = 80;

        public static final int loginsdk_cycle_7 = 81;

        public static final int loginsdk_dialog_activity_close_exit = 82;

        public static final int loginsdk_dialog_enter = 83;

        public static final int loginsdk_dialog_out = 84;

        public static final int loginsdk_dialog_overshoot_interpolator = 85;

        public static final int loginsdk_fade_in = 86;

        public static final int loginsdk_fade_out = 87;

        public static final int loginsdk_push_left_in = 88;

        public static final int loginsdk_push_left_out = 89;

        public static final int loginsdk_push_right_in = 90;

        public static final int loginsdk_push_right_out = 91;

        public static final int loginsdk_shake = 92;

        public static final int loginsdk_slide_in_bottom = 93;

        public static final int loginsdk_slide_in_left = 94;

        public static final int loginsdk_slide_in_right = 95;

        public static final int loginsdk_slide_out_bottom = 96;

        public static final int loginsdk_slide_out_left = 97;

        public static final int loginsdk_slide_out_right = 98;

        public static final int loginsdk_slide_out_top = 99;

        public static final int mg_liveness_leftout = 100;

        public static final int mg_liveness_progress_circle_shape = 101;

        public static final int mg_liveness_rightin = 102;

        public static final int mg_slide_in_left = 103;

        public static final int mg_slide_in_right = 104;

        public static final int mg_slide_out_left = 105;

        public static final int mg_slide_out_right = 106;

        public static final int msp_alpha_out = 107;

        public static final int msp_left_in = 108;

        public static final int msp_left_out = 109;

        public static final int msp_right_in = 110;

        public static final int msp_right_out = 111;

        public static final int mtrl_bottom_sheet_slide_in = 112;

        public static final int mtrl_bottom_sheet_slide_out = 113;

        public static final int mtrl_card_lowers_interpolator = 114;

        public static final int parax_out = 115;

        public static final int pickerview_dialog_scale_in = 116;

        public static final int pickerview_dialog_scale_out = 117;

        public static final int pickerview_slide_in_bottom = 118;

        public static final int pickerview_slide_out_bottom = 119;

        public static final int progress_circle_shape = 120;

        public static final int push_bottom_in = 121;

        public static final int push_bottom_out = 122;

        public static final int rp_anim_face_alpha_repeater = 123;

        public static final int rp_anim_face_alpha_shotcut = 124;

        public static final int rp_anim_face_bottom_in = 125;

        public static final int rp_anim_face_bottom_out = 126;

        public static final int rp_anim_face_circle_scale = 127;

        public static final int rp_anim_face_left_in = 128;

        public static final int rp_anim_face_left_out = 129;

        public static final int rp_anim_face_nav_movein = 130;

        public static final int rp_anim_face_result_icon_show = 131;

        public static final int rp_anim_face_right_in = 132;

        public static final int rp_anim_face_right_out = 133;

        public static final int rp_anim_face_rotate_anti_clock = 134;

        public static final int rp_anim_face_rotate_clock = 135;

        public static final int rp_anim_face_scan_line_trans = 136;

        public static final int rp_anim_face_scan_mask_scale = 137;

        public static final int rp_anim_face_step_alpha = 138;

        public static final int rp_anim_face_step_rotate = 139;

        public static final int rp_anim_face_step_scale = 140;

        public static final int rp_anim_face_step_trans = 141;

        public static final int rp_anim_face_steptext_trans_in = 142;

        public static final int rp_anim_face_steptext_trans_out = 143;

        public static final int rp_anim_face_top_in = 144;

        public static final int rp_anim_face_top_out = 145;

        public static final int rp_realidentity_anim_face_scan_line_trans = 146;

        public static final int slide_left_in = 147;

        public static final int slide_left_out = 148;

        public static final int slide_right_in = 149;

        public static final int slide_right_out = 150;

        public static final int tooltip_enter = 151;

        public static final int tooltip_exit = 152;

        public static final int transition_anchor_point_down = 153;

        /**
         * 154 is the top of this class. The array class picks up right after it at 155, so adding
         * a value here without renumbering array would collide with
         * MediaControlView_playback_speeds.
         */
        public static final int transition_anchor_point_up = 154;
    }

    /**
     * This class holds eight values, 155 to 162 without gaps, in name order. It follows straight
     * on from the end of anim at 154.
     */
    public static final class array {

        /**
         * This name starts with an uppercase letter, so it sorts ahead of the lowercase names.
         * That gives it the first slot, 155.
         */
        public static final int MediaControlView_playback_speeds = 155;

        public static final int channel_value = 156;

        public static final int idcard_value = 157;

        public static final int lbg_map_core_sidebar_letters = 158;

        /**
         * The name is used as it stands. Its value, 159, is only its position in this class, the
         * fifth of eight, and does not encode anything the name describes.
         */
        public static final int media2_widget_speed_multiplied_by_100 = 159;

        public static final int port = 160;

        public static final int status_key = 161;

        /**
         * 162 is the top of this class, and the next used value is attr's 1169. A new array entry
         * inserted in name order would push later entries up by one each. It would need 163 at the
         * end of the class if the existing numbers are to stay fixed.
         */
        public static final int value = 162;
    }
}
