package com.soldavik.bean;

import java.io.Serializable;

public class FundInfoBean implements Serializable {

}
