/*
 * Wraps one ShopPublishRuleBean as data, with a fixed serialVersionUID of -1L so serialized copies
 * stay readable.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

/**
 * 查询店铺动态发布权限
 */
public class ShopPublishRuleResponse implements Serializable {

    private static final long serialVersionUID = -1L;
    private ShopPublishRuleBean data;

    public ShopPublishRuleBean getData() {
        return data;
    }

    public void setData(ShopPublishRuleBean data) {
        this.data = data;
    }
}
