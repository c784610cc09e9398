/*
 * Runs incoming audio byte chunks through the native noise suppressor in whole multiples of
 * FRAME_SIZE bytes and hands the results back in chunks as long as the latest input.
 * openAudioNsAndAgc must succeed before any processing happens. Until then, and after
 * closeAudioNsAndAgc, webRtcNsProcess passes input straight to the listener. Input bytes collect
 * in one ByteBuffer and processed bytes in another, and leftovers in each carry into the next
 * call. Both buffers, their size counters and the native calls are guarded by lock.
 */
package com.zenvelor.noise;

import android.util.Log;

import com.zenvelor.core.util.LogUtils;

import java.nio.ByteBuffer;

public class AudioNoiseHelp {

    /**
     * Block size in bytes handed to the native processor; input is processed only in whole
     * multiples of it.
     */
    public static final int FRAME_SIZE = 320;
    /**
     * Created eagerly, so every caller shares this one instance and its buffers.
     */
    private static final AudioNoiseHelp instance =
            new AudioNoiseHelp();

    public static AudioNoiseHelp getInstance() {
        return instance;
    }

    private final String TAG = "AudioNoiseHelp";


    /**
     * Set only when the native init returned 0; volatile so the unlocked check in webRtcNsProcess
     * sees a close made on another thread.
     */
    private volatile boolean isAudioNsInitOk;

    /**
     * Guards the native init, free and process calls together with both buffers and their size
     * counters.
     */
    private Object lock = new Object();


    /**
     * Length of the most recent input chunk; a change triggers a buffer reset, and it also sets
     * the size of each chunk handed to the listener.
     */
    private int inByteLen = 0;
    private ByteBuffer mInByteBuffer;
    /**
     * Count of bytes held in mInByteBuffer, kept by hand because the buffer's position is moved
     * around during reads.
     */
    private int inBufferSize = 0;

    private ByteBuffer mOutByteBuffer;
    private int outBufferSize = 0;


    private AudioNoiseHelp() {

    }

    /**
     * Both buffers get twice the input length, and never less than twice FRAME_SIZE, so that
     * carried-over bytes plus the next input still fit. Calling this drops anything already buffered.
     */
    private void webRtcNsInit(int byteCount) {
        // With 1000-byte input both buffers get 2000 bytes; with 100-byte input they get 640.
        this.inByteLen = byteCount;
        mInByteBuffer = ByteBuffer.allocate(Math.max(byteCount, FRAME_SIZE) * 2);
        mInByteBuffer.clear();
        inBufferSize = 0;

        mOutByteBuffer = ByteBuffer.allocate(Math.max(byteCount, FRAME_SIZE) * 2);
        mOutByteBuffer.clear();
        outBufferSize = 0;
    }


    public void openAudioNsAndAgc(int currentSampleRate, int nsMode, boolean agcEnabled) {
        LogUtils.d(TAG, "openAudioNsAndAgc enableAgc:" + agcEnabled
                + ",isAudioNsInitOk:" + isAudioNsInitOk
                + ",mode:" + nsMode
        );
        synchronized (lock) {
            // Only the first successful call initializes; repeated calls while open keep the
            // existing native state and ignore the new arguments.
            if (!isAudioNsInitOk) {
                int isNsInit = AudioNoiseUtils.webRtcNsInit(currentSampleRate, nsMode, agcEnabled);
                LogUtils.d(TAG, "needProcessNs isNsInit:" + isNsInit);
                isAudioNsInitOk = (isNsInit == 0);
            }
        }
    }

    public void closeAudioNsAndAgc() {
        LogUtils.d(TAG, "closeAudioNsAndAgc");
        synchronized (lock) {
            // The flag is cleared before the free, so a processing call that takes the lock
            // afterwards passes data through instead of reaching the native processor.
            isAudioNsInitOk = false;
            AudioNoiseUtils.webRtcNsFree();
        }
    }

    /**
     * 处理
     *
     * @param inByte
     */
    public void webRtcNsProcess(byte[] inByte, INsProcessListener listener) {
        // Fast unlocked check; when suppression is off the input goes to the listener untouched.
        if (isAudioNsInitOk) {
            synchronized (lock) {
                // Checked again under the lock because a close may have run between the first
                // check and acquiring the lock.
                if (!isAudioNsInitOk) {
                    if (listener != null) {
                        listener.onProcess(inByte);
                    }
                    return;
                }
                if (inByte == null || inByte.length == 0) {
                    return;
                }
                // A new chunk length reallocates both buffers, discarding any carried-over input
                // and unsent output.
                if (inByteLen != inByte.length) {
                    inByteLen = inByte.length;
                    webRtcNsInit(inByteLen);
                }

                int inByteLen = inByte.length;
                // Example: 1000 bytes gives supportCount 3 and supportLen 960. 100 bytes gives
                // supportCount 0, raised to one frame, so supportLen is 320 and processing waits
                // for four 100-byte calls (400 bytes: 320 processed, 80 kept).
                int supportCount = inByteLen / FRAME_SIZE;
                int partByteLen = inByteLen % FRAME_SIZE;
                int supportLen = Math.max(supportCount, 1) * FRAME_SIZE;


                byte[] buffData = new byte[supportLen];

                Log.d(TAG, "webRtcNsProcess inBufferSize:" + inBufferSize);

                // Leftover input already worth a full block is processed before the put, making
                // room for the new bytes.
                if (inBufferSize >= supportLen) {
                    Log.d(TAG, "webRtcNsProcess mInByteBuffer full");

                    nsProcessInner(buffData, listener);
                }
                mInByteBuffer.put(inByte);
                inBufferSize += inByte.length;


                if (inBufferSize >= supportLen) {
                    nsProcessInner(buffData, listener);
                }
            }
        } else {
            if (listener != null) {
                listener.onProcess(inByte);
            }
        }
    }

    /**
     * Copies the first buffData.length bytes out of the input buffer, shifts the remainder to the
     * front and runs the native processor on the block. It then emits processed output in
     * inByteLen-sized pieces and keeps the rest. Example: 1000 buffered bytes with a 960-byte
     * block leave 40 bytes at the front for the next call.
     */
    private void nsProcessInner(byte[] buffData, INsProcessListener listener) {
        mInByteBuffer.rewind();
        mInByteBuffer.get(buffData, 0, buffData.length);


        byte[] rByte = new byte[inBufferSize - mInByteBuffer.position()];
        mInByteBuffer.get(rByte);
        mInByteBuffer.rewind();

        mInByteBuffer.clear();
        inBufferSize = 0;

        mInByteBuffer.put(rByte);
        inBufferSize += rByte.length;


        byte[] outByte = AudioNoiseUtils.webRtcNsProcess(buffData);


        mOutByteBuffer.put(outByte);
        outBufferSize += outByte.length;
        // Loops because one native result may hold enough bytes for several output chunks; the
        // remainder shifts to the front the same way as the input does.
        while (outBufferSize >= inByteLen) {
            byte[] tempByte = new byte[inByteLen];
            mOutByteBuffer.rewind();
            mOutByteBuffer.get(tempByte, 0, tempByte.length);
            byte[] orByte = new byte[outBufferSize - mOutByteBuffer.position()];
            mOutByteBuffer.get(orByte);
            mOutByteBuffer.rewind();
            mOutByteBuffer.clear();
            outBufferSize = 0;
            mOutByteBuffer.put(orByte);
            outBufferSize += orByte.length;
            if (listener != null) {
                listener.onProcess(tempByte);
            }
        }
    }


}
