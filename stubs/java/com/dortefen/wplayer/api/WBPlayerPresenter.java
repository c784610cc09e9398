/*
 * Stand-in for the player SDK's native-core presenter (it loads and profiles the native FFmpeg
 * player library, which can't run here). The core here is the AndroidMediaPlayer stand-in, which
 * needs no loading, so initPlayer and onEndPlayerNative have nothing to do.
 */
package com.dortefen.wplayer.api;

import android.content.Context;

public class WBPlayerPresenter {

    public WBPlayerPresenter(Context context) {
    }

    /** Loads the native core before a video view plays. */
    public void initPlayer() {
    }

    /** Ends the native core's profiling when the screen stops. */
    public void onEndPlayerNative() {
    }
}
