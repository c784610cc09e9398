/*
 * Requests list entries for selected records in a room. The params map carries roomId and
 * recordIds, plus AddTestCodeManager's test params in debug builds. The URL comes from
 * NetworkUtils.getAuntList(). Gson parses the reply into MeetingAllAuntListBean, the same bean
 * type the room-wide list request uses.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.lib.BuildConfig;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.AddTestCodeManager;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoAuntListByIdRequest extends BaseRequestAsyncService<MeetingAllAuntListBean> {

    private static final String KEY_RECORD_IDS = "recordIds";
    private static final String KEY_ROOM_ID = "roomId";

    private static final String KEY_LOGIN_PHONE = "loginPhone";
    private static final String KEY_LOGIN_USER_58_ID = "loginUserId";
    private final String roomId;
    private final String recordIds;

    /**
     * recordIds is one string, passed through as a single value without splitting or checks.
     */
    public ManyVideoAuntListByIdRequest(String roomId, String recordIds) {
        this.roomId = roomId;
        this.recordIds = recordIds;
    }


    @Override
    protected int getCode(MeetingAllAuntListBean dataBean) {
        return dataBean.getCode();
    }

    @Override
    protected String getMsg(MeetingAllAuntListBean dataBean) {
        return dataBean.getMsg();
    }

    @Override
    protected boolean isRequestJson() {
        // Returns false, unlike the host and channel requests in this package, which return true.
        return false;
    }

    @Override
    protected Map<String, String> createHeaders() {
        return null;
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getAuntList();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ROOM_ID, roomId);
        map.put(KEY_RECORD_IDS, recordIds);
        // In release builds the map holds exactly two keys, roomId and recordIds.
        if (BuildConfig.DEBUG) {
            // 调试包附加测试参数
            AddTestCodeManager.getInstance().addTextParamsToRequest(map);
        }
        return map;
    }

    @Override
    protected MeetingAllAuntListBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, MeetingAllAuntListBean.class);
    }
}
