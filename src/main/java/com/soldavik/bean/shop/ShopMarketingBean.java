package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopMarketingBean implements Serializable {

}
