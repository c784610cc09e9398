/*
 * Looks up a user's role in a room. It sends the room id and user58Id as non-JSON parameters with
 * no headers of its own to NetworkUtils.getMeetingUserRole, and Gson parses the reply into
 * MeetingUserRoleBean. In debug builds the parameter map is also passed to AddTestCodeManager
 * before it is returned.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingUserRoleBean;
import com.dortefen.lbg.meeting.lib.BuildConfig;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.AddTestCodeManager;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoUserRoleRequest extends BaseRequestAsyncService<MeetingUserRoleBean> {

    private static final String KEY_ROOM_ID = "roomId";
    /**
     * 当前信息匹配的用户id58id
     */
    private static final String KEY_USER_58_ID = "user58Id";

    private static final String KEY_LOGIN_PHONE = "loginPhone";
    private static final String KEY_LOGIN_USER_58_ID = "loginUserId";

    private final String roomId;
    /**
     * Given by the caller rather than read from AccountManagerEX, so the role can be asked for a
     * user other than the one stored at login.
     */
    private final String user58Id;

    public ManyVideoUserRoleRequest(String roomId, String user58Id) {
        super();
        this.roomId = roomId;
        this.user58Id = user58Id;
    }

    @Override
    protected int getCode(MeetingUserRoleBean data) {
        return data.getCode();
    }

    @Override
    protected String getMsg(MeetingUserRoleBean data) {
        return data.getMsg();
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingUserRole();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ROOM_ID, roomId);
        // Sent under the key user58Id; only roomId and user58Id are put here before the debug
        // step.
        map.put(KEY_USER_58_ID, user58Id);
        if (BuildConfig.DEBUG) {
            AddTestCodeManager.getInstance().addTextParamsToRequest(map);
        }
        return map;
    }

    @Override
    protected MeetingUserRoleBean parseJson(String resultStr) {
        return GsonUtil.getInstance().GsonToBean(resultStr, MeetingUserRoleBean.class);
    }

    @Override
    protected Map<String, String> createHeaders() {
        return null;
    }

    @Override
    protected boolean isRequestJson() {
        return false;
    }

}
