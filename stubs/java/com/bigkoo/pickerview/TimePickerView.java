/*
 * Stand-in for the 3.x time picker of the Android-PickerView library (com.bigkoo.pickerview.TimePickerView),
 * which no registry serves in this API: only the members the app calls. A dialog with one wheel
 * (NumberPicker) a shown field (year, month, day, hour, minute, second), each followed by its label;
 * it opens on the given date, the chosen date is kept within the given range, and "确定" hands it to
 * the listener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** The Calendar fields behind the six columns of setType, in its order. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Dialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        Calendar shown = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button submit = new Button(context);
        submit.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            int value = shown.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            int min = FIELDS[i] == Calendar.YEAR ? year(builder.start, value) : FIELDS[i] == Calendar.MONTH
                    || FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = FIELDS[i] == Calendar.YEAR ? year(builder.end, value) : FIELDS[i] == Calendar.MONTH ? 12
                    : FIELDS[i] == Calendar.DAY_OF_MONTH ? 31 : FIELDS[i] == Calendar.HOUR_OF_DAY ? 23 : 59;
            wheel.setMinValue(min);
            wheel.setMaxValue(Math.max(min, max));
            wheel.setValue(Math.max(min, Math.min(value, max)));
            wheels[i] = wheel;
            row.addView(wheel);
            if (builder.labels[i] != null && !builder.labels[i].isEmpty()) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                row.addView(label);
            }
        }
        root.addView(row);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onTimeSelect(chosen(shown), null);
            }
        });
        dialog.show();
    }

    /** The wheels' date (fields not shown keep the opening date's; a day past the month's end is its last day), kept in the range. */
    private Date chosen(Calendar opening) {
        Calendar c = (Calendar) opening.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                c.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : opening.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (builder.start != null && c.before(builder.start)) {
            return builder.start.getTime();
        }
        if (builder.end != null && c.after(builder.end)) {
            return builder.end.getTime();
        }
        return c.getTime();
    }

    private static int year(Calendar bound, int fallback) {
        return bound != null ? bound.get(Calendar.YEAR) : fallback;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute and second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.start = startDate;
            this.end = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Whether only the middle row shows the labels; the wheels here always show them beside. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
