/*
 * Contract between the editor presenter and its host screen: two accessors supply the GL preview
 * surface and the output size, and the other methods are callbacks reporting JSON parsing,
 * playback state changes, export progress and errors.
 */
package com.zenvelor.editor.wrapper;

import com.zenvelor.core.mvp.IBaseView;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.editor.EditorParameters;

import org.json.JSONObject;

public interface IEditorView extends IBaseView {

    CustomGLSurfaceView getPreview();

    EditorParameters getEditorParameters();

    void onJsonParsed(JSONObject parseResult);

    void onPlayPrepared();

    void onPlayStarted();

    void onPlayPaused();

    void onPlaying(long timestamp);

    void onPlayResumed();

    void onPlayStopped();

    void onPlayFinished();

    void onExportStarted();

    /**
     * EditorActivity passes this value straight to its progress dialog.
     */
    void onExporting(int percentage);

    void onExportCanceled();

    void onExportEnded(JSONObject result);

    void onAudioTrackStarted();

    void onError(final int errorCode, final String errorMsg);
}
