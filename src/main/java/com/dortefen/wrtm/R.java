package com.dortefen.wrtm;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131099711;
        public static final int purple_200 = 2131100511;
        public static final int purple_500 = 2131100512;
        public static final int purple_700 = 2131100513;
        public static final int teal_200 = 2131100599;
        public static final int teal_700 = 2131100600;
        public static final int white = 2131100905;

        private color() {}
    }

    public static final class string {
        public static final int app_name = 2131886156;

        private string() {}
    }
}
