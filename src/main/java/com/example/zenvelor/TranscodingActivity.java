/*
 * Lets the user re-encode a local video at a chosen width, height and bitrate, and then preview
 * the result. onCreate reads the source path from the intent, probes its video track and metadata,
 * and derives default output settings before the views show them. A single button acts on
 * mExportState: it starts an export through the Editor, cancels a running one, or opens the player
 * on the finished file. The Editor reports back through the IEditorListener callbacks, which move
 * the state, the progress dialog and the button between their idle, running, done and error forms.
 * Text watchers keep the edited targets inside the source resolution and a bitrate ceiling.
 */
package com.example.zenvelor;

import android.app.Activity;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.editor.Editor;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.IEditorListener;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.TextDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 简介：转码处理界面
 */

public class TranscodingActivity extends AppCompatActivity implements IEditorListener {
    private static final String TAG = "TranscodingActivity";

    /**
     * Route of the player screen; the finished file's path goes with it as the "videoPath" extra.
     */
    private static final String ROUTER_PLAYER_PATH = "/uploadresouces/WBSimplePlayerActivity";

    // 转码加载状态
    private static final int STATE_TRANS_INITIALIZE = 0;
    private static final int STATE_TRANS_PROGRESSING = 1;
    private static final int STATE_TRANS_STOP = 2;
    private static final int STATE_TRANS_ERROR = 3;

    /**
     * The source path comes from the "ResoucevideoPath" intent extra. The export path stays null
     * until onExportStopped reads "videoSavePath" from the export result.
     */
    private String mSrcVideoPath;
    private String mExportVideoPath;

    private TextView mSrcWidthTv;
    private TextView mSrcHeightTv;
    private TextView mSrcBitrateTv;
    private TextView mSrcEncodeTv;
    private EditText mDstWidthEt;
    private EditText mDstHeightEt;
    private EditText mDstBitrateEt;
    private TextView mTransStateTv;
    private LinearLayout mExportLayout;
    private TextView mTransPathTv;

    private Button mTransOperateBt;

    private CommonDialogView mDialogView;
    private TextDialogView mProgressDialog;

    private ImageView mCancelView;
    private ImageView mQuitView;
    private RelativeLayout mRelativeLayout;

    /**
     * Source size after the rotation swap in parseVideoInfo, so it is the displayed size. The
     * bitrate is 0 when the container has no bitrate metadata.
     */
    private int mSrcWidth;
    private int mSrcHeight;
    private int mSrcBitrate;
    private String mSrcMimeType;

    /**
     * Target values: calDstVideoInfo sets the defaults, the text watchers overwrite them, and
     * transcodeVideo checks them again before exporting.
     */
    private int mDstWidth;
    private int mDstHeight;
    private int mDstBitrate;
    /**
     * Suggested bitrate from calDstVideoInfo. The bitrate watcher falls back to it when an entry
     * exceeds the ceiling.
     */
    private int mSgtBitrate;
    /**
     * Set only when the "grabber_codec" generator returns true; it selects the higher bitrate caps
     * in calDstVideoInfo.
     */
    private boolean mIsMediaCodec = false;

    private Editor mEditor;
    /**
     * Holds one of the STATE_TRANS_* values. It decides what the operate button does and whether a
     * screen touch can cancel.
     */
    private int mExportState;
    /**
     * Stamped in onExportStarted; onExportStopped subtracts it to show the elapsed milliseconds.
     */
    private long mStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flag is set before super.onCreate and setContentView, so the first layout is
        // already full-screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,//全屏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbvideoapp_activity_transcoding);
        // Data comes first because initViews writes the parsed source values and computed targets
        // into the views.
        initData();
        initViews();
    }

    private void initData() {
        mSrcVideoPath=getIntent().getStringExtra("ResoucevideoPath");
        // The source must be parsed before calDstVideoInfo, which derives every target from the
        // source size and bitrate.
        parseVideoInfo(mSrcVideoPath);
        calDstVideoInfo();
        // The activity passes itself as the listener, so export progress and results arrive in the
        // callbacks below.
        mEditor = new Editor(null, null, null, this);
        mExportState = STATE_TRANS_INITIALIZE;
    }

    private void initViews() {
        // On notched phones the title bar gets a top margin equal to the notch height. The cast
        // requires the title layout's parent to be a LinearLayout.
        if(UIUtils.hasNotchInphone(getApplicationContext())){
            int paddingTop = UIUtils.getNotchHeight(getApplicationContext());
            mRelativeLayout= (RelativeLayout) findViewById(R.id.transcoding_title_layout);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mRelativeLayout.getLayoutParams();
            param.setMargins(0, paddingTop, 0, 0);
        }
        mSrcWidthTv = findViewById(R.id.transcoding_src_width);
        mSrcHeightTv = findViewById(R.id.transcoding_src_height);
        mSrcBitrateTv = findViewById(R.id.transcoding_src_bitrate);
        mSrcEncodeTv = findViewById(R.id.transcoding_src_encode);
        mDstWidthEt = findViewById(R.id.edit_dst_width);
        mDstHeightEt = findViewById(R.id.edit_dst_height);
        mDstBitrateEt = findViewById(R.id.edit_dst_bitrate);
        mTransStateTv = findViewById(R.id.transcoding_progress);
        mExportLayout = findViewById(R.id.transcoding_result);
        mTransPathTv = findViewById(R.id.video_path);
        mTransOperateBt = findViewById(R.id.transcoding_operate);
        mCancelView = findViewById(R.id.cancel);
        mQuitView = findViewById(R.id.quit);

        // Source values are shown as read-only labels; the targets go into editable fields.
        mSrcWidthTv.setText("原始" + mSrcWidth);
        mSrcHeightTv.setText("原始" + mSrcHeight);
        mSrcBitrateTv.setText("原始" + mSrcBitrate);
        mSrcEncodeTv.setText("原始" + mSrcMimeType);
        mDstWidthEt.setText(""+mDstWidth);
        mDstHeightEt.setText(""+mDstHeight);
        mDstBitrateEt.setText(""+mDstBitrate);

        mExportLayout.setVisibility(View.GONE);

        // Watchers are attached after the initial setText calls, so filling in the defaults does
        // not trigger validation.
        mDstWidthEt.addTextChangedListener(new EditTextChangeListener(EditTextChangeListener.EDIT_WIDTH));
        mDstHeightEt.addTextChangedListener(new EditTextChangeListener(EditTextChangeListener.EDIT_HEIGHT));
        mDstBitrateEt.addTextChangedListener(new EditTextChangeListener(EditTextChangeListener.EDIT_BITRATE));


        mTransOperateBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // ERROR is handled like INITIALIZE, so a failed export can be retried with the
                // same button.
                if (mExportState == STATE_TRANS_INITIALIZE || mExportState == STATE_TRANS_ERROR) {
                    transcodeVideo();
                } else if (mExportState == STATE_TRANS_PROGRESSING) {
                    // Cancelling only asks the Editor. The state and UI are reset later in
                    // onExportCanceled.
                    mEditor.cancelExport();
                } else if (mExportState == STATE_TRANS_STOP) {
                    // 跳转到播放界面
                    ARouter.getInstance().build(ROUTER_PLAYER_PATH).withString("videoPath", mExportVideoPath).navigation();
                }
            }
        });

        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Going through onBackPressed gives RESULT_CANCELED, while the quit icon below
                // returns RESULT_OK.
                onBackPressed();
            }
        });

        mQuitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Targets are locked while an export runs and unlocked when it ends, fails or is cancelled.
     */
    private void enableEditViews(boolean enable) {
        mDstWidthEt.setEnabled(enable);
        mDstHeightEt.setEnabled(enable);
        mDstBitrateEt.setEnabled(enable);
    }

    /**
     * Uses MediaExtractor only to confirm that a video track exists and to read its MIME type. It
     * then takes the size, bitrate and rotation from MediaMetadataRetriever.
     */
    private void parseVideoInfo(String srcPath) {
        MediaExtractor extractor = new MediaExtractor();
        int vTrackIndex = -1;
        try {
            extractor.setDataSource(srcPath);
        } catch (IOException ioE) {
            ioE.printStackTrace();
            Toast.makeText(TranscodingActivity.this, "解码原始信息出错！", Toast.LENGTH_SHORT).show();
            TranscodingActivity.this.finish();
        }

        // Stops at the first track whose MIME type starts with "video/"; audio and other tracks
        // are skipped.
        for (int i = 0; i < extractor.getTrackCount(); ++i) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                extractor.selectTrack(i);
                vTrackIndex = i;
                mSrcMimeType = format.getString(MediaFormat.KEY_MIME);
                break;
            }
        }
        // The extractor is released right away because only the track scan needed it.
        extractor.release();
        if (vTrackIndex < 0) {
            Toast.makeText(TranscodingActivity.this, "此视频没有视频track，无法转码！", Toast.LENGTH_SHORT).show();
            TranscodingActivity.this.finish();
            return;
        }

        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(srcPath);

        mSrcWidth = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        mSrcHeight = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String srcBitrate = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        // Missing bitrate metadata yields 0. calDstVideoInfo then caps nothing and the default
        // target bitrate is also 0.
        mSrcBitrate = srcBitrate == null ? 0 : Integer.valueOf(srcBitrate);
        String srcRotation = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int srcVideoOrientation = srcRotation == null ? 0 : Integer.valueOf(srcRotation);
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "width=" + mSrcWidth + " height =" + mSrcHeight + " rotation=" + srcVideoOrientation+" mimeType="+mSrcMimeType);

        // A 1920x1080 stream tagged with rotation 90 becomes width 1080 and height 1920, so the
        // limits match the upright picture.
        if (srcVideoOrientation == 90 || srcVideoOrientation == 270) {
            int tmpSrcWidth = mSrcWidth;
            mSrcWidth = mSrcHeight;
            mSrcHeight = tmpSrcWidth;
        }
    }

    /**
     * Returns the Boolean produced by the "grabber_codec" entity generator. Any failure surfaces
     * as an exception, which the caller catches.
     */
    private boolean checkCodecType() throws Exception {
        EntityGeneratorProtocol.EntityGenerator entityGenerator = EntityGeneratorProtocol.getGenerator("grabber_codec");
        return (Boolean) entityGenerator.generateEntity(null);
    }

    private void calDstVideoInfo() {
        try {
            // If the check throws, the stack trace is printed and mIsMediaCodec stays false, so
            // the lower bitrate caps apply.
            if (checkCodecType()) {
                mIsMediaCodec = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDstWidth = mSrcWidth;
        mDstHeight = mSrcHeight;

        // Above 1920x1080 pixels each side is halved and rounded up to an even number. For
        // 3840x2160, 3840/2=1920, +1=1921, /2=960, *2=1920, giving 1920x1080. A width of 2622
        // gives 1311, then 1312.
        if (mSrcWidth * mSrcHeight > 1920 * 1080) {
            mDstWidth = ((mSrcWidth / 2 + 1) / 2) * 2;
            mDstHeight = ((mSrcHeight / 2 + 1) / 2) * 2;
        }

        // The cap depends on the output pixel count: below 640x360, below 1080x720, or larger.
        // Each tier has a higher cap when mIsMediaCodec is set. For example, a 1920x1080 output
        // from an 8000000 source lands in the top tier and becomes 3000000, or 5000000 with
        // MediaCodec.
        mDstBitrate = mSrcBitrate;
        if (mDstWidth * mDstHeight < 640 * 360) {
            if (mIsMediaCodec) {
                mDstBitrate = mSrcBitrate > 2000000 ? 2000000 : mSrcBitrate;
            } else {
                mDstBitrate = mSrcBitrate > 1000000 ? 1000000 : mSrcBitrate;
            }
        } else if (mDstWidth * mDstHeight < 1080 * 720) {
            if (mIsMediaCodec) {
                mDstBitrate = mSrcBitrate > 4000000 ? 4000000 : mSrcBitrate;
            } else {
                mDstBitrate = mSrcBitrate > 2500000 ? 2500000 : mSrcBitrate;
            }

        } else {
            if (mIsMediaCodec) {
                mDstBitrate = mSrcBitrate > 5000000 ? 5000000 : mSrcBitrate;
            } else {
                mDstBitrate = mSrcBitrate > 3000000 ? 3000000 : mSrcBitrate;
            }
        }
        // Kept apart from mDstBitrate because user edits overwrite that field, while this one
        // stays the computed default.
        mSgtBitrate = mDstBitrate;

    }

    private void transcodeVideo() {
        // The watchers already clamp the fields, but this check runs on the stored values at
        // export time, and the even-size rule is enforced only here.
        if (mDstWidth > mSrcWidth || mDstHeight > mSrcHeight) {
            Toast.makeText(TranscodingActivity.this, "转码导出的宽或高不能超过原分辨率！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mDstWidth % 2 != 0 || mDstHeight % 2 != 0) {
            Toast.makeText(TranscodingActivity.this, "转码导出的宽或高必须为偶数！", Toast.LENGTH_SHORT).show();
            return;
        }
        String videoName = "zenvelor_editor";
        // Output goes to a "zenvelor_editor" folder under the app's external files directory,
        // created if absent.
        String savePath = TranscodingActivity.this.
                getExternalFilesDir("").getAbsolutePath() + "/"+videoName+"/";
        File dirFile = new File(savePath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        ExportConfig exportConfig = new ExportConfig.Builder()
                .setWidth(mDstWidth)
                .setHeight(mDstHeight)
                .setBitRate(mDstBitrate)
                .setVideoSavePath(savePath)
                .build();
        // The UI switches to the running state only when compress reports that the export was
        // accepted; on false, state and controls stay as they were.
        boolean success = mEditor.compress(mSrcVideoPath, exportConfig);
        if (success) {
            mExportState = STATE_TRANS_PROGRESSING;
            mTransOperateBt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.transcode_bt_bg_gray, null));
            mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_cancel));
            enableEditViews(false);
        }
    }

    /**
     * Actions for the two buttons of the confirmation dialog built in showDialogView.
     */
    private interface TranscodingCallback {
        void ensure();
        void cancel();
    }

    /**
     * The dialog and its listeners are built on the first call only. Later calls reuse the
     * listeners bound to the first callback and change only the title. Ensure does not dismiss the
     * dialog, while cancel dismisses it before calling back.
     */
    private void showDialogView(boolean withExit,final TranscodingCallback callback) {
        if (mDialogView == null) {
            mDialogView = new CommonDialogView(this);
            mDialogView.setEnsure("确定");
            mDialogView.setOnEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    callback.ensure();
                }
            });

            mDialogView.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    mDialogView.dismiss();
                    callback.cancel();
                }
            });
        }
        // withExit picks between the "exit" and "go back" wording of the title.
        if(withExit){
            mDialogView.setTitle("正在转码中，确定退出吗？");
        }else {
            mDialogView.setTitle("正在转码中，确定返回吗？");
        }
        mDialogView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Editor created in initData when the activity is destroyed.
        mEditor.release();
    }

    @Override
    public void onJsonParsed(JSONObject jsonOperationResult) {

    }

    @Override
    public void onExportStarted() {
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onExporting(int progress) {
        // The progress dialog is created lazily and is not cancelable. Every update calls show and
        // writes the percentage, so a progress of 42 displays "42%".
        if (mProgressDialog == null) {
            mProgressDialog = new TextDialogView(this, R.style.dialog_Common);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        mProgressDialog.updateProgress(String.valueOf(progress) + "%");
    }

    @Override
    public void onExportStopped(JSONObject jsonExportResult) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // If "success" is missing or the JSON fails to parse, success stays false and the error
        // branch runs. If "videoSavePath" is missing, the previous path is kept.
        boolean success = false;
        try {
            success = jsonExportResult.getBoolean("success");
            mExportVideoPath = jsonExportResult.getString("videoSavePath");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (success) {
            mExportState = STATE_TRANS_STOP;
            // Elapsed time is measured from onExportStarted to this callback, in milliseconds.
            mTransStateTv.setText(System.currentTimeMillis() - mStartTime + "毫秒");
            mExportLayout.setVisibility(View.VISIBLE);
            mTransPathTv.setText(" " + mExportVideoPath);
            mTransOperateBt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.transcode_bt_bg_pink, null));
            // In the STOP state the next button press opens the player on mExportVideoPath.
            mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_preview));
        } else {
            // Failure re-enables editing and restores the transcode label, and the ERROR state
            // lets the button start a new export.
            mExportState = STATE_TRANS_ERROR;
            enableEditViews(true);
            mTransOperateBt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.transcode_bt_bg_pink, null));
            mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_confirm));
        }
        Log.d(TAG, " mExportVideoPath=" + mExportVideoPath);
    }

    @Override
    public void onExportCanceled() {
        // Returns to the initial state, hides the previous result panel, and unlocks the fields
        // for a new attempt.
        mExportState = STATE_TRANS_INITIALIZE;
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        enableEditViews(true);
        mExportLayout.setVisibility(View.GONE);
        Toast.makeText(TranscodingActivity.this, "已取消转码", Toast.LENGTH_SHORT).show();
        mTransOperateBt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.transcode_bt_bg_pink, null));
        mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_confirm));
    }

    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayStarted() {

    }

    @Override
    public void onPlaying(long currentPosition) {

    }

    @Override
    public void onPlayPaused() {

    }

    @Override
    public void onPlayResumed() {

    }
    @Override
    public void onPlayStopped() {

    }

    @Override
    public void onPlayFinished() {

    }

    @Override
    public void onAudioTrackStarted() {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Any error closes the progress dialog, unlocks the fields and restores the transcode
        // button.
        mExportState = STATE_TRANS_ERROR;
        Toast.makeText(TranscodingActivity.this, "转码出错 code=" + errorCode + ", msg=" + errorMsg, Toast.LENGTH_SHORT).show();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        enableEditViews(true);
        mTransOperateBt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.transcode_bt_bg_pink, null));
        mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_confirm));
        // The state ends as INITIALIZE, so the next button press starts a new export.
        mExportState = STATE_TRANS_INITIALIZE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //监听屏幕点击事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mExportState == STATE_TRANS_PROGRESSING) {
                // While an export runs, a touch-down inside the button's left, top, right and
                // bottom bounds also cancels it.
                if (event.getX() >= mTransOperateBt.getLeft() && event.getX() <= mTransOperateBt.getRight()
                        && event.getY() >= mTransOperateBt.getTop() && event.getY() <= mTransOperateBt.getBottom()) {
                    //如果转码进行中，并且点击区域在转码btn，则取消转码
                    mEditor.cancelExport();
                }
            }
        }
        // Always returns true, so the activity claims every touch event that reaches it.
        return true; //消费event
    }

    /**
     * Validates one target field after each edit. editKey selects whether the width, height or
     * bitrate field is checked.
     */
    public class EditTextChangeListener implements TextWatcher {
        public static final int EDIT_WIDTH = 1;
        public static final int EDIT_HEIGHT = 2;
        public static final int EDIT_BITRATE = 3;

        private int editKey;

        public EditTextChangeListener(int key) {
            editKey = key;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is ignored, so clearing a field keeps the last stored target.
            if (!TextUtils.isEmpty(s.toString())) {
                switch (editKey) {
                    case EDIT_WIDTH:
                        // An entry too large for an int counts as over the limit.
                        try {
                            // The parsed value is stored before the limit check. transcodeVideo
                            // therefore sees the value actually typed.
                            mDstWidth = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            mDstWidth = Integer.MAX_VALUE;
                        }
                        if (mDstWidth > mSrcWidth) {
                            Toast.makeText(TranscodingActivity.this.getApplicationContext(),"转码导出的宽或高不能超过原分辨率！",Toast.LENGTH_SHORT).show();
                            // Writing the source width back fires this watcher again. That nested
                            // call stores the allowed value, so entering 2000 with a 1920-wide
                            // source ends with mDstWidth 1920.
                            mDstWidthEt.setText(""+mSrcWidth);
                        }
                        break;
                    case EDIT_HEIGHT:
                        try {
                            mDstHeight = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            mDstHeight = Integer.MAX_VALUE;
                        }
                        if (mDstHeight > mSrcHeight) {
                            Toast.makeText(TranscodingActivity.this.getApplicationContext(),"转码导出的宽或高不能超过原分辨率！",Toast.LENGTH_SHORT).show();
                            mDstHeightEt.setText(""+mSrcHeight);
                        }
                        break;
                    case EDIT_BITRATE:
                        try {
                            mDstBitrate = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            mDstBitrate = Integer.MAX_VALUE;
                        }
                        // The ceiling is a fixed 5000000 whatever mIsMediaCodec says. For example,
                        // 6000000 is rejected and replaced by the suggested bitrate, which the
                        // nested watcher call then stores.
                        if (mDstBitrate > 5000000) {
                            Toast.makeText(TranscodingActivity.this.getApplicationContext(),"转码导出的码率不能大于5000kbps！",Toast.LENGTH_SHORT).show();
                            mDstBitrateEt.setText(""+mSgtBitrate);
                        }
                        break;
                }

            }
        }
    }
}
