/*
 * Finds storage locations under the app's cache and files directories and offers file helpers:
 * copying, size formatting, MIME lookup, turning content or file URIs into file-system paths, and
 * zipping a file or folder tree. Each location helper prefers external storage when it is mounted
 * and the matching external directory exists, and falls back to internal storage otherwise. They
 * all read GmacsEnvi.appContext, so that context must be set before any of them runs. URI
 * resolution asks a content resolver for the _data column. compressFiles opens one ZipOutputStream
 * and hands it to the recursive addFileToZip, which writes every file into it.
 */
package com.common.gmacs.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtil {
    public static final String CACHE_PATH_SEGMENT_IMAGE = "WChat/image";

    /**
     * Only builds a string by joining with "/", so nothing is created on disk. Internal cache is
     * used when external storage is not mounted or getExternalCacheDir returns null.
     */
    public static String getCachePath(String name) {
        if(sdcardAvailable()) {
            File externalCacheDir = GmacsEnvi.appContext.getExternalCacheDir();
            if(externalCacheDir != null) {
                return externalCacheDir.getAbsolutePath() + "/" + name;
            }
        }

        return GmacsEnvi.appContext.getCacheDir().getAbsolutePath() + "/" + name;
    }

    /**
     * Same choice of base directory as getCachePath, but returns a File; the named child is not
     * created.
     */
    public static File getCacheDir(String name) {
        if(sdcardAvailable()) {
            File externalCacheDir = GmacsEnvi.appContext.getExternalCacheDir();
            if(externalCacheDir != null) {
                return new File(externalCacheDir, name);
            }
        }

        return new File(GmacsEnvi.appContext.getCacheDir(), name);
    }

    /**
     * Mirrors getCachePath for the persistent files directory; getExternalFilesDir(null) gives the
     * app's top-level external files folder.
     */
    public static String getFilePath(String name) {
        if(sdcardAvailable()) {
            File externalFilesDir = GmacsEnvi.appContext.getExternalFilesDir(null);
            if(externalFilesDir != null) {
                return externalFilesDir.getAbsolutePath() + "/" + name;
            }
        }

        return GmacsEnvi.appContext.getFilesDir().getAbsolutePath() + "/" + name;
    }

    public static File getFileDir(String name) {
        if(sdcardAvailable()) {
            File externalFilesDir = GmacsEnvi.appContext.getExternalFilesDir(null);
            if(externalFilesDir != null) {
                return new File(externalFilesDir, name);
            }
        }

        return new File(GmacsEnvi.appContext.getFilesDir().getAbsolutePath(), name);
    }

    /**
     * With storage mounted the path sits at the root of external storage. Otherwise it is the
     * getCachePath result, so callers may receive an internal cache path.
     */
    public static String getSDCardDirectory(String name) {
        return sdcardAvailable()?Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + name:getCachePath(name);
    }

    public static boolean sdcardAvailable() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED; read-only or missing media returns
        // false.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    public static String generateFileName() {
        // The name starts with a dot and has no other dot, so getFileMimeType would treat the
        // whole UUID as the extension.
        return "." + UUID.randomUUID();
    }

    public static String getFileMimeType(String fileName) {
        // Only the text after the last dot is looked up: "photo.backup.jpg" looks up "jpg". A
        // null, empty or dot-free name returns null.
        if(!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
            fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName);
        } else {
            return null;
        }
    }

    /**
     * Returns true only when every byte was written and flushed. The destination is created or
     * truncated; on an IOException false is returned and it may be left partly written.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        FileInputStream input = null;
        FileOutputStream output = null;

        try {
            // 262144 bytes is a 256 KiB buffer per read.
            byte[] buffer = new byte[262144];
            input = new FileInputStream(srcPath);
            output = new FileOutputStream(destPath);

            while(true) {
                int read = input.read(buffer);
                // read returns -1 at end of stream, which ends the loop.
                if(read <= 0) {
                    break;
                }

                output.write(buffer, 0, read);
            }
            output.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed whether the copy succeeded or threw.
            CloseUtil.closeQuietly(input);
            CloseUtil.closeQuietly(output);
        }
    }

    /**
     * Picks the largest unit the size reaches. Exact multiples print as whole numbers, other G and
     * M values get two decimals: 2097152 gives "2M", 1572864 gives "1.50M".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#.00");
        String result;
        if(size >= 1073741824L) {
            if(size % 1073741824L == 0L) {
                result = (size / 1073741824L) + "G";
            } else {
                result = format.format(size * 1.0D / 1.073741824E9D) + "G";
            }
        } else if(size >= 1048576L) {
            if(size % 1048576L == 0L) {
                result = (size / 1048576L) + "M";
            } else {
                result = format.format(size * 1.0D / 1048576.0D) + "M";
            }
        } else if(size >= 1024L) {
            // K values use integer division and are never rounded up: 1536 gives "1K" and 2047
            // also gives "1K".
            result = (size / 1024L) + "K";
        } else if(size >= 0L) {
            result = size + "B";
        } else {
            // Negative sizes are shown as "0B".
            result = "0B";
        }

        return result;
    }

    /**
     * Returns null whenever no local path can be found, including for schemes other than content
     * and file.
     */
    public static String transformUriToFilePath(Context context, Uri uri) {
        String path = null;
        String scheme = uri.getScheme();
        if("content".equalsIgnoreCase(scheme)) {
            // Only an authority exactly equal to "media" goes straight to the _data query.
            if(uri.getAuthority().equals("media")) {
                path = getDataColumn(context, uri, null, null);
            } else if(Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
                String documentId;
                if(isExternalStorageDocument(uri)) {
                    documentId = DocumentsContract.getDocumentId(uri);
                    // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                    // "DCIM/a.jpg", giving the external storage root plus "/DCIM/a.jpg"; ids for
                    // other volumes leave path null.
                    String[] parts = documentId.split(":", -1);
                    String type = parts[0];
                    if("primary".equalsIgnoreCase(type)) {
                        path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                    }
                } else if(isDownloadsDocument(uri)) {
                    documentId = DocumentsContract.getDocumentId(uri);
                    // The downloads document id must parse as a long, otherwise
                    // path is left null.
                    try {
                        path = getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if("file".equalsIgnoreCase(scheme)) {
            // A file URI already holds the path, so it is used as is.
            path = uri.getPath();
        }

        return path;
    }

    /**
     * 查询 _data 列得到文件路径
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read; no cursor or an empty result falls through to null.
            if(cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // Any query failure, such as a missing _data column, is swallowed and also gives null.
            e.printStackTrace();
        } finally {
            if(cursor != null) {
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
     * Creates targetDir when it is missing. The archive is named after the source plus ".zip" and
     * an existing file of that name is overwritten. Returns null on null arguments, when the
     * directory cannot be made, or on an IOException.
     */
    public static File compressFiles(File source, File targetDir) {
        if(source != null && targetDir != null && (targetDir.exists() || targetDir.mkdirs())) {
            File zipFile = new File(targetDir, source.getName() + ".zip");
            ZipOutputStream zipStream = null;

            try {
                zipStream = new ZipOutputStream(new FileOutputStream(zipFile));
                // Passing the source's parent as basePath makes entry names start at the source's
                // own name.
                addFileToZip(source, source.getParent(), zipStream);
                // The finally block closes the stream before the caller gets the file, so the
                // archive is complete once returned.
                return zipFile;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                CloseUtil.close(zipStream);
            }
        }

        return null;
    }

    /**
     * 递归写入压缩包, 条目名为去掉 basePath 前缀后的路径
     */
    private static void addFileToZip(File file, String basePath, ZipOutputStream zipStream) throws IOException {
        // Missing files are skipped without error.
        if(file.exists()) {
            int read;
            // A directory adds no entry of its own, so empty directories do not appear in the
            // archive.
            if(file.isDirectory()) {
                File[] children = file.listFiles();
                int count = children.length;

                for(int i = 0; i < count; ++i) {
                    File child = children[i];
                    addFileToZip(child, basePath, zipStream);
                }
            } else {
                FileInputStream input = new FileInputStream(file);
                byte[] buffer = new byte[4096];
                // For basePath "/a/b" and file "/a/b/docs/x.txt" the entry is "/docs/x.txt".
                // Pattern.quote stops characters in the path acting as regex syntax.
                ZipEntry entry = new ZipEntry(file.getPath().replaceFirst(Pattern.quote(basePath), ""));
                // The entry must be opened before its bytes are written, and closed at end of
                // stream before the next one starts.
                zipStream.putNextEntry(entry);

                try {
                    while(true) {
                        read = input.read(buffer);
                        if(read <= -1) {
                            zipStream.closeEntry();
                            zipStream.flush();
                            break;
                        }

                        zipStream.write(buffer, 0, read);
                    }
                } finally {
                    CloseUtil.close(input);
                }

            }
        }
    }
}
