/*
 * Holds the editing state behind a video editor screen and turns user edits into editor JSON for
 * the EditorPresenter base. It covers output size, volumes, filters, watermark, background and
 * recorded music, text and GIF stickers, the cover frame, thumbnails, and the start and finish
 * times of sticker and effect color blocks as stages change. One shared instance comes from init()
 * and is read back through getInstance() until onDestroy clears it. Layouts and popup managers are
 * attached first, then initData, and onWindowFocusChanged measures the panel animations once the
 * layout exists. Player callbacks re-push the stored volumes and then go to every registered
 * VideoPlayerListener.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.zenvelor.core.IAudioRecordListener;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.core.util.BitmapUtils;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.editor.EditorAudioRecord;
import com.zenvelor.editor.EditorCodecManager;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.IEditorListener;
import com.zenvelor.editor.wrapper.EditorPresenter;
import com.zenvelor.editor.wrapper.IEditorView;
import com.zenvelor.editor.wrapper.gif.GifViewConfig;
import com.zenvelor.editor.wrapper.gif.SimpleGifConfigMaker;
import com.zenvelor.editor.wrapper.maker.NoAnimBaseConfig;
import com.zenvelor.editor.wrapper.maker.NoAnimIconConfig;
import com.zenvelor.editor.wrapper.maker.SimpleMarkConfigMaker;
import com.zenvelor.editor.wrapper.music.MusicCutConfig;
import com.zenvelor.editor.wrapper.music.RecordMusicConfig;
import com.zenvelor.editor.wrapper.music.SimpleMusicCutConfigMaker;
import com.zenvelor.timeline.StageInfo;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.ComPubMessage;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.register.RecFiltersRegister;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.commonbussiness.transit.model.TransitItemInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.DownloadUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.bean.FrameImageData;
import com.dortefen.wbvideoandroidapp.editor.bean.MusicResult;
import com.dortefen.wbvideoandroidapp.editor.bean.WaterMark;
import com.dortefen.wbvideoandroidapp.editor.filter.RecFilterConfigManager;
import com.dortefen.wbvideoandroidapp.editor.network.MusicListRequest;
import com.dortefen.wbvideoandroidapp.editor.popup.BaseOverlayerComponent;
import com.dortefen.wbvideoandroidapp.editor.popup.EditorPreviewPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.ColorBlock;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.ColorBlockManger;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.StickerLayout;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.StickerManager;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.gif.GifStickerView;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.RangeStickerLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑界面presenter，负责和view通信完成界面工作，同时维护数据
 */
public class EditorVideoPresenterEx extends EditorPresenter<IEditorView> {

    /**
     * 编辑后视频时长大于此则无法合成
     */
    public static long COMPOSE_LIMIT = 30 * 1000;
    private static final String TAG = "EditorVideoPresenterEx";
    //缩略图张数
    private static final int DEFAULT_THUMBS_COUNT = 13;
    /**
     * Fallback height for a file whose metadata gives no height, and the height getOutHeight
     * returns when either input side is zero.
     */
    private static final int DEFAULT_HIGTH_VIDEO = 1280;
    /**
     * Widest output allowed. initVideoParams scales a wider frame down to this width and rescales
     * the height through getOutHeight. It is also the fallback width when the file gives none.
     */
    private static final int DEFAULT_WIDTH_VIDEO = 720;
    /**
     * Starting background music volume. It is also the value setVolumOn restores if setVolumOff
     * has never run.
     */
    private static final float DEFAULT_VOLUM_MUSIC = 0.25f;
    /**
     * Starting volume of the video's own sound, restored in the same way as the music default.
     */
    private static final float DEFAULT_VOLUM_VIDEO = 0.5f;
    /**
     * One id for both the timeline music entry and the dynamic music action. Music is inserted and
     * removed by this id, so a new pick replaces the old background track instead of stacking on
     * it.
     */
    private static final String DEFAULT_MUSIC_ACTION_ID = "music";
    /**
     * Id of the watermark video action built in doInsertWaterMarkJson.
     */
    private static final String DEFAULT_WATERMARK_ACTION_ID = "watermark";
    /**
     * Id that links the watermark image resource to the image entry in the action inputs. Both
     * places must use the same string.
     */
    private static final String DEFAULT_WATERMARK_IMAGE_ID = "watermark_image";
    /**
     * JSON keys into the editor config. parseFirstVideoInfoFromJson walks timeline, then
     * stages[0], then degree to find the first clip's configured rotation.
     */
    private static final String JSON_KEY_TIMELINE = "timeline";
    private static final String JSON_KEY_TIMELINE_STARTPOINT = "start_point";
    private static final String JSON_KEY_TIMELINE_LENGTH = "length";
    private static final String JSON_KEY_TIMELINE_STAGE = "stages";
    private static final String JSON_KEY_TIMELINE_DEGREE = "degree";

    /**
     * Result codes for recording. Code 1 is sent when the chosen position already holds a
     * recording, code 2 when the free span is too short, and code 3 wraps errors from the audio
     * recorder through RecorderMusicListener.
     */
    public final static int RECORD_MUSIC_DEFAULT = 0;
    public final static int RECORD_MUSIC_FAIL_BY_HAVE_RECORD = 1;
    public final static int RECORD_MUSIC_FAIL_BY_UN_ACCEPTABLE = 2;
    public final static int RECORD_MUSIC_FAIL_BY_SDK = 3;

    /**
     * Key in mWaterMark for the bundled logo watermark. initWatermark writes that logo to
     * mWaterPath and registers it here.
     */
    public static final int MARK_TYPE_58 = 0;

    /**
     * Key for the entry with no watermark. Passing it to doInsertWaterMarkJson removes the
     * watermark instead of building one.
     */
    public static final int MARK_TYPE_NONE = -1;

    /**
     * Marker annotation for the watermark type ints passed to doInsertWaterMarkJson. It is kept
     * only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WatermarkType {}

    /**
     * Path of each recording inserted through doInsertRecordMusicJsonEx, in insertion order. The
     * list is handed to ComPubMessage when the project is saved.
     */
    private List<String> mRecordMusicList = new ArrayList<>();

    /**
     * Thumbnail frame size in dp. The constructor turns it into pixels. Because getOneScreenTime
     * treats each frame as one second, the frame width also sets the timeline scale.
     */
    public static final int THUMB_FRAME_WIDTH = 36;
    public static final int THUMB_FRAME_HEIGHT = 48;
    /**
     * Extracts and caches timeline thumbnails. It is created in the constructor from the same
     * config JSON as the base presenter.
     */
    private EditorThumbnailManager mThumbnailManager;
    private int mFrameWidth;
    private int mFrameHeight;

    // 伪单例
    private static EditorVideoPresenterEx mInstance;

    /**
     * Gets recording start, stop and error events. It is set through setRecordMusicListener, and
     * both the direct error reports and RecorderMusicListener read it at call time.
     */
    private IRecorderMusic mIRecorderMusicListener;

    /**
     * Returns the shared instance without creating it. The result is null before init and after
     * onDestroy, and the context argument is not used.
     */
    public static EditorVideoPresenterEx getInstance(Context context) {
        return mInstance;
    }


    /**
     * Creates the shared instance with double-checked locking on the class. Later calls return the
     * existing instance and ignore their arguments.
     */
    public static EditorVideoPresenterEx init(Context context, String outputInfo) {
        if (mInstance == null) {
            synchronized (EditorVideoPresenterEx.class) {
                if (mInstance == null) {
                    // Starts from the default filter config, so an empty outputInfo still yields a
                    // usable presenter.
                    JSONObject json = EditorFiltersRegister.getDefaultFilter(context);
                    if (!TextUtils.isEmpty(outputInfo)) {
                        try {
                            // A non-empty outputInfo replaces the default config. If it fails to
                            // parse, the exception is printed and the default config stays in use.
                            json = new JSONObject(outputInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The constructor passes the chosen JSON to EditorPresenter and to
                    // EditorThumbnailManager.
                    mInstance = new EditorVideoPresenterEx(json, context);
                }
            }
        }
        return mInstance;
    }

    // 最近一次请求到的音乐列表
    private MusicResult mLastAvailableMusicInfo;
    // 由view层记录当前选中的音乐名
    private String mSelectedMusicName;
    // 由view层记录当前选中的音乐地址
    private String mSelectedMusicPath;
    // 操作前上次选中的音乐名
    private String mLastPickMusicName;

    /**
     * 是否已添加背景音乐
     */
    private boolean videoMusicEdited = false;

    /**
     * 输出视频宽高
     */
    private int mFormatedWidth;
    /**
     * Output height in pixels. Together with mFormatedWidth it is set by initVideoParams and used
     * for covers, GIF preview size, EditorParameters and the save message.
     */
    private int mFormatedHeight;
    // 首个片段配置中的旋转角度
    private int mFirstVideoConfigDegree;

    /**
     * 资源路径
     */
    private String mMusicPath;
    /**
     * Cover file path. It carries a fresh id from createCoverID each time initBaseKeyPath runs, so
     * a later session writes a new file name.
     */
    private String mCoverPath;
    /**
     * Fixed file that initWatermark writes the logo PNG to. The watermark image resource points at
     * this path.
     */
    private String mWaterPath;
    /**
     * Folder for sticker PNGs from saveStickerViewBitmap. resetOriginalEditJson deletes it
     * recursively on a background thread.
     */
    private String mStickerPath;
    /**
     * Folder for GIF copies from saveGifToFile. It is cleared together with the sticker folder.
     */
    private String mGifPathBase;
    /**
     * Folder for composed output. initBaseKeyPath is the only place that creates a folder up
     * front; the other paths get their parents created when a file is first written.
     */
    private String mOutputPath;
    /**
     * Output height divided by width, set at the end of initVideoParams and passed to
     * InitFinishCallback.
     */
    private float mPreviewRatio;
    /**
     * 编辑界面音量参数
     */
    private float mMusicVolume = DEFAULT_VOLUM_MUSIC;
    /**
     * Video sound volume as last set. Several player callbacks push it to the engine again.
     */
    private float mVideoVolume = DEFAULT_VOLUM_VIDEO;

    /**
     * 编辑界面静音过程中，存储原来参数，在静音关闭时进行还原
     */
    private float mPreserveMusicVolume = DEFAULT_VOLUM_MUSIC;
    /**
     * Volumes saved by setVolumOff and restored by setVolumOn. A second setVolumOff before
     * setVolumOn overwrites them with zeros.
     */
    private float mPreserveVideoVolume = DEFAULT_VOLUM_VIDEO;

    /**
     * Player scaling mode. setPlayDisplayMode updates it, and it goes into EditorParameters and
     * ComPubMessage.
     */
    private int mCurrentDisplayMode = 1;


    /**
     * Watermark choices keyed by MARK_TYPE_NONE and MARK_TYPE_58, filled by initWatermark. The
     * insertion order of the LinkedHashMap is kept.
     */
    private final LinkedHashMap<Integer, WaterMark> mWaterMark = new LinkedHashMap<>();

    /**
     * Static sticker configs built by saveStickerViewBitmap. New entries are appended and stay
     * until clearStickerView empties the list.
     */
    private final List<NoAnimBaseConfig> mNoAnimIconConfigList = new ArrayList<>();
    // 使用Gif贴纸NoAnim动画
    private final List<GifViewConfig> mGifViewConfigList = new ArrayList<>();

    /**
     * Index of the focused stage. setPlaySpeed and refreshDataAfterSpeed use it to choose the
     * stage they change.
     */
    private int currentIndex = 0;


    /**
     * Whether the watermark is applied. openWatermark and closeWatermark change it only after the
     * base call reports success.
     */
    private boolean watermarkShowing = false;

    public boolean isWatermarkShowing() {
        return watermarkShowing;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 用于音乐相关
    ///////////////////////////////////////////////////////////////////////////

    // 音乐面板管理器
    private MusicPopViewManager mMusicPopViewManager;
    /**
     * Audio recorder created by initRecordMusic. Its events reach RecorderMusicListener.
     */
    private EditorAudioRecord mEditorAudioRecord;
    /**
     * Tracks recorded clips, their undo history and their timeline order. updateTimelineKeytime
     * and the recording methods need initRecordMusic to have run first.
     */
    private RecordMusicManager mRecordMusicManager;

    ///////////////////////////////////////////////////////////////////////////
    // 用于贴纸相关
    ///////////////////////////////////////////////////////////////////////////

    // 添加贴纸面板管理器
    private StickerPopViewManager mStickerPopViewManager;
    /**
     * Popup manager for GIF stickers. initVideoParams calls it, so initGifStickerPopup must run
     * before initData.
     */
    private GifStickerPopViewManager mGifStickerPopViewManager;
    private CoverPopViewManager mCoverPopViewManager;
    private EffectPopViewManager mEffectPopViewManager;
    // Tab页自定义布局
    private StickerLayout mStickerLayout;
    private StickerLayout mGifStickerLayout;
    private RangeStickerLayout mRangeStickerLayout;
    private RangeStickerLayout mGifRangeStickerLayout;
    /**
     * Holds the text sticker color blocks. initStickerPopup creates it, and saveStickerViewBitmap,
     * hideAllSticker and showAllSticker read it.
     */
    private StickerManager mTextStickerManager;
    /**
     * Holds the GIF sticker color blocks. initGifStickerPopup creates it.
     */
    private StickerManager mGifStickerManager;

    /**
     * Preview and sticker containers that the panel open and close animations move. They stay null
     * until initScalePreview.
     */
    private SquareLayout mPreviewerContainer;
    private SquareLayout mStickerContainer;
    /**
     * 是否需要适配
     */
    private boolean needAdaptiveView = false;

    /**
     * 弹出动画参数
     */
    private float translationpreview;
    /**
     * Scale and translation for the sticker panel, computed once by initPreviewAnimationData. Both
     * stay at 0 until onWindowFocusChanged has run.
     */
    private float scalePreview;

    /**
     * Effect panel values. The Y value is half the panel margin and is used in the adaptive branch
     * of openEffectViewAnimation.
     */
    private float translationpreview_effect;
    private float scalePreview_effect;
    private float translationpreviewY_effect;

    /**
     * Clip panel values, computed by initEditorPreviewAnimationData.
     */
    private float translationpreview_editor;
    private float scalePreview_editor;
    private float translationpreviewY_editor;

    /**
     * Music panel values, computed by initMusicPreviewAnimationData.
     */
    private float translationpreview_music;
    private float scalePreview_music;
    private float translationpreviewY_music;
    /**
     * True while onResume holds the transient audio focus it requested. onPause gives the focus
     * back only when this is set.
     */
    private boolean isPauseMusic = false;
    /**
     * Main-thread handler. The cover thread uses it to run resetOriginalEditJson back on the main
     * looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Listeners that get forwarded engine callbacks. The list is created on the first add, and
     * each callback returns early while it is still null.
     */
    private List<VideoPlayerListener> mVideoPlayerListeners;

    /// <editor-fold desc="初始化相关操作">
    private EditorVideoPresenterEx(JSONObject json, Context context) {
        // Parses the config in the base presenter before anything here reads getJsonObject or the
        // stages.
        super(json);
        // Kept for later use with resources, toasts, raw GIF resources and size lookups.
        mContext = context;
        // Starts with the default filter name, so doChangeFilterJson with that name returns false
        // until another filter is picked.
        mCurrentFilterName = EditorFiltersRegister.getDefaultFilterName();

        // Thumbnails are sized in pixels: 36 by 48 dp at density 3 gives 108 by 144 px.
        mThumbnailManager = EditorThumbnailManager.init(json);
        mFrameWidth = UIUtils.dip2px(context, THUMB_FRAME_WIDTH);
        mFrameHeight = UIUtils.dip2px(context, THUMB_FRAME_HEIGHT);
        mThumbnailManager.setThumbSize(mFrameWidth, mFrameHeight);


        // Used by onResume and onPause to take and give back audio focus.
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Shared color block manager. initColorBlockManger may assign it again, and onDestroy
        // destroys it.
        mColorBlockManger = ColorBlockManger.getInstance(context);
    }

    /**
     * Builds fresh parameters on each call from the current output size and display mode. Before
     * initData the width and height are 0.
     */
    public EditorParameters getEditorParameters() {
        return new EditorParameters.Builder().setWidth(mFormatedWidth).setHeight(mFormatedHeight)
                .setDisplayMode(mCurrentDisplayMode).build();
    }

    public int getFrameWidth() {
        return mFrameWidth;
    }

    public int getFrameHeight() {
        return mFrameHeight;
    }

    /**
     * 当前音量大小
     */
    public float getMusicVolume() {
        return mMusicVolume;
    }

    public float getVideoVolume() {
        return mVideoVolume;
    }

    public String getSelectedMusicName() {
        return mSelectedMusicName;
    }

    /**
     * Output width and height in pixels. Both are 0 until initData has set them.
     */
    public int getmFormatedWidth() {
        return mFormatedWidth;
    }

    public int getmFormatedHeight() {
        return mFormatedHeight;
    }

    public String getmWaterPath() {
        return mWaterPath;
    }

    public String getmStickerPath() {
        return mStickerPath;
    }

    /**
     * Start point and length of the edit timeline, both read from the base presenter.
     */
    public long getVideoStartpoint() {
        return getStartAt();
    }

    public long getVideoLength() {
        return getLength();
    }

    /**
     * 绑定预览容器和贴纸容器
     */
    public void initScalePreview(SquareLayout previewContainer, SquareLayout mStickerContainer, boolean need) {
        // Stored for the open and close animations. A null preview container makes all of them do
        // nothing.
        this.mPreviewerContainer = previewContainer;
        this.mStickerContainer = mStickerContainer;
        // Picks the adaptive branch, which calls SquareLayout.setScale instead of setting scaleX
        // and scaleY directly.
        needAdaptiveView = need;
    }

    /**
     * Shrinks the preview for the sticker panel. The pivot sits at the bottom centre, so the
     * bottom edge stays fixed while scale and translation are applied. The view is hidden during
     * the change and shown again at the end.
     */
    public void openStickerViewAnimation() {
        SquareLayout previewerContainer = mPreviewerContainer;
        if (previewerContainer != null) {
            previewerContainer.setVisibility(View.GONE);
            // A scale of exactly 1 skips the adaptive branch even when adaptation is on, so the
            // else branch runs with scale 1.
            if (needAdaptiveView && scalePreview != 1.0) {
                // A right shift by one halves the width, giving the centre. A pivot Y equal to the
                // height puts the pivot on the bottom edge.
                previewerContainer.setPivotX(previewerContainer.getWidth() >> 1);
                previewerContainer.setPivotY(previewerContainer.getHeight());
                mPreviewerContainer.setScale(scalePreview);
                // The adaptive path moves by half the computed translation, while the plain path
                // moves by all of it.
                mPreviewerContainer.setTranslationY(translationpreview / 2);
            } else {
                previewerContainer.setPivotX(previewerContainer.getWidth() >> 1);
                previewerContainer.setPivotY(previewerContainer.getHeight());
                mPreviewerContainer.setScaleX(scalePreview);
                mPreviewerContainer.setScaleY(scalePreview);
                mPreviewerContainer.setTranslationY(translationpreview);
            }

            // The sticker container always takes the plain scale and full translation, whichever
            // branch the preview used.
            if (mStickerContainer != null) {
                mStickerContainer.setPivotX(mStickerContainer.getWidth() >> 1);
                mStickerContainer.setPivotY(mStickerContainer.getHeight());
                mStickerContainer.setScaleX(scalePreview);
                mStickerContainer.setScaleY(scalePreview);
                mStickerContainer.setTranslationY(translationpreview);
            }
            previewerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps for the effect panel. In the adaptive case the preview moves up by half of the
     * 308 dp panel margin instead of by translationpreview_effect.
     */
    public void openEffectViewAnimation() {
        SquareLayout previewerContainer = mPreviewerContainer;
        if (previewerContainer != null) {
            previewerContainer.setVisibility(View.GONE);
            if (needAdaptiveView && scalePreview_effect != 1.0f) {
                previewerContainer.setPivotX(previewerContainer.getWidth() >> 1);
                previewerContainer.setPivotY(previewerContainer.getHeight());
                mPreviewerContainer.setScale(scalePreview_effect);
                mPreviewerContainer.setTranslationY(-translationpreviewY_effect);
            } else {
                previewerContainer.setPivotX(previewerContainer.getWidth() >> 1);
                previewerContainer.setPivotY(previewerContainer.getHeight());
                mPreviewerContainer.setScaleX(scalePreview_effect);
                mPreviewerContainer.setScaleY(scalePreview_effect);
                mPreviewerContainer.setTranslationY(translationpreview_effect);
            }
            if (mStickerContainer != null) {
                mStickerContainer.setPivotX(mStickerContainer.getWidth() >> 1);
                mStickerContainer.setPivotY(mStickerContainer.getHeight());
                mStickerContainer.setScaleX(scalePreview_effect);
                mStickerContainer.setScaleY(scalePreview_effect);
                mStickerContainer.setTranslationY(translationpreview_effect);
            }
            previewerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps for the clip panel, using the values from initEditorPreviewAnimationData.
     * Adaptive mode moves up by half of the 330 dp margin.
     */
    public void openClipViewAnimation() {
        SquareLayout previewerContainer = mPreviewerContainer;
        if (previewerContainer != null) {
            previewerContainer.setVisibility(View.GONE);
            if (needAdaptiveView && scalePreview_editor != 1.0f) {
                previewerContainer.setPivotX(previewerContainer.getWidth() >> 1);
                previewerContainer.setPivotY(previewerContainer.getHeight());
                mPreviewerContainer.setScale(scalePreview_editor);
                mPreviewerContainer.setTranslationY(-translationpreviewY_editor);
            } else {
                previewerContainer.setPivotX(previewerContainer.getWidth() >> 1);
                previewerContainer.setPivotY(previewerContainer.getHeight());
                mPreviewerContainer.setScaleX(scalePreview_editor);
                mPreviewerContainer.setScaleY(scalePreview_editor);
                mPreviewerContainer.setTranslationY(translationpreview_editor);
            }

            if (mStickerContainer != null) {
                mStickerContainer.setPivotX(mStickerContainer.getWidth() >> 1);
                mStickerContainer.setPivotY(mStickerContainer.getHeight());
                mStickerContainer.setScaleX(scalePreview_editor);
                mStickerContainer.setScaleY(scalePreview_editor);
                mStickerContainer.setTranslationY(translationpreview_editor);
            }
            previewerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps for the music panel. Adaptive mode moves up by half of the 289 dp margin.
     */
    public void openMusicViewAnimation() {
        SquareLayout previewerContainer = mPreviewerContainer;
        if (previewerContainer != null) {
            previewerContainer.setVisibility(View.GONE);
            if (needAdaptiveView && scalePreview_music != 1.0f) {
                previewerContainer.setPivotX(previewerContainer.getWidth() >> 1);
                previewerContainer.setPivotY(previewerContainer.getHeight());
                mPreviewerContainer.setScale(scalePreview_music);
                mPreviewerContainer.setTranslationY(-translationpreviewY_music);
            } else {
                previewerContainer.setPivotX(previewerContainer.getWidth() >> 1);
                previewerContainer.setPivotY(previewerContainer.getHeight());
                mPreviewerContainer.setScaleX(scalePreview_music);
                mPreviewerContainer.setScaleY(scalePreview_music);
                mPreviewerContainer.setTranslationY(translationpreview_music);
            }

            if (mStickerContainer != null) {
                mStickerContainer.setPivotX(mStickerContainer.getWidth() >> 1);
                mStickerContainer.setPivotY(mStickerContainer.getHeight());
                mStickerContainer.setScaleX(scalePreview_music);
                mStickerContainer.setScaleY(scalePreview_music);
                mStickerContainer.setTranslationY(translationpreview_music);
            }
            previewerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes any open animation. Pivots go to 0, scale to 1 and translations to 0 on both
     * containers. An adaptive container first gets setScale(0.99f), and then its scaleX and scaleY
     * are set back to 1.
     */
    public void closeViewAnimation() {
        SquareLayout previewerContainer = mPreviewerContainer;
        if (previewerContainer != null) {
            previewerContainer.setVisibility(View.GONE);
            if (needAdaptiveView) {
                mPreviewerContainer.setScale(0.99f);
            }
            mPreviewerContainer.setPivotX(0);
            mPreviewerContainer.setPivotY(0);
            mPreviewerContainer.setScaleX(1.0f);
            mPreviewerContainer.setScaleY(1.0f);
            mPreviewerContainer.setTranslationY(0);
            mPreviewerContainer.setTranslationX(0);
            if (mStickerContainer != null) {
                mStickerContainer.setPivotX(0);
                mStickerContainer.setPivotY(0);
                mStickerContainer.setScaleX(1.0f);
                mStickerContainer.setScaleY(1.0f);
                mStickerContainer.setTranslationY(0);
                mStickerContainer.setTranslationX(0);
            }
            previewerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null callback is ignored. Other callbacks go to the thumbnail manager.
     */
    public void addInitStateCallback(EditorThumbnailManager.InitializerCallback initializerCallback) {
        if (initializerCallback == null) {
            return;
        }
        mThumbnailManager.addInitStateCallback(initializerCallback);
    }

    /**
     * Gets the cover bitmap from certainCoverImage. It is called on the worker thread, not on the
     * main thread.
     */
    private CertainCoverCallback mCertainCover;

    /**
     * Only a non-null callback replaces the stored one, so passing null keeps the previous
     * callback.
     */
    public void addCertainCover(CertainCoverCallback callback) {
        if (callback != null) {
            mCertainCover = callback;
        }
    }

    /**
     * Called by refreshDataAfterSpeed after a speed change. It must be set before that method
     * runs.
     */
    private SpeedChangeThumbCallback mSpeedChangeThumbCallback;

    public void addSpeedChangeThumbCallback(SpeedChangeThumbCallback callback) {
        if (callback != null) {
            mSpeedChangeThumbCallback = callback;
        }
    }

    /**
     * The order matters. Paths come first because initWatermark writes to mWaterPath, and the
     * output size is computed last.
     */
    public void initData(final Context context, String videoPath, int canvasWidth, int canvasHeight, InitFinishCallback stickFinishCallback) {
        initBaseKeyPath(context);
        initWatermark(context);
        initVideoParams(videoPath, stickFinishCallback, canvasWidth, canvasHeight);
    }

    /**
     * Every resource path sits under the app cache folder. If getCacheDir returns null, all paths
     * stay null.
     */
    private void initBaseKeyPath(Context context) {
        File cache = context.getCacheDir();

        if (cache != null) {
            mMusicPath = cache.getAbsolutePath() + "/wbvideoapp_music/";
            // Each run makes a new cover file name, for example millis followed by eight random
            // digits and then .png.
            mCoverPath = cache.getAbsolutePath() + "/zenvelor_app_cover/" + createCoverID() + ".png";
            mWaterPath = cache.getAbsolutePath() + "/zenvelor_app_water/watermark_new.png";
            mStickerPath = cache.getAbsolutePath() + "/zenvelor_app_sticker/";
            mGifPathBase = cache.getAbsolutePath() + "/zenvelor_app_gif/";
            mOutputPath = cache.getAbsolutePath() + "/huangyeapp/composevideo/";
            // Only the output folder is created here. The music, sticker and GIF folders are
            // created later by the download and save helpers.
            File file = new File(mOutputPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    /**
     * An empty path returns at once, so neither the ratio callback nor the GIF preview size is
     * set.
     */
    private void initVideoParams(String path, InitFinishCallback stickFinishCallback, int canvasWidth, int canvasHeight) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Both canvas sizes must be other than -1 to be used. They are taken as they are, without
        // the 720 px cap.
        if (canvasWidth != -1 && canvasHeight != -1) {
            mFormatedWidth = canvasWidth;
            mFormatedHeight = canvasHeight;
        } else {

            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            int width;
            int height;
            int vdegree;
            try {
                retr.setDataSource(path);
                // extractMetadata returns strings. A file without these keys gets the default size
                // or a rotation of 0.
                width = EditorPreviewPresenterEx.parseMetadataInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), DEFAULT_WIDTH_VIDEO);
                height = EditorPreviewPresenterEx.parseMetadataInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), DEFAULT_HIGTH_VIDEO);
                vdegree = EditorPreviewPresenterEx.parseMetadataInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);
            } finally {
                try {
                    retr.release();
                } catch (Exception ignored) {
                }
            }

            // The first stage's configured degree must be read before it is added to the file
            // rotation, modulo 360. Example: file rotation 90 plus config degree 0 swaps width and
            // height. 270 plus 90 gives 360, which is not swapped; 270 plus 180 gives 90.
            parseFirstVideoInfoFromJson(getJsonObject());
            vdegree = ((vdegree + mFirstVideoConfigDegree) % 360 + 360) % 360;
            if (vdegree == 90 || vdegree == 270) {
                mFormatedWidth = height;
                mFormatedHeight = width;
            } else {
                mFormatedWidth = width;
                mFormatedHeight = height;
            }

            // Only widths above 720 are scaled. Example: 1080 by 1920 becomes 720 wide and
            // 720*1920/1080 = 1280 high, while 720 by 1280 stays unchanged.
            if (mFormatedWidth > DEFAULT_WIDTH_VIDEO) {
                mFormatedHeight = getOutHeight(mFormatedHeight, mFormatedWidth);
                mFormatedWidth = DEFAULT_WIDTH_VIDEO;
            }
        }
        // The ratio is height divided by width, so 720 by 1280 gives about 1.78. No ratio is
        // computed when the callback is null.
        if (stickFinishCallback != null) {
            mPreviewRatio = mFormatedHeight * 1.0f / (mFormatedWidth * 1.0f);
            stickFinishCallback.onVideoParamsFinish(mPreviewRatio);
        }

        // Passes the final output size to the GIF sticker popup. mGifStickerPopViewManager must
        // already be set.
        mGifStickerPopViewManager.initPreviewSize(mFormatedWidth, mFormatedHeight);
    }

    private void parseFirstVideoInfoFromJson(JSONObject json) {
        // Any failure is printed and leaves mFirstVideoConfigDegree as it was, which is 0 on a new
        // instance. Failures include a missing timeline, an empty stages array or a non-object
        // first stage.
        try {
            JSONObject timeline = json.getJSONObject(JSON_KEY_TIMELINE);
            // A missing stages key gives an empty array. getJSONObject(0) then throws, and the
            // catch below handles it.
            JSONArray stages = JsonUtil.getParameterFromJson(timeline, JSON_KEY_TIMELINE_STAGE, new JSONArray());
            JSONObject jsonObject = stages.getJSONObject(0);
            mFirstVideoConfigDegree = JsonUtil.getParameterFromJson(jsonObject, JSON_KEY_TIMELINE_DEGREE, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 一屏缩略图对应的视频时长
     */
    public long getOneScreenTime() {
        // Screen width divided by frame width gives the number of frames on one screen, at 1000 ms
        // per frame. Example: a 1080 px screen with 108 px frames is 10 frames, or 10000 ms.
        return (long) (UIUtils.getPhoneWidth(mContext) * 1.0 / mFrameWidth * 1000.0);
    }

    /**
     * 添加默认缩略图状态
     */
    public void addDefaultFrameState(String hashCode) {
        // Each thumbnail method is a no-op while mThumbnailManager is null.
        if (mThumbnailManager == null) {
            return;
        }
        mThumbnailManager.addDefaultFrameState(hashCode);
    }

    public void getDefaultVideoThumbs(long currSeekTime) {
        if (mThumbnailManager == null) {
            LogUtils.e(TAG, "getVideoThumbs mThumbnailManager is null");
            return;
        }
        // 截取到三屏之后为止
        long bigIdle = currSeekTime + getOneScreenTime() * 3;
        // Requests from the seek time to three screens ahead, capped at the timeline length.
        // Example: a 10000 ms screen, seek 5000 and length 20000 gives 5000 to 20000.
        long realMaxIdle = Math.min(bigIdle, getLength());
        mThumbnailManager.doGetDefaultVideoThumbs(currSeekTime, realMaxIdle, getStages());
    }

    public void addThumbsUpdateFlag(String hashCode, int position) {
        if (mThumbnailManager == null) {
            return;
        }
        mThumbnailManager.addThumbsUpdateFlag(hashCode, position);
    }

    public void getVideoThumbs(long currSeekTime) {
        if (mThumbnailManager == null) {
            LogUtils.e(TAG, "getVideoThumbs mThumbnailManager is null");
            return;
        }
        // 视频帧固定宽度，多呈现一个屏幕视频内容
        long screenTime = getOneScreenTime();
        long halfScreenTime = screenTime / 2;
        long idealMinIdle = currSeekTime - halfScreenTime - 1000;
        long idealMaxIdle = currSeekTime + halfScreenTime + screenTime;
        // Both ends are clamped to the timeline, so a seek near 0 starts at 0 and the end never
        // passes getLength().
        long realMinIdle = Math.max(0, idealMinIdle);
        long realMaxIdle = Math.min(idealMaxIdle, getLength());
        mThumbnailManager.doGetVideoThumbs(realMinIdle, realMaxIdle, getStages());
    }

    /**
     * 从指定时间开始截取一屏缩略图
     */
    public void getVideoThumbsFromWhen(long seekTime) {
        if (mThumbnailManager == null) {
            LogUtils.e(TAG, "getVideoThumbs mThumbnailManager is null");
            return;
        }
        long screenTime = getOneScreenTime();
        // Takes exactly one screen from seekTime. A negative seek becomes 0, but the end is still
        // computed from the raw seekTime.
        long realMinIdle = Math.max(0, seekTime);
        long realMaxIdle = Math.min(seekTime + screenTime, getLength());
        mThumbnailManager.doGetVideoThumbs(realMinIdle, realMaxIdle, getStages());
    }

    /**
     * 变速
     */
    public void speedThumbs(StageInfo info, int offset) {
        if (mThumbnailManager == null) {
            return;
        }
        // Each stage-changing thumbnail operation first calls refreshVideoInfo. That way the
        // sticker, GIF and cover popups and the recording manager see the new total length before
        // the thumbnails are rebuilt.
        refreshVideoInfo();
        mThumbnailManager.thumbsSpeed(info, offset);
    }

    /**
     * 删除缩略图
     */
    public void deleteThumbs(String ignorThumbHashCode) {
        if (mThumbnailManager == null) {
            return;
        }
        refreshVideoInfo();
        mThumbnailManager.thumbsDelete(ignorThumbHashCode);
    }

    /**
     * 分割
     */
    public void divideThumbs(String divideHashCode, List<StageInfo> subStages) {
        if (mThumbnailManager == null) {
            return;
        }
        refreshVideoInfo();
        mThumbnailManager.thumbsDivide(divideHashCode, subStages);
    }


    public void refreshCacheDataWhenDivide(int currIndex, List<StageInfo> subStages, List<FrameImageData> subCurrDatas, List<FrameImageData> subNextDatas) {
        if (mThumbnailManager == null) {
            return;
        }
        // Needs subStages to hold the stage at currIndex and the one after it. Their hashes key
        // the two cache lists passed in.
        mThumbnailManager.refreshCacheDataWhenDivide(subStages.get(currIndex).getStageHash(), subStages.get(currIndex + 1).getStageHash(),
                subCurrDatas, subNextDatas);
    }


    /**
     * 裁剪
     */
    public void clipThumbs(StageInfo newStage, boolean isLeft, int currInex) {
        if (mThumbnailManager == null) {
            return;
        }
        refreshVideoInfo();
        mThumbnailManager.thumbsClip(newStage, isLeft, currInex);
    }

    /**
     * 重录视频
     */
    public void reRecord(int index, int offset, List<StageInfo> subStages) {
        if (mThumbnailManager == null) {
            return;
        }
        refreshVideoInfo();
        mThumbnailManager.thumbsReplace(index, offset, subStages);

    }

    /**
     * 添加视频
     */
    public void addThumbs(int index, int offset, List<StageInfo> subStages) {
        if (mThumbnailManager == null) {
            return;
        }
        refreshVideoInfo();
        mThumbnailManager.thumbsAdd(index, offset, subStages);
    }

    /**
     * 转场缩略图
     */
    public void overLapTransThumbs(List<StageInfo> stageInfos) {
        if (mThumbnailManager == null) {
            return;
        }
        refreshVideoInfo();
        mThumbnailManager.thumbsOverlap(stageInfos);
    }

    /**
     * Rebuilds thumbnails from the given stage list after refreshing the length data.
     */
    public void resetThumbs(List<StageInfo> resetStageInfo) {
        if (mThumbnailManager == null) {
            return;
        }
        refreshVideoInfo();
        mThumbnailManager.thumbsReset(resetStageInfo);
    }

    public void refreshVideoInfo() {
        // Besides the thumbnail guard, updateTimelineKeytime expects mRecordMusicManager to be set
        // by initRecordMusic.
        if (mThumbnailManager == null) {
            return;
        }
        initVideoThumbnailInfo();
        updateTimelineKeytime();
    }

    /**
     * 清除当前正在更新缩略图标志
     */
    public void clearUpdateFlag(String hashCode) {
        if (mThumbnailManager == null) {
            return;
        }
        mThumbnailManager.clearUpdateFlag(hashCode);
    }

    /**
     * 当需要暂停提取缩略图，可以调用stopThumbnail
     */
    public void stopThumbnail(String requestStamp) {
        if (mThumbnailManager == null) {
            return;
        }
        mThumbnailManager.stopThumbnail(requestStamp);
    }

    /**
     * Adds up the absolute lengths of all stages, or gives 0 when there are no stages. Each popup
     * that exists gets the total. Example: stages of 3000 and 4500 give 7500.
     */
    public void initVideoThumbnailInfo() {
        long length = 0;
        List<StageInfo> stages = getStages();
        if (stages != null && stages.size() > 0) {
            for (StageInfo i : stages) {
                length += i.getAbsoluteLength();
            }
        }
        if (mStickerPopViewManager != null) {
            mStickerPopViewManager.initSeekDate(length);
        }
        if (mGifStickerPopViewManager != null) {
            mGifStickerPopViewManager.initSeekDate(length);
        }
        if (mCoverPopViewManager != null) {
            mCoverPopViewManager.initSeekDate(length);
        }
    }

    /**
     * Divides the absolute video start point by speed times 1000. Example: a start of 6000 at
     * speed 2 gives 3. A null stage gives 0.
     */
    public int getAbsPosOffset(StageInfo info) {
        if (info == null) {
            return 0;
        }
        return (int) (info.getAbsoluteVideoStartPoint() / (info.getSpeed() * 1000.0f));
    }


    /**
     * Measures the sticker panel. Translation is half the free screen height minus 135 dp, and it
     * is kept only when negative. Scale is the screen height minus 162 dp, divided by the canvas
     * height and capped at 1.
     */
    private void initPreviewAnimationData(Context context, View mParentView) {
        int screenHeight = UIUtils.getPhoneHeight(context);
        int canvasHeight = mParentView.getHeight();
        // Example at density 3 with a 2000 px screen and a 1600 px canvas: (400/2) - 405 = -205
        // px, so the preview moves up 205 px.
        int baseTranslationY = (int) (screenHeight - canvasHeight) / 2 - UIUtils.dip2px(context, 135);
        if (baseTranslationY >= 0) {
            translationpreview = 0;
        } else {
            translationpreview = baseTranslationY;
        }
        // With the same numbers, (2000 - 486) / 1600 gives a scale of about 0.946. A canvas short
        // enough to give a value of 1 or more is not scaled.
        float baseScale = (float) ((UIUtils.getPhoneHeight(context) - UIUtils.dip2px(context, 162)) / ((float) (canvasHeight)));
        if (baseScale < 1.0f) {
            scalePreview = baseScale;
        } else {
            scalePreview = 1.0f;
        }
    }

    /**
     * Measures the effect panel. It uses a 308 dp margin for translation and 330 dp for scale.
     */
    private void initEffectPreviewAnimationData(Context context, View mParentView) {
        int screenHeight = UIUtils.getPhoneHeight(context);
        int canvasHeight = mParentView.getHeight();
        int baseTranslationY = (int) (screenHeight - canvasHeight) / 2 - UIUtils.dip2px(context, 308);
        int fixedScreenHeight = screenHeight - UIUtils.dip2px(context, 308);
        if (baseTranslationY >= 0) {
            translationpreview_effect = 0;
        } else if (canvasHeight < fixedScreenHeight) {
            // A canvas shorter than the space left above the panel moves further by half the spare
            // height. Example: screen 2000, margin 924 and canvas 1000 give 500 - 924 = -424, then
            // -424 - 76/2 = -462.
            translationpreview_effect = baseTranslationY - (fixedScreenHeight - canvasHeight) / 2;
        } else {
            translationpreview_effect = baseTranslationY;
        }
        float baseScale = (float) ((UIUtils.getPhoneHeight(context) - UIUtils.dip2px(context, 330)) / ((float) (canvasHeight)));
        if (baseScale < 1.0f) {
            scalePreview_effect = baseScale;
        } else {
            scalePreview_effect = 1.0f;
        }
        // Half of the margin, rounded down by integer division. It is the lift used by the
        // adaptive branch of openEffectViewAnimation.
        translationpreviewY_effect = UIUtils.dip2px(context, 308) / 2;
    }


    /**
     * Measures the clip panel. One 330 dp margin sets the translation, the spare space and the
     * scale, so the scale is simply the space above the panel divided by the canvas height.
     */
    private void initEditorPreviewAnimationData(Context context, View mParentView) {

        int editorMargin = UIUtils.dip2px(context, 330);

        int screenHeight = UIUtils.getPhoneHeight(context);
        int canvasHeight = mParentView.getHeight();
        int baseTranslationY = (int) (screenHeight - canvasHeight) / 2 - editorMargin;
        int fixedScreenHeight = screenHeight - editorMargin;
        if (baseTranslationY >= 0) {
            translationpreview_editor = 0;
        } else if (canvasHeight < fixedScreenHeight) {
            // Float division keeps the half pixel here, where the effect and music versions drop
            // it through integer division.
            translationpreview_editor = baseTranslationY - (float) (fixedScreenHeight - canvasHeight) / 2;
        } else {
            translationpreview_editor = baseTranslationY;
        }
        float baseScale = (float) ((fixedScreenHeight) / ((float) (canvasHeight)));
        if (baseScale < 1.0f) {
            scalePreview_editor = baseScale;
        } else {
            scalePreview_editor = 1.0f;
        }
        translationpreviewY_editor = (float) editorMargin / 2;
    }


    /**
     * Measures the music panel. It uses a 289 dp margin for translation and 311 dp for scale, with
     * the same three translation cases as the effect panel.
     */
    private void initMusicPreviewAnimationData(Context context, View mParentView) {
        int screenHeight = UIUtils.getPhoneHeight(context);
        int canvasHeight = mParentView.getHeight();
        int baseTranslationY = (int) (screenHeight - canvasHeight) / 2 - UIUtils.dip2px(context, 289);
        int fixedScreenHeight = screenHeight - UIUtils.dip2px(context, 289);
        if (baseTranslationY >= 0) {
            translationpreview_music = 0;
        } else if (canvasHeight < fixedScreenHeight) {
            translationpreview_music = baseTranslationY - (fixedScreenHeight - canvasHeight) / 2;
        } else {
            translationpreview_music = baseTranslationY;
        }
        float baseScale = (float) ((UIUtils.getPhoneHeight(context) - UIUtils.dip2px(context, 311)) / ((float) (canvasHeight)));
        if (baseScale < 1.0f) {
            scalePreview_music = baseScale;
        } else {
            scalePreview_music = 1.0f;
        }
        translationpreviewY_music = UIUtils.dip2px(context, 289) / 2;
    }

    /// </editor-fold>

    /// <editor-fold desc="全局管理弹窗">
    private EditorOverlayerManager mOverlayerManager;

    /**
     * Each call replaces the overlay manager. showPopup, getPop, onBackPressed and the lifecycle
     * hooks do nothing until it exists.
     */
    public void initPopup(AppCompatActivity activity, ViewGroup container) {
        mOverlayerManager = new EditorOverlayerManager(activity, container);
    }

    public void showPopup(int popupType) {
        if (mOverlayerManager != null) {
            mOverlayerManager.showPopup(popupType);
        }
    }

    /**
     * Returns null while no overlay manager exists.
     */
    public <T extends BaseOverlayerComponent> T getPop(Class<T> clazz) {
        if (mOverlayerManager != null) {
            return mOverlayerManager.getPop(clazz);
        }
        return null;
    }

    /// </editor-fold>

    ///////////////////////////////////////////////////////////////////////////
    //  EditorVideoActivity 初始化操作
    ///////////////////////////////////////////////////////////////////////////
    private JSONObject mBeforeEditJson;

    public void startEdit() {
        // Snapshots the current edit JSON so that finishEdit can roll back.
        mBeforeEditJson = getCurrentVideoEditJson();
    }

    public void finishEdit(boolean isBackPressed) {
        // Only a back press restores the snapshot. A normal finish keeps the edits.
        if (isBackPressed) {
            // 还原编辑前的json
            loadJson(mBeforeEditJson, "before");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //  EditorVideo  封面操作
    ///////////////////////////////////////////////////////////////////////////

    private Bitmap mCoverBitmap;

    public Bitmap getCover(int mode, Bitmap cover) {
        // Fits a frame to the output size. Cross-multiplying the sides tests whether the cover is
        // relatively taller than the output. Mode 2 centre-crops to the output ratio, and any
        // other mode scales the frame to fit and centres it on an output-sized bitmap.
        int outBitmapHeight = cover.getHeight();
        int outBitmapWidth = cover.getWidth();
        Bitmap result;
        // Example: output 720 by 1280 and cover 1080 by 2400 give 1280*1080 - 720*2400 < 0, so the
        // cover counts as taller.
        if (mFormatedHeight * outBitmapWidth - mFormatedWidth * outBitmapHeight < 0) {
            if (mode == 2) {
                // Centre crop for that example: height 1080*1280/720 = 1920, with a top offset of
                // (2400 - 1920)/2 = 240.
                int exactlyHeight = cover.getWidth() * mFormatedHeight / mFormatedWidth;
                int exactlyY = (cover.getHeight() - cover.getWidth() * mFormatedHeight / mFormatedWidth) / 2;
                result = Bitmap.createBitmap(cover, 0, exactlyY, cover.getWidth(), exactlyHeight, null, false);
            } else {
                // Fit for that example: scale 1280/2400 = 0.533, scaled width 576, and side offset
                // (720 - 576)/2 = 72.
                int offSetX = (mFormatedWidth - outBitmapWidth * mFormatedHeight / outBitmapHeight) / 2;
                float scale = (float) mFormatedHeight / outBitmapHeight;
                result = BitmapUtils.getJointBitmap(cover, offSetX, 0, mFormatedWidth, mFormatedHeight, scale);
            }
        } else {
            // A cover relatively wider or of equal ratio is cropped across its width in mode 2.
            // Otherwise it is scaled by width and centred vertically.
            if (mode == 2) {
                int exactlyWidth = cover.getHeight() * mFormatedWidth / mFormatedHeight;
                int exactlyX = (cover.getWidth() - exactlyWidth) / 2;
                result = Bitmap.createBitmap(cover, exactlyX, 0, exactlyWidth, outBitmapHeight, null, false);
            } else {
                int offSetY = (mFormatedHeight - outBitmapHeight * mFormatedWidth / outBitmapWidth) / 2;
                float scale = (float) mFormatedWidth / outBitmapWidth;
                result = BitmapUtils.getJointBitmap(cover, 0, offSetY, mFormatedWidth, mFormatedHeight, scale);
            }
        }
        return result;
    }

    public boolean setVideoCover(Bitmap coverBitmap) {
        // Passing the same bitmap instance again returns false and changes nothing. A new bitmap
        // replaces the old one without recycling it.
        if (mCoverBitmap == coverBitmap) {
            return false;
        }
        mCoverBitmap = coverBitmap;
        return true;
    }

    public void clearVideoCover() {
        // Recycles and forgets the held cover. With no cover this does nothing.
        if (mCoverBitmap == null) {
            return;
        }
        mCoverBitmap.recycle();
        mCoverBitmap = null;
    }


    public void certainCoverImage() {
        // The current textures are cleared first. The snapshot below then holds the edit without
        // flattened sticker textures, and resetOriginalEditJson restores it later.
        clearTextureResource();
        try {
            // Copies by printing and reparsing, so later changes to the live edit JSON cannot
            // change the saved original.
            mCoverPopViewManager.setOriginalJson(new JSONObject(getCurrentVideoEditJson().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "certainCoverImage setOriginal json error:" + e.getMessage());
        }

        new Thread() {
            @Override
            public void run() {
                // On the worker thread it writes and applies the sticker and GIF textures, then
                // renders one frame at the selected time within the start and end of the timeline.
                long timeStamp = mCoverPopViewManager.getCurrSelectTimeStamp();
                JSONObject coverJson = getTextureResourceJson();
                try {
                    // If rendering throws, the error is logged and mCoverBitmap keeps whatever it
                    // held before.
                    mCoverBitmap = ZenveLorUtils.processBitmap(mFormatedWidth, mFormatedHeight, getStartAt(), getStartAt() + getLength(), timeStamp, coverJson);
                } catch (Exception e) {
                    Log.e(TAG, "certainCoverImage: " + e.getMessage());
                }
                // Runs on the worker thread with the new, previous or null bitmap. mCertainCover
                // must have been set through addCertainCover.
                mCertainCover.onCertainCover(mCoverBitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Restoring the original edit is posted to the main looper, after the
                        // callback has had the bitmap.
                        resetOriginalEditJson(getOriginalEditData());
                    }
                });
            }
        }.start();
    }


    ///////////////////////////////////////////////////////////////////////////
    //  EditorVideo 对外速度相关操作
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void setPlaySpeed(float speed) {
        // Image stages are not sped up. Other stages get the speed at the focused index.
        if (((StageInfo) getStages().get(currentIndex)).isImageType())
            return;
        setPlaySpeed(speed, currentIndex);
    }

    /**
     * 变速面板是否显示
     */
    private boolean speedPanelState = false;

    /**
     * Records whether the speed panel is open. Nothing in this class reads the flag besides its
     * getter.
     */
    public void setSpeedPanelState(boolean state) {
        speedPanelState = state;
    }

    public boolean getSpeedPanelState() {
        return speedPanelState;
    }

    ///////////////////////////////////////////////////////////////////////////
    //  工具方法
    ///////////////////////////////////////////////////////////////////////////

    private int getOutHeight(int outHeight, int outWidth) {
        // Scales the height to a 720 px width with integer maths. Example: 1920 high by 1080 wide
        // gives 720*1920/1080 = 1280. A zero side gives 1280.
        if (outHeight != 0 && outWidth != 0) {
            return ((DEFAULT_WIDTH_VIDEO * outHeight / outWidth));
        } else {
            return DEFAULT_HIGTH_VIDEO;
        }
    }


    public void setCurrentFouseIndex(int idx) {
        // Sets the stage that setPlaySpeed and refreshDataAfterSpeed act on.
        currentIndex = idx;
    }

    private static String createCoverID() {
        // A number from 1e8 up to, but not including, 2e8 prints as nine digits with a leading 1.
        // Dropping that digit keeps eight digits with their leading zeros. Example: random 0.0123
        // gives 101230000 and then 01230000.
        return System.currentTimeMillis() + String.valueOf((long) (1E8 * (1 + Math.random()))).substring(1);
    }

    ///////////////////////////////////////////////////////////////////////////
    //  进度seekbar相关操作
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 比例
     */
    public float getCurrentPlayPrecentage(long currentAt) {
        // Position as a fraction of the timeline. A negative time or a length of zero or less
        // gives 0, and times past the end give values above 1. Example: 15000 of 30000 gives 0.5.
        long duration = getLength();
        if (duration <= 0 || currentAt < 0) {
            return 0.f;
        } else {
            float percentage = currentAt / (duration * 1.0f);
            return percentage;
        }
    }

    public float getCurrentPlayPrecentage(long currentAt, long toUseLength) {
        // Adds toUseLength to the length first, so a stage that grew or shrank is reflected.
        // Example: length 20000 and -5000 give 15000, so 7500 maps to 0.5.
        long duration = getLength() + toUseLength;
        Log.e(TAG, "dealNewVideoAction:  getCurrentPlayPrecentage   duration " + duration + " diff " + toUseLength + " length " + getLength());
        if (duration <= 0 || currentAt < 0) {
            return 0.f;
        } else {
            float percentage = currentAt / (duration * 1.0f);
            return percentage;
        }
    }

    public long getPrecentagePlayerTime(float precentage) {
        long duration = getLength();
        // Turns a fraction back into milliseconds on the current length. Negative results become
        // 0, and fractions above 1 are not capped.
        long pos = (long) (precentage * duration);
        pos = pos > 0 ? pos : 0;
        return pos;
    }

    public int getUnitScend(int totalWidth) {
        // Pixels per second. The length is first reduced to whole seconds: 1000 px over 20500 ms
        // gives 1000/20 = 50.
        return (int) (totalWidth / (getLength() / 1000));
    }

    /**
     * 获取当前操作的时间，前后+1s
     */
    public long[] getStartAndFinishTime(long currenttime) {
        // Builds a two-second window around the time when it fits, or else shifts it. Example with
        // a 10000 ms total: 5000 gives 4000 to 6000, 9500 gives 8000 to 10000, and 500 gives 0 to
        // 2000. Time 500 with a 1200 ms total matches no case and returns null.
        long totaltime = getLength();
        long[] times = new long[2];
        if ((currenttime - 1000 >= 0) && (currenttime + 1000 <= totaltime)) {
            times[0] = currenttime - 1000;
            times[1] = currenttime + 1000;
        } else if ((currenttime - 1000 >= 0) && (currenttime + 1000 > totaltime)) {
            times[0] = totaltime - 2000;
            times[1] = totaltime;
        } else if ((currenttime - 1000 < 0) && (currenttime + 1000 <= totaltime)) {
            times[0] = 0;
            times[1] = 2000;
        } else {
            return null;
        }
        return times;
    }
    ///////////////////////////////////////////////////////////////////////////
    //  滤镜面板相关操作
    ///////////////////////////////////////////////////////////////////////////

    private String mCurrentFilterName;

    /**
     * 应用滤镜
     */
    public boolean doChangeFilterJson(String certainFilterName) {
        // An empty name or the current name returns false without touching the engine. A new name
        // is stored before changeGlobalFilter runs, and the result of that call is returned.
        if (TextUtils.isEmpty(certainFilterName) || (TextUtils.equals(mCurrentFilterName, certainFilterName))) {
            return false;
        }
        mCurrentFilterName = certainFilterName;
        return super.changeGlobalFilter(EditorFiltersRegister.getCertainFilter(certainFilterName), false);
    }

    /**
     * Context from init. It is used for resources, toasts, raw GIF streams and screen sizes.
     */
    private Context mContext;

    /**
     * Stores the shared music popup manager. onDestroy calls its ondestory.
     */
    public void initMusicPopup(Context context) {
        mMusicPopViewManager = MusicPopViewManager.getInstance(context);
    }


    @Override
    public void setVideoVolume(float volume) {
        // Stores the value before passing it on, so later player callbacks push the same volume
        // again.
        mVideoVolume = volume;
        super.setVideoVolume(volume);
    }

    @Override
    public void setMusicVolume(float volume) {
        // Same for music volume. The stored value is what the save message reports.
        mMusicVolume = volume;
        super.setMusicVolume(volume);
    }


    ///////////////////////////////////////////////////////////////////////////
    //  音乐面板相关操作
    ///////////////////////////////////////////////////////////////////////////

    public void setVolumOff() {
        // Mutes both tracks. The current levels are kept for setVolumOn, and the zeros are pushed
        // to the base presenter.
        mPreserveMusicVolume = mMusicVolume;
        mMusicVolume = 0.0f;
        mPreserveVideoVolume = mVideoVolume;
        mVideoVolume = 0.0f;
        super.setMusicVolume(0.0f);
        super.setVideoVolume(mVideoVolume);
        super.setMusicVolume(mMusicVolume);
        super.setVideoVolume(mVideoVolume);
    }

    public void setVolumOn() {
        // Restores the levels saved by the last setVolumOff, or the defaults if it never ran.
        mMusicVolume = mPreserveMusicVolume;
        mVideoVolume = mPreserveVideoVolume;
        super.setMusicVolume(mMusicVolume);
        super.setVideoVolume(mVideoVolume);
    }

    /**
     * 设置当前选中的音乐
     */
    public boolean setSelectedMusic(String name, String path) {
        // Picking the same name again returns false. Otherwise the local path is the music folder
        // plus the file name DownloadUtil derives from the URL.
        if (TextUtils.equals(mSelectedMusicName, name)) {
            return false;
        }
        mSelectedMusicName = name;
        mSelectedMusicPath = mMusicPath + DownloadUtil.get().getNameFromUrl(path);
        return true;
    }

    /**
     * 检查歌曲的请求地址对应的下载文件是否存在
     */
    public boolean checkIsMusicDownloaded(String songUrl) {
        // Looks for the URL's derived file name among the plain files in the music folder. A
        // missing folder gives an empty list and so false.
        ArrayList<String> musicFileNames = getListFiles(mMusicPath);
        String musicFileName = DownloadUtil.get().getNameFromUrl(songUrl);
        return musicFileNames.contains(musicFileName);
    }

    /**
     * 网络请求
     */
    public void getAvailableMusic(final OnRequestCallback<MusicResult> callback) {
        // A null callback makes no request. A cached list is delivered at once, and the network
        // request still runs, so the callback can fire twice.
        if (callback == null) {
            return;
        }
        if (mLastAvailableMusicInfo != null) {
            callback.onResult(mLastAvailableMusicInfo, true, "");
        }
        new MusicListRequest().getData(new BaseRequestAsyncService.RequestResponse<MusicResult>() {

            @Override
            public void onSuccess(int code, String requestId, MusicResult data) {
                // Only code 0 updates the cache. Other codes pass the returned data with result
                // false and the message "false".
                if (code == 0) {
                    mLastAvailableMusicInfo = data;
                    callback.onResult(mLastAvailableMusicInfo, true, "");
                } else {
                    callback.onResult(data, false, "false");
                }
            }
        });
    }


    /**
     * 调用模块中独立下载组件
     */
    public void doDownloadMusicAction(String songUrl, final DownloadCallback callback) {
        // Forwards every download event to the given callback. A null callback just drops them.
        DownloadUtil.OnDownloadListener downloadListener = new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(Object requestStamp, Object reason, String outPath) {
                if (callback != null) {
                    callback.onSuccess(requestStamp, reason, outPath);
                }
            }

            // 下载进度
            @Override
            public void onDownloading(final int progress) {
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }

            // 下载失败
            @Override
            public void onDownloadFailed(Object reason) {
                if (callback != null) {
                    callback.onFailed(reason);
                }
            }
        };
        // Files land in the music folder that setSelectedMusic and checkIsMusicDownloaded look in.
        DownloadUtil.get().download(songUrl, "/wbvideoapp_music/", null, null, downloadListener);
    }

    /**
     * 移出背景音乐配置，并直接应用此配置
     *
     * @return 操作是否成功，失败或者多次重复操作时则返回false
     */
    @Deprecated
    public boolean doRemoveMusicJson() {
        // Removes background music by rebuilding the whole JSON and reloading it. This differs
        // from doRemoveMusicJsonEx, which deletes the action by id. With no music added it returns
        // false.
        if (!videoMusicEdited) {
            return false;
        }
        JSONObject jsonObject;
        try {
            if (getCurrentVideoEditJson() == null) {
                mSelectedMusicName = mLastPickMusicName;
                return false;
            }
            // A copy by reparsing, so failed edits never touch the live JSON. Any failure rolls
            // mSelectedMusicName back to the last applied pick.
            jsonObject = new JSONObject(getCurrentVideoEditJson().toString());
        } catch (JSONException e) {
            mSelectedMusicName = mLastPickMusicName;
            return false;
        }

        JSONObject resource = JsonUtil.getParameterFromJson(jsonObject, "resource", new JSONObject());
        JSONObject timeline = JsonUtil.getParameterFromJson(jsonObject, "timeline", new JSONObject());
        JSONObject actions = JsonUtil.getParameterFromJson(jsonObject, "actions", new JSONObject());

        if (JsonUtil.hasParameter(resource, "audio")) {
            resource.remove("audio");
        }

        if (JsonUtil.hasParameter(timeline, DEFAULT_MUSIC_ACTION_ID)) {
            timeline.remove(DEFAULT_MUSIC_ACTION_ID);
        }

        // The reload is tagged "none_music". Only a successful load clears videoMusicEdited and
        // accepts the current name.
        if (loadJson(jsonObject, "none_music")) {
            mLastPickMusicName = mSelectedMusicName;
            videoMusicEdited = false;
        } else {
            mSelectedMusicName = mLastPickMusicName;
            return false;
        }
        return true;
    }

    /**
     * Adds background music by rebuilding the JSON. Any old audio resource and music timeline
     * entry are removed first, then one resource and one timeline entry are added, and the result
     * is reloaded.
     */
    @Deprecated
    public boolean doInsertMusicJson() {
        JSONObject jsonObject;
        try {
            if (getCurrentVideoEditJson() == null) {
                mSelectedMusicName = mLastPickMusicName;
                return false;
            }
            jsonObject = new JSONObject(getCurrentVideoEditJson().toString());
        } catch (Exception e) {
            mSelectedMusicName = mLastPickMusicName;
            return false;
        }

        JSONObject resource = JsonUtil.getParameterFromJson(jsonObject, "resource", new JSONObject());
        JSONObject timeline = JsonUtil.getParameterFromJson(jsonObject, "timeline", new JSONObject());
        JSONObject actions = JsonUtil.getParameterFromJson(jsonObject, "actions", new JSONObject());

        if (JsonUtil.hasParameter(resource, "audio")) {
            resource.remove("audio");
        }

        if (JsonUtil.hasParameter(timeline, DEFAULT_MUSIC_ACTION_ID)) {
            timeline.remove(DEFAULT_MUSIC_ACTION_ID);
        }


        try {
            JSONArray audios = new JSONArray();
            JSONObject localAudio = new JSONObject();
            // The resource id "1" must match resource_id in the timeline entry below. The track
            // starts at time 0.
            localAudio.put("id", "1");
            localAudio.put("name", mSelectedMusicName);
            localAudio.put("path", mSelectedMusicPath);
            audios.put(localAudio);
            resource.put("audio", audios);

            JSONObject defaultMusic = new JSONObject();
            defaultMusic.put("id", DEFAULT_MUSIC_ACTION_ID);
            defaultMusic.put("resource_id", "1");
            defaultMusic.put("start_point", "0");
            JSONArray timelineMusic = new JSONArray();
            timelineMusic.put(defaultMusic);
            timeline.put(DEFAULT_MUSIC_ACTION_ID, timelineMusic);

        } catch (Exception e) {
            mSelectedMusicName = mLastPickMusicName;
            return false;
        }

        // The reload is tagged with the music name. On failure the name rolls back and false is
        // returned.
        if (loadJson(jsonObject, mSelectedMusicName)) {
            mLastPickMusicName = mSelectedMusicName;
            videoMusicEdited = true;
        } else {
            mSelectedMusicName = mLastPickMusicName;
            return false;
        }
        return true;
    }

    /**
     * 移出背景音乐配置，并直接应用此配置
     *
     * @return 操作是否成功，失败或者多次重复操作时则返回false
     */
    public boolean doRemoveMusicJsonEx() {
        // Deletes the dynamic music action by the shared id. Success accepts the current name and
        // marks the music removed, while failure rolls the name back.
        if (!videoMusicEdited) {
            return false;
        }
        if (startDynamicMusicDel(DEFAULT_MUSIC_ACTION_ID)) {
            mLastPickMusicName = mSelectedMusicName;
            videoMusicEdited = false;
        } else {
            mSelectedMusicName = mLastPickMusicName;
            return false;
        }
        return true;
    }


    /**
     * 插入背景音乐配置，并直接应用此配置
     */
    public boolean doInsertMusicJsonEx(long cutStartAt) {
        // Builds a music-cut config from the selected name and path, starting at cutStartAt in the
        // track.
        JSONObject jsonObject = SimpleMusicCutConfigMaker.creatMusicCutJson(new MusicCutConfig(mSelectedMusicName, mSelectedMusicPath, cutStartAt));
        Log.e(TAG, "doInsertMusicJsonEx: " + jsonObject);
        if (jsonObject != null) {

            // The old action is deleted before the new one is added, so at most one action with
            // this id exists.
            startDynamicMusicDel(DEFAULT_MUSIC_ACTION_ID);
            startDynamicMusicAdd(jsonObject);
            videoMusicEdited = true;
            mLastPickMusicName = mSelectedMusicName;
        } else {
            // If no JSON was built, only the name rolls back. The method returns true on both
            // paths.
            mSelectedMusicName = mLastPickMusicName;
        }
        return true;

    }

    public boolean doInsertRecordMusicJsonEx(String recordPath, long startTime, long endTime) {
        // Each recording path is kept for the save message. The dynamic music action is added only
        // when its JSON builds.
        mRecordMusicList.add(recordPath);
        RecordMusicConfig recordMusicConfig = new RecordMusicConfig(recordPath, recordPath, startTime, endTime);
        JSONObject jsonObject = SimpleMusicCutConfigMaker.creatMusicCutJson(recordMusicConfig);
        if (jsonObject != null) {
            startDynamicMusicAdd(jsonObject);
        }
        // The recording manager keeps three records: the clip, an undo entry used by
        // doRevertRecordMusicEdit, and its place in the timeline order.
        if (mRecordMusicManager != null) {
            mRecordMusicManager.addMusicRecord(recordMusicConfig);
            mRecordMusicManager.addOperationRecord(recordMusicConfig);
            mRecordMusicManager.addRecordMusicTimelineOrder(recordMusicConfig);
        }
        return true;
    }


    /**
     * When false, reprepare calls are dropped and logged instead of reaching the base presenter.
     */
    private boolean canReprepare = true;

    public void setCanReprepare(boolean canReprepare) {
        this.canReprepare = canReprepare;
    }

    @Override
    public void reprepare() {
        if (canReprepare) {
            super.reprepare();
        } else {
            Log.e("debugtag", "reprepare:阻挡了一次重播 ");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 对外滤镜操作
    ///////////////////////////////////////////////////////////////////////////

    public boolean doChangeOtherFilterJson(int TYPE) {
        // A type of -1 picks the default filter from RecFiltersRegister, and any other type picks
        // the filter registered for it. Errors are logged, and the result is always true.
        try {
            super.changeGlobalFilter(-1 == TYPE ?
                            RecFiltersRegister.getDefaultFilter() :
                            RecFiltersRegister.getCertainFilter(TYPE),
                    false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doChangeFilterJson:切换滤镜失败-普通滤镜");
        }
        return true;
    }

    /**
     * 根据钥匙，修改对应的滤镜调试参数，并应用滤镜json配置
     */
    public String updateFilterFeature(String element, String feature) {
        // Applies each non-empty key and value from the tuning config as a feature parameter. In
        // both branches it returns the element's current config value from RecFilterConfigManager.
        LinkedHashMap<String, String> configMap = RecFilterConfigManager.getCertainConfig(element, feature);
        if (configMap == null || configMap.isEmpty()) {
            return RecFilterConfigManager.getCertainConfigValue(element);
        } else {
            for (Map.Entry<String, String> entry : configMap.entrySet()) {
                String paramKey = entry.getKey();
                String paramValue = entry.getValue();
                if (!TextUtils.isEmpty(paramKey)) {
                    updateFeatureParams(paramKey, paramValue);
                }
            }
            return RecFilterConfigManager.getCertainConfigValue(element);
        }
    }

    public String getFilterFeatureValue(String element) {
        return RecFilterConfigManager.getCertainConfigValue(element);
    }

    /**
     * An empty LUT path returns false. Otherwise the LUT filter is applied, failures are only
     * logged, and true is returned.
     */
    public boolean doChangePeopleFilterJson(String lutConfig, String element) {
        if (TextUtils.isEmpty(lutConfig)) {
            return false;
        }
        try {
            super.changeGlobalFilter(getLutJson(lutConfig, element), false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doChangeFilterJson:切换滤镜失败-普通滤镜" + e.getMessage());
        }
        return true;
    }

    public JSONObject getLutJson(String lutConfig, String element) {
        // A null path gives null. Any other path, even an empty one, goes to the JSON builder.
        if (lutConfig == null) {
            return null;
        } else {
            return craetLutJson(lutConfig, element);
        }
    }


    /**
     * 构建lut滤镜的json配置
     */
    private JSONObject craetLutJson(String lutConfig, String element) {
        // Builds a full editor JSON with one LUT image resource and one Lut3DAction that reads it
        // over the whole timeline. A JSONException is printed and the partly built object is
        // returned.
        JSONObject editorJson = new JSONObject();
        JSONObject resource = new JSONObject();
        JSONObject actions = new JSONObject();
        JSONArray videoActions = new JSONArray();
        JSONArray images = new JSONArray();
        // lut动作的输入可以是图片也可以是视频action
        JSONArray inputs = new JSONArray();

        try {
            // 定义1个滤镜资源
            JSONObject lut = new JSONObject();
            lut.put("id", "1");
            lut.put("name", RecFilterConfigManager.getCertainConfigSubname(element));
            lut.put("path", lutConfig);
            lut.put("type", "lut");
            images.put(lut);
            // 定义lut动作
            JSONObject lutaction = new JSONObject();
            lutaction.put("id", "1");
            lutaction.put("name", "Lut3DAction");
            // 滤镜参数
            lutaction.put("lut_strength", RecFilterConfigManager.getCertainConfigValue(element));

            JSONObject inputimage = new JSONObject();//可以是视频或者图片类型
            inputimage.put("type", "image");
            // This input refers to the LUT image resource by its id "1".
            inputimage.put("id", "1");
            inputs.put(inputimage);
            lutaction.put("inputs", inputs);
            //设置滤镜的时长
            JSONObject timeline = new JSONObject();
            timeline.put("base", "timeline");
            timeline.put("from_end", false);
            // "0%" and "100%" make the action cover the whole timeline, whatever its length.
            timeline.put("start_point", "0%");
            timeline.put("length", "100%");
            lutaction.put("timeline", timeline);
            //添加1个滤镜资源
            resource.put("image", images);
            //添加1个lut动作
            videoActions.put(lutaction);
            actions.put("video_actions", videoActions);
            //构建完整json配置
            editorJson.put("json_version", "2.2.0.0");
            editorJson.put("resource", resource);
            editorJson.put("actions", actions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return editorJson;
    }

    ///////////////////////////////////////////////////////////////////////////
    //  水印相关操作
    ///////////////////////////////////////////////////////////////////////////

    private long revertLength;

    public void setRevertLength(long revertLength) {
        // Timeline length used when sticker times are reverted. saveStickTimeInfo also sets it.
        this.revertLength = revertLength;
    }


    public void autoSwitchWatermark(WatermarkOperateCallback watermarkOperateCallback) {
        // Toggles based on watermarkShowing. The callback hears the new state only after the base
        // call succeeds.
        if (watermarkShowing) {
            closeWatermark(watermarkOperateCallback);
        } else {
            openWatermark(watermarkOperateCallback);
        }
    }

    private void openWatermark(WatermarkOperateCallback watermarkOperateCallback) {
        if (doInsertWaterMarkJson(MARK_TYPE_58)) {
            watermarkShowing = true;
            if (watermarkOperateCallback != null) {
                watermarkOperateCallback.onStateChange(true);
            }
        }
    }

    private void closeWatermark(WatermarkOperateCallback watermarkOperateCallback) {
        if (doRemoveWaterMarkJson()) {
            watermarkShowing = false;
            if (watermarkOperateCallback != null) {
                watermarkOperateCallback.onStateChange(false);
            }
        }
    }


    private void initWatermark(Context context) {

        if (context == null) {
            return;
        }
        WaterMark noneWater = new WaterMark();
        noneWater.setName("无水印");
        // The entry with no watermark has a name but no path.
        mWaterMark.put(MARK_TYPE_NONE, noneWater);
        // 准备1个水印资源
        Drawable logo_bitmap = ResourcesCompat.getDrawable(context.getResources(), R.drawable.watermark_new, null);
        // The drawable must be a BitmapDrawable for this cast to hold.
        Bitmap logo_bitmap_real = ((BitmapDrawable) logo_bitmap).getBitmap();
        // The result of writing the file is not checked. The watermark entry below points at the
        // path either way.
        saveBitmap(logo_bitmap_real, mWaterPath);

        WaterMark water = new WaterMark();
        water.setName("ExampleBrand");
        water.setPath(mWaterPath);
        mWaterMark.put(MARK_TYPE_58, water);

    }

    private boolean doRemoveWaterMarkJson() {
        // Passing null to the base removes the global watermark.
        return super.changeGlobalWatermark(null, false);
    }

    private boolean doInsertWaterMarkJson(@WatermarkType int type) {

        // The no-watermark type takes the removal path instead of building JSON.
        if (type == MARK_TYPE_NONE) {
            return doRemoveWaterMarkJson();
        }

        // An unknown type gives null here. The first use of water then throws inside the try
        // block, so the method returns false.
        WaterMark water = mWaterMark.get(type);
        JSONObject editorJson = new JSONObject();
        // editorJson starts empty, so these lookups give fresh objects. They are attached
        // explicitly further down.
        JSONObject resource = JsonUtil.getParameterFromJson(editorJson, "resource", new JSONObject());
        JSONObject actions = JsonUtil.getParameterFromJson(editorJson, "actions", new JSONObject());
        JSONArray videoActions = JsonUtil.getParameterFromJson(actions, "video_actions", new JSONArray());
        try {
            // 准备1个水印资源
            JSONObject water_json = new JSONObject();
            water_json.put("id", DEFAULT_WATERMARK_IMAGE_ID);
            water_json.put("name", water.getName());
            water_json.put("path", water.getPath());
            JSONArray images = new JSONArray();
            images.put(water_json);
            resource.put("image", images);
            editorJson.put("resource", resource);
            //定义1个水印视频动作
            JSONObject waterkmarkaction = new JSONObject();
            waterkmarkaction.put("id", DEFAULT_WATERMARK_ACTION_ID);
            waterkmarkaction.put("name", "WatermarkAction");
            //设置水印的时长
            JSONObject timeline = new JSONObject();
            timeline.put("base", "timeline");
            timeline.put("from_end", false);
            timeline.put("start_point", "0%");
            timeline.put("length", "100%");
            //添加时长到水印中
            waterkmarkaction.put("timeline", timeline);
            //设置水印的位置和大小
            JSONObject imagePropertys = new JSONObject();
            imagePropertys.put("type", "image");
            imagePropertys.put("id", DEFAULT_WATERMARK_IMAGE_ID);
            // Position, anchor and scale values for the watermark image entry as the engine takes
            // them. hiden_direct_center is set to true.
            imagePropertys.put("x", 0.07);
            imagePropertys.put("y", 0.1);
            imagePropertys.put("anchor_x", 0);
            imagePropertys.put("anchor_y", 0);
            imagePropertys.put("scale_width", 0.12);
            imagePropertys.put("scale_height", 0.12);
            imagePropertys.put("hiden_direct_center", true);
            JSONArray inputprotys = new JSONArray();
            // The inputs hold an empty object first and then the image properties. Both refer to
            // the watermark through DEFAULT_WATERMARK_IMAGE_ID in the image entry.
            JSONObject inputvideo = new JSONObject();//可以是视频或者图片类型
            inputprotys.put(inputvideo);
            inputprotys.put(imagePropertys);
            waterkmarkaction.put("inputs", inputprotys);
            videoActions.put(waterkmarkaction);
            actions.put("video_actions", videoActions);
            editorJson.put("actions", actions);
        } catch (Exception e) {
            return false;
        }
        // Applied as the global watermark without being written into the base edit JSON here. The
        // false flag matches the other global changes.
        return super.changeGlobalWatermark(editorJson, false);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 普通贴纸相关操作
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 绑定贴纸布局
     */
    public void attachStickerViewLayout(StickerLayout stickerViewLayout) {
        // Must be attached before initStickerPopup. onWindowFocusChanged also measures the panel
        // animations from this layout's height.
        mStickerLayout = stickerViewLayout;
    }

    public void attachRangeStickerLayout(RangeStickerLayout rangeStickerLayout) {
        mRangeStickerLayout = rangeStickerLayout;
    }

    public void initStickerPopup(Context context) {
        // Without both layouts it logs and returns, leaving the text sticker managers null.
        if (mStickerLayout == null || mRangeStickerLayout == null) {
            LogUtils.e(TAG, "请先绑定贴纸布局");
            return;
        }
        mStickerPopViewManager = StickerPopViewManager.getInstance(context);
        // A new StickerManager is made on each call and linked to both layouts through the popup
        // manager.
        mTextStickerManager = new StickerManager(context);
        mStickerPopViewManager.attachManagerAndLayoutView(mTextStickerManager, mStickerLayout, mRangeStickerLayout);
    }

    public void initEffectPopup(Context context) {
        // Stores the shared effect popup manager. finishRemoveStick and saveStickTimeInfo read its
        // effects.
        mEffectPopViewManager = EffectPopViewManager.getInstance(context);
    }

    public void initColorBlockManger(Context context) {
        mColorBlockManger = ColorBlockManger.getInstance(context);
    }

    public void initRecordMusic(Context context) {
        // Sets the recording manager and a recorder whose events reach mIRecorderMusicListener
        // through RecorderMusicListener.
        mRecordMusicManager = RecordMusicManager.getInstance(context);
        mEditorAudioRecord = new EditorAudioRecord(new RecorderMusicListener());
    }

    public void updateTimelineKeytime() {
        // The length field holds the end point, start plus length, not the length itself. Both
        // values are also pushed to the recording manager.
        starttime = getStartAt();
        length = getStartAt() + getLength();
        mRecordMusicManager.setTimelineKeytime(getStartAt(), getStartAt() + getLength());
    }

    private Bitmap createBitmap(View stickerView) {
        // Tries the view's drawing cache first. If none exists, it draws the view into a new ARGB
        // bitmap of its current size. A null view gives null.
        Bitmap bitmap = null;
        if (stickerView != null) {
            stickerView.buildDrawingCache();
            bitmap = stickerView.getDrawingCache();
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                stickerView.draw(canvas);
            }
        }
        return bitmap;
    }

    /**
     * 保存贴纸到本地视图
     */
    private boolean saveStickerViewBitmap() {
        // Writes each text sticker view to a PNG named with time and index, and adds a config with
        // id index+"id", centre 0.5 and 0.5, scale 1 and the block's time span.
        List<ColorBlock> colorBlocks = mTextStickerManager.getStickerList();
        for (int i = 0; i < colorBlocks.size(); i++) {
            ColorBlock colorBlock = colorBlocks.get(i);
            String qrpath = mStickerPath + System.currentTimeMillis() + "_" + i + "_stricker.png";
            Bitmap bitmap = createBitmap(colorBlock.getmStickerView());
            // Stops at the first view that yields no bitmap and returns false. Configs added
            // before that point stay in the list.
            if (bitmap == null) {
                return false;
            }
            saveBitmap(bitmap, qrpath);
            NoAnimIconConfig config = new NoAnimIconConfig(i + "id", "sticker", qrpath, 0.5f, 0.5f, 1, 1, colorBlock.getStartTime(), colorBlock.getFinishTime());
            mNoAnimIconConfigList.add(config);
        }
        return true;
    }

    public void clearStickerView() {
        // Empties the static sticker config list and then calls the texture update.
        mNoAnimIconConfigList.clear();
        updateStickerViewTexture();
    }

    /**
     * 更新贴纸贴图
     */
    private void updateStickerViewTexture() {
        // Only a non-empty list is sent to the engine.
        if (mNoAnimIconConfigList.size() > 0) {
            super.updateTextTexture(SimpleMarkConfigMaker.createNoAnim(mNoAnimIconConfigList), false);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //  Gif贴纸相关操作
    ///////////////////////////////////////////////////////////////////////////

    public void attachGifStickerViewLayout(StickerLayout gifStickerViewLayout) {
        // Must be attached with the GIF range layout before initGifStickerPopup.
        mGifStickerLayout = gifStickerViewLayout;
    }

    public void attachGifRangeStickerLayout(RangeStickerLayout gifRangeStickerLayout) {
        mGifRangeStickerLayout = gifRangeStickerLayout;
    }

    public void initGifStickerPopup(Context context) {
        // Without both layouts it logs and returns, and initVideoParams then has no GIF popup
        // manager.
        if (mGifStickerLayout == null || mGifRangeStickerLayout == null) {
            LogUtils.e(TAG, "请先绑定Gif贴纸布局");
            return;
        }
        mGifStickerPopViewManager = GifStickerPopViewManager.getInstance(context);
        mGifStickerManager = new StickerManager(context);
        mGifStickerPopViewManager.attachManagerAndLayoutView(mGifStickerManager, mGifStickerLayout, mGifRangeStickerLayout);
    }

    public void initCoverStickerPopup(Context context) {
        // The cover popup manager keeps the selected frame time and the original JSON snapshot.
        mCoverPopViewManager = CoverPopViewManager.getInstance(context);
    }


    /**
     * 将Gif贴纸的布局存入Gif缓存文件夹中
     */
    private boolean saveGifToFile() {
        // Copies each GIF sticker's raw resource to a new file and adds a config with its offset,
        // uniform scale, rotation and time span. Any exception, or a failed copy, returns false.
        List<ColorBlock> colorBlocks = mGifStickerManager.getStickerList();
        try {
            for (int i = 0; i < colorBlocks.size(); i++) {
                ColorBlock colorBlock = colorBlocks.get(i);
                GifStickerView stickerView = (GifStickerView) colorBlock.getmStickerView();
                String qrpath = mGifPathBase + System.currentTimeMillis() + "_" + i + "_stricker.gif";
                if (!saveGif(qrpath, colorBlock.getmStickerView().getGifId())) {
                    return false;
                }
                GifViewConfig config = new GifViewConfig(i + "id", "gif", qrpath, stickerView.getDdx(), stickerView.getDdy(), stickerView.getTotalscale(), stickerView.getTotalscale(), stickerView.getTotalDegree(), colorBlock.getStartTime(), colorBlock.getFinishTime());
                mGifViewConfigList.add(config);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void clearGifView() {
        // Clears the GIF configs, sends the empty list to the engine and removes every GIF sticker
        // view.
        mGifViewConfigList.clear();
        updateGifViewTexture();
        mGifStickerManager.removeAllSticker();
    }

    /**
     * 更新gif贴纸贴图
     */
    private void updateGifViewTexture() {
        // Sent even when the list is empty, which clears the GIF texture in the engine.
        super.updateGifTexture(SimpleGifConfigMaker.createGifNoAnim(mGifViewConfigList), false);
    }

    ///////////////////////////////////////////////////////////////////////////
    //  录音相关操作
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 开始录制
     */
    public long startRecordMusic(long start) {
        // Rejects a position that already holds a recording. Otherwise it starts the recorder and
        // returns what getNextRecordStart reports for that position. Both rejections return 0.
        if (mRecordMusicManager.isAlreadyHaveRecord(start)) {
            if (mIRecorderMusicListener != null) {
                mIRecorderMusicListener.onError(RECORD_MUSIC_FAIL_BY_HAVE_RECORD, "所选位置已有录音");
            }
        } else if (!mRecordMusicManager.durationAcceptable(start) || getVideoLength() < 2 * 1000) {
            if (mIRecorderMusicListener != null) {
                mIRecorderMusicListener.onError(RECORD_MUSIC_FAIL_BY_UN_ACCEPTABLE, "可选空间小于2s");
            }
        } else {
            if (mEditorAudioRecord != null) {
                // Even when the recorder is missing, the next-start value is still returned.
                mEditorAudioRecord.start();
            }
            return mRecordMusicManager.getNextRecordStart(start);
        }
        return 0;
    }

    /**
     * 停止录制
     */
    public void stopRecordMusic() {
        // Stopping leads to onAudioRecordStop with the file path, which reaches the listener.
        if (mEditorAudioRecord != null) {
            mEditorAudioRecord.stop();
        }
    }

    /**
     * Undoes the latest recording. The manager hands back its config, and its music action is
     * deleted by id along with its undo entry and timeline slot.
     */
    public void doRevertRecordMusicEdit() {
        if (mRecordMusicManager != null) {
            RecordMusicConfig config = mRecordMusicManager.doRevertRecordMusicEdit();
            if (config != null) {
                startDynamicMusicDel(config.getId());
                mRecordMusicManager.delOperationRecord(config);
                mRecordMusicManager.revertRecordMusicTimelineOrder(config);
            }
        }
    }

    /**
     * Accepts this session's recordings by clearing the manager's add and revert history.
     */
    public void confimRecordMusic() {
        if (mRecordMusicManager != null) {
            mRecordMusicManager.clear();
        }
    }

    /**
     * Cancels the session in two passes. Recordings reverted during the session are added back to
     * the engine and the manager, then recordings added during the session are deleted, and
     * finally the history is cleared.
     */
    public void cancelRrcordmusic() {
        if (mRecordMusicManager != null) {
            List<RecordMusicConfig> revertRecords = mRecordMusicManager.getRevertRecords();
            for (RecordMusicConfig config : revertRecords) {
                if (config != null) {
                    JSONObject jsonObject = SimpleMusicCutConfigMaker.creatMusicCutJson(config);
                    if (jsonObject != null) {
                        startDynamicMusicAdd(jsonObject);
                        mRecordMusicManager.addMusicRecord(config);
                        mRecordMusicManager.addRecordMusicTimelineOrder(config);
                    }
                }
            }

            List<RecordMusicConfig> delRecords = mRecordMusicManager.getAddRecords();
            for (RecordMusicConfig config : delRecords) {
                if (config != null) {
                    startDynamicMusicDel(config.getId());
                    mRecordMusicManager.doDelRecordMusicEdit(config);
                    mRecordMusicManager.revertRecordMusicTimelineOrder(config);
                }
            }

            mRecordMusicManager.clear();
        }
    }

    /**
     * A null listener keeps the current one.
     */
    public void setRecordMusicListener(IRecorderMusic listener) {
        if (listener != null) {
            mIRecorderMusicListener = listener;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //  保存资源相关接口
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 播放器缩放模式修改接口
     */
    @Override
    public void setPlayDisplayMode(int displayMode) {
        // The base applies the mode first, then it is stored for EditorParameters and the save
        // message.
        super.setPlayDisplayMode(displayMode);
        mCurrentDisplayMode = displayMode;
    }


    /**
     * 封面是否已生成
     */
    public boolean isCoverSuccess() {
        // True while a cover bitmap is held, whether it came from certainCoverImage or
        // setVideoCover.
        return mCoverBitmap != null;
    }

    /**
     * Writes sticker and GIF files, applies them as textures and reads the final JSON. The
     * callback then gets paths, size, volumes, mode, JSON, codec type and recordings. Each step's
     * failure is reported with its own message.
     */
    public void saveVideoResource(SaveResource callBack) {
        if (!saveStickerViewBitmap()) {
            callBack.onSaveFailed("保存字幕失败");
            return;
        }
        if (!saveGifToFile()) {
            callBack.onSaveFailed("保存Gif失败");
            return;
        }
        // Each save appends configs on top of what earlier saves left in the lists.
        updateStickerViewTexture();
        updateGifViewTexture();

        JSONObject json = getCurrentVideoEditJson();
        Log.e(TAG, "saveVideoResource: " + json);
        if (json != null) {
            EditorCodecManager.CodecType codecType = EditorCodecManager.getCurrentCodecType();
            callBack.onSaveSuccess(new ComPubMessage(mCoverPath, mStickerPath, mGifPathBase, mOutputPath, "", mFormatedWidth, mFormatedHeight, mVideoVolume, mMusicVolume, mCurrentDisplayMode, json.toString(), codecType, mRecordMusicList));
        } else {
            callBack.onSaveFailed("获取当前配置失败");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //  资源添加工具
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 遍历获取特定路径下的文件列表
     */
    private ArrayList<String> getListFiles(String Path) {
        // Names of plain files directly in the folder. Subfolders are skipped, and a null path or
        // unreadable folder gives an empty list.
        ArrayList<String> ListFileName = new ArrayList<String>();
        if (Path != null) {
            File file = new File(Path);
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        ListFileName.add(f.getName());
                    }
                }
            }
        }
        return ListFileName;
    }


    /**
     * 保存Gif资源到指定路径
     */
    public boolean saveGif(String gifPath, int gifResourseId) throws Exception {
        // Copies a raw resource into the file. Folder or file creation failures and a failed copy
        // are logged and return false.
        InputStream gifInputStream = mContext.getResources().openRawResource(gifResourseId);
        // Missing parent folders and the file are created first. An IOException closes the
        // resource stream and returns false.
        File file = new File(gifPath);

        // 创建文件夹
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            gifInputStream.close();
            return false;
        }
        // The whole resource is read into memory before one write. Try-with-resources closes the
        // input, the file stream and the buffer.
        try (InputStream in = gifInputStream;
             FileOutputStream out = new FileOutputStream(file);
             ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            int ch;
            byte[] buffer = new byte[10];
            while ((ch = gifInputStream.read(buffer)) != -1) {
                os.write(buffer, 0, ch);
            }
            out.write(os.toByteArray());
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 保存内存中的bitmap位图到文件夹
     */
    private boolean saveBitmap(Bitmap view2Bitmap, String saveFilePath) {
        // Creates parent folders and the file, then writes PNG at quality 90, which the PNG format
        // ignores. Returns false if setup fails, the file cannot be opened, or flush or close
        // fails.
        File file;
        try {
            file = new File(saveFilePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(file);
            view2Bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            // Set once compress has returned, whatever its own boolean result was.
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return saved;
    }

    /**
     * 递归删除路径上的文件夹和文件
     */
    private void clearBitmap(File dir) {
        // Deletes depth first so each folder is empty before it is removed. The given folder
        // itself is deleted too.
        if (dir.isDirectory()) {
            //目录
            File[] children = dir.listFiles();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                clearBitmap(children[i]);
            }
            dir.delete();
        } else if (dir.exists()) {
            //文件
            dir.delete();
        }
    }


    /**
     * 回收一个图层及其子图层上的bitmap图片
     */
    public void recycleViewGroup(ViewGroup parent) {
        //检查对象
        if (parent == null) {
            // A null parent does nothing.
            return;
        }

        //开始回收
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only two levels are visited: ImageViews directly under the parent and ImageViews
            // directly inside child groups. Deeper views keep their bitmaps.
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) child).getChildCount(); j++) {
                    if (((ViewGroup) child).getChildAt(j) instanceof ImageView) {
                        recycleImageView(((ViewGroup) child).getChildAt(j));
                    }
                }
            } else if (child instanceof ImageView) {
                recycleImageView(child);
            }
        }
    }

    /**
     * 回收一个imageView上的bitmap图片
     */
    private void recycleImageView(View child) {
        // The image is detached before recycling so the view does not draw a recycled bitmap.
        // Non-bitmap drawables and already recycled bitmaps are left alone.
        if (child == null) {
            return;
        }
        if (child instanceof ImageView) {
            ImageView iv = (ImageView) child;
            Drawable bg = iv.getDrawable();
            if (bg instanceof BitmapDrawable) {
                BitmapDrawable b = (BitmapDrawable) bg;
                Bitmap bitmap = b.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    iv.setImageBitmap(null);
                    bitmap.recycle();
                }
            }
        }
    }

    // 编辑库回调

    /**
     * 针对播放器回调的封装，避免重复实现接口
     */
    public static class VideoPlayerListener implements IEditorListener {

        //解析完json，可以进行部分操作
        @Override
        public void onJsonParsed(JSONObject jsonObject) {
        }

        //已准备好播放
        @Override
        public void onPlayPrepared() {
        }

        //开始播放
        @Override
        public void onPlayStarted() {
        }

        //暂停播放
        @Override
        public void onPlayPaused() {
        }

        /**
         * Empty defaults, so a subclass overrides only the callbacks it needs.
         */
        @Override
        public void onPlaying(long currentAt) {
        }

        //继续播放
        @Override
        public void onPlayResumed() {
        }

        //停止播放
        @Override
        public void onPlayStopped() {
        }

        //正常播放完毕
        @Override
        public void onPlayFinished() {
        }

        @Override
        public void onExportStarted() {
        }

        @Override
        public void onExporting(int progress) {
        }

        @Override
        public void onExportStopped(JSONObject result) {
        }

        @Override
        public void onExportCanceled() {
        }

        @Override
        public void onAudioTrackStarted() {
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
        }
    }

    /**
     * Null is ignored and duplicates are allowed, so a listener added twice is called twice.
     */
    public void addVideoPlayerListener(VideoPlayerListener playerListener) {
        if (playerListener == null) {
            return;
        }
        if (mVideoPlayerListeners == null) {
            mVideoPlayerListeners = new ArrayList<>();
        }
        mVideoPlayerListeners.add(playerListener);
    }

    /**
     * Removes one occurrence. Before the first add it does nothing.
     */
    public void removeVideoPlayerListener(VideoPlayerListener playerListener) {
        if (playerListener == null || mVideoPlayerListeners == null) {
            return;
        }
        mVideoPlayerListeners.remove(playerListener);
    }

    /**
     * 事件回调
     */
    @Override
    public void onJsonParsed(JSONObject jsonObject) {
        // The base handles the event first, then the stored volumes are pushed again before
        // listeners hear of it.
        super.onJsonParsed(jsonObject);
        super.setVideoVolume(mVideoVolume);
        super.setMusicVolume(mMusicVolume);
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onJsonParsed(jsonObject);
        }
    }


    /**
     * Makes sure setNeedEntopTextsLayer(true) is called only on the first prepare of this
     * instance.
     */
    private boolean doesSeekableInit = false;


    //已准备好播放
    @Override
    public void onPlayPrepared() {
        // Prepare also pushes the stored volumes again, and on the first prepare it turns on the
        // text layer.
        super.onPlayPrepared();
        super.setVideoVolume(mVideoVolume);
        super.setMusicVolume(mMusicVolume);
        if (!doesSeekableInit) {
            super.setNeedEntopTextsLayer(true);
            doesSeekableInit = true;
        }
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onPlayPrepared();
        }
    }

    //开始播放
    @Override
    public void onPlayStarted() {
        // Start pushes the stored volumes again before forwarding.
        super.onPlayStarted();
        super.setVideoVolume(mVideoVolume);
        super.setMusicVolume(mMusicVolume);
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onPlayStarted();
        }
    }

    //暂停播放
    @Override
    public void onPlayPaused() {
        // Pause, playing, stop, finish, export and error events are forwarded as they are, without
        // touching the volumes.
        super.onPlayPaused();
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onPlayPaused();
        }
    }

    @Override
    public void onPlaying(long currentAt) {
        super.onPlaying(currentAt);
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onPlaying(currentAt);
        }
    }

    //继续播放
    @Override
    public void onPlayResumed() {
        // Resume pushes the stored volumes again before forwarding.
        super.onPlayResumed();
        super.setVideoVolume(mVideoVolume);
        super.setMusicVolume(mMusicVolume);
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onPlayResumed();
        }
    }

    //停止播放
    @Override
    public void onPlayStopped() {
        super.onPlayStopped();
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onPlayStopped();
        }
    }

    //正常播放完毕
    @Override
    public void onPlayFinished() {
        super.onPlayFinished();
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onPlayFinished();
        }
    }


    @Override
    public void onExportStarted() {
        super.onExportStarted();
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onExportStarted();
        }
    }

    @Override
    public void onExporting(int progress) {
        super.onExporting(progress);
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onExporting(progress);
        }
    }

    @Override
    public void onExportStopped(JSONObject result) {
        super.onExportStopped(result);
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onExportStopped(result);
        }
    }

    @Override
    public void onExportCanceled() {
        super.onExportCanceled();
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onExportCanceled();
        }
    }

    @Override
    public void onAudioTrackStarted() {
        // Each new audio track also gets the stored volumes before listeners are told.
        super.onAudioTrackStarted();
        super.setVideoVolume(mVideoVolume);
        super.setMusicVolume(mMusicVolume);
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onAudioTrackStarted();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);
        if (mVideoPlayerListeners == null) {
            return;
        }
        for (VideoPlayerListener listener : mVideoPlayerListeners) {
            listener.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Filter tuning data is set up in the finish callback, so tuning values are only available
        // once that callback has run.
        super.onCreate(savedInstanceState);
        RecFiltersRegister.init(mContext, new RecFiltersRegister.FiltersRegisterFinishListener() {
            @Override
            public void onFilterConfigFinish() {
                RecFilterConfigManager.init(RecFiltersRegister.getAvailablePeopleFilters(mContext),
                        RecFiltersRegister.getAvailableLandscapeFilters(mContext),
                        RecFiltersRegister.getAvailableFoodFilters(mContext));
            }
        });
    }


    /**
     * Audio service from the constructor, used only for focus in onResume and onPause.
     */
    private AudioManager mAudioManager;

    @Override
    public void onResume() {
        super.onResume();
        // If other audio is playing and focus is not yet held, transient focus is requested with
        // no listener, and the flag records it.
        if (mAudioManager != null && !isPauseMusic && mAudioManager.isMusicActive()) {
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            isPauseMusic = true;
        }

        if (mOverlayerManager != null) {
            mOverlayerManager.activityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gives up the focus only if onResume took it, then clears the flag.
        if (mAudioManager != null && isPauseMusic) {
            mAudioManager.abandonAudioFocus(null);
            isPauseMusic = false;
        }

        if (mOverlayerManager != null) {
            mOverlayerManager.activityPause();
        }
    }

    /**
     * Both sticker managers must exist, so initStickerPopup and initGifStickerPopup must have run.
     */
    public void hideAllSticker() {
        mTextStickerManager.hideAllSticker();
        mGifStickerManager.hideAllSticker();
    }

    public void showAllSticker() {
        mTextStickerManager.showAllSticker();
        mGifStickerManager.showAllSticker();
    }


    /**
     * Writes and applies the sticker and GIF textures, then returns the resulting edit JSON. A
     * failed save returns null before any texture is applied.
     */
    public JSONObject getTextureResourceJson() {
        if (!saveStickerViewBitmap()) {
            return null;
        }
        if (!saveGifToFile()) {
            return null;
        }
        super.updateTextTexture(SimpleMarkConfigMaker.createNoAnim(mNoAnimIconConfigList), false);
        super.updateGifTexture(SimpleGifConfigMaker.createGifNoAnim(mGifViewConfigList), false);
        return getCurrentVideoEditJson();
    }

    /**
     * Empties static and GIF sticker configs, sends the empty GIF list and lets the base clear its
     * resources.
     */
    private void clearTextureResource() {
        clearStickerView();
        mGifViewConfigList.clear();
        super.updateGifTexture(SimpleGifConfigMaker.createGifNoAnim(mGifViewConfigList), false);
        clearResource();
    }

    /**
     * A null snapshot is ignored. Otherwise textures are cleared and the JSON is parsed back in.
     * The sticker and GIF folders are then deleted on a background thread.
     */
    public void resetOriginalEditJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        clearTextureResource();

        dynamicParseJson(jsonObject);
        new Thread() {
            @Override
            public void run() {
                clearBitmap(new File(mStickerPath));
                clearBitmap(new File(mGifPathBase));
            }
        }.start();
    }


    /**
     * The snapshot made by certainCoverImage, or null without a cover popup manager.
     */
    public JSONObject getOriginalEditData() {
        if (mCoverPopViewManager != null) {
            return mCoverPopViewManager.getOriginalJson();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Clearing mInstance means the next init builds a new presenter. Each manager is
        // destroyed, and the static filter registers are released.
        super.onDestroy();
        clearVideoCover();
        mInstance = null;

        if (mOverlayerManager != null) {
            mOverlayerManager.destory();
            mOverlayerManager = null;
        }

        if (mStickerPopViewManager != null) {
            mStickerPopViewManager.destroy();
            mStickerPopViewManager = null;
        }

        if (mGifStickerPopViewManager != null) {
            mGifStickerPopViewManager.destroy();
            mGifStickerPopViewManager = null;
        }

        if (mCoverPopViewManager != null) {
            mCoverPopViewManager.destroy();
            mCoverPopViewManager = null;
        }

        if (mThumbnailManager != null) {
            mThumbnailManager.ondestory();
        }
        if (mMusicPopViewManager != null) {
            mMusicPopViewManager.ondestory();
        }

        if (mEditorAudioRecord != null) {
            mEditorAudioRecord.release();
        }

        if (mRecordMusicManager != null) {
            mRecordMusicManager.release();
        }


        if (mEffectPopViewManager != null) {
            mEffectPopViewManager.destroy();
            mEffectPopViewManager = null;
        }

        if (mColorBlockManger != null) {
            mColorBlockManger.destroy();
            mColorBlockManger = null;
        }

        EditorFiltersRegister.release();
        RecFilterConfigManager.release();
        RecFiltersRegister.release();

    }

    /**
     * The overlay manager decides whether the back press was used. Without one it returns false.
     */
    public boolean onBackPressed() {
        if (mOverlayerManager != null) {
            return mOverlayerManager.onBackPressed();
        }
        return false;

    }


    /**
     * Makes sure the four panel measurements happen only once.
     */
    private boolean doesStickerScaleinit = false;

    /**
     * Uses the sticker layout's height as the canvas height, so that layout must be attached and
     * laid out. Later focus changes do nothing.
     */
    public void onWindowFocusChanged(Context context) {
        if (!doesStickerScaleinit) {
            initPreviewAnimationData(context, mStickerLayout);
            initEffectPreviewAnimationData(context, mStickerLayout);
            initMusicPreviewAnimationData(context, mStickerLayout);
            initEditorPreviewAnimationData(context, mStickerLayout);
            doesStickerScaleinit = true;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 打开动态裁剪操作
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 需要保存的颜色块信息
     */
    private HashMap<ColorBlock, String> mStickTimeInfo;
    /**
     * Written by updateTimelineKeytime. length holds the end point of the timeline, not its
     * duration.
     */
    private long starttime;
    private long length;

    /**
     * Snapshots the start and finish of every sticker, GIF sticker and effect block, plus the
     * current length, so revertStickTimeInfo can undo timeline edits.
     */
    public void saveStickTimeInfo() {
        if (mStickTimeInfo == null) {
            mStickTimeInfo = new HashMap<>();
        }
        mStickTimeInfo.clear();
        revertLength = getLength();
        if (mStickerPopViewManager != null) {
            List<ColorBlock> colorBlocks = mStickerPopViewManager.getColorBlocks();
            if (colorBlocks != null && colorBlocks.size() > 0) {
                for (ColorBlock colorBlock : colorBlocks) {
                    // Stored as start and finish joined by an underscore, for example 1500 and
                    // 4200 give "1500_4200".
                    mStickTimeInfo.put(colorBlock, colorBlock.getStartTime() + "_" + colorBlock.getFinishTime());
                }
            }
        }

        if (mGifStickerPopViewManager != null) {
            List<ColorBlock> colorBlocks = mGifStickerPopViewManager.getColorBlocks();
            if (colorBlocks != null && colorBlocks.size() > 0) {
                for (ColorBlock colorBlock : colorBlocks) {
                    mStickTimeInfo.put(colorBlock, colorBlock.getStartTime() + "_" + colorBlock.getFinishTime());
                }
            }
        }

        if (mEffectPopViewManager != null) {
            List<ColorBlock> effects = mEffectPopViewManager.getEffects();
            if (effects != null && effects.size() > 0) {
                for (ColorBlock colorBlock : effects) {
                    mStickTimeInfo.put(colorBlock, colorBlock.getStartTime() + "_" + colorBlock.getFinishTime());
                }
            }
        }
    }


    /**
     * 恢复修改颜色块的时间戳
     */

    public void revertStickTimeInfo() {
        // Restores each saved block: it parses the two times, unhides the block, recomputes its
        // range and redraws. Then the color block map is reverted.
        if (mStickTimeInfo == null || mStickTimeInfo.size() == 0) {
            return;
        }
        // One exception stops the loop and also skips doRevertColorBlockMap, since both are inside
        // the same try.
        try {
            for (ColorBlock colorBlock : mStickTimeInfo.keySet()) {
                String timeInfo = mStickTimeInfo.get(colorBlock);
                if (TextUtils.isEmpty(timeInfo)) {
                    Log.w(TAG, "resetStickTimeInfo timeInfo is empty!");
                    continue;
                }
                String[] split = timeInfo.split("_");
                long newStartTime = Long.parseLong(split[0]);
                long newEndTime = Long.parseLong(split[1]);
                colorBlock.setStartTimeAndFinishTime(newStartTime, newEndTime);
                colorBlock.setHidden(false, false);
                // Percentages are taken against revertLength, the length saved with the snapshot,
                // not the current getLength().
                colorBlock.updateRangePercent(getRevertCurrentPlayPrecentage(newStartTime, revertLength), getRevertCurrentPlayPrecentage(newEndTime, revertLength));
                colorBlock.updateStickerMessage();
                colorBlock.reDraw();
            }
            mColorBlockManger.doRevertColorBlockMap();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "resetStickTimeInfo error:" + e.getMessage());
        }
    }


    /**
     * 开始裁剪时需要去掉的贴纸
     */
    public void startRemoveStick(int pos) {
        // Hides every block bound to the stage at pos. Empty stages or an empty block map return
        // early, and pos must be a valid index.
        List<StageInfo> stageInfos = getStages();
        if (stageInfos == null || stageInfos.size() == 0) {
            return;
        }
        HashMap<String, List<ColorBlock>> colorBlockMap = mColorBlockManger.getColorBlockMap();
        if (colorBlockMap.size() == 0) {
            return;
        }
        String stageHash = stageInfos.get(pos).getStageHash();
        List<ColorBlock> colorBlocks = colorBlockMap.get(stageHash);
        if (colorBlocks != null && colorBlocks.size() > 0) {
            for (ColorBlock colorBlock : colorBlocks) {
                hideSticker(colorBlock);
            }
        }
        if (pos < stageInfos.size() - 1) {
            String currentStageHash = stageInfos.get(pos).getStageHash();
            List<ColorBlock> currentStageColorBlock = colorBlockMap.get(currentStageHash);
            if (currentStageColorBlock == null || currentStageColorBlock.size() == 0) {
                return;
            }

            long currentLength = stageInfos.get(pos).getAbsoluteLength();
            for (ColorBlock colorBlock : currentStageColorBlock) {
                long startTime = colorBlock.getStartTime() - currentLength;
                long finishTime = colorBlock.getFinishTime() - currentLength;
                colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                colorBlock.updateRangePercent(getCurrentPlayPrecentage(startTime), getCurrentPlayPrecentage(finishTime));
                colorBlock.updateStickerMessage();
                colorBlock.reDraw();
            }
        }
    }

    /**
     * Confirms the sticker, GIF and effect popups, then rebuilds the color block map. All three
     * popup managers must exist.
     */
    public void finishRemoveStick() {
        mStickerPopViewManager.confirm();
        mGifStickerPopViewManager.confirm();
        mEffectPopViewManager.confirm();
        mColorBlockManger.updateColorBlockManger();
    }

    private ColorBlockManger mColorBlockManger;

    /**
     * Looks up blocks through the shared manager by the given stage.
     */
    public List<ColorBlock> getColorBlockInfosWithStage(StageInfo stageInfo) {
        return mColorBlockManger.getColorBlockInfosWithStage(stageInfo);
    }

    public void setColorBlockWithStage(ColorBlock colorBlock) {
        // Binds the block to a stage using the current stage list.
        mColorBlockManger.setColorBlockWithStage(colorBlock, getStages());
    }


    /**
     * Hides the blocks of the stage about to be replaced. An index past the end returns.
     */
    public void removeStickWhenReplace(int pos) {
        List<StageInfo> stageInfos = getStages();
        if (pos >= stageInfos.size()) {
            return;
        }
        List<ColorBlock> currentStageColorBlock = mColorBlockManger.getColorBlockInfosWithStage(stageInfos.get(pos));
        if (currentStageColorBlock == null || currentStageColorBlock.size() == 0) {
            return;
        }
        for (ColorBlock colorBlock : currentStageColorBlock) {
            hideSticker(colorBlock);
        }
    }

    /**
     * After a stage is added, blocks before pos keep their times and get ranges recomputed on the
     * new length. Blocks at or after pos shift by commonDiffTime. Example: diff 4000 moves 2000 to
     * 3000 into 6000 to 7000, which on 20000 is 0.3 to 0.35.
     */
    public void refreshStickTimeWhenAdd(int pos, long commonDiffTime) {
        List<StageInfo> stageInfos = getStages();
        if (pos >= stageInfos.size()) {
            return;
        }
        int size = stageInfos.size();
        for (int i = 0; i < size; i++) {
            List<ColorBlock> currentStageColorBlock = mColorBlockManger.getColorBlockInfosWithStage(stageInfos.get(i));
            if (currentStageColorBlock == null || currentStageColorBlock.size() == 0) {
                continue;
            }
            if (i < pos) {
                for (ColorBlock colorBlock : currentStageColorBlock) {
                    long startTime = colorBlock.getStartTime();
                    long finishTime = colorBlock.getFinishTime();
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    Log.e(TAG, "refreshStickTimeWhenAdd:  newStartTimeWhenAdd " + colorBlock.getStartTime() + " newEndTimeWhenAdd " + colorBlock.getFinishTime() + " diff " + commonDiffTime + " length " + getLength());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime()), getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                    colorBlock.updateStickerMessage();
                    colorBlock.reDraw();
                }
            } else {
                for (ColorBlock colorBlock : currentStageColorBlock) {
                    long startTime = colorBlock.getStartTime() + commonDiffTime;
                    long finishTime = colorBlock.getFinishTime() + commonDiffTime;
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    Log.e(TAG, "refreshStickTimeWhenAdd:  newStartTimeWhenAdd " + colorBlock.getStartTime() + " newEndTimeWhenAdd " + colorBlock.getFinishTime() + " diff " + commonDiffTime + " length " + getLength());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime()), getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                    colorBlock.updateStickerMessage();
                    colorBlock.reDraw();
                }
            }
        }
    }

    /**
     * Like the add case, but the replaced stage at pos keeps its times too. Only later stages
     * shift by commonDiffTime.
     */
    public void refreshStickTimeWhenReplace(int pos, long commonDiffTime) {
        List<StageInfo> stageInfos = getStages();
        if (pos >= stageInfos.size()) {
            return;
        }
        int size = stageInfos.size();
        for (int i = 0; i < size; i++) {
            List<ColorBlock> currentStageColorBlock = mColorBlockManger.getColorBlockInfosWithStage(stageInfos.get(i));
            if (currentStageColorBlock == null || currentStageColorBlock.size() == 0) {
                continue;
            }
            if (i <= pos) {
                for (ColorBlock colorBlock : currentStageColorBlock) {
                    long startTime = colorBlock.getStartTime();
                    long finishTime = colorBlock.getFinishTime();
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    Log.e(TAG, "refreshStickTimeWhenReplace:  newStartTimeWhenAdd 小于 " + colorBlock.getStartTime() + " newEndTimeWhenAdd " + colorBlock.getFinishTime() + " diff " + commonDiffTime + " length " + getLength());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime()), getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                    colorBlock.updateStickerMessage();
                    colorBlock.reDraw();
                }
            } else {
                for (ColorBlock colorBlock : currentStageColorBlock) {
                    long startTime = colorBlock.getStartTime() + commonDiffTime;
                    long finishTime = colorBlock.getFinishTime() + commonDiffTime;
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    Log.e(TAG, "refreshStickTimeWhenReplace:  newStartTimeWhenAdd  大于" + colorBlock.getStartTime() + " newEndTimeWhenAdd " + colorBlock.getFinishTime() + " diff " + commonDiffTime + " length " + getLength());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime()), getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                    colorBlock.updateStickerMessage();
                    colorBlock.reDraw();
                }
            }
        }
    }


    /**
     * After a delete, earlier stages keep their times and later ones shift. Every range uses the
     * length plus commonDiffTime. Example: length 20000 and diff -3000 give 17000.
     */
    public void refreshStickTimeWhenDel(int pos, long commonDiffTime) {
        List<StageInfo> stageInfos = getStages();
        if (pos >= stageInfos.size()) {
            return;
        }
        int size = stageInfos.size();
        for (int i = 0; i < size; i++) {
            List<ColorBlock> currentStageColorBlock = mColorBlockManger.getColorBlockInfosWithStage(stageInfos.get(i));
            if (currentStageColorBlock == null || currentStageColorBlock.size() == 0) {
                continue;
            }
            if (i < pos) {
                for (ColorBlock colorBlock : currentStageColorBlock) {
                    long startTime = colorBlock.getStartTime();
                    long finishTime = colorBlock.getFinishTime();
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    Log.e(TAG, "refreshStickTimeWhenDel:  newStartTimeWhenAdd 小于 " + colorBlock.getStartTime() + " newEndTimeWhenAdd " + colorBlock.getFinishTime() + " diff " + commonDiffTime + " length " + getLength());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime(), commonDiffTime), getCurrentPlayPrecentage(colorBlock.getFinishTime(), commonDiffTime));
                    colorBlock.updateStickerMessage();
                    colorBlock.reDraw();
                }
            } else {
                for (ColorBlock colorBlock : currentStageColorBlock) {
                    long startTime = colorBlock.getStartTime() + commonDiffTime;
                    long finishTime = colorBlock.getFinishTime() + commonDiffTime;
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    Log.e(TAG, "refreshStickTimeWhenDel:  newStartTimeWhenAdd  大于" + colorBlock.getStartTime() + " newEndTimeWhenAdd " + colorBlock.getFinishTime() + " diff " + commonDiffTime + " length " + getLength());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime(), commonDiffTime), getCurrentPlayPrecentage(colorBlock.getFinishTime(), commonDiffTime));
                    colorBlock.updateStickerMessage();
                    colorBlock.reDraw();
                }
            }
        }
    }

    /**
     * After a speed change, the stage's time delta is the new span minus prelength. Example: 6000
     * ms sped up to span 2000 to 5000 gives -3000. The stage's blocks are rescaled, later stages
     * shift by the delta, and earlier ones get new ranges.
     */
    public void refreshSpeedStickTime(int pos, long timelineStartAt, long timelineEndWhen, long prelength) {
        List<StageInfo> stageInfos = getStages();
        if (stageInfos == null || stageInfos.size() == 0) {
            return;
        }
        StageInfo currentInfo = stageInfos.get(pos);
        long commonDiffTime = timelineEndWhen - timelineStartAt - prelength;
        List<ColorBlock> colorBlocks = mColorBlockManger.getColorBlockInfosWithStage(stageInfos.get(pos));

        // Only video stages are rescaled. Blocks on image stages keep their times.
        if (colorBlocks != null && colorBlocks.size() > 0 && currentInfo.isVideoType()) {
            dealSpeedVideoAction(colorBlocks, timelineStartAt, timelineEndWhen, currentInfo, commonDiffTime, prelength);
        }

        for (int i = 0; i < stageInfos.size(); i++) {
            List<ColorBlock> currentStageColorBlock = mColorBlockManger.getColorBlockInfosWithStage(stageInfos.get(i));
            if (currentStageColorBlock == null || currentStageColorBlock.size() == 0) {
                continue;
            }
            for (ColorBlock colorBlock : currentStageColorBlock) {
                if (i >= pos + 1) {
                    long startTime = colorBlock.getStartTime() + commonDiffTime;
                    long finishTime = colorBlock.getFinishTime() + commonDiffTime;
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    Log.e(TAG, "refreshSpeedStickTime: 大于 newStartTime " + colorBlock.getStartTime() + " newEndTime " + colorBlock.getFinishTime());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime()), getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                    Log.e(TAG, "refreshSpeedStickTime: 大于 updateRangePercent newStartTime " + getCurrentPlayPrecentage(colorBlock.getStartTime()) + " newEndTime " + getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                } else {
                    Log.e(TAG, "refreshSpeedStickTime: 小于 newStartTime " + colorBlock.getStartTime() + " newEndTime " + colorBlock.getFinishTime());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime()), getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                    Log.e(TAG, "refreshSpeedStickTime: 小于 updateRangePercent newStartTime " + getCurrentPlayPrecentage(colorBlock.getStartTime()) + " newEndTime " + getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                }
                colorBlock.updateStickerMessage();
                colorBlock.reDraw();
            }
        }
    }

    /**
     * The index is moved up by one, so a transition after stage k shifts stages k+1 onward by
     * timeOffset. Earlier stages just get new ranges.
     */
    public void refreshStickerTimeWhenTransit(long timeOffset, int transitIndex) {
        List<StageInfo> stageInfos = getStages();
        if (stageInfos == null || stageInfos.size() == 0) {
            return;
        }
        transitIndex = transitIndex + 1;
        for (int i = 0; i < stageInfos.size(); i++) {
            List<ColorBlock> colorBlocks = mColorBlockManger.getColorBlockInfosWithStage(stageInfos.get(i));
            if (colorBlocks == null || colorBlocks.size() == 0) {
                continue;
            }
            Log.e(TAG, "refreshStickerTimeWhenTransit: refreshStickerTimeWhenTransit  transitIndex " + transitIndex);
            if (i < transitIndex) {
                for (ColorBlock colorBlock : colorBlocks) {
                    long startTime = colorBlock.getStartTime();
                    long finishTime = colorBlock.getFinishTime();
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime()), getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                    Log.e(TAG, "refreshStickerTimeWhenTransit:  小于" + colorBlock.toString());
                    colorBlock.updateStickerMessage();
                    colorBlock.reDraw();
                }
            } else {
                for (ColorBlock colorBlock : colorBlocks) {
                    long startTime = colorBlock.getStartTime() + timeOffset;
                    long finishTime = colorBlock.getFinishTime() + timeOffset;
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    Log.e(TAG, "refreshStickerTimeWhenTransit:  大于" + colorBlock.toString() + " timeoffset " + timeOffset);
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime()), getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                    colorBlock.updateStickerMessage();
                    colorBlock.reDraw();
                }
            }
        }
    }

    /**
     * After stage pos is clipped to the given span, the delta is the new span minus its old
     * length. Example: 5000 clipped to 1000 to 4000 gives -2000. The stage's blocks are adjusted,
     * later stages shift, and all ranges use the length plus the delta.
     */
    public void refreshStickTime(int pos, long timelineStartAt, long timelineEndWhen) {
        Log.e(TAG, "refreshStickTime:  timelineStartAt " + timelineStartAt + " timelineEndWhen " + timelineEndWhen);
        List<StageInfo> stageInfos = getStages();
        if (stageInfos == null || stageInfos.size() == 0) {
            return;
        }
        StageInfo currentInfo = stageInfos.get(pos);
        long commonDiffTime = timelineEndWhen - timelineStartAt - currentInfo.getAbsoluteLength();
        Log.e(TAG, "refreshStickTime: stage  timelineStartAt " + currentInfo.getAbsoluteStartPoint() + " timelineEndWhen " + (currentInfo.getAbsoluteStartPoint() + currentInfo.getAbsoluteLength()));
        List<ColorBlock> colorBlocks = mColorBlockManger.getColorBlockInfosWithStage(currentInfo);
        if (colorBlocks != null && colorBlocks.size() > 0) {
            dealNewAction(colorBlocks, timelineStartAt, timelineEndWhen, currentInfo);
        }

        for (int i = 0; i < stageInfos.size(); i++) {
            List<ColorBlock> currentStageColorBlock = mColorBlockManger.getColorBlockInfosWithStage(stageInfos.get(i));
            if (currentStageColorBlock == null || currentStageColorBlock.size() == 0) {
                continue;
            }
            for (ColorBlock colorBlock : currentStageColorBlock) {
                if (i >= pos + 1) {
                    long startTime = colorBlock.getStartTime() + commonDiffTime;
                    long finishTime = colorBlock.getFinishTime() + commonDiffTime;
                    colorBlock.setStartTimeAndFinishTime(startTime, finishTime);
                    Log.e(TAG, "refreshStickTime: 大于 newStartTime " + colorBlock.getStartTime() + " newEndTime " + colorBlock.getFinishTime());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime(), commonDiffTime), getCurrentPlayPrecentage(colorBlock.getFinishTime(), commonDiffTime));
                    Log.e(TAG, "refreshStickTime: 大于 updateRangePercent newStartTime " + getCurrentPlayPrecentage(colorBlock.getStartTime()) + " newEndTime " + getCurrentPlayPrecentage(colorBlock.getFinishTime()));
                } else {
                    Log.e(TAG, "refreshStickTime: 小于 newStartTime " + colorBlock.getStartTime() + " newEndTime " + colorBlock.getFinishTime());
                    colorBlock.updateRangePercent(getCurrentPlayPrecentage(colorBlock.getStartTime(), commonDiffTime), getCurrentPlayPrecentage(colorBlock.getFinishTime(), commonDiffTime));
                    Log.e(TAG, "refreshStickTime: 小于 updateRangePercent newStartTime " + getCurrentPlayPrecentage(colorBlock.getStartTime(), commonDiffTime) + " newEndTime " + getCurrentPlayPrecentage(colorBlock.getFinishTime(), commonDiffTime));
                }
                colorBlock.updateStickerMessage();
                colorBlock.reDraw();
            }
        }
    }


    /**
     * Snapshots the block map and a copy of the stage list in the color block manager.
     */
    public void saveInitColorBlockInfo() {
        mColorBlockManger.setReverColorBlockMap();
        mColorBlockManger.setSaveStageInfos(new ArrayList<>(getStages()));
    }

    public void updateColorBlockManger() {
        mColorBlockManger.updateColorBlockManger();
    }

    /**
     * Clears the block's play time, then hides it. A null block is ignored.
     */
    private void hideSticker(ColorBlock colorBlock) {
        if (colorBlock == null) {
            return;
        }
        colorBlock.noPlaytime();
        colorBlock.setHidden(true, false);
    }

    /**
     * Rescales each block's offset into the stage by the new length over prelength and keeps its
     * duration. Example: stage start 2000 going from 6000 to 3000 moves a block at 5000 to 6000 to
     * 3500 to 4500.
     */
    private void dealSpeedVideoAction(List<ColorBlock> colorBlocks, long timelineStartAt, long timelineEndWhen, StageInfo currentInfo, long commonDiffTime, long prelength) {
        for (ColorBlock colorBlock : colorBlocks) {
            // An end equal to start plus prelength means the span did not change, so the block is
            // left as it is.
            if (timelineEndWhen == currentInfo.getAbsoluteStartPoint() + prelength) {
                continue;
            }
            long offset = (colorBlock.getStartTime() - currentInfo.getAbsoluteStartPoint()) * currentInfo.getAbsoluteLength() / prelength;
            Log.e(TAG, "dealSpeedVideoAction:  offset " + offset);
            long newStartTime = currentInfo.getAbsoluteStartPoint() + offset;
            long newEndTime = colorBlock.getFinishTime() - colorBlock.getStartTime() + newStartTime;
            // The end is capped at the timeline length. A block whose new start is at or past the
            // stage end is hidden.
            if (newEndTime > getLength()) {
                newEndTime = getLength();
            }
            if (timelineEndWhen <= newStartTime) {
                hideSticker(colorBlock);
            }
            colorBlock.setStartTimeAndFinishTime(newStartTime, newEndTime);
            Log.e(TAG, "dealSpeedVideoAction:  newStartTime " + newStartTime + " newEndTime " + newEndTime);
            colorBlock.updateRangePercent(getCurrentPlayPrecentage(newStartTime), getCurrentPlayPrecentage(newEndTime));
            Log.e(TAG, "dealSpeedVideoAction:  updateRangePercent newStartTime " + getCurrentPlayPrecentage(newStartTime) + " newEndTime " + getCurrentPlayPrecentage(newEndTime));
            colorBlock.updateStickerMessage();
            colorBlock.reDraw();
        }
    }

    /**
     * Handles a moved start and a moved end separately. The end step reads the times left by the
     * start step, so one block can be changed by both.
     */
    private void dealNewAction(List<ColorBlock> colorBlocks, long timelineStartAt, long timelineEndWhen, StageInfo currentInfo) {
        for (ColorBlock colorBlock : colorBlocks) {
            Log.e(TAG, " pre dealNewAction:  newStartTime " + colorBlock.getStartTime() + " newEndTime " + colorBlock.getFinishTime());
            long toUseLength;
            // Example of a start moved from 0 to 1000: the delta is -1000, so 3000 to 4000 becomes
            // 2000 to 3000 and 500 to 2000 becomes 0 to 1000. A block ending by 1000 is hidden.
            if (timelineStartAt != currentInfo.getAbsoluteStartPoint()) {
                toUseLength = currentInfo.getAbsoluteStartPoint() - timelineStartAt;
                long newStartTime;
                long newEndTime;
                if (timelineStartAt >= colorBlock.getStartTime()) {
                    newStartTime = currentInfo.getAbsoluteStartPoint();
                    long diff = currentInfo.getAbsoluteStartPoint() - timelineStartAt;
                    newEndTime = colorBlock.getFinishTime() + diff;
                    if (timelineStartAt >= colorBlock.getFinishTime()) {
                        hideSticker(colorBlock);
                    }
                } else {
                    newStartTime = colorBlock.getStartTime() + toUseLength;
                    newEndTime = colorBlock.getFinishTime() + toUseLength;
                }
                colorBlock.setStartTimeAndFinishTime(newStartTime, newEndTime);
                colorBlock.updateRangePercent(getCurrentPlayPrecentage(newStartTime, toUseLength), getCurrentPlayPrecentage(newEndTime, toUseLength));
                colorBlock.updateStickerMessage();
                Log.e(TAG, "dealNewAction:  newStartTime " + newStartTime + " newEndTime " + newEndTime);
                Log.e(TAG, "dealNewAction:  updateRangePercent newStartTime " + getCurrentPlayPrecentage(newStartTime, toUseLength) + " newEndTime " + getCurrentPlayPrecentage(newEndTime, toUseLength));
                colorBlock.reDraw();
            }

            // Example of a stage 0 to 5000 clipped to end at 4000: the delta is -1000. A block
            // 3000 to 4500 ends at 4000, and a block 4200 to 4800 also ends at 4000 and is hidden.
            if (timelineEndWhen != currentInfo.getAbsoluteStartPoint() + currentInfo.getAbsoluteLength()) {
                toUseLength = timelineEndWhen - (currentInfo.getAbsoluteStartPoint() + currentInfo.getAbsoluteLength());
                long newStartTime = colorBlock.getStartTime();
                long newEndTime = colorBlock.getFinishTime();
                // This case is for blocks that run past the old stage end. Their end pulls in by
                // the delta and is capped at the length plus the delta.
                if (timelineEndWhen < colorBlock.getFinishTime() && currentInfo.getAbsoluteStartPoint() + currentInfo.getAbsoluteLength() < colorBlock.getFinishTime()) {
                    // 片段结束点缩短时，颜色块结束时间随之前移，超出部分隐藏
                    if (toUseLength < 0) {
                        newEndTime += toUseLength;
                    }
                    if (colorBlock.getFinishTime() > getLength() + toUseLength) {
                        newEndTime = getLength() + toUseLength;
                    }
                    if (timelineEndWhen <= colorBlock.getStartTime()) {
                        hideSticker(colorBlock);
                    }
                } else if (timelineEndWhen < colorBlock.getFinishTime() && currentInfo.getAbsoluteStartPoint() + currentInfo.getAbsoluteLength() > colorBlock.getFinishTime()) {
                    // 颜色块结束时间前移到裁剪后的结束点，超出部分隐藏
                    if (timelineEndWhen - colorBlock.getFinishTime() < 0) {
                        newEndTime += timelineEndWhen - colorBlock.getFinishTime();
                    }

                    if (colorBlock.getFinishTime() > getLength() + toUseLength) {
                        newEndTime = getLength() + toUseLength;
                    }

                    if (timelineEndWhen <= colorBlock.getStartTime()) {
                        hideSticker(colorBlock);
                    }
                }
                colorBlock.setStartTimeAndFinishTime(newStartTime, newEndTime);
                Log.e(TAG, "dealNewVideoAction:  newStartTime " + newStartTime + " newEndTime " + newEndTime);
                colorBlock.updateRangePercent(getCurrentPlayPrecentage(newStartTime, toUseLength), getCurrentPlayPrecentage(newEndTime, toUseLength));
                Log.e(TAG, "dealNewVideoAction:  updateRangePercent newStartTime " + getCurrentPlayPrecentage(newStartTime, toUseLength) + " newEndTime " + getCurrentPlayPrecentage(newEndTime, toUseLength));
                colorBlock.updateStickerMessage();
                colorBlock.reDraw();
            }
        }
    }


    /**
     * 替换视频片段，对焦点片段进行操作
     *
     * @param path  替换的json配置
     * @param index 从0开始
     */
    public boolean replaceVideo(String path, int index) throws JSONException {
        // The new stage is inserted after the old one, and then the old one is removed. If removal
        // fails, false is returned and the new stage stays. Invalid JSON throws.
        JSONObject videoJson;
        videoJson = new JSONObject(path);

        boolean insertResult = replaceVideoStage(videoJson, index + 1);
        if (insertResult) {
            boolean delresult = removeVideoStage(index);
            if (delresult) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 插入视频片段
     *
     * @param path  插入的json配置
     * @param index 当前所选片段索引值
     */
    public boolean insertVideo(String path, int index) throws JSONException {
        // Invalid JSON throws before any stage is touched.
        return insertVideoStage(new JSONObject(path), index);
    }

    private void removeTransAction(int index) {
        // Removes the transition before this stage when the index is in range and its action is
        // not "TransitionAction".
        if (index - 1 >= 0 && index <= mTransitInsertList.size()) {
            TransitItemInfo transitItemInfo = mTransitInsertList.get(index - 1);
            if (transitItemInfo != null && !"TransitionAction".equals(transitItemInfo.getTransitAction())) {
                removeTransitAction(index - 1);
            }
        }
    }

    /**
     * Each getCurrentInsertIndex call returns this value and then adds one: 0 first, then 1.
     */
    int currentInsertIndex = 0;

    public int getCurrentInsertIndex() {
        return currentInsertIndex++;
    }


    /**
     * Sum of absolute stage lengths, or 0 for a null or empty list.
     */
    public long getStageTotalLength(List<StageInfo> stages) {
        if (stages == null || stages.size() == 0) {
            return 0;
        }
        long length = 0;
        for (StageInfo stage : stages) {
            length += stage.getAbsoluteLength();
        }
        return length;
    }

    /**
     * Shared by reference. The setter stores the caller's list and the getter hands it back
     * without copying.
     */
    private List<TransitItemInfo> mTransitInsertList = new ArrayList<>();

    public List<TransitItemInfo> getTransitInsertList() {
        return mTransitInsertList;
    }

    public void setTransitInsertList(List<TransitItemInfo> transitItemsInsertList) {
        mTransitInsertList = transitItemsInsertList;
    }

    public void refreshDataAfterSpeed(long preLength, float leftTransDiff, float rightTransDiff) {
        // If the speed change takes the total past 30000 ms, the focused stage is clipped back by
        // the excess and its stickers are updated first. Example: total 34000 with the stage at
        // 10000 for 12000 ends at 18000.
        StageInfo currentInfo = (StageInfo) getStages().get(currentIndex);
        if (getLength() > 30000L) {
            currentInfo = (StageInfo) getStages().get(currentIndex);
            long end = currentInfo.getAbsoluteStartPoint() + currentInfo.getAbsoluteLength() - (getLength() - 30000L);
            Toast.makeText(mContext, "视频超出最大限制，已对该片段进行相应裁剪。", Toast.LENGTH_SHORT).show();
            long start = currentInfo.getAbsoluteStartPoint();
            refreshStickTime(currentIndex, start, end);
            doDynamicClip(currentIndex, start, end);
        }

        List<StageInfo> subStages = getStages();
        // Thumbnails are rebuilt next, using the stage list after any clip and the old length.
        mSpeedChangeThumbCallback.speedchangecallback(subStages, currentIndex, preLength);
        // The stage is read again after the clip, and its new span is passed to
        // refreshSpeedStickTime.
        currentInfo = (StageInfo) getStages().get(currentIndex);
        long commonEndTime = currentInfo.getAbsoluteStartPoint() + currentInfo.getAbsoluteLength();
        long commonStartTime = currentInfo.getAbsoluteStartPoint();
        refreshSpeedStickTime(currentIndex, commonStartTime, commonEndTime, preLength);
        // 左边转场的索引为 currentIndex-1，右边为 currentIndex
        if (currentIndex - 1 >= 0) {
            // The cast binds before the multiply. A diff of 250.7 becomes -250 and then -500 ms,
            // applied from the stage after the transition.
            refreshStickerTimeWhenTransit((long) -leftTransDiff * 2L, currentIndex - 1);
        }
        refreshStickerTimeWhenTransit((long) -rightTransDiff * 2L, currentIndex);
    }


    public boolean isCanCompose() {
        // Accepts lengths above 0 and up to COMPOSE_LIMIT. That limit is a public static non-final
        // field, so a change to it elsewhere changes this check.
        if (getLength() > 0 && getLength() <= COMPOSE_LIMIT) {
            return true;
        }
        return false;
    }

    /**
     * Same fraction as getCurrentPlayPrecentage, but on the given length. Example: 3000 on 12000
     * gives 0.25.
     */
    public float getRevertCurrentPlayPrecentage(long currentAt, long revertLength) {
        if (revertLength > 0L && currentAt >= 0L) {
            return currentAt / (revertLength * 1.0f);
        }
        return 0.0f;
    }

    /**
     * Gets the output height divided by the width once initVideoParams has found the size.
     */
    public interface InitFinishCallback {
        void onVideoParamsFinish(float ratio);
    }


    /**
     * result is true for cached or code 0 data. A non-zero code gives false with the message
     * "false".
     */
    public interface OnRequestCallback<T> {
        void onResult(T data, boolean result, String message);
    }

    /**
     * Gets the download listener's events unchanged.
     */
    public interface DownloadCallback {
        void onSuccess(Object requestStamp, Object reason, String outPath);

        void onProgress(final int progress);

        void onFailed(Object reason);
    }

    /**
     * Told the new watermark state only after the change succeeds.
     */
    public interface WatermarkOperateCallback {
        void onStateChange(final boolean visableToGlobalPlayer);
    }

    /**
     * Gets either a failure message or the full save message from saveVideoResource.
     */
    public interface SaveResource {
        void onSaveFailed(String errMsg);

        void onSaveSuccess(ComPubMessage message);
    }


    /**
     * Called on certainCoverImage's worker thread. The bitmap may be null or left over from an
     * earlier render.
     */
    public interface CertainCoverCallback {
        void onCertainCover(Bitmap bitmap);
    }

    /**
     * Gets the stage list after the change, the focused index and the stage length before the
     * speed change.
     */
    public interface SpeedChangeThumbCallback {
        void speedchangecallback(List<StageInfo> substages, int pos, long preTime);
    }


    /**
     * onError gets one of the RECORD_MUSIC_FAIL_BY codes. onRecordMusicStop gets the recorded file
     * path.
     */
    public interface IRecorderMusic {
        void onRecordMusicStart();

        void onError(final int errorCode, final String errorMessage);

        void onRecordMusicStop(String path);
    }

    /**
     * Inner class, so it reads the current listener field at call time. Events before
     * setRecordMusicListener are dropped.
     */
    class RecorderMusicListener implements IAudioRecordListener {

        @Override
        public void onAudioRecordStart() {
            if (mIRecorderMusicListener != null) {
                mIRecorderMusicListener.onRecordMusicStart();
            }
        }

        @Override
        public void onAudioRecordStop(String recordPath) {
            if (mIRecorderMusicListener != null) {
                mIRecorderMusicListener.onRecordMusicStop(recordPath);
            }
        }

        @Override
        public void onAudioRecordError(int errorCode, String errorMsg) {
            if (mIRecorderMusicListener != null) {
                // Recorder errors become code 3 with code and message joined by a colon, for
                // example 5 and "busy" give "5:busy".
                mIRecorderMusicListener.onError(RECORD_MUSIC_FAIL_BY_SDK, errorCode + ":" + errorMsg);
            }
        }

    }

}
