/*
 * Picks the login base URL from the code stored by EnvironmentManager. Formal maps to the online
 * address and test maps to the test address. Integration, or any other stored code such as 7, gets
 * the integration address. The singleton keeps no state of its own.
 */
package com.dortefen.lbg.meeting.lib.environment;

public class UrlInfo {

    private static final String EN_ONLINE_URL = "https://app-online.example";
    private static final String EN_INTEG_URL = "https://app-integ.example";
    private static final String EN_TEST_URL = "http://app-test.example";
    private static volatile UrlInfo mInstance;

    public static UrlInfo getInstance() {
        if (mInstance == null) {
            synchronized (UrlInfo.class) {
                if (mInstance == null) {
                    mInstance = new UrlInfo();
                }
            }
        }
        return mInstance;
    }

    private UrlInfo() {
    }

    public String getLoginUrl() {
        String loginUrl;
        // Each check rereads preferences. For example, a stored 2 fails the formal check and
        // passes the test check, giving EN_TEST_URL.
        if (EnvironmentManager.getInstance().isFormalEnvironment()) {
            loginUrl = EN_ONLINE_URL;
        } else if (EnvironmentManager.getInstance().isTestEnvironment()) {
            loginUrl = EN_TEST_URL;
        } else {
            loginUrl = EN_INTEG_URL;
        }
        return loginUrl;
    }

    public void ClearUrlInfo() {
        mInstance = null;
    }

    public boolean getTestEnv() {
        return ((EnvironmentManager.getInstance().getEnvironment() == EnvironmentManager.TEST_ENVIRONMENT));
    }
}
