/*
 * A bottom-anchored dialog, as wide as the screen, that offers a close button and a share button
 * for one live channel. Tapping share sends a GET request with the channel id. If the reply
 * carries data, its title, description, link and picture go into a WeChat web-page share aimed at
 * friends, and then the dialog closes. When the body or its data is null, nothing is shared and
 * the dialog stays open. The constructor sets the content view before it looks up the child views
 * and before it reads the layout params, because both steps depend on it.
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
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveShareBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

public class WBLiveShareDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Activity mActivity;
    private String mLiveChannelId;
    private TextView mDialogClose;
    private ImageView mLiveShareConfirm;

    /**
     * The context is used to inflate the layout, read the display metrics and build the WeChat
     * API. The activity is used only to host the request callback.
     */
    public WBLiveShareDialog(Context context, Activity activity, String channelId) {
        super(context, R.style.wbvideoapp_live_share_dialog);
        mContext = context;
        mActivity = activity;
        mLiveChannelId = channelId;
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_live_share_dialog, null);
        setContentView(dialog_view);
        initView(dialog_view);
        initListener();
        setCanceledOnTouchOutside(true);
        // These params exist only after setContentView: a view inflated with a null root has none
        // until the window assigns them.
        android.view.ViewGroup.LayoutParams layoutParams = dialog_view.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog_view.setLayoutParams(layoutParams);
        Window dialog_window = getWindow();
        dialog_window.setGravity(Gravity.BOTTOM);
    }

    private void initView(View view) {
        mDialogClose = (TextView) view.findViewById(R.id.tv_dialog_close);
        mLiveShareConfirm = (ImageView) view.findViewById(R.id.iv_live_share_confirm);
    }

    private void initListener() {
        mDialogClose.setOnClickListener(this);
        mLiveShareConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the analytics agent before it is dispatched, whichever button
        // was tapped.
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.tv_dialog_close) {
            dismiss();
        } else if(v.getId() == R.id.iv_live_share_confirm) {
            liveShareRequest();
        }
    }

    private void liveShareRequest() {
        // Without an activity the callback cannot be built, so the tap does nothing.
        if (mActivity == null) {
            return;
        }
        // The channel id travels as the "channelId" query parameter.
        GetRequest getRequest = (GetRequest) OkHttpUtils.get("https://share-api.example/live/share/data").params("channelId", mLiveChannelId);
        getRequest.execute(new DialogCallback<LiveShareBean>(mActivity) {
            @Override
            public void onResponse(boolean isFromCache, LiveShareBean body, Request request, Response response)
            {
                if (body != null && body.getData() != null) {
                    LiveShareBean.DataDTO data = body.getData();
                    String shareTitle = data.getTitle();
                    String shareDesc = data.getDesc();
                    String shareUrl = data.getShareUrl();
                    String sharePic = data.getSharePic();
                    ShareEntity shareEntity = new ShareEntity(shareTitle, shareDesc, shareUrl, sharePic);
                    WeChatApi wechatAPI = new WeChatApi(mContext, WxShareTarget.FRIENDS);
                    wechatAPI.share(new WxWebPage(MYSHARE_MEDIA.WEIXIN, shareEntity));
                    // The qualified this is needed here, because inside the anonymous callback a
                    // plain this is the callback itself.
                    WBLiveShareDialog.this.dismiss();
                }
            }
        });
    }
}
