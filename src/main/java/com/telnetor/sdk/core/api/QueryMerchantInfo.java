/*
 * Fetches merchant and account info and maps a successful reply into a GetInfoModel. The whole
 * reply is bound to GetInfoModel first. merInfo and accountInfo are then parsed again on their own
 * and overwrite whatever that binding put in those fields, with accountInfo parsed as a list.
 * Optional errMsg and errCode in a successful reply reach the consumer through the extra params.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.core.model.AccountInfoModel;
import com.telnetor.sdk.core.model.GetInfoModel;
import com.telnetor.sdk.core.model.MerInfoModel;

import java.util.HashMap;

/**
 * Queries the merchant and account info.
 */
public class QueryMerchantInfo extends BaseRequest {


    public QueryMerchantInfo(RequestCallback callback) {
        super(callback);
        this.path = "https://paycenter.example/appservice/getinfo";
    }

    public void execute(String action, Object order, RequestParams header, RequestParams params) {
        this.sendRequest(action, order, header, params);
    }

    @Override
    public void dispatchResult(String action, Object response, HashMap extraParams) {
        if (response != null && response instanceof String) {
            com.alibaba.fastjson.JSONObject responseObj = com.alibaba.fastjson.JSON.parseObject((String) response);
            String resCode = responseObj.getString("resCode");
            String errMsg = responseObj.getString("errMsg");
            String errCode = responseObj.getString("errCode");
            if (TextUtils.equals("0", resCode)) {
                GetInfoModel model = com.alibaba.fastjson.JSONObject.parseObject(responseObj.toString(), GetInfoModel.class);
                model.merInfo = com.alibaba.fastjson.JSONObject.parseObject(responseObj.getString("merInfo"), MerInfoModel.class);
                model.accountInfo = com.alibaba.fastjson.JSONArray.parseArray(responseObj.getString("accountInfo"), AccountInfoModel.class);
                // If either one is present, the caller's extraParams are replaced by a new map
                // holding both keys, one of which may be null. If neither is present, the caller's
                // map is forwarded as it came.
                if(errMsg!=null || errCode!=null) {
                    extraParams = new HashMap();
                    extraParams.put("errMsg", errMsg);
                    extraParams.put("errCode", errCode);
                }
                this.forwardResult(action, model, extraParams);
            } else {
                // The failure path drops the caller's extraParams and passes null.
                this.dispatchError(action, resCode, responseObj.getString("resMsg"), null);
            }
        }else{
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage(), extraParams);
        }
    }
}
