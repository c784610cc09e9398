/*
 * Resolves app storage locations and adds file helpers around them: copying, MIME lookup by
 * extension, readable sizes, Uri-to-path resolution and zipping. The four location getters prefer
 * external storage when it is mounted and its directory is non-null, and otherwise fall back to
 * internal storage. They only build paths and never create directories. Uri resolution routes
 * content Uris by authority and queries providers through getDataColumn. compressFiles owns one
 * ZipOutputStream, fills it through the recursive writeIntoEntry, and closes it.
 */
package com.soldavik.hychat.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.common.gmacs.utils.CloseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件工具类.
 */
public final class FileUtil {
    // 缓存目录
    public final static String CACHE_PATH_SEGMENT_IMAGE = "WChat/image";
    /**
     * Binary units for formatFileSize: MiB is 1,048,576 bytes and GiB is 1,073,741,824 bytes.
     */
    private static final long KiB = 1024;
    private static final long MiB = KiB * KiB;
    private static final long GiB = MiB * KiB;

    /**
     * For segment "WChat/image" this gives the external cache path plus "/WChat/image".
     * getExternalCacheDir can return null even while the state reads mounted, so that case also
     * falls back to the internal cache path.
     */
    public static String getCachePath(Context context, String appPathSegment) {
        if (sdcardAvailable()) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null) {
                return cacheDir.getAbsolutePath() + "/" + appPathSegment;
            }
        }
        return context.getCacheDir().getAbsolutePath() + "/" + appPathSegment;
    }

    /**
     * Same choice as getCachePath, returned as a File; the directory is not created here, so
     * callers must call mkdirs before writing.
     */
    public static File getCacheDir(Context context, String appPathSegment) {
        if (sdcardAvailable()) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null) {
                return new File(cacheDir, appPathSegment);
            }
        }
        return new File(context.getCacheDir(), appPathSegment);
    }

    /**
     * Uses the external files directory rather than a cache directory, so the system does not
     * clear it to free space; the fallback is the internal files directory.
     */
    public static String getFilePath(Context context, String appPathSegment) {
        if (sdcardAvailable()) {
            File cacheDir = context.getExternalFilesDir(null);
            if (cacheDir != null) {
                return cacheDir.getAbsolutePath() + "/" + appPathSegment;
            }
        }
        return context.getFilesDir().getAbsolutePath() + "/" + appPathSegment;
    }

    public static File getFileDir(Context context, String appPathSegment) {
        if (sdcardAvailable()) {
            File cacheDir = context.getExternalFilesDir(null);
            if (cacheDir != null) {
                return new File(cacheDir, appPathSegment);
            }
        }
        return new File(context.getFilesDir().getAbsolutePath(), appPathSegment);
    }

    /**
     * When storage is mounted this joins folder to the internal cache directory. Otherwise
     * getCachePath checks the state again and, if it is still unmounted, also returns the internal
     * cache path.
     */
    public static String getSDCardDirectory(Context ctx, String folder) {
        if (sdcardAvailable()) {
            return ctx.getCacheDir() + "/" + folder;
        }
        return getCachePath(ctx, folder);
    }

    /**
     * Any exception from reading the storage state is swallowed and reported as unavailable, which
     * sends callers to internal storage.
     */
    public static boolean sdcardAvailable() {
        boolean available = false;
        try {
            available = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
        }
        return available;
    }

    /**
     * 生成随机文件名
     */
    public static String generateFileName() {
        // The leading dot hides the file from normal listings on Unix-like systems; no extension
        // is added.
        return "." + UUID.randomUUID();
    }

    /**
     * 获取某文件的类型
     */
    public static String getFileMimeType(String filePath) {
        String type = null;
        // The extension is everything after the last dot, so "a/b.tar.gz" gives "gz". A null or
        // empty path, a path with no dot, or an unknown extension gives null.
        if (!TextUtils.isEmpty(filePath) && filePath.contains(".")) {
            String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * 文件拷贝
     */
    public static boolean copyFile(String srcFilePathName, String tarFilePathName) {
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        try {
            int byteread = 0;
            byte[] buffer = new byte[1024 * 256]; // 读入到缓冲区
            inStream = new FileInputStream(srcFilePathName); // 读入原文件
            fs = new FileOutputStream(tarFilePathName);
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            fs.flush();
            // Returns true only after every byte has been written and flushed. An IOException is
            // printed and yields false, and the finally block closes both streams in either case.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtil.closeQuietly(inStream);
            CloseUtil.closeQuietly(fs);
        }
        return false;
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long size) {
        // "#.00" always prints two decimals, and its symbols follow the default locale, so some
        // locales show a comma.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size >= GiB) {
            // Exact multiples print as integers, e.g. 2,147,483,648 gives "2G". A value of
            // 1,610,612,736 is 1.5 GiB and gives "1.50G".
            return size % (GiB) == 0 ? size / (GiB) + "G" :
                                   df.format((double) size * 1.0 / (double) (GiB)) + "G";
        } else if (size >= MiB) {
            return size % (MiB) == 0 ? size / (MiB) + "M" :
                                   df.format((double) size * 1.0 / (double) (MiB)) + "M";
        } else if (size >= KiB) {
            // The KiB range uses integer division, so 1,536 bytes prints as "1K"; sizes from 0 to
            // 1,023 print as bytes and negatives as "0B".
            return size / (KiB) + "K";
        } else if (size >= 0) {
            return size + "B";
        } else {
            return "0B";
        }
    }

    /**
     * 将Uri转换为文件路径
     */
    public static String transformUriToFilePath(Context context, Uri uri) {
        //DownloadsProvider,MediaProvider,ExternalStorageProvider
        //Storage Access Framework

        String scheme = uri.getScheme();
        if ("content".equalsIgnoreCase(scheme)) {
            // MediaProvider
            String authority = uri.getAuthority();
            // For "media" Uris the path is read straight from the _data column.
            if (authority.equals("media")) {
                return getDataColumn(context, uri, null, null);
            }
            //DocumentsProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && DocumentsContract.isDocumentUri(context, uri)) {
                if (FileUtil.isExternalStorageDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    // A document id "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg".
                    // Limit -1 keeps the empty tail, so "primary:" still has split[1] and maps to
                    // the storage root plus "/".
                    final String[] split = docId.split(":", -1);
                    final String type = split[0];

                    // Only the primary volume is mapped; ids on other volumes reach the final
                    // return null.
                    if ("primary".equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if (FileUtil.isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    if (TextUtils.isEmpty(id)) {
                        // getDataColumn gets a null Uri here and returns null if the query throws.
                        return getDataColumn(context, null, null, null);
                    }
                    // Stripping the prefix yields the path, e.g. "raw:/sdcard/Download/a.pdf"
                    // becomes "/sdcard/Download/a.pdf".
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:", "");
                    } else if (id.startsWith("msf:")) {
                        return id.replaceFirst("msf:", "");
                    }
                    try {
                        final Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long
                                        .valueOf(id));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            }
        } else if ("file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the first row's _data value, or null if the cursor is null or empty, the column is
     * absent, or the query throws. The cursor is closed in every case.
     */
    private static String getDataColumn(Context context, Uri uri,
            String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Returns null for a null argument, an uncreatable targetDir or a write failure. An existing
     * zip of the same name is overwritten.
     */
    public static File compressFiles(final File file, File targetDir) {
        if (file == null || targetDir == null) {
            return null;
        }
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                return null;
            }
        }
        File zipFile = new File(targetDir, file.getName() + ".zip");
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            // Entry names are taken relative to the source's parent, so the top folder name is
            // kept: /a/logs/x.txt with base /a becomes "/logs/x.txt".
            writeIntoEntry(file, file.getParent(), zos);
            // The archive is only complete once the finally block closes the stream, since closing
            // writes the zip central directory.
            return zipFile;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtil.close(zos);
        }
        return null;
    }

    private static void writeIntoEntry(File file, String basePath,
            ZipOutputStream zos) throws IOException {
        if (!file.exists()) {
            return;
        }
        // Directories get no entry of their own, so an empty directory leaves nothing in the
        // archive, and a missing file is skipped without error.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File childFile : files) {
                writeIntoEntry(childFile, basePath, zos);
            }
        } else {
            byte[] buffer = new byte[4 * 1024];
            int len;

            // 条目名为相对于根目录的路径
            zos.putNextEntry(new ZipEntry(file.getPath().replaceFirst(Pattern.quote(basePath), "")));
            // A failure while copying one file is passed to the caller, so compressFiles returns
            // null.
            try (FileInputStream fis = new FileInputStream(file)) {
                // read returns -1 at end of file, and closeEntry then finishes this entry before
                // the next putNextEntry.
                while ((len = fis.read(buffer)) > -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
                zos.flush();
            } catch (Exception e) {
                throw e;
            }
        }
    }
}
