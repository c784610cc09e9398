package com.zenvelor.action.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;

import java.io.FileInputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 读取配置 inputs 中类型为 gif 的输入（resource.path：文件路径，或 assets 下的相对路径），
 * 按时间戳取出对应的帧上传为纹理，并按该输入的位置参数画出。
 */
public class GIFImageLoader extends Spirit {
    private static final String TAG = "GIFImageLoader";

    private final Context mContext;
    private String mPath;
    private Movie mMovie;
    private Bitmap mFrame;
    private int mTexture;

    public GIFImageLoader(Context context) {
        mContext = context;
    }

    public void parseInput(JSONObject config) throws Exception {
        JSONArray inputs = JsonUtil.getParameterFromJson(config, "inputs", new JSONArray());
        for (int i = 0; i < inputs.length(); i++) {
            JSONObject input = inputs.getJSONObject(i);
            if (!"gif".equals(JsonUtil.getParameterFromJson(input, "type", ""))) {
                continue;
            }
            JSONObject resource = JsonUtil.getParameterFromJson(input, "resource", new JSONObject());
            mPath = JsonUtil.getParameterFromJson(resource, "path", "");
            x = JsonUtil.getParameterFromJson(input, "x", 0.0f);
            y = JsonUtil.getParameterFromJson(input, "y", 0.0f);
            anchorX = JsonUtil.getParameterFromJson(input, "anchor_x", 0.5f);
            anchorY = JsonUtil.getParameterFromJson(input, "anchor_y", 0.5f);
            scaleWidth = JsonUtil.getParameterFromJson(input, "scale_width", 1.0f);
            scaleHeight = JsonUtil.getParameterFromJson(input, "scale_height", 1.0f);
            angle = JsonUtil.getParameterFromJson(input, "angle", 0.0f);
            return;
        }
    }

    public void onAdded() {
        if (mPath == null || mPath.isEmpty()) {
            return;
        }
        try (InputStream in = mPath.startsWith("/") ? new FileInputStream(mPath) : mContext.getAssets().open(mPath)) {
            mMovie = Movie.decodeStream(in);
        } catch (Exception e) {
            LogUtils.e(TAG, "load gif failed: " + mPath);
        }
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            mMovie = null;
            return;
        }
        mFrame = Bitmap.createBitmap(mMovie.width(), mMovie.height(), Bitmap.Config.ARGB_8888);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTexture = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        innerTexBundle = new TextureBundle(mTexture, mMovie.width(), mMovie.height(), 0);
    }

    /**
     * 画出 timestamp（毫秒）时刻的帧；动图循环播放
     */
    public void drawGIF(ShaderProgram program, int width, int height, long timestamp) {
        if (mMovie == null) {
            return;
        }
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1;
        mMovie.setTime((int) (timestamp % duration));
        mFrame.eraseColor(Color.TRANSPARENT);
        mMovie.draw(new Canvas(mFrame), 0, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mFrame, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        calTextureVertex(width, height);
        drawTextureByVBO(program);
    }

    public void onRemoved() {
        if (mTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{mTexture}, 0);
            mTexture = 0;
        }
        if (mFrame != null) {
            mFrame.recycle();
            mFrame = null;
        }
        mMovie = null;
        release();
    }
}
