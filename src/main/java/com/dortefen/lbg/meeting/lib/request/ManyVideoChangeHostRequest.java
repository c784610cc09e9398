/*
 * Builds the host change request for a room. appendParams maps roomId, clientId and hostCode, and
 * the URL is NetworkUtils.getMeetingChangeHost(). Gson parses the reply into
 * MeetingChangeHostBean, which is read through getCode and getMessage.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingChangeHostBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoChangeHostRequest extends BaseRequestAsyncService<MeetingChangeHostBean> {

    /**
     * These key names are instance fields, not static, but they hold the same constant strings in
     * every instance.
     */
    private final String KEY_ROOM_ID = "roomId";
    private final String KEY_CLIENT_ID = "clientId";
    private final String KEY_HOST_CODE = "hostCode";
    private final String roomId;
    private final String sdkUid;
    private final String hostCode;

    /**
     * The sdkUid argument is sent under the key clientId, not under its own name.
     */
    public ManyVideoChangeHostRequest(String roomId, String sdkUid, String hostCode) {
        this.roomId = roomId;
        this.sdkUid = sdkUid;
        this.hostCode = hostCode;
    }


    @Override
    protected int getCode(MeetingChangeHostBean dataBean) {
        return dataBean.getCode();
    }

    @Override
    protected String getMsg(MeetingChangeHostBean dataBean) {
        return dataBean.getMessage();
    }

    @Override
    protected Map<String, String> createHeaders() {
        return null;
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingChangeHost();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        // isRequestJson is not overridden here, so whatever default the base class has applies.
        map.put(KEY_ROOM_ID, roomId);
        map.put(KEY_CLIENT_ID, sdkUid);
        map.put(KEY_HOST_CODE, hostCode);

        return map;
    }

    @Override
    protected MeetingChangeHostBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, MeetingChangeHostBean.class);
    }
}
