package com.utils.audio;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

/**
 * 录音文件的存放：应用私有目录下的 audio 目录，每次录音一个新文件（record_时间.后缀）
 */
public class FileRepositoryImpl {

    /** 剩余空间少于 10MB 时不录 */
    private static final long MIN_AVAILABLE_SPACE = 10L * 1024 * 1024;
    private static FileRepositoryImpl instance;
    private final File recordDir;

    private FileRepositoryImpl(Context context) {
        File base = context.getExternalFilesDir(null);
        recordDir = new File(base != null ? base : context.getFilesDir(), "audio");
    }

    public static synchronized FileRepositoryImpl getInstance(Context context) {
        if (instance == null) {
            instance = new FileRepositoryImpl(context.getApplicationContext());
        }
        return instance;
    }

    public boolean hasAvailableSpace(Context context) {
        File dir = recordDir.exists() ? recordDir : recordDir.getParentFile();
        if (dir == null || !dir.exists()) {
            return false;
        }
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBytes() > MIN_AVAILABLE_SPACE;
    }

    /** 新建一个空的录音文件，失败返回 null */
    public File provideRecordFile(AudioOutputFormat format) {
        if (!recordDir.exists() && !recordDir.mkdirs()) {
            return null;
        }
        String suffix = format == AudioOutputFormat.AudioOutputFormatAmr ? ".amr" : ".m4a";
        File file = new File(recordDir, "record_" + System.currentTimeMillis() + suffix);
        try {
            return file.createNewFile() || file.exists() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
