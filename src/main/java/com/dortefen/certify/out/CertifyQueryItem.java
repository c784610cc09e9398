package com.dortefen.certify.out;

import com.dortefen.certify.CertifyItem;

/**
 * 认证列表中的一项：认证id、名称和状态
 */
public class CertifyQueryItem {

    private String id;
    private String name;
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 对应的认证项，带上本项的状态；不认识的id返回 null
     */
    public CertifyItem getCertifyItem() {
        CertifyItem item = CertifyItem.value(id);
        if (item != null) {
            item.setStatus(status);
        }
        return item;
    }
}
