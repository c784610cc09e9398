/*
 * Supplies the parameter and header maps that BaseRequestService merges into every request.
 * getBaseParams returns a new map on each call, filled with the OS type and version, client type
 * and versions, SDK version, source and PPU, and it adds the test flag only when UrlInfo reports a
 * test environment. getBaseHeaders returns an empty map, so any request headers come from a
 * service's appendHeaders.
 */
package com.dortefen.lbg.meeting.lib.network;

import com.dortefen.lbg.meeting.lib.environment.UrlInfo;
import com.dortefen.lbg.meeting.lib.utils.Constant;
import com.dortefen.lbg.meeting.lib.utils.ZenveLorUtil;

import java.util.HashMap;
import java.util.Map;

public class RequesParamsUtil {

    /**
     * Sent as test=1 only in the test environment; in production the key is absent.
     */
    public static final String VALUE_TEST = "1";//测试环境为1，正式环境不传递此参数
    private static final String VAULE_OS_TYPE_ANDROID = "android";//安卓还是IOS (默认为安卓)
    private static final String VAULE_CLIENT_TYPE_APP = "app";//来源于后台定义，APP前端定义为app (默认为APP)
    private static final String KEY_SOURCE = "source";
    private static final String KEY_PPU = "PPU";
    private static final String KEY_OS_TYPE = "os_type";
    private static final String KEY_OS_VERSION = "os_version";
    private static final String KEY_CLIENT_TYPE = "client_type";
    private static final String KEY_CLIENT_VERSION = "client_version";
    private static final String KEY_SDK_VERSION = "sdkVersion";
    private static final String KEY_CLENT_VERSION_NEW = "clientVersion";
    private static final String KEY_VERSION = "version";
    private static final String KEY_TEST = "test";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";

    public static Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_OS_TYPE, VAULE_OS_TYPE_ANDROID);
        params.put(KEY_OS_VERSION, ZenveLorUtil.getSystemVersion());
        params.put(KEY_CLIENT_TYPE, VAULE_CLIENT_TYPE_APP);
        // client_version is always sent as an empty string, while the version value travels under
        // clientVersion.
        params.put(KEY_CLIENT_VERSION, "");
        // A fixed literal, so it does not follow any build setting.
        params.put(KEY_SDK_VERSION, "1.11.2");
        params.put(KEY_CLENT_VERSION_NEW, Constant.getClientVersion());
        params.put(KEY_SOURCE, Constant.getSource());
        params.put(KEY_PPU, Constant.getPpu());
        if (UrlInfo.getInstance().getTestEnv())
            params.put(KEY_TEST, VALUE_TEST);
        return params;
    }

    /**
     * Returns a new, empty raw map each call; the test-environment result read below is not used.
     */
    public static Map getBaseHeaders() {
        Map headers = new HashMap();
        UrlInfo.getInstance().getTestEnv();
        return headers;
    }
}
