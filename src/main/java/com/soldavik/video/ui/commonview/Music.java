/*
 * Stores one music entry as a mutable record: name, color, cover path and cover view, two paths, a
 * download flag with its path, and a start point. Every field is public, and each getter or setter
 * only reads or assigns its field, with no checks.
 */
package com.soldavik.video.ui.commonview;

import android.widget.ImageView;

/**
 * 音乐信息
 */

public class Music {


    public String getPathname() {
        return pathname;
    }

    public void setPathname(String pathname) {
        this.pathname = pathname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String name;
    public int color;
    public String coverpath;
    public  String pathname;
    public String path;
    /**
     * Starts false, so an entry counts as not downloaded until setIsdowmload(true) is called.
     */
    public boolean isdowmload = false;

    public boolean isIsdowmload() {
        return isdowmload;
    }

    public void setIsdowmload(boolean isdowmload) {
        this.isdowmload = isdowmload;
    }

    public String getDowmloadpath() {
        return dowmloadpath;
    }

    public void setDowmloadpath(String dowmloadpath) {
        this.dowmloadpath = dowmloadpath;
    }

    public String dowmloadpath;
    /**
     * Holds a view reference inside the record, so the view stays reachable for as long as this
     * object does.
     */
    public ImageView coverView;

    public String getCoverpath() {
        return coverpath;
    }

    public void setCoverpath(String coverpath) {
        this.coverpath = coverpath;
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public void setCoverView(ImageView coverView) {
        this.coverView = coverView;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
    /**
     * Defaults to 0; the class applies no unit or range to it.
     */
    public long startPoint=0;

    public long getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(long startPoint) {
        this.startPoint = startPoint;
    }
}
