/*
 * Exposes one HomeGrowthCenterData as a public data field without accessors.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class HomeGrowthCenterResponse implements Serializable {

    public HomeGrowthCenterData data;
}
