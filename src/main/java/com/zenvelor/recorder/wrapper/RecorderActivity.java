/*
 * Hosts a camera recording screen. It reads size, rate, duration and save-path extras from the
 * launching intent and rejects a missing or non-directory save path. It then builds
 * RecorderParameters and a RecorderPresenter, and attaches itself to the presenter as the view.
 * Button clicks, taps for focus and two-finger pinches for zoom are forwarded to the presenter.
 * The presenter calls back through the IRecorderView methods to update the record button, flash
 * icon, clip progress bar, seconds label and compose progress dialog. The presenter exists only
 * after validation passes, so lifecycle methods check it for null when the activity finishes
 * early.
 */
package com.zenvelor.recorder.wrapper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zenvelor.core.other.ReadOnlyList;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.recorder.RecorderParameters;
import com.zenvelor.recorder.video.Clip;
import com.zenvelor.recorder.wrapper.ui.ClipBean;
import com.zenvelor.recorder.wrapper.ui.ProgressView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Recorder Sample
 */

public class RecorderActivity extends FragmentActivity implements IRecorderView {

    public static final String USE_FRONT_CAMERA = "use_front_camera"; //是否开启前置摄像头
    public static final String USE_LANDSCAPE = "use_landscape"; //是否支持横屏
    public static final String RECORDER_NAME = "recorder_name"; //录制器名称
    public static final String FRAME_NAME = "frame_name";  //帧名称
    public static final String WIDTH = "width"; // 视频宽度
    public static final String HEIGHT = "height";// 视频高度
    public static final String FRAME_RATE = "frame_rate";
    public static final String BIT_RATE = "bit_rate";
    /**
     * Durations are in milliseconds: refreshSecondText divides the summed clip intervals by 1000
     * to show seconds.
     */
    public static final String MIN_TIME = "min_time"; // 最小视频长度，默认3000
    public static final String MAX_TIME = "max_time"; // 最大视频长度，默认20000
    public static final String SAVE_PATH = "save_path"; // 存储路径

    public static final int DEFAULT_MIN_TIME = 3000;  //默认最小录制时间
    public static final int DEFAULT_MAX_TIME = 20000;  //默认最大录制时间

    /**
     * Created in onCreate only after checkInputParameters succeeds; it stays null if the activity
     * finishes on bad input.
     */
    protected RecorderPresenter mPresenter;
    protected CustomGLSurfaceView mPreview;
    protected ImageView mCloseView;//关闭按钮
    protected ImageView mEffectView;
    protected ImageView mSwitchCameraView;//相机转换
    protected ImageView mFlashCameraView;//闪光灯
    protected ImageView mRollbackView;//回滚一段视频
    protected ImageView mRecordView;//录制视频
    protected ImageView mComposeView;//合成
    protected TextView mSecondView;//录制长度
    protected ProgressView mProgressView;//录制进度
    protected ProgressDialog mProgressDialog;//合成进度弹窗
    protected SquareLayout mBorderSl;

    protected String mSavePath;
    protected boolean mUseFrontCamera;//在使用前置摄像头
    protected boolean mUseLandscape;//是否支持横屏

    protected String mRecorderName; //录制名称
    protected String mFrameName; //帧名称
    protected int mWidth; //视频宽
    protected int mHeight;//视频高
    protected int mFrameRate;//视频帧率
    protected int mBitRate;//视频码率
    protected int mMinTime; //视频最小长度
    protected int mMaxTime; //视频最大长度

    /**
     * Allocated once in initView at the output width and height, and recycled in onDestroy.
     */
    private Bitmap mBitmap;
    /**
     * Sized in initView at four bytes per output pixel.
     */
    private byte[] frameBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be inflated before findView looks up the views, and before
        // checkInputParameters shows its toasts on this activity.
        setContentView();
        parseInputParameters();
        // On invalid input the method returns before the presenter and views are set up, which is
        // why later lifecycle callbacks test mPresenter for null.
        if (!checkInputParameters()) {
            finish();
            return;
        }
        setOrientation();
        findView();
        // The recorder parameters are built from the parsed extras; effects are turned off and the
        // pixel format is passed as the fixed value 21.
        mRecorderParams = new RecorderParameters.Builder()
                .setWidth(mWidth)
                .setHeight(mHeight)
                .setFrameRate(mFrameRate)
                .setBitRate(mBitRate)
                .setRecorder(mRecorderName)
                .setFrame(mFrameName)
                .setUseEffect(false)
                .setInputPixelFormat(21)
                .build();
        mPresenter = createPresenter();
        // The view is attached before the presenter's onCreate runs, so callbacks fired during
        // setup already reach this activity.
        mPresenter.attachView(this);
        mPresenter.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter a context and activity to work with through the view interface.
        return this;
    }

    private void setOrientation() {
        // Only forces landscape; when the extra is false the orientation from the manifest or
        // system is left unchanged.
        if (mUseLandscape) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // The preview bitmap is released here, and the isRecycled check avoids recycling it twice.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

    protected void setContentView() {
        setContentView(R.layout.zenvelor_activity_recorder);
    }

    /**
     * Each missing extra falls back to a default: 360x360, 15 fps, bit rate 800000, and 3000/20000
     * ms minimum and maximum length. Empty recorder and frame names are replaced as well. The save
     * path has no default and stays null when absent.
     */
    protected void parseInputParameters() {
        Intent intent = getIntent();
        mWidth = intent.getIntExtra(WIDTH, 360);
        mHeight = intent.getIntExtra(HEIGHT, 360);
        mFrameRate = intent.getIntExtra(FRAME_RATE, 15);
        mBitRate = intent.getIntExtra(BIT_RATE, 800000);
        mRecorderName = intent.getStringExtra(RECORDER_NAME);
        if (TextUtils.isEmpty(mRecorderName)) {
            mRecorderName = "FFmpegRecorder";
        }
        mFrameName = intent.getStringExtra(FRAME_NAME);
        if (TextUtils.isEmpty(mFrameName)) {
            mFrameName = "Frame";
        }
        mMinTime = intent.getIntExtra(MIN_TIME, DEFAULT_MIN_TIME);
        mMaxTime = intent.getIntExtra(MAX_TIME, DEFAULT_MAX_TIME);
        mSavePath = intent.getStringExtra(SAVE_PATH);
        mUseFrontCamera = intent.getBooleanExtra(USE_FRONT_CAMERA, false);
        mUseLandscape = intent.getBooleanExtra(USE_LANDSCAPE, false);
    }

    /**
     * The save path must be non-empty, must exist and must be a directory. Each failure shows its
     * own toast and returns false, and onCreate then finishes the activity.
     */
    protected boolean checkInputParameters() {
        if (TextUtils.isEmpty(mSavePath)) {
            Toast.makeText(this, "存储路径为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        File file = new File(mSavePath);
        if (!file.exists()) {
            Toast.makeText(this, "存储路径不存在：" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!file.isDirectory()) {
            Toast.makeText(this, "存储路径不是文件夹：" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    protected void findView() {
        mBorderSl = findViewById(R.id.zenvelor_recorder_border_sl);
        mPreview = findViewById(R.id.zenvelor_recorder_preview);
        mCloseView = findViewById(R.id.zenvelor_recorder_close_btn);
        mEffectView = findViewById(R.id.zenvelor_recorder_effect_btn);
        mSwitchCameraView = findViewById(R.id.zenvelor_recorder_switch_camera_btn);
        mFlashCameraView = findViewById(R.id.zenvelor_recorder_flash_btn);
        mRollbackView = findViewById(R.id.zenvelor_recorder_rollback_btn);
        mRecordView = findViewById(R.id.zenvelor_recorder_record_btn);
        mComposeView = findViewById(R.id.zenvelor_recorder_compose_btn);
        mSecondView = findViewById(R.id.zenvelor_recorder_second_tv);
        mProgressView = findViewById(R.id.zenvelor_recorder_progress_pv);
        mProgressDialog = new ProgressDialog(this);

        // The progress bar needs the minimum and maximum duration before any clip is drawn, so
        // they are set as soon as the view is found.
        mProgressView.setMinDuration(mMinTime);
        mProgressView.setMaxDuration(mMaxTime);
    }

    protected void initView() {
        // The border keeps the output's height-to-width ratio; with the 360x360 defaults the ratio
        // is 1.0.
        mBorderSl.setRatio((float) mHeight * 1.0f / ((float) mWidth * 1.0f));
        if (mUseLandscape) {
            mBorderSl.setOrientation(1);
            ViewGroup.LayoutParams params = mProgressView.getLayoutParams();
            // In landscape the progress bar is stretched to the full display width in pixels.
            params.width = getResources().getDisplayMetrics().widthPixels;
            mProgressView.setLayoutParams(params);
        }
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });
        mSwitchCameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mPresenter.switchCameraClick();
            }
        });
        mFlashCameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mPresenter.flashClick();
            }
        });
        mRollbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mPresenter.deleteClick();
            }
        });
        mRollbackView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delete dialog is offered only in record state 0 and only when the progress
                // bar holds at least one clip.
                if (mPresenter.getRecordState() == 0
                        && mProgressView.getProgressClipList().size() > 0) {
                    showDeleteDialog();
                }
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                return true;
            }
        });
        mRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // A click in state 0 starts a clip and a click in state 1 stops it; in any other
                // state the click does nothing.
                if (mPresenter.getRecordState() == 0) {
                    mPresenter.recordClick();
                } else if (mPresenter.getRecordState() == 1) {
                    mPresenter.stopClick();
                }
            }
        });
        mRecordView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press opens the insert-position dialog, but only in state 0.
                if (mPresenter.getRecordState() == 0) {
                    showAddDialog();
                }
                return true;
            }
        });
        mComposeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mPresenter.composeClick();
            }
        });
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle("正在合成视频");
        // The compose dialog cannot be dismissed by the user; onComposeFinish closes it.
        mProgressDialog.setCancelable(false);
        if (frameBuffer == null) {
            // Both buffers are created only if absent, so calling initView again keeps the
            // existing allocations. With the 360x360 defaults the byte array holds 360*360*4 =
            // 518400 bytes.
            frameBuffer = new byte[mWidth * mHeight * 4];
        }
        if (mBitmap == null) {
            mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Subclasses can override this to supply a different presenter; it receives the parsed
     * duration limits, save path and camera choice.
     */
    protected RecorderPresenter createPresenter() {
        return new RecorderPresenter(mMinTime, mMaxTime, mSavePath, mUseFrontCamera);
    }

    @Override
    public CustomGLSurfaceView getPreview() {
        return mPreview;
    }

    @Override
    public RecorderParameters getRecorderParameters() {
        return mRecorderParams;
    }

    /**
     * Pinches with the two pointers closer than this many pixels are ignored for zoom.
     */
    private static final double DEFAULT_MIN_FINGER_DISTANCE = 200;
    /**
     * Spacing changes smaller than this are ignored, so small finger jitter does not step the
     * zoom.
     */
    private static final double DEFAULT_MIN_FINGER_MOVE_DISTANCE = 5;
    /**
     * A single-finger gesture counts as a tap for focus only if it lifts within this many pixels
     * of where it went down.
     */
    private static final double DEFAULT_MIN_FINGER_FOCUS_DISTANCE = 20;

    /**
     * Zoom level kept between 0 and the presenter's maximum, and changed by one step at a time.
     */
    protected int mCurrentZoom;
    /**
     * Finger spacing at the last zoom step; each later move event is measured against it.
     */
    protected float mCurFingersDist;
    /**
     * Position of the last single-finger touch-down, used both for the tap-distance test and as
     * the focus point.
     */
    protected float mPosX;
    protected float mPosY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One pointer handles tap-to-focus and two or more handle pinch zoom. Returning true at
        // the end consumes every touch event.
        if (event.getPointerCount() == 1) { //point
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPosX = event.getX();
                    mPosY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float dstX = event.getX() - mPosX;
                    float dstY = event.getY() - mPosY;
                    // Straight-line distance from touch-down to lift. For example, moving 12 px
                    // right and 9 px down gives 15, which is under 20 and triggers focus at the
                    // original down point.
                    float dst = (float) Math.sqrt(dstX * dstX + dstY * dstY);
                    Log.d("recorder-focus", "dst=" + dst);
                    if (dst < DEFAULT_MIN_FINGER_FOCUS_DISTANCE) {
                        focus((int) mPosX, (int) mPosY);
                    }
                    break;
            }
        } else { //fingers
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Records the starting spacing when the second finger lands, so the first move
                    // compares against it.
                    mCurFingersDist = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    handleZoom(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
            }
        }
        return true;
    }

    private void handleZoom(MotionEvent event) {
        if (mPresenter == null) {
            return;
        }
        // A move event changes zoom only when the fingers are at least 200 px apart and the
        // spacing differs by at least 5 px from the last step. For example, with spacing going
        // from 300 to 310, the zoom rises by one unless already at the maximum.
        float newDist = getFingerSpacing(event);
        if (newDist < DEFAULT_MIN_FINGER_DISTANCE) {
            return;
        }
        int maxZoom = mPresenter.getMaxZoom();
        float fingersDist = newDist - mCurFingersDist;
        if (Math.abs(fingersDist) < DEFAULT_MIN_FINGER_MOVE_DISTANCE) {
            return;
        }
        if (fingersDist > 0 && mCurrentZoom < maxZoom) {
            mCurrentZoom++;
        } else if (fingersDist < 0 && mCurrentZoom > 0) {
            mCurrentZoom--;
        }
        // The reference spacing moves only after a step is taken, so slow pinches build up until
        // they cross the 5 px threshold.
        mCurFingersDist = newDist;
        mPresenter.zoom(mCurrentZoom);

    }

    private void focus(int x, int y) {
        // Builds a 200 px square around the touch and maps it into the camera's -1000..1000 space
        // as value*2000/size - 1000. For a preview 1000 px wide touched at x=500, left becomes
        // 400*2000/1000-1000 = -200 and right becomes 200.
        Rect focusRect = new Rect(x - 100, y - 100, x + 100, y + 100);

        int left = focusRect.left * 2000 / mPreview.getWidth() - 1000;
        int top = focusRect.top * 2000 / mPreview.getHeight() - 1000;
        int right = focusRect.right * 2000 / mPreview.getWidth() - 1000;
        int bottom = focusRect.bottom * 2000 / mPreview.getHeight() - 1000;

        //限制在(-1000,-1000)到(1000,1000)的坐标系内
        if (left < -1000) {
            left = -1000;
        }

        if (top < -1000) {
            top = -1000;
        }

        if (right > 1000) {
            right = 1000;
        }

        if (bottom > 1000) {
            bottom = 1000;
        }

        focusOnRect(x, y, new Rect(left, top, right, bottom));

    }

    /**
     * Sends the mapped rectangle to the presenter and marks focus as pending (state 1) for
     * onFocused. A focus-ring image is drawn at the touch point and removed when its animation
     * ends. Nothing happens without a presenter.
     */
    protected void focusOnRect(int x, int y, Rect rect) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.focus(rect);
        mFocusState = 1;
        ImageView mFocusCircleView;

        mFocusCircleView = new ImageView(this);
        mFocusCircleView.setImageResource(R.drawable.focus_circle_view);
        RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 50 px offsets place the top-left corner of the ring up and to the left of the touch
        // point inside the border layout.
        layoutParams.setMargins(x - 50, y - 50, 0, 0);
        mBorderSl.addView(mFocusCircleView,layoutParams);
        Animation anim =  AnimationUtils.loadAnimation(this, R.anim.focus_circle_scale);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The ring removes itself when its animation ends, so repeated taps do not leave
                // views behind.
                mBorderSl.removeView(mFocusCircleView);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mFocusCircleView.startAnimation(anim);
    }

    /**
     * 获取两个手指的距离
     */
    private float getFingerSpacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1; callers reach this only with at least two
        // pointers down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        double e = x * x + y * y;
        Log.e("Camera", "getFingerSpacing ，计算距离 = " + (float) Math.sqrt(e));
        return (float) Math.sqrt(e);
    }

    public RecorderParameters mRecorderParams;
    /**
     * 0 means no focus request yet, 1 pending, 2 succeeded and 3 failed; onFocused changes it only
     * from state 1.
     */
    private int mFocusState = 0;
    private int count;
    private long curTime;

    @Override
    public void onJsonLoaded(JSONObject json) {

    }

    @Override
    public void onCameraOpened(boolean isFrontCamera) {
        // Opening and switching share one handler so the switch icon and flash button always match
        // the active camera.
        onCameraChange(isFrontCamera);
    }

    @Override
    public void onCameraSwitched(boolean isFrontCamera) {
        onCameraChange(isFrontCamera);
    }

    @Override
    public void onCameraClosed(boolean isFrontCamera) {

    }

    @Override
    public void onCameraPreviewed(boolean isFrontCamera) {

    }

    @Override
    public void onFlashChanged(boolean isFlashOn) {
        if (isFlashOn) {
            mFlashCameraView.setImageResource(R.mipmap.zenvelor_recorder_flash_on);
        } else {
            mFlashCameraView.setImageResource(R.mipmap.zenvelor_recorder_flash_off);
        }
    }

    @Override
    public void onFocused(boolean success) {
        Log.e("recorder-focus", "success=" + success);
        // A focus result counts only if a request is pending, so results arriving without a tap
        // leave the state unchanged.
        if (mFocusState == 1) {
            if (success) {
                mFocusState = 2;
            } else {
                mFocusState = 3;
            }
        }
    }

    @Override
    public void onRecordingFrame(BaseFrame frame) {
    }

    @Override
    public void onRecordStart(int clipIndex) {
        // While a clip records, rollback and compose are hidden so they cannot run mid-clip;
        // onRecordStop shows them again.
        mRecordView.setImageResource(R.mipmap.zenvelor_recorder_record_p);
        mRollbackView.setVisibility(View.GONE);
        mComposeView.setVisibility(View.GONE);
    }

    protected String mSaveDir;
    public String saveToFile(Bitmap bitmap) {
        // When no directory is set, a folder under external storage is used and created if
        // missing.
        if(mSaveDir == null||mSaveDir.isEmpty()){
            mSaveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TESTFIR/";
            File file = new File(mSaveDir);
            if (!file.exists())
                file.mkdirs();
        }


        String filename = null;
        Date date = new Date(System.currentTimeMillis());
        // File names carry the timestamp down to milliseconds, so saves in separate milliseconds
        // do not overwrite each other.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmssSSS");
        filename = dateFormat.format(date);
        filename += ".jpg";

        File file1 = new File(mSaveDir, filename);
        String fullfilename = file1.getPath();
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bos = null;
        try {
            fileOutputStream = new FileOutputStream(fullfilename);
            bos = new BufferedOutputStream(fileOutputStream);
            // Written as JPEG at the highest quality setting, 100. An IOException is printed and
            // swallowed, and the path is returned either way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fullfilename;
    }


    @Override
    public void onRecording(int clipIndex, long clipDuration) {
        mProgressView.recording(clipIndex, clipDuration);
        // The label is refreshed after the progress bar updates, because it reads its total from
        // the bar's clip list.
        refreshSecondText();
    }

    @Override
    public void onRecordStop(int clipIndex) {
        mRecordView.setImageResource(R.mipmap.zenvelor_recorder_record_n);
        mRollbackView.setVisibility(View.VISIBLE);
        mComposeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClipAdded(int index) {
        mProgressView.add(index);
    }

    @Override
    public void onClipDeleted(int index) {
        // Removing a clip shortens the total, so the seconds label is recomputed.
        mProgressView.remove(index);
        refreshSecondText();
    }

    @Override
    public void onClipStateChanged(int index, int state) {
        // Clip states 2 and 3 both map to progress state 1; other states leave the bar unchanged.
        if (state == 2
                || state == 3) {
            mProgressView.changeState(index, 1);
        }
    }

    @Override
    public void onComposeBegin() {
        mProgressDialog.show();
    }

    @Override
    public void onComposing(int percent) {
        mProgressDialog.setProgress(percent);
    }

    @Override
    public void onComposeFinish(String path) {
        // On success the dialog is closed, the output path is shown and the activity finishes.
        mProgressDialog.cancel();
        Toast.makeText(this, "视频录制成功，存储路径为：" + path, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(int errorCode, String message) {
        // The error code is shown in hexadecimal before the message.
        Toast.makeText(this, Integer.toHexString(errorCode) + ":" + message,
                Toast.LENGTH_SHORT).show();
    }


    protected void refreshSecondText() {
        // Sums the bar's clip intervals in milliseconds and shows tenths of a second. The integer
        // divisions truncate: 12345 becomes 123, which shows as 12.3.
        int second = 0;
        List<ClipBean> progressClipList = mProgressView.getProgressClipList();
        // With no clips the label resets to 0.0.
        if (progressClipList == null || progressClipList.size() <= 0) {
            mSecondView.setText("0.0");
            return;
        }
        for (ClipBean clipBean : progressClipList) {
            second += clipBean.getTimeInterval();
        }
        float showSecond = second / 100 / 10f;
        // Once the sum reaches the maximum, the label is capped at the maximum, for example 20.0
        // for 20000.
        if (second >= mMaxTime) {
            showSecond = mMaxTime / 100 / 10f;
        } else if (needUpdateCurrentTime(second)) {
            showSecond = mMaxTime / 100 / 10f;
            int index = progressClipList.size() - 1;
            long timeInterval = progressClipList.get(index).getTimeInterval();
            progressClipList.get(index).setTimeInterval(timeInterval + (mMaxTime - second));
        }
        mSecondView.setText(showSecond + "");
    }

    private static final long TIME_1000_MS = 1 * 1000L; //1s
    private boolean needUpdateCurrentTime(long second) {
       // Both conditions must hold: the bar total is within 1000 ms of the maximum, and the
       // presenter's clips already total at least the maximum.
       return second + TIME_1000_MS > mMaxTime && getRecordLength() >= mMaxTime;
    }

    /**
     * Sums the durations of the presenter's clips, skipping null entries, and returns 0 when no
     * presenter exists. This is the recorded length, separate from the progress bar's own
     * intervals.
     */
    public long getRecordLength() {
        if (mPresenter == null) {
            return 0;
        }
        ReadOnlyList clips = mPresenter.getClips();
        long length = 0;
        for (int i = 0; i < clips.size(); i++) {
            Clip clip = (Clip) clips.get(i);
            if (clip != null) {
                length += clip.getDuration();
            }
        }
        return length;
    }

    protected void onCameraChange(boolean isFrontCamera) {
        // With the front camera the flash button is disabled and dimmed to 30% opacity; the back
        // camera restores it.
        if (isFrontCamera) {
            mSwitchCameraView.setImageResource(R.mipmap.zenvelor_recorder_camera_p);
            mFlashCameraView.setEnabled(false);
            mFlashCameraView.setAlpha(0.3f);
        } else {
            mSwitchCameraView.setImageResource(R.mipmap.zenvelor_recorder_camera_n);
            mFlashCameraView.setEnabled(true);
            mFlashCameraView.setAlpha(1.0f);
        }
    }

    protected void showAddDialog() {
        // One entry more than the clip count, because there are n+1 insertion points for n clips.
        // The chosen index goes straight to recordClick, so 0 inserts before the first clip.
        int count = mProgressView.getProgressClipList().size() + 1;
        String[] array = new String[count];
        for (int i = 0; i <= mProgressView.getProgressClipList().size(); i++) {
            array[i] = "从第 " + i + " 点位置插入新录制视频";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("指定录制");
        builder.setSingleChoiceItems(array, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WmdaAgent.onDialogClick(dialog, which);
                mPresenter.recordClick(which);
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    protected void showDeleteDialog() {
        // One entry per clip, with labels counted from 1 while the index passed to deleteClick
        // counts from 0.
        int count = mProgressView.getProgressClipList().size();
        String[] array = new String[count];
        for (int i = 0; i <= mProgressView.getProgressClipList().size() - 1; i++) {
            array[i] = "删除第 " + (i + 1) + " 段视频";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("指定删除");
        builder.setSingleChoiceItems(array, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WmdaAgent.onDialogClick(dialog, which);
                mPresenter.deleteClick(which);
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads the stream line by line and joins the lines; readLine strips line terminators, so the
     * result has no newlines. It uses the platform default charset and closes the reader when
     * done, even after an IOException.
     */
    protected String inputStream2String(InputStream is) {
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String mline = null;
        StringBuffer sb = new StringBuffer();
        try {
            while ((mline = br.readLine()) != null) {
                sb.append(mline);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                isr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
