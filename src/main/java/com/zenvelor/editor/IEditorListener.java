package com.zenvelor.editor;

import org.json.JSONObject;

/**
 * 编辑器回调：解析、播放、导出的各个阶段与错误，都在主线程回调
 */
public interface IEditorListener {

    void onJsonParsed(JSONObject description);

    void onPlayPrepared();

    void onPlayStarted();

    void onPlayPaused();

    void onPlaying(long currentPosition);

    void onPlayResumed();

    void onPlayStopped();

    void onPlayFinished();

    void onExportStarted();

    void onExporting(int progress);

    void onExportStopped(JSONObject result);

    void onExportCanceled();

    void onAudioTrackStarted();

    void onError(int errorCode, String errorMessage);
}
