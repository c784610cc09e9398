package com.soldavik.saas.bean;

import java.io.Serializable;

/**
 * 销售订单提醒卡片 (uiType SMOrderRemindCard): the timed-out orders, one banner page each, in the
 * same form as the shop owner's order remind card.
 */
public class SMOrderRemindCardBean extends OrderRemindCardItemsBean implements Serializable {
}
