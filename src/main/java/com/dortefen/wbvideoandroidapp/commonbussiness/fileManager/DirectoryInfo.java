package com.dortefen.wbvideoandroidapp.commonbussiness.fileManager;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * One media folder of the picker: its bucket id and name, a cover and the files found in it.
 * Two entries with the same id are the same folder, so the gallery scan can join the rows of one
 * bucket with contains/indexOf.
 */
public class DirectoryInfo {
    private String id;
    private String name;
    private String coverPath;
    private long dateAdded;
    private final ArrayList<FileInfo> fileInfos = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public ArrayList<FileInfo> getFileInfos() {
        return fileInfos;
    }

    public void addFile(FileInfo fileInfo) {
        fileInfos.add(fileInfo);
    }

    /**
     * Path of the first file added, or null for an empty folder.
     */
    public String getFirstFilePath() {
        return fileInfos.isEmpty() ? null : fileInfos.get(0).getFilePath();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DirectoryInfo)) {
            return false;
        }
        return TextUtils.equals(id, ((DirectoryInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
