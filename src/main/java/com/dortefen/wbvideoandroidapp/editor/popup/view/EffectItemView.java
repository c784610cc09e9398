/*
 * A sticker list item with a name and an icon that turns a press-and-hold into an insert gesture.
 * A press posts a start on the shared handler that, 300 ms later, calls onInsertStart with the
 * sticker name if the press has not been cancelled. A fast move in both directions within that
 * time cancels the pending start and hands the touch back to the parent, and a release after an
 * insert has started sends onInsertFinish. needDealWith marks a live press, dealingsWith marks an
 * insert in progress, and the return value tells the framework whether this view keeps the
 * gesture.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.R;

public class EffectItemView extends RelativeLayout implements View.OnTouchListener {
    /**
     * Movement threshold in dp, converted to pixels on each move.
     */
    private static final long DEFAULT_DURATION_MOVE_DISTANCE = 5;
    /**
     * Hold time in milliseconds before an insert starts, and the window within which a move counts
     * as fast.
     */
    private static final long DEFAULT_DURATION_MOVE_COST = 300;

    private TextView mTvEffectName;
    private ImageView mIvEffectIcon;

    private OnActionCallback mOnActionCallback;
    /**
     * Handler supplied by the owner; every cancel here removes all of its pending callbacks and
     * messages, not only this view's.
     */
    private Handler mTouchDealHandler;

    private String mEffectName;

    private long mDownActionAt;
    private float mDownActionX, mDownActionY;

    private boolean needDealWith = true;

    public EffectItemView(Context context, Handler handler) {
        super(context);

        mTouchDealHandler = handler;
        LayoutInflater.from(context).inflate(R.layout.overlayer_item_effect, this);
        mTvEffectName = (TextView) findViewById(R.id.tv_effect_name);
        mIvEffectIcon = (ImageView) findViewById(R.id.iv_efect_icon);

        this.setOnTouchListener(this);
    }

    /**
     * 绑定贴纸名
     */
    public void setEffectName(String name) {
        mEffectName = name;
        mTvEffectName.setText(name);
    }

    /**
     * 绑定贴纸图片
     */
    public void setImage(Bitmap btmap) {
        mIvEffectIcon.setImageBitmap(btmap);
    }

    /**
     * 处理贴纸触摸事件：长按开始插入，快速滑动则取消
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownActionAt = System.currentTimeMillis();
                mDownActionX = event.getX();
                mDownActionY = event.getY();
                needDealWith = true;
                // The delayed start checks needDealWith when it runs, so a cancel that clears the
                // flag stops it even if the callback was already queued.
                mTouchDealHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (needDealWith) {
                            if (mOnActionCallback != null) {
                                dealingsWith = true;
                                mOnActionCallback.onInsertStart(mEffectName);
                                Log.e("OMG!","onInsertStart  " + " mEffectName: " + mEffectName);
                            }
                        }
                    }
                }, DEFAULT_DURATION_MOVE_COST);
                Log.e("OMG!","ACTION_DOWN  " + " needDealWith: " + needDealWith);
                break;
            case MotionEvent.ACTION_MOVE:
                long currentAt = System.currentTimeMillis();
                float moveX = event.getX();
                float moveY = event.getY();
                float distanceX = Math.abs(mDownActionX - moveX);
                float distanceY = Math.abs(mDownActionY - moveY);
                int moveDistance = UIUtils.dip2px(view.getContext(), DEFAULT_DURATION_MOVE_DISTANCE);
                // A move counts as fast only if it comes within 300 ms and goes past the threshold
                // on both axes, so a purely horizontal or vertical move keeps the press.
                if (currentAt - mDownActionAt < DEFAULT_DURATION_MOVE_COST
                    && distanceX > moveDistance
                    && distanceY > moveDistance) {
                    needDealWith = false;
                    mTouchDealHandler.removeCallbacksAndMessages(null);
                    // If an insert had already begun, it is closed so every onInsertStart is
                    // matched by one onInsertFinish.
                    if(dealingsWith){
                        if (mOnActionCallback != null){
                            dealingsWith = false;
                            mOnActionCallback.onInsertFinish();
                            Log.e("OMG!","onInsertFinish  " + "ACTION_MOVE: " + mEffectName);
                        }
                    }
                    // On a fast move the parent may take over the gesture, e.g. to scroll the
                    // list; while the press holds, it is kept from intercepting.
                    requestDisallowInterceptTouchEvent(false);
                } else {
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentAt = System.currentTimeMillis();
                // A release before 300 ms, or before the start has run, removes the pending start,
                // so no insert begins and no finish is sent.
                if (currentAt - mDownActionAt < DEFAULT_DURATION_MOVE_COST || !dealingsWith) {
                    needDealWith = false;
                    mTouchDealHandler.removeCallbacksAndMessages(null);
                } else if (needDealWith) {
                    if (mOnActionCallback != null){
                        dealingsWith = false;
                        mOnActionCallback.onInsertFinish();
                        Log.e("OMG!","onInsertFinish  " + "ACTION_CANCEL: " + mEffectName);
                    }
                }
                break;
        }
        // Returning false after a cancel gives up the gesture.
        return needDealWith;
    }

    /**
     * True from the moment onInsertStart is called until the matching onInsertFinish is sent.
     */
    private boolean dealingsWith = false;

    public void setOnActionCallback(OnActionCallback callback) {
        // A null callback is ignored, keeping any callback already set.
        if (callback != null) {
            mOnActionCallback = callback;
        }
    }

    public interface OnActionCallback {
        void onInsertStart(String name);
        void onInsertFinish();
    }
}
