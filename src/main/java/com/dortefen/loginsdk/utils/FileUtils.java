/*
 * Stores, copies, sizes and deletes files, mostly inside an "image" folder under the app's
 * internal files directory. clearImageCache, copyFile and saveUriToFile all reach that folder
 * through getOrCreateDir, so they share one cache. Images come in as paths, which cacheFile copies
 * under a caller-given uid, or as content URIs. uriToFile turns a URI into a File by trying the
 * URI path, then the MediaStore DATA column, then a byte copy into the cache. getFileExtension
 * builds on uriToFile and sniffs image header bytes when the path has no extension.
 */
package com.dortefen.loginsdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.utils.bitmap.DefaultImageHeaderParser;
import com.dortefen.loginsdk.utils.bitmap.ImageHeaderParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * file utils
 */
public class FileUtils {
    /**
     * Folder name, relative to the app files directory, that holds copied images; clearImageCache
     * removes it as a whole.
     */
    public static final String IMAGE_DIR = "image";
    private static final String TAG = "FileUtils";

    /**
     * Selects how cacheFile treats a path; CACHE_TYPE_IMG is the only value and the only one that
     * leads to a copy.
     */
    public enum CACHE_TYPE {
        CACHE_TYPE_IMG
    }

    /**
     * Hands the work to ThreadHelper as a named CancellableTask instead of deleting inline.
     */
    public static void clearImageCache() {
        ThreadHelper.runTask(new CancellableTask("deleteImageFile") {
            @Override
            public void run() {
                // getOrCreateDir recreates the folder if it is absent, then deleteRecursively
                // removes it with all its contents; the next getOrCreateDir call creates it again.
                File imageCache = FileUtils.getOrCreateDir(LoginSettings.appContext, IMAGE_DIR);
                deleteRecursively(imageCache);
            }
        });
    }

    /**
     * 读取文件
     *
     * @param folderPath
     * @param fileName
     * @return
     */
    public static String readFile(String folderPath, String fileName) throws IOException {
        // Lines are appended without separators because readLine strips line terminators, so
        // "a\nb" comes back as "ab". A missing file yields "", a read error is logged and yields
        // null, and a failure to open the stream throws IOException to the caller because it
        // happens before the try block.
        StringBuffer buffer = new StringBuffer();
        File file = new File(folderPath, fileName);
        if (!file.exists()) {
            return "";
        }
        FileInputStream fileInputStream = new FileInputStream(new File(folderPath, fileName));
        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "utf-8");
        String res = null;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(inputStreamReader);
            String str = "";
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
            }
            res = buffer.toString();
        } catch (Exception e) {
            LOGGER.e(TAG, e.getMessage(), e);
        } finally {
            StreamCloser.closeQuietly(bufferedReader);
        }
        return res;
    }

    /**
     * 递归删除目录
     */
    public static void deleteRecursively(File dir) {
        // A null directory is ignored; any exception during traversal is printed and ends the
        // deletion at that point.
        if (dir == null) {
            return;
        }
        try {
            if (dir.exists()) {
                // Children are emptied first because File.delete removes a directory only when it
                // is empty.
                for (File child : dir.listFiles()) {
                    if (child.exists()) {
                        if (child.isDirectory()) {
                            deleteRecursively(child);
                        } else {
                            child.delete();
                        }
                    }
                }
                // The folder is empty by now, so the directory itself is deleted too.
                dir.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the content resolver for the MediaStore DATA column of the URI and returns the first
     * row's value, or null when the query returns no rows.
     */
    public static String getPathFromUri(Context context, Uri contentUri) {
        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getApplicationContext().getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    path = cursor.getString(column_index);
                }
            } else {
                String uriStr = contentUri.toString();
                path = uriStr.substring(uriStr.lastIndexOf("file://")+7, uriStr.length());
            }
        } finally {
            StreamCloser.closeQuietly(cursor);
        }
        return path;
    }

    /**
     * 删除文件
     *
     * @param folderPath 文件夹
     * @param fileName   文件名
     */
    public static boolean deleteFile(String folderPath, String fileName) {
        // Returns true only when the target exists, is a regular file and the delete succeeds;
        // directories and missing files give false.
        File file = new File(folderPath, fileName);
        if (file.exists() && file.isFile() && file.delete()) {
            return true;
        }
        return false;
    }

    /**
     * 写文件
     *
     * @param folderPath
     * @param fileName
     * @param content
     * @return
     */
    public static String writeFile(String folderPath, String fileName, String content) throws IOException {
        String res = null;
        FileWriter fileWriter = null;
        // Empty or null content returns null without creating the folder or the file.
        if (TextUtils.isEmpty(content)) {
            return res;
        }
        StringBuffer buffer = new StringBuffer();
        File folder = new File(folderPath);
        // Missing parent folders and the file are created before the writer opens.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folderPath, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        try {
            // The second argument opens the file in append mode, so each call adds to the end of
            // the existing content instead of replacing it.
            fileWriter = new FileWriter(file, true);
            fileWriter.write(content);
            fileWriter.flush();
            res = buffer.toString();
        } catch (Exception e) {
            LOGGER.e(TAG, e.getMessage(), e);
        } finally {
            StreamCloser.closeQuietly(fileWriter);
        }
        return res;
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return
     */
    public static double getFolderSizeMb(File file) {
        // A null file, or one whose listFiles is null (not a directory or unreadable), counts as
        // 0.
        if (file == null) {
            return 0;
        }
        double size = 0;
        File fileList = null;
        File[] fileAry = file.listFiles();
        if(fileAry == null){
            return 0;
        }
        int fileLength = fileAry.length;
        for (int i = 0; i < fileLength; i++) {
            fileList = fileAry[i];
            if (fileList.isDirectory()) {
                // 子目录结果以MB计，换算回字节再累加
                size += getFolderSizeMb(fileList) * 1024 * 1024;
            } else {
                // Sizes of regular files are summed in bytes.
                size += fileList.length();
            }
        }
        // Converts the byte total to megabytes as a double: 1,048,576 bytes plus a subfolder
        // reporting 0.5 gives 1.5.
        return size / 1024 / 1024;
    }

    /**
     * 获取磁盘剩余空间
     */
    public static long getAvailableSpaceMb(File file) {
        // Stays 0 for a null or missing file.
        long ava = 0;
        if (file != null && file.exists()) {
            StatFs sf = new StatFs(file.getPath());
            long blockSize = sf.getBlockSize(); //block的size
            long blockCount = sf.getBlockCount(); //block总数
            // The total size is only computed for the debug log.
            long totalSize = blockSize * blockCount / 1024 / 1024; //总大小 M
            LOGGER.d(file + "", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + (totalSize + "MB"));
            long availableBlocks = sf.getAvailableBlocks(); //可用的block数目：
            // Integer division truncates: 4096-byte blocks times 300,000 available blocks is
            // 1,228,800,000 bytes, reported as 1171 MB.
            ava = availableBlocks * blockSize / 1024 / 1024; //可用大小 M
            LOGGER.d(file + "", "可用的block数目：:" + availableBlocks + ",可用大小:" + (ava + "MB"));
        }

        return ava;
    }

    /**
     * 获取或创建保存目录
     */
    public static File getOrCreateDir(Context context, String dirPath) {
        // Resolves dirPath against the app's internal files directory, so "image" maps to the
        // image folder inside getFilesDir.
        File cacheDir = context.getApplicationContext().getFilesDir();
        String cachePath = cacheDir.getAbsolutePath();
        File dir = new File(cachePath + "/" + dirPath);
        if (!dir.exists()) {
            // The mkdirs result is ignored, so callers that need the folder check exists
            // themselves.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 文件缓存处理
     *
     * @param sourcePath
     * @param type
     * @return
     */
    public static String cacheFile(String sourcePath, String uid, final CACHE_TYPE type) {
        // An empty path or uid returns the input unchanged, since the uid names the copy.
        if (TextUtils.isEmpty(sourcePath)) {
            return sourcePath;
        }
        if (TextUtils.isEmpty(uid)) {
            return sourcePath;
        }
        String path = sourcePath;
        // Only images are copied; a failed copy is logged and the original path kept, so the
        // caller always gets a path back.
        if (type == CACHE_TYPE.CACHE_TYPE_IMG) {
            try {
                path = copyFile(sourcePath, uid);
            } catch (Exception e) {
                LOGGER.d(TAG, "copyFile:", e);
            }
        }
        return path;
    }

    /**
     * copy文件，负责处理IOException
     */
    private static String copyFile(String sourcePath, String uid) {
        // Missing sources and directories are not copied; the source path is returned instead.
        File src = new File(sourcePath);
        if (!src.exists() || src.isDirectory()) {
            LOGGER.d(TAG, "copyFile:源文件不存在，或者是一个文件夹");
            return sourcePath;
        }
        File dest = null;
        // 创建cache文件夹
        File cacheFolder = FileUtils.getOrCreateDir(LoginSettings.appContext, FileUtils.IMAGE_DIR);
        // Checks existence itself because getOrCreateDir does not report whether creation worked;
        // if mkdirs also fails, the source path is returned.
        if (cacheFolder.exists()) {
            dest = new File(cacheFolder, uid);
        } else {
            if (cacheFolder.mkdirs()) {
                dest = new File(cacheFolder, uid);
            } else {
                // 缓存文件夹创建失败，返回原地址
                return sourcePath;
            }
        }


        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(sourcePath);
            // The copy is named by uid alone, so a later copy for the same uid truncates and
            // overwrites the earlier one.
            fileOutputStream = new FileOutputStream(dest);
            int len;
            byte[] bytes = new byte[1024];
            // Copies in 1 KB chunks, writing only the len bytes each read returned.
            while ((len = fileInputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
            }
            fileOutputStream.flush();
            return dest.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamCloser.close(fileInputStream, fileOutputStream);
        }
        // Reached only after an exception, which leaves the source path as the result.
        return sourcePath;
    }

    /**
     * 删除文件
     */
    public static void deleteFileQuietly(String filePath) {
        // Empty paths and non-regular files are skipped; exceptions are logged rather than thrown.
        try {
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {
            LOGGER.d(TAG, "deleteFile:", e);
        }
    }

    /**
     * Returns null for a null URI, a null context or a URI without a path.
     */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null || context == null) {
            return null;
        }
        String sourceCropPath = null;
        String path = uri.getPath();
        if (path == null) {
            return null;
        }

        // A URI whose path already names an existing file is returned directly, without a query.
        File sourceCropFile = new File(path);
        if (!sourceCropFile.exists()) {
            Cursor cursor = null;
            try {
                // Otherwise looks up the MediaStore DATA column; an existing file at that path
                // replaces the candidate, and a missing one gives null.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    for (String columnName : cursor.getColumnNames()) {
                        System.out.println(columnName);
                    }
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        sourceCropPath = cursor.getString(index);
                        // If there is no row or the DATA value is empty, the result is still the
                        // File built from the URI path, which does not exist on disk, so callers
                        // must check exists.
                        if (!TextUtils.isEmpty(sourceCropPath)) {
                            sourceCropFile = new File(sourceCropPath);
                            if (!sourceCropFile.exists()) {
                                sourceCropFile = null;
                            }
                        }
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                LOGGER.d(TAG, "parseUriToFile:", e);
                // Any query failure switches to copying the URI's bytes into the image cache,
                // which may return null.
                sourceCropFile = saveUriToFile(context, uri);
            } finally {
                StreamCloser.closeQuietly(cursor);
            }
        }
        return sourceCropFile;

    }

    /**
     * Copies the URI content into the image cache under a generated name. Returns null when
     * context, resolver or cache folder is unavailable, or when the copy fails.
     */
    private static File saveUriToFile(Context context, Uri uri) {
        if (context == null || uri == null) {
            LOGGER.d(TAG, "context or uri is null");
            return null;
        }
        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return null;
        }
        File file = null;
        File cacheFolder = FileUtils.getOrCreateDir(context, FileUtils.IMAGE_DIR);
        // Proceeds only if the cache folder exists or can be created; otherwise null is returned.
        if (cacheFolder.exists() || cacheFolder.mkdirs()) {
            String fileName = DeviceUtils.getUUID();
            // A fixed fallback name is used when no UUID is available, so such copies share one
            // file.
            if (TextUtils.isEmpty(fileName)) {
                fileName = "09939359649958";
            }
            file = new File(cacheFolder, fileName);
            InputStream is = null;
            OutputStream fos = null;
            try {
                is = cr.openInputStream(uri);
                fos = new FileOutputStream(file);
                int len;
                byte[] bytes = new byte[1024];
                while ((len = is.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // The partly written file is removed, so a failed copy leaves nothing in the
                // cache.
                file.delete();
                file = null;
            } finally {
                StreamCloser.close(is, fos);
            }
        }
        return file;
    }

    /**
     * Encodes with the platform default charset through getBytes; the stream is closed only when
     * the write succeeds, so after a failure closing is left to the caller.
     */
    public static void writeStringAndClose(OutputStream os, String string) throws Exception {
        os.write(string.getBytes());
        os.close();
    }

    /**
     * 获取文件后缀
     *
     * @param uri
     * @return
     */
    public static String getFileExtension(Uri uri) {
        // Resolves the URI with the SDK's application context; null unless a file exists behind
        // it.
        File file = FileUtils.uriToFile(LoginSettings.appContext, uri);
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        // The extension is first read from the path text.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());

        // With no extension in the path, the file's header bytes decide the type; an unrecognised
        // type maps to "", and a parse error keeps the earlier value.
        if (TextUtils.isEmpty(extension)) {
            try {
                fileInputStream = new FileInputStream(file);
                extension = imageTypeToExtension(new DefaultImageHeaderParser().getType(fileInputStream));
            } catch (Exception e) {
                // 解析失败时返回已有的后缀
            } finally {
                StreamCloser.closeQuietly(fileInputStream);
            }

        }
        return extension;
    }

    /**
     * 根据imageType返回文件后缀
     *
     * @param imageType
     * @return
     */
    private static String imageTypeToExtension(ImageHeaderParser.ImageType imageType) {
        // Both PNG variants map to "png" and both WEBP variants map to "webp".
        if (imageType == ImageHeaderParser.ImageType.GIF) {
            return "gif";
        } else if (imageType == ImageHeaderParser.ImageType.JPEG) {
            return "jpeg";
        } else if (imageType == ImageHeaderParser.ImageType.PNG_A || imageType == ImageHeaderParser.ImageType.PNG) {
            return "png";
        } else if (imageType == ImageHeaderParser.ImageType.WEBP_A || imageType == ImageHeaderParser.ImageType.WEBP) {
            return "webp";
        } else if (imageType == ImageHeaderParser.ImageType.RAW) {
            return "raw";
        } else {
            // Any other type, including an unknown one, yields an empty string.
            return "";
        }
    }


}
