/*
 * Holds the located city's scope, display city id and name; only getters exist, so no code here
 * assigns them.
 */
package com.soldavik.bean;

/**
 * Function:定位城市数据
 */
public class CityLocalData {

    private data data;

    public data getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance belongs to a CityLocalData.
     */
    public class data {

        private String scope;
        private String dispCityId;
        private String cityName;

        public String getScope() {
            return scope;
        }


        public String getDispCityId() {
            return dispCityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
