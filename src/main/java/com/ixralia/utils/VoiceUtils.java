/*
 * Singleton that plays the asset tts.wav for the head of a queue of texts. init opens the asset
 * and must run before any playback. Each play call then rebuilds the MediaPlayer through
 * initMediaPlayer, and when playback ends the player is released and the registered
 * onPlayFinishListener is notified.
 */
package com.ixralia.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceUtils {


    private static final String ID = "=55bf5315";
    private static final String NAME = "xiaoyan";
    private static final String VOLUME = "80";
    private static final String SPEED = "40";
    /**
     * Queue of texts: speak takes the head, and addOrder refuses only a null text.
     */
    private List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    private onPlayFinishListener listener;
    private boolean mIsVoicing = false;
    private boolean mIsEnableVoice = false;

    private String message;
    private MediaPlayer mediaPlayer;
    private AssetManager assetManager;
    private AssetFileDescriptor fileDescriptor;

    private static class VoiceUtilsHolder {
        private static VoiceUtils VOICEUTIL = new VoiceUtils();
    }

    public static VoiceUtils getInstance() {
        return VoiceUtilsHolder.VOICEUTIL;
    }

    public void setONPlayFinishListener(onPlayFinishListener listener) {
        this.listener = listener;
    }

    /**
     * If opening tts.wav fails, the exception is only printed; with no earlier descriptor, the
     * setDataSource step in initMediaPlayer then fails and is likewise only printed.
     */
    public void init(Context context) {
        assetManager = context.getAssets();
        try {
            fileDescriptor = assetManager.openFd("tts.wav");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initMediaPlayer();
    }

    /**
     * Resets and reuses the player when one exists, otherwise creates one and installs the error
     * listener; either way it reloads the whole asset range and prepares synchronously.
     */
    private void initMediaPlayer() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                // 出错监听器
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        //出错监听器
                        mediaPlayer.reset();
                        return false;
                    }
                });
            } else {
                mediaPlayer.reset();
            }

            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clearing mediaPlayer here makes the next speak or reSpeak build a fresh
                    // player from the same fileDescriptor, which nothing here closes.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFinish() {
        return true;
    }

    public void speakOrder(String text) {
        addOrder(text);
        speak();
    }

    public void addOrder(String text) {
        if (null != text) {
            messages.add(text);
        }
    }


    public void stopOrder() {
        stop();
    }

    public void closeOrder() {
        stop();
        messages.clear();
    }

    public void nextOrder() {
        stop();
        speak();
    }

    /**
     * true replays the asset without touching the queue; false stops without dequeuing.
     */
    public void controlOrder(boolean speak) {
        if (speak) {
            reSpeak();
        } else {
            stop();
        }
    }

    /**
     * Plays the head of the queue and removes it right after start, so the queue shrinks as
     * playback begins, not when it ends; with an empty queue nothing happens.
     */
    private void speak() {
        if (messages.size() > 0) {
            message = messages.get(0);
            initMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            messages.remove(0);
        }
    }

    private void reSpeak() {
        initMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Releases the player without calling listener, so onFinish is reported only when playback
     * completes.
     */
    private void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public interface onPlayFinishListener {
        public void onFinish();
    }
}
