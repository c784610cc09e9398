/*
 * Requests the list for one room id. The params map carries only roomId, plus whatever
 * AddTestCodeManager adds in debug builds. The URL comes from NetworkUtils.getAllAuntList(). Gson
 * parses the reply text into MeetingAllAuntListBean, whose getCode and getMsg give the base class
 * its status and text.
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

public class ManyVideoAllAuntListRequest extends BaseRequestAsyncService<MeetingAllAuntListBean> {

    private static final String KEY_ROOM_ID = "roomId";

    private static final String KEY_LOGIN_USER_58_ID = "loginUserId";
    private static final String KEY_LOGIN_PHONE = "loginPhone";

    private final String roomId;

    /**
     * roomId is stored as given, so a null value is put into the params map unchanged.
     */
    public ManyVideoAllAuntListRequest(String roomId) {
        this.roomId = roomId;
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
    protected boolean isRequestJson(){
        return false;
    }

    @Override
    protected Map<String, String> createHeaders() {
        // Returns null instead of a header map.
        return null;
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getAllAuntList();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ROOM_ID, roomId);
        // BuildConfig.DEBUG is a compile-time constant, so release builds send only roomId.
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
