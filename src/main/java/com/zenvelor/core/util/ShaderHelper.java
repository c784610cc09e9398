package com.zenvelor.core.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从 res/raw 读取着色器源码并编译链接成程序
 */
public class ShaderHelper {

    private static final String TAG = "ShaderHelper";

    /**
     * Returns the linked program, or 0 when a shader file can't be read or the program does not
     * build.
     */
    public static int getProgramByShaderId(Context context, int vertexShaderId, int fragmentShaderId) {
        String vertexSource = readRawText(context, vertexShaderId);
        String fragmentSource = readRawText(context, fragmentShaderId);
        if (vertexSource == null || fragmentSource == null) {
            return 0;
        }
        return OpenGlUtils.loadProgram(vertexSource, fragmentSource);
    }

    private static String readRawText(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, "read shader " + rawId + " failed: " + e.getMessage());
            return null;
        }
    }
}
