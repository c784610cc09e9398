/*
 * Carries a single long infoId; as a primitive it reads 0 until setInfoId assigns a value.
 */
package com.soldavik.bean.video;

import java.io.Serializable;

public class GetInfoByVideoResponse implements Serializable {

    private long infoId;

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }
}
