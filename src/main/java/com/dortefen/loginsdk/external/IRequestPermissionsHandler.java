package com.dortefen.loginsdk.external;

/**
 * 接入方申请权限的处理者，由 LoginConfig.setRequestPermissionsHandler 设置
 */
public interface IRequestPermissionsHandler {
}
