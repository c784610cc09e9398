/*
 * Drives a live-push screen made of four layers (create, main, social and finish), all found by id
 * in one content view. It switches their visibility by page state and routes data, push and
 * lifecycle calls to the layers that need them. A normal run is onStart (create page), preparePush
 * or preparationForBroadcasting on the main layer, then startPush (push page), then finishLive or
 * directClosePush (finish page). mTypePage holds the current page. It also handles touches on the
 * outer view: a one-finger horizontal swipe is logged, and a two-finger pinch steps a zoom counter
 * once the needed permissions are granted.
 */
package com.wb.wbvideoandroidapp.multilive.live.component.holder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.wb.wbvideoandroidapp.multilive.R;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.WLMessage;
import com.dortefen.wbvideoandroidapp.baselive.WBLiveHttpManager;
import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;
import com.dortefen.wbvideoandroidapp.baselive.listener.InteractiveLayerListener;
import com.dortefen.wbvideoandroidapp.baselive.live.component.holder.BaseLiveSocialLayout;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;
import com.dortefen.wbvideoandroidapp.baselive.utils.CommonUtils;
import com.dortefen.wbvideoandroidapp.baselive.utils.PermissionUtils;
import com.dortefen.wbvideoandroidapp.baselive.utils.PreparationForBroadcastingCallback;

/**
 * 主要的代码都放到这个地方  把另外4个地方的ui切分出去了
 */

public class MultiLiveLayoutContainer
        implements ILivePushContainer<LivePushLayerBean>, View.OnTouchListener,
        MultiLiveMainLayout.PushMainLayoutInterface, BaseLiveSocialLayout.JoinRoomUserUpdate,
        InteractiveLayerListener {

    /**
     * The four layers are created once in the constructor and never replaced; updateLayer only
     * toggles the visibility of their itemView.
     */
    private final MultiLiveCreateLayout mMultiLiveCreateLayout;
    private final MultiLiveMainLayout mMultiLiveMainLayout;
    private final MultiLiveSocialLayout mMultiLiveSocialLayout;
    private final MultiLiveFinishLayout mMultiLiveFinishLayout;
    /**
     * Dialog host taken from the content view and handed to the main layer; onDestroy hides it.
     */
    private final LinearLayout dialog_view;
    private final Context mContext;


    /**
     * The touch listener goes on view, while every layer and the dialog host are looked up by id
     * in contentView, so the two may be different views. The container passes itself to each layer
     * as its ILivePushContainer, and to the social layer a second time as its JoinRoomUserUpdate.
     */
    public MultiLiveLayoutContainer(Context context, View view, View contentView) {
        mContext = context;
        dialog_view = (LinearLayout) contentView.findViewById(R.id.dialog_view);
        mMultiLiveCreateLayout = new MultiLiveCreateLayout(context, contentView, R.id.id_layout_base_livepush_create, this);
        mMultiLiveMainLayout = new MultiLiveMainLayout(context, contentView, R.id.id_layout_interactive_main, this, dialog_view);
        mMultiLiveSocialLayout = new MultiLiveSocialLayout(context, contentView, R.id.id_layout_base_livepush_social, this, this);
        mMultiLiveFinishLayout = new MultiLiveFinishLayout(context, contentView, R.id.id_layout_base_livepush_finish, this);

        // Registers this container as the main layer's PushMainLayoutInterface callback.
        mMultiLiveMainLayout.setPushMainLayoutInterface(this);
        view.setOnTouchListener(this);

        // The social layer also gets this container as its InteractiveLayerListener.
        mMultiLiveSocialLayout.setInteractiveLayerListener(this);
    }

    /**
     * 将直播请求管理器转交给主布局
     * @param wbLiveHttpManager
     */
    @Override
    public void onLiveHttpCallBack(WBLiveHttpManager wbLiveHttpManager) {
        mMultiLiveMainLayout.onLiveHttpCallBack(wbLiveHttpManager);
    }

    /**
     * 获取到历史消息
     * @param historyMessage
     */
    @Override
    public void onGetHistoryMessage(MessageList historyMessage) {
        mMultiLiveMainLayout.onGetHistoryMessage(historyMessage);
    }

    @Override
    public void onStart() {
        // Every session begins on the create page, where the create and main layers are both
        // visible.
        updateLayer(TYPE_PAGE_CREATE);
    }

    @Override
    public void updateData(LivePushLayerBean entity) {
        // The entity goes to the main, social and finish layers; the create layer is not given it.
        mMultiLiveMainLayout.updateData(entity);
        mMultiLiveSocialLayout.updateData(entity);
        mMultiLiveFinishLayout.updateData(entity);
    }

    @Override
    public void updateLiveWatchCount(int watchCount) {
        mMultiLiveMainLayout.updateLiveWatchCount(watchCount);
    }

    @Override
    public void updateLayer(int typePage) {
        LogUtils.d(TAG, "updateLayer() called with: status = [" + typePage + "]");
        mTypePage = typePage;
        switch (typePage) {
            case TYPE_PAGE_CREATE:
                mMultiLiveCreateLayout.itemView.setVisibility(View.VISIBLE);
                mMultiLiveMainLayout.itemView.setVisibility(View.VISIBLE);
                mMultiLiveSocialLayout.itemView.setVisibility(View.GONE);
                mMultiLiveFinishLayout.itemView.setVisibility(View.GONE);
                break;
            case TYPE_PAGE_PUSH:
                mMultiLiveCreateLayout.itemView.setVisibility(View.GONE);
                mMultiLiveMainLayout.itemView.setVisibility(View.VISIBLE);
                mMultiLiveSocialLayout.itemView.setVisibility(View.VISIBLE);
                mMultiLiveFinishLayout.itemView.setVisibility(View.GONE);
                break;
            case TYPE_PAGE_FINISH:
                mMultiLiveCreateLayout.itemView.setVisibility(View.GONE);
                mMultiLiveMainLayout.itemView.setVisibility(View.GONE);
                mMultiLiveSocialLayout.itemView.setVisibility(View.GONE);
                mMultiLiveFinishLayout.itemView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getTypePage() {
        // Returns the last value given to updateLayer, starting at TYPE_PAGE_CREATE.
        return mTypePage;
    }

    @Override
    public void preparePush(LivePushLayerBean entity) {
        mMultiLiveMainLayout.preparePush(entity);
    }

    @Override
    public void startPush(LivePushLayerBean entity) {
        // The steps run in order. The create layer's data is released and the push page is shown
        // before either layer starts pushing. The main layer becomes the social layer's live
        // callback only after both layers have started.
        mMultiLiveCreateLayout.releaseData();
        updateLayer(TYPE_PAGE_PUSH);
        mMultiLiveMainLayout.startPush(entity);

        mMultiLiveSocialLayout.startPush(entity);
        mMultiLiveSocialLayout.setLiveCallback(mMultiLiveMainLayout);
    }

    @Override
    public void preparationForBroadcasting(PreparationForBroadcastingCallback callback, LivePushLayerBean data) {
        mMultiLiveMainLayout.preparationForBroadcasting(callback, data);
    }

    @Override
    public void closePush(LivePushLayerBean entity) {
        // Only hands the request to the social layer and leaves the page as it is.
        // directClosePush, by contrast, switches to the finish page first.
        mMultiLiveSocialLayout.closePush(entity);
    }

    @Override
    public void directClosePush(LivePushLayerBean entity) {
        updateLayer(TYPE_PAGE_FINISH);
        mMultiLiveSocialLayout.directClosePush(entity);
    }

    @Override
    public void finishLive(LivePushLayerBean entity) {
        // The main and social layers release their data before the finish page is shown and the
        // finish layer receives the entity; the create layer is not released here.
        mMultiLiveMainLayout.releaseData();
        mMultiLiveSocialLayout.releaseData();
        updateLayer(TYPE_PAGE_FINISH);
        mMultiLiveFinishLayout.finishLive(entity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResume() {
        mMultiLiveMainLayout.onResume();
    }

    @Override
    public void onPause() {
        mMultiLiveMainLayout.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases all four layers, then hides the dialog host. The fields are final and set in
        // the constructor, so the null checks pass for any constructed container.
        if (mMultiLiveCreateLayout != null) {
            mMultiLiveCreateLayout.releaseData();
        }
        if (mMultiLiveSocialLayout != null) {
            mMultiLiveSocialLayout.releaseData();
        }
        if (mMultiLiveMainLayout != null) {
            mMultiLiveMainLayout.releaseData();
        }

        if (mMultiLiveFinishLayout != null) {
            mMultiLiveFinishLayout.releaseData();
        }
        dialog_view.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        mMultiLiveMainLayout.onBackPressed();

    }

    /**
     * Pinch tuning, in the units returned by CommonUtils.getFingerSpacing. Spacings under 200 are
     * ignored, and a spacing must differ from the last recorded one by at least 5 to change the
     * zoom.
     */
    private static final double DEFAULT_MIN_FINGER_DISTANCE = 200;
    private static final double DEFAULT_MIN_FINGER_MOVE_DISTANCE = 5;
    /**
     * Baseline spacing, recorded when a second finger goes down or after each zoom step.
     */
    private float mCurrentFingerDistance = 0;
    /**
     * Zoom step counter, kept between 0 and 100 by handleZoom and not reset between gestures.
     */
    private int mCurrentZoom = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking the action with ACTION_MASK drops the pointer-index bits, so ACTION_POINTER_DOWN
        // matches whichever finger joins. With one pointer only down and up are handled; with more
        // than one, only pointer-down and move. Returning true consumes every event, so the view
        // keeps getting the rest of each gesture.
        Log.d(TAG, "onTouch pointerCount :" + event.getPointerCount() + ",action:" + event.getAction());
        // 获取触摸点个数

        // 手指数量为1： 单击、滑动切换
        if (event.getPointerCount() == 1) {
            final int action = (event.getAction() & MotionEvent.ACTION_MASK);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // 当手指按下的时候
                    mPosX = event.getX();
                    mPosY = event.getY();

                    break;
                case MotionEvent.ACTION_UP:
                    // 当手指离开的时候
                    float upX = event.getX();
                    float upY = event.getY();
                    // Only the horizontal delta decides the swipe. For example, down at x=100 and
                    // up at x=450 gives 350 > 300, a right swipe, while up at x=300 gives 200 and
                    // counts as a tap.
                    float moveX = upX - mPosX;
                    float moveY = upY - mPosY;
                    double xxx = (double) moveX;
                    if (xxx < -DEFAULT_MIN_FILTER_FLING_DISTANCE) {
                        // 向左滑动
                        Log.d(TAG, "向左滑動");
                    } else if (xxx > DEFAULT_MIN_FILTER_FLING_DISTANCE) {
                        // 向右滑动
                        Log.d(TAG, "向右滑動");
                    } else {
                        //单次点击
                        double sqrt = Math.sqrt((moveX * moveX) + (moveY * moveY));
                    }
                    break;
            }
        } else {
            // 多个触摸点，目前只处理两个触摸点的操作
            final int action = (event.getAction() & MotionEvent.ACTION_MASK);
            switch (action) {
                // 当有非主要的手指按下的时候
                case MotionEvent.ACTION_POINTER_DOWN:
                    // 当两个手指按下的时候
                    mCurrentFingerDistance = CommonUtils.getFingerSpacing(event);
                    break;
                // 当屏幕上已经有两个手指，且有手指在移动的时候
                case MotionEvent.ACTION_MOVE:
                    // 计算两个手指间的距离
                    try {
                        // Exceptions from zoom handling are printed and swallowed, so they do not
                        // leave the touch callback.
                        handleZoom(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * 处理双指缩放。
     * @param event
     */
    private void handleZoom(MotionEvent event) {
        // Each qualifying move changes the zoom by one step. An early return keeps the old
        // baseline, so small moves add up: with a baseline of 250, a move to 253 (a change of 3)
        // is ignored, and a later 256 (a change of 6) raises the zoom by one and becomes the new
        // baseline. Missing permissions or a spacing under 200 also leave the baseline untouched.
        if (!checkAllPermission()) {
            //图片获取的权限
            return;
        }
        float newDist = CommonUtils.getFingerSpacing(event);
        // 控制缩放的速度
        if (newDist < DEFAULT_MIN_FINGER_DISTANCE) {
            return;
        }
        if (Math.abs(newDist - mCurrentFingerDistance) < DEFAULT_MIN_FINGER_MOVE_DISTANCE) {
            return;
        }
        if (newDist > mCurrentFingerDistance) {
            //放大
            if (mCurrentZoom < 100) {
                mCurrentZoom++;
            }
        } else if (newDist < mCurrentFingerDistance) {
            //缩小
            if (mCurrentZoom > 0) mCurrentZoom--;
        }
        Log.d(TAG, "handleZoom() called with: mCurrentZoom = [" + mCurrentZoom + "]");
        mCurrentFingerDistance = newDist;
    }

    private float mPosX = 0;
    private float mPosY = 0;


    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Minimum horizontal travel, in MotionEvent pixels, for a one-finger release to count as a
     * swipe rather than a tap.
     */
    private static final double DEFAULT_MIN_FILTER_FLING_DISTANCE = 300;//滑动的判断
    /**
     * Updated on every updateLayer call; this initializer runs before the constructor body.
     */
    private int mTypePage = TYPE_PAGE_CREATE;
    public static final int TYPE_PAGE_CREATE = 1;//创建直播
    public static final int TYPE_PAGE_PUSH = 2;//直播中
    public static final int TYPE_PAGE_FINISH = 3;//直播结束

    @Override
    public void hiddenStartLiveStatus() {
        // This toggle and the three that follow reach directly into the create layer's start
        // button and the social layer's bottom bar; none of them changes mTypePage.
        mMultiLiveCreateLayout.mBtStartCreate.setVisibility(View.GONE);
    }

    @Override
    public void hiddenBottomBar() {
        mMultiLiveSocialLayout.mVgBottomBar.setVisibility(View.GONE);

    }

    @Override
    public void showStartLiveStatus() {
        mMultiLiveCreateLayout.mBtStartCreate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVgBottomBar() {
        mMultiLiveSocialLayout.mVgBottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void reOpenCamera() {
        //涉及到重新打开相机
    }

    @Override
    public void onDisConnect() {
        // A disconnect is handled by the social layer's finishLiveView; the page is not switched
        // here.
        mMultiLiveSocialLayout.finishLiveView();
    }

    @Override
    public void onInviteUserListener(WLMessage message) {
        // Invitation messages are handled by the main layer alone.
        mMultiLiveMainLayout.onInviteUserListener(message);
    }

    public boolean checkAllPermission() {
        // All four permissions must be granted, and && stops at the first one that is missing.
        // handleZoom does nothing unless this returns true.
        return PermissionUtils.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtils.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionUtils.isGranted(mContext, Manifest.permission.CAMERA)
                && PermissionUtils.isGranted(mContext, Manifest.permission.RECORD_AUDIO);
    }


}
