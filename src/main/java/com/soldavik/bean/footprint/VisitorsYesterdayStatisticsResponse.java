/*
 * Top-level response whose data wraps the yesterday-statistics card.
 */
package com.soldavik.bean.footprint;

import java.io.Serializable;

public class VisitorsYesterdayStatisticsResponse implements Serializable {


    public VisitorsYesterdayStatisticsData data;

}
