/*
 * Lets the user pick one video from a grid of local files, uploads it with a generated thumbnail,
 * and returns both URLs to the caller. SelectMediaPresenter loads the file list, and
 * onLoadedFileList hands it to SelectVideoAdapter, whose selection callback records the chosen
 * path and duration. Tapping the title bar action checks the duration and saves a thumbnail. It
 * then starts a chain: thumbnail upload through UploadPictureUtils, a token request through
 * OkHttpUtils, then the video upload through WUploadManager. The wait dialog stays up across the
 * chain and is dismissed on final success or in the failure branches shown.
 */
package com.soldavik.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.braretec.callback.JsonCallback;
import com.example.zenvelor.SelectMediaPresenter;
import com.example.zenvelor.selectview.ISelectorMediaView;
import com.soldavik.R;
import com.soldavik.adapter.video.SelectVideoAdapter;
import com.soldavik.bean.VideoSignResponse;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.ui.videorecorder.utils.ImageUtils;
import com.soldavik.utils.FileUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.UploadPictureUtils;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.loadview.ShapeLoadingDialog;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.DirectoryInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wos.WError;
import com.dortefen.wos.WFilePathInfo;
import com.dortefen.wos.WUploadManager;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as the presenter's view and as both WUploadManager listeners, so upload progress and
 * results come back to this activity.
 */
public class SelectVideoActivity extends MvpBaseActivity implements ISelectorMediaView, WUploadManager.OnUploadListener, WUploadManager.OnUploadProgressListener {

    private TitleBar mTitleBar;
    private SelectMediaPresenter mSelectMediaPresenter;
    private SelectVideoAdapter mAdapter;
    private XRecyclerView mRecyclerView;
    private LinearLayout addPictureLayout;
    private SelectMediaPresenter.MediaSelectorParameter mMediaSelectorParameter;
    private ArrayList<FileInfo> mFileInfos;
    /**
     * Holds the single thumbnail file path given to UploadPictureUtils; it is cleared before each
     * upload so only the latest thumbnail is sent.
     */
    private ArrayList<String> images=new ArrayList<>();
    /**
     * Path of the video last selected in the adapter; while it is still empty, the upload action
     * does nothing.
     */
    private String videoPath="";
    /**
     * URL of the uploaded thumbnail, taken from the first entry UploadPictureUtils returns and
     * later sent back as choseImageUrl.
     */
    private String finalThumbPath="";
    private ShapeLoadingDialog mPublishDialog;
    /**
     * Not changed anywhere in this class, so WFilePathInfo always receives 0 here.
     */
    private long wosFileExpire=0;
    /**
     * Maximum video length in seconds, read from the videoMaxTime extra, with 30 as the default.
     */
    private int videoMaxTime=30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoMaxTime=getIntent().getIntExtra("videoMaxTime",30);
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_video;
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mTitleBar=(TitleBar)findViewById(R.id.tb_title);
        mRecyclerView=(XRecyclerView)findViewById(R.id.rl_video);
        addPictureLayout=(LinearLayout)findViewById(R.id.ll_video_empty);
        mTitleBar.setTitle("选择视频");
        mTitleBar.setActionTextColor(getResources().getColor(R.color.common_text_gray_dark));
        mTitleBar.addAction(new TitleBar.TextAction("上传") {
            @Override
            public void performAction(View view) {
                // A selected video longer than the limit is rejected with a toast. With nothing
                // selected the duration is 0, so it passes here and the empty-path check below
                // ends the action.
                if(!singleDurationTooLarge(videoDuration)){
                    if(!TextUtils.isEmpty(videoPath)){
                        // The thumbnail is taken from the selected video at 480 by 640, and its
                        // saved file is what gets uploaded as the cover image.
                        Bitmap videoThumbnail = ImageUtils.getVideoThumbnail(videoPath,480,640, 2);
                        File file = FileUtils.getOutputMediaFile(SelectVideoActivity.this,1);
                        // If no output file can be created, the user is told the video cannot be
                        // read. If saving the bitmap returns an empty path, the action ends
                        // without a message or dialog.
                        if(file!=null){
                            String uri=ImageUtils.saveBitmap2File(videoThumbnail, file);
                            if(!TextUtils.isEmpty(uri)){
                                if(images!=null&&images.size()>0){
                                    images.clear();
                                }
                                images.add(uri);
                                // The dialog is shown here, and whichever later step ends the
                                // upload chain closes it.
                                showWaitDialog();
                                uploadWos();
                            }
                        }else{
                            ToastUtils.showToast("无法读取视频文件，请重启手机后重试。");
                        }
                    }
                }else{
                    ToastUtils.showToast("视频长度不能超过"+videoMaxTime+"秒");
                }

            }
        });
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar,this);
        mSelectMediaPresenter = new SelectMediaPresenter();
        mSelectMediaPresenter.attachView(this);
        mSelectMediaPresenter.onCreate(null);
        // All four presenter parameters are zero; how they filter the list is decided inside
        // SelectMediaPresenter.
        mMediaSelectorParameter = new SelectMediaPresenter.MediaSelectorParameter(0, 0, 0, 0);
        // Three-column grid with pull-to-refresh and load-more turned off, because the whole list
        // arrives in one onLoadedFileList call.
        mRecyclerView.setLayoutManager(new GridLayoutManager(SelectVideoActivity.this, 3));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new SelectVideoAdapter(SelectVideoActivity.this);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // With no animator set, adapter updates such as a selection change redraw without
        // animation.
        mRecyclerView.setItemAnimator(null);
        // Stable ids require the adapter's getItemId to return a distinct id for each video so
        // items can be rebound in place.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setItemViewCacheSize(40);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mSelectMediaPresenter.loadFileList(mMediaSelectorParameter);
    }

    /**
     * Duration of the selected video in milliseconds, as singleDurationTooLarge compares it; it is
     * 0 until a video is selected.
     */
    private long videoDuration=0;

    @Override
    public void initListener() {
        mAdapter.setOnSelectListener(new SelectVideoAdapter.OnSelectListener() {
            @Override
            public void onSelected(FileInfo fileInfo) {
                // Each selection overwrites the previous one, so only the last tapped video is
                // uploaded.
                videoPath=fileInfo.getFilePath();
                videoDuration=fileInfo.getDuration();
            }
        });
    }

    /**
     * Creates the dialog once and reuses it for later uploads.
     */
    public void showWaitDialog() {
        if (mPublishDialog == null) {
            mPublishDialog = new ShapeLoadingDialog(this);
        }
        mPublishDialog.show();
    }

    public void dismissWaitDialog() {
        if (mPublishDialog != null) {
            if (mPublishDialog.isShowing()) {
                mPublishDialog.dismiss();
            }
        }
    }

    /**
     * Runs three asynchronous steps in order: thumbnail upload, token request, video upload.
     * finalThumbPath must be set in the first step before onUploadSuccess reads it at the end.
     */
    private void uploadWos(){
        UploadPictureUtils.upload(SelectVideoActivity.this, images, new UploadPictureUtils.UploadCallBack() {
            @Override
            public void onSuccess(ArrayList<String> imagesUrls) {
                // Only the first returned URL is used, matching the single thumbnail placed in
                // images.
                if(imagesUrls!=null&&imagesUrls.size()>0){
                    finalThumbPath=imagesUrls.get(0);
                    OkHttpUtils.get("https://api.example/app/wos/token").execute(new JsonCallback<VideoSignResponse>() {
                        @Override
                        public void onResponse(boolean isFromCache, VideoSignResponse videoSignResponse, Request request, Response response) {
                            if(videoSignResponse!=null&&videoSignResponse.getData()!=null){
                                // The key and token passed to WFilePathInfo are read from
                                // getData().getData() and getFileName() of the response, in that
                                // order.
                                String wosKey= videoSignResponse.getData().getData();
                                String wosToken= videoSignResponse.getData().getFileName();
                                WFilePathInfo info = new WFilePathInfo(
                                        videoPath,
                                        wosKey, wosToken, wosFileExpire
                                );
                                // When checkValid rejects the info, the chain stops here, the
                                // dialog closes, and the video is not uploaded.
                                if (!info.checkValid()) {
                                    dismissWaitDialog();
                                    ToastUtilWrapper.showToast("参数为空");
                                    return;
                                }
                                // The outcome arrives in onUploadSuccess or onUploadFailed on this
                                // activity.
                                WUploadManager.get().
                                        uploadAsync(info, SelectVideoActivity.this, SelectVideoActivity.this);
                            }else{
                                dismissWaitDialog();
                                ToastUtilWrapper.showToast("上传失败,请重试");
                            }
                        }
                        @Override
                        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                            // A failed token request closes the dialog without showing a message.
                            dismissWaitDialog();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onLoadedFileList(ArrayList<? extends FileInfo> models) {
        mAdapter.setData(models);
        // Unchecked cast of the wildcard list so it can be kept as ArrayList<FileInfo>.
        mFileInfos = (ArrayList<FileInfo>) models;
        changeAddPictureLayout(models);
    }

    /**
     * 修改图片为空状态的蒙层显示
     */
    private void changeAddPictureLayout(ArrayList<? extends FileInfo> chooseSizePrams){
        // An empty list shows the empty-state layout and hides the grid; any entries do the
        // reverse.
        addPictureLayout.setVisibility(chooseSizePrams.size()>0?View.GONE:View.VISIBLE);
        mRecyclerView.setVisibility(chooseSizePrams.size()>0?View.VISIBLE:View.GONE);
    }

    @Override
    public void onLoadedDirList(ArrayList<DirectoryInfo> models) {
    }

    @Override
    public void onError(int errorId, String msg) {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public Activity getActivity() {
        return SelectVideoActivity.this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the presenter here ties its lifetime to this activity.
        if (mSelectMediaPresenter != null) {
            mSelectMediaPresenter.release();
        }
    }

    @Override
    public void onUploadProgress(String s, long l, long l1) {

    }

    @Override
    public void onUploadSuccess(String key, WUploadManager.WosUrl wosUrl) {
        dismissWaitDialog();
        Intent mIntent = new Intent();
        // The caller reads the video access URL and thumbnail URL under these two keys and must
        // match result code 200, which differs from RESULT_OK.
        mIntent.putExtra("choseVideoUrl", wosUrl.getAccessUrl());
        mIntent.putExtra("choseImageUrl", finalThumbPath);
        setResult(200, mIntent);
        finish();
    }

    @Override
    public void onUploadFailed(String key, WError errorCode) {
        dismissWaitDialog();
        ToastUtilWrapper.showToast("上传失败,请重试");
    }


    /**
     * Duration is in milliseconds and the limit is in seconds. With videoMaxTime 30 the limit is
     * 30000, so 30000 passes and 30001 is rejected. The 1000L factor keeps the multiplication in
     * long.
     */
    private boolean singleDurationTooLarge(long duration) {
        return duration > videoMaxTime * 1000L;
    }
}
