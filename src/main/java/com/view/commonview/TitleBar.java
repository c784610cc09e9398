package com.view.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 标题栏：左侧返回图标（或文字）、居中标题、右侧操作（文字或图标）、底部分割线。沉浸式时顶部留出状态栏高度。
 * 文字操作的颜色取添加时的 setActionTextColor，所以改色要先 removeAction 再 addAction。
 */
public class TitleBar extends LinearLayout {

    private static final int BAR_HEIGHT_DP = 48;

    private final FrameLayout mBar;
    private final ImageView mLeftView;
    private TextView mLeftTextView;
    private OnClickListener mLeftClickListener;
    private final TextView mTitleView;
    private final View mDividerView;
    private final LinearLayout mActionLayout;
    private final Map<Action, View> mActionViews = new HashMap<>();
    private int mActionTextColor = 0xFF333333;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout bar = new FrameLayout(context);
        mBar = bar;
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(BAR_HEIGHT_DP)));

        mLeftView = new ImageView(context);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        bar.addView(mLeftView, new FrameLayout.LayoutParams(dp(BAR_HEIGHT_DP), LayoutParams.MATCH_PARENT, Gravity.START));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine();
        bar.addView(mTitleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mActionLayout = new LinearLayout(context);
        bar.addView(mActionLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        mDividerView = new View(context);
        addView(mDividerView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setImmersive(boolean immersive) {
        int top = 0;
        if (immersive) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /** 标题字号，单位 sp */
    public void setTitleSize(int size) {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        mLeftView.setImageResource(resId);
    }

    /** 左侧的文字，第一次用到时加在返回图标的位置 */
    private TextView leftText() {
        if (mLeftTextView == null) {
            mLeftTextView = new TextView(getContext());
            mLeftTextView.setGravity(Gravity.CENTER);
            mLeftTextView.setPadding(dp(12), 0, dp(12), 0);
            mLeftTextView.setOnClickListener(mLeftClickListener);
            mBar.addView(mLeftTextView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        }
        return mLeftTextView;
    }

    /** 左侧显示文字（代替返回图标） */
    public void setLeftText(CharSequence text) {
        leftText().setText(text);
        mLeftView.setVisibility(GONE);
    }

    /** 左侧文字字号，单位 sp */
    public void setLeftTextSize(int size) {
        leftText().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLeftTextColor(int color) {
        leftText().setTextColor(color);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftClickListener = listener;
        mLeftView.setOnClickListener(listener);
        if (mLeftTextView != null) {
            mLeftTextView.setOnClickListener(listener);
        }
    }

    public void setDividerColor(int color) {
        mDividerView.setBackgroundColor(color);
    }

    public void setActionTextColor(int color) {
        mActionTextColor = color;
    }

    public View addAction(final Action action) {
        View view;
        if (action.getDrawable() != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            image.setScaleType(ImageView.ScaleType.CENTER);
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setTextColor(mActionTextColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            view = text;
        }
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mActionLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mActionViews.put(action, view);
        return view;
    }

    public void removeAction(Action action) {
        View view = mActionViews.remove(action);
        if (view != null) {
            mActionLayout.removeView(view);
        }
    }

    /** 移除右侧第 index 个操作（按添加顺序），没有则不变 */
    public void removeActionAt(int index) {
        if (index < 0 || index >= mActionLayout.getChildCount()) {
            return;
        }
        View view = mActionLayout.getChildAt(index);
        mActionLayout.removeViewAt(index);
        mActionViews.values().remove(view);
    }

    public static int getStatusBarHeight() {
        android.content.res.Resources resources = android.content.res.Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
