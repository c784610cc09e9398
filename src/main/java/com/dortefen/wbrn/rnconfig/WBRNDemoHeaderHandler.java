/*
 * Builds the common HTTP headers the framework attaches to React Native requests. It gathers the
 * login ticket, channel, version names, device id, app type, user id and city info from app
 * helpers into a new map on each call.
 */
package com.dortefen.wbrn.rnconfig;

import android.content.pm.PackageManager;

import com.ixmetro.LibraryDistribute;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.rn.config.IWubaRNHeaderHandler;
import com.dortefen.wbrn.App;

import java.util.HashMap;
import java.util.Map;

public class WBRNDemoHeaderHandler implements IWubaRNHeaderHandler {

    /**
     * 构造http公共head
     *
     * @return
     */
    @Override
    public Map<String, String> getCommonHeaders(String url) {
        Map<String, String> headers = new HashMap<String, String>();

        String appType = LibraryDistribute.getDistribute().getCurrentAppType(LibraryDistribute.getDistribute().getApplication());

        try {
            String ppu = LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".app.example", "PPU");
            // dirname and cid are both resolved through StringUtil.nullReturnDefaultString, with
            // the literal passed as the default argument alongside the manual value and the real
            // value.
            String dirName = StringUtil.nullReturnDefaultString("bj", UserUtils.getManualDirName(App.getApp()), UserUtils.getRealDirName(App.getApp()));
            String cid = StringUtil.nullReturnDefaultString("1", UserUtils.getCityCode(App.getApp()), UserUtils.getRealCityCode(App.getApp()));

            headers.put("ppu", ppu);
            headers.put("channel", AppInfoUtils.getChannelId(LibraryDistribute.getDistribute().getApplication()));
            headers.put("sub_version", AppInfoUtils.getVersionName(LibraryDistribute.getDistribute().getApplication()));
            // The version name goes under both sub_version and subVersion; version reads it again
            // through App's context.
            headers.put("subVersion", AppInfoUtils.getVersionName(LibraryDistribute.getDistribute().getApplication()));
            headers.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());
            headers.put("sjtsource", appType);
            headers.put("platform", "1");
            headers.put("58ua", "sjt");
            headers.put("uid", UserUtils.getUserId(App.getApp()));
            headers.put("dirname", dirName);
            headers.put("version", AppInfoUtils.getVersionName(App.getApp()));
            headers.put("cid", cid);
        } catch (PackageManager.NameNotFoundException e) {
            // If a call in the try throws NameNotFoundException, the entries put before it stay,
            // the later ones are skipped, and version is set to this fixed fallback string.
            headers.put("version", "4.7.1");
            e.printStackTrace();
        }

        return headers;
    }

}
