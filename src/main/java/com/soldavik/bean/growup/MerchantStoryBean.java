/*
 * Merchant-story feed item listing several BusinessStoryBean entries.
 */
package com.soldavik.bean.growup;

import com.soldavik.bean.shop.BusinessStoryBean;

import java.util.ArrayList;

public class MerchantStoryBean extends BaseGrowUpBean{//商家故事--多张
    public ArrayList<BusinessStoryBean> items;
}
