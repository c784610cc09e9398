/*
 * Wraps an Editor so that a view can drive video editing and playback through one presenter. The
 * Editor is created only in onCreate, from the attached view's activity, preview and parameters,
 * with this presenter passed in as its listener. Until then, the methods backed by the Editor do
 * nothing and return false, -1 or null. Playback, stage, music, action, transition, undo-record
 * and export calls are passed straight to the Editor, and the Editor's listener callbacks are
 * relayed back to the view. The JSON held here is the one given to the constructor, and it is
 * replaced only when loadJson succeeds.
 */
package com.zenvelor.editor.wrapper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zenvelor.core.mvp.ABasePresenter;
import com.zenvelor.editor.Editor;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.IEditorListener;
import com.zenvelor.timeline.StageInfo;
import com.dortefen.sdk.privacy.IPrivacyAccessApi;
import com.dortefen.sdk.privacy.PrivateAccessApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditorPresenter<VIEW extends IEditorView>  extends ABasePresenter<VIEW> implements IEditorListener {
    protected final static String TAG = "EditorPresenter";
    /**
     * JSON that the Editor is loaded from in onCreate; loadJson replaces it only when the Editor
     * accepts the new JSON, so it tracks the last accepted document.
     */
    private JSONObject mJsonObject = null;
    /**
     * Stays null until onCreate runs initPresenter, which is why nearly every method checks it
     * before delegating.
     */
    private Editor mEditor;
    /**
     * Callback handed to the privacy permission request; it is read during onCreate, so
     * setPrivacyPermissionCallback has to be called before onCreate for it to be used.
     */
    private IPrivacyAccessApi.PermissionAccessCallback mPaaPCallback;

    /**
     * Only stores the JSON; nothing is parsed or loaded until onCreate builds the Editor.
     */
    public EditorPresenter(JSONObject jsonObject) {
        mJsonObject = jsonObject;
    }

    /**
     * Like the other setters below, this is silently dropped if called before onCreate has created
     * the Editor.
     */
    public void updateEditorParams(EditorParameters editorParameters) {
        if (mEditor != null){
            mEditor.updateEditorParams(editorParameters);
        }
    }

    public void setVideoVolume(float volume) {
        if (mEditor != null) {
            mEditor.setVideoVolume(volume);
        }
    }
    
    public void setMusicVolume(float volume) {
        if (mEditor != null) {
            mEditor.setMusicVolume(volume);
        }
    }

    public void setPlaySpeed(float speed) {
        if (mEditor != null) {
            mEditor.setPlaySpeed(speed);
        }
    }

    public void setPlaySpeed(float speed, int index) {
        if (mEditor != null) {
            mEditor.setPlaySpeed(speed, index);
        }
    }

    public void setPlayDegree(int degree) {
        if (mEditor != null) {
            mEditor.setPlayDegree(degree);
        }
    }

    public void setPlayDegree(int degree, int mode) {
        if (mEditor != null) {
            mEditor.setPlayDegree(degree, mode);
        }
    }

    public void setPlayDisplayMode(int displayMode) {
        if (mEditor != null) {
            mEditor.setPlayDisplayMode(displayMode);
        }
    }

    public void setNeedEntopTextsLayer(boolean needEntopTextsLayer) {
        if (mEditor != null) {
            mEditor.setNeedEntopTextsLayer(needEntopTextsLayer);
        }
    }
    
    // player state 17: playing
    public boolean isPlaying() {
        // False both when there is no Editor and when the player state is anything other than 17.
        return mEditor != null && mEditor.getPlayerState() == 17;
    }
    
    // player state 1: parsing
    public boolean isParsing() {
        // Same pattern as isPlaying: false without an Editor or in any state other than 1.
        return mEditor != null && mEditor.getPlayerState() == 1;
    }
    
    public void clearResource() {
        if (mEditor != null) {
            mEditor.clearResource();
        }
    }
    
    public JSONObject getJsonObject(){
        return mJsonObject;
    }

    /**
     * Returns null when there is no Editor, so callers have to handle a null JSON.
     */
    public JSONObject getCurrentVideoEditJson(){
        if(mEditor != null)
            return mEditor.getCurrentVideoEditJson();
        return null;
    }

    /**
     * Also returns null rather than an empty list when there is no Editor.
     */
    public List<StageInfo> getStages() {
        if (mEditor != null) {
            return mEditor.getStages();
        }
        return null;
    }

    
    public void setRevertActionMap(){
        if (mEditor != null) {
            mEditor.setRevertActionMap();
        }
    }
    
    /**
     * Returns -1 when there is no Editor; getLength below uses the same fallback.
     */
    public long getStartAt(){
        if (mEditor != null) {
            return mEditor.getStartAt();
        }
        return -1;
    }
    
    public long getLength(){
        if (mEditor != null) {
            return mEditor.getLength();
        }
        return -1;
    }


    public void play() {
        if (mEditor != null) {
            mEditor.play();
        }
    }
    
    public void pause() {
        // Pauses only in state 17 by way of isPlaying, so a pause request in any other state is
        // ignored rather than passed on.
        if (mEditor != null && isPlaying()) {
            mEditor.pause();
        }
    }

    public void stop() {
        if (mEditor != null) {
            mEditor.stop();
        }
    }

    /**
     * Stops and then re-prepares, whereas reprepare below skips the stop and only re-prepares.
     */
    public void reStart() {
        if (mEditor != null) {
            mEditor.stop();
            mEditor.reprepare();
        }
    }

    public void reprepare() {
        if (mEditor != null) {
            mEditor.reprepare();
        }
    }
    
    public void initSeek(){
        if (mEditor != null) {
            mEditor.initSeek();
        }
    }
    
    public void suspendSeek(boolean needsuspendSeek){
        if (mEditor != null) {
            mEditor.suspendSeek(needsuspendSeek);
        }
    }

    public void seekTo(long time, boolean needplay) {
        if (mEditor != null) {
            mEditor.seekTo(time, needplay);
        }
    }

    public void release() {
        if (mEditor != null) {
            mEditor.release();
        }
    }
    
    /**
     * This and the edit operations after it return false when there is no Editor, so a false
     * result can mean either that there is no Editor or that the Editor rejected the edit.
     */
    public boolean doDynamicClipVideo(long startTime, long endTime){
        if (mEditor != null) {
            return mEditor.doDynamicClipVideo(startTime,endTime);
        }
        return false;
    }

    public boolean doDynamicClip(int index, long startTime, long endTime){
        if (mEditor != null) {
            return mEditor.doDynamicClip(index, startTime, endTime);
        }
        return false;
    }
    
    
    public boolean doDynamicDivideVideo(int index, long startTime) {
        if (mEditor != null) {
            return mEditor.doDynamicDivideVideo(index, startTime);
        }
        return false;
    }
    
    
    public boolean insertVideoStage(JSONObject stageJson, int index){
        if (mEditor != null) {
            return mEditor.insertVideoStage(stageJson, index);
        }
        return false;
    }
    
    
    public boolean replaceVideoStage(JSONObject stageJson, int index) {
        if (mEditor != null) {
            return mEditor.replaceVideoStage(stageJson, index);
        }
        return false;
    }
    
    public boolean removeVideoStage(int index){
        if (mEditor != null) {
            return mEditor.removeVideoStage(index);
        }
        return false;
    }
    
    public boolean switchVideoStage(int index, int index2){
        if (mEditor != null) {
            return mEditor.switchVideoStage(index, index2);
        }
        return false;
    }
    
    
    public boolean showCertainStage(int index){
        if (mEditor != null) {
            return mEditor.showCertainStage(index);
        }
        return false;
    }
    
    
    public boolean startDynamicMusicAdd(JSONObject musicJson) {
        if (mEditor != null) {
            return mEditor.startDynamicMusicAdd(musicJson);
        }
        return false;
    }
    
    public boolean startDynamicMusicDel() {
        if (mEditor != null) {
            return mEditor.startDynamicMusicDel();
        }
        return false;
    }
    
    public boolean startDynamicMusicDel(String musicName){
        if (mEditor != null) {
            return mEditor.startDynamicMusicDel(musicName);
        }
        return false;
    }
    
    /**
     * Falls back to -1 instead of false because the Editor's result here is a long.
     */
    public long startDynamicActionAdd(JSONObject actionJson, boolean needplay){
        if (mEditor != null) {
            return mEditor.startDynamicActionAdd(actionJson, needplay);
        }
        return -1;
    }
    
    public boolean finishDynamicActionAdd(){
        if (mEditor != null) {
            return mEditor.finishDynamicActionAdd();
        }
        return false;
    }
    
    public boolean insertAction(JSONObject actionJson, long beginTime, long endTime, boolean needplay){
        if (mEditor != null) {
            return mEditor.insertAction(actionJson, beginTime, endTime, needplay);
        }
        return false;
    }

    public boolean deleteActionsIn(long beginTime, long endTime){
        if (mEditor != null) {
            return mEditor.deleteActionsIn(beginTime,endTime);
        }
        return false;
    }

    public boolean switchTransitAction(JSONObject jsonObject, long startTime, long duration, int index){
        if (mEditor != null) {
            return mEditor.switchTransitAction(jsonObject, startTime,duration,index);
        }
        return false;
    }

    public boolean removeTransitAction(int index){
        if (mEditor != null) {
            return mEditor.removeTransitAction(index);
        }
        return false;
    }

    public boolean updateTransitActionDuration(int type, long duration, long startAt){
        if (mEditor != null) {
            return mEditor.updateTransitActionDuration(type, duration, startAt);
        }
        return false;
    }

    public boolean changeGlobalFilter(JSONObject jsonObject, boolean needlay) {
        if (mEditor != null) {
            return mEditor.changeGlobalFilter(jsonObject,needlay);
        }
        return false;
    }

    public boolean changeGlobalWatermark(JSONObject jsonObject, boolean needplay) {
        if (mEditor != null) {
            return mEditor.changeGlobalWatermark(jsonObject, needplay);
        }
        return false;
    }

    public boolean updateTextTexture(JSONObject textTextureJson, boolean needplay) {
        if (mEditor != null) {
            return mEditor.updateTextTexture(textTextureJson, needplay);
        }
        return false;
    }

    public boolean updateFeatureParams(String key, String value){
        if (mEditor != null) {
            return mEditor.updateFeatureParams(key, value);
        }
        return false;
    }

    public boolean updateGifTexture(JSONObject jsonObject, boolean needplay) {
        if (mEditor != null) {
            return mEditor.updateGifTexture(jsonObject, needplay);
        }
        return false;
    }
    
    public void generateRecord(boolean needPlay) {
        if (mEditor != null) {
            mEditor.generateRecord(needPlay);
        }
    }
    
    public boolean restoreRevertAction(int fromindex){
        if (mEditor != null) {
            return mEditor.restoreRevertAction(fromindex);
        }
        return false;
    }
    
    public boolean revertEditActionFrom(int fromindex, boolean needplay){
        if (mEditor != null) {
            return mEditor.revertEditActionFrom(fromindex,needplay);
        }
        return false;
    }
    
    public boolean revertLastEditAction(){
        if (mEditor != null) {
            return mEditor.revertLastEditAction();
        }
        return false;
    }
    
    public boolean revertEditActionWithCount(int count){
        if (mEditor != null) {
            return mEditor.revertEditActionWithCount(count);
        }
        return false;
    }
    
    public boolean abuseRecord(int fromindex, boolean needplay){
        if (mEditor != null) {
            return mEditor.abuseRecord(fromindex,needplay);
        }
        return false;
    }
    
    public void clearAllRecords(int index) {
        if (mEditor != null) {
            mEditor.clearMarkRecords(index);
        }
    }

    public void cancelExport() {
        if (mEditor != null){
            mEditor.cancelExport();
        }
    }

    /**
     * Stops the player first when it is in state 17 (the playing state that isPlaying tests) or
     * 18, then hands the export to the Editor; the other export overloads and compress use the
     * same guard.
     */
    public void export(String companyUrl) {
        if (mEditor != null) {
            if (mEditor.getPlayerState() == 17
                    || mEditor.getPlayerState() == 18) {
                mEditor.stop();
            }
            mEditor.export(companyUrl);
        }
    }

    /**
     * Same stop-first guard as export(String), with the JSON and config passed to the Editor
     * unchanged.
     */
    public void export(JSONObject companyJson, ExportConfig config){
        if (mEditor != null) {
            if (mEditor.getPlayerState() == 17
                    || mEditor.getPlayerState() == 18) {
                mEditor.stop();
            }
            mEditor.export(companyJson, config);
        }
    }

    public void export(ExportConfig config) {
        if (mEditor != null) {
            if (mEditor.getPlayerState() == 17
                    || mEditor.getPlayerState() == 18) {
                mEditor.stop();
            }
            mEditor.export(config);
        }
    }

    /**
     * Compression goes through the same stop-first check on states 17 and 18 before it is
     * delegated.
     */
    public void compress(String companyUrl, ExportConfig config) {
        if (mEditor != null) {
            if (mEditor.getPlayerState() == 17
                    || mEditor.getPlayerState() == 18) {
                mEditor.stop();
            }
            mEditor.compress(companyUrl, config);
        }
    }
    
    /**
     * The new JSON is adopted only when the Editor reports success. With no Editor the result
     * stays false and mJsonObject is left as it was. For example, if Editor.loadJson returns
     * false, getJsonObject still returns the earlier JSON.
     */
    public boolean loadJson(JSONObject jsonObject, String basePath) {
        boolean result = false;
        if (mEditor != null) {
            result = mEditor.loadJson(jsonObject, basePath);
        }
        if(result){
            mJsonObject = jsonObject;
        }
        return result;
    }

    public void dynamicParseJson(final JSONObject editordata) {
        if (mEditor != null) {
            mEditor.dynamicParseJson(editordata);
        }
    }


    /**
     * Reads the activity, preview and parameters from mView, so the view must be attached. Passing
     * this as the listener routes the Editor's events to the callbacks below. The constructor's
     * JSON is then loaded with base path "default", and the load result is not checked, so
     * mJsonObject keeps the constructor value either way.
     */
    private void initPresenter() {
        mEditor = new Editor(mView.getActivity(), mView.getPreview(), mView.getEditorParameters(), this);
        mEditor.loadJson(mJsonObject, "default");
    }

    public void setPrivacyPermissionCallback(IPrivacyAccessApi.PermissionAccessCallback callback) {
        mPaaPCallback = callback;
    }

    /**
     * Collects only the storage permissions that are not yet granted. For example, if read is
     * granted but write is not, components holds just WRITE_EXTERNAL_STORAGE. Nothing is requested
     * when both are granted, when mView is null, or when the privacy API instance is null.
     */
    private void initPermission() {
        if (mView != null) {
            final List<String> permissions = new ArrayList<>();
            if (mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() > 0) {
                // Copies the list into an array of exactly its size, which is the form
                // requestPermission takes.
                String[] components = new String[permissions.size()];
                permissions.toArray(components);
                final IPrivacyAccessApi privacyAccessApi = PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi();
                if (privacyAccessApi != null) {
                    // The request carries a fixed prompt string and the stored callback, and
                    // onCreate goes on to build the Editor as soon as this call returns.
                    privacyAccessApi.requestPermission(mView.getActivity(), "为了正常使用编辑功能，需要您开启权限",
                            components, mPaaPCallback);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view must be attached before onCreate, because both initPermission and initPresenter
        // read from mView; without it this throws a RuntimeException.
        if (mView == null) {
            throw new RuntimeException("EditorPresenter未调用attach()方法！");
        }

        initPermission();

        initPresenter();
    }

    @Override
    public void onPause() {
        // Pauses only in state 17, and onResume below does nothing, so nothing in this presenter
        // restarts playback after the activity comes back.
        if (mEditor != null && mEditor.getPlayerState() == 17) {
            mEditor.pause();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Releases the Editor before detaching the view; mEditor is not set to null, so later
        // calls on this presenter still reach the released Editor.
        if (mEditor != null) {
            mEditor.release();
        }
        detachView();
    }

    @Override
    public void onJsonParsed(JSONObject companyJson) {
        // This and the other listener callbacks forward to mView without a null check, so they
        // rely on the view still being attached whenever the Editor fires them.
        mView.onJsonParsed(companyJson);
    }

    @Override
    public void onPlayPrepared() {
        mView.onPlayPrepared();
    }

    @Override
    public void onPlayStarted() {
        mView.onPlayStarted();
    }

    @Override
    public void onPlayPaused() {
        mView.onPlayPaused();
    }

    @Override
    public void onPlaying(long currentPosition) {
        mView.onPlaying(currentPosition);
    }

    @Override
    public void onPlayResumed() {
        mView.onPlayResumed();
    }

    @Override
    public void onPlayStopped() {
        mView.onPlayStopped();
    }

    @Override
    public void onPlayFinished() {
        mView.onPlayFinished();
    }

    @Override
    public void onExportStarted() {
        mView.onExportStarted();
    }

    @Override
    public void onExporting(int progress) {
        mView.onExporting(progress);
    }

    @Override
    public void onExportStopped(JSONObject jsonObject) {
        // The Editor's export-stopped event reaches the view as onExportEnded, carrying the
        // Editor's result JSON unchanged.
        mView.onExportEnded(jsonObject);
    }

    @Override
    public void onExportCanceled() {
        mView.onExportCanceled();
    }

    @Override
    public void onAudioTrackStarted() {
        mView.onAudioTrackStarted();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Error code and message are passed through as the Editor reports them, with no mapping or
        // filtering here.
        mView.onError(errorCode, errorMessage);
    }
}
