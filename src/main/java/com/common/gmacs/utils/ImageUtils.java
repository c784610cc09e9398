package com.common.gmacs.utils;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The format read from the file's header, e.g. "png" for image/png; "" when the file is
     * missing or not an image.
     */
    public static String getImageFormat(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mimeType = options.outMimeType;
        if (TextUtils.isEmpty(mimeType)) {
            return "";
        }
        int slash = mimeType.indexOf('/');
        return slash >= 0 ? mimeType.substring(slash + 1) : mimeType;
    }
}
