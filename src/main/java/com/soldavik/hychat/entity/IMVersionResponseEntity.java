/*
 * Wraps a flag object; data stays null until assigned, and isUseNewVersion defaults to 0.
 */
package com.soldavik.hychat.entity;

public class IMVersionResponseEntity {
    /**
     * 是否走新版本接口字段
     */

    public IMVersionEntity data;

    public static class IMVersionEntity {
        public int isUseNewVersion;
    }
}
