package com.ralbevex.tripartitesaas.bean.home;

import java.io.Serializable;

/**
 * 销售订单提醒卡片: the home response holds it beside the other cards; no card list fills it yet.
 */
public class TSSMOrderRemindCardBean extends TSShopOwnerBean implements Serializable {
}
