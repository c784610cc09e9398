/*
 * Supplies the common query parameters and HTTP headers that BaseRequestService merges into every
 * request. getBaseParams adds OS version, client type and app version name, plus a test flag when
 * UrlInfo reports the test environment. getBaseHeaders adds the login ticket, channel, version
 * code and name, device id, platform and app type. Both build a new map on each call, so values
 * follow the current login and environment.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network;

import android.content.pm.PackageManager;

import com.ixmetro.LibraryDistribute;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.ZenveLorUtil;

import java.util.HashMap;
import java.util.Map;

public class RequesParamsUtil{
    final static private String VAULE_CLIENT_TYPE_APP = "app";

    final static private String KEY_CLIENT_TYPE = "client_type";
    final static private String KEY_CLIENT_VERSION = "client_version";

    final static private String KEY_VERSION = "version";

    final static private String KEY_USER_ID = "user_id";

    final static private String KEY_TOKEN = "token";

    final static private String KEY_OS_VERSION = "os_version";

    final static private String KEY_OS_TYPE = "os_type";

    final static private String KEY_TEST = "test";
    public final static String VALUE_TEST = "1";

    public final static String KEY_HEADER_HOST = "Host";
    public final static String VALUE_HEADER_HOST = "videoapp.example";


    public static Map<String,String> getBaseParams() {
        Map<String,String> params = new HashMap<>();

        params.put(KEY_OS_VERSION, ZenveLorUtil.getSystemVersion());
        params.put(KEY_CLIENT_TYPE, VAULE_CLIENT_TYPE_APP);

        try {
            // If the package lookup fails, client_version is left out and the other params are
            // still returned.
            params.put(KEY_CLIENT_VERSION, AppInfoUtils.getVersionName(LibraryDistribute.getDistribute().getApplication()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // test=1 is added only in the test environment. Elsewhere the key is absent rather than
        // set to another value.
        if (UrlInfo.getInstance().getTestEnv()) {
            // 测试环境
            params.put(RequesParamsUtil.KEY_TEST, RequesParamsUtil.VALUE_TEST);
        }
        ContextManager.getInstance().getAppContext();

        return params;
    }


    /**
     * The raw Map type accepts values of any type. sub_version and subVersion carry the same
     * version name under two key spellings.
     */
    public static Map getBaseHeaders() {
        Map headers = new HashMap<>();

        headers.put("ppu",LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(),".example", "PPU"));

        // A failed package lookup skips whichever of these four puts have not run yet. For
        // example, if getVersionCode fails, channel is set but the version headers are missing.
        // ppu and the headers after this block are still added.
        try {
            headers.put("channel", AppInfoUtils.getChannelId(LibraryDistribute.getDistribute().getApplication()));
            headers.put("version",AppInfoUtils.getVersionCode(LibraryDistribute.getDistribute().getApplication()));
            headers.put("sub_version", AppInfoUtils.getVersionName(LibraryDistribute.getDistribute().getApplication()));
            headers.put("subVersion", AppInfoUtils.getVersionName(LibraryDistribute.getDistribute().getApplication()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        headers.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());
        headers.put("platform", "1");  // 1 android 2:ios
         headers.put("sjtsource",LibraryDistribute.getDistribute().getCurrentAppType(LibraryDistribute.getDistribute().getApplication()));
        return headers;
    }
}
