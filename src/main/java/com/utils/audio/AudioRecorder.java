package com.utils.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.utils.audio.exception.AudioException;

import java.io.File;

/**
 * 录音器（MediaRecorder）：一次只录一段；到最长时长自动停止；录音中每 100 毫秒回报一次进度和音量。
 */
public class AudioRecorder {

    private static final long PROGRESS_INTERVAL = 100;
    private static AudioRecorder instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecorderContract.RecorderCallback recorderCallback;
    private MediaRecorder recorder;
    private File recordFile;
    private long startTime;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            int amplitude = recorder.getMaxAmplitude();
            int decibels = amplitude > 0 ? (int) (20 * Math.log10(amplitude)) : 0;
            if (recorderCallback != null) {
                recorderCallback.onRecordProgress(SystemClock.elapsedRealtime() - startTime, decibels);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void setRecorderCallback(RecorderContract.RecorderCallback callback) {
        this.recorderCallback = callback;
    }

    public RecorderContract.RecorderCallback getRecorderCallback() {
        return recorderCallback;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /**
     * 开始录到 outputFile；正在录时先停掉上一段。maxSec 为最长秒数，0 及以下不限。
     */
    public void startRecording(String outputFile, AudioOutputFormat format, int channels, int sampleRate, int bitRate, int maxSec) {
        if (recorder != null) {
            stopRecording();
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (format == AudioOutputFormat.AudioOutputFormatAmr) {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setAudioChannels(channels);
            mediaRecorder.setAudioSamplingRate(sampleRate);
            mediaRecorder.setAudioEncodingBitRate(bitRate);
            if (maxSec > 0) {
                mediaRecorder.setMaxDuration(maxSec * 1000);
                mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecording();
                    }
                });
            }
            mediaRecorder.setOutputFile(outputFile);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            if (recorderCallback != null) {
                recorderCallback.onError(new AudioException(AudioException.CODE_RECORD_FAILED, "录音失败：" + e.getMessage()));
            }
            return;
        }
        recorder = mediaRecorder;
        recordFile = new File(outputFile);
        startTime = SystemClock.elapsedRealtime();
        if (recorderCallback != null) {
            recorderCallback.onStartRecord(recordFile);
        }
        handler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    /** 停止录音，回调 onStopRecord；没在录时什么也不做 */
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(progressTask);
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 刚开始就停止时没有录到数据
            if (recorderCallback != null) {
                recorderCallback.onError(new AudioException(AudioException.CODE_RECORD_FAILED, "录音时间太短"));
            }
            mediaRecorder.release();
            return;
        }
        mediaRecorder.release();
        if (recorderCallback != null) {
            recorderCallback.onStopRecord(recordFile, duration);
        }
    }
}
