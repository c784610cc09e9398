/*
 * Drives a video editing screen: it reads the incoming video's metadata, hands preview and
 * playback to an EditorVideoPresenter, and lets the user pick a filter, music and a cover through
 * three panels that call back into this activity. Each bottom tab hides the top and bottom bars
 * and shows one panel, and that panel's cancel or finish callback restores the bars. Export runs
 * from exportVideo to the presenter's export and then to onExportEnded, which adds the file to
 * MediaStore with the saved cover as its thumbnail and opens the posting screen. onCreate must
 * bind the views and run initView before the presenter and panels are set up, because they use the
 * video path, duration and cover built there. The static paths are shared by exportVideo,
 * saveBitmap, updateVideo and onExportEnded.
 */
package com.soldavik.video.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldavik.R;
import com.soldavik.activity.card.PostVideoActivity;
import com.soldavik.video.contract.presenter.EditorVideoPresenter;
import com.soldavik.video.contract.view.IWBEditorVideoView;
import com.soldavik.video.thirdparty.common.thirdparty.ActivityStackManager;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.soldavik.video.ui.commonview.Filter;
import com.soldavik.video.ui.commonview.ISelectCoverView;
import com.soldavik.video.ui.commonview.ISelectFilterView;
import com.soldavik.video.ui.commonview.ISelectMusicView;
import com.soldavik.video.ui.commonview.SelectCoverView;
import com.soldavik.video.ui.commonview.SelectFilterView;
import com.soldavik.video.ui.commonview.SelectMusicView;
import com.soldavik.video.utils.FileUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.timeline.ResourceManager;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  视频编辑页：通过presenter预览，选择滤镜、音乐、封面并导出
 *
 */
public class WBEditorVideoActivity extends Activity implements IWBEditorVideoView, View.OnClickListener
        , ISelectFilterView, ISelectMusicView,ISelectCoverView {

    protected final String TAG = WBEditorVideoActivity.class.getSimpleName();
    /**
     * Fixed export and preview width; initView derives mHeight from this width and the screen's
     * aspect ratio.
     */
    private static final int DEFAULT_WIDTH_VIDEO = 540;
    private static final int DEFAULT_HIGTH_VIDEO = 360;
    /**
     * Scale for the random part of createID: one plus a random draw, times this, gives a 9-digit
     * number starting with 1, whose first digit is then dropped.
     */
    private static final long RANDOM_SCALE = 100000000L;
    /**
     * Starting volumes, held in musicVolume and videoVolume until the music panel reports a
     * change.
     */
    private static final float DEFAULT_VOLUM_MUSIC = 0.5f;
    private static final float DEFAULT_VOLUM_VIDEO = 0.5f;

    /**
     * Set in onPause once the presenter has been paused, so that onResume knows to restart
     * playback.
     */
    private boolean isStoped = false;
    private boolean isHaveMusic = false;
    /**
     * Names of the regular files in the music directory, rebuilt on every isHaveMusic call.
     */
    private ArrayList<String> filename;
    /**
     * Static, so the exported file path is shared by every instance of this activity; set from the
     * export callback.
     */
    private static String VIDEO_PATH;
    /**
     * Directory given to the exporter as its save path; built in initView by getSDPath.
     */
    private static String VIDEO_PATH_SRC;
    /**
     * Cover image file: the app's external files dir, a fixed subfolder and a createID name.
     * Written by saveBitmap, read by updateVideo and passed on to the posting screen.
     */
    private static String COVER_PATH;
    /**
     * Directory that isHaveMusic searches for the chosen music file.
     */
    private String mMusicPath;

    /**
     * Monitor for the random draw in createID; because it is static, it serialises calls across
     * instances.
     */
    private static byte[] lock = new byte[0];

    @BindView(R.id.wbvideoapp_editor_preview)
    public CustomGLSurfaceView mVideoPreview;
    @BindView(R.id.wbvideoapp_editor_preview_sl)
    public SquareLayout mVideoPreviewSl;

    @BindView(R.id.wbvideoapp_editor_top_layout)
    public LinearLayout mTopLayout; /** 选择相关的头部视图 */
    @BindView(R.id.editor_bottom_choice_ll)
    public LinearLayout mChoiceBottomLayout; /** 选择相关的底部视图 */
    @BindView(R.id.wbvideoapp_editor_cancel)
    public ImageView mCancelImageview;
    @BindView(R.id.wbvideoapp_editor_next)
    public TextView mNextImageview;
    @BindView(R.id.wbvideoapp_editor_sl)
    public SquareLayout mVideoSl;
    @BindView(R.id.wbvideoapp_editor_export_loding)
    public ProgressBar mExportLoding;

    @BindView(R.id.wbvideoapp_editor_bottom_filter_view)
    public TextView mChoiceFilterImageView;
    @BindView(R.id.wbvideoapp_editor_choice_filter)
    public SelectFilterView mSelectFilterView;

    @BindView(R.id.wbvideoapp_editor_bottom_music_view)
    public TextView mChoiceMusicImageView;
    @BindView(R.id.wbvideoapp_editor_choice_music)
    public SelectMusicView mSelectMusicView;

    @BindView(R.id.wbvideoapp_editor_bottom_cover_view)
    public TextView mChoiceCoverImageView;
    @BindView(R.id.wbvideoapp_editor_choice_cover)
    public SelectCoverView mSelectCoverView;

    /**
     * Path from the "videoPath" intent extra; used for metadata, frames, resource registration and
     * the cover panel.
     */
    private String mVideoPath;
    private int mVideoWidth; //视频原始大小
    private int mVideoHeight;
    private int mVideoRotation;
    private int mFormatHeight;  //按旋转角度调整之后的大小
    private int mFormatWidth;
    /**
     * Duration in milliseconds as reported by the metadata retriever; handed to the cover panel.
     */
    private long mVideoDuration;
    private String mFilterName; //现在的特效
    private String mLastFilterName; //上次的特效
    private String mSelectMusicName;  //选择的音乐
    /**
     * Bitmap that is written to COVER_PATH on export; it starts as the first frame and is replaced
     * by the cover panel's callbacks.
     */
    private Bitmap mCoverView; //选择的封面
    /**
     * Export and preview size: mWidth is 540 and mHeight follows the screen ratio.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Static copy of the presenter's current filter, refreshed at creation and on each filter
     * pick; its bitmapJson styles the cover frame.
     */
    private static Filter mFilter = null;
    private static final String mARouterPath = "/upload/view/WBUploadViewActivity";


    /**
     * Holds this activity after onCreate; onExportEnded closes every activity it holds once the
     * posting screen has started.
     */
    private ActivityStackManager mActivityStackManager = ActivityStackManager.getInstance();
    /**
     * Parsed from a bundled asset and given to the presenter; null if the asset could not be read
     * or parsed.
     */
    private JSONObject mDefaultJson = null;
    /**
     * Volumes applied to the presenter each time an audio track starts; the volume callbacks only
     * update these fields.
     */
    private float musicVolume = DEFAULT_VOLUM_MUSIC;
    private float videoVolume = DEFAULT_VOLUM_VIDEO;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Full screen is requested before super.onCreate and before the content view is set, so
        // the window starts without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView();
        // Views must be bound before initView, which configures them and attaches their listeners.
        ButterKnife.bind(this);
        initView();
        mDefaultJson = generateJson("wbvideoapp_editor_default.json");
        // The presenter is created after initView has filled the width, height and path fields
        // that getEditorParameters and the panels use.
        mEffectPresenter = new EditorVideoPresenter(mDefaultJson);
        mEffectPresenter.attachView(this);
        // Keeps the presenter's starting filter in the static mFilter.
        mFilter = mEffectPresenter.mCurrentFilter;
        mEffectPresenter.onCreate(savedInstanceState);
        mSelectFilterView.setFilterViewLstener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mSelectFilterView.initSelectFilterView(mEffectPresenter,dm);
        mSelectMusicView.setMusicViewLstener(this);
        mSelectMusicView.setActivity(this);
        mSelectMusicView.initSelectMusicView(mEffectPresenter);
        mSelectCoverView.setCoverViewLstener(this);
        /*--------------添加资源到列表--------------*/
        mActivityStackManager.addActivity( new WeakReference<Activity>(this) );
        // The cover panel takes the video path and duration read in initView.
        mSelectCoverView.initCoverView(this,mEffectPresenter,mVideoPath,mVideoDuration);
    }

    /**
     * Scales a width by the screen's height to width ratio with integer math, rounding down. For a
     * 1080 × 1920 screen and width 540: 540 × 1920 / 1080 = 960. The product is formed before the
     * division, so it is exact for these sizes.
     */
    public int getHeight(int width) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigth = dm.heightPixels;
        return (width*screenHeigth)/screenWidth;
    }

    @Override
    protected void onResume() {
        // Buttons disabled by exportVideo are enabled again whenever the activity resumes.
        enableStatus(true);
        if (mEffectPresenter != null) {
            mEffectPresenter.onResume();
        }
        // Restarts playback only after a pause recorded by onPause; the first resume does not call
        // play here.
        if (isStoped && mEffectPresenter != null) {
            mEffectPresenter.play();
            isStoped = false;
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEffectPresenter != null) {
            mEffectPresenter.onPause();
            // The flag is set only when a presenter exists, so onResume never calls play on a
            // missing presenter.
            isStoped = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEffectPresenter != null) {
            // Lets the presenter release its preview and playback resources along with the
            // activity.
            mEffectPresenter.onDestroy();
        }
    }


    public void setContentView() {
        setContentView(R.layout.wbvideoapp_activity_editor);
    }

    public String getSDPath(){
        File sdDir = null;
        // The SD path is used only when the external storage state is exactly MEDIA_MOUNTED; any
        // other state falls back to app storage.
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在

        if(sdCardExist)  {
            sdDir = Environment.getExternalStorageDirectory();
        } else {
            sdDir = getFilesDir();
        }
        // If external storage is not mounted, app-internal storage is used instead.
        Log.e("sddd", sdDir.toString() + ""); /** 根目录内容/storage/emulate/0/wbvideoapp*/

        // The result always ends with a slash; exportVideo creates this directory if it is
        // missing.
        return  sdDir.toString() + "/wbvideoapp/";

    }

    public void initView() {
        // Fixed directory that isHaveMusic searches for the chosen music file.
        mMusicPath = "/storage/emulated/0/wbvideoapp_music/";
        File coverRoot = getExternalFilesDir("");
        // Without mounted external storage there is no external files dir; app storage is used.
        COVER_PATH = (coverRoot != null ? coverRoot : getFilesDir()).getAbsolutePath() + "/zenvelor_app_cover/";
        // A createID name makes each instance's cover file distinct; it has no extension.
        COVER_PATH = COVER_PATH + createID();
        VIDEO_PATH_SRC = getSDPath();
        /** 获取上个界面传来的视频路径*/
        mVideoPath = getIntent().getStringExtra("videoPath");
        try {
            // The frame at time 0 becomes the default cover, both here and in ZenveLorUtil; if
            // fetching it throws, mCoverView stays null until the cover panel sets it.
            Bitmap bit = ZenveLorUtils.getFrameAtTime(mVideoPath, 0, 300, 480);
            ZenveLorUtil.setCoverBitmap(bit);
            mCoverView = bit;
        } catch (Exception e) {

        }

        MediaMetadataRetriever mVideoMetadataRetriever = new MediaMetadataRetriever();
        // Nothing from here to the parsing below is in a try block, so a path the retriever cannot
        // open, or metadata that does not parse as a number, throws out of onCreate.
        mVideoMetadataRetriever.setDataSource(mVideoPath);

        String duration = mVideoMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        mVideoDuration = Long.valueOf(duration);
        mWidth = DEFAULT_WIDTH_VIDEO;
        mHeight = getHeight(DEFAULT_WIDTH_VIDEO); /** 高度按屏幕宽高比计算 */
        // Both layouts get the ratio height / width; for 540 × 960 that is 960 / 540 ≈ 1.78.
        mVideoSl.setRatio((float)mHeight*1.0f/((float)mWidth * 1.0f));
        mVideoPreviewSl.setRatio((float)mHeight*1.0f/((float)mWidth * 1.0f));
        // Portrait whenever the derived height exceeds 540, which holds on any screen taller than
        // it is wide.
        mVideoPreviewSl.setOrientation(mWidth < mHeight ? SquareLayout.ORIENTATION_PORTRAIT : SquareLayout.ORIENTATION_LANDSCAPE);

        duration = mVideoMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        mVideoDuration = Long.valueOf(duration);

        String sWidht = mVideoMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String sHeight = mVideoMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String sRotation = mVideoMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // The retriever is released before the strings are parsed; a failing release is ignored.
        try {
            mVideoMetadataRetriever.release();
        } catch (Exception e) {
        }

        mVideoWidth = Integer.valueOf(sWidht);
        mVideoHeight = Integer.valueOf(sHeight);
        mVideoRotation = Integer.valueOf(sRotation);
        // A rotation of 90 or 270 degrees means the stored frame is sideways, so width and height
        // swap: 1920 × 1080 at 90 gives 1080 × 1920. Any other value, including 180, keeps the
        // stored order.
        if (mVideoRotation == 90 || mVideoRotation == 270) {
            mFormatWidth = mVideoHeight;
            mFormatHeight = mVideoWidth;
        } else {
            mFormatWidth = mVideoWidth;
            mFormatHeight = mVideoHeight;
        }

        try {
            // Registers the video and an image under the same key with the timeline resources; any
            // failure is ignored and setup continues.
            ResourceManager.getInstance().registerVideo("#1", mVideoPath);
            ResourceManager.getInstance().registerImage("#1", "/sdcard/zenvelor_res/58TC.png");

        } catch (Exception e) {

        }

        /** 设置监听*/
        mChoiceFilterImageView.setOnClickListener(this);
        mChoiceMusicImageView.setOnClickListener(this);
        mCancelImageview.setOnClickListener(this);
        mChoiceCoverImageView.setOnClickListener(this);
        mNextImageview.setOnClickListener(this);
    }


    /**
     * 预览视图
     *
     * @return 预览视图
     */

    @Override
    public CustomGLSurfaceView getPreview() {
        return mVideoPreview;
    }

    @Override
    public EditorParameters getEditorParameters() {
        // Uses the width and height stored in the metadata, before any rotation swap.
        EditorParameters params = new EditorParameters.Builder()
                .setWidth(mVideoWidth)
                .setHeight(mVideoHeight)
                .build();
        return params;
    }

    @Override
    public void onJsonParsed(JSONObject jsonObject) {
        if (mEffectPresenter != null) {
            if (jsonObject != null && jsonObject.has("jsonId")) {
                try {
                    String jsonId = jsonObject.getString("jsonId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Playback starts once the presenter reports the JSON parsed, whether or not the JSON
            // carries a jsonId.
            mEffectPresenter.play();
        }
    }

    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayStarted() {

    }

    @Override
    public void onPlaying(long timeMs) {

    }


    @Override
    public void onPlayPaused() {

    }

    @Override
    public void onPlayResumed() {

    }

    @Override
    public void onPlayStopped() {
        // Each reported stop starts playback again, so the preview keeps running; exceptions from
        // play are ignored.
        try {
            if(mEffectPresenter != null) {
                mEffectPresenter.play();
            }
        } catch(Exception e) {

        }
    }
    
    @Override
    public void onPlayFinished() {

    }

    @Override
    public void onError(int error, String msg) {

    }

    @Override
    public void onExportStarted() {

    }

    @Override
    public void onExporting(int progress) {

    }

    @Override
    public void onExportCanceled() {

    }

    /**
     * 导出结束回调
     *
     * @param jsonObject callback of export
     */
    @Override
    public void onExportEnded(JSONObject jsonObject) {
        // A missing "videoSavePath" or any later failure is swallowed. In that case the progress
        // bar is hidden, the buttons are re-enabled, preview restarts and no navigation happens.
        try {
            VIDEO_PATH = jsonObject.getString("videoSavePath");
            // The file is registered with MediaStore before navigation, with the cover from
            // saveBitmap as its thumbnail.
            updateVideo(VIDEO_PATH);
            mExportLoding.setVisibility(View.GONE);
            Intent intent = new Intent(WBEditorVideoActivity.this, PostVideoActivity.class);
            intent.putExtra("postVideoPath", VIDEO_PATH);
            intent.putExtra("postVideoThumbPath", COVER_PATH);
            startActivity(intent);
            // Closes every activity held by the stack manager, this one included, after the
            // posting screen has been started.
            mActivityStackManager.killAllActivity();
        } catch (Exception e) {
            mExportLoding.setVisibility(View.GONE);
            enableStatus(true);
            if (mEffectPresenter != null) {
                mEffectPresenter.play();
            }
        }

    }
    public void updateVideo(String fileName) {
        File file = new File(fileName);
        ContentResolver localContentResolver = getContentResolver();
        ContentValues localContentValues = getVideoContentValues(
                WBEditorVideoActivity.this, file,
                System.currentTimeMillis());
        // The new row's URI ends in its id, and that id links the thumbnail row to the video. If
        // the insert returns null or the id is empty, no thumbnail row is written.
        Uri localUri = localContentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                localContentValues);
        if (null != localUri) {
            String lastPath = localUri.getLastPathSegment();
            if (!TextUtils.isEmpty(lastPath)) {
                ContentValues values = getThumbnailValues(lastPath, COVER_PATH);
                localContentResolver.insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, values);
            }
        }
    }

    public static ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        // DATE_TAKEN gets milliseconds while DATE_MODIFIED and DATE_ADDED get seconds; for
        // example, 5,250 ms becomes 5 by integer division.
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, paramLong / 1000);
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, paramLong / 1000);
        localContentValues.put(MediaStore.Video.Media.DATA, paramFile.getAbsolutePath());
        localContentValues.put(MediaStore.Video.Media.SIZE, paramFile.length());
        long duration = FileUtils.getVideoDuration(paramFile.getAbsolutePath());
        // The duration is narrowed to int, which holds milliseconds up to about 24 days.
        localContentValues.put(MediaStore.Video.Media.DURATION, (int) duration);
        return localContentValues;
    }

    /**
     * Pairs a video row id with a thumbnail file path for MediaStore.Video.Thumbnails.
     */
    public static ContentValues getThumbnailValues(String videoId, String savedFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Thumbnails.VIDEO_ID, videoId);
        values.put(MediaStore.Video.Thumbnails.DATA, savedFile);
        return values;
    }

    private EditorVideoPresenter mEffectPresenter; //自己的presenter

    /**
     * Reads an asset as text and parses it; any failure, including a missing file or bad JSON, is
     * printed and yields null.
     */
    private JSONObject generateJson(String fileName) {
        JSONObject json = null;
        try {
            InputStream is = getAssets().open(fileName);
            String text = inputStream2String(is);
            is.close();
            json = new JSONObject(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Concatenates lines without separators, so line breaks are dropped; for JSON this is harmless
     * because newlines there are only whitespace. Text is decoded with the platform default
     * charset, and a read error returns what was read so far.
     */
    String inputStream2String(InputStream is) {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuffer buffer = new StringBuffer();
        String line = "";
        try {
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }


    @Override
    public void onClick(View view) {
        // Every click is reported to the analytics agent before it is dispatched.
        WmdaAgent.onViewClick(view);
        if (view.getId() == R.id.wbvideoapp_editor_cancel) {
            WBEditorVideoActivity.this.finish();
        }else if (view.getId() == R.id.wbvideoapp_editor_bottom_filter_view){
            // Each tab logs one event, then hides both bars and shows its panel; the panel's
            // cancel or finish callback reverses this.
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(),
                    LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_FILTER"));
            mTopLayout.setVisibility(View.GONE);
            mSelectFilterView.setVisibility(View.VISIBLE);
            mChoiceBottomLayout.setVisibility(View.GONE);

        }else if (view.getId() == R.id.wbvideoapp_editor_bottom_music_view){
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(),
                    LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_MUSIC"));
            mTopLayout.setVisibility(View.GONE);
            mSelectMusicView.setVisibility(View.VISIBLE);
            mChoiceBottomLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.wbvideoapp_editor_bottom_cover_view){
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(),
                    LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_COVER"));
            /** 点击之后，暂停之前的播放预览 */
            mEffectPresenter.pause();
            mTopLayout.setVisibility(View.GONE);
            mSelectCoverView.setVisibility(View.VISIBLE);
            mChoiceBottomLayout.setVisibility(View.GONE);
            // The cover list is rebuilt each time the tab opens, sized by the export width and
            // height.
            mSelectCoverView.initList(mWidth, mHeight);
        }else if (view.getId() == R.id.wbvideoapp_editor_next){
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(),
                    LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_FINISH"));
            exportVideo();
        }
    }

    /**
     * 视频导出
     */
    public void exportVideo() {
        // Preview is stopped and all buttons are disabled before the music check, so repeated taps
        // cannot start a second export. The buttons are re-enabled in onResume, or when the music
        // check or the export fails.
        mEffectPresenter.stop();
        enableStatus(false);
        // Music is checked only when a name was chosen; without one, export goes ahead with no
        // check.
        if (!TextUtils.isEmpty(mSelectMusicName) && !isHaveMusic(mMusicPath, mSelectMusicName)) {
            ZenveLorUtil.toast(this,true,"音乐资源丢失，请您重新选择音乐");
            enableStatus(true);
            mEffectPresenter.play();
        } else {
            mExportLoding.setVisibility(View.VISIBLE);

            // The export directory from getSDPath is created, with its parents, if it is missing.
            final File videoPathDir = new File(VIDEO_PATH_SRC);
            if(!videoPathDir.exists())
                videoPathDir.mkdirs();

            // Output uses the on-screen size (540 by the screen-ratio height), not the source
            // size, at 1,200,000 bits per second.
            ExportConfig exportParameters = new ExportConfig.Builder()
                    .setWidth(mWidth)
                    .setHeight(mHeight)
                    .setBitRate(1200000)
                    .setEncoderFormat(1)
                    .setVideoSavePath(VIDEO_PATH_SRC)
                    .build();
            if (mEffectPresenter != null) {
                mEffectPresenter.export(exportParameters); /** 执行导出流程 */
                // The cover is written right after export is requested, to the COVER_PATH that
                // onExportEnded later registers as the thumbnail.
                saveBitmap(mCoverView);
                Log.e("VIDEO_PATH", VIDEO_PATH_SRC + "");
            }
        }

    }

    /**
     * 判断自定义音乐是否存在
     *
     * @param path
     * @return
     */
    public boolean isHaveMusic(String path, String selectMusicName) {
        // Returns false at once for an empty name, without resetting the isHaveMusic field.
        if (TextUtils.isEmpty(selectMusicName)){
            return  false;
        }
        isHaveMusic = false;
        filename = new ArrayList<>();
        File file = new File(path);
        getListFiles(path);
        // The file must be listed in the directory and the directory must exist. The isHaveMusic
        // field is reset on each call, so an earlier result does not carry over.
        if (filename.contains(selectMusicName)) {

            if (file.exists()) {
                isHaveMusic = true;
            }

        }
        return isHaveMusic;
    }

    /**
     * 获取自定义音乐文件
     *
     * @param path
     */
    public void getListFiles(String path) {

        // A null path or a missing directory gives an empty list, since listFiles returns null for
        // a path that is not a directory; only regular files directly inside are kept, by name.
        filename = new ArrayList<>();
        if (path != null) {
            File[] files = new File(path).listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {

                        filename.add(files[i].getName());

                    }

                }

            }
        }
    }




    /**
     * 保存封面图片到COVER_PATH
     * @param bitmap */

    public void saveBitmap(Bitmap bitmap)
    {
        Log.e(TAG, "保存图片");

       // Every exception, including one from a null bitmap, is swallowed; the cover file may then
       // be empty or absent.
       try{
        // Creates the parent directories and an empty file when missing; the stream below then
        // overwrites the file.
        File f = new File(COVER_PATH);
        if (!f.exists()) {
            f.getParentFile().mkdirs();
            f.createNewFile();
        }

        try {
            FileOutputStream fOut = new FileOutputStream(f);
            try {
                // PNG is lossless, so the quality value 90 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            Log.i(TAG, "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
       }catch(Exception e){

      }
    }




    /**
     * Builds an id from the current time in milliseconds followed by eight random digits. For
     * example, a draw of 0.25 gives 125000000; its leading 1 is dropped to leave 25000000, so
     * leading zeros in the random part are kept.
     */
    public static String createID() {

        long randomLong;
        synchronized (lock) {
            randomLong = (long) ((1 + Math.random()) * RANDOM_SCALE);
        }
        return System.currentTimeMillis() + String.valueOf(randomLong).substring(1);

    }

    @Override
    public void onClickFilterCancleView() {
        // Restores the main bars and hides all three panels, whichever one was open.
        mTopLayout.setVisibility(View.VISIBLE);

        mSelectCoverView.setVisibility(View.GONE);
        mSelectFilterView.setVisibility(View.GONE);
        mSelectMusicView.setVisibility(View.GONE);
        mChoiceBottomLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClickFilterFinishview() {
        mTopLayout.setVisibility(View.VISIBLE);

        mSelectCoverView.setVisibility(View.GONE);
        mSelectFilterView.setVisibility(View.GONE);
        mSelectMusicView.setVisibility(View.GONE);
        mChoiceBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCoverClickView() {
    }

    @Override
    public void onFilterClickView(String filterName) {
        // Keeps the previous name before storing the new one.
        mLastFilterName = mFilterName;
        mFilterName = filterName;
        // Rereads the presenter's current filter for styling the cover.
        mFilter = mEffectPresenter.mCurrentFilter;

        try {
            // The cover held by ZenveLorUtil is redrawn from the first frame with the filter's
            // bitmapJson; mCoverView, which export saves, is not changed here. On failure the
            // previous cover stays.
            Bitmap frame = ZenveLorUtils.getFrameAtTime(mVideoPath, 0, 300, 480);
            Bitmap  bit = ZenveLorUtils.processBitmap(frame, mFilter.bitmapJson);
            ZenveLorUtil.setCoverBitmap(bit);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClickMusicCancleView() {
        mTopLayout.setVisibility(View.VISIBLE);

        mSelectFilterView.setVisibility(View.GONE);
        mSelectMusicView.setVisibility(View.GONE);
        mSelectCoverView.setVisibility(View.GONE);
        mChoiceBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickMusicFinishview(String SD) {
        // This name is what exportVideo checks against the music directory.
        mSelectMusicName = SD;
        mTopLayout.setVisibility(View.VISIBLE);

        mSelectCoverView.setVisibility(View.GONE);
        mSelectFilterView.setVisibility(View.GONE);
        mSelectMusicView.setVisibility(View.GONE);
        mChoiceBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMusicClickView(String musicName) {
        mLastFilterName = mFilterName;
        mFilterName = musicName;
    }

    @Override
    public void onClickCoverCancleView(Bitmap bitmap) {
        mTopLayout.setVisibility(View.VISIBLE);
        // Even on cancel, the panel's bitmap replaces the cover; preview then resumes after the
        // pause made when the tab opened.
        mCoverView = bitmap;
        ZenveLorUtil.setCoverBitmap(mCoverView);
        mSelectFilterView.setVisibility(View.GONE);
        mSelectMusicView.setVisibility(View.GONE);
        mSelectCoverView.setVisibility(View.GONE);
        mChoiceBottomLayout.setVisibility(View.VISIBLE);
        // 封面取消之后，恢复预览播放
        mEffectPresenter.play();
    }

    @Override
    public void onClickCoverFinishview(Bitmap bitmap) {
        mTopLayout.setVisibility(View.VISIBLE);
        // The panel's bitmap becomes the cover for export and for ZenveLorUtil, and playback
        // resumes.
        mCoverView = bitmap;
        ZenveLorUtil.setCoverBitmap(mCoverView);
        mSelectCoverView.setVisibility(View.GONE);
        mSelectFilterView.setVisibility(View.GONE);
        mSelectMusicView.setVisibility(View.GONE);
        mChoiceBottomLayout.setVisibility(View.VISIBLE);
        // 封面完成之后，恢复预览播放
        mEffectPresenter.play();
    }

    @Override
    public void onFinishInitCoverDate(Bitmap bitmap) {
        // The cover panel's initial bitmap replaces the first-frame cover from initView.
        mCoverView = bitmap;
    }

    public void enableStatus(boolean status) {
        // Switches all five controls together; exportVideo uses it to block input while an export
        // is running.
        mCancelImageview.setEnabled(status);
        mNextImageview.setEnabled(status);
        mChoiceMusicImageView.setEnabled(status);
        mChoiceFilterImageView.setEnabled(status);
        mChoiceCoverImageView.setEnabled(status);

    }
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onAudioTrackStarted() {
        // Stored volumes, 0.5 each by default, are pushed to the presenter whenever an audio track
        // starts; the change callbacks below only store them.
        mEffectPresenter.setVideoVolume(videoVolume);
        mEffectPresenter.setMusicVolume(musicVolume);
    }

    @Override
    public void onMusicVolumeChange(float volume)
    {
        musicVolume = volume;
    }

    @Override
    public void onVideoVolumeChange(float volume)
    {
        videoVolume = volume;
    }

}
