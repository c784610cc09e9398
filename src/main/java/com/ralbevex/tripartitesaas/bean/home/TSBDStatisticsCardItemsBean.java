package com.ralbevex.tripartitesaas.bean.home;

import com.soldavik.saas.bean.BDStatisticsCardItemsBean;

import java.io.Serializable;

/**
 * 店主首页统计卡片 (uiType BDStatisticsCard), the same card as the SaaS home's.
 */
public class TSBDStatisticsCardItemsBean extends BDStatisticsCardItemsBean implements Serializable {
}
