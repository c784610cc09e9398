package com.zenvelor.core.preview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 预览用的 GLSurfaceView，由拍摄、推流、编辑的渲染器设置 Renderer 后使用
 */
public class CustomGLSurfaceView extends GLSurfaceView {

    public CustomGLSurfaceView(Context context) {
        super(context);
    }

    public CustomGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
