package com.dortefen.wbvideoandroidapp.baselive.live.listener;

import androidx.annotation.NonNull;

/**
 * 权限接口
 *
 */
public interface IPermissionListener {
    /**
     * 权限请求结果回调
     *
     * @param requestCode  请求码
     * @param permissions   权限列表 每次调用的都有可能不一样
     * @param grantResults  回调结果, PackageManager#PERMISSION_DENIED ,// 权限禁止 PackageManager.PERMISSION_GRANTED //权限允许
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults);
}
