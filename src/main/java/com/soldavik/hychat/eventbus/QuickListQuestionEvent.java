/*
 * Carries one ExclusiveCustomerServiceDataEntity for a second-level question list message. The
 * field is declared after the constructor but is still assigned by it, and a setter allows
 * replacement.
 */
package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.ExclusiveCustomerServiceDataEntity;

/**
 * Description:   二级问题列表发送消息接收.
 */
public class QuickListQuestionEvent {

    public QuickListQuestionEvent(ExclusiveCustomerServiceDataEntity data) {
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
