/*
 * Puts an IBeauty engine behind a renderer API. The constructor copies a BeautyParameters into
 * fields, and initRenderer obtains the engine from the generator named WBBeautyManager and pushes
 * size, texture type and landmark setting to it. Per-frame calls then delegate to the engine.
 * Before a successful init, methods return early or report an error through the listener instead
 * of throwing. Engine errors arrive through the inner BeautyListener and, like local ones, become
 * code/message pairs for IBeautyRendererListener.
 */
package com.zenvelor.beauty;

import android.content.Context;

import com.zenvelor.beautycore.BeautyEntityGeneratorProtocol;
import com.zenvelor.beautycore.IBeauty;
import com.zenvelor.beautycore.IBeautyListener;
import com.zenvelor.beautycore.constant.BeautyConstants;
import com.zenvelor.beautycore.error.BeautyCodeMessageException;

/**
 * 美颜处理类
 */
public class WBBeautyRenderer {

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 美颜引擎
     */
    private IBeauty beautyEngine;

    /**
     *  美颜配置参数
     */
    private BeautyParameters parameters;

    /**
     * 人脸关键点类型
     */
    private BeautyConstants.FaceLandmarkConstants useSelfLandmark;

    private int inputTextureType;

    private int width;

    private int height;

    private boolean createEglContext;

    private boolean needFaceBeauty;

    private IBeautyRendererListener listener;

    public WBBeautyRenderer(Context context, BeautyParameters parameters, IBeautyRendererListener listener) {
        this.mContext = context;
        // The listener is assigned before applyParameters so a null-parameters error (4354) can
        // already be reported.
        this.listener = listener;
        applyParameters(parameters);
    }

    /**
     * 初始化渲染器
     */
    public void initRenderer() {
        try {
            // Only SDK type 0 creates an engine; otherwise beautyEngine stays null and the next
            // call throws NullPointerException, reported below as 4355. Null parameters also fail
            // here the same way.
            if (parameters.getUseSdkType() == 0) {
                // The entity receives needFaceBeauty and a BeautyListener, so engine errors flow
                // back to reportError.
                beautyEngine = (IBeauty) BeautyEntityGeneratorProtocol.getGenerator("WBBeautyManager")
                        .generateEntity(new Object[]{parameters.isNeedFaceBeauty(), new BeautyListener()});
            } else {
                parameters.getUseSdkType();
            }
            // These values come from the fields set in applyParameters, not from a fresh read of
            // parameters.
            beautyEngine.setTargetSize(width, height);
            beautyEngine.setTextureType(inputTextureType);
            beautyEngine.setConfigParameter("landmark_type", useSelfLandmark);
        } catch (Exception ignore) {
            // Any exception is reported as 4355; an engine created before a failing setter stays
            // assigned, so later calls still reach it.
            reportError(new BeautyCodeMessageException(4355, "未能生成渲染实体，请检查是否注册 WBBeautyGeneratorRegister"));
        }
    }

    /**
     * 释放渲染资源
     */
    public void onRelease() {
        if (mContext != null) {
            mContext = null;
        }
        if (parameters != null) {
            parameters = null;
        }
        if (beautyEngine != null) {
            beautyEngine.onRelease();
            beautyEngine = null;
        }
        // The listener is cleared only after the engine's onRelease returns, so errors reported
        // during engine release can still reach it.
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * 激活处理流程
     */
    public void activateProcess() {
        // Before init or after onRelease this is a silent no-op, unlike render, which reports an
        // error.
        if (beautyEngine == null) {
            return;
        }
        beautyEngine.activateProcess(mContext);
    }

    /**
     * 更新渲染尺寸信息
     */
    public void updateDateImageSize(int width, int height, int degree) {
        if (beautyEngine == null) {
            return;
        }
        // Width and height here are per-frame image size, separate from the target size set in
        // initRenderer.
        beautyEngine.setDegree(degree);
        beautyEngine.updateDateImageSize(width, height);
    }

    /**
     * 设置镜像开关
     */
    public void setEnableMirror(boolean enable) {
        if (beautyEngine == null) {
            return;
        }
        beautyEngine.setEnableMirror(enable);
    }

    /**
     * 使用某一功能
     */
    public boolean wbItemSetParam(BeautyConstants.FunctionsConstants items, String key, String value) {
        // Null checks run before the engine check, so a null key reports 17409 even when
        // uninitialized.
        if (key == null || value == null) {
            BeautyCodeMessageException exception = new BeautyCodeMessageException(17409, "输入 key/value 不合法为空");
            reportError(exception);
            return false;
        }
        if (beautyEngine == null) {
            BeautyCodeMessageException exception = new BeautyCodeMessageException(17410, "未进行初始化 请检查调用initRenderer");
            reportError(exception);
            return false;
        }
        // A null items throws NullPointerException here; any constant other than the two handled
        // ones reports 17411 and returns false.
        switch (items) {
            case ITEM_FACE_BEAUTY:
                return beautyEngine.useBeautyFunction(key, value);
            case ITEM_GESTURE_RECOGNITION:
                return beautyEngine.useGestureFunction(key, value);
            default:
                BeautyCodeMessageException exception = new BeautyCodeMessageException(17411, "未找到可调用句柄，请输入正确的句柄");
                reportError(exception);
                return false;
        }
    }

    /**
     * 渲染一帧
     */
    public int render(byte[] yuv, int textureId) {
        if (beautyEngine != null) {
            return beautyEngine.render(yuv, textureId);
        }
        // Without an engine the input texture id is returned unchanged, and 4355 is reported on
        // every such frame.
        BeautyCodeMessageException exception = new BeautyCodeMessageException(4355, "未能生成渲染实体，请检查是否注册 WBBeautyGeneratorRegister");
        reportError(exception);
        return textureId;
    }

    private void applyParameters(BeautyParameters parameters) {
        // On null, parameters stays null and the other fields keep their defaults (0, false,
        // null), so initRenderer later fails with 4355.
        if (parameters == null) {
            BeautyCodeMessageException exception = new BeautyCodeMessageException(4354, "输入BeautyParameters为null");
            reportError(exception);
            return;
        }
        this.parameters = parameters;
        this.width = this.parameters.getWidth();
        this.height = this.parameters.getHeight();
        this.inputTextureType = parameters.getInputTextureType();
        this.needFaceBeauty = parameters.isNeedFaceBeauty();
        this.createEglContext = parameters.isCreateEGLContext();
        this.useSelfLandmark = this.parameters.getUseSelfLandmark();
    }

    private void reportError(BeautyCodeMessageException exception) {
        // Errors are dropped silently when no listener is set, including after onRelease.
        if (null == exception || listener == null) {
            return;
        }
        listener.onError(exception.getCode(), exception.getMessage());
    }

    /**
     * An inner class, so each instance calls reportError on the renderer that created it.
     */
    public class BeautyListener implements IBeautyListener {

        @Override
        public void onError(BeautyCodeMessageException exception) {
            reportError(exception);
        }
    }


    public interface IBeautyRendererListener {

        void onError(int error, String message);

    }

}
