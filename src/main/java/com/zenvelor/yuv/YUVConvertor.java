package com.zenvelor.yuv;

/**
 * YUV/RGBA 转换：把相机的 NV21 或 GL 读出的 RGBA 转成编码器要的 I420（YUV420P）或 NV12（YUV420SP），
 * 同时按角度顺时针旋转（0/90/180/270）、前置摄像头左右镜像，并缩放到 setOutputResolution 设定的
 * 输出宽高（未设定时为旋转后的原宽高）。RGBA 按 BT.601 转 YUV。
 */
public class YUVConvertor {

    private static int sOutWidth;
    private static int sOutHeight;

    public static synchronized void setOutputResolution(int width, int height) {
        sOutWidth = width;
        sOutHeight = height;
    }

    public static byte[] NV21ToI420(byte[] src, int width, int height, boolean mirror, int degree) {
        return convert(src, width, height, false, mirror, degree, false);
    }

    public static byte[] NV21ToNV12(byte[] src, int width, int height, boolean mirror, int degree) {
        return convert(src, width, height, false, mirror, degree, true);
    }

    public static byte[] RGBAToI420(byte[] src, int width, int height, boolean mirror, int degree) {
        return convert(src, width, height, true, mirror, degree, false);
    }

    public static byte[] RGBAToNV12(byte[] src, int width, int height, boolean mirror, int degree) {
        return convert(src, width, height, true, mirror, degree, true);
    }

    /**
     * @return 输出的 YUV，源数据不足一帧或角度不是90的倍数时为 null
     */
    private static byte[] convert(byte[] src, int width, int height, boolean rgba, boolean mirror,
                                  int degree, boolean semiPlanar) {
        int angle = ((degree % 360) + 360) % 360;
        int frameSize = width * height;
        if (src == null || width <= 0 || height <= 0 || angle % 90 != 0
                || src.length < (rgba ? frameSize * 4 : frameSize * 3 / 2)) {
            return null;
        }
        boolean swap = angle == 90 || angle == 270;
        int rotatedWidth = swap ? height : width;
        int rotatedHeight = swap ? width : height;
        int outWidth;
        int outHeight;
        synchronized (YUVConvertor.class) {
            outWidth = sOutWidth > 0 ? sOutWidth : rotatedWidth;
            outHeight = sOutHeight > 0 ? sOutHeight : rotatedHeight;
        }
        outWidth &= ~1;
        outHeight &= ~1;
        int outFrameSize = outWidth * outHeight;
        byte[] out = new byte[outFrameSize * 3 / 2];
        int[] pos = new int[2];
        for (int y = 0; y < outHeight; y++) {
            for (int x = 0; x < outWidth; x++) {
                sourcePoint(x, y, outWidth, outHeight, rotatedWidth, rotatedHeight, width, height, mirror, angle, pos);
                out[y * outWidth + x] = (byte) (rgba ? lumaOf(src, (pos[1] * width + pos[0]) * 4)
                        : src[pos[1] * width + pos[0]] & 0xff);
            }
        }
        int chromaWidth = outWidth / 2;
        int quarter = outFrameSize / 4;
        for (int y = 0; y < outHeight / 2; y++) {
            for (int x = 0; x < chromaWidth; x++) {
                sourcePoint(x * 2, y * 2, outWidth, outHeight, rotatedWidth, rotatedHeight, width, height, mirror, angle, pos);
                int u;
                int v;
                if (rgba) {
                    int p = (pos[1] * width + pos[0]) * 4;
                    int r = src[p] & 0xff;
                    int g = src[p + 1] & 0xff;
                    int b = src[p + 2] & 0xff;
                    u = clip(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    v = clip(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                } else {
                    // NV21：Y 平面后是 VU 交错，每 2x2 个像素共用一对
                    int p = frameSize + (pos[1] / 2) * width + (pos[0] / 2) * 2;
                    v = src[p] & 0xff;
                    u = src[p + 1] & 0xff;
                }
                int i = y * chromaWidth + x;
                if (semiPlanar) {
                    out[outFrameSize + i * 2] = (byte) u;
                    out[outFrameSize + i * 2 + 1] = (byte) v;
                } else {
                    out[outFrameSize + i] = (byte) u;
                    out[outFrameSize + quarter + i] = (byte) v;
                }
            }
        }
        return out;
    }

    /**
     * 输出像素 (x, y) 对应的源像素：先按比例缩放回旋转后的画面，镜像，再逆着顺时针旋转回源画面
     */
    private static void sourcePoint(int x, int y, int outWidth, int outHeight, int rotatedWidth, int rotatedHeight,
                                    int width, int height, boolean mirror, int angle, int[] pos) {
        int rx = (int) ((long) x * rotatedWidth / outWidth);
        int ry = (int) ((long) y * rotatedHeight / outHeight);
        if (mirror) {
            rx = rotatedWidth - 1 - rx;
        }
        switch (angle) {
            case 90:
                pos[0] = ry;
                pos[1] = height - 1 - rx;
                break;
            case 180:
                pos[0] = width - 1 - rx;
                pos[1] = height - 1 - ry;
                break;
            case 270:
                pos[0] = width - 1 - ry;
                pos[1] = rx;
                break;
            default:
                pos[0] = rx;
                pos[1] = ry;
                break;
        }
    }

    private static int lumaOf(byte[] rgba, int p) {
        int r = rgba[p] & 0xff;
        int g = rgba[p + 1] & 0xff;
        int b = rgba[p + 2] & 0xff;
        return clip(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
    }

    private static int clip(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
