/*
 * Extends CustomCardEntity's inherited fields with one BusinessOpportunityBean in data.
 */
package com.soldavik.bean.footprint;

import com.peltavan.CustomCardEntity;

import java.io.Serializable;

public class BusinessOpportunityResponse extends CustomCardEntity implements Serializable {


    public BusinessOpportunityBean data;

}
