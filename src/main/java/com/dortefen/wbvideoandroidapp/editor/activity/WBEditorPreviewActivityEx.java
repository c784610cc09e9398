/*
 * Runs a full-screen preview of an edited video and lets the user go on to publishing. onCreate
 * reads the intent extras, and a presenter built from the "videoJson" protocol string drives
 * playback into the GL preview view and calls back into this class through the IEditorView
 * methods. Clicks toggle play and pause, with the play icon's visibility following the player
 * state, or pause and save the result before routing to the publish page. The activity finishes
 * itself when a "event_start_compub" message arrives on the default EventBus. finish() and
 * onDestroy both release the presenter, EventBus and media scanner, and the null checks keep this
 * tolerant of a second pass.
 */
package com.dortefen.wbvideoandroidapp.editor.activity;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.utils.maidian.WMDAUtils;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.wrapper.IEditorView;
import com.dortefen.wbvideoandroidapp.common.event.MessageEvent;
import com.dortefen.wbvideoandroidapp.commonbussiness.auto.AutoVideoProgressDialog;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.ComPubMessage;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.EditorPreviewPresenterEx;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 视频预览页
 */
public class WBEditorPreviewActivityEx extends AppCompatActivity implements View.OnClickListener, IEditorView {
    private static String TAG = WBEditorPreviewActivityEx.class.getSimpleName();
    /**
     * Read only in initView, so it must be set before setContentView runs; when true, the preview
     * container scale becomes 0.99.
     */
    private boolean needAdaptiveView = false;//是否需要调整预览区域比例
    private RelativeLayout playRelativeLayout;
    /**
     * Visible while playback is paused, stopped or finished, and invisible while playing; clicks
     * land on playRelativeLayout, not on this image.
     */
    private ImageView mPlayview;//暂停正在播放
    private CustomGLSurfaceView mEditPreview;//预览播放控件
    private Button mComposeButton;

    private AutoVideoProgressDialog mProgressDialog;

    /**
     * Both sizes are -1 when the intent carries no such extra and are passed unchanged to the
     * presenter's initData.
     */
    private int mAlreadySetWidth;//传入的宽
    private int mAlreadySetHeight;//传入的高
    /**
     * Defaults to 1 when the "display_mode" extra is absent.
     */
    private int mDefaultDisplayMode;//预览显示模式
    private EditorPreviewPresenterEx mEditorPreviewPresenterEx;//presenter
    private SquareLayout mPreviewerContainer;//预览区域
    private MediaScannerConnection mMediaScannerConnection;
    private View mBtnBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 隐藏状态栏
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The flags are set before super.onCreate and setContentView, so the window is created
        // full screen from the start.
        getWindow().setFlags(flag, flag);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // initView must run first, because initPresenter hands mPreviewerContainer to the
        // presenter and its callback writes the ratio into it.
        initView();
        initPresenter();
        // The presenter stays null when no "videoJson" extra was given, and then no playback is
        // set up at all.
        if (mEditorPreviewPresenterEx != null) {
            mEditorPreviewPresenterEx.onCreate(savedInstanceState);
            mEditorPreviewPresenterEx.setPlayDisplayMode(mDefaultDisplayMode);
        }

        // No client callback is given. The connection is disconnected in finish() and again in
        // onDestroy.
        mMediaScannerConnection = new MediaScannerConnection(getActivity().getApplicationContext(), null);
        mMediaScannerConnection.connect();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setContentView(R.layout.activity_wb_editor_preview);

        mPreviewerContainer = (SquareLayout) findViewById(R.id.previewer_container_preview);
        if (needAdaptiveView) {//设置缩放
            mPreviewerContainer.setScale(0.99f);
        }
        mEditPreview = (CustomGLSurfaceView) findViewById(R.id.wbvideoapp_editor_preview);
        playRelativeLayout = (RelativeLayout) findViewById(R.id.preview_play);
        // The whole play area takes the click, not just the icon inside it.
        playRelativeLayout.setOnClickListener(this);
        mPlayview = (ImageView) findViewById(R.id.play_view_img);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        mComposeButton = (Button) findViewById(R.id.compose_video);
        mComposeButton.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);//埋点统计

        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.preview_play && mEditorPreviewPresenterEx != null) {//视频预览控件
            // Each click flips the state: a playing video is paused and shows the icon, while a
            // stopped, paused or finished one is played again and hides it.
            if (mEditorPreviewPresenterEx.isPlaying()) {//在播放，暂停
                mEditorPreviewPresenterEx.pause();
                mPlayview.setVisibility(View.VISIBLE);
            } else {//未播放，或者暂停状态
                // 重新设置并播放
                mEditorPreviewPresenterEx.play();
                mPlayview.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.compose_video && mEditorPreviewPresenterEx != null) {
            // 埋点：到发布页上传视频的点击事件
            WMDAUtils.points(10643L, this);
            doNextStepAction();
        }
    }

    /**
     * 获取预览控件
     */
    @Override
    public CustomGLSurfaceView getPreview() {
        return mEditPreview;
    }

    /**
     * 获取EditorParameters
     */
    @Override
    public EditorParameters getEditorParameters() {
        if (mEditorPreviewPresenterEx != null) {
            return mEditorPreviewPresenterEx.getEditorParameters();
        }
        return null;
    }


    @Override
    public void onJsonParsed(JSONObject parseResult) {
    }

    @Override
    public void onPlayPrepared() {
        // Playback starts automatically as soon as the player reports it is prepared.
        mEditorPreviewPresenterEx.play();
        mPlayview.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayStarted() {
        mPlayview.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayResumed() {

    }

    @Override
    public void onPlayPaused() {
        mPlayview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayStopped() {
        mPlayview.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPlaying(long time) {

    }

    @Override
    public void onPlayFinished() {
        if (null != mEditorPreviewPresenterEx) {
            // Rewinding to 0 and showing the icon means the next click on the play area plays from
            // the beginning again.
            mEditorPreviewPresenterEx.seekTo(0L, false);
            mPlayview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExporting(int progress) {

    }

    @Override
    public void onExportStarted() {
    }

    @Override
    public void onExportCanceled() {
    }

    @Override
    public void onExportEnded(JSONObject outJson) {

    }

    @Override
    public void onAudioTrackStarted() {

    }

    @Override
    public void onError(final int errId, final String error) {
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        // 视频区域最大宽高
        mAlreadySetWidth = getIntent().getIntExtra("display_width", -1);
        mAlreadySetHeight = getIntent().getIntExtra("display_height", -1);
        mDefaultDisplayMode = getIntent().getIntExtra("display_mode", 1);
        String videopath = getIntent().getStringExtra("videoPath");
        String videoJsonConfing = getIntent().getStringExtra("videoJson");
        // TextUtils.isEmpty is true for both null and "", and in either case only an error is
        // logged and every presenter-dependent branch is skipped.
        if (!TextUtils.isEmpty(videoJsonConfing)) {
            mEditorPreviewPresenterEx = EditorPreviewPresenterEx.init(this, videoJsonConfing);
            mEditorPreviewPresenterEx.attachView(this);
            mEditorPreviewPresenterEx.initScalePreview(mPreviewerContainer);
            mEditorPreviewPresenterEx.initData(this, videopath, mAlreadySetWidth, mAlreadySetHeight, new EditorVideoPresenterEx.InitFinishCallback() {
                @Override
                public void onVideoParamsFinish(float videoRatio) {
                    // Runs once the presenter knows the video's proportions, so the container
                    // first lays out without this ratio.
                    mPreviewerContainer.setRatio(videoRatio);//设置视频区域宽高比例
                }
            });
        } else {
            Log.e("error", "initPresenter出错，请传入协议配置 ");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void finish() {
        // The presenter is released, then all children of the preview's parent are removed to drop
        // the GL surface; after this getPreview returns null.
        super.finish();
        release();
        if (mEditPreview != null) {
            ((ViewGroup) mEditPreview.getParent()).removeAllViews();
            mEditPreview = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }
    }

    /**
     * Playback is paused first so it does not keep running during the save; on failure nothing
     * happens and the page stays paused.
     */
    private void doNextStepAction() {
        mEditorPreviewPresenterEx.pause();
        mEditorPreviewPresenterEx.saveVideoResource(new EditorVideoPresenterEx.SaveResource() {
            @Override
            public void onSaveSuccess(ComPubMessage comPubMessage) {
                // Opens the publish page by route path, with the saved message under the key
                // "ComPubMessage"; this activity stays open until the EventBus message closes it.
                ARouter.getInstance().build("/app/video/VideoPublishActivity")
                        .withParcelable("ComPubMessage", comPubMessage)
                        .navigation();
                Log.d(TAG," ComPubMessage "+comPubMessage.toString());
            }

            @Override
            public void onSaveFailed(String msg) {

            }
        });
    }

    /**
     * 释放资源
     */
    private void release() {
        // Setting the presenter to null here means the guarded call in onDestroy does not run its
        // onDestroy a second time.
        EventBus.getDefault().unregister(this);
        if (null != mEditorPreviewPresenterEx) {
            mEditorPreviewPresenterEx.onDestroy();
            mEditorPreviewPresenterEx = null;
        }
    }


    /**
     * Delivered on the main thread; TextUtils.equals accepts a null message, which simply does not
     * match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePublishSuccessEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (TextUtils.equals(event.getMsg(), "event_start_compub")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // This repeats the cleanup for the case where the system destroys the activity without
        // finish() having been called.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mEditorPreviewPresenterEx != null) {
            mEditorPreviewPresenterEx.onDestroy();
            mEditorPreviewPresenterEx = null;
        }
        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }
    }

}
