/*
 * Wraps a native sample-rate converter: the constructor creates it from a converter type and
 * ratios, resample feeds it buffers through the stored handle, and close releases it.
 */
package com.zenvelor.pcm.libsamplerate;

import java.nio.ByteBuffer;

public class SamplerateTool {

    static {
        System.loadLibrary("samplerate");
    }

    /**
     * Native handle returned by init and passed back on every resample and close.
     */
    private long ptr;

    public SamplerateTool(int converterType, double ratio, double maxRatio) {
        ptr = init(converterType, ratio, maxRatio);
    }

    public int resample(ByteBuffer src,ByteBuffer out, int size) {
        return process(ptr, src, out, size);
    }

    public void close() {
        release(ptr);
    }

    private native long init(int converterType, double ratio, double maxRatio);

    private native int process(long ptr, ByteBuffer src, ByteBuffer out, int size);

    private native void release(long ptr);

}
