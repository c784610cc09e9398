package com.dortefen.xxzl.common.kolkie.update;

/**
 * 更新计划里的一个文件：相对工作目录的路径、md5 和大小
 */
public class UpdateFile {
    private String file;
    private String md5;
    private long size;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
