/*
 * Reads a source video's size, bitrate and codec, lets the user pick a target short-side
 * resolution and optionally a bitrate, shows the resulting output size, and runs an
 * EditorTranscode job whose callbacks update the screen. Each choice goes through editorResolution
 * or editorBitrate, which rebuild mExportParTemplate. calTemBitrate and calTarData then fill in a
 * default bitrate and compute the even-sized target. Typed bitrates wait on java.util.Timer
 * threads and reach the main thread through the handler's message codes. mExportState decides what
 * the single operate button does: start a transcode, cancel it, or open the player on the finished
 * file.
 */
package com.example.zenvelor;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zenvelor.editor.EditorTranscode;
import com.zenvelor.editor.EditorUtils;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.ExportParTemplate;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.TextDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener methods below move mExportState, the progress dialog and the operate button as the
 * job started by transcodeVideo reports its outcome.
 */
public class TemplateTranscodingActivity extends AppCompatActivity implements EditorTranscode.EditorTranscodeListener {
    private static final String TAG = "TemplateActivity";
    private EditorTranscode mEditorTranscode;
    /**
     * Message codes for the handler: 1 and 2 trigger a recompute after a resolution or bitrate
     * change, and 3 and 4 mark an emptied field. The timer tasks and range buttons send these as
     * the literals 1 to 4, so the values must stay in step.
     */
    private static final int TYPE_TIMER_RESOLUTION = 0b01;
    private static final int TYPE_TIMER_BITRATE = 0b10;
    private static final int TYPE_TIME_RESOLUTION_NULL = 0b11;
    private static final int TYPE_TIMER_BITRATE_NULL = 0b100;


    /**
     * Debounce timers. A change cancels the pending Timer and schedules a fresh one, because a
     * cancelled Timer refuses new tasks. onDestroy cancels whichever instance is current.
     */
    private Timer timer_resolution = new Timer();
    /**
     * Milliseconds a typed value waits before it is applied.
     */
    final private long DELAY = 300;
    private Timer timer_bitrate = new Timer();

    private Button mSwitchView;
    private View mSwitchViewClick;
    private TextView mSrcWidthTv;
    private TextView mSrcHeightTv;
    private TextView mSrcBitrateTv;
    private TextView mTarWidthTv;
    private TextView mTarHeightTv;
    private TextView mTarBitrateTv;
    private TextView mTransStateTv;
    private TextView mSrcEncodeTv;
    private TextView mTransPathTv;
    private LinearLayout mExportLayout;
    private EditText mTemBitrateEt;
    private TextView mResultWidthTv;
    private TextView mResultHeightTv;
    private TextView mResultBitrateTv;
    private Button mSwitchTemView;
    private TextView mTemResolutionEt;
    private Button pull;
    private View mRangeLiner;
    private View mRangeTemClick;
    private View mRange480;
    private View mRange720;
    private View mRange1080;
    private RelativeLayout mRelativeLayout;
    private ImageView mCancelView;
    private Button mTransOperateBt;


    /**
     * Chooses the operate button's role: INITIALIZE or ERROR start a transcode, PROGRESSING
     * cancels it, and STOP opens the player on the finished file. The listener callbacks move it
     * between these states.
     */
    private int mExportState;
    private static final int STATE_TRANS_INITIALIZE = 0x0;
    private static final int STATE_TRANS_PROGRESSING = 0x1;
    private static final int STATE_TRANS_STOP = 0x2;
    private static final int STATE_TRANS_ERROR = 0x3;

    /**
     * Selects which field set parseVideoInfo fills. transcodedSuccess reuses these values to pick
     * between the elapsed-time text and the no-transcode text.
     */
    private static final int TYPE_SRC = 0x1;
    private static final int TYPE_RESULT = 0x2;
    /**
     * Router path of the player screen, opened with the finished file under the key videoPath.
     */
    private static final String ROUTER_PLAYER_PATH = "/uploadresouces/WBSimplePlayerActivity";

    /**
     * Source size with rotation already applied, plus its bitrate, which is 0 if the container
     * reports none; filled by parseVideoInfo.
     */
    private int mSrcWidth;
    private int mSrcHeight;
    private int mSrcBitrate;
    /**
     * Wall-clock time recorded by onExportStart, used for the elapsed time shown on success.
     */
    private long mStartTime;

    /**
     * Output size and bitrate predicted by calTarData; transcodeVideo checks these before
     * starting.
     */
    private int mTarWidth;
    private int mTarHeight;
    private int mTarBitrate;

    /**
     * User-chosen short-side resolution and bitrate; 0 stands for an emptied field.
     */
    private int mTemResolution;
    private int mTemBitrate;

    /**
     * Size and bitrate read back from the produced file.
     */
    private int mResultWidth;
    private int mResultHeight;
    private int mResultBitrate;

    private String mSrcVideoPath;
    /**
     * File the player is opened on; only transcodedSuccess sets it.
     */
    private String mPlayerVideoPath;
    private String mExportVideoPath;
    private String mSrcMimeType;

    /**
     * customTem unlocks the range picker and the bitrate switch; customBitrate unlocks the bitrate
     * field for typing.
     */
    private boolean customTem;
    private boolean customBitrate;

    /**
     * Current export template. It is rebuilt on every resolution or bitrate change and is null
     * only after the resolution is emptied.
     */
    private ExportParTemplate mExportParTemplate;

    private TextDialogView mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fullscreen flags are set before super.onCreate and setContentView, so the window starts
        // without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbvideoapp_activity_template_transcoding_new);
        // The views must exist before initData, which writes the source info into them.
        initViews();
        initData();
    }


    /**
     * Probes the source and shows its data, then starts in INITIALIZE with 720 as the template
     * resolution and both custom switches off.
     */
    private void initData() {
        mSrcVideoPath = getIntent().getStringExtra("ResoucevideoPath");

        // On a failed probe parseVideoInfo calls finish() but still returns here, so the rest runs
        // with the source fields left at zero.
        parseVideoInfo(mSrcVideoPath, TYPE_SRC);
        mTemResolution = 720;
        mTemResolutionEt.setText(mTemResolution + "");

        mSrcWidthTv.setText(mSrcWidth + "");
        mSrcHeightTv.setText(mSrcHeight + "");
        mSrcBitrateTv.setText(mSrcBitrate + "");
        mSrcEncodeTv.setText(mSrcMimeType);

        // Created after the probe, so it exists even when the probe finished the activity, and
        // onDestroy can release it.
        mEditorTranscode = new EditorTranscode(this);
        mExportState = STATE_TRANS_INITIALIZE;


        customTem = false;
        customBitrate = false;

    }


    /**
     * Finds the views and wires their listeners. Some listeners use fields assigned further down
     * this method; that works because they only run after setup is done.
     */
    private void initViews() {
        // On notched phones the title bar is pushed down by the notch height, through its
        // LinearLayout top margin.
        if (UIUtils.hasNotchInphone(getApplicationContext())) {

            int notchHeight = UIUtils.getNotchHeight(getApplicationContext());

            mRelativeLayout = findViewById(R.id.transcoding_title_layout);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mRelativeLayout.getLayoutParams();
            linearParams.setMargins(0, notchHeight, 0, 0);


        }

        mSrcWidthTv = (TextView) findViewById(R.id.tem_transcoding_src_width);
        mSrcHeightTv = (TextView) findViewById(R.id.tem_transcoding_src_height);
        mSrcBitrateTv = (TextView) findViewById(R.id.tem_transcoding_src_bitrate);
        mSrcEncodeTv = (TextView) findViewById(R.id.tem_transcoding_src_encode);

        mTarWidthTv = (TextView) findViewById(R.id.tem_edit_dst_width);
        mTarHeightTv = (TextView) findViewById(R.id.tem_edit_dst_height);
        mTarBitrateTv = (TextView) findViewById(R.id.tem_edit_dst_bitrate);
        mTransStateTv = (TextView) findViewById(R.id.transcoding_progress);

        mResultWidthTv = (TextView) findViewById(R.id.edit_res_width);
        mResultHeightTv = (TextView) findViewById(R.id.edit_res_height);
        mResultBitrateTv = (TextView) findViewById(R.id.edit_res_bitrate);

        pull = (Button) findViewById(R.id.video_standard_pull);
        mRangeLiner = (View) findViewById(R.id.switch_range_liner);

        mExportLayout = (LinearLayout)findViewById(R.id.transcoding_result);
        mTransPathTv = (TextView) findViewById(R.id.video_path);

        mTransOperateBt =  findViewById(R.id.transcoding_operate);
        // One button with three roles, chosen by mExportState. The cancel outcome arrives later
        // through onExportCancel.
        mTransOperateBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mExportState == STATE_TRANS_INITIALIZE || mExportState == STATE_TRANS_ERROR) {
                    transcodeVideo();
                } else if (mExportState == STATE_TRANS_PROGRESSING) {
                    mEditorTranscode.cancelTranscode();
                } else if (mExportState == STATE_TRANS_STOP) {
                    ARouter.getInstance().build(ROUTER_PLAYER_PATH)
                            .withString("videoPath", mPlayerVideoPath)
                            .navigation();
                }
            }
        });

       mCancelView = (ImageView) findViewById(R.id.cancel);
        mCancelView
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        onBackPressed();

                    }
                });

        mSwitchTemView  = (Button) findViewById(R.id.switch_tem);
        mSwitchTemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Turning the switch off restores the fixed 720 template: both flags are cleared,
                // the picker and bitrate field are locked, the 720 template bitrate is applied,
                // and the shown values are refreshed. Turning it on only unlocks the range picker
                // and the bitrate switch.
                if (customTem) {
                    customTem = false;
                    customBitrate = false;

                    mTransOperateBt.setVisibility(View.VISIBLE);
                    mRangeLiner.setVisibility(View.GONE);

                    mTemResolutionEt.setTextColor(getApplicationContext().getResources().getColor(R.color.wbvideoapp_transcode_text1));
                    mTemBitrateEt.setEnabled(false);

                    mSwitchViewClick.setClickable(false);
                    mRangeTemClick.setClickable(false);
                    mSwitchView.setBackgroundResource(R.mipmap.bitrate_off);
                    mSwitchTemView.setBackgroundResource(R.mipmap.switch_off);
                    mTemBitrateEt.setTextColor(getApplicationContext().getResources().getColor(R.color.wbvideoapp_transcode_text1));

                    pull.setBackgroundResource(R.mipmap.pull_off);

                    mTemResolutionEt.setText(720 + "");
                    // editorResolution must come first, because editorBitrate builds its template
                    // from mTemResolution.
                    editorResolution(720);
                    editorBitrate(EditorUtils.getBitrateTemplate(720));

                    // This runs directly on the main thread. calTemBitrate swaps in the default
                    // template only if the 720 template bitrate is 0.
                    calTemBitrate();
                    calTarData();

                } else {
                    customTem = true;
                    mRangeTemClick.setClickable(true);
                    mSwitchTemView.setBackgroundResource(R.mipmap.switch_on);
                    pull.setBackgroundResource(R.mipmap.pull_on);
                    mTemResolutionEt.setTextColor(getApplicationContext().getResources().getColor(R.color.wbvideoapp_colorWrite));
                    mSwitchViewClick.setClickable(true);
                }
            }
        });

        mSwitchView = (Button) findViewById(R.id.switch_view);
        mSwitchViewClick = (View)findViewById(R.id.switch_view_click);
        mRangeTemClick = (View)findViewById(R.id.range_tem_click);
        // Opening the range picker hides the operate button until a range is chosen.
        mRangeTemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                mTransOperateBt.setVisibility(View.GONE);
                mRangeLiner.setVisibility(View.VISIBLE);
            }
        });
        // Stays locked until the template switch is turned on.
        mRangeTemClick.setClickable(false);

        mRange480 =  (View)findViewById(R.id.switch_range_480);
        mRange720 = (View)findViewById(R.id.switch_range_720);
        mRange1080 =  (View)findViewById(R.id.switch_range_1080);

        // Each range button closes the picker and sets the resolution. It then posts code 1, so
        // the handler recomputes bitrate and target on a later pass of the main loop.
        mRange480.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                mTransOperateBt.setVisibility(View.VISIBLE);
                mRangeLiner.setVisibility(View.GONE);
                mTemResolutionEt.setText(480 + "");
                editorResolution(480);
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        });

        mRange720.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                mTransOperateBt.setVisibility(View.VISIBLE);
                mRangeLiner.setVisibility(View.GONE);
                // Cancels any pending resolution debounce, so a delayed task cannot overwrite the
                // 720 choice.
                timer_resolution.cancel();
                timer_resolution = new Timer();
                mTemResolutionEt.setText(720 + "");
                editorResolution(720);
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        });

        mRange1080.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);

                mTransOperateBt.setVisibility(View.VISIBLE);
                mRangeLiner.setVisibility(View.GONE);
                mTemResolutionEt.setText(1080 + "");
                editorResolution(1080);
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        });

        mSwitchViewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Off locks the field and rebuilds the template from resolution only, so
                // calTemBitrate can supply a default when the bitrate reads 0. On unlocks the
                // field for typing.
                if (customBitrate) {
                    customBitrate = false;
                    mSwitchView.setBackgroundResource(R.mipmap.bitrate_off);
                    mTemBitrateEt.setTextColor(getApplicationContext().getResources().getColor(R.color.wbvideoapp_transcode_text1));
                    mTemBitrateEt.setEnabled(false);

                    editorResolution(mTemResolution);
                    calTemBitrate();
                    calTarData();

                } else {
                    customBitrate = true;
                    mSwitchView.setBackgroundResource(R.mipmap.bitrate_on);
                    mTemBitrateEt.setTextColor(getApplicationContext().getResources().getColor(R.color.wbvideoapp_colorWrite));

                    mTemBitrateEt.setEnabled(true);

                }
            }
        });
        // Stays locked until the template switch is on.
        mSwitchViewClick.setClickable(false);

        mTemBitrateEt = (EditText) findViewById(R.id.tem_video_bitrate);
        // Only the bitrate field gets a watcher in this setup.
        mTemBitrateEt.addTextChangedListener(new EditTextChangeListener(EditTextChangeListener.EDIT_BITRATE));

        mTemResolutionEt = (TextView) findViewById(R.id.video_standard);
    }

    /**
     * TextWatcher that debounces edits. onTextChanged cancels the pending timer and blanks the
     * dependent outputs. afterTextChanged schedules the value to be applied after DELAY ms on a
     * timer thread, and the task posts a code to the handler for the recompute.
     */
    public class EditTextChangeListener implements TextWatcher {
        /*
         * 分辨率
         */
        public static final int EDIT_RESOLUTION = 0x1;
        /*
         * 码率
         */
        public static final int EDIT_BITRATE = 0x2;

        /**
         * Either EDIT_RESOLUTION or EDIT_BITRATE; selects which timer and outputs are handled.
         */
        private int editKey;

        public EditTextChangeListener(int editKey) {
            this.editKey = editKey;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            switch (editKey) {
                case EDIT_RESOLUTION:
                    if (timer_resolution != null) {
                        timer_resolution.cancel();
                        mTemBitrateEt.setText("");
                        mTarHeightTv.setText("");
                        mTarWidthTv.setText("");
                        mTarBitrateTv.setText("");
                    }
                    break;
                case EDIT_BITRATE:
                    // Only a focused bitrate field cancels the pending task. A setText made while
                    // the field is unfocused leaves an already scheduled task running.
                    if (timer_bitrate != null && mTemBitrateEt.isFocused()) {
                        timer_bitrate.cancel();
                        mTarBitrateTv.setText("");
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (editKey) {
                case EDIT_RESOLUTION:
                    // Input longer than four characters is rejected and the last accepted
                    // resolution is written back. That restoring setText passes through this
                    // watcher again.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        if (editable.length() >= 5)
                        {
                            Toast.makeText(getApplicationContext(), "输入分辨率过大",Toast.LENGTH_SHORT).show();
                            mTemResolutionEt.setText(mTemResolution+"");
                            return;
                        }
                        final Integer resolution = Integer.parseInt(editable.toString().trim());
                        // A fresh Timer is needed because onTextChanged cancelled the previous
                        // one, and a cancelled Timer throws on schedule.
                        timer_resolution = new Timer();
                        timer_resolution.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                editorResolution(resolution);
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }, DELAY);
                    } else {
                        // Empty input clears the template and sends code 3, which the handler
                        // ignores, so the target fields stay blank.
                        timer_resolution = new Timer();
                        timer_resolution.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                editorResolution();
                                Message message = new Message();
                                message.what = 3;
                                handler.sendMessage(message);
                            }
                        }, DELAY);
                    }

                    break;
                case EDIT_BITRATE:
                    // Also reached for programmatic setText. A bitrate written by calTemBitrate is
                    // therefore fed back through editorBitrate and the target is recomputed once
                    // more after the delay.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        // Rejecting nine characters keeps accepted text to eight, so a digits-only
                        // value is at most 99,999,999 and fits an int. The previous bitrate is
                        // written back.
                        if (editable.length() >= 9)
                        {
                            Toast.makeText(getApplicationContext(), "输入码率过大",Toast.LENGTH_SHORT).show();
                            mTemBitrateEt.setText(mTemBitrate+"");

                            return;
                        }
                        final Integer bitrate = Integer.parseInt(editable.toString().trim());
                        timer_bitrate = new Timer();
                        // The task cancels its own Timer after running so the thread ends. The
                        // local copy keeps that reference even if timer_bitrate is replaced in the
                        // meantime.
                        final Timer bitrateTimer = timer_bitrate;
                        timer_bitrate.schedule(new TimerTask() {
                            @Override
                            public void run() {

                                // Runs on the timer thread. Code 2 then has the handler recompute
                                // the target on the main thread with the new template.
                                editorBitrate(bitrate);
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);
                                bitrateTimer.cancel();
                            }
                        }, DELAY);
                    } else {
                        // Empty bitrate rebuilds the template from resolution only and sends code
                        // 4, which the handler ignores, so the target bitrate stays blank.
                        timer_bitrate = new Timer();
                        final Timer bitrateTimer = timer_bitrate;
                        timer_bitrate.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                editorBitrate(0);
                                Message message = new Message();
                                message.what = 4;

                                handler.sendMessage(message);
                                bitrateTimer.cancel();
                            }
                        }, DELAY);
                    }
                    break;
            }
        }

    }

    /**
     * Enabling touches the bitrate field only while custom bitrate is on. The resolution view
     * simply follows the flag.
     */
    private void enableEditViews(boolean enable) {
        if (enable && customBitrate) {
            mTemBitrateEt.setEnabled(enable);
        }
        mTemResolutionEt.setEnabled(enable);
    }

    /**
     * Created during field initialization on the main thread, so it binds to that thread's Looper;
     * timer tasks reach the views through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 fills in a default bitrate if needed, then computes the target.
                // calTemBitrate must run first because calTarData reads the template without a
                // null check.
                case TYPE_TIMER_RESOLUTION:
                    calTemBitrate();
                    calTarData();
                    break;
                // Code 2: the template already holds the typed bitrate, so only the target is
                // recomputed.
                case TYPE_TIMER_BITRATE:
                    calTarData();
                    break;
                case TYPE_TIME_RESOLUTION_NULL:
                    //input resolution empty
                    break;
                case TYPE_TIMER_BITRATE_NULL:
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Probes a file in two steps. MediaExtractor confirms a video track and records its MIME type,
     * then MediaMetadataRetriever supplies size, bitrate and rotation. The results go to the
     * source or result fields according to type.
     */
    private void parseVideoInfo(String path, int type) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            // On a read failure the activity is finished and the extractor released; the fields
            // keep their previous values.
            mediaExtractor.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "解码原始信息出错！", Toast.LENGTH_SHORT).show();
            finish();
            mediaExtractor.release();
            return;
        }

        int trackCount = mediaExtractor.getTrackCount();
        int videoTrack = -1;
        // Takes the first track whose MIME type starts with video/; any later video tracks are
        // ignored.
        for (int i = 0; i < trackCount; i++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                videoTrack = i;
                mediaExtractor.selectTrack(videoTrack);
                mSrcMimeType = mediaFormat.getString(MediaFormat.KEY_MIME);
                break;
            }
        }
        mediaExtractor.release();
        // With no video track it shows a toast, finishes, and leaves the fields untouched.
        if (videoTrack < 0) {
            Toast.makeText(this, "此视频没有视频track，无法转码！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        int width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String bitrateValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        int bitrate = bitrateValue == null ? 0 : Integer.valueOf(bitrateValue);
        String rotationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int rotation = rotationValue == null ? 0 : Integer.valueOf(rotationValue);
        // The catch is needed because release() declares IOException in the API this compiles
        // against.
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "width=" + width + " height =" + height + " rotation=" + rotation + " mimeType=" + mSrcMimeType);
        // A 90 or 270 degree rotation swaps the stored sizes to match what is displayed. For
        // example, 1920x1080 with rotation 90 becomes width 1080 and height 1920.
        if (rotation == 90 || rotation == 270) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        if (type == TYPE_SRC) {
            mSrcWidth = width;
            mSrcHeight = height;
            mSrcBitrate = bitrate;
        } else if (type == TYPE_RESULT) {
            mResultWidth = width;
            mResultHeight = height;
            mResultBitrate = bitrate;
        }
    }

    /**
     * Sets the template resolution and rebuilds the template without a bitrate, dropping any
     * earlier custom bitrate.
     */
    private void editorResolution(int resolution) {
        mTemResolution = resolution;

        mExportParTemplate = new ExportParTemplate.Builder()
                .setRangeResolution(mTemResolution)
                .build();
    }

    /**
     * Emptied resolution: stores 0 and no template, so a later calTemBitrate falls back to the 720
     * default.
     */
    private void editorResolution() {
        mTemResolution = 0;

        mExportParTemplate = null;
    }

    /**
     * Rebuilds the template from the current mTemResolution plus this bitrate. A value of 0 means
     * an empty field and leaves the bitrate unset.
     */
    private void editorBitrate(int bitrate) {
        mTemBitrate = bitrate;

        if (mTemBitrate == 0) {
            //输入码率为空
            mExportParTemplate = new ExportParTemplate.Builder()
                    .setRangeResolution(mTemResolution)
                    .build();
            return;

        }

        mExportParTemplate = new ExportParTemplate.Builder()
                .setRangeResolution(mTemResolution)
                .setBitRate(mTemBitrate)
                .build();
        Log.e(TAG, "editorBitrate: ");

    }

    /**
     * Fills in the bitrate. With no template the 720 default from EditorUtils is used; a bitrate
     * of 0 is replaced by the default template for the current resolution; a nonzero bitrate is
     * kept. The result is written to the bitrate field, which re-enters its watcher.
     */
    private void calTemBitrate() {
        if (mExportParTemplate != null) {
            if (mExportParTemplate.getBitRate() == 0)
            {
                ExportParTemplate exportParTemplate = EditorUtils.getExportParTemplate(mExportParTemplate.getRangeResolution());
                mExportParTemplate = exportParTemplate;
            }
        } else {
            ExportParTemplate exportParTemplate = EditorUtils.getExportParTemplate(720);
            mExportParTemplate = exportParTemplate;
        }
        mTemBitrate = mExportParTemplate.getBitRate();
        mTemBitrateEt.setText(mTemBitrate + "");
    }

    /**
     * Predicts the output size and bitrate. The source passes through unchanged unless its short
     * side exceeds the template resolution or its bitrate exceeds the template bitrate. For
     * example, a 640x360 source at range 720 with a lower bitrate keeps 640x360.
     */
    private void calTarData() {
        int i = Math.min(mSrcWidth, mSrcHeight);
        mTarWidth = mSrcWidth;
        mTarHeight = mSrcHeight;
        mTarBitrate = mSrcBitrate;

        if ((i > mExportParTemplate.getRangeResolution()) ||
                (mSrcBitrate > mExportParTemplate.getBitRate())) {
            mTarHeight = mSrcHeight;
            mTarWidth = mSrcWidth;
            // Takes the smaller of the two bitrates: a source at 8,000,000 against a template at
            // 2,000,000 gives 2,000,000.
            mTarBitrate = (mExportParTemplate.getBitRate() >= mSrcBitrate)? mSrcBitrate : mExportParTemplate.getBitRate();


            // The short side is scaled down to the range and the long side in proportion. Integer
            // division then /2*2 truncates the long side to an even number.
            if ((i > mExportParTemplate.getRangeResolution()))
            {
                // 将宽高中较小的值缩放至range对应值，较大的值等比例缩放，宽高须能被2整除
                if (mSrcWidth <= mSrcHeight)
                {
                    mTarWidth = mExportParTemplate.getRangeResolution();
                    mTarHeight = mExportParTemplate.getRangeResolution() * mSrcHeight / mSrcWidth / 2 * 2;
                }
                else
                {
                    mTarHeight = mExportParTemplate.getRangeResolution();
                    // Example: 1366x768 at range 480 gives height 480 and width 480*1366/768 =
                    // 853, which /2*2 turns into 852. 1920x1080 at range 720 gives 1280x720.
                    mTarWidth = mExportParTemplate.getRangeResolution() * mSrcWidth / mSrcHeight / 2 * 2;
                }
            }
        }

        mTarWidthTv.setText(mTarWidth+"");
        mTarHeightTv.setText(mTarHeight+"");
        mTarBitrateTv.setText(mTarBitrate+"");
    }


    /**
     * Checks the predicted target, prepares the output directory, hands over the template and
     * starts the job. Only a true return switches the button to cancel and locks the edits.
     */
    private void transcodeVideo() {
        // Before any recompute the targets are still 0, which passes both checks.
        if (mTarWidth > mSrcWidth || mTarHeight > mSrcHeight) {
            Toast.makeText(this, "转码导出的宽或高不能超过原分辨率！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mTarWidth % 2 != 0 || mTarHeight % 2 != 0) {
            Toast.makeText(this, "转码导出的宽或高必须为偶数！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Output goes to zenvelor_editor under the app-specific external files directory, created
        // on first use.
        String outPath = getExternalFilesDir("").getAbsolutePath() + "/zenvelor_editor/";
        File file = new File(outPath);
        if (!file.exists()) {
            file.mkdirs();
        }


        // A null template, left by an emptied resolution, is not passed on.
        if (mExportParTemplate != null) {
            mEditorTranscode.setExportParTemplate(mExportParTemplate);
        }

        boolean res = mEditorTranscode.transcode(mSrcVideoPath, outPath);
        if (res) {
            mExportState = STATE_TRANS_PROGRESSING;
            mTransOperateBt
                    .setBackground(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.transcode_bt_bg_gray, null));
            mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_cancel));
            enableEditViews(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reports RESULT_CANCELED to the caller when the user leaves.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Releases the editor and stops both timer threads, so no pending task runs after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEditorTranscode.release();
        timer_resolution.cancel();
        timer_bitrate.cancel();
    }

    @Override
    public void onExportConfig(ExportConfig exportConfig) {

    }

    @Override
    public void onExportStart() {
        mStartTime = System.currentTimeMillis();

    }

    /**
     * The progress dialog is created on the first update and cannot be dismissed by the user. It
     * shows the percentage as text, so 42 becomes "42%".
     */
    @Override
    public void onExporting(int percentage) {
        if (mProgressDialog == null)
        {
            mProgressDialog = new TextDialogView(this, R.style.dialog_Common);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        mProgressDialog.updateProgress(String.valueOf(percentage)+"%");
    }

    /**
     * Ends a run. The dialog is closed, then the JSON success flag and videoSavePath choose
     * between the success view and the ERROR state. If a key is missing, success stays false, and
     * graynessButton runs only when both keys were read.
     */
    @Override
    public void onExportStopped(JSONObject info) {
        boolean success = false;

        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }

        try {
            success = info.getBoolean("success");
            mExportVideoPath = info.getString("videoSavePath");
            graynessButton();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (success) {
            // Here TYPE_SRC selects the elapsed-time message in transcodedSuccess, not the source
            // fields.
            transcodedSuccess(mExportVideoPath, TYPE_SRC);
        }
        else {
            mExportState = STATE_TRANS_ERROR;
            // Re-enables editing and restores the confirm button, so the user can start again.
            enableEditViews(true);
            mTransOperateBt.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.transcode_bt_bg_pink, null));
            mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_confirm));
        }
        Log.d(TAG, " mExportVideoPath=" + mExportVideoPath);

    }

    /**
     * Locks every template control and shows the off images after a finished or skipped transcode.
     */
    public void graynessButton() {
            /*转码成功后，转码参数按钮置灰*/
        mTemBitrateEt.setEnabled(false);
        mSwitchViewClick.setClickable(false);
        mRangeTemClick.setClickable(false);
        mSwitchTemView.setClickable(false);
        mSwitchView.setBackgroundResource(R.mipmap.bitrate_off);
        mSwitchTemView.setBackgroundResource(R.mipmap.switch_off);
        mTemResolutionEt.setTextColor(getApplicationContext().getResources().getColor(R.color.wbvideoapp_transcode_text1));
        mTemBitrateEt.setTextColor(getApplicationContext().getResources().getColor(R.color.wbvideoapp_transcode_text1));
        pull.setBackgroundResource(R.mipmap.pull_off);
    }

    /**
     * Moves to STOP so the button opens the player. Shows the output path with either elapsed
     * milliseconds or a no-transcode note, then probes the output file for its actual size and
     * bitrate.
     */
    public void transcodedSuccess(String path, int type) {
        mExportState = STATE_TRANS_STOP;
        if (type == TYPE_SRC)
            mTransStateTv.setText(
                    (System.currentTimeMillis() - mStartTime) + "毫秒");
        else if (type == TYPE_RESULT)
            mTransStateTv.setText("不需要" + "转码");


        mExportLayout.setVisibility(View.VISIBLE);
        mTransPathTv.setText(" " + path);
        mTransOperateBt.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.transcode_bt_bg_pink, null));
        mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_preview));

        // Reuses parseVideoInfo with TYPE_RESULT so the result fields are written instead of the
        // source fields.
        parseVideoInfo(path, TYPE_RESULT);
        mResultWidthTv.setText("宽度 " + mResultWidth);
        mResultHeightTv.setText("高度 " + mResultHeight);
        mResultBitrateTv.setText("码率 " +mResultBitrate);

        mPlayerVideoPath = path;
    }

    @Override
    public void onExportError(int code, String info) {

        Log.e(TAG, "onExportError: "+info );

        // The state passes through ERROR and ends at INITIALIZE; either one lets the button start
        // a new transcode once edits are re-enabled.
        mExportState = STATE_TRANS_ERROR;
        Toast.makeText(this, "转码出错 code=" + code + ", msg=" + info, Toast.LENGTH_SHORT).show();
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
        enableEditViews(true);
        mTransOperateBt.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.transcode_bt_bg_pink, null));
        mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_confirm));
        mExportState = STATE_TRANS_INITIALIZE;
    }

    @Override
    public void onWithoutExport(String videoPath) {
        Log.e(TAG, "onWithoutExport: "+"不需要转码压缩，符合模版要求" );
        transcodedSuccess(videoPath, TYPE_RESULT);

        graynessButton();
    }

    @Override
    public void onExportCancel() {
        mExportState = STATE_TRANS_INITIALIZE;
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
        enableEditViews(true);
        mExportLayout.setVisibility(View.GONE);
        Toast.makeText(this, "已取消转码", Toast.LENGTH_SHORT).show();
        mTransOperateBt
                .setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.transcode_bt_bg_pink, null));
        mTransOperateBt.setText(getResources().getString(R.string.wbvideoapp_transcode_confirm));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mExportState == STATE_TRANS_PROGRESSING && event.getX() >= mTransOperateBt.getLeft()
                    && event.getX() <= mTransOperateBt.getRight()
                    && event.getY() >= mTransOperateBt.getTop()
                    && event.getY() <= mTransOperateBt.getBottom()) {
                mEditorTranscode.cancelTranscode();
            }
        }
        return true;
    }
}
