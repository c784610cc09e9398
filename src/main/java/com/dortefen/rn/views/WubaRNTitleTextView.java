/*
 * A TextView whose setText measures the text's GBK byte length and, above a limit, replaces it
 * with a byte-limited prefix plus "...". subString builds that prefix one character at a time, so
 * setText's result depends on how GBK sizes each character.
 */
package com.dortefen.rn.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dortefen.rn.common.log.WubaRNLogger;

import java.io.UnsupportedEncodingException;

/**
 * Description : title超过14个GBK字节时截断为6个字符 <br>
 */
public class WubaRNTitleTextView extends TextView {

    public WubaRNTitleTextView(Context context) {
        super(context);
    }

    public WubaRNTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WubaRNTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty input leaves this as "", so a null text is shown as empty rather than
        // passed through.
        String oldTitle = "";
        if(text != null && !"".equals(text)) {
            oldTitle = text.toString();
            try {
                int length = oldTitle.getBytes("GBK").length;
                // For example, eight two-byte characters give 16 bytes, so the title is cut; seven
                // give 14 and are kept whole.
                if (length > 14) {
                    oldTitle = subString(oldTitle, 6);
                    oldTitle += "...";
                }
            } catch (UnsupportedEncodingException e) {
                // If GBK is unavailable, oldTitle still holds the full text, which is then shown
                // uncut.
                WubaRNLogger.e("Exception", "", e);
            }
        }
        super.setText(oldTitle, type);
    }

    /**
     * Keeps characters while their total GBK bytes stay within length * 2, so 6 allows 12 bytes,
     * such as six two-byte characters or twelve one-byte ones.
     */
    private String subString (String str, int length) throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();
        int char_len = 0;
        for (int i = 0; i < str.length(); i++) {
            String aString = String.valueOf(str.charAt(i));

            char_len += aString.getBytes("GBK").length;
            if (char_len > length * 2) {
                // Stops at the first character that would exceed the budget, so a shorter
                // character later in the string is never appended.
                break;
            } else {
                sb.append(aString);
            }
        }
        return sb.toString();
    }

}
