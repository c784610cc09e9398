/*
 * Asks the server to remove one user from a channel. Instead of plain parameters it builds an
 * encrypted body. The channel id, user id and the shared base parameters are serialized to one
 * JSON text, encrypted with DESUtil and wrapped under a single "data" key. isRequestJson returns
 * true, and the reply is parsed into MeetingKickUserBean, whose message is read with getMessage.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.lib.bean.MeetingKickUserBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.network.RequesParamsUtil;
import com.dortefen.lbg.meeting.lib.utils.DESUtil;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManyVideoKickUserRequest extends
    BaseRequestAsyncService<MeetingKickUserBean> {

    private static final String KEY_ENCRYPT = "data";
    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_USER_ID = "userId";
    private final String channelId;
    private final String sdkUid;

    public ManyVideoKickUserRequest(String channelId, String sdkUid) {
        this.channelId = channelId;
        this.sdkUid = sdkUid;
    }

    @Override
    protected int getCode(MeetingKickUserBean bean) {
        return bean.getCode();
    }

    @Override
    protected String getMsg(MeetingKickUserBean bean) {
        return bean.getMessage();
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getKickUser();
    }

    @Override
    protected String createEncryptionParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_CHANNEL_ID, channelId);
        params.put(KEY_USER_ID, sdkUid);
        // putAll runs after the two puts, so a base parameter keyed channelId or userId would
        // replace the value set above.
        params.putAll(RequesParamsUtil.getBaseParams());
        JSONObject reqJson = new JSONObject();
        // The whole map becomes one JSON text, for example {"channelId":"c1","userId":"u2",...}.
        // Only that text is encrypted, and the resulting string is what goes under data.
        String strParams = new JSONObject(params).toString();
        String encryptParams = DESUtil.encrypt(strParams);
        try {
            reqJson.put(KEY_ENCRYPT, encryptParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reqJson.toString();
    }

    @Override
    protected MeetingKickUserBean parseJson(String data) {
        return GsonUtil.getInstance().GsonToBean(data, MeetingKickUserBean.class);
    }

    @Override
    protected Map<String, String> createHeaders() {
        return null;
    }

    @Override
    protected boolean isRequestJson() {
        return true;
    }

}
