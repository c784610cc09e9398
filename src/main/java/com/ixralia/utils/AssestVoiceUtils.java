package com.ixralia.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.dortefen.wblog.WLog;

import java.io.IOException;

/**
 * Singleton that plays one asset sound file. The public methods and the completion listener are
 * synchronized on this instance; the error listener does not take that lock.
 */
public class AssestVoiceUtils {
    private MediaPlayer mediaPlayer;
    private AssetManager assetManager;
    private AssetFileDescriptor fileDescriptor;
    private boolean isPlaying = false;

    // Static holder for lazy initialization
    private static class VoiceUtilsHolder {
        /**
         * Holder idiom: the instance is created on the first getInstance() call, and class
         * initialization makes that thread-safe.
         */
        private static final AssestVoiceUtils VOICEUTIL = new AssestVoiceUtils();
    }

    // Public method to get the singleton instance
    public static AssestVoiceUtils getInstance() {
        return VoiceUtilsHolder.VOICEUTIL;
    }

    // Initialize the AssetVoiceUtils with the given context and file name
    public synchronized AssestVoiceUtils init(Context context, String fileName) {
        // Bad arguments leave the current player and descriptor as they are.
        if (context == null || fileName == null || fileName.isEmpty()) {
            WLog.e("AssetVoiceUtils", WLog.WLOG_CATE_WPUSH, "Invalid parameters for initialization");
            return this;
        }

        WLog.v("AssestVoiceUtils", WLog.WLOG_CATE_WPUSH, "Initializing with file: " + fileName);

        // Closing the previous descriptor first means repeated init calls don't leave old asset
        // descriptors open. The player itself is reused and reset in initMediaPlayer.
        closeFileDescriptor();

        try {
            assetManager = context.getAssets();
            // openFd only works for assets stored uncompressed. On IOException the descriptor
            // stays null and no player is prepared.
            fileDescriptor = assetManager.openFd(fileName);
            initMediaPlayer();
        } catch (IOException e) {
            WLog.e("AssestVoiceUtils", WLog.WLOG_CATE_WPUSH, "Failed to open file: " + e.getMessage());
        }

        return this;
    }

    // Close the AssetFileDescriptor if it's open
    private void closeFileDescriptor() {
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                WLog.e("AssestVoiceUtils", WLog.WLOG_CATE_WPUSH, "Failed to close fileDescriptor: " + e.getMessage());
            }
            fileDescriptor = null;
        }
    }

    // Check if the MediaPlayer can be initialized
    private boolean canInitializeMediaPlayer() {
        return fileDescriptor != null && mediaPlayer != null;
    }

    // Initialize the MediaPlayer with the file descriptor
    private void initMediaPlayer() {
        if (fileDescriptor == null) {
            WLog.e("AssestVoiceUtils", WLog.WLOG_CATE_WPUSH, "FileDescriptor is null. Cannot initialize MediaPlayer.");
            return;
        }

        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                setupMediaPlayerListeners();
            } else {
                // reset returns an existing player to the idle state, which setDataSource
                // requires.
                mediaPlayer.reset();
            }

            if (canInitializeMediaPlayer()) {
                // The offset and length select this asset's bytes within the file the descriptor
                // covers.
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mediaPlayer.prepare();
            }
        } catch (IOException | IllegalStateException | NullPointerException e) {
            handleMediaPlayerException(e);
        }
    }

    // Set up MediaPlayer listeners
    private void setupMediaPlayerListeners() {
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            WLog.e("AssestVoiceUtils", WLog.WLOG_CATE_WPUSH, "MediaPlayer error: " + what + ", " + extra);
            // Returning false makes MediaPlayer also call the completion listener, which releases
            // the player.
            mediaPlayer.reset();
            return false;
        });

        mediaPlayer.setOnCompletionListener(mp -> {
            // Releases both the player and the descriptor, so speak() returns early until init is
            // called again.
            synchronized (AssestVoiceUtils.this) {
                releaseMediaPlayer();
                isPlaying = false;
            }
        });
    }

    // Handle MediaPlayer exceptions
    private void handleMediaPlayerException(Exception e) {
        WLog.e("AssestVoiceUtils", WLog.WLOG_CATE_WPUSH, "MediaPlayer exception: " + e.getMessage());
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    // Start playing the speech
    public synchronized void speak() {
        if (mediaPlayer == null) {
            WLog.e("AssestVoiceUtils", WLog.WLOG_CATE_WPUSH, "MediaPlayer is not initialized.");
            return;
        }

        // isPlaying is cleared only by the completion listener. While a play is running, or after
        // stop(), speak() goes through reSpeak(), which resets and restarts from the beginning.
        if (!mediaPlayer.isPlaying() && !isPlaying) {
            WLog.v("AssestVoiceUtils", WLog.WLOG_CATE_WPUSH, "MediaPlayer start");
            isPlaying = true;
            mediaPlayer.start();
        } else {
            reSpeak();
        }
    }

    // Re-initialize and start the MediaPlayer for re-speaking
    private void reSpeak() {
        // Reuses the current descriptor. If a release has closed it, initMediaPlayer logs and
        // returns without preparing.
        initMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    // Stop the MediaPlayer
    public synchronized void stop() {
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    // Release the MediaPlayer and close the file descriptor
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            WLog.v("AssestVoiceUtils", WLog.WLOG_CATE_WPUSH, "Releasing MediaPlayer");
            // Playback is stopped before release, and the descriptor is closed only after the
            // player no longer reads from it.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        closeFileDescriptor();
    }
}
