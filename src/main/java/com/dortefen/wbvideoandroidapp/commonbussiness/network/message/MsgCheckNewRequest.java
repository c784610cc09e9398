/*
 * Asks the message-check URL from UrlInfo about a user id and a message id. GsonUtil parses the
 * JSON reply into a CheckMsgResult, whose code and message are read back through getCode and
 * getMsg.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network.message;

import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean.CheckMsgResult;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;

import java.util.HashMap;
import java.util.Map;

public class MsgCheckNewRequest extends BaseRequestAsyncService<CheckMsgResult> {

    public static final String PARAMS_KEY_USER_ID = "user_id";
    public static final String PARAMS_KEY_MSG_ID = "msg_id";

    private String mValueUserId;
    private String mValueMsgId;

    public MsgCheckNewRequest(String valueUserId, String valueMsgId) {
        mValueUserId = valueUserId;
        mValueMsgId = valueMsgId;
    }

    @Override
    protected int getCode(CheckMsgResult result) {
        return result.getCode();
    }

    @Override
    protected String getMsg(CheckMsgResult result) {
        return result.getMessage();
    }

    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getMsgCheckNew();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(PARAMS_KEY_USER_ID, mValueUserId);
        map.put(PARAMS_KEY_MSG_ID, mValueMsgId);
        return map;
    }

    @Override
    protected CheckMsgResult parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, CheckMsgResult.class);
    }
}
