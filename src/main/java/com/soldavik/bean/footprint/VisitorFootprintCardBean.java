/*
 * One visitor-footprint card row: a time string, city, category, a count and both user ids.
 */
package com.soldavik.bean.footprint;

import java.io.Serializable;

public class VisitorFootprintCardBean implements Serializable {

    public String createTime;//请求时间
    public String cityName;
    public String cateName;
    public int number;
    public long cUserId;//用户C端Id
    public long bUserId;//消费者B端商家ID

}
