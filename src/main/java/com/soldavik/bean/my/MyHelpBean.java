package com.soldavik.bean.my;

import java.io.Serializable;

public class MyHelpBean implements Serializable {

}
