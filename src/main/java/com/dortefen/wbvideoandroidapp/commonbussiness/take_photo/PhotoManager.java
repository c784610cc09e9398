/*
 * Manages photos in the DCIM folder of external storage. It writes bitmaps there as timestamped
 * JPEG files, remembers the last saved path, counts the folder's entries, deletes its contents and
 * asks the media scanner to index a file. One shared instance comes from getInstance, and
 * saveToFile must run before getPhotoSubPath returns a path.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.take_photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoManager {

    private static PhotoManager mPhotoManager;
    /**
     * Path of the last file saveToFile tried to write, or null after a failed write;
     * getPhotoSubPath reads it.
     */
    public String jpegName;
    public String tempPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Built once at construction from the external storage root, with a trailing slash.
     */
    public String mSaveDir = tempPath + "/DCIM/";

    public PhotoManager() {

    }

    public void setPhotoPath(String path) {

    }

    public String getPhotoFilePath() {
        return mSaveDir;
    }

    public static PhotoManager getInstance() {
        if (mPhotoManager == null) {
            // The lock is the PhotoFileInfo class object, so this method and
            // PhotoFileInfo.getInstance are serialized against each other.
            synchronized (PhotoFileInfo.class) {
                if (mPhotoManager == null) {
                    mPhotoManager = new PhotoManager();
                }
            }
        }
        return mPhotoManager;
    }

    public void deletePhotoFilePath() {
        deleteTargetFile(mSaveDir);
    }

    public int getPhotoNumberInpath() {

        File file = new File(mSaveDir);
        // listFiles gives null when the folder is missing or unreadable, and that counts as 0;
        // subfolders also count as entries.
        File[] fs = file.listFiles();
        return fs == null ? 0 : fs.length;
    }

    public void deleteTargetFile(String targetFilePath) {


        File targetFile = new File(targetFilePath);
        // Only a folder that exists and holds at least one entry is handed to deleteDirectory.
        File[] fs = targetFile.listFiles();
        //判断文件是否存在
        if (targetFile.exists() && fs.length > 0) {
            /**
             * delete the directory's contents
             */
            deleteDirectory(targetFilePath);
        }
    }

    /**
     * delete the contents of a directory, stopping at the first failure
     *
     * @param filePath
     * @return true if the path is an existing directory
     */
    public static boolean deleteDirectory(String filePath) {
        boolean flag;
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // Adding the separator keeps this a folder path; for example "a/b" becomes "a/b/".
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Files are deleted directly and subfolders recursively, each one emptied before the walk
        // moves on; the folder passed in is itself kept.
        File[] files = dirFile.listFiles();
        //遍历删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                //删除子文件

                flag = deleteSubFile(files[i].getAbsolutePath());

                // A failed delete ends the loop and leaves the remaining entries in place.
                if (!flag) break;
            } else {
                //删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        return true;
    }

    public static boolean deleteSubFile(String filePath) {
        File file = new File(filePath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            // Returns false for a missing path or a folder, and otherwise whatever File.delete
            // reports.
            return file.delete();
        }
        return false;
    }

    public String saveToFile(Bitmap mBitmap) {
        String fileName;

        File file;
        // The same folder as mSaveDir, built again here; it is created, with any missing parents,
        // before the write.
        final String SAVE_TO_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/";
        file = new File(SAVE_TO_DIRECTORY);

        if (!file.exists()) {
            file.mkdirs();// 创建文件夹

        }
        //name using timestamp
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal, followed by the date and the time down to milliseconds, so
        // names sort by save time; two saves in the same millisecond share a name, and the second
        // overwrites the first.
        String fileNameTimeStamp = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmssSSS").format(date);

        fileName = fileNameTimeStamp + ".jpg";
        //create new file
        File file1 = new File(SAVE_TO_DIRECTORY, fileName);
        // jpegName is set before writing and cleared again if the write fails.
        jpegName = file1.getPath();

        FileOutputStream fout = null;
        BufferedOutputStream bos = null;
        try {
            fout = new FileOutputStream(jpegName);
            bos = new BufferedOutputStream(fout);
            // Quality 100 is the highest JPEG setting; the buffered stream is flushed so the bytes
            // reach the file before it is closed.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();

        } catch (IOException e) {
            // The error is printed and no path is returned.
            e.printStackTrace();
            jpegName = null;
        } finally {
            try {
                // Closing is attempted even after a failed write; a close failure is only printed
                // and does not change the returned path.
                if (fout != null)
                    fout.close();
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jpegName;
    }

    /**
     * Returns the path from the last saveToFile call, or null before any save or after a failed
     * one.
     */
    public String getPhotoSubPath() {
        return jpegName;
    }
    /**
     * Asks the media scanner to add the file to the media store; the completion callback does
     * nothing, and any exception thrown is printed.
     */
    public void  scanFile(Context context,final String filePath) {

        try {
            MediaScannerConnection.scanFile(context,
                    new String[] { filePath }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
