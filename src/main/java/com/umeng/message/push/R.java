package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int upush_notification_banner_layout = 2131559829;
        public static final int upush_notification_shade_layout = 2131559830;

        private layout() {
        }
    }

    public static final class id {
        public static final int upush_notification_app_name = 2131367162;
        public static final int upush_notification_banner = 2131367163;
        public static final int upush_notification_content = 2131367164;
        public static final int upush_notification_content_layout = 2131367165;
        public static final int upush_notification_date = 2131367166;
        public static final int upush_notification_large_iv = 2131367167;
        public static final int upush_notification_shade_iv = 2131367168;
        public static final int upush_notification_small_icon = 2131367169;
        public static final int upush_notification_title = 2131367170;
        public static final int upush_notification_top_layout = 2131367171;

        private id() {
        }
    }

    public static final class color {
        public static final int upush_notification_content_color = 2131100705;
        public static final int upush_notification_title_color = 2131100706;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886156;

        private string() {
        }
    }
}
