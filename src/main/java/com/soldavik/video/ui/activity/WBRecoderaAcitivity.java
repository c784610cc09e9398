/*
 * Runs a full-screen camera recording screen that captures video as a series of clips, shows their
 * combined length, and has a presenter compose them into one file. Button clicks and lifecycle
 * calls go to WBRecoderPresenter, which reports back through the IWBRecoderView callbacks (record
 * start and stop, clip added or deleted, compose finish, error) that update the progress bar,
 * labels and enabled controls. The intent extras "maxTime", "type" and "templateId" set the length
 * limit and the mode: type 0 shows a speed picker, other types request a scene list, and type 1
 * lets a script popup stop recording at set seconds. A successful compose routes to the editor
 * page with the output path.
 */
package com.soldavik.video.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.video.bean.VideoSceneResponse;
import com.soldavik.video.contract.presenter.WBRecoderPresenter;
import com.soldavik.video.contract.view.IWBRecoderView;
import com.soldavik.video.thirdparty.common.thirdparty.ActivityStackManager;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.soldavik.video.ui.commonview.RecorderChangeSpeedPopWindow;
import com.soldavik.video.ui.commonview.ScriptTipPopWindow;
import com.soldavik.video.ui.widget.ZenveLorAppProgress;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.okhttputils.request.GetRequest;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.zenvelor.core.other.ReadOnlyList;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.recorder.RecorderParameters;
import com.zenvelor.recorder.video.Clip;
import com.zenvelor.recorder.wrapper.ui.ClipBean;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录制页面
 */

@RouterPage(key = "videoRecord")
public class WBRecoderaAcitivity extends Activity implements IWBRecoderView, View.OnClickListener, RecorderChangeSpeedPopWindow.IChangeSpeedListener {
    /** 控制速度 **/
    /** 控制速度--慢速**/
    private static final float RECORDER_SPEED_SLOW = 0.5f;
    /** 控制速度--极慢**/
    private static final float RECORDER_SPEED_HYPERSLOW = 0.25f;
    /** 控制速度--快速**/
    private static final float RECORDER_SPEED_FAST = 2f;
    /** 控制速度--极快**/
    private static final float RECORDER_SPEED_VERYFAST = 4f;
    /** 控制速度--标准**/
    private static final float RECORDER_SPEED_STANDARD = 1f;
    /**默认的录制宽**/
    private static final int DEFAULT_WIDTH = 540;
    /**默认的录制高**/
    private static final int DEFAULT_HIGTH = 360;
    /**控制录制时间--录制最短时间**/
    private static final int DEFAULT_RECODER_MIN_TIME = 3000;
    /**控制录制时间--录制最大时间**/
    private static int DEFAULT_RECORDER_MAX_TIME = 20000;
    private static final int CHECK_TIME = 1000;

    /**
     * Recomputed in onCreate as the limit minus 100 ms; a record-button press that leaves the
     * clips at or past it also starts compose. With the default 20 s limit it is 19900.
     */
    private static int RECODER_MAX_TIME = 19900;
    /**默认的是否使用前置摄像头**/
    public static final boolean DEFAULT_RECODER_USEFRONTCAMERA = false;
    @BindView(R.id.wbvideoapp_recorder_close_btn)
    public ImageView mCloseView;
    @BindView(R.id.wbvideoapp_recorder_switch_camera_btn)
    public ImageView mSwitchCameraView;
    @BindView(R.id.wbvideoapp_recorder_record_btn)
    public TextView mRecordeView;
    @BindView(R.id.wbvideoapp_recorder_rollback_btn)
    public TextView mRollbackView;
    @BindView(R.id.wbvideoapp_recorder_compose_btn)
    public TextView mComposeView;
    @BindView(R.id.wbvideoapp_recorder_beauty_btn)
    public ImageView mBeautyView;
    @BindView(R.id.wbvideoapp_recorder_flash_btn)
    public ImageView mFlashView;
    @BindView(R.id.wbvideoapp_changespeed_view)
    public ImageView mChangeSpeedView;
    @BindView(R.id.wbvideoapp_recorder_preview)
    public CustomGLSurfaceView mPreview;
    @BindView(R.id.wbvideoapp_recorder_border_sl)
    public SquareLayout mBorderSl;
    @BindView(R.id.wbvideoapp_recorder_progress_pv)
    public ZenveLorAppProgress mProgressView;
    @BindView(R.id.wbvideoapp_recoder_export_loding)
    public ProgressBar mComposeLoding;
    @BindView(R.id.wbvideoapp_recorder_second_tv)
    public TextView mSecondView;
    /**
     * Recording height in pixels for the 540-pixel width, taken from the screen aspect in
     * getHeight and rounded down to even; used for the preview frame ratio and the recorder
     * parameters.
     */
    private int mHeight;
    @BindView(R.id.wbvideoapp_recoder_textand_red)
    public LinearLayout mTextAndRedLayout;
    /**
     * Camera facing saved in onPause and compared in onResume; null until the first pause, so the
     * first resume leaves the presenter's camera as it is.
     */
    private Boolean cameraFront;
    private int deleteInt;
    private WBRecoderPresenter mPresenter;
    private boolean mUseFrontCamera;
    /**
     * Output folder from ZenveLorUtil.getSavePath, set in initView; it must exist and be a
     * directory or checkInputParameters ends the activity.
     */
    private String mSavePath;
    /**
     * Set true when the clips reach the length limit after a stop or a delete; cleared by
     * re-record or by a delete that brings the length back under the limit.
     */
    public boolean mRecoderFinished = false;
    private RecorderChangeSpeedPopWindow mRecorderChangeSpeedPopWindow;
    /**
     * The activity registers itself here in onCreate through a weak reference.
     */
    private ActivityStackManager mActivityStackManager = ActivityStackManager.getInstance();
    //对话框
    private CommonDialog mBackDialog;
    private CommonDialog mDeleteDialog;

    /**
     * ARouter path opened after a successful compose, with the output file passed as the
     * "videoPath" string extra.
     */
    private static String mARouterPath = "/video/ui/activity/WBEditorVideoActivity";
    /**
     * True while no clip is counted as present: each added clip clears it and deleting the clip at
     * index 0 sets it again; while true the rollback button does nothing.
     */
    private boolean isLastClip = true;
    private ScriptTipPopWindow mScriptTipPopWindow;
    /**
     * Mode from the "type" extra, 0 when absent: 0 shows the speed picker on resume, other values
     * request the scene list, and 1 turns on the script popup handling during recording and
     * deletion.
     */
    private int mType;
    /**
     * Sent as the "templateId" parameter of the scene-list request.
     */
    private String templateId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView();
        ButterKnife.bind(this);
        // 单位转换
        DEFAULT_RECORDER_MAX_TIME = getIntent().getIntExtra("maxTime", 20) * 1000;
        RECODER_MAX_TIME = DEFAULT_RECORDER_MAX_TIME - 100;
        // initView sets mSavePath and mHeight, which createPresenter and getRecorderParameters
        // read, so it has to come before the presenter is made.
        initView();
        //初始化presenter
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        mPresenter.onCreate(savedInstanceState);
        mActivityStackManager.addActivity(new WeakReference<Activity>(this));
        mRecorderChangeSpeedPopWindow = new RecorderChangeSpeedPopWindow(this, this,mChangeSpeedView);
        mRecorderChangeSpeedPopWindow.setShow(true);
        // The save path is checked only after the presenter is created and attached; on failure a
        // toast is shown and the activity finishes before the type and template id are read.
        if (!checkInputParameters()) {
            finish();
            return;
        }
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 0);
            templateId = getIntent().getStringExtra("templateId");

        }
    }

    /**
     * 请求场景集合
     */
    private void requestSceneList() {
        // Cache-first mode means onResponse can run for a cached reply and again for the network
        // reply; each run with a non-empty scene list replaces the script popup.
        GetRequest request = OkHttpUtils.get("https://api.example/app/video/getVideoSceneList")
                .params("templateId", templateId)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new JsonCallback<VideoSceneResponse>() {

            @Override
            public void onResponse(boolean isFromCache, VideoSceneResponse videoSceneResponse, Request request, Response response) {
                // A null response or a missing or empty scene list returns without touching a
                // popup already on screen.
                if (videoSceneResponse == null || videoSceneResponse.data == null
                        || videoSceneResponse.data.videoSceneList == null
                        || videoSceneResponse.data.videoSceneList.size() <= 0) {
                    return;
                }

                // A showing script popup is dismissed before a new one is built from the fresh
                // list, and the speed picker is closed so only the script popup sits over the
                // progress bar.
                if (mScriptTipPopWindow != null && mScriptTipPopWindow.isShowing()) {
                    mScriptTipPopWindow.dismiss();
                }
                mScriptTipPopWindow = new ScriptTipPopWindow(WBRecoderaAcitivity.this, videoSceneResponse.data.videoSceneList);
                if (mRecorderChangeSpeedPopWindow!=null&&mRecorderChangeSpeedPopWindow.isShowing()){
                    mRecorderChangeSpeedPopWindow.dismiss();
                }
                mScriptTipPopWindow.show(mProgressView);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // Errors go to JsonCallback's default handling; no popup is shown.
                super.onError(isFromCache, call, response, e);
            }
        });

    }

    @Override
    protected void onResume() {
        // Controls are re-enabled on each resume, which also undoes the disabling done when
        // compose started.
        enableStatus(true);
        if (mPresenter != null) {
            mPresenter.onResume();
            // If the facing saved in onPause differs from the presenter's after resuming, one
            // switch restores it; the Boolean is unboxed for the compare.
            if (cameraFront != null && cameraFront != mPresenter.isCameraFront()) {
                mPresenter.switchCameraClick();
            }
        }
        super.onResume();
        // Type 0 reopens the speed picker on every resume, posted to the view's queue so it runs
        // after onResume returns; other types request the scene list again on every resume.
        if (mType == 0) {
            mChangeSpeedView.setBackgroundResource(R.mipmap.wbvideoapp_changespeed_on);
            mChangeSpeedView.post(new Runnable() {
                @Override
                public void run() {
                    if (mRecorderChangeSpeedPopWindow != null) {
                        mRecorderChangeSpeedPopWindow.show(mProgressView);
                    }
                }
            });
        } else {
            requestSceneList();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
            // Stores the facing that onResume compares against.
            cameraFront = mPresenter.isCameraFront();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Both popups are dismissed and dropped after the presenter is torn down.
        if (mRecorderChangeSpeedPopWindow != null) {
            mRecorderChangeSpeedPopWindow.dismiss();
            mRecorderChangeSpeedPopWindow = null;
        }
        if (mScriptTipPopWindow != null) {
            mScriptTipPopWindow.dismiss();
            mScriptTipPopWindow = null;
        }
    }

    public void setContentView() {
        setContentView(R.layout.wbvideoapp_activity_recoder);
    }

    public void initView() {
        // The hardware acceleration flag is set and the model logged for every device model except
        // the one named here.
        if (!Build.MODEL.equals("HUAWEI MT7-TL10")) {
            Log.e("version", Build.MODEL);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Progress bar bounds: 3000 ms minimum and the limit from the intent.
        mProgressView.setMinDuration(DEFAULT_RECODER_MIN_TIME);
        mProgressView.setMaxDuration(DEFAULT_RECORDER_MAX_TIME);
        mSavePath = ZenveLorUtil.getSavePath(this);
        mUseFrontCamera = false;
        // Example: a 1080×2203 display gives 2203 × 540 / 1080 = 1101 in integer math, odd, so
        // 1100; the border ratio is then 1100 / 540, about 2.04.
        mHeight = getHeight(DEFAULT_WIDTH);
        mBorderSl.setRatio(((float) mHeight) / DEFAULT_WIDTH);
        // The close button has its own listener that reports the click to WmdaAgent and then runs
        // onCloseClick, the same path the back key takes.
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                onCloseClick();
            }
        });
        mSwitchCameraView.setOnClickListener(this);
        mRecordeView.setOnClickListener(this);
        mComposeView.setOnClickListener(this);
        mBeautyView.setOnClickListener(this);
        mFlashView.setOnClickListener(this);
        mRollbackView.setOnClickListener(this);
        mChangeSpeedView.setOnClickListener(this);
    }

    private void onCloseClick() {
        // Logs an analytics event, then stops a running recording (state 1) before the dialog
        // opens, so nothing is captured while it is shown.
        LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_RECORDCUT"));
        if (mPresenter.getRecordState() == 1) {//录制中
            mPresenter.stopClick();
        }

        // Built once on first use and reused; cancel exits and sure re-records.
        if (mBackDialog == null) {
            mBackDialog = new CommonDialog(getActivity());
            mBackDialog.setBtnCancelText("退出");
            mBackDialog.setBtnCancelColor(R.color.common_text_gray_dark);
            mBackDialog.setContent("请选择将要进行的操作");
            mBackDialog.setContentColor(R.color.common_text_gray_dark);
            mBackDialog.setBtnSureColor(R.color.home_bottom_color);
            mBackDialog.setBtnSureText("重新录制");
            mBackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {

                @Override
                public void onDialogClickSure() {
                    // Re-record deletes every clip and puts the buttons, label and finished flag
                    // back to their starting state.
                    mPresenter.deleteAllClipsClick();
                    mBackDialog.dismiss();
                    mRecoderFinished = false;
                    mRollbackView.setVisibility(View.GONE);
                    mComposeView.setVisibility(View.GONE);
                    mRecordeView.setText("");
                    // In type 1 the script popup is shown again, and its key moment and deletion
                    // state are set from the remaining whole seconds, read after
                    // deleteAllClipsClick returns.
                    if (mType == 1) {
                        if (mScriptTipPopWindow != null) {
                            if (!mScriptTipPopWindow.isShowing()) {
                                mScriptTipPopWindow.show(mProgressView);
                            }
                            int totalCount = getTotalSecond();
                            mScriptTipPopWindow.setLastKeyMoment(totalCount);
                            mScriptTipPopWindow.onDeleteVideo(totalCount);
                        }
                        if (mRecorderChangeSpeedPopWindow != null && mRecorderChangeSpeedPopWindow.isShowing()) {
                            mRecorderChangeSpeedPopWindow.dismiss();
                        }

                    }
                }

                @Override
                public void onDialogClickCancel() {
                    // Cancel closes the activity; the dialog is dismissed after finish is
                    // requested.
                    finish();
                    mBackDialog.dismiss();
                }
            });
        }

        if (!mBackDialog.isShowing()) {
            mBackDialog.show();
        }

    }

    private void onDeleteClick() {

        // Built once on first use and reused.
        if (mDeleteDialog == null) {
            mDeleteDialog = new CommonDialog(getActivity());
            mDeleteDialog.setBtnCancelText("取消");
            mDeleteDialog.setBtnCancelColor(R.color.common_text_gray_dark);
            mDeleteDialog.setContent("是否删除当前视频?");
            mDeleteDialog.setContentColor(R.color.common_text_gray_dark);
            mDeleteDialog.setBtnSureColor(R.color.home_bottom_color);
            mDeleteDialog.setBtnSureText("删除");
            mDeleteDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {

                @Override
                public void onDialogClickSure() {
                    // After the presenter deletes a clip, the remaining length picks the record
                    // label: at or above the limit it reads finish and mRecoderFinished is set,
                    // otherwise continue and the flag is cleared.
                    mPresenter.deleteClick();
                    mDeleteDialog.dismiss();
                    if (getRecordLength() >= DEFAULT_RECORDER_MAX_TIME) {
                        mRecordeView.setText(getResources().getString(R.string.wbvideoapp_recoder_recoderview_finish));
                        mRecoderFinished = true;
                    } else {
                        mRecordeView.setText(getResources().getString(R.string.wbvideoapp_recoder_recoderview_continue));
                        mRecoderFinished = false;
                    }

                    // In type 1 the key moment moves back to the one for the remaining whole
                    // seconds; the script popup stays or reappears only when isContainTime accepts
                    // that second, and is hidden otherwise.
                    if (mType == 1 && mScriptTipPopWindow != null) {
                        int totalCount = getTotalSecond();
                        mScriptTipPopWindow.setLastKeyMoment(mScriptTipPopWindow.getLastKeyMoment(totalCount));
                        boolean isContainTime = mScriptTipPopWindow.isContainTime(totalCount);
                        if (isContainTime) {
                            if (!mScriptTipPopWindow.isShowing()) {
                                mScriptTipPopWindow.show(mProgressView);
                            }

                            mScriptTipPopWindow.onDeleteVideo(totalCount);
                        } else {
                            if (mScriptTipPopWindow.isShowing()) {
                                mScriptTipPopWindow.dismiss();
                            }
                        }

                    }

                }

                @Override
                public void onDialogClickCancel() {
                    mDeleteDialog.dismiss();

                }
            });
        }
        if (!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }

    }

    @Override
    public void onBackPressed() {
        // The back key opens the same close dialog rather than finishing at once.
        onCloseClick();
    }

    /**
     * Joins the lines with no separator, so "a" and "b" on two lines become "ab"; on IOException
     * the stack trace is printed and the text read so far is returned. The reader is left open.
     */
    protected String inputStream2String(InputStream inputStream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuffer stringBuffer = new StringBuffer();
        String line = null;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * Scales the display height to the given width at the screen's aspect in integer math,
     * multiplying before dividing, then drops one pixel if the result is odd.
     */
    public int getHeight(int width) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;
        int height = realHeight * width / realWidth;
        if (height % 2 != 0) {
            height = height - height % 2;
        }
        return height;
    }

    protected WBRecoderPresenter createPresenter() {
        // Called after initView, so the save path and the length limit are already set when they
        // are passed in with the minimum and the camera choice.
        return new WBRecoderPresenter(DEFAULT_RECODER_MIN_TIME, DEFAULT_RECORDER_MAX_TIME, mSavePath, mUseFrontCamera);
    }

    @Override
    public CustomGLSurfaceView getPreview() {
        return mPreview;
    }

    @Override
    public RecorderParameters getRecorderParameters() {
        // Width is fixed at 540 and height is mHeight; bit rate 2000000, with effects and
        // SoundTouch processing turned on.
        RecorderParameters recordParam = new RecorderParameters.Builder()
                .setWidth(DEFAULT_WIDTH)
                .setHeight(mHeight)
                .setBitRate(2000000)
                .setUseEffect(true)
                .setUseSoundTouch(true)
                .build();
        return recordParam;
    }

    @Override
    public void onCameraOpened(boolean succeed) {
    }

    @Override
    public void onCameraClosed(boolean succeed) {
    }

    @Override
    public void onCameraPreviewed(boolean succeed) {
    }

    @Override
    public void onCameraSwitched(boolean frontCamera) {
        // The flash button is shown only when the presenter reports the back camera; it reads
        // isCameraFront rather than the callback argument.
        if (mPresenter.isCameraFront()) {
            mFlashView.setVisibility(View.GONE);
        } else {
            mFlashView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFlashChanged(boolean flash) {
        LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_RECORDFLASH"));
        // Each flash change also shows the script popup when one exists, then the icon follows the
        // new flash state.
        if (mScriptTipPopWindow != null) {
            mScriptTipPopWindow.show(mProgressView);
        }
        if (flash) {
            mFlashView.setBackgroundResource(R.mipmap.wbvideoapp_recorder_flash_on);
        } else {
            mFlashView.setBackgroundResource(R.mipmap.wbvideoapp_recorder_flash_off);
        }
    }

    @Override
    public void onFocused(boolean succeed) {
    }

    @Override
    public void onRecordingFrame(BaseFrame frame) {
    }

    @Override
    public void onRecordStart(int record) {
        // While recording, rollback and compose are hidden and the timer row and progress bar are
        // shown.
        mRecordeView.setBackgroundResource(R.mipmap.wbvideoapp_recorder_record_on);
        mRecordeView.setText(getResources().getString(R.string.wbvideoapp_recoder_recoderview_recodering));
        mRollbackView.setVisibility(View.GONE);
        mComposeView.setVisibility(View.GONE);
        mTextAndRedLayout.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecording(int record, long duration) {
        // Each progress tick updates the bar for that clip and then the time label.
        Log.i(TAG, "onRecording: index：" + record + "---time：" + duration);
        mProgressView.recording(record, duration);
        refreshSecondText();

        // In type 1, when the script popup reports the current whole second as a fit time,
        // recording stops and the popup is shown at that moment, closing the speed picker first;
        // on other seconds a showing script popup is hidden.
        if (mType == 1) {
            int totalCount = getTotalSecond();
            Log.i(TAG, "onRecording: totalCount：" + totalCount);
            if (mScriptTipPopWindow != null && mScriptTipPopWindow.isFitTime(totalCount)) {
                mPresenter.stopClick();
                if (!mScriptTipPopWindow.isShowing()) {
                    if (mRecorderChangeSpeedPopWindow != null && mRecorderChangeSpeedPopWindow.isShowing()) {
                        mRecorderChangeSpeedPopWindow.dismiss();
                    }
                    mScriptTipPopWindow.show(mProgressView);
                }
                mScriptTipPopWindow.setMomentUI(totalCount);
            } else {
                if (mScriptTipPopWindow != null && mScriptTipPopWindow.isShowing()) {
                    mScriptTipPopWindow.dismiss();
                }
            }
        }


    }

    protected void refreshSecondText() {
        // With no clips on the bar the label reads 00:00.
        List<ClipBean> progressClipList = mProgressView.getProgressClipList();
        if (progressClipList == null || progressClipList.size() <= 0) {
            mSecondView.setText("00:00");
            return;
        }
        int recordTime = (int) getRecordLength();
        // The seconds shown stop at the limit once the length reaches it; with a 20000 ms limit,
        // 7400 ms shows 00:07, 19950 ms shows 00:19 and 20040 ms shows 00:20.
        boolean isPlusTime = recordTime + 1000 > DEFAULT_RECORDER_MAX_TIME;
        int duration = recordTime / 1000;
        if ((isPlusTime && getRecordLength() >= DEFAULT_RECORDER_MAX_TIME) || recordTime > DEFAULT_RECORDER_MAX_TIME) {
            duration = DEFAULT_RECORDER_MAX_TIME / 1000;
        }
        //显示时间必须是2位数字、
        if (duration < 10) {
            mSecondView.setText("00:0" + duration);
        } else {
            mSecondView.setText("00:" + duration);
        }
    }

    public long getRecordLength() {
        // Sums the durations of the presenter's clips, skipping null entries, and returns 0 before
        // the presenter exists; the sum is compared against the millisecond limits.
        if (mPresenter == null) {
            return 0;
        }
        long amountDuration = 0;
        ReadOnlyList clips = mPresenter.getClips();
        for (int i = 0; i < clips.size(); i++) {
            Clip clip = (Clip) clips.get(i);
            if (clip != null) {
                amountDuration = amountDuration + clip.getDuration();
            }
        }
        return amountDuration;
    }

    /**
     * 获得当前视频时长
     */
    public int getTotalSecond() {
        // Truncates to whole seconds, so 7999 ms gives 7.
        return (int) (getRecordLength() / 1000);
    }

    @Override
    public void onRecordStop(int record) {
        // After a stop, rollback and compose come back; the label reads finish and
        // mRecoderFinished is set only when the length reaches the limit, otherwise it reads
        // continue.
        mRecordeView.setBackgroundResource(R.mipmap.wbvideoapp_recorder_record_off);
        mRollbackView.setVisibility(View.VISIBLE);
        mComposeView.setVisibility(View.VISIBLE);
        if (getRecordLength() >= DEFAULT_RECORDER_MAX_TIME) {
            mRecordeView.setText(getResources().getString(R.string.wbvideoapp_recoder_recoderview_finish));
            mRecoderFinished = true;
        } else {
            mRecordeView.setText(getResources().getString(R.string.wbvideoapp_recoder_recoderview_continue));
        }

    }

    @Override
    public void onClipAdded(int index) {
        isLastClip = false;
        mProgressView.add(index);
    }

    @Override
    public void onClipDeleted(int index) {
        // Only deleting index 0 marks no clip present; the bar drops that segment and the timer is
        // refreshed.
        if (index == 0) {
            isLastClip = true;
        }
        mProgressView.remove(index);
        refreshSecondText();
    }

    @Override
    public void onClipStateChanged(int index, int state) {
        // States 2 and 3 both set the bar segment to state 1; any other state leaves the bar as it
        // is.
        if (state == 2 ||
                state == 3) {
            mProgressView.changeState(index, 1);
        }
    }

    @Override
    public void onJsonLoaded(JSONObject json) {
    }

    @Override
    public void onComposeBegin() {
        // The loader stays visible until onComposeFinish or onError hides it, and onError uses its
        // visibility to tell a compose failure from other errors.
        mComposeLoding.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComposing(int progress) {
    }

    /**
     * Expects "success" and "out_path". On failure or malformed JSON the loader is hidden, the
     * controls are enabled again and a toast is shown.
     */
    @Override
    public void onComposeFinish(String json) {
        mComposeLoding.setVisibility(View.GONE);
        JSONObject object;
        try {
            object = new JSONObject(json);

            boolean success = object.getBoolean("success");
            if (success) {
                String outPath = object.getString("out_path");
                // On success the editor page opens with the output path; the controls stay
                // disabled until onResume enables them when this screen returns.
                ARouter.getInstance().build(mARouterPath)
                        .withString("videoPath", outPath)
                        .navigation();
            } else {
                enableStatus(true);
                ZenveLorUtil.toast(this, true, "视频合成失败");
            }
        } catch (JSONException e) {
            enableStatus(true);
            ZenveLorUtil.toast(this, true, "视频合成失败");
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        ZenveLorUtil.toast(this, true, "errorcode:" + errorCode + msg);
        // A failed compose is reported here: the loader goes and the controls come back.
        if (mComposeLoding.getVisibility() == View.VISIBLE) {
            mComposeLoding.setVisibility(View.GONE);
            enableStatus(true);
        }
    }

    protected boolean checkInputParameters() {
        // Three checks in order: empty path, path that does not exist, path that is not a
        // directory; each shows its own toast and returns false.
        if (TextUtils.isEmpty(mSavePath)) {
            ZenveLorUtil.toast(this, true, "存储路径为空");
            return false;
        }
        File file = new File(mSavePath);
        if (!file.exists()) {
            ZenveLorUtil.toast(this, true, "存储路不存在");
            return false;
        }
        if (!file.isDirectory()) {
            ZenveLorUtil.toast(this, true, "存储路径不是文件夹");
            return false;
        }

        return true;
    }

    @Override
    public void onOpenBeautyChanged(boolean open) {
        // Logs an analytics event, then the beauty icon follows the new state.
        LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_RECORDSKIN"));
        if (open) {
            mBeautyView.setBackgroundResource(R.mipmap.wbvideoapp_recorder_beauty_on);
        } else {
            mBeautyView.setBackgroundResource(R.mipmap.wbvideoapp_recorder_beauty_off);
        }

    }

    @Override
    public void onClick(View v) {
        // The click is reported to WmdaAgent first; with no presenter only a toast is shown.
        WmdaAgent.onViewClick(v);
        if (mPresenter != null) {
            if (v.getId() == R.id.wbvideoapp_recorder_switch_camera_btn) {    // 切换摄像头
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_RECORDFRESH"));
                mPresenter.switchCameraClick();
            } else if (v.getId() == R.id.wbvideoapp_recorder_compose_btn) {    // 录制完成
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_NEXT"));
                // Controls are disabled only when at least 3000 ms are recorded, but composeClick
                // is called either way.
                if (getRecordLength() >= DEFAULT_RECODER_MIN_TIME) {
                    enableStatus(false);
                }

                mPresenter.composeClick();
            } else if (v.getId() == R.id.wbvideoapp_recorder_beauty_btn) {    // 开启美颜
                mPresenter.beautyClick();
            } else if (v.getId() == R.id.wbvideoapp_recorder_flash_btn) {    // 开启闪光灯
                mPresenter.flashClick();
            } else if (v.getId() == R.id.wbvideoapp_changespeed_view) {// 改变速度
                // The speed button toggles the picker; in type 1 a showing script popup is closed
                // before the picker opens.
                if (mRecorderChangeSpeedPopWindow.isShow()) {
                    mRecorderChangeSpeedPopWindow.dismiss();
                } else {
                    if (mType == 1 && mScriptTipPopWindow != null && mScriptTipPopWindow.isShowing()) {
                        mScriptTipPopWindow.dismiss();
                    }
                    mRecorderChangeSpeedPopWindow.show(mProgressView);
                }
            } else if (v.getId() == R.id.wbvideoapp_recorder_rollback_btn) {    // 删除片段
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_CUT"));
                // Rollback opens the delete dialog only while a clip is counted as present.
                if (!isLastClip) {
                    onDeleteClick();
                }
            } else if (v.getId() == R.id.wbvideoapp_recorder_record_btn) {    // 开始录制
                // Record toggles on the presenter state: 0 starts, 1 stops, any other state does
                // nothing here.
                if (mPresenter.getRecordState() == 0) {
                    mPresenter.recordClick();
                } else if (mPresenter.getRecordState() == 1) {
                    mPresenter.stopClick();
                }
                // Once the clips reach RECODER_MAX_TIME, this press also starts compose and
                // disables the controls; with the 20 s limit, 19920 ms qualifies.
                if (getRecordLength() >= RECODER_MAX_TIME) {
                    mPresenter.composeClick();
                    enableStatus(false);
                }
                // The event name is picked from the label text as it stands after the presenter
                // calls; a label that matches none of the three cases logs nothing.
                switch (mRecordeView.getText().toString()) {
                    case "":
                        LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_RECORD"));
                        break;
                    case "录制中":
                        LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_STOP"));
                        break;
                    case "继续":
                        LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_CONTINUE"));
                        break;
                }
            }
        } else {
            ZenveLorUtil.toast(WBRecoderaAcitivity.this, true, "mPresenter未初始化完成");
        }
    }

    public void enableStatus(boolean enable) {
        // Covers seven controls; the speed button is not among them.
        mCloseView.setEnabled(enable);
        mSwitchCameraView.setEnabled(enable);
        mRecordeView.setEnabled(enable);
        mRollbackView.setEnabled(enable);
        mComposeView.setEnabled(enable);
        mBeautyView.setEnabled(enable);
        mFlashView.setEnabled(enable);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity close the speed picker and clear its show flag, so
        // showViewOnResume will not reopen it.
        if (mRecorderChangeSpeedPopWindow != null && mRecorderChangeSpeedPopWindow.isShow()) {
            mRecorderChangeSpeedPopWindow.dismiss();
            mRecorderChangeSpeedPopWindow.setShow(false);
        }
        return super.onTouchEvent(event);
    }

    public void showViewOnResume() {
        // Reopens the picker only while its show flag is still set.
        if (mRecorderChangeSpeedPopWindow.isShow()) {
            mRecorderChangeSpeedPopWindow.show(mProgressView);
        }
    }

    @Override
    public void Hyperslow() {
        // Each speed callback passes its factor to the presenter, from 0.25 for Hyperslow to 4 for
        // Veryfast, and records it in mCurrentSpeed.
        mPresenter.setRecorderSpeed(RECORDER_SPEED_HYPERSLOW);
        mCurrentSpeed = RECORDER_SPEED_HYPERSLOW;

    }

    @Override
    public void Slow() {
        mPresenter.setRecorderSpeed(RECORDER_SPEED_SLOW);
        mCurrentSpeed = RECORDER_SPEED_SLOW;
    }

    @Override
    public void Standard() {
        mPresenter.setRecorderSpeed(RECORDER_SPEED_STANDARD);
        mCurrentSpeed = RECORDER_SPEED_STANDARD;
    }

    @Override
    public void Fast() {
        mPresenter.setRecorderSpeed(RECORDER_SPEED_FAST);
        mCurrentSpeed = RECORDER_SPEED_FAST;
    }

    @Override
    public void Veryfast() {
        mPresenter.setRecorderSpeed(RECORDER_SPEED_VERYFAST);
        mCurrentSpeed = RECORDER_SPEED_VERYFAST;
    }

    @Override
    public Activity getActivity() {
        return WBRecoderaAcitivity.this;
    }

    private float mCurrentSpeed = 1;
    protected final String TAG = "WBRecoderaAcitivity";

}
