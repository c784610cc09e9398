/*
 * Extends CustomCardEntity with one TraceDataResponseEntity payload; getData returns null until
 * setData stores a reference to it.
 */
package com.soldavik.hychat.entity;

import com.peltavan.CustomCardEntity;

import java.io.Serializable;

/**
 *
 * 咨询追踪接口
 */
public class TraceCardResponseEntity extends CustomCardEntity implements Serializable {

    private TraceDataResponseEntity data;

    public TraceDataResponseEntity getData() {
        return data;
    }

    public void setData(TraceDataResponseEntity data) {
        this.data = data;
    }
}
