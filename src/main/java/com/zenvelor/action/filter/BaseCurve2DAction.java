package com.zenvelor.action.filter;

import android.opengl.GLES20;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * 曲线滤镜：先用颜色矩阵（uColorMatrix，4x4）调色，再按滤镜贴图（256x1 的RGB曲线）逐通道映射。
 */
public abstract class BaseCurve2DAction extends BaseBlendFilterAction {
    protected float[] mColorMatrix = new float[16];
    private int glHColorMatrix;

    public BaseCurve2DAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
        onInitMatrix();
    }

    protected abstract void onInitMatrix();

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader, R.raw.filter_fragment_shader_curve);
        }
    }

    @Override
    protected void onInitAdditionHandler() {
        super.onInitAdditionHandler();
        glHColorMatrix = GLES20.glGetUniformLocation(mProgram, "uColorMatrix");
    }

    @Override
    protected void beforeDrawArrays(RenderContext context) {
        GLES20.glUniformMatrix4fv(glHColorMatrix, 1, false, mColorMatrix, 0);
    }
}
