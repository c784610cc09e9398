/*
 * Fetches transfer account info and forwards it as a TransferInfoModel parsed from the reply's
 * transferInfo JSON string. A success with no transferInfo still counts as a success, with a null
 * result, so consumers must handle null rather than expect an error. Other resCode values become
 * errors with resMsg, and a null or non-String response becomes EMPTY_RESULT.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.core.model.TransferInfoModel;

import java.util.HashMap;

/**
 * Queries the transfer account info.
 */
public class QueryTransferAccount extends BaseRequest {

    public QueryTransferAccount(RequestCallback callback) {
        super(callback);
        this.path = "https://paycenter.example/appservice/gettransferaccount";
    }

    public void execute(String action, Object order, RequestParams header, RequestParams params) {
        this.sendRequest(action, order, header, params);
    }

    @Override
    public void dispatchResult(String action, Object response, HashMap extraParams) {
        if (response != null && response instanceof String) {
            com.alibaba.fastjson.JSONObject responseObj = com.alibaba.fastjson.JSON.parseObject((String) response);
            String resCode = responseObj.getString("resCode");
            if (TextUtils.equals("0", resCode)) {
                String transferInfo=responseObj.getString("transferInfo");
                // Empty or missing transferInfo is treated as a success case, not an error.
                if(!TextUtils.isEmpty(transferInfo)){
                    TransferInfoModel transferInfoModel=com.alibaba.fastjson.JSONObject.parseObject(transferInfo,TransferInfoModel.class);
                    this.forwardResult(action, transferInfoModel, null);
                }else {
                    this.forwardResult(action, null, null);
                }
            } else {
                // Neither the success path nor this error path passes the caller's extraParams.
                // Only the empty-response case does.
                this.dispatchError(action, resCode, responseObj.getString("resMsg"), null);
            }
        }else{
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "", ErrorCode.EMPTY_RESULT.getMessage(), extraParams);
        }
    }
}
