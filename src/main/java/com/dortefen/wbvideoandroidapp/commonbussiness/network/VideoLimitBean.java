/*
 * Holds the response of the publish-limit configuration request: a data object whose six limits
 * all arrive as strings. VideoLimitUtil.initVideoLimit reads them, treats null or empty as keeping
 * the current value, and parses the rest into numbers.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network;

import java.io.Serializable;

public  class VideoLimitBean implements Serializable{

    /**
     * Null when the response carries no data, in which case VideoLimitUtil keeps every current
     * limit.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }
    /**
     * videoTimeLimit is in seconds and is multiplied by 1000 by VideoLimitUtil. The lateral and
     * longitudinal limits become maximum width and height, videoSize becomes SINGLE_MAX_SIZE, and
     * everydayLimit and totalityLimit become the daily and total upload counts.
     */
    public static  class DataDTO {

        private String videoTimeLimit;
        private String videoLateralResolutionLimit;
        private String videoLongitudinalResolutionLimit;
        private String videoSize;
        private String everydayLimit;
        private String totalityLimit;

        public String getVideoTimeLimit() {
            return videoTimeLimit;
        }

        public void setVideoTimeLimit(String videoTimeLimit) {
            this.videoTimeLimit = videoTimeLimit;
        }

        public String getVideoLateralResolutionLimit() {
            return videoLateralResolutionLimit;
        }

        public void setVideoLateralResolutionLimit(String videoLateralResolutionLimit) {
            this.videoLateralResolutionLimit = videoLateralResolutionLimit;
        }

        public String getVideoLongitudinalResolutionLimit() {
            return videoLongitudinalResolutionLimit;
        }

        public void setVideoLongitudinalResolutionLimit(String videoLongitudinalResolutionLimit) {
            this.videoLongitudinalResolutionLimit = videoLongitudinalResolutionLimit;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public String getEverydayLimit() {
            return everydayLimit;
        }

        public void setEverydayLimit(String everydayLimit) {
            this.everydayLimit = everydayLimit;
        }

        public String getTotalityLimit() {
            return totalityLimit;
        }

        public void setTotalityLimit(String totalityLimit) {
            this.totalityLimit = totalityLimit;
        }
    }
}
