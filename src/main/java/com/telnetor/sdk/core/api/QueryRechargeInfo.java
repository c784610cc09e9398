/*
 * Fetches recharge info made of three optional parts: account, channel and the e-RMB bank list.
 * They are forwarded only through the extra map, with a null result object. Each part is parsed
 * into its model only when its string is non-empty, so the consumer must expect any key to be
 * absent. A resCode other than "0" becomes an error with resMsg and no extra params.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.core.model.AccountInfoModel;
import com.telnetor.sdk.core.model.ChannelInfo;
import com.telnetor.sdk.core.model.ERmbPayBankListModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Queries the recharge info: account, channel and e-RMB bank list.
 */
public class QueryRechargeInfo extends BaseRequest {

    public QueryRechargeInfo(RequestCallback callback) {
        super(callback);
        this.path = "https://paycenter.example/appservice/getrechargeinfo";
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
                HashMap hashMap = new HashMap();
                String accountInfo = responseObj.getString("accountInfo");
                String channelInfo = responseObj.getString("channelInfo");
                String eRmbPayBankList = responseObj.getString("eRmbPayBankList");
                // A missing or empty section leaves its key out of the map rather than storing
                // null. With all three empty the map is empty, but the call still succeeds.
                if (!TextUtils.isEmpty(accountInfo)) {
                    AccountInfoModel accountInfoModel = com.alibaba.fastjson.JSONObject.parseObject(accountInfo, AccountInfoModel.class);
                    hashMap.put("accountInfo", accountInfoModel);
                }
                if (!TextUtils.isEmpty(channelInfo)) {
                    ChannelInfo m = com.alibaba.fastjson.JSONObject.parseObject(channelInfo, ChannelInfo.class);
                    hashMap.put("channelInfo", m);
                }
                if (!TextUtils.isEmpty(eRmbPayBankList)) {
                    // The list is parsed into ERmbPayBankListModel items and cast to ArrayList for
                    // the map.
                    ArrayList<ERmbPayBankListModel> list = (ArrayList<ERmbPayBankListModel>) com.alibaba.fastjson.JSONArray.parseArray(eRmbPayBankList, ERmbPayBankListModel.class);
                    hashMap.put("eRmbPayBankList", list);
                }
                // The result argument is null here. The three parts can only be reached through
                // the map keys accountInfo, channelInfo and eRmbPayBankList.
                this.forwardResult(action, null, hashMap);
            } else {
                this.dispatchError(action, resCode, responseObj.getString("resMsg"), null);
            }
        } else {
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage(), extraParams);
        }
    }
}
