package com.dortefen.wbvideoandroidapp.editor;

/**
 * Holder for int constants that are used only through static access, so no instance of this class
 * is ever needed. Every field below is a static final int set from a literal, which makes it a
 * compile-time constant. Java copies such values into each class that reads them when that class
 * is compiled. After any value here changes, every user must be recompiled, or it keeps the old
 * number.
 */
public final class R2 {
  /**
   * Holds 300 style constants numbered from 0x270e (9998) to 0x2839 (10297), one apart with no
   * gaps. Because 0x2839 - 0x270e = 0x12b = 299, each value is used exactly once. Being
   * compile-time constants, they can serve as annotation arguments and switch case labels. A
   * switch that lists two names sharing one value would fail to compile with a duplicate label, so
   * keep the values distinct.
   */
  public static final class style {
    /**
     * Names run in plain character-code order and the values rise with them. Inserting a name in
     * its sorted place therefore moves every later value up by one. For example, one new entry
     * just above BottomDialog would shift BottomDialog from 0x27f0 to 0x27f1 and the last entry
     * from 0x2839 to 0x283a.
     */
    public static final int Base_AlertDialog_AppCompat = 0x270e;
    public static final int Base_AlertDialog_AppCompat_Light = 0x270f;
    public static final int Base_Animation_AppCompat_Dialog = 0x2710;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x2711;
    public static final int Base_Animation_AppCompat_Tooltip = 0x2712;
    public static final int Base_CardView = 0x2713;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x2714;
    public static final int Base_DialogWindowTitle_AppCompat = 0x2715;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x2716;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x2717;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x2718;
    public static final int Base_TextAppearance_AppCompat = 0x2719;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x271a;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x271b;
    public static final int Base_TextAppearance_AppCompat_Button = 0x271c;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x271d;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x271e;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x271f;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x2720;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x2721;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x2722;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x2723;
    public static final int Base_TextAppearance_AppCompat_Large = 0x2724;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x2725;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x2726;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x2727;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x2728;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x2729;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x272a;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x272b;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x272c;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x272d;
    public static final int Base_TextAppearance_AppCompat_Small = 0x272e;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x272f;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x2730;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x2731;
    public static final int Base_TextAppearance_AppCompat_Title = 0x2732;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x2733;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x2734;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x2735;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x2736;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x2737;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x2738;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x2739;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x273a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x273b;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x273c;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x273d;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x273e;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x273f;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x2740;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x2741;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x2742;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x2743;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x2744;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x2745;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x2746;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x2747;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x2748;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x2749;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x274a;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x274b;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x274c;
    /**
     * ThemeOverlay entries sort ahead of the Theme_ entries because 'O' (0x4f) has a lower code
     * than '_' (0x5f). The ordering goes character by character, not word by word.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x274d;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x274e;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x274f;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x2750;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x2751;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x2752;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x2753;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x2754;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x2755;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x2756;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x2757;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x2758;
    /**
     * The Base_Theme_ run starts here at 0x2759, directly after the last Base_ThemeOverlay_ value
     * 0x2758, so the two groups touch with no gap.
     */
    public static final int Base_Theme_AppCompat = 0x2759;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x275a;
    public static final int Base_Theme_AppCompat_Dialog = 0x275b;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x275c;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x275d;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x275e;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x275f;
    public static final int Base_Theme_AppCompat_Light = 0x2760;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x2761;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x2762;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x2763;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x2764;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x2765;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x2766;
    public static final int Base_Theme_MaterialComponents = 0x2767;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x2768;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x2769;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x276a;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x276b;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x276c;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x276d;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x276e;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x276f;
    public static final int Base_Theme_MaterialComponents_Light = 0x2770;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x2771;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x2772;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x2773;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x2774;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x2775;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x2776;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x2777;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x2778;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x2779;
    /**
     * Digits also compare as characters, not as numbers. That is why V11 (0x277a), V12, V14, V21,
     * V22, V23, V26 and V28 all come before V7 (0x279f): '1' and '2' sort below '7'.
     */
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x277a;
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x277b;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x277c;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x277d;
    public static final int Base_V12_Widget_AppCompat_EditText = 0x277e;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x277f;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x2780;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x2781;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x2782;
    public static final int Base_V14_Theme_MaterialComponents = 0x2783;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x2784;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x2785;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x2786;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x2787;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x2788;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x2789;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x278a;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x278b;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x278c;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x278d;
    public static final int Base_V21_Theme_AppCompat = 0x278e;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x278f;
    public static final int Base_V21_Theme_AppCompat_Light = 0x2790;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x2791;
    public static final int Base_V21_Theme_MaterialComponents = 0x2792;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x2793;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x2794;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x2795;
    public static final int Base_V22_Theme_AppCompat = 0x2796;
    public static final int Base_V22_Theme_AppCompat_Light = 0x2797;
    public static final int Base_V23_Theme_AppCompat = 0x2798;
    public static final int Base_V23_Theme_AppCompat_Light = 0x2799;
    public static final int Base_V26_Theme_AppCompat = 0x279a;
    public static final int Base_V26_Theme_AppCompat_Light = 0x279b;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x279c;
    public static final int Base_V28_Theme_AppCompat = 0x279d;
    public static final int Base_V28_Theme_AppCompat_Light = 0x279e;
    /**
     * The V7 run begins at 0x279f, one past the last V28 value 0x279e.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x279f;
    public static final int Base_V7_Theme_AppCompat = 0x27a0;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x27a1;
    public static final int Base_V7_Theme_AppCompat_Light = 0x27a2;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x27a3;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x27a4;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x27a5;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x27a6;
    /**
     * Base_Widget_ follows every Base_V entry because 'W' (0x57) sorts after 'V' (0x56).
     */
    public static final int Base_Widget_AppCompat_ActionBar = 0x27a7;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x27a8;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x27a9;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x27aa;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x27ab;
    public static final int Base_Widget_AppCompat_ActionButton = 0x27ac;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x27ad;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x27ae;
    public static final int Base_Widget_AppCompat_ActionMode = 0x27af;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x27b0;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x27b1;
    public static final int Base_Widget_AppCompat_Button = 0x27b2;
    public static final int Base_Widget_AppCompat_ButtonBar = 0x27b3;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x27b4;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x27b5;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x27b6;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x27b7;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x27b8;
    public static final int Base_Widget_AppCompat_Button_Small = 0x27b9;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x27ba;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x27bb;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x27bc;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x27bd;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x27be;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x27bf;
    public static final int Base_Widget_AppCompat_EditText = 0x27c0;
    public static final int Base_Widget_AppCompat_ImageButton = 0x27c1;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x27c2;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x27c3;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x27c4;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x27c5;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x27c6;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x27c7;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x27c8;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x27c9;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x27ca;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x27cb;
    public static final int Base_Widget_AppCompat_ListView = 0x27cc;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x27cd;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x27ce;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x27cf;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x27d0;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x27d1;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x27d2;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x27d3;
    public static final int Base_Widget_AppCompat_RatingBar = 0x27d4;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x27d5;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x27d6;
    public static final int Base_Widget_AppCompat_SearchView = 0x27d7;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x27d8;
    public static final int Base_Widget_AppCompat_SeekBar = 0x27d9;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x27da;
    public static final int Base_Widget_AppCompat_Spinner = 0x27db;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x27dc;
    public static final int Base_Widget_AppCompat_TextView = 0x27dd;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x27de;
    public static final int Base_Widget_AppCompat_Toolbar = 0x27df;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x27e0;
    public static final int Base_Widget_Design_AppBarLayout = 0x27e1;
    public static final int Base_Widget_Design_TabLayout = 0x27e2;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x27e3;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x27e4;
    public static final int Base_Widget_MaterialComponents_Chip = 0x27e5;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x27e6;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x27e7;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x27e8;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x27e9;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x27ea;
    public static final int Base_Widget_MaterialComponents_Slider = 0x27eb;
    public static final int Base_Widget_MaterialComponents_Snackbar = 0x27ec;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x27ed;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x27ee;
    public static final int Base_Widget_MaterialComponents_TextView = 0x27ef;
    /**
     * The first name outside the Base_ prefix. Its value is 0x27f0 = 0x270e + 226, matching the
     * 226 Base_ entries above it, which run from 0x270e to 0x27ef.
     */
    public static final int BottomDialog = 0x27f0;
    public static final int BottomDialogAnimation = 0x27f1;
    public static final int BottomDialogAnimation2 = 0x27f2;
    public static final int BottomSingleButtonStyle = 0x27f3;
    public static final int BottomSingleButtonStyleRed = 0x27f4;
    public static final int BottomToTopAnim = 0x27f5;
    public static final int BottomViewTheme_Defalut = 0x27f6;
    public static final int CaptchaDialogStyle = 0x27f7;
    /**
     * CardView and its two variants keep the rising order after Certify is skipped. 'a' in
     * CardView sorts below 'e' in Certify, so CardView takes 0x27f8 and Certify_ActionStyle takes
     * 0x27fb.
     */
    public static final int CardView = 0x27f8;
    public static final int CardView_Dark = 0x27f9;
    public static final int CardView_Light = 0x27fa;
    public static final int Certify_ActionStyle = 0x27fb;
    public static final int Certify_AlertDialog_AppCompat = 0x27fc;
    public static final int Certify_Alert_Button = 0x27fd;
    public static final int Certify_Alert_Translucent = 0x27fe;
    public static final int Certify_AppCompat = 0x27ff;
    public static final int Certify_AppCompat_Dark = 0x2800;
    public static final int Certify_AppCompat_Ganji = 0x2801;
    public static final int Certify_AppCompat_Notitle = 0x2802;
    public static final int Certify_AppCompat_Translate = 0x2803;
    public static final int Certify_Bottom_menu = 0x2804;
    public static final int Certify_Button = 0x2805;
    public static final int Certify_DialogActivityStyle = 0x2806;
    public static final int Certify_SheetAnimation = 0x2807;
    public static final int Certify_TabLayout = 0x2808;
    public static final int Certify_ThemeOverlay_AppCompat = 0x2809;
    public static final int Certify_Window_Title = 0x280a;
    public static final int DarkActionBar_Slide = 0x280b;
    public static final int DarkActionBar_Slide_Animation = 0x280c;
    public static final int DialogButtonTextStyle = 0x280d;
    public static final int DialogWithAnim = 0x280e;
    /**
     * DialogfragmentFullscreen comes after DialogWithAnim because lowercase 'f' (0x66) has a
     * higher code than uppercase 'W' (0x57). A name's case decides where it lands and so which
     * value it gets.
     */
    public static final int DialogfragmentFullscreen = 0x280f;
    public static final int DtfToygerAppTheme = 0x2810;
    public static final int DtfToygerLoadingAppTheme = 0x2811;
    public static final int EmptyTheme = 0x2812;
    public static final int FaceVerify_Theme_Translucent = 0x2813;
    public static final int LbgBottomSheetStyleWrapper = 0x2814;
    public static final int LbgTransparentBottomSheetDialogTheme = 0x2815;
    public static final int List = 0x2816;
    /**
     * LoginSDK alone comes before every LoginSDK_ name because a shorter name that is a prefix of
     * a longer one sorts first. Likewise BottomDialog (0x27f0) precedes BottomDialogAnimation
     * (0x27f1), which precedes BottomDialogAnimation2 (0x27f2).
     */
    public static final int LoginSDK = 0x2817;
    public static final int LoginSDK_Animation_Activity_TransWuba = 0x2818;
    public static final int LoginSDK_Animation_Activity_Wuba = 0x2819;
    public static final int LoginSDK_BaseTitle = 0x281a;
    public static final int LoginSDK_BottomDialogAnimation = 0x281b;
    public static final int LoginSDK_DialogButtonCancel = 0x281c;
    public static final int LoginSDK_DialogButtonConfirm = 0x281d;
    public static final int LoginSDK_DialogButtonTextStyle = 0x281e;
    public static final int LoginSDK_DialogLoginActivityTheme = 0x281f;
    public static final int LoginSDK_InputRowEditStyle = 0x2820;
    public static final int LoginSDK_InputRowStyle = 0x2821;
    public static final int LoginSDK_InputRowStyle_DividerLine = 0x2822;
    public static final int LoginSDK_List = 0x2823;
    public static final int LoginSDK_LoginDialogStyle = 0x2824;
    /**
     * LoginSDK_Loginsdk_SeparatorLine and LoginSDK_SeparatorLine (0x282f) are separate names with
     * separate values. Code must pick between them by the exact name.
     */
    public static final int LoginSDK_Loginsdk_SeparatorLine = 0x2825;
    public static final int LoginSDK_PhoneRegisterDividerLine = 0x2826;
    public static final int LoginSDK_PhoneRegisterInputRowEditStyle = 0x2827;
    public static final int LoginSDK_PhoneRegisterInputStyle = 0x2828;
    public static final int LoginSDK_PwdToggleStyle = 0x2829;
    public static final int LoginSDK_RegButtonStyle = 0x282a;
    public static final int LoginSDK_RegisterConfirmDialogStyle = 0x282b;
    public static final int LoginSDK_RegisterEdit = 0x282c;
    public static final int LoginSDK_RegisterText = 0x282d;
    public static final int LoginSDK_RequestDialog = 0x282e;
    public static final int LoginSDK_SeparatorLine = 0x282f;
    public static final int LoginSDK_Theme_Dialog_Generic = 0x2830;
    public static final int LoginSDK_Theme_Translucent = 0x2831;
    public static final int LoginSDK_Theme_Wuba = 0x2832;
    public static final int LoginSDK_Theme_Wuba_Splash = 0x2833;
    /**
     * The only LoginSDK_ name whose part after the prefix starts in lowercase, so it sorts after
     * all the capitalised LoginSDK_ names and closes that group at 0x2834.
     */
    public static final int LoginSDK_ui_parent_Full = 0x2834;
    /**
     * MIS_NO_ACTIONBAR precedes ManagerButtonSquare because 'I' (0x49) sorts below 'a' (0x61).
     */
    public static final int MIS_NO_ACTIONBAR = 0x2835;
    public static final int ManagerButtonSquare = 0x2836;
    public static final int MaterialAlertDialog_MaterialComponents = 0x2837;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x2838;
    /**
     * The highest value in this class. Sorting 0x2839 back to decimal gives 10297 = 9998 + 299,
     * which confirms no value between the first and last entries was skipped.
     */
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x2839;
  }
}
