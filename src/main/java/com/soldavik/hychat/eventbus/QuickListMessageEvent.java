/*
 * Carries one ExclusiveCustomerServiceDataEntity for a first-level question list message. The
 * field is declared after the constructor but is still assigned by it, and a setter allows
 * replacement.
 */
package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.ExclusiveCustomerServiceDataEntity;

/**
 * Description:   一级问题列表发送消息.
 */
public class QuickListMessageEvent {

    public QuickListMessageEvent(ExclusiveCustomerServiceDataEntity data) {
        this.data = data;
    }

    private ExclusiveCustomerServiceDataEntity data;


    public ExclusiveCustomerServiceDataEntity getData() {
        return data;
    }

    public void setData(ExclusiveCustomerServiceDataEntity data) {
        this.data = data;
    }
}
