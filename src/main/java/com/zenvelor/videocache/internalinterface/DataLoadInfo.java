/*
 * Holds the cache state of one URL as given at construction: the file, cached offset, total size,
 * percentage and the list of cached byte ranges. It has no setters. The cached size is summed from
 * the ranges on each call instead of being stored.
 */
package com.zenvelor.videocache.internalinterface;

import com.zenvelor.videocache.downloadJson.CacheRange;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataLoadInfo {
    private File cacheFile;
    private String url;
    private long cachedOffset;
    private long fileSize;
    private int percentsAvailable;
    /**
     * The constructor replaces this initial list with its argument, which may be null;
     * getCachedSize treats null as nothing cached.
     */
    private List<CacheRange> elementList = new ArrayList<>();

    public DataLoadInfo(File cacheFile, String url, long cachedOffset, long fileSize, int percentsAvailable, List<CacheRange> elementList) {
        this.cacheFile = cacheFile;
        this.url = url;
        this.cachedOffset = cachedOffset;
        this.fileSize = fileSize;
        this.percentsAvailable = percentsAvailable;
        this.elementList = elementList;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    /**
     * Sums end minus start over the ranges, treating each as end-exclusive. For example, ranges
     * 0–100 and 200–250 give 150.
     */
    public long getCachedSize(){
        long size = 0;
        if(elementList != null){
            for(CacheRange element: elementList){
                size += element.end - element.start;
            }
        }
        return size;
    }

    public long getCachedOffset() {
        return cachedOffset;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getPercentsAvailable() {
        return percentsAvailable;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in later size sums.
     */
    public List<CacheRange> getElementList() {
        return elementList;
    }

    public String toString(){
        return "DataLoadInfo{" +
                "cacheFile=" + cacheFile +
                ", url='" + url + '\'' +
                ", cachedSize=" + getCachedSize() +
                ", cachedOffset=" + cachedOffset +
                ", fileSize=" + fileSize +
                ", percentsAvailable=" + percentsAvailable +
                ", elementList=" + elementList +
                '}';
    }
}
