/*
 * Builds two slideshow editing scripts, one per transition direction, from the picked files passed
 * in the launching Intent. It can add a centred text layer to both, then previews one script
 * through an EditorPresenter that draws into the GL surface. The two direction buttons swap the
 * script the presenter plays. The presenter reports back through the IEditorView callbacks, which
 * highlight the chosen direction, loop playback and track export progress. Next exports the active
 * script at 720 by 1280 and then opens the editor route with the saved video. The flags
 * hasFinishedCutStep and isStoped tie those callbacks to the lifecycle, so returning to the screen
 * reloads or resumes playback.
 */
package com.example.zenvelor.selectview;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zenvelor.R;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.wrapper.EditorPresenter;
import com.zenvelor.editor.wrapper.IEditorView;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.GalleryJsonManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.StatusBarUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择照片，生成Json
 */
public class SelectedTransitionAnimationActivity extends AppCompatActivity implements IEditorView, View.OnClickListener {
    protected final String TAG = "Selected";
    /**
     * Used for both export and editor parameters; 720 by 1280 is the same 9:16 shape as the
     * preview box sized in initView.
     */
    private static final int COMMON_WIGTH = 720;
    private static final int COMMON_HEIGHT = 1280;
    /**
     * ARouter path opened with the exported video once an export succeeds with a saved path.
     */
    private static String AROUTER_EDITOR_PATH = "/editor/view/WBEditorVideoActivity";
    private EditorPresenter mEditorPresenter;

    private CustomGLSurfaceView mVideoPreview;
    private SquareLayout mPreVideoSl;
    private RelativeLayout mProgressBarLayout;
    private ProgressBar mExportProgress;
    private ImageView mBtnBack;
    private TextView mBtnNext;

    /**
     * Id of the script the presenter last reported as parsed. It is set only in onJsonParsed and
     * compared in onClick, so tapping the direction already shown does not reload it.
     */
    private String mCurEffectId;

    /**
     * Script currently in the preview. It is given to the presenter at creation, replaced only
     * when a direction switch loads, and reloaded by onResume after an export.
     */
    private JSONObject mCurrentJson = null;
    private JSONObject mLeftRightjson = null;
    private JSONObject mUpToDownjson = null;

    /**
     * Ids passed to loadJson and matched against the jsonId returned in onJsonParsed, which tells
     * the screen which direction is showing.
     */
    private static final String LEFT_RIGHT_STRING = "LeftRightjson";
    private static final String UP_DOWN_STRING = "UpToDownjson";

    private LinearLayout mBtnLeftEffect;
    private LinearLayout mBtnUpEffect;

    private ImageView mUpView;
    private ImageView mLeftView;

    private TextView mUpText;
    private TextView mLeftText;

    /**
     * Direction codes passed to GalleryJsonManager.generateJson when the two scripts are built.
     */
    public static final int LEFT_TO_RIGHT = 1;
    public static final int UP_TO_DOWN = 2;

    /**
     * Intent extra key; when true, a text layer is added to both scripts.
     */
    public static final String ADDTEXT = "addText";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    /**
     * Set in onPause and cleared in onResume once playback restarts.
     */
    private boolean isStoped = false;
    /**
     * True between a successful export navigation and the next onResume, which reloads the script;
     * onPlayPrepared does not start playback while it is set.
     */
    private boolean hasFinishedCutStep = false;
    private boolean addText = false;
    private static final String DEFAULT_TEXT_ACTION_ID = "text";
    /**
     * Position of the text input, paired with anchors of 0.5 in doInsertTextJson.
     */
    private static final double DEFAULT_X = 0.5D;
    private static final double DEFAULT_Y = 0.5D;

    /**
     * Time in milliseconds of the last accepted click, compared with FAST_CLICK_DELAY_TIME in
     * onClick.
     */
    private long lastClickTime = 0L;
    private static final int FAST_CLICK_DELAY_TIME = 300;

    /**
     * Inflates the layout and wires the click listeners. It then sizes the preview box and GL
     * surface to 9:16 within the screen height, minus 192 dp kept for the bottom controls.
     */
    private void initView() {
        setContentView(R.layout.wbvideoapp_activity_transitionanimation);
        StatusBarUtil.setStatusBar(this, R.color.wbvideoapp_switch_black);
        mVideoPreview = findViewById(R.id.wbvideoapp_transition_preview);
        mPreVideoSl = findViewById(R.id.wbvideoapp_transition_preview_sl);
        mProgressBarLayout = findViewById(R.id.wbvideoapp_transition_progressbar);
        mExportProgress = findViewById(R.id.wbvideoapp_transition_progress);
        mBtnBack = findViewById(R.id.wbvideoapp_transition_close_btn);
        mBtnNext = findViewById(R.id.wbvideoapp_transition_next_btn);

        mBtnBack.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);

        mBtnLeftEffect = findViewById(R.id.wbvideoapp_left);
        mBtnUpEffect = findViewById(R.id.wbvideoapp_up);

        mUpView = findViewById(R.id.wbvideoapp_up_img);
        mLeftView = findViewById(R.id.wbvideoapp_left_img);

        mUpText = findViewById(R.id.wbvideoapp_up_text);
        mLeftText = findViewById(R.id.wbvideoapp_left_text);

        mBtnLeftEffect.setOnClickListener(this);
        mBtnUpEffect.setOnClickListener(this);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        float texturebottomHeight = 192.0F;
        // Example: heightPixels 2340 at density 3 leaves 2340 - 576 = 1764 px of height, and 9 *
        // 1764 / 16 = 992.25 truncates to 992 px of width.
        float screenHeight = (float)dm.heightPixels - texturebottomHeight * density;
        float screenWidth = 9.0F * screenHeight / 16.0F;

        // The box and the surface get the same size. SquareLayout.onMeasure replaces incoming
        // specs with its own ratio-based size, so the box's final measurement comes from there.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPreVideoSl.getLayoutParams();
        layoutParams.height = (int) screenHeight;
        layoutParams.width = (int) screenWidth;
        mPreVideoSl.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams textureParams = (RelativeLayout.LayoutParams)mVideoPreview.getLayoutParams();
        textureParams.height = (int) screenHeight;
        textureParams.width = (int) screenWidth;
        mVideoPreview.setLayoutParams(textureParams);
    }

    /**
     * Must run after initView because it sets the ratio on mPreVideoSl, and before the presenter
     * is created because that takes mCurrentJson. If the fileInfos extra is missing, or generation
     * or parsing throws, mCurrentJson stays null and the exception is only logged.
     */
    public void initDate() {
        // Setting ratio 16/9 also resets the box to width-fixed, so in portrait its height becomes
        // 16/9 of the display width.
        mPreVideoSl.setRatio((16f / 9f));

        ArrayList<FileInfo> mAllFileInfos =
                getIntent().getParcelableArrayListExtra("fileInfos");

        addText = getIntent().getBooleanExtra(ADDTEXT, false);

        if (mAllFileInfos != null){
            try {
                String json1 = GalleryJsonManager.generateJson(mAllFileInfos,LEFT_TO_RIGHT);
                mLeftRightjson = new JSONObject(json1);

                String json2 = GalleryJsonManager.generateJson(mAllFileInfos,UP_TO_DOWN);
                mUpToDownjson = new JSONObject(json2);

                if(addText) {
                    addTextAction(mLeftRightjson);
                    addTextAction(mUpToDownjson);
                }

                // The left-to-right script is the initial one, chosen only after both scripts have
                // parsed and had their text added.
                mCurrentJson = mLeftRightjson;
                Log.d(TAG, "mLeftRightjson: " + mLeftRightjson.toString());
                Log.d(TAG, "mUpToDownjson: " + mUpToDownjson.toString());
            }catch (Exception e){
                Log.e(TAG, "获取Json失败: "+e.toString());
            }

        }
    }

    @Override
    public CustomGLSurfaceView getPreview() {
        return mVideoPreview;
    }

    /**
     * Looks up resource and the actions' video_actions array, passing new empty ones as fallbacks
     * when a key is absent. It hands both to doInsertTextJson, which puts the new entries into
     * them.
     */
    public void addTextAction(JSONObject jsonObject) {
        JSONObject resObj = JsonUtil.getParameterFromJson(jsonObject, "resource", new JSONObject());
        JSONObject actObj = JsonUtil.getParameterFromJson(jsonObject, "actions", new JSONObject());
        JSONArray actionArray = JsonUtil.getParameterFromJson(actObj, "video_actions", new JSONArray());
        doInsertTextJson(resObj, actionArray);
    }

    /**
     * Adds one text resource and one WatermarkAction layer that refers to it through the shared id
     * DEFAULT_TEXT_ACTION_ID. The put replaces any existing text array in the resource object. Any
     * exception is caught and ignored, so the caller gets no signal.
     */
    private void doInsertTextJson(JSONObject resObject, JSONArray actionArray) {
        try {
            // 添加texture res资源
            JSONArray textArray = new JSONArray();
            JSONObject text1 = new JSONObject();
            text1.put("id", DEFAULT_TEXT_ACTION_ID);
            text1.put("content", "示例App，让生活简单美好。");
            text1.put("size", 18);

            // Four channels in argb order, all 255: opaque white.
            JSONArray argbArray = new JSONArray();
            argbArray.put(255);
            argbArray.put(255);
            argbArray.put(255);
            argbArray.put(255);

            text1.put("argb", argbArray);
            text1.put("font", "");
            text1.put("bold", false);
            text1.put("italic", false);
            textArray.put(text1);
            resObject.put("text", textArray);
            // 添加texture层
            JSONObject textureObject = new JSONObject();
            textureObject.put("id", "text_layer");
            textureObject.put("name", "WatermarkAction");

            // Start 0% with length 100% of the timeline keeps the text on screen for the whole
            // video.
            JSONObject timelineObject = new JSONObject();
            timelineObject.put("base", "timeline");
            timelineObject.put("from_end", false);
            timelineObject.put("start_point", "0%");
            timelineObject.put("length", "100%");
            textureObject.put("timeline", timelineObject);

            JSONArray inputsArray = new JSONArray();

            // The inputs array starts with an empty object, and the text input follows it at index
            // 1.
            JSONObject inputObj = new JSONObject();
            inputsArray.put(inputObj);
            JSONObject textInput = new JSONObject();
            textInput.put("type", "text");
            textInput.put("id", DEFAULT_TEXT_ACTION_ID);
            textInput.put("x", DEFAULT_X);
            textInput.put("y", DEFAULT_Y);
            textInput.put("anchor_x", 0.5);
            textInput.put("anchor_y", 0.5);
            textInput.put("scale_base_on_input", true);
            textInput.put("scale_width", 1);
            textInput.put("scale_height", 1);
            textInput.put("hiden_direct_center", true);
            inputsArray.put(textInput);
            textureObject.put("inputs", inputsArray);

            actionArray.put(textureObject);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView. initView must
        // precede initDate, and the presenter is built from the script initDate produced, then
        // attached before its own onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        initView();
        initDate();
        mEditorPresenter = new EditorPresenter(mCurrentJson);
        mEditorPresenter.attachView(this);
        mEditorPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Returns early when no presenter exists. Otherwise an export navigation reloads the
        // current script under mCurEffectId, a pause restarts playback, and the presenter's
        // onResume runs in every case.
        if (mEditorPresenter == null) {
            return;
        }
        if (hasFinishedCutStep) {
            mEditorPresenter.loadJson(mCurrentJson,mCurEffectId);
            hasFinishedCutStep = false;
        }else if (isStoped){

            if (mEditorPresenter != null){
                mEditorPresenter.play();
                isStoped = false;
            }
        }

        mEditorPresenter.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEditorPresenter != null) {
            mEditorPresenter.onPause();
            // isStoped is raised only when a presenter exists, so onResume restarts only what was
            // paused.
            isStoped = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEditorPresenter != null) {
            mEditorPresenter.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Clicks within 300 ms of the last accepted one are dropped without updating
        // lastClickTime. For example, after a click accepted at 0, a tap at 200 is ignored and a
        // tap at 350 is accepted.
        if ((System.currentTimeMillis()-lastClickTime)<FAST_CLICK_DELAY_TIME) {
            return;
        }else{
            lastClickTime = System.currentTimeMillis();
        }

        int id = v.getId();
        if (id == R.id.wbvideoapp_transition_close_btn) {
            //返回
            finish();
        } else if (id == R.id.wbvideoapp_transition_next_btn) {
            // Shows the progress overlay from zero; onExporting advances it and onExportEnded
            // hides it.
            mProgressBarLayout.setVisibility(View.VISIBLE);
            mExportProgress.setProgress(0);
            exportVideo(); //点击导出生成视频并跳转至预览预览
        } else if (id == R.id.wbvideoapp_left) {
            // Direction buttons stay unclickable until onJsonParsed re-enables them, or at once if
            // loadJson returns false. mCurrentJson follows only a successful load.
            if (!TextUtils.equals(LEFT_RIGHT_STRING, mCurEffectId)) {
                setButtonStatus(false);
                if(!mEditorPresenter.loadJson(mLeftRightjson, LEFT_RIGHT_STRING)){
                    setButtonStatus(true);
                }else {
                    mCurrentJson = mLeftRightjson;
                }
            }
        } else if (id == R.id.wbvideoapp_up) {
            if (!TextUtils.equals(UP_DOWN_STRING, mCurEffectId)) {
                setButtonStatus(false);
                if(!mEditorPresenter.loadJson(mUpToDownjson, UP_DOWN_STRING)){
                    setButtonStatus(true);
                }else {
                    mCurrentJson = mUpToDownjson;
                }
            }
        }
    }

    private void setButtonStatus(boolean isEnble) {
        mBtnLeftEffect.setClickable(isEnble);
        mBtnUpEffect.setClickable(isEnble);
    }

    /**
     * Highlights the up-to-down button and dims the left-to-right one; selectLeftView does the
     * reverse.
     */
    private void selectUpView() {
        mUpView.setBackgroundResource(R.mipmap.wbvideoapp_up_on);
        mLeftView.setBackgroundResource(R.mipmap.wbvideoapp_left_no);
        mUpText.setTextColor(getResources().getColor(R.color.wbvideoapp_switch_text));
        mLeftText.setTextColor(getResources().getColor(R.color.wbvideoapp_text_color2));
    }

    private void selectLeftView() {
        mUpView.setBackgroundResource(R.mipmap.wbvideoapp_up_no);
        mLeftView.setBackgroundResource(R.mipmap.wbvideoapp_left_on);
        mUpText.setTextColor(getResources().getColor(R.color.wbvideoapp_text_color2));
        mLeftText.setTextColor(getResources().getColor(R.color.wbvideoapp_switch_text));
    }

    /**
     * Exports the presenter's current script to a zenvelor_editor folder under the app's external
     * files directory, creating the folder first if absent.
     */
    private void exportVideo() {
        String imagePath = getExternalFilesDir("").getAbsolutePath() + "/zenvelor_editor/";
        File file = new File(imagePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Uses the same 720 by 1280 as getEditorParameters, with a bit rate of 2 * 1000000 =
        // 2,000,000.
        ExportConfig config = new ExportConfig.Builder()
                .setWidth(COMMON_WIGTH)
                .setHeight(COMMON_HEIGHT)
                .setVideoSavePath(imagePath)
                .setBitRate(2 * 1000000)
                .build();
        //生成视频
        mEditorPresenter.export(config);
    }


    @Override
    public EditorParameters getEditorParameters() {
        // Editor size returned to the presenter; it is the same 720 by 1280 that exportVideo uses.
        EditorParameters parameters = new EditorParameters.Builder()
                .setWidth(COMMON_WIGTH)
                .setHeight(COMMON_HEIGHT).build();
        return parameters;
    }


    /**
     * 解析Json回调
     * @param resultJson
     */
    @Override
    public void onJsonParsed(JSONObject resultJson) {
        // A result without jsonId leaves mCurEffectId and the highlight unchanged. An unknown
        // jsonId is stored but highlights neither button.
        if (resultJson != null && resultJson.has("jsonId")) {
            try {
                mCurEffectId = resultJson.getString("jsonId");
                if (mCurEffectId.equals(LEFT_RIGHT_STRING)){
                    selectLeftView();
                }else if(mCurEffectId.equals(UP_DOWN_STRING)){
                    selectUpView();
                }

                Log.e(TAG, "onJsonParsed: "+ mCurEffectId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs for every result, including null, so the buttons disabled in onClick are re-enabled
        // here.
        setButtonStatus(true);
    }

    @Override
    public void onPlayPrepared() {
        //加载完成，开始播放
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so play() runs after this callback
        // returns. It is skipped while hasFinishedCutStep is set, so playback waits for the reload
        // in onResume.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mEditorPresenter != null && !hasFinishedCutStep) {
                    mEditorPresenter.play();
                }
            }
        });
    }

    @Override
    public void onPlayStarted() {

    }

    @Override
    public void onPlaying(long l) {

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
        //循环播放
        if (mEditorPresenter != null) {
            // Reprepare after each finish restarts the script, and onPlayPrepared then plays it
            // again, which loops the preview.
            mEditorPresenter.reprepare();
        }
    }

    @Override
    public void onAudioTrackStarted() {

    }

    @Override
    public void onExportStarted() {

    }

    @Override
    public void onExporting(int i) {
        if (mExportProgress != null) {
            // Sets the bar directly to the value the presenter reports.
            mExportProgress.setProgress(i);
        }
    }

    /**
     * 合成视频回调
     * @param result
     */
    @Override
    public void onExportEnded(JSONObject result) {
        if (mEditorPresenter != null) {
            // The preview is reprepared first, whatever the result.
            mEditorPresenter.reprepare();
        }
        // Stays empty unless the export succeeded with a path, so the flag set below is raised
        // only on the navigation path.
        String videoPath = "";
        try {
            // If the result is null or "success" is false, there is no navigation. The method
            // still hides the progress.
            if (result != null && result.getBoolean("success")) {
                videoPath = result.getString("videoSavePath");

                if (!(TextUtils.isEmpty(videoPath))) {
                    FileInfo fileInfo = new FileInfo();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoPath);
                    // Duration read from the file's metadata, in milliseconds.
                    long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Type 0, the duration and the path describe the single exported clip;
                    // generateJson is called with -1 to turn that one-item list into the script
                    // passed to the editor.
                    fileInfo.setType(0);
                    fileInfo.setDuration(duration);
                    fileInfo.setFilePath(videoPath);

                    ArrayList<FileInfo> array = new ArrayList<>();
                    array.add(fileInfo);

                    String jsonData = GalleryJsonManager.generateJson(array, -1);

                    ARouter.getInstance().build(AROUTER_EDITOR_PATH).
                            withString("videoPath", videoPath).
                            withString("videoJson", jsonData).
                            navigation();
                } else {
                    // Success without a path shows a toast and returns before the overlay is
                    // hidden and before hasFinishedCutStep changes.
                    Toast.makeText(this, "电子相册合成失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mProgressBarLayout.setVisibility(View.GONE);
        // After navigating to the editor, makes onResume reload mCurrentJson and keeps
        // onPlayPrepared from auto-playing until that reload.
        hasFinishedCutStep = !TextUtils.isEmpty(videoPath);
        mEditorPresenter.reprepare();
    }


    @Override
    public void onExportCanceled() {

    }

    @Override
    public void onError(int i, String s) {
        // Errors are only logged; the progress overlay and buttons are left as they are.
        Log.i(TAG, "onError: " + s);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
