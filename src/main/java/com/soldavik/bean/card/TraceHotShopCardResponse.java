/*
 * Extends CustomCardEntity with a list of products, each described by an icon, price, title, unit
 * and url string. The isPushed flag sits beside data, not inside it.
 */
package com.soldavik.bean.card;

import com.peltavan.CustomCardEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 跟进或会员热卖服务会员push商品 实体类
 */

public class TraceHotShopCardResponse extends CustomCardEntity implements Serializable {

    public TraceHotShopCardData data;
    /**
     * A primitive, so it starts false until something sets it.
     */
    public boolean isPushed;

    public static class TraceHotShopCardData implements Serializable {
        public List<TraceHotShopBean> productList;
    }

    public static class TraceHotShopBean implements Serializable {
        public String icon;
        /**
         * Price and unit are separate strings; any joining or formatting is left to whoever reads
         * the bean.
         */
        public String price;
        public String title;
        public String unit;
        public String url;
    }
}
