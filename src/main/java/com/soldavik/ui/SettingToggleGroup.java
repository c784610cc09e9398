package com.soldavik.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * 设置开关组：竖排的若干条目，每条左边标题、右边开关。addEntry() 加一条，链式设置标题、开关状态和开关监听。
 */
public class SettingToggleGroup extends LinearLayout {

    public SettingToggleGroup(Context context) {
        this(context, null);
    }

    public SettingToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Entry addEntry() {
        Entry entry = new Entry(getContext());
        addView(entry.row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
        return entry;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public class Entry {
        final LinearLayout row;
        final TextView title;
        final Switch toggle;

        Entry(Context context) {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            row.setPadding(dp(16), 0, dp(16), 0);
            title = new TextView(context);
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(16);
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            toggle = new Switch(context);
            row.addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public Entry title(String text) {
            title.setText(text);
            return this;
        }

        public Entry toggleChecked(boolean checked) {
            toggle.setChecked(checked);
            return this;
        }

        public Entry toggleChangeClick(CompoundButton.OnCheckedChangeListener listener) {
            toggle.setOnCheckedChangeListener(listener);
            return this;
        }
    }
}
