/*
 * Applies a Gaussian blur through two sub-effects built from the same shader pair: the first is
 * configured to step horizontally and the second vertically. The blur size comes from "blur_size"
 * in the config. If an "animation" block animates "blur_size", the size is taken from its
 * keyframes each frame. The per-pass texel offsets are pushed to the sub-effects only when the
 * size changed or the action was re-added, and then super.onRender is called.
 */
package com.zenvelor.action.effect;

import android.opengl.GLES20;

import com.zenvelor.action.BaseSubEffectsAction;
import com.zenvelor.action.KeyframesHelper;
import com.zenvelor.action.effect.sub.SubEffect;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * @description 高斯模糊
 * 采用多个子效果集合的形式进行复用
 *
 */
public class BlurAction extends BaseSubEffectsAction {
    public static final String NAME = "BlurAction";

    /**
     * Set whenever the offsets must be recomputed: on add, and on every frame where the keyframes
     * yield a value. It starts true, so the first render computes the offsets.
     */
    private boolean mIsNeedUpdate = true;

    // 模糊尺寸
    private float mBlurSize = 0f;

    private KeyframesHelper mKeyframesHelper;

    public BlurAction(JSONObject config) throws Exception {
        super(config);
        // Defaults to 0, which produces zero texel offsets in both passes.
        mBlurSize = JsonUtil.getParameterFromJson(config, "blur_size", Float.valueOf(0.0f));


        // 初始化关键帧以及动画
        if (JsonUtil.hasParameter(config, "animation")) {
            // Keyframes are parsed only when the animation object has a "blur_size" entry.
            // Otherwise mKeyframesHelper stays null and the static size is used.
            if (JsonUtil.hasParameter(config.getJSONObject("animation"), "blur_size")) {
                mKeyframesHelper = new KeyframesHelper(config.getJSONObject("animation"));
                mKeyframesHelper.parseKeyframes("blur_size");
            }
        }

        // 创建两个子效果：水平模糊与垂直模糊
        addFilter(new SubEffect(R.raw.zenvelor_gaussian_blur_vertex_shader, R.raw.zenvelor_gaussian_blur_fragment_shader));
        // Order matters: initTexelOffsets treats index 0 as the horizontal pass and index 1 as the
        // vertical pass.
        addFilter(new SubEffect(R.raw.zenvelor_gaussian_blur_vertex_shader, R.raw.zenvelor_gaussian_blur_fragment_shader));
    }

    @Override
    public void onAdded(RenderContext renderContext) {
        super.onAdded(renderContext);
        // Forces a recompute on the next render, because the offsets are derived from the input
        // texture size.
        mIsNeedUpdate = true;
    }

    @Override
    public void onRemoved(RenderContext renderContext) {

    }

    @Override
    public void onRender(RenderContext context) {
        doRenderOperate(context);
    }

    private void doRenderOperate(RenderContext context) {
        // 如果动画存在，处理动画
        updateSize(context);

        if (mIsNeedUpdate) {
            initTexelOffsets();
            mIsNeedUpdate = false;
        }
        super.onRender(context);
    }

    private void updateSize(RenderContext context) {
        if (mKeyframesHelper != null) {
            // A null result keeps the previous size. A non-null result is applied even when
            // unchanged, so an active animation recomputes the offsets every frame.
            double[] blurSize = mKeyframesHelper.getKeyframes("blur_size", context);
            if (blurSize != null) {
                mBlurSize = (float) blurSize[0];
                mIsNeedUpdate = true;
            }
        }
    }

    private void initTexelOffsets() {
        float hTexelOffsetRatio = getHorizontalTexelOffsetRatio();

        SubEffect HBlurEffect = mFilters.get(0);
        // Uniform locations are looked up on every recompute rather than cached.
        int HBlurTexelWidthOffsetLocation = GLES20.glGetUniformLocation(HBlurEffect.getProgram(), "texelWidthOffset");
        int HBlurTexelHeightOffsetLocation = GLES20.glGetUniformLocation(HBlurEffect.getProgram(), "texelHeightOffset");
        // The horizontal step is (blurSize * width / height) / width, which reduces to blurSize /
        // height. For example, blurSize 2 at 1920x1080 gives 3.556 / 1920 ≈ 0.00185, the same as
        // the vertical step 2 / 1080.
        HBlurEffect.setFloat(HBlurTexelWidthOffsetLocation, hTexelOffsetRatio / mDefaultTextureBundle.width);
        HBlurEffect.setFloat(HBlurTexelHeightOffsetLocation, 0.0f);

        float vTexelOffsetRatio = getVerticalTexelOffsetRatio();
        SubEffect VBlurEffect = mFilters.get(1);
        int VBlurTexelWidthOffsetLocation = GLES20.glGetUniformLocation(VBlurEffect.getProgram(), "texelWidthOffset");
        int VBlurTexelHeightOffsetLocation = GLES20.glGetUniformLocation(VBlurEffect.getProgram(), "texelHeightOffset");
        VBlurEffect.setFloat(VBlurTexelWidthOffsetLocation, 0.0f);
        VBlurEffect.setFloat(VBlurTexelHeightOffsetLocation, vTexelOffsetRatio / mDefaultTextureBundle.height);

    }

    private float getHorizontalTexelOffsetRatio() {
        // Without a usable texture size, the ratio falls back to the raw blur size.
        if (mDefaultTextureBundle == null || mDefaultTextureBundle.width == 0 || mDefaultTextureBundle.height == 0) {
            return mBlurSize;
        }
        return mBlurSize * mDefaultTextureBundle.width / mDefaultTextureBundle.height;
    }

    private float getVerticalTexelOffsetRatio() {
        return mBlurSize;
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new BlurAction((JSONObject) params[0]);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
