/*
 * Shows one clip's row of frame thumbnails in a horizontal RecyclerView between a left and a right
 * thumb, and lets a drag on a visible thumb trim the clip. The frame list given to updateImage is
 * kept by reference and shared with PopFrameAdapter. Later methods grow, shrink, renumber and fill
 * that list, and each change is followed by the matching adapter notify call so the strip stays in
 * step. Touch arrives through onTouch, called with raw screen coordinates and the clip position.
 * ACTION_DOWN picks a thumb, ACTION_MOVE asks the listener before each step and shifts this view
 * and its SeekContainerParentView parent, and ACTION_UP reports the summed movement.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.DateTimeUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.bean.FrameImageData;
import com.dortefen.wbvideoandroidapp.editor.popup.adapter.PopFrameAdapter;

import java.util.List;

public class SeekContainerView extends RelativeLayout {

    private RecyclerView mFrameLayoutRecycleView;
    private SeekThumbView mLeftThumb;
    private SeekThumbView mRightThumb;
    private PopFrameAdapter mPopFrameAdapter;
    private TextView mTimeShow;
    private TextView mSpeedShow;

    private List<FrameImageData> mBitmaps;

    private View rootView;

    /**
     * Set on ACTION_DOWN when the touch lands on a visible thumb or on the frame strip; MOVE steps
     * are applied only while it is true.
     */
    private boolean mIsTouchThumb;
    /**
     * Raw x of the previous event, so each MOVE step is the difference from it; a move to 812
     * after 800 gives xDiff 12.
     */
    private int mLastX;
    /**
     * Raw x at ACTION_DOWN, compared with mTouchSlop to decide when a drag begins.
     */
    private int mOriginalX;
    private boolean mIsDragging;
    private int mTouchSlop;
    private int mThumbWidth;
    /**
     * Running sum of xDiff for the current gesture, reset on ACTION_DOWN and passed to the
     * up-action callbacks; steps of 5, -2 and 7 give 10.
     */
    private int changeSize = 0;
    private boolean isAddRect = false;
    /**
     * Last answer from onLeftChange or onRightChange; while it is false, ACTION_UP releases the
     * thumb without calling the listener.
     */
    private boolean isCanMove = true;

    private Paint paint = new Paint();

    private int containerWidth;

    /**
     * The change methods receive one step's pixel delta and the up methods receive the total in
     * changeSize. onTouch calls the Right methods while the left thumb is dragged and the Left
     * methods for the right thumb.
     */
    public interface OnSeekBarChangeListener {
        /** 返回false 不能继续拖动了 */
        boolean onLeftChange(int index, float leftX);
        void onLeftUpAction(int index, float leftX);
        /** 返回false 不能继续拖动了 */
        boolean onRightChange(int index, float rightX);
        void onRightUpAction(int index, float rightX);
    }

    public void setSeekBarChangeListener(
            OnSeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    private OnSeekBarChangeListener seekBarChangeListener;

    public SeekContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SeekContainerView(Context context) {
        this(context, null);
    }

    public SeekContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setContainerWidth(int widt){
        containerWidth = widt;
    }

    private void initView() {
        // Inflates layout_container_view into this view and hides both thumbs until
        // setThumbVisibility shows them; onTouch ignores hidden thumbs.
        rootView = inflate(getContext(), R.layout.layout_container_view, this);
        mThumbWidth = UIUtils.dip2px(getContext(), 16);
        mFrameLayoutRecycleView = findViewById(R.id.rl_slide_view);
        mLeftThumb = findViewById(R.id.iv_left_thumb);
        mRightThumb = findViewById(R.id.iv_right_thumb);
        mTimeShow = findViewById(R.id.tv_stage_time);
        mSpeedShow = findViewById(R.id.tv_speed_state);
        mRightThumb.setVisibility(INVISIBLE);
        mLeftThumb.setVisibility(INVISIBLE);
        initRecycleView();
    }




    private void initRecycleView() {
        // Frames run horizontally; the adapter has no frames until updateImage supplies the list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFrameLayoutRecycleView.setLayoutManager(manager);
        mPopFrameAdapter = new PopFrameAdapter(getContext());
        mFrameLayoutRecycleView.setAdapter(mPopFrameAdapter);
    }

    public void updateImage(List<FrameImageData> mBitmaps) {
        // Stores the caller's list reference, and the methods below change that same list in
        // place.
        this.mBitmaps = mBitmaps;
        mPopFrameAdapter.notifyImageData(this.mBitmaps);
    }

    public void clearUpdateFlag(){
        // Marks every frame as not yet loaded, so the next notifyItem for each absPos sets its
        // bitmap again; does nothing on a null or empty list.
        if(mBitmaps==null || mBitmaps.size()==0){
            return;
        }
        for(FrameImageData frameImageData : mBitmaps){
            frameImageData.setFinishUpdate(false);
        }
    }

    /*在onDraw绘制边框*/
    @Override
    protected void onDraw(Canvas canvas) {
        // Draws a 2px white outline around the frame strip, using the strip's position inside this
        // view.
        if(isAddRect){
            mFrameLayoutRecycleView.setPadding(0,0,1,0);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2);
            canvas.drawRect(mFrameLayoutRecycleView.getX(),mFrameLayoutRecycleView.getY(),mFrameLayoutRecycleView.getX() + mFrameLayoutRecycleView.getWidth()
            ,mFrameLayoutRecycleView.getY() + mFrameLayoutRecycleView.getHeight() , paint);
            paint.setAlpha(255);
        }else {
            paint.setAlpha(0);
        }
    }

    public void notifyItem(Bitmap bitmap, int absPos) {
        // Finds the first frame whose absPos matches by linear search and sets its bitmap once. A
        // null list, no match, or a frame already marked finished leaves everything unchanged, and
        // only the matched row is rebound.
        if(mBitmaps==null){
            return;
        }
        int notifyIndex = -1;
        for (int i = 0; i < mBitmaps.size(); i++) {
            if (mBitmaps.get(i).getAbsPos() == absPos) {
                notifyIndex = i;
                break;
            }
        }

        if(notifyIndex==-1){
            return;
        }

        FrameImageData frameImageData = mBitmaps.get(notifyIndex);

        if(frameImageData.isFinishUpdate()){
            return;
        }

        frameImageData.setBitmap(bitmap);
        frameImageData.setFinishUpdate(true);
        mPopFrameAdapter.notifyItemChanged(notifyIndex);
    }



    public void notifyDefaultItem(Bitmap bitmap) {
        if(mBitmaps==null){
            return;
        }

        // Every frame is marked as having a default, but only frames not yet finished get the
        // placeholder bitmap; the whole list is rebound only if at least one frame changed.
        boolean isChanged = false;
        for(FrameImageData frameImageData : mBitmaps){
            frameImageData.setHaveDefault(true);
            if(!frameImageData.isFinishUpdate()){
                isChanged = true;
                frameImageData.setBitmap(bitmap);
            }
        }
        if(isChanged){
            mPopFrameAdapter.notifyDataSetChanged();
        }
    }

    public void updateFixCountData(int currFrameCount){
        // Trims frames from the end down to currFrameCount and expects the list from updateImage.
        // With 10 frames and a count of 7, indexes 9, 8 and 7 go, and 3 removals are reported
        // starting at 7.
        if (currFrameCount >= mBitmaps.size()) {
            // 不需要裁剪
            return;
        }
        // Size before trimming, needed for the removed count.
        int size = mBitmaps.size();
        // 删除后面多需要的部分
        while (mBitmaps.size() > currFrameCount) {
            mBitmaps.remove(mBitmaps.size() - 1);
        }
        mPopFrameAdapter.notifyItemRangeRemoved(currFrameCount, size - currFrameCount);
    }


    public List<FrameImageData> getBitmaps() {
        return mBitmaps;
    }



    public void updateThumbsWhenSpeed(Context context, int diffThumbSize) {
        // A positive diff appends frames copying the last frame's bitmap, with absPos continuing
        // from it, so last absPos 9 and diff 3 adds 10, 11 and 12. A zero or negative diff removes
        // frames from the end.
        if (diffThumbSize > 0) {
            // 新增数据，从尾部添加
            final int lastAbsPos = mBitmaps.get(mBitmaps.size() - 1).getAbsPos();
            Bitmap bitmap = mBitmaps.get(mBitmaps.size() - 1).getBitmap();
            for (int i = 0; i < diffThumbSize; i++) {
                FrameImageData imageData = new FrameImageData();
                imageData.setBitmap(bitmap);
                imageData.setAbsPos(lastAbsPos + i + 1);
                mBitmaps.add(imageData);
            }
            mPopFrameAdapter.notifyItemRangeInserted(mBitmaps.size() - diffThumbSize, diffThumbSize);
        } else {
            // 删除数据
            int lastSize = mBitmaps.size();
            // Each pass raises diffThumbSize by one toward zero, so -3 removes three frames, or
            // fewer if the list empties; for zero the loop does not run.
            for (int i = 0; Math.abs(diffThumbSize) > 0 && mBitmaps.size() > 0; i++, diffThumbSize++) {
                mBitmaps.remove(mBitmaps.size() - 1);
            }
            // Notifies only when something was removed, covering a zero diff and an already empty
            // list.
            if (lastSize > mBitmaps.size()) {
                mPopFrameAdapter.notifyItemRangeRemoved(mBitmaps.size(), lastSize - mBitmaps.size());
            }
        }
    }

    public void formatAbsPos(int absPos){
        // Renumbers frames consecutively from absPos, which notifyItem then matches against; 5 on
        // three frames gives 5, 6 and 7.
        if(mBitmaps==null || mBitmaps.size()==0){
            return;
        }
        for (int i = 0; i < mBitmaps.size(); i++) {
            mBitmaps.get(i).setAbsPos(i + absPos);
        }
    }

    public void updateDefaultImage(Context context, int totalThumbSize, int needThumbSize, boolean isFromHeader) {
        // When the list holds fewer than totalThumbSize frames, adds needThumbSize placeholder
        // frames copying the bitmap of the edge frame. With isFromHeader, first absPos 4 and need
        // 2, it inserts 3 and then 2 at index 0, giving 2, 3, 4. Otherwise, after the last frame,
        // absPos counts up.
        if (totalThumbSize <= mBitmaps.size()) {
            return;
        }
        Bitmap bitmap = mBitmaps.get(mBitmaps.size() - 1).getBitmap();
        int absPos = mBitmaps.get(mBitmaps.size() - 1).getAbsPos();
        if (isFromHeader) {
            absPos = mBitmaps.get(0).getAbsPos();
            bitmap = mBitmaps.get(0).getBitmap();
        }
        for (int i = 0; i < needThumbSize; i++) {
            FrameImageData imageData = new FrameImageData();
            imageData.setBitmap(bitmap);
            if (isFromHeader) {
                imageData.setAbsPos(absPos - i - 1);
                mBitmaps.add(0, imageData);
                // Each head insert shifts the existing rows, so the adapter is told of one insert
                // at index 0 per frame.
                mPopFrameAdapter.notifyItemInserted(0);
            } else {
                imageData.setAbsPos(absPos + i + 1);
                mBitmaps.add(imageData);
                mPopFrameAdapter.notifyItemInserted(mBitmaps.size() - 1);
            }
        }
        // After adding at the head every finish flag is cleared, so notifyItem can set real
        // bitmaps again for all frames.
        if (isFromHeader) {
            for (FrameImageData frameImageData : mBitmaps) {
                frameImageData.setFinishUpdate(false);
            }
        }
    }



    public boolean onTouch(MotionEvent event,int postion) {
        // postion is the clip index passed to every listener call; returns false for events this
        // view does not take.
        if (!isEnabled())
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                changeSize = 0;
                mOriginalX = x;
                mLastX = x;
                mIsDragging = false;
                mIsTouchThumb = false;

                // The left thumb is checked first, so where both hit areas overlap the left one
                // wins, and an already pressed thumb is skipped. A touch on the frame strip also
                // claims the gesture but presses no thumb, so later MOVE steps change nothing.
                if (!mLeftThumb.isPressed() && mLeftThumb.getVisibility() == VISIBLE && mLeftThumb.inInTarget(x, y)) {
                    mIsTouchThumb = true;
                    mLeftThumb.setPressed(true);
                } else if (!mRightThumb.isPressed() && mRightThumb.getVisibility() == VISIBLE && mRightThumb.inInTarget(x, y)) {
                    mIsTouchThumb = true;
                    mRightThumb.setPressed(true);
                } else if (mSlideParentInitTarget(x, y)) {
                    mIsTouchThumb = true;
                }else{
                    return false;
                }
                return true;
            }

            case MotionEvent.ACTION_UP: {
                // Resets drag state and lets the parent intercept again, then reports the total
                // movement for whichever thumb is pressed. A missing listener or a refused last
                // step releases the thumb and returns false, and no pressed thumb also returns
                // false.
                mIsDragging = false;
                mIsTouchThumb = false;
                mLastX = 0;
                mOriginalX = 0;
                if(getParent()!=null){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (mLeftThumb.isPressed() && isLeftVisible()) {
                    if (seekBarChangeListener != null&&isCanMove) {
                        seekBarChangeListener.onRightUpAction(postion, changeSize);
                    }else{
                        releaseLeftThumb();
                        return false;
                    }
                    releaseLeftThumb();
                    invalidate();
                } else if (mRightThumb.isPressed() && isRightVisible()) {
                    if (seekBarChangeListener != null&&isCanMove) {
                        seekBarChangeListener.onLeftUpAction(postion, changeSize);
                    }else{
                        releaseRightThumb();
                        return false;
                    }
                    releaseRightThumb();
                    invalidate();
                }else{
                    return false;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int x = (int) event.getRawX();
                // A drag begins only once the finger has moved more than mTouchSlop from the down
                // position.
                if (!mIsDragging && Math.abs(x - mOriginalX) > mTouchSlop) {
                    mIsDragging = true;
                }
                boolean result = false;
                if (mIsDragging && mIsTouchThumb) {
                    // Step since the previous event, positive when moving right.
                    int xDiff = x - mLastX;
                    if (mLeftThumb.isPressed() && mLeftThumb.getVisibility() == VISIBLE) {
                            // The listener is asked before the step is applied. A false answer is
                            // kept in isCanMove and reported as an up action with the total so
                            // far, and the event is consumed without moving anything.
                            if(seekBarChangeListener!=null
                                    &&!(isCanMove=seekBarChangeListener.onRightChange(postion,xDiff))){
                                seekBarChangeListener.onRightUpAction(postion, changeSize);
                                return true;
                            }
                            // Applies the step through moveLeftThumbByPixel, then gives the parent
                            // the opposite delta through moveLeftFormat.
                            moveLeftThumbByPixel(xDiff,postion);
                            ((SeekContainerParentView)getParent()).moveLeftFormat(-xDiff);
                            invalidate();
                            result = true;
                    }
                    // Same check for the right thumb, using onLeftChange and onLeftUpAction, with
                    // the parent given the delta unchanged.
                    if (mRightThumb.isPressed() && mRightThumb.getVisibility() == VISIBLE) {
                            if(seekBarChangeListener!=null
                                    &&!(isCanMove=seekBarChangeListener.onLeftChange(postion,xDiff))){
                                seekBarChangeListener.onLeftUpAction(postion, changeSize);
                                return true;
                            }
                            moveRightThumbByPixel(xDiff,postion);
                            ((SeekContainerParentView)getParent()).moveRightFormat(xDiff);
                            invalidate();
                            result = true;
                    }
                }
                // Updated on every MOVE, dragging or not, so the first drag step is measured from
                // the last event and not from the down position.
                mLastX = x;
                return result;
            }

            default:
                return false;
        }
    }


    /**
     * 拖动左侧滑块，偏移容器
     *
     * @param xDiff 在ViewContainer中偏移的间距
     */
    private void moveLeftThumbByPixel(int xDiff,int postion) {
        float tempX = mLeftThumb.getX();
        // Adds the step to changeSize, passes it to the parent's moveLeftItem, and scrolls this
        // view by the negated step, so a 10px move right shifts the content 10px right.
        changeSize = changeSize + xDiff;
        ((SeekContainerParentView)getParent()).moveLeftItem(xDiff, postion);
        scrollBy(-xDiff, 0);
    }

    /**
     * 仅仅拖动容器间隔
     */
    public void moveLeftThumbSeekContainerByPixel(int xDiff) {
        scrollBy(-xDiff, 0);
    }





    private void releaseLeftThumb() {
        mLeftThumb.setPressed(false);
    }

    private void releaseRightThumb() {
        mRightThumb.setPressed(false);
    }

    public void releaseThumb() {
        // Clears both pressed flags, so a following ACTION_UP reports nothing and the next DOWN
        // can press either thumb.
        mLeftThumb.setPressed(false);
        mRightThumb.setPressed(false);
    }

    private void moveRightThumbByPixel(int xDiff,int position) {
        float tempX = mRightThumb.getX();
        // Like the left case, but the parent is also scrolled by the negated step before
        // moveRightItem, so both the parent and this view shift.
        changeSize = changeSize + xDiff;

        ((SeekContainerParentView)getParent()).scrollBy(-xDiff, 0);
        ((SeekContainerParentView)getParent()).moveRightItem(xDiff, position);
        scrollBy(-xDiff, 0);
    }

    public void moveRightThumbSeekContainerByPixel(int xDiff) {
        scrollBy(-xDiff, 0);
    }


    public void moveSlideLayout(int moveDis){
        // Scrolls only the frame strip by moveDis pixels; the thumbs are separate children and
        // stay in place.
        mFrameLayoutRecycleView.scrollBy(moveDis,0);
    }



    public void setThumbVisibility(boolean lVisble, boolean rVisble) {
        // Hidden thumbs become INVISIBLE rather than GONE, so they keep their layout space while
        // onTouch ignores them.
        if (lVisble) {
            mLeftThumb.setVisibility(VISIBLE);
        } else {
            mLeftThumb.setVisibility(INVISIBLE);
        }

        if (rVisble) {
            mRightThumb.setVisibility(VISIBLE);
        } else {
            mRightThumb.setVisibility(INVISIBLE);
        }
    }

    public boolean isRightVisible(){
        return mRightThumb.getVisibility() == VISIBLE ;
    }

    public boolean isLeftVisible(){
        return mLeftThumb.getVisibility() == VISIBLE ;
    }


    public boolean mSlideParentInitTarget(int locX, int locY) {
        // Screen-coordinate hit test that starts at the strip's screen position but takes its size
        // from this view's width and height.
        Rect rect = new Rect();
        int[] location = new int[2];
        mFrameLayoutRecycleView.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + getWidth(),
                location[1] + getHeight());
        return rect.contains(locX, locY);
    }

    public void setCurrTime(long timeMs){
        if(mTimeShow!=null){
            mTimeShow.setText(DateTimeUtil.generateMMSSTime(timeMs));
        }
    }

    public void setCurSpeed(float value){
        // Only exact values 0.5 and 2 show a slow or fast label; any other speed, such as 1 or
        // 1.5, hides it.
        if (value == 0.5) {
            mSpeedShow.setText("慢速");
            mSpeedShow.setVisibility(VISIBLE);
        } else if (value == 2) {
            mSpeedShow.setText("快速");
            mSpeedShow.setVisibility(VISIBLE);
        } else {
            mSpeedShow.setVisibility(INVISIBLE);
        }
    }

    public boolean isStageTimeVisible(){
        return mTimeShow!=null && mTimeShow.getVisibility() == VISIBLE;
    }

    public void  setStageTimeVisible(boolean visible){
        if(mTimeShow!=null){
            // Hiding uses GONE, so the time label gives up its layout space, unlike the thumbs.
            mTimeShow.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setAddRect(boolean addRect){
        // Turns the white outline in onDraw on or off and redraws.
        isAddRect = addRect;
        invalidate();
    }


    public RecyclerView getmFrameLayoutRecycleView(){
        return mFrameLayoutRecycleView;
    }

}
