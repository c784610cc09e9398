/*
 * Keeps one process-wide media player in a static field and offers helpers to start this service.
 * The service has no binding and does no work of its own, so the player stays reachable only
 * through the static reference.
 */
package com.dortefen.wplayer.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zenvelor.core.util.LogUtils;
import com.dortefen.wplayer.player.IMediaPlayer;

public class MediaPlayerService extends Service {

    private static IMediaPlayer mediaPlayer;

    public static Intent createIntent(Context context) {
        return new Intent(context, MediaPlayerService.class);
    }

    public static void launch(Context context) {
        Intent i = createIntent(context);
        context.startService(i);
        LogUtils.d("NYF", "====intentToStart====");
    }

    /**
     * Passing the instance already held leaves it untouched, and passing null releases the current
     * player and leaves none.
     */
    public static void setMediaPlayer(IMediaPlayer mp) {
        // Stop and release the previous player before switching to a different one
        if (mediaPlayer != null && mediaPlayer != mp) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = mp;
    }

    public static IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
