/*
 * Maps names to int values and holds no behavior. Eleven nested classes each keep their own band
 * of numbers. The bands rise in the ASCII order of the class names, from attr (lowest value 170)
 * up to styleable (highest 13102), and no two nested classes share a value. A bare number seen in
 * a log or a layout therefore points back to a single class and field. There are no methods, no
 * mutable state and no required call order; code only reads fields. Inside each band the numbers
 * mostly climb in the ASCII order of the field names, not in declaration order, and a new name has
 * to follow that rule.
 */
package com.dortefen.wbvideoandroidapp.baselive;

/*
 * Styleable attribute constants for custom views and layouts.
 *
 * Every field below is a static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class that reads them, so a changed number only
 * takes effect once those classes are rebuilt too. The same property lets these fields be used as
 * switch case labels and annotation arguments.
 *
 * Styleable attribute index constants for UI components such as SmartRefreshLayout,
 * Snackbar, Spinner, TabLayout and TextInputLayout.
 *
 * Resource identifier constants for string, plurals, menu and layout resources.
 *
 * Holds only `static final int` fields with constant initializers. Java treats each one as a
 * compile-time constant, so its value is copied into every class that reads it when that class is
 * compiled. If a value here changes, every class that reads it must be recompiled, or it keeps the
 * old number. Because they are constants, these fields can also be used as annotation arguments
 * and `switch` case labels.
 *
 * Holds each name as a public static final int with a constant initializer, so every field is a
 * compile-time constant. Such fields can appear in annotation arguments and switch case labels.
 * Java copies their values into the classes that use them, so a class built against an older value
 * keeps that value until it is recompiled.
 *
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the number into each class that reads it, so a changed value only takes
 * effect once those classes are rebuilt. Because they are constants, they can also appear in
 * switch case labels and annotation elements. Making one non-final, or computing it at run time,
 * would stop those uses from compiling.
 *
 * Resource identifier constants. The nested color, bool and attr classes hold
 * the identifiers for colors, boolean flags and attributes.
 *
 * Resource identifier constants. The nested attr group holds the attribute identifiers.
 */
public final class R2 {



  /**
   * Each constant in this nested class is a compile-time constant, so javac copies its value into
   * every class that reads it. Changing a value here has no effect on those classes until they are
   * recompiled too. Because the values are constant expressions, they can also be used as case
   * labels in a switch.
   *
   * Each name is the group name, an underscore, then the attribute name, and the number it holds
   * is unique among the fields shown. Two fields with the same value would break any switch that
   * uses both as case labels, because duplicate case labels do not compile. Any added or edited
   * field must keep its value distinct.
   *
   * Every field here is a compile-time constant, so javac copies its value into each class that
   * reads it. A changed value reaches callers only after they are recompiled. As constant
   * expressions, the fields can also serve as switch case labels and annotation arguments.
   */
  public static final class styleable {

    /**
     * Holds 11401, the lowest styleable value. It is well above the top of the string class,
     * 10127, so a styleable number cannot be confused with any other kind here. The seven
     * CertifyCircularProgressView_ fields take 11401 to 11407 in the ASCII order of their
     * suffixes. progColor (11403) precedes progFirstColor (11404) because a name that is a prefix
     * of a longer name sorts first. attr has its own backColor at 238; the shared word does not
     * tie the two numbers together, and neither can be computed from the other.
     */
    public static final int CertifyCircularProgressView_backColor = 11401;

    public static final int CertifyCircularProgressView_backWidth = 11402;

    public static final int CertifyCircularProgressView_progColor = 11403;

    public static final int CertifyCircularProgressView_progFirstColor = 11404;

    public static final int CertifyCircularProgressView_progStartColor = 11405;

    public static final int CertifyCircularProgressView_progWidth = 11406;

    public static final int CertifyCircularProgressView_schedule = 11407;

    /**
     * The four CertifyEQVideoCircleProgressButtonView_ fields run 11408 to 11411, directly after
     * 11407. The group sorts after CertifyCircularProgressView because, after the shared
     * "Certify", 'C' comes before 'E'. certifyMaxTime (11408) sits below certifyMinTime (11409)
     * because 'a' precedes 'i'. The four values are consecutive, so code reading this group finds
     * no gap to skip.
     */
    public static final int CertifyEQVideoCircleProgressButtonView_certifyMaxTime = 11408;

    public static final int CertifyEQVideoCircleProgressButtonView_certifyMinTime = 11409;

    public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressColor = 11410;

    public static final int CertifyEQVideoCircleProgressButtonView_certifyProgressWidth = 11411;

    /**
     * CheckedTextView_ takes 11412 to 11415. android_checkMark comes first because 'a' sorts
     * before 'c'. checkMarkCompat, checkMarkTint and checkMarkTintMode follow in that order: 'C'
     * precedes 'T', and a bare name precedes its longer form. The group as a whole follows the
     * Certify groups because "Ce" sorts before "Ch".
     */
    public static final int CheckedTextView_android_checkMark = 11412;

    public static final int CheckedTextView_checkMarkCompat = 11413;

    public static final int CheckedTextView_checkMarkTint = 11414;

    public static final int CheckedTextView_checkMarkTintMode = 11415;

    /**
     * The Chip_ group spans 42 values, 11416 to 11457. Its seven android_ suffixes come first
     * (11416 to 11422) because every other suffix in the group starts with a letter after 'a'.
     * Chip is a prefix of ChipCell and ChipGroup, so all 42 Chip_ values come before theirs:
     * Chip_textStartPadding holds 11457 and ChipCell_chipCellBackgroundAngle holds 11458.
     */
    public static final int Chip_android_checkable = 11416;

    public static final int Chip_android_ellipsize = 11417;

    public static final int Chip_android_maxWidth = 11418;

    public static final int Chip_android_text = 11419;

    public static final int Chip_android_textAppearance = 11420;

    public static final int Chip_android_textColor = 11421;

    public static final int Chip_android_textSize = 11422;

    /**
     * checkedIcon (11423), checkedIconEnabled (11424), checkedIconTint (11425) and
     * checkedIconVisible (11426) show the prefix rule inside one group. The bare name takes the
     * lowest number, and the longer names follow by their next letter: 'E', then 'T', then 'V'. A
     * new suffix starting with checkedIcon would take its place in that order, not at the end of
     * the group.
     */
    public static final int Chip_checkedIcon = 11423;

    public static final int Chip_checkedIconEnabled = 11424;

    public static final int Chip_checkedIconTint = 11425;

    public static final int Chip_checkedIconVisible = 11426;

    /**
     * chipBackgroundColor at 11427 through chipSurfaceColor at 11440 are fourteen consecutive
     * values. chipIcon (11430) comes before chipIconEnabled, chipIconSize, chipIconTint and
     * chipIconVisible (11431 to 11434), the same bare-name-first pattern as the checkedIcon
     * fields. chipMinHeight (11435) precedes chipMinTouchTargetSize (11436) because 'H' comes
     * before 'T'.
     */
    public static final int Chip_chipBackgroundColor = 11427;

    public static final int Chip_chipCornerRadius = 11428;

    public static final int Chip_chipEndPadding = 11429;

    public static final int Chip_chipIcon = 11430;

    public static final int Chip_chipIconEnabled = 11431;

    public static final int Chip_chipIconSize = 11432;

    public static final int Chip_chipIconTint = 11433;

    public static final int Chip_chipIconVisible = 11434;

    public static final int Chip_chipMinHeight = 11435;

    public static final int Chip_chipMinTouchTargetSize = 11436;

    public static final int Chip_chipStartPadding = 11437;

    public static final int Chip_chipStrokeColor = 11438;

    public static final int Chip_chipStrokeWidth = 11439;

    public static final int Chip_chipSurfaceColor = 11440;

    /**
     * closeIcon through closeIconVisible fill 11441 to 11447. closeIconEndPadding (11443) precedes
     * closeIconSize (11444), which precedes closeIconStartPadding (11445). After the shared text
     * the letters compare as 'E', then "Si", then "St", and 'i' sorts before 't'. Seven fields
     * share the closeIcon prefix here.
     */
    public static final int Chip_closeIcon = 11441;

    public static final int Chip_closeIconEnabled = 11442;

    public static final int Chip_closeIconEndPadding = 11443;

    public static final int Chip_closeIconSize = 11444;

    public static final int Chip_closeIconStartPadding = 11445;

    public static final int Chip_closeIconTint = 11446;

    public static final int Chip_closeIconVisible = 11447;

    /**
     * Chip_ensureMinTouchTargetSize holds 11448, and FloatingActionButton_ensureMinTouchTargetSize
     * holds 11965. The same suffix in two groups gives two unrelated numbers. A style reader that
     * handles both groups has to name each constant; adding a fixed offset would not work.
     */
    public static final int Chip_ensureMinTouchTargetSize = 11448;

    /**
     * hideMotionSpec appears in three groups: Chip at 11449, ExtendedFloatingActionButton at 11955
     * and FloatingActionButton at 11968. The gaps, 506 and then 13, follow only from how many
     * fields sort between them. A styleable value therefore identifies one group and one attribute
     * together, never an attribute on its own.
     */
    public static final int Chip_hideMotionSpec = 11449;

    public static final int Chip_iconEndPadding = 11450;

    public static final int Chip_iconStartPadding = 11451;

    /**
     * Chip_rippleColor holds 11452 and FloatingActionButton_rippleColor holds 11972, while attr
     * rippleColor holds 0x44f, which is 1103. All three names end in rippleColor, and all three
     * numbers differ. The attr value lies in a separate band below 1310, so converting between
     * them by arithmetic gives wrong results.
     */
    public static final int Chip_rippleColor = 11452;

    /**
     * shapeAppearance and shapeAppearanceOverlay sit side by side in three groups: Chip at 11453
     * and 11454, FloatingActionButton at 11973 and 11974, and TextInputLayout at 12946 and 12947.
     * They are adjacent each time because the second name extends the first and no other suffix
     * sorts between them.
     */
    public static final int Chip_shapeAppearance = 11453;

    public static final int Chip_shapeAppearanceOverlay = 11454;

    /**
     * Chip_showMotionSpec (11455) sits six above Chip_hideMotionSpec (11449), with the 'i' fields
     * and rippleColor and the shape fields between them. In ExtendedFloatingActionButton the same
     * two suffixes are 11955 and 11956, only one apart. The spacing between two suffixes depends
     * on each group's own list of fields.
     */
    public static final int Chip_showMotionSpec = 11455;

    public static final int Chip_textEndPadding = 11456;

    public static final int Chip_textStartPadding = 11457;

    /**
     * ChipCell_ takes eleven values, 11458 to 11468. The first four sort by the word after
     * Background: Angle (11458), Color (11459), EndColor (11460) and StartColor (11461). The
     * corner fields then run BottomLeft, BottomRight, Radius, StrokeColor, StrokeWidth, TopLeft
     * and TopRight, which is plain letter order, not the geometric order of the corners.
     */
    public static final int ChipCell_chipCellBackgroundAngle = 11458;

    public static final int ChipCell_chipCellBackgroundColor = 11459;

    public static final int ChipCell_chipCellBackgroundEndColor = 11460;

    public static final int ChipCell_chipCellBackgroundStartColor = 11461;

    public static final int ChipCell_chipCellBottomLeftCornerRadius = 11462;

    public static final int ChipCell_chipCellBottomRightCornerRadius = 11463;

    public static final int ChipCell_chipCellRadius = 11464;

    public static final int ChipCell_chipCellStrokeColor = 11465;

    public static final int ChipCell_chipCellStrokeWidth = 11466;

    public static final int ChipCell_chipCellTopLeftCornerRadius = 11467;

    public static final int ChipCell_chipCellTopRightCornerRadius = 11468;

    /**
     * ChipGroup_ takes 11469 to 11475. checkedChip is lowest because 'c' precedes 's'.
     * chipSpacing, chipSpacingHorizontal and chipSpacingVertical then take 11470 to 11472.
     * selectionRequired (11473) precedes singleLine (11474) because 'e' comes before 'i', and
     * singleLine precedes singleSelection because 'L' comes before 'S'.
     */
    public static final int ChipGroup_checkedChip = 11469;

    public static final int ChipGroup_chipSpacing = 11470;

    public static final int ChipGroup_chipSpacingHorizontal = 11471;

    public static final int ChipGroup_chipSpacingVertical = 11472;

    public static final int ChipGroup_selectionRequired = 11473;

    public static final int ChipGroup_singleLine = 11474;

    public static final int ChipGroup_singleSelection = 11475;

    /**
     * CircleImageView_border_color (11476) and border_width (11477) are the only two fields in
     * their group. attr holds both borderWidth (273) and border_width (275), which differ in
     * spelling and in value. Only the underscored form matches this group's suffix. borderWidth
     * sorts first in attr because 'W' (0x57) comes before '_' (0x5F).
     */
    public static final int CircleImageView_border_color = 11476;

    public static final int CircleImageView_border_width = 11477;

    /**
     * CirclePageIndicator_ covers nine values, 11478 to 11486. The matching attr names are
     * pageColor at 0x3fd (1021), radius at 0x43f (1087), snap at 0x4b0 (1200), strokeColor at
     * 0x512 (1298) and strokeWidth at 0x513 (1299). The differences from the styleable values are
     * 10461, 10396, 10284, 10187 and 10187, so no single offset links the two classes.
     */
    public static final int CirclePageIndicator_android_background = 11478;

    public static final int CirclePageIndicator_android_orientation = 11479;

    public static final int CirclePageIndicator_centered = 11480;

    public static final int CirclePageIndicator_fillColor = 11481;

    public static final int CirclePageIndicator_pageColor = 11482;

    public static final int CirclePageIndicator_radius = 11483;

    /**
     * CirclePageIndicator_snap holds 11484. The bool class also holds
     * default_circle_indicator_snap at 1592, and attr holds snap at 1200. Three classes use the
     * word with three unrelated numbers, so code must use the nested class name and the full field
     * name to pick the right one.
     */
    public static final int CirclePageIndicator_snap = 11484;

    public static final int CirclePageIndicator_strokeColor = 11485;

    public static final int CirclePageIndicator_strokeWidth = 11486;

    /**
     * CircularProgressIndicator_ takes 11487 to 11489, after CirclePageIndicator. The group names
     * first differ at the sixth letter, 'e' against 'u', and 'e' sorts first.
     * indicatorDirectionCircular, indicatorInset and indicatorSize follow the letters 'D', 'I' and
     * 'S'.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 11487;

    public static final int CircularProgressIndicator_indicatorInset = 11488;

    public static final int CircularProgressIndicator_indicatorSize = 11489;

    /**
     * ClassicsFooter_ runs eighteen values, 11490 to 11507. srlDrawableArrow (11492) precedes
     * srlDrawableArrowSize (11493), and both precede srlDrawableMarginRight (11494) because 'A'
     * comes before 'M'. srlFinishDuration (11498) comes after all the srlDrawable fields because
     * 'F' follows 'D'.
     */
    public static final int ClassicsFooter_srlAccentColor = 11490;

    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 11491;

    public static final int ClassicsFooter_srlDrawableArrow = 11492;

    public static final int ClassicsFooter_srlDrawableArrowSize = 11493;

    public static final int ClassicsFooter_srlDrawableMarginRight = 11494;

    public static final int ClassicsFooter_srlDrawableProgress = 11495;

    public static final int ClassicsFooter_srlDrawableProgressSize = 11496;

    public static final int ClassicsFooter_srlDrawableSize = 11497;

    public static final int ClassicsFooter_srlFinishDuration = 11498;

    /**
     * ClassicsFooter_srlPrimaryColor holds 11499. The same suffix appears as
     * ClassicsHeader_srlPrimaryColor at 11518, SmartRefreshLayout_srlPrimaryColor at 12757 and
     * attr srlPrimaryColor at 0x4eb, which is 1259. Four numbers for one word show that each group
     * keeps its own index for a shared attribute.
     */
    public static final int ClassicsFooter_srlPrimaryColor = 11499;

    /**
     * The eight footer text fields run from srlTextFailed (11500) to srlTextSizeTitle (11507).
     * srlTextNothing (11503) sits between srlTextLoading and srlTextPulling. ClassicsHeader has no
     * srlTextNothing, so its srlTextPulling is 11522, only 18 above the footer's 11504. The
     * header's srlTextLoading, which comes before that point, is 19 above.
     */
    public static final int ClassicsFooter_srlTextFailed = 11500;

    public static final int ClassicsFooter_srlTextFinish = 11501;

    public static final int ClassicsFooter_srlTextLoading = 11502;

    public static final int ClassicsFooter_srlTextNothing = 11503;

    public static final int ClassicsFooter_srlTextPulling = 11504;

    public static final int ClassicsFooter_srlTextRefreshing = 11505;

    public static final int ClassicsFooter_srlTextRelease = 11506;

    public static final int ClassicsFooter_srlTextSizeTitle = 11507;

    /**
     * ClassicsHeader_ takes 22 values, 11508 to 11529. Matching suffixes start 18 above the
     * footer's: srlAccentColor is 11490 in the footer and 11508 here. The distance then moves
     * between 18 and 20 as each group adds fields of its own. For example, srlTextSizeTitle is
     * 11507 in the footer and 11527 here.
     */
    public static final int ClassicsHeader_srlAccentColor = 11508;

    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 11509;

    public static final int ClassicsHeader_srlDrawableArrow = 11510;

    public static final int ClassicsHeader_srlDrawableArrowSize = 11511;

    public static final int ClassicsHeader_srlDrawableMarginRight = 11512;

    public static final int ClassicsHeader_srlDrawableProgress = 11513;

    public static final int ClassicsHeader_srlDrawableProgressSize = 11514;

    public static final int ClassicsHeader_srlDrawableSize = 11515;

    /**
     * srlEnableLastTime (11516) has no counterpart in ClassicsFooter. Because of it,
     * srlFinishDuration is 11517 here against 11498 in the footer, a difference of 19 rather than
     * the 18 that holds for the srlDrawable fields before it.
     */
    public static final int ClassicsHeader_srlEnableLastTime = 11516;

    public static final int ClassicsHeader_srlFinishDuration = 11517;

    public static final int ClassicsHeader_srlPrimaryColor = 11518;

    public static final int ClassicsHeader_srlTextFailed = 11519;

    public static final int ClassicsHeader_srlTextFinish = 11520;

    public static final int ClassicsHeader_srlTextLoading = 11521;

    public static final int ClassicsHeader_srlTextPulling = 11522;

    public static final int ClassicsHeader_srlTextRefreshing = 11523;

    public static final int ClassicsHeader_srlTextRelease = 11524;

    /**
     * srlTextSecondary (11525) and srlTextSizeTime (11526) are header-only suffixes. They push
     * srlTextSizeTitle to 11527, which is 20 above the footer's 11507. srlTextSizeTime precedes
     * srlTextSizeTitle because 'm' comes before 't' at the first letter where the two names
     * differ.
     */
    public static final int ClassicsHeader_srlTextSecondary = 11525;

    public static final int ClassicsHeader_srlTextSizeTime = 11526;

    public static final int ClassicsHeader_srlTextSizeTitle = 11527;

    public static final int ClassicsHeader_srlTextTimeMarginTop = 11528;

    /**
     * srlTextUpdate at 11529 is the top of the ClassicsHeader_ group, and the next value, 11530,
     * belongs to Cling_identifier. "srlTextUpdate" sorts last in its group because 'U' follows the
     * 'T' in TextTimeMarginTop.
     */
    public static final int ClassicsHeader_srlTextUpdate = 11529;

    /**
     * Cling_identifier is the only field in its group and holds 11530. Cling sorts after
     * ClassicsHeader because the third letters are 'a' and 'i'. It sorts before ClockFaceView
     * because the third letters are 'i' and 'o'.
     */
    public static final int Cling_identifier = 11530;

    /**
     * ClockFaceView_ takes 11531 and 11532, and ClockHandView_ takes 11533 to 11535. "ClockF"
     * sorts before "ClockH". attr has materialCircleRadius at 0x395 (917) and selectorSize at
     * 0x48c (1164). These are unrelated to ClockHandView_materialCircleRadius (11534) and
     * ClockHandView_selectorSize (11535).
     */
    public static final int ClockFaceView_clockFaceBackgroundColor = 11531;

    public static final int ClockFaceView_clockNumberTextColor = 11532;

    public static final int ClockHandView_clockHandColor = 11533;

    public static final int ClockHandView_materialCircleRadius = 11534;

    public static final int ClockHandView_selectorSize = 11535;

    /**
     * CollapsingToolbarLayout_ holds twenty values, 11536 to 11555, from collapsedTitleGravity to
     * toolbarId. title (11552) precedes titleCollapseMode (11553) and titleEnabled (11554) because
     * a bare name sorts before names it prefixes. toolbarId comes last because 'o' follows 'i'.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11536;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11537;

    public static final int CollapsingToolbarLayout_contentScrim = 11538;

    public static final int CollapsingToolbarLayout_expandedTitleGravity = 11539;

    /**
     * expandedTitleMargin (11540) comes before expandedTitleMarginBottom, End, Start and Top
     * (11541 to 11544). The bare margin name is lowest and the sides follow the letters B, E, S
     * and T. Code that reads all five must not assume the sides follow any geometric order.
     */
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 11540;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11541;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11542;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11543;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11544;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11545;

    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 11546;

    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 11547;

    public static final int CollapsingToolbarLayout_maxLines = 11548;

    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11549;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11550;

    public static final int CollapsingToolbarLayout_statusBarScrim = 11551;

    public static final int CollapsingToolbarLayout_title = 11552;

    public static final int CollapsingToolbarLayout_titleCollapseMode = 11553;

    public static final int CollapsingToolbarLayout_titleEnabled = 11554;

    public static final int CollapsingToolbarLayout_toolbarId = 11555;

    /**
     * The two CollapsingToolbarLayout_Layout_ fields hold 11556 and 11557, after every field of
     * the bare CollapsingToolbarLayout group. Sorting on the full field name would put them first,
     * because 'L' (0x4C) comes before 'c' (0x63). So the numbers in this class sort by group name
     * first and by attribute second.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11556;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11557;

    /**
     * ColorStateListItem_ takes 11558 to 11562. alpha (11558) precedes android_alpha (11559)
     * because the second letters are 'l' and 'n'. lStar (11562) comes after every android_ name
     * because 'l' follows 'a'. attr holds its own alpha at 215, a number unrelated to 11558.
     */
    public static final int ColorStateListItem_alpha = 11558;

    public static final int ColorStateListItem_android_alpha = 11559;

    public static final int ColorStateListItem_android_color = 11560;

    public static final int ColorStateListItem_android_lStar = 11561;

    public static final int ColorStateListItem_lStar = 11562;

    /**
     * CommonDefItemView_def_item_key is the only field in its group and holds 11563. "CommonDef"
     * sorts after "ColorStateListItem" (the third letters are 'l' and 'm') and before
     * "CompoundButton" (the fourth letters are 'm' and 'p').
     */
    public static final int CommonDefItemView_def_item_key = 11563;

    /**
     * CompoundButton_ takes 11564 to 11567. The next number, 11568, belongs to
     * Constraint_android_alpha, which is declared further down after the ConstraintSet_ fields.
     * The declaration position of a field has no effect on its value.
     */
    public static final int CompoundButton_android_button = 11564;

    public static final int CompoundButton_buttonCompat = 11565;

    public static final int CompoundButton_buttonTint = 11566;

    public static final int CompoundButton_buttonTintMode = 11567;

    /**
     * Starts at 11678, not 11568, because the 110 Constraint_ fields (11568 to 11677) sort first:
     * their group name, Constraint, is a prefix of ConstraintLayout_Layout. On the full field
     * name, ConstraintLayout would win, since 'L' (0x4C) comes before '_' (0x5F). That confirms
     * the group-then-attribute order. This group runs 91 values, up to 11768.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 11678;

    public static final int ConstraintLayout_Layout_android_maxHeight = 11679;

    public static final int ConstraintLayout_Layout_android_maxWidth = 11680;

    public static final int ConstraintLayout_Layout_android_minHeight = 11681;

    public static final int ConstraintLayout_Layout_android_minWidth = 11682;

    public static final int ConstraintLayout_Layout_android_orientation = 11683;

    public static final int ConstraintLayout_Layout_android_padding = 11684;

    public static final int ConstraintLayout_Layout_android_paddingBottom = 11685;

    public static final int ConstraintLayout_Layout_android_paddingEnd = 11686;

    public static final int ConstraintLayout_Layout_android_paddingLeft = 11687;

    public static final int ConstraintLayout_Layout_android_paddingRight = 11688;

    public static final int ConstraintLayout_Layout_android_paddingStart = 11689;

    public static final int ConstraintLayout_Layout_android_paddingTop = 11690;

    public static final int ConstraintLayout_Layout_android_visibility = 11691;

    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11692;

    public static final int ConstraintLayout_Layout_barrierDirection = 11693;

    public static final int ConstraintLayout_Layout_barrierMargin = 11694;

    public static final int ConstraintLayout_Layout_chainUseRtl = 11695;

    /**
     * constraintSet (11696) precedes constraint_referenced_ids (11697) because 'S' (0x53) comes
     * before '_' (0x5F). The related ConstraintSet_ group has no constraintSet suffix, so its
     * constraint_referenced_ids is 11806, 109 above this one.
     */
    public static final int ConstraintLayout_Layout_constraintSet = 11696;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11697;

    public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11698;

    /**
     * The eighteen flow_ fields here run 11699 to 11716. The same eighteen suffixes appear in
     * ConstraintSet_ at 11810 to 11827 (111 higher) and in Constraint_ at 11603 to 11620 (96
     * lower). Within one block of shared suffixes the offset holds, but it changes wherever one
     * group has a name the other lacks.
     */
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11699;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11700;

    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11701;

    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11702;

    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11703;

    public static final int ConstraintLayout_Layout_flow_horizontalBias = 11704;

    public static final int ConstraintLayout_Layout_flow_horizontalGap = 11705;

    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11706;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11707;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11708;

    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11709;

    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11710;

    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11711;

    public static final int ConstraintLayout_Layout_flow_verticalAlign = 11712;

    public static final int ConstraintLayout_Layout_flow_verticalBias = 11713;

    public static final int ConstraintLayout_Layout_flow_verticalGap = 11714;

    public static final int ConstraintLayout_Layout_flow_verticalStyle = 11715;

    public static final int ConstraintLayout_Layout_flow_wrapMode = 11716;

    /**
     * layoutDescription (11717) sits just below layout_constrainedHeight (11718) because 'D'
     * (0x44) comes before '_' (0x5F). ConstraintSet_ has no layoutDescription. Its gap to this
     * group drops from 111 in the flow_ block to 110 here: ConstraintSet_layout_constrainedHeight
     * is 11828.
     */
    public static final int ConstraintLayout_Layout_layoutDescription = 11717;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11718;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11719;

    /**
     * constraintBaseline_creator (11720) precedes constraintBaseline_toBaselineOf (11721) because
     * 'c' comes before 't'. The Bottom, Left, Right and Top families each follow the same pattern:
     * the _creator name first, then the _to names. That pattern comes from the spelling, not from
     * any link between the attributes.
     */
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11720;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11721;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11722;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11723;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11724;

    public static final int ConstraintLayout_Layout_layout_constraintCircle = 11725;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11726;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11727;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11728;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11729;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11730;

    /**
     * constraintGuide_begin, _end and _percent hold 11731, 11732 and 11733. The order is 'b', 'e',
     * 'p'. The same three suffixes are 11634 to 11636 in Constraint_ and 11841 to 11843 in
     * ConstraintSet_, again 97 below and 110 above.
     */
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11731;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11732;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11733;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11734;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11735;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11736;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11737;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11738;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11739;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11740;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11741;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11742;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11743;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11744;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11745;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11746;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11747;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11748;

    public static final int ConstraintLayout_Layout_layout_constraintTag = 11749;

    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11750;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11751;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11752;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11753;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11754;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11755;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11756;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11757;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11758;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11759;

    /**
     * layout_editor_absoluteX (11760) and layout_editor_absoluteY (11761) sort after every
     * layout_constraint name because 'e' follows 'c'. attr holds layout_editor_absoluteX at 0x34b
     * (843) and layout_editor_absoluteY at 0x34c (844). The difference of 10917 holds for this
     * pair only.
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11760;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11761;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11762;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11763;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11764;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11765;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11766;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11767;

    /**
     * layout_optimizationLevel, at 11768, is the last ConstraintLayout_Layout_ value. Neither
     * Constraint_ nor ConstraintSet_ has this suffix. attr has it at 0x355, which is 853.
     */
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11768;

    /**
     * The three ConstraintLayout_placeholder_ fields take 11769 to 11771, straight after 11768.
     * "ConstraintLayout_L" sorts before "ConstraintLayout_p" because uppercase 'L' precedes
     * lowercase 'p'. placeholder_placeholder_emptyVisibility is a separate name from
     * placeholder_emptyVisibility and has its own number, 11771 against 11770.
     */
    public static final int ConstraintLayout_placeholder_content = 11769;

    public static final int ConstraintLayout_placeholder_emptyVisibility = 11770;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11771;

    /**
     * ConstraintSet_ covers 112 values, 11772 to 11883. Its android_alpha is 204 above
     * Constraint_android_alpha (11568). That distance holds only until the first suffix that one
     * group has and the other lacks.
     */
    public static final int ConstraintSet_android_alpha = 11772;

    public static final int ConstraintSet_android_elevation = 11773;

    public static final int ConstraintSet_android_id = 11774;

    public static final int ConstraintSet_android_layout_height = 11775;

    public static final int ConstraintSet_android_layout_marginBottom = 11776;

    public static final int ConstraintSet_android_layout_marginEnd = 11777;

    public static final int ConstraintSet_android_layout_marginLeft = 11778;

    public static final int ConstraintSet_android_layout_marginRight = 11779;

    public static final int ConstraintSet_android_layout_marginStart = 11780;

    public static final int ConstraintSet_android_layout_marginTop = 11781;

    public static final int ConstraintSet_android_layout_width = 11782;

    public static final int ConstraintSet_android_maxHeight = 11783;

    public static final int ConstraintSet_android_maxWidth = 11784;

    public static final int ConstraintSet_android_minHeight = 11785;

    public static final int ConstraintSet_android_minWidth = 11786;

    public static final int ConstraintSet_android_orientation = 11787;

    /**
     * android_pivotX (11788) and android_pivotY (11789) have no Constraint_ counterpart. Because
     * of them, the distance between matching suffixes grows from 204 to 206 from android_rotation
     * onward: ConstraintSet_android_rotation is 11790 and Constraint_android_rotation is 11584.
     */
    public static final int ConstraintSet_android_pivotX = 11788;

    public static final int ConstraintSet_android_pivotY = 11789;

    public static final int ConstraintSet_android_rotation = 11790;

    public static final int ConstraintSet_android_rotationX = 11791;

    public static final int ConstraintSet_android_rotationY = 11792;

    public static final int ConstraintSet_android_scaleX = 11793;

    public static final int ConstraintSet_android_scaleY = 11794;

    public static final int ConstraintSet_android_transformPivotX = 11795;

    public static final int ConstraintSet_android_transformPivotY = 11796;

    public static final int ConstraintSet_android_translationX = 11797;

    public static final int ConstraintSet_android_translationY = 11798;

    public static final int ConstraintSet_android_translationZ = 11799;

    public static final int ConstraintSet_android_visibility = 11800;

    public static final int ConstraintSet_animate_relativeTo = 11801;

    public static final int ConstraintSet_barrierAllowsGoneWidgets = 11802;

    public static final int ConstraintSet_barrierDirection = 11803;

    public static final int ConstraintSet_barrierMargin = 11804;

    public static final int ConstraintSet_chainUseRtl = 11805;

    public static final int ConstraintSet_constraint_referenced_ids = 11806;

    public static final int ConstraintSet_constraint_referenced_tags = 11807;

    /**
     * deriveConstraintsFrom (11808) is another ConstraintSet-only suffix, so the distance grows
     * once more. drawPath is 11809 here against Constraint_drawPath at 11602, a difference of 207.
     * That 207 holds through transitionPathRotate (11883 against 11676).
     */
    public static final int ConstraintSet_deriveConstraintsFrom = 11808;

    public static final int ConstraintSet_drawPath = 11809;

    public static final int ConstraintSet_flow_firstHorizontalBias = 11810;

    public static final int ConstraintSet_flow_firstHorizontalStyle = 11811;

    public static final int ConstraintSet_flow_firstVerticalBias = 11812;

    public static final int ConstraintSet_flow_firstVerticalStyle = 11813;

    public static final int ConstraintSet_flow_horizontalAlign = 11814;

    public static final int ConstraintSet_flow_horizontalBias = 11815;

    public static final int ConstraintSet_flow_horizontalGap = 11816;

    public static final int ConstraintSet_flow_horizontalStyle = 11817;

    public static final int ConstraintSet_flow_lastHorizontalBias = 11818;

    public static final int ConstraintSet_flow_lastHorizontalStyle = 11819;

    public static final int ConstraintSet_flow_lastVerticalBias = 11820;

    public static final int ConstraintSet_flow_lastVerticalStyle = 11821;

    public static final int ConstraintSet_flow_maxElementsWrap = 11822;

    public static final int ConstraintSet_flow_verticalAlign = 11823;

    public static final int ConstraintSet_flow_verticalBias = 11824;

    public static final int ConstraintSet_flow_verticalGap = 11825;
        /**
         * The indentation changes from here to the end of the Constraint_ fields, which Java
         * ignores. ConstraintSet_flow_verticalStyle (11826) follows ConstraintSet_flow_verticalGap
         * (11825) exactly as the numbers require.
         */
        public static final int ConstraintSet_flow_verticalStyle = 11826;
        public static final int ConstraintSet_flow_wrapMode = 11827;
        /**
         * ConstraintSet_layout_constrainedHeight (11828) directly follows flow_wrapMode (11827).
         * Unlike ConstraintLayout_Layout_, this group has no layoutDescription between the two.
         * The flow_ names end and the layout_ names begin with no value skipped.
         */
        public static final int ConstraintSet_layout_constrainedHeight = 11828;
        public static final int ConstraintSet_layout_constrainedWidth = 11829;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 11830;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11831;
        public static final int ConstraintSet_layout_constraintBottom_creator = 11832;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11833;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 11834;
        public static final int ConstraintSet_layout_constraintCircle = 11835;
        public static final int ConstraintSet_layout_constraintCircleAngle = 11836;
        public static final int ConstraintSet_layout_constraintCircleRadius = 11837;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 11838;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 11839;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 11840;
        public static final int ConstraintSet_layout_constraintGuide_begin = 11841;
        public static final int ConstraintSet_layout_constraintGuide_end = 11842;
        public static final int ConstraintSet_layout_constraintGuide_percent = 11843;
        public static final int ConstraintSet_layout_constraintHeight_default = 11844;
        public static final int ConstraintSet_layout_constraintHeight_max = 11845;
        public static final int ConstraintSet_layout_constraintHeight_min = 11846;
        public static final int ConstraintSet_layout_constraintHeight_percent = 11847;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 11848;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 11849;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 11850;
        public static final int ConstraintSet_layout_constraintLeft_creator = 11851;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 11852;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 11853;
        public static final int ConstraintSet_layout_constraintRight_creator = 11854;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 11855;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 11856;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 11857;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 11858;
        public static final int ConstraintSet_layout_constraintTag = 11859;
        public static final int ConstraintSet_layout_constraintTop_creator = 11860;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 11861;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 11862;
        public static final int ConstraintSet_layout_constraintVertical_bias = 11863;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 11864;
        public static final int ConstraintSet_layout_constraintVertical_weight = 11865;
        public static final int ConstraintSet_layout_constraintWidth_default = 11866;
        public static final int ConstraintSet_layout_constraintWidth_max = 11867;
        public static final int ConstraintSet_layout_constraintWidth_min = 11868;
        public static final int ConstraintSet_layout_constraintWidth_percent = 11869;
        /**
         * layout_editor_absoluteX and layout_editor_absoluteY take 11870 and 11871 here. They are
         * 110 above their ConstraintLayout_Layout_ twins and 207 above the Constraint_ ones at
         * 11663 and 11664.
         */
        public static final int ConstraintSet_layout_editor_absoluteX = 11870;
        public static final int ConstraintSet_layout_editor_absoluteY = 11871;
        public static final int ConstraintSet_layout_goneMarginBottom = 11872;
        public static final int ConstraintSet_layout_goneMarginEnd = 11873;
        public static final int ConstraintSet_layout_goneMarginLeft = 11874;
        public static final int ConstraintSet_layout_goneMarginRight = 11875;
        public static final int ConstraintSet_layout_goneMarginStart = 11876;
        public static final int ConstraintSet_layout_goneMarginTop = 11877;
        /**
         * The six trailing suffixes motionProgress, motionStagger, pathMotionArc, pivotAnchor,
         * transitionEasing and transitionPathRotate (11878 to 11883) all sort after layout_
         * because 'm', 'p' and 't' follow 'l'. Constraint_ has the same six at 11671 to 11676.
         */
        public static final int ConstraintSet_motionProgress = 11878;
        public static final int ConstraintSet_motionStagger = 11879;
        public static final int ConstraintSet_pathMotionArc = 11880;
        public static final int ConstraintSet_pivotAnchor = 11881;
        public static final int ConstraintSet_transitionEasing = 11882;
        /**
         * transitionPathRotate, at 11883, is the top of ConstraintSet_. The next value, 11884,
         * belongs to CoordinatorLayout_keylines, which is declared below the
         * CoordinatorLayout_Layout_ fields even though its number is lower.
         */
        public static final int ConstraintSet_transitionPathRotate = 11883;

        /**
         * The Constraint_ group, 110 values from 11568 to 11677, is declared after ConstraintSet_
         * but holds the lowest numbers of the three related groups. Across the whole class the
         * numbers follow ASCII order on the group name first and then on the attribute name.
         * Declaration order plays no part.
         */
        public static final int Constraint_android_alpha = 11568;
        public static final int Constraint_android_elevation = 11569;
        public static final int Constraint_android_id = 11570;
        public static final int Constraint_android_layout_height = 11571;
        public static final int Constraint_android_layout_marginBottom = 11572;
        public static final int Constraint_android_layout_marginEnd = 11573;
        public static final int Constraint_android_layout_marginLeft = 11574;
        public static final int Constraint_android_layout_marginRight = 11575;
        public static final int Constraint_android_layout_marginStart = 11576;
        public static final int Constraint_android_layout_marginTop = 11577;
        public static final int Constraint_android_layout_width = 11578;
        public static final int Constraint_android_maxHeight = 11579;
        public static final int Constraint_android_maxWidth = 11580;
        public static final int Constraint_android_minHeight = 11581;
        public static final int Constraint_android_minWidth = 11582;
        public static final int Constraint_android_orientation = 11583;
        public static final int Constraint_android_rotation = 11584;
        public static final int Constraint_android_rotationX = 11585;
        public static final int Constraint_android_rotationY = 11586;
        public static final int Constraint_android_scaleX = 11587;
        public static final int Constraint_android_scaleY = 11588;
        public static final int Constraint_android_transformPivotX = 11589;
        public static final int Constraint_android_transformPivotY = 11590;
        public static final int Constraint_android_translationX = 11591;
        public static final int Constraint_android_translationY = 11592;
        public static final int Constraint_android_translationZ = 11593;
        public static final int Constraint_android_visibility = 11594;
        public static final int Constraint_animate_relativeTo = 11595;
        public static final int Constraint_barrierAllowsGoneWidgets = 11596;
        public static final int Constraint_barrierDirection = 11597;
        public static final int Constraint_barrierMargin = 11598;
        public static final int Constraint_chainUseRtl = 11599;
        public static final int Constraint_constraint_referenced_ids = 11600;
        public static final int Constraint_constraint_referenced_tags = 11601;
        /**
         * Constraint_drawPath holds 11602. The same suffix is 11809 in ConstraintSet_. The
         * android_pivotX, android_pivotY and deriveConstraintsFrom entries there add up to a
         * difference of 207. Only 204 of that is present at the very start of the two groups, for
         * android_alpha.
         */
        public static final int Constraint_drawPath = 11602;
        public static final int Constraint_flow_firstHorizontalBias = 11603;
        public static final int Constraint_flow_firstHorizontalStyle = 11604;
        public static final int Constraint_flow_firstVerticalBias = 11605;
        public static final int Constraint_flow_firstVerticalStyle = 11606;
        public static final int Constraint_flow_horizontalAlign = 11607;
        public static final int Constraint_flow_horizontalBias = 11608;
        public static final int Constraint_flow_horizontalGap = 11609;
        public static final int Constraint_flow_horizontalStyle = 11610;
        public static final int Constraint_flow_lastHorizontalBias = 11611;
        public static final int Constraint_flow_lastHorizontalStyle = 11612;
        public static final int Constraint_flow_lastVerticalBias = 11613;
        public static final int Constraint_flow_lastVerticalStyle = 11614;
        public static final int Constraint_flow_maxElementsWrap = 11615;
        public static final int Constraint_flow_verticalAlign = 11616;
        public static final int Constraint_flow_verticalBias = 11617;
        public static final int Constraint_flow_verticalGap = 11618;
        public static final int Constraint_flow_verticalStyle = 11619;
        public static final int Constraint_flow_wrapMode = 11620;
        public static final int Constraint_layout_constrainedHeight = 11621;
        public static final int Constraint_layout_constrainedWidth = 11622;
        public static final int Constraint_layout_constraintBaseline_creator = 11623;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 11624;
        public static final int Constraint_layout_constraintBottom_creator = 11625;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 11626;
        public static final int Constraint_layout_constraintBottom_toTopOf = 11627;
        public static final int Constraint_layout_constraintCircle = 11628;
        public static final int Constraint_layout_constraintCircleAngle = 11629;
        public static final int Constraint_layout_constraintCircleRadius = 11630;
        public static final int Constraint_layout_constraintDimensionRatio = 11631;
        public static final int Constraint_layout_constraintEnd_toEndOf = 11632;
        public static final int Constraint_layout_constraintEnd_toStartOf = 11633;
        public static final int Constraint_layout_constraintGuide_begin = 11634;
        public static final int Constraint_layout_constraintGuide_end = 11635;
        public static final int Constraint_layout_constraintGuide_percent = 11636;
        public static final int Constraint_layout_constraintHeight_default = 11637;
        public static final int Constraint_layout_constraintHeight_max = 11638;
        public static final int Constraint_layout_constraintHeight_min = 11639;
        public static final int Constraint_layout_constraintHeight_percent = 11640;
        public static final int Constraint_layout_constraintHorizontal_bias = 11641;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 11642;
        public static final int Constraint_layout_constraintHorizontal_weight = 11643;
        public static final int Constraint_layout_constraintLeft_creator = 11644;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 11645;
        public static final int Constraint_layout_constraintLeft_toRightOf = 11646;
        public static final int Constraint_layout_constraintRight_creator = 11647;
        public static final int Constraint_layout_constraintRight_toLeftOf = 11648;
        public static final int Constraint_layout_constraintRight_toRightOf = 11649;
        public static final int Constraint_layout_constraintStart_toEndOf = 11650;
        public static final int Constraint_layout_constraintStart_toStartOf = 11651;
        public static final int Constraint_layout_constraintTag = 11652;
        public static final int Constraint_layout_constraintTop_creator = 11653;
        public static final int Constraint_layout_constraintTop_toBottomOf = 11654;
        public static final int Constraint_layout_constraintTop_toTopOf = 11655;
        public static final int Constraint_layout_constraintVertical_bias = 11656;
        public static final int Constraint_layout_constraintVertical_chainStyle = 11657;
        public static final int Constraint_layout_constraintVertical_weight = 11658;
        public static final int Constraint_layout_constraintWidth_default = 11659;
        public static final int Constraint_layout_constraintWidth_max = 11660;
        public static final int Constraint_layout_constraintWidth_min = 11661;
        public static final int Constraint_layout_constraintWidth_percent = 11662;
        public static final int Constraint_layout_editor_absoluteX = 11663;
        public static final int Constraint_layout_editor_absoluteY = 11664;
        public static final int Constraint_layout_goneMarginBottom = 11665;
        public static final int Constraint_layout_goneMarginEnd = 11666;
        public static final int Constraint_layout_goneMarginLeft = 11667;
        public static final int Constraint_layout_goneMarginRight = 11668;
        public static final int Constraint_layout_goneMarginStart = 11669;
        public static final int Constraint_layout_goneMarginTop = 11670;
        public static final int Constraint_motionProgress = 11671;
        public static final int Constraint_motionStagger = 11672;
        public static final int Constraint_pathMotionArc = 11673;
        public static final int Constraint_pivotAnchor = 11674;
        public static final int Constraint_transitionEasing = 11675;
        public static final int Constraint_transitionPathRotate = 11676;
        /**
         * visibilityMode (11677) has no twin in ConstraintSet_ or ConstraintLayout_Layout_. It is
         * the last Constraint_ value; 11678 belongs to ConstraintLayout_Layout_android_elevation.
         * That makes the three Constraint groups one unbroken block from 11568 to 11883.
         */
        public static final int Constraint_visibilityMode = 11677;
        /**
         * The seven CoordinatorLayout_Layout_ fields hold 11886 to 11892, above the bare group's
         * keylines (11884) and statusBarBackground (11885), which are declared after them. On the
         * full field name, "_Layout" would sort before "_keylines" because 'L' (0x4C) comes before
         * 'k' (0x6B).
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 11886;
        public static final int CoordinatorLayout_Layout_layout_anchor = 11887;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11888;
        public static final int CoordinatorLayout_Layout_layout_behavior = 11889;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11890;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 11891;
        public static final int CoordinatorLayout_Layout_layout_keyline = 11892;
        /**
         * CoordinatorLayout_keylines (11884) and CoordinatorLayout_statusBarBackground (11885)
         * make up the bare group. attr holds statusBarBackground at 0x50e, which is 1294.
         * CollapsingToolbarLayout_statusBarScrim (11551) is a different suffix and shares nothing
         * with either number.
         */
        public static final int CoordinatorLayout_keylines = 11884;
        public static final int CoordinatorLayout_statusBarBackground = 11885;
        /**
         * CoverView_progress_width holds 11893. The dimen class has progress_width at 3682 and
         * attr has progress_width at 0x432 (1074). The same spelling appears in three nested
         * classes with three numbers, so the class qualifier is what picks the field.
         */
        public static final int CoverView_progress_width = 11893;
        /**
         * CropImageView_ takes 11894 to 11898. aspectRatioX and aspectRatioY (11894 and 11895)
         * match attr aspectRatioX (227) and aspectRatioY (228). Both pairs are consecutive, but
         * the difference between them, 11667, applies only to these two fields.
         */
        public static final int CropImageView_aspectRatioX = 11894;
        public static final int CropImageView_aspectRatioY = 11895;
        public static final int CropImageView_fixAspectRatio = 11896;
        public static final int CropImageView_guidelines = 11897;
        public static final int CropImageView_imageResource = 11898;
        /**
         * CustomAttribute_ covers nine values, 11899 to 11907. attributeName comes first, then the
         * custom names, ordered by the letter after "custom": B, C, D, F, I, P, S.
         * customColorDrawableValue (11901) precedes customColorValue (11902) because 'D' comes
         * before 'V'.
         */
        public static final int CustomAttribute_attributeName = 11899;
        public static final int CustomAttribute_customBoolean = 11900;
        public static final int CustomAttribute_customColorDrawableValue = 11901;
        public static final int CustomAttribute_customColorValue = 11902;
        public static final int CustomAttribute_customDimension = 11903;
        public static final int CustomAttribute_customFloatValue = 11904;
        public static final int CustomAttribute_customIntegerValue = 11905;
        public static final int CustomAttribute_customPixelDimension = 11906;
        public static final int CustomAttribute_customStringValue = 11907;
        /**
         * CustomTheme_gifViewStyle is the only field in its group and holds 11908. "CustomT" sorts
         * after "CustomA" and before the D groups, so the single value sits between
         * CustomAttribute_customStringValue (11907) and DesignTheme_bottomSheetDialogTheme
         * (11909).
         */
        public static final int CustomTheme_gifViewStyle = 11908;
        /**
         * DesignTheme_ takes 11909 to 11911. attr holds bottomSheetDialogTheme at 281 and
         * bottomSheetStyle at 282. Both pairs are adjacent, but the styleable numbers are 11628
         * higher, and nothing in this class relies on that difference.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 11909;
        public static final int DesignTheme_bottomSheetStyle = 11910;
        public static final int DesignTheme_textColorError = 11911;
        /**
         * DonutProgress_ holds sixteen values, 11912 to 11927. attr has ten c_ names at 311 to
         * 320, c_background_color to c_progress. Each of those ten is exactly 11601 below its
         * DonutProgress_ twin: c_max is 318 and DonutProgress_c_max is 11919. The pattern holds
         * because both lists sort the same ten names in the same order.
         */
        public static final int DonutProgress_c_background_color = 11912;
        public static final int DonutProgress_c_circle_starting_degree = 11913;
        public static final int DonutProgress_c_finished_color = 11914;
        public static final int DonutProgress_c_finished_stroke_width = 11915;
        public static final int DonutProgress_c_inner_bottom_text = 11916;
        public static final int DonutProgress_c_inner_bottom_text_color = 11917;
        public static final int DonutProgress_c_inner_bottom_text_size = 11918;
        public static final int DonutProgress_c_max = 11919;
        public static final int DonutProgress_c_prefix_text = 11920;
        public static final int DonutProgress_c_progress = 11921;
        public static final int DonutProgress_c_suffix_text = 11922;
        public static final int DonutProgress_c_text = 11923;
        public static final int DonutProgress_c_text_color = 11924;
        public static final int DonutProgress_c_text_size = 11925;
        public static final int DonutProgress_c_unfinished_color = 11926;
        public static final int DonutProgress_c_unfinished_stroke_width = 11927;
        /**
         * DrawerArrowToggle_ takes eight values, 11928 to 11935. attr has arrowHeadLength at 224,
         * arrowShaftLength at 225, barLength at 255 and spinBars at 0x4b2 (1202). The differences
         * to the styleable values are 11704, 11704, 11675 and 10732. Each number has to be looked
         * up by name.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 11928;
        public static final int DrawerArrowToggle_arrowShaftLength = 11929;
        public static final int DrawerArrowToggle_barLength = 11930;
        public static final int DrawerArrowToggle_color = 11931;
        public static final int DrawerArrowToggle_drawableSize = 11932;
        public static final int DrawerArrowToggle_gapBetweenBars = 11933;
        public static final int DrawerArrowToggle_spinBars = 11934;
        public static final int DrawerArrowToggle_thickness = 11935;
        /**
         * DropBoxHeader_ takes 11936 to 11938 for dhDrawable1 to dhDrawable3. With single digits,
         * text order and numeric order agree. With a tenth entry, dhDrawable10 would sort between
         * dhDrawable1 and dhDrawable2.
         */
        public static final int DropBoxHeader_dhDrawable1 = 11936;
        public static final int DropBoxHeader_dhDrawable2 = 11937;
        public static final int DropBoxHeader_dhDrawable3 = 11938;
        /**
         * DtfCircleHoleView_ takes six values, 11939 to 11944. holeHCenter (11939) precedes
         * holeHeight (11940) because uppercase 'C' (0x43) comes before lowercase 'e' (0x65).
         * holeTop, holeVCenter and holeWidth then follow in the letter order T, V, W.
         */
        public static final int DtfCircleHoleView_holeHCenter = 11939;
        public static final int DtfCircleHoleView_holeHeight = 11940;
        public static final int DtfCircleHoleView_holeLeft = 11941;
        public static final int DtfCircleHoleView_holeTop = 11942;
        public static final int DtfCircleHoleView_holeVCenter = 11943;
        public static final int DtfCircleHoleView_holeWidth = 11944;
        /**
         * EasyPickerView_ takes seven values, 11945 to 11951. epvMaxShowNum and epvRecycleMode
         * come before the five epvText names because 'M' and 'R' precede 'T'. Inside the text
         * names the order is Color, MaxScale, MinAlpha, Padding, Size.
         */
        public static final int EasyPickerView_epvMaxShowNum = 11945;
        public static final int EasyPickerView_epvRecycleMode = 11946;
        public static final int EasyPickerView_epvTextColor = 11947;
        public static final int EasyPickerView_epvTextMaxScale = 11948;
        public static final int EasyPickerView_epvTextMinAlpha = 11949;
        public static final int EasyPickerView_epvTextPadding = 11950;
        public static final int EasyPickerView_epvTextSize = 11951;
        /**
         * ExtendedFloatingActionButton_ takes six values, 11952 to 11957, from collapsedSize to
         * shrinkMotionSpec. Its two Behavior_Layout_ fields follow at 11958 and 11959, after the
         * bare group, again ordered by group name first.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 11952;
        public static final int ExtendedFloatingActionButton_elevation = 11953;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 11954;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 11955;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 11956;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11957;
        /**
         * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide holds 11958.
         * FloatingActionButton_Behavior_Layout_behavior_autoHide holds 11977, and attr
         * behavior_autoHide holds 259. Three readings of one attribute name need three separate
         * constants.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11958;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11959;
        /**
         * FloatingActionButton_ holds seventeen values, 11960 to 11976, plus its Behavior_Layout_
         * field at 11977. android_enabled is lowest because 'a' comes first.
         * TextInputLayout_android_enabled shares that suffix at 12891.
         */
        public static final int FloatingActionButton_android_enabled = 11960;
        public static final int FloatingActionButton_backgroundTint = 11961;
        public static final int FloatingActionButton_backgroundTintMode = 11962;
        /**
         * FloatingActionButton_borderWidth holds 11963 and ToggleButton_borderWidth holds 12960.
         * attr borderWidth is 273. None of these numbers can be derived from another, even though
         * the attribute name is spelled the same in all three.
         */
        public static final int FloatingActionButton_borderWidth = 11963;
        public static final int FloatingActionButton_elevation = 11964;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 11965;
        public static final int FloatingActionButton_fabCustomSize = 11966;
        public static final int FloatingActionButton_fabSize = 11967;
        public static final int FloatingActionButton_hideMotionSpec = 11968;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 11969;
        public static final int FloatingActionButton_maxImageSize = 11970;
        public static final int FloatingActionButton_pressedTranslationZ = 11971;
        public static final int FloatingActionButton_rippleColor = 11972;
        public static final int FloatingActionButton_shapeAppearance = 11973;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 11974;
        public static final int FloatingActionButton_showMotionSpec = 11975;
        public static final int FloatingActionButton_useCompatPadding = 11976;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11977;
        /**
         * FlowLayout_itemSpacing (11978) and FlowLayout_lineSpacing (11979) make up the group.
         * attr lineSpacing is 0x367, which is 871. "FlowLayout" sorts after FloatingActionButton
         * because the fourth letters are 'a' and 'w'.
         */
        public static final int FlowLayout_itemSpacing = 11978;
        public static final int FlowLayout_lineSpacing = 11979;
        /**
         * FontFamily_ takes seven values, 11980 to 11986. fontProviderAuthority to
         * fontProviderSystemFontFamily sort on the letter after "fontProvider": A, C, F, F, P, Q,
         * S. FetchStrategy precedes FetchTimeout because 'S' comes before 'T'.
         */
        public static final int FontFamily_fontProviderAuthority = 11980;
        public static final int FontFamily_fontProviderCerts = 11981;
        public static final int FontFamily_fontProviderFetchStrategy = 11982;
        public static final int FontFamily_fontProviderFetchTimeout = 11983;
        public static final int FontFamily_fontProviderPackage = 11984;
        public static final int FontFamily_fontProviderQuery = 11985;
        public static final int FontFamily_fontProviderSystemFontFamily = 11986;
        /**
         * FontFamilyFont_ holds ten values, 11987 to 11996. The same five words appear once with
         * android_ (11987 to 11991) and once without (11992 to 11996), so each pair is exactly 5
         * apart. For example, android_fontWeight is 11990 and fontWeight is 11995.
         */
        public static final int FontFamilyFont_android_font = 11987;
        public static final int FontFamilyFont_android_fontStyle = 11988;
        public static final int FontFamilyFont_android_fontVariationSettings = 11989;
        public static final int FontFamilyFont_android_fontWeight = 11990;
        public static final int FontFamilyFont_android_ttcIndex = 11991;
        public static final int FontFamilyFont_font = 11992;
        public static final int FontFamilyFont_fontStyle = 11993;
        public static final int FontFamilyFont_fontVariationSettings = 11994;
        public static final int FontFamilyFont_fontWeight = 11995;
        public static final int FontFamilyFont_ttcIndex = 11996;
        /**
         * ForegroundLinearLayout_ takes 11997 to 11999. android_foreground precedes
         * android_foregroundGravity because the bare name comes first. foregroundInsidePadding
         * comes last because "f" follows "a".
         */
        public static final int ForegroundLinearLayout_android_foreground = 11997;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 11998;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 11999;
        /**
         * Fragment_ takes 12000 to 12002 and FragmentContainerView_ takes 12003 and 12004.
         * android_id also appears in Constraint_ (11570), ConstraintSet_ (11774), State_ (12787),
         * Transition_ (13014) and ViewStubCompat_ (13056). These are six numbers for one suffix.
         */
        public static final int Fragment_android_id = 12000;
        public static final int Fragment_android_name = 12001;
        public static final int Fragment_android_tag = 12002;
        public static final int FragmentContainerView_android_name = 12003;
        public static final int FragmentContainerView_android_tag = 12004;
        /**
         * FunGameHitBlockHeader_ takes 12005 and 12006, ahead of FunGameView_ from 12007, because
         * "FunGameH" sorts before "FunGameV". fghBallSpeed precedes fghBlockHorizontalNum because
         * 'a' comes before 'l'.
         */
        public static final int FunGameHitBlockHeader_fghBallSpeed = 12005;
        public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 12006;
        /**
         * FunGameView_ holds fourteen values, 12007 to 12020. fghMaskTextBottom (12009) precedes
         * fghMaskTextSizeBottom (12010), which precedes fghMaskTextTop (12012), because B, S and T
         * sort in that order. The fghText names come last because 'T' follows 'R' in
         * fghRightColor.
         */
        public static final int FunGameView_fghBackColor = 12007;
        public static final int FunGameView_fghLeftColor = 12008;
        public static final int FunGameView_fghMaskTextBottom = 12009;
        public static final int FunGameView_fghMaskTextSizeBottom = 12010;
        public static final int FunGameView_fghMaskTextSizeTop = 12011;
        public static final int FunGameView_fghMaskTextTop = 12012;
        public static final int FunGameView_fghMaskTextTopPull = 12013;
        public static final int FunGameView_fghMaskTextTopRelease = 12014;
        public static final int FunGameView_fghMiddleColor = 12015;
        public static final int FunGameView_fghRightColor = 12016;
        public static final int FunGameView_fghTextGameOver = 12017;
        public static final int FunGameView_fghTextLoading = 12018;
        public static final int FunGameView_fghTextLoadingFailed = 12019;
        public static final int FunGameView_fghTextLoadingFinished = 12020;
        /**
         * GPUImageView_ takes 12021 and 12022, ahead of GenericDraweeHierarchy_. The second
         * letters are uppercase 'P' (0x50) and lowercase 'e' (0x65), and every uppercase letter
         * sorts before every lowercase one.
         */
        public static final int GPUImageView_gpuimage_show_loading = 12021;
        public static final int GPUImageView_gpuimage_surface_type = 12022;
        /**
         * GenericDraweeHierarchy_ holds 27 values, 12023 to 12049. attr has actualImageScaleType
         * at 208, backgroundImage at 242, placeholderImage at 0x419 (1049) and retryImage at 0x44b
         * (1099). The differences to the styleable twins are 11815, 11782, 10980 and 10936, so
         * each attr number needs its own lookup.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 12023;
        public static final int GenericDraweeHierarchy_backgroundImage = 12024;
        public static final int GenericDraweeHierarchy_fadeDuration = 12025;
        public static final int GenericDraweeHierarchy_failureImage = 12026;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 12027;
        public static final int GenericDraweeHierarchy_overlayImage = 12028;
        public static final int GenericDraweeHierarchy_placeholderImage = 12029;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 12030;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 12031;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 12032;
        public static final int GenericDraweeHierarchy_progressBarImage = 12033;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 12034;
        public static final int GenericDraweeHierarchy_retryImage = 12035;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 12036;
        /**
         * roundAsCircle (12037) through roundTopStart (12045) follow the letters A, B, T. Within
         * Bottom and Top the order is End, Left, Right, Start. roundWithOverlayColor (12046)
         * follows them because 'W' comes after 'T', and roundedCornerRadius (12047) comes after
         * that because lowercase 'e' follows uppercase 'W'.
         */
        public static final int GenericDraweeHierarchy_roundAsCircle = 12037;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 12038;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 12039;
        public static final int GenericDraweeHierarchy_roundBottomRight = 12040;
        public static final int GenericDraweeHierarchy_roundBottomStart = 12041;
        public static final int GenericDraweeHierarchy_roundTopEnd = 12042;
        public static final int GenericDraweeHierarchy_roundTopLeft = 12043;
        public static final int GenericDraweeHierarchy_roundTopRight = 12044;
        public static final int GenericDraweeHierarchy_roundTopStart = 12045;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 12046;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 12047;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 12048;
        /**
         * roundingBorderPadding, at 12049, closes an unbroken run that starts at 11401: 649
         * values, one per field. The next value in this class is 12744. Code that loops over a
         * numeric range in this class cannot assume one unbroken block.
         */
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 12049;
    /**
     * SmartRefreshLayout_ fields here run from 12744 to 12758, fifteen values. attr
     * srlEnableScrollContentWhenRefreshed is 0x4d8, which is 1240, a difference of 11504. That
     * difference is shared by no other pair in the group, because attr lists the srl names from
     * many groups in a single sequence.
     */
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 12744;

    public static final int SmartRefreshLayout_srlFixedFooterViewId = 12745;

    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 12746;

    /**
     * The five srlFooter fields (12747 to 12751) and the five srlHeader fields (12752 to 12756)
     * have matching suffixes exactly 5 apart. For example, srlFooterTriggerRate is 12751 and
     * srlHeaderTriggerRate is 12756. srlFixedFooterViewId (12745) and srlFixedHeaderViewId (12746)
     * come earlier because 'i' precedes 'o' in "Fix" against "Foo".
     */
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

    /**
     * SmartRefreshLayout_srlPrimaryColor holds 12757. ClassicsFooter_ has the same suffix at
     * 11499, ClassicsHeader_ at 11518 and TaurusHeader_thPrimaryColor is a different suffix at
     * 12873. Each group gets its own index even where the attribute repeats.
     */
    public static final int SmartRefreshLayout_srlPrimaryColor = 12757;

    /**
     * srlReboundDuration (12758) is the top SmartRefreshLayout_ value; attr srlReboundDuration is
     * 0x4ec, which is 1260. The next styleable value, 12761, belongs to
     * Snackbar_snackbarButtonStyle, which is declared below the SnackbarLayout_ fields.
     */
    public static final int SmartRefreshLayout_srlReboundDuration = 12758;

    /**
     * SnackbarLayout_ holds eight values, 12764 to 12771, above Snackbar_ (12761 to 12763) even
     * though it is declared first. The bare group name Snackbar sorts before SnackbarLayout, so
     * its fields get the lower numbers.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 12764;

    public static final int SnackbarLayout_android_maxWidth = 12765;

    public static final int SnackbarLayout_animationMode = 12766;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12767;

    public static final int SnackbarLayout_backgroundTint = 12768;

    public static final int SnackbarLayout_backgroundTintMode = 12769;

    public static final int SnackbarLayout_elevation = 12770;

    public static final int SnackbarLayout_maxActionInlineWidth = 12771;

    /**
     * The three Snackbar_ values, 12761 to 12763, match attr snackbarButtonStyle, snackbarStyle
     * and snackbarTextViewStyle at 0x4ad to 0x4af (1197 to 1199). The constant difference of 11564
     * holds only for these three.
     */
    public static final int Snackbar_snackbarButtonStyle = 12761;

    public static final int Snackbar_snackbarStyle = 12762;

    public static final int Snackbar_snackbarTextViewStyle = 12763;

    /**
     * SpeedEditor_noClearButton is the only field in its group and holds 12772. attr noClearButton
     * is 0x3e3, which is 995. "SpeedEditor" sorts after "SnackbarLayout" because 'p' follows 'n'.
     */
    public static final int SpeedEditor_noClearButton = 12772;

    /**
     * Spinner_ takes five values, 12773 to 12777. The four android_ names come first, and
     * popupTheme comes last. Toolbar_popupTheme is 12983 and attr popupTheme is 0x421 (1057), so
     * popupTheme has three unrelated numbers in this class.
     */
    public static final int Spinner_android_dropDownWidth = 12773;

    public static final int Spinner_android_entries = 12774;

    public static final int Spinner_android_popupBackground = 12775;

    public static final int Spinner_android_prompt = 12776;

    public static final int Spinner_popupTheme = 12777;

    /**
     * StarRatingBar_ holds nine values, 12778 to 12786. starStep (12785) precedes stepSize (12786)
     * because "sta" sorts before "ste". attr lists starCount to starStep at 0x4fc to 0x502, with
     * stepSize at 0x511 (1297), some distance away.
     */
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
     * StateListDrawableItem_android_drawable holds 12795 and is declared before
     * StateListDrawable_, whose six fields are 12789 to 12794. StateListDrawable is a prefix of
     * StateListDrawableItem, so the bare group gets the lower numbers.
     */
    public static final int StateListDrawableItem_android_drawable = 12795;

    /**
     * StateListDrawable_ takes 12789 to 12794. android_constantSize, android_dither,
     * android_enterFadeDuration, android_exitFadeDuration, android_variablePadding and
     * android_visible follow the letters c, d, en, ex, va, vi.
     */
    public static final int StateListDrawable_android_constantSize = 12789;

    public static final int StateListDrawable_android_dither = 12790;

    public static final int StateListDrawable_android_enterFadeDuration = 12791;

    public static final int StateListDrawable_android_exitFadeDuration = 12792;

    public static final int StateListDrawable_android_variablePadding = 12793;

    public static final int StateListDrawable_android_visible = 12794;

    /**
     * StateSet_defaultState holds 12796. State_, StateListDrawable_, StateListDrawableItem_ and
     * StateSet_ run 12787 to 12796 as one block. "StateL" sorts before "StateS", and the bare
     * State comes before both.
     */
    public static final int StateSet_defaultState = 12796;

    /**
     * State_android_id (12787) and State_constraints (12788) are the lowest values of the State
     * block even though they are declared last. Variant_constraints (13031) and State_constraints
     * share a suffix and nothing else.
     */
    public static final int State_android_id = 12787;

    public static final int State_constraints = 12788;

    /**
     * StoreHouseHeader_ takes 12797 to 12800. attr has shhDropHeight to shhText at 0x496 to 0x499,
     * which is 1174 to 1177, in the same order. The difference of 11623 applies to these four
     * fields only.
     */
    public static final int StoreHouseHeader_shhDropHeight = 12797;

    public static final int StoreHouseHeader_shhEnableFadeAnimation = 12798;

    public static final int StoreHouseHeader_shhLineWidth = 12799;

    public static final int StoreHouseHeader_shhText = 12800;

    /**
     * SwipeMenuLayout_ takes 12801 to 12803: ios, leftSwipe and swipeEnable. attr leftSwipe is
     * 0x361, which is 865. "SwipeM" sorts before "SwipeR", so SwipeRefreshLayout_ comes next at
     * 12804.
     */
    public static final int SwipeMenuLayout_ios = 12801;

    public static final int SwipeMenuLayout_leftSwipe = 12802;

    public static final int SwipeMenuLayout_swipeEnable = 12803;

    /**
     * SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor is the only field in its
     * group and holds 12804. The long name does not affect its number, which comes only from its
     * place between 12803 and 12805.
     */
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 12804;

    /**
     * SwitchButton_ holds eight sb_ values, 12805 to 12812. attr has the same eight names at 0x473
     * to 0x47a (1139 to 1146), in the same order, each exactly 11666 lower.
     * SwitchCompat_switchMinWidth (12818) is a different name without sb_.
     */
    public static final int SwitchButton_sb_switchMinWidth = 12805;

    public static final int SwitchButton_sb_switchPadding = 12806;

    public static final int SwitchButton_sb_switchTextAppearance = 12807;

    public static final int SwitchButton_sb_textOff = 12808;

    public static final int SwitchButton_sb_textOn = 12809;

    public static final int SwitchButton_sb_thumb = 12810;

    public static final int SwitchButton_sb_thumbTextPadding = 12811;

    public static final int SwitchButton_sb_track = 12812;

    /**
     * SwitchCompat_ holds fourteen values, 12813 to 12826. android_textOff precedes android_textOn
     * because 'f' comes before 'n'. thumbTint (12822) precedes thumbTintMode (12823), and track,
     * trackTint and trackTintMode close the group at 12824 to 12826.
     */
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
     * SwitchMaterial_useMaterialThemeColors is the only field in its group and holds 12827.
     * "SwitchM" sorts after "SwitchC", so it closes the Switch groups. TabItem_ begins at 12828.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 12827;

    /**
     * TabItem_ takes 12828 to 12830: android_icon, android_layout and android_text in letter
     * order. "TabI" sorts before "TabL", so these three come just before TabLayout_.
     */
    public static final int TabItem_android_icon = 12828;

    public static final int TabItem_android_layout = 12829;

    public static final int TabItem_android_text = 12830;

    /**
     * TabLayout_ holds 42 values, 12831 to 12872: 26 tab names, then 16 wbtab names, because 't'
     * precedes 'w'. Matching words are not evenly spaced. tabGravity is 12833 and wbtabGravity is
     * 12858 (25 apart), but tabIndicatorColor is 12839 and wbtabIndicatorColor is 12859 (20
     * apart).
     */
    public static final int TabLayout_tabBackground = 12831;

    public static final int TabLayout_tabContentStart = 12832;

    public static final int TabLayout_tabGravity = 12833;

    public static final int TabLayout_tabIconTint = 12834;

    public static final int TabLayout_tabIconTintMode = 12835;

    /**
     * tabIndicator (12836) comes before seven longer tabIndicator names, AnimationDuration through
     * Height (12837 to 12842). AnimationDuration precedes AnimationMode because 'D' comes before
     * 'M', and FullWidth precedes Gravity because 'F' comes before 'G'.
     */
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
     * wbtabContentStart (12857) starts the wbtab block and follows tabUnboundedRipple (12856). The
     * block has sixteen fields and no wbtab name for Background, IconTint, Ripple or
     * UnboundedRipple, so each wbtab field's offset from its tab twin depends on where it falls.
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
     * TaurusHeader_thPrimaryColor is the only field in its group and holds 12873. "Ta" sorts after
     * "Tab" because 'u' follows 'b', and before "Te" because 'a' precedes 'e'.
     */
    public static final int TaurusHeader_thPrimaryColor = 12873;

    /**
     * TextAppearance_ holds sixteen values, 12874 to 12889. Its twelve android_ names come first,
     * then fontFamily, fontVariationSettings, textAllCaps and textLocale. android_fontFamily
     * (12874) and fontFamily (12886) are 12 apart.
     */
    public static final int TextAppearance_android_fontFamily = 12874;

    public static final int TextAppearance_android_shadowColor = 12875;

    public static final int TextAppearance_android_shadowDx = 12876;

    public static final int TextAppearance_android_shadowDy = 12877;

    public static final int TextAppearance_android_shadowRadius = 12878;

    public static final int TextAppearance_android_textColor = 12879;

    public static final int TextAppearance_android_textColorHint = 12880;

    public static final int TextAppearance_android_textColorLink = 12881;

    /**
     * android_textFontWeight (12882) sits between android_textColorLink (12881) and
     * android_textSize (12883). After "text", 'C' comes before 'F' and 'F' comes before 'S'.
     * android_typeface (12885) is last of the android_ names because 'y' follows 'e'.
     */
    public static final int TextAppearance_android_textFontWeight = 12882;

    public static final int TextAppearance_android_textSize = 12883;

    public static final int TextAppearance_android_textStyle = 12884;

    public static final int TextAppearance_android_typeface = 12885;

    public static final int TextAppearance_fontFamily = 12886;

    public static final int TextAppearance_fontVariationSettings = 12887;

    public static final int TextAppearance_textAllCaps = 12888;

    public static final int TextAppearance_textLocale = 12889;

    /**
     * TextInputEditText_textInputLayoutFocusedRectEnabled is the only field in its group and holds
     * 12890. It comes before TextInputLayout_ because 'E' precedes 'L'.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12890;

    /**
     * TextInputLayout_ holds 65 values, 12891 to 12955, the largest group after the Constraint
     * groups. Its five android_ names take 12891 to 12895. The rest follow in the order box,
     * counter, endIcon, error, expanded, helper, hint, password, placeholder, prefix, shape,
     * startIcon, suffix.
     */
    public static final int TextInputLayout_android_enabled = 12891;

    public static final int TextInputLayout_android_hint = 12892;

    public static final int TextInputLayout_android_maxWidth = 12893;

    public static final int TextInputLayout_android_minWidth = 12894;

    public static final int TextInputLayout_android_textColorHint = 12895;

    /**
     * The eleven box fields, 12896 to 12906, match attr boxBackgroundColor to
     * boxStrokeWidthFocused at 286 to 296, name for name and in the same order. Each styleable
     * value is 12610 higher. That works only because both classes sort the same eleven names the
     * same way.
     */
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

    /**
     * counterEnabled to counterTextColor take 12907 to 12912. counterOverflowTextAppearance
     * precedes counterOverflowTextColor because 'A' comes before 'C'. The same rule puts
     * counterTextAppearance before counterTextColor.
     */
    public static final int TextInputLayout_counterEnabled = 12907;

    public static final int TextInputLayout_counterMaxLength = 12908;

    public static final int TextInputLayout_counterOverflowTextAppearance = 12909;

    public static final int TextInputLayout_counterOverflowTextColor = 12910;

    public static final int TextInputLayout_counterTextAppearance = 12911;

    public static final int TextInputLayout_counterTextColor = 12912;

    /**
     * endIcon takes six values (12913 to 12918) and startIcon takes five (12948 to 12952).
     * endIconMode has no startIcon twin. endIconCheckable and startIconCheckable are 35 apart, but
     * endIconTint and startIconTint are 34 apart.
     */
    public static final int TextInputLayout_endIconCheckable = 12913;

    public static final int TextInputLayout_endIconContentDescription = 12914;

    public static final int TextInputLayout_endIconDrawable = 12915;

    public static final int TextInputLayout_endIconMode = 12916;

    public static final int TextInputLayout_endIconTint = 12917;

    public static final int TextInputLayout_endIconTintMode = 12918;

    /**
     * The error fields take 12919 to 12925: ContentDescription, Enabled, IconDrawable, IconTint,
     * IconTintMode, TextAppearance, TextColor. expandedHintEnabled (12926) follows because "ex"
     * sorts after "er".
     */
    public static final int TextInputLayout_errorContentDescription = 12919;

    public static final int TextInputLayout_errorEnabled = 12920;

    public static final int TextInputLayout_errorIconDrawable = 12921;

    public static final int TextInputLayout_errorIconTint = 12922;

    public static final int TextInputLayout_errorIconTintMode = 12923;

    public static final int TextInputLayout_errorTextAppearance = 12924;

    public static final int TextInputLayout_errorTextColor = 12925;

    public static final int TextInputLayout_expandedHintEnabled = 12926;

    /**
     * helperText (12927) comes before helperTextEnabled, helperTextTextAppearance and
     * helperTextTextColor (12928 to 12930), the bare name first again. hintAnimationEnabled
     * (12931) follows because "hi" sorts after "he".
     */
    public static final int TextInputLayout_helperText = 12927;

    public static final int TextInputLayout_helperTextEnabled = 12928;

    public static final int TextInputLayout_helperTextTextAppearance = 12929;

    public static final int TextInputLayout_helperTextTextColor = 12930;

    public static final int TextInputLayout_hintAnimationEnabled = 12931;

    public static final int TextInputLayout_hintEnabled = 12932;

    public static final int TextInputLayout_hintTextAppearance = 12933;

    public static final int TextInputLayout_hintTextColor = 12934;

    /**
     * The five passwordToggle fields take 12935 to 12939. attr has the same five names at 0x402 to
     * 0x406 (1026 to 1030), each 11909 lower. For placeholderText the difference is 11889: 12940
     * here and 0x41b (1051) in attr. Each value must be read by its own name.
     */
    public static final int TextInputLayout_passwordToggleContentDescription = 12935;

    public static final int TextInputLayout_passwordToggleDrawable = 12936;

    public static final int TextInputLayout_passwordToggleEnabled = 12937;

    public static final int TextInputLayout_passwordToggleTint = 12938;

    public static final int TextInputLayout_passwordToggleTintMode = 12939;

    public static final int TextInputLayout_placeholderText = 12940;

    public static final int TextInputLayout_placeholderTextAppearance = 12941;

    public static final int TextInputLayout_placeholderTextColor = 12942;

    /**
     * prefixText, prefixTextAppearance and prefixTextColor take 12943 to 12945, and suffixText and
     * its two siblings take 12953 to 12955. attr has prefixText at 0x423 (1059) and suffixText at
     * 0x51b (1307). The gaps in the two classes differ: 10 here and 248 in attr.
     */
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

    /**
     * ThemeEnforcement_ takes 12956 to 12958. android_textAppearance comes first, then
     * enforceMaterialTheme and enforceTextAppearance, which differ at the letter after "enforce":
     * 'M' before 'T'.
     */
    public static final int ThemeEnforcement_android_textAppearance = 12956;

    public static final int ThemeEnforcement_enforceMaterialTheme = 12957;

    public static final int ThemeEnforcement_enforceTextAppearance = 12958;

    /**
     * ToggleButton_ holds seven values, 12959 to 12965. offBorderColor, offColor and onColor
     * (12962 to 12964) match attr at 0x3e7 to 0x3e9 (999 to 1001), each 11963 higher.
     * ToggleButton_animate (12959) and attr animate (218) differ by 12741.
     */
    public static final int ToggleButton_animate = 12959;

    public static final int ToggleButton_borderWidth = 12960;

    public static final int ToggleButton_isDefaultOn = 12961;

    public static final int ToggleButton_offBorderColor = 12962;

    public static final int ToggleButton_offColor = 12963;

    public static final int ToggleButton_onColor = 12964;

    public static final int ToggleButton_spotColor = 12965;

    /**
     * Toolbar_ holds thirty values, 12966 to 12995. The two android_ names come first, then
     * buttonGravity, then collapse, content, logo, maxButtonHeight, menu, navigation, popupTheme,
     * subtitle and title. Toolbar_menu (12980) and attr menu (0x3a4, 932) share only the word.
     */
    public static final int Toolbar_android_gravity = 12966;

    public static final int Toolbar_android_minHeight = 12967;

    public static final int Toolbar_buttonGravity = 12968;

    public static final int Toolbar_collapseContentDescription = 12969;

    public static final int Toolbar_collapseIcon = 12970;

    /**
     * The six contentInset fields take 12971 to 12976. contentInsetEnd precedes
     * contentInsetEndWithActions, and contentInsetStart precedes contentInsetStartWithNavigation,
     * because a bare name sorts before a longer name that starts with it.
     */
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

    /**
     * title (12987) is followed by titleMargin, then titleMarginBottom, End, Start and Top (12989
     * to 12992), then titleMargins (12993). titleMarginTop sorts before titleMargins because
     * uppercase 'T' (0x54) precedes lowercase 's' (0x73).
     */
    public static final int Toolbar_title = 12987;

    public static final int Toolbar_titleMargin = 12988;

    public static final int Toolbar_titleMarginBottom = 12989;

    public static final int Toolbar_titleMarginEnd = 12990;

    public static final int Toolbar_titleMarginStart = 12991;

    public static final int Toolbar_titleMarginTop = 12992;

    public static final int Toolbar_titleMargins = 12993;

    public static final int Toolbar_titleTextAppearance = 12994;

    public static final int Toolbar_titleTextColor = 12995;

    /**
     * Tooltip_ holds seven values, 12996 to 13002. Its six android_ names come first, and
     * backgroundTint closes the group. backgroundTint also appears as FloatingActionButton_
     * (11961), SnackbarLayout_ (12768) and ViewBackgroundHelper_ (13047), and as attr at 250.
     */
    public static final int Tooltip_android_layout_margin = 12996;

    public static final int Tooltip_android_minHeight = 12997;

    public static final int Tooltip_android_minWidth = 12998;

    public static final int Tooltip_android_padding = 12999;

    public static final int Tooltip_android_text = 13000;

    public static final int Tooltip_android_textAppearance = 13001;

    public static final int Tooltip_backgroundTint = 13002;

    /**
     * Transform_ holds eleven android_ values, 13003 to 13013, from elevation to translationZ.
     * Constraint_ has these suffixes too, but android_rotation is 11584 there and 13004 here, and
     * android_scaleX is 11587 there and 13007 here. The difference of 1420 holds from rotation
     * onward only.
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

    /**
     * Transition_ holds eleven values, 13014 to 13024. constraintSetEnd precedes
     * constraintSetStart because 'E' comes before 'S'. Transition_pathMotionArc (13021) shares its
     * suffix with Constraint_ (11673), ConstraintSet_ (11880) and attr pathMotionArc (0x407,
     * 1031).
     */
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
     * TwoLevelHeader_ takes six values, 13025 to 13030. attr lists the same six srl names spread
     * across 0x4d4 to 0x4ed. For example, srlFloorRage is 0x4de (1246) and srlMaxRage is 0x4e9
     * (1257), because attr places other srl names between them.
     */
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 13025;

    public static final int TwoLevelHeader_srlEnableTwoLevel = 13026;

    public static final int TwoLevelHeader_srlFloorDuration = 13027;

    public static final int TwoLevelHeader_srlFloorRage = 13028;

    public static final int TwoLevelHeader_srlMaxRage = 13029;

    public static final int TwoLevelHeader_srlRefreshRage = 13030;

    /**
     * Variant_ takes five values, 13031 to 13035. Its four region_ names match attr
     * region_heightLessThan to region_widthMoreThan at 0x445 to 0x448 (1093 to 1096), each 11939
     * lower. constraints comes first because 'c' precedes 'r'.
     */
    public static final int Variant_constraints = 13031;

    public static final int Variant_region_heightLessThan = 13032;

    public static final int Variant_region_heightMoreThan = 13033;

    public static final int Variant_region_widthLessThan = 13034;

    public static final int Variant_region_widthMoreThan = 13035;

    /**
     * VideoRecorderView_ takes 13036 to 13038 and VideoView_ takes 13039 and 13040. "VideoR" sorts
     * before "VideoV". Inside VideoRecorderView_ the order is cameraOpt, flashOn, videoSize, by
     * the letters c, f, v.
     */
    public static final int VideoRecorderView_cameraOpt = 13036;

    public static final int VideoRecorderView_flashOn = 13037;

    public static final int VideoRecorderView_videoSize = 13038;

    public static final int VideoView_enableControlView = 13039;

    public static final int VideoView_viewType = 13040;

    /**
     * View_ holds five values, 13041 to 13045. android_theme (13042) and theme (13045) are
     * separate fields 3 apart. attr paddingEnd is 0x3f7 (1015) and attr paddingStart is 0x3fa
     * (1018), against 13043 and 13044 here.
     */
    public static final int View_android_focusable = 13041;

    public static final int View_android_theme = 13042;

    public static final int View_paddingEnd = 13043;

    public static final int View_paddingStart = 13044;

    public static final int View_theme = 13045;

    /**
     * ViewBackgroundHelper_ takes 13046 to 13048. "ViewB" sorts after the bare View group and
     * before "ViewP", so it falls between View_theme (13045) and ViewPager2_android_orientation
     * (13049).
     */
    public static final int ViewBackgroundHelper_android_background = 13046;

    public static final int ViewBackgroundHelper_backgroundTint = 13047;

    public static final int ViewBackgroundHelper_backgroundTintMode = 13048;

    /**
     * ViewPager2_android_orientation holds 13049, one below ViewPagerIndicator_ (13050 to 13055).
     * The digit '2' (0x32) sorts before the letter 'I' (0x49), so the shorter-looking name still
     * comes first only because of that character.
     */
    public static final int ViewPager2_android_orientation = 13049;

    /**
     * ViewPagerIndicator_ holds six style values, 13050 to 13055, ordered by the letter after
     * "vpi": Circle, Icon, Line, Tab, Title, Underline. vpiTabPageIndicatorStyle precedes
     * vpiTitlePageIndicatorStyle because 'a' comes before 'i'.
     */
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 13050;

    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 13051;

    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 13052;

    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 13053;

    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 13054;

    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 13055;

    /**
     * ViewStubCompat_ takes 13056 to 13058: android_id, android_inflatedId and android_layout. The
     * next value, 13059, belongs to View_BG_, because "ViewS" sorts before "View_", since 'S'
     * (0x53) precedes '_' (0x5F).
     */
    public static final int ViewStubCompat_android_id = 13056;

    public static final int ViewStubCompat_android_inflatedId = 13057;

    public static final int ViewStubCompat_android_layout = 13058;

    /**
     * View_BG_ takes four values, 13059 to 13062, well above View_ (13041 to 13045). On the full
     * field name, View_BG_wbCorner would sort before View_android_focusable because 'B' (0x42)
     * comes before 'a' (0x61). The numbers follow the group name, View_BG, instead.
     */
    public static final int View_BG_wbCorner = 13059;

    public static final int View_BG_wbDisableColor = 13060;

    public static final int View_BG_wbNormalColor = 13061;

    public static final int View_BG_wbPressColor = 13062;

    /**
     * ViewfinderView_ holds nine values, 13063 to 13071. "View_" sorts before "Viewf" because '_'
     * (0x5F) precedes 'f' (0x66). attr has mask_color at 0x37d (893), result_color at 0x449 (1097)
     * and result_point_color at 0x44a (1098), all unrelated to these numbers.
     */
    public static final int ViewfinderView_corner_color = 13063;

    public static final int ViewfinderView_frame_color = 13064;

    public static final int ViewfinderView_label_text = 13065;

    public static final int ViewfinderView_label_text_color = 13066;

    public static final int ViewfinderView_label_text_size = 13067;

    public static final int ViewfinderView_laser_color = 13068;

    public static final int ViewfinderView_mask_color = 13069;

    public static final int ViewfinderView_result_color = 13070;

    public static final int ViewfinderView_result_point_color = 13071;

    /**
     * Voice_cover (13072) and Voice_src (13073) make up the group. attr src is 0x4b7, which is
     * 1207. "Voice" sorts after "Viewf..." because the second letters are 'i' and 'o'.
     */
    public static final int Voice_cover = 13072;

    public static final int Voice_src = 13073;

    /**
     * WSPLoadingView_ takes five values, 13074 to 13078. "WS" sorts before "Wa" because uppercase
     * 'S' precedes lowercase 'a'. dot_dark_color, dot_light_color, dot_move_rate, dot_radius and
     * dot_spacing follow the letters d, l, m, r, s.
     */
    public static final int WSPLoadingView_dot_dark_color = 13074;

    public static final int WSPLoadingView_dot_light_color = 13075;

    public static final int WSPLoadingView_dot_move_rate = 13076;

    public static final int WSPLoadingView_dot_radius = 13077;

    public static final int WSPLoadingView_dot_spacing = 13078;

    /**
     * WaveSwipeHeader_ takes 13079 to 13082. wshAccentColor, wshPrimaryColor, wshShadowColor and
     * wshShadowRadius sort A, P, S, S, and the last two differ at 'C' against 'R'.
     */
    public static final int WaveSwipeHeader_wshAccentColor = 13079;

    public static final int WaveSwipeHeader_wshPrimaryColor = 13080;

    public static final int WaveSwipeHeader_wshShadowColor = 13081;

    public static final int WaveSwipeHeader_wshShadowRadius = 13082;

    /**
     * WbcfTitleBarAttr_ takes six values, 13083 to 13088. wbcf_left_image precedes
     * wbcf_left_image_visible, which precedes wbcf_left_text. The right names follow the same
     * pattern at 13087 and 13088.
     */
    public static final int WbcfTitleBarAttr_wbcf_bar_title = 13083;

    public static final int WbcfTitleBarAttr_wbcf_left_image = 13084;

    public static final int WbcfTitleBarAttr_wbcf_left_image_visible = 13085;

    public static final int WbcfTitleBarAttr_wbcf_left_text = 13086;

    public static final int WbcfTitleBarAttr_wbcf_right_image_visible = 13087;

    public static final int WbcfTitleBarAttr_wbcf_right_text = 13088;

    /**
     * YRecyclerViewStyle_rvBangsFlag is the only field in its group and holds 13089. attr
     * rvBangsFlag is 0x471, which is 1137. This is the last group with an uppercase first letter;
     * the lowercase groups follow.
     */
    public static final int YRecyclerViewStyle_rvBangsFlag = 13089;

    /**
     * corners_attrs_ takes 13090 to 13093 and comes after every uppercase group, because lowercase
     * 'c' (0x63) sorts above every uppercase letter. attr holds bottomLeftRadius at 278 and
     * bottomRightRadius at 280, which are unrelated to 13090 and 13091.
     */
    public static final int corners_attrs_bottomLeftRadius = 13090;

    public static final int corners_attrs_bottomRightRadius = 13091;

    public static final int corners_attrs_topLeftRadius = 13092;

    public static final int corners_attrs_topRightRadius = 13093;

    /**
     * dtf_face_round_progressBar_ holds nine values, 13094 to 13102. "corners" sorts before "dtf"
     * because 'c' comes before 'd'. The order inside is background_color, color_bg_width,
     * end_angle, gradient_color_end, gradient_color_start, max, progress_shader, round_color,
     * round_progress_color.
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
     * Holds 13102, the highest number in the whole of R2. Every value in the other nested classes
     * is lower, so a number above 13102 matches no field here.
     */
    public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 13102;

  }
	/**
	 * The string class holds 133 values, 0x270b to 0x278f, which is 9995 to 10127, one per field
	 * with no gaps. The whole band lies above plurals (8394) and below styleable (11401). Written
	 * in hex, the values are easiest to compare with the other hex-written classes by converting:
	 * 0x270b is 9984 plus 11.
	 */
	public static final class string {
		/**
		 * update_dialog_content (0x270b) and update_dialog_content_js (0x270c) are adjacent
		 * because the second name only extends the first. The same holds for update_dialog_update
		 * and update_dialog_update_js at 0x2711 and 0x2712.
		 */
		public static final int update_dialog_content = 0x270b;
		public static final int update_dialog_content_js = 0x270c;
		public static final int update_dialog_declare = 0x270d;
		public static final int update_dialog_publish = 0x270e;
		public static final int update_dialog_setup = 0x270f;
		public static final int update_dialog_title = 0x2710;
		public static final int update_dialog_update = 0x2711;
		public static final int update_dialog_update_js = 0x2712;
		public static final int update_dialog_version_propmt = 0x2713;
		public static final int update_dialog_wifi_propmt = 0x2714;
		public static final int update_notification_text_in = 0x2715;
		public static final int update_notification_text_up = 0x2716;
		public static final int update_toast_loadding_wait = 0x2717;
		public static final int update_toast_update_fail = 0x2718;
		/**
		 * upper_body_tips_hint (0x2719) follows update_toast_update_fail (0x2718) because "upd"
		 * sorts before "upp". upper_body_tips_hint precedes upper_body_tips_title because 'h'
		 * comes before 't'.
		 */
		public static final int upper_body_tips_hint = 0x2719;
		public static final int upper_body_tips_title = 0x271a;
		public static final int useable_balance = 0x271b;
		public static final int verification_failed = 0x271c;
		public static final int verification_timeout = 0x271d;
		public static final int verification_tip = 0x271e;
		public static final int verified_img_unable = 0x271f;
		/**
		 * verify_en through verify_tw take 0x2720 to 0x2725, ordered en, fail_en, fail_tw,
		 * succ_en, succ_tw, tw. verrify_tip (0x2726) follows them because the fourth letter 'r'
		 * comes after 'i'. The misspelling sets its place in the order.
		 */
		public static final int verify_en = 0x2720;
		public static final int verify_fail_en = 0x2721;
		public static final int verify_fail_tw = 0x2722;
		public static final int verify_succ_en = 0x2723;
		public static final int verify_succ_tw = 0x2724;
		public static final int verify_tw = 0x2725;
		public static final int verrify_tip = 0x2726;
		/**
		 * viewfinderview_status_text1 and viewfinderview_status_text2 take 0x2727 and 0x2728.
		 * wait_to_pay follows at 0x2729 because 'i' in "viewfinder" sorts before 'w' in "wait".
		 */
		public static final int viewfinderview_status_text1 = 0x2727;
		public static final int viewfinderview_status_text2 = 0x2728;
		public static final int wait_to_pay = 0x2729;
		public static final int warning_dialog_confirm = 0x272a;
		public static final int warning_dialog_prompt = 0x272b;
		public static final int warning_info = 0x272c;
		public static final int ways_to_pay = 0x272d;
		public static final int wb_email_fail = 0x272e;
		/**
		 * The wbcf_ strings run 0x272f to 0x2764, which is 10031 to 10084, 54 values in a row. The
		 * dimen and color classes have wbcf_ names too, at 4023 and 2667 upward, so the prefix
		 * alone does not tell which class a number belongs to.
		 */
		public static final int wbcf_blink = 0x272f;
		/**
		 * wbcf_cancle (0x2730), wbcf_cancle_text (0x2731) and wbcf_cancle_title (0x2732) follow
		 * the bare name first, then "te" before "ti". The spelling is used as it stands, and
		 * changing it would move these fields in the sort.
		 */
		public static final int wbcf_cancle = 0x2730;
		public static final int wbcf_cancle_text = 0x2731;
		public static final int wbcf_cancle_title = 0x2732;
		public static final int wbcf_complete_verify = 0x2733;
		public static final int wbcf_error_msg = 0x2734;
		public static final int wbcf_face_check_ok = 0x2735;
		public static final int wbcf_go_set = 0x2736;
		public static final int wbcf_high_light = 0x2737;
		public static final int wbcf_in_verify = 0x2738;
		public static final int wbcf_keep_face_in = 0x2739;
		public static final int wbcf_light_faraway = 0x273a;
		public static final int wbcf_light_get_pic_failed = 0x273b;
		public static final int wbcf_light_keep_face_in = 0x273c;
		public static final int wbcf_light_near = 0x273d;
		public static final int wbcf_light_no_face = 0x273e;
		public static final int wbcf_lips_fail = 0x273f;
		public static final int wbcf_low_light = 0x2740;
		public static final int wbcf_low_light_tips = 0x2741;
		public static final int wbcf_network_error = 0x2742;
		public static final int wbcf_network_fail = 0x2743;
		/**
		 * The wbcf_no_ names take 0x2744 to 0x274d, ordered close_eyes, eyes, face, head_askew,
		 * head_down, head_side, head_up, mouth, nose, try. Inside the head_ names, askew, down,
		 * side and up follow their first letters.
		 */
		public static final int wbcf_no_close_eyes = 0x2744;
		public static final int wbcf_no_eyes = 0x2745;
		public static final int wbcf_no_face = 0x2746;
		public static final int wbcf_no_head_askew = 0x2747;
		public static final int wbcf_no_head_down = 0x2748;
		public static final int wbcf_no_head_side = 0x2749;
		public static final int wbcf_no_head_up = 0x274a;
		public static final int wbcf_no_mouth = 0x274b;
		public static final int wbcf_no_nose = 0x274c;
		public static final int wbcf_no_try = 0x274d;
		public static final int wbcf_open_camera_permission = 0x274e;
		public static final int wbcf_open_mouth = 0x274f;
		public static final int wbcf_out_box = 0x2750;
		public static final int wbcf_protocol_pass_go_on = 0x2751;
		public static final int wbcf_quit_verify = 0x2752;
		public static final int wbcf_read_num = 0x2753;
		public static final int wbcf_request_fail = 0x2754;
		public static final int wbcf_shake_head = 0x2755;
		public static final int wbcf_sure = 0x2756;
		public static final int wbcf_tips = 0x2757;
		public static final int wbcf_tips_open_permission = 0x2758;
		public static final int wbcf_try_again = 0x2759;
		public static final int wbcf_user_auth_protocol_name = 0x275a;
		public static final int wbcf_user_check_agree = 0x275b;
		public static final int wbcf_user_click_agree = 0x275c;
		public static final int wbcf_user_confirm = 0x275d;
		public static final int wbcf_verify = 0x275e;
		public static final int wbcf_verify_error = 0x275f;
		public static final int wbcf_verify_failed = 0x2760;
		public static final int wbcf_verify_success = 0x2761;
		public static final int wbcf_verify_tips_noface = 0x2762;
		public static final int wbcf_video_record_failed = 0x2763;
		public static final int wbcf_volumn_low = 0x2764;
		/**
		 * The seventeen fields starting here take 0x2765 to 0x2775. Their shared prefix sorts
		 * after wbcf_ because 'c' comes before 'v'. interact_answer_invite_timer (0x276f) precedes
		 * interact_answer_timer (0x2770) because 'i' comes before 't'.
		 */
		public static final int wbvideoapp_apply_interact = 0x2765;
		public static final int wbvideoapp_apply_interact_anchor = 0x2766;
		public static final int wbvideoapp_apply_interact_refuse = 0x2767;
		public static final int wbvideoapp_apply_interact_wait_timeout = 0x2768;
		public static final int wbvideoapp_auto_video_make = 0x2769;
		public static final int wbvideoapp_cancel_interact = 0x276a;
		public static final int wbvideoapp_comment_text_hint = 0x276b;
		public static final int wbvideoapp_common_dialog_cancle = 0x276c;
		public static final int wbvideoapp_common_dialog_sure = 0x276d;
		public static final int wbvideoapp_interact = 0x276e;
		public static final int wbvideoapp_interact_answer_invite_timer = 0x276f;
		public static final int wbvideoapp_interact_answer_timer = 0x2770;
		public static final int wbvideoapp_interact_end = 0x2771;
		public static final int wbvideoapp_interact_user_confirm = 0x2772;
		public static final int wbvideoapp_interact_wait_count = 0x2773;
		public static final int wbvideoapp_live = 0x2774;
		public static final int wbvideoapp_living = 0x2775;
		public static final int weChat_not_install = 0x2776;
		public static final int weather_shortcut_title = 0x2777;
		public static final int weather_source = 0x2778;
		public static final int weixin_pay = 0x2779;
		public static final int weixin_pay_explain = 0x277a;
		public static final int wifi_changing_network = 0x277b;
		/**
		 * wmrtc_ takes seven values, 0x277c to 0x2782. perm_cancel and perm_setting come before
		 * the pref_speakerphone_ names because "pe" sorts before "pr". The pref_ names follow the
		 * order default, dlg, key, title.
		 */
		public static final int wmrtc_camera2_texture_only_error = 0x277c;
		public static final int wmrtc_perm_cancel = 0x277d;
		public static final int wmrtc_perm_setting = 0x277e;
		public static final int wmrtc_pref_speakerphone_default = 0x277f;
		public static final int wmrtc_pref_speakerphone_dlg = 0x2780;
		public static final int wmrtc_pref_speakerphone_key = 0x2781;
		public static final int wmrtc_pref_speakerphone_title = 0x2782;
		public static final int wwChat_not_install = 0x2783;
		public static final int wx_uninstall_remind = 0x2784;
		/**
		 * yd_tip_ takes six values, 0x2785 to 0x278a: close, init_timeout, load_failed, loading,
		 * no_network, validate_timeout. load_failed precedes loading because '_' (0x5F) comes
		 * before 'i' (0x69).
		 */
		public static final int yd_tip_close = 0x2785;
		public static final int yd_tip_init_timeout = 0x2786;
		public static final int yd_tip_load_failed = 0x2787;
		public static final int yd_tip_loading = 0x2788;
		public static final int yd_tip_no_network = 0x2789;
		public static final int yd_tip_validate_timeout = 0x278a;
		public static final int zhifubao_app = 0x278b;
		public static final int zhifubao_app_explain = 0x278c;
		public static final int zhifubao_web = 0x278d;
		public static final int zhifubao_web_explain = 0x278e;
		/**
		 * zxing_view_finder_text holds 0x278f, which is 10127, the top of the string band. The
		 * next number used in R2 is 11401, the start of styleable, so numbers between them match
		 * no field in this class.
		 */
		public static final int zxing_view_finder_text = 0x278f;
	}

	/**
	 * plurals has one field, 0x20ca or 8394, directly above menu's last value 0x20c9 (8393). It
	 * sits below string's start of 9995, which keeps the ASCII order of class names, "plurals"
	 * before "string", in the numbers too.
	 */
	public static final class plurals {
		public static final int mtrl_badge_content_description = 0x20ca;
	}

	/**
	 * menu holds six values, 0x20c4 to 0x20c9, which is 8388 to 8393, one per field. Its band
	 * starts 324 above layout's top value of 8064 and ends one below plurals, so no menu number
	 * can be read as a layout or plurals number.
	 */
	public static final class menu {
		/**
		 * example_menu (0x20c4) precedes example_menu2 (0x20c5) because a name sorts before any
		 * longer name that starts with it. The digit suffix does not make the second a numbered
		 * copy in any sense Java knows of.
		 */
		public static final int example_menu = 0x20c4;
		public static final int example_menu2 = 0x20c5;
		/**
		 * menu_bank, menu_camera, menu_cer_car and menu_certify_cancel take 0x20c6 to 0x20c9.
		 * menu_cer_car precedes menu_certify_cancel because, after "cer", '_' (0x5F) sorts before
		 * 't' (0x74).
		 */
		public static final int menu_bank = 0x20c6;
		public static final int menu_camera = 0x20c7;
		public static final int menu_cer_car = 0x20c8;
		public static final int menu_certify_cancel = 0x20c9;
	}

	/**
	 * layout holds 297 values, 0x1e58 to 0x1f80, which is 7768 to 8064, one per field with no
	 * gaps. The band starts 41 above id's highest value of 7727 and ends below menu's 8388.
	 */
	public static final class layout {
		/**
		 * The 29 abc_ layouts take 0x1e58 to 0x1e74. action_liveness_activity (0x1e75) follows
		 * abc_tooltip because "ab" sorts before "ac". abc_search_dropdown_item_icons_2line keeps
		 * its digit inside the name, and the digit plays no part in the sort here.
		 */
		public static final int abc_action_bar_title_item = 0x1e58;
		public static final int abc_action_bar_up_container = 0x1e59;
		public static final int abc_action_bar_view_list_nav_layout = 0x1e5a;
		public static final int abc_action_menu_item_layout = 0x1e5b;
		public static final int abc_action_menu_layout = 0x1e5c;
		public static final int abc_action_mode_bar = 0x1e5d;
		public static final int abc_action_mode_close_item_material = 0x1e5e;
		public static final int abc_activity_chooser_view = 0x1e5f;
		public static final int abc_activity_chooser_view_list_item = 0x1e60;
		public static final int abc_alert_dialog_button_bar_material = 0x1e61;
		public static final int abc_alert_dialog_material = 0x1e62;
		public static final int abc_alert_dialog_title_material = 0x1e63;
		public static final int abc_cascading_menu_item_layout = 0x1e64;
		public static final int abc_dialog_title_material = 0x1e65;
		public static final int abc_expanded_menu_layout = 0x1e66;
		public static final int abc_list_menu_item_checkbox = 0x1e67;
		public static final int abc_list_menu_item_icon = 0x1e68;
		public static final int abc_list_menu_item_layout = 0x1e69;
		public static final int abc_list_menu_item_radio = 0x1e6a;
		public static final int abc_popup_menu_header_item_layout = 0x1e6b;
		public static final int abc_popup_menu_item_layout = 0x1e6c;
		public static final int abc_screen_content_include = 0x1e6d;
		public static final int abc_screen_simple = 0x1e6e;
		public static final int abc_screen_simple_overlay_action_mode = 0x1e6f;
		public static final int abc_screen_toolbar = 0x1e70;
		public static final int abc_search_dropdown_item_icons_2line = 0x1e71;
		public static final int abc_search_view = 0x1e72;
		public static final int abc_select_dialog_material = 0x1e73;
		public static final int abc_tooltip = 0x1e74;
		public static final int action_liveness_activity = 0x1e75;
		/**
		 * The 29 activity_ layouts take 0x1e76 to 0x1e92. activity_oauth (0x1e83) precedes
		 * activity_oauth_ctc (0x1e84). activity_web_view (0x1e90) precedes activity_webview
		 * (0x1e91) because '_' (0x5F) sorts before 'v' (0x76).
		 */
		public static final int activity_base_hybrid = 0x1e76;
		public static final int activity_business_license_camera = 0x1e77;
		public static final int activity_canera_and_photo = 0x1e78;
		public static final int activity_common = 0x1e79;
		public static final int activity_dynamic_middle = 0x1e7a;
		public static final int activity_environmental_qualification = 0x1e7b;
		public static final int activity_image = 0x1e7c;
		public static final int activity_image_select = 0x1e7d;
		public static final int activity_lbg_img_preview = 0x1e7e;
		public static final int activity_lbg_img_select = 0x1e7f;
		public static final int activity_lbg_post_publish_camera = 0x1e80;
		public static final int activity_main = 0x1e81;
		public static final int activity_media_recorder = 0x1e82;
		public static final int activity_oauth = 0x1e83;
		public static final int activity_oauth_ctc = 0x1e84;
		public static final int activity_pay_webview = 0x1e85;
		public static final int activity_pdf_reader = 0x1e86;
		public static final int activity_pic_upload = 0x1e87;
		public static final int activity_post_pick = 0x1e88;
		public static final int activity_qrcode = 0x1e89;
		public static final int activity_rotate_pic = 0x1e8a;
		public static final int activity_rp_preview_photo = 0x1e8b;
		public static final int activity_rp_take_photo = 0x1e8c;
		public static final int activity_rph5 = 0x1e8d;
		public static final int activity_scanner = 0x1e8e;
		public static final int activity_top_titlebar = 0x1e8f;
		public static final int activity_web_view = 0x1e90;
		public static final int activity_webview = 0x1e91;
		public static final int activity_wsp_challenge = 0x1e92;
		public static final int address_picker_view = 0x1e93;
		public static final int address_selector = 0x1e94;
		public static final int alert_dialog_menu_layout = 0x1e95;
		public static final int base_brid_popup_window = 0x1e96;
		public static final int capture = 0x1e97;
		/**
		 * The certify_ layouts take 57 values, 0x1e98 to 0x1ed0, which is 7832 to 7888. drawable
		 * has a certify_ run too, at 4258 to 4317, and several names appear in both classes with
		 * different numbers.
		 */
		public static final int certify_activity_call_certify = 0x1e98;
		public static final int certify_activity_camera = 0x1e99;
		public static final int certify_activity_fragment = 0x1e9a;
		public static final int certify_activity_id = 0x1e9b;
		public static final int certify_activity_national_internet_identity = 0x1e9c;
		public static final int certify_ad_item = 0x1e9d;
		public static final int certify_alert_button = 0x1e9e;
		public static final int certify_alert_dialog = 0x1e9f;
		public static final int certify_alert_item = 0x1ea0;
		public static final int certify_alert_title = 0x1ea1;
		public static final int certify_bank = 0x1ea2;
		public static final int certify_bank_key = 0x1ea3;
		public static final int certify_bank_list = 0x1ea4;
		public static final int certify_bank_tab = 0x1ea5;
		public static final int certify_cbank_input = 0x1ea6;
		/**
		 * certify_cbank_paying is 0x1ea7 (7847) here and 4281 in drawable. certify_lisence_error
		 * is 0x1ebe (7870) here and 4297 in drawable. The differences are 3566 and 3573, so even
		 * fields with the same name in the same two classes are not a fixed distance apart.
		 */
		public static final int certify_cbank_paying = 0x1ea7;
		public static final int certify_error_result = 0x1ea8;
		/**
		 * certify_face_id here is 0x1ea9, which is 7849. drawable certify_face_id is 4290. The two
		 * fields share a name but sit in different nested classes, so R2.layout.certify_face_id
		 * and R2.drawable.certify_face_id are separate constants with no numeric link.
		 */
		public static final int certify_face_id = 0x1ea9;
		public static final int certify_fragment_appeal_dialog = 0x1eaa;
		public static final int certify_fragment_bank = 0x1eab;
		public static final int certify_fragment_body = 0x1eac;
		public static final int certify_fragment_cancel = 0x1ead;
		public static final int certify_fragment_capture = 0x1eae;
		public static final int certify_fragment_category = 0x1eaf;
		public static final int certify_fragment_cbank = 0x1eb0;
		public static final int certify_fragment_download = 0x1eb1;
		public static final int certify_fragment_eq_photo = 0x1eb2;
		public static final int certify_fragment_eq_preview = 0x1eb3;
		public static final int certify_fragment_eq_video = 0x1eb4;
		public static final int certify_fragment_image = 0x1eb5;
		public static final int certify_fragment_legal = 0x1eb6;
		public static final int certify_fragment_lisence = 0x1eb7;
		public static final int certify_fragment_mobile = 0x1eb8;
		public static final int certify_fragment_pay = 0x1eb9;
		public static final int certify_fragment_realname = 0x1eba;
		public static final int certify_fragment_web = 0x1ebb;
		public static final int certify_license_result = 0x1ebc;
		public static final int certify_lisence_confirm = 0x1ebd;
		public static final int certify_lisence_error = 0x1ebe;
		public static final int certify_loading = 0x1ebf;
		public static final int certify_pk = 0x1ec0;
		public static final int certify_pk_options = 0x1ec1;
		public static final int certify_pk_time = 0x1ec2;
		public static final int certify_pub_bank = 0x1ec3;
		public static final int certify_search_bank = 0x1ec4;
		public static final int certify_search_view = 0x1ec5;
		public static final int certify_shensu_confirm = 0x1ec6;
		public static final int certify_shensu_result = 0x1ec7;
		public static final int certify_tab_icon = 0x1ec8;
		public static final int certify_tab_text = 0x1ec9;
		public static final int certify_title_view = 0x1eca;
		public static final int certify_topbar = 0x1ecb;
		public static final int certify_video_confirm = 0x1ecc;
		public static final int certify_video_play = 0x1ecd;
		public static final int certify_video_recorder = 0x1ece;
		public static final int certify_video_result = 0x1ecf;
		public static final int certify_zhima_result = 0x1ed0;
		/**
		 * commentview (0x1ed1) follows certify_zhima_result (0x1ed0) because "ce" sorts before
		 * "co". The common_ names then begin at 0x1ed2, since "comme" sorts before "commo".
		 */
		public static final int commentview = 0x1ed1;
		public static final int common_bottom_sheet = 0x1ed2;
		public static final int common_horizontal_separate_line = 0x1ed3;
		public static final int common_load_dataempty = 0x1ed4;
		public static final int common_load_default_ic = 0x1ed5;
		public static final int common_load_default_tips = 0x1ed6;
		public static final int common_load_enable_default_btn = 0x1ed7;
		public static final int common_load_netfail = 0x1ed8;
		public static final int common_vertical_separate_line = 0x1ed9;
		public static final int complete_progress_layout = 0x1eda;
		public static final int custom_dialog = 0x1edb;
		public static final int custom_upgrade_dialog = 0x1edc;
		public static final int custorm_refresh_head = 0x1edd;
		public static final int cut_picture_layout = 0x1ede;
		public static final int dailog_captcha = 0x1edf;
		public static final int date_month_timelayout = 0x1ee0;
		public static final int defalut_dialog = 0x1ee1;
		public static final int demo = 0x1ee2;
		/**
		 * The sixteen design_ layouts take 0x1ee3 to 0x1ef2. design_layout_snackbar precedes
		 * design_layout_snackbar_include, and design_navigation_item precedes its _header,
		 * _separator and _subheader forms, in h, se, su order.
		 */
		public static final int design_bottom_navigation_item = 0x1ee3;
		public static final int design_bottom_sheet_dialog = 0x1ee4;
		public static final int design_layout_snackbar = 0x1ee5;
		public static final int design_layout_snackbar_include = 0x1ee6;
		public static final int design_layout_tab_icon = 0x1ee7;
		public static final int design_layout_tab_text = 0x1ee8;
		public static final int design_menu_item_action_area = 0x1ee9;
		public static final int design_navigation_item = 0x1eea;
		public static final int design_navigation_item_header = 0x1eeb;
		public static final int design_navigation_item_separator = 0x1eec;
		public static final int design_navigation_item_subheader = 0x1eed;
		public static final int design_navigation_menu = 0x1eee;
		public static final int design_navigation_menu_item = 0x1eef;
		public static final int design_text_input_end_icon = 0x1ef0;
		public static final int design_text_input_password_icon = 0x1ef1;
		public static final int design_text_input_start_icon = 0x1ef2;
		/**
		 * The sixteen dialog_ layouts take 0x1ef3 to 0x1f02. dialog_share (0x1efc) comes before
		 * dialog_share_fb, dialog_share_layout, dialog_share_new_item and
		 * dialog_share_new_item_circle, which follow the letters f, l, n.
		 */
		public static final int dialog_address = 0x1ef3;
		public static final int dialog_business = 0x1ef4;
		public static final int dialog_captcha_tip = 0x1ef5;
		public static final int dialog_loading_wsp = 0x1ef6;
		public static final int dialog_new_share_layout = 0x1ef7;
		public static final int dialog_permission_content = 0x1ef8;
		public static final int dialog_permission_tips = 0x1ef9;
		public static final int dialog_phone_call_count_down = 0x1efa;
		public static final int dialog_screen_shot = 0x1efb;
		public static final int dialog_share = 0x1efc;
		public static final int dialog_share_fb = 0x1efd;
		public static final int dialog_share_layout = 0x1efe;
		public static final int dialog_share_new_item = 0x1eff;
		public static final int dialog_share_new_item_circle = 0x1f00;
		public static final int dialog_text_layout = 0x1f01;
		public static final int dialog_video_source = 0x1f02;
		public static final int dtf_activity_face_loading = 0x1f03;
		public static final int dtf_activity_toyger = 0x1f04;
		public static final int dtf_activity_toyger_suitable = 0x1f05;
		public static final int dtf_comm_alert_layout = 0x1f06;
		public static final int dtf_layout_loading = 0x1f07;
		public static final int edit_picture_layout = 0x1f08;
		public static final int face_dialog = 0x1f09;
		public static final int face_liveness_activity = 0x1f0a;
		public static final int face_widget_detectaction = 0x1f0b;
		public static final int face_widget_detectactionresult = 0x1f0c;
		public static final int face_widget_guide = 0x1f0d;
		public static final int face_widget_predetectaction = 0x1f0e;
		public static final int face_widget_titlebar = 0x1f0f;
		public static final int fmp_colorful_activity = 0x1f10;
		public static final int fragment_base_hybrid = 0x1f11;
		public static final int fragment_can_back_web = 0x1f12;
		public static final int fragment_page = 0x1f13;
		public static final int fragment_titlebar_web = 0x1f14;
		public static final int gt3_ll_geetest_view = 0x1f15;
		public static final int gt3_overtime_progressdialog = 0x1f16;
		public static final int gt3_success_progressdialog = 0x1f17;
		public static final int gt3_wait_progressdialog = 0x1f18;
		public static final int holder_layer_player_finish = 0x1f19;
		public static final int holder_layer_player_player = 0x1f1a;
		public static final int holder_layer_player_prepare = 0x1f1b;
		public static final int holder_layer_player_social = 0x1f1c;
		public static final int include_pickerview_topbar = 0x1f1d;
		public static final int inter_connect_popup = 0x1f1e;
		/**
		 * The item_ layouts take twenty values, 0x1f1f to 0x1f32. item_navi_pop_menu (0x1f2b)
		 * precedes item_navigation (0x1f2c) because '_' sorts before 'g'. item_navigation precedes
		 * item_navigation_pop_menu as the bare name.
		 */
		public static final int item_action_sheet = 0x1f1f;
		public static final int item_address_text = 0x1f20;
		public static final int item_area = 0x1f21;
		public static final int item_camera_shot_container = 0x1f22;
		public static final int item_drawer_smart_menu = 0x1f23;
		public static final int item_drawer_tool = 0x1f24;
		public static final int item_equity = 0x1f25;
		public static final int item_filter = 0x1f26;
		public static final int item_hy_brid_popup_window = 0x1f27;
		public static final int item_image_selected = 0x1f28;
		public static final int item_list_def_view = 0x1f29;
		public static final int item_member_benefits = 0x1f2a;
		public static final int item_navi_pop_menu = 0x1f2b;
		public static final int item_navigation = 0x1f2c;
		public static final int item_navigation_pop_menu = 0x1f2d;
		public static final int item_pic_upload = 0x1f2e;
		public static final int item_priview_filter_view = 0x1f2f;
		public static final int item_transit_view = 0x1f30;
		public static final int item_user_status = 0x1f31;
		public static final int item_web_navi = 0x1f32;
		/**
		 * The layout_ layouts take seventeen values, 0x1f33 to 0x1f43. The field names begin with
		 * the word layout inside the class named layout. Java keeps them apart, so
		 * R2.layout.layout_tab is one field and resolves without ambiguity.
		 */
		public static final int layout_base_interactive_main = 0x1f33;
		public static final int layout_base_livepush_create = 0x1f34;
		public static final int layout_base_livepush_finish = 0x1f35;
		public static final int layout_base_livepush_mainoperate = 0x1f36;
		public static final int layout_base_livepush_social = 0x1f37;
		public static final int layout_basepickerview = 0x1f38;
		public static final int layout_dialog = 0x1f39;
		public static final int layout_drawer = 0x1f3a;
		public static final int layout_loadingmorefooter = 0x1f3b;
		public static final int layout_navi_pop_menu = 0x1f3c;
		public static final int layout_navigation_pop_menu = 0x1f3d;
		public static final int layout_net_unavaliable = 0x1f3e;
		public static final int layout_new_user_stage = 0x1f3f;
		public static final int layout_notify_pop = 0x1f40;
		public static final int layout_sjb_drawer = 0x1f41;
		public static final int layout_tab = 0x1f42;
		public static final int layout_title_wsp_challenge = 0x1f43;
		/**
		 * The lbg_ layouts take forty values, 0x1f44 to 0x1f6b. attr holds lbg_map_core_sidebar_
		 * names at 0x35a to 0x360 and drawable holds lbg_ names from 4465. The prefix recurs
		 * across classes while each class keeps its own numbers.
		 */
		public static final int lbg_dialog_publish_img_exit = 0x1f44;
		public static final int lbg_item_image_select = 0x1f45;
		public static final int lbg_item_take_photo = 0x1f46;
		public static final int lbg_map_core_activity_location_search = 0x1f47;
		public static final int lbg_map_core_activity_select_city = 0x1f48;
		public static final int lbg_map_core_activity_shop_location = 0x1f49;
		public static final int lbg_map_core_item_city_letter = 0x1f4a;
		public static final int lbg_map_core_item_city_name = 0x1f4b;
		public static final int lbg_map_core_item_location_search = 0x1f4c;
		public static final int lbg_map_core_item_shop_location = 0x1f4d;
		public static final int lbg_meeting_activity_many_video_join = 0x1f4e;
		public static final int lbg_meeting_activity_play_video = 0x1f4f;
		public static final int lbg_meeting_dialog_aunt_evalutate_list = 0x1f50;
		public static final int lbg_meeting_dialog_aunt_invitation_list = 0x1f51;
		public static final int lbg_meeting_dialog_aunt_reason_list = 0x1f52;
		public static final int lbg_meeting_dialog_confirm_dialog = 0x1f53;
		public static final int lbg_meeting_dialog_host_open_confirm = 0x1f54;
		public static final int lbg_meeting_dialog_lbg_finish = 0x1f55;
		public static final int lbg_meeting_dialog_list_more = 0x1f56;
		public static final int lbg_meeting_dialog_member = 0x1f57;
		public static final int lbg_meeting_finish_toast = 0x1f58;
		public static final int lbg_meeting_fragment_end_meeting = 0x1f59;
		public static final int lbg_meeting_fragment_error_meeting = 0x1f5a;
		public static final int lbg_meeting_fragment_join_meeting_footer = 0x1f5b;
		public static final int lbg_meeting_fragment_join_meeting_header = 0x1f5c;
		public static final int lbg_meeting_fragment_join_meeting_not_started = 0x1f5d;
		public static final int lbg_meeting_item_recycler_beauty = 0x1f5e;
		public static final int lbg_meeting_item_recycler_circle = 0x1f5f;
		public static final int lbg_meeting_item_recycler_meeting_aunt_list = 0x1f60;
		public static final int lbg_meeting_item_recycler_meeting_aunt_reason_list = 0x1f61;
		public static final int lbg_meeting_item_recycler_meeting_evaluate_aunt_list = 0x1f62;
		public static final int lbg_meeting_item_recycler_meeting_list = 0x1f63;
		public static final int lbg_meeting_item_recycler_member = 0x1f64;
		public static final int lbg_meeting_item_recycler_user = 0x1f65;
		public static final int lbg_meeting_many_video_meeting = 0x1f66;
		public static final int lbg_meeting_many_video_meeting_footer = 0x1f67;
		public static final int lbg_meeting_many_video_meeting_header = 0x1f68;
		public static final int lbg_meeting_popup_window_layout_beauty = 0x1f69;
		public static final int lbg_meeting_toast = 0x1f6a;
		public static final int lbg_sdk_post_confirm_dialog = 0x1f6b;
		public static final int lib_homepage_bottom_button = 0x1f6c;
		/**
		 * The listview_ layouts show character order at work. listview_footer (0x1f6d),
		 * listview_gif_header (0x1f6e), listview_gif_heander_bangs (0x1f6f), listview_gifheader
		 * (0x1f70) and listview_header (0x1f71) sort as they do because '_' (0x5F) comes before
		 * 'h' (0x68).
		 */
		public static final int listview_footer = 0x1f6d;
		public static final int listview_gif_header = 0x1f6e;
		public static final int listview_gif_heander_bangs = 0x1f6f;
		public static final int listview_gifheader = 0x1f70;
		public static final int listview_header = 0x1f71;
		public static final int load_more = 0x1f72;
		public static final int load_view = 0x1f73;
		/**
		 * The loginsdk_ layouts take thirteen values, 0x1f74 to 0x1f80. id has its own loginsdk_
		 * run at 0x18c1 to 0x18d3. Matching prefixes in id and layout do not mean matching
		 * numbers.
		 */
		public static final int loginsdk_account_auth_login_view = 0x1f74;
		public static final int loginsdk_account_bind_tencent_dialog = 0x1f75;
		public static final int loginsdk_account_bindregister_view = 0x1f76;
		public static final int loginsdk_account_dangerlogin_webview = 0x1f77;
		public static final int loginsdk_account_finlogin_view = 0x1f78;
		public static final int loginsdk_account_fragment_group = 0x1f79;
		public static final int loginsdk_account_gateway_login = 0x1f7a;
		public static final int loginsdk_account_gateway_login_view = 0x1f7b;
		public static final int loginsdk_account_login_bind = 0x1f7c;
		public static final int loginsdk_account_login_bind_state = 0x1f7d;
		public static final int loginsdk_account_login_bind_type = 0x1f7e;
		public static final int loginsdk_account_login_oauth_nickname = 0x1f7f;
		/**
		 * Holds 0x1f80, which is 8064, the highest layout value. The next number used in R2 is
		 * menu's 8388. Numbers between the two match no field here.
		 */
		public static final int loginsdk_account_login_passport_safeguard = 0x1f80;
	}

  /**
   * Each name maps to exactly one value, and no value repeats. The names are in ASCII order and
   * the values rise by exactly one per line. Adding or removing a name in the middle would shift
   * the value of every name after it. That is one more reason code compiled against this class has
   * to be rebuilt along with it.
   *
   * The id values form their own run, 7705 to 7727, with 23 entries that also go up by one in
   * character order. Within the shown entries, no id value equals any drawable value above.
   */
  public static final class id {
    /**
     * The first id run opens at 0x1896, which is 6294, and climbs by one to 0x1a3f, which is 6719,
     * over 426 fields. Its lowest value sits 1827 above drawable's top of 4467, so id and drawable
     * numbers cannot be mixed up.
     */
    public static final int loading_dialog_content_layout = 0x1896;
    public static final int loading_icon = 0x1897;
    public static final int loading_message = 0x1898;
    public static final int loading_parent = 0x1899;
    public static final int loading_view = 0x189a;
    public static final int loadmore_view = 0x189b;
    public static final int loadstate_iv = 0x189c;
    public static final int loadstate_tv = 0x189d;
    /**
     * The login_ ids take 0x189e to 0x18c0. login_login (0x18af) precedes login_login_bind,
     * login_login_button, login_login_finsh and login_login_layout, which differ at the letter
     * after the second "login_": b, b, f, l, with "bind" before "button".
     */
    public static final int login_avatar_preview = 0x189e;
    public static final int login_bind_password = 0x189f;
    public static final int login_bind_text = 0x18a0;
    public static final int login_bind_username = 0x18a1;
    public static final int login_dialog_container = 0x18a2;
    public static final int login_dialog_protocol_check = 0x18a3;
    public static final int login_dialog_protocol_container = 0x18a4;
    public static final int login_dialog_protocol_txt = 0x18a5;
    public static final int login_dialog_title = 0x18a6;
    public static final int login_fill_avatar_camera = 0x18a7;
    public static final int login_fill_input_tips = 0x18a8;
    public static final int login_fingerlayout = 0x18a9;
    public static final int login_input_descript = 0x18aa;
    public static final int login_input_nickname = 0x18ab;
    public static final int login_input_pwd = 0x18ac;
    public static final int login_input_vcode = 0x18ad;
    public static final int login_left_close = 0x18ae;
    public static final int login_login = 0x18af;
    public static final int login_login_bind = 0x18b0;
    public static final int login_login_button = 0x18b1;
    public static final int login_login_finsh = 0x18b2;
    public static final int login_login_layout = 0x18b3;
    public static final int login_no_fingerlayout = 0x18b4;
    public static final int login_pass_toggle = 0x18b5;
    public static final int login_password = 0x18b6;
    public static final int login_save = 0x18b7;
    public static final int login_sdk_logo = 0x18b8;
    public static final int login_skip_menu = 0x18b9;
    public static final int login_title_layout = 0x18ba;
    public static final int login_total_layout = 0x18bb;
    public static final int login_type = 0x18bc;
    public static final int login_user_toggle = 0x18bd;
    public static final int login_username = 0x18be;
    public static final int login_username_txt = 0x18bf;
    public static final int login_webview = 0x18c0;
    /**
     * The loginsdk_ ids take 0x18c1 to 0x18d3 and follow the login_ ids because, after "login",
     * '_' (0x5F) sorts before 's' (0x73). loginsdk_thirdlogin precedes loginsdk_thirdlogin_text
     * because the bare name comes first.
     */
    public static final int loginsdk_account_view = 0x18c1;
    public static final int loginsdk_change_account = 0x18c2;
    public static final int loginsdk_delete = 0x18c3;
    public static final int loginsdk_otherlogin = 0x18c4;
    public static final int loginsdk_protocol = 0x18c5;
    public static final int loginsdk_protocol_text = 0x18c6;
    public static final int loginsdk_request_loading = 0x18c7;
    public static final int loginsdk_thirdlogin = 0x18c8;
    public static final int loginsdk_thirdlogin_text = 0x18c9;
    public static final int loginsdk_user_head = 0x18ca;
    public static final int loginsdk_user_head_layout = 0x18cb;
    public static final int loginsdk_user_head_test = 0x18cc;
    public static final int loginsdk_user_mobile = 0x18cd;
    public static final int loginsdk_user_name = 0x18ce;
    public static final int loginsdk_wb_retry = 0x18cf;
    public static final int loginsdk_weberror = 0x18d0;
    public static final int loginsdk_weberror_container = 0x18d1;
    public static final int loginsdk_webview = 0x18d2;
    public static final int loginsdk_wuba_bind = 0x18d3;
    /**
     * id logo holds 0x18d4, which is 6356. attr also has a field named logo at 0x37a (890), and
     * Toolbar_logo in styleable holds 12977. The three values belong to three classes, and only
     * the class name in the reference chooses among them.
     */
    public static final int logo = 0x18d4;
    public static final int lv_content = 0x18d5;
    public static final int lv_public_title = 0x18d6;
    public static final int ly_account_balance = 0x18d7;
    public static final int main = 0x18d8;
    public static final int main_text = 0x18d9;
    public static final int masked = 0x18da;
    /**
     * The material_ ids take 0x18db to 0x18ed. material_clock_display, material_clock_face and
     * material_clock_hand follow d, f, h, and the period_ names follow them because 'p' comes
     * after 'h'.
     */
    public static final int material_clock_display = 0x18db;
    public static final int material_clock_face = 0x18dc;
    public static final int material_clock_hand = 0x18dd;
    public static final int material_clock_period_am_button = 0x18de;
    public static final int material_clock_period_pm_button = 0x18df;
    public static final int material_clock_period_toggle = 0x18e0;
    public static final int material_hour_text_input = 0x18e1;
    public static final int material_hour_tv = 0x18e2;
    public static final int material_label = 0x18e3;
    public static final int material_minute_text_input = 0x18e4;
    public static final int material_minute_tv = 0x18e5;
    public static final int material_textinput_timepicker = 0x18e6;
    public static final int material_timepicker_cancel_button = 0x18e7;
    public static final int material_timepicker_container = 0x18e8;
    public static final int material_timepicker_edit_text = 0x18e9;
    public static final int material_timepicker_mode_button = 0x18ea;
    public static final int material_timepicker_ok_button = 0x18eb;
    public static final int material_timepicker_view = 0x18ec;
    public static final int material_value_index = 0x18ed;
    public static final int media_actions = 0x18ee;
    public static final int media_controller_compat_view_tag = 0x18ef;
    public static final int megvii_liveness_guide_bottombar = 0x18f0;
    public static final int megvii_liveness_title_bar = 0x18f1;
    /**
     * message (0x18f2), messageCode (0x18f3) and message_box_overlay (0x18f4) sort bare name, then
     * 'C', then '_', because uppercase letters sort below the underscore. message_hint,
     * message_layout and message_tv then follow in letter order.
     */
    public static final int message = 0x18f2;
    public static final int messageCode = 0x18f3;
    public static final int message_box_overlay = 0x18f4;
    public static final int message_hint = 0x18f5;
    public static final int message_layout = 0x18f6;
    public static final int message_tv = 0x18f7;
    public static final int mid_face_command = 0x18f8;
    public static final int mid_previewLayout = 0x18f9;
    public static final int mid_tipHeight = 0x18fa;
    public static final int middle = 0x18fb;
    public static final int min = 0x18fc;
    public static final int mini = 0x18fd;
    public static final int minimal_fullscreen = 0x18fe;
    public static final int minimal_fullscreen_view = 0x18ff;
    public static final int minimal_transport_controls = 0x1900;
    public static final int mixed = 0x1901;
    /**
     * mobileTxt (0x1902) precedes mobile_edit (0x1903) because 'T' (0x54) comes before '_' (0x5F).
     * month (0x1904) follows because "mon" sorts after "mob".
     */
    public static final int mobileTxt = 0x1902;
    public static final int mobile_edit = 0x1903;
    public static final int month = 0x1904;
    public static final int month_grid = 0x1905;
    public static final int month_navigation_bar = 0x1906;
    public static final int month_navigation_fragment_toggle = 0x1907;
    public static final int month_navigation_next = 0x1908;
    public static final int month_navigation_previous = 0x1909;
    public static final int month_title = 0x190a;
    public static final int more = 0x190b;
    public static final int mosaic_picture = 0x190c;
    public static final int mosaic_picture_layout = 0x190d;
    public static final int motion_base = 0x190e;
    public static final int msg = 0x190f;
    /**
     * The mtrl_ ids take 23 values, 0x1910 to 0x1926. Inside them, the calendar_ names come before
     * card_, then child_, internal_, motion_, picker_ and view_, by their first differing letter.
     */
    public static final int mtrl_anchor_parent = 0x1910;
    public static final int mtrl_calendar_day_selector_frame = 0x1911;
    public static final int mtrl_calendar_days_of_week = 0x1912;
    public static final int mtrl_calendar_frame = 0x1913;
    public static final int mtrl_calendar_main_pane = 0x1914;
    public static final int mtrl_calendar_months = 0x1915;
    public static final int mtrl_calendar_selection_frame = 0x1916;
    public static final int mtrl_calendar_text_input_frame = 0x1917;
    public static final int mtrl_calendar_year_selector_frame = 0x1918;
    public static final int mtrl_card_checked_layer_id = 0x1919;
    public static final int mtrl_child_content_container = 0x191a;
    public static final int mtrl_internal_children_alpha_tag = 0x191b;
    public static final int mtrl_motion_snapshot_view = 0x191c;
    public static final int mtrl_picker_fullscreen = 0x191d;
    public static final int mtrl_picker_header = 0x191e;
    public static final int mtrl_picker_header_selection_text = 0x191f;
    public static final int mtrl_picker_header_title_and_selection = 0x1920;
    public static final int mtrl_picker_header_toggle = 0x1921;
    public static final int mtrl_picker_text_input_date = 0x1922;
    public static final int mtrl_picker_text_input_range_end = 0x1923;
    public static final int mtrl_picker_text_input_range_start = 0x1924;
    public static final int mtrl_picker_title_text = 0x1925;
    public static final int mtrl_view_tag_bottom_padding = 0x1926;
    public static final int multi_pop_prompt_view = 0x1927;
    public static final int multiply = 0x1928;
    public static final int my_surfaceView = 0x1929;
    public static final int name = 0x192a;
    public static final int name_edit = 0x192b;
    public static final int navigation_bar = 0x192c;
    public static final int navigation_bar_ctc = 0x192d;
    public static final int navigation_bar_item_icon_view = 0x192e;
    public static final int navigation_bar_item_labels_group = 0x192f;
    public static final int navigation_bar_item_large_label_view = 0x1930;
    public static final int navigation_bar_item_small_label_view = 0x1931;
    public static final int navigation_bar_line = 0x1932;
    public static final int navigation_bar_line_ctc = 0x1933;
    public static final int navigation_header_container = 0x1934;
    /**
     * negativeBtn (0x1935), negativeButton (0x1936) and negative_button (0x1937) are three
     * separate fields. "Btn" sorts before "Button" because 'n' comes before 'u', and the
     * underscore form sorts last because '_' comes after every uppercase letter.
     */
    public static final int negativeBtn = 0x1935;
    public static final int negativeButton = 0x1936;
    public static final int negative_button = 0x1937;
    public static final int net_unavailable_ui = 0x1938;
    public static final int never = 0x1939;
    public static final int new_password_layout = 0x193a;
    public static final int next = 0x193b;
    public static final int next_button = 0x193c;
    public static final int nickname_edit_text = 0x193d;
    public static final int no_remind = 0x193e;
    public static final int none = 0x193f;
    public static final int normal = 0x1940;
    public static final int normal_cancel = 0x1941;
    public static final int normal_divider = 0x1942;
    public static final int normal_linearlayout = 0x1943;
    public static final int normal_scrollview = 0x1944;
    public static final int normal_title = 0x1945;
    public static final int notice_message = 0x1946;
    public static final int notification_background = 0x1947;
    public static final int notification_main_column = 0x1948;
    public static final int notification_main_column_container = 0x1949;
    /**
     * id number holds 0x194a, which is 6474. attr number holds 0x3e5, which is 997. Two nested
     * classes use the same field name with values 5477 apart. A reference has to name the class to
     * say which one it means.
     */
    public static final int number = 0x194a;
    /**
     * The oauth_ ids pair each name with a _ctc form one value higher. For example, oauth_back is
     * 0x194b and oauth_back_ctc is 0x194c. The pairing follows from the bare-name-first rule, not
     * from any link Java makes between them.
     */
    public static final int oauth_back = 0x194b;
    public static final int oauth_back_ctc = 0x194c;
    public static final int oauth_content = 0x194d;
    public static final int oauth_content_ctc = 0x194e;
    public static final int oauth_loading_dialog_img = 0x194f;
    public static final int oauth_loading_dialog_txt = 0x1950;
    public static final int oauth_login = 0x1951;
    public static final int oauth_login_ctc = 0x1952;
    public static final int oauth_logo = 0x1953;
    public static final int oauth_logo_ctc = 0x1954;
    public static final int oauth_mobile_et = 0x1955;
    public static final int oauth_mobile_et_ctc = 0x1956;
    public static final int oauth_title = 0x1957;
    public static final int oauth_title_ctc = 0x1958;
    public static final int ocr_take_photo_require_page = 0x1959;
    /**
     * off (0x195a), ok_button (0x195b), on (0x195c) and onTouch (0x195d) sort as shown because 'f'
     * comes before 'k', which comes before 'n'. on precedes onTouch as the bare name.
     */
    public static final int off = 0x195a;
    public static final int ok_button = 0x195b;
    public static final int on = 0x195c;
    public static final int onTouch = 0x195d;
    /**
     * options1, options2 and options3 take 0x195e to 0x1960, and optionspicker follows at 0x1961,
     * because the digits '1' to '3' sort below every letter. order_details follows at 0x1962
     * because "or" sorts after "op".
     */
    public static final int options1 = 0x195e;
    public static final int options2 = 0x195f;
    public static final int options3 = 0x1960;
    public static final int optionspicker = 0x1961;
    public static final int order_details = 0x1962;
    public static final int other_login_tv = 0x1963;
    public static final int outline = 0x1964;
    public static final int outmost_container = 0x1965;
    public static final int outward = 0x1966;
    public static final int overflow_hide = 0x1967;
    public static final int overflow_show = 0x1968;
    public static final int packed = 0x1969;
    public static final int parallax = 0x196a;
    public static final int parent = 0x196b;
    public static final int parentPanel = 0x196c;
    public static final int parentRelative = 0x196d;
    public static final int parent_matrix = 0x196e;
    /**
     * The passport_ ids take fourteen values, 0x196f to 0x197c. passport_line_five, four, one and
     * two follow the alphabet, f, f, o, t, with "five" before "four" because 'i' comes before 'o'.
     * That is not the order of the numbers the words name.
     */
    public static final int passport_get_affirm_button = 0x196f;
    public static final int passport_input_telephone = 0x1970;
    public static final int passport_line_five = 0x1971;
    public static final int passport_line_four = 0x1972;
    public static final int passport_line_one = 0x1973;
    public static final int passport_line_two = 0x1974;
    public static final int passport_login_button = 0x1975;
    public static final int passport_request_loading = 0x1976;
    public static final int passport_resetpwd_layout = 0x1977;
    public static final int passport_safeguard_layout = 0x1978;
    public static final int passport_telephone = 0x1979;
    public static final int passport_telverify_layout = 0x197a;
    public static final int passport_tip_icon = 0x197b;
    public static final int passport_title_layout = 0x197c;
    public static final int passwordContainer = 0x197d;
    public static final int password_bind = 0x197e;
    public static final int password_divider = 0x197f;
    public static final int password_input_tip = 0x1980;
    public static final int password_layout = 0x1981;
    public static final int password_reset_layout = 0x1982;
    public static final int password_toggle = 0x1983;
    public static final int path = 0x1984;
    public static final int pathRelative = 0x1985;
    public static final int pause = 0x1986;
    /**
     * The run starting here covers 159 values, 0x1987 to 0x1a25, which is 6535 to 6693, the
     * largest block of one prefix in id. Its names sort with '5' and '8' ahead of every letter, so
     * this run precedes pay_title_layout.
     */
    public static final int pay58sdk_add_bancard_idtype_layout_close = 0x1987;
    public static final int pay58sdk_add_bankcard_idtype_recycler_view = 0x1988;
    public static final int pay58sdk_add_banklist_agree_pay = 0x1989;
    public static final int pay58sdk_add_banklist_agree_protocol = 0x198a;
    public static final int pay58sdk_add_banklist_bankcard = 0x198b;
    public static final int pay58sdk_add_banklist_bankcard_hint = 0x198c;
    public static final int pay58sdk_add_banklist_bankcard_type = 0x198d;
    public static final int pay58sdk_add_banklist_bankcard_type_hint = 0x198e;
    public static final int pay58sdk_add_banklist_close_text = 0x198f;
    public static final int pay58sdk_add_banklist_cvv2 = 0x1990;
    public static final int pay58sdk_add_banklist_cvv2_hint = 0x1991;
    public static final int pay58sdk_add_banklist_cvv2_layout = 0x1992;
    public static final int pay58sdk_add_banklist_cvv2_line = 0x1993;
    public static final int pay58sdk_add_banklist_get_verifycode = 0x1994;
    public static final int pay58sdk_add_banklist_idcard = 0x1995;
    public static final int pay58sdk_add_banklist_idcard_hint = 0x1996;
    public static final int pay58sdk_add_banklist_phone = 0x1997;
    public static final int pay58sdk_add_banklist_phone_hint = 0x1998;
    public static final int pay58sdk_add_banklist_spinner = 0x1999;
    public static final int pay58sdk_add_banklist_spinner_hint = 0x199a;
    public static final int pay58sdk_add_banklist_spinner_layout = 0x199b;
    public static final int pay58sdk_add_banklist_start_pay = 0x199c;
    public static final int pay58sdk_add_banklist_support_text = 0x199d;
    public static final int pay58sdk_add_banklist_username = 0x199e;
    public static final int pay58sdk_add_banklist_username_hint = 0x199f;
    public static final int pay58sdk_add_banklist_validity_perid = 0x19a0;
    public static final int pay58sdk_add_banklist_validity_perid_hint = 0x19a1;
    public static final int pay58sdk_add_banklist_validity_perid_layout = 0x19a2;
    public static final int pay58sdk_add_banklist_validity_perid_line = 0x19a3;
    public static final int pay58sdk_add_banklist_verifycode = 0x19a4;
    public static final int pay58sdk_add_banklist_verifycode_hint = 0x19a5;
    public static final int pay58sdk_add_banklist_view = 0x19a6;
    public static final int pay58sdk_digital_currency_dialog_bank_name = 0x19a7;
    public static final int pay58sdk_digital_currency_dialog_icon = 0x19a8;
    public static final int pay58sdk_digital_currency_dialog_item = 0x19a9;
    public static final int pay58sdk_digital_currency_selected_icon = 0x19aa;
    public static final int pay58sdk_err_dialog_layout = 0x19ab;
    public static final int pay58sdk_err_msg_layout = 0x19ac;
    public static final int pay58sdk_fail_finish = 0x19ad;
    public static final int pay58sdk_fail_progress_bar = 0x19ae;
    public static final int pay58sdk_fail_result_content = 0x19af;
    public static final int pay58sdk_fail_result_icon = 0x19b0;
    public static final int pay58sdk_fail_result_title = 0x19b1;
    public static final int pay58sdk_fail_title = 0x19b2;
    public static final int pay58sdk_get_gift_info_progress = 0x19b3;
    public static final int pay58sdk_idtype_dialog_item = 0x19b4;
    public static final int pay58sdk_idtype_dialog_name = 0x19b5;
    public static final int pay58sdk_idtype_selected_icon = 0x19b6;
    public static final int pay58sdk_order_detail_dialog_close = 0x19b7;
    public static final int pay58sdk_order_detail_dialog_content = 0x19b8;
    public static final int pay58sdk_order_detail_dialog_content_key = 0x19b9;
    public static final int pay58sdk_order_detail_dialog_content_value = 0x19ba;
    public static final int pay58sdk_order_detail_dialog_title = 0x19bb;
    public static final int pay58sdk_pay_help = 0x19bc;
    public static final int pay58sdk_pay_protocol = 0x19bd;
    public static final int pay58sdk_payment_account_balance = 0x19be;
    public static final int pay58sdk_payment_account_info_layout = 0x19bf;
    public static final int pay58sdk_payment_account_name = 0x19c0;
    public static final int pay58sdk_payment_close_text = 0x19c1;
    public static final int pay58sdk_payment_digital_currency_order_money = 0x19c2;
    public static final int pay58sdk_payment_layout = 0x19c3;
    public static final int pay58sdk_payment_need_to_pay = 0x19c4;
    public static final int pay58sdk_payment_order_detail_btn = 0x19c5;
    public static final int pay58sdk_payment_order_money = 0x19c6;
    public static final int pay58sdk_payment_order_title = 0x19c7;
    public static final int pay58sdk_payment_recycler_view = 0x19c8;
    public static final int pay58sdk_payment_refresh_view = 0x19c9;
    public static final int pay58sdk_payment_surplus_time_layout = 0x19ca;
    /**
     * surplus_time_minute_1 (0x19cb), surplus_time_minute_2 (0x19cc), surplus_time_second_1
     * (0x19cd) and surplus_time_second_2 (0x19ce) are consecutive because 'm' sorts before 's'.
     * The pairs keep their numbered order only because each digit is a single character.
     */
    public static final int pay58sdk_payment_surplus_time_minute_1 = 0x19cb;
    public static final int pay58sdk_payment_surplus_time_minute_2 = 0x19cc;
    public static final int pay58sdk_payment_surplus_time_second_1 = 0x19cd;
    public static final int pay58sdk_payment_surplus_time_second_2 = 0x19ce;
    public static final int pay58sdk_payment_switch = 0x19cf;
    public static final int pay58sdk_payment_to_pay = 0x19d0;
    public static final int pay58sdk_payment_to_pay_progress = 0x19d1;
    public static final int pay58sdk_payment_to_pay_text = 0x19d2;
    public static final int pay58sdk_payment_tuiguang_bi_balance = 0x19d3;
    public static final int pay58sdk_payment_tuiguang_bi_detail_imageview = 0x19d4;
    public static final int pay58sdk_payment_tuiguang_bi_detail_layout = 0x19d5;
    public static final int pay58sdk_payment_tuiguang_bi_name = 0x19d6;
    public static final int pay58sdk_payment_way_alipay_layout = 0x19d7;
    public static final int pay58sdk_payment_way_all_layout = 0x19d8;
    public static final int pay58sdk_payment_way_cash_icon = 0x19d9;
    public static final int pay58sdk_payment_way_cash_layout = 0x19da;
    public static final int pay58sdk_payment_way_cash_money = 0x19db;
    public static final int pay58sdk_payment_way_cash_money_text = 0x19dc;
    public static final int pay58sdk_payment_way_cash_name = 0x19dd;
    public static final int pay58sdk_payment_way_digital_currency_layout = 0x19de;
    public static final int pay58sdk_payment_way_digital_currency_layout_close = 0x19df;
    public static final int pay58sdk_payment_way_digital_currency_recycler_view = 0x19e0;
    public static final int pay58sdk_payment_way_digital_currency_to_pay = 0x19e1;
    public static final int pay58sdk_payment_way_digital_currency_to_pay_progress = 0x19e2;
    public static final int pay58sdk_payment_way_digital_currency_to_pay_text = 0x19e3;
    public static final int pay58sdk_payment_way_huawei_layout = 0x19e4;
    public static final int pay58sdk_payment_way_layout_close = 0x19e5;
    public static final int pay58sdk_payment_way_quick_layout = 0x19e6;
    public static final int pay58sdk_payment_way_quick_pay_icon = 0x19e7;
    public static final int pay58sdk_payment_way_recycler_view = 0x19e8;
    public static final int pay58sdk_payment_way_selected_icon = 0x19e9;
    public static final int pay58sdk_payment_way_wechat_icon = 0x19ea;
    public static final int pay58sdk_payment_way_wechat_layout = 0x19eb;
    public static final int pay58sdk_payment_way_wechat_name = 0x19ec;
    public static final int pay58sdk_recharge_clear_money_icon = 0x19ed;
    public static final int pay58sdk_recharge_close_text = 0x19ee;
    public static final int pay58sdk_recharge_fail_view = 0x19ef;
    public static final int pay58sdk_recharge_gift_count = 0x19f0;
    public static final int pay58sdk_recharge_gift_error = 0x19f1;
    public static final int pay58sdk_recharge_gift_layout = 0x19f2;
    public static final int pay58sdk_recharge_gift_refresh = 0x19f3;
    public static final int pay58sdk_recharge_gift_text = 0x19f4;
    public static final int pay58sdk_recharge_layout = 0x19f5;
    public static final int pay58sdk_recharge_money = 0x19f6;
    public static final int pay58sdk_recharge_payment_way_layout = 0x19f7;
    public static final int pay58sdk_recharge_payment_way_text = 0x19f8;
    public static final int pay58sdk_recharge_refresh_view = 0x19f9;
    public static final int pay58sdk_recharge_title_text = 0x19fa;
    public static final int pay58sdk_recharge_to_pay = 0x19fb;
    public static final int pay58sdk_recharge_to_pay_money = 0x19fc;
    public static final int pay58sdk_recharge_to_pay_text = 0x19fd;
    public static final int pay58sdk_recharge_type_text = 0x19fe;
    public static final int pay58sdk_refresh_refresh = 0x19ff;
    public static final int pay58sdk_refresh_return = 0x1a00;
    public static final int pay58sdk_success_account_balance_all = 0x1a01;
    public static final int pay58sdk_success_account_balance_all_layout = 0x1a02;
    public static final int pay58sdk_success_account_balance_all_text = 0x1a03;
    public static final int pay58sdk_success_account_type = 0x1a04;
    public static final int pay58sdk_success_account_type_name = 0x1a05;
    public static final int pay58sdk_success_finish = 0x1a06;
    public static final int pay58sdk_success_money = 0x1a07;
    public static final int pay58sdk_success_money_unit = 0x1a08;
    public static final int pay58sdk_success_pay_time = 0x1a09;
    public static final int pay58sdk_success_pay_time_layout = 0x1a0a;
    public static final int pay58sdk_success_serial_number = 0x1a0b;
    public static final int pay58sdk_success_serial_number_copy = 0x1a0c;
    public static final int pay58sdk_success_title = 0x1a0d;
    public static final int pay58sdk_support_banklist_close_text = 0x1a0e;
    public static final int pay58sdk_support_banklist_credit = 0x1a0f;
    public static final int pay58sdk_support_banklist_debit = 0x1a10;
    public static final int pay58sdk_support_banklist_icon = 0x1a11;
    public static final int pay58sdk_support_banklist_item = 0x1a12;
    public static final int pay58sdk_support_banklist_limitinfo = 0x1a13;
    public static final int pay58sdk_support_banklist_name = 0x1a14;
    public static final int pay58sdk_support_banklist_tabs = 0x1a15;
    public static final int pay58sdk_verify_code = 0x1a16;
    public static final int pay58sdk_verify_code_confirm = 0x1a17;
    public static final int pay58sdk_verify_code_hint = 0x1a18;
    public static final int pay58sdk_verify_code_phone = 0x1a19;
    public static final int pay58sdk_verify_code_return = 0x1a1a;
    public static final int pay58sdk_verify_code_text = 0x1a1b;
    public static final int pay58sdk_way_alipay_desc = 0x1a1c;
    public static final int pay58sdk_way_check_btn = 0x1a1d;
    public static final int pay58sdk_way_desc = 0x1a1e;
    public static final int pay58sdk_way_huawei_ask = 0x1a1f;
    public static final int pay58sdk_way_huawei_desc = 0x1a20;
    public static final int pay58sdk_way_icon = 0x1a21;
    public static final int pay58sdk_way_line = 0x1a22;
    public static final int pay58sdk_way_mask = 0x1a23;
    public static final int pay58sdk_way_name = 0x1a24;
    public static final int pay58sdk_way_tag = 0x1a25;
    /**
     * pay_title_layout holds 0x1a26, one above the last value of the preceding run. "pay5" sorts
     * before "pay_" because the digit '5' (0x35) is below '_' (0x5F).
     */
    public static final int pay_title_layout = 0x1a26;
    public static final int pb_auto_video_progress = 0x1a27;
    public static final int pb_dynamic_middle = 0x1a28;
    public static final int pb_megvii_load = 0x1a29;
    public static final int pb_progress = 0x1a2a;
    public static final int pb_timer = 0x1a2b;
    public static final int pb_upload_progress = 0x1a2c;
    public static final int percent = 0x1a2d;
    public static final int petalpay_net_error_reason = 0x1a2e;
    public static final int petalpay_net_refresh = 0x1a2f;
    public static final int petalpay_net_un = 0x1a30;
    /**
     * phoneEdt (0x1a31) and phoneLogin (0x1a32) precede phone_affirm_layout (0x1a33) because
     * uppercase 'E' and 'L' sort below '_'. The phone_ names then run to phone_login at 0x1a3f.
     */
    public static final int phoneEdt = 0x1a31;
    public static final int phoneLogin = 0x1a32;
    public static final int phone_affirm_layout = 0x1a33;
    public static final int phone_affirm_view = 0x1a34;
    public static final int phone_bind_container = 0x1a35;
    public static final int phone_bind_stub = 0x1a36;
    public static final int phone_bind_title = 0x1a37;
    public static final int phone_dynamic_login_layout = 0x1a38;
    public static final int phone_dynamic_login_stub = 0x1a39;
    public static final int phone_dynamic_login_view = 0x1a3a;
    public static final int phone_dynamic_password_button = 0x1a3b;
    public static final int phone_dynamic_reg_layout = 0x1a3c;
    public static final int phone_dynamic_reg_view = 0x1a3d;
    public static final int phone_hasbind_hint = 0x1a3e;
    /**
     * phone_login holds 0x1a3f, which is 6719, the top of the first id run. The next id value is
     * 7705, written in decimal, 986 higher. Code comparing id values has to read both notations as
     * the same int type.
     */
    public static final int phone_login = 0x1a3f;
		/**
		 * The second id run starts here at 7705, in decimal, and climbs by one to 7727 over 23
		 * fields. The switch from hex to decimal changes nothing for Java, since 7705 and 0x1e19
		 * are the same int.
		 */
		public static final int wsp_loading_view = 7705;
		public static final int wuba_bind_container = 7706;
		public static final int wv_banned_url = 7707;
		public static final int wv_wsp_challenge = 7708;
		public static final int wx_login_btn = 7709;
		public static final int wx_login_btn_img = 7710;
		public static final int wx_login_icon = 7711;
		public static final int wx_login_img = 7712;
		/**
		 * xa_bar, xa_message, xa_msg, xa_space, xa_title and xa_web take 7713 to 7718. xa_message
		 * precedes xa_msg because 'e' comes before 's'.
		 */
		public static final int xa_bar = 7713;
		public static final int xa_message = 7714;
		public static final int xa_msg = 7715;
		public static final int xa_space = 7716;
		public static final int xa_title = 7717;
		public static final int xa_web = 7718;
		/**
		 * The xxzl_ ids take 7719 to 7724. xxzl_face__back keeps its double underscore as spelled.
		 * It sorts after xxzl_container and before xxzl_mask because 'f' lies between 'c' and 'm'.
		 */
		public static final int xxzl_container = 7719;
		public static final int xxzl_face__back = 7720;
		public static final int xxzl_mask = 7721;
		public static final int xxzl_parallax = 7722;
		public static final int xxzl_progress = 7723;
		public static final int xxzl_surface = 7724;
		/**
		 * year (7725), yuyin_text_hint (7726) and zero_corner_chip (7727) end the id class. "ye"
		 * sorts before "yu", and 'z' comes after every other lowercase letter.
		 */
		public static final int year = 7725;
		public static final int yuyin_text_hint = 7726;
		/**
		 * Holds 7727, the highest id value. layout starts at 7768, 41 higher. The gap keeps the id
		 * and layout bands apart, so a number in 7705 to 7727 can only be an id from this run.
		 */
		public static final int zero_corner_chip = 7727;
  }

	/**
	 * drawable holds 409 values, 4059 to 4467, one per field with no gaps. Its first value is one
	 * above dimen's last value, 4058, so the dimen and drawable bands touch without overlapping.
	 */
	public static final class drawable {
		/**
		 * a1 holds 4059, but a10 holds 4060 and a2 only 4070. Field names sort as text, so a1 is
		 * followed by a10 to a19 (4060 to 4069) before a2 appears. A lookup by the digit in the
		 * name would land on the wrong field.
		 */
		public static final int a1 = 4059;
		public static final int a10 = 4060;
		public static final int a11 = 4061;
		public static final int a12 = 4062;
		public static final int a13 = 4063;
		public static final int a14 = 4064;
		public static final int a15 = 4065;
		public static final int a16 = 4066;
		public static final int a17 = 4067;
		public static final int a18 = 4068;
		public static final int a19 = 4069;
		/**
		 * a2 holds 4070, eleven above a1, because a10 to a19 sit between them. a20 to a27 then
		 * take 4071 to 4078 before a3 at 4079.
		 */
		public static final int a2 = 4070;
		public static final int a20 = 4071;
		public static final int a21 = 4072;
		public static final int a22 = 4073;
		public static final int a23 = 4074;
		public static final int a24 = 4075;
		public static final int a25 = 4076;
		public static final int a26 = 4077;
		public static final int a27 = 4078;
		/**
		 * a3 holds 4079 and follows a27 (4078), because the first character after "a", the '3', is
		 * greater than '2'. a4 to a9 then take 4080 to 4085, one apart each.
		 */
		public static final int a3 = 4079;
		public static final int a4 = 4080;
		public static final int a5 = 4081;
		public static final int a6 = 4082;
		public static final int a7 = 4083;
		public static final int a8 = 4084;
		/**
		 * a9 holds 4085, and aa_dialog_bg follows at 4086 because every digit sorts below every
		 * lowercase letter. The a-plus-digit fields fill 27 values, 4059 to 4085.
		 */
		public static final int a9 = 4085;
		public static final int aa_dialog_bg = 4086;
		/**
		 * The abc_ drawables take 91 values, 4087 to 4177. abc_ab_share_pack_mtrl_alpha comes
		 * first because "ab" after "abc_" sorts lowest. abc_vector_test closes the run at 4177.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 4087;
		public static final int abc_action_bar_item_background_material = 4088;
		public static final int abc_btn_borderless_material = 4089;
		public static final int abc_btn_check_material = 4090;
		public static final int abc_btn_check_material_anim = 4091;
		/**
		 * abc_btn_check_to_on_mtrl_000 (4092) and abc_btn_check_to_on_mtrl_015 (4093) use
		 * zero-padded digits. Equal-length digits sort in numeric order, unlike a1 to a27.
		 * abc_btn_switch_to_on_mtrl_00001 and 00012 (4100 and 4101) follow the same pattern.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 4092;
		public static final int abc_btn_check_to_on_mtrl_015 = 4093;
		public static final int abc_btn_colored_material = 4094;
		public static final int abc_btn_default_mtrl_shape = 4095;
		public static final int abc_btn_radio_material = 4096;
		public static final int abc_btn_radio_material_anim = 4097;
		public static final int abc_btn_radio_to_on_mtrl_000 = 4098;
		public static final int abc_btn_radio_to_on_mtrl_015 = 4099;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 4100;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 4101;
		public static final int abc_cab_background_internal_bg = 4102;
		public static final int abc_cab_background_top_material = 4103;
		public static final int abc_cab_background_top_mtrl_alpha = 4104;
		public static final int abc_control_background_material = 4105;
		public static final int abc_dialog_material_background = 4106;
		public static final int abc_edit_text_material = 4107;
		public static final int abc_ic_ab_back_material = 4108;
		public static final int abc_ic_arrow_drop_right_black_24dp = 4109;
		public static final int abc_ic_clear_material = 4110;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 4111;
		public static final int abc_ic_go_search_api_material = 4112;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 4113;
		public static final int abc_ic_menu_cut_mtrl_alpha = 4114;
		public static final int abc_ic_menu_overflow_material = 4115;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 4116;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 4117;
		public static final int abc_ic_menu_share_mtrl_alpha = 4118;
		public static final int abc_ic_search_api_material = 4119;
		/**
		 * abc_ic_star_black_16dp, 36dp and 48dp take 4120 to 4122, and the half versions take 4123
		 * to 4125. "black_" sorts before "half_" because 'b' comes before 'h'. The digit pairs
		 * have equal length, so 16 precedes 36 precedes 48.
		 */
		public static final int abc_ic_star_black_16dp = 4120;
		public static final int abc_ic_star_black_36dp = 4121;
		public static final int abc_ic_star_black_48dp = 4122;
		public static final int abc_ic_star_half_black_16dp = 4123;
		public static final int abc_ic_star_half_black_36dp = 4124;
		public static final int abc_ic_star_half_black_48dp = 4125;
		public static final int abc_ic_voice_search_api_material = 4126;
		public static final int abc_item_background_holo_dark = 4127;
		public static final int abc_item_background_holo_light = 4128;
		public static final int abc_list_divider_material = 4129;
		public static final int abc_list_divider_mtrl_alpha = 4130;
		public static final int abc_list_focused_holo = 4131;
		public static final int abc_list_longpressed_holo = 4132;
		public static final int abc_list_pressed_holo_dark = 4133;
		public static final int abc_list_pressed_holo_light = 4134;
		public static final int abc_list_selector_background_transition_holo_dark = 4135;
		public static final int abc_list_selector_background_transition_holo_light = 4136;
		public static final int abc_list_selector_disabled_holo_dark = 4137;
		public static final int abc_list_selector_disabled_holo_light = 4138;
		public static final int abc_list_selector_holo_dark = 4139;
		public static final int abc_list_selector_holo_light = 4140;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 4141;
		public static final int abc_popup_background_mtrl_mult = 4142;
		public static final int abc_ratingbar_indicator_material = 4143;
		public static final int abc_ratingbar_material = 4144;
		public static final int abc_ratingbar_small_material = 4145;
		public static final int abc_scrubber_control_off_mtrl_alpha = 4146;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 4147;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 4148;
		public static final int abc_scrubber_primary_mtrl_alpha = 4149;
		public static final int abc_scrubber_track_mtrl_alpha = 4150;
		public static final int abc_seekbar_thumb_material = 4151;
		public static final int abc_seekbar_tick_mark_material = 4152;
		public static final int abc_seekbar_track_material = 4153;
		public static final int abc_spinner_mtrl_am_alpha = 4154;
		public static final int abc_spinner_textfield_background_material = 4155;
		public static final int abc_star_black_48dp = 4156;
		public static final int abc_star_half_black_48dp = 4157;
		public static final int abc_switch_thumb_material = 4158;
		public static final int abc_switch_track_mtrl_alpha = 4159;
		public static final int abc_tab_indicator_material = 4160;
		public static final int abc_tab_indicator_mtrl_alpha = 4161;
		public static final int abc_text_cursor_material = 4162;
		public static final int abc_text_select_handle_left_mtrl = 4163;
		public static final int abc_text_select_handle_left_mtrl_dark = 4164;
		public static final int abc_text_select_handle_left_mtrl_light = 4165;
		public static final int abc_text_select_handle_middle_mtrl = 4166;
		public static final int abc_text_select_handle_middle_mtrl_dark = 4167;
		public static final int abc_text_select_handle_middle_mtrl_light = 4168;
		public static final int abc_text_select_handle_right_mtrl = 4169;
		public static final int abc_text_select_handle_right_mtrl_dark = 4170;
		public static final int abc_text_select_handle_right_mtrl_light = 4171;
		public static final int abc_textfield_activated_mtrl_alpha = 4172;
		public static final int abc_textfield_default_mtrl_alpha = 4173;
		public static final int abc_textfield_search_activated_mtrl_alpha = 4174;
		public static final int abc_textfield_search_default_mtrl_alpha = 4175;
		public static final int abc_textfield_search_material = 4176;
		public static final int abc_vector_test = 4177;
		/**
		 * action_sheet_red_dot (4178) precedes actionsheet_bottom_selector (4179) because, after
		 * "action", '_' (0x5F) sorts below 's' (0x73). The other actionsheet_ drawables follow at
		 * 4180 to 4183.
		 */
		public static final int action_sheet_red_dot = 4178;
		public static final int actionsheet_bottom_selector = 4179;
		public static final int actionsheet_middle = 4180;
		public static final int actionsheet_middle_pressed = 4181;
		public static final int actionsheet_middle_selector = 4182;
		public static final int actionsheet_single_selector = 4183;
		/**
		 * The avd_ drawables take 4184 to 4191. avd_hide_password precedes avd_hide_password_1, _2
		 * and _3, and the avd_show_password group repeats the pattern four values later.
		 */
		public static final int avd_hide_password = 4184;
		public static final int avd_hide_password_1 = 4185;
		public static final int avd_hide_password_2 = 4186;
		public static final int avd_hide_password_3 = 4187;
		public static final int avd_show_password = 4188;
		public static final int avd_show_password_1 = 4189;
		public static final int avd_show_password_2 = 4190;
		public static final int avd_show_password_3 = 4191;
		public static final int background_popwindow = 4192;
		public static final int background_slidebutton = 4193;
		/**
		 * The bg_ drawables take 38 values, 4194 to 4231. bg_f5f5f5_cor_6, bg_ff3434_cor_5 and
		 * bg_ff552e_6 sort character by character, with digits below letters. Their hex-looking
		 * parts play no role in the sort.
		 */
		public static final int bg_auto_video_progress = 4194;
		public static final int bg_bottom_10 = 4195;
		public static final int bg_btn_click = 4196;
		public static final int bg_circle_e3e3e3_5 = 4197;
		public static final int bg_circle_gary = 4198;
		public static final int bg_circle_red = 4199;
		public static final int bg_circle_small_red = 4200;
		public static final int bg_common_dialog = 4201;
		public static final int bg_common_reload_default = 4202;
		public static final int bg_des_label_item = 4203;
		public static final int bg_drawer_header = 4204;
		public static final int bg_drawer_selected = 4205;
		public static final int bg_drawer_tool_item = 4206;
		public static final int bg_f5f5f5_cor_6 = 4207;
		public static final int bg_ff3434_cor_5 = 4208;
		public static final int bg_ff552e_6 = 4209;
		public static final int bg_ff552e_cor_4 = 4210;
		public static final int bg_fffff_cor_12 = 4211;
		public static final int bg_ffffff_cor_left_12_rigit_12 = 4212;
		public static final int bg_home_selection_entrance = 4213;
		public static final int bg_livepush_finish_button = 4214;
		public static final int bg_new_product = 4215;
		public static final int bg_not_vip_member_operation = 4216;
		public static final int bg_not_vip_smart_menu = 4217;
		public static final int bg_notify_pop_shadow = 4218;
		public static final int bg_rect_gray = 4219;
		public static final int bg_rect_white = 4220;
		public static final int bg_s_eaeaea_cor_6 = 4221;
		public static final int bg_s_ff552e_cor_3 = 4222;
		public static final int bg_s_fff_cor_5 = 4223;
		public static final int bg_security_edit_text = 4224;
		public static final int bg_shadow = 4225;
		public static final int bg_switch_title = 4226;
		public static final int bg_toggle_button = 4227;
		public static final int bg_toggle_button_new = 4228;
		public static final int bg_vip_member_operation = 4229;
		public static final int bg_vip_smart_menu = 4230;
		public static final int bg_wbvideoapp_multi_pop_prompt = 4231;
		/**
		 * The btn_ drawables take 4232 to 4243. btn_back (4232) precedes btn_back_normal and
		 * btn_back_press, and btn_background (4235) follows because '_' sorts below 'g'.
		 */
		public static final int btn_back = 4232;
		public static final int btn_back_normal = 4233;
		public static final int btn_back_press = 4234;
		public static final int btn_background = 4235;
		public static final int btn_checkbox_checked_mtrl = 4236;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 4237;
		public static final int btn_checkbox_unchecked_mtrl = 4238;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 4239;
		public static final int btn_radio_off_mtrl = 4240;
		public static final int btn_radio_off_to_on_mtrl_animation = 4241;
		public static final int btn_radio_on_mtrl = 4242;
		public static final int btn_radio_on_to_off_mtrl_animation = 4243;
		/**
		 * captcha_1 to captcha_5 take 4244 to 4248. captcha_check_error follows at 4249 because
		 * the digits sort below 'c'. The five digit names keep numeric order only because each has
		 * a single digit.
		 */
		public static final int captcha_1 = 4244;
		public static final int captcha_2 = 4245;
		public static final int captcha_3 = 4246;
		public static final int captcha_4 = 4247;
		public static final int captcha_5 = 4248;
		public static final int captcha_check_error = 4249;
		public static final int captcha_error = 4250;
		public static final int captcha_success = 4251;
		public static final int captcha_thumb = 4252;
		public static final int cer_flash_auto = 4253;
		public static final int cer_flash_off = 4254;
		public static final int cer_flash_on = 4255;
		public static final int cer_radio_btn = 4256;
		public static final int cer_switch = 4257;
		/**
		 * The certify_ drawables take sixty values, 4258 to 4317. Several names also appear in
		 * layout: certify_face_id, certify_cbank_paying and certify_lisence_error. Their numbers
		 * there are 7849, 7847 and 7870, against 4290, 4281 and 4297 here.
		 */
		public static final int certify_action_cancel = 4258;
		public static final int certify_aliface_ic_loading = 4259;
		public static final int certify_alpha_black = 4260;
		public static final int certify_appeal_cancel_btn = 4261;
		public static final int certify_arrow = 4262;
		public static final int certify_back = 4263;
		public static final int certify_back_dark = 4264;
		public static final int certify_bg_eq_preview_gradient = 4265;
		public static final int certify_btn_bg = 4266;
		public static final int certify_btn_eq_add = 4267;
		public static final int certify_btn_eq_home_btn_submit_bg = 4268;
		public static final int certify_btn_eq_home_btn_submit_bg_unsubmitted = 4269;
		public static final int certify_btn_eq_ic_back = 4270;
		public static final int certify_btn_eq_photo_btn_submit_core = 4271;
		public static final int certify_btn_eq_photo_btn_submit_outer = 4272;
		public static final int certify_btn_eq_select = 4273;
		public static final int certify_btn_eq_unselected = 4274;
		public static final int certify_business_license_hor = 4275;
		public static final int certify_business_license_transition_revolve = 4276;
		public static final int certify_business_license_ver = 4277;
		public static final int certify_capture = 4278;
		public static final int certify_capture_btn = 4279;
		public static final int certify_capture_stroke = 4280;
		public static final int certify_cbank_paying = 4281;
		public static final int certify_clear_edit_icon = 4282;
		public static final int certify_coner = 4283;
		public static final int certify_default = 4284;
		public static final int certify_delete = 4285;
		public static final int certify_dialog_bg = 4286;
		public static final int certify_divider = 4287;
		public static final int certify_dynamic_dialog_bg = 4288;
		public static final int certify_eq_ic_hint = 4289;
		/**
		 * certify_face_id here is 4290. layout certify_face_id is 0x1ea9, which is 7849. Both
		 * fields are public static final int, so R2.drawable.certify_face_id and
		 * R2.layout.certify_face_id compile equally well, and only the class name chooses between
		 * them.
		 */
		public static final int certify_face_id = 4290;
		public static final int certify_feed_success = 4291;
		public static final int certify_ganji_divider = 4292;
		public static final int certify_home_bg = 4293;
		public static final int certify_ic_eq_upload = 4294;
		public static final int certify_large = 4295;
		public static final int certify_license_add = 4296;
		public static final int certify_lisence_error = 4297;
		public static final int certify_lisence_tip = 4298;
		public static final int certify_loading_bg = 4299;
		public static final int certify_national_internet_identity_ic_loading = 4300;
		public static final int certify_rd = 4301;
		public static final int certify_rd_checked = 4302;
		public static final int certify_rd_uncheck = 4303;
		public static final int certify_recbg = 4304;
		public static final int certify_round = 4305;
		public static final int certify_round_btn = 4306;
		public static final int certify_round_full_btn = 4307;
		public static final int certify_search_icon = 4308;
		public static final int certify_shensu = 4309;
		public static final int certify_tab = 4310;
		public static final int certify_tip = 4311;
		public static final int certify_video_tip = 4312;
		public static final int certify_zhima_des_1 = 4313;
		public static final int certify_zhima_disable = 4314;
		public static final int certify_zhima_normal = 4315;
		public static final int certify_zhima_pressed = 4316;
		public static final int certify_zhima_success = 4317;
		public static final int code_bg = 4318;
		public static final int code_dialog_close = 4319;
		public static final int code_dialog_icon = 4320;
		public static final int code_slide_refresh = 4321;
		public static final int code_touch_refresh = 4322;
		public static final int color_live_selectpicture_text_selector = 4323;
		public static final int commentview_background = 4324;
		public static final int common_bg_white_corner8 = 4325;
		public static final int common_gray_button = 4326;
		public static final int common_orange_selector = 4327;
		public static final int complete_progressbar_anim = 4328;
		public static final int compose_emotion_delete = 4329;
		public static final int design_bottom_navigation_item_background = 4330;
		public static final int design_fab_background = 4331;
		public static final int design_ic_visibility = 4332;
		public static final int design_ic_visibility_off = 4333;
		public static final int design_password_eye = 4334;
		public static final int design_snackbar_background = 4335;
		public static final int dialog_register_confirm_bg = 4336;
		public static final int dialog_white_blr_btn_selector = 4337;
		public static final int dialog_white_brr_btn_selector = 4338;
		public static final int divider = 4339;
		public static final int dtf_alert_round_shape = 4340;
		public static final int dtf_toyger_exit_btn_bg = 4341;
		public static final int face_blur_circle = 4342;
		public static final int face_border_white = 4343;
		public static final int face_button_corner = 4344;
		public static final int face_confirm_shape_corner = 4345;
		public static final int face_detect_human_type = 4346;
		public static final int face_guide_anim = 4347;
		/**
		 * face_guide_blink1 holds 4348 and face_guide_blink10 holds 4349, while face_guide_blink2
		 * waits until 4350. blink_anim (4358) comes last because '_' (0x5F) sorts above every
		 * digit. The ten frame names do not run in numeric order.
		 */
		public static final int face_guide_blink1 = 4348;
		public static final int face_guide_blink10 = 4349;
		public static final int face_guide_blink2 = 4350;
		public static final int face_guide_blink3 = 4351;
		public static final int face_guide_blink4 = 4352;
		public static final int face_guide_blink5 = 4353;
		public static final int face_guide_blink6 = 4354;
		public static final int face_guide_blink7 = 4355;
		public static final int face_guide_blink8 = 4356;
		public static final int face_guide_blink9 = 4357;
		public static final int face_guide_blink_anim = 4358;
		/**
		 * face_guide_mouth1 (4359) is followed by mouth10 to mouth13 (4360 to 4363), then mouth2
		 * (4364) to mouth9 (4371), then mouth_anim (4372). The pitch frames at 4373 to 4386 repeat
		 * this layout with thirteen frames.
		 */
		public static final int face_guide_mouth1 = 4359;
		public static final int face_guide_mouth10 = 4360;
		public static final int face_guide_mouth11 = 4361;
		public static final int face_guide_mouth12 = 4362;
		public static final int face_guide_mouth13 = 4363;
		public static final int face_guide_mouth2 = 4364;
		public static final int face_guide_mouth3 = 4365;
		public static final int face_guide_mouth4 = 4366;
		public static final int face_guide_mouth5 = 4367;
		public static final int face_guide_mouth6 = 4368;
		public static final int face_guide_mouth7 = 4369;
		public static final int face_guide_mouth8 = 4370;
		public static final int face_guide_mouth9 = 4371;
		public static final int face_guide_mouth_anim = 4372;
		public static final int face_guide_pitch1 = 4373;
		public static final int face_guide_pitch10 = 4374;
		public static final int face_guide_pitch11 = 4375;
		public static final int face_guide_pitch12 = 4376;
		public static final int face_guide_pitch13 = 4377;
		public static final int face_guide_pitch2 = 4378;
		public static final int face_guide_pitch3 = 4379;
		public static final int face_guide_pitch4 = 4380;
		public static final int face_guide_pitch5 = 4381;
		public static final int face_guide_pitch6 = 4382;
		public static final int face_guide_pitch7 = 4383;
		public static final int face_guide_pitch8 = 4384;
		public static final int face_guide_pitch9 = 4385;
		public static final int face_guide_pitch_anim = 4386;
		public static final int face_guide_point = 4387;
		/**
		 * face_guide_yaw1 (4388) is followed by yaw10 to yaw18 (4389 to 4397), then yaw2 to yaw9
		 * (4398 to 4405), then yaw_anim (4406). Code that builds a frame list from these fields
		 * has to name each one and cannot step through the numbers.
		 */
		public static final int face_guide_yaw1 = 4388;
		public static final int face_guide_yaw10 = 4389;
		public static final int face_guide_yaw11 = 4390;
		public static final int face_guide_yaw12 = 4391;
		public static final int face_guide_yaw13 = 4392;
		public static final int face_guide_yaw14 = 4393;
		public static final int face_guide_yaw15 = 4394;
		public static final int face_guide_yaw16 = 4395;
		public static final int face_guide_yaw17 = 4396;
		public static final int face_guide_yaw18 = 4397;
		public static final int face_guide_yaw2 = 4398;
		public static final int face_guide_yaw3 = 4399;
		public static final int face_guide_yaw4 = 4400;
		public static final int face_guide_yaw5 = 4401;
		public static final int face_guide_yaw6 = 4402;
		public static final int face_guide_yaw7 = 4403;
		public static final int face_guide_yaw8 = 4404;
		public static final int face_guide_yaw9 = 4405;
		public static final int face_guide_yaw_anim = 4406;
		public static final int face_nav_button = 4407;
		public static final int face_nav_dialog_button_shape = 4408;
		public static final int face_nav_dialog_shape = 4409;
		public static final int face_nav_icon = 4410;
		public static final int face_result_icon_fail = 4411;
		public static final int face_result_icon_fail_bg = 4412;
		public static final int face_result_icon_ok = 4413;
		public static final int face_result_icon_ok_bg = 4414;
		public static final int face_step_progress_bar = 4415;
		public static final int face_title_bar_text_back_color = 4416;
		public static final int face_top_back = 4417;
		public static final int face_top_sound_off = 4418;
		public static final int face_top_sound_on = 4419;
		public static final int face_waiting = 4420;
		public static final int face_waiting_gray = 4421;
		public static final int face_warning_exclamatory = 4422;
		public static final int face_win_bg = 4423;
		/**
		 * flash_off (4424) and flash_on (4425) are separate from cer_flash_off (4254) and
		 * cer_flash_on (4255) earlier in this class. "flash_of" sorts before "flash_on" because
		 * 'f' comes before 'n'.
		 */
		public static final int flash_off = 4424;
		public static final int flash_on = 4425;
		public static final int goods_detail_button_important = 4426;
		public static final int goods_detail_button_secondary = 4427;
		public static final int gt3_dialog_shape = 4428;
		public static final int gt3_lin_bg_shape = 4429;
		public static final int gt3_lin_click_shape = 4430;
		public static final int gt3_lin_file_shape = 4431;
		public static final int gt3_lin_success_shape = 4432;
		public static final int gt3_lin_wait_shape = 4433;
		public static final int gt3_new_bind_logo = 4434;
		public static final int gt3_new_error = 4435;
		public static final int gt3logo = 4436;
		public static final int hybrid_xiala = 4437;
		/**
		 * The ic_ drawables take 4438 to 4460. ic_launcher (4446) precedes ic_launcher_background
		 * and ic_launcher_foreground because the bare name comes first. ic_loading_rotate follows
		 * at 4449 because "lo" sorts after "la".
		 */
		public static final int ic_calendar_black_24dp = 4438;
		public static final int ic_check_circle_while_24dp = 4439;
		public static final int ic_clear_black_24dp = 4440;
		public static final int ic_clock_black_24dp = 4441;
		public static final int ic_edit_black_24dp = 4442;
		public static final int ic_keyboard_arrow_left_black_24dp = 4443;
		public static final int ic_keyboard_arrow_right_black_24dp = 4444;
		public static final int ic_keyboard_black_24dp = 4445;
		public static final int ic_launcher = 4446;
		public static final int ic_launcher_background = 4447;
		public static final int ic_launcher_foreground = 4448;
		public static final int ic_loading_rotate = 4449;
		public static final int ic_menu_arrow_down_black_24dp = 4450;
		public static final int ic_menu_arrow_up_black_24dp = 4451;
		public static final int ic_mtrl_checked_circle = 4452;
		public static final int ic_mtrl_chip_checked_black = 4453;
		public static final int ic_mtrl_chip_checked_circle = 4454;
		public static final int ic_mtrl_chip_close_circle = 4455;
		public static final int ic_photo_gray_63dp = 4456;
		public static final int ic_pulltorefresh_arrow = 4457;
		public static final int ic_signal_cellular_0_bar_black_24dp = 4458;
		public static final int ic_vector_pop_bg = 4459;
		public static final int ic_vector_pop_shadow_bg = 4460;
		public static final int inter_connect = 4461;
		public static final int inter_connect_rec = 4462;
		public static final int interactive_apply_num = 4463;
		public static final int kolkie_web_load_icon_error = 4464;
		public static final int lbg_bg_ffc980_ff3c00_12 = 4465;
		public static final int lbg_bg_sdk_take_shot = 4466;
		/**
		 * Holds 4467, the highest drawable value. The next number used in R2 is id's 6294. A value
		 * between 4468 and 6293 matches no field in any nested class.
		 */
		public static final int lbg_map_core_address_nearby_bg = 4467;
	}

    /**
     * dimen holds 402 values, 3657 to 4058, one per field with no gaps. Its fields are declared
     * public final static rather than public static final. Java accepts modifiers in any order, so
     * the meaning is the same. The band ends one below drawable's first value.
     */
    public static final class dimen {

        /**
         * padding_l holds 3657, the lowest dimen value. It sits 801 above color's top value of
         * 2856, so dimen and color numbers cannot be mixed up.
         */
        public final static int padding_l = 3657;

        public final static int personal_center_entry_height = 3658;

        public final static int personal_center_entry_icon = 3659;

        public final static int personal_center_entry_padding_left_right = 3660;

        public final static int personal_center_entry_title_padding = 3661;

        public final static int personal_center_im_num = 3662;

        /**
         * The twelve fields starting here take 3663 to 3674. Their margin names sort as text:
         * margin_12dp (3664), 16dp, 20dp, 24dp, 40dp (3668), then margin_4dp (3669) and margin_8dp
         * (3670). The digits in the names do not set the numeric order.
         */
        public final static int petalpay_sdk_common_56dp = 3663;

        public final static int petalpay_sdk_common_margin_12dp = 3664;

        public final static int petalpay_sdk_common_margin_16dp = 3665;

        public final static int petalpay_sdk_common_margin_20dp = 3666;

        public final static int petalpay_sdk_common_margin_24dp = 3667;

        public final static int petalpay_sdk_common_margin_40dp = 3668;

        public final static int petalpay_sdk_common_margin_4dp = 3669;

        public final static int petalpay_sdk_common_margin_8dp = 3670;

        public final static int petalpay_sdk_custom_dialog_button_height_35dp = 3671;

        public final static int petalpay_sdk_disabled_alpha = 3672;

        public final static int petalpay_sdk_head_line_text_size = 3673;

        public final static int petalpay_sdk_text_size_button_16sp = 3674;

        /**
         * phoneCount_textsize (3675) precedes phoneNum_textsize (3676) because 'C' comes before
         * 'N'. The pickerview_ dimens then take 3677 to 3681. attr pickerview_textSize, with an
         * uppercase 'S', is a different name from dimen pickerview_textsize and holds 0x416
         * (1046).
         */
        public final static int phoneCount_textsize = 3675;

        public final static int phoneNum_textsize = 3676;

        public final static int pickerview_textsize = 3677;

        public final static int pickerview_topbar_btn_textsize = 3678;

        public final static int pickerview_topbar_height = 3679;

        public final static int pickerview_topbar_padding = 3680;

        public final static int pickerview_topbar_title_textsize = 3681;

        /**
         * progress_width holds 3682. attr progress_width is 0x432 (1074) and
         * CoverView_progress_width is 11893. Three classes share the name, each with its own
         * number in its own band.
         */
        public final static int progress_width = 3682;

        public final static int pub_edit_horizontal_margin = 3683;

        public final static int pub_edit_vertical_margin = 3684;

        public final static int public_dialog_loading_icon_height = 3685;

        public final static int public_dialog_loading_icon_width = 3686;

        public final static int public_loading_icon_height = 3687;

        public final static int public_loading_icon_width = 3688;

        public final static int publish_pic_show_controller = 3689;

        /**
         * px1 holds 3690, and px10 follows at 3691, then px100 at 3692. Like the other fields,
         * these sort as text. The number in a px name is part of the name only and gives no hint
         * of the field's value or of its neighbours.
         */
        public final static int px1 = 3690;

        public final static int px10 = 3691;

        public final static int px100 = 3692;

        public final static int px102 = 3693;

        public final static int px104 = 3694;

        public final static int px106 = 3695;

        public final static int px108 = 3696;

        public final static int px11 = 3697;

        public final static int px110 = 3698;

        public final static int px112 = 3699;

        public final static int px114 = 3700;

        public final static int px116 = 3701;

        public final static int px118 = 3702;

        public final static int px12 = 3703;

        public final static int px120 = 3704;

        /**
         * px1200 holds 3705, between px120 (3704) and px122 (3706). After "px120" the next
         * character is '0' in px1200 and '2' in px122, so the four-digit name falls inside the
         * three-digit ones.
         */
        public final static int px1200 = 3705;

        public final static int px122 = 3706;

        public final static int px124 = 3707;

        public final static int px126 = 3708;

        public final static int px128 = 3709;

        public final static int px129 = 3710;

        public final static int px13 = 3711;

        public final static int px132 = 3712;

        public final static int px135 = 3713;

        public final static int px136 = 3714;

        public final static int px14 = 3715;

        public final static int px140 = 3716;

        public final static int px144 = 3717;

        /**
         * px1440 holds 3718, between px144 (3717) and px146 (3719), by the same text rule as
         * px1200. px150 then follows at 3720.
         */
        public final static int px1440 = 3718;

        public final static int px146 = 3719;

        public final static int px150 = 3720;

        public final static int px152 = 3721;

        public final static int px156 = 3722;

        public final static int px16 = 3723;

        public final static int px160 = 3724;

        public final static int px162 = 3725;

        public final static int px166 = 3726;

        public final static int px168 = 3727;

        public final static int px17 = 3728;

        public final static int px170 = 3729;

        public final static int px172 = 3730;

        public final static int px176 = 3731;

        public final static int px18 = 3732;

        public final static int px180 = 3733;

        public final static int px19 = 3734;

        public final static int px190 = 3735;

        public final static int px194 = 3736;

        public final static int px196 = 3737;

        /**
         * px2 holds 3738, 48 above px1 at 3690, because every name that starts with "px1" comes
         * first. px20 and px200 follow at 3739 and 3740.
         */
        public final static int px2 = 3738;

        public final static int px20 = 3739;

        public final static int px200 = 3740;

        public final static int px204 = 3741;

        public final static int px21 = 3742;

        public final static int px210 = 3743;

        public final static int px22 = 3744;

        public final static int px220 = 3745;

        public final static int px226 = 3746;

        public final static int px230 = 3747;

        public final static int px236 = 3748;

        public final static int px24 = 3749;

        public final static int px240 = 3750;

        public final static int px247 = 3751;

        public final static int px250 = 3752;

        public final static int px26 = 3753;

        public final static int px260 = 3754;

        public final static int px262 = 3755;

        public final static int px266 = 3756;

        public final static int px27 = 3757;

        public final static int px272 = 3758;

        public final static int px275 = 3759;

        public final static int px276 = 3760;

        public final static int px28 = 3761;

        public final static int px280 = 3762;

        public final static int px290 = 3763;

        public final static int px292 = 3764;

        public final static int px294 = 3765;

        public final static int px295 = 3766;

        /**
         * px3 holds 3767. px30, px300, px310 and px312 follow at 3768 to 3771, and px32 at 3772
         * comes after them because '2' in the third character exceeds '1'.
         */
        public final static int px3 = 3767;

        public final static int px30 = 3768;

        public final static int px300 = 3769;

        public final static int px310 = 3770;

        public final static int px312 = 3771;

        public final static int px32 = 3772;

        public final static int px320 = 3773;

        public final static int px325 = 3774;

        public final static int px330 = 3775;

        public final static int px334 = 3776;

        public final static int px34 = 3777;

        public final static int px340 = 3778;

        public final static int px35 = 3779;

        public final static int px356 = 3780;

        public final static int px36 = 3781;

        public final static int px360 = 3782;

        public final static int px370 = 3783;

        public final static int px376 = 3784;

        public final static int px38 = 3785;

        public final static int px39 = 3786;

        /**
         * px4 holds 3787, and px40, px400, px42 follow. px5 (3801), px6 (3819), px7 (3827), px8
         * (3835) and px9 (3841) each start their own block in the same way.
         */
        public final static int px4 = 3787;

        public final static int px40 = 3788;

        public final static int px400 = 3789;

        public final static int px42 = 3790;

        public final static int px420 = 3791;

        public final static int px424 = 3792;

        public final static int px434 = 3793;

        public final static int px438 = 3794;

        public final static int px44 = 3795;

        public final static int px46 = 3796;

        public final static int px470 = 3797;

        public final static int px478 = 3798;

        public final static int px48 = 3799;

        public final static int px480 = 3800;

        public final static int px5 = 3801;

        public final static int px50 = 3802;

        public final static int px500 = 3803;

        public final static int px508 = 3804;

        public final static int px516 = 3805;

        public final static int px52 = 3806;

        public final static int px520 = 3807;

        public final static int px530 = 3808;

        public final static int px54 = 3809;

        public final static int px540 = 3810;

        public final static int px545 = 3811;

        public final static int px546 = 3812;

        public final static int px56 = 3813;

        public final static int px560 = 3814;

        public final static int px58 = 3815;

        public final static int px580 = 3816;

        public final static int px59 = 3817;

        public final static int px590 = 3818;

        public final static int px6 = 3819;

        public final static int px60 = 3820;

        public final static int px600 = 3821;

        public final static int px614 = 3822;

        public final static int px62 = 3823;

        public final static int px64 = 3824;

        public final static int px66 = 3825;

        public final static int px68 = 3826;

        public final static int px7 = 3827;

        public final static int px70 = 3828;

        public final static int px700 = 3829;

        public final static int px72 = 3830;

        public final static int px74 = 3831;

        public final static int px76 = 3832;

        public final static int px760 = 3833;

        public final static int px78 = 3834;

        public final static int px8 = 3835;

        public final static int px80 = 3836;

        public final static int px82 = 3837;

        public final static int px84 = 3838;

        public final static int px86 = 3839;

        public final static int px88 = 3840;

        public final static int px9 = 3841;

        public final static int px90 = 3842;

        public final static int px92 = 3843;

        public final static int px94 = 3844;

        public final static int px96 = 3845;

        /**
         * px98 holds 3846, the last of the 157 px fields from 3690. quit_dialog_shortcut_textsize
         * follows at 3847 because 'q' comes after 'p'.
         */
        public final static int px98 = 3846;

        public final static int quit_dialog_shortcut_textsize = 3847;

        public final static int radius_s = 3848;

        /**
         * recent_btn_hight through recent_two_hight take 3849 to 3853, with names as they stand.
         * The recoment_ dimens follow at 3854 because "rece" sorts before "reco".
         */
        public final static int recent_btn_hight = 3849;

        public final static int recent_btn_wight = 3850;

        public final static int recent_none_hight = 3851;

        public final static int recent_one_hight = 3852;

        public final static int recent_two_hight = 3853;

        public final static int recoment_height = 3854;

        public final static int recoment_item_width = 3855;

        public final static int recoment_tel_height = 3856;

        public final static int recoment_text_margin_bottom = 3857;

        /**
         * recoment_view_all_margin (3858) precedes recoment_viewall_height (3859) because, after
         * "view", '_' (0x5F) sorts below 'a' (0x61). recoment_viewall_width follows at 3860.
         */
        public final static int recoment_view_all_margin = 3858;

        public final static int recoment_viewall_height = 3859;

        public final static int recoment_viewall_width = 3860;

        public final static int recruit_margin = 3861;

        public final static int request_dialog_progress_height = 3862;

        public final static int sdk_custom_height = 3863;

        public final static int search_prompt_count_textsize = 3864;

        public final static int search_prompt_item_textsize = 3865;

        /**
         * The seting_ dimens take thirteen values, 3866 to 3878. seting_layout_marginBottom,
         * marginLeft and marginTB follow B, L, T, and seting_view_ names come after the textview_
         * names because "v" follows "t".
         */
        public final static int seting_checkbox_layoutWH = 3866;

        public final static int seting_layout_height = 3867;

        public final static int seting_layout_marginBottom = 3868;

        public final static int seting_layout_marginLeft = 3869;

        public final static int seting_layout_marginTB = 3870;

        public final static int seting_layout_paddingLeft = 3871;

        public final static int seting_textview_marginRight = 3872;

        public final static int seting_textview_marginTop = 3873;

        public final static int seting_textview_paddingBottom = 3874;

        public final static int seting_view_height = 3875;

        public final static int seting_view_item_height = 3876;

        public final static int seting_view_line_height = 3877;

        public final static int seting_view_text_width = 3878;

        /**
         * The share_ dimens take 3879 to 3888. The share_cancel_btn_ names come first, then
         * share_content_height, then the six share_gridview_ names ordered height,
         * horizontalSpacing, margin, margin_tb, verticalSpacing, width.
         */
        public final static int share_cancel_btn_height = 3879;

        public final static int share_cancel_btn_margin = 3880;

        public final static int share_cancel_btn_textsize = 3881;

        public final static int share_content_height = 3882;

        public final static int share_gridview_height = 3883;

        public final static int share_gridview_horizontalSpacing = 3884;

        public final static int share_gridview_margin = 3885;

        public final static int share_gridview_margin_tb = 3886;

        public final static int share_gridview_verticalSpacing = 3887;

        public final static int share_gridview_width = 3888;

        public final static int sift_text_maxlength = 3889;

        public final static int standard_padding = 3890;

        public final static int start_bt_height = 3891;

        public final static int start_bt_margin_bottom = 3892;

        public final static int start_bt_width = 3893;

        public final static int subtitle_corner_radius = 3894;

        public final static int subtitle_outline_width = 3895;

        public final static int subtitle_shadow_offset = 3896;

        public final static int subtitle_shadow_radius = 3897;

        public final static int sun_margin = 3898;

        public final static int tablayout_indicator_size = 3899;

        public final static int tablayout_maxwidth = 3900;

        public final static int template_frame_im_marginR = 3901;

        public final static int template_frame_im_marginT = 3902;

        public final static int template_frame_item_height = 3903;

        public final static int template_frame_item_maintextsize = 3904;

        public final static int template_frame_item_secondtextsize = 3905;

        public final static int template_frame_item_spit_height = 3906;

        public final static int template_frame_title_marginLR = 3907;

        public final static int template_frame_title_width = 3908;

        public final static int template_title_marginLeft = 3909;

        /**
         * The twelve test_ dimens take 3910 to 3921. test_mtrl_calendar_day_cornerSize comes first
         * because "m" precedes "n", and the eleven test_navigation_bar_ names follow in letter
         * order.
         */
        public final static int test_mtrl_calendar_day_cornerSize = 3910;

        public final static int test_navigation_bar_active_item_max_width = 3911;

        public final static int test_navigation_bar_active_item_min_width = 3912;

        public final static int test_navigation_bar_active_text_size = 3913;

        public final static int test_navigation_bar_elevation = 3914;

        public final static int test_navigation_bar_height = 3915;

        public final static int test_navigation_bar_icon_size = 3916;

        public final static int test_navigation_bar_item_max_width = 3917;

        public final static int test_navigation_bar_item_min_width = 3918;

        public final static int test_navigation_bar_label_padding = 3919;

        public final static int test_navigation_bar_shadow_height = 3920;

        public final static int test_navigation_bar_text_size = 3921;

        public final static int text_loading_page_title_size = 3922;

        public final static int text_margin_image = 3923;

        public final static int text_margin_text = 3924;

        public final static int text_size_explanation = 3925;

        public final static int textandiconmargin = 3926;

        public final static int textsize = 3927;

        public final static int tips_text_size = 3928;

        public final static int title_bar_height = 3929;

        public final static int title_bar_textsize = 3930;

        public final static int title_icon_padding = 3931;

        public final static int title_margin = 3932;

        public final static int title_marginLeft = 3933;

        public final static int title_margin_top = 3934;

        public final static int title_rither_button = 3935;

        /**
         * The tooltip_ dimens take 3936 to 3943. tooltip_precise_anchor_extra_offset precedes
         * tooltip_precise_anchor_threshold because 'e' comes before 't', and
         * tooltip_y_offset_non_touch precedes tooltip_y_offset_touch.
         */
        public final static int tooltip_corner_radius = 3936;

        public final static int tooltip_horizontal_padding = 3937;

        public final static int tooltip_margin = 3938;

        public final static int tooltip_precise_anchor_extra_offset = 3939;

        public final static int tooltip_precise_anchor_threshold = 3940;

        public final static int tooltip_vertical_padding = 3941;

        public final static int tooltip_y_offset_non_touch = 3942;

        public final static int tooltip_y_offset_touch = 3943;

        public final static int triangle_offset = 3944;

        public final static int unbind_text_hint_size = 3945;

        public final static int user_agree_margin_bottom = 3946;

        public final static int user_agree_text_margin_left = 3947;

        public final static int user_agree_text_size = 3948;

        public final static int wb_cate_btn_height = 3949;

        public final static int wb_cate_btn_width = 3950;

        public final static int wb_cate_empty_icon_margin = 3951;

        public final static int wb_cate_empty_textsize = 3952;

        public final static int wb_city_search_ablum_height = 3953;

        public final static int wb_copyright_logo = 3954;

        public final static int wb_dialog_button_height = 3955;

        public final static int wb_dialog_button_margin = 3956;

        public final static int wb_dialog_button_size = 3957;

        public final static int wb_dialog_content_margin = 3958;

        public final static int wb_dialog_content_size = 3959;

        public final static int wb_dialog_height = 3960;

        public final static int wb_dialog_listview_divider_height = 3961;

        public final static int wb_dialog_listview_max_height = 3962;

        public final static int wb_dialog_margin = 3963;

        public final static int wb_dialog_title_height = 3964;

        public final static int wb_dialog_title_size = 3965;

        public final static int wb_home_bottom_bar_height = 3966;

        public final static int wb_home_bottom_center_margin = 3967;

        public final static int wb_home_bottom_item_height = 3968;

        public final static int wb_home_bottom_item_margin = 3969;

        public final static int wb_home_bottom_item_width = 3970;

        public final static int wb_home_bottom_lastitem_margin = 3971;

        public final static int wb_home_city_bottom_gap = 3972;

        public final static int wb_home_search_box_height = 3973;

        public final static int wb_home_title_btn_height = 3974;

        public final static int wb_home_title_btn_left_width = 3975;

        public final static int wb_home_title_btn_right_width = 3976;

        public final static int wb_home_title_btn_width = 3977;

        public final static int wb_home_title_height = 3978;

        public final static int wb_home_title_textsize = 3979;

        public final static int wb_home_title_textsize_26 = 3980;

        public final static int wb_hot_city_hight = 3981;

        /**
         * The wb_im_ dimens take fifteen values, 3982 to 3996. wb_im_friend_name_textsize precedes
         * wb_im_friends_home_first_height because, after "friend", '_' sorts below 's'.
         */
        public final static int wb_im_chatroom_bg1_height = 3982;

        public final static int wb_im_content_textsize = 3983;

        public final static int wb_im_friend_name_textsize = 3984;

        public final static int wb_im_friends_home_first_height = 3985;

        public final static int wb_im_friends_home_first_width = 3986;

        public final static int wb_im_item_textsize = 3987;

        public final static int wb_im_login_again_text = 3988;

        public final static int wb_im_manager_group_title_height = 3989;

        public final static int wb_im_manager_group_title_scroll_height = 3990;

        public final static int wb_im_requestloading_error_text = 3991;

        public final static int wb_im_source_cate = 3992;

        public final static int wb_im_source_height = 3993;

        public final static int wb_im_source_title = 3994;

        public final static int wb_im_text_content = 3995;

        public final static int wb_im_time_textsize = 3996;

        public final static int wb_login_marginleft = 3997;

        public final static int wb_login_margintop = 3998;

        public final static int wb_login_tip_marginleft = 3999;

        public final static int wb_login_tip_margintop = 4000;

        public final static int wb_mappop_padding = 4001;

        public final static int wb_mappop_padding_bgbottom = 4002;

        public final static int wb_mappop_padding_bottom = 4003;

        public final static int wb_mappop_padding_right = 4004;

        public final static int wb_mappop_title_width = 4005;

        public final static int wb_publish_mypublish_size = 4006;

        public final static int wb_publish_title_size = 4007;

        public final static int wb_record_btn_bottom = 4008;

        public final static int wb_record_launch_bottom_height = 4009;

        public final static int wb_record_launcher_top_height = 4010;

        public final static int wb_record_margin_20 = 4011;

        public final static int wb_record_margin_left = 4012;

        public final static int wb_record_margin_top = 4013;

        public final static int wb_record_time_height = 4014;

        public final static int wb_record_tip_height = 4015;

        public final static int wb_record_top_height = 4016;

        public final static int wb_sift_layout_height = 4017;

        public final static int wb_sift_list_item_height = 4018;

        public final static int wb_title_btn_city_padding = 4019;

        public final static int wb_title_btn_padding = 4020;

        public final static int wb_title_full_height = 4021;

        public final static int wb_title_height = 4022;

        /**
         * The wbcf_ dimens take 4023 to 4031 and follow wb_title_height (4022) because "wb_" sorts
         * below "wbc". wbcf_size1 and wbcf_size2 close the run at 4030 and 4031.
         */
        public final static int wbcf_dot_margin = 4023;

        public final static int wbcf_dot_size = 4024;

        public final static int wbcf_lips_word_size = 4025;

        public final static int wbcf_protocol_bottom_text_margin = 4026;

        public final static int wbcf_protocol_text_b_size = 4027;

        public final static int wbcf_protocol_title_size = 4028;

        public final static int wbcf_protocol_txt_size = 4029;

        public final static int wbcf_size1 = 4030;

        public final static int wbcf_size2 = 4031;

        /**
         * The weather_ dimens take 27 values, 4032 to 4058. weather_hint_img_height, width, xoff
         * and yoff follow h, w, x, y. The last of them, weather_suggest_text_size, holds the top
         * dimen value.
         */
        public final static int weather_car_desc_margin_left = 4032;

        public final static int weather_car_desc_margin_top = 4033;

        public final static int weather_circle_button_text_size = 4034;

        public final static int weather_circle_num_text_padding_vertical = 4035;

        public final static int weather_circle_num_text_size = 4036;

        public final static int weather_circle_title_text_size = 4037;

        public final static int weather_days_date_text_size = 4038;

        public final static int weather_days_info_text_size = 4039;

        public final static int weather_days_temp_text_size = 4040;

        public final static int weather_detail_day_margin_top = 4041;

        public final static int weather_detail_height = 4042;

        public final static int weather_detail_off_y = 4043;

        public final static int weather_detail_width = 4044;

        public final static int weather_details_icon_size = 4045;

        public final static int weather_hint_img_height = 4046;

        public final static int weather_hint_img_width = 4047;

        public final static int weather_hint_img_xoff = 4048;

        public final static int weather_hint_img_yoff = 4049;

        public final static int weather_iaqi_layout_height = 4050;

        public final static int weather_iaqi_layout_margin_top = 4051;

        public final static int weather_iaqi_title_text_size = 4052;

        public final static int weather_iaqi_value_text_size = 4053;

        public final static int weather_refresh_btn_height = 4054;

        public final static int weather_refresh_btn_width = 4055;

        public final static int weather_suggest_layout_height = 4056;

        public final static int weather_suggest_margin_left = 4057;

        /**
         * Holds 4058, the highest dimen value. drawable's a1 holds 4059, so the two bands meet
         * with no spare number between them.
         */
        public final static int weather_suggest_text_size = 4058;
    }

    /**
     * Values here run without gaps from 1594 to 1679, 86 fields, and do not overlap the dimen
     * range of 3657 to 4058. While the two ranges stay apart, a bare number identifies both the
     * kind and the entry. If they came to overlap, such a number would be ambiguous.
     *
     * Colors run one apart from 2578 to 2856, which is 279 entries, in the same character-code
     * order as attr. Entries are looked up by name; the spacing between two names says nothing
     * about how the colors relate.
     */
    public static final class color {

        /**
         * C_white holds 1594, the lowest color value, one above bool's top of 1593. It precedes
         * every lowercase name because uppercase 'C' (0x43) sorts below 'a' (0x61). That is why it
         * opens the class ahead of the ab_ and abc_ names.
         */
        public final static int C_white = 1594;

        public final static int ab_face_color_alpha40white = 1595;

        public final static int ab_face_color_c_white = 1596;

        public final static int ab_face_color_red = 1597;

        public final static int ab_face_color_white = 1598;

        public final static int ab_face_dialog_content = 1599;

        public final static int ab_face_dialog_negative = 1600;

        public final static int ab_face_dialog_positive = 1601;

        /**
         * The abc_ colors take 27 values, 1602 to 1628. Each _dark name precedes its _light twin:
         * abc_hint_foreground_material_dark is 1609 and abc_hint_foreground_material_light is
         * 1610, because 'd' comes before 'l'.
         */
        public final static int abc_background_cache_hint_selector_material_dark = 1602;

        public final static int abc_background_cache_hint_selector_material_light = 1603;

        public final static int abc_btn_colored_borderless_text_material = 1604;

        public final static int abc_btn_colored_text_material = 1605;

        public final static int abc_color_highlight_material = 1606;

        public final static int abc_decor_view_status_guard = 1607;

        public final static int abc_decor_view_status_guard_light = 1608;

        public final static int abc_hint_foreground_material_dark = 1609;

        public final static int abc_hint_foreground_material_light = 1610;

        public final static int abc_input_method_navigation_guard = 1611;

        public final static int abc_primary_text_disable_only_material_dark = 1612;

        public final static int abc_primary_text_disable_only_material_light = 1613;

        public final static int abc_primary_text_material_dark = 1614;

        public final static int abc_primary_text_material_light = 1615;

        public final static int abc_search_url_text = 1616;

        public final static int abc_search_url_text_normal = 1617;

        public final static int abc_search_url_text_pressed = 1618;

        public final static int abc_search_url_text_selected = 1619;

        public final static int abc_secondary_text_material_dark = 1620;

        public final static int abc_secondary_text_material_light = 1621;

        public final static int abc_tint_btn_checkable = 1622;

        public final static int abc_tint_default = 1623;

        public final static int abc_tint_edittext = 1624;

        public final static int abc_tint_seek_thumb = 1625;

        public final static int abc_tint_spinner = 1626;

        public final static int abc_tint_switch_thumb = 1627;

        public final static int abc_tint_switch_track = 1628;

        /**
         * accent_material_dark (1629) and accent_material_light (1630) follow the abc_ run because
         * "abc" sorts before "acc". The actionsheet_ colors then take 1631 to 1635.
         */
        public final static int accent_material_dark = 1629;

        public final static int accent_material_light = 1630;

        public final static int actionsheet_background = 1631;

        public final static int actionsheet_black = 1632;

        public final static int actionsheet_gray = 1633;

        public final static int actionsheet_pressed = 1634;

        public final static int actionsheet_white = 1635;

        public final static int activity_bg_gray = 1636;

        public final static int activity_main_bg = 1637;

        public final static int agree_toast_bg_color = 1638;

        public final static int alertdialog_text = 1639;

        public final static int aliceblue = 1640;

        public final static int alpha40white = 1641;

        public final static int androidx_core_ripple_material_light = 1642;

        public final static int androidx_core_secondary_text_default_material_light = 1643;

        public final static int antiquewhite = 1644;

        public final static int aqua = 1645;

        public final static int aquamarine = 1646;

        public final static int assistant_gallery_title_bg = 1647;

        public final static int assistant_main_intro_text = 1648;

        public final static int assistant_main_later_enjoy = 1649;

        public final static int assistant_main_start_enjoy = 1650;

        public final static int assistant_verification_help_bg = 1651;

        public final static int assistant_verification_input_prompt = 1652;

        public final static int assistant_verification_prompt = 1653;

        public final static int assistant_verification_verify_text = 1654;

        public final static int azure = 1655;

        public final static int backgroud_gray = 1656;

        public final static int backgroud_white = 1657;

        public final static int background_floating_material_dark = 1658;

        public final static int background_floating_material_light = 1659;

        public final static int background_material_dark = 1660;

        public final static int background_material_light = 1661;

        public final static int baselive_bg = 1662;

        public final static int baselive_img_bg = 1663;

        public final static int beige = 1664;

        public final static int binding_detail_text = 1665;

        public final static int binding_list_text = 1666;

        public final static int bisque = 1667;

        /**
         * black (1668), black50 (1669), black70 (1670) and blanchedalmond (1671) sort bare name,
         * then digits, then "blan", because every digit is below every letter and 'c' comes before
         * 'n'.
         */
        public final static int black = 1668;

        public final static int black50 = 1669;

        public final static int black70 = 1670;

        public final static int blanchedalmond = 1671;

        /**
         * blue (1672), blue_ctc, blue_dark, blue_fill and blue_light (1673 to 1676) and blueviolet
         * (1677) follow that order because '_' (0x5F) sorts below 'v' (0x76).
         */
        public final static int blue = 1672;

        public final static int blue_ctc = 1673;

        public final static int blue_dark = 1674;

        public final static int blue_fill = 1675;

        public final static int blue_light = 1676;

        public final static int blueviolet = 1677;

        public final static int bright_foreground_disabled_material_dark = 1678;

        public final static int bright_foreground_disabled_material_light = 1679;
        public static final int text_color_main=2578;
        public static final int text_gray=2579;
        public static final int text_red=2580;
        public static final int text_title_loading_page=2581;
        public static final int text_white=2582;
        public static final int third_transparent_black=2583;
        public static final int thistle=2584;
        public static final int title_background_night=2585;
        public static final int title_background_sun=2586;
        public static final int title_bottom_line=2587;
        public static final int title_header_background_night=2588;
        public static final int toast_bg_color=2589;
        public static final int toast_black=2590;
        public static final int tomato=2591;
        public static final int tooltip_background_dark=2592;
        public static final int tooltip_background_light=2593;
        public static final int top_radiobutton_textcolor=2594;
        public static final int toyger_circle_progress_foreground=2595;
        public static final int tran_gray=2596;
        public static final int tran_white=2597;
        public static final int transit_color_select=2598;
        public static final int translucent=2599;
        public static final int transparency_65=2600;
        public static final int transparent=2601;
        public static final int transparent_black=2602;
        public static final int transparent_dark=2603;
        public static final int turquoise=2604;
        public static final int unchecked_login_button=2605;
        public static final int unlogin_bg_grey=2606;
        public static final int unlogin_text_grey=2607;
        public static final int update_dialog_text_color=2608;
        public static final int view_bg=2609;
        public static final int viewfinder_frame=2610;
        public static final int viewfinder_laser=2611;
        public static final int viewfinder_mask=2612;
        public static final int violet=2613;
        public static final int voice_text=2614;
        public static final int wb_background=2615;
        public static final int wb_btn_disable=2616;
        public static final int wb_dialog=2617;
        public static final int wb_dialog_listview_item_normal=2618;
        public static final int wb_dialog_listview_item_press=2619;
        public static final int wb_empty_search_history_textcolor=2620;
        public static final int wb_groupbuy_div=2621;
        public static final int wb_groupbuy_sec_bg=2622;
        public static final int wb_home_search_btn_textcolor=2623;
        public static final int wb_home_search_header_textcolor=2624;
        public static final int wb_home_search_item_color=2625;
        public static final int wb_home_search_item_press_color=2626;
        public static final int wb_home_search_listview_divider=2627;
        public static final int wb_home_search_progress_color=2628;
        public static final int wb_home_search_prompt_count_color=2629;
        public static final int wb_im_bg=2630;
        public static final int wb_im_btn_unenabled=2631;
        public static final int wb_im_friend_list_item_normal_color=2632;
        public static final int wb_im_friend_list_item_pressed_color=2633;
        public static final int wb_im_line=2634;
        public static final int wb_im_manager_group_text_normal_color=2635;
        public static final int wb_im_manager_group_text_pressed_color=2636;
        public static final int wb_im_pressed=2637;
        public static final int wb_im_quick_line=2638;
        public static final int wb_list_item_pressed=2639;
        public static final int wb_login_text=2640;
        public static final int wb_new_title=2641;
        public static final int wb_progress_center_color=2642;
        public static final int wb_progress_end_color=2643;
        public static final int wb_progress_start_color=2644;
        public static final int wb_quit_dialog_color=2645;
        public static final int wb_record_sec_color=2646;
        public static final int wb_record_time_color=2647;
        public static final int wb_request_loading_color=2648;
        public static final int wb_request_loading_color_5_0=2649;
        public static final int wb_separator_line=2650;
        public static final int wb_sift_btn_text_normal=2651;
        public static final int wb_sift_btn_text_pressed=2652;
        public static final int wb_sift_list_div=2653;
        public static final int wb_sift_list_first_text=2654;
        public static final int wb_sift_list_more_div=2655;
        public static final int wb_sift_list_second_text=2656;
        public static final int wb_sift_logo_press=2657;
        public static final int wb_sift_more_content_select=2658;
        public static final int wb_sift_more_content_selnormal=2659;
        public static final int wb_sift_more_text_back=2660;
        public static final int wb_textedit_hit=2661;
        public static final int wb_title=2662;
        public static final int wb_title_text_color=2663;
        public static final int wb_title_text_disabled=2664;
        public static final int wb_title_text_normal=2665;
        public static final int wb_title_text_pressed=2666;
        public static final int wbcf_50_black=2667;
        public static final int wbcf_80_black=2668;
        public static final int wbcf_black=2669;
        public static final int wbcf_black_text=2670;
        public static final int wbcf_button_color_press=2671;
        public static final int wbcf_custom_auth_back_tint=2672;
        public static final int wbcf_custom_auth_bg=2673;
        public static final int wbcf_custom_auth_btn_checked_bg=2674;
        public static final int wbcf_custom_auth_btn_text_checked=2675;
        public static final int wbcf_custom_auth_btn_text_unchecked=2676;
        public static final int wbcf_custom_auth_btn_unchecked_bg=2677;
        public static final int wbcf_custom_auth_detail_text=2678;
        public static final int wbcf_custom_auth_name_text=2679;
        public static final int wbcf_custom_auth_text=2680;
        public static final int wbcf_custom_auth_title=2681;
        public static final int wbcf_custom_auth_title_bar=2682;
        public static final int wbcf_custom_border=2683;
        public static final int wbcf_custom_border_error=2684;
        public static final int wbcf_custom_customer_tip_text=2685;
        public static final int wbcf_custom_dialog_bg=2686;
        public static final int wbcf_custom_dialog_left_text=2687;
        public static final int wbcf_custom_dialog_right_text=2688;
        public static final int wbcf_custom_dialog_text=2689;
        public static final int wbcf_custom_dialog_title_text=2690;
        public static final int wbcf_custom_initial_border=2691;
        public static final int wbcf_custom_long_tip_bg=2692;
        public static final int wbcf_custom_long_tip_text=2693;
        public static final int wbcf_custom_tips_text=2694;
        public static final int wbcf_custom_tips_text_error=2695;
        public static final int wbcf_custom_verify_back_tint=2696;
        public static final int wbcf_custom_verify_bg=2697;
        public static final int wbcf_customer_long_tip_bg_black=2698;
        public static final int wbcf_customer_long_tip_bg_white=2699;
        public static final int wbcf_customer_tip_text=2700;
        public static final int wbcf_customer_tip_white=2701;
        public static final int wbcf_gray_gap=2702;
        public static final int wbcf_grey_bg=2703;
        public static final int wbcf_grey_text=2704;
        public static final int wbcf_guide_black_bg=2705;
        public static final int wbcf_guide_text=2706;
        public static final int wbcf_guide_text_black=2707;
        public static final int wbcf_guide_text_title=2708;
        public static final int wbcf_guide_title_white=2709;
        public static final int wbcf_initial_border=2710;
        public static final int wbcf_light_tint_color=2711;
        public static final int wbcf_light_tips_white=2712;
        public static final int wbcf_line_color=2713;
        public static final int wbcf_loading_dot=2714;
        public static final int wbcf_orange_border=2715;
        public static final int wbcf_orange_theme_black_text=2716;
        public static final int wbcf_orange_theme_blue_text=2717;
        public static final int wbcf_orange_theme_dark_blue=2718;
        public static final int wbcf_orange_theme_dark_grey=2719;
        public static final int wbcf_orange_theme_grey_text=2720;
        public static final int wbcf_orange_theme_light_grey=2721;
        public static final int wbcf_orange_theme_red=2722;
        public static final int wbcf_permission_tip_bg=2723;
        public static final int wbcf_protocol_bg_blue=2724;
        public static final int wbcf_protocol_bg_blue_white=2725;
        public static final int wbcf_protocol_title_text_blue=2726;
        public static final int wbcf_protocol_title_text_blue_white=2727;
        public static final int wbcf_protocol_unchecked=2728;
        public static final int wbcf_red=2729;
        public static final int wbcf_red_white=2730;
        public static final int wbcf_result_text=2731;
        public static final int wbcf_sdk_base_blue=2732;
        public static final int wbcf_sdk_base_blue_white=2733;
        public static final int wbcf_sdk_guide_bg=2734;
        public static final int wbcf_sdk_light_blue=2735;
        public static final int wbcf_sdk_verify_bg=2736;
        public static final int wbcf_tips_color_white=2737;
        public static final int wbcf_title_bar_bg=2738;
        public static final int wbcf_translucent_background=2739;
        public static final int wbcf_upload_bg=2740;
        public static final int wbcf_white=2741;
        public static final int zenvelor_black=2742;
        public static final int zenvelor_white=2743;
        public static final int wbvideoapp__more_baseview=2744;
        public static final int wbvideoapp_base_text_color=2745;
        public static final int wbvideoapp_bg1=2746;
        public static final int wbvideoapp_bg_black1=2747;
        public static final int wbvideoapp_black=2748;
        public static final int wbvideoapp_colorWrite=2749;
        public static final int wbvideoapp_dialog_focus=2750;
        public static final int wbvideoapp_dialog_normal=2751;
        public static final int wbvideoapp_live_colorRed=2752;
        public static final int wbvideoapp_live_colorWrite=2753;
        public static final int wbvideoapp_live_comment_content_color=2754;
        public static final int wbvideoapp_live_edittext_hintColor=2755;
        public static final int wbvideoapp_live_filterview=2756;
        public static final int wbvideoapp_live_hiTextColor=2757;
        public static final int wbvideoapp_live_liveBaseColor=2758;
        public static final int wbvideoapp_live_liveCommentEdit=2759;
        public static final int wbvideoapp_live_morepopwindow=2760;
        public static final int wbvideoapp_live_share_background=2761;
        public static final int wbvideoapp_live_watcherCountColor=2762;
        public static final int wbvideoapp_login_divider=2763;
        public static final int wbvideoapp_login_outer=2764;
        public static final int wbvideoapp_long_video_hardpray=2765;
        public static final int wbvideoapp_more_selectFilterView=2766;
        public static final int wbvideoapp_player_CommentEdit=2767;
        public static final int wbvideoapp_player_baseColor=2768;
        public static final int wbvideoapp_player_colorWrite=2769;
        public static final int wbvideoapp_player_facekey=2770;
        public static final int wbvideoapp_progress_background=2771;
        public static final int wbvideoapp_recorder_more_baseview=2772;
        public static final int wbvideoapp_text_shadow_color=2773;
        public static final int wbvideoapp_usercenter_bottomTab=2774;
        public static final int wbvideoapp_usercenter_colorAccent=2775;
        public static final int wbvideoapp_usercenter_colorOnline=2776;
        public static final int wbvideoapp_usercenter_colorPrimary=2777;
        public static final int wbvideoapp_usercenter_colorPrimaryDark=2778;
        public static final int wbvideoapp_usercenter_colorWrite=2779;
        public static final int wbvideoapp_usercenter_hardpray=2780;
        public static final int wbvideoapp_usercenter_softpray=2781;
        public static final int wbvideoapp_white=2782;
        public static final int wbvideoapp_white_trans=2783;
        public static final int wbvideoapptransparent=2784;
        public static final int weather_bg_color_good=2785;
        public static final int weather_bg_color_hp=2786;
        public static final int weather_bg_color_lp=2787;
        public static final int weather_bg_color_moderate=2788;
        public static final int weather_bg_color_mp=2789;
        public static final int weather_bg_color_ssp=2790;
        public static final int weather_bg_end_color_sp=2791;
        public static final int weather_bottom_bg_color_good=2792;
        public static final int weather_bottom_bg_color_hp=2793;
        public static final int weather_bottom_bg_color_lp=2794;
        public static final int weather_bottom_bg_color_moderate=2795;
        public static final int weather_bottom_bg_color_mp=2796;
        public static final int weather_bottom_bg_color_sp=2797;
        public static final int weather_bottom_bg_color_ssp=2798;
        public static final int weather_bottom_date_text_color_good=2799;
        public static final int weather_bottom_date_text_color_hp=2800;
        public static final int weather_bottom_date_text_color_lp=2801;
        public static final int weather_bottom_date_text_color_moderate=2802;
        public static final int weather_bottom_date_text_color_mp=2803;
        public static final int weather_bottom_date_text_color_sp=2804;
        public static final int weather_bottom_date_text_color_ssp=2805;
        public static final int weather_btn_bg_color_good=2806;
        public static final int weather_btn_bg_color_hp=2807;
        public static final int weather_btn_bg_color_lp=2808;
        public static final int weather_btn_bg_color_moderate=2809;
        public static final int weather_btn_bg_color_mp=2810;
        public static final int weather_btn_bg_color_sp=2811;
        public static final int weather_btn_bg_color_ssp=2812;
        public static final int weather_cicle_bg_color_good=2813;
        public static final int weather_cicle_bg_color_hp=2814;
        public static final int weather_cicle_bg_color_lp=2815;
        public static final int weather_cicle_bg_color_moderate=2816;
        public static final int weather_cicle_bg_color_mp=2817;
        public static final int weather_cicle_bg_color_sp=2818;
        public static final int weather_cicle_bg_color_ssp=2819;
        public static final int weather_circle_trans_white_color=2820;
        public static final int weather_circle_white_color=2821;
        public static final int weather_dark_purple=2822;
        public static final int weather_green=2823;
        public static final int weather_iaqi_divider_color_good=2824;
        public static final int weather_iaqi_divider_color_hp=2825;
        public static final int weather_iaqi_divider_color_lp=2826;
        public static final int weather_iaqi_divider_color_moderate=2827;
        public static final int weather_iaqi_divider_color_mp=2828;
        public static final int weather_iaqi_divider_color_sp=2829;
        public static final int weather_iaqi_divider_color_ssp=2830;
        public static final int weather_iaqi_text_color_good=2831;
        public static final int weather_iaqi_text_color_hp=2832;
        public static final int weather_iaqi_text_color_lp=2833;
        public static final int weather_iaqi_text_color_moderate=2834;
        public static final int weather_iaqi_text_color_mp=2835;
        public static final int weather_iaqi_text_color_sp=2836;
        public static final int weather_iaqi_text_color_ssp=2837;
        public static final int weather_light_green=2838;
        public static final int weather_orange=2839;
        public static final int weather_purple=2840;
        public static final int weather_red=2841;
        public static final int wheat=2842;
        public static final int white=2843;
        public static final int white80=2844;
        public static final int whiteBackground=2845;
        public static final int white_press=2846;
        public static final int white_title=2847;
        public static final int whitesmoke=2848;
        public static final int xa_red=2849;
        public static final int yellow=2850;
        public static final int yellow_dark=2851;
        public static final int yellow_light=2852;
        public static final int zxing_hint_background_color=2853;
        public static final int zxing_possible_result_points=2854;
        public static final int zxing_result_view=2855;
        public static final int zxing_viewfinder_mask=2856;
    }
    /**
     * Every field in these nested classes is a static final int set from a literal, so Java treats
     * it as a compile-time constant. The number is copied into each class that reads it when that
     * class is compiled. A changed value here does not reach code built against the old one until
     * that code is compiled again. The same property lets these names appear as switch case labels
     * and as annotation arguments, where a value read only at run time would not be accepted.
     *
     * Every field in this group is static, final and set from an int literal, so each is a
     * compile-time constant. Java copies such a value into each class that reads it instead of
     * looking it up at run time. A caller compiled against one value keeps it until that caller is
     * itself recompiled, so a changed value here only reaches callers rebuilt along with it. Being
     * constants, these fields may also appear where Java requires a constant expression, such as
     * annotation arguments and the case labels of a switch.
     */
    public static final class attr {
        public static final int actionBarDivider=170;
        public static final int actionBarItemBackground=171;
        public static final int actionBarPopupTheme=172;
        public static final int actionBarSize=173;
        public static final int actionBarSplitStyle=174;
        public static final int actionBarStyle=175;
        public static final int actionBarTabBarStyle=176;
        public static final int actionBarTabStyle=177;
        public static final int actionBarTabTextStyle=178;
        public static final int actionBarTheme=179;
        public static final int actionBarWidgetTheme=180;
        public static final int actionButtonStyle=181;
        public static final int actionDropDownStyle=182;
        public static final int actionLayout=183;
        public static final int actionMenuTextAppearance=184;
        public static final int actionMenuTextColor=185;
        public static final int actionModeBackground=186;
        public static final int actionModeCloseButtonStyle=187;
        public static final int actionModeCloseContentDescription=188;
        public static final int actionModeCloseDrawable=189;
        public static final int actionModeCopyDrawable=190;
        public static final int actionModeCutDrawable=191;
        public static final int actionModeFindDrawable=192;
        public static final int actionModePasteDrawable=193;
        public static final int actionModePopupWindowStyle=194;
        public static final int actionModeSelectAllDrawable=195;
        public static final int actionModeShareDrawable=196;
        public static final int actionModeSplitBackground=197;
        public static final int actionModeStyle=198;
        public static final int actionModeTheme=199;
        public static final int actionModeWebSearchDrawable=200;
        public static final int actionOverflowButtonStyle=201;
        public static final int actionOverflowMenuStyle=202;
        public static final int actionProviderClass=203;
        public static final int actionTextColorAlpha=204;
        public static final int actionViewClass=205;
        public static final int activityChooserViewStyle=206;
        public static final int actualImageResource=207;
        public static final int actualImageScaleType=208;
        public static final int actualImageUri=209;
        public static final int alertDialogButtonGroupStyle=210;
        public static final int alertDialogCenterButtons=211;
        public static final int alertDialogStyle=212;
        public static final int alertDialogTheme=213;
        public static final int allowStacking=214;
        public static final int alpha=215;
        public static final int alphabeticModifiers=216;
        public static final int altSrc=217;
        public static final int animate=218;
        public static final int animate_relativeTo=219;
        public static final int animationMode=220;
        public static final int appBarLayoutStyle=221;
        public static final int applyMotionScene=222;
        public static final int arcMode=223;
        public static final int arrowHeadLength=224;
        public static final int arrowShaftLength=225;
        public static final int aspectRatio=226;
        public static final int aspectRatioX=227;
        public static final int aspectRatioY=228;
        public static final int attributeName=229;
        public static final int autoCompleteTextViewStyle=230;
        public static final int autoFocus=231;
        public static final int autoSizeMaxTextSize=232;
        public static final int autoSizeMinTextSize=233;
        public static final int autoSizePresetSizes=234;
        public static final int autoSizeStepGranularity=235;
        public static final int autoSizeTextType=236;
        public static final int autoTransition=237;
        public static final int backColor=238;
        public static final int backWidth=239;
        public static final int background=240;
        public static final int backgroundColor=241;
        public static final int backgroundImage=242;
        public static final int backgroundInsetBottom=243;
        public static final int backgroundInsetEnd=244;
        public static final int backgroundInsetStart=245;
        public static final int backgroundInsetTop=246;
        public static final int backgroundOverlayColorAlpha=247;
        public static final int backgroundSplit=248;
        public static final int backgroundStacked=249;
        public static final int backgroundTint=250;
        public static final int backgroundTintMode=251;
        public static final int badgeGravity=252;
        public static final int badgeStyle=253;
        public static final int badgeTextColor=254;
        public static final int barLength=255;
        public static final int barrierAllowsGoneWidgets=256;
        public static final int barrierDirection=257;
        public static final int barrierMargin=258;
        public static final int behavior_autoHide=259;
        public static final int behavior_autoShrink=260;
        public static final int behavior_draggable=261;
        public static final int behavior_expandedOffset=262;
        public static final int behavior_fitToContents=263;
        public static final int behavior_halfExpandedRatio=264;
        public static final int behavior_hideable=265;
        public static final int behavior_overlapTop=266;
        public static final int behavior_peekHeight=267;
        public static final int behavior_saveFlags=268;
        public static final int behavior_skipCollapsed=269;
        public static final int big_circle_color=270;
        public static final int big_circle_radio=271;
        public static final int big_circle_width=272;
        public static final int borderWidth=273;
        public static final int border_color=274;
        public static final int border_width=275;
        public static final int borderlessButtonStyle=276;
        public static final int bottomAppBarStyle=277;
        public static final int bottomLeftRadius=278;
        public static final int bottomNavigationStyle=279;
        public static final int bottomRightRadius=280;
        public static final int bottomSheetDialogTheme=281;
        public static final int bottomSheetStyle=282;
        public static final int bottom_line_height=283;
        public static final int bottom_line_normal_color=284;
        public static final int bottom_line_selected_color=285;
        public static final int boxBackgroundColor=286;
        public static final int boxBackgroundMode=287;
        public static final int boxCollapsedPaddingTop=288;
        public static final int boxCornerRadiusBottomEnd=289;
        public static final int boxCornerRadiusBottomStart=290;
        public static final int boxCornerRadiusTopEnd=291;
        public static final int boxCornerRadiusTopStart=292;
        public static final int boxStrokeColor=293;
        public static final int boxStrokeErrorColor=294;
        public static final int boxStrokeWidth=295;
        public static final int boxStrokeWidthFocused=296;
        public static final int brightness=297;
        public static final int buttonBarButtonStyle=298;
        public static final int buttonBarNegativeButtonStyle=299;
        public static final int buttonBarNeutralButtonStyle=300;
        public static final int buttonBarPositiveButtonStyle=301;
        public static final int buttonBarStyle=302;
        public static final int buttonCompat=303;
        public static final int buttonGravity=304;
        public static final int buttonIconDimen=305;
        public static final int buttonPanelSideLayout=306;
        public static final int buttonStyle=307;
        public static final int buttonStyleSmall=308;
        public static final int buttonTint=309;
        public static final int buttonTintMode=310;
        public static final int c_background_color=311;
        public static final int c_circle_starting_degree=312;
        public static final int c_finished_color=313;
        public static final int c_finished_stroke_width=314;
        public static final int c_inner_bottom_text=315;
        public static final int c_inner_bottom_text_color=316;
        public static final int c_inner_bottom_text_size=317;
        public static final int c_max=318;
        public static final int c_prefix_text=319;
        public static final int c_progress=320;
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

        public static final int panelMenuListTheme=0x3ff;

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

        public static final int suffixTextColor=0x51d;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=1586;
        public static final int abc_allow_stacked_button_bar=1587;
        public static final int abc_config_actionMenuItemAllCaps=1588;
        public static final int abc_config_closeDialogWhenTouchOutside=1589;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1590;
        public static final int default_circle_indicator_centered=1591;
        public static final int default_circle_indicator_snap=1592;
        public static final int mtrl_btn_textappearance_all_caps=1593;
    }
}
