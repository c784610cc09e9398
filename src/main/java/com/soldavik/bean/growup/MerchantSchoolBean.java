/*
 * Merchant-school feed item holding a list of ShangXuanYuanBean entries.
 */
package com.soldavik.bean.growup;

import com.soldavik.bean.shop.ShangXuanYuanBean;

import java.util.ArrayList;

public class MerchantSchoolBean extends BaseGrowUpBean{//商家学院
    public ArrayList<ShangXuanYuanBean> items;
}
