/*
 * Holds the metadata of one media file and can be passed between Android components as a
 * Parcelable. The metadata covers path, name, size, dimensions, duration, codec ids, selection
 * state and load progress. The Parcel constructor and writeToParcel form a pair that must read and
 * write the same fields in the same order and with the same types. CREATOR is the entry point
 * Android uses to rebuild instances from a Parcel. compareTo orders instances by aspect, larger
 * values first.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.fileManager;

import android.os.Parcel;
import android.os.Parcelable;

public class FileInfo implements Parcelable, Comparable<FileInfo> {

    private int type;
    private String fileId;
    private String filePath;
    private String fileName;
    private String fileSize;
    private String fileIcon;
    private long modifyDate;
    /**
     * Starts false and goes through the parcel as a byte, 1 for true and 0 for false.
     */
    private boolean isSelected = false;
    private long selectStamp;
    private long duration;
    private int orientation;
    private int videoCodecId;
    private int audioCodecId;
    private int width;
    private int height;
    private float aspect;
    private boolean isOnline = false;
    /**
     * Volatile so that a write on one thread is seen by reads on another without locking. It
     * starts at -1, and that value is kept as is when parcelled.
     */
    private volatile int progress = -1;
    private String sourceType;


    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public float getAspect() {
        return aspect;
    }

    public void setAspect(float aspect) {
        this.aspect = aspect;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int audioWidth) {
        this.width = audioWidth;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int audioHeight) {
        this.height = audioHeight;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSelectStamp() {
        return selectStamp;
    }

    public void setSelectStamp(long selectStamp) {
        this.selectStamp = selectStamp;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setVideoCodec(int videoCodec) {
        this.videoCodecId = videoCodec;
    }

    public int getVideoCodecId() {
        return this.videoCodecId;
    }

    public void setAudioCodec(int audioCodec) {
        this.audioCodecId = audioCodec;
    }

    public int getAudioCodecId() {
        return this.audioCodecId;
    }

    /**
     * Leaves every field at its default: strings null, numbers 0, isSelected and isOnline false,
     * and progress -1.
     */
    public FileInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a read on one side only shifts every later value into the wrong field.
     */
    protected FileInfo(Parcel in) {
        this.type = in.readInt();
        this.fileId = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readString();
        this.modifyDate = in.readLong();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for the flag.
        this.isSelected = in.readByte() != 0;
        this.selectStamp = in.readLong();
        this.duration = in.readLong();
        this.orientation = in.readInt();
        this.videoCodecId = in.readInt();
        this.audioCodecId = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.aspect = in.readFloat();
        this.isOnline = in.readByte() != 0;
        this.progress = in.readInt();
        // fileIcon and sourceType are read last, after progress rather than in declaration order,
        // because writeToParcel writes them in that position.
        this.fileIcon = in.readString();
        this.sourceType = in.readString();
    }

    public String getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getFileIcon() {
        return fileIcon;
    }

    public void setFileIcon(String fileIcon) {
        this.fileIcon = fileIcon;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        // Leaves out fileIcon, isOnline, progress and sourceType, so those fields never appear in
        // log output.
        return "FileInfo{" +
                "type=" + type +
                ", fileId='" + fileId + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", modifyDate=" + modifyDate +
                ", isSelected=" + isSelected +
                ", selectStamp=" + selectStamp +
                ", duration=" + duration +
                ", orientation=" + orientation +
                ", videocodec=" + videoCodecId +
                ", audiocodec=" + audioCodecId +
                ", width=" + width +
                ", heigth=" + height +
                ", aspect=" + aspect +
                '}';
    }

    /**
     * Zero means that no field holds a file descriptor needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added at the same position here and in the Parcel constructor, because
     * the order of the two lists is the only contract between writer and reader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.fileId);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeString(this.fileSize);
        dest.writeLong(this.modifyDate);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeLong(this.selectStamp);
        dest.writeLong(this.duration);
        dest.writeInt(this.orientation);
        dest.writeInt(this.videoCodecId);
        dest.writeInt(this.audioCodecId);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeFloat(this.aspect);
        dest.writeByte((byte) (this.isOnline ? 1 : 0));
        dest.writeInt(this.progress);
        dest.writeString(this.fileIcon);
        dest.writeString(this.sourceType);
    }

    /**
     * Android finds this public static field by name when it unmarshals a FileInfo, for example
     * from an Intent extra or a Bundle.
     */
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    /**
     * The arguments are swapped against natural order, so the sort is descending. With this.aspect
     * 1.5 and o.aspect 0.75, the call returns a negative number and this sorts first. No other
     * field is compared, so two files with equal aspect return 0.
     */
    @Override
    public int compareTo(FileInfo o) {
        return Float.compare(o.aspect, this.aspect);
    }
}
