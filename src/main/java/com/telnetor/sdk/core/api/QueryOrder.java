/*
 * Fetches an order together with its account and contract info. On resCode "0", the orderInfo JSON
 * becomes the forwarded OrderModel, and the account and contract models travel in the extra map.
 * Any other code is reported with resMsg. sdkScene is read before the branch so that it reaches
 * the consumer on both paths.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.core.model.AccountInfoModel;
import com.telnetor.sdk.core.model.ContractInfoModel;
import com.telnetor.sdk.core.model.OrderModel;

import java.util.HashMap;

/**
 * Queries the order together with account and contract info.
 */
public class QueryOrder extends BaseRequest {

    public QueryOrder(RequestCallback callback) {
        super(callback);
        this.path = "https://paycenter.example/appservice/getorder";
    }

    public void execute(String action, Object order, RequestParams header, RequestParams params) {
        this.sendRequest(action, order, header, params);
    }

    @Override
    public void dispatchResult(String action, Object response, HashMap extraParams) {
        if (response != null && response instanceof String) {
            JSONObject responseObj = JSON.parseObject((String) response);
            String resCode = responseObj.getString("resCode");
            // Read ahead of the success check because both the success map and the error map carry
            // it.
            String sdkScene = responseObj.getString("sdkScene");
            if (TextUtils.equals("0", resCode)) {
                OrderModel o = JSON.parseObject(responseObj.getString("orderInfo"), OrderModel.class);
                AccountInfoModel accountInfoModel = JSON.parseObject(responseObj.getString("accountInfo"), AccountInfoModel.class);
                // The consumer looks up the keys accountInfo, contractInfo and sdkScene. The
                // caller's extraParams are not merged in.
                HashMap map = new HashMap();
                map.put("accountInfo", accountInfoModel);
                ContractInfoModel contractInfoModel = JSON.parseObject(responseObj.getString("contractInfo"), ContractInfoModel.class);
                map.put("contractInfo", contractInfoModel);
                map.put("sdkScene", sdkScene);
                this.forwardResult(action, o, map);
            } else {
                String resMsg = responseObj.getString("resMsg");
                HashMap hashMap = new HashMap();
                hashMap.put("sdkScene", sdkScene);
                // The error path builds its own map holding only sdkScene instead of using the
                // caller's extraParams.
                this.dispatchError(action, resCode, resMsg, hashMap);
            }
        } else {
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage() + "", extraParams);
        }
    }
}
