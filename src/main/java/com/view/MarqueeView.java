package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.soldavik.R;

import java.util.List;

/**
 * 上下滚动的公告栏：每条文字一行，间隔 mvInterval 毫秒向上翻一条；点击回调当前条的位置和 TextView。
 */
public class MarqueeView extends ViewFlipper {

    private int interval;
    private int animDuration;
    private int textSize;
    private int textColor;
    private int gravity;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle);
        interval = ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, 3000);
        animDuration = ta.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, 500);
        textSize = ta.getDimensionPixelSize(R.styleable.MarqueeViewStyle_mvTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textColor = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, Color.parseColor("#333333"));
        gravity = ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0) == 1 ? Gravity.CENTER
                : Gravity.START | Gravity.CENTER_VERTICAL;
        ta.recycle();
        setFlipInterval(interval);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        setInAnimation(in);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setOutAnimation(out);
    }

    /** 换成这组公告并开始滚动；一条时不滚动 */
    public void startWithList(List<String> notices) {
        stopFlipping();
        removeAllViews();
        if (notices == null || notices.isEmpty()) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setGravity(gravity);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
