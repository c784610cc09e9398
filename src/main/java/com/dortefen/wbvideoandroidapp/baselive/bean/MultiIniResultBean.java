package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * 初始化多人 RTC（/rtc/appid/get）的应答，交给 WBStartMultiPresenter.MultiInitListener.createEngine；
 * 没有代码读取它的字段，故不列字段
 */
public class MultiIniResultBean {
}
