/*
 * Shows tap feedback as images that fly up along random Bezier curves inside a RelativeLayout.
 * Each addAFavorHeart adds one to a pending count, and saveCache starts a heart only when the time
 * gap and child limit allow it. When a heart's animation ends, whenEndAnim removes the view,
 * lowers the count and calls saveCache again, so queued taps drain one at a time. ImageViews come
 * from a pool that stops growing past a fixed size and is then reused at random. The image array
 * is a static field, so every instance shares whichever array was set last.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.flowing_heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * 类说明：点赞飘动效果实现
 */
public class FlowinHeartView extends RelativeLayout {

    private Random mRandom = new Random();

    /**
     * Value passed to UIUtils.dip2px and subtracted from the measured width to get the heart's
     * start x.
     */
    private static final int DIP_VALUE = 45;

    /**
     * Subtracted from mWidth as a plain pixel count, without dip2px, to bound the random x of the
     * curve's control points.
     */
    private static final int WIDTH_DIP_VALUE = 100;

    /**
     * Width and height cached by onMeasure. Both are 0 until the first measure pass, which makes
     * the start bounds negative so startAnim adds nothing.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Cap on hearts shown at once; saveCache checks it against getChildCount, so any other
     * children of this layout also count.
     */
    private static final int DEFAULT_MAX_HEART_NUMBER = 30;

    private static final int HEART_IMAGE_VIEW_SIZE = 35;

    /**
     * Pool size at which new ImageViews stop being created, and the bound for the random pool
     * index.
     */
    private static final int IMAGE_VIEW_MAX_SIZE = 200;

    /**
     * Minimum number of milliseconds between two heart starts, measured against mLastTimeAnim.
     */
    private static final int INTERVAL = 200;

    private long mLastTimeAnim = 0L;


    /**
     * The fade-and-grow entry lasts 300 ms, while the flight path, and so the whole heart, lasts
     * 2200 ms.
     */
    private static final int TIME_ALPHA_AND_SCALE_ANIM = 300;
    private static final int TIME_ANIM = 2200;

    /**
     * Once the pending count passes this, saveCache returns before counting, so further taps are
     * dropped rather than queued.
     */
    private static final int MAX_CACHE_NUMBER = 5000;


    private ArrayList<ImageView> mCachePool = new ArrayList<>();

    /**
     * Its callback handles nothing; onDetachedFromWindow clears its queue.
     */
    private Handler mHandler;

    /**
     * Static, so setFlowImageList on any instance changes the images of all of them.
     */
    private static Drawable[] drawable;


    /**
     * Heart view side in pixels, computed once in initView from HEART_IMAGE_VIEW_SIZE.
     */
    private int mHeartSize;

    private boolean mIsBlockFunction = false;

    /**
     * All three constructors run initView, so mHandler and mHeartSize are set whichever one
     * inflation uses.
     */
    public FlowinHeartView(Context context) {
        super(context);
        initView(context);
    }

    public FlowinHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlowinHeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 停止点赞遍历显示展示效果
     * @param block
     */
    public void blockFavor(boolean block) {
        // While true, addAFavorHeart returns before counting the tap. Hearts already queued or
        // flying still finish and drain.
        mIsBlockFunction = block;
    }


    /**
     * 设置飘动图片array
     * @param plist 飘动图片资源
     */
    public void setFlowImageList(Drawable[] plist){
        // Must be given a non-empty array before the first heart starts. getHeartDrawable passes
        // its length to Random.nextInt, which throws for zero.
        drawable = plist;
    }

    /**
     * 加入一个点赞
     */
    public void addAFavorHeart() {
        if (mIsBlockFunction) {
            return;
        }

        saveCache(true);
    }

    private void initView(Context context) {
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message arg0) {

                return false;
            }
        });

        // Converted once here; getLayoutParams and the maxY bound in saveCache both read it.
        mHeartSize = UIUtils.dip2px(context, HEART_IMAGE_VIEW_SIZE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cached for saveCache and getPointF, which run outside layout.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops flying hearts and the pool together, so a reattached view starts with an empty
        // pool.
        removeAllViews();
        // The queued hearts go with the views, so the count starts again from zero.
        sCacheNumber = 0;
        mHandler.removeCallbacksAndMessages(null);
        if (mCachePool != null) {
            mCachePool.clear();
        }
    }

    /**
     * This counts this view's hearts queued but not yet finished.
     * Each addAFavorHeart adds one, and each finished animation removes one and tries to start the
     * next.
     */
    private int sCacheNumber;

    private void saveCache(boolean needSave) {

        // A call from a finishing heart (needSave false) also returns here while the count is
        // above the cap.
        if (sCacheNumber > MAX_CACHE_NUMBER) {
            return;
        }

        if (needSave) {
            sCacheNumber++;
        }

        // A heart starts only if INTERVAL ms have passed since the last one, the count is
        // positive, and fewer than DEFAULT_MAX_HEART_NUMBER children are shown. Otherwise the tap
        // stays queued until a finishing heart calls back in.
        if ((System.currentTimeMillis() - mLastTimeAnim > INTERVAL)
                && sCacheNumber > 0 && getChildCount() < DEFAULT_MAX_HEART_NUMBER) {

            // The timestamp is taken before startAnim, so it moves forward even when startAnim
            // then returns without starting a heart.
            mLastTimeAnim = System.currentTimeMillis();

            // Start x. For example, with mWidth 1080 and dip2px returning 135, maxX is 945. A
            // narrow view makes this negative, and startAnim then returns.
            int maxX = mWidth - UIUtils.dip2px(getContext(), DIP_VALUE);

            // Start y, so the heart's bottom sits on the layout's bottom edge; for example, height
            // 1920 and heart size 105 give 1815.
            int maxY = mHeight - mHeartSize;

            RelativeLayout.LayoutParams layoutParams = getLayoutParams(maxX, maxY);

            ImageView imageView = getFlowHeartImageRandom(layoutParams);

            startAnim(imageView, maxX, maxY);
        }
    }

    /**
     * 初始化，同步赋值
     *
     * @param maxX 宽度
     * @param maxY 高度
     * @return LayoutParams
     */
    private RelativeLayout.LayoutParams getLayoutParams(int maxX, int maxY) {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                mHeartSize, mHeartSize);
        layoutParams.setMargins(maxX, maxY, 0, 0);
        return layoutParams;
    }

    /**
     * 随机显示view
     *
     * @param layoutParams 位置
     * @return view
     */
    private ImageView getFlowHeartImageRandom(RelativeLayout.LayoutParams layoutParams) {

        // nextInt(200) is already in 0 to 199, so the modulo and the +0 leave it unchanged and the
        // index stays within the first 200 pooled views.
        int index = mRandom.nextInt(IMAGE_VIEW_MAX_SIZE) % (201) + 0;

        ImageView flowHeartImageView = null;

        // New views are added while the size is at most 200, so the pool grows to 201 entries.
        // From then on, every call reuses a random one of the first 200.
        if (mCachePool.size() <= IMAGE_VIEW_MAX_SIZE) {

            flowHeartImageView = new ImageView(getContext());
            mCachePool.add(flowHeartImageView);

        } else {

            flowHeartImageView = mCachePool.get(index);

        }

        flowHeartImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        Drawable heartDrawable = getHeartDrawable();

        flowHeartImageView.setImageDrawable(heartDrawable);

        flowHeartImageView.setLayoutParams(layoutParams);

        return flowHeartImageView;
    }

    /**
     * Picks a uniformly random entry from the shared static array.
     */
    private Drawable getHeartDrawable() {

        int maxRandomSize = drawable.length;

        int index = mRandom.nextInt(maxRandomSize);

        if (index >= maxRandomSize || index < 0) {
            return null;
        } else {
            return drawable[index];
        }
    }

    /**
     * 开启透明和放大动画以及运动轨迹动画
     *
     * @param imageView imageview
     * @param xEvaluator X宽度
     * @param yEvaluator Y高度
     */
    private void startAnim(final ImageView imageView, float xEvaluator, float yEvaluator) {
        // Negative bounds come from a view smaller than the start offsets, for example one not yet
        // measured. The tap stays counted and no heart is added.
        if (xEvaluator < 0 || yEvaluator < 0) {
            return;
        }

        // A reused pooled view may still be flying. It is skipped, and the tap stays counted until
        // a later saveCache call starts a heart.
        if (imageView.getParent() != null) {
            return;
        }

        // Added first so the view is laid out and drawn while the animators move it.
        FlowinHeartView.this.addView(imageView);

        Animator animator = getAnimator(imageView, xEvaluator, yEvaluator);

        // The end listener drives the queue: whenEndAnim frees a child slot and starts the next
        // pending heart.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                whenEndAnim(imageView);
            }
        });

        animator.start();
    }

    /**
     * 透明和放大动画以及运动轨迹动画集合
     *
     * @param imageView imageview
     * @param xEvaluator X宽度
     * @param yEvaluator Y高度
     */
    private Animator getAnimator(View imageView, float xEvaluator, float yEvaluator) {

        // The entry and the path run together. The set ends when the longer path ends, after 2200
        // ms.
        AnimatorSet enter = getEnterAnimator(imageView);

        ValueAnimator bezierValueAnimator = getBezierValueAnimator(imageView, xEvaluator, yEvaluator);

        AnimatorSet finalSet = new AnimatorSet();
        finalSet.playTogether(enter, bezierValueAnimator);
        finalSet.setTarget(imageView);

        return finalSet;
    }


    /**
     * <pre>
     * 布局动画 {@link FlowinHeartView#getEnterAnimator}
     * 透明动画 {@link ObjectAnimator#ofFloat(Object, String, float[])}
     * 缩放动画 {@link ObjectAnimator#ofFloat(Object, String, float[])}
     * 组装动画 {@link AnimatorSet#playTogether(Animator...)}
     * 动画绑定 {@link ObjectAnimator#setTarget(Object)}
     * </pre>
     *
     * @return AnimatorSet
     */
    private AnimatorSet getEnterAnimator(final View target) {
        // Opacity and both scales grow from 0.1 to 1 together over the entry time.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.1f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.1f, 1f);

        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(TIME_ALPHA_AND_SCALE_ANIM);
        enter.playTogether(alpha, scaleX, scaleY);
        enter.setTarget(target);
        return enter;
    }

    /**
     * <pre>
     * 运动轨迹动画 {@link FlowinHeartView#getBezierValueAnimator}
     * 曲线轨迹 {@link ValueAnimator#ofObject(android.animation.TypeEvaluator, Object...)}
     * 更新监听 {@link ValueAnimator#addUpdateListener(ValueAnimator.AnimatorUpdateListener)}
     * 线性渐变 {@link ValueAnimator#getAnimatedFraction()}
     * 动画绑定 {@link ObjectAnimator#setTarget(Object)}
     * ValueAnimator#onAnimationUpdate 在动画属性发生变化的时候调用
     * 在给属性赋值后，接着赋值透明度。
     * </pre>
     *
     * @return ValueAnimator
     */
    private ValueAnimator getBezierValueAnimator(final View target, float xEvaluator, float yEvaluator) {

        // Both control points get a random x in [0, mWidth - 100). The first gets a random y in
        // [0, maxY) and the second one in [0, maxY / 2), so the curve bends inside the view.
        BezierEvaluator bezierEvaluator = new BezierEvaluator(getPointF((int) yEvaluator, 1), getPointF((int) yEvaluator, 2));

        int width = getWidth();
        int x = 0;

        if (width > 0) {
            // The end x is random across the current width. A zero width leaves it at 0, because
            // nextInt would throw for a zero bound.
            x = mRandom.nextInt(width);
        }

        // The path runs from the start corner (maxX, maxY) to a point on the top edge.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(bezierEvaluator,
                new PointF(xEvaluator, yEvaluator),
                new PointF(x, 0));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                target.setX(pointF.x);
                target.setY(pointF.y);
                // Overrides opacity on every frame so it falls linearly along the path; at
                // fraction 0.25, alpha is 0.75.
                target.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        valueAnimator.setTarget(target);
        valueAnimator.setDuration(TIME_ANIM);
        return valueAnimator;
    }

    /**
     * scaleY and type are floored to 1, so the division below never divides by zero.
     */
    private PointF getPointF(int scaleY, int type) {

        if (scaleY <= 0) {
            scaleY = 1;
        }

        if (type <= 0) {
            type = 1;
        }

        int maxRandomScaleX = mWidth - WIDTH_DIP_VALUE;

        int scaleX = maxRandomScaleX;

        // When mWidth is 100 or less, x keeps the non-positive difference instead of a random
        // value.
        if (maxRandomScaleX > 0) {

            scaleX = mRandom.nextInt(maxRandomScaleX);

        }

        PointF pointF = new PointF();
        pointF.x = scaleX;

        try {

            // The bound is scaleY / type, for example 1815 / 2 = 907, giving y in [0, 906]. A
            // quotient of 0 (scaleY 1, type 2) makes nextInt throw; the catch leaves y at 0.
            pointF.y = mRandom.nextInt(scaleY / type);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return pointF;

    }

    /**
     * Removing the view frees a child slot and detaches it, so its pool entry can be reused.
     * saveCache(false) then tries to start the next queued heart without counting a new tap, and
     * it still respects the time gap.
     */
    private void whenEndAnim(ImageView imageView) {
        FlowinHeartView.this.removeView(imageView);

        // The count is never decremented below zero.
        if (sCacheNumber > 0) {
            sCacheNumber--;
            saveCache(false);
        }
    }

}
