package com.dortefen.xxzl.vcode.text;

/**
 * Texts of the slide captcha in the languages the caller can ask for; other languages get the
 * simplified Chinese text.
 */
public class SlideStrings {
    public static final int SLIDE_TEXT = 1;
    public static final int VERIFY_FAILED = 2;
    public static final int NETWORK_ERROR = 3;

    public static String getText(int key, String language) {
        boolean en = "en".equals(language);
        boolean tw = "zh-TW".equals(language);
        switch (key) {
            case SLIDE_TEXT:
                return en ? "Trace the path on the picture" : tw ? "請沿圖中軌跡滑動" : "请沿图中轨迹滑动";
            case VERIFY_FAILED:
                return en ? "Verification failed, please try again" : tw ? "驗證失敗，請重試" : "验证失败，请重试";
            case NETWORK_ERROR:
                return en ? "Network error" : tw ? "網絡異常" : "网络异常";
            default:
                return "";
        }
    }
}
