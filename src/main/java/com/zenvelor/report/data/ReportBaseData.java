package com.zenvelor.report.data;

import com.zenvelor.report.bean.BaseMsg;

/**
 * 一次上报的数据。上报失败后最多再发 MAX_RETRY 次
 */
public class ReportBaseData {

    private static final int MAX_RETRY = 3;

    protected String json;
    protected BaseMsg mBaseMsg;
    private int retryCount = 0;

    public void setBaseMsg(BaseMsg baseMsg) {
        mBaseMsg = baseMsg;
    }

    /**
     * The report json; set by the subclasses' createJson.
     */
    public String createJson() {
        return json;
    }

    /**
     * True once the data has failed at least once, so it is sent again after a delay.
     */
    public boolean isRetry() {
        return retryCount > 0;
    }

    public boolean needRetry() {
        return retryCount < MAX_RETRY;
    }

    public void updateRetry() {
        retryCount++;
    }
}
