/*
 * Queries channel info and returns only the entrust setting for the chosen pay channel. execute
 * stores payChannel from the params before sending. dispatchResult then parses the channelInfo
 * JSON string and forwards the value of the key that matches that channel. The caller's
 * extraParams are forwarded along with it.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.telnetor.sdk.net.NameValuePair;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;

import java.util.HashMap;

/**
 * Queries the entrust channel info for the selected pay channel.
 */
public class QueryChannelInfo extends BaseRequest {
    /**
     * An exact "alipay" selects the alientrust key. Any other value, or none, selects
     * entrustWechart.
     */
    private String payChannel;

    public QueryChannelInfo(RequestCallback callback) {
        super(callback);
        this.path = "https://paycenter.example/appservice/getchannelinfo";
    }

    public void execute(String action, Object order, RequestParams header, RequestParams params) {
        for (NameValuePair n : params) {
            if (TextUtils.equals("payChannel", n.name)) {
                payChannel = n.value != null ? (String) n.value : "";
            }
        }
        this.sendRequest(action, order, header, params);
    }

    @Override
    public void dispatchResult(String action, Object response, HashMap extraParams) {
        if (response != null && response instanceof String) {
            com.alibaba.fastjson.JSONObject responseObj = com.alibaba.fastjson.JSON.parseObject((String) response);
            String resCode = responseObj.getString("resCode");
            if (TextUtils.equals("0", resCode)) {
                String channelInfo = responseObj.getString("channelInfo");
                // A resCode of "0" with empty channelInfo is not forwarded. It drops to the error
                // call below with code "0".
                if (!TextUtils.isEmpty(channelInfo)) {
                    String model=null;
                    if(TextUtils.equals("alipay",payChannel)){
                        model = com.alibaba.fastjson.JSON.parseObject(channelInfo).getString("alientrust");
                    }else{
                        model = com.alibaba.fastjson.JSON.parseObject(channelInfo).getString("entrustWechart");
                    }
                    // The forwarded result is a String, the raw value of the selected key.
                    this.forwardResult(action, model, extraParams);
                    return;
                }
            }
            this.dispatchError(action, resCode, responseObj.getString("resMsg"), extraParams);
        }else{
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage() + "", extraParams);
        }
    }
}
