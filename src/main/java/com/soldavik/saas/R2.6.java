package com.soldavik.saas;

/**
 * Every member is a public static final int set from a literal, so each one is a compile-time
 * constant. Java copies such values into the class files that read them. Changing a number here
 * has no effect on an already compiled caller until that caller is recompiled too.
 */
public final class R2 {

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
	 * This block follows the same rules as the string block: names in character-code order, and
	 * each value one above the line before. The two ranges shown do not overlap, since the string
	 * block ends at 8465 and this one starts at 10650. An int from either block therefore matches
	 * at most one name across both.
	 */
	public static final class style {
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
}
