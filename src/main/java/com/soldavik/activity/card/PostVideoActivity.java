/*
 * Lets the user pick one video with its thumbnail, uploads the thumbnail through the picker view,
 * fetches an upload token, and then uploads the video file asynchronously through WUploadManager.
 * Control runs from onClick to uploadWos, then to the thumbnail callback, the token request and
 * uploadAsync, and ends in onUploadSuccess or onUploadFailed. The selected paths arrive through
 * onNewIntent and sit in fields that every upload step reads, and finalPicUrl is set by the
 * thumbnail step before the video upload starts. After a successful upload, a new video is either
 * returned to the caller or passed to VideoSelectPublishActivity, while an existing one is
 * published through the presenter. In either case, a copy of the local file is written to a disk
 * cache keyed by the remote URL.
 */
package com.soldavik.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.base.MvpBaseActivity;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.activity.video.VideoSelectPublishActivity;
import com.soldavik.bean.VideoSignResponse;
import com.soldavik.bean.card.CardVideoEntity;
import com.soldavik.bean.video.PublishVideoResponse;
import com.soldavik.contract.card.PostVideoContract;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.hychat.threadpool.DefaultThreadPool;
import com.soldavik.presenter.card.PostVideoPresenter;
import com.soldavik.utils.FileUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.FreshVideoEvent;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.loadview.ShapeLoadingDialog;
import com.view.picpick.PostVideoView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wos.WError;
import com.dortefen.wos.WFilePathInfo;
import com.dortefen.wos.WUploadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity registers itself as both the upload listener and the progress listener when it
 * calls uploadAsync.
 */
public class PostVideoActivity extends MvpBaseActivity<PostVideoPresenter> implements View.OnClickListener,PostVideoContract.IView, WUploadManager.OnUploadListener, WUploadManager.OnUploadProgressListener {

    /**
     * Filled by getVideoData; an empty string means nothing is selected, which uploadWos rejects.
     */
    private java.lang.String videoPath;
    private String thumbnailPath;
    private TitleBar mTitleBar;
    private PostVideoView mPostVideoView;
    private Button mBtnUpload; //上传
    /**
     * Set in the thumbnail success callback before the token request, and read later in
     * onUploadSuccess.
     */
    private String finalPicUrl;//视频缩略图地址
    private PostVideoPresenter mPresenter;
    public static final String PICS = "pics";
    public static final String MAX_NUMBER = "max_number";
    public static final String DYNAMIC_SUPPORT = "isSupportVideo";//是否支持小视频
    private long wosFileExpire = 0;
    private final int SLICE_SIZE = 2 * 1024 * 1024;
    /**
     * Comes from the "infoId" extra and defaults to 0; a value of 0 or less means a new video
     * rather than one attached to existing info.
     */
    private long mInfoId;
    private ShapeLoadingDialog mPublishDialog;
    /**
     * Reaches the picker view only when comeFrom is "jsbridge"; it stays at 20 if the extra is
     * absent.
     */
    private int maxTime = 20;
    /**
     * Can become null when the extra is missing; every check against it uses TextUtils.isEmpty or
     * equals on the literal, so null is tolerated.
     */
    private String comeFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initView, because initView configures the picker from
        // comeFrom and maxTime.
        mInfoId = getIntent().getLongExtra("infoId", 0);
        maxTime = getIntent().getIntExtra("maxTime", 20);
        comeFrom = getIntent().getStringExtra("comeFrom");
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_post_video;
    }

    @Override
    protected PostVideoPresenter initPresenter() {
        // Created lazily so repeated calls return the same presenter, which onUploadSuccess also
        // uses through the field.
        if (mPresenter == null)
            mPresenter = new PostVideoPresenter(this,this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.tb_post_pick);
        mPostVideoView = findViewById(R.id.piv_post_pick);
        mBtnUpload = findViewById(R.id.bt_goods_publish_save);
        //从jsBridge跳转过来的过来配置最大时间
        if(!TextUtils.isEmpty(comeFrom) && "jsbridge".equals(comeFrom)) {
            mPostVideoView.setComeFrom(comeFrom);
            mPostVideoView.setMaxTime(maxTime);
        }
        // The picker holds a single item, the video's thumbnail.
        mPostVideoView.setMaxPicNum(1);
        mTitleBar.setTitle("选择视频");
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBtnUpload.setOnClickListener(this);
        // Runs when the user removes the picked item; numbers is the count of items left.
        mPostVideoView.setOnPicDeleteListener(new PostVideoView.OnPicDeleteListener() {
            @Override
            public void onDelete(int numbers) {
                // Clearing both paths makes the next upload click fail the check in uploadWos
                // until a new video arrives.
                videoPath = "";
                thumbnailPath = "";
                mPostVideoView.setImageType("image");
                FileUtils.deleteFile(videoPath);
                FileUtils.deleteFile(thumbnailPath);
                // Once the picker is empty, the one-item limit is restored, and the video label is
                // re-added if the caller passed DYNAMIC_SUPPORT as "1". Its third element is the
                // string "true" if the red dot has not been seen and "false" if it has.
                if (numbers == 0){
                    mPostVideoView.setMaxPicNum(1);
                    if ("1".equals(getIntent().getStringExtra(DYNAMIC_SUPPORT))) {
                        ArrayList<String[]> labels = new ArrayList<>();
                        labels.add(new String[]{"小视频", "限拍一个20秒的小视频", "" + !(UserUtils.getHasSeeDynamicVideoRedDot(PostVideoActivity.this))});
                        mPostVideoView.setVideoLabels(labels);
                    }
                }
            }
        });
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The selection screen delivers its result by starting this activity again, so the paths
        // arrive here instead of in onCreate.
        getVideoData(intent);
    }

    /**
     * Null extras become "", so an intent missing either path still clears the stored selection
     * without changing the view. The view switches to video mode, with the thumbnail as its only
     * picture, only when both paths are present.
     */
    private void getVideoData(Intent data) {
        videoPath = data.getStringExtra("postVideoPath");
        thumbnailPath = data.getStringExtra("postVideoThumbPath");
        videoPath = videoPath == null ? "" : videoPath;
        thumbnailPath = thumbnailPath == null ? "" : thumbnailPath;
        if (!"".equals(videoPath) && !"".equals(thumbnailPath)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(thumbnailPath);
            //如果是拍摄小视频，则将视频携带的参数回显到对应的地方
            mPostVideoView.setMaxPicNum(1);
            mPostVideoView.setVideoPath(videoPath);
            mPostVideoView.setImageType("video");
            mPostVideoView.setVideoPicList(list);
        }
    }

    private void uploadWos() {
        // Precondition: both paths must be set; otherwise the dialog opened by onClick is closed
        // and a prompt is shown.
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(thumbnailPath)) {
            dismissWaitDialog();
            ToastUtilWrapper.showToast("请先选择需要上传的视频");
            return;
        }
        // The thumbnail is uploaded first because its URL must be stored before the video's upload
        // succeeds.
        mPostVideoView.uploadPic(new PostVideoView.UploadCallBackWithFail() {
            @Override
            public void onFail(String msg) {
                dismissWaitDialog();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(ArrayList<String> photoSuccessInfos) {
                // A null or empty result list stores "" as the picture URL, and the video upload
                // still goes ahead.
                String picUrl = photoSuccessInfos == null || photoSuccessInfos.size() <= 0 ? "" : photoSuccessInfos.get(0);
                finalPicUrl = picUrl;
                //上传视频
                String url = "https://api.merchant.example/app/wos/token";
                OkHttpUtils.get(url)
                        .execute(new JsonCallback<VideoSignResponse>() {
                            @Override
                            public void onResponse(boolean isFromCache, VideoSignResponse response, Request request, Response response2) {
                                if (response != null && response.getData() != null) {

                                    // The token response carries the access key and the remote
                                    // file name that WFilePathInfo needs.
                                    String mAccessKey = response.getData().getData();
                                    String mFileName = response.getData().getFileName();
                                    WFilePathInfo wFilePathInfo =
                                            new WFilePathInfo(videoPath, mAccessKey, mFileName, wosFileExpire);
                                    // Upload starts only if the path info validates; otherwise the
                                    // dialog closes with a prompt.
                                    if (wFilePathInfo.checkValid()) {
                                        WUploadManager.get().uploadAsync(wFilePathInfo, PostVideoActivity.this, PostVideoActivity.this);
                                    } else {
                                        dismissWaitDialog();
                                        ToastUtilWrapper.showToast("参数为空");
                                    }
                                } else {
                                    dismissWaitDialog();
                                    ToastUtilWrapper.showToast("上传失败,请重试");
                                }

                            }

                            @Override
                            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                                dismissWaitDialog();
                            }
                        });
            }
        });
    }

    /**
     * Progress callbacks are ignored.
     */
    @Override
    public void onUploadProgress(String requestId, long current, long total) {

    }

    @Override
    public void onUploadSuccess(String requestId, final WUploadManager.WosUrl wosUrl) {
        if (mInfoId <= 0) {//没有infoId，说明是新建的视频
            dismissWaitDialog();
            if(!TextUtils.isEmpty(comeFrom) && "jsbridge".equals(comeFrom)){
                //从jsbridge跳转过来的路径
                Intent intent = new Intent();
                intent.putExtra("videoUrl", wosUrl.getAccessUrl());
                intent.putExtra("imageUrl", finalPicUrl);
                // Result code 200 returns the remote video URL and the thumbnail URL to the
                // caller.
                setResult(200, intent);
                finish();
            }else {
                CardVideoEntity cardVideoEntity = new CardVideoEntity();
                cardVideoEntity.setFirstFrameUrl(finalPicUrl);
                cardVideoEntity.setVideoUrl(wosUrl.getAccessUrl());
                Intent intent = new Intent(this, VideoSelectPublishActivity.class);
                intent.putExtra("videoEntity", cardVideoEntity);
                startActivity(intent);
                finish();
            }
        } else {//已有信息，直接提交视频
            // The dialog stays open here until publishVideoComplete closes it.
            mPresenter.publisVideo(mInfoId, wosUrl.getAccessUrl(), finalPicUrl);
        }
        //把视频缓存到本地
        DefaultThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Creates the cache directory if it is missing, before the target file is opened.
                File mCacheFile = FileUtils.getDiskCacheDir(PostVideoActivity.this, "video");
                if (!mCacheFile.exists()) {
                    mCacheFile.mkdirs();
                }
                // Because the name is hashed from the remote URL, uploading to the same URL
                // overwrites the same cache file.
                File fileCache = FileUtils.getDiskCacheVideoPath(PostVideoActivity.this
                        , hashKeyForDisk(wosUrl.getAccessUrl()));
                try (FileInputStream fis = new FileInputStream(videoPath);
                     FileOutputStream fos = new FileOutputStream(fileCache)){
                    // Copies in 4096-byte chunks until read returns -1; try-with-resources closes
                    // both streams even when a read or write throws.
                    byte[] buf = new byte[4096];
                    int ret;
                    while ((ret = fis.read(buf)) != -1)
                        fos.write(buf, 0, ret);
                } catch (Exception e) {
                    //缓存失败时忽略
                }
            }
        });
    }

    @Override
    public void onUploadFailed(String requestId, WError error) {
        dismissWaitDialog();
        ToastUtilWrapper.showToast("上传失败,请重试");
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so it does not outlive its window, and the
        // picker's event bus subscription is released.
        dismissWaitDialog();
        mPostVideoView.unResisterEventBus();
        super.onDestroy();
    }

    public void showWaitDialog() {
        // A single dialog instance is reused across clicks.
        if (mPublishDialog == null) {
            mPublishDialog = new ShapeLoadingDialog(this);
        }
        mPublishDialog.show();
    }

    public void dismissWaitDialog() {
        // Checking isShowing lets every failure path call this freely, even when no dialog was
        // ever created.
        if (mPublishDialog != null && mPublishDialog.isShowing()) {
            mPublishDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the tracking agent before handling it.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_goods_publish_save:
                showWaitDialog();
                uploadWos();
                break;
            default:
                break;
        }
    }

    @Override
    public void publishVideoComplete(PublishVideoResponse response) {
        dismissWaitDialog();
        // Publishing fails on a null response, null data or a result of 0 or less. The server's
        // alert text is shown when there is one, and a generic message otherwise.
        if (response == null || response.getData() == null || response.getData().getResult() <= 0) {
            if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getAlert()))
                ToastUtils.showToast(response.getData().getAlert());
            else ToastUtils.showToast("发布视频失败");
            return;
        }
        ToastUtils.showToast("发布视频成功");
        //发布视频成功，通知刷新界面
        EventBus.getDefault().post(new FreshVideoEvent());
        finish();
    }

    /**
     * Hashes the key's platform-default bytes with MD5, giving 32 hex characters plus ".mp4". If
     * MD5 is unavailable, the decimal hashCode is used instead, which can be negative, such as
     * "-5.mp4".
     */
    public String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest()) + ".mp4";
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode()) + ".mp4";
        }
        return cacheKey;
    }

    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff". A single digit gets a leading zero, so byte 10 becomes "0a".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
