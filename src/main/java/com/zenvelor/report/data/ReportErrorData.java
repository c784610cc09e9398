package com.zenvelor.report.data;

import com.zenvelor.report.Keyword;
import com.zenvelor.report.bean.ReportError;

import org.json.JSONObject;

/**
 * 录制、编辑或转码出错时的上报：基础信息和错误码
 */
public class ReportErrorData extends ReportBaseData {

    private ReportError mReportError;

    public void setReportError(ReportError reportError) {
        mReportError = reportError;
    }

    @Override
    public String createJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Keyword.BASE, mBaseMsg.createJsonArray());
            jsonObject.put(Keyword.ERROR, mReportError.createJsonObject());
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
