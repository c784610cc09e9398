package com.ralbevex.tripartitesaas.bean.home;

import com.soldavik.saas.bean.OrderRemindCardItemsBean;

import java.io.Serializable;

/**
 * 订单提醒卡片 (uiType BDOrderRemindCard), the same card as the SaaS home's.
 */
public class TSOrderRemindCardItemsBean extends OrderRemindCardItemsBean implements Serializable {
}
