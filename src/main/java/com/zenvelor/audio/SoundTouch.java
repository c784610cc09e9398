/*
 * Wraps a native audio processor held by a long handle, with 16-bit interleaved samples. The
 * constructor creates the native instance and sets sample rate, channels, rate, tempo and pitch on
 * it. The public setters forward to it. processChunk feeds one chunk in and drains output until
 * the native side returns no samples. close, or finalize as a fallback, releases the instance.
 * SoundTouchGenerator builds instances for EntityGeneratorProtocol from a (sampleRate, channels)
 * parameter array.
 */
package com.zenvelor.audio;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.ISoundTouch;

public class SoundTouch implements ISoundTouch{
    public static final String NAME = "SoundTouch";
    static
    {
        // Runs once when the class is initialized, so every native method below is bound before
        // any instance exists.
        System.loadLibrary("sound_touch");
    }
    private static final int BUFFER_SISE = 4096;

    // Share parameters
    public static final int SETTING_SEQUENCE_MS = 3;
    /**
     * Setting ids for setSetting, passed through to the native side unchanged.
     */
    public static final int SETTING_SEEKWINDOW_MS = 4;
    public static final int SETTING_OVERLAP_MS = 5;

    /**
     * Zero means no native instance; close resets it to zero so a later close or finalize does
     * nothing.
     */
    long handle=0;

    // s16
    private int bytePrecision =16;
    private int mSampleRate;
    private int mChannels;

    private static final int STEREO = 2;
    private static final int MONO = 1;

    /**
     * @param sampleRate sample rate in Hz
     * @param channels mono or stereo
     */
    public SoundTouch(int sampleRate, int channels) {
        // The handle must exist before the setter calls below, since each one passes it to native
        // code.
        handle= newInstance();
        this.mSampleRate=sampleRate;
        this.mChannels=channels;

        setSampleRate(handle, mSampleRate);
        setChannels(handle, mChannels);
        // All three factors start at 1.0; the setters change them later.
        setRate(handle, 1.0f);
        setTempo(handle, 1.0f);
        setPitch(handle, 1.0);
    }


    public void close(){
        if(handle!=0){
            deleteInstance(handle);
            handle=0;
        }
    }

    public int getSampleRate() {
        return this.mSampleRate;
    }

    public int getChannels() {
        return this.mChannels;
    }

    public void setTempo(float tempo) {
        setTempo(handle, tempo);
    }

    public void setRate(float rate){
        setRate(handle, rate);
    }

    public void setPitchSemitones(double pitch) {
        setPitchSemitones(handle, pitch);
    }

    public void setTempoChange(double tempo) {
        setTempoChange(handle, tempo);
    }

    public void setRateChange(double rate) {
        setRateChange(handle, rate);
    }

    /**
     * signalLen counts shorts across all channels, and putSamples takes frames per channel.
     * Example: stereo, input length 4096, signalLen 2048 gives num 1024 frames fed and at most
     * 2048 frames per receive. The caller's input array is then reused as the receive buffer, so
     * its contents are overwritten. A channel count of zero throws ArithmeticException.
     */
    public short[] processChunk(short[] input,int signalLen) {
        short[] buffInter = input;
        int inputLen = input.length;
        int samples,outSample;
        int num = signalLen /mChannels;
        int outN = inputLen/mChannels;

        putSamples(handle,input,num);
        short[] returnOutput = new short[0];

        // Drains until receiveSamples returns 0, so output may be longer than one buffer; if
        // nothing is ready the result stays an empty array.
        do{
            buffInter = input;
            samples=receiveSamples(handle,buffInter, outN);//samples: 每个通道处理的数据量

            // receiveSamples counts frames per channel, so multiplying by channels gives the
            // shorts to copy. Example: 300 stereo frames gives 600 shorts.
            outSample = samples*mChannels;
            returnOutput = mergeArray(returnOutput,buffInter,0,outSample);

        }while(samples!=0);
        return returnOutput;
    }


    /**
     * Returns a new array of first.length + length, copying length elements of second from index
     * skip. Example: first of 10 and length 4 gives 14, with second's elements at 10 to 13.
     */
    private short[] mergeArray(short[] first, short[] second, int skip, int length){
        short[] result = new short[first.length + length];

        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, skip, result, first.length, length);

        return result;
    }

    /**
     * Return the version string of this library.
     */
    public native static String getVersionString();
    public native static String getError();

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Frees the native instance if the caller never called close; the zero check in close
        // makes a second call harmless.
        close();    // releases the native instance
    }


    private native void putSamples(long handle, short[] samples, int numSamples);
    //receive samples from handle, return the number of samples per channel
    private native int receiveSamples(long handle, short[] outputBuffer,int maxSamples);

    private native static long newInstance();
    private native void deleteInstance(long handle);

    // ==== Setters ===
    private native void setRate(long handle, float rate);
    private native void setTempo(long handle, float tempo);

    private native void setPitch(long handle, double pitch);
    private native void setPitchOctaves(long handle, double pitchOctaves);
    private native void setPitchSemitones(long handle, double pitchSemitones);

    private native void setRateChange(long handle, double rateChange);
    private native void setTempoChange(long handle, double tempoChange);

    private native void setSampleRate(long handle, int sampleRate);
    private native void setChannels(long handle, int numChannels);

    private native boolean setSetting(long handle, int settingId, int value);

    private native void flush(long handle);

    /**
     * params[0] and params[1] must be Integers, or the casts throw ClassCastException; fewer than
     * two elements throws ArrayIndexOutOfBoundsException. The ENTITY cast is unchecked, so a wrong
     * target type only fails where the caller assigns the result.
     */
    public static class SoundTouchGenerator implements EntityGeneratorProtocol.EntityGenerator{
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            int sampleRate = (Integer)params[0];
            int channels = (Integer)params[1];
            return (ENTITY)new SoundTouch(sampleRate,channels);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception {
            // Returns null for any method name.
            return null;
        }
    }
}
