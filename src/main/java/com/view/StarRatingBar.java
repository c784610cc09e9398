package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soldavik.R;

/**
 * 星级评分条：starCount 颗星，点击第 n 颗评 n 分；setClickable(false) 时只显示。
 */
public class StarRatingBar extends LinearLayout {

    private int starCount;
    private int starImageSize;
    private int starPadding;
    private Drawable starEmpty;
    private Drawable starFill;
    private boolean mClickable = true;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarRatingBar);
        starCount = ta.getInteger(R.styleable.StarRatingBar_starCount, 5);
        starImageSize = (int) ta.getDimension(R.styleable.StarRatingBar_starImageSize, 16 * density);
        starPadding = (int) ta.getDimension(R.styleable.StarRatingBar_starPadding, 4 * density);
        starEmpty = ta.getDrawable(R.styleable.StarRatingBar_starEmpty);
        starFill = ta.getDrawable(R.styleable.StarRatingBar_starFill);
        ta.recycle();
        if (starEmpty == null) {
            starEmpty = star(Color.parseColor("#DDDDDD"));
        }
        if (starFill == null) {
            starFill = star(Color.parseColor("#FFB400"));
        }
        for (int i = 0; i < starCount; i++) {
            final int score = i + 1;
            ImageView imageView = new ImageView(context);
            LayoutParams lp = new LayoutParams(starImageSize, starImageSize);
            lp.setMargins(i == 0 ? 0 : starPadding, 0, 0, 0);
            imageView.setImageDrawable(starEmpty);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        setStar(score);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(rating);
                        }
                    }
                }
            });
            addView(imageView, lp);
        }
    }

    private Drawable star(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /** 亮起前 starCount 颗星（取整，小数部分不亮），超出范围时取边界 */
    public void setStar(float starCount) {
        rating = Math.max(0, Math.min(starCount, getChildCount()));
        int fill = (int) rating;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < fill ? starFill : starEmpty);
        }
    }

    /** 服务端给的整数分 */
    public void setRightStar(int starCount) {
        setStar(starCount);
    }
}
