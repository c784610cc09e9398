/*
 * Response type of the start-live request, marked Serializable and wrapping the start-live data.
 */
package com.soldavik.live.bean;

import java.io.Serializable;

public class StartLiveResult implements Serializable {
    public StartLiveData data;
}
