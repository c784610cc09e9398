/*
 * Builds sized image URLs and works out display sizes for images.
 */
package com.soldavik.hychat.util;

import android.text.TextUtils;

public class ImageUtil {

    /**
     * 在图片地址后追加 h、w 参数
     */
    public static String makeUpUrl(String imageUrl, int contentHeight, int contentWidth) {
        if (TextUtils.isEmpty(imageUrl) || imageUrl == null) return "";
        // Uses '&' when a '?' follows the last '/', meaning the last segment already has a query.
        // For example, a/b.jpg becomes a/b.jpg?h=100&w=200, and a/b.jpg?x=1 becomes
        // a/b.jpg?x=1&h=100&w=200.
        boolean isQuest = imageUrl.lastIndexOf('/') < imageUrl.lastIndexOf('?');
        StringBuilder sb = new StringBuilder();
        sb.append(imageUrl);
        sb.append(isQuest ? "&" : "?")
                .append("h=").append(contentHeight).append("&")
                .append("w=").append(contentWidth);
        return sb.toString();
    }

    /**
     * Returns width, height, width, height. A contentWidth of 0 keeps the image's own size;
     * otherwise the width becomes contentWidth and the height keeps the aspect ratio, so 400x300
     * with contentWidth 200 gives {200,150,200,150}.
     */
    public static int[] getFixedSize(float imageWidth, float imageHeight, int contentWidth) {
        int[] imageRealSize = new int[4];// width,height, width,height
        if (contentWidth == 0) {
            imageRealSize[0] = (int) imageWidth;
            imageRealSize[1] = (int) imageHeight;
            imageRealSize[2] = imageRealSize[0];
            imageRealSize[3] = imageRealSize[1];
            return imageRealSize;
        }
        return new int[]{contentWidth, (int) (imageHeight * (contentWidth / imageWidth)), contentWidth, (int) (imageHeight * (contentWidth / imageWidth))};
    }


    /**
     * 计算图片的缩放大小
     *
     * @param imageWidth   图片的宽度
     * @param imageHeight  图片的高度
     * @param maxWidth     最大宽度
     * @param maxHeight    最大高度
     * @param fixedWidth   最小宽度
     * @param fixedHeight  最小高度
     * @return 显示出来需要的宽高（单位是像素）
     */
    public static int[] getScaleSize(float imageWidth, float imageHeight, int maxWidth, int maxHeight,
            int fixedWidth, int fixedHeight) {
        if (!(imageWidth > 0 && imageHeight > 0)) {// 无效尺寸用默认的最大大小
            return new int[]{maxWidth, maxHeight};
        }
        float realWidth;
        float realHeight;
        if (imageWidth > maxWidth || imageHeight > maxHeight) { // 长或宽有一个超过最大值就需要缩放
            // Only a strictly wider image takes the width-bound branch, so a square image goes to
            // the height-bound one. With max 600x600 and fixed 100x100, 2000x1000 gives 600x300,
            // while 6000x100 gives a height of 10 that is raised to 100, so the minimum wins over
            // the aspect ratio.
            if (imageWidth > imageHeight) {// 宽度大
                realWidth = maxWidth;
                realHeight = imageHeight / imageWidth * realWidth;
                if (realHeight < fixedHeight) {
                    realHeight = fixedHeight;
                }
            } else {
                realHeight = maxHeight;
                realWidth = imageWidth / imageHeight * realHeight;
                if (realWidth < fixedWidth) {
                    realWidth = fixedWidth;
                }
            }
        } else if (imageWidth > fixedWidth && imageHeight > fixedHeight) {
            return new int[]{(int) imageWidth, (int) imageHeight};
        } else if (imageWidth > imageHeight) {
            realHeight = fixedHeight;
            realWidth = imageWidth / imageHeight * realHeight;
            if (realWidth > maxWidth) {
                realWidth = maxWidth;
            }
        } else {
            realWidth = fixedWidth;
            realHeight = imageHeight / imageWidth * realWidth;
            if (realHeight > maxHeight) {
                realHeight = maxHeight;
                realWidth = fixedWidth;
            }
        }
        return new int[]{(int) realWidth, (int) realHeight};
    }
}
