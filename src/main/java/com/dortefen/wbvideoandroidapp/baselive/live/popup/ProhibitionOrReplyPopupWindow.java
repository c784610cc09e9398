/*
 * Bottom popup for one chat user offering mute and reply actions, showing the user's nickname
 * parsed from a JSON string. show records the user id, channel id and action for the mute
 * callback, dims the activity window, and displays the popup. The dismiss listener set in the
 * constructor undoes the dimming. Taps on close, reply and mute go to the IOnClickListener, which
 * decides whether to dismiss.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONObject;

/**
 * 禁言回复弹窗
 */

public class ProhibitionOrReplyPopupWindow extends PopupWindow implements
        View.OnClickListener {

    public TextView mTvProhibitionUserName;
    public TextView mTvReplyOperate;
    public LinearLayout mLlProhibitionOperate;
    public ImageView mIvProhibitionOperatePopupClose;
    private boolean isShow;
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Kept as an Activity because both show and the dismiss listener change its window attributes.
     */
    private Activity mContext;
    IOnClickListener mIOnClickListener;
    private int mPosition;
    /**
     * These three values come from the latest show call and are passed unchanged to
     * ProhibitionOperate, so a tap reports the user the popup was last shown for.
     */
    private String mAddUserId;
    private  String mChannelId;
    private  String mAction;

    public interface IOnClickListener {
        void ProhibitionOperate(View view,String AddUserId,String ChannelId,String action);

        void ProhibitionOrReplyDismiss();

        void ReplyOperate(String name);

    }

    public ProhibitionOrReplyPopupWindow(Activity context, int w, int h, IOnClickListener onClickListener) {
        super(w, h);

        this.mContext = context;
        this.mIOnClickListener = onClickListener;

        View view = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_prohibition_popupwindow, null, false);
        setContentView(view);
        // Focusable and outside-touchable let a tap outside or the back key close the popup. That
        // path also goes through dismiss, so isShow and the dimming are reset as well.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window alpha and clears the dim flag set in show. Without this,
                // the activity would stay at half opacity after the popup closes.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        setAnimationStyle(R.style.BottomDialogAnimation);
        initUI();
        initListener();
    }

    /**
     * 初始化UI
     */
    public void initUI() {
        mIvProhibitionOperatePopupClose = (ImageView) getContentView().findViewById(R.id.iv_prohibition_operate_popup_close);
        mTvProhibitionUserName = (TextView) getContentView().findViewById(R.id.tv_prohibition_user_name);
        mTvReplyOperate = (TextView) getContentView().findViewById(R.id.tv_reply_operate);
        mLlProhibitionOperate = (LinearLayout) getContentView().findViewById(R.id.ll_prohibition_operate);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mIvProhibitionOperatePopupClose.setOnClickListener(this);
        mTvReplyOperate.setOnClickListener(this);
        mLlProhibitionOperate.setOnClickListener(this);
    }


    /**
     * 弹窗展示
     *
     * @param view
     */
    public void show(View view, final int position, final String extraString,final String addUserId,final  String channelId,final String action) {
        mPosition = position;
        mAddUserId=addUserId;
        mChannelId=channelId;
        mAction=action;

        // extraString must be JSON with a "nickName" key. If it is empty, not JSON, or has no
        // nickName, the name view is left empty.
        mTvProhibitionUserName.setText("");
        if (!TextUtils.isEmpty(extraString)) {
            JSONObject extraObject = null;
            try {
                extraObject = new JSONObject(extraString);
                String name = extraObject.getString("nickName");
                if (!TextUtils.isEmpty(name)) {
                    // For example, {"nickName":"abc"} shows "@abc", which is also the text later
                    // handed to ReplyOperate.
                    mTvProhibitionUserName.setText("@" + name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Window window = mContext.getWindow();
        // Dimming is applied before showAtLocation so the backdrop is in place when the popup
        // appears. An alpha of 0.5 halves the window's opacity.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);

        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setShow(true);
    }


    @Override
    public void dismiss() {
        setShow(false);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if(view.getId()==R.id.iv_prohibition_operate_popup_close){
            mIOnClickListener.ProhibitionOrReplyDismiss();
        }else if(view.getId()==R.id.tv_reply_operate){
            // Passes the displayed text, so the name arrives with its @ prefix, or empty when no
            // nickname was parsed.
            mIOnClickListener.ReplyOperate(mTvProhibitionUserName.getText().toString());
        }else if(view.getId()==R.id.ll_prohibition_operate){
            mIOnClickListener.ProhibitionOperate(view,mAddUserId,mChannelId,mAction);
        }
    }
}
