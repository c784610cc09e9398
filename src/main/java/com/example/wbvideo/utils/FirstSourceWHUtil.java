/*
 * Sets a FileInfo's width and height from the file itself: image bounds for type 1, video metadata
 * for type 0, and nothing for other types or a null item. If either side is over 1440 wide or 2560
 * high, a fixed 720 by 1280 is stored instead.
 */
package com.example.wbvideo.utils;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;

public class FirstSourceWHUtil {

    public static void setFirstSourceWH(FileInfo item) {
        if (item == null) {
            return;
        }
        if (item.getType() == 1) {
            // 图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixel memory is allocated for the image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(item.getFilePath(), options);
            // One side over its limit is enough, and the aspect ratio is not kept: a 1920 by 1080
            // source becomes 720 by 1280.
            if (options.outWidth > 1440 || options.outHeight > 2560) {
                item.setWidth(720);
                item.setHeight(1280);
            } else {
                item.setWidth(options.outWidth);
                item.setHeight(options.outHeight);
            }
        } else if (item.getType() == 0) {
            // 视频
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(item.getFilePath());
                String  width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String  height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // Missing metadata makes parseInt throw. The catch below then leaves the item's
                // size unchanged.
                final int originWidth = Integer.parseInt(width);
                final int originHeight = Integer.parseInt(height);
                if (originWidth > 1440 || originHeight > 2560) {
                    item.setWidth(720);
                    item.setHeight(1280);
                } else {
                    item.setWidth(originWidth);
                    item.setHeight(originHeight);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void limit(){
    }
}
