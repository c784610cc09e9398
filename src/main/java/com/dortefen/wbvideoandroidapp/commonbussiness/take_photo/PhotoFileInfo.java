/*
 * Keeps the list of picked photo files in one shared instance reached through getInstance, along
 * with minimum and maximum counts and the image and video type values. The count is not stored but
 * read from the list size, so adding or removing entries changes it at once.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.take_photo;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;

import java.util.ArrayList;

public class PhotoFileInfo {

    private static PhotoFileInfo mPhotoFile;
    /**
     * Both limits start at 0 and are only stored here; nothing in this class checks the list size
     * against them.
     */
    public int mMaxPhotoNumber = 0;
    public int mMinPhotoNumber = 0;
    /**
     * An int field, so it starts at 0, while imageType starts at 1.
     */
    public int videoType ;
    public int imageType = 1;
    public ArrayList<FileInfo> mFileInfoList =  new ArrayList<>();

    public PhotoFileInfo() {

    }
    public int getMaxPhotoNumber() {
        return mMaxPhotoNumber;
    }

    public void setMaxPhotoNumber(int maxPhotoNumber) {
        mMaxPhotoNumber = maxPhotoNumber;
    }

    public int getMinPhotoNumber() {
        return mMinPhotoNumber;
    }

    public void setMinPhotoNumber(int minPhotoNumber) {
        mMinPhotoNumber = minPhotoNumber;
    }

    public void setPhotoNumber(int photoNumber) {
    }
    public int getPhotoNumber() {
        return mFileInfoList.size();
    }
    /**
     * Returns the list itself, so changes the caller makes show up in the shared instance.
     */
    public ArrayList<FileInfo> getmFileInfoList() {
        return mFileInfoList;
    }
    public static PhotoFileInfo getInstance(){
        // Checked again inside the lock, so two threads racing here create only one instance.
        if(mPhotoFile==null){
            synchronized( PhotoFileInfo.class){
                if(mPhotoFile==null){
                    mPhotoFile = new PhotoFileInfo();
                }
            }
        }
        return mPhotoFile;
    }
    public void addPhotoFileInfo(FileInfo fileInfo) {
        mFileInfoList.add(fileInfo);
    }
    public void deletePhotoFileInfo(FileInfo fileInfo) {
        // Removes the first entry equal to the argument; an entry that is not there leaves the
        // list unchanged.
        mFileInfoList.remove(fileInfo);
    }
    public void removeAll(){
        mFileInfoList.clear();
    }
    public int getImageType() {
        return  imageType;
    }
    public void setType(int type) {
        imageType = type;
    }

    public int getVideoType() {
        return  videoType;
    }
    public void setVideoType(int type) {
        videoType = type;
    }

}
