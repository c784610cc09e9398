package com.dortefen.wbvideoandroidapp.baselive;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the number into each class that reads it, so a changed value only takes
 * effect once those classes are rebuilt. Because they are constants, they can also appear in
 * switch case labels and annotation elements. Making one non-final, or computing it at run time,
 * would stop those uses from compiling.
 */
public final class R2 {

    /**
     * Sizes have their own nested class, so a field here may share a name with one in color
     * without clashing. Refer to them as R2.dimen.name; no instance is needed because the class is
     * static.
     */
    public static final class dimen {

        /**
         * Values in this class run without gaps from 3657 to 4058, one per field in name order,
         * 402 fields in all. Adding or removing a name in the middle shifts every later value by
         * one. Any of these numbers kept outside Java source would then refer to a different
         * entry.
         */
        public final static int padding_l = 3657;

        public final static int personal_center_entry_height = 3658;

        public final static int personal_center_entry_icon = 3659;

        public final static int personal_center_entry_padding_left_right = 3660;

        public final static int personal_center_entry_title_padding = 3661;

        public final static int personal_center_im_num = 3662;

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
         * The same character order puts phoneCount_textsize before phoneNum_textsize, since C
         * sorts before N, and both before pickerview_textsize.
         */
        public final static int phoneCount_textsize = 3675;

        public final static int phoneNum_textsize = 3676;

        public final static int pickerview_textsize = 3677;

        public final static int pickerview_topbar_btn_textsize = 3678;

        public final static int pickerview_topbar_height = 3679;

        public final static int pickerview_topbar_padding = 3680;

        public final static int pickerview_topbar_title_textsize = 3681;

        public final static int progress_width = 3682;

        public final static int pub_edit_horizontal_margin = 3683;

        public final static int pub_edit_vertical_margin = 3684;

        public final static int public_dialog_loading_icon_height = 3685;

        public final static int public_dialog_loading_icon_width = 3686;

        public final static int public_loading_icon_height = 3687;

        public final static int public_loading_icon_width = 3688;

        public final static int publish_pic_show_controller = 3689;

        /**
         * The px entries follow string order, not numeric order: px1 = 3690, px10 = 3691, px100 =
         * 3692, while px2 = 3738. The number in a name says nothing about its value, so never
         * derive one from the other.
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
         * px1200 sits between px120 and px122 because names sort character by character. "px120"
         * is a prefix of "px1200", so it comes first, and px1200 gets 3705, one more than px120 at
         * 3704.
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
         * px1440 (3718) follows px144 (3717) and precedes px146, for the same prefix reason as
         * px1200.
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

        public final static int px2 = 3738;

        /**
         * px20 directly follows px2 (3738, then 3739), and px200 follows px20, because each name
         * is a prefix of the next.
         */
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

        public final static int px98 = 3846;

        /**
         * The px run ends just above. From px1 at 3690 to px98 at 3846 it holds 157 entries with
         * consecutive values.
         */
        public final static int quit_dialog_shortcut_textsize = 3847;

        public final static int radius_s = 3848;

        public final static int recent_btn_hight = 3849;

        public final static int recent_btn_wight = 3850;

        public final static int recent_none_hight = 3851;

        public final static int recent_one_hight = 3852;

        public final static int recent_two_hight = 3853;

        public final static int recoment_height = 3854;

        public final static int recoment_item_width = 3855;

        public final static int recoment_tel_height = 3856;

        public final static int recoment_text_margin_bottom = 3857;

        public final static int recoment_view_all_margin = 3858;

        public final static int recoment_viewall_height = 3859;

        public final static int recoment_viewall_width = 3860;

        public final static int recruit_margin = 3861;

        public final static int request_dialog_progress_height = 3862;

        public final static int sdk_custom_height = 3863;

        public final static int search_prompt_count_textsize = 3864;

        public final static int search_prompt_item_textsize = 3865;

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

        public final static int wbcf_dot_margin = 4023;

        public final static int wbcf_dot_size = 4024;

        public final static int wbcf_lips_word_size = 4025;

        public final static int wbcf_protocol_bottom_text_margin = 4026;

        public final static int wbcf_protocol_text_b_size = 4027;

        public final static int wbcf_protocol_title_size = 4028;

        public final static int wbcf_protocol_txt_size = 4029;

        public final static int wbcf_size1 = 4030;

        public final static int wbcf_size2 = 4031;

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
         * Last dimen entry, at the top of this class's range; a new name sorting after it would
         * take 4059.
         */
        public final static int weather_suggest_text_size = 4058;
    }

    /**
     * Values here run without gaps from 1594 to 1679, 86 fields, and do not overlap the dimen
     * range of 3657 to 4058. While the two ranges stay apart, a bare number identifies both the
     * kind and the entry. If they came to overlap, such a number would be ambiguous.
     */
    public static final class color {

        /**
         * Names sort by character code, so the capitalised C_white comes before every lowercase
         * name and takes the first value of this class, 1594.
         */
        public final static int C_white = 1594;

        public final static int ab_face_color_alpha40white = 1595;

        public final static int ab_face_color_c_white = 1596;

        public final static int ab_face_color_red = 1597;

        public final static int ab_face_color_white = 1598;

        public final static int ab_face_dialog_content = 1599;

        public final static int ab_face_dialog_negative = 1600;

        public final static int ab_face_dialog_positive = 1601;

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

        public final static int black = 1668;

        public final static int black50 = 1669;

        public final static int black70 = 1670;

        public final static int blanchedalmond = 1671;

        public final static int blue = 1672;

        public final static int blue_ctc = 1673;

        public final static int blue_dark = 1674;

        public final static int blue_fill = 1675;

        public final static int blue_light = 1676;

        public final static int blueviolet = 1677;

        public final static int bright_foreground_disabled_material_dark = 1678;

        /**
         * Last color entry; a new name sorting after it would take 1680.
         */
        public final static int bright_foreground_disabled_material_light = 1679;
    }

}
