/*
 * Yesterday's visitor statistics for one city and category, kept as two integer counts.
 */
package com.soldavik.bean.footprint;

import java.io.Serializable;

public class VisitorsYesterdayStatisticsBean implements Serializable {


    public String cityName;
    public String cateName;
    public int lastLocalNum;
    public int lastFreeNum;
}
