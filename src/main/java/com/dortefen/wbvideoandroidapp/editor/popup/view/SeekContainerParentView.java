/*
 * Lays out SeekContainerView segments in a horizontal row and splits each touch gesture among
 * them. On ACTION_DOWN the children are asked from last to first which one claims the touch, and
 * that child and its index are kept for the MOVE and UP events of the same gesture. The move
 * methods shift the thumbs and containers on either side of a dragged position, store that
 * position in upPostion and clear isChangeThumb, so the following UP is not taken as a click. The
 * add methods build children with a width, tag and listener, and either append them or insert them
 * at an index.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.R;

import java.util.ArrayList;
import java.util.List;

public class SeekContainerParentView extends LinearLayout {

    /**
     * Raw screen X of the last ACTION_DOWN; MOVE distances are measured from it, not from the
     * previous MOVE.
     */
    private int mLastX;
    private boolean mIsTouchThumb;

    /**
     * Child that claimed the gesture on ACTION_DOWN, or child 0 if none did; MOVE and UP are
     * forwarded to it together with targetIndex.
     */
    private SeekContainerView targetseekContainerView;
    private SeekContainerView leftSeekContainerView;
    private SeekContainerView RightSeekContainerView;

    private int targetIndex;
    /**
     * Offset of the latest MOVE from the DOWN point; on UP a value under 2 px counts as a tap.
     */
    private int moveThumbX;
    private int seekContainerOffset;
    private ContainerParentListener containerParentListener;
    /**
     * Set to 0 when moveRightItem drags position 0; timeLinePixel then adds up those moves until
     * an UP or CANCEL resets both.
     */
    private int timeLineIndex = -1;
    private int timeLinePixel = 0;
    /**
     * Returned by onInterceptTouchEvent; set true while a move stays within 10 px of the DOWN
     * point and false once it goes farther.
     */
    private boolean isInter = false;


    public SeekContainerParentView(Context context) {
        this(context, null);
    }

    public SeekContainerParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Position last passed to moveRightItem or moveLeftItem, where the format methods start; reset
     * to -1 on each DOWN.
     */
    private int upPostion = -1;

    public SeekContainerParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Lets a child draw past its own bounds without being cut off.
        setClipChildren(false);
        setOrientation(LinearLayout.HORIZONTAL);  // 默认为水平布局，可省略
        seekContainerOffset = UIUtils.dip2px((getContext()), 36.0f);
    }

    /**
     * Cleared by moveRightItem and moveLeftItem during a drag; the next UP sees it false, skips
     * the click callback and sets it back to true.
     */
    private boolean isChangeThumb = true;
    /**
     * When false, MOVE releases the target's thumb instead of forwarding, and UP neither clicks
     * nor forwards.
     */
    private boolean isCanMoveThumb = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isInter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getChildCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                upPostion = -1;
                moveThumbX = 0;
                mIsTouchThumb = false;
                isCanMoveThumb = true;
                mLastX = (int) event.getRawX();
                // 从后向前遍历子view
                for (int i = count - 1; i >= 0; i--) {
                    // Children are asked from the last one down, and the first that claims the
                    // touch stops the scan; if none does, the scan ends on child 0 and returns
                    // false, with child 0 kept as target.
                    targetseekContainerView = (SeekContainerView) getChildAt(i);
                    mIsTouchThumb = targetseekContainerView.onTouch(event, i);
                    targetIndex = i;
                    if (mIsTouchThumb || i == 0) {
                        return mIsTouchThumb;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: DOWN at raw X 200 and MOVE at 205 gives 5, under 10, so the event is
                // consumed here and isInter is set; at 215 it gives 15 and the event goes on.
                int moveX = (int) event.getRawX() - mLastX;
                moveThumbX = moveX;
                if (Math.abs(moveX) < 10) {
                    isInter = true;
                    return true;
                } else {
                    isInter = false;
                }
                if (mIsTouchThumb && isCanMoveThumb) {
                    return targetseekContainerView.onTouch(event, targetIndex);
                } else if (!isCanMoveThumb) {
                    targetseekContainerView.releaseThumb();
                    return true;
                } else {
                    return super.onTouchEvent(event);
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the time-line tracking that moveRightItem starts for position 0.
                if (timeLineIndex == 0) {
                    timeLineIndex = -1;
                    timeLinePixel = 0;
                }
                // A tap means the thumb was touched, the last move stayed under 2 px and no item
                // was dragged; only targetIndex 1 and up fires containerClickAction, so child 0
                // never reports a click.
                if (mIsTouchThumb && Math.abs(moveThumbX) < 2 && isChangeThumb) {
                    if (targetIndex > 0 && targetIndex < getChildCount()) {
                        if (containerParentListener != null && isCanMoveThumb && isNeedClickCallBack) {
                            containerParentListener.containerClickAction(targetIndex);
                        }
                    }
                } else {
                    // A drag ends here: the flag is restored, and the UP is forwarded to the
                    // target after mIsTouchThumb is cleared.
                    isChangeThumb = true;
                    if (mIsTouchThumb && isCanMoveThumb) {
                        mIsTouchThumb = false;
                        return targetseekContainerView.onTouch(event, targetIndex);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setNeedClickCallBack(boolean needClickCallBack) {
        isNeedClickCallBack = needClickCallBack;
    }

    private boolean isNeedClickCallBack = true;

    public void hideAllThumb() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ((SeekContainerView) getChildAt(i)).setThumbVisibility(false, false);
        }
    }


    /**
     * Updates the two neighbours of targetIndex. The next child gets setThumbVisibility(false,
     * false) if its left side is visible and (true, false) otherwise; the previous child gets
     * (false, false) if its right side is visible and (false, true) otherwise. A neighbour past
     * either end is skipped.
     */
    public void autoThumbVisible() {
        int count = getChildCount();
        if (targetIndex + 1 < count && ((SeekContainerView) getChildAt(targetIndex + 1)).isLeftVisible()) {
            ((SeekContainerView) getChildAt(targetIndex + 1)).setThumbVisibility(false, false);
        } else if (targetIndex + 1 < count) {
            ((SeekContainerView) getChildAt(targetIndex + 1)).setThumbVisibility(true, false);
        }
        if (targetIndex - 1 >= 0 && ((SeekContainerView) getChildAt(targetIndex - 1)).isRightVisible()) {
            ((SeekContainerView) getChildAt(targetIndex - 1)).setThumbVisibility(false, false);
        } else if (targetIndex - 1 >= 0) {
            ((SeekContainerView) getChildAt(targetIndex - 1)).setThumbVisibility(false, true);
        }
    }

    /**
     * 移动后面滑动块的拖动点，和滑动块view的位置
     *
     * @param moveX
     * @param postion
     */
    public void moveRightItem(int moveX, int postion) {
        isChangeThumb = false;
        upPostion = postion;
        int count = getChildCount();
        // 设置view
        for (int i = postion + 1; i < count; i++) {
            RightSeekContainerView = (SeekContainerView) getChildAt(i);
            // Example with 5 children, postion 2 and moveX 5: children 3 and 4 get -5, children 1
            // and 0 get 10, and child 3 also gets moveSlideLayout(5).
            RightSeekContainerView.moveRightThumbSeekContainerByPixel(-moveX);

            if (i == 0) {
                timeLineIndex = 0;
                timeLinePixel += moveX;
            }
        }

        for (int i = postion - 1; i >= 0; i--) {
            RightSeekContainerView = (SeekContainerView) getChildAt(i);
            RightSeekContainerView.moveRightThumbSeekContainerByPixel(moveX * 2);
        }
        if (postion < getChildCount() - 1) {
            //需要改变本视频容器view左侧拖动点，显示出前一个拖动点
            RightSeekContainerView = (SeekContainerView) getChildAt(postion + 1);
            RightSeekContainerView.moveSlideLayout(moveX);
        }

        if (postion == 0) {
            timeLineIndex = 0;
            timeLinePixel += moveX;
        }
    }

    /**
     * 移动剩余item
     *
     * @param moveX
     */
    public void moveLeftFormat(int moveX) {
        int count = getChildCount();
        // getChildAt returns null for an out-of-range index, so if upPostion is still -1 after a
        // DOWN, the null check skips that first step.
        for (int i = upPostion; i < count; i++) {
            leftSeekContainerView = (SeekContainerView) getChildAt(i);
            if (leftSeekContainerView != null) {
                leftSeekContainerView.moveLeftThumbSeekContainerByPixel(moveX);
            }
        }
    }

    /**
     * 移动剩余item
     *
     * @param moveX
     */
    public void moveRightFormat(int moveX) {
        int count = getChildCount();
        for (int i = upPostion; i < count; i++) {
            RightSeekContainerView = (SeekContainerView) getChildAt(i);
            if (RightSeekContainerView != null) {
                RightSeekContainerView.moveLeftThumbSeekContainerByPixel(moveX);
            }
        }

        // Child upPostion falls in both loops, so it gets the left shift by moveX and also the
        // right shift by -2 * moveX; with moveX 3 that right shift is -6.
        for (int i = upPostion; i >= 0; i--) {
            RightSeekContainerView = (SeekContainerView) getChildAt(i);
            if (RightSeekContainerView != null) {
                RightSeekContainerView.moveRightThumbSeekContainerByPixel(moveX * -2);
            }
        }
    }

    /**
     * 移动view
     *
     * @param moveX
     */
    public void moveFormat(int moveX) {
        // Shifts the scroll offset, so a positive moveX shows all children moved left without
        // changing their layout.
        scrollBy(moveX, 0);
    }

    /**
     * 移动左边的滑动块view的位置
     *
     * @param moveX
     * @param postion
     */
    public void moveLeftItem(int moveX, int postion) {
        isChangeThumb = false;
        upPostion = postion;
        int count = getChildCount();
        // Only children after postion are shifted; earlier ones stay where they are.
        for (int i = postion + 1; i < count; i++) {
            leftSeekContainerView = (SeekContainerView) getChildAt(i);
            leftSeekContainerView.moveLeftThumbSeekContainerByPixel(moveX);
        }
        if (postion < getChildCount() && postion != 0) {
            leftSeekContainerView = (SeekContainerView) getChildAt(postion - 1);
        }
    }

    //清除所有滑动快
    public void cleanThumb() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ((SeekContainerView) getChildAt(i)).setThumbVisibility(false, false);
        }
        SeekContainerView seekContainerView = new SeekContainerView(getContext());
        seekContainerView.setContainerWidth(UIUtils.dip2px((getContext()), 36.0f));
        seekContainerView.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px((getContext()), 36.0f), LayoutParams.MATCH_PARENT));

        SeekContainerView seekContainerView2 = new SeekContainerView(getContext());
        seekContainerView2.setContainerWidth(UIUtils.dip2px((getContext()), 36.0f));
        seekContainerView2.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px((getContext()), 36.0f), LayoutParams.MATCH_PARENT));
    }

    public void addEmptyItem(SeekContainerView.OnSeekBarChangeListener seekBarChangeListener) {
        SeekContainerView seekContainerView = new SeekContainerView(getContext());
        seekContainerView.setSeekBarChangeListener(seekBarChangeListener);
        // The container width comes from seekContainerOffset and the layout width is recomputed
        // from 36 dp, which gives the same value.
        seekContainerView.setContainerWidth(seekContainerOffset);
        seekContainerView.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px((getContext()), 36.0f), LayoutParams.MATCH_PARENT));
        SeekContainerParentView.this.addView(seekContainerView);
    }

    /**
     * 增加序列帧的item
     *
     * @param x
     * @param itemWidth
     * @param seekBarChangeListener
     * @return
     */
    public SeekContainerView addThumbItem(int x, int itemWidth, String tag, SeekContainerView.OnSeekBarChangeListener seekBarChangeListener) {
        return addThumbItem(x, itemWidth, tag, seekBarChangeListener, false);
    }

    public SeekContainerView addThumbItem(int x, int itemWidth, String tag, SeekContainerView.OnSeekBarChangeListener seekBarChangeListener, boolean isDivide) {
        SeekContainerView seekContainerView = new SeekContainerView(getContext());
        seekContainerView.setSeekBarChangeListener(seekBarChangeListener);
        seekContainerView.setContainerWidth(itemWidth);
        seekContainerView.setWillNotDraw(false);
        seekContainerView.setTag(R.id.seekContainerTag, tag);
        seekContainerView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT));
        // With isDivide the item is inserted at child index x, pushing later children right;
        // otherwise it is appended and x only decides setAddRect.
        if (isDivide) {
            SeekContainerParentView.this.addView(seekContainerView, x);
        } else {
            SeekContainerParentView.this.addView(seekContainerView);
        }
        if (x == 0) {
            seekContainerView.setAddRect(true);
        }
        return seekContainerView;
    }

    /**
     * 增加图片裁剪item
     *
     * @param x
     * @param widths
     * @param seekBarChangeListener
     * @return
     */
    public List<SeekContainerView> addThumbItems(int x, List<Integer> widths, List<String> tags, SeekContainerView.OnSeekBarChangeListener seekBarChangeListener, boolean isReplace) {
        // Example: x 2, two widths and isReplace true removes child 2, and the new items take
        // indices 2 and 3. tags needs at least as many entries as widths.
        List<SeekContainerView> seekContainerViews = new ArrayList<>();
        if(isReplace){
            removeViewAt(x);
        }
        int k = x;
        for (int i = 0; i < widths.size(); i++) {
            int itemWidth = widths.get(i);
            String tag = tags.get(i);
            final SeekContainerView seekContainerView = new SeekContainerView(getContext());
            seekContainerView.setSeekBarChangeListener(seekBarChangeListener);
            seekContainerView.setContainerWidth(itemWidth);
            seekContainerView.setWillNotDraw(false);
            seekContainerView.setTag(R.id.seekContainerTag, tag);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = 1;
            seekContainerView.setLayoutParams(layoutParams);
            SeekContainerParentView.this.addView(seekContainerView, k);
            // When inserting at 0, every new item, not just the first, gets setAddRect(true).
            if (x == 0) {
                seekContainerView.setAddRect(true);
            }
            k++;
            seekContainerViews.add(seekContainerView);
        }
        return seekContainerViews;
    }

    public void setIsCanMoveThumb(boolean isCanMoveThumb) {
        this.isCanMoveThumb = isCanMoveThumb;
    }

    public void setContainerParentListener(ContainerParentListener parentListener) {
        this.containerParentListener = parentListener;
    }

    public interface ContainerParentListener {
        void containerClickAction(int position);
    }
}
