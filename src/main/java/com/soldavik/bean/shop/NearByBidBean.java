package com.soldavik.bean.shop;

import java.io.Serializable;

public class NearByBidBean implements Serializable {

}
