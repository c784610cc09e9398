package com.soldavik.utils;

/**
 * 地图工具：两点间的距离（公里）。店铺位置、服务位置在新选的点离原位置超过 6 公里时提示。
 */
public class MapUtils {

    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * 两个经纬度点之间的球面距离，单位公里
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
