package com.soldavik.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * 系统媒体音量：当前值、最大值，以及音量变化的监听
 */
public class VolumeChangeObserver {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    private final Context mContext;
    private final AudioManager mAudioManager;
    private VolumeChangeListener mVolumeChangeListener;
    private BroadcastReceiver mVolumeBroadcastReceiver;

    public VolumeChangeObserver(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int getCurrentMusicVolume() {
        return mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    public int getMaxMusicVolume() {
        return mAudioManager != null ? mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
    }

    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        mVolumeChangeListener = volumeChangeListener;
    }

    /**
     * 只关心媒体音量的变化
     */
    public void registerReceiver() {
        if (mVolumeBroadcastReceiver != null) {
            return;
        }
        mVolumeBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (VOLUME_CHANGED_ACTION.equals(intent.getAction())
                        && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                        && mVolumeChangeListener != null) {
                    mVolumeChangeListener.onVolumeChanged(getCurrentMusicVolume());
                }
            }
        };
        mContext.registerReceiver(mVolumeBroadcastReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    public void unregisterReceiver() {
        if (mVolumeBroadcastReceiver != null) {
            mContext.unregisterReceiver(mVolumeBroadcastReceiver);
            mVolumeBroadcastReceiver = null;
        }
    }
}
