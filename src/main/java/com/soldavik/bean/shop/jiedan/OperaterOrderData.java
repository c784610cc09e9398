package com.soldavik.bean.shop.jiedan;

import java.io.Serializable;

public class OperaterOrderData implements Serializable {

}
