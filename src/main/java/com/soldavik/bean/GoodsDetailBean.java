package com.soldavik.bean;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {

}
