/*
 * Carries the channel list found inside a live list response's data field.
 */
package com.soldavik.live.bean;

import java.util.List;

public class LiveListDataBean {

    public List<LiveListBean> channelList;
}
