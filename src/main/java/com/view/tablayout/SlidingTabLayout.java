package com.view.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldavik.R;
import com.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager 绑定的标题栏：每页一个标题，下划线指示当前页；标题右上角可显示红点或提示文字。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** tl_textBold: 0 never bold, 1 the selected title bold, 2 every title bold. */
    public static final int TEXT_BOLD_NONE = 0;
    public static final int TEXT_BOLD_WHEN_SELECT = 1;
    public static final int TEXT_BOLD_BOTH = 2;

    private final LinearLayout mTabsContainer;
    private final List<TextView> mTitleViews = new ArrayList<>();
    private final List<TextView> mTipViews = new ArrayList<>();
    private ViewPager mViewPager;
    private List<String> mTitles;
    private int mCurrentTab;
    private float mCurrentPositionOffset;
    private OnTabSelectListener mListener;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mIndicatorRect = new RectF();
    private int mIndicatorColor;
    private float mIndicatorHeight;
    private float mIndicatorWidth;
    private float mIndicatorCornerRadius;
    private int mTextSelectColor;
    private int mTextUnselectColor;
    private float mTextSize;
    private int mTextBold;
    private boolean mTabSpaceEqual;
    private float mTabPadding;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        mIndicatorColor = ta.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#FF552E"));
        mIndicatorHeight = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp2px(2));
        mIndicatorWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, dp2px(20));
        mIndicatorCornerRadius = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius, 0);
        mTextSelectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.parseColor("#333333"));
        mTextUnselectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.parseColor("#999999"));
        mTextSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textsize, sp2px(15));
        mTextBold = ta.getInt(R.styleable.SlidingTabLayout_tl_textBold, TEXT_BOLD_NONE);
        mTabSpaceEqual = ta.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, true);
        mTabPadding = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, dp2px(12));
        ta.recycle();
    }

    /** Titles from the adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        PagerAdapter adapter = vp.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        bind(vp, titles);
    }

    /** Titles given here, one a page. */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (titles.length != vp.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        List<String> list = new ArrayList<>();
        for (String t : titles) {
            list.add(t);
        }
        bind(vp, list);
    }

    private void bind(ViewPager vp, List<String> titles) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        mTitles = titles;
        mViewPager.addOnPageChangeListener(this);
        mCurrentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTitleViews.clear();
        mTipViews.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(mTitles.get(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            title.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            TextView tip = new TextView(getContext());
            tip.setTextColor(Color.WHITE);
            tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            tip.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FF552E"));
            bg.setCornerRadius(dp2px(8));
            tip.setBackground(bg);
            tip.setVisibility(View.GONE);
            tab.addView(tip, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        mViewPager.setCurrentItem(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            LinearLayout.LayoutParams lp = mTabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, lp);
            mTitleViews.add(title);
            mTipViews.add(tip);
        }
        updateTabSelection(mCurrentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTitleViews.size(); i++) {
            boolean selected = i == position;
            TextView title = mTitleViews.get(i);
            title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            boolean bold = mTextBold == TEXT_BOLD_BOTH || (mTextBold == TEXT_BOLD_WHEN_SELECT && selected);
            title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
        invalidate();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public TextView getTitleView(int tab) {
        return mTitleViews.get(tab);
    }

    public void setIndicatorCornerRadius(float indicatorCornerRadiusDp) {
        mIndicatorCornerRadius = dp2px(indicatorCornerRadiusDp);
        invalidate();
    }

    public void setTextBold(int textBold) {
        mTextBold = textBold;
        updateTabSelection(mCurrentTab);
    }

    /** A red dot at the tab's top right. */
    public void showDot(int position) {
        if (position < 0 || position >= mTipViews.size()) {
            return;
        }
        TextView tip = mTipViews.get(position);
        tip.setText("");
        int size = (int) dp2px(6);
        tip.setMinWidth(size);
        tip.setMinHeight(size);
        tip.getLayoutParams().width = size;
        tip.getLayoutParams().height = size;
        tip.setVisibility(View.VISIBLE);
    }

    /** A short text (a count or a word) at the tab's top right. */
    public void showTips(int position, String tips) {
        if (position < 0 || position >= mTipViews.size()) {
            return;
        }
        TextView tip = mTipViews.get(position);
        tip.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        tip.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        tip.setPadding((int) dp2px(4), 0, (int) dp2px(4), 0);
        tip.setText(tips);
        tip.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
    }

    /**
     * The picker pages: the tab's title keeps its name and shows the selection state below it
     * ("未选择", "已选择3张").
     */
    public void showMaterialDefaultSelectedTips(int position, String tips, boolean show) {
        if (position < 0 || position >= mTitleViews.size()) {
            return;
        }
        TextView title = mTitleViews.get(position);
        String name = mTitles.get(position);
        title.setText(show && !TextUtils.isEmpty(tips) ? name + "\n" + tips : name);
    }

    public void hideAllMsg() {
        for (TextView tip : mTipViews) {
            tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection(position);
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (isInEditMode() || current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2;
        float half = Math.min(mIndicatorWidth, right - left) / 2;
        int height = getHeight();
        mIndicatorRect.set(center - half, height - mIndicatorHeight, center + half, height);
        mIndicatorPaint.setColor(mIndicatorColor);
        canvas.drawRoundRect(mIndicatorRect, mIndicatorCornerRadius, mIndicatorCornerRadius, mIndicatorPaint);
    }

    private float dp2px(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    private float sp2px(float sp) {
        return sp * getContext().getResources().getDisplayMetrics().scaledDensity;
    }
}
