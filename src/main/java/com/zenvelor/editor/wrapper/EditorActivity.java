/*
 * Full-screen Android screen that previews and exports a video edit described by a JSON string
 * passed in the launch intent, together with an output width, height and an existing save folder.
 * onCreate reads and validates these extras and finishes at once if any check fails. Only then
 * does it build an EditorPresenter around the parsed JSONObject and attach itself as the
 * presenter's view. Buttons forward play, pause and export requests to the presenter, and the
 * presenter reports back through the IEditorView callbacks, which switch the play icon and drive a
 * progress dialog. Lifecycle hooks pause playback when the screen is left and release the
 * presenter when it is destroyed.
 */
package com.zenvelor.editor.wrapper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.ExportConfig;
import com.dortefen.editorwrapper.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorActivity extends Activity implements IEditorView {

    /**
     * Intent extra keys; a caller puts the JSON string, the save folder path and the output size
     * under these names.
     */
    public static final String INPUT_JSON = "input_json";
    public static final String SAVE_PATH = "save_path";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    protected EditorPresenter mPresenter;

    protected SquareLayout mBorderSl;
    protected CustomGLSurfaceView mPreview;
    protected ImageView mPlayBtn;
    protected ImageView mCloseBtn;
    protected ImageView mProcessBtn;
    protected ProgressDialog mProgressDialog;

    protected String mJson;
    protected String mSavePath;
    protected int mWidth;
    protected int mHeight;
    /**
     * Set only when checkInputParameters parses mJson without error, and the presenter is built
     * from it.
     */
    protected JSONObject mJsonObject = null;
    /**
     * Holds the jsonId from the last onJsonParsed call, or an empty string when none could be
     * read; within this class it is only stored.
     */
    protected String mCurEffectId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.zenvelor_activity_editor);
        // Validation runs before findView and before the presenter exists, so an invalid launch
        // closes without building the preview. mPresenter then stays null, which the null checks
        // in onPause and onDestroy rely on.
        parseInputParameters();
        if (!checkInputParameters()) {
            finish();
            return;
        }
        findView();
        // The presenter is attached and created before initView registers the listeners, so clicks
        // always reach a non-null presenter.
        mPresenter = new EditorPresenter(mJsonObject);
        mPresenter.attachView(this);
        mPresenter.onCreate(savedInstanceState);
        initView();
    }

    protected void parseInputParameters() {
        // Defaults of 540 by 960 apply when the caller omits the size extras.
        mWidth = getIntent().getIntExtra(WIDTH, 540);
        mHeight = getIntent().getIntExtra(HEIGHT, 960);
        mJson = getIntent().getStringExtra(INPUT_JSON);
        mSavePath = getIntent().getStringExtra(SAVE_PATH);
    }

    /**
     * Checks run in a fixed order: the path is set, it exists, it is a directory, the JSON is
     * non-empty, and the JSON parses. The first failure shows a toast and leaves the result false.
     */
    protected boolean checkInputParameters() {
        boolean result = false;
        if (TextUtils.isEmpty(mSavePath)) {
            Toast.makeText(this, "存储路径为空", Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(mSavePath);
            if (!file.exists()) {
                Toast.makeText(this, "存储路径不存在：" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } else if (!file.isDirectory()) {
                Toast.makeText(this, "存储路径不是文件夹：" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mJson)) {
                Toast.makeText(this, "入参json为空", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    mJsonObject = new JSONObject(mJson);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "json异常", Toast.LENGTH_SHORT).show();
                }
            }
        }
        return result;
    }

    protected void findView() {
       mBorderSl = (SquareLayout) findViewById(R.id.zenvelor_editor_preview_sl);
       mPreview = (CustomGLSurfaceView) findViewById(R.id.zenvelor_editor_preview);
       mPlayBtn = (ImageView) findViewById(R.id.zenvelor_editor_play_btn);
       mCloseBtn = (ImageView) findViewById(R.id.zenvelor_editor_close_btn);
       mProcessBtn = (ImageView) findViewById(R.id.zenvelor_editor_done_btn);
       mProgressDialog = new ProgressDialog(this);
       mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
       mProgressDialog.setMessage("正在处理视频...");
       mProgressDialog.setProgress(100);
       mProgressDialog.setCancelable(false);
    }

    protected void initView() {
        // The ratio is height over width, so the default 540x960 gives 960 / 540 ≈ 1.78 for the
        // preview border.
        mBorderSl.setRatio(mHeight * 1.0f / (mWidth * 1.0f));
        mPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mPresenter != null) {
                    // Chooses pause or play from the presenter's current state; the icon only
                    // changes later, in the onPlayStarted or onPlayPaused callback.
                    if (mPresenter.isPlaying()) {
                        mPresenter.pause();
                    } else {
                        mPresenter.play();
                    }
                }
            }
        });
        mProcessBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Export reuses the width, height and folder the activity was launched with.
                ExportConfig config = new ExportConfig.Builder().setWidth(mWidth).setHeight(mHeight)
                        .setVideoSavePath(mSavePath).build();
                mPresenter.export(config);
            }
        });
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground, and onResume does not restart
        // it, so the user must press play again.
        if (mPresenter != null && mPresenter.isPlaying()) {
            mPresenter.pause();
        }
    }

    @Override
    protected void onDestroy() {
       super.onDestroy();
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    @Override
    public CustomGLSurfaceView getPreview() {
        return mPreview;
    }

    @Override
    public EditorParameters getEditorParameters() {
        EditorParameters ep = new EditorParameters.Builder()
                .setWidth(mWidth)
                .setHeight(mHeight)
                .build();
        return ep;
    }

    @Override
    public void onJsonParsed(JSONObject parseResult) {
        if (mPresenter != null) {
            // Falls back to an empty id when the result is null, has no jsonId, or getString
            // throws. Playback starts in every case as long as a presenter exists.
            String id = "";
            if (parseResult != null && parseResult.has("jsonId")) {
                try {
                    id = parseResult.getString("jsonId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mCurEffectId = id;
            mPresenter.play();
        }
    }

    @Override
    public void onPlayPrepared() {
    }

    @Override
    public void onPlayStarted() {
        mPlayBtn.setImageResource(R.mipmap.zenvelor_editor_pause);
    }

    @Override
    public void onPlayPaused() {
        mPlayBtn.setImageResource(R.mipmap.zenvelor_editor_play);
    }

    @Override
    public void onPlaying(long position) {
    }

    @Override
    public void onPlayResumed() {
        mPlayBtn.setImageResource(R.mipmap.zenvelor_editor_pause);
    }

    @Override
    public void onPlayStopped() {
        mPlayBtn.setImageResource(R.mipmap.zenvelor_editor_play);
    }

    @Override
    public void onPlayFinished() {
        mPlayBtn.setImageResource(R.mipmap.zenvelor_editor_play);
    }

    @Override
    public void onAudioTrackStarted() {
    }

    @Override
    public void onExportStarted() {
        mProgressDialog.show();
        // Progress is reset to 0 here because findView set it to 100 when the dialog was created.
        mProgressDialog.setProgress(0);
    }

    @Override
    public void onExporting(int percentage) {
        mProgressDialog.setProgress(percentage);
    }

    @Override
    public void onExportCanceled() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onExportEnded(JSONObject result) {
        mProgressDialog.cancel();
        Toast.makeText(this, "视频合成完成，结果：" + result.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code, String msg) {
        mProgressDialog.dismiss();
        // The error code is shown in hexadecimal, so a code of 255 appears as ff.
        Toast.makeText(this, "出现异常，错误码：" + Integer.toHexString(code) + "，错误信息：" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
