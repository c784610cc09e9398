/*
 * Builds request URLs from the base address given by URLConstants, appending the live channels
 * path and, when the test server flag is set, a test query.
 */
package com.soldavik.live.utils;

import com.zenvelor.pushrequest.http.ApplicationConfig;
import com.zenvelor.pushrequest.http.URLConstants;

public class HttpURLConstants {

    private static final String LIVE_STATUS_URL = "/live/channels";
    private static final String TEST_FLAG = "?test=1";

    public static final String getUrl() {
        return URLConstants.getUrl();
    }

    public static final String getLiveStatusUrl() {
       return ApplicationConfig.TEST_SERVER_FLAG?(URLConstants.getUrl()+LIVE_STATUS_URL+TEST_FLAG):(URLConstants.getUrl()+LIVE_STATUS_URL);
    }

}
