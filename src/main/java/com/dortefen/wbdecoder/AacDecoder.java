/*
 * Native methods backed by the faad library, loaded at class initialization.
 */
package com.dortefen.wbdecoder;

public class AacDecoder {

	static {
		System.loadLibrary("faad");
	}

	public native int initAACDecoder();

	public native int stopAACDecoder();

	public native byte[] startAACDecoder(byte[] buf, int len);

}
