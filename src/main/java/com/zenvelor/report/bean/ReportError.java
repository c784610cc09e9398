/*
 * Pairs a numeric error code with a message, both for log text through toString and for reporting
 * as a flat JSON object.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import org.json.JSONObject;

public class ReportError {

    public int errorCode;
    public String errorMsg;

    public ReportError(int error, String msg) {
        this.errorCode = error;
        this.errorMsg = msg;
    }

    @Override
    public String toString() {
        return
                "Error{" +
                        "errorCode='" + errorCode + '\'' +
                        ", errorMsg='" + errorMsg + '\'' +
                        '}';
    }

    public JSONObject createJsonObject() {
        JSONObject mainObj = new JSONObject();
        try {
            // Both values are sent as strings, e.g. code 3 gives "3". A null message becomes the
            // text "null", so both keys are always present.
            mainObj.put(Keyword.ERROR_CODE, String.valueOf(errorCode));
            mainObj.put(Keyword.ERROR_MSG, String.valueOf(errorMsg));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObj;
    }
}
