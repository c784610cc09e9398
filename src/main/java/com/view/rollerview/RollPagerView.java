package com.view.rollerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldavik.R;
import com.view.rollerview.adapter.LoopPagerAdapter;
import com.view.rollerview.hintview.ColorPointHintView;

/**
 * @Description: 可自动轮播的 ViewPager，底部带指示器（HintView）。
 * 间隔 playDelay 毫秒翻到下一页，手指按下时暂停，抬起后继续；一页以下不轮播。
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private View mHintView;
    private int mPlayDelay;
    private int mHintGravity;
    private int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    private boolean mNoScroll;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null || mAdapter.getCount() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mAdapter.getCount()) {
                next = 0;
            }
            mViewPager.setCurrentItem(next);
            mHandler.postDelayed(this, mPlayDelay);
        }
    };
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return !mNoScroll && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return !mNoScroll && super.onTouchEvent(ev);
            }
        };
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.RollViewPager);
        mPlayDelay = type.getInt(R.styleable.RollViewPager_rollviewpager_play_delay, 3000);
        mHintGravity = type.getInt(R.styleable.RollViewPager_rollviewpager_hint_gravity, 1);
        mPaddingLeft = (int) type.getDimension(R.styleable.RollViewPager_rollviewpager_hint_paddingLeft, 0);
        mPaddingTop = (int) type.getDimension(R.styleable.RollViewPager_rollviewpager_hint_paddingTop, 0);
        mPaddingRight = (int) type.getDimension(R.styleable.RollViewPager_rollviewpager_hint_paddingRight, 0);
        mPaddingBottom = (int) type.getDimension(R.styleable.RollViewPager_rollviewpager_hint_paddingBottom, Util.dip2px(context, 4));
        type.recycle();

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView instanceof HintView) {
                    ((HintView) mHintView).setCurrent(realPosition(position));
                }
            }
        });
        setHintView(new ColorPointHintView(context, Color.parseColor("#E3AC42"), Color.parseColor("#88FFFFFF")));
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        dataSetChanged();
    }

    private void dataSetChanged() {
        if (mAdapter instanceof LoopPagerAdapter) {
            ((LoopPagerAdapter) mAdapter).moveToMiddle();
        }
        initHint();
        startPlay();
    }

    private int realCount() {
        if (mAdapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) mAdapter).getRealCount();
        }
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private int realPosition(int position) {
        int count = realCount();
        return count == 0 ? 0 : position % count;
    }

    /** 指示器，null 表示不显示指示器 */
    public void setHintView(HintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView instanceof View ? (View) hintView : null;
        if (mHintView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(mHintView, lp);
            mHintView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            mHintView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            initHint();
        }
    }

    private void initHint() {
        if (mHintView instanceof HintView) {
            ((HintView) mHintView).initView(realCount(), mHintGravity);
            ((HintView) mHintView).setCurrent(realPosition(mViewPager.getCurrentItem()));
        }
    }

    /** 指示器的内边距（px） */
    public void setHintPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
        if (mHintView != null) {
            mHintView.setPadding(left, top, right, bottom);
        }
    }

    /** 指示器的外边距（px），上边距从轮播图底部算起 */
    public void setHintMargin(int left, int top, int right, int bottom) {
        if (mHintView != null) {
            LayoutParams lp = (LayoutParams) mHintView.getLayoutParams();
            lp.removeRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(BELOW, mViewPager.getId());
            lp.setMargins(left, top, right, bottom);
            LayoutParams vpLp = (LayoutParams) mViewPager.getLayoutParams();
            vpLp.height = LayoutParams.WRAP_CONTENT;
            requestLayout();
        }
    }

    /** ViewPager 的内边距（dp），露出相邻的页 */
    public void setVpPadding(int left, int top, int right, int bottom) {
        Context ctx = getContext();
        mViewPager.setClipToPadding(false);
        mViewPager.setPadding(Util.dip2px(ctx, left), Util.dip2px(ctx, top), Util.dip2px(ctx, right), Util.dip2px(ctx, bottom));
    }

    /** 轮播间隔（毫秒），0 及以下不轮播 */
    public void setPlayDelay(int delay) {
        mPlayDelay = delay;
        startPlay();
    }

    /** 禁止手滑翻页，同时停止轮播 */
    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
        if (noScroll) {
            mHandler.removeCallbacks(mPlayTask);
        } else {
            startPlay();
        }
    }

    private void startPlay() {
        mHandler.removeCallbacks(mPlayTask);
        if (mPlayDelay > 0 && !mNoScroll && mAdapter != null && realCount() > 1) {
            mHandler.postDelayed(mPlayTask, mPlayDelay);
        }
    }

    public void stopPlay() {
        mPlayDelay = 0;
        mHandler.removeCallbacks(mPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }
}
