/*
 * Captures microphone audio on a dedicated HandlerThread and passes each buffer to an
 * IAudioListener. initialize starts the thread and searches for a sample rate, format, channel and
 * buffer combination that works, storing it in mAudioInfo. start posts a task that builds an
 * AudioRecord from that info, optionally adds effects, and reads into byte or short buffers until
 * mAudioRelease becomes true. stop and release set that flag, stop the recorder and wait on a
 * CountDownLatch until the capture task ends; release also quits the thread.
 */
package com.zenvelor.capture;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.zenvelor.core.IAudio;
import com.zenvelor.core.IAudioListener;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.RecorderConfig;
import com.zenvelor.core.util.LogUtils;

import java.util.concurrent.CountDownLatch;

/**
 * 1.初始化与检测
 * 2.采集
 */
public class Audio implements IAudio {
    private static final String TAG = "Audio";
    private static final String DEFAULT_AUDIO_THREAD = "AudioThread";

    private static final int DEFAULT_BUFFER_SIZE = 1024;

    /**
     * Used by suitifySecurity when the configured source produces a recorder that is not
     * initialized.
     */
    private static final int DEFAULT_SECURITY_AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;//备用的

    private Context mContext;
    private RecorderConfig mRecorderConfig;
    private AudioInfo mAudioInfo;//保存audio info

    private Handler mAudioHandler;
    private HandlerThread mAudioHandlerThread;

    private Runnable audioRunnable;
    private AudioRecord mAudioRecorder;
    private IAudioListener mListener;
    private int mOutputType;
    private int mAudioSource;
    private boolean mUseAudioEffect;
    /**
     * True means idle; it starts true. It is volatile because the caller thread writes it while
     * the capture loop on AudioThread reads it.
     */
    private volatile boolean mAudioRelease;//音频释放标识
    private AcousticEchoCanceler aec;
    private NoiseSuppressor ns;
    private AutomaticGainControl agc;
    private LoudnessEnhancer le;
    /**
     * Created when capture is posted, counted down when the capture task ends, and awaited by
     * releaseAudioRecord.
     */
    private CountDownLatch mReleaseSyncLock;

    /**
     * outputType selects the read mode in doAudioCapture: 16 reads bytes, 1 reads shorts.
     * audioSource is used only for the real capture recorder, because the probes use DEFAULT.
     */
    public Audio(Context context, RecorderConfig mRecorderConfig, IAudioListener listener, int outputType, int audioSource, boolean useAudioEffect) {
        this.mAudioInfo = new AudioInfo();
        this.mAudioRelease = true;
        this.mContext = context;
        this.mRecorderConfig = mRecorderConfig;
        this.mListener = listener;
        this.mOutputType = outputType;
        this.mAudioSource = audioSource;
        this.mUseAudioEffect = useAudioEffect;
    }

    @Override
    public AudioInfo getAudioInfo() {
        return mAudioInfo;
    }

    @Override
    public boolean checkAudioPermission() {
        //查询录音授权状态
        int result = mContext.getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, mContext.getPackageName());
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            LogUtils.d(TAG, "audio permission granted");
        }
        return false;
    }

    @Override
    public boolean checkAudioParams() {
        // Runs the full probe again, which overwrites mAudioInfo when a working combination is
        // found.
        return detectAudioParams();
    }

    /**
     * 1.创建HanderThread
     * 2.检测音频参数
     */
    @Override
    public void initialize() throws Exception {
        mAudioHandlerThread = new HandlerThread(DEFAULT_AUDIO_THREAD);
        mAudioHandlerThread.start();
        mAudioHandler = new Handler(mAudioHandlerThread.getLooper());

        // The result is ignored, so if nothing works mAudioInfo keeps whatever values it already
        // had.
        detectAudioParams();
    }

    /**
     * 开始，开始发送，这里是异步调用，注意
     */
    @Override
    public void start() throws Exception {
        // Returns before any audio is read; later failures arrive only through onAudioError.
        beginAudioComunicationLooper();
    }

    /**
     * 停止采集，释放音频录制资源
     */
    @Override
    public void stop() throws Exception {
        releaseAudioRecord();
    }

    @Override
    public void release() throws Exception {
        // Must run before the thread quits, because it waits for the capture task that runs on
        // that thread.
        releaseAudioRecord();//会清空mReleaseSyncLock, 不再次接收await通知
        if (mAudioHandlerThread != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mAudioHandlerThread.quitSafely();
            } else {
                mAudioHandlerThread.quit();
            }
            mAudioHandler = null;
        }
    }

    /**
     * 检测可用的音频参数并保存
     */
    private boolean detectAudioParams() {
        int settingSampleRate = mRecorderConfig.audioSampleRateInHz;
        int settingAudioFormat = mRecorderConfig.audioSampleFormat;
        int settingChannelConfig = mRecorderConfig.audioChannelType;
        int settingAudioBufferSize = mRecorderConfig.audioBufferSize;
        //1.按照配置检测音频Recorder参数是否可用
        if (autoCheckConfigUsable(settingSampleRate, settingAudioFormat, settingChannelConfig, settingAudioBufferSize)) {
            parseAudioInfo(settingSampleRate, settingAudioFormat, settingChannelConfig, settingAudioBufferSize);
            return true;
        } else {
            for (int sampleRate : RecorderConfig.SAMPLE_RATE_LIST) {
                for (short audioFormat : RecorderConfig.SAMPLE_FROMAT_LIST) {
                    for (short channelConfig : RecorderConfig.SAMPLE_CHANNEL_LIST) {
                        //尝试候选的audio buffer size
                        for (int bufferSize : RecorderConfig.SAMPLE_BUFFER_SIZE_EX) {
                            if (autoCheckConfigUsable(sampleRate, audioFormat, channelConfig, bufferSize)) {
                                parseAudioInfo(sampleRate, audioFormat, channelConfig, bufferSize);
                                return true;
                            }
                        }
                        //从系统中获取audio buffer size
                        int sysBufferSize = AudioRecord.getMinBufferSize(sampleRate, audioFormat, channelConfig);
                        // getMinBufferSize returns these negative codes for combinations the
                        // device does not support.
                        if (sysBufferSize == AudioRecord.ERROR_BAD_VALUE || sysBufferSize == AudioRecord.ERROR) {
                            continue;//循环测试下一个配置
                        }
                        if (autoCheckConfigUsable(sampleRate, audioFormat, channelConfig, sysBufferSize)) {
                            parseAudioInfo(sampleRate, audioFormat, channelConfig, sysBufferSize);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 开始音频采集
     */
    private synchronized void beginAudioComunicationLooper() {
        // A second start while capture is running is ignored.
        if (!mAudioRelease) {
            return;
        }
        audioRunnable = new Runnable() {
            @Override
            public void run() {
                doAudioCaptureOperation();
            }
        };
        // Without initialize, or after release, the handler is null, so nothing is posted and the
        // flag stays true.
        if (mAudioHandler != null) {
            // The latch is created before the flag is cleared, so a stop that follows at once
            // still waits for the posted task; that task counts down in finally even if it returns
            // early.
            releaseSyncLock();//锁引用，开始使用硬件
            mAudioRelease = false;
            mAudioHandler.post(audioRunnable);//异步运行
        }
    }

    /**
     * 1.采集完成，调用
     * 2.采集出现异常
     * 会释放掉所有音频硬件资源，这种是完全停止的过程
     */
    private synchronized void releaseAudioRecord() {
        // When idle this does nothing, so stop followed by release tears down only once.
        if (mAudioRelease) {
            return;
        }
        // Setting the flag first is what ends the read loop on the audio thread.
        mAudioRelease = true;
        if (mAudioRecorder != null) {
            try {
                try {
                    // stop throws if recording never started; it is caught so that release and the
                    // cleanup below still run.
                    mAudioRecorder.stop();
                } catch (IllegalStateException e) {
                    LogUtils.e(TAG, "audio record state iLog.egal", e);
                }
                LogUtils.e(TAG, "mAudioRecorder -- release");
                mAudioRecorder.release();
            } finally {
                LogUtils.e(TAG, "mAudioRecorder -- null");
                mAudioRecorder.setRecordPositionUpdateListener(null);
                mAudioRecorder = null;
            }
        }
        //等待采集线程结束
        releaseSyncAwait();
        if (aec != null) {
            aec.setEnabled(false);
            aec.release();
            aec = null;
        }
        if (ns != null) {
            ns.setEnabled(false);
            ns.release();
            ns = null;
        }
        if (agc != null) {
            agc.setEnabled(false);
            agc.release();
            agc = null;
        }
        if (le != null) {
            le.setEnabled(false);
            le.release();
            le = null;
        }
    }

    /**
     * 检测音频参数是否可用
     */
    private boolean autoCheckConfigUsable(int sampleRate, int audioFormat, int channelConfig, int bufferSize) {
        AudioRecord audioRecord = null;
        try {
            // Probes always use the DEFAULT source, whatever mAudioSource is.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate, channelConfig, audioFormat, bufferSize);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, (e + "--audioRecorder:" + sampleRate + "," + channelConfig + "," + audioFormat));
            return false;
        }
        // The constructor can succeed but leave the recorder uninitialized. Either way the probe
        // recorder is released before returning.
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            return true;
        }
        audioRecord.release();
        LogUtils.w(TAG, ("audioRecorder:" + audioRecord.getState() + "," + sampleRate + "," + channelConfig + "," + audioFormat));
        return false;
    }

    /**
     * 保存audioInfo
     */
    private void parseAudioInfo(int settingSampleRate, int settingAudioFormat, int settingChannelConfig, int settingAudioBufferSize) {
        mAudioInfo.sampleRate = settingSampleRate;
        mAudioInfo.audioFormat = settingAudioFormat;
        mAudioInfo.audioChannelType = settingChannelConfig;
        // audioSampleBytes holds 16 for 16-bit PCM and 8 for 8-bit PCM; any other encoding leaves
        // the old value.
        switch (settingAudioFormat) {
            case AudioFormat.ENCODING_PCM_16BIT:
                mAudioInfo.audioSampleBytes = 16;
                break;
            case AudioFormat.ENCODING_PCM_8BIT:
                mAudioInfo.audioSampleBytes = 8;
                break;
            default:
                break;
        }
        switch (settingChannelConfig) {
            case AudioFormat.CHANNEL_IN_MONO:
                mAudioInfo.audioChannels = 1;
                break;
            case AudioFormat.CHANNEL_IN_STEREO:
                mAudioInfo.audioChannels = 2;
                break;
            default:
                break;
        }
        // The buffer size is scaled by the channel count. For example, 2048 in stereo is stored as
        // 4096, while mono stays 2048; this scaled size is also what the capture recorder is built
        // with.
        mAudioInfo.audioBufferSize = settingAudioBufferSize * mAudioInfo.audioChannels;
        LogUtils.d(TAG, "mAudioInfo.audioBufferSize=" + mAudioInfo.audioBufferSize);
    }

    /**
     * 音频采集操作（同步采集）
     */
    private void doAudioCaptureOperation() {
        try {
            // Does nothing when start has already created the latch, so both sides share one
            // latch.
            releaseSyncLock();//锁引用，开始使用硬件
            // Cleared by start() when posting. A release that runs before this point makes the
            // capture return immediately.
            if (mAudioRelease) {
                return;
            }
            // Uses the configured source and the probed values; a failure here is reported through
            // the catch blocks below.
            mAudioRecorder = new AudioRecord(mAudioSource, mAudioInfo.sampleRate, mAudioInfo.audioChannelType, mAudioInfo.audioFormat, mAudioInfo.audioBufferSize);
            suitifySecurity();//防止状态不对
            initAudioEffect();//添加音频特效
            doAudioCapture();//通知当前的状态，开始采集
        } catch (IllegalStateException i) {
            LogUtils.e(TAG, "audio state illegal:" + i.getMessage());
            if (mListener != null) {
                mListener.onAudioError(524802, "音频状态非法：" + i.getMessage());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "audio exception:" + e.getMessage());
            if (mListener != null) {
                mListener.onAudioError(524800, "音频异常：" + e.getMessage());
            }
        } finally {
            // Always counts down, even on an early return or an error, so a waiting release is
            // never left blocked by this task.
            releaseSyncCountDown();//锁引用，释放硬件就绪
        }
    }

    /**
     * 确保录制音频的状态是正确的
     */
    private void suitifySecurity() {
        // The replacement MIC recorder is not checked here; doAudioCapture reports an error if it
        // is still uninitialized.
        if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
            mAudioRecorder.release();
            mAudioRecorder = new AudioRecord(DEFAULT_SECURITY_AUDIO_SOURCE, mAudioInfo.sampleRate, mAudioInfo.audioChannelType, mAudioInfo.audioFormat, mAudioInfo.audioBufferSize);
        }
    }

    /**
     * 初始化音频特性的效果
     */
    private void initAudioEffect() {
        // Only echo cancelling, noise suppression and gain control are created here; each one is
        // bound to the recorder's session id.
        if (!mUseAudioEffect) {
            return;
        }
        //API 16以下不开启音频特效
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        //检测回声消除器，系统是否有回声消除器硬件
        if (AcousticEchoCanceler.isAvailable()) {
            //创建回声消除的控制器，控制回声消除特性
            aec = AcousticEchoCanceler.create(mAudioRecorder.getAudioSessionId());
            if (aec != null) {
                aec.setEnabled(true);
            }
        }
        //检测降噪器
        if (NoiseSuppressor.isAvailable()) {
            //创建降噪器
            ns = NoiseSuppressor.create(mAudioRecorder.getAudioSessionId());
            if (ns != null) {
                ns.setEnabled(true);
            }
        }
        //检测自动增益控制器
        if (AutomaticGainControl.isAvailable()) {
            agc = AutomaticGainControl.create(mAudioRecorder.getAudioSessionId());
            if (agc != null) {
                agc.setEnabled(true);
            }
        }
    }

    /**
     * 检测AudioRecord的状态
     * 开始mAudioRecorder.startRecording()，循环读取音频数据并回调
     */
    private void doAudioCapture() {
        //按照帧来计算
        int bufferReadResult;
        // Undoes the channel scaling from parseAudioInfo: 4096 in stereo gives 2048 per read.
        int perFrameSize = 0;
        if (mAudioInfo.audioChannels > 0) {
            perFrameSize = mAudioInfo.audioBufferSize / mAudioInfo.audioChannels;
        } else {
            perFrameSize = mAudioInfo.audioBufferSize;
        }
        // The flag is checked again before each step, so a release that runs at the same time
        // stops the sequence.
        if (mAudioRelease) {
            return;
        }
        //检测初始化状态
        if (!mAudioRelease && mAudioRecorder != null) {
            // This only reports the error and carries on; a startRecording that then throws
            // IllegalStateException is reported as 524802 by doAudioCaptureOperation.
            if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                if (mListener != null) {
                    mListener.onAudioError(524800, "初始化音频失败");
                }
            }
        }
        //开始录制
        if (!mAudioRelease && mAudioRecorder != null) {
            mAudioRecorder.startRecording();
        }

        //开始采集状态回调失败
        if (!mAudioRelease && mAudioRecorder != null) {
            if (mAudioRecorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                if (mListener != null) {
                    mListener.onAudioError(524801, "设置回调失败");
                }
            }
        }

        //循环读取音频数据并回调
        if (mAudioRecorder != null) {
            // A new buffer is allocated for each read, and the listener receives the read count,
            // which may be a negative error code. For any other output type the loop reads nothing
            // and exits only when the flag is set.
            while (!mAudioRelease) {
                switch (mOutputType) {
                    case 16: {

                        byte[] mAudioBuffer = new byte[perFrameSize];
                        try {
                            bufferReadResult = mAudioRecorder.read(mAudioBuffer, 0, mAudioBuffer.length);
                            if (mListener != null) {
                                mListener.onAudioOutput(mAudioBuffer, bufferReadResult);
                            }
                        } catch (Exception e) {
                            // A failed read is logged and the loop carries on until the flag is
                            // set.
                            LogUtils.e(TAG, "audioRecorder read byte exception:" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 1: {
                        short[] mAudioBuffer = new short[perFrameSize];
                        try {
                            bufferReadResult = mAudioRecorder.read(mAudioBuffer, 0, mAudioBuffer.length);
                            if (mListener != null) {
                                mListener.onAudioOutput(mAudioBuffer, bufferReadResult);
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "audioRecorder read short exception:" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * 创建释放同步锁
     */
    private void releaseSyncLock() {
        // A latch is created only when none exists, so start and the capture task share one latch.
        if (mReleaseSyncLock == null) {
            mReleaseSyncLock = new CountDownLatch(1);
        }
    }

    /**
     * 等待采集操作结束后再继续释放
     */
    private void releaseSyncAwait() {
        try {
            if (mReleaseSyncLock != null) {
                // Waits with no timeout; if interrupted, the wait is logged and the release goes
                // on.
                mReleaseSyncLock.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // A counted-down latch cannot be reused, so it is cleared and the next start creates a
            // new one.
            mReleaseSyncLock = null;//先置空，再次收集的时候，再次创建新的
        }
    }

    /**
     * 释放硬件完成
     */
    private void releaseSyncCountDown() {
        // The latch is null when no capture was posted.
        if (mReleaseSyncLock != null) {
            mReleaseSyncLock.countDown();
        }
    }
}
