package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Holds only compile-time int constants, grouped by nested class. Each field is static final and
 * set from a literal, so javac copies the number into every class that reads it. A changed value
 * takes effect in those classes only after they are recompiled.
 */
public final class R2 {
  /**
   * Every field in style is a constant expression, so it can be used in annotation element values
   * and in switch case labels, where a non-final or runtime-initialised field would not compile.
   * Fields are listed in ascending name order, and each value is exactly one more than the one
   * before it. There are no gaps and no repeats, so looking up a number finds at most one name.
   */
  public static final class style {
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
}
