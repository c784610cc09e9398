/*
 * Supplies text and navigation for runtime permission requests: getPermissionsTextList turns
 * Android permission strings into title and explanation pairs built from the constants below,
 * gotoAppSystemSetting opens the system details page for this app, and getSDKPermissions converts
 * the same strings into the dynamic-permission library's Permission objects. The three helpers are
 * independent static calls with no shared mutable state.
 */
package com.zenberix;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dortefen.dynamic.permission.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 权限辅助工具类
 */
public class AuntPermissionUtils {
    /**
     * Each title and its matching *_EXPLANATION text fill PermissionExplanationBean.title and
     * content respectively.
     */
    public static final String CAMERA_PERMISSION = "相机权限";
    public static final String LOCATION_PERMISSION = "定位权限";
    public static final String RECORD_AUDIO_PERMISSION = "录音权限";
    public static final String STORAGE_PERMISSION = "存储权限";
    public static final String READ_CALL_LOG_PERMISSION = "读取通话记录";
    public static final String CALL_PERMISSION = "电话权限";
    public static final String CALENDAR_INFO = "日历权限";
    public static final String CONTACT_INFO = "通讯录权限";
    public static final String PHONE_INFO = "手机设备信息获取权限";


    /**
     * 相机权限说明
     */
    public static final String CAMERA_PERMISSION_EXPLANATION = "该权限将用于实名认证、二维码扫码、视频面试、视频通话、每日刷脸打卡、入驻及个人信息形象照拍照功能。";
    /**
     * 定位权限说明
     */
    public static final String LOCATION_PERMISSION_EXPLANATION = "该权限将用于为您匹配当前位置可选择的行业，聊天发送个人位置信息、根据您所在的位置展示不同的行业功能";
    /**
     * 录音权限说明
     */
    public static final String RECORD_AUDIO_PERMISSION_EXPLANATION = "该权限将用于视频面试、发送语音及聊天语音功能。";
    /**
     * 存储权限说明
     */
    public static final String STORAGE_PERMISSION_EXPLANATION = "该权限将用于发帖获取本地图片以及视频、个人信息头像拍照存储、聊天发送本地图片、意见反馈拍照存储与读取、视频面试的视频存储";

    /**
     * 读取通话记录说明
     */
    public static final String READ_CALL_LOG_PERMISSION_EXPLANATION = "该权限将用于客户、商家及客服热线电话拨打功能";
    /**
     * 电话权限说明
     */
    public static final String CALL_PERMISSION_EXPLANATION = "该权限将用于客户、商家及客服热线电话拨打功能";
    /**
     * 日历权限说明
     */
    public static final String CALENDAR_INFO_EXPLANATION = "我们需要您的日历权限，将用于日历提醒、面试提醒服务。";
    /**
     * 通讯录权限说明
     */
    public static final String CONTACT_INFO_EXPLANATION = "该权限将用于邀请新用户功能";
    /**
     * 手机设备信息获取权限说明
     */
    public static final String PHONE_INFO_EXPLANATION = "为更好的进行功能完善及崩溃信息收集，请允许示例商家端进行手机设备信息获取，包含imei、操作系统、系统版本。";


    /**
     * 根据申请的权限，集合来自定义权限说明文本
     */
    public static List<PermissionExplanationBean> getPermissionsTextList(String[] permissions) {
        // Entries keep the order in which their first matching permission appears in the input.
        List<PermissionExplanationBean> permissionList = new ArrayList<>();
        // These flags collapse each related pair into one entry, so {ACCESS_FINE_LOCATION,
        // ACCESS_COARSE_LOCATION, CAMERA} yields two entries, location then camera; camera, audio
        // and contacts have no flag, so a permission repeated in the array yields a repeated
        // entry.
        boolean isExistStoragePermission = false;
        boolean isExistLocationPermission = false;
        boolean isExistCalendarInfo = false;

        // A null array throws NullPointerException here and a null element throws it in the switch
        // below; an empty array returns an empty list.
        for (String permission : permissions) {
            PermissionExplanationBean permissionInfo = new PermissionExplanationBean();
            // Only camera, location, audio, storage, contacts and calendar permissions produce an
            // entry; any other string matches no case and adds nothing, so the list can be shorter
            // than the input.
            switch (permission) {
                case Manifest.permission.CAMERA:
                    permissionInfo.title = CAMERA_PERMISSION;
                    permissionInfo.content = CAMERA_PERMISSION_EXPLANATION;
                    permissionList.add(permissionInfo);
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (!isExistLocationPermission) {
                        permissionInfo.title = LOCATION_PERMISSION;
                        permissionInfo.content = LOCATION_PERMISSION_EXPLANATION;
                        permissionList.add(permissionInfo);
                        isExistLocationPermission = true;
                    }
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    permissionInfo.title = RECORD_AUDIO_PERMISSION;
                    permissionInfo.content = RECORD_AUDIO_PERMISSION_EXPLANATION;
                    permissionList.add(permissionInfo);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    if (!isExistStoragePermission) {
                        permissionInfo.title = STORAGE_PERMISSION;
                        permissionInfo.content = STORAGE_PERMISSION_EXPLANATION;
                        permissionList.add(permissionInfo);
                        isExistStoragePermission = true;
                    }
                    break;
                case Manifest.permission.READ_CONTACTS:
                    permissionInfo.title = CONTACT_INFO;
                    permissionInfo.content = CONTACT_INFO_EXPLANATION;
                    permissionList.add(permissionInfo);
                    break;
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    if (!isExistCalendarInfo) {
                        permissionInfo.title = CALENDAR_INFO;
                        permissionInfo.content = CALENDAR_INFO_EXPLANATION;
                        permissionList.add(permissionInfo);
                        isExistCalendarInfo = true;
                    }
                    break;
            }
        }
        return permissionList;
    }


    /**
     * 跳转到系统提供的本应用设置页面
     *
     * @param context 上下文
     */
    public static void gotoAppSystemSetting(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Starting an activity from a non-Activity Context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag lets any Context be passed in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // APP的权限管理页面
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        // The "package" scheme URI built from this app's package name makes the settings screen
        // open on this app rather than on a list of all apps.
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Returns an array of the same length and order as the input, one Permission per string
     * through Permission.Companion.from; a null or empty input gives an empty array, never null.
     */
    public static Permission[] getSDKPermissions(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return new Permission[0];
        } else {
            Permission[] sdkPermissions = new Permission[permissions.length];

            for (int i = 0; i < sdkPermissions.length; i++) {
                String permission = permissions[i];
                sdkPermissions[i] = Permission.Companion.from(permission);
            }
            return sdkPermissions;
        }
    }
}
