/*
 * Stores and reads the chosen audio capture source as an int under one key, in the same shared
 * preferences file that EnvironmentManager uses. The stored int is the MediaRecorder.AudioSource
 * value, not the enum position. getAudioSource maps that value back to an AudioSourceType and
 * falls back to MIC. When ContextManager has no application context yet, each method either
 * returns the default or does nothing.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.environment;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;

/**
 * description: 音频来源切换
 */
public class AudioSourceManager {

    private final static String SP_ENVIRONMENT_MESSAGE_FILE_NAME = "publicSP";
    private final static String SP_ENVIRONMENT = "audiosource";
    /**
     * 默认音频采集对应的type
     */
    private final static AudioSourceType DEFAULT_AUDIO_SOURCE = AudioSourceType.MIC;

    /**
     * 获取当前音频采集类型
     */
    public static AudioSourceType getAudioSource() {
        AudioSourceType type = DEFAULT_AUDIO_SOURCE;
        Context context = ContextManager.getInstance().getAppContext();
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SP_ENVIRONMENT_MESSAGE_FILE_NAME,
                    Context.MODE_MULTI_PROCESS);
            // The preference default is MIC's system value, so a missing key resolves to MIC
            // through the loop below. Example: a stored 7 (MediaRecorder's VOICE_COMMUNICATION
            // value) matches that constant, while a stored 5 matches none and leaves type at MIC.
            int mAudioType = preferences.getInt(SP_ENVIRONMENT, DEFAULT_AUDIO_SOURCE.getSysSourceType());
            AudioSourceType[] arr = AudioSourceType.values();
            for (AudioSourceType audioSourceType : arr) {
                // There is no break, so the last matching constant would win. The three system
                // values differ, though, so at most one can match.
                if (audioSourceType.getSysSourceType() == mAudioType) {
                    type = audioSourceType;
                }
            }
        }
        return type;
    }

    /**
     * 更新音频采集类型
     */
    public static void updateAudioSource(AudioSourceType audioSourceType) {
        Context context = ContextManager.getInstance().getAppContext();
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SP_ENVIRONMENT_MESSAGE_FILE_NAME,
                    Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = preferences.edit();
            // audioSourceType must be non-null because its system value is read directly. apply
            // saves in the background instead of blocking as commit does.
            editor.putInt(SP_ENVIRONMENT, audioSourceType.getSysSourceType());
            editor.apply();
        }
    }

    /**
     * 清除音频采集类型
     */
    public static void clearAudioSource() {
        Context context = ContextManager.getInstance().getAppContext();
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SP_ENVIRONMENT_MESSAGE_FILE_NAME,
                    Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = preferences.edit();
            // Once the key is removed, later reads fall back to MIC.
            editor.remove(SP_ENVIRONMENT);
            editor.apply();
        }
    }

    /**
     * 音频采集类型枚举
     */
    public enum AudioSourceType {
        /**
         * 默认音频采集
         */
        DEFAULT("默认音频来源", android.media.MediaRecorder.AudioSource.DEFAULT),
        /**
         * 麦克风音频采集
         */
        MIC("麦克风", android.media.MediaRecorder.AudioSource.MIC),
        /**
         * 语音通信音频采集
         */
        VOICE_COMMUNICATION("语音通信", android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION),
        ;
        private String sysSourceName;
        private int sysSourceType;

        /**
         * sysSourceName is a display label. sysSourceType is the value that gets persisted and
         * matched in getAudioSource.
         */
        AudioSourceType(String sysSourceName, int sysSourceType) {
            this.sysSourceName = sysSourceName;
            this.sysSourceType = sysSourceType;
        }

        public String getSysSourceName() {
            return sysSourceName;
        }

        public int getSysSourceType() {
            return sysSourceType;
        }
    }
}
