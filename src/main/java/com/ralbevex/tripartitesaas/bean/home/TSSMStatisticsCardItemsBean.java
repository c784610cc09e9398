package com.ralbevex.tripartitesaas.bean.home;

import com.soldavik.saas.bean.SMStatisticsCardItemsBean;

import java.io.Serializable;

/**
 * 销售统计卡片 (uiType SMStatisticsCard), the same card as the SaaS home's.
 */
public class TSSMStatisticsCardItemsBean extends SMStatisticsCardItemsBean implements Serializable {
}
