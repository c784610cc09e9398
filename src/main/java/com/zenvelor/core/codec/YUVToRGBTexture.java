/*
 * Converts one planar YUV 4:2:0 frame held in a byte array into an RGB image. It uploads the Y, U
 * and V planes as three single-channel GL textures and draws a textured quad whose fragment shader
 * does the color conversion. Output goes either to the default framebuffer or, in FBO mode, into
 * an RGBA texture that callers read through the target bundle passed to onRender or through
 * getTextureBundle. Calls need a current GL context and this order: sizes, then onAdded, then
 * setData followed by onRender for each frame, and finally release. The rotation and display mode
 * setters only flag a change, and the next onRender turns it into matrices.
 */
package com.zenvelor.core.codec;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.zenvelor.core.NativeBuffer;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.core.util.OpenGlUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Per-frame state is shared between onRender and its helpers through fields: the dirty flags
 * decide when matrices are rebuilt, and mYUVData is read by uploadTexture and cleared after each
 * draw.
 */
public class YUVToRGBTexture {

    private final static String DEFAULT_VERTEX_SHADER = "attribute vec4 aPosition;\n" +
            "attribute vec2 aTextureCoord;\n" +
            "uniform mat4 uPositionMatrix;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main(){\n" +
            "    gl_Position=uPositionMatrix*aPosition;\n" +
            "    vTextureCoord=aTextureCoord;\n" +
            "}";
    /**
     * The shader subtracts the 16/255 luma offset and recenters both chroma samples at zero, then
     * multiplies by a column-major mat3, so R = 1.164Y + 1.793V, G = 1.164Y - 0.213U - 0.533V and
     * B = 1.164Y + 2.112U.
     */
    private final static String DEFAULT_FRAGMENT_SHADER = "precision highp float;\n" +
            "uniform sampler2D SamplerV;\n" +
            "uniform sampler2D SamplerY;\n" +
            "uniform sampler2D SamplerU;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "void main()\n" +
            "{\n" +
            "    highp vec3 yuv;\n" +
            "    highp vec3 rgb;    \n" +
            "    yuv.x = texture2D(SamplerY, vTextureCoord).r - (16.0 / 255.0);    \n" +
            "    yuv.y = texture2D(SamplerU, vTextureCoord).r - 0.5;    \n" +
            "    yuv.z = texture2D(SamplerV, vTextureCoord).r - 0.5 ;    \n" +
            "    rgb = mat3(      1.164,  1.164,  1.164,\n                     0.0,   -0.213,  2.112,\n                     1.793, -0.533,  0.0)*yuv;    \n" +
            "    gl_FragColor = vec4(rgb, 1.0);\n" +
            "}\n";
    private static final String KEY_UNIFORM_POS_MATRIX = "uPositionMatrix";
    private static final String KEY_ATTR_POSITION = "aPosition";
    private static final String KEY_ATTR_TEX_COORD = "aTextureCoord";
    private static final String KEY_UNIFORM_TEXTUREY = "SamplerY";
    private static final String KEY_UNIFORM_TEXTUREU = "SamplerU";
    private static final String KEY_UNIFORM_TEXTUREV = "SamplerV";
    /**
     * One-based plane selectors; textureYUV and uploadTexture subtract one to index textures and
     * m_YUVBuffer, so Y, U and V use slots 0, 1 and 2 and texture units 1, 2 and 3.
     */
    private static final int Y_DATA = 1;
    private static final int U_DATA = 2;
    private static final int V_DATA = 3;

    /**
     * Single-element arrays because glGenFramebuffers and glGenTextures write the generated names
     * into an int array; release sets both to null.
     */
    private int[] mFbo = {0};
    private int[] mFboTexture = {0};
    /**
     * Filled only in FBO mode, by bindFbo, with the latest render size and the FBO texture name.
     */
    private final TextureBundle mFboTextureBundle = new TextureBundle(-1, 0, 0, 0);
    private byte[] mYUVData;
    private boolean mIsOutputFbo = false;
    private int mSourceWidth;
    private int mSourceHeight;
    /**
     * Plane sizes in bytes, derived in setSourceWidthAndHeight: the Y plane has one byte per pixel
     * and each chroma plane a quarter of that.
     */
    private int mYDataLength;
    private int mUVDataLength;
    /**
     * Mode 1 together with changeDisplayMode starting true means the centered projection is built
     * on the first onRender even if setDisplayMode is never called.
     */
    private int mDisplayMode = 1;
    private int mViewportWidth;
    private int mViewpostHeight;
    private int mDegree;

    private FloatBuffer bPos;
    private FloatBuffer bCoord;
    private ByteBuffer positionBytes;
    private ByteBuffer coordBytes;

    private int glHTextureY;
    private int glHTextureU;
    private int glHTextureV;
    private int glHProjectMatrix;
    private int glHPosition;
    private int glHCoordinate;
    private float[] modelMatrix = new float[16];
    private float[] rotateMatrix = new float[16];
    private float[] viewMatrix = new float[16];
    private float[] projectMatrix = new float[16];
    private float[] viewProjectMatrix = new float[16];
    private float[] modelViewProjectMatrix = new float[16];
    private int[] textures;
    private int mProgram = -1;

    /**
     * Quad corners as x,y pairs in triangle-strip order, paired index by index with sCoord; here
     * the corner with t = 0 is at the top, so the first image row is drawn at the top of the
     * screen.
     */
    private float[] sPos = {-1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, -1.0f,};
    private final float[] sCoord = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f,};

    /**
     * Native staging buffers for the three planes and their current byte sizes, reused from frame
     * to frame and reallocated only when a plane size changes.
     */
    private int[] m_YUVBufferLen = new int[3];
    private ByteBuffer[] m_YUVBuffer = new ByteBuffer[3];
    private float curAspectRatio;
    /**
     * Both dirty flags start true, so the first onRender always builds the rotation and projection
     * matrices.
     */
    private boolean changeDegree = true;
    private boolean changeDisplayMode = true;

    /**
     * Only the model and rotate matrices are set to identity here; viewMatrix and projectMatrix
     * get their values from applyRotation and applyDisplayMode on the first render.
     */
    public YUVToRGBTexture() {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(rotateMatrix, 0);
        initCoordBuffer();
    }

    public YUVToRGBTexture(boolean isBindFbo, int degree) {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(rotateMatrix, 0);
        Matrix.setIdentityM(projectMatrix, 0);
        Matrix.setIdentityM(viewProjectMatrix, 0);
        Matrix.setIdentityM(modelViewProjectMatrix, 0);
        mDegree = degree;
        mIsOutputFbo = isBindFbo;
        if (mIsOutputFbo) {
            // For FBO output the quad is flipped vertically, putting t = 0 at y = -1, so the first
            // image row lands in framebuffer row 0, which is the first row of the resulting
            // texture.
            sPos = new float[] {-1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, 1.0f,};
        } else {
            sPos = new float[] {-1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, -1.0f,};
        }
        initCoordBuffer();
    }

    public void setSourceWidthAndHeight(int sourceWidth, int sourceHeight) {
        this.mSourceWidth = sourceWidth;
        this.mSourceHeight = sourceHeight;
        // For this layout the Y plane spans width*height bytes, followed by U and V of a quarter
        // each; for 640x480 that is 307200 bytes of Y and 76800 bytes per chroma plane, 460800 in
        // all.
        mYDataLength = (sourceWidth * sourceHeight);
        mUVDataLength = sourceWidth * sourceHeight / 4;
    }

    public void setViewportWidthAndHeight(int viewportWidth, int viewportHeight) {
        this.mViewportWidth = viewportWidth;
        this.mViewpostHeight = viewportHeight;
    }

    public void setDisplayMode(int displayMode) {
        if(mDisplayMode == displayMode) {
            return;
        }
        this.mDisplayMode = displayMode;
        changeDisplayMode = true;
    }

    /**
     * @param degree 旋转角度
     */
    public void setPreviewDegree(int degree) {
        // The comparison uses the raw argument while the stored value is normalized, so passing
        // -90 stores 270 and marks the rotation dirty.
        if (mDegree == degree) {
            return;
        }
        this.mDegree = (degree + 360) % 360;
        changeDegree = true;
    }

    /**
     * The array is kept by reference and onRender drops it after drawing, so a new frame must be
     * set before every onRender; uploadTexture reads the planes from it at offsets derived from
     * the source size.
     */
    public void setData(byte[] data) {
        this.mYUVData = data;
    }

    public int getFboId() {
        return mFbo[0];
    }

    public TextureBundle getTextureBundle() {
        return mFboTextureBundle;
    }

    private void initCoordBuffer() {
        // Each float takes four bytes, so the eight corner values need 32 bytes; native byte order
        // is set because GL reads the buffer memory directly, and rewinding to position 0 makes
        // glVertexAttribPointer start at the first vertex.
        positionBytes = (ByteBuffer) NativeBuffer.allocateNativeBuffer((sPos.length << 2));
        positionBytes.order(ByteOrder.nativeOrder());
        bPos = positionBytes.asFloatBuffer();
        bPos.put(sPos);
        bPos.position(0);

        coordBytes = (ByteBuffer) NativeBuffer.allocateNativeBuffer((sCoord.length << 2));
        coordBytes.order(ByteOrder.nativeOrder());
        bCoord = coordBytes.asFloatBuffer();
        bCoord.put(sCoord);
        bCoord.position(0);
    }

    /**
     * 加载program，创建YUV纹理和FBO
     */
    public void onAdded(int sourceScreenWidth, int sourceScreenHeight) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        String vertexShader = DEFAULT_VERTEX_SHADER;
        String fragmentShader = DEFAULT_FRAGMENT_SHADER;
        // The program is made current before textureYUV sets the sampler uniforms, because
        // glUniform1i applies to the program in use.
        mProgram = OpenGlUtils.loadProgram(vertexShader, fragmentShader);
        GLES20.glUseProgram(mProgram);
        glHPosition = GLES20.glGetAttribLocation(mProgram, KEY_ATTR_POSITION);
        glHCoordinate = GLES20.glGetAttribLocation(mProgram, KEY_ATTR_TEX_COORD);
        glHTextureY = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_TEXTUREY);
        glHTextureU = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_TEXTUREU);
        glHTextureV = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_TEXTUREV);
        glHProjectMatrix = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_POS_MATRIX);

        createYUVTexture();
        textureYUV(Y_DATA);
        textureYUV(U_DATA);
        textureYUV(V_DATA);

        // The FBO and its texture are created here at the given size whether or not FBO output is
        // on; onRender does not resize them later.
        initFbo(sourceScreenWidth, sourceScreenHeight);
    }

    /**
     * 渲染
     *
     * @param sourceScreenWidth  输出宽度
     * @param sourceScreenHeight 输出高度
     */
    public void onRender(TextureBundle target, int sourceScreenWidth, int sourceScreenHeight) {
        if (mIsOutputFbo) {
            bindFbo(sourceScreenWidth, sourceScreenHeight);
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        // A rotation change also recomputes curAspectRatio, so the projection is rebuilt right
        // after it; the display mode branch may then rebuild it again with the same result.
        if(changeDegree) {
            changeDegree = false;
            applyRotation(sourceScreenWidth, sourceScreenHeight, mSourceWidth,
                    mSourceHeight, mDegree);
            applyDisplayMode(mDisplayMode);
        }
        if(changeDisplayMode) {
            changeDisplayMode = false;
            applyDisplayMode(mDisplayMode);
        }

        updateMatrix();

        GLES20.glViewport(0, 0, sourceScreenWidth, sourceScreenHeight);
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        GLES20.glUseProgram(mProgram);
        GLES20.glEnableVertexAttribArray(glHPosition);
        GLES20.glEnableVertexAttribArray(glHCoordinate);

        // Units 1 to 3 hold the Y, U and V planes, matching the sampler values set in textureYUV,
        // while unit 0 is the one initFbo used; each texture is bound before uploadTexture because
        // glTexImage2D writes to the texture bound on the active unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glUniform1i(glHTextureY, 1);
        uploadTexture(Y_DATA, mSourceWidth, mSourceHeight, 0, mYDataLength);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[1]);
        GLES20.glUniform1i(glHTextureU, 2);
        // Chroma planes are half the width and height; for 640x480, U is 320x240 starting at byte
        // 307200 and V starts at 307200 + 76800 = 384000.
        uploadTexture(U_DATA, (mSourceWidth / 2), (mSourceHeight / 2), mYDataLength,
                mUVDataLength);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[2]);
        GLES20.glUniform1i(glHTextureV, 3);
        uploadTexture(V_DATA, (mSourceWidth / 2), (mSourceHeight / 2), mYDataLength +
                mUVDataLength, mUVDataLength);

        GLES20.glUniformMatrix4fv(glHProjectMatrix, 1, false, modelViewProjectMatrix, 0);

        GLES20.glVertexAttribPointer(glHPosition, 2, GLES20.GL_FLOAT, false, 0, bPos);
        GLES20.glVertexAttribPointer(glHCoordinate, 2, GLES20.GL_FLOAT, false, 0, bCoord);
        // Four vertices in strip order give two triangles covering the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(glHPosition);
        GLES20.glDisableVertexAttribArray(glHCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        // After drawing into the FBO the default framebuffer is restored and the caller's bundle
        // receives the FBO texture name, so target must be non-null in this mode.
        if (mIsOutputFbo) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            if (mFboTexture != null) {
                target.textureId = mFboTexture[0];
            }
        }
        mYUVData = null;
    }

    public void release() {
        doRelease();
    }

    private void applyRotation(int sourceScreenWidth, int sourceScreenHeight, int width,
                               int height, int degree) {
        // Normalizing maps negative and oversized angles into 0..359, for example -90 to 270 and
        // 450 to 90.
        degree = (degree + 360) % 360;

        // Without a positive output size no aspect ratio can be formed, so viewMatrix and
        // curAspectRatio keep their previous values.
        if (sourceScreenWidth <= 0 || sourceScreenHeight <= 0) {
            return;
        }

        float dAspectRatio = (float) sourceScreenWidth / sourceScreenHeight;
        float rAspectRatio;

        if (degree == 90 || degree == 270) {
            //宽高交换
            rAspectRatio = (float) height / width;
        } else {
            rAspectRatio = (float) width / height;
        }

        // curAspectRatio compares the output shape with the image shape after rotation: a
        // 1080x1920 output and a 1280x720 source at 90 degrees both give 0.5625, so 1.0; a
        // 1920x1080 output showing 640x480 at 0 degrees gives 1.778 / 1.333 = 1.333.
        curAspectRatio = dAspectRatio / rAspectRatio;

        double rad = (float) (degree * Math.PI / 180.0);
        float rotateSin = (float) Math.sin(rad);
        float rotateCos = (float) Math.cos(rad);
        // android.opengl.Matrix reads arrays column by column, so this is a counter-clockwise
        // rotation about the z axis; at 90 degrees it sends (1,0) to (0,1).
        float[] rotateMatrixInfo = new float[]{
                rotateCos, rotateSin, 0, 0,
                -rotateSin, rotateCos, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1
        };

        // rotateMatrix is identity, so viewMatrix becomes the plain rotation, replacing any
        // earlier one rather than adding to it.
        Matrix.multiplyMM(viewMatrix, 0, rotateMatrix, 0, rotateMatrixInfo, 0);
    }

    /**
     * Sets projectMatrix to an orthographic box whose x or y range is widened or narrowed by
     * curAspectRatio; a wider range makes the quad cover less of the viewport, a narrower one
     * pushes it past the edges. Values other than 0 to 3 leave projectMatrix as it was.
     */
    private void applyDisplayMode(int displayMode) {
        switch (displayMode) {
            case 0: {//拉伸
                // 使用图的size，映射到vert点上，投影时会自动拉伸
                Matrix.orthoM(projectMatrix, 0, -1, 1, -1, 1, -1, 1);
            }
            break;
            case 1: {//居中显示
                // With curAspectRatio 1.333 the x range becomes ±1.333, so the quad spans 2 /
                // 2.667 = 75% of the viewport width with black at the sides; below 1 the y range
                // grows instead, leaving bars above and below.
                if (curAspectRatio >= 1.0f) {
                    Matrix.orthoM(projectMatrix, 0, -curAspectRatio, curAspectRatio, -1, 1, -1,
                            1);
                } else {
                    Matrix.orthoM(projectMatrix, 0, -1, 1, -1 / curAspectRatio,
                            1 / curAspectRatio, -1, 1);
                }
            }
            break;
            // The opposite of mode 1: with curAspectRatio 1.333 the y range shrinks to ±0.75, so
            // the quad extends past the top and bottom, covering the full width while part of the
            // height is cut off.
            case 2: {
                if (curAspectRatio >= 1.0f) {
                    Matrix.orthoM(projectMatrix, 0, -1, 1, -1 / curAspectRatio,
                            1 / curAspectRatio, -1, 1);
                } else {
                    Matrix.orthoM(projectMatrix, 0, -curAspectRatio, curAspectRatio, -1, 1, -1, 1);
                }
            }
            break;
            case 3: {
                if (curAspectRatio >= 1.0f) {
                    // The y range runs from 1 - 1/(2*curAspectRatio) up to 1; with curAspectRatio
                    // 1.333 that is 0.625 to 1, so only a band 0.375 units tall at the top of the
                    // quad is stretched over the whole viewport height. Below 1 this matches mode
                    // 2.
                    Matrix.orthoM(projectMatrix, 0, -1, 1,
                            1 - 1 / (curAspectRatio * 2), 1, -1, 1);
                } else {
                    Matrix.orthoM(projectMatrix, 0, -curAspectRatio, curAspectRatio, -1, 1, -1, 1);
                }
            }
            break;
        }
    }

    /**
     * 执行matrix
     */
    protected void updateMatrix() {
        // Matrices apply right to left, so vertices are transformed by the identity model matrix
        // first, then rotated, then projected.
        Matrix.multiplyMM(viewProjectMatrix, 0, projectMatrix, 0, viewMatrix, 0);
        Matrix.multiplyMM(modelViewProjectMatrix, 0, viewProjectMatrix, 0, modelMatrix, 0);
    }


    /**
     * 创建三个texture
     */
    private void createYUVTexture() {
        // Each name is generated into its own slot; a second call reuses the array and overwrites
        // the names.
        if (textures == null) {
            textures = new int[3];
        }
        for (int i = 0; i < textures.length; i++) {
            GLES20.glGenTextures(1, textures, i);
        }
    }

    private void textureYUV(int which) {
        which--;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[which]);
        // Linear filtering without mipmaps and clamp-to-edge wrapping are what OpenGL ES 2.0
        // requires for textures whose sizes are not powers of two, such as 640x480 planes;
        // otherwise the texture is incomplete and samples as black.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20
                .GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20
                .GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20
                .GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20
                .GL_CLAMP_TO_EDGE);
        // The sampler unit is the plane index plus one, giving Y, U and V units 1, 2 and 3 as
        // bound in onRender.
        if (which == 0) {
            GLES20.glUniform1i(glHTextureY, which + 1);
        } else if (which == 1) {
            GLES20.glUniform1i(glHTextureU, which + 1);
        } else if (which == 2) {
            GLES20.glUniform1i(glHTextureV, which + 1);
        }
    }

    /**
     * @param section 1y, 2u, 3v
     * @param start   数据在YUV数组中的起始位置
     * @param size    数据长度
     */
    private void uploadTexture(int section, int width, int height, int start, int size) {
        section--;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[section]);
        if (m_YUVBuffer == null) {
            m_YUVBuffer = new ByteBuffer[3];
        }
        // The staging buffer is replaced when missing or when the plane size changed, for example
        // after setSourceWidthAndHeight with new dimensions; the old native block is freed first.
        if (m_YUVBuffer[section] == null || (m_YUVBufferLen != null && m_YUVBufferLen[section] !=
                size)) {
            m_YUVBufferLen[section] = size;
            try {
                if (m_YUVBuffer[section] != null) {
                    NativeBuffer.freeNativeBuffer(m_YUVBuffer[section]);
                }
                m_YUVBuffer[section] = (ByteBuffer) NativeBuffer.allocateNativeBuffer(size);
                m_YUVBuffer[section].order(ByteOrder.nativeOrder());
            } catch (Exception e) {
                LogUtils.d("YUVToRGBTexture", "allocate error: " + e.toString());
            }
        }
        // clear resets position and limit so the copy starts at byte 0; size bytes are taken from
        // mYUVData beginning at start, and the rewind lets glTexImage2D read from the beginning.
        m_YUVBuffer[section].clear();
        m_YUVBuffer[section].put(mYUVData, start, size);
        m_YUVBuffer[section].position(0);
        // GL_LUMINANCE stores one byte per texel and repeats it into r, g and b, which is why the
        // shader reads each plane through its .r channel.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20
                .GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, m_YUVBuffer[section]);
    }

    private void initFbo(int width, int height) {
        // texture
        GLES20.glGenTextures(1, mFboTexture, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFboTexture[0]);
        // Passing null allocates RGBA storage of the given size without initial contents; the
        // texture becomes the draw target once attached to the FBO below.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20
                .GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        // 设置放大过滤为线性过滤
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20
                .GL_LINEAR);
        // 设置缩小过滤为线性过滤
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20
                .GL_LINEAR);
        // 设置环绕方向S，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20
                .GL_CLAMP_TO_EDGE);
        // 设置环绕方向T，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20
                .GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, mFbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
        // Attaching the texture as color attachment 0 makes draws into this FBO write into the
        // texture; the default framebuffer is rebound afterwards so setup leaves later drawing
        // unaffected.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mFboTexture[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void bindFbo(int sourceScreenWidth, int sourceScreenHeight) {
        // The bundle is refreshed on every FBO render, so consumers see the size passed to the
        // latest onRender.
        mFboTextureBundle.width = sourceScreenWidth;
        mFboTextureBundle.height = sourceScreenHeight;
        // make output to fbo
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
        mFboTextureBundle.textureId = mFboTexture[0];
    }

    /**
     * Must run with the same GL context current as onAdded, since it deletes the program, textures
     * and framebuffer created there.
     */
    private void doRelease() {
        // Each GL name array is deleted once and then set to null, so a second release skips it.
        if (mFbo != null) {
            GLES20.glDeleteFramebuffers(1, mFbo, 0);
            mFbo = null;
        }
        if (mFboTexture != null) {
            GLES20.glDeleteTextures(1, mFboTexture, 0);
            mFboTexture = null;
        }
        GLES20.glDeleteProgram(mProgram);
        if (textures != null) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
        // Native memory from NativeBuffer is freed explicitly here, covering the plane staging
        // buffers and the two vertex buffers.
        if (m_YUVBuffer != null) {
            for (int i = 0, len = m_YUVBuffer.length; i < len; i++) {
                if (m_YUVBuffer[i] != null) {
                    NativeBuffer.freeNativeBuffer(m_YUVBuffer[i]);
                }
            }
            m_YUVBuffer = null;
        }
        if (positionBytes != null) {
            NativeBuffer.freeNativeBuffer(positionBytes);
            positionBytes = null;
        }
        if (coordBytes != null) {
            NativeBuffer.freeNativeBuffer(coordBytes);
            coordBytes = null;
        }
        bCoord.clear();
        bPos.clear();

        mYUVData = null;
        m_YUVBufferLen = null;
    }
}
