/*
 * Stand-in for the 3.x options picker of the Android-PickerView library (com.bigkoo.pickerview.OptionsPickerView),
 * which no registry serves in this API: only the members the app calls. A dialog with up to three wheels
 * (NumberPicker) over the given lists; linked (the default), the second wheel shows the list of the first's
 * choice and the third the list of the first two; unlinked, they show the first list of each level.
 * "完成" (the submit text) hands the three indexes to the listener; it opens on setSelectOptions.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
    }

    public void show() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelText);
        Button submit = new Button(context);
        submit.setText(builder.submitText);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        fill(0, items1, builder.select[0]);
        refill(builder.select[1], builder.select[2]);
        wheels[0].setOnValueChangedListener((p, o, n) -> refill(0, 0));
        wheels[1].setOnValueChangedListener((p, o, n) -> refill(n, 0));
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
            }
        });
        dialog.show();
    }

    /** Fills the second and third wheels for the current choice of the ones before them. */
    private void refill(int second, int third) {
        int first = builder.linkage ? wheels[0].getValue() : 0;
        List<T> level2 = items2 == null || items2.isEmpty() ? null : items2.get(first);
        fill(1, level2, second);
        int chosen2 = builder.linkage ? wheels[1].getValue() : 0;
        List<T> level3 = items3 == null || items3.isEmpty() ? null : items3.get(first).get(chosen2);
        fill(2, level3, third);
    }

    private void fill(int wheel, List<T> items, int selected) {
        NumberPicker picker = wheels[wheel];
        if (items == null || items.isEmpty()) {
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        picker.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private boolean linkage = true;
        private boolean outSideCancelable = true;
        private final int[] select = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        /** Colours and text size of the library's own drawing: the plain wheels here keep theirs. */
        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            select[0] = option1;
            select[1] = option2;
            select[2] = option3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
