package com.dortefen.wos;

/**
 * 文件上传动作，默认不覆盖已有文件
 */
public enum WFileActionType {
    UNCOVER
}
