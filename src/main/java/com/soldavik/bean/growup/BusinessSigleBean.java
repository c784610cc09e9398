/*
 * Single-card merchant story item holding a list of BusinessBean entries.
 */
package com.soldavik.bean.growup;

import java.util.ArrayList;

public class BusinessSigleBean extends BaseGrowUpBean { //单卡商家故事
    public ArrayList<BusinessBean> items;
}
