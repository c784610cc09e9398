package com.dortefen.loginsdk.utils.bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读文件头的前 32 字节：GIF、JPEG、PNG（颜色类型带透明时为 PNG_A）、WEBP（VP8X/VP8L 带透明标志时为 WEBP_A）
 */
public class DefaultImageHeaderParser implements ImageHeaderParser {

    private static final int HEADER_SIZE = 32;

    @Override
    public ImageType getType(InputStream is) throws IOException {
        byte[] h = new byte[HEADER_SIZE];
        int n = 0;
        for (int r; n < h.length && (r = is.read(h, n, h.length - n)) > 0; ) {
            n += r;
        }
        if (n >= 4 && h[0] == 'G' && h[1] == 'I' && h[2] == 'F' && h[3] == '8') {
            return ImageType.GIF;
        }
        if (n >= 3 && (h[0] & 0xFF) == 0xFF && (h[1] & 0xFF) == 0xD8 && (h[2] & 0xFF) == 0xFF) {
            return ImageType.JPEG;
        }
        if (n >= 26 && (h[0] & 0xFF) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') {
            int colorType = h[25] & 0xFF;
            return colorType == 4 || colorType == 6 ? ImageType.PNG_A : ImageType.PNG;
        }
        if (n >= 16 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
                && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P') {
            String chunk = new String(h, 12, 4, "US-ASCII");
            if ("VP8X".equals(chunk) && n >= 21) {
                return (h[20] & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            }
            if ("VP8L".equals(chunk) && n >= 25) {
                return (h[24] & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            }
            return ImageType.WEBP;
        }
        return ImageType.UNKNOWN;
    }
}
