/*
 * Renders every texture input into a private framebuffer. That framebuffer has a color texture, a
 * 16-bit depth renderbuffer, and an 8-bit stencil renderbuffer only after createStencilRBO is
 * called. onRender hands off to doRenderOperate, which waits for a nonzero input size and creates
 * or resizes the attachments. It then sets depth, stencil and blend state, clears, uploads the
 * matrix and texture-coordinate attribute, and lets each entry of mTextureInputs draw. Finally it
 * unbinds to framebuffer 0 and disables the states it enabled. The result is read through
 * getFrameBufferTextureBundle and getSelfFbo, and onReleased deletes the GL objects.
 */
package com.zenvelor.action.effect;

import android.opengl.GLES20;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * 该class提供普通离屏渲染缓存所没有的 Depth buffer和 Stencil buffer 等渲染buffer的创建入口，
 * 并使用自带的FBO进行渲染。
 * 该类NAME常量为 RenderbufferAction，内部类 EntityGenerator 实现了{@link EntityGeneratorProtocol.EntityGenerator}接口，
 * 以接受引擎初始化时构建对象的入口。
 **/
@Deprecated
public class RenderbufferAction extends LayoutAction {
    public static final String NAME = "RenderbufferAction";

    /**
     * Holds a single framebuffer id; null until the first render with a nonzero input size.
     */
    private int[] mFramebuffers;
    private int[] mTextures;
    /**
     * Has two slots, depth at depthIndex and stencil at stencilIndex. A slot stays 0 until its
     * renderbuffer is generated, which is how a stencil buffer is detected on resize.
     */
    private int[] mRenderBuffers;

    private TextureBundle mFBOTexBundle;
    private final int depthIndex = 0;
    private final int stencilIndex = 1;

    @Override
    public TextureBundle getFrameBufferTextureBundle() {
        return mFBOTexBundle;
    }

    @Override
    public int getSelfFbo() {
        // Returns -1 until the framebuffer has been created.
        if (null != mFramebuffers && mFramebuffers.length > 0) {
            return mFramebuffers[0];
        }
        return -1;
    }

    protected RenderbufferAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication()
                    , R.raw.zenvelor_vertex_shader, R.raw.zenvelor_fragment_shader);
        }
    }

    @Override
    public void onRender(RenderContext renderContext) {
        doRenderOperate(renderContext);
    }

    @Override
    public void onReleased() {
        super.onReleased();
        if (null != mFramebuffers) {
            GLES20.glDeleteFramebuffers(1, mFramebuffers, 0);
        }
        if (null != mTextures) {
            GLES20.glDeleteTextures(1, mTextures, 0);
        }
        if (null != mRenderBuffers) {
            // Both slots are deleted; a 0 in the stencil slot is ignored by GL.
            GLES20.glDeleteRenderbuffers(2, mRenderBuffers, 0);
        }
        mFBOTexBundle = null;
    }


    private void doRenderOperate(RenderContext renderContext) {

        // Nothing is built or drawn until the input has a nonzero size. The FBO and depth buffer
        // are then sized to that input and rebuilt whenever the input size changes.
        if (mTextureBundle == null || mTextureBundle.width == 0 || mTextureBundle.height == 0)
            return;

        if (null != mFramebuffers && null != mFBOTexBundle
                && (mFBOTexBundle.width != mTextureBundle.width
                || mFBOTexBundle.height != mTextureBundle.height)) {
            // This is read before deleting because createFBO replaces mRenderBuffers with a zeroed
            // array, which would lose the stencil id. Example: a 720x1280 FBO with stencil that
            // receives a 1080x1920 input is rebuilt at 1080x1920 with both depth and stencil.
            boolean hadStencil = mRenderBuffers[stencilIndex] != 0;
            GLES20.glDeleteFramebuffers(1, mFramebuffers, 0);
            GLES20.glDeleteTextures(1, mTextures, 0);
            GLES20.glDeleteRenderbuffers(2, mRenderBuffers, 0);
            createFBO(mTextureBundle.width, mTextureBundle.height);
            createDepthRBO(mTextureBundle.width, mTextureBundle.height, depthIndex);
            if (hadStencil) {
                createStencilRBO(mTextureBundle.width, mTextureBundle.height, stencilIndex);
            }
        }

        // The first creation attaches depth only; stencil is added later through createStencilRBO.
        if (null == mFramebuffers) {
            createFBO(mTextureBundle.width, mTextureBundle.height);
            createDepthRBO(mTextureBundle.width, mTextureBundle.height, depthIndex);
        }

        if (mShaderProgram.getVBO() == null) {
            // The VBO is created once, and only buffer index 1 is read below, as texture
            // coordinates.
            mShaderProgram.createVBO(null, bCoord);
        }

        if (null == mFramebuffers) {
            return;
        }
        //绘制到自带的FBO
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffers[0]);

        //启动深度测试
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // Stencil testing is enabled even when no stencil buffer is attached. With GL_ALWAYS and
        // GL_KEEP set below, draws pass and leave stencil values unchanged.
        GLES20.glEnable(GLES20.GL_STENCIL_TEST);
        //启动混合
        GLES20.glEnable(GLES20.GL_BLEND);

        //深度写入掩码，true表示可写
        GLES20.glDepthMask(true);
        // Depth is cleared to 1 and tested with GL_LEQUAL below, so any fragment in this range
        // passes on a freshly cleared pixel.
        GLES20.glDepthRangef(0f, 1f);
        //当写入模板值时,对模板进行掩码。 一般来说，模型进行模板测试时(例如进行模板测试时),
        //应该在绘制模板之前设置 glStencilMask(255)，
        //这样glClear（GL_STENCIL_BUFFER_BIT）可以将所有的模板缓冲清空成 0，这样，
        //之后关闭了模板写入的任何绘制都不受干扰了。写入相同的值写入不同的值可以叠加。
        GLES20.glStencilMask(0x01);
        GLES20.glClearDepthf(1f);
        // The 0x01 stencil mask set above also applies to glClear, so clearing to 0 resets only
        // bit 0 of each stencil value.
        GLES20.glClearStencil(0);

        //混合方式，源颜色乘以alpha，目标颜色乘以(1 - alpha) 公式： c = alpha * src + (1 - alpha) * dst
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        //是否开启深度测试的条件，这里是通过比较像素点的深度，只绘制最上面值的像素，可以自行设置
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
        //模板测试的条件, 这里是一直通过
        GLES20.glStencilFunc(GLES20.GL_ALWAYS, 0x01, 0xFF);
        //定义不同情况下，模板值的取值 sfail(模板测试失败), dpfail(深度测试失败), dppass(深度测试通过)
        GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_KEEP, GLES20.GL_KEEP);

        // The viewport follows the current input, and the attachments are kept at the same size.
        GLES20.glViewport(0, 0, mTextureBundle.width, mTextureBundle.height);
        //清除颜色、深度和模板缓冲区
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);


        GLES20.glUseProgram(mProgram);

        updateMatrix();

        GLES20.glUniformMatrix4fv(glHPosMatrix, 1, false, modelViewProjectMatrix, 0);

        GLES20.glEnableVertexAttribArray(glHPosition);
        GLES20.glEnableVertexAttribArray(glHTexCoord);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mShaderProgram.getVBO()[1]);
        // A stride of 8 bytes is two 4-byte floats, so coordinates are tightly packed. The pointer
        // keeps referring to this buffer after the unbind below.
        GLES20.glVertexAttribPointer(glHTexCoord, 2, GLES20.GL_FLOAT, false, 8, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);


        for (int i = 0; i < mTextureInputs.size(); i++) {
            // Each input draws itself with the program, matrix and state set up here, in list
            // order. With alpha blending on, later inputs are composited over earlier ones.
            mTextureInputs.get(i).drawTexture(renderContext);
        }

        // Restores the default framebuffer so that later passes do not draw into this FBO.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        //关闭混合
        GLES20.glDisable(GLES20.GL_BLEND);
        //关闭深度测试
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        //关闭模板测试
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);
    }

    private void createFBO(int width, int height) {
        //新建一个fboId用来承接输出纹理
        mFramebuffers = new int[1];
        mTextures = new int[1];
        mRenderBuffers = new int[2];

        GLES20.glGenFramebuffers(1, mFramebuffers, 0);

        //生成纹理
        GLES20.glGenTextures(1, mTextures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[0]);
        // Null data allocates width x height RGBA8 storage with undefined contents. The texture
        // stays bound to GL_TEXTURE_2D after this method returns.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        //设定放大，缩小的滤波参数
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        //设置尺寸的方式
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        //绑定到fbo
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffers[0]);
        //将纹理作为fbo的颜色附件
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mTextures[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // The resize check compares the input size against this bundle's width and height.
        mFBOTexBundle = new TextureBundle(mTextures[0], width, height, 0);
    }

    /**
     * @param width
     * @param height
     * @param index  needs to put a rbo into FRAMEBUFFER
     */
    private void createDepthRBO(int width, int height, int index) {
        //fbo的颜色缓冲，深度缓冲和模板缓冲在它们的内部帧缓冲中异步实现了渲染缓冲对象附件点的用法。这些使得OpenGL有了它们自己的内部缓冲，这些缓冲属于OpenGL自身，所以它可以通过自己内设的强大代码来操作它们，这会比把它们转换到纹理格式更快。因此渲染缓冲对象是很快的。
        if (mRenderBuffers == null) {
            mRenderBuffers = new int[2];
        }
        // The offset writes the new id straight into slot index of mRenderBuffers.
        GLES20.glGenRenderbuffers(1, mRenderBuffers, index);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, mRenderBuffers[index]);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
        // Requires mFramebuffers to exist, so it is only called right after createFBO.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffers[0]);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, mRenderBuffers[index]);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * @param width
     * @param height
     * @param index  needs to put a rbo into FRAMEBUFFER
     */
    public void createStencilRBO(int width, int height, int index) {
        //fbo的颜色缓冲，深度缓冲和模板缓冲在它们的内部帧缓冲中异步实现了渲染缓冲对象附件点的用法。这些使得OpenGL有了它们自己的内部缓冲，这些缓冲属于OpenGL自身，所以它可以通过自己内设的强大代码来操作它们，这会比把它们转换到纹理格式更快。因此渲染缓冲对象是很快的。
        if (mRenderBuffers == null) {
            mRenderBuffers = new int[2];
        }
        // Calling this again overwrites the slot with a new id.
        GLES20.glGenRenderbuffers(1, mRenderBuffers, index);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, mRenderBuffers[index]);
        int[] renderbufferWidth = new int[1];
        GLES20.glGetRenderbufferParameteriv(GLES20.GL_RENDERBUFFER,
                GLES20.GL_RENDERBUFFER_WIDTH, renderbufferWidth, 0);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_STENCIL_INDEX8, width, height);
        // This indexes mFramebuffers[0], so the first render must already have created the FBO
        // before this public method is called.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffers[0]);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_STENCIL_ATTACHMENT, GLES20.GL_RENDERBUFFER, mRenderBuffers[index]);
        //取消与FBO的绑定
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public boolean isFrameBufferSelf() {
        return true;
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object... objects) throws Exception {
            // objects[0] must be the JSONObject config.
            return (ENTITY) new RenderbufferAction((JSONObject) objects[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String funcName, Object... objects) throws Exception {
            return null;
        }
    }
}
