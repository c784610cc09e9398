/*
 * Interaction layer for the multi-room player. It gets its operation presenter by injection from
 * the host activity, parses incoming goods messages into GoodsContent and passes them to the base
 * class. For a co-streaming request, it checks camera, audio and storage permissions and asks for
 * them when any is missing. A listener on the activity then retries once all are granted, and the
 * presenter sends the request with toast feedback. A confirmation dialog sends the disconnect
 * choice to the OnActionInteract callback from the constructor.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.utils.ToastUtils;
import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.player.activity.WBMultiPlayActivity;
import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pushrequest.api.RequestCallback;
import com.zenvelor.pushrequest.msg.LiveMsg;
import com.zenvelor.pushrequest.msg.MessageContent;
import com.dortefen.wbvideoandroidapp.baselive.bean.GoodsContent;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.IPermissionListener;
import com.dortefen.wbvideoandroidapp.baselive.player.BaseLiveOperationPresenter;
import com.dortefen.wbvideoandroidapp.baselive.player.activity.WBBaseLivePlayActivity;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.BaseLayoutSocialHolder;
import com.dortefen.wbvideoandroidapp.baselive.player.component.holder.ILivePlayerContainer;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * 微直播互动区控件
 */
public class MultiLayoutSocialHolder extends
        BaseLayoutSocialHolder {

    private OnScreenOrientation onScreenOrientation;
    /**
     * Invoked only from the confirm button of the dialog built in leaveChannel.
     */
    private OnActionInteract mExitInteract;
    @Inject
    MultiOperationPresenter mMultiOperationPresenter;

    /**
     * RTM连接状态，默认为init
     */
    private String rtmStatus = "init";

    /**
     * Looked up and hidden in the constructor; the cast needs R.id.dialog_view to be a
     * LinearLayout in this holder's layout.
     */
    private LinearLayout mDialogView;
    private String shareData;

    interface OnScreenOrientation {
        void changeScreenOrientation(int mCurrentOrientation);
    }


    public MultiLayoutSocialHolder(@NonNull Context context, @NonNull ViewGroup parent, int layer_id, @NonNull ILivePlayerContainer<LiveListBean> container,
                                   OnScreenOrientation onScreenOrientation, OnActionInteract onActionInteract) {
        super(context, parent, layer_id, container);
        this.onScreenOrientation = onScreenOrientation;
        mExitInteract = onActionInteract;
        mDialogView = (LinearLayout) itemView.findViewById(R.id.dialog_view);
        mDialogView.setVisibility(View.GONE);
    }

    /**
     * Same pattern as the player holder: the host must be WBMultiPlayActivity, and the injected
     * presenter becomes the base class's presenter.
     */
    @Override
    protected BaseLiveOperationPresenter initOperationPresenter() {
        ((WBMultiPlayActivity) mActivity).activityComponent.inject(this);
        Log.e(TAG, "MultiOperationPresenter: " + mMultiOperationPresenter.hashCode());
        return mMultiOperationPresenter;
    }

    public void setShareData(String str){
     shareData="http://static.example/live/page.html?liveUrl="+str;
    }

    /**
     * With all three permissions held, it sends the request at once. Otherwise it starts a
     * permission request and installs a listener on the host, which must be a
     * WBBaseLivePlayActivity. The listener acts only on PERMISSION_REQUEST_CAMERA with a non-empty
     * result array, and applies only if every entry is granted. Any denial shows a toast instead.
     */
    private void prepareApply() {
        if (checkPermissions()) {
            apply();
        } else {
            requestCameraPermission();
            ((WBBaseLivePlayActivity) mContext).setIPermissionListener(new IPermissionListener() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    LogUtils.e("holder", "onRequestPermissionsResult-->requestCode:" + requestCode + "  grantResults:" + grantResults.length);
                    if (requestCode == PERMISSION_REQUEST_CAMERA && grantResults.length > 0) {
                        boolean isPermission = true;
                        // Stops at the first denied entry; results {granted, denied, granted}
                        // leave isPermission false after the second element.
                        for (int i = 0; i < grantResults.length; i++) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                isPermission = false;
                                break;
                            }
                        }
                        if (isPermission) {
                            MultiLayoutSocialHolder.this.apply();
                        } else {
                            ToastUtils.showToast("连麦失败，没有权限，请您手动打开权限");
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the request with the current video info through the presenter; the outcome reaches the
     * user only as a toast, and a failure adds its code, e.g. "code:403".
     */
    private void apply() {
        mMultiOperationPresenter.interactiveApply(mCurVideoInfo, new RequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast("已向主播发出连麦请求");
            }

            @Override
            public void onFail(int code) {
                ToastUtils.showToast("连麦申请失败 " + "code:" + code);
            }
        });
    }

    /**
     * Shared by requestCameraPermission and the result listener; results are matched only through
     * this value.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 4;

    private void requestCameraPermission() {
        // Asks for the same three permissions that checkPermissions tests, in a single request.
        ActivityCompat.requestPermissions(mActivity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CAMERA);
    }

    /**
     * Queries PackageManager for this app's own package and returns true only when camera, audio
     * and storage are all granted. The two if-tests together equal one combined check, since any
     * missing permission returns false.
     */
    private boolean checkPermissions() {
        PackageManager pkm = mContext.getPackageManager();
        boolean cameraPermission =
                (pkm.checkPermission(Manifest.permission.CAMERA, mContext.getPackageName())
                        == PackageManager.PERMISSION_GRANTED);
        boolean audioPermission = (pkm
                .checkPermission(Manifest.permission.RECORD_AUDIO, mContext.getPackageName())
                == PackageManager.PERMISSION_GRANTED);
        boolean storagePermission = (pkm
                .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getPackageName())
                == PackageManager.PERMISSION_GRANTED);
        if (!cameraPermission || !audioPermission) {
            return false;
        }
        if (!storagePermission) {
            return false;
        }
        return true;
    }

    /**
     * Builds a confirm dialog. Both buttons first report the click to WmdaAgent. Cancel only
     * dismisses, while ensure calls doExitInteract on mExitInteract before dismissing.
     */
    private void leaveChannel() {
        CommonDialogView commonDialogView = new CommonDialogView(mActivity);
        //设置dialog显示内容
        commonDialogView.setCancel("取消");
        commonDialogView.setEnsure("断开");
        commonDialogView.setTitle("确定断开和主播的视频连麦吗");
        commonDialogView.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                commonDialogView.dismiss();
            }
        });
        commonDialogView.setOnEnsureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                mExitInteract.doExitInteract();
                commonDialogView.dismiss();
            }
        });
        commonDialogView.show();
    }

    /**
     * Replaces the initial "init" value with the given text.
     */
    public void updateVideoStatus(String msg) {
        rtmStatus = msg;
    }

    /**
     * 打印CPU、内存占比
     *
     * @param mem 内存占比
     * @param cpu CPU占比
     */
    public void onReportCpuMem(float mem, float cpu) {
        // The percent sign is appended to the formatted number as it stands, so cpu 7.5 logs
        // "7.50%".
        String perCpu = formatDouble(cpu) + "%";
        String perMem = formatDouble(mem) + "%";
        LogUtils.d(TAG, "onReportCpuMem-->perCpu:" + perCpu + "  perMem:" + perMem);
    }

    /**
     * Gives two decimal places and at least one integer digit, using the default locale's symbols;
     * 3.14159 gives "3.14" and 0.5 gives "0.50".
     */
    public String formatDouble(double d) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    /**
     * Implemented by the owner to carry out the exit from interaction; this class only triggers it
     * from the dialog.
     */
    interface OnActionInteract {
        void doExitInteract();
    }

    /**
     * Overwritten by every type-3001 message that has content, so after a batch it holds the last
     * parse result, which can be null.
     */
    private GoodsContent mGoodsContent;//当前商品详情内容。
    private String htmlShareData;


    /**
     * Handles only messages of type 3001 with non-null content. Their msg text is parsed as JSON
     * into GoodsContent, and each non-null result goes to onReceiveGoodsMessage in list order.
     * Other message types are skipped.
     */
    @Override
    public void onGoodsMessage(List<? extends LiveMsg<MessageContent>> live_msgs) {
        // toString is called on the list here, so a null list fails before the loop starts.
        Log.e("holder onGoodsMessage === ", live_msgs.toString());
        for (LiveMsg<MessageContent> msg : live_msgs) {
            if (msg.getMsg_type() == 3001) {
                MessageContent contentMsg = msg.getContent();
                if (contentMsg != null) {
                    String jsonMsg = contentMsg.getMsg();
                    //解析json串，来获取详细商品信息
                    GsonUtil.getInstance();
                    mGoodsContent = GsonUtil.GsonToBean(jsonMsg, GoodsContent.class);
                    if (mGoodsContent != null) {
                        onReceiveGoodsMessage(mGoodsContent);
                    }
                }
            }
        }
    }

    /**
     * Only delegates to the base class; the same holds for insertNotice below.
     */
    @Override
    public void onReceiveGoodsMessage(GoodsContent mGoodsContent) {
        super.onReceiveGoodsMessage(mGoodsContent);
    }

    @Override
    public void insertNotice(String nickname) {
        super.insertNotice(nickname);
    }
}
