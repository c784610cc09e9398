/*
 * Hosts the publish screen: the user types a description for an edited video and starts saving and
 * publishing it. Work is split between the shared EditorVideoPresenterEx, which supplies the cover
 * bitmap, export settings and resource saving, and PublishFragmentPresenter, which uploads and
 * reports back through the IPublishFragment methods. The finish button starts the completion
 * progress, makes sure the output folder exists and asks the editor presenter to save. A success
 * posts the message over EventBus and routes to the live screen. An export-stopped callback
 * instead reads the exported path, collects video metadata and uploads; a finished upload clears
 * temp files, adds the video to the MediaStore and routes to the same screen. initFragmentDate
 * must run before the view is created, and doCompleteAndUpload together with the disabled buttons
 * marks work in progress.
 */
package com.dortefen.wbvideoandroidapp.editor.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.provider.MediaStore.Video.VideoColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.util.Util;
import com.zenvelor.editor.ExportConfig;
import com.dortefen.wbvideoandroidapp.common.event.MessageEvent;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.progress.CompleteProgress;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.progress.UploadProgress;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.ComPubMessage;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.ZenveLorUtil;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.PublishFragmentPresenter;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.fragment.event.BackToRecordActivityEvent;
import com.dortefen.wbvideoandroidapp.editor.fragment.event.FragmentCloseEvent;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Plays three callback roles: upload results from the presenter, clicks on the back and finish
 * buttons, and delivery of the generated cover bitmap.
 */
public class PublishFragment extends Fragment implements IPublishFragment, View.OnClickListener, EditorVideoPresenterEx.CertainCoverCallback {
    private static final String TAG = "WBUploadViewActivity";

    private EditText mTitleEdittext;
    private TextView mTitleCount; //计数
    private ImageView mCoverImageView; //封面图
    private TextView mUploadBack; //取消按钮
    private TextView mUploadFinish; //完成按钮

    /**
     * Progress shown while the video is saved or exported; mUploadLoding below covers the upload
     * stage.
     */
    private CompleteProgress mCompleteLoding;
    private UploadProgress mUploadLoding;

    private PublishFragmentPresenter mWBUploadPresenter;
    /**
     * Static, so the output folder is computed once and shared by every instance of this fragment;
     * it stays null when external storage was not mounted on the first try.
     */
    private static String sVideoPathOutput;

    private EditorVideoPresenterEx mEditorVideoPresenterEx; //合成唯一实例

    private String mWaterPath;  //水印本地路径
    private String mStickerPath; //贴纸本地路径
    /**
     * Main-looper handler that callbacks from other threads use to reach the views; it is created
     * in initdata, so any callback that arrives earlier cannot be posted.
     */
    private Handler mMainHandler;

    private int mFormatWidth;  //配置宽
    private int mFormatHeight;//配置高

    private String mVideoPath;
    private String mCoverPath;
    private Bitmap mCoverView;
    private long mVideoDuration;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * File length in bytes, narrowed to int in getVideoDate.
     */
    private int size;
    private String mDescription;
    private MediaScannerConnection mMediaScannerConnection;
    /**
     * Set by completeProgressStart and cleared only by the failure handlers and uploadSuccess;
     * completeSuccess leaves it true.
     */
    private boolean doCompleteAndUpload = false;


    private FragmentManager manager;
    private FragmentTransaction fragmentTransaction;
    private boolean isBackEditor = true; ////是否会返回编辑页

    //上传无网
    private static final String UPLOAD_NONETWORK = "上传失败，请检查网络状况";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inject route parameters before anything reads fields.
        ARouter.getInstance().inject(this);
        View publishView = inflater.inflate(R.layout.fragment_publish_layout, container, false);
        initView(publishView);
        // Runs after initView because the cover callback it triggers writes into mCoverImageView.
        initdata();

        return publishView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //退出后断开媒体刷新服务
        if(null != mMediaScannerConnection){
            mMediaScannerConnection.disconnect();
        }
    }

    /**
     * Must be called before onCreateView, because initdata calls certainCoverImage on
     * mEditorVideoPresenterEx and the click handler and onResume also use it.
     */
    public void initFragmentDate(){
        mEditorVideoPresenterEx = EditorVideoPresenterEx.getInstance(getActivity());
        // Registers this fragment to receive onCertainCover once the presenter has generated the
        // cover.
        mEditorVideoPresenterEx.addCertainCover(this);
        mWaterPath = mEditorVideoPresenterEx.getmWaterPath();   //获取水印路径
        mFormatWidth = mEditorVideoPresenterEx.getmFormatedWidth();
        mFormatHeight =  mEditorVideoPresenterEx.getmFormatedHeight();
        // The sticker path is kept only so uploadFinish can delete that temp directory.
        mStickerPath = mEditorVideoPresenterEx.getmStickerPath();  //获取贴纸文件临时路径，该路径仅仅作为清缓存参数
    }
    public void initView(View view){
        mTitleEdittext = (EditText) view.findViewById(R.id.wbvideoapp_upload_title_edit);
        mTitleCount = (TextView) view.findViewById(R.id.wbvideoapp_upload_title_count);
        mCoverImageView = (ImageView) view.findViewById(R.id.wbvideoapp_upload_cover_imageview);
        mUploadBack = (TextView)view.findViewById(R.id.wbvideoapp_upload_back);
        mUploadFinish = (TextView)view.findViewById(R.id.wbvideoapp_upload_finish);

        mUploadLoding = (UploadProgress)view.findViewById(R.id.wbvideoapp_publish_upload_loding);
        mCompleteLoding = (CompleteProgress)view.findViewById(R.id.wbvideoapp_publish_complete_loding);

        mTitleEdittext.addTextChangedListener(mTextWatcher);
        mUploadBack.setOnClickListener(this);
        mUploadFinish.setOnClickListener(this);
    }

    private void initdata(){
        // Created before certainCoverImage is called, because onCertainCover posts through this
        // handler.
        mMainHandler = new Handler(Looper.getMainLooper());
        mWBUploadPresenter = new PublishFragmentPresenter(this, getActivity());
        mEditorVideoPresenterEx.certainCoverImage();   //封面生成

        // Uses the application context and passes no client, so scans are requested but their
        // results are not reported back here; disconnected in onDestroyView.
        mMediaScannerConnection = new MediaScannerConnection(getActivity().getApplicationContext(),null);
        mMediaScannerConnection.connect();      //在这里连接媒体刷新服务

        createVideoListener();
    }

    public void initVideoPathOutputOrNot() {
        // Returns early once a path is cached. If storage is not mounted the path stays empty and
        // the caller reports a failure, for example the finish button shows a toast.
        if (!TextUtils.isEmpty(sVideoPathOutput)) {
            return ;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Yields the external storage root followed by "/wbvideoapp/"; the trailing slash lets
            // the exporter append a file name directly.
            sVideoPathOutput = Environment.getExternalStorageDirectory().toString() + "/wbvideoapp" + "/";
            Log.d(TAG, "initVideoPathOutputOrNot, path:" + sVideoPathOutput);
        }
    }

    //视频监听
    private EditorVideoPresenterEx.VideoPlayerListener mVideoPlayerListener;

    private void createVideoListener(){

        // Only two callbacks act: a stopped export moves on to upload, and an error ends the
        // completion progress; the started, canceled and progress callbacks do nothing.
        mVideoPlayerListener = new EditorVideoPresenterEx.VideoPlayerListener() {
            @Override
            public void onExportStarted() {
            }

            @Override
            public void onExportStopped(JSONObject params) {
                handleExportEnded(params);
            }

            @Override
            public void onExportCanceled() {
            }

            @Override
            public void onExporting(int progress) {
            }

            @Override
            public void onError(int errorCode, String message) {
                completeFaild(message);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the tracking agent before handling it.
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.wbvideoapp_upload_back) {
            publishBack();
            hideKeyboardFrom(mUploadBack);
        } else if (id == R.id.wbvideoapp_upload_finish) {
            // Finish is ignored until the cover has been generated, since the upload needs it.
            if(!mEditorVideoPresenterEx.isCoverSuccess()){
                return;
            }

            // Trimmed, so a description made only of spaces counts as empty and only shows the
            // empty-description toast.
            mDescription = mTitleEdittext.getText().toString().trim();
            if(!TextUtils.isEmpty(mDescription)){
                completeProgressStart();    //进度条在相应合成前就开始
                // Resolved after the progress starts, so saveFailed below can end that progress
                // and re-enable the buttons.
                initVideoPathOutputOrNot();
                if (TextUtils.isEmpty(sVideoPathOutput)) {
                    saveFailed("存储卡不可用");
                    return;
                }
                // Only reached with a non-empty path, which new File in createOutputDirsOrNot
                // needs.
                createOutputDirsOrNot();
                saveResourceStart();
                hideKeyboardFrom(mUploadFinish);
            }else{
                toastVoid();
            }
        }
    }

    /**
     * false means back goes to the recording screen and onResume stops the editor presenter.
     */
    public void setBackEditor(boolean isBackEditor) {
        this.isBackEditor = isBackEditor;
    }

    private void publishBack(){
        // Without an editor to return to, the recording screen is asked to handle back via
        // EventBus and the fragment stays in place.
        if(!isBackEditor){
            EventBus.getDefault().post(new BackToRecordActivityEvent());
            return;
        }
        // Only removes itself while visible; the exit animation plays and FragmentCloseEvent tells
        // listeners the page closed.
        if (isVisible()) {
            manager = getFragmentManager();
            fragmentTransaction = manager.beginTransaction().setCustomAnimations(0,R.anim.fragment_translate_out);
            fragmentTransaction.remove(this).commit();
            EventBus.getDefault().post(new FragmentCloseEvent());
        }
    }

    private void saveResourceStart(){
        // The save callback may run off the main thread; completeSuccess and saveFailed touch
        // views, and only saveFailed checks the thread for its progress view.
        mEditorVideoPresenterEx.saveVideoResource(new EditorVideoPresenterEx.SaveResource() {
            @Override
            public void onSaveSuccess(ComPubMessage message) {
                //完成
                completeSuccess();
                // The typed description becomes the title of the message the next screen receives.
                message.setTitle(mDescription);
                MessageEvent messageEvent = new MessageEvent("event_start_compub");
                messageEvent.setObject(message);
                EventBus.getDefault().post(messageEvent);
                // Same route as mARouterPath, opened right after the event so the live screen can
                // pick up the message.
                ARouter.getInstance().build("/wuba/wbvideoandroidapp/live/WbLiveActivity").navigation();
            }

            @Override
            public void onSaveFailed(String errormessage) {
                saveFailed(errormessage);
            }
        });   //视频合成并保存资源
    }

    private void complpleteStart(JSONObject params){
        // Export settings come from the presenter's formatted size; its result arrives through
        // mVideoPlayerListener, to onExportStopped or onError.
        ExportConfig mConfig = createExportConfig();
        mEditorVideoPresenterEx.export(params, mConfig);
    }

    private ExportConfig createExportConfig() {
        // Bit rate of 2000 * 1000 = 2,000,000 bits per second; the output goes into
        // sVideoPathOutput, which must be set first.
        ExportConfig config = new ExportConfig.Builder()
                .setWidth(mFormatWidth)
                .setHeight(mFormatHeight)
                .setBitRate(2000 * 1000)
                .setEncoderFormat(1)
                .setVideoSavePath(sVideoPathOutput)
                .build();
        return config;
    }

    private void handleExportEnded(JSONObject params) {

        //将合成好的视频路径保存至mVideoPath变量
        try {
            // Reads the exported file path from the stopped-export params.
            mVideoPath = params.getString("videoSavePath");
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs in finally, so the check happens whether or not the lookup threw; an empty path
            // ends the completion progress instead of uploading.
            if(TextUtils.isEmpty(mVideoPath)) {
                completeFaild("视频路径获取失败");
                return;
            }
            publishStart();
        }
    }

    private void publishStart(){
        // Order matters: the upload progress starts, the completion progress ends and its listener
        // is removed, then the metadata read fills the fields that uploadFile sends.
        uploadProgressStart();
        completeSuccess();
        getVideoDate(mVideoPath);
        uploadFile();
    }

    private void createOutputDirsOrNot() {
        // Also resolves the path if it is still missing; the result of mkdirs is not checked here.
        initVideoPathOutputOrNot();
        File file = new File(sVideoPathOutput);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public void getVideoDate(String path) {
        try {
            // Reads duration in milliseconds plus width and height; a missing key gives null,
            // which Integer.valueOf and Long.valueOf reject with an exception.
            MediaMetadataRetriever media = new MediaMetadataRetriever();                //创建MediaMetadataRetriever对象
            media.setDataSource(path);
            mVideoDuration = Long.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mVideoWidth = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mVideoHeight = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            media.release();

            File file = new File(path);
            if (file.exists() && file.isFile()){
                // Narrowed to int, so a file above 2,147,483,647 bytes wraps around; if the file
                // is missing, size keeps its earlier value.
                size = (int) file.length();
            }
        }catch (Throwable e){
            // Rethrown unchecked through rethrow so the caller sees the original exception type.
            throw rethrow(e);
        }
    }
    //上传
    private void uploadFile(){
        // A network type of "none" fails right away with the no-network message instead of calling
        // the presenter.
        if ("none".equals(ZenveLorUtil.getNetworkType(getActivity()))) {
            uploadFaild(UPLOAD_NONETWORK);
        } else {
            // Sends the cover bitmap and path, video path, size in pixels, duration, byte size and
            // description; progress and the result come back through uploadDoing, uploadFinish and
            // uploadFiled.
            mWBUploadPresenter.upload(mCoverView, mCoverPath, mVideoPath, mVideoWidth, mVideoHeight, mVideoDuration, size, mDescription);
        }
    }

    @Override
    public void uploadFinish() {
        // Ends the upload progress and re-enables the buttons before cleanup.
        uploadSuccess();
        //清理贴纸和封面的临时文件
        File stickerTempDir = new File(mStickerPath);
        // The same presenter call deletes both temp locations, the sticker directory and the cover
        // file.
        mWBUploadPresenter.clearStickerBitmap(stickerTempDir);
        File coverTempDir = new File(mCoverPath);
        mWBUploadPresenter.clearStickerBitmap(coverTempDir);
        // Adds a gallery row first, then asks the scanner, connected in initdata, to index the
        // file as video/mp4.
        insertVideoToMediaStore(getActivity(), mVideoPath);
        mMediaScannerConnection.scanFile(mVideoPath, "video/mp4");

        // On the main thread the event is posted and navigation happens at once; from another
        // thread both are posted with a SPLASH_DISPLAY_LENGHT delay of 1000 ms.
        if (Util.isOnMainThread()){
            // 这里处理收尾事件
            MessageEvent messageEvent = new MessageEvent("event_upload");
            EventBus.getDefault().post(messageEvent);
            ARouter.getInstance().build(mARouterPath).navigation();
        }else {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 这里处理收尾事件
                    MessageEvent messageEvent = new MessageEvent("event_upload");
                    EventBus.getDefault().post(messageEvent);
                    ARouter.getInstance().build(mARouterPath).navigation();
                }
            }, SPLASH_DISPLAY_LENGHT);
        }
    }

    @Override
    public void uploadDoing(final long progress) {
        // Progress can come from an upload thread, so it is passed to the main thread before
        // touching the progress view.
        if (Util.isOnMainThread()) {
            uploadProgress(progress);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    uploadProgress(progress);
                }
            });
        }
    }

    @Override
    public void uploadFiled(final String errormessage) {
        // Same thread hand-off as uploadDoing, here for the failure toast and progress reset.
        if (Util.isOnMainThread()){
            uploadFaild(errormessage);
        }else{
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                     uploadFaild(errormessage);
                }
            });
        }
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        // When there is no editor to return to, playback in the shared presenter is stopped each
        // time this page resumes.
        if(!isBackEditor) {
            mEditorVideoPresenterEx.stop();
        }
    }

    //弹出提示框
    public void toastFull(){
        Toast.makeText(getActivity(),"描述不能超过30个字哦",Toast.LENGTH_SHORT).show();
    }
    public void toastVoid(){
        Toast.makeText(getActivity(),"描述不能为空",Toast.LENGTH_SHORT).show();
    }
    public void completeFaild(String message){
        // Shows a fixed text; the message argument is not displayed.
        Toast.makeText(getActivity(),"视频生成失败", Toast.LENGTH_SHORT).show();
        if (Util.isOnMainThread()) {
            mCompleteLoding.endProgress();
        }else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCompleteLoding.endProgress();
                }
            });
        }
        // Clears the busy state so the buttons work again, and drops the export listener so later
        // export events do not reach this page.
        doCompleteAndUpload = false;
        setEnabled(true);
        mEditorVideoPresenterEx.removeVideoPlayerListener(mVideoPlayerListener);  //去除该页面的视频生成监听器
    }

    public void saveFailed(String errormessage){
        // Shows the caller's text directly, unlike completeFaild, and keeps the export listener
        // registered.
        Toast.makeText(getActivity(),errormessage, Toast.LENGTH_SHORT).show();
        if (Util.isOnMainThread()) {
            mCompleteLoding.endProgress();
        }else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCompleteLoding.endProgress();
                }
            });
        }
        doCompleteAndUpload = false;
        setEnabled(true);
    }
    public void uploadFaild(String errormessage){
        // The given reason is shown after the "上传失败:" prefix, e.g. the no-network text from
        // uploadFile.
        Toast.makeText(getActivity(),"上传失败:" + errormessage,Toast.LENGTH_SHORT).show();
        if (Util.isOnMainThread()) {
            mUploadLoding.endProgress();
        }else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mUploadLoding.endProgress();
                }
            });
        }
        doCompleteAndUpload = false;
        setEnabled(true);
    }
    //完成进度条开始
    public void completeProgressStart(){
            // Marks the page busy and disables both buttons so back and finish cannot run twice
            // during a save.
            mCompleteLoding.startProgress();
        doCompleteAndUpload = true;     //合成上传中
        setEnabled(false);
    }
    //合成成功
    public void completeSuccess(){
            // Ends only the progress view; the busy flag stays set and the buttons stay disabled
            // until an upload result or failure handler runs.
            mCompleteLoding.endProgress();
        //完成合成移除监听器
        mEditorVideoPresenterEx.removeVideoPlayerListener(mVideoPlayerListener);  //去除该页面的视频生成监听器
    }
    //上传进度条开始
    public void uploadProgressStart(){
            mUploadLoding.startProgress();
    }
    //上传进度
    public void uploadProgress(final long progress){
        // Checks the thread again because it is public and may be called directly from a worker
        // thread.
        if (Util.isOnMainThread()) {
            mUploadLoding.percenterProgress(progress);
        }else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mUploadLoding.percenterProgress(progress);
                }
            });
        }
    }
    //上传成功
    public void uploadSuccess(){
        // Shows the success toast, ends the upload progress and clears the busy state; the
        // MediaStore insert and navigation follow in uploadFinish.
        Toast.makeText(getActivity(),"上传成功", Toast.LENGTH_SHORT).show();

        if (Util.isOnMainThread()) {
            mUploadLoding.endProgress();
        }else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mUploadLoding.endProgress();
                }
            });
        }
        doCompleteAndUpload = false;
        setEnabled(true);
    }

    /**
     * Lets the host check whether a save or upload is still running, e.g. before it handles back.
     */
    public boolean isDoCompleteAndUpload() {
        return doCompleteAndUpload;
    }

    //标题字符监听。
    TextWatcher mTextWatcher = new TextWatcher() {

        // Holds the text from the latest onTextChanged so afterTextChanged can read its length.
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable edit) {
            // Length counts chars, so a 12-char title shows "12/30".
            if( temp. length() <=30) {
                mTitleCount.setText(temp.length() + "/30" );
            }else{
                toastFull();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start ,int before , int count) {
            temp = s;
            // Pasting 35 chars cuts the text to the first 30. setText runs the watcher again with
            // 30 chars, so the counter reads "30/30", then the cursor goes to the end and the
            // limit toast appears.
            if (temp.length() > 30){
                mTitleEdittext.setText(s.toString().substring(0,30));
                mTitleEdittext.setSelection(30);
                toastFull();
            }
        }
    };//end watcher

    /**
     * 将视频文件插入到系统图册
     **/
    public static void insertVideoToMediaStore(Context context, String videoSavePath) {
        // Kept outside the try so the catch block can release it if reading metadata fails.
        MediaMetadataRetriever media = null;
        try {
            media = new MediaMetadataRetriever();    //创建MediaMetadataRetriever对象
            media.setDataSource(videoSavePath);
            // Throws on a missing width, height or duration key; the catch releases the retriever
            // and rethrows.
            int mVideoWidth = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int mVideoHeight = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            long mVideoDuration = Long.parseLong(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            media.release();
            // Cleared after release so the catch block cannot release it twice.
            media = null;

            long nowMillis = Calendar.getInstance().getTimeInMillis();
            // Both DATE_TAKEN in milliseconds and the seconds-based dates come from this one
            // timestamp.
            long timeMillis = getTimeWrap(nowMillis);
            ContentValues values = initCommonContentValues(videoSavePath, timeMillis);

            values.put(VideoColumns.DATE_TAKEN, timeMillis);
            // Duration, width and height are added only when positive, so an unknown value leaves
            // the column unset instead of storing zero.
            if (mVideoDuration > 0) {
                values.put(VideoColumns.DURATION, mVideoDuration);
            }
            // Width and height are written only above JELLY_BEAN, that is from API 17 up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                if (mVideoWidth > 0) {
                    values.put(VideoColumns.WIDTH, mVideoWidth);
                }
                if (mVideoHeight > 0) {
                    values.put(VideoColumns.HEIGHT, mVideoHeight);
                }
            }
            values.put(VideoColumns.MIME_TYPE, getVideoMimeType(videoSavePath));
            // Inserts into the external video collection; the row points at the file through the
            // DATA path set in initCommonContentValues.
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable t) {
            if (media != null) {
                try {
                    media.release();
                } catch (Throwable releaseError) {
                    releaseError.printStackTrace();
                }
            }
            throw rethrow(t);
        }
    }

    /**
     * Fills the columns common to any media row: the file name as title and display name, the
     * absolute path, the byte size and both dates.
     */
    private static ContentValues initCommonContentValues(String filePath, long timeMillis) {
        ContentValues values = new ContentValues();

        File avFile = new File(filePath);
        long dateMillis = getTimeWrap(timeMillis);
        values.put(MediaColumns.TITLE, avFile.getName());
        values.put(MediaColumns.DISPLAY_NAME, avFile.getName());
        // The MediaStore date columns are in seconds, so 12,345 ms is stored as 12.
        values.put(MediaColumns.DATE_MODIFIED, dateMillis / 1000);
        values.put(MediaColumns.DATE_ADDED, dateMillis / 1000);
        values.put(MediaColumns.DATA, avFile.getAbsolutePath());
        values.put(MediaColumns.SIZE, avFile.length());

        return values;
    }

    /**
     * Falls back to the current clock when the given time is zero or negative.
     */
    private static long getTimeWrap(long time) {
        return time > 0 ? time : System.currentTimeMillis();
    }

    /**
     * Matches the suffix case-insensitively and without a dot: "A.3GP" gives "video/3gpp", while
     * "x.mov" falls back to "video/mp4".
     */
    private static String getVideoMimeType(String videoPath) {
        String p = videoPath.toLowerCase();
        String type = "video/mp4";
        if (p.endsWith("mp4") || p.endsWith("mpeg4")) {
            type = "video/mp4";
        } else if (p.endsWith("3gp")) {
            type = "video/3gpp";
        }
        return type;
    }

    /**
     * Sets both buttons together so back and finish are locked and unlocked as one.
     */
    private void setEnabled(boolean enable) {
        mUploadFinish.setEnabled(enable);
        mUploadBack.setEnabled(enable);
    }

    /**
     * 隐藏输入法键盘
     */
    public void hideKeyboardFrom(View view) {
        // Uses the given view's window token; HIDE_NOT_ALWAYS leaves the keyboard open if it was
        // shown explicitly by the user.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onCertainCover(final Bitmap bitmap) {
        // Always posts, since the presenter may deliver the cover on a worker thread and the
        // ImageView must be set on the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mCoverImageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This and the other lifecycle overrides report to the tracking agent before calling the
        // superclass.
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 原样重新抛出异常，无需在方法签名中声明受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op, so the original exception leaves unchanged.
        // Callers write throw rethrow(e) so the compiler sees the path ending, though the method
        // never returns.
        throw (T) thrown;
    }

    /**
     * Delay in milliseconds before the post-upload event and navigation when uploadFinish runs off
     * the main thread.
     */
    private static final long SPLASH_DISPLAY_LENGHT = 1000;

    /**
     * Route opened after a finished upload; onSaveSuccess opens the same route.
     */
    private static final String mARouterPath = "/wuba/wbvideoandroidapp/live/WbLiveActivity";
}
