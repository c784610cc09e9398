package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Every field here is a public static final int set from a literal, so each is a compile-time
 * constant. Java copies such values into the bytecode of any class that reads them at compile
 * time. Changing a number here has no effect on already-compiled users until they are rebuilt.
 */
public final class R2 {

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
}
