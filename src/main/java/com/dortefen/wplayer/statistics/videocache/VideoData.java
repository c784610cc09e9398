package com.dortefen.wplayer.statistics.videocache;

/**
 * 一次取代理地址的结果：原地址、代理地址，命中本地缓存时的文件
 */
public class VideoData {

    private boolean userCache;
    private String originalUrl;
    private String proxyUrl;
    private String filePath;
    private String fileUri;
    /**
     * -1 unknown, 1 served from a fully cached local file.
     */
    private int hasLocalCacheFlag = -1;
    private int bufferType = 2;

    public void setUserCache(boolean userCache) {
        this.userCache = userCache;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public void setProxyUrl(String proxyUrl) {
        this.proxyUrl = proxyUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public int getHasLocalCacheFlag() {
        return hasLocalCacheFlag;
    }

    public void setHasLocalCacheFlag(boolean hasLocalCache) {
        this.hasLocalCacheFlag = hasLocalCache ? 1 : 0;
    }

    public int getBufferType() {
        return bufferType;
    }

    @Override
    public String toString() {
        return "VideoData{userCache=" + userCache + ", originalUrl='" + originalUrl + "', proxyUrl='" + proxyUrl
                + "', filePath='" + filePath + "', hasLocalCacheFlag=" + hasLocalCacheFlag + '}';
    }
}
