package com.utils;

import android.os.Environment;

import java.io.File;

/**
 * 公共常量
 */
public class Constant {

    /**
     * 编辑后图片的保存目录（以分隔符结尾，后接文件名）
     */
    public static final String IMAGEDIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "soldavik" + File.separator + "image" + File.separator;
}
