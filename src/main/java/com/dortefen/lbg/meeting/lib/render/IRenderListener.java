package com.dortefen.lbg.meeting.lib.render;

/**
 * 接收渲染后的纹理帧
 */
public interface IRenderListener {
    void consumeTextureFrame(int textureId, int type, int width, int height, int rotation,
                             long timestamp, float[] transform);
}
