/*
 * Wraps the editor library's Editor for composing a video. The constructor fixes the codec type
 * and builds the editor around the caller's listener. An export call then runs a composition from
 * a JSON description and an export config, and the cancel and release methods forward to the
 * editor. Each method does nothing while the editor field is null.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.export;

import android.content.Context;

import com.zenvelor.editor.Editor;
import com.zenvelor.editor.EditorCodecManager;
import com.zenvelor.editor.ExportConfig;

import org.json.JSONObject;

/**
 * description: 视频合成逻辑封装
 */
public class VideoExport {
    private Editor mEditor;

    public VideoExport(Context context, EditorCodecManager.CodecType Codectype, VideoExportListener exportListener) {
        // The codec type is set through a static call before the editor is created, so it is
        // already in place when the Editor constructor runs.
        EditorCodecManager.setCurrentCodecType(Codectype);
        mEditor = new Editor(context, null, null, exportListener);
    }

    /**
     * Applies both volumes and the display mode to the editor before starting the export. The
     * two-argument overload skips them and keeps whatever the editor already holds.
     */
    public void export(JSONObject video, ExportConfig exportConfig,
                       float videoVolume, float musicVolume, int displayModel) {
        if (mEditor != null) {
            mEditor.setVideoVolume(videoVolume);
            mEditor.setMusicVolume(musicVolume);
            mEditor.setPlayDisplayMode(displayModel);
            mEditor.export(video, exportConfig);
        }
    }

    public void export(JSONObject video, ExportConfig exportConfig) {
        if (mEditor != null) {
            mEditor.export(video, exportConfig);
        }
    }

    public void cancelExport() {
        if (mEditor != null) {
            mEditor.cancelExport();
        }
    }

    /**
     * 视频合成结束后释放资源
     */
    public void release() {
        if (mEditor != null) {
            mEditor.release();
        }
    }
}
