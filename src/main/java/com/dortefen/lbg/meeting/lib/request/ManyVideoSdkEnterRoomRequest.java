/*
 * Builds the SDK enter-room request by filling the BaseRequestAsyncService hooks: the endpoint
 * comes from NetworkUtils, the parameter map has four entries, and Gson parses the reply into
 * MeetingEnterRoomBean, whose code and message are then read. The room id is fixed at
 * construction. The user id, enter source and app version are read only when appendParams runs, so
 * a request built before login still uses whatever user id is stored when its parameters are
 * gathered.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingEnterRoomBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.usercenter.AccountManagerEX;
import com.dortefen.lbg.meeting.lib.utils.Constant;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;
import com.dortefen.lbg.meeting.lib.utils.PackageInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoSdkEnterRoomRequest extends BaseRequestAsyncService<MeetingEnterRoomBean> {

    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_ENTER_SOURCE = "enterSource";
    private static final String KEY_VERSION = "version";

    /**
     * The room code passed to the constructor, sent under the key roomId.
     */
    private String roomId;

    public ManyVideoSdkEnterRoomRequest(String roomCode) {
        super();
        this.roomId = roomCode;
    }

    @Override
    protected int getCode(MeetingEnterRoomBean data) {
        // The bean holds its code as text, so it is parsed here; a missing or non-numeric code
        // makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(data.getCode());
    }

    @Override
    protected String getMsg(MeetingEnterRoomBean data) {
        return data.getMsg();
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.sdkEnterRoom();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ROOM_ID, roomId);
        // Read from the stored login info; before storeLoginInfo has run this is null, and HashMap
        // keeps it as a null value.
        map.put(KEY_USER_ID, AccountManagerEX.getInstance().getUserId());
        map.put(KEY_ENTER_SOURCE, Constant.getEnterSource());
        map.put(KEY_VERSION, PackageInfoUtils.getVersion());
        return map;
    }

    @Override
    protected MeetingEnterRoomBean parseJson(String resultStr) {
        return GsonUtil.getInstance().GsonToBean(resultStr, MeetingEnterRoomBean.class);
    }

}
