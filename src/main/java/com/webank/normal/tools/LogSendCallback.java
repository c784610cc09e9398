/*
 * Callback for one log upload that decides, from the server reply, whether to delete or store the
 * log through LogReportUtil. The deleteWhenSent flag marks a log that is already stored under
 * logId: it is deleted after an accepted reply and left alone otherwise. An unstored log is saved
 * with insertLog when the upload is rejected or fails.
 */
package com.webank.normal.tools;

import com.webank.mbank.wehttp.WeReq;

import java.io.IOException;

class LogSendCallback implements WeReq.WeCallback {

    final LogReportUtil reportUtil;
    final boolean deleteWhenSent;
    final long logId;
    final String logContent;


    LogSendCallback(LogReportUtil $reportUtil,boolean $deleteWhenSent,long $logId,String $logContent){

        reportUtil = $reportUtil;
        deleteWhenSent = $deleteWhenSent;
        logId = $logId;
        logContent = $logContent;

    }


    /**
     * Only a non-null response whose status matches RESPONSE_LOG_QUEUE_SUCCESS, ignoring case,
     * counts as accepted; any other reply takes the failure path.
     */
    public void handleSendResult(WeReq req, LogReportUtil.GetResultReflectModeResponse response){
        WLogger.d("LogReportUtil","sendLog net onSuccess");
        if (response != null && response.status.equalsIgnoreCase("RESPONSE_LOG_QUEUE_SUCCESS")) {
            WLogger.d("LogReportUtil","sendLog net onSuccess and process success");
            if (deleteWhenSent){
                reportUtil.deleteLog(logId);
            }
        }else {
            WLogger.d("LogReportUtil","sendLog net onSuccess,but fail");
            if (!deleteWhenSent) {
                // Saves the content under the same logId with the value 1.
                reportUtil.insertLog(logId,1,logContent);
            }
        }
    }


    @Override
    public void onFailed(WeReq req, int errorType, int errorCode, String message, IOException e){
        WLogger.d("LogReportUtil","sendLog onFailed\u3000i="+errorType+",i1="+errorCode);
        if (!deleteWhenSent){
            reportUtil.insertLog(logId,1,logContent);
        }

    }

    @Override
    public void onFinish() {
        WLogger.d("LogReportUtil","sendLog onFinish");

    }

    @Override
    public void onStart(WeReq req) {
        WLogger.d("LogReportUtil","sendLog onStart");
    }

    @Override
    public void onSuccess(WeReq req, Object result) {
        // Any result that is not a GetResultReflectModeResponse throws ClassCastException here.
        handleSendResult(req,(LogReportUtil.GetResultReflectModeResponse) result);
    }



}
