package com.dortefen.loginsdk.utils.bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * 由文件头判断图片格式
 */
public interface ImageHeaderParser {

    enum ImageType {
        GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;
}
