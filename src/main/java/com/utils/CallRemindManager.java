/*
 * Alerts the user with either the default ringtone or a repeating vibration, chosen by the ringer
 * mode, through one shared instance. init must run first: it stores the context and system
 * services, stops any ringing or vibration already running, then starts a new alert.
 * stopRingOrVibrator ends the alert; the ringtone field holds the instance it stops.
 */
package com.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

/**
 * 来电声音或者震动提醒
 *
 */
public class CallRemindManager {


    /**
     * Created lazily by getInstance with double-checked locking, so every caller shares the state
     * that init sets.
     */
    private static CallRemindManager self;
    private Context mContext;

    //系统音频管理器
    private AudioManager audioManager;

    //手机震动
    private Vibrator vibrator;

    /**
     * Off for 500 ms, then on for 1000 ms; vibrating with repeat index 0 loops this pattern until
     * cancel is called.
     */
    private static final long[] VIBRATE_PATTERN = {500, 1000};

    private Ringtone ringtone;

    public static CallRemindManager getInstance() {
        if (self == null) {
            synchronized (CallRemindManager.class) {
                if (self == null) {
                    self = new CallRemindManager();
                }
            }
        }
        return self;
    }

    public void init(Context context) {
        this.mContext = context;
        //初始化audioManager
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //手机震动
        this.vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

        //在处理来电信息之前，应该关闭铃声和震动
        stopRingOrVibrator();
        //处理来电信息
        handleIncomingCall();
    }


    /**
     * 处理来电信息
     */
    public void handleIncomingCall() {
        //根据铃声模式决定震动或响铃
        if (audioManager != null) {
            int ringerMode = audioManager.getRingerMode();
            // Silent and vibrate modes both vibrate, normal mode rings, and any other value does
            // nothing.
            switch (ringerMode) {
                //静音
                case AudioManager.RINGER_MODE_SILENT:
                //震动
                case AudioManager.RINGER_MODE_VIBRATE:
                    this.vibrate();
                    break;
                //正常
                case AudioManager.RINGER_MODE_NORMAL:
                    this.playRingtone();
                    break;
            }
        }


    }


    /**
     * 播放默认来电铃声
     */
    public void playRingtone() {
        Uri ringToneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // Each call fetches a new Ringtone and overwrites the field, so stopRingOrVibrator can
        // stop only the one from the latest call.
        ringtone = RingtoneManager.getRingtone(mContext, ringToneUri);

        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();//播放音频
        }
    }

    /**
     * 通知震动
     * 注意：
     * 需要配与AndroidManifest.xml
     * <uses-permission android:name="android.permission.VIBRATE" />
     * <p>
     * 仅在硬件存在振动马达时震动
     */
    public void vibrate() {
        if (vibrator != null) {
            boolean hasVibrator = vibrator.hasVibrator();
            if (hasVibrator) {
                vibrator.vibrate(VIBRATE_PATTERN, 0);
            }
        }
    }


    /**
     * 关闭声音和震动
     */
    public void stopRingOrVibrator() {
        if (ringtone != null) {
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
        }
        if (vibrator != null) {
            vibrator.cancel();//取消震动
        }
    }


}
