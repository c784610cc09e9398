/*
 * Native methods backed by the VoAACEncoder library, which loads once at class initialization.
 */
package com.dortefen.wbencoder;

public class VoAacEncoder {
	static {
		System.loadLibrary("VoAACEncoder");
	}

	public native int Init(int nBitRate, int nSampleRate, short nChannels,
			short nSampleBits);

	public native byte[] Enc(byte[] in);

	public native int Uninit();
}
