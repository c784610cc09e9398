/*
 * Extends CustomCardEntity with a data part that carries a message string and a pushRes flag.
 */
package com.soldavik.bean.card;

import com.peltavan.CustomCardEntity;

import java.io.Serializable;

/**
 * push会员热卖商品 实体类
 */

public class PushHotShopResponse extends CustomCardEntity implements Serializable {

    public PushHotShopData data;

    public static class PushHotShopData implements Serializable {
        public String msg;
        /**
         * A primitive, so it reads false when the value is never set.
         */
        public boolean pushRes;
    }
}
