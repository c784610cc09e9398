/*
 * Installs an input filter on each ReactEditText created through the instance pointcut, turning
 * every U+FFFC character in typed or pasted text into a space. It also rewrites max-length
 * handling so it edits the view's filter array instead of replacing it. instanceCreated runs first
 * and leaves the view with the character filter as its only filter. patchSetMaxLength later adds,
 * updates or removes InputFilter.LengthFilter entries while keeping the other filters, so both
 * rules apply together. One filter object is built lazily and shared by every view this aspect
 * instance handles.
 */
package com.dortefen.rn.hack.pointcut;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.facebook.react.views.textinput.ReactEditText;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.supportor.pointcuts.IReactTextInputManagerInstanceAspect;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 将输入中的对象替换字符（U+FFFC）替换为空格，并处理最大长度过滤器。
 */
public class TextlnputCharFilterAspectlmpl implements
        IReactTextInputManagerInstanceAspect {

    /**
     * Built on first use in instanceCreated and then reused; the filter keeps no state, so one
     * object serves all views.
     */
    private InputFilter mInputFilter;

    private InputFilter createlnputFilter() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // An empty source, such as a deletion, comes back as an empty replacement, so the
                // edit goes through as requested.
                if (TextUtils.isEmpty(source)) {
                    return "";
                }

                if (source.length() == 1) {
                    char a = source.charAt(0);
                    if (a == 65532) {
                        return " ";
                    }
                    return source;
                }

                String str = source.toString();
                boolean isContainIosAutoSendString = false;
                for (int i = 0; i < str.length(); i++) {
                    char a = str.charAt(i);
                    if (a == 65532) {
                        str = str.replace('\uFFFC', ' ');
                        isContainIosAutoSendString = true;
                    }
                }

                // Returning source unchanged keeps any spans it carries; only text that held
                // U+FFFC comes back as a plain String.
                if (isContainIosAutoSendString) {
                    return str;
                }
                return source;
            }
        };
        return filter;
    }

    @Override
    public Object instanceCreated(ProceedingJoinPoint joinPoint) {
        try {
            // The real constructor runs first, so the filter is attached to the created view
            // rather than stopping its creation.
            Object obj = joinPoint.proceed();
            if (obj instanceof ReactEditText) {
                if (mInputFilter == null) {
                    mInputFilter = createlnputFilter();
                }
                ((ReactEditText) obj).setFilters(new InputFilter[]{mInputFilter});
            }
            return obj;
        } catch (Throwable e) {
            WubaRNManager.getInstance().writeLog(TextlnputCharFilterAspectlmpl.class, e);
            e.printStackTrace();
            // Any failure, including one thrown by the constructor, is logged and turns into a
            // null view for the caller.
            return null;
        }
    }

    @Override
    public void patchSetMaxLength(ProceedingJoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        // Acts only on (ReactEditText, Integer) or (ReactEditText, null) arguments. The original
        // setter is never proceeded to, so this fully replaces it.
        if (args != null && args.length == 2 && args[0] instanceof ReactEditText && args[1] instanceof Integer) {
            ReactEditText reactEditText = (ReactEditText) args[0];
            // Unboxing cannot hit null here because the instanceof check above excludes it.
            int maxLength = (int) args[1];

            InputFilter[] inputFilters = reactEditText.getFilters();
            if (inputFilters.length > 0) {
                boolean hasLengthFilter = false;
                // Every LengthFilter is replaced, not just the first, so duplicates all take the
                // new limit. The array from getFilters is edited in place and handed back through
                // setFilters below.
                for (int i = 0; i < inputFilters.length; i++) {
                    //修改已有的LengthFilter
                    if (inputFilters[i] instanceof InputFilter.LengthFilter) {
                        inputFilters[i] = new InputFilter.LengthFilter(maxLength);
                        hasLengthFilter = true;
                    }
                }

                if (!hasLengthFilter) {
                    //增加新的LengthFilter
                    InputFilter[] copyInputFilters = new InputFilter[inputFilters.length + 1];
                    System.arraycopy(inputFilters, 0, copyInputFilters, 0, inputFilters.length);
                    copyInputFilters[inputFilters.length] = new InputFilter.LengthFilter(maxLength);
                    inputFilters = copyInputFilters;
                }
            } else {
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
            }
            reactEditText.setFilters(inputFilters);
        } else if (args != null && args.length == 2 && args[0] instanceof ReactEditText && args[1] == null) {
            // A removed maxLength drops every LengthFilter and keeps the other filters in order.
            ReactEditText reactEditText = (ReactEditText) args[0];
            List<InputFilter> keptFilters = new ArrayList<>();
            for (InputFilter f : reactEditText.getFilters()) {
                if (!(f instanceof InputFilter.LengthFilter)) {
                    keptFilters.add(f);
                }
            }
            reactEditText.setFilters(keptFilters.toArray(new InputFilter[0]));
        }
    }
}
