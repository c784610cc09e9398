/*
 * Callbacks for picking music: music and video volume changes, item click, finish and cancel.
 */
package com.soldavik.video.ui.commonview;

public interface ISelectMusicView {
    void onMusicVolumeChange(float value);

    void onVideoVolumeChange(float value);

    void onMusicClickView(String path);

    void        onClickMusicFinishview(String path);

    void onClickMusicCancleView();
}
