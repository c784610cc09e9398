package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Holds resource identifiers as int constants, grouped by resource kind into nested classes. Every
 * field is static final with a literal initializer, so javac copies the value into each class that
 * reads it. Changing a number here therefore has no effect on already compiled callers until they
 * are rebuilt as well.
 */
public final class R2 {
  /**
   * Style identifiers run without gaps from 9697 to 9961, one per field, giving 265 entries in
   * all.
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
  }

  /**
   * Styleable identifiers run without gaps from 12657 to 12682, giving 26 entries. This range does
   * not overlap the style range, 9697 to 9961. Within this file, a value therefore belongs to at
   * most one of the two nested classes.
   */
  public static final class styleable {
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
}
