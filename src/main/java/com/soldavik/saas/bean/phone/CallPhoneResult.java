/*
 * Wraps the data part of a call-task response in a CallPhoneData object, read and replaced through
 * its accessor pair.
 */
package com.soldavik.saas.bean.phone;

public class CallPhoneResult {

    /**
     * code : 0
     * msg : 创建call任务成功
     * data : {"taskId":"work352f989edc02e026dd768be2491cc48c","serviceResult":{"isSucc":1,"nodeId":"OFR_P"}}
     */

    private CallPhoneData data;


    public CallPhoneData getData() {
        return data;
    }

    public void setData(CallPhoneData data) {
        this.data = data;
    }
}
