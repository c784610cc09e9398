package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopInvitedBean implements Serializable {

}
