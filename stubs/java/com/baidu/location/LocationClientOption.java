/* Stand-in for the location SDK's request options (the SDK is not served by any registry). The stand-in
 * locates once a start() and always answers in its one coordinate system, so the mode, coordinate type,
 * scan span, GPS switch and the extras asked for (place description, nearby places, direction) are kept
 * but change nothing. */
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean openGps;
    boolean needLocationDescribe;
    boolean needLocationPoiList;
    boolean needDeviceDirect;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
        this.needLocationPoiList = needLocationPoiList;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
