/*
 * Reads local video, image and audio files from the Android MediaStore and turns each row into a
 * FileInfo, or groups image rows into DirectoryInfo buckets. One shared instance comes from
 * getInstance and must get a Context through init before any query, because the content resolver
 * is taken from it. getFileInfoList picks one of three private readers by the parameter's load
 * type. Each reader builds a newest-first sort clause with optional paging and filters by MIME
 * type, duration or size in the query. While walking the cursor it drops unreadable or empty files
 * and names with the wrong suffix. Exceptions inside a reader are logged, and the rows gathered so
 * far are returned.
 */
package com.example.zenvelor.selectview;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.example.zenvelor.SelectMediaPresenter;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.DirectoryInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 多媒体文件的选择器
 */

public class MediaSelector {
    
    /**
     * Equals the position at which getImageDirInfoList inserts its all-images entry, ahead of the
     * per-bucket entries.
     */
    public static final int INDEX_ALL_PHOTOS = 0;
    private static final String TAG = "Selector";
   
    /**
     * Set only by init; while it is still null, getFileInfoList logs and returns an empty list.
     */
    private ContentResolver mContentResolver;
    private Context mContext;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly constructed instance.
     */
    public static volatile MediaSelector mSelector; 
    /**
     * Joined to the type clause only when minSize is greater than zero; rows whose size is null
     * also pass, so unknown sizes are not filtered out.
     */
    private static final String SELECTION_IMAGE_SIZE = MediaStore.MediaColumns.SIZE + " > ? or "
            + MediaStore.MediaColumns.SIZE + " is null";                
    /**
     * Three MIME placeholders, filled by the image readers with image/jpeg, image/png and
     * image/webp in that order.
     */
    private static final String SELECTION_IMAGE_TYPE = MediaStore.Images.Media.MIME_TYPE + "=?"
            + " or " + MediaStore.Images.Media.MIME_TYPE + "=?" + " or "
            + MediaStore.Images.Media.MIME_TYPE + "=? ";
    /**
     * Matches one MIME type and a minimum duration; getVideoFileInfoList binds these to
     * "video/mp4" and "200".
     */
    private static final String SELECTION_VIDEO_SIZE = MediaStore.Images.Media.MIME_TYPE + "=? and "
            + MediaStore.Video.Media.DURATION + ">=?";                
    private static final String SELECTION_AUDIO_SIZE = MediaStore.Images.Media.MIME_TYPE + "=? and "
            + MediaStore.Audio.Media.DURATION + ">=?";       
    // 视频文件检索涉及到的字段
    private String[] mediaVideoColumns = { MediaStore.Video.Thumbnails._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,};
    
    /**
     * Includes bucket id, bucket name and date added so that getImageDirInfoList can group rows;
     * every getColumnIndexOrThrow call must name a column in this projection or it throws, which
     * ends the read.
     */
    private String[] mediaImagesColumns = { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE,};
    
    
    /**
     * Projection for the audio query; the audio reader reads path, display name, duration,
     * modified date and size from it.
     */
    private String[] mediaAudioColumns = { MediaStore.Video.Thumbnails._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.SIZE };

    /**
     * Private so that instances come only from getInstance.
     */
    private MediaSelector() {
    }

    /**
     * The lock is taken only while no instance exists; the second null check inside it stops two
     * racing threads from each creating one.
     */
    public static MediaSelector getInstance() {
        if ( mSelector == null) {
            synchronized (MediaSelector.class) {
                if (mSelector == null) {
                    mSelector = new MediaSelector();
                }
            }
        }
        return mSelector;
    } 

    /**
     * 初始化
     */
    public void init(Context context) {
        // Keeping the application context rather than the given one keeps this long-lived
        // singleton from holding a shorter-lived Context such as an Activity.
        mContext = context.getApplicationContext();
        mContentResolver = context.getApplicationContext().getContentResolver();
    }

    /**
        * 从数据库中获取某个特定类型的文件列表
        *
        * @param parameter selector传递的参数
        * @return ArrayList<FileInfo> 指定类型的文件列表（如无，为空列表）
        */
    public ArrayList<FileInfo> getFileInfoList(SelectMediaPresenter.MediaSelectorParameter parameter) {   
        // Returned unchanged on either early exit and when loadType is anything other than 0, 1 or
        // 2.
        ArrayList<FileInfo> list = new ArrayList<>();
        if (parameter == null) {
            Log.e(TAG, "传递参数为null");
            return list;
        }
        if (mContentResolver == null) {
            Log.e(TAG, "读取本地文件失败，ContentResolver为null");
            return list;
        }
        // 根据文件类型（0 视频，1 图片，2 音频），获取指定类型的文件数据
        if (parameter.loadType == 0) {
            list = getVideoFileInfoList(parameter);
        } else if (parameter.loadType == 1) {
            list = getImageFileInfoList(parameter);
        } else if (parameter.loadType == 2) {
            list = getAudioFileInfoList(parameter);
        }
        return list;
    }

    /**
     * 从媒体数据库中获取所有的音频列表*
     * 
     */
    private ArrayList<FileInfo> getAudioFileInfoList(SelectMediaPresenter.MediaSelectorParameter parameter) {

        ArrayList<FileInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String orderBy = "";
            int loadNumber = parameter.loadNumber;
            int loadOffset = parameter.loadOffset;
            // Paging is appended to the sort string because the query has no separate limit
            // argument; loadNumber 20 and loadOffset 40 give "date_modified  desc LIMIT  20 OFFSET
            // 40", the 41st to 60th newest rows. With loadNumber zero or below, every row is
            // returned and the offset is ignored.
            if (loadNumber > 0) {
                // 按照修改时间降序排列
                orderBy = android.provider.MediaStore.Files.FileColumns.DATE_MODIFIED + "  desc" + " LIMIT  " + loadNumber + " OFFSET " + loadOffset;

            } else {
                orderBy = android.provider.MediaStore.Files.FileColumns.DATE_MODIFIED + "  desc";

            }
            // No selection is passed, so every audio row comes back and all filtering happens in
            // the loop below.
            cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaAudioColumns, null,
                    null, orderBy);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        FileInfo audioFileInfo = new FileInfo();
                        audioFileInfo.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        // If the DATA column is null, new File throws NullPointerException; the
                        // catch below logs it and the rows added before it are returned.
                        File f = new File(audioFileInfo.getFilePath());

                        // 文件无效，直接忽略
                        if (!f.canRead() || f.length() == 0) {
                            // Inside do-while, continue jumps to the moveToNext condition, so a
                            // skipped row still advances the cursor.
                            continue;
                        }
                        audioFileInfo.setFileName(cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
                      long value = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        long tt = 0L;
                        // A negative stored duration is clamped to 0.
                        if (value >= 0) {
                             tt = value;
                        }
                        audioFileInfo.setDuration(tt);
                        audioFileInfo.setType(parameter.loadType);
                        audioFileInfo.setModifyDate(cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)));
                        // Size is kept as the string the cursor returns, not parsed.
                        audioFileInfo.setFileSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
                        // 根据文件后缀过滤部分音频
                        if (audioFileInfo.getFileName() != null
                                && (audioFileInfo.getFileName().endsWith(".mp3") || audioFileInfo.getFileName().endsWith(
                                        ".MP3"))) {
                            // Only names ending exactly in ".mp3" or ".MP3" reach here; a
                            // mixed-case suffix such as ".Mp3" is dropped.
                            list.add(audioFileInfo);
                        }
                        // Logs every readable row, including those the suffix check just rejected.
                        Log.d(TAG, "audioFileInfo = " + audioFileInfo.toString());
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // The exception stops the loop, so the returned list holds only the rows collected
            // before the failure.
            Log.e(TAG, "读取音频文件失败：" + e.toString());
        } finally {
            if (cursor != null) {
                // Closing in finally frees the cursor on success, early return paths and
                // exceptions alike.
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 从媒体数据库中获取所有的视频列表（排除过小的与无效文件外）
     *
     */
    private ArrayList<FileInfo> getVideoFileInfoList(SelectMediaPresenter.MediaSelectorParameter parameter) {
        ArrayList<FileInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String orderBy = "";
            int loadNumber = parameter.loadNumber;
            int loadOffset = parameter.loadOffset;

            if (loadNumber > 0) {
                // 按照修改时间降序排列
                orderBy = MediaStore.Video.VideoColumns.DATE_MODIFIED + "  desc" + " LIMIT  " + loadNumber + " OFFSET " + loadOffset;

            } else {
                orderBy = MediaStore.Video.VideoColumns.DATE_MODIFIED + "  desc";

            }
            String selection = SELECTION_VIDEO_SIZE;
            // Only video/mp4 rows lasting at least 200 in the MediaStore duration column pass the
            // query.
            String[] selectionArgs={"video/mp4","200"};
            cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaVideoColumns, selection,
                    selectionArgs, orderBy);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        FileInfo VideoFileInfo = new FileInfo();
                        VideoFileInfo.setOnline(false);
                        VideoFileInfo.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        File f = new File(VideoFileInfo.getFilePath());

                        // 文件无效，直接忽略
                        if (!f.canRead() || f.length() == 0) {
                            continue;
                        }
                        VideoFileInfo.setFileName(cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                        // Duration is read as a string and parsed; a null or non-numeric value
                        // throws NumberFormatException, which the catch below logs before the rows
                        // gathered so far are returned.
                        long value = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                        long tt = 0L;
                        if (value >= 0) {
                            tt = value;
                        }
                        
                        VideoFileInfo.setDuration(tt);
                        VideoFileInfo.setType(parameter.loadType);
                        VideoFileInfo.setModifyDate(cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)));
                        VideoFileInfo.setFileSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                        int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                        VideoFileInfo.setWidth(width);
                        int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
                        VideoFileInfo.setHeight(height);
                        // Aspect is width over height as a float, e.g. 1920 by 1080 gives about
                        // 1.78.
                        VideoFileInfo.setAspect((float) width / height);
                        if (VideoFileInfo.getFileName() != null
                                && (VideoFileInfo.getFileName().endsWith(".mp4") || VideoFileInfo.getFileName()
                                        .endsWith(".MP4"))) { // 后缀是否符合条件
                            // Only names ending exactly in ".mp4" or ".MP4" are kept, on top of
                            // the MIME check in the query.
                            list.add(VideoFileInfo);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "读取视频文件失败：" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 从媒体数据库中获取所有的图片列表（排除过小的与无效文件外）
     *
     */
    private ArrayList<FileInfo> getImageFileInfoList(SelectMediaPresenter.MediaSelectorParameter parameter) {
        ArrayList<FileInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String orderBy = "";
            int loadNumber = parameter.loadNumber;
            int loadOffset = parameter.loadOffset;
            int minSize = parameter.minSize;

            if (loadNumber > 0) {
                // 按照修改时间降序排列
                orderBy = MediaStore.Images.ImageColumns.DATE_MODIFIED + "  desc" + " LIMIT  " + loadNumber + " OFFSET " + loadOffset;

            } else {
                orderBy = MediaStore.Images.ImageColumns.DATE_MODIFIED + "  desc";

            }
            String selection;
            String[] selectionArgs;
            if (minSize > 0) {
                // The parentheses are needed because SQL "and" binds tighter than "or"; without
                // them the size test would attach only to the last MIME alternative.
                selection = "(" + SELECTION_IMAGE_TYPE + ") and " + "(" + SELECTION_IMAGE_SIZE + ")";
                // With minSize 10240 the four arguments fill the three MIME placeholders and then
                // the size placeholder, admitting jpeg, png or webp rows larger than 10240 or with
                // no size.
                selectionArgs = new String[]{"image/jpeg","image/png","image/webp", String.valueOf(minSize)};
            } else {
                selection = SELECTION_IMAGE_TYPE;
                selectionArgs = new String[]{"image/jpeg","image/png","image/webp"};
            }
            cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaImagesColumns, selection,
                    selectionArgs, orderBy);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        FileInfo imageFileInfo = new FileInfo();
                        imageFileInfo.setOnline(false);
                        imageFileInfo.setFilePath(cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        File f = new File(imageFileInfo.getFilePath());

                        // 文件无效，直接忽略
                        if (!f.canRead() || f.length() == 0) {
                            continue;
                        }
                        imageFileInfo.setModifyDate(cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)));
                        imageFileInfo.setFileSize(cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                        imageFileInfo.setType(parameter.loadType);
                        imageFileInfo.setFileName(cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)));
                        // Some rows carry the full path as their display name; then only the part
                        // after the last slash is kept, so the suffix check below tests the real
                        // file name.
                        if (imageFileInfo.getFileName() != null && imageFileInfo.getFilePath() != null && imageFileInfo.getFileName().equals(imageFileInfo.getFilePath())){
                            imageFileInfo.setFileName(getFileName(imageFileInfo.getFileName()));
                        }
                        // The suffix check ignores case, so files admitted by MIME type and named
                        // ".JPG" or ".PNG" are kept too.
                        if (imageFileInfo.getFileName() != null
                                && (imageFileInfo.getFileName().toLowerCase(Locale.ROOT).endsWith(".jpg")
                                        || imageFileInfo.getFileName().toLowerCase(Locale.ROOT).endsWith(".jpeg")
                                        || imageFileInfo.getFileName().toLowerCase(Locale.ROOT).endsWith(".png")
                                        || imageFileInfo.getFileName().toLowerCase(Locale.ROOT).endsWith(".webp"))) {
                            list.add(imageFileInfo);
                        }
                        // Logs every readable row, whether or not the suffix check admitted it.
                        Log.d(TAG, "imageFileInfo = " + imageFileInfo.toString());
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "读取图片文件失败：" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
    /*
    * description：获取所有DirectoryInfo
    * @param [parameter]
    * @return java.util.ArrayList<DirectoryInfo>
    */
    public ArrayList<DirectoryInfo> getImageDirInfoList(SelectMediaPresenter.MediaSelectorParameter parameter) {
        ArrayList<DirectoryInfo> dirInfoList = new ArrayList<>();
        Cursor cursor = null;
        // A null resolver or parameter throws NullPointerException inside this try; it is logged
        // and an empty list is returned.
        try {
            String orderBy = "";
            int loadNumber = parameter.loadNumber;
            int loadOffset = parameter.loadOffset;
            int minSize = parameter.minSize;

            if (loadNumber > 0) {
                // 按照修改时间降序排列
                orderBy = MediaStore.Images.ImageColumns.DATE_MODIFIED + "  desc" + " LIMIT  " + loadNumber + " OFFSET " + loadOffset;
            } else {
                orderBy = MediaStore.Images.ImageColumns.DATE_MODIFIED + "  desc";
            }
            String selection;
            String[] selectionArgs;
            if (minSize > 0) {
                selection = "(" + SELECTION_IMAGE_TYPE + ") and " + "(" + SELECTION_IMAGE_SIZE + ")";
                selectionArgs = new String[]{"image/jpeg","image/png","image/webp", String.valueOf(minSize)};
            } else {
                selection = SELECTION_IMAGE_TYPE;
                selectionArgs = new String[]{"image/jpeg","image/png","image/webp"};
            }
            cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaImagesColumns, selection,
                    selectionArgs, orderBy);   //图片信息都在这里面
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    DirectoryInfo dirInfo;
                    //下面构造第一项的信息
                    DirectoryInfo first = new DirectoryInfo();
                    first.setName("所有图片");
                    first.setId("ALL");
                    do {
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                        String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        String thumbnailPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        // A new DirectoryInfo is built for every row and serves as the lookup key
                        // against entries already collected.
                        dirInfo = new DirectoryInfo();
                        dirInfo.setId(bucketId);
                        dirInfo.setName(bucketName);
                        // 构造FileInfo对象
                        FileInfo imageFileInfo = new FileInfo();
                        imageFileInfo.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        File f = new File(imageFileInfo.getFilePath());

                        // 文件无效，直接忽略
                        if (!f.canRead() || f.length() == 0) {
                            // The skip happens before the bucket lookup, so an unreadable row
                            // never creates a bucket or sets its cover.
                            continue;
                        }
                        imageFileInfo.setModifyDate(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)));
                        imageFileInfo.setFileSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                        // Type 1 is the value getFileInfoList uses to choose images.
                        imageFileInfo.setType(1);
                        imageFileInfo.setDuration(3000L);
                        imageFileInfo.setFileName(cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)));
                        if (imageFileInfo.getFileName() != null && imageFileInfo.getFilePath() != null && imageFileInfo.getFileName().equals(imageFileInfo.getFilePath())){
                            imageFileInfo.setFileName(getFileName(imageFileInfo.getFileName()));
                        }
                        // contains and indexOf compare with DirectoryInfo.equals, so whether a
                        // later row of the same bucket finds the earlier entry depends on how that
                        // equals treats the id and name set above.
                        if (!dirInfoList.contains(dirInfo)) {
                            // Rows arrive newest first, so a bucket's cover and date added come
                            // from its most recently modified readable image.
                            dirInfo.setCoverPath(thumbnailPath);        //是该文件夹的话也就是设置封面
                            if (imageFileInfo.getFileName() != null
                                    && (imageFileInfo.getFileName().toLowerCase(Locale.ROOT).endsWith(".jpg")
                                    || imageFileInfo.getFileName().toLowerCase(Locale.ROOT).endsWith(".jpeg")
                                    || imageFileInfo.getFileName().toLowerCase(Locale.ROOT).endsWith(".png")
                                    || imageFileInfo.getFileName().toLowerCase(Locale.ROOT).endsWith(".webp"))) {
                                // The suffix check runs only for the row that opens a bucket; a
                                // first row with another suffix still creates the bucket, but
                                // without that file.
                                dirInfo.addFile(imageFileInfo);  //对每一个DirInfo添加文件info
                            }
                            dirInfo.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)));
                            dirInfoList.add(dirInfo);       //每有一个文件夹就是一个Dir
                        }else{
                            // Later rows of an existing bucket are added without the suffix check.
                            dirInfoList.get(dirInfoList.indexOf(dirInfo)).addFile(imageFileInfo);
                        }
                        // Every readable row, whatever its suffix, also goes into the all-images
                        // entry.
                        first.addFile(imageFileInfo);
                    } while (cursor.moveToNext());
                    // The cover is set only when the entry holds at least one file, so an
                    // all-images entry with no readable files has no cover.
                    if (first.getFileInfos().size() > 0){
                        first.setCoverPath(first.getFirstFilePath());
                    }
                    // If the cursor had no rows, moveToFirst failed and no all-images entry is
                    // added, so the list is empty.
                    dirInfoList.add(0,first);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "读取图片文件失败：" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dirInfoList;

    }

    public String getFileName(String path){
        // For "/sdcard/DCIM/a.jpg" the last slash gives "a.jpg"; a path with no slash returns
        // null, and the image readers then drop that file at the suffix check.
        int index = path.lastIndexOf("/");
        int length = path.length();
        if (index != -1 && length != -1) {
            String fileName = path.substring(index + 1, length);
            return fileName;
        }else{
            return  null;
        }
    }

    /**
     * 获取视频文件的时长数据
     *
     */
    private long getVideoDuration(MediaMetadataRetriever mmr, String path) {
        // Returns 0 when the retriever is null, the path is null or empty, or reading the metadata
        // fails.
        long duration = 0;
        if (mmr != null && !TextUtils.isEmpty(path)) {
            try {
                // The retriever is supplied by the caller and is not released here, so the caller
                // owns its lifetime.
                mmr.setDataSource(path);
                String duration_s = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Long.parseLong(duration_s);
            } catch (Exception e) {
                Log.e(TAG, "读取视频时长错误: " + e.toString());
            }
        }
        return duration;
    }

}
