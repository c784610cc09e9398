package com.zenvelor.beautycore;

import android.content.Context;

/**
 * 美颜引擎：按目标尺寸、纹理类型处理每一帧，并开关美颜与手势功能
 */
public interface IBeauty {

    void setTargetSize(int width, int height);

    void setTextureType(int textureType);

    void setConfigParameter(String key, Object value);

    void activateProcess(Context context);

    void setDegree(int degree);

    void updateDateImageSize(int width, int height);

    void setEnableMirror(boolean enable);

    boolean useBeautyFunction(String key, String value);

    boolean useGestureFunction(String key, String value);

    /**
     * Returns the texture that holds the processed frame.
     */
    int render(byte[] yuv, int textureId);

    void onRelease();
}
