/*
 * Fetches the default participant list for one meeting room. The room id given to the constructor
 * is the only parameter sent to the NetworkUtils default-member URL. The reply text is parsed by
 * Gson into RoomDefaultMemberListBean, and the base class reads its code and message through the
 * two getters below.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.lib.bean.RoomDefaultMemberListBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取会议室默认参会人员
 *
 */
public class ManyVideoDefaultMemberListRequest extends BaseRequestAsyncService<RoomDefaultMemberListBean> {

    private String mRoomId;

    private final String KEY_ROOM_ID = "roomId";

    public ManyVideoDefaultMemberListRequest(String roomId) {
        this.mRoomId = roomId;
    }

    @Override
    protected int getCode(RoomDefaultMemberListBean bean) {
        // The bean holds its code as a string, so it is parsed to an int here. A null or
        // non-numeric code throws NumberFormatException instead of returning a value.
        return Integer.parseInt(bean.getCode());
    }

    @Override
    protected String getMsg(RoomDefaultMemberListBean bean) {
        return bean.getMsg();
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingRoomDefaultMemberList();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_ROOM_ID, mRoomId);
        return params;
    }

    @Override
    protected RoomDefaultMemberListBean parseJson(String data) {
        return GsonUtil.getInstance().GsonToBean(data, RoomDefaultMemberListBean.class);
    }
}
