/*
 * Provides a full-screen, screen-on activity that streams the camera to an RTMP URL. In onCreate
 * it reads size, frame rate, bit rate, the adaptive flag and the URL from the intent, and closes
 * at once if the URL is empty. Otherwise it binds the views, creates and attaches a
 * PusherPresenter, and wires the close, switch-camera and flash buttons. Lifecycle calls are
 * relayed to the presenter. Most presenter callbacks either update the buttons or show a toast,
 * and three of them are handed to abstract hooks that subclasses implement.
 */
package com.zenvelor.pusherwrapper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.pusher.PusherParameters;
import com.zenvelor.pusherwrapper.ui.GestureSquareLayout;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONObject;

public abstract class PusherActivity extends Activity implements IPusherView {
    public static final String TAG = "PusherActivity";
    /**
     * Intent extra keys read by parseInputParameters. Every key except PUSH_URL has a default.
     */
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String FRAME_RATE = "frame_rate";
    public static final String BIT_RATE = "bit_rate";
    public static final String USE_ADAPTIVE_BITRATE = "use_adaptive_bitrate";
    public static final String PUSH_URL = "push_url";

    /**
     * Stays null when onCreate finishes early on a bad URL, which is why the lifecycle methods
     * check it.
     */
    protected PusherPresenter mPresenter;
    protected CustomGLSurfaceView mPreview;
    protected GestureSquareLayout mBorderSl;
    protected ImageView mCloseView;
    protected ImageView mEffectView;
    protected ImageView mSwitchCameraView;
    protected ImageView mFlashCameraView;
    protected ListView mCommentList;

    protected int mWidth;
    protected int mHeight;
    protected int mFrameRate;
    protected int mBitRate;
    protected boolean isUseAdaptiveBitrate;
    protected String mPushUrl;

    protected SimpleAdapter userAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before the content view is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView();
        // Parameters are validated before any view or presenter work. After finish() the early
        // return leaves the presenter unset.
        parseInputParameters();
        if(!checkInputParameters()){
            finish();
            return;
        }
        // The view lookup comes before the presenter is created, and initView comes last, because
        // initView needs both the views and mPresenter.
        findView();
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        mPresenter.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard covers the case where onCreate finished before creating the presenter.
        if(mPresenter != null){
            mPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mPresenter != null){
            mPresenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
    }

    protected void setContentView(){
        setContentView(R.layout.zenvelor_activity_pusher);
    }

    protected void parseInputParameters(){
        // The defaults are 360x640, 15 fps, 800000 bit rate and adaptive bitrate off. The URL has
        // no default and is null when the extra is missing.
        mWidth = getIntent().getIntExtra(WIDTH, 360);
        mHeight = getIntent().getIntExtra(HEIGHT, 640);
        mFrameRate = getIntent().getIntExtra(FRAME_RATE, 15);
        mBitRate = getIntent().getIntExtra(BIT_RATE, 800000);
        isUseAdaptiveBitrate = getIntent().getBooleanExtra(USE_ADAPTIVE_BITRATE, false);
        mPushUrl = getIntent().getStringExtra(PUSH_URL);
    }

    protected boolean checkInputParameters(){
        // isEmpty is true for both null and "", so a missing extra also shows the toast and fails
        // the check.
        if(TextUtils.isEmpty(mPushUrl)) {
            Toast.makeText(this, "推流地址为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    protected void findView() {
        mBorderSl = (GestureSquareLayout) findViewById(R.id.zenvelor_pusher_border_sl);
        mPreview = (CustomGLSurfaceView) findViewById(R.id.zenvelor_pusher_preview);

        mCloseView = (ImageView) findViewById(R.id.zenvelor_pusher_close_btn);
        mEffectView = (ImageView)findViewById(R.id.zenvelor_pusher_effect_btn);
        mSwitchCameraView = (ImageView) findViewById(R.id.zenvelor_pusher_switch_camera_btn);
        mFlashCameraView = (ImageView) findViewById(R.id.zenvelor_pusher_flash_btn);
        mCommentList = (ListView) findViewById(R.id.comment_list);
    }

    protected void initView() {
        // Float maths keeps the fraction. With the defaults the ratio is 640/360 ≈ 1.78, where
        // integer division would give 1.
        mBorderSl.setRatio(mHeight*1f/(mWidth*1f));
        mBorderSl.setPusherPreenter(mPresenter);

        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);

                // Finishing the activity leads to onDestroy, which relays the teardown to the
                // presenter.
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
    }

    /**
     * Subclasses may override this to supply their own presenter. The default passes the push URL
     * and false.
     */
    protected PusherPresenter createPresenter(){
        return new PusherPresenter(mPushUrl, false);
    }

    public CustomGLSurfaceView getPreview() {
        return mPreview;
    }

    @Override
    public PusherParameters getPusherParameters() {
        // Retry count 5, retry interval 3 and pixel format 21 are fixed here. Only the size, frame
        // rate, bit rate and adaptive flag come from the intent.
        return new PusherParameters.Builder()
                .setWidth(mWidth)
                .setHeight(mHeight)
                .setFrameRate(mFrameRate)
                .setBitRate(mBitRate)
                .setRetryCount(5)
                .setRetryInterval(3)
                .setUseEffect(false)
                .setInputPixelFormat(21)
                .setUseAdaptiveBitrate(isUseAdaptiveBitrate)
                .build();
    }

    /**
     * The front camera shows the "p" icon and disables the flash button, dimmed to 30% opacity.
     * The back camera restores the "n" icon and a fully opaque, enabled flash button.
     */
    protected void onCameraChange(boolean isFront) {
        if(isFront){
            mSwitchCameraView.setImageResource(R.mipmap.zenvelor_pusher_camera_p);
            mFlashCameraView.setEnabled(false);
            mFlashCameraView.setAlpha(0.3f);
        }else{
            mSwitchCameraView.setImageResource(R.mipmap.zenvelor_pusher_camera_n);
            mFlashCameraView.setEnabled(true);
            mFlashCameraView.setAlpha(1f);
        }
    }

    @Override
    public Activity getActivity() {
        return PusherActivity.this;
    }

    @Override
    public void onCameraOpened(boolean success) {
        // The success flag is passed as isFront, so true takes the front-camera branch of
        // onCameraChange.
        onCameraChange(success);
    }

    @Override
    public void onCameraSwitched(boolean success) {
        onCameraChange(success);
    }

    @Override
    public void onCameraClosed(boolean success) {

    }

    @Override
    public void onCameraPreviewed(boolean success) {

    }

    @Override
    public void onFlashChanged(boolean openStatus) {
        // Only the flash icon changes; the flash state itself lives in the presenter.
        if (openStatus) {
            mFlashCameraView.setImageResource(R.mipmap.zenvelor_pusher_flash_on);
        } else {
            mFlashCameraView.setImageResource(R.mipmap.zenvelor_pusher_flash_off);
        }
    }

    @Override
    public void onFocused(boolean success) {
        Log.d("ailey-push", "onFocused success="+success);
    }

    @Override
    public void onPushStarted() {
        Toast.makeText(PusherActivity.this, "onPushStarted", Toast.LENGTH_SHORT).show();
        // After the toast, the subclass's pushStart hook runs.
        pushStart();
    }

    @Override
    public void onPushPaused() {
        Toast.makeText(PusherActivity.this, "onPushPaused", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPushResumed() {
        Toast.makeText(PusherActivity.this, "onPushResumed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPushStopped() {
        Toast.makeText(PusherActivity.this, "onPushStopped", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int errerCode, String msg) {
        // The code is shown in hexadecimal, so 255 appears as "ff:" followed by the message.
        Toast.makeText(PusherActivity.this, Integer.toHexString(errerCode) + ":" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRecordError(int errorCode, String msg) {

    }

    @Override
    public void onDisconnect() {
        disconnect();
    }

    /**
     * Subclasses decide how to react when the presenter reports a disconnect.
     */
    protected abstract void disconnect();

    @Override
    public void onReconnect(String msg) {
        Toast.makeText(PusherActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBitrateChanged(int bitrate) {
    }

    @Override
    public void onRtmpConnected(String url) {
        Toast.makeText(PusherActivity.this, url, Toast.LENGTH_SHORT).show();
        // A successful connection is passed to the subclass's rtmpReconnect hook along with the
        // URL.
        rtmpReconnect(url);
    }

    @Override
    public void onRtmpConnecting(String reconnectUrl) {
        Toast.makeText(PusherActivity.this, reconnectUrl, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRtmpDisconnect(String url) {
        Toast.makeText(PusherActivity.this, url, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRtmpError(int errorCode) {
        // Unlike onError, this code is shown in decimal.
        Toast.makeText(PusherActivity.this, String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRtmpStopped(String rtmpUrl) {
        Toast.makeText(PusherActivity.this, rtmpUrl, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called from onRtmpConnected with the connected URL.
     */
    protected abstract void rtmpReconnect(String url);

    /**
     * Called from onPushStarted after its toast is shown.
     */
    protected abstract void pushStart();

    @Override
    public void onJsonLoaded(JSONObject json) {

    }
}
