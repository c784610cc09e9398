/*
 * Holds one shared list of FileInfo items chosen for joining, reached through getInstance, plus a
 * display mode of scale (MODE_WRAP, the default) or crop (MODE_SCISSOR). A flag tracks whether a
 * mode still has to be chosen: setting a mode clears it, and every removal sets it again.
 * needChoiceDisplayMode asks only while the flag is set and the items differ in aspect. The min
 * and max lookups use FileInfo's natural ordering.
 */
package com.example.wbvideo.utils;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.GalleryJsonManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JointUtil {
    private ArrayList<FileInfo> mJointResouceList;
    private static JointUtil mJointUtil;
    public static  int MODE_WRAP = 1 ; // 缩放
    public static  int MODE_SCISSOR = 0 ; //裁剪

    private boolean shoudleSelectmModel = true;
    private int CURRENT_MODE = MODE_WRAP;

    public JointUtil() {
        if (null == mJointResouceList) {
            mJointResouceList = new ArrayList<>();
        }
    }

    public int getCURRENT_MODE() {
        return CURRENT_MODE;
    }

    public void setCURRENT_MODE(int CURRENT_MODE) {
        shoudleSelectmModel = false;
        this.CURRENT_MODE = CURRENT_MODE;
    }

    /**
     * The null check is repeated inside the lock so that two threads arriving together create only
     * one instance.
     */
    public static JointUtil getInstance() {
        if (mJointUtil == null) {
            synchronized (JointUtil.class) {
                if (mJointUtil == null) {
                    mJointUtil = new JointUtil();
                }
            }
        }
        return mJointUtil;
    }

    public ArrayList<FileInfo> getJointResouceList() {
        return mJointResouceList;
    }

    public FileInfo getJointResouceAt(int position) {
        return mJointResouceList.get(position);
    }

    public int getJointResouceSize() {
        return mJointResouceList.size();
    }

    /**
     * Gives the free slots out of four: 3 items leave 1, and 4 or more leave 0, never a negative
     * number.
     */
    public int getAvailableSize() {
        if (mJointResouceList.size() <= 4) {
            return 4 - mJointResouceList.size();
        } else {
            return 0;
        }
    }
    /**
     * Adding leaves the mode flag as it is; only removal makes the mode choice open again.
     */
    public void addJointResouce(FileInfo item) {
        mJointResouceList.add(item);
    }

    public void addJointResouceList(List<FileInfo> item) {
        mJointResouceList.addAll(item);
    }

    public void removeJointResouce(int position) {
        mJointResouceList.remove(position);
        shoudleSelectmModel = true;
    }

    public void removeAllJointResouce() {
        mJointResouceList.clear();
        shoudleSelectmModel = true;
    }

    /**
     * Any exception while building the JSON returns null instead of propagating.
     */
    public String getmJointJson() {
        try {
            return GalleryJsonManager.generateJson(mJointResouceList, -1);
        } catch (Exception e) {
            return null;
        }
    }

    public String getmJointAJsont(int position) {
        ArrayList<FileInfo> des = new ArrayList<>();
        des.add(mJointResouceList.get(position));
        try {
            return GalleryJsonManager.generateJson(des, -1);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean needChoiceDisplayMode() {
        return shoudleSelectmModel ? hasDifferentSize() : false;
    }

    /**
     * Collections.min and max throw NoSuchElementException when the list is empty.
     */
    public FileInfo getMinAspectFileInfo() {
        return Collections.min(mJointResouceList);
    }

    public FileInfo getMaxAspectFileInfo() {
        return Collections.max(mJointResouceList);
    }
    public FileInfo getNormalAspectFileInfo(){
        return mJointResouceList.get(0);
    }
    /**
     * Uses exact float equality against the first item, so aspects that differ only in the last
     * digit still count as different. An empty list returns false.
     */
    private boolean hasDifferentSize() {
        if(mJointResouceList.size() == 0 ){
            return false;
        }
        float commonAspect = mJointResouceList.get(0).getAspect();
        for (int i = 0; i < mJointResouceList.size(); i++) {
            if (commonAspect != mJointResouceList.get(i).getAspect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the static reference so the next getInstance starts with an empty list and the
     * default mode. Any code still holding the old instance keeps using it.
     */
    public void onDestroy(){
        if(mJointUtil != null){
            mJointUtil = null;
        }
    }
}
