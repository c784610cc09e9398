package com.dortefen.rn.beidou;

import java.io.File;

/**
 * 下载校验过程中暂存的文件与md5，供上报北斗时使用
 */
public class BeiDouTmpInfo {
    public File file;
    public String md5;
}
