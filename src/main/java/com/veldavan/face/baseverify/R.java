package com.veldavan.face.baseverify;

public final class R {
   private R() {}

   public static final class attr {
      public static final int dtf_face_background_color = 2130969070;
      public static final int dtf_face_color_bg_width = 2130969071;
      public static final int dtf_face_end_angle = 2130969072;
      public static final int dtf_face_gradient_color_end = 2130969073;
      public static final int dtf_face_gradient_color_start = 2130969074;
      public static final int dtf_face_max = 2130969075;
      public static final int dtf_face_progress_shader = 2130969076;
      public static final int dtf_face_round_color = 2130969077;
      public static final int dtf_face_round_progress_color = 2130969078;
      public static final int dtf_face_round_width = 2130969079;
      public static final int dtf_face_start_angle = 2130969080;
      public static final int dtf_face_style = 2130969081;
      public static final int dtf_face_text_color = 2130969082;
      public static final int dtf_face_text_is_displayable = 2130969083;
      public static final int dtf_face_text_size = 2130969084;
      public static final int holeHCenter = 2130969236;
      public static final int holeHeight = 2130969237;
      public static final int holeLeft = 2130969238;
      public static final int holeTop = 2130969239;
      public static final int holeVCenter = 2130969240;
      public static final int holeWidth = 2130969241;

      private attr() {}
   }

   public static final class dimen {
      public static final int dtf_comm_action_bar_height = 2131165548;
      public static final int dtf_comm_normal_font_size = 2131165549;
      public static final int dtf_comm_normal_mid_font_size = 2131165550;
      public static final int dtf_comm_normal_small2_font_size = 2131165551;
      public static final int dtf_comm_normal_small_font_size = 2131165552;
      public static final int dtf_comm_title_font_size = 2131165553;

      private dimen() {}
   }

   public static final class drawable {
      public static final int dtf_alert_round_shape = 2131231473;

      private drawable() {}
   }

   public static final class id {
      public static final int ZFACE_FILL = 2131361859;
      public static final int ZFACE_STROKE = 2131361860;
      public static final int comm_alert_button_1 = 2131362311;
      public static final int comm_alert_button_2 = 2131362312;
      public static final int comm_alert_cancel = 2131362313;
      public static final int comm_alert_confirm = 2131362314;
      public static final int comm_alert_confirm1 = 2131362315;
      public static final int comm_alert_message_text = 2131362316;
      public static final int comm_alert_title_text = 2131362317;
      public static final int fl_webview_container = 2131362840;
      public static final int iOSLoadingView = 2131362994;
      public static final int loading_view = 2131363984;
      public static final int message_box_overlay = 2131364059;
      public static final int ocr_take_photo_require_page = 2131364179;
      public static final int simple_process_text = 2131365152;
      public static final int toyger_face_eye_loading_page = 2131365452;

      private id() {}
   }

   public static final class layout {
      public static final int dtf_activity_face_loading = 2131558831;
      public static final int dtf_comm_alert_layout = 2131558834;
      public static final int dtf_layout_loading = 2131558835;

      private layout() {}
   }

   public static final class mipmap {
      public static final int dtf_face_black_close = 2131689634;

      private mipmap() {}
   }

   public static final class string {
      public static final int dtf_face_message_box_title_failed = 2131886574;
      public static final int dtf_face_processing = 2131886578;
      public static final int dtf_message_box_btn_cancel_tip = 2131886583;
      public static final int dtf_message_box_btn_confirm = 2131886584;
      public static final int dtf_message_box_btn_exit = 2131886585;
      public static final int dtf_message_box_btn_i_know = 2131886586;
      public static final int dtf_message_box_btn_ok_tip = 2131886587;
      public static final int dtf_message_box_message_exit_tip = 2131886592;
      public static final int dtf_message_box_message_network = 2131886593;
      public static final int dtf_message_box_message_not_support = 2131886594;
      public static final int dtf_message_box_message_reopen = 2131886597;
      public static final int dtf_message_box_title_camera_open_fial = 2131886602;
      public static final int dtf_message_box_title_exit_tip = 2131886603;
      public static final int dtf_message_box_title_network = 2131886604;
      public static final int dtf_message_box_title_not_support = 2131886605;
      public static final int dtf_wish_dlg_exit = 2131886619;
      public static final int dtf_wish_dlg_exit_cancel = 2131886620;
      public static final int dtf_wish_dlg_exit_msg = 2131886621;
      public static final int dtf_wish_dlg_exit_title = 2131886622;
      public static final int dtf_wish_message_box_message_permission_not_granted = 2131886623;
      public static final int dtf_wish_message_box_message_screen_not_support = 2131886624;
      public static final int dtf_wish_message_box_message_space_not_enough = 2131886625;
      public static final int dtf_wish_message_box_message_system_not_support = 2131886626;
      public static final int dtf_wish_message_box_title_failed = 2131886627;
      public static final int dtf_wish_message_box_title_sys_not_support = 2131886628;

      private string() {}
   }

   public static final class style {
      public static final int DtfToygerLoadingAppTheme = 2131951902;

      private style() {}
   }

   public static final class styleable {
      public static final int DtfCircleHoleView_holeHCenter = 0;
      public static final int DtfCircleHoleView_holeHeight = 1;
      public static final int DtfCircleHoleView_holeLeft = 2;
      public static final int DtfCircleHoleView_holeTop = 3;
      public static final int DtfCircleHoleView_holeVCenter = 4;
      public static final int DtfCircleHoleView_holeWidth = 5;
      public static final int[] DtfCircleHoleView = new int[]{2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241};
      public static final int dtf_face_round_progressBar_dtf_face_background_color = 0;
      public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 1;
      public static final int dtf_face_round_progressBar_dtf_face_end_angle = 2;
      public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 3;
      public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 4;
      public static final int dtf_face_round_progressBar_dtf_face_max = 5;
      public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 6;
      public static final int dtf_face_round_progressBar_dtf_face_round_color = 7;
      public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 8;
      public static final int dtf_face_round_progressBar_dtf_face_round_width = 9;
      public static final int dtf_face_round_progressBar_dtf_face_start_angle = 10;
      public static final int dtf_face_round_progressBar_dtf_face_style = 11;
      public static final int dtf_face_round_progressBar_dtf_face_text_color = 12;
      public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable = 13;
      public static final int dtf_face_round_progressBar_dtf_face_text_size = 14;
      public static final int[] dtf_face_round_progressBar = new int[]{2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084};

      private styleable() {}
   }
}
