/*
 * One entry in the editor's music picker: it shows a track's name, circular cover, download icon
 * or progress spinner and selection marker, and on tap it selects the track, starts its download,
 * or ignores the tap while a download runs. Its state lives in mMusicConfig, which
 * updateBaseConfig builds from a MusicBean and checks against the presenter's download cache.
 * Download results are posted to the supplied main Handler before any view changes. Three start
 * times track an offset: startTime follows live edits, confirm saves it to lastStartTime, cancel
 * restores it, and recordSelectedState and resetSelectedStateToOpen move it to and from
 * finalStartTime.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;

import com.cache.ThreadPoolManager;
import com.dortefen.wbvideoandroidapp.common.thirdparty.ImageUtil;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.bean.MusicBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * 音乐特效的单个Item，每个Item的音乐名称，特效名称，以及点击事件都由单个Item控制自己而上层只用协调即可
 *
 */
public class MusicItemView extends RelativeLayout implements View.OnClickListener {

    private TextView mTvMusicName;
    private ImageView mIvMusicsCover;
    private ImageView mIvDownloadImg;
    private ProgressBar mPbDownloading;
    private ImageView mIvSelectState;
    private OnSelectCallback mOnSelectCallback;     //选择Item的回调方法，上层只需要实现必要的方法，必须调用要设置 mOnSelectCallback
    private EditorVideoPresenterEx mEditorVideoPresenter;
    /**
     * Application context rather than the passed one, used for cover loading and the failure
     * toast.
     */
    private Context mAppContext;
    /**
     * Runs download results on the thread of its looper; if it is null, results are dropped and
     * the item stays in STATE_DOWNLOADING.
     */
    private Handler mMainHandler;

    /**
     * 初始化时记录手动操作后的起始时间，用于在选择事件回调通知外层
     */
    private long startTime = 0;
    /**
     * 记录手动确认保存当前起始时间
     */
    private long lastStartTime = 0;
    /**
     * 录制完成后的选中的起始时间
     */
    private long finalStartTime = 0;


    /**
     * Values stored in MusicConfig.state. STATE_NOT_NONE (-1) is the starting value and is kept
     * when no download URL is given, which onClick treats as the no-music entry.
     */
    public static final int STATE_NOT_READY = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_NOT_NONE = -1;

    /**
     * The source-retained IntDef only lets lint check values passed to setDownloadState or
     * assigned to state; it has no runtime effect.
     */
    @IntDef({STATE_DOWNLOADING,STATE_NOT_NONE,STATE_NOT_READY,STATE_READY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MusicState{}


    public MusicItemView(Context context, Handler mainHandler) {
        super(context);
        mAppContext = context.getApplicationContext();
        // The presenter checks the download cache, records the selected music and runs downloads
        // for this item.
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
        mMainHandler = mainHandler;
        LayoutInflater.from(context).inflate(R.layout.overlayer_item_music, this);
        mIvMusicsCover = (ImageView) findViewById(R.id.iv_music_cover);
        mIvDownloadImg = (ImageView) findViewById(R.id.iv_downloadable);
        mPbDownloading = (ProgressBar) findViewById(R.id.pb_downloading);
        mIvSelectState = (ImageView) findViewById(R.id.iv_selected_state);
        mTvMusicName = (TextView) findViewById(R.id.tv_music_name);
        setClickable(true);
        setFocusable(true);
        setOnClickListener(this);
    }


    /**
     * 初始化时使用，记录当前起始时间，并开始合成第一次时间戳
     * @param time
     */
    public void setStartTime(long time){
        this.startTime = time;
        // Notifies with isNoMusic false so the caller can act on the initial start time;
        // setOnSelectCallback must have been called before this.
        mOnSelectCallback.onTrySelectAction(this,false);
    }

    /**
     * 在ACTION_MOVE 的时候更新起始时间
     * @param time
     */
    public void updateStartTime(long time){
        // Unlike setStartTime this does not notify the callback, so updates during a drag only
        // change the field until cancel or another notifying call.
        this.startTime = time;
    }

    public long getStartTime(){
        return startTime;
    }

    public long getLastStartTime(){
        return lastStartTime;
    }

    public long getFinalStartTime(){
        return finalStartTime;
    }

    /**
     * 手动触发，保存当前的起始时间作为可以退回的地方
     */
    public void confirm(){
        // Only the live value is saved here; finalStartTime stays unchanged until
        // recordSelectedState.
        this.lastStartTime = startTime;
    }

    /**
     * 手动触发，将当前的选择帧强制恢复到上一次操作
     */
    public void cancel(){
        // The callback is skipped when nothing changed since confirm. Example: last 3000, start
        // dragged to 5200; cancel sets start back to 3000 and notifies.
        if (startTime == lastStartTime){
            return;
        }
        startTime = lastStartTime;
        mOnSelectCallback.onTrySelectAction(this,false);
    }

    /**
     * 重置当前的手动选择，恢复到录制完成后选中的起始时间
     */
    public void resetSelectedStateToOpen(){
        // All three become finalStartTime, dropping both unconfirmed and confirmed edits made
        // since the last recordSelectedState.
        startTime = lastStartTime = finalStartTime;
    }

    /**
     * 记录当前的合成帧
     */
    public void recordSelectedState(){
        if (finalStartTime == lastStartTime){
            return;
        }
        // The confirmed value is promoted, not the live one, so an unconfirmed drag never becomes
        // the final start time.
        finalStartTime = lastStartTime;
    }




    /**
     * 利用基本信息更新Item
     * @param musicInfo
     */
    public void updateBaseConfig(MusicBean musicInfo){
        if (musicInfo == null){
            return;
        }
        // Each call replaces the whole config, so the previous download state and measured
        // duration are discarded and state starts again at STATE_NOT_NONE.
        mMusicConfig = new MusicConfig(musicInfo.getName(),musicInfo.getIcon(),musicInfo.getUrl(),musicInfo.getDuration());

        if (mTvMusicName!=null){
            mTvMusicName.setText(mMusicConfig.musicName);
        }
        // With an empty cover URL nothing is loaded and the view keeps the image it showed before.
        if (mIvMusicsCover!=null&&!TextUtils.isEmpty(mMusicConfig.coverUrl)){
            ImageUtil.getInstance().loadCircleImage(mAppContext,mIvMusicsCover,mMusicConfig.coverUrl);
        }
        if (!TextUtils.isEmpty(mMusicConfig.downloadUrl)){
            // Only a non-empty download URL moves the state out of STATE_NOT_NONE: a cached track
            // becomes STATE_READY and any other becomes STATE_NOT_READY.
            setDownloadState(mEditorVideoPresenter.checkIsMusicDownloaded(mMusicConfig.downloadUrl)?MusicItemView.STATE_READY:MusicItemView.STATE_NOT_READY);
        }
    }


    /**
     * 设置Item当前的选中状态
     * @param isSelected
     */
    public void setSelectedState(boolean isSelected){
        if (mIvSelectState!=null){
            mIvSelectState.setVisibility(isSelected?VISIBLE:GONE);
        }
    }

    /**
     * Item的点击事件,可能是选择事件或者下载事件，外层其实只需要处理外层的音乐背景事件和记录当前的View引用就行
     * @param v
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // STATE_NOT_NONE means the "no music" item; with no config yet the click does nothing.
        if(mMusicConfig == null || mMusicConfig.state == -1){
            doSelectMusicAction(true);
        }else{
            // On every click on a real track the duration is measured on a pool thread from the
            // download URL and overwrites the MusicBean duration; the switch below does not wait
            // for it.
            ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
                @Override
                public void run() {
                    long mRingDuring = getRingDuring(mMusicConfig.downloadUrl) ;
                    mMusicConfig.musicDuration = mRingDuring;
                }
            });
            // STATE_NOT_READY starts a download, and STATE_DOWNLOADING ignores repeated taps until
            // the result arrives.
            switch (mMusicConfig.state){
                case MusicItemView.STATE_READY:
                    doSelectMusicAction(false);
                    break;
                case MusicItemView.STATE_NOT_READY:
                    doStartDownloadMusicAction();
                    break;
                case MusicItemView.STATE_DOWNLOADING:
                    //正在下载不进行任何事件
                    break;
            }
        }

    }



    /**
     * The callback fires only when the presenter accepts the selection, that is when
     * setSelectedMusic returns true; isNoMusic is passed through unchanged.
     */
    private void doSelectMusicAction(final boolean isNoMusic){
        if (null==mEditorVideoPresenter || null==mMusicConfig) {
            return;
        }
        if (mEditorVideoPresenter.setSelectedMusic(mMusicConfig.musicName,mMusicConfig.downloadUrl)){
            if (mOnSelectCallback!=null&& mMusicConfig !=null){
                mOnSelectCallback.onTrySelectAction(this,isNoMusic);
            }
        }
    }

    private void doStartDownloadMusicAction(){
        //开始进入下载流程，此时更新Item状态为下载中
        setDownloadState(MusicItemView.STATE_DOWNLOADING);
        if (null==mEditorVideoPresenter) {
            return;
        }
        // Recording this track as selected before downloading lets downloadSuccess tell whether
        // another track was picked meanwhile; the return value is not used here.
        mEditorVideoPresenter.setSelectedMusic(mMusicConfig.musicName,mMusicConfig.downloadUrl);
        mEditorVideoPresenter.doDownloadMusicAction(mMusicConfig.downloadUrl, new EditorVideoPresenterEx.DownloadCallback() {
            @Override
            public void onSuccess(Object noUse, Object downloadFile,final String savePath) {
                if (mMainHandler!=null){
                    // View changes from the download callbacks are posted to the main Handler, not
                    // applied on the thread that delivers the callback.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setDownloadState(MusicItemView.STATE_READY);
                            downloadSuccess();
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object noUse) {
                if (mMainHandler!=null){
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setDownloadState(MusicItemView.STATE_NOT_READY);
                            downloadFailure();
                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress) {
                //TODO 使用这个参数可以做更加仔细的进度条更新
            }
        });
    }

    private void downloadSuccess(){
        if (null==mEditorVideoPresenter) {
            return;
        }
        String name = mEditorVideoPresenter.getSelectedMusicName();
        // If another track was selected while this one downloaded, the finished track is not
        // selected automatically.
        if (!TextUtils.equals(name, mMusicConfig.musicName)) {
            return;
        }
        //下载成功默认执行一次点击事件
        if (mOnSelectCallback!=null&& mMusicConfig !=null){
            // Unlike a tap on a ready item, this skips setSelectedMusic, because the name was
            // already recorded when the download began.
            mOnSelectCallback.onTrySelectAction(this,false);
        }
    }

    private void downloadFailure(){
        if (mAppContext!=null){
            Toast.makeText(mAppContext,"下载失败，网络情况异常",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置当前下载状态
     * @param state
     */
    private void setDownloadState(@MusicItemView.MusicState int state){
        // The state is written before the view check, so it stays correct even without the icon
        // views; mMusicConfig must not be null when this runs.
        mMusicConfig.state = state;
        if (mIvDownloadImg==null||mPbDownloading==null){
            return;
        }
        // STATE_NOT_NONE has no case here, so it leaves both views as they are.
        switch (state){
            case MusicItemView.STATE_NOT_READY:
                //准备状态，显示可下载图标
                mIvDownloadImg.setVisibility(VISIBLE);
                mPbDownloading.setVisibility(GONE);
                break;
            case MusicItemView.STATE_DOWNLOADING:
                //下载中状态，显示loading，因为下载loading与下载icon是重合的，所以隐藏下载icon，显示loading状态
                mIvDownloadImg.setVisibility(GONE);
                mPbDownloading.setVisibility(VISIBLE);
                break;
            case MusicItemView.STATE_READY:
                //下载完成准备状态，两个icon全部隐藏
                mIvDownloadImg.setVisibility(GONE);
                mPbDownloading.setVisibility(GONE);
                break;
        }
    }


    /**************   数据 *****************/
    public MusicConfig mMusicConfig;         //音乐数据

    public void setOnSelectCallback(OnSelectCallback onSelectCallback){
        if (onSelectCallback != null){
            this.mOnSelectCallback = onSelectCallback;
        }
    }

    public class MusicConfig{
        public String musicName;
        public String coverUrl;
        public String downloadUrl;
        public long musicDuration;
        /**
         * 音乐默认是不可用的状态，设置下载地址后根据缓存设置为已就绪或未下载状态
         */
        public @MusicItemView.MusicState int state = STATE_NOT_NONE;

        /**
         * Non-static inner class, so each config belongs to a MusicItemView instance; state is not
         * a constructor argument.
         */
        MusicConfig(String musicName, String coverUrl, String downloadUrl,long musicDuration){
            this.musicName = musicName;
            this.coverUrl = coverUrl;
            this.downloadUrl = downloadUrl;
            this.musicDuration = musicDuration;
        }

    }

    public interface OnSelectCallback{
        /**
         * 只需要调用这个方法，表示要选择这个音乐，选中后的展示需要外层响应
         * @param itemView
         * @param isNoMusic
         */
        void onTrySelectAction(MusicItemView itemView, boolean isNoMusic);
    }

    /**
     * Reads a media duration in milliseconds with MediaMetadataRetriever, sending a fixed
     * User-Agent header, and returns 0 if the URI is null, the source can't be opened or no
     * duration is reported. A null URI skips setDataSource, so extractMetadata throws and the
     * catch yields "0". Opening a remote source blocks, which is why onClick calls this on the
     * thread pool.
     */
    public static long getRingDuring(String mUri) {
        String duration = "0";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(mUri, headers);
            }
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            duration = "0";
        } finally {
            try {
                // Release failures are caught on their own so they cannot replace the duration
                // already read.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // A null metadata value, as returned when the key is missing, maps to 0.
        return duration == null ? 0 : Long.parseLong(duration);
    }

}
