/*
 * Holds a customer service account's id and source as a fixed pair that is passed as query
 * parameters.
 */
package com.common.gmacs.parse.contact;

/**
 * 查询客服角色参数
 *
 */
public class KfRoleParams {
    private String kfId;
    private int kfSource;

    /**
     * 构造函数
     * @param kfId 客服的gmacsId
     * @param kfSource  客服的gmacsSource
     */
    public KfRoleParams(String kfId, int kfSource) {
        // Both values are stored as given, with no check for a null or empty id.
        this.kfId = kfId;
        this.kfSource = kfSource;
    }

    public String getKfId() {
        return kfId;
    }

    public int getKfSource() {
        return kfSource;
    }
}
