package com.soldavik.flutter;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

/**
 * 商家的flutter页面承载Activity，使用BoostFlutterActivity方式
 * */
public class MerchantFlutterActivity extends BoostFlutterActivity {

}
