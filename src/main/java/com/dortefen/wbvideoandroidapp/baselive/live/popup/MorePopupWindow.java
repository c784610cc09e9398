/*
 * Bottom popup of extra live-page actions that forwards each tap to the IOnClickListener supplied
 * at construction. The content is inflated once in the constructor, then views are found and
 * wired. show and dismiss keep the isShow flag in step with visibility. The popup never closes
 * itself on a tap: even a tap on the outer area only asks the listener to dismiss it.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 直播页更多功能填充窗
 */

public class MorePopupWindow extends PopupWindow implements View.OnClickListener {

    public  LinearLayout mLlSwitchCamera;
    public  LinearLayout mLlWechatShare;
    public  LinearLayout mLlFaceBeauty;
    public  LinearLayout mLlMoreSetting;
    private LinearLayout mLlLiveMorePopupWindow;
    private RelativeLayout mRlMorePopupWindow;


    /**
     * Tracks visibility through show and dismiss. setShow is public, so outside callers can change
     * the flag without moving the popup.
     */
    private  boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private Context mContext;
    IOnClickListener mIOnClickListener;

    public interface IOnClickListener {
        void wechatShare();
        void switchCamera();
        void filterClick(View view);
        void moreSetting(View view);
        void dismissMorePopupWindow();
    }

    /**
     * w and h go straight to PopupWindow as its size. The listener must be non-null because
     * onClick calls it without a check.
     */
    public MorePopupWindow(Context context, int w, int h,IOnClickListener onClickListener) {
        super(w, h);

        this.mContext = context;
        this.mIOnClickListener=onClickListener;

        // Inflated with no parent, so the layout attributes on the file's root view are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.more_popupwindow, null, false);
        setContentView(view);
        setAnimationStyle(R.style.BottomDialogAnimation);
        initUI();
        initListener();
    }

    public  void initUI(){
        mRlMorePopupWindow=(RelativeLayout)getContentView().findViewById(R.id.rl_more_popup_window);
        mLlLiveMorePopupWindow = (LinearLayout) getContentView().findViewById(R.id.ll_more_popup_window);
        mLlSwitchCamera = (LinearLayout) getContentView().findViewById(R.id.ll_switch_camera);
        mLlWechatShare = (LinearLayout) getContentView().findViewById(R.id.ll_wechat_share);
        mLlFaceBeauty = (LinearLayout) getContentView().findViewById(R.id.ll_face_beauty);
        mLlMoreSetting= (LinearLayout) getContentView().findViewById(R.id.ll_more_setting);

    }

    private void initListener(){
        mLlSwitchCamera.setOnClickListener(this);
        mLlWechatShare.setOnClickListener(this);
        mLlFaceBeauty.setOnClickListener(this);
        mLlMoreSetting.setOnClickListener(this);
        // The inner panel gets a listener with no branch in onClick. This makes it clickable, so
        // taps on it stop there and do not reach the outer layout, whose tap asks for dismissal.
        mLlLiveMorePopupWindow.setOnClickListener(this);
        mRlMorePopupWindow.setOnClickListener(this);
    }

    /**
     * 弹窗展示
     *
     * @param view
     */
    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setShow(true);
    }

    @Override
    public void dismiss() {
        // The flag is cleared before super.dismiss, so it already reads false while the popup is
        // closing.
        setShow(false);
        super.dismiss();
    }


    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if(view.getId()==R.id.ll_wechat_share){
            mIOnClickListener.wechatShare();
        }else if (view.getId()==R.id.ll_switch_camera){
            mIOnClickListener.switchCamera();
        }else if (view.getId()==R.id.ll_face_beauty){
            mIOnClickListener.filterClick(view);
        }else if (view.getId()==R.id.ll_more_setting){
            mIOnClickListener.moreSetting(view);
        }else if (view.getId()==R.id.rl_more_popup_window){
            mIOnClickListener.dismissMorePopupWindow();
        }

    }
}
