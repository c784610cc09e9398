/*
 * Middle layer that places the statistics bean in its card field.
 */
package com.soldavik.bean.footprint;

import java.io.Serializable;

public class VisitorsYesterdayStatisticsData implements Serializable {

    public VisitorsYesterdayStatisticsBean card;

}
