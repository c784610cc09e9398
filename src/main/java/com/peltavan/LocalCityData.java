/*
 * Maps the data part of a local-city response to four strings; the code and message keys in the
 * sample have no field here.
 */
package com.peltavan;

public class LocalCityData {
    /**
     * code : 0
     * data : {"scope":"3","dispCityId":"11100000","cityName":"北京市","subName":""}
     * message : 获取本地城市编码成功
     */

    private Data data;

    /**
     * There is no setter for data, so the field is filled only by code that writes it directly,
     * such as reflection.
     */
    public Data getData() {
        return data;
    }

    /**
     * An inner class, not static, so each Data instance is tied to an enclosing LocalCityData.
     */
    public class Data {
        // scope：获取到城市的大小。 3：旗县
        private String scope;

        // dispCityId：城市编码。
        private String dispCityId;

        // cityName：城市名字。
        private String cityName;

        // subName：旗县名字。
        private String subName;

        public String getScope() {
            return scope;
        }

        public String getDispCityId() {
            return dispCityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setDispCityId(String dispCityId) {
            this.dispCityId = dispCityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }
    }
}
