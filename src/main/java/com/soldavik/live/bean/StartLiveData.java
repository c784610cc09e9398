/*
 * Data part of the start-live result, holding the channel that the request returned.
 */
package com.soldavik.live.bean;

public class StartLiveData {
    public ChannelBean channel;
}
