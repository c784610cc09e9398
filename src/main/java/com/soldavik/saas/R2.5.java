package com.soldavik.saas;

/**
 * Holds only int constants in two nested classes, with no methods or state, so any change here
 * changes a number or a name. Every field is a compile-time constant. javac copies its value into
 * each class that reads it, so a class compiled against an older copy keeps the old numbers until
 * it is rebuilt too.
 */
public final class R2 {
  /**
   * Fields here run from 12586 to 12810, one per line with no gaps, 225 values in all. Putting a
   * new field between two others means either reusing a taken number or shifting every later one.
   * Reusing makes two names equal. Shifting changes values that other compiled classes may already
   * have inlined.
   */
  public static final class styleable {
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

  }
}
