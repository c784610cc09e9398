package com.soldavik.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：不接受表情符号（补充平面的表情与 U+2600–U+27FF 的符号），其余原样输入
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            if (isEmoji(cp)) {
                return "";
            }
            i += Character.charCount(cp);
        }
        return null;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27FF);
    }
}
