/*
 * Starts a multi-person live room. createLiveRoom posts a start request for the current account.
 * When the server answers with status 0, it copies the returned app, channel and RTC room details
 * into a LivePushLayerBean with fixed encoder settings and hands it to the start-live view. A
 * nonzero status, a failed request or an exception while reading the reply each end in
 * onGetMessageFail. The inherited view field is null-checked before every call.
 */
package com.wb.wbvideoandroidapp.multilive.live.presenter;

import android.content.Context;

import com.wb.wbvideoandroidapp.multilive.network.StartMultiLiveRequest;
import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.MultiIniResultBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.StartMultiResultBean;
import com.dortefen.wbvideoandroidapp.baselive.live.WBBaseStartLivePresenter;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.IWBStartLiveView;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.LogUtil;

public class WBStartMultiPresenter extends WBBaseStartLivePresenter {
    public static final String TAG = "WBStartMultiPresenter";

    private MultiInitListener mListener;
    public interface MultiInitListener {
        void createEngine(MultiIniResultBean liveBean);
        void onGetMessageFail(String failMessage);
    }
    public WBStartMultiPresenter(Context context, IWBStartLiveView iStartPushLiveView, MultiInitListener listener) {
        super(context, iStartPushLiveView);
        mListener = listener;
    }

    @Override
    public void createLiveRoom(String title, String coverUrl) {
        // The first constructor argument is passed empty; the last is the user id AccountManagerEX
        // returns for this context.
        StartMultiLiveRequest request=new StartMultiLiveRequest("",title,coverUrl, AccountManagerEX.getInstance().getUserId(mContext));
        request.setLayout_mode("2");
        // Output is 720 wide by 1280 high, the same 9:16 shape as the inner resolution set below
        // (720/1280 = 9/16).
        request.setOutput_height(1280);
        request.setOutput_width(720);
        request.setDisplay_percentage(12);
        request.setInner_resolution_w(9);
        request.setInner_resolution_h(16);
        request.postData(new BaseRequestAsyncService.RequestResponse<StartMultiResultBean>() {

            @Override
            public void onSuccess(int status, String message, StartMultiResultBean startLiveResult) {
                //开播请求数据成功
                try {
                    if (status == 0) {
                        LivePushLayerBean layerBean = new LivePushLayerBean();
                        // The push layer uses its own fixed 640x480 at 15 frames per second and
                        // 1,500,000 bits per second (1.5 Mbps), separate from the 720x1280 output
                        // requested above.
                        layerBean.setWidth(640);
                        layerBean.setHeight(480);
                        layerBean.setFrameRate(15);
                        layerBean.setBitRate(1500000);
                        layerBean.setAppId(startLiveResult.getLive_appid());
                        layerBean.setSource(startLiveResult.getLive_source());
                        // Concatenating with an empty string hands setBiz the biz value as text.
                        layerBean.setBiz(startLiveResult.getLive_biz() + "");
                        // Channel and room are fetched again for each field; a null result,
                        // channel or room throws a NullPointerException that lands in the catch
                        // below.
                        layerBean.setChannelId(startLiveResult.getChannel().getChannel_id());
                        layerBean.setRtcRoomId(startLiveResult.getRoom().getRoom_id());
                        layerBean.setRtcClientId(startLiveResult.getRoom().getClient_id());
                        layerBean.setRtcToken(startLiveResult.getRoom().getToken());
                        layerBean.setRtcSecret(startLiveResult.getRoom().getSecret());
                        layerBean.setTitle(startLiveResult.getChannel().getTitle());
                        layerBean.setPushUrl(startLiveResult.getChannel().getPush_stream());
                        if (mIWBStartLiveView != null) {
                            mIWBStartLiveView.onGetMessageSuccess(layerBean);
                        }
                    } else {
                        if (mIWBStartLiveView != null) {
                            // The server message and status code are joined into the failure text,
                            // and the same text is logged.
                            mIWBStartLiveView.onGetMessageFail("示例视频后台" + message + "code" + status);
                        }
                        LogUtil.e(TAG,"示例视频后台" + message + "code" + status);
                    }
                } catch (Exception e) {
                    //网络异常，请重试！!
                    if (mIWBStartLiveView != null) {
                        // Any exception while building the bean, not only a network problem,
                        // reaches the view as this generic retry message and is not logged.
                        mIWBStartLiveView.onGetMessageFail("网络错误，请重试！");
                    }
                }
            }

            @Override
            public void onFail(int httpStatusCode, String message) {
                //网络异常，请重试!
                if (mIWBStartLiveView != null) {
                    // The HTTP status code is left out; only the message is shown and logged.
                    mIWBStartLiveView.onGetMessageFail("示例视频后台" + message);
                }
                LogUtil.e(TAG,"示例视频后台---" + message);
            }
        });
    }

    @Override
    public void release() {
        super.release();
    }
}
