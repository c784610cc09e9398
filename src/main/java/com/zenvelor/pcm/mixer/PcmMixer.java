/*
 * Thin Java front to a native PCM library that loads with the class. mixPcm blends two byte arrays
 * with separate gains, and changeChannelConutPcm returns channel-converted data. Both are static
 * native calls, so they cannot read the instance fields the constructor sets.
 */
package com.zenvelor.pcm.mixer;

public class PcmMixer {

    static {
        System.loadLibrary("mixer");
    }

    public PcmMixer(int sampleRate,int sampleFormat,int channelConfig){
        this.sampleRate=sampleRate;
        this.sampleFormat=sampleFormat;
        this.channelConfig=channelConfig;
    }
    public static void mixPcm(byte[] src,byte[] src2,double gain,double gain2){
        mix(src,src2,gain,gain2);
    }

    public static byte[] changeChannelConutPcm(int channelConfig,byte[] data){
        return changeChannelConut(channelConfig,data);
    }

    private int sampleRate,sampleFormat,channelConfig;

    private static native void mix(byte[] src,byte[] src2,double gain,double gain2);

    private static native byte[] changeChannelConut(int channelCount,byte[] data);
}
