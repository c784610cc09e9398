/*
 * Names a camera-output JPEG in the app's external Pictures folder and later asks the media
 * scanner to index it. createImageFile must run first, because galleryAddPic reads the path it
 * stores in a static field.
 */
package com.example.wbvideo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PickerFileUtil {
    private static  String currentPhotoPath;

    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File image = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath(), imageFileName);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public static void galleryAddPic(Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Uses the path from the most recent createImageFile call, shared by all callers.
        File f = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


}
