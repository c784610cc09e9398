/*
 * Carries report text for REPORT_JSON; only ppu and report are read, so other base fields get
 * empty strings and 0.
 */
package com.dortefen.wbvideoandroidapp.baselive.livemanager;

import com.soldavik.live.bean.SyncBaseParameter;

/**
 * 上报接口bean
 */
public class SyncReportMessageParameter extends SyncBaseParameter {
    public String report;
    public SyncReportMessageParameter(String ppu,String report) {
        super("", "", ppu, "", "", 0L);
        this.report=report;
    }
}
