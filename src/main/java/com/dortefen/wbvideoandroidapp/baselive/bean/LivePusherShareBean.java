package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * The anchor's share card of the channel on air; the same fields as a viewer's.
 */
public class LivePusherShareBean extends LiveShareBean {
}
