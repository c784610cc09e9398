package com.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

/**
 * 顶部两个单选标签（左、右），两侧各有一个可隐藏的图标位。
 */
public class TopRadioButtonView extends RelativeLayout {

    private final RadioGroup radioGroup;
    private final RadioButton leftRB;
    private final RadioButton rightRB;
    private final ImageView topLeft;
    private final ImageView topRight;

    public TopRadioButtonView(Context context) {
        this(context, null);
    }

    public TopRadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        topLeft = new ImageView(context);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(ALIGN_PARENT_START);
        leftLp.addRule(CENTER_VERTICAL);
        leftLp.setMarginStart(padding);
        addView(topLeft, leftLp);
        topRight = new ImageView(context);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        rightLp.setMarginEnd(padding);
        addView(topRight, rightLp);

        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams groupLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        groupLp.addRule(CENTER_IN_PARENT);
        addView(radioGroup, groupLp);
        leftRB = makeButton(context, padding);
        rightRB = makeButton(context, padding);
        radioGroup.addView(leftRB);
        radioGroup.addView(rightRB);
    }

    private RadioButton makeButton(Context context, int padding) {
        RadioButton rb = new RadioButton(context);
        rb.setId(View.generateViewId());
        rb.setButtonDrawable(null);
        rb.setGravity(Gravity.CENTER);
        rb.setPadding(padding, padding / 2, padding, padding / 2);
        rb.setTextSize(16);
        rb.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.parseColor("#FF552E"), Color.parseColor("#333333")}));
        return rb;
    }

    public void setTopLeftVisible(int visibility) {
        topLeft.setVisibility(visibility);
    }

    public void setTopRighttVisible(int visibility) {
        topRight.setVisibility(visibility);
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public RadioButton getLeftRB() {
        return leftRB;
    }

    public RadioButton getRightRB() {
        return rightRB;
    }
}
