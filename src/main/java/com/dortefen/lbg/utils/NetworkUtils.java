package com.dortefen.lbg.utils;

/**
 * Addresses of the map core server. Its base is the lbg.mapcore.server system property, else
 * http://localhost:8097.
 */
public class NetworkUtils {

    public static String getBaseUrl() {
        return System.getProperty("lbg.mapcore.server", "http://localhost:8097");
    }

    public static String getAllCityList() {
        return getBaseUrl() + "/mapcore/city/all";
    }
}
