/*
 * A live-room settings popup built on a two-page ViewFlipper. The first page holds a
 * comment-toggle row and a row showing the ban-list count; the second page holds the ban list.
 * Tapping the count row flips forward, and the list page's close icon flips back and refreshes the
 * count. Each server request posts the channel id given at construction and changes the UI only
 * when the response's data flag is true. Switching comments off or on also saves the new state
 * through UserUtils, and lifting a ban removes that entry from the stored list. The ban list is
 * fetched once, from the constructor. show() and dismiss() dim the host window and restore it.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.utils.UserUtils;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.adapter.ZenveLorAppProhibitionAdapter;
import com.dortefen.wbvideoandroidapp.baselive.bean.ZenveLorAppCloseCommentBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.ZenveLorAppProhibitionListBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.ZenveLorAppRemoveBanBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.ZenveLorAppRestartCommentBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 更多设置弹窗
 */
public class ZenveLorAppMoreSettingPopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    private boolean isShow;

    /**
     * Shows whether comments are currently allowed; it is set from UserUtils at start and changed
     * afterwards only after a successful server response.
     */
    private ToggleButton mTbAllowingComments;

    private RelativeLayout mRlAllowingComments,mRlProhibition;
    private RecyclerView mRvProhibitionList;
    private ImageView mIvProhibitionSettingClose,mIvMoreSettingClose;
    private TextView mTvProhibitionNum;
    private ViewFlipper mViewFlipper;

    /**
     * Sent as the channelId parameter of every request made here.
     */
    private long mChannelId;

    private ZenveLorAppProhibitionAdapter mProhibitionAdapter;
    /**
     * Holds the last fetched ban list; it stays null until a getProhibitionList response with a
     * body arrives, and removeBane shrinks it in place.
     */
    private List<ZenveLorAppProhibitionListBean.DataDTO> prohibitionListBeanData;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ZenveLorAppMoreSettingPopupWindow(Activity context,long channelId, int width, int height) {
        super(width, height);
        this.mContext = context;
        this.mChannelId = channelId;

        // The flipper becomes the content view, so its first child, the settings page, is
        // displayed first, and getContentView().findViewById reaches views on both pages.
        mViewFlipper = new ViewFlipper(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        View moreSettingView = inflater.inflate(
                R.layout.wbvideoapp_more_setting_popup_window, null);
        View prohibitionSettingView = inflater.inflate(
                R.layout.wbvideoapp_prohibition_setting_popup_window, null);

        // The order matters: index 0 is the settings page and index 1 the ban-list page, which
        // showNext and showPrevious rely on.
        mViewFlipper.addView(moreSettingView);
        mViewFlipper.addView(prohibitionSettingView);

        // The same pair of animations, sliding in from the right and out to the left, plays for
        // both showNext and showPrevious.
        mViewFlipper.setInAnimation(context, R.anim.wbvideoapp_popup_in_right);
        mViewFlipper.setOutAnimation(context, R.anim.wbvideoapp_popup_out_left);

        setContentView(mViewFlipper);
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        initUI();
        initListener();
        
        // The list request starts as soon as the popup is built, before it is shown, and show()
        // does not repeat it. The count therefore reflects the list at construction time plus any
        // local removals.
        getProhibitionList();
    }

    public void initUI() {
        mIvMoreSettingClose = (ImageView) getContentView().findViewById(R.id.iv_more_setting_close);
        mTbAllowingComments = (ToggleButton) getContentView().findViewById(R.id.tb_allowing_comments);
        mRlAllowingComments = (RelativeLayout) getContentView().findViewById(R.id.rl_allowing_comments);
        mTvProhibitionNum = (TextView) getContentView().findViewById(R.id.tv_prohibition_num);
        mRlProhibition = (RelativeLayout) getContentView().findViewById(R.id.rl_prohibition);
        mIvProhibitionSettingClose = (ImageView) getContentView().findViewById(R.id.iv_prohibition_setting_close);
        mRvProhibitionList = (RecyclerView) getContentView().findViewById(R.id.rv_prohibition_list);

        // The toggle starts from the locally saved comment state, not from the server.
        mTbAllowingComments.setChecked(UserUtils.getIsAllowingComments(mContext));
        
        // The adapter must exist before getProhibitionList's response arrives, which holds because
        // initUI runs before that call in the constructor.
        initProhibitionList();
    }

    private void initProhibitionList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvProhibitionList.setLayoutManager(layoutManager);
        mProhibitionAdapter = new ZenveLorAppProhibitionAdapter(mContext);
        mRvProhibitionList.setAdapter(mProhibitionAdapter);
        // Item taps carry the user identity and the adapter position. Empty identities are
        // ignored; otherwise removeBane is asked to lift the ban at that position.
        mProhibitionAdapter.setOnItemClickListener((view, userIdentity,position) -> {
            if (!TextUtils.isEmpty(userIdentity)) {
                removeBane(mChannelId,userIdentity,position);
            }
        });
    }

    private void initListener() {
        mIvMoreSettingClose.setOnClickListener(this);
        mIvProhibitionSettingClose.setOnClickListener(this);
        mRlAllowingComments.setOnClickListener(this);
        mRlProhibition.setOnClickListener(this);
    }

    public void show(View parent) {
        // 设置全屏的时候外部变暗
        Window window = mContext.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setShow(true);
    }

    public void dismiss() {
        setShow(false);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if (view.getId() == R.id.iv_more_setting_close) {
            dismiss();
        } else if (view.getId() == R.id.rl_allowing_comments) {
            // The row acts on the toggle's current state. Checked means comments are allowed, so
            // the tap asks to close them; unchecked asks to restart them. The toggle itself
            // changes only after the server confirms.
            if (mTbAllowingComments.isChecked()) {
                closeAllowingComments();
            }else {
                restartAllowingComments();
            }
        }else if(view.getId() == R.id.rl_prohibition){
            // Moves from the settings page to the ban-list page.
            if(mViewFlipper != null)
                mViewFlipper.showNext();
        }else if(view.getId() == R.id.iv_prohibition_setting_close){
            if(mViewFlipper != null) {
                mViewFlipper.showPrevious();

                // The count is recomputed here because removeBane shrinks the list without
                // touching this text. For example, three banned users with one removed show (2),
                // and a null list shows (0).
                if(prohibitionListBeanData != null){
                    mTvProhibitionNum.setText("("+prohibitionListBeanData.size()+")");
                }else {
                    mTvProhibitionNum.setText("(0)");
                }
            }
        }
    }

    // 关闭评论
    private void closeAllowingComments() {
        //寻看直播关闭评论数据
        OkHttpUtils.post("https://api.example/business/live/closeCommentByChannel")
                   .params("channelId",String.valueOf(mChannelId))
                   .execute(new DialogCallback<ZenveLorAppCloseCommentBean>(mContext) {

                   @Override
                   public void onResponse(boolean isFromCache, ZenveLorAppCloseCommentBean closeCommentBean, Request request, Response response) {
                       if(closeCommentBean != null){
                           ZenveLorAppCloseCommentBean.DataDTO dataDTO = closeCommentBean.getData();
                           // A body and a true flag are both needed; any other response leaves the
                           // toggle and the saved state unchanged.
                           if(dataDTO != null && dataDTO.getFlag()){
                               mTbAllowingComments.setChecked(false);
                               UserUtils.setIsAllowingComments(mContext,false);
                           }
                       }
                   }

                   @Override
                   public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                       // onError adds nothing beyond DialogCallback's own handling.
                       super.onError(isFromCache, call, response, e);
                   }
                   });
    }

    //重启评论
    private void restartAllowingComments() {
        //寻开播重启评论数据
        OkHttpUtils.post("https://api.example/business/live/restartCommentByUser")
                .params("channelId",String.valueOf(mChannelId))
                .execute(new DialogCallback<ZenveLorAppRestartCommentBean>(mContext) {

                    @Override
                    public void onResponse(boolean isFromCache, ZenveLorAppRestartCommentBean restartCommentBean, Request request, Response response) {
                        if(restartCommentBean != null){
                            ZenveLorAppRestartCommentBean.DataDTO dataDTO = restartCommentBean.getData();
                            // This mirrors closeAllowingComments: only a confirmed restart checks
                            // the toggle and saves true.
                            if(dataDTO != null && dataDTO.getFlag()){
                                mTbAllowingComments.setChecked(true);
                                UserUtils.setIsAllowingComments(mContext,true);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    // 禁言列表
    private void getProhibitionList() {
        //寻看直播禁言列表数据
        OkHttpUtils.post("https://api.example/business/live/getBanList")
                   .params("channelId",String.valueOf(mChannelId))
                   .params("action","1")
                   .execute(new DialogCallback<ZenveLorAppProhibitionListBean>(mContext) {

                   @Override
                   public void onResponse(boolean isFromCache, ZenveLorAppProhibitionListBean prohibitionListBean, Request request, Response response) {
                       if(prohibitionListBean != null){
                           // The field is assigned even when the list is empty or null, and the
                           // back button later shows either case as (0).
                           prohibitionListBeanData = prohibitionListBean.getData();
                           // An empty list neither updates the count nor sets adapter data, so the
                           // count text keeps its layout value until the user returns from the
                           // list page.
                           if(prohibitionListBeanData != null && prohibitionListBeanData.size()>0){
                               mTvProhibitionNum.setText("("+prohibitionListBeanData.size()+")");
                               mProhibitionAdapter.setData(prohibitionListBeanData);
                               mProhibitionAdapter.notifyDataSetChanged();
                           }
                       }
                   }

                   @Override
                   public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                       super.onError(isFromCache, call, response, e);
                   }
                   });
    }

    // 移除禁言
    private void removeBane(long mChannelId, String userId, int position) {
        // The channelId parameter shadows the field, and the only caller passes the field value.
        OkHttpUtils.post("https://api.example/business/live/removeBan")
                   .params("channelId",String.valueOf(mChannelId))
                   .params("addUserId",userId)
                   .params("action","1")
                   .execute(new DialogCallback<ZenveLorAppRemoveBanBean>(mContext) {
                   @Override
                   public void onResponse(boolean isFromCache, ZenveLorAppRemoveBanBean removeBanBean, Request request, Response response) {
                       if(removeBanBean != null){
                           ZenveLorAppRemoveBanBean.DataDTO dataDTO = removeBanBean.getData();
                           if(dataDTO != null && dataDTO.getFlag()){
                               // position is the adapter position from the item click. The entry
                               // at that index is removed from the stored list and the adapter is
                               // told to redraw, while the count text is refreshed only when the
                               // user leaves the list page.
                               prohibitionListBeanData.remove(position);
                               mProhibitionAdapter.notifyDataSetChanged();
                           }
                       }
                   }

                   @Override
                   public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                       super.onError(isFromCache, call, response, e);
                   }
                   });
    }

}
