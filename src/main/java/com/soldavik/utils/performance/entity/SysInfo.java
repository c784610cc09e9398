package com.soldavik.utils.performance.entity;

/**
 * 性能上报：运行状态
 */
public class SysInfo {

    /** 栈顶页面 */
    private String activity;
    /** CPU 占用百分比 */
    private String cpuInfo;
    /** 内存占用百分比 */
    private String memInfo;
    private String fps;
    /** 毫秒时间戳 */
    private String timeStamp;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCpuInfo() {
        return cpuInfo;
    }

    public void setCpuInfo(String cpuInfo) {
        this.cpuInfo = cpuInfo;
    }

    public String getMemInfo() {
        return memInfo;
    }

    public void setMemInfo(String memInfo) {
        this.memInfo = memInfo;
    }

    public String getFps() {
        return fps;
    }

    public void setFps(String fps) {
        this.fps = fps;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
