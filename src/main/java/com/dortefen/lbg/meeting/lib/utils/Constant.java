/*
 * Keeps SDK configuration strings in static fields, all but roomSource backed by SPHelper
 * persistent storage under their own keys. A getter reads storage only while its field is still
 * null, so after the first non-null read or any set, it returns the in-memory copy without
 * touching storage. Setters turn null into an empty string, update the field and then save,
 * keeping cache and storage in step. Stored values go through ContextManager's application
 * context, so ContextManager.init must run before the first persistent get or set.
 */
package com.dortefen.lbg.meeting.lib.utils;

import com.dortefen.lbg.meeting.lib.usercenter.SPHelper;

public class Constant {

    public static final String KEY_LBG_MEETING_SDK_CONFIG = "LBG_MEETING_SDK_CONFIG";

    private static final String EKY_LBG_MEETING_APP_ID = "EKY_LBG_MEETING_APP_ID";

    private static final String EKY_LBG_MEETING_APP_BIZ = "";

    private static final String EKY_LBG_MEETING_APP_CHANNEL_BIZ = "EKY_LBG_MEETING_APP_CHANNEL_BIZ";

    private static final String EKY_LBG_MEETING_CATE_ID = "EKY_LBG_MEETING_CATE_ID";

    private static final String EKY_LBG_MEETING_SOURCE = "EKY_LBG_MEETING_SOURCE";

    private static final String EKY_LBG_MEETING_CLIENTVERSION = "EKY_LBG_MEETING_CLIENTVERSION";

    private static final String EKY_LBG_MEETING_ENTERSOURCE = "EKY_LBG_MEETING_ENTERSOURCE";

    private static final String EKY_LBG_MEETING_PPU = "";


    /**
     * Cached copies; null means not yet loaded from storage, and roomSource has no storage at all.
     */
    private static String appID;
    private static String appBIZ;
    private static String appChannelBIZ;
    private static String cateID;
    private static String clientVersion;
    private static String source;
    private static String enterSource;
    private static String ppu;
    private static String roomSource;

    /**
     * If SPHelper.get returns null, the field stays null and the next call reads storage again.
     */
    public static String getAppID() {
        if (appID == null) {
            // The third argument is passed unchanged to SPHelper.get, and every getter here passes
            // the same one.
            appID = SPHelper.get(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_APP_ID, "string");
        }
        return appID;
    }

    /**
     * Because of the null check on the parameter, the cache never holds null after a set, so later
     * getters skip storage even when the value is empty.
     */
    public static void setAppID(String appID) {
        if (appID == null) appID = "";
        Constant.appID = appID;
        // The field is updated before saving, so a later getter returns the new value without
        // reading storage.
        SPHelper.save(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_APP_ID, appID);
    }

    public static String getAppBIZ() {
        if (appBIZ == null) {
            appBIZ = SPHelper.get(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_APP_BIZ, "string");
        }
        return appBIZ;
    }

    public static void setAppBIZ(String appBIZ) {
        if (appBIZ == null) appBIZ = "";
        Constant.appBIZ = appBIZ;
        SPHelper.save(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_APP_BIZ, appBIZ);
    }


    public static String getAppChannelBIZ() {
        if (appChannelBIZ == null) {
            appChannelBIZ = SPHelper.get(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_APP_CHANNEL_BIZ, "string");
        }
        return appChannelBIZ;
    }

    public static void setAppChannelBIZ(String appChannelBIZ) {
        if (appChannelBIZ == null) appChannelBIZ = "";
        Constant.appChannelBIZ = appChannelBIZ;
        SPHelper.save(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_APP_CHANNEL_BIZ, appChannelBIZ);
    }

    public static String getCateID() {
        if (cateID == null) {
            cateID = SPHelper.get(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_CATE_ID, "string");
        }
        return cateID;
    }

    public static void setCateID(String cateID) {
        if (cateID == null) cateID = "";
        Constant.cateID = cateID;
        SPHelper.save(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_CATE_ID, cateID);
    }

    public static String getClientVersion() {
        if (clientVersion == null) {
            clientVersion = SPHelper.get(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_CLIENTVERSION, "string");
        }
        return clientVersion;
    }

    public static void setClientVersion(String clientVersion) {
        if (clientVersion == null) clientVersion = "";
        Constant.clientVersion = clientVersion;
        SPHelper.save(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_CLIENTVERSION, clientVersion);
    }

    public static String getSource() {
        if (source == null) {
            source = SPHelper.get(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_SOURCE, "string");
        }
        return source;
    }

    public static void setSource(String source) {
        if (source == null) source = "";
        Constant.source = source;
        SPHelper.save(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_SOURCE, source);
    }

    public static String getEnterSource() {
        if (enterSource == null) {
            enterSource = SPHelper.get(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_ENTERSOURCE, "string");
        }
        return enterSource;
    }

    public static void setEnterSource(String enterSource) {
        if (enterSource == null) enterSource = "";
        Constant.enterSource = enterSource;
        SPHelper.save(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_ENTERSOURCE, enterSource);
    }


    public static String getPpu() {
        if (ppu == null) {
            ppu = SPHelper.get(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_PPU, "string");
        }
        return ppu;
    }

    public static void setPpu(String ppu) {
        if (ppu == null) ppu = "";
        Constant.ppu = ppu;
        SPHelper.save(ContextManager.getInstance().getAppContext(), EKY_LBG_MEETING_PPU, ppu);
    }

    /**
     * Kept in memory only; passing null here lets getRoomSource fall back to "0" on its next call.
     */
    public static void setRoomSource(String roomSource) {
        Constant.roomSource = roomSource;
    }

    /**
     * Unlike the other getters this never touches SPHelper, so the value is lost when the process
     * ends and then defaults to "0".
     */
    public static String getRoomSource() {
        if (roomSource == null) {
            roomSource = "0";
        }
        return roomSource;
    }

}
