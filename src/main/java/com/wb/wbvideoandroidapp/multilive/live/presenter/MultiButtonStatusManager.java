/*
 * Keeps one shared set of on/off states for the live-room buttons (camera, filter, beauty, flash,
 * mirror), so every caller of getInstance reads and writes the same values; camera and mirror
 * start on, the others off.
 */
package com.wb.wbvideoandroidapp.multilive.live.presenter;

/**
 * 所有button的状态
 */
public class MultiButtonStatusManager {
    private static MultiButtonStatusManager statusManager;

    //关闭/开启 摄像头
    private boolean camera = true;
    //是否开启滤镜
    private boolean filter;
    //是否开启美颜
    private boolean beauty;
    //是否开启闪光灯
    private boolean flash;
    //是否镜像
    private boolean mirror = true;

    /**
     * Creates the instance lazily on the first call; the second null check inside the class lock
     * stops two threads that both saw null from each building one.
     */
    public static MultiButtonStatusManager getInstance() {
        if (statusManager == null) {
            synchronized (MultiButtonStatusManager.class) {
                if (statusManager == null) {
                    statusManager = new MultiButtonStatusManager();
                }
            }
        }
        return statusManager;
    }

    public MultiButtonStatusManager() {
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public boolean isBeauty() {
        return beauty;
    }

    public void setBeauty(boolean beauty) {
        this.beauty = beauty;
    }

    public boolean isFlash() {
        return flash;
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * Restores the same defaults as the field initializers: camera and mirror on, flash, filter
     * and beauty off.
     */
    public void clearALl(){
        camera = true;
        flash = false;
        filter = false;
        mirror = true;
        beauty = false;
    }
}
