package com.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soldavik.hychat.util.EmotionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字工具：表情文字转图片、语音时长、数字与文字分开
 */
public class Utils {

    private static final Pattern EMOTION = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** 把文字里的表情代码（如 [微笑]）换成与 textView 字号一样大的表情图，不认识的代码保持原样 */
    public static SpannableString getEmotionContent(Context context, TextView textView, String source) {
        SpannableString spannable = new SpannableString(source);
        int size = (int) textView.getTextSize();
        Matcher matcher = EMOTION.matcher(source);
        while (matcher.find()) {
            Integer resId = EmotionUtils.EMOTION_STATIC_MAP.get(matcher.group());
            if (resId == null) continue;
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable == null) continue;
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** 语音时长（秒）显示为 5" 或 1'05" */
    public static String formatTime(long seconds) {
        if (seconds < 60) {
            return seconds + "\"";
        }
        return seconds / 60 + "'" + String.format("%02d", seconds % 60) + "\"";
    }

    /** 只留下文字里的数字，如 "12小时" 为 "12"；null 为 "" */
    public static String separateNumbers(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /** 去掉文字里的数字，如 "12小时" 为 "小时"；null 为 "" */
    public static String separateCharacters(String text) {
        return text == null ? "" : text.replaceAll("[0-9]", "");
    }
}
