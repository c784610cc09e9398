package com.wb.wbvideoandroidapp.multilive.bean;

/**
 * 连麦 rtc_token 接口的应答：加入 RTC 频道用的 token
 */
public class MultiRtcTokenBean {
    public String token;
}
