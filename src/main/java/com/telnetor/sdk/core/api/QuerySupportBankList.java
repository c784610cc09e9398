/*
 * Fetches the banks a channel supports for one card type. The constructor reads channelId and
 * cardType from its params. It puts channelId into the request path and keeps cardType for
 * dispatchResult, which labels the parsed bank list with it. The forwarded result is an empty
 * string, and the data travels in the extra map under supportBankList and cardType.
 */
package com.telnetor.sdk.core.api;

import android.text.TextUtils;

import com.telnetor.sdk.net.NameValuePair;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.request.BaseRequest;
import com.telnetor.sdk.core.model.SupportBankListModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Queries the banks supported for the given channel and card type.
 */
public class QuerySupportBankList extends BaseRequest {
    private String channelId;
    /**
     * Only the constructor params set this. The params later given to execute are sent but not
     * read.
     */
    private String cardType;

    /**
     * Both values are matched by name in one pass. A null value becomes "", and a non-String value
     * fails the cast with ClassCastException.
     */
    public QuerySupportBankList(RequestCallback callback, RequestParams params) {
        super(callback);
        for (NameValuePair n : params) {
            if (TextUtils.equals("channelId", n.name)) {
                channelId = n.value != null ? (String) n.value : "";
            }
            if (TextUtils.equals("cardType", n.name)) {
                cardType = n.value != null ? (String) n.value : "";
            }
        }
        this.path = "https://paycenter.example/tradeAsync/getSupportBankList/" + channelId;
    }

    public void execute(String action, Object order, RequestParams header, RequestParams params) {
        this.sendRequest(action, order, header, params);
    }

    @Override
    public void dispatchResult(String action, Object response, HashMap extraParams) {
        if (response != null && response instanceof String) {
            com.alibaba.fastjson.JSONObject responseObj = com.alibaba.fastjson.JSON.parseObject((String) response);
            String code = responseObj.getString("returnCode");
            if (TextUtils.equals("0", code)) {
                HashMap hashMap = new HashMap();
                String bankList = responseObj.getString("bankList");
                if (!TextUtils.isEmpty(bankList)) {
                    ArrayList<SupportBankListModel> modelList = (ArrayList<SupportBankListModel>) com.alibaba.fastjson.JSONArray.parseArray(bankList, SupportBankListModel.class);
                    // The list is stored only when cardType is exactly "debit" or "credit". For
                    // example, a cardType of "Debit" or null leaves the map empty even though
                    // bankList was parsed, and the call still succeeds.
                    if (TextUtils.equals("debit", cardType)) {
                        hashMap.put("supportBankList", modelList);
                        hashMap.put("cardType", "debit");
                    }
                    if (TextUtils.equals("credit", cardType)) {
                        hashMap.put("supportBankList", modelList);
                        hashMap.put("cardType", "credit");
                    }
                }
                this.forwardResult(action, "", hashMap);
            } else {
                // returnCode, not resCode, serves as both the success check and the error code.
                this.dispatchError(action, code, responseObj.getString("resMsg"), null);
            }
        } else {
            this.dispatchError(action, ErrorCode.EMPTY_RESULT.getValue() + "",
                    ErrorCode.EMPTY_RESULT.getMessage(), extraParams);
        }
    }
}
