/*
 * Extends the editor presenter so that, on the first play-prepared callback only, it initialises
 * seeking and sets the texts layer flag after the base handling runs.
 */
package com.example.zenvelor;

import com.zenvelor.editor.wrapper.EditorPresenter;

import org.json.JSONObject;

public class CutterVideoPresenter extends EditorPresenter {

    private boolean doesSeekableInit = false;

    public CutterVideoPresenter(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public void onPlayPrepared() {
        super.onPlayPrepared();

        // The flag limits this setup to once, even if playback is prepared again.
        if (!doesSeekableInit) {
            super.initSeek();
            super.setNeedEntopTextsLayer(true);
            doesSeekableInit = true;
        }
    }

}
