package com.dortefen.wbvideoandroidapp.commonbussiness;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. Java copies such values into the class files of any code that reads them. If a value
 * here changes, every referencing class must be recompiled, or it keeps the old number. Because
 * they are constants, they can also be used as switch case labels and annotation arguments, which
 * a non-final field could not.
 */
public final class R2 {


    /**
     * The layout ids run without gaps from 7514 to 7527, which is 14 entries. No number in this
     * range is used by any other nested class in this file.
     */
    public static final class layout {
        /**
         * Within each nested class, the values rise in step with the ASCII order of the field
         * names. Here "title" comes before "up", which comes before "view". If a new name is
         * inserted to keep that ordering, every value after it moves up by one.
         */
        public static final int abc_action_bar_title_item = 7514;
        public static final int abc_action_bar_up_container = 7515;
        public static final int abc_action_bar_view_list_nav_layout = 7516;
        public static final int abc_action_menu_item_layout = 7517;
        public static final int abc_action_menu_layout = 7518;
        public static final int abc_action_mode_bar = 7519;
        public static final int abc_action_mode_close_item_material = 7520;
        public static final int abc_activity_chooser_view = 7521;
        /**
         * "activity" sorts after "action" because 'v' is greater than 'o' at the fifth character,
         * so this follows the action_* group.
         */
        public static final int abc_activity_chooser_view_list_item = 7522;
        public static final int abc_alert_dialog_button_bar_material = 7523;
        public static final int abc_alert_dialog_material = 7524;
        public static final int abc_alert_dialog_title_material = 7525;
        public static final int abc_cascading_menu_item_layout = 7526;
        public static final int abc_dialog_title_material = 7527;

    }

    /**
     * The menu ids are 8101 to 8106 with no gaps. The blank lines between the fields do not affect
     * the numbering.
     */
    public static final class menu {
        public static final int example_menu = 8101;

        /**
         * A name sorts after its own prefix, so example_menu2 takes the next number after
         * example_menu.
         */
        public static final int example_menu2 = 8102;

        public static final int menu_bank = 8103;

        public static final int menu_camera = 8104;

        public static final int menu_cer_car = 8105;
        /**
         * '_' (95) is less than 't' (116) in ASCII, so menu_cer_car comes before
         * menu_certify_cancel, and this field gets 8106.
         */
        public static final int menu_certify_cancel = 8106;

    }


    /**
     * The string ids are contiguous from 9245 to 9696, which is 9696 - 9245 + 1 = 452 entries, one
     * per field. The range does not overlap the layout, menu or plurals values. So an int taken
     * from any of these classes identifies exactly one field, and a switch mixing them cannot hit
     * a duplicate case label.
     */
    public static final class string {
        public static final int permission_dialog_ok = 9245;
        public static final int permission_hint = 9246;
        public static final int permission_location_message = 9247;
        public static final int permission_microphone_message = 9248;
        public static final int permission_phone_message = 9249;
        public static final int permission_sms_message = 9250;
        public static final int permission_storage_message = 9251;
        /**
         * "persional" sorts before "personal" because 'i' is less than 'o'. That is why this field
         * sits between the permission_* and personal_* entries.
         */
        public static final int persional_my_subscript = 9252;
        public static final int personal_exchange_text = 9253;
        public static final int personal_goldshop_text = 9254;
        public static final int personal_login = 9255;
        public static final int personal_my_attach = 9256;
        public static final int personal_my_browse = 9257;
        public static final int personal_my_cash = 9258;
        public static final int personal_my_collect = 9259;
        public static final int personal_my_favorite = 9260;
        public static final int personal_my_financial = 9261;
        public static final int personal_my_im = 9262;
        public static final int personal_my_login = 9263;
        public static final int personal_my_message_limit = 9264;
        public static final int personal_my_order = 9265;
        public static final int personal_my_publish = 9266;
        public static final int personal_my_recruitment = 9267;
        public static final int personal_my_reservation = 9268;
        public static final int personal_my_shop = 9269;
        public static final int personal_my_title = 9270;
        public static final int personal_my_title_cancel = 9271;
        public static final int personal_my_transaction = 9272;
        public static final int personal_my_vshop = 9273;
        public static final int personal_to_my_publish = 9274;
        public static final int petalpaysdk_install_dialog_desc = 9275;
        public static final int petalpaysdk_install_dialog_positive = 9276;
        public static final int petalpaysdk_no_network_error = 9277;
        public static final int petalpaysdk_no_network_settings = 9278;
        public static final int petalpaysdk_text_font_family_medium = 9279;
        public static final int petalpaysdk_upgrade_dialog_desc = 9280;
        public static final int petalpaysdk_upgrade_dialog_passive = 9281;
        public static final int petalpaysdk_upgrade_dialog_positive = 9282;
        public static final int pick_from_album = 9283;
        public static final int pick_photo = 9284;
        public static final int pickerview_cancel = 9285;
        public static final int pickerview_day = 9286;
        public static final int pickerview_hours = 9287;
        public static final int pickerview_minutes = 9288;
        public static final int pickerview_month = 9289;
        public static final int pickerview_seconds = 9290;
        public static final int pickerview_submit = 9291;
        public static final int pickerview_year = 9292;
        public static final int play_button_content_description = 9293;
        public static final int popu_phone = 9294;
        public static final int popu_title = 9295;
        public static final int ppu_expired = 9296;
        public static final int pref_speakerphone_default = 9297;
        public static final int pref_speakerphone_dlg = 9298;
        public static final int pref_speakerphone_key = 9299;
        public static final int pref_speakerphone_title = 9300;
        public static final int prelaunch_close_notification = 9301;
        public static final int prelaunch_main_notification = 9302;
        public static final int prelaunch_news_remind = 9303;
        public static final int prelaunch_other_notification = 9304;
        public static final int promotion_surplus = 9305;
        /**
         * Uppercase letters sort before '_' in ASCII ('I' is 73, '_' is 95), so publishImage
         * precedes publish_add_pic. Its value is 9306, one below publish_add_pic's 9307.
         */
        public static final int publishImage = 9306;
        public static final int publish_add_pic = 9307;
        public static final int publish_camera_album_cancel = 9308;
        public static final int publish_camera_album_finish = 9309;
        public static final int publish_camera_album_myalbum = 9310;
        public static final int publish_camera_album_no_pic = 9311;
        public static final int publish_camera_album_no_sd = 9312;
        public static final int publish_cancel = 9313;
        public static final int publish_info_error_addPic_multiplicity = 9314;
        public static final int publish_info_error_addPic_notPic = 9315;
        public static final int publish_quit_text = 9316;
        public static final int publish_select_pictrue = 9317;
        public static final int publish_take_pictrue = 9318;
        public static final int publish_text = 9319;
        public static final int pull_to_refresh_pull_end_label = 9320;
        public static final int pull_to_refresh_pull_start_label = 9321;
        public static final int query_signing_results = 9322;
        public static final int quick_login = 9323;
        public static final int quick_reg = 9324;
        public static final int quit_dialog_cancel = 9325;
        public static final int quit_dialog_content = 9326;
        public static final int quit_dialog_ok = 9327;
        public static final int quit_dialog_shortcut_request = 9328;
        public static final int quit_dialog_title = 9329;
        public static final int recharge = 9330;
        public static final int recharge_amount = 9331;
        public static final int recharge_amount_hint = 9332;
        public static final int recharge_dialog_title = 9333;
        public static final int recharge_money_beyond = 9334;
        public static final int recharge_money_error = 9335;
        public static final int recharge_money_null = 9336;
        public static final int recharge_preferential_amount = 9337;
        public static final int recharge_preferential_gift_amount = 9338;
        public static final int recharge_preferential_info1 = 9339;
        public static final int recharge_preferential_info2 = 9340;
        public static final int recharge_preferential_title = 9341;
        public static final int recommend = 9342;
        public static final int recruit_all = 9343;
        public static final int recruit_apply = 9344;
        public static final int recruit_distance = 9345;
        public static final int recruit_distance_desp = 9346;
        public static final int recruit_download = 9347;
        public static final int recruit_fav = 9348;
        public static final int recruit_gongzuo = 9349;
        public static final int recruit_job = 9350;
        public static final int recruit_job_desp = 9351;
        public static final int recruit_manager = 9352;
        public static final int recruit_salary = 9353;
        public static final int recruit_salary_desp = 9354;
        public static final int recruit_tel = 9355;
        public static final int refresh_alarm_click_label = 9356;
        public static final int refresh_alarm_day_label = 9357;
        public static final int refresh_alarm_declare_title = 9358;
        public static final int refresh_alarm_notification_tickerText = 9359;
        public static final int refresh_alarm_notification_title = 9360;
        public static final int refresh_alarm_set_time_error = 9361;
        public static final int refresh_alarm_today = 9362;
        public static final int refresh_done = 9363;
        public static final int refreshing = 9364;
        public static final int reg_authcode = 9365;
        public static final int reg_authcode_error = 9366;
        public static final int reg_authcode_hint = 9367;
        public static final int reg_authmessage = 9368;
        /**
         * Digits are ordered as characters, not as numbers. That places reg_check_format_10
         * through _13 (and _121) before reg_check_format_2, and _121 falls between _12 and _13.
         */
        public static final int reg_check_3 = 9369;
        public static final int reg_check_format_1 = 9370;
        public static final int reg_check_format_10 = 9371;
        public static final int reg_check_format_11 = 9372;
        public static final int reg_check_format_12 = 9373;
        public static final int reg_check_format_121 = 9374;
        public static final int reg_check_format_13 = 9375;
        public static final int reg_check_format_2 = 9376;
        public static final int reg_check_format_3 = 9377;
        public static final int reg_check_format_4 = 9378;
        public static final int reg_check_format_5 = 9379;
        public static final int reg_check_format_6 = 9380;
        public static final int reg_check_format_7 = 9381;
        public static final int reg_check_format_8 = 9382;
        public static final int reg_check_format_9 = 9383;
        public static final int reg_check_pass = 9384;
        public static final int reg_continue_get = 9385;
        public static final int reg_email = 9386;
        public static final int reg_email_hint = 9387;
        public static final int reg_fail = 9388;
        public static final int reg_pass_hint = 9389;
        public static final int reg_pass_two_hint = 9390;
        public static final int reg_phone = 9391;
        public static final int reg_phone_hint = 9392;
        public static final int reg_phone_num = 9393;
        public static final int reg_reminder = 9394;
        public static final int reg_success = 9395;
        public static final int reg_unknown_error = 9396;
        public static final int reg_user_email = 9397;
        public static final int reg_user_title = 9398;
        public static final int reg_username_hint = 9399;
        public static final int reg_username_length = 9400;
        public static final int reg_wait_alert = 9401;
        public static final int register_jump_dynlogin = 9402;
        public static final int register_text = 9403;
        public static final int register_user_pass = 9404;
        public static final int request_error = 9405;
        public static final int request_error1 = 9406;
        public static final int request_error2 = 9407;
        public static final int request_error3 = 9408;
        public static final int request_fail = 9409;
        public static final int request_fail_title = 9410;
        public static final int request_loading_img_error = 9411;
        public static final int request_loading_info = 9412;
        public static final int requestloading_cancel = 9413;
        public static final int requestloading_fail = 9414;
        public static final int requestloading_retry = 9415;
        public static final int retry = 9416;
        public static final int return_pay_info = 9417;
        public static final int robhouse_enter_code = 9418;
        public static final int robhouse_next = 9419;
        public static final int robhouse_personal = 9420;
        public static final int robhouse_phone_number = 9421;
        public static final int robhouse_pt = 9422;
        public static final int robhouse_text = 9423;
        public static final int robhouse_text1 = 9424;
        public static final int robhouse_text2 = 9425;
        public static final int robhouse_title = 9426;
        public static final int robhouse_ver_code = 9427;
        public static final int robhouse_ver_loading = 9428;
        public static final int robhouse_ver_ver = 9429;
        public static final int route_search = 9430;
        public static final int safe_verify_en = 9431;
        public static final int safe_verify_tw = 9432;
        public static final int scan_again = 9433;
        public static final int scan_cancel = 9434;
        public static final int scan_leading_text = 9435;
        public static final int scan_verify_failed_info = 9436;
        public static final int script_video = 9437;
        public static final int sd_card = 9438;
        public static final int sdk_way = 9439;
        public static final int sdk_way_recharge = 9440;
        public static final int search_delete_history = 9441;
        public static final int search_dismatch_rule = 9442;
        public static final int search_fail = 9443;
        public static final int search_hot = 9444;
        public static final int search_loading = 9445;
        public static final int search_main_text = 9446;
        public static final int search_menu_title = 9447;
        public static final int search_nonet = 9448;
        public static final int search_recent = 9449;
        public static final int search_title = 9450;
        public static final int security_tip = 9451;
        public static final int security_uninstall_remind = 9452;
        public static final int select_city = 9453;
        public static final int select_city_allcity = 9454;
        public static final int select_city_search_text = 9455;
        public static final int select_dialog_contnt = 9456;
        public static final int select_dialog_phonenumber = 9457;
        public static final int select_dialog_username = 9458;
        public static final int select_login_way = 9459;
        public static final int select_phone = 9460;
        public static final int select_pic_max = 9461;
        public static final int select_publish_cate = 9462;
        public static final int sendbox_notification = 9463;
        public static final int sensor_rate = 9464;
        public static final int sensor_rate_highe = 9465;
        public static final int sensor_rate_low = 9466;
        public static final int service_and_privacy = 9467;
        public static final int service_and_privacy_ctc = 9468;
        public static final int service_name = 9469;
        public static final int service_name_ctc = 9470;
        public static final int setring_model_pic_text_model_content = 9471;
        /**
         * setting comes before every setting_* name because a prefix sorts first.
         * setting_Interview_news follows it because 'I' is less than 'a' in ASCII.
         */
        public static final int setting = 9472;
        public static final int setting_Interview_news = 9473;
        public static final int setting_adv_news = 9474;
        public static final int setting_adv_title = 9475;
        public static final int setting_bangbang_news = 9476;
        public static final int setting_bangbang_news_remind = 9477;
        public static final int setting_bangbang_title = 9478;
        public static final int setting_clear_img_cache = 9479;
        public static final int setting_detailview_slide = 9480;
        public static final int setting_guess_favorite = 9481;
        public static final int setting_guessfav_news_remind = 9482;
        public static final int setting_hot_recommend = 9483;
        public static final int setting_hotapp_title = 9484;
        public static final int setting_interview_title = 9485;
        public static final int setting_list_model = 9486;
        public static final int setting_listview_location_setting = 9487;
        public static final int setting_listview_mode_default = 9488;
        public static final int setting_listview_mode_tip = 9489;
        public static final int setting_listview_mode_title = 9490;
        public static final int setting_long_press_notify = 9491;
        public static final int setting_model_ai_model = 9492;
        public static final int setting_model_ai_model_content = 9493;
        public static final int setting_model_default = 9494;
        public static final int setting_model_pic_text_model = 9495;
        public static final int setting_model_seting = 9496;
        public static final int setting_model_text_model = 9497;
        public static final int setting_model_text_model_content = 9498;
        public static final int setting_publiser_alarm_switch_title = 9499;
        public static final int setting_publiser_alarm_time_title = 9500;
        public static final int setting_publiser_refresh_declaration_1 = 9501;
        public static final int setting_publiser_refresh_declaration_2 = 9502;
        public static final int setting_publiser_refresh_notify = 9503;
        public static final int setting_publiser_tip = 9504;
        public static final int setting_publiser_title = 9505;
        public static final int setting_rate_notyfy_text = 9506;
        public static final int setting_recommand = 9507;
        public static final int setting_save_brow = 9508;
        public static final int setting_telfeedback_content = 9509;
        public static final int setting_telfeedback_title = 9510;
        public static final int setting_update_notify = 9511;
        public static final int setting_update_notify_every = 9512;
        public static final int setting_update_notify_every_detail = 9513;
        public static final int setting_update_notify_once = 9514;
        public static final int setting_update_notify_once_detail = 9515;
        public static final int share_cancel = 9516;
        public static final int sign = 9517;
        public static final int sign_tomorrow = 9518;
        public static final int signing_contract = 9519;
        public static final int skin = 9520;
        public static final int skip_to_next_item_button_content_description = 9521;
        public static final int skip_to_previous_item_button_content_description = 9522;
        public static final int sms_request_counting = 9523;
        public static final int sms_request_retry = 9524;
        public static final int spring_mobilization = 9525;
        public static final int srl_component_falsify = 9526;
        public static final int srl_content_empty = 9527;
        public static final int srl_footer_failed = 9528;
        public static final int srl_footer_finish = 9529;
        public static final int srl_footer_loading = 9530;
        public static final int srl_footer_nothing = 9531;
        public static final int srl_footer_pulling = 9532;
        public static final int srl_footer_refreshing = 9533;
        public static final int srl_footer_release = 9534;
        public static final int srl_header_failed = 9535;
        public static final int srl_header_finish = 9536;
        public static final int srl_header_loading = 9537;
        public static final int srl_header_pulling = 9538;
        public static final int srl_header_refreshing = 9539;
        public static final int srl_header_release = 9540;
        public static final int srl_header_secondary = 9541;
        public static final int srl_header_update = 9542;
        public static final int start_detect = 9543;
        public static final int status_bar_notification_info_overflow = 9544;
        public static final int suggestion_bottom = 9545;
        public static final int sure = 9546;
        public static final int switch_camera = 9547;
        public static final int switch_gesture = 9548;
        public static final int switch_gesture_hint = 9549;
        public static final int switch_off = 9550;
        public static final int switch_on = 9551;
        public static final int taiwan_id_tips_hint = 9552;
        public static final int taiwan_id_tips_title = 9553;
        public static final int tel_feedback_title_down = 9554;
        public static final int test_option = 9555;
        public static final int third_title_close = 9556;
        public static final int tip_close = 9557;
        public static final int tip_init_timeout = 9558;
        public static final int tip_load_failed = 9559;
        public static final int tip_loading = 9560;
        public static final int tip_no_network = 9561;
        public static final int tip_validate_timeout = 9562;
        public static final int title_activity_camera_album = 9563;
        public static final int title_rp_h5 = 9564;
        public static final int title_rp_preview_photo = 9565;
        public static final int title_source = 9566;
        public static final int to_pay = 9567;
        public static final int to_recharge = 9568;
        public static final int today_temperature = 9569;
        public static final int total = 9570;
        public static final int trans = 9571;
        public static final int unbind_unresive_first_text = 9572;
        public static final int unbind_unresive_last_text = 9573;
        public static final int unbind_unresive_second_text = 9574;
        public static final int unbind_use_phone = 9575;
        public static final int unbind_wait_alert = 9576;
        public static final int unlogin = 9577;
        public static final int update_dialog_aftertip = 9578;
        public static final int update_dialog_cancel = 9579;
        public static final int update_dialog_cancel_js = 9580;
        public static final int update_dialog_content = 9581;
        public static final int update_dialog_content_js = 9582;
        public static final int update_dialog_declare = 9583;
        public static final int update_dialog_publish = 9584;
        public static final int update_dialog_setup = 9585;
        public static final int update_dialog_title = 9586;
        public static final int update_dialog_update = 9587;
        public static final int update_dialog_update_js = 9588;
        public static final int update_dialog_version_propmt = 9589;
        public static final int update_dialog_wifi_propmt = 9590;
        public static final int update_notification_text_in = 9591;
        public static final int update_notification_text_up = 9592;
        public static final int update_toast_loadding_wait = 9593;
        public static final int update_toast_update_fail = 9594;
        public static final int upper_body_tips_hint = 9595;
        public static final int upper_body_tips_title = 9596;
        public static final int useable_balance = 9597;
        public static final int verification_failed = 9598;
        public static final int verification_timeout = 9599;
        public static final int verification_tip = 9600;
        public static final int verified_img_unable = 9601;
        public static final int verify_en = 9602;
        public static final int verify_fail_en = 9603;
        public static final int verify_fail_tw = 9604;
        public static final int verify_succ_en = 9605;
        public static final int verify_succ_tw = 9606;
        public static final int verify_tw = 9607;
        public static final int verrify_tip = 9608;
        public static final int wait_to_pay = 9609;
        public static final int warning_dialog_confirm = 9610;
        public static final int warning_dialog_prompt = 9611;
        public static final int warning_info = 9612;
        public static final int ways_to_pay = 9613;
        public static final int wb_email_fail = 9614;
        public static final int wbcf_blink = 9615;
        public static final int wbcf_cancle = 9616;
        public static final int wbcf_cancle_text = 9617;
        public static final int wbcf_cancle_title = 9618;
        public static final int wbcf_complete_verify = 9619;
        public static final int wbcf_error_msg = 9620;
        public static final int wbcf_face_check_ok = 9621;
        public static final int wbcf_go_set = 9622;
        public static final int wbcf_high_light = 9623;
        public static final int wbcf_in_verify = 9624;
        public static final int wbcf_keep_face_in = 9625;
        public static final int wbcf_light_faraway = 9626;
        public static final int wbcf_light_get_pic_failed = 9627;
        public static final int wbcf_light_keep_face_in = 9628;
        public static final int wbcf_light_near = 9629;
        public static final int wbcf_light_no_face = 9630;
        public static final int wbcf_lips_fail = 9631;
        public static final int wbcf_low_light = 9632;
        public static final int wbcf_low_light_tips = 9633;
        public static final int wbcf_network_error = 9634;
        public static final int wbcf_network_fail = 9635;
        public static final int wbcf_no_close_eyes = 9636;
        public static final int wbcf_no_eyes = 9637;
        public static final int wbcf_no_face = 9638;
        public static final int wbcf_no_head_askew = 9639;
        public static final int wbcf_no_head_down = 9640;
        public static final int wbcf_no_head_side = 9641;
        public static final int wbcf_no_head_up = 9642;
        public static final int wbcf_no_mouth = 9643;
        public static final int wbcf_no_nose = 9644;
        public static final int wbcf_no_try = 9645;
        public static final int wbcf_open_camera_permission = 9646;
        public static final int wbcf_open_mouth = 9647;
        public static final int wbcf_out_box = 9648;
        public static final int wbcf_protocol_pass_go_on = 9649;
        public static final int wbcf_quit_verify = 9650;
        public static final int wbcf_read_num = 9651;
        public static final int wbcf_request_fail = 9652;
        public static final int wbcf_shake_head = 9653;
        public static final int wbcf_sure = 9654;
        public static final int wbcf_tips = 9655;
        public static final int wbcf_tips_open_permission = 9656;
        public static final int wbcf_try_again = 9657;
        public static final int wbcf_user_auth_protocol_name = 9658;
        public static final int wbcf_user_check_agree = 9659;
        public static final int wbcf_user_click_agree = 9660;
        public static final int wbcf_user_confirm = 9661;
        public static final int wbcf_verify = 9662;
        public static final int wbcf_verify_error = 9663;
        public static final int wbcf_verify_failed = 9664;
        public static final int wbcf_verify_success = 9665;
        public static final int wbcf_verify_tips_noface = 9666;
        public static final int wbcf_video_record_failed = 9667;
        public static final int wbcf_volumn_low = 9668;
        public static final int wbvideoapp_auto_video_make = 9669;
        public static final int wbvideoapp_common_dialog_cancle = 9670;
        public static final int wbvideoapp_common_dialog_sure = 9671;
        /**
         * weChat_not_install sorts after the wb* names because 'e' is greater than 'b' at the
         * second character. wwChat_not_install further down sorts after the wmrtc_* entries
         * because 'w' is greater than 'm'.
         */
        public static final int weChat_not_install = 9672;
        public static final int weather_shortcut_title = 9673;
        public static final int weather_source = 9674;
        public static final int weixin_pay = 9675;
        public static final int weixin_pay_explain = 9676;
        public static final int wmrtc_camera2_texture_only_error = 9677;
        public static final int wmrtc_perm_cancel = 9678;
        public static final int wmrtc_perm_setting = 9679;
        public static final int wmrtc_pref_speakerphone_default = 9680;
        public static final int wmrtc_pref_speakerphone_dlg = 9681;
        public static final int wmrtc_pref_speakerphone_key = 9682;
        public static final int wmrtc_pref_speakerphone_title = 9683;
        public static final int wwChat_not_install = 9684;
        public static final int wx_uninstall_remind = 9685;
        public static final int yd_tip_close = 9686;
        public static final int yd_tip_init_timeout = 9687;
        public static final int yd_tip_load_failed = 9688;
        public static final int yd_tip_loading = 9689;
        public static final int yd_tip_no_network = 9690;
        public static final int yd_tip_validate_timeout = 9691;
        public static final int zhifubao_app = 9692;
        public static final int zhifubao_app_explain = 9693;
        public static final int zhifubao_web = 9694;
        public static final int zhifubao_web_explain = 9695;
        /**
         * This is the highest string id. A string appended after it in name order would take 9697.
         */
        public static final int zxing_view_finder_text = 9696;
    }

    /**
     * The only plurals value, 8107, directly follows the last menu value, 8106. It sits between
     * the menu range and the string range, even though this class appears last in the file. Any
     * new menu entry numbered past 8106 would collide with this value.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 8107;

    }

}
