/*
 * Builds the JSON string of common request headers for the React Native side. It carries the login
 * ticket, the app version code, a device UUID and a fixed platform value of "1".
 */
package com.soldavik.rn;

import com.ixmetro.LibraryDistribute;
import com.google.gson.JsonObject;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.dortefen.loginsdk.external.LoginClient;

public class RnHeaderUtil {

    public static String getCommonHeaderJson() {
        JsonObject jsonObject = new JsonObject();
        // Stays empty if the version lookup throws, so the header is still built, just with an
        // empty "version".
        String vCode="";
        try {
            vCode = AppInfoUtils.getVersionCode(LibraryDistribute.getDistribute().getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }

        jsonObject.addProperty("ppu", LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".app.example", "PPU"));
        jsonObject.addProperty("version", vCode);
        jsonObject.addProperty("imei", DeviceUuidFactory.getInstance().getDeviceUuidString());
        jsonObject.addProperty("platform", "1");
        return jsonObject.toString();
    }
}
