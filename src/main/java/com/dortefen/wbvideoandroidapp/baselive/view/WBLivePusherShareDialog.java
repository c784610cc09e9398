/*
 * Bottom dialog for sharing a live channel. The close text dismisses it. The confirm image fetches
 * share data for the channel id and hands it to WeChatApi with the FRIENDS target. The response
 * becomes a ShareEntity wrapped in a WxWebPage, and the dialog closes only after that hand-off.
 * Views are inflated and wired in the constructor, so the dialog is ready to show once built.
 */
package com.dortefen.wbvideoandroidapp.baselive.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.share.WeChatApi;
import com.utils.share.WxShareTarget;
import com.utils.share.WxWebPage;
import com.view.sharecompview.MYSHARE_MEDIA;
import com.view.sharecompview.ShareEntity;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.bean.LivePusherShareBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 直播分享弹框，分享到微信好友
 */
public class WBLivePusherShareDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private Activity mActivity;
    /**
     * Sent as the channelId query parameter of the share request.
     */
    private String mLiveChannelId;
    //dialog关闭
    private TextView mDialogClose;
    private ImageView mLiveShareConfirm;


    public WBLivePusherShareDialog(Context context, Activity activity, String liveChannelId) {
        super(context, R.style.wbvideoapp_live_share_dialog);

        mContext = context;
        mActivity = activity;
        mLiveChannelId = liveChannelId;

        // setContentView runs before the layout params are read because it is what gives the
        // inflated view its params; the width is then forced to the full screen width.
        View view = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_live_share_dialog, null);
        setContentView(view);
        initView(view);
        initListener();
        setCanceledOnTouchOutside(true);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);

        //设置window属性
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView(View contentView) {
        mDialogClose = contentView.findViewById(R.id.tv_dialog_close);
        mLiveShareConfirm = contentView.findViewById(R.id.iv_live_share_confirm);
    }

    private void initListener() {
        mDialogClose.setOnClickListener(this);
        mLiveShareConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if (view.getId() == R.id.tv_dialog_close) {
            dismiss();
        } else if (view.getId() == R.id.iv_live_share_confirm) {
            liveShareRequest();
        }
    }

    private void liveShareRequest() {
        // DialogCallback is built with the activity, so without one no request is made.
        if (mActivity == null) {
            return;
        }
        ((GetRequest) OkHttpUtils.get("https://live.example/business/live/weChatShare")
                .params("channelId", mLiveChannelId))
                .execute(new DialogCallback<LivePusherShareBean>(mActivity) {
                    @Override
                    public void onResponse(boolean isFromCache, LivePusherShareBean livePusherShareBean, Request request, Response response) {
                        // A missing body or data object ends here without sharing, and the dialog
                        // stays open.
                        if (livePusherShareBean == null || livePusherShareBean.getData() == null) {
                            return;
                        }
                        LivePusherShareBean.DataDTO dataBean = livePusherShareBean.getData();
                        String mShareTitle = dataBean.getTitle();
                        String mShareText = dataBean.getDesc();
                        String mTargetUrl = dataBean.getShareUrl();
                        String mImageUrl = dataBean.getSharePic();
                        final ShareEntity shareEntity = new ShareEntity(mShareTitle, mShareText, mTargetUrl, mImageUrl);

                        // The title, description, link and picture from the response become the
                        // share card, and the dialog's own context is used for the share call.
                        WeChatApi mWeChatApi = new WeChatApi(WBLivePusherShareDialog.this.mContext, WxShareTarget.FRIENDS);
                        WxWebPage wxMedia = new WxWebPage(MYSHARE_MEDIA.WEIXIN, shareEntity);
                        mWeChatApi.share(wxMedia);
                        WBLivePusherShareDialog.this.dismiss();
                    }
                });
    }


}
