/*
 * Top-level live list response whose data field holds the channel list wrapper.
 */
package com.soldavik.live.bean;

public class LiveListResponse {
    public LiveListDataBean data;
}
