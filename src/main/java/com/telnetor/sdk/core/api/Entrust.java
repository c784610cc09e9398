/*
 * Fetches entrust parameters and returns them in the form each channel needs. For Alipay that is
 * the entrustParam string as it came. For WeChat it is a map parsed from its key=value pairs and
 * passed to WeChatBusinessModel. execute stores payChannel before sending so that dispatchResult
 * can choose the branch when the reply comes.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.telnetor.sdk.net.NameValuePair;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.pay.wechat.WeChatBusinessModel;

import java.util.HashMap;

/**
 * Requests the entrust parameters; for WeChat they are split into a key/value map.
 */
public class Entrust extends BaseRequest {
    /**
     * Only an exact "alipay" keeps the raw string. Any other value, or no value at all, takes the
     * WeChat parsing branch.
     */
    private String payChannel;

    public Entrust(RequestCallback callback) {
        super(callback);
        this.path = "https://paycenter.example/entrust";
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
                String entrustParam = responseObj.getString("entrustParam");
                // A resCode of "0" with an empty or missing entrustParam falls through to the
                // error call below and is reported with code "0".
                if (!TextUtils.isEmpty(entrustParam)) {
                    HashMap map = new HashMap();
                    if(TextUtils.equals("alipay",payChannel)){
                        this.forwardResult(action, entrustParam, map);
                        return;
                    }else {
                        // Splits on & and then on =, as in a query string, with no URL decoding.
                        // For example, "a=1&b=&c=x=y" gives a→1 and b→"", because split drops the
                        // trailing empty part and leaves one element. It also gives c→x, so any
                        // text after a second = is lost.
                        String[] s1 = entrustParam.split("&");
                        for (String entryStr : s1) {
                            String[] ss = entryStr.split("=");
                            if (ss.length > 1) {
                                map.put(ss[0], ss[1]);
                            } else {
                                map.put(ss[0], "");
                            }
                        }
                        WeChatBusinessModel wxModel=new WeChatBusinessModel(map);
                        // The same map goes to the model's constructor and is also forwarded as
                        // the extra params.
                        this.forwardResult(action, wxModel, map);
                        return;
                    }
                }
            }
            this.dispatchError(action, resCode, responseObj.getString("resMsg"), extraParams);
        }else{
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage() + "", extraParams);
        }
    }
}
