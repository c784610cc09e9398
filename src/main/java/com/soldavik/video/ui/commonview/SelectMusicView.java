/*
 * Shows a horizontal strip of selectable background-music tiles with two volume sliders for a
 * video editor, and pushes the chosen track into the editor presenter's project JSON. A remote
 * music list is turned into Music records, matched against files already in the local
 * wbvideoapp_music folder, and each record gets a MusicView tile. Tapping a tile either applies an
 * already-downloaded track or downloads it first through DownloadUtil. The download result comes
 * back on the main thread, where it is applied only if that tile is still the latest one tapped.
 * Cancel rolls back to the last confirmed choice. Finish commits the tentative choice and reports
 * it to the ISelectMusicView listener.
 */
package com.soldavik.video.ui.commonview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.video.bean.MusicBean;
import com.soldavik.video.bean.MusicInfoBean;
import com.soldavik.video.bean.MusicListResponse;
import com.soldavik.video.bean.MusicResult;
import com.soldavik.video.contract.presenter.EditorVideoPresenter;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.soldavik.video.thirdparty.common.thirdparty.network.OkHttpCallback;
import com.soldavik.video.thirdparty.common.thirdparty.network.UrlInfo;
import com.soldavik.video.utils.DownloadUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.zenvelor.core.util.JsonUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as an OkHttpCallback: onSuccess runs the same list-to-tiles path as the JsonCallback
 * in initSelectMusicView, but parses a MusicResult instead.
 */
public class SelectMusicView extends LinearLayout implements View.OnClickListener, OkHttpCallback{
    private static final String GET_MUSIC_LIST_PATH = UrlInfo.getInstance().getMusicliatUrl();
    private String TAG = "SelectMusicView";
    private static final int MAX_VOLUME_PROGRESS = 50;
    /**
     * Bound to the main looper so download callbacks can touch views safely; cancel and finish
     * clear every pending post on it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ImageView mCancelView;
    private ImageView mFinishView;
    private TextView mNetworkError;
    private ISelectMusicView mISelectMusicView;

    private LinearLayout mMusicLl;
    private Activity mActivity;


    private SeekBar mVideoVolumeSeekBar;
    private SeekBar mMusicVolumeSeekBar;

    private EditorVideoPresenter mEditorVideoPresenter;
    /**
     * Tracks keyed by display name in server order, so two tracks with the same name collapse into
     * one entry, and the later one wins.
     */
    private final LinkedHashMap<String,Music> mMusics = new LinkedHashMap<String, Music>();
    private final LinkedHashMap<String,MusicView> mMusicViews = new LinkedHashMap<String, MusicView>();

    /**
     * The "check" pair is the tentative selection set by tapping a tile; the "final" pair is the
     * last selection confirmed with finish, which cancel restores.
     */
    private MusicView mCheckMusicView;
    private Music mCheckMusic;
    private MusicView mFinalMusicView;
    private Music mFinalMusic;
    private int children;

    /**
     * File names found in the local music folder, rebuilt by getListFiles on every initdate call.
     */
    private ArrayList<String> filename = new ArrayList<String>();

    public SelectMusicView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and wires the buttons and sliders; the other two
     * leave every view field null.
     */
    public SelectMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wbvideoapp_select_music_view, this);
        mCancelView = (ImageView) this.findViewById(R.id.wbvideoapp_filter_musicview_cancel);
        mCancelView.setOnClickListener(this);
        mFinishView = (ImageView) this.findViewById(R.id.wbvideoapp_filter_musicview_finish);
        mFinishView.setOnClickListener(this);
        mNetworkError = (TextView) this.findViewById(R.id.wbvideoapp_music_network_error);
        mMusicLl = (LinearLayout) this.findViewById(R.id.wbvideoapp_select_music_ll);

        mVideoVolumeSeekBar = (SeekBar) findViewById(R.id.wbvideoapp_editor_video_volume_seek);
        mMusicVolumeSeekBar = (SeekBar) findViewById(R.id.wbvideoapp_editor_music_volume_seek);

        mVideoVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The presenter check guards against slider changes before initSelectMusicView;
                // mISelectMusicView must already be set at that point, since it is called without
                // a check.
                if(mEditorVideoPresenter != null){
                    // Progress is mapped linearly to volume, e.g. progress 50 gives 0.5f, which
                    // matches the 0.5 volumes written by getMusicJson.
                    float videoVolume = progress / 100f;
                    mEditorVideoPresenter.setVideoVolume(videoVolume);
                    mISelectMusicView.onVideoVolumeChange(videoVolume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mMusicVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(mEditorVideoPresenter != null){
                    float musicVolume = progress / 100f;
                    mEditorVideoPresenter.setMusicVolume(musicVolume);
                    mISelectMusicView.onMusicVolumeChange(musicVolume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public SelectMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call this and setActivity before initSelectMusicView, because the slider listeners and
     * initMusicView use both without null checks.
     */
    public void setMusicViewLstener(ISelectMusicView ISelectMusicView){
        this.mISelectMusicView = ISelectMusicView;
    }
    public void setActivity(Activity activity){
        this.mActivity = activity;
    }

    /**
     * Issues the list request, then adds the fixed "无音乐" tile straight away; tiles from the
     * response are appended after it when the callback runs.
     */
    public void initSelectMusicView( EditorVideoPresenter editorVideoPresenter){
        mEditorVideoPresenter = editorVideoPresenter;
        OkHttpUtils.get(GET_MUSIC_LIST_PATH).execute(new JsonCallback<MusicListResponse>() {
            @Override
            public void onResponse(boolean isFromCache, MusicListResponse response, Request request, Response response1) {

                // A null response or null data still reaches initdate and initMusicViewSuccess,
                // which then add no new tiles.
                if(response!= null && response.data != null){
                    for (MusicInfoBean musicInfoBean : response.data) {
                        if(musicInfoBean!=null){
                            MusicBean musicbean = new MusicBean();
                            musicbean.setCover_url(musicInfoBean.coverUrl);
                            musicbean.setId(musicInfoBean.id);
                            musicbean.setName(musicInfoBean.name);
                            musicbean.setUrl(musicInfoBean.audioUrl);
                            mMusicsNetWork.add(musicbean);
                        }
                    }
                }
                initdate(mMusicsNetWork);
                initMusicViewSuccess();
            }
        });

        initMusicView();
    }

    public void initMusicView(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Tile and spacer sizes are in dp converted to pixels, e.g. density 2.0 gives 160x200 px
        // tiles, a 20x6 px spacer and a 10 px right margin.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int)(density*80),(int)(density*100));
        LinearLayout.LayoutParams spacepa = new LinearLayout.LayoutParams((int)(density*10),(int)(density*3));

        param.rightMargin =(int)(density*5);

        View space = new View(mActivity);
        mMusicLl.addView(space,spacepa);

        // The "无音乐" tile starts checked, has no download icon and is not put into mMusics, so
        // looking up its name there yields null.
        MusicView musicView = new MusicView(mActivity);
        musicView.setName("无音乐");
        musicView.setCheckedImage(true);
        musicView.setmDowmloadView(false);
        musicView.setOnClickListener(new MusicClickListener());
        // Seeds the confirmed selection with a Music named "无音乐", so a cancel before any finish
        // restores the no-music state.
        mFinalMusicView = musicView;
        mFinalMusic = new Music();
        mFinalMusic.setName("无音乐");
        mMusicLl.addView(musicView,param);
        mMusicViews.put("无音乐",musicView);
    }

    /**
     * Builds one tile per entry in mMusics, reading name, cover and downloaded state from each
     * Music.
     */
    public void initMusicViewSuccess(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int)(density*80), (int)(density*100));
        LinearLayout.LayoutParams spaceparam = new LinearLayout.LayoutParams((int)(density*10), (int)(density*3));
        if(mMusics == null)return;

        for (Map.Entry<String, Music> music : mMusics.entrySet()) {
            MusicView musicView = new MusicView(mActivity);
            musicView.setName(music.getValue().name);
            Log.e(TAG,music.getValue().name);

            musicView.setOnClickListener(new MusicClickListener());
            musicView.setmMusiImage(music.getValue().coverpath);
            mMusicLl.addView(musicView,param);
            Log.e(TAG,musicView.getText());
            // Tracks already found on disk hide the download icon; the rest keep the tile's
            // default icon until they are downloaded.
            if(music.getValue().isdowmload){
                musicView.setmDowmloadView(false);
                Log.e("music",music.getValue().isdowmload+"");
            }

            mMusicViews.put(music.getValue().name,musicView);
        }
    }

    /**
     * Converts the fetched beans into Music records and marks any whose file is already in the
     * local folder.
     */
    public void initdate( List<MusicBean> musicBean){
        getListFiles("/storage/emulated/0/wbvideoapp_music/");
        for (int i = 0; i<musicBean.size(); i++) {
            Music musicwork = new Music();

            musicwork.name = musicBean.get(i).getName();
            musicwork.coverpath = musicBean.get(i).getCover_url();
            musicwork.dowmloadpath = musicBean.get(i).getUrl();

            // Matches on the file name DownloadUtil derives from the download URL; e.g. if that
            // name is a.mp3 and the folder holds a.mp3, the path becomes
            // /storage/emulated/0/wbvideoapp_music/a.mp3.
            if(filename.contains(DownloadUtil.get().getNameFromUrl(musicwork.dowmloadpath))){
                musicwork.setIsdowmload(true);
                musicwork.setPath("/storage/emulated/0/wbvideoapp_music/"+ DownloadUtil.get().getNameFromUrl(musicwork.dowmloadpath));
            }

            mMusics.put(musicwork.name,musicwork);
            Log.e(TAG,musicwork.name);
        }
    }


    /**
     * Replaces filename with the names of regular files directly inside path; subdirectories are
     * skipped.
     */
    public void getListFiles(String path) {
        filename = new ArrayList<>();


        if (path != null) {
            File file = new File(path);
            File[] listFile = file.listFiles();
            // listFiles returns null when the folder is missing or unreadable, so the list stays
            // empty and no track counts as downloaded.
            if (listFile == null) {
                return;
            }
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isFile()) {

                    filename.add(listFile[i].getName());
                }

            }
        }

    }

    /**
     * Handles taps on every tile, choosing between no music, an already-downloaded track and a
     * download.
     */
    private class MusicClickListener implements OnClickListener{
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            MusicView musicView = (MusicView) view;
            String Musicname = musicView.getText();
            // For the "无音乐" tile this is null, which finish later reports as a null file name.
            mCheckMusic = mMusics.get(Musicname);
            // Recorded before any download starts, so downloadListener can tell whether this tile
            // is still the latest one tapped.
            mCheckMusicView = musicView;
            final Music music = mMusics.get(Musicname);

            try {
                if("无音乐".equals(Musicname)){ //无音乐

                    // Setting both sliders to 50 fires their listeners when the value changes, so
                    // the presenter and listener get 0.5 volumes before the new JSON loads.
                    resetVolumeSeekBar();
                    // Checkmarks and the listener are updated only when the presenter reports a
                    // successful load; on failure the previous checkmark stays.
                    if( mEditorVideoPresenter.loadJson(getMusicJson("无音乐"),"无音乐")){
                        resetVolumeSeekBar();
                        allUncheck();
                        ((MusicView) view).setCheckedImage(true);
                        mISelectMusicView.onMusicClickView(Musicname);
                    }
                }else{  //音乐列表的音乐
                    if(mMusics.get(Musicname).isdowmload){   //已下载的音乐
                        resetVolumeSeekBar();
                        if( mEditorVideoPresenter.loadJson(getMusicJson(Musicname),Musicname)){
                            resetVolumeSeekBar();
                            allUncheck();
                            ((MusicView) view).setCheckedImage(true);
                            mISelectMusicView.onMusicClickView(Musicname);
                        }
                    }else{                                  //联网下载音乐
                        ((MusicView)view).setLodingView(true);      //设置为加载状态
                        ((MusicView)view).setmDowmloadView(false);
                        // The tile shows a loading state; the tile and the Music record are handed
                        // to DownloadUtil, which passes them back to downloadListener.
                        DownloadUtil.get().download(mMusics.get(Musicname).getDowmloadpath(),"/wbvideoapp_music/",((MusicView)view),music,new downloadListener());

                    }
                }
            }catch (Exception e){
                Log.e(TAG,e.toString());
            }
        }
    }

    private static List<MusicBean> mMusicsNetWork  = new LinkedList<>();
    /**
     * Only a response whose code field is 0 is used; otherwise, or when parsing throws, no tiles
     * are added.
     */
    @Override
    public void onSuccess(String result){
        try {
            JSONObject jsonObj = new JSONObject(result);
            int respCode = jsonObj.getInt("code");

            if (respCode != 0)
                return;

            MusicResult musicResult = GsonUtil.getInstance().GsonToBean(result, MusicResult.class);
            if(musicResult.getMusic_list() != null){
                mMusicsNetWork = musicResult.getMusic_list();
                initdate(mMusicsNetWork);
            }

            // Runs even when music_list is null, then iterates whatever mMusics already holds.
            initMusicViewSuccess();
        }catch (Exception e){

        }
    }
    @Override
    public void onFail(String result) {

    }

    @Override
    public void onStart() {

    }
    @Override
    public void onProgress(long currentSize, long totalSize, int progress) {

    }


    //获取带音乐设置的json
    public JSONObject getMusicJson(String musicName){

        // Starts from the presenter's current project JSON and takes its resource, timeline and
        // actions sections.
        JSONObject root = mEditorVideoPresenter.getJsonObject();

        JSONObject resource = JsonUtil.getParameterFromJson(root,"resource",new JSONObject());
        JSONObject timeline = JsonUtil.getParameterFromJson(root,"timeline",new JSONObject());
        JSONObject actions = JsonUtil.getParameterFromJson(root,"actions",new JSONObject());

        //先去掉相关json
        if(JsonUtil.hasParameter(resource,"audio"))resource.remove("audio");
        // Any earlier music settings are stripped first, so for "无音乐" the JSON simply has no
        // audio, music or audio_actions entries.
        if(JsonUtil.hasParameter(timeline,"music"))timeline.remove("music");
        if(JsonUtil.hasParameter(actions,"audio_actions"))actions.remove("audio_actions");

        if(!"无音乐".equals(musicName)){
            Music music = mMusics.get(musicName);

            try {
                JSONObject audio = new JSONObject();
                // Adds one audio resource with id "1"; the timeline entry below points to it
                // through resource_id "1" and starts at the track's startPoint.
                audio.put("id","1");
                audio.put("name",music.name);
                audio.put("path",music.path);
                JSONArray audioList = new JSONArray();
                audioList.put(audio);
                resource.put("audio",audioList);

                JSONObject musc = new JSONObject();
                musc.put("id","1");
                musc.put("resource_id","1");
                musc.put("start_point",music.startPoint);
                JSONArray muscList = new JSONArray();
                muscList.put(musc);
                timeline.put("music",muscList);

                // Two audio actions are written, the video stage and the music, both at volume
                // 0.5, matching the slider reset value.
                JSONObject stage = new JSONObject();
                stage.put("id","1");
                stage.put("input_type","stage");
                stage.put("volume",0.5);
                JSONObject music1 = new JSONObject();
                music1.put("id","2");
                music1.put("input_type","music");
                music1.put("volume",0.5);
                JSONArray actionList = new JSONArray();
                actionList.put(stage);
                actionList.put(music1);
                actions.put("audio_actions",actionList);


            }catch (Exception e){

            }




        }

        Log.e("loadjson",root.toString());
        return root;
    }


    /**
     * Both sliders return to progress 50, i.e. 0.5 volume after the listeners divide by 100.
     */
    private void resetVolumeSeekBar(){
        if(mVideoVolumeSeekBar != null)mVideoVolumeSeekBar.setProgress(MAX_VOLUME_PROGRESS);
        if(mMusicVolumeSeekBar != null)mMusicVolumeSeekBar.setProgress(MAX_VOLUME_PROGRESS);
    }


    //设置所有view为未选中状态
    private void allUncheck(){
        // Only MusicView children are unchecked; the plain spacer View added first in
        // initMusicView is skipped.
        children = mMusicLl.getChildCount();
        for(int i=0;i<children;i++){
            if (mMusicLl.getChildAt(i) instanceof MusicView) {
                ((MusicView)mMusicLl.getChildAt(i)).setCheckedImage(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Cancel drops pending download posts, resets the sliders and reloads the last confirmed
        // selection.
        if(v.getId() == R.id.wbvideoapp_filter_musicview_cancel){
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(),
                LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_MUSICN"));

            // Removing every queued runnable means a download finishing just before cancel cannot
            // apply its track afterwards.
            mMainHandler.removeCallbacksAndMessages(null);
            mISelectMusicView.onClickMusicCancleView();
            resetVolumeSeekBar();
            // A null confirmed Music comes from finishing on the "无音乐" tile, so that tile is
            // re-checked and no-music JSON is loaded.
            if(mFinalMusic == null) {
                mCheckMusic = null;
                mCheckMusicView = mMusicViews.get("无音乐");
                allUncheck();
                mCheckMusicView.setCheckedImage(true);
                if( mEditorVideoPresenter.loadJson(getMusicJson("无音乐"),"无音乐")){
                    mISelectMusicView.onMusicClickView("无音乐");
                }
            }else{
                // Null when the confirmed Music is the seeded "无音乐" record, since that name is not
                // in mMusics.
                mCheckMusic = mMusics.get(mFinalMusic.getName());
                mCheckMusicView = mFinalMusicView;
                allUncheck();
                mFinalMusicView.setCheckedImage(true);
                if( mEditorVideoPresenter.loadJson(getMusicJson(mFinalMusic.getName()),mFinalMusic.getName())){
                    mISelectMusicView.onMusicClickView(mFinalMusic.getName());
                }

            }

        }else if(v.getId() == R.id.wbvideoapp_filter_musicview_finish){
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(),
                LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_MUSICY"));

            mMainHandler.removeCallbacksAndMessages(null);
            // Finish promotes the tentative selection to confirmed, and cancel will return to it
            // from then on.
            mFinalMusicView = mCheckMusicView;
            mFinalMusic = mCheckMusic;
            if(mFinalMusic == null){
                mISelectMusicView.onClickMusicFinishview(null);
            }else{
                // Reports the local file name derived from the track's download URL, the same name
                // initdate uses to find downloaded files.
                mISelectMusicView.onClickMusicFinishview(DownloadUtil.get().getNameFromUrl(mFinalMusic.dowmloadpath));
            }

        }
    }
    /**
     * Receives DownloadUtil results and moves all view and state changes onto the main thread
     * through mMainHandler.
     */
    private class downloadListener implements DownloadUtil.OnDownloadListener{


        @Override
        public void onDownloadSuccess(final MusicView musicView, final Music music) {
            if(mMainHandler != null){
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Stores the path under the local music folder, so later taps on this tile
                        // take the already-downloaded branch instead of downloading again.
                        music.setPath("/storage/emulated/0/wbvideoapp_music/"+ DownloadUtil.get().getNameFromUrl(music.dowmloadpath));
                        music.setPathname(DownloadUtil.get().getNameFromUrl(music.dowmloadpath));
                        music.setIsdowmload(true);
                        musicView.setLodingView(false);
                        musicView.setmDowmloadView(false);

                        // Only the most recently tapped tile is applied; an earlier download that
                        // finishes late just updates its own tile's icons.
                        if(musicView == mCheckMusicView){  //只应用最后点击的音乐
                            if(musicView != null){
                                allUncheck();
                                musicView.setCheckedImage(true);
                            }

                            resetVolumeSeekBar();
                            // Same load sequence as tapping an already-downloaded track: reset the
                            // sliders, load the JSON, and notify the listener only on success.
                            if( mEditorVideoPresenter.loadJson(getMusicJson(music.name),music.name)){
                                resetVolumeSeekBar();
                                mISelectMusicView.onMusicClickView(music.name);
                            }
                        }
                    }
                });
            }


        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onDownloadFailed(final MusicView musicView) {
            if(mMainHandler != null){
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // On failure the tile leaves the loading state and shows its download icon
                        // again, so another tap retries the download.
                        if(musicView != null){
                            musicView.setLodingView(false);
                            musicView.setmDowmloadView(true);
                            Toast.makeText(getContext(), "下载失败，网络情况异常", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        }
    }
}
