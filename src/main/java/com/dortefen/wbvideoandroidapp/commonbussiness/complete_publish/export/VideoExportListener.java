/*
 * Gives empty bodies to the editor's playback, audio-track, JSON-parsed and error callbacks, so
 * subclasses used for exporting override only the ones they need. Because onError is empty here,
 * errors pass unnoticed unless a subclass overrides it.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.export;

import com.zenvelor.editor.IEditorListener;

import org.json.JSONObject;

/**
 * description: 视频合成监听类
 */
public abstract class VideoExportListener implements IEditorListener {
    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayStarted() {

    }

    @Override
    public void onPlaying(long l) {

    }

    @Override
    public void onPlayStopped() {

    }

    @Override
    public void onPlayPaused() {

    }

    @Override
    public void onPlayFinished() {

    }

    @Override
    public void onPlayResumed() {

    }

    @Override
    public void onAudioTrackStarted() {

    }

    @Override
    public void onJsonParsed(JSONObject jsonObject) {

    }

    @Override
    public void onError(int i, String s) {

    }
}
