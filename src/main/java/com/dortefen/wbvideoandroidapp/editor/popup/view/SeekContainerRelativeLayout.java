/*
 * Routes each touch on the timeline between two shared thumbs, the click items and the embedded
 * SeekContainerParentView. On ACTION_DOWN a visible thumb under the finger is pressed. Then a
 * visible click item under the finger takes the gesture. Only if no item does is the event passed
 * to the container, and its answer decides whether MOVE and UP go there too. The click items are
 * kept in timeline order in seekOperationClickItemViewList, while addView always appends them as
 * children, so child index and list index differ. The other methods move items and thumbs by
 * caller-given setX offsets and add or remove items in step with that list.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a SeekContainerParentView, two shared thumbs and the click items between segments.
 * Children from index 1 on are the two thumbs and then the SeekOperationClickItemView items; the
 * touch handling looks only at the items.
 */
public class SeekContainerRelativeLayout extends RelativeLayout {
    /**
     * All position math uses this order; onClick maps a view back to its place here with indexOf,
     * so the reported index follows inserts and removals.
     */
    private List<SeekOperationClickItemView> seekOperationClickItemViewList = new ArrayList<>();
    private SeekContainerParentView seekContainerParentView;

    private boolean mIsTouchThumb;
    private boolean mIsTouchClickVIew = false;
    /**
     * Child index, not list index, of the click item hit on DOWN; UP calls performClick on that
     * child.
     */
    private int clickIndex = -1;

    private SeekThumbView mLeftThumb;
    private SeekThumbView mRightThumb;
    private int mThumbWidth;
    private SeekClickViewListener seekClickViewListener;
    private SeekOperationClickItemView mCurrentSeekOperationClickItemView;
    /**
     * Cleared when DOWN lands on a visible thumb, so dragging a thumb never turns on the
     * grandparent's scroll flag.
     */
    private boolean scrollParent = true;
    /**
     * Raw X of the DOWN, used for the 100 px scroll threshold and the 1 px tap check.
     */
    private float lastX = 0;

    public SeekContainerRelativeLayout(Context context) {
        super(context);
        initView();
    }

    public SeekContainerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeekContainerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private View rootView;

    private void initView() {
        rootView = inflate(getContext(), R.layout.layout_container_relativelayout, this);
        // Subtracted in setThumbLocation so the left thumb ends where a segment begins.
        mThumbWidth = UIUtils.dip2px(getContext(), 16);
        seekContainerParentView = findViewById(R.id.seek_container);
        mLeftThumb = findViewById(R.id.iv_left_thumb);
        mRightThumb = findViewById(R.id.iv_right_thumb);
        mRightThumb.setVisibility(INVISIBLE);
        mLeftThumb.setVisibility(INVISIBLE);
        setClipChildren(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                mIsTouchThumb = false;
                mIsTouchClickVIew = false;
                scrollParent = true;
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Press state left from an earlier gesture is cleared before this DOWN is
                // hit-tested.
                releaseThumb();
                // Pressing a thumb does not end the DOWN; it still goes on to the click items and
                // then the container.
                if (!mLeftThumb.isPressed() && mLeftThumb.inInTarget(x, y) && mLeftThumb.getVisibility() == VISIBLE) {
                    mLeftThumb.setPressed(true);
                    scrollParent = false;
                }
                if (!mRightThumb.isPressed() && mRightThumb.inInTarget(x, y) && mRightThumb.getVisibility() == VISIBLE) {
                    mRightThumb.setPressed(true);
                    scrollParent = false;
                }
                // Scanning starts at child 1 and skips anything that is not a click item; the
                // first visible hit claims the gesture, and the container never sees this DOWN.
                for (int i = 1; i < getChildCount(); i++) {
                    if (!(getChildAt(i) instanceof SeekOperationClickItemView)) {
                        continue;
                    }
                    SeekOperationClickItemView seekOperationClickItemView = (SeekOperationClickItemView) getChildAt(i);
                    if (seekOperationClickItemView.inInTarget(x, y) && getChildAt(i).getVisibility() == VISIBLE) {
                        mIsTouchClickVIew = true;
                        clickIndex = i;
                        return true;
                    }
                }
                // The container's answer decides whether the following MOVE and UP are forwarded
                // to it.
                mIsTouchThumb = seekContainerParentView.onTouchEvent(event);
                return mIsTouchThumb || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                // A drag of more than 100 px, for example from raw X 50 to 160, sets scroll on the
                // grandparent, which must be a SeekScrollView for the cast to work.
                if (Math.abs(event.getRawX() - lastX) > 100 && scrollParent) {
                    SeekScrollView seekScrollView=(SeekScrollView) getParent().getParent();
                    seekScrollView.scroll=true;
                }
                if (mIsTouchThumb) {
                    boolean isMove = seekContainerParentView.onTouchEvent(event);
                    return isMove || super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Any move over 1 px cancels the pending tap, so a click item fires only when the
                // finger lifts where it went down.
                if (Math.abs(event.getRawX() - lastX) > 1) {
                    mIsTouchClickVIew = false;
                }
                if (mIsTouchClickVIew) {
                    View view = getChildAt(clickIndex);
                    // Runs the click listener set when the item was added, which reports the
                    // item's list index.
                    return view.performClick();
                }
                if (mIsTouchThumb) {
                    return seekContainerParentView.onTouchEvent(event);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置滑块可见性
     *
     * @param visibility
     */
    public void setThumbState(boolean visibility) {
        // Hiding here uses GONE, while initView starts the thumbs as INVISIBLE.
        mLeftThumb.setVisibility(visibility ? VISIBLE : GONE);
        mRightThumb.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * 设置滑块的位置
     *
     * @param left
     * @param width
     */
    public void setThumbLocation(float left, float width) {
        // Example: left 100, width 200 and mThumbWidth 48 put the left thumb at 52, so it ends at
        // the segment's left edge, and the right thumb at 300, its right edge.
        mLeftThumb.setX(left - mThumbWidth);
        mRightThumb.setX(left + width);
    }

    /**
     * 移动左边的滑块
     *
     * @param x
     */
    public void moveLeftThumb(float x) {
        mLeftThumb.setX(mLeftThumb.getX() + x);
    }

    /**
     * 移动右边滑块
     *
     * @param x
     */
    public void moveRightThumb(float x) {
        mRightThumb.setX(mRightThumb.getX() + x);
    }

    /**
     * 移动右边item
     *
     * @param x
     */
    public void moveRightSeekClickItemView(float x, int item) {
        // Items from item to the last shift by x; earlier ones stay put.
        for (int i = item; i < seekOperationClickItemViewList.size(); i++) {
            SeekOperationClickItemView view = seekOperationClickItemViewList.get(i);
            view.setX(view.getX() + x);
        }
    }

    /**
     * 左边item
     *
     * @param x
     * @param item
     */
    public void moveLeftSeekClickItemView(float x, int item) {
        // Only the items before item shift, walking down to index 0.
        for (int i = item - 1; i >= 0; i--) {
            SeekOperationClickItemView view = seekOperationClickItemViewList.get(i);
            view.setX(view.getX() + x);
        }
    }

    /**
     * 剩余item
     *
     * @param x
     * @param item
     */
    public void formatLeftSeekClickItemView(float x, int item) {
        // Every item moves by -x; item does not narrow the range.
        for (int i = 0; i < seekOperationClickItemViewList.size(); i++) {
            SeekOperationClickItemView view = seekOperationClickItemViewList.get(i);
            view.setX(view.getX() - x);
        }
    }

    public SeekOperationClickItemView addClickView(Context context, final int index, int x) {
        return addClickView(context, index, x, false);
    }

    public SeekOperationClickItemView addClickView(Context context, final int index, int x, boolean isDiv) {
        // The item goes into the list at index + 1, so index + 1 must lie between 0 and the list
        // size. With isDiv, index must also name an existing item, and the new X is that item's X
        // plus x; otherwise x is an absolute X and the item is placed 10 dp left of it.
        final SeekOperationClickItemView seekOperationClickItemView = new SeekOperationClickItemView(context);
        seekOperationClickItemView.setViewType(SeekOperationClickItemView.ImageType.TYPE_ADD_VIDEO);
        seekOperationClickItemView.setY(UIUtils.dip2px(context, 14));
        if (isDiv) {
            SeekOperationClickItemView leftClickItemView = seekOperationClickItemViewList.get(index);
            seekOperationClickItemView.setX(leftClickItemView.getX() + x);
        } else {
            seekOperationClickItemView.setX(x - UIUtils.dip2px(context, 10));
        }
        seekOperationClickItemViewList.add(index + 1, seekOperationClickItemView);
        seekOperationClickItemView.setVisibility(VISIBLE);
        seekOperationClickItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                int index = seekOperationClickItemViewList.indexOf(view);
                // seekClickViewListener has to be set before any click, since it is called without
                // a check.
                seekClickViewListener.onSeekClick(index, seekOperationClickItemView.getViewType());
            }
        });
        // The child is appended after all others, whatever its place in the list.
        addView(seekOperationClickItemView);
        return seekOperationClickItemView;
    }

    /**
     * 分割时增加view
     *
     * @param context
     * @param index
     * @param x
     * @param changeIndex
     * @return
     */
    public SeekOperationClickItemView addClickViewWhenClip(Context context, final int index, int x, int changeIndex) {
        final SeekOperationClickItemView seekOperationClickItemView = new SeekOperationClickItemView(context);
        seekOperationClickItemView.setViewType(SeekOperationClickItemView.ImageType.TYPE_ADD_VIDEO);
        seekOperationClickItemView.setY(UIUtils.dip2px(context, 14));
        seekOperationClickItemView.setX(x - UIUtils.dip2px(context, 10));
        seekOperationClickItemViewList.add(index + 1, seekOperationClickItemView);
        // Example: changeIndex 3 hides the new item when index is 2 or 3 and shows it otherwise;
        // with changeIndex 0 and index 0, item 0 is hidden as well.
        if (index != changeIndex - 1 && index != changeIndex) {
            seekOperationClickItemView.setVisibility(VISIBLE);//左边view不需要隐藏
        } else {
            if (changeIndex == 0) {
                seekOperationClickItemViewList.get(index).setVisibility(INVISIBLE);
            }
            seekOperationClickItemView.setVisibility(INVISIBLE);//分割时候本身不需要显示
        }
        seekOperationClickItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                int index = seekOperationClickItemViewList.indexOf(view);
                seekClickViewListener.onSeekClick(index, seekOperationClickItemView.getViewType());
            }
        });
        addView(seekOperationClickItemView);
        return seekOperationClickItemView;
    }

    /**
     * 释放左右块
     */
    public void releaseThumb() {
        mLeftThumb.setPressed(false);
        mRightThumb.setPressed(false);
    }

    public SeekThumbView getLeftThumb() {
        return mLeftThumb;
    }

    public SeekThumbView getRightThumb() {
        return mRightThumb;
    }

    /**
     * 拖动或者左边减少的时候改变位置
     *
     * @param moveX
     * @param upPosition
     */
    public void refreshClickViewLayout(int moveX, int upPosition) {
        for (int i = upPosition; i < seekOperationClickItemViewList.size(); i++) {
            SeekOperationClickItemView view = seekOperationClickItemViewList.get(i);
            // Example: moveX 4, upPosition 1. Item 1 and later move by 4, and items before
            // upPosition stay put.
            view.setX(view.getX() + moveX);
        }
    }

    /**
     * 改变seek周围图标样式
     *
     * @param position 需要改变icon样式的index
     */
    public void setSeekClickTypeWithIndex(int position, SeekOperationClickItemView.ImageType imageType) {
        // Positions at or past the end of the list are ignored.
        if (position < seekOperationClickItemViewList.size()) {
            mCurrentSeekOperationClickItemView = seekOperationClickItemViewList.get(position);
            mCurrentSeekOperationClickItemView.setViewType(imageType);
        }
    }

    /**
     * 改变所有的周边图标
     *
     * @param imageType
     */
    public void setAllSeekClickType(SeekOperationClickItemView.ImageType imageType) {
        // The last item is never changed. Example with 5 items and a type other than
        // TYPE_ADD_VIDEO: items 0 and 3 are hidden, 1 and 2 are shown and 4 is left as it was;
        // with TYPE_ADD_VIDEO items 0 to 3 are all shown.
        for (int i = 0; i < seekOperationClickItemViewList.size() - 1; i++) {
            mCurrentSeekOperationClickItemView = seekOperationClickItemViewList.get(i);
            mCurrentSeekOperationClickItemView.setViewType(imageType);
            if (imageType == SeekOperationClickItemView.ImageType.TYPE_ADD_VIDEO) {
                mCurrentSeekOperationClickItemView.setVisibility(VISIBLE);
            } else {
                if (i == seekOperationClickItemViewList.size() - 2 || i == 0) {
                    mCurrentSeekOperationClickItemView.setVisibility(INVISIBLE);
                } else {
                    mCurrentSeekOperationClickItemView.setVisibility(VISIBLE);
                }
            }
        }
    }

    public SeekContainerParentView getSeekContainerParentView() {
        return seekContainerParentView;
    }

    public void setSeekClickViewListener(SeekClickViewListener seekClickViewListener) {
        this.seekClickViewListener = seekClickViewListener;
    }

    public interface SeekClickViewListener {
        void onSeekClick(int index, SeekOperationClickItemView.ImageType imageType);
    }

    public List<SeekOperationClickItemView> getSeekOperationClickItemViewList() {
        // Returns the field itself, so changes made through it change the list the position
        // methods here rely on.
        return seekOperationClickItemViewList;
    }

    /**
     * 增加空view比如添加音频的时候
     *
     * @param context
     * @param index
     * @param x
     */
    public SeekOperationClickItemView addEmptySeekClickItem(Context context, final int index, int x) {
        final SeekOperationClickItemView seekOperationClickItemView = new SeekOperationClickItemView(context);
        SeekOperationClickItemView.ImageType imageType = SeekOperationClickItemView.ImageType.TYPE_ADD_VIDEO;

        seekOperationClickItemView.setViewType(imageType);
        seekOperationClickItemView.setY(UIUtils.dip2px(context, 14));
        seekOperationClickItemView.setX(x - UIUtils.dip2px(context, 10));
        // index only chooses visibility, with 0 shown and any other value hidden; the item is
        // always appended to the end of the list.
        switch (index) {
            case 0:
                seekOperationClickItemView.setVisibility(VISIBLE);
                break;
            default:
                seekOperationClickItemView.setVisibility(INVISIBLE);
                break;
        }
        seekOperationClickItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                int index = seekOperationClickItemViewList.indexOf(view);
                seekClickViewListener.onSeekClick(index, seekOperationClickItemView.getViewType());
            }
        });
        seekOperationClickItemViewList.add(seekOperationClickItemView);
        addView(seekOperationClickItemView);
        return seekOperationClickItemView;
    }

    /**
     * 删除对应下标的view
     *
     * @param downIndex
     */
    public void removeClickView(int downIndex) {
        // Needs downIndex + 1 < list size. Items from downIndex up to the last shift left by the
        // gap between item downIndex and the next one, then item downIndex is removed.
        int moveX = (int) (seekOperationClickItemViewList.get(downIndex + 1).getX() - seekOperationClickItemViewList.get(downIndex).getX());
        for (int i = downIndex; i < seekOperationClickItemViewList.size(); i++) {
            final SeekOperationClickItemView view = seekOperationClickItemViewList.get(i);
            seekOperationClickItemViewList.get(i).setX(view.getX() - moveX);
        }
        // The view is removed from the layout first, while downIndex still points at it in the
        // list.
        removeView(seekOperationClickItemViewList.get(downIndex));
        // An int argument picks List.remove by position, not by object.
        seekOperationClickItemViewList.remove(downIndex);
    }

    public void removeAllClickView() {
        // Only the click items are removed; the container and both thumbs stay.
        for (int i = 0; i < seekOperationClickItemViewList.size(); i++) {
            removeView(seekOperationClickItemViewList.get(i));
        }
        seekOperationClickItemViewList.clear();
    }
}
